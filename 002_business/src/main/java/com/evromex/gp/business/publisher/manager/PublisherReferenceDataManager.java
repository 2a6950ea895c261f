/*
 * Manages a carrier's publisher reference data and print workflow: loading profiles with their
 * exchange types and catering stations, station products, publication options, report manuals and
 * the reports associated with them, the print queue, container publishing and archived publication
 * files. Public methods check their input where needed, call one or more DAOs assigned through the
 * setters, and wrap results in Insert, Update or Delete responses whose messages come from
 * I18NUtil keys. Print-queue rows are created, or reset to the SCHEDULED status, and then
 * announced by a printJob message sent to jobQueue that names printJobSplitter as its splitter.
 * Failures are rethrown as PublisherException or GenericBusinessException carrying message codes,
 * and the batch deletes written here collect deleted and undeleted ids instead of stopping at the
 * first failure.
 */
package com.evromex.gp.business.publisher.manager;

import com.evromex.gp.business.common.dao.UserPreferenceDAO;
import com.evromex.gp.business.common.dao.WorkflowStatusDAO;
import com.evromex.gp.business.containercatalog.dao.ContainerDAO;
import com.evromex.gp.business.containercatalog.dao.ContainerWorkflowLogDAO;
import com.evromex.gp.business.containercatalog.manager.ContainerManager;
import com.evromex.gp.business.globaldata.dao.CarrierCateringStationDAO;
import com.evromex.gp.business.globaldata.dao.EntityTypeDAO;
import com.evromex.gp.business.globaldata.dao.ExchangeCodeDao;
import com.evromex.gp.business.loader.dao.AlProductDAO;
import com.evromex.gp.business.loader.dao.FlightScheduleDAO;
import com.evromex.gp.business.loader.dao.FlightScheduleProductDAO;
import com.evromex.gp.business.loader.dao.ProductLibraryDAO;
import com.evromex.gp.business.loader.dao.ProductVrsnDAO;
import com.evromex.gp.business.publisher.dao.ArchivedPublicationInfoDAO;
import com.evromex.gp.business.publisher.dao.LoadingProfileDAO;
import com.evromex.gp.business.publisher.dao.PrintQueueDAO;
import com.evromex.gp.business.publisher.dao.PrintQueueReportDAO;
import com.evromex.gp.business.publisher.dao.PublicationDAO;
import com.evromex.gp.business.publisher.dao.PublisherOptionsDAO;
import com.evromex.gp.business.publisher.dao.PublisherPrintStatusDAO;
import com.evromex.gp.business.publisher.dao.ReportManualContentsDAO;
import com.evromex.gp.business.publisher.dao.ReportManualDAO;
import com.evromex.gp.business.publisher.dao.ScreenContextDAO;
import com.evromex.gp.business.publisher.dao.StationProductsDAO;
import com.evromex.gp.business.publisher.exception.PublisherException;
import com.evromex.gp.business.publisher.util.PrintStatusTypes;
import com.evromex.gp.business.publisher.vo.PrintQueueVO;
import com.evromex.gp.business.taskmanager.dao.TaskManagerDAO;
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
import com.evromex.gp.domain.AircraftLayout;
import com.evromex.gp.domain.AlProduct;
import com.evromex.gp.domain.ArchivedPublicationInfo;
import com.evromex.gp.domain.AssociatedReportsView;
import com.evromex.gp.domain.CarrierCateringStation;
import com.evromex.gp.domain.ContainerVrsn;
import com.evromex.gp.domain.ContainerVrsnView;
import com.evromex.gp.domain.ContainerWorkflowLog;
import com.evromex.gp.domain.EntityType;
import com.evromex.gp.domain.ExchangeType;
import com.evromex.gp.domain.GenericDomainObject;
import com.evromex.gp.domain.LoadingExchangeType;
import com.evromex.gp.domain.LoadingProfile;
import com.evromex.gp.domain.PrintQueue;
import com.evromex.gp.domain.PrintQueueReport;
import com.evromex.gp.domain.PrintQueueView;
import com.evromex.gp.domain.PrintStatus;
import com.evromex.gp.domain.ProductVrsn;
import com.evromex.gp.domain.Publication;
import com.evromex.gp.domain.PublicationOptions;
import com.evromex.gp.domain.ReportManual;
import com.evromex.gp.domain.ReportManualContents;
import com.evromex.gp.domain.StationProduct;
import com.evromex.gp.domain.Taskman;
import com.evromex.gp.domain.UserPreference;
import com.evromex.gp.domain.WorkflowStatus;

import java.io.File;
import java.io.Serializable;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import org.apache.log4j.Logger;
import org.hibernate.ObjectNotFoundException;
import org.hibernate.exception.ConstraintViolationException;
import org.springframework.dao.DataAccessException;

public class PublisherReferenceDataManager extends AbstractManager {

	public static final Logger logger = Logger
			.getLogger(PublisherReferenceDataManager.class);

	/**
	 * Collaborators are assigned only through the setters further down; a method that uses one
	 * expects it to have been set before the call, and none of them is checked for null here.
	 */
	private LoadingProfileDAO loadingProfileDAO;
	private StationProductsDAO stationProductsDAO;
	private PublisherOptionsDAO publisherOptionsDAO;
	private AlProductDAO alProductDAO;
	private ReportManualDAO reportManualDAO;
	private ExchangeCodeDao exchangeCodeDao;
	private CarrierCateringStationDAO carrierCateringStationDAO;
	private ReportManualContentsDAO  reportManualContentsDAO;
	private EntityTypeDAO entityTypeDAO;
	private PrintQueueDAO printQueueDAO;
	/**
	 * Sends the printJob messages built by addToPrintQueue and startPrint to the jobQueue
	 * destination.
	 */
	private GenericMessageSender			genericMessageSender;
	private ContainerDAO containerDAO;
	private ScreenContextDAO screenContextDAO;
	private PublisherPrintStatusDAO publisherPrintStatusDAO;
	private ProductVrsnDAO productVrsnDAO;
	private UserPreferenceDAO userPreferenceDAO;
	private PublicationDAO publicationDAO;
	private WorkflowStatusDAO workflowStatusDAO;
	private FlightScheduleDAO flightScheduleDAO;
	private ProductLibraryDAO productLibraryDAO;
	private TaskManagerDAO taskManagerDAO;
	private ContainerWorkflowLogDAO containerWorkflowLogDAO;
	private PrintQueueReportDAO printQueueReportDAO;
	
	private FlightScheduleProductDAO flightScheduleProductDAO;
	
	private ArchivedPublicationInfoDAO archivedPublicationInfoDAO;
	
	/**
	 * Used only by publishContainer, whose last step calls its sendEmail with the container
	 * version and its old and new workflow status codes.
	 */
	private ContainerManager containerManager;

	/**
	 * @return Returns the stationProductsDAO.
	 */
	public StationProductsDAO getStationProductsDAO() {
		return stationProductsDAO;
	}

	/**
	 * @param stationProductsDAO
	 *            The stationProductsDAO to set.
	 */
	public void setStationProductsDAO(StationProductsDAO stationProductsDAO) {
		this.stationProductsDAO = stationProductsDAO;
	}

	/**
	 * @return Returns the loadingProfileDAO.
	 */
	public LoadingProfileDAO getLoadingProfileDAO() {
		return loadingProfileDAO;
	}

	/**
	 * @param loadingProfileDAO
	 *            The loadingProfileDAO to set.
	 */
	public void setLoadingProfileDAO(LoadingProfileDAO loadingProfileDAO) {
		this.loadingProfileDAO = loadingProfileDAO;
	}

	public PublisherOptionsDAO getPublisherOptionsDAO() {
		return publisherOptionsDAO;
	}

	public void setPublisherOptionsDAO(PublisherOptionsDAO publisherOptionsDAO) {
		this.publisherOptionsDAO = publisherOptionsDAO;
	}

	public ExchangeCodeDao getExchangeCodeDao() {
		return exchangeCodeDao;
	}

	public void setExchangeCodeDao(ExchangeCodeDao exchangeCodeDao) {
		this.exchangeCodeDao = exchangeCodeDao;
	}

	public CarrierCateringStationDAO getCarrierCateringStationDAO() {
		return carrierCateringStationDAO;
	}

	public void setCarrierCateringStationDAO(
			CarrierCateringStationDAO carrierCateringStationDAO) {
		this.carrierCateringStationDAO = carrierCateringStationDAO;
	}

	public AlProductDAO getAlProductDAO() {
		return alProductDAO;
	}

	public void setAlProductDAO(AlProductDAO alProductDAO) {
		this.alProductDAO = alProductDAO;
	}

	/**
	 * Inserts a new loading profile for the session's carrier, rebuilding its exchange-type rows
	 * and reloading its catering stations before the DAO insert, then returns the stored profile
	 * fetched again by its new id.
	 */
	public InsertResponse insertLoadingProfile(SessionContext sessionContext, 
			LoadingProfile loadingProfile) throws PublisherException {
		// Both a null profile and a null profile code give LOADING_PROFILE_INVALID_OBJECT with a
		// NullPointerException as cause, before any DAO is called or any field is changed.
		if (loadingProfile == null) {
			throw new PublisherException("LOADING_PROFILE_INVALID_OBJECT", null,
					new NullPointerException());
		}
		if (loadingProfile.getLoadingProfileCode() == null) {
			throw new PublisherException("LOADING_PROFILE_INVALID_OBJECT", null,
					new NullPointerException());
		}
		Long loadingProfileId = null;
		InsertResponse insertResponse;
		// The effective date is always overwritten with the current date, whatever the caller
		// supplied.
		loadingProfile.setEffectiveDate(DateUtil.getDate());
		if ((loadingProfile.getLoadingExchangeTypes() != null)
				&& (loadingProfile.getLoadingExchangeTypes().size() > 0)) {
			LoadingExchangeType loadingExchangeTypeNew;
			// Each incoming exchange-type row is replaced by a fresh LoadingExchangeType that
			// keeps only its ExchangeType; carrier, user and both audit dates come from the
			// session and the clock, and the back reference to the profile lets the insert write
			// the rows with it. Two incoming rows give two fresh rows.
			Set loadingExchangeTypeSetNew = new HashSet();
			for (LoadingExchangeType loadingExchangeType : loadingProfile
					.getLoadingExchangeTypes()) {
				loadingExchangeTypeNew = new LoadingExchangeType();
				loadingExchangeTypeNew.setCarrierId(sessionContext
						.getCarrierId());
				loadingExchangeTypeNew.setCreatedByUserName(sessionContext
						.getUserName());
				loadingExchangeTypeNew.setCreatedDate(DateUtil.getDate());
				loadingExchangeTypeNew.setUpdatedDate(DateUtil.getDate());
				loadingExchangeTypeNew.setUpdatedByUserName(sessionContext
						.getUserName());
				loadingExchangeTypeNew.setExchangeType(loadingExchangeType
						.getExchangeType());
				loadingExchangeTypeNew.setLoadingProfile(loadingProfile);
				loadingExchangeTypeSetNew.add(loadingExchangeTypeNew);
			}
			loadingProfile.setLoadingExchangeTypes(loadingExchangeTypeSetNew);
		}
		CarrierCateringStation carrierCateringStation;
		if ((loadingProfile.getCarrierCateringStationSet() != null)
				&& (loadingProfile.getCarrierCateringStationSet().size() > 0)) {
			Set cateringStationSetNew = new HashSet();
			// Only the id of each incoming station is used: the station is loaded again through
			// findById(id, false), stamped with the updating user and date, and pointed at this
			// profile, so the stored station and not the caller's copy is linked.
			for (Iterator i = loadingProfile.getCarrierCateringStationSet()
					.iterator(); i.hasNext();) {
				carrierCateringStation = (CarrierCateringStation) i.next();
				carrierCateringStation = getCarrierCateringStationDAO()
						.findById(carrierCateringStation.getId(), false);
				carrierCateringStation.setUpdatedDate(DateUtil.getDate());
				carrierCateringStation.setUpdatedByUserName(sessionContext
						.getUserName());
				carrierCateringStation.setLoadingProfile(loadingProfile);
				cateringStationSetNew.add(carrierCateringStation);
			}
			loadingProfile.setCarrierCateringStationSet(cateringStationSetNew);
		}
		try {
				loadingProfileId = loadingProfileDAO.insert(sessionContext, loadingProfile);
		} catch (ConstraintViolationException exception) {
			throw new PublisherException("LOADING_PROFILE_ALREADY_EXISTS",
					new Object[] { loadingProfile.getLoadingProfileCode() },
					exception);
		} catch (Exception exception) {
			throw new PublisherException("LOADING_PROFILE_INSERT_FAILED",
					new Object[] { loadingProfile.getLoadingProfileCode() },
					exception);
		}
		insertResponse = new InsertResponse();
		insertResponse.setObjectIds(new Long[] { loadingProfileId });
		// The profile in the response is read back by its new id so it shows the stored state,
		// including the generated id, rather than the object the caller sent.
		insertResponse.setDomainObject(loadingProfileDAO.fetchLoadingProfileById(sessionContext, loadingProfileId));
		insertResponse
				.setDetailedMessage(I18NUtil
						.getDetailedMessage(
								"EXCEPTION_PUBLISHER_LOADING_PROFILE_INSERT_SUCCESSFUL",
								new Object[] {}));
		return insertResponse;
	}

