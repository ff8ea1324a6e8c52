package com.gs.vd.modeler.converter.basic;

import org.jenerateit.modelconverter.ModelConverterOptions;

/**
 * the options of the basic converter, read from the host's options
 */
public class ModelerToBasicConverterOptions {

	public static final String AGNOSTIC_ENHANCEMENT = "agnostic-enhancement";

	private final ModelConverterOptions options;

	public ModelerToBasicConverterOptions(ModelConverterOptions options) {
		this.options = options;
	}

	/**
	 * @return true where the host option 'agnostic-enhancement' is 'true'
	 */
	public boolean isAgnosticEnhancement() {
		return Boolean.parseBoolean(options.getOption(AGNOSTIC_ENHANCEMENT));
	}
}
