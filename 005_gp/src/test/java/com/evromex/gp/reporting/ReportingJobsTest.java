/*
 * Defines reports through the maintenance service and runs them with ReportRunManager for the
 * carrier held in a SessionContext, checking the CSV text or the PDF bytes produced. A one-time
 * setup inserts carriers 901 (RT) and 902 (RU). It then parses a JRXML into a Jasper list, saves
 * it and saves the CARRIERS report on top of it: CARRIER_ID is taken from the context, and STATION
 * is a prompted context parameter. Later tests add their own reports, through define (an SQL query
 * with CSV output, no Jasper list) or through definePdf (a one-field Jasper file with PDF output).
 * The run helpers build the session and turn the output bytes back into text for the assertions.
 */
package com.evromex.gp.reporting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import javax.imageio.ImageIO;

import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.dao.DataIntegrityViolationException;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.web.context.WebApplicationContext;

import com.evromex.gp.Application;
import com.evromex.gp.core.SessionContext;
import com.evromex.gp.reporting.entity.ImageType;
import com.evromex.gp.reporting.entity.LogoSize;
import com.evromex.gp.reporting.entity.ReportOutputType;
import com.evromex.gp.reporting.entity.ReportParamaterSource;
import com.evromex.gp.reporting.entity.persistent.AirlineLogo;
import com.evromex.gp.reporting.entity.persistent.CustomReportDefinition;
import com.evromex.gp.reporting.entity.persistent.CustomReportParameter;
import com.evromex.gp.reporting.entity.persistent.CustomReportParameterStringValue;
import com.evromex.gp.reporting.entity.persistent.ReportDefinition;
import com.evromex.gp.reporting.entity.persistent.ReportJasperFile;
import com.evromex.gp.reporting.entity.persistent.ReportJasperList;
import com.evromex.gp.reporting.entity.persistent.ReportParameter;
import com.evromex.gp.reporting.entity.persistent.ReportParameterType;
import com.evromex.gp.reporting.entity.persistent.ReportQuery;
import com.evromex.gp.reporting.exception.MissingParameterException;
import com.evromex.gp.reporting.exception.ReportException;
import com.evromex.gp.reporting.exception.ParameterWrongClassException;
import com.evromex.gp.reporting.jasper.JasperReportHelper;
import com.evromex.gp.reporting.manager.ReportJasperManager;
import com.evromex.gp.reporting.manager.ReportRunManager;
import com.evromex.gp.reporting.service.ImageService;
import com.evromex.gp.reporting.service.ReportMaintenanceService;

/**
 * A report is defined through the maintenance service and run for the caller's carrier.
 */
public class ReportingJobsTest {

	/**
	 * Spring root context, assigned once in defineReport and used by every test and helper.
	 */
	static WebApplicationContext root;
	/**
	 * Run manager shared by all run helpers.
	 */
	static ReportRunManager runs;

