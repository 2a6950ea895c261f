/*
 * Holds a print status as three plain strings: code, name and description. The no-argument
 * constructor leaves all three null, and the setters store any value, including null or
 * duplicates, without checking.
 */
package com.evromex.gp.domain;

public class PrintStatus extends GenericDomainObject {

	private static final long serialVersionUID = 2242171585132111150L;
	
	private String printStatusCode;
	private String printStatusName;
	private String printStatusDesc;

	public PrintStatus() {
	}

	public String getPrintStatusCode() {
		return printStatusCode;
	}

	public void setPrintStatusCode(String printStatusCode) {
		this.printStatusCode = printStatusCode;
	}

	public String getPrintStatusName() {
		return printStatusName;
	}

	public void setPrintStatusName(String printStatusName) {
		this.printStatusName = printStatusName;
	}

	public String getPrintStatusDesc() {
		return printStatusDesc;
	}

	public void setPrintStatusDesc(String printStatusDesc) {
		this.printStatusDesc = printStatusDesc;
	}
}
