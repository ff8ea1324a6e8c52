// Stands in for the metamodel framework's PrimitiveTypeEnum.
package com.gs.gapp.metamodel.basic.typesystem;

public enum PrimitiveTypeEnum {
	BOOLEAN(false),
	STRING(false),
	INTEGER(true),
	LONG(true),
	DOUBLE(true),
	;

	private final boolean numeric;

	PrimitiveTypeEnum(boolean numeric) {
		this.numeric = numeric;
	}

	public boolean isNumeric() {
		return numeric;
	}

	public static PrimitiveTypeEnum fromStringCaseInsensitive(String name) {
		for (PrimitiveTypeEnum primitiveType : values()) {
			if (primitiveType.name().equalsIgnoreCase(name)) {
				return primitiveType;
			}
		}
		return null;
	}
}
