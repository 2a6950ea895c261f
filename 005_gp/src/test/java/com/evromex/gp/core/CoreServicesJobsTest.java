/*
 * Integration tests that run against the application context from Application.root(), seed rows
 * directly with SQL and then call service beans looked up by name, checking what the services
 * return against those rows. start() runs once before any test and fills a single SessionContext
 * for carrier 1 and user 1, which the tests pass to each service call that takes one. No test
 * removes its rows, so each one keeps apart by its own codes or fixed key ranges, and rows keyed
 * by HIBERNATE_SEQUENCE draw from the sequence the application itself uses. The tests cover the
 * portal's component trees, loading a domain object by class name and id, the insert and delete
 * responses of the global data service, the parameter map the report entity service builds from a
 * screen context, and the refusal of an insert that fails validation in the generic manager.
 */
package com.evromex.gp.core;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.web.context.WebApplicationContext;

import com.evromex.gp.Application;
import com.evromex.gp.business.globaldata.exception.GlobalDataException;
import com.evromex.gp.business.globaldata.service.GlobalDataService;
import com.evromex.gp.core.dao.GenericDAO;
import com.evromex.gp.core.exception.GenericBusinessException;
import com.evromex.gp.core.manager.AbstractManager;
import com.evromex.gp.core.portal.service.PortalService;
import com.evromex.gp.core.reports.service.ReportEntityService;
import com.evromex.gp.core.search.service.SearchService;
import com.evromex.gp.domain.Colour;
import com.evromex.gp.domain.FlightDepartureBoardView;
import com.evromex.gp.domain.UIComponent;

/**
 * Core's portal, the loading of a domain object for the client and the insert and delete responses of the generic
 * manager (through the global data manager, which builds on it).
 */
public class CoreServicesJobsTest {

	/**
	 * Shared by all tests; each service is fetched from it by bean name, so a renamed bean fails
	 * at lookup time rather than at compile time.
	 */
	static WebApplicationContext root;
	/**
	 * Writes fixture rows in plain SQL, around the services, and reads back ids and counts to
	 * check what the services did.
	 */
	static JdbcTemplate jdbc;
	/**
	 * One session for the whole class; its ids are only set in start(), so it is not usable in a
	 * static initializer before that.
	 */
	static SessionContext context = new SessionContext();

	@BeforeClass
	public static void start() throws Exception {
		root = Application.root();
		jdbc = root.getBean("jdbcTemplate", JdbcTemplate.class);
		context.setCarrierId(1L);
		context.setUserId(1L);
		context.setUserName("t9user");
	}

	/**
	 * Reduces components to their ids in the order the portal returned them, so an assertion can
	 * compare order and content as one string such as [T9-PORTLET, T9-P-BUTTON].
	 */
	static List<String> ids(List<UIComponent> components) {
		List<String> ids = new ArrayList<String>();
		for (UIComponent component : components) {
			ids.add(component.getComponentId());
		}
		return ids;
	}

	@Test
	public void screenComponentsComeFromItsTree() throws Exception {
		// Each row is {id, parent id, type}; a null parent marks the root of a tree, giving two
		// trees: a PORTLET with one BUTTON, and a WINDOW with a GRID and a FORM.
		String[][] components = { { "T9-PORTLET", null, "PORTLET" }, { "T9-P-BUTTON", "T9-PORTLET", "BUTTON" },
				{ "T9-SCREEN", null, "WINDOW" }, { "T9-S-GRID", "T9-SCREEN", "GRID" }, { "T9-S-FORM", "T9-SCREEN", "FORM" } };
		for (String[] component : components) {
			// The three values fill ID, PARENT_ID and TYPE in that order.
			jdbc.update("insert into UI_COMPONENT (UI_COMPONENT_ID, VERSION_ID, ID, PARENT_ID, TYPE) values (HIBERNATE_SEQUENCE.nextval, 0, ?, ?, ?)",
					(Object[]) component);
		}
		PortalService portal = root.getBean("portalService", PortalService.class);
		// Other rows in the table may also be portlets, so the check looks for the three ids
		// instead of comparing the whole list: the PORTLET root must be there, the WINDOW root and
		// the child BUTTON must not.
		List<String> portlets = ids(portal.getPortlets(context));
		assertTrue(portlets.toString(), portlets.contains("T9-PORTLET") && !portlets.contains("T9-SCREEN") && !portlets.contains("T9-P-BUTTON"));
		// A portlet's metadata is its root first, then its children.
		assertEquals("[T9-PORTLET, T9-P-BUTTON]", ids(portal.getPortletMetadata(context, "T9-PORTLET")).toString());
		// A window's metadata follows the same shape, with the children in the order they were
		// inserted here: GRID, then FORM.
		assertEquals("[T9-SCREEN, T9-S-GRID, T9-S-FORM]", ids(portal.getPortletWindowMetadata(context, "T9-SCREEN")).toString());
	}

