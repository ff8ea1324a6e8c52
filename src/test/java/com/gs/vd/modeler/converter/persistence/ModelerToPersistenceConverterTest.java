/*
 * Tests build ModuleBean and ElementBean graphs through the helper methods, run them through a
 * converter obtained from the provider, and then look up the resulting elements by type and name
 * in the returned set. convert must run before find or field, because both read the result field.
 * Each convert call replaces converter and result, so one test can convert the same beans twice
 * with different options. Every bean built by the helpers is added to the shared module, and every
 * entity is also linked into the shared entity group.
 */
package com.gs.vd.modeler.converter.persistence;

import static com.gs.vd.modeler.dsl.descriptor.persistence.EntityDescriptor.LinkDescriptor.*;
import static com.gs.vd.modeler.dsl.descriptor.persistence.FieldDescriptor.LinkDescriptor.*;
import static com.gs.vd.modeler.dsl.descriptor.persistence.FieldDescriptor.OptionDescriptor.*;
import static com.gs.vd.modeler.dsl.descriptor.persistence.PersistenceDslDescriptor.OptionDescriptor.*;
import static org.junit.Assert.*;

import com.gs.gapp.dsl.java.JavaOptionEnum;
import com.gs.gapp.metamodel.basic.ModelElement;
import com.gs.gapp.metamodel.basic.Module;
import com.gs.gapp.metamodel.basic.typesystem.*;
import com.gs.gapp.metamodel.persistence.*;
import com.gs.gapp.metamodel.persistence.enums.*;
import com.gs.vd.modeler.dsl.ElementDefinitionI;
import com.gs.vd.modeler.dsl.descriptor.basic.*;
import com.gs.vd.modeler.dsl.descriptor.persistence.*;
import com.gs.vd.modeler.dsl.descriptor.persistence.EntityDescriptor.OptionDescriptor;
import com.gs.vd.modeler.dsl.descriptor.persistence.FieldDescriptor;
import com.gs.vd.modeler.function.ElementBean;
import com.gs.vd.modeler.function.ModuleBean;

import java.util.List;
import java.util.Map;
import java.util.ServiceLoader;
import java.util.Set;

import org.jenerateit.modelconverter.*;
import org.junit.Test;

/**
 * Converts module beans as the host does, through the provider, and reads the resulting elements.
 */
public class ModelerToPersistenceConverterTest {

	/**
	 * Declared first because the element helper adds to it. The field initializers of group and
	 * longType call that helper and would fail if this field were still null.
	 */
	private final ModuleBean module = new ModuleBean("Shop", "com.example", PersistenceDslDescriptor.DSL);
	/**
	 * entity links each entity here, so converted entities end up in the persistence module named
	 * "Entities".
	 */
	private final ElementBean group = element("Entities", EntitygroupDescriptor.ELEMENT);
	/**
	 * One shared Long primitive type that the tests use as the type of id and plain fields.
	 */
	private final ElementBean longType = element("Long", PrimitivetypeDescriptor.ELEMENT);
	private ModelerToPersistenceConverter converter;
	private Set<Object> result;

	@Test
	public void providerIsRegisteredAndHandsOutANewConverterOnEachCall() {
		// findFirst().get() throws NoSuchElementException when no provider is registered with the
		// ServiceLoader.
		ModelConverterProviderI provider = ServiceLoader.load(ModelConverterProviderI.class).findFirst().get();
		assertTrue(provider.getModelConverter() instanceof ModelerToPersistenceConverter);
		// Two calls are compared, so a provider that returns one cached converter would fail here.
		assertNotSame(provider.getModelConverter(), provider.getModelConverter());
	}

	@Test
	public void modulesOfOneNamespaceShareTheirPersistenceNamespace() {
		convert(false, module, new ModuleBean("Second", "com.example", PersistenceDslDescriptor.DSL), new ModuleBean("Other", "com.example", () -> "Other"));
		Module shop = find(Module.class, "Shop");
		// assertEquals on the class checks the exact type, which rules out any subclass of
		// Namespace.
		assertEquals(Namespace.class, shop.getNamespace().getClass());
		assertEquals("com.example", shop.getNamespace().getName());
		// Both modules carry "com.example", and the basic converter keeps one namespace bean per
		// qualified namespace, so one Namespace object is expected.
		assertSame(shop.getNamespace(), find(Module.class, "Second").getNamespace());
		assertNull(find(Module.class, "Other"));
	}