	/**
	 * Updates a loading profile by merging the caller's selected exchange types and catering
	 * stations with the stored profile, reusing stored rows where ids match, then saves and
	 * returns the profile read back by id. Null profile or null code fail first with
	 * LOADING_PROFILE_INVALID_OBJECT.
	 */
	public UpdateResponse updateLoadingProfile(SessionContext sessionContext,
			LoadingProfile loadingProfile) throws PublisherException {
		if (loadingProfile == null) {
			throw new PublisherException("LOADING_PROFILE_INVALID_OBJECT", null,
					new NullPointerException());
		}
		if (loadingProfile.getLoadingProfileCode() == null) {
			throw new PublisherException("LOADING_PROFILE_INVALID_OBJECT", null,
					new NullPointerException());
		}
		LoadingProfile updatedloadingProfile = null;
		Set<CarrierCateringStation> cateringStationSetNew = new HashSet<>();

		try {
			// The stored profile is loaded before anything changes; its exchange-type rows and
			// linked stations are what the selections below are matched against.
			updatedloadingProfile = loadingProfileDAO
					.fetchLoadingProfileById(sessionContext, loadingProfile.getId());

			Set loadingExchangeTypeSet = new HashSet();

			// Three cases decide the new exchange-type set: with existing rows on the incoming
			// profile and a non-empty selection, stored rows are reused where they match; with a
			// selection but no incoming rows, every selected type gets a new row; with no
			// selection the set is left empty, which removes all rows from the profile.
			if ((loadingProfile.getLoadingExchangeTypes() != null)
					&& (loadingProfile.getExchangeTypeList() != null)
					&& (loadingProfile.getExchangeTypeList().size() > 0)) {
				ExchangeType exchangeType;
				LoadingExchangeType loadingExchangeType;
				ExchangeType exchangeTypeDB;
				for (Iterator iterator11 = loadingProfile
						.getExchangeTypeList().iterator(); iterator11
						.hasNext();) {
					exchangeType = (ExchangeType) iterator11.next();
					boolean checkUpdate = false;
					for (Iterator iterator22 = updatedloadingProfile
							.getLoadingExchangeTypes().iterator(); iterator22
							.hasNext();) {
						LoadingExchangeType loadingExchangeTypeDB = (LoadingExchangeType) iterator22
								.next();
						exchangeTypeDB = loadingExchangeTypeDB
								.getExchangeType();
						// Ids are compared by their numeric value through toString and parseLong
						// rather than with == on Long objects, so two distinct Long instances both
						// holding 4000 still match.
						if (Long.parseLong(exchangeTypeDB.getId().toString()) == Long
								.parseLong(exchangeType.getId().toString())) {
							// A matching stored row is kept as it is, only its updating user and
							// date are refreshed, and it goes into the new set.
							loadingExchangeType = loadingExchangeTypeDB;
							loadingExchangeType.setUpdatedByUserName(sessionContext.getUserName());
							loadingExchangeType.setUpdatedDate(DateUtil
									.getDate());
							loadingExchangeTypeSet.add(loadingExchangeType);
							checkUpdate = true;
						}
					}
					// A selected exchange type with no stored row gets a new LoadingExchangeType
					// stamped with the session's user and carrier and pointed at the incoming
					// profile.
					if (!checkUpdate) {
						loadingExchangeType = new LoadingExchangeType();
						loadingExchangeType
								.setCreatedByUserName(sessionContext.getUserName());
						loadingExchangeType.setCreatedDate(DateUtil.getDate());
						loadingExchangeType.setUpdatedDate(DateUtil.getDate());
						loadingExchangeType
								.setUpdatedByUserName(sessionContext.getUserName());
						loadingExchangeType.setExchangeType(exchangeType);
						loadingExchangeType.setLoadingProfile(loadingProfile);
						loadingExchangeType.setCarrierId(sessionContext.getCarrierId());
						loadingExchangeTypeSet.add(loadingExchangeType);
					}
				}
				// Replacing the whole set means stored rows whose exchange type is no longer
				// selected are not carried over to the profile that is saved.
				loadingProfile.setLoadingExchangeTypes(loadingExchangeTypeSet);
			} else if ((loadingProfile.getExchangeTypeList() != null)
					&& (loadingProfile.getExchangeTypeList().size() > 0)) {
				for (Iterator selectedExchangeTypes = loadingProfile
						.getExchangeTypeList().iterator(); selectedExchangeTypes
						.hasNext();) {
					ExchangeType exchangeType = (ExchangeType) selectedExchangeTypes
							.next();
					LoadingExchangeType loadingExchangeType = new LoadingExchangeType();
					loadingExchangeType.setCreatedByUserName(sessionContext.getUserName());
					loadingExchangeType.setCreatedDate(DateUtil.getDate());
					loadingExchangeType.setUpdatedDate(DateUtil.getDate());
					loadingExchangeType.setUpdatedByUserName(sessionContext.getUserName());
					loadingExchangeType.setExchangeType(exchangeType);
					loadingExchangeType.setLoadingProfile(loadingProfile);
					loadingExchangeType.setCarrierId(sessionContext.getCarrierId());
					loadingExchangeTypeSet.add(loadingExchangeType);
				}
				loadingProfile.setLoadingExchangeTypes(loadingExchangeTypeSet);
			} else {
				loadingProfile.setLoadingExchangeTypes(loadingExchangeTypeSet);
			}

			// With a non-empty station selection, each selected station is loaded again by id and
			// linked to this profile; the stored links are then compared with the selection so
			// unselected stations can be released.
			if ((loadingProfile.getCarrierCateringList() != null)
					&& (loadingProfile.getCarrierCateringList().size() > 0)) {
				CarrierCateringStation carrierCateringStation;
				Iterator iterator;
				for (iterator = loadingProfile.getCarrierCateringList()
						.iterator(); iterator.hasNext();) {
					carrierCateringStation = (CarrierCateringStation) iterator
							.next();
					carrierCateringStation = getCarrierCateringStationDAO()
							.findById(carrierCateringStation.getId(), false);
					carrierCateringStation.setUpdatedDate(DateUtil.getDate());
					carrierCateringStation.setUpdatedByUserName(sessionContext.getUserName());
					carrierCateringStation.setLoadingProfile(loadingProfile);
					cateringStationSetNew.add(carrierCateringStation);
				}
				if ((updatedloadingProfile.getCarrierCateringStationSet() != null)
						&& (updatedloadingProfile
								.getCarrierCateringStationSet().size() > 0)) {
					for (Iterator cateringStationSetDB = updatedloadingProfile
							.getCarrierCateringStationSet().iterator(); cateringStationSetDB
							.hasNext();) {
						CarrierCateringStation cateringStationDB = (CarrierCateringStation) cateringStationSetDB
								.next();
						boolean updateFlag = false;
						Iterator iterator1;
						for (iterator1 = cateringStationSetNew.iterator(); iterator1
								.hasNext();) {
							CarrierCateringStation selectedCateringStation = (CarrierCateringStation) iterator1
									.next();
							if (Long.parseLong(cateringStationDB.getId()
									.toString()) == Long
									.parseLong(selectedCateringStation.getId()
											.toString())) {
								// The stored station's version is copied onto the reloaded
								// selected station with the same id, so the saved station carries
								// the version read with the profile's stored link.
								selectedCateringStation
										.setVersion(cateringStationDB.getVersion());
								updateFlag = true;
								break;
							}
						}

						// A stored station that is not in the selection is released by clearing
						// its loading profile; it is not added to the new set.
						if (!updateFlag) {
							cateringStationDB.setLoadingProfile(null);
						}
					}
				} else {
					cateringStationSetNew.addAll(cateringStationSetNew);
				}
			} else {
				// With no station selection, every stored station is released: the loop body
				// clears its loading profile and the loop's update clause then adds that station
				// to the new set, so the set holds all stored stations with a null profile.
				CarrierCateringStation cateringStationNull;
				for (Iterator iterator2 = updatedloadingProfile
						.getCarrierCateringStationSet().iterator(); iterator2
						.hasNext(); cateringStationSetNew
						.add(cateringStationNull)) {
					cateringStationNull = (CarrierCateringStation) iterator2
							.next();
					cateringStationNull.setLoadingProfile(null);
				}
			}
			loadingProfile.setCarrierCateringStationSet(cateringStationSetNew);
			// The merged profile is saved with the update flag set; a constraint violation becomes
			// LOADING_PROFILE_ALREADY_EXISTS and any other failure LOADING_PROFILE_UPDATE_FAILED,
			// both carrying the profile code.
			updatedloadingProfile = loadingProfileDAO.update(sessionContext,
						loadingProfile, true);
		} catch (ConstraintViolationException exception) {
			throw new PublisherException("LOADING_PROFILE_ALREADY_EXISTS",
					new Object[] { loadingProfile.getLoadingProfileCode() },
					exception);
		}

		catch (Exception exception) {
			throw new PublisherException("LOADING_PROFILE_UPDATE_FAILED",
					new Object[] { loadingProfile.getLoadingProfileCode() },
					exception);
		}

		UpdateResponse updateResponse = new UpdateResponse();
		// The profile is fetched again by the id returned from the update so the response holds
		// the stored state.
		updatedloadingProfile = loadingProfileDAO.fetchLoadingProfileById(sessionContext,
				updatedloadingProfile.getId());
		updateResponse.setUpdatedIds(new Long[] { updatedloadingProfile.getId() });
		updateResponse.setDomainObjects(Arrays
				.asList(new GenericDomainObject[] { updatedloadingProfile }));
		updateResponse.setDetailedMessage(I18NUtil.getDetailedMessage(
				"EXCEPTION_PUBLISHER_LOADING_PROFILE_UPDATE_SUCCESSFUL",
				new Object[] {}));
		return updateResponse;
	}

	/**
	 * Deletes each loading profile id separately, recording it as deleted or undeleted, and builds
	 * one response whose message tells full or partial success.
	 */
	public DeleteResponse deleteLoadingProfiles(SessionContext sessionContext, Long[] loadingProfileIds)
			throws PublisherException {
		DeleteResponse deleteResponse = new DeleteResponse(LoadingProfile.class);
		ArrayList<Long> failedLoadingProfileIds = new ArrayList<Long>();
		ArrayList<Long> deletedLoadingProfileIds = new ArrayList<Long>();
		// An empty id array is rejected with LOADING_PROFILE_INVALID_OBJECT before any lookup.
		if (loadingProfileIds.length <= 0) {
			throw new PublisherException("LOADING_PROFILE_INVALID_OBJECT");
		}
		try {
			for (int i = 0; i < loadingProfileIds.length; i++) {
				try {
					LoadingProfile loadingProfile = loadingProfileDAO.fetchLoadingProfileById(sessionContext, loadingProfileIds[i]);
					// A profile still linked to one or more catering stations is not deleted and
					// goes to the undeleted list; stations must be released through an update
					// first.
					if ((loadingProfile.getCarrierCateringStationSet() != null)
							&& (loadingProfile.getCarrierCateringStationSet().size() > 0)) {
						failedLoadingProfileIds.add(loadingProfileIds[i]);
					}else{
						// The profile is loaded again through findById with true before the
						// delete, after the fetch above was used only for the station check.
						loadingProfile = loadingProfileDAO.findById(loadingProfileIds[i], true);
						loadingProfileDAO.delete(loadingProfile);
						deletedLoadingProfileIds.add(loadingProfileIds[i]);
					}
				} catch (ConstraintViolationException exception) {
					failedLoadingProfileIds.add(loadingProfileIds[i]);
				} catch (ObjectNotFoundException exception) {
					deletedLoadingProfileIds.add(loadingProfileIds[i]);
				}catch (Exception e) {
					failedLoadingProfileIds.add(loadingProfileIds[i]);
				}
			}
			String[] exceptionCodes = { "LOADING_PROFILE_INVALID_OBJECT",
					"LOADING_PROFILE_DELETE_FAILED",
					"EXCEPTION_PUBLISHER_LOADING_PROFILE_DELETE_SUCCESSFUL",
					"EXCEPTION_PUBLISHER_LOADING_PROFILE_DELETE_PARTIAL" };
			// Example: ids 10, 11 and 12 where 11 still has stations give deleted [10, 12] and
			// undeleted [11]; since 3 differs from 2, the partial message is used, with the key
			// column values of id 11 from the DAO as its argument.
			if (loadingProfileIds.length == deletedLoadingProfileIds.size()) {
				deleteResponse.setDetailedMessage(I18NUtil.getDetailedMessage(
						exceptionCodes[2], new Object[] {}));
			} else {
				deleteResponse.setDetailedMessage(I18NUtil
						.getDetailedMessage(
								exceptionCodes[3],
								new Object[] { loadingProfileDAO
										.getKeyColumnValues(failedLoadingProfileIds
												.toArray(new Long[0])) }));
			}
			deleteResponse.setDeletedIds(deletedLoadingProfileIds
					.toArray(new Long[0]));
			deleteResponse.setUndeletedIds(failedLoadingProfileIds
					.toArray(new Long[0]));
		} catch (Exception exception) {
			throw new PublisherException("LOADING_PROFILE_DELETE_FAILED",
					new Object[] { loadingProfileIds }, exception);
		}
		return deleteResponse;

	}

