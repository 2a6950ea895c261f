/*
 * Integration tests that drive GlobalDataService through create, update, delete, set-as-default,
 * find-by-id and find-all calls for each kind of reference-data entity in com.evromex.gp.domain.
 * Every test builds a fresh entity with the fixed CODE, NAME and DESC values and an effective date
 * taken from the current time, inserts it under the SessionContext that setup builds before each
 * test, and asserts that the insert reported at least one object id before going further. Later
 * steps reuse that same in-memory entity, so they depend on the id the insert left on it.
 * ModuleType tests first insert a Colour and attach it to the module type. The response fields are
 * shared by all steps of a test and are reset to null before each service call, so each not-null
 * assertion checks only the call just made.
 */
package com.evromex.gp.business.globaldata.service;

import com.evromex.gp.business.globaldata.exception.GlobalDataException;
import com.evromex.gp.core.DeleteResponse;
import com.evromex.gp.core.InsertResponse;
import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.UpdateResponse;
import com.evromex.gp.core.exception.GenericBusinessException;
import com.evromex.gp.core.search.service.SearchService;
import com.evromex.gp.core.service.GenericServiceTest;
import com.evromex.gp.core.util.DateUtil;
import com.evromex.gp.domain.AircraftZone;
import com.evromex.gp.domain.Colour;
import com.evromex.gp.domain.EquipmentType;
import com.evromex.gp.domain.ExchangeType;
import com.evromex.gp.domain.GalleyType;
import com.evromex.gp.domain.GpFlightType;
import com.evromex.gp.domain.ModuleType;
import com.evromex.gp.domain.PartCategory;
import com.evromex.gp.domain.PartSectorUsage;
import com.evromex.gp.domain.ProductCategory;
import com.evromex.gp.domain.ProductType;
import com.evromex.gp.domain.ReportManualType;
import com.evromex.gp.domain.ShapeType;
import com.evromex.gp.domain.Supplier;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import junit.framework.Assert;

import org.apache.log4j.Logger;
import org.junit.Before;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.annotation.Rollback;

public class GlobalDataServiceTest extends GenericServiceTest{
	/**
	 * Shared logger for the class; it records caught service exceptions and the message written
	 * when the duplicate-code test sees the expected exception.
	 */
	public static final Logger logger = Logger.getLogger(GlobalDataServiceTest.class);
	/**
	 * Injected by Spring from the test context; the test methods reach it through
	 * getGlobalDataService() rather than reading this field directly, so replacing the bean
	 * through the setter changes what every test calls.
	 */
	@Autowired
	public GlobalDataService globalDataService;
	@Autowired
	public SearchService searchService;
	/**
	 * Holds the result of the most recent insert call. JUnit 4 creates a new test-class instance
	 * for each test method, so this field only carries values between the steps of one method.
	 * Within a method it is set to null before every insert so that a stale response cannot
	 * satisfy the assertions.
	 */
	private InsertResponse insertResponse = null;
	/**
	 * Result of the most recent update or set-as-default call in the running test; cleared to null
	 * just before each such call so the assertions only see the value that call returned.
	 */
	private UpdateResponse updateResponse = null;
	/**
	 * Result of the most recent delete call in the running test; cleared before the call so the
	 * single not-null assertion in the delete tests reflects that call alone.
	 */
	private DeleteResponse deleteResponse = null;
	@Autowired
	private JdbcTemplate jdbcTemplate;
	/**
	 * Rebuilt from scratch by setup() before every test, so a carrier id or user name changed
	 * inside one test never leaks into another.
	 */
	private SessionContext sessionContext = null;
	/**
	 * Fixed carrier id copied into every SessionContext built by setup(); every service call in
	 * this class receives it through that context.
	 */
	private final Long CARRIER = (long) 1189321015;
	/**
	 * NAME, CODE and DESC share one value and are used for every first insert of every entity
	 * kind. The duplicate-code test depends on CODE being identical between two consecutive
	 * inserts of the same kind.
	 */
	public static final String NAME = "I_DATA_TEST";
	public static final String CODE = "I_DATA_TEST";
	public static final String DESC = "I_DATA_TEST";
	/**
	 * Replacement values for the update tests; they differ from the original values, so each
	 * update call sends a code, name and description that are not the ones the row was inserted
	 * with.
	 */
	public static final String NEW_NAME = "I_DATA_TEST_NEW";
	public static final String NEW_CODE = "I_DATA_TEST_NEW";
	public static final String NEW_DESC = "I_DATA_TEST_NEW";
	
	@Before
	public void setup() {
		sessionContext = new SessionContext();
		sessionContext.setCarrierId(CARRIER);
		sessionContext.setUserName("GPUser");
	}
	
	@Test
	@Rollback(true)
	public void insertAircraftZone() throws GenericBusinessException {
		AircraftZone aircraftZone = new AircraftZone();
		
		aircraftZone.setAircraftZoneCode(CODE);
		aircraftZone.setAircraftZoneName(NAME);
		aircraftZone.setAircraftZoneDesc(DESC);
		
		// The effective date is the current moment passed through DateUtil.getGMTDate; each test
		// computes it at run time, so no fixed date is stored in the tests.
		aircraftZone.setEffDate(DateUtil.getGMTDate(new Date()));;
		
		// Cleared right before the call so that, if the call throws and the catch block fails the
		// test, no earlier response could be mistaken for this one.
		insertResponse = null;
		try {
			// Any GenericBusinessException from the service lands in the catch below, where
			// Assert.fail() throws an AssertionFailedError and ends the test as a failure.
			insertResponse = getGlobalDataService().insertAircraftZone(sessionContext,aircraftZone);
		} catch (GenericBusinessException e) {
			Assert.fail();
			logger.error(e);
		}
		
		// Three checks in order: a response came back, it carries an id array, and that array has
		// at least one element; a zero-length array fails the third check even though the first
		// two pass.
		Assert.assertNotNull(insertResponse);
		Assert.assertNotNull(insertResponse.getObjectIds());
		Assert.assertTrue(insertResponse.getObjectIds().length > 0);
	}
	
	/**
	 * Inserts an aircraft zone, then changes its code, name and description on the same object and
	 * sends it to updateAircraftZone, requiring at least one updated id back.
	 */
	@Test
	@Rollback(true)
	public void updateAircraftZone() throws GenericBusinessException {
		AircraftZone aircraftZone = new AircraftZone();
		
		aircraftZone.setAircraftZoneCode(CODE);
		aircraftZone.setAircraftZoneName(NAME);
		aircraftZone.setAircraftZoneDesc(DESC);
		
		aircraftZone.setEffDate(DateUtil.getGMTDate(new Date()));
		
		// The insert must succeed first; if it fails, Assert.fail() stops the test before any
		// update is attempted.
		insertResponse = null;
		try {
			insertResponse = getGlobalDataService().insertAircraftZone(sessionContext,aircraftZone);
		} catch (GenericBusinessException e) {
			Assert.fail();
			logger.error(e);
		}
		
		Assert.assertNotNull(insertResponse);
		Assert.assertNotNull(insertResponse.getObjectIds());
		Assert.assertTrue(insertResponse.getObjectIds().length > 0);
		
		// Cleared before the update so the assertions below can only pass on the response returned
		// by this update call.
		updateResponse = null;
		try {
			// The same instance that was inserted is modified in place, so whatever id the insert
			// left on it travels with the update; only code, name and description change, and the
			// effective date keeps its inserted value.
			aircraftZone.setAircraftZoneCode(NEW_CODE);
			aircraftZone.setAircraftZoneName(NEW_NAME);
			aircraftZone.setAircraftZoneDesc(NEW_DESC);
			updateResponse = getGlobalDataService().updateAircraftZone(sessionContext,aircraftZone);
		} catch (GenericBusinessException e) {
			Assert.fail();
			logger.error(e);
		}
		
		// Passes only if updateAircraftZone returned a response whose updated-id array has one or
		// more entries; a null array or a zero-length array both fail here.
		Assert.assertNotNull(updateResponse);
		Assert.assertNotNull(updateResponse.getUpdatedIds());
		Assert.assertTrue(updateResponse.getUpdatedIds().length > 0);
	}
	
	/**
	 * Inserts an aircraft zone and deletes it by id in the same test, checking only that the
	 * delete call returns a non-null response.
	 */
	@Test
	@Rollback(true)
	public void deleteAircraftZone() throws GenericBusinessException {
		AircraftZone aircraftZone = new AircraftZone();
		
		aircraftZone.setAircraftZoneCode(CODE);
		aircraftZone.setAircraftZoneName(NAME);
		aircraftZone.setAircraftZoneDesc(DESC);
		
		aircraftZone.setEffDate(DateUtil.getGMTDate(new Date()));
		
		insertResponse = null;
		try {
			insertResponse = getGlobalDataService().insertAircraftZone(sessionContext,aircraftZone);
		} catch (GenericBusinessException e) {
			Assert.fail();
			logger.error(e);
		}
		
		Assert.assertNotNull(insertResponse);
		Assert.assertNotNull(insertResponse.getObjectIds());
		Assert.assertTrue(insertResponse.getObjectIds().length > 0);
		// The delete API takes an array of ids, so a single-element array wraps the one id being
		// removed.
		Long[] aircraftZoneIdArray = new Long[1];
		// The id is read from the entity rather than from insertResponse.getObjectIds(), so this
		// step depends on the insert having populated the id on the object it was given; a null
		// here would be sent to the delete call as is.
		aircraftZoneIdArray[0] = aircraftZone.getId();
		deleteResponse = null;
		try {
			// Exceptions from the delete go through the same catch-and-fail path as the insert
			// above.
			deleteResponse = getGlobalDataService().deleteAircraftZones(sessionContext,aircraftZoneIdArray);
		} catch (GenericBusinessException e) {
			Assert.fail();
			logger.error(e);
		}
		
		// Only presence of a response is asserted; the delete tests check no counts or ids inside
		// it.
		Assert.assertNotNull(deleteResponse);
	}
	
	/**
	 * Inserts an aircraft zone and marks it as the default through setAircraftZoneAsDefault,
	 * expecting the response to list at least one updated id.
	 */
	@Test
	@Rollback(true)
	public void setAircraftZoneAsDefault() throws GenericBusinessException {
		AircraftZone aircraftZone = new AircraftZone();
		
		aircraftZone.setAircraftZoneCode(CODE);
		aircraftZone.setAircraftZoneName(NAME);
		aircraftZone.setAircraftZoneDesc(DESC);
		
		aircraftZone.setEffDate(DateUtil.getGMTDate(new Date()));
		
		insertResponse = null;
		try {
			insertResponse = getGlobalDataService().insertAircraftZone(sessionContext,aircraftZone);
		} catch (GenericBusinessException e) {
			Assert.fail();
			logger.error(e);
		}
		
		Assert.assertNotNull(insertResponse);
		Assert.assertNotNull(insertResponse.getObjectIds());
		Assert.assertTrue(insertResponse.getObjectIds().length > 0);
		
		updateResponse = null;
		try {
			// The third argument true is the flag passed to the service; the entity object itself
			// is passed, not just its id, so it still carries the values and id from the insert.
			updateResponse = getGlobalDataService().setAircraftZoneAsDefault(sessionContext, aircraftZone, true);
		} catch (GenericBusinessException e) {
			Assert.fail();
			logger.error(e);
		}
		
		// The set-as-default result is checked the same way as an ordinary update: non-null
		// response, non-null updated-id array, length above zero.
		Assert.assertNotNull(updateResponse);
		Assert.assertNotNull(updateResponse.getUpdatedIds());
		Assert.assertTrue(updateResponse.getUpdatedIds().length > 0);
	}
	
	/**
	 * Inserts an aircraft zone and then looks it up by the id left on the entity, requiring the
	 * lookup to return a non-null object.
	 */
	@Test
	@Rollback(true)
	public void findAircraftZone() throws GenericBusinessException {
		AircraftZone aircraftZone = new AircraftZone();
		
		aircraftZone.setAircraftZoneCode(CODE);
		aircraftZone.setAircraftZoneName(NAME);
		aircraftZone.setAircraftZoneDesc(DESC);
		
		aircraftZone.setEffDate(DateUtil.getGMTDate(new Date()));
		
		insertResponse = null;
		try {
			insertResponse = getGlobalDataService().insertAircraftZone(sessionContext,aircraftZone);
		} catch (GenericBusinessException e) {
			Assert.fail();
			logger.error(e);
		}
		Assert.assertNotNull(insertResponse);
		Assert.assertNotNull(insertResponse.getObjectIds());
		Assert.assertTrue(insertResponse.getObjectIds().length > 0);
		
		updateResponse = null;
		try {
			// The local variable is overwritten with the lookup result, so the assertion below
			// tests what findAircraftZone returned, not the object built at the top of the method.
			aircraftZone = getGlobalDataService().findAircraftZone(sessionContext, aircraftZone.getId());
		} catch (GenericBusinessException e) {
			Assert.fail();
			logger.error(e);
		}
		// A null from the lookup fails here; the test checks none of the fields of the returned
		// object.
		Assert.assertNotNull(aircraftZone);
		
	}
	
	/**
	 * Inserts an aircraft zone so at least one row is present, then requires findAllAircraftZone
	 * to return a non-empty list.
	 */
	@Test
	@Rollback(true)
	public void findAllAircraftZone() throws GenericBusinessException {
		AircraftZone aircraftZone = new AircraftZone();
		// Starts as an empty list and is replaced by the service result; if the service call
		// throws, the test fails before the size check is reached.
		List<AircraftZone> aircraftZoneList = new ArrayList<AircraftZone>();
		
		aircraftZone.setAircraftZoneCode(CODE);
		aircraftZone.setAircraftZoneName(NAME);
		aircraftZone.setAircraftZoneDesc(DESC);
		
		aircraftZone.setEffDate(DateUtil.getGMTDate(new Date()));
		
		insertResponse = null;
		try {
			insertResponse = getGlobalDataService().insertAircraftZone(sessionContext,aircraftZone);
		} catch (GenericBusinessException e) {
			Assert.fail();
			logger.error(e);
		}
		Assert.assertNotNull(insertResponse);
		Assert.assertNotNull(insertResponse.getObjectIds());
		Assert.assertTrue(insertResponse.getObjectIds().length > 0);
		
		updateResponse = null;
		try {
			// All aircraft zones visible to this session context are fetched; the preceding insert
			// is what lets the size check hold on an otherwise empty table, provided the lookup
			// can see the newly inserted row.
			aircraftZoneList = getGlobalDataService().findAllAircraftZone(sessionContext);
		} catch (GenericBusinessException e) {
			Assert.fail();
			logger.error(e);
		}
		Assert.assertNotNull(aircraftZoneList);
		// Size above zero is the only content check; the test does not look for its own code among
		// the returned zones.
		Assert.assertTrue(aircraftZoneList.size() > 0);
		
	}
	
