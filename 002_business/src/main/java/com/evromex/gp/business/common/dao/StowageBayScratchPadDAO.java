/*
 * Declares data access for stowage bay scratch pads, adding to the generic Long-keyed DAO a lookup
 * of scratch pad content for a session.
 */
package com.evromex.gp.business.common.dao;

import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.dao.GenericDAO;
import com.evromex.gp.domain.GenericDomainObject;
import com.evromex.gp.domain.ScratchPad;
import com.evromex.gp.domain.StowageBayScratchPad;

import java.util.List;

public interface StowageBayScratchPadDAO extends GenericDAO<StowageBayScratchPad, Long>{
	public List<GenericDomainObject> findStowageBayScratchPadContent(SessionContext sessionContext, ScratchPad scratchPad);
}
