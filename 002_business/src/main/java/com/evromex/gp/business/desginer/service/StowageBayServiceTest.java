/*
 * Integration tests for the stowage bay operations of DesignerService, run against a real database
 * through Spring. Before each test, setup writes a fixed set of rows with raw SQL through
 * JdbcTemplate: an aircraft family, type and layout, two galleys, three bays, two stowage types,
 * five container types and four type rules. The inserts follow the foreign-key chain, so parents
 * are written before children. Each test then fetches galley 400 and bays 500, 501 or 502 through
 * the service, builds a StowageBay graph with blocks, links and a unit of measure, and calls an
 * insert, update or rule method. It either expects success or names the exception the call must
 * raise.
 */
package com.evromex.gp.business.desginer.service;

import com.evromex.gp.business.designer.exception.DesignerException;
import com.evromex.gp.business.designer.service.DesignerService;
import com.evromex.gp.business.globaldata.service.GlobalDataService;
import com.evromex.gp.core.InsertResponse;
import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.UpdateResponse;
import com.evromex.gp.core.exception.GenericBusinessException;
import com.evromex.gp.core.service.GenericServiceTest;
import com.evromex.gp.domain.Galley;
import com.evromex.gp.domain.StowageBay;
import com.evromex.gp.domain.StowageBlock;
import com.evromex.gp.domain.StowageLink;
import com.evromex.model.UnitOfMeasure;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import junit.framework.Assert;

import org.hibernate.exception.ConstraintViolationException;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.context.TestExecutionListeners;
import org.springframework.test.context.junit4.SpringJUnit4ClassRunner;
import org.springframework.test.context.support.DependencyInjectionTestExecutionListener;

@RunWith( SpringJUnit4ClassRunner.class )
@TestExecutionListeners({DependencyInjectionTestExecutionListener.class})
public class StowageBayServiceTest extends GenericServiceTest {

	// The service under test; every insert, update, lookup and rule call in the tests goes through
	// it.
	@Autowired
	private DesignerService designerService;

	// Used only for findAllUom, which supplies the unit of measure set on each bay the tests
	// build.
	@Autowired
	private GlobalDataService globalDataService;

	// Writes the fixture rows in setup as plain SQL strings, outside the service layer.
	@Autowired
	private JdbcTemplate jdbcTemplate;

	// Written into the CARRIER_ID column of every fixture row and into the session context. This
	// keeps the seeded data and the service calls on the same carrier.
	private Long carrierId = 1189321014L;
	// Reassigned to a new builder before every statement, so one insert never picks up the text of
	// the previous one.
	private StringBuilder queryString;
	// Built at the end of setup and passed as the first argument to every service call in the
	// tests.
	private SessionContext sessionContext;
	// Holds the result of an insert so the test can assert on it after the try block.
	private InsertResponse insertResponse;
	// Holds the result of updateStowageBay; the update tests check only that no exception is
	// thrown.
	private UpdateResponse updateResponse;

	public DesignerService getDesignerService() {
		return this.designerService;
	}

	// Lets the injected service be replaced by hand.
	public void setDesignerService(DesignerService designerService) {
		this.designerService = designerService;
	}

