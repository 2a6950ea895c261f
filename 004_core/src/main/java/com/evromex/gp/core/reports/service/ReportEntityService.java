/*
 * Builds the parameter map for a report run in two stages. In the first stage it parses the
 * selected item strings into ids, maps the screen's view class to the entity to load, loads each
 * selection or builds a small view object, and hands these with the screen context's
 * SCReportParameters to ScreenContextReportParamsService, which fills the map. In the second stage
 * it copies request values into the same map, converting each one by markers in its key to Date,
 * Long, Boolean, list or string. All Hibernate access uses the current session of the injected
 * SessionFactory.
 */
package com.evromex.gp.core.reports.service;

import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.reports.dao.ScreenContextReportParametersDAO;
import com.evromex.gp.domain.FlightDepartureBoardView;
import com.evromex.gp.domain.FlightDeptContainerListView;
import com.evromex.gp.domain.FlightProductDetails;
import com.evromex.gp.domain.GenericDomainObject;
import com.evromex.gp.domain.SCReportParameters;

import java.math.BigDecimal;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.log4j.Logger;
import org.hibernate.Query;
import org.hibernate.Session;
import org.hibernate.SessionFactory;
import org.springframework.transaction.annotation.Transactional;

public class ReportEntityService {
	
	/**
	 * Key in the result map for the file title taken from the first departure board selection.
	 */
	private static final String PARAM_FILETITLE = "FILETITLE";
	/**
	 * Names of the named Hibernate queries for the departure board row and for published product
	 * version details.
	 */
	private static final String FLIGHT_SCHDUELE_BY_FLIGHT_SCHEDULE_DAILY_ID = "flight.schedule.by.flightdcheduledailyid";
	private static final String FETCH_PRODUCT_DETAILS = "fetch.product.details";
	private static Logger logger = Logger.getLogger(ReportEntityService.class);
	
	/**
	 * All three collaborators are injected through the setters below and must be set before
	 * generateParameters runs.
	 */
	private SessionFactory sessionFactory;
	private ScreenContextReportParametersDAO screenContextReportParametersDAO;
	private ScreenContextReportParamsService screenContextReportParamsService;
	
	
	public SessionFactory getSessionFactory() {
		return sessionFactory;
	}
	public void setSessionFactory(SessionFactory sessionFactory) {
		this.sessionFactory = sessionFactory;
	}
	public ScreenContextReportParamsService getScreenContextReportParamsService() {
		return screenContextReportParamsService;
	}
	public void setScreenContextReportParamsService(
			ScreenContextReportParamsService screenContextReportParamsService) {
		this.screenContextReportParamsService = screenContextReportParamsService;
	}
	public ScreenContextReportParametersDAO getScreenContextReportParametersDAO() {
		return screenContextReportParametersDAO;
	}
	public void setScreenContextReportParametersDAO(
			ScreenContextReportParametersDAO screenContextReportParametersDAO) {
		this.screenContextReportParametersDAO = screenContextReportParametersDAO;
	}

	/**
	 * Uses the session bound to the current context, so callers must run inside the transaction
	 * that generateParameters declares.
	 */
	private Session getSession(){
		return this.sessionFactory.getCurrentSession();
	}
	
	/**
	 * Loads by Hibernate entity name and id; Session.get returns null when no row exists, and the
	 * caller then logs the id and skips it.
	 */
	private Object getEntity(String entityType , Long id){
		return getSession().get(entityType, id);
	}
	
