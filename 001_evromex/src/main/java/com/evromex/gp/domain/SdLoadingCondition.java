/*
 * Holds one condition that ties a Module and a loading rule to a numeric condition type, with the
 * id set only through setSdLoadingConditionId. The rule keeps its conditions in its own set, and
 * each condition points back to its rule. Nothing here links the two sides, so code that adds a
 * condition must set both.
 */
package com.evromex.gp.domain;

/**
 * No serialVersionUID is declared, so if instances are serialized the computed default is used,
 * and adding or removing fields changes it.
 */
@SuppressWarnings("serial")
public class SdLoadingCondition extends GenericDomainObject {

	// Fields

	private Long sdLoadingConditionId;
	private Module module;
	private SdLoadingRule sdLoadingRule;
	private Long sdLoadingConditionType;

	// Constructors

	/** default constructor */
	public SdLoadingCondition() {
	}

	/** minimal constructor */
	public SdLoadingCondition(Module module, Long sdLoadingConditionType) {
		// Leaves sdLoadingRule and the id null; the rule can be attached later with
		// setSdLoadingRule.
		this.module = module;
		this.sdLoadingConditionType = sdLoadingConditionType;
	}

	/** full constructor */
	public SdLoadingCondition(Module module, SdLoadingRule sdLoadingRule,
			Long sdLoadingConditionType) {
		this.module = module;
		this.sdLoadingRule = sdLoadingRule;
		this.sdLoadingConditionType = sdLoadingConditionType;
	}

	// Property accessors

	public Long getSdLoadingConditionId() {
		return this.sdLoadingConditionId;
	}

	public void setSdLoadingConditionId(Long sdLoadingConditionId) {
		this.sdLoadingConditionId = sdLoadingConditionId;
	}

	public Module getModule() {
		return this.module;
	}

	public void setModule(Module module) {
		this.module = module;
	}

	public SdLoadingRule getSdLoadingRule() {
		return this.sdLoadingRule;
	}

	public void setSdLoadingRule(SdLoadingRule sdLoadingRule) {
		this.sdLoadingRule = sdLoadingRule;
	}

	public Long getSdLoadingConditionType() {
		return this.sdLoadingConditionType;
	}

	public void setSdLoadingConditionType(Long sdLoadingConditionType) {
		this.sdLoadingConditionType = sdLoadingConditionType;
	}

}
