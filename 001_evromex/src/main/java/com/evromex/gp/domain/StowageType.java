/*
 * Holds one stowage type as a mutable bean: code, name and description, space and weight
 * capacities, on-screen size and font, validity dates, a weight unit with a base weight capacity,
 * an image reference and an associated flag. It also holds two collections, one of StowageBay
 * objects and one of StowageTypeRule objects, and each StowageTypeRule points back to a
 * StowageType. Setting either side of that link never updates the other, so callers must keep both
 * sides in step. The class has only constructors and accessors and declares no equals or hashCode
 * of its own.
 */
package com.evromex.gp.domain;

import com.evromex.model.UnitOfMeasure;

import java.util.Date;
import java.util.HashSet;
import java.util.Set;

/**
 * StowageType of Weight And Balance 
 */
public class StowageType extends GenericDomainObject {

	/**
	 * A fixed serialVersionUID keeps serialized instances readable across rebuilds as long as the
	 * fields stay compatible.
	 */
	private static final long serialVersionUID = 1808408746107713750L;

	/**
	 * The id and the drawingImage reference are stored independently, and setting one never
	 * changes the other.
	 */
	private Long defaultImageId;

	private String stowageTypeCode;
	private String stowageTypeName;
	private String stowageTypeDesc;
	private Double stowageSpaceCapacity;
	private Double stowageWeightCapacity;
	/**
	 * isSplit and isMetalic are nullable Long values rather than booleans, so callers must handle
	 * null as well as whatever values they store.
	 */
	private Long isSplit;
	private Long isMetalic;
	private Long displayHeight;
	private Long displayWidth;
	private String displayFont;
	private Double displayFontSize;
	
	/**
	 * Both sets start empty rather than null, so a no-arg or three-arg instance can be read and
	 * iterated at once. The full constructor and the setters replace them with whatever reference
	 * is passed, including null.
	 */
	private Set<StowageBay> stowageBaies = new HashSet<StowageBay>(0);
	private Set<StowageTypeRule> stowageTypeRules = new HashSet<StowageTypeRule>(0);
	
	/**
	 * Neither constructor sets the dates, and nothing here checks that endDate falls after
	 * effDate.
	 */
	private Date effDate;
	private Date endDate;
	/**
	 * weightUnit and baseWeightCapacity are separate from stowageWeightCapacity, and nothing in
	 * this class converts between them.
	 */
	private UnitOfMeasure weightUnit;
	private Double baseWeightCapacity;
	
	private DrawingImage drawingImage;
	
	/**
	 * This flag is a Boolean object that no constructor sets, so it reads null until
	 * setIsAssociatedFlag is called.
	 */
	private Boolean isAssociatedFlag;
	
	public StowageType()
    {
    }

    /**
     * Sets only the code, name and isSplit. The remaining fields stay null and both sets stay
     * empty.
     */
    public StowageType(String stowageTypeCode, String stowageTypeName, Long isSplit)
    {
        this.stowageTypeCode = stowageTypeCode;
        this.stowageTypeName = stowageTypeName;
        this.isSplit = isSplit;
    }
    
    /**
     * Stores the given set references as they are, so later changes to those sets show through
     * this object. The image id, dates, weight unit, base capacity, drawing image and flag are
     * left null.
     */
    public StowageType(String stowageTypeCode, String stowageTypeName, String stowageTypeDesc, Double stowageSpaceCapacity,
			Double stowageWeightCapacity, Long isSplit, Long isMetalic, Long displayHeight, Long displayWidth,
			String displayFont, Double displayFontSize, Set<StowageBay> stowageBaies, Set<StowageTypeRule> stowageTypeRules)
    {
        this.stowageTypeCode = stowageTypeCode;
        this.stowageTypeName = stowageTypeName;
        this.stowageTypeDesc = stowageTypeDesc;
        this.stowageSpaceCapacity = stowageSpaceCapacity;
        this.stowageWeightCapacity = stowageWeightCapacity;
        this.isSplit = isSplit;
        this.isMetalic = isMetalic;
        this.displayHeight = displayHeight;
        this.displayWidth = displayWidth;
        this.displayFont = displayFont;
        this.displayFontSize = displayFontSize;
        this.stowageBaies = stowageBaies;
        this.stowageTypeRules = stowageTypeRules;
    }
    