	/**
	 * Checks rejection of a repeated aircraft-zone code by running insertAircraftZone twice with
	 * the same CODE value inside one test.
	 */
	@Test
	@Rollback(true)
	public void insertAircraftZoneDuplicateCode() throws GenericBusinessException {
		// The first insert must succeed through all of insertAircraftZone's own assertions; if it
		// does not, the test fails here, before the duplicate is attempted.
		insertAircraftZone();
		try {
			// Same CODE, NAME and DESC as the first insert, so the service sees a second aircraft
			// zone with an identical code.
			insertAircraftZone();
			// Reached only if the second insert returned normally; the test then fails because a
			// duplicate code was accepted.
			Assert.fail();
		}catch(GlobalDataException globalDataException) {
			logger.debug("Duplicate Code Test Success");
		}
	}
	
	/**
	 * Baseline insert check for an equipment type, with the same shape as the aircraft-zone
	 * insert: fixed code, name and description, current effective date, and a required non-empty
	 * object-id array.
	 */
	@Test
	@Rollback(true)
	public void insertEquipmentType() throws GenericBusinessException {
		EquipmentType equipmentType = new EquipmentType();
		
		equipmentType.setEquipmentTypeCode(CODE);
		equipmentType.setEquipmentTypeName(NAME);
		equipmentType.setEquipmentTypeDesc(DESC);
		
		equipmentType.setEffDate(DateUtil.getGMTDate(new Date()));;
		
		insertResponse = null;
		try {
			// Delegates to insertEquipmentType with the shared session context; a
			// GenericBusinessException is turned into a test failure by the catch below.
			insertResponse = getGlobalDataService().insertEquipmentType(sessionContext,equipmentType);
		} catch (GenericBusinessException e) {
			Assert.fail();
			logger.error(e);
		}
		
		// Passes only if the insert produced a response whose object-id array holds at least one
		// element.
		Assert.assertNotNull(insertResponse);
		Assert.assertNotNull(insertResponse.getObjectIds());
		Assert.assertTrue(insertResponse.getObjectIds().length > 0);
	}
	
	/**
	 * Inserts an equipment type, then sends the same object back with NEW_CODE, NEW_NAME and
	 * NEW_DESC to updateEquipmentType and requires a non-empty updated-id array.
	 */
	@Test
	@Rollback(true)
	public void updateEquipmentType() throws GenericBusinessException {
		EquipmentType equipmentType = new EquipmentType();
		
		equipmentType.setEquipmentTypeCode(CODE);
		equipmentType.setEquipmentTypeName(NAME);
		equipmentType.setEquipmentTypeDesc(DESC);
		
		equipmentType.setEffDate(DateUtil.getGMTDate(new Date()));
		
		insertResponse = null;
		try {
			insertResponse = getGlobalDataService().insertEquipmentType(sessionContext,equipmentType);
		} catch (GenericBusinessException e) {
			Assert.fail();
			logger.error(e);
		}
		
		Assert.assertNotNull(insertResponse);
		Assert.assertNotNull(insertResponse.getObjectIds());
		Assert.assertTrue(insertResponse.getObjectIds().length > 0);
		
		updateResponse = null;
		try {
			// The object keeps its identity from the insert; only the three text fields are
			// replaced before updateEquipmentType is called.
			equipmentType.setEquipmentTypeCode(NEW_CODE);
			equipmentType.setEquipmentTypeName(NEW_NAME);
			equipmentType.setEquipmentTypeDesc(NEW_DESC);
			updateResponse = getGlobalDataService().updateEquipmentType(sessionContext,equipmentType);
		} catch (GenericBusinessException e) {
			Assert.fail();
			logger.error(e);
		}
		
		// A response with a null or empty updated-id array fails the test even when no exception
		// was thrown.
		Assert.assertNotNull(updateResponse);
		Assert.assertNotNull(updateResponse.getUpdatedIds());
		Assert.assertTrue(updateResponse.getUpdatedIds().length > 0);
	}
	
	/**
	 * Inserts an equipment type and removes it with deleteEquipmentTypes, using a one-element id
	 * array built from the entity.
	 */
	@Test
	@Rollback(true)
	public void deleteEquipmentType() throws GenericBusinessException {
		EquipmentType equipmentType = new EquipmentType();
		
		equipmentType.setEquipmentTypeCode(CODE);
		equipmentType.setEquipmentTypeName(NAME);
		equipmentType.setEquipmentTypeDesc(DESC);
		
		equipmentType.setEffDate(DateUtil.getGMTDate(new Date()));
		
		insertResponse = null;
		try {
			insertResponse = getGlobalDataService().insertEquipmentType(sessionContext,equipmentType);
		} catch (GenericBusinessException e) {
			Assert.fail();
			logger.error(e);
		}
		
		Assert.assertNotNull(insertResponse);
		Assert.assertNotNull(insertResponse.getObjectIds());
		Assert.assertTrue(insertResponse.getObjectIds().length > 0);
		// Single-element array because deleteEquipmentTypes accepts several ids at once; here only
		// the freshly inserted one is passed.
		Long[] equipmentTypeIdArray = new Long[1];
		// Depends on the insert having set the id on this object; the insert response's own id
		// array is not used here.
		equipmentTypeIdArray[0] = equipmentType.getId();
		deleteResponse = null;
		try {
			deleteResponse = getGlobalDataService().deleteEquipmentTypes(sessionContext,equipmentTypeIdArray);
		} catch (GenericBusinessException e) {
			Assert.fail();
			logger.error(e);
		}
		
		// The delete test asserts only that a response object came back.
		Assert.assertNotNull(deleteResponse);
	}
	
	/**
	 * Inserts an equipment type and flags it as default with setEquipmentTypeAsDefault(..., true),
	 * expecting at least one updated id.
	 */
	@Test
	@Rollback(true)
	public void setEquipmentTypeAsDefault() throws GenericBusinessException {
		EquipmentType equipmentType = new EquipmentType();
		
		equipmentType.setEquipmentTypeCode(CODE);
		equipmentType.setEquipmentTypeName(NAME);
		equipmentType.setEquipmentTypeDesc(DESC);
		
		equipmentType.setEffDate(DateUtil.getGMTDate(new Date()));
		
		insertResponse = null;
		try {
			insertResponse = getGlobalDataService().insertEquipmentType(sessionContext,equipmentType);
		} catch (GenericBusinessException e) {
			Assert.fail();
			logger.error(e);
		}
		
		Assert.assertNotNull(insertResponse);
		Assert.assertNotNull(insertResponse.getObjectIds());
		Assert.assertTrue(insertResponse.getObjectIds().length > 0);
		
		updateResponse = null;
		try {
			// The entity inserted above, still carrying its id, is passed together with the flag
			// true.
			updateResponse = getGlobalDataService().setEquipmentTypeAsDefault(sessionContext, equipmentType, true);
		} catch (GenericBusinessException e) {
			Assert.fail();
			logger.error(e);
		}
		
		Assert.assertNotNull(updateResponse);
		Assert.assertNotNull(updateResponse.getUpdatedIds());
		Assert.assertTrue(updateResponse.getUpdatedIds().length > 0);
	}
	
	/**
	 * Inserts an equipment type and reads it back with findEquipmentType using the id taken from
	 * the inserted entity.
	 */
	@Test
	@Rollback(true)
	public void findEquipmentType() throws GenericBusinessException {
		EquipmentType equipmentType = new EquipmentType();
		
		equipmentType.setEquipmentTypeCode(CODE);
		equipmentType.setEquipmentTypeName(NAME);
		equipmentType.setEquipmentTypeDesc(DESC);
		
		equipmentType.setEffDate(DateUtil.getGMTDate(new Date()));
		
		insertResponse = null;
		try {
			insertResponse = getGlobalDataService().insertEquipmentType(sessionContext,equipmentType);
		} catch (GenericBusinessException e) {
			Assert.fail();
			logger.error(e);
		}
		Assert.assertNotNull(insertResponse);
		Assert.assertNotNull(insertResponse.getObjectIds());
		Assert.assertTrue(insertResponse.getObjectIds().length > 0);
		
		updateResponse = null;
		try {
			// Reassigning the same local means a null result from the lookup replaces the built
			// object and is caught by the assertion below.
			equipmentType = getGlobalDataService().findEquipmentType(sessionContext, equipmentType.getId());
		} catch (GenericBusinessException e) {
			Assert.fail();
			logger.error(e);
		}
		Assert.assertNotNull(equipmentType);
		
	}
	
	/**
	 * Inserts one equipment type, then requires findAllEquipmentType to return a list with at
	 * least one element.
	 */
	@Test
	@Rollback(true)
	public void findAllEquipmentType() throws GenericBusinessException {
		EquipmentType equipmentType = new EquipmentType();
		List<EquipmentType> equipmentTypeList = new ArrayList<EquipmentType>();
		
		equipmentType.setEquipmentTypeCode(CODE);
		equipmentType.setEquipmentTypeName(NAME);
		equipmentType.setEquipmentTypeDesc(DESC);
		
		equipmentType.setEffDate(DateUtil.getGMTDate(new Date()));
		
		insertResponse = null;
		try {
			insertResponse = getGlobalDataService().insertEquipmentType(sessionContext,equipmentType);
		} catch (GenericBusinessException e) {
			Assert.fail();
			logger.error(e);
		}
		Assert.assertNotNull(insertResponse);
		Assert.assertNotNull(insertResponse.getObjectIds());
		Assert.assertTrue(insertResponse.getObjectIds().length > 0);
		
		updateResponse = null;
		try {
			// The returned list replaces the empty list created at the top of the method, so the
			// null and size checks apply to the service result.
			equipmentTypeList = getGlobalDataService().findAllEquipmentType(sessionContext);
		} catch (GenericBusinessException e) {
			Assert.fail();
			logger.error(e);
		}
		Assert.assertNotNull(equipmentTypeList);
		// The list only has to be non-empty; which equipment types it contains is not examined.
		Assert.assertTrue(equipmentTypeList.size() > 0);
		
	}
	
	/**
	 * Baseline insert check for a colour: fixed code, name and description plus a current
	 * effective date, and a required non-empty object-id array in the response.
	 */
	@Test
	@Rollback(true)
	public void insertColour() throws GenericBusinessException {
		Colour colour = new Colour();
		
		colour.setColourCode(CODE);
		colour.setColourName(NAME);
		colour.setColourDesc(DESC);
		
		colour.setEffDate(DateUtil.getGMTDate(new Date()));;
		
		insertResponse = null;
		try {
			// Colour insert through the shared session context; the same call is also the first
			// step of every ModuleType test further down.
			insertResponse = getGlobalDataService().insertColour(sessionContext,colour);
		} catch (GenericBusinessException e) {
			Assert.fail();
			logger.error(e);
		}
		
		// Same three-step check as the other insert tests: response, id array, at least one id.
		Assert.assertNotNull(insertResponse);
		Assert.assertNotNull(insertResponse.getObjectIds());
		Assert.assertTrue(insertResponse.getObjectIds().length > 0);
	}
	
	/**
	 * Inserts a colour, replaces its code, name and description with the NEW_ values on the same
	 * instance, and requires updateColour to report at least one updated id.
	 */
	@Test
	@Rollback(true)
	public void updateColour() throws GenericBusinessException {
		Colour colour = new Colour();
		
		colour.setColourCode(CODE);
		colour.setColourName(NAME);
		colour.setColourDesc(DESC);
		
		colour.setEffDate(DateUtil.getGMTDate(new Date()));
		
		insertResponse = null;
		try {
			insertResponse = getGlobalDataService().insertColour(sessionContext,colour);
		} catch (GenericBusinessException e) {
			Assert.fail();
			logger.error(e);
		}
		
		Assert.assertNotNull(insertResponse);
		Assert.assertNotNull(insertResponse.getObjectIds());
		Assert.assertTrue(insertResponse.getObjectIds().length > 0);
		
		updateResponse = null;
		try {
			// Modifying the inserted instance in place keeps its id, so the update refers to the
			// row just created.
			colour.setColourCode(NEW_CODE);
			colour.setColourName(NEW_NAME);
			colour.setColourDesc(NEW_DESC);
			updateResponse = getGlobalDataService().updateColour(sessionContext,colour);
		} catch (GenericBusinessException e) {
			Assert.fail();
			logger.error(e);
		}
		
		// Fails unless updateColour returned a non-empty updated-id array.
		Assert.assertNotNull(updateResponse);
		Assert.assertNotNull(updateResponse.getUpdatedIds());
		Assert.assertTrue(updateResponse.getUpdatedIds().length > 0);
	}
	
	/**
	 * Inserts a colour and deletes it by the id found on the entity, asserting only that
	 * deleteColours returns a response.
	 */
	@Test
	@Rollback(true)
	public void deleteColour() throws GenericBusinessException {
		Colour colour = new Colour();
		
		colour.setColourCode(CODE);
		colour.setColourName(NAME);
		colour.setColourDesc(DESC);
		
		colour.setEffDate(DateUtil.getGMTDate(new Date()));
		
		insertResponse = null;
		try {
			insertResponse = getGlobalDataService().insertColour(sessionContext,colour);
		} catch (GenericBusinessException e) {
			Assert.fail();
			logger.error(e);
		}
		
		Assert.assertNotNull(insertResponse);
		Assert.assertNotNull(insertResponse.getObjectIds());
		Assert.assertTrue(insertResponse.getObjectIds().length > 0);
		// One-element id array for the batch-style delete call.
		Long[] colourIdArray = new Long[1];
		// Relies on the insert having populated the id on this colour object.
		colourIdArray[0] = colour.getId();
		deleteResponse = null;
		try {
			deleteResponse = getGlobalDataService().deleteColours(sessionContext,colourIdArray);
		} catch (GenericBusinessException e) {
			Assert.fail();
			logger.error(e);
		}
		
		Assert.assertNotNull(deleteResponse);
	}
	
	/**
	 * Inserts a colour and marks it default with setColourAsDefault(..., true), then checks for at
	 * least one updated id.
	 */
	@Test
	@Rollback(true)
	public void setColourAsDefault() throws GenericBusinessException {
		Colour colour = new Colour();
		
		colour.setColourCode(CODE);
		colour.setColourName(NAME);
		colour.setColourDesc(DESC);
		
		colour.setEffDate(DateUtil.getGMTDate(new Date()));
		
		insertResponse = null;
		try {
			insertResponse = getGlobalDataService().insertColour(sessionContext,colour);
		} catch (GenericBusinessException e) {
			Assert.fail();
			logger.error(e);
		}
		
		Assert.assertNotNull(insertResponse);
		Assert.assertNotNull(insertResponse.getObjectIds());
		Assert.assertTrue(insertResponse.getObjectIds().length > 0);
		
		updateResponse = null;
		try {
			// The inserted colour object and the flag true are passed; the object still holds the
			// code and name it was inserted with.
			updateResponse = getGlobalDataService().setColourAsDefault(sessionContext, colour, true);
		} catch (GenericBusinessException e) {
			Assert.fail();
			logger.error(e);
		}
		
		Assert.assertNotNull(updateResponse);
		Assert.assertNotNull(updateResponse.getUpdatedIds());
		Assert.assertTrue(updateResponse.getUpdatedIds().length > 0);
	}
	
