/*
 * Converts a field bean whose declared type links to an entity element into an EntityRelationEnd
 * bound to the owning Entity, which must already have been converted. isResponsibleFor narrows the
 * inherited check to fields with an entity-typed TYPEOFFIELD link. onCreateModelElement builds the
 * end from the field name and the previous Entity. onConvert first applies the inherited field
 * conversion, then walks the field's persistence links (relation partner, ordering) and options
 * (cascade, private ownership, ordering, fetch type). The partner end and its entity come from
 * other converters, and both ends then share one Relation object.
 */
package com.gs.vd.modeler.converter.persistence.element;

import com.gs.gapp.metamodel.basic.ModelElementI;
import com.gs.gapp.metamodel.basic.ModelValidatorI;
import com.gs.gapp.metamodel.converter.AbstractConverter;
import com.gs.gapp.metamodel.persistence.Entity;
import com.gs.gapp.metamodel.persistence.EntityRelationEnd;
import com.gs.gapp.metamodel.persistence.Relation;
import com.gs.gapp.metamodel.persistence.enums.CascadeType;
import com.gs.gapp.metamodel.persistence.enums.FetchType;
import com.gs.vd.modeler.converter.base.ModelerConverterMessages;
import com.gs.vd.modeler.dsl.ElementDefinitionI;
import com.gs.vd.modeler.dsl.descriptor.basic.TypeDescriptor;
import com.gs.vd.modeler.dsl.descriptor.persistence.EntityDescriptor;
import com.gs.vd.modeler.dsl.descriptor.persistence.FieldDescriptor;
import com.gs.vd.modeler.dsl.descriptor.persistence.PersistenceDslDescriptor;
import com.gs.vd.modeler.function.ElementBean;
import com.gs.vd.modeler.function.LinkOptionValueBean;
import com.gs.vd.modeler.function.OptionValueBean;

import org.jenerateit.modelconverter.ModelConverterException;

public class FieldToEntityRelationEndConverter<S extends ElementBean, T extends EntityRelationEnd> extends FieldToEntityFieldConverter<S, T> {

	public FieldToEntityRelationEndConverter(AbstractConverter modelConverter) {
		super(modelConverter);
	}

	@SuppressWarnings("unchecked")
	@Override
	protected ElementDefinitionI getElementDefintionI() {
		return FieldDescriptor.ELEMENT;
	}

	@SuppressWarnings("unchecked")
	@Override
	protected Class<? extends ModelElementI> getExpectedPreviousResultingModelElementClass() {
		return Entity.class;
	}

	@SuppressWarnings("unchecked")
	@Override
	public boolean isResponsibleFor(Object objectModelElement,
			ModelElementI previousResultingModelElement, Class<? extends ModelElementI> result) {
		final boolean responsibleFor = super.isResponsibleFor(objectModelElement,
				previousResultingModelElement, result);
		
		if(responsibleFor) {
			final ElementBean elementBean = ElementBean.class.cast(objectModelElement);
			// The TYPEOFFIELD link comes from the basic FieldDescriptor, not the persistence
			// FieldDescriptor imported above, hence the fully qualified name.
			final LinkOptionValueBean link = elementBean.getLinkOptionValue(com.gs.vd.modeler.dsl.descriptor.basic.FieldDescriptor.LinkDescriptor.TYPEOFFIELD);

			// only fields whose type is an entity are handled here
			if(link != null) {
				// Responsibility depends on the element definition of the link target: only an
				// EntityDescriptor target counts, so fields of any other type are left to other
				// converters.
				return EntityDescriptor.ELEMENT.equals(link.getTargetElement().getElementDefinition());
			} else {
				return false;
			}
		} else {
			return false;
		}
	}

	@Override
	protected T onCreateModelElement(S elementBean,
			ModelElementI previousResultingModelElement) {
		
		// The previous resulting element must be an Entity, matching
		// getExpectedPreviousResultingModelElementClass, and the new end is tied to it when it is
		// created.
		final Entity entity = this.castPreviousResultingModelelement(Entity.class, previousResultingModelElement);
		
		return (T)new EntityRelationEnd(elementBean.getName(), entity);
	}

