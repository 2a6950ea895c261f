/*
 * Adds raw label file bytes to the inherited label data; the setter keeps the caller's array
 * reference, not a copy.
 */
package com.evromex.gp.domain;

public class LabelData extends SimpleLabelData {
	private static final long serialVersionUID = 1L;
	
	private byte[] labelFileData;

	public byte[] getLabelFileData() {
		return labelFileData;
	}

	public void setLabelFileData(byte[] labelFileData) {
		this.labelFileData = labelFileData;
	}
	

}