	/**
	 * Every test that runs CARRIERS relies on the carriers, Jasper list and report saved here.
	 */
	@BeforeClass
	public static void defineReport() throws Exception {
		root = Application.root();
		runs = root.getBean("reportRunManager", ReportRunManager.class);
		JdbcTemplate jdbc = root.getBean("jdbcTemplate", JdbcTemplate.class);
		// Two carriers, so a run for one can be checked not to contain the other's name.
		jdbc.update("insert into CARRIER (CARRIER_ID, AIRLINE_CODE, AIRLINE_NAME) values (901, 'RT', 'Report Air')");
		jdbc.update("insert into CARRIER (CARRIER_ID, AIRLINE_CODE, AIRLINE_NAME) values (902, 'RU', 'Other Air')");

		ReportMaintenanceService maintenance = root.getBean("reportMaintenanceService", ReportMaintenanceService.class);
		ReportParameterType longType = maintenance.saveParameterType(new ReportParameterType("carrierLong", "Long", Long.class));
		// The JRXML's query filters on $P{CARRIER_ID} and prints AIRLINE_NAME. STATION is declared
		// but the query doesn't use it; it matters only through the report parameter defined
		// below.
		ReportJasperFile main = JasperReportHelper.createDetailsFromJasperXML("carriers.jrxml",
				"<?xml version=\"1.0\" encoding=\"UTF-8\"?><jasperReport xmlns=\"http://jasperreports.sourceforge.net/jasperreports\""
						+ " name=\"carriers\" pageWidth=\"595\" pageHeight=\"842\" columnWidth=\"555\" leftMargin=\"20\" rightMargin=\"20\" topMargin=\"20\" bottomMargin=\"20\">"
						+ "<parameter name=\"CARRIER_ID\" class=\"java.lang.Long\"/><parameter name=\"STATION\" class=\"java.lang.Long\"/>"
						+ "<queryString><![CDATA[select AIRLINE_CODE, AIRLINE_NAME from CARRIER where CARRIER_ID = $P{CARRIER_ID}]]></queryString>"
						+ "<field name=\"AIRLINE_CODE\" class=\"java.lang.String\"/><field name=\"AIRLINE_NAME\" class=\"java.lang.String\"/>"
						+ "<detail><band height=\"20\"><textField><reportElement x=\"0\" y=\"0\" width=\"200\" height=\"20\"/>"
						+ "<textFieldExpression><![CDATA[$F{AIRLINE_NAME}]]></textFieldExpression></textField></band></detail></jasperReport>");
		main.setMainReport(true);
		ReportJasperList files = new ReportJasperList();
		files.getReportJasperFiles().add(main);
		main.setJasperList(files);
		// The saved list returned here, not the local one built above, is what the general variant
		// refers to.
		files = root.getBean("reportJasperManager", ReportJasperManager.class).saveReportJasperList(files);

		ReportDefinition report = new ReportDefinition("CARRIERS", "Carriers");
		// CONTEXT source: the value comes from the session's carrier. runsForTheCallersCarrier
		// shows carrier 901 yields Report Air and not Other Air.
		report.addParameter(new ReportParameter("CARRIER_ID", "Carrier", longType, ReportParamaterSource.CONTEXT, false));
		// CONTEXT_PROMTED source: refusesAMissingOrWronglyTypedParameter shows the caller must
		// supply STATION, and it must match the Long type.
		report.addParameter(new ReportParameter("STATION", "Station", longType, ReportParamaterSource.CONTEXT_PROMTED, false));
		// A null carrier makes this the general variant, offering PDF and CSV output.
		CustomReportDefinition general = new CustomReportDefinition(null, "CARRIERS", "Carriers");
		general.getOutputTypes().add(ReportOutputType.PDF);
		general.getOutputTypes().add(ReportOutputType.CSV);
		general.setReportList(files);
		report.addCustomReport(general);
		maintenance.saveReportDefinition(report);
	}

	/**
	 * Runs CARRIERS for the given carrier as user 1. STATION is put in only when it is non-null,
	 * so passing null tests a missing parameter. ISO-8859-1 maps each byte to one char, so binary
	 * PDF output can be searched as text without loss.
	 */
	static String run(ReportOutputType type, Long carrierId, Object station) throws Exception {
		SessionContext context = new SessionContext();
		context.setCarrierId(carrierId);
		context.setUserId(1L);
		HashMap<String, Object> parameters = new HashMap<String, Object>();
		if (station != null) {
			parameters.put("STATION", station);
		}
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		runs.runReport("CARRIERS", null, context, type, parameters, out);
		return new String(out.toByteArray(), "ISO-8859-1");
	}

	/**
	 * The same report run as CSV for carrier 901 and as PDF for carrier 902. A PDF is recognised
	 * by its "%PDF" header.
	 */
	@Test
	public void runsForTheCallersCarrier() throws Exception {
		String csv = run(ReportOutputType.CSV, 901L, 5L);
		assertTrue(csv, csv.contains("Report Air"));
		assertTrue(csv, !csv.contains("Other Air"));
		assertTrue(run(ReportOutputType.PDF, 902L, 5L).startsWith("%PDF"));
	}

	/**
	 * Both refusals arrive as a ReportException whose cause names the problem. A missing STATION
	 * gives MissingParameterException, and the String "five" for a Long type gives
	 * ParameterWrongClassException.
	 */
	@Test
	public void refusesAMissingOrWronglyTypedParameter() throws Exception {
		try {
			run(ReportOutputType.CSV, 901L, null);
			fail("ran without STATION");
		} catch (ReportException refused) {
			assertTrue(refused.getCause() instanceof MissingParameterException);
		}
		try {
			run(ReportOutputType.CSV, 901L, "five");
			fail("ran with a text STATION");
		} catch (ReportException refused) {
			assertTrue(refused.getCause() instanceof ParameterWrongClassException);
		}
	}