	@Test
	public void entityGroupBecomesPersistenceModuleHoldingItsEntities() {
		entity("Customer");
		convert(false, module);
		PersistenceModule persistenceModule = find(PersistenceModule.class, "Entities");
		// The list holds exactly Customer, because the group links no other entity in this test.
		assertEquals(List.of(find(Entity.class, "Customer")), persistenceModule.getElements());
		assertSame(persistenceModule, find(Entity.class, "Customer").getModule());
		assertSame(find(Module.class, "Shop").getNamespace(), persistenceModule.getNamespace());
	}

	@Test
	public void entityGetsItsOptionsLinksAndParent() {
		ElementBean account = entity("Account"), customer = entity("Customer");
		// Base is itself an entity, so it converts to an Entity that can become the parent.
		customer.setParentElement(entity("Base"));
		customer.addOptionValue(OptionDescriptor.NUMBEROFTESTENTRIES, 5L);
		for (OptionDescriptor option : List.of(OptionDescriptor.EXTERNALIZE, OptionDescriptor.UTILITYFIELDS, OptionDescriptor.CACHEABLE)) {
			customer.addOptionValue(option, true);
		}
		customer.addOptionValue(OptionDescriptor.STORABLE, false);
		// Both FUNCTIONS values are kept: CREATEMANY and MULTIPURPOSE become the set {CREATE_MANY,
		// MULTI_PURPOSE}.
		customer.addOptionValue(OptionDescriptor.FUNCTIONS, OptionDescriptor.Functions.Enumerated.CREATEMANY);
		customer.addOptionValue(OptionDescriptor.FUNCTIONS, OptionDescriptor.Functions.Enumerated.MULTIPURPOSE);
		customer.addOptionValue(OptionDescriptor.NATURE, OptionDescriptor.Nature.Enumerated.TRANSACTIONAL);
		// Account is linked both as a consumed entity and as the ACCOUNTENTITY. The latter is read
		// back through getTenantEntity.
		customer.addLinkOptionValue(CONSUMEDENTITIES, account);
		customer.addLinkOptionValue(ACCOUNTENTITY, account);
		customer.addLinkOptionValue(USERACCOUNTENTITY, entity("User"));
		// Failed has no per-link function option and is expected under StorageFunction.CREATE in
		// the exceptions map.
		customer.addLinkOptionValue(EXCEPTIONS, element("Failed", ExceptionDescriptor.ELEMENT));
		// addLinkOptionValue returns the link's bean, which then carries the FUNCTIONSFOREXCEPTION
		// option, so NotFound is expected under READ_MANY.
		customer.addLinkOptionValue(EXCEPTIONS, element("NotFound", ExceptionDescriptor.ELEMENT))
			.addOptionValue(FUNCTIONSFOREXCEPTION, FunctionsforException.Enumerated.READMANY);
		// Address is a type rather than an entity, so it becomes a ComplexType and cannot be
		// Orphan's parent, which gives the single warning checked below.
		entity("Orphan").setParentElement(element("Address", TypeDescriptor.ELEMENT));

		convert(false, module);
		Entity entity = find(Entity.class, "Customer");
		// The option was given as 5L, hence Long.valueOf(5).
		assertEquals(Long.valueOf(5), entity.getNumberOfTestEntries());
		assertTrue(entity.getExternalizable() && entity.isMappedSuperclass() && entity.getUtilityFields() && entity.getCacheable());
		assertEquals(Set.of(StorageFunction.CREATE_MANY, StorageFunction.MULTI_PURPOSE), entity.getStorageFunctions());
		assertEquals(Nature.TRANSACTIONAL, entity.getNature());
		assertEquals(Set.of(find(Entity.class, "Account")), entity.getConsumedEntities());
		assertSame(find(Entity.class, "Account"), entity.getTenantEntity());
		assertSame(find(Entity.class, "User"), entity.getUserAccountEntity());
		assertEquals(Map.of(StorageFunction.CREATE, Set.of(find(ExceptionType.class, "Failed")),
			StorageFunction.READ_MANY, Set.of(find(ExceptionType.class, "NotFound"))), entity.getExceptions());
		assertSame(find(Entity.class, "Base"), entity.getParent());
		// a parent that is no entity is left out with a warning
		assertNull(find(Entity.class, "Orphan").getParent());
		// Exactly one message means no other option or link in this graph was reported.
		assertEquals(1, converter.getMessages().size());
		// The check relies on the warning text formatting parent and child names as 'Address' as
		// the parent of 'Orphan'.
		assertTrue(converter.getMessages().get(0).getMessage().contains("'Address' as the parent of 'Orphan'"));
	}

