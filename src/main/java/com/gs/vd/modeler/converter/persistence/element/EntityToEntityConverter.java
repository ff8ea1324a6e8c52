/*
 * Turns a modeler element bean that describes a persistence entity into an Entity model element.
 * onConvert lets the superclass fill the general complex-type data first. It then walks the bean's
 * links (consumed entities, exceptions, tenant and user account entities) and after that its
 * options (test entries, externalize, storable, utility fields, cacheable, functions, nature).
 * Linked elements are handed to other converters. An unknown link, option or enumerated value
 * stops conversion with a ModelConverterException. When agnostic enhancement is enabled, key
 * fields for the tenant and user account entities are added last, because they read entities set
 * while the links are processed.
 */
package com.gs.vd.modeler.converter.persistence.element;

import com.gs.gapp.dsl.java.JavaOptionEnum;
import com.gs.gapp.metamodel.basic.ModelElementI;
import com.gs.gapp.metamodel.basic.ModelValidatorI;
import com.gs.gapp.metamodel.basic.typesystem.ExceptionType;
import com.gs.gapp.metamodel.basic.typesystem.Field;
import com.gs.gapp.metamodel.basic.typesystem.PrimitiveType;
import com.gs.gapp.metamodel.basic.typesystem.PrimitiveTypeEnum;
import com.gs.gapp.metamodel.converter.AbstractConverter;
import com.gs.gapp.metamodel.converter.ModelElementConverterBehavior;
import com.gs.gapp.metamodel.persistence.Entity;
import com.gs.gapp.metamodel.persistence.EntityField;
import com.gs.gapp.metamodel.persistence.enums.Nature;
import com.gs.gapp.metamodel.persistence.enums.StorageFunction;
import com.gs.vd.modeler.converter.base.ModelerConverterMessages;
import com.gs.vd.modeler.converter.basic.element.TypeToComplexTypeConverter;
import com.gs.vd.modeler.dsl.ElementDefinitionI;
import com.gs.vd.modeler.dsl.descriptor.persistence.EntityDescriptor;
import com.gs.vd.modeler.dsl.descriptor.persistence.PersistenceDslDescriptor;
import com.gs.vd.modeler.function.ElementBean;
import com.gs.vd.modeler.function.LinkOptionValueBean;
import com.gs.vd.modeler.function.OptionValueBean;

import org.jenerateit.modelconverter.ModelConverterException;
import org.jenerateit.util.StringTools;

/**
 * <code>EntityToEntityConverter</code> converts ElementBean instances into Entity instances.
 */
public class EntityToEntityConverter<S extends ElementBean, T extends Entity> extends TypeToComplexTypeConverter<S, T>  {

	public EntityToEntityConverter(AbstractConverter modelConverter) {
		super(modelConverter, ModelElementConverterBehavior.INDIRECT_CONVERSION_ONLY___CREATE_AND_CONVERT_IN_ONE_GO);
	}
	
	protected ElementDefinitionI getElementDefintionI() {
		return EntityDescriptor.ELEMENT;
	}

	/* (non-Javadoc)
	 * @see com.gs.vd.modeler.converter.basic.element.TypeToComplexTypeConverter#onCreateModelElement(com.gs.vd.modeler.function.ElementBean, com.gs.gapp.metamodel.basic.ModelElementI)
	 */
	@SuppressWarnings("unchecked")
	@Override
	protected T onCreateModelElement(S elementBean, ModelElementI previousResultingModelElement) {
		// The entity takes the bean's name; the unchecked cast to T matches what is constructed
		// only when T is Entity itself.
		return (T) new Entity(elementBean.getName());
	}