	/**
	 * The list is reached through the RT carrier's lookup, which resolves to the general variant
	 * saved in setup. Deleting a list a variant still refers to must fail with
	 * DataIntegrityViolationException, and the report must still run afterwards.
	 */
	@Test
	public void aJasperListAReportUsesIsKept() throws Exception {
		Long used = root.getBean("reportMaintenanceService", ReportMaintenanceService.class).getCustomReportDefinition("CARRIERS", "RT").getReportList().getId();
		try {
			root.getBean("reportJasperManager", ReportJasperManager.class).delete(used);
			fail("a Jasper list in use was deleted");
		} catch (DataIntegrityViolationException refused) {
		}
		assertTrue(run(ReportOutputType.CSV, 901L, 5L).contains("Report Air"));
	}

	/**
	 * The JRXML declares CODES as java.util.List, while the report parameter gives it the Long
	 * type with CUSTOMISATION source. The run supplies no parameters and must still print the
	 * carrier's name.
	 */
	@Test
	public void runsAReportWhoseJasperTakesAListTheReportCustomises() throws Exception {
		ReportMaintenanceService maintenance = root.getBean("reportMaintenanceService", ReportMaintenanceService.class);
		ReportParameterType longType = maintenance.saveParameterType(new ReportParameterType("listLong", "Long", Long.class));
		ReportJasperFile main = JasperReportHelper.createDetailsFromJasperXML("listed.jrxml",
				"<?xml version=\"1.0\" encoding=\"UTF-8\"?><jasperReport xmlns=\"http://jasperreports.sourceforge.net/jasperreports\""
						+ " name=\"listed\" pageWidth=\"595\" pageHeight=\"842\" columnWidth=\"555\" leftMargin=\"20\" rightMargin=\"20\" topMargin=\"20\" bottomMargin=\"20\">"
						+ "<parameter name=\"CARRIER_ID\" class=\"java.lang.Long\"/><parameter name=\"CODES\" class=\"java.util.List\"/>"
						+ "<queryString><![CDATA[select AIRLINE_CODE, AIRLINE_NAME from CARRIER where CARRIER_ID = $P{CARRIER_ID}]]></queryString>"
						+ "<field name=\"AIRLINE_NAME\" class=\"java.lang.String\"/></jasperReport>");
		main.setMainReport(true);
		ReportJasperList files = new ReportJasperList();
		files.getReportJasperFiles().add(main);
		main.setJasperList(files);
		files = root.getBean("reportJasperManager", ReportJasperManager.class).saveReportJasperList(files);
		ReportDefinition report = new ReportDefinition("LISTED", "Listed");
		report.addParameter(new ReportParameter("CARRIER_ID", "Carrier", longType, ReportParamaterSource.CONTEXT, false));
		report.addParameter(new ReportParameter("CODES", "Codes", longType, ReportParamaterSource.CUSTOMISATION, false));
		CustomReportDefinition general = new CustomReportDefinition(null, "LISTED", "Listed");
		general.getOutputTypes().add(ReportOutputType.CSV);
		general.setReportList(files);
		report.addCustomReport(general);
		maintenance.saveReportDefinition(report);

		String csv = run("LISTED", 901L, new HashMap<String, Object>());
		assertTrue(csv, csv.contains("Report Air"));
	}

	/**
	 * Runs the report with the given code as CSV, passing the caller's parameters unchanged, and
	 * decodes the output as UTF-8.
	 */
	static String run(String code, Long carrierId, Map<String, Object> parameters) throws Exception {
		SessionContext context = new SessionContext();
		context.setCarrierId(carrierId);
		context.setUserId(1L);
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		runs.runReport(code, null, context, ReportOutputType.CSV, parameters, out);
		return new String(out.toByteArray(), "UTF-8");
	}

	/**
	 * With JasperReports' $X{IN, column, parameter}, an empty collection leaves the clause without
	 * effect. Both carriers from the fixed IN (901, 902) are therefore returned, in CARRIER_ID
	 * order, even though the run is for 901.
	 */
	@Test
	public void anEmptyListInAnInClauseLeavesTheRowsUnfiltered() throws Exception {
		define("IN-LIST", "select AIRLINE_NAME from CARRIER where CARRIER_ID in (901, 902) and $X{IN, CARRIER_ID, IDS} order by CARRIER_ID", "IDS");
		Map<String, Object> parameters = new HashMap<String, Object>();
		parameters.put("IDS", new ArrayList<Long>());
		// String.format turns each %n into the platform line separator, so the CSV must end each
		// line with it: a header line, then one line per carrier.
		assertEquals(String.format("AIRLINE_NAME%nReport Air%nOther Air%n"), run("IN-LIST", 901L, parameters));
	}