	@Test
	public void tenantAndUserAccountGiveMultiTenancyFieldsOnlyWithAgnosticEnhancement() {
		ElementBean order = entity("Order");
		// id adds a field named "id" marked ID to the entity and returns the entity, so it can be
		// linked directly.
		order.addLinkOptionValue(ACCOUNTENTITY, id(entity("Account"), longType));
		order.addLinkOptionValue(USERACCOUNTENTITY, id(entity("User"), element("String", PrimitivetypeDescriptor.ELEMENT)));
		entity("Invoice").addLinkOptionValue(ACCOUNTENTITY, id(entity("Legacy"), element("Uuid", PrimitivetypeDescriptor.ELEMENT)));

		// true sets the host option "agnostic-enhancement", which enables the tenant and user
		// account fields.
		convert(true, module);
		Entity entity = find(Entity.class, "Order");
		EntityField tenantField = entity.getTenantEntityField();
		// The field name is built from "pkOfOwning" followed by the linked entity's name:
		// "Account" gives pkOfOwningAccount, "User" gives pkOfOwningUser.
		assertEquals("pkOfOwningAccount", tenantField.getName());
		// The tenant field reuses the very type object of Account's id field, not a copy.
		assertSame(field("Account", "id").getType(), tenantField.getType());
		assertEquals("-1", tenantField.getDefaultValue());
		assertFalse(tenantField.isNullable());
		assertSame(JavaOptionEnum.OPTION_DEFINITION_USE_PRIMITIVE_TYPE_WRAPPER, tenantField.getOptions().get(0).getOptionDefinition());
		assertEquals(Boolean.TRUE, tenantField.getOptions().get(0).getOptionValue());
		// a string id gets the same default, a type of unknown kind none
		assertEquals("pkOfOwningUser", entity.getUserAccountEntityField().getName());
		assertEquals("-1", entity.getUserAccountEntityField().getDefaultValue());
		assertEquals("pkOfModifyingUser", entity.getUserAccountEntityFieldForModifiedBy().getName());
		assertEquals("-1", entity.getUserAccountEntityFieldForModifiedBy().getDefaultValue());
		assertNull(find(Entity.class, "Invoice").getTenantEntityField().getDefaultValue());

		// The same beans are converted again without the option, through a fresh converter, and
		// neither extra field may appear.
		convert(false, module);
		assertNull(find(Entity.class, "Order").getTenantEntityField());
		assertNull(find(Entity.class, "Order").getUserAccountEntityFieldForModifiedBy());
	}

	@Test
	public void fieldGetsItsPersistenceOptions() {
		// Both fields are typed Long, so neither is an entity reference and both stay plain entity
		// fields.
		ElementBean customer = entity("Customer"), code = field(customer, "code", longType), kind = field(customer, "kind", longType);
		for (FieldDescriptor.OptionDescriptor option : List.of(ID, BUSINESSID, UNIQUE, SEARCHABLE, TRANSIENT, BINARY, CACHEABLE)) {
			code.addOptionValue(option, true);
		}
		// LITERAL is expected as EnumType.STRING, ORDINAL as EnumType.ORDINAL.
		code.addOptionValue(ENUMERATIONTYPE, EnumerationType.Enumerated.LITERAL);
		kind.addOptionValue(ID, false);
		kind.addOptionValue(ENUMERATIONTYPE, EnumerationType.Enumerated.ORDINAL);

		convert(false, module);
		EntityField codeField = (EntityField) field("Customer", "code"), kindField = (EntityField) field("Customer", "kind");
		// The exact-class check ensures a Long-typed field does not become a relation end.
		assertEquals(EntityField.class, codeField.getClass());
		assertTrue(codeField.isPartOfId() && codeField.isPartOfBusinessId() && codeField.isUnique() && codeField.isSearchable()
			&& codeField.isTransient() && codeField.isLob() && codeField.isCacheable());
		assertEquals(EnumType.STRING, codeField.getEnumType());
		assertSame(JavaOptionEnum.OPTION_DEFINITION_USE_PRIMITIVE_TYPE_WRAPPER, codeField.getOptions().get(0).getOptionDefinition());
		assertFalse(kindField.isPartOfId());
		assertTrue(kindField.getOptions().isEmpty());
		assertEquals(EnumType.ORDINAL, kindField.getEnumType());
	}

