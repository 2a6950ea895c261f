/*
 * Backs the tools screens by checking and stamping domain objects, handing persistence to several
 * DAOs, and wrapping results in response objects or ToolsException codes. Schedule product
 * assignment rules have each port resolved to a station or station-group flag, are saved, and are
 * then mirrored into a menu-code table. Release schedules are saved and, depending on their saved
 * status and flags, send one notification mail. Rule refresh and SSIM file processing are not done
 * inline: their parameters go into a job message sent to a named queue. The DAOs, message sender,
 * notification manager and directory map all arrive through setters and must be set before the
 * methods that use them run.
 */
package com.evromex.gp.business.tools;

import com.evromex.gp.business.loader.dao.FlightScheduleViewDAO;
import com.evromex.gp.business.tools.dao.FTPSiteDAO;
import com.evromex.gp.business.tools.dao.ProdAssignProductRuleDAO;
import com.evromex.gp.business.tools.dao.ProdReleaseScheduleDAO;
import com.evromex.gp.business.tools.dao.ToolsDAO;
import com.evromex.gp.business.tools.exception.ToolsException;
import com.evromex.gp.core.DeleteResponse;
import com.evromex.gp.core.InsertResponse;
import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.UpdateResponse;
import com.evromex.gp.core.exception.GenericBusinessException;
import com.evromex.gp.core.i18n.I18NUtil;
import com.evromex.gp.core.manager.AbstractManager;
import com.evromex.gp.core.manager.NotificationManager;
import com.evromex.gp.core.message.GenericMessageCreator;
import com.evromex.gp.core.message.GenericMessageSender;
import com.evromex.gp.core.message.JobMessage;
import com.evromex.gp.core.message.JobMessageImpl;
import com.evromex.gp.core.util.DateFormatUtil;
import com.evromex.gp.core.util.DateUtil;
import com.evromex.gp.domain.FTPSite;
import com.evromex.gp.domain.FlightScheduleView;
import com.evromex.gp.domain.GenericDomainObject;
import com.evromex.gp.domain.ProdAssignScheduleRule;
import com.evromex.gp.domain.ProdReleaseSchedule;
import com.evromex.gp.domain.ReportInterfaceFile;
import com.evromex.gp.domain.SSIMFile;
import com.evromex.gp.domain.ScheduleProductAssignmentRuleView;
import com.evromex.gp.domain.SchedulerConfigurationView;
import com.evromex.ifx.framework.persistence.DataAccessException;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.hibernate.exception.ConstraintViolationException;

/**
 * Keeps no per-request state; each call takes a SessionContext that supplies the user name,
 * carrier id and carrier code used for stamping and paths, and bulk deletes go through the delete
 * method inherited from AbstractManager.
 */
public class ToolsManager extends AbstractManager {
	/**
	 * Tools DAO instance
	 */
	private ToolsDAO toolsDAO;
	/**
	 * Flight Schedule View DAO instance
	 */
	private FlightScheduleViewDAO flightScheduleViewDAO;
	/**
	 * ProdAssignProductRuleDAO instance
	 */
	private ProdAssignProductRuleDAO prodAssignProductRuleDAO;
	/**
	 * ProdReleaseScheduleDAO instance
	 */
	private ProdReleaseScheduleDAO prodReleaseSheduleDAO;
	/**
	 * Ftp Site DAO instance
	 */
	private FTPSiteDAO ftpSiteDAO;
	
	/**
	 * NotificationManager instance
	 */
	private NotificationManager notificationManager;
	
	/**
	 * Directory configuration paths
	 */
	
	private HashMap<String,String> directoryConfigPath ;
	
	
	/**
	 * Used only to log failures when queuing jobs and saving release schedules.
	 */
	Logger logger         = Logger.getLogger(ToolsManager.class);
	/**
	 * Sends both queued jobs: refreshAffRulesQueue and ssimFileQueue.
	 */
	private GenericMessageSender genericMessageSender;
	
	/**
	 * Key into directoryConfigPath for the base SSIM folder; each carrier gets a subfolder named
	 * by its carrier code.
	 */
	private final static String SSIM_UPLOAD_LOCATION = "ssim.upload.location";
	
