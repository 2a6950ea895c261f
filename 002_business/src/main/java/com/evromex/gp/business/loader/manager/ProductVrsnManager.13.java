package com.evromex.gp.business.loader.manager;

import com.evromex.gp.business.common.manager.PreferenceManager;
import com.evromex.gp.business.loader.dao.ModuleDAO;
import com.evromex.gp.business.loader.exception.LoaderException;
import com.evromex.gp.business.loader.util.ProductTotalCountInScheduledFlight;
import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.UpdateResponse;
import com.evromex.gp.core.exception.GenericBusinessException;
import com.evromex.gp.core.i18n.I18NUtil;
import com.evromex.gp.core.manager.AbstractManager;
import com.evromex.gp.core.util.DateUtil;
import com.evromex.gp.domain.AircraftConfig;
import com.evromex.gp.domain.FlightSchedule;
import com.evromex.gp.domain.FlightScheduleProduct;
import com.evromex.gp.domain.Module;
import com.evromex.gp.domain.ModuleStowage;
import com.evromex.gp.domain.ProductVrsn;
import com.evromex.gp.domain.ProductVrsnView;
import com.evromex.gp.domain.StowageBay;
import com.evromex.gp.domain.Taskman;
import com.evromex.gp.domain.WorkflowStatus;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

public class ProductVrsnManager extends AbstractManager {

	

	/**
	 * Orders tasks by taskman code in natural String order.
	 */
	private  class TaskManComparator implements Comparator<Taskman> {
	    

	    public int compare(Taskman tm1, Taskman tm2) {
	        return tm1.getTaskmanCode().compareTo(tm2.getTaskmanCode());
	    }
	}
	
	private ModuleDAO moduleDAO;
	
	private PreferenceManager preferenceManager;

	/**
	 * Flags are stored as Long values, 1 for true and 0 for false.
	 */
	public static Long TRUE = 1L;

	public static Long FALSE = 0L;

	Logger logger = Logger.getLogger(ProductVrsnManager.class);

