/*
 * Maintains the dated links between flight schedules and products, both primary and alternate,
 * keeping each schedule's links as a chain of consecutive date ranges. Inserts and updates first
 * ask a DAO for an overlapping link and reject the change if one is found, then move a
 * neighbouring link's end date so that each range ends the day before the next one begins. For
 * primary links, each write is followed by regenerating daily product rows and refreshing the
 * departure board view through the flight schedule DAO; alternate links skip those steps. Batch
 * variants call the single-item inserts one element at a time, so a date overlap is collected
 * instead of ending the batch. A separate entry point queues a split batch job on a message queue
 * instead of doing the work inline. Every DAO and helper is supplied through a setter and must be
 * set before the methods that use it run.
 */
package com.evromex.gp.business.loader.manager;

import com.evromex.gp.business.catererportal.dao.FlightScheduleDailyProductDAO;
import com.evromex.gp.business.common.dao.SystemPreferenceDAO;
import com.evromex.gp.business.common.manager.PreferenceManager;
import com.evromex.gp.business.common.vo.Preference;
import com.evromex.gp.business.loader.dao.FlightScheduleAlternateProductDAO;
import com.evromex.gp.business.loader.dao.FlightScheduleDAO;
import com.evromex.gp.business.loader.dao.FlightScheduleProductDAO;
import com.evromex.gp.business.loader.dao.FlightScheduleViewDAO;
import com.evromex.gp.business.loader.dao.ProductLibraryDAO;
import com.evromex.gp.business.loader.exception.FlightScheduleProductException;
import com.evromex.gp.business.loader.exception.LoaderException;
import com.evromex.gp.core.DeleteResponse;
import com.evromex.gp.core.InsertResponse;
import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.UpdateResponse;
import com.evromex.gp.core.exception.GenericBusinessException;
import com.evromex.gp.core.i18n.I18NUtil;
import com.evromex.gp.core.manager.AbstractManager;
import com.evromex.gp.core.message.GenericMessageCreator;
import com.evromex.gp.core.message.GenericMessageSender;
import com.evromex.gp.core.message.JobMessage;
import com.evromex.gp.core.message.JobMessageImpl;
import com.evromex.gp.core.util.DateUtil;
import com.evromex.gp.domain.FlightScheduleAltProduct;
import com.evromex.gp.domain.FlightScheduleProduct;
import com.evromex.gp.domain.FlightScheduleView;
import com.evromex.gp.domain.ProductLibrary;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;
import org.hibernate.ObjectNotFoundException;
import org.hibernate.exception.ConstraintViolationException;

/**
 * Extends AbstractManager for its generic delete helper, which both delete methods call with the
 * id array, the DAO and four message codes.
 */
public class FlightScheduleProductManager extends AbstractManager {
	
	/**
	 * DAO for primary schedule-product links: overlap check, ordered lookup, insert, update and
	 * daily product generation all go through it.
	 */
	private FlightScheduleProductDAO flightScheduleProductDAO;

	/**
	 * Alternate-link counterpart whose overlap and list queries also take the product library id
	 * and the aircraft layout id.
	 */
	private FlightScheduleAlternateProductDAO flightScheduleAlternateProductDAO;
	
	private SystemPreferenceDAO systemPreferenceDAO;	
	
	/**
	 * Used only by the primary delete, to remove the daily product rows of the deleted links.
	 */
	private FlightScheduleDailyProductDAO flightScheduleDailyProductDAO;
	
	/**
	 * Source of the carrier preference read during a primary insert.
	 */
	private PreferenceManager preferenceManager;

	/**
	 * Refreshes the departure board view after primary writes and turns schedule ids into key
	 * values for the partial-success message.
	 */
	private FlightScheduleDAO flightScheduleDAO;
	
	/**
	 * Loads the fallback product when a schedule has no linked products.
	 */
	private ProductLibraryDAO productLibraryDAO;
	
	/**
	 * Supplies the schedule view rows returned with primary insert and update responses.
	 */
	private FlightScheduleViewDAO flightScheduleViewDAO;

	/**
	 * Queue sender used only by deleteFlightScheduleProductsByPLALId.
	 */
	private GenericMessageSender genericMessageSender;
	
	Logger logger = Logger.getLogger(FlightScheduleProductManager.class);
	
	
	
	/**
	 * No collaborator is created in this class, so each setter must run before any method that
	 * calls the matching getter.
	 */
	public FlightScheduleDAO getFlightScheduleDAO() {
		return flightScheduleDAO;
	}

	public void setFlightScheduleDAO(FlightScheduleDAO flightScheduleDAO) {
		this.flightScheduleDAO = flightScheduleDAO;
	}
	
	/**
	 * Re-chains the schedule's links, deletes the given links and their daily product rows, and
	 * refreshes the departure board. Only the first id is looked up to find the schedule, so every
	 * id is expected to belong to that same schedule. An empty array fails on the index 0 access
	 * before anything is changed.
	 */
	public DeleteResponse deleteFlightScheduleProducts(SessionContext sessionContext, Long[] flightScheduleProductIds) throws GenericBusinessException {
		//Update the end date of the flight schedule product
		
		FlightScheduleProduct fsp = getFlightScheduleProductDAO().findFlightScheduleByFSPId(sessionContext,flightScheduleProductIds[0]);
		List<FlightScheduleProduct> flightScheduleProductList = null;
		
		//Getting the FS-P list
		 flightScheduleProductList = getFlightScheduleProductDAO()
				.findFlightScheduleProductByFSId(sessionContext,
						fsp.getFlightSchedule().getId(),flightScheduleProductIds);
		
		// Each link except the last gets an end date one day before the next link's effective
		// date; the last keeps its own end date. Example: effective dates 1 Jan, 10 Mar and 20 May
		// give end dates of 9 Mar and 19 May to the first two links.
		if(flightScheduleProductList!=null && flightScheduleProductList.size() > 0){
			for(int i=0;i<flightScheduleProductList.size()-1;i++){
				FlightScheduleProduct updExistingFSP = flightScheduleProductList.get(i);
				
				//setting the 1 day prior to the effective date of the arry element next to it
				updExistingFSP.setEndDate(DateUtil.getDateAfterOrBefore(
						flightScheduleProductList.get(i+1).getEffDate(),-1));
				getFlightScheduleProductDAO().update(updExistingFSP);
			}
		}
		
		// Passed in this order to the inherited delete helper, which returns the response.
		String[] exceptionCodes = new String[] { 
				"FLIGHT_SCHEDULE_PRODUCT_INVALID_OBJECT",
				"FLIGHT_SCHEDULE_PRODUCT_DELETE_FAILED",
				"EXCEPTION_LOADER_FLIGHT_SCHEDULE_PRODUCT_DELETE_SUCCESSFUL",
				"EXCEPTION_LOADER_FLIGHT_SCHEDULE_PRODUCT_DELETE_PARTIAL" };

		// Daily product rows are removed and the departure board refreshed only after the delete
		// helper returns; if it throws, neither step runs, but the end dates above are already
		// written.
		DeleteResponse deleteResponse = new DeleteResponse();

		// Delete the flight schedule products
		deleteResponse = delete(sessionContext, flightScheduleProductIds,
				flightScheduleProductDAO, exceptionCodes,
				LoaderException.class);
		
		//Delete the daily products of the deleted associations
		
		getFlightScheduleDailyProductDAO().deleteFlightScheduleDailyProductForProductsAssoc(sessionContext, flightScheduleProductIds);
		
		//Refresh the departure board view
		
		getFlightScheduleDAO().refreshDepBoardMV(sessionContext);
		
		return deleteResponse;
	}

