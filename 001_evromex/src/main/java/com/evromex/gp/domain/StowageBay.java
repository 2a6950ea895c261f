/*
 * Holds one stowage bay's data as a plain mutable bean, with no logic beyond storing and returning
 * values. It has scalar capacity and weight figures, validity dates, single references to related
 * objects, and sets of links, blocks and rules that involve other bays. Nothing here keeps the two
 * sides of a relation consistent: adding a StowageLink to this bay's set does not set the link's
 * bay fields, and the reverse is also true. The full constructor fills most fields, and the rest
 * keep their field defaults until a setter is called.
 */
package com.evromex.gp.domain;

import com.evromex.model.UnitOfMeasure;

import java.util.Date;
import java.util.HashSet;
import java.util.Set;

/**
 * Neither equals nor hashCode is defined in this class, so how bays behave inside the HashSets
 * below depends on what the superclass provides.
 */
public class StowageBay extends GenericDomainObject {
	/**
	 * Uses a primitive boolean, so this is false until the setter runs; neither constructor sets
	 * it.
	 */
	public boolean getIsSpaceChanged() {
		return isSpaceChanged;
	}

	public void setIsSpaceChanged(boolean isSpaceChanged) {
		this.isSpaceChanged = isSpaceChanged;
	}

	/**
	 * No constructor assigns this, so it stays null until setStowageBayPostFix is called.
	 */
	public String getStowageBayPostFix() {
		return stowageBayPostFix;
	}

	public void setStowageBayPostFix(String stowageBayPostFix) {
		this.stowageBayPostFix = stowageBayPostFix;
	}

	/**
	 * Under Java serialization, this constant must stay the same for stored instances to keep
	 * loading after the class is changed.
	 */
	private static final long serialVersionUID = 5688561003050766217L;
	/**
	 * Filled from the constructor parameter named unitOfMeasure and read back through getUom and
	 * setUom.
	 */
	private UnitOfMeasure uom;
	private Galley galley;
	/**
	 * A single reference to another StowageBay, separate from the stowageBaies set; nothing stops
	 * it from being null or pointing at this same object.
	 */
	private StowageBay stowageBay;
	private Taskman taskman;
	private StowageType stowageType;
	private String stowageBayNo;
	private String stowageBayName;
	private Long stowageIndex;
	private Long defaultMealServiceNo;
	private Double weightCapacity;
	private Double stowageSpaceCapacity;
	/**
	 * These flags are nullable Longs rather than booleans, and no range of values is enforced
	 * here, so callers must handle null before unboxing.
	 */
	private Long isSplitBay;
	private Long fillSplitBay;
	private Long postfixDisplay;
	private Double splitBayTotalWeight;
	private Double stowageBlockMaxWeight;
	private Long fillStowageBlock;
	private Double blockWeightTolerancePc;
	private Date effDate;
	private Date endDate;
	/**
	 * Neither base maximum weight is a constructor parameter, so both stay null until set.
	 */
	private Double stowageBlockBaseMaxWeight;
	private Double stowageBayBaseMaxWeight;
	private String stowageBayPostFix;
	/**
	 * Written only by its setter; no other method in this class reads or changes it.
	 */
	private boolean isSpaceChanged;
	private UnitOfMeasure momentUnit;
	/**
	 * Starts at zero so a new bay has a non-null arm, but setArm accepts null and can replace it.
	 */
	private Double arm = 0d;

