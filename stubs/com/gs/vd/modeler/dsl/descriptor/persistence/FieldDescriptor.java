// Stands in for the modeling tool's descriptor of the persistence field element.
package com.gs.vd.modeler.dsl.descriptor.persistence;

import com.gs.vd.modeler.dsl.BooleanOption;
import com.gs.vd.modeler.dsl.ElementDefinitionI;
import com.gs.vd.modeler.function.LinkOptionValueBean;
import com.gs.vd.modeler.function.OptionValueBean;

public final class FieldDescriptor {

	public static final ElementDefinitionI ELEMENT = () -> "Field";

	public enum LinkDescriptor {
		RELATESTO, ORDERBY,
		;
	}

	public enum OptionDescriptor {
		ID, BUSINESSID, CASCADETYPES, KEEPORDERING, LAZYLOADING, PRIVATELYOWNED, UNIQUE, SEARCHABLE, TRANSIENT, BINARY,
		CACHEABLE, ENUMERATIONTYPE,
		;

		public static final class Id extends BooleanOption {}

		public static final class BusinessId extends BooleanOption {}

		public static final class KeepOrdering extends BooleanOption {}

		public static final class LazyLoading extends BooleanOption {}

		public static final class PrivatelyOwned extends BooleanOption {}

		public static final class Unique extends BooleanOption {}

		public static final class Searchable extends BooleanOption {}

		public static final class Transient extends BooleanOption {}

		public static final class Binary extends BooleanOption {}

		public static final class Cacheable extends BooleanOption {}

		public static final class CascadeTypes {
			public enum Enumerated { ALL, NONE, PERSIST, MERGE, REFRESH, REMOVE }

			public static Enumerated getEnumeratedValue(OptionValueBean optionValue) {
				return (Enumerated) optionValue.getValue();
			}
		}

		public static final class EnumerationType {
			public enum Enumerated { LITERAL, ORDINAL }

			public static Enumerated getEnumeratedValue(OptionValueBean optionValue) {
				return (Enumerated) optionValue.getValue();
			}
		}
	}

	public static LinkDescriptor getPersistenceFieldLinkDescriptor(LinkOptionValueBean linkOptionValue) {
		return (LinkDescriptor) linkOptionValue.getDescriptor();
	}

	public static OptionDescriptor getPersistenceFieldOptionDescriptor(OptionValueBean optionValue) {
		return (OptionDescriptor) optionValue.getDescriptor();
	}
}
