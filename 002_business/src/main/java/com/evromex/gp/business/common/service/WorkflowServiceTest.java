/*
 * Integration test for WorkflowService, run under Spring's JUnit 4 runner, which injects the
 * service beans into the fields below. Before each test, setUp builds a fresh SessionContext for
 * one fixed carrier and user and selects the CONTAINER workflow type. Each test passes that
 * context and type code to one service method, logs what it gets back, and asserts on it. The
 * expected codes DRAFT and PUBLISHED, and the non-empty lists, hold only if the data behind the
 * service has them for that carrier. The isWorkflowInUse test compares the service's answer with a
 * flag read through PreferenceService.
 */
package com.evromex.gp.business.common.service;

import com.evromex.gp.business.common.vo.Preference;
import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.service.GenericServiceTest;
import com.evromex.gp.domain.WorkflowStatus;
import com.evromex.gp.domain.WorkflowStatusType;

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

/**
 * Because a listener list is declared here, it replaces Spring's default listeners, so only
 * dependency injection runs for this class.
 */
@RunWith(SpringJUnit4ClassRunner.class)
@TestExecutionListeners(DependencyInjectionTestExecutionListener.class)
public class WorkflowServiceTest extends GenericServiceTest {
	/**
	 * Static, so every test method and instance writes to the same logger.
	 */
	public static final Logger	logger					= Logger.getLogger(WorkflowServiceTest.class);
	
	/**
	 * Filled by type from the Spring context before any test runs; the tests read it through
	 * getWorkflowService().
	 */
	@Autowired
	private WorkflowService		workflowService;
	
	/**
	 * Used only by isWorkflowInUse to read the preference flag it compares against.
	 */
	@Autowired
	private PreferenceService	preferenceService;
	
	/**
	 * These four start as placeholders and are overwritten by setUp before every test, so no test
	 * sees values left by another.
	 */
	private SessionContext		sessionContext			= null;
	private String				workflowTypeCode		= null;
	private Long				carrierId				= 0L;
	private String				userName		 		= null;
	
	@Before
    public void setUp() {
		userName 		= "system";
		// Every expectation below depends on this carrier's workflow data.
		carrierId 		= 1189321014L;
		workflowTypeCode= "CONTAINER";
		
		// A new context is built for each test, so changes one test makes to it cannot reach the
		// others.
		sessionContext = new SessionContext();
		sessionContext.setCarrierId(carrierId);
		sessionContext.setUserName(userName);
		sessionContext.setUserId(1L);
    }
	
	@Test
	public void findAllWorkflowStatusTypes() throws Exception {
		// Assertion failures are Errors, not Exceptions, so they still fail the test. Exceptions
		// thrown by the service calls are logged here and rethrown, so they fail it too.
		try {
			// Lists the status types for the CONTAINER workflow; the test passes only if the list
			// is non-null and has at least one entry.
			List<WorkflowStatusType> list = getWorkflowService().findAllWorkflowStatusTypes(sessionContext, workflowTypeCode);
			Assert.assertNotNull(list);
			logger.info("findAllWorkflowStatusTypes(), list.size()=" + list.size());
			logger.info("findAllWorkflowStatusTypes() Data : " + list.toString());
			Assert.assertTrue(list.size() > 0);
		}
		catch (Exception exception) {
			logger.error("EXCEPTION in findAllWorkflowStatusTypes(): " + exception.getMessage());
			exception.printStackTrace();
			throw exception;
		}
	}
	
	@Test
	public void findAllWorkflowStatuses() throws Exception {
		try {
			List<WorkflowStatus> list = getWorkflowService().findAllWorkflowStatuses(sessionContext, workflowTypeCode);
			// The list is dereferenced here, before the null assertion, so a null result raises
			// NullPointerException, which the catch logs and rethrows.
			logger.info("findAllWorkflowStatuses(), list.size()=" + list.size());
			logger.info("findAllWorkflowStatuses(), Dala =" + list.toString());
			Assert.assertNotNull(list);
			Assert.assertTrue(list.size() > 0);
		}
		catch (Exception exception) {
			logger.error("EXCEPTION in findAllWorkflowStatuses(): " + exception.getMessage());
			exception.printStackTrace();
			throw exception;
		}
	}
	
