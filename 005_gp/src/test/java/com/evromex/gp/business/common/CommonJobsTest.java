/*
 * Drives the common services of the started war, mostly through their Spring beans and once over
 * AMF, with rows seeded by JDBC. The @BeforeClass step builds a TASKMAN workflow for carrier 952
 * once. The tests share that context, database and workflow, so rows one test adds remain for the
 * others. The preference test renames the workflow type for its own run and restores it in a
 * finally block.
 */
package com.evromex.gp.business.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.web.context.WebApplicationContext;

import com.evromex.gp.Application;
import com.evromex.gp.business.common.exception.WorkflowException;
import com.evromex.gp.business.common.service.AutoSuggestService;
import com.evromex.gp.business.common.service.MoreInfoService;
import com.evromex.gp.business.common.service.PreferenceService;
import com.evromex.gp.business.common.service.WorkflowService;
import com.evromex.gp.business.common.vo.Preference;
import com.evromex.gp.business.common.vo.SuggestionVO;
import com.evromex.gp.business.globaldata.service.GlobalDataService;
import com.evromex.gp.business.loader.service.FlightScheduleProductService;
import com.evromex.gp.core.SessionContext;
import com.evromex.gp.domain.Colour;
import com.evromex.gp.domain.FlightSchedule;
import com.evromex.gp.domain.FlightScheduleDailyProduct;
import com.evromex.gp.domain.FlightScheduleProduct;
import com.evromex.gp.domain.IFXReferenceDataDefault;
import com.evromex.gp.domain.MoreInfo;
import com.evromex.gp.domain.ProductLibrary;
import com.evromex.gp.domain.SystemPreference;
import com.evromex.gp.domain.WorkflowStatus;

import flex.messaging.io.amf.client.AMFConnection;

/**
 * The common services through the started application: workflows, preferences, more info, soft
 * delete and suggestions.
 */
public class CommonJobsTest {

	static WebApplicationContext root;
	static JdbcTemplate jdbc;
	/**
	 * One session context, for carrier 952 and user 95201, filled in by start() and passed to
	 * every service call except where a test builds its own.
	 */
	static SessionContext context = new SessionContext();

	@BeforeClass
	public static void start() throws Exception {
		root = Application.root();
		jdbc = root.getBean("jdbcTemplate", JdbcTemplate.class);
		context.setCarrierId(952L);
		context.setUserId(95201L);
		context.setUserName("cmtest");
		// TASKMAN: NEW -> ASSIGNED -> (START_WORKING | HOLD) -> CLOSED
		jdbc.update("insert into WORKFLOW_TYPE (WORKFLOW_TYPE_ID, VERSION_ID, CARRIER_ID, WORKFLOW_TYPE_CODE) values (95201, 0, 952, 'TASKMAN')");
		// Status types get ids from 95211 upward in array order: NEW 95211, ASSIGNED 95212,
		// WORKING 95213, CLOSED 95214.
		String[] types = { "NEW", "ASSIGNED", "WORKING", "CLOSED" };
		for (int i = 0; i < types.length; i++) {
			jdbc.update("insert into WORKFLOW_STATUS_TYPE (WORKFLOW_STATUS_TYPE_ID, VERSION_ID, CARRIER_ID, WORKFLOW_STATUS_TYPE_CODE, WORKFLOW_TYPE_ID) values (?, 0, 952, ?, 95201)",
					95211 + i, types[i]);
		}
		jdbc.update("insert into WORKFLOW_ACTION (WORKFLOW_ACTION_ID, VERSION_ID, CARRIER_ID, WORKFLOW_ACTION_CODE) values (95221, 0, 952, 'START_WORKING')");
		jdbc.update("insert into WORKFLOW_ACTION (WORKFLOW_ACTION_ID, VERSION_ID, CARRIER_ID, WORKFLOW_ACTION_CODE) values (95222, 0, 952, 'CLOSE')");
		// The arguments are row id, present, previous and next status type, then action. Row 95231
		// sits at NEW and leads to ASSIGNED. Rows 95232 and 95233 both leave ASSIGNED (reached
		// from NEW): to WORKING under START_WORKING and to CLOSED under CLOSE. Row 95234 is
		// CLOSED, reached from WORKING.
		status(95231, 95211, 95211, 95212, null);
		status(95232, 95212, 95211, 95213, 95221L);
		status(95233, 95212, 95211, 95214, 95222L);
		status(95234, 95214, 95213, 95214, null);
	}

