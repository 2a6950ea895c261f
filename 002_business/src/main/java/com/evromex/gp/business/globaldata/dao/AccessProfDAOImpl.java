package com.evromex.gp.business.globaldata.dao;

import com.evromex.gp.core.dao.GenericHibernateDAOImpl;
import com.evromex.gp.domain.AccessProf;

/**
 * The Class AccessProfDAOImpl provides the Data Access Object implementation
 * for the AccessProf domain object.
 * 
 */
@SuppressWarnings("unchecked")
public class AccessProfDAOImpl extends GenericHibernateDAOImpl<AccessProf, Long> implements AccessProfDAO {

}
