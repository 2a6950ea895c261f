/*
 * Finds a PrintStatus by its code for the session's carrier through a named Hibernate query.
 */
package com.evromex.gp.business.publisher.dao;

import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.dao.GenericHibernateDAOImpl;
import com.evromex.gp.domain.PrintStatus;

import org.hibernate.Query;

public class PublisherPrintStatusDAOImpl extends GenericHibernateDAOImpl<PrintStatus,Long> implements PublisherPrintStatusDAO {
  public static final String FIND_PRINT_STATUS_BY_CODE = "find.printStatus.by.code";
   public PrintStatus findPrintStatusByCode(String code,SessionContext sessionContext) {
        Query query = getSession().getNamedQuery(FIND_PRINT_STATUS_BY_CODE);
        query.setString("code", code);
        query.setLong("carrierId", sessionContext.getCarrierId());
        // Returns null when the carrier has no status with that code; two or more matches make
        // uniqueResult throw.
        return (PrintStatus) query.uniqueResult();
    }

}