	public List<ProductTotalCountInScheduledFlight> getProductTotalCountInScheduledFlight(
			SessionContext sessionContext, Date startDate, Date endDate,
			Long... productVrsnViewIdArray) {
		List<ProductTotalCountInScheduledFlight> productTotalCountList = new ArrayList<ProductTotalCountInScheduledFlight>();
		for (Long productVrsnViewId : productVrsnViewIdArray) {
			ProductTotalCountInScheduledFlight productTotalCountInScheduledFlight = new ProductTotalCountInScheduledFlight();
			ProductVrsn productVrsn = (ProductVrsn) getProductVrsnDAO()
					.findById(productVrsnViewId, false);
			Long productLibraryId = productVrsn.getProductLibrary().getId();
			Set<AircraftConfig> aircraftConfigSet = productVrsn
					.getAircraftLayout().getAircraftConfigs();
			String[] ssimString = new String[aircraftConfigSet.size()];
			List<FlightScheduleProduct> flightScheduleProductList = new ArrayList<FlightScheduleProduct>();
			List<FlightSchedule> flightScheduleList = new ArrayList<FlightSchedule>();
			int j = 0;
			int totalBetweenDays = 0;
			boolean falg = false;
			if (productVrsn.getAircraftLayout() != null
					&& productLibraryId > 0) {
				flightScheduleProductList = getFlightScheduleProductDAO()
						.getFlightScheduleProductByAircraftLayoutAndProduct(
								sessionContext,
								productVrsn.getAircraftLayout().getId(),
								productLibraryId);
				if (flightScheduleProductList != null
						&& flightScheduleProductList.size() > 0) {
					falg = true;
				}
			}
			// The aircraft-type lookup by SSIM strings is only a fallback. It runs only when no
			// flight schedule product was found for this layout and product library.
			if (!falg) {
				if (aircraftConfigSet != null && aircraftConfigSet.size() > 0) {
					for (AircraftConfig aircraftConfig : aircraftConfigSet) {
						ssimString[j] = aircraftConfig.getSsimString();
						j++;
					}
				}
				// ssimString has one slot per aircraft config, so a layout with no configs skips
				// the type lookup and counts 0.
				if (ssimString.length != 0) {
					flightScheduleList = getFlightScheduleDAO()
							.getFlightScheduleByAircraftType(
									sessionContext,
									productVrsn.getAircraftLayout()
											.getAircraftType().getId(),
									productLibraryId, ssimString);
				}
				if (flightScheduleList != null && flightScheduleList.size() > 0) {
					for (FlightSchedule flightSchedule : flightScheduleList) {
						Set<FlightScheduleProduct> flightScheduleProductSet = flightSchedule
								.getFlightScheduleProductSet();
						for (FlightScheduleProduct flightScheduleProduct : flightScheduleProductSet) {
							flightScheduleProductList
									.add(flightScheduleProduct);
						}
					}
				}
			}
			if (flightScheduleProductList != null
					&& flightScheduleProductList.size() > 0) {
				for (FlightScheduleProduct flightScheduleProduct : flightScheduleProductList) {
					String doop = flightScheduleProduct.getFlightSchedule()
							.getDoop();
					Date productVrsnEffDate = productVrsn.getEffDate();
					Date productVrsnEndDate = productVrsn.getEndDate();
					Date flightScheduleProductEffDate = flightScheduleProduct
							.getEffDate();
					Date flightScheduleProductEndDate = flightScheduleProduct
							.getEndDate();
					Date fromDate = flightScheduleProductEffDate;
					Date toDate = flightScheduleProductEndDate;
					// The counting window is narrowed to the latest start of the flight schedule
					// product, the product version and startDate, and to the earliest end of the
					// three.
					if (DateUtil.compareDateWithoutTime(productVrsnEffDate,
							flightScheduleProductEffDate) > 0) {
						fromDate = productVrsnEffDate;
					}
					if (DateUtil.compareDateWithoutTime(startDate, fromDate) > 0) {
						fromDate = startDate;
					}
					if (productVrsnEndDate != null) {
						if (DateUtil.compareDateWithoutTime(productVrsnEndDate,
								flightScheduleProductEndDate) < 0) {
							toDate = productVrsnEndDate;
						}
					}

					if (DateUtil.compareDateWithoutTime(endDate, toDate) < 0) {
						toDate = endDate;
					}
					// A null toDate at this point means neither the flight schedule product nor
					// the version has an end. The window then ends at endDate, or at the version
					// end if one exists.
					if (toDate == null && flightScheduleProductEndDate == null
							&& productVrsnEndDate == null) {
						toDate = endDate;
					} else if (toDate == null
							&& flightScheduleProductEndDate == null
							&& productVrsnEndDate != null) {
						toDate = productVrsnEndDate;

					}

					// Totals are summed over every matching flight schedule product. Overlapping
					// schedules are each counted.
					totalBetweenDays = totalBetweenDays
							+ getDoopBasedProductTotalCount(fromDate, toDate,
									doop.toString());
				}
			}
			productTotalCountInScheduledFlight
					.setCode(productVrsn.getProductCode());
			productTotalCountInScheduledFlight.setName(productVrsn
					.getProductName());
			productTotalCountInScheduledFlight.setVrsnNo(productVrsn
					.getProductVersionNo());
			productTotalCountInScheduledFlight
					.setAircraftLayoutCode(productVrsn.getAircraftLayout()
							.getAircraftLayoutCode()
							+ "-"
							+ productVrsn.getAircraftLayout().getVersionNo().intValue());
			productTotalCountInScheduledFlight.setStatus(productVrsn
					.getProductStatus().getPresentWorkflowStatusType()
					.getWorkflowStatusTypeCode());
			String datePreference =null;
			try {
				datePreference = (String) preferenceManager.findPreference(
						sessionContext).getPreferenceValue("DateFormat");
			} catch (GenericBusinessException gbe) {
				gbe.printStackTrace();
			}
			SimpleDateFormat simpleDateFormat = null;
			// Only the exact preference "DD/MM/YYYY" gives day-first output. Any other value,
			// including null after a failed lookup, gives month-first.
			if ("DD/MM/YYYY".equals(datePreference)) {
				simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy");
			} else {
				simpleDateFormat = new SimpleDateFormat("MM/dd/yyyy");
			}
			String formatedDate = simpleDateFormat.format(productVrsn
					.getEffDate());
			productTotalCountInScheduledFlight.setEffDate(formatedDate);
			productTotalCountInScheduledFlight.setTotalCount(totalBetweenDays);
			productTotalCountList.add(productTotalCountInScheduledFlight);
		}
		return productTotalCountList;
	}

