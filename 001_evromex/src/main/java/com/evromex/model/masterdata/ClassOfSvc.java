/*
 * Holds a class of service's abbreviation and name, which the class-of-service DAO searches by
 * prefix and orders by abbreviation. It also carries an internal name and description, a priority
 * sequence, a virtual flag, a data owner id and an effective date.
 */
package com.evromex.model.masterdata;

import com.evromex.framework.model.DomainModel;
import java.util.Date;

/**
 * A passenger class of service (first, business, economy...).
 */
public class ClassOfSvc extends DomainModel {

	private static final long serialVersionUID = 1L;

	private String abbr;
	private String name;
	private String internalName;
	private String internalDescr;
	/**
	 * A Long wrapper that can be null; nothing in this class sorts by it.
	 */
	private Long prioritySeq;
	/**
	 * virtualFlag is a Long rather than a Boolean, so callers decide which numbers count as set,
	 * and null is possible.
	 */
	private Long virtualFlag;
	/**
	 * A bare id, not an object reference, so the owner it names is not loaded with this object.
	 */
	private Long dataOwnerId;
	private Date effDate;

	public String getAbbr() {
		return abbr;
	}

	public void setAbbr(String abbr) {
		this.abbr = abbr;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getInternalName() {
		return internalName;
	}

	public void setInternalName(String internalName) {
		this.internalName = internalName;
	}

	public String getInternalDescr() {
		return internalDescr;
	}

	public void setInternalDescr(String internalDescr) {
		this.internalDescr = internalDescr;
	}

	public Long getPrioritySeq() {
		return prioritySeq;
	}

	public void setPrioritySeq(Long prioritySeq) {
		this.prioritySeq = prioritySeq;
	}

	public Long getVirtualFlag() {
		return virtualFlag;
	}

	public void setVirtualFlag(Long virtualFlag) {
		this.virtualFlag = virtualFlag;
	}

	public Long getDataOwnerId() {
		return dataOwnerId;
	}

	public void setDataOwnerId(Long dataOwnerId) {
		this.dataOwnerId = dataOwnerId;
	}

	public Date getEffDate() {
		return effDate;
	}

	public void setEffDate(Date effDate) {
		this.effDate = effDate;
	}
}
