/*
 * Unit tests for CateringManager that run each case against a jMock mock of CateringStationDAO,
 * created fresh in prepareMocks from the context the base test supplies. Every test builds its own
 * CateringManager, injects the mock through setCateringStationDAO when the case reaches the DAO,
 * and scripts the DAO with allowing expectations, so calls are permitted but not required. Failure
 * cases pass null or script a DataIntegrityViolationException and expect a
 * CateringStationException to leave the test method. Success cases swallow that exception and
 * assert on the station object instead.
 */
package com.evromex.gp.business.loader.manager;

import com.evromex.gp.business.loader.dao.CateringStationDAO;
import com.evromex.gp.business.loader.exception.CateringStationException;
import com.evromex.gp.core.GenericManagerTest;
import com.evromex.gp.core.exception.GenericBusinessException;
import com.evromex.gp.domain.CarrierCateringStation;
import com.evromex.gp.domain.StationProduct;
import com.evromex.model.UnitOfMeasure;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.jmock.Expectations;
import org.jmock.integration.junit4.JMock;
import org.jmock.internal.ExpectationBuilder;
import org.junit.Assert;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.dao.DataIntegrityViolationException;

/**
 * The JMock runner checks the mockery for each test, so an unexpected call on the DAO mock fails
 * the test even where the test catches the manager's exceptions.
 */
@RunWith(JMock.class)
public class CateringManagerTest extends GenericManagerTest {

	/*
	 * GenericDAO objects
	 */
	CateringStationDAO cateringStationDAO;

	/*
	 * Models
	 */
	CarrierCateringStation carrierCateringStation = new CarrierCateringStation();
	/*
	 * Collections
	 */
	List<StationProduct> associatedProducts = new ArrayList<StationProduct>();

	ExpectationBuilder expectationBuilder;

	@Override
	@Before
	public void prepareMocks() {
		// The base setup runs first so that context exists before the DAO mock is created from it.
		super.prepareMocks();
		cateringStationDAO = context.mock(CateringStationDAO.class);
	}

	@Test(expected = CateringStationException.class)
	public void addNullCateringStation() {
		// No DAO is injected in this test, so it passes only if the manager raises
		// CateringStationException for the null station without reaching a DAO call.
		carrierCateringStation = null;
		CateringManager cateringManager = new CateringManager();

		try {
			cateringManager.insertCateringStation(this.sessionContext,
					carrierCateringStation);
		} catch (CateringStationException cateringStationException) {
			// rethrow passes the caught exception on unchanged so the expected attribute of the
			// test can match it, without the test method declaring a throws clause.
			CateringManagerTest.<RuntimeException> rethrow(cateringStationException);
		}
		Assert.assertNull(carrierCateringStation);

	}

	@Test
	public void addCateringStation() {
		carrierCateringStation = new CarrierCateringStation();
		/**
		 * Expectations used with JMOCK
		 */
		context.checking(new Expectations() {
			{
				/*
				 * DAOIMPL - prepareExpectations
				 */
				allowing(cateringStationDAO).insert(sessionContext,
						carrierCateringStation);
				/* ASSIGN THE DB GENERATED OBJECT ID */

				will(assignObjectId());
			}
		});
		CateringManager cateringManager = new CateringManager();
		cateringManager.setCateringStationDAO(this.cateringStationDAO);
		// The sample values go into the same instance the insert expectation was registered with,
		// after that expectation is set.
		this.buildCateringStation();

		try {

			cateringManager.insertCateringStation(this.sessionContext,
					carrierCateringStation);
		} catch (CateringStationException e) {
		}
		// A CateringStationException is swallowed above, so a rejected insert shows up here as a
		// null id; a non-null id relies on the assignObjectId action of the insert expectation.
		junit.framework.Assert.assertNotNull(carrierCateringStation.getId());
	}

	@Test(expected = CateringStationException.class)
	public void insertCateringStationForExistingCode() {

		carrierCateringStation = new CarrierCateringStation();

		/**
		 * Expectations used with JMOCK
		 */
		context.checking(new Expectations() {
			{
				/*
				 * DAOIMPL - prepareExpectations
				 */
				allowing(cateringStationDAO).insert(sessionContext,
						carrierCateringStation);
				// DataIntegrityViolationException is Spring's unchecked data-access exception; the
				// test expects the manager to turn it into CateringStationException.
				will(throwException(new DataIntegrityViolationException("")));
			}
		});
		CateringManager cateringManager = new CateringManager();
		cateringManager.setCateringStationDAO(this.cateringStationDAO);

		try {

			cateringManager.insertCateringStation(this.sessionContext,
					carrierCateringStation);
		} catch (CateringStationException cateringStationException) {
			CateringManagerTest.<RuntimeException> rethrow(cateringStationException);
		}

	}

