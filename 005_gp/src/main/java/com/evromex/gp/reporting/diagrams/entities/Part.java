/*
 * Immutable base entity holding a part's number, name and version; Container extends it to add
 * slot and layout data.
 */
package com.evromex.gp.reporting.diagrams.entities;

/**
 * GP entity representing a part
 *
 */
public class Part {
	
	public Part(String partNo, String partName, String partVersion) {
		super();
		this.partNo = partNo;
		this.partName = partName;
		this.partVersion = partVersion;
	}
	
	private final String partNo;
	
	private final String partName;
	
	private final String partVersion;

	public String getPartNo() {
		return partNo;
	}

	public String getPartName() {
		return partName;
	}

	public String getPartVersion() {
		return partVersion;
	}
}
