/*
 * Integration tests for the reporting module: defineReports seeds two carriers and saves the
 * report definitions once, and the tests list, run, store and read back those reports through
 * manager beans. A saved ReportDefinition holds custom definitions; one built with a null party is
 * the general version, and one built with a carrier's party takes its place for that carrier, as
 * the T9-OWN dropdowns show. Each run gets a session built by context(), so the carrier and user
 * ids chosen there select rows, preferences and the carrier's own version. Tests share the saved
 * definitions and the ids in rowsId and ownId, and preference rows added by one test stay for
 * later runs.
 */
package com.evromex.gp.reporting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.poi.xssf.usermodel.XSSFSheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.transaction.PlatformTransactionManager;
import org.springframework.transaction.TransactionStatus;
import org.springframework.transaction.support.TransactionCallback;
import org.springframework.transaction.support.TransactionTemplate;
import org.springframework.web.context.WebApplicationContext;

import com.evromex.gp.Application;
import com.evromex.gp.core.SessionContext;
import com.evromex.gp.reporting.entity.DatePickerValues;
import com.evromex.gp.reporting.entity.ReportDef;
import com.evromex.gp.reporting.entity.ReportDropdownOption;
import com.evromex.gp.reporting.entity.ReportGrp;
import com.evromex.gp.reporting.entity.ReportOutputType;
import com.evromex.gp.reporting.entity.ReportParamaterSource;
import com.evromex.gp.reporting.entity.persistent.CustomReportDefinition;
import com.evromex.gp.reporting.entity.persistent.CustomReportParameter;
import com.evromex.gp.reporting.entity.persistent.CustomReportParameterStringValue;
import com.evromex.gp.reporting.entity.persistent.ReportData;
import com.evromex.gp.reporting.entity.persistent.ReportDefinition;
import com.evromex.gp.reporting.entity.persistent.ReportGroup;
import com.evromex.gp.reporting.entity.persistent.ReportGroupParameter;
import com.evromex.gp.reporting.entity.persistent.ReportJasperFile;
import com.evromex.gp.reporting.entity.persistent.ReportJasperList;
import com.evromex.gp.reporting.entity.persistent.ReportParameter;
import com.evromex.gp.reporting.entity.persistent.ReportParameterType;
import com.evromex.gp.reporting.entity.persistent.ReportQuery;
import com.evromex.gp.reporting.exception.ReportException;
import com.evromex.gp.reporting.exception.UnsupportedOutputType;
import com.evromex.gp.reporting.jasper.JasperReportHelper;
import com.evromex.gp.reporting.manager.ReportDataManager;
import com.evromex.gp.reporting.manager.ReportGroupMaintManager;
import com.evromex.gp.reporting.manager.ReportGroupManager;
import com.evromex.gp.reporting.manager.ReportJasperManager;
import com.evromex.gp.reporting.manager.ReportRunManager;
import com.evromex.gp.reporting.service.PartyService;
import com.evromex.gp.reporting.service.ReportMaintenanceService;

/**
 * Report groups listed per carrier, reports stored in the database, the XML and XLSX renderers with a carrier
 * preference, and the options of a report's dropdowns.
 */
public class ReportGroupJobsTest {

	/**
	 * Shared by all tests; beans are fetched from it by name.
	 */
	static WebApplicationContext root;
	static JdbcTemplate jdbc;
	/**
	 * Lists, runs and queries reports by their code.
	 */
	static ReportRunManager runs;
	/**
	 * Saves parameter types and report definitions, and reads definitions back by id or by group.
	 */
	static ReportMaintenanceService maintenance;
	/**
	 * The one parameter type saved here, mapping the name Long to java.lang.Long; each report and
	 * group parameter in this class uses it.
	 */
	static ReportParameterType longType;
	/**
	 * Ids of T9-ROWS and T9-OWN as saved, used to link them to a group and to find them in the
	 * assignable list.
	 */
	static Long rowsId, ownId;

