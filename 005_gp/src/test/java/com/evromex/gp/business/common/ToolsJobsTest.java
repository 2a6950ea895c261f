/*
 * Drives the tools service, and in a few tests the event, employee and global-data services and
 * the tools manager, all taken from the started application, under a session for carrier 953 as
 * user "tltest". Most tests make a round trip: insert through the service, fetch the object back
 * by the returned id, change a field, update it, then delete it and count the rows left with the
 * JdbcTemplate. Rows that the test needs but does not create through a service are inserted with
 * plain SQL. Rejected input is checked through the error code carried by ToolsException or
 * EventInfoException.
 */
package com.evromex.gp.business.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;

import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.web.context.WebApplicationContext;

import com.evromex.gp.Application;
import com.evromex.gp.business.employeeinfo.service.EmployeeInfoService;
import com.evromex.gp.business.eventinfo.exception.EventInfoException;
import com.evromex.gp.business.eventinfo.service.EventInfoService;
import com.evromex.gp.business.globaldata.service.GlobalDataService;
import com.evromex.gp.business.tools.ToolsManager;
import com.evromex.gp.business.tools.exception.ToolsException;
import com.evromex.gp.business.tools.service.ToolsService;
import com.evromex.gp.core.DeleteResponse;
import com.evromex.gp.core.InsertResponse;
import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.message.GenericMessageSender;
import com.evromex.gp.domain.EmployeeInfo;
import com.evromex.gp.domain.EventInfo;
import com.evromex.gp.domain.FTPSite;
import com.evromex.gp.domain.ProdAssignScheduleRule;
import com.evromex.gp.domain.ProdReleaseSchedule;
import com.evromex.gp.domain.ScheduleProductAssignmentRuleView;

/**
 * The tools, event and employee services through the started application.
 */
public class ToolsJobsTest {

	static WebApplicationContext root;
	static JdbcTemplate jdbc;
	static ToolsService tools;
	/**
	 * Shared by every test; start() sets carrier 953, which the services stamp on what they store.
	 */
	static SessionContext context = new SessionContext();

	/**
	 * Runs once before the first test; it only looks up beans and fills the session, and each test
	 * inserts its own rows.
	 */
	@BeforeClass
	public static void start() throws Exception {
		root = Application.root();
		jdbc = root.getBean("jdbcTemplate", JdbcTemplate.class);
		tools = root.getBean("toolsService", ToolsService.class);
		context.setCarrierId(953L);
		context.setUserId(1L);
		context.setUserName("tltest");
	}

	@Test
	public void releaseScheduleIsKept() throws Exception {
		ProdReleaseSchedule release = new ProdReleaseSchedule();
		release.setReleaseName("TL release");
		release.setReleaseNo("TL-1");
		release.setReleaseDate(new Date());
		release.setReleaseTime("0930");
		release.setReleaseStatus("SCHEDULED");
		// The insert response carries the stored object, whose generated id is used for every
		// later call.
		Long id = tools.insertProdReleaseSchedule(context, release).getDomainObject().getId();
		release = tools.getProdReleaseSchedule(context, id);
		// The creator's name is filled from the session's user name, not from the object that was
		// sent.
		assertEquals("tltest", release.getCreatedByUserName());
		release.setReleaseTime("1015"); // sent back as fetched, no old date and time
		tools.updateProdReleaseSchedule(context, release);
		assertEquals("1015", tools.getProdReleaseSchedule(context, id).getReleaseTime());
		// Delete takes an array of ids; the count below confirms the row is gone.
		tools.deleteProdReleaseSchedule(context, new Long[] { id });
		assertEquals(0, jdbc.queryForInt("select count(*) from PROD_RELEASE_SCHEDULE where PROD_RELEASE_SCHEDULE_ID = ?", id));
	}

