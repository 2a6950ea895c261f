/*
 * Holds an immutable description of a report: its codes, name, parameter lists, allowed and
 * default output types, selection bounds, ordering and run flags. The constructor stores every
 * argument as given, so the lists and set returned by the getters are the same objects the caller
 * passed in, and later changes to them show through here. isCompareReport derives a flag from the
 * two selection bounds. The nested Parameter class describes one input parameter in the same
 * immutable way.
 */
package com.evromex.gp.reporting.entity;

import java.util.List;
import java.util.Set;

/**
 * @(#) ReportDef.java
 */
public final class ReportDef {
    private final Long id;

    private final String code;
    
    /**
     * Filled from the constructor's conID argument, which sits fifth in the argument list, after
     * description rather than next to id.
     */
    private final Long converterId;

    private final String name;

    private final String description;

    private final String airlineReportCode;

    private final List<Parameter> parameters;

    private final List<Parameter> contextParameters;

    private final Set<ReportOutputType> outputTypes;

    private final ReportOutputType defaultType;

    private final String reportType;

    /**
     * Together with maxSelection decides isCompareReport; either bound may be null.
     */
    private final Integer minSelection;

    private final Integer maxSelection;

    private final Long orderSeq;

    private final Boolean asyncReport;
    
    private final Boolean longRunningReport;

    /**
     * Several neighbouring arguments are Strings (code, name, description, and later
     * airlineReportCode and reportType), so the compiler cannot catch them passed in the wrong
     * order.
     */
    public ReportDef(Long id, String code, String name, String description, Long conID, String airlineReportCode, List<Parameter> parameters, List<Parameter> contextParameters, Set<ReportOutputType> outputTypes,
            ReportOutputType defaultType, String reportType, Integer minSelection, Integer maxSelection, Long orderSeq, Boolean asyncReport, Boolean longRunningReport) {
        this.id = id;
        this.code = code;
        this.name = name;
        this.airlineReportCode = airlineReportCode;
        this.parameters = parameters;
        this.contextParameters = contextParameters;
        this.outputTypes = outputTypes;
        this.defaultType = defaultType;
        this.reportType = reportType;
        this.minSelection = minSelection;
        this.maxSelection = maxSelection;
        this.description = description;
        this.orderSeq = orderSeq;
        this.asyncReport = asyncReport;
        this.longRunningReport = longRunningReport;
        this.converterId = conID;
    }

    public Long getId() {
        return id;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getReportType() {
        return reportType;
    }

    public List<Parameter> getParameters() {
        return parameters;
    }

    public List<Parameter> getContextParameters() {
        return contextParameters;
    }

    public ReportOutputType getDefaultType() {
        return defaultType;
    }

    public Set<ReportOutputType> getOutputTypes() {
        return outputTypes;
    }

    public String getAirlineReportCode() {
        return airlineReportCode;
    }

    public Integer getMinSelection() {
        return minSelection;
    }

    public Integer getMaxSelection() {
        return maxSelection;
    }

    /**
     * Returns true only when both bounds are non-null and both equal 2: min 2 with max 2 gives
     * true, while min 2 with max 3, or any null bound, gives false. The null checks come first
     * because comparing a null Integer with 2 would throw on unboxing.
     */
    public boolean isCompareReport() {
        if (minSelection != null && maxSelection != null && minSelection == 2 && maxSelection == 2) {
            return true;
        }
        return false;
    }

    public Long getOrderSeq() {
        return orderSeq;
    }

    public Boolean getAsyncReport() {
        return asyncReport;
    }

    public Boolean getLongRunningReport() {
        return longRunningReport;
    }
    
    public Long getConverterId(){
        return converterId;
    }

    public static final class Parameter {
        private final String code;

        private final String label;

        private final Boolean optional;

        private final String appliesTo;

        private final String typeCode;

        private final Class<?> javaClass;

        private final String queryKey;

        private final Boolean multiVal;

        /**
         * The logicalType argument is what getJavaClass later returns.
         */
        public Parameter(String code, String label, Boolean optional, String appliesTo, String typeCode, Class<?> logicalType, String queryKey, Boolean multiVal) {
            this.code = code;
            this.label = label;
            this.optional = optional;
            this.appliesTo = appliesTo;
            this.typeCode = typeCode;
            this.javaClass = logicalType;
            this.queryKey = queryKey;
            this.multiVal = multiVal;
        }

        public String getCode() {
            return code;
        }

        public String getLabel() {
            return label;
        }

        public Boolean getOptional() {
            return optional;
        }

        public String getAppliesTo() {
            return appliesTo;
        }

        public String getTypeCode() {
            return typeCode;
        }

        public Class<?> getJavaClass() {
            return javaClass;
        }

        public String getQueryKey() {
            return queryKey;
        }

        public Boolean getMultiVal() {
            return multiVal;
        }

        /**
         * Shows only code and label, e.g. "Parameter [code=FROM, label=From]"; the other fields
         * are left out.
         */
        @Override
        public String toString() {
            StringBuilder builder = new StringBuilder("Parameter [");
            builder.append("code=").append(code);
            builder.append(", label=").append(label);
            builder.append("]");
            return builder.toString();
        }

    }
}
