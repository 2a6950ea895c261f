/*
 * Holds one part version as a flat set of mutable fields: ids, code and name strings for related
 * records, dimensions, weights, cost, dates and several flags, all filled through setters and read
 * back through getters. Only getUsagePercent computes anything. It derives the value from
 * sectorLife on each call by rounding 100 / sectorLife to two decimals, and it falls back to zero
 * when sectorLife is missing or not positive. No field is validated or cross-checked, so an id and
 * its code and name, or currency and its separate id, code and name, match only if the caller sets
 * them together.
 */
package com.evromex.gp.domain;

import com.evromex.model.masterdata.Currency;

import java.math.BigDecimal;
import java.util.Date;

public class PartVrsnView extends GenericDomainObject {

	private static final long serialVersionUID = 1L;
	
	/**
	 * Numerator in getUsagePercent: the result is 100 divided by sectorLife, so a sectorLife of 4
	 * gives 25.00.
	 */
	private static final long SECTOR_LIFE_CONSTANT = 100L;
	
	/**
	 * Scale used when getUsagePercent rounds its quotient; 2 turns 33.3333… into 33.33.
	 */
	private static final int DECIMAL_PRECISION = 2;

	/**
	 * Ids are nullable Longs and are never checked against the matching code and name strings
	 * below, such as supplierId against supplierCode and supplierName.
	 */
	private Long currencyUomId;
	private Long shapeTypeId;
	private Long gpPartId;
	private Long weightUomId;
	private Long partSectorUsageId;
	private Long partCategoryId;
	private Long unitOfIssueUomId;
	private Long supplierId;
	private String supplierCode;
	private String supplierName;
	private String partSectorUsageCode;
	private String partSectorUsageName;
	private String partCategoryCode;
	private String partCategoryName;
	private String weightUnit;
	private String currencyName;
	private String currencyCode;
	private String shapeTypeName;
	private String shapeTypeCode;
	private String passengerClass;
	/**
	 * Kept as text, not a number; nothing here parses or validates it, so callers that need a
	 * quantity must convert it themselves.
	 */
	private String issueQuantity;
	private String versionNo;
	private String partNo;
	private String partDesc;
	/**
	 * The is-flags are nullable Integers, so an unset flag reads as null rather than 0, and
	 * comparing one with a primitive int throws NullPointerException on unboxing.
	 */
	private Integer isPaxDependent;
	private Integer isDummyPart;
	private String partNo2;
	private String partName;
	private String partName2;
	private String partDesc2;
	/**
	 * Only input to getUsagePercent; null, zero, negative or NaN values all yield a usage percent
	 * of 0.
	 */
	private Double sectorLife;
	private Integer isSellable;
	private BigDecimal partWeight;
	private BigDecimal partDepth;
	private BigDecimal partHeight;
	private BigDecimal partWidth;
	private BigDecimal externalVolume;
	/**
	 * getUsagePercent overwrites this on every call, so a value stored through setUsagePercent is
	 * never returned.
	 */
	private BigDecimal usagePercent;
	private Date effDate;
	private Date endDate;
	private BigDecimal partCost;
	/**
	 * Held separately from currencyUomId, currencyCode and currencyName; setting one does not
	 * update the others.
	 */
	private Currency currency;
	/**
	 * Primitive int, so unlike the neighbouring wrapper fields it defaults to 0 and can never be
	 * null.
	 */
	private int eachesCount;
	private Long hasPartNotes;
	private BigDecimal partMaxWeight;
	private BigDecimal partBaseWeight;
	private BigDecimal partBaseMaxWeight;

	/**
	 * @return the versionNo
	 */
	public String getVersionNo() {
		return versionNo;
	}

	/**
	 * @param versionNo
	 *            the versionNo to set
	 */
	public void setVersionNo(String versionNo) {
		this.versionNo = versionNo;
	}

	/**
	 * @return the partNo
	 */
	public String getPartNo() {
		return partNo;
	}

	/**
	 * @param partNo
	 *            the partNo to set
	 */
	public void setPartNo(String partNo) {
		this.partNo = partNo;
	}

