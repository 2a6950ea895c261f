/*
 * A flat, read-oriented form of a loading profile. Its exchange types and catering stations are
 * held as single strings instead of collections. Its identity works like LoadingProfile's: the
 * profile code plus the inherited carrierId.
 */
package com.evromex.gp.domain;

import java.util.Date;

public class LoadingProfileView  extends GenericDomainObject {
	
	/**
	 * A fixed serialVersionUID keeps serialized forms compatible as long as the fields stay
	 * compatible.
	 */
	private static final long serialVersionUID = 2338725727070655327L;
	private String loadingProfileDesc;
	private String loadingProfileCode;
	private String loadingProfileName;
	private Long isSystemGenerated;
	private Date endDate;
	private Date effectiveDate;
	
	/**
	 * These two fields are plain strings, not collections. Nothing in this class splits or parses
	 * them.
	 */
	private String loadingExchangeTypes;
	private String carrierCateringStations;

	public LoadingProfileView() {
	}

	/**
	 * Sets only the description, code and name. The flag, the dates, the two strings and carrierId
	 * stay null.
	 */
	public LoadingProfileView(String loadingProfileDesc, String loadingProfileCode, String loadingProfileName
			) {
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

	/**
	 * Uses the same formula as LoadingProfile.hashCode. A view and a profile with the same code
	 * and carrier therefore hash alike, yet equals still returns false for them because their
	 * classes differ.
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
	 * Compares the code and carrierId only. Two nulls match for each field, and getClass() keeps
	 * out every other type.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		LoadingProfileView other = (LoadingProfileView) obj;
		if (loadingProfileCode == null) {
			if (other.loadingProfileCode != null)
				return false;
		} else if (!loadingProfileCode.equals(other.loadingProfileCode))
			return false;
		if (carrierId == null) {
			if (other.carrierId != null)
				return false;
		} else if (!carrierId.equals(other.carrierId))
			return false;
		return true;
	}

	/**
	 * Returns the stored string exactly as it was set, or null if it was never set.
	 */
	public String getLoadingExchangeTypes() {
		return loadingExchangeTypes;
	}

	public void setLoadingExchangeTypes(String loadingExchangeTypes) {
		this.loadingExchangeTypes = loadingExchangeTypes;
	}

	public String getCarrierCateringStations() {
		return carrierCateringStations;
	}

	public void setCarrierCateringStations(String carrierCateringStations) {
		this.carrierCateringStations = carrierCateringStations;
	}

	public Long getIsSystemGenerated() {
		return isSystemGenerated;
	}

	public void setIsSystemGenerated(Long isSystemGenerated) {
		this.isSystemGenerated = isSystemGenerated;
	}

}
