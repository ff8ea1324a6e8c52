package com.gs.vd.modeler.converter.persistence;

import com.gs.gapp.metamodel.basic.ModelElementI;
import com.gs.gapp.metamodel.basic.typesystem.Field;
import com.gs.gapp.metamodel.basic.typesystem.PrimitiveType;
import com.gs.gapp.metamodel.basic.typesystem.PrimitiveTypeEnum;
import com.gs.gapp.metamodel.converter.AbstractModelElementConverter;
import com.gs.gapp.metamodel.persistence.enums.PersistenceMetamodel;
import com.gs.vd.modeler.converter.basic.ModelerToBasicConverter;
import com.gs.vd.modeler.converter.persistence.element.EntityGroupToPersistenceModuleConverter;
import com.gs.vd.modeler.converter.persistence.element.EntityToEntityConverter;
import com.gs.vd.modeler.converter.persistence.element.FieldToEntityFieldConverter;
import com.gs.vd.modeler.converter.persistence.element.FieldToEntityRelationEndConverter;
import com.gs.vd.modeler.converter.persistence.element.ModuleBeanToPersistenceModuleConverter;
import com.gs.vd.modeler.converter.persistence.element.NamespaceBeanToPersistenceNamespaceConverter;
import com.gs.vd.modeler.dsl.descriptor.basic.TypeDescriptor;
import com.gs.vd.modeler.dsl.descriptor.persistence.EntityDescriptor;
import com.gs.vd.modeler.dsl.descriptor.persistence.FieldDescriptor;
import com.gs.vd.modeler.function.ElementBean;

import java.util.List;
import java.util.Set;

import org.jenerateit.modelconverter.ModelConverterException;

/**
 * Adds the persistence element converters and options to the basic converter, and asks the
 * persistence metamodel for module types the basic converter cannot resolve.
 */
public class ModelerToPersistenceConverter extends ModelerToBasicConverter {
	
	private ModelerToPersistenceConverterOptions converterOptions;
	
	/**
	 * the constructor of the converter
	 */
	public ModelerToPersistenceConverter() {
		super();
	}
	
	/* (non-Javadoc)
	 * @see com.gs.vd.modeler.converter.basic.ModelerToBasicConverter#onGetAllModelElementConverters()
	 */
	@Override
	protected List<AbstractModelElementConverter<? extends Object, ? extends ModelElementI>> onGetAllModelElementConverters() {
		// Starts from the basic converters' list so those stay registered, then appends the
		// persistence converters after them.
		List<AbstractModelElementConverter<? extends Object, ? extends ModelElementI>> result = super.onGetAllModelElementConverters();
		
		// Each converter receives this converter so it can reach shared lookups such as
		// getNamespaceBean.
		result.add(new NamespaceBeanToPersistenceNamespaceConverter(this));
		result.add(new ModuleBeanToPersistenceModuleConverter(this));
		result.add(new EntityGroupToPersistenceModuleConverter(this));
		result.add(new EntityToEntityConverter(this));
		result.add(new FieldToEntityFieldConverter(this));
		result.add(new FieldToEntityRelationEndConverter(this));
		
		return result;
	}
	
	@Override
	public ModelerToPersistenceConverterOptions getConverterOptions() {
		// The options are created on first use by wrapping super.getOptions(), and later calls
		// return the same instance.
		if (this.converterOptions == null) {
			this.converterOptions = new ModelerToPersistenceConverterOptions(super.getOptions());
		}
		return this.converterOptions;
	}
	
	@Override
	protected Class<? extends com.gs.gapp.metamodel.basic.Module> getModuleType(Class<? extends ModelElementI> metatype) {
		Class<? extends com.gs.gapp.metamodel.basic.Module> moduleType = super.getModuleType(metatype);
		// Null means the basic metamodel has no module type for this metatype, so the persistence
		// metamodel is asked instead; its answer may be null as well.
		if (moduleType == null) {
			return PersistenceMetamodel.INSTANCE.getModuleType(metatype);
		}
		return moduleType;
	}

	/**
	 * @param entityFieldBean the entity field that results in an entity
	 * @return the entity element bean that owns the entity field bean
	 * @throws ModelConverterException a runtime exception that will be thrown
	 *         if the given bean is not a field or no entity owns the entity field bean
	 */
	public ElementBean getEntityFromEntityField(ElementBean entityFieldBean) {
		// Element definition codes are compared ignoring case, and a non-field bean fails with a
		// runtime ModelConverterException instead of returning null.
		if (!FieldDescriptor.ELEMENT.getCode().equalsIgnoreCase(entityFieldBean.getElementDefinition().getCode())) {
			
			String error = new StringBuilder()
				.append("tried to find an entity that owns the field '")
				.append(entityFieldBean.getName())
				.append("', but it is not a field but a '")
				.append(entityFieldBean.getElementDefinition().getCode())
				.append("'")
				.toString();
			throw new ModelConverterException(error);
		}
		
		// The owner is taken from the FIELDS link that targets this field, and it is checked
		// separately because a field may be owned by an element that is not an entity.
		ElementBean entityBean =
			entityFieldBean.getTargetedLinkOptionValue(TypeDescriptor.LinkDescriptor.FIELDS).getOwningElement();
		
		if (!EntityDescriptor.ELEMENT.getCode().equalsIgnoreCase(entityBean.getElementDefinition().getCode())) {
			String error = new StringBuilder()
				.append("tried to find an entity that owns the field '")
				.append(entityFieldBean.getName())
				.append("', but it the field is not owned by an entity but a '")
				.append(entityBean.getElementDefinition().getCode())
				.append("'")
				.toString();
			throw new ModelConverterException(error);
		}
		
		return entityBean;
	}

	
	@Override
	protected Set<Object> onPerformModelConsolidation(Set<?> normalizedElements) {
		return super.onPerformModelConsolidation(normalizedElements);
	}
	
	
	/**
	 * This method sets a default value for the pk depending on its type.
	 * E.g. <br/>
	 * for a numeric pk we will set default value to -1<br/>
	 * for a string pk we will set default value to "-1"<br/>
	 * @param field primary key of an entity
	 */
	private void setDefaultValueForPk(Field field){
		if(field.getType() instanceof PrimitiveType){
			PrimitiveType type = (PrimitiveType)field.getType();
			if(type.getNumeric() != null && type.getNumeric()){
				field.setDefaultValue("-1");
			}
			else if(PrimitiveTypeEnum.STRING == PrimitiveTypeEnum.fromStringCaseInsensitive(type.getName())){
				field.setDefaultValue("-1");
			}
		}
	}
}
