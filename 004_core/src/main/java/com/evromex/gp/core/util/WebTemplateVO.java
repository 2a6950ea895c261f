package com.evromex.gp.core.util;

import java.io.Serializable;

/**
 * Serializable value object holding a web template's page, image, table and divider styling and
 * its HTML file. Setters do no validation and keep no field in step with another, so any
 * combination can be stored.
 */
public class WebTemplateVO implements Serializable {
	/**
	 * Fixed at 1; changing it makes previously serialized instances fail to deserialize.
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * Boxed ids stay null until set, so an unsaved template can be told apart from one with id 0.
	 */
	private Long webTemplateId;
	private Long webTemplateSecId;
	private String webTemplateName;
	private String webTemplateSecName;

	// Page Fonts Properties
	private String pageFontType;
	/**
	 * Numeric primitives default to 0 when never set, which reads the same as an explicit 0.
	 */
	private int pageFontSize;
	private String pageBGColor;
	/**
	 * Flags default to false. Their accessors use a getIs prefix, so bean introspection names the
	 * property "isPageBoldEnabled", not "pageBoldEnabled".
	 */
	private boolean isPageBoldEnabled;
	private boolean isPageItalicEnabled;
	private boolean isPageUnderlineEnabled;

	// Image Properties
	private String imageName;
	/**
	 * Stored as given; never derived from or checked against image.length.
	 */
	private int imageSize;
	/**
	 * The array is shared, not copied, in both directions: caller changes after setImage, and
	 * writes into the array from getImage, alter this object's image.
	 */
	private byte[] image;

	// Table Properties
	private String tableFontType;
	private int tableFontSize;
	private int tableWidth;
	private int tableColumns;
	private boolean isTableBoldEnabled;
	private boolean isTableItalicEnabled;
	private boolean isTableUnderlineEnabled;

	// Divider Properties
	private int dividerWidth;
	private int dividerThickness;

	// HTML File
	private byte[] htmlFile;

	/**
	 * @return the pageFontType
	 */
	public String getPageFontType() {
		return pageFontType;
	}

	/**
	 * @param pageFontType the pageFontType to set
	 */
	public void setPageFontType(String pageFontType) {
		this.pageFontType = pageFontType;
	}

	/**
	 * @return the pageFontSize
	 */
	public int getPageFontSize() {
		return pageFontSize;
	}

	/**
	 * @param pageFontSize the pageFontSize to set
	 */
	public void setPageFontSize(int pageFontSize) {
		this.pageFontSize = pageFontSize;
	}

	/**
	 * @return the imageName
	 */
	public String getImageName() {
		return imageName;
	}

	/**
	 * @param imageName the imageName to set
	 */
	public void setImageName(String imageName) {
		this.imageName = imageName;
	}

	/**
	 * @return the imageSize
	 */
	public int getImageSize() {
		return imageSize;
	}

	/**
	 * @param imageSize the imageSize to set
	 */
	public void setImageSize(int imageSize) {
		this.imageSize = imageSize;
	}

	/**
	 * @return the image
	 */
	public byte[] getImage() {
		return image;
	}

	/**
	 * @param image the image to set
	 */
	public void setImage(byte[] image) {
		this.image = image;
	}

	/**
	 * @return the tableFontType
	 */
	public String getTableFontType() {
		return tableFontType;
	}

	/**
	 * @param tableFontType the tableFontType to set
	 */
	public void setTableFontType(String tableFontType) {
		this.tableFontType = tableFontType;
	}

	/**
	 * @return the tableFontSize
	 */
	public int getTableFontSize() {
		return tableFontSize;
	}

	/**
	 * @param tableFontSize the tableFontSize to set
	 */
	public void setTableFontSize(int tableFontSize) {
		this.tableFontSize = tableFontSize;
	}

	/**
	 * @return the tableWidth
	 */
	public int getTableWidth() {
		return tableWidth;
	}

	/**
	 * @param tableWidth the tableWidth to set
	 */
	public void setTableWidth(int tableWidth) {
		this.tableWidth = tableWidth;
	}

	/**
	 * @return the tableColumns
	 */
	public int getTableColumns() {
		return tableColumns;
	}

	/**
	 * @param tableColumns the tableColumns to set
	 */
	public void setTableColumns(int tableColumns) {
		this.tableColumns = tableColumns;
	}

	/**
	 * @return the dividerWidth
	 */
	public int getDividerWidth() {
		return dividerWidth;
	}

	/**
	 * @param dividerWidth the dividerWidth to set
	 */
	public void setDividerWidth(int dividerWidth) {
		this.dividerWidth = dividerWidth;
	}