	/**
	 * Builds a default ModuleStowage for each stowage bay of the module that is not already
	 * linked. Matching is by bay id. The result is empty when the module has no bays.
	 */
	private Set<ModuleStowage> createModuleStowageSet(
			SessionContext sessionContext, Module module,
			List<StowageBay> linkedStowageBays) {
		List<StowageBay> stowageBayList = new ArrayList<StowageBay>();
		Set<ModuleStowage> moduleStowageBaySet = new HashSet<ModuleStowage>();
		stowageBayList = getStowageBayDAO().findStowageBay(sessionContext,
				module);
		boolean isLinked = false;
		if (stowageBayList != null && stowageBayList.size() > 0) {
			for (StowageBay stowageBay : stowageBayList) {
				isLinked = false;
				// linkedStowageBays must be non-null whenever the module has bays.
				for (StowageBay stow : linkedStowageBays) {
					if (stow.getId().equals(stowageBay.getId())) {
						isLinked = true;
						break;
					}
				}
				if (!isLinked) {
					ModuleStowage moduleStowage = new ModuleStowage();
					moduleStowage.setGalley(stowageBay.getGalley());
					moduleStowage.setStowageBay(stowageBay);
					moduleStowage.setModule(module);
					// New stowages start displayed, marked "EMPTY" and not in use, with all other
					// flags off.
					moduleStowage.setStowageDesc("EMPTY");
					moduleStowage.setKeepEmpty(FALSE);
					moduleStowage.setIsStraddled(FALSE);
					moduleStowage.setIsDisplayed(TRUE);
					moduleStowage.setInUse(FALSE);
					moduleStowage.setFreeSpaceCapacity(FALSE);
					moduleStowage.setIsDescProtected(FALSE);
					moduleStowageBaySet.add(moduleStowage);
				}
			}
			return moduleStowageBaySet;
		}

		return moduleStowageBaySet;
	}

	/**
	 * Counts the days from effDate to endDate, both inclusive, whose weekday appears in doop. Each
	 * doop character must be a digit, or parseInt throws NumberFormatException.
	 */
	private int getDoopBasedProductTotalCount(Date effDate, Date endDate,
			String doop) {

		int totalNoOfDays = 0;
		List<String> listWeekday = new ArrayList<String>();
		for (int i = 0; i < doop.length(); i++) {

			// Maps a doop digit to a Calendar.DAY_OF_WEEK value: 1..6 become 2..7
			// (MONDAY..SATURDAY) and 7 becomes 1 (SUNDAY). For example, "135" selects Monday,
			// Wednesday and Friday, so a range from a Monday to the following Sunday counts 3. A
			// digit 0 also maps to 1, i.e. Sunday.
			int calenderDay = Integer
					.parseInt(Character.toString(doop.charAt(i)));
			if (calenderDay != 7) {
				calenderDay = calenderDay + 1;
			} else if (calenderDay == 7) {
				calenderDay = 1;
			}
			listWeekday.add(Integer.toString(calenderDay));

		}

		Calendar effDtCal = Calendar.getInstance();
		Calendar endDtCal = Calendar.getInstance();
		effDtCal.setTime(effDate);
		endDtCal.setTime(endDate);

		// The loop compares full timestamps, not just dates. If effDate is later in the day than
		// endDate on the same day, that last day is not counted, and a reversed range yields 0.
		while (effDtCal.getTime().before(endDtCal.getTime())
				|| effDtCal.getTime().equals(endDtCal.getTime())) {

			int currentDayOfWeek = effDtCal.get(Calendar.DAY_OF_WEEK);
			if (listWeekday.contains(Integer.toString(currentDayOfWeek))) {
				totalNoOfDays++;
			}
			// A lenient Calendar rolls the day over into the next month or year, so ranges
			// crossing a month end keep counting.
			effDtCal.set(Calendar.DAY_OF_MONTH,
					effDtCal.get(Calendar.DAY_OF_MONTH) + 1);

		}

		return totalNoOfDays;
	}
	/**
	 * 
	 * @param sessionContext
	 * @param productVrsnViewIdArray
	 * @return UpdateResponse
	 * @throws GenericBusinessException
	 */
	public UpdateResponse reCalculateProductWeight(SessionContext sessionContext,
			Long... productVrsnViewIdArray) throws GenericBusinessException {
		List<Long> moduleIdsArray = new ArrayList<Long>();
		for (int i = 0; i < productVrsnViewIdArray.length; i++)
		{
			// Each product version is mapped to its module id, one per id and in order. The DAO
			// call is dereferenced, so every id needs a module.
			moduleIdsArray.add(moduleDAO.findModuleByProductVrsnId(sessionContext, productVrsnViewIdArray[i]).getId());
		}
		getProductVrsnDAO().reCalculateProductWeight(sessionContext,moduleIdsArray);
		UpdateResponse updateResponse = new UpdateResponse();
		// The response reports the product version ids, not the module ids that were recalculated.
		updateResponse.setUpdatedIds(productVrsnViewIdArray);
		updateResponse.setDetailedMessage(I18NUtil.getDetailedMessage("EXCEPTION_LOADER_RE_CALCULATE_PRODUCT_WEIGHT_SUCCESS", new Object[0]));
		return updateResponse;
	}


