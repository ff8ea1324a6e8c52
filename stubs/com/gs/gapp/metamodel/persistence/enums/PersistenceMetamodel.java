// Stands in for the persistence metamodel's PersistenceMetamodel.
package com.gs.gapp.metamodel.persistence.enums;

import com.gs.gapp.metamodel.basic.ModelElementI;
import com.gs.gapp.metamodel.basic.Module;
import com.gs.gapp.metamodel.persistence.Entity;
import com.gs.gapp.metamodel.persistence.PersistenceModule;

public enum PersistenceMetamodel {
	INSTANCE,
	;

	/**
	 * @return the module type that holds elements of the given type, or null
	 */
	public Class<? extends Module> getModuleType(Class<? extends ModelElementI> metatype) {
		return Entity.class.isAssignableFrom(metatype) ? PersistenceModule.class : null;
	}
}