	/**
	 * Rejects a null or non-positive id with a code that carries no arguments. Any lookup
	 * exception, including Hibernate's ObjectNotFoundException, is rewrapped with the same code
	 * and the id as its argument.
	 */
	public FlightScheduleProduct findFlightScheduleProductById(SessionContext sessionContext, Long id)
			throws FlightScheduleProductException {
		FlightScheduleProduct flightScheduleProduct = null;
		
		if (id != null && id > 0) {
			try {
				flightScheduleProduct = getFlightScheduleProductDAO().getById(id);
			} catch (ObjectNotFoundException onf) {
				throw new FlightScheduleProductException(
						"FLIGHT_SCHEDULE_PRODUCT_FETCH_FAILED", 
						new Object[] { id }, onf);
			} catch (Exception e) {
				throw new FlightScheduleProductException(
						"FLIGHT_SCHEDULE_PRODUCT_FETCH_FAILED",
						new Object[] { id }, e);
			}
		} else {
			throw new FlightScheduleProductException("FLIGHT_SCHEDULE_PRODUCT_FETCH_FAILED");
		}

		return flightScheduleProduct;
	}

	/**
	 * A null example returns every link for the session's carrier; otherwise the DAO's query by
	 * example runs with no excluded properties.
	 */
	public List<FlightScheduleProduct> findFlightScheduleProducts(SessionContext sessionContext, FlightScheduleProduct flightScheduleProduct)
			throws FlightScheduleProductException {
		List<FlightScheduleProduct> flightScheduleProducts = null;

		if (flightScheduleProduct == null) {
			flightScheduleProducts = getFlightScheduleProductDAO().findAll(sessionContext.getCarrierId());
		} else {
			String[] excludeProperty = {};

			flightScheduleProducts = getFlightScheduleProductDAO().findByExample(flightScheduleProduct, excludeProperty);
		}
		return flightScheduleProducts;
	}