	/* (non-Javadoc)
	 * @see com.gs.vd.modeler.converter.basic.element.TypeToComplexTypeConverter#onConvert(com.gs.vd.modeler.function.ElementBean, com.gs.gapp.metamodel.basic.typesystem.ComplexType)
	 */
	@Override
	protected void onConvert(S elementBean, T entity) {
		// The superclass runs first, so the complex-type data is in place before the
		// entity-specific links and options are applied on top of it.
		super.onConvert(elementBean, entity);

		// Only links defined by the entity link descriptor are fetched, and each is mapped back to
		// its descriptor constant for the switch.
		for (LinkOptionValueBean linkValue : elementBean.getLinkOptionValues(EntityDescriptor.LinkDescriptor.values())) {
			switch (EntityDescriptor.getPersistenceEntityLinkDescriptor(linkValue)) {
			case CONSUMEDENTITIES:
				entity.addConsumedEntity(convertWithOtherConverter(Entity.class, linkValue.getTargetElement()));
				break;
			case EXCEPTIONS:
				// The storage function stays null when the link has no FUNCTIONSFOREXCEPTION
				// option or that option has no enumerated value; its code string is parsed by
				// StorageFunction.fromString.
				StorageFunction storageFunction = null;
				OptionValueBean functionForExceptionOptionValue = linkValue.getOptionValue(PersistenceDslDescriptor.OptionDescriptor.FUNCTIONSFOREXCEPTION);
				if(functionForExceptionOptionValue != null) {
					PersistenceDslDescriptor.OptionDescriptor.FunctionsforException.Enumerated functionForExceptionEnumerated = PersistenceDslDescriptor.OptionDescriptor.FunctionsforException.getEnumeratedValue(functionForExceptionOptionValue);
					if(functionForExceptionEnumerated != null) {
						storageFunction = StorageFunction.fromString(functionForExceptionEnumerated.getCode());
					}
				}
				ExceptionType exceptionType = convertWithOtherConverter(ExceptionType.class, linkValue.getTargetElement());
				// An exception is registered only when the link target converts to an
				// ExceptionType. Without a function option it is filed under CREATE; for example,
				// a bare exception link yields addException(CREATE, type).
				if(exceptionType != null) {
					entity.addException(storageFunction != null ? storageFunction : StorageFunction.CREATE, exceptionType);
				}
				break;
			case ACCOUNTENTITY:
				Entity accountEntity = convertWithOtherConverter(Entity.class, linkValue.getTargetElement());
				// The account link becomes the tenant entity, which setMultiTenancyFields later
				// reads to build the owning-tenant key field.
				entity.setTenantEntity(accountEntity);
				
				break;
			case USERACCOUNTENTITY:
				Entity userAccountEntity = convertWithOtherConverter(Entity.class, linkValue.getTargetElement());
				// The user account entity set here drives the two user key fields built in
				// setMultiTenancyFields.
				entity.setUserAccountEntity(userAccountEntity);
				
				break;
			default:
				// A link descriptor without a case fails the whole conversion, with a message
				// naming the descriptor and this converter class.
				ModelValidatorI.Message error = ModelerConverterMessages.ERROR_UNKNOWN_LINK.getMessage(EntityDescriptor.getPersistenceEntityLinkDescriptor(linkValue), this.getClass().getName());
				throw new ModelConverterException(error.getMessage());
			}
		}

		for (OptionValueBean optionValue : elementBean.getOptionValues(EntityDescriptor.OptionDescriptor.values())) {
			switch (EntityDescriptor.getPersistenceEntityOptionDescriptor(optionValue)) {
			case NUMBEROFTESTENTRIES:
				entity.setNumberOfTestEntries(EntityDescriptor.OptionDescriptor.NumberOfTestEntries.getValue(optionValue));
				break;
			case EXTERNALIZE:
				boolean externalize = EntityDescriptor.OptionDescriptor.Externalize.getValue(optionValue);
				if(externalize) {
					entity.setExternalizable(Boolean.TRUE);
				} else {
					entity.setExternalizable(Boolean.FALSE);
				}
				
				break;
			case STORABLE:
				boolean storable = EntityDescriptor.OptionDescriptor.Storable.getValue(optionValue);
				// Storable is inverted: storable false makes the entity a mapped superclass, and
				// storable true clears that flag.
				entity.setMappedSuperclass(!storable);
				break;
			case UTILITYFIELDS:
				entity.setUtilityFields(EntityDescriptor.OptionDescriptor.UtilityFields.getValue(optionValue));
				break;
			case CACHEABLE:
				entity.setCacheable(EntityDescriptor.OptionDescriptor.Cacheable.getValue(optionValue));
				break;
			case FUNCTIONS:
				// Each FUNCTIONS option value adds one storage function, mapped from the DSL
				// enumerated value; for example, READMANY adds StorageFunction.READ_MANY. Several
				// option values therefore add several functions.
				switch(EntityDescriptor.OptionDescriptor.Functions.getEnumeratedValue(optionValue)) {
				case CREATE:
					entity.addStorageFunction(StorageFunction.CREATE);
					break;
				case CREATEMANY:
					entity.addStorageFunction(StorageFunction.CREATE_MANY);
					break;
				case READ:
					entity.addStorageFunction(StorageFunction.READ);
					break;
				case READMANY:
					entity.addStorageFunction(StorageFunction.READ_MANY);
					break;
				case UPDATE:
					entity.addStorageFunction(StorageFunction.UPDATE);
					break;
				case UPDATEMANY:
					entity.addStorageFunction(StorageFunction.UPDATE_MANY);
					break;
				case DELETE:
					entity.addStorageFunction(StorageFunction.DELETE);
					break;
				case DELETEMANY:
					entity.addStorageFunction(StorageFunction.DELETE_MANY);
					break;
				case MULTIPURPOSE:
					entity.addStorageFunction(StorageFunction.MULTI_PURPOSE);
					break;
				default:
					ModelValidatorI.Message error = ModelerConverterMessages.ERROR_UNKNOWN_OPTION_TYPE.getMessage(EntityDescriptor.OptionDescriptor.Functions.getEnumeratedValue(optionValue), EntityDescriptor.getPersistenceEntityOptionDescriptor(optionValue), this.getClass().getName());
					throw new ModelConverterException(error.getMessage());
				}
				break;
			case NATURE:
				// Only STATIC and TRANSACTIONAL are mapped; any other enumerated value throws,
				// like the function cases above.
				switch(EntityDescriptor.OptionDescriptor.Nature.getEnumeratedValue(optionValue)) {
				case STATIC:
					entity.setNature(Nature.STATIC);
					break;
				case TRANSACTIONAL:
					entity.setNature(Nature.TRANSACTIONAL);
					break;
				default:
					ModelValidatorI.Message error = ModelerConverterMessages.ERROR_UNKNOWN_OPTION_TYPE.getMessage(EntityDescriptor.OptionDescriptor.Nature.getEnumeratedValue(optionValue), EntityDescriptor.getPersistenceEntityOptionDescriptor(optionValue), this.getClass().getName());
					throw new ModelConverterException(error.getMessage());
				}
				break;
			default:
				ModelValidatorI.Message error = ModelerConverterMessages.ERROR_UNKNOWN_OPTION.getMessage(EntityDescriptor.getPersistenceEntityOptionDescriptor(optionValue), this.getClass().getName());
				throw new ModelConverterException(error.getMessage());
			}
		}
		
		// This must stay after the link loop, since setMultiTenancyFields depends on the tenant
		// and user account entities assigned there.
		if(this.getModelConverter().getConverterOptions().isAgnosticEnhancement()) {
			setMultiTenancyFields(entity);
		}

	}
	
