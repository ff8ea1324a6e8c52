// Stands in for the generator host's ModelConverterI.
package org.jenerateit.modelconverter;

import java.util.Collection;
import java.util.Set;

public interface ModelConverterI {

	Set<Object> convert(Collection<?> elements, ModelConverterOptions options);
}
