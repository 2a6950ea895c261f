package com.evromex.gp.reporting.entity;

/**
 * eGate Report Operators that do not require a 'value', i.e. null check
 *
 */
public enum ReportOperatorNoValue {
    /**
     * These take no value operand; the empty constructor adds no state.
     */
    NULL, NOT_NULL;

    ReportOperatorNoValue() {

    }

}
