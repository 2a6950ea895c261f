/*
 * Finds the label template for a container type within the session's carrier by running a named
 * Hibernate query bound to containerTypeId and carrierId.
 */
package com.evromex.gp.business.catererportal.dao;

import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.dao.GenericHibernateDAOImpl;
import com.evromex.gp.domain.ContainerTypeLabelTemplate;

import java.util.List;

import org.hibernate.Query;

public class ContainerTypeLabelTemplateDAOImpl extends
		GenericHibernateDAOImpl<ContainerTypeLabelTemplate, Long> implements
		ContainerTypeLabelTemplateDAO {
	
	private static final String FIND_CONTAINERTYPELABELTEMPLATE_BY_CONTYPE_ID = "find.ContainerTypeLabelTemplate.by.conTypeId"; 

	@Override
	public ContainerTypeLabelTemplate findContainerTypeLabelTemplateById(SessionContext sessionContext,Long conTypeId) {
		Query query = getSession().getNamedQuery(FIND_CONTAINERTYPELABELTEMPLATE_BY_CONTYPE_ID);
		List<ContainerTypeLabelTemplate> containerTypeLabelTemplateList = null;
		ContainerTypeLabelTemplate containerTypeLabelTemplate = null;
		// setLong takes a primitive long, so a null conTypeId fails with a NullPointerException
		// when it is unboxed.
		query.setLong("containerTypeId", conTypeId);
		query.setLong("carrierId", sessionContext.getCarrierId());
		containerTypeLabelTemplateList = query.list();
		// When several rows match, only the first in list order is returned; when none match, the
		// method returns null.
		if(containerTypeLabelTemplateList.size()>0){
		containerTypeLabelTemplate = containerTypeLabelTemplateList.get(0);
		}
		return containerTypeLabelTemplate;
	}

}
