/*
 * Holds the totals row for a one-to-one inventory comparison: a label, an empty filler, the summed
 * quantities of the two products, a stowage value and a difference value.
 */
package com.evromex.gp.business.dss.vo;

import java.io.Serializable;

public class OneToOneInventoryTotalVO implements Serializable {
	
	private static final long serialVersionUID = 1L;
	
	private String totalCol;
	private String emptyCol;
	private long sumOfQuantityInProduct1 = 0L;
	private long sumOfQuantityInProduct2 = 0L;
	private String stowage;
	/**
	 * difference is not derived from the two sums: with sums 10 and 7 it stays 0 until
	 * setDifference(3) or another value is set.
	 */
	private long difference = 0L;
	
	/**
	 * The constructor sets the label to Total and the filler to the empty string, so only the
	 * numbers and stowage need filling.
	 */
	public OneToOneInventoryTotalVO() {	
		this.totalCol = "Total";
		this.emptyCol = "";
	}
	
	public String getTotalCol() {
		return totalCol;
	}
	public void setTotalCol(String totalCol) {
		this.totalCol = totalCol;
	}
	public String getEmptyCol() {
		return emptyCol;
	}
	public void setEmptyCol(String emptyCol) {
		this.emptyCol = emptyCol;
	}
	public long getSumOfQuantityInProduct1() {
		return sumOfQuantityInProduct1;
	}
	public void setSumOfQuantityInProduct1(long sumOfQuantityInProduct1) {
		this.sumOfQuantityInProduct1 = sumOfQuantityInProduct1;
	}
	public long getSumOfQuantityInProduct2() {
		return sumOfQuantityInProduct2;
	}
	public void setSumOfQuantityInProduct2(long sumOfQuantityInProduct2) {
		this.sumOfQuantityInProduct2 = sumOfQuantityInProduct2;
	}
	public String getStowage() {
		return stowage;
	}
	public void setStowage(String stowage) {
		this.stowage = stowage;
	}
	public long getDifference() {
		return difference;
	}
	public void setDifference(long difference) {
		this.difference = difference;
	}
	
	
	

}
