// Stands in for the persistence metamodel's StorageFunction.
package com.gs.gapp.metamodel.persistence.enums;

public enum StorageFunction {
	CREATE, CREATE_MANY, READ, READ_MANY, UPDATE, UPDATE_MANY, DELETE, DELETE_MANY, MULTI_PURPOSE,
	;

	/**
	 * @return the storage function whose name matches the given one, ignoring case and underscores, or null
	 */
	public static StorageFunction fromString(String name) {
		for (StorageFunction storageFunction : values()) {
			if (name != null && storageFunction.name().replace("_", "").equalsIgnoreCase(name.replace("_", ""))) {
				return storageFunction;
			}
		}
		return null;
	}
}
