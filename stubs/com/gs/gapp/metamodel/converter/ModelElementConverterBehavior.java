// Stands in for the converter framework's ModelElementConverterBehavior.
package com.gs.gapp.metamodel.converter;

public enum ModelElementConverterBehavior {
	DEFAULT(false, false),
	INDIRECT_CONVERSION_ONLY___CREATE_AND_CONVERT_IN_ONE_GO(true, false),
	PREV_ELEMENT_REQUIRED___INDIRECT_CONVERSION_ONLY___CREATE_AND_CONVERT_IN_ONE_GO(true, true),
	;

	private final boolean indirectConversionOnly;
	private final boolean previousResultingElementRequired;

	ModelElementConverterBehavior(boolean indirectConversionOnly, boolean previousResultingElementRequired) {
		this.indirectConversionOnly = indirectConversionOnly;
		this.previousResultingElementRequired = previousResultingElementRequired;
	}

	/**
	 * @return true when the converter converts only on another converter's request
	 */
	public boolean isIndirectConversionOnly() {
		return indirectConversionOnly;
	}

	public boolean isPreviousResultingElementRequired() {
		return previousResultingElementRequired;
	}
}
