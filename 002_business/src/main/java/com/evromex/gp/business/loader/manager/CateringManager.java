package com.evromex.gp.business.loader.manager;

import com.evromex.gp.business.globaldata.dao.CarrierCateringStationDAO;
import com.evromex.gp.business.loader.dao.CateringStationDAO;
import com.evromex.gp.business.loader.dao.FlightScheduleDAO;
import com.evromex.gp.business.loader.exception.CateringStationException;
import com.evromex.gp.business.loader.util.CateringStationValidator;
import com.evromex.gp.business.publisher.dao.StationProductsDAO;
import com.evromex.gp.core.DeleteResponse;
import com.evromex.gp.core.InsertResponse;
import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.UpdateResponse;
import com.evromex.gp.core.exception.GenericBusinessException;
import com.evromex.gp.core.i18n.I18NUtil;
import com.evromex.gp.core.manager.AbstractManager;
import com.evromex.gp.domain.CarrierCateringStation;
import com.evromex.gp.domain.GenericDomainObject;
import com.evromex.gp.domain.StationProduct;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import org.apache.log4j.Logger;
import org.hibernate.exception.ConstraintViolationException;

/**
 * The Class CateringManager.
 */
public class CateringManager extends AbstractManager {

	/** The Constant logger. */
	public static final Logger logger = Logger.getLogger(CateringManager.class);

	/** The catering station dao. */
	private CateringStationDAO cateringStationDAO;
	
	/** The station products dao. */
	private StationProductsDAO stationProductsDAO;

	/** The carrier catering station dao. */
	private CarrierCateringStationDAO carrierCateringStationDAO;
	
	/** The flight schedule dao. */
	private FlightScheduleDAO flightScheduleDAO;
	
	/**
	 * Gets the catering station dao.
	 *
	 * @return the cateringStationDAO
	 */
	public CateringStationDAO getCateringStationDAO() {
		return cateringStationDAO;
	}

	/**
	 * Sets the catering station dao.
	 *
	 * @param cateringStationDAO the cateringStationDAO to set
	 */
	public void setCateringStationDAO(CateringStationDAO cateringStationDAO) {
		this.cateringStationDAO = cateringStationDAO;
	}

	/**
	 * Assert associated product.
	 *
	 * @param sessionContext the session context
	 * @param id the id
	 * @return false, if no product is associated
	 * @throws CateringStationException the catering station exception
	 */
	@SuppressWarnings("unused")
	private boolean assertAssociatedProduct(SessionContext sessionContext, Long id) throws CateringStationException {

		// A null, zero or negative id is rejected with CATERINGSTATION_INVALID_ID before any DAO
		// call.
		if (id != null && id > 0) {
			CarrierCateringStation entity = new CarrierCateringStation();
			entity.setId(id);
			try {
				if (cateringStationDAO.getAssociatedProduct(entity) != null) {
					// An associated product is reported by throwing, not by the return value. The
					// method returns false only when none is found.
					throw new CateringStationException("EXCEPTION_LOADER_CATERINGSTATION_PRODUCT_ASSOCIATED", new Object[] { entity.getId() },
							new Exception());
				}
				return false;
			} catch (CateringStationException cse) {
				throw cse;
			} catch (Exception e) {
				throw new CateringStationException("CATERINGSTATION_PRODUCT_FETCH_FAILED", new Object[] { entity.getId() }, e);
			}
		} else {
			throw new CateringStationException("CATERINGSTATION_INVALID_ID", null, new NullPointerException());
		}

	}

	/**
	 * Assert associated product.
	 *
	 * @param sessionContext the session context
	 * @param ids the ids
	 * @return the long[]
	 * @throws CateringStationException the catering station exception
	 */
	@SuppressWarnings("unused")
	private Long[] assertAssociatedProduct(SessionContext sessionContext, Long ids[]) throws CateringStationException {

		java.util.List<Long> associtedIds = new ArrayList<Long>();

		// A null array fails here. Any failure other than "product associated", such as an invalid
		// id, aborts the whole scan.
		for (int i = 0; i < ids.length; i++) {
			try {
				assertAssociatedProduct(sessionContext, ids[i]);
			} catch (CateringStationException cse) {
				// Must match the code thrown in the single-id overload, otherwise associated ids
				// are rethrown instead of collected.
				if ("EXCEPTION_LOADER_CATERINGSTATION_PRODUCT_ASSOCIATED".equals(cse.getErrorCode())) {
					associtedIds.add(ids[i]);
				} else {
					throw cse;
				}
			}
		}
		// Returns an empty array when no id has an associated product.
		return associtedIds.toArray(new Long[0]);

	}

