/*
 * Spring-run JUnit test that builds a session by hand and calls softDelete on three AircraftZone
 * ids through a MoreInfoService; it passes unless the call throws.
 */
package com.evromex.gp.business.common.service;

import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.service.GenericServiceTest;

import org.apache.log4j.Logger;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.test.context.TestExecutionListeners;
import org.springframework.test.context.junit4.SpringJUnit4ClassRunner;
import org.springframework.test.context.support.DependencyInjectionTestExecutionListener;

@RunWith(SpringJUnit4ClassRunner.class)
@TestExecutionListeners(DependencyInjectionTestExecutionListener.class)
public class MoreInfoServiceTest extends GenericServiceTest {

	public final static Logger logger = Logger.getLogger(MoreInfoServiceTest.class);

	/**
	 * The test reaches this only through the getter, so it must be filled before softDelete runs,
	 * or the call throws NullPointerException.
	 */
	private MoreInfoService moreInfoService;
	
	public MoreInfoService getMoreInfoService() {
		return moreInfoService;
	}
	public void setMoreInfoService(MoreInfoService moreInfoService) {
		this.moreInfoService = moreInfoService;
	}
	
	@Test
	public void softDelete() throws Exception {
		// Carrier 1, user id 1 and user name GPUser make up the caller identity that the service
		// and manager receive.
		SessionContext sessionContext = new SessionContext();
		sessionContext.setCarrierId(1L);
		sessionContext.setUserName("GPUser");
		sessionContext.setUserId(1L);
		Long[] aircraftZoneIds = {3L, 4L, 5L};
		
		// Every exception is printed and rethrown, and there are no assertions. The test fails
		// if the service call inside this block throws.
		try {
			getMoreInfoService().softDelete(sessionContext, "com.evromex.gp.domain.AircraftZone", aircraftZoneIds);
		} catch (Exception e) {
			e.printStackTrace();
			throw e;
		}				
	}
	
}
