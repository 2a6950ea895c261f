/*
 * Links one StowageType to one ContainerType, with validity dates and a set of StowageBayRule
 * objects. Equality and hashing use only the container type, the bay-rule set and the stowage
 * type, so the dates play no part in them.
 */
package com.evromex.gp.domain;

import java.util.Date;
import java.util.HashSet;
import java.util.Set;

/**
 * StowageTypeRule of Weight And Balance
 */
public class StowageTypeRule extends GenericDomainObject {

	private static final long serialVersionUID = 6763220504314450704L;

	private Date effDate;
	private Date endDate;
	private StowageType stowageType;
	private ContainerType containerType;
	/**
	 * Starts as an empty set, but the three-argument constructor and the setter store the passed
	 * reference directly.
	 */
	private Set<StowageBayRule> stowageBayRules = new HashSet<StowageBayRule>(0);
	
	public StowageTypeRule()
    {
    }
    
    /**
     * Leaves both dates null and the bay-rule set empty.
     */
    public StowageTypeRule(StowageType stowageType, ContainerType containerType)
    {
        this.stowageType = stowageType;
        this.containerType = containerType;
    }
    
    public StowageTypeRule(StowageType stowageType, ContainerType containerType, Set<StowageBayRule> stowageBayRules)
    {
        this.stowageType = stowageType;
        this.containerType = containerType;
        this.stowageBayRules = stowageBayRules;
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

	public StowageType getStowageType() {
		return stowageType;
	}

	public void setStowageType(StowageType stowageType) {
		this.stowageType = stowageType;
	}

	public ContainerType getContainerType() {
		return containerType;
	}

	public void setContainerType(ContainerType containerType) {
		this.containerType = containerType;
	}

	public Set<StowageBayRule> getStowageBayRules() {
		return stowageBayRules;
	}

	public void setStowageBayRules(Set<StowageBayRule> stowageBayRules) {
		this.stowageBayRules = stowageBayRules;
	}

	/**
	 * Folds the three fields in with multiplier 31 and counts null as 0. With all three null, 1
	 * becomes 31, then 961, then 29791. Because the mutable bay-rule set takes part, adding a rule
	 * after this object is placed in a hash-based collection changes its hash and can hide it
	 * there.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((containerType == null) ? 0 : containerType.hashCode());
		result = prime * result + ((stowageBayRules == null) ? 0 : stowageBayRules.hashCode());
		result = prime * result + ((stowageType == null) ? 0 : stowageType.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		StowageTypeRule other = (StowageTypeRule) obj;
		if (containerType == null) {
			if (other.containerType != null)
				return false;
		} else if (!containerType.equals(other.containerType))
			return false;
		if (stowageBayRules == null) {
			if (other.stowageBayRules != null)
				return false;
		} else if (!stowageBayRules.equals(other.stowageBayRules))
			return false;
		if (stowageType == null) {
			if (other.stowageType != null)
				return false;
		} else if (!stowageType.equals(other.stowageType))
			return false;
		return true;
	}
}