	/**
	 * This method establishes the fields needed for 
	 * multi-tenancy (e.g. 'tenant id' for shared schema entities 
	 * or 'user id' for all entities).
	 * 
	 * @param entity
	 */
	private void setMultiTenancyFields(T entity) {
		// The field name is "pkOfOwning" followed by the tenant entity's name with its first
		// letter upper-cased; a tenant entity named "company" yields "pkOfOwningCompany".
		if(entity.getTenantEntity() != null) {
			EntityField tenantPkField = new EntityField("pkOfOwning" + StringTools.firstUpperCase(entity.getTenantEntity().getName()), entity);
			tenantPkField.setNullable(false);
			// The key type is copied from the first id field returned by getAParentsIdFields. If
			// that collection is empty, next() throws NoSuchElementException.
			tenantPkField.setType(entity.getTenantEntity().getAParentsIdFields().iterator().next().getType());
			entity.setTenantEntityField(tenantPkField);
			
			// The default value is set only after the type is assigned, because
			// setDefaultValueForPk decides from the field's type.
			this.setDefaultValueForPk(tenantPkField);
			
			tenantPkField.addOptions(JavaOptionEnum.OPTION_DEFINITION_USE_PRIMITIVE_TYPE_WRAPPER.new OptionValue(Boolean.TRUE));
			
		}
		
		// A user account entity yields two non-nullable fields of the same type: one for the
		// owning user account and one for the user account that modified the entity.
		if(entity.getUserAccountEntity() != null) {
			
			// add field for the user id of which account the user is allowed to work with
			EntityField userAccountPkField = new EntityField("pkOfOwning" + StringTools.firstUpperCase(entity.getUserAccountEntity().getName()), entity);
			userAccountPkField.setNullable(false);
			userAccountPkField.setType(entity.getUserAccountEntity().getAParentsIdFields().iterator().next().getType());
			entity.setUserAccountEntityField(userAccountPkField);
			
			this.setDefaultValueForPk(userAccountPkField);
			
			userAccountPkField.addOptions(JavaOptionEnum.OPTION_DEFINITION_USE_PRIMITIVE_TYPE_WRAPPER.new OptionValue(Boolean.TRUE));
			
			// add field for the user id that modified an entity
			EntityField userAccountPkFieldForModifiedBy = new EntityField("pkOfModifying" + StringTools.firstUpperCase(entity.getUserAccountEntity().getName()), entity);
			userAccountPkFieldForModifiedBy.setNullable(false);
			// The modified-by field reuses the owning field's type, so both user key fields always
			// agree.
			userAccountPkFieldForModifiedBy.setType(userAccountPkField.getType());
			entity.setUserAccountEntityFieldForModifiedBy(userAccountPkFieldForModifiedBy);

			this.setDefaultValueForPk(userAccountPkFieldForModifiedBy);
			
			userAccountPkFieldForModifiedBy.addOptions(JavaOptionEnum.OPTION_DEFINITION_USE_PRIMITIVE_TYPE_WRAPPER.new OptionValue(Boolean.TRUE));

		}	
	}

