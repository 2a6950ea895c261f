/*
 * Integration tests for the DesignerService galley operations, run against a database under
 * Spring's JUnit runner. Before each test, setup inserts linked rows with raw SQL through
 * JdbcTemplate: an aircraft family, type and layout, a galley type, and two galleys. It also
 * builds a SessionContext and unsaved Galley objects. Each test then calls the service with layout
 * 302 or galley ids 404 and 405 and asserts on the result. tearDown clears the response fields.
 */
package com.evromex.gp.business.desginer.service;

import com.evromex.gp.business.designer.exception.DesignerException;
import com.evromex.gp.business.designer.service.DesignerService;
import com.evromex.gp.business.globaldata.service.GlobalDataService;
import com.evromex.gp.core.DeleteResponse;
import com.evromex.gp.core.InsertResponse;
import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.UpdateResponse;
import com.evromex.gp.core.exception.GenericBusinessException;
import com.evromex.gp.core.service.GenericServiceTest;
import com.evromex.gp.core.util.DateUtil;
import com.evromex.gp.domain.Galley;
import com.evromex.gp.domain.GalleyBlock;
import com.evromex.gp.domain.GalleyType;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import junit.framework.Assert;

import org.hibernate.Session;
import org.hibernate.SessionFactory;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.orm.hibernate3.SessionHolder;
import org.springframework.test.annotation.Rollback;
import org.springframework.test.context.TestExecutionListeners;
import org.springframework.test.context.junit4.SpringJUnit4ClassRunner;
import org.springframework.test.context.support.DependencyInjectionTestExecutionListener;

@RunWith(SpringJUnit4ClassRunner.class)
@TestExecutionListeners(DependencyInjectionTestExecutionListener.class)
public class GalleyServiceTest extends GenericServiceTest {

	@Autowired
	private DesignerService designerService;

	@Autowired
	private GlobalDataService globalDataService;
	
	private SessionContext sessionContext;

	/**
	 * Carrier id placed in the session context; it matches the CARRIER_ID value that setup writes
	 * into every seeded row.
	 */
	private Long carrierId = 1189321015L;
	
	/**
	 * Reused buffer; setup replaces it with a new StringBuilder before building each insert
	 * statement.
	 */
	private StringBuilder queryString;

	/**
	 * Runs the raw SQL inserts in setup, outside the service layer.
	 */
	@Autowired
	private JdbcTemplate jdbcTemplate;

	private InsertResponse insertResponse;

	private UpdateResponse updateResponse;

	private DeleteResponse deleteResponse;

	private Session session;

	private SessionFactory sessionFactory;

	private SessionHolder sessionHolder;
	
	/**
	 * Mirrors seeded row 404, with the same id and code.
	 */
	private Galley galley;
	/**
	 * Unsaved copy with no id that shares its code with seeded row 404.
	 */
	private Galley galley1;
	private Galley galley2;

	/**
	 * Built in memory only; its code equals seeded GALLEY_TYPE row 502, but no id is set.
	 */
	private GalleyType galleyType; 

    /**
     * Empty block that testUpdateGalley links to galleys 404 and 405.
     */
    private GalleyBlock galleyBlock;

