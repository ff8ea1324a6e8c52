// Stands in for the modeling tool's ElementBean.
package com.gs.vd.modeler.function;

import java.util.ArrayList;
import java.util.List;

import com.gs.vd.modeler.dsl.ElementDefinitionI;

public class ElementBean {

	private final String name;
	private final ElementDefinitionI elementDefinition;
	private ModuleBean owningModule;
	private ElementBean parentElement;
	private final List<OptionValueBean> optionValues = new ArrayList<>();
	private final List<LinkOptionValueBean> linkOptionValues = new ArrayList<>();
	private final List<LinkOptionValueBean> targetedLinkOptionValues = new ArrayList<>();

	public ElementBean(String name, ElementDefinitionI elementDefinition) {
		this.name = name;
		this.elementDefinition = elementDefinition;
	}

	public String getName() {
		return name;
	}

	public ElementDefinitionI getElementDefinition() {
		return elementDefinition;
	}

	public ModuleBean getOwningModule() {
		return owningModule;
	}

	void setOwningModule(ModuleBean owningModule) {
		this.owningModule = owningModule;
	}

	public ElementBean getParentElement() {
		return parentElement;
	}

	public void setParentElement(ElementBean parentElement) {
		this.parentElement = parentElement;
	}

	public void addOptionValue(Enum<?> descriptor, Object value) {
		optionValues.add(new OptionValueBean(descriptor, value));
	}

	public List<OptionValueBean> getOptionValues(Enum<?>... descriptors) {
		return OptionValueBean.select(optionValues, descriptors);
	}

	/**
	 * Adds a link to the target, which records it as a link that points at it.
	 */
	public LinkOptionValueBean addLinkOptionValue(Enum<?> descriptor, ElementBean targetElement) {
		LinkOptionValueBean link = new LinkOptionValueBean(descriptor, this, targetElement);
		linkOptionValues.add(link);
		targetElement.targetedLinkOptionValues.add(link);
		return link;
	}

	public List<LinkOptionValueBean> getLinkOptionValues(Enum<?>... descriptors) {
		return OptionValueBean.select(linkOptionValues, descriptors);
	}

	public LinkOptionValueBean getLinkOptionValue(Enum<?> descriptor) {
		return getLinkOptionValues(descriptor).stream().findFirst().orElse(null);
	}

	public LinkOptionValueBean getTargetedLinkOptionValue(Enum<?> descriptor) {
		return OptionValueBean.select(targetedLinkOptionValues, descriptor).stream().findFirst().orElse(null);
	}
}
