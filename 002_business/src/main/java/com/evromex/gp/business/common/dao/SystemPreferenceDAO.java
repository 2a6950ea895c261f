/*
 * Declares system preference lookups on top of the generic Long-keyed DAO: all preferences, those
 * that users or airlines may configure, one preference by key, and those of a named module.
 */
package com.evromex.gp.business.common.dao;

import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.dao.GenericDAO;
import com.evromex.gp.domain.SystemPreference;

import java.util.List;

public interface SystemPreferenceDAO extends GenericDAO<SystemPreference, Long> {
	public List<SystemPreference> findSystemPreferences(SessionContext sessionContext);
	public List<SystemPreference> findUserConfigSystemPreferences(SessionContext sessionContext);
	public List<SystemPreference> findAirlineConfigSystemPreferences(SessionContext sessionContext);
	public SystemPreference findSystemPreference(String systemPrefKey);
	public List<SystemPreference> findPreferencesByModuleName(String moduleName);
}