	/**
	 * @param sessionContext
	 * @param prodAssignScheduleRule
	 * @param isCopy
	 * @return Newly inserted (the ones which
	 * persisted across multiple operation) schedule
	 * product assignment rules
	 * @throws ToolsException
	 */
	public InsertResponse insertScheduleProdAssgRule(final SessionContext sessionContext,
				ProdAssignScheduleRule prodAssignScheduleRule, boolean isCopy) throws ToolsException{
		// Handles insert, update (id > 0) and copy alike: all three go through the same DAO update
		// call, and isCopy only picks the success message. Station-group flags use -1 to ask for a
		// lookup, 0 for a single station and 1 for a station group, and are filled in before
		// saving.
		Long prodAssignScheduleRuleId = null;
		ScheduleProductAssignmentRuleView scheduleProductAssignmentRuleView = null;
		InsertResponse insertResponse=new InsertResponse();
		List<String> stationOrStaionGrpList = null;
		Long arrStationOrStaionGrp = -1L;
		Long depStationOrStaionGrp = -1L;
		// A null rule skips all work and ends in SCHEDULE_PRODUCT_RULE_INVALID_OBJECT at the final
		// else.
		if(prodAssignScheduleRule != null){
			// resolve whether each non-wildcard port is a station or a station group
			if(!(prodAssignScheduleRule.getArrPortCode().equals("*") && prodAssignScheduleRule.getDepPortCode().equals("*"))){
				// This branch is for two real port codes; the else below is for exactly one "*".
				// When both are "*", no lookup runs and the flags are saved as given.
				if(!(prodAssignScheduleRule.getArrPortCode().equals("*") || prodAssignScheduleRule.getDepPortCode().equals("*")))
				{								
					// The combined lookup runs only when both flags are -1. It returns one tag per
					// side; for example ["ArrFromStationTbl","DepFromStationGrpMemTbl"] sets
					// arrival to 0 and departure to 1. An "invalid" tag throws at once, even if
					// earlier tags already changed a flag on the passed-in rule.
					if(prodAssignScheduleRule.getArrStationGroup() == -1 && prodAssignScheduleRule.getDepStationGroup() == -1)
					{
						stationOrStaionGrpList = getToolsDAO().checkStationOrStationgrp(sessionContext, prodAssignScheduleRule.getArrPortCode(), 
								prodAssignScheduleRule.getDepPortCode());
						// A null or empty list leaves both flags at -1, and the rule goes on to
						// the same-port check with them unchanged.
						if(stationOrStaionGrpList != null && stationOrStaionGrpList.size() > 0){						
							for (String s :stationOrStaionGrpList){								
									if(s.equals("invalid")){																		
										throw new ToolsException("ARRPORT_DEPPORT_DOES_NOT_EXIST", new Object[]{prodAssignScheduleRule.getArrPortCode(),
											prodAssignScheduleRule.getDepPortCode()}, new Exception());										
									}
									else if(s.equals("ArrFromStationTbl")){
										prodAssignScheduleRule.setArrStationGroup(0L);
									}
									else if (s.equals("DepFromStationTbl")){
										prodAssignScheduleRule.setDepStationGroup(0L);
									}
									else if (s.equals("ArrFromStationGrpMemTbl")){
										prodAssignScheduleRule.setArrStationGroup(1L);
									}
									else if (s.equals("DepFromStationGrpMemTbl")){
										prodAssignScheduleRule.setDepStationGroup(1L);
									}																														
							}
						}
					}
					else if (prodAssignScheduleRule.getArrStationGroup() == -1)
					{
						// Single-port lookup codes: 0 means the port is in neither table and
						// aborts; 1 is a station (flag 0); 2 is a station group (flag 1). Any
						// other value leaves the flag at -1.
						arrStationOrStaionGrp = getToolsDAO().checkStationOrStationgrpForPort(sessionContext,prodAssignScheduleRule.getArrPortCode());							
						if(arrStationOrStaionGrp == 0){
							throw new ToolsException("ARRPORT_DEPPORT_DOES_NOT_EXIST", new Object[]{prodAssignScheduleRule.getArrPortCode(),
								prodAssignScheduleRule.getDepPortCode()}, new Exception());									
						}
						else {
							if(arrStationOrStaionGrp == 1) prodAssignScheduleRule.setArrStationGroup(0L);
							else if(arrStationOrStaionGrp == 2) prodAssignScheduleRule.setArrStationGroup(1L);
						}							
					}
					else if (prodAssignScheduleRule.getDepStationGroup() == -1)
					{
						// Same mapping as for arrival, applied only when departure alone is -1. If
						// neither flag is -1, no lookup runs.
						depStationOrStaionGrp = getToolsDAO().checkStationOrStationgrpForPort(sessionContext,prodAssignScheduleRule.getDepPortCode());							
						if(depStationOrStaionGrp == 0){
							throw new ToolsException("ARRPORT_DEPPORT_DOES_NOT_EXIST", new Object[]{prodAssignScheduleRule.getArrPortCode(),
								prodAssignScheduleRule.getDepPortCode()}, new Exception());									
						}
						else {
							if(depStationOrStaionGrp == 1) prodAssignScheduleRule.setDepStationGroup(0L);
							else if(depStationOrStaionGrp == 2) prodAssignScheduleRule.setDepStationGroup(1L);
						}							
					}
				}
				else 
				{							
					// Exactly one side is "*". That side is forced to flag 0, and the other side
					// is looked up only if it is still -1.
					if(prodAssignScheduleRule.getArrPortCode().equals("*"))
					{
						prodAssignScheduleRule.setArrStationGroup(0L);
						if(prodAssignScheduleRule.getDepStationGroup() == -1){
							depStationOrStaionGrp = getToolsDAO().checkStationOrStationgrpForPort(sessionContext,prodAssignScheduleRule.getDepPortCode());							
							if(depStationOrStaionGrp == 0){
								throw new ToolsException("ARRPORT_DEPPORT_DOES_NOT_EXIST", new Object[]{prodAssignScheduleRule.getArrPortCode(),
									prodAssignScheduleRule.getDepPortCode()}, new Exception());									
							}
							else {
								if(depStationOrStaionGrp == 1) prodAssignScheduleRule.setDepStationGroup(0L);
								else if(depStationOrStaionGrp == 2) prodAssignScheduleRule.setDepStationGroup(1L);
							}							
						}

					}
					else {							
						// Mirror case: departure is the wildcard, so it is forced to 0 and arrival
						// is resolved if needed.
						prodAssignScheduleRule.setDepStationGroup(0L);
						if(prodAssignScheduleRule.getArrStationGroup() == -1)
						{
							arrStationOrStaionGrp = getToolsDAO().checkStationOrStationgrpForPort(sessionContext,prodAssignScheduleRule.getArrPortCode());							
							if(arrStationOrStaionGrp == 0){
								throw new ToolsException("ARRPORT_DEPPORT_DOES_NOT_EXIST", new Object[]{prodAssignScheduleRule.getArrPortCode(),
									prodAssignScheduleRule.getDepPortCode()}, new Exception());									
							}
							else {
								if(arrStationOrStaionGrp == 1) prodAssignScheduleRule.setArrStationGroup(0L);
								else if(arrStationOrStaionGrp == 2) prodAssignScheduleRule.setArrStationGroup(1L);
							}	
						}								
					}	
				}
			}			
		// Refuses two ports that are the same place at the same level. Arrival and departure both
		// "ABC" with flags 0 and 0 fails. "ABC" with flags 0 and 1 (station versus group) passes,
		// and so does "*"/"*". Port codes are compared case-sensitively with equals.
		if((prodAssignScheduleRule.getArrPortCode().equals("*") && prodAssignScheduleRule.getDepPortCode().equals("*")) || (!prodAssignScheduleRule.getDepPortCode().equals(prodAssignScheduleRule.getArrPortCode())) || prodAssignScheduleRule.getDepStationGroup().compareTo(prodAssignScheduleRule.getArrStationGroup()) != 0 )
		{		

		  // Creator, updater and carrier are stamped from the session on every call, including
		  // saves of rules that already exist.
		  prodAssignScheduleRule.setCreatedByUserName(sessionContext.getUserName());
		  prodAssignScheduleRule.setUpdatedByUserName(sessionContext.getUserName());
		  prodAssignScheduleRule.setCarrierId(sessionContext.getCarrierId());
		  try {							
			// The message is chosen before the save, but it reaches the caller only if the save
			// and the view reload both succeed, since any failure throws.
			if(prodAssignScheduleRule.getId() > 0){
				insertResponse.setDetailedMessage(I18NUtil.getDetailedMessage("EXCEPTION_TOOLS_SCHEDULE_PRODUCT_RULE_UPDATE_SUCCESSFUL", new Object[]{}));				
			}
			else if(!isCopy){
				insertResponse.setDetailedMessage(I18NUtil.getDetailedMessage("EXCEPTION_TOOLS_SCHEDULE_PRODUCT_RULE_INSERT_SUCCESSFUL", new Object[]{}));
			}
			else{
				insertResponse.setDetailedMessage(I18NUtil.getDetailedMessage("EXCEPTION_TOOLS_SCHEDULE_PRODUCT_RULE_COPY_SUCCESSFUL", new Object[]{}));

			}
			// Stores new and existing rules alike. Its return value replaces the local reference,
			// so the id read next is the persisted one.
			prodAssignScheduleRule = getToolsDAO().update(sessionContext, prodAssignScheduleRule, true);
			// Reloads the rule's view row, which is returned as the second domain object.
			scheduleProductAssignmentRuleView = getToolsDAO().getScheduleProductAssignmentRuleViewById(sessionContext,
					prodAssignScheduleRule.getId());
		  }			
			catch (ConstraintViolationException exception) {
				exception.printStackTrace();
				// the violated constraint name decides which message is reported
				if(exception.getConstraintName().contains("AK_RULE_CODE_CARRIER"))
					throw new ToolsException("SCHEDULE_RULE_CODE_ALREADY_EXISTS",
							new Object[]{prodAssignScheduleRule.getRuleCode()}, exception);
				else throw new ToolsException("SCHEDULE_PRODUCT_RULE_ALREADY_EXISTS");
			}
			catch (Exception e) { 
				// Any other failure, including one from the view reload, is reported as a generic
				// insert failure without the cause attached.
				e.printStackTrace();
				throw new ToolsException("SCHEDULE_PRODUCT_RULE_INSERT_FAILED");
			}
		  // Runs only after a successful save and sits outside the try, so anything it throws is
		  // not turned into a ToolsException code by the catches above.
		  updateSchedRuleMenuCodeTbl(prodAssignScheduleRule, sessionContext);
		insertResponse.setDomainObject(prodAssignScheduleRule);
		
		// The list holds the rule first and its view second.
		List domainObjects = new ArrayList();
		domainObjects.add(prodAssignScheduleRule);
		domainObjects.add(scheduleProductAssignmentRuleView);
		insertResponse.setDomainObjects(domainObjects);		
		// Only the one saved id is reported.
		insertResponse.setObjectIds(new Long[]{ prodAssignScheduleRule.getId() });		
		return insertResponse;
		}
		else
			throw new ToolsException("RULES_ARR_OR_DEPT_PORT_CANT_BE_SAME",
					new Object[]{prodAssignScheduleRule.getArrPortCode()}, new Exception());
		}
		else throw new ToolsException("SCHEDULE_PRODUCT_RULE_INVALID_OBJECT");		 
	}
	
	
	
