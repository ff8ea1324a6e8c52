package com.gs.vd.modeler.converter.base;

import com.gs.gapp.metamodel.basic.ModelValidatorI;

/**
 * the messages the modeler converters report, each a text that the given arguments are formatted into
 */
public enum ModelerConverterMessages {
	ERROR_UNKNOWN_LINK("unknown link '%s' in %s"),
	ERROR_UNKNOWN_OPTION("unknown option '%s' in %s"),
	ERROR_UNKNOWN_OPTION_TYPE("unknown option type '%s' of '%s' in %s"),
	ERROR_UNKNOWN_LINK_OPTION("unknown link option '%s' of link '%s' in %s"),
	WARNING_COULD_NOT_SET_PARENT("could not set '%s' as the parent of '%s', it is not converted to a type of the same kind"),
	;

	private final String text;

	ModelerConverterMessages(String text) {
		this.text = text;
	}

	public ModelValidatorI.Message getMessage(Object... arguments) {
		return new ModelValidatorI.Message(String.format(text, arguments));
	}
}
