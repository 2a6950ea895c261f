/*
 * Holds the string codes for the task workflow type, two operation types, two role names and a
 * team name as shared public constants.
 */
package com.evromex.gp.business.taskmanager.util;

public class TaskManagerConstants {

	public static final String WORKFLOW_TYPE_TASK="TASKMAN";
	
	public static final String OPERATION_TYPE_CONATINER = "ContainerVrsn";
	public static final String OPERATION_TYPE_PRODUCT = "ProductVrsn";
	
	public static final String GP_APPROVER = "GP-Approver";
	public static final String GP_PROCESSOR = "GP-Processor";
	
	
	public static final String GP_TASK_MANAGER_TEAM="GP Task Manager Team";
}