	public void insertIntoSchedRuleMenuCodeTbl(ProdAssignScheduleRule prodAssignScheduleRule, SessionContext sessionContext){
		// Passes straight to ToolsDAO with no checks.
		getToolsDAO().insertIntoSchedRuleMenuCodeTbl(prodAssignScheduleRule, sessionContext);	
	}
	/**
	 * @param sessionContext
	 * @param ids
	 * @return delete response
	 * @throws GenericBusinessException
	 */
	public DeleteResponse deleteScheduleProdAssgRule(final SessionContext sessionContext, Long[] ids)
			throws GenericBusinessException{
		// Message codes go to the inherited delete in this order: invalid object, failure, full
		// success, partial success.
		final String[] exceptionCodes = new String[] {
				"SCHEDULE_PRODUCT_RULE_INVALID_OBJECT",
				"SCHEDULE_PRODUCT_RULE_DELETE_FAILED",
				"EXCEPTION_TOOLS_SCHEDULE_PRODUCT_RULE_DELETE_SUCCESSFUL",
				"EXCEPTION_TOOLS_SCHEDULE_PRODUCT_RULE_DELETE_PARTIAL"
		};

		DeleteResponse deleteResponse = null;
		
			deleteResponse = new DeleteResponse();
			// The response from the inherited delete lists the ids it left undeleted, and the
			// steps below rely on that list.
			deleteResponse = delete(sessionContext, ids, toolsDAO,
					exceptionCodes, ToolsException.class, true);
			
			Long[] unDelIds = deleteResponse.getUndeletedIds();
			// Copied into an ArrayList because a list from Arrays.asList is fixed-size, and
			// removeAll on it would throw UnsupportedOperationException.
			List<Long> ruleIds = new ArrayList<Long>(Arrays.asList(ids));
			
			if (unDelIds != null && unDelIds.length > 0) {				
				ruleIds.removeAll(Arrays.asList(unDelIds));				
			}
			
			// Menu-code rows are removed only for rules that were actually deleted. Ids {1,2,3}
			// with {2} undeleted removes rows for 1 and 3; if every id stayed, the list is empty
			// and the DAO is skipped.
			deleteFromSchedRuleMenuCodeTbl(ruleIds, sessionContext);	
			
			return deleteResponse;
	}
	
	
	public void deleteFromSchedRuleMenuCodeTbl(List idsToDel, SessionContext sessionContext){
		// A null or empty list skips the DAO call, so callers may pass whatever remains after
		// filtering.
		if(idsToDel != null && idsToDel.size() > 0){
			getToolsDAO().deleteFromSchedRuleMenuCodeTbl(idsToDel, sessionContext);
		}			
	}
	/**
	 * @param sessionContext
	 * @param prodAssignScheduleRule
	 * @return updated (the ones which
	 * persisted across multiple operation) schedule
	 * product assignment rules
	 * @throws ToolsException
	 */
	public UpdateResponse updateScheduleProdAssgRule(final SessionContext sessionContext, ProdAssignScheduleRule prodAssignScheduleRule)
	throws ToolsException{		
		// Uses the same port resolution and same-port rule as insertScheduleProdAssgRule, but
		// stamps only the updater. Creator and carrier are saved as they arrive on the incoming
		// object.
		UpdateResponse updateResponse = null;
		ProdAssignScheduleRule updatedProdAssignScheduleRule = null;
		ScheduleProductAssignmentRuleView scheduleProductAssignmentRuleView = null;
		
		
		List<String> stationOrStaionGrpList = null;
		Long arrStationOrStaionGrp = -1L;
		Long depStationOrStaionGrp = -1L;
		if(prodAssignScheduleRule != null){			
		  // Stamped before validation, so the incoming object is changed even when a later check
		  // throws.
		  prodAssignScheduleRule.setUpdatedByUserName(sessionContext.getUserName());		  			  		 
			if(!(prodAssignScheduleRule.getArrPortCode().equals("*") && prodAssignScheduleRule.getDepPortCode().equals("*"))){			
				if(!(prodAssignScheduleRule.getArrPortCode().equals("*") || prodAssignScheduleRule.getDepPortCode().equals("*")))
				{								
					if(prodAssignScheduleRule.getArrStationGroup() == -1 && prodAssignScheduleRule.getDepStationGroup() == -1)
					{
						stationOrStaionGrpList = getToolsDAO().checkStationOrStationgrp(sessionContext, prodAssignScheduleRule.getArrPortCode(), 
								prodAssignScheduleRule.getDepPortCode());
						if(stationOrStaionGrpList != null && stationOrStaionGrpList.size() > 0){						
							for (String s :stationOrStaionGrpList){								
									if(s.equals("invalid")){																		
										throw new ToolsException("ARRPORT_DEPPORT_DOES_NOT_EXIST", new Object[]{prodAssignScheduleRule.getArrPortCode(),
											prodAssignScheduleRule.getDepPortCode()}, new Exception());										
									}
									else if(s.equals("ArrFromStationTbl")){
										prodAssignScheduleRule.setArrStationGroup(0L);
									}
									else if (s.equals("DepFromStationTbl")){
										prodAssignScheduleRule.setDepStationGroup(0L);
									}
									else if (s.equals("ArrFromStationGrpMemTbl")){
										prodAssignScheduleRule.setArrStationGroup(1L);
									}
									else if (s.equals("DepFromStationGrpMemTbl")){
										prodAssignScheduleRule.setDepStationGroup(1L);
									}																														
							}
						}
					}
					else if (prodAssignScheduleRule.getArrStationGroup() == -1)
					{
						arrStationOrStaionGrp = getToolsDAO().checkStationOrStationgrpForPort(sessionContext,prodAssignScheduleRule.getArrPortCode());							
						if(arrStationOrStaionGrp == 0){
							throw new ToolsException("ARRPORT_DEPPORT_DOES_NOT_EXIST", new Object[]{prodAssignScheduleRule.getArrPortCode(),
								prodAssignScheduleRule.getDepPortCode()}, new Exception());									
						}
						else {
							if(arrStationOrStaionGrp == 1) prodAssignScheduleRule.setArrStationGroup(0L);
							else if(arrStationOrStaionGrp == 2) prodAssignScheduleRule.setArrStationGroup(1L);
						}							
					}
					else if (prodAssignScheduleRule.getDepStationGroup() == -1)
					{
						depStationOrStaionGrp = getToolsDAO().checkStationOrStationgrpForPort(sessionContext,prodAssignScheduleRule.getDepPortCode());							
						if(depStationOrStaionGrp == 0){
							throw new ToolsException("ARRPORT_DEPPORT_DOES_NOT_EXIST", new Object[]{prodAssignScheduleRule.getArrPortCode(),
								prodAssignScheduleRule.getDepPortCode()}, new Exception());									
						}
						else {
							if(depStationOrStaionGrp == 1) prodAssignScheduleRule.setDepStationGroup(0L);
							else if(depStationOrStaionGrp == 2) prodAssignScheduleRule.setDepStationGroup(1L);
						}							
					}
				}
				else 
				{							
					if(prodAssignScheduleRule.getArrPortCode().equals("*"))
					{
						prodAssignScheduleRule.setArrStationGroup(0L);
						if(prodAssignScheduleRule.getDepStationGroup() == -1){
							depStationOrStaionGrp = getToolsDAO().checkStationOrStationgrpForPort(sessionContext,prodAssignScheduleRule.getDepPortCode());								
							if(depStationOrStaionGrp == 0){
								throw new ToolsException("ARRPORT_DEPPORT_DOES_NOT_EXIST", new Object[]{prodAssignScheduleRule.getArrPortCode(),
									prodAssignScheduleRule.getDepPortCode()}, new Exception());									
							}
							else {
								if(depStationOrStaionGrp == 1) prodAssignScheduleRule.setDepStationGroup(0L);
								else if(depStationOrStaionGrp == 2) prodAssignScheduleRule.setDepStationGroup(1L);
							}							
						}

					}
					else {							
						prodAssignScheduleRule.setDepStationGroup(0L);
						if(prodAssignScheduleRule.getArrStationGroup() == -1)
						{
							arrStationOrStaionGrp = getToolsDAO().checkStationOrStationgrpForPort(sessionContext,prodAssignScheduleRule.getArrPortCode());							
							if(arrStationOrStaionGrp == 0){
								throw new ToolsException("ARRPORT_DEPPORT_DOES_NOT_EXIST", new Object[]{prodAssignScheduleRule.getArrPortCode(),
									prodAssignScheduleRule.getDepPortCode()}, new Exception());									
							}
							else {
								if(arrStationOrStaionGrp == 1) prodAssignScheduleRule.setArrStationGroup(0L);
								else if(arrStationOrStaionGrp == 2) prodAssignScheduleRule.setArrStationGroup(1L);
							}	
						}								
					}	
				}
			}		
		// Same check as on insert: identical ports at the same station-group level are refused
		// unless both are "*".
		if((prodAssignScheduleRule.getArrPortCode().equals("*") && prodAssignScheduleRule.getDepPortCode().equals("*")) || (!prodAssignScheduleRule.getDepPortCode().equals(prodAssignScheduleRule.getArrPortCode())) || prodAssignScheduleRule.getDepStationGroup().compareTo(prodAssignScheduleRule.getArrStationGroup()) != 0 )
		{	
			try {							
				// From here on the returned entity, not the argument, supplies the id, the
				// menu-code update and the response.
				updatedProdAssignScheduleRule = 
					getToolsDAO().update(sessionContext, prodAssignScheduleRule, true);
				scheduleProductAssignmentRuleView = getToolsDAO().getScheduleProductAssignmentRuleViewById(sessionContext,
						updatedProdAssignScheduleRule.getId());
			}
			
			catch (ConstraintViolationException exception) {
				exception.printStackTrace();
				// the violated constraint name decides which message is reported
				if(exception.getConstraintName().contains("AK_RULE_CODE_CARRIER"))
					throw new ToolsException("SCHEDULE_RULE_CODE_ALREADY_EXISTS",
							new Object[]{prodAssignScheduleRule.getRuleCode()}, exception);
				else throw new ToolsException("SCHEDULE_PRODUCT_RULE_ALREADY_EXISTS");
			}
			catch (Exception e) { 
				e.printStackTrace();
				throw new ToolsException("SCHEDULE_PRODUCT_RULE_UPDATE_FAILED");
			}
		  // Keeps the menu-code table in step with the saved rule. It runs only after the save and
		  // the reload both succeed.
		  updateSchedRuleMenuCodeTbl(updatedProdAssignScheduleRule, sessionContext);			  			  
			updateResponse = new UpdateResponse();
			// The response carries the saved rule and its view, in that order.
			updateResponse.setDomainObjects(Arrays.asList(new GenericDomainObject[]{updatedProdAssignScheduleRule, scheduleProductAssignmentRuleView}));
			updateResponse.setUpdatedIds(new Long[]{updatedProdAssignScheduleRule.getId()});
			updateResponse.setDetailedMessage(I18NUtil.getDetailedMessage("EXCEPTION_TOOLS_SCHEDULE_PRODUCT_RULE_UPDATE_SUCCESSFUL", new Object[]{}));
			return updateResponse;
		}	
		else
			throw new ToolsException("RULES_ARR_OR_DEPT_PORT_CANT_BE_SAME",
					new Object[]{prodAssignScheduleRule.getArrPortCode()}, new Exception());
		}		  
		else throw new ToolsException("SCHEDULE_PRODUCT_RULE_INVALID_OBJECT");		
	}
	
	
	public void updateSchedRuleMenuCodeTbl(ProdAssignScheduleRule updatedProdAssignScheduleRule, SessionContext sessionContext){
		getToolsDAO().updateSchedRuleMenuCodeTbl(updatedProdAssignScheduleRule, sessionContext);
	}
	
	
	
