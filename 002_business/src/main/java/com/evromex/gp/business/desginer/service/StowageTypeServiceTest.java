/*
 * Exercises the stowage type and loading-rule operations of DesignerService against a database
 * seeded through JdbcTemplate. Before each test, setup inserts fixed rows and builds the session
 * context and two unsaved StowageType fixtures. The seeded rows are stowage types 2000 and 2001,
 * container types 10 to 13, and rules 3000 and 3001 linking type 2000 to container types 12 and
 * 13. The insert, update and delete tests go through the service with the fixtures. The
 * loading-rule tests use the seeded ids directly, so they rely on setup having run first.
 */
package com.evromex.gp.business.desginer.service;

import com.evromex.gp.business.designer.service.DesignerService;
import com.evromex.gp.core.DeleteResponse;
import com.evromex.gp.core.InsertResponse;
import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.exception.GenericBusinessException;
import com.evromex.gp.core.service.GenericServiceTest;
import com.evromex.gp.core.util.DateUtil;
import com.evromex.gp.domain.ContainerType;
import com.evromex.gp.domain.StowageType;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import junit.framework.Assert;

import org.apache.log4j.Logger;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.context.TestExecutionListeners;
import org.springframework.test.context.junit4.SpringJUnit4ClassRunner;
import org.springframework.test.context.support.DependencyInjectionTestExecutionListener;

/**
 * JUnit test case for testing the basic crud operations on a Stowage type object
 */
@RunWith(SpringJUnit4ClassRunner.class)
@TestExecutionListeners(DependencyInjectionTestExecutionListener.class)
public class StowageTypeServiceTest extends GenericServiceTest {
	private static final Logger logger = Logger
			.getLogger(StowageTypeServiceTest.class);
	@Autowired
	private DesignerService designerService;
	@Autowired
	private JdbcTemplate jdbcTemplate;

	/**
	 * Carrier id put on the session context; it equals the CARRIER_ID value written in every
	 * seeded row below.
	 */
	private Long carrierId = 1189321014L;

	/**
	 * Codes for the service-inserted fixtures: index 0 goes to stowageTypeDelete and index 1 to
	 * stowageTypeUpdate.
	 */
	private String[] stowageTypeCode = new String[]{
			"FULLCART1",
			"FULLCART2",
			"FULLCART3"};


	/**
	 * Read when the test instance is created, so all fixtures used within one test share the same
	 * effective date.
	 */
	private Date currentTimeStamp = DateUtil.getCurrentTimeStamp();
	
	/**
	 * Fixture with no id, inserted by the delete test and, after its code is changed, by the
	 * duplicate test; setup rebuilds it before each test.
	 */
	private StowageType stowageTypeDelete = null;


	/**
	 * Fixture that carries id 2005 before insertion; the update test reads the record back by the
	 * id the insert reports, not by this one.
	 */
	private StowageType stowageTypeUpdate = null;

	private SessionContext sessionContext = null;

