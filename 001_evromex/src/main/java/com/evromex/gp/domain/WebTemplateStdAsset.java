/*
 * Holds a shared asset, named by a path and stored as raw bytes, with no reference to any
 * template, unlike the per-template asset class.
 */
package com.evromex.gp.domain;

public class WebTemplateStdAsset extends GenericDomainObject {

	private static final long serialVersionUID = 1L;
	private String webTemplateStdAssetName; // e.g., cms/css/template.css
	private byte[] webTemplateStdAssetFile;
	
	public WebTemplateStdAsset() {
	}

	/**
	 * Fills both fields in one step; the no-argument constructor leaves both null for the setters
	 * to fill.
	 */
	public WebTemplateStdAsset(
			String webTemplateStdAssetName,
			byte[] webTemplateStdAssetFile) {
		this.webTemplateStdAssetName = webTemplateStdAssetName;
		this.webTemplateStdAssetFile = webTemplateStdAssetFile;
	}
	
	public String getWebTemplateStdAssetName() {
		return webTemplateStdAssetName;
	}

	public void setWebTemplateStdAssetName(String webTemplateStdAssetName) {
		this.webTemplateStdAssetName = webTemplateStdAssetName;
	}
	public byte[] getWebTemplateStdAssetFile() {
		return webTemplateStdAssetFile;
	}

	public void setWebTemplateStdAssetFile(byte[] webTemplateStdAssetFile) {
		this.webTemplateStdAssetFile = webTemplateStdAssetFile;
	}
}
