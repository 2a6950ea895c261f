/*
 * Drives core services of the started application: search, data grid views and layouts,
 * database-backed exception messages, the AMF session check, label PDF drawing and the sample-data
 * initializer. Results are checked against rows seeded through JDBC. start, run once before all
 * tests, keeps the context and JdbcTemplate in statics and inserts four colours for carrier 1.
 * stationGroups seeds two station groups under fixed ids for the two search tests that fetch or
 * filter through collections. colourSearch wraps a single filter into a Colour search.
 */
package com.evromex.gp.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.jdbc.datasource.DriverManagerDataSource;
import org.springframework.web.context.WebApplicationContext;

import com.evromex.gp.Application;
import com.evromex.gp.core.datagrid.service.DataGridService;
import com.evromex.gp.core.exception.GenericBusinessException;
import com.evromex.gp.core.search.service.SearchService;
import com.evromex.gp.core.search.vo.FlexSearch;
import com.evromex.gp.core.search.vo.SearchResult;
import com.evromex.gp.core.search.vo.Sort;
import com.evromex.gp.core.util.DatabaseInitializer;
import com.evromex.gp.core.util.label.LabelTemplateCreatePDFHelper;
import com.evromex.gp.domain.Colour;
import com.evromex.gp.domain.DataGridColumnLayout;
import com.evromex.gp.domain.DataGridLayout;
import com.evromex.gp.domain.DataGridView;
import com.evromex.gp.domain.Filter;
import com.evromex.gp.domain.LabelConfigurationSetting;
import com.evromex.gp.domain.StationGroup;
import com.evromex.gp.domain.StationGroupMember;

import flex.messaging.io.amf.client.AMFConnection;
import flex.messaging.io.amf.client.exceptions.ServerStatusException;

/**
 * Core's jobs through the started application: search, data grid views and layouts, and messages from the database.
 */
public class CoreJobsTest {

	static WebApplicationContext root;
	static JdbcTemplate jdbc;

	@BeforeClass
	public static void start() throws Exception {
		root = Application.root();
		jdbc = root.getBean("jdbcTemplate", JdbcTemplate.class);
		// Three codes match the SRCH-% pattern used below and OTHER does not, so the expected
		// total of matches is 3.
		for (String code : new String[] { "SRCH-A", "SRCH-B", "SRCH-C", "OTHER" }) {
			jdbc.update("insert into COLOUR (COLOUR_ID, VERSION_ID, CARRIER_ID, COLOUR_CODE, COLOUR_NAME) values (HIBERNATE_SEQUENCE.nextval, 0, 1, ?, ?)",
					code, "colour " + code);
		}
	}

	/**
	 * Builds a Colour search with exactly one filter and no sorts or paging.
	 */
	static FlexSearch colourSearch(Filter filter) throws Exception {
		FlexSearch search = new FlexSearch();
		search.setSearchClassName(Colour.class.getName());
		search.setFilters(new Filter[] { filter });
		return search;
	}

	@Test
	public void searchFiltersSortsPagesAndCounts() throws Exception {
		FlexSearch search = colourSearch(Filter.like("colourCode", "SRCH-%"));
		Sort sort = new Sort();
		sort.setProperty("colourCode");
		sort.setDesc(true);
		search.setSorts(new Sort[] { sort });
		// maxResults caps the page at 2 while the total still counts all three matches. Descending
		// order puts SRCH-C first.
		search.setMaxResults(2);

		SearchResult result = root.getBean("searchService", SearchService.class).search(new SessionContext(), search);

		assertEquals(2, result.getDomainObjects().size());
		assertEquals("SRCH-C", ((Colour) result.getDomainObjects().get(0)).getColourCode());
		assertEquals(Integer.valueOf(3), result.getTotalNumberOfRecords());
	}

	@Test
	public void searchCountStopsAtTheLimit() throws Exception {
		// With limitRecordCount 2 the reported total stops at 2, although three rows match.
		FlexSearch search = colourSearch(Filter.like("colourCode", "SRCH-%"));
		search.setLimitRecordCount(2);
		SearchResult result = root.getBean("searchService", SearchService.class).search(new SessionContext(), search);
		assertEquals(Integer.valueOf(2), result.getTotalNumberOfRecords());
	}

