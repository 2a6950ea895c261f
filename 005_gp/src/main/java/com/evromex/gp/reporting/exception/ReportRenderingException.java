/*
 * Wraps a JRException under RENDERING_EXCEPTION, passing its message as the sole parameter and
 * keeping it as the cause; the argument must be non-null.
 */
package com.evromex.gp.reporting.exception;

import net.sf.jasperreports.engine.JRException;

/**
 * error rendering data into report
 *
 */

public class ReportRenderingException extends ReportException {

	private static final long serialVersionUID = -5318120303024496675L;
	private static final String RENDERING_EXCEPTION = "RENDERING_EXCEPTION";
	
	public ReportRenderingException(JRException jre) {
		super(RENDERING_EXCEPTION, new Object[]{jre.getMessage()}, jre);
	}
}
