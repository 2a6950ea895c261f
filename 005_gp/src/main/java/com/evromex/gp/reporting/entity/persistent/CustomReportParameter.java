package com.evromex.gp.reporting.entity.persistent;

import com.evromex.gp.reporting.entity.persistent.CustomReportParameterLazyBinaryValue.LazyBinary;
import com.evromex.gp.reporting.exception.ParameterWrongClassException;

import java.io.Serializable;
import java.util.Date;

import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

/*
 * Generic Custom value. All of the sub classes MUST provide a default constructor.
 */
public abstract class CustomReportParameter {

    private Long id;

    @NotNull
    @Size(min = 1, max = 40)
    private String code;

    private String carrierPreferenceRef;

    private CustomReportDefinition customReport;

    /**
     * Sub class to provide boolean parameters, friendly naming
     * 
     */
    public static class BooleanValue extends CustomReportParameter {

        private Boolean value;

        public BooleanValue() {
        }

        public BooleanValue(String code, Boolean value) {
            super(code);
            this.value = value;
        }

        public void setValue(Boolean value) {
            this.value = value;
        }

        @Override
        public Boolean getValue() {
            return value;
        }

        /**
         * Parses the preference text: only "true" in any case gives TRUE; null or any other text
         * gives FALSE.
         */
        @Override
        public Boolean getValue(String carrierPref) {
            return Boolean.valueOf(carrierPref);
        }

    }

    /**
     * Factory method to create a persistable CustomReportParameter from the given object. This method needs to be
     * modified to support all Java Types we should persist against a Custom parameter.
     * 
     * @param code
     *            The code assigned to the Parameter
     * @param obj
     *            The value to be persisted
     * @return object that can be persisted to the db
     * @throws ParameterWrongClassException
     */
    public static CustomReportParameter createCustomReportParameter(String code, Object obj) throws ParameterWrongClassException {
        // Order matters: String, Long, Boolean and Date are all Serializable, so their checks must
        // come before the Serializable fallback or they would be stored as object values. A
        // LazyBinary that is also Serializable goes to the lazy binary type.
        if (obj instanceof String) {
            return new CustomReportParameterStringValue(code, (String) obj);
        }
        if (obj instanceof Long) {
            return new CustomReportParameterLongValue(code, (Long) obj);
        }
        if (obj instanceof Boolean) {
            return new BooleanValue(code, (Boolean) obj);
        }
        if (obj instanceof Date) {
            return new CustomReportParameterDateValue(code, (Date) obj);
        }
        if (obj instanceof LazyBinary) {
            return new CustomReportParameterLazyBinaryValue(code, (LazyBinary) obj);
        }
        // Any other Serializable value is kept as an object value; a null obj matches no branch
        // and ends in ParameterWrongClassException.
        if (obj instanceof java.io.Serializable) {
            return new CustomReportParameterObjectValue(code, (java.io.Serializable) obj);
        }

        // No Binary or serializable..?
        throw new ParameterWrongClassException(code, null, obj);

    }

    /**
     * Factory method to update an existing persistable CustomReportParameter (POJO) with new value. This method will be
     * aware of all persistable types known to this POJO
     * 
     * @param crp
     *            The existing CustomReportParameter to update
     * @param obj
     *            Updated value
     * @throws ParameterWrongClassException
     * @return true if update was successful; false, otherwise
     */
    public static boolean updateCustomReportParameterValue(CustomReportParameter crp, Object obj) throws ParameterWrongClassException {
        // Updates only when the value fits the existing subclass, e.g. a Long on a string
        // parameter returns false and leaves it unchanged. A String on an object parameter reaches
        // the Serializable branch and is stored. A null obj always returns false.
        if ((obj instanceof String) && (crp instanceof CustomReportParameterStringValue)) {
            ((CustomReportParameterStringValue) crp).setValue((String) obj);
            return true;
        }
        if ((obj instanceof Long) && (crp instanceof CustomReportParameterLongValue)) {
            ((CustomReportParameterLongValue) crp).setValue((Long) obj);
            return true;
        }
        if ((obj instanceof Boolean) && (crp instanceof BooleanValue)) {
            ((BooleanValue) crp).setValue((Boolean) obj);
            return true;
        }
        if ((obj instanceof Date) && (crp instanceof CustomReportParameterDateValue)) {
            ((CustomReportParameterDateValue) crp).setValue((Date) obj);
            return true;
        }
        if ((obj instanceof LazyBinary) && (crp instanceof CustomReportParameterLazyBinaryValue)) {
            ((CustomReportParameterLazyBinaryValue) crp).setValue((LazyBinary) obj);
            return true;
        }
        if ((obj instanceof Serializable) && (crp instanceof CustomReportParameterObjectValue)) {
            ((CustomReportParameterObjectValue) crp).setValue((Serializable) obj);
            return true;
        }

        // No Binary or serializable..?
        return false;

    }

    /**
     * Needed by the subclasses' no-argument constructors; code stays null until set.
     */
    public CustomReportParameter() {
    }

    public CustomReportParameter(String code) {
        this.code = code;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    // Called from the CustomReportDefinition when the parameter is added
    public void setCustomReport(CustomReportDefinition customReport) {
        // Sets only this side; addCustomValue on the definition also adds the parameter to its
        // set.
        this.customReport = customReport;
    }

    public CustomReportDefinition getCustomReport() {
        return customReport;
    }

    /**
     * To be exposed by SubClasses with the appropriate type
     * 
     * @return value of the parameter
     */
    public abstract Object getValue();

    /**
     * To be exposed by SubClasses with the appropriate type
     * 
     * @return value of the parameter for the given carrier preference
     */
    public abstract Object getValue(String carrierPref);

    public String getCarrierPreferenceRef() {
        return carrierPreferenceRef;
    }

    public void setCarrierPreferenceRef(String carrierPreferanceRef) {
        this.carrierPreferenceRef = carrierPreferanceRef;
    }

}