	/**
	 * Inserts one WORKFLOW_STATUS row for carrier 952; a null action is bound as SQL NULL, as for
	 * the first and last rows.
	 */
	static void status(long id, long present, long previous, long next, Long action) {
		jdbc.update("insert into WORKFLOW_STATUS (WORKFLOW_STATUS_ID, VERSION_ID, CARRIER_ID, PRESENT_WORKFLOW_STATUS_TYP_ID, PREV_WORKFLOW_STATUS_TYP_ID,"
				+ " NEXT_WORKFLOW_STATUS_TYP_ID, WORKFLOW_ACTION_ID) values (?, 0, 952, ?, ?, ?, ?)", id, present, previous, next, action);
	}

	/**
	 * Keeps the order the service returned, so the assertions compare ordered id lists, not sets.
	 */
	static List<Long> ids(List<WorkflowStatus> statuses) {
		List<Long> ids = new ArrayList<Long>();
		for (WorkflowStatus status : statuses) {
			ids.add(status.getId());
		}
		return ids;
	}

	@Test
	public void workflowKnowsItsStepsAndTheUsersRoles() throws Exception {
		WorkflowService workflow = root.getBean("workflowService", WorkflowService.class);
		assertEquals(4, workflow.findAllWorkflowStatusTypes(context, "TASKMAN").size());
		assertEquals(4, workflow.findAllWorkflowStatuses(context, "TASKMAN").size());
		assertEquals(4, workflow.findAllTaskmanWorkflowStatusTypes(context).size());
		// The initial status is the NEW row 95231 and the last one is the CLOSED row 95234, as
		// inserted in start().
		assertEquals(Long.valueOf(95231), workflow.findInitialWorkflowStatus(context, "TASKMAN").getId());
		assertEquals(Long.valueOf(95234), workflow.findLastWorkflowStatus(context, "TASKMAN").getId());
		assertTrue(workflow.isInitailWorkflowStatus(context, "TASKMAN", "NEW"));
		assertFalse(workflow.isInitailWorkflowStatus(context, "TASKMAN", "ASSIGNED"));
		assertTrue(workflow.isLastWorkflowStatus(context, "TASKMAN", "CLOSED"));
		assertEquals(4, root.getBean("globalDataService", GlobalDataService.class).findAllTaskStatus(context).size());

		// a user without the processor role may not start working
		assertEquals(Arrays.asList(95233L), ids(workflow.findAllNextWorkflowStatuses(context, "TASKMAN", "ASSIGNED", "NEW")));
		// The user, the GP-Processor access profile and an active link between them give cmtest
		// that role. After that, the START_WORKING row 95232 is offered too, listed before 95233.
		jdbc.update("insert into USER_PROF (USER_PROF_ID, USER_NAME) values (95241, 'cmtest')");
		jdbc.update("insert into ACCESS_PROF (ACCESS_PROF_ID, VERSION_ID, INTERNAL_NAME) values (95242, 0, 'GP-Processor')");
		jdbc.update("insert into USER_ACCESS_PROF (USER_ACCESS_PROF_ID, USER_PROF_ID, ACCESS_PROF_ID, ACTIVE_FLAG) values (95243, 95241, 95242, 1)");
		assertEquals(Arrays.asList(95232L, 95233L), ids(workflow.findAllNextWorkflowStatuses(context, "TASKMAN", "ASSIGNED", "NEW")));
		try {
			// Without a workflow type the service throws a WorkflowException with code
			// WORKFLOW_INVALID_OBJECT.
			workflow.findInitialWorkflowStatus(context, null);
			fail("no workflow type");
		} catch (WorkflowException expected) {
			assertEquals("WORKFLOW_INVALID_OBJECT", expected.getErrorCode());
		}
	}

