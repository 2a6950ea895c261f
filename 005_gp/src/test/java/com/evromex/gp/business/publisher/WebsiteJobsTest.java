/*
 * Runs the publisher reference data service against the started application's database for carrier
 * 876. Each test seeds rows through JDBC, calls the service, then checks the result through the
 * returned response or SQL read-backs. start runs once before all tests and fills the shared
 * statics: the context, the JdbcTemplate, the service, a session for carrier and user 876, and the
 * ids of the SCHEDULED print status and the Taskman entity type. row draws every new primary key
 * from HIBERNATE_SEQUENCE, and queue and view build print queue rows and association views on top
 * of it. Rows are mostly left in place after a test, so each test uses its own codes and report or
 * entity ids.
 */
package com.evromex.gp.business.publisher;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.web.context.WebApplicationContext;

import com.evromex.gp.Application;
import com.evromex.gp.business.publisher.exception.PublisherException;
import com.evromex.gp.business.publisher.service.PublisherReferenceDataService;
import com.evromex.gp.business.publisher.vo.PrintQueueVO;
import com.evromex.gp.core.DeleteResponse;
import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.util.WebTemplateVO;
import com.evromex.gp.domain.AssociatedReportsView;
import com.evromex.gp.domain.EntityType;
import com.evromex.gp.domain.PrintQueueView;
import com.evromex.gp.domain.Publication;
import com.evromex.gp.domain.ReportManual;
import com.evromex.gp.domain.ReportManualContents;
import com.evromex.gp.domain.StaticWebsite;
import com.evromex.gp.domain.Taskman;
import com.evromex.gp.domain.WebTemplate;
import com.evromex.gp.domain.WebTemplateSec;

/**
 * Report associations, the print queue and web templates with their sections through the publisher service, for
 * carrier 876.
 */
public class WebsiteJobsTest {

	static WebApplicationContext root;
	static JdbcTemplate jdbc;
	/**
	 * Shared by all tests; start fills in carrier and user 876, and every service call below
	 * passes it as the session.
	 */
	static SessionContext context = new SessionContext();
	static PublisherReferenceDataService publisher;
	/**
	 * Id of the SCHEDULED print status row; queue stores it on each print queue row, and later
	 * tests compare statuses against it.
	 */
	static Long scheduled;
	/**
	 * Id of the Taskman entity type, which queue writes on each row and addToPrintQueue is
	 * expected to match by code.
	 */
	static Long taskType;

	/**
	 * Runs once before any test. The STOPPED status id is not kept because the stop test reads
	 * statuses back by code through a join.
	 */
	@BeforeClass
	public static void start() throws Exception {
		root = Application.root();
		jdbc = root.getBean("jdbcTemplate", JdbcTemplate.class);
		publisher = root.getBean("publisherReferenceDataService", PublisherReferenceDataService.class);
		context.setCarrierId(876L);
		context.setUserId(876L);
		context.setUserName("t8d");
		scheduled = row("insert into PRINT_STATUS (PRINT_STATUS_ID, VERSION_ID, CARRIER_ID, PRINT_STATUS_CODE) values (?, 0, 876, 'SCHEDULED')");
		row("insert into PRINT_STATUS (PRINT_STATUS_ID, VERSION_ID, CARRIER_ID, PRINT_STATUS_CODE) values (?, 0, 876, 'STOPPED')");
		taskType = row("insert into ENTITY_TYPE (ENTITY_TYPE_ID, VERSION_ID, CARRIER_ID, ENTITY_TYPE_CODE) values (?, 0, 876, 'Taskman')");
	}

