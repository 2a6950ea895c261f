package com.evromex.gp.reporting.entity.persistent;

import java.io.InputStream;

/**
 * A sub class of CustomValue. An 'inefficient' binary stream can be an InputStream, (or anything else), maybe to a
 * gigantic binary
 *
 */
public class CustomReportParameterLazyBinaryValue extends CustomReportParameter {

    /**
     * The factory checks for this type before Serializable, so implementations end up here even
     * when they are serializable.
     */
    public static interface LazyBinary {

        public InputStream getInputStream();

        public long getSize();
    }

    private CustomReportParameterLazyBinaryValue.LazyBinary value;

    /**
     * No-argument constructor as the base class requires; value stays null until set.
     */
    public CustomReportParameterLazyBinaryValue() {
    }

    public CustomReportParameterLazyBinaryValue(String code, CustomReportParameterLazyBinaryValue.LazyBinary value) {
        super(code);
        this.value = value;
    }

    @Override
    public CustomReportParameterLazyBinaryValue.LazyBinary getValue() {
        return value;
    }

    public void setValue(CustomReportParameterLazyBinaryValue.LazyBinary value) {
        this.value = value;
    }

    /*
     * Deliberately returns nothing, the value is accessible via getValue() without a parameter.
     */
    @Override
    public CustomReportParameterLazyBinaryValue.LazyBinary getValue(String carrierPref) {
        return null;
    }

}
