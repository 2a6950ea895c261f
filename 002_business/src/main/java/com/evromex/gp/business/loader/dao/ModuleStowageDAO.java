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
	 *            stowageBayId
	 * @param Long
	 *            galleyId
	 * @param Long
	 *            moduleId
	 * @param Long
	 *            carrierId
	 * @return ModuleStowage
	 */
	public ModuleStowage findModuleStowage(Long stowageBayId, Long galleyId,
			 Long moduleId, Long carrierId);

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
	 * Find non protected Module Stowages By Galley
	 * 
	 * @param SessionContext
	 *            sessioncontext
	 * @param Long
	 *            galleyId
	 * @param Long
	 *            nonProcted
	 * @return List<ModuleStowage>
	 */
	public List<ModuleStowage> findNonProctedModuleStowageByGalleyId(
			 Long galleyId, Long nonProcted, SessionContext sessioncontext);

	/**
	 * Find non protected Module Stowages By Layout
	 * 
	 * @param SessionContext
	 *            sessioncontext
	 * @param Long
	 *            layoutId
	 * @param Long
	 *            nonProcted
	 * @return List<ModuleStowage>
	 */
	public List<ModuleStowage> findNonProctedModuleStowageByLayoutId(
			 Long layoutId, Long nonProcted, SessionContext sessioncontext);

	/**
	 * This method returns the Module Stowages of the given aircraft layout with the given protected flag.
	 * 
	 * @param sessionContext
	 * @param aircraftLayoutId
	 * @param protectd
	 * @return List<ModuleStowage>
	 */
	List<ModuleStowage> getProtectedModuleStowages(
			 SessionContext sessionContext, Long aircraftLayoutId, Long protectd);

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
	 * given Stowage Bay Id.
	 * 
	 * @param sessioncontext
	 * @param stowageBayId
	 * @return Double
	 */
	Double getModuleStowageMaxWeightByStowageTypeId(
			 SessionContext sessioncontext, Long stowageBayId);

	/**
	 * Method to return the maximum allowed space for module stowage for the
	 * given Stowage Bay Id.
	 * 
	 * @param sessioncontext
	 * @param stowageBayId
	 * @return Double
	 */
	Double getModuleStowageMaxSpaceByStowageTypeId(
			 SessionContext sessioncontext, Long stowageBayId);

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
	 * Find Module Stowages which are not protected for the given Stowage Bay Id with
	 * that contain stowage content with weight more than the passed weight.
	 * 
	 * @param sessionCtxt
	 * @param stowageBayId
	 * @param weight
	 * @return List<ModuleStowage>
	 */
	public List<ModuleStowage> findModuleStowageWeightViolation(
			 SessionContext sessionCtxt, Long stowageBayId, Double weight);
	
	/**
	 * Finds the ModuleStowage with the max and min effective dates for the given GP part id.
	 * 
	 * @param sCtx
	 * @param gpPartId
	 * @return ModuleStowage
	 */
	public ModuleStowage getModuleStowageMaxMinEffDate(SessionContext sCtx , Long gpPartId);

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
	 * Also takes a stowage bay id, and takes a list of module ids rather than a single one.
	 */
	public List<Long> getAllModuleStowageIdListByGalleyIdMouleIdList(SessionContext sessioncontext , Long galleyId , Long stowageBayId , List<Long> moduleIds  ) ;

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
	 * @param galleyId
	 * @param moduleId
	 * @return List<ModuleStowage>
	 */
	public List<ModuleStowage> getModuleStowageByModuleIdGalleyId(SessionContext sessioncontext ,  Long galleyId , Long moduleId ) ;
	
	/**
	 * Find Module Stowages which are not protected for the given Stowage Bay Id with
	 * that contain stowage content with space more than the passed space.
	 * 
	 * @param sessionCtxt
	 * @param stowageBayId
	 * @param space
	 * @return List<ModuleStowage>
	 */
	public List<ModuleStowage> findModuleStowageSpaceViolation(
			 SessionContext sessionCtxt, Long stowageBayId, Double space);

	
	/**
	 * Finds moduleStowageId by carrierId moduleId stowageBayId and galleyId
	 * @param sessioncontext
	 * @param stowageBayId
	 * @param galleyId
	 * @param moduleId
	 * @return Long
	 */
	public Long findModuleStowageId(SessionContext sessioncontext , Long stowageBayId, Long galleyId , Long moduleId ) ;
	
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
	public String dragAndDropStowageContent(SessionContext sessionContext , Long srcStowageId , Long moduleId , Long destStowageId ) throws DataAccessException, SQLException;
	
	/**
	 * To perform the O&D us masked parts drag and drop Action 
	 * @param sessionContext
	 * @param gpPartIds
	 * @param moduleId
	 * @param destStowageId
	 * @return
	 * @throws DataAccessException
	 * @throws SQLException
	 */
	public String dragAndDropGPParts(SessionContext sessionContext , String gpPartIds , Long moduleId  , Long destStowageId ) throws DataAccessException, SQLException ;
	
	/**
	 * Checks comma-separated GP part ids against a module and stowage. Unlike the drag and drop
	 * methods, it declares no checked exceptions.
	 */
	public String findGPPartNotInModuleStowage( SessionContext sessionContext , String gpPartIds  , Long moduleId , Long stowageId )  ;
	
	/**
	 * To find ModuleStowages by moduleId and stowageBayId 
	 * @param sessionContext
	 * @param moduleId
	 * @param stowageBayId
	 * @return ModuleStowage
	 */
	public ModuleStowage findModuleStowageByModuleIdStowageId( SessionContext sessionContext , Long moduleId , Long stowageBayId   ) ;

	/**
	 * To fina a ModuleStowage details by moduleId
	 * @param sessionContext
	 * @param moduleId
	 * @return List<ModuleStowage>
	 */
	public List<ModuleStowage> findModuleStowageByModuleId( SessionContext sessionContext , Long moduleId ) ;
	
	/**
	 * Relabels every module stowage of the aircraft layout and returns nothing.
	 */
	public void  relabelAllModuleStowageByGalleyId( SessionContext sessionContext ,Long aircraftLayoutId   ) ;

	/**
	 * A second void relabel operation, keyed only by galley id.
	 */
	public void  relabelGalleyModuleStowages(SessionContext sessionContext, Long galleyId);
	/**
	 * To delete the ModuleStowage by stowage bay id and galley id
	 * @param sessionContext
	 * @param stowageBayIdtodelete
	 * @param galleyId
	 */
	public void deletebyStowageBayId( SessionContext sessionContext ,Long stowageBayIdtodelete ,Long galleyId ) ;
	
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
	 * The four simulation queries share the same inputs: a galley id, a module id and an
	 * effective date (getModuleStowageForSimulation takes the module id first). Each may throw
	 * LoaderException.
	 */
	public List<ILEContentPanelVO>  getILEContentPanelForSimulation(SessionContext sessionContext , Long galleyId , Long moduleId , Date effDate ) throws LoaderException;

	public List<IleSimulationWeightPanelVO>  getWeightPanelForSimulation(SessionContext sessionContext , Long galleyId , Long moduleId , Date effDate ) throws LoaderException;

	public List<SimulationWeightVO>  getWeightDetailsForSimulation(SessionContext sessionContext , Long galleyId , Long moduleId , Date effDate ) throws LoaderException;

	public List<SimulationModuleStowageVO> getModuleStowageForSimulation(SessionContext sessionContext , Long moduleId , Long galleyId , Date effDate )throws LoaderException;

	/**
	 * This is to drag and drop classbased on exchange type of pass .
	 * @param sessionContext
	 * @param moduleStowageId
	 * @param exchangeTypeId
	 * @param classOfSVCId
	 * @return
	 * @throws DataAccessException
	 * @throws SQLException
	 */
	public int dragAndDropExchangeTypePassClass(SessionContext sessionContext, Long moduleStowageId, Long exchangeTypeId, Long classOfSVCId)
			throws DataAccessException, SQLException;
	

}
