/*
 * Run types for report scripts: PRE and POST, nothing else.
 */
package com.evromex.gp.reporting.entity;

public enum ReportScriptRunType {
    PRE, POST;
}
