/*
 * Collects the string keys that task manager code uses for message titles and for success and
 * failure messages about tasks, task comments, file attachments, workflow lookups and internal
 * notes. Keys for successful inserts, updates and deletes and for partial deletes are built by
 * prepending MESSAGE_PREFIX. Invalid-id, invalid-object, already-exists, not-exist, failure and
 * workflow keys are the bare name. Every field is a static final String set from a constant
 * expression, so the compiler inlines its value into each class that reads it. A changed value
 * therefore reaches callers only once they are recompiled too.
 */
package com.evromex.gp.business.taskmanager.message;

public class TaskManagerMessageConstants  
{
	/**
	 * Prepended to the success and partial-delete keys only; for example TASK_INSERT_SUCCESSFUL
	 * evaluates to EXCEPTION_TASK_MANAGER_TASK_INSERT_SUCCESSFUL.
	 */
	public static final String MESSAGE_PREFIX = "EXCEPTION_TASK_MANAGER_";
	
	//Common
	public static final String TASK_SUCCESS_TITLE	= "Success"	;
	public static final String TASK_ERROR_TITLE		= "Error"	;
	
	//Task Manager Message Constants
	public static final String TASK_INVALID_ID					= "TASK_INVALID_ID"					;
	public static final String TASK_INVALID_OBJECT				= "TASK_INVALID_OBJECT"				;
	public static final String TASK_ALREADY_EXISTS				= "TASK_ALREADY_EXISTS"				;
	public static final String TASK_NOT_EXIST					= "TASK_NOT_EXIST"					;
	public static final String TASK_INSERT_FAILED				= "TASK_INSERT_FAILED"				;
	public static final String TASK_INSERT_SUCCESSFUL			= MESSAGE_PREFIX + "TASK_INSERT_SUCCESSFUL"			;
	public static final String TASK_UPDATE_SUCCESSFUL			= MESSAGE_PREFIX + "TASK_UPDATE_SUCCESSFUL"			;
	public static final String TASK_DELETE_SUCCESSFUL			= MESSAGE_PREFIX + "TASK_DELETE_SUCCESSFUL"			;
	public static final String TASK_UPDATE_FAILED				= "TASK_UPDATE_FAILED"				;
	public static final String TASK_DELETE_FAILED				= "TASK_DELETE_FAILED"				;
	public static final String TASK_FETCH_FAILED				= "TASK_FETCH_FAILED"				;
	/**
	 * Partial delete is grouped with the prefixed keys, giving
	 * EXCEPTION_TASK_MANAGER_TASK_DELETE_PARTIAL.
	 */
	public static final String TASK_DELETE_PARTIAL				= MESSAGE_PREFIX + "TASK_DELETE_PARTIAL";
	
	//Task Comments Message Constants
	public static final String TASKCOMMENTS_INVALID_ID					= "TASKCOMMENTS_INVALID_ID"					;
	public static final String TASKCOMMENTS_INVALID_OBJECT				= "TASKCOMMENTS_INVALID_OBJECT"				;
	public static final String TASKCOMMENTS_ALREADY_EXISTS				= "TASKCOMMENTS_ALREADY_EXISTS"				;
	public static final String TASKCOMMENTS_NOT_EXIST					= "TASKCOMMENTS_NOT_EXIST"					;
	public static final String TASKCOMMENTS_INSERT_FAILED				= "TASKCOMMENTS_INSERT_FAILED"				;
	public static final String TASKCOMMENTS_INSERT_SUCCESSFUL			= MESSAGE_PREFIX + "TASKCOMMENTS_INSERT_SUCCESSFUL"			;
	public static final String TASKCOMMENTS_UPDATE_SUCCESSFUL			= MESSAGE_PREFIX + "TASKCOMMENTS_UPDATE_SUCCESSFUL"			;
	public static final String TASKCOMMENTS_DELETE_SUCCESSFUL			= MESSAGE_PREFIX + "TASKCOMMENTS_DELETE_SUCCESSFUL"			;
	public static final String TASKCOMMENTS_UPDATE_FAILED				= "TASKCOMMENTS_UPDATE_FAILED"				;
	public static final String TASKCOMMENTS_DELETE_FAILED				= "TASKCOMMENTS_DELETE_FAILED"				;
	public static final String TASKCOMMENTS_FETCH_FAILED				= "TASKCOMMENTS_FETCH_FAILED"				;
	public static final String TASKCOMMENTS_DELETE_PARTIAL				= MESSAGE_PREFIX + "TASKCOMMENTS_DELETE_PARTIAL"; 
	
