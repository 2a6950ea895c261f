/*
 * Loader exception for flight-schedule failures, built from an error code alone or with message
 * parameters and a cause.
 */
package com.evromex.gp.business.loader.exception;

public class FlightScheduleException extends LoaderException {

    private static final long serialVersionUID = 2165412804803181333L;

    public FlightScheduleException(String errorCode) {
        super(errorCode);
    }

    public FlightScheduleException(String errorCode, Object[] params, Throwable ex) {
        super(errorCode, params, ex);
    }
}
