/*
 * Saves and queries saved grid views through the inherited generic Hibernate DAO, using two named
 * queries plus one inline HQL delete that is always scoped to the owning user.
 */
package com.evromex.gp.core.datagrid.dao;

import com.evromex.gp.core.dao.GenericHibernateDAOImpl;
import com.evromex.gp.domain.DataGridView;

import java.util.ArrayList;

import org.hibernate.Query;

public class DataGridViewDaoImpl extends
		GenericHibernateDAOImpl<DataGridView, Long> implements DataGridViewDao {
	
	private static final String FIND_DATA_GRID_VIEW_BY_USER = "datagridview.by.user";
	private static final String FIND_DATA_GRID_VIEW_BY_USER_AND_VIEW = "datagridview.by.user.and.view";
	
	/**
	 * Returns the entity handed back by the inherited update; the service reads the saved view's
	 * id from this return value.
	 */
	public DataGridView saveGridViewConfig(DataGridView gridUserViewConfig) {
		return update(gridUserViewConfig);
	}

	public ArrayList<DataGridView> findGridViewConfigList(Long userId, String dataGridId) {
		Query query = getSession().getNamedQuery(FIND_DATA_GRID_VIEW_BY_USER);
		query.setLong("userId", userId);
		query.setString("dataGridId", dataGridId);
		ArrayList<DataGridView> list = (ArrayList<DataGridView>) query.list();
		// An empty result becomes null rather than an empty list, so callers must null-check;
		// findDataGridViews in the service does.
		if (list.size()>0)
			return list;
		else
			return null;
	}

	/**
	 * If several views match the user, grid and view id, only the first row in query order is
	 * returned; null means no match.
	 */
	public DataGridView findGridViewConfig(Long userId, String dataGridId, String viewId) {
		Query query = getSession().getNamedQuery(FIND_DATA_GRID_VIEW_BY_USER_AND_VIEW);
		query.setLong("userId", userId);
		query.setString("viewId", viewId);
		query.setString("dataGridId", dataGridId);
		ArrayList<DataGridView> list = (ArrayList<DataGridView>) query.list();
		if (list.size()>0){
			
			return list.get(0);
			
		}
		else
			return null;
	}

	/**
	 * Bulk HQL delete: a row is removed only if both the owner and the id match, so an id
	 * belonging to another user deletes nothing.
	 */
	@Override
	public void delete(Long userId, Long id) {
		String hql = "delete from DataGridView where userId = :userId and id = :id";
		org.hibernate.Query query = getSession().createQuery(hql);
		query.setLong("userId", userId);
		query.setLong("id", id);
		query.executeUpdate();
	}
}