	public ProdAssignScheduleRule getScheduleProdAssgRule(final SessionContext sessionContext,
			Long prodAssignScheduleRuleId) throws ToolsException{		
		ProdAssignScheduleRule prodAssignScheduleRule = null;
	   // Ids of zero or below are refused as an invalid object before any DAO call. Any lookup
	   // failure is reported as a fetch failure, without passing on the cause.
	   if(prodAssignScheduleRuleId > 0){
		   try {
			    prodAssignScheduleRule = 
				toolsDAO.getById(prodAssignScheduleRuleId);			 
			    return prodAssignScheduleRule;
		    }
		catch (Exception e) {
			e.printStackTrace();
			throw new ToolsException("SCHEDULE_PRODUCT_RULE_FETCH_FAILED");
		}
	}
	else throw new ToolsException("SCHEDULE_PRODUCT_RULE_INVALID_OBJECT");
	}
	
	/**
	 * Refreshes nothing itself: it queues a refreshAffRulesJob and returns once the message is
	 * sent. When fromAffRule is true, the ids are loaded as flight schedule views for the
	 * response; otherwise only the ids and a refresh-scheduled message come back.
	 */
	public UpdateResponse refreshAffScheduleProdAssgRule (final SessionContext sessionContext, Long[] ids, Boolean fromAffRule)
	throws GenericBusinessException{
	   UpdateResponse updateResponse = new UpdateResponse();
	   JobMessage jobMessage = new JobMessageImpl();
	   jobMessage.setJobName("refreshAffRulesJob");
	   jobMessage.setSplitType("SPLIT_JOB");
	   jobMessage.setJobSplitterName("refreshAffRulesSplitter");	
	   String commaRuleIds = "";      
	   List<Long> ruleIdsList = Arrays.asList(ids);
	    // Joins the ids with no trailing comma: {5, 9, 12} becomes "5,9,12", and an empty array
	    // gives "". A null element is written as the text "null".
	    for(Iterator<Long> it = ruleIdsList.iterator();it.hasNext();){
	    	commaRuleIds = commaRuleIds + it.next();
	    	 if(it.hasNext()){
	    	     commaRuleIds = commaRuleIds + ",";
	    	  }
	    }
      Map<String, Object> batchJobMap = new HashMap<String, Object>();      
      batchJobMap.put("RULE_IDS", commaRuleIds);     
      batchJobMap.put("carrier_id", sessionContext.getCarrierId());
      // The flag is sent as the text "true" or "false"; a null fromAffRule fails here on toString.
      batchJobMap.put("fromAffRule", fromAffRule.toString());
      batchJobMap.put("userName", sessionContext.getUserName());
      
      jobMessage.setJobParams(batchJobMap);
      // A send failure is logged and thrown, so the job is reported scheduled only once it is queued.
      try {
       	       	
       	genericMessageSender.sendMessage("refreshAffRulesQueue", new GenericMessageCreator((Serializable)jobMessage));       
         }
       catch (Exception e) {
       	logger.error(e);
       	e.printStackTrace();
       	throw new ToolsException("SCHEDULE_PRODUCT_RULE_UPDATE_FAILED", new Object[]{}, e);
       }
       updateResponse = new UpdateResponse();
	   updateResponse.setUpdatedIds(ids);
	   List<FlightScheduleView> flightSchedulesList = new ArrayList<FlightScheduleView>();
	   if(fromAffRule){
		   for(final Long id : ids){
			   // One DAO lookup per id, in the order given, so the domain objects line up with the
			   // updated ids.
			   flightSchedulesList.add(getFlightScheduleViewDAO().getById(id));
		   }
	    updateResponse.setDomainObjects(flightSchedulesList);
	    updateResponse.setDetailedMessage(I18NUtil.getDetailedMessage("EXCEPTION_LOADER_ASSIGN_PRODUCTS_FROM_RULES_SCHEDULED_SUCCESSFUL", new Object[]{}));
	    return updateResponse;
	   }	   
	    updateResponse.setDetailedMessage(I18NUtil.getDetailedMessage("EXCEPTION_TOOLS_REFRESHING_OF_FLIGHT_SCHEDULES_SCHEDULED_SUCCESSFUL", new Object[]{}));
	    return updateResponse;		
	}	
	
