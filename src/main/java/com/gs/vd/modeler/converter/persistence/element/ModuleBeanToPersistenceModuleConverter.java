/*
 * Turns a module bean into a basic Module carrying the bean's name and a namespace produced by
 * converting the module's NamespaceBean with another converter. onConvert then hands each module
 * element whose definition is an entity group to the converter that yields PersistenceModule.
 * getDsl binds the converter to the persistence DSL.
 */
package com.gs.vd.modeler.converter.persistence.element;

import com.gs.gapp.metamodel.basic.ModelElementI;
import com.gs.gapp.metamodel.converter.AbstractConverter;
import com.gs.gapp.metamodel.persistence.Namespace;
import com.gs.gapp.metamodel.persistence.PersistenceModule;
import com.gs.vd.modeler.converter.base.AbstractModuleBeanConverter;
import com.gs.vd.modeler.dsl.DslI;
import com.gs.vd.modeler.dsl.descriptor.persistence.EntitygroupDescriptor;
import com.gs.vd.modeler.dsl.descriptor.persistence.PersistenceDslDescriptor;
import com.gs.vd.modeler.function.ElementBean;
import com.gs.vd.modeler.function.ModuleBean;
import com.gs.vd.modeler.function.NamespaceBean;

/**
 * Converts a module bean into a module and its entity groups into persistence modules.
 */
public class ModuleBeanToPersistenceModuleConverter<S extends ModuleBean, T extends com.gs.gapp.metamodel.basic.Module> extends AbstractModuleBeanConverter<S, T>
		 {

	public ModuleBeanToPersistenceModuleConverter(AbstractConverter modelConverter) {
		super(modelConverter);
	}

	public DslI getDsl() {
		return PersistenceDslDescriptor.DSL;
	}

	@Override
	protected T onCreateModelElement(S moduleBean,
			ModelElementI previousResultingModelElement) {
		
		T result = (T)new com.gs.gapp.metamodel.basic.Module(moduleBean.getName());
		
		// The namespace bean is looked up through the model converter rather than read from the
		// module bean directly.
		final NamespaceBean namespaceBean = this.getModelConverter().getNamespaceBean(moduleBean);
		final Namespace namespace = this.convertWithOtherConverter(Namespace.class, namespaceBean);
		result.setNamespace(namespace);
		
		return result;
	}

	@Override
	protected void onConvert(S moduleBean, T module) {
		
		for(ElementBean element : moduleBean.getElements()) {
			
			if(EntitygroupDescriptor.ELEMENT.equals(element.getElementDefinition())) {
				
				// The returned PersistenceModule is not stored on the module here.
				this.convertWithOtherConverter(PersistenceModule.class, element);
				
			}
			
		}
		
	}
	
}