	// Runs before each test and writes all fixture rows with fixed primary keys. The order follows
	// the references: family 100 comes before type 200, which points to it. Layout 300 points to
	// type 200. Galleys 400 and 401 point to layout 300 and galley type 500. Bays 500 to 502 point
	// to galley 400. The rules point to stowage types 2000 and 2001 and container types 11 and 12.
	@Before
    public void setup() {

    	// Audit and version columns that every fixture table shares; they are appended to each
    	// column list.
    	String commonColumns = 
    		"EFF_DATE, CARRIER_ID, CREATED_DATE, CREATED_BY_USER_NAME, UPDATED_DATE, UPDATED_BY_USER_NAME, VERSION_ID " ;
    	// Values matching commonColumns position by position: the effective date, the carrier id,
    	// the created date and user, the updated date and user, and a version id of 0. The dates
    	// are parsed by to_date from a string with no explicit format.
    	String commonColumnValues = 
    		"to_date('30-Dec-09'),"+carrierId+",to_date('30-Dec-09'),'GP USER1',to_date('30-Dec-09'),'GP USER1',0" ; 


    	//insert aircraft family
    	queryString = new StringBuilder();
    	// Root of the chain: aircraft family 100, which type 200 references.
    	queryString.append("insert into AIRCRAFT_FAMILY (AIRCRAFT_FAMILY_ID, AIRCRAFT_FAMILY_CODE, AIRCRAFT_FAMILY_NAME, " 
    			+ commonColumns + ") " );
    	queryString.append("values (100,'AF_TEST1','AF_TEST2'," + commonColumnValues + " )");
    	jdbcTemplate.execute(queryString.toString());

    	//insert aircraft type
    	queryString = new StringBuilder();
    	// Aircraft type 200 under family 100; layout 300 needs it.
    	queryString.append("insert into AIRCRAFT_TYPE (AIRCRAFT_TYPE_ID, AIRCRAFT_FAMILY_ID, AIRCRAFT_TYPE_CODE, AIRCRAFT_TYPE_NAME, "
    			+ commonColumns  + ") " );
    	queryString.append("values (200,100,'AT_TEST','AT_TEST',"+ commonColumnValues + " )");
    	jdbcTemplate.execute(queryString.toString());

    	//insert aircraft layout
    	queryString = new StringBuilder();
    	// Layout 300 under type 200; both galleys are placed in it.
    	queryString.append("insert into AIRCRAFT_LAYOUT (AIRCRAFT_LAYOUT_ID, AIRCRAFT_TYPE_ID, AIRCRAFT_LAYOUT_CODE, AIRCRAFT_LAYOUT_NAME, "
    			+ commonColumns  + ") " );
    	queryString.append("values (300,200,'AL_TEST','AL_TEST',"+ commonColumnValues + " )");
    	jdbcTemplate.execute(queryString.toString());

    	//insert galley type
    	queryString = new StringBuilder();
    	// Galley type 500. This number belongs to the GALLEY_TYPE table and is a different record
    	// from stowage bay 500.
    	queryString.append("insert into GALLEY_TYPE (GALLEY_TYPE_ID, GALLEY_TYPE_CODE, GALLEY_TYPE_NAME, "
    			+ commonColumns  + ") " );
    	queryString.append("values (500,'GALLEYTYPE_TEST','GALLEYTYPE_TEST',"+ commonColumnValues + " )");
    	jdbcTemplate.execute(queryString.toString());
    	
    	//insert two galley's with same galley type.
    	queryString = new StringBuilder();
    	// Galley 400 in layout 300. Every test fetches this galley with findGalley and attaches it
    	// to the bays it builds.
    	queryString.append("insert into GALLEY (GALLEY_ID, AIRCRAFT_LAYOUT_ID, GALLEY_TYPE_ID, GALLEY_CODE, GALLEY_NAME, "
    			+ commonColumns  + ") " );
    	queryString.append("values (400,300,500,'GALLEY_TEST','GALLEY_TEST',"+ commonColumnValues + " )");
    	jdbcTemplate.execute(queryString.toString());
    	
    	queryString = new StringBuilder();
    	// Second galley, 401, with the same layout and galley type; no test refers to it.
    	queryString.append("insert into GALLEY (GALLEY_ID, AIRCRAFT_LAYOUT_ID, GALLEY_TYPE_ID, GALLEY_CODE, GALLEY_NAME, "
    			+ commonColumns  + ") " );
    	queryString.append("values (401,300,500,'GALLEY_TEST1','GALLEY_TEST1',"+ commonColumnValues + " )");
    	jdbcTemplate.execute(queryString.toString());
    	
    	//Insert three stowage bays in a galley.

    	queryString = new StringBuilder();
    	// Bay 500, STOW101, in galley 400 and not split. Tests use it as the balanced-weight bay
    	// and as the bay to update. Its name is reused in the duplicate insert test.
    	queryString.append("insert into STOWAGE_BAY (STOWAGE_BAY_ID, GALLEY_ID, STOWAGE_BAY_NO, STOWAGE_BAY_NAME, IS_SPLIT_BAY, "
    			+ commonColumns  + ") " );
    	queryString.append("values (500,400,'STOW101','STOW101',0,"+ commonColumnValues + " )");
    	jdbcTemplate.execute(queryString.toString());

    	queryString = new StringBuilder();
    	// Bay 501, STOW102. Tests use it as the linked bay. Its name is what the duplicate update
    	// test copies onto bay 500.
    	queryString.append("insert into STOWAGE_BAY (STOWAGE_BAY_ID, GALLEY_ID, STOWAGE_BAY_NO, STOWAGE_BAY_NAME, IS_SPLIT_BAY, "
    			+ commonColumns  + ") " );
    	queryString.append("values (501,400,'STOW102','STOW102',0,"+ commonColumnValues + " )");
    	jdbcTemplate.execute(queryString.toString());

    	queryString = new StringBuilder();
    	// Bay 502, STOW111; used only as the balanced-weight bay in the duplicate update test.
    	queryString.append("insert into STOWAGE_BAY (STOWAGE_BAY_ID, GALLEY_ID, STOWAGE_BAY_NO, STOWAGE_BAY_NAME, IS_SPLIT_BAY, "
    			+ commonColumns  + ") " );
    	queryString.append("values (502,400,'STOW111','STOW111',0,"+ commonColumnValues + " )");
    	jdbcTemplate.execute(queryString.toString());

    	//Create a stowage type half slot
    	queryString = new StringBuilder();
    	// Stowage type 2000 with space capacity 2 and weight capacity 200, the same figures the
    	// tests set on new bays. The tests assign it to bay 500 through insertStowageBayRule.
    	queryString.append("insert into stowage_type (STOWAGE_TYPE_ID, STOWAGE_TYPE_CODE, STOWAGE_TYPE_NAME,STOWGE_TYPE_DESC, " +
    			"STOWAGE_SPACE_CAPACITY, STOWAGE_WEIGHT_CAPACITY, IS_SPLIT, IS_METALIC, "
    			+ commonColumns  + ") " );
    	queryString.append("values (2000,'HALFSLOTTEST', 'Half Slot Test', 'Half Slot Test Desc',2,200,0,1," + commonColumnValues + " )");
    	jdbcTemplate.execute(queryString.toString());


    	//Create a stowage type full slot
    	queryString = new StringBuilder();
    	// Stowage type 2001 with the same capacities as 2000. It gives the test that allows only
    	// one type per bay a second, distinct type to try.
    	queryString.append("insert into stowage_type (STOWAGE_TYPE_ID, STOWAGE_TYPE_CODE, STOWAGE_TYPE_NAME,STOWGE_TYPE_DESC, " +
    			"STOWAGE_SPACE_CAPACITY, STOWAGE_WEIGHT_CAPACITY, IS_SPLIT, IS_METALIC, "
    			+ commonColumns  + ") " );
    	queryString.append("values (2001,'FULLSLOTTEST', 'Full Slot Test', 'Full Slot Test Desc',2,200,0,1," + commonColumnValues + " )");
    	jdbcTemplate.execute(queryString.toString());


    	//Create five container types.
    	queryString = new StringBuilder();
    	// Container types 10 to 14 all have the same slot, wheel and size values, so they differ
    	// only by id and code. Types 13 and 14 get no rule below; the loading-rule tests associate
    	// them.
    	queryString.append("insert into CONTAINER_TYPE (CONTAINER_TYPE_ID, CONTAINER_TYPE_CODE, CONTAINER_TYPE_NAME,SLOT_COUNT, " +
    			"WHEEL_COUNT, STOWAGE_SPACE_REQ, SLOT_HEIGHT_TSU, SLOT_DEPTH_TSU,SLOT_WIDTH_TSU,HAS_HALF_SLOTS,DIVIDER_SLOT, "
    			+ commonColumns  + ") " );    	
    	queryString.append("values (10,'CONTYPJ1', 'CONTYP1', 2,2,10,10,10,10,0,'2'," + commonColumnValues + " )");
    	jdbcTemplate.execute(queryString.toString());

    	queryString = new StringBuilder();
    	queryString.append("insert into CONTAINER_TYPE (CONTAINER_TYPE_ID, CONTAINER_TYPE_CODE, CONTAINER_TYPE_NAME,SLOT_COUNT, " +
    			"WHEEL_COUNT, STOWAGE_SPACE_REQ, SLOT_HEIGHT_TSU, SLOT_DEPTH_TSU,SLOT_WIDTH_TSU,HAS_HALF_SLOTS,DIVIDER_SLOT, "
    			+ commonColumns  + ") " );    	
    	queryString.append("values (11,'CONTYPJ2', 'CONTYPJ2', 2,2,10,10,10,10,0,'2'," + commonColumnValues + " )");
    	jdbcTemplate.execute(queryString.toString());

    	queryString = new StringBuilder();
    	queryString.append("insert into CONTAINER_TYPE (CONTAINER_TYPE_ID, CONTAINER_TYPE_CODE, CONTAINER_TYPE_NAME,SLOT_COUNT, " +
    			"WHEEL_COUNT, STOWAGE_SPACE_REQ, SLOT_HEIGHT_TSU, SLOT_DEPTH_TSU,SLOT_WIDTH_TSU,HAS_HALF_SLOTS,DIVIDER_SLOT, "
    			+ commonColumns  + ") " );    	
    	queryString.append("values (12,'CONTYPJ3', 'CONTYPJ3', 2,2,10,10,10,10,0,'2'," + commonColumnValues + " )");
    	jdbcTemplate.execute(queryString.toString());

    	queryString = new StringBuilder();
    	queryString.append("insert into CONTAINER_TYPE (CONTAINER_TYPE_ID, CONTAINER_TYPE_CODE, CONTAINER_TYPE_NAME,SLOT_COUNT, " +
    			"WHEEL_COUNT, STOWAGE_SPACE_REQ, SLOT_HEIGHT_TSU, SLOT_DEPTH_TSU,SLOT_WIDTH_TSU,HAS_HALF_SLOTS,DIVIDER_SLOT, "
    			+ commonColumns  + ") " );    	
    	queryString.append("values (13,'CONTYPJ4', 'CONTYPJ4', 2,2,10,10,10,10,0,'2'," + commonColumnValues + " )");
    	jdbcTemplate.execute(queryString.toString());
    	
    	queryString = new StringBuilder();
    	queryString.append("insert into CONTAINER_TYPE (CONTAINER_TYPE_ID, CONTAINER_TYPE_CODE, CONTAINER_TYPE_NAME,SLOT_COUNT, " +
    			"WHEEL_COUNT, STOWAGE_SPACE_REQ, SLOT_HEIGHT_TSU, SLOT_DEPTH_TSU,SLOT_WIDTH_TSU,HAS_HALF_SLOTS,DIVIDER_SLOT, "
    			+ commonColumns  + ") " );    	
    	queryString.append("values (14,'CONTYPJ5', 'CONTYPJ4', 2,2,10,10,10,10,0,'2'," + commonColumnValues + " )");
    	jdbcTemplate.execute(queryString.toString());
    	
    	
    	//Map the container types to stowage types.
    	queryString = new StringBuilder();
    	// Four rules map container types 11 and 12 to both stowage types, 2000 and 2001. Types 10,
    	// 13 and 14 stay unmapped here.
    	queryString.append("insert into stowage_type_rule (STOWAGE_TYPE_RULE_ID,STOWAGE_TYPE_ID,CONTAINER_TYPE_ID, "
    			+ commonColumns  + ") " );
    	queryString.append("values (3000,2000,11," + commonColumnValues + " )");
    	jdbcTemplate.execute(queryString.toString());

    	queryString = new StringBuilder();
    	queryString.append("insert into stowage_type_rule (STOWAGE_TYPE_RULE_ID,STOWAGE_TYPE_ID,CONTAINER_TYPE_ID, "
    			+ commonColumns  + ") " );
    	queryString.append("values (3001,2000,12," + commonColumnValues + " )");
    	jdbcTemplate.execute(queryString.toString());

    	queryString = new StringBuilder();
    	queryString.append("insert into stowage_type_rule (STOWAGE_TYPE_RULE_ID,STOWAGE_TYPE_ID,CONTAINER_TYPE_ID, "
    			+ commonColumns  + ") " );
    	queryString.append("values (3002,2001,11," + commonColumnValues + " )");
    	jdbcTemplate.execute(queryString.toString());

    	queryString = new StringBuilder();
    	queryString.append("insert into stowage_type_rule (STOWAGE_TYPE_RULE_ID,STOWAGE_TYPE_ID,CONTAINER_TYPE_ID, "
    			+ commonColumns  + ") " );
    	queryString.append("values (3003,2001,12," + commonColumnValues + " )");
    	jdbcTemplate.execute(queryString.toString());


    	// The session user differs from the user written into the fixture audit columns. Only the
    	// carrier id has to match the rows.
    	sessionContext = new SessionContext();
    	sessionContext.setUserName("GP4USER");
    	sessionContext.setCarrierId(this.carrierId);

	}