	/**
	 * selectedItems must not be null, because its length is read at once; map may be null or
	 * empty. The entity stage wraps every exception in a RuntimeException. Failures in the
	 * request-value stage, such as a non-numeric $isLong value, propagate unwrapped.
	 */
	@Transactional
	public  Map<String, Object> generateParameters(SessionContext sessionContext, String contextCode,String contextClassName, 
			String[]  selectedItems ,Map<String, Object> map){
		
		List<GenericDomainObject> entityList = new ArrayList<GenericDomainObject>();
		Map<String, Object> result = new HashMap<String, Object>();
		try{
			// An item without an underscore yields the number before its first dot, e.g. "1234.2"
			// gives 1234. An item with an underscore keeps a null slot here and is split later for
			// the container list view.
			Long[] selectedIds = new Long[selectedItems.length];
			
			if(selectedItems.length > 0){
				for(int i =0;i<selectedItems.length;i++){
					String s = selectedItems[i];
					if(!s.contains("_")){
						selectedIds[i] = Long.parseLong(s.split("\\.")[0]);
					}
				}
			}
			// Parameter definitions are fetched first. A screen context without definitions skips
			// entity loading, and the result then holds only request values.
			Collection<SCReportParameters> scReportParametersList  = 	screenContextReportParametersDAO.findParametersForScreenContext(contextCode);
			// selectedIds is never null at this point, so only its length matters: an empty
			// selection also skips the entity stage.
			if(scReportParametersList != null && scReportParametersList.size() > 0
			   && contextClassName != null && !("".equals(contextClassName)) 	&& selectedIds != null && selectedIds.length >0	){
				// View and scratch pad classes are mapped to the persistent entity they show, e.g.
				// both ProductVrsnView and ProductScratchPad load ProductVrsn. Any other class
				// name is loaded as given.
				String entityClassName = null;	
				if ("com.evromex.gp.domain.ContainerVrsnView".equals(contextClassName)) {
					entityClassName = "com.evromex.gp.domain.ContainerVrsn";
				} else if ("com.evromex.gp.domain.ProductScratchPad".equals(contextClassName) || "com.evromex.gp.domain.ProductVrsnView".equals(contextClassName) ){
					entityClassName = "com.evromex.gp.domain.ProductVrsn";
				} else if ("com.evromex.gp.domain.ModuleCatalogView".equals(contextClassName)) {
					entityClassName = "com.evromex.gp.domain.Module";
				} else if ("com.evromex.gp.domain.StowageBayScratchPad".equals(contextClassName)) {
					entityClassName = "com.evromex.gp.domain.StowageBay";
				} else if ("com.evromex.gp.domain.GPPart".equals(contextClassName) || "com.evromex.gp.domain.GPPartView".equals(contextClassName) || "com.evromex.gp.domain.PartVrsnView".equals(contextClassName) ){
					entityClassName = "com.evromex.gp.domain.PartVrsn";
				}else {
					entityClassName = contextClassName;
				}
				
				// The index i points into both selectedIds and selectedItems, which keeps the raw
				// string and the parsed id of each item paired.
				for(int i=0;i<selectedIds.length;i++){
					// Items for this view have the form "containerVrsnId_id", e.g. "55_901" sets
					// containerVrsnId 55 and id 901. The object is built in memory and not loaded
					// from the database.
					if("com.evromex.gp.domain.FlightDeptContainerListView".equals(entityClassName) ){	
						FlightDeptContainerListView containerListView = new FlightDeptContainerListView();
						String[] sarr = selectedItems[i].split("_");
						containerListView.setId(Long.parseLong(sarr[1]));
						containerListView.setContainerVrsnId(Long.parseLong(sarr[0]));
						entityList.add(containerListView);
					}else if("com.evromex.gp.domain.FlightDepartureBoardView".equals(entityClassName)){
						/*Getting the Flight Departure Board  Details Based on the 
						 * id from the Flight Schedule_Daily
						 * */
													
					    Query query = getSession().getNamedQuery(FLIGHT_SCHDUELE_BY_FLIGHT_SCHEDULE_DAILY_ID);
					    // Here the selected id is a flight schedule daily id. The named query
					    // returns one board row or null, and a null row skips the item.
					    query.setLong("fsdailyid", selectedIds[i]);
					    FlightDepartureBoardView departureBoardView = (FlightDepartureBoardView) query.uniqueResult();
					    if (departureBoardView == null) {
					    	logger.info("No FlightDepartureBoardView with flight schedule daily id " + selectedIds[i] + " has been found");
					    	continue;
					    }
					    // A new board view carries only the ids the report needs. Its id is the
					    // published product version id when both the aircraft subtype and the
					    // product code are present, and null otherwise.
					    FlightDepartureBoardView boardView = new FlightDepartureBoardView();
					    
					    if(departureBoardView.getAircraftSubTypeId() != null && departureBoardView.getProductCode() !=null ){
							// fetchProductDetails always returns an object, which is filled only
							// when a published product row matches.
							FlightProductDetails productDetails = fetchProductDetails(sessionContext, departureBoardView.getArrDate(), departureBoardView.getProductCode(), departureBoardView.getAircraftSubTypeId() );										
							boardView.setId(productDetails.getProductVrsnId());
						}else{
							boardView.setId(null);
						}
					    boardView.setFlightScheduleDailyId(departureBoardView.getFlightScheduleDailyId());
					    boardView.setCarrierCateringStationId(departureBoardView.getCarrierCateringStationId());
					    boardView.setLoadingProfileId(departureBoardView.getLoadingProfileId());
					    boardView.setFilterLoadingProfileId(departureBoardView.getFilterLoadingProfileId());
					    
				    entityList.add(boardView);
				        logger.info("The FlightDepartureBoardView Id is---------->" + departureBoardView.getId()); 
					String filename=null;
					// Only the first item sets the file title: flight number, departure port and
					// departure date as dd-MM-yyyy, joined by underscores, e.g. "FN1_P1_" followed
					// by the date. If the first item was skipped because no row was found, no
					// title is stored.
					if(i == 0){
				    DateFormat format = new SimpleDateFormat("dd-MM-yyyy");
				    filename = departureBoardView.getFlightNo()+"_"+ departureBoardView.getDepPort()+"_"+format.format(departureBoardView.getDeptDate()) ;
				    result.put(PARAM_FILETITLE, filename);
					}
					}else{
						// Every other class is loaded by mapped entity name and id. Missing
						// entities are logged and left out, so entityList can be shorter than the
						// selection.
						GenericDomainObject entity = (GenericDomainObject)getEntity(entityClassName, selectedIds[i]);					
						if (entity != null) {
							logger.info("The "+ entity.getClass().getName()+" Id is ----->"+ entity.getId());
							entityList.add(entity);
							
						} else {
							logger.info("No "+entityClassName + " with id " + selectedIds[i]
									+ " has been found");	
						}						
					}
				}
				// The service writes its entries into result from the parameter definitions and
				// the collected entities; an empty entity list is passed on as well.
				screenContextReportParamsService.generateReportParams(result, scReportParametersList, entityList);
			}
		}catch(Exception e){
			// Checked and unchecked failures alike are wrapped, so this stage surfaces only as a
			// RuntimeException.
			throw new RuntimeException(e);
		}
		String modifiedKey = "";
		// Request values are written after the entity-derived entries, so a request key with the
		// same base name overwrites them.
		if(map != null && map.size() >0){
			logger.info("map = "+map);
			Set<String> keys = map.keySet();
			for(String key : keys) {
				// Keys that describe the report request itself are skipped; every other key is
				// converted and copied.
				if( !key.equals("reportCode") && !key.equals("contextCode") && !key.equals("entityId") && !key.equals("entityType") && !key.equals("outPutType") && 
						!key.equals("selectedItems") && !key.equals("entityCode") && !key.equals("version")) {
					String val = null;
					// For array values only the first element is used, e.g. {"7","8"} yields "7".
					// Values that are neither arrays nor strings go through toString.
					if(map.get(key) instanceof String[]){
						val = ((String[])map.get(key))[0];
					}else if (map.get(key) instanceof Object[]) {
						val = ((Object[]) map.get(key))[0].toString();
					} else if (map.get(key) instanceof String) {
						val = (String) map.get(key);
					} else {
						val = map.get(key).toString();
					}

					// The base name is the text before the first $, e.g. "flightId$isLong" becomes
					// "flightId". A key that starts with $ (index 0) is kept whole.
					int index = key.indexOf("$");
					if (index > 0) {
						modifiedKey = key.substring(0, index);
					} else {
						modifiedKey = key;
					}

					// Date values are parsed as dd-MM-yyyy. An unparsable value stores null under
					// the base name rather than failing the call.
					if (key.contains("$isDate")) {
						DateFormat df = new SimpleDateFormat("dd-MM-yyyy");
						Date dateObj = null;
						try {
							dateObj = df.parse(val);
						} catch (ParseException pe) {
							dateObj = null;			
						}
						result.put(modifiedKey, dateObj);
						
						if(logger.isInfoEnabled()){
							logger.info("The Updated Date Value ".intern()+modifiedKey+"The Value of the Date  ".concat((dateObj != null ? dateObj.getTime() : null)+""));
						}
					} else {
						if (key.contains("$isLong")) {
							
							// With $isLong and $$ together, the value is a comma list, e.g. "3,4"
							// becomes [3, 4]. "3, 4" throws NumberFormatException because of the
							// space, and that exception is not wrapped, since this code is outside
							// the try.
							if (key.contains("$$")) {
								String[] strVals = val.split(",");
								List<Long> longList = new ArrayList<Long>();
								for (String val1 : strVals) {
									Long longObj = Long.parseLong(val1);
									longList.add(longObj);
								}
								
								result.put(modifiedKey, longList);
							} else {
								Long longObj = Long.parseLong(val);
								result.put(modifiedKey, longObj);
								
								if(logger.isInfoEnabled()){
									logger.info("The Updated Date Value ".intern()+modifiedKey+"The Value of the Date  ".concat(longObj+""));
								}
							}
						} else {
							// Boolean.valueOf yields true only for "true", ignoring case, so any
							// other text is stored as false.
							if (key.contains("$isBool")) {
								Boolean boolObj = Boolean.valueOf(val);
								result.put(modifiedKey, boolObj);
								
								if(logger.isInfoEnabled()){
									logger.info("The Updated Boolean Value ".intern()+modifiedKey+"The Value of the Boolean  ".concat(boolObj+""));
								}
							} else {
								// Untyped keys with $$ become a list of strings split on commas,
								// e.g. "a,b" gives [a, b]; without $$ the raw string is stored.
								if (key.contains("$$")) {
									String[] strVals = val.split(",");
									List<String> list = new ArrayList<String>();
									for (String val1 : strVals) {
										list.add(val1);
									}
									result.put(modifiedKey, list);
								} else {
									result.put(modifiedKey, val);
								}
							}
						}
					}
				}
			}
		}
		return result;
	
	}
	
