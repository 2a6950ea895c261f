/*
 * Report output formats, each with a file code and a MIME type, found by code.
 */
package com.evromex.gp.reporting.entity;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

/**
 * @(#) ReportOutputType.java
 */
public enum ReportOutputType {
    PDF("pdf", "application/pdf"),

    XML("xml", "application/xml"),

    CSV("csv", "text/comma-separated-values"),

    XLSX("xlsx", "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet");

    /**
     * Built once when the enum class loads, keyed by each constant's lower-cased code.
     */
    private static Map<String, ReportOutputType> lookup = new HashMap<String, ReportOutputType>();
    static {
        for (ReportOutputType rt : EnumSet.allOf(ReportOutputType.class))
            lookup.put(rt.getCode().toLowerCase(), rt);
    }

    /**
     * Case-insensitive: "PDF" and "pdf" both give PDF, an unknown code gives null, and a null code
     * throws NullPointerException from toLowerCase.
     */
    public static ReportOutputType lookupType(String code) {
        return lookup.get(code.toLowerCase());
    }

    private final String code;

    private final String mimeType;

    private ReportOutputType(String code, String mimeType) {
        this.code = code;
        this.mimeType = mimeType;
    }

    public String getMimeType() {
        return mimeType;
    }

    public String getCode() {
        return code;
    }
}
