/*
 * Integration tests for the publisher reference-data service, run against a database through
 * Spring-injected beans. Before each test, setUp clears and reseeds fixed publication_type rows
 * (1000, 1001) and publication rows (1000 to 1003) with raw SQL through JdbcTemplate. It then
 * builds a session context carrying a user name and the same carrier id used in those rows. Most
 * tests build a Publication holding one PublicationOptions entry and insert it through the
 * service. They then find, update, delete or mark as default the publication whose id comes back
 * in the InsertResponse. Success means no exception or the expected one, with explicit asserts
 * only in insertPublication.
 */
package com.evromex.gp.business.publisher.service;

import com.evromex.gp.business.common.dao.WorkflowStatusDAO;
import com.evromex.gp.business.publisher.exception.PublisherException;
import com.evromex.gp.core.InsertResponse;
import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.exception.GenericBusinessException;
import com.evromex.gp.core.service.GenericServiceTest;
import com.evromex.gp.core.util.DateUtil;
import com.evromex.gp.domain.Publication;
import com.evromex.gp.domain.PublicationOptions;

import java.util.HashSet;
import java.util.Set;

import junit.framework.Assert;

import org.apache.log4j.Logger;
import org.junit.Before;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.annotation.Rollback;

public class PublicationTest extends GenericServiceTest {

	public static final Logger logger = Logger.getLogger(PublicationTest.class); 

	@Autowired
	PublisherReferenceDataService publisherReferenceDataService;

	@Autowired
	WorkflowStatusDAO workflowStatusDAO;

	/**
	 * Used only by setUp to seed fixture rows directly, bypassing the service under test.
	 */
	@Autowired
	JdbcTemplate jdbcTemplate;

	/**
	 * Rebuilt in setUp before every test and passed to every service call that takes a session.
	 */
	private SessionContext sessionContext;

	/**
	 * Must equal the CARRIER_ID literal in the seeded rows so that the fixtures and the session
	 * refer to the same carrier.
	 */
	private Long carrierId = 1189321014l;
	

	@Before
	@Rollback(true)
	public void setUp(){
		
		//Publication Type
		StringBuffer query = new StringBuffer("Delete from publication_type where publication_type_id in (1000,1001)");
		// The deletes run before the inserts so that reinserting the fixed ids does not collide
		// with rows already present under those ids.
		jdbcTemplate.execute(query.toString());
		
		query = new StringBuffer("Delete from publication where publication_id in (1000,1001,1002,1003)");
		jdbcTemplate.execute(query.toString());

		// These audit columns are appended to every fixture insert, and their six names must stay
		// in the same order as the six values in commonColumnValues.
		String commonColumns = "CARRIER_ID, CREATED_DATE, CREATED_BY_USER_NAME, UPDATED_DATE, UPDATED_BY_USER_NAME, VERSION_ID ";
		// Oracle to_date with a single argument parses the text using the session's default date
		// format, so these literals depend on that setting.
		String commonColumnValues = "1189321014,to_date('30-Dec-09'),'GP USER1',to_date('30-Dec-09'),'GP USER1',0"; 

		StringBuffer sql = new StringBuffer("insert into publication_type (publication_type_id,  publication_type_code, publication_type_name,");

		sql.append(commonColumns);
		// The statement is assembled as the type-specific columns, then commonColumns, then ")
		// values (" with the type-specific values followed by the common ones. For id 1000 that
		// gives nine values: 1000,'code1','name1' and the six audit values.
		sql.append(new StringBuilder(") values (1000,'code1', 'name1',").append(commonColumnValues).append(")").toString());	

		jdbcTemplate.execute(sql.toString());

		sql = new StringBuffer("insert into publication_type (publication_type_id,  publication_type_code, publication_type_name,");
		sql.append(commonColumns);
		sql.append(new StringBuilder(") values (1001,'code2', 'name2',").append(commonColumnValues).append(")").toString());

		jdbcTemplate.execute(sql.toString());


		//insert Publications:
		sql = new StringBuffer("insert into publication (PUBLICATION_ID,  PUBLICATION_CODE, PUBLICATION_NAME,PUBLICATION_STATUS_ID,EFF_DATE,");
		sql.append(commonColumns);
		sql.append(new StringBuilder(") values (1000,'pub code1', 'pub name1',137,to_date('30-Dec-09'),").append(commonColumnValues).append(")").toString());	

		jdbcTemplate.execute(sql.toString());

		sql = new StringBuffer("insert into publication (PUBLICATION_ID,  PUBLICATION_CODE, PUBLICATION_NAME,PUBLICATION_STATUS_ID,EFF_DATE,");

		sql.append(commonColumns);
		sql.append(new StringBuilder(") values (1001,'pub code11', 'pub name11',137,to_date('30-Dec-09'),").append(commonColumnValues).append(")").toString());	

		jdbcTemplate.execute(sql.toString());

		sql = new StringBuffer("insert into publication (PUBLICATION_ID,  PUBLICATION_CODE, PUBLICATION_NAME,PUBLICATION_STATUS_ID,EFF_DATE,");

		sql.append(commonColumns);
		sql.append(new StringBuilder(") values (1002,'pub code2', 'pub name2',137,to_date('30-Dec-09'),").append(commonColumnValues).append(")").toString());	

		jdbcTemplate.execute(sql.toString());

		sql = new StringBuffer("insert into publication (PUBLICATION_ID,  PUBLICATION_CODE, PUBLICATION_NAME,PUBLICATION_STATUS_ID,EFF_DATE,");

		sql.append(commonColumns);
		sql.append(new StringBuilder(") values (1003,'pub code3', 'pub name3',137,to_date('30-Dec-09'),").append(commonColumnValues).append(")").toString());	

		jdbcTemplate.execute(sql.toString());	
		
		
		

		// The session is created after seeding, and its user name differs from the 'GP USER1'
		// audit value written into the fixture rows.
		sessionContext = new SessionContext();
		sessionContext.setUserName("GP4USER");
		sessionContext.setCarrierId(carrierId);

	}

