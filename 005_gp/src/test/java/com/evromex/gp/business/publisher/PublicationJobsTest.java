package com.evromex.gp.business.publisher;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.Collections;
import java.util.Date;
import java.util.HashSet;

import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.web.context.WebApplicationContext;

import com.evromex.gp.Application;
import com.evromex.gp.business.publisher.exception.PublisherException;
import com.evromex.gp.business.publisher.service.PublisherReferenceDataService;
import com.evromex.gp.core.SessionContext;
import com.evromex.gp.domain.Publication;
import com.evromex.gp.domain.PublicationOptions;

/**
 * Publications and their options through publisherReferenceDataService, for carrier 84: a publication effective today
 * becomes its user's default, later ones don't until set so.
 */
public class PublicationJobsTest {

	static WebApplicationContext root;
	static JdbcTemplate jdbc;
	static SessionContext context = new SessionContext();
	static PublisherReferenceDataService publisher;
	static long initialStatus;

	@BeforeClass
	public static void start() throws Exception {
		root = Application.root();
		jdbc = root.getBean("jdbcTemplate", JdbcTemplate.class);
		publisher = root.getBean("publisherReferenceDataService", PublisherReferenceDataService.class);
		context.setCarrierId(84L);
		context.setUserId(84L);
		context.setUserName("t8b");
		long type = insert("insert into WORKFLOW_TYPE (WORKFLOW_TYPE_ID, VERSION_ID, CARRIER_ID, WORKFLOW_TYPE_CODE) values (?, 0, 84, 'PUBLICATION')");
		long draft = insert("insert into WORKFLOW_STATUS_TYPE (WORKFLOW_STATUS_TYPE_ID, VERSION_ID, CARRIER_ID, WORKFLOW_STATUS_TYPE_CODE, WORKFLOW_TYPE_ID) values (?, 0, 84, 'DRAFT', ?)",
				type);
		initialStatus = insert("insert into WORKFLOW_STATUS (WORKFLOW_STATUS_ID, VERSION_ID, CARRIER_ID, PREV_WORKFLOW_STATUS_TYP_ID, PRESENT_WORKFLOW_STATUS_TYP_ID) values (?, 0, 84, ?, ?)",
				draft, draft);
	}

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
		Long id = publisher.insertPublication(context, current).getObjectIds()[0];

		Publication found = publisher.findPublicationById(context, id);
		assertEquals("T8B-PUB1", found.getPublicationCode());
		assertEquals(Long.valueOf(initialStatus), found.getPublicationStatus().getId());
		assertTrue(found.getIsAdhocEnable());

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
		assertArrayEquals(new Long[] { later }, publisher.deletePublication(context, new Long[] { later }).getDeletedIds());
		try {
			publisher.findPublicationById(context, later);
			fail("a deleted publication is found");
		} catch (PublisherException expected) {
			assertEquals("PUBLICATION_FETCH_FAILED", expected.getErrorCode());
		}
		try {
			publisher.findPublicationById(context, 0L);
			fail("a publication is fetched without an id");
		} catch (PublisherException expected) {
			assertEquals("PUBLICATION_INVALID_ID", expected.getErrorCode());
		}
	}

	@Test
	public void onlyAnEffectivePublicationBecomesTheDefaultUntilOneIsSet() throws Exception {
		SessionContext user = new SessionContext();
		user.setCarrierId(84L);
		user.setUserId(85L);
		user.setUserName("t8b-2");
		assertNull(publisher.findDefaultPublication(user).getId());
		Publication future = publication("T8B-FUTURE", 10);
		Long futureId = publisher.insertPublication(user, future).getObjectIds()[0];
		assertNull(publisher.findDefaultPublication(user).getId());

		Publication effective = (Publication) publisher.insertPublication(user, publication("T8B-NOW", -1)).getDomainObjects().get(0);
		assertTrue(effective.getIsDefaultSet());
		assertEquals(effective.getId(), publisher.findDefaultPublication(user).getId());

		Publication second = (Publication) publisher.insertPublication(user, publication("T8B-NOW2", 0)).getDomainObjects().get(0);
		assertEquals(Boolean.FALSE, second.getIsDefaultSet());
		assertEquals(effective.getId(), publisher.findDefaultPublication(user).getId());

		future.setId(futureId);
		publisher.setPublicationAsDefault(user, future);
		assertEquals(futureId, publisher.findDefaultPublication(user).getId());
		assertEquals(1, jdbc.queryForObject("select count(*) from USER_PREFERENCE where USER_ID = 85", Integer.class).intValue());
	}
}
