// Stands in for the generator host: builds a small model, loads the converter plug-in and prints what it gives back.
package org.jenerateit.host;

import java.util.List;
import java.util.ServiceLoader;
import java.util.Set;

import org.jenerateit.modelconverter.ModelConverterI;
import org.jenerateit.modelconverter.ModelConverterOptions;
import org.jenerateit.modelconverter.ModelConverterProviderI;

import com.gs.gapp.metamodel.basic.ModelElementI;
import com.gs.gapp.metamodel.basic.ModelValidatorI;
import com.gs.gapp.metamodel.basic.Module;
import com.gs.gapp.metamodel.basic.typesystem.Field;
import com.gs.gapp.metamodel.converter.AbstractConverter;
import com.gs.gapp.metamodel.persistence.Entity;
import com.gs.gapp.metamodel.persistence.EntityField;
import com.gs.gapp.metamodel.persistence.EntityRelationEnd;
import com.gs.vd.modeler.dsl.descriptor.basic.ExceptionDescriptor;
import com.gs.vd.modeler.dsl.descriptor.basic.PrimitivetypeDescriptor;
import com.gs.vd.modeler.dsl.descriptor.basic.TypeDescriptor;
import com.gs.vd.modeler.dsl.descriptor.persistence.EntityDescriptor;
import com.gs.vd.modeler.dsl.descriptor.persistence.EntitygroupDescriptor;
import com.gs.vd.modeler.dsl.descriptor.persistence.FieldDescriptor;
import com.gs.vd.modeler.dsl.descriptor.persistence.PersistenceDslDescriptor;
import com.gs.vd.modeler.function.ElementBean;
import com.gs.vd.modeler.function.ModuleBean;

public class ExampleHost {

	public static void main(String[] args) {
		ModuleBean module = new ModuleBean("Shop", "com.example.shop", PersistenceDslDescriptor.DSL);
		ElementBean group = element(module, "ShopEntities", EntitygroupDescriptor.ELEMENT);
		ElementBean longType = element(module, "Long", PrimitivetypeDescriptor.ELEMENT);
		ElementBean account = entity(module, group, "Account");
		field(account, "id", longType).addOptionValue(FieldDescriptor.OptionDescriptor.ID, true);
		ElementBean customer = entity(module, group, "Customer");
		ElementBean order = entity(module, group, "Order");
		ElementBean number = field(order, "number", longType);
		ElementBean orderCustomer = field(order, "customer", customer);
		ElementBean orders = field(customer, "orders", order);
		orders.addOptionValue(com.gs.vd.modeler.dsl.descriptor.basic.FieldDescriptor.OptionDescriptor.COLLECTIONTYPE,
			com.gs.vd.modeler.dsl.descriptor.basic.FieldDescriptor.OptionDescriptor.CollectionType.Enumerated.LIST);
		orders.addOptionValue(FieldDescriptor.OptionDescriptor.LAZYLOADING, true);
		orders.addLinkOptionValue(FieldDescriptor.LinkDescriptor.RELATESTO, orderCustomer);
		orders.addLinkOptionValue(FieldDescriptor.LinkDescriptor.ORDERBY, number).addOptionValue(
			PersistenceDslDescriptor.OptionDescriptor.ORDERINGDIRECTION, PersistenceDslDescriptor.OptionDescriptor.OrderingDirection.Enumerated.DESCENDING);
		for (ElementBean tenantOwned : List.of(customer, order)) {
			tenantOwned.addLinkOptionValue(EntityDescriptor.LinkDescriptor.ACCOUNTENTITY, account);
		}
		customer.addOptionValue(EntityDescriptor.OptionDescriptor.NUMBEROFTESTENTRIES, 10L);
		customer.addOptionValue(EntityDescriptor.OptionDescriptor.FUNCTIONS, EntityDescriptor.OptionDescriptor.Functions.Enumerated.CREATE);
		order.addLinkOptionValue(EntityDescriptor.LinkDescriptor.EXCEPTIONS, element(module, "OrderRejected", ExceptionDescriptor.ELEMENT)).addOptionValue(
			PersistenceDslDescriptor.OptionDescriptor.FUNCTIONSFOREXCEPTION, PersistenceDslDescriptor.OptionDescriptor.FunctionsforException.Enumerated.CREATEMANY);

		ModelConverterOptions options = new ModelConverterOptions();
		options.setOption("agnostic-enhancement", "true");
		ModelConverterI converter = ServiceLoader.load(ModelConverterProviderI.class).findFirst().orElseThrow().getModelConverter();
		Set<Object> result = converter.convert(List.of(module), options);

		for (Object element : result) {
			if (element instanceof Module) {
				Module resultModule = (Module) element;
				System.out.println(resultModule + " in " + resultModule.getNamespace() + ": " + resultModule.getElements());
			}
		}
		for (Object element : result) {
			if (element instanceof Entity) {
				Entity entity = (Entity) element;
				System.out.println(entity + " (module " + entity.getModule().getName() + ", test entries " + entity.getNumberOfTestEntries()
					+ ", functions " + entity.getStorageFunctions() + ", exceptions " + entity.getExceptions() + ")");
				for (Field field : entity.getFields()) {
					print(field);
				}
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
		System.out.println("  " + field + ": " + field.getType() + ", id " + ((EntityField) field).isPartOfId() + ", default " + field.getDefaultValue()
			+ (field.getCollectionType() == null ? "" : ", " + field.getCollectionType()));
		if (field instanceof EntityRelationEnd) {
			EntityRelationEnd end = (EntityRelationEnd) field;
			System.out.println("    " + end.getRelation() + ", owner " + end.isOwnerOfBidirectionalRelationship() + ", referenced by "
				+ end.getReferencedBy() + ", order by " + end.getOrderByClause() + ", fetch " + end.getFetchType());
		}
	}

	private static ElementBean element(ModuleBean module, String name, com.gs.vd.modeler.dsl.ElementDefinitionI definition) {
		ElementBean element = new ElementBean(name, definition);
		module.addElement(element);
		return element;
	}

	private static ElementBean entity(ModuleBean module, ElementBean group, String name) {
		ElementBean entity = element(module, name, EntityDescriptor.ELEMENT);
		group.addLinkOptionValue(EntitygroupDescriptor.LinkDescriptor.ENTITIES, entity);
		return entity;
	}

	private static ElementBean field(ElementBean owner, String name, ElementBean type) {
		ElementBean field = element(owner.getOwningModule(), name, FieldDescriptor.ELEMENT);
		owner.addLinkOptionValue(TypeDescriptor.LinkDescriptor.FIELDS, field);
		field.addLinkOptionValue(com.gs.vd.modeler.dsl.descriptor.basic.FieldDescriptor.LinkDescriptor.TYPEOFFIELD, type);
		return field;
	}
}
