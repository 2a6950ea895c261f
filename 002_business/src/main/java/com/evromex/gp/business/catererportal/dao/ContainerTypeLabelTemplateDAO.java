/*
 * Declares a lookup of a container type's label template, scoped by the session, on top of the
 * generic CRUD contract.
 */
package com.evromex.gp.business.catererportal.dao;

import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.dao.GenericDAO;
import com.evromex.gp.domain.ContainerTypeLabelTemplate;

public interface ContainerTypeLabelTemplateDAO extends GenericDAO<ContainerTypeLabelTemplate, Long> {
	
	
	ContainerTypeLabelTemplate findContainerTypeLabelTemplateById(SessionContext sessionContext,Long conTypeId);

}