	/**
	 * Inserts a colour and then retrieves it by id with findColour, requiring a non-null result.
	 */
	@Test
	@Rollback(true)
	public void findColour() throws GenericBusinessException {
		Colour colour = new Colour();
		
		colour.setColourCode(CODE);
		colour.setColourName(NAME);
		colour.setColourDesc(DESC);
		
		colour.setEffDate(DateUtil.getGMTDate(new Date()));
		
		insertResponse = null;
		try {
			insertResponse = getGlobalDataService().insertColour(sessionContext,colour);
		} catch (GenericBusinessException e) {
			Assert.fail();
			logger.error(e);
		}
		Assert.assertNotNull(insertResponse);
		Assert.assertNotNull(insertResponse.getObjectIds());
		Assert.assertTrue(insertResponse.getObjectIds().length > 0);
		
		updateResponse = null;
		try {
			// The lookup result overwrites the local colour, so the assertion below checks the
			// returned object rather than the one built at the start.
			colour = getGlobalDataService().findColour(sessionContext, colour.getId());
		} catch (GenericBusinessException e) {
			Assert.fail();
			logger.error(e);
		}
		Assert.assertNotNull(colour);
	}
	
	/**
	 * Inserts a colour first so that findAllColour has at least one row to return, then requires a
	 * non-empty list.
	 */
	@Test
	@Rollback(true)
	public void findAllColour() throws GenericBusinessException {
		List<Colour> colourList = new ArrayList<Colour>();
		Colour colour = new Colour();
		
		colour.setColourCode(CODE);
		colour.setColourName(NAME);
		colour.setColourDesc(DESC);
		
		colour.setEffDate(DateUtil.getGMTDate(new Date()));
		
		insertResponse = null;
		try {
			insertResponse = getGlobalDataService().insertColour(sessionContext,colour);
		} catch (GenericBusinessException e) {
			Assert.fail();
			logger.error(e);
		}
		Assert.assertNotNull(insertResponse);
		Assert.assertNotNull(insertResponse.getObjectIds());
		Assert.assertTrue(insertResponse.getObjectIds().length > 0);
		
		updateResponse = null;
		try {
			// Replaces the initial empty list with the service result; a GenericBusinessException
			// here fails the test before the size check.
			colourList = getGlobalDataService().findAllColour(sessionContext);
		} catch (GenericBusinessException e) {
			Assert.fail();
			logger.error(e);
		}
		Assert.assertNotNull(colourList);
		// The only requirement on the list is a size above zero.
		Assert.assertTrue(colourList.size() > 0);
		
	}
	
	/**
	 * Baseline insert check for an exchange type: populate code, name, description and effective
	 * date, insert, and require at least one object id.
	 */
	@Test
	@Rollback(true)
	public void insertExchangeType() throws GenericBusinessException {
		ExchangeType exchangeType = new ExchangeType();
		
		exchangeType.setExchangeTypeCode(CODE);
		exchangeType.setExchangeTypeName(NAME);
		exchangeType.setExchangeTypeDesc(DESC);
		
		exchangeType.setEffDate(DateUtil.getGMTDate(new Date()));
		
		insertResponse = null;
		try {
			// Calls insertExchangeType with the per-test session context; exceptions fall into the
			// catch-and-fail block.
			insertResponse = getGlobalDataService().insertExchangeType(sessionContext,exchangeType);
		} catch (GenericBusinessException e) {
			Assert.fail();
			logger.error(e);
		}
		
		// Passes only when the insert response carries a non-empty id array.
		Assert.assertNotNull(insertResponse);
		Assert.assertNotNull(insertResponse.getObjectIds());
		Assert.assertTrue(insertResponse.getObjectIds().length > 0);
	}
	
	/**
	 * Inserts an exchange type, swaps in NEW_CODE, NEW_NAME and NEW_DESC on the same object, and
	 * requires updateExchangeType to return at least one updated id.
	 */
	@Test
	@Rollback(true)
	public void updateExchangeType() throws GenericBusinessException {
		ExchangeType exchangeType = new ExchangeType();
		
		exchangeType.setExchangeTypeCode(CODE);
		exchangeType.setExchangeTypeName(NAME);
		exchangeType.setExchangeTypeDesc(DESC);
		
		exchangeType.setEffDate(DateUtil.getGMTDate(new Date()));
		
		insertResponse = null;
		try {
			insertResponse = getGlobalDataService().insertExchangeType(sessionContext,exchangeType);
		} catch (GenericBusinessException e) {
			Assert.fail();
			logger.error(e);
		}
		
		Assert.assertNotNull(insertResponse);
		Assert.assertNotNull(insertResponse.getObjectIds());
		Assert.assertTrue(insertResponse.getObjectIds().length > 0);
		
		updateResponse = null;
		try {
			// The text fields are replaced after the insert has succeeded, so the update always
			// targets an exchange type created within this test.
			exchangeType.setExchangeTypeCode(NEW_CODE);
			exchangeType.setExchangeTypeName(NEW_NAME);
			exchangeType.setExchangeTypeDesc(NEW_DESC);
			updateResponse = getGlobalDataService().updateExchangeType(sessionContext,exchangeType);
		} catch (GenericBusinessException e) {
			Assert.fail();
			logger.error(e);
		}
		
		// A missing or empty updated-id array fails the test.
		Assert.assertNotNull(updateResponse);
		Assert.assertNotNull(updateResponse.getUpdatedIds());
		Assert.assertTrue(updateResponse.getUpdatedIds().length > 0);
	}
	
	/**
	 * Inserts an exchange type and deletes it through deleteExchangeTypes, passing the single id
	 * read from the entity.
	 */
	@Test
	@Rollback(true)
	public void deleteExchangeType() throws GenericBusinessException {
		ExchangeType exchangeType = new ExchangeType();
		
		exchangeType.setExchangeTypeCode(CODE);
		exchangeType.setExchangeTypeName(NAME);
		exchangeType.setExchangeTypeDesc(DESC);
		
		exchangeType.setEffDate(DateUtil.getGMTDate(new Date()));
		
		insertResponse = null;
		try {
			insertResponse = getGlobalDataService().insertExchangeType(sessionContext,exchangeType);
		} catch (GenericBusinessException e) {
			Assert.fail();
			logger.error(e);
		}
		
		Assert.assertNotNull(insertResponse);
		Assert.assertNotNull(insertResponse.getObjectIds());
		Assert.assertTrue(insertResponse.getObjectIds().length > 0);
		// Wraps the lone id in an array because the delete call takes a batch of ids.
		Long[] exchangeTypeIdArray = new Long[1];
		// The id comes from the entity object, so the insert must have populated it for the delete
		// to name the new row.
		exchangeTypeIdArray[0] = exchangeType.getId();
		deleteResponse = null;
		try {
			deleteResponse = getGlobalDataService().deleteExchangeTypes(sessionContext,exchangeTypeIdArray);
		} catch (GenericBusinessException e) {
			Assert.fail();
			logger.error(e);
		}
		
		// Only a non-null delete response is required.
		Assert.assertNotNull(deleteResponse);
	}
	
	/**
	 * Inserts an exchange type and sets it as default with the flag true, expecting at least one
	 * updated id back.
	 */
	@Test
	@Rollback(true)
	public void setExchangeTypeAsDefault() throws GenericBusinessException {
		ExchangeType exchangeType = new ExchangeType();
		
		exchangeType.setExchangeTypeCode(CODE);
		exchangeType.setExchangeTypeName(NAME);
		exchangeType.setExchangeTypeDesc(DESC);
		
		exchangeType.setEffDate(DateUtil.getGMTDate(new Date()));
		
		insertResponse = null;
		try {
			insertResponse = getGlobalDataService().insertExchangeType(sessionContext,exchangeType);
		} catch (GenericBusinessException e) {
			Assert.fail();
			logger.error(e);
		}
		
		Assert.assertNotNull(insertResponse);
		Assert.assertNotNull(insertResponse.getObjectIds());
		Assert.assertTrue(insertResponse.getObjectIds().length > 0);
		
		updateResponse = null;
		try {
			// The full entity, with its id from the insert, is passed along with true.
			updateResponse = getGlobalDataService().setExchangeTypeAsDefault(sessionContext, exchangeType, true);
		} catch (GenericBusinessException e) {
			Assert.fail();
			logger.error(e);
		}
		
		Assert.assertNotNull(updateResponse);
		Assert.assertNotNull(updateResponse.getUpdatedIds());
		Assert.assertTrue(updateResponse.getUpdatedIds().length > 0);
	}
	
	/**
	 * Inserts an exchange type and reads it back by id with findExchangeType; the test passes when
	 * the lookup returns any non-null object.
	 */
	@Test
	@Rollback(true)
	public void findExchangeType() throws GenericBusinessException {
		ExchangeType exchangeType = new ExchangeType();
		
		exchangeType.setExchangeTypeCode(CODE);
		exchangeType.setExchangeTypeName(NAME);
		exchangeType.setExchangeTypeDesc(DESC);
		
		exchangeType.setEffDate(DateUtil.getGMTDate(new Date()));
		
		insertResponse = null;
		try {
			insertResponse = getGlobalDataService().insertExchangeType(sessionContext,exchangeType);
		} catch (GenericBusinessException e) {
			Assert.fail();
			logger.error(e);
		}
		Assert.assertNotNull(insertResponse);
		Assert.assertNotNull(insertResponse.getObjectIds());
		Assert.assertTrue(insertResponse.getObjectIds().length > 0);
		
		updateResponse = null;
		try {
			// Overwrites the local with the lookup result so that the not-null assertion applies
			// to what the service returned.
			exchangeType = getGlobalDataService().findExchangeType(sessionContext, exchangeType.getId());
		} catch (GenericBusinessException e) {
			Assert.fail();
			logger.error(e);
		}
		Assert.assertNotNull(exchangeType);
		
	}
	
	/**
	 * Inserts one exchange type and then requires findAllExchangeType to return a non-empty list.
	 */
	@Test
	@Rollback(true)
	public void findAllExchangeType() throws GenericBusinessException {
		List<ExchangeType> exchangeTypeList = new ArrayList<ExchangeType>();
		ExchangeType exchangeType = new ExchangeType();
		
		exchangeType.setExchangeTypeCode(CODE);
		exchangeType.setExchangeTypeName(NAME);
		exchangeType.setExchangeTypeDesc(DESC);
		
		exchangeType.setEffDate(DateUtil.getGMTDate(new Date()));
		
		insertResponse = null;
		try {
			insertResponse = getGlobalDataService().insertExchangeType(sessionContext,exchangeType);
		} catch (GenericBusinessException e) {
			Assert.fail();
			logger.error(e);
		}
		
		Assert.assertNotNull(insertResponse);
		Assert.assertNotNull(insertResponse.getObjectIds());
		Assert.assertTrue(insertResponse.getObjectIds().length > 0);
		
		updateResponse = null;
		try {
			// The service result replaces the initial empty list before the null and size checks.
			exchangeTypeList = getGlobalDataService().findAllExchangeType(sessionContext);
		} catch (GenericBusinessException e) {
			Assert.fail();
			logger.error(e);
		}
		Assert.assertNotNull(exchangeTypeList);
		// Size above zero is enough to pass; the content of the list is not inspected.
		Assert.assertTrue(exchangeTypeList.size() > 0);
		
	}
	
	/**
	 * Baseline insert check for a GP flight type: the entity gets the fixed code, name and
	 * description plus a current effective date and must be inserted with at least one object id
	 * reported.
	 */
	@Test
	@Rollback(true)
	public void insertGpFlightType() throws GenericBusinessException {
		GpFlightType gpFlightType = new GpFlightType();
		
		gpFlightType.setGpFlightTypeCode(CODE);
		gpFlightType.setGpFlightTypeName(NAME);
		gpFlightType.setGpFlightTypeDesc(DESC);
		
		gpFlightType.setEffDate(DateUtil.getGMTDate(new Date()));
		
		insertResponse = null;
		try {
			// Inserts through insertGpFlightType with the shared session context; any
			// GenericBusinessException fails the test in the catch.
			insertResponse = getGlobalDataService().insertGpFlightType(sessionContext,gpFlightType);
		} catch (GenericBusinessException e) {
			Assert.fail();
			logger.error(e);
		}
		
		// Requires a non-null response with a non-empty object-id array.
		Assert.assertNotNull(insertResponse);
		Assert.assertNotNull(insertResponse.getObjectIds());
		Assert.assertTrue(insertResponse.getObjectIds().length > 0);
	}
	
	/**
	 * Inserts a GP flight type, then updates the same object with the NEW_ values and requires
	 * updateGpFlightType to report at least one updated id.
	 */
	@Test
	@Rollback(true)
	public void updateGpFlightType() throws GenericBusinessException {
		GpFlightType gpFlightType = new GpFlightType();
		
		gpFlightType.setGpFlightTypeCode(CODE);
		gpFlightType.setGpFlightTypeName(NAME);
		gpFlightType.setGpFlightTypeDesc(DESC);
		
		gpFlightType.setEffDate(DateUtil.getGMTDate(new Date()));
		
		insertResponse = null;
		try {
			insertResponse = getGlobalDataService().insertGpFlightType(sessionContext,gpFlightType);
		} catch (GenericBusinessException e) {
			Assert.fail();
			logger.error(e);
		}
		
		Assert.assertNotNull(insertResponse);
		Assert.assertNotNull(insertResponse.getObjectIds());
		Assert.assertTrue(insertResponse.getObjectIds().length > 0);
		
		updateResponse = null;
		try {
			// The inserted instance is changed in place, so its id from the insert goes along with
			// the update.
			gpFlightType.setGpFlightTypeCode(NEW_CODE);
			gpFlightType.setGpFlightTypeName(NEW_NAME);
			gpFlightType.setGpFlightTypeDesc(NEW_DESC);
			updateResponse = getGlobalDataService().updateGpFlightType(sessionContext,gpFlightType);
		} catch (GenericBusinessException e) {
			Assert.fail();
			logger.error(e);
		}
		
		// Fails unless the update response has a non-empty updated-id array.
		Assert.assertNotNull(updateResponse);
		Assert.assertNotNull(updateResponse.getUpdatedIds());
		Assert.assertTrue(updateResponse.getUpdatedIds().length > 0);
	}
	