	@BeforeClass
	public static void defineReports() throws Exception {
		root = Application.root();
		jdbc = root.getBean("jdbcTemplate", JdbcTemplate.class);
		runs = root.getBean("reportRunManager", ReportRunManager.class);
		maintenance = root.getBean("reportMaintenanceService", ReportMaintenanceService.class);
		// Two carriers with distinct names, so an output shows which carrier's row a run read.
		jdbc.update("insert into CARRIER (CARRIER_ID, AIRLINE_CODE, AIRLINE_NAME) values (911, 'GA', 'Group Air')");
		jdbc.update("insert into CARRIER (CARRIER_ID, AIRLINE_CODE, AIRLINE_NAME) values (912, 'GB', 'Bravo Air')");
		// Saved first because each definition below declares parameters of this type.
		longType = maintenance.saveParameterType(new ReportParameterType("t9Long", "Long", Long.class));
		// The Jasper design takes CARRIER_ID as a Long and selects that one carrier, so a run for
		// 911 yields only Group Air.
		ReportJasperFile main = JasperReportHelper.createDetailsFromJasperXML("t9rows.jrxml",
				"<?xml version=\"1.0\" encoding=\"UTF-8\"?><jasperReport xmlns=\"http://jasperreports.sourceforge.net/jasperreports\""
						+ " name=\"t9rows\" pageWidth=\"595\" pageHeight=\"842\" columnWidth=\"555\" leftMargin=\"20\" rightMargin=\"20\" topMargin=\"20\" bottomMargin=\"20\">"
						+ "<parameter name=\"CARRIER_ID\" class=\"java.lang.Long\"/>"
						+ "<queryString><![CDATA[select AIRLINE_CODE, AIRLINE_NAME from CARRIER where CARRIER_ID = $P{CARRIER_ID}]]></queryString>"
						+ "<field name=\"AIRLINE_NAME\" class=\"java.lang.String\"/></jasperReport>");
		// Marked as the main report and linked both ways with its list before the list is saved;
		// the saved list is what the definitions point at.
		main.setMainReport(true);
		ReportJasperList files = new ReportJasperList();
		files.getReportJasperFiles().add(main);
		main.setJasperList(files);
		files = root.getBean("reportJasperManager", ReportJasperManager.class).saveReportJasperList(files);

		// T9-ROWS offers XML, XLSX and CSV but not PDF, which the XML test relies on when it
		// expects a PDF run to be refused.
		CustomReportDefinition rows = general("T9-ROWS", files, ReportOutputType.XML, ReportOutputType.XLSX, ReportOutputType.CSV);
		// The CARRIERS query feeds a dropdown: its LABEL and DATA columns become each option's
		// label and data.
		rows.addReportQuery(query("CARRIERS", "SQL", "select AIRLINE_NAME LABEL, AIRLINE_CODE DATA from CARRIER where CARRIER_ID = $P{CARRIER_ID}"));
		// XML_ROOT_TAG defaults to plain, and the preference key T9RootTag can replace it per
		// carrier or per user, as the XML test checks.
		CustomReportParameterStringValue rootTag = new CustomReportParameterStringValue("XML_ROOT_TAG", "plain");
		rootTag.setCarrierPreferenceRef("T9RootTag");
		rows.addCustomValue(rootTag);
		rowsId = define("T9-ROWS", rows, null).getId();

		CustomReportDefinition own = general("T9-OWN", files, ReportOutputType.CSV);
		// The general T9-OWN answers its KIND dropdown from a JSON array; carrier 912's version
		// answers with a lone object, which is read as one option.
		own.addReportQuery(query("KIND", "JSON", "[{\"LABEL\":\"Hot\",\"DATA\":\"H\"}]"));
		CustomReportDefinition bravo = new CustomReportDefinition(root.getBean("partyService", PartyService.class).getParty(912L), "T9-OWN", "Own");
		bravo.addReportQuery(query("KIND", "JSON", "{\"LABEL\":\"Cold\",\"DATA\":\"C\"}"));
		ownId = define("T9-OWN", own, bravo).getId();
	}

	/**
	 * Builds a custom definition with a null party, the general version, using the code as its
	 * name too; files may be null when a report is made only of queries.
	 */
	static CustomReportDefinition general(String code, ReportJasperList files, ReportOutputType... types) {
		CustomReportDefinition general = new CustomReportDefinition(null, code, code);
		for (ReportOutputType type : types) {
			general.getOutputTypes().add(type);
		}
		general.setReportList(files);
		return general;
	}