	/** A CSV report of one query for the caller's carrier, with a list parameter and custom values of its own. */
	static void define(String code, String sql, String listParameter, CustomReportParameter... values) {
		// The parameter type is saved under the report code itself, so each defined report gets a
		// type code of its own.
		ReportMaintenanceService maintenance = root.getBean("reportMaintenanceService", ReportMaintenanceService.class);
		ReportParameterType longType = maintenance.saveParameterType(new ReportParameterType(code, "Long", Long.class));
		ReportDefinition report = new ReportDefinition(code, code);
		report.addParameter(new ReportParameter("CARRIER_ID", "Carrier", longType, ReportParamaterSource.CONTEXT, false));
		// The list parameter is optional. When one is named, it is a prompted context parameter of
		// the Long type.
		if (listParameter != null) {
			report.addParameter(new ReportParameter(listParameter, listParameter, longType, ReportParamaterSource.CONTEXT_PROMTED, false));
		}
		CustomReportDefinition general = new CustomReportDefinition(null, code, code);
		general.getOutputTypes().add(ReportOutputType.CSV);
		// The general variant gets only this SQL query coded "main" and no Jasper list; these
		// tests rely on that query alone producing the CSV.
		ReportQuery query = new ReportQuery();
		query.setCode("main");
		query.setQueryType("SQL");
		query.setQuery(sql);
		general.addReportQuery(query);
		// Custom values such as CSV_HIDE_COLUMNS are attached to the general variant.
		for (CustomReportParameter value : values) {
			general.addCustomValue(value);
		}
		report.addCustomReport(general);
		maintenance.saveReportDefinition(report);
	}

	/**
	 * Hiding AIRLINE_NAME, the last selected column, must leave exactly "AIRLINE_CODE" and "RT"
	 * lines, with no trailing separator where the hidden column was.
	 */
	@Test
	public void aHiddenLastColumnLeavesNoEmptyColumnInTheCsv() throws Exception {
		define("HIDE-LAST", "select AIRLINE_CODE, AIRLINE_NAME from CARRIER where CARRIER_ID = $P{CARRIER_ID}", null,
				new CustomReportParameterStringValue("CSV_HIDE_COLUMNS", "AIRLINE_NAME"));
		assertEquals(String.format("AIRLINE_CODE%nRT%n"), run("HIDE-LAST", 901L, new HashMap<String, Object>()));
	}

	@Test
	public void aTransparentImageIsScaledDownIntoTheReport() throws Exception {
		// Carrier 903 is inserted here because only this test uses it.
		root.getBean("jdbcTemplate", JdbcTemplate.class).update("insert into CARRIER (CARRIER_ID, AIRLINE_CODE, AIRLINE_NAME) values (903, 'RV', 'Image Air')");
		// The image is 40 by 20, twice the width and height of the 20 by 10 image element below.
		// One pixel is set, and the rest keep the zero value a new ARGB image starts with.
		BufferedImage transparent = new BufferedImage(40, 20, BufferedImage.TYPE_INT_ARGB);
		transparent.setRGB(10, 10, 0x80FF0000);
		ByteArrayOutputStream png = new ByteArrayOutputStream();
		ImageIO.write(transparent, "PNG", png);
		AirlineLogo logo = new AirlineLogo();
		logo.setAirlineId(903L);
		logo.setSize(LogoSize.GENERIC);
		logo.setType(ImageType.PNG);
		logo.setImageData(png.toByteArray());
		root.getBean("imageService", ImageService.class).saveLogo(logo);

		// The query yields the logo bytes as field VALUE of type InputStream. The element passes
		// that stream and 20 to getScaledImage on the GP_REPORT_TEMPLATE_SERVICE parameter.
		definePdf("SCALED-IMAGE", "select IMAGE_DATA VALUE from AIRLINE_LOGO where AIRLINE_ID = $P{CARRIER_ID}", "java.io.InputStream",
				"<image><reportElement x=\"0\" y=\"0\" width=\"20\" height=\"10\"/>"
						+ "<imageExpression><![CDATA[$P{GP_REPORT_TEMPLATE_SERVICE}.getScaledImage($F{VALUE}, 20)]]></imageExpression></image>");
		String pdf = runPdf("SCALED-IMAGE", 903L);
		assertTrue(pdf.startsWith("%PDF"));
		// Either spelling is accepted for the image object's subtype entry; the test requires only
		// that an image ends up in the PDF.
		assertTrue(pdf.contains("/Subtype/Image") || pdf.contains("/Subtype /Image"));
	}