	// Happy path for inserting a bay. It builds a new bay STOW103 in galley 400 with capacity 200
	// and space 2. It adds one block pointing at bay 500 with a maximum of 300 and a tolerance of
	// 20 percent, and one link to bay 501. It then expects a non-null InsertResponse.
	@Test
	public void testInsertStowageBay() throws GenericBusinessException {
		
		StowageBay stowageBay  = new StowageBay();
		StowageBlock stowageBlock =  new StowageBlock();
		StowageLink stowageLink = new StowageLink();
				
		// Each set receives exactly one element below and then becomes the bay's block or link
		// collection.
		Set<StowageBlock> balancedWeightBays = new HashSet<StowageBlock>();
		Set<StowageLink> linkStowageBays =  new HashSet<StowageLink>();
		List<UnitOfMeasure> weightUOM = new ArrayList<UnitOfMeasure>();
		
		// The galley comes from the service rather than being built by hand, so the bay refers to
		// the row that setup inserted.
		Galley newgalley = designerService.findGalley(sessionContext,400L);
		
		stowageBay.setGalley(newgalley);
		stowageBay.setStowageBayName("STOW103");
		stowageBay.setStowageBayNo("STOW103");
		
		stowageBay.setWeightCapacity(200d);
		stowageBay.setDefaultMealServiceNo(12l);
		stowageBay.setStowageSpaceCapacity(2d);

		StowageBay balancedStowageBay = designerService.getStowageBayById(sessionContext, 500L);
		
		stowageBlock.setStowageBayByAssocStowageBay(balancedStowageBay);
		balancedWeightBays.add(stowageBlock);
		stowageBay.setStowageBlocksForAssocStowageBay(balancedWeightBays);
		stowageBay.setStowageBlockMaxWeight(300d);
		stowageBay.setBlockWeightTolerancePc(20d);
		
		
		StowageBay linkStowageBay = designerService.getStowageBayById(sessionContext, 501L);
		stowageLink.setStowageBayByAssocStowageBay(linkStowageBay);
		linkStowageBays.add(stowageLink);
		stowageBay.setStowageLinksForAssocStowageBay(linkStowageBays);
		
		// Only the first unit of measure returned is used. If the list is null or empty, the bay
		// is inserted with no unit set.
		weightUOM = this.globalDataService.findAllUom(sessionContext);
		if (weightUOM != null && weightUOM.size() > 0) {
			stowageBay.setUom(weightUOM.get(0));
		}

	
		// A DesignerException is printed and then turned into an explicit failure. Any other
		// GenericBusinessException leaves the method and fails the test through the throws clause.
		this.insertResponse = null;
		try {
			this.insertResponse = designerService.insertStowageBay(sessionContext, stowageBay);
		} catch (DesignerException e) {
			e.printStackTrace();
			Assert.fail();
		}
		Assert.assertNotNull(this.insertResponse);
		
		
	}
	
