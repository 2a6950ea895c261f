package com.evromex.ifx.framework.persistence;

/**
 * Unchecked failure of a persistence call.
 */
public class DataAccessException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	public DataAccessException(String message, Throwable cause) {
		super(message, cause);
	}
}