	@Test
	public void findAllNextWorkflowStatuses() throws Exception {
		// The status code the workflow starts from; the service must return at least one status
		// that can follow it.
		String presentWorkflowStatusTypeCode = "PENDING_FOR_APPROVAL";
		
		try {
			List<WorkflowStatus> list = getWorkflowService().findAllNextWorkflowStatuses(sessionContext, workflowTypeCode, presentWorkflowStatusTypeCode, "");
			Assert.assertNotNull(list);
			logger.info("findAllNextWorkflowStatuses(), list.size()=" + list.size());
			logger.info("findAllNextWorkflowStatuses() Data : " + list.toString());
			Assert.assertTrue(list.size() > 0);
		}
		catch (Exception exception) {
			logger.error("EXCEPTION in findAllNextWorkflowStatuses(): " + exception.getMessage());
			exception.printStackTrace();
			throw exception;
		}
	}
	
	@Test
	public void findInitialWorkflowStatus() throws Exception {
		try {
			// The initial status must carry both a present status type and a workflow action,
			// because the two log lines below dereference them and would throw if either were
			// null.
			WorkflowStatus workflowStatus = getWorkflowService().findInitialWorkflowStatus(sessionContext, workflowTypeCode);
			Assert.assertNotNull(workflowStatus);
			logger.info("findInitialWorkflowStatus(), getWorkflowStatusTypeCode =" + workflowStatus.getPresentWorkflowStatusType().getWorkflowStatusTypeCode());
			logger.info("findInitialWorkflowStatus(), getWorkflowActionCode =" + workflowStatus.getWorkflowAction().getWorkflowActionCode());
			// The initial CONTAINER status must be DRAFT; isInitialWorkflowStatus checks the same
			// code from the other side.
			Assert.assertTrue(workflowStatus.getPresentWorkflowStatusType().getWorkflowStatusTypeCode().equals("DRAFT"));
		}
		catch (Exception exception) {
			logger.error("EXCEPTION in findInitialWorkflowStatus(): " + exception.getMessage());
			exception.printStackTrace();
			throw exception;
		}
	}
	
	@Test
	public void findLastWorkflowStatus() throws Exception {
		try {
			WorkflowStatus workflowStatus = getWorkflowService().findLastWorkflowStatus(sessionContext, workflowTypeCode);
			Assert.assertNotNull(workflowStatus);
			logger.info("findLastWorkflowStatus(), getWorkflowStatusTypeCode =" + workflowStatus.getPresentWorkflowStatusType().getWorkflowStatusTypeCode());
			// The last CONTAINER status must be PUBLISHED, matching the code that
			// isLastWorkflowStatus passes.
			Assert.assertTrue(workflowStatus.getPresentWorkflowStatusType().getWorkflowStatusTypeCode().equals("PUBLISHED"));
		}
		catch (Exception exception) {
			logger.error("EXCEPTION in findLastWorkflowStatus(): " + exception.getMessage());
			exception.printStackTrace();
			throw exception;
		}
	}
	
	@Test
	public void isInitialWorkflowStatus() throws Exception {
		try {
			// The service method name is used as declared. assertTrue takes a primitive boolean,
			// so a null Boolean result would throw during unboxing instead of failing the
			// assertion.
			Boolean isInitialWorkflowStatus = getWorkflowService().isInitailWorkflowStatus(sessionContext, workflowTypeCode, "DRAFT");
			Assert.assertTrue(isInitialWorkflowStatus);
			logger.info("isInitialWorkflowStatus(), isInitialWorkflowStatus =" + isInitialWorkflowStatus);
		}
		catch (Exception exception) {
			logger.error("EXCEPTION in isInitialWorkflowStatus(): " + exception.getMessage());
			exception.printStackTrace();
			throw exception;
		}
	}
	
	@Test
	public void isLastWorkflowStatus() throws Exception {
		try {
			Boolean isLastWorkflowStatus = getWorkflowService().isLastWorkflowStatus(sessionContext, workflowTypeCode, "PUBLISHED");
			Assert.assertTrue(isLastWorkflowStatus);
			logger.info("isLastWorkflowStatus(), isLastWorkflowStatus =" + isLastWorkflowStatus);
		}
		catch (Exception exception) {
			logger.error("EXCEPTION in isLastWorkflowStatus(): " + exception.getMessage());
			exception.printStackTrace();
			throw exception;
		}
	}
	