	/**
	 * Inserts a GP flight type and deletes it through deleteGpFlightTypes with a one-element id
	 * array.
	 */
	@Test
	@Rollback(true)
	public void deleteGpFlightType() throws GenericBusinessException {
		GpFlightType gpFlightType = new GpFlightType();
		
		gpFlightType.setGpFlightTypeCode(CODE);
		gpFlightType.setGpFlightTypeName(NAME);
		gpFlightType.setGpFlightTypeDesc(DESC);
		
		gpFlightType.setEffDate(DateUtil.getGMTDate(new Date()));
		
		insertResponse = null;
		try {
			insertResponse = getGlobalDataService().insertGpFlightType(sessionContext,gpFlightType);
		} catch (GenericBusinessException e) {
			Assert.fail();
			logger.error(e);
		}
		
		Assert.assertNotNull(insertResponse);
		Assert.assertNotNull(insertResponse.getObjectIds());
		Assert.assertTrue(insertResponse.getObjectIds().length > 0);
		// The batch delete call receives an array holding only the id of the row created above.
		Long[] gpFlightTypeIdArray = new Long[1];
		// Read from the entity, so it reflects whatever id the insert placed on this object.
		gpFlightTypeIdArray[0] = gpFlightType.getId();
		deleteResponse = null;
		try {
			deleteResponse = getGlobalDataService().deleteGpFlightTypes(sessionContext,gpFlightTypeIdArray);
		} catch (GenericBusinessException e) {
			Assert.fail();
			logger.error(e);
		}
		
		// The delete test requires only a non-null response.
		Assert.assertNotNull(deleteResponse);
	}
	
	/**
	 * Inserts a GP flight type and marks it default via setGpFlightTypeAsDefault with the flag
	 * true, requiring at least one updated id.
	 */
	@Test
	@Rollback(true)
	public void setGpFlightTypeAsDefault() throws GenericBusinessException {
		GpFlightType gpFlightType = new GpFlightType();
		
		gpFlightType.setGpFlightTypeCode(CODE);
		gpFlightType.setGpFlightTypeName(NAME);
		gpFlightType.setGpFlightTypeDesc(DESC);
		
		gpFlightType.setEffDate(DateUtil.getGMTDate(new Date()));
		
		insertResponse = null;
		try {
			insertResponse = getGlobalDataService().insertGpFlightType(sessionContext,gpFlightType);
		} catch (GenericBusinessException e) {
			Assert.fail();
			logger.error(e);
		}
		
		Assert.assertNotNull(insertResponse);
		Assert.assertNotNull(insertResponse.getObjectIds());
		Assert.assertTrue(insertResponse.getObjectIds().length > 0);
		
		updateResponse = null;
		try {
			// The inserted object and true are passed; the response is then checked like an update
			// response.
			updateResponse = getGlobalDataService().setGpFlightTypeAsDefault(sessionContext, gpFlightType, true);
		} catch (GenericBusinessException e) {
			Assert.fail();
			logger.error(e);
		}
		
		Assert.assertNotNull(updateResponse);
		Assert.assertNotNull(updateResponse.getUpdatedIds());
		Assert.assertTrue(updateResponse.getUpdatedIds().length > 0);
	}
	
	/**
	 * Inserts a GP flight type and retrieves it by id with findGpFlightType, requiring a non-null
	 * object back.
	 */
	@Test
	@Rollback(true)
	public void findGpFlightType() throws GenericBusinessException {
		GpFlightType gpFlightType = new GpFlightType();
		
		gpFlightType.setGpFlightTypeCode(CODE);
		gpFlightType.setGpFlightTypeName(NAME);
		gpFlightType.setGpFlightTypeDesc(DESC);
		
		gpFlightType.setEffDate(DateUtil.getGMTDate(new Date()));
		
		insertResponse = null;
		try {
			insertResponse = getGlobalDataService().insertGpFlightType(sessionContext,gpFlightType);
		} catch (GenericBusinessException e) {
			Assert.fail();
			logger.error(e);
		}
		Assert.assertNotNull(insertResponse);
		Assert.assertNotNull(insertResponse.getObjectIds());
		Assert.assertTrue(insertResponse.getObjectIds().length > 0);
		
		updateResponse = null;
		try {
			// The lookup result replaces the local variable, so a null return is what the
			// assertion below would catch.
			gpFlightType = getGlobalDataService().findGpFlightType(sessionContext, gpFlightType.getId());
		} catch (GenericBusinessException e) {
			Assert.fail();
			logger.error(e);
		}
		Assert.assertNotNull(gpFlightType);
		
	}
	
	/**
	 * Inserts a GP flight type and requires findAllGpFlightType to return at least one element.
	 */
	@Test
	@Rollback(true)
	public void findAllGpFlightType() throws GenericBusinessException {
		List<GpFlightType> gpFlightTypeList = new ArrayList<GpFlightType>();
		GpFlightType gpFlightType = new GpFlightType();
		
		gpFlightType.setGpFlightTypeCode(CODE);
		gpFlightType.setGpFlightTypeName(NAME);
		gpFlightType.setGpFlightTypeDesc(DESC);
		
		gpFlightType.setEffDate(DateUtil.getGMTDate(new Date()));
		
		insertResponse = null;
		try {
			insertResponse = getGlobalDataService().insertGpFlightType(sessionContext,gpFlightType);
		} catch (GenericBusinessException e) {
			Assert.fail();
			logger.error(e);
		}
		
		Assert.assertNotNull(insertResponse);
		Assert.assertNotNull(insertResponse.getObjectIds());
		Assert.assertTrue(insertResponse.getObjectIds().length > 0);
		
		updateResponse = null;
		try {
			// The fetched list replaces the empty list created at the top of the method.
			gpFlightTypeList = getGlobalDataService().findAllGpFlightType(sessionContext);
		} catch (GenericBusinessException e) {
			Assert.fail();
			logger.error(e);
		}
		Assert.assertNotNull(gpFlightTypeList);
		// Passing needs only a list size above zero.
		Assert.assertTrue(gpFlightTypeList.size() > 0);
		
	}
	
	/**
	 * Baseline insert check for a galley type, following the same fill, insert and assert steps as
	 * the other entity kinds.
	 */
	@Test
	@Rollback(true)
	public void insertGalleyType() throws GenericBusinessException {
		GalleyType galleyType = new GalleyType();
		
		galleyType.setGalleyTypeCode(CODE);
		galleyType.setGalleyTypeName(NAME);
		galleyType.setGalleyTypeDesc(DESC);
		
		galleyType.setEffDate(DateUtil.getGMTDate(new Date()));
		
		insertResponse = null;
		try {
			// Galley types are inserted through insertGalleyType with the per-test session
			// context.
			insertResponse = getGlobalDataService().insertGalleyType(sessionContext,galleyType);
		} catch (GenericBusinessException e) {
			Assert.fail();
			logger.error(e);
		}
		
		// Requires that the insert response holds one or more object ids.
		Assert.assertNotNull(insertResponse);
		Assert.assertNotNull(insertResponse.getObjectIds());
		Assert.assertTrue(insertResponse.getObjectIds().length > 0);
	}
	
	/**
	 * Inserts a galley type, replaces its code, name and description with the NEW_ values, and
	 * requires updateGalleyType to return at least one updated id.
	 */
	@Test
	@Rollback(true)
	public void updateGalleyType() throws GenericBusinessException {
		GalleyType galleyType = new GalleyType();
		
		galleyType.setGalleyTypeCode(CODE);
		galleyType.setGalleyTypeName(NAME);
		galleyType.setGalleyTypeDesc(DESC);
		
		galleyType.setEffDate(DateUtil.getGMTDate(new Date()));
		
		insertResponse = null;
		try {
			insertResponse = getGlobalDataService().insertGalleyType(sessionContext,galleyType);
		} catch (GenericBusinessException e) {
			Assert.fail();
			logger.error(e);
		}
		
		Assert.assertNotNull(insertResponse);
		Assert.assertNotNull(insertResponse.getObjectIds());
		Assert.assertTrue(insertResponse.getObjectIds().length > 0);
		
		updateResponse = null;
		try {
			// Same object as inserted, so the id set by the insert accompanies the changed fields
			// into the update.
			galleyType.setGalleyTypeCode(NEW_CODE);
			galleyType.setGalleyTypeName(NEW_NAME);
			galleyType.setGalleyTypeDesc(NEW_DESC);
			updateResponse = getGlobalDataService().updateGalleyType(sessionContext,galleyType);
		} catch (GenericBusinessException e) {
			Assert.fail();
			logger.error(e);
		}
		
		// A null or empty updated-id array fails the test.
		Assert.assertNotNull(updateResponse);
		Assert.assertNotNull(updateResponse.getUpdatedIds());
		Assert.assertTrue(updateResponse.getUpdatedIds().length > 0);
	}
	
	/**
	 * Inserts a galley type and removes it with deleteGalleyTypes, passing the entity's id in a
	 * one-element array.
	 */
	@Test
	@Rollback(true)
	public void deleteGalleyType() throws GenericBusinessException {
		GalleyType galleyType = new GalleyType();
		
		galleyType.setGalleyTypeCode(CODE);
		galleyType.setGalleyTypeName(NAME);
		galleyType.setGalleyTypeDesc(DESC);
		
		galleyType.setEffDate(DateUtil.getGMTDate(new Date()));
		
		insertResponse = null;
		try {
			insertResponse = getGlobalDataService().insertGalleyType(sessionContext,galleyType);
		} catch (GenericBusinessException e) {
			Assert.fail();
			logger.error(e);
		}
		
		Assert.assertNotNull(insertResponse);
		Assert.assertNotNull(insertResponse.getObjectIds());
		Assert.assertTrue(insertResponse.getObjectIds().length > 0);
		// Array of one id because deleteGalleyTypes accepts ids in bulk.
		Long[] galleyTypeIdArray = new Long[1];
		// The id read here must have been set on the object by the insert for the delete to refer
		// to the new galley type.
		galleyTypeIdArray[0] = galleyType.getId();
		deleteResponse = null;
		try {
			deleteResponse = getGlobalDataService().deleteGalleyTypes(sessionContext,galleyTypeIdArray);
		} catch (GenericBusinessException e) {
			Assert.fail();
			logger.error(e);
		}
		
		// Only a non-null delete response is asserted.
		Assert.assertNotNull(deleteResponse);
	}
	
	/**
	 * Inserts a galley type and marks it default with setGalleyTypeAsDefault(..., true), expecting
	 * at least one updated id.
	 */
	@Test
	@Rollback(true)
	public void setGalleyTypeAsDefault() throws GenericBusinessException {
		GalleyType galleyType = new GalleyType();
		
		galleyType.setGalleyTypeCode(CODE);
		galleyType.setGalleyTypeName(NAME);
		galleyType.setGalleyTypeDesc(DESC);
		
		galleyType.setEffDate(DateUtil.getGMTDate(new Date()));
		
		insertResponse = null;
		try {
			insertResponse = getGlobalDataService().insertGalleyType(sessionContext,galleyType);
		} catch (GenericBusinessException e) {
			Assert.fail();
			logger.error(e);
		}
		
		Assert.assertNotNull(insertResponse);
		Assert.assertNotNull(insertResponse.getObjectIds());
		Assert.assertTrue(insertResponse.getObjectIds().length > 0);
		
		updateResponse = null;
		try {
			// The inserted galley type, still holding its original code and name, is passed
			// together with true.
			updateResponse = getGlobalDataService().setGalleyTypeAsDefault(sessionContext, galleyType, true);
		} catch (GenericBusinessException e) {
			Assert.fail();
			logger.error(e);
		}
		
		Assert.assertNotNull(updateResponse);
		Assert.assertNotNull(updateResponse.getUpdatedIds());
		Assert.assertTrue(updateResponse.getUpdatedIds().length > 0);
	}
	
	/**
	 * Inserts a galley type and reads it back by the id stored on the entity, requiring
	 * findGalleyType to return a non-null object.
	 */
	@Test
	@Rollback(true)
	public void findGalleyType() throws GenericBusinessException {
		GalleyType galleyType = new GalleyType();
		
		galleyType.setGalleyTypeCode(CODE);
		galleyType.setGalleyTypeName(NAME);
		galleyType.setGalleyTypeDesc(DESC);
		
		galleyType.setEffDate(DateUtil.getGMTDate(new Date()));
		
		insertResponse = null;
		try {
			insertResponse = getGlobalDataService().insertGalleyType(sessionContext,galleyType);
		} catch (GenericBusinessException e) {
			Assert.fail();
			logger.error(e);
		}
		Assert.assertNotNull(insertResponse);
		Assert.assertNotNull(insertResponse.getObjectIds());
		Assert.assertTrue(insertResponse.getObjectIds().length > 0);
		
		updateResponse = null;
		try {
			// The returned object overwrites the local, so the next assertion checks the lookup
			// result.
			galleyType = getGlobalDataService().findGalleyType(sessionContext, galleyType.getId());
		} catch (GenericBusinessException e) {
			Assert.fail();
			logger.error(e);
		}
		Assert.assertNotNull(galleyType);
		
	}
	
	/**
	 * Inserts one galley type, then requires findAllGalleyType to return a non-empty list.
	 */
	@Test
	@Rollback(true)
	public void findAllGalleyType() throws GenericBusinessException {
		List<GalleyType> gallleyTypeList = new ArrayList<GalleyType>();
		GalleyType galleyType = new GalleyType();
		
		galleyType.setGalleyTypeCode(CODE);
		galleyType.setGalleyTypeName(NAME);
		galleyType.setGalleyTypeDesc(DESC);
		
		galleyType.setEffDate(DateUtil.getGMTDate(new Date()));
		
		insertResponse = null;
		try {
			insertResponse = getGlobalDataService().insertGalleyType(sessionContext,galleyType);
		} catch (GenericBusinessException e) {
			Assert.fail();
			logger.error(e);
		}
		
		Assert.assertNotNull(insertResponse);
		Assert.assertNotNull(insertResponse.getObjectIds());
		Assert.assertTrue(insertResponse.getObjectIds().length > 0);
		
		updateResponse = null;
		try {
			// The service result replaces the empty list created at the start; the variable name
			// is used exactly as declared.
			gallleyTypeList = getGlobalDataService().findAllGalleyType(sessionContext);
		} catch (GenericBusinessException e) {
			Assert.fail();
			logger.error(e);
		}
		Assert.assertNotNull(gallleyTypeList);
		// At least one galley type must be returned; nothing else about the list is checked.
		Assert.assertTrue(gallleyTypeList.size() > 0);
		
	}

	/**
	 * Baseline insert check for a part category: fixed code, name and description, current
	 * effective date, and a required non-empty object-id array.
	 */
	@Test
	@Rollback(true)
	public void insertPartCategory() throws GenericBusinessException {
		PartCategory partCategory = new PartCategory();
		
		partCategory.setPartCategoryCode(CODE);
		partCategory.setPartCategoryName(NAME);
		partCategory.setPartCategoryDesc(DESC);
		
		partCategory.setEffDate(DateUtil.getGMTDate(new Date()));
		
		insertResponse = null;
		try {
			// Inserts through insertPartCategory with the per-test session context; failures are
			// turned into Assert.fail() by the catch.
			insertResponse = getGlobalDataService().insertPartCategory(sessionContext,partCategory);
		} catch (GenericBusinessException e) {
			Assert.fail();
			logger.error(e);
		}
		
		// Requires a response whose object-id array has length above zero.
		Assert.assertNotNull(insertResponse);
		Assert.assertNotNull(insertResponse.getObjectIds());
		Assert.assertTrue(insertResponse.getObjectIds().length > 0);
	}
	
