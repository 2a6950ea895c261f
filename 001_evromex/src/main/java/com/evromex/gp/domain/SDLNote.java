/*
 * Joins an SDLRule, an SDLOP and a NoteDictionary entry into one note record, and SDLRule holds
 * its notes in sdlNoteSet. The references are stored as passed and may be null, whether the no-arg
 * or the three-argument constructor is used.
 */
package com.evromex.gp.domain;

public class SDLNote extends GenericDomainObject {
	
	private static final long serialVersionUID = -3603458794108562243L;

	private SDLRule sdlRule;
	
	private SDLOP sdlOP;
	
	private NoteDictionary noteDictionary;
	
	public SDLNote() {}

	public SDLNote(SDLRule sdlRule, SDLOP sdlOP, NoteDictionary noteDictionary) {
		super();
		this.sdlRule = sdlRule;
		this.sdlOP = sdlOP;
		this.noteDictionary = noteDictionary;
	}

	public SDLRule getSdlRule() {
		return sdlRule;
	}

	public void setSdlRule(SDLRule sdlRule) {
		this.sdlRule = sdlRule;
	}

	public SDLOP getSdlOP() {
		return sdlOP;
	}

	public void setSdlOP(SDLOP sdlOP) {
		this.sdlOP = sdlOP;
	}

	public NoteDictionary getNoteDictionary() {
		return noteDictionary;
	}

	public void setNoteDictionary(NoteDictionary noteDictionary) {
		this.noteDictionary = noteDictionary;
	}

	
}
