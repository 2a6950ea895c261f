package com.evromex.gp.business.tools.exception;

import com.evromex.gp.core.exception.GenericBusinessException;

/**
 * Exception for tools
 *
 */
public class ToolsException extends GenericBusinessException {

    /**
     * Default serial version unique identifier
     */
    private static final long serialVersionUID = -7441965633922788543L;
    /**
     * Module prefix for tools
     */
    private final static String MODULE_PREFIX = "TOOLS_";

    /**
     * Constructs the exception.
     * 
     * @param pErrorCode
     *            The error code for the exception.
     */
    public ToolsException(String pErrorCode) {
        // Calls a super that accepts only error code.
        super(pErrorCode, null, null);
    }

    /**
     * Constructs the exception.
     * 
     * @param pErrorCode
     *            The error code for the exception.
     * @param pMessageArgs
     *            The message arguments.
     * @param pCause
     *            The root cause of the exception.
     */
    public ToolsException(String pErrorCode, Object[] pMessageArgs, Throwable pCause) {
        // Calls a super that accepts arguments.
        super(pErrorCode, pMessageArgs, pCause);
    }

    /**
     * Always returns "TOOLS_", whichever constructor built the exception, so every instance of
     * this class reports the same module prefix no matter what error code it carries.
     */
    public String getModulePrefix() {
        return MODULE_PREFIX;
    }
}
