/*
 * Exception for catering-station failures in the loader. Each constructor passes its error code,
 * optional parameters and cause unchanged to LoaderException.
 */
package com.evromex.gp.business.loader.exception;

public class CateringStationException extends LoaderException {
    public CateringStationException(String errorCode) {
        super(errorCode);
    }

    public CateringStationException(String errorCode, Object[] params) {
        super(errorCode, params);
    }

    public CateringStationException(String errorCode, Object[] params, Throwable ex) {
        super(errorCode, params, ex);
    }
}
