/*
 * Tests the designer service's container type operations against a database: creating, updating,
 * copying and deleting container types, adding and removing slot rules between container types and
 * slots, and linking parts to container types. Before each test, setUp uses JdbcTemplate to write
 * a fixed set of rows: container types 10, 11 and 12 with their slots, two slot rules, a part
 * type, a part and a part version. It also builds the session context that every service call
 * receives. Several tests then seed more rows of their own, call the service, and check the
 * returned responses or re-read the data through the service. Expected failures are checked in two
 * ways: with @Test(expected) or with a catch block that asserts the shared response field is still
 * null. Every test is marked for rollback, and the fixed primary keys assume no rows remain from
 * an earlier test.
 */
package com.evromex.gp.business.desginer.service;

import com.evromex.gp.business.designer.exception.DesignerException;
import com.evromex.gp.business.designer.service.DesignerService;
import com.evromex.gp.business.globaldata.dao.GPPartTypeDAO;
import com.evromex.gp.business.partscatalogue.dao.PartVrsnDao;
import com.evromex.gp.core.DeleteResponse;
import com.evromex.gp.core.InsertResponse;
import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.UpdateResponse;
import com.evromex.gp.core.exception.GenericBusinessException;
import com.evromex.gp.core.service.GenericServiceTest;
import com.evromex.gp.core.util.DateUtil;
import com.evromex.gp.domain.ContainerSlotRule;
import com.evromex.gp.domain.ContainerType;
import com.evromex.gp.domain.ContainerTypeSlot;
import com.evromex.gp.domain.ContainerVrsn;
import com.evromex.gp.domain.GPPart;
import com.evromex.gp.domain.GPPartType;
import com.evromex.gp.domain.PartVrsn;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import junit.framework.Assert;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.annotation.Rollback;
import org.springframework.test.context.TestExecutionListeners;
import org.springframework.test.context.junit4.SpringJUnit4ClassRunner;
import org.springframework.test.context.support.DependencyInjectionTestExecutionListener;

/**
 * 
 * Title: ContainerTypeServiceTest Description: Junit test class for the
 * Designer Service Class
 */

@RunWith(SpringJUnit4ClassRunner.class)
@TestExecutionListeners({ DependencyInjectionTestExecutionListener.class, })
public class ContainerTypeServiceTest extends GenericServiceTest {

	// Service under test. Every test drives it, and the accessor pair below also exposes it.
	@Autowired
	private DesignerService designerService;
	// Loads part version 10 from setUp for the part-association tests.
	@Autowired
	private PartVrsnDao partVrsnDao;
	// Looks up an existing CONTAINER part type in testInsertConatinerAndConstraintRemove before
	// that test decides whether to insert one.
	@Autowired
	private GPPartTypeDAO gpPartTypeDAO;
	// Runs the raw SQL that seeds fixture rows outside the service, so the service reads data it
	// did not write itself.
	@Autowired
	private JdbcTemplate jdbcTemplate;

	/**
	 * @return- the designerService
	 */
	public DesignerService getDesignerService() {
		return designerService;
	}

	/**
	 * @param designerService-
	 *            the designerService to set
	 */
	public void setDesignerService(final DesignerService designerService) {
		this.designerService = designerService;
	}	

	// Same value as the CARRIER_ID written in every fixture insert, so rows seeded by SQL belong
	// to the carrier of the session context built in setUp.
	Long carrierId = new Long(1189321014);
	Timestamp currentTimeStamp = DateUtil.getCurrentTimeStamp();
	// Assigned in setUp and null until then.
	SessionContext sessionContext = null;
	// Response fields shared by the test methods. Many tests reset them to null first, so a catch
	// branch can assert that a call threw before assigning.
	private InsertResponse insertResponse = null;
	private DeleteResponse deleteResponse = null;
	private UpdateResponse updateResponse = null;

	// Codes for newly created or copied container types. CONT_TYPE_NAME4 is the target code of the
	// copy tests.
	public final static String CONT_TYPE_NAME1 = "CONTYPJU1";
	public final static String CONT_TYPE_NAME2 = "CONTYPJU2";
	public final static String CONT_TYPE_NAME3 = "CONTYPJU3";
	public final static String CONT_TYPE_NAME4 = "CONTYPJU4";
	public final static String CONT_TYPE_NAME5 = "CONTYPJU5";
	public final static String CONT_TYPE_NAME6 = "CONTYPJU6";
	public final static String CONT_TYPE_NAME7 = "CONTYPJU7";
	// Equals the code of container type 10 seeded in setUp, so using it for a new or copied type
	// hits the duplicate-code case.
	public final static String CONT_TYPE_CONSRT = "CONTYPJ1";