	/**
	 * Inserts a part category, then updates the same object with the NEW_ values and requires
	 * updatePartCategory to report at least one updated id.
	 */
	@Test
	@Rollback(true)
	public void updatePartCategory() throws GenericBusinessException {
		PartCategory partCategory = new PartCategory();
		
		partCategory.setPartCategoryCode(CODE);
		partCategory.setPartCategoryName(NAME);
		partCategory.setPartCategoryDesc(DESC);
		
		partCategory.setEffDate(DateUtil.getGMTDate(new Date()));
		
		insertResponse = null;
		try {
			insertResponse = getGlobalDataService().insertPartCategory(sessionContext,partCategory);
		} catch (GenericBusinessException e) {
			Assert.fail();
			logger.error(e);
		}
		
		Assert.assertNotNull(insertResponse);
		Assert.assertNotNull(insertResponse.getObjectIds());
		Assert.assertTrue(insertResponse.getObjectIds().length > 0);
		
		updateResponse = null;
		try {
			// The fields are replaced on the inserted instance, so its id is carried into the
			// update unchanged.
			partCategory.setPartCategoryCode(NEW_CODE);
			partCategory.setPartCategoryName(NEW_NAME);
			partCategory.setPartCategoryDesc(NEW_DESC);
			updateResponse = getGlobalDataService().updatePartCategory(sessionContext,partCategory);
		} catch (GenericBusinessException e) {
			Assert.fail();
			logger.error(e);
		}
		
		// Passes only if updatePartCategory returned a non-empty updated-id array.
		Assert.assertNotNull(updateResponse);
		Assert.assertNotNull(updateResponse.getUpdatedIds());
		Assert.assertTrue(updateResponse.getUpdatedIds().length > 0);
	}
	
	/**
	 * Inserts a part category and deletes it with deletePartCategorys, passing the entity's id in
	 * a one-element array; there is no set-as-default test for this kind.
	 */
	@Test
	@Rollback(true)
	public void deletePartCategory() throws GenericBusinessException {
		PartCategory partCategory = new PartCategory();
		
		partCategory.setPartCategoryCode(CODE);
		partCategory.setPartCategoryName(NAME);
		partCategory.setPartCategoryDesc(DESC);
		
		partCategory.setEffDate(DateUtil.getGMTDate(new Date()));;
		
		insertResponse = null;
		try {
			insertResponse = getGlobalDataService().insertPartCategory(sessionContext,partCategory);
		} catch (GenericBusinessException e) {
			Assert.fail();
			logger.error(e);
		}
		
		Assert.assertNotNull(insertResponse);
		Assert.assertNotNull(insertResponse.getObjectIds());
		Assert.assertTrue(insertResponse.getObjectIds().length > 0);
		// The delete method takes an id array; this test fills it with just the id of the category
		// inserted above.
		Long[] partCategoryIdArray = new Long[1];
		// Depends on the insert having placed the id on this part category object.
		partCategoryIdArray[0] = partCategory.getId();
		deleteResponse = null;
		try {
			deleteResponse = getGlobalDataService().deletePartCategorys(sessionContext,partCategoryIdArray);
		} catch (GenericBusinessException e) {
			Assert.fail();
			logger.error(e);
		}
		
		// A non-null response is the only thing the delete test requires.
		Assert.assertNotNull(deleteResponse);
	}
	
	/**
	 * Inserts a part category and looks it up by id with findPartCategory, requiring a non-null
	 * result.
	 */
	@Test
	@Rollback(true)
	public void findPartCategory() throws GenericBusinessException {
		PartCategory partCategory = new PartCategory();
		
		partCategory.setPartCategoryCode(CODE);
		partCategory.setPartCategoryName(NAME);
		partCategory.setPartCategoryDesc(DESC);
		
		partCategory.setEffDate(DateUtil.getGMTDate(new Date()));
		
		insertResponse = null;
		try {
			insertResponse = getGlobalDataService().insertPartCategory(sessionContext,partCategory);
		} catch (GenericBusinessException e) {
			Assert.fail();
			logger.error(e);
		}
		Assert.assertNotNull(insertResponse);
		Assert.assertNotNull(insertResponse.getObjectIds());
		Assert.assertTrue(insertResponse.getObjectIds().length > 0);
		
		updateResponse = null;
		try {
			// The lookup result replaces the local, so a null return fails the assertion below.
			partCategory = getGlobalDataService().findPartCategory(sessionContext, partCategory.getId());
		} catch (GenericBusinessException e) {
			Assert.fail();
			logger.error(e);
		}
		Assert.assertNotNull(partCategory);
		
	}
	
	
	/**
	 * Inserts a part category and requires findAllPartCategory to return a list with at least one
	 * element.
	 */
	@Test
	@Rollback(true)
	public void findAllPartCategory() throws GenericBusinessException {
		List<PartCategory> partCategoryList = new ArrayList<PartCategory>();
		PartCategory partCategory = new PartCategory();
		
		partCategory.setPartCategoryCode(CODE);
		partCategory.setPartCategoryName(NAME);
		partCategory.setPartCategoryDesc(DESC);
		
		partCategory.setEffDate(DateUtil.getGMTDate(new Date()));
		
		insertResponse = null;
		try {
			insertResponse = getGlobalDataService().insertPartCategory(sessionContext,partCategory);
		} catch (GenericBusinessException e) {
			Assert.fail();
			logger.error(e);
		}
		
		Assert.assertNotNull(insertResponse);
		Assert.assertNotNull(insertResponse.getObjectIds());
		Assert.assertTrue(insertResponse.getObjectIds().length > 0);
		
		updateResponse = null;
		try {
			// Replaces the initial empty list with the service result before the two checks.
			partCategoryList = getGlobalDataService().findAllPartCategory(sessionContext);
		} catch (GenericBusinessException e) {
			Assert.fail();
			logger.error(e);
		}
		Assert.assertNotNull(partCategoryList);
		// Size above zero is the only condition on the list.
		Assert.assertTrue(partCategoryList.size() > 0);
		
	}
	
	/**
	 * Baseline insert check for a supplier: the supplier gets the fixed code, name and description
	 * and a current effective date, and the insert must report at least one object id.
	 */
	@Test
	@Rollback(true)
	public void insertSupplier() throws GenericBusinessException {
		Supplier supplier = new Supplier();
		
		supplier.setSupplierCode(CODE);
		supplier.setSupplierName(NAME);
		supplier.setSupplierDesc(DESC);
		
		supplier.setEffDate(DateUtil.getGMTDate(new Date()));
		
		insertResponse = null;
		try {
			// Inserts through insertSupplier with the shared session context; exceptions become
			// test failures via the catch.
			insertResponse = getGlobalDataService().insertSupplier(sessionContext,supplier);
		} catch (GenericBusinessException e) {
			Assert.fail();
			logger.error(e);
		}
		
		// Requires a non-null response carrying a non-empty object-id array.
		Assert.assertNotNull(insertResponse);
		Assert.assertNotNull(insertResponse.getObjectIds());
		Assert.assertTrue(insertResponse.getObjectIds().length > 0);
	}
	
	/**
	 * Inserts a supplier, then changes code, name and description to the NEW_ values on the same
	 * object and requires updateSupplier to report at least one updated id.
	 */
	@Test
	@Rollback(true)
	public void updateSupplier() throws GenericBusinessException {
		Supplier supplier = new Supplier();
		
		supplier.setSupplierCode(CODE);
		supplier.setSupplierName(NAME);
		supplier.setSupplierDesc(DESC);
		
		supplier.setEffDate(DateUtil.getGMTDate(new Date()));
		
		insertResponse = null;
		try {
			insertResponse = getGlobalDataService().insertSupplier(sessionContext,supplier);
		} catch (GenericBusinessException e) {
			Assert.fail();
			logger.error(e);
		}
		
		Assert.assertNotNull(insertResponse);
		Assert.assertNotNull(insertResponse.getObjectIds());
		Assert.assertTrue(insertResponse.getObjectIds().length > 0);
		
		updateResponse = null;
		try {
			// The supplier object from the insert is reused, so its id goes along with the changed
			// fields.
			supplier.setSupplierCode(NEW_CODE);
			supplier.setSupplierName(NEW_NAME);
			supplier.setSupplierDesc(NEW_DESC);
			updateResponse = getGlobalDataService().updateSupplier(sessionContext,supplier);
		} catch (GenericBusinessException e) {
			Assert.fail();
			logger.error(e);
		}
		
		// A null or empty updated-id array fails the test.
		Assert.assertNotNull(updateResponse);
		Assert.assertNotNull(updateResponse.getUpdatedIds());
		Assert.assertTrue(updateResponse.getUpdatedIds().length > 0);
	}
	
	/**
	 * Inserts a supplier and deletes it through deleteSuppliers with the single id read from the
	 * entity.
	 */
	@Test
	@Rollback(true)
	public void deleteSupplier() throws GenericBusinessException {
		Supplier supplier = new Supplier();
		
		supplier.setSupplierCode(CODE);
		supplier.setSupplierName(NAME);
		supplier.setSupplierDesc(DESC);
		
		supplier.setEffDate(DateUtil.getGMTDate(new Date()));;
		
		insertResponse = null;
		try {
			insertResponse = getGlobalDataService().insertSupplier(sessionContext,supplier);
		} catch (GenericBusinessException e) {
			Assert.fail();
			logger.error(e);
		}
		
		Assert.assertNotNull(insertResponse);
		Assert.assertNotNull(insertResponse.getObjectIds());
		Assert.assertTrue(insertResponse.getObjectIds().length > 0);
		// A one-element array because deleteSuppliers takes ids in bulk.
		Long[] supplierIdArray = new Long[1];
		// The id must have been set on this supplier object by the insert for the delete to
		// address it.
		supplierIdArray[0] = supplier.getId();
		deleteResponse = null;
		try {
			deleteResponse = getGlobalDataService().deleteSuppliers(sessionContext,supplierIdArray);
		} catch (GenericBusinessException e) {
			Assert.fail();
			logger.error(e);
		}
		
		// The delete test checks only that a response came back.
		Assert.assertNotNull(deleteResponse);
	}
	
	/**
	 * Inserts a supplier and retrieves it by id with findSupplier, passing when the lookup returns
	 * a non-null object.
	 */
	@Test
	@Rollback(true)
	public void findSupplier() throws GenericBusinessException {
		Supplier supplier = new Supplier();
		
		supplier.setSupplierCode(CODE);
		supplier.setSupplierName(NAME);
		supplier.setSupplierDesc(DESC);
		
		supplier.setEffDate(DateUtil.getGMTDate(new Date()));
		
		insertResponse = null;
		try {
			insertResponse = getGlobalDataService().insertSupplier(sessionContext,supplier);
		} catch (GenericBusinessException e) {
			Assert.fail();
			logger.error(e);
		}
		Assert.assertNotNull(insertResponse);
		Assert.assertNotNull(insertResponse.getObjectIds());
		Assert.assertTrue(insertResponse.getObjectIds().length > 0);
		
		updateResponse = null;
		try {
			// Overwrites the local with the lookup result so that the assertion applies to what
			// findSupplier returned.
			supplier = getGlobalDataService().findSupplier(sessionContext, supplier.getId());
		} catch (GenericBusinessException e) {
			Assert.fail();
			logger.error(e);
		}
		Assert.assertNotNull(supplier);
		
	}
	
	/**
	 * Inserts a supplier and requires findAllSupplier to return a non-empty list.
	 */
	@Test
	@Rollback(true)
	public void findAllSupplier() throws GenericBusinessException {
		List<Supplier> supplierList = new ArrayList<Supplier>();
		Supplier supplier = new Supplier();
		
		supplier.setSupplierCode(CODE);
		supplier.setSupplierName(NAME);
		supplier.setSupplierDesc(DESC);
		
		supplier.setEffDate(DateUtil.getGMTDate(new Date()));
		
		insertResponse = null;
		try {
			insertResponse = getGlobalDataService().insertSupplier(sessionContext,supplier);
		} catch (GenericBusinessException e) {
			Assert.fail();
			logger.error(e);
		}
		
		Assert.assertNotNull(insertResponse);
		Assert.assertNotNull(insertResponse.getObjectIds());
		Assert.assertTrue(insertResponse.getObjectIds().length > 0);
		
		updateResponse = null;
		try {
			// The returned list replaces the empty list created at the top of the method.
			supplierList = getGlobalDataService().findAllSupplier(sessionContext);
		} catch (GenericBusinessException e) {
			Assert.fail();
			logger.error(e);
		}
		Assert.assertNotNull(supplierList);
		// At least one supplier must be returned; the list contents are not checked.
		Assert.assertTrue(supplierList.size() > 0);
		
	}
	
	/**
	 * Baseline insert check for a shape type, using the same fill, insert and three-step assertion
	 * pattern as the other kinds.
	 */
	@Test
	@Rollback(true)
	public void insertShapeType() throws GenericBusinessException {
		ShapeType shapeType = new ShapeType();
		
		shapeType.setShapeTypeCode(CODE);
		shapeType.setShapeTypeName(NAME);
		shapeType.setShapeTypeDesc(DESC);
		
		shapeType.setEffDate(DateUtil.getGMTDate(new Date()));
		
		insertResponse = null;
		try {
			// Shape types are inserted through insertShapeType with the per-test session context.
			insertResponse = getGlobalDataService().insertShapeType(sessionContext,shapeType);
		} catch (GenericBusinessException e) {
			Assert.fail();
			logger.error(e);
		}
		
		// Passes only if the insert response holds at least one object id.
		Assert.assertNotNull(insertResponse);
		Assert.assertNotNull(insertResponse.getObjectIds());
		Assert.assertTrue(insertResponse.getObjectIds().length > 0);
	}
	
	/**
	 * Inserts a shape type, replaces its code, name and description with the NEW_ values, and
	 * requires updateShapeType to report at least one updated id.
	 */
	@Test
	@Rollback(true)
	public void updateShapeType() throws GenericBusinessException {
		ShapeType shapeType = new ShapeType();
		
		shapeType.setShapeTypeCode(CODE);
		shapeType.setShapeTypeName(NAME);
		shapeType.setShapeTypeDesc(DESC);
		
		shapeType.setEffDate(DateUtil.getGMTDate(new Date()));
		
		insertResponse = null;
		try {
			insertResponse = getGlobalDataService().insertShapeType(sessionContext,shapeType);
		} catch (GenericBusinessException e) {
			Assert.fail();
			logger.error(e);
		}
		
		Assert.assertNotNull(insertResponse);
		Assert.assertNotNull(insertResponse.getObjectIds());
		Assert.assertTrue(insertResponse.getObjectIds().length > 0);
		
		updateResponse = null;
		try {
			// The same shape type instance is modified after the insert, so the update carries its
			// id.
			shapeType.setShapeTypeCode(NEW_CODE);
			shapeType.setShapeTypeName(NEW_NAME);
			shapeType.setShapeTypeDesc(NEW_DESC);
			updateResponse = getGlobalDataService().updateShapeType(sessionContext,shapeType);
		} catch (GenericBusinessException e) {
			Assert.fail();
			logger.error(e);
		}
		
		// Fails unless the update response holds a non-empty updated-id array.
		Assert.assertNotNull(updateResponse);
		Assert.assertNotNull(updateResponse.getUpdatedIds());
		Assert.assertTrue(updateResponse.getUpdatedIds().length > 0);
	}
	
