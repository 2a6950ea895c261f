/*
 * Page and table layout settings for a LabelTemplate: page size and orientation, four margins,
 * table border, width and alignment, cells per row, cell alignments and cell spacing. Every field
 * is an object type, so unset settings read null rather than 0 or false.
 */
package com.evromex.gp.domain;

public class LabelConfigurationSetting extends GenericDomainObject {
	private static final long serialVersionUID = 1L;

	/**
	 * Holds the template object itself, shared with the caller, not its id.
	 */
	private LabelTemplate labelTemplate;
	/**
	 * The page size, the orientation and all the alignments are free strings; nothing restricts
	 * them to a fixed set of values.
	 */
	private String pageSize;
	private String pageOrientation;
	/**
	 * The margins are Float; getMarginLeft returns null when the margin is unset, and unboxing
	 * that null into a float throws NullPointerException.
	 */
	private Float marginLeft;
	private Float marginRight;
	private Float marginTop;
	private Float marginBottom;
	/**
	 * A Boolean, not a boolean, so the border setting has three states: true, false and null.
	 */
	private Boolean tableBorder;
	private Integer tableWidth;
	private String tableAlignment;
	/**
	 * An Integer with no range check; a count of 0 or a negative count is accepted here.
	 */
	private Integer cellsPerRow;
	private String cellHAlignment;
	private String cellVAlignment;
	private Float cellSpacing;

	public LabelTemplate getLabelTemplate() {
		return labelTemplate;
	}

	public void setLabelTemplate(LabelTemplate labelTemplate) {
		this.labelTemplate = labelTemplate;
	}

	public String getPageSize() {
		return pageSize;
	}

	public void setPageSize(String pageSize) {
		this.pageSize = pageSize;
	}

	public String getPageOrientation() {
		return pageOrientation;
	}

	public void setPageOrientation(String pageOrientation) {
		this.pageOrientation = pageOrientation;
	}

	public Float getMarginLeft() {
		return marginLeft;
	}

	public void setMarginLeft(Float marginLeft) {
		this.marginLeft = marginLeft;
	}

	public Float getMarginRight() {
		return marginRight;
	}

	public void setMarginRight(Float marginRight) {
		this.marginRight = marginRight;
	}

	public Float getMarginTop() {
		return marginTop;
	}

	public void setMarginTop(Float marginTop) {
		this.marginTop = marginTop;
	}

	public Float getMarginBottom() {
		return marginBottom;
	}

	public void setMarginBottom(Float marginBottom) {
		this.marginBottom = marginBottom;
	}

	public Boolean getTableBorder() {
		return tableBorder;
	}

	public void setTableBorder(Boolean tableBorder) {
		this.tableBorder = tableBorder;
	}

	public Integer getTableWidth() {
		return tableWidth;
	}

	public void setTableWidth(Integer tableWidth) {
		this.tableWidth = tableWidth;
	}

	public String getTableAlignment() {
		return tableAlignment;
	}

	public void setTableAlignment(String tableAlignment) {
		this.tableAlignment = tableAlignment;
	}

	public Integer getCellsPerRow() {
		return cellsPerRow;
	}

	public void setCellsPerRow(Integer cellsPerRow) {
		this.cellsPerRow = cellsPerRow;
	}

	public String getCellHAlignment() {
		return cellHAlignment;
	}

	public void setCellHAlignment(String cellHAlignment) {
		this.cellHAlignment = cellHAlignment;
	}

	public String getCellVAlignment() {
		return cellVAlignment;
	}

	public void setCellVAlignment(String cellVAlignment) {
		this.cellVAlignment = cellVAlignment;
	}

	public Float getCellSpacing() {
		return cellSpacing;
	}

	public void setCellSpacing(Float cellSpacing) {
		this.cellSpacing = cellSpacing;
	}
}