	@Test
	public void dataGridViewKeepsItsQueryAndFilters() throws Exception {
		DataGridService dataGrid = root.getBean("dataGridService", DataGridService.class);
		DataGridView view = new DataGridView();
		view.setUserId(77L);
		view.setDataGridId("colourGrid");
		view.setViewId("mine");
		// A view without column names must be refused, and any RuntimeException counts as the
		// refusal.
		try {
			dataGrid.saveDataGridView(view, colourSearch(Filter.equal("colourCode", "SRCH-B")));
			fail("a view without columns is saved");
		} catch (RuntimeException expected) {
		}
		view.setColumnNames("colourCode,colourName");
		dataGrid.saveDataGridView(view, colourSearch(Filter.equal("colourCode", "SRCH-B")));

		// The saved view keeps the search as query text that names colourCode, and its filters
		// come back as objects with the original value.
		DataGridView saved = dataGrid.findDataGridView(77L, "colourGrid", "mine");
		assertTrue(saved.getSearchQuery(), saved.getSearchQuery().contains("colourCode"));
		assertEquals(1, saved.getFilters().length);
		assertEquals("SRCH-B", saved.getFilters()[0].getValue());
	}

	/**
	 * Code TEST_1 is looked up with the EXCEPTION_COMMON_ prefix, and {0} is replaced by the first
	 * argument, so Part {0} is in use with P-1 reads Part P-1 is in use.
	 */
	@Test
	public void businessMessageComesFromTheDatabase() {
		jdbc.update("insert into EXCEPTION_MESSAGE (EXCEPTION_MESSAGE_ID, CODE, DESCRIPTION, TYPE) values (HIBERNATE_SEQUENCE.nextval, ?, ?, ?)",
				"EXCEPTION_COMMON_TEST_1", "Part {0} is in use", "ERROR");
		GenericBusinessException exception = new GenericBusinessException("TEST_1", new Object[] { "P-1" });
		assertEquals("Part P-1 is in use", exception.getMessage());
		// No row exists for TEST_2. The error code stays unprefixed while the message falls back
		// to the prefixed code.
		assertEquals("TEST_2", new GenericBusinessException("TEST_2").getErrorCode());
		assertEquals("EXCEPTION_COMMON_TEST_2", new GenericBusinessException("TEST_2").getMessage());
	}

	@Test
	public void aGridLayoutKeepsItsColumnsWidthsAndEagerFetch() throws Exception {
		DataGridService dataGrid = root.getBean("dataGridService", DataGridService.class);
		ArrayList<DataGridColumnLayout> columns = new ArrayList<DataGridColumnLayout>();
		for (String field : new String[] { "colourCode", "colourName" }) {
			DataGridColumnLayout column = new DataGridColumnLayout();
			column.setDataField(field);
			// Width is ten per character of the field name, so both ten-letter fields give 100.
			column.setColumnWidth(field.length() * 10L);
			column.setIsEagerFetch("colourCode".equals(field));
			columns.add(column);
		}
		DataGridLayout layout = new DataGridLayout();
		layout.setUserId(78L);
		layout.setDataGridId("colourGrid");
		layout.setDataGridColumnLayout(columns);
		dataGrid.saveDataGridLayout(layout);

		// Columns come back in the order they were saved, each with its width and eager-fetch
		// flag.
		List<DataGridColumnLayout> saved = dataGrid.findDataGridLayouts(78L, "colourGrid").getDataGridColumnLayout();
		assertEquals(2, saved.size());
		assertEquals("colourName", saved.get(1).getDataField());
		assertEquals(Long.valueOf(100), saved.get(1).getColumnWidth());
		assertEquals(Boolean.TRUE, saved.get(0).getIsEagerFetch());
		assertEquals(Boolean.FALSE, saved.get(1).getIsEagerFetch());
	}

