/*
 * Holds one summary row: the id and code of a product library, the id and code of an aircraft
 * layout, and a status text. The four constants are the status texts defined here, though
 * setStatus accepts any string.
 */
package com.evromex.gp.business.loader.vo;

public class AssignALToProductSummaryVO {
	
	/**
	 * Both ids default to -1L, so an id that was never set reads as -1 rather than null.
	 */
	private Long productLibraryId = -1L; 
	private String productLibraryCode;
	
	private Long aircraftLayoutId = -1L; 
	private String aircraftLayoutCode;
	
	private String status;
	
	/**
	 * These are plain strings, so compare a status against them with equals.
	 */
	public static final String ALREADY_ASSIGNED = "Already assigned";
	public static final String ASSOCIATED_SUCCESSFULLY = "Successfully assigned";
	public static final String FAILED_TO_ASSIGN = "Failed to assign";
	public static final String REASSIGNED = "Reassigned";

	public Long getProductLibraryId() {
		return productLibraryId;
	}

	public void setProductLibraryId(Long productLibraryId) {
		this.productLibraryId = productLibraryId;
	}

	public String getProductLibraryCode() {
		return productLibraryCode;
	}

	public void setProductLibraryCode(String productLibraryCode) {
		this.productLibraryCode = productLibraryCode;
	}

	public Long getAircraftLayoutId() {
		return aircraftLayoutId;
	}

	public void setAircraftLayoutId(Long aircraftLayoutId) {
		this.aircraftLayoutId = aircraftLayoutId;
	}

	public String getAircraftLayoutCode() {
		return aircraftLayoutCode;
	}

	public void setAircraftLayoutCode(String aircraftLayoutCode) {
		this.aircraftLayoutCode = aircraftLayoutCode;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

}
