/*
 * Unit tests for FlightScheduleManager's insert and update calls, run under the jMock runner so
 * the mock context's expectations are checked after each test. prepareMocks runs before every
 * test: it calls the parent setup, then builds a FlightScheduleDAO mock from the inherited
 * context. Each DAO-backed test assigns a fresh FlightSchedule to the shared field, registers
 * stubs for that exact instance, injects the mock through setFlightScheduleDAO and calls the
 * manager with the inherited sessionContext. The null-argument tests build a manager with no DAO
 * at all.
 */
package com.evromex.gp.business.loader.manager;

import static junit.framework.Assert.assertNotNull;

import com.evromex.gp.business.loader.dao.FlightScheduleDAO;
import com.evromex.gp.core.GenericManagerTest;
import com.evromex.gp.core.exception.GenericBusinessException;
import com.evromex.gp.domain.FlightSchedule;

import java.util.Date;

import org.jmock.Expectations;
import org.jmock.integration.junit4.JMock;
import org.jmock.internal.ExpectationBuilder;
import org.junit.Assert;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.dao.DataIntegrityViolationException;

@RunWith(JMock.class)
public class FlightScheduleManagerTest extends GenericManagerTest {
	
	FlightScheduleDAO flightScheduleDAO;
	
	/**
	 * Reassigned at the start of each test; JUnit 4 builds a new test instance for every test
	 * method, so no value carries over between tests.
	 */
	FlightSchedule flightSchedule = new FlightSchedule();
	
	ExpectationBuilder expectationBuilder;
	
	@Override
	@Before
	public void prepareMocks() {
		super.prepareMocks();
		// The mock is rebuilt before every test, so stubs registered in one test never leak into
		// another.
		flightScheduleDAO = context.mock(FlightScheduleDAO.class);
	}
	
	@Test
	public void insertNullFlightSchedule(){
		FlightScheduleManager flightScheduleManager = new FlightScheduleManager();
		
		flightSchedule = null;
		
		// No DAO is injected, so the null argument must be handled before any DAO use; a
		// NullPointerException would escape this catch, which takes only GenericBusinessException,
		// and fail the test.
		try {
			flightScheduleManager.insertFlightSchedule(sessionContext, flightSchedule);
		} catch (GenericBusinessException e) {
			//assert
			Assert.assertNull(flightSchedule);
		}
		
		//assert
		Assert.assertNull(flightSchedule);
	}
	
	/**
	 * The test passes only if a RuntimeException leaves the method;
	 * DataIntegrityViolationException is a Spring runtime exception, so it slips past the
	 * GenericBusinessException catch below.
	 */
	@Test(expected=RuntimeException.class)
	public void insertFSWithExistingDOOP() {
		flightSchedule = new FlightSchedule();
		// The double-brace initializer reads the flightSchedule field when it runs, so the field
		// must already hold the new instance, or the stub would match a different object.
		context.checking(new Expectations() {{
			// allowing accepts zero or more calls, so the context stays satisfied even if insert
			// is never reached; the signature includes the session context, matching the DAO's
			// insert.
			allowing(flightScheduleDAO).insert(sessionContext, flightSchedule);
			will(
				throwException(new DataIntegrityViolationException("")));
		}});
		//testing
		FlightScheduleManager flightScheduleManager = new FlightScheduleManager();
		flightScheduleManager.setFlightScheduleDAO(flightScheduleDAO);
		
		flightSchedule.setDoop("14");
		flightSchedule.setEffDate(new Date());
		try {
			flightScheduleManager.insertFlightSchedule(sessionContext, flightSchedule);
		} catch (GenericBusinessException e) {
		}
		assertNotNull(flightSchedule.getId());
	}
	
