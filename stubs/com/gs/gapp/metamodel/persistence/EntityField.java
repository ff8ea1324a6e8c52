// Stands in for the persistence metamodel's EntityField.
package com.gs.gapp.metamodel.persistence;

import com.gs.gapp.metamodel.basic.typesystem.Field;
import com.gs.gapp.metamodel.persistence.enums.EnumType;

public class EntityField extends Field {

	private boolean partOfId;
	private boolean partOfBusinessId;
	private boolean unique;
	private boolean searchable;
	private boolean transientField;
	private boolean lob;
	private boolean cacheable;
	private EnumType enumType;

	public EntityField(String name, Entity owner) {
		super(name, owner);
	}

	public boolean isPartOfId() {
		return partOfId;
	}

	public void setPartOfId(boolean partOfId) {
		this.partOfId = partOfId;
	}

	public boolean isPartOfBusinessId() {
		return partOfBusinessId;
	}

	public void setPartOfBusinessId(boolean partOfBusinessId) {
		this.partOfBusinessId = partOfBusinessId;
	}

	public boolean isUnique() {
		return unique;
	}

	public void setUnique(boolean unique) {
		this.unique = unique;
	}

	public boolean isSearchable() {
		return searchable;
	}

	public void setSearchable(boolean searchable) {
		this.searchable = searchable;
	}

	public boolean isTransient() {
		return transientField;
	}

	public void setTransient(boolean transientField) {
		this.transientField = transientField;
	}

	public boolean isLob() {
		return lob;
	}

	public void setLob(boolean lob) {
		this.lob = lob;
	}

	public boolean isCacheable() {
		return cacheable;
	}

	public void setCacheable(boolean cacheable) {
		this.cacheable = cacheable;
	}

	public EnumType getEnumType() {
		return enumType;
	}

	public void setEnumType(EnumType enumType) {
		this.enumType = enumType;
	}
}
