/*
 * Service handed to a report as parameter GP_REPORT_TEMPLATE_SERVICE. Expressions written by
 * JasperReportHelper call getReport and getSQL on it to load each subreport and its query by name,
 * and getParameters keeps it out of the caller-supplied parameters.
 */
package com.evromex.gp.reporting.jasper;

import java.io.IOException;
import java.io.InputStream;
import java.sql.Clob;
import java.util.Date;
import java.util.Map;

import net.sf.jasperreports.engine.JRRenderable;
import net.sf.jasperreports.engine.JasperReport;
import net.sf.jasperreports.engine.Renderable;

public interface ReportDetailService {
	public static final String JR_PARAM_NAME = "GP_REPORT_TEMPLATE_SERVICE";
	
	/**
	 * code is a subreport name without path or extension, e.g. "orders".
	 */
	public JasperReport getReport(String code);
	/**
	 * The result is passed to a rewritten subreport as its GP_REPORTING_SQL parameter.
	 */
	public String getSQL(String code);
	public String getReportCode();
	public String getLocalReportName();
	public String getAirlineName();
	public JRRenderable getAirlineLogo(long width, long height);
	public String getRunByUsername();
	public Date getRunDate();
	public Map<String, Object> getAllParams();												// returns a map with all jasper params
	public Renderable getScaledImage(InputStream imageStream, int width) throws IOException;
	public String alterFontSize(String noteText, int alterBy);
	public String alterFontSize(Clob noteClob, int alterBy);
	public String commaSeperatedList(String sql, Map<String,Object> params);
	public void Close();
}
