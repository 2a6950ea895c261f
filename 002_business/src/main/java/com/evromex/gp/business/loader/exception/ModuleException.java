/*
 * Loader exception for module failures, created with an error code alone or with parameters and a
 * cause.
 */
package com.evromex.gp.business.loader.exception;

/**
 * Exception class specific to Module entity.
 * 
 */
public class ModuleException extends LoaderException {

    public ModuleException(String errorCode) {
        super(errorCode);
    }

    public ModuleException(String errorCode, Object[] params, Throwable ex) {
        super(errorCode, params, ex);
    }

}
