// Stands in for the generator host: builds a small model, loads the converter plug-in and prints what it gives back.
package org.jenerateit.host;

import java.util.List;
import java.util.ServiceLoader;
import java.util.Set;

import org.jenerateit.modelconverter.ModelConverterI;
import org.jenerateit.modelconverter.ModelConverterOptions;
import org.jenerateit.modelconverter.ModelConverterProviderI;

import com.gs.gapp.metamodel.basic.ModelValidatorI;
import com.gs.gapp.metamodel.basic.Module;
import com.gs.gapp.metamodel.basic.typesystem.Field;
import com.gs.gapp.metamodel.converter.AbstractConverter;
import com.gs.gapp.metamodel.persistence.Entity;
import com.gs.gapp.metamodel.persistence.EntityField;
import com.gs.gapp.metamodel.persistence.EntityRelationEnd;
import com.gs.vd.modeler.dsl.ElementDefinitionI;
import com.gs.vd.modeler.dsl.descriptor.basic.ExceptionDescriptor;
import com.gs.vd.modeler.dsl.descriptor.basic.PrimitivetypeDescriptor;
import com.gs.vd.modeler.dsl.descriptor.basic.TypeDescriptor;
import com.gs.vd.modeler.dsl.descriptor.persistence.EntityDescriptor;
import com.gs.vd.modeler.dsl.descriptor.persistence.EntitygroupDescriptor;
import com.gs.vd.modeler.dsl.descriptor.persistence.FieldDescriptor;
import com.gs.vd.modeler.dsl.descriptor.persistence.PersistenceDslDescriptor.OptionDescriptor;
import com.gs.vd.modeler.dsl.descriptor.persistence.PersistenceDslDescriptor;
import com.gs.vd.modeler.function.ElementBean;
import com.gs.vd.modeler.function.ModuleBean;

public class ExampleHost {

	private static final ModuleBean MODULE = new ModuleBean("Shop", "com.example.shop", PersistenceDslDescriptor.DSL);
	private static final ElementBean GROUP = element("ShopEntities", EntitygroupDescriptor.ELEMENT);

	public static void main(String[] args) {
		ElementBean longType = element("Long", PrimitivetypeDescriptor.ELEMENT);
		ElementBean account = entity("Account"), customer = entity("Customer"), order = entity("Order");
		field(account, "id", longType).addOptionValue(FieldDescriptor.OptionDescriptor.ID, true);
		ElementBean number = field(order, "number", longType), orderCustomer = field(order, "customer", customer);
		ElementBean orders = field(customer, "orders", order);
		orders.addOptionValue(com.gs.vd.modeler.dsl.descriptor.basic.FieldDescriptor.OptionDescriptor.COLLECTIONTYPE,
			com.gs.vd.modeler.dsl.descriptor.basic.FieldDescriptor.OptionDescriptor.CollectionType.Enumerated.LIST);
		orders.addOptionValue(FieldDescriptor.OptionDescriptor.LAZYLOADING, true);
		orders.addLinkOptionValue(FieldDescriptor.LinkDescriptor.RELATESTO, orderCustomer);
		orders.addLinkOptionValue(FieldDescriptor.LinkDescriptor.ORDERBY, number)
			.addOptionValue(OptionDescriptor.ORDERINGDIRECTION, OptionDescriptor.OrderingDirection.Enumerated.DESCENDING);
		customer.addLinkOptionValue(EntityDescriptor.LinkDescriptor.ACCOUNTENTITY, account);
		order.addLinkOptionValue(EntityDescriptor.LinkDescriptor.ACCOUNTENTITY, account);
		customer.addOptionValue(EntityDescriptor.OptionDescriptor.NUMBEROFTESTENTRIES, 10L);
		customer.addOptionValue(EntityDescriptor.OptionDescriptor.FUNCTIONS, EntityDescriptor.OptionDescriptor.Functions.Enumerated.CREATE);
		order.addLinkOptionValue(EntityDescriptor.LinkDescriptor.EXCEPTIONS, element("OrderRejected", ExceptionDescriptor.ELEMENT))
			.addOptionValue(OptionDescriptor.FUNCTIONSFOREXCEPTION, OptionDescriptor.FunctionsforException.Enumerated.CREATEMANY);

		ModelConverterOptions options = new ModelConverterOptions();
		options.setOption("agnostic-enhancement", "true");
		ModelConverterI converter = ServiceLoader.load(ModelConverterProviderI.class).findFirst().orElseThrow().getModelConverter();
		Set<Object> result = converter.convert(List.of(MODULE), options);

		for (Object element : result) {
			if (element instanceof Module module) {
				System.out.println(module + " in " + module.getNamespace() + ": " + module.getElements());
			} else if (element instanceof Entity entity) {
				System.out.println(entity + " (test entries " + entity.getNumberOfTestEntries() + ", functions " + entity.getStorageFunctions()
					+ ", exceptions " + entity.getExceptions() + ")");
				entity.getFields().forEach(ExampleHost::print);
				if (entity.getTenantEntityField() != null) {
					print(entity.getTenantEntityField());
				}
			}
		}
		for (ModelValidatorI.Message message : ((AbstractConverter) converter).getMessages()) {
			System.out.println("message: " + message.getMessage());
		}
	}

	private static void print(Field field) {
		System.out.println("  " + field + ": " + field.getType() + ", id " + ((EntityField) field).isPartOfId() + ", default " + field.getDefaultValue());
		if (field instanceof EntityRelationEnd end) {
			System.out.println("    " + end.getRelation() + ", owner " + end.isOwnerOfBidirectionalRelationship() + ", referenced by "
				+ end.getReferencedBy() + ", order by " + end.getOrderByClause());
		}
	}

	private static ElementBean element(String name, ElementDefinitionI definition) {
		ElementBean element = new ElementBean(name, definition);
		MODULE.addElement(element);
		return element;
	}

	private static ElementBean entity(String name) {
		ElementBean entity = element(name, EntityDescriptor.ELEMENT);
		GROUP.addLinkOptionValue(EntitygroupDescriptor.LinkDescriptor.ENTITIES, entity);
		return entity;
	}

	private static ElementBean field(ElementBean owner, String name, ElementBean type) {
		ElementBean field = element(name, FieldDescriptor.ELEMENT);
		owner.addLinkOptionValue(TypeDescriptor.LinkDescriptor.FIELDS, field);
		field.addLinkOptionValue(com.gs.vd.modeler.dsl.descriptor.basic.FieldDescriptor.LinkDescriptor.TYPEOFFIELD, type);
		return field;
	}
}
