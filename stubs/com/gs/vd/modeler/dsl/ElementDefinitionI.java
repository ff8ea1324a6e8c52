// Stands in for the modeling tool's ElementDefinitionI; definitions are told apart by identity.
package com.gs.vd.modeler.dsl;

public interface ElementDefinitionI {

	String getCode();
}
