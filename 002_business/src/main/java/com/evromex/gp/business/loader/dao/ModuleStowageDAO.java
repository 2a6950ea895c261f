package com.evromex.gp.business.loader.dao;

import com.evromex.gp.business.designer.exception.DesignerException;
import com.evromex.gp.business.ileIceSimulation.vo.IleSimulationWeightPanelVO;
import com.evromex.gp.business.ileIceSimulation.vo.SimulationModuleStowageVO;
import com.evromex.gp.business.ileIceSimulation.vo.SimulationWeightVO;
import com.evromex.gp.business.loader.exception.LoaderException;
import com.evromex.gp.business.loader.vo.ILEContentPanelVO;
import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.dao.GenericDAO;
import com.evromex.gp.domain.Module;
import com.evromex.gp.domain.ModuleStowage;
import com.evromex.gp.domain.StowageBay;

import java.sql.SQLException;
import java.util.Date;
import java.util.List;

import org.springframework.dao.DataAccessException;

/**
 * Data access contract for ModuleStowage rows, keyed by a Long id on top of the generic DAO. Most
 * finders take a SessionContext, while some take only explicit ids.
 */
public interface ModuleStowageDAO extends GenericDAO<ModuleStowage, Long> {

	/**
	 * Check if an stowage equal to the parameters already exists on database
	 * 
	 * @param Long
	 *            moduleId
	 * @param Long
	 *            galleyId
	 * @param Long
	 *            bayId
	 * @param Long
	 *            stowageTypeId
	 * @return ModuleStowage
	 */
	public ModuleStowage findModuleStowage(Long moduleId, Long galleyId,
			 Long bayId, Long stowageTypeId);

	/**
	 * Find ModuleStowage by galleyId
	 * 
	 * @param SessionContext
	 *            sessioncontext
	 * @param Long
	 *            galleyId
	 * @return List<ModuleStowage>
	 */
	public List<ModuleStowage> findModuleStowageByGalleyId(Long galleyId,
			 SessionContext sessioncontext);

	/**
	 * Find non protected Module Stowages By Galley and Module
	 * 
	 * @param SessionContext
	 *            sessioncontext
	 * @param Long
	 *            galleyId
	 * @param Long
	 *            moduleId
	 * @return List<ModuleStowage>
	 */
	public List<ModuleStowage> findNonProctedModuleStowageByGalleyId(
			 Long galleyId, Long moduleId, SessionContext sessioncontext);

	/**
	 * Find non protected Module Stowages By Layout and Module
	 * 
	 * @param SessionContext
	 *            sessioncontext
	 * @param Long
	 *            layoutId
	 * @param Long
	 *            moduleId
	 * @return List<ModuleStowage>
	 */
	public List<ModuleStowage> findNonProctedModuleStowageByLayoutId(
			 Long layoutId, Long moduleId, SessionContext sessioncontext);

	/**
	 * This method returns the protected Module Stowages for the given Galley and Module.
	 * 
	 * @param sessionContext
	 * @param galleyId
	 * @param moduleId
	 * @return List<ModuleStowage>
	 */
	List<ModuleStowage> getProtectedModuleStowages(
			 SessionContext sessionContext, Long galleyId, Long moduleId);

	/**
	 * This is to find all the Module Stowages which are not protected for the
	 * given Module Id.
	 * 
	 * @param moduleId
	 * @param context
	 * @return List<ModuleStowage>
	 */
	List<ModuleStowage> findNonProtectedModuleStowageByModuleId(
			 Long moduleId, SessionContext context);

	/**
	 * Method to get all Non protected ModuleStowages for a Module list and Galley.
	 * 
	 * @param sessioncontext
	 * @param galleyId
	 * @param moduleIds
	 * @return List<ModuleStowage>
	 */
	List<ModuleStowage> getNonProtectedModuleStowageByGalleyIdModuleIdList(
			 SessionContext sessioncontext, Long galleyId,
			 List<Long> moduleIds);

	/**
	 * Takes galley and module ids and has no protection qualifier in its name, unlike the
	 * neighbouring non protected finders.
	 */
	List<ModuleStowage> getAllModuleStowageByGalleyIdModuleId(
			 SessionContext sessioncontext, Long galleyId, Long moduleId);

	/**
	 * Method to return the maximum allowed weight for module stowage for the
	 * given Stowage Type Id.
	 * 
	 * @param sessioncontext
	 * @param stowageTypeId
	 * @return Double
	 */
	Double getModuleStowageMaxWeightByStowageTypeId(
			 SessionContext sessioncontext, Long stowageTypeId);