	/**
	 * Returns every loading profile of the session's carrier; any DAO failure becomes
	 * LOADING_PROFILE_FETCH_FAILED with the cause kept.
	 */
	public List<LoadingProfile> findAllLoadingProfiles(SessionContext sessionContext)
			throws PublisherException {
		List loadingProfiles;
		try {
			loadingProfiles = loadingProfileDAO.findAll(sessionContext.getCarrierId());
		} catch (Exception exception) {
			throw new PublisherException("LOADING_PROFILE_FETCH_FAILED", null,
					exception);
		}
		return loadingProfiles;
	}

	/**
	 * Fetches one loading profile by id; a null id fails with LOADING_PROFILE_INVALID_OBJECT and
	 * any DAO failure with LOADING_PROFILE_FETCH_FAILED.
	 */
	public LoadingProfile findLoadingProfile(SessionContext sessionContext, Long loadingProfileId)
			throws PublisherException {
		LoadingProfile loadingProfile;
		if (loadingProfileId == null) {
			throw new PublisherException("LOADING_PROFILE_INVALID_OBJECT");
		}
		try {
			loadingProfile = new LoadingProfile();
				loadingProfile = loadingProfileDAO
						.fetchLoadingProfileById(sessionContext, loadingProfileId);
		} catch (Exception exception) {
			throw new PublisherException("LOADING_PROFILE_FETCH_FAILED", null,
					exception);
		}
		return loadingProfile;
	}

	/**
	 * Inserts a station product and returns its new id with the product read back by that id.
	 */
	public InsertResponse insertStationProduct(SessionContext sessionContext, 
			StationProduct stationProduct) throws GenericBusinessException {
		InsertResponse insertResponse;
		Long stationProductId;
		try {
			// The logging reads the catering station and product library, so a station product
			// missing either fails here inside the try and is reported as
			// STATION_PRODUCT_INSERT_FAILED, like a failed insert; the original cause is not
			// attached.
			logger.info("The Carrier Catering Station Id"
					+ stationProduct.getCarrierCateringStation().getId());

				logger.info("The Product Library Id is---------->>>>>>>"
						+ stationProduct.getProductLibrary().getId());


			stationProductId = stationProductsDAO.insert(sessionContext, stationProduct);
		} catch (Exception exception) {
			throw new PublisherException("STATION_PRODUCT_INSERT_FAILED");
		}
		insertResponse = new InsertResponse();
		insertResponse.setObjectIds(new Long[] { stationProductId });
		insertResponse.setDomainObject(stationProductsDAO
				.getStationProductById(sessionContext, stationProductId));
		insertResponse.setDetailedMessage(I18NUtil.getDetailedMessage(
				"EXCEPTION_PUBLISHER_STATION_PRODUCT_INSERT_SUCCESSFUL",
				new Object[] {}));
		return insertResponse;
	}

	/**
	 * Loads a station product and attaches the aircraft layouts of its product library; a null id
	 * returns null without calling any DAO.
	 */
	public StationProduct getStationProductById(SessionContext sessionContext, 
			Long stationProductId) throws GenericBusinessException {
		StationProduct stationProduct = null;
		List alProdcutsList = null;
		List aircraftLayoutList = null;
		if (stationProductId != null) {
			try {
				stationProduct = stationProductsDAO.getStationProductById(sessionContext, stationProductId);

					 // Layouts come from the AlProduct rows found for the product library id,
					 // taking each row's aircraft layout in list order; any failure in this block,
					 // including a missing product library, becomes
					 // STATION_PRODUCT_INVALID_OBJECT.
					 alProdcutsList = alProductDAO.findAircraftLayoutsByPrductId(
							 sessionContext,
							stationProduct.getProductLibrary().getId());
					 aircraftLayoutList = new ArrayList();
						for (Iterator iterator = alProdcutsList.iterator(); iterator
								.hasNext();) {
							AlProduct alProduct = (AlProduct) iterator.next();
							aircraftLayoutList.add(alProduct
									.getAircraftLayout());
						}
						stationProduct.setAircraftLayoutList(aircraftLayoutList);
					
				return stationProduct;
			} catch (Exception e) {
				throw new GenericBusinessException(
						"STATION_PRODUCT_INVALID_OBJECT");
			}
		} else
			return null;

	}

	/**
	 * Saves the station product, then reads it again by the returned id so the response holds the
	 * stored state; a failed update becomes STATION_PRODUCT_UPDATE_FAILED without its cause.
	 */
	public UpdateResponse updateStationProduct(SessionContext sessionContext, StationProduct stationProduct)
			throws GenericBusinessException {
		StationProduct responseEntity;
		UpdateResponse updateResponse;
		try {
			responseEntity = stationProductsDAO.update(sessionContext,
					stationProduct, true);

		} catch (Exception exception) {
			throw new PublisherException("STATION_PRODUCT_UPDATE_FAILED");
		}
		StationProduct updatedEntity = stationProductsDAO
				.getStationProductById(sessionContext, responseEntity.getId());	
		updateResponse = new UpdateResponse();
		updateResponse.setUpdatedIds(new Long[] { responseEntity.getId() });
		updateResponse
				.setDomainObjects(Arrays
						.asList(new GenericDomainObject[] { updatedEntity }));
		updateResponse
				.setDetailedMessage(I18NUtil
						.getDetailedMessage(
								"EXCEPTION_PUBLISHER_STATION_PRODUCT_UPDATE_SUCCESSFUL",
								new Object[] {}));

		return updateResponse;
	}

	public DeleteResponse deleteStationProduct(SessionContext sessionContext, Long[] stationProductIds)
			throws GenericBusinessException {
		try {
			// The four codes follow the same order deleteLoadingProfiles uses: invalid object,
			// delete failed, full success and partial success; any exception from the inherited
			// delete is replaced by STATION_PRODUCT_DELETE_FAILED.
			String[] exceptionCodes = { "STATION_PRODUCT_INVALID_OBJECT",
					"STATION_PRODUCT_DELETE_FAILED",
					"EXCEPTION_PUBLISHER_STATION_PRODUCT_DELETE_SUCCESSFUL",
					"EXCEPTION_PUBLISHER_STATION_PRODUCT_DELETE_PARTIAL" };
			return delete(sessionContext, stationProductIds,
					stationProductsDAO, exceptionCodes, PublisherException.class, false);

		} catch (Exception exception) {
			throw new PublisherException("STATION_PRODUCT_DELETE_FAILED");
		}
	}
	
	// Methods for Publisher Options

	/*
	 * Reads the publication options of the carrier.
	 */

	public PublicationOptions findPublicationOptions(SessionContext sessionContext)
			throws PublisherException {

		// Exceptions from the DAO are not wrapped here and reach the caller as thrown.
		return publisherOptionsDAO
				.findPublicationOptions(sessionContext);
	}

	/*
	 * Updates the publication options.
	 */

	public UpdateResponse updatePublicationOptions(SessionContext sessionContext, 
			PublicationOptions publicationOptions) throws PublisherException {

		PublicationOptions responseObject;
		UpdateResponse updateResponse;

		try {
			// The object returned by the update is used directly for both the id and the domain
			// object in the response; it is not fetched again.
			responseObject = publisherOptionsDAO
					.update(sessionContext, publicationOptions, true);

		} catch (Exception e) {
			throw new PublisherException("PUBLICATIONOPTIONS_UPDATE_FAILED");
		}

		updateResponse = new UpdateResponse();
		updateResponse.setUpdatedIds(new Long[] { responseObject.getId() });
		updateResponse
				.setDomainObjects(Arrays
						.asList(new GenericDomainObject[] { responseObject }));
		updateResponse
				.setDetailedMessage(I18NUtil
						.getDetailedMessage(
								"EXCEPTION_PUBLISHER_PUBLICATIONOPTIONS_UPDATE_SUCCESSFUL",
								new Object[] {}));
		return updateResponse;

	}
	/*
	 * Insert Manual
	 */
	public InsertResponse insertManual(SessionContext sessionContext, ReportManual reportManual)
			throws PublisherException {
		// The response carries only the new id and the success message, with no domain object,
		// unlike the loading-profile and station-product inserts.
		InsertResponse insertResponse = null;
		Long responseId;
		if (reportManual == null) {
			throw new PublisherException("MANUAL_INVALID_OBJECT");
		} 
			try {
				
				// A constraint violation is reported as MANUAL_ALREADY_EXISTS with the manual code
				// as argument; any other failure as MANUAL_INSERT_FAILED.
				responseId = getReportManualDAO().insert(sessionContext, reportManual);

			} catch (ConstraintViolationException e) {
				throw new PublisherException("MANUAL_ALREADY_EXISTS",
						new Object[] { reportManual.getReportManualCode() });
			} catch (Exception e) {
				throw new PublisherException("MANUAL_INSERT_FAILED");
			}
			insertResponse = new InsertResponse();
			insertResponse
					.setDetailedMessage(I18NUtil.getDetailedMessage(
							"EXCEPTION_PUBLISHER_MANUAL_INSERT_SUCCESSFUL",
							new Object[] {}));
			insertResponse.setObjectIds(new Long[] { responseId });

		
		return insertResponse;

	}
	/**
	 * Method used to update the report Manual
	 */
	public UpdateResponse updateManual(SessionContext sessionContext, 
			ReportManual reportManual) throws PublisherException {
		UpdateResponse updateResponse = new UpdateResponse();
		ReportManual responseObject =null;
		if (reportManual == null) {
			throw new PublisherException("MANUAL_INVALID_OBJECT");
		} 
		try {
			// On update a constraint violation gives MANUAL_ALREADY_EXISTS without argument, and
			// other failures reuse the MANUAL_INSERT_FAILED code.
			responseObject = getReportManualDAO().update(sessionContext, reportManual);

		} catch (ConstraintViolationException e) {
			throw new PublisherException("MANUAL_ALREADY_EXISTS");
		} catch (Exception e) {
			throw new PublisherException("MANUAL_INSERT_FAILED");
		}
	
		
		// The manual is read again by the caller's id, so the response reflects the stored row
		// rather than the object returned by the update.
		responseObject = getReportManualDAO().findReportManualById(sessionContext, reportManual.getId());
	
		updateResponse.setDetailedMessage(I18NUtil.getDetailedMessage("EXCEPTION_PUBLISHER_MANUAL_UPDATE_SUCCESSFUL",new Object[] {}));
		updateResponse.setDomainObjects(Arrays.asList(new GenericDomainObject[] { responseObject }));
		updateResponse.setUpdatedIds(new Long[] { responseObject.getId() });
		
		return updateResponse;
	}
	/*
	 * Delete the Report Manual
	 */
	public DeleteResponse deleteManual(SessionContext sessionContext, Long[] manualIds)
			throws PublisherException {
		// A null or empty id array gives MANUAL_NO_ROWS_SELECTED without calling the DAO.
		if((manualIds!=null)&&(manualIds.length>0))
		{
			DeleteResponse deleteResponse=new DeleteResponse();
			
			try {
				String[] exceptionCodes = { "MANUAL_INVALID_OBJECT",
						"MANUAL_DELETE_FAILED",
						"EXCEPTION_PUBLISHER_MANUAL_DELETE_SUCCESSFUL",
						"EXCEPTION_PUBLISHER_MANUAL_DELETE_PARTIAL" };
				// If the inherited delete throws a GenericBusinessException, it is rethrown as
				// MANUAL_DELETE_FAILED.
				deleteResponse= delete(sessionContext, manualIds, getReportManualDAO(), exceptionCodes,
						PublisherException.class);

			} catch (GenericBusinessException e) {
				throw new PublisherException("MANUAL_DELETE_FAILED", null, e);
			}
			
			return deleteResponse;
			
		}
		else
		{

				throw new PublisherException("MANUAL_NO_ROWS_SELECTED");
		
		}
	
	}
	/*
	 * Id based fetching of a Manual
	 */
	public ReportManual findReportManualById(SessionContext sessionContext, Long manualId)
			throws PublisherException {
		
		ReportManual reportManual=null;
		// A null id fails with MANUAL_INVALID_ID; a missing manual is returned as whatever the DAO
		// gives.
		if (manualId == null) {
			throw new PublisherException("MANUAL_INVALID_ID");
		}
		
			reportManual = getReportManualDAO().findReportManualById(
					sessionContext, manualId);
		
		return reportManual;
	
	}

	/*
	 * Type based fetching of Manuals
	 */

	public List<ReportManual> findReportManualByType(SessionContext sessionContext, String manualType)
			throws PublisherException {
		
		// Passes the type straight to the DAO; no check is made on the type value.
		return getReportManualDAO()
				.findReportManualByType(sessionContext, manualType);
		
	}

