/*
 * Converts type element beans into ComplexType, creating the instance from the bean's name and
 * then filling it in onConvert. Each linked field bean goes to the field converter with the new
 * complex type as its previous element, and the result is added to the type. Afterwards the bean's
 * parent element, if any, is converted to a ComplexType and set as parent. The exception converter
 * inherits this whole flow.
 */
package com.gs.vd.modeler.converter.basic.element;

import com.gs.gapp.metamodel.basic.ModelElementI;
import com.gs.gapp.metamodel.basic.typesystem.ComplexType;
import com.gs.gapp.metamodel.basic.typesystem.Field;
import com.gs.gapp.metamodel.converter.AbstractConverter;
import com.gs.gapp.metamodel.converter.ModelElementConverterBehavior;
import com.gs.vd.modeler.converter.base.AbstractElementBeanConverter;
import com.gs.vd.modeler.dsl.ElementDefinitionI;
import com.gs.vd.modeler.dsl.descriptor.basic.TypeDescriptor;
import com.gs.vd.modeler.function.ElementBean;
import com.gs.vd.modeler.function.LinkOptionValueBean;

/**
 * Converts a type element bean into a {@link ComplexType} with its fields and its parent.
 */
public class TypeToComplexTypeConverter<S extends ElementBean, T extends ComplexType> extends AbstractElementBeanConverter<S, T> {

	/**
	 * Unlike its subclasses, this class lets the caller choose the behavior.
	 */
	public TypeToComplexTypeConverter(AbstractConverter modelConverter, ModelElementConverterBehavior behavior) {
		super(modelConverter, behavior);
	}

	@Override
	protected ElementDefinitionI getElementDefintionI() {
		return TypeDescriptor.ELEMENT;
	}

	@SuppressWarnings("unchecked")
	@Override
	protected T onCreateModelElement(S elementBean, ModelElementI previousResultingModelElement) {
		return (T) new ComplexType(elementBean.getName());
	}

	@Override
	protected void onConvert(S elementBean, T complexType) {
		// each field is converted with its owner as the previous element
		for (LinkOptionValueBean fieldLink : elementBean.getLinkOptionValues(TypeDescriptor.LinkDescriptor.FIELDS)) {
			// The field converter needs a ComplexType as previous element and builds the Field
			// with it as owner. Passing complexType here is what ties each field to this type.
			complexType.addField(convertWithOtherConverter(Field.class, fieldLink.getTargetElement(), complexType));
		}
		// The parent is set after all fields are added. setParent is protected, so subclasses may
		// replace how the parent is resolved.
		setParent(elementBean, complexType);
	}

	protected void setParent(S elementBean, T complexType) {
		if (elementBean.getParentElement() != null) {
			// A missing parent leaves the type's parent unset. Otherwise the parent bean goes
			// through whichever converter yields a ComplexType.
			complexType.setParent(convertWithOtherConverter(ComplexType.class, elementBean.getParentElement()));
		}
	}
}