	/**
	 * Gets the catering station by id.
	 *
	 * @param sessionContext the session context
	 * @param id the id
	 * @return the catering station by id
	 * @throws CateringStationException the catering station exception
	 */
	public CarrierCateringStation getCateringStationById(SessionContext sessionContext, Long id) throws CateringStationException {
		CarrierCateringStation carrierCateringStation = null;
		// The DAO may yield null for an unknown id, so callers must check the result.
		if (id != null && id > 0) {
			try {
				carrierCateringStation = cateringStationDAO.getById(id);
			} catch (Exception e) {
				throw new CateringStationException("CATERINGSTATION_FETCH_FAILED", new Object[] { id }, e);
			}
		} else {
			throw new CateringStationException("CATERINGSTATION_INVALID_ID", null, new NullPointerException());
		}
		return carrierCateringStation;
	}

	/**
	 * Find catering station by id.
	 *
	 * @param sessionContext the session context
	 * @param id the id
	 * @return the carrier catering station
	 * @throws CateringStationException the catering station exception
	 */
	public CarrierCateringStation findCateringStationById(SessionContext sessionContext, Long id) throws CateringStationException {
		// Same validation and lookup as getCateringStationById.
		CarrierCateringStation carrierCateringStation = null;
		if (id != null && id > 0) {
			try {
				carrierCateringStation = cateringStationDAO.getById(id);
			} catch (Exception e) {
				throw new CateringStationException("CATERINGSTATION_FETCH_FAILED", new Object[] { id }, e);
			}
		} else {
			throw new CateringStationException("CATERINGSTATION_INVALID_ID", null, new NullPointerException());
		}
		return carrierCateringStation;
	}

	/**
	 * Find catering stations.
	 *
	 * @param sessionContext the session context
	 * @param carrierCateringStation the carrier catering station
	 * @return the list
	 * @throws CateringStationException the catering station exception
	 */
	public List<CarrierCateringStation> findCateringStations(SessionContext sessionContext, CarrierCateringStation carrierCateringStation)
			throws CateringStationException {
		List<CarrierCateringStation> carrierCateringStations = null;
		try {
			// With no example, all stations of the session's carrier are returned. Otherwise only
			// the example object drives the filter, since no carrier id is added here.
			if (carrierCateringStation == null) {
				carrierCateringStations = cateringStationDAO.findAll(sessionContext.getCarrierId());
			} else {
				// No properties are excluded from the example match.
				String[] excludeProperty = {};
				carrierCateringStations = cateringStationDAO.findByExample(carrierCateringStation, excludeProperty);

			}
		} catch (Exception e) {
			throw new CateringStationException("CATERINGSTATION_FETCH_FAILED", null, e);
		}
		return carrierCateringStations;
	}