	/**
	 * @return the dividerThickness
	 */
	public int getDividerThickness() {
		return dividerThickness;
	}

	/**
	 * @param dividerThickness the dividerThickness to set
	 */
	public void setDividerThickness(int dividerThickness) {
		this.dividerThickness = dividerThickness;
	}

	/**
	 * The colour is kept as an unparsed string; no format is enforced here.
	 */
	public String getPageBGColor() {
		return pageBGColor;
	}

	public void setPageBGColor(String pageBGColor) {
		this.pageBGColor = pageBGColor;
	}

	/**
	 * @return the htmlFile
	 */
	public byte[] getHtmlFile() {
		// Returns the stored array itself, so writes into it change this object's HTML file.
		return htmlFile;
	}

	/**
	 * @param htmlFile the htmlFile to set
	 */
	public void setHtmlFile(byte[] htmlFile) {
		this.htmlFile = htmlFile;
	}

	/**
	 * @return the webTemplateId
	 */
	public Long getWebTemplateId() {
		return webTemplateId;
	}

	/**
	 * @param webTemplateId the webTemplateId to set
	 */
	public void setWebTemplateId(Long webTemplateId) {
		this.webTemplateId = webTemplateId;
	}

	/**
	 * @return the webTemplateSecId
	 */
	public Long getWebTemplateSecId() {
		return webTemplateSecId;
	}

	/**
	 * @param webTemplateSecId the webTemplateSecId to set
	 */
	public void setWebTemplateSecId(Long webTemplateSecId) {
		this.webTemplateSecId = webTemplateSecId;
	}

	/**
	 * @return the webTemplateName
	 */
	public String getWebTemplateName() {
		return webTemplateName;
	}

	/**
	 * @param webTemplateName the webTemplateName to set
	 */
	public void setWebTemplateName(String webTemplateName) {
		this.webTemplateName = webTemplateName;
	}

	/**
	 * @return the webTemplateSecName
	 */
	public String getWebTemplateSecName() {
		return webTemplateSecName;
	}

	/**
	 * @param webTemplateSecName the webTemplateSecName to set
	 */
	public void setWebTemplateSecName(String webTemplateSecName) {
		this.webTemplateSecName = webTemplateSecName;
	}

	/**
	 * @return the isPageBoldEnabled
	 */
	public boolean getIsPageBoldEnabled() {
		return isPageBoldEnabled;
	}

	/**
	 * @param isPageBoldEnabled the isPageBoldEnabled to set
	 */
	public void setIsPageBoldEnabled(boolean isPageBoldEnabled) {
		this.isPageBoldEnabled = isPageBoldEnabled;
	}

	/**
	 * @return the isPageItalicEnabled
	 */
	public boolean getIsPageItalicEnabled() {
		return isPageItalicEnabled;
	}

	/**
	 * @param isPageItalicEnabled the isPageItalicEnabled to set
	 */
	public void setIsPageItalicEnabled(boolean isPageItalicEnabled) {
		this.isPageItalicEnabled = isPageItalicEnabled;
	}

	/**
	 * @return the isPageUnderlineEnabled
	 */
	public boolean getIsPageUnderlineEnabled() {
		return isPageUnderlineEnabled;
	}

	/**
	 * @param isPageUnderlineEnabled the isPageUnderlineEnabled to set
	 */
	public void setIsPageUnderlineEnabled(boolean isPageUnderlineEnabled) {
		this.isPageUnderlineEnabled = isPageUnderlineEnabled;
	}

	/**
	 * @return the isTableBoldEnabled
	 */
	public boolean getIsTableBoldEnabled() {
		return isTableBoldEnabled;
	}

	/**
	 * @param isTableBoldEnabled the isTableBoldEnabled to set
	 */
	public void setIsTableBoldEnabled(boolean isTableBoldEnabled) {
		this.isTableBoldEnabled = isTableBoldEnabled;
	}

	/**
	 * @return the isTableItalicEnabled
	 */
	public boolean getIsTableItalicEnabled() {
		return isTableItalicEnabled;
	}

	/**
	 * @param isTableItalicEnabled the isTableItalicEnabled to set
	 */
	public void setIsTableItalicEnabled(boolean isTableItalicEnabled) {
		this.isTableItalicEnabled = isTableItalicEnabled;
	}

	/**
	 * @return the isTableUnderlineEnabled
	 */
	public boolean getIsTableUnderlineEnabled() {
		return isTableUnderlineEnabled;
	}

	/**
	 * @param isTableUnderlineEnabled the isTableUnderlineEnabled to set
	 */
	public void setIsTableUnderlineEnabled(boolean isTableUnderlineEnabled) {
		this.isTableUnderlineEnabled = isTableUnderlineEnabled;
	}

}
