/*
 * Declares a lookup of the StowageBlock rows tied to one stowage bay id.
 */
package com.evromex.gp.business.designer.dao;

import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.dao.GenericDAO;
import com.evromex.gp.domain.StowageBlock;

import java.util.List;

public interface StowageBlockDAO extends
		GenericDAO<StowageBlock, Long> {

	public List<StowageBlock> getStowageBlocksByAssoc(SessionContext sessionContext, Long stowageBayId);
}
