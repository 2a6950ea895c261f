package com.evromex.gp.business.globaldata.dao;

import com.evromex.gp.core.dao.GenericHibernateDAOImpl;
import com.evromex.gp.domain.App;

/**
 * The Class AppDAOImpl provides the Data Access Object implementation for the
 * App domain object.
 * 
 */

@SuppressWarnings({ "unchecked", "rawtypes" })
public class AppDAOImpl extends GenericHibernateDAOImpl<App, Long> implements AppDAO {

}