	/**
	 * Insert catering station.
	 *
	 * @param sessionContext the session context
	 * @param carrierCateringStation the carrier catering station
	 * @return the insert response
	 * @throws CateringStationException the catering station exception
	 */
	public InsertResponse insertCateringStation(SessionContext sessionContext, CarrierCateringStation carrierCateringStation)
			throws CateringStationException {
		Long id = null;
		InsertResponse insertResponse = null;
		// Only the station code is required here, but the station lookup below uses the port code.
		if (carrierCateringStation == null || carrierCateringStation.getCateringStationCode() == null) {
			throw new CateringStationException("CATERINGSTATION_INVALID_OBJECT", null, new NullPointerException());
		} else {
			// -1 marks "no station found". A DAO result of -1 is rejected the same as a lookup
			// error.
			Long stationId = -1L;
			try {
				stationId = cateringStationDAO.findStationIdByCode(carrierCateringStation.getCateringPortCode());
			} catch (Exception e) {
				logger.info("Exception:" + e.getMessage());
				// The DAO error is only logged at info level. The thrown exception carries a blank
				// Throwable as its cause.
				throw new CateringStationException("CATERINGSTATION_INSERT_FAILED", new Object[] { carrierCateringStation.getCateringStationCode() }, new Throwable());
			}
			if (stationId == -1) {
				throw new CateringStationException("CATERINGSTATION_INSERT_FAILED", new Object[] { carrierCateringStation.getCateringStationCode() }, new Throwable());
			}
			carrierCateringStation.setStationId(stationId);
			
			try {
				id = cateringStationDAO.insert(sessionContext, carrierCateringStation);
			} catch (ConstraintViolationException e) {
				throw new CateringStationException("CATERINGSTATION_ALREADY_EXISTS",
						new Object[] { carrierCateringStation.getCateringStationCode() }, e);
			} catch (Exception e) {
				logger.info("Exception:" + e.getMessage());
				throw new CateringStationException("CATERINGSTATION_INSERT_FAILED", new Object[] { carrierCateringStation.getCateringStationCode() }, e);
			}

			insertResponse = new InsertResponse();
			insertResponse.setObjectIds(new Long[] { id });
			insertResponse.setDomainObject(carrierCateringStation);
			insertResponse.setDetailedMessage(I18NUtil.getDetailedMessage("EXCEPTION_LOADER_CATERINGSTATION_INSERT_SUCCESSFUL", new Object[] {}));
			insertResponse.setTitle("Success");
			return insertResponse;
		}
	}

