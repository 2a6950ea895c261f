/*
 * Exercises ServiceCategoryService against a live database through Spring-injected beans. Before
 * every test, plain SQL seeds two SERVICE_CATEGORY rows with fixed ids and codes, and a
 * SessionContext is built whose carrier id and user name match those rows. Each test makes one
 * service call: insert, update, find or delete. It passes when the call returns, when a returned
 * value meets an assertion, or when SDLException is thrown for a duplicate code, a null entity or
 * an unknown id. Most tests address the seeded rows by id or code, so they depend on setup having
 * run first.
 */
package com.evromex.gp.business.sdl.service;

import com.evromex.gp.business.sdl.exception.SDLException;
import com.evromex.gp.core.InsertResponse;
import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.UpdateResponse;
import com.evromex.gp.core.exception.GenericBusinessException;
import com.evromex.gp.core.service.GenericServiceTest;
import com.evromex.gp.domain.ServiceCategory;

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
public class ServiceCategoryTest extends GenericServiceTest {

    public static final Logger logger = Logger.getLogger(ServiceCategoryTest.class);

    @Autowired
    private ServiceCategoryService serviceCategoryService;

    @Autowired
    private JdbcTemplate jdbcTemplate;
    
	/**
	 * Matches the CARRIER_ID written into both seeded rows, so the session and the seeded data
	 * refer to the same carrier.
	 */
	private Long carrierId = 1189321014L;

    /**
     * Rebuilt in setup and cleared in tearDown, so each test starts with a fresh session.
     */
    SessionContext sessionContext = null;


    @Before
    public void setup() {
        // First seeded row: id ending in 998, with code, name and description SCatJunitTest1,
        // IS_DELETED 0 and VERSION_ID 0. The update and delete tests use this id, and the
        // duplicate tests reuse its code.
        String sql =
                "insert into SERVICE_CATEGORY " +
                "(SERVICE_CATEGORY_ID,SERVICE_CATEGORY_CODE,SERVICE_CATEGORY_NAME,SERVICE_CATEGORY_DESC,IS_DELETED,EFF_DATE,END_DATE," +
                "CREATED_DATE,CREATED_BY_USER_NAME,UPDATED_DATE,UPDATED_BY_USER_NAME,CARRIER_ID,VERSION_ID) " + 
                "values (999999999999999998,'SCatJunitTest1','SCatJunitTest1','SCatJunitTest1',0," +
                "to_timestamp('10-JAN-10','DD-MON-RR HH.MI.SSXFF AM'),to_timestamp('31-MAY-12','DD-MON-RR HH.MI.SSXFF AM'),to_timestamp('23-JAN-10','DD-MON-RR HH.MI.SSXFF AM')," +
                "'GP4USER',to_timestamp('23-JAN-10','DD-MON-RR HH.MI.SSXFF AM'),'GP4USER',1189321014,0)";
        jdbcTemplate.execute(sql);
        
        // Second seeded row: id ending in 999, with code SCatJunitTest2. The find and
        // duplicate-update tests use it.
        sql =
                "insert into SERVICE_CATEGORY " +
                "(SERVICE_CATEGORY_ID,SERVICE_CATEGORY_CODE,SERVICE_CATEGORY_NAME,SERVICE_CATEGORY_DESC,IS_DELETED,EFF_DATE,END_DATE," +
                "CREATED_DATE,CREATED_BY_USER_NAME,UPDATED_DATE,UPDATED_BY_USER_NAME,CARRIER_ID,VERSION_ID) " + 
                "values (999999999999999999,'SCatJunitTest2','SCatJunitTest2','SCatJunitTest2',0," +
                "to_timestamp('10-JAN-10','DD-MON-RR HH.MI.SSXFF AM'),to_timestamp('31-MAY-12','DD-MON-RR HH.MI.SSXFF AM'),to_timestamp('23-JAN-10','DD-MON-RR HH.MI.SSXFF AM')," +
                "'GP4USER',to_timestamp('23-JAN-10','DD-MON-RR HH.MI.SSXFF AM'),'GP4USER',1189321014,0)";
        jdbcTemplate.execute(sql);
        
        // The user name matches the CREATED_BY_USER_NAME and UPDATED_BY_USER_NAME of the seeded
        // rows.
        sessionContext = new SessionContext();
		sessionContext.setUserName("GP4USER");
	    sessionContext.setCarrierId(this.carrierId);
	}
 
    
	/**
	 * Uses a code that neither seeded row has and sets no id. The test passes if the insert
	 * returns without an exception.
	 */
	@Test
	public void insertServiceCategory() throws SDLException {
		ServiceCategory serviceCategory = new ServiceCategory();
		serviceCategory.setServiceCategoryCode("SCodeJunitInsertTest");
		serviceCategory.setServiceCategoryName("SNameJunitInsertTest");
		serviceCategory.setServiceCategoryDesc("SDescJunitInsertTest");
		serviceCategory.setEffDate(new Date());
		serviceCategoryService.insertServiceCategory(sessionContext, serviceCategory);
	}