	@Before
	public void setUp() {
		// Starts with EFF_DATE, so any statement appending it must supply seven matching trailing
		// values: effective date, carrier id, created date and user, updated date and user, and
		// version id.
		String commonColumns = "EFF_DATE,CARRIER_ID, CREATED_DATE, CREATED_BY_USER_NAME, UPDATED_DATE, UPDATED_BY_USER_NAME, VERSION_ID ";
		// Values for those seven columns. Only the part type and part version inserts append it;
		// the other statements spell out the same seven positions inline.
		String commonColumnsVal = "to_date('30-Dec-09'),1189321014,to_date('30-Dec-09'),'GP USER1',to_date('30-Dec-09'),'GP USER1',0";

		// Container type 10, code CONTYPJ1: two slots, two wheels, stowage and slot sizes of 10,
		// no half slots, divider slot '2', version 0. The tests that read, update, copy or list
		// slots of type 10 depend on these values.
		String ContTypeSql1 = new StringBuilder("insert into CONTAINER_TYPE (CONTAINER_TYPE_ID, CONTAINER_TYPE_CODE, ")
				.append("CONTAINER_TYPE_NAME,SLOT_COUNT, WHEEL_COUNT, STOWAGE_SPACE_REQ, SLOT_HEIGHT_TSU, SLOT_DEPTH_TSU,").append(
						"SLOT_WIDTH_TSU,HAS_HALF_SLOTS,DIVIDER_SLOT, ").append(commonColumns).append(") values (10,'CONTYPJ1', 'CONTYP1', 2,2,10,10,10,10,0,'2', ").append(
						"to_date('30-Dec-09'), 1189321014, to_date('30-Dec-09'), 'GpUSER', to_date('30-Dec-09'), 'GpUSER', 0").append(" )").toString();

		jdbcTemplate.execute(ContTypeSql1);

		// Slot 10 is visible slot number 1 of container type 10. The type id is written as the
		// string '10', and the database converts it to the column's type.
		String ConSlotSql1 = new StringBuilder("insert into CONTAINER_TYPE_SLOT (CONTAINER_TYPE_SLOT_ID, CONTAINER_TYPE_ID, SLOT_NO,")
				.append("IS_VISIBLE, ").append(commonColumns).append(") values (10,'10', 1,1, ").append(
						"to_date('30-Dec-09'), 1189321014, to_date('30-Dec-09'), 'GpUSER', to_date('30-Dec-09'), 'GpUSER', 0").append(
						" )").toString();

		jdbcTemplate.execute(ConSlotSql1);

		// Slot 11 is slot number 2 of type 10. Together with slot 10 it gives the two slots
		// testFetchSlotTypeByContainerType counts.
		String ConSlotSql2 = new StringBuilder("insert into CONTAINER_TYPE_SLOT (CONTAINER_TYPE_SLOT_ID, CONTAINER_TYPE_ID, SLOT_NO,")
				.append("IS_VISIBLE, ").append(commonColumns).append(") values (11,'10', 2,1, ").append(
						"to_date('30-Dec-09'), 1189321014, to_date('30-Dec-09'), 'GpUSER', to_date('30-Dec-09'), 'GpUSER', 0").append(" )")
				.toString();

		jdbcTemplate.execute(ConSlotSql2);

		// Container type 11, code CONTYPJ2, has the same sizes as type 10 but VERSION_ID 1. It is
		// the type that most slot rule and part tests attach, link or try to delete.
		String ContTypeSql2 = new StringBuilder("insert into CONTAINER_TYPE (CONTAINER_TYPE_ID, CONTAINER_TYPE_CODE, ")
				.append("CONTAINER_TYPE_NAME,SLOT_COUNT, WHEEL_COUNT, STOWAGE_SPACE_REQ, SLOT_HEIGHT_TSU, SLOT_DEPTH_TSU,").append(
						"SLOT_WIDTH_TSU,HAS_HALF_SLOTS,DIVIDER_SLOT, ").append(commonColumns).append(") values (11,'CONTYPJ2', 'CONTYPJ2', 2,2,10,10,10,10,0,'2', ").append(
						"to_date('30-Dec-09'), 1189321014, to_date('30-Dec-09'), 'GpUSER', to_date('30-Dec-09'), 'GpUSER', 1").append(" )").toString();

		jdbcTemplate.execute(ContTypeSql2);

		// Slot 12 is slot number 1 of type 11; the slot rule tests add and remove rules on this
		// id.
		String ConSlotSql3 = new StringBuilder("insert into CONTAINER_TYPE_SLOT (CONTAINER_TYPE_SLOT_ID, CONTAINER_TYPE_ID, SLOT_NO,")
				.append("IS_VISIBLE, ").append(commonColumns).append(") values (12,'11', 1,1, ").append(
						"to_date('30-Dec-09'), 1189321014, to_date('30-Dec-09'), 'GpUSER', to_date('30-Dec-09'), 'GpUSER', 0").append(
						" )").toString();

		jdbcTemplate.execute(ConSlotSql3);

		// Slot 13 is slot number 2 of type 11.
		String ConSlotSql4 = new StringBuilder("insert into CONTAINER_TYPE_SLOT (CONTAINER_TYPE_SLOT_ID, CONTAINER_TYPE_ID, SLOT_NO,")
				.append("IS_VISIBLE, ").append(commonColumns).append(") values (13,'11', 2,1, ").append(
						"to_date('30-Dec-09'), 1189321014, to_date('30-Dec-09'), 'GpUSER', to_date('30-Dec-09'), 'GpUSER', 0").append(" )")
				.toString();

		jdbcTemplate.execute(ConSlotSql4);

		// Container type 12, code CONTYPJ3, gets only one slot row, id 14, which carries both
		// pre-seeded slot rules.
		String ContTypeSql3 = new StringBuilder("insert into CONTAINER_TYPE (CONTAINER_TYPE_ID, CONTAINER_TYPE_CODE, ")
				.append("CONTAINER_TYPE_NAME,SLOT_COUNT, WHEEL_COUNT, STOWAGE_SPACE_REQ, SLOT_HEIGHT_TSU, SLOT_DEPTH_TSU,").append(
						"SLOT_WIDTH_TSU,HAS_HALF_SLOTS,DIVIDER_SLOT, ").append(commonColumns).append(") values (12,'CONTYPJ3', 'CONTYPJ3', 2,2,10,10,10,10,0,'2', ").append(
						"to_date('30-Dec-09'), 1189321014, to_date('30-Dec-09'), 'GpUSER', to_date('30-Dec-09'), 'GpUSER', 1").append(" )").toString();

		jdbcTemplate.execute(ContTypeSql3);

		String ConSlotSql5 = new StringBuilder("insert into CONTAINER_TYPE_SLOT (CONTAINER_TYPE_SLOT_ID, CONTAINER_TYPE_ID, SLOT_NO,")
				.append("IS_VISIBLE, ").append(commonColumns).append(") values (14,'12', 1,1, ").append(
						"to_date('30-Dec-09'), 1189321014, to_date('30-Dec-09'), 'GpUSER', to_date('30-Dec-09'), 'GpUSER', 0").append(
						" )").toString();

		jdbcTemplate.execute(ConSlotSql5);

		// Slot rule 10 places container type 10 on slot 14. With rule 11 below, types 10 and 11
		// are already referenced by a rule before any test runs.
		String ConSlotRuleSql1 = new StringBuilder("insert into CONTAINER_SLOT_RULE (CONTAINER_SLOT_RULE_ID, ").append(
				"CONTAINER_TYPE_SLOT_ID, CONTAINER_TYPE_ID,").append(commonColumns).append(") values (10,'14', 10, ").append(
				"to_date('30-Dec-09'), 1189321014, to_date('30-Dec-09'), 'GpUSER', to_date('30-Dec-09'), 'GpUSER', 0")
				.append(" )").toString();

		jdbcTemplate.execute(ConSlotRuleSql1);

		// Slot rule 11 places container type 11 on slot 14.
		String ConSlotRuleSql2 = new StringBuilder("insert into CONTAINER_SLOT_RULE (CONTAINER_SLOT_RULE_ID, ").append(
				"CONTAINER_TYPE_SLOT_ID, CONTAINER_TYPE_ID,").append(commonColumns).append(") values (11,'14', 11, ").append(
				"to_date('30-Dec-09'), 1189321014, to_date('30-Dec-09'), 'GpUSER', to_date('30-Dec-09'), 'GpUSER', 0")
				.append(" )").toString();

		jdbcTemplate.execute(ConSlotRuleSql2);

		StringBuilder query = new StringBuilder();
		// Part type 10 for the fixture part. It appends commonColumnsVal, so its user name is 'GP
		// USER1' rather than the 'GpUSER' used in the other seeded rows.
		query.append("Insert into GP_PART_TYPE (GP_PART_TYPE_ID,PART_TYPE_CODE,PART_TYPE_NAME,PART_TYPE_DESC,").append(commonColumns).append(
				") ").append("values (10,'GPPARTTYPE','GPPARTTYPE','GPPARTTYPE - USED FOR INSERTING GPPARTTYPE AS PART',").append(
				commonColumnsVal).append(")");

		jdbcTemplate.execute(query.toString());

		query = new StringBuilder();
		// GP_PART 10, number JMEAL, of part type 10. This statement lists its own audit columns
		// and sets no effective date.
		query.append("INSERT INTO GP_PART ( GP_PART_ID, GP_PART_TYPE_ID, GP_PART_NO, TRMTN_DATE, SIT_K,").append(
				" CARRIER_ID, CREATED_DATE, CREATED_BY_USER_NAME, UPDATED_DATE, UPDATED_BY_USER_NAME, VERSION_ID ").append(")" ).append("VALUES (10, 10, 'JMEAL',null,null,1189321014,to_date('30-Dec-09'),'GpUSER',to_date('30-Dec-09'),'GpUSER',0").append(
		")");

		jdbcTemplate.execute(query.toString());

		query = new StringBuilder();
		// Part version 10 is version 1 of GP_PART 10; the association tests load it by id and pass
		// it to associateParts.
		query.append(" INSERT INTO PART_VRSN (PART_VRSN_ID,VERSION_NO,PART_NO,PART_DESC,PART_NO2,PART_NAME,PART_NAME2,PART_DESC2,").append(
				"WEIGHT_UOM_ID,GP_PART_ID,COUNT_IN_EACHES,").append(commonColumns).append(")").append(
				"VALUES(10,1,'JMEAL','JMEALDESC','JMEAL2','JMEALNAME','JMEALNAME2','JMEALDESC2',").append("1001,10,1,").append(commonColumnsVal).append(
				")");

		jdbcTemplate.execute(query.toString());

		// Every service call passes this context; its carrier matches the seeded rows.
		sessionContext = new SessionContext();
		sessionContext.setUserName("GpUSER");
		sessionContext.setCarrierId(carrierId);
	}

	@Test
	@Rollback(true)
	public void testInsertContainerType() {
		// Builds a new type with code CONTYPJU1, which no fixture row uses, so the insert is
		// expected to succeed. The entity's own carrier id is 1, while the session carries the
		// fixture carrier.
		ContainerType containerType = new ContainerType();
		containerType.setContainerTypeCode(CONT_TYPE_NAME1);
		containerType.setContainerTypeDesc(CONT_TYPE_NAME1);
		containerType.setContainerTypeName(CONT_TYPE_NAME1);
		containerType.setCarrierId(1l);
		containerType.setSlotCount(2l);
		containerType.setHasHalfSlots(0l);
		containerType.setSlotDepthTsu(10l);
		containerType.setSlotHeightTsu(10d);
		containerType.setSlotWidthTsu(10l);
		containerType.setStowageSpaceReq(10d);
		containerType.setEffDate(new Date());

		insertResponse = null;

		try {
			insertResponse = designerService.insertContainerType(sessionContext, containerType);
		} catch (GenericBusinessException e) {
			Assert.fail();
			logger.error(e);
		}

		// The only check is that a response came back; the row is not re-read.
		Assert.assertNotNull(insertResponse);
	}

