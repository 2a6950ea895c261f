/*
 * Holds one grid column's settings: the data field it shows, its width and an eager-fetch flag,
 * each of which may be null.
 */
package com.evromex.gp.domain;

import java.io.Serializable;

public class DataGridColumnLayout implements Serializable{
	private static final long serialVersionUID = 1L;
	private Long columnWidth;
	private String dataField;
	/**
	 * Boxed, so an unset flag is null; the layout encoders write it out as the text null.
	 */
	private Boolean isEagerFetch;
	public DataGridColumnLayout() {
		
	}
	public Long getColumnWidth() {
		return columnWidth;
	}
	public void setColumnWidth(Long columnWidth) {
		this.columnWidth = columnWidth;
	}
	public String getDataField() {
		return dataField;
	}
	public void setDataField(String dataField) {
		this.dataField = dataField;
	}
	public Boolean getIsEagerFetch() {
		return isEagerFetch;
	}
	public void setIsEagerFetch(Boolean isEagerFetch) {
		this.isEagerFetch = isEagerFetch;
	}
	
}
