/*
 * Declares container type lookups by id, by code, for all types other than ITEM, and for the types
 * allowed for an entity in an environment. It also declares write operations that copy container
 * contents, update the virtual flag on container versions, and remove a type from label templates.
 * All three ExceptITEM methods return ContainerType lists, whatever their names say about codes or
 * names.
 */
package com.evromex.gp.business.designer.dao;

import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.dao.GenericDAO;
import com.evromex.gp.domain.ContainerType;

import java.sql.SQLException;
import java.util.List;

public interface ContainerTypeDAO  extends GenericDAO<ContainerType, Long>{

	ContainerType findContainerTypeById(SessionContext sessionContext, Long containerTypeId);
	
	List<ContainerType>findContainerTypeByCode(SessionContext sessionContext, String containerTypeCode);
	
	public List<ContainerType> findAllContainerTypesExceptITEM(SessionContext sessionContext);
	
	List<ContainerType>findAllowedContainerTypes(SessionContext sessionContext, Long entityId, String environment);
	
	/**
	 * Receives the container version ids as a single String rather than a list, and reports
	 * failures as the checked SQLException.
	 */
	void copyContainerContentsForNewContainerType(SessionContext sessionContext, String containerVrsnIds) throws SQLException;

	/**
	 * Takes the new isVirtual value as a Long together with the container type whose versions are
	 * updated, and returns an int.
	 */
	int updateContainerVrsnsForIsVirtual(SessionContext sessionContext, Long isVirtual, Long containerTypeId);

	Long getVirtualByContainerTypeId(SessionContext sessionContext, Long containerTypeId);

	public List<ContainerType> findAllContainerTypeCodesExceptITEM(SessionContext sessionContext);

	public List<ContainerType> findAllContainerTypeNamesExceptITEM(SessionContext sessionContext);

	void deleteContainerTypeFromContainerTypeLabelTemplate(SessionContext sessionContext, Long containerTypeId);

}