	/**
	 * Insertion order matters because each row's foreign key points at a row inserted earlier:
	 * family 102, then type 202, then layout 302, and galleys 404 and 405 reference layout 302 and
	 * galley type 502.
	 */
	@Before
	public void setup() {

		// *********** insert into AIRCRAFT_FAMILY, AIRCRAFT_TYPE, AIRCRAFT_LAYOUT, GALLEY TYPE and GALLEY ************

		String commonColumns = "EFF_DATE, CARRIER_ID, CREATED_DATE, CREATED_BY_USER_NAME, UPDATED_DATE, UPDATED_BY_USER_NAME, VERSION_ID ";
		// Values line up by position with commonColumns: effective date, carrier id, created date
		// and user, updated date and user, then version 0.
		String commonColumnValues = "to_date('30-Dec-09'),1189321015,to_date('30-Dec-09'),'GP USER1',to_date('30-Dec-09'),'GP USER1',0";

		// *********** AircraftFamily ***********
		queryString = new StringBuilder();
        queryString.append("insert into AIRCRAFT_FAMILY (AIRCRAFT_FAMILY_ID, AIRCRAFT_FAMILY_CODE, " +
        		"AIRCRAFT_FAMILY_NAME, ").append(commonColumns)
            .append(") ");
        queryString.append("values (102,'AF_TESTING3','AF_TESTING3',")
            .append(commonColumnValues).append(" )");
        jdbcTemplate.execute(queryString.toString());

		// *********** AircraftType ***********
		queryString = new StringBuilder();
        queryString.append("insert into AIRCRAFT_TYPE (AIRCRAFT_TYPE_ID, AIRCRAFT_FAMILY_ID, " +
        		"AIRCRAFT_TYPE_CODE, AIRCRAFT_TYPE_NAME, ").append(commonColumns)
            .append(") ");
        queryString.append("values (202,102,'AT_TESTING3','AT_TESTING3',")
            .append(commonColumnValues).append(" )");
        jdbcTemplate.execute(queryString.toString());

		// *********** AircraftLayout ***********	
		queryString = new StringBuilder();
        queryString
            .append("insert into AIRCRAFT_LAYOUT (AIRCRAFT_LAYOUT_ID," +
            		" AIRCRAFT_TYPE_ID, AIRCRAFT_LAYOUT_CODE, AIRCRAFT_LAYOUT_NAME, ")
            .append(commonColumns).append(") ");
        queryString.append("values (302,202,'AL_TESTING3','AL_TESTING3',")
            .append(commonColumnValues).append(" )");
        jdbcTemplate.execute(queryString.toString());

		// *********** GalleyType table ***********
		queryString = new StringBuilder();
        queryString.append("insert into GALLEY_TYPE (GALLEY_TYPE_ID, GALLEY_TYPE_CODE, GALLEY_TYPE_NAME, ")
            .append(commonColumns).append(") ");
        queryString.append("values (502,'GALLEYTYPE_TESTING3','GALLEYTYPE_TESTING3',")
        	.append(commonColumnValues).append(" )");
        jdbcTemplate.execute(queryString.toString());

		// *********** Galley table ***********
		queryString = new StringBuilder();
        // First seeded galley, id 404 with code GALLEY_TESTING3, which testFindGalley reads and
        // testDeleteGalley removes.
        queryString.append("insert into GALLEY (GALLEY_ID, AIRCRAFT_LAYOUT_ID, GALLEY_TYPE_ID, GALLEY_CODE, GALLEY_NAME, ")
            .append(commonColumns).append(") ");
        queryString.append("values (404,302,502,'GALLEY_TESTING3','GALLEY_TESTING3',")
            .append(commonColumnValues).append(" )");
        jdbcTemplate.execute(queryString.toString());

		// *********** Galley table ***********
		queryString = new StringBuilder();
        // Second seeded galley, id 405, the one testUpdateGalley modifies.
        queryString.append("insert into GALLEY (GALLEY_ID, AIRCRAFT_LAYOUT_ID, GALLEY_TYPE_ID, GALLEY_CODE, GALLEY_NAME, ")
            .append(commonColumns).append(") ");
        queryString.append("values (405,302,502,'GALLEY_TESTING4','GALLEY_TESTING4',")
            .append(commonColumnValues).append(" )");
        jdbcTemplate.execute(queryString.toString());

		// Every service call in the tests receives this context with its user name and carrier id.
		sessionContext = new SessionContext();
        sessionContext.setUserName("GP4USER");
        sessionContext.setCarrierId(carrierId);
        
        galleyType = new GalleyType();
        galleyType.setGalleyTypeCode("GALLEYTYPE_TESTING3");
        galleyType.setGalleyTypeName("GALLEYTYPE_TESTING3");
        galleyType.setGalleyTypeDesc("GALLEYTYPE_TESTING3");

        // Same id and code as seeded row 404, which testInsertGalleyDuplicateCode relies on to
        // provoke a duplicate.
        galley = new Galley();
        galley.setId(404L);
        galley.setGalleyCode("GALLEY_TESTING3");
        galley.setGalleyName("GALLEY_TESTING3");
        galley.setGalleyType(galleyType);

        galley.setEffDate(DateUtil.getCurrentTimeStamp());
        galley.setCreatedDate(DateUtil.getCurrentTimeStamp());
        galley.setCreatedByUserName("GPUser");
        galley.setUpdatedByUserName("GPUser");

        // Galley Block
        galleyBlock = new GalleyBlock();

        // ************************* Galley1 *****************************************
        
        galley1 = new Galley();
        galley1.setGalleyCode("GALLEY_TESTING3");
        galley1.setGalleyName("GALLEY_TESTING3");
        galley1.setGalleyType(galleyType);
        galley1.setEffDate(DateUtil.getCurrentTimeStamp());
        galley1.setCreatedDate(DateUtil.getCurrentTimeStamp());
        galley1.setCreatedByUserName("GPUser");
        galley1.setUpdatedByUserName("GPUser");
        
        // ******************* galley2  ****************************/

        galley2 = new Galley();
        // Code matches seeded row 405, though testInsertGalley replaces this object before use.
        galley2.setGalleyCode("GALLEY_TESTING4");
        galley2.setGalleyName("GALLEY_TESTING4");

        galley2.setGalleyType(galleyType);
        galley2.setEffDate(DateUtil.getCurrentTimeStamp());
        galley2.setCreatedDate(DateUtil.getCurrentTimeStamp());
        galley2.setCreatedByUserName("GPUser");
        galley2.setUpdatedByUserName("GPUser");
        

	}