	@Test
	@Rollback(true)
	public void testInsertAndDeleteContainerType() {
		// Inserts CONTYPJU2, finds it again by code to learn its generated id, then deletes it by
		// that id.
		ContainerType containerType = new ContainerType();
		containerType.setContainerTypeCode(CONT_TYPE_NAME2);
		containerType.setContainerTypeName(CONT_TYPE_NAME2);
		containerType.setCarrierId(1l);
		containerType.setSlotCount(2l);
		containerType.setHasHalfSlots(0l);
		containerType.setSlotDepthTsu(10l);
		containerType.setSlotHeightTsu(10d);
		containerType.setSlotWidthTsu(10l);
		containerType.setStowageSpaceReq(10d);
		containerType.setEffDate(new Date());
		// This local variable hides the shared field of the same name, so this test's insert
		// leaves the field untouched.
		InsertResponse insertResponse = null;

		try {
			insertResponse = designerService.insertContainerType(sessionContext, containerType);
		} catch (GenericBusinessException e) {
			Assert.fail();
			logger.error(e);
		}

		Assert.assertNotNull(insertResponse);

		List<ContainerType> containerTypeList = new ArrayList<ContainerType>();
		try {
			// Searches on the property named containerTypeCode. Exactly one match is asserted,
			// which holds because no fixture row uses CONTYPJU2.
			containerTypeList = designerService.findContainerTypeByCode(sessionContext, "containerTypeCode", CONT_TYPE_NAME2);
		} catch (GenericBusinessException e) {
			e.printStackTrace();
		}

		Assert.assertNotNull(containerTypeList);
		Assert.assertEquals(1, containerTypeList.size());
		ContainerType containerTypeDelete = containerTypeList.get(0);

		// This deleteContainerType overload takes an array of ids; the one-element array names
		// only the new type.
		Long[] containerTypeIdArray = new Long[1];
		containerTypeIdArray[0] = containerTypeDelete.getId();

		try {
			deleteResponse = designerService.deleteContainerType(sessionContext, containerTypeIdArray);
		} catch (GenericBusinessException e) {
			e.printStackTrace();
		}

		Assert.assertNotNull(deleteResponse);

	}

	@Test
	@Rollback(true)
	public void testUpdateContainerType() {
		ContainerType containerType = new ContainerType();

		try {
			// Loads fixture type 10, whose depth and height are 10, changes both to 20 and saves
			// through the service.
			containerType = designerService.findContainerType(sessionContext, 10l);
		} catch (GenericBusinessException e) {
			Assert.fail();
			e.printStackTrace();
		}

		containerType.setSlotDepthTsu(20l);
		containerType.setSlotHeightTsu(20d);

		try {
			updateResponse = designerService.updateContainerType(sessionContext, containerType);
		} catch (DesignerException e) {
			Assert.fail();
			e.printStackTrace();
		}

		Assert.assertNotNull(updateResponse);

		ContainerType updateContainerType = new ContainerType();

		try {
			// Re-reads type 10 to confirm the stored values. Height is a Double, so longValue()
			// turns 20.0 into 20 for the comparison.
			updateContainerType = designerService.findContainerType(sessionContext, 10l);
		} catch (GenericBusinessException e) {
			Assert.fail();
			e.printStackTrace();
		}

		Assert.assertNotNull(updateContainerType);
		Assert.assertNotNull(updateContainerType.getSlotDepthTsu());
		Assert.assertEquals(20, updateContainerType.getSlotDepthTsu().longValue());
		Assert.assertEquals(20, updateContainerType.getSlotHeightTsu().longValue());

	}

	@Test
	@Rollback(true)
	public void testInsertAndDeleteSlotRuleToSlot() {
		ContainerType containerType = new ContainerType();
		List<ContainerType> containerTypeList = new ArrayList<ContainerType>();
		insertResponse = null;
		deleteResponse = null;

		try {
			// Type 10 is the container type offered as a rule on slots 12 and 13, both of which
			// belong to type 11.
			containerType = designerService.findContainerType(sessionContext, 10l);
		} catch (GenericBusinessException e) {
			Assert.fail();
			e.printStackTrace();
		}

		containerTypeList.add(containerType);

		try {
			// Adds a slot rule on slot 12 using the container types in the list, which holds only
			// type 10.
			insertResponse = designerService.addSlotRule(sessionContext, 12l, containerTypeList);
		} catch (GenericBusinessException e) {
			Assert.fail();
			e.printStackTrace();
		}

		Assert.assertNotNull(insertResponse);

		try {
			// Adds the same rule on slot 13; this second response is not asserted.
			insertResponse = designerService.addSlotRule(sessionContext, 13l, containerTypeList);
		} catch (GenericBusinessException e) {
			Assert.fail();
			e.printStackTrace();
		}

		ContainerType fetchContainerType = null;

		try {
			// Type 11 owns slots 12 and 13, so reading it exposes the rules just added.
			fetchContainerType = designerService.findContainerType(sessionContext, 11l);
		} catch (GenericBusinessException e) {
			Assert.fail();
			e.printStackTrace();
		}

		Set<ContainerTypeSlot> containerTypeSlotSet = null;
		Set<ContainerSlotRule> containerRuleSlotSet = null;

		containerTypeSlotSet = fetchContainerType.getContainerTypeSlots();

		Assert.assertNotNull(containerTypeSlotSet);
		// Only slot 12 is checked, and it must hold exactly one rule, the one for type 10; the
		// loop passes over slot 13.
		for (ContainerTypeSlot containerTypeSlot : containerTypeSlotSet) {
			if (containerTypeSlot.getId().equals(12l)) {
				containerRuleSlotSet = containerTypeSlot.getContainerSlotRules();
				Assert.assertNotNull(containerRuleSlotSet);
				Assert.assertEquals(1, containerRuleSlotSet.size());
			}
		}

		// Delete the added Slot rules
		try {
			// Removes slot rules given slot id 12, with the third argument null.
			deleteResponse = designerService.removeAllSlotRules(sessionContext, 12l, null);
		} catch (GenericBusinessException e) {
			Assert.fail();
			e.printStackTrace();
		}

		Assert.assertNotNull(deleteResponse);

		// Delete the added Slot rules
		try {
			// Removes slot rules given only the third argument, 11, which is the id of the
			// container type owning slots 12 and 13.
			deleteResponse = designerService.removeAllSlotRules(sessionContext, null, 11l);
		} catch (GenericBusinessException e) {
			Assert.fail();
			e.printStackTrace();
		}

		Assert.assertNotNull(deleteResponse);
	}

	@Test
	@Rollback(true)
	public void testInsertSlotRuleToContainerType() {
		ContainerType containerType = new ContainerType();
		List<ContainerType> containerTypeList = new ArrayList<ContainerType>();
		insertResponse = null;
		deleteResponse = null;

		try {
			// Type 11 goes in the list and 10 is the id argument. The first insert must succeed
			// and return at least one object id.
			containerType = designerService.findContainerType(sessionContext, 11l);
		} catch (GenericBusinessException e) {
			Assert.fail();
			e.printStackTrace();
		}

		containerTypeList.add(containerType);

		try {
			insertResponse = designerService.insertContainerSlotRuleForContainerType(sessionContext, 10l, containerTypeList);
		} catch (DesignerException e) {
			Assert.fail();
			e.printStackTrace();
		}

		Assert.assertNotNull(insertResponse);
		// getObjectIds()[0] throws if the array is empty, so these lines also require at least one
		// id.
		Assert.assertNotNull(insertResponse.getObjectIds());
		Assert.assertNotNull(insertResponse.getObjectIds()[0]);

		insertResponse = null;

		try {
			// Repeats the identical insert. If it throws DesignerException, the catch asserts that
			// insertResponse is still null; this holds because the field was reset just before and
			// the throw happens before assignment.
			insertResponse = designerService.insertContainerSlotRuleForContainerType(sessionContext, 10l, containerTypeList);
		} catch (DesignerException e) {
			Assert.assertNull(insertResponse);
		}

	}

