// Stands in for the persistence metamodel's EntityRelationEnd.
package com.gs.gapp.metamodel.persistence;

import java.util.LinkedHashSet;
import java.util.Set;

import com.gs.gapp.metamodel.persistence.enums.CascadeType;
import com.gs.gapp.metamodel.persistence.enums.FetchType;

public class EntityRelationEnd extends EntityField {

	private Relation relation;
	private boolean ownerOfBidirectionalRelationship;
	private String referencedBy;
	private String orderByClause;
	private final Set<CascadeType> cascadeOptions = new LinkedHashSet<>();
	private boolean privatelyOwned;
	private boolean keepOrdering;
	private FetchType fetchType;

	public EntityRelationEnd(String name, Entity owner) {
		super(name, owner);
	}

	public Relation getRelation() {
		return relation;
	}

	public void setRelation(Relation relation) {
		this.relation = relation;
	}

	public boolean isOwnerOfBidirectionalRelationship() {
		return ownerOfBidirectionalRelationship;
	}

	public void setOwnerOfBidirectionalRelationship(boolean ownerOfBidirectionalRelationship) {
		this.ownerOfBidirectionalRelationship = ownerOfBidirectionalRelationship;
	}

	public String getReferencedBy() {
		return referencedBy;
	}

	public void setReferencedBy(String referencedBy) {
		this.referencedBy = referencedBy;
	}

	public String getOrderByClause() {
		return orderByClause;
	}

	public void setOrderByClause(String orderByClause) {
		this.orderByClause = orderByClause;
	}

	public Set<CascadeType> getCascadeOptions() {
		return cascadeOptions;
	}

	public void addCascadeOption(CascadeType cascadeType) {
		cascadeOptions.add(cascadeType);
	}

	public boolean isPrivatelyOwned() {
		return privatelyOwned;
	}

	public void setPrivatelyOwned(boolean privatelyOwned) {
		this.privatelyOwned = privatelyOwned;
	}

	public boolean isKeepOrdering() {
		return keepOrdering;
	}

	public void setKeepOrdering(boolean keepOrdering) {
		this.keepOrdering = keepOrdering;
	}

	public FetchType getFetchType() {
		return fetchType;
	}

	public void setFetchType(FetchType fetchType) {
		this.fetchType = fetchType;
	}
}