	/**
	 * Passes when the service returns at least one galley for layout 302; setup seeds two there.
	 */
	@Test
	public void testFindGalleys() {
		
		List<Galley> galleyList = new ArrayList<>();

		try {
			// Any DesignerException ends the test at once through Assert.fail.
			galleyList = designerService.findGalleys(sessionContext, 302L);
		} catch (DesignerException e) {
			Assert.fail();
			e.printStackTrace();
		}

		Assert.assertTrue(galleyList.size() > 0);
	}

	@Test
	public void testFindGalley() {
		
		Galley galley = null;

		try {
			// Reads seeded galley 404 by id; a null result fails the assertion below.
			galley = designerService.findGalley(sessionContext, 404L);
		} catch (DesignerException e) {
			Assert.fail();
			e.printStackTrace();
		}

		Assert.assertNotNull(galley);
	}
	

    @Test    
    @Rollback
    public void testInsertGalley() throws GenericBusinessException {
    	
    	// Builds a fresh galley with code GALLEY_TESTING5, which no seeded row uses.
    	galley2 = new Galley(); 
    	galley2.setGalleyCode("GALLEY_TESTING5");
    	galley2.setGalleyName("GALLEY_TESTING5");
	
    	// Fetches stored galley type 502 through GlobalDataService instead of using the in-memory
    	// galleyType, which has no id.
    	galley2.setGalleyType(globalDataService.findGalleyType(sessionContext, 502L));
    	galley2.setEffDate(DateUtil.getCurrentTimeStamp());
    	galley2.setCreatedDate(DateUtil.getCurrentTimeStamp());
    	galley2.setCreatedByUserName("GPUser");
    	galley2.setUpdatedByUserName("GPUser");
    	galley2.setIsComposite(1L);
	
    	insertResponse = null;
    	insertResponse =  designerService.insertGalley(sessionContext, galley2, 302L);

    	Assert.assertNotNull(insertResponse);
    	// The insert must report at least one object id back.
    	Assert.assertTrue(insertResponse.getObjectIds().length > 0);

	}

	@Test 
	@Rollback
	public void testUpdateGalley() {

		Galley newgalley = null;
		try {
			// Galley 404 becomes the block's associated galley; the lookup must succeed before the
			// update below is tried.
			Galley galley4 = designerService.findGalley(sessionContext, 404L);
			galleyBlock.setGalleyByAssocGalleyId(galley4);

		} catch (DesignerException e) {
			Assert.fail();

		}
		try {
			newgalley = designerService.findGalley(sessionContext, 405L);
			
			// The block is added to the set the entity returns, and the set is assigned back
			// before the update.
			Set<GalleyBlock> galleyBlocks = newgalley.getGalleyBlocksForGalley();
			// Galley 405 owns the block, so saving 405 carries the link to both seeded galleys.
			galleyBlock.setGalleyByGalleyId(newgalley);
			galleyBlocks.add(galleyBlock);
		
			newgalley.setGalleyBlocksForGalley(galleyBlocks);
			newgalley.setGalleyDesc("GalleyDesc");

			updateResponse = designerService.updateGalley(sessionContext, newgalley, true);


		} catch (DesignerException e) {
			Assert.fail();
			
		}
		
		// Only the presence of a response is checked, not its contents.
		Assert.assertNotNull(updateResponse);		
	}
	/**
	 * Passes only if insertGalley throws DesignerException for a null galley; the assertions after
	 * the call run only when nothing is thrown.
	 */
	@Test(expected = DesignerException.class)
	public void testInsetGalleyNullObject() throws DesignerException {

		galley = null;
		insertResponse = designerService.insertGalley(sessionContext, galley, 302L);
		Assert.assertTrue(insertResponse != null);
		Assert.assertTrue(insertResponse.getObjectIds().length == 0);

	}
	
	/**
	 * The galley field still holds id 404 and code GALLEY_TESTING3 from setup.
	 */
	@Test(expected = DesignerException.class)
	public void testInsertGalleyDuplicateCode() throws DesignerException {

		// The galley code was already inserted in setup, so this insert is expected to throw
		insertResponse = designerService.insertGalley(sessionContext, galley, 302L);

	}
	
	
	/**
	 * Deletes seeded galley 404 by id; the response is not checked, so the test passes whenever no
	 * exception is thrown.
	 */
	@Test
	@Rollback
	public void testDeleteGalley() throws GenericBusinessException {

		deleteResponse = designerService.deleteGalley(sessionContext, new Long[]{404L});
	}
   
	/**
	 * Clears the response fields so no result carries over into the next test.
	 */
	@After
	public void tearDown() {
		
		insertResponse = null;
		updateResponse = null;
		deleteResponse = null;
		
	}


}