	//File Attachment Message Constants
	public static final String FILE_ATTACHMENT_INVALID_ID					= "FILE_ATTACHMENT_INVALID_ID"					;
	public static final String FILE_ATTACHMENT_INVALID_OBJECT				= "FILE_ATTACHMENT_INVALID_OBJECT"				;
	public static final String FILE_ATTACHMENT_ALREADY_EXISTS				= "FILE_ATTACHMENT_ALREADY_EXISTS"				;
	public static final String FILE_ATTACHMENT_NOT_EXIST					= "FILE_ATTACHMENT_NOT_EXIST"					;
	public static final String FILE_ATTACHMENT_INSERT_FAILED				= "FILE_ATTACHMENT_INSERT_FAILED"				;
	public static final String FILE_ATTACHMENT_INSERT_SUCCESSFUL			= MESSAGE_PREFIX + "FILE_ATTACHMENT_INSERT_SUCCESSFUL"			;
	public static final String FILE_ATTACHMENT_UPDATE_SUCCESSFUL			= MESSAGE_PREFIX + "FILE_ATTACHMENT_UPDATE_SUCCESSFUL"			;
	public static final String FILE_ATTACHMENT_DELETE_SUCCESSFUL			= MESSAGE_PREFIX + "FILE_ATTACHMENT_DELETE_SUCCESSFUL"			;
	public static final String FILE_ATTACHMENT_UPDATE_FAILED				= "FILE_ATTACHMENT_UPDATE_FAILED"				;
	public static final String FILE_ATTACHMENT_DELETE_FAILED				= "FILE_ATTACHMENT_DELETE_FAILED"				;
	public static final String FILE_ATTACHMENT_FETCH_FAILED				= "FILE_ATTACHMENT_FETCH_FAILED"				;
	public static final String FILE_ATTACHMENT_DELETE_PARTIAL				= MESSAGE_PREFIX + "FILE_ATTACHMENT_DELETE_PARTIAL";
	
	/**
	 * Workflow lookup keys have no prefix and no success counterpart.
	 */
	public static final String TASK_WORKFLOW_TYPE_NOT_EXIST 		= "TASK_WORKFLOW_TYPE_NOT_EXIST";
	public static final String TASK_WORKFLOW_STATUS_NOT_EXIST 		= "TASK_WORKFLOW_STATUS_NOT_EXIST";
	public static final String TASK_NEXT_WORKFLOW_STATUS_NOT_EXIST 	= "TASK_NEXT_WORKFLOW_STATUS_NOT_EXIST";
	
	/**
	 * After the prefix the value drops the TASK_MANAGER_ part of the field name, so it evaluates
	 * to EXCEPTION_TASK_MANAGER_INTERNAL_NOTES_UPDATE_SUCCESSFUL, while the failure key on the
	 * next line keeps TASK_MANAGER_ in its bare value.
	 */
	public static final String TASK_MANAGER_INTERNAL_NOTES_UPDATE_SUCCESSFUL = MESSAGE_PREFIX + "INTERNAL_NOTES_UPDATE_SUCCESSFUL";
	public static final String TASK_MANAGER_INTERNAL_NOTES_UPDATE_FAILED 	= "TASK_MANAGER_INTERNAL_NOTES_UPDATE_FAILED";
}