	@Test(expected = CateringStationException.class)
	public void updateNullCateringStation() {

		CateringManager cateringManager = new CateringManager();
		carrierCateringStation = null;

		try {

			// associatedProducts is the shared list field, still empty, since no test adds to it.
			cateringManager.updateCateringStation(this.sessionContext,
					carrierCateringStation, associatedProducts);

		} catch (CateringStationException cateringStationException) {
			CateringManagerTest.<RuntimeException> rethrow(cateringStationException);
		}

		Assert.assertNull(carrierCateringStation);
	}

	@Test(expected = CateringStationException.class)
	public void updateCateringStationForExistingCode() {


		carrierCateringStation = new CarrierCateringStation();
		

		/**
		 * Expectations used with JMOCK
		 */
		context.checking(new Expectations() {
			{
				/*
				 * DAOIMPL - prepareExpectations
				 */
				allowing(cateringStationDAO).update(sessionContext,
						carrierCateringStation);
				// Same translation as the insert case, here on the update call.
				will(throwException(new DataIntegrityViolationException("")));
			}
		});
		CateringManager cateringManager = new CateringManager();
		cateringManager.setCateringStationDAO(this.cateringStationDAO);

		try {

			cateringManager.updateCateringStation(this.sessionContext,
					carrierCateringStation, associatedProducts);
		} catch (CateringStationException cateringStationException) {
			CateringManagerTest.<RuntimeException> rethrow(cateringStationException);
		}


	}

	@Test
	public void updateCateringStation() {


		carrierCateringStation = new CarrierCateringStation();
		

		/**
		 * Expectations used with JMOCK
		 */
		context.checking(new Expectations() {
			{
				/*
				 * DAOIMPL - prepareExpectations
				 */
				allowing(cateringStationDAO).update(sessionContext,
						carrierCateringStation);
				// The mock returns the very instance it was given.
				will(returnValue(carrierCateringStation));
			}
		});
		CateringManager cateringManager = new CateringManager();
		cateringManager.setCateringStationDAO(this.cateringStationDAO);

		try {

			cateringManager.updateCateringStation(this.sessionContext,
					carrierCateringStation, associatedProducts);
		} catch (CateringStationException cateringStationException) {
		}
		junit.framework.Assert.assertNotNull(carrierCateringStation);
	}

	@Test
	public void deleteCateringStation() {


		carrierCateringStation = new CarrierCateringStation();
		

		/**
		 * Expectations used with JMOCK
		 */
		context.checking(new Expectations() {
			{
				/*
				 * DAOIMPL - prepareExpectations
				 */
				allowing(cateringStationDAO).delete(carrierCateringStation);
			}
		});
		CateringManager cateringManager = new CateringManager();
		cateringManager.setCateringStationDAO(this.cateringStationDAO);
		// Two ids, 1 and 2, are passed; the delete expectation is keyed on the station object and
		// is allowing, so the test does not fail if that call is never made. With
		// GenericBusinessException swallowed, only unchecked exceptions and mock errors can fail
		// this test.
		Long[] ids = new Long[2];
		ids[0] = new Long(1);
		ids[1] = new Long(2);

		try {

			cateringManager.deleteCateringStations(this.sessionContext, ids);
		} catch (GenericBusinessException businessException) {
		}

	}

	/**
	 * Fills the shared station with fixed sample codes, a name, a unit of measure and contact
	 * details; the effective and end dates are both set to the current time.
	 */
	private void buildCateringStation() {
		carrierCateringStation.setCateringPortCode("ATL");
		carrierCateringStation.setCateringStationCode("ATL");
		carrierCateringStation.setCateringStationName("Atlanta");
		carrierCateringStation.setEffDate(new Date());
		carrierCateringStation.setEndDate(new Date());
		UnitOfMeasure unitOfMeasure = new UnitOfMeasure();
		unitOfMeasure.setAbbreviation("100");
		unitOfMeasure.setDescription("UnitOfMeasure category 1");
		carrierCateringStation.setUom(unitOfMeasure);
		carrierCateringStation.setContactName("Jane Doe");
		carrierCateringStation
				.setContactAddress("1 Sample Street. City, Testville");
		carrierCateringStation.setContactPhone("+00 (0)00 0000 0000");
		carrierCateringStation.setContactEmail("jane.doe@mail.example");

	}

	/**
	 * The cast to T is erased at run time, so it never fails, and any Throwable, checked or not,
	 * leaves a caller that names RuntimeException as T without a matching throws clause.
	 */
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> void rethrow(Throwable throwable) throws T {
		throw (T) throwable;
	}

}
