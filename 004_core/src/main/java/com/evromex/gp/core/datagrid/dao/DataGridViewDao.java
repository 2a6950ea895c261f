/*
 * Persistence contract for a user's named saved views of a data grid, which can be listed, looked
 * up singly, saved and deleted per user.
 */
package com.evromex.gp.core.datagrid.dao;

import com.evromex.gp.core.dao.GenericDAO;
import com.evromex.gp.domain.DataGridView;

import java.util.ArrayList;

public interface DataGridViewDao extends GenericDAO<DataGridView, Long> {
	public DataGridView saveGridViewConfig(DataGridView gridUserConfig) ;
	public ArrayList<DataGridView> findGridViewConfigList(Long userId, String dataGridId);
	public DataGridView findGridViewConfig(Long userId, String dataGridId, String viewId);
	void delete(Long userId, Long gridUserViewConfigId);
}
