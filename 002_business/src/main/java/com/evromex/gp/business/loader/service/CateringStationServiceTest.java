/*
 * Exercises CateringStationService end to end through a Spring-injected instance, using a
 * JdbcTemplate to write fixture rows before each test. setup builds a fresh SessionContext for a
 * fixed carrier and inserts a caterer, a country and a station. It then builds three
 * CarrierCateringStation objects: the first and fourth share code CS_1, and the second uses CS_2.
 * Each test inserts through the service, reads back the ids from the response arrays, and goes on
 * to find, update or delete. Three tests instead expect a CateringStationException. The shared
 * fields are rebuilt by setup before every test, so no test depends on another's state.
 */
package com.evromex.gp.business.loader.service;

import com.evromex.gp.business.loader.exception.CateringStationException;
import com.evromex.gp.core.DeleteResponse;
import com.evromex.gp.core.InsertResponse;
import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.UpdateResponse;
import com.evromex.gp.core.exception.GenericBusinessException;
import com.evromex.gp.core.service.GenericServiceTest;
import com.evromex.gp.domain.CarrierCateringStation;
import com.evromex.gp.domain.StationProduct;

import java.util.ArrayList;
import java.util.List;

import junit.framework.Assert;

import org.apache.log4j.Logger;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * The Class CateringStationServiceTest.
 */
public class CateringStationServiceTest extends GenericServiceTest
{
    /** The Constant logger. */
    public static final Logger logger = 
        Logger.getLogger(CateringStationServiceTest.class);
    
    /** The jdbc template. */
    @Autowired
	private JdbcTemplate jdbcTemplate;
	
    /** The catering station service. */
    @Autowired
    private CateringStationService cateringStationService;
    
    /** The session context. */
    private SessionContext sessionContext = null;
    
    /** The CarrierCateringStation1. */
    private CarrierCateringStation carrierCateringStation1 = null;
    
    /** The CarrierCateringStation2. */
    private CarrierCateringStation carrierCateringStation2 = null;
    
    /** The CarrierCateringStation3. */
    private CarrierCateringStation carrierCateringStation3 = null;
    
    /** The CarrierCateringStation4. */
    private CarrierCateringStation carrierCateringStation4 = null;
    
    
    /** The insert response1. */
    private InsertResponse insertResponse1 = null;
    
    /** The insert response2. */
    private InsertResponse insertResponse2 = null;
    
    /** The update response1. */
    private UpdateResponse updateResponse1 = null;
    
    /** The delete response1. */
    private DeleteResponse deleteResponse1 = null;
    
    /** The VERSION. */
    private final Long VERSION = 0L;
    
    private final Long CATERER = 1l;
    /**
     * The station id that setup puts on every test station object.
     */
    private final Long STATION = 1l;
    
    /** The carrier id. */
    private Long carrierId = 1189321014L;
    
    /** The first catering station code. */
    private String cateringStationCode1 = "CS_1";
    
    /** The second catering station code. */
    private String cateringStationCode2 = "CS_2";
    
    /**
     * Db clean up.
     */
    private void dbCleanUp()
    {	
    }
    
