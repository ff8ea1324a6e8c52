// Stands in for the modeling tool's OptionValueBean.
package com.gs.vd.modeler.function;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

public class OptionValueBean {

	private final Enum<?> descriptor;
	private final Object value;

	public OptionValueBean(Enum<?> descriptor, Object value) {
		this.descriptor = descriptor;
		this.value = value;
	}

	public Enum<?> getDescriptor() {
		return descriptor;
	}

	/**
	 * @return a Boolean, a Long or a descriptor's Enumerated constant
	 */
	public Object getValue() {
		return value;
	}

	/**
	 * @return the values of the given descriptors only
	 */
	static <B extends OptionValueBean> List<B> select(List<B> values, Enum<?>... descriptors) {
		List<Enum<?>> wanted = Arrays.asList(descriptors);
		return values.stream().filter(value -> wanted.contains(value.getDescriptor())).collect(Collectors.toList());
	}
}