	/**
	 * Only primitive types get a default here: numeric ones and STRING both get "-1". Other
	 * primitive types, and non-primitive types, are left without a default by this method.
	 */
	private void setDefaultValueForPk(Field field) {
		if(field.getType() instanceof PrimitiveType) {
			PrimitiveType primitiveType = ((PrimitiveType)field.getType());
			// getNumeric is checked for null before it is unboxed, so a primitive type with an
			// unknown numeric flag falls through to the STRING check.
			if(primitiveType.getNumeric() != null && primitiveType.getNumeric()) {
				field.setDefaultValue("-1");
			} else {
				// The type name is matched case-insensitively, so a name of "String" or "STRING"
				// both receive the "-1" default.
				if(PrimitiveTypeEnum.STRING == PrimitiveTypeEnum.fromStringCaseInsensitive(primitiveType.getName()) ) {
					field.setDefaultValue("-1");
				}
			}
		}
	}

	/* (non-Javadoc)
	 * @see com.gs.vd.modeler.converter.basic.element.TypeToComplexTypeConverter#setParent(com.gs.vd.modeler.function.ElementBean, com.gs.gapp.metamodel.basic.typesystem.ComplexType)
	 */
	@SuppressWarnings("unchecked")
	@Override
	protected void setParent(S elementBean, T complexType) {
		ElementBean parentElement = elementBean.getParentElement();
		if(parentElement != null) {
			// The parent bean is converted with the entity converter, so the parent of an entity
			// is itself an Entity.
			Entity parentType = this.convertWithOtherConverter(Entity.class, parentElement);
			if(parentType != null) {
				complexType.setParent(parentType);
			} else {
				// If the parent does not convert to an Entity, no parent is set and only a warning
				// is recorded, so conversion continues instead of failing.
				ModelValidatorI.Message warning = ModelerConverterMessages.WARNING_COULD_NOT_SET_PARENT.getMessage(parentElement.getName(), elementBean.getName());
				this.addMessage(warning);
			}
		}
	}

}