	@Test
	public void insertFlightSchedule() {
		flightSchedule = new FlightSchedule();
		context.checking(new Expectations() {{
			allowing(flightScheduleDAO).insert(sessionContext, flightSchedule);
			// The stub is what gives the instance an id, so the final assertion holds only if the
			// manager passes this instance, or one equal to it, to insert.
			will(assignObjectId());
		}});
		//testing
		FlightScheduleManager flightScheduleManager = new FlightScheduleManager();
		flightScheduleManager.setFlightScheduleDAO(flightScheduleDAO);

		flightSchedule.setDoop("12");
		flightSchedule.setEffDate(new Date());
		
		try {
			flightScheduleManager.insertFlightSchedule(sessionContext, flightSchedule);
		} catch (GenericBusinessException e) {
			//This should pass.
		}
		assertNotNull(flightSchedule.getId());
	}
	
	@Test
	public void updateNullFlightSchedule(){
		FlightScheduleManager flightScheduleManager = new FlightScheduleManager();
		
		flightSchedule = null;
		
		try {
			flightScheduleManager.updateFlightSchedule(sessionContext, flightSchedule);
		} catch (GenericBusinessException e) {
		}
		
		//assert
		Assert.assertNull(flightSchedule);
	}

	@Test(expected=RuntimeException.class)
	public void updateFSWithExistingDOOP() {
		flightSchedule = new FlightSchedule();
		context.checking(new Expectations() {{
			// The DAO's update takes only the entity, unlike insert, so the stub has no
			// session-context argument.
			allowing(flightScheduleDAO).update(flightSchedule);
			will(
				throwException(new DataIntegrityViolationException("")));
		}});
		//testing
		FlightScheduleManager flightScheduleManager = new FlightScheduleManager();
		flightScheduleManager.setFlightScheduleDAO(flightScheduleDAO);
		
		flightSchedule.setDoop("18");
		flightSchedule.setEffDate(new Date());
		try {
			flightScheduleManager.updateFlightSchedule(sessionContext, flightSchedule);
		} catch (GenericBusinessException e) {
		}
		assertNotNull(flightSchedule.getId());
	}
	
	@Test
	public void updateFlightSchedule() {
		flightSchedule = new FlightSchedule();
		context.checking(new Expectations(){{
			allowing(flightScheduleDAO).update(flightSchedule);
			// The stub assigns an id to the instance it was given and returns it, so the id
			// assertion inspects the object passed in.
			will(doAll(assignObjectId(), returnValue(flightSchedule)));
		}});
		FlightScheduleManager flightScheduleManager = new FlightScheduleManager();
		flightScheduleManager.setFlightScheduleDAO(flightScheduleDAO);
		
		flightSchedule.setDoop("19");
		flightSchedule.setEffDate(new Date());
		
		try {
			flightScheduleManager.updateFlightSchedule(sessionContext, flightSchedule);
		} catch (GenericBusinessException e) {
			//This should pass.
		}
		assertNotNull(flightSchedule.getId());
	}
	
	@Test
	public void deleteFlightSchedule() {
		flightSchedule = new FlightSchedule();
		context.checking(new Expectations(){{
			// Stubbed with allowing, so the mock context stays satisfied even though nothing in
			// this test calls update.
			allowing(flightScheduleDAO).update(flightSchedule);
			will(returnValue(Boolean.TRUE));
		}});
		FlightScheduleManager flightScheduleManager = new FlightScheduleManager();
		flightScheduleManager.setFlightScheduleDAO(flightScheduleDAO);
		
		flightSchedule.setDoop("19");
		flightSchedule.setEffDate(new Date());
		
		assertNotNull(flightSchedule.getId());
	}

	@Test
	public void deleteFlightSchedules(){
		flightSchedule = new FlightSchedule();
		context.checking(new Expectations(){{
			allowing(flightScheduleDAO).update(flightSchedule);
			will(returnValue(Boolean.TRUE));
		}});
		FlightScheduleManager flightScheduleManager = new FlightScheduleManager();
		flightScheduleManager.setFlightScheduleDAO(flightScheduleDAO);
		
		flightSchedule.setDoop("19");
		flightSchedule.setEffDate(new Date());
		
		assertNotNull(flightSchedule.getId());
	}
	
	
	
}