	/**
	 * Returns the new row's id. The sql must list the id column first, since the id is bound to
	 * the first ? and more follows in order. For example, row(sql, 5L) with the sequence at 100
	 * runs sql with (100, 5) and returns 100.
	 */
	static Long row(String sql, Object... more) {
		// The select from (values(0)) is a one-row table, so the sequence advances exactly once
		// per call.
		Long id = jdbc.queryForObject("select HIBERNATE_SEQUENCE.nextval from (values(0))", Long.class);
		List<Object> args = new ArrayList<Object>(Arrays.asList(id));
		args.addAll(Arrays.asList(more));
		jdbc.update(sql, args.toArray());
		return id;
	}

	/**
	 * Inserts a SCHEDULED queue row for a Taskman entity with ENTITY_ID 0. manualId may be null
	 * for an entry that belongs to no manual.
	 */
	static Long queue(Long manualId, Long reportId) {
		return row("insert into PRINT_QUEUE (PRINT_QUEUE_ID, VERSION_ID, CARRIER_ID, PRINT_STATUS_ID, REPORT_MANUAL_ID, REPORT_DEFINITION_ID, ENTITY_TYPE_ID, ENTITY_ID)"
				+ " values (?, 0, 876, ?, ?, ?, ?, 0)", scheduled, manualId, reportId, taskType);
	}

	/**
	 * Sets only the id, manual and report fields, which are what these tests hand to
	 * deleteAssociatedReports.
	 */
	static AssociatedReportsView view(Long id, Long manualId, Long reportId) {
		AssociatedReportsView view = new AssociatedReportsView();
		view.setId(id);
		view.setReportManualId(manualId);
		view.setReportId(reportId);
		return view;
	}

	@Test
	public void reportsAreAssociatedWithAManualAndOnlyUnqueuedOnesRemoved() throws Exception {
		Long manualId = row("insert into REPORT_MANUAL (REPORT_MANUAL_ID, VERSION_ID, CARRIER_ID, REPORT_MANUAL_CODE) values (?, 0, 876, 'T8D-MAN')");
		List<ReportManualContents> contents = new ArrayList<ReportManualContents>();
		// Adds two contents, for reports 8761 and 8762, that point at the manual through a
		// ReportManual carrying only its id.
		for (long report = 8761; report <= 8762; report++) {
			ReportManual manual = new ReportManual();
			manual.setId(manualId);
			ReportManualContents content = new ReportManualContents();
			content.setReportManual(manual);
			content.setReportId(report);
			content.setReportOutputType("PDF");
			contents.add(content);
		}
		// The test takes ids[0] as report 8761's content and ids[1] as 8762's, so it relies on ids
		// coming back in the order of contents.
		Long[] ids = publisher.associateReportsToManual(context, contents).getObjectIds();
		assertEquals(2, jdbc.queryForObject("select count(*) from REPORT_MANUAL_CONTENTS where REPORT_MANUAL_ID = ?", Integer.class, manualId).intValue());

		// Queuing report 8761 of this manual is what must block its removal below.
		queue(manualId, 8761L);
		List<AssociatedReportsView> both = Arrays.asList(view(ids[0], manualId, 8761L), view(ids[1], manualId, 8762L));
		// Deleting both is a partial success without an exception: only 8762's content is reported
		// deleted.
		assertArrayEquals(new Long[] { ids[1] }, publisher.deleteAssociatedReports(context, both).getDeletedIds());
		// Asked for the queued report alone, the service must throw instead of returning an empty
		// deletion.
		try {
			publisher.deleteAssociatedReports(context, both.subList(0, 1));
			fail("a queued report is removed from its manual");
		} catch (PublisherException expected) {
			assertEquals("SELECTED_REPORTS_CANNOT_BE_REMOVED_FROM_MANUAL", expected.getErrorCode());
		}
		// A count of 1 shows that neither call removed the queued report's content.
		assertEquals(1, jdbc.queryForObject("select count(*) from REPORT_MANUAL_CONTENTS where REPORT_MANUAL_ID = ?", Integer.class, manualId).intValue());
	}

