package com.gs.vd.modeler.converter.basic.element;

import com.gs.gapp.metamodel.basic.Namespace;
import com.gs.gapp.metamodel.converter.AbstractConverter;
import com.gs.gapp.metamodel.converter.AbstractModelElementConverter;
import com.gs.gapp.metamodel.converter.ModelElementConverterBehavior;
import com.gs.vd.modeler.function.NamespaceBean;

/**
 * the base of the converters of namespace beans into a kind of {@link Namespace}
 */
public abstract class NamespaceBeanToBasicNamespaceConverter<S extends NamespaceBean, T extends Namespace> extends AbstractModelElementConverter<S, T> {

	public NamespaceBeanToBasicNamespaceConverter(AbstractConverter modelConverter) {
		super(modelConverter, ModelElementConverterBehavior.DEFAULT);
	}

	/**
	 * @return the kind of namespace this converter creates
	 */
	protected Class<? extends Namespace> getNamespaceClass() {
		return Namespace.class;
	}

	@Override
	protected Class<?> getResultType() {
		return getNamespaceClass();
	}
}
