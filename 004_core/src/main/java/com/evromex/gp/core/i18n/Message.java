/*
 * Read-only view of a resolved message: its text, its title and its type as a string.
 */
package com.evromex.gp.core.i18n;

public interface Message {
	
	String getMessage();

	String getTitle();

	String getMessageType();
}
