/*
 * Links a ContainerType to a GPPart for the span between effDate and endDate; ContainerType keeps
 * a set of these as containerTypeParts.
 */
package com.evromex.gp.domain;

import java.util.Date;

public class ContainerTypePart extends GenericDomainObject {
	private static final long serialVersionUID = -1956370331186574497L;
	private ContainerType containerType;
	private GPPart gpPart;
	private Date effDate;
	private Date endDate;

	public ContainerTypePart() {
	}

	public ContainerTypePart(ContainerType containerType, GPPart gpPart,
			Date effDate, Date endDate) {
		this.containerType = containerType;
		this.gpPart = gpPart;
		this.effDate = effDate;
		this.endDate = endDate;
	}

	public ContainerType getContainerType() {
		return this.containerType;
	}

	/**
	 * Reassigns only this side; the object is not moved between ContainerType sets, so a caller
	 * changing the owner must update both sets too.
	 */
	public void setContainerType(ContainerType containerType) {
		this.containerType = containerType;
	}

	public GPPart getGpPart() {
		return this.gpPart;
	}

	public void setGpPart(GPPart gpPart) {
		this.gpPart = gpPart;
	}

	public Date getEffDate() {
		return this.effDate;
	}

	public void setEffDate(Date effDate) {
		this.effDate = effDate;
	}

	public Date getEndDate() {
		return this.endDate;
	}

	public void setEndDate(Date endDate) {
		this.endDate = endDate;
	}

}