	/**
	 * Update catering station.
	 *
	 * @param sessionContext the session context
	 * @param carrierCateringStation the carrier catering station
	 * @param stationProducts the station products
	 * @return the update response
	 * @throws CateringStationException the catering station exception
	 */
	public UpdateResponse updateCateringStation(SessionContext sessionContext, CarrierCateringStation carrierCateringStation, List<StationProduct> stationProducts)
			throws CateringStationException {
		// Set when the port code, the carrier station code or the loading profile changes. Each
		// test must read the stored value before the matching setter overwrites it.
		boolean refreshMV = false;
		if (carrierCateringStation == null) {
			throw new CateringStationException("CATERINGSTATION_INVALID_OBJECT", null, new NullPointerException());
		} else {
			CarrierCateringStation existCateringStation = getCateringStationById(sessionContext, carrierCateringStation.getId());
			if (existCateringStation == null) {
				throw new CateringStationException("CATERINGSTATION_NOT_EXIST", null, new NullPointerException());
			} else {

				CarrierCateringStation cateringStationForCode = null;
				try {

					// Only the first station found with this carrier station code for the
					// session's carrier is considered.
					List<CarrierCateringStation> list = cateringStationDAO.findByCode("carrierCateringStationCode",
							carrierCateringStation.getCarrierCateringStationCode(), sessionContext.getCarrierId());

					if (list != null && list.size() > 0)
						cateringStationForCode = list.get(0);
				} catch (Exception e) {
					throw new CateringStationException("CATERINGSTATION_FETCH_FAILED", new Object[] { carrierCateringStation.getCarrierCateringStationCode() }, e);
				}

				// When the code belongs to a different station,
				// CateringStationValidator.validateCateringStationCode is applied to that station.
				if (cateringStationForCode != null && existCateringStation.getId() != cateringStationForCode.getId()) {
					CateringStationValidator.validateCateringStationCode(cateringStationForCode);
				}
				Long stationId = -1L;
				try {
					stationId = cateringStationDAO.findStationIdByCode(carrierCateringStation.getCateringPortCode());
				} catch (Exception e) {
					logger.info("Exception:" + e.getMessage());
					throw new CateringStationException("CATERINGSTATION_INSERT_FAILED", new Object[] { carrierCateringStation.getCateringStationCode() }, new Throwable());
				}
				if (stationId == -1) {
					throw new CateringStationException("CATERINGSTATION_INSERT_FAILED", new Object[] { carrierCateringStation.getCateringStationCode() }, new Throwable());
				}
				existCateringStation.setStationId(stationId);
				// Compares against the stored port code before line 409 replaces it. The stored
				// port code must be non-null.
				if (!existCateringStation.getCateringPortCode().equals(carrierCateringStation.getCateringPortCode())) {
					refreshMV = true;
				}
				
				existCateringStation.setCateringStationName(carrierCateringStation.getCateringStationName());
				// Case-insensitive, so changing only the letter case, e.g. "abc" to "ABC", does
				// not trigger a refresh.
				if (!refreshMV && !existCateringStation.getCarrierCateringStationCode().equalsIgnoreCase(carrierCateringStation.getCarrierCateringStationCode())) {
					refreshMV = true;
				}
				existCateringStation.setCarrierCateringStationCode(carrierCateringStation.getCarrierCateringStationCode());
				existCateringStation.setCateringPortCode(carrierCateringStation.getCateringPortCode());
				existCateringStation.setEffDate(carrierCateringStation.getEffDate());
				existCateringStation.setEndDate(carrierCateringStation.getEndDate());
				existCateringStation.setUom(carrierCateringStation.getUom());
				existCateringStation.setCurrency(carrierCateringStation.getCurrency());
				// && binds tighter than ||. True when exactly one side has a loading profile, or
				// both have one with different ids.
				if (!refreshMV && (((existCateringStation.getLoadingProfile() != null && carrierCateringStation.getLoadingProfile() == null)
						|| (existCateringStation.getLoadingProfile() == null && carrierCateringStation.getLoadingProfile() != null))
						|| (existCateringStation.getLoadingProfile() != null && carrierCateringStation.getLoadingProfile() != null)
						&& !Objects.equals(existCateringStation.getLoadingProfile().getId(), carrierCateringStation.getLoadingProfile().getId()))) {
					refreshMV = true;
				}
				
				existCateringStation.setLoadingProfile(carrierCateringStation.getLoadingProfile());
				existCateringStation.setContactName(carrierCateringStation.getContactName());
				existCateringStation.setContactAddress(carrierCateringStation.getContactAddress());
				existCateringStation.setContactCountry(carrierCateringStation.getContactCountry());
				existCateringStation.setContactPhone(carrierCateringStation.getContactPhone());
				existCateringStation.setContactMobile(carrierCateringStation.getContactMobile());
				existCateringStation.setContactEmail(carrierCateringStation.getContactEmail());
				existCateringStation.setCaterer(carrierCateringStation.getCaterer());
				existCateringStation.setReportManual(carrierCateringStation.getReportManual());


				// Clears the stored station products before the new ones are attached to the
				// entity's set.
				getStationProductsDAO().deleteByStationId(sessionContext, existCateringStation.getId());
				StationProduct spNew = null;
				
				
				// The station's product set must be non-null. stationProducts and each entry's
				// product library must be non-null too.
				Set<StationProduct> existingSattProds = existCateringStation.getStationProducts();
				for (StationProduct sp : stationProducts) {
					spNew = new StationProduct();
					// the station's carrier, by which the stored products are cleared below
					spNew.setCarrierId(existCateringStation.getCarrierId());
					spNew.setProductLibrary(sp.getProductLibrary());
					spNew.setCarrierCateringStation(existCateringStation);
					// Effective and end dates come from the product library, not from the
					// submitted StationProduct.
					spNew.setEffDate(sp.getProductLibrary().getEffDate());
					spNew.setEndDate(sp.getProductLibrary().getEndDate());
					existingSattProds.add(spNew);
				} // End for

				// The refresh runs only if the station is in use, and it runs before the station
				// update at line 452.
				if (refreshMV && getCarrierCateringStationDAO().carrierCateringStationUsed(sessionContext, existCateringStation.getId())) {
					getFlightScheduleDAO().refreshDepBoardMV(sessionContext);
				}

				Long id = null;
				try {
					CarrierCateringStation carrierCateringStationDb = cateringStationDAO.update(existCateringStation);
					id = carrierCateringStationDb.getId();
				} catch (Exception e) {
					throw new CateringStationException("CATERINGSTATION_UPDATE_FAILED", new Object[] { carrierCateringStation.getCarrierCateringStationCode() }, e);
				}
				// Existing StationProduct needs to be deleted....

				getStationProductsDAO().deleteByStationId(sessionContext, id);

				for (StationProduct sp : stationProducts) {
					spNew = new StationProduct();
					spNew.setProductLibrary(sp.getProductLibrary());
					// Reloads the station by id once per product inserted.
					spNew.setCarrierCateringStation(getCateringStationDAO().getById(id));
					spNew.setEffDate(sp.getProductLibrary().getEffDate());
					spNew.setEndDate(sp.getProductLibrary().getEndDate());
					getStationProductsDAO().insert(sessionContext, spNew);
				}

				UpdateResponse updateResponse = new UpdateResponse();
				updateResponse.setUpdatedIds(new Long[] { id });
				updateResponse.setDomainObjects(Arrays.asList(new GenericDomainObject[] { existCateringStation }));
				updateResponse.setDetailedMessage(I18NUtil.getDetailedMessage("EXCEPTION_LOADER_CATERINGSTATION_UPDATE_SUCCESSFUL", new Object[] {}));
				updateResponse.setTitle("Success");
				return updateResponse;
			}

		}
	}

