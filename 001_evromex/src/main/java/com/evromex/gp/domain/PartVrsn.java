/*
 * Describes one version of a part: identifiers and names, flags, dimensions, weights, cost, dates,
 * a unit of measure for each quantity, and links to the part, category, supplier, shape, sector
 * usage and classes of service. Almost all members are plain accessors; the exception is
 * getUsagePercent, which recomputes the usage percentage from sectorLife on every call and
 * overwrites the stored field. Because of that, a value given to setUsagePercent or to the long
 * constructor lasts only until the next getUsagePercent call.
 */
package com.evromex.gp.domain;

import com.evromex.model.UnitOfMeasure;
import com.evromex.model.masterdata.ClassOfSvc;
import com.evromex.model.masterdata.Currency;

import java.math.BigDecimal;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

public class PartVrsn extends GenericDomainObject

{

    private static final long serialVersionUID = 1L;

    /**
     * Numerator for the usage calculation; a long divided by the Double sector life is promoted to
     * double, so the division is floating point, e.g. 100 / 3.0 gives 33.333333333333336.
     */
    private static final long SECTOR_LIFE_CONSTANT = 100;
    /**
     * Scale, not total digits, applied to the computed usage percent with half-up rounding.
     */
    private static final int DECIMAL_PRECISION = 2;

    /**
     * Each measured quantity has its own unit reference; these are independent objects and nothing
     * here converts between them.
     */
    private UnitOfMeasure uomByCurrencyUomId;
    private UnitOfMeasure uomByAreaUomId;
    private UnitOfMeasure uomByVolumeUomId;
    private ShapeType shapeType;
    private GPPart gpPart;
    private UnitOfMeasure uomByWeightUomId;
    private PartSectorUsage partSectorUsage;
    private PartCategory partCategory;
    private UnitOfMeasure uomByUnitOfIssueUomId;
    private UnitOfMeasure uomByLengthUomId;
    private Supplier supplier;
    /**
     * versionNo is a String, so ordering versions by compareTo compares text, not numbers: "10"
     * sorts before "9".
     */
    private String versionNo;
    private String partNo;
    private String partDesc;
    /**
     * The Integer flags can be null, and unboxing a null one into int throws NullPointerException.
     */
    private Integer isPaxDependent;
    private Integer isDummyPart;
    private String partNo2;
    private String partName;
    private String partName2;
    private String partDesc2;
    private Double sectorLife;
    private Integer isSellable;
    /**
     * Dimensions, weights and cost keep whatever BigDecimal scale the caller passes; no rounding
     * is applied to them.
     */
    private BigDecimal partWeight;
    private BigDecimal partDepth;
    private BigDecimal partHeight;
    private BigDecimal partWidth;
    /**
     * externalVolume is stored as given and is not computed from depth, height and width.
     */
    private BigDecimal externalVolume;
    private BigDecimal usagePercent;
    /**
     * Effective and end dates share the caller's Date instances, and nothing checks their order.
     */
    private Date effDate;
    private Date endDate;
    private BigDecimal partCost;
    /**
     * The currency reference is separate from uomByCurrencyUomId, and neither constructor sets it.
     */
    private Currency currency;
    /**
     * Primitive int, so it reads 0 until set and can't be null; neither constructor assigns it.
     */
    private int eachesCount;
    private Long hasPartNotes;

    private BigDecimal partMaxWeight;
    private BigDecimal partBaseWeight;
    private BigDecimal partBaseMaxWeight;

    /**
     * Starts as an empty set rather than null; the getter returns this same set, so callers adding
     * to it change the object, while the setter swaps the reference and can make it null.
     */
    private Set<PartClassOfSvc> partClassOfSvcs = new HashSet<PartClassOfSvc>(0);

    /**
     * Default empty bean constructor
     */
    public PartVrsn() {
        super();
    }

