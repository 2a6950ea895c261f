/*
 * Describes one SDL rule: a condition on service quantity and class of service, the Galley and
 * StowageBay it refers to, a GPPart and a sub-part each with its own quantity, the SDLOP to apply
 * with an ExchangeType, and sequence, level and slot values. It also owns three sets of link
 * records, SDLInRule, SDLNotInRule and SDLNote, each of which points back to a rule. The full
 * constructor fills every scalar and reference but none of the sets, which stay null until their
 * setters run.
 */
package com.evromex.gp.domain;

import com.evromex.model.masterdata.ClassOfSvc;

import java.util.Set;

public class SDLRule extends GenericDomainObject {
	
	private static final long serialVersionUID = -5799207351080047731L;
	
	private Module module;
	
	private Long condServiceQty;
	
	private ClassOfSvc condClassOfSVC;
	
	private Galley galley;
	
	private StowageBay stowageBay;
	
	private GPPart gpPart;
	
	/**
	 * Quantity paired with gpPart, and subGpPartQty pairs with subGpPart in the same way. Nothing
	 * here checks that a quantity is set when its part is.
	 */
	private Long gpPartQty;
	
	private GPPart subGpPart;
	
	private Long subGpPartQty;
	
	private SDLOP sdlOP;
	
	private ExchangeType exchangeType;
	
	private Long loadingRuleSeq;
	
	private Long sdlLevelNo;
	
	/**
	 * Starts at 0.0 only with the no-arg constructor, because the full constructor overwrites it
	 * with its slotNo argument, which may be null. For example, new SDLRule() gives getSlotNo()
	 * equal to 0.0, while passing null for slotNo gives null.
	 */
	private Double slotNo = 0.0;
	
	private Long slotSeq;
	
	private Long slotTSUPosition;
	
	private Long fixedSlot;
	
	private Long loadDown;
	
	/**
	 * The three sets hold link records whose sdlRule points at a rule. Nothing here sets that back
	 * reference, so code that adds an entry has to set both sides.
	 */
	private Set<SDLInRule> sdlInRuleSet;
	
	private Set<SDLNotInRule> sdlNotInRuleSet;
	
	private Set<SDLNote> sdlNoteSet;

	public SDLRule() {
		super();
	}

	/**
	 * Arguments must come in exactly this order, because many neighbours share a type: gpPartQty,
	 * subGpPartQty, loadingRuleSeq, sdlLevelNo and others are all Long, so a swap still compiles
	 * without error.
	 */
	public SDLRule(Module module, Long condServiceQty, ClassOfSvc condClassOfSVC, Galley galley,
			StowageBay stowageBay, GPPart gpPart, Long gpPartQty, GPPart subGpPart, Long subGpPartQty, SDLOP sdlOP,
			ExchangeType exchangeType, Long loadingRuleSeq, Long sdlLevelNo, Double slotNo, Long slotSeq,
			Long slotTSUPosition, Long fixedSlot, Long loadDown) {
		super();
		this.module = module;
		this.condServiceQty = condServiceQty;
		this.condClassOfSVC = condClassOfSVC;
		this.galley = galley;
		this.stowageBay = stowageBay;
		this.gpPart = gpPart;
		this.gpPartQty = gpPartQty;
		this.subGpPart = subGpPart;
		this.subGpPartQty = subGpPartQty;
		this.sdlOP = sdlOP;
		this.exchangeType = exchangeType;
		this.loadingRuleSeq = loadingRuleSeq;
		this.sdlLevelNo = sdlLevelNo;
		this.slotNo = slotNo;
		this.slotSeq = slotSeq;
		this.slotTSUPosition = slotTSUPosition;
		this.fixedSlot = fixedSlot;
		this.loadDown = loadDown;
	}

	public Module getModule() {
		return module;
	}

	public void setModule(Module module) {
		this.module = module;
	}

	public Long getCondServiceQty() {
		return condServiceQty;
	}

	public void setCondServiceQty(Long condServiceQty) {
		this.condServiceQty = condServiceQty;
	}

