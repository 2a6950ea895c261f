/*
 * Binds the generic Hibernate DAO to ReportType with Long keys and adds no methods.
 */
package com.evromex.gp.business.globaldata.dao;

import com.evromex.gp.core.dao.GenericHibernateDAOImpl;
import com.evromex.gp.domain.ReportType;

public class ReportTypeDAOImpl extends GenericHibernateDAOImpl<ReportType, Long> implements ReportTypeDAO  {

}