	/*
	 * Associate Report Manual Contents
	 */

	public InsertResponse associateReportsToManual(SessionContext sessionContext, 
			List<ReportManualContents> reportManualContentsList) throws PublisherException {
		// Inserts one ReportManualContents row per list entry and returns the new ids; a null or
		// empty list gives MANUAL_NO_ROWS_SELECTED.
		InsertResponse ir = new InsertResponse();
		Long[] associtedIds;
		int deleteFailed=0;
		if((reportManualContentsList!=null)&&(reportManualContentsList.size()>0))
		{
		
			associtedIds = new Long[reportManualContentsList.size()]; 
			
			int i=0;
			ReportManual reportManual;
			for (ReportManualContents reportManualContents : reportManualContentsList)
			{
				
				// Only the id of each entry's manual is used: the stored manual is loaded by that
				// id and set on the entry before the insert.
				reportManual = getReportManualDAO().getById(reportManualContents.getReportManual().getId());
				reportManualContents.setReportManual(reportManual);
				try
				{
					// In a[i++] = expr Java advances the index before the insert runs, so a failed
					// insert leaves its slot null and the next success goes into the following
					// slot.
					associtedIds[i++] = getReportManualContentsDAO().insert(sessionContext, reportManualContents);
				}				
				catch (Exception ex) {
					ex.printStackTrace();
					deleteFailed++ ;
					// The call fails only when the list holds one entry or when every entry has
					// failed, which happens at the last entry. Example: 3 entries where the second
					// fails give ids [x, null, z] and the success message; 3 entries that all fail
					// throw REPORT_ALREADY_ASSOCIATED on the third.
					if(reportManualContentsList.size() == 1 || reportManualContentsList.size() == deleteFailed)
					throw new PublisherException("REPORT_ALREADY_ASSOCIATED");
					
				}
				
			}
			
			ir.setObjectIds(associtedIds);
			ir.setDetailedMessage(I18NUtil.getDetailedMessage("EXCEPTION_PUBLISHER_REPORTS_ASSOCIATED_SUCCESSFULLY",new Object[] {}));
			
			return ir;
			
			
		}
		else //	when nothing has been selected
		{

			throw new PublisherException("MANUAL_NO_ROWS_SELECTED");
			
		}
		
	}

	/*
	 * Delete Report Manual Contents from Report Manual Contents with VOs
	 */
	public DeleteResponse deleteAssociatedReports(SessionContext sessionContext, 
			List<AssociatedReportsView> ManualContentsList)
			throws GenericBusinessException {

		// Removes report associations from manuals, skipping any association whose manual and
		// report still have print-queue rows; a null or empty list gives MANUAL_NO_ROWS_SELECTED.
		DeleteResponse deleteResponse = null;
		List<PrintQueue> printQueueList;
		List<Long> idsNotDeleted = new ArrayList<Long>();
		List<Long> idsDeleted = new ArrayList<Long>();
		if ((ManualContentsList != null) && (ManualContentsList.size() > 0)){
			deleteResponse = new DeleteResponse();
			int count = 0;
			for (AssociatedReportsView reportManualContents : ManualContentsList)
			{			
				// Any print-queue row found for the manual and report blocks removal of that
				// association; unblocked associations are deleted at once, before the outcome of
				// the rest is known.
				printQueueList = printQueueDAO.findPrintQueueByReportManual(sessionContext, reportManualContents.getReportManualId(), reportManualContents.getReportId());
				if(printQueueList != null && printQueueList.size() > 0)
				{
					count ++;
					idsNotDeleted.add(reportManualContents.getId());
				}
				else
				{
					getReportManualContentsDAO().delete(reportManualContents.getId());
					idsDeleted.add(reportManualContents.getId());					
				}
			}		
			
			// By operator precedence the test reads (count > 0 and count == 1 and size == 1) or
			// count == size, so it throws exactly when every entry was blocked; with at least one
			// deletion the response lists only the deleted ids and the success message.
			if(count > 0 && (count == 1 && ManualContentsList.size()==1 )|| count == ManualContentsList.size())
			throw new PublisherException("SELECTED_REPORTS_CANNOT_BE_REMOVED_FROM_MANUAL");
			else
			{
				Long[] idsLong = new Long[idsDeleted.size()];
				deleteResponse.setDeletedIds(idsDeleted.toArray(idsLong));
				deleteResponse.setDetailedMessage(I18NUtil.getDetailedMessage(
						"EXCEPTION_PUBLISHER_REPORTS_DISASSOCIATED_SUCCESSFULLY",
						new Object[] {}));
				return deleteResponse;
			}	
		} 
		else 
			throw new PublisherException("MANUAL_NO_ROWS_SELECTED");

	}

	// For Loading profile UI

	/*
	 * Method used to get CarrierCateringStationDetails and ExchangeTypes info
	 * for LoadingPRofile UI
	 */

	public LoadingProfile getExchangeTypesAndCateringStations(SessionContext sessionContext)
			throws PublisherException {
		// Builds the lists for the loading-profile screen: all catering stations of the carrier
		// and the exchange types still valid today, returned inside a new, unsaved LoadingProfile.
		LoadingProfile loadingProfile;
		List<CarrierCateringStation> cateringStationsList;
		List<ExchangeType> exchangeTypesList;
		List<ExchangeType> finalExchangeTypeList = new ArrayList();
		ExchangeType exchangeType = null;
		// effcalendar holds today at midnight and is the cut-off for an exchange type's end date.
		Calendar effcalendar = Calendar.getInstance();
		effcalendar.setTime(new Date());
		effcalendar.set(Calendar.HOUR_OF_DAY, 0);
		effcalendar.set(Calendar.MINUTE, 0);
		effcalendar.set(Calendar.SECOND, 0);
		effcalendar.set(Calendar.MILLISECOND, 0);
		Calendar endCalendar = Calendar.getInstance();
		endCalendar.set(Calendar.HOUR_OF_DAY, 0);
		endCalendar.set(Calendar.MINUTE, 0);
		endCalendar.set(Calendar.SECOND, 0);
		endCalendar.set(Calendar.MILLISECOND, 0);

		try {
			cateringStationsList = carrierCateringStationDAO.findAll(sessionContext.getCarrierId());
			exchangeTypesList = exchangeCodeDao.findAll(sessionContext.getCarrierId());

			for (Iterator iterator = exchangeTypesList.iterator(); iterator
					.hasNext();) {
				exchangeType = new ExchangeType();
				exchangeType = (ExchangeType) iterator.next();
				if (exchangeType != null) {
					// An exchange type with no end date is always kept; one with an end date is
					// kept when that date is at or after today's midnight.
					if (exchangeType.getEndDate() != null) {
						// setTime replaces the whole instant, so the end date keeps its own time
						// of day: an end date of today at 10:00 compares after midnight and is
						// kept, while yesterday at 23:59 is dropped.
						endCalendar.setTime(exchangeType.getEndDate());
						endCalendar.add(Calendar.DATE, 0);
						if (endCalendar.compareTo(effcalendar) >= 0) {
							finalExchangeTypeList.add(exchangeType);
						}
					} else {
						finalExchangeTypeList.add(exchangeType);
					}
				}
			}
			loadingProfile = new LoadingProfile();
			loadingProfile.setCarrierCateringList(cateringStationsList);
			loadingProfile.setExchangeTypeList(finalExchangeTypeList);
			return loadingProfile;
		} catch (Exception e) {
			// Any failure while loading either list becomes
			// LOADING_PROFILE_INVALID_CATERINGANDEXCHANGTYPES with no cause attached.
			throw new PublisherException(
					"LOADING_PROFILE_INVALID_CATERINGANDEXCHANGTYPES");
		}

	}

	/*
	 * Method used to get the AircraftLayouts of a product
	 */

	public List<AircraftLayout> findAircraftLayoutsByProductId(
			SessionContext sessionContext,Long productId) throws GenericBusinessException {

		// Maps each AlProduct row for the product to its aircraft layout, keeping DAO order and
		// any repeated layouts; exceptions from the DAO pass through.
		List alProductsList = getAlProductDAO()
				.findAircraftLayoutsByPrductId(sessionContext, productId);
		List aircraftLayoutList = new ArrayList();
		for (Iterator iterator = alProductsList.iterator(); iterator.hasNext();) {
			AlProduct alProduct = (AlProduct) iterator.next();
			aircraftLayoutList.add(alProduct.getAircraftLayout());
		}

		return aircraftLayoutList;
	}
	
	/**
	 * For each selected entity, first removes older queue rows of the same publication when the
	 * publication's overwrite option asks for it, then queues one SCHEDULED row per chosen report,
	 * taken from individually chosen manual reports and from every report of each chosen manual,
	 * and finally sends one printJob message for all new row ids.
	 */
	public InsertResponse addToPrintQueue(SessionContext sessionContext,
			PrintQueueVO printQueueVO) throws PublisherException {
		PrintQueue printQueue;
		int noReportsCount = 0;
		Long[] pQIds = null;
		int notAddedToPQ = 0;
		Long entityTypeId = 0L;
		int noOfReports = 0;

		String entityTypeCode = null;
		List<Long> printQueueIds = new ArrayList<Long>();
		// A null VO or an empty selection inserts no rows; the duplicate check below then passes
		// with zero counts and the job message is still sent with an empty id list.
		if (printQueueVO != null) {
			if (printQueueVO.getSelectedObjectsArray() == null || printQueueVO.getSelectedObjectsArray().length <= 0) {
				noReportsCount++;
			} else {
				for (Object entity : printQueueVO.getSelectedObjectsArray()) {

					// A non-null result means the overwrite option is set and older rows exist for
					// this entity and publication; they are deleted, and the entity's publication
					// cleared, before the new rows are inserted.
					pQIds = getPrintQIdsByReportOverWriteOption(sessionContext,
							printQueueVO.getPublication(), entity);

					if (pQIds != null && pQIds.length > 0) {
						deleteFromPrintQueueByPrintQIds(sessionContext, pQIds);
					}
					if (printQueueVO.getSelectedManualReports() != null) {
						// Each chosen manual report becomes one row holding the user, the
						// publication, the report id, the manual loaded by its id, a submit
						// timestamp and the output type; pdfReportId starts at 0.
						for (AssociatedReportsView assReportsView : printQueueVO.getSelectedManualReports()) {
							noOfReports++;
							printQueue = new PrintQueue();
							printQueue.setUserId(sessionContext.getUserId());
							printQueue.setPdfReportId(0L);
							printQueue.setPublication(printQueueVO
									.getPublication());
							printQueue.setReportDefinitionId(assReportsView
									.getReportId());
							ReportManual reportManual = reportManualDAO
									.getById(assReportsView.getReportManualId());
							printQueue.setReportManual(reportManual);
							printQueue.setSubmitDatetime(DateUtil
									.getCurrentTimeStamp());
							printQueue
									.setReportOutputType(assReportsView
											.getReportOutputType());
							// loadPrintQueue sets the entity type, entity id and SCHEDULED status,
							// and throws for an entity that is not a product version, container
							// version or task.
							loadPrintQueue(sessionContext, printQueue,
									entity);
							entityTypeCode = printQueue.getEntityType()
									.getEntityTypeCode();
							try {
								// A row is read back after insert to take its id and entity type
								// id. A constraint violation only counts the row as not added; any
								// other failure ends the whole call with
								// ADD_REPORTS_TO_PRINT_QUEUE_FAILED.
								Long printQueueId = printQueueDAO.insert(sessionContext, printQueue);
								PrintQueue printqueueObj = printQueueDAO.getById(printQueueId);
								printQueueIds.add(printqueueObj.getId());
								entityTypeId = printqueueObj.getEntityType().getId();
							} catch (ConstraintViolationException ex) {
								notAddedToPQ++;
							} catch (Exception exception) {
								throw new PublisherException(
										"ADD_REPORTS_TO_PRINT_QUEUE_FAILED");
							}
						} 

					}
					List<ReportManualContents> manualContentList;
					if (printQueueVO.getSelectedManualIds() != null) {
						// The empty-manual counter is reset for each selected entity, so the check
						// below judges the manuals for the current entity only.
						noReportsCount = 0;
						long[] selectedManualIds;
						for (int manualIdsLength = (selectedManualIds = printQueueVO.getSelectedManualIds()).length, j = 0; j < manualIdsLength; ++j) {
							Long manualId = selectedManualIds[j];
							// Loop this manualId and select records
							manualContentList = getReportManualContentsDAO().findManualContentsById(sessionContext, manualId);
							
							// A manual with no contents adds nothing and counts as empty; a manual
							// with contents queues one row per report, using the report's own
							// manual and output type.
							if(manualContentList != null && manualContentList.size() > 0){
								for(ReportManualContents reportManualContents : manualContentList){
													
									noOfReports++;
									printQueue = new PrintQueue();
									printQueue.setUserId(sessionContext.getUserId());
									printQueue.setPdfReportId(0L);
									printQueue.setPublication(printQueueVO
											.getPublication());
									printQueue.setReportDefinitionId(reportManualContents.getReportId());
									printQueue.setReportManual(reportManualContents.getReportManual());
									printQueue.setSubmitDatetime(DateUtil
											.getCurrentTimeStamp());
									printQueue.setReportOutputType(reportManualContents.getReportOutputType());
									loadPrintQueue(sessionContext, printQueue,
											entity);
									entityTypeCode = printQueue.getEntityType()
											.getEntityTypeCode();
									try {
										Long printQueueId = printQueueDAO.insert(sessionContext, printQueue);
										PrintQueue printqueueObj = printQueueDAO.getById(printQueueId);
										printQueueIds.add(printqueueObj.getId());
										entityTypeId = printqueueObj.getEntityType().getId();
									} catch (ConstraintViolationException ex) {
										notAddedToPQ++;
									} catch (Exception exception) {
										throw new PublisherException(
												"ADD_REPORTS_TO_PRINT_QUEUE_FAILED");
									}
								}
							}else{
									noReportsCount++;
								}
						}
						// Example: two manuals selected and both empty give a count of 2, equal to
						// the number of manuals, so the call fails with
						// NO_REPORTS_EXISTED_FOR_SELECTED_MANUALS; if one manual has reports,
						// processing goes on.
						if ((printQueueVO.getSelectedManualIds().length > 0)
								&& (printQueueVO.getSelectedManualIds().length == noReportsCount)) {
							throw new PublisherException(
									"NO_REPORTS_EXISTED_FOR_SELECTED_MANUALS");
						}
					}
				}
			} 
		}
		// The call fails only when every attempted row hit a constraint violation: 4 attempted and
		// 4 duplicates throw ALREADY_EXISTS with the entity type code of the last row built, while
		// 4 attempted and 1 duplicate go on.
		if (notAddedToPQ > 0 && notAddedToPQ == noOfReports) {
			throw new PublisherException(
					"ADD_REPORTS_TO_PRINT_QUEUE_ALREADY_EXISTS",new Object[]{entityTypeCode});
		} 
		try {
			// The job parameters carry the new row ids and the session context; the splitter named
			// below and the job name identify the print job to the receiver.
			JobMessage jobMessage=new JobMessageImpl();
			jobMessage.setJobName("printJob");
			jobMessage.setSplitType("SPLIT_JOB");
			Map<String, Object> printQueueIdMap=new HashMap<String, Object>();
			printQueueIdMap.put("printQueueIds", printQueueIds);
			printQueueIdMap.put("sessionContext", sessionContext);
			// The entity type id of the last inserted row picks the report group: 2 gives
			// pubContainer, 3 pubProduct and 6 pubTask; any other id, including the initial 0 when
			// nothing was inserted, adds no reportGroup entry.
			if(entityTypeId==2){
				printQueueIdMap.put("reportGroup", "pubContainer");
				}
			if(entityTypeId==3){
				printQueueIdMap.put("reportGroup", "pubProduct");
			}
			
				if(entityTypeId==6){
					printQueueIdMap.put("reportGroup", "pubTask");
				}
			jobMessage.setJobSplitterName("printJobSplitter");
			jobMessage.setJobParams(printQueueIdMap);
			this.genericMessageSender.sendMessage(("jobQueue"), new GenericMessageCreator((Serializable) jobMessage));
		}catch(Exception e){
			e.printStackTrace();
			throw new PublisherException("ADD_REPORTS_TO_PRINT_QUEUE_FAILED",new Object[] {},new NullPointerException());
		}
		InsertResponse insertResponse = new InsertResponse();
		insertResponse
				.setDetailedMessage(I18NUtil
						.getDetailedMessage(
								"EXCEPTION_PUBLISHER_ADD_REPORTS_TO_PRINT_QUEUE_SUCCESSFUL",
								new Object[] {}));
		return insertResponse;
	}

