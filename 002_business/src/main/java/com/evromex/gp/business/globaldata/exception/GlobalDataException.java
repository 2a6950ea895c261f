package com.evromex.gp.business.globaldata.exception;

import com.evromex.gp.core.exception.GenericBusinessException;

/**
 * Base for Global data module related business exceptions.
 */
public class GlobalDataException extends GenericBusinessException {

    /**
     * Keep unchanged so serialized instances stay compatible between builds.
     */
    private static final long serialVersionUID = -7441965633922788523L;

    /**
     * Fixed value that getModulePrefix reports for every exception of this module.
     */
    private static final String	MODULE_PREFIX = "GLOBAL_DATA_";   
    
    public GlobalDataException(String errorCode) {
        super(errorCode, null, null);
    }

    /**
     * Constructor
     *
     * @param errorCode @see GenericBusinessException
     * @param params @see GenericBusinessException
     * @param ex @see GenericBusinessException
     */
    public GlobalDataException(String errorCode,Object[] params, Throwable ex) {
        super(errorCode,params,ex);
    }
    @Override
    public String getModulePrefix() {
        return MODULE_PREFIX;
    }
}
