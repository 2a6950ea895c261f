/*
 * Stores data grid layouts through the inherited generic Hibernate DAO and looks them up per user
 * and grid with a named query. Lookups return one layout or null.
 */
package com.evromex.gp.core.datagrid.dao;

import com.evromex.gp.core.dao.GenericHibernateDAOImpl;
import com.evromex.gp.domain.DataGridLayout;

import java.util.ArrayList;

import org.hibernate.Query;

public class DataGridLayoutDaoImpl extends
		GenericHibernateDAOImpl<DataGridLayout, Long> implements
		DataGridLayoutDao {

	/**
	 * Name of a query defined in the Hibernate mapping; it binds the parameters userId and
	 * dataGridId.
	 */
	private static final String FIND_DATA_GRID_LAYOUT_BY_USER = "gridlayout.by.user";
	
	/**
	 * Delegates to the inherited update and discards its result, so callers get nothing back.
	 */
	public void saveGridConfig(DataGridLayout gridUserConfig) {
		update(gridUserConfig);
	}

	/**
	 * Returns null when nothing matches. Otherwise it returns the final row, in whatever order the
	 * named query produces.
	 */
	public DataGridLayout findGridConfig(Long userId, String dataGridId) {
		Query query = getSession().getNamedQuery(FIND_DATA_GRID_LAYOUT_BY_USER);
		query.setLong("userId", userId);
		query.setString("dataGridId", dataGridId);
		ArrayList<DataGridLayout> list = (ArrayList<DataGridLayout>) query.list();
		// the last matching layout wins
		if (list.size()>0)
			return list.get(list.size() - 1);
		else
			return null;
	}
}
