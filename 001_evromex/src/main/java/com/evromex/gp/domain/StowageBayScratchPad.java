/*
 * Carries a flat snapshot of a stowage bay together with the galley, aircraft layout, type,
 * family, module and product version it belongs to. It keeps these as ids, codes and names rather
 * than object references, and ScreenContext is its only object-typed field. There is no explicit
 * constructor, so every field starts null until its setter is called. userId and scratchPadId sit
 * next to the bay fields, so each instance holds one bay's details for one user and one scratch
 * pad id. No value is checked, derived or copied, so the data stays exactly as callers set it.
 */
package com.evromex.gp.domain;

public class StowageBayScratchPad extends GenericDomainObject {
	private static final long serialVersionUID = 4660394622059208229L;

	/**
	 * Holds the bay's id as a plain Long instead of a StowageBay reference, so nothing here checks
	 * that the id matches stowageBayNo or stowageBayName.
	 */
	private Long stowageBayId;
	private String stowageBayNo;
	private String stowageBayName;
	private Long galleyId;
	private String galleyCode;
	private String galleyName;
	private String aircraftLayoutCode;
	private String aircraftLayoutName;
	private String aircraftTypeCode;
	private String aircraftTypeName;
	private String aircraftFamilyCode;
	private String aircraftFamilyName;
	private Long userId;
	private Long scratchPadId;
	/**
	 * The only field that holds another domain object rather than a plain id, code or name value.
	 */
	private ScreenContext entityCreatedContext;
	private Long moduleId;
	private String moduleCode;
	private String moduleName;
	/**
	 * Kept as a nullable Long, not a boolean, and no set of allowed values is enforced here.
	 */
	private Long compositeGalley;
	/**
	 * productVrsnId and productVersionNo are separate fields that are set independently, so they
	 * can disagree.
	 */
	private Long productVrsnId;
	private Long moduleGalleyId;
	private String productVersionNo;
	/**
	 * Stored as a Double, unlike productVersionNo, which is a String; a null value here throws
	 * NullPointerException if unboxed.
	 */
	private Double alVersionNo;
	
	public String getModuleName() {
		return moduleName;
	}

	public void setModuleName(String moduleName) {
		this.moduleName = moduleName;
	}

	public String getAircraftLayoutName() {
		return aircraftLayoutName;
	}

	public void setAircraftLayoutName(String aircraftLayoutName) {
		this.aircraftLayoutName = aircraftLayoutName;
	}

	public String getAircraftTypeName() {
		return aircraftTypeName;
	}

	public void setAircraftTypeName(String aircraftTypeName) {
		this.aircraftTypeName = aircraftTypeName;
	}

	public String getAircraftFamilyName() {
		return aircraftFamilyName;
	}

	public void setAircraftFamilyName(String aircraftFamilyName) {
		this.aircraftFamilyName = aircraftFamilyName;
	}

	public Long getGalleyId() {
		return galleyId;
	}

	public void setGalleyId(Long galleyId) {
		this.galleyId = galleyId;
	}

	public String getAircraftTypeCode() {
		return aircraftTypeCode;
	}

	public void setAircraftTypeCode(String aircraftTypeCode) {
		this.aircraftTypeCode = aircraftTypeCode;
	}

	public String getAircraftFamilyCode() {
		return aircraftFamilyCode;
	}

	public void setAircraftFamilyCode(String aircraftFamilyCode) {
		this.aircraftFamilyCode = aircraftFamilyCode;
	}

	public Long getModuleId() {
		return moduleId;
	}

	public void setModuleId(Long moduleId) {
		this.moduleId = moduleId;
	}

	public String getModuleCode() {
		return moduleCode;
	}

	public void setModuleCode(String moduleCode) {
		this.moduleCode = moduleCode;
	}

	public ScreenContext getEntityCreatedContext() {
		return entityCreatedContext;
	}

	public void setEntityCreatedContext(ScreenContext entityCreatedContext) {
		this.entityCreatedContext = entityCreatedContext;
	}

	public Long getStowageBayId() {
		return stowageBayId;
	}

	public void setStowageBayId(Long stowageBayId) {
		this.stowageBayId = stowageBayId;
	}

	public String getStowageBayNo() {
		return stowageBayNo;
	}

	public void setStowageBayNo(String stowageBayNo) {
		this.stowageBayNo = stowageBayNo;
	}

	public String getStowageBayName() {
		return stowageBayName;
	}

	public void setStowageBayName(String stowageBayName) {
		this.stowageBayName = stowageBayName;
	}

	public String getGalleyCode() {
		return galleyCode;
	}

	public void setGalleyCode(String galleyCode) {
		this.galleyCode = galleyCode;
	}

	public String getGalleyName() {
		return galleyName;
	}

	public void setGalleyName(String galleyName) {
		this.galleyName = galleyName;
	}

	public String getAircraftLayoutCode() {
		return aircraftLayoutCode;
	}

	public void setAircraftLayoutCode(String aircraftLayoutCode) {
		this.aircraftLayoutCode = aircraftLayoutCode;
	}


	public Long getUserId() {
		return userId;
	}

	public void setUserId(Long userId) {
		this.userId = userId;
	}

	public Long getScratchPadId() {
		return scratchPadId;
	}

	public void setScratchPadId(Long scratchPadId) {
		this.scratchPadId = scratchPadId;
	}

	public Long getCompositeGalley() {
		return compositeGalley;
	}

	public void setCompositeGalley(Long compositeGalley) {
		this.compositeGalley = compositeGalley;
	}

	public Long getProductVrsnId() {
		return productVrsnId;
	}

	public void setProductVrsnId(Long productVrsnId) {
		this.productVrsnId = productVrsnId;
	}

	public Long getModuleGalleyId() {
		return moduleGalleyId;
	}

	public void setModuleGalleyId(Long moduleGalleyId) {
		this.moduleGalleyId = moduleGalleyId;
	}

	/**
	 * Static, so it is called on the class and returns the serialization constant above rather
	 * than any per-instance data.
	 */
	public static long getSerialVersionUID() {
		return serialVersionUID;
	}

	public String getProductVersionNo() {
		return productVersionNo;
	}

	public void setProductVersionNo(String productVersionNo) {
		this.productVersionNo = productVersionNo;
	}

	public Double getAlVersionNo() {
		return alVersionNo;
	}

	public void setAlVersionNo(Double alVersionNo) {
		this.alVersionNo = alVersionNo;
	}
	
}