	@Before
	public void setup() {
		// Seven audit columns shared by every insert below; each VALUES list ends with the seven
		// matching values: effective date, carrier id, created date and user, updated date and
		// user, and version id.
		String commonColumns = "EFF_DATE,CARRIER_ID, " +
				"CREATED_DATE, CREATED_BY_USER_NAME, " +
				"UPDATED_DATE, UPDATED_BY_USER_NAME, VERSION_ID ";

		// Seeds stowage type 2000, the parent id used by all loading-rule tests; values 2 and 200
		// are space and weight capacity, then split 0 and metallic 1.
		String sql = "insert into stowage_type (" +
				"STOWAGE_TYPE_ID, STOWAGE_TYPE_CODE, STOWAGE_TYPE_NAME," +
				"STOWGE_TYPE_DESC, " +
				"STOWAGE_SPACE_CAPACITY, " +
				"STOWAGE_WEIGHT_CAPACITY, " +
				"IS_SPLIT, " +
				"IS_METALIC, " + commonColumns +") values " +
				"(2000,'HALFSLOTTEST', 'Half Slot Test', 'Half Slot Test Desc',2,200,0,1,to_date('10-Jan-09'), 1189321014, to_date('10-Jan-09'), 'GP4USER', to_date('10-Jan-09'), 'GP4USER', 1" +
				" )";
		jdbcTemplate.execute(sql);

		 // Seeds stowage type 2001 with the same values under a different code.
		 sql = "insert into stowage_type (" +
				"STOWAGE_TYPE_ID, STOWAGE_TYPE_CODE, STOWAGE_TYPE_NAME," +
				"STOWGE_TYPE_DESC, " +
				"STOWAGE_SPACE_CAPACITY, " +
				"STOWAGE_WEIGHT_CAPACITY, " +
				"IS_SPLIT, " +
				"IS_METALIC, " + commonColumns +") values " +
				"(2001,'FULLSLOTTEST', 'Full Slot Test', 'Full Slot Test Desc',2,200,0,1,to_date('10-Jan-09'), 1189321014, to_date('10-Jan-09'), 'GP4USER', to_date('10-Jan-09'), 'GP4USER', 1" +
				" )";

		jdbcTemplate.execute(sql);

		// Container type 10 gets no rule for stowage type 2000 in setup, so the loading-rule tests
		// can attach it as a new link.
		String ContTypeSql1 = "insert into CONTAINER_TYPE (" +
				"CONTAINER_TYPE_ID, CONTAINER_TYPE_CODE, CONTAINER_TYPE_NAME," +
				"SLOT_COUNT, " +
				"WHEEL_COUNT, " +
				"STOWAGE_SPACE_REQ, " +
				"SLOT_HEIGHT_TSU, " +
				"SLOT_DEPTH_TSU," +
				"SLOT_WIDTH_TSU," +
				"HAS_HALF_SLOTS," +
				"DIVIDER_SLOT, " + commonColumns +") values " +
				"(10,'CONTYPJ1', 'CONTYP1', 2,2,10,10,10,10,0,'2', to_date('30-Dec-09'), 1189321014, to_date('30-Dec-09'), 'GpUSER', to_date('30-Dec-09'), 'GpUSER', 0" +
				" )";

		jdbcTemplate.execute(ContTypeSql1);

		// Container type 11 is also left without a rule, and is sent together with 10 in
		// testAddLoadingRulesOtherThanDuplicates.
		String ContTypeSql2 = "insert into CONTAINER_TYPE (" +
				"CONTAINER_TYPE_ID, CONTAINER_TYPE_CODE, CONTAINER_TYPE_NAME," +
				"SLOT_COUNT, " +
				"WHEEL_COUNT, " +
				"STOWAGE_SPACE_REQ, " +
				"SLOT_HEIGHT_TSU, " +
				"SLOT_DEPTH_TSU," +
				"SLOT_WIDTH_TSU," +
				"HAS_HALF_SLOTS," +
				"DIVIDER_SLOT, " + commonColumns +") values " +
				"(11,'CONTYPJ2', 'CONTYPJ2', 2,2,10,10,10,10,0,'2', to_date('30-Dec-09'), 1189321014, to_date('30-Dec-09'), 'GpUSER', to_date('30-Dec-09'), 'GpUSER', 1" +
				" )";

		jdbcTemplate.execute(ContTypeSql2);

		// Container type 12 is the target of rule 3000 below.
		String ContTypeSql3= "insert into CONTAINER_TYPE (" +
				"CONTAINER_TYPE_ID, CONTAINER_TYPE_CODE, CONTAINER_TYPE_NAME," +
				"SLOT_COUNT, " +
				"WHEEL_COUNT, " +
				"STOWAGE_SPACE_REQ, " +
				"SLOT_HEIGHT_TSU, " +
				"SLOT_DEPTH_TSU," +
				"SLOT_WIDTH_TSU," +
				"HAS_HALF_SLOTS," +
				"DIVIDER_SLOT, " + commonColumns +") values " +
				"(12,'CONTYPJ3', 'CONTYPJ3', 2,2,10,10,10,10,0,'2', to_date('30-Dec-09'), 1189321014, to_date('30-Dec-09'), 'GpUSER', to_date('30-Dec-09'), 'GpUSER', 1" +
				" )";

		jdbcTemplate.execute(ContTypeSql3);

		// Container type 13 differs from the others in slot count 3, wheel count 3 and slot width
		// 15, and is the target of rule 3001.
		String ContTypeSql4= "insert into CONTAINER_TYPE (" +
				"CONTAINER_TYPE_ID, CONTAINER_TYPE_CODE, CONTAINER_TYPE_NAME," +
				"SLOT_COUNT, " +
				"WHEEL_COUNT, " +
				"STOWAGE_SPACE_REQ, " +
				"SLOT_HEIGHT_TSU, " +
				"SLOT_DEPTH_TSU," +
				"SLOT_WIDTH_TSU," +
				"HAS_HALF_SLOTS," +
				"DIVIDER_SLOT, " + commonColumns +") values " +
				"(13,'CONTYPJ4', 'CONTYPJ4', 3,3,10,10,10,15,0,'2', to_date('30-Dec-09'), 1189321014, to_date('30-Dec-09'), 'GpUSER', to_date('30-Dec-09'), 'GpUSER', 1" +
				" )";

		jdbcTemplate.execute(ContTypeSql4);

		// Rule 3000 links stowage type 2000 to container type 12; testRemovingLoadingRule deletes
		// exactly this id.
		String stowageTypeRule1 = "insert into stowage_type_rule " +
				"(STOWAGE_TYPE_RULE_ID," +
				"STOWAGE_TYPE_ID," +
				"CONTAINER_TYPE_ID," + commonColumns +") values " +
				"(3000,2000,12, to_date('30-Dec-09'), 1189321014, to_date('30-Dec-09'), 'GpUSER', to_date('30-Dec-09'), 'GpUSER', 1" +
				" )";

		jdbcTemplate.execute(stowageTypeRule1);

		// Rule 3001 links stowage type 2000 to container type 13, so type 2000 starts each test
		// with two rules.
		String stowageTypeRule2 = "insert into stowage_type_rule " +
				"(STOWAGE_TYPE_RULE_ID," +
				"STOWAGE_TYPE_ID," +
				"CONTAINER_TYPE_ID," + commonColumns +") values " +
				"(3001,2000,13, to_date('30-Dec-09'), 1189321014, to_date('30-Dec-09'), 'GpUSER', to_date('30-Dec-09'), 'GpUSER', 1" +
				" )";

		jdbcTemplate.execute(stowageTypeRule2);

		// Passed to every service call; the user name and carrier id set here are the only session
		// data these tests supply.
		sessionContext = new SessionContext();
		sessionContext.setUserName("GP4USER");
		sessionContext.setCarrierId(carrierId);
		
		stowageTypeDelete = new StowageType();
		stowageTypeDelete.setStowageTypeCode(stowageTypeCode[0]);
		stowageTypeDelete.setStowageTypeName("Cart Full Only");
		stowageTypeDelete.setStowageTypeDesc("Cart Full Only");
		stowageTypeDelete.setStowageSpaceCapacity(100D);
		stowageTypeDelete.setStowageWeightCapacity(200D);
		stowageTypeDelete.setIsMetalic(1L);
		stowageTypeDelete.setIsSplit(0L);
		stowageTypeDelete.setEffDate(currentTimeStamp);
		
		
		stowageTypeUpdate = new StowageType();
		stowageTypeUpdate.setId(2005L);
		stowageTypeUpdate.setStowageTypeCode(stowageTypeCode[1]);
		stowageTypeUpdate.setStowageTypeName("Cart Full Only");
		stowageTypeUpdate.setStowageTypeDesc("Cart Full Only");
		stowageTypeUpdate.setStowageSpaceCapacity(100D);
		stowageTypeUpdate.setStowageWeightCapacity(200D);
		stowageTypeUpdate.setIsMetalic(1L);
		stowageTypeUpdate.setIsSplit(0L);
		stowageTypeUpdate.setEffDate(currentTimeStamp);
		
		 

	}

