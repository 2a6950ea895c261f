package com.evromex.gp.business.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.web.context.WebApplicationContext;

import com.evromex.gp.Application;
import com.evromex.gp.business.globaldata.service.GlobalDataService;
import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.InsertResponse;
import com.evromex.gp.business.globaldata.exception.GlobalDataException;
import com.evromex.gp.core.DeleteResponse;
import com.evromex.gp.domain.CarrierLanguage;
import com.evromex.gp.domain.ExchangeType;
import com.evromex.gp.domain.FlightTag;
import com.evromex.gp.domain.FlightTagView;
import com.evromex.gp.domain.GenericDomainObject;
import com.evromex.gp.domain.IataGpAcTypeMapping;
import com.evromex.gp.domain.MenuCode;
import com.evromex.gp.domain.MenuCodeView;
import com.evromex.gp.domain.StationGroup;
import com.evromex.gp.domain.StationGroupMember;
import com.evromex.gp.domain.StationGroupView;
import com.evromex.gp.domain.SystemLanguage;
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
		jdbc.update("insert into REPORT_SYSTEM_TYPE (REPORT_SYSTEM_TYPE_ID, VERSION_ID, CARRIER_ID, REPORT_SYSTEM_TYPE_CODE, REPORT_SYSTEM_TYPE_NAME) values (95101, 0, 951, 'PRODUCTMANUAL', 'Product manual')");
	}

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

	static boolean offers(String name) {
		for (Method m : GlobalDataService.class.getMethods()) {
			if (m.getName().equals(name)) {
				return true;
			}
		}
		return false;
	}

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
		List<String> faults = new ArrayList<String>();
		for (String[] type : types) {
			try {
				GenericDomainObject o = (GenericDomainObject) Class.forName("com.evromex.gp.domain." + type[0]).newInstance();
				set(o, type[1] + "Code", "GD-" + type[0].hashCode() % 1000);
				set(o, type[1] + "Name", "gd " + type[0]);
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
				assertEquals("gd " + type[0], get(found, type[1] + "Name"));
				set(found, type[1] + "Name", "renamed");
				call("update" + type[0], found);
				found = (GenericDomainObject) call("find" + type[0], id);
				assertEquals(type[0] + " renamed", "renamed", get(found, type[1] + "Name"));
				found.setIsDefault(1L);
				call("set" + type[0] + "AsDefault", found, false);
				assertEquals(Long.valueOf(1), ((GenericDomainObject) call("find" + type[0], id)).getIsDefault());
				if (offers("clear" + type[0] + "Default")) {
					if (o instanceof ReportManualType) {
						call("clear" + type[0] + "Default", "PRODUCTMANUAL");
					} else {
						call("clear" + type[0] + "Default");
					}
					assertEquals(type[0] + " cleared", Long.valueOf(0), ((GenericDomainObject) call("find" + type[0], id)).getIsDefault());
				}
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
			service.deleteEquipmentTypes(context, new Long[0]);
			fail("nothing deleted");
		} catch (GlobalDataException expected) {
			assertEquals("EQUIPMENT_TYPE_INVALID_OBJECT", expected.getErrorCode());
		}

		ExchangeType first = insertExchangeType("GD-D1");
		ExchangeType second = insertExchangeType("GD-D2");
		first.setIsDefault(1L);
		service.setExchangeTypeAsDefault(context, first, false);
		second = service.findExchangeType(context, second.getId());
		second.setIsDefault(1L);
		service.setExchangeTypeAsDefault(context, second, false);
		assertEquals(Long.valueOf(0), service.findExchangeType(context, first.getId()).getIsDefault());
		assertEquals(Long.valueOf(1), service.findExchangeType(context, second.getId()).getIsDefault());
	}

	static ExchangeType insertExchangeType(String code) throws Exception {
		ExchangeType type = new ExchangeType();
		type.setExchangeTypeCode(code);
		type.setExchangeTypeName(code);
		type.setIsDefault(0L);
		return (ExchangeType) service.insertExchangeType(context, type).getDomainObject();
	}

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
		assertEquals(1, service.findAllIataGpAcTypeMapping(context).size());
		service.deleteIataGpAcTypeMappings(context, new Long[] { id });
		assertEquals(0, service.findAllIataGpAcTypeMapping(context).size());
	}

	@Test
	public void flightTagsAndMenuCodesAreImportedEditedAndDeleted() throws Exception {
		jdbc.update("insert into FLIGHT_SCHEDULE (FLIGHT_SCHEDULE_ID, VERSION_ID, CARRIER_ID, FLIGHT_TAG, MENU_CODE_CODE) values (95111, 0, 951, 'GD-TAG', 'GD-MENU')");
		service.importFlightTags(context);
		service.importMenuCodes(context);
		service.importFlightTags(context);
		assertEquals(1, jdbc.queryForInt("select count(*) from FLIGHT_TAG where CARRIER_ID = 951 and FLIGHT_TAG_CODE = 'GD-TAG'"));
		assertEquals(1, jdbc.queryForInt("select count(*) from MENU_CODE where CARRIER_ID = 951 and MENU_CODE_CODE = 'GD-MENU'"));

		FlightTag tag = new FlightTag();
		tag.setFlightTagCode("GD-OWN");
		tag.setFlightTagName("own tag");
		InsertResponse inserted = service.insertFlightTag(context, tag);
		Long tagId = inserted.getObjectIds()[0];
		assertEquals("GD-OWN", ((FlightTagView) inserted.getDomainObject()).getFlightTagCode());
		tag = service.findFlightTag(context, tagId);
		tag.setFlightTagName("renamed tag");
		assertEquals("renamed tag", ((FlightTagView) service.updateFlightTag(context, tag).getDomainObjects().get(0)).getFlightTagName());
		service.updateFlightTagSetInUse(context, new Long[] { tagId }, true);
		assertEquals(Long.valueOf(1), service.findFlightTag(context, tagId).getIsUsed());
		service.deleteFlightTags(context, new Long[] { tagId });
		assertEquals(0, jdbc.queryForInt("select count(*) from FLIGHT_TAG where FLIGHT_TAG_ID = ?", tagId));

		MenuCode menu = new MenuCode();
		menu.setMenuCodeCode("GD-M2");
		menu.setMenuCodeName("menu");
		Long menuId = service.insertMenuCode(context, menu).getObjectIds()[0];
		menu = service.findMenuCode(context, menuId);
		menu.setMenuCodeName("renamed menu");
		assertEquals("renamed menu", ((MenuCodeView) service.updateMenuCode(context, menu).getDomainObjects().get(0)).getMenuCodeName());
		service.deleteMenuCodeViews(context, new Long[] { menuId });
		assertEquals(0, jdbc.queryForInt("select count(*) from MENU_CODE where MENU_CODE_ID = ?", menuId));
	}

	@Test
	public void stationGroupInUseByARuleIsKept() throws Exception {
		Long used = insertStationGroup("GD-GRP1", "LHR", "CDG");
		Long free = insertStationGroup("GD-GRP2", "FRA");
		StationGroup group = service.findStationGroup(context, used);
		StationGroupMember member = new StationGroupMember();
		member.setStationCode("AMS");
		group.setStationGroupMember(new HashSet<StationGroupMember>(Arrays.asList(member)));
		group.setStationGroupName("renamed group");
		StationGroupView view = (StationGroupView) service.updateStationGroup(context, group).getDomainObjects().get(0);
		assertEquals("renamed group", view.getStationGroupName());
		assertEquals("AMS", view.getAssociatedStations());

		jdbc.update("insert into PROD_ASSIGN_SCHEDULE_RULE (PROD_ASSIGN_SCHEDULE_RULE_ID, VERSION_ID, CARRIER_ID, DEP_PORT_CODE) values (95121, 0, 951, 'GD-GRP1')");
		assertTrue(service.checkIsUsedInRules(context, used));
		assertFalse(service.checkIsUsedInRules(context, free));
		DeleteResponse deleted = service.deleteStationGroups(context, new Long[] { used, free });
		assertEquals(Arrays.asList(free), Arrays.asList(deleted.getDeletedIds()));
		assertEquals(Arrays.asList(used), Arrays.asList(deleted.getUndeletedIds()));
		assertEquals(0, jdbc.queryForInt("select count(*) from STATION_GROUP_MEMBER where STATION_GROUP_ID = ?", free));
	}

	static Long insertStationGroup(String code, String... stations) throws Exception {
		StationGroup group = new StationGroup();
		group.setStationGroupCode(code);
		group.setStationGroupName(code);
		for (String station : stations) {
			StationGroupMember member = new StationGroupMember();
			member.setStationCode(station);
			group.getStationGroupMember().add(member);
		}
		InsertResponse inserted = service.insertStationGroup(context, group);
		assertEquals(stations.length, ((StationGroupView) inserted.getDomainObject()).getAssociatedStations().split(",").length);
		return inserted.getObjectIds()[0];
	}

	@Test
	public void carrierLanguagesHaveOneDefault() throws Exception {
		jdbc.update("insert into SYSTEM_LANGUAGE (SYSTEM_LANGUAGE_ID, VERSION_ID, SYSTEM_LANGUAGE_CODE, SYSTEM_LANGUAGE_NAME) values (95131, 0, 'gd', 'Gd')");
		jdbc.update("insert into SYSTEM_LANGUAGE (SYSTEM_LANGUAGE_ID, VERSION_ID, SYSTEM_LANGUAGE_CODE, SYSTEM_LANGUAGE_NAME) values (95132, 0, 'ge', 'Ge')");
		ArrayList<CarrierLanguage> languages = new ArrayList<CarrierLanguage>();
		for (long id : new long[] { 95131, 95132 }) {
			CarrierLanguage language = new CarrierLanguage();
			SystemLanguage system = new SystemLanguage();
			system.setId(id);
			system.setVersion(0L);
			language.setSystemLanguage(system);
			language.setIsDefault(0L);
			languages.add(language);
		}
		service.insertCarrierLanguages(context, languages);
		List<CarrierLanguage> found = service.findAllCarrierLanguage(context);
		assertEquals(2, found.size());
		for (CarrierLanguage language : found) {
			language.setIsDefault(1L);
			service.setCarrierLanguageAsDefault(context, language, false);
		}
		int defaults = 0;
		for (CarrierLanguage language : service.findAllCarrierLanguage(context)) {
			defaults += language.getIsDefault().intValue();
		}
		assertEquals(1, defaults);
		service.deleteCarrierLanguages(context, new Long[] { found.get(0).getId(), found.get(1).getId() });
		assertEquals(0, service.findAllCarrierLanguage(context).size());
	}
}
