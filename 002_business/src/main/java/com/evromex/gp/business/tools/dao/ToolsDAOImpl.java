/*
 * Hibernate-based implementation of the scheduling-tool queries. Each method takes a named query
 * from the current session, binds parameters and then lists rows, reads one result or runs an
 * update. Most queries also bind the carrier id from the SessionContext to limit rows to the
 * caller's carrier, but the station-table queries bind only port codes. The menu-code link methods
 * work as a set: updateSchedRuleMenuCodeTbl clears a rule's rows and then calls
 * insertIntoSchedRuleMenuCodeTbl, so the rule must already have an id.
 */
package com.evromex.gp.business.tools.dao;

import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.dao.GenericHibernateDAOImpl;
import com.evromex.gp.domain.ProdAssignScheduleRule;
import com.evromex.gp.domain.ReportInterfaceFile;
import com.evromex.gp.domain.ScheduleProductAssignmentRuleView;
import com.evromex.gp.domain.SchedulerConfigurationView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.hibernate.Query;
import org.hibernate.lob.SerializableBlob;

public class ToolsDAOImpl 
    extends GenericHibernateDAOImpl<ProdAssignScheduleRule, Long>
    implements ToolsDAO { 
	
	/**
	 * Returns true only when the query returns two or more rows, so a single match, no match or a
	 * null list all give false.
	 */
	public Boolean checkDepArrPorts(SessionContext sessionContext,String arrPort,String depPort) {
		Query query = getSession().getNamedQuery("find.gpstations.for.rule");
		query.setString("arrPortCode", arrPort);
		query.setString("depPortCode", depPort);
		List stationList=query.list();
		if(stationList!=null && stationList.size()>=2) {
			return true;
		}else {
			return false;
		}
		
	}
	
    /**
     * uniqueResult gives null when no rule matches this carrier and throws when more than one row
     * comes back.
     */
    public ScheduleProductAssignmentRuleView getScheduleProductAssignmentRuleViewById(SessionContext sessionContext,Long ruleId) {
		Query query = getSession().getNamedQuery("find.scheduleproductassignmentruleview.by.rule.id");
		query.setLong("ruleId", ruleId);
		query.setLong("carrierId", sessionContext.getCarrierId());
		return (ScheduleProductAssignmentRuleView) query.uniqueResult();
	}
    
    public SchedulerConfigurationView getSchedulerConfiguration(SessionContext sessionContext,Long schedulerId) {
		Query query = getSession().getNamedQuery("find.scheduler.configuration.by.schedule.id");
		query.setLong("id", schedulerId);
		query.setLong("carrierId", sessionContext.getCarrierId());
		return (SchedulerConfigurationView) query.uniqueResult();
	}
    
    /**
     * Both branches bind the same six parameters and write cronExp to both the current and the
     * default cron expression; a null isDummyRec throws NullPointerException when it is unboxed.
     */
    public void updateSchedulerConfiguration(SessionContext sessionContext,Long scherdulerId,String cronExp,Long isActive,String emailDistributionList, Boolean isDummyRec) {
    	if(!isDummyRec) {
		Query query = getSession().getNamedQuery("update.scheduler.configuration.by.scheduler.id");
		query.setLong("schedulerId", scherdulerId);
		query.setString("cornExp", cronExp);
		query.setString("defaultCronExp", cronExp);
		query.setLong("isActive", isActive);
		query.setString("emailDistributionList", emailDistributionList);
		query.setLong("carrierId", sessionContext.getCarrierId());
		query.executeUpdate();
    	}else {
    		Query query = getSession().getNamedQuery("insert.scheduler.configuration.by.scheduler.id");
    		query.setLong("schedulerId", scherdulerId);
    		query.setString("cornExp", cronExp);
    		query.setString("defaultCronExp", cronExp);
    		query.setLong("isActive", isActive);
    		query.setString("emailDistributionList", emailDistributionList);
    		query.setLong("carrierId", sessionContext.getCarrierId());
    		query.executeUpdate();
    	}
    	
    }
    
    public void deleteReportInterfaceFile(SessionContext sessionContext,ArrayList<Long> ids) {
		Query query = getSession().getNamedQuery("delete.report.interface.file.by.ids");
		// AMF fills the list with Integer or Double values
		List<Long> idList = new ArrayList<Long>();
		for (Object id : ids) {
			// Converting through Number accepts any boxed numeric type: a Double 12.0 becomes 12,
			// and a fractional 12.7 is cut down to 12.
			idList.add(((Number) id).longValue());
		}
		query.setParameterList("ids", idList);
		query.setLong("carrierId", sessionContext.getCarrierId());
		query.executeUpdate();
	}
    
    /**
     * Reads one raw row by column position: id, carrier, report, user profile, user name, mail,
     * blob, file type, file name and size. The numeric columns come back as BigDecimal and are
     * turned into long values.
     */
    public ReportInterfaceFile downloadReportInterfaceFile(SessionContext sessionContext,Long fileId) {
    	ReportInterfaceFile reportInterfaceFile = new ReportInterfaceFile();
		Query query = getSession().getNamedQuery("fetch.report.interface.file.by.id");
		query.setLong("id", fileId);
		query.setLong("carrierId", sessionContext.getCarrierId());
		Object row = query.uniqueResult();
		if (row == null) {
			return null;
		}
		Object[] objects = (Object[]) row;
		reportInterfaceFile.setId(((BigDecimal) objects[0]).longValue());
		reportInterfaceFile.setCarrierId(((BigDecimal) objects[1]).longValue());
		reportInterfaceFile.setReportId(((BigDecimal) objects[2]).longValue());
		reportInterfaceFile.setUserProfId(((BigDecimal) objects[3]).longValue());
		// A null user name or mail column throws NullPointerException here, before the try block
		// below.
		reportInterfaceFile.setUserName(((String) objects[4]).toString());
		reportInterfaceFile.setUserMail(((String) objects[5]).toString());

			
			
		// Any failure here is rethrown unchecked, so no partly filled object is returned.
		try {
			// The blob length is cast to int so that the whole content fits in one array, and
			// getBytes counts positions from 1, as JDBC Blob requires.
			int len= (int)((SerializableBlob) objects[6]).length();	
			byte[] fileBlobOjb= ((SerializableBlob) objects[6]).getBytes(1, len);
			reportInterfaceFile.setFileBlob(fileBlobOjb);
			reportInterfaceFile.setFileType(((String) objects[7]).toString());
			reportInterfaceFile.setFileName(((String) objects[8]).toString());
			reportInterfaceFile.setFileSize(((BigDecimal) objects[9]).longValue());
		} catch (Exception ex) {
			throw new RuntimeException(ex);
		}
		return reportInterfaceFile;
	}
    
    /**
     * Returns true when at least one row matches the single port code; an empty or null list gives
     * false.
     */
    public Boolean checkPort(SessionContext sessionContext,String port) {
		Query query = getSession().getNamedQuery("find.single.gpstation.for.rule");
		query.setString("port", port);
		
		List stationList=query.list();
		if(stationList!=null && stationList.size()>=1) {
			return true;
		}else {
			return false;
		}
		
	}
    
    /**
     * Checks the station table first for both codes. It then asks the carrier's station groups
     * only about the ports still missing and adds a Grp flag for each port found there.
     */
    public List<String> checkStationOrStationgrp(SessionContext session,String arrPort,String depPort) {
    	List<String> flagList=new ArrayList<String>();
    	Query query = getSession().getNamedQuery("get.gpstations.for.rule");
		query.setString("arrPortCode", arrPort);
		query.setString("depPortCode", depPort);
		String flagVar=null;
		List<String> stationList= (ArrayList<String>) query.list();
		if(stationList!=null && stationList.size()>=1) {
			// One row with codes that are equal ignoring case counts for both directions, for
			// example arr=dep=X gives [ArrFromStationTbl, DepFromStationTbl]. The loop below
			// compares with case-sensitive equals.
			if(stationList.size() == 1 && arrPort.equalsIgnoreCase(depPort)) {
				flagList.add("ArrFromStationTbl");
				flagList.add("DepFromStationTbl");
			} else {
				for(String port: stationList) {
					if(arrPort.equals(port)) {
						flagList.add("ArrFromStationTbl");
					}else if(depPort.equals(port)) {
						flagList.add("DepFromStationTbl");
					}
				}
			
			}
		}else {
			flagVar="NotExixtInStationTbl";
		}
		
		//both ports were found in the station table, so the station group lookup is skipped
		if(flagList.size()==2) {
		return flagList;
		}
		
		
		
		// With neither port found in the station table, both codes go to the group query. With
		// exactly one found, the single-port group query is bound to the code that is still
		// missing.
		if(flagList!=null && flagList.size()==0) {
			query = getSession().getNamedQuery("get.staion.group.for.rule");
			query.setLong("carrierId", session.getCarrierId());
			query.setString("arrPortCode", arrPort);
			query.setString("depPortCode", depPort);	
			}else {
				query = getSession().getNamedQuery("get.staion.group.for.sngl.port");
				// Departure is tested first, so when only the arrival was found the departure code
				// is bound, and the reverse when only the departure was found.
				if(!flagList.contains("DepFromStationTbl")) {
					query.setLong("carrierId", session.getCarrierId());
					query.setString("portCode", depPort);
				}else if(!flagList.contains("ArrFromStationTbl")) {
					query.setLong("carrierId", session.getCarrierId());
					query.setString("portCode", arrPort);
				}
			}
		
		List<String> stationGroupList= (ArrayList<String>) query.list();
		
		
		if(stationGroupList!=null && stationGroupList.size()>=1) {
			// Uses the same rule as the station step: one group row with equal codes flags both
			// directions.
			if(stationGroupList.size() == 1 && arrPort.equalsIgnoreCase(depPort)) {
				flagList.add("ArrFromStationGrpMemTbl");
				flagList.add("DepFromStationGrpMemTbl");
			} else {
				for(String port: stationGroupList) {
					if(arrPort.equals(port)) {
						flagList.add("ArrFromStationGrpMemTbl");
					}else if(depPort.equals(port)) {
						flagList.add("DepFromStationGrpMemTbl");
					}
				}
			}
		}else {
			flagList.add("invalid");
		}
		
		// Worked cases: a port that is missing everywhere gives [invalid, invalid], the first from
		// the empty group list and the second from this padding. An arrival found only in the
		// station table, with the departure found nowhere, gives [ArrFromStationTbl, invalid].
		if(flagList.size()<2)flagList.add("invalid");
    	return flagList;
	}
    
    /**
     * The initial -1 never reaches the caller, because every path below assigns 1, 2 or 0.
     */
    public Long checkStationOrStationgrpForPort(SessionContext session,String port) {
    	Long flag=-1L;
    	
		Query query = getSession().getNamedQuery("get.gpstations.for.sngl.port");
		query.setString("portCode", port);
		List<String> stationList= (ArrayList<String>) query.list();
		// Only exactly one station row counts as a station; two or more rows fall through to the
		// group lookup just like none.
		if(stationList!=null && stationList.size()==1) {
				flag=1L;
		}else {			
				query = getSession().getNamedQuery("get.staion.group.for.sngl.port");
				query.setLong("carrierId", session.getCarrierId());
				query.setString("portCode", port);
				List<String> stationGroupList= (ArrayList<String>) query.list();
				if(stationGroupList!=null && stationGroupList.size()>=1) {
						flag=2L;
				}else {
					flag=0L;
				}
		}
		
		return flag;
	}
    
      /**
       * Splits the comma-separated code string, turns the codes into ids for the carrier and
       * inserts one link row for each id returned. Codes that resolve to nothing are skipped.
       * split keeps spaces, so "A, B" looks up "A" and " B".
       */
      public void insertIntoSchedRuleMenuCodeTbl(ProdAssignScheduleRule prodAssignScheduleRule,SessionContext sessionContext){
    	  if (prodAssignScheduleRule.getMenuCodeCode() == null) {
    		  return; // a rule without menu codes has no rows here
    	  }
    	  Query qry=getSession().getNamedQuery("get.menu.code.ids.by.codes");
    	  qry.setParameterList("menuCodes", prodAssignScheduleRule.getMenuCodeCode().split(","));
    	  qry.setLong("carrierId", sessionContext.getCarrierId());
    	  
    	  List<BigDecimal> menuCodeIdsList= (ArrayList<BigDecimal>) qry.list();
    	  if(menuCodeIdsList!=null && menuCodeIdsList.size()>0) {
    		  for(BigDecimal menuCodeId :menuCodeIdsList) {
    			  Query query2 = getSession().getNamedQuery("insert.into.sched.rule.menu.code.tbl");
    			  // getId is unboxed for setLong, so a rule that has not been saved yet (null id)
    			  // throws NullPointerException.
    			  query2.setLong("ruleId", prodAssignScheduleRule.getId());
    			  query2.setLong("menuCodeId", menuCodeId.longValue());
    			  query2.setLong("carrierId", sessionContext.getCarrierId());
    			  query2.executeUpdate();
    		  }
    	  }
		}
	
      /**
       * Deletes every link row of the rule for this carrier and then rebuilds them, so a rule
       * whose menu code string is now null ends up with no link rows.
       */
      public void updateSchedRuleMenuCodeTbl(ProdAssignScheduleRule updatedProdAssignScheduleRule,SessionContext sessionContext){
    	  Query delQry=getSession().getNamedQuery("del.by.rule.id");
    	  delQry.setLong("ruleId", updatedProdAssignScheduleRule.getId());
    	  delQry.setLong("carrierId", sessionContext.getCarrierId());
    	  delQry.executeUpdate();
    	  
    	  insertIntoSchedRuleMenuCodeTbl(updatedProdAssignScheduleRule,sessionContext);
      }
    	
 
      
      /**
       * Removes the link rows of every listed rule id within the carrier in one statement; the
       * list elements are bound as given, without conversion.
       */
      public void deleteFromSchedRuleMenuCodeTbl(List idsToDel,SessionContext sessionContext) {
    	  Query delQry=getSession().getNamedQuery("del.by.rule.ids");
    	  delQry.setParameterList("ruleIds", idsToDel);
    	  delQry.setLong("carrierId", sessionContext.getCarrierId());
    	  delQry.executeUpdate();
      }
      
      
}
