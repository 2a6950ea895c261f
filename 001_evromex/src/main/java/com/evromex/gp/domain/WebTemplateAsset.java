/*
 * Holds one named asset of a template as raw file bytes, plus a reference to the template that
 * owns it.
 */
package com.evromex.gp.domain;

public class WebTemplateAsset extends GenericDomainObject {

	private static final long serialVersionUID = 1L;
	private String webTemplateAssetName; // images, css, js files
	private WebTemplate webTemplate;
	/**
	 * The setter stores the given array itself and the getter returns it, so changing its bytes
	 * later changes the stored file.
	 */
	private byte[] webTemplateAssetFile;
	
	public WebTemplateAsset() {
	}

	public String getWebTemplateAssetName() {
		return webTemplateAssetName;
	}

	public void setWebTemplateAssetName(String webTemplateAssetName) {
		this.webTemplateAssetName = webTemplateAssetName;
	}

	public WebTemplate getWebTemplate() {
		return webTemplate;
	}

	public void setWebTemplate(WebTemplate webTemplate) {
		this.webTemplate = webTemplate;
	}

	public byte[] getWebTemplateAssetFile() {
		return webTemplateAssetFile;
	}

	public void setWebTemplateAssetFile(byte[] webTemplateAssetFile) {
		this.webTemplateAssetFile = webTemplateAssetFile;
	}
}
