/*
 * Holds a named web template with two sets of child parts, sections and asset files, whose classes
 * each keep a reference back to their owning template.
 */
package com.evromex.gp.domain;

import java.util.HashSet;
import java.util.Set;

public class WebTemplate extends GenericDomainObject {
	private static final long serialVersionUID = 1L;
	
	private String webTemplateName;
	/**
	 * Starts empty, not null, and the getter returns this same set, so changes made through it
	 * alter the template; adding an item here does not set that item's back-reference.
	 */
	private Set<WebTemplateSec> webTemplateSecs = new HashSet<WebTemplateSec>(0);
	private Set<WebTemplateAsset> webTemplateAssets = new HashSet<WebTemplateAsset>(0);
	
	public WebTemplate() {
	}

	public String getWebTemplateName() {
		return webTemplateName;
	}

	public void setWebTemplateName(String webTemplateName) {
		this.webTemplateName = webTemplateName;
	}

	public Set<WebTemplateSec> getWebTemplateSecs() {
		return webTemplateSecs;
	}

	public void setWebTemplateSecs(Set<WebTemplateSec> webTemplateSecs) {
		this.webTemplateSecs = webTemplateSecs;
	}

	public Set<WebTemplateAsset> getWebTemplateAssets() {
		return webTemplateAssets;
	}

	public void setWebTemplateAssets(Set<WebTemplateAsset> webTemplateAssets) {
		this.webTemplateAssets = webTemplateAssets;
	}
	
}