	// Passing a null bay must make insertStowageBay raise DesignerException rather than a
	// NullPointerException, or the test fails.
	@Test(expected=DesignerException.class)
	public void testInsertStowageBayBlank() throws GenericBusinessException {
		
		StowageBay stowageBay  = null;
			
		this.insertResponse = designerService.insertStowageBay(sessionContext, stowageBay);
		
	}
	
	
	// Same graph as the happy-path insert, but with no name and no number set; the insert must
	// reject it with DesignerException. Because expected covers the whole method, a
	// DesignerException from any earlier call would also make it pass.
	@Test(expected=DesignerException.class)
	public void testInsertStowageBayMissingMandatoryInfo() throws GenericBusinessException {
		
		StowageBay stowageBay  = new StowageBay();
		StowageBlock stowageBlock =  new StowageBlock();
		StowageLink stowageLink = new StowageLink();
				
		Set<StowageBlock> balancedWeightBays = new HashSet<StowageBlock>();
		Set<StowageLink> linkStowageBays =  new HashSet<StowageLink>();
		List<UnitOfMeasure> weightUOM = new ArrayList<UnitOfMeasure>();
		
		Galley newgalley = designerService.findGalley(sessionContext,400L);
		
		stowageBay.setGalley(newgalley);
		
		stowageBay.setWeightCapacity(200d);
		stowageBay.setDefaultMealServiceNo(12l);
		stowageBay.setStowageSpaceCapacity(2d);

		StowageBay balancedStowageBay = designerService.getStowageBayById(sessionContext, 500L);
		
		stowageBlock.setStowageBayByAssocStowageBay(balancedStowageBay);
		balancedWeightBays.add(stowageBlock);
		stowageBay.setStowageBlocksForAssocStowageBay(balancedWeightBays);
		stowageBay.setStowageBlockMaxWeight(300d);
		stowageBay.setBlockWeightTolerancePc(20d);
		
		
		StowageBay linkStowageBay = designerService.getStowageBayById(sessionContext, 501L);
		stowageLink.setStowageBayByAssocStowageBay(linkStowageBay);
		linkStowageBays.add(stowageLink);
		stowageBay.setStowageLinksForAssocStowageBay(linkStowageBays);
		
		weightUOM = this.globalDataService.findAllUom(sessionContext);
		if (weightUOM != null && weightUOM.size() > 0) {
			stowageBay.setUom(weightUOM.get(0));
		}

	
		this.insertResponse = null;
		this.insertResponse = designerService.insertStowageBay(sessionContext, stowageBay);
		
		
	}
	