	/**
	 * The type string decides how the text is read: in this class either SQL with $P{...}
	 * parameters or JSON rows.
	 */
	static ReportQuery query(String code, String type, String text) {
		ReportQuery query = new ReportQuery();
		query.setCode(code);
		query.setQueryType(type);
		query.setQuery(text);
		return query;
	}

	/**
	 * Each definition gets a CARRIER_ID parameter taken from the session; a carrier version also
	 * brings a STATION parameter. The saved definition is returned so the caller can keep its id.
	 */
	static ReportDefinition define(String code, CustomReportDefinition general, CustomReportDefinition carrierOwn) {
		ReportDefinition report = new ReportDefinition(code, code);
		report.addParameter(new ReportParameter("CARRIER_ID", "Carrier", longType, ReportParamaterSource.CONTEXT, false));
		report.addCustomReport(general);
		if (carrierOwn != null) {
			report.addParameter(new ReportParameter("STATION", "Station", longType, ReportParamaterSource.CONTEXT, false));
			report.addCustomReport(carrierOwn);
		}
		return maintenance.saveReportDefinition(report);
	}

	/**
	 * A fresh session per call, so tests can switch carrier and user freely.
	 */
	static SessionContext context(Long carrierId, Long userId) {
		SessionContext context = new SessionContext();
		context.setCarrierId(carrierId);
		context.setUserId(userId);
		context.setUserName("t9user");
		return context;
	}

	/**
	 * Keeps the collection's order, so an assertion checks order as well as content.
	 */
	static String codes(Collection<ReportDef> reports) {
		List<String> codes = new ArrayList<String>();
		for (ReportDef report : reports) {
			codes.add(report.getCode());
		}
		return codes.toString();
	}

