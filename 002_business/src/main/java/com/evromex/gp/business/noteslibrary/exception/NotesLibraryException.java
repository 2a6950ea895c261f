package com.evromex.gp.business.noteslibrary.exception;

import com.evromex.gp.core.exception.GenericBusinessException;

/**
 * Business exception for the notes library. Callers pass a short error code and optional message
 * parameters; getModulePrefix supplies the module part.
 */
public class NotesLibraryException extends GenericBusinessException {

	/**
	 * Fixed value so serialized instances stay compatible. Change it only when the serialized form
	 * of the class changes.
	 */
	private static final long serialVersionUID = -7441965633922788523L;

	/** The Constant MODULE_PREFIX. */
	private static final String MODULE_PREFIX = "NOTES_LIBRARY_";

	/**
	 * Instantiates a new notes library exception.
	 *
	 * @param errorCode the error code
	 */
	public NotesLibraryException(String errorCode) {
		super(errorCode);
	}

	/**
	 * Instantiates a new notes library exception.
	 *
	 * @param errorCode the error code
	 * @param params the params
	 */
	public NotesLibraryException(String errorCode, Object[] params) {
		super(errorCode, params);
	}

	/**
	 * Instantiates a new notes library exception.
	 *
	 * @param errorCode the error code
	 * @param params the params
	 * @param ex the ex
	 */
	public NotesLibraryException(String errorCode, Object[] params, Throwable ex) {
		super(errorCode, params, ex);
	}

	/**
	 * Description :getModulePrefix.
	 *
	 * @return the module prefix
	 */
	public String getModulePrefix() {
		// Every exception of this class reports the same prefix, whatever error code it carries.
		return MODULE_PREFIX;
	}
}
