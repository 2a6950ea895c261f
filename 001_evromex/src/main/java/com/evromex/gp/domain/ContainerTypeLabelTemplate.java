/*
 * Pairs one LabelTemplate with one ContainerType and holds nothing else, so each pairing is a
 * separate object. The two-argument constructor sets both links, while the empty one leaves them
 * null for the setters to fill.
 */
package com.evromex.gp.domain;

public class ContainerTypeLabelTemplate extends GenericDomainObject {
	private static final long serialVersionUID = 1L;
	private LabelTemplate labelTemplate;
	private ContainerType containerType;

	public ContainerTypeLabelTemplate() {
	}

	public ContainerTypeLabelTemplate(LabelTemplate labelTemplate,
			ContainerType containerType) {
		this.labelTemplate = labelTemplate;
		this.containerType = containerType;
	}

	public LabelTemplate getLabelTemplate() {
		return labelTemplate;
	}

	public void setLabelTemplate(LabelTemplate labelTemplate) {
		this.labelTemplate = labelTemplate;
	}

	public ContainerType getContainerType() {
		return containerType;
	}

	public void setContainerType(ContainerType containerType) {
		this.containerType = containerType;
	}

}
