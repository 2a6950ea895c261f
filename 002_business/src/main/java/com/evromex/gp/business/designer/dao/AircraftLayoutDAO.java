/*
 * Declares the queries and bulk operations on aircraft layouts. It covers lookups by type, code,
 * id and carrier, and copying a layout version together with its links, modules, products and
 * galley stowages. It also covers tail number checks and removal, usage checks, and updates of
 * modules and products when a layout's end date changes. Some methods take an explicit carrierId
 * next to the ids, while others take a SessionContext, and four declare the checked
 * GenericBusinessException.
 */
package com.evromex.gp.business.designer.dao;

import com.evromex.gp.business.designer.vo.AircraftLayoutVO;
import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.dao.GenericDAO;
import com.evromex.gp.core.exception.GenericBusinessException;
import com.evromex.gp.domain.AircraftLayout;
import com.evromex.gp.domain.AircraftTailRegistration;

import java.util.Date;
import java.util.List;
import java.util.Map;

public interface AircraftLayoutDAO extends GenericDAO<AircraftLayout, Long> {

	List<AircraftLayout> findAircraftLayoutsByAircraftTypeId(Long aircraftTypeId);

	AircraftLayout findLatestBaseAircraftLayoutByAircraftType(Long typeId, Long carrierId);

	AircraftLayout findLatestAircraftLayoutByCode(Long carrierId, Long typeId, String layoutCode);

	AircraftLayout findAircraftLayoutById(Long layoutId, Long carrierId);

	List<String> getDistinctLayoutCode(SessionContext sessionContext);

	/**
	 * Takes both version ids, so a caller copying a layout must already hold the new version's id
	 * before links are copied onto it.
	 */
	void insertLinksForNewVersionFromOldVersion(SessionContext sessionContext, Long oldVersionId, Long newVersionId);

	Long copyAircraftLayoutUsingJdbc(SessionContext sessionContext, AircraftLayoutVO aircraftLayout);

	/**
	 * Returns untyped Map rows rather than entities, with the same three ids as getGalleyStowages
	 * below, so callers must know the keys each row carries.
	 */
	List<Map> getGallyStowageMap(Long newAircraftLayoutId, Long oldAircraftLayoutId, Long carrierId);

	void copyModulesForAircraftLayoutCopy(SessionContext sessionContext, Long oldVersionId, Long newVersionId);

	/**
	 * Needs the copy-draft and copy-approved flags as well as both layout version ids.
	 */
	void copyProductsForAircraftLayoutCopy(SessionContext sessionContext, Long oldVersionId,
			Long newVersionId, Long copyDraft, Long copyApproved);

	List<Map> getGalleyStowages(Long newAircraftLayoutId, Long oldAircraftLayoutId,Long carrierId);

	void refreshModulesDraftProducts(SessionContext sessionContext, Long aircraftLayoutId)
			throws GenericBusinessException;

	/**
	 * Its result has the type that deleteUsedACTailNumber takes, so a registration found here can
	 * be passed straight to that delete.
	 */
	AircraftTailRegistration checkIfTailNoExistsInDB(SessionContext sessionContext, String tailNumber)
			throws GenericBusinessException;

	void deleteUsedACTailNumber(SessionContext sessionContext, AircraftTailRegistration aircraftTailRegistration)
			throws GenericBusinessException;

	void deleteDuplicateTailNumber(SessionContext sessionContext, Long aircraftLayoutId);

	/**
	 * Has the same parameter shape as AircraftTypeDAO.aircraftTypeUsed: one id with a code, plus
	 * an array of ids.
	 */
	boolean aircraftLayoutUsed(SessionContext sessionContext, Long aircraftLayoutId, String aircraftLayoutCode, Long[] layoutIds);

	/**
	 * Returns a bare Object array, so callers must rely on the column order of the row it holds.
	 */
	Object[] getAircraftConfigByLayoutId(SessionContext sessionContext, Long layoutId);

	/**
	 * The separate isNewDateNull flag carries the null case of newEndDate explicitly, next to the
	 * date itself.
	 */
	boolean getAircraftLayoutUpdFlag(SessionContext sessionContext, Long aircraftLayoutId, Date newEndDate, boolean isNewDateNull);

	/**
	 * Needs both the new and the old end date, so a caller must read the old end date before
	 * overwriting it on the layout.
	 */
	void updateALModulesAndProducts(SessionContext sessionContext, Long layoutId, Date newEndDate, Date oldEndDate);
}