	@Test
	@Rollback(true)
	public void testInsertSlotRuleAndConstraintRemoveContainerType() {
		ContainerType containerType = new ContainerType();
		List<ContainerType> containerTypeList = new ArrayList<ContainerType>();
		insertResponse = null;
		deleteResponse = null;

		try {
			// Places type 11 in a rule for id 10, then tries to delete type 11 while that rule
			// exists.
			containerType = designerService.findContainerType(sessionContext, 11l);
		} catch (GenericBusinessException e) {
			Assert.fail();
			e.printStackTrace();
		}

		containerTypeList.add(containerType);

		try {
			insertResponse = designerService.insertContainerSlotRuleForContainerType(sessionContext, 10l, containerTypeList);
		} catch (GenericBusinessException e) {
			Assert.fail();
			e.printStackTrace();
		}

		Assert.assertNotNull(insertResponse);
		Assert.assertNotNull(insertResponse.getObjectIds());
		Assert.assertNotNull(insertResponse.getObjectIds()[0]);

		Long[] containerTypeIdArray = new Long[1];
		containerTypeIdArray[0] = 11l;

		try {
			// Type 11 is also referenced by fixture slot rule 11 on slot 14. If the delete throws,
			// the catch asserts that deleteResponse is still null, as reset at the start of this
			// test.
			deleteResponse = designerService.deleteContainerType(sessionContext, containerTypeIdArray);
		} catch (GenericBusinessException e) {
			Assert.assertNull(deleteResponse);
			e.printStackTrace();

		}

	}

	@Test
	@Rollback(true)
	public void testInsertSlotRuleAndCyclicContainerType() {
		ContainerType containerType = new ContainerType();
		List<ContainerType> containerTypeList = new ArrayList<ContainerType>();
		insertResponse = null;
		deleteResponse = null;

		try {
			// Creates a rule in one direction (type 11 for id 10), then tries the reverse (type 10
			// for id 11), forming a cycle between the two types.
			containerType = designerService.findContainerType(sessionContext, 11l);
		} catch (GenericBusinessException e) {
			Assert.fail();
			e.printStackTrace();
		}

		containerTypeList.add(containerType);

		try {
			insertResponse = designerService.insertContainerSlotRuleForContainerType(sessionContext, 10l, containerTypeList);
		} catch (DesignerException e) {
			Assert.fail();
			e.printStackTrace();
		}

		Assert.assertNotNull(insertResponse);
		Assert.assertNotNull(insertResponse.getObjectIds());
		Assert.assertNotNull(insertResponse.getObjectIds()[0]);

		try {
			containerType = designerService.findContainerType(sessionContext, 10l);
		} catch (GenericBusinessException e) {
			Assert.fail();
			e.printStackTrace();
		}

		containerTypeList = new ArrayList<ContainerType>();
		containerTypeList.add(containerType);

		insertResponse = null;

		try {
			// The reverse insert. A DesignerException leaves insertResponse at the null set just
			// before, as the catch asserts.
			insertResponse = designerService.insertContainerSlotRuleForContainerType(sessionContext, 11l, containerTypeList);
		} catch (DesignerException e) {
			Assert.assertNull(insertResponse);
		}

	}

	@Test
	@Rollback(true)
	public void testInsertSlotRuleAndCyclicForSlot() {
		ContainerType containerType = new ContainerType();
		List<ContainerType> containerTypeList = new ArrayList<ContainerType>();
		insertResponse = null;
		deleteResponse = null;

		// Same as the cyclic container type test, but the reverse step is a slot rule: type 10 is
		// offered on slot 12, which belongs to type 11.
		try {
			containerType = designerService.findContainerType(sessionContext, 11l);
		} catch (GenericBusinessException e) {
			Assert.fail();
			e.printStackTrace();
		}

		containerTypeList.add(containerType);

		try {
			insertResponse = designerService.insertContainerSlotRuleForContainerType(sessionContext, 10l, containerTypeList);
		} catch (DesignerException e) {
			e.printStackTrace();
			Assert.fail();
		}

		Assert.assertNotNull(insertResponse);
		Assert.assertNotNull(insertResponse.getObjectIds());
		Assert.assertNotNull(insertResponse.getObjectIds()[0]);

		containerTypeList = new ArrayList<ContainerType>();

		try {
			containerType = designerService.findContainerType(sessionContext, 10l);
		} catch (GenericBusinessException e) {
			e.printStackTrace();
			Assert.fail();
		}

		containerTypeList.add(containerType);

		insertResponse = null;

		try {
			// A DesignerException here leaves insertResponse at the null set two statements
			// earlier.
			insertResponse = designerService.addSlotRule(sessionContext, 12l, containerTypeList);
		} catch (DesignerException e) {
			Assert.assertNull(insertResponse);
		}

	}

	@Test
	@Rollback(true)
	public void testInsertSlotRuleAndConstraintSlot() {
		ContainerType containerType = new ContainerType();
		List<ContainerType> containerTypeList = new ArrayList<ContainerType>();
		insertResponse = null;
		deleteResponse = null;

		try {
			// Adds the type 11 rule for id 10, then tries to add the same type 11 list on slot 10,
			// a slot of type 10.
			containerType = designerService.findContainerType(sessionContext, 11l);
		} catch (GenericBusinessException e) {
			Assert.fail();
			e.printStackTrace();
		}

		containerTypeList.add(containerType);

		try {
			insertResponse = designerService.insertContainerSlotRuleForContainerType(sessionContext, 10l, containerTypeList);
		} catch (DesignerException e) {
			e.printStackTrace();
			Assert.fail();
		}

		Assert.assertNotNull(insertResponse);
		Assert.assertNotNull(insertResponse.getObjectIds());
		Assert.assertNotNull(insertResponse.getObjectIds()[0]);

		insertResponse = null;

		try {
			// containerTypeList still holds type 11 from the first call. A DesignerException
			// leaves insertResponse null.
			insertResponse = designerService.addSlotRule(sessionContext, 10l, containerTypeList);
		} catch (DesignerException e) {
			Assert.assertNull(insertResponse);
		}

	}

	@Test
	@Rollback(true)
	public void testDeleteSlotRulefromContainerType() {

		deleteResponse = null;
		try {
			// Calls removeSlotRule with 10 and 12, then removeSlotRuleFromAllSlots with 12 and 11.
			// Both run on fixture rows only, with no insert first, and each must return a response
			// without throwing.
			deleteResponse = designerService.removeSlotRule(sessionContext, 10l, 12l);
		} catch (GenericBusinessException e) {
			Assert.fail();
			e.printStackTrace();
		}

		Assert.assertNotNull(deleteResponse);
		try {
			deleteResponse = designerService.removeSlotRuleFromAllSlots(sessionContext, 12l, 11l);
		} catch (GenericBusinessException e) {
			Assert.fail();
			e.printStackTrace();
		}

		Assert.assertNotNull(deleteResponse);

	}

	@Test
	@Rollback(true)
	public void testCopyContainerType() throws GenericBusinessException {

		ContainerType containerType = new ContainerType();

		insertResponse = null;
		deleteResponse = null;
		// Id 10 names the source type to copy. The other fields describe the copy: the new code
		// CONTYPJU4, with type 10's slot count and sizes repeated.
		containerType.setId(10L);
		containerType.setVersion(0L);
		containerType.setContainerTypeCode(CONT_TYPE_NAME4);
		containerType.setContainerTypeName(CONT_TYPE_NAME4);
		containerType.setCarrierId(carrierId);
		containerType.setColour(null);
		containerType.setDividerSlot("2");
		containerType.setSlotCount(2l);
		containerType.setSlotDepthTsu(10l);
		containerType.setSlotWidthTsu(10l);
		containerType.setSlotHeightTsu(10D);
		containerType.setWheelCount(2l);
		containerType.setStowageSpaceReq(10D);
		containerType.setHasHalfSlots(0l);

		try {
			// The source id is passed separately and again inside the entity.
			insertResponse = designerService.copyContainerType(sessionContext, containerType.getId(), containerType);
		} catch (DesignerException e) {
			Assert.fail();
			e.printStackTrace();
		}

		Assert.assertNotNull(insertResponse);

		ContainerType fetchContainerType = new ContainerType();

		try {
			// get(0) throws IndexOutOfBoundsException, ending the test as an error, if no type
			// with code CONTYPJU4 exists.
			fetchContainerType = designerService.findContainerTypeByCode(sessionContext, "containerTypeCode", CONT_TYPE_NAME4).get(0);
		} catch (GenericBusinessException e) {
			Assert.fail();
			e.printStackTrace();
		}

		Assert.assertNotNull(fetchContainerType);
		Assert.assertEquals(fetchContainerType.getContainerTypeCode(), CONT_TYPE_NAME4);

	}

