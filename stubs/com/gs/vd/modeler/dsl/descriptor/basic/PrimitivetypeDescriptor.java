// Stands in for the modeling tool's descriptor of the basic primitive type element.
package com.gs.vd.modeler.dsl.descriptor.basic;

import com.gs.vd.modeler.dsl.ElementDefinitionI;

public final class PrimitivetypeDescriptor {

	public static final ElementDefinitionI ELEMENT = () -> "Primitivetype";
}