	/**
	 * Delete catering stations.
	 *
	 * @param sessionContext the session context
	 * @param ids the ids
	 * @return the delete response
	 * @throws GenericBusinessException the generic business expcetion
	 */
	public DeleteResponse deleteCateringStations(SessionContext sessionContext, Long[] ids) throws GenericBusinessException {
		String[] exceptionCodes = new String[] { "CATERINGSTATION_INVALID_OBJECT", "CATERINGSTATION_DELETE_FAILED",
				"EXCEPTION_LOADER_CATERINGSTATION_DELETE_SUCCESSFUL", "EXCEPTION_LOADER_CATERINGSTATION_DELETE_PARTIAL" };
		// Deletion is delegated to AbstractManager.delete with these four codes in this order and
		// the activate flag set.
		return super.delete(sessionContext, ids, cateringStationDAO, exceptionCodes, CateringStationException.class, true/* activateFlag */);
	}

	/**
	 * Find catering stations.
	 *
	 * @param sessionContext the session context
	 * @return the list
	 * @throws CateringStationException the catering station exception
	 */
	public List<CarrierCateringStation> findCateringStations(SessionContext sessionContext) throws CateringStationException {
		// Unlike the overload above, DAO errors here are not wrapped in CateringStationException.
		return cateringStationDAO.findAll(sessionContext.getCarrierId());
	}

	/**
	 * Gets the station products dao.
	 *
	 * @return the stationProductsDAO
	 */
	public StationProductsDAO getStationProductsDAO() {
		return stationProductsDAO;
	}
	
	/**
	 * Sets the station products dao.
	 *
	 * @param stationProductsDAO the stationProductsDAO to set
	 */
	public void setStationProductsDAO(StationProductsDAO stationProductsDAO) {
		this.stationProductsDAO = stationProductsDAO;
	}

	/**
	 * Gets the carrier catering station dao.
	 *
	 * @return the carrierCateringStationDAO
	 */
	public CarrierCateringStationDAO getCarrierCateringStationDAO() {
		return carrierCateringStationDAO;
	}

	/**
	 * Sets the carrier catering station dao.
	 *
	 * @param carrierCateringStationDAO the carrierCateringStationDAO to set
	 */
	public void setCarrierCateringStationDAO(CarrierCateringStationDAO carrierCateringStationDAO) {
		this.carrierCateringStationDAO = carrierCateringStationDAO;
	}

	/**
	 * Gets the flight schedule dao.
	 *
	 * @return the flightScheduleDAO
	 */
	public FlightScheduleDAO getFlightScheduleDAO() {
		return flightScheduleDAO;
	}

	/**
	 * Sets the flight schedule dao.
	 *
	 * @param flightScheduleDAO the flightScheduleDAO to set
	 */
	public void setFlightScheduleDAO(FlightScheduleDAO flightScheduleDAO) {
		this.flightScheduleDAO = flightScheduleDAO;
	}

}
