// Stands in for the modeling tool's reading of a boolean option; its nested option classes extend it.
package com.gs.vd.modeler.dsl;

import com.gs.vd.modeler.function.OptionValueBean;

public abstract class BooleanOption {

	public static Boolean getValue(OptionValueBean optionValue) {
		return (Boolean) optionValue.getValue();
	}
}
