package com.evromex.gp.business.loader.dao;

import com.evromex.gp.core.dao.GenericDAO;
import com.evromex.gp.domain.ImageUsage;

/**
 * This DAO provide the hibernate based access to carrier data sources.
 * 
 * Interface
 * 
 */

public interface ImageUsageDAO extends GenericDAO<ImageUsage, Long> {
	
}
