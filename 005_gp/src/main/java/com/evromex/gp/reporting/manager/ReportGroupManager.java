/*
 * Looks up ReportGrp entries, either all of them or one by group name.
 */
package com.evromex.gp.reporting.manager;

import com.evromex.gp.reporting.entity.ReportGrp;

import java.util.List;

public interface ReportGroupManager {

	List<ReportGrp> listReportGroups();

	ReportGrp getReportGroup(String groupName);
}
