// Stands in for the persistence metamodel's EnumType.
package com.gs.gapp.metamodel.persistence.enums;

public enum EnumType {
	STRING, ORDINAL,
	;
}
