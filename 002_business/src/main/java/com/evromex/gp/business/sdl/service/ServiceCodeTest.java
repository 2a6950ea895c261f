/*
 * Exercises ServiceCodeService against a live database. Before every test, plain SQL seeds one
 * SERVICE_CATEGORY row and two SERVICE_CODE rows that point to it, all under the same carrier as
 * the SessionContext built afterwards. Tests insert, update, find and delete service codes through
 * the injected service, attaching a ServiceCategory that carries only the seeded category's id and
 * version. Success cases pass when the call returns or a returned value meets an assertion.
 * Failure cases expect SDLException for a duplicate code, a null entity or an unknown id.
 */
package com.evromex.gp.business.sdl.service;

import com.evromex.gp.business.sdl.exception.SDLException;
import com.evromex.gp.core.InsertResponse;
import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.UpdateResponse;
import com.evromex.gp.core.exception.GenericBusinessException;
import com.evromex.gp.core.service.GenericServiceTest;
import com.evromex.gp.domain.ServiceCategory;
import com.evromex.gp.domain.ServiceCode;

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
@TestExecutionListeners(DependencyInjectionTestExecutionListener.class)
public class ServiceCodeTest extends GenericServiceTest {

    public static final Logger logger = Logger.getLogger(ServiceCodeTest.class);

    @Autowired
    private ServiceCodeService serviceCodeService;

    @Autowired
    private JdbcTemplate jdbcTemplate;
    
	/**
	 * Equals the CARRIER_ID written into every seeded row, so the session and the seeded data
	 * share one carrier.
	 */
	private Long carrierId = 1189321014L;

    /**
     * Rebuilt in setup and cleared in tearDown, so each test gets its own session.
     */
    SessionContext sessionContext = null;

    @Before
    public void setup() {
        // The category row is inserted first because both code rows refer to its id through
        // SERVICE_CATEGORY_ID. Its id is the same number as the second code row's id, but in a
        // different table.
        String sql =
                "insert into SERVICE_CATEGORY " +
                "(SERVICE_CATEGORY_ID,SERVICE_CATEGORY_CODE,SERVICE_CATEGORY_NAME,SERVICE_CATEGORY_DESC,IS_DELETED,EFF_DATE,END_DATE," +
                "CREATED_DATE,CREATED_BY_USER_NAME,UPDATED_DATE,UPDATED_BY_USER_NAME,CARRIER_ID,VERSION_ID) " + 
                "values (999999999999999999,'SCatJunitTest1','SCatJunitTest1','SCatJunitTest1',0," +
                "to_timestamp('10-JAN-10','DD-MON-RR HH.MI.SSXFF AM'),to_timestamp('31-MAY-12','DD-MON-RR HH.MI.SSXFF AM'),to_timestamp('23-JAN-10','DD-MON-RR HH.MI.SSXFF AM')," +
                "'GP4USER',to_timestamp('23-JAN-10','DD-MON-RR HH.MI.SSXFF AM'),'GP4USER',1189321014,0)";
        jdbcTemplate.execute(sql);

        // First seeded code: id ending in 998, code SCodeJunit1, VERSION_ID 0. The update and
        // delete tests use this id, and the duplicate tests reuse its code.
        sql =
                "insert into SERVICE_CODE " +
                "(SERVICE_CODE_ID,SERVICE_CODE_CODE,SERVICE_CODE_NAME,SERVICE_CODE_DESC,SERVICE_CATEGORY_ID,CARRIER_ID,IS_DELETED," +
                "EFF_DATE,END_DATE,CREATED_DATE,CREATED_BY_USER_NAME,UPDATED_DATE,UPDATED_BY_USER_NAME,VERSION_ID) " + 
                "values (999999999999999998,'SCodeJunit1','SCodeJunit1','SCodeJunit1',999999999999999999,1189321014,0," +
                "to_timestamp('23-JAN-10','DD-MON-RR HH.MI.SSXFF AM'),to_timestamp('23-MAY-10','DD-MON-RR HH.MI.SSXFF AM'),to_timestamp('23-JAN-10','DD-MON-RR HH.MI.SSXFF AM')," +
                "'GP4USER',to_timestamp('23-JAN-10','DD-MON-RR HH.MI.SSXFF AM'),'GP4USER',0)";
        jdbcTemplate.execute(sql);

        // Second seeded code: id ending in 999, code SCodeJunit2. The find and duplicate-update
        // tests use it.
        sql =
                "insert into SERVICE_CODE " +
                "(SERVICE_CODE_ID,SERVICE_CODE_CODE,SERVICE_CODE_NAME,SERVICE_CODE_DESC,SERVICE_CATEGORY_ID,CARRIER_ID,IS_DELETED," +
                "EFF_DATE,END_DATE,CREATED_DATE,CREATED_BY_USER_NAME,UPDATED_DATE,UPDATED_BY_USER_NAME,VERSION_ID) " + 
                "values (999999999999999999,'SCodeJunit2','SCodeJunit2','SCodeJunit2',999999999999999999,1189321014,0," +
                "to_timestamp('23-JAN-10','DD-MON-RR HH.MI.SSXFF AM'),to_timestamp('23-MAY-10','DD-MON-RR HH.MI.SSXFF AM'),to_timestamp('23-JAN-10','DD-MON-RR HH.MI.SSXFF AM')," +
                "'GP4USER',to_timestamp('23-JAN-10','DD-MON-RR HH.MI.SSXFF AM'),'GP4USER',0)";
        jdbcTemplate.execute(sql);
        
        // The user name matches the CREATED_BY_USER_NAME and UPDATED_BY_USER_NAME of the seeded
        // rows.
        sessionContext = new SessionContext();
		sessionContext.setUserName("GP4USER");
	    sessionContext.setCarrierId(this.carrierId);
	}
 
