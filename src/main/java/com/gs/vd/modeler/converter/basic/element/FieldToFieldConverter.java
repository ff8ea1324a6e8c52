package com.gs.vd.modeler.converter.basic.element;

import com.gs.gapp.metamodel.basic.ModelElementI;
import com.gs.gapp.metamodel.basic.typesystem.CollectionType;
import com.gs.gapp.metamodel.basic.typesystem.ComplexType;
import com.gs.gapp.metamodel.basic.typesystem.Field;
import com.gs.gapp.metamodel.basic.typesystem.Type;
import com.gs.gapp.metamodel.converter.AbstractConverter;
import com.gs.gapp.metamodel.converter.ModelElementConverterBehavior;
import com.gs.vd.modeler.converter.base.AbstractElementBeanConverter;
import com.gs.vd.modeler.dsl.ElementDefinitionI;
import com.gs.vd.modeler.dsl.descriptor.basic.FieldDescriptor;
import com.gs.vd.modeler.function.ElementBean;
import com.gs.vd.modeler.function.LinkOptionValueBean;
import com.gs.vd.modeler.function.OptionValueBean;

/**
 * Converts a field element bean into a {@link Field} of the complex type that was converted before.
 */
public class FieldToFieldConverter<S extends ElementBean, T extends Field> extends AbstractElementBeanConverter<S, T> {

	public FieldToFieldConverter(AbstractConverter modelConverter, ModelElementConverterBehavior behavior) {
		super(modelConverter, behavior);
	}

	@Override
	protected ElementDefinitionI getElementDefintionI() {
		return FieldDescriptor.ELEMENT;
	}

	@Override
	protected Class<? extends ModelElementI> getExpectedPreviousResultingModelElementClass() {
		return ComplexType.class;
	}

	@SuppressWarnings("unchecked")
	@Override
	protected T onCreateModelElement(S elementBean, ModelElementI previousResultingModelElement) {
		return (T) new Field(elementBean.getName(), castPreviousResultingModelelement(ComplexType.class, previousResultingModelElement));
	}

	@Override
	protected void onConvert(S elementBean, T field) {
		// The collection type is set before the type is converted: converting the type can reach
		// the other end of a relation, which reads this field's collection type.
		for (OptionValueBean optionValue : elementBean.getOptionValues(FieldDescriptor.OptionDescriptor.COLLECTIONTYPE)) {
			field.setCollectionType(CollectionType.valueOf(FieldDescriptor.OptionDescriptor.CollectionType.getEnumeratedValue(optionValue).name()));
		}
		LinkOptionValueBean typeLink = elementBean.getLinkOptionValue(FieldDescriptor.LinkDescriptor.TYPEOFFIELD);
		if (typeLink != null) {
			field.setType(convertWithOtherConverter(Type.class, typeLink.getTargetElement()));
		}
	}
}
