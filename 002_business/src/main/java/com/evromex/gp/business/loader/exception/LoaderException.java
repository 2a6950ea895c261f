/*
 * Base for the loader's business exceptions. It forwards the error code, parameters and cause to
 * GenericBusinessException and reports the fixed module prefix LOADER_.
 */
package com.evromex.gp.business.loader.exception;

import com.evromex.gp.core.exception.GenericBusinessException;

public class LoaderException extends GenericBusinessException {

    private static final long serialVersionUID = 1L;

    private static final String MODULE_PREFIX = "LOADER_";

    public LoaderException(String errorCode) {
        // In the code-only form, the parameters and the cause are both passed as null.
        super(errorCode, null, null);
    }

    public LoaderException(String errorCode, Object params[]) {
        super(errorCode, params);
    }

    public LoaderException(String errorCode, Object params[], Throwable ex) {
        super(errorCode, params, ex);
    }

    @Override
    public String getModulePrefix() {
        return MODULE_PREFIX;
    }

}