	/**
	 * Deletes the given print-queue rows without checking their print status, used by
	 * addToPrintQueue to clear rows that are about to be replaced; a null or empty array fails
	 * with PRINTQUEUE_NO_ROWS_SELECTED.
	 */
	private void deleteFromPrintQueueByPrintQIds(SessionContext sessionContext, Long[] printQueueIds)
			throws PublisherException {
		PrintQueue printQueue;
		PrintQueueReport printQueueReport;
		Object entity = null;

		List<Long> deletedIds = new ArrayList<Long>();

		if (printQueueIds != null && printQueueIds.length > 0) {
			for (int i = 0; i < printQueueIds.length; i++) {
				printQueue = getPrintQueueDAO().getById(printQueueIds[i]);
				// The entity behind the row is loaded before the row is deleted, chosen by the
				// row's entity type code; another code leaves entity as set for an earlier row, or
				// null for the first.
				if ("ContainerVrsn".equals(
						printQueue.getEntityType().getEntityTypeCode())) {
					entity = getContainerDAO().getById(printQueue.getEntityId());
				} else if ("ProductVrsn".equals(printQueue
						.getEntityType().getEntityTypeCode())) {
					entity = getProductVrsnDAO().getById(printQueue.getEntityId());
				} else if ("Taskman".equals(printQueue
						.getEntityType().getEntityTypeCode())) {
					entity = taskManagerDAO.getById(printQueue.getEntityId());
				}

				// The row's PrintQueueReport children are deleted one by one before the queue row
				// itself.
				List<PrintQueueReport> printQueueReportList = getPrintQueueReportDAO().getListByPrintQueueId(sessionContext,printQueue.getId());
				for (Iterator iterator = printQueueReportList.iterator(); iterator
						.hasNext();) {
					printQueueReport = (PrintQueueReport) iterator.next();
					getPrintQueueReportDAO().delete(printQueueReport);
				}
				getPrintQueueDAO().delete(printQueue);
				// For container and product versions the publication link is cleared and saved
				// after the row is gone.
				if (!("Taskman".equals(printQueue
						.getEntityType().getEntityTypeCode()))) {
					updateEntityWithNull(sessionContext, entity);
				}
				deletedIds.add(printQueueIds[i]);
			}
		} else {
			throw new PublisherException("PRINTQUEUE_NO_ROWS_SELECTED");
		}

	}
			

	/*
	 * Method that given a plublication and the entity (Container/Product/Task)
	 * will return its printQueueids based on given publication to overwrite the
	 * already generated printQueue with the option is set to yes
	 */

	private Long[] getPrintQIdsByReportOverWriteOption(
			SessionContext sessionContext, Publication publication, Object object)
			throws PublisherException {

		Long[] pQIds = null;
		List<PrintQueue> printQueues;
		Long entityId = null;
		EntityType entityType = null;
		PublicationOptions po = null;

		if ((publication != null)
				&& (publication.getPublicationOptions().size() > 0)) {

			// Only the first element the options set's iterator yields is used; the loop breaks
			// right after reading it.
			for (Iterator iterator = publication.getPublicationOptions()
					.iterator(); iterator.hasNext();) {
				po = (PublicationOptions) iterator.next();
				break;
			}

			// The entity type code looked up is the simple class name, matching the codes
			// loadPrintQueue stores on new rows.
			if (object instanceof ProductVrsn) {
				entityType = getEntityTypeDAO().findEntityTypeByCode(sessionContext,ProductVrsn.class.getSimpleName());
				entityId = ((ProductVrsn) object).getId();
			} else if (object instanceof ContainerVrsn) {
				entityType = getEntityTypeDAO().findEntityTypeByCode(sessionContext,ContainerVrsn.class.getSimpleName());
				entityId = ((ContainerVrsn) object).getId();
			} else if (object instanceof Taskman) {
				entityType = getEntityTypeDAO().findEntityTypeByCode(sessionContext,Taskman.class.getSimpleName());
				entityId = ((Taskman) object).getId();
			}
			try {
				printQueues = printQueueDAO.findPrintQByPublicationAndEntityId(sessionContext, publication.getId(),
								entityType.getId(), entityId);
			} catch (GenericBusinessException e) {
				throw new PublisherException("ADD_REPORTS_TO_PRINT_QUEUE_FAILED");
			}
			pQIds = new Long[printQueues.size()];

			for (int i = 0; i < printQueues.size(); i++) { 
				pQIds[i] =  printQueues.get(i).getId();
			}
			logger.info(("PrintQueue Ids for selected publication ==> ")
					.concat(Arrays.toString(pQIds)));
		}

		// Example: reportOverwrite 1 with existing rows 7 and 9 returns [7, 9] for deletion;
		// reportOverwrite 0 with the same rows, or 1 with no rows, returns null and nothing is
		// deleted.
		if ((po != null) && (po.getReportOverwrite() == 1L) && pQIds != null
				&& pQIds.length > 0) {
			return pQIds;
		} else {
			return null;
		}

	}
	/**
	 * Reschedules the selected print-queue rows that have finished, failed or been stopped, and
	 * sends one printJob message listing them with their entity report groups and pdf report ids.
	 */
	public UpdateResponse startPrint(SessionContext sessionContext, 
			List<PrintQueueView> pqViewList) throws PublisherException {
		List<Long> printQueueIds = new ArrayList<Long>();
		List<String> entityTypes = new ArrayList<String>();
		List<Long> pdfReportIds=new ArrayList<Long>();
		UpdateResponse updateResponse = new UpdateResponse();
		try {
			for (PrintQueueView printQueueView : pqViewList) {
				PrintQueue printQueue = printQueueDAO.getById(printQueueView.getId());
				String printStatus = printQueue.getPrintStatus().getPrintStatusCode();
				// Rows in any other status, such as those still scheduled, are skipped without
				// error; only the three end statuses are set back to SCHEDULED.
				if ("PRINTED".equals(printStatus) || "FAILED".equals(printStatus) || "STOPPED".equals(printStatus)) {
					PrintStatus printStatusObj = publisherPrintStatusDAO.findPrintStatusByCode(
							PrintStatusTypes.SCHEDULED.toString()	,sessionContext);
					printQueue.setPrintStatus(printStatusObj);
					printQueueIds.add(printQueueView.getId());
					// A positive pdf report id from the view is passed on; a missing or
					// non-positive one is sent as 0 in the same position.
					if (printQueueView.getPdfReportId() != null && printQueueView.getPdfReportId() > 0L) {
							pdfReportIds.add(printQueueView.getPdfReportId());
					} else {
						pdfReportIds.add(Long.valueOf(0L));
					}
					
					
					// The view's entity type code maps to the report group name, the same names
					// addToPrintQueue derives from entity type ids.
					if(printQueueView.getEntityType().getEntityTypeCode().equals("ProductVrsn")){
								
						entityTypes.add("pubProduct");
					}else if
						(printQueueView.getEntityType().getEntityTypeCode().equals("ContainerVrsn")){
						entityTypes.add("pubContainer");
					}else if(printQueueView.getEntityType().getEntityTypeCode().equals("Taskman")){
						entityTypes.add("pubTask");
					}
					
				}
			}
			// With no eligible row the call throws START_PRINT_SELECT_PRINTED_AND_FAILED, which
			// the catch below rethrows with the same code and the view list as argument.
			if (printQueueIds.size() > 0) {
				JobMessage jobMessage = new JobMessageImpl();
				jobMessage.setJobName("printJob");
				jobMessage.setSplitType("SPLIT_JOB");
				Map<String, Object> printQueueIdMap = new HashMap();
				printQueueIdMap.put("printQueueIds", printQueueIds);
				printQueueIdMap.put("sessionContext", sessionContext);
				printQueueIdMap.put("entityTypes", entityTypes);
				printQueueIdMap.put("pdfReportIds", pdfReportIds);
				jobMessage.setJobSplitterName("printJobSplitter");
				jobMessage.setJobParams(printQueueIdMap);
				genericMessageSender.sendMessage("jobQueue", new GenericMessageCreator((Serializable) jobMessage));
			}else {
				throw new PublisherException("START_PRINT_SELECT_PRINTED_AND_FAILED");
				
			}
		}catch (PublisherException e) {
			e.printStackTrace();
			throw new PublisherException("START_PRINT_SELECT_PRINTED_AND_FAILED",new Object[] {pqViewList},new NullPointerException());
		}catch(Exception e){
			e.printStackTrace();
			throw new PublisherException("ADD_REPORTS_TO_PRINT_QUEUE_FAILED",new Object[] {},new NullPointerException());
		}
		updateResponse.setDetailedMessage(I18NUtil.getDetailedMessage(
				"EXCEPTION_PUBLISHER_ADD_REPORTS_FOR_REPRINT_QUEUE_SUCCESSFUL", new Object[0]));
		
		return updateResponse;
	}
	