	@Test
	public void ftpSiteAndSchedulerBelongToTheCarrier() throws Exception {
		FTPSite site = new FTPSite();
		site.setFtpSiteUrl("ftp://tl.example");
		// The carrier id set here is 1, yet the fetched site carries the session's carrier 953.
		site.setCarrierId(1L);
		tools.insertFTPSite(context, site);
		// getFTPSite takes only the session, so the site is found through the session's carrier.
		site = tools.getFTPSite(context);
		assertEquals(Long.valueOf(953), site.getCarrierId());
		site.setDirectoryLocation("/in");
		tools.updateFTPSite(context, site);
		assertEquals("/in", tools.getFTPSite(context).getDirectoryLocation());

		// The scheduler row is inserted as active (IS_ACTIVE 1) with a one o'clock cron
		// expression.
		jdbc.update("insert into SCHEDULER_CONFIGURATION_VIEW (SCHEDULER_CONFIGURATION_VIEW_ID, VERSION_ID, CARRIER_ID, CRON_EXP, IS_ACTIVE, IS_DUMMY_REC) values (95301, 0, 953, '0 0 1 * * ?', 1, 0)");
		tools.updateSchedulerConfiguration(context, 95301L, "0 0 2 * * ?", 0L, "ops@tl.example", false);
		// After the update, the row reads back with the new cron expression and IS_ACTIVE 0.
		assertEquals("0 0 2 * * ?", tools.getSchedulerConfiguration(context, 95301L).getCronExp());
		assertEquals(Long.valueOf(0), tools.getSchedulerConfiguration(context, 95301L).getIsActive());
		// No scheduler has id 0, so the lookup throws with code
		// SCHEDULER_CONFIGURATION_INVALID_OBJECT instead of returning null.
		try {
			tools.getSchedulerConfiguration(context, 0L);
			fail("no scheduler");
		} catch (ToolsException expected) {
			assertEquals("SCHEDULER_CONFIGURATION_INVALID_OBJECT", expected.getErrorCode());
		}
	}

	@Test
	public void reportInterfaceFileIsDownloadedAndDeleted() throws Exception {
		// The blob is bound as a byte array through the Object[] arguments; FILE_SIZE 3 matches
		// the three bytes of "a;b".
		jdbc.update("insert into REPORT_INTERFACE_FILE (REPORT_INTERFACE_FILE_ID, VERSION_ID, CARRIER_ID, REPORT_ID, USER_PROF_ID, USER_NAME, USER_MAIL, FILE_BLOB, FILE_TYPE, FILE_NAME, FILE_SIZE)"
				+ " values (95311, 0, 953, 5, 6, 'tltest', 'tl@example', ?, 'csv', 'out.csv', 3)", new Object[] { "a;b".getBytes() });
		assertEquals("out.csv", tools.downloadReportInterfaceFile(context, 95311L).getFileName());
		assertEquals("a;b", new String(tools.downloadReportInterfaceFile(context, 95311L).getFileBlob()));
		// The raw list hands the service the Integer 95311 instead of a Long, and the delete still
		// has to match the row.
		tools.deleteReportInterfaceFile(context, new ArrayList(Arrays.asList(95311))); // an Integer, as AMF fills it
		assertEquals(0, jdbc.queryForInt("select count(*) from REPORT_INTERFACE_FILE where REPORT_INTERFACE_FILE_ID = 95311"));
	}

	@Test
	public void assignmentRuleNeedsKnownAndDifferentPorts() throws Exception {
		// Station TLA and menu code TLM exist only through these inserts, so a rule naming any
		// other port or code has nothing to match.
		jdbc.update("insert into STATION (GEO_BOUND_ID, IATA_CODE) values (95321, 'TLA')");
		jdbc.update("insert into MENU_CODE (MENU_CODE_ID, VERSION_ID, CARRIER_ID, MENU_CODE_CODE) values (95322, 0, 953, 'TLM')");
		ProdAssignScheduleRule rule = rule("*", "TLA");
		InsertResponse inserted = tools.insertScheduleProdAssgRule(context, rule, false);
		// The first object id is the new rule; entry 1 of the domain objects is the rule's view
		// row carrying its code.
		Long id = inserted.getObjectIds()[0];
		assertEquals("TL-RULE", ((ScheduleProductAssignmentRuleView) inserted.getDomainObjects().get(1)).getRuleCode());
		rule = tools.getScheduleProdAssgRule(context, id);
		// The rule was sent with both station groups at -1; the departure group reads back as 0.
		assertEquals(Long.valueOf(0), rule.getDepStationGroup());
		// The menu code TLM given at insert is stored as a SCHED_RULE_MENU_CODE link row.
		assertEquals(1, jdbc.queryForInt("select count(*) from SCHED_RULE_MENU_CODE where PROD_ASSIGN_SCHEDULE_RULE_ID = ? and MENU_CODE_ID = 95322", id));
		// Clearing the menu code and updating removes the link row, as the count of 0 shows.
		rule.setMenuCodeCode(null);
		tools.updateScheduleProdAssgRule(context, rule);
		assertEquals(0, jdbc.queryForInt("select count(*) from SCHED_RULE_MENU_CODE where PROD_ASSIGN_SCHEDULE_RULE_ID = ?", id));

		// TLX is not a station, so that pair must fail with a code starting ARRPORT_DEPPORT; TLA
		// to TLA names the same port twice and must fail with RULES_ARR_OR_DEPT. The ternary picks
		// the expected prefix by checking whether the departure is TLX.
		for (String[] ports : new String[][] { { "*", "TLX" }, { "TLA", "TLA" } }) {
			try {
				tools.insertScheduleProdAssgRule(context, rule(ports[0], ports[1]), false);
				fail(Arrays.toString(ports));
			} catch (ToolsException expected) {
				assertTrue(expected.getErrorCode(), expected.getErrorCode().startsWith(ports[1].equals("TLX") ? "ARRPORT_DEPPORT" : "RULES_ARR_OR_DEPT"));
			}
		}
		// The first rule still holds the code TL-RULE, so a second rule with that code is refused.
		try {
			tools.insertScheduleProdAssgRule(context, rule("*", "TLA"), false);
			fail("a rule code is taken twice");
		} catch (ToolsException expected) {
			assertEquals("SCHEDULE_RULE_CODE_ALREADY_EXISTS", expected.getErrorCode());
		}
		tools.deleteScheduleProdAssgRule(context, new Long[] { id });
		assertEquals(0, jdbc.queryForInt("select count(*) from PROD_ASSIGN_SCHEDULE_RULE where PROD_ASSIGN_SCHEDULE_RULE_ID = ?", id));
	}

