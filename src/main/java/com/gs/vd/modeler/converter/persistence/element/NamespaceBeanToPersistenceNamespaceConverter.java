/*
 * Creates persistence Namespace elements from namespace beans while reusing the conversion flow of
 * the basic namespace converter. getNamespaceClass reports the persistence Namespace class, and
 * onCreateModelElement builds the element.
 */
package com.gs.vd.modeler.converter.persistence.element;

import com.gs.gapp.metamodel.basic.ModelElementI;
import com.gs.gapp.metamodel.converter.AbstractConverter;
import com.gs.gapp.metamodel.persistence.Namespace;
import com.gs.vd.modeler.converter.basic.element.NamespaceBeanToBasicNamespaceConverter;
import com.gs.vd.modeler.function.NamespaceBean;

/**
 * This namespace converter can create the persistence 
 * implementation of the {@link Namespace}. 
 */
public class NamespaceBeanToPersistenceNamespaceConverter<S extends NamespaceBean, T extends Namespace> extends
		NamespaceBeanToBasicNamespaceConverter<S, T> {

	public NamespaceBeanToPersistenceNamespaceConverter(
			AbstractConverter modelConverter) {
		super(modelConverter);
	}

	@SuppressWarnings("unchecked")
	protected Class<? extends com.gs.gapp.metamodel.basic.Namespace> getNamespaceClass() {
		return Namespace.class;
	}

	@Override
	protected T onCreateModelElement(S namespaceBean,
			ModelElementI previousResultingModelElement) {
		// The namespace is named with the bean's full qualified namespace, not a simple name.
		return (T)new Namespace(namespaceBean.getQualifiedNamespace());
	}

}
