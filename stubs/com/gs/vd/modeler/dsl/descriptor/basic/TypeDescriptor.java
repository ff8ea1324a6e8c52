// Stands in for the modeling tool's descriptor of the basic type element.
package com.gs.vd.modeler.dsl.descriptor.basic;

import com.gs.vd.modeler.dsl.ElementDefinitionI;

public final class TypeDescriptor {

	public static final ElementDefinitionI ELEMENT = () -> "Type";

	public enum LinkDescriptor {
		FIELDS,
		;
	}
}