	@Test
	public void domainObjectIsLoadedByNameAndClientId() throws Exception {
		// Inserted for carrier 1, the session's carrier, then found again by its code to learn the
		// id the sequence gave it.
		jdbc.update("insert into COLOUR (COLOUR_ID, VERSION_ID, CARRIER_ID, COLOUR_CODE, COLOUR_NAME) values (HIBERNATE_SEQUENCE.nextval, 0, 1, 'T9-LOAD', 'load')");
		Long id = jdbc.queryForObject("select COLOUR_ID from COLOUR where COLOUR_CODE = 'T9-LOAD'", Long.class);
		SearchService search = root.getBean("searchService", SearchService.class);
		// AMF sends a whole number as Integer
		Colour loaded = (Colour) search.loadDomainObject(Colour.class.getName(), Integer.valueOf(id.intValue()));
		// The Integer built from the Long id still finds the row.
		assertEquals("T9-LOAD", loaded.getColourCode());
		// An id with no row answers null rather than throwing.
		assertNull(search.loadDomainObject(Colour.class.getName(), Long.valueOf(-9)));
	}

	@Test
	public void insertAndDeleteAnswerWithTheStoredObjectAndMessages() throws Exception {
		// The responses' message text must equal the DESCRIPTION of these rows, so these two codes
		// are the ones the colour insert and delete answer with.
		String insert = "insert into EXCEPTION_MESSAGE (EXCEPTION_MESSAGE_ID, CODE, DESCRIPTION, TYPE) values (HIBERNATE_SEQUENCE.nextval, ?, ?, 'SUCCESS')";
		jdbc.update(insert, "EXCEPTION_GLOBAL_DATA_COLOUR_CREATE_SUCCESSFUL", "Colour created");
		jdbc.update(insert, "EXCEPTION_GLOBAL_DATA_COLOUR_DELETE_SUCCESSFUL", "Colours deleted");
		GlobalDataService globalData = root.getBean("globalDataService", GlobalDataService.class);
		Colour colour = new Colour();
		colour.setColourCode("T9-RESP");
		colour.setColourName("response");

		// Only a code and a name are set; the id and the effective date checked below are both
		// filled in by the insert.
		InsertResponse inserted = globalData.insertColour(context, colour);
		// The first object id is the new row's id and must match the id of the domain object
		// handed back.
		Long id = inserted.getObjectIds()[0];
		assertEquals(id, inserted.getDomainObject().getId());
		assertNotNull("effective date filled in", ((Colour) inserted.getDomainObject()).getEffDate());
		assertEquals("Colour created", inserted.getDetailedMessage().getMessage());

		// an id whose row is already gone counts as deleted
		DeleteResponse deleted = globalData.deleteColours(context, new Long[] { id, -9L });
		// Both ids come back as deleted, in the order given and with -9 included, and none as
		// undeleted.
		assertArrayEquals(new Long[] { id, -9L }, deleted.getDeletedIds());
		assertEquals(0, deleted.getUndeletedIds().length);
		assertEquals("Colours deleted", deleted.getDetailedMessage().getMessage());
		// The response names what was deleted by its full class name.
		assertEquals(Colour.class.getName(), deleted.getDomainObjectName());
		// The count confirms the row has left the table, not only that the response says so.
		assertEquals(0, jdbc.queryForInt("select count(*) from COLOUR where COLOUR_ID = ?", id));
	}

