/*
 * Runs integration tests of ConceptService against a real database, with the service and a
 * JdbcTemplate injected from a Spring context. Before each test, setup writes a concept type and
 * two concepts with fixed ids through JDBC and builds a SessionContext for user GP4USER and
 * carrier 1189321014. The tests then call insert, update, find and delete on the service. Some
 * expect a normal return; others expect an SDLException for a duplicate code, a null concept or an
 * unknown id. Most tests depend on the fixture concepts 999999999999999998 (code CJunitTest1) and
 * 999999999999999999 (code CJunitTest2).
 */
package com.evromex.gp.business.sdl.service;

import com.evromex.gp.business.sdl.exception.SDLException;
import com.evromex.gp.core.InsertResponse;
import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.UpdateResponse;
import com.evromex.gp.core.exception.GenericBusinessException;
import com.evromex.gp.core.service.GenericServiceTest;
import com.evromex.gp.domain.Concept;
import com.evromex.gp.domain.ConceptType;
import com.evromex.gp.domain.NoteEntity;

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
@TestExecutionListeners({
	DependencyInjectionTestExecutionListener.class
})
public class ConceptTest extends GenericServiceTest {

	public static final Logger logger = Logger.getLogger(ConceptTest.class);
	
	@Autowired
	private ConceptService conceptService;
	
	@Autowired
	private JdbcTemplate jdbcTemplate ;
	
	// The same value written into the CARRIER_ID column of every fixture row in setup, so the
	// session and the fixtures name one carrier.
	private Long carrierId = 1189321014L;
	
	SessionContext sessionContext = null;
	// This field is never assigned, so every update test passes a null note.
	private NoteEntity noteEntity = null;

	@Before
	public void setup() {
		// The concept type uses id 999999999999999999, which both fixture concepts reference and
		// which every test builds into its ConceptType.
		String sql = "insert into CONCEPT_TYPE (CONCEPT_TYPE_ID,CONCEPT_TYPE_CODE,CONCEPT_TYPE_NAME,CONCEPT_TYPE_DESC,CARRIER_ID,IS_DELETED,EFF_DATE,END_DATE,CREATED_DATE,CREATED_BY_USER_NAME,UPDATED_DATE,UPDATED_BY_USER_NAME,VERSION_ID) values (999999999999999999,'CTJunitTest2','CTJunitTest2','CTJunitTest2',1189321014,0,to_timestamp('24-JAN-10','DD-MON-RR HH.MI.SSXFF AM'),to_timestamp('31-JAN-10','DD-MON-RR HH.MI.SSXFF AM'),to_timestamp('24-JAN-10','DD-MON-RR HH.MI.SSXFF AM'),'GP4USER',to_timestamp('24-JAN-10','DD-MON-RR HH.MI.SSXFF AM'),'GP4USER',0)";
		jdbcTemplate.execute(sql);
		
		// Fixture concept 999999999999999998 holds code CJunitTest1; the duplicate insert and
		// update tests reuse that code to provoke an SDLException.
		sql = "insert into CONCEPT (CONCEPT_ID,CONCEPT_CODE,CONCEPT_NAME,CONCEPT_DESC,CONCEPT_TYPE_ID,AIRCRAFT_LAYOUT_ID,FLT_TYPE_ID,EFF_DATE,END_DATE,NOTES,CHANGE_FLAG,CARRIER_ID,IS_DELETED,CREATED_DATE,CREATED_BY_USER_NAME,UPDATED_DATE,UPDATED_BY_USER_NAME,VERSION_ID) values (999999999999999998,'CJunitTest1','CJunitTest1','CJunitTest1',999999999999999999,null,null,to_timestamp('24-JAN-10','DD-MON-RR HH.MI.SSXFF AM'),to_timestamp('24-MAY-10','DD-MON-RR HH.MI.SSXFF AM'),'XX',0,1189321014,0,to_timestamp('24-JAN-10','DD-MON-RR HH.MI.SSXFF AM'),'GP4USER',to_timestamp('24-JAN-10','DD-MON-RR HH.MI.SSXFF AM'),'GP4USER',0)";
		jdbcTemplate.execute(sql);
		
		sql = "insert into CONCEPT (CONCEPT_ID,CONCEPT_CODE,CONCEPT_NAME,CONCEPT_DESC,CONCEPT_TYPE_ID,AIRCRAFT_LAYOUT_ID,FLT_TYPE_ID,EFF_DATE,END_DATE,NOTES,CHANGE_FLAG,CARRIER_ID,IS_DELETED,CREATED_DATE,CREATED_BY_USER_NAME,UPDATED_DATE,UPDATED_BY_USER_NAME,VERSION_ID) values (999999999999999999,'CJunitTest2','CJunitTest2','CJunitTest2',999999999999999999,null,null,to_timestamp('24-JAN-10','DD-MON-RR HH.MI.SSXFF AM'),to_timestamp('24-MAY-10','DD-MON-RR HH.MI.SSXFF AM'),'XX',0,1189321014,0,to_timestamp('24-JAN-10','DD-MON-RR HH.MI.SSXFF AM'),'GP4USER',to_timestamp('24-JAN-10','DD-MON-RR HH.MI.SSXFF AM'),'GP4USER',0)";
		// JdbcTemplate.execute runs each statement directly, so the rows are written before the
		// service sees them.
		jdbcTemplate.execute(sql);
		sessionContext = new SessionContext();
		sessionContext.setUserName("GP4USER");
		sessionContext.setCarrierId(carrierId);
	}

