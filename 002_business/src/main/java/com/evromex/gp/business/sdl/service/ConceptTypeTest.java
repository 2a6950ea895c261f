/*
 * Runs ConceptTypeService against a real database through Spring-injected beans. Before each test,
 * setup writes two CONCEPT_TYPE rows directly with JdbcTemplate and builds a SessionContext for
 * the same carrier. Each test then makes one service call against those fixed rows. Tests marked
 * with an expected SDLException pass only when the service throws it for duplicate codes, null
 * input or an unknown id. The other tests pass when the call returns without throwing or the size
 * or non-null assertion holds.
 */
package com.evromex.gp.business.sdl.service;

import com.evromex.gp.business.sdl.exception.SDLException;
import com.evromex.gp.core.InsertResponse;
import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.UpdateResponse;
import com.evromex.gp.core.exception.GenericBusinessException;
import com.evromex.gp.core.service.GenericServiceTest;
import com.evromex.gp.domain.ConceptType;

import java.util.Date;
import java.util.List;

import junit.framework.Assert;

import org.apache.log4j.Logger;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.context.TestExecutionListeners;
import org.springframework.test.context.junit4.SpringJUnit4ClassRunner;
import org.springframework.test.context.support.DependencyInjectionTestExecutionListener;

@RunWith(SpringJUnit4ClassRunner.class)
@TestExecutionListeners( { DependencyInjectionTestExecutionListener.class })
public class ConceptTypeTest extends GenericServiceTest
{

	public static final Logger logger = Logger.getLogger(ConceptTypeTest.class);

	@Autowired
	private ConceptTypeService conceptTypeService;
	@Autowired
	private JdbcTemplate jdbcTemplate;
	// Put into the session context in setup. The fixture rows carry the same CARRIER_ID literal,
	// so they belong to the carrier the service calls run under.
	private Long carrierId = 1189321014L;

	// Rebuilt by setup before every test and set back to null in tearDown, so no test sees
	// another's context.
	SessionContext sessionContext = null;

	@Before
	public void setup()
	{
		// The first fixture row has id ...998 and code CTJunitTest1. The duplicate-code tests
		// collide with this code, and updateConceptType rewrites this row. It is written with
		// IS_DELETED 0 and VERSION_ID 0.
		String sql = "insert into CONCEPT_TYPE (CONCEPT_TYPE_ID,CONCEPT_TYPE_CODE,"
				+ "CONCEPT_TYPE_NAME,CONCEPT_TYPE_DESC,CARRIER_ID,IS_DELETED,EFF_DATE,END_DATE,CREATED_DATE,"
				+ "CREATED_BY_USER_NAME,UPDATED_DATE,UPDATED_BY_USER_NAME,VERSION_ID) values"
				+ " (999999999999999998,'CTJunitTest1','CTJunitTest1','CTJunitTest1',"
				+ "1189321014,0,to_timestamp('24-JAN-10','DD-MON-RR HH.MI.SSXFF AM'),to_timestamp('31-JAN-10','DD-MON-RR HH.MI.SSXFF AM'),"
				+ "to_timestamp('24-JAN-10','DD-MON-RR HH.MI.SSXFF AM'),'GP4USER',"
				+ "to_timestamp('24-JAN-10','DD-MON-RR HH.MI.SSXFF AM'),'GP4USER',0)";
		jdbcTemplate.execute(sql);

		// The second fixture row has id ...999 and code CTJunitTest2. It is the row
		// findConceptType loads and updateDuplicateConceptType tries to give the first row's code.
		sql = "insert into CONCEPT_TYPE (CONCEPT_TYPE_ID,CONCEPT_TYPE_CODE,"
				+ "CONCEPT_TYPE_NAME,CONCEPT_TYPE_DESC,CARRIER_ID,IS_DELETED,EFF_DATE,END_DATE,CREATED_DATE,"
				+ "CREATED_BY_USER_NAME,UPDATED_DATE,UPDATED_BY_USER_NAME,VERSION_ID) values"
				+ " (999999999999999999,'CTJunitTest2','CTJunitTest2','CTJunitTest2'," +
				"1189321014,0,to_timestamp('24-JAN-10','DD-MON-RR HH.MI.SSXFF AM'),to_timestamp('31-JAN-10','DD-MON-RR HH.MI.SSXFF AM'),"
				+ "to_timestamp('24-JAN-10','DD-MON-RR HH.MI.SSXFF AM'),'GP4USER',"
				+ "to_timestamp('24-JAN-10','DD-MON-RR HH.MI.SSXFF AM'),'GP4USER',0)";
		jdbcTemplate.execute(sql);
		// The user name and carrier id set here are the caller identity passed to every service
		// call below.
		sessionContext = new SessionContext();
		sessionContext.setUserName("GP4USER");
		sessionContext.setCarrierId(carrierId);

	}

	@Test
	public void insertConceptType() throws SDLException
	{
		// Uses codes that neither fixture row has, so no duplicate check should fire. The test
		// passes if insertConceptType returns without an exception; the response is not inspected.
		ConceptType conceptType = new ConceptType();
		conceptType.setConceptTypeCode("CTCJunitInsertTest");
		conceptType.setConceptTypeName("CTNJunitInsertTest");
		conceptType.setConceptTypeDesc("CTDJunitInsertTest");
		conceptType.setEffDate(new Date());
		conceptTypeService.insertConceptType(sessionContext, conceptType);
	}

