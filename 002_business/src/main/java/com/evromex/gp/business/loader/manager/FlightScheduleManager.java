/*
 * Manages flight schedules on top of FlightScheduleDAO: it looks them up by id or by example,
 * inserts and updates them after checking that both ports exist and that the flight is not already
 * present, and deletes them through the inherited delete. After an insert or update it reads a
 * week count from the CATERER_PORTAL_FLT_BOARD preference and has the DAO generate daily rows from
 * the session's client date. It then refreshes the departure-port and departure-board views:
 * insert refreshes both, while update refreshes each only when fields it depends on changed.
 * Lookup, insert and update report errors as FlightScheduleException with a message code and
 * arguments. All collaborators arrive through setters and must be in place before the business
 * methods run.
 */
package com.evromex.gp.business.loader.manager;

import com.evromex.gp.business.catererportal.dao.FlightScheduleDailyProductDAO;
import com.evromex.gp.business.common.dao.SystemPreferenceDAO;
import com.evromex.gp.business.common.manager.PreferenceManager;
import com.evromex.gp.business.common.vo.Preference;
import com.evromex.gp.business.globaldata.dao.CarrierCateringStationDAO;
import com.evromex.gp.business.loader.dao.FlightScheduleDAO;
import com.evromex.gp.business.loader.dao.FlightScheduleProductDAO;
import com.evromex.gp.business.loader.exception.FlightScheduleException;
import com.evromex.gp.business.loader.exception.LoaderException;
import com.evromex.gp.business.tools.ToolsManager;
import com.evromex.gp.core.DeleteResponse;
import com.evromex.gp.core.InsertResponse;
import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.UpdateResponse;
import com.evromex.gp.core.exception.GenericBusinessException;
import com.evromex.gp.core.i18n.I18NUtil;
import com.evromex.gp.core.manager.AbstractManager;
import com.evromex.gp.domain.FlightSchedule;
import com.evromex.gp.domain.GenericDomainObject;

import java.util.Arrays;
import java.util.List;

import org.hibernate.ObjectNotFoundException;
import org.hibernate.exception.ConstraintViolationException;

public class FlightScheduleManager extends AbstractManager {

	/**
	 * Collaborators injected through the setters below; nothing checks them for null, so a
	 * business method used before injection fails with a NullPointerException at the first getter
	 * call on them.
	 */
	private FlightScheduleDAO flightScheduleDAO;
	private FlightScheduleDailyProductDAO flightScheduleDailyProductDAO;
	private SystemPreferenceDAO systemPreferenceDAO;
	private FlightScheduleProductDAO flightScheduleProductDAO;
	private PreferenceManager preferenceManager;
	private CarrierCateringStationDAO carrierCateringStationDAO;
	private ToolsManager toolsManager;

	/**
	 * Returns the stored schedule for a positive id such as 7; a null, 0 or negative id fails with
	 * FLIGHT_SCHEDULE_FETCH_FAILED and no arguments, and any exception from getById is wrapped
	 * under the same code with the id as argument.
	 */
	public FlightSchedule findFlightScheduleById(SessionContext sessionContext,
			Long id) throws FlightScheduleException {

		FlightSchedule flightSchedule = null;

		if (id != null && id > 0) {
			try {
				flightSchedule = getFlightScheduleDAO()
						.getById(id);
			} catch (ObjectNotFoundException onf) {
				throw new FlightScheduleException(
						"FLIGHT_SCHEDULE_FETCH_FAILED", new Object[] { id },
						onf);
			} catch (Exception e) {
				throw new FlightScheduleException(
						"FLIGHT_SCHEDULE_FETCH_FAILED", new Object[] { id }, e);
			}
		} else {
			throw new FlightScheduleException("FLIGHT_SCHEDULE_FETCH_FAILED");
		}

		return flightSchedule;
	}

	/**
	 * With no example, returns every schedule for the session's carrier; with an example,
	 * delegates to findByExample with an empty exclusion list, so in that branch the carrier is
	 * not taken from the session.
	 */
	public List<FlightSchedule> findFlightSchedules(
			SessionContext sessionContext, FlightSchedule flightSchedule)
			throws FlightScheduleException {

		List<FlightSchedule> flightSchedules = null;
		if (flightSchedule == null) {
			flightSchedules = getFlightScheduleDAO().findAll(
					sessionContext.getCarrierId());
		} else {
			String[] excludeProperty = {};
			flightSchedules = getFlightScheduleDAO().findByExample(
					flightSchedule, excludeProperty);
		}

		return flightSchedules;
	}

