// Stands in for the modeling tool's descriptor of the basic exception element.
package com.gs.vd.modeler.dsl.descriptor.basic;

import com.gs.vd.modeler.dsl.ElementDefinitionI;

public final class ExceptionDescriptor {

	public static final ElementDefinitionI ELEMENT = () -> "Exception";
}
