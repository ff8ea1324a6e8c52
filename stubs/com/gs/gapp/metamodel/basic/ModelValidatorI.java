// Stands in for the metamodel framework's ModelValidatorI and its Message.
package com.gs.gapp.metamodel.basic;

public interface ModelValidatorI {

	class Message {

		private final String message;

		public Message(String message) {
			this.message = message;
		}

		public String getMessage() {
			return message;
		}
	}
}
