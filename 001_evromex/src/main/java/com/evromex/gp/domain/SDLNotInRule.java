/*
 * Ties one SDLRule to a Module and a GPServiceType for the rule's sdlNotInRuleSet. Its fields
 * match SDLInRule exactly, so which set an entry belongs to is shown only by its class.
 */
package com.evromex.gp.domain;

public class SDLNotInRule extends GenericDomainObject {
	
	private static final long serialVersionUID = -6967853345422814146L;

	private Module module;
	
	private SDLRule sdlRule;
	
	private GPServiceType gpServiceType;

	public SDLNotInRule() {}
	
	/**
	 * Stores the three references as given, with no null checks.
	 */
	public SDLNotInRule(Module module, SDLRule sdlRule, GPServiceType gpServiceType) {
		super();
		this.module = module;
		this.sdlRule = sdlRule;
		this.gpServiceType = gpServiceType;
	}

	public Module getModule() {
		return module;
	}

	public void setModule(Module module) {
		this.module = module;
	}

	public SDLRule getSdlRule() {
		return sdlRule;
	}

	public void setSdlRule(SDLRule sdlRule) {
		this.sdlRule = sdlRule;
	}

	public GPServiceType getGpServiceType() {
		return gpServiceType;
	}

	public void setGpServiceType(GPServiceType gpServiceType) {
		this.gpServiceType = gpServiceType;
	}

	
}
