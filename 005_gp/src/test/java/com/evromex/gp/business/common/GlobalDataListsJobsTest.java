/*
 * Runs the global data service against the application's root context and checks its effects in
 * the database, with every call made as carrier 954. Each test seeds rows through JdbcTemplate,
 * calls the service, then counts or reads rows to see what was written or kept. The first test
 * imports a flight tag and a menu code from a seeded schedule row, then edits and deletes both
 * kinds. The second builds station groups through insertStationGroup and deletes one that a rule
 * uses, and the third links two system languages and checks the default. start must run first,
 * because it fills the shared fields.
 */
package com.evromex.gp.business.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import org.hibernate.Hibernate;
import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.jdbc.core.JdbcTemplate;

import com.evromex.gp.Application;
import com.evromex.gp.business.globaldata.service.GlobalDataService;
import com.evromex.gp.core.DeleteResponse;
import com.evromex.gp.core.InsertResponse;
import com.evromex.gp.core.SessionContext;
import com.evromex.gp.domain.CarrierLanguage;
import com.evromex.gp.domain.FlightTag;
import com.evromex.gp.domain.FlightTagView;
import com.evromex.gp.domain.MenuCode;
import com.evromex.gp.domain.MenuCodeView;
import com.evromex.gp.domain.StationGroup;
import com.evromex.gp.domain.StationGroupMember;
import com.evromex.gp.domain.StationGroupView;
import com.evromex.gp.domain.SystemLanguage;

/**
 * Global data with more than a code and a name: flight tags and menu codes (imported from the flight schedules),
 * station groups with their members, and the carrier's languages.
 */
public class GlobalDataListsJobsTest {

	static JdbcTemplate jdbc;
	static GlobalDataService service;
	/**
	 * One session serves every call, so all rows the service writes carry carrier 954 and user 1.
	 */
	static SessionContext context = new SessionContext();

	/**
	 * Beans are fetched by name from Application.root(); the names must match the ids registered
	 * there, or getBean throws before any test runs.
	 */
	@BeforeClass
	public static void start() throws Exception {
		jdbc = Application.root().getBean("jdbcTemplate", JdbcTemplate.class);
		service = Application.root().getBean("globalDataService", GlobalDataService.class);
		context.setCarrierId(954L);
		context.setUserId(1L);
		context.setUserName("gltest");
	}

	@Test
	public void flightTagsAndMenuCodesAreImportedEditedAndDeleted() throws Exception {
		// One schedule row carries both a tag and a menu code, so it feeds both imports.
		jdbc.update("insert into FLIGHT_SCHEDULE (FLIGHT_SCHEDULE_ID, VERSION_ID, CARRIER_ID, FLIGHT_TAG, MENU_CODE_CODE) values (95411, 0, 954, 'GD-TAG', 'GD-MENU')");
		service.importFlightTags(context);
		service.importMenuCodes(context);
		// Importing tags a second time must not add a duplicate: the count for 'GD-TAG' below
		// stays at 1.
		service.importFlightTags(context);
		assertEquals(1, jdbc.queryForInt("select count(*) from FLIGHT_TAG where CARRIER_ID = 954 and FLIGHT_TAG_CODE = 'GD-TAG'"));
		assertEquals(1, jdbc.queryForInt("select count(*) from MENU_CODE where CARRIER_ID = 954 and MENU_CODE_CODE = 'GD-MENU'"));

		FlightTag tag = new FlightTag();
		tag.setFlightTagCode("GD-OWN");
		tag.setFlightTagName("own tag");
		InsertResponse inserted = service.insertFlightTag(context, tag);
		// The new row's id is the first entry of getObjectIds, and the reply also carries a view
		// of the saved tag.
		Long tagId = inserted.getObjectIds()[0];
		assertEquals("GD-OWN", ((FlightTagView) inserted.getDomainObject()).getFlightTagCode());
		// The rename is made on the tag as read back by the id from the insert, not on the object
		// passed to insert.
		tag = service.findFlightTag(context, tagId);
		tag.setFlightTagName("renamed tag");
		assertEquals("renamed tag", ((FlightTagView) service.updateFlightTag(context, tag).getDomainObjects().get(0)).getFlightTagName());
		// Marking the tag in use must show as isUsed equal to 1 when the tag is read again.
		service.updateFlightTagSetInUse(context, new Long[] { tagId }, true);
		assertEquals(Long.valueOf(1), service.findFlightTag(context, tagId).getIsUsed());
		Long importedId = jdbc.queryForLong("select FLIGHT_TAG_ID from FLIGHT_TAG where CARRIER_ID = 954 and FLIGHT_TAG_CODE = 'GD-TAG'");
		// A rule that references the imported tag makes that tag undeletable, which produces the
		// partial delete below.
		jdbc.update("insert into PROD_ASSIGN_SCHEDULE_RULE (PROD_ASSIGN_SCHEDULE_RULE_ID, VERSION_ID, CARRIER_ID, FLIGHT_TAG_ID) values (95412, 0, 954, ?)", importedId);
		// Both ids are deleted in one call: the free own tag goes and the rule's tag stays, so the
		// reply carries the partial-delete message key and lists only importedId as undeleted.
		DeleteResponse deleted = service.deleteFlightTags(context, new Long[] { importedId, tagId });
		assertEquals("EXCEPTION_GLOBAL_DATA_FLIGHT_TAG_DELETE_PARTIAL", deleted.getDetailedMessage().getMessage());
		assertEquals(Arrays.asList(importedId), Arrays.asList(deleted.getUndeletedIds()));
		assertEquals("the rule's tag is kept", 1, jdbc.queryForInt("select count(*) from FLIGHT_TAG where FLIGHT_TAG_ID = ?", importedId));
		assertEquals(0, jdbc.queryForInt("select count(*) from FLIGHT_TAG where FLIGHT_TAG_ID = ?", tagId));

		MenuCode menu = new MenuCode();
		menu.setMenuCodeCode("GD-M2");
		menu.setMenuCodeName("menu");
		Long menuId = service.insertMenuCode(context, menu).getObjectIds()[0];
		menu = service.findMenuCode(context, menuId);
		menu.setMenuCodeName("renamed menu");
		assertEquals("renamed menu", ((MenuCodeView) service.updateMenuCode(context, menu).getDomainObjects().get(0)).getMenuCodeName());
		// Menu codes are deleted through the view method; afterwards the count of rows with that
		// id is 0.
		service.deleteMenuCodeViews(context, new Long[] { menuId });
		assertEquals(0, jdbc.queryForInt("select count(*) from MENU_CODE where MENU_CODE_ID = ?", menuId));
	}