	@Test
	public void reportParametersComeFromTheScreenContextsEntities() throws Exception {
		// Fixed keys in the 1500s and carrier 1500 keep these rows apart; the screen context ties
		// the code RP-COLOURS to report group RP-GROUP, whose parameter rows follow.
		jdbc.update("insert into COLOUR (COLOUR_ID, VERSION_ID, CARRIER_ID, COLOUR_CODE, COLOUR_NAME) values (1501, 0, 1500, 'RP-RED', 'Report red')");
		jdbc.update("insert into SCREEN_CONTEXT (SCREEN_CONTEXT_ID, VERSION_ID, CARRIER_ID, CODE, REPORT_GROUP_CODE) values (1502, 0, 1500, 'RP-COLOURS', 'RP-GROUP')");
		// Each parameter row gives a code, an expression, its type and an optional return type: an
		// Attribute names a getter called on each entity, a Query is an entity query with
		// :entityId bound to each selected id.
		String parameter = "insert into SC_REPORT_PARAMETERS (SC_REPORT_PARAMETERS_ID, VERSION_ID, CARRIER_ID, REPORT_GROUP_PARAMETER_CODE, EXPRESSION, EXPRESSION_TYPE, RETURN_VALUE, REPORT_GROUP_CODE)"
				+ " values (?, 0, 1500, ?, ?, ?, ?, 'RP-GROUP')";
		// getColourCode on colour 1501 gives RP-RED; no return type is given for an attribute.
		jdbc.update(parameter, 1503, "CODE", "getColourCode", "Attribute", null);
		jdbc.update(parameter, 1504, "NAME", "select c.colourName from Colour c where c.id = :entityId", "Query", "java.lang.String");
		// Returned as java.lang.Long, so the id prints as 1501.
		jdbc.update(parameter, 1505, "ID", "select c.id from Colour c where c.id = :entityId", "Query", "java.lang.Long");
		Map<String, Object> request = new HashMap<String, Object>();
		// A key ending in $isLong is passed on under the key without that suffix, converted: the
		// string 2 arrives as the Long 2.
		request.put("copies$isLong", "2");
		// Ids are strings, one per selected row; each parameter's values go into a list under its
		// code, so one id gives one-element lists such as [RP-RED].
		Map<String, Object> parameters = root.getBean("reportEntityService", ReportEntityService.class).generateParameters(context, "RP-COLOURS",
				Colour.class.getName(), new String[] { "1501" }, request);
		assertEquals("[RP-RED]", String.valueOf(parameters.get("CODE")));
		assertEquals("[Report red]", String.valueOf(parameters.get("NAME")));
		assertEquals("[1501]", String.valueOf(parameters.get("ID")));
		assertEquals(2L, parameters.get("copies"));
	}

	@Test
	public void reportParametersSkipASelectedIdWithoutARow() throws Exception {
		// Only colour 1511 exists; 1519 is selected as well but has no COLOUR row.
		jdbc.update("insert into COLOUR (COLOUR_ID, VERSION_ID, CARRIER_ID, COLOUR_CODE, COLOUR_NAME) values (1511, 0, 1510, 'RP-BLUE', 'Report blue')");
		jdbc.update("insert into SCREEN_CONTEXT (SCREEN_CONTEXT_ID, VERSION_ID, CARRIER_ID, CODE, REPORT_GROUP_CODE) values (1512, 0, 1510, 'RP-COLOUR-CODES', 'RP-CODES')");
		jdbc.update("insert into SC_REPORT_PARAMETERS (SC_REPORT_PARAMETERS_ID, VERSION_ID, CARRIER_ID, REPORT_GROUP_PARAMETER_CODE, EXPRESSION, EXPRESSION_TYPE, REPORT_GROUP_CODE)"
				+ " values (1513, 0, 1510, 'CODE', 'getColourCode', 'Attribute', 'RP-CODES')");
		// The request map may be null; the id without a row is left out rather than entered as
		// null, so the list holds RP-BLUE alone.
		Map<String, Object> parameters = root.getBean("reportEntityService", ReportEntityService.class).generateParameters(context, "RP-COLOUR-CODES",
				Colour.class.getName(), new String[] { "1519", "1511" }, null);
		assertEquals("[RP-BLUE]", String.valueOf(parameters.get("CODE")));
	}

