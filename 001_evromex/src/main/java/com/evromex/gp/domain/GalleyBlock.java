/*
 * Pairs two Galley objects, one under galleyByGalleyId and one under galleyByAssocGalleyId, over
 * an effective period; both may point at the same Galley, since nothing here compares them.
 */
package com.evromex.gp.domain;

import java.util.Date;

public class GalleyBlock extends GenericDomainObject {
	private static final long serialVersionUID = 1L;

	private Galley galleyByGalleyId;
	private Galley galleyByAssocGalleyId;
	/**
	 * The dates are stored by reference and are neither ordered nor checked.
	 */
	private Date effDate;
	private Date endDate;

	public Galley getGalleyByGalleyId() {
		return galleyByGalleyId;
	}

	public void setGalleyByGalleyId(Galley galleyByGalleyId) {
		this.galleyByGalleyId = galleyByGalleyId;
	}

	public Galley getGalleyByAssocGalleyId() {
		return galleyByAssocGalleyId;
	}

	public void setGalleyByAssocGalleyId(Galley galleyByAssocGalleyId) {
		this.galleyByAssocGalleyId = galleyByAssocGalleyId;
	}

	public Date getEffDate() {
		return effDate;
	}

	public void setEffDate(Date effDate) {
		this.effDate = effDate;
	}

	public Date getEndDate() {
		return endDate;
	}

	public void setEndDate(Date endDate) {
		this.endDate = endDate;
	}
}
