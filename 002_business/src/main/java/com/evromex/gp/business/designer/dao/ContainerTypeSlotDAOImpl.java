package com.evromex.gp.business.designer.dao;

import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.dao.GenericHibernateDAOImpl;
import com.evromex.gp.domain.ContainerTypeSlot;

import java.util.ArrayList;
import java.util.List;

import org.hibernate.Query;

/**
 * This class implements the operations to be performed on the
 * ContainerTypeSlot
 */
public class ContainerTypeSlotDAOImpl extends
		GenericHibernateDAOImpl<ContainerTypeSlot, Long> implements
		ContainerTypeSlotDAO {

	/**
	 * The first query is bound with the carrier id as well as the container type id; the second
	 * takes the container type id only.
	 */
	private static final String FIND_CONTAINERTYPESLOTS_BY_CONTAINERTYPE = "contTypeSlots.by.conType";
	private static final String FETCH_CONTAINERTYPESLOTS_BY_CONTAINERTYPE = "fetchcontTypeSlots.by.conType";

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
	@Override
	@SuppressWarnings("unchecked")
	public List<ContainerTypeSlot> findSlotTypesByContainerType(
			SessionContext sessionContext, Long containerTypeId) {
		List<ContainerTypeSlot> containerTypeSlotList = null;

		Query query = this.getSession().getNamedQuery(
				FIND_CONTAINERTYPESLOTS_BY_CONTAINERTYPE);

		// Set the input container type id. This will be used to fetch the
		// existing
		// slot type by container type
		query.setLong("containerTypeId", containerTypeId);
		// Restricts the slots to the session carrier.
		query.setLong("carrierId", sessionContext.getCarrierId());

		containerTypeSlotList = (ArrayList<ContainerTypeSlot>) query.list();

		return containerTypeSlotList;
	}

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
	@Override
	@SuppressWarnings("unchecked")
    public List<ContainerTypeSlot> fetchContainerSlotTypesByContainerType(
			SessionContext sessionContext, Long containerTypeId) {
		List<ContainerTypeSlot> containerTypeSlotList = null;

		// Unlike findSlotTypesByContainerType, no carrier id is bound here.
		Query query = this.getSession().getNamedQuery(
				FETCH_CONTAINERTYPESLOTS_BY_CONTAINERTYPE);

		// Set the input container type id. This will be used to fetch the
		// existing
		// slot type by container type
		query.setLong("containerTypeId", containerTypeId);

		containerTypeSlotList = (ArrayList<ContainerTypeSlot>) query.list();

		return containerTypeSlotList;
	}

}
