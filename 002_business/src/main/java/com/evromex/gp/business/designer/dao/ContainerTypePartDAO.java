package com.evromex.gp.business.designer.dao;

import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.dao.GenericDAO;
import com.evromex.gp.domain.ContainerTypePart;

import java.util.List;

/**
 * This interface defines the operations to be performed on the
 * ContainerTypePart
 */
public interface ContainerTypePartDAO extends
		GenericDAO<ContainerTypePart, Long> {

	/**
	 * This method returns the list of container type parts by calling dao with
	 * container type id.
	 * 
	 * @param sessionContext
	 *            This input indicates the session context.
	 * @param containerTypeId
	 *            This input indicates the container type id.
	 * @return List<ContainerTypePart>.
	 */
	public List<ContainerTypePart> getContainerTypePartsByContainerType(
			SessionContext sessionContext, Long containerTypeId);

	/**
	 * This method returns the list of container type parts by calling dao with
	 * container type and gpPartId.
	 * 
	 * @param sessionContext
	 *            This input indicates the session context.
	 * @param containerTypeId
	 *            This input indicates the container type id.
	 * @return List<ContainerTypePart>.
	 */
	public List<ContainerTypePart> getContainerPartsByCTypeAndPart(
			SessionContext sessionContext, Long containerTypeId, Long gpPartId);

	/**
	 * This method checks whether the Part is associated to container type part
	 * to enable/disable the delete button in the GP Part
	 * 
	 * @param sessionContext
	 *            This input indicates the session context.
	 * @param gpPartId
	 *            This input indicates the part id.
	 * @return boolean.
	 */
	public boolean checkPartAssociatedToContType(
			SessionContext sessionContext, Long gpPartId);

}
