/*
 * Reads and updates Taskman records through Hibernate, mostly via named queries whose text is
 * defined outside this class and referenced by the string constants below. The single-record fetch
 * forces its collections to load before returning the entity. The log, user data and affected
 * station reads turn Object[] rows from projection queries into value objects by column position,
 * so each named query's column order and the indexes used here must change together. Id arrays are
 * joined into comma-separated text for findByIds and clearAssociation, while fetchTaskManByIdList
 * builds a Criteria query from a List.
 */
package com.evromex.gp.business.taskmanager.dao;

import com.evromex.gp.business.common.dao.UserDAO;
import com.evromex.gp.business.taskmanager.vo.TaskmanAffectedStation;
import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.dao.GenericHibernateDAOImpl;
import com.evromex.gp.domain.EntityType;
import com.evromex.gp.domain.Taskman;
import com.evromex.gp.domain.TaskmanLog;
import com.evromex.gp.domain.TaskmanUserData;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.hibernate.Criteria;
import org.hibernate.FetchMode;
import org.hibernate.Hibernate;
import org.hibernate.Query;
import org.hibernate.criterion.Restrictions;
import org.springframework.dao.DataAccessException;

public class TaskManagerDAOImpl extends GenericHibernateDAOImpl<Taskman,Long> implements TaskManagerDAO {

	/**
	 * Each key must match a query name in the Hibernate mapping configuration, since getNamedQuery
	 * looks the query up by this exact string.
	 */
	private static final String FETCH_TASKMAN_BY_ID = "taskman.by.id";
	
	private static final String FETCH_TASKMANLOG_BY_TASKMANID = "taskmanLog.by.taskmanId";
	
	private static final String FETCH_TASKMAN_USERDATA = "fetch.taskman.userdata";
	
	private static final String FETCH_TASKMAN_AFFECTEDSTATIONS = "fetch.taskman.affectedStations";
	
	private static final String UPDATE_WORKFLOWLOG_BY_ID= "update.workflowlog.by.id";
	
	private static final String GENERATE_TASKMAN_NUMBER = "generate.taskman.number";
	
	private static final String TASKMAN_BY_AIRCRAFTGLAYOUTID = "taskman.by.aircraftLayoutId";
	
	private static final String TASKMAN_EMPTY_ASSOCIATIONS = "taskman.empty.associations";
	
	private UserDAO userDAO;
	
	public UserDAO getUserDAO(){
	    return userDAO;
	}
	
	public void setUserDAO(UserDAO userDAO){
	    this.userDAO = userDAO;
	}

	@SuppressWarnings("unchecked")
	public Taskman fetchTaskmanById(SessionContext sessionContext,
			Long taskmanId) {
		Taskman taskman = null;
		Query query = getSession().getNamedQuery(FETCH_TASKMAN_BY_ID);
		query.setLong("taskmanId", taskmanId);
		// The carrier from the session is bound along with the id, so the match is limited to the
		// caller's carrier.
		query.setLong("carrierId", sessionContext.getCarrierId());
		List<Taskman> taskmanList = query.list();
		boolean isListValid = taskmanList!=null & taskmanList.size() > 0;
		if(isListValid){
			// Only the first row is used when the query returns several.
			taskman = (Taskman) query.list().get(0);
			// Forces each of these eight collections to be loaded while the session is still open,
			// so the returned Taskman carries them.
			Hibernate.initialize(taskman.getTaskmanFltTypes());
			Hibernate.initialize(taskman.getTaskmanCateringStations());
			Hibernate.initialize(taskman.getTaskmanAircraftLayouts());
			Hibernate.initialize(taskman.getTaskmanProducts());
			Hibernate.initialize(taskman.getTaskmanStowages());
			Hibernate.initialize(taskman.getTaskmanContainers());
			Hibernate.initialize(taskman.getTaskmanComments());
			Hibernate.initialize(taskman.getTaskmanFileAttachments());
		}
		return taskman;
	}