	/**
	 * Checks run in order, ports first and duplicates second, and each failure throws before
	 * anything is written; only then is the row inserted, the daily rows generated and the views
	 * refreshed.
	 */
	public InsertResponse insertFlightSchedule(SessionContext sessionContext,
			FlightSchedule flightSchedule) throws FlightScheduleException {

		Long flightScheduleId = null;
		InsertResponse insertResponse = new InsertResponse();
		Boolean arrDepStationExist = false;
		Boolean flightExist = false;

		if (flightSchedule != null) {
			// Validating arrport and depport

			arrDepStationExist = getFlightScheduleDAO().arrDepstationExists(
					sessionContext, flightSchedule.getArrPortCode(),
					flightSchedule.getDepPortCode());

			// The message arguments are the arrival port, the departure port and the flight
			// number.
			if (!arrDepStationExist)
				throw new FlightScheduleException("ARRPORT_DEPPORT_DOES_NOT_EXIST",
						new Object[] {
								flightSchedule.getArrPortCode(),
								flightSchedule.getDepPortCode(),
								flightSchedule.getFlightNo() }, new Exception());

			// to check flight already exists
			flightExist = getFlightScheduleDAO().flightExists(sessionContext,
					flightSchedule);

			if (flightExist)
				throw new FlightScheduleException(
						"FLIGHT_SCHEDULE_ALREADY_EXISTS",
						new Object[] { flightSchedule.getFlightNo() },
						new Exception());

			// Audit names and carrier come from the session, overwriting whatever the caller set
			// on the object.
			flightSchedule.setCreatedByUserName(sessionContext.getUserName());
			flightSchedule.setUpdatedByUserName(sessionContext.getUserName());
			flightSchedule.setCarrierId(sessionContext.getCarrierId());

			try {
				flightScheduleId = getFlightScheduleDAO().insert(
						sessionContext, flightSchedule);

				Preference preference = getPreferenceManager()
						.findPreference(sessionContext);

				// The preference value is cast to String and parsed as a whole number; a missing
				// or non-numeric value raises an exception that the generic catch below turns into
				// FLIGHT_SCHEDULE_INSERT_FAILED.
				Long noOfWeeks = Long
						.parseLong((String) preference
								.getPreferenceValue("CATERER_PORTAL_FLT_BOARD"));

				// Daily rows need the id produced by the insert above, so this call cannot move
				// before it; they start from the session's client date.
				getFlightScheduleDAO().insertFlightScheduleDaily(sessionContext,
						flightScheduleId, sessionContext.getClientDate(),
						noOfWeeks);
				// Both views are refreshed after the daily rows exist, on every successful insert.
				getFlightScheduleDAO().refreshDepPortMV(sessionContext);
				getFlightScheduleDAO().refreshDepBoardMV(sessionContext);

			} catch (ConstraintViolationException exception) {
				// ConstraintViolationException is caught before the general Exception, as Java
				// requires for a subclass; its message carries the doop value and effective date
				// rather than the flight number used by the earlier duplicate check.
				throw new FlightScheduleException(
						"FLIGHT_SCHEDULE_ALREADY_EXISTS", new Object[] {
								flightSchedule.getDoop(),
								flightSchedule.getEffDate() }, exception);
			} catch (Exception e) {
				// Any other failure, including a failed preference lookup or view refresh, maps to
				// this code with no arguments.
				throw new FlightScheduleException("FLIGHT_SCHEDULE_INSERT_FAILED");
			}

			insertResponse.setDomainObject(flightSchedule);
			// The response carries the caller's object, now holding the stamped user and carrier
			// fields, and the single new id.
			insertResponse.setObjectIds(new Long[] { flightScheduleId });
			insertResponse
					.setDetailedMessage(I18NUtil.getDetailedMessage(
							"EXCEPTION_LOADER_FLIGHT_SCHEDULE_INSERT_SUCCESSFUL",
							new Object[] {}));
		} else {
			// A null schedule is rejected before any DAO call.
			throw new FlightScheduleException("FLIGHT_SCHEDULE_INVALID_OBJECT");
		}

		return insertResponse;
	}

