/*
 * Message keys for the outcomes of inserting and deleting employee info. Each string equals its
 * constant's name, so a key can be renamed only by editing both the name and the value, and code
 * that uses the string directly must change with them.
 */
package com.evromex.gp.business.employeeinfo.message;

public class EmployeeInfoMessageConstants {

	public static final String EMPLOYEE_INFO_INSERT_SUCCESS_MESSAGE = "EMPLOYEE_INFO_INSERT_SUCCESS_MESSAGE";
	public static final String EMPLOYEE_INFO_DELETE_SUCCESS_MESSAGE = "EMPLOYEE_INFO_DELETE_SUCCESS_MESSAGE";
	public static final String EMPLOYEE_INFO_DELETE_FAIL_MESSAGE = "EMPLOYEE_INFO_DELETE_FAIL_MESSAGE";
	public static final String EMPLOYEE_INFO_INSERT_FAIL_MESSAGE  = "EMPLOYEE_INFO_INSERT_FAIL_MESSAGE";
	public static final String EMPLOYEE_INFO_DELETE_INVALIED_OBJECT_MESSAGE = "EMPLOYEE_INFO_DELETE_INVALIED_OBJECT_MESSAGE";
	public static final String EMPLOYEE_INFO_DELETE_PARTIAL_MESSAGE = "EMPLOYEE_INFO_DELETE_PARTIAL_MESSAGE";
}
