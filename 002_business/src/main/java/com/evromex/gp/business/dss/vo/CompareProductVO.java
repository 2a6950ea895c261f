/*
 * Carries one part's number, name, exchange code and usage type with two counts, one per compared
 * product A and B; it is a plain mutable bean with no logic.
 */
package com.evromex.gp.business.dss.vo;

/**
 * Used to compare Products.
 * 
 * An instance of this class wraps one part.
 */
public class CompareProductVO {

	private String partNo;
	
	private String partName;
	
	private String exchangeCode;
	
	/**
	 * Both counts start at 0L rather than null, so getCountInproductA and getCountInproductB
	 * return zero until a setter replaces them; passing null to a setter brings null back.
	 */
	private Long countInproductA = 0L;
	
	private Long countInproductB = 0L;
	
	private String partUsageType;
	
	public String getPartUsageType() {
	    return partUsageType;
	}

	public void setPartUsageType(String partUsageType) {
	    this.partUsageType = partUsageType;
	}

	public String getPartNo() {
		return partNo;
	}
	
	public void setPartNo(String partNo) {
		this.partNo = partNo;
	}
	
	public String getPartName() {
		return partName;
	}
	
	public void setPartName(String partName) {
		this.partName = partName;
	}
	
	public String getExchangeCode() {
		return exchangeCode;
	}
	
	public void setExchangeCode(String exchangeCode) {
		this.exchangeCode = exchangeCode;
	}
	
	public Long getCountInproductA() {
		return countInproductA;
	}
	
	public void setCountInproductA(Long countInproductA) {
		this.countInproductA = countInproductA;
	}
	
	public Long getCountInproductB() {
		return countInproductB;
	}
	
	public void setCountInproductB(Long countInproductB) {
		this.countInproductB = countInproductB;
	}
}