	@Test
	public void aRuleWithAProductRuleIsNotDeleted() throws Exception {
		// Creates two rules from any port to any port, with distinct codes and no menu code, so
		// neither depends on the TLM row.
		Long[] ids = new Long[2];
		for (int i = 0; i < 2; i++) {
			ProdAssignScheduleRule rule = rule("*", "*");
			rule.setRuleCode("TL-USED" + i);
			rule.setMenuCodeCode(null);
			ids[i] = tools.insertScheduleProdAssgRule(context, rule, false).getObjectIds()[0];
		}
		// no job of this program writes a rule's product rules
		jdbc.update("insert into PROD_ASSIGN_PRODUCT_RULE (PROD_ASSIGN_PRODUCT_RULE_ID, VERSION_ID, CARRIER_ID, PROD_ASSIGN_SCHEDULE_RULE_ID) values (95351, 0, 953, ?)", ids[0]);
		// Only ids[0] has a product rule; the response reports a partial delete and lists ids[0]
		// as undeleted, while ids[1] is removed, as the two counts below show.
		DeleteResponse refused = tools.deleteScheduleProdAssgRule(context, ids);
		assertEquals("EXCEPTION_TOOLS_SCHEDULE_PRODUCT_RULE_DELETE_PARTIAL", refused.getDetailedMessage().getMessage());
		assertEquals(ids[0], refused.getUndeletedIds()[0]);
		assertEquals(1, jdbc.queryForInt("select count(*) from PROD_ASSIGN_SCHEDULE_RULE where PROD_ASSIGN_SCHEDULE_RULE_ID = ?", ids[0]));
		assertEquals(0, jdbc.queryForInt("select count(*) from PROD_ASSIGN_SCHEDULE_RULE where PROD_ASSIGN_SCHEDULE_RULE_ID = ?", ids[1]));
	}

	@Test
	public void stationGroupMemberIsDeletedByAnAmfFilledId() throws Exception {
		jdbc.update("insert into STATION_GROUP_MEMBER (STATION_GROUP_MEMBER_ID, VERSION_ID, CARRIER_ID, STATION_CODE) values (95341, 0, 953, 'TLB')");
		// The raw list carries the Double 95341.0 as the id, and the delete still has to remove
		// the row.
		root.getBean("globalDataService", GlobalDataService.class).deleteStationGrpMemberByIds(context, new ArrayList(Arrays.asList(95341.0)));
		assertEquals(0, jdbc.queryForInt("select count(*) from STATION_GROUP_MEMBER where STATION_GROUP_MEMBER_ID = 95341"));
	}

	@Test
	public void aRefreshThatCannotBeQueuedIsNotReportedScheduled() throws Exception {
		ToolsManager manager = root.getBean("toolsManager", ToolsManager.class);
		// Keeps the configured sender so the finally block can put it back on the manager bean.
		GenericMessageSender sender = manager.getGenericMessageSender();
		// With the configured sender, refreshing rule 56401 reports the refresh as scheduled.
		assertEquals("EXCEPTION_TOOLS_REFRESHING_OF_FLIGHT_SCHEDULES_SCHEDULED_SUCCESSFUL",
				tools.refreshAffScheduleProdAssgRule(context, new Long[] { 56401L }, false).getDetailedMessage().getMessage());
		manager.setGenericMessageSender(new GenericMessageSender()); // no JMS provider to take the job
		try {
			// With a bare sender the same refresh throws SCHEDULE_PRODUCT_RULE_UPDATE_FAILED
			// instead of reporting success.
			tools.refreshAffScheduleProdAssgRule(context, new Long[] { 56401L }, false);
			fail("the refresh is reported scheduled");
		} catch (ToolsException expected) {
			assertEquals("SCHEDULE_PRODUCT_RULE_UPDATE_FAILED", expected.getErrorCode());
		} finally {
			manager.setGenericMessageSender(sender);
		}
	}

