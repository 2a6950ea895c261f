/*
 * Lists container scratch pad entries belonging to the session's user through a Hibernate criteria
 * query on the current session.
 */
package com.evromex.gp.business.common.dao;

import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.dao.GenericHibernateDAOImpl;
import com.evromex.gp.domain.ContainerScratchPad;
import com.evromex.gp.domain.GenericDomainObject;
import com.evromex.gp.domain.ScratchPad;

import java.util.List;

import org.hibernate.criterion.Restrictions;

public class ContainerScratchPadDAOImpl extends
	       GenericHibernateDAOImpl<ContainerScratchPad, Long> implements ContainerScratchPadDAO {

	public List<GenericDomainObject> findContainerScratchPadContent(
			SessionContext sessionContext, ScratchPad scratchPad) {
		
		// Only the userId property is filtered on, so every container scratch pad row of that user
		// is returned; the unchecked Criteria list is handed back as generic domain objects.
		return getSession()
				.createCriteria(ContainerScratchPad.class)
				.add(Restrictions.eq("userId", sessionContext.getUserId())).list();
	}
}