    /**
     * Fills only the part, weight unit, version number, part number, description, the
     * passenger-dependent and sellable flags and the effective date; every other reference field
     * stays null.
     */
    public PartVrsn(ClassOfSvc classOfSvc, GPPart gpPart, UnitOfMeasure uomByWeightUomId, String versionNo, String partNo, String partDesc,
            Integer isPaxDependent, Integer isSellable, Date effDate) {
        super();
        this.gpPart = gpPart;
        this.uomByWeightUomId = uomByWeightUomId;
        this.versionNo = versionNo;
        this.partNo = partNo;
        this.partDesc = partDesc;
        this.isPaxDependent = isPaxDependent;
        this.isSellable = isSellable;
        this.effDate = effDate;
    }

    /**
     * Copies each field that has a matching parameter; currency, eachesCount, isDummyPart,
     * hasPartNotes and partClassOfSvcs keep their defaults, and the usagePercent passed in is
     * replaced the first time getUsagePercent runs.
     */
    public PartVrsn(UnitOfMeasure uomByCurrencyUomId, UnitOfMeasure uomByAreaUomId, UnitOfMeasure uomByVolumeUomId, ShapeType shapeType,
            GPPart gpPart, UnitOfMeasure uomByWeightUomId, PartSectorUsage partSectorUsage, PartCategory partCategory,
            UnitOfMeasure uomByUnitOfIssueUomId, UnitOfMeasure uomByLengthUomId, Supplier supplier, String versionNo, String partNo,
            String partDesc, Integer isPaxDependent, String partNo2, String partName, String partName2, String partDesc2, Double sectorLife,
            String notes, Integer isSellable, BigDecimal partWeight, BigDecimal partDepth, BigDecimal partHeight, BigDecimal partWidth,
            BigDecimal externalVolume, BigDecimal usagePercent, Date effDate, Date endDate, BigDecimal partCost, BigDecimal partMaxWeight,
            BigDecimal partBaseWeight, BigDecimal partBaseMaxWeight) {
        super();

        this.uomByCurrencyUomId = uomByCurrencyUomId;
        this.uomByAreaUomId = uomByAreaUomId;
        this.uomByVolumeUomId = uomByVolumeUomId;
        this.shapeType = shapeType;
        this.gpPart = gpPart;
        this.uomByWeightUomId = uomByWeightUomId;
        this.partSectorUsage = partSectorUsage;
        this.partCategory = partCategory;
        this.uomByUnitOfIssueUomId = uomByUnitOfIssueUomId;
        this.uomByLengthUomId = uomByLengthUomId;
        this.supplier = supplier;
        this.versionNo = versionNo;
        this.partNo = partNo;
        this.partDesc = partDesc;
        this.isPaxDependent = isPaxDependent;
        this.partNo2 = partNo2;
        this.partName = partName;
        this.partName2 = partName2;
        this.partDesc2 = partDesc2;
        this.sectorLife = sectorLife;
        this.isSellable = isSellable;
        this.partWeight = partWeight;
        this.partDepth = partDepth;
        this.partHeight = partHeight;
        this.partWidth = partWidth;
        this.externalVolume = externalVolume;
        this.usagePercent = usagePercent;
        this.effDate = effDate;
        this.endDate = endDate;
        this.partCost = partCost;
        this.partMaxWeight = partMaxWeight;
        this.partBaseWeight = partBaseWeight;
        this.partBaseMaxWeight = partBaseMaxWeight;

    }

    public UnitOfMeasure getUomByCurrencyUomId() {
        return uomByCurrencyUomId;
    }

    public void setUomByCurrencyUomId(UnitOfMeasure uomByCurrencyUomId) {
        this.uomByCurrencyUomId = uomByCurrencyUomId;
    }

    public UnitOfMeasure getUomByAreaUomId() {
        return uomByAreaUomId;
    }

    public void setUomByAreaUomId(UnitOfMeasure uomByAreaUomId) {
        this.uomByAreaUomId = uomByAreaUomId;
    }