	@Test
	public void entityTypedFieldBecomesRelationEnd() {
		ElementBean customer = entity("Customer"), order = entity("Order");
		// orders is typed Order and marked as a LIST collection; customer is typed Customer and
		// has no collection type.
		ElementBean orderCustomer = field(order, "customer", customer), orders = collection(field(customer, "orders", order));
		// RELATESTO names customer as the other end, which makes the two fields one bidirectional
		// relation.
		orders.addLinkOptionValue(RELATESTO, orderCustomer);
		orders.addLinkOptionValue(ORDERBY, field(order, "name", longType)).addOptionValue(ORDERINGDIRECTION, OrderingDirection.Enumerated.ASCENDING);
		orders.addLinkOptionValue(ORDERBY, field(order, "age", longType)).addOptionValue(ORDERINGDIRECTION, OrderingDirection.Enumerated.DESCENDING);
		// An ORDERBY link without a direction adds just the field name, giving "name ASC,age
		// DESC,number".
		orders.addLinkOptionValue(ORDERBY, field(order, "number", longType));
		orders.addOptionValue(CASCADETYPES, CascadeTypes.Enumerated.PERSIST);
		orders.addOptionValue(CASCADETYPES, CascadeTypes.Enumerated.REMOVE);
		// LAZYLOADING false is expected as FetchType.EAGER. The true value on the other end gives
		// LAZY.
		orders.addOptionValue(LAZYLOADING, false);
		orders.addOptionValue(PRIVATELYOWNED, true);
		orders.addOptionValue(KEEPORDERING, true);
		orderCustomer.addOptionValue(LAZYLOADING, true);

		convert(false, module);
		EntityRelationEnd ordersEnd = (EntityRelationEnd) field("Customer", "orders"), customerEnd = (EntityRelationEnd) field("Order", "customer");
		assertSame(find(Entity.class, "Order"), ordersEnd.getType());
		// The relation name joins the two field names: orders and customer become
		// relation-orders<--->customer.
		assertEquals("relation-orders<--->customer", ordersEnd.getRelation().getName());
		assertSame(ordersEnd.getRelation(), customerEnd.getRelation());
		assertSame(customerEnd, ordersEnd.getRelation().getRoleA());
		assertSame(ordersEnd, ordersEnd.getRelation().getRoleB());
		// only this end is a collection: the other end owns the relation
		assertTrue(customerEnd.isOwnerOfBidirectionalRelationship() && !ordersEnd.isOwnerOfBidirectionalRelationship());
		// The collection end records the owning end's field name, "customer".
		assertEquals("customer", ordersEnd.getReferencedBy());
		assertEquals("name ASC,age DESC,number", ordersEnd.getOrderByClause());
		assertEquals(Set.of(CascadeType.PERSIST, CascadeType.REMOVE), ordersEnd.getCascadeOptions());
		assertEquals(FetchType.EAGER, ordersEnd.getFetchType());
		assertEquals(FetchType.LAZY, customerEnd.getFetchType());
		assertTrue(ordersEnd.isPrivatelyOwned() && ordersEnd.isKeepOrdering());
		assertEquals(EntityField.class, field("Order", "name").getClass());
	}

	@Test
	public void relationOwnerFollowsWhichEndsAreCollections() {
		// N:M, 1:N from the end that is no collection, and 1:1; the relation is set from the entity
		// converted second, while the first one's end is still being converted
		boolean[][] collections = { { true, true }, { false, true }, { false, false } };
		// Rows give {this end is a collection, other end is a collection}. Distinct names per row
		// let all three pairs share one module and one conversion.
		for (int i = 0; i < collections.length; i++) {
			// other is created, and so added to the module and group, before owning.
			ElementBean other = entity("Other" + i), owning = entity("This" + i);
			ElementBean otherEnd = field(other, "that", owning), thisEnd = field(owning, "this", other);
			thisEnd.addLinkOptionValue(RELATESTO, otherEnd);
			if (collections[i][0]) {
				collection(thisEnd);
			}
			if (collections[i][1]) {
				collection(otherEnd);
			}
		}
		convert(false, module);
		for (int i = 0; i < collections.length; i++) {
			EntityRelationEnd thisEnd = (EntityRelationEnd) field("This" + i, "this"), otherEnd = (EntityRelationEnd) field("Other" + i, "that");
			// In every row the end carrying RELATESTO must own the relation, even in row 0 where
			// both ends are collections.
			assertTrue(thisEnd.isOwnerOfBidirectionalRelationship() && !otherEnd.isOwnerOfBidirectionalRelationship());
			assertEquals("this", otherEnd.getReferencedBy());
			// Only the non-owning end names the other end's field; the owner's referencedBy stays
			// null.
			assertNull(thisEnd.getReferencedBy());
		}
	}

