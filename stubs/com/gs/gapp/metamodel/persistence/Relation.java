// Stands in for the persistence metamodel's Relation.
package com.gs.gapp.metamodel.persistence;

import com.gs.gapp.metamodel.basic.ModelElement;

public class Relation extends ModelElement {

	private EntityRelationEnd roleA;
	private EntityRelationEnd roleB;

	public Relation(String name) {
		super(name);
	}

	public EntityRelationEnd getRoleA() {
		return roleA;
	}

	public void setRoleA(EntityRelationEnd roleA) {
		this.roleA = roleA;
	}

	public EntityRelationEnd getRoleB() {
		return roleB;
	}

	public void setRoleB(EntityRelationEnd roleB) {
		this.roleB = roleB;
	}
}
