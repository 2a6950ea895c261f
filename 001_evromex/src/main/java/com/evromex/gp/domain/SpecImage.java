/*
 * Carries one image part of a specification: a sequence number, a name and a description for the
 * stored part, and the image bytes.
 */
package com.evromex.gp.domain;

public class SpecImage extends GenericDomainObject {

	private static final long serialVersionUID = -2366859618803758589L;

	private Long seqNo;
	private String partLOBName;
	private String partLOBDesc;
	/**
	 * The array is stored and returned by reference, so a caller that edits it after setting or
	 * getting also changes this object's image.
	 */
	private byte[] partImage;

	public Long getSeqNo() {
		return seqNo;
	}

	public String getPartLOBName() {
		return partLOBName;
	}

	public String getPartLOBDesc() {
		return partLOBDesc;
	}

	public byte[] getPartImage() {
		return partImage;
	}

	public void setSeqNo(Long seqNo) {
		this.seqNo = seqNo;
	}

	public void setPartLOBName(String partLOBName) {
		this.partLOBName = partLOBName;
	}

	public void setPartLOBDesc(String partLOBDesc) {
		this.partLOBDesc = partLOBDesc;
	}

	public void setPartImage(byte[] partImage) {
		this.partImage = partImage;
	}

}