	/**
	 * Inserts each link in list order and stops at the first failure; links inserted earlier in
	 * the same call are not undone by this method. A null or empty list throws INVALID_OBJECT.
	 * Each element must carry a flight schedule, because its id drives the overlap check, the
	 * neighbour lookup and the daily product call.
	 */
	public InsertResponse insertFlightScheduleProduct(SessionContext sessionContext, List<FlightScheduleProduct> flightScheduleProducts)
			throws FlightScheduleProductException {

		InsertResponse insertResponse = new InsertResponse();
		// Holds the earlier link whose end date must change; it is written only after the new
		// link's insert succeeds.
		FlightScheduleProduct updFlightScheduleProduct = null;
		Long flightScheduleProductId = 0L;
		// Collects one schedule view per inserted element, returned as the response's domain
		// objects.
		List<FlightScheduleView> flightScheduleViewList = new ArrayList<FlightScheduleView>();
		FlightScheduleView flightScheduleView;
		
		if (flightScheduleProducts != null && flightScheduleProducts.size() > 0) {
			// Ids land here in input order, one slot per element.
			Long[] flightScheduleProductIds = new Long[flightScheduleProducts.size()];
			int i = 0;
			for (FlightScheduleProduct flightScheduleProduct : flightScheduleProducts) {
					//Before inserting the flight-Schedule+Product association, the record will be checked to ensure no overlap
					
					FlightScheduleProduct tempFlightScheduleProduct;
					
					 // The link's schedule, dates, the session carrier and the link's own id go to
					 // the overlap query. Any record it returns aborts the whole call with
					 // DATE_OVERLAP, which insertFlightSchedulesToProduct treats as a skip.
					 tempFlightScheduleProduct = getFlightScheduleProductDAO().productLinkOverlap(
								flightScheduleProduct.getFlightSchedule().getId(),
								flightScheduleProduct.getEffDate(),
								flightScheduleProduct.getEndDate(),
								sessionContext.getCarrierId(),
								flightScheduleProduct.getId());
					 
					 if(tempFlightScheduleProduct!=null){
						 throw new FlightScheduleProductException(
									"FLIGHT_SCHEDULE_PRODUCT_DATE_OVERLAP",
									new Object[] { 
											flightScheduleProduct.getProductLibrary().getProductCode(),
											flightScheduleProduct.getFlightSchedule().getFlightNo()}, new Throwable());

					 }
					 
					 List<FlightScheduleProduct> flightScheduleProductList = null;
					 
					//Getting the FS-P list
					 flightScheduleProductList = getFlightScheduleProductDAO()
							.findFlightScheduleProductByFS(sessionContext,
									flightScheduleProduct.getFlightSchedule().getId(),flightScheduleProduct.getId());
					
					// The code relies on the list being ordered by effective date, so index 0 is
					// the earliest link. A new link starting before it takes an end date one day
					// before that link starts; otherwise the last link is closed the day before
					// the new one starts. Example: with links starting 10 Mar and 1 Apr, a new
					// link on 1 Mar ends 9 Mar, while a new link on 20 Apr makes the 1 Apr link
					// end 19 Apr. Equal dates take the second branch.
					if(flightScheduleProductList!=null && flightScheduleProductList.size() >0){
						//See if the current product is being inserted at a later date then the last one( The List is ordered)
						if(DateUtil.compareDateWithoutTime(flightScheduleProduct.getEffDate(),flightScheduleProductList.get(0).getEffDate())<0){
							//If the product is inserted b4 the last product
							flightScheduleProduct.setEndDate(DateUtil.getDateAfterOrBefore(
									flightScheduleProductList.get(0).getEffDate(),-1));
							
						}else{
							//If the product is inserted after the last product
							 updFlightScheduleProduct = flightScheduleProductList.get(flightScheduleProductList.size()-1);
							
							//setting the 1 day prior to the effective date of the product currently being deployed
							updFlightScheduleProduct.setEndDate(DateUtil.getDateAfterOrBefore(
									flightScheduleProduct.getEffDate(),-1));
						}
					}
					try {
						
						// A missing layout, or one whose id is zero or below, is stored as no
						// layout; the daily product call below then passes 0 for it.
						if(flightScheduleProduct.getAircraftLayout() == null || flightScheduleProduct.getAircraftLayout().getId() <= 0L)
							flightScheduleProduct.setAircraftLayout(null);
						
						// Insert into the database
						flightScheduleProductId = getFlightScheduleProductDAO().insert(sessionContext, flightScheduleProduct);
						// The generated id is written back into the caller's object, which is how
						// the batch method reads it afterwards.
						flightScheduleProductIds[i++] = flightScheduleProductId;
						flightScheduleProduct.setId(flightScheduleProductId);
						// Each iteration overwrites the single domain object, so the response
						// keeps the last inserted link.
						insertResponse.setDomainObject(flightScheduleProduct);
						//Update the previous FlightScheduleProduct only if it is inserted into the database
						//to prevent from drangling FS-P record
						if(updFlightScheduleProduct!=null){
							getFlightScheduleProductDAO().update(sessionContext, updFlightScheduleProduct);
						}

						// Read the caterer portal flight board preference (the value is not used)

						Long catererPortalFlightBoard = null;
						Preference preference = getPreferenceManager()
								.findPreference(sessionContext);
						// A missing or non-numeric preference value throws here and is reported as
						// INSERT_FAILED by the generic catch, after the link and its neighbour
						// were already written.
						catererPortalFlightBoard = Long.parseLong((String) preference
								.getPreferenceValue("CATERER_PORTAL_FLT_BOARD"));

						// Daily product rows are regenerated with the schedule id and the layout
						// id, or 0 when the link has no layout.
						getFlightScheduleProductDAO()
								.insertFlightSchdulelDailyProduct(
										sessionContext,
										flightScheduleProduct
												.getFlightSchedule().getId(),
										(flightScheduleProduct.getAircraftLayout() != null ? flightScheduleProduct
												.getAircraftLayout().getId(): 0));
					} catch (ConstraintViolationException exception) {
						// Check for constraint violation
						throw new FlightScheduleProductException(
								"FLIGHT_SCHEDULE_PRODUCT_ALREADY_EXISTS",
								new Object[] { 
										flightScheduleProduct.getProductLibrary().getProductCode() }, exception);
					} catch (Exception e) {
						// Every other failure, including the neighbour update and the daily
						// product call, is thrown under this code without the original exception
						// as its cause.
						throw new FlightScheduleProductException(
								"FLIGHT_SCHEDULE_PRODUCT_INSERT_FAILED");
					}
					try {
						// The view lookup runs once per element, so two elements on the same
						// schedule add that schedule's view twice.
						flightScheduleView = getFlightScheduleViewDAO()
								.getById(flightScheduleProduct.getFlightSchedule().getId());
						flightScheduleViewList.add(flightScheduleView);
						insertResponse.setDomainObjects(flightScheduleViewList);

					} catch (Exception e) {
						throw new FlightScheduleProductException(
								"FLIGHT_SCHEDULE_PRODUCT_INSERT_FAILED");
					}

				}
			// refresh the departure board view
			getFlightScheduleDAO().refreshDepBoardMV(sessionContext);
			// Set once after the loop, together with the success message; the departure board is
			// refreshed once for the whole list, not once per element.
			insertResponse.setObjectIds(flightScheduleProductIds);
			insertResponse
					.setDetailedMessage(I18NUtil.getDetailedMessage(
							"EXCEPTION_LOADER_FLIGHT_SCHEDULE_PRODUCT_INSERT_SUCCESSFUL",
							new Object[] {}));
			return insertResponse;
		} else {
			throw new FlightScheduleProductException(
					"FLIGHT_SCHEDULE_PRODUCT_INVALID_OBJECT");
		}

	}