	// Same graph as the happy-path insert, but named STOW101. Bay 500 already has that name and
	// number in galley 400, so the insert must raise DesignerException.
	@Test(expected=DesignerException.class)
	public void testInsertStowageBayDulplicate() throws GenericBusinessException {
		
		StowageBay stowageBay  = new StowageBay();
		StowageBlock stowageBlock =  new StowageBlock();
		StowageLink stowageLink = new StowageLink();
				
		Set<StowageBlock> balancedWeightBays = new HashSet<StowageBlock>();
		Set<StowageLink> linkStowageBays =  new HashSet<StowageLink>();
		List<UnitOfMeasure> weightUOM = new ArrayList<UnitOfMeasure>();
		
		Galley newgalley = designerService.findGalley(sessionContext,400L);
		
		stowageBay.setGalley(newgalley);
		stowageBay.setStowageBayName("STOW101");
		stowageBay.setStowageBayNo("STOW101");
		
		stowageBay.setWeightCapacity(200d);
		stowageBay.setDefaultMealServiceNo(12l);
		stowageBay.setStowageSpaceCapacity(2d);

		StowageBay balancedStowageBay = designerService.getStowageBayById(sessionContext, 500L);
		
		stowageBlock.setStowageBayByAssocStowageBay(balancedStowageBay);
		balancedWeightBays.add(stowageBlock);
		stowageBay.setStowageBlocksForAssocStowageBay(balancedWeightBays);
		stowageBay.setStowageBlockMaxWeight(300d);
		stowageBay.setBlockWeightTolerancePc(20d);
		
		
		StowageBay linkStowageBay = designerService.getStowageBayById(sessionContext, 501L);
		stowageLink.setStowageBayByAssocStowageBay(linkStowageBay);
		linkStowageBays.add(stowageLink);
		stowageBay.setStowageLinksForAssocStowageBay(linkStowageBays);
		
		weightUOM = this.globalDataService.findAllUom(sessionContext);
		if (weightUOM != null && weightUOM.size() > 0) {
			stowageBay.setUom(weightUOM.get(0));
		}

	
		this.insertResponse = null;
		this.insertResponse = designerService.insertStowageBay(sessionContext, stowageBay);
		
		
	}
	