	@Test
	public void aViewSavedWithoutFiltersIsFoundAgainAndAMissingOneIsNone() throws Exception {
		DataGridService dataGrid = root.getBean("dataGridService", DataGridService.class);
		DataGridView view = new DataGridView();
		view.setUserId(79L);
		view.setDataGridId("colourGrid");
		view.setViewId("plain");
		view.setColumnNames("colourCode,colourName");
		FlexSearch search = new FlexSearch();
		search.setSearchClassName(Colour.class.getName());
		// The search has no filters, which must still save.
		dataGrid.saveDataGridView(view, search);

		assertEquals("colourCode,colourName", dataGrid.findDataGridView(79L, "colourGrid", "plain").getColumnNames());
		// A view id that was never saved gives null rather than an exception.
		assertNull(dataGrid.findDataGridView(79L, "colourGrid", "none"));
	}

	@Test
	public void aViewWhoseFiltersAreTooLongToStoreIsRefusedNotStoredCut() throws Exception {
		DataGridService dataGrid = root.getBean("dataGridService", DataGridService.class);
		DataGridView view = new DataGridView();
		view.setUserId(80L);
		view.setDataGridId("colourGrid");
		view.setViewId("many");
		view.setColumnNames("colourCode,colourName");
		// Twenty OR-ed equal filters make the stored filter text long.
		Filter[] codes = new Filter[20];
		for (int i = 0; i < codes.length; i++) {
			codes[i] = Filter.equal("colourCode", "SRCH-" + i);
		}
		try {
			// The save must throw rather than keep a cut version.
			dataGrid.saveDataGridView(view, colourSearch(Filter.or(codes)));
			fail("filters too long to store are stored cut");
		} catch (RuntimeException expected) {
		}
		// After the refused save nothing is left behind, so the view cannot be found.
		assertNull(dataGrid.findDataGridView(80L, "colourGrid", "many"));
	}

	static void stationGroups() {
		// Inserts only when group 1531 is absent, so both tests that call this can run in either
		// order. It seeds SG-EUROPE with LHR and CDG, and SG-ASIA with HKG.
		if (jdbc.queryForInt("select count(*) from STATION_GROUP where STATION_GROUP_ID = 1531") == 0) {
			jdbc.update("insert into STATION_GROUP (STATION_GROUP_ID, VERSION_ID, CARRIER_ID, STATION_GROUP_CODE) values (1531, 0, 1530, 'SG-EUROPE')");
			jdbc.update("insert into STATION_GROUP (STATION_GROUP_ID, VERSION_ID, CARRIER_ID, STATION_GROUP_CODE) values (1532, 0, 1530, 'SG-ASIA')");
			String member = "insert into STATION_GROUP_MEMBER (STATION_GROUP_MEMBER_ID, VERSION_ID, CARRIER_ID, STATION_GROUP_ID, STATION_CODE) values (?, 0, 1530, ?, ?)";
			jdbc.update(member, 1533, 1531, "LHR");
			jdbc.update(member, 1534, 1531, "CDG");
			jdbc.update(member, 1535, 1532, "HKG");
		}
	}

	@Test
	public void searchThatFetchesACollectionListsEachObjectOnce() throws Exception {
		stationGroups();
		FlexSearch search = new FlexSearch();
		search.setSearchClassName(StationGroup.class.getName());
		search.setFilters(new Filter[] { Filter.equal("carrierId", 1530L) });
		// Fetching the member collection joins one row per member, three in all.
		search.setFetches(new String[] { "stationGroupMember" });
		Sort sort = new Sort();
		sort.setProperty("stationGroupCode");
		search.setSorts(new Sort[] { sort });

		SearchResult result = root.getBean("searchService", SearchService.class).search(new SessionContext(), search);

		// Despite the join, each of the two groups comes back once, sorted ascending, with
		// SG-EUROPE's two members loaded.
		assertEquals(2, result.getDomainObjects().size());
		assertEquals("SG-ASIA", ((StationGroup) result.getDomainObjects().get(0)).getStationGroupCode());
		assertEquals("SG-EUROPE", ((StationGroup) result.getDomainObjects().get(1)).getStationGroupCode());
		assertEquals(2, ((StationGroup) result.getDomainObjects().get(1)).getStationGroupMember().size());
	}