	/**
	 * Reuses the code of the seeded row ending in 998 under the same carrier, so the service is
	 * expected to reject it with SDLException.
	 */
	@Test (expected = SDLException.class)
	public void insertDuplicateServiceCategory() throws SDLException {
		ServiceCategory serviceCategory = new ServiceCategory();
		serviceCategory.setServiceCategoryCode("SCatJunitTest1");
		serviceCategory.setServiceCategoryName("SCatJunitTest1");
		serviceCategory.setServiceCategoryDesc("SCatJunitTest1");
		serviceCategory.setEffDate(new Date());
		serviceCategoryService.insertServiceCategory(sessionContext, serviceCategory);
	}

	/**
	 * Passes a null entity; the expected SDLException ends the test before the assertNull line is
	 * reached.
	 */
	@Test (expected = SDLException.class)
	public void insertNullServiceCategory() throws SDLException {
		ServiceCategory serviceCategory = null;
		InsertResponse insertResponse = null;
		insertResponse = serviceCategoryService.insertServiceCategory(sessionContext, serviceCategory);
		Assert.assertNull(insertResponse);
	}

 	/**
 	 * Rewrites the seeded row ending in 998 with a new code, name and description. The test passes
 	 * if no exception is thrown.
 	 */
 	@Test
 	public void updateServiceCategory() throws SDLException {
		ServiceCategory serviceCategory = new ServiceCategory();
		serviceCategory.setId(999999999999999998L);
		serviceCategory.setServiceCategoryCode("SCodeJunitUpdateTest");
		serviceCategory.setServiceCategoryName("SNameJunitUpdateTest");
		serviceCategory.setServiceCategoryDesc("SDescJunitUpdateTest");
		serviceCategory.setEffDate(new Date());
		serviceCategoryService.updateServiceCategory(sessionContext, serviceCategory);
 	}

	/**
	 * Gives the row ending in 999 the code already held by the row ending in 998. That clash is
	 * expected to raise SDLException.
	 */
	@Test (expected = SDLException.class)
 	public void updateDuplicateServiceCategory() throws SDLException {
		ServiceCategory serviceCategory = new ServiceCategory();
		serviceCategory.setId(999999999999999999L);
		serviceCategory.setServiceCategoryCode("SCatJunitTest1");
		serviceCategory.setServiceCategoryName("SCatJunitTest1");
		serviceCategory.setServiceCategoryDesc("SCatJunitTest1");
		serviceCategory.setEffDate(new Date());
		serviceCategoryService.updateServiceCategory(sessionContext, serviceCategory);
 	}

	/**
	 * Same null case as the insert test, for update; the assertion is only reached if no exception
	 * is thrown.
	 */
	@Test (expected = SDLException.class)
	public void updateNullServiceCategory() throws SDLException {
		ServiceCategory serviceCategory = null;
		UpdateResponse updateResponse = null;
		updateResponse = serviceCategoryService.updateServiceCategory(sessionContext, serviceCategory);
		Assert.assertNull(updateResponse);
	}
	
 	/**
 	 * The two seeded rows are why a non-empty list is expected here.
 	 */
 	@Test
 	public void findAllServiceCategories() throws SDLException {
 		List<ServiceCategory> serviceCategories = serviceCategoryService.findServiceCategories(sessionContext);
 		Assert.assertTrue(serviceCategories.size() > 0);
 	}

 	/**
 	 * The criteria object carries only a code, the one seeded on the row ending in 998, so at
 	 * least that row should match.
 	 */
 	@Test
 	public void getServiceCategoriesBasedOnCriteria() throws SDLException {

 		ServiceCategory serviceCategory = new ServiceCategory();
 		serviceCategory.setServiceCategoryCode("SCatJunitTest1");
 		
 		List<ServiceCategory> serviceCategories = serviceCategoryService.findServiceCategories(sessionContext, serviceCategory);
 		Assert.assertTrue(serviceCategories.size() > 0);
 	}
 
    /**
     * Looks up the seeded row ending in 999 and requires a non-null result.
     */
    @Test
    public void findServiceCategory() throws SDLException {
        ServiceCategory serviceCategory = null;
        Long id = 999999999999999999L;
        serviceCategory = serviceCategoryService.findServiceCategory(sessionContext, id);
        Assert.assertNotNull(serviceCategory);
    }
    
	/**
	 * Deletes both seeded ids in one call and declares the broader GenericBusinessException. The
	 * test passes if the call returns.
	 */
	@Test 
	public void deleteServiceCategories() throws GenericBusinessException {
		Long[] idsToDelete = new Long[] {999999999999999998L,999999999999999999L};
		serviceCategoryService.deleteServiceCategories(sessionContext, idsToDelete);
	}

	/**
	 * No seeded row has id -1, so the lookup is expected to fail with SDLException.
	 */
	@Test (expected = SDLException.class)
	public void findServiceCategoryThatDoesNotExist() throws SDLException {
        Long id = -1L;
        serviceCategoryService.findServiceCategory(sessionContext, id);
	}

    /**
     * Only the session is dropped here; no seeded rows are removed by this method.
     */
    @After
    public void tearDown() {
        sessionContext = null;
    }

}
