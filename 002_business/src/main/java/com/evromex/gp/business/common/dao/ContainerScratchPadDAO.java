/*
 * Declares a query returning container scratch pad entries for a session and scratch pad, typed as
 * generic domain objects rather than as the concrete entity.
 */
package com.evromex.gp.business.common.dao;

import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.dao.GenericDAO;
import com.evromex.gp.domain.ContainerScratchPad;
import com.evromex.gp.domain.GenericDomainObject;
import com.evromex.gp.domain.ScratchPad;

import java.util.List;

public interface ContainerScratchPadDAO extends GenericDAO<ContainerScratchPad, Long>{

	public List<GenericDomainObject> findContainerScratchPadContent(
			SessionContext sessionContext, ScratchPad scratchPad);
}
