package com.evromex.framework.exception;

/**
 * Thrown by the master-data DAOs when a lookup fails.
 */
public class DAOException extends ApplicationException {

	private static final long serialVersionUID = 1L;

	public DAOException(String message, Throwable cause) {
		super(message, cause);
	}
}
