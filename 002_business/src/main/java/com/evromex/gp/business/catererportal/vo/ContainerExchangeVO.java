/*
 * Holds the container and product identifiers, codes and versions for one exchange entry. Objects
 * of this class fill the five product lists of CatererProductStowageSummaryVO. Equality and
 * hashing look only at containerVrsnId, exchangeCode and isPart. clone copies every field into a
 * new instance through the setters.
 */
package com.evromex.gp.business.catererportal.vo;

/**
 * The Class ContainerExchangeVO.
 */
public class ContainerExchangeVO {

	/* The container version. */
	private Long containerVersion;
	
	/* The container code. */
	private String containerCode;
	
	/* The container vrsnId. */
	private Long containerVrsnId;
	
	/* The product vrsnId. */
	private Long productVrsnId;

	/**
	 * One of the three fields that equals and hashCode compare.
	 */
	private String exchangeCode;
	
	private String productCode;
	
	private String productName;
	
	private Long productVersion;
	
	/**
	 * A Boolean wrapper, so it can be null; equals treats null as its own value, separate from
	 * true and false.
	 */
	private Boolean isPart;
	

	public Long getContainerVrsnId() {
		return containerVrsnId;
	}

	public void setContainerVrsnId(Long containerVrsnId) {
		this.containerVrsnId = containerVrsnId;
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
	 * @return the productVrsnId
	 */
	public Long getProductVrsnId() {
		return productVrsnId;
	}

	/**
	 * @param productVrsnId the productVrsnId to set
	 */
	public void setProductVrsnId(Long productVrsnId) {
		this.productVrsnId = productVrsnId;
	}

	/**
	 * @param containerVersion the containerVersion to set
	 */
	public void setContainerVersion(Long containerVersion) {
		this.containerVersion = containerVersion;
	}

	/**
	 * @return the containerVersion
	 */
	public Long getContainerVersion() {
		return containerVersion;
	}

	/**
	 * The Constructor.
	 */
	public ContainerExchangeVO() {
		
		super();
		
	}

	public String getExchangeCode() {
		return exchangeCode;
	}

	public void setExchangeCode(String exchangeCode) {
		this.exchangeCode = exchangeCode;
	}

	public String getProductCode() {
		return productCode;
	}

	public void setProductCode(String productCode) {
		this.productCode = productCode;
	}

	public String getProductName() {
		return productName;
	}

	public void setProductName(String productName) {
		this.productName = productName;
	}

	public Long getProductVersion() {
		return productVersion;
	}

	public void setProductVersion(Long productVersion) {
		this.productVersion = productVersion;
	}

	public Boolean getIsPart() {
		return isPart;
	}

	public void setIsPart(Boolean isPart) {
		this.isPart = isPart;
	}
	

	/**
	 * Two entries that differ only in product code, name or versions are equal. For example,
	 * entries with containerVrsnId 5, exchangeCode "X" and isPart true match even when their
	 * productCode values differ.
	 */
	@Override
	public boolean equals(Object obj) {

		if (this == obj) {
			return true;
		}
		if (!(obj instanceof ContainerExchangeVO)) {
			return false;
		}
		ContainerExchangeVO containerExchangeVO = (ContainerExchangeVO) obj;

		// Each of the three checks is null-aware: it fails when both values are non-null and
		// differ, or when only one side is null. Two nulls count as a match.
		if ((getContainerVrsnId() != null && containerExchangeVO.getContainerVrsnId() != null
				&& !containerExchangeVO.getContainerVrsnId().equals(getContainerVrsnId()))
				|| (getContainerVrsnId() == null && containerExchangeVO.getContainerVrsnId() != null)
				|| (containerExchangeVO.getContainerVrsnId() == null && getContainerVrsnId() != null)) {
			return false;
		}
		if ((getExchangeCode() != null && containerExchangeVO.getExchangeCode() != null
				&& !containerExchangeVO.getExchangeCode().equals(getExchangeCode()))
				|| (getExchangeCode() == null && containerExchangeVO.getExchangeCode() != null)
				|| (containerExchangeVO.getExchangeCode() == null && getExchangeCode() != null)) {
			return false;
		}
		if ((getIsPart() != null && containerExchangeVO.getIsPart() != null
				&& !containerExchangeVO.getIsPart().equals(getIsPart()))
				|| (getIsPart() == null && containerExchangeVO.getIsPart() != null)
				|| (containerExchangeVO.getIsPart() == null && getIsPart() != null)) {
			return false;
		}
		
		return true;
	}
	
	/**
	 * The Method hashCode.
	 * 
	 * @return int
	 */
	@Override
	public int hashCode() {

		// Starts at 11 and, for each non-null key field, multiplies by 111 and adds that field's
		// hash. Null fields are skipped. It uses the same three fields as equals, so equal objects
		// get equal hashes. Example: containerVrsnId 5 and the other two null gives 111*11+5 =
		// 1226.
		int result = 11;
		if (getContainerVrsnId() != null) {
			result = 111 * result + getContainerVrsnId().hashCode();
		}
		if (getExchangeCode() != null) {
			result = 111 * result + getExchangeCode().hashCode();
		}
		if (getIsPart() != null) {
			result = 111 * result + getIsPart().hashCode();
		}
		return result;
	}

	/**
	 * The Method clone.
	 * 
	 * @return ContainerExchangeVO
	 */
	@Override
	public ContainerExchangeVO clone()	{
		
		// Builds the copy with new and the setters, not with Object.clone, because the class does
		// not implement Cloneable. Field values are shared, but Long, String and Boolean are
		// immutable, so the copy can be changed without touching the source.
		ContainerExchangeVO containerExchangeVO=new ContainerExchangeVO();
		containerExchangeVO.setContainerCode(this.containerCode);
		containerExchangeVO.setContainerVersion(this.containerVersion);
		containerExchangeVO.setContainerVrsnId(this.containerVrsnId);
		containerExchangeVO.setExchangeCode(this.exchangeCode);
		containerExchangeVO.setIsPart(this.isPart);
		containerExchangeVO.setProductCode(this.productCode);
		containerExchangeVO.setProductName(this.productName);
		containerExchangeVO.setProductVersion(this.productVersion);
		containerExchangeVO.setProductVrsnId(this.productVrsnId);
		return containerExchangeVO;
	}

}
