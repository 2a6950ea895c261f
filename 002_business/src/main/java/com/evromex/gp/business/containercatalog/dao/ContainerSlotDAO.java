/*
 * Declares two lookups of ContainerSlot data by container version: the id of the slot with a given
 * number, and the highest slot number.
 */
package com.evromex.gp.business.containercatalog.dao;

import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.dao.GenericDAO;
import com.evromex.gp.domain.ContainerSlot;

public interface ContainerSlotDAO extends GenericDAO<ContainerSlot, Long> {

	public Long findContainerSlotIdByContainervrsnAndSlotNo(SessionContext sessionContext, Long containerVrsnId, Long slotNo);
	
	public Long getMaxSlotNumberForContainerVrsn(SessionContext sessionContext, Long containeVrsnId);

}