	/**
	 * @return the partDesc
	 */
	public String getPartDesc() {
		return partDesc;
	}

	/**
	 * @param partDesc
	 *            the partDesc to set
	 */
	public void setPartDesc(String partDesc) {
		this.partDesc = partDesc;
	}

	/**
	 * @return the isPaxDependent
	 */
	public Integer getIsPaxDependent() {
		return isPaxDependent;
	}

	/**
	 * @param isPaxDependent
	 *            the isPaxDependent to set
	 */
	public void setIsPaxDependent(Integer isPaxDependent) {
		this.isPaxDependent = isPaxDependent;
	}

	/**
	 * @return the partNo2
	 */
	public String getPartNo2() {
		return partNo2;
	}

	/**
	 * @param partNo2
	 *            the partNo2 to set
	 */
	public void setPartNo2(String partNo2) {
		this.partNo2 = partNo2;
	}

	/**
	 * @return the partName
	 */
	public String getPartName() {
		return partName;
	}

	/**
	 * @param partName
	 *            the partName to set
	 */
	public void setPartName(String partName) {
		this.partName = partName;
	}

	/**
	 * @return the partName2
	 */
	public String getPartName2() {
		return partName2;
	}

	/**
	 * @param partName2
	 *            the partName2 to set
	 */
	public void setPartName2(String partName2) {
		this.partName2 = partName2;
	}

	/**
	 * @return the partDesc2
	 */
	public String getPartDesc2() {
		return partDesc2;
	}

	/**
	 * @param partDesc2
	 *            the partDesc2 to set
	 */
	public void setPartDesc2(String partDesc2) {
		this.partDesc2 = partDesc2;
	}

	/**
	 * @return the isSellable
	 */
	public Integer getIsSellable() {
		return isSellable;
	}

	/**
	 * @param isSellable
	 *            the isSellable to set
	 */
	public void setIsSellable(Integer isSellable) {
		this.isSellable = isSellable;
	}

	/**
	 * @return the partWeight
	 */
	public BigDecimal getPartWeight() {
		return partWeight;
	}

	/**
	 * @param partWeight
	 *            the partWeight to set
	 */
	public void setPartWeight(BigDecimal partWeight) {
		this.partWeight = partWeight;
	}

	/**
	 * @return the partDepth
	 */
	public BigDecimal getPartDepth() {
		return partDepth;
	}

	/**
	 * @param partDepth
	 *            the partDepth to set
	 */
	public void setPartDepth(BigDecimal partDepth) {
		this.partDepth = partDepth;
	}

	/**
	 * @return the partHeight
	 */
	public BigDecimal getPartHeight() {
		return partHeight;
	}

	/**
	 * @param partHeight
	 *            the partHeight to set
	 */
	public void setPartHeight(BigDecimal partHeight) {
		this.partHeight = partHeight;
	}

	/**
	 * @return the partWidth
	 */
	public BigDecimal getPartWidth() {
		return partWidth;
	}

	/**
	 * @param partWidth
	 *            the partWidth to set
	 */
	public void setPartWidth(BigDecimal partWidth) {
		this.partWidth = partWidth;
	}

	/**
	 * @return the externalVolume
	 */
	public BigDecimal getExternalVolume() {
		return externalVolume;
	}

	/**
	 * @param externalVolume
	 *            the externalVolume to set
	 */
	public void setExternalVolume(BigDecimal externalVolume) {
		this.externalVolume = externalVolume;
	}