	public List<Taskman> findByIds(SessionContext sessionContext, Long[] ids) {
		String taskmanIds = "";
		// Builds the id text for the in-clause, e.g. {3, 7, 9} becomes "3,7,9"; the ternary leaves
		// out the comma after the last element.
		for (int i = 0; i < ids.length; i++) {
			taskmanIds += ids[i] + (i == ids.length - 1 ? "" : ",");
		}

		StringBuffer hqlQuery = new StringBuffer();
		hqlQuery.append("from Taskman tm ");
		// Each join fetch is an inner join in HQL, so a Taskman lacking priority, change type,
		// workflow status or any linked status type, workflow type or action is left out of the
		// result.
		hqlQuery.append("join fetch tm.taskmanPriority ");
		hqlQuery.append("join fetch tm.taskmanChangeType ");
		hqlQuery.append("join fetch tm.workflowStatus ");
		hqlQuery.append("join fetch tm.workflowStatus.prevWorkflowStatusType ");
		hqlQuery.append("join fetch tm.workflowStatus.prevWorkflowStatusType.workflowType ");
		hqlQuery.append("join fetch tm.workflowStatus.presentWorkflowStatusType ");
		hqlQuery.append("join fetch tm.workflowStatus.presentWorkflowStatusType.workflowType ");
		hqlQuery.append("join fetch tm.workflowStatus.nextWorkflowStatusType ");
		hqlQuery.append("join fetch tm.workflowStatus.nextWorkflowStatusType.workflowType ");
		hqlQuery.append("join fetch tm.workflowStatus.workflowAction ");
		hqlQuery.append("where tm.id in (").append(taskmanIds).append(") ");
		// Results come back ordered by id, not in the order of the input array.
		hqlQuery.append("order by tm.id");
		return findByHQL(hqlQuery.toString());
	}
	
	/**
	 * @param taskman
	 * 
	 */
	public void updateTaskmanWorkflowLog(SessionContext sessionContext, Taskman taskman)
			throws DataAccessException {
		
		// A bulk named update writes the workflowStatusNote against the task id; executeUpdate
		// goes straight to the database, so a Taskman already loaded in the session keeps its old
		// state.
		Query query = getSession().getNamedQuery(UPDATE_WORKFLOWLOG_BY_ID);
		query.setLong("taskmanId", taskman.getId());
		query.setString("statusDesc", taskman.getWorkflowStatusNote());
		query.executeUpdate();
		
	}

	/* (non-Javadoc)
	 * @see com.evromex.gp.business.taskmanager.dao.TaskManagerDAO#fetchTaskmanLogByTaskman(com.evromex.gp.core.SessionContext, com.evromex.gp.domain.Taskman)
	 */
	@SuppressWarnings("unchecked")
	public List<TaskmanLog> fetchTaskmanLogByTaskman(
			SessionContext sessionContext, Taskman taskman)
			throws DataAccessException {
		List<TaskmanLog> taskmanLogList =  new ArrayList<TaskmanLog>();
		Query query = getSession().getNamedQuery(FETCH_TASKMANLOG_BY_TASKMANID);
	    query.setLong("taskmanId", taskman.getId());
		// Each result row is an Object[] whose positions are read below.
		List resultList = query.list();

		TaskmanLog taskmanLog = null;
		EntityType entityType = null;
		for (Object rows : resultList) {
			Object[] row = (Object[]) rows;
			if (row != null) {
				entityType = new EntityType();
				// Column 9 holds the entity type id and must be non-null for Long.valueOf; null
				// columns 10 and 11 become empty strings.
				entityType.setId(Long.valueOf(row[9].toString()));
				entityType.setEntityTypeCode(row[10] != null ? row[10].toString(): "");
				entityType.setEntityTypeName(row[11] != null ? row[11].toString(): "");


				// The constructor gets the id from column 2, the entity type, the owning taskman,
				// column 4 or an empty string, three empty strings and 9L; the remaining fields
				// are set after it.
				taskmanLog = new TaskmanLog(
						Long.valueOf(row[2].toString()), entityType,
						taskman, (row[4] != null ? row[4].toString() : ""),
						"", "", "", 9L);
				taskmanLog.setSubOperationDesc(row[5] != null ? row[5].toString() : "");
				// Column 0 is read without a null check, so the query must always return a value
				// there.
				taskmanLog.setEntityName(row[0].toString());
				taskmanLog.setEntityCode(row[1] != null ? row[1].toString() : "");
				taskmanLog.setObjectCode(row[6] != null ? row[6].toString() : "");
				
				taskmanLog.setId(Long.valueOf(row[2].toString()));
				// The carrier is copied from the passed Taskman, not read from the row.
				taskmanLog.setCarrierId(taskman.getCarrierId());
				// Column 3 must hold a java.util.Date or a subclass such as a SQL timestamp for
				// this cast to succeed.
				taskmanLog.setUpdatedDate(row[3] != null ? (Date)row[3] : null);
				taskmanLog.setUpdatedByUserName(row[7] != null ? row[7].toString() : "");


				taskmanLogList.add(taskmanLog);
			}
		}
		return taskmanLogList;
	}