	/**
	 * Runs T9-ROWS with no extra parameters into memory and returns the bytes; only the carrier
	 * and user ids vary between calls.
	 */
	static byte[] run(ReportOutputType type, Long carrierId, Long userId) throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		runs.runReport("T9-ROWS", null, context(carrierId, userId), type, new HashMap<String, Object>(), out);
		return out.toByteArray();
	}

	@Test
	public void groupListsItsReportsForEachCarrier() throws Exception {
		ReportGroupMaintManager groups = root.getBean("reportGroupMaintManager", ReportGroupMaintManager.class);
		ReportGroup group = new ReportGroup();
		group.setCode("T9-GROUP");
		// The group declares CARRIER_ID, of the Long type, as its parameter; the parameter points
		// back to the group as well as sitting in its list.
		ReportGroupParameter supplied = new ReportGroupParameter();
		supplied.setCode("CARRIER_ID");
		supplied.setParameterType(longType);
		supplied.setReportGroup(group);
		group.getParameters().add(supplied);
		groups.saveReportGroup(group);
		ReportGrp saved = root.getBean("reportGroupManager", ReportGroupManager.class).getReportGroup("T9-GROUP");
		assertEquals("CARRIER_ID", saved.getParameters().iterator().next().getCode());

		// T9-ROWS is linked as general (CARRIER_SPECIFIC 0, order 2) and T9-OWN as carrier
		// specific (1, order 5).
		link(saved.getId(), rowsId, 0, 2);
		Long ownLink = link(saved.getId(), ownId, 1, 5);
		// A carrier row enabling T9-OWN for 911 only, with order 1.
		jdbc.update("insert into REPORT_GROUP_REPORT_CARRIER (REPORT_GROUP_REPORT_CARRIER_ID, REPORT_GROUP_REPORT_ID, CARRIER_ID, DISABLED, ORDER_SEQ)"
				+ " values (HIBERNATE_SEQUENCE.nextval, ?, 911, 0, 1)", ownLink);
		// 911 sees both reports, T9-OWN first; 912 has no carrier row and sees only the general
		// one.
		assertEquals("[T9-OWN, T9-ROWS]", codes(runs.listGroupReports("T9-GROUP", context(911L, 1L))));
		assertEquals("[T9-ROWS]", codes(runs.listGroupReports("T9-GROUP", context(912L, 1L))));
		// Setting DISABLED to 1 hides the carrier-specific report from 911 again.
		jdbc.update("update REPORT_GROUP_REPORT_CARRIER set DISABLED = 1 where REPORT_GROUP_REPORT_ID = ?", ownLink);
		assertEquals("[T9-ROWS]", codes(runs.listGroupReports("T9-GROUP", context(911L, 1L))));

		// This test made the one link T9-ROWS has to a group.
		assertEquals(1, groups.findReportGroupReportByReport(maintenance.getReportDefinition(rowsId)).size());
		List<Long> assignable = new ArrayList<Long>();
		for (ReportDefinition report : maintenance.listReportAssignableToContexts(saved.getId())) {
			assignable.add(report.getId());
		}
		// T9-ROWS is assignable to contexts of the group, T9-OWN is not.
		assertTrue(assignable.toString(), assignable.contains(rowsId) && !assignable.contains(ownId));
		// Deleting the group removes its report links as well, leaving T9-ROWS in none.
		groups.deleteReportGroup(saved.getId());
		assertTrue(groups.findReportGroupReportByReport(maintenance.getReportDefinition(rowsId)).isEmpty());
	}

	/**
	 * Draws the next id from HIBERNATE_SEQUENCE first, so it can be returned for later carrier
	 * rows and updates.
	 */
	static Long link(Long groupId, Long reportId, int carrierSpecific, int order) {
		Long id = jdbc.queryForObject("select HIBERNATE_SEQUENCE.nextval from DUAL", Long.class);
		jdbc.update("insert into REPORT_GROUP_REPORT (REPORT_GROUP_REPORT_ID, REPORT_GROUP_ID, REPORT_DEFINITION_ID, CARRIER_SPECIFIC, ORDER_SEQ)"
				+ " values (?, ?, ?, ?, ?)", id, groupId, reportId, carrierSpecific, order);
		return id;
	}

	@Test
	public void reportStoredInTheDatabaseIsReadBack() throws Exception {
		// Answers with the id of the stored result, not with its content.
		final Long id = runs.runReportToDB("T9-ROWS", context(911L, 1L), ReportOutputType.CSV, new HashMap<String, Object>());
		final ByteArrayOutputStream out = new ByteArrayOutputStream();
		// the stored output is a blob, streamed while the transaction that read it is open
		ReportData stored = new TransactionTemplate(root.getBean("transactionManager", PlatformTransactionManager.class))
				.execute(new TransactionCallback<ReportData>() {
					public ReportData doInTransaction(TransactionStatus status) {
						ReportData stored = root.getBean("reportDataManager", ReportDataManager.class).getReport(id);
						try {
							// The checked ReportException is wrapped because doInTransaction
							// cannot throw it.
							stored.streamReportOut(out);
						} catch (ReportException e) {
							throw new IllegalStateException(e);
						}
						return stored;
					}
				});
		// The stored row records carrier 911, the CSV type and the session's user name, and its
		// content holds Group Air.
		assertEquals(Long.valueOf(911), stored.getCarrier().getId());
		assertEquals(ReportOutputType.CSV, stored.getDataType());
		assertEquals("t9user", stored.getAuditDetails().getCreatedByUsername());
		assertTrue(out.toString("UTF-8"), out.toString("UTF-8").contains("Group Air"));
	}

	@Test
	public void aReportStoredInTheDatabaseLeavesNoFileOpen() throws Exception {
		runs.runReportToDB("T9-ROWS", context(911L, 1L), ReportOutputType.CSV, new HashMap<String, Object>());
		int open = 0;
		// On Linux each entry here is a link from one of this process's open descriptors to the
		// file it holds.
		for (File descriptor : new File("/proc/self/fd").listFiles()) {
			try {
				// Only names shaped like report, digits, .tmp count; a descriptor closed between
				// listing and reading throws and is skipped.
				open += Files.readSymbolicLink(descriptor.toPath()).getFileName().toString().matches("report\\d*\\.tmp.*") ? 1 : 0;
			} catch (IOException closed) {
			}
		}
		assertEquals(0, open);
	}

	@Test
	public void xmlAndXlsxCarryTheCarriersRowsAndPreferences() throws Exception {
		// User 9111 has no preference yet, so the tag is the default plain and only 911's airline
		// is present.
		String xml = new String(run(ReportOutputType.XML, 911L, 9111L), "UTF-8");
		assertTrue(xml, xml.contains("<plain>") && xml.contains("Group Air") && !xml.contains("Bravo Air"));
		// A carrier preference for 911 replaces the default.
		jdbc.update("insert into CARRIER_PREFERENCE (CARRIER_PREFERENCE_ID, VERSION_ID, CARRIER_ID, CARRIER_PREF_KEY, CARRIER_PREF_VALUE)"
				+ " values (HIBERNATE_SEQUENCE.nextval, 0, 911, 'T9RootTag', 'fleet')");
		assertTrue(new String(run(ReportOutputType.XML, 911L, 9111L), "UTF-8").contains("<fleet>"));
		// A user preference with the same key then wins over the carrier's.
		jdbc.update("insert into USER_PREFERENCE (USER_PREFERENCE_ID, VERSION_ID, CARRIER_ID, USER_ID, USER_PREF_KEY, USER_PREF_VALUE)"
				+ " values (HIBERNATE_SEQUENCE.nextval, 0, 911, 9111, 'T9RootTag', 'mine')");
		assertTrue(new String(run(ReportOutputType.XML, 911L, 9111L), "UTF-8").contains("<mine>"));
		// Carrier 912 has neither preference, so it keeps plain even for the same user id.
		assertTrue(new String(run(ReportOutputType.XML, 912L, 9111L), "UTF-8").contains("<plain>"));

		XSSFWorkbook workbook = new XSSFWorkbook(new ByteArrayInputStream(run(ReportOutputType.XLSX, 912L, 1L)));
		// The sheet is named data- plus the report code; row 1 is the first row after the header,
		// and cell 1 is the second column, AIRLINE_NAME.
		assertEquals("Bravo Air", workbook.getSheet("data-T9-ROWS").getRow(1).getCell(1).getStringCellValue());
		try {
			// PDF is not among T9-ROWS's output types, so the run must throw
			// UnsupportedOutputType.
			run(ReportOutputType.PDF, 911L, 1L);
			fail("a report without PDF output ran to PDF");
		} catch (UnsupportedOutputType refused) {
		}
	}

	@Test
	public void dropdownOptionsComeFromTheCarriersQuery() throws Exception {
		Map<String, Object> none = new HashMap<String, Object>();
		// The CARRIERS SQL is bound to the session's carrier, so 911 gets the one option Group Air
		// with data GA.
		List<ReportDropdownOption> carriers = runs.getDropdownOptions(context(911L, 1L), "T9-ROWS", "CARRIERS", none);
		assertEquals(1, carriers.size());
		assertEquals("Group Air", carriers.get(0).getLabel());
		assertEquals("GA", carriers.get(0).getData());
		// 911 has no version of its own and gets the general array; 912 gets its own object.
		assertEquals("Hot", runs.getDropdownOptions(context(911L, 1L), "T9-OWN", "KIND", none).get(0).getLabel());
		assertEquals("Cold", runs.getDropdownOptions(context(912L, 1L), "T9-OWN", "KIND", none).get(0).getLabel());
		// An unknown query code gives an empty list, not an error.
		assertTrue(runs.getDropdownOptions(context(911L, 1L), "T9-ROWS", "NONE", none).isEmpty());
	}

	@Test
	public void aJsonRowWithoutAFieldReadsItAsNone() throws Exception {
		// No Jasper files are given; the definition holds only JSON queries.
		CustomReportDefinition partial = general("F566-JSON", null, ReportOutputType.CSV);
		// The first row has DATA null and the second has no DATA key at all; both must come back
		// as empty strings.
		partial.addReportQuery(query("KIND", "JSON", "[{\"LABEL\":\"Warm\",\"DATA\":null},{\"LABEL\":\"Dry\"}]"));
		partial.addReportQuery(query("DATES", "JSON", "{\"START_DATE\":\"2026-01-01\",\"END_DATE\":\"2026-12-31\"}"));
		define("F566-JSON", partial, null);
		List<ReportDropdownOption> options = runs.getDropdownOptions(context(911L, 1L), "F566-JSON", "KIND", new HashMap<String, Object>());
		assertEquals("", options.get(0).getData());
		assertEquals("", options.get(1).getData());
		// without an effective date the picker takes today's
		DatePickerValues dates = runs.getDatePickerValues(context(911L, 1L), "F566-JSON", "DATES", new HashMap<String, Object>());
		// Today here means within a minute of this test's clock.
		assertTrue(String.valueOf(dates.getInitialDate()), System.currentTimeMillis() - dates.getInitialDate().getTime() < 60000);
	}

	@Test
	public void hiddenColumnsListedWithSpacesAreLeftOutOfTheXml() throws Exception {
		CustomReportDefinition spaced = general("T9-SPACED", null, ReportOutputType.XML);
		spaced.addReportQuery(query("main", "SQL", "select CARRIER_ID, AIRLINE_CODE, AIRLINE_NAME from CARRIER where CARRIER_ID = $P{CARRIER_ID}"));
		// The list of hidden columns has a space after its comma.
		spaced.addCustomValue(new CustomReportParameterStringValue("XML_HIDE_COLUMNS", "CARRIER_ID, AIRLINE_CODE"));
		define("T9-SPACED", spaced, null);
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		runs.runReport("T9-SPACED", null, context(911L, 1L), ReportOutputType.XML, new HashMap<String, Object>(), out);
		String xml = out.toString("UTF-8");
		// Column names appear lower-cased as element names, and both hidden columns are gone
		// despite the space.
		assertTrue(xml, xml.contains("<row><airline_name>Group Air</airline_name></row>"));
	}

	@Test
	public void aWorkbookBufferedToDiskKeepsItsHeaderAndTheRowsOfEverySection() throws Exception {
		CustomReportDefinition streamed = general("T9-STREAMED", null, ReportOutputType.XLSX);
		// UNNEST(SEQUENCE_ARRAY(1, 120, 1)) yields the rows 1 to 120, each tagged with the current
		// BLOCK; the casts make both columns integers.
		streamed.addReportQuery(query("main", "SQL", "select cast($P{BLOCK} as integer) BLOCK_NO, cast(N as integer) ROW_NO from UNNEST(SEQUENCE_ARRAY(1, 120, 1)) as T(N) order by N"));
		// XLXS_BUFFER_TO_DISK set to true turns on buffering the workbook to disk.
		streamed.addCustomValue(CustomReportParameter.createCustomReportParameter("XLXS_BUFFER_TO_DISK", Boolean.TRUE));
		ReportDefinition report = new ReportDefinition("T9-STREAMED", "T9-STREAMED");
		report.addParameter(new ReportParameter("CARRIER_ID", "Carrier", longType, ReportParamaterSource.CONTEXT, false));
		// BLOCK is a second context parameter; given a list, the query runs once per value, one
		// section each.
		report.addParameter(new ReportParameter("BLOCK", "Block", longType, ReportParamaterSource.CONTEXT, false));
		report.addCustomReport(streamed);
		maintenance.saveReportDefinition(report);
		// two blocks give two sections of 120 rows, so the header row is on disk when the second one starts
		Map<String, Object> parameters = new HashMap<String, Object>();
		parameters.put("BLOCK", new ArrayList<Long>(Arrays.asList(1L, 2L)));
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		runs.runReport("T9-STREAMED", null, context(911L, 1L), ReportOutputType.XLSX, parameters, out);
		XSSFSheet sheet = new XSSFWorkbook(new ByteArrayInputStream(out.toByteArray())).getSheet("data-T9-STREAMED");
		assertEquals("BLOCK_NO", sheet.getRow(0).getCell(0).getStringCellValue());
		assertEquals("ROW_NO", sheet.getRow(0).getCell(1).getStringCellValue());
		// getLastRowNum is zero-based, so 240 means the header plus 2 × 120 data rows.
		assertEquals(240, sheet.getLastRowNum());
		// Block 1 fills rows 1 to 120 and block 2 rows 121 to 240, each counting its own ROW_NO
		// from 1.
		assertEquals("1 1", cells(sheet, 1));
		assertEquals("1 120", cells(sheet, 120));
		assertEquals("2 1", cells(sheet, 121));
		assertEquals("2 120", cells(sheet, 240));
	}

	/**
	 * Joins the first two cells of a row with a space; both are read with getStringCellValue, so
	 * the check expects them stored as text.
	 */
	static String cells(XSSFSheet sheet, int row) {
		return sheet.getRow(row).getCell(0).getStringCellValue() + " " + sheet.getRow(row).getCell(1).getStringCellValue();
	}
}
