// Stands in for the persistence metamodel's Nature.
package com.gs.gapp.metamodel.persistence.enums;

public enum Nature {
	STATIC, TRANSACTIONAL,
	;
}
