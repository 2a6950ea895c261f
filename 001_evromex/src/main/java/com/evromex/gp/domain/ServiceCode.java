package com.evromex.gp.domain;

import java.util.Date;

/**
 *  Domain class for ServiceCode objects.<br><br> 
 *
 */
public class ServiceCode extends GenericDomainObject {
	
	/**
	 * The explicit serialVersionUID lets instances serialized before a compatible change still be
	 * read. Changing this value makes those earlier serialized forms unreadable.
	 */
	private static final long serialVersionUID = -8292757143388009514L;
	private String serviceCodeName;
	private String serviceCodeDesc;
	private String serviceCodeCode;
	/**
	 * Nothing here checks that endDate falls after effDate, and either one may be null. Each Date
	 * is held by reference, so changing the passed object later also changes this code's date.
	 */
	private Date effDate;
	private Date endDate;
	private ServiceCategory serviceCategory;

	/**
	 * The no-argument constructor
	 */
	public ServiceCode() {
	}

	/**
	 * 
	 * @param serviceCodeCode
	 */
	public ServiceCode(String serviceCodeCode) {
		// This sets only the code; name, description, both dates and the category stay null.
		this.serviceCodeCode = serviceCodeCode;
	}

	/**
	 * 
	 * @param serviceCodeName
	 * @param serviceCodeDesc
	 * @param serviceCodeCode
	 * @param effDate
	 * @param endDate
	 * @param serviceCategory
	 */
	public ServiceCode(String serviceCodeName, String serviceCodeDesc,  String serviceCodeCode, 
			 Date effDate, Date endDate, ServiceCategory serviceCategory) {
		this.serviceCodeName = serviceCodeName;
		this.serviceCodeDesc = serviceCodeDesc;
		this.serviceCodeCode = serviceCodeCode;
		this.effDate = effDate;
		this.endDate = endDate;
		this.serviceCategory = serviceCategory;
	}

	/**
	 * @return serviceCodeName
	 */
	public String getServiceCodeName() {
		return this.serviceCodeName;
	}

	/**
	 * Set the serviceCodeName attribute.
	 * 
	 * @param serviceCodeName
	 */
	public void setServiceCodeName(String serviceCodeName) {
		this.serviceCodeName = serviceCodeName;
	}

	/**
	 * @return serviceCodeDesc
	 */
	public String getServiceCodeDesc() {
		return this.serviceCodeDesc;
	}

	/**
	 * Set the serviceCodeDesc attribute.
	 * 
	 * @param serviceCodeDesc
	 */
	public void setServiceCodeDesc(String serviceCodeDesc) {
		this.serviceCodeDesc = serviceCodeDesc;
	}


	/**
	 * @return serviceCodeCode
	 */
	public String getServiceCodeCode() {
		return this.serviceCodeCode;
	}

	/**
	 * Set the serviceCodeCode attribute.
	 * 
	 * @param serviceCodeCode
	 */
	public void setServiceCodeCode(String serviceCodeCode) {
		this.serviceCodeCode = serviceCodeCode;
	}

	/**
	 * @return effDate
	 */
	public Date getEffDate() {
		return this.effDate;
	}

	/**
	 * Set the effDate attribute.
	 * 
	 * @param effDate
	 */
	public void setEffDate(Date effDate) {
		this.effDate = effDate;
	}

	/**
	 * @return endDate
	 */
	public Date getEndDate() {
		return this.endDate;
	}

	/**
	 * Set the endDate attribute.
	 * 
	 * @param endDate
	 */
	public void setEndDate(Date endDate) {
		this.endDate = endDate;
	}


	/**
	 * @return serviceCategory
	 */
	public ServiceCategory getServiceCategory() {
		return this.serviceCategory;
	}

	/**
	 * Set the serviceCategory attribute
	 * @param serviceCategory
	 * 
	 */
	public void setServiceCategory(
			ServiceCategory serviceCategory) {
		this.serviceCategory = serviceCategory;
	}

}
