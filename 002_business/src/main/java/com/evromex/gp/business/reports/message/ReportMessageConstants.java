/*
 * Defines message keys for the success and failure outcomes of deleting or extending generated
 * reports.
 */
package com.evromex.gp.business.reports.message;

public class ReportMessageConstants{

    /**
     * Every key below is built from this prefix, so changing it renames all of them.
     */
    public static final String MESSAGE_PREFIX = "EXCEPTION_REPORT_";
    public static final String GENERATED_REPORT_DELETE_SUCCESSFUL = MESSAGE_PREFIX + "GEN_REPORT_DELETE_SUCCESSFUL";
    public static final String GENERATED_REPORT_DELETE_FAIL = MESSAGE_PREFIX + "GEN_REPORT_DELETE_FAIL";
    public static final String GENERATED_REPORT_EXTENDED_SUCCESSFUL = MESSAGE_PREFIX + "GEN_REPORT_EXTENDED_SUCCESSFUL";
    public static final String GENERATED_REPORT_EXTENDED_FAIL = MESSAGE_PREFIX + "GEN_REPORT_EXTENDED_FAIL";
}