	/**
	 * Inserts a shape type and removes it with deleteShapeTypes using a one-element id array taken
	 * from the entity.
	 */
	@Test
	@Rollback(true)
	public void deleteShapeType() throws GenericBusinessException {
		ShapeType shapeType = new ShapeType();
		
		shapeType.setShapeTypeCode(CODE);
		shapeType.setShapeTypeName(NAME);
		shapeType.setShapeTypeDesc(DESC);
		
		shapeType.setEffDate(DateUtil.getGMTDate(new Date()));
		
		insertResponse = null;
		try {
			insertResponse = getGlobalDataService().insertShapeType(sessionContext,shapeType);
		} catch (GenericBusinessException e) {
			Assert.fail();
			logger.error(e);
		}
		
		Assert.assertNotNull(insertResponse);
		Assert.assertNotNull(insertResponse.getObjectIds());
		Assert.assertTrue(insertResponse.getObjectIds().length > 0);
		// Batch-style delete argument holding only the id of the inserted shape type.
		Long[] shapeTypeIdArray = new Long[1];
		// Relies on the insert having set the id on this shape type object.
		shapeTypeIdArray[0] = shapeType.getId();
		deleteResponse = null;
		try {
			deleteResponse = getGlobalDataService().deleteShapeTypes(sessionContext,shapeTypeIdArray);
		} catch (GenericBusinessException e) {
			Assert.fail();
			logger.error(e);
		}
		
		// Only a non-null delete response is required.
		Assert.assertNotNull(deleteResponse);
	}
	
	/**
	 * Inserts a shape type and looks it up by id with findShapeType, requiring a non-null result.
	 */
	@Test
	@Rollback(true)
	public void findShapeType() throws GenericBusinessException {
		ShapeType shapeType = new ShapeType();
		
		shapeType.setShapeTypeCode(CODE);
		shapeType.setShapeTypeName(NAME);
		shapeType.setShapeTypeDesc(DESC);
		
		shapeType.setEffDate(DateUtil.getGMTDate(new Date()));
		
		insertResponse = null;
		try {
			insertResponse = getGlobalDataService().insertShapeType(sessionContext,shapeType);
		} catch (GenericBusinessException e) {
			Assert.fail();
			logger.error(e);
		}
		Assert.assertNotNull(insertResponse);
		Assert.assertNotNull(insertResponse.getObjectIds());
		Assert.assertTrue(insertResponse.getObjectIds().length > 0);
		
		updateResponse = null;
		try {
			// The lookup result replaces the local shape type, so the assertion below tests the
			// service's return value.
			shapeType = getGlobalDataService().findShapeType(sessionContext, shapeType.getId());
		} catch (GenericBusinessException e) {
			Assert.fail();
			logger.error(e);
		}
		Assert.assertNotNull(shapeType);
		
	}
	
	/**
	 * Inserts a shape type so at least one exists, then requires findAllShapeType to return a
	 * non-empty list.
	 */
	@Test
	@Rollback(true)
	public void findAllShapeType() throws GenericBusinessException {
		List<ShapeType> shapeTypeList = new ArrayList<ShapeType>();
		ShapeType shapeType = new ShapeType();
		
		shapeType.setShapeTypeCode(CODE);
		shapeType.setShapeTypeName(NAME);
		shapeType.setShapeTypeDesc(DESC);
		
		shapeType.setEffDate(DateUtil.getGMTDate(new Date()));
		
		insertResponse = null;
		try {
			insertResponse = getGlobalDataService().insertShapeType(sessionContext,shapeType);
		} catch (GenericBusinessException e) {
			Assert.fail();
			logger.error(e);
		}
		
		Assert.assertNotNull(insertResponse);
		Assert.assertNotNull(insertResponse.getObjectIds());
		Assert.assertTrue(insertResponse.getObjectIds().length > 0);
	
		
		updateResponse = null;
		try {
			// Replaces the initial empty list with the service result.
			shapeTypeList = getGlobalDataService().findAllShapeType(sessionContext);
		} catch (GenericBusinessException e) {
			Assert.fail();
			logger.error(e);
		}
		Assert.assertNotNull(shapeTypeList);
		// The list only has to contain at least one shape type.
		Assert.assertTrue(shapeTypeList.size() > 0);
		
	}
	
	/**
	 * Baseline insert check for a product type: fixed code, name and description, current
	 * effective date, non-empty object-id array required.
	 */
	@Test
	@Rollback(true)
	public void insertProductType() throws GenericBusinessException {
		ProductType productType = new ProductType();
		
		productType.setProductTypeCode(CODE);
		productType.setProductTypeName(NAME);
		productType.setProductTypeDesc(DESC);
		
		productType.setEffDate(DateUtil.getGMTDate(new Date()));
		
		insertResponse = null;
		try {
			// Inserts through insertProductType with the shared session context; a
			// GenericBusinessException ends the test through Assert.fail().
			insertResponse = getGlobalDataService().insertProductType(sessionContext,productType);
		} catch (GenericBusinessException e) {
			Assert.fail();
			logger.error(e);
		}
		
		// Requires a response with one or more object ids.
		Assert.assertNotNull(insertResponse);
		Assert.assertNotNull(insertResponse.getObjectIds());
		Assert.assertTrue(insertResponse.getObjectIds().length > 0);
	}
	
	/**
	 * Inserts a product type, then updates the same object with the NEW_ values and requires
	 * updateProductType to return at least one updated id.
	 */
	@Test
	@Rollback(true)
	public void updateProductType() throws GenericBusinessException {
		ProductType productType = new ProductType();
		
		productType.setProductTypeCode(CODE);
		productType.setProductTypeName(NAME);
		productType.setProductTypeDesc(DESC);
		
		productType.setEffDate(DateUtil.getGMTDate(new Date()));
		
		insertResponse = null;
		try {
			insertResponse = getGlobalDataService().insertProductType(sessionContext,productType);
		} catch (GenericBusinessException e) {
			Assert.fail();
			logger.error(e);
		}
		
		Assert.assertNotNull(insertResponse);
		Assert.assertNotNull(insertResponse.getObjectIds());
		Assert.assertTrue(insertResponse.getObjectIds().length > 0);
		
		updateResponse = null;
		try {
			// Fields are swapped on the inserted instance, keeping its id for the update.
			productType.setProductTypeCode(NEW_CODE);
			productType.setProductTypeName(NEW_NAME);
			productType.setProductTypeDesc(NEW_DESC);
			updateResponse = getGlobalDataService().updateProductType(sessionContext,productType);
		} catch (GenericBusinessException e) {
			Assert.fail();
			logger.error(e);
		}
		
		// A null or empty updated-id array fails the test.
		Assert.assertNotNull(updateResponse);
		Assert.assertNotNull(updateResponse.getUpdatedIds());
		Assert.assertTrue(updateResponse.getUpdatedIds().length > 0);
	}
	
	/**
	 * Inserts a product type and deletes it with deleteProductTypes, passing the entity's id in a
	 * one-element array.
	 */
	@Test
	@Rollback(true)
	public void deleteProductType() throws GenericBusinessException {
		ProductType productType = new ProductType();
		
		productType.setProductTypeCode(CODE);
		productType.setProductTypeName(NAME);
		productType.setProductTypeDesc(DESC);
		
		productType.setEffDate(DateUtil.getGMTDate(new Date()));
		
		insertResponse = null;
		try {
			insertResponse = getGlobalDataService().insertProductType(sessionContext,productType);
		} catch (GenericBusinessException e) {
			Assert.fail();
			logger.error(e);
		}
		
		Assert.assertNotNull(insertResponse);
		Assert.assertNotNull(insertResponse.getObjectIds());
		Assert.assertTrue(insertResponse.getObjectIds().length > 0);
		// One-element array for the bulk delete call.
		Long[] productTypeIdArray = new Long[1];
		// The id comes from the product type object and so reflects what the insert set on it.
		productTypeIdArray[0] = productType.getId();
		deleteResponse = null;
		try {
			deleteResponse = getGlobalDataService().deleteProductTypes(sessionContext,productTypeIdArray);
		} catch (GenericBusinessException e) {
			Assert.fail();
			logger.error(e);
		}
		
		// The delete test asserts only a non-null response.
		Assert.assertNotNull(deleteResponse);
	}
	
	/**
	 * Inserts a product type and reads it back by id with findProductType, requiring a non-null
	 * object.
	 */
	@Test
	@Rollback(true)
	public void findProductType() throws GenericBusinessException {
		ProductType productType = new ProductType();
		
		productType.setProductTypeCode(CODE);
		productType.setProductTypeName(NAME);
		productType.setProductTypeDesc(DESC);
		
		productType.setEffDate(DateUtil.getGMTDate(new Date()));
		
		insertResponse = null;
		try {
			insertResponse = getGlobalDataService().insertProductType(sessionContext,productType);
		} catch (GenericBusinessException e) {
			Assert.fail();
			logger.error(e);
		}
		Assert.assertNotNull(insertResponse);
		Assert.assertNotNull(insertResponse.getObjectIds());
		Assert.assertTrue(insertResponse.getObjectIds().length > 0);
		
		updateResponse = null;
		try {
			// The returned object overwrites the local, so a null from the lookup fails the
			// assertion below.
			productType = getGlobalDataService().findProductType(sessionContext, productType.getId());
		} catch (GenericBusinessException e) {
			Assert.fail();
			logger.error(e);
		}
		Assert.assertNotNull(productType);
		
	}
	
	/**
	 * Inserts a product type and requires findAllProductType to return a non-empty list.
	 */
	@Test
	@Rollback(true)
	public void findAllProductType() throws GenericBusinessException {
		List<ProductType> productTypeList = new ArrayList<ProductType>();
		ProductType productType = new ProductType();
		
		productType.setProductTypeCode(CODE);
		productType.setProductTypeName(NAME);
		productType.setProductTypeDesc(DESC);
		
		productType.setEffDate(DateUtil.getGMTDate(new Date()));
		
		insertResponse = null;
		try {
			insertResponse = getGlobalDataService().insertProductType(sessionContext,productType);
		} catch (GenericBusinessException e) {
			Assert.fail();
			logger.error(e);
		}
		
		Assert.assertNotNull(insertResponse);
		Assert.assertNotNull(insertResponse.getObjectIds());
		Assert.assertTrue(insertResponse.getObjectIds().length > 0);
		
		updateResponse = null;
		try {
			// The service result replaces the empty list created at the start of the method.
			productTypeList = getGlobalDataService().findAllProductType(sessionContext);
		} catch (GenericBusinessException e) {
			Assert.fail();
			logger.error(e);
		}
		Assert.assertNotNull(productTypeList);
		// Size above zero is the only condition checked.
		Assert.assertTrue(productTypeList.size() > 0);
		
	}
	

	/**
	 * Baseline insert check for a report manual type: fill code, name, description and effective
	 * date, insert, and require at least one object id.
	 */
	@Test
	@Rollback(true)
	public void insertReportManualType() throws GenericBusinessException {
		ReportManualType reportManualType = new ReportManualType();
		
		reportManualType.setReportManualTypeCode(CODE);
		reportManualType.setReportManualTypeName(NAME);
		reportManualType.setReportManualTypeDesc(DESC);
		
		reportManualType.setEffDate(DateUtil.getGMTDate(new Date()));
		
		insertResponse = null;
		try {
			// Inserts through insertReportManualType with the per-test session context; exceptions
			// fail the test in the catch.
			insertResponse = getGlobalDataService().insertReportManualType(sessionContext,reportManualType);
		} catch (GenericBusinessException e) {
			Assert.fail();
			logger.error(e);
		}
		
		// Requires a non-null response with a non-empty object-id array.
		Assert.assertNotNull(insertResponse);
		Assert.assertNotNull(insertResponse.getObjectIds());
		Assert.assertTrue(insertResponse.getObjectIds().length > 0);
	}
	
	/**
	 * Inserts a report manual type, then sends the same object with the NEW_ values to
	 * updateReportManualType and requires at least one updated id.
	 */
	@Test
	@Rollback(true)
	public void updateReportManualType() throws GenericBusinessException {
		ReportManualType reportManualType = new ReportManualType();
		
		reportManualType.setReportManualTypeCode(CODE);
		reportManualType.setReportManualTypeName(NAME);
		reportManualType.setReportManualTypeDesc(DESC);
		
		reportManualType.setEffDate(DateUtil.getGMTDate(new Date()));
		
		insertResponse = null;
		try {
			insertResponse = getGlobalDataService().insertReportManualType(sessionContext,reportManualType);
		} catch (GenericBusinessException e) {
			Assert.fail();
			logger.error(e);
		}
		
		Assert.assertNotNull(insertResponse);
		Assert.assertNotNull(insertResponse.getObjectIds());
		Assert.assertTrue(insertResponse.getObjectIds().length > 0);
		
		updateResponse = null;
		try {
			// The instance from the insert is reused, so its id travels with the replaced fields.
			reportManualType.setReportManualTypeCode(NEW_CODE);
			reportManualType.setReportManualTypeName(NEW_NAME);
			reportManualType.setReportManualTypeDesc(NEW_DESC);
			updateResponse = getGlobalDataService().updateReportManualType(sessionContext,reportManualType);
		} catch (GenericBusinessException e) {
			Assert.fail();
			logger.error(e);
		}
		
		// Passes only when the updated-id array is present and non-empty.
		Assert.assertNotNull(updateResponse);
		Assert.assertNotNull(updateResponse.getUpdatedIds());
		Assert.assertTrue(updateResponse.getUpdatedIds().length > 0);
	}
	
	/**
	 * Inserts a report manual type and deletes it through deleteReportManualTypes using the single
	 * id read from the entity.
	 */
	@Test
	@Rollback(true)
	public void deleteReportManualType() throws GenericBusinessException {
		ReportManualType reportManualType = new ReportManualType();
		
		reportManualType.setReportManualTypeCode(CODE);
		reportManualType.setReportManualTypeName(NAME);
		reportManualType.setReportManualTypeDesc(DESC);
		
		reportManualType.setEffDate(DateUtil.getGMTDate(new Date()));
		
		insertResponse = null;
		try {
			insertResponse = getGlobalDataService().insertReportManualType(sessionContext,reportManualType);
		} catch (GenericBusinessException e) {
			Assert.fail();
			logger.error(e);
		}
		
		Assert.assertNotNull(insertResponse);
		Assert.assertNotNull(insertResponse.getObjectIds());
		Assert.assertTrue(insertResponse.getObjectIds().length > 0);
		// Wraps the one id in an array because the delete accepts several ids.
		Long[] reportManualTypeIdArray = new Long[1];
		// Needs the insert to have set the id on this object for the delete to name the new row.
		reportManualTypeIdArray[0] = reportManualType.getId();
		deleteResponse = null;
		try {
			deleteResponse = getGlobalDataService().deleteReportManualTypes(sessionContext,reportManualTypeIdArray);
		} catch (GenericBusinessException e) {
			Assert.fail();
			logger.error(e);
		}
		
		// The delete test requires only a non-null response.
		Assert.assertNotNull(deleteResponse);
	}
	
