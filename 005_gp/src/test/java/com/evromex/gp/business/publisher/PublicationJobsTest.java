/*
 * Runs integration tests of the publisher reference data service against the Spring root context,
 * seeding rows with JdbcTemplate and checking both service results and table contents. start()
 * runs once before any test. It sets up the shared carrier 84 session and creates a PUBLICATION
 * workflow whose DRAFT status id is kept in initialStatus, which a newly inserted publication is
 * expected to carry. Most publications come from publication(), dated a number of days from now,
 * so tests differ in whether a publication is already effective. The last test uses its own
 * carrier 2441 with fixed ids and makes its search, queue and delete calls through a signed-in AMF
 * connection.
 */
package com.evromex.gp.business.publisher;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;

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
import com.evromex.gp.core.search.vo.FlexSearch;
import com.evromex.gp.core.search.vo.SearchResult;
import com.evromex.gp.core.search.vo.Sort;
import com.evromex.gp.core.util.WebTemplateVO;
import com.evromex.gp.domain.AssociatedReportsView;
import com.evromex.gp.domain.Filter;
import com.evromex.gp.domain.ProductVrsn;
import com.evromex.gp.domain.Publication;
import com.evromex.gp.domain.PublicationOptions;
import com.evromex.gp.domain.ReportManual;
import com.evromex.gp.domain.ReportManualContents;
import com.evromex.gp.domain.WebTemplateSec;

import flex.messaging.io.amf.client.AMFConnection;

/**
 * Publications and their options through publisherReferenceDataService, for carrier 84: a publication effective today
 * becomes its user's default, later ones don't until set so.
 */
public class PublicationJobsTest {

	static WebApplicationContext root;
	static JdbcTemplate jdbc;
	static SessionContext context = new SessionContext();
	static PublisherReferenceDataService publisher;
	/**
	 * Id of the DRAFT workflow status created in start(); a new publication is expected to carry
	 * it.
	 */
	static long initialStatus;

	@BeforeClass
	public static void start() throws Exception {
		root = Application.root();
		jdbc = root.getBean("jdbcTemplate", JdbcTemplate.class);
		publisher = root.getBean("publisherReferenceDataService", PublisherReferenceDataService.class);
		context.setCarrierId(84L);
		context.setUserId(84L);
		context.setUserName("t8b");
		// Creates the PUBLICATION workflow type, then a DRAFT status type under it, then a status
		// whose previous and present types are both DRAFT. Each row refers to the one before it,
		// so this order is required.
		long type = insert("insert into WORKFLOW_TYPE (WORKFLOW_TYPE_ID, VERSION_ID, CARRIER_ID, WORKFLOW_TYPE_CODE) values (?, 0, 84, 'PUBLICATION')");
		long draft = insert("insert into WORKFLOW_STATUS_TYPE (WORKFLOW_STATUS_TYPE_ID, VERSION_ID, CARRIER_ID, WORKFLOW_STATUS_TYPE_CODE, WORKFLOW_TYPE_ID) values (?, 0, 84, 'DRAFT', ?)",
				type);
		initialStatus = insert("insert into WORKFLOW_STATUS (WORKFLOW_STATUS_ID, VERSION_ID, CARRIER_ID, PREV_WORKFLOW_STATUS_TYP_ID, PRESENT_WORKFLOW_STATUS_TYP_ID) values (?, 0, 84, ?, ?)",
				draft, draft);
	}

	/**
	 * Binds the next HIBERNATE_SEQUENCE value ahead of args, so the SQL's first placeholder must
	 * be the key column, and returns that id.
	 */
	static long insert(String sql, Object... args) {
		long id = jdbc.queryForObject("select HIBERNATE_SEQUENCE.nextval from (values(0))", Long.class);
		Object[] all = new Object[args.length + 1];
		all[0] = id;
		System.arraycopy(args, 0, all, 1, args.length);
		jdbc.update(sql, all);
		return id;
	}

	static Publication publication(String code, int startsInDays) {
		Publication publication = new Publication();
		publication.setPublicationCode(code);
		// The int day count times a long day length is computed in long, so 50 days (4,320,000,000
		// ms) cannot overflow int. A negative day count dates the publication in the past.
		publication.setEffDate(new Date(System.currentTimeMillis() + startsInDays * 86400000L));
		return publication;
	}

