// Stands in for the modeling tool's ModuleBean.
package com.gs.vd.modeler.function;

import java.util.ArrayList;
import java.util.List;

import com.gs.vd.modeler.dsl.DslI;

public class ModuleBean {

	private final String name;
	private final String namespace;
	private final DslI dsl;
	private final List<ElementBean> elements = new ArrayList<>();

	public ModuleBean(String name, String namespace, DslI dsl) {
		this.name = name;
		this.namespace = namespace;
		this.dsl = dsl;
	}

	public String getName() {
		return name;
	}

	public String getNamespace() {
		return namespace;
	}

	public DslI getDsl() {
		return dsl;
	}

	public List<ElementBean> getElements() {
		return elements;
	}

	public void addElement(ElementBean element) {
		elements.add(element);
		element.setOwningModule(this);
	}
}
