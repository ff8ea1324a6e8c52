// Stands in for the modeling tool's NamespaceBean.
package com.gs.vd.modeler.function;

public class NamespaceBean {

	private final String qualifiedNamespace;

	public NamespaceBean(String qualifiedNamespace) {
		this.qualifiedNamespace = qualifiedNamespace;
	}

	public String getQualifiedNamespace() {
		return qualifiedNamespace;
	}
}
