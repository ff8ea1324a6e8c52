/*
 * Wraps the generic model converter options so the persistence converter has its own options type.
 */
package com.gs.vd.modeler.converter.persistence;

import com.gs.vd.modeler.converter.basic.ModelerToBasicConverterOptions;

import org.jenerateit.modelconverter.ModelConverterOptions;

/**
 * the converter specific options
 */
public class ModelerToPersistenceConverterOptions extends ModelerToBasicConverterOptions {
	
	/**
	 * All option handling is passed to the basic converter options.
	 */
	public ModelerToPersistenceConverterOptions(ModelConverterOptions options) {
		super(options);
	}
}
