/*
 * Carries one report group parameter: its code, an expression with its expression type, and a
 * return value, all as strings, plus the report group it belongs to. Nothing here parses or
 * evaluates the expression; it is only stored and handed back.
 */
package com.evromex.gp.domain;

public class SCReportParameters extends GenericDomainObject {
private static final long serialVersionUID = -1923140307864873306L;

private String reportGroupParameterCode;
private String expression;
private String expressionType;
private String returnValue;
/**
 * The group is kept both by id and by code. The two setters are independent, so nothing here keeps
 * them pointing at the same group.
 */
private Long reportGroupId;
private String reportGroupCode;

public String getReportGroupParameterCode() {
	return reportGroupParameterCode;
}
public void setReportGroupParameterCode(String reportGroupParameterCode) {
	this.reportGroupParameterCode = reportGroupParameterCode;
}
public String getExpression() {
	return expression;
}
public void setExpression(String expression) {
	this.expression = expression;
}
public String getExpressionType() {
	return expressionType;
}
public void setExpressionType(String expressionType) {
	this.expressionType = expressionType;
}
public String getReturnValue() {
	return returnValue;
}
public void setReturnValue(String returnValue) {
	this.returnValue = returnValue;
}
public Long getReportGroupId() {
	return reportGroupId;
}
public void setReportGroupId(Long reportGroupId) {
	this.reportGroupId = reportGroupId;
}
public String getReportGroupCode() {
	return reportGroupCode;
}
public void setReportGroupCode(String reportGroupCode) {
	this.reportGroupCode = reportGroupCode;
}

}