	@Test
	public void printQueueEntriesAreStoppedAndOnlyFinishedOnesDeleted() throws Exception {
		// Neither entry belongs to a manual.
		Long first = queue(null, 8763L);
		Long second = queue(null, 8764L);
		// Only first is stopped; second stays SCHEDULED.
		publisher.stopPrint(context, new Long[] { first });
		assertEquals("STOPPED", jdbc.queryForObject("select s.PRINT_STATUS_CODE from PRINT_QUEUE q join PRINT_STATUS s on s.PRINT_STATUS_ID = q.PRINT_STATUS_ID where q.PRINT_QUEUE_ID = ?", String.class, first));
		// Deleting both removes the stopped entry and returns the still-scheduled one as undeleted
		// instead of failing the whole call.
		com.evromex.gp.core.DeleteResponse deleted = publisher.deleteFromPrintQueue(context, new Long[] { first, second });
		assertArrayEquals(new Long[] { first }, deleted.getDeletedIds());
		assertArrayEquals(new Long[] { second }, deleted.getUndeletedIds());
		// One of the two rows remains, and it is the scheduled one.
		assertEquals(1, jdbc.queryForObject("select count(*) from PRINT_QUEUE where PRINT_QUEUE_ID in (?, ?)", Integer.class, first, second).intValue());
	}

	@Test
	public void webTemplateGetsTheStandardSectionsWhichAreEditedResetAndAdded() throws Exception {
		// Seeds a standard section whose template content is stored as UTF-8 bytes.
		Long stdId = row("insert into WEB_TEMPLATE_STD_SEC (WEB_TEMPLATE_STD_SEC_ID, VERSION_ID, WEB_TEMPLATE_STD_SEC_NAME, WEB_TEMPLATE_IMAGE_NAME, WEB_TEMPLATE_STD_SEC_TEMPLATE)"
				+ " values (?, 0, 'T8D-nav', 'nav.png', ?)", "<nav/>".getBytes("UTF-8"));
		WebTemplate template = new WebTemplate();
		template.setWebTemplateName("T8D web");
		// Inserting a template is expected to copy the seeded standard section into it, marked as
		// default with IS_DEFAULT 1.
		Long id = publisher.insertWebTemplate(context, template).getDomainObject().getId();
		// The standard row is removed straight away so templates inserted by other tests do not
		// pick it up. The copied section must still be read back without it.
		jdbc.update("delete from WEB_TEMPLATE_STD_SEC where WEB_TEMPLATE_STD_SEC_ID = ?", stdId);
		String sectionSql = "select WEB_TEMPLATE_SEC_ID, IS_DEFAULT, WEB_TEMPLATE_SEC_TEMPLATE from WEB_TEMPLATE_SEC where WEB_TEMPLATE_ID = ? and WEB_TEMPLATE_SEC_NAME = ?";
		Map<String, Object> copied = jdbc.queryForMap(sectionSql, id, "T8D-nav");
		assertEquals("<nav/>", new String((byte[]) copied.get("WEB_TEMPLATE_SEC_TEMPLATE"), "UTF-8"));
		assertEquals(1L, ((Number) copied.get("IS_DEFAULT")).longValue());
		// The template already holds its copied section, and for it the service answers false.
		assertEquals(false, publisher.initialWebTemplateCopy(context, id));

		WebTemplateSec section = new WebTemplateSec();
		section.setId(((Number) copied.get("WEB_TEMPLATE_SEC_ID")).longValue());
		section.setWebTemplateSecName("T8D-nav");
		section.setWebTemplateImageName("nav.png");
		section.setWebTemplateSecTemplate("<nav>mine</nav>".getBytes("UTF-8"));
		// Saving edited content must drop the section's default flag to 0.
		publisher.saveWebTemplateSection(context, section);
		Map<String, Object> edited = jdbc.queryForMap(sectionSql, id, "T8D-nav");
		assertEquals("<nav>mine</nav>", new String((byte[]) edited.get("WEB_TEMPLATE_SEC_TEMPLATE"), "UTF-8"));
		assertEquals(0L, ((Number) edited.get("IS_DEFAULT")).longValue());
		// The standard section is put back under its old id so clearTemplateToDefault has a
		// standard to restore from. It is deleted again right after the reset.
		jdbc.update("insert into WEB_TEMPLATE_STD_SEC (WEB_TEMPLATE_STD_SEC_ID, VERSION_ID, WEB_TEMPLATE_STD_SEC_NAME, WEB_TEMPLATE_IMAGE_NAME, WEB_TEMPLATE_STD_SEC_TEMPLATE)"
				+ " values (?, 0, 'T8D-nav', 'nav.png', ?)", stdId, "<nav/>".getBytes("UTF-8"));
		publisher.clearTemplateToDefault(context, section);
		jdbc.update("delete from WEB_TEMPLATE_STD_SEC where WEB_TEMPLATE_STD_SEC_ID = ?", stdId);
		Map<String, Object> reset = jdbc.queryForMap(sectionSql, id, "T8D-nav");
		assertEquals("<nav/>", new String((byte[]) reset.get("WEB_TEMPLATE_SEC_TEMPLATE"), "UTF-8"));
		assertEquals(1L, ((Number) reset.get("IS_DEFAULT")).longValue());

		// The name T8D-foot is not among the template's sections, so saveWebTemplate is expected
		// to add a new section with this content.
		WebTemplateVO vo = new WebTemplateVO();
		vo.setWebTemplateId(id);
		vo.setWebTemplateSecName("T8D-foot");
		vo.setHtmlFile("<footer/>".getBytes("UTF-8"));
		vo.setImageName("foot.png");
		publisher.saveWebTemplate(context, vo);
		assertEquals("<footer/>", new String((byte[]) jdbc.queryForMap(sectionSql, id, "T8D-foot").get("WEB_TEMPLATE_SEC_TEMPLATE"), "UTF-8"));

		// Deleting the template, with its sections in place, removes it and lists its id as
		// deleted.
		assertArrayEquals(new Long[] { id }, publisher.deleteWebTemplate(context, new Long[] { id }).getDeletedIds());
		assertEquals(0, jdbc.queryForObject("select count(*) from WEB_TEMPLATE where WEB_TEMPLATE_ID = ?", Integer.class, id).intValue());
	}

