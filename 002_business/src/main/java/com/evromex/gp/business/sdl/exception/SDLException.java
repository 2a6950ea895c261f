package com.evromex.gp.business.sdl.exception;

import com.evromex.gp.core.exception.GenericBusinessException;

/**
 * @(#)SDLException.java  SDLException is thrown when any exceptional 
 * condition occurs in the processing of the SDL module
 *
 */
public class SDLException extends GenericBusinessException {
	
    private static final long serialVersionUID = -8023547101816651839L;
    private static final String MODULE_PREFIX = "SDL_";

    /**
     * Custom Exception for the SDL module
     * @param errorCode
     */
    public SDLException(String errorCode) {
        this(errorCode, null);
    }
    
    /**
     * Custom Exception for the SDL module
     * @param errorCode
     * @param params
     */
    public SDLException(String errorCode, Object[] params) {
        this(errorCode, params, null);
    }
    
    /**
     * Custom Exception for the SDL module
     * @param errorCode
     * @param params
     * @param ex
     */
    public SDLException(String errorCode, Object[] params, Throwable ex) {
        super(errorCode, params, ex);
    }
    
    /* (non-Javadoc)
     * @see com.evromex.gp.core.exception.GenericBusinessException#getModulePrefix()
     */
    public String getModulePrefix() {
        return MODULE_PREFIX;
    } 
    
}
