// Stands in for the persistence metamodel's CascadeType.
package com.gs.gapp.metamodel.persistence.enums;

public enum CascadeType {
	ALL, NONE, PERSIST, MERGE, REFRESH, REMOVE,
	;
}