	/**
	 * Tests the insert functionality for Stowage type object
	 */
	@Test
	public void testInsertStowageType() {
		// CARTFULLTEST matches no seeded or fixture code, so this insert faces no code clash;
		// testInsertStowageTypeDuplicate calls this method to create the first record with that
		// code.
		StowageType stowageType = new StowageType();
		stowageType.setStowageTypeCode("CARTFULLTEST");
		stowageType.setStowageTypeName("Cart Full Only");
		stowageType.setStowageTypeDesc("Cart Full Only");
		stowageType.setStowageSpaceCapacity(100D);
		stowageType.setStowageWeightCapacity(200D);
		stowageType.setIsMetalic(1L);
		stowageType.setIsSplit(0L);
		stowageType.setEffDate(currentTimeStamp);
		// A business exception from the insert fails this test.
		try {
			designerService.insertStowageType(sessionContext, stowageType);
		} catch (GenericBusinessException exception) {
			Assert.fail(exception.getMessage());
		}
		logger.info("Test Executed Successfully");
	}

	/**
	 * Negative test case, to check the condition if Stowage type is null
	 * 
	 * @throws GenericBusinessException
	 */
	@Test
	public void testInsertStowageTypeNull() throws GenericBusinessException {
		// Fails unless the call throws; the exception is only logged.
		try {
			designerService.insertStowageType(sessionContext, null);
			// Assert.fail throws an Error, which catch (Exception) does not catch, so an accepted
			// null reaches JUnit as a failure.
			Assert.fail("Null stowage type was accepted");
		} catch (Exception ex) {
			logger.debug(ex);
		}
	}

	/**
	 * Negative test case, to check the condition if another record with the
	 * same Stowage type code already exists
	 * 
	 */
	@Test
	public void testInsertStowageTypeDuplicate() {
		// Both inserts use the code CARTFULLTEST; the second one must be rejected.
		testInsertStowageType();
		try {
			// Only the code is changed on the reused fixture, so the second insert collides with
			// the first on code alone.
			stowageTypeDelete.setStowageTypeCode("CARTFULLTEST");
			designerService.insertStowageType(sessionContext, stowageTypeDelete);
			Assert.fail("Duplicate stowage type code was accepted");
		} catch (Exception globalDataException) {
			logger.debug("Duplicate Code Test Success");
		}
		
	}

