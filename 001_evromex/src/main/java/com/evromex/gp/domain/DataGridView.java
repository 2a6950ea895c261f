/*
 * Carries a user's saved view of one grid: its column layout, sorted column, search query, and
 * several filters held both as Filter objects and as strings. The column layout uses the same
 * comma and pipe encoding in columnNames as the grid layout class. setDataGridColumnLayout builds
 * that encoding and getDataGridColumnLayout parses it back. setColumnNames only fills an empty
 * value while setDataGridColumnLayout always overwrites it, so the order of these calls decides
 * which layout is kept. The filter strings and the Filter fields are stored independently, and no
 * method converts one into the other.
 */
package com.evromex.gp.domain;

import java.util.ArrayList;

public class DataGridView extends GenericDomainObject {
	private static final long serialVersionUID = -7778393586410879885L;

	private Long userId;
	private String dataGridId;
	private String viewId;
	private String columnNames;
	private String sortedColumn;
	/**
	 * Protected, unlike the other fields, so subclasses can reach the array directly. The getter
	 * returns this same array, not a copy.
	 */
	protected Filter[] filters;
	private String searchQuery;
	private String filterString;
	private String findGridFilterString;
	private String resultGridHeaderFilterString;
	private String preConditionFilterString;
	private Filter findGridFilter;
	private Filter resultGridHeaderFilter;
	private Filter preConditionFilter;
	

	private ArrayList<DataGridColumnLayout> dataGridColumnLayout;

	public String getFilterString() {
		return filterString;
	}

	public void setFilterString(String filterString) {
		this.filterString = filterString;
	}

	public String getSearchQuery() {
		return searchQuery;
	}

	public void setSearchQuery(String searchQuery) {
		this.searchQuery = searchQuery;
	}

	
	public Filter[] getFilters() {
		return filters;
	}

	public void setFilters(Filter[] filters) {
		this.filters = filters;
	}

	public DataGridView() {
	}

	public String getViewId() {
		return viewId;
	}

	public void setViewId(String viewId) {
		this.viewId = viewId;
	}

	public String getSortedColumn() {
		return sortedColumn;
	}

	public void setSortedColumn(String sortedColumn) {
		this.sortedColumn = sortedColumn;
	}

	public Long getUserId() {
		return userId;
	}

	public void setUserId(Long userId) {
		this.userId = userId;
	}

	public String getDataGridId() {
		return dataGridId;
	}

	public void setDataGridId(String dataGridId) {
		this.dataGridId = dataGridId;
	}

	public String getColumnNames() {
		return columnNames;
	}

	/* Only takes effect while no column names have been set yet. */
	public void setColumnNames(String columnNames) {
		if(this.columnNames == null) {
			this.columnNames = columnNames;
		}
	}

	/* Stores each column as "dataField|width|eagerFetch", entries separated by commas. */
	public void setDataGridColumnLayout(ArrayList<DataGridColumnLayout> dataGridColumnLayout) {
		// Assigns columnNames directly, bypassing the null check in setColumnNames, so an existing
		// value is replaced.
		StringBuffer columnNamesBuffer = new StringBuffer();
		for (int i = 0; i < dataGridColumnLayout.size(); i++) {
			DataGridColumnLayout dgColumnLayout = dataGridColumnLayout.get(i);
			String columnDescriptor = dgColumnLayout.getDataField() + "|" + dgColumnLayout.getColumnWidth() + "|"
					+ dgColumnLayout.getIsEagerFetch();
			columnNamesBuffer.append(columnDescriptor).append(",");
		}
		columnNames = columnNamesBuffer.toString();
		this.dataGridColumnLayout = dataGridColumnLayout;
	}

	public ArrayList<DataGridColumnLayout> getDataGridColumnLayout() {
		// Rebuilds the list from columnNames on every call and discards whatever list the setter
		// stored. Changes to the returned objects are not kept unless passed back to
		// setDataGridColumnLayout.
		dataGridColumnLayout = new ArrayList<DataGridColumnLayout>();
		// columnNames must be set before this runs. The setter's trailing comma adds no extra
		// element because split drops trailing empty strings.
		String[] columnNamesArray = columnNames.split(",");
		for (int i = 0; i < columnNamesArray.length; i++) {
			String[] columnPropertiesArray = columnNamesArray[i].split("\\|");
			DataGridColumnLayout dgColumnLayout = new DataGridColumnLayout();
			dgColumnLayout.setDataField(columnPropertiesArray[0]);
			dgColumnLayout.setColumnWidth(new Long(columnPropertiesArray[1]));
			// Each entry must carry three pipe-separated parts. new Boolean yields true only for
			// the text true in any letter case, so a stored null flag reads back as false.
			dgColumnLayout.setIsEagerFetch(new Boolean(columnPropertiesArray[2]));
			dataGridColumnLayout.add(dgColumnLayout);
		}
		return dataGridColumnLayout;
	}

	public String getFindGridFilterString() {
		return findGridFilterString;
	}

	public void setFindGridFilterString(String findGridFilterString) {
		this.findGridFilterString = findGridFilterString;
	}

	public String getResultGridHeaderFilterString() {
		return resultGridHeaderFilterString;
	}

	public void setResultGridHeaderFilterString(String resultGridHeaderFilterString) {
		this.resultGridHeaderFilterString = resultGridHeaderFilterString;
	}

	public String getPreConditionFilterString() {
		return preConditionFilterString;
	}

	public void setPreConditionFilterString(String preConditionFilterString) {
		this.preConditionFilterString = preConditionFilterString;
	}

	public Filter getFindGridFilter() {
		return findGridFilter;
	}

	public void setFindGridFilter(Filter findGridFilter) {
		this.findGridFilter = findGridFilter;
	}

	public Filter getResultGridHeaderFilter() {
		return resultGridHeaderFilter;
	}

	public void setResultGridHeaderFilter(Filter resultGridHeaderFilter) {
		this.resultGridHeaderFilter = resultGridHeaderFilter;
	}

	public Filter getPreConditionFilter() {
		return preConditionFilter;
	}

	public void setPreConditionFilter(Filter preConditionFilter) {
		this.preConditionFilter = preConditionFilter;
	}
	
}
