// Stands in for the metamodel framework's ModelElementI.
package com.gs.gapp.metamodel.basic;

public interface ModelElementI {

	String getName();
}