	/**
	 * Every collection starts as an empty HashSet with initial capacity 0, so a
	 * default-constructed bay returns empty sets from its getters, never null.
	 */
	private Set<StowageBay> stowageBaies = new HashSet<StowageBay>(0);
	private Set<StowageLink> stowageLinksForStowageBay = new HashSet<StowageLink>(0);
	private Set<StowageBlock> stowageBlocksForAssocStowageBay = new HashSet<StowageBlock>(
			0);
	private Set<StowageLink> stowageLinksForAssocStowageBay = new HashSet<StowageLink>(0);
	private Set<StowageBayRule> stowageBayRules = new HashSet<StowageBayRule>(0);
	private Set<StowageBlock> stowageBlocksForStowageBay = new HashSet<StowageBlock>(0);
	private Set<StowageEquivalentLink> stowageEquivalentLinksForStowageBay = new HashSet<StowageEquivalentLink>(
			0);
	/**
	 * These two sets are not constructor parameters, so after either constructor they stay as the
	 * empty sets created here.
	 */
	private Set<StowageLink> stowageLinksForStowageBayAsAssoc = new HashSet<StowageLink>(0);
	private Set<ModuleStowage> moduleStowageBay = new HashSet<ModuleStowage>(
			0);
	
	/**
	 * Leaves every field at its declared default: empty sets, zero arm, false isSpaceChanged and
	 * null elsewhere.
	 */
	public StowageBay() {
	}

	/**
	 * Stores each argument by reference without copying or null checks, so a null set argument
	 * makes the matching getter return null. The stowageBlockBaseMaxWeight,
	 * stowageBayBaseMaxWeight, stowageBayPostFix, isSpaceChanged, momentUnit and arm fields, and
	 * the two trailing sets, are not touched and keep their initial values.
	 */
	public StowageBay(UnitOfMeasure unitOfMeasure, Galley galley,
			StowageBay stowageBay, Taskman taskman, StowageType stowageType,
			String stowageBayNo, String stowageBayName, Long stowageIndex,
			Long defaultMealServiceNo, Double weightCapacity,
			Double stowageSpaceCapacity, Long isSplitBay, Long fillSplitBay,Long postfixDisplay,
			Double splitBayTotalWeight, Double stowageBlockMaxWeight,
			Long fillStowageBlock, Double blockWeightTolerancePc,
			Date effDate, Date endDate, Set<StowageBay> stowageBaies,
			Set<StowageLink> stowageLinksForStowageBay,
			Set<StowageBlock> stowageBlocksForAssocStowageBay,
			Set<StowageLink> stowageLinksForAssocStowageBay,
			Set<StowageBayRule> stowageBayRules,
			Set<StowageBlock> stowageBlocksForStowageBay,
			Set<StowageEquivalentLink> stowageEquivalentLinksForStowageBay) {
		this.uom = unitOfMeasure;
		this.galley = galley;
		this.stowageBay = stowageBay;
		this.taskman = taskman;
		this.stowageType = stowageType;
		this.stowageBayNo = stowageBayNo;
		this.stowageBayName = stowageBayName;
		this.stowageIndex = stowageIndex;
		this.defaultMealServiceNo = defaultMealServiceNo;
		this.weightCapacity = weightCapacity;
		this.stowageSpaceCapacity = stowageSpaceCapacity;
		this.isSplitBay = isSplitBay;
		this.fillSplitBay = fillSplitBay;
		this.postfixDisplay = postfixDisplay;
		this.splitBayTotalWeight = splitBayTotalWeight;
		this.stowageBlockMaxWeight = stowageBlockMaxWeight;
		this.fillStowageBlock = fillStowageBlock;
		this.blockWeightTolerancePc = blockWeightTolerancePc;
		this.effDate = effDate;
		this.endDate = endDate;
		this.stowageBaies = stowageBaies;
		this.stowageLinksForStowageBay = stowageLinksForStowageBay;
		this.stowageBlocksForAssocStowageBay = stowageBlocksForAssocStowageBay;
		this.stowageLinksForAssocStowageBay = stowageLinksForAssocStowageBay;
		this.stowageBayRules = stowageBayRules;
		this.stowageBlocksForStowageBay = stowageBlocksForStowageBay;
		this.stowageEquivalentLinksForStowageBay = stowageEquivalentLinksForStowageBay;
	}

	public UnitOfMeasure getUom() {
		return this.uom;
	}

	public void setUom(UnitOfMeasure unitOfMeasure) {
		this.uom = unitOfMeasure;
	}

