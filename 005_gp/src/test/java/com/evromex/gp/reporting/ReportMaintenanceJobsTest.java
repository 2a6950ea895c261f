/*
 * Tests the report maintenance services against the application's Spring context and its database,
 * checking results through the services and also through plain SQL run with JdbcTemplate. A
 * one-time setup fetches the shared beans and inserts carrier 913 with airline code GC. The logo
 * test keys on that carrier's id, and the carrier-variant test looks it up by id and by its code.
 * Each test saves its own types, reports, groups, logos or parties under T9 codes, so no test
 * needs rows that another test creates.
 */
package com.evromex.gp.reporting;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.web.context.WebApplicationContext;

import com.evromex.gp.Application;
import com.evromex.gp.reporting.entity.ImageType;
import com.evromex.gp.reporting.entity.LogoSize;
import com.evromex.gp.reporting.entity.ReportParamaterSource;
import com.evromex.gp.reporting.entity.persistent.AirlineLogo;
import com.evromex.gp.reporting.entity.persistent.CustomReportDefinition;
import com.evromex.gp.reporting.entity.persistent.CustomReportParameterLazyBinaryValue;
import com.evromex.gp.reporting.entity.persistent.ReportDefinition;
import com.evromex.gp.reporting.entity.persistent.ReportGroup;
import com.evromex.gp.reporting.entity.persistent.ReportGroupParameter;
import com.evromex.gp.reporting.entity.persistent.ReportJasperFile;
import com.evromex.gp.reporting.entity.persistent.ReportJasperList;
import com.evromex.gp.reporting.entity.persistent.ReportParameter;
import com.evromex.gp.reporting.entity.persistent.ReportParameterType;
import com.evromex.gp.reporting.entity.persistent.ReportQuery;
import com.evromex.gp.reporting.exception.ParameterTypeInUseException;
import com.evromex.gp.reporting.jasper.JasperReportHelper;
import com.evromex.gp.reporting.manager.ReportGroupMaintManager;
import com.evromex.gp.reporting.manager.ReportJasperManager;
import com.evromex.gp.reporting.service.ImageService;
import com.evromex.gp.reporting.service.PartyService;
import com.evromex.gp.reporting.service.ReportMaintenanceService;
import com.evromex.model.party.Carrier;

/**
 * Maintenance around reports: parameter types, airline logos, parties, a report's carrier variant and deleting a
 * report with its rows.
 */
public class ReportMaintenanceJobsTest {

	/**
	 * Spring root context shared by every test in the class and assigned once in start.
	 */
	static WebApplicationContext root;
	/**
	 * Used to insert rows the services don't create and to count rows directly, bypassing the
	 * services under test.
	 */
	static JdbcTemplate jdbc;
	static ReportMaintenanceService maintenance;
	static PartyService parties;

	/**
	 * Runs once before all tests. The CARRIER row inserted here, id 913 with code GC, is what
	 * logo(...) sets as airlineId, what getParty(913L) returns and what the "GC" lookup in the
	 * report test matches.
	 */
	@BeforeClass
	public static void start() throws Exception {
		root = Application.root();
		jdbc = root.getBean("jdbcTemplate", JdbcTemplate.class);
		maintenance = root.getBean("reportMaintenanceService", ReportMaintenanceService.class);
		parties = root.getBean("partyService", PartyService.class);
		jdbc.update("insert into CARRIER (CARRIER_ID, AIRLINE_CODE, AIRLINE_NAME) values (913, 'GC', 'Charlie Air')");
	}

	/**
	 * A parameter type referenced by a report parameter, and one referenced only by a report-group
	 * parameter, must both be refused deletion with ParameterTypeInUseException and must still
	 * load afterwards. A type nobody references deletes and then loads as null.
	 */
	@Test
	public void parameterTypeInUseIsKept() throws Exception {
		ReportParameterType byReport = maintenance.saveParameterType(new ReportParameterType("t9ByReport", "by report", Long.class));
		ReportParameterType byGroup = maintenance.saveParameterType(new ReportParameterType("t9ByGroup", "by group", String.class));
		ReportParameterType unused = maintenance.saveParameterType(new ReportParameterType("t9Unused", "unused", String.class));
		ReportDefinition report = new ReportDefinition("T9-PT", "uses a type");
		report.addParameter(new ReportParameter("FLIGHT", "Flight", byReport, ReportParamaterSource.CUSTOMISATION, false));
		maintenance.saveReportDefinition(report);
		// The group parameter points back to its group and is also added to the group's list, so
		// both sides of the association are set before the group is saved.
		ReportGroup group = new ReportGroup();
		group.setCode("T9-PT-GROUP");
		ReportGroupParameter parameter = new ReportGroupParameter();
		parameter.setCode("GALLEY");
		parameter.setParameterType(byGroup);
		parameter.setReportGroup(group);
		group.getParameters().add(parameter);
		root.getBean("reportGroupMaintManager", ReportGroupMaintManager.class).saveReportGroup(group);

		// If deleteParameterType returns normally, fail is reached. If it throws the expected
		// exception, the empty catch lets the loop continue to check that the row is still there.
		for (ReportParameterType used : new ReportParameterType[] { byReport, byGroup }) {
			try {
				maintenance.deleteParameterType(used.getId());
				fail(used.getCode() + " deleted while in use");
			} catch (ParameterTypeInUseException refused) {
			}
			assertEquals(used.getCode(), maintenance.loadParameterType(used.getId()).getCode());
		}
		// Shows that the refusal above depends on use: the same call on the unreferenced type
		// succeeds.
		maintenance.deleteParameterType(unused.getId());
		assertNull(maintenance.loadParameterType(unused.getId()));
	}

