/*
 * Collects the string codes that the workflow code shares: workflow type names, status values for
 * workflows or products and for job orders, display colors for the four workflow statuses, codes
 * for delete conditions, and user action names. Each is a public static final String set from a
 * literal, so the compiler copies the value into every class that uses it, and changing a value
 * means recompiling those classes too.
 */
package com.evromex.gp.business.common.util;

public class WorkflowConstants {
	
	/**
	 * Workflow Types
	 */
	public static final String WORKFLOW_TYPE_CONTAINER   = "CONTAINER";
	public static final String WORKFLOW_TYPE_PRODUCT = "PRODUCT";
	public static final String WORKFLOW_TYPE_TASKMAN        = "TASKMAN";
	/**
	 * The constant is named PUBLISHER, but its value is PUBLICATION, and anything that is compared
	 * or stored uses the value.
	 */
	public static final String WORKFLOW_TYPE_PUBLISHER       = "PUBLICATION";
	/**
	 * Workflow Status	
	 */
	// Status of Workflow or Product
	public static final String DRAFT_STATUS    = "DRAFT";
	public static final String APPROVED_STATUS    = "APPROVED";
	public static final String PENDING_FOR_APPROVAL_STATUS    = "PENDING_FOR_APPROVAL";
	public static final String PUBLISHED_STATUS    = "PUBLISHED";

	// Status of Job Orders in ProductManufacturing Workflow
	public static final String ASSIGNED_STATUS    = "ASSIGNED";
	public static final String AWAITING_USER_ASSIGNMENT_STATUS    = "AWAITING_USER_ASSIGNMENT";
	public static final String CANCELLED_STATUS    = "CANCELLED";
	public static final String IN_PROGRESS_STATUS    = "IN_PROGRESS";
	public static final String REQUESTOR_REJECTED_STATUS    = "REQUESTOR_REJECTED";
	public static final String REQUESTOR_APPROVED_STATUS    = "REQUESTOR_APPROVED";
	public static final String FINISHED_STATUS    = "FINISHED";
	public static final String INTERNALLY_REJECTED_STATUS    = "INTERNALLY_REJECTED";
	public static final String COMPLETED_STATUS    = "COMPLETED";
	public static final String INTERNALLY_APPROVED_STATUS    = "INTERNALLY_APPROVED";

	// Status Color
	public static final String DRAFT_STATUS_COLOR    = "BROWN";
	public static final String APPROVED_STATUS_COLOR    = "GREEN";
	public static final String PENDING_FOR_APPROVAL_STATUS_COLOR    = "ORANGE";
	public static final String PUBLISHED_STATUS_COLOR    = "BLUE";
	
	// Delete Conditions
	public static final String CONTAINER_WORKFLOW_IN_USE = "CONTAINER_WORKFLOW_IN_USE";
	public static final String PRODUCT_WORKFLOW_IN_USE = "PRODUCT_WORKFLOW_IN_USE";
	
	// User Actions in Workflow
	public static final String START_WORKING_ACTION    = "START_WORKING";
	public static final String RESUME_ACTION    = "RESUME";
	public static final String INTERNALLY_APPROVE_ACTION    = "INTERNALLY_APPROVE";
	public static final String INTERNALLY_REJECT_ACTION    = "INTERNALLY_REJECT";
	public static final String REQUESTOR_APPROVE_ACTION    = "REQUESTOR_APPROVE";
	public static final String REQUESTOR_REJECT_ACTION    = "REQUESTOR_REJECT";
	
}