	/**
	 * Creates a code that neither seeded row has, under the seeded category. The test passes if
	 * the insert returns.
	 */
	@Test
	public void insertServiceCode() throws SDLException {
		ServiceCode serviceCode = new ServiceCode();
		serviceCode.setServiceCodeCode("CCCJunitInsertTest");
		serviceCode.setServiceCodeName("CCNJunitInsertTest");
		serviceCode.setServiceCodeDesc("CCDJunitInsertTest");
		
		// Only the id and version are set. Version 0 matches the VERSION_ID seeded for the
		// category row, whose other fields come from setup.
		ServiceCategory serviceCategory = new ServiceCategory();
		serviceCategory.setId(999999999999999999L);
		serviceCategory.setVersion(0L);
		serviceCode.setServiceCategory(serviceCategory);
		
		serviceCode.setEffDate(new Date());
		serviceCodeService.insertServiceCode(sessionContext, serviceCode);
	}

	/**
	 * Reuses the code of the seeded row ending in 998, in the same category and carrier, so
	 * SDLException is expected.
	 */
	@Test (expected = SDLException.class)
	public void insertDuplicateServiceCode() throws SDLException {
		ServiceCode serviceCode = new ServiceCode();
		serviceCode.setServiceCodeCode("SCodeJunit1");
		serviceCode.setServiceCodeName("SCodeJunit1");
		serviceCode.setServiceCodeDesc("SCodeJunit1");
		
		ServiceCategory serviceCategory = new ServiceCategory();
		serviceCategory.setId(999999999999999999L);
		serviceCategory.setVersion(0L);
		serviceCode.setServiceCategory(serviceCategory);
		
		serviceCode.setEffDate(new Date());
		serviceCodeService.insertServiceCode(sessionContext, serviceCode);
	}

	/**
	 * Passes a null entity; the expected SDLException ends the test before the assertNull line is
	 * reached.
	 */
	@Test (expected = SDLException.class)
	public void insertNullServiceCode() throws SDLException {
		ServiceCode serviceCode = null;
		InsertResponse insertResponse = null;
		insertResponse = serviceCodeService.insertServiceCode(sessionContext, serviceCode);
		Assert.assertNull(insertResponse);
	}