	/**
	 * Overlap is checked with the incoming dates before the stored link is loaded. Only effective
	 * date, end date and aircraft layout are copied onto the stored link, so its product and
	 * schedule never change here. A null argument throws INVALID_OBJECT.
	 */
	public UpdateResponse updateFlightScheduleProduct(SessionContext sessionContext, FlightScheduleProduct flightScheduleProduct)
			throws FlightScheduleProductException {
		FlightScheduleProduct existFlightScheduleProduct = null;
		UpdateResponse updateResponse = new UpdateResponse();
		FlightScheduleProduct updFlightScheduleProduct = null;
		List<FlightScheduleView> flightScheduleViewList = new ArrayList<FlightScheduleView>();
		FlightScheduleView flightScheduleView;

		if (flightScheduleProduct != null) {
			
			FlightScheduleProduct tempFlightScheduleProduct;
			
			 tempFlightScheduleProduct = getFlightScheduleProductDAO().productLinkOverlap(
						flightScheduleProduct.getFlightSchedule().getId(),
						flightScheduleProduct.getEffDate(),
						flightScheduleProduct.getEndDate(),
						sessionContext.getCarrierId(),
						flightScheduleProduct.getId());
			 
			 if(tempFlightScheduleProduct!=null){
				 throw new FlightScheduleProductException(
							"FLIGHT_SCHEDULE_PRODUCT_DATE_OVERLAP",
							new Object[] { 
									flightScheduleProduct.getProductLibrary().getProductCode(),
									flightScheduleProduct.getFlightSchedule().getFlightNo()}, new Throwable());

			 }
			
			try {
				// A null or non-positive id fails inside this call with FETCH_FAILED.
				existFlightScheduleProduct = findFlightScheduleProductById(sessionContext, flightScheduleProduct.getId());
			} catch (ObjectNotFoundException onf) {
				throw new FlightScheduleProductException(
						"FLIGHT_SCHEDULE_PRODUCT_DOES_NOT_EXIST",
						new Object[] { flightScheduleProduct.getId() },
						new Exception());
			}

			existFlightScheduleProduct.setEffDate(flightScheduleProduct.getEffDate());
			existFlightScheduleProduct.setEndDate(flightScheduleProduct.getEndDate());
			// A null incoming layout removes the stored one; any non-null layout is copied
			// unchanged, with no check on its id.
			if (flightScheduleProduct.getAircraftLayout() != null)
				existFlightScheduleProduct.setAircraftLayout(flightScheduleProduct.getAircraftLayout());
			else
				existFlightScheduleProduct.setAircraftLayout(null);
			
			try {
				existFlightScheduleProduct = getFlightScheduleProductDAO().update(sessionContext, existFlightScheduleProduct);
				
				// Daily product rows are rebuilt from the saved link's schedule and layout id, or
				// 0 when it has no layout.
				getFlightScheduleProductDAO()
				.insertFlightSchdulelDailyProduct(
						sessionContext,
						existFlightScheduleProduct
								.getFlightSchedule().getId(),
						(existFlightScheduleProduct.getAircraftLayout() != null ? existFlightScheduleProduct
								.getAircraftLayout().getId(): 0));

			} catch (ConstraintViolationException exception) {
				// Check for constraint violation
				throw new FlightScheduleProductException(
						"FLIGHT_SCHEDULE_PRODUCT_ALREADY_EXISTS",
						new Object[] { 
								new StringBuilder("Flight Schedule - Product Association ")
									.append(flightScheduleProduct.getFlightSchedule().getFlightNo())
									.append(" - ")
									.append(flightScheduleProduct.getProductLibrary().getProductCode())
									.append(" already exists.")
									.toString()
						},
						exception);
			} catch (Exception e) {
				throw new FlightScheduleProductException(
						"FLIGHT_SCHEDULE_PRODUCT_UPDATE_FAILED",
						new Object[] { flightScheduleProduct.getId() }, e);
			}
			
			List<FlightScheduleProduct> flightScheduleProductList = null;
			 
			//Getting the FS-P list
			 flightScheduleProductList = getFlightScheduleProductDAO()
					.findFlightScheduleProductByFS(sessionContext,
							flightScheduleProduct.getFlightSchedule().getId(), 0L);
			
			// Runs after the save: every link in the list except the last is given the day before
			// its successor's start as its end date, so an end date just sent for a link that is
			// not last gets replaced. The list call passes 0L where insert passes the link's id.
			if(flightScheduleProductList!=null && flightScheduleProductList.size() > 0){
				for(int i=0;i<flightScheduleProductList.size()-1;i++){
					FlightScheduleProduct updExistingFSP = flightScheduleProductList.get(i);
					
					//setting the 1 day prior to the effective date of the arry element next to it
					updExistingFSP.setEndDate(DateUtil.getDateAfterOrBefore(
							flightScheduleProductList.get(i+1).getEffDate(),-1));
					getFlightScheduleProductDAO().update(updExistingFSP);
				}
			}
			
			try {
				// The schedule's view row is returned as the only domain object.
				flightScheduleView = getFlightScheduleViewDAO()
						.getById(flightScheduleProduct.getFlightSchedule().getId());
				flightScheduleViewList.add(flightScheduleView);
				updateResponse.setDomainObjects(flightScheduleViewList);

			} catch (Exception e) {
				throw new FlightScheduleProductException(
						"FLIGHT_SCHEDULE_PRODUCT_INSERT_FAILED");
			}
			// refresh the departure board view
			getFlightScheduleDAO()
			.refreshDepBoardMV(sessionContext);
		} else {
			throw new FlightScheduleProductException(
					"FLIGHT_SCHEDULE_PRODUCT_INVALID_OBJECT");
		}
		// existFlightScheduleProduct is the entity returned by the DAO update, so the id reported
		// is the stored one.
		updateResponse.setUpdatedIds(new Long[] { existFlightScheduleProduct.getId() });
		updateResponse.setDetailedMessage(I18NUtil
				.getDetailedMessage(
						"EXCEPTION_LOADER_FLIGHT_SCHEDULE_PRODUCT_UPDATE_SUCCESSFUL",
						new Object[] {}));

		return updateResponse;
	}
	
	/**
	 * Inserts each link through insertFlightScheduleProduct in its own single-element list, so one
	 * overlap skips only that link. Every other error code is rethrown and ends the batch, leaving
	 * links from earlier calls in place. Each successful call also regenerates daily rows and
	 * refreshes the departure board. The list must be non-null.
	 */
	public InsertResponse insertFlightSchedulesToProduct(SessionContext sessionContext, List<FlightScheduleProduct> flightScheduleProducts)
			throws FlightScheduleProductException {
		
		List<FlightScheduleProduct> flightScheduleProductsNotAdded = new ArrayList<FlightScheduleProduct>();
		List<Long> flightScheduleNotAdded = new ArrayList<Long>();
		List<Long> flightScheduleAdded = new ArrayList<Long>();
		
		String flightSchedulesString = null;
		
		InsertResponse insertResponse = new InsertResponse();
		
		for(FlightScheduleProduct flightScheduleProduct : flightScheduleProducts) {
			List<FlightScheduleProduct> flightScheduleProductsforInsert = new ArrayList<FlightScheduleProduct>();
			flightScheduleProductsforInsert.add(flightScheduleProduct);
			try {
				// The response of the last successful call is kept; its ids and message are
				// replaced below, while its domain objects stay.
				insertResponse = 
						insertFlightScheduleProduct(sessionContext, flightScheduleProductsforInsert);
			} catch(FlightScheduleProductException fl) {
				// Only the overlap code is absorbed; the skipped link's schedule id is recorded
				// for the partial message.
				if(fl.getErrorCode().equals("FLIGHT_SCHEDULE_PRODUCT_DATE_OVERLAP")) {
					flightScheduleProductsNotAdded.add(flightScheduleProduct);
					flightScheduleNotAdded.add(flightScheduleProduct.getFlightSchedule().getId());
					// The codes are joined only to mark that a link was skipped; below, the only
					// check is whether this string is non-empty.
					if(flightSchedulesString == null) {
						flightSchedulesString = flightScheduleProduct.getFlightSchedule().getFlightScheduleCode();
					} else {
						flightSchedulesString = flightSchedulesString + flightScheduleProduct.getFlightSchedule().getFlightScheduleCode();
					}
				} else {
					throw fl;
				}
			}
			// This also runs for a skipped link, but this list is reported only when nothing was
			// skipped.
			flightScheduleAdded.add(flightScheduleProduct.getId());
		}
		// With any skip, the response carries the skipped schedule ids and their key values from
		// flightScheduleDAO. Otherwise it carries the ids that insertFlightScheduleProduct wrote
		// back into the links.
		if(flightSchedulesString != null && flightSchedulesString.length() > 0) {
			insertResponse.setObjectIds(flightScheduleNotAdded.toArray(new Long[0]));
			insertResponse.setDetailedMessage(
					I18NUtil.getDetailedMessage("EXCEPTION_LOADER_FLIGHT_SCHEDULES_PRODUCT_SUCCESS_PARTIAL", 
							new Object[] { flightScheduleDAO.getKeyColumnValues(
									flightScheduleNotAdded.toArray(new Long[0])) }));
		} else {
			insertResponse.setObjectIds(flightScheduleAdded.toArray(new Long[0]));
			insertResponse.setDetailedMessage(
					I18NUtil.getDetailedMessage("EXCEPTION_LOADER_FLIGHT_SCHEDULES_PRODUCT_SUCCESS", new Object[] { }));
		}
		return insertResponse;
	}
	
