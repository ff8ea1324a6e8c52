// Stands in for the persistence metamodel's FetchType.
package com.gs.gapp.metamodel.persistence.enums;

public enum FetchType {
	LAZY, EAGER,
	;
}
