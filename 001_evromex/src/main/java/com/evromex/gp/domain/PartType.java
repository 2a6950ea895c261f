/*
 * A part type reduced to a code and a name over the inherited base fields; GPPartType adds a
 * description and dates.
 */
package com.evromex.gp.domain;

public class PartType extends GenericDomainObject {
	private static final long serialVersionUID = 1L;

	private String partTypeCode;
	private String partTypeName;

	public String getPartTypeCode() {
		return partTypeCode;
	}

	public void setPartTypeCode(String partTypeCode) {
		this.partTypeCode = partTypeCode;
	}

	public String getPartTypeName() {
		return partTypeName;
	}

	public void setPartTypeName(String partTypeName) {
		this.partTypeName = partTypeName;
	}
}