	/**
	 * Builds a rule with id 0, code TL-RULE, menu code TLM and both station groups set to -1,
	 * between the given ports; callers change the code or the menu code where a test needs that.
	 */
	static ProdAssignScheduleRule rule(String arrival, String departure) {
		ProdAssignScheduleRule rule = new ProdAssignScheduleRule();
		rule.setId(0L);
		rule.setRuleCode("TL-RULE");
		rule.setMenuCodeCode("TLM");
		rule.setArrPortCode(arrival);
		rule.setDepPortCode(departure);
		rule.setArrStationGroup(-1L);
		rule.setDepStationGroup(-1L);
		return rule;
	}

	@Test
	public void eventsAndEmployeesAreKept() throws Exception {
		EventInfoService events = root.getBean("eventInfoService", EventInfoService.class);
		EventInfo event = new EventInfo();
		event.setEventNo(95331L);
		event.setEventName("launch");
		// The add response's first domain object carries the id of the stored event.
		Long eventId = ((EventInfo) events.addEventInfo(context, event).getDomainObjects().get(0)).getId();
		event = events.findEventInfo(context, new Long[] { eventId }).get(0);
		event.setEventLocation("hangar");
		events.updateEventInfo(context, event);
		// A second add with the same event number throws EVENT_ALREADY_EXISTS and leaves one row
		// for 95331.
		try {
			EventInfo again = new EventInfo();
			again.setEventNo(95331L);
			events.addEventInfo(context, again);
			fail("a second event 95331 is stored");
		} catch (EventInfoException expected) {
			assertEquals("EVENT_ALREADY_EXISTS", expected.getErrorCode());
			assertEquals(1, jdbc.queryForInt("select count(*) from EVENT_INFO where EVENT_NO = 95331"));
		}
		// Confirms that the location update made before the refused add was kept.
		assertEquals("hangar", events.findEventInfo(context, new Long[] { eventId }).get(0).getEventLocation());
		events.deleteEventInfo(context, new Long[] { eventId });
		// Once deleted, a find by that id returns an empty list, not an error.
		assertEquals(0, events.findEventInfo(context, new Long[] { eventId }).size());

		EmployeeInfoService employees = root.getBean("employeeInfoService", EmployeeInfoService.class);
		EmployeeInfo employee = new EmployeeInfo();
		employee.setEmployeeNo("TL-7");
		employee.setEmployeeName("Tess");
		// As with events, the insert response carries the generated id used for the later calls.
		Long employeeId = employees.insertEmployeeInfo(context, employee).getDomainObject().getId();
		employee = employees.getEmployeeInfo(context, employeeId);
		employee.setEmployeeDesignation("planner");
		employees.editEmployeeInfo(context, employee);
		assertEquals("planner", employees.getEmployeeInfo(context, employeeId).getEmployeeDesignation());
		employees.deleteEmployeeInfo(context, new Long[] { employeeId });
		assertEquals(0, jdbc.queryForInt("select count(*) from EMPLOYEE_INFO where EMPLOYEE_INFO_ID = ?", employeeId));
	}

	@Test
	public void aReleaseRescheduledOnItsDayWithoutATimeIsSaved() throws Exception {
		ProdReleaseSchedule release = new ProdReleaseSchedule();
		release.setReleaseName("TL rescheduled");
		release.setReleaseNo("TL-2");
		release.setReleaseDate(new Date());
		release.setReleaseTime("0930");
		release.setReleaseStatus("SCHEDULED");
		Long id = tools.insertProdReleaseSchedule(context, release).getDomainObject().getId();
		release = tools.getProdReleaseSchedule(context, id);
		// Copies the fetched date and time into the old fields, clears the time, and marks the
		// release as rescheduled and notified; the update must accept a null time.
		release.setOldReleaseDate(release.getReleaseDate());
		release.setOldReleaseTime(release.getReleaseTime());
		release.setReleaseTime(null);
		release.setReleaseStatus("RESCHEDULED");
		release.setIsNotified(1L);
		tools.updateProdReleaseSchedule(context, release);
		assertEquals("RESCHEDULED", tools.getProdReleaseSchedule(context, id).getReleaseStatus());
	}

	@Test
	public void noEventIsFoundWhenNoneIsSelected() throws Exception {
		// An empty id array gives an empty list rather than an exception.
		assertEquals(0, root.getBean("eventInfoService", EventInfoService.class).findEventInfo(context, new Long[0]).size());
	}
}
