package com.evromex.gp.business.designer.dao;

import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.dao.GenericHibernateDAOImpl;
import com.evromex.gp.domain.ContainerTypePart;

import java.util.ArrayList;
import java.util.List;

import org.hibernate.Query;

/**
 * This class implements the operations to be performed on the
 * ContainerTypePart
 */
public class ContainerTypePartDAOImpl extends GenericHibernateDAOImpl<ContainerTypePart, Long>
		implements ContainerTypePartDAO {

	/**
	 * Keys of named queries declared in the mapping files; they must match those names exactly.
	 */
	private static final String FIND_CONTAINERTYPE_PART_BY_CONTAINERTYPE = "contTypeParts.by.conType";
	
	private static final String FIND_CONTAINERTYPE_PART_BY_CONTTYPE_AND_PART = "contTypeParts.by.conType.and.part";

	private static final String FIND_CONTAINERTYPEPART_BY_GPPART = "containerTypePart.by.gpPart";
	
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
	@SuppressWarnings("unchecked")
	@Override
    public List<ContainerTypePart> getContainerTypePartsByContainerType(
			SessionContext sessionContext, Long containerTypeId) {

		 List<ContainerTypePart> containerTypePartList;
		
		// Only the container type id is bound; the session context is not used by this query.
		Query query = this.getSession().getNamedQuery(
				FIND_CONTAINERTYPE_PART_BY_CONTAINERTYPE);
		
		// Set the input container type id used to fetch the container type
		// parts
		query.setLong("containerTypeId", containerTypeId);
				
		containerTypePartList = (ArrayList<ContainerTypePart>)query.list();
		
		return containerTypePartList;
	}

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
	@SuppressWarnings("unchecked")
	@Override
    public List<ContainerTypePart> getContainerPartsByCTypeAndPart(
			SessionContext sessionContext, Long containerTypeId, Long gpPartId) {

		 List<ContainerTypePart> containerTypePartList;
		
		// Both container type id and part id are bound; the session context is not used.
		Query query = this.getSession().getNamedQuery(
				FIND_CONTAINERTYPE_PART_BY_CONTTYPE_AND_PART);
		
		// Set the input container type id and part id used to fetch the
		// container type parts
		query.setLong("containerTypeId", containerTypeId);
		query.setLong("gpPartId", gpPartId);
				
		containerTypePartList = (ArrayList<ContainerTypePart>)query.list();
		
		return containerTypePartList;
	}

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
	@Override
    @SuppressWarnings("unchecked")
	public boolean checkPartAssociatedToContType(
			SessionContext sessionContext, Long gpPartId) {
		// True when at least one container type part of the session carrier refers to the part.
		// The whole list is loaded only to test that it is non-empty.
		boolean isAssociated = false;
		
		Query query = this.getSession().getNamedQuery(
				FIND_CONTAINERTYPEPART_BY_GPPART);

		query.setLong("gpPartId", gpPartId);
		query.setLong("carrierId", sessionContext.getCarrierId());
		
		List<ContainerTypePart> containerTypePartList = (ArrayList<ContainerTypePart>) query.list();
		
		// A null or empty list leaves the result false.
		if(containerTypePartList != null && containerTypePartList.size() > 0)
			isAssociated = true;
		
		return isAssociated;
	}

}
