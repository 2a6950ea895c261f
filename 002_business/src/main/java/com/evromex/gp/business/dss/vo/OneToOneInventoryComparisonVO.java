/*
 * Holds one row of a one-to-one inventory comparison: part number, name, stowage bay, category,
 * class of service and usage type, with the part's quantity in each of two products; it implements
 * Serializable so the row can go through Java serialization.
 */
package com.evromex.gp.business.dss.vo;

import java.io.Serializable;

public class OneToOneInventoryComparisonVO implements Serializable {
	
	private static final long serialVersionUID = 1L;

	private String partNo;
	
	private String partName;
	
	private String stowageBay;
	
	/**
	 * Both quantities are primitive long, so they read 0 until set and can never be null.
	 */
	private long qtyinProduct1;
	
	private long qtyinProduct2;
	
	private String partCategory;
	
	private String partClassOfSvc;
	
	private String usageType;
	
	public String getUsageType() {
        return usageType;
    }

    public void setUsageType(String usageType) {
        this.usageType = usageType;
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

	public long getQtyinProduct1() {
		return qtyinProduct1;
	}

	public void setQtyinProduct1(long qtyinProduct1) {
		this.qtyinProduct1 = qtyinProduct1;
	}

	public long getQtyinProduct2() {
		return qtyinProduct2;
	}

	public void setQtyinProduct2(long qtyinProduct2) {
		this.qtyinProduct2 = qtyinProduct2;
	}

	public String getStowageBay() {
		return stowageBay;
	}

	public void setStowageBay(String stowageBay) {
		this.stowageBay = stowageBay;
	}

	public String getPartCategory() {
		return partCategory;
	}

	public void setPartCategory(String partCategory) {
		this.partCategory = partCategory;
	}

	public String getPartClassOfSvc() {
		return partClassOfSvc;
	}

	public void setPartClassOfSvc(String partClassOfSvc) {
		this.partClassOfSvc = partClassOfSvc;
	}

	/**
	 * id is declared here among the methods rather than with the other fields; it is a Long that
	 * stays null until setId is called.
	 */
	private Long id;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

}
