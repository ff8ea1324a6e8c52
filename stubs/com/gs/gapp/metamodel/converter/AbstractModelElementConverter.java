// Stands in for the converter framework's AbstractModelElementConverter.
package com.gs.gapp.metamodel.converter;

import com.gs.gapp.metamodel.basic.ModelElementI;
import com.gs.gapp.metamodel.basic.ModelValidatorI;

/**
 * Converts sources of the bound of S into model elements of the bound of T.
 */
public abstract class AbstractModelElementConverter<S, T extends ModelElementI> {

	private final AbstractConverter modelConverter;
	private final ModelElementConverterBehavior behavior;

	public AbstractModelElementConverter(AbstractConverter modelConverter, ModelElementConverterBehavior behavior) {
		this.modelConverter = modelConverter;
		this.behavior = behavior;
	}

	public AbstractConverter getModelConverter() {
		return modelConverter;
	}

	public ModelElementConverterBehavior getBehavior() {
		return behavior;
	}

	public boolean isResponsibleFor(Object source, ModelElementI previousResultingModelElement, Class<? extends ModelElementI> result) {
		Class<? extends ModelElementI> expectedPrevious = getExpectedPreviousResultingModelElementClass();
		boolean previousFits = previousResultingModelElement == null ? !behavior.isPreviousResultingElementRequired()
			: expectedPrevious == null || expectedPrevious.isInstance(previousResultingModelElement);
		return typeParameterBound(0).isInstance(source) && previousFits
			&& (result == null || result.isAssignableFrom(getResultType()));
	}

	/**
	 * @return the type of the elements this converter creates, the bound of the class's own T
	 */
	protected Class<?> getResultType() {
		return typeParameterBound(1);
	}

	private Class<?> typeParameterBound(int index) {
		return (Class<?>) getClass().getTypeParameters()[index].getBounds()[0];
	}

	protected Class<? extends ModelElementI> getExpectedPreviousResultingModelElementClass() {
		return null;
	}

	protected <E extends ModelElementI> E castPreviousResultingModelelement(Class<E> type, ModelElementI previousResultingModelElement) {
		return type.cast(previousResultingModelElement);
	}

	protected <R extends ModelElementI> R convertWithOtherConverter(Class<R> resultClass, Object source) {
		return convertWithOtherConverter(resultClass, source, null);
	}

	protected <R extends ModelElementI> R convertWithOtherConverter(Class<R> resultClass, Object source, ModelElementI previousResultingModelElement) {
		return modelConverter.convertWithOtherConverter(resultClass, source, previousResultingModelElement);
	}

	protected void addMessage(ModelValidatorI.Message message) {
		modelConverter.addMessage(message);
	}

	protected abstract T onCreateModelElement(S source, ModelElementI previousResultingModelElement);

	protected void onConvert(S source, T modelElement) {}
}
