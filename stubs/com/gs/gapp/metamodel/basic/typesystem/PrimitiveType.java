// Stands in for the metamodel framework's PrimitiveType.
package com.gs.gapp.metamodel.basic.typesystem;

public class PrimitiveType extends Type {

	private Boolean numeric;

	public PrimitiveType(String name) {
		super(name);
	}

	public Boolean getNumeric() {
		return numeric;
	}

	public void setNumeric(Boolean numeric) {
		this.numeric = numeric;
	}
}
