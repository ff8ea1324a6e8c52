/*
 * Base for the converters of module beans into kinds of Module, always with the DEFAULT behavior.
 * A source is accepted only when the inherited check passes and the bean's DSL equals the
 * subclass's getDsl. Module beans of any other DSL are therefore left unconverted.
 */
package com.gs.vd.modeler.converter.base;

import com.gs.gapp.metamodel.basic.ModelElementI;
import com.gs.gapp.metamodel.basic.Module;
import com.gs.gapp.metamodel.converter.AbstractConverter;
import com.gs.gapp.metamodel.converter.AbstractModelElementConverter;
import com.gs.gapp.metamodel.converter.ModelElementConverterBehavior;
import com.gs.vd.modeler.converter.basic.ModelerToBasicConverter;
import com.gs.vd.modeler.dsl.DslI;
import com.gs.vd.modeler.function.ModuleBean;

/**
 * the base of the converters of module beans: each is responsible only for module beans of its DSL
 */
public abstract class AbstractModuleBeanConverter<S extends ModuleBean, T extends Module> extends AbstractModelElementConverter<S, T> {

	public AbstractModuleBeanConverter(AbstractConverter modelConverter) {
		// The behavior is fixed here, so subclasses only pass their owning converter.
		super(modelConverter, ModelElementConverterBehavior.DEFAULT);
	}

	public abstract DslI getDsl();

	@Override
	public boolean isResponsibleFor(Object source, ModelElementI previousResultingModelElement, Class<? extends ModelElementI> result) {
		// Thanks to short-circuiting, the ModuleBean cast and the DSL equals comparison run only
		// once the inherited check has accepted the source.
		return super.isResponsibleFor(source, previousResultingModelElement, result)
			&& getDsl().equals(((ModuleBean) source).getDsl());
	}

	@Override
	public ModelerToBasicConverter getModelConverter() {
		return (ModelerToBasicConverter) super.getModelConverter();
	}
}
