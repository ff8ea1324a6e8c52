// Stands in for the generator host's ModelConverterOptions.
package org.jenerateit.modelconverter;

import java.util.HashMap;
import java.util.Map;

public class ModelConverterOptions {

	private final Map<String, String> options = new HashMap<>();

	public void setOption(String name, String value) {
		options.put(name, value);
	}

	public String getOption(String name) {
		return options.get(name);
	}
}