	@Test
	public void publicationIsInsertedWithItsOptionsFoundUpdatedAndDeleted() throws Exception {
		Publication current = publication("T8B-PUB1", 0);
		PublicationOptions options = new PublicationOptions();
		options.setPdfOutputDirectory("/t8b/pdf");
		options.setReportOverwrite(1L);
		current.setPublicationOptions(new HashSet<PublicationOptions>(Collections.singleton(options)));
		// The options set travels with the publication and is stored by the same insert.
		Long id = publisher.insertPublication(context, current).getObjectIds()[0];

		Publication found = publisher.findPublicationById(context, id);
		assertEquals("T8B-PUB1", found.getPublicationCode());
		// A new publication gets the DRAFT status created in start() and is ad hoc enabled.
		assertEquals(Long.valueOf(initialStatus), found.getPublicationStatus().getId());
		assertTrue(found.getIsAdhocEnable());

		// Options are fetched by session alone, with no publication id.
		PublicationOptions kept = publisher.findPublicationOptions(context);
		assertEquals("/t8b/pdf", kept.getPdfOutputDirectory());
		kept.setPdfOutputDirectory("/t8b/out");
		publisher.updatePublicationOptions(context, kept);
		assertEquals("/t8b/out", publisher.findPublicationOptions(context).getPdfOutputDirectory());

		found = publisher.findPublicationById(context, id);
		found.setPublicationName("T8B renamed");
		Publication updated = (Publication) publisher.updatePublication(context, found).getDomainObjects().get(0);
		assertEquals("T8B renamed", updated.getPublicationName());

		Long later = publisher.insertPublication(context, publication("T8B-PUB2", 30)).getObjectIds()[0];
		// Deleting the unused later publication returns its id among the deleted ids. Fetching it
		// afterwards must fail with PUBLICATION_FETCH_FAILED.
		assertArrayEquals(new Long[] { later }, publisher.deletePublication(context, new Long[] { later }).getDeletedIds());
		try {
			publisher.findPublicationById(context, later);
			fail("a deleted publication is found");
		} catch (PublisherException expected) {
			assertEquals("PUBLICATION_FETCH_FAILED", expected.getErrorCode());
		}
		try {
			// Id 0 is refused with its own error code, distinct from the one for a missing row.
			publisher.findPublicationById(context, 0L);
			fail("a publication is fetched without an id");
		} catch (PublisherException expected) {
			assertEquals("PUBLICATION_INVALID_ID", expected.getErrorCode());
		}
	}

	@Test
	public void aPublicationAPrintQueueEntryUsesIsKept() throws Exception {
		Long used = publisher.insertPublication(context, publication("T8B-USED", 40)).getObjectIds()[0];
		Long free = publisher.insertPublication(context, publication("T8B-FREE", 50)).getObjectIds()[0];
		// A print queue row now refers to the used publication.
		insert("insert into PRINT_QUEUE (PRINT_QUEUE_ID, VERSION_ID, CARRIER_ID, PUBLICATION_ID) values (?, 0, 84, ?)", used);
		// Deleting both in one call gives a partial result. The queued publication is left in
		// place and reported as undeleted, the free one is deleted, and the message key marks the
		// delete as partial.
		DeleteResponse refused = publisher.deletePublication(context, new Long[] { used, free });
		assertEquals("EXCEPTION_PUBLISHER_PUBLICATION_DELETE_PARTIAL", refused.getDetailedMessage().getMessage());
		assertArrayEquals(new Long[] { used }, refused.getUndeletedIds());
		assertArrayEquals(new Long[] { free }, refused.getDeletedIds());
		assertEquals("T8B-USED", publisher.findPublicationById(context, used).getPublicationCode());
	}

