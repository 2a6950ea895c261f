/*
 * Runs globalDataService of the started war for carrier 951. The main test takes nineteen
 * code/name types through insert, list, find, rename, default, clear and delete. It builds each
 * service method name from the type name and invokes it by reflection through call, set and get,
 * collecting failures so one broken type does not hide the others. The other tests check error
 * codes, the single default, the aircraft type mapping, deleting a zone that a type uses, and
 * lookups by id.
 */
package com.evromex.gp.business.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.web.context.WebApplicationContext;

import com.evromex.gp.Application;
import com.evromex.gp.business.designer.service.DesignerService;
import com.evromex.gp.business.globaldata.service.GlobalDataService;
import com.evromex.gp.business.globaldata.exception.GlobalDataException;
import com.evromex.gp.core.DeleteResponse;
import com.evromex.gp.core.InsertResponse;
import com.evromex.gp.core.SessionContext;
import com.evromex.gp.domain.AircraftFamily;
import com.evromex.gp.domain.AircraftType;
import com.evromex.gp.domain.AircraftTypeZone;
import com.evromex.gp.domain.AircraftZone;
import com.evromex.gp.domain.ExchangeType;
import com.evromex.gp.domain.GenericDomainObject;
import com.evromex.gp.domain.GpFlightType;
import com.evromex.gp.domain.IataGpAcTypeMapping;
import com.evromex.gp.domain.ReportManualType;
import com.evromex.gp.domain.ReportSystemType;

/**
 * Global data through globalDataService: each code/name type is inserted, listed, found, renamed,
 * made default, cleared and deleted for the caller's carrier.
 */
public class GlobalDataJobsTest {

	static WebApplicationContext root;
	static JdbcTemplate jdbc;
	static GlobalDataService service;
	static SessionContext context = new SessionContext();

	@BeforeClass
	public static void start() throws Exception {
		root = Application.root();
		jdbc = root.getBean("jdbcTemplate", JdbcTemplate.class);
		service = root.getBean("globalDataService", GlobalDataService.class);
		context.setCarrierId(951L);
		context.setUserId(1L);
		context.setUserName("gdtest");
		// The PRODUCTMANUAL system type of carrier 951, which the ReportManualType case refers to
		// by code when it is inserted and when its default is cleared.
		jdbc.update("insert into REPORT_SYSTEM_TYPE (REPORT_SYSTEM_TYPE_ID, VERSION_ID, CARRIER_ID, REPORT_SYSTEM_TYPE_CODE, REPORT_SYSTEM_TYPE_NAME) values (95101, 0, 951, 'PRODUCTMANUAL', 'Product manual')");
	}

	/**
	 * Calls the first public GlobalDataService method that has the given name and exactly one
	 * parameter more than args, passing the shared context first. For example,
	 * call("findExchangeType", 5L) invokes findExchangeType(context, 5L). Overloads with the same
	 * count are told apart only by getMethods order. The service's own exception is unwrapped from
	 * InvocationTargetException, so callers catch, for instance, a GlobalDataException; when
	 * nothing matches, NoSuchMethodException is thrown.
	 */
	static Object call(String name, Object... args) throws Throwable {
		for (Method m : GlobalDataService.class.getMethods()) {
			if (m.getName().equals(name) && m.getParameterTypes().length == args.length + 1) {
				Object[] all = new Object[args.length + 1];
				all[0] = context;
				System.arraycopy(args, 0, all, 1, args.length);
				try {
					return m.invoke(service, all);
				} catch (InvocationTargetException e) {
					throw e.getCause();
				}
			}
		}
		throw new NoSuchMethodException(name);
	}