	/**
	 * Inserts a report manual type and looks it up by id with findReportManualType, requiring a
	 * non-null result.
	 */
	@Test
	@Rollback(true)
	public void findReportManualType() throws GenericBusinessException {
		ReportManualType reportManualType = new ReportManualType();
		
		reportManualType.setReportManualTypeCode(CODE);
		reportManualType.setReportManualTypeName(NAME);
		reportManualType.setReportManualTypeDesc(DESC);
		
		reportManualType.setEffDate(DateUtil.getGMTDate(new Date()));
		
		insertResponse = null;
		try {
			insertResponse = getGlobalDataService().insertReportManualType(sessionContext,reportManualType);
		} catch (GenericBusinessException e) {
			Assert.fail();
			logger.error(e);
		}
		Assert.assertNotNull(insertResponse);
		Assert.assertNotNull(insertResponse.getObjectIds());
		Assert.assertTrue(insertResponse.getObjectIds().length > 0);
		
		updateResponse = null;
		try {
			// The lookup result replaces the local variable, so a null return is caught by the
			// next assertion.
			reportManualType = getGlobalDataService().findReportManualType(sessionContext, reportManualType.getId());
		} catch (GenericBusinessException e) {
			Assert.fail();
			logger.error(e);
		}
		Assert.assertNotNull(reportManualType);
		
	}
	
	/**
	 * Inserts a report manual type and requires findAllReportManualType to return at least one
	 * element.
	 */
	@Test
	@Rollback(true)
	public void findAllReportManualType() throws GenericBusinessException {
		List<ReportManualType> reportManualTypeList = new ArrayList<ReportManualType>();
		ReportManualType reportManualType = new ReportManualType();
		
		reportManualType.setReportManualTypeCode(CODE);
		reportManualType.setReportManualTypeName(NAME);
		reportManualType.setReportManualTypeDesc(DESC);
		
		reportManualType.setEffDate(DateUtil.getGMTDate(new Date()));
		
		insertResponse = null;
		try {
			insertResponse = getGlobalDataService().insertReportManualType(sessionContext,reportManualType);
		} catch (GenericBusinessException e) {
			Assert.fail();
			logger.error(e);
		}
		
		Assert.assertNotNull(insertResponse);
		Assert.assertNotNull(insertResponse.getObjectIds());
		Assert.assertTrue(insertResponse.getObjectIds().length > 0);
		
		updateResponse = null;
		try {
			// The fetched list replaces the empty list created at the top of the method.
			reportManualTypeList = getGlobalDataService().findAllReportManualType(sessionContext);
		} catch (GenericBusinessException e) {
			Assert.fail();
			logger.error(e);
		}
		Assert.assertNotNull(reportManualTypeList);
		// Only a size above zero is required of the list.
		Assert.assertTrue(reportManualTypeList.size() > 0);
		
	}
	
	/**
	 * Baseline insert check for a part sector usage: fixed code, name and description plus a
	 * current effective date, and a required non-empty object-id array.
	 */
	@Test
	@Rollback(true)
	public void insertPartSectorUsage() throws GenericBusinessException {
		PartSectorUsage partSectorUsage = new PartSectorUsage();
		
		partSectorUsage.setPartSectorUsageCode(CODE);
		partSectorUsage.setPartSectorUsageName(NAME);
		partSectorUsage.setPartSectorUsageDesc(DESC);
		
		partSectorUsage.setEffDate(DateUtil.getGMTDate(new Date()));
		
		insertResponse = null;
		try {
			// Inserts through insertPartSectorUsage with the shared session context; any
			// GenericBusinessException fails the test.
			insertResponse = getGlobalDataService().insertPartSectorUsage(sessionContext,partSectorUsage);
		} catch (GenericBusinessException e) {
			Assert.fail();
			logger.error(e);
		}
		
		// Requires one or more object ids in the insert response.
		Assert.assertNotNull(insertResponse);
		Assert.assertNotNull(insertResponse.getObjectIds());
		Assert.assertTrue(insertResponse.getObjectIds().length > 0);
	}
	
	/**
	 * Inserts a part sector usage, replaces its code, name and description with the NEW_ values,
	 * and requires updatePartSectorUsage to return at least one updated id.
	 */
	@Test
	@Rollback(true)
	public void updatePartSectorUsage() throws GenericBusinessException {
		PartSectorUsage partSectorUsage = new PartSectorUsage();
		
		partSectorUsage.setPartSectorUsageCode(CODE);
		partSectorUsage.setPartSectorUsageName(NAME);
		partSectorUsage.setPartSectorUsageDesc(DESC);
		
		partSectorUsage.setEffDate(DateUtil.getGMTDate(new Date()));
		
		insertResponse = null;
		try {
			insertResponse = getGlobalDataService().insertPartSectorUsage(sessionContext,partSectorUsage);
		} catch (GenericBusinessException e) {
			Assert.fail();
			logger.error(e);
		}
		
		Assert.assertNotNull(insertResponse);
		Assert.assertNotNull(insertResponse.getObjectIds());
		Assert.assertTrue(insertResponse.getObjectIds().length > 0);
		
		updateResponse = null;
		try {
			// The inserted instance is changed in place, so its id is kept for the update call.
			partSectorUsage.setPartSectorUsageCode(NEW_CODE);
			partSectorUsage.setPartSectorUsageName(NEW_NAME);
			partSectorUsage.setPartSectorUsageDesc(NEW_DESC);
			updateResponse = getGlobalDataService().updatePartSectorUsage(sessionContext,partSectorUsage);
		} catch (GenericBusinessException e) {
			Assert.fail();
			logger.error(e);
		}
		
		// A null or empty updated-id array fails the test.
		Assert.assertNotNull(updateResponse);
		Assert.assertNotNull(updateResponse.getUpdatedIds());
		Assert.assertTrue(updateResponse.getUpdatedIds().length > 0);
	}
	
	/**
	 * Inserts a part sector usage and deletes it with deletePartSectorUsages, passing the entity's
	 * id in a one-element array.
	 */
	@Test
	@Rollback(true)
	public void deletePartSectorUsage() throws GenericBusinessException {
		PartSectorUsage partSectorUsage = new PartSectorUsage();
		
		partSectorUsage.setPartSectorUsageCode(CODE);
		partSectorUsage.setPartSectorUsageName(NAME);
		partSectorUsage.setPartSectorUsageDesc(DESC);
		
		partSectorUsage.setEffDate(DateUtil.getGMTDate(new Date()));
		
		insertResponse = null;
		try {
			insertResponse = getGlobalDataService().insertPartSectorUsage(sessionContext,partSectorUsage);
		} catch (GenericBusinessException e) {
			Assert.fail();
			logger.error(e);
		}
		
		Assert.assertNotNull(insertResponse);
		Assert.assertNotNull(insertResponse.getObjectIds());
		Assert.assertTrue(insertResponse.getObjectIds().length > 0);
		// Single-id array for the bulk delete method.
		Long[] partSectorUsageIdArray = new Long[1];
		// Read from the entity, so it depends on the insert having set the id on this object.
		partSectorUsageIdArray[0] = partSectorUsage.getId();
		deleteResponse = null;
		try {
			deleteResponse = getGlobalDataService().deletePartSectorUsages(sessionContext,partSectorUsageIdArray);
		} catch (GenericBusinessException e) {
			Assert.fail();
			logger.error(e);
		}
		
		// Only a non-null delete response is checked.
		Assert.assertNotNull(deleteResponse);
	}
	
	/**
	 * Inserts a part sector usage and retrieves it by id with findPartSectorUsage, requiring a
	 * non-null object.
	 */
	@Test
	@Rollback(true)
	public void findPartSectorUsage() throws GenericBusinessException {
		PartSectorUsage partSectorUsage = new PartSectorUsage();
		
		partSectorUsage.setPartSectorUsageCode(CODE);
		partSectorUsage.setPartSectorUsageName(NAME);
		partSectorUsage.setPartSectorUsageDesc(DESC);
		
		partSectorUsage.setEffDate(DateUtil.getGMTDate(new Date()));
		
		insertResponse = null;
		try {
			insertResponse = getGlobalDataService().insertPartSectorUsage(sessionContext,partSectorUsage);
		} catch (GenericBusinessException e) {
			Assert.fail();
			logger.error(e);
		}
		Assert.assertNotNull(insertResponse);
		Assert.assertNotNull(insertResponse.getObjectIds());
		Assert.assertTrue(insertResponse.getObjectIds().length > 0);
		
		updateResponse = null;
		try {
			// The lookup result overwrites the local, so the assertion below tests what the
			// service returned.
			partSectorUsage = getGlobalDataService().findPartSectorUsage(sessionContext, partSectorUsage.getId());
		} catch (GenericBusinessException e) {
			Assert.fail();
			logger.error(e);
		}
		Assert.assertNotNull(partSectorUsage);
		
	}
	
	/**
	 * Inserts a part sector usage, then requires findAllPartSectorUsage to return a non-empty
	 * list.
	 */
	@Test
	@Rollback(true)
	public void findAllPartSectorUsage() throws GenericBusinessException {
		List<PartSectorUsage> partSectorUsageList = new ArrayList<PartSectorUsage>();
		PartSectorUsage partSectorUsage = new PartSectorUsage();
		
		partSectorUsage.setPartSectorUsageCode(CODE);
		partSectorUsage.setPartSectorUsageName(NAME);
		partSectorUsage.setPartSectorUsageDesc(DESC);
		
		partSectorUsage.setEffDate(DateUtil.getGMTDate(new Date()));
		
		insertResponse = null;
		try {
			insertResponse = getGlobalDataService().insertPartSectorUsage(sessionContext,partSectorUsage);
		} catch (GenericBusinessException e) {
			Assert.fail();
			logger.error(e);
		}
		
		Assert.assertNotNull(insertResponse);
		Assert.assertNotNull(insertResponse.getObjectIds());
		Assert.assertTrue(insertResponse.getObjectIds().length > 0);
		
		updateResponse = null;
		try {
			// Replaces the initial empty list with the service result before the checks.
			partSectorUsageList = getGlobalDataService().findAllPartSectorUsage(sessionContext);
		} catch (GenericBusinessException e) {
			Assert.fail();
			logger.error(e);
		}
		Assert.assertNotNull(partSectorUsageList);
		// The list passes if it has at least one element; its contents are not examined.
		Assert.assertTrue(partSectorUsageList.size() > 0);
		
	}
	
	/**
	 * Baseline insert check for a product category, with the same fill, insert and assert steps as
	 * the other entity kinds.
	 */
	@Test
	@Rollback(true)
	public void insertProductCategory() throws GenericBusinessException {
		ProductCategory productCategory = new ProductCategory();
		
		productCategory.setProductCategoryCode(CODE);
		productCategory.setProductCategoryName(NAME);
		productCategory.setProductCategoryDesc(DESC);
		
		productCategory.setEffDate(DateUtil.getGMTDate(new Date()));
		
		insertResponse = null;
		try {
			// Inserts through insertProductCategory with the per-test session context.
			insertResponse = getGlobalDataService().insertProductCategory(sessionContext,productCategory);
		} catch (GenericBusinessException e) {
			Assert.fail();
			logger.error(e);
		}
		
		// Requires that the insert response carries at least one object id.
		Assert.assertNotNull(insertResponse);
		Assert.assertNotNull(insertResponse.getObjectIds());
		Assert.assertTrue(insertResponse.getObjectIds().length > 0);
	}
	
	/**
	 * Inserts a product category, then updates the same object with the NEW_ values and requires
	 * updateProductCategory to report at least one updated id; the method name is used as written.
	 */
	@Test
	@Rollback(true)
	public void updateProductcategory() throws GenericBusinessException {
		ProductCategory productCategory = new ProductCategory();
		
		productCategory.setProductCategoryCode(CODE);
		productCategory.setProductCategoryName(NAME);
		productCategory.setProductCategoryDesc(DESC);
		
		productCategory.setEffDate(DateUtil.getGMTDate(new Date()));
		
		insertResponse = null;
		try {
			insertResponse = getGlobalDataService().insertProductCategory(sessionContext,productCategory);
		} catch (GenericBusinessException e) {
			Assert.fail();
			logger.error(e);
		}
		
		Assert.assertNotNull(insertResponse);
		Assert.assertNotNull(insertResponse.getObjectIds());
		Assert.assertTrue(insertResponse.getObjectIds().length > 0);
		
		updateResponse = null;
		try {
			// Fields are replaced on the inserted instance, so the update carries the id set by
			// the insert.
			productCategory.setProductCategoryCode(NEW_CODE);
			productCategory.setProductCategoryName(NEW_NAME);
			productCategory.setProductCategoryDesc(NEW_DESC);
			updateResponse = getGlobalDataService().updateProductCategory(sessionContext,productCategory);
		} catch (GenericBusinessException e) {
			Assert.fail();
			logger.error(e);
		}
		
		// Fails unless updateProductCategory returned a non-empty updated-id array.
		Assert.assertNotNull(updateResponse);
		Assert.assertNotNull(updateResponse.getUpdatedIds());
		Assert.assertTrue(updateResponse.getUpdatedIds().length > 0);
	}
	
	/**
	 * Inserts a product category and deletes it through deleteProductCategorys, passing a
	 * one-element array with the entity's id.
	 */
	@Test
	@Rollback(true)
	public void deleteProductCategory() throws GenericBusinessException {
		ProductCategory productCategory = new ProductCategory();
		
		productCategory.setProductCategoryCode(CODE);
		productCategory.setProductCategoryName(NAME);
		productCategory.setProductCategoryDesc(DESC);
		
		productCategory.setEffDate(DateUtil.getGMTDate(new Date()));
		
		insertResponse = null;
		try {
			insertResponse = getGlobalDataService().insertProductCategory(sessionContext,productCategory);
		} catch (GenericBusinessException e) {
			Assert.fail();
			logger.error(e);
		}
		
		Assert.assertNotNull(insertResponse);
		Assert.assertNotNull(insertResponse.getObjectIds());
		Assert.assertTrue(insertResponse.getObjectIds().length > 0);
		// One-element array for the batch delete call.
		Long[] productCategoryIdArray = new Long[1];
		// Needs the insert to have placed the id on this product category object.
		productCategoryIdArray[0] = productCategory.getId();
		deleteResponse = null;
		try {
			deleteResponse = getGlobalDataService().deleteProductCategorys(sessionContext,productCategoryIdArray);
		} catch (GenericBusinessException e) {
			Assert.fail();
			logger.error(e);
		}
		
		// The delete test requires only a non-null response.
		Assert.assertNotNull(deleteResponse);
	}
	