	public UpdateResponse reCalculateModuleWeight(SessionContext sessionContext,
			List<Integer> moduleCatalogViewIds) throws GenericBusinessException {
		List<Long> moduleIds = new ArrayList<Long>();
		// These ids are passed to the DAO as module ids unchanged, only widened to Long.
		for(Integer id:moduleCatalogViewIds){
			moduleIds.add(Long.valueOf(id.longValue()));
		}
		getProductVrsnDAO().reCalculateProductWeight(sessionContext,moduleIds);
		UpdateResponse updateResponse = new UpdateResponse();
		updateResponse.setDetailedMessage(I18NUtil.getDetailedMessage("EXCEPTION_LOADER_RE_CALCULATE_PRODUCT_WEIGHT_SUCCESS", new Object[0]));
		return updateResponse;
	}
	/**
	 * 
	 * @param sessionContext
	 * @param productVrsnIdArray
	 * @return Update Response
	 * @throws LoaderException
	 * This method is used to RECALLPRODUCT to DRAFT
	 */
	public UpdateResponse recallProductToDraft(SessionContext sessionContext,
			Long[] productVrsnIdArray) throws LoaderException
	{
		if(logger.isInfoEnabled())
			logger.info(new StringBuilder("Entering  reCallProductToDraft  Method").append(this.getClass().getName()).toString());
		Long[] RecalledPVIds = new Long[productVrsnIdArray.length];

		int  index = 0;
		UpdateResponse updateResponse = null;
		ProductVrsn productVrsn = null;
		String productWorkflowEnabled = null;
		List<ProductVrsnView> productVrsnViewList = null;
		StringBuffer expiredProductDetails = new StringBuffer();
		String productFromStatus = null;
		if(productVrsnIdArray !=null   && productVrsnIdArray.length>=1)
		{
			try
			{
				productWorkflowEnabled = (String)getPreferenceManager().findPreference(sessionContext).getPreferenceValue("PRODUCT_WORKFLOW_IN_USE");
			}
			catch(GenericBusinessException e)
			{
				if (logger.isEnabledFor(Level.ERROR))
					logger.error("Failed to fetch findPreference By"
					.intern().concat("PRODUCT_WORKFLOW_IN_USE"));
				e.printStackTrace();
			}
			// A failed preference lookup leaves this null. Recall is refused when the preference
			// reads "true" in any case.
			if(productWorkflowEnabled.equalsIgnoreCase("true"))
			{
				throw new LoaderException("PRODUCT_WORKFLOW_FOR_DRAFT_IS_ENABLE_FAILED", new Object[0]);
			}
			else
			{
				List<WorkflowStatus> productWorkflowStatusList = null;
				try
				{
					productWorkflowStatusList = getWorkflowStatusDAO().findAllWorkflowStatuses(sessionContext,"PRODUCT");
				}
				catch(Exception e)
				{
					if (logger.isEnabledFor(Level.WARN))
						logger.warn("Failed to fetch findAllWorkflowStatuses for"
						.intern().concat("PRODUCT"));
					logger.error(e);
				}

				productVrsnViewList = new ArrayList<ProductVrsnView>();
				productVrsnViewList = getProductVrsnViewDAO().getProductVrnViewList(sessionContext, productVrsnIdArray);
				List<ProductVrsnView> publishedProductVrsnViewList =null;
				Date currentDate = DateUtil.getDate();
				int i =0;
				for(ProductVrsnView productVrsnViewDB : productVrsnViewList)
				{
					boolean falg = false;
					boolean skipProduct = false;
					productFromStatus = productVrsnViewDB.getProductStatusCode();
					if(productVrsnViewDB.getEndDate() != null)
					{
						int temp = 0;
						temp = DateUtil.compareDateWithoutTime(currentDate, productVrsnViewDB.getEndDate());
						// A version is skipped only when it has an end date and is also expired
						// before today, locked, or already DRAFT. Versions without an end date are
						// never skipped here.
						if(temp>0 || productVrsnViewDB.getIsLocked().longValue() ==1L ||productVrsnViewDB.getProductStatusCode().equalsIgnoreCase("DRAFT"))
						{
							falg=true;
							skipProduct= true;
							// Counts skipped versions. If every requested id was skipped, the call
							// fails below.
							i=i+1;
							expiredProductDetails.append(productVrsnViewDB.getProductCode());
							expiredProductDetails.append(" ");
							expiredProductDetails.append("Vrsn#.");
							expiredProductDetails.append(" ");
							expiredProductDetails.append(productVrsnViewDB.getProductVersionNo().longValue());
							expiredProductDetails.append(", ");							
						}
					}
					if(!skipProduct)
					{
						if(productWorkflowStatusList !=null && productWorkflowStatusList.size()>0)
						{
							for(WorkflowStatus workflowStatus : productWorkflowStatusList)
							{
								// The status list is searched for the DRAFT type, and each version
								// moves to that status with its publication and publish date
								// cleared.
								if(workflowStatus.getPresentWorkflowStatusType().getWorkflowStatusTypeCode().equalsIgnoreCase("DRAFT"))
								{
									productVrsn = (ProductVrsn)getProductVrsnDAO().findById(productVrsnViewDB.getId(), false);
									productVrsn.setProductStatus(workflowStatus);
									productVrsn.setPublication(null);
									productVrsn.setPublishDate(null);

									// Recalling a PUBLISHED version hands its end date back to the
									// first previously published version of the same layout and
									// library. That end date is null if the recalled version was
									// open-ended.
									if(productFromStatus.equalsIgnoreCase("PUBLISHED"))
									{
										publishedProductVrsnViewList = new ArrayList<ProductVrsnView>();
										publishedProductVrsnViewList = getProductVrsnViewDAO().getPreviousPublishedProduct(sessionContext,productVrsnViewDB.getAircraftLayoutId(),productVrsnViewDB.getProductLibraryId(),productVrsnViewDB.getId(),productVrsnViewDB.getEffDate());

										if(publishedProductVrsnViewList !=null && !publishedProductVrsnViewList.isEmpty())
										{
											ProductVrsn previousPublishedProductVrsn = (ProductVrsn)getProductVrsnDAO().findById(publishedProductVrsnViewList.get(0).getId(), false);
											previousPublishedProductVrsn.setEndDate((productVrsnViewDB.getEndDate() != null)? productVrsnViewDB.getEndDate():null);
											getProductVrsnDAO().update(sessionContext,previousPublishedProductVrsn);
										}
										// Only versions recalled from PUBLISHED are recorded.
										// Remaining slots stay null.
										RecalledPVIds[index++] = productVrsn.getId(); 
									}
									productVrsn = (ProductVrsn) getProductVrsnDAO().update(sessionContext, productVrsn);
									// Workflow mail is sent only when a notification manager is
									// available. The status change is saved either way.
									if(getNotificationManager() !=null)
									{
										String mailSubject = null;
										mailSubject = workFlowMailSubject(sessionContext, productVrsn.getProductCode(),Long.toString(productVrsn.getProductVersionNo()), productFromStatus,"DRAFT",  "",productVrsn);
										String emailSubject = null;
										emailSubject = workFlowEmailSubject(sessionContext, productVrsn.getProductCode(),Long.toString(productVrsn.getProductVersionNo()), productFromStatus,"DRAFT",  "",productVrsn);
										sendMailforWorkFlow(sessionContext,mailSubject, null, productVrsn,emailSubject);
									}

								}
							}
						}
					}
				}
				if(i==productVrsnIdArray.length)
				{
					throw new LoaderException("PRODUCT_ALL_REASON_RECALL_FAILED", new Object[0]);
				}
				// The array is sized to the input, so this holds whenever the input is non-empty.
				if(RecalledPVIds.length>0)
				{
					if(getProductLibraryDAO().productLibraryUsed(sessionContext, 0L, RecalledPVIds, true))
						getFlightScheduleDAO().refreshDepBoardMV(sessionContext);
				}
				productVrsnViewList = null;
				productWorkflowStatusList = null;
				expiredProductDetails = null;
				updateResponse = new UpdateResponse();
				updateResponse.setDetailedMessage(I18NUtil.getDetailedMessage("EXCEPTION_LOADER_PRODUCT_VRSN_RECALL_TO_DRAFT_SUCCESSFUL", new Object[0]));

			}
			return updateResponse;
		}
		else
		{

			// Null or empty input is rejected with a NullPointerException as the cause.
			throw new LoaderException("PRODUCT_VRSN_INVALID_OBJECT", new Object[0], new NullPointerException());

		}
	}
	
