/*
 * Describes one label template: a name, a size given in two forms, a field list held as one
 * String, the SVG content as bytes, and a set of container type links. Values are only stored and
 * returned; nothing converts templateWidth and templateHeight into the pixel sizes or checks that
 * the SVG matches them.
 */
package com.evromex.gp.domain;

import java.util.Set;

public class LabelTemplate extends GenericDomainObject {
	private static final long serialVersionUID = 7192234382359669892L;

	private String labelTemplateName;
	/**
	 * The Float template sizes and the Double pixel sizes are kept separately; changing one pair
	 * does not update the other.
	 */
	private Float templateWidth;
	private Float templateHeight;
	private Double heightPx;
	private Double widthPx;
	private String labelTemplateFields;
	private byte[] labelSvg;
	private Set<ContainerTypeLabelTemplate> containerTypeLabelSet;

	public LabelTemplate() {
		
	}
	
	/**
	 * Sets only the SVG bytes and the container type set; the name, sizes and field list stay null
	 * until their setters run.
	 */
	public LabelTemplate(byte[] labelSvg,
			Set<ContainerTypeLabelTemplate> containerTypeLabelSet) {
		this.labelSvg = labelSvg;
		this.containerTypeLabelSet = containerTypeLabelSet;
	}
	
	public String getLabelTemplateName() {
		return labelTemplateName;
	}

	public void setLabelTemplateName(String labelTemplateName) {
		this.labelTemplateName = labelTemplateName;
	}

	public byte[] getLabelSvg() {
		return labelSvg;
	}

	/**
	 * Stores the array reference, not a copy, so later writes into the caller's array change this
	 * template's SVG.
	 */
	public void setLabelSvg(byte[] labelSvg) {
		this.labelSvg = labelSvg;
	}

	public Set<ContainerTypeLabelTemplate> getContainerTypeLabelSet() {
		return containerTypeLabelSet;
	}

	public void setContainerTypeLabelSet(
			Set<ContainerTypeLabelTemplate> containerTypeLabelSet) {
		this.containerTypeLabelSet = containerTypeLabelSet;
	}

	public Float getTemplateWidth() {
		return templateWidth;
	}

	public void setTemplateWidth(Float templateWidth) {
		this.templateWidth = templateWidth;
	}

	public Float getTemplateHeight() {
		return templateHeight;
	}

	public void setTemplateHeight(Float templateHeight) {
		this.templateHeight = templateHeight;
	}

	public Double getHeightPx() {
		return heightPx;
	}

	public void setHeightPx(Double heightPx) {
		this.heightPx = heightPx;
	}

	public Double getWidthPx() {
		return widthPx;
	}

	public void setWidthPx(Double widthPx) {
		this.widthPx = widthPx;
	}

	public String getLabelTemplateFields() {
		return labelTemplateFields;
	}

	public void setLabelTemplateFields(String labelTemplateFields) {
		this.labelTemplateFields = labelTemplateFields;
	}
	
}
