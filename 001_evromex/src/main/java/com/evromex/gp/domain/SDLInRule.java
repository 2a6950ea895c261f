/*
 * Ties one SDLRule to a Module and a GPServiceType, and SDLRule keeps a set of these in
 * sdlInRuleSet. The fields are the same as in SDLNotInRule, so the two kinds of record are told
 * apart only by their class.
 */
package com.evromex.gp.domain;

public class SDLInRule extends GenericDomainObject {
	
	private static final long serialVersionUID = -9065661966592362849L;

	private Module module;
	
	private SDLRule sdlRule;
	
	private GPServiceType gpServiceType;

	/**
	 * The no-arg form leaves all three links null until they are set.
	 */
	public SDLInRule() {}
	
	public SDLInRule(Module module, SDLRule sdlRule, GPServiceType gpServiceType) {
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