	/**
	 * Method to return the maximum allowed space for module stowage for the
	 * given Stowage Type Id.
	 * 
	 * @param sessioncontext
	 * @param stowageTypeId
	 * @return Double
	 */
	Double getModuleStowageMaxSpaceByStowageTypeId(
			 SessionContext sessioncontext, Long stowageTypeId);

	/**
	 * This is to find all the Module Stowages which are not protected for the
	 * given Module Id list.
	 * 
	 * @param sessioncontext
	 * @param moduleIds
	 * @return List<ModuleStowage>
	 */
	public List<ModuleStowage> findNonProtectedModuleStowageByModuleIdList(
			 SessionContext sessioncontext, List<Long> moduleIds);

	/**
	 * Find non protected Module Stowages By Layout Id list
	 * 
	 * @param SessionContext
	 *            sessioncontext
	 * @param Long[]
	 *            layoutIds
	 * @return List<ModuleStowage>
	 */
	public List<ModuleStowage> findNonProctectedModuleStowageByLayoutIdList(
			SessionContext sessioncontext, Long[] layoutIds);

	/**
	 * Find Module Stowages which are not protected for the given Module Id with
	 * that contain stowage content with weight more than the passed weight.
	 * 
	 * @param sessionCtxt
	 * @param moduleId
	 * @param weight
	 * @return List<ModuleStowage>
	 */
	public List<ModuleStowage> findModuleStowageWeightViolation(
			 SessionContext sessionCtxt, Long moduleId, Double weight);
	
	/**
	 * Finds the ModuleStowage with the max and min effective dates for the given stowage id.
	 * 
	 * @param sCtx
	 * @param stowageId
	 * @return ModuleStowage
	 */
	public ModuleStowage getModuleStowageMaxMinEffDate(SessionContext sCtx , Long stowageId);

	/**
	 * Inserts into ModuleStowage & ModuleStowageContent tables if the galleyStatus is draft.
	 * It will insert into ModuleStowageContent table if the galleyStatus is Published or 
	 * released & The Module stowage id exists in draft mode.
	 * @param sessionContext
	 * @param modules
	 * @param stowageBay
	 * @throws DesignerException
	 */
	public void insertModuleStowage (SessionContext sessionContext , List<Module> modules, StowageBay stowageBay) throws DesignerException ;

	
	/**
	 * 
	 * @param sessioncontext
	 * @param galleyId
	 * @param moduleId
	 * @return List<Long>
	 */
	public List<Long> getAllModuleStowageIdListByGalleyIdMouleId(SessionContext sessioncontext ,  Long galleyId , Long moduleId ) ;

	/**
	 * Takes carrierId as its own argument next to the session context, and takes a list of module
	 * ids rather than a single one.
	 */
	public List<Long> getAllModuleStowageIdListByGalleyIdMouleIdList(SessionContext sessioncontext , Long galleyId , Long carrierId , List<Long> moduleIds  ) ;

	/**
	 * To get the moduleStowageIds by moduleId
	 * @param sessioncontext
	 * @param moduleId
	 * @return List<Long>
	 */
	public List<Long> getAllModuleStowageIdListByMouleId(SessionContext sessioncontext , Long moduleId ) ;

	/**
	 * To get moduleStowageDetail by carrierId , moduleId and galleyId
	 * @param sessioncontext
	 * @param moduleId
	 * @param galleyId
	 * @return List<ModuleStowage>
	 */
	public List<ModuleStowage> getModuleStowageByModuleIdGalleyId(SessionContext sessioncontext ,  Long moduleId , Long galleyId ) ;
	
	/**
	 * Find Module Stowages which are not protected for the given Module Id with
	 * that contain stowage content with space more than the passed space.
	 * 
	 * @param sessionCtxt
	 * @param moduleId
	 * @param space
	 * @return List<ModuleStowage>
	 */
	public List<ModuleStowage> findModuleStowageSpaceViolation(
			 SessionContext sessionCtxt, Long moduleId, Double space);

	
	/**
	 * Finds moduleStowageId by carrierId moduleId stowageBayId and galleyId
	 * @param sessioncontext
	 * @param moduleId
	 * @param galleyId
	 * @param stowageBayId
	 * @return Long
	 */
	public Long findModuleStowageId(SessionContext sessioncontext , Long moduleId, Long galleyId , Long stowageBayId ) ;
	
	/**
	 * Finds moduleStowage by stowage bay id
	 * @param sessioncontext
	 * @param stowageBayId
	 * @return List<ModuleStowage>
	 */
	public List<ModuleStowage> findModuleStowageBayStowageBayId( SessionContext sessioncontext ,
			 Long stowageBayId  ) ;
	/**
	 * To get thePanel format for Galley Task Panel
	 * @param sessionContext
	 * @param moduleStowageId
	 * @return ModuleStowage
	 */
	public ModuleStowage  getModuleStowageForTaskPanel(SessionContext sessionContext , Long moduleStowageId ) ;
	