	@Test
	@Rollback(true)
	public void testFetchSlotTypeByContainerType() {

		List<ContainerTypeSlot> containerTypeSlotList = new ArrayList<ContainerTypeSlot>();

		try {
			// Type 10 has exactly slots 10 and 11 in setUp, hence the expected count of 2.
			containerTypeSlotList = designerService.findSlotTypesByContainerType(sessionContext, 10l);
		} catch (DesignerException e) {
			e.printStackTrace();
			Assert.fail();

		}

		Assert.assertNotNull(containerTypeSlotList);
		Assert.assertEquals(2, containerTypeSlotList.size());

	}

	@Test(expected = DesignerException.class)
	@Rollback(true)
	public void testInsertConstraintContainerType() throws DesignerException {
		// Reuses code CONTYPJ1, already held by fixture type 10. The test passes only if
		// insertContainerType throws DesignerException; the assertion after the call runs only if
		// no exception occurs.
		ContainerType containerType = new ContainerType();
		containerType.setContainerTypeCode(CONT_TYPE_CONSRT);
		containerType.setContainerTypeDesc(CONT_TYPE_CONSRT);
		containerType.setContainerTypeName(CONT_TYPE_CONSRT);
		containerType.setCarrierId(1l);
		containerType.setSlotCount(2l);
		containerType.setHasHalfSlots(0l);
		containerType.setSlotDepthTsu(10l);
		containerType.setSlotHeightTsu(10d);
		containerType.setSlotWidthTsu(10l);
		containerType.setStowageSpaceReq(10d);
		containerType.setEffDate(new Date());

		insertResponse = null;

		insertResponse = designerService.insertContainerType(sessionContext, containerType);

		Assert.assertTrue(insertResponse.getObjectIds().length == 0);
	}

	@Test(expected = DesignerException.class)
	@Rollback(true)
	public void testInsertBlankContainerType() throws DesignerException {

		// A null entity must make insertContainerType throw DesignerException for the test to
		// pass.
		ContainerType containerType = null;

		insertResponse = null;

		insertResponse = designerService.insertContainerType(sessionContext, containerType);

		Assert.assertTrue(insertResponse.getObjectIds().length == 0);
	}

	@Test
	@Rollback(true)
	public void testFindAllContainerTypes() throws DesignerException {

		List<ContainerType> containerTypeList = new ArrayList<ContainerType>();

		try {
			// setUp seeds three types with the session's carrier id, so a non-empty list is
			// expected. If the call throws, the list keeps its initial empty value and the size
			// assertion fails.
			containerTypeList = designerService.findContainerTypes(sessionContext);
		} catch (GenericBusinessException e) {
			e.printStackTrace();
		}

		Assert.assertNotNull(containerTypeList);
		Assert.assertTrue(containerTypeList.size() > 0);

	}

	@Test
	@Rollback(true)
	public void testassociatePartToContainerType() {

		PartVrsn partVrsn = null;
		List<PartVrsn> partVrsnFilterList = new ArrayList<PartVrsn>();
		insertResponse = null;
		deleteResponse = null;
		List<GPPart> gppartList = new ArrayList<GPPart>();

		// Part version 10 from setUp is the only list entry, so associateParts is expected to
		// return exactly one object id.
		partVrsn = partVrsnDao.getById(10l);
		partVrsnFilterList.add(partVrsn);

		try {
			insertResponse = designerService.associateParts(sessionContext, 11l, partVrsnFilterList);
		} catch (DesignerException e) {
			Assert.fail();
			e.printStackTrace();
		}

		Assert.assertNotNull(insertResponse);
		Assert.assertTrue(insertResponse.getObjectIds().length == 1);

		try {
			// Reads the parts linked to type 11, which must now include at least the part just
			// linked.
			gppartList = designerService.findContainerTypePart(sessionContext, 11l);
		} catch (DesignerException e1) {
			e1.printStackTrace();
			Assert.fail();
		}

		Assert.assertNotNull(gppartList);
		Assert.assertTrue(gppartList.size() > 0);

		try {
			// Removes all part links of type 11 and expects the deleted ids to be reported.
			deleteResponse = designerService.disAssociateAllParts(sessionContext, 11l);
		} catch (GenericBusinessException e) {
			e.printStackTrace();
			Assert.fail();
		}

		Assert.assertNotNull(deleteResponse);
		Assert.assertNotNull(deleteResponse.getDeletedIds());

	}

	@Test(expected = DesignerException.class)
	@Rollback(true)
	public void testassociateDuplicatePartToContainerType() throws DesignerException {

		PartVrsn partVrsn = null;
		List<PartVrsn> partVrsnFilterList = new ArrayList<PartVrsn>();
		insertResponse = null;
		deleteResponse = null;

		partVrsn = partVrsnDao.getById(10l);
		partVrsnFilterList.add(partVrsn);

		try {
			// The first association must succeed. Because its exception is caught here, a
			// DesignerException fails the test instead of counting as the expected exception.
			insertResponse = designerService.associateParts(sessionContext, 11l, partVrsnFilterList);
		} catch (DesignerException e) {
			Assert.fail();
			e.printStackTrace();
		}

		Assert.assertNotNull(insertResponse);
		Assert.assertTrue(insertResponse.getObjectIds().length == 1);

		// Links the same part to type 11 again outside any try, so a DesignerException ends the
		// test as expected. The assertion after it runs only if no exception occurs.
		insertResponse = designerService.associateParts(sessionContext, 11l, partVrsnFilterList);

		Assert.assertTrue(insertResponse.getObjectIds().length == 0);

	}

	@Test
	@Rollback(true)
	public void testAssociateAndRemovePart() {

		PartVrsn partVrsn = null;
		List<PartVrsn> partVrsnFilterList = new ArrayList<PartVrsn>();
		insertResponse = null;
		deleteResponse = null;

		partVrsn = partVrsnDao.getById(10l);
		partVrsnFilterList.add(partVrsn);

		try {
			insertResponse = designerService.associateParts(sessionContext, 11l, partVrsnFilterList);
		} catch (DesignerException e) {
			Assert.fail();
			e.printStackTrace();
		}

		Assert.assertNotNull(insertResponse);
		Assert.assertTrue(insertResponse.getObjectIds().length == 1);

		try {
			// Unlinks a part from type 11 by id 10, which is the id of both the fixture GP_PART
			// and the part version linked above.
			deleteResponse = designerService.disAssociatePart(sessionContext, 11l, 10l);
		} catch (GenericBusinessException e) {
			e.printStackTrace();
			Assert.fail();
		}

		Assert.assertNotNull(deleteResponse);
		Assert.assertNotNull(deleteResponse.getDeletedIds());

	}
	