	/**
	 * Two logos for airline 913 in different sizes. A lookup by airline and size returns the
	 * matching one with its bytes and PNG type intact, and the listing has both. MEDIUM was never
	 * saved, so its lookup gives null, and a lookup by the generated id returns the SMALL logo.
	 */
	@Test
	public void airlineLogosAreKeptBySize() throws Exception {
		ImageService images = root.getBean("imageService", ImageService.class);
		images.saveLogo(logo(LogoSize.SMALL, new byte[] { 1, 2, 3 }));
		images.saveLogo(logo(LogoSize.LARGE, new byte[] { 4, 5 }));
		AirlineLogo small = images.loadLogo(913L, LogoSize.SMALL);
		assertArrayEquals(new byte[] { 1, 2, 3 }, small.getImageData());
		assertEquals(ImageType.PNG, small.getType());
		assertEquals(2, images.listAirlineLogos(913L).size());
		assertNull(images.loadLogo(913L, LogoSize.MEDIUM));
		assertEquals(LogoSize.SMALL, images.loadLogo(small.getId()).getSize());
	}

	/**
	 * Builds an unsaved PNG logo for carrier 913 with the given size and bytes; the caller saves
	 * it.
	 */
	static AirlineLogo logo(LogoSize size, byte[] data) {
		AirlineLogo logo = new AirlineLogo();
		logo.setAirlineId(913L);
		logo.setSize(size);
		logo.setType(ImageType.PNG);
		logo.setImageData(data);
		return logo;
	}

	/**
	 * Party round trip. The code lookup learns the generated id, the id lookup returns the same
	 * name, the full listing contains that id, and after deleteParty the code lookup gives null.
	 */
	@Test
	public void partiesAreSavedFoundAndDeleted() throws Exception {
		Carrier party = new Carrier();
		party.setAirlineCode("GD");
		party.setAirlineName("Delta Party");
		parties.saveParty(party);
		Long id = parties.getParty("GD").getId();
		assertEquals("Delta Party", parties.getParty(id).getAirlineName());
		// The flag is OR-accumulated over the whole listing, so one matching id among any number
		// of parties makes it true.
		boolean listed = false;
		for (Carrier each : parties.listAllParties()) {
			listed |= id.equals(each.getId());
		}
		assertTrue(listed);
		parties.deleteParty(id);
		assertNull(parties.getParty("GD"));
	}

	/**
	 * The report has a general variant (null carrier) carrying a JSON query and a variant for
	 * carrier 913. Asking for carrier GC returns the GC variant, and asking for XX, which matches
	 * no carrier variant here, falls back to the general one.
	 */
	@Test
	public void reportIsFoundForTheCarrierAndDeletedWithItsRows() throws Exception {
		ReportParameterType type = maintenance.saveParameterType(new ReportParameterType("t9Gone", "gone", Long.class));
		ReportDefinition report = new ReportDefinition("T9-GONE", "to delete");
		report.addParameter(new ReportParameter("CARRIER_ID", "Carrier", type, ReportParamaterSource.CONTEXT, false));
		CustomReportDefinition general = new CustomReportDefinition(null, "T9-GONE", "general");
		ReportQuery query = new ReportQuery();
		query.setCode("Q");
		query.setQueryType("JSON");
		query.setQuery("[]");
		general.addReportQuery(query);
		report.addCustomReport(general);
		report.addCustomReport(new CustomReportDefinition(parties.getParty(913L), "T9-GONE-GC", "for Charlie"));
		Long id = maintenance.saveReportDefinition(report).getId();
		assertEquals("T9-GONE-GC", maintenance.getCustomReportDefinition("T9-GONE", "GC").getCode());
		assertEquals("T9-GONE", maintenance.getCustomReportDefinition("T9-GONE", "XX").getCode());
		// These two rows are written by SQL and are not part of the saved ReportDefinition graph,
		// so deleteReport must remove them by report id for the counts below to be zero.
		jdbc.update("insert into REPORT_GROUP_REPORT (REPORT_GROUP_REPORT_ID, REPORT_DEFINITION_ID, CARRIER_SPECIFIC) values (HIBERNATE_SEQUENCE.nextval, ?, 0)", id);
		jdbc.update("insert into REPORT_DATA (REPORT_DATA_ID, CARRIER_ID, REPORT_DEFINITION_ID, DATA_TYPE) values (HIBERNATE_SEQUENCE.nextval, 913, ?, 'CSV')", id);

		maintenance.deleteReport(id);
		// Each listed table is counted by REPORT_DEFINITION_ID, and every count must be 0 after
		// the delete.
		for (String table : new String[] { "REPORT_DEFINITION", "CUSTOM_REPORT_DEFINITION", "REPORT_PARAMETER", "REPORT_GROUP_REPORT", "REPORT_DATA" }) {
			assertEquals(table, 0, jdbc.queryForInt("select count(*) from " + table + " where REPORT_DEFINITION_ID = ?", id));
		}
		// The query row is not counted by report id here; it is found by its code Q and its text
		// '[]' instead.
		assertEquals(0, jdbc.queryForInt("select count(*) from REPORT_QUERY where QUERY = '[]' and CODE = 'Q'"));
	}

