/*
 * Spring-run JUnit test that builds a session for one carrier before each test and checks, through
 * an autowired PreferenceService, that findCarrierEmailConfigs returns a non-null, non-empty list.
 * The single test method calls that lookup, whatever its name suggests.
 */
package com.evromex.gp.business.common.service;

import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.service.GenericServiceTest;
import com.evromex.gp.domain.CarrierEmailConfig;

import java.util.List;

import junit.framework.Assert;

import org.apache.log4j.Logger;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.test.context.TestExecutionListeners;
import org.springframework.test.context.junit4.SpringJUnit4ClassRunner;
import org.springframework.test.context.support.DependencyInjectionTestExecutionListener;

@RunWith(SpringJUnit4ClassRunner.class)
@TestExecutionListeners(DependencyInjectionTestExecutionListener.class)
public class PreferencesServiceTest extends GenericServiceTest {
	public final static Logger logger = Logger.getLogger(PreferencesServiceTest.class);
	@Autowired
	private PreferenceService preferenceService;

	private SessionContext sessionContext = null;
	private Long carrierId = 0L;
	private String userName = null;
	
	/**
	 * Runs before each test, so each one gets a fresh SessionContext for carrier 1189321015, user
	 * admin and user id 1.
	 */
	@Before
	public void setUp() {
	
	userName = "admin";
	carrierId = 1189321015L;
	
	sessionContext = new SessionContext();
	sessionContext.setCarrierId(carrierId);
	sessionContext.setUserName(userName);
	sessionContext.setUserId(1l);
	}
	
	
	@Test
	public void findAllWorkflowStatusTypes() throws Exception {
		// The catch takes only Exception. Assert failures are Errors, so they still fail the test,
		// while service exceptions are logged and rethrown.
		try {
			List<CarrierEmailConfig> list = getPreferenceService().findCarrierEmailConfigs(sessionContext);
			Assert.assertNotNull(list);
			logger.info("findCarrierEmailConfigs(), list.size()=" + list.size());
			logger.info("findCarrierEmailConfigs() Data : " + list.toString());
			// The list must hold at least one entry, so the test also depends on that carrier
			// having email configs in the backing data.
			Assert.assertTrue(list.size() > 0);
		} catch (Exception e) {
			logger.error("EXCEPTION in findCarrierEmailConfigs(): " + e.getMessage());
			e.printStackTrace();
			throw e;
		}
		
	}
	

	public PreferenceService getPreferenceService() {
		return preferenceService;
	}
	
}
