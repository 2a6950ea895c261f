/*
 * Loads stowage bay scratch pad rows with a Hibernate criteria query on the inherited session. The
 * query filters only by the session's user id; the scratch pad argument plays no part in the
 * filter.
 */
package com.evromex.gp.business.common.dao;

import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.dao.GenericHibernateDAOImpl;
import com.evromex.gp.domain.GenericDomainObject;
import com.evromex.gp.domain.ScratchPad;
import com.evromex.gp.domain.StowageBayScratchPad;

import java.util.List;

import org.hibernate.criterion.Restrictions;

public class StowageBayScratchPadDAOImpl extends
		GenericHibernateDAOImpl<StowageBayScratchPad, Long> implements
		StowageBayScratchPadDAO {

	
	public List<GenericDomainObject> findStowageBayScratchPadContent(SessionContext sessionContext,ScratchPad scratchPad) {
		return getSession().createCriteria(StowageBayScratchPad.class)
		.add(Restrictions.eq("userId", sessionContext.getUserId()))	
		.list();
	}
	
}
