/*
 * Creates a PrimitiveType per primitive type element bean, entirely in onCreateModelElement with
 * no onConvert step. The numeric flag is set from a case-insensitive lookup of the bean's name in
 * PrimitiveTypeEnum.
 */
package com.gs.vd.modeler.converter.basic.element;

import com.gs.gapp.metamodel.basic.ModelElementI;
import com.gs.gapp.metamodel.basic.typesystem.PrimitiveType;
import com.gs.gapp.metamodel.basic.typesystem.PrimitiveTypeEnum;
import com.gs.gapp.metamodel.converter.AbstractConverter;
import com.gs.gapp.metamodel.converter.ModelElementConverterBehavior;
import com.gs.vd.modeler.converter.base.AbstractElementBeanConverter;
import com.gs.vd.modeler.dsl.ElementDefinitionI;
import com.gs.vd.modeler.dsl.descriptor.basic.PrimitivetypeDescriptor;
import com.gs.vd.modeler.function.ElementBean;

/**
 * Converts a primitive type element bean into a {@link PrimitiveType}, numeric where its name is
 * a known numeric primitive type and of unknown kind where the name is unknown.
 */
public class PrimitivetypeToPrimitiveTypeConverter<S extends ElementBean, T extends PrimitiveType> extends AbstractElementBeanConverter<S, T> {

	public PrimitivetypeToPrimitiveTypeConverter(AbstractConverter modelConverter) {
		// The behavior is fixed, so callers only supply the owning converter.
		super(modelConverter, ModelElementConverterBehavior.INDIRECT_CONVERSION_ONLY___CREATE_AND_CONVERT_IN_ONE_GO);
	}

	@Override
	protected ElementDefinitionI getElementDefintionI() {
		return PrimitivetypeDescriptor.ELEMENT;
	}

	@SuppressWarnings("unchecked")
	@Override
	protected T onCreateModelElement(S elementBean, ModelElementI previousResultingModelElement) {
		// The created type keeps the bean's name exactly as written; only the lookup ignores case.
		T primitiveType = (T) new PrimitiveType(elementBean.getName());
		PrimitiveTypeEnum knownType = PrimitiveTypeEnum.fromStringCaseInsensitive(elementBean.getName());
		// numeric stays three-valued. A name matching no constant leaves it null, meaning unknown.
		// A matching constant gives true or false from isNumeric. Callers must therefore tell null
		// apart from false.
		primitiveType.setNumeric(knownType == null ? null : knownType.isNumeric());
		return primitiveType;
	}
}
