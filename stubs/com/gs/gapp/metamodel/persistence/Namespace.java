// Stands in for the persistence metamodel's Namespace.
package com.gs.gapp.metamodel.persistence;

public class Namespace extends com.gs.gapp.metamodel.basic.Namespace {

	public Namespace(String name) {
		super(name);
	}
}