	@Test
	@Rollback(true)
	public void testInsertConatinerAndConstraintRemove() throws DesignerException {
		
		
		// Unlike setUp, this column list omits EFF_DATE. Each insert below names EFF_DATE and
		// END_DATE itself, and the shared values cover the remaining six columns.
		String commonColumns = "CARRIER_ID, CREATED_DATE, CREATED_BY_USER_NAME, UPDATED_DATE, UPDATED_BY_USER_NAME, VERSION_ID ";
		String commonColumnsVal = "1189321014,to_date('15-Dec-09'),'GP USER1',to_date('15-Dec-09'),'GP USER1',0";
		
		StringBuilder query=new StringBuilder();
		// Container type 500, code ATLASJUINT, has one slot and sizes of 1, with no end date.
		query.append("INSERT INTO CONTAINER_TYPE ( CONTAINER_TYPE_ID, CONTAINER_TYPE_CODE, CONTAINER_TYPE_NAME,")
				.append("\tCONTAINER_TYPE_DESC, SLOT_COUNT, ")
				.append("WHEEL_COUNT, STOWAGE_SPACE_REQ, SLOT_HEIGHT_TSU, SLOT_DEPTH_TSU, SLOT_WIDTH_TSU, HAS_HALF_SLOTS, DIVIDER_SLOT,")
				.append(new StringBuilder("EFF_DATE, END_DATE,")
						.append(commonColumns).append(") ")
						.toString())
				.append("VALUES(500, 'ATLASJUINT', 'ATLASJUINT', 'ATLASJUINT', 1, 1, 1, 1, 1, 1, 0, '0',to_date('15-Dec-09'), NULL,")
				.append(new StringBuilder(String.valueOf(commonColumnsVal)).append(")").toString());
		
		this.jdbcTemplate.execute(query.toString());
		
		
		query=new StringBuilder();
		// Slot 500 is the single slot of type 500.
		query.append("INSERT INTO CONTAINER_TYPE_SLOT ( CONTAINER_TYPE_SLOT_ID, CONTAINER_TYPE_ID, SLOT_NO, IS_VISIBLE,")
			.append(new StringBuilder("EFF_DATE, END_DATE,").append(commonColumns).append(") ").toString())
			.append(" VALUES (500, 500, 1, 1,to_date('15-Dec-09'),NULL,")
			.append(new StringBuilder(String.valueOf(commonColumnsVal)).append(")").toString());
		
		this.jdbcTemplate.execute(query.toString());

		query=new StringBuilder();
		// Equipment type 500 is for the container version below; its dates are null.
		query.append("Insert into EQUIPMENT_TYPE (EQUIPMENT_TYPE_ID,EQUIPMENT_TYPE_CODE,EQUIPMENT_TYPE_NAME,EQUIPMENT_TYPE_DESC,EFF_DATE,END_DATE,")
		.append(new StringBuilder(String.valueOf(commonColumns)).append(") ").toString())
		.append("values (500,'FOODTEST','Food','Food',null,null,")
		.append(new StringBuilder(String.valueOf(commonColumnsVal)).append(")").toString());
		
		this.jdbcTemplate.execute(query.toString());
		List<GPPartType> gPPartTypeList = null;
		// Reuses a part type coded CONTAINER if one exists for the session's carrier; if none is
		// found, one is inserted with id 500. Either way, partTypeId holds the part type of
		// GP_PART 501.
		gPPartTypeList = this.gpPartTypeDAO.findByCode("partTypeCode", "CONTAINER", this.carrierId);
		GPPartType partType = null;
		Long partTypeId = null;
		if (gPPartTypeList != null && gPPartTypeList.size() > 0) {
			partType = gPPartTypeList.get(0);
		}
		if (partType != null) {
			partTypeId = partType.getId();
		} else {
			partTypeId = 500L;
			
			query=new StringBuilder();
			query.append("Insert into GP_PART_TYPE (GP_PART_TYPE_ID,PART_TYPE_CODE,PART_TYPE_NAME,PART_TYPE_DESC,EFF_DATE,END_DATE,")
					.append(new StringBuilder(String.valueOf(commonColumns)).append(") ").toString())
					.append("values (500,'CONTAINER','CONTAINER','CONTAINER - USED FOR INSERTING CONTAINER AS PART',null,null,")
					.append(new StringBuilder(String.valueOf(commonColumnsVal)).append(")").toString());

			this.jdbcTemplate.execute(query.toString());

		}

		query=new StringBuilder();
		// Part type 300 is for GP_PART 500, the part linked to type 500 through
		// CONTAINER_TYPE_PART.
		query.append("Insert into GP_PART_TYPE (GP_PART_TYPE_ID,PART_TYPE_CODE,PART_TYPE_NAME,PART_TYPE_DESC,EFF_DATE,END_DATE,")
				.append(new StringBuilder(String.valueOf(commonColumns)).append(") ").toString())
				.append("values (300,'MJUNIT','MJUNIT','MJUNIT - USED FOR INSERTING TEST',null,null,")
				.append(new StringBuilder(String.valueOf(commonColumnsVal)).append(")").toString());

		this.jdbcTemplate.execute(query.toString());
		
		query=new StringBuilder();
		
		// GP_PART 500, number MEALCARTSJ, of part type 300.
		query.append("INSERT INTO GP_PART ( GP_PART_ID, GP_PART_TYPE_ID, GP_PART_NO, TRMTN_DATE, SIT_K,")
			.append(new StringBuilder(String.valueOf(commonColumns)).append(") ").toString())
			.append("VALUES (500, 300, 'MEALCARTSJ', NULL, NULL,")
			.append(new StringBuilder(String.valueOf(commonColumnsVal)).append(")").toString());
		
		this.jdbcTemplate.execute(query.toString());
		
		query=new StringBuilder();
		// Link row 500 ties part 500 to container type 500.
		query.append("INSERT INTO CONTAINER_TYPE_PART ( CONTAINER_TYPE_PART_ID, CONTAINER_TYPE_ID, PART_ID, EFF_DATE,END_DATE,")
			.append(new StringBuilder(String.valueOf(commonColumns)).append(") ").toString())
			.append("VALUES (500, 500, 500,to_date('15-Dec-09'), NULL,")
			.append(new StringBuilder(String.valueOf(commonColumnsVal)).append(")").toString());
		
		this.jdbcTemplate.execute(query.toString());
		
		
		query=new StringBuilder();
		// GP_PART 501 has the container part type chosen above and becomes the container version's
		// own part.
		query.append("INSERT INTO GP_PART ( GP_PART_ID, GP_PART_TYPE_ID, GP_PART_NO, TRMTN_DATE, SIT_K,")
			.append(new StringBuilder(String.valueOf(commonColumns)).append(") ").toString())
			.append("VALUES (501,").append(partTypeId).append(",'JUNITEST', NULL, NULL,")
			.append(new StringBuilder(String.valueOf(commonColumnsVal)).append(")").toString());
			
		this.jdbcTemplate.execute(query.toString());
		
		query=new StringBuilder();
		// Container version 500 refers to part 501, equipment type 500, container type 500 and
		// base part 500, so both type 500 and part 500 are in use by a container version.
		query.append("INSERT INTO CONTAINER_VRSN ( CONTAINER_VRSN_ID, VERSION_NO, PUBLISHED_VERSION_NO, CONTAINER_CODE")
				.append(", CONTAINER_NAME, CONTAINER_DESC,CONTAINER_CODE2, CONTAINER_NAME2, GP_PART_ID, EQUIPMENT_TYPE_ID, ")
			.append("CONTAINER_TYPE_ID, BASE_GP_PART_ID ")
			.append(", CONTAINER_STATUS_ID, IS_SELLABLE, INCLUDE_IN_ACM, IS_LOCKED, ")
			.append("IS_SDL_CONTAINER, MM_USABLE")
			.append(", HAS_CONTAINER_NOTES, HAS_CHANGE_NOTES, EFF_DATE,")
			.append(new StringBuilder(String.valueOf(commonColumns))
				.append(") ")
				.toString());
		
			// Values in column order: id 500, version 1, published version '0.00', five text
			// fields 'JUNITEST', part 501, equipment 500, type 500, base part 500, status 1, then
			// 0 for each of the seven flag columns.
			query.append(" VALUES(500,1,'0.00','JUNITEST','JUNITEST','JUNITEST','JUNITEST','JUNITEST',501,500")
				.append(", 500, 500, 1,0,0,0,0,0,0,0,to_date('15-Dec-09'),")
				.append(new StringBuilder(String.valueOf(commonColumnsVal))
					.append(")")
					.toString());
		
		this.jdbcTemplate.execute(query.toString());
		
		List<ContainerVrsn> containerVrsnList = new ArrayList<ContainerVrsn>();
		try {
			// Type 500 must have at least the container version 500 just inserted.
			containerVrsnList = designerService.findContainerVrsnByContainerType(sessionContext, 500l);
		} catch (DesignerException e) {
			e.printStackTrace();
			Assert.fail();
		}

		Assert.assertNotNull(containerVrsnList);
		Assert.assertTrue(containerVrsnList.size() > 0);
		
		// Called outside try blocks, so any exception from these lookups ends the test as an
		// error.
		ContainerVrsn containerVrsn = designerService.findContainerById(sessionContext, 500L);

		Assert.assertNotNull(containerVrsn);
		
		GPPart gpPart = designerService.getPartById(sessionContext, 500L);
		
		Assert.assertNotNull(gpPart);
		
		try {
			// This overload takes a single id. With a container version still pointing at type
			// 500, a GenericBusinessException leaves deleteResponse null, as the catch asserts.
			deleteResponse = designerService.deleteContainerType(sessionContext, 500L);
		} catch (GenericBusinessException e) {
			Assert.assertNull(deleteResponse);
		}
		
		try {
			// Unlinks part 500 from type 500 while container version 500 names part 500 as its
			// base part. The catch asserts deleteResponse is null, which holds only if the delete
			// above also threw.
			deleteResponse = designerService.disAssociatePart(sessionContext, 500L, 500L);
		} catch (GenericBusinessException e) {
			Assert.assertNull(deleteResponse);
		}

		
	}
	
