/*
 * Runs table-agnostic named queries for any mapped entity: one soft-deletes rows, another prepares
 * per-user more-info data that a third query then reads back. Both public methods join the id
 * array into a comma-separated string. They pass the entity's table name from getTableName and its
 * key column from the Hibernate metadata, so the named queries receive table, key column and ids
 * as plain strings. In moreInfo the update runs first and the listing is then selected by the same
 * user id and table name.
 */
package com.evromex.gp.business.common.dao;

import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.dao.GenericHibernateDAOImpl;
import com.evromex.gp.domain.MoreInfo;

import java.util.List;

import org.hibernate.Query;
import org.hibernate.persister.entity.AbstractEntityPersister;
import org.springframework.dao.DataAccessException;

public class MoreInfoDAOImpl extends GenericHibernateDAOImpl<MoreInfo, Long> implements MoreInfoDAO 
{
	
	/**
	 * Names of the mapped queries used here; getNamedQuery fails unless the Hibernate
	 * configuration defines queries under exactly these names.
	 */
	private static final String GENERIC_SOFT_DELETE       = "genericSoftDelete";
    private static final String GENERIC_MORE_INFO         = "genericMoreInfo"; 
    private static final String MORE_INFO                 = "moreInfo";

	public List<MoreInfo> moreInfo(SessionContext sessionContext, String objectType, Long[] objectIds, Long[] dependentIds, String option) throws DataAccessException 
	{
		String objectIdsString = "";
        String dependentIdsString = "";		
        List<MoreInfo> moreInfoList = null;
        // Joins ids with commas and no spaces, e.g. {5, 12, 40} gives "5,", then "5,12,", then
        // "5,12,40" with no trailing comma; objectIds must not be null since its length is read
        // directly, and an empty array gives "".
        for(int i = 0; i < objectIds.length; i++)
        {
            objectIdsString += objectIds[i];
            if( i != (objectIds.length-1) )
              objectIdsString += ",";
        }
        // Dependent ids are optional: a null array, like an empty one, leaves the string empty.
        if( dependentIds != null )
        {
            for( int i = 0; i < dependentIds.length; i++ )
            {
                dependentIdsString += dependentIds[i];
                if( i != (dependentIds.length-1) )
                    dependentIdsString += ",";
            }        	
        }
        Query query = getSession().getNamedQuery(GENERIC_MORE_INFO);
        query.setLong("userId", sessionContext.getUserId());
        // objectType must be an entity name known to the session factory, because both the table
        // name and the key column are derived from it.
        query.setString("entityType", getTableName(objectType));
        query.setString("entityIds", objectIdsString);
        query.setString("dependentIds", dependentIdsString);
        query.setString("keyColumn", getKeyColumnName(objectType));
        // Runs as an update before the list query; the row count it returns is not used.
        query.executeUpdate();
        try 
        {
            Query  queryList = getSession().getNamedQuery(MORE_INFO);
            queryList.setLong("userId", sessionContext.getUserId());
            queryList.setString("entityType", getTableName(objectType));
            // Selected by the same user id and table name that the preceding update was given.
            moreInfoList = queryList.list();
        } 
        catch (DataAccessException ex) 
        {
        	throw ex;
        }
        // A DataAccessException from the list query is passed on to the caller.
        return moreInfoList;
	}

	public void softDelete(SessionContext sessionContext, String objectType, Long[] objectIds) throws DataAccessException {

		String objectIdsString = "";
        // Same comma join as in moreInfo; e.g. {7} becomes "7" with no trailing comma.
        for(int i = 0; i < objectIds.length; i++)
        {
            objectIdsString += objectIds[i];
            if( i != (objectIds.length-1) )
              objectIdsString += ",";
        }		
		Query query = getSession().getNamedQuery(GENERIC_SOFT_DELETE);
        // The soft-delete routine receives the session's user name, not its id, as createdByUser.
        query.setString("createdByUser", sessionContext.getUserName());
        query.setString("entityType", getTableName(objectType));
        query.setString("entityIds", objectIdsString);
        query.setString("keyColumn", getKeyColumnName(objectType));
        query.executeUpdate();
	}

	/** The key column the mapping names for the class, which the generic routines find its rows by. */
	private String getKeyColumnName(String className) {
		// Takes the first identifier column only, so for a composite key just that column is
		// passed on; the cast needs the entity's persister to be an AbstractEntityPersister.
		return ((AbstractEntityPersister) getSession().getSessionFactory().getClassMetadata(className)).getIdentifierColumnNames()[0];
	}
}