    public UnitOfMeasure getUomByVolumeUomId() {
        return uomByVolumeUomId;
    }

    public void setUomByVolumeUomId(UnitOfMeasure uomByVolumeUomId) {
        this.uomByVolumeUomId = uomByVolumeUomId;
    }

    public ShapeType getShapeType() {
        return shapeType;
    }

    public void setShapeType(ShapeType shapeType) {
        this.shapeType = shapeType;
    }

    public GPPart getGpPart() {
        return this.gpPart;
    }

    public void setGpPart(GPPart gpPart) {
        this.gpPart = gpPart;
    }

    public UnitOfMeasure getUomByWeightUomId() {
        return this.uomByWeightUomId;
    }

    public void setUomByWeightUomId(UnitOfMeasure uomByWeightUomId) {
        this.uomByWeightUomId = uomByWeightUomId;
    }

    public PartSectorUsage getPartSectorUsage() {
        return this.partSectorUsage;
    }

    public void setPartSectorUsage(PartSectorUsage partSectorUsage) {
        this.partSectorUsage = partSectorUsage;
    }

    public PartCategory getPartCategory() {
        return this.partCategory;
    }

    public void setPartCategory(PartCategory partCategory) {
        this.partCategory = partCategory;
    }

    public UnitOfMeasure getUomByUnitOfIssueUomId() {
        return this.uomByUnitOfIssueUomId;
    }

    public void setUomByUnitOfIssueUomId(UnitOfMeasure uomByUnitOfIssueUomId) {
        this.uomByUnitOfIssueUomId = uomByUnitOfIssueUomId;
    }

    public UnitOfMeasure getUomByLengthUomId() {
        return uomByLengthUomId;
    }

    public void setUomByLengthUomId(UnitOfMeasure uomByLengthUomId) {
        this.uomByLengthUomId = uomByLengthUomId;
    }

    public Supplier getSupplier() {
        return supplier;
    }

    public void setSupplier(Supplier supplier) {
        this.supplier = supplier;
    }

    public String getVersionNo() {
        return this.versionNo;
    }

    public void setVersionNo(String versionNo) {
        this.versionNo = versionNo;
    }

    public String getPartNo() {
        return this.partNo;
    }

    public void setPartNo(String partNo) {
        this.partNo = partNo;
    }

    public String getPartDesc() {
        return this.partDesc;
    }

    public void setPartDesc(String partDesc) {
        this.partDesc = partDesc;
    }

    public Integer getIsPaxDependent() {
        return this.isPaxDependent;
    }

    public void setIsPaxDependent(Integer isPaxDependent) {
        this.isPaxDependent = isPaxDependent;
    }

    public String getPartNo2() {
        return this.partNo2;
    }

    public void setPartNo2(String partNo2) {
        this.partNo2 = partNo2;
    }

    public String getPartName() {
        return this.partName;
    }

    public void setPartName(String partName) {
        this.partName = partName;
    }

    public String getPartName2() {
        return this.partName2;
    }

    public void setPartName2(String partName2) {
        this.partName2 = partName2;
    }

    public String getPartDesc2() {
        return this.partDesc2;
    }

    public void setPartDesc2(String partDesc2) {
        this.partDesc2 = partDesc2;
    }

    public Integer getIsSellable() {
        return this.isSellable;
    }

    public void setIsSellable(Integer isSellable) {
        this.isSellable = isSellable;
    }

    public BigDecimal getPartWeight() {
        return partWeight;
    }

    public void setPartWeight(BigDecimal partWeight) {
        this.partWeight = partWeight;
    }

    public BigDecimal getPartDepth() {
        return partDepth;
    }

    public void setPartDepth(BigDecimal partDepth) {
        this.partDepth = partDepth;
    }

    public BigDecimal getPartHeight() {
        return partHeight;
    }

    public void setPartHeight(BigDecimal partHeight) {
        this.partHeight = partHeight;
    }

