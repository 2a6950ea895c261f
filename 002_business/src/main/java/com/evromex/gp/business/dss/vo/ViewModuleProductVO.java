/*
 * Describes one product version by code, name and version, with equality keyed only on
 * productVrsnId.
 */
package com.evromex.gp.business.dss.vo;

public class ViewModuleProductVO {
	
	private Long productVrsnId;
	private String productCode;
	private String productName;
	private Long productVersion;
	public String getProductCode() {
		return productCode;
	}
	public void setProductCode(String productCode) {
		this.productCode = productCode;
	}
	public Long getProductVersion() {
		return productVersion;
	}
	public void setProductVersion(Long productVersion) {
		this.productVersion = productVersion;		
	}
	public String getProductName() {
		return productName;
	}
	public void setProductName(String productName) {
		this.productName = productName;
	}
	
	/**
	 * Instances with the same productVrsnId are equal even if code, name or version differ, and
	 * two with null ids are equal too.
	 */
	@Override
	public boolean equals(Object other) {

		if (this == other)
			return true;

		if (!(other instanceof ViewModuleProductVO))
			return false;

		ViewModuleProductVO that = ( ViewModuleProductVO) other; 
		     
		if ( this.getProductVrsnId() == null ? that.getProductVrsnId() != null : !this.getProductVrsnId().equals(that.getProductVrsnId()) )
			return false;
		

		return true;
	}
	
	/**
	 * Returns 11 for a null id, otherwise 111*11 plus the Long hash; for id 7 that is 1228.
	 */
	@Override
	public int hashCode() {

		int result = 11;
		
		if (this.getProductVrsnId() != null)
			result = (111 * result) + this.getProductVrsnId().hashCode();   
		
		return result;
	}
	public Long getProductVrsnId() {
		return productVrsnId;
	}
	public void setProductVrsnId(Long productVrsnId) {
		this.productVrsnId = productVrsnId;
	}
	
}
