package com.gs.vd.modeler.converter.basic;

import com.gs.gapp.metamodel.basic.ModelElement;
import com.gs.gapp.metamodel.basic.ModelElementI;
import com.gs.gapp.metamodel.basic.Module;
import com.gs.gapp.metamodel.basic.typesystem.ComplexType;
import com.gs.gapp.metamodel.basic.typesystem.ExceptionType;
import com.gs.gapp.metamodel.converter.AbstractConverter;
import com.gs.gapp.metamodel.converter.AbstractModelElementConverter;
import com.gs.gapp.metamodel.converter.ModelElementConverterBehavior;
import com.gs.vd.modeler.converter.basic.element.ExceptionToExceptionTypeConverter;
import com.gs.vd.modeler.converter.basic.element.FieldToFieldConverter;
import com.gs.vd.modeler.converter.basic.element.PrimitivetypeToPrimitiveTypeConverter;
import com.gs.vd.modeler.converter.basic.element.TypeToComplexTypeConverter;
import com.gs.vd.modeler.function.ModuleBean;
import com.gs.vd.modeler.function.NamespaceBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.jenerateit.modelconverter.ModelConverterException;

/**
 * Converts the basic elements of the modeler (types, fields, primitive types and exceptions).
 */
public class ModelerToBasicConverter extends AbstractConverter {

	private ModelerToBasicConverterOptions converterOptions;

	private final Map<String, NamespaceBean> namespaceBeans = new HashMap<>();

	@Override
	protected List<AbstractModelElementConverter<? extends Object, ? extends ModelElementI>> onGetAllModelElementConverters() {
		List<AbstractModelElementConverter<? extends Object, ? extends ModelElementI>> result = new ArrayList<>();
		result.add(new TypeToComplexTypeConverter<>(this, ModelElementConverterBehavior.INDIRECT_CONVERSION_ONLY___CREATE_AND_CONVERT_IN_ONE_GO));
		// a field is converted only together with its owner
		result.add(new FieldToFieldConverter<>(this, ModelElementConverterBehavior.PREV_ELEMENT_REQUIRED___INDIRECT_CONVERSION_ONLY___CREATE_AND_CONVERT_IN_ONE_GO));
		result.add(new PrimitivetypeToPrimitiveTypeConverter<>(this));
		result.add(new ExceptionToExceptionTypeConverter<>(this));
		return result;
	}

	public ModelerToBasicConverterOptions getConverterOptions() {
		if (this.converterOptions == null) {
			this.converterOptions = new ModelerToBasicConverterOptions(getOptions());
		}
		return this.converterOptions;
	}

	/**
	 * @return the one namespace bean of the module's qualified namespace, so that modules of one namespace share it
	 */
	public NamespaceBean getNamespaceBean(ModuleBean moduleBean) {
		return namespaceBeans.computeIfAbsent(moduleBean.getNamespace(), NamespaceBean::new);
	}

	/**
	 * @return the type of module that holds elements of the given metatype, or null where there is none
	 */
	protected Class<? extends Module> getModuleType(Class<? extends ModelElementI> metatype) {
		return metatype == ComplexType.class || metatype == ExceptionType.class ? Module.class : null;
	}

	/**
	 * Puts each element that no module holds, and that has a module type, into a new module of that type.
	 */
	@Override
	protected Set<Object> onPerformModelConsolidation(Set<?> normalizedElements) {
		Set<Object> result = super.onPerformModelConsolidation(normalizedElements);
		for (Object element : normalizedElements) {
			if (element instanceof ModelElement modelElement && modelElement.getModule() == null) {
				Class<? extends Module> moduleType = getModuleType(modelElement.getClass());
				if (moduleType != null) {
					try {
						Module module = moduleType.getConstructor(String.class).newInstance(modelElement.getName());
						modelElement.setModule(module);
						module.addElement(modelElement);
						result.add(module);
					} catch (ReflectiveOperationException e) {
						throw new ModelConverterException("could not create a module of type " + moduleType.getName() + ": " + e);
					}
				}
			}
		}
		return result;
	}
}