	/**
	 * Collects the ids of product and container versions in the selection and passes them, with
	 * the publication, to the container or product DAO; which one is chosen by the type of the
	 * first selected object alone.
	 */
	private void updateEntitiesWithPublication(SessionContext sessionContext, PrintQueueVO printQueueVO) {
		List<Long> selectedIds = new ArrayList<Long>();
		for (Object entity : printQueueVO.getSelectedObjectsArray()) {
			if (entity instanceof ProductVrsn) {
				selectedIds.add(((ProductVrsn) entity).getId());
			}
			else if (entity instanceof ContainerVrsn) {
				selectedIds.add(((ContainerVrsn) entity).getId());
			}
		}
		if (selectedIds.size() > 0 && printQueueVO.getSelectedObjectsArray()[0] instanceof ContainerVrsn) {
			getContainerDAO().getContainerVrsnsByIds(sessionContext, selectedIds, printQueueVO.getPublication());
		}
		else if(selectedIds.size() > 0 && printQueueVO.getSelectedObjectsArray()[0] instanceof ProductVrsn){
			getProductVrsnDAO().getProductVrsnsByIds(sessionContext, selectedIds, printQueueVO.getPublication());
		}
	}

	/**
	 * Fills in the row's entity type, entity id and SCHEDULED status from the selected entity; a
	 * null entity leaves the row untouched, and an entity of any other type throws
	 * ADD_REPORTS_TO_PRINT_QUEUE_FAILED.
	 */
	private void loadPrintQueue(SessionContext sessionContext, PrintQueue printQueue,
			Object object) throws PublisherException {
		EntityType entityType = null;
		PrintStatus printStatus;
		if (object != null) {
			if (object instanceof ProductVrsn) {
				entityType = getEntityTypeDAO().findEntityTypeByCode(sessionContext,"ProductVrsn");
				printQueue.setEntityType(entityType);
				printQueue.setEntityId(((ProductVrsn) object).getId());
			
			} else if (object instanceof ContainerVrsn) {
				entityType = getEntityTypeDAO().findEntityTypeByCode(sessionContext, "ContainerVrsn");
				printQueue.setEntityType(entityType);
				printQueue.setEntityId(((ContainerVrsn) object).getId());
			}
			else if (object instanceof Taskman) {
				entityType = getEntityTypeDAO().findEntityTypeByCode(sessionContext, "Taskman");
				printQueue.setEntityType(entityType);
				printQueue.setEntityId(((Taskman) object).getId());
			}else{
				throw new PublisherException("ADD_REPORTS_TO_PRINT_QUEUE_FAILED");
			}
			
			// The SCHEDULED status must exist with a positive id; otherwise the row is not queued
			// and the call throws ADD_REPORTS_TO_PRINT_QUEUE_FAILED.
			printStatus = publisherPrintStatusDAO.findPrintStatusByCode(PrintStatusTypes.SCHEDULED.toString(), sessionContext);
			if(printStatus != null && printStatus.getId() > 0){
				printQueue.setPrintStatus(printStatus);
			}
			else{
				throw new PublisherException("ADD_REPORTS_TO_PRINT_QUEUE_FAILED");
			}
		}
	}

	/**
	 * Clears the publication of a container or product version and saves it through its DAO; a
	 * null object does nothing, and an object of a type not handled here throws
	 * ADD_REPORTS_TO_PRINT_QUEUE_FAILED.
	 */
	private void updateEntityWithNull(SessionContext sessionContext, Object object) throws PublisherException {
		if (object != null) {
			if (object instanceof ContainerVrsn) {
				ContainerVrsn containerVrsn = (ContainerVrsn) object ;
				containerVrsn.setPublication(null);
				getContainerDAO().update(containerVrsn);
			}
			else if (object instanceof ProductVrsn) {
				ProductVrsn productVrsn = (ProductVrsn) object;
				productVrsn.setPublication(null);
				getProductVrsnDAO().update(productVrsn);
			}
			else if (object instanceof Taskman) {
				// tasks carry no publication
			}else{
				throw new PublisherException("ADD_REPORTS_TO_PRINT_QUEUE_FAILED");
			}
		}
		
	}

	/**
	 * Appends the version code of a container version or the product code of a product version,
	 * each followed by a comma, and returns the same buffer; any other object, tasks included,
	 * adds nothing.
	 */
	private StringBuffer getMessageString(Object object,
			StringBuffer message) throws PublisherException {
		if (object instanceof ContainerVrsn) {
			ContainerVrsn containerVrsn = (ContainerVrsn) object;
			return message.append(containerVrsn.getContainerVrsnCode() + ",");
		} else if (object instanceof ProductVrsn) {
			ProductVrsn productVrsn = (ProductVrsn) object;
			return message.append(productVrsn.getProductCode() + ",");
		}
		return message;
	}

	/**
	 * Deletes the given print-queue rows that have finished, failed or been stopped, keeps the
	 * rest, and reports which ids were deleted and which codes could not be.
	 */
	public DeleteResponse deleteFromPrintQueue(SessionContext sessionContext, 
			Long[] printQueueIds) throws PublisherException {
		PrintQueue printQueue;
		PrintQueueReport printQueueReport;
		Object entity = null;
		List<Long> deletedIds = new ArrayList<Long>();
		List<Long> unDeletedIds = new ArrayList<Long>();
		DeleteResponse deleteResponse = new DeleteResponse();
		StringBuffer unDeletedEntities = new StringBuffer();
		if (printQueueIds != null && printQueueIds.length > 0) {
			try {
				for (int i = 0; i < printQueueIds.length; i++) {
					try {
						// Status and entity are read per id; an id whose entity type code matches
						// none of the three keeps the entity from the previous id.
						printQueue = getPrintQueueDAO().getById(printQueueIds[i]);
						String printStatus = printQueue.getPrintStatus().getPrintStatusCode();
						
						if ("ContainerVrsn".equals(
								printQueue.getEntityType().getEntityTypeCode())) {
							entity = getContainerDAO().getById(printQueue.getEntityId());
						} else if ("ProductVrsn".equals(printQueue
								.getEntityType().getEntityTypeCode())) {
							entity = getProductVrsnDAO().getById(printQueue.getEntityId());
						} else if ("Taskman".equals(printQueue
								.getEntityType().getEntityTypeCode())) {
							entity = taskManagerDAO.getById(printQueue.getEntityId());
						}					
						
						// Rows in an end status lose their report children first, then the row,
						// and container and product versions lose their publication link; rows in
						// other statuses are kept and their codes added to the message.
						if ("PRINTED".equals(printStatus) || "FAILED".equals(printStatus) || "STOPPED".equals(printStatus)) {
							List<PrintQueueReport> printQueueReportList = getPrintQueueReportDAO().getListByPrintQueueId(sessionContext,printQueue.getId());
							for (Iterator iterator = printQueueReportList.iterator(); iterator
									.hasNext();) {
								printQueueReport = (PrintQueueReport) iterator.next();
								getPrintQueueReportDAO().delete(printQueueReport);
							}
							getPrintQueueDAO().delete(printQueue);
							if (!("Taskman".equals(printQueue
									.getEntityType().getEntityTypeCode()))) {
								updateEntityWithNull(sessionContext, entity);
							}
							deletedIds.add(printQueueIds[i]);
						}else{
							unDeletedIds.add(printQueueIds[i]);
							unDeletedEntities = getMessageString(entity, unDeletedEntities);
						}

					} catch (ConstraintViolationException exception) {
						exception.printStackTrace();
						unDeletedIds.add(printQueueIds[i]);
						unDeletedEntities = getMessageString(entity, unDeletedEntities);
					} catch (ObjectNotFoundException exception) {
						exception.printStackTrace();
						deletedIds.add(printQueueIds[i]);
					}catch (Exception exception) {
						exception.printStackTrace();
						unDeletedIds.add(printQueueIds[i]);
					}
				}
				String[] exceptionCodes = { "PRINTQUEUE_INVALID_OBJECT",
						"PRINTQUEUE_DELETE_FAILED",
						"EXCEPTION_PUBLISHER_PRINTQUEUE_DELETE_SUCCESSFUL",
						"EXCEPTION_PUBLISHER_PRINTQUEUE_DELETE_PARTIAL" };
				if (printQueueIds.length == deletedIds.size()) {
					deleteResponse.setDetailedMessage(I18NUtil.getDetailedMessage(
							exceptionCodes[2], new Object[] {}));
				} else {
					// drop the trailing separator, if any entity was listed
					String unDeletedNames = unDeletedEntities.toString();
					// Example: undeleted containers C1 and C2 build "C1,C2," and the argument
					// becomes "C1,C2"; when only tasks were kept the buffer is empty and the
					// argument is an empty text.
					if (unDeletedNames.length() > 0) {
						unDeletedNames = unDeletedNames.substring(0, unDeletedNames.length() - 1);
					}
					deleteResponse.setDetailedMessage(I18NUtil
							.getDetailedMessage(
									exceptionCodes[3],
									new Object[] { unDeletedNames }));
				}
				deleteResponse.setDeletedIds(deletedIds.toArray(new Long[0]));
				deleteResponse.setUndeletedIds(unDeletedIds.toArray(new Long[0]));
			} catch (Exception exception) {
				exception.printStackTrace();
				throw new PublisherException("PRINTQUEUE_DELETE_FAILED", new Object[] { printQueueIds }, exception);
			}
		}
		else 
			throw new PublisherException("PRINTQUEUE_NO_ROWS_SELECTED");

		return deleteResponse;
	}

	public UpdateResponse stopPrint(SessionContext sessionContext, Long[] selectedIds) throws PublisherException {

		// A null or empty array skips the DAO call, but the success message is still returned.
		if((selectedIds!=null)&&(selectedIds.length>0))
		{
			getPrintQueueDAO().updatePrintQueue(sessionContext, selectedIds);
		}
		
		UpdateResponse updateResponse = new UpdateResponse();
		updateResponse.setDetailedMessage(I18NUtil.getDetailedMessage(
				"EXCEPTION_PUBLISHER_STOP_REPORT_GENERATION_SUCCESSFUL",
				new Object[] {}));
		
		return updateResponse;
	}

	public String getReportGroupCode(SessionContext sessionContext, String screenContextCode) throws PublisherException
	{
		// Passes the screen context code straight to the DAO and returns its report group code.
		return screenContextDAO.getReportGroupForContext(sessionContext, screenContextCode);
	}
	
	/**
	 * Turns each selected ContainerVrsnView into a new ContainerVrsn holding only id, effective
	 * date and end date, then publishes them through publishRecentContaienrs with no flag, which
	 * takes the publish-by-id path.
	 */
	public UpdateResponse publishContaienrs(SessionContext sessionContext, 
			List selectedItems,String autoCreateEnabled) throws PublisherException{
		List<ContainerVrsn> containerVrsns = new ArrayList<ContainerVrsn>();
		UpdateResponse updateResponse;
		for(Iterator<ContainerVrsnView> iterator = selectedItems.iterator(); iterator.hasNext();)
		{
			ContainerVrsnView containerVrsnView = iterator.next();
			ContainerVrsn cv = new ContainerVrsn();
			cv.setId(containerVrsnView.getId());
			cv.setEffDate(containerVrsnView.getEffDate());
			if(containerVrsnView.getEndDate() != null){
				cv.setEndDate(containerVrsnView.getEndDate());
			}
			containerVrsns.add(cv);
		}	
			updateResponse = publishRecentContaienrs(sessionContext,containerVrsns,autoCreateEnabled);
		return updateResponse;
		
		
	}
	