	// Loads bay 500, re-attaches galley 400 and rebuilds its blocks and links, keeping its name.
	// The block points to bay 500 itself and the link to bay 501. The test passes if
	// updateStowageBay raises no DesignerException.
	@Test
	public void testUpdateStowageBay() throws GenericBusinessException {
		
		StowageBay stowageBay  = designerService.getStowageBayById(sessionContext, 500l);
		StowageBlock stowageBlock =  new StowageBlock();
		StowageLink stowageLink = new StowageLink();
				
		Set<StowageBlock> balancedWeightBays = new HashSet<StowageBlock>();
		Set<StowageLink> linkStowageBays =  new HashSet<StowageLink>();
		List<UnitOfMeasure> weightUOM = new ArrayList<UnitOfMeasure>();
		
		Galley newgalley = designerService.findGalley(sessionContext,400L);
		
		stowageBay.setGalley(newgalley);
		
		stowageBay.setWeightCapacity(200d);
		stowageBay.setDefaultMealServiceNo(12l);
		stowageBay.setStowageSpaceCapacity(2d);

		// Fetches the same id as the bay being updated, so the bay is balanced against a copy of
		// itself.
		StowageBay balancedStowageBay = designerService.getStowageBayById(sessionContext, 500L);
		
		stowageBlock.setStowageBayByAssocStowageBay(balancedStowageBay);
		balancedWeightBays.add(stowageBlock);
		stowageBay.setStowageBlocksForAssocStowageBay(balancedWeightBays);
		stowageBay.setStowageBlockMaxWeight(300d);
		stowageBay.setBlockWeightTolerancePc(20d);
		
		
		StowageBay linkStowageBay = designerService.getStowageBayById(sessionContext, 501L);
		stowageLink.setStowageBayByAssocStowageBay(linkStowageBay);
		linkStowageBays.add(stowageLink);
		stowageBay.setStowageLinksForAssocStowageBay(linkStowageBays);
		
		weightUOM = this.globalDataService.findAllUom(sessionContext);
		if (weightUOM != null && weightUOM.size() > 0) {
			stowageBay.setUom(weightUOM.get(0));
		}

	
		try {
			updateResponse = designerService.updateStowageBay(sessionContext, stowageBay);
		} catch (DesignerException e) {
			e.printStackTrace();
			Assert.fail();
		}
		
		
	}

	
	// Renames bay 500 to STOW102, which bay 501 already uses in galley 400, and balances it
	// against bay 502. On this update path the clash is expected to surface as Hibernate's
	// ConstraintViolationException from the database rather than as a DesignerException.
	@Test(expected=ConstraintViolationException.class)
	public void testUpdateStowageBayDuplicate() throws GenericBusinessException {
		
		StowageBay stowageBay = designerService.getStowageBayById(sessionContext, 500l);
		StowageBay balancedStowageBay = designerService.getStowageBayById(sessionContext, 502L);
		StowageBay linkStowageBay = designerService.getStowageBayById(sessionContext, 501L);
		
		StowageBlock stowageBlock =  new StowageBlock();
		StowageLink stowageLink = new StowageLink();
		
		Set<StowageBlock> balancedWeightBays = new HashSet<StowageBlock>();
		Set<StowageLink> linkStowageBays =  new HashSet<StowageLink>();
		List<UnitOfMeasure> weightUOM = new ArrayList<UnitOfMeasure>();
		
		Galley newgalley = designerService.findGalley(sessionContext,400L);
		
		stowageBay.setStowageBayName("STOW102");
		stowageBay.setStowageBayNo("STOW102");
		stowageBay.setGalley(newgalley);
		stowageBay.setWeightCapacity(200d);
		stowageBay.setDefaultMealServiceNo(12l);
		stowageBay.setStowageSpaceCapacity(2d);

		stowageBlock.setStowageBayByAssocStowageBay(balancedStowageBay);
		balancedWeightBays.add(stowageBlock);
		stowageBay.setStowageBlocksForAssocStowageBay(balancedWeightBays);
		stowageBay.setStowageBlockMaxWeight(300d);
		stowageBay.setBlockWeightTolerancePc(20d);
		
		stowageLink.setStowageBayByAssocStowageBay(linkStowageBay);
		linkStowageBays.add(stowageLink);
		stowageBay.setStowageLinksForAssocStowageBay(linkStowageBays);
		
		weightUOM = this.globalDataService.findAllUom(sessionContext);
		if (weightUOM != null && weightUOM.size() > 0) {
			stowageBay.setUom(weightUOM.get(0));
		}

		updateResponse = designerService.updateStowageBay(sessionContext, stowageBay);
		
		
	}
	
