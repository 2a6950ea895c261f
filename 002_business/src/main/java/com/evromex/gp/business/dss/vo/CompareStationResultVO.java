/*
 * Holds one row of a station comparison result: part text and name, per-side quantities A and B
 * with a balance, plus station, stowage, container, aircraft layout, product version and module
 * details. Every field is set and read through plain accessors and nothing is derived inside the
 * class, so the caller must fill balance and total itself.
 */
package com.evromex.gp.business.dss.vo;

import com.evromex.gp.domain.GenericDomainObject;

/**
 * Compare Station Query Results Value Object class.
 */
public class CompareStationResultVO extends GenericDomainObject {

	/**
	 * Fixes the version id used if Java serialization writes this class; changing it stops data
	 * written with the old value from being read back.
	 */
	private static final long serialVersionUID = 1L;

	private String partText;
	
	private String partName;
	
	/**
	 * quantityA, quantityB and balance start at 0 rather than null, so unboxing their getters to
	 * int works before any setter runs.
	 */
	private Integer quantityA = 0;
	
	private Integer quantityB = 0;
	
	/**
	 * balance is not computed from quantityA and quantityB: with quantityA 5 and quantityB 3 it
	 * stays 0 until setBalance(2) or another value is set.
	 */
	private Integer balance = 0;
	
	/**
	 * aircraftCode, productCode and statusName are plain strings passed in by the caller; no
	 * lookup happens here.
	 */
	private String aircraftCode;
	
	private String productCode;
	
	private String statusName;
	
	private String exchangeCode;
	
	/**
	 * The parent and top container are each held twice, as a display string and as a Long id, and
	 * the two are set independently with no check that they match.
	 */
	private Long parentContainerId;
	
	private Long stowageId;
	
	private String stationCode;
	
	private String stowageNo;
	
	private String topContainer;
	
	private Long topContainerId;
	
	private String parentContainer;
	
	/**
	 * quantity and total have no default, unlike quantityA and quantityB, so unboxing
	 * getQuantity() or getTotal() to int throws NullPointerException while they are unset.
	 */
	private Integer quantity;
	
	private Integer total;
	
	private String aircraftLayoutCode;
	
	private String aircraftLayoutName;
	
	private Long aclVersionNo;
	
	/**
	 * productVrsnId, productVersionNo and productVrsnCode all describe the product version and are
	 * stored independently; setting one leaves the others untouched.
	 */
	private Long productVrsnId;
	
	private Long productVersionNo;
	
	private String productVrsnCode;
		
	private String productName;
	
	private Long moduleId;
	
	private String usageType;
	
	public String getUsageType() {
        return usageType;
    }

    public void setUsageType(String usageType) {
        this.usageType = usageType;
    }

    public String getPartText() {
		return partText;
	}

	public void setPartText(String partText) {
		this.partText = partText;
	}

	public Integer getQuantityA() {
		return quantityA;
	}

	public void setQuantityA(Integer quantityA) {
		this.quantityA = quantityA;
	}

	public String getPartName() {
		return partName;
	}

	public void setPartName(String partName) {
		this.partName = partName;
	}

	public Integer getQuantityB() {
		return quantityB;
	}

	public void setQuantityB(Integer quantityB) {
		this.quantityB = quantityB;
	}

	public Integer getBalance() {
		return balance;
	}

	public void setBalance(Integer balance) {
		this.balance = balance;
	}

	public String getAircraftCode() {
		return aircraftCode;
	}

	public void setAircraftCode(String aircraftCode) {
		this.aircraftCode = aircraftCode;
	}

	public String getProductCode() {
		return productCode;
	}

	public void setProductCode(String productCode) {
		this.productCode = productCode;
	}

	public String getStatusName() {
		return statusName;
	}

	public void setStatusName(String statusName) {
		this.statusName = statusName;
	}

	public String getExchangeCode() {
		return exchangeCode;
	}

	public void setExchangeCode(String exchangeCode) {
		this.exchangeCode = exchangeCode;
	}

	public String getStationCode() {
		return stationCode;
	}

	public void setStationCode(String stationCode) {
		this.stationCode = stationCode;
	}

	public String getStowageNo() {
		return stowageNo;
	}

	public void setStowageNo(String stowageNo) {
		this.stowageNo = stowageNo;
	}

	public String getParentContainer() {
		return parentContainer;
	}

	public void setParentContainer(String parentContainer) {
		this.parentContainer = parentContainer;
	}

	public Integer getQuantity() {
		return quantity;
	}

	public void setQuantity(Integer quantity) {
		this.quantity = quantity;
	}

	public Integer getTotal() {
		return total;
	}

	public void setTotal(Integer total) {
		this.total = total;
	}

	public Long getParentContainerId() {
		return parentContainerId;
	}

	public void setParentContainerId(Long parentContainerId) {
		this.parentContainerId = parentContainerId;
	}

	public Long getStowageId() {
		return stowageId;
	}

	public void setStowageId(Long stowageId) {
		this.stowageId = stowageId;
	}

	public String getAircraftLayoutCode() {
		return aircraftLayoutCode;
	}

	public void setAircraftLayoutCode(String aircraftLayoutCode) {
		this.aircraftLayoutCode = aircraftLayoutCode;
	}

	public String getAircraftLayoutName() {
		return aircraftLayoutName;
	}

	public void setAircraftLayoutName(String aircraftLayoutName) {
		this.aircraftLayoutName = aircraftLayoutName;
	}

	public Long getAclVersionNo() {
		return aclVersionNo;
	}

	public void setAclVersionNo(Long aclVersionNo) {
		this.aclVersionNo = aclVersionNo;
	}

	public Long getProductVrsnId() {
		return productVrsnId;
	}

	public void setProductVrsnId(Long productVrsnId) {
		this.productVrsnId = productVrsnId;
	}

	public Long getProductVersionNo() {
		return productVersionNo;
	}

	public void setProductVersionNo(Long productVersionNo) {
		this.productVersionNo = productVersionNo;
	}

	public String getProductVrsnCode() {
		return productVrsnCode;
	}

	public void setProductVrsnCode(String productVrsnCode) {
		this.productVrsnCode = productVrsnCode;
	}

	public String getProductName() {
		return productName;
	}

	public void setProductName(String productName) {
		this.productName = productName;
	}

	public String getTopContainer() {
		return topContainer;
	}

	public void setTopContainer(String topContainer) {
		this.topContainer = topContainer;
	}

	public Long getTopContainerId() {
		return topContainerId;
	}

	public void setTopContainerId(Long topContainerId) {
		this.topContainerId = topContainerId;
	}

	public Long getModuleId() {
		return moduleId;
	}

	public void setModuleId(Long moduleId) {
		this.moduleId = moduleId;
	}
}
