/*
 * Finds the WebTemplateAsset rows of one web template, given a session context and the template
 * id.
 */
package com.evromex.gp.business.publisher.dao;

import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.dao.GenericDAO;
import com.evromex.gp.domain.WebTemplateAsset;

import java.util.List;

public interface WebTemplateAssetDAO extends
		GenericDAO<WebTemplateAsset, Long> {
	
	List<WebTemplateAsset> findAllTemplateAssetsByTemplateId(SessionContext sessionContext, Long webTemplateId);
}
