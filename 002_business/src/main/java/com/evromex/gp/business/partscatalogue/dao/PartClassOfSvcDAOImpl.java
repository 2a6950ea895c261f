/*
 * Hibernate implementation that lists a part's classes of service by running one named query with
 * the part id and the session's carrier id.
 */
package com.evromex.gp.business.partscatalogue.dao;

import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.dao.GenericHibernateDAOImpl;
import com.evromex.gp.domain.PartClassOfSvc;

import java.util.ArrayList;
import java.util.List;

import org.hibernate.Query;

public class PartClassOfSvcDAOImpl extends GenericHibernateDAOImpl<PartClassOfSvc, Long> implements PartClassOfSvcDAO {

	//Named Query References
	private static final String FIND_PARTCLASS_BY_GPPART = "partClass.by.gpPart";

    /**
     * @param sessionContext
     * @param gpPartId
     * @return the classes of service of the part, or null if no part id is given
     */
    public List<PartClassOfSvc> findPartClassOfSvcByGPPartId(SessionContext sessionContext,Long gpPartId) {
        // A null id returns null without querying, while a valid id with no matches returns an
        // empty list, so callers must handle both cases.
        if (gpPartId == null) {
            return null;
        }
        
        Query query = this.getSession().getNamedQuery(FIND_PARTCLASS_BY_GPPART);
        query.setLong("gpPartId", gpPartId);
        // The named query also takes the session's carrier id, so the same part id can give
        // different lists for different carriers.
        query.setLong("carrierId", sessionContext.getCarrierId());
        List<PartClassOfSvc> partClassOfSvcList =  (ArrayList<PartClassOfSvc>) query.list();
        
        if(partClassOfSvcList.size() > 0) {
        	return partClassOfSvcList;
        } else {
        	return partClassOfSvcList;
        }
        
    }

}
