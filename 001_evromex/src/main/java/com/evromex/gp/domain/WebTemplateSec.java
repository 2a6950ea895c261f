/*
 * Holds one named section of a template: its content and an optional preview image, both as raw
 * bytes, with the image's file name kept as text and a reference to the owning template.
 */
package com.evromex.gp.domain;

public class WebTemplateSec extends GenericDomainObject {

	private static final long serialVersionUID = 1L;
	
	private String webTemplateSecName; // header
	private String webTemplateImageName; // file name of the image (for UI purposes)
	/**
	 * Kept as bytes, not text, so turning it into a string needs a character encoding chosen by
	 * the caller; it stays null until the setter is called.
	 */
	private byte[] webTemplateSecTemplate; // the html
	private byte[] webTemplateSecImage; // thumbnail if any
	/**
	 * Set on its own; adding this section to a template's section set does not fill it in.
	 */
	private WebTemplate webTemplate;
	
	public WebTemplateSec() {
	}

	public String getWebTemplateSecName() {
		return webTemplateSecName;
	}

	public void setWebTemplateSecName(String webTemplateSecName) {
		this.webTemplateSecName = webTemplateSecName;
	}

	public byte[] getWebTemplateSecTemplate() {
		return webTemplateSecTemplate;
	}

	public void setWebTemplateSecTemplate(byte[] webTemplateSecTemplate) {
		this.webTemplateSecTemplate = webTemplateSecTemplate;
	}

	public byte[] getWebTemplateSecImage() {
		return webTemplateSecImage;
	}

	public void setWebTemplateSecImage(byte[] webTemplateSecImage) {
		this.webTemplateSecImage = webTemplateSecImage;
	}

	public WebTemplate getWebTemplate() {
		return webTemplate;
	}

	public void setWebTemplate(WebTemplate webTemplate) {
		this.webTemplate = webTemplate;
	}

	public String getWebTemplateImageName() {
		return webTemplateImageName;
	}

	public void setWebTemplateImageName(String webTemplateImageName) {
		this.webTemplateImageName = webTemplateImageName;
	}
}
