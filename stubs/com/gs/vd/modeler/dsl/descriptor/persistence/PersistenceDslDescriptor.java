// Stands in for the modeling tool's descriptor of the persistence DSL and its link options.
package com.gs.vd.modeler.dsl.descriptor.persistence;

import com.gs.vd.modeler.dsl.DslI;
import com.gs.vd.modeler.function.OptionValueBean;

public final class PersistenceDslDescriptor {

	public static final DslI DSL = () -> "Persistence";

	public enum OptionDescriptor {
		FUNCTIONSFOREXCEPTION, ORDERINGDIRECTION,
		;

		public static final class FunctionsforException {
			public enum Enumerated {
				CREATE("Create"), CREATEMANY("CreateMany"), READ("Read"), READMANY("ReadMany"), UPDATE("Update"),
				UPDATEMANY("UpdateMany"), DELETE("Delete"), DELETEMANY("DeleteMany"), MULTIPURPOSE("MultiPurpose");

				private final String code;

				Enumerated(String code) {
					this.code = code;
				}

				public String getCode() {
					return code;
				}
			}

			public static Enumerated getEnumeratedValue(OptionValueBean optionValue) {
				return (Enumerated) optionValue.getValue();
			}
		}

		public static final class OrderingDirection {
			public enum Enumerated { ASCENDING, DESCENDING }

			public static Enumerated getEnumeratedValue(OptionValueBean optionValue) {
				return (Enumerated) optionValue.getValue();
			}
		}
	}
}