	/**
	 * Tests the update functionality for Stowage type object
	 * 
	 */
	@Test
	public void testUpdateStowageType() {
		try {
			// Inserts the fixture and reads it back by the first id in the response, so the update
			// acts on the record as stored.
			InsertResponse insertResponse = designerService.insertStowageType(
					sessionContext, stowageTypeUpdate);
			StowageType stowageType = designerService.findStowageTypeById(
					sessionContext, insertResponse.getObjectIds()[0]);
			// modified properties are updated
			stowageType.setStowageTypeName("Cart Half Only");
			stowageType.setStowageTypeDesc("Cart Half Only");
			// Of the values set here, only name, description and space capacity (100 to 180)
			// differ from the inserted ones; weight and both flags are set to their inserted
			// values.
			stowageType.setStowageSpaceCapacity(180D);
			stowageType.setStowageWeightCapacity(200D);
			stowageType.setIsMetalic(1L);
			stowageType.setIsSplit(0L);
			designerService.updateStowageType(sessionContext, stowageType);

		} catch (GenericBusinessException exception) {
			logger.info(exception.getMessage());
			Assert.fail(exception.getMessage());
		} catch (Exception exception) {
			// Runtime failures from the service are logged and turned into a test failure as well;
			// assertion Errors are not Exceptions and pass straight through.
			logger.info(exception.getMessage());
			Assert.fail(exception.getMessage());
		}
		logger.info("Test Executed Successfully");
	}

	/**
	 * Tests the delete functionality for a specific Stowage type object
	 */
	@Test
	public void testDeleteStowageType() {
		try {
			InsertResponse insertResponse = designerService.insertStowageType(
					sessionContext, stowageTypeDelete);
			// The insert must report a positive id, which then drives the delete.
			Assert.assertTrue(insertResponse.getObjectIds()[0] > 0L);
			DeleteResponse deleteResponse = designerService
					.deleteStowageType(sessionContext,
							insertResponse.getObjectIds()[0]);
			// Compares the first deleted id with the id the insert returned.
			Assert.assertTrue(insertResponse.getObjectIds()[0] == deleteResponse
					.getDeletedIds()[0]);
		} catch (Exception e) {
			// Any exception from insert or delete fails the test with no message beyond this log
			// line.
			logger.info(e.getMessage());
			Assert.fail();
		}
		logger.info("Test Executed Successfully");
	}

	@Test
	public void testAddLoadingRules() throws GenericBusinessException {
		List<ContainerType> loadingRuleList = new ArrayList<ContainerType>();
		// Container type 10 is loaded through the service rather than built locally, so the list
		// holds the stored object.
		ContainerType containerType = designerService.findContainerType(
				sessionContext, 10L);
		loadingRuleList.add(containerType);
		// Attaches container type 10 to seeded stowage type 2000, which has no rule for it yet;
		// the response must carry exactly one id.
		InsertResponse insertResponse = designerService.addLoadingRule(
				sessionContext, 2000L, loadingRuleList);

		Assert.assertTrue(insertResponse.getObjectIds().length == 1);
	}

	@Test
	public void testAddLoadingRulesOtherThanDuplicates()
			throws GenericBusinessException {
		List<ContainerType> loadingRuleList = new ArrayList<ContainerType>();
		ContainerType containerType = designerService.findContainerType(
				sessionContext, 10L);
		ContainerType containerType1 = designerService.findContainerType(
				sessionContext, 11L);
		loadingRuleList.add(containerType);
		loadingRuleList.add(containerType1);
		// Sends container types 10 and 11 for stowage type 2000; the test passes only if the
		// response holds exactly one id.
		InsertResponse insertResponse = designerService.addLoadingRule(
				sessionContext, 2000L, loadingRuleList);

		Assert.assertTrue(insertResponse.getObjectIds().length == 1);
	}

	@Test
	public void testAddLoadingRulesDuplicate() throws GenericBusinessException {
		List<ContainerType> loadingRuleList = new ArrayList<ContainerType>();
		ContainerType containerType = designerService.findContainerType(
				sessionContext, 10L);

		loadingRuleList.add(containerType);
		// Sends the same single-element request as testAddLoadingRules, container type 10 for
		// stowage type 2000, with the same one-id check.
		InsertResponse insertResponse = designerService.addLoadingRule(
				sessionContext, 2000L, loadingRuleList);

		Assert.assertTrue(insertResponse.getObjectIds().length == 1);
	}


	@Test
	public void testRemovingLoadingRule() throws GenericBusinessException {
		// Removes rule 3000 seeded in setup; exactly one deleted id is expected back.
		DeleteResponse deleteResponse = designerService.removeLoadingRule(sessionContext, 3000L);
		Assert.assertTrue(deleteResponse.getDeletedIds().length == 1);
	}

}
