/*
 * Hibernate implementation of scratch pad lookups built on the base class's criteria search,
 * combining equality and IN restrictions on entity id, entity type and user id.
 */
package com.evromex.gp.business.common.dao;

import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.dao.GenericHibernateDAOImpl;
import com.evromex.gp.domain.EntityType;
import com.evromex.gp.domain.GenericDomainObject;
import com.evromex.gp.domain.ScratchPad;

import java.util.List;

import org.hibernate.criterion.Restrictions;

public class ScratchPadDAOImpl extends  GenericHibernateDAOImpl<ScratchPad, Long> implements ScratchPadDAO {

	public static final String SCRATCHPAD_CONTAINERS           = "scratchpad.containers";
	
	public List<GenericDomainObject> getContainerScratchPadContents(
			SessionContext sessionContext, ScratchPad scratchPad) {
		return null;
	}

	public List<GenericDomainObject> getProductScratchPadContents() {
		return null;
	}

	public List<GenericDomainObject> getStowageScratchPadContents() {
		return null;
	}

	public ScratchPad findByEntityIdAndEntityType(
			SessionContext sessionContext, Long entityId, EntityType entityType) {
		
		// Matches on entityId and entityType only, not on the user; when several rows match, the
		// first is returned, and none gives null.
		List<ScratchPad> scratchPadList = findByCriteria(Restrictions.eq("entityId", entityId), Restrictions.eq("entityType",entityType));
		if(scratchPadList.size() > 0)
			return scratchPadList.get(0);
		return null;
	}
	
	public List<ScratchPad> findByEntityTypeandEntityIdAndUserId(
			SessionContext sessionContext, Long[] entityId, EntityType entityType, Long userId) {
		
		// The user filter takes its id from the session context; entityId is matched as an IN
		// list, so e.g. ids {3, 9} return the rows of either id that have the given entity type.
		return findByCriteria(Restrictions.in("entityId", entityId), Restrictions.eq("entityType",entityType), Restrictions.eq("userId",sessionContext.getUserId()));
	}
}