	/**
	 * Publishes the selected container versions together with their sub-container versions,
	 * returning every distinct id that was attempted; callers that pass any flag take a path that
	 * checks each item's date ranges before publishing.
	 */
	public UpdateResponse publishRecentContaienrs(SessionContext sessionContext, 
			List selectedItems,String autoCreateEnabled, boolean... recentContainerFlag) throws PublisherException{
		
		UpdateResponse updateResponse;
		List<Long> currentContainerIds = null;
		List<Long> futureContainerIds = new ArrayList<Long>();
		List<ContainerVrsn> subContainers = null;
		List<ContainerVrsn> futureeffectiveSubContainers = null;
		List<ContainerVrsn> futureeffectiveSubContainerslist = null;
		List<Long> failedIds;
		List<Long> finalPublishedIds = new ArrayList<Long>();
		Date currentDate = new Date();
		
		for (Iterator<ContainerVrsn> iterator = selectedItems.iterator(); iterator.hasNext();) {
			ContainerVrsn containerVrsn = iterator.next();
			// A version whose compareDateWithoutTime of today against its effective date is zero
			// or more is treated as current; the others are future versions.
			if(DateUtil.compareDateWithoutTime(currentDate, containerVrsn.getEffDate()) >= 0){
				if(currentContainerIds == null)
					currentContainerIds = new ArrayList<Long>();
					currentContainerIds.add(containerVrsn.getId());
				}else{
				// Future versions get their future sub-containers looked up one container at a
				// time, using that container's own effective date.
				futureeffectiveSubContainers = containerDAO.getFutureSubContainerVrsnsByIds(sessionContext, containerVrsn.getId(), containerVrsn.getEffDate());
				futureContainerIds.add(containerVrsn.getId());
				if(futureeffectiveSubContainers != null && futureeffectiveSubContainers.size() > 0){
					if(futureeffectiveSubContainerslist==null)
						futureeffectiveSubContainerslist = new ArrayList<ContainerVrsn>();
						futureeffectiveSubContainerslist.addAll(futureeffectiveSubContainers);
					}
				}
		}
		
		if(currentContainerIds != null && currentContainerIds.size() > 0){
			// Current versions get their sub-containers in one lookup for all their ids together.
			subContainers = containerDAO.getSubContainerVrsnsByIds(sessionContext, currentContainerIds);
			if(subContainers != null && subContainers.size() > 0){
				for (Iterator iterator2 = subContainers.iterator(); iterator2.hasNext();) {
					ContainerVrsn containerVrsn = (ContainerVrsn) iterator2.next();
					finalPublishedIds.add(containerVrsn.getId());
				}
				// Sub-containers are added to the caller's own list, so the list passed in grows
				// during the call.
				selectedItems.addAll(subContainers);
				}
			}
		if(futureeffectiveSubContainerslist != null && futureeffectiveSubContainerslist.size() > 0){
			for (Iterator iterator2 = futureeffectiveSubContainerslist.iterator(); iterator2.hasNext();) {
				ContainerVrsn containerVrsn = (ContainerVrsn) iterator2.next();
				finalPublishedIds.add(containerVrsn.getId());
			}
			selectedItems.addAll(futureeffectiveSubContainerslist);
		}
		if(currentContainerIds != null && currentContainerIds.size() > 0){
		finalPublishedIds.addAll(currentContainerIds);
		}
		if(futureContainerIds != null && futureContainerIds.size() > 0){
		finalPublishedIds.addAll(futureContainerIds);
		}
		// The TreeSet drops repeats and sorts ids ascending. Example: selected 5 and 3, with
		// sub-containers 7 and 3 for container 5, give items 5, 3, 7, 3 and the set {3, 5, 7}.
		Set<Long> noDupIds = new TreeSet<Long>();
		for (Iterator iterator = selectedItems.iterator(); iterator.hasNext();) {
			ContainerVrsn containerVrsn = (ContainerVrsn) iterator.next();
			noDupIds.add(containerVrsn.getId());
		}
		UserPreference userPref = new UserPreference();
		Publication defaultPublication = new Publication();
		updateResponse = new UpdateResponse();
		failedIds = new ArrayList<Long>();
		String userPrefKey = "defaultPublisherApplication";
		// The ids gathered above are discarded and replaced by the sorted distinct ids, which
		// become the response's published ids.
		finalPublishedIds.clear();
		finalPublishedIds.addAll(noDupIds);
		// Called without the varargs flag, the array is empty and each distinct id is published
		// once; passing any flag, even false, selects the other branch, which casts every item to
		// ContainerVrsnView and checks its dates against the new, empty default publication.
		if(recentContainerFlag  != null && recentContainerFlag.length == 0){
		for (Iterator iterator = noDupIds.iterator(); iterator.hasNext();) {
			Long id = (Long) iterator.next();
			publishContainer(sessionContext, id, failedIds, defaultPublication,autoCreateEnabled);
		}
		}else{
			for (Iterator iterator = selectedItems.iterator(); iterator.hasNext();) {
				ContainerVrsnView containerVrsn = (ContainerVrsnView) iterator.next();
				if(validateDateRanges(containerVrsn, defaultPublication))
					publishContainer(sessionContext, containerVrsn.getId(), failedIds, defaultPublication,autoCreateEnabled);
				else
					failedIds.add(containerVrsn.getId());
			}
		}
		// Failed ids are only logged; the response still lists every distinct id and carries the
		// success message.
		if(failedIds != null && failedIds.size() > 0){
			logger.info(("CONTAINER_PUBLISH_FAILED_IDS")
					.concat(failedIds.toString()));
		}
		updateResponse.setDetailedMessage(I18NUtil.getDetailedMessage("EXCEPTION_PUBLISHER_PUBLISH_CONTAINERS_SUCCESSFUL",new Object[]{}));
		updateResponse.setPublishedIds(finalPublishedIds.toArray(new Long[0]));
		return updateResponse;
	
	}
	
	/**
	 * Publishes one container version: it fails into failedIds when the DAO reports any invalid
	 * containers for it, otherwise it moves the version to the last CONTAINER workflow status,
	 * clears its publication, saves it, logs the change and sends the notification email.
	 */
	public void publishContainer(SessionContext sessionContext, Long containerVrsnId, List<Long> failedIds,
			Publication defaultPublication, String autoDraftEnabled) throws PublisherException {
		List<Object[]> invalidContainers = getContainerDAO().getInvalidContainers(sessionContext, containerVrsnId);
		ContainerWorkflowLog workflowLog = null;
		List<WorkflowStatus> options = new ArrayList<WorkflowStatus>();
		String fromWorkflowStatusCode= null;
		if (invalidContainers.size() > 0) {
			failedIds.add(containerVrsnId);
		} else {
			workflowLog = new ContainerWorkflowLog();
			// The target status is whatever the DAO returns as the last workflow status for
			// CONTAINER.
			WorkflowStatus workflowStatus =  workflowStatusDAO.findLastWorkflowStatus(sessionContext, "CONTAINER");
					ContainerVrsn containerVrsn = containerDAO.getById(containerVrsnId);
					// The current status code is read before the status is replaced, so the log's
					// from status and the email's from code both hold the status before
					// publishing.
					fromWorkflowStatusCode = containerVrsn.getContainerStatus().getPresentWorkflowStatusType().getWorkflowStatusTypeCode();
					workflowLog.setFromStatus(containerVrsn.getContainerStatus());
					workflowLog.setToStatus(workflowStatus);
					workflowLog.setStatusChangeDesc("Publishing Container");
					containerVrsn.setContainerStatus(workflowStatus);
					containerVrsn.setPublication(null);
					containerDAO.update(sessionContext, containerVrsn);
					// The log row is linked to the version only after the version has been saved,
					// then inserted, and the email goes out last with PUBLISHED as the new status
					// code.
					workflowLog.setContainerVrsn(containerVrsn);
					workflowLog.setCreatedByUserName(sessionContext.getUserName());
					workflowLog.setUpdatedByUserName(sessionContext.getUserName());
					workflowLog.setUpdatedDate(DateUtil.getCurrentTimeStamp());
					workflowLog.setStatusChangeDate(DateUtil.getCurrentTimeStamp());
					getContainerWorkflowLogDAO().insert(sessionContext, workflowLog);
					getContainerManager().sendEmail(sessionContext, containerVrsn, "Publishing Container", fromWorkflowStatusCode, "PUBLISHED");
					
		}
	}
		
	/**
	 * Decides whether a container version's date range fits the publication's, using day-only
	 * comparisons; it gives true when both have no end date.
	 */
	public boolean validateDateRanges(ContainerVrsn containerVrsn, Publication publication){
		// containerEffFlag compares the publication's effective date with the container's
		// effective date and is used in every branch below.
		int containerEffFlag = DateUtil.compareDateWithoutTime(publication.getEffDate(), containerVrsn.getEffDate());
		if(containerVrsn.getEndDate() == null && publication.getEndDate() == null)
			return true;
		else if(containerVrsn.getEndDate() == null && publication.getEndDate() != null){
			// With only the publication ending, the container is rejected when both the
			// publication's effective and end dates compare below the container's effective date,
			// and accepted otherwise.
			int containerEndFlag = DateUtil.compareDateWithoutTime(publication.getEndDate(), containerVrsn.getEffDate());
			if(containerEffFlag< 0 && containerEndFlag < 0)
				return false;
			else
				return true;
		}else if(containerVrsn.getEndDate() != null && publication.getEndDate() == null){
			// With only the container ending, it is rejected when the publication's effective date
			// compares above both the container's effective and end dates.
			int containerEndFlag = DateUtil.compareDateWithoutTime(publication.getEffDate(), containerVrsn.getEndDate());
			if(containerEffFlag > 0 && containerEndFlag > 0)
				return false;
			else
				return true;
			
		}else if(containerVrsn.getEndDate() != null)
		 {
			// With both ending, equal effective dates, or a publication effective date equal to
			// the container end date, accept at once; above both container dates rejects; below
			// both is rejected only when both container dates compare above the publication's end
			// date.
			int containerEndFlag = DateUtil.compareDateWithoutTime(publication.getEffDate(), containerVrsn.getEndDate());
				if(containerEffFlag == 0)
					return true;
				else if(containerEndFlag == 0)
					return true;
				else if(containerEffFlag > 0  && containerEndFlag > 0){
					return false;
				}else if(containerEffFlag < 0  &&  containerEndFlag <0){
					if(publication.getEndDate()!=null)
					{
						int publicationEffFlag = DateUtil.compareDateWithoutTime(containerVrsn.getEffDate(), publication.getEndDate());
						int publicationEndFlag = DateUtil.compareDateWithoutTime(containerVrsn.getEndDate(), publication.getEndDate());
						if(publicationEffFlag > 0 && publicationEndFlag > 0)
							return false;		
						else
							return true;
					}
					else
						return true;
				}else if(containerEffFlag > 0 && containerEndFlag < 0){
					return true;
				}
			}
		// The remaining case, containerEffFlag below zero with containerEndFlag above zero,
		// reaches this line and is rejected.
		return false;
	}
	
	/**
	 * Same decision as the public overload, applied to the view type that the flagged branch of
	 * publishRecentContaienrs passes in.
	 */
	private boolean validateDateRanges(ContainerVrsnView containerVrsn, Publication publication){
		int containerEffFlag = DateUtil.compareDateWithoutTime(publication.getEffDate(), containerVrsn.getEffDate());
		if(containerVrsn.getEndDate() == null && publication.getEndDate() == null)
			return true;
		else if(containerVrsn.getEndDate() == null && publication.getEndDate() != null){
			int containerEndFlag = DateUtil.compareDateWithoutTime(publication.getEndDate(), containerVrsn.getEffDate());
			if(containerEffFlag< 0 && containerEndFlag < 0)
				return false;
			else
				return true;
		}else if(containerVrsn.getEndDate() != null && publication.getEndDate() == null){
			int containerEndFlag = DateUtil.compareDateWithoutTime(publication.getEffDate(), containerVrsn.getEndDate());
			if(containerEffFlag > 0 && containerEndFlag > 0)
				return false;
			else
				return true;
			
		}else if(containerVrsn.getEndDate() != null)
		 {
			int containerEndFlag = DateUtil.compareDateWithoutTime(publication.getEffDate(), containerVrsn.getEndDate());
				if(containerEffFlag == 0)
					return true;
				else if(containerEndFlag == 0)
					return true;
				else if(containerEffFlag > 0  && containerEndFlag > 0){
					return false;
				}else if(containerEffFlag < 0  &&  containerEndFlag <0){
					if(publication.getEndDate()!=null)
					{
						int publicationEffFlag = DateUtil.compareDateWithoutTime(containerVrsn.getEffDate(), publication.getEndDate());
						int publicationEndFlag = DateUtil.compareDateWithoutTime(containerVrsn.getEndDate(), publication.getEndDate());
						if(publicationEffFlag > 0 && publicationEndFlag > 0)
							return false;		
						else
							return true;
					}
					else
						return true;
				}else if(containerEffFlag > 0 && containerEndFlag < 0){
					return true;
				}
				
			}
		
		return false;
		
		
	}

