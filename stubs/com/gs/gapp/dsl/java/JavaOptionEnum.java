// Stands in for the metamodel framework's Java options.
package com.gs.gapp.dsl.java;

import com.gs.gapp.metamodel.basic.options.OptionDefinitionBoolean;

public final class JavaOptionEnum {

	public static final OptionDefinitionBoolean OPTION_DEFINITION_USE_PRIMITIVE_TYPE_WRAPPER =
		new OptionDefinitionBoolean("UsePrimitiveTypeWrapper");

	private JavaOptionEnum() {}
}