	@Test
	public void aWebTemplateAWebsiteUsesIsKept() throws Exception {
		Long[] ids = new Long[2];
		for (int i = 0; i < 2; i++) {
			WebTemplate template = new WebTemplate();
			template.setWebTemplateName("T8D used " + i);
			ids[i] = publisher.insertWebTemplate(context, template).getDomainObject().getId();
		}
		// A static website that refers to the first template puts that template in use.
		row("insert into STATIC_WEBSITE (STATIC_WEBSITE_ID, VERSION_ID, CARRIER_ID, WEB_TEMPLATE_ID) values (?, 0, 876, ?)", ids[0]);
		// Deleting both is answered with a partial-delete message instead of an exception: the
		// used template is kept as undeleted and the other is deleted.
		DeleteResponse refused = publisher.deleteWebTemplate(context, ids);
		assertEquals("EXCEPTION_PUBLISHER_WEB_TEMPLATE_DELETE_PARTIAL", refused.getDetailedMessage().getMessage());
		assertArrayEquals(new Long[] { ids[0] }, refused.getUndeletedIds());
		assertArrayEquals(new Long[] { ids[1] }, refused.getDeletedIds());
		assertEquals(1, jdbc.queryForObject("select count(*) from WEB_TEMPLATE where WEB_TEMPLATE_ID in (?, ?)", Integer.class, ids[0], ids[1]).intValue());
	}