    /**
     * Setup.
     */
    @Before
    public void setup()
    {
        // A new context is built for each test, so no carrier setting carries over between tests.
        sessionContext = new SessionContext();
        // The carrier id is also written into the caterer row below, which ties the fixture
        // caterer to this session's carrier.
        sessionContext.setCarrierId(carrierId);
        
        dbCleanUp();
        
        //insert test caterer, country and station records
        String sql = null;
        
        // CATERER_ID is 1 and PRTY_ROLE_ID is the session's carrierId. The SQL is built by
        // appending the id value as a literal, not through a bind parameter.
        sql = new StringBuilder().append("Insert into CATERER (CATERER_ID, PRTY_ROLE_ID,CATERER_CODE, CATERER_NAME,  CREATED_DATE, CREATED_BY_USER_NAME, UPDATED_DATE, UPDATED_BY_USER_NAME) ")
        			.append("Values (1,")
        			.append(carrierId)
        			.append(",'GG', 'GG', TO_DATE('12/15/2009 11:27:45', 'MM/DD/YYYY HH24:MI:SS'),")
        			.append("'GP User', TO_DATE('12/15/2009 11:27:45', 'MM/DD/YYYY HH24:MI:SS'), 'GP User')").toString();
                     
        // JdbcTemplate.execute runs the statement as plain SQL and returns nothing. A failing
        // insert throws a Spring DataAccessException and aborts setup, so every test is skipped as
        // failed.
        jdbcTemplate.execute(sql);
        
        // The country row uses GEO_BOUND_ID 3192, the key the station row below uses as its
        // CTRY_ID. This is why this insert has to run before the station insert.
        sql =  "Insert into CTRY (GEO_BOUND_ID, ISO_CODE_2, ISO_CODE_3, ISO_NBR, INTERNAL_NAME, INTERNAL_DESCR, DEFAULT_DIAL_TO_CTRY_CODE, "+
	      "DEFAULT_INTL_DIAL_CODE, DEFAULT_NDD_CODE, MULTI_INTL_DIAL_CODE_FLAG, MULTI_NDD_CODE_FLAG, POST_ADDR_TMPLT_ID, TELCOM_NBR_TMPLT_ID, "+
	      "UPDATED_DATE, CREATED_DATE, UPDATED_BY_USER_NAME, CREATED_BY_USER_NAME, DATA_OWNER_ID, IS_IN_EU) " +
	    		  "Values (3192, '12', '122', 999, 'UNITED STATES', 'UNITED STATES', '1', '1', '1', 1, 1, " +
	    		  		"1004, 1004, TO_DATE('12/24/2009 18:38:24', "+
	    		  		"'MM/DD/YYYY HH24:MI:SS'), TO_DATE('12/24/2009 18:38:24', 'MM/DD/YYYY HH24:MI:SS'), "+
	    		  		"'GP User', 'GP User', 0, NULL)";
        
        jdbcTemplate.execute(sql);
    	
    	// The station's CTRY_ID is 3192, matching the country inserted just above. Its
    	// GEO_BOUND_ID is also 3192.
    	sql = "Insert into STATION (GEO_BOUND_ID,  IATA_CODE, " +
    	"INTERNAL_NAME, INTERNAL_DESCR, CTRY_ID," +
    	"CREATED_DATE, CREATED_BY_USER_NAME, UPDATED_DATE, UPDATED_BY_USER_NAME) " +
    	"Values (3192, 'ABC', 'ATLANTA', 'ATLANTA',3192, TO_DATE('12/15/2009 11:27:45', " +
    			"'MM/DD/YYYY HH24:MI:SS'), " +
    			"'GP User', TO_DATE('12/15/2009 11:27:45', 'MM/DD/YYYY HH24:MI:SS'), 'GP User')";
    	jdbcTemplate.execute(sql);
        
        //create test data
        carrierCateringStation1 = new CarrierCateringStation();
        // Station 1 takes code CS_1, the code most tests insert and then look up.
        carrierCateringStation1.setCateringStationCode(cateringStationCode1);
        carrierCateringStation1.setStationId(STATION);

        
        // Station 2 uses a different code, CS_2, so it can be inserted alongside station 1 in the
        // tests that need two rows.
        carrierCateringStation2 = new CarrierCateringStation();
        carrierCateringStation2.setCateringStationCode(cateringStationCode2);
        carrierCateringStation2.setStationId(STATION);
        
       
        // Station 4 repeats station 1's code and station id, which is what makes the
        // duplicate-code test fail on its second insert. carrierCateringStation3 is not built
        // here; tests fill it from find results.
        carrierCateringStation4 = new CarrierCateringStation();
        carrierCateringStation4.setCateringStationCode(cateringStationCode1);
        carrierCateringStation4.setStationId(STATION);
    }
    
    
    
    /**
     * Test insert Catering Station For Null Object Input.
     * 
     * @throws CateringStationException the catering Station exception
     */
    @Test(expected=CateringStationException.class)
    public void insertCateringStationForNullObject() throws CateringStationException
    {
    	// A null station is expected to make the service throw CateringStationException.
    	insertResponse1 = cateringStationService.insertCateringStation(sessionContext, null);
    	// These assertions are reached only if no exception is thrown. JUnit then fails the test
    	// anyway, because the expected exception never appeared.
    	Assert.assertTrue(insertResponse1 != null);
    	Assert.assertTrue(insertResponse1.getObjectIds().length == 0);
    }
    
