/*
 * Domain-specific business exception for the publisher module, thrown by the publication-type
 * manager. Shorter constructors chain to the three-argument form, which passes the error code,
 * message parameters and cause to GenericBusinessException, while getModulePrefix supplies this
 * module's prefix.
 */
package com.evromex.gp.business.publisher.exception;

import com.evromex.gp.core.exception.GenericBusinessException;

public class PublisherException extends GenericBusinessException {
    
    private static final long serialVersionUID = -7441965633922788523L;
    private static final String MODULE_PREFIX = "PUBLISHER_";
    
    public PublisherException(String errorCode) {
        this(errorCode, null);
    }
    
    public PublisherException(String errorCode, Object[] params) {
        this(errorCode, params, null);
    }
    
    public PublisherException(String errorCode, Object[] params, Throwable ex) {
        super(errorCode, params, ex);
    }

    @Override
    public String getModulePrefix() {
        return MODULE_PREFIX;
    }
}
