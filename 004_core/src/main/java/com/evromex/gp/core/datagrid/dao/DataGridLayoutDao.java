/*
 * Persistence contract for a user's saved layout of a data grid, keyed by user and grid id.
 */
package com.evromex.gp.core.datagrid.dao;

import com.evromex.gp.core.dao.GenericDAO;
import com.evromex.gp.domain.DataGridLayout;

public interface DataGridLayoutDao extends GenericDAO<DataGridLayout, Long> {
	public void saveGridConfig(DataGridLayout gridUserConfig);
	public DataGridLayout findGridConfig(Long userId, String dataGridId);
}