	/**
	 * Tests if service throws exception when insert a ConcpetType with the same
	 * code
	 * 
	 * @throws SDLException
	 */
	@Test(expected = SDLException.class)
	public void insertDuplicateConceptType() throws SDLException
	{
		// Reuses CTJunitTest1, which setup has just inserted. The test passes only if
		// insertConceptType throws SDLException.
		ConceptType conceptType = new ConceptType();
		conceptType.setConceptTypeCode("CTJunitTest1");
		conceptType.setConceptTypeName("CTJunitTest1");
		conceptType.setConceptTypeDesc("CTJunitTest1");
		conceptType.setEffDate(new Date());
		conceptTypeService.insertConceptType(sessionContext, conceptType);
	}

	@Test(expected = SDLException.class)
	public void insertNullConceptType() throws SDLException
	{
		// The service must throw SDLException for a null entity. If it returned instead, the
		// assertNull would run, but the test would still fail because the expected exception never
		// came.
		ConceptType conceptType = null;
		InsertResponse insertResponse = null;
		insertResponse = conceptTypeService.insertConceptType(sessionContext,
				conceptType);
		Assert.assertNull(insertResponse);
	}

	@Test
	public void updateConceptType() throws SDLException
	{
		ConceptType conceptType = new ConceptType();
		// Targets the first fixture row by id and gives it codes no other row uses. The test
		// passes when the update returns without throwing.
		conceptType.setId(999999999999999998L);
		conceptType.setConceptTypeCode("CTCJunitUpdateTest");
		conceptType.setConceptTypeName("CTNJunitUpdateTest");
		conceptType.setConceptTypeDesc("CTDJunitUpdateTest");
		conceptType.setEffDate(new Date());
		conceptTypeService.updateConceptType(sessionContext, conceptType);
	}

	/**
	 * Tests if service throws exception when update a ConcpetType with the same
	 * code
	 * 
	 * @throws SDLException
	 */
	@Test(expected = SDLException.class)
	public void updateDuplicateConceptType() throws SDLException
	{
		ConceptType conceptType = new ConceptType();
		// Gives the second fixture row the code already held by the first. A code-uniqueness check
		// in the service is expected to throw SDLException.
		conceptType.setId(999999999999999999L);
		conceptType.setConceptTypeCode("CTJunitTest1");
		conceptType.setConceptTypeName("CTJunitTest1");
		conceptType.setConceptTypeDesc("CTJunitTest1");
		conceptType.setEffDate(new Date());
		conceptTypeService.updateConceptType(sessionContext, conceptType);
	}

	@Test(expected = SDLException.class)
	public void updateNullConceptType() throws SDLException
	{
		ConceptType conceptType = null;
		UpdateResponse updateResponse = null;
		updateResponse = conceptTypeService.updateConceptType(sessionContext,
				conceptType);
		Assert.assertNull(updateResponse);
	}

	public void findAllConceptTypes() throws SDLException
	{
		// Expects at least one concept type returned for the session's carrier. The two fixture
		// rows would satisfy this.
		List<ConceptType> conceptTypes = conceptTypeService
				.findConceptTypes(sessionContext);
		Assert.assertTrue(conceptTypes.size() > 0);
	}

	@Test
	public void getConceptTypesBasedOnCriteria() throws SDLException
	{
		// Only the code is set as the search criterion. The first fixture row matches it, so at
		// least one result is expected.
		ConceptType conceptType = new ConceptType();
		conceptType.setConceptTypeCode("CTJunitTest1");
		List<ConceptType> conceptTypes = conceptTypeService.findConceptTypes(
				sessionContext, conceptType);
		Assert.assertTrue(conceptTypes.size() > 0);
	}

	@Test
	public void findConceptType() throws SDLException
	{
		ConceptType conceptType = null;
		// The id of the second fixture row inserted by setup.
		Long id = 999999999999999999L;
		conceptType = conceptTypeService.findConceptType(sessionContext, id);
		Assert.assertNotNull(conceptType);
	}

	@Test
	public void deleteConceptTypes() throws GenericBusinessException
	{
		// Deletes both fixture rows in a single call. The method declares GenericBusinessException
		// because the delete operation's signature throws that type, not SDLException.
		Long[] idsToDelete = new Long[] { 999999999999999998L,
				999999999999999999L };
		conceptTypeService.deleteConceptTypes(sessionContext, idsToDelete);
	}

	@Test(expected = SDLException.class)
	public void findConceptTypeThatDoesNotExist() throws SDLException
	{
		// No fixture row uses -1. The service is expected to throw SDLException rather than return
		// null for an id it cannot find.
		Long id = -1L;
		conceptTypeService.findConceptType(sessionContext, id);
	}

	@After
	public void tearDown()
	{
		// Only the context is dropped here; setup creates a new one before the next test.
		sessionContext = null;
	}

}
