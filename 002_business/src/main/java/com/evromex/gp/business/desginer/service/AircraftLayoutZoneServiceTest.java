/*
 * Two read-only tests check that DesignerService returns the latest layout zones for one fixed
 * layout id and for one fixed aircraft type id. Nothing is inserted here, so both tests depend on
 * rows already in the database. Each test logs the zone name of every result and fails when the
 * list is empty.
 */
package com.evromex.gp.business.desginer.service;

import com.evromex.gp.business.designer.service.DesignerService;
import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.exception.GenericBusinessException;
import com.evromex.gp.core.service.GenericServiceTest;
import com.evromex.gp.domain.AircraftLayoutZone;

import java.util.List;

import junit.framework.Assert;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.test.context.TestExecutionListeners;
import org.springframework.test.context.junit4.SpringJUnit4ClassRunner;
import org.springframework.test.context.support.DependencyInjectionTestExecutionListener;

@RunWith(SpringJUnit4ClassRunner.class)
@TestExecutionListeners(DependencyInjectionTestExecutionListener.class)
public class AircraftLayoutZoneServiceTest extends
		GenericServiceTest {

	// Interface definitions

	@Autowired
	private DesignerService designerService;


	@Test
	public void testFindLatestAircraftLayoutZonesByAircraftLayoutId()
			throws GenericBusinessException {

		SessionContext sessionContext = new SessionContext();
		sessionContext.setCarrierId(1l);

		// This layout id must already exist with zones in the database for the test to pass.
		Long aircraftLayoutId = 707017l;

		logger.info("Test Started");

		List<AircraftLayoutZone> aircraftLayoutZonesList = designerService
				.findLatestAircraftLayoutZonesByAircraftLayout(aircraftLayoutId);

		// An empty list fails the test. Otherwise, each element must have an aircraft zone, or
		// reading its name throws.
		if (aircraftLayoutZonesList.size() > 0) {
			for (AircraftLayoutZone aircraftLayoutZone : aircraftLayoutZonesList) {
				logger.info(aircraftLayoutZone.getAircraftZone()
						.getAircraftZoneName());

			}

			Assert.assertTrue(true);
		} else {
			Assert.assertFalse(true);
		}

		logger.info("Test Executed Successfully");

	}

	@Test
	public void testFindLatestAircraftLayoutZonesByAircraftTypeId()
			throws GenericBusinessException {

		SessionContext sessionContext = new SessionContext();
		sessionContext.setCarrierId(1l);

		// This type id must already have layouts with zones stored for the list to be non-empty.
		Long aircraftTypeId = 707014l;

		logger.info("Test Started");

		List<AircraftLayoutZone> aircraftLayoutZonesList = designerService
				.findLatestAircraftLayoutZonesByAircraftType(aircraftTypeId);

		// As in the layout-id test, an empty result fails, and each zone's aircraft zone is read
		// to log its name.
		if (aircraftLayoutZonesList.size() > 0) {
			for (AircraftLayoutZone aircraftLayoutZone : aircraftLayoutZonesList) {
				logger.info(aircraftLayoutZone.getAircraftZone()
						.getAircraftZoneName());

			}

			Assert.assertTrue(true);
		} else {
			Assert.assertFalse(true);
		}

		logger.info("Test Executed Successfully");

	}

}
