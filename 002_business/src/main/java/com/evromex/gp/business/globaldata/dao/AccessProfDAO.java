package com.evromex.gp.business.globaldata.dao;

import com.evromex.gp.core.dao.GenericDAO;
import com.evromex.gp.domain.AccessProf;

/**
 * The Interface AccessProfDAO.
 * 
 */
public interface AccessProfDAO extends GenericDAO<AccessProf, Long> {

}
