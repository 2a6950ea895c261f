/*
 * Checked exception outside the ReportException hierarchy that carries only the unknown function
 * name and sets no message.
 */
package com.evromex.gp.reporting.exception;

public class UnknownFunctionException extends Exception {

	private static final long serialVersionUID = -1837023407323424504L;

	public UnknownFunctionException(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	private final String name;
}
