package com.evromex.gp.business.loader.vo;

import java.io.Serializable;

/**
 * VO class for copying a product
 * 
 *
 */
public class CopyProductVO implements Serializable {

	/**
	 * Changing this id makes instances serialized earlier fail to deserialize with
	 * InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;

	private Long productToBeCopiedId;
	private Long sourceProductLibraryId;	
	/**
	 * The arrays are stored and returned as given, so a caller's later change to an element is
	 * seen through this object too; both are null until set.
	 */
	private Long[]aircraftLayoutIds;
	private Long[]galleyIds;	
	/**
	 * Defaults are isSameAircraftLayout, newVersion and isExpired true; copyModuleStructureOnly
	 * and copyData false. Being wrapper types, the setters accept null, and unboxing null in a
	 * condition throws NullPointerException.
	 */
	private Boolean isSameAircraftLayout = true;	
	private Boolean copyModuleStructureOnly = false;	
	private Boolean copyData = false;	
	private Boolean newVersion = true;	
	private Boolean isExpired = true;
	private String sourceProductLibraryCode;	
	private String sourceProductLibraryName;
	
	/**
	 * @return the productToBeCopiedId
	 */
	public Long getProductToBeCopiedId() {
		return productToBeCopiedId;
	}

	/**
	 * @param productToBeCopiedId the productToBeCopiedId to set
	 */
	public void setProductToBeCopiedId(Long productToBeCopiedId) {
		this.productToBeCopiedId = productToBeCopiedId;
	}
	
	/**
	 * @return the sourceProductLibraryId
	 */
	public Long getSourceProductLibraryId() {
		return sourceProductLibraryId;
	}

	/**
	 * @param sourceProductLibraryId the sourceProductLibraryId to set
	 */
	public void setSourceProductLibraryId(Long sourceProductLibraryId) {
		this.sourceProductLibraryId = sourceProductLibraryId;
	}

	/**
	 * @return the aircraftLayoutIds
	 */
	public Long[] getAircraftLayoutIds() {
		return aircraftLayoutIds;
	}

	/**
	 * @param aircraftLayoutIds the aircraftLayoutIds to set
	 */
	public void setAircraftLayoutIds(Long[] aircraftLayoutIds) {
		this.aircraftLayoutIds = aircraftLayoutIds;
	}

	/**
	 * @return the galleyIds
	 */
	public Long[] getGalleyIds() {
		return galleyIds;
	}

	/**
	 * @param galleyIds the galleyIds to set
	 */
	public void setGalleyIds(Long[] galleyIds) {
		this.galleyIds = galleyIds;
	}

	/**
	 * @return the serialversionuid
	 */
	public static long getSerialVersionUID() {
		return serialVersionUID;
	}

	/**
	 * @return the isSameAircraftLayout
	 */
	public Boolean getIsSameAircraftLayout() {
		return isSameAircraftLayout;
	}

	/**
	 * @param isSameAircraftLayout the isSameAircraftLayout to set
	 */
	public void setIsSameAircraftLayout(Boolean isSameAircraftLayout) {
		this.isSameAircraftLayout = isSameAircraftLayout;
	}

	/**
	 * @return the copyModuleStructureOnly
	 */
	public Boolean getCopyModuleStructureOnly() {
		return copyModuleStructureOnly;
	}

	/**
	 * @param copyModuleStructureOnly the copyModuleStructureOnly to set
	 */
	public void setCopyModuleStructureOnly(Boolean copyModuleStructureOnly) {
		this.copyModuleStructureOnly = copyModuleStructureOnly;
	}

	/**
	 * @return the copyData
	 */
	public Boolean getCopyData() {
		return copyData;
	}

	/**
	 * @param copyData the copyData to set
	 */
	public void setCopyData(Boolean copyData) {
		this.copyData = copyData;
	}

	/**
	 * @return the newVersion
	 */
	public Boolean getNewVersion() {
		return newVersion;
	}

	/**
	 * @param newVersion the newVersion to set
	 */
	public void setNewVersion(Boolean newVersion) {
		this.newVersion = newVersion;
	}

	/**
	 * @return the isExpired
	 */
	public Boolean getIsExpired() {
		return isExpired;
	}

	/**
	 * @param isExpired the isExpired to set
	 */
	public void setIsExpired(Boolean isExpired) {
		this.isExpired = isExpired;
	}

	public String getSourceProductLibraryCode() {
		return sourceProductLibraryCode;
	}
	public String getSourceProductLibraryName() {
		return sourceProductLibraryName;
	}


	public void setSourceProductLibraryCode(String sourceProductLibraryCode) {
		this.sourceProductLibraryCode = sourceProductLibraryCode;
	}
	public void setSourceProductLibraryName(String sourceProductLibraryName) {
		this.sourceProductLibraryName = sourceProductLibraryName;
	}

	

}