	@Test
	public void departureBoardReportParametersSkipADailyFlightWithoutARow() throws Exception {
		// Schedule 1521 has one daily flight, 1522; the id 1529 selected below has no daily row.
		jdbc.update("insert into FLIGHT_SCHEDULE (FLIGHT_SCHEDULE_ID, VERSION_ID, CARRIER_ID, FLIGHT_NO, EFF_DATE) values (1521, 0, 1520, 'RP1', current_date)");
		jdbc.update("insert into FLIGHT_SCHEDULE_DAILY (FLIGHT_SCHEDULE_DAILY_ID, CARRIER_ID, FLIGHT_SCHEDULE_ID, DEP_DATE) values (1522, 1520, 1521, current_date)");
		jdbc.update("insert into SCREEN_CONTEXT (SCREEN_CONTEXT_ID, VERSION_ID, CARRIER_ID, CODE, REPORT_GROUP_CODE) values (1523, 0, 1520, 'RP-BOARD', 'RP-FLIGHTS')");
		jdbc.update("insert into SC_REPORT_PARAMETERS (SC_REPORT_PARAMETERS_ID, VERSION_ID, CARRIER_ID, REPORT_GROUP_PARAMETER_CODE, EXPRESSION, EXPRESSION_TYPE, REPORT_GROUP_CODE)"
				+ " values (1524, 0, 1520, 'DAILY', 'getFlightScheduleDailyId', 'Attribute', 'RP-FLIGHTS')");
		// The entity class here is the departure board view, and the attribute read from it is the
		// daily flight id.
		Map<String, Object> parameters = root.getBean("reportEntityService", ReportEntityService.class).generateParameters(context, "RP-BOARD",
				FlightDepartureBoardView.class.getName(), new String[] { "1529", "1522" }, null);
		// Only the daily flight that exists reaches the list.
		assertEquals("[1522]", String.valueOf(parameters.get("DAILY")));
	}

	@Test
	public void aParameterThatFailsLeavesTheNextParametersInTheReport() throws Exception {
		jdbc.update("insert into COLOUR (COLOUR_ID, VERSION_ID, CARRIER_ID, COLOUR_CODE, COLOUR_NAME) values (1571, 0, 1570, 'RS-BLUE', 'Report blue')");
		jdbc.update("insert into SCREEN_CONTEXT (SCREEN_CONTEXT_ID, VERSION_ID, CARRIER_ID, CODE, REPORT_GROUP_CODE) values (1572, 0, 1570, 'RS-COLOURS', 'RS-GROUP')");
		String parameter = "insert into SC_REPORT_PARAMETERS (SC_REPORT_PARAMETERS_ID, VERSION_ID, CARRIER_ID, REPORT_GROUP_PARAMETER_CODE, EXPRESSION, EXPRESSION_TYPE, RETURN_VALUE, REPORT_GROUP_CODE)"
				+ " values (?, 0, 1570, ?, ?, ?, ?, 'RS-GROUP')";
		// the first parameter has no expression type
		jdbc.update(parameter, 1573, "UNTYPED", "getColourName", null, null);
		jdbc.update(parameter, 1574, "CODE", "getColourCode", "Attribute", null);
		// The untyped parameter comes first, and its failure must not stop CODE, which comes after
		// it, from being filled.
		Map<String, Object> parameters = root.getBean("reportEntityService", ReportEntityService.class).generateParameters(context, "RS-COLOURS",
				Colour.class.getName(), new String[] { "1571" }, null);
		assertEquals("[RS-BLUE]", String.valueOf(parameters.get("CODE")));
	}