	/**
	 * Builds a publication coded PUBCODETEST with its dates taken from DateUtil and one options
	 * set, inserts it, and asserts that at least one id comes back. insertPublicationDuplicate
	 * also calls this method directly as its first step.
	 */
	@Test
	@Rollback(true)
	public void insertPublication() throws GenericBusinessException {

		Publication publication =  new Publication ();
		PublicationOptions publicationOptions = new PublicationOptions();
		Set<PublicationOptions> pubOptionsSet = new HashSet<PublicationOptions>();

		publication.setPublicationCode("PUBCODETEST");
		publication.setPublicationName("PUBCODETEST");
		publication.setPublicationDesc("PUBCODETEST DESC");
		publication.setEffDate(DateUtil.getDateAfterOrBefore(-2));
		publication.setEndDate(DateUtil.getEndDate(DateUtil.getDate()));

		publicationOptions.setReportOverwrite(1L);
		publicationOptions.setStoreReportInStructFolder(1L);
		publicationOptions.setUseStatusFolderPdf(1L);
		publicationOptions.setUseStatusFolderWebsite(0L);
		publicationOptions.setUseReportId(0L);
		// The single options object is wrapped in a set because the publication holds its options
		// as a collection.
		pubOptionsSet.add(publicationOptions);
		publication.setPublicationOptions(pubOptionsSet);	
		// Initialising the response lets the asserts below use it after the try block. A
		// PublisherException fails the test through Assert.fail, and a GenericBusinessException
		// propagates and fails it as well.
		InsertResponse insertResponse = new InsertResponse();
		try {
			insertResponse = publisherReferenceDataService.insertPublication(sessionContext, publication);
		} catch (PublisherException e) {
			Assert.fail();		
			logger.error(e);
		}
		Assert.assertNotNull(insertResponse);
		Assert.assertNotNull(insertResponse.getObjectIds());
		Assert.assertTrue(insertResponse.getObjectIds().length > 0);
	}


	/**
	 * The service must reject a null publication with PublisherException, and any other outcome
	 * fails the test.
	 */
	@Test (expected = PublisherException.class)
	public void insertPublicationNull () throws  PublisherException {
		publisherReferenceDataService.insertPublication(sessionContext, null);		
	}