	/**
	 * Looks up the PUBLISHED product version for a product code, an aircraft subtype and the
	 * session's carrier on the arrival date. It returns a details object that stays empty when
	 * productCode is null or no row matches.
	 */
	private FlightProductDetails fetchProductDetails(SessionContext sessionContext , Date arrDate, String productCode, Long aircraftSubTypeId) {
		
		FlightProductDetails productDetails = new FlightProductDetails(); 
		if(productCode != null){
			logger.info("arrDate: " + arrDate);
			logger.info("productCode: " + productCode);
			logger.info("aircraftSubTypeId: " + aircraftSubTypeId);
			logger.info("carrierId: " + sessionContext.getCarrierId());
			
			Query query = getSession().getNamedQuery(FETCH_PRODUCT_DETAILS);
			query.setDate("arrDate", arrDate);
			query.setString("productCode", productCode);
			// setLong unboxes the subtype id, which is why the only caller passes it only when it
			// is non-null.
			query.setLong("aircraftSubTypeId", aircraftSubTypeId);
			query.setLong("carrierId", sessionContext.getCarrierId());
			query.setString("status", "PUBLISHED");
			
			// uniqueResult yields one row or null and throws if several rows match. The columns
			// are read by position: version id, code, name, version number, module id, effective
			// date and end date, with the numeric ones as BigDecimal.
			Object[] productDtls = (Object[]) query.uniqueResult();
			if (productDtls != null && productDtls.length > 0){
				productDetails.setProductVrsnId(((BigDecimal)productDtls[0]).longValue());
				productDetails.setProductCode((String)productDtls[1]);
				productDetails.setProductName((String)productDtls[2]);
				productDetails.setProductVrsnNo(((BigDecimal)productDtls[3]).longValue());
				productDetails.setModuleId(((BigDecimal)productDtls[4]).longValue());
				productDetails.setEffDate((Date)productDtls[5]);
				productDetails.setEndDate((Date)productDtls[6]);
			}
		}
		return productDetails;
	}
	
	
}