	public Boolean checkDepArrPorts (SessionContext sessionContext, String arrPort, String depPort) throws GenericBusinessException{
        // Arrival port is passed first, then departure, unchanged.
        return getToolsDAO().checkDepArrPorts(sessionContext, arrPort, depPort);			
	}
	
	public SchedulerConfigurationView getSchedulerConfiguration(final SessionContext sessionContext,
		Long schedulerId) throws ToolsException{		
	   SchedulerConfigurationView schedulerConfigurationView = null;
	   // Non-positive ids are refused before the DAO call. A DAO failure is reported under the
	   // update-failed code, which is also what the reload in updateSchedulerConfiguration
	   // surfaces.
	   if(schedulerId > 0){
		   try {			    
			    schedulerConfigurationView = toolsDAO.getSchedulerConfiguration(sessionContext, schedulerId);			 
			    return schedulerConfigurationView;
		    }
		catch (Exception e) {
			e.printStackTrace();
			throw new ToolsException("SCHEDULER_CONFIGURATION_UPDATE_FAILED");
		}
	}
	else throw new ToolsException("SCHEDULER_CONFIGURATION_INVALID_OBJECT");
	}	

	/**
	 * Writes cornExp, the active flag, the email list and the dummy flag, then reloads the row
	 * through getSchedulerConfiguration so the response shows stored values. A non-positive
	 * schedulerId reaches the DAO write first and fails only on the reload, with an invalid-object
	 * error.
	 */
	public UpdateResponse updateSchedulerConfiguration(final SessionContext sessionContext,
		Long schedulerId, final String cornExp, final Long isActive, final String emailDistributionList, final Boolean isDummyRec) throws GenericBusinessException{
		List <SchedulerConfigurationView> schedulerConfigurationViewList = new ArrayList<SchedulerConfigurationView>();
		toolsDAO.updateSchedulerConfiguration(sessionContext, schedulerId, cornExp, isActive, emailDistributionList, isDummyRec );
		schedulerConfigurationViewList.add(getSchedulerConfiguration(sessionContext, schedulerId));
		UpdateResponse updateResponse = new UpdateResponse();
		updateResponse.setDomainObjects(schedulerConfigurationViewList);
		updateResponse.setDetailedMessage(I18NUtil.getDetailedMessage("EXCEPTION_TOOLS_SCHEDULER_CONFIGURATION_UPDATE_SUCCESSFUL", new Object[]{}));
		return updateResponse;
	}
	
	
	

	public InsertResponse insertProdReleaseSchedule(final SessionContext sessionContext, ProdReleaseSchedule prodRelaseSchedule)
	throws ToolsException{		
		  // Stamps creator, updater and both dates, inserts, then rereads the row by its new id so
		  // the response holds what was stored. A duplicate key becomes ALREADY_EXISTS with the
		  // release name and number; any other failure is logged at WARN when that level is
		  // enabled, then rethrown as an insert failure.
		  Long newId=null;
		  try{
		      prodRelaseSchedule.setCreatedByUserName(sessionContext.getUserName());
			  prodRelaseSchedule.setUpdatedByUserName(sessionContext.getUserName());
			  prodRelaseSchedule.setUpdatedDate(DateUtil.getDate());
			  prodRelaseSchedule.setCreatedDate(DateUtil.getDate());
			  newId = getProdReleaseSheduleDAO().insert(sessionContext, prodRelaseSchedule);
		    }
		    catch (ConstraintViolationException exception) {
				throw new ToolsException("PROD_RELEASE_SCHEDULE_ALREADY_EXISTS",
						new Object[]{prodRelaseSchedule.getReleaseName(), prodRelaseSchedule.getReleaseNo()}, exception);
			}
			catch (Exception exception) {		
				if (logger.isEnabledFor(Level.WARN)) {
		    	final StringBuffer buffer = new StringBuffer();
			    // The log text is the fixed prefix joined directly to the release name, with no
			    // separator.
			    logger.warn(buffer.append("Failed to insert the ProdRelease".intern()
			    		.concat(prodRelaseSchedule.getReleaseName())).substring(0));
				}
				throw new ToolsException("PROD_RELEASE_SCHEDULE_INSERT_FAILED",
						new Object[]{prodRelaseSchedule.getReleaseName(), prodRelaseSchedule.getReleaseNo()}, exception);
		    }	
			InsertResponse insertResponse=new InsertResponse();		
		
		insertResponse.setDomainObject(getProdReleaseSheduleDAO().getById(newId));
		insertResponse.setDetailedMessage(I18NUtil.getDetailedMessage("EXCEPTION_TOOLS_PROD_RELEASE_SCHEDULE_INSERT_SUCCESSFUL", new Object[]{}));
		return insertResponse;
		
	}	
	
