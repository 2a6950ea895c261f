package com.evromex.gp.reporting.manager;

import com.evromex.gp.core.SessionContext;
import com.evromex.gp.reporting.entity.DatePickerValues;
import com.evromex.gp.reporting.entity.ReportDef;
import com.evromex.gp.reporting.entity.ReportDropdownOption;
import com.evromex.gp.reporting.entity.ReportOutputType;
import com.evromex.gp.reporting.exception.ReportException;

import java.io.IOException;
import java.io.OutputStream;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import org.springframework.transaction.annotation.Transactional;

/**
 * Reports are addressed either by name or by definition id. Only runReport declares a transaction,
 * with a 300 second timeout.
 */
public interface ReportRunManager {

  Collection<ReportDef> listGroupReports(String groupName, SessionContext context) throws ReportException;

  Collection<ReportDef> listGroupReports(String groupName, SessionContext context, Integer selectionCount)
          throws ReportException;

  /**
   * Takes a list of report manual ids instead of one group name, so several manuals are listed in one call.
   */
  Collection<ReportDef> listManualReports(List<Long> reportManualIds, SessionContext context, Integer selectionCount)
          throws ReportException;


  /**
   * Looks up a definition by report name, with the overload below taking rptDefId instead.
   */
  ReportDef getReportDef(String reportName, SessionContext context) throws ReportException;

  ReportDef getReportDef(Long rptDefId, SessionContext context) throws ReportException;


  /**
   * Run and render the report immediately, writing the output to the given stream.
   */
  @Transactional(timeout = 300)
  void runReport(String reportName, Long converterId, SessionContext ctx, ReportOutputType outputType,
                 Map<String, Object> parameters, OutputStream outstream) throws ReportException;

  /**
   * Run and render the report asynchronously.
   *
   * @return Report output filename
   */
  String runAsyncReport(String reportName, Long converterId, SessionContext ctx, ReportOutputType outputType,
                        Map<String, Object> parameters) throws ReportException;

  /**
   * Runs the report and writes its output to a new file of the given name.
   */
  void runReportToFile(String reportName, SessionContext ctx, ReportOutputType outputType,
                       Map<String, Object> parameters, String filename) throws ReportException, IOException;


  /**
   * Runs the report to the database and returns the assigned report id.
   */
  Long runReportToDB(Long reportId, SessionContext ctx, ReportOutputType outputType,
                     Map<String, Object> parameters) throws ReportException;

  /**
   * Name-based overload of the id version above; both return the id assigned to the stored output.
   */
  Long runReportToDB(String reportName, SessionContext ctx, ReportOutputType outputType,
                     Map<String, Object> parameters) throws ReportException;

  /**
   * Options for one named parameter. The report's current parameter map is passed along with the
   * name.
   */
  List<ReportDropdownOption> getDropdownOptions(SessionContext context, String reportName, String parameterName,
                                                Map<String, Object> reportParameters) throws ReportException;

  /**
   * Same inputs as getDropdownOptions, but returns date picker values for a date parameter.
   */
  DatePickerValues getDatePickerValues(SessionContext context, String reportName, String parameterName,
                                       Map<String, Object> reportParameters) throws ReportException;
}