	@SuppressWarnings("unchecked")
	public List<TaskmanUserData> fetchTaskmanUserData(SessionContext sessionContext, Taskman taskman)
			throws DataAccessException {
		List<TaskmanUserData> userDataList =  new ArrayList<TaskmanUserData>();
		Query query = getSession().getNamedQuery(FETCH_TASKMAN_USERDATA);
        query.setLong("taskmanId", taskman.getId());
        List resultList = query.list();

        for (Object rows : resultList) {
                Object[] row = (Object[]) rows;
                // Columns 0 and 1 are both converted without null checks, and 0 is always passed
                // as the third constructor argument.
                userDataList.add(new TaskmanUserData(row[0].toString(),
        		row[1].toString(), 0));
        }
		return userDataList;
	}
	
	@SuppressWarnings("unchecked")
	public List<TaskmanAffectedStation> fetchTaskmanAffectedStations(SessionContext sessionContext, Taskman taskman)
			throws DataAccessException {
		List<TaskmanAffectedStation> affectedStationList =  new ArrayList<TaskmanAffectedStation>();
		Query query = getSession().getNamedQuery(FETCH_TASKMAN_AFFECTEDSTATIONS);
        query.setLong("taskmanId", taskman.getId());
        query.setLong("carrierId", sessionContext.getCarrierId());
        List resultList = query.list();

        for (Object rows : resultList) {
                Object[] row = (Object[]) rows;
                // Null columns 0 and 1 become empty strings; column 2 goes through its string
                // form, e.g. a numeric 3 becomes "3" and then Integer 3.
                affectedStationList.add(new TaskmanAffectedStation(row[0] == null? "" : row[0].toString(),
                            row[1] == null? "" : row[1].toString(),
                            Integer.valueOf(row[2]== null? "" : row[2].toString())));
        }
		return affectedStationList;
	}

	public Long generateTaskmanNumber(SessionContext sessionContext)
			throws DataAccessException {
		// -1 is returned when the query yields no row or a null value.
		Long taskmanNumber = -1L;
		Query query = getSession().getNamedQuery(GENERATE_TASKMAN_NUMBER);
        query.setLong("carrierId", sessionContext.getCarrierId() );
        List resultList = query.list();
        boolean isListValid = resultList!=null & resultList.size() > 0;
        if(isListValid){
        	// Only the first row's value is used, converted through its string form so any numeric
        	// type works, e.g. a BigDecimal 1042 becomes 1042L.
        	Object row = resultList.get(0);
        	if(row != null){
        		taskmanNumber = Long.valueOf(row.toString());
        	}
        }
		return taskmanNumber;
	}

	public List<Taskman> findTaskmanByAircraftLayoutId(SessionContext sessionContext,Long aircraftLayoutId) {
		// Only the layout id is bound here, with no carrier restriction, and the query result is
		// returned as is.
		Query query = getSession().getNamedQuery(TASKMAN_BY_AIRCRAFTGLAYOUTID);
		query.setLong("aircraftLayoutId", aircraftLayoutId);
		return query.list();
	}

	public void clearAssociation(SessionContext sessionContext, Long[] ids)
			throws DataAccessException, SQLException {
		String taskmanIds = "";
		for (int i = 0; i < ids.length; i++) {
			taskmanIds += ids[i]
					+ (i == ids.length - 1 ? "" : ",");
		}

		Query query = getSession().getNamedQuery(TASKMAN_EMPTY_ASSOCIATIONS);
		// The ids go in as a single string parameter, e.g. {3, 7} as "3,7", so the named update
		// must be written to accept that text form.
		query.setString("taskmanIds", taskmanIds);
		query.executeUpdate();
	}
	
	public List<Taskman> fetchTaskManByIdList(SessionContext sessionContext, List<Long> taskManIdList) {
        // Restricts ids to the given list and joins workflowStatus and teamUser into the same
        // select; no carrier restriction is added.
        Criteria criteria = getSession().createCriteria(Taskman.class);
        criteria.add(Restrictions.in("id", taskManIdList));
        criteria.setFetchMode("workflowStatus", FetchMode.JOIN);
        criteria.setFetchMode("teamUser", FetchMode.JOIN);
        
        return criteria.list();
    }
	
}