	public UpdateResponse updateProdReleaseSchedule(final SessionContext sessionContext, ProdReleaseSchedule prodRelaseSchedule)
	throws ToolsException{
		
		// Saves the schedule, then uses the saved status and flags to decide which notification
		// mail, if any, to send. Old date and time come from the incoming old-release fields
		// before the save. New hour and minute come from the incoming release time; the new date
		// comes from the saved row.
		ProdReleaseSchedule newProdRelase=new ProdReleaseSchedule();
		String oldDate=null;String oldHour=null;String oldMin=null;
		
		String newHour=null;String newMin=null;
		
		if(prodRelaseSchedule.getOldReleaseDate()!=null){
		// Dates are formatted as dd-MMM-yyyy so that old and new can be compared as plain strings
		// below.
		oldDate=DateFormatUtil.getDateInGivenFormat(prodRelaseSchedule.getOldReleaseDate(), "dd-MMM-yyyy");
			
	    }
		if(prodRelaseSchedule.getOldReleaseTime()!=null){
			// Times are read as HHmm strings of at least four characters: "0930" gives hour "09"
			// and minute "30". A shorter string throws StringIndexOutOfBoundsException.
			oldHour=prodRelaseSchedule.getOldReleaseTime().substring(0, 2);
			oldMin=prodRelaseSchedule.getOldReleaseTime().substring(2, 4);
		}
		if(prodRelaseSchedule.getReleaseTime()!=null){
		newHour=prodRelaseSchedule.getReleaseTime().substring(0, 2);
		newMin=prodRelaseSchedule.getReleaseTime().substring(2, 4);
		}
		
     
     List <ProdReleaseSchedule> prodReleaseScheduleList = new ArrayList<ProdReleaseSchedule>();
     
    		 try
    		 {
    	 prodRelaseSchedule.setUpdatedByUserName(sessionContext.getUserName());
    	 prodRelaseSchedule.setUpdatedDate(DateUtil.getDate());
		     // The object returned by the DAO drives every status check below.
		     newProdRelase=	getProdReleaseSheduleDAO().update(sessionContext, prodRelaseSchedule);
			 prodReleaseScheduleList.add(newProdRelase); 
    		 }
    		catch (ConstraintViolationException exception) {
    			throw new ToolsException("PROD_RELEASE_SCHEDULE_ALREADY_EXISTS",
						new Object[]{prodRelaseSchedule.getReleaseName(), prodRelaseSchedule.getReleaseNo()}, exception);
    			}
    			catch (Exception exception) {		
    				if (logger.isEnabledFor(Level.WARN)) {
    		      	final StringBuffer buffer = new StringBuffer();
    			    logger.warn(buffer.append("Failed to update the ProdRelease".intern()
    			    		.concat(prodRelaseSchedule.getReleaseName())).substring(0));
    				}
    				throw new ToolsException("PROD_RELEASE_SCHEDULE_UPDATE_FAILED",
    						new Object[]{prodRelaseSchedule.getReleaseName(), prodRelaseSchedule.getReleaseNo()}, exception);
    		    }
    		      
		
		// The four checks run one after another but all test the same saved status, so at most one
		// mail is sent per call, and only when isNotified is 1.
		if((newProdRelase.getReleaseStatus()).equals("RESCHEDULED")&& (newProdRelase.getIsNotified().longValue()==1))
		
		{
			Map<String, Object> model = new HashMap<String, Object>();
			String newDate=DateFormatUtil.getDateInGivenFormat(newProdRelase.getReleaseDate(), "dd-MMM-yyyy");		
		// Reschedule mail is sent only if the date, hour or minute changed. Hour and minute are
		// compared null-safely, so both null counts as unchanged. Old "2200" and new "2330" on the
		// same date differ in both, so the mail goes out with the previous and new values.
		if(!(newDate.equals(oldDate)) || (newHour == null ? oldHour != null : !(newHour.equals(oldHour))) || (newMin == null ? oldMin != null : !(newMin.equals(oldMin))))
		 {			
		
			model.put("prvReleaseDate", oldDate);
			model.put("prvHour", oldHour);
			model.put("prvMin", oldMin);
			model.put("releaseDate", newDate);
			model.put("hour", newHour);
			model.put("min", newMin);
			model.put("downtime", newProdRelase.getDownTime());
		       
				// Sent with an empty attachment name and no attachment bytes, to the saved row's
				// additional recipients.
				getNotificationManager().sendMailForDownTime(sessionContext, model, "RESCHEDULED_DEPLOYMENT_NOTIFICATION", "Galley Planning(GP) - Deployment Reschedule Notification", newProdRelase.getAddnlRecipients(), "", null);
				
		       
		 }
		}
		
		
		// sending mail for a cancelled release
		if((newProdRelase.getReleaseStatus()).equals("CANCELLED")&& (newProdRelase.getIsNotified().longValue()==1))
		{
			Map<String, Object> model = new HashMap<String, Object>();
			
			
			// A cancelled release reports only its previous slot, so the model is filled from the
			// old values.
			model.put("releaseDate", oldDate);
			model.put("hour", oldHour);
			model.put("min", oldMin);
			
			
			getNotificationManager().sendMailForDownTime(sessionContext, model, "CANCELED_DEPLOYMENT_NOTIFICATION", "Galley Planning(GP) - Deployment Cancellation Notification", newProdRelase.getAddnlRecipients(), "", null);
		}
		
		
		// Sending mail notification for Failed based on the after-deployment-failed flag
		
		if((newProdRelase.getReleaseStatus()).equals("FAILED")&& (newProdRelase.getAfterDeploymentFailed().longValue()==1)&& (newProdRelase.getIsNotified().longValue()==1))
		{
			// Failure mail also needs afterDeploymentFailed set to 1, and it reports the saved
			// date with the new time.
			Map<String, Object> model = new HashMap<String, Object>();
			
			
			model.put("releaseDate", DateFormatUtil.getDateInGivenFormat(newProdRelase.getReleaseDate(), "dd-MMM-yyyy"));
			model.put("hour", newHour);
			model.put("min", newMin);
			
			
			getNotificationManager().sendMailForDownTime(sessionContext, model, "FAILED_DEPLOYMENT_NOTIFICATION", "Galley Planning(GP) - Deployment Failure Notification", newProdRelase.getAddnlRecipients(), "", null);
		}
		
		// Sending mail notification for Deployed based on the after-deployment flag
		
		if((newProdRelase.getReleaseStatus()).equals("DEPLOYED")&& (newProdRelase.getAfterDeployment().longValue()==1)&& (newProdRelase.getIsNotified().longValue()==1))
		{
			// Only the deployed mail has an attachment: the release note file name and bytes from
			// the saved row. It also needs afterDeployment set to 1.
			Map<String, Object> model = new HashMap<String, Object>();
			
			
			model.put("releaseDate", DateFormatUtil.getDateInGivenFormat(newProdRelase.getReleaseDate(), "dd-MMM-yyyy"));
			model.put("hour", newHour);
			model.put("min", newMin);
			
			
			getNotificationManager().sendMailForDownTime(sessionContext, model, "SUCCESSFUL_DEPLOYMENT_NOTIFICATION", "Galley Planning(GP) - Successful Deployment Notification", newProdRelase.getAddnlRecipients(),newProdRelase.getReleaseNoteFileName() , newProdRelase.getReleaseNoteByteArr());
		}
		
		UpdateResponse updateResponse = new UpdateResponse();
		updateResponse.setDomainObjects(prodReleaseScheduleList);
		updateResponse.setDetailedMessage(I18NUtil.getDetailedMessage("EXCEPTION_TOOLS_PROD_RELEASE_SCHEDULE_UPDATE_SUCCESSFUL", new Object[]{}));
		return updateResponse;
				
		
	}			
	