	@Test
	public void aQueryThatFailsForOneEntityKeepsTheOtherEntitiesValuesInTheirPlaces() throws Exception {
		// 1581 and 1582 share the name Report green, while 1583's name is unique.
		jdbc.update("insert into COLOUR (COLOUR_ID, VERSION_ID, CARRIER_ID, COLOUR_CODE, COLOUR_NAME) values (1581, 0, 1580, 'RT-GREEN', 'Report green')");
		jdbc.update("insert into COLOUR (COLOUR_ID, VERSION_ID, CARRIER_ID, COLOUR_CODE, COLOUR_NAME) values (1582, 0, 1580, 'RT-LIME', 'Report green')");
		jdbc.update("insert into COLOUR (COLOUR_ID, VERSION_ID, CARRIER_ID, COLOUR_CODE, COLOUR_NAME) values (1583, 0, 1580, 'RT-GREY', 'Report grey')");
		jdbc.update("insert into SCREEN_CONTEXT (SCREEN_CONTEXT_ID, VERSION_ID, CARRIER_ID, CODE, REPORT_GROUP_CODE) values (1584, 0, 1580, 'RT-COLOURS', 'RT-GROUP')");
		// the colour of the same name: two for the first colour, so its single result fails
		jdbc.update("insert into SC_REPORT_PARAMETERS (SC_REPORT_PARAMETERS_ID, VERSION_ID, CARRIER_ID, REPORT_GROUP_PARAMETER_CODE, EXPRESSION, EXPRESSION_TYPE, RETURN_VALUE, REPORT_GROUP_CODE)"
				+ " values (1585, 0, 1580, 'SAME_NAME', 'select o.colourCode from Colour c, Colour o where c.id = :entityId and o.colourName = c.colourName', 'Query', 'java.lang.Object', 'RT-GROUP')");
		// For 1581 the query finds two colour codes, so its single result fails for that entity
		// only: its slot holds null and 1583's value stays second, keeping each position matched
		// to the order of the selected ids.
		Map<String, Object> parameters = root.getBean("reportEntityService", ReportEntityService.class).generateParameters(context, "RT-COLOURS",
				Colour.class.getName(), new String[] { "1581", "1583" }, null);
		assertEquals("[null, RT-GREY]", String.valueOf(parameters.get("SAME_NAME")));
	}

	@Test
	public void anInsertThatFailsValidationIsRefusedNotAnsweredAsDone() throws Exception {
		// a manager with no validateInsertColour hook does not allow the insert
		AbstractManager manager = new AbstractManager() {
		};
		// The colour itself is complete; only the manager lacks the hook.
		Colour colour = new Colour();
		colour.setColourCode("E54-NOHOOK");
		colour.setColourName("no hook");
		try {
			// The first code in the array is the one the refused insert must carry as its error
			// code.
			manager.insert(context, colour, root.getBean("colourDAO", GenericDAO.class), new String[] { "COLOUR_INVALID_OBJECT",
					"COLOUR_ALREADY_EXISTS", "COLOUR_ALREADY_EXISTS", "EXCEPTION_GLOBAL_DATA_COLOUR_CREATE_SUCCESSFUL" }, GlobalDataException.class);
			// Reaching this point means the insert returned normally.
			fail("an insert that is not allowed answers as done");
		} catch (GenericBusinessException expected) {
			assertEquals("COLOUR_INVALID_OBJECT", expected.getErrorCode());
		}
		// A refused insert must write no row.
		assertEquals(0, jdbc.queryForInt("select count(*) from COLOUR where COLOUR_CODE = 'E54-NOHOOK'"));
	}

