/*
 * Receives named report parameters and reports whether each was accepted.
 */
package com.evromex.gp.reporting.jasper.render;

public interface PropertyListener
	{
	public boolean setProperty(String name, Object value);
	}
