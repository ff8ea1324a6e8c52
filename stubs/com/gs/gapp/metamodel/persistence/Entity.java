// Stands in for the persistence metamodel's Entity.
package com.gs.gapp.metamodel.persistence;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import com.gs.gapp.metamodel.basic.typesystem.ComplexType;
import com.gs.gapp.metamodel.basic.typesystem.ExceptionType;
import com.gs.gapp.metamodel.persistence.enums.Nature;
import com.gs.gapp.metamodel.persistence.enums.StorageFunction;

public class Entity extends ComplexType {

	private final Set<Entity> consumedEntities = new LinkedHashSet<>();
	private final Map<StorageFunction, Set<ExceptionType>> exceptions = new LinkedHashMap<>();
	private final Set<StorageFunction> storageFunctions = new LinkedHashSet<>();
	private Entity tenantEntity;
	private Entity userAccountEntity;
	private EntityField tenantEntityField;
	private EntityField userAccountEntityField;
	private EntityField userAccountEntityFieldForModifiedBy;
	private Long numberOfTestEntries;
	private Boolean externalizable;
	private boolean mappedSuperclass;
	private Boolean utilityFields;
	private Boolean cacheable;
	private Nature nature;

	public Entity(String name) {
		super(name);
	}

	/**
	 * @return the id fields of this entity or, where it has none, of the nearest parent entity that has some
	 */
	public List<EntityField> getAParentsIdFields() {
		for (ComplexType type = this; type instanceof Entity; type = type.getParent()) {
			List<EntityField> idFields = type.getFields().stream()
				.filter(field -> field instanceof EntityField && ((EntityField) field).isPartOfId())
				.map(EntityField.class::cast).collect(Collectors.toList());
			if (!idFields.isEmpty()) {
				return idFields;
			}
		}
		return Collections.emptyList();
	}

	public Set<Entity> getConsumedEntities() {
		return consumedEntities;
	}

	public void addConsumedEntity(Entity entity) {
		consumedEntities.add(entity);
	}

	public Map<StorageFunction, Set<ExceptionType>> getExceptions() {
		return exceptions;
	}

	public void addException(StorageFunction storageFunction, ExceptionType exceptionType) {
		exceptions.computeIfAbsent(storageFunction, key -> new LinkedHashSet<>()).add(exceptionType);
	}

	public Set<StorageFunction> getStorageFunctions() {
		return storageFunctions;
	}

	public void addStorageFunction(StorageFunction storageFunction) {
		storageFunctions.add(storageFunction);
	}

	public Entity getTenantEntity() {
		return tenantEntity;
	}

	public void setTenantEntity(Entity tenantEntity) {
		this.tenantEntity = tenantEntity;
	}

	public Entity getUserAccountEntity() {
		return userAccountEntity;
	}

	public void setUserAccountEntity(Entity userAccountEntity) {
		this.userAccountEntity = userAccountEntity;
	}

	public EntityField getTenantEntityField() {
		return tenantEntityField;
	}

	public void setTenantEntityField(EntityField tenantEntityField) {
		this.tenantEntityField = tenantEntityField;
	}

	public EntityField getUserAccountEntityField() {
		return userAccountEntityField;
	}

	public void setUserAccountEntityField(EntityField userAccountEntityField) {
		this.userAccountEntityField = userAccountEntityField;
	}

	public EntityField getUserAccountEntityFieldForModifiedBy() {
		return userAccountEntityFieldForModifiedBy;
	}

	public void setUserAccountEntityFieldForModifiedBy(EntityField userAccountEntityFieldForModifiedBy) {
		this.userAccountEntityFieldForModifiedBy = userAccountEntityFieldForModifiedBy;
	}

	public Long getNumberOfTestEntries() {
		return numberOfTestEntries;
	}

	public void setNumberOfTestEntries(Long numberOfTestEntries) {
		this.numberOfTestEntries = numberOfTestEntries;
	}

	public Boolean getExternalizable() {
		return externalizable;
	}

	public void setExternalizable(Boolean externalizable) {
		this.externalizable = externalizable;
	}

	public boolean isMappedSuperclass() {
		return mappedSuperclass;
	}

	public void setMappedSuperclass(boolean mappedSuperclass) {
		this.mappedSuperclass = mappedSuperclass;
	}

	public Boolean getUtilityFields() {
		return utilityFields;
	}

	public void setUtilityFields(Boolean utilityFields) {
		this.utilityFields = utilityFields;
	}

	public Boolean getCacheable() {
		return cacheable;
	}

	public void setCacheable(Boolean cacheable) {
		this.cacheable = cacheable;
	}

	public Nature getNature() {
		return nature;
	}

	public void setNature(Nature nature) {
		this.nature = nature;
	}
}