	/**
	 * Validates like insert, then loads the stored schedule, copies the incoming fields onto it
	 * and saves that loaded object, so fields not copied below keep their stored values.
	 */
	public UpdateResponse updateFlightSchedule(SessionContext sessionContext,
			FlightSchedule flightSchedule) throws FlightScheduleException {

		FlightSchedule existFlightSchedule = null;
		UpdateResponse updateResponse = new UpdateResponse();
		Boolean arrDepStationExist = false;
		Boolean flightExist = false;
		boolean refreshDepBoardMV = false;
		boolean refreshDepPortV = false;

		if (flightSchedule != null) {
			// Validating arrport and depport
			arrDepStationExist = getFlightScheduleDAO().arrDepstationExists(
					sessionContext, flightSchedule.getArrPortCode(),
					flightSchedule.getDepPortCode());

			if (!arrDepStationExist)
				throw new FlightScheduleException("ARRPORT_DEPPORT_DOES_NOT_EXIST",
						new Object[] {
								flightSchedule.getArrPortCode(),
								flightSchedule.getDepPortCode(),
								flightSchedule.getFlightNo() }, new Exception());

			// to check flight already exists
			flightExist = getFlightScheduleDAO().flightExists(sessionContext,
					flightSchedule);

			if (flightExist) {
		        throw new FlightScheduleException(
			            "FLIGHT_SCHEDULE_ALREADY_EXISTS",
			            new Object[] { flightSchedule.getFlightNo() },
			            new Exception());

			}

			try {
				// findFlightScheduleById already wraps lookup failures, including a null or
				// non-positive id, in FlightScheduleException, which propagates from this method
				// unchanged.
				existFlightSchedule = findFlightScheduleById(sessionContext,
						flightSchedule.getId());

			} catch (ObjectNotFoundException onf) {
				throw new FlightScheduleException(
						"FLIGHT_SCHEDULE_DOES_NOT_EXIST",
						new Object[] { flightSchedule.getId() }, new Exception());
			}

			/**
			 * Any change in these fields requires the dep board view to be
			 * refreshed
			 */

			if ((existFlightSchedule.getLoadingProfile() == null && flightSchedule
					.getLoadingProfile() != null)
					|| (existFlightSchedule.getLoadingProfile() != null && flightSchedule
							.getLoadingProfile() == null)
					|| (existFlightSchedule.getLoadingProfile() != null
							&& flightSchedule.getLoadingProfile() != null && flightSchedule
							.getLoadingProfile().getId() != existFlightSchedule
							.getLoadingProfile().getId())

					|| (existFlightSchedule.getEffDate().compareTo(
							flightSchedule.getEffDate()) != 0)
					|| (existFlightSchedule.getEndDate().compareTo(
							flightSchedule.getEndDate()) != 0)

					|| (existFlightSchedule.getFlightType() == null && flightSchedule
							.getFlightType() != null)
					|| (existFlightSchedule.getFlightType() != null && flightSchedule
							.getFlightType() == null)
					|| (existFlightSchedule.getFlightType() != null
							&& flightSchedule.getFlightType() != null && flightSchedule
							.getFlightType().getId() != existFlightSchedule
							.getFlightType().getId())
					|| existFlightSchedule.getAircraftType().getId() != flightSchedule
							.getAircraftType().getId()
					|| existFlightSchedule.getLeg() != flightSchedule.getLeg()
					|| !existFlightSchedule.getFlightNo().equals(
							flightSchedule.getFlightNo())
					|| !existFlightSchedule.getSsimString().equals(
							flightSchedule.getSsimString())
					|| !existFlightSchedule.getArrPortCode().equals(
							flightSchedule.getArrPortCode())
					|| !existFlightSchedule.getDepPortCode().equals(
							flightSchedule.getDepPortCode())
					|| !existFlightSchedule.getSta().equals(
							flightSchedule.getSta())
					|| !existFlightSchedule.getStd().equals(
							flightSchedule.getStd())
					|| !existFlightSchedule.getAirlineCode().equals(
							flightSchedule.getAirlineCode())
					|| !existFlightSchedule.getFlightTag().equals(
							flightSchedule.getFlightTag())
					|| !existFlightSchedule.getMenuCodeCode().equals(
							flightSchedule.getMenuCodeCode())
					|| existFlightSchedule.getMileage() != flightSchedule
							.getMileage()
					|| (existFlightSchedule.getCarrierCateringStation() != null && flightSchedule
							.getCarrierCateringStation() == null)
					|| (existFlightSchedule.getCarrierCateringStation() == null && flightSchedule
							.getCarrierCateringStation() != null)
					|| (existFlightSchedule.getCarrierCateringStation() != null
							&& flightSchedule.getCarrierCateringStation() != null && existFlightSchedule
							.getCarrierCateringStation().getId() != flightSchedule
							.getCarrierCateringStation().getId()))
				refreshDepBoardMV = true;

			// The comparisons above read existFlightSchedule before these setters copy the new
			// values onto it; after copying, the values would match and no refresh would be
			// flagged. Loading profile, flight type and catering station are compared by id with
			// null checks on both sides, while the other fields are read directly from the stored
			// schedule; for example a stored flight number 100 against an incoming 101 sets
			// refreshDepBoardMV. Concept id, block time, arrival and departure dates are copied
			// without being compared, so changing only them flags no refresh.
			existFlightSchedule.setAircraftType(flightSchedule.getAircraftType());
			existFlightSchedule.setConceptId(flightSchedule.getConceptId());
			existFlightSchedule.setBlockTime(flightSchedule.getBlockTime());
			existFlightSchedule.setLeg(flightSchedule.getLeg());
			existFlightSchedule.setFlightNo(flightSchedule.getFlightNo());
			existFlightSchedule.setSsimString(flightSchedule.getSsimString());
			existFlightSchedule.setArrPortCode(flightSchedule.getArrPortCode());

			// Only a change of departure port flags the port view, and the check has to precede
			// setDepPortCode a few lines below.
			if (!existFlightSchedule.getDepPortCode().equals(
					flightSchedule.getDepPortCode()))
				refreshDepPortV = true;

			existFlightSchedule.setDepPortCode(flightSchedule.getDepPortCode());
			existFlightSchedule.setSta(flightSchedule.getSta());
			existFlightSchedule.setStd(flightSchedule.getStd());

			// The doop value is compared just before it is copied, adding one more board-refresh
			// trigger to the list above.
			if (!existFlightSchedule.getDoop().equals(flightSchedule.getDoop()))
				refreshDepBoardMV = true;
			existFlightSchedule.setDoop(flightSchedule.getDoop());
			existFlightSchedule.setArrDate(flightSchedule.getArrDate());
			existFlightSchedule.setDepDate(flightSchedule.getDepDate());
			existFlightSchedule.setEffDate(flightSchedule.getEffDate());
			existFlightSchedule.setEndDate(flightSchedule.getEndDate());
			existFlightSchedule.setAirlineCode(flightSchedule.getAirlineCode());

			existFlightSchedule.setFlightType(flightSchedule.getFlightType());

			existFlightSchedule
					.setCarrierCateringStation(flightSchedule
							.getCarrierCateringStation());

			existFlightSchedule.setFlightTag(flightSchedule.getFlightTag());

			existFlightSchedule.setMenuCodeCode(flightSchedule.getMenuCodeCode());

			existFlightSchedule.setMileage(flightSchedule.getMileage());

			existFlightSchedule
					.setLoadingProfile(flightSchedule.getLoadingProfile());

			flightSchedule.setCarrierId(sessionContext.getCarrierId());

			try {

				// The saved instance returned by update replaces the loaded one, and its id drives
				// the daily regeneration below.
				existFlightSchedule = getFlightScheduleDAO()
						.update(sessionContext, existFlightSchedule);

				// Unlike the view refreshes, the daily rows and then the daily products are
				// regenerated on every successful update, with the week count read from the same
				// preference as in insert.
				Preference preference = getPreferenceManager()
						.findPreference(sessionContext);

				Long noOfWeeks = Long
						.parseLong((String) preference
								.getPreferenceValue("CATERER_PORTAL_FLT_BOARD"));

				getFlightScheduleDAO().insertFlightScheduleDaily(sessionContext,
						existFlightSchedule.getId(),
						sessionContext.getClientDate(), noOfWeeks);

				getFlightScheduleProductDAO()
						.insertFlightSchdulelDailyProduct(sessionContext,
								existFlightSchedule.getId(), 0L);

				// Each view is refreshed only when its flag was set, so an update that changes
				// only the block time refreshes neither.
				if (refreshDepPortV)
					getFlightScheduleDAO().refreshDepPortMV(sessionContext);
				if (refreshDepBoardMV)
					getFlightScheduleDAO().refreshDepBoardMV(sessionContext);

			} catch (ConstraintViolationException exception) {
				throw new FlightScheduleException(
						"FLIGHT_SCHEDULE_ALREADY_EXISTS", new Object[] {
								flightSchedule.getDoop(),
								flightSchedule.getEffDate() }, exception);

			} catch (Exception e) {
				// Failures other than constraint violations, including preference parsing errors,
				// map to FLIGHT_SCHEDULE_UPDATE_FAILED with the incoming id and the cause.
				throw new FlightScheduleException(
						"FLIGHT_SCHEDULE_UPDATE_FAILED", new Object[] { flightSchedule
								.getId() }, e);
			}

			// The response reports the saved object and its id, not the caller's instance.
			updateResponse
					.setUpdatedIds(new Long[] { existFlightSchedule.getId() });
			updateResponse.setDomainObjects(Arrays
					.asList(new GenericDomainObject[] { existFlightSchedule }));
			updateResponse
					.setDetailedMessage(I18NUtil.getDetailedMessage(
							"EXCEPTION_LOADER_FLIGHT_SCHEDULE_UPDATE_SUCCESSFUL",
							new Object[] {}));
		} else {
			throw new FlightScheduleException("FLIGHT_SCHEDULE_INVALID_OBJECT");
		}

		return updateResponse;

	}

