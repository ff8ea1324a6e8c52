/*
 * Turns exception element beans into ExceptionType. It reuses everything of the complex type
 * converter except the element definition and the created class, so fields and parent are filled
 * the same way.
 */
package com.gs.vd.modeler.converter.basic.element;

import com.gs.gapp.metamodel.basic.ModelElementI;
import com.gs.gapp.metamodel.basic.typesystem.ExceptionType;
import com.gs.gapp.metamodel.converter.AbstractConverter;
import com.gs.gapp.metamodel.converter.ModelElementConverterBehavior;
import com.gs.vd.modeler.dsl.ElementDefinitionI;
import com.gs.vd.modeler.dsl.descriptor.basic.ExceptionDescriptor;
import com.gs.vd.modeler.function.ElementBean;

/**
 * Converts an exception element bean into an {@link ExceptionType}.
 */
public class ExceptionToExceptionTypeConverter<S extends ElementBean, T extends ExceptionType> extends TypeToComplexTypeConverter<S, T> {

	/**
	 * Unlike the parent, this constructor fixes the behavior instead of taking it from the caller.
	 */
	public ExceptionToExceptionTypeConverter(AbstractConverter modelConverter) {
		super(modelConverter, ModelElementConverterBehavior.INDIRECT_CONVERSION_ONLY___CREATE_AND_CONVERT_IN_ONE_GO);
	}

	@Override
	protected ElementDefinitionI getElementDefintionI() {
		// Overriding the parent's type definition makes this converter, and not the type
		// converter, accept exception beans.
		return ExceptionDescriptor.ELEMENT;
	}

	@SuppressWarnings("unchecked")
	@Override
	protected T onCreateModelElement(S elementBean, ModelElementI previousResultingModelElement) {
		// Only the name is set here. The inherited onConvert then adds fields and parent.
		return (T) new ExceptionType(elementBean.getName());
	}
}
