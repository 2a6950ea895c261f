/*
 * Records an equivalence between a stowage bay and an associated bay, valid between an effective
 * date and an end date. The class has the same shape as StowageLink and StowageBlock but is a
 * separate type, so a StowageBay keeps these in its own stowageEquivalentLinksForStowageBay set.
 */
package com.evromex.gp.domain;

import java.util.Date;

public class StowageEquivalentLink extends GenericDomainObject {

	private static final long serialVersionUID = -2565187645916789435L;
	private StowageBay stowageBayByStowageBay;
	private StowageBay stowageBayByAssocStowageBay;
	private Date effDate;
	private Date endDate;

	public StowageEquivalentLink() {
	}

	/**
	 * Stores each argument as given; creating the link does not add it to either bay's set.
	 */
	public StowageEquivalentLink(StowageBay stowageBayByStowageBay,
			StowageBay stowageBayByAssocStowageBay, Date effDate, Date endDate) {
		this.stowageBayByStowageBay = stowageBayByStowageBay;
		this.stowageBayByAssocStowageBay = stowageBayByAssocStowageBay;
		this.effDate = effDate;
		this.endDate = endDate;
	}

	public StowageBay getStowageBayByStowageBay() {
		return this.stowageBayByStowageBay;
	}

	public void setStowageBayByStowageBay(StowageBay stowageBayByStowageBay) {
		this.stowageBayByStowageBay = stowageBayByStowageBay;
	}

	public StowageBay getStowageBayByAssocStowageBay() {
		return this.stowageBayByAssocStowageBay;
	}

	public void setStowageBayByAssocStowageBay(
			StowageBay stowageBayByAssocStowageBay) {
		this.stowageBayByAssocStowageBay = stowageBayByAssocStowageBay;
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