	@Test
	public void printQueueJobsQueueAManualsReportsAndRequeueStoppedOnes() throws Exception {
		Long manualId = row("insert into REPORT_MANUAL (REPORT_MANUAL_ID, VERSION_ID, CARRIER_ID, REPORT_MANUAL_CODE) values (?, 0, 876, 'T8D-MAN2')");
		// The manual holds one report, 8765, as PDF.
		row("insert into REPORT_MANUAL_CONTENTS (REPORT_MANUAL_CONTENTS_ID, VERSION_ID, CARRIER_ID, REPORT_MANUAL_ID, REPORT_ID, REPORT_OUTPUT_TYPE) values (?, 0, 876, ?, 8765, 'PDF')", manualId);
		Taskman task = new Taskman();
		task.setId(8766L);
		PrintQueueVO selection = new PrintQueueVO();
		// The selection pairs the objects to print with the manuals whose reports are queued. The
		// read-backs expect ENTITY_ID from the task and REPORT_DEFINITION_ID from the manual's
		// contents.
		selection.setSelectedObjectsArray(new Object[] { task });
		selection.setSelectedManualIds(new long[] { manualId });
		publisher.addToPrintQueue(context, selection);
		String statusSql = "select PRINT_STATUS_ID from PRINT_QUEUE where ENTITY_ID = 8766 and REPORT_DEFINITION_ID = 8765";
		assertEquals(scheduled, jdbc.queryForObject(statusSql, Long.class));
		// queryForObject fails on zero or several rows, so this also checks that exactly one queue
		// row exists for entity 8766.
		Long queued = jdbc.queryForObject("select PRINT_QUEUE_ID from PRINT_QUEUE where ENTITY_ID = 8766", Long.class);
		publisher.stopPrint(context, new Long[] { queued });
		PrintQueueView view = new PrintQueueView();
		view.setId(queued);
		view.setEntityType(new EntityType());
		view.getEntityType().setEntityTypeCode("Taskman");
		// startPrint gets views carrying only the queue id and the entity type code. Afterwards
		// the stopped row must be back at the SCHEDULED status.
		publisher.startPrint(context, Arrays.asList(view));
		assertEquals(scheduled, jdbc.queryForObject(statusSql, Long.class));
	}

	@Test
	public void eachSelectedTaskIsQueuedWithTheReportsOfTheManualsThatHaveSome() throws Exception {
		Long listed = row("insert into REPORT_MANUAL (REPORT_MANUAL_ID, VERSION_ID, CARRIER_ID, REPORT_MANUAL_CODE) values (?, 0, 876, 'T48-MAN')");
		row("insert into REPORT_MANUAL_CONTENTS (REPORT_MANUAL_CONTENTS_ID, VERSION_ID, CARRIER_ID, REPORT_MANUAL_ID, REPORT_ID, REPORT_OUTPUT_TYPE) values (?, 0, 876, ?, 4801, 'PDF')", listed);
		Long empty = row("insert into REPORT_MANUAL (REPORT_MANUAL_ID, VERSION_ID, CARRIER_ID, REPORT_MANUAL_CODE) values (?, 0, 876, 'T48-EMPTY')");
		Taskman first = new Taskman(), second = new Taskman();
		first.setId(4802L);
		second.setId(4803L);
		PrintQueueVO selection = new PrintQueueVO();
		selection.setSelectedObjectsArray(new Object[] { first, second });
		// The second manual has no contents, which must neither fail the call nor add rows.
		selection.setSelectedManualIds(new long[] { listed, empty });
		publisher.addToPrintQueue(context, selection);
		// Two tasks times one report gives 2 rows for report 4801.
		assertEquals(2, jdbc.queryForObject("select count(*) from PRINT_QUEUE where ENTITY_ID in (4802, 4803) and REPORT_DEFINITION_ID = 4801", Integer.class).intValue());
	}

