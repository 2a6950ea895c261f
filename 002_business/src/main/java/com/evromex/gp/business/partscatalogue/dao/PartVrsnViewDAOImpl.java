/*
 * Loads one PartVrsnView through a Hibernate named query, binding the requested id and the
 * session's carrier id as the query's two parameters.
 */
package com.evromex.gp.business.partscatalogue.dao;

import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.dao.GenericHibernateDAOImpl;
import com.evromex.gp.domain.PartVrsnView;

import org.hibernate.Query;

public class PartVrsnViewDAOImpl extends GenericHibernateDAOImpl<PartVrsnView, Long> 
implements PartVrsnViewDAO {
	
	/**
	 * Name of the mapped named query, which must declare the partId and carrierId parameters bound
	 * below.
	 */
	public static final String FIND_PART_VRSN_VIEW_BY_ID = "find.partVrsnView.by.id";
	
	
	/**
	 * Returns null when no row matches; uniqueResult throws if more than one row matches, so the
	 * query must identify at most one view per id and carrier.
	 */
	public PartVrsnView findPartVrsnViewById(SessionContext ctx , Long partVrsnId){
		PartVrsnView partVrsnView = null;
		Query q = getSession().getNamedQuery(FIND_PART_VRSN_VIEW_BY_ID);
		q.setLong("partId", partVrsnId);
		q.setLong("carrierId", ctx.getCarrierId());
		partVrsnView = (PartVrsnView)q.uniqueResult();
		return partVrsnView;
	}

}
