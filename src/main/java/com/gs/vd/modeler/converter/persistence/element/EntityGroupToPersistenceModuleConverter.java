/*
 * Turns an entity-group element bean into a persistence module named after the bean. The module is
 * first created in onCreateModelElement. onConvert then runs the inherited conversion, sets the
 * namespace converted from the bean's owning module, and walks the bean's link values. Each entity
 * link is converted by another converter into an Entity, which gets this module as its module and
 * is added to it. Any other link kind stops the conversion with an exception.
 */
package com.gs.vd.modeler.converter.persistence.element;

import com.gs.gapp.metamodel.basic.ModelElementI;
import com.gs.gapp.metamodel.basic.ModelValidatorI;
import com.gs.gapp.metamodel.converter.AbstractConverter;
import com.gs.gapp.metamodel.converter.ModelElementConverterBehavior;
import com.gs.gapp.metamodel.persistence.Entity;
import com.gs.gapp.metamodel.persistence.Namespace;
import com.gs.gapp.metamodel.persistence.PersistenceModule;
import com.gs.vd.modeler.converter.base.AbstractElementBeanConverter;
import com.gs.vd.modeler.converter.base.ModelerConverterMessages;
import com.gs.vd.modeler.dsl.ElementDefinitionI;
import com.gs.vd.modeler.dsl.descriptor.persistence.EntitygroupDescriptor;
import com.gs.vd.modeler.function.ElementBean;
import com.gs.vd.modeler.function.LinkOptionValueBean;

import org.jenerateit.modelconverter.ModelConverterException;

/**
 * @param <S> the ElementBean that is the source of the converter
 * @param <T> the resulting metamodel element that is created
 */
public class EntityGroupToPersistenceModuleConverter<S extends ElementBean, T extends PersistenceModule>
	extends AbstractElementBeanConverter<S, T> {

	public EntityGroupToPersistenceModuleConverter(AbstractConverter modelConverter) {
		super(modelConverter,ModelElementConverterBehavior.DEFAULT);
	}

	protected ElementDefinitionI getElementDefintionI() {
		return EntitygroupDescriptor.ELEMENT;
	}

	@Override
	protected T onCreateModelElement(S elementBean, ModelElementI previousResultingModelElement) {
		// The cast to T is unchecked because only a plain PersistenceModule is built here.
		@SuppressWarnings("unchecked")
		T resultingElement = (T) new PersistenceModule(elementBean.getName());
		return resultingElement;
	}
	
	@Override
	protected void onConvert(S elementBean, T persistenceModule) {
		super.onConvert(elementBean, persistenceModule);
		
		// The namespace is taken from the bean's owning module, not from the group itself, and is
		// converted by the converter that handles Namespace.
		Namespace namespace = convertWithOtherConverter(Namespace.class,
			getModelConverter().getNamespaceBean(elementBean.getOwningModule()));
		persistenceModule.setNamespace(namespace);
		
		// links

		for (LinkOptionValueBean linkValue : elementBean.getLinkOptionValues(EntitygroupDescriptor.LinkDescriptor.values())) {
			
			switch (EntitygroupDescriptor.getPersistenceEntitygroupLinkDescriptor(linkValue)) {
				case ENTITIES:
					Entity entity = convertWithOtherConverter(Entity.class,linkValue.getTargetElement());
					// Setting the module on the entity and adding the entity to the module keeps
					// both directions of the link in step.
					entity.setModule(persistenceModule);
					persistenceModule.addElement(entity);
					break;
				default:
					// The error names the link kind and this converter's class, so the message
					// shows where the unhandled link was found.
					ModelValidatorI.Message error = ModelerConverterMessages.ERROR_UNKNOWN_LINK.getMessage(
						EntitygroupDescriptor.getPersistenceEntitygroupLinkDescriptor(linkValue),
						this.getClass().getName());
					throw new ModelConverterException(error.getMessage());
			}
		}
	}
}