	public List<ProductVrsnView>  getProductVrsnViewForCompare(SessionContext sessionContext,Long[] productVrsnIdArray) throws LoaderException{
		List<ProductVrsnView> productVrsnViewList=new ArrayList<ProductVrsnView>();
		// A null id array yields an empty list rather than a DAO call.
		if(productVrsnIdArray!=null){
			productVrsnViewList=getProductVrsnViewDAO().getProductVrnViewList(sessionContext, productVrsnIdArray);
		}
		return productVrsnViewList;
	}
	
	/**
	 * This method returns the product version list for the given product version ids
	 * @param sessionContext
	 * @param productVrsnIdArray
	 * @return List<ProductVrsnView>
	 * @throws LoaderException
	 */
	public List<ProductVrsnView>  getProductVrsnViewList(SessionContext sessionContext,Long[] productVrsnIdArray) throws LoaderException{
		List<ProductVrsnView> productVrsnViewList=new ArrayList<ProductVrsnView>();
		if(productVrsnIdArray!=null){
			productVrsnViewList=getProductVrsnViewDAO().getProductVrnViewList(sessionContext, productVrsnIdArray);
		}
		return productVrsnViewList;
	}

	/**
	 * Method to get the highest product version for the given product library Id and aircraft layout Id
	 * @param sessionContext
	 * @return ProductVersion
	 */
	public ProductVrsn getHighestProductVrsnByProductLibraryId(SessionContext sessionContext,
			Long productLibraryId,Long aircraftLayoutId) {
		return getProductVrsnDAO().findPreviousProductVrsn(sessionContext,productLibraryId,aircraftLayoutId);
	}

	
	/**
	 * Method to get the ILE Task Panel details based on the given Product 
	 * Version ID.
	 * 
	 * @param sessionContext instance of Session Context
	 * @param productVrsnId instance of Product Version Id
	 * @param galleyId instance of Galley Id
	 * @param displayAll instance of Boolean value of DisplayAll checkbox value 
	 * @return List of Task Panel items
	 * @throws LoaderException
	 */
	public List<Taskman> getILETaskPanelDetailsForProduct(
			SessionContext sessionContext, Long productVrsnId, Long galleyId, 
			Boolean displayAll) throws LoaderException {
		
		// A set merges task ids found by product and by galley, so a task linked both ways appears
		// once.
		Set<Long> taskManIdSet = new HashSet<Long>();
		List<Long> taskManIdList = new ArrayList<Long>();
		
		List<Long> productIdList = new ArrayList<Long>();
		productIdList.add(productVrsnId);
		
		List<Long> taskManIdForProduct = getTaskmanProductDAO()
				.getTaskmanByProductId(sessionContext, productIdList,
						displayAll);
		List<Long> taskManIdForGalley = getTaskmanStowageBayDAO()
				.getTaskmanByGalleyId(sessionContext, galleyId, displayAll);
		
		if(taskManIdForProduct != null && taskManIdForProduct.size() > 0) {
			taskManIdSet.addAll(taskManIdForProduct);
		}
		
		if(taskManIdForGalley != null && taskManIdForGalley.size() > 0) {
			taskManIdSet.addAll(taskManIdForGalley);
		}
		
		List<Taskman> taskmanList = new ArrayList<Taskman>();
		
		if(taskManIdSet != null && taskManIdSet.size() > 0) {
			taskManIdList = new ArrayList<Long>(taskManIdSet);
			taskmanList = getTaskManagerDAO().fetchTaskManByIdList(
					sessionContext, taskManIdList);
			// The result is ordered by taskman code. With no ids, an empty list is returned
			// without a fetch.
			Collections.sort(taskmanList, new TaskManComparator());
		}
		return taskmanList;
	}
  	 	
		 public void sendEmailForProductCreation(SessionContext sessionContext,
				  Long aircraftLayoutVersion) {
				     List<ProductVrsn> productVrsnList = getProductVrsnDAO().getActiveNormalProductVrsnForLayout(sessionContext,aircraftLayoutVersion);
					 // A null list means there is nothing to notify. Each active normal version
					 // gets its own mail.
					 if(productVrsnList==null) return;
					for(ProductVrsn productVrsn:productVrsnList) {
					 sendEmailForProductVersionCreation(sessionContext,productVrsn);
					}
				}
	
}