	@Test
	public void aSectionWithoutAStandardSectionIsNotClearedToDefault() throws Exception {
		// Web template 56310 for carrier 84, with a fixed id; the section saved below belongs to
		// it.
		jdbc.update("insert into WEB_TEMPLATE (WEB_TEMPLATE_ID, VERSION_ID, CARRIER_ID, WEB_TEMPLATE_NAME) values (56310, 0, 84, 'T56C web')");
		WebTemplateVO vo = new WebTemplateVO();
		vo.setWebTemplateId(56310L);
		vo.setWebTemplateSecName("T56C-own");
		vo.setHtmlFile("<p>own</p>".getBytes("UTF-8"));
		vo.setImageName("own.png");
		WebTemplateSec section = (WebTemplateSec) publisher.saveWebTemplate(context, vo).getDomainObjects().get(0);
		try {
			// The saved section has a name of its own with no matching standard section, so
			// clearing it to default must fail with WEB_TEMPLATE_INVALID_OBJECT.
			publisher.clearTemplateToDefault(context, section);
			fail("a section is cleared to a standard section that doesn't exist");
		} catch (PublisherException expected) {
			assertEquals("WEB_TEMPLATE_INVALID_OBJECT", expected.getErrorCode());
		}
	}

	@Test
	public void onlyAnEffectivePublicationBecomesTheDefaultUntilOneIsSet() throws Exception {
		// A second user of carrier 84, who starts with no default publication.
		SessionContext user = new SessionContext();
		user.setCarrierId(84L);
		user.setUserId(85L);
		user.setUserName("t8b-2");
		// With no default set, findDefaultPublication returns a publication whose id is null, not
		// null itself.
		assertNull(publisher.findDefaultPublication(user).getId());
		Publication future = publication("T8B-FUTURE", 10);
		// A publication starting in ten days does not become the default.
		Long futureId = publisher.insertPublication(user, future).getObjectIds()[0];
		assertNull(publisher.findDefaultPublication(user).getId());

		// A publication that started yesterday becomes the default and comes back flagged with
		// isDefaultSet.
		Publication effective = (Publication) publisher.insertPublication(user, publication("T8B-NOW", -1)).getDomainObjects().get(0);
		assertTrue(effective.getIsDefaultSet());
		assertEquals(effective.getId(), publisher.findDefaultPublication(user).getId());

		// A second effective publication, starting today, leaves the existing default in place and
		// comes back with isDefaultSet false.
		Publication second = (Publication) publisher.insertPublication(user, publication("T8B-NOW2", 0)).getDomainObjects().get(0);
		assertEquals(Boolean.FALSE, second.getIsDefaultSet());
		assertEquals(effective.getId(), publisher.findDefaultPublication(user).getId());

		future.setId(futureId);
		// Setting the future publication as default replaces the earlier default. The user still
		// has a single USER_PREFERENCE row, so no second row is added.
		publisher.setPublicationAsDefault(user, future);
		assertEquals(futureId, publisher.findDefaultPublication(user).getId());
		assertEquals(1, jdbc.queryForObject("select count(*) from USER_PREFERENCE where USER_ID = 85", Integer.class).intValue());
	}

