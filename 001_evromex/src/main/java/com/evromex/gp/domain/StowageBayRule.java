/*
 * Ties one stowage bay to a stowage type rule and a container type for a validity window given by
 * two dates. It only holds these references and gives them back, with no checks on null or on the
 * order of the dates.
 */
package com.evromex.gp.domain;

import java.util.Date;

public class StowageBayRule extends GenericDomainObject {

	private static final long serialVersionUID = 1054372042041853580L;
	private StowageBay stowageBay;
	private StowageTypeRule stowageTypeRule;
	private ContainerType containerType;
	private Date effDate;
	private Date endDate;

	public StowageBayRule() {
	}

	/**
	 * Stores all five arguments as given; the bay is not told about this rule, so it must be added
	 * to that bay's stowageBayRules set separately.
	 */
	public StowageBayRule(StowageBay stowageBay,
			StowageTypeRule stowageTypeRule, ContainerType containerType,
			Date effDate, Date endDate) {
		this.stowageBay = stowageBay;
		this.stowageTypeRule = stowageTypeRule;
		this.containerType = containerType;
		this.effDate = effDate;
		this.endDate = endDate;
	}

	public StowageBay getStowageBay() {
		return this.stowageBay;
	}

	public void setStowageBay(StowageBay stowageBay) {
		this.stowageBay = stowageBay;
	}

	public StowageTypeRule getStowageTypeRule() {
		return this.stowageTypeRule;
	}

	public void setStowageTypeRule(StowageTypeRule stowageTypeRule) {
		this.stowageTypeRule = stowageTypeRule;
	}

	public ContainerType getContainerType() {
		return this.containerType;
	}

	public void setContainerType(ContainerType containerType) {
		this.containerType = containerType;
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
