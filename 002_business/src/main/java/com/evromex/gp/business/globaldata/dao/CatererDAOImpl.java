package com.evromex.gp.business.globaldata.dao;

import com.evromex.gp.core.dao.GenericHibernateDAOImpl;
import com.evromex.gp.domain.Caterer;

/**
 * The Class CatererDAOImpl provides the Data Access Object implementation for
 * the Caterer domain object.
 * 
 */
@SuppressWarnings("unchecked")
public class CatererDAOImpl extends GenericHibernateDAOImpl<Caterer, Long> implements CatererDAO {

}
