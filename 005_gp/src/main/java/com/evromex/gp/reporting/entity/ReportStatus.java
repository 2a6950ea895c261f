package com.evromex.gp.reporting.entity;

/**
 * Separate to any error raised, indicates what the result of the report was.
 *
 */
public enum ReportStatus {
    EMPTY, ERRORED, NOTFOUND, RUN_CORRECTLY;
}
