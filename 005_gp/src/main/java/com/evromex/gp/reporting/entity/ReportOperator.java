/*
 * Comparison operators for report conditions, including null-safe equal and not-equal.
 */
package com.evromex.gp.reporting.entity;

/**
 * eGate Report Operators
 *
 */
public enum ReportOperator { 
	EQUAL, 
	NOT_EQUAL, 
	GREATER_THAN, 
	GREATER_THAN_EQUAL, 
	LESS_THAN,
	LESS_THAN_EQUAL,
	EQUAL_NULL_SAFE,
	NOT_EQUAL_NULL_SAFE; 
}
