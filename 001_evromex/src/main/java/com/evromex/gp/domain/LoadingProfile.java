/*
 * Holds one loading profile: its code, name, description, effective and end dates, a
 * system-generated flag, and the exchange types and catering stations attached to it. Two
 * instances count as equal when they share the same profile code and the same carrierId, which is
 * inherited from GenericDomainObject. The dates, the flag and the collections play no part in
 * equality. Each collection starts empty rather than null, but its setter can replace it with any
 * value, null included.
 */
package com.evromex.gp.domain;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class LoadingProfile extends GenericDomainObject {

	private static final long serialVersionUID = 1L;
	private String loadingProfileDesc;
	private String loadingProfileCode;
	private String loadingProfileName;
	private Date endDate;
	private Date effectiveDate;
	private Long isSystemGenerated;
	/**
	 * Starts as an empty set with initial capacity 0. The setter swaps in the caller's set as
	 * given.
	 */
	private Set<LoadingExchangeType> loadingExchangeTypes = new HashSet<LoadingExchangeType>(0);
	/**
	 * The catering stations are kept in two separate fields, this set and the list below. Setting
	 * one does not change the other, so callers must keep them in step themselves.
	 */
	private Set<CarrierCateringStation> carrierCateringStationSet = new HashSet<CarrierCateringStation>();
	/**
	 * The exchange types are held in this list as well as in the loadingExchangeTypes set above.
	 * The class never copies data between the two.
	 */
	private List<ExchangeType> exchangeTypeList = new ArrayList<ExchangeType>();
	private List<CarrierCateringStation> carrierCateringList = new ArrayList<CarrierCateringStation>();
	/**
	 * The no-argument constructor leaves every scalar field, and the inherited carrierId, null.
	 */
	public LoadingProfile() {
	}

	/**
	 * Sets only the description, code and name. The dates, the system-generated flag and carrierId
	 * stay null until their setters run.
	 */
	public LoadingProfile(String loadingProfileDesc, String loadingProfileCode, String loadingProfileName) {
		super();
		this.loadingProfileDesc = loadingProfileDesc;
		this.loadingProfileCode = loadingProfileCode;
		this.loadingProfileName = loadingProfileName;
	}

	public Date getEndDate() {
		return endDate;
	}

	public void setEndDate(Date endDate) {
		this.endDate = endDate;
	}

	
	public Date getEffectiveDate() {
		return effectiveDate;
	}

	public void setEffectiveDate(Date effectiveDate) {
		this.effectiveDate = effectiveDate;
	}

	public Long getIsSystemGenerated() {
		return isSystemGenerated;
	}

	public void setIsSystemGenerated(Long isSystemGenerated) {
		this.isSystemGenerated = isSystemGenerated;
	}

	public String getLoadingProfileDesc() {
		return this.loadingProfileDesc;
	}

	public void setLoadingProfileDesc(String loadingProfileDesc) {
		this.loadingProfileDesc = loadingProfileDesc;
	}

	public String getLoadingProfileCode() {
		return this.loadingProfileCode;
	}

	public void setLoadingProfileCode(String loadingProfileCode) {
		this.loadingProfileCode = loadingProfileCode;
	}

	public String getLoadingProfileName() {
		return this.loadingProfileName;
	}

	public void setLoadingProfileName(String loadingProfileName) {
		this.loadingProfileName = loadingProfileName;
	}

	public Set<LoadingExchangeType> getLoadingExchangeTypes() {
		return this.loadingExchangeTypes;
	}

	public void setLoadingExchangeTypes(Set<LoadingExchangeType> loadingExchangeTypes) {
		this.loadingExchangeTypes = loadingExchangeTypes;
	}

	public List<ExchangeType> getExchangeTypeList() {
		return exchangeTypeList;
	}

	public void setExchangeTypeList(List<ExchangeType> exchangeTypeList) {
		this.exchangeTypeList = exchangeTypeList;
	}

	
	public Set<CarrierCateringStation> getCarrierCateringStationSet() {
		return carrierCateringStationSet;
	}

	
	public void setCarrierCateringStationSet(Set<CarrierCateringStation> carrierCateringStationSet) {
		this.carrierCateringStationSet = carrierCateringStationSet;
	}

	public List<CarrierCateringStation> getCarrierCateringList() {
		return carrierCateringList;
	}

	public void setCarrierCateringList(List<CarrierCateringStation> carrierCateringList) {
		this.carrierCateringList = carrierCateringList;
	}

	/**
	 * Combines the same two fields that equals compares, mapping null to 0. With both null: result
	 * = 31*1 + 0 = 31, then 31*31 + 0 = 961. Both fields are mutable, so changing either one while
	 * the object sits in a hash-based collection leaves it stored under its old hash.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((loadingProfileCode == null) ? 0 : loadingProfileCode.hashCode());
		result = prime * result + ((carrierId == null) ? 0 : carrierId.hashCode());
		return result;
	}

	
	/**
	 * Uses getClass(), so a subclass instance or a LoadingProfileView never equals a
	 * LoadingProfile, even with the same code and carrier.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		LoadingProfile other = (LoadingProfile) obj;
		// Two null codes count as a match. Otherwise the code strings must be equal by
		// String.equals.
		if (loadingProfileCode == null) {
			if (other.loadingProfileCode != null)
				return false;
		} else if (!loadingProfileCode.equals(other.loadingProfileCode))
			return false;
		// carrierId follows the same rule: both null match, otherwise Long.equals decides.
		if (carrierId == null) {
			if (other.carrierId != null)
				return false;
		} else if (!carrierId.equals(other.carrierId))
			return false;
		return true;
	}

}
