// Stands in for the converter framework's AbstractConverter.
package com.gs.gapp.metamodel.converter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.jenerateit.modelconverter.ModelConverterI;
import org.jenerateit.modelconverter.ModelConverterOptions;

import com.gs.gapp.metamodel.basic.ModelElementI;
import com.gs.gapp.metamodel.basic.ModelValidatorI;

/**
 * Runs the element converters: each converts a source once, and later registrations refine earlier ones.
 */
public abstract class AbstractConverter implements ModelConverterI {

	private ModelConverterOptions options;
	private List<AbstractModelElementConverter<? extends Object, ? extends ModelElementI>> converters;
	/** the elements created in this run, by converter and source (a list compares its items by identity here) */
	private final Map<List<Object>, ModelElementI> convertedElements = new LinkedHashMap<>();
	private final List<ModelValidatorI.Message> messages = new ArrayList<>();

	@Override
	public Set<Object> convert(Collection<?> elements, ModelConverterOptions options) {
		this.options = options;
		convertedElements.clear();
		messages.clear();
		this.converters = onGetAllModelElementConverters();
		for (Object element : elements) {
			for (AbstractModelElementConverter<?, ?> converter : converters) {
				if (!converter.getBehavior().isIndirectConversionOnly() && converter.isResponsibleFor(element, null, null)) {
					convert(converter, element, null);
				}
			}
		}
		return onPerformModelConsolidation(new LinkedHashSet<>(convertedElements.values()));
	}

	public <R extends ModelElementI> R convertWithOtherConverter(Class<R> resultClass, Object source, ModelElementI previousResultingModelElement) {
		for (int i = converters.size() - 1; i >= 0; i--) {
			if (converters.get(i).isResponsibleFor(source, previousResultingModelElement, resultClass)) {
				return resultClass.cast(convert(converters.get(i), source, previousResultingModelElement));
			}
		}
		return null;
	}

	@SuppressWarnings({ "unchecked", "rawtypes" })
	private ModelElementI convert(AbstractModelElementConverter converter, Object source, ModelElementI previousResultingModelElement) {
		List<Object> key = List.of(converter, source);
		ModelElementI modelElement = convertedElements.get(key);
		if (modelElement == null) {
			modelElement = converter.onCreateModelElement(source, previousResultingModelElement);
			convertedElements.put(key, modelElement);
			converter.onConvert(source, modelElement);
		}
		return modelElement;
	}

	protected abstract List<AbstractModelElementConverter<? extends Object, ? extends ModelElementI>> onGetAllModelElementConverters();

	protected Set<Object> onPerformModelConsolidation(Set<?> normalizedElements) {
		return new LinkedHashSet<>(normalizedElements);
	}

	public ModelConverterOptions getOptions() {
		return options;
	}

	public void addMessage(ModelValidatorI.Message message) {
		messages.add(message);
	}

	public List<ModelValidatorI.Message> getMessages() {
		return messages;
	}
}
