package com.evromex.gp.core.exception;

/**
 * Unchecked failure of the system (security, reflection, I/O), keyed by an error code.
 */
public class GenericSystemException extends RuntimeException {

	private static final long serialVersionUID = -2748520178541823463L;

	/**
	 * 异常编码
	 */
	protected String errorCode;

	public GenericSystemException(String errorCode, Throwable ex) {
		super(errorCode, ex);
		this.errorCode = errorCode;
	}

	public String getErrorCode() {
		return errorCode;
	}
}