	/**
	 * Moves stowage content from the source module stowage to the target within the given module.
	 * It returns a String and passes DataAccessException and SQLException on to the caller.
	 */
	public String dragAndDropStowageContent(SessionContext sessionContext , Long souceModuleStowageId , Long targetModuleStowageId , Long moduleId ) throws DataAccessException, SQLException;
	
	/**
	 * To perform the O&D us masked parts drag and drop Action 
	 * @param sessionContext
	 * @param gpPartCode
	 * @param moduleStowageId
	 * @param moduleId
	 * @return
	 * @throws DataAccessException
	 * @throws SQLException
	 */
	public String dragAndDropGPParts(SessionContext sessionContext , String gpPartCode , Long moduleStowageId  , Long moduleId ) throws DataAccessException, SQLException ;
	
	/**
	 * Checks a GP part code against a stowage bay and module. Unlike the drag and drop methods, it
	 * declares no checked exceptions.
	 */
	public String findGPPartNotInModuleStowage( SessionContext sessionContext , String gpPartCode  , Long stowageBayId , Long moduleId )  ;
	
	/**
	 * To find ModuleStowages by moduleId and moduleStowageId 
	 * @param sessionContext
	 * @param moduleId
	 * @param moduleStowageId
	 * @return ModuleStowage
	 */
	public ModuleStowage findModuleStowageByModuleIdStowageId( SessionContext sessionContext , Long moduleId , Long moduleStowageId   ) ;

	/**
	 * To fina a ModuleStowage details by moduleId
	 * @param sessionContext
	 * @param moduleId
	 * @return List<ModuleStowage>
	 */
	public List<ModuleStowage> findModuleStowageByModuleId( SessionContext sessionContext , Long moduleId ) ;
	
	/**
	 * Relabels every module stowage of the galley and returns nothing.
	 */
	public void  relabelAllModuleStowageByGalleyId( SessionContext sessionContext ,Long galleyId   ) ;

	/**
	 * A second void relabel operation, also keyed only by galley id.
	 */
	public void  relabelGalleyModuleStowages(SessionContext sessionContext, Long galleyId);
	/**
	 * To delete the ModuleStowage by moduleId and stowageBayId
	 * @param sessionContext
	 * @param moduleId
	 * @param stowageBayId
	 */
	public void deletebyStowageBayId( SessionContext sessionContext ,Long moduleId ,Long stowageBayId ) ;
	
	/**
	 * This method gets the ILEContentPanelVO details of the given module id.
	 * @param sessionContext
	 * @param moduleId
	 * @return List<ILEContentPanelVO>
	 * @throws LoaderException
	 */
	List<ILEContentPanelVO> getILEContentPanelForModule(SessionContext sessionContext, Long moduleId) throws LoaderException;
	
	/**
	 * Deletes module stowages together with their content for one layout id, so both sets of rows
	 * go in the same call.
	 */
	public void deleteModuleStowAndContentByALId(SessionContext sessionContext, Long layoutId);

	/**
	 * The four simulation queries share the same inputs: source layout id, target layout id and
	 * source module date. Each may throw LoaderException.
	 */
	public List<ILEContentPanelVO>  getILEContentPanelForSimulation(SessionContext sessionContext , Long srcLayoutId , Long targetLayoutId , Date srcModuleDate ) throws LoaderException;

	public List<IleSimulationWeightPanelVO>  getWeightPanelForSimulation(SessionContext sessionContext , Long srcLayoutId , Long targetLayoutId , Date srcModuleDate ) throws LoaderException;

	public List<SimulationWeightVO>  getWeightDetailsForSimulation(SessionContext sessionContext , Long srcLayoutId , Long targetLayoutId , Date srcModuleDate ) throws LoaderException;

	public List<SimulationModuleStowageVO> getModuleStowageForSimulation(SessionContext sessionContext , Long srcLayoutId , Long targetLayoutId , Date srcModuleDate )throws LoaderException;

	/**
	 * This is to drag and drop classbased on exchange type of pass .
	 * @param sessionContext
	 * @param sourcemoduleStowageContentId
	 * @param targetmoduleStowageContentId
	 * @param moduleId
	 * @return
	 * @throws DataAccessException
	 * @throws SQLException
	 */
	public int dragAndDropExchangeTypePassClass(SessionContext sessionContext, Long sourcemoduleStowageContentId, Long targetmoduleStowageContentId, Long moduleId)
			throws DataAccessException, SQLException;
	

}