	@Test
	public void aManualsListedReportIsQueuedForAnApprovedEntitySoThePublicationIsNoLongerAdHoc() throws Exception {
		SessionContext vb = new SessionContext();
		vb.setCarrierId(2441L);
		vb.setUserId(2441L);
		vb.setUserName("vb");
		// The not-exists guard adds the ProductVrsn entity type only when none exists yet, however
		// often the test runs.
		jdbc.update("insert into ENTITY_TYPE (ENTITY_TYPE_ID, VERSION_ID, ENTITY_TYPE_CODE) select 2441101, 0, 'ProductVrsn' from DUAL"
				+ " where not exists (select 1 from ENTITY_TYPE where ENTITY_TYPE_CODE = 'ProductVrsn')");
		jdbc.update("insert into PRINT_STATUS (PRINT_STATUS_ID, VERSION_ID, CARRIER_ID, PRINT_STATUS_CODE) values (2441102, 0, 2441, 'SCHEDULED')");
		// An APPROVED workflow status, which the product version 2441106 carries as its status.
		jdbc.update("insert into WORKFLOW_STATUS_TYPE (WORKFLOW_STATUS_TYPE_ID, VERSION_ID, CARRIER_ID, WORKFLOW_STATUS_TYPE_CODE) values (2441103, 0, 2441, 'APPROVED')");
		jdbc.update("insert into WORKFLOW_STATUS (WORKFLOW_STATUS_ID, VERSION_ID, CARRIER_ID, PRESENT_WORKFLOW_STATUS_TYP_ID) values (2441104, 0, 2441, 2441103)");
		jdbc.update("insert into AIRCRAFT_LAYOUT (AIRCRAFT_LAYOUT_ID, VERSION_ID, CARRIER_ID, AIRCRAFT_LAYOUT_CODE) values (2441105, 0, 2441, 'VB-AL')");
		jdbc.update("insert into PRODUCT_VRSN (PRODUCT_VRSN_ID, VERSION_ID, CARRIER_ID, PRODUCT_CODE, AIRCRAFT_LAYOUT_ID, PRODUCT_STATUS_ID)"
				+ " values (2441106, 0, 2441, 'VB-PROD', 2441105, 2441104)");
		jdbc.update("insert into REPORT_DEFINITION (REPORT_DEFINITION_ID, CODE, NAME) values (2441107, 'VB-REP', 'VB report')");
		jdbc.update("insert into REPORT_MANUAL (REPORT_MANUAL_ID, VERSION_ID, CARRIER_ID, REPORT_MANUAL_CODE) values (2441108, 0, 2441, 'VB-MAN')");
		jdbc.update("insert into PUBLICATION (PUBLICATION_ID, VERSION_ID, CARRIER_ID, PUBLICATION_CODE) values (2441110, 0, 2441, 'VB-PUB')");
		// A publication inserted by SQL, with no queued reports, starts ad hoc enabled.
		Publication publication = publisher.findPublicationById(vb, 2441110L);
		assertTrue(publication.getIsAdhocEnable());

		List<ReportManualContents> contents = new ArrayList<ReportManualContents>();
		// Links two report ids to the manual, each with PDF output. getObjectIds returns the new
		// association ids in list order.
		for (long report : new long[] { 2441107, 2441109 }) {
			ReportManualContents content = new ReportManualContents();
			content.setReportManual(new ReportManual());
			content.getReportManual().setId(2441108L);
			content.setReportId(report);
			content.setReportOutputType("PDF");
			contents.add(content);
		}
		Long[] associated = publisher.associateReportsToManual(vb, contents).getObjectIds();

		ProductVrsn product = new ProductVrsn();
		product.setId(2441106L);
		PrintQueueVO selection = new PrintQueueVO();
		selection.setSelectedObjectsArray(new Object[] { product });
		FlexSearch search = new FlexSearch(); // the manual's reports as the client lists them, then queues and removes them
		search.setSearchClassName(AssociatedReportsView.class.getName());
		search.setFilters(new Filter[] { Filter.equal("reportManualId", 2441108L) });
		// Sorting by reportId lists the associations in insertion order, 2441107 then 2441109,
		// which the next assertion compares with the returned ids.
		search.setSorts(new Sort[] { new Sort() });
		search.getSorts()[0].setProperty("reportId");
		AMFConnection amf = Application.signedIn();
		try {
			List<AssociatedReportsView> listed = (List) ((SearchResult) amf.call("searchService.search", vb, search)).getDomainObjects();
			assertEquals(Arrays.asList(associated), Arrays.asList(listed.get(0).getId(), listed.get(1).getId()));
			// The publication is also fetched over AMF, so the queue call receives it in the form
			// the client sends.
			selection.setPublication((Publication) amf.call("publisherReferenceDataService.findPublicationById", vb, 2441110L));
			// Only the first listed report is queued, for the selected approved product version.
			selection.setSelectedManualReports(listed.subList(0, 1));
			amf.call("publisherReferenceDataService.addToPrintQueue", vb, selection);
			// Deleting both listed associations removes only the second one; the first, now in the
			// print queue, stays.
			assertArrayEquals(new Long[] { associated[1] },
					((DeleteResponse) amf.call("publisherReferenceDataService.deleteAssociatedReports", vb, listed)).getDeletedIds());
		} finally {
			amf.close();
		}
		// Once one of its reports is queued, the publication is no longer ad hoc enabled.
		assertFalse(publisher.findPublicationById(vb, 2441110L).getIsAdhocEnable());
		// The queue view joins the entry to the product code, its APPROVED status, the layout code
		// and the report's code and name, concatenated into one string.
		assertEquals("VB-PROD APPROVED VB-AL VB-REP VB report", jdbc.queryForObject("select ENTITY_CODE_VALUE || ' ' || ENTITY_STATUS || ' ' || AIRCRAFT_LAYOUT_CODE"
				+ " || ' ' || REPORT_CODE || ' ' || REPORT_NAME from PRINT_QUEUE_VIEW where PUBLICATION_ID = 2441110", String.class));
	}
}
