/*
 * Reads ScreenContext entities in two ways: one path gets a context's report group code through a
 * named query on the context code, and the other returns the first entity whose named property
 * equals a given code.
 */
package com.evromex.gp.business.publisher.dao;

import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.dao.GenericHibernateDAOImpl;
import com.evromex.gp.domain.ScreenContext;

import java.util.List;

import org.hibernate.Query;
import org.hibernate.criterion.Restrictions;

public class ScreenContextDAOImpl extends GenericHibernateDAOImpl<ScreenContext, Long>
		implements ScreenContextDAO {


	public static final String FINDREPORTGROUPBYCONTEXT="find.by.code";
	
	public String getReportGroupForContext(SessionContext sessionContext,
			String screenContext) {
		String reportGroup=null;
		Query query = this.getSession().getNamedQuery(FINDREPORTGROUPBYCONTEXT);
		query.setString("contextCode", screenContext);
		
		ScreenContext context=(ScreenContext) query.uniqueResult();
		
		// An unknown context code yields null rather than an exception, while more than one match
		// makes uniqueResult throw.
		if(context!=null)
			reportGroup=context.getReportGroupCode();
		
		return reportGroup;
	}


	
	/**
	 * Returns the Screen context according to the context code 
	 * @param entityCodeProperty
	 * @param code
	 * @return
	 */
	@SuppressWarnings("unchecked")
	public ScreenContext findByCode(String entityCodeProperty, String code) {
		// The property name comes from the caller, so the same method can match on any mapped
		// field; when several rows match, the first one in the list is returned.
		List<ScreenContext> context=this.findByCriteria(Restrictions.eq(entityCodeProperty, code));		
		if(context.size()>0) {
			return context.get(0);		
		}
		return null;
	}

}
