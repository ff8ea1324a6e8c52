// Stands in for the generator host's StringTools.
package org.jenerateit.util;

public final class StringTools {

	private StringTools() {}

	public static String firstUpperCase(String text) {
		return text == null || text.isEmpty() ? text : Character.toUpperCase(text.charAt(0)) + text.substring(1);
	}
}
