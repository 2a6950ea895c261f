/*
 * Declares maintenance operations on report groups, their parameters and their links to report
 * definitions, with a Spring transaction setting on each method. Read operations are marked
 * readOnly, while save and delete operations run in writable transactions.
 */
package com.evromex.gp.reporting.manager;

import com.evromex.gp.reporting.entity.persistent.ReportDefinition;
import com.evromex.gp.reporting.entity.persistent.ReportGroup;
import com.evromex.gp.reporting.entity.persistent.ReportGroupReport;

import java.util.List;

import org.springframework.transaction.annotation.Transactional;

/**
 * The type-level annotation sets the default for any method without its own, but every method
 * below sets readOnly itself.
 */
@Transactional
public interface ReportGroupMaintManager {

  /**
   * readOnly true tells the transaction manager that this method is not expected to write.
   */
  @Transactional(readOnly = true)
  List<ReportGroup> listAllReportGroup();

  @Transactional(readOnly = false)
  void saveReportGroup(ReportGroup reportGroup);

  @Transactional(readOnly = true)
  ReportGroup getReportGroup(Long id);

  @Transactional(readOnly = false)
  void deleteReportGroup(Long id);

  @Transactional(readOnly = false)
  void deleteReportGroupParameter(Long reportGroupParameterId);

  /**
   * Looks up the group-report links that refer to the given report definition.
   */
  @Transactional(readOnly = true)
  List<ReportGroupReport> findReportGroupReportByReport(ReportDefinition report);
}
