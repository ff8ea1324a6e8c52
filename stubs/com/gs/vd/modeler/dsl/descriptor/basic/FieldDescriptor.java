// Stands in for the modeling tool's descriptor of the basic field element.
package com.gs.vd.modeler.dsl.descriptor.basic;

import com.gs.vd.modeler.dsl.ElementDefinitionI;
import com.gs.vd.modeler.function.OptionValueBean;

public final class FieldDescriptor {

	public static final ElementDefinitionI ELEMENT = () -> "Field";

	public enum LinkDescriptor {
		TYPEOFFIELD,
		;
	}

	public enum OptionDescriptor {
		COLLECTIONTYPE,
		;

		public static final class CollectionType {
			public enum Enumerated { LIST, SET }

			public static Enumerated getEnumeratedValue(OptionValueBean optionValue) {
				return (Enumerated) optionValue.getValue();
			}
		}
	}
}
