/*
 * Workflow exception that extends GenericBusinessException directly, not CommonException, yet
 * reports the same "COMMON_" prefix. Its shorter constructors chain into the three-argument one
 * and fill the missing parameters and cause with null.
 */
package com.evromex.gp.business.common.exception;

import com.evromex.gp.core.exception.GenericBusinessException;

public class WorkflowException extends GenericBusinessException {

    private static final long serialVersionUID = -7441965633922788523L;

    private static final String MODULE_PREFIX = "COMMON_";

    public WorkflowException(String errorCode) {
        
        // Chains through the two-argument constructor, so both params and cause end up null.
        this(errorCode, null);
    }

    public WorkflowException(String errorCode, Object[] params) {
        
        this(errorCode, params, null);
    }

    public WorkflowException(String errorCode, Object[] params, Throwable ex) {
        
        super(errorCode, params, ex);
    }

    public String getModulePrefix() {
        
        return MODULE_PREFIX;
    }

}