	@Test
	public void stationGroupInUseByARuleIsKept() throws Exception {
		// 'GD-GRP1' starts with two members and 'GD-GRP2' with one; the helper asserts both
		// counts.
		Long used = insertStationGroup("GD-GRP1", "LHR", "CDG");
		Long free = insertStationGroup("GD-GRP2", "FRA");
		StationGroup group = service.findStationGroup(context, used);
		StationGroupMember member = new StationGroupMember();
		member.setStationCode("AMS");
		// The member set is replaced rather than added to, so the update must drop LHR and CDG and
		// the view then lists only AMS.
		group.setStationGroupMember(new HashSet<StationGroupMember>(Arrays.asList(member)));
		group.setStationGroupName("renamed group");
		StationGroupView view = (StationGroupView) service.updateStationGroup(context, group).getDomainObjects().get(0);
		assertEquals("renamed group", view.getStationGroupName());
		assertEquals("AMS", view.getAssociatedStations());

		// The rule names the group by its code in DEP_PORT_CODE, not by id, and checkIsUsedInRules
		// must still find it.
		jdbc.update("insert into PROD_ASSIGN_SCHEDULE_RULE (PROD_ASSIGN_SCHEDULE_RULE_ID, VERSION_ID, CARRIER_ID, DEP_PORT_CODE) values (95421, 0, 954, 'GD-GRP1')");
		assertTrue(service.checkIsUsedInRules(context, used));
		assertFalse(service.checkIsUsedInRules(context, free));
		// Deleting both ids reports free as deleted and used as kept, each in its own id list, and
		// the free group's member rows are removed too.
		DeleteResponse deleted = service.deleteStationGroups(context, new Long[] { used, free });
		assertEquals(Arrays.asList(free), Arrays.asList(deleted.getDeletedIds()));
		assertEquals(Arrays.asList(used), Arrays.asList(deleted.getUndeletedIds()));
		assertEquals(0, jdbc.queryForInt("select count(*) from STATION_GROUP_MEMBER where STATION_GROUP_ID = ?", free));
	}

	/**
	 * Inserts a group whose code doubles as its name and returns the new id. The view's
	 * associatedStations is a comma-separated string, so splitting it must give one entry per
	 * station passed. For "LHR", "CDG" that is 2. Callers pass at least one station.
	 */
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
		// Two system languages with fixed ids are seeded; the carrier links to them below by id
		// and version alone.
		jdbc.update("insert into SYSTEM_LANGUAGE (SYSTEM_LANGUAGE_ID, VERSION_ID, SYSTEM_LANGUAGE_CODE, SYSTEM_LANGUAGE_NAME) values (95431, 0, 'gd', 'Gd')");
		jdbc.update("insert into SYSTEM_LANGUAGE (SYSTEM_LANGUAGE_ID, VERSION_ID, SYSTEM_LANGUAGE_CODE, SYSTEM_LANGUAGE_NAME) values (95432, 0, 'ge', 'Ge')");
		ArrayList<CarrierLanguage> languages = new ArrayList<CarrierLanguage>();
		for (long id : new long[] { 95431, 95432 }) {
			CarrierLanguage language = new CarrierLanguage();
			SystemLanguage system = new SystemLanguage();
			// The SystemLanguage holds only the id and version of a row seeded above, which is
			// enough to reference it.
			system.setId(id);
			system.setVersion(0L);
			language.setSystemLanguage(system);
			// Both languages start as non-default, so any default counted later comes from
			// setCarrierLanguageAsDefault.
			language.setIsDefault(0L);
			languages.add(language);
		}
		service.insertCarrierLanguages(context, languages);
		List<CarrierLanguage> found = service.findAllCarrierLanguage(context);
		assertEquals(2, found.size());
		for (CarrierLanguage language : found) {
			// a reply carries the links the client sends back
			assertTrue(Hibernate.isInitialized(language.getSystemLanguage()));
			// Each language is made default in turn. Because exactly one default must remain at
			// the end, the second call has to clear the first.
			language.setIsDefault(1L);
			service.setCarrierLanguageAsDefault(context, language, false);
		}
		// isDefault is 0 or 1, so the sum is the number of defaults: 0 + 1 = 1 after the loop
		// above.
		int defaults = 0;
		for (CarrierLanguage language : service.findAllCarrierLanguage(context)) {
			defaults += language.getIsDefault().intValue();
		}
		assertEquals(1, defaults);
		// Both carrier languages are deleted by id, which leaves the carrier with none.
		service.deleteCarrierLanguages(context, new Long[] { found.get(0).getId(), found.get(1).getId() });
		assertEquals(0, service.findAllCarrierLanguage(context).size());
	}
}