	/**
	 * Maps the loader status to a result: IMPORTED gives the success message, and the three other
	 * known statuses raise their own codes. After a DataAccessException or SQLException, the stack
	 * trace is printed and NO_FLIGHT_SCHEDULE_DATA_IMPORTED is raised. An unknown status returns
	 * the response without a message.
	 */
	public InsertResponse loadStationProductsData(SessionContext sessionContext) throws PublisherException
	{
		InsertResponse insertResponse = new InsertResponse();
		String Status;
		try {
			// Only DataAccessException and SQLException are caught here, so the
			// PublisherExceptions thrown for the known failure statuses reach the caller with
			// their own codes.
			Status = stationProductsDAO.loadStationProducts(sessionContext);
			if (Status.equals("NO_FLIGHT_SCHEDULE"))
				throw new PublisherException( "NO_FLIGHT_SCHEDULE_SEED_DATA");
			else if (Status.equals("NOT_IMPORTED"))
				throw new PublisherException( "NO_FLIGHT_SCHEDULE_DATA_IMPORTED");
			else if (Status.equals("ALREADY_IMPORTED"))
				throw new PublisherException( "FLIGHT_SCHEDULE_DATA_ALREADY_IMPORTED");
			else if (Status.equals("IMPORTED"))
			       insertResponse.setDetailedMessage(I18NUtil.getDetailedMessage("EXCEPTION_PUBLISHER_FLIGHT_SCHEDULE_SEED_DATA_SUCCESSFUL", new Object[] {}));
		} catch (DataAccessException e) {
			e.printStackTrace();
			throw new PublisherException("NO_FLIGHT_SCHEDULE_DATA_IMPORTED", null, e);
		} catch (SQLException e) {
			e.printStackTrace();
			throw new PublisherException("NO_FLIGHT_SCHEDULE_DATA_IMPORTED", null, e);
		}
		
		return insertResponse;
	}
	
	
	/**
	 * Deletes archived publication records one by one, removing each stored file before its
	 * record, and reports deleted and undeleted ids.
	 */
	public DeleteResponse deleteArchivedPublications(SessionContext sessionContext, Long[] idsToDelete) throws GenericBusinessException {
		String[] exceptionCodes = { "ARCHIVED_PUBLICATION_INVALID_OBJECT",
				"ARCHIVED_PUBLICATION_DELETE_FAILED",
				"EXCEPTION_PUBLISHER_ARCHIVED_PUBLICATION_DELETE_SUCCESSFUL",
				"EXCEPTION_PUBLISHER_ARCHIVED_PUBLICATION_DELETE_PARTIAL" };
		
		DeleteResponse deleteResponse = new DeleteResponse(ArchivedPublicationInfo.class);
		ArrayList<Long> failedIds = new ArrayList<Long>();
		ArrayList<Long> deletedIds = new ArrayList<Long>();
		
		// An empty array fails with the first code before any lookup.
		if(idsToDelete.length <= 0)
			throw new PublisherException(exceptionCodes[0]);
		
		try {
			for (int i=0; i < idsToDelete.length; i++)
			{
				try
				{
					ArchivedPublicationInfo archivedPublicationInfo = getArchivedPublicationInfoDAO().findById(idsToDelete[i], true);
					// The result of the file deletion is ignored, so a missing or undeletable file
					// does not stop the record from being deleted.
					deleteArchivedFiles(sessionContext, archivedPublicationInfo);
					getArchivedPublicationInfoDAO().delete(archivedPublicationInfo);
					deletedIds.add(idsToDelete[i]);
				}	catch (ConstraintViolationException exception) {
					failedIds.add(idsToDelete[i]);
				}catch (org.hibernate.ObjectNotFoundException exception) {
					deletedIds.add(idsToDelete[i]);
				}
				catch (Exception e) {
					failedIds.add(idsToDelete[i]);
				}
			}
		}
		catch (Exception exception) {
			throw new PublisherException(exceptionCodes[1], new Object[] { idsToDelete });
		}
		
		if (idsToDelete.length == deletedIds.size()) {
			deleteResponse.setDetailedMessage(I18NUtil.getDetailedMessage(
					exceptionCodes[2], new Object[] {}));
		} else {
			// Unlike the other partial messages here, the argument is the list of failed ids
			// itself rather than key column values or entity codes.
			deleteResponse.setDetailedMessage(I18NUtil
					.getDetailedMessage(
							exceptionCodes[3],
							new Object[] { failedIds }));
		}
		deleteResponse.setDeletedIds(deletedIds
				.toArray(new Long[0]));
		deleteResponse.setUndeletedIds(failedIds
				.toArray(new Long[0]));
		
		return deleteResponse;
	}

	/**
	 * Returns the result of File.delete on the stored path: true only when the file was removed,
	 * false when it did not exist or could not be deleted.
	 */
	private boolean deleteArchivedFiles(SessionContext sessionContext, ArchivedPublicationInfo archivedPublicationInfo) {
		File file = new File(archivedPublicationInfo.getStoredLocationPath());
		return file.delete();
	}

	public List<CarrierCateringStation> findCateringStationsForManual(SessionContext sessionContext, Long reportManualId) throws PublisherException
	{
		// Returns the catering stations currently assigned to the manual, as read by the manual
		// DAO.
		return reportManualDAO.findReportManualCateringStations(reportManualId);
	}
	
	/**
	 * Makes the given stations the manual's full set: stations no longer listed lose the manual,
	 * newly listed ones gain it, unchanged ones are left alone; the manual is then saved and, when
	 * it is the default, every other manual of its report system type loses the default flag.
	 */
	public UpdateResponse assignManualCateringStations(SessionContext sessionContext, ReportManual reportManual, 
			List<CarrierCateringStation> cateringStations) throws PublisherException
	{
		//Update the list.
		List<Long> csIds = new ArrayList<Long>(cateringStations.size());
		for (CarrierCateringStation cs : cateringStations)
			csIds.add(cs.getId());
		
		List<CarrierCateringStation> originalList = reportManualDAO.findReportManualCateringStations(reportManual.getId());
		CarrierCateringStation cs;
		for (Iterator i = originalList.iterator(); i.hasNext(); )
		{
			cs = (CarrierCateringStation) i.next();
			// Example: requested stations 1 and 2 with stored stations 2 and 3: station 3 is
			// released, station 2 is taken off the pending list, and only station 1 is linked in
			// the loop below.
			if (!csIds.contains(cs.getId()))
			{
				cs.setReportManual(null);
				carrierCateringStationDAO.update(cs);
			}
			else
			{
				// getId returns a Long, so this calls remove(Object) and removes the id value, not
				// the element at that index.
				csIds.remove(cs.getId());
			}
		}
		
		for (Long id : csIds)
		{
			// Each id still pending is loaded, pointed at the manual and saved.
			cs = carrierCateringStationDAO.getById(id);
			cs.setReportManual(reportManual);
			carrierCateringStationDAO.update(cs);
		}
		
		//Now update the default flag if it is set.
		ReportManual rm = reportManualDAO.update(reportManual);
		
		// The manual returned by the update decides the default flag; other manuals are found by
		// its report system type code and compared by id so it is not switched off itself.
		if (rm.getDefaultManual())
		{
			//All other manuals of the same type needs to be default set off.
			List<ReportManual> otherManuals = reportManualDAO.findReportManualByType(sessionContext, rm.getReportManualType().getReportSystemType().getReportSystemTypeCode());
			for (ReportManual other : otherManuals)
			{
				if (!other.getId().equals(rm.getId()))
				{
					other.setDefaultManual(false);
					reportManualDAO.update(other);
				}
			}		
		}
		
		UpdateResponse updateResponse = new UpdateResponse();
		updateResponse.setDetailedMessage(I18NUtil.getDetailedMessage(
				"EXCEPTION_PUBLISHER_MANUAL_ASSIGNMENT_SUCCESSFUL",
				new Object[] {}));
		
		// The response holds the saved manual only, with no updated ids set.
		updateResponse.setDomainObjects(Collections.singletonList(rm));
		return updateResponse;
	}

	/**
	 * @return the reportManualDAO
	 */
	public ReportManualDAO getReportManualDAO() {
		return reportManualDAO;
	}

	/**
	 * @param reportManualDAO the reportManualDAO to set
	 */
	public void setReportManualDAO(ReportManualDAO reportManualDAO) {
		this.reportManualDAO = reportManualDAO;
	}

	/**
	 * @return the reportManualContentsDAO
	 */
	public ReportManualContentsDAO getReportManualContentsDAO() {
		return reportManualContentsDAO;
	}

	/**
	 * @param reportManualContentsDAO the reportManualContentsDAO to set
	 */
	public void setReportManualContentsDAO(
			ReportManualContentsDAO reportManualContentsDAO) {
		this.reportManualContentsDAO = reportManualContentsDAO;
	}

	/**
	 * @return the entityTypeDAO
	 */
	public EntityTypeDAO getEntityTypeDAO() {
		return entityTypeDAO;
	}

	/**
	 * @param entityTypeDAO the entityTypeDAO to set
	 */
	public void setEntityTypeDAO(EntityTypeDAO entityTypeDAO) {
		this.entityTypeDAO = entityTypeDAO;
	}

	/**
	 * @return the printQueueDAO
	 */
	public PrintQueueDAO getPrintQueueDAO() {
		return printQueueDAO;
	}

	/**
	 * @param printQueueDAO the printQueueDAO to set
	 */
	public void setPrintQueueDAO(PrintQueueDAO printQueueDAO) {
		this.printQueueDAO = printQueueDAO;
	}

	
	public GenericMessageSender getGenericMessageSender() {
		return genericMessageSender;
	}

	public void setGenericMessageSender(GenericMessageSender genericMessageSender) {
		this.genericMessageSender = genericMessageSender;
	}

	/**
	 * @return the containerDAO
	 */
	public ContainerDAO getContainerDAO() {
		return containerDAO;
	}

	/**
	 * @param containerDAO the containerDAO to set
	 */
	public void setContainerDAO(ContainerDAO containerDAO) {
		this.containerDAO = containerDAO;
	}

	/**
	 * @return the screenContextDAO
	 */
	public ScreenContextDAO getScreenContextDAO() {
		return screenContextDAO;
	}

	/**
	 * @param screenContextDAO the screenContextDAO to set
	 */
	public void setScreenContextDAO(ScreenContextDAO screenContextDAO) {
		this.screenContextDAO = screenContextDAO;
	}

	/**
	 * @return the publisherPrintStatusDAO
	 */
	public PublisherPrintStatusDAO getPublisherPrintStatusDAO() {
		return publisherPrintStatusDAO;
	}

	/**
	 * @param publisherPrintStatusDAO the publisherPrintStatusDAO to set
	 */
	public void setPublisherPrintStatusDAO(
			PublisherPrintStatusDAO publisherPrintStatusDAO) {
		this.publisherPrintStatusDAO = publisherPrintStatusDAO;
	}

	/**
	 * @return the productVrsnDAO
	 */
	public ProductVrsnDAO getProductVrsnDAO() {
		return productVrsnDAO;
	}

	/**
	 * @param productVrsnDAO the productVrsnDAO to set
	 */
	public void setProductVrsnDAO(ProductVrsnDAO productVrsnDAO) {
		this.productVrsnDAO = productVrsnDAO;
	}

	/**
	 * @return the userPreferenceDAO
	 */
	public UserPreferenceDAO getUserPreferenceDAO() {
		return userPreferenceDAO;
	}

	/**
	 * @param userPreferenceDAO the userPreferenceDAO to set
	 */
	public void setUserPreferenceDAO(UserPreferenceDAO userPreferenceDAO) {
		this.userPreferenceDAO = userPreferenceDAO;
	}

	/**
	 * @return the publicationDAO
	 */
	public PublicationDAO getPublicationDAO() {
		return publicationDAO;
	}

	/**
	 * @param publicationDAO the publicationDAO to set
	 */
	public void setPublicationDAO(PublicationDAO publicationDAO) {
		this.publicationDAO = publicationDAO;
	}

	/**
	 * @return the workflowStatusDAO
	 */
	public WorkflowStatusDAO getWorkflowStatusDAO() {
		return workflowStatusDAO;
	}

	/**
	 * @param workflowStatusDAO the workflowStatusDAO to set
	 */
	public void setWorkflowStatusDAO(WorkflowStatusDAO workflowStatusDAO) {
		this.workflowStatusDAO = workflowStatusDAO;
	}

	/**
	 * @return the flightScheduleDAO
	 */
	public FlightScheduleDAO getFlightScheduleDAO() {
		return flightScheduleDAO;
	}

	/**
	 * @param flightScheduleDAO the flightScheduleDAO to set
	 */
	public void setFlightScheduleDAO(FlightScheduleDAO flightScheduleDAO) {
		this.flightScheduleDAO = flightScheduleDAO;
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
	 * @return the taskManagerDAO
	 */
	public TaskManagerDAO getTaskManagerDAO() {
		return taskManagerDAO;
	}

	/**
	 * @param taskManagerDAO the taskManagerDAO to set
	 */
	public void setTaskManagerDAO(TaskManagerDAO taskManagerDAO) {
		this.taskManagerDAO = taskManagerDAO;
	}

	/**
	 * @return the containerWorkflowLogDAO
	 */
	public ContainerWorkflowLogDAO getContainerWorkflowLogDAO() {
		return containerWorkflowLogDAO;
	}

	/**
	 * @param containerWorkflowLogDAO the containerWorkflowLogDAO to set
	 */
	public void setContainerWorkflowLogDAO(
			ContainerWorkflowLogDAO containerWorkflowLogDAO) {
		this.containerWorkflowLogDAO = containerWorkflowLogDAO;
	}

	/**
	 * @return the printQueueReportDAO
	 */
	public PrintQueueReportDAO getPrintQueueReportDAO() {
		return printQueueReportDAO;
	}

	/**
	 * @param printQueueReportDAO the printQueueReportDAO to set
	 */
	public void setPrintQueueReportDAO(PrintQueueReportDAO printQueueReportDAO) {
		this.printQueueReportDAO = printQueueReportDAO;
	}

	/**
	 * @return the flightScheduleProductDAO
	 */
	public FlightScheduleProductDAO getFlightScheduleProductDAO() {
		return flightScheduleProductDAO;
	}

	public void setFlightScheduleProductDAO(
			FlightScheduleProductDAO flightScheduleProductDAO) {
		this.flightScheduleProductDAO = flightScheduleProductDAO;
	}

	public ArchivedPublicationInfoDAO getArchivedPublicationInfoDAO() {
		return archivedPublicationInfoDAO;
	}

	public void setArchivedPublicationInfoDAO(
			ArchivedPublicationInfoDAO archivedPublicationInfoDAO) {
		this.archivedPublicationInfoDAO = archivedPublicationInfoDAO;
	}

	public ContainerManager getContainerManager() {
		return containerManager;
	}

	public void setContainerManager(ContainerManager containerManager) {
		this.containerManager = containerManager;
	}
	
}