	/**
	 * @return the usagePercent
	 */
	public BigDecimal getUsagePercent() {
		// Both checks are needed: the null test stops unboxing a missing value, and the positive
		// test keeps 0 from producing infinity and negatives from producing a negative percent;
		// NaN fails the comparison and takes the zero branch.
		if(getSectorLife() != null && getSectorLife() > 0.0) {
			// 100L / Double is done in double arithmetic, BigDecimal.valueOf takes the double's
			// decimal string, and dividing by 1 only rescales it: sectorLife 3 gives
			// 33.333333333333336, rounded half-up to 33.33, and sectorLife 8 gives 12.5, returned
			// as 12.50. A positive sectorLife so tiny that the quotient overflows to infinity
			// makes valueOf throw NumberFormatException.
			usagePercent = BigDecimal.valueOf(SECTOR_LIFE_CONSTANT/getSectorLife())
							.divide(BigDecimal.valueOf(1l), DECIMAL_PRECISION, BigDecimal.ROUND_HALF_UP);
        } else {
            // Zero is built with scale 0, so this branch returns 0 rather than 0.00, unlike the
            // computed branch.
            usagePercent = BigDecimal.valueOf(0);}
		// Returns the field just recomputed, so the result always reflects the current sectorLife.
		return usagePercent;
	}

	/**
	 * @param usagePercent
	 *            the usagePercent to set
	 */
	public void setUsagePercent(BigDecimal usagePercent) {
		// The stored value lasts only until the next getUsagePercent call replaces it.
		this.usagePercent = usagePercent;
	}

	/**
	 * @return the effDate
	 */
	public Date getEffDate() {
		return effDate;
	}

	/**
	 * @param effDate
	 *            the effDate to set
	 */
	public void setEffDate(Date effDate) {
		this.effDate = effDate;
	}

	/**
	 * @return the endDate
	 */
	public Date getEndDate() {
		return endDate;
	}

	/**
	 * @param endDate
	 *            the endDate to set
	 */
	public void setEndDate(Date endDate) {
		this.endDate = endDate;
	}

	/**
	 * @return the partCost
	 */
	public BigDecimal getPartCost() {
		return partCost;
	}

	/**
	 * @param partCost
	 *            the partCost to set
	 */
	public void setPartCost(BigDecimal partCost) {
		this.partCost = partCost;
	}

	public Double getSectorLife() {
		return sectorLife;
	}

	/**
	 * Changing sectorLife changes what the next getUsagePercent returns; no other dependent field
	 * needs refreshing.
	 */
	public void setSectorLife(Double sectorLife) {
		this.sectorLife = sectorLife;
	}

	public Currency getCurrency() {
		return currency;
	}

	/**
	 * Replaces only the Currency reference; currencyUomId, currencyCode and currencyName keep
	 * their old values.
	 */
	public void setCurrency(Currency currency) {
		this.currency = currency;
	}

	public int getEachesCount() {
		return eachesCount;
	}

	public void setEachesCount(int eachesCount) {
		this.eachesCount = eachesCount;
	}

	/**
	 * Returns the stored Integer as is; null means it was never set, and no value range is
	 * enforced.
	 */
	public Integer getIsDummyPart() {
		return isDummyPart;
	}

	public void setIsDummyPart(Integer isDummyPart) {
		this.isDummyPart = isDummyPart;
	}

	/**
	 * hasPartNotes is a Long, not a Boolean; any number or null is stored and returned unchanged,
	 * so callers decide how to read it.
	 */
	public Long getHasPartNotes() {
		return hasPartNotes;
	}

	public void setHasPartNotes(Long hasPartNotes) {
		this.hasPartNotes = hasPartNotes;
	}

	public BigDecimal getPartMaxWeight() {
		return partMaxWeight;
	}

	public void setPartMaxWeight(BigDecimal partMaxWeight) {
		this.partMaxWeight = partMaxWeight;
	}

	/**
	 * Base, maximum and base maximum weights are independent fields; no ordering, such as base not
	 * exceeding maximum, is checked.
	 */
	public BigDecimal getPartBaseWeight() {
		return partBaseWeight;
	}

	public void setPartBaseWeight(BigDecimal partBaseWeight) {
		this.partBaseWeight = partBaseWeight;
	}

	public BigDecimal getPartBaseMaxWeight() {
		return partBaseMaxWeight;
	}

	public void setPartBaseMaxWeight(BigDecimal partBaseMaxWeight) {
		this.partBaseMaxWeight = partBaseMaxWeight;
	}

	public Long getCurrencyUomId() {
		return currencyUomId;
	}

