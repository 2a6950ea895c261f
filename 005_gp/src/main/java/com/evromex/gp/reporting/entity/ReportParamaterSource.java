package com.evromex.gp.reporting.entity;

/**
 * The source of a report parameter
 *
 */
public enum ReportParamaterSource {
    CONTEXT, // Given values by the context, e.g. Airport
    CONTEXT_PROMTED, // Context can populate these, e.g. Timebase.
    CUSTOMISATION; // Supplied by the user

}
