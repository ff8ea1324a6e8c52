package com.gs.vd.modeler.converter.persistence;

import org.jenerateit.modelconverter.ModelConverterI;
import org.jenerateit.modelconverter.ModelConverterProviderI;

/**
 * this class is the provider for the converter
 */
public class ModelerToPersistenceConverterProvider implements ModelConverterProviderI {
	
	/**
	 * Each call builds a new converter, so cached options are never shared between calls.
	 */
	@Override
	public ModelConverterI getModelConverter() {
		return new ModelerToPersistenceConverter();
	}
	
}