	/**
	 * Inserts PUBCODETEST once through insertPublication, then inserts the same code again and
	 * expects the second insert to throw PublisherException. If the first insert throws,
	 * insertPublication turns that into an assertion failure rather than a PublisherException, so
	 * the test fails instead of passing by accident.
	 */
	@Test (expected = PublisherException.class)
	public void insertPublicationDuplicate () throws  PublisherException, GenericBusinessException {

		try{
			insertPublication();
			Publication publication =  new Publication ();
			PublicationOptions publicationOptions = new PublicationOptions();
			Set<PublicationOptions> pubOptionsSet = new HashSet<PublicationOptions>();

			publication.setPublicationCode("PUBCODETEST");
			publication.setPublicationName("PUBCODETEST");
			publication.setPublicationDesc("PUBCODETEST DESC");
			publication.setEffDate(DateUtil.getDateAfterOrBefore(-2));
			publication.setEndDate(DateUtil.getEndDate(DateUtil.getDate()));

			publicationOptions.setReportOverwrite(1L);
			publicationOptions.setStoreReportInStructFolder(1L);
			publicationOptions.setUseStatusFolderPdf(1L);
			publicationOptions.setUseStatusFolderWebsite(0L);
			publicationOptions.setUseReportId(0L);
			pubOptionsSet.add(publicationOptions);
			publication.setPublicationOptions(pubOptionsSet);	
			publisherReferenceDataService.insertPublication(sessionContext, publication);
		}catch (PublisherException e) {
			// Rethrowing keeps only the message, and the new exception still has the type the test
			// expects.
			throw new PublisherException(e.getMessage());
		}

	}

	/**
	 * Inserts, reloads the row by the first returned id, changes the description and updates it.
	 * The test passes when none of these calls throws.
	 */
	@Test
	@Rollback(true)
	public void updatePublication() throws PublisherException, GenericBusinessException {

		Publication publication =  new Publication ();
		PublicationOptions publicationOptions = new PublicationOptions();
		Set<PublicationOptions> pubOptionsSet = new HashSet<PublicationOptions>();

		publication.setPublicationCode("PUBCODETEST");
		publication.setPublicationName("PUBCODETEST");
		publication.setPublicationDesc("PUBCODETEST DESC");
		publication.setEffDate(DateUtil.getDateAfterOrBefore(-2));
		publication.setEndDate(DateUtil.getEndDate(DateUtil.getDate()));

		publicationOptions.setReportOverwrite(1L);
		publicationOptions.setStoreReportInStructFolder(1L);
		publicationOptions.setUseStatusFolderPdf(1L);
		publicationOptions.setUseStatusFolderWebsite(0L);
		publicationOptions.setUseReportId(0L);
		pubOptionsSet.add(publicationOptions);
		publication.setPublicationOptions(pubOptionsSet);			

		InsertResponse publicationResponse = publisherReferenceDataService.insertPublication(sessionContext, publication);

		// The update is applied to the object the service returns for that id, not to the local
		// instance built before insertion.
		Publication updatePublication = publisherReferenceDataService.findPublicationById(sessionContext,
				publicationResponse.getObjectIds()[0]);
		updatePublication.setPublicationDesc("PUBCODETEST DESCRIPTION");
		publisherReferenceDataService.updatePublication(sessionContext, updatePublication);

	}


	@Test
	@Rollback(true)
	public void deletePublication() throws PublisherException, GenericBusinessException {

		Publication publication =  new Publication ();
		PublicationOptions publicationOptions = new PublicationOptions();
		Set<PublicationOptions> pubOptionsSet = new HashSet<PublicationOptions>();

		publication.setPublicationCode("PUBCODETEST");
		publication.setPublicationName("PUBCODETEST");
		publication.setPublicationDesc("PUBCODETEST DESC");
		publication.setEffDate(DateUtil.getDateAfterOrBefore(-2));
		publication.setEndDate(DateUtil.getEndDate(DateUtil.getDate()));

		publicationOptions.setReportOverwrite(1L);
		publicationOptions.setStoreReportInStructFolder(1L);
		publicationOptions.setUseStatusFolderPdf(1L);
		publicationOptions.setUseStatusFolderWebsite(0L);
		publicationOptions.setUseReportId(0L);
		
		pubOptionsSet.add(publicationOptions);
		publication.setPublicationOptions(pubOptionsSet);	

		InsertResponse publicationResponse = publisherReferenceDataService.insertPublication(sessionContext, publication);

		// The whole id array from the insert response is passed, so every id created by the insert
		// is deleted.
		publisherReferenceDataService.deletePublication(sessionContext, publicationResponse.getObjectIds());

	}


