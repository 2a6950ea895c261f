/*
 * A common-module exception that overrides getModulePrefix but returns the same "COMMON_" value as
 * CommonException, so it reports its parent's prefix.
 */
package com.evromex.gp.business.common.exception;

public class ScratchPadException extends CommonException {
    private static final String MODULE_PREFIX = "COMMON_";
    
    public ScratchPadException(String errorCode) {
        super(errorCode);
    }

    public ScratchPadException(String errorCode, Object[] params, Throwable ex) {
        super(errorCode, params, ex);
    }

    @Override
    public String getModulePrefix() {
        return MODULE_PREFIX;
    }

}
