/*
 * Gives ReportJasperList the inherited generic Hibernate DAO behaviour with nothing added.
 */
package com.evromex.gp.reporting.dao.impl;

import com.evromex.gp.reporting.dao.JasperListDAO;
import com.evromex.gp.reporting.entity.persistent.ReportJasperList;

public class JasperListDAOHibernateImpl extends GenericDAOHibernateImpl<ReportJasperList> implements JasperListDAO {
    
}
