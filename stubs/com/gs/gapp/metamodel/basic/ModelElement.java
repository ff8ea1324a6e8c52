// Stands in for the metamodel framework's common base of model elements.
package com.gs.gapp.metamodel.basic;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import com.gs.gapp.metamodel.basic.options.OptionDefinition;

public class ModelElement implements ModelElementI {

	private final String name;
	private Module module;
	private final List<OptionDefinition<?>.OptionValue> options = new ArrayList<>();

	public ModelElement(String name) {
		this.name = name;
	}

	@Override
	public String getName() {
		return name;
	}

	public Module getModule() {
		return module;
	}

	public void setModule(Module module) {
		this.module = module;
	}

	public List<OptionDefinition<?>.OptionValue> getOptions() {
		return options;
	}

	public void addOptions(OptionDefinition<?>.OptionValue... optionValues) {
		options.addAll(Arrays.asList(optionValues));
	}

	@Override
	public String toString() {
		return getClass().getSimpleName() + " " + name;
	}
}