	/**
	 * Returns the product of each link on the schedule, in the DAO's order. When the schedule has
	 * no links, the default product is added if its id is positive; otherwise the list comes back
	 * empty.
	 */
	public List<ProductLibrary> findProductsByFlightScheduleId(SessionContext sessionContext, Long id, Long defaultProductId)
			throws FlightScheduleProductException {
		List<ProductLibrary> prodList = new ArrayList<ProductLibrary>();

		List<FlightScheduleProduct> list = getFlightScheduleProductDAO()
				.findFlightScheduleProductsByFlightScheduleId(sessionContext,id);
		for (FlightScheduleProduct flightScheduleProduct : list) {
			prodList.add(flightScheduleProduct.getProductLibrary());
		}
		if (prodList != null && prodList.size() <= 0) {
			// find the default product
			if (defaultProductId != null && defaultProductId > 0) {
				prodList.add(getProductLibraryDAO()
						.getById(defaultProductId));
			}
		}
		return prodList;
	}

	/*****************************************************************************************************************
	 * 
	 * Alternate Product(s)
	 * 
	 *****************************************************************************************************************/
	
	public DeleteResponse deleteFlightScheduleAltProducts(SessionContext sessionContext, Long[] flightScheduleAltProductIds) throws GenericBusinessException {
		//Update the end date of the flight schedule product
		
		FlightScheduleAltProduct fsp = getFlightScheduleAlternateProductDAO().findFlightScheduleByFSPId(sessionContext,flightScheduleAltProductIds[0]);
		// Same first-id rule and re-chaining as the primary delete, but alternate deletes leave
		// daily product rows and the departure board untouched.
		List<FlightScheduleAltProduct> flightScheduleAltProductList = null;
		
		//Getting the FS-P list
		 flightScheduleAltProductList = getFlightScheduleAlternateProductDAO()
				.findFlightScheduleProductByFSId(sessionContext,
						fsp.getFlightSchedule().getId(),flightScheduleAltProductIds);

		// Example: effective dates 5 Jun and 15 Jul give the first link an end date of 14 Jul; the
		// last link is not changed.
		if(flightScheduleAltProductList!=null && flightScheduleAltProductList.size() > 0){
			for(int i=0;i<flightScheduleAltProductList.size()-1;i++){
				FlightScheduleAltProduct updExistingFSP = flightScheduleAltProductList.get(i);
				
				//setting the 1 day prior to the effective date of the arry element next to it
				updExistingFSP.setEndDate(DateUtil.getDateAfterOrBefore(
						flightScheduleAltProductList.get(i+1).getEffDate(),-1));
				getFlightScheduleAlternateProductDAO().update(updExistingFSP);
			}
		}

		// The primary-link message codes are reused for alternate deletes.
		String[] exceptionCodes = new String[] { 
				"FLIGHT_SCHEDULE_PRODUCT_INVALID_OBJECT",
				"FLIGHT_SCHEDULE_PRODUCT_DELETE_FAILED",
				"EXCEPTION_LOADER_FLIGHT_SCHEDULE_PRODUCT_DELETE_SUCCESSFUL",
				"EXCEPTION_LOADER_FLIGHT_SCHEDULE_PRODUCT_DELETE_PARTIAL" };

		DeleteResponse deleteResponse = new DeleteResponse();

		// Delete the alternate products
		deleteResponse = delete(sessionContext, flightScheduleAltProductIds,
				flightScheduleAlternateProductDAO, exceptionCodes,
				LoaderException.class);
		
		return deleteResponse;
	}
	
	/**
	 * Same id checks and exception wrapping as findFlightScheduleProductById, against the
	 * alternate DAO.
	 */
	public FlightScheduleAltProduct findFlightScheduleAltProductById(SessionContext sessionContext, Long id)
			throws FlightScheduleProductException {
		FlightScheduleAltProduct flightScheduleAltProduct = null;
		
		if (id != null && id > 0) {
			try {
				flightScheduleAltProduct = getFlightScheduleAlternateProductDAO().getById(id);
			} catch (ObjectNotFoundException onf) {
				throw new FlightScheduleProductException(
						"FLIGHT_SCHEDULE_PRODUCT_FETCH_FAILED", 
						new Object[] { id }, onf);
			} catch (Exception e) {
				throw new FlightScheduleProductException(
						"FLIGHT_SCHEDULE_PRODUCT_FETCH_FAILED",
						new Object[] { id }, e);
			}
		} else {
			throw new FlightScheduleProductException("FLIGHT_SCHEDULE_PRODUCT_FETCH_FAILED");
		}

		return flightScheduleAltProduct;
	}

	/**
	 * A null example returns the carrier's alternate links; otherwise the DAO's query by example
	 * runs with no excluded properties.
	 */
	public List<FlightScheduleAltProduct> findFlightScheduleAltProducts(SessionContext sessionContext, FlightScheduleAltProduct flightScheduleAltProduct)
			throws FlightScheduleProductException {
		List<FlightScheduleAltProduct> flightScheduleAltProducts = null;

		if (flightScheduleAltProduct == null) {
			flightScheduleAltProducts = getFlightScheduleAlternateProductDAO().findAll(sessionContext.getCarrierId());
		} else {
			String[] excludeProperty = {};
			
			flightScheduleAltProducts = getFlightScheduleAlternateProductDAO().findByExample(flightScheduleAltProduct, excludeProperty);
		}
		return flightScheduleAltProducts;
	}