	@Test
	@Rollback(true)
	public void testCopyConatinerTypeWithPart() throws GenericBusinessException {
		
		// Seeds type 500 with one slot and links part 500 (part type 301) to it, then copies type
		// 500 and checks that the copy also has linked parts.
		String commonColumns = "CARRIER_ID, CREATED_DATE, CREATED_BY_USER_NAME, UPDATED_DATE, UPDATED_BY_USER_NAME, VERSION_ID ";
		String commonColumnsVal = "1189321014,to_date('15-Dec-09'),'GP USER1',to_date('15-Dec-09'),'GP USER1',0";
		
		StringBuilder query=new StringBuilder();
		query.append("INSERT INTO CONTAINER_TYPE ( CONTAINER_TYPE_ID, CONTAINER_TYPE_CODE, CONTAINER_TYPE_NAME,")
				.append("\tCONTAINER_TYPE_DESC, SLOT_COUNT, ")
				.append("WHEEL_COUNT, STOWAGE_SPACE_REQ, SLOT_HEIGHT_TSU, SLOT_DEPTH_TSU, SLOT_WIDTH_TSU, HAS_HALF_SLOTS, DIVIDER_SLOT,")
				.append(new StringBuilder("EFF_DATE, END_DATE,")
						.append(commonColumns).append(") ")
						.toString())
				.append("VALUES(500, 'ATLASJUINT', 'ATLASJUINT', 'ATLASJUINT', 1, 1, 1, 1, 1, 1, 0, '0',to_date('15-Dec-09'), NULL,")
				.append(new StringBuilder(String.valueOf(commonColumnsVal)).append(")").toString());
		
		this.jdbcTemplate.execute(query.toString());
		query=new StringBuilder();
		query.append("INSERT INTO CONTAINER_TYPE_SLOT ( CONTAINER_TYPE_SLOT_ID, CONTAINER_TYPE_ID, SLOT_NO, IS_VISIBLE,")
			.append(new StringBuilder("EFF_DATE, END_DATE,").append(commonColumns).append(") ").toString())
			.append(" VALUES (500, 500, 1, 1,to_date('15-Dec-09'),NULL,")
			.append(new StringBuilder(String.valueOf(commonColumnsVal)).append(")").toString());
		
		this.jdbcTemplate.execute(query.toString());
		query=new StringBuilder();
		query.append("Insert into GP_PART_TYPE (GP_PART_TYPE_ID,PART_TYPE_CODE,PART_TYPE_NAME,PART_TYPE_DESC,EFF_DATE,END_DATE,")
				.append(new StringBuilder(String.valueOf(commonColumns)).append(") ").toString())
				.append("values (301,'MJUNITS','MJUNITS','MJUNITS - USED FOR INSERTING TEST',null,null,")
				.append(new StringBuilder(String.valueOf(commonColumnsVal)).append(")").toString());

		this.jdbcTemplate.execute(query.toString());
		
		query=new StringBuilder();
		
		query.append("INSERT INTO GP_PART ( GP_PART_ID, GP_PART_TYPE_ID, GP_PART_NO, TRMTN_DATE, SIT_K,")
			.append(new StringBuilder(String.valueOf(commonColumns)).append(") ").toString())
			.append("VALUES (500, 301, 'MEALCARTSJ', NULL, NULL,")
			.append(new StringBuilder(String.valueOf(commonColumnsVal)).append(")").toString());
		
		this.jdbcTemplate.execute(query.toString());
		
		query=new StringBuilder();
		query.append("INSERT INTO CONTAINER_TYPE_PART ( CONTAINER_TYPE_PART_ID, CONTAINER_TYPE_ID, PART_ID, EFF_DATE,END_DATE,")
			.append(new StringBuilder(String.valueOf(commonColumns)).append(") ").toString())
			.append("VALUES (500, 500, 500,to_date('15-Dec-09'), NULL,")
			.append(new StringBuilder(String.valueOf(commonColumnsVal)).append(")").toString());
		
		this.jdbcTemplate.execute(query.toString());
		
		List<GPPart> gpartList = new ArrayList<GPPart>();
		// Confirms the source has a linked part before copying; the call is outside any try, so an
		// exception ends the test.
		gpartList = designerService.findContainerTypePart(sessionContext, 500L);
		Assert.assertNotNull(gpartList);
		Assert.assertTrue(gpartList.size() > 0);
		
		ContainerType oldcontainerType = new ContainerType();

		
		try {
			oldcontainerType = designerService.findContainerType(sessionContext, 500l);
		} catch (GenericBusinessException e1) {
			Assert.fail();
			e1.printStackTrace();
		}

		
		ContainerType containerType = new ContainerType();

		insertResponse = null;
		deleteResponse = null;
		// Source id 500; slot count 1 matches the single slot of type 500.
		containerType.setId(500L);
		containerType.setVersion(0L);
		containerType.setContainerTypeCode(CONT_TYPE_NAME4);
		containerType.setContainerTypeName(CONT_TYPE_NAME4);
		containerType.setCarrierId(carrierId);
		containerType.setColour(null);
		containerType.setDividerSlot("2");
		containerType.setSlotCount(1l);
		containerType.setSlotDepthTsu(10l);
		containerType.setSlotWidthTsu(10l);
		containerType.setSlotHeightTsu(10D);
		containerType.setWheelCount(2l);
		containerType.setStowageSpaceReq(10D);
		containerType.setHasHalfSlots(0l);

		try {
			insertResponse = designerService.copyContainerType(sessionContext, containerType.getId(), containerType);
		} catch (DesignerException e) {
			e.printStackTrace();
			Assert.fail();
		}
		
		Assert.assertNotNull(insertResponse);

		ContainerType fetchContainerType = new ContainerType();

		try {
			fetchContainerType = designerService.findContainerTypeByCode(sessionContext, "containerTypeCode", CONT_TYPE_NAME4).get(0);
		} catch (GenericBusinessException e) {
			Assert.fail();
			e.printStackTrace();
		}

		Assert.assertNotNull(fetchContainerType);
		Assert.assertEquals(fetchContainerType.getContainerTypeCode(), CONT_TYPE_NAME4);
		
		gpartList = new ArrayList<GPPart>();
		
		// Reads the copy's parts by the copy's own id. At least one must exist, so the copy must
		// carry the part links across.
		gpartList = designerService.findContainerTypePart(sessionContext, fetchContainerType.getId());
		Assert.assertNotNull(gpartList);
		Assert.assertTrue(gpartList.size() > 0);
	}
	
