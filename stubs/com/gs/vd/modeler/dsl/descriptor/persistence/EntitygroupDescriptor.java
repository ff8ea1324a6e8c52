// Stands in for the modeling tool's descriptor of the persistence entity group element.
package com.gs.vd.modeler.dsl.descriptor.persistence;

import com.gs.vd.modeler.dsl.ElementDefinitionI;
import com.gs.vd.modeler.function.LinkOptionValueBean;

public final class EntitygroupDescriptor {

	public static final ElementDefinitionI ELEMENT = () -> "Entitygroup";

	public enum LinkDescriptor {
		ENTITIES,
		;
	}

	public static LinkDescriptor getPersistenceEntitygroupLinkDescriptor(LinkOptionValueBean linkOptionValue) {
		return (LinkDescriptor) linkOptionValue.getDescriptor();
	}
}
