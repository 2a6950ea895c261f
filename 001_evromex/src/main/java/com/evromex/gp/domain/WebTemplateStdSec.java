/*
 * Holds a standard section with no owning template: a name, an image file name, the section
 * content and an optional image, the last two as raw bytes. It can be built in one step through
 * the four-argument constructor, or built empty through the no-argument one and filled by the
 * setters.
 */
package com.evromex.gp.domain;

public class WebTemplateStdSec extends GenericDomainObject {

	private static final long serialVersionUID = 1L;

	/**
	 * Arguments follow field order: section name, image file name, content bytes, image bytes. The
	 * two strings share a type, as do the two arrays, so swapped arguments compile without error.
	 */
	public WebTemplateStdSec(
			String webTemplateStdSecName, 
			String webTemplateImageName, 
			byte[] webTemplateStdSecTemplate, 
			byte[] webTemplateStdSecImage) {
		this.webTemplateStdSecName = webTemplateStdSecName;
		this.webTemplateImageName = webTemplateImageName;
		this.webTemplateStdSecTemplate = webTemplateStdSecTemplate;
		this.webTemplateStdSecImage = webTemplateStdSecImage;
	}

	private String webTemplateStdSecName; // nav, header, etc.
	private String webTemplateImageName; // file name of the image (for UI purposes)
	private byte [] webTemplateStdSecTemplate; // site/bff/cms/includes
	private byte [] webTemplateStdSecImage; // img/*
	
	public WebTemplateStdSec() {
		
	}
	
	public String getWebTemplateStdSecName() {
		return webTemplateStdSecName;
	}
	public void setWebTemplateStdSecName(String webTemplateStdSecName) {
		this.webTemplateStdSecName = webTemplateStdSecName;
	}
	public byte[] getWebTemplateStdSecTemplate() {
		return webTemplateStdSecTemplate;
	}
	public void setWebTemplateStdSecTemplate(byte[] webTemplateStdSecTemplate) {
		this.webTemplateStdSecTemplate = webTemplateStdSecTemplate;
	}
	public byte[] getWebTemplateStdSecImage() {
		return webTemplateStdSecImage;
	}
	public void setWebTemplateStdSecImage(byte[] webTemplateStdSecImage) {
		this.webTemplateStdSecImage = webTemplateStdSecImage;
	}

	public String getWebTemplateImageName() {
		return webTemplateImageName;
	}

	public void setWebTemplateImageName(String webTemplateImageName) {
		this.webTemplateImageName = webTemplateImageName;
	}

}
