/*
 * Declares the Taskman data-access contract on top of the generic DAO for Taskman keyed by Long.
 * It covers lookups by single id, id array, id list and aircraft layout, and reads of a task's
 * log, user data and affected stations. It also covers a workflow log update, number generation
 * and clearing of associations. Most methods take the SessionContext first, which the
 * implementation uses to bind the caller's carrier id in several queries.
 */
package com.evromex.gp.business.taskmanager.dao;

import com.evromex.gp.business.taskmanager.vo.TaskmanAffectedStation;
import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.dao.GenericDAO;
import com.evromex.gp.domain.Taskman;
import com.evromex.gp.domain.TaskmanLog;
import com.evromex.gp.domain.TaskmanUserData;

import java.sql.SQLException;
import java.util.List;

import org.springframework.dao.DataAccessException;

public interface TaskManagerDAO extends GenericDAO<Taskman, Long> {
	
	/**
	 * Returns one Taskman for the id and the session's carrier, or null when no row matches; the
	 * implementation also loads its child collections before returning.
	 */
	Taskman fetchTaskmanById(SessionContext sessionContext, Long taskmanId);
	
	List<Taskman> findByIds(SessionContext sessionContext, Long[] ids);

	/**
	 * @param taskman
	 * @throws DataAccessException
	 */
	void updateTaskmanWorkflowLog(SessionContext sessionContext, Taskman taskman)	throws DataAccessException ;

	/**
	 * @param sessionContext 
	 * @param taskman
	 * @throws DataAccessException
	 */
	List<TaskmanLog> fetchTaskmanLogByTaskman(SessionContext sessionContext, Taskman taskman) throws DataAccessException;

	/**
	 * @param sessionContext 
	 * @param taskman
	 * @throws DataAccessException
	 */
	List<TaskmanUserData> fetchTaskmanUserData(SessionContext sessionContext, Taskman taskman) throws DataAccessException;
	
	/**
	 * @param sessionContext 
	 * @param taskman
	 * @throws DataAccessException
	 */
	List<TaskmanAffectedStation> fetchTaskmanAffectedStations(SessionContext sessionContext, Taskman taskman) throws DataAccessException;
	
	
	/**
	 * 
	 * @param sessionContext
	 * @return
	 * @throws DataAccessException
	 */
	Long generateTaskmanNumber(SessionContext sessionContext)throws DataAccessException;

	
	List<Taskman> findTaskmanByAircraftLayoutId(SessionContext sessionContext,Long aircraftLayoutId);
	
	/**
	 * @param sessionContext
	 * @throws SQLException
	 */
	void clearAssociation(SessionContext sessionContext,Long[] ids) throws DataAccessException,SQLException;
	
	
	/**
	 * Takes a List instead of an array, and the implementation loads workflow status and team user
	 * in the same select.
	 */
	List<Taskman> fetchTaskManByIdList(SessionContext sessionContext, List<Long> taskManIdList);
}
