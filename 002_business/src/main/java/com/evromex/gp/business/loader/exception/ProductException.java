/*
 * Loader exception for product failures. Both constructors hand their arguments unchanged to
 * LoaderException, so it inherits that class's LOADER_ module prefix.
 */
package com.evromex.gp.business.loader.exception;

/**
 * Exception class specific to Product Entity
 * 
 */
public class ProductException extends LoaderException {

    private static final long serialVersionUID = -4815677713149718272L;

    public ProductException(String errorCode) {
        super(errorCode);
    }

    public ProductException(String errorCode, Object[] params, Throwable ex) {
        super(errorCode, params, ex);
    }
}
