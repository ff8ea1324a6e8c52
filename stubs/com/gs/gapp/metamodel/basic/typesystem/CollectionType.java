// Stands in for the metamodel framework's CollectionType.
package com.gs.gapp.metamodel.basic.typesystem;

public enum CollectionType {
	LIST,
	SET,
	;
}
