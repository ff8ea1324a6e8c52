/*
 * Base for the converters that turn element beans into basic model elements. Each subclass names
 * one element definition, and the converter accepts a source only when the inherited check passes
 * and the bean's definition equals that one. The constructor passes the subclass's conversion
 * behavior through unchanged. getModelConverter returns the owning converter already typed as
 * ModelerToBasicConverter.
 */
package com.gs.vd.modeler.converter.base;

import com.gs.gapp.metamodel.basic.ModelElementI;
import com.gs.gapp.metamodel.converter.AbstractConverter;
import com.gs.gapp.metamodel.converter.AbstractModelElementConverter;
import com.gs.gapp.metamodel.converter.ModelElementConverterBehavior;
import com.gs.vd.modeler.converter.basic.ModelerToBasicConverter;
import com.gs.vd.modeler.dsl.ElementDefinitionI;
import com.gs.vd.modeler.function.ElementBean;

/**
 * the base of the converters of element beans: each is responsible only for beans of its element definition
 */
public abstract class AbstractElementBeanConverter<S extends ElementBean, T extends ModelElementI> extends AbstractModelElementConverter<S, T> {

	public AbstractElementBeanConverter(AbstractConverter modelConverter, ModelElementConverterBehavior behavior) {
		super(modelConverter, behavior);
	}

	protected abstract ElementDefinitionI getElementDefintionI();

	@Override
	public boolean isResponsibleFor(Object source, ModelElementI previousResultingModelElement, Class<? extends ModelElementI> result) {
		// && short-circuits, so the cast to ElementBean and the comparison run only after the
		// inherited check has accepted the source.
		return super.isResponsibleFor(source, previousResultingModelElement, result)
			&& getElementDefintionI().equals(((ElementBean) source).getElementDefinition());
	}

	@Override
	public ModelerToBasicConverter getModelConverter() {
		// The cast holds only when the owning converter is a ModelerToBasicConverter. Any other
		// type throws ClassCastException on the call.
		return (ModelerToBasicConverter) super.getModelConverter();
	}
}
