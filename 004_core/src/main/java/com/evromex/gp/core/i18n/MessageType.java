package com.evromex.gp.core.i18n;

/**
 * The MessageType enum belongs to core module (com.evromex.gp.core ) 
 */
public enum MessageType {

	/** 
	 * Indicates success
	 */
	SUCCESS(1, "Success"),

	/**
	 * Indicates informational message
	 */
	INFO(2, "Info"),

	/**
	 * Indicates warning
	 */
	WARNING(3, "Warning"),

	/**
	 * Indicates the exception with detailed and specific info
	 */
	DETAILED_INFO(4, "More Info"),	
	
	/**
	 * Indicates the exception with detailed and specific info, and an option to 
	 * continue if the user chooses to ignore the specific condition
	 */
	DETAILED_INFO_CONTINUE(5, "More Info with a Continue Option"),
	
	/**
	 * Indicates an error from where we cannot recover.
	 */
	ERROR(6, "Error from where we cannot recover")
	;
	
	/**
	 * Codes run 1 to 6 in declaration order, so getCode differs from ordinal(), which starts at 0.
	 */
	private int code;
	private String name;

	private MessageType (int code, String name) {
		this.code = code;
		this.name = name;
	}
	
	private MessageType(int code) {
		this.code = code;
		this.name = name;
	}

	public int getCode() {
		return code;
	}

	/**
	 * Returns the display label, e.g. "More Info" for DETAILED_INFO, not the constant name that
	 * valueOf expects.
	 */
	public String getName() {
		return name;
	}

	public static void main(String[] s) {
		MessageType messageType = MessageType.ERROR;
		System.out.println(MessageType.valueOf("ERROR"));
		
		String code = "EXCEPTION_100";
		// Keeps the text after the first underscore: "EXCEPTION_100" gives "100".
		code = code.substring(code.indexOf("_")+1);
		System.out.println(code);
		
	}

}