	@Test
	public void searchFiltersThroughALinkToACollection() throws Exception {
		stationGroups();
		FlexSearch search = new FlexSearch();
		search.setSearchClassName(StationGroupMember.class.getName());
		// the members of the group that holds CDG
		search.setFilters(new Filter[] { Filter.equal("stationGroup.stationGroupMember.stationCode", "CDG") });
		Sort sort = new Sort();
		sort.setProperty("stationCode");
		search.setSorts(new Sort[] { sort });

		SearchResult result = root.getBean("searchService", SearchService.class).search(new SessionContext(), search);

		// HKG's group holds no CDG, so two members match. Each is listed once and sorted by
		// station code.
		assertEquals(2, result.getDomainObjects().size());
		assertEquals("CDG", ((StationGroupMember) result.getDomainObjects().get(0)).getStationCode());
		assertEquals("LHR", ((StationGroupMember) result.getDomainObjects().get(1)).getStationCode());
	}

	/**
	 * The cookie names an expired session on a signed-in connection, and the call must be refused
	 * with USER_SESSION_TIME_OUT in the fault data.
	 */
	@Test
	public void aSignedInCallWithAnExpiredSessionIsRefusedAsTimedOut() throws Exception {
		SessionContext context = new SessionContext();
		context.setCarrierId(1530L);
		context.setUserName("planner");
		AMFConnection amf = Application.signedIn();
		try {
			amf.addHttpRequestHeader("Cookie", "JSESSIONID=expired1530");
			try {
				amf.call("designerService.findAircraftFamilies", context);
				fail("a call with an expired session is served");
			} catch (ServerStatusException refused) {
				assertTrue(String.valueOf(refused.getData()), String.valueOf(refused.getData()).contains("USER_SESSION_TIME_OUT"));
			}
			// the refusal's reply carries a new session
			amf.removeHttpRequestHeader("Cookie");
			assertTrue(amf.call("designerService.findAircraftFamilies", context) instanceof List);
		} finally {
			// Closing in finally releases the connection even when an assertion fails.
			amf.close();
		}
	}

	/**
	 * The page settings are plain A4 portrait, so a failure can only come from the SVG. Any
	 * RuntimeException counts, and the fail message reports the size of whatever PDF was written.
	 */
	@Test
	public void aLabelThatCannotBeDrawnIsAnErrorNotAnEmptyPdf() throws Exception {
		LabelConfigurationSetting setting = new LabelConfigurationSetting();
		setting.setPageSize("A4");
		setting.setPageOrientation("PORTRAIT");
		setting.setCellsPerRow(2);
		setting.setCellSpacing(0.25f);
		// the label's SVG is cut off
		byte[] svg = "<svg xmlns=\"http://www.w3.org/2000/svg\" width=\"200\" height=\"100\"><text x=\"10\"".getBytes("UTF-8");
		ByteArrayOutputStream pdf = new ByteArrayOutputStream();
		try {
			new LabelTemplateCreatePDFHelper().createPDFFromSVG(setting, svg, pdf);
			fail("a label that cannot be drawn gives a PDF of " + pdf.size() + " bytes");
		} catch (RuntimeException expected) {
		}
	}

	@Test
	public void samplePartsGoIntoAFreshPartTable() {
		// A separate in-memory database in Oracle syntax mode gives the initializer an empty
		// schema apart from the application's.
		DriverManagerDataSource fresh = new DriverManagerDataSource("jdbc:hsqldb:mem:f566parts;sql.syntax_ora=true", "SA", "");
		// on HSQLDB the start stops at the first H2 table, after the sequence
		DatabaseInitializer initializer = new DatabaseInitializer(fresh);
		initializer.createTablePart();
		initializer.insertParts();
		// insertParts must add exactly 100 rows to the new GPPART table.
		assertEquals(100, new JdbcTemplate(fresh).queryForInt("select count(*) from GPPART"));
	}
}
