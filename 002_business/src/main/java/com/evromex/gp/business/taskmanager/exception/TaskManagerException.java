package com.evromex.gp.business.taskmanager.exception;

import com.evromex.gp.core.exception.GenericBusinessException;

/**
 * Business validation exceptions are instances of this class and are thrown
 * when business validation fails.
 */
public class TaskManagerException extends GenericBusinessException {
	
	private static final long serialVersionUID = -7441965633922788523L;
	/** Module specific prefix to resource bundle keys*/
	private static final String MODULE_PREFIX = "TASK_MANAGER_";
	
	/**
	 * Constructor.
	 * 
	 * @param errorKey - String Locale independent Unique Key Identifies the
	 *            error
	 * @param params - Object[] Used for formatting the error message according
	 *            to the locale
	 * @param exception - Throwable Underlying exception if applicable, could be
	 *            null
	 */
	public TaskManagerException(String errorKey, Object params[],
			Throwable exception) {
		// params and exception are passed on unchanged; exception may be null.
		super(errorKey, params, exception);
	}//end constructor

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.evromex.gp.core.exception.GenericBusinessException#getModulePrefix()
	 */
	public String getModulePrefix() {
		// Every task manager error key shares this prefix, which keeps its keys apart from other
		// modules' keys in the resource bundle.
		return MODULE_PREFIX;
	}

}
