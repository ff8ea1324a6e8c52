// Stands in for the modeling tool's DslI.
package com.gs.vd.modeler.dsl;

public interface DslI {

	String getCode();
}
