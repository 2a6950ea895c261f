/*
 * Connects a stowage bay to an associated bay over a dated period and only stores those four
 * values. StowageBay keeps three sets typed StowageLink, and nothing in this class decides which
 * of them an instance belongs to.
 */
package com.evromex.gp.domain;

import java.util.Date;

public class StowageLink extends GenericDomainObject {

	private static final long serialVersionUID = 2780441616199852438L;
	private StowageBay stowageBayByStowageBay;
	private StowageBay stowageBayByAssocStowageBay;
	private Date effDate;
	private Date endDate;

	public StowageLink() {
	}

	/**
	 * Takes both bays and both dates as given, without null checks and without checking that the
	 * end date comes after the effective date.
	 */
	public StowageLink(StowageBay stowageBayByStowageBay,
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