	@Test
	public void isWorkflowInUse() throws Exception {
		try {
			// The expected answer comes from the preference value: a missing value becomes an
			// empty string, and only "true" in any letter case counts as in use. A value that is
			// not a String would throw ClassCastException at the cast.
			Preference preference = preferenceService.findPreferences(sessionContext);
			Object preferenceValueObject = preference.getPreferenceValue("CONTAINER_WORKFLOW_IN_USE");
			String preferenceValueStr = preferenceValueObject != null ? (String) preferenceValueObject : "";
			boolean isWorkflowInUseInSystemPref = preferenceValueStr.equalsIgnoreCase("true");
			logger.info("isWorkflowInUse(), preferenceValueStr =" + preferenceValueStr);
			
			Boolean isWorkflowInUse = getWorkflowService().isWorkflowInUse(sessionContext, workflowTypeCode);
			// Comparing a Boolean with a boolean unboxes it, so this compares values. For example,
			// a preference of "TRUE" requires the service to return true.
			Assert.assertTrue(isWorkflowInUseInSystemPref == isWorkflowInUse);
			logger.info("isWorkflowInUse(), isWorkflowInUse =" + isWorkflowInUse);
		}
		catch (Exception exception) {
			logger.error("EXCEPTION in isWorkflowInUse(): " + exception.getMessage());
			exception.printStackTrace();
			throw exception;
		}
	}
	
	@Test
	public void findAllContainerWorkflowStatusTypes() throws Exception {
		try {
			List<WorkflowStatusType> workflowStatusTypes = getWorkflowService().findAllContainerWorkflowStatusTypes(sessionContext);
			// Only non-null is checked, so an empty list passes; the same holds for the product,
			// taskman and publisher variants below.
			Assert.assertNotNull(workflowStatusTypes);
			logger.info("findAllContainerWorkflowStatusTypes(), workflowStatusTypes =" + workflowStatusTypes);
		}
		catch (Exception exception) {
			logger.error("EXCEPTION in findAllContainerWorkflowStatusTypes(): " + exception.getMessage());
			exception.printStackTrace();
			throw exception;
		}
	}
	
	@Test
	public void findAllProductWorkflowStatusTypes() throws Exception {
		try {
			List<WorkflowStatusType> workflowStatusTypes = getWorkflowService().findAllProductWorkflowStatusTypes(sessionContext);
			Assert.assertNotNull(workflowStatusTypes);
			logger.info("findAllProductWorkflowStatusTypes(), workflowStatusTypes =" + workflowStatusTypes);
		}
		catch (Exception exception) {
			logger.error("EXCEPTION in findAllProductWorkflowStatusTypes(): " + exception.getMessage());
			exception.printStackTrace();
			throw exception;
		}
	}
	
	@Test
	public void findAllTaskmanWorkflowStatusTypes() throws Exception {
		try {
			List<WorkflowStatusType> workflowStatusTypes = getWorkflowService().findAllTaskmanWorkflowStatusTypes(sessionContext);
			Assert.assertNotNull(workflowStatusTypes);
			logger.info("findAllTaskmanWorkflowStatusTypes(), workflowStatusTypes =" + workflowStatusTypes);
		}
		catch (Exception exception) {
			logger.error("EXCEPTION in findAllTaskmanWorkflowStatusTypes(): " + exception.getMessage());
			exception.printStackTrace();
			throw exception;
		}
	}
	
	@Test
	public void findAllPublisherWorkflowStatusTypes() throws Exception {
		try {
			List<WorkflowStatusType> workflowStatusTypes = getWorkflowService().findAllPublisherWorkflowStatusTypes(sessionContext);
			Assert.assertNotNull(workflowStatusTypes);
			logger.info("findAllPublisherWorkflowStatusTypes(), workflowStatusTypes =" + workflowStatusTypes);
		}
		catch (Exception exception) {
			logger.error("EXCEPTION in findAllPublisherWorkflowStatusTypes(): " + exception.getMessage());
			exception.printStackTrace();
			throw exception;
		}
	}
	
	/**
	 * The tests read the service through this getter, and the setter lets code outside Spring
	 * supply a different service.
	 */
	public WorkflowService getWorkflowService() {
		return workflowService;
	}
	
	public void setWorkflowService(WorkflowService workflowService) {
		this.workflowService = workflowService;
	}
	
	public PreferenceService getPreferenceService() {
		return preferenceService;
	}
	
	public void setPreferenceService(PreferenceService preferenceService) {
		this.preferenceService = preferenceService;
	}
}
