package com.evromex.gp.domain;

/**
 * Summary row built only through setters. Every field starts null, and the boxed numeric and
 * Boolean fields keep null apart from zero or false.
 */
public class CatererPortalStowageSummary extends GenericDomainObject {

	private static final long serialVersionUID = 1L;

	/**
	 * Galley Code.
	 */
	private String galleyCode;
	
	/**
	 * Stowage No.
	 */
	private String stowageNo;
	
	/**
	 * Container Code.
	 */
	private String containerCode;

	/**
	 * Container Qty.
	 */
	private Long containerQty;
	
	/**
	 * Container Class
	 */
	private String containerClass;
	
	/**
	 * Container Exchange Code.
	 */
	private String contExchangeCode;
	
	/**
	 * Container Equipment Type.
	 */
	private String contEquipmentType;
	
	/**
	 * Container Type.
	 */
	private String conType;
	
	/**
	 * Service No.
	 */
	private Long serviceNo;

	/**
	 * Product Version Id.
	 */
	private Long productVrsnId;
	
	/**
	 * Container Version Id.
	 */
	private Long containerVrsnId;

	/**
	 * Is it part.
	 */
	private Boolean isPart;
	
	/**
	 * Container Name.
	 */
	private String containerName;

	
	/**
	 * Galley Code.
	 */
	public String getGalleyCode() {
		return galleyCode;
	}

	public void setGalleyCode(String galleyCode) {
		this.galleyCode = galleyCode;
	}

	/**
	 * Stowage No.
	 */
	public String getStowageNo() {
		return stowageNo;
	}

	public void setStowageNo(String stowageNo) {
		this.stowageNo = stowageNo;
	}

	/**
	 * Container Code.
	 */
	public String getContainerCode() {
		return containerCode;
	}

	public void setContainerCode(String containerCode) {
		this.containerCode = containerCode;
	}

	/**
	 * Container Qty.
	 */
	public Long getContainerQty() {
		// May be null when never set. Unboxing it for arithmetic throws NullPointerException.
		return containerQty;
	}

	public void setContainerQty(Long containerQty) {
		this.containerQty = containerQty;
	}

	/**
	 * Container Class
	 */
	public String getContainerClass() {
		return containerClass;
	}

	public void setContainerClass(String containerClass) {
		this.containerClass = containerClass;
	}
	
	/**
	 * Container Exchange Code
	 */
	public String getContExchangeCode() {
		return contExchangeCode;
	}

	public void setContExchangeCode(String contExchangeCode) {
		this.contExchangeCode = contExchangeCode;
	}
	
	/**
	 * Container Equipment Type
	 */
	public String getContEquipmentType() {
		return contEquipmentType;
	}

	public void setContEquipmentType(String contEquipmentType) {
		this.contEquipmentType = contEquipmentType;
	}
	
	/**
	 * Container Type
	 */
	public String getConType() {
		return conType;
	}

	public void setConType(String conType) {
		this.conType = conType;
	}
	
	/**
	 * Service No.
	 */
	public Long getServiceNo() {
		// Boxed Long that may be null if the row has no service number.
		return serviceNo;
	}

	public void setServiceNo(Long serviceNo) {
		this.serviceNo = serviceNo;
	}

	/**
	 * Product Version Id.
	 */
	public Long getProductVrsnId() {
		return productVrsnId;
	}

	public void setProductVrsnId(Long productVrsnId) {
		this.productVrsnId = productVrsnId;
	}

	/**
	 * Container Version Id.
	 */
	public Long getContainerVrsnId() {
		return containerVrsnId;
	}

	public void setContainerVrsnId(Long containerVrsnId) {
		this.containerVrsnId = containerVrsnId;
	}

	/**
	 * Is it part.
	 */
	public Boolean getIsPart() {
		// Returns a Boolean that may be null. Using it directly in an if or with ! unboxes it and
		// throws NullPointerException when null.
		return isPart;
	}

	public void setIsPart(Boolean isPart) {
		this.isPart = isPart;
	}

	/**
	 * Container Name.
	 */
	public String getContainerName() {
		return containerName;
	}

	public void setContainerName(String containerName) {
		this.containerName = containerName;
	}
	
}
