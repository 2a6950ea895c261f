/*
 * Lists the ReportManualContents rows for a manual id through a named Hibernate query; the session
 * context is accepted but never read.
 */
package com.evromex.gp.business.publisher.dao;

import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.dao.GenericHibernateDAOImpl;
import com.evromex.gp.domain.ReportManualContents;

import java.util.List;

import org.hibernate.Query;

public class ReportManualContentsDAOImpl extends GenericHibernateDAOImpl<ReportManualContents, Long>
        implements ReportManualContentsDAO {

    private static final String findManualContentsById = "findManualContentsById";
  
    public List<ReportManualContents> findManualContentsById(SessionContext sessionContext, Long manualId) {
        Query query = getSession().getNamedQuery(findManualContentsById);
        // Only the manual id filters the rows, and no carrier condition is bound here.
        query.setLong("manualId", manualId);
        return query.list();
    }

}
