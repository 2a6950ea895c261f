/*
 * Contract for scheduling-tool data access, all keyed by the caller's SessionContext: port and
 * station checks, rule and scheduler view lookups, scheduler configuration writes, report file
 * deletion and download, and upkeep of the rows linking schedule rules to menu codes.
 */
package com.evromex.gp.business.tools.dao;

import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.dao.GenericDAO;
import com.evromex.gp.domain.ProdAssignScheduleRule;
import com.evromex.gp.domain.ReportInterfaceFile;
import com.evromex.gp.domain.ScheduleProductAssignmentRuleView;
import com.evromex.gp.domain.SchedulerConfigurationView;

import java.util.ArrayList;
import java.util.List;

public interface ToolsDAO 
    extends GenericDAO<ProdAssignScheduleRule, Long> { 
	
	public Boolean checkDepArrPorts(SessionContext session,String arrPort,String depPort);
	public ScheduleProductAssignmentRuleView getScheduleProductAssignmentRuleViewById(SessionContext session,Long id);
	public SchedulerConfigurationView getSchedulerConfiguration(SessionContext session,Long id);
	/**
	 * In the implementation, isDummyRec picks the statement: false updates the existing
	 * configuration and true inserts a new one with the same values.
	 */
	public void updateSchedulerConfiguration(SessionContext sessionContext, Long scherdulerId,String cronExp,Long isActive,String emailDistributionList, Boolean isDummyRec);
	public void deleteReportInterfaceFile(SessionContext sessionContext,ArrayList<Long> ids);
	public ReportInterfaceFile downloadReportInterfaceFile(SessionContext session,Long id);
	public Boolean checkPort(SessionContext session,String port);
	/**
	 * Returns flag strings saying whether each port was found in the station table or in a station
	 * group, padded with "invalid" when fewer than two flags result.
	 */
	public List<String> checkStationOrStationgrp(SessionContext session,String arrPort,String depPort);
	/**
	 * Returns 1 when exactly one station matches the port, 2 when a station group of the carrier
	 * matches, and 0 otherwise.
	 */
	public Long checkStationOrStationgrpForPort(SessionContext session,String port);
	public void insertIntoSchedRuleMenuCodeTbl(ProdAssignScheduleRule prodAssignScheduleRule, SessionContext session);
	/**
	 * Replaces the rule's menu-code links by deleting them all and then inserting them again from
	 * the rule's current codes.
	 */
	public void updateSchedRuleMenuCodeTbl(ProdAssignScheduleRule updatedProdAssignScheduleRule,  SessionContext session);
	public void deleteFromSchedRuleMenuCodeTbl(List idsToDel, SessionContext session);
	
	
}
