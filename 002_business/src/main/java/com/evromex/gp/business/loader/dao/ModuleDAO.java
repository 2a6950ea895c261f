/*
 * Declares the data-access contract for Module entities keyed by Long, extending GenericDAO.
 * Lookups return modules or only their Long ids by code, aircraft layout, product version or
 * service module; other methods relabel, copy galley notes, copy a module given an array of
 * selected layout ids, update user names and collect modules for a batch delete. Parameter order
 * is not uniform: most methods take the SessionContext first, the two catalog-view lookups take it
 * last, and findByModuleId and findNextModuleSequence take none.
 */
package com.evromex.gp.business.loader.dao;

import com.evromex.gp.business.loader.vo.ModuleBatchDeleteVO;
import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.dao.GenericDAO;
import com.evromex.gp.domain.Module;
import com.evromex.gp.domain.ModuleCatalogView;

import java.sql.SQLException;
import java.util.Date;
import java.util.List;

import org.springframework.dao.DataAccessException;

public interface ModuleDAO extends GenericDAO<Module, Long> {
	/**
	 * Declares the broad checked Exception, as does the layout-code variant below, so callers must
	 * catch or rethrow it.
	 */
	public Module findByCode(SessionContext sessionContext, String moduleCode) throws Exception;
	
	public Module findByCodeAndAircraftLayout(SessionContext sessionContext, String moduleCode, String layoutCode) throws Exception;
	
	public List<Module> findByAircraftLayoutId(SessionContext sessionContext, Long aircraftLayoutId);
	
	public List<Module> findModules(SessionContext sessionContext, Long aircraftLayoutId);
	
	public List<Module> findByAircraftLayoutIdForCopy(SessionContext sessionContext,Long aircraftLayoutId);
	
	public List<Module> findAll(SessionContext sessionContext);
	
	public Module findByModuleId(Long moduleId);

	public List<Module> findActiveModulesByAircraftLayoutId(SessionContext sessionContext,Long aircraftLayoutId);
	
	public Long findNextModuleSequence();
	
	public Long getAircraftLayoutIdByModuleId(SessionContext sessionContext, Long moduleId);
	
	public List<Module> findActiveModulesByAircraftLayoutIdForMerge(SessionContext sessionContext,Long aircraftLayoutId, Long moduleId);
	
	/**
	 * Returns only the id, while findModuleCodeExist takes the same code and layout id and returns
	 * the whole Module.
	 */
	public Long findByModuleCodeAndLayoutId(SessionContext sessionContext,String moduleCode,Long aircraftLayoutId);

	public Module findModuleByProductVrsnId(SessionContext sessionContext, Long productVrsnId);

	public Long findModuleIdByProductVrsnId(SessionContext sessionContext, Long productVrsnId);

	public List<Module> findActiveModuleByAircraftLayoutId(SessionContext sessionContext, Long aircraftLayoutId);

	public List<Long> findActiveModuleIdListByAircraftLayoutId(SessionContext sc, Long aircraftLayoutId);
	
	public List<Long> findActiveModuleIdByProductVrsnIdList(SessionContext sc, List<Long> productVrsnIdList);
	
	public List<Long> findActiveNormalModuleIdListByAircraftLayoutId(SessionContext sc, Long aircraftLayoutId); 
	
	public List<Long> findActiveSDLModuleIdListByAircraftLayoutId(SessionContext sc, Long aircraftLayoutId);
	
	public List<Long> findNonProductModuleIdListByAircraftLayoutId(SessionContext sc, Long aircraftLayoutId);
	
	/**
	 * Returns a raw List with no element type, as does the concept-code lookup below, so callers
	 * must cast each element themselves.
	 */
	public List findALCodesByServiceModule(SessionContext sc, String moduleCode);
	
	public List findConceptCodesByServiceModule(SessionContext sc, String moduleCode);

	public List<Long> findActiveStaticModuleIdsByAircraftLayoutId(SessionContext sc, Long aircraftLayoutId);
	
	public List<Module> findActiveServiceModulesByAircraftLayoutIdForMerge(SessionContext sessionContext,
			Long aircraftLayoutId, Long sourceModuleId);
	
	public void relabelForStaticModuleNode(SessionContext sc, Long aircraftLayoutId);
	
	public Module findModuleCodeExist(SessionContext sc, String moduleCode, Long aircraftLayoutId);
	
	public void relabelForSingleModule(SessionContext sc, Long moduleId);
	
	public List<Long> findNormalModuleIdListByAircraftLayoutId(SessionContext sc, Long aircraftLayoutId); 
	
	/**
	 * The ids are primitive long and the flag a primitive boolean, so passing a null Long unboxes
	 * and throws NullPointerException at the call.
	 */
	public void copyModuleGalleyNotes(SessionContext sessionContext, long sourceId, long targetId, boolean acrossAircraftLayout);
	
	public List<Module> getModulesByAircraftLayoutId(SessionContext sc, Long aircraftLayoutId);
	
	public ModuleCatalogView getModuleCatalogViewById(Long moduleId, SessionContext sc);
	
	public List<ModuleCatalogView> getModuleCatalogViewObjesById(List<Long> moduleIdList, SessionContext sc);
	
	/**
	 * Takes the module ids as an array, unlike getModuleCatalogViewObjesById, which takes a List.
	 */
	public void updateUserNameForModStwgAndCtnts(SessionContext sessionContext, Long[] moduleIds);

	/**
	 * Many adjacent parameters share a type (three Strings, two Dates, five Longs in a row), so
	 * swapped arguments still compile; keep the order exactly when calling or changing it. The
	 * String[] result and the checked SQLException are left to the caller.
	 */
	public String[] copyModule(SessionContext sessionContext, Long moduleIdCopy,
			String moduleCode, String moduleName, 
			String moduleDesc, Date startTime, 
			Date endTime, Long paxDependent, Long classOfSvc,
			Long moduleType, Long mealServiceNo,
			Long isCoreModule, Long[] selectedAcLayouts)throws DataAccessException, SQLException;
	
	/**
	 * Takes Boolean flags and returns full ModuleBatchDeleteVO rows, while the id variant below
	 * takes the same flags as Long values plus the core-module value.
	 */
	public List<ModuleBatchDeleteVO> getEffectedModulesForBatchDelete(SessionContext sessionContext, Date startDate, Date endDate,
			Boolean deleteFromExpiredNonPublished, Boolean deleteFromExpiredPublished, Boolean deleteFromActive);

	/** 1 when the session's carrier has core modules, else 0. */
	public Long isCoreModuleExists(SessionContext sessionContext);

	/** The ids of the modules getEffectedModulesForBatchDelete lists for these flags (each 1 or 0). */
	public List<Long> getEffectedModuleIdsForBatchDelete(SessionContext sessionContext, Date fromDate, Date toDate,
			Long isCoreModuleExists, Long deleteFromExpiredNonPublished, Long deleteFromExpiredPublished, Long deleteFromActive);
	
}