	public void setCurrencyUomId(Long currencyUomId) {
		this.currencyUomId = currencyUomId;
	}

	public Long getShapeTypeId() {
		return shapeTypeId;
	}

	public void setShapeTypeId(Long shapeTypeId) {
		this.shapeTypeId = shapeTypeId;
	}

	public Long getGpPartId() {
		return gpPartId;
	}

	public void setGpPartId(Long gpPartId) {
		this.gpPartId = gpPartId;
	}

	public Long getWeightUomId() {
		return weightUomId;
	}

	public void setWeightUomId(Long weightUomId) {
		this.weightUomId = weightUomId;
	}

	public Long getPartSectorUsageId() {
		return partSectorUsageId;
	}

	public void setPartSectorUsageId(Long partSectorUsageId) {
		this.partSectorUsageId = partSectorUsageId;
	}

	public Long getPartCategoryId() {
		return partCategoryId;
	}

	public void setPartCategoryId(Long partCategoryId) {
		this.partCategoryId = partCategoryId;
	}

	public Long getUnitOfIssueUomId() {
		return unitOfIssueUomId;
	}

	public void setUnitOfIssueUomId(Long unitOfIssueUomId) {
		this.unitOfIssueUomId = unitOfIssueUomId;
	}

	public Long getSupplierId() {
		return supplierId;
	}

	public void setSupplierId(Long supplierId) {
		this.supplierId = supplierId;
	}

	public String getSupplierCode() {
		return supplierCode;
	}

	public void setSupplierCode(String supplierCode) {
		this.supplierCode = supplierCode;
	}

	public String getSupplierName() {
		return supplierName;
	}

	public void setSupplierName(String supplierName) {
		this.supplierName = supplierName;
	}

	public String getPartSectorUsageCode() {
		return partSectorUsageCode;
	}

	public void setPartSectorUsageCode(String partSectorUsageCode) {
		this.partSectorUsageCode = partSectorUsageCode;
	}

	public String getPartSectorUsageName() {
		return partSectorUsageName;
	}

	public void setPartSectorUsageName(String partSectorUsageName) {
		this.partSectorUsageName = partSectorUsageName;
	}

	public String getPartCategoryCode() {
		return partCategoryCode;
	}

	public void setPartCategoryCode(String partCategoryCode) {
		this.partCategoryCode = partCategoryCode;
	}

	/**
	 * The unit is a free string kept apart from weightUomId; nothing here converts partWeight or
	 * keeps the two in step.
	 */
	public String getWeightUnit() {
		return weightUnit;
	}

	public void setWeightUnit(String weightUnit) {
		this.weightUnit = weightUnit;
	}

	public String getCurrencyName() {
		return currencyName;
	}

	public void setCurrencyName(String currencyName) {
		this.currencyName = currencyName;
	}

	/**
	 * Independent like currencyName and currencyUomId: this code is not derived from the currency
	 * object.
	 */
	public String getCurrencyCode() {
		return currencyCode;
	}

	public void setCurrencyCode(String currencyCode) {
		this.currencyCode = currencyCode;
	}

	public String getShapeTypeName() {
		return shapeTypeName;
	}

	public void setShapeTypeName(String shapeTypeName) {
		this.shapeTypeName = shapeTypeName;
	}

	public String getShapeTypeCode() {
		return shapeTypeCode;
	}

	public void setShapeTypeCode(String shapeTypeCode) {
		this.shapeTypeCode = shapeTypeCode;
	}

	public String getPassengerClass() {
		return passengerClass;
	}

	public void setPassengerClass(String passengerClass) {
		this.passengerClass = passengerClass;
	}

	public String getIssueQuantity() {
		return issueQuantity;
	}

	public void setIssueQuantity(String issueQuantity) {
		this.issueQuantity = issueQuantity;
	}

	/**
	 * Matches partCategoryCode and partCategoryId by name only; each of the three is set on its
	 * own.
	 */
	public String getPartCategoryName() {
		return partCategoryName;
	}

	public void setPartCategoryName(String partCategoryName) {
		this.partCategoryName = partCategoryName;
	}

}
