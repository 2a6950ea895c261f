/*
 * Pairs a station id with one String of page break fields. Both are stored as given; the field
 * list is neither split nor checked.
 */
package com.evromex.gp.domain;

public class LabelPrintingPreference extends GenericDomainObject {
	private static final long serialVersionUID = 1L;
	
	private String pageBreakFields;
	private Long carrierCateringStationId;

	public String getPageBreakFields() {
		return pageBreakFields;
	}
	public void setPageBreakFields(String pageBreakFields) {
		this.pageBreakFields = pageBreakFields;
	}
	public Long getCarrierCateringStationId() {
		return carrierCateringStationId;
	}
	public void setCarrierCateringStationId(Long carrierCateringStationId) {
		this.carrierCateringStationId = carrierCateringStationId;
	}
	
	

}