	@Test
	public void staticWebsiteIsScheduledForItsPublicationThenDeployed() throws Exception {
		// Website statuses carry no carrier and are looked up by code.
		for (String code : new String[] { "SCHEDULED", "DEPLOYING..." })
			row("insert into STATIC_WEBSITE_STATUS (STATIC_WEBSITE_STATUS_ID, VERSION_ID, CODE) values (?, 0, ?)", code);
		Long publicationId = row("insert into PUBLICATION (PUBLICATION_ID, VERSION_ID, CARRIER_ID, PUBLICATION_CODE) values (?, 0, 876, 'T8D-PUB')");
		WebTemplate template = new WebTemplate();
		template.setWebTemplateName("T8D site");
		StaticWebsite site = new StaticWebsite();
		site.setWebTemplate((WebTemplate) publisher.insertWebTemplate(context, template).getDomainObject());
		site.setPublication(publisher.findPublicationById(context, publicationId));
		Long id = ((com.evromex.gp.core.InsertResponse) publisher.createStaticWebsites(context, site)).getObjectIds()[0];
		String siteSql = "select s.CODE || ' ' || w.STATIC_WEBSITE_NAME from STATIC_WEBSITE w join STATIC_WEBSITE_STATUS s on s.STATIC_WEBSITE_STATUS_ID = w.STATIC_WEBSITE_STATUS_ID where w.STATIC_WEBSITE_ID = ? and w.PUBLICATION_ID = ?";
		// The site must be SCHEDULED and named from the publication code, the current day as
		// dd_MM_yy, an underscore and the site id. For id 50 the name is T8D-PUB, then that day,
		// then _50.
		assertEquals("SCHEDULED T8D-PUB" + new java.text.SimpleDateFormat("dd_MM_yy").format(new java.util.Date()) + "_" + id, jdbc.queryForObject(siteSql, String.class, id, publicationId));
		// The stored size and the carrier's deploy size limit preference are set before deploying.
		// With these values the status must move to DEPLOYING....
		jdbc.update("update STATIC_WEBSITE set STATIC_WEBSITE_SIZE = 1000 where STATIC_WEBSITE_ID = ?", id);
		row("insert into CARRIER_PREFERENCE (CARRIER_PREFERENCE_ID, VERSION_ID, CARRIER_ID, CARRIER_PREF_KEY, CARRIER_PREF_VALUE) values (?, 0, 876, 'CATERER_WEBSITES_DEPLOY_SIZE_LIMIT', '1')");
		publisher.deployStaticWebsites(context, id);
		// split(" ")[0] keeps only the status code, because the site name follows it after a
		// space.
		assertEquals("DEPLOYING...", jdbc.queryForObject(siteSql, String.class, id, publicationId).split(" ")[0]);
	}

	@Test
	public void emptySelectionsAndMissingObjectsAreRefused() throws Exception {
		// Each case pairs an operation with the error code it must throw: an empty list, a null
		// list, an empty id array and a null template.
		String[][] cases = { { "associate", "MANUAL_NO_ROWS_SELECTED" }, { "disassociate", "MANUAL_NO_ROWS_SELECTED" },
				{ "dequeue", "PRINTQUEUE_NO_ROWS_SELECTED" }, { "template", "WEB_TEMPLATE_INVALID_OBJECT" } };
		for (String[] c : cases) {
			try {
				if (c[0].equals("associate"))
					publisher.associateReportsToManual(context, Collections.<ReportManualContents> emptyList());
				else if (c[0].equals("disassociate"))
					publisher.deleteAssociatedReports(context, null);
				else if (c[0].equals("dequeue"))
					publisher.deleteFromPrintQueue(context, new Long[0]);
				else
					publisher.insertWebTemplate(context, null);
				// Reached only when the call returns normally.
				fail(c[0] + " is accepted");
			} catch (PublisherException expected) {
				// The case name is the assertion message, so a failure shows which call gave the
				// wrong code.
				assertEquals(c[0], c[1], expected.getErrorCode());
			}
		}
	}
}