	@Test
	public void preferencesAreLayeredSystemCarrierUser() throws Exception {
		PreferenceService preferences = root.getBean("preferenceService", PreferenceService.class);
		// Each key gets the system value 'system' and is marked configurable by airline and by
		// user; the carrier and user layers below override it.
		for (String key : new String[] { "CmSys", "CmCarrier", "CmUser" }) {
			jdbc.update("insert into SYSTEM_PREFERENCE (SYSTEM_PREFERENCE_ID, VERSION_ID, SYSTEM_PREF_KEY, SYSTEM_PREF_VALUE, IS_AIRLINE_CONFIGURABLE, IS_USER_CONFIGURABLE)"
					+ " values (HIBERNATE_SEQUENCE.nextval, 0, ?, 'system', 1, 1)", key);
		}
		// The ProductStatusList value names status types 95213 and 95211 in that order, and
		// findPreferences must return them as workflow status types in the same order.
		jdbc.update("insert into CARRIER_PREFERENCE (CARRIER_PREFERENCE_ID, VERSION_ID, CARRIER_ID, CARRIER_PREF_KEY, CARRIER_PREF_VALUE) values (95251, 0, 952, 'ProductStatusList', '95213,95211')");
		jdbc.update("insert into IFX_REFERENCE_DATA_DEFAULT (IFX_REFERENCE_DATA_DEFAULT_ID, VERSION_ID, CARRIER_ID, REFERENCE_DATA_ENTITY, SELECTED_ENTITY_ID) values (95252, 0, 952, 'CmStation', '1')");
		// The workflow type is PRODUCT only inside this test; the finally block turns it back to
		// TASKMAN, the code the other tests look the workflow up by.
		jdbc.update("update WORKFLOW_TYPE set WORKFLOW_TYPE_CODE = 'PRODUCT' where WORKFLOW_TYPE_ID = 95201");
		try {
			// The first reference data default of carrier 952, here the CmStation row just
			// inserted, gets a new entity id and text and is saved with the carrier preferences.
			IFXReferenceDataDefault station = preferences.findIFXRefData(context).get(0);
			station.setSelectedEntityId(7L);
			station.setSelectedEntityText("Cm station");
			preferences.updateCarrierPreferences(context, Arrays.asList(pref("CmCarrier", "carrier"), pref("CmUser", "carrier")), Arrays.asList(station));
			preferences.updateUserPreferences(context, Arrays.asList(pref("CmUser", "first")));
			preferences.updateUserPreferences(context, Arrays.asList(pref("CmUser", "user")));
			// Two user updates of the same key leave one USER_PREFERENCE row for user 95201, so
			// the second update replaced the first instead of adding a row.
			assertEquals(1, jdbc.queryForInt("select count(*) from USER_PREFERENCE where USER_ID = 95201"));

			// The merged view takes the narrowest layer that has a key. CmSys has only its system
			// value, CmCarrier takes the carrier value, and CmUser takes the user value over both.
			// The station default's text appears under its entity name with _TEXT appended.
			Preference preference = preferences.findPreferences(context);
			assertEquals("system", preference.getPreferenceValue("CmSys"));
			assertEquals("Cm station", preference.getPreferenceValue("CmStation_TEXT"));
			assertEquals("carrier", preference.getPreferenceValue("CmCarrier"));
			assertEquals("user", preference.getPreferenceValue("CmUser"));
			assertEquals(Arrays.asList(95213L, 95211L), Arrays.asList(preference.getWorkFlowStatusTypeList().get(0).getId(),
					preference.getWorkFlowStatusTypeList().get(1).getId()));
			// Each layer can still be read on its own: the system value of CmUser stays 'system',
			// the user list holds 'user' and the carrier list 'carrier'.
			assertEquals("system", preferences.findSystemPreference(context, "CmUser").getSystemPrefValue());
			assertEquals("user", value(preferences.findAllUserPreferences(context), "CmUser"));
			assertEquals("carrier", value(preferences.findAllCarrierPreference(context), "CmUser"));
			try {
				// An empty list is refused; any exception type passes here.
				preferences.updateUserPreferences(context, new ArrayList<SystemPreference>());
				fail("nothing to update");
			} catch (Exception expected) {
			}
		} finally {
			jdbc.update("update WORKFLOW_TYPE set WORKFLOW_TYPE_CODE = 'TASKMAN' where WORKFLOW_TYPE_ID = 95201");
		}
	}