	@Test
	@Rollback(true)
	public void testInsertSlotRuleAndCopySlotRule() throws GenericBusinessException {
		ContainerType containerType = new ContainerType();
		List<ContainerType> containerTypeList = new ArrayList<ContainerType>();
		insertResponse = null;
		deleteResponse = null;

		try {
			containerType = designerService.findContainerType(sessionContext, 11l);
		} catch (GenericBusinessException e) {
			Assert.fail();
			e.printStackTrace();
		}

		containerTypeList.add(containerType);

		try {
			// Adds the type 11 rule for id 10, so that type 10, the copy source, has slot rules.
			insertResponse = designerService.insertContainerSlotRuleForContainerType(sessionContext, 10l, containerTypeList);
		} catch (GenericBusinessException e) {
			Assert.fail();
			e.printStackTrace();
		}
		
		Assert.assertNotNull(insertResponse);
		Assert.assertNotNull(insertResponse.getObjectIds());
		Assert.assertNotNull(insertResponse.getObjectIds()[0]);
		
		
		
		try {
			containerType = designerService.findContainerType(sessionContext, 10l);
		} catch (GenericBusinessException e) {
			Assert.fail();
			e.printStackTrace();
		}
		
		Set<ContainerTypeSlot> containerTypeSlotOldSet = containerType.getContainerTypeSlots();
		for(ContainerTypeSlot containerTypeSlot : containerTypeSlotOldSet) {
			
			Set<ContainerSlotRule> containerSlotRuleSet = containerTypeSlot.getContainerSlotRules();
			for(ContainerSlotRule containerSlotRule : containerSlotRuleSet) {
				ContainerSlotRule containerSlotNewRule = containerSlotRule;
				containerSlotRule.getId();
			}
		}

		
		ContainerType oldcontainerType = new ContainerType();

		insertResponse = null;
		deleteResponse = null;
		// Copies type 10 with its two slots under code CONTYPJU4.
		oldcontainerType.setId(10L);
		oldcontainerType.setVersion(0L);
		oldcontainerType.setContainerTypeCode(CONT_TYPE_NAME4);
		oldcontainerType.setContainerTypeName(CONT_TYPE_NAME4);
		oldcontainerType.setCarrierId(carrierId);
		oldcontainerType.setColour(null);
		oldcontainerType.setDividerSlot("2");
		oldcontainerType.setSlotCount(2l);
		oldcontainerType.setSlotDepthTsu(10l);
		oldcontainerType.setSlotWidthTsu(10l);
		oldcontainerType.setSlotHeightTsu(10D);
		oldcontainerType.setWheelCount(2l);
		oldcontainerType.setStowageSpaceReq(10D);
		oldcontainerType.setHasHalfSlots(0l);
		
		try {
			insertResponse = designerService.copyContainerType(sessionContext, oldcontainerType.getId(), oldcontainerType);
		} catch (DesignerException e) {
			e.printStackTrace();
			Assert.fail();
		}
		
		Assert.assertNotNull(insertResponse);
		
		ContainerType fetchContainerType = new ContainerType();
		
		try {
			fetchContainerType = designerService.findContainerTypeByCode(sessionContext, "containerTypeCode", CONT_TYPE_NAME4).get(0);
		} catch (GenericBusinessException e) {
			Assert.fail();
			e.printStackTrace();
		}
		
		
		Assert.assertNotNull(fetchContainerType);
		Assert.assertEquals(fetchContainerType.getContainerTypeCode(), CONT_TYPE_NAME4);
		
		Set<ContainerTypeSlot> containerTypeSlotSet = new HashSet<ContainerTypeSlot>();
		ContainerTypeSlot contTypeSlot = null;
		containerTypeSlotSet =  fetchContainerType.getContainerTypeSlots();
		// Looks up each slot of the copy again and requires at least one slot rule on it. The test
		// holds only if every copied slot received a rule from the source.
		for(ContainerTypeSlot containerTypeSlot : containerTypeSlotSet) {
			contTypeSlot = null;
			contTypeSlot = designerService.findConatinerTypeSlot(sessionContext, containerTypeSlot.getId());
			
			Assert.assertNotNull(contTypeSlot);
			
			List<ContainerSlotRule> containerSlotRuleList = null;
			containerSlotRuleList = designerService.findContainerSlotRules(sessionContext, contTypeSlot.getId());
			Assert.assertNotNull(containerSlotRuleList);
			Assert.assertTrue(containerSlotRuleList.size() > 0);
			
		}

	}
	
	@Test
	@Rollback(true)
	public void testCopyContainerTypeWithSlotDifferent() throws GenericBusinessException {
		ContainerType containerType = new ContainerType();
		List<ContainerType> containerTypeList = new ArrayList<ContainerType>();
		insertResponse = null;
		deleteResponse = null;

		try {
			// Adds the type 11 rule for id 10, then copies type 10 with the slot count set to 1,
			// checking only that the copy exists under its new code.
			containerType = designerService.findContainerType(sessionContext, 11l);
		} catch (GenericBusinessException e) {
			Assert.fail();
			e.printStackTrace();
		}

		containerTypeList.add(containerType);

		try {
			insertResponse = designerService.insertContainerSlotRuleForContainerType(sessionContext, 10l, containerTypeList);
		} catch (GenericBusinessException e) {
			Assert.fail();
			e.printStackTrace();
		}
		
		Assert.assertNotNull(insertResponse);
		Assert.assertNotNull(insertResponse.getObjectIds());
		Assert.assertNotNull(insertResponse.getObjectIds()[0]);
		
		ContainerType oldcontainerType = new ContainerType();

		insertResponse = null;
		deleteResponse = null;
		oldcontainerType.setId(10L);
		oldcontainerType.setVersion(0L);
		oldcontainerType.setContainerTypeCode(CONT_TYPE_NAME4);
		oldcontainerType.setContainerTypeName(CONT_TYPE_NAME4);
		oldcontainerType.setCarrierId(carrierId);
		oldcontainerType.setColour(null);
		oldcontainerType.setDividerSlot("2");
		// One slot instead of the source's two; this difference is the case under test.
		oldcontainerType.setSlotCount(1l);
		oldcontainerType.setSlotDepthTsu(10l);
		oldcontainerType.setSlotWidthTsu(10l);
		oldcontainerType.setSlotHeightTsu(10D);
		oldcontainerType.setWheelCount(2l);
		oldcontainerType.setStowageSpaceReq(10D);
		oldcontainerType.setHasHalfSlots(0l);
		
		try {
			insertResponse = designerService.copyContainerType(sessionContext, oldcontainerType.getId(), oldcontainerType);
		} catch (DesignerException e) {
			e.printStackTrace();
			Assert.fail();
		}
		
		Assert.assertNotNull(insertResponse);
		
		ContainerType fetchContainerType = new ContainerType();
		
		try {
			fetchContainerType = designerService.findContainerTypeByCode(sessionContext, "containerTypeCode", CONT_TYPE_NAME4).get(0);
		} catch (GenericBusinessException e) {
			Assert.fail();
			e.printStackTrace();
		}
		
		Assert.assertNotNull(fetchContainerType);
		Assert.assertEquals(fetchContainerType.getContainerTypeCode(), CONT_TYPE_NAME4);
		
		
		
	}
	
	@Test(expected = DesignerException.class)
	@Rollback(true)
	public void testCopyContainerTypeWithConstraint() throws GenericBusinessException {
		
		// The first copy uses code CONTYPJ1, already held by fixture type 10, and must throw
		// DesignerException for the test to pass.
		ContainerType oldcontainerType = new ContainerType();

		insertResponse = null;
		deleteResponse = null;
		oldcontainerType.setId(10L);
		oldcontainerType.setVersion(0L);
		oldcontainerType.setContainerTypeCode(CONT_TYPE_CONSRT);
		oldcontainerType.setContainerTypeName(CONT_TYPE_CONSRT);
		oldcontainerType.setCarrierId(carrierId);
		oldcontainerType.setColour(null);
		oldcontainerType.setDividerSlot("2");
		oldcontainerType.setSlotCount(2l);
		oldcontainerType.setSlotDepthTsu(10l);
		oldcontainerType.setSlotWidthTsu(10l);
		oldcontainerType.setSlotHeightTsu(10D);
		oldcontainerType.setWheelCount(2l);
		oldcontainerType.setStowageSpaceReq(10D);
		oldcontainerType.setHasHalfSlots(0l);
		
		insertResponse = designerService.copyContainerType(sessionContext, oldcontainerType.getId(), oldcontainerType);
		
		// Reached only if the first copy does not throw: a second copy of type 10 with code
		// CONTYPJU4 and a slot count of 5 against the source's 2.
		insertResponse = null;
		deleteResponse = null;
		oldcontainerType.setId(10L);
		oldcontainerType.setVersion(0L);
		oldcontainerType.setContainerTypeCode(CONT_TYPE_NAME4);
		oldcontainerType.setContainerTypeName(CONT_TYPE_NAME4);
		oldcontainerType.setCarrierId(carrierId);
		oldcontainerType.setColour(null);
		oldcontainerType.setDividerSlot("2");
		oldcontainerType.setSlotCount(5l);
		oldcontainerType.setSlotDepthTsu(10l);
		oldcontainerType.setSlotWidthTsu(10l);
		oldcontainerType.setSlotHeightTsu(10D);
		oldcontainerType.setWheelCount(2l);
		oldcontainerType.setStowageSpaceReq(10D);
		oldcontainerType.setHasHalfSlots(0l);
		
		insertResponse = designerService.copyContainerType(sessionContext, oldcontainerType.getId(), oldcontainerType);
		
		
	}
	

	@After
	public void tearDown() {

		// Clears the shared response fields, so a later test that does not reset them starts with
		// null.
		deleteResponse = null;
		insertResponse = null;
		updateResponse = null;
	}

}
