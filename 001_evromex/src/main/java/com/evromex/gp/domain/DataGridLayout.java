/*
 * Keeps a user's saved column layout for one grid as a single encoded string in columnNames.
 * setDataGridColumnLayout encodes a list into that string, and getDataGridColumnLayout parses it
 * back into fresh objects. This makes columnNames the state that actually carries the layout
 * between calls. A value set directly through setColumnNames must follow the same encoding for the
 * getter to parse it.
 */
package com.evromex.gp.domain;

import java.util.ArrayList;

public class DataGridLayout extends GenericDomainObject{
	private static final long serialVersionUID = -7778393586410879885L;

	private Long userId;
	private String dataGridId;
	private String columnNames;
	
	private ArrayList<DataGridColumnLayout> dataGridColumnLayout;
	
	public DataGridLayout() {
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
	public void setColumnNames(String columnNames) {
		this.columnNames = columnNames;
	}
	/* Stores each column as "dataField|width|eagerFetch", entries separated by commas. */
	public void setDataGridColumnLayout(ArrayList<DataGridColumnLayout> dataGridColumnLayout) {
		// For example, columns code width 100 eager true and name width 50 eager false give
		// code|100|true,name|50|false, with a trailing comma. The passed list must not be null,
		// since its size is read first.
		StringBuffer columnNamesBuffer = new StringBuffer();
		for (int i  = 0; i < dataGridColumnLayout.size(); i++) {
			DataGridColumnLayout dgColumnLayout = dataGridColumnLayout.get(i);
			String columnDescriptor = dgColumnLayout.getDataField() + "|" + dgColumnLayout.getColumnWidth() + "|" + dgColumnLayout.getIsEagerFetch();
			columnNamesBuffer.append(columnDescriptor).append(",");
		}
		columnNames = columnNamesBuffer.toString();
		this.dataGridColumnLayout = dataGridColumnLayout;
	}
	public ArrayList<DataGridColumnLayout> getDataGridColumnLayout() {
		// Each call replaces the field with a newly built list. Edits to the returned objects are
		// therefore not kept unless they are passed back to the setter. columnNames must be
		// non-null here.
		dataGridColumnLayout = new  ArrayList<DataGridColumnLayout>();
		// split drops the trailing empty entry left by the setter's last comma, so two stored
		// columns give exactly two elements.
		String[] columnNamesArray = columnNames.split(",");
		for (int i  = 0; i < columnNamesArray.length; i++) {
			String[] columnPropertiesArray = columnNamesArray[i].split("\\|");
			DataGridColumnLayout dgColumnLayout = new DataGridColumnLayout();
			dgColumnLayout.setDataField(columnPropertiesArray[0]);
			dgColumnLayout.setColumnWidth(new Long(columnPropertiesArray[1]) );
			// The stored eager-fetch part is read back; a missing or "null" part gives false.
			dgColumnLayout.setIsEagerFetch(columnPropertiesArray.length > 2 && Boolean.parseBoolean(columnPropertiesArray[2]));
			dataGridColumnLayout.add(dgColumnLayout);
		}
		return dataGridColumnLayout;
	}
}