	/**
	 * A binary custom value whose content is still null must save without error. It must be stored
	 * as exactly one BINARY row with a null BINARY_VALUE under the report's variant.
	 */
	@Test
	public void reportWhoseTemplateFileIsNotGivenYetIsSaved() throws Exception {
		ReportDefinition report = new ReportDefinition("T9-XLSX", "template later");
		CustomReportDefinition general = new CustomReportDefinition(null, "T9-XLSX", "general");
		general.addCustomValue(new CustomReportParameterLazyBinaryValue("XLSX_TEMPLATE_FILE", null));
		report.addCustomReport(general);
		Long id = maintenance.saveReportDefinition(report).getId();
		assertEquals(1, jdbc.queryForInt("select count(*) from CUSTOM_REPORT_PARAMETER p join CUSTOM_REPORT_DEFINITION c"
				+ " on c.CUSTOM_REPORT_DEFINITION_ID = p.CUSTOM_REPORT_DEFINITION_ID where c.REPORT_DEFINITION_ID = ?"
				+ " and p.CODE = 'XLSX_TEMPLATE_FILE' and p.VALUE_TYPE = 'BINARY' and p.BINARY_VALUE is null", id));
	}

	/**
	 * The helper reads the JRXML and derives the subreport name "orders" from the expression
	 * $P{SUBREPORT_DIR} + "orders.jasper", along with the CARRIER_ID parameter passed to it. The
	 * same names and parameter keys must come back from the list after it is saved and reloaded.
	 */
	@Test
	public void aStoredReportListsItsSubreportsAsWhenItWasRead() throws Exception {
		ReportJasperFile main = JasperReportHelper.createDetailsFromJasperXML("withorders.jrxml",
				"<?xml version=\"1.0\" encoding=\"UTF-8\"?><jasperReport xmlns=\"http://jasperreports.sourceforge.net/jasperreports\""
						+ " name=\"withorders\" pageWidth=\"595\" pageHeight=\"842\" columnWidth=\"555\" leftMargin=\"20\" rightMargin=\"20\" topMargin=\"20\" bottomMargin=\"20\">"
						+ "<parameter name=\"SUBREPORT_DIR\" class=\"java.lang.String\"/><parameter name=\"CARRIER_ID\" class=\"java.lang.Long\"/>"
						+ "<queryString><![CDATA[select AIRLINE_NAME from CARRIER where CARRIER_ID = $P{CARRIER_ID}]]></queryString>"
						+ "<field name=\"AIRLINE_NAME\" class=\"java.lang.String\"/>"
						+ "<detail><band height=\"20\"><subreport><reportElement x=\"0\" y=\"0\" width=\"200\" height=\"20\"/>"
						+ "<subreportParameter name=\"CARRIER_ID\"><subreportParameterExpression><![CDATA[$P{CARRIER_ID}]]></subreportParameterExpression></subreportParameter>"
						+ "<connectionExpression><![CDATA[$P{REPORT_CONNECTION}]]></connectionExpression>"
						+ "<subreportExpression class=\"java.lang.String\"><![CDATA[$P{SUBREPORT_DIR} + \"orders.jasper\"]]></subreportExpression></subreport></band></detail></jasperReport>");
		assertEquals("[orders]", main.getSubReportNames().toString());
		assertEquals("[CARRIER_ID]", main.getSubReports().get("orders").keySet().toString());
		// Main flag and both sides of the file-to-list association are set before saving.
		main.setMainReport(true);
		ReportJasperList files = new ReportJasperList();
		files.getReportJasperFiles().add(main);
		main.setJasperList(files);
		ReportJasperManager jasperLists = root.getBean("reportJasperManager", ReportJasperManager.class);
		Long id = jasperLists.saveReportJasperList(files).getId();
		ReportJasperFile stored = jasperLists.getReportJasperList(id).getReportJasperFiles().iterator().next();
		// The reloaded file must be a different instance, so the assertions below read what was
		// stored rather than the object parsed above.
		assertTrue(stored != main);
		assertEquals("[orders]", stored.getSubReportNames().toString());
		assertEquals("[CARRIER_ID]", stored.getSubReports().get("orders").keySet().toString());
	}
}