	// Assigns stowage type 2000 to bay 500. Any exception, checked or not, is printed and turned
	// into a failure, and the response must be non-null.
	@Test
	public void testAddBayTypeAssociation() throws DesignerException {
		try {
			this.insertResponse = designerService.insertStowageBayRule(sessionContext, 500l, 2000l);
		}
		catch(Exception e) {
			e.printStackTrace();
			Assert.fail();
		}
		Assert.assertNotNull(this.insertResponse);


	}

	// A bay may hold only one stowage type. The first call assigns 2000 and the second, with 2001,
	// must raise DesignerException.
	@Test(expected=DesignerException.class)
	public void testAddBayTypeMoreThanOneNotAllowed() throws DesignerException {
		try {
			designerService.insertStowageBayRule(sessionContext, 500l, 2000l);
			designerService.insertStowageBayRule(sessionContext, 500l, 2001l);
		}
		catch(Exception e) {
			// Rethrowing keeps behaviour the same as having no catch. Since the try block throws
			// only DesignerException or unchecked exceptions, the method's throws clause is
			// enough.
			throw e;
		}
	}
	
	// Repeating the same bay and type pair, 500 and 2000, must make the second call raise
	// DesignerException.
	@Test(expected=DesignerException.class)
	public void testAddBayTypeAssociationDuplicate() throws DesignerException {
		try {
			InsertResponse response = designerService.insertStowageBayRule(sessionContext, 500l, 2000l);
			response = designerService.insertStowageBayRule(sessionContext, 500l, 2000l);
		}
		catch(Exception e) {
			throw e;
		}
	}

	// A null stowage type id must be rejected with DesignerException.
	@Test(expected=DesignerException.class)
	public void testAddBayTypeAssociationNull() throws DesignerException {
		try {
			designerService.insertStowageBayRule(sessionContext, 500l, null);
		}
		catch(Exception e) {
			throw e;
		}
	}

	// Bay 500 first gets stowage type 2000, then the association call receives the ids of
	// container types 13 and 14. Setup left both unmapped, so they are new to the rule; the test
	// passes if no exception is thrown.
	@Test
	public void testAddLoadingRules() throws DesignerException {
		designerService.insertStowageBayRule(sessionContext, 500l, 2000l);
		designerService.associateContainerTypeToStowageBayRule(sessionContext,500l,13l,14l);
	}
	
	// Passing container type 13 twice in one call must be accepted without an exception.
	@Test
	public void testAddLoadingRulesLeavingDuplicates() throws DesignerException {
		designerService.insertStowageBayRule(sessionContext, 500l, 2000l);
		designerService.associateContainerTypeToStowageBayRule(sessionContext,500l,13l,13l);
	}

	// Making the same association with 13 and 14 twice must raise DesignerException on the second
	// call.
	@Test(expected=DesignerException.class)
	public void testAddLoadingRulesDuplicate() throws DesignerException {
		designerService.insertStowageBayRule(sessionContext, 500l, 2000l);
		designerService.associateContainerTypeToStowageBayRule(sessionContext,500l,13l,14l);		
		designerService.associateContainerTypeToStowageBayRule(sessionContext,500l,13l,14l);
	}
	
	
	