	public ProdReleaseSchedule	getProdReleaseSchedule(final SessionContext sessionContext, Long prodRelseSchId)
		{	
		// Direct read by id, with no id check and no wrapping of DAO errors.
		return getProdReleaseSheduleDAO().getById(prodRelseSchId);
	}
	
	public DeleteResponse deleteProdReleaseSchedule(final SessionContext sessionContext, final Long[] ids)
	         throws GenericBusinessException{
		// Same four-code pattern as rule deletion, but nothing else is cleaned up afterwards.
		final String[] exceptionCodes = new String[] {
				"EXCEPTION_TOOLS_PROD_RELEASE_SCHEDULE_DELETE_INVALID_OBJECT",
				"PROD_RELEASE_SCHEDULE_DELETE_FAILED",
				"EXCEPTION_TOOLS_PROD_RELEASE_SCHEDULE_DELETE_SUCCESSFUL",
				"PROD_RELEASE_SCHEDULE_DELETE_PARTIAL"
		};	
		DeleteResponse deleteResponse = new DeleteResponse();
		deleteResponse = delete(sessionContext, ids, prodReleaseSheduleDAO,
				exceptionCodes, ToolsException.class, true);

		
		return deleteResponse;
	}
	public void executeProductionReleaseSchedule() throws DataAccessException{
		// Passes the scheduled release run to the DAO; DataAccessException reaches the caller
		// unwrapped.
		getProdReleaseSheduleDAO().executeProductionReleaseSchedule();
	}
	
	public DeleteResponse deleteReportInterfaceFile(final SessionContext sessionContext, ArrayList<Long> ids)
	throws GenericBusinessException {
		DeleteResponse deleteResponse = new DeleteResponse();		
		// The success message is set once this returns; if the DAO throws, the exception
		// propagates and no response is built.
		getToolsDAO().deleteReportInterfaceFile(sessionContext,ids);
		deleteResponse.setDetailedMessage(I18NUtil.getDetailedMessage("EXCEPTION_TOOLS_REPORT_INTERFACE_FILE_DELETED_SUCCESSFUL",new Object[]{}));
		return deleteResponse;
	}
	
	public ReportInterfaceFile downloadReportInterfaceFile(final SessionContext sessionContext, Long fileId){
		// Passes the session and file id straight to the DAO.
		return getToolsDAO().downloadReportInterfaceFile(sessionContext, fileId);
	}
	
	public InsertResponse insertFTPSite(final SessionContext sessionContext, final FTPSite ftpSite) throws ToolsException {
		Long ftpSiteId = null;
		// Stamps creator, updater and carrier from the session. The response holds the same object
		// that was passed in, with the new id reported separately in objectIds.
		ftpSite.setCreatedByUserName(sessionContext.getUserName());
		ftpSite.setUpdatedByUserName(sessionContext.getUserName());
		ftpSite.setCarrierId(sessionContext.getCarrierId());
		 try {							
		   ftpSiteId = getFtpSiteDAO().insert(sessionContext, ftpSite);		   
		}
		catch (ConstraintViolationException exception) {			
			// A duplicate site is reported with no detail and no cause.
			throw new ToolsException("FTP_SITE_ALREADY_EXISTS");
		}
		catch (Exception exception) { 
			exception.printStackTrace();
			throw new ToolsException("FTP_SITE_INSERT_FAILED");
		}
     	InsertResponse insertResponse=new InsertResponse();
	
	    insertResponse.setDomainObject(ftpSite);		
     	insertResponse.setObjectIds(new Long[]{ ftpSiteId });
		insertResponse.setDetailedMessage(I18NUtil.getDetailedMessage("EXCEPTION_TOOLS_FTP_SITE_INSERT_SUCCESSFUL", new Object[]{}));
		return insertResponse;
		
	}
	
	
	
	public UpdateResponse updateFTPSite(final SessionContext sessionContext,  FTPSite ftpSite) throws ToolsException {		
		ftpSite.setUpdatedByUserName(sessionContext.getUserName());
		try {
			// Replaced by the object the DAO returns, which is what the response contains.
			ftpSite = getFtpSiteDAO().update(sessionContext, ftpSite);			
		}
		catch (ConstraintViolationException exception) {			
			throw new ToolsException("FTP_SITE_ALREADY_EXISTS");
		}
		catch (Exception exception) { 
			exception.printStackTrace();
			throw new ToolsException("FTP_SITE_UPDATE_FAILED");
		}
		List<FTPSite> ftpSiteList = new ArrayList<FTPSite>();
		ftpSiteList.add(ftpSite);
		UpdateResponse updateResponse = new UpdateResponse();
		updateResponse.setDomainObjects(ftpSiteList);
		updateResponse.setDetailedMessage(I18NUtil.getDetailedMessage("EXCEPTION_TOOLS_FTP_SITE_UPDATE_SUCCESSFUL", new Object[]{}));
		return updateResponse;			
	}
	
	public FTPSite getFTPSite(final SessionContext sessionContext){
		// Returns the single site the DAO finds from the session alone.
		return getFtpSiteDAO().getFTPSiteByCarrierId(sessionContext);
	}
	
