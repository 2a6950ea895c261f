package com.evromex.gp.business.globaldata.dao;

import com.evromex.gp.core.dao.GenericDAO;
import com.evromex.gp.domain.Caterer;

/**
 * The Interface CatererDAO.
 * 
 * 
 */
public interface CatererDAO extends GenericDAO<Caterer, Long> {

}