	public Galley getGalley() {
		return this.galley;
	}

	public void setGalley(Galley galley) {
		this.galley = galley;
	}

	public StowageBay getStowageBay() {
		return this.stowageBay;
	}

	public void setStowageBay(StowageBay stowageBay) {
		this.stowageBay = stowageBay;
	}

	public Taskman getTaskman() {
		return this.taskman;
	}

	public void setTaskman(Taskman taskman) {
		this.taskman = taskman;
	}

	public StowageType getStowageType() {
		return this.stowageType;
	}

	public void setStowageType(StowageType stowageType) {
		this.stowageType = stowageType;
	}

	public String getStowageBayNo() {
		return this.stowageBayNo;
	}

	public void setStowageBayNo(String stowageBayNo) {
		this.stowageBayNo = stowageBayNo;
	}

	public String getStowageBayName() {
		return this.stowageBayName;
	}

	public void setStowageBayName(String stowageBayName) {
		this.stowageBayName = stowageBayName;
	}

	public Long getStowageIndex() {
		return stowageIndex;
	}

	public void setStowageIndex(Long stowageIndex) {
		this.stowageIndex = stowageIndex;
	}

	public Long getDefaultMealServiceNo() {
		return this.defaultMealServiceNo;
	}

	public void setDefaultMealServiceNo(Long defaultMealServiceNo) {
		this.defaultMealServiceNo = defaultMealServiceNo;
	}

	public Double getWeightCapacity() {
		return this.weightCapacity;
	}

	public void setWeightCapacity(Double weightCapacity) {
		this.weightCapacity = weightCapacity;
	}

	public Double getStowageSpaceCapacity() {
		return this.stowageSpaceCapacity;
	}

	public void setStowageSpaceCapacity(Double stowageSpaceCapacity) {
		this.stowageSpaceCapacity = stowageSpaceCapacity;
	}

	/**
	 * Returns the raw Long; a caller that compares it with == against another Long may get false
	 * for equal values outside the small cached range.
	 */
	public Long getIsSplitBay() {
		return this.isSplitBay;
	}

	public void setIsSplitBay(Long isSplitBay) {
		this.isSplitBay = isSplitBay;
	}

	public Long getFillSplitBay() {
		return this.fillSplitBay;
	}

	public void setFillSplitBay(Long fillSplitBay) {
		this.fillSplitBay = fillSplitBay;
	}

	public Double getSplitBayTotalWeight() {
		return this.splitBayTotalWeight;
	}

	public void setSplitBayTotalWeight(Double splitBayTotalWeight) {
		this.splitBayTotalWeight = splitBayTotalWeight;
	}

	public Double getStowageBlockMaxWeight() {
		return this.stowageBlockMaxWeight;
	}

	public void setStowageBlockMaxWeight(Double stowageBlockMaxWeight) {
		this.stowageBlockMaxWeight = stowageBlockMaxWeight;
	}

	public Long getFillStowageBlock() {
		return this.fillStowageBlock;
	}

	public void setFillStowageBlock(Long fillStowageBlock) {
		this.fillStowageBlock = fillStowageBlock;
	}

	public Double getBlockWeightTolerancePc() {
		return this.blockWeightTolerancePc;
	}

	public void setBlockWeightTolerancePc(Double blockWeightTolerancePc) {
		this.blockWeightTolerancePc = blockWeightTolerancePc;
	}

	/**
	 * The stored Date is the caller's own object, so changing it later changes this bay; no check
	 * ties effDate to endDate.
	 */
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

	/**
	 * Returns the live set held by this object, so adding to or removing from the result changes
	 * this bay directly.
	 */
	public Set<StowageBay> getStowageBaies() {
		return this.stowageBaies;
	}

	/**
	 * Replaces the whole set reference rather than copying into the existing set; passing null
	 * makes later getters return null.
	 */
	public void setStowageBaies(Set<StowageBay> stowageBaies) {
		this.stowageBaies = stowageBaies;
	}