	public ClassOfSvc getCondClassOfSVC() {
		return condClassOfSVC;
	}

	public void setCondClassOfSVC(ClassOfSvc condClassOfSVC) {
		this.condClassOfSVC = condClassOfSVC;
	}

	public Galley getGalley() {
		return galley;
	}

	public void setGalley(Galley galley) {
		this.galley = galley;
	}

	public StowageBay getStowageBay() {
		return stowageBay;
	}

	public void setStowageBay(StowageBay stowageBay) {
		this.stowageBay = stowageBay;
	}

	public GPPart getGpPart() {
		return gpPart;
	}

	public void setGpPart(GPPart gpPart) {
		this.gpPart = gpPart;
	}

	public Long getGpPartQty() {
		return gpPartQty;
	}

	public void setGpPartQty(Long gpPartQty) {
		this.gpPartQty = gpPartQty;
	}

	public GPPart getSubGpPart() {
		return subGpPart;
	}

	public void setSubGpPart(GPPart subGpPart) {
		this.subGpPart = subGpPart;
	}

	public Long getSubGpPartQty() {
		return subGpPartQty;
	}

	public void setSubGpPartQty(Long subGpPartQty) {
		this.subGpPartQty = subGpPartQty;
	}

	public SDLOP getSdlOP() {
		return sdlOP;
	}

	public void setSdlOP(SDLOP sdlOP) {
		this.sdlOP = sdlOP;
	}

	public ExchangeType getExchangeType() {
		return exchangeType;
	}

	public void setExchangeType(ExchangeType exchangeType) {
		this.exchangeType = exchangeType;
	}

	public Long getLoadingRuleSeq() {
		return loadingRuleSeq;
	}

	public void setLoadingRuleSeq(Long loadingRuleSeq) {
		this.loadingRuleSeq = loadingRuleSeq;
	}

	public Long getSdlLevelNo() {
		return sdlLevelNo;
	}

	public void setSdlLevelNo(Long sdlLevelNo) {
		this.sdlLevelNo = sdlLevelNo;
	}

	public Double getSlotNo() {
		return slotNo;
	}

	public void setSlotNo(Double slotNo) {
		this.slotNo = slotNo;
	}

	public Long getSlotSeq() {
		return slotSeq;
	}

	public void setSlotSeq(Long slotSeq) {
		this.slotSeq = slotSeq;
	}

	public Long getSlotTSUPosition() {
		return slotTSUPosition;
	}

	public void setSlotTSUPosition(Long slotTSUPosition) {
		this.slotTSUPosition = slotTSUPosition;
	}

	public Long getFixedSlot() {
		return fixedSlot;
	}

	public void setFixedSlot(Long fixedSlot) {
		this.fixedSlot = fixedSlot;
	}

	public Long getLoadDown() {
		return loadDown;
	}

	public void setLoadDown(Long loadDown) {
		this.loadDown = loadDown;
	}

	/**
	 * Static accessor for the class constant; it reads no instance state.
	 */
	public static long getSerialVersionUID() {
		return serialVersionUID;
	}

	public Set<SDLInRule> getSdlInRuleSet() {
		return sdlInRuleSet;
	}

	/**
	 * Stores the given set itself, so later changes the caller makes to that set show through
	 * getSdlInRuleSet. The other two set setters work the same way.
	 */
	public void setSdlInRuleSet(Set<SDLInRule> sdlInRuleSet) {
		this.sdlInRuleSet = sdlInRuleSet;
	}

	public Set<SDLNotInRule> getSdlNotInRuleSet() {
		return sdlNotInRuleSet;
	}

	public void setSdlNotInRuleSet(Set<SDLNotInRule> sdlNotInRuleSet) {
		this.sdlNotInRuleSet = sdlNotInRuleSet;
	}

	public Set<SDLNote> getSdlNoteSet() {
		return sdlNoteSet;
	}

	public void setSdlNoteSet(Set<SDLNote> sdlNoteSet) {
		this.sdlNoteSet = sdlNoteSet;
	}

}
