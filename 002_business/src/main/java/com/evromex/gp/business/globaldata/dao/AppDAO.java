package com.evromex.gp.business.globaldata.dao;

import com.evromex.gp.core.dao.GenericDAO;
import com.evromex.gp.domain.App;

/**
 * The Interface AppDAO.
 * 
 */
public interface AppDAO extends GenericDAO<App, Long> {

}
