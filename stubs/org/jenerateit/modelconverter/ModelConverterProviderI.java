// Stands in for the generator host's ModelConverterProviderI.
package org.jenerateit.modelconverter;

public interface ModelConverterProviderI {

	ModelConverterI getModelConverter();
}