	@Override
	protected void onConvert(S elementBean,
			T relationEnd) {
		
		// Inherited field settings are applied before the relation-specific links and options
		// below.
		super.onConvert(elementBean, relationEnd);
		
		for(LinkOptionValueBean lovb : elementBean.getLinkOptionValues(FieldDescriptor.LinkDescriptor.values())) {
			// Each link is mapped to its persistence link descriptor; anything other than
			// RELATESTO or ORDERBY ends in an ERROR_UNKNOWN_LINK exception.
			final FieldDescriptor.LinkDescriptor fieldlinkDescriptor = FieldDescriptor.getPersistenceFieldLinkDescriptor(lovb);
			
			switch (fieldlinkDescriptor) {
			case RELATESTO:
				
				final ElementBean otherSideField = lovb.getTargetElement();
				// The partner's entity is found by going back from the target field along the
				// FIELDS link that targets it; that link's owning element is the entity bean.
				final LinkOptionValueBean otherSideFieldsLink = otherSideField.getTargetedLinkOptionValue(TypeDescriptor.LinkDescriptor.FIELDS);
				final ElementBean otherSideEntityBean = otherSideFieldsLink.getOwningElement();
				// The partner entity is converted first so it can act as the previous resulting
				// element when the partner field is turned into its relation end on the next line.
				final Entity entity = this.convertWithOtherConverter(Entity.class, otherSideEntityBean);
				final EntityRelationEnd other = this.convertWithOtherConverter(EntityRelationEnd.class, lovb.getTargetElement(), entity);
				// The name joins both end names, e.g. ends "orders" and "customer" give
				// "relation-orders<--->customer".
				final Relation relation = new Relation("relation-" + relationEnd.getName() + "<--->" + other.getName());
				
				relationEnd.setRelation(relation);
				other.setRelation(relation);
				
				// The partner end always takes role A and the end being converted takes role B.
				relation.setRoleA(other);
				relation.setRoleB(relationEnd);
				
				// Ownership is chosen by which ends have a collection type. If both or neither
				// have one, this end owns and the partner refers to it. If only this end is a
				// collection, the single-valued partner owns and this end refers to it. If only
				// the partner is a collection, this end owns.
				if(relationEnd.getCollectionType() != null && other.getCollectionType() != null) {
					// a bidirectional N:M relation
					relationEnd.setOwnerOfBidirectionalRelationship(true);
					
					other.setReferencedBy(relationEnd.getName());
				} else if(relationEnd.getCollectionType() != null && other.getCollectionType() == null) {
					// a bidirectional 1:N relation
					
					other.setOwnerOfBidirectionalRelationship(true);
					relationEnd.setReferencedBy(other.getName());
				} else if(relationEnd.getCollectionType() == null && other.getCollectionType() != null) {
					// a bidirectional 1:N relation
					
					relationEnd.setOwnerOfBidirectionalRelationship(true);
					other.setReferencedBy(relationEnd.getName());
				} else {
					// a bidirectional 1:1 relation
					
					relationEnd.setOwnerOfBidirectionalRelationship(true);
					other.setReferencedBy(relationEnd.getName());
				}
				break;

			case ORDERBY:
				
				// ORDERBY links accumulate: each one appends to any existing clause after a comma,
				// e.g. an existing "name ASC" plus a link to field "date" with DESCENDING gives
				// "name ASC,date DESC".
				final StringBuilder orderByClause = new StringBuilder();
				final String existingOrderByClause = relationEnd.getOrderByClause();
				if(existingOrderByClause != null && !existingOrderByClause.isEmpty()) {
					orderByClause.append(existingOrderByClause);
					orderByClause.append(",");
				}
				final ElementBean orderByField = lovb.getTargetElement();
				orderByClause.append(orderByField.getName());
				final OptionValueBean optionValue = lovb.getOptionValue(PersistenceDslDescriptor.OptionDescriptor.ORDERINGDIRECTION);
				// Without an ordering direction option, only the field name is appended.
				if(optionValue != null) {
					switch (PersistenceDslDescriptor.OptionDescriptor.OrderingDirection.getEnumeratedValue(optionValue)) {
					case ASCENDING:
						orderByClause.append(" ASC");
						break;
					case DESCENDING:
						orderByClause.append(" DESC");
						break;
					default:
						ModelValidatorI.Message message = ModelerConverterMessages.ERROR_UNKNOWN_LINK_OPTION.getMessage(PersistenceDslDescriptor.OptionDescriptor.OrderingDirection.getEnumeratedValue(optionValue), fieldlinkDescriptor, this.getClass().getName());
						throw new ModelConverterException(message.getMessage());
					}
				}
				relationEnd.setOrderByClause(orderByClause.toString());
				break;
				
			default:
				ModelValidatorI.Message message = ModelerConverterMessages.ERROR_UNKNOWN_LINK.getMessage(fieldlinkDescriptor, this.getClass().getName());
				throw new ModelConverterException(message.getMessage());
			}
		}
		
		// Options are handled after all links; ENUMERATIONTYPE and the field-level options listed
		// further down are accepted without effect, while unlisted ones throw
		// ERROR_UNKNOWN_OPTION.
		for(OptionValueBean ovb : elementBean.getOptionValues(FieldDescriptor.OptionDescriptor.values())) {
			final FieldDescriptor.OptionDescriptor fieldOptionDescriptor = FieldDescriptor.getPersistenceFieldOptionDescriptor(ovb);
			
			switch(fieldOptionDescriptor) {
			case ENUMERATIONTYPE:
				break;
				
			case CASCADETYPES:
				final FieldDescriptor.OptionDescriptor.CascadeTypes.Enumerated cascadeTypes = 
					FieldDescriptor.OptionDescriptor.CascadeTypes.getEnumeratedValue(ovb);
				
				// Each cascade value maps to the metamodel CascadeType of the same name and is
				// added to the end; repeated options add further cascade entries.
				switch(cascadeTypes) {
				case ALL:
					relationEnd.addCascadeOption(CascadeType.ALL);
					break;
				case NONE:
					relationEnd.addCascadeOption(CascadeType.NONE);
					break;
				case PERSIST:
					relationEnd.addCascadeOption(CascadeType.PERSIST);
					break;
				case MERGE:
					relationEnd.addCascadeOption(CascadeType.MERGE);
					break;
				case REFRESH:
					relationEnd.addCascadeOption(CascadeType.REFRESH);
					break;
				case REMOVE:
					relationEnd.addCascadeOption(CascadeType.REMOVE);
					break;
				default:
					ModelValidatorI.Message message = ModelerConverterMessages.ERROR_UNKNOWN_OPTION_TYPE.getMessage(fieldOptionDescriptor, cascadeTypes, this.getClass().getName());
					throw new ModelConverterException(message.getMessage());
				}
				
				break;
			case PRIVATELYOWNED:
				relationEnd.setPrivatelyOwned(FieldDescriptor.OptionDescriptor.PrivatelyOwned.getValue(ovb));
				break;
			case KEEPORDERING:
				relationEnd.setKeepOrdering(FieldDescriptor.OptionDescriptor.KeepOrdering.getValue(ovb));
				break;
			case LAZYLOADING:
				// A true LAZYLOADING value gives FetchType.LAZY, false gives EAGER.
				relationEnd.setFetchType(FieldDescriptor.OptionDescriptor.LazyLoading.getValue(ovb) ? FetchType.LAZY : FetchType.EAGER);
				break;
			case BUSINESSID:
			case BINARY:
			case SEARCHABLE:
			case CACHEABLE:
			case ID:
			case TRANSIENT:
			case UNIQUE:
				// not relevant for relation ends, listed to prevent the default error
				break;
			default:
				ModelValidatorI.Message message = ModelerConverterMessages.ERROR_UNKNOWN_OPTION.getMessage(fieldOptionDescriptor, this.getClass().getName());
				throw new ModelConverterException(message.getMessage());
			}
		}

	}

}