	@Test
	public void reportParametersThatCannotBeResolvedAreAnErrorNotAnEmptyReport() throws Exception {
		// the daily flight's product has two published versions in force on its arrival date
		jdbc.update("insert into WORKFLOW_STATUS_TYPE (WORKFLOW_STATUS_TYPE_ID, VERSION_ID, CARRIER_ID, WORKFLOW_TYPE_ID, WORKFLOW_STATUS_TYPE_CODE) values (54501, 0, 1, 54500, 'PUBLISHED')");
		// The status points at the PUBLISHED status type, and both product versions below use it.
		jdbc.update("insert into WORKFLOW_STATUS (WORKFLOW_STATUS_ID, VERSION_ID, CARRIER_ID, PRESENT_WORKFLOW_STATUS_TYP_ID) values (54502, 0, 1, 54501)");
		jdbc.update("insert into PRODUCT_LIBRARY (PRODUCT_LIBRARY_ID, VERSION_ID, CARRIER_ID, PRODUCT_CODE) values (54503, 0, 1, 'E54-MEAL')");
		jdbc.update("insert into AIRCRAFT_LAYOUT (AIRCRAFT_LAYOUT_ID, CARRIER_ID, AIRCRAFT_LAYOUT_CODE, VERSION_NO) values (54506, 1, 'E54-AL', 1)");
		// Both versions take effect ten days before today, so both are in force on the daily
		// flight's arrival date, today.
		String version = "insert into PRODUCT_VRSN (PRODUCT_VRSN_ID, VERSION_ID, CARRIER_ID, PRODUCT_LIBRARY_ID, PRODUCT_CODE, PRODUCT_VERSION_NO, AIRCRAFT_LAYOUT_ID, PRODUCT_STATUS_ID, EFF_DATE)"
				+ " values (?, 0, 1, 54503, 'E54-MEAL', ?, 54506, 54502, current_date - 10)";
		jdbc.update(version, 54504, 1);
		jdbc.update(version, 54505, 2);
		jdbc.update("insert into FLIGHT_SCHEDULE (FLIGHT_SCHEDULE_ID, VERSION_ID, CARRIER_ID, FLIGHT_NO, EFF_DATE) values (54507, 0, 1, 'E54', current_date)");
		// The daily flight departs and arrives today; its product row ties schedule 54507 to the
		// library and layout of the two versions.
		jdbc.update("insert into FLIGHT_SCHEDULE_DAILY (FLIGHT_SCHEDULE_DAILY_ID, CARRIER_ID, FLIGHT_SCHEDULE_ID, DEP_DATE, ARR_DATE) values (54508, 1, 54507, current_date, current_date)");
		jdbc.update("insert into FLIGHT_SCHEDULE_DAILY_PRODUCT (FLIGHT_SCH_DLY_PRODUCT_ID, CARRIER_ID, FLIGHT_SCHEDULE_ID, PRODUCT_LIBRARY_ID, AIRCRAFT_LAYOUT_ID, DEP_DATE)"
				+ " values (54509, 1, 54507, 54503, 54506, current_date)");
		jdbc.update("insert into SCREEN_CONTEXT (SCREEN_CONTEXT_ID, VERSION_ID, CARRIER_ID, CODE, REPORT_GROUP_CODE) values (54510, 0, 1, 'E54-BOARD', 'E54-FLIGHTS')");
		jdbc.update("insert into SC_REPORT_PARAMETERS (SC_REPORT_PARAMETERS_ID, VERSION_ID, CARRIER_ID, REPORT_GROUP_PARAMETER_CODE, EXPRESSION, EXPRESSION_TYPE, REPORT_GROUP_CODE)"
				+ " values (54511, 0, 1, 'DAILY', 'getFlightScheduleDailyId', 'Attribute', 'E54-FLIGHTS')");
		// generateParameters must throw; a map returned here, even an empty one, fails the test,
		// while any unchecked exception passes it.
		try {
			Map<String, Object> parameters = root.getBean("reportEntityService", ReportEntityService.class).generateParameters(context, "E54-BOARD",
					FlightDepartureBoardView.class.getName(), new String[] { "54508" }, null);
			fail("a report without its parameters is answered: " + parameters);
		} catch (RuntimeException expected) {
		}
	}

	@Test
	public void aLongParameterTakesTheWholeNumberOfADecimalResult() throws Exception {
		jdbc.update("insert into COLOUR (COLOUR_ID, VERSION_ID, CARRIER_ID, COLOUR_CODE, COLOUR_NAME) values (56601, 0, 56600, 'F566-RED', 'Report red')");
		jdbc.update("insert into SCREEN_CONTEXT (SCREEN_CONTEXT_ID, VERSION_ID, CARRIER_ID, CODE, REPORT_GROUP_CODE) values (56602, 0, 56600, 'F566-COLOURS', 'F566-GROUP')");
		// an average is a decimal, 56601.0 here
		jdbc.update("insert into SC_REPORT_PARAMETERS (SC_REPORT_PARAMETERS_ID, VERSION_ID, CARRIER_ID, REPORT_GROUP_PARAMETER_CODE, EXPRESSION, EXPRESSION_TYPE, RETURN_VALUE, REPORT_GROUP_CODE)"
				+ " values (56603, 0, 56600, 'AVERAGE', 'select avg(c.id) from Colour c where c.id = :entityId', 'Query', 'java.lang.Long', 'F566-GROUP')");
		// The Long return type keeps the whole number of the decimal result, so 56601.0 is stored
		// as 56601 and prints without a decimal point.
		Map<String, Object> parameters = root.getBean("reportEntityService", ReportEntityService.class).generateParameters(context, "F566-COLOURS",
				Colour.class.getName(), new String[] { "56601" }, null);
		assertEquals("[56601]", String.valueOf(parameters.get("AVERAGE")));
	}
}