	/**
	 * Same flow as insertFlightScheduleProduct without the preference read, daily product rows,
	 * schedule views and departure board refresh. The response carries the last inserted link and
	 * the id array, and a null or empty list throws INVALID_OBJECT.
	 */
	public InsertResponse insertFlightScheduleAltProduct(SessionContext sessionContext, List<FlightScheduleAltProduct> flightScheduleAltProducts)
			throws FlightScheduleProductException {

		InsertResponse insertResponse = new InsertResponse();
		FlightScheduleAltProduct updFlightScheduleAltProduct = null;
		Long flightScheduleAltProductId = 0L;
		
		if (flightScheduleAltProducts != null && flightScheduleAltProducts.size() > 0) {
			Long[] flightScheduleAltProductIds = new Long[flightScheduleAltProducts.size()];
			int i = 0;
			for (FlightScheduleAltProduct flightScheduleAltProduct : flightScheduleAltProducts) {
								
				//Before inserting the flight-Schedule+Product association, the record will be checked to ensure no overlap
					
				 FlightScheduleAltProduct tempFlightScheduleAltProduct = getFlightScheduleAlternateProductDAO().productLinkOverlap(
							flightScheduleAltProduct.getFlightSchedule().getId(),
							flightScheduleAltProduct.getEffDate(),
							flightScheduleAltProduct.getEndDate(),
							sessionContext.getCarrierId(),
							flightScheduleAltProduct.getId(),
							flightScheduleAltProduct.getProductLibrary().getId(),
							(flightScheduleAltProduct.getAircraftLayout() != null ? flightScheduleAltProduct.getAircraftLayout().getId() : 0));
				 
				 // Overlap here is also scoped by product library id and layout id (0 when none),
				 // and it raises its own ALT code so insertFlightSchedulesToAltProduct can tell it
				 // apart.
				 if(tempFlightScheduleAltProduct!=null){
					 throw new FlightScheduleProductException(
								"FLIGHT_SCHEDULE_ALT_PRODUCT_DATE_OVERLAP",
								new Object[] { 
										flightScheduleAltProduct.getProductLibrary().getProductCode(),
										flightScheduleAltProduct.getFlightSchedule().getFlightNo()}, new Throwable());
				 }
				 
				 List<FlightScheduleAltProduct> flightScheduleAltProductList = null;
				 
				//Getting the FS-P list
				 flightScheduleAltProductList = getFlightScheduleAlternateProductDAO()
						.findFlightScheduleProductByFS(sessionContext,
								flightScheduleAltProduct.getFlightSchedule().getId(),flightScheduleAltProduct.getId(), 
								flightScheduleAltProduct.getProductLibrary().getId(), 
								(flightScheduleAltProduct.getAircraftLayout() != null ? flightScheduleAltProduct.getAircraftLayout().getId() : 0));
				
				// The neighbour adjustment matches the primary insert, but only among links that
				// share schedule, product and layout. Example: if the last link starts 1 Aug and
				// the new one starts 10 Aug, the old link ends 9 Aug, and that change is written
				// only after the insert.
				if(flightScheduleAltProductList!=null && flightScheduleAltProductList.size() > 0){
					//See if the current product is being inserted at a later date then the last one( The List is ordered)
					if(DateUtil.compareDateWithoutTime(flightScheduleAltProduct.getEffDate(),flightScheduleAltProductList.get(0).getEffDate())<0){
						//If the product is inserted b4 the last product
						flightScheduleAltProduct.setEndDate(DateUtil.getDateAfterOrBefore(
								flightScheduleAltProductList.get(0).getEffDate(),-1));
						
					}else{
						//If the product is inserted after the last product
						 updFlightScheduleAltProduct = flightScheduleAltProductList.get(flightScheduleAltProductList.size()-1);
						
						//setting the 1 day prior to the effective date of the product currently being deployed
						updFlightScheduleAltProduct.setEndDate(DateUtil.getDateAfterOrBefore(
								flightScheduleAltProduct.getEffDate(),-1));
					}
				}
					try {
						
						// As in the primary insert, a missing or non-positive layout is stored as
						// none.
						if(flightScheduleAltProduct.getAircraftLayout() == null || flightScheduleAltProduct.getAircraftLayout().getId() <= 0L)
							flightScheduleAltProduct.setAircraftLayout(null);
						
						// Insert into the database
						flightScheduleAltProductId = getFlightScheduleAlternateProductDAO().insert(sessionContext, flightScheduleAltProduct);
						flightScheduleAltProductIds[i++] = flightScheduleAltProductId;
						flightScheduleAltProduct.setId(flightScheduleAltProductId);
						insertResponse.setDomainObject(flightScheduleAltProduct);
						//Update the previous FlightScheduleProduct only if it is inserted into the database
						//to prevent from drangling FS-P record
						if(updFlightScheduleAltProduct!=null){
							getFlightScheduleAlternateProductDAO().update(sessionContext, updFlightScheduleAltProduct);
						}
					} catch (ConstraintViolationException exception) {
						// Check for constraint violation
						throw new FlightScheduleProductException(
								"FLIGHT_SCHEDULE_PRODUCT_ALREADY_EXISTS",
								new Object[] { 
										flightScheduleAltProduct.getProductLibrary().getProductCode() }, exception);
					} catch (Exception e) {
						// Neighbour update failures also land here and are thrown without their
						// cause.
						throw new FlightScheduleProductException(
								"FLIGHT_SCHEDULE_PRODUCT_INSERT_FAILED");
					}
			}
			insertResponse.setObjectIds(flightScheduleAltProductIds);
			insertResponse
					.setDetailedMessage(I18NUtil.getDetailedMessage(
							"EXCEPTION_LOADER_FLIGHT_SCHEDULE_PRODUCT_INSERT_SUCCESSFUL",
							new Object[] {}));
			return insertResponse;
		} else {
			throw new FlightScheduleProductException(
					"FLIGHT_SCHEDULE_PRODUCT_INVALID_OBJECT");
		}

	}
	
