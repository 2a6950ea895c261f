package com.evromex.gp.business.loader.vo;

/**
 * This is the VO for loader stowage inventory
 */
public class LoaderStowageInventoryVO {
	/**
	 * All String and Long fields are null until set. quantity is a primitive int, so it reads 0
	 * rather than null when never set.
	 */
	private String galleyCode;
	private String stowageBayno;
	private String containerCode;
	private String containerName;
	private String containerTypeCode;
	/**
	 * containerVersionNo is a Long and may be null, so unboxing it into a long throws
	 * NullPointerException when it was never set.
	 */
	private Long containerVersionNo;
	private int quantity;

	/**
	 * @return the stowageBayno
	 */
	public String getStowageBayno() {
		return stowageBayno;
	}

	/**
	 * @param stowageBayno the stowageBayno to set
	 */
	public void setStowageBayno(String stowageBayno) {
		this.stowageBayno = stowageBayno;
	}

	/**
	 * @return the containerCode
	 */
	public String getContainerCode() {
		return containerCode;
	}

	/**
	 * @param containerCode the containerCode to set
	 */
	public void setContainerCode(String containerCode) {
		this.containerCode = containerCode;
	}

	/**
	 * @return the containerName
	 */
	public String getContainerName() {
		return containerName;
	}

	/**
	 * @param containerName the containerName to set
	 */
	public void setContainerName(String containerName) {
		this.containerName = containerName;
	}

	/**
	 * @return the containerVersionNo
	 */
	public Long getContainerVersionNo() {
		return containerVersionNo;
	}

	/**
	 * @param containerVersionNo the containerVersionNo to set
	 */
	public void setContainerVersionNo(Long containerVersionNo) {
		this.containerVersionNo = containerVersionNo;
	}

	/**
	 * @return the quantity
	 */
	public int getQuantity() {
		return quantity;
	}

	/**
	 * @param quantity the quantity to set
	 */
	public void setQuantity(int quantity) {
		// No range check: zero and negative values are stored as given.
		this.quantity = quantity;
	}

	/**
	 * @return the galleyCode
	 */
	public String getGalleyCode() {
		return galleyCode;
	}

	/**
	 * @param galleyCode the galleyCode to set
	 */
	public void setGalleyCode(String galleyCode) {
		this.galleyCode = galleyCode;
	}

	/**
	 * @return the containerTypeCode
	 */
	public String getContainerTypeCode() {
		return containerTypeCode;
	}

	/**
	 * @param containerTypeCode the containerTypeCode to set
	 */
	public void setContainerTypeCode(String containerTypeCode) {
		this.containerTypeCode = containerTypeCode;
	}
	
}
