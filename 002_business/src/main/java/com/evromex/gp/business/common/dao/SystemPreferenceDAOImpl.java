/*
 * Reads system preferences through Hibernate. Criteria queries list all, user-configurable or
 * airline-configurable preferences sorted by module order and then preference order, while named
 * queries fetch one preference by key or list a module's preferences.
 */
package com.evromex.gp.business.common.dao;

import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.dao.GenericHibernateDAOImpl;
import com.evromex.gp.domain.SystemPreference;

import java.util.List;

import org.hibernate.Criteria;
import org.hibernate.Query;
import org.hibernate.criterion.Order;
import org.hibernate.criterion.Restrictions;

public class SystemPreferenceDAOImpl extends GenericHibernateDAOImpl<SystemPreference, Long> implements SystemPreferenceDAO {
	private static final String PREFERENCES_BY_MODULE_NAME = "systempreference.by.module.name";
	private static final String MODULE_NAME = "moduleName";
	
	public List<SystemPreference> findSystemPreferences(SessionContext sessionContext) {
		Criteria crit = getSession().createCriteria(getPersistentClass());
		
		crit.addOrder(Order.asc("moduleOrder"));
		crit.addOrder(Order.asc("preferenceOrder"));

		return crit.list();
	}
	
	public List<SystemPreference> findUserConfigSystemPreferences(SessionContext sessionContext){
		Criteria crit = getSession().createCriteria(getPersistentClass());
		// The flag is compared with the long value 1, so only rows flagged 1 are returned.
		crit.add(Restrictions.eq("isUserConfigurable", 1l));
		crit.addOrder(Order.asc("moduleOrder"));
		crit.addOrder(Order.asc("preferenceOrder"));
		final List<SystemPreference> list = crit.list();
		// Clearing the session detaches the returned preferences and every other entity loaded in
		// this session, and drops pending unflushed changes. Later edits to these objects are
		// therefore not saved unless they are reattached.
		getSession().clear();
		return list;
	}
	
	public List<SystemPreference> findAirlineConfigSystemPreferences(SessionContext sessionContext){
		Criteria crit = getSession().createCriteria(getPersistentClass());
		crit.add(Restrictions.eq("isAirlineConfigurable", 1l));
		crit.addOrder(Order.asc("moduleOrder"));
		crit.addOrder(Order.asc("preferenceOrder"));
		final List<SystemPreference> list = crit.list();
		getSession().clear();
		return list;
	}


	public SystemPreference findSystemPreference(String systemPrefKey){
		SystemPreference systemPreference = null;
		Query query = getSession().getNamedQuery("systempreference.by.key");
		query.setParameter("systemPrefKey", systemPrefKey);
		List<SystemPreference> preferences=query.list();
		// When several preferences share the key, the first one wins; null means none matched.
		if(preferences.size()>0){
		   systemPreference=preferences.get(0);
		}
		return systemPreference;
	}
	
	public List<SystemPreference> findPreferencesByModuleName(String moduleName) {
		Query query = getSession().getNamedQuery(PREFERENCES_BY_MODULE_NAME);
		query.setParameter(MODULE_NAME, moduleName);
		return query.list();
	}
}
