/*
 * Holds one piece of report data, stored as a string and tied to a PrintQueue and a report data
 * type id. The queue and type come through a constructor, and the data is optional. No constructor
 * sets reportStoreId, so it stays null until setReportStoreId is called.
 */
package com.evromex.gp.domain;

public class ReportStore extends GenericDomainObject {
	
	private Long reportStoreId;
	
	private PrintQueue printQueue;
	
	private Long reportDataTypeId;
	
	private String reportStoreData;

	public ReportStore() {}
	
	/**
	 * Leaves reportStoreData null, so the data has to be supplied later through
	 * setReportStoreData.
	 */
	public ReportStore(PrintQueue printQueue, Long reportDataTypeId) {
		super();
		this.printQueue = printQueue;
		this.reportDataTypeId = reportDataTypeId;
	}

	public ReportStore(PrintQueue printQueue, Long reportDataTypeId, String reportStoreData) {
		super();
		this.printQueue = printQueue;
		this.reportDataTypeId = reportDataTypeId;
		this.reportStoreData = reportStoreData;
	}
	
	public Long getReportStoreId() {
		return reportStoreId;
	}


	public void setReportStoreId(Long reportStoreId) {
		this.reportStoreId = reportStoreId;
	}


	public PrintQueue getPrintQueue() {
		return printQueue;
	}


	public void setPrintQueue(PrintQueue printQueue) {
		this.printQueue = printQueue;
	}


	public Long getReportDataTypeId() {
		return reportDataTypeId;
	}


	public void setReportDataTypeId(Long reportDataTypeId) {
		this.reportDataTypeId = reportDataTypeId;
	}


	public String getReportStoreData() {
		return reportStoreData;
	}


	public void setReportStoreData(String reportStoreData) {
		this.reportStoreData = reportStoreData;
	}

	
}