 	/**
 	 * Rewrites the seeded code ending in 998 while keeping it in the seeded category. The test
 	 * passes if no exception is thrown.
 	 */
 	@Test
 	public void updateServiceCode() throws SDLException {
		ServiceCode serviceCode = new ServiceCode();
		serviceCode.setId(999999999999999998L);
		serviceCode.setServiceCodeCode("CTCJunitUpdateTest");
		serviceCode.setServiceCodeName("CTNJunitUpdateTest");
		serviceCode.setServiceCodeDesc("CTDJunitUpdateTest");
		
		ServiceCategory serviceCategory = new ServiceCategory();
		serviceCategory.setId(999999999999999999L);
		serviceCategory.setVersion(0L);
		serviceCode.setServiceCategory(serviceCategory);
		
		serviceCode.setEffDate(new Date());
		serviceCodeService.updateServiceCode(sessionContext, serviceCode);
 	}

	/**
	 * Gives the row ending in 999 the code SCodeJunit1, already held by the row ending in 998.
	 * That clash is expected to raise SDLException.
	 */
	@Test (expected = SDLException.class)
 	public void updateDuplicateServiceCode() throws SDLException {
		ServiceCode serviceCode = new ServiceCode();
		serviceCode.setId(999999999999999999L);
		serviceCode.setServiceCodeCode("SCodeJunit1");
		serviceCode.setServiceCodeName("SCodeJunit1");
		serviceCode.setServiceCodeDesc("SCodeJunit1");

		ServiceCategory serviceCategory = new ServiceCategory();
		serviceCategory.setId(999999999999999999L);
		serviceCategory.setVersion(0L);
		serviceCode.setServiceCategory(serviceCategory);

		serviceCode.setEffDate(new Date());
		serviceCodeService.updateServiceCode(sessionContext, serviceCode);
 	}

	/**
	 * Same null case as the insert test, for update; the assertion is only reached if no exception
	 * is thrown.
	 */
	@Test (expected = SDLException.class)
	public void updateNullServiceCode() throws SDLException {
		ServiceCode serviceCode = null;
		UpdateResponse updateResponse = null;
		updateResponse = serviceCodeService.updateServiceCode(sessionContext, serviceCode);
		Assert.assertNull(updateResponse);
	}

 	/**
 	 * Null criteria are passed deliberately; with two seeded codes present, a non-empty list is
 	 * expected.
 	 */
 	@Test
 	public void findAllServiceCodes() throws SDLException {
 		ServiceCode serviceCode = null;
 		List<ServiceCode> serviceCodes = serviceCodeService.findServiceCodes(sessionContext, serviceCode);
 		Assert.assertTrue(serviceCodes.size() > 0);
 	}

 	/**
 	 * The criteria object carries only the code of the row ending in 998, so at least that row
 	 * should match.
 	 */
 	@Test
 	public void getServiceCodesBasedOnCriteria() throws SDLException {

 		ServiceCode serviceCode = new ServiceCode();
 		serviceCode.setServiceCodeCode("SCodeJunit1");
 		
 		List<ServiceCode> serviceCodes = serviceCodeService.findServiceCodes(sessionContext, serviceCode);
 		Assert.assertTrue(serviceCodes.size() > 0);
 	}
 
    /**
     * Looks up the seeded code ending in 999 and requires a non-null result.
     */
    @Test
    public void findServiceCode() throws SDLException {
        ServiceCode serviceCode = null;
        Long id = 999999999999999999L;
        serviceCode = serviceCodeService.findServiceCode(sessionContext, id);
        Assert.assertNotNull(serviceCode);
    }
    
	/**
	 * Removes both seeded codes in one call. The seeded category row is not part of this delete.
	 */
	@Test 
	public void deleteServiceCodes() throws GenericBusinessException {
		Long[] idsToDelete = new Long[] {999999999999999998L,999999999999999999L};
		serviceCodeService.deleteServiceCodes(sessionContext, idsToDelete);
	}

	/**
	 * No seeded row has id -1, so the lookup is expected to fail with SDLException.
	 */
	@Test (expected = SDLException.class)
	public void findServiceCodeThatDoesNotExist() throws SDLException {
        Long id = -1L;
        serviceCodeService.findServiceCode(sessionContext, id);
	}

    /**
     * Only the session is dropped here; no seeded rows are removed by this method.
     */
    @After
    public void tearDown() {
        sessionContext = null;
    }

}