	public InsertResponse uploadSSIMFile(final SessionContext sessionContext,  SSIMFile ssimFile) throws ToolsException {
		boolean dirSSIMCarExists = true;
		if (ssimFile.getSsimFileName()!=null && ssimFile.getSsimFileByteArr()!= null) {
			// If the base folder exists, only the carrier subfolder is made, with mkdir; otherwise
			// mkdirs makes base and subfolder together. mkdirs returns false when the path can't
			// be created, for example when the base path is a plain file, which ends in
			// SSIM_DIRECTORY_CREATION_FAILED.
			if(new File(directoryConfigPath.get(SSIM_UPLOAD_LOCATION)).exists() && new File(  directoryConfigPath.get(SSIM_UPLOAD_LOCATION)).isDirectory()){
				if(new File(directoryConfigPath.get(SSIM_UPLOAD_LOCATION) + "/" + sessionContext.getCarrierCode()).exists() && new File(directoryConfigPath.get(SSIM_UPLOAD_LOCATION) + "/" + sessionContext.getCarrierCode()).isDirectory()){
					dirSSIMCarExists = true;
				}
				else if(new File(directoryConfigPath.get(SSIM_UPLOAD_LOCATION) + "/" + sessionContext.getCarrierCode()).mkdir()){
					dirSSIMCarExists = true;
				}
				else dirSSIMCarExists = false;					
			}
			else {						
				if((new File(directoryConfigPath.get(SSIM_UPLOAD_LOCATION) + "/" + sessionContext.getCarrierCode())).mkdirs())
				{
					dirSSIMCarExists = true;
				}						
				else dirSSIMCarExists = false;
			}

			if(dirSSIMCarExists){
				// The file name is appended unchecked here; the containment check below keeps the
				// write inside the carrier folder.
				String fileLocalPath = directoryConfigPath.get(SSIM_UPLOAD_LOCATION) + "/" + sessionContext.getCarrierCode() + "/" + ssimFile.getSsimFileName();
				try {
					File file = new File(fileLocalPath);
					File carrierDir = new File(directoryConfigPath.get(SSIM_UPLOAD_LOCATION) + "/" + sessionContext.getCarrierCode());
					// A name such as "../other/x.ssim" resolves outside the carrier folder and is
					// refused with an IOException, which the catch below turns into
					// SSIM_FILE_UPLOAD_FAILED.
					if (!isInsideFolder(carrierDir, file)) {
						throw new IOException("SSIM file name resolves outside the upload folder: " + ssimFile.getSsimFileName());
					}
					// An existing file of the same name is overwritten, and the stream is closed
					// in finally even if the write fails.
					FileOutputStream fos = new FileOutputStream(file);	
					try {
						fos.write(ssimFile.getSsimFileByteArr());
					} finally {
						fos.close();
					}
				}
				catch(IOException ioe){
					ioe.printStackTrace();
					throw new ToolsException("SSIM_FILE_UPLOAD_FAILED", new Object[]{ssimFile.getSsimFileName()}, ioe);
				}
				catch(Exception ex){
					ex.printStackTrace();
					throw new ToolsException("SSIM_FILE_UPLOAD_FAILED",  new Object[]{ssimFile.getSsimFileName()}, ex);
				}
				// Queued only after the file is written and closed. If queuing fails, the written
				// file stays on disk and the call throws.
				processtheSSIMFile(sessionContext, fileLocalPath);
				InsertResponse insertResponse = new InsertResponse();
				insertResponse.setDetailedMessage(I18NUtil.getDetailedMessage("EXCEPTION_TOOLS_SSIM_FILE_UPLOAD_SUCCESSFUL", new Object[]{ssimFile.getSsimFileName()}));					
				return insertResponse;										
			}			
			else throw new ToolsException("SSIM_DIRECTORY_CREATION_FAILED");					
		}
		else if (ssimFile.getSsimFileName()==null && ssimFile.getSsimFileByteArr()== null){			 
			throw new ToolsException("SSIM_SIZE_IS_LARGE");
		}
		else throw new ToolsException("SSIM_FILE_UPLOAD_FAILED", new Object[]{ssimFile.getSsimFileName()}, null);			
	}
	
	
	/**
	 * Compares canonical paths, which resolve "." and ".." segments and symbolic links. The
	 * separator is added to the folder path so a sibling with a longer name does not match: folder
	 * "/up/AB" gives prefix "/up/AB/", so "/up/ABC/f" is refused while "/up/AB/f" passes. The
	 * folder itself does not count as inside.
	 */
	private static boolean isInsideFolder(final File folder, final File file) throws IOException {
		String base = folder.getCanonicalPath();
		String path = file.getCanonicalPath();
		String prefix = base.endsWith(File.separator) ? base : base + File.separator;
		return path.startsWith(prefix);
	}
	
	private void processtheSSIMFile(final SessionContext sessionContext, final String fileLocalPath) throws ToolsException{
		// Processing happens on the receiving side after this returns; the SessionContext itself
		// travels in the job parameters, and generatedFileName is sent empty.
		JobMessage jobMessage = new JobMessageImpl();
		jobMessage.setJobName("ssimFileJob");
		jobMessage.setSplitType("SPLIT_JOB");
		jobMessage.setJobSplitterName("ssimFileSplitter");                  

		Map<String, Object> batchJobMap = new HashMap<String, Object>();      
		batchJobMap.put("SSIM_FILE_PATH", fileLocalPath);     
		batchJobMap.put("sessionContext", sessionContext);
		batchJobMap.put("generatedFileName", "");
		jobMessage.setJobParams(batchJobMap);

		try {                         	
			genericMessageSender.sendMessage("ssimFileQueue", new GenericMessageCreator((Serializable)jobMessage));       
		}
		catch (Exception e) {
			logger.error(e);
			e.printStackTrace();
			// The error names only the file's last path segment, not the full server path.
			throw new ToolsException("SSIM_FILE_UPLOAD_FAILED", new Object[]{new File(fileLocalPath).getName()}, e);
		}								
	}
	
	public ToolsDAO getToolsDAO() {
		// The getters and setters from here down are how every collaborator is supplied; the class
		// creates none of them itself.
		return toolsDAO;
	}

	public void setToolsDAO(ToolsDAO toolsDAO) {
		this.toolsDAO = toolsDAO;
	}
	
	public ProdAssignProductRuleDAO getProdAssignProductRuleDAO() {
		return prodAssignProductRuleDAO;
	}

	public void setProdAssignProductRuleDAO(
			ProdAssignProductRuleDAO prodAssignProductRuleDAO) {
		this.prodAssignProductRuleDAO = prodAssignProductRuleDAO;
	}
	public GenericMessageSender getGenericMessageSender() {
		return genericMessageSender;
	}

	public void setGenericMessageSender(
			GenericMessageSender genericMessageSender) {
		this.genericMessageSender = genericMessageSender;
	}

	public FlightScheduleViewDAO getFlightScheduleViewDAO() {
		return flightScheduleViewDAO;
	}

	public void setFlightScheduleViewDAO(FlightScheduleViewDAO flightScheduleViewDAO) {
		this.flightScheduleViewDAO = flightScheduleViewDAO;
	}
	
	public ProdReleaseScheduleDAO getProdReleaseSheduleDAO() {
		return prodReleaseSheduleDAO;
	}

	public void setProdReleaseSheduleDAO(
			ProdReleaseScheduleDAO prodReleaseSheduleDAO) {
		this.prodReleaseSheduleDAO = prodReleaseSheduleDAO;
	}

	public NotificationManager getNotificationManager() {
		return notificationManager;
	}

	public void setNotificationManager(NotificationManager notificationManager) {
		this.notificationManager = notificationManager;
	}


	public FTPSiteDAO getFtpSiteDAO() {
		return ftpSiteDAO;
	}

	public void setFtpSiteDAO(FTPSiteDAO ftpSiteDAO) {
		this.ftpSiteDAO = ftpSiteDAO;
	}


	public HashMap<String, String> getDirectoryConfigPath() {
		return directoryConfigPath;
	}


	public void setDirectoryConfigPath(HashMap<String, String> directoryConfigPath) {
		// The map is stored as the same instance the caller passed, so later changes by the caller
		// are seen by uploadSSIMFile.
		this.directoryConfigPath = directoryConfigPath;
	}
	
	
}
