/*
 * Hibernate implementation of ManualDAO; every operation comes from GenericHibernateDAOImpl, with
 * nothing added.
 */
package com.evromex.gp.business.publisher.dao;

import com.evromex.gp.core.dao.GenericHibernateDAOImpl;
import com.evromex.gp.domain.ReportManual;

public class ManualDAOImpl extends GenericHibernateDAOImpl<ReportManual, Long> implements ManualDAO 
{

	
}