	/**
	 * The schedules are removed first through the generic delete. Then the daily product labels, daily
	 * products and daily rows of the removed schedules are deleted in that order, and both views are
	 * refreshed.
	 */
	public DeleteResponse deleteFlightSchedules(
			SessionContext sessionContext, Long[] flightScheduleIds)
			throws GenericBusinessException {

		// Passed as one array to the inherited delete together with the DAO, LoaderException.class
		// and a true flag, whose handling lies in AbstractManager.
		final String[] exceptionCodes = { "FLIGHT_SCHEDULE_INVALID_OBJECT",
				"FLIGHT_SCHEDULE_DELETE_FAILED",
				"EXCEPTION_LOADER_FLIGHT_SCHEDULE_DELETE_SUCCESSFUL",
				"EXCEPTION_LOADER_FLIGHT_SCHEDULE_DELETE_PARTIAL" };

		DeleteResponse deleteResponse = new DeleteResponse();

		// The flightScheduleDAO field is passed directly instead of through getFlightScheduleDAO,
		// so an overriding getter does not affect this call.
		deleteResponse = delete(sessionContext, flightScheduleIds,
				flightScheduleDAO, exceptionCodes, LoaderException.class, true);

		// This cleanup runs only for the schedules that delete() removed.
		getFlightScheduleDailyProductDAO()
				.deleteFlightScheduleDailyProductLabels(sessionContext,
						deleteResponse.getDeletedIds());

		getFlightScheduleDailyProductDAO().deleteFlightScheduleDailyProduct(
				sessionContext, deleteResponse.getDeletedIds());

		getFlightScheduleDAO().deleteFlightScheduleDaily(sessionContext,
				deleteResponse.getDeletedIds());

		// Both views are refreshed on every call, even when no ids were deleted.
		getFlightScheduleDAO().refreshDepPortMV(sessionContext);
		getFlightScheduleDAO().refreshDepBoardMV(sessionContext);
		return deleteResponse;
	}
	