	/**
	 * True when the service has a method of that name with any number of parameters; used to skip
	 * the clear step for types that have no clear method.
	 */
	static boolean offers(String name) {
		for (Method m : GlobalDataService.class.getMethods()) {
			if (m.getName().equals(name)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Every element must be a GenericDomainObject, or the cast throws.
	 */
	static List<Long> ids(List<?> objects) {
		List<Long> ids = new ArrayList<Long>();
		for (Object o : objects) {
			ids.add(((GenericDomainObject) o).getId());
		}
		return ids;
	}

	static Object get(Object o, String property) throws Exception {
		return o.getClass().getMethod("get" + property).invoke(o);
	}

	/**
	 * Takes the first public method named set plus the property, whatever its parameter type; a
	 * value of the wrong type makes invoke throw IllegalArgumentException.
	 */
	static void set(Object o, String property, Object value) throws Exception {
		for (Method m : o.getClass().getMethods()) {
			if (m.getName().equals("set" + property)) {
				m.invoke(o, value);
				return;
			}
		}
		throw new NoSuchMethodException(property);
	}

	@Test
	public void codeAndNameTypesGoThroughTheirWholeLife() throws Throwable {
		// Each row gives the class name, which also forms the service method names, then the
		// prefix of its Code and Name properties, then the plural used by the delete method. For
		// example, GPPartType is filled through setPartTypeCode and deleted through
		// deleteGPPartTypes.
		String[][] types = { { "ExchangeType", "ExchangeType", "ExchangeTypes" }, { "EquipmentType", "EquipmentType", "EquipmentTypes" },
				{ "GalleyType", "GalleyType", "GalleyTypes" }, { "ProductType", "ProductType", "ProductTypes" },
				{ "ModuleType", "ModuleType", "ModuleTypes" }, { "NoteType", "NoteType", "NoteTypes" },
				{ "ShapeType", "ShapeType", "ShapeTypes" }, { "Supplier", "Supplier", "Suppliers" },
				{ "ImageType", "ImageType", "ImageTypes" }, { "ProductCategory", "ProductCategory", "ProductCategorys" },
				{ "ReportType", "ReportType", "ReportTypes" }, { "ReportManualType", "ReportManualType", "ReportManualTypes" },
				{ "AircraftZone", "AircraftZone", "AircraftZones" }, { "Colour", "Colour", "Colours" },
				{ "GPPartType", "PartType", "GPPartTypes" }, { "PartCategory", "PartCategory", "PartCategorys" },
				{ "PartSectorUsage", "PartSectorUsage", "PartSectorUsages" }, { "GpFlightType", "GpFlightType", "GpFlightTypes" },
				{ "ContainerCategory", "ContainerCategory", "ContainerCategorys" } };
		// A failing type is printed and recorded here and the loop goes on; the final assertion
		// reports all failures at once.
		List<String> faults = new ArrayList<String>();
		for (String[] type : types) {
			try {
				// The code is GD- followed by the type name's hash code modulo 1000. Java's %
				// keeps the sign, so a negative hash gives a code such as GD--123.
				GenericDomainObject o = (GenericDomainObject) Class.forName("com.evromex.gp.domain." + type[0]).newInstance();
				set(o, type[1] + "Code", "GD-" + type[0].hashCode() % 1000);
				set(o, type[1] + "Name", "gd " + type[0]);
				// The manual type carries only a system type holding the code PRODUCTMANUAL,
				// matching the row inserted in start().
				if (o instanceof ReportManualType) {
					ReportSystemType system = new ReportSystemType();
					system.setReportSystemTypeCode("PRODUCTMANUAL");
					((ReportManualType) o).setReportSystemType(system);
				}
				InsertResponse inserted = (InsertResponse) call("insert" + type[0], o);
				Long id = inserted.getObjectIds()[0];
				assertTrue(type[0], id != null);
				List<?> all = (List<?>) call("findAll" + type[0]);
				GenericDomainObject found = (GenericDomainObject) call("find" + type[0], id);
				assertTrue(type[0] + " listed", ids(all).contains(id));
				// A flight type must also appear in findAllFlightType, besides
				// findAllGpFlightType.
				if (o instanceof GpFlightType) {
					assertTrue("flight types listed", ids(service.findAllFlightType(context)).contains(id));
				}
				assertEquals("gd " + type[0], get(found, type[1] + "Name"));
				set(found, type[1] + "Name", "renamed");
				call("update" + type[0], found);
				found = (GenericDomainObject) call("find" + type[0], id);
				assertEquals(type[0] + " renamed", "renamed", get(found, type[1] + "Name"));
				found.setIsDefault(1L);
				// The default is stored through the type's AsDefault method with false as the last
				// argument; the next find must read isDefault 1.
				call("set" + type[0] + "AsDefault", found, false);
				assertEquals(Long.valueOf(1), ((GenericDomainObject) call("find" + type[0], id)).getIsDefault());
				// ReportManualType's clear method takes the system type code; the others take only
				// the context.
				if (offers("clear" + type[0] + "Default")) {
					if (o instanceof ReportManualType) {
						call("clear" + type[0] + "Default", "PRODUCTMANUAL");
					} else {
						call("clear" + type[0] + "Default");
					}
					assertEquals(type[0] + " cleared", Long.valueOf(0), ((GenericDomainObject) call("find" + type[0], id)).getIsDefault());
				}
				// The Long array is cast to Object so it reaches call as one argument instead of
				// being spread over the varargs.
				call("delete" + type[2], (Object) new Long[] { id });
				assertTrue(type[0] + " deleted", !ids((List<?>) call("findAll" + type[0])).contains(id));
			} catch (Throwable e) {
				e.printStackTrace();
				faults.add(type[0] + ": " + e);
			}
		}
		assertTrue(faults.toString(), faults.isEmpty());
	}

	@Test
	public void codeAndNameRulesHold() throws Throwable {
		// One unsaved ExchangeType is reused for three refused inserts. A code of a single space
		// counts as an invalid code, a null name as an invalid name, and an end date one day
		// (86400000 ms) before the effective date as an invalid date.
		ExchangeType blank = new ExchangeType();
		blank.setExchangeTypeCode(" ");
		blank.setExchangeTypeName("blank code");
		assertRefused("EXCHANGE_TYPE_INVALID_CODE", blank);
		blank.setExchangeTypeCode("GD-RULE");
		blank.setExchangeTypeName(null);
		assertRefused("EXCHANGE_TYPE_INVALID_NAME", blank);
		blank.setExchangeTypeName("rule");
		blank.setEffDate(new Date());
		blank.setEndDate(new Date(System.currentTimeMillis() - 86400000L));
		assertRefused("INVALID_DATE", blank);
		try {
			// An empty id array is refused with EQUIPMENT_TYPE_INVALID_OBJECT instead of deleting
			// nothing.
			service.deleteEquipmentTypes(context, new Long[0]);
			fail("nothing deleted");
		} catch (GlobalDataException expected) {
			assertEquals("EQUIPMENT_TYPE_INVALID_OBJECT", expected.getErrorCode());
		}

		ExchangeType first = insertExchangeType("GD-D1");
		ExchangeType second = insertExchangeType("GD-D2");
		ExchangeType taken = new ExchangeType();
		taken.setExchangeTypeCode("GD-D1");
		taken.setExchangeTypeName("taken");
		assertRefused("EXCHANGE_TYPE_ALREADY_EXISTS", taken); // a code taken is refused, one row stays
		assertEquals(1, jdbc.queryForInt("select count(*) from EXCHANGE_TYPE where CARRIER_ID = 951 and EXCHANGE_TYPE_CODE = 'GD-D1'"));
		first.setIsDefault(1L);
		// After second is made the default, first reads isDefault 0 and second reads 1.
		service.setExchangeTypeAsDefault(context, first, false);
		second = service.findExchangeType(context, second.getId());
		second.setIsDefault(1L);
		service.setExchangeTypeAsDefault(context, second, false);
		assertEquals(Long.valueOf(0), service.findExchangeType(context, first.getId()).getIsDefault());
		assertEquals(Long.valueOf(1), service.findExchangeType(context, second.getId()).getIsDefault());
	}

	/**
	 * Returns the domain object of the InsertResponse; the callers read its new id from it.
	 */
	static ExchangeType insertExchangeType(String code) throws Exception {
		ExchangeType type = new ExchangeType();
		type.setExchangeTypeCode(code);
		type.setExchangeTypeName(code);
		type.setIsDefault(0L);
		return (ExchangeType) service.insertExchangeType(context, type).getDomainObject();
	}

	/**
	 * Fails unless the insert throws a GlobalDataException whose error code equals the one given.
	 */
	static void assertRefused(String code, ExchangeType type) throws Exception {
		try {
			service.insertExchangeType(context, type);
			fail(code);
		} catch (GlobalDataException expected) {
			assertEquals(code, expected.getErrorCode());
		}
	}

	@Test
	public void aircraftTypeMappingIsKept() throws Exception {
		IataGpAcTypeMapping mapping = new IataGpAcTypeMapping();
		mapping.setIataAcTypeCode("G7X");
		mapping.setGpAcTypeCode("GD-777");
		Long id = service.insertIataGpAcTypeMapping(context, mapping).getObjectIds()[0];
		mapping = service.findIataGpAcTypeMapping(context, id);
		mapping.setConfigString("J30Y200");
		service.updateIataGpAcTypeMapping(context, mapping);
		assertEquals("J30Y200", service.findIataGpAcTypeMapping(context, id).getConfigString());
		// Exactly one mapping is expected, so carrier 951 must have no other mapping at this
		// point.
		assertEquals(1, service.findAllIataGpAcTypeMapping(context).size());
		service.deleteIataGpAcTypeMappings(context, new Long[] { id });
		assertEquals(0, service.findAllIataGpAcTypeMapping(context).size());
	}

	@Test
	public void anAircraftZoneATypeHasIsNotDeleted() throws Exception {
		AircraftZone zone = new AircraftZone();
		zone.setAircraftZoneCode("GD-Z1");
		zone.setAircraftZoneName("gd zone");
		Long zoneId = service.insertAircraftZone(context, zone).getObjectIds()[0];
		DesignerService designer = root.getBean("designerService", DesignerService.class);
		AircraftFamily family = new AircraftFamily();
		family.setAircraftFamilyCode("GD-F1");
		AircraftType type = new AircraftType();
		type.setAircraftTypeCode("GD-T1");
		type.getAircraftTypeZones().add(new AircraftTypeZone());
		type.getAircraftTypeZones().iterator().next().setAircraftZone(service.findAircraftZone(context, zoneId));
		Long typeId = designer.insertAircraftType(context, type, designer.insertAircraftFamily(context, family).getObjectIds()[0]).getObjectIds()[0];
		designer.deleteAircraftType(context, typeId); // refused under its base layout: the type keeps its zone
		AircraftZone unused = new AircraftZone();
		unused.setAircraftZoneCode("GD-Z2");
		unused.setAircraftZoneName("gd unused zone");
		Long unusedId = service.insertAircraftZone(context, unused).getObjectIds()[0];
		// One call with a used zone and an unused one: the service deletes the unused zone,
		// reports a partial delete and returns only the used zone's id as undeleted.
		DeleteResponse refused = service.deleteAircraftZones(context, new Long[] { zoneId, unusedId });
		assertEquals("EXCEPTION_GLOBAL_DATA_AIRCRAFT_ZONE_DELETE_PARTIAL", refused.getDetailedMessage().getMessage());
		assertEquals(Arrays.asList(zoneId), Arrays.asList(refused.getUndeletedIds()));
		assertEquals("GD-Z1", service.findAircraftZone(context, zoneId).getAircraftZoneCode());
		assertEquals("the unused zone of the same call", 0, jdbc.queryForInt("select count(*) from AIRCRAFT_ZONE where AIRCRAFT_ZONE_ID = ?", unusedId));
	}

	@Test
	public void classOfServiceAndHaulageTypeAreFoundById() throws Exception {
		jdbc.update("insert into CLASS_OF_SVC (CLASS_OF_SVC_ID, ABBR, NAME) values (2701001, 'NSJ', 'NS business')");
		jdbc.update("insert into HAULAGE_TYPE (HAULAGE_TYPE_ID, HAULAGE_CODE, HAULAGE_NAME) values (2701002, 'NSL', 'NS long haul')");
		assertEquals("NSJ", service.findClassOfSvc(context, 2701001L).getAbbr());
		assertEquals("NSL", service.findHaulageType(context, 2701002L).getHaulageCode());
	}

	@Test
	public void aCurrencyIsFoundByItsOwnId() throws Exception {
		jdbc.update("insert into CURRENCY (CURRENCY_ID, CURRENCY_CODE, CURRENCY_NAME) values (95121, 'GD0', 'gd first')");
		jdbc.update("insert into CURRENCY (CURRENCY_ID, CURRENCY_CODE, CURRENCY_NAME) values (95122, 'GDZ', 'gd last')");
		// With two currencies present, the lookup must return the row of the id asked, 95121, and
		// not the other one.
		assertEquals(Long.valueOf(95121), service.findCurrency(context, 95121L).getId());
	}

	@Test
	public void deletingNoFlightTypesIsRefusedAsAnInvalidObject() throws Exception {
		try {
			service.deleteGpFlightTypes(context, new Long[0]);
			fail("nothing deleted");
		} catch (GlobalDataException expected) {
			assertEquals("FLIGHT_TYPE_INVALID_OBJECT", expected.getErrorCode());
		}
	}

	@Test
	public void aReportManualTypeWithoutAKnownSystemTypeIsRefusedAsAnInvalidObject() throws Exception {
		ReportManualType manual = new ReportManualType();
		manual.setReportManualTypeCode("D54-RMT");
		manual.setReportManualTypeName("d54 manual");
		manual.setReportSystemType(new ReportSystemType());
		manual.getReportSystemType().setReportSystemTypeCode("D54-NONE");
		// A null object and a manual type whose system type code D54-NONE has no row are both
		// refused with REPORT_MANUAL_INVALID_OBJECT.
		for (ReportManualType sent : new ReportManualType[] { null, manual }) {
			try {
				service.updateReportManualType(context, sent);
				fail("an update without a known system type is accepted");
			} catch (GlobalDataException expected) {
				assertEquals("REPORT_MANUAL_INVALID_OBJECT", expected.getErrorCode());
			}
		}
	}
}
