package com.evromex.gp.business.designer.dao;

import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.dao.GenericDAO;
import com.evromex.gp.domain.ContainerTypeSlot;

import java.util.List;

/**
 * This interface defines the operations to be performed on the
 * ContainerTypeSlot
 */
public interface ContainerTypeSlotDAO extends
		GenericDAO<ContainerTypeSlot, Long> {

	/**
	 * This method returns the list of container type slots by calling dao with
	 * container type id.
	 * 
	 * @param sessionContext
	 *            This input indicates the session context.
	 * @param containerTypeId
	 *            This input indicates the container type id.
	 * @return List<ContainerTypeSlot>.
	 */
	public List<ContainerTypeSlot> findSlotTypesByContainerType(
			SessionContext sessionContext, Long containerTypeId);
	
	/**
	 * This method returns the list of container slot types by calling dao with
	 * container type id.
	 * 
	 * @param sessionContext
	 *            This input indicates the session context.
	 * @param containerTypeId
	 *            This input indicates the container type id.
	 * @return List<ContainerTypeSlot>.
	 */
	public List<ContainerTypeSlot> fetchContainerSlotTypesByContainerType(
			SessionContext sessionContext, Long containerTypeId);
}