    public BigDecimal getPartWidth() {
        return partWidth;
    }

    public void setPartWidth(BigDecimal partWidth) {
        this.partWidth = partWidth;
    }

    public BigDecimal getExternalVolume() {
        return externalVolume;
    }

    public void setExternalVolume(BigDecimal externalVolume) {
        this.externalVolume = externalVolume;
    }

    public BigDecimal getUsagePercent() {
        // Only a non-null sector life above zero is used; null, zero, negative values and NaN all
        // take the zero branch, which also keeps the division from running on zero.
        if (getSectorLife() != null && getSectorLife() > 0) {
            // BigDecimal.valueOf takes the double's shortest decimal string, so sector life 3.0
            // yields 33.333333333333336 and 8.0 yields 12.5.
            usagePercent = BigDecimal.valueOf(SECTOR_LIFE_CONSTANT / getSectorLife());
            // Dividing by one only sets the scale to two with half-up rounding: 33.333333333333336
            // becomes 33.33, 12.5 becomes 12.50, and a sector life of 1000000 gives 0.0001, which
            // becomes 0.00.
            usagePercent = usagePercent.divide(BigDecimal.valueOf(1), DECIMAL_PRECISION, BigDecimal.ROUND_HALF_UP);
        } else { //no usage
            // The zero result has scale 0 whereas computed results have scale 2, so
            // BigDecimal.equals treats 0 and 0.00 as different while compareTo treats them as
            // equal.
            usagePercent = BigDecimal.valueOf(0);
        }

        // The field is overwritten before returning, so this getter changes the object on every
        // call.
        return usagePercent;
    }

    /**
     * Takes effect only until the next getUsagePercent call recomputes the field from sectorLife.
     */
    public void setUsagePercent(BigDecimal usagePercent) {
        this.usagePercent = usagePercent;
    }

    public Date getEffDate() {
        return this.effDate;
    }

    public void setEffDate(Date effDate) {
        this.effDate = effDate;
    }

    public Date getEndDate() {
        return this.endDate;
    }

    public void setEndDate(Date endDate) {
        this.endDate = endDate;
    }

    public BigDecimal getPartCost() {
        return partCost;
    }

    public void setPartCost(BigDecimal partCost) {
        this.partCost = partCost;
    }

    /**
     * Input for getUsagePercent; changing it changes the next computed percentage, e.g. from 4.0
     * (25.00) to 5.0 (20.00).
     */
    public Double getSectorLife() {
        return sectorLife;
    }

    public void setSectorLife(Double sectorLife) {
        this.sectorLife = sectorLife;
    }

    public Currency getCurrency() {
        return currency;
    }

    public void setCurrency(Currency currency) {
        this.currency = currency;
    }

    public int getEachesCount() {
        return eachesCount;
    }

    public void setEachesCount(int eachesCount) {
        this.eachesCount = eachesCount;
    }

    public Integer getIsDummyPart() {
        return isDummyPart;
    }

    public void setIsDummyPart(Integer isDummyPart) {
        this.isDummyPart = isDummyPart;
    }

    public Set<PartClassOfSvc> getPartClassOfSvcs() {
        return this.partClassOfSvcs;
    }

    /**
     * Replaces the whole set; the old set is dropped, not merged.
     */
    public void setPartClassOfSvcs(Set<PartClassOfSvc> partClassOfSvcs) {
        this.partClassOfSvcs = partClassOfSvcs;
    }

    public Long getHasPartNotes() {
        return hasPartNotes;
    }

    public void setHasPartNotes(Long hasPartNotes) {
        this.hasPartNotes = hasPartNotes;
    }

    /**
     * The max, base and base max weights are stored independently; nothing compares them with
     * partWeight or with each other.
     */
    public BigDecimal getPartMaxWeight() {
        return partMaxWeight;
    }

    public void setPartMaxWeight(BigDecimal partMaxWeight) {
        this.partMaxWeight = partMaxWeight;
    }

    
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

}
