/*
 * Hibernate implementation of ContainerSlotDAO. Each method runs its named query, binds the
 * container version id (and the slot number for the id lookup) and returns the single value cast
 * to Long. The SessionContext argument is accepted but not used.
 */
package com.evromex.gp.business.containercatalog.dao;

import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.dao.GenericHibernateDAOImpl;
import com.evromex.gp.domain.ContainerSlot;

import org.hibernate.Query;

public class ContainerSlotDAOImpl extends GenericHibernateDAOImpl<ContainerSlot, Long> implements ContainerSlotDAO  {
	
	public static final String FIND_CONTAINER_SLOT_BY_CONTAINER_SLOTNO = "find.containerSlot.by.slotno";
	public static final String FIND_MAXSLOTNO_CONTAINERID = "find.maxslotno.containerid";
	
	public Long findContainerSlotIdByContainervrsnAndSlotNo(SessionContext sessionContext, Long containerVrsnId, Long slotNo)
	{
		Long containerSlotId = null;
		Query query = getSession().getNamedQuery(FIND_CONTAINER_SLOT_BY_CONTAINER_SLOTNO);
		query.setLong("containerVrsnId",containerVrsnId);
		query.setLong("slotNo",slotNo);
		
		// Gives null when no slot has that number; Hibernate's uniqueResult throws if more than
		// one row matches.
		containerSlotId = (Long) query.uniqueResult();
		
		return containerSlotId;
		
	}

	@Override
	public Long getMaxSlotNumberForContainerVrsn(SessionContext sessionContext,
			Long containeVrsnId) {
		Long maxSlotNo = null;
		Query query = getSession().getNamedQuery(FIND_MAXSLOTNO_CONTAINERID);
		query.setLong("containerVrsnId",containeVrsnId);
		// The result is the single value the query yields, cast to Long, and may be null.
		maxSlotNo = (Long) query.uniqueResult();
		
		return maxSlotNo;
	}

}
