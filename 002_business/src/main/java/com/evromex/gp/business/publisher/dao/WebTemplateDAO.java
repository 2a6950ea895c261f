/*
 * Finds one WebTemplate by id, given a session context that supplies the caller's scope.
 */
package com.evromex.gp.business.publisher.dao;

import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.dao.GenericDAO;
import com.evromex.gp.domain.WebTemplate;

public interface WebTemplateDAO extends GenericDAO<WebTemplate, Long> {
	
	WebTemplate findWebTemplateById(SessionContext sessionContext, Long webTemplateId);
}
