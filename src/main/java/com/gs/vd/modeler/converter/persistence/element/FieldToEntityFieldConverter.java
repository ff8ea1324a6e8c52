/*
 * Turns a field element bean from the persistence modeling language into an EntityField attached
 * to the Entity already produced for the field's owner. The constructor's behavior flag ties
 * conversion to that earlier Entity result. onCreateModelElement builds the field from the bean's
 * name and that Entity. onConvert then runs the inherited field mapping before copying persistence
 * link and option values onto the field. A link other than RELATESTO or ORDERBY, an option the
 * switch does not handle, or an unknown enumeration type stops conversion with a
 * ModelConverterException.
 */
package com.gs.vd.modeler.converter.persistence.element;

import com.gs.gapp.dsl.java.JavaOptionEnum;
import com.gs.gapp.metamodel.basic.ModelElementI;
import com.gs.gapp.metamodel.basic.ModelValidatorI;
import com.gs.gapp.metamodel.basic.options.OptionDefinition;
import com.gs.gapp.metamodel.converter.AbstractConverter;
import com.gs.gapp.metamodel.converter.ModelElementConverterBehavior;
import com.gs.gapp.metamodel.persistence.Entity;
import com.gs.gapp.metamodel.persistence.EntityField;
import com.gs.gapp.metamodel.persistence.enums.EnumType;
import com.gs.vd.modeler.converter.base.ModelerConverterMessages;
import com.gs.vd.modeler.converter.basic.element.FieldToFieldConverter;
import com.gs.vd.modeler.dsl.ElementDefinitionI;
import com.gs.vd.modeler.dsl.descriptor.persistence.FieldDescriptor;
import com.gs.vd.modeler.function.ElementBean;
import com.gs.vd.modeler.function.LinkOptionValueBean;
import com.gs.vd.modeler.function.OptionValueBean;

import org.jenerateit.modelconverter.ModelConverterException;

/**
 * The {@link FieldToEntityFieldConverter} converts field element beans belonging to an {@link Entity} to a
 * Persistence {@link EntityField}.
 *
 * @param <S> type of element bean to be converted
 * @param <T> type of model element to create
 */
public class FieldToEntityFieldConverter<S extends ElementBean, T extends EntityField> extends FieldToFieldConverter<S, T> {

	public FieldToEntityFieldConverter(AbstractConverter modelConverter) {
		// The behavior flag requires a previous resulting element and allows only indirect
		// conversion, so this converter runs only through the owning element's conversion,
		// creating and converting the field in one pass.
		super(modelConverter, ModelElementConverterBehavior.PREV_ELEMENT_REQUIRED___INDIRECT_CONVERSION_ONLY___CREATE_AND_CONVERT_IN_ONE_GO);
	}

	/**
	 * Declares Entity as the required previous result, which is the type onCreateModelElement
	 * casts to.
	 */
	protected Class<? extends ModelElementI> getExpectedPreviousResultingModelElementClass() {
		return Entity.class;
	}

	protected ElementDefinitionI getElementDefintionI() {
		return FieldDescriptor.ELEMENT;
	}

	@Override
	protected T onCreateModelElement(S elementBean, ModelElementI previousResultingModelElement) {
		// The cast depends on the previous result being the Entity declared by
		// getExpectedPreviousResultingModelElementClass, and the new field is bound to it.
		Entity entity = castPreviousResultingModelelement(Entity.class, previousResultingModelElement);
		return (T) new EntityField(elementBean.getName(), entity);
	}

	@Override
	protected void onConvert(S elementBean, T field) {
		// The inherited field mapping runs first, so the persistence settings below are applied on
		// top of what it has set.
		super.onConvert(elementBean, field);

		// RELATESTO and ORDERBY links are accepted but set nothing on the field here; any other
		// link descriptor throws an unknown-link error that names this converter class.
		for(LinkOptionValueBean linkValue : elementBean.getLinkOptionValues(FieldDescriptor.LinkDescriptor.values())) {
			FieldDescriptor.LinkDescriptor descriptor = FieldDescriptor.getPersistenceFieldLinkDescriptor(linkValue);
			switch(descriptor) {
			case RELATESTO:
			case ORDERBY:
			break;
			default:
				ModelValidatorI.Message error = ModelerConverterMessages.ERROR_UNKNOWN_LINK.getMessage(descriptor, this.getClass().getName());
				throw new ModelConverterException(error.getMessage());
			}
		}

		for(OptionValueBean optionValue : elementBean.getOptionValues(FieldDescriptor.OptionDescriptor.values())) {
			switch(FieldDescriptor.getPersistenceFieldOptionDescriptor(optionValue)) {
			case ID:
				// The option value sets the flag, and the wrapper option is added only when the
				// flag ends up true, so an ID option with value false adds no option.
				field.setPartOfId(FieldDescriptor.OptionDescriptor.Id.getValue(optionValue));
				if(field.isPartOfId()) {
					// id fields use the wrapper type instead of the primitive type
					OptionDefinition.OptionValue primitiveTypeWrapperOptionValue = JavaOptionEnum.OPTION_DEFINITION_USE_PRIMITIVE_TYPE_WRAPPER.new OptionValue(true);
					field.addOptions(primitiveTypeWrapperOptionValue);
				}
				break;

			case BUSINESSID:
				field.setPartOfBusinessId(FieldDescriptor.OptionDescriptor.BusinessId.getValue(optionValue));
				break;

			// the following options are not mapped to the entity field
			case CASCADETYPES:
			break;

			case KEEPORDERING:
			break;

			case LAZYLOADING:
			break;

			case PRIVATELYOWNED:
			break;

			case UNIQUE:
				field.setUnique(FieldDescriptor.OptionDescriptor.Unique.getValue(optionValue));
				break;

			case SEARCHABLE:
				field.setSearchable(FieldDescriptor.OptionDescriptor.Searchable.getValue(optionValue));
				break;

			case TRANSIENT:
				field.setTransient(FieldDescriptor.OptionDescriptor.Transient.getValue(optionValue));
				break;

			case BINARY:
				field.setLob(FieldDescriptor.OptionDescriptor.Binary.getValue(optionValue));
				break;

			case CACHEABLE:
				field.setCacheable(FieldDescriptor.OptionDescriptor.Cacheable.getValue(optionValue));
				break;

			case ENUMERATIONTYPE:
				// LITERAL maps to EnumType.STRING and ORDINAL to EnumType.ORDINAL; any other
				// enumerated value throws an unknown-option-type error that carries both the
				// option descriptor and the offending value.
				switch(FieldDescriptor.OptionDescriptor.EnumerationType.getEnumeratedValue(optionValue)) {
				case LITERAL:
					field.setEnumType(EnumType.STRING);
				break;
				case ORDINAL:
					field.setEnumType(EnumType.ORDINAL);
				break;
				default:
					ModelValidatorI.Message error = ModelerConverterMessages.ERROR_UNKNOWN_OPTION_TYPE.getMessage(
							FieldDescriptor.getPersistenceFieldOptionDescriptor(optionValue),
							FieldDescriptor.OptionDescriptor.EnumerationType.getEnumeratedValue(optionValue),
							this.getClass().getName());
					throw new ModelConverterException(error.getMessage());
				}
			break;

			// Any option descriptor the cases above do not name ends conversion with an
			// unknown-option error instead of being silently skipped.
			default:
				ModelValidatorI.Message error = ModelerConverterMessages.ERROR_UNKNOWN_OPTION.getMessage(FieldDescriptor.getPersistenceFieldOptionDescriptor(optionValue), this.getClass().getName());
				throw new ModelConverterException(error.getMessage());
			}
		}

	}

}
