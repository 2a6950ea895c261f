/*
 * Integration tests for publication type operations of the publisher reference-data service. setup
 * inserts types 1000 and 1001 with shared audit columns for the session's carrier, then builds the
 * session context. It does not delete anything first, so ids 1000 and 1001 must be absent when
 * each test starts or the inserts fail. The tests then look up, list, add and delete types,
 * relying on those two seeded rows.
 */
package com.evromex.gp.business.publisher.service;

import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.exception.GenericBusinessException;
import com.evromex.gp.core.service.GenericServiceTest;
import com.evromex.gp.domain.PublicationType;

import java.util.Date;
import java.util.List;

import org.apache.log4j.Logger;
import org.junit.Assert;
import org.junit.Before;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;

public class PublicationTypeTest extends GenericServiceTest {

	public static final Logger logger = Logger.getLogger(PublicationTypeTest.class); 

	@Autowired
	private PublisherReferenceDataService publisherReferenceDataService;

	@Autowired
	private JdbcTemplate jdbcTemplate;

	private SessionContext sessionContext;

	/**
	 * Matches the CARRIER_ID literal in the seeded rows.
	 */
	private Long carrierId = 1189321014l;

	@Before
	public void setup(){
		String commonColumns = "CARRIER_ID, CREATED_DATE, CREATED_BY_USER_NAME, UPDATED_DATE, UPDATED_BY_USER_NAME, VERSION_ID ";
		String commonColumnValues = "1189321014,to_date('30-Dec-09'),'GP USER1',to_date('30-Dec-09'),'GP USER1',0"; 

		// Built with the same column-then-values layout as the fixtures in PublicationTest: three
		// type-specific values followed by the six common ones.
		String sql = new StringBuilder("insert into publication_type (publication_type_id,  publication_type_code, publication_type_name,")
		.append(commonColumns)
		.append(") values (1000,'code1', 'name1',").append(commonColumnValues).append(")").toString();

		jdbcTemplate.execute(sql);
		sql = new StringBuilder("insert into publication_type (publication_type_id,  publication_type_code, publication_type_name,")
		.append(commonColumns)
		.append(") values (1001,'code2', 'name2',").append(commonColumnValues).append(")").toString();

		jdbcTemplate.execute(sql);

		sessionContext = new SessionContext();
		sessionContext.setUserName("GP4USER");
		sessionContext.setCarrierId(carrierId);


	}

	public void setPublisherReferenceDataService(
			PublisherReferenceDataService publisherReferenceDataService) {
		this.publisherReferenceDataService = publisherReferenceDataService;
	}

	@Test
	public void getByPublicationTypeId() throws GenericBusinessException {
		// This lookup takes no session context and depends only on row 1000 inserted by setup.
		PublicationType publicationType = publisherReferenceDataService.findPublicationType(1000l);
		Assert.assertTrue(publicationType !=null);	
	}

	@Test
	public void getAllPublicationTypes() throws GenericBusinessException {
		// A non-empty list is expected because setup has just seeded two rows for the session's
		// carrier id.
		List<PublicationType>  publicationTypes = publisherReferenceDataService.findAllPublicationTypes(sessionContext);
		Assert.assertTrue(publicationTypes.size() >0);	
	}

	@Test
	public void addPublicationType() throws GenericBusinessException {
		// Sets the same carrier id that setup already placed on the session.
		sessionContext.setCarrierId(carrierId);
		PublicationType publicationType = new PublicationType();
		publicationType.setPublicationTypeCode("PT 1");
		publicationType.setPublicationTypeName("PT ONE");
		publicationType.setPublicationTypeDesc("Publciation Type One ...");

		// The audit fields are filled on the object before the insert. The test passes when
		// insertPublicationType does not throw.
		publicationType.setCreatedDate(new Date());
		publicationType.setCreatedByUserName("AirLine User");

		publicationType.setUpdatedDate(new Date());
		publicationType.setUpdatedByUserName("AirLine User");
		publisherReferenceDataService.insertPublicationType(sessionContext, publicationType);
		logger.info("Test Executed Successfully");
	}

	@Test
	public void deletePublicationTypeSuccess() throws GenericBusinessException {
		// Deletes seeded row 1000 by single id, while the next test deletes both seeded ids
		// through the array form. Neither test checks the result beyond the absence of an
		// exception.
		publisherReferenceDataService.deletePublicationType(sessionContext, 1000l);
	}
	
	@Test
	public void deletePublicationTypesSuccess() throws GenericBusinessException {
		publisherReferenceDataService.deletePublicationTypes(sessionContext,
				new Long [] {1000l,1001l});
	
	}
	
}