	@Test
	public void entityFromEntityFieldIsTheOwningEntity() {
		ElementBean customer = entity("Customer"), name = field(customer, "name", longType);
		ElementBean street = field(element("Address", TypeDescriptor.ELEMENT), "street", longType);
		// No modules are converted. The converter is then asked directly about beans, which still
		// hold their links.
		convert(false);
		// name is linked from Customer's FIELDS, so Customer's bean is returned.
		assertSame(customer, converter.getEntityFromEntityField(name));
		// customer is no field, and street belongs to a type rather than an entity; both are
		// expected to throw.
		assertThrows(ModelConverterException.class, () -> converter.getEntityFromEntityField(customer));
		assertThrows(ModelConverterException.class, () -> converter.getEntityFromEntityField(street));
	}

	@Test
	public void elementsThatNoModuleHoldsGetAModuleOfTheirOwn() {
		ElementBean order = entity("Order");
		// Account is added to the module but not linked into the group, so no persistence module
		// holds it after conversion.
		order.addLinkOptionValue(ACCOUNTENTITY, element("Account", EntityDescriptor.ELEMENT));
		// Address is a type that only this field reaches, so it is converted to a ComplexType that
		// no module holds.
		field(order, "address", element("Address", TypeDescriptor.ELEMENT));

		convert(false, module);
		Module accountModule = find(Entity.class, "Account").getModule(), addressModule = find(ComplexType.class, "Address").getModule();
		// An unheld entity gets a persistence module named after itself, while an unheld complex
		// type gets a plain Module.
		assertEquals(PersistenceModule.class, accountModule.getClass());
		assertEquals("Account", accountModule.getName());
		assertEquals(Module.class, addressModule.getClass());
		assertEquals(List.of(find(ComplexType.class, "Address")), addressModule.getElements());
		// Consolidation adds the modules it creates to the converted set.
		assertTrue(result.containsAll(List.of(accountModule, addressModule)));
		// Order is in the group, so it keeps the group's module and gets no module of its own.
		assertSame(find(PersistenceModule.class, "Entities"), find(Entity.class, "Order").getModule());
	}

	private void convert(boolean agnosticEnhancement, ModuleBean... modules) {
		ModelConverterOptions options = new ModelConverterOptions();
		// The key must equal ModelerToBasicConverterOptions.AGNOSTIC_ENHANCEMENT, which the
		// options object reads with Boolean.parseBoolean.
		options.setOption("agnostic-enhancement", String.valueOf(agnosticEnhancement));
		// A new converter per call, so messages and results of an earlier conversion do not carry
		// over.
		converter = (ModelerToPersistenceConverter) new ModelerToPersistenceConverterProvider().getModelConverter();
		result = converter.convert(List.of(modules), options);
	}

	private <E extends ModelElement> E find(Class<E> type, String name) {
		// Returns the first element of that type with that name, or null when none matches;
		// assertNull relies on the null.
		return result.stream().filter(type::isInstance).map(type::cast).filter(element -> element.getName().equals(name)).findFirst().orElse(null);
	}

	private Field field(String entity, String name) {
		// Throws NoSuchElementException when the entity has no such field, and
		// NullPointerException when no such entity was converted.
		return find(Entity.class, entity).getFields().stream().filter(field -> field.getName().equals(name)).findFirst().get();
	}

	private ElementBean element(String name, ElementDefinitionI definition) {
		// Every bean built here joins the shared module, whether or not anything links to it.
		ElementBean element = new ElementBean(name, definition);
		module.addElement(element);
		return element;
	}

	private ElementBean entity(String name) {
		ElementBean entity = element(name, EntityDescriptor.ELEMENT);
		// Linking into the group is what puts the entity into the "Entities" persistence module.
		group.addLinkOptionValue(EntitygroupDescriptor.LinkDescriptor.ENTITIES, entity);
		return entity;
	}

	private ElementBean field(ElementBean owner, String name, ElementBean type) {
		ElementBean field = element(name, FieldDescriptor.ELEMENT);
		owner.addLinkOptionValue(TypeDescriptor.LinkDescriptor.FIELDS, field);
		// The basic FieldDescriptor is written out in full because the persistence FieldDescriptor
		// is the one imported.
		field.addLinkOptionValue(com.gs.vd.modeler.dsl.descriptor.basic.FieldDescriptor.LinkDescriptor.TYPEOFFIELD, type);
		return field;
	}

	private ElementBean id(ElementBean entity, ElementBean type) {
		field(entity, "id", type).addOptionValue(ID, true);
		return entity;
	}

	private static ElementBean collection(ElementBean field) {
		field.addOptionValue(com.gs.vd.modeler.dsl.descriptor.basic.FieldDescriptor.OptionDescriptor.COLLECTIONTYPE,
			com.gs.vd.modeler.dsl.descriptor.basic.FieldDescriptor.OptionDescriptor.CollectionType.Enumerated.LIST);
		return field;
	}
}
