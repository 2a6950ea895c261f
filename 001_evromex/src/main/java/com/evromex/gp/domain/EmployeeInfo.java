/*
 * A bean holding an employee number, name and designation as strings; the number is a String, so
 * leading zeros, as in 00042, are kept.
 */
package com.evromex.gp.domain;

public class EmployeeInfo extends GenericDomainObject {
	private static final long serialVersionUID = 1L;

	private String employeeNo;
	private String employeeName;
	private String employeeDesignation;

	public String getEmployeeNo() {
		return employeeNo;
	}

	public void setEmployeeNo(String employeeNo) {
		this.employeeNo = employeeNo;
	}

	public String getEmployeeName() {
		return employeeName;
	}

	public void setEmployeeName(String employeeName) {
		this.employeeName = employeeName;
	}

	public String getEmployeeDesignation() {
		return employeeDesignation;
	}

	public void setEmployeeDesignation(String employeeDesignation) {
		this.employeeDesignation = employeeDesignation;
	}
}
