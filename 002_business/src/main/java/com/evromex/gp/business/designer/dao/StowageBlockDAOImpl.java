package com.evromex.gp.business.designer.dao;

import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.dao.GenericHibernateDAOImpl;
import com.evromex.gp.domain.StowageBlock;

import java.util.ArrayList;
import java.util.List;

import org.hibernate.Query;

public class StowageBlockDAOImpl extends GenericHibernateDAOImpl<StowageBlock, Long> 
											implements StowageBlockDAO {
	
	public static final String GET_STOWAGEBLOCK_BY_ASSOC = "stowage.block.by.assoc";

	/**
	 * Get Stowage Blocks for Stowage Assoc
	 * 
	 * @param sessionContext SessionContext for Jetway Current Carrier, Airport and UserID
	 * @param stowageBayId
	 * @return List of StowageBlock objects
	 */
	@SuppressWarnings("unchecked")
	public List<StowageBlock> getStowageBlocksByAssoc(
			SessionContext sessionContext, Long stowageBayId) {
		
		// A null stowageBayId fails on unboxing in setLong.
		List<StowageBlock> stowageBlockList = null;
		Query query = null;
		// The string must match a named query in the Hibernate mapping.
		query = getSession().getNamedQuery(GET_STOWAGEBLOCK_BY_ASSOC);
		query.setLong("stowageBayId", stowageBayId);
		stowageBlockList = (ArrayList)query.list();
		return stowageBlockList;
	}
}
