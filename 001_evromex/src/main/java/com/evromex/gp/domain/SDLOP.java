/*
 * Describes one SDL operation by code, name, description and a numeric type, and is referenced
 * from both SDLRule and SDLNote. Fields are stored as given, with no checks.
 */
package com.evromex.gp.domain;

public class SDLOP extends GenericDomainObject {

	private static final long serialVersionUID = 4830754733422782630L;

	private String sdlOpCode;
	
	private String sdlOpName;
	
	private String sdlOpDesc;
	
	/**
	 * This is a Long, not a string, so compare values with equals, because == on Long compares
	 * references.
	 */
	private Long sdlOpType;

	public SDLOP() {}
	 
	public String getSdlOpCode() {
		return sdlOpCode;
	}

	public SDLOP(String sdlOpCode, String sdlOpName, String sdlOpDesc, Long sdlOpType) {
		super();
		this.sdlOpCode = sdlOpCode;
		this.sdlOpName = sdlOpName;
		this.sdlOpDesc = sdlOpDesc;
		this.sdlOpType = sdlOpType;
	}



	public void setSdlOpCode(String sdlOpCode) {
		this.sdlOpCode = sdlOpCode;
	}

	public String getSdlOpName() {
		return sdlOpName;
	}

	public void setSdlOpName(String sdlOpName) {
		this.sdlOpName = sdlOpName;
	}

	public String getSdlOpDesc() {
		return sdlOpDesc;
	}

	public void setSdlOpDesc(String sdlOpDesc) {
		this.sdlOpDesc = sdlOpDesc;
	}

	public Long getSdlOpType() {
		return sdlOpType;
	}

	public void setSdlOpType(Long sdlOpType) {
		this.sdlOpType = sdlOpType;
	}

}
