// Stands in for the modeling tool's descriptor of the persistence entity element.
package com.gs.vd.modeler.dsl.descriptor.persistence;

import com.gs.vd.modeler.dsl.BooleanOption;
import com.gs.vd.modeler.dsl.ElementDefinitionI;
import com.gs.vd.modeler.function.LinkOptionValueBean;
import com.gs.vd.modeler.function.OptionValueBean;

public final class EntityDescriptor {

	public static final ElementDefinitionI ELEMENT = () -> "Entity";

	public enum LinkDescriptor {
		CONSUMEDENTITIES, EXCEPTIONS, ACCOUNTENTITY, USERACCOUNTENTITY,
		;
	}

	public enum OptionDescriptor {
		NUMBEROFTESTENTRIES, EXTERNALIZE, STORABLE, UTILITYFIELDS, CACHEABLE, FUNCTIONS, NATURE,
		;

		public static final class NumberOfTestEntries {
			public static Long getValue(OptionValueBean optionValue) {
				return (Long) optionValue.getValue();
			}
		}

		public static final class Externalize extends BooleanOption {}

		public static final class Storable extends BooleanOption {}

		public static final class UtilityFields extends BooleanOption {}

		public static final class Cacheable extends BooleanOption {}

		public static final class Functions {
			public enum Enumerated { CREATE, CREATEMANY, READ, READMANY, UPDATE, UPDATEMANY, DELETE, DELETEMANY, MULTIPURPOSE }

			public static Enumerated getEnumeratedValue(OptionValueBean optionValue) {
				return (Enumerated) optionValue.getValue();
			}
		}

		public static final class Nature {
			public enum Enumerated { STATIC, TRANSACTIONAL }

			public static Enumerated getEnumeratedValue(OptionValueBean optionValue) {
				return (Enumerated) optionValue.getValue();
			}
		}
	}

	public static LinkDescriptor getPersistenceEntityLinkDescriptor(LinkOptionValueBean linkOptionValue) {
		return (LinkDescriptor) linkOptionValue.getDescriptor();
	}

	public static OptionDescriptor getPersistenceEntityOptionDescriptor(OptionValueBean optionValue) {
		return (OptionDescriptor) optionValue.getDescriptor();
	}
}
