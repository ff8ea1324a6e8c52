// Stands in for the metamodel framework's Namespace.
package com.gs.gapp.metamodel.basic;

public class Namespace extends ModelElement {

	public Namespace(String name) {
		super(name);
	}
}
