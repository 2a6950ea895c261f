/*
 * Finds all WebTemplateSec rows for one web template, given a session context and the template id.
 */
package com.evromex.gp.business.publisher.dao;

import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.dao.GenericDAO;
import com.evromex.gp.domain.WebTemplateSec;

import java.util.List;

public interface WebTemplateSecDAO extends GenericDAO<WebTemplateSec, Long> {
	
	List<WebTemplateSec> findAllByWebTemplateId(SessionContext sessionContext, Long webTemplateId);
}