	@Test
	public void insertConcept() throws SDLException {
		Concept concept = new Concept();
		concept.setConceptCode("CCCJunitInsertTest");
		concept.setConceptName("CCNJunitInsertTest");
		concept.setConceptDesc("CCDJunitInsertTest");
		ConceptType conceptType = new ConceptType();
		conceptType.setId(999999999999999999L);
		conceptType.setVersion(0L);
		concept.setConceptType(conceptType);
		concept.setEffDate(new Date());
		// Passes if no exception is thrown, because the InsertResponse is not checked. Version 0
		// matches the VERSION_ID written for the fixture type.
		conceptService.insertConcept(sessionContext, concept);
	}

	@Test(expected = SDLException.class)
	public void insertDuplicateConcept() throws SDLException {
		Concept concept = new Concept();
		concept.setConceptCode("CJunitTest1");
		concept.setConceptName("CJunitTest1");
		concept.setConceptDesc("CJunitTest1");
		ConceptType conceptType = new ConceptType();
		conceptType.setId(999999999999999999L);
		conceptType.setVersion(0L);
		concept.setConceptType(conceptType);
		concept.setEffDate(new Date());
		// Code CJunitTest1 already belongs to fixture concept 999999999999999998, and the test
		// expects the service to refuse it.
		conceptService.insertConcept(sessionContext, concept);
		
	}

	@Test(expected = SDLException.class)
	public void insertNullConcept() throws SDLException {
		Concept concept = null;
		InsertResponse insertResponse = null;
		insertResponse = conceptService.insertConcept(sessionContext, concept);
		// Assertion
		Assert.assertNull(insertResponse);
	}

	@Test
	public void updateConcept() throws SDLException {
		Concept concept = new Concept();
		concept.setId(999999999999999998L);
		concept.setConceptCode("CTCJunitUpdateTest");
		concept.setConceptName("CTNJunitUpdateTest");
		concept.setConceptDesc("CTDJunitUpdateTest");
		ConceptType conceptType = new ConceptType();
		conceptType.setId(999999999999999999L);
		concept.setConceptType(conceptType);
		conceptType.setVersion(0L);
		concept.setEffDate(new Date());
		// Updates fixture concept 999999999999999998 to new code values and passes if no exception
		// is raised.
		conceptService.updateConcept(sessionContext, concept, noteEntity, null, null);
	}

	@Test(expected = SDLException.class)
	public void updateDuplicateConcept() throws SDLException {
		Concept concept = new Concept();
		concept.setId(999999999999999999L);
		concept.setConceptCode("CJunitTest1");
		concept.setConceptName("CJunitTest1");
		concept.setConceptDesc("CJunitTest1");
		ConceptType conceptType = new ConceptType();
		conceptType.setId(999999999999999999L);
		conceptType.setVersion(0L);
		concept.setConceptType(conceptType);
		concept.setEffDate(new Date());
		// Concept 999999999999999999 (CJunitTest2) is given the code CJunitTest1, which the other
		// fixture concept holds, and an SDLException is expected.
		conceptService.updateConcept(sessionContext, concept, noteEntity, null, null);
	}

	@Test(expected = SDLException.class)
	public void updateNullConcept() throws SDLException {
		Concept concept = null;
		UpdateResponse updateResponse = null;
		updateResponse = conceptService.updateConcept(sessionContext, concept, noteEntity, null, null);
		// Assertion
		Assert.assertNull(updateResponse);
	}

	public void findAllConcepts() throws SDLException {
		Concept concept = null;
		List<Concept> concepts = conceptService.findConcepts(sessionContext, concept);
		// Assertion
		Assert.assertTrue(concepts.size() > 0);
	}

	@Test
	public void getConceptsBasedOnCriteria() throws SDLException {
		Concept concept = new Concept();
		concept.setConceptCode("CJunitTest1");
		// Only the code is set, so the search matches at least fixture concept 999999999999999998.
		// A null list would end the test with a NullPointerException.
		List<Concept> concepts = conceptService.findConcepts(sessionContext, concept);
		// Assertion
		Assert.assertTrue(concepts.size() > 0);
	}

	@Test
	public void findConcept() throws SDLException {
		Concept concept = null;
		Long id = 999999999999999999L;
		// Uses fixture concept 999999999999999999, so a found row must come back as a non-null
		// Concept.
		concept = conceptService.findConcept(sessionContext, id);
		// Assertion
		Assert.assertNotNull(concept);
	}

	@Test
	public void deleteConcepts() throws GenericBusinessException {
		Long[] idsToDelete = {
				999999999999999998L,
				999999999999999999L
		};
		// Deletes both fixture concepts in one call and passes if no exception is raised, because
		// the DeleteResponse count is not checked.
		conceptService.deleteConcepts(sessionContext, idsToDelete);
	}
	
	@Test(expected = SDLException.class)
	public void findConceptThatDoesNotExist() throws SDLException {
		// -1 matches no fixture id, and the test expects findConcept to throw SDLException rather
		// than return null.
		Long id = -1L;
		conceptService.findConcept(sessionContext, id);
	}

	@After
	public void tearDown() {
		// Only the session context is reset; this method leaves the rows inserted by setup in the
		// database.
		sessionContext = null;
	}
}
