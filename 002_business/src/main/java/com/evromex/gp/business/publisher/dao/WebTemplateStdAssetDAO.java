package com.evromex.gp.business.publisher.dao;

import com.evromex.gp.core.dao.GenericDAO;
import com.evromex.gp.domain.WebTemplateStdAsset;

/**
 * Standard assets shared by templates. This type has no carrier scoping.
 */
public interface WebTemplateStdAssetDAO extends GenericDAO<WebTemplateStdAsset, Long>
{
	/**
	 * Checks whether std assets are updated
	 * @return
	 */
	boolean isStdAssetsUpdated();	
}