    /**
     * Test insert Catering Station For Duplicate Code.
     * 
     * @throws CateringStationException the catering Station exception
     */
    @Test(expected=CateringStationException.class)
    public void insertCateringStationForDuplicateCode() throws CateringStationException
    {
    	// The first insert of code CS_1 is expected to succeed.
    	insertResponse1 = cateringStationService.insertCateringStation(sessionContext, carrierCateringStation1);
    	// Station 4 carries the same code CS_1 and station id as station 1, so this second insert
    	// is the one expected to throw.
    	insertResponse2 = cateringStationService.insertCateringStation(sessionContext, carrierCateringStation4);
    }
    
    
    /**
     * Test add Station.
     * 
     * @throws CateringStationException the carrier Catering Stationexception
     */
    @Test
    public void addCateringStation() throws CateringStationException
    {
        // The happy path: one insert, and at least one generated id comes back.
        insertResponse1 = cateringStationService.insertCateringStation(sessionContext, carrierCateringStation1);
        Assert.assertNotNull(insertResponse1);
        Assert.assertNotNull(insertResponse1.getObjectIds());
        Assert.assertTrue(insertResponse1.getObjectIds().length > 0);
    }
    
    /**
     * Test add Station Constraint Violations
     * 
     * @throws CateringStationException the carrier catering station exception
     */
    @Test(expected=CateringStationException.class)
    public void testConstraintViolation() throws CateringStationException
    {
        // The first insert must succeed and return a positive id before the conflicting insert is
        // attempted.
        insertResponse1 = cateringStationService.insertCateringStation(sessionContext, carrierCateringStation1);
        Assert.assertNotNull(insertResponse1);
        Assert.assertNotNull(insertResponse1.getObjectIds());
        Assert.assertTrue(insertResponse1.getObjectIds().length > 0);
        Long newCateringStationId = insertResponse1.getObjectIds()[0];
        logger.info(new StringBuilder().append("inserted CateringStation Id =").append(newCateringStationId).toString());
        Assert.assertTrue(newCateringStationId > 0);
        // The generated id is copied onto the same object, so the second insert resubmits a row
        // that already exists under that id.
        carrierCateringStation1.setId(newCateringStationId);
        
        // This re-insert of an existing id is expected to throw CateringStationException. Nothing
        // after it runs.
        insertResponse1 = cateringStationService.insertCateringStation(sessionContext, carrierCateringStation1);
    }
    
    /**
     * Test update Catering Station
     * 
     * @throws CateringStationException the carrier catering station exception
     */
    @Test
    public void updateCateringStation() throws CateringStationException
    {
    	// The local insertResponse1 shadows the field, so this test leaves the field unchanged. It
    	// inserts station 4, whose code is CS_1.
    	InsertResponse insertResponse1 = cateringStationService.insertCateringStation(sessionContext, carrierCateringStation4);
        Assert.assertNotNull(insertResponse1);
        Assert.assertNotNull(insertResponse1.getObjectIds());
        Assert.assertTrue(insertResponse1.getObjectIds().length > 0);
        Long[] newCateringStationIds = insertResponse1.getObjectIds();
        logger.info(new StringBuilder().append("newCateringStationIds[0]=").append(newCateringStationIds[0]).toString());
        
        // Reloads the stored row and overwrites the station 1 field with it. The update below
        // therefore works on the persisted object, including its id.
        carrierCateringStation1 = cateringStationService.findCateringStationById(sessionContext, newCateringStationIds[0]);
        Assert.assertTrue(carrierCateringStation1 != null);
        
        String updatedCode = "CS_UP";
        carrierCateringStation1.setCateringStationCode(updatedCode);

        // An empty product list means the update changes only the station's own fields.
        List<StationProduct> associatedProducts = new ArrayList<StationProduct>();
        updateResponse1 = cateringStationService.updateCateringStation(sessionContext, carrierCateringStation1,associatedProducts);
        Assert.assertTrue(updateResponse1 != null);
        // The first updated id is taken as the station's id for the re-read.
        Long[] updatedCateringStationIds = updateResponse1.getUpdatedIds();
        carrierCateringStation3 = cateringStationService.findCateringStationById(sessionContext,updatedCateringStationIds[0]);
        Assert.assertTrue(carrierCateringStation3 != null);
        // Reading the row back by that id proves the new code CS_UP was stored, not just set in
        // memory.
        Assert.assertTrue(carrierCateringStation3.getCateringStationCode().equals(updatedCode));
        // Restores the code on the in-memory object only; no update is sent. setup rebuilds the
        // field before the next test in any case.
        carrierCateringStation1.setCateringStationCode(cateringStationCode1);
        
    }