	static SystemPreference pref(String key, String value) {
		SystemPreference preference = new SystemPreference();
		preference.setSystemPrefKey(key);
		preference.setSystemPrefValue(value);
		return preference;
	}

	static String value(List<SystemPreference> preferences, String key) {
		for (SystemPreference preference : preferences) {
			if (key.equals(preference.getSystemPrefKey())) {
				return preference.getSystemPrefValue();
			}
		}
		return null;
	}

	@Test
	public void moreInfoListsTheAskedRowsAndSoftDeleteHidesThem() throws Exception {
		MoreInfoService moreInfo = root.getBean("moreInfoService", MoreInfoService.class);
		jdbc.update("insert into COLOUR (COLOUR_ID, VERSION_ID, CARRIER_ID, COLOUR_CODE, IS_DELETED) values (95261, 0, 952, 'CM-1', 0)");
		jdbc.update("insert into COLOUR (COLOUR_ID, VERSION_ID, CARRIER_ID, COLOUR_CODE, IS_DELETED) values (95262, 0, 952, 'CM-2', 0)");
		// The two trailing arguments are left null; the result holds one row per asked id that has
		// a row.
		List<MoreInfo> rows = moreInfo.moreInfo(context, "com.evromex.gp.domain.Colour", new Long[] { 95261L, 95262L }, null, null);
		assertEquals(2, rows.size());
		rows = moreInfo.moreInfo(context, "com.evromex.gp.domain.Colour", new Long[] { 95262L }, null, null);
		assertEquals(Long.valueOf(95262), rows.get(0).getEntityId());
		assertEquals(1, rows.size());

		// Soft delete sets IS_DELETED to 1 on the given row and leaves the row in the table; the
		// other colour stays at 0.
		moreInfo.softDelete(context, "com.evromex.gp.domain.Colour", new Long[] { 95261L });
		assertEquals(1, jdbc.queryForInt("select IS_DELETED from COLOUR where COLOUR_ID = 95261"));
		assertEquals(0, jdbc.queryForInt("select IS_DELETED from COLOUR where COLOUR_ID = 95262"));
	}

	@Test
	public void moreInfoTellsTheRowsCarrierMakerAndDates() throws Exception {
		MoreInfoService moreInfo = root.getBean("moreInfoService", MoreInfoService.class);
		// A second context for carrier 2604, with a user name but no user id; the colour is
		// inserted under it.
		SessionContext maker = new SessionContext();
		maker.setCarrierId(2604L);
		maker.setUserName("nq-maker");
		Colour colour = new Colour();
		colour.setColourCode("NQ-RED");
		colour.setColourName("NQ red");
		Long id = root.getBean("globalDataService", GlobalDataService.class).insertColour(maker, colour).getObjectIds()[0];
		// The row is read with the 952 context, yet it reports the maker's user name and carrier
		// 2604, and both dates are set.
		MoreInfo row = moreInfo.moreInfo(context, "com.evromex.gp.domain.Colour", new Long[] { id }, null, null).get(0);
		assertEquals("nq-maker", row.getCreatedByUserName());
		assertEquals(Long.valueOf(2604), row.getCarrierId());
		assertTrue(row.getCreatedDate() != null && row.getUpdatedDate() != null);
		// When a carrier id array is given as the fourth argument, the reported carrier is the one
		// given for that row, 2605, not the stored one.
		row = moreInfo.moreInfo(context, "com.evromex.gp.domain.Colour", new Long[] { id }, new Long[] { 2605L }, null).get(0);
		assertEquals("the carrier id given with the row", Long.valueOf(2605), row.getCarrierId());
	}