	/**
	 * Mirrors updateFlightScheduleProduct without daily rows, views or departure board refresh.
	 * The re-chaining list is limited to links with the same schedule, product and layout, and the
	 * incoming dates are checked for overlap before the stored link is loaded.
	 */
	public UpdateResponse updateFlightScheduleAltProduct(SessionContext sessionContext, FlightScheduleAltProduct flightScheduleAltProduct)
			throws FlightScheduleProductException {
		FlightScheduleAltProduct existFlightScheduleAltProduct = null;
		UpdateResponse updateResponse = new UpdateResponse();
		FlightScheduleProduct updFlightScheduleProduct = null;

		if (flightScheduleAltProduct != null) {
			
			FlightScheduleAltProduct tempFlightScheduleAltProduct;
			
			tempFlightScheduleAltProduct = getFlightScheduleAlternateProductDAO().productLinkOverlap(
						flightScheduleAltProduct.getFlightSchedule().getId(),
						flightScheduleAltProduct.getEffDate(),
						flightScheduleAltProduct.getEndDate(),
						sessionContext.getCarrierId(),
						flightScheduleAltProduct.getId(),
						flightScheduleAltProduct.getProductLibrary().getId(), 
						(flightScheduleAltProduct.getAircraftLayout() != null ? flightScheduleAltProduct.getAircraftLayout().getId() : 0));
			 
			if(tempFlightScheduleAltProduct!=null){
				 throw new FlightScheduleProductException(
							"FLIGHT_SCHEDULE_ALT_PRODUCT_DATE_OVERLAP",
							new Object[] { 
									flightScheduleAltProduct.getProductLibrary().getProductCode(),
									flightScheduleAltProduct.getFlightSchedule().getFlightNo()}, new Throwable());
			 }
			
			try {
				existFlightScheduleAltProduct = findFlightScheduleAltProductById(sessionContext, flightScheduleAltProduct.getId());
			} catch (ObjectNotFoundException onf) {
				throw new FlightScheduleProductException(
						"FLIGHT_SCHEDULE_PRODUCT_DOES_NOT_EXIST",
						new Object[] { flightScheduleAltProduct.getId() },
						new Exception());
			}

			// Only the dates and the layout are copied; the stored link keeps its product and
			// schedule.
			existFlightScheduleAltProduct.setEffDate(flightScheduleAltProduct.getEffDate());
			existFlightScheduleAltProduct.setEndDate(flightScheduleAltProduct.getEndDate());
			if (flightScheduleAltProduct.getAircraftLayout() != null)
				existFlightScheduleAltProduct.setAircraftLayout(flightScheduleAltProduct.getAircraftLayout());
			else
				existFlightScheduleAltProduct.setAircraftLayout(null);
			
			try {
				existFlightScheduleAltProduct = getFlightScheduleAlternateProductDAO().update(sessionContext, existFlightScheduleAltProduct);
			} catch (ConstraintViolationException exception) {
				// Check for constraint violation
				throw new FlightScheduleProductException(
						"FLIGHT_SCHEDULE_PRODUCT_ALREADY_EXISTS",
						new Object[] { 
								new StringBuilder("Flight Schedule - Product Association ")
									.append(flightScheduleAltProduct.getFlightSchedule().getFlightNo())
									.append(" - ")
									.append(flightScheduleAltProduct.getProductLibrary().getProductCode())
									.append(" already exists.")
									.toString()
						},
						exception);
			} catch (Exception e) {
				throw new FlightScheduleProductException(
						"FLIGHT_SCHEDULE_PRODUCT_UPDATE_FAILED",
						new Object[] { flightScheduleAltProduct.getId() }, e);
			}
			
			List<FlightScheduleAltProduct> flightScheduleAltProductList = null;
			 
			//Getting the FS-P list
			flightScheduleAltProductList = getFlightScheduleAlternateProductDAO()
					.findFlightScheduleProductByFS(sessionContext,
							flightScheduleAltProduct.getFlightSchedule().getId(), 0L, 
								flightScheduleAltProduct.getProductLibrary().getId(), 
								(flightScheduleAltProduct.getAircraftLayout() != null ? flightScheduleAltProduct.getAircraftLayout().getId() : 0));
			
			// Every link except the last is re-ended the day before its successor starts, which
			// can replace the end date just saved.
			if(flightScheduleAltProductList!=null && flightScheduleAltProductList.size() > 0){
				for(int i=0;i<flightScheduleAltProductList.size()-1;i++){
					FlightScheduleAltProduct updExistingFSP = flightScheduleAltProductList.get(i);
					
					//setting the 1 day prior to the effective date of the arry element next to it
					updExistingFSP.setEndDate(DateUtil.getDateAfterOrBefore(
							flightScheduleAltProductList.get(i+1).getEffDate(),-1));
					getFlightScheduleAlternateProductDAO().update(updExistingFSP);
				}
			}
		} else {
			throw new FlightScheduleProductException(
					"FLIGHT_SCHEDULE_PRODUCT_INVALID_OBJECT");
		}
		updateResponse.setUpdatedIds(new Long[] { existFlightScheduleAltProduct.getId() });
		updateResponse.setDetailedMessage(I18NUtil
				.getDetailedMessage(
						"EXCEPTION_LOADER_FLIGHT_SCHEDULE_PRODUCT_UPDATE_SUCCESSFUL",
						new Object[] {}));

		return updateResponse;
	}

