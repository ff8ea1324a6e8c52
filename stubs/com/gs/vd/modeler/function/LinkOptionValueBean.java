// Stands in for the modeling tool's LinkOptionValueBean: a link from its owning to its target element.
package com.gs.vd.modeler.function;

import java.util.ArrayList;
import java.util.List;

public class LinkOptionValueBean extends OptionValueBean {

	private final ElementBean owningElement;
	private final List<OptionValueBean> optionValues = new ArrayList<>();

	public LinkOptionValueBean(Enum<?> descriptor, ElementBean owningElement, ElementBean targetElement) {
		super(descriptor, targetElement);
		this.owningElement = owningElement;
	}

	public ElementBean getOwningElement() {
		return owningElement;
	}

	public ElementBean getTargetElement() {
		return (ElementBean) getValue();
	}

	public void addOptionValue(Enum<?> descriptor, Object value) {
		optionValues.add(new OptionValueBean(descriptor, value));
	}

	public OptionValueBean getOptionValue(Enum<?> descriptor) {
		return select(optionValues, descriptor).stream().findFirst().orElse(null);
	}
}