	/**
	 * Inserts a product category and reads it back by id with findProductCategory, requiring a
	 * non-null result.
	 */
	@Test
	@Rollback(true)
	public void findProductCategory() throws GenericBusinessException {
		ProductCategory productCategory = new ProductCategory();
		
		productCategory.setProductCategoryCode(CODE);
		productCategory.setProductCategoryName(NAME);
		productCategory.setProductCategoryDesc(DESC);
		
		productCategory.setEffDate(DateUtil.getGMTDate(new Date()));
		
		insertResponse = null;
		try {
			insertResponse = getGlobalDataService().insertProductCategory(sessionContext,productCategory);
		} catch (GenericBusinessException e) {
			Assert.fail();
			logger.error(e);
		}
		Assert.assertNotNull(insertResponse);
		Assert.assertNotNull(insertResponse.getObjectIds());
		Assert.assertTrue(insertResponse.getObjectIds().length > 0);
		
		updateResponse = null;
		try {
			// The lookup result replaces the local product category, so a null return fails the
			// next assertion.
			productCategory = getGlobalDataService().findProductCategory(sessionContext, productCategory.getId());
		} catch (GenericBusinessException e) {
			Assert.fail();
			logger.error(e);
		}
		Assert.assertNotNull(productCategory);
		
	}
	
	/**
	 * Inserts a product category and requires findAllProductCategory to return a non-empty list.
	 */
	@Test
	@Rollback(true)
	public void findAllProductCategory() throws GenericBusinessException {
		List<ProductCategory> productCategoryList = new ArrayList<ProductCategory>();
		ProductCategory productCategory = new ProductCategory();
		
		productCategory.setProductCategoryCode(CODE);
		productCategory.setProductCategoryName(NAME);
		productCategory.setProductCategoryDesc(DESC);
		
		productCategory.setEffDate(DateUtil.getGMTDate(new Date()));
		
		insertResponse = null;
		try {
			insertResponse = getGlobalDataService().insertProductCategory(sessionContext,productCategory);
		} catch (GenericBusinessException e) {
			Assert.fail();
			logger.error(e);
		}
		Assert.assertNotNull(insertResponse);
		Assert.assertNotNull(insertResponse.getObjectIds());
		Assert.assertTrue(insertResponse.getObjectIds().length > 0);
		
		updateResponse = null;
		try {
			// The service result replaces the empty list created at the top of the method.
			productCategoryList = getGlobalDataService().findAllProductCategory(sessionContext);
		} catch (GenericBusinessException e) {
			Assert.fail();
			logger.error(e);
		}
		Assert.assertNotNull(productCategoryList);
		// At least one product category must come back; nothing else about the list is checked.
		Assert.assertTrue(productCategoryList.size() > 0);
		
	}
	
	/**
	 * Inserts a module type that references a colour: a Colour is inserted first with the fixed
	 * values, then attached to a new ModuleType through setColour before the module type is
	 * inserted. Both inserts must report at least one object id.
	 */
	@Test
	@Rollback(true)
	public void insertModuleType() throws GenericBusinessException {
		Colour colour = new Colour();
		
		colour.setColourCode(CODE);
		colour.setColourName(NAME);
		colour.setColourDesc(DESC);
		
		colour.setEffDate(DateUtil.getGMTDate(new Date()));
		
		insertResponse = null;
		try {
			// The colour insert comes first so the module type is saved with a reference to a
			// colour that the service has already processed; if this insert fails, the test stops
			// before any module type is built.
			insertResponse = getGlobalDataService().insertColour(sessionContext,colour);
		} catch (GenericBusinessException e) {
			Assert.fail();
			logger.error(e);
		}
		
		// Checks the colour insert before the module type is built; a colour without a reported id
		// ends the test here.
		Assert.assertNotNull(insertResponse);
		Assert.assertNotNull(insertResponse.getObjectIds());
		Assert.assertTrue(insertResponse.getObjectIds().length > 0);
		
		// The module type uses the same CODE, NAME and DESC strings as the colour; they belong to
		// different entity kinds.
		ModuleType moduleType = new ModuleType();
		
		moduleType.setModuleTypeCode(CODE);
		moduleType.setModuleTypeName(NAME);
		moduleType.setModuleTypeDesc(DESC);
		
		moduleType.setEffDate(DateUtil.getGMTDate(new Date()));;
		
		// Links the colour object inserted above, which carries whatever id the colour insert set
		// on it.
		moduleType.setColour(colour);;
		
		// Cleared again so the assertions that follow check the module-type insert and not the
		// colour insert that used the same field.
		insertResponse = null;
		try {
			insertResponse = getGlobalDataService().insertModuleType(sessionContext,moduleType);
		} catch (GenericBusinessException e) {
			Assert.fail();
			logger.error(e);
		}
		
		// These assertions apply to the module-type insert response.
		Assert.assertNotNull(insertResponse);
		Assert.assertNotNull(insertResponse.getObjectIds());
		Assert.assertTrue(insertResponse.getObjectIds().length > 0);
	}
	
	/**
	 * Inserts a colour, inserts a module type linked to it, then changes the module type's code,
	 * name and description to the NEW_ values and requires updateModuleType to report at least one
	 * updated id.
	 */
	@Test
	@Rollback(true)
	public void updateModuleType() throws GenericBusinessException {
		Colour colour = new Colour();
		
		colour.setColourCode(CODE);
		colour.setColourName(NAME);
		colour.setColourDesc(DESC);
		
		colour.setEffDate(DateUtil.getGMTDate(new Date()));;
		
		insertResponse = null;
		try {
			// Colour insert that supplies the module type's colour reference; the test fails here
			// if it is rejected.
			insertResponse = getGlobalDataService().insertColour(sessionContext,colour);
		} catch (GenericBusinessException e) {
			Assert.fail();
			logger.error(e);
		}
		
		Assert.assertNotNull(insertResponse);
		Assert.assertNotNull(insertResponse.getObjectIds());
		Assert.assertTrue(insertResponse.getObjectIds().length > 0);
		
		ModuleType moduleType = new ModuleType();
		
		moduleType.setModuleTypeCode(CODE);
		moduleType.setModuleTypeName(NAME);
		moduleType.setModuleTypeDesc(DESC);
		
		moduleType.setEffDate(DateUtil.getGMTDate(new Date()));
		
		// The module type points at the colour object inserted above.
		moduleType.setColour(colour);
		
		// Reset so the second insert in this test is checked on its own response.
		insertResponse = null;
		try {
			insertResponse = getGlobalDataService().insertModuleType(sessionContext,moduleType);
		} catch (GenericBusinessException e) {
			Assert.fail();
			logger.error(e);
		}
		
		Assert.assertNotNull(insertResponse);
		Assert.assertNotNull(insertResponse.getObjectIds());
		Assert.assertTrue(insertResponse.getObjectIds().length > 0);
		
		updateResponse = null;
		try {
			// Only the module type's text fields change; its colour link and id from the insert
			// stay as they were.
			moduleType.setModuleTypeCode(NEW_CODE);
			moduleType.setModuleTypeName(NEW_NAME);
			moduleType.setModuleTypeDesc(NEW_DESC);
			updateResponse = getGlobalDataService().updateModuleType(sessionContext,moduleType);
		} catch (GenericBusinessException e) {
			Assert.fail();
			logger.error(e);
		}
		
		// Fails unless updateModuleType returned a non-empty updated-id array.
		Assert.assertNotNull(updateResponse);
		Assert.assertNotNull(updateResponse.getUpdatedIds());
		Assert.assertTrue(updateResponse.getUpdatedIds().length > 0);
	}
	
	/**
	 * Inserts a colour, inserts a module type linked to it, then deletes only the module type by
	 * its id; the colour is left in place for the rollback to handle.
	 */
	@Test
	@Rollback(true)
	public void deleteModuleType() throws GenericBusinessException {
		Colour colour = new Colour();
		
		colour.setColourCode(CODE);
		colour.setColourName(NAME);
		colour.setColourDesc(DESC);
		
		colour.setEffDate(DateUtil.getGMTDate(new Date()));
		
		insertResponse = null;
		try {
			// Inserted first so the module type can reference it.
			insertResponse = getGlobalDataService().insertColour(sessionContext,colour);
		} catch (GenericBusinessException e) {
			Assert.fail();
			logger.error(e);
		}
		
		Assert.assertNotNull(insertResponse);
		Assert.assertNotNull(insertResponse.getObjectIds());
		Assert.assertTrue(insertResponse.getObjectIds().length > 0);
		
		ModuleType moduleType = new ModuleType();
		
		moduleType.setModuleTypeCode(CODE);
		moduleType.setModuleTypeName(NAME);
		moduleType.setModuleTypeDesc(DESC);
		
		moduleType.setEffDate(DateUtil.getGMTDate(new Date()));
		
		// Links the module type to the colour inserted above.
		moduleType.setColour(colour);
		
		// Reset between the colour insert and the module-type insert so each is judged on its own
		// response.
		insertResponse = null;
		try {
			insertResponse = getGlobalDataService().insertModuleType(sessionContext,moduleType);
		} catch (GenericBusinessException e) {
			Assert.fail();
			logger.error(e);
		}
		
		Assert.assertNotNull(insertResponse);
		Assert.assertNotNull(insertResponse.getObjectIds());
		Assert.assertTrue(insertResponse.getObjectIds().length > 0);
		// One-element id array holding only the module type's id; the colour id is not passed to
		// the delete.
		Long[] moduleTypeIdArray = new Long[1];
		// Depends on the module-type insert having set the id on this object.
		moduleTypeIdArray[0] = moduleType.getId();
		deleteResponse = null;
		try {
			deleteResponse = getGlobalDataService().deleteModuleTypes(sessionContext,moduleTypeIdArray);
		} catch (GenericBusinessException e) {
			Assert.fail();
			logger.error(e);
		}
		
		// Only a non-null delete response is asserted.
		Assert.assertNotNull(deleteResponse);
	}
	
	/**
	 * Inserts a colour and a module type linked to it, then looks the module type up by id with
	 * findModuleType, requiring a non-null result.
	 */
	@Test
	@Rollback(true)
	public void findModuleType() throws GenericBusinessException {
		Colour colour = new Colour();
		
		colour.setColourCode(CODE);
		colour.setColourName(NAME);
		colour.setColourDesc(DESC);
		
		colour.setEffDate(DateUtil.getGMTDate(new Date()));
		
		insertResponse = null;
		try {
			// The colour must be inserted before the module type that refers to it.
			insertResponse = getGlobalDataService().insertColour(sessionContext,colour);
		} catch (GenericBusinessException e) {
			Assert.fail();
			logger.error(e);
		}
		
		Assert.assertNotNull(insertResponse);
		Assert.assertNotNull(insertResponse.getObjectIds());
		Assert.assertTrue(insertResponse.getObjectIds().length > 0);
		
		ModuleType moduleType = new ModuleType();
		
		moduleType.setModuleTypeCode(CODE);
		moduleType.setModuleTypeName(NAME);
		moduleType.setModuleTypeDesc(DESC);
		
		moduleType.setEffDate(DateUtil.getGMTDate(new Date()));;
		
		// Attaches the inserted colour to the module type before it is saved.
		moduleType.setColour(colour);;
		
		// Cleared so that the checks below apply to the module-type insert.
		insertResponse = null;
		try {
			insertResponse = getGlobalDataService().insertModuleType(sessionContext,moduleType);
		} catch (GenericBusinessException e) {
			Assert.fail();
			logger.error(e);
		}
		
		Assert.assertNotNull(insertResponse);
		Assert.assertNotNull(insertResponse.getObjectIds());
		Assert.assertTrue(insertResponse.getObjectIds().length > 0);
		
		updateResponse = null;
		try {
			// The lookup result replaces the local module type; a null return fails the assertion
			// that follows.
			moduleType = getGlobalDataService().findModuleType(sessionContext, moduleType.getId());
		} catch (GenericBusinessException e) {
			Assert.fail();
			logger.error(e);
		}
		Assert.assertNotNull(moduleType);
		
	}
	
	/**
	 * Inserts a colour and a linked module type, then requires findAllModuleType to return a
	 * non-empty list.
	 */
	@Test
	@Rollback(true)
	public void findAllModuleType() throws GenericBusinessException {
		List<ModuleType> moduleTypeList = new ArrayList<ModuleType>();
		Colour colour = new Colour();
		
		colour.setColourCode(CODE);
		colour.setColourName(NAME);
		colour.setColourDesc(DESC);
		
		colour.setEffDate(DateUtil.getGMTDate(new Date()));;
		
		insertResponse = null;
		try {
			// Colour first, so the module type inserted below has a colour to reference.
			insertResponse = getGlobalDataService().insertColour(sessionContext,colour);
		} catch (GenericBusinessException e) {
			Assert.fail();
			logger.error(e);
		}
		
		Assert.assertNotNull(insertResponse);
		Assert.assertNotNull(insertResponse.getObjectIds());
		Assert.assertTrue(insertResponse.getObjectIds().length > 0);
		
		ModuleType moduleType = new ModuleType();
		
		moduleType.setModuleTypeCode(CODE);
		moduleType.setModuleTypeName(NAME);
		moduleType.setModuleTypeDesc(DESC);
		
		moduleType.setEffDate(DateUtil.getGMTDate(new Date()));;
		
		// The module type references the colour that was just inserted.
		moduleType.setColour(colour);;
		
		// Reset so the module-type insert is checked independently of the colour insert.
		insertResponse = null;
		try {
			insertResponse = getGlobalDataService().insertModuleType(sessionContext,moduleType);
		} catch (GenericBusinessException e) {
			Assert.fail();
			logger.error(e);
		}
		
		Assert.assertNotNull(insertResponse);
		Assert.assertNotNull(insertResponse.getObjectIds());
		Assert.assertTrue(insertResponse.getObjectIds().length > 0);
		
		updateResponse = null;
		try {
			// The fetched list replaces the empty list declared at the top of the method.
			moduleTypeList = getGlobalDataService().findAllModuleType(sessionContext);
		} catch (GenericBusinessException e) {
			Assert.fail();
			logger.error(e);
		}
		Assert.assertNotNull(moduleTypeList);
		// At least one module type must be returned; the list contents are not examined.
		Assert.assertTrue(moduleTypeList.size() > 0);
		
	}
	
	/**
	 * Every test reaches the service through this accessor, so whatever bean the field holds at
	 * call time, injected or set through the setter below, is the one exercised.
	 */
	public GlobalDataService getGlobalDataService() {
		return globalDataService;
	}

	/**
	 * Lets the service be replaced after injection; all test methods go through
	 * getGlobalDataService(), so a bean set here is the one they call.
	 */
	public void setGlobalDataService(GlobalDataService globalDataService) {
		this.globalDataService = globalDataService;
	}

	/**
	 * Returns the injected JdbcTemplate; no test method in this class calls it.
	 */
	public JdbcTemplate getJdbcTemplate() {
		return jdbcTemplate;
	}

	public void setJdbcTemplate(JdbcTemplate jdbcTemplate) {
		this.jdbcTemplate = jdbcTemplate;
	}
}