	/**
	 * Inserts a publication that is not marked adhoc, reloads it and marks it as default. The
	 * catch rethrows the same exception unchanged, so any PublisherException still fails the test.
	 */
	@Test
	@Rollback(true)
	public void setPublicationAsDefaultTest() throws GenericBusinessException, PublisherException {

		Publication publication =  new Publication ();
		PublicationOptions publicationOptions = new PublicationOptions();
		Set<PublicationOptions> pubOptionsSet = new HashSet<PublicationOptions>();

		publication.setPublicationCode("PUBCODETEST");
		publication.setPublicationName("PUBCODETEST");
		publication.setPublicationDesc("PUBCODETEST DESC");
		publication.setEffDate(DateUtil.getDateAfterOrBefore(-2));
		publication.setEndDate(DateUtil.getEndDate(DateUtil.getDate()));

		publicationOptions.setReportOverwrite(1L);
		publicationOptions.setStoreReportInStructFolder(1L);
		publicationOptions.setUseStatusFolderPdf(1L);
		publicationOptions.setUseStatusFolderWebsite(0L);
		publicationOptions.setUseReportId(0L);
		pubOptionsSet.add(publicationOptions);
		publication.setPublicationOptions(pubOptionsSet);	
		InsertResponse insertResponse = new InsertResponse();
		try {
			insertResponse = publisherReferenceDataService.insertPublication(sessionContext, publication);
			Publication defaultPub = publisherReferenceDataService.findPublicationById(sessionContext, insertResponse.getObjectIds()[0]);
			publisherReferenceDataService.setPublicationAsDefault(sessionContext, defaultPub);
		} catch (PublisherException e) {
			throw e;
		}  

	}



	/**
	 * Same flow as setPublicationAsDefaultTest, but with isAdhoc set to 1L, and a
	 * PublisherException is expected.
	 */
	@Test(expected = PublisherException.class)
	@Rollback(true)
	public void setAdhocPublicationAsDefaultTest() throws GenericBusinessException, PublisherException {

		Publication publication =  new Publication ();
		PublicationOptions publicationOptions = new PublicationOptions();
		Set<PublicationOptions> pubOptionsSet = new HashSet<PublicationOptions>();

		publication.setPublicationCode("PUBCODETEST");
		publication.setPublicationName("PUBCODETEST");
		publication.setPublicationDesc("PUBCODETEST DESC");
		publication.setEffDate(DateUtil.getDateAfterOrBefore(-2));
		publication.setEndDate(DateUtil.getEndDate(DateUtil.getDate()));

		publicationOptions.setReportOverwrite(1L);
		publicationOptions.setStoreReportInStructFolder(1L);
		publicationOptions.setUseStatusFolderPdf(1L);
		publicationOptions.setUseStatusFolderWebsite(0L);
		publicationOptions.setUseReportId(0L);
		pubOptionsSet.add(publicationOptions);
		publication.setPublicationOptions(pubOptionsSet);	
		publication.setIsAdhoc(1L);
		InsertResponse insertResponse = new InsertResponse();
		// A PublisherException from any of the three calls (insert, find or
		// setPublicationAsDefault) is replaced by one with the message PUBLICATION_INVALID_OBJECT.
		// The test therefore passes whichever of the three throws it, and fails only if none
		// throws or a different exception escapes.
		try {
			insertResponse = publisherReferenceDataService.insertPublication(sessionContext, publication);
			Publication defaultPub = publisherReferenceDataService.findPublicationById(sessionContext, insertResponse.getObjectIds()[0]);
			publisherReferenceDataService.setPublicationAsDefault(sessionContext, defaultPub);
		} catch (PublisherException e) {
			throw new PublisherException("PUBLICATION_INVALID_OBJECT");
		}  

	}

	public void viewReportsTest() throws PublisherException {
	}


	/**
	 * Lets the service be supplied directly as an alternative to field autowiring.
	 */
	public void setPublisherReferenceDataService(PublisherReferenceDataService publisherReferenceDataService) {
		this.publisherReferenceDataService = publisherReferenceDataService;
	}

	public WorkflowStatusDAO getWorkflowStatusDAO() {
		return workflowStatusDAO;
	}

	public void setWorkflowStatusDAO(WorkflowStatusDAO workflowStatusDAO) {
		this.workflowStatusDAO = workflowStatusDAO;
	}

}
