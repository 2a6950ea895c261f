/*
 * Holds one remark about an invalid row found during a file import: the import it belongs to, the
 * row number, the row's content and the reason it was rejected.
 */
package com.evromex.gp.domain;

public class ESSFileImportRemarksView extends GenericDomainObject
{
	private static final long serialVersionUID = -2158711897219509149L;
	/**
	 * Nothing here keeps this id unique across remarks.
	 */
	private Long essFileImportId;
	private String invalidRowDetails;
	private Long invalidRowNo;
	private String reason;
	

	public Long getEssFileImportId() {
		return essFileImportId;
	}
	public String getInvalidRowDetails() {
		return invalidRowDetails;
	}
	public Long getInvalidRowNo() {
		return invalidRowNo;
	}
	public String getReason() {
		return reason;
	}
	public void setEssFileImportId(Long essFileImportId) {
		this.essFileImportId = essFileImportId;
	}
	public void setInvalidRowDetails(String invalidRowDetails) {
		this.invalidRowDetails = invalidRowDetails;
	}
	public void setInvalidRowNo(Long invalidRowNo) {
		this.invalidRowNo = invalidRowNo;
	}
	public void setReason(String reason) {
		this.reason = reason;
	}
		
}
