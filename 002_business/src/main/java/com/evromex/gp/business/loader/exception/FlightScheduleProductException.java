/*
 * Loader exception for flight-schedule product failures. Both constructors forward their error
 * code, parameters and cause to LoaderException without change.
 */
package com.evromex.gp.business.loader.exception;

public class FlightScheduleProductException extends LoaderException {

    private static final long serialVersionUID = -3135366235450999370L;

    public FlightScheduleProductException(String errorCode) {
        super(errorCode);
    }

    public FlightScheduleProductException(String errorCode, Object[] params, Throwable ex) {
        super(errorCode, params, ex);
    }
}