    /**
     * Test delete Catering Station.
     * 
     * @throws GenericBusinessException the generic business exception
     */
    @Test
    public void deleteCateringStation() throws GenericBusinessException
    {
        insertResponse1 = cateringStationService.insertCateringStation(sessionContext,carrierCateringStation1);
        Assert.assertTrue(insertResponse1 != null);
        // The whole id array from the insert is passed to the delete, so all of its ids are
        // removed.
        Long[] cateringStationIds = insertResponse1.getObjectIds();
        
        deleteResponse1 = cateringStationService.deleteCateringStations(sessionContext, cateringStationIds);
        Assert.assertTrue(deleteResponse1 != null);
        Long[] deletedCateringStationIds =  deleteResponse1.getDeletedIds();
        // At least one deleted id must come back.
        Assert.assertTrue(deletedCateringStationIds.length > 0);
    }
    
    /**
     * Test delete Catering Stations.
     * 
     * @throws GenericBusinessException the generic business exception
     */
    @Test
    public void deleteCateringStations() throws GenericBusinessException
    {
        insertResponse1 = cateringStationService.insertCateringStation(sessionContext,carrierCateringStation1);
        Assert.assertTrue(insertResponse1 != null);
        Long[] cateringStationIds1 = insertResponse1.getObjectIds();
        
    	insertResponse2 = cateringStationService.insertCateringStation(sessionContext,carrierCateringStation2);
        Assert.assertTrue(insertResponse2 != null);
        Long[] cateringStationIds2 = insertResponse2.getObjectIds();
        
        // The delete takes the first id from each insert in one array, for example the ids for
        // CS_1 and CS_2 together.
        deleteResponse1 = cateringStationService.deleteCateringStations(sessionContext, new Long[] { cateringStationIds1[0], cateringStationIds2[0] });
        Assert.assertTrue(deleteResponse1 != null);
        Long[] deletedCateringStationIds =  deleteResponse1.getDeletedIds();
        // More than one deleted id is required, meaning both rows were reported as deleted.
        Assert.assertTrue(deletedCateringStationIds.length > 1);
    }
    
    /**
     * Test find CateringStation.
     * 
     * @throws CateringStationException the catering station exception
     */
    @Test
    public void findCateringStation() throws CateringStationException
    {
        insertResponse1 = cateringStationService.insertCateringStation(sessionContext,carrierCateringStation1);
        Assert.assertTrue(insertResponse1 != null);
        Long[] cateringStationId = insertResponse1.getObjectIds();
        
    	// Looks up by the first generated id.
    	carrierCateringStation3 = cateringStationService.findCateringStationById(sessionContext, cateringStationId[0]);
    	
    	Assert.assertTrue(carrierCateringStation3 != null);
    	// The stored code must equal CS_1, the value set in setup.
    	Assert.assertTrue(carrierCateringStation3.getCateringStationCode().equals(cateringStationCode1));
    }
    
    /**
     * Test find Stations.
     * 
     * @throws CateringStationException the catering station exception
     */
    @Test
    public void findAllCateringStations() throws CateringStationException
    {
    	insertResponse1 = cateringStationService.insertCateringStation(sessionContext,carrierCateringStation1);
        Assert.assertTrue(insertResponse1 != null);
        
    	// The two inserts use different codes, CS_1 and CS_2, so neither is rejected as a
    	// duplicate.
    	insertResponse2 = cateringStationService.insertCateringStation(sessionContext,carrierCateringStation2);
        Assert.assertTrue(insertResponse2 != null);
                
    	// Null criteria are passed, so the search is not narrowed by any station fields.
    	List<CarrierCateringStation> carrierCateringStations = cateringStationService.findCateringStations(sessionContext, null);
    	
    	Assert.assertTrue(carrierCateringStations != null);
    	// The check uses >= 2 rather than == 2, so it tolerates other rows being present and
    	// requires only the two just inserted.
    	Assert.assertTrue(carrierCateringStations.size() >= 2);
    }
    
    /**
     * Tear down.
     */
    @After
    public void tearDown()
    {
        // Dropping the context here is harmless because setup creates a new one before each test.
        sessionContext = null;
        dbCleanUp();
    }
}