	// Builds a front bay STOW103F and a rear bay STOW103R in galley 400 and inserts them together
	// through insertSplitStowageBay. The test expects a non-null response, and a DesignerException
	// is turned into a failure.
	@Test
	public void testInsertSplitBay() throws GenericBusinessException {
		
		StowageBay stowageBayFront  = new StowageBay();
		StowageBlock stowageBlock =  new StowageBlock();
		StowageLink stowageLink = new StowageLink();
				
		Set<StowageBlock> balancedWeightBays = new HashSet<StowageBlock>();
		Set<StowageLink> linkStowageBays =  new HashSet<StowageLink>();
		List<UnitOfMeasure> weightUOM = new ArrayList<UnitOfMeasure>();
		
		
		Galley newgalley = designerService.findGalley(sessionContext,400L);
		
		stowageBayFront.setGalley(newgalley);
		stowageBayFront.setStowageBayName("STOW103F");
		stowageBayFront.setStowageBayNo("STOW103F");
		
		stowageBayFront.setWeightCapacity(200d);
		stowageBayFront.setDefaultMealServiceNo(12l);
		stowageBayFront.setStowageSpaceCapacity(2d);

		StowageBay balancedStowageBay = designerService.getStowageBayById(sessionContext, 500L);
		
		stowageBlock.setStowageBayByAssocStowageBay(balancedStowageBay);
		balancedWeightBays.add(stowageBlock);
		stowageBayFront.setStowageBlocksForAssocStowageBay(balancedWeightBays);
		stowageBayFront.setStowageBlockMaxWeight(300d);
		stowageBayFront.setBlockWeightTolerancePc(20d);
		
		
		StowageBay linkStowageBay = designerService.getStowageBayById(sessionContext, 501L);
		stowageLink.setStowageBayByAssocStowageBay(linkStowageBay);
		linkStowageBays.add(stowageLink);
		stowageBayFront.setStowageLinksForAssocStowageBay(linkStowageBays);
		
		
		weightUOM = this.globalDataService.findAllUom(sessionContext);
		if (weightUOM != null && weightUOM.size() > 0) {
			stowageBayFront.setUom(weightUOM.get(0));
		}
		
		//Split Stowage Bay
		
		StowageBay stowageBayRear  = new StowageBay();
		
		stowageBayRear.setGalley(newgalley);
		stowageBayRear.setStowageBayName("STOW103R");
		stowageBayRear.setStowageBayNo("STOW103R");
		
		stowageBayRear.setWeightCapacity(200d);
		stowageBayRear.setDefaultMealServiceNo(12l);
		stowageBayRear.setStowageSpaceCapacity(2d);

		// The same block and link objects are set again to bays 500 and 501 and re-added. Their
		// values do not change, so each set keeps one element, and the front and rear bays share
		// the same set instances.
		stowageBlock.setStowageBayByAssocStowageBay(balancedStowageBay);
		balancedWeightBays.add(stowageBlock);
		stowageBayRear.setStowageBlocksForAssocStowageBay(balancedWeightBays);
		stowageBayRear.setStowageBlockMaxWeight(300d);
		stowageBayRear.setBlockWeightTolerancePc(20d);
		
		
		stowageLink.setStowageBayByAssocStowageBay(linkStowageBay);
		linkStowageBays.add(stowageLink);
		stowageBayRear.setStowageLinksForAssocStowageBay(linkStowageBays);
		
		
		// The unit list is fetched again; the rear bay also gets the first entry, or none if the
		// list is empty.
		weightUOM = this.globalDataService.findAllUom(sessionContext);
		if (weightUOM != null && weightUOM.size() > 0) {
			stowageBayRear.setUom(weightUOM.get(0));
		}		
		
		
	
		
		this.insertResponse = null;
		try {
			this.insertResponse = designerService.insertSplitStowageBay(sessionContext, stowageBayFront, stowageBayRear);
		} catch (DesignerException e) {
			e.printStackTrace();
			Assert.fail();
		}
		Assert.assertNotNull(this.insertResponse);
		
		
	}
	
	// Passing null for both halves must make insertSplitStowageBay raise DesignerException.
	@Test(expected=DesignerException.class)
	public void testInsertSplitBayNull() throws GenericBusinessException {
		
		StowageBay stowageBayFront  = null;
		StowageBay stowageBayRear  = null;
			
		designerService.insertSplitStowageBay(sessionContext, stowageBayFront, stowageBayRear);
	}

	public GlobalDataService getGlobalDataService() {
		return globalDataService;
	}

	// Lets the injected global data service be replaced by hand.
	public void setGlobalDataService(GlobalDataService globalDataService) {
		this.globalDataService = globalDataService;
	}
	
}
