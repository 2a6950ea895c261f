/*
 * Pairs one stowage bay with an associated bay for a period between two dates, with no checks on
 * either value. The same instance can sit in StowageBay's stowageBlocksForStowageBay and
 * stowageBlocksForAssocStowageBay sets, but neither side updates the other.
 */
package com.evromex.gp.domain;

import java.util.Date;

public class StowageBlock extends GenericDomainObject {

	private static final long serialVersionUID = -7821790419171590672L;
	/**
	 * The two bay references are independent: both may be null or point at the same bay, and no
	 * rule here stops that.
	 */
	private StowageBay stowageBayByStowageBay;
	private StowageBay stowageBayByAssocStowageBay;
	private Date effDate;
	private Date endDate;

	public StowageBlock() {
	}

	public StowageBlock(StowageBay stowageBayByStowageBay,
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
