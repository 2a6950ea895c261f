/*
 * Message keys for preference operations. The update and insert keys join prefix and suffix, e.g.
 * EXCEPTION_PREFERENCE_ plus UPDATE_SUCCESS_MESSAGE, while INVALID_OBJECT stands alone.
 */
package com.evromex.gp.business.preference.message;

public class PreferenceMessageConstants {
	
	public static final String MESSAGE_PREFIX="EXCEPTION_PREFERENCE_";
	
	public static final String PREFERENCES_INVALID_OBJECT="INVALID_OBJECT";
	
	public static final String PREFERENCES_UPDATE_SUCCESSMESSAGE=MESSAGE_PREFIX+"UPDATE_SUCCESS_MESSAGE";
	
	public static final String PREFERENCES_INSERT_SUCCESSMESSAGE=MESSAGE_PREFIX+"INSERT_SUCCESS_MESSAGE";
	
}