	/**
	 * Delegates to the tools manager with the given ids and a true flag and returns its
	 * UpdateResponse unchanged; the ids are not checked here.
	 */
	public UpdateResponse assignProductsFromRulesFlightSchedules(SessionContext sessionContext,
			Long[] ids) throws GenericBusinessException {

		return  getToolsManager().refreshAffScheduleProdAssgRule(sessionContext, ids, true);
		
	}

	public FlightScheduleDAO getFlightScheduleDAO() {
		return flightScheduleDAO;
	}

	public void setFlightScheduleDAO(FlightScheduleDAO flightScheduleDAO) {
		this.flightScheduleDAO = flightScheduleDAO;
	}

	public SystemPreferenceDAO getSystemPreferenceDAO() {
		return systemPreferenceDAO;
	}

	public void setSystemPreferenceDAO(
			SystemPreferenceDAO systemPreferenceDAO) {
		this.systemPreferenceDAO = systemPreferenceDAO;
	}

	public FlightScheduleDailyProductDAO getFlightScheduleDailyProductDAO() {
		return flightScheduleDailyProductDAO;
	}

	public void setFlightScheduleDailyProductDAO(
			FlightScheduleDailyProductDAO flightScheduleDailyProductDAO) {
		this.flightScheduleDailyProductDAO = flightScheduleDailyProductDAO;
	}

	public FlightScheduleProductDAO getFlightScheduleProductDAO() {
		return flightScheduleProductDAO;
	}

	public void setFlightScheduleProductDAO(
			FlightScheduleProductDAO flightScheduleProductDAO) {
		this.flightScheduleProductDAO = flightScheduleProductDAO;
	}

	public PreferenceManager getPreferenceManager() {
		return preferenceManager;
	}

	public void setPreferenceManager(PreferenceManager preferenceManager) {
		this.preferenceManager = preferenceManager;
	}

	public CarrierCateringStationDAO getCarrierCateringStationDAO() {
		return carrierCateringStationDAO;
	}

	public void setCarrierCateringStationDAO(
			CarrierCateringStationDAO carrierCateringStationDAO) {
		this.carrierCateringStationDAO = carrierCateringStationDAO;
	}

	public ToolsManager getToolsManager() {
		return toolsManager;
	}

	public void setToolsManager(ToolsManager toolsManager) {
		this.toolsManager = toolsManager;
	}
}
