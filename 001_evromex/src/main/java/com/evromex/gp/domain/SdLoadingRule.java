/*
 * Describes one loading rule: the Module, galley, stowage bay and class of service it applies to,
 * part ids and quantities, sequence and slot numbers, and two child collections of notes and
 * conditions. It is a plain bean in which no method validates or computes anything, so ranges and
 * agreement between fields are left to callers. Every numeric field is a Long wrapper, so null
 * means unset and is distinct from zero.
 */
package com.evromex.gp.domain;

import com.evromex.model.masterdata.ClassOfSvc;

import java.util.HashSet;
import java.util.Set;

/**
 * Domain class for Service Definition Loading Rule Object entries.
 */
@SuppressWarnings("serial")
public class SdLoadingRule extends GenericDomainObject {

	private Long sdLoadingRuleId;   // loading rule ID
	private Module module;
	private StowageBay stowageBay;
	private Galley galley;
	private ClassOfSvc classOfSvc;
	private Long subPartId;
	private Long gpPartId;
	private Long partQuantity;
	private Long operationId;
	private Long serviceQty;
	private Long loadingRuleSeq;
	private Long sdLoadingLevelNo;
	private Long slotNo;
	private Long slotSeq;
	private Long slotPosition;
	private Long fixedSlot;
	private Long loadDown;
	/**
	 * Starts as an empty set, so a rule built with the default or minimal constructor returns a
	 * non-null set; the raw Set type means element types are not checked at compile time.
	 */
	private Set sdLoadingNotes = new HashSet(0); // set of sdLoadingNote objects
	private Set sdLoadingConditions = new HashSet(0); // set of sdLoadingCondition objects

	/** default constructor. */
	public SdLoadingRule() {
	}

	/** minimal constructor. */
	public SdLoadingRule(Module module, Galley galley, Long partQuantity,
			Long operationId, Long loadingRuleSeq, Long sdLoadingLevelNo) {
		// Fields not taken here, including the id, stowageBay, classOfSvc and the slot numbers,
		// stay null, so unboxing one of them, as in long n = rule.getSlotNo(), throws
		// NullPointerException.
		this.module = module;
		this.galley = galley;
		this.partQuantity = partQuantity;
		this.operationId = operationId;
		this.loadingRuleSeq = loadingRuleSeq;
		this.sdLoadingLevelNo = sdLoadingLevelNo;
	}

	/** Full Constructor */
	public SdLoadingRule(Module module, StowageBay stowageBay,
			Galley galley, ClassOfSvc classOfSvc, Long subPartId,
			Long gpPartId, Long partQuantity, Long operationId,
			Long serviceQty, Long loadingRuleSeq, Long sdLoadingLevelNo,
			Long slotNo, Long slotSeq, Long slotPosition, Long fixedSlot,
			Long loadDown, Set sdLoadingNotes, Set sdLoadingConditions) {
		this.module = module;
		this.stowageBay = stowageBay;
		this.galley = galley;
		this.classOfSvc = classOfSvc;
		this.subPartId = subPartId;
		this.gpPartId = gpPartId;
		this.partQuantity = partQuantity;
		this.operationId = operationId;
		this.serviceQty = serviceQty;
		this.loadingRuleSeq = loadingRuleSeq;
		this.sdLoadingLevelNo = sdLoadingLevelNo;
		this.slotNo = slotNo;
		this.slotSeq = slotSeq;
		this.slotPosition = slotPosition;
		this.fixedSlot = fixedSlot;
		this.loadDown = loadDown;
		// Stores the caller's sets by reference in place of the empty defaults; passing null
		// leaves that collection null, and its getter then returns null.
		this.sdLoadingNotes = sdLoadingNotes;
		this.sdLoadingConditions = sdLoadingConditions;
	}
	
	public Long getSdLoadingRuleId() {
		return this.sdLoadingRuleId;
	}

	public void setSdLoadingRuleId(Long sdLoadingRuleId) {
		this.sdLoadingRuleId = sdLoadingRuleId;
	}

	public Module getModule() {
		return this.module;
	}

	public void setModule(Module module) {
		this.module = module;
	}

	public StowageBay getStowageBay() {
		return this.stowageBay;
	}

	public void setStowageBay(StowageBay stowageBay) {
		this.stowageBay = stowageBay;
	}

	public Galley getGalley() {
		return this.galley;
	}

	public void setGalley(Galley galley) {
		this.galley = galley;
	}

	public ClassOfSvc getClassOfSvc() {
		return this.classOfSvc;
	}

	public void setClassOfSvc(ClassOfSvc classOfSvc) {
		this.classOfSvc = classOfSvc;
	}

	public Long getSubPartId() {
		return this.subPartId;
	}

	public void setSubPartId(Long subPartId) {
		this.subPartId = subPartId;
	}

	public Long getGpPartId() {
		return this.gpPartId;
	}

	public void setGpPartId(Long gpPartId) {
		this.gpPartId = gpPartId;
	}

	public Long getPartQuantity() {
		return this.partQuantity;
	}

	public void setPartQuantity(Long partQuantity) {
		this.partQuantity = partQuantity;
	}

	public Long getOperationId() {
		return this.operationId;
	}

	public void setOperationId(Long operationId) {
		this.operationId = operationId;
	}

	public Long getServiceQty() {
		return this.serviceQty;
	}

	public void setServiceQty(Long serviceQty) {
		this.serviceQty = serviceQty;
	}

	/**
	 * No ordering or uniqueness of loadingRuleSeq across rules is enforced in this class.
	 */
	public Long getLoadingRuleSeq() {
		return this.loadingRuleSeq;
	}

	public void setLoadingRuleSeq(Long loadingRuleSeq) {
		this.loadingRuleSeq = loadingRuleSeq;
	}

	public Long getSdLoadingLevelNo() {
		return this.sdLoadingLevelNo;
	}

	public void setSdLoadingLevelNo(Long sdLoadingLevelNo) {
		this.sdLoadingLevelNo = sdLoadingLevelNo;
	}

	public Long getSlotNo() {
		return this.slotNo;
	}

	public void setSlotNo(Long slotNo) {
		this.slotNo = slotNo;
	}

	public Long getSlotSeq() {
		return this.slotSeq;
	}

	public void setSlotSeq(Long slotSeq) {
		this.slotSeq = slotSeq;
	}

	public Long getSlotPosition() {
		return this.slotPosition;
	}

	public void setSlotPosition(Long slotPosition) {
		this.slotPosition = slotPosition;
	}

	public Long getFixedSlot() {
		return this.fixedSlot;
	}

	public void setFixedSlot(Long fixedSlot) {
		this.fixedSlot = fixedSlot;
	}

	public Long getLoadDown() {
		return this.loadDown;
	}

	public void setLoadDown(Long loadDown) {
		this.loadDown = loadDown;
	}

	/**
	 * Returns the live set, not a copy, so adding or removing elements through it changes this
	 * rule directly.
	 */
	public Set getSdLoadingNotes() {
		return this.sdLoadingNotes;
	}

	public void setSdLoadingNotes(Set sdLoadingNotes) {
		this.sdLoadingNotes = sdLoadingNotes;
	}

	public Set getSdLoadingConditions() {
		return this.sdLoadingConditions;
	}

	/**
	 * Replaces the whole set reference; the conditions in it are not changed to point back at this
	 * rule.
	 */
	public void setSdLoadingConditions(Set sdLoadingConditions) {
		this.sdLoadingConditions = sdLoadingConditions;
	}

}