	public Long getDefaultImageId() {
		return defaultImageId;
	}

	public void setDefaultImageId(Long defaultImageId) {
		this.defaultImageId = defaultImageId;
	}

	public String getStowageTypeCode() {
		return stowageTypeCode;
	}

	public void setStowageTypeCode(String stowageTypeCode) {
		this.stowageTypeCode = stowageTypeCode;
	}

	public String getStowageTypeName() {
		return stowageTypeName;
	}

	public void setStowageTypeName(String stowageTypeName) {
		this.stowageTypeName = stowageTypeName;
	}

	public String getStowageTypeDesc() {
		return stowageTypeDesc;
	}

	public void setStowageTypeDesc(String stowageTypeDesc) {
		this.stowageTypeDesc = stowageTypeDesc;
	}

	public Double getStowageSpaceCapacity() {
		return stowageSpaceCapacity;
	}

	public void setStowageSpaceCapacity(Double stowageSpaceCapacity) {
		this.stowageSpaceCapacity = stowageSpaceCapacity;
	}

	public Double getStowageWeightCapacity() {
		return stowageWeightCapacity;
	}

	public void setStowageWeightCapacity(Double stowageWeightCapacity) {
		this.stowageWeightCapacity = stowageWeightCapacity;
	}

	public Long getIsSplit() {
		return isSplit;
	}

	public void setIsSplit(Long isSplit) {
		this.isSplit = isSplit;
	}

	public Long getIsMetalic() {
		return isMetalic;
	}

	public void setIsMetalic(Long isMetalic) {
		this.isMetalic = isMetalic;
	}

	public Long getDisplayHeight() {
		return displayHeight;
	}

	public void setDisplayHeight(Long displayHeight) {
		this.displayHeight = displayHeight;
	}

	public Long getDisplayWidth() {
		return displayWidth;
	}

	public void setDisplayWidth(Long displayWidth) {
		this.displayWidth = displayWidth;
	}

	public String getDisplayFont() {
		return displayFont;
	}

	public void setDisplayFont(String displayFont) {
		this.displayFont = displayFont;
	}

	public Double getDisplayFontSize() {
		return displayFontSize;
	}

	public void setDisplayFontSize(Double displayFontSize) {
		this.displayFontSize = displayFontSize;
	}

	/**
	 * Returns the object's own set, so adding or removing bays through it changes this stowage
	 * type directly.
	 */
	public Set<StowageBay> getStowageBaies() {
		return stowageBaies;
	}

	/**
	 * Passing null here makes getStowageBaies return null instead of an empty set.
	 */
	public void setStowageBaies(Set<StowageBay> stowageBaies) {
		this.stowageBaies = stowageBaies;
	}

	/**
	 * Like the bay set, this returns the live rule set, and edits through it change this object.
	 */
	public Set<StowageTypeRule> getStowageTypeRules() {
		return stowageTypeRules;
	}

	public void setStowageTypeRules(Set<StowageTypeRule> stowageTypeRules) {
		this.stowageTypeRules = stowageTypeRules;
	}

	public Date getEffDate() {
		return effDate;
	}

	public void setEffDate(Date effDate) {
		this.effDate = effDate;
	}

	public Date getEndDate() {
		return endDate;
	}

	public void setEndDate(Date endDate) {
		this.endDate = endDate;
	}

	public UnitOfMeasure getWeightUnit() {
		return weightUnit;
	}

	public void setWeightUnit(UnitOfMeasure weightUnit) {
		this.weightUnit = weightUnit;
	}

	public Double getBaseWeightCapacity() {
		return baseWeightCapacity;
	}

	public void setBaseWeightCapacity(Double baseWeightCapacity) {
		this.baseWeightCapacity = baseWeightCapacity;
	}

	public void setDrawingImage(DrawingImage drawingImage) {
		this.drawingImage = drawingImage;
	}

	public DrawingImage getDrawingImage() {
		return drawingImage;
	}

	public Boolean getIsAssociatedFlag() {
		return isAssociatedFlag;
	}

	public void setIsAssociatedFlag(Boolean isAssociatedFlag) {
		this.isAssociatedFlag = isAssociatedFlag;
	}
}