	/**
	 * Same one-at-a-time pattern as insertFlightSchedulesToProduct, absorbing only the ALT overlap
	 * code. A new response is built at the end, so nothing from the per-item responses is
	 * returned. The list must be non-null.
	 */
	public InsertResponse insertFlightSchedulesToAltProduct(SessionContext sessionContext, List<FlightScheduleAltProduct> flightScheduleAltProducts)
			throws FlightScheduleProductException {
		
		List<FlightScheduleAltProduct> flightScheduleAltProductsNotAdded = new ArrayList<FlightScheduleAltProduct>();
		List<Long> flightScheduleNotAdded = new ArrayList<Long>();
		List<Long> flightScheduleAdded = new ArrayList<Long>();
		
		String flightSchedulesString = null;
		
		InsertResponse insertResponse;
		
		for(FlightScheduleAltProduct flightScheduleAltProduct : flightScheduleAltProducts) {
			List<FlightScheduleAltProduct> flightScheduleAltProductsforInsert = new ArrayList<FlightScheduleAltProduct>();
			flightScheduleAltProductsforInsert.add(flightScheduleAltProduct);
			try {
				insertResponse = 
						insertFlightScheduleAltProduct(sessionContext, flightScheduleAltProductsforInsert);
			} catch(FlightScheduleProductException fl) {
				if(fl.getErrorCode().equals("FLIGHT_SCHEDULE_ALT_PRODUCT_DATE_OVERLAP")) {
					flightScheduleAltProductsNotAdded.add(flightScheduleAltProduct);
					flightScheduleNotAdded.add(flightScheduleAltProduct.getFlightSchedule().getId());
					if(flightSchedulesString == null) {
						flightSchedulesString = flightScheduleAltProduct.getFlightSchedule().getFlightScheduleCode();
					} else {
						flightSchedulesString = flightSchedulesString + flightScheduleAltProduct.getFlightSchedule().getFlightScheduleCode();
					}
				} else {
					throw fl;
				}
			}
			// This also runs for a skipped link, but this list is reported only when nothing was
			// skipped.
			flightScheduleAdded.add(flightScheduleAltProduct.getId());
		}
		if(flightSchedulesString != null && flightSchedulesString.length() > 0) {
			insertResponse = new InsertResponse();
			insertResponse.setObjectIds(flightScheduleNotAdded.toArray(new Long[0]));
			insertResponse.setDetailedMessage(
					I18NUtil.getDetailedMessage("EXCEPTION_LOADER_FLIGHT_SCHEDULES_PRODUCT_SUCCESS_PARTIAL", 
							new Object[] { flightScheduleDAO.getKeyColumnValues(
									flightScheduleNotAdded.toArray(new Long[0])) }));
		} else {
			insertResponse = new InsertResponse();
			insertResponse.setObjectIds(flightScheduleAdded.toArray(new Long[0]));
			insertResponse.setDetailedMessage(
					I18NUtil.getDetailedMessage("EXCEPTION_LOADER_FLIGHT_SCHEDULES_PRODUCT_SUCCESS", new Object[] { }));
		}
		return insertResponse;
	}

	
	/**
	 * @return List<ProductLibrary>
	 */
	public List<ProductLibrary> findAltProductsByFlightScheduleId(SessionContext sessionContext, Long id, Long defaultProductId)
			throws FlightScheduleProductException {
		// Same as findProductsByFlightScheduleId but over alternate links; the default product is
		// added only when the schedule has none.
		List<ProductLibrary> prodList = new ArrayList<ProductLibrary>();

		List<FlightScheduleAltProduct> list = getFlightScheduleAlternateProductDAO().findFlightScheduleAltProductsByFlightScheduleId(sessionContext,id);
		for (FlightScheduleAltProduct flightScheduleAltProduct : list) {
			prodList.add(flightScheduleAltProduct.getProductLibrary());
		}
		if (prodList != null && prodList.size() <= 0) {
			// find the default product
			if (defaultProductId != null && defaultProductId > 0) {
				prodList.add(getProductLibraryDAO()
						.getById(defaultProductId));
			}
		}
		return prodList;
	}
	
	
	 /***************************Queue the schedule-product association job for the PL-AL association *****************************************************************/
	 public void deleteFlightScheduleProductsByPLALId(SessionContext sessionContext,Long productLibraryId,Long aircraftLayoutId) throws GenericBusinessException{
		 // Queues work instead of changing rows here: a SPLIT_JOB message names the job and its
		 // splitter and carries the product library id, layout id and session context as
		 // parameters. Both ids are unboxed in the check, so neither may be null. If both are zero
		 // or below, nothing is sent.
		 JobMessage jobMessage = null;
		 Map<String, Object> batchJobMap = null;
		 if(productLibraryId > 0 || aircraftLayoutId > 0){
			 
			 jobMessage = new JobMessageImpl();
			 jobMessage.setJobName("scheduleProductAssociationJob");
			 jobMessage.setSplitType("SPLIT_JOB");
			 jobMessage.setJobSplitterName("scheduleProductAssociationSplitter");
			 batchJobMap = new HashMap<String, Object>();
			 batchJobMap.put("PRODUCT_LIBRARY_ID", productLibraryId);
			 batchJobMap.put("AIRCRAFT_LAYOUT_ID", aircraftLayoutId);
			 batchJobMap.put("sessionContext", sessionContext);
			 jobMessage.setJobParams(batchJobMap);
			 try {
					// The message is cast to Serializable for GenericMessageCreator. A failed cast
					// or send is caught here and its stack trace printed, and the caller gets no
					// exception.
					genericMessageSender.sendMessage("scheduleProductAssociationQueue", new GenericMessageCreator((Serializable) jobMessage));
					} catch (Exception e) {
						e.printStackTrace();
					}
		 }
	 }
	
	public FlightScheduleProductDAO getFlightScheduleProductDAO() {
		return flightScheduleProductDAO;
	}

	public void setFlightScheduleProductDAO(FlightScheduleProductDAO flightScheduleProductDAO) {
		this.flightScheduleProductDAO = flightScheduleProductDAO;
	}

	/**
	 * @return the systemPreferenceDAO
	 */
	public SystemPreferenceDAO getSystemPreferenceDAO() {
		return systemPreferenceDAO;
	}

	/**
	 * @param systemPreferenceDAO
	 *            the systemPreferenceDAO to set
	 */
	public void setSystemPreferenceDAO(SystemPreferenceDAO systemPreferenceDAO) {
		this.systemPreferenceDAO = systemPreferenceDAO;
	}

	public FlightScheduleDailyProductDAO getFlightScheduleDailyProductDAO() {
		return flightScheduleDailyProductDAO;
	}

	public void setFlightScheduleDailyProductDAO(
			FlightScheduleDailyProductDAO flightScheduleDailyProductDAO) {
		this.flightScheduleDailyProductDAO = flightScheduleDailyProductDAO;
	}

	/**
	 * @return the preferenceManager
	 */
	public PreferenceManager getPreferenceManager() {
		return preferenceManager;
	}

	/**
	 * @param preferenceManager
	 *            the preferenceManager to set
	 */
	public void setPreferenceManager(PreferenceManager preferenceManager) {
		this.preferenceManager = preferenceManager;
	}

	
	/**
	 * @return the productLibraryDAO
	 */
	public ProductLibraryDAO getProductLibraryDAO() {
		return productLibraryDAO;
	}

	/**
	 * @param productLibraryDAO the productLibraryDAO to set
	 */
	public void setProductLibraryDAO(ProductLibraryDAO productLibraryDAO) {
		this.productLibraryDAO = productLibraryDAO;
	}

	/**
	 * @return the flightScheduleAlternateProductDAO
	 */
	public FlightScheduleAlternateProductDAO getFlightScheduleAlternateProductDAO() {
		return flightScheduleAlternateProductDAO;
	}

	/**
	 * @param flightScheduleAlternateProductDAO the flightScheduleAlternateProductDAO to set
	 */
	public void setFlightScheduleAlternateProductDAO(
			FlightScheduleAlternateProductDAO flightScheduleAlternateProductDAO) {
		this.flightScheduleAlternateProductDAO = flightScheduleAlternateProductDAO;
	}

	/**
	 * @return the flightScheduleViewDAO
	 */
	public FlightScheduleViewDAO getFlightScheduleViewDAO() {
		return flightScheduleViewDAO;
	}

	/**
	 * @param flightScheduleViewDAO the flightScheduleViewDAO to set
	 */
	public void setFlightScheduleViewDAO(FlightScheduleViewDAO flightScheduleViewDAO) {
		this.flightScheduleViewDAO = flightScheduleViewDAO;
	}

	public GenericMessageSender getGenericMessageSender() {
		return genericMessageSender;
	}

	public void setGenericMessageSender(GenericMessageSender genericMessageSender) {
		this.genericMessageSender = genericMessageSender;
	}

}