	@Test
	public void moreInfoAndSoftDeleteFindADailyProductByItsKeyAndNothingForAMissingId() throws Exception {
		SessionContext flights = new SessionContext(); // a carrier of its own: another test gives 952 a product status list
		flights.setCarrierId(953L);
		flights.setUserId(95301L);
		// Flight 95281 runs for 30 days from today and has a daily row three days on, all under
		// carrier 953.
		jdbc.update("insert into FLIGHT_SCHEDULE (FLIGHT_SCHEDULE_ID, VERSION_ID, CARRIER_ID, FLIGHT_NO, DOOP, EFF_DATE, END_DATE) values (95281, 0, 953, '928', '1234567', current_date, current_date + 30)");
		jdbc.update("insert into FLIGHT_SCHEDULE_DAILY (FLIGHT_SCHEDULE_DAILY_ID, CARRIER_ID, FLIGHT_SCHEDULE_ID, DEP_DATE) values (95282, 953, 95281, current_date + 3)");
		jdbc.update("insert into PRODUCT_LIBRARY (PRODUCT_LIBRARY_ID, VERSION_ID, CARRIER_ID, PRODUCT_CODE) values (95283, 0, 953, 'CM-P')");
		jdbc.update("insert into CARRIER_PREFERENCE (CARRIER_PREFERENCE_ID, VERSION_ID, CARRIER_ID, CARRIER_PREF_KEY, CARRIER_PREF_VALUE) values (95284, 0, 953, 'CATERER_PORTAL_FLT_BOARD', '1')");
		// The link names its flight and its product only by id and version 0. After the insert,
		// queryForObject expects exactly one daily product row for the flight and throws if there
		// are none or several.
		FlightScheduleProduct link = new FlightScheduleProduct();
		link.setId(0L);
		link.setFlightSchedule(new FlightSchedule());
		link.getFlightSchedule().setId(95281L);
		link.getFlightSchedule().setVersion(0L);
		link.setProductLibrary(new ProductLibrary());
		link.getProductLibrary().setId(95283L);
		link.getProductLibrary().setVersion(0L);
		link.setEffDate(new Date());
		root.getBean("flightScheduleProductService", FlightScheduleProductService.class).insertFlightScheduleProduct(flights, Arrays.asList(link));
		Long daily = jdbc.queryForObject("select FLIGHT_SCH_DLY_PRODUCT_ID from FLIGHT_SCHEDULE_DAILY_PRODUCT where FLIGHT_SCHEDULE_ID = 95281", Long.class);
		AMFConnection amf = Application.signedIn();
		try {
			// 95289 has no row, so the call over AMF returns one MoreInfo for the real daily
			// product and nothing for the missing id.
			List<?> rows = (List<?>) amf.call("moreInfoService.moreInfo", flights, FlightScheduleDailyProduct.class.getName(), new Long[] { daily, 95289L }, null, null);
			assertEquals(1, rows.size());
			MoreInfo row = (MoreInfo) rows.get(0);
			assertEquals(daily, row.getEntityId());
			assertEquals(Long.valueOf(953), row.getCarrierId());
			assertTrue(row.getUpdatedDate() != null);
			amf.call("moreInfoService.softDelete", flights, FlightScheduleDailyProduct.class.getName(), new Long[] { daily });
			assertEquals(1, jdbc.queryForInt("select IS_DELETED from FLIGHT_SCHEDULE_DAILY_PRODUCT where FLIGHT_SCH_DLY_PRODUCT_ID = " + daily));
		} finally {
			amf.close();
		}
	}

	@Test
	public void countriesAreSuggestedByTheirName() throws Exception {
		AutoSuggestService suggest = root.getBean("autoSuggestService", AutoSuggestService.class);
		jdbc.update("insert into COUNTRY (COUNTRY_ID, ISO_CODE2, NAME) values (95271, 'QA', 'Cmland')");
		jdbc.update("insert into COUNTRY (COUNTRY_ID, ISO_CODE2, NAME) values (95272, 'QB', 'Cmtopia')");
		jdbc.update("insert into COUNTRY (COUNTRY_ID, ISO_CODE2, NAME) values (95273, 'QC', 'Other Cm')");
		// Cmland and Cmtopia are suggested, with QA first, while 'Other Cm', which has Cm only at
		// its end, is not. For Station the service returns null, not an empty list.
		List<SuggestionVO> suggestions = suggest.getSuggestions(context, "Country", "Cm");
		assertEquals(2, suggestions.size());
		assertEquals("QA", suggestions.get(0).getCode());
		assertNull(suggest.getSuggestions(context, "Station", "Cm"));
	}
}