	public Set<StowageLink> getStowageLinksForStowageBay() {
		return this.stowageLinksForStowageBay;
	}

	public void setStowageLinksForStowageBay(
			Set<StowageLink> stowageLinksForStowageBay) {
		this.stowageLinksForStowageBay = stowageLinksForStowageBay;
	}

	public Set<StowageBlock> getStowageBlocksForAssocStowageBay() {
		return this.stowageBlocksForAssocStowageBay;
	}

	public void setStowageBlocksForAssocStowageBay(
			Set<StowageBlock> stowageBlocksForAssocStowageBay) {
		this.stowageBlocksForAssocStowageBay = stowageBlocksForAssocStowageBay;
	}

	public Set<StowageLink> getStowageLinksForAssocStowageBay() {
		return this.stowageLinksForAssocStowageBay;
	}

	public void setStowageLinksForAssocStowageBay(
			Set<StowageLink> stowageLinksForAssocStowageBay) {
		this.stowageLinksForAssocStowageBay = stowageLinksForAssocStowageBay;
	}

	public Set<StowageBayRule> getStowageBayRules() {
		return this.stowageBayRules;
	}

	public void setStowageBayRules(Set<StowageBayRule> stowageBayRules) {
		this.stowageBayRules = stowageBayRules;
	}

	public Set<StowageBlock> getStowageBlocksForStowageBay() {
		return this.stowageBlocksForStowageBay;
	}

	public void setStowageBlocksForStowageBay(
			Set<StowageBlock> stowageBlocksForStowageBay) {
		this.stowageBlocksForStowageBay = stowageBlocksForStowageBay;
	}

	public Set<StowageEquivalentLink> getStowageEquivalentLinksForStowageBay() {
		return this.stowageEquivalentLinksForStowageBay;
	}

	public void setStowageEquivalentLinksForStowageBay(
			Set<StowageEquivalentLink> stowageEquivalentLinksForStowageBay) {
		this.stowageEquivalentLinksForStowageBay = stowageEquivalentLinksForStowageBay;
	}

	public Long getPostfixDisplay() {
		return postfixDisplay;
	}

	public void setPostfixDisplay(Long postfixDisplay) {
		this.postfixDisplay = postfixDisplay;
	}

	public Double getStowageBlockBaseMaxWeight() {
		return stowageBlockBaseMaxWeight;
	}

	public void setStowageBlockBaseMaxWeight(Double stowageBlockBaseMaxWeight) {
		this.stowageBlockBaseMaxWeight = stowageBlockBaseMaxWeight;
	}

	public Double getStowageBayBaseMaxWeight() {
		return stowageBayBaseMaxWeight;
	}

	public void setStowageBayBaseMaxWeight(Double stowageBayBaseMaxWeight) {
		this.stowageBayBaseMaxWeight = stowageBayBaseMaxWeight;
	}

	public void setStowageLinksForStowageBayAsAssoc(
			Set<StowageLink> stowageLinksForStowageBayAsAssoc) {
		this.stowageLinksForStowageBayAsAssoc = stowageLinksForStowageBayAsAssoc;
	}

	public Set<StowageLink> getStowageLinksForStowageBayAsAssoc() {
		return this.stowageLinksForStowageBayAsAssoc;
	}

	public Set<ModuleStowage> getModuleStowageBay() {
		return moduleStowageBay;
	}

	public void setModuleStowageBay(Set<ModuleStowage> moduleStowageBay) {
		this.moduleStowageBay = moduleStowageBay;
	}


	public UnitOfMeasure getMomentUnit() {
		return momentUnit;
	}

	public void setMomentUnit(UnitOfMeasure momentUnit) {
		this.momentUnit = momentUnit;
	}

	/**
	 * Returns 0.0 for a new bay, but may return null after setArm(null), so unboxing it without a
	 * check can throw NullPointerException.
	 */
	public Double getArm() {
		return arm;
	}

	public void setArm(Double arm) {
		this.arm = arm;
	}
}
