/*
 * Kinds of script code; PLSQL is the only one defined.
 */
package com.evromex.gp.reporting.entity;

public enum ReportScriptCodeType {
    PLSQL;
}
