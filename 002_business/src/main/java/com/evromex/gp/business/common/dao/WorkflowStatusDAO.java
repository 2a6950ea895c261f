package com.evromex.gp.business.common.dao;

import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.dao.GenericDAO;
import com.evromex.gp.domain.WorkflowStatus;

import java.util.List;

import org.hibernate.NonUniqueResultException;

/**
 * <p>Description: To provide all the work flow related data access methods.
 * </p>
 */
public interface WorkflowStatusDAO extends GenericDAO<WorkflowStatus, Long> {

    /**
     * <p>Method to fetch all work flow statuses.
     *
     * @param sessionContext
     * @param workflowTypeCode
     * @return
     */
    List<WorkflowStatus> findAllWorkflowStatuses(SessionContext sessionContext, String workflowTypeCode);

    /**
     * <p>Method to find next workflow statuses.
     * Find all the possible next statuses based on the current status.
     *
     * @param sessionContext
     * @param workflowTypeCode
     * @param statusCode
     * @return
     */
    List<WorkflowStatus> findAllNextWorkflowStatuses(SessionContext sessionContext, String workflowTypeCode, String statusCode);

    /**
     * Method to find all possible next workflow actions.
     * @param sessionContext
     * @param workflowTypeCode
     * @param statusCode
     * @param previousWorkflowStatusTypeCode
     * @return
     */
    List<WorkflowStatus> findAllNextWorkflowActions(SessionContext sessionContext, String workflowTypeCode, String statusCode, String previousWorkflowStatusTypeCode);

    /**
     * <p>Method to find initial work flow status.
     *
     * @param sessionContext
     * @param workflowTypeCode
     * @return
     * @throws NonUniqueResultException
     */
    WorkflowStatus findInitialWorkflowStatus(SessionContext sessionContext, String workflowTypeCode) throws NonUniqueResultException;

    /**
     * <p>Method to find last work flow status.
     *
     * @param sessionContext
     * @param workflowTypeCode
     * @return
     * @throws NonUniqueResultException
     */
    WorkflowStatus findLastWorkflowStatus(SessionContext sessionContext, String workflowTypeCode) throws NonUniqueResultException;

    /**
     * <p>Method to get publish work flow status.
     *
     * @param sessionContext
     * @param workflowTypeCode
     * @param workflowStatusTypeCode
     * @return
     * @throws NonUniqueResultException
     */

    WorkflowStatus findPublishWorkflowStatus(SessionContext sessionContext, String workflowTypeCode, String workflowStatusTypeCode) throws NonUniqueResultException;

}
