/*
 * Service contract for saving and loading per-user grid layouts and saved views, where a saved
 * view also carries the search filters it was created with.
 */
package com.evromex.gp.core.datagrid.service;

import com.evromex.gp.core.search.vo.FlexSearch;
import com.evromex.gp.core.service.GenericService;
import com.evromex.gp.domain.DataGridLayout;
import com.evromex.gp.domain.DataGridView;

import java.util.ArrayList;

public interface DataGridService extends GenericService {
	public void saveDataGridLayout(DataGridLayout dataGridLayout);
	public DataGridLayout findDataGridLayouts(Long userId, String dataGridId);
	/**
	 * Returns the id of the persisted view.
	 */
	public Long saveDataGridView(DataGridView gridUserViewConfig, FlexSearch search); 
	public ArrayList<DataGridView> findDataGridViews(Long userId, String dataGridId);
	public DataGridView findDataGridView(Long userId, String dataGridId, String viewId);
	public void deleteDataGridLayout(Long userId, Long id);
}