	/** A PDF report of one field VALUE, whose detail band holds the element given. */
	static void definePdf(String code, String query, String valueClass, String element) throws Exception {
		ReportMaintenanceService maintenance = root.getBean("reportMaintenanceService", ReportMaintenanceService.class);
		// File and report name come from the lower-cased code, e.g. "NOTE-LINK" gives
		// "note-link.jrxml". The query goes inside CDATA, and the element is spliced in as is, so
		// it must be valid JRXML.
		ReportJasperFile main = JasperReportHelper.createDetailsFromJasperXML(code.toLowerCase() + ".jrxml",
				"<?xml version=\"1.0\" encoding=\"UTF-8\"?><jasperReport xmlns=\"http://jasperreports.sourceforge.net/jasperreports\""
						+ " name=\"" + code.toLowerCase() + "\" pageWidth=\"595\" pageHeight=\"842\" columnWidth=\"555\" leftMargin=\"20\" rightMargin=\"20\" topMargin=\"20\" bottomMargin=\"20\">"
						+ "<parameter name=\"CARRIER_ID\" class=\"java.lang.Long\"/>"
						+ "<queryString><![CDATA[" + query + "]]></queryString>"
						+ "<field name=\"VALUE\" class=\"" + valueClass + "\"/>"
						+ "<detail><band height=\"20\">" + element + "</band></detail></jasperReport>");
		main.setMainReport(true);
		ReportJasperList files = new ReportJasperList();
		files.getReportJasperFiles().add(main);
		main.setJasperList(files);
		// The returned saved list is the one the general variant refers to.
		files = root.getBean("reportJasperManager", ReportJasperManager.class).saveReportJasperList(files);
		ReportDefinition report = new ReportDefinition(code, code);
		// The type code is the report code plus "Long", e.g. "SCALED-IMAGELong".
		report.addParameter(new ReportParameter("CARRIER_ID", "Carrier",
				maintenance.saveParameterType(new ReportParameterType(code + "Long", "Long", Long.class)), ReportParamaterSource.CONTEXT, false));
		CustomReportDefinition general = new CustomReportDefinition(null, code, code);
		general.getOutputTypes().add(ReportOutputType.PDF);
		general.setReportList(files);
		report.addCustomReport(general);
		maintenance.saveReportDefinition(report);
	}

	/**
	 * Runs the report with the given code as PDF with no caller parameters, decoding as ISO-8859-1
	 * so the bytes survive as chars.
	 */
	static String runPdf(String code, Long carrierId) throws Exception {
		SessionContext context = new SessionContext();
		context.setCarrierId(carrierId);
		context.setUserId(1L);
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		runs.runReport(code, null, context, ReportOutputType.PDF, new HashMap<String, Object>(), out);
		return new String(out.toByteArray(), "ISO-8859-1");
	}

	@Test
	public void aNoteLinkingAHiddenShareIsPrinted() throws Exception {
		// The query returns fixed HTML whose link points at a backslash share path, and the field
		// is rendered with html markup after alterFontSize with -2. The test only requires that a
		// PDF is produced.
		definePdf("NOTE-LINK", "select '<P ALIGN=\"LEFT\"><FONT STYLE=\"font-size:12px\">Menu cards: <A HREF=\"\\\\fileserver\\menus$\\cards.pdf\">menus</A></FONT></P>' VALUE"
				+ " from CARRIER where CARRIER_ID = $P{CARRIER_ID}", "java.lang.String",
				"<textField><reportElement x=\"0\" y=\"0\" width=\"400\" height=\"20\"/><textElement markup=\"html\"/>"
						+ "<textFieldExpression><![CDATA[$P{GP_REPORT_TEMPLATE_SERVICE}.alterFontSize($F{VALUE}, -2)]]></textFieldExpression></textField>");
		assertTrue(runPdf("NOTE-LINK", 901L).startsWith("%PDF"));
	}
}
