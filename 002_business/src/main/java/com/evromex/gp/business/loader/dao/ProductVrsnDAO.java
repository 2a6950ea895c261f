/*
 * Declares the operations on ProductVrsn entities on top of the generic DAO keyed by Long. It
 * covers lookups by library, aircraft layout, module or product code; inventory queries that
 * return ProductInventoryVO and the Loader value objects; and void operations for building,
 * copying, publishing, flagging, stamping, deleting and unlocking. Every method takes the caller's
 * SessionContext except findByProductCodeAndAircraftLayoutId and findProductVrsnById, and the
 * first of those takes the carrier id as an argument instead.
 */
package com.evromex.gp.business.loader.dao;

import com.evromex.gp.business.loader.vo.CompareProductVO;
import com.evromex.gp.business.loader.vo.LoaderContainerInventoryVO;
import com.evromex.gp.business.loader.vo.LoaderItemInventoryVO;
import com.evromex.gp.business.loader.vo.LoaderProductInventoryVO;
import com.evromex.gp.business.loader.vo.LoaderStowageInventoryVO;
import com.evromex.gp.business.loader.vo.ProductInventoryVO;
import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.dao.GenericDAO;
import com.evromex.gp.core.exception.GenericBusinessException;
import com.evromex.gp.domain.ModuleCatalogView;
import com.evromex.gp.domain.ProductVrsn;
import com.evromex.gp.domain.Publication;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.springframework.dao.DataAccessException;

public interface ProductVrsnDAO extends GenericDAO<ProductVrsn, Long> {

    /**
     * @param sessionContext
     * @param aircraftLayoutId
     * @return
     */
    public List<ProductVrsn> findByAircraftLayoutId(SessionContext sessionContext, Long aircraftLayoutId);
    /**
     * The carrier id is passed in directly, because there is no SessionContext to take it from.
     */
    public List<ProductVrsn> findByProductCodeAndAircraftLayoutId(String productCode,Long aircraftLayoutId,Long carrierId);

    /**
     * @param sessionContext
     * @param productLibraryId
     * @param aircraftLayoutId
     * @return
     */
    public List<ProductVrsn> findByProductLibraryIdAndAircraftLayoutId(SessionContext sessionContext, Long productLibraryId, Long aircraftLayoutId);

    public List<ProductVrsn> findByProductLibraryId(SessionContext sessionContext, Long productLibraryId);

    /**
     * Returns one ProductVrsn for a library and layout pair, not a list.
     */
    public ProductVrsn findLatestDraftProductVrsn(SessionContext sessionContext, Long productLibraryId, Long aircraftLayoutId);

    public ProductVrsn findPreviousProductVrsn(SessionContext sessionContext, Long productLibraryId, Long aircraftLayoutId);

    /**
     * The only lookup that takes nothing but the version id.
     */
    public ProductVrsn findProductVrsnById(Long productVrsnId);

    /**
     * The status type code and status strings come from the caller; the interface fixes no values
     * for them.
     */
    public List<ProductVrsn> findActiveProductVrnForProductAndAircraftLayout(SessionContext sessionContext, Long productLibraryId,
            Long aircraftLayoutId, String statusTypeCode, String status);

    public List<ProductVrsn> findProductVrsnByModuleId(SessionContext sessionContext, Long moduleId);

    /**
     * @param sessionContext
     * @param productVrsnId
     * @return
     */
    public Long getAircraftLayoutIdByProductVrsnId(SessionContext sessionContext, Long productVrsnId);

    /**
     * Varargs, so callers may pass one id, several, or a Long array.
     */
    public void buildProductByProductVrsnId(SessionContext sessionContext, Long... productVrsnIds);

    /**
     * DataAccessException is Spring's unchecked type. SQLException is checked, so every caller has
     * to catch or declare it.
     */
    public ProductVrsn copyProductVrsnToDiffAL(SessionContext sessionContext, Long productVrsnId, Long sourceProductLibraryId,
            Long[] aircraftLayoutIdList, Long[] galleyIds, boolean copyData, boolean newVersion, boolean isExpired) throws DataAccessException, SQLException;

    /**
     * Takes two status strings, status1 and status, along with the status type code.
     */
    public List<ProductVrsn> findNonDraftProductVrsnForProduct(SessionContext sessionContext, Long productLibraryId,
            String status1, String statusTypeCode, String status);

    /**
     *
     * @param sessionContext
     * @param aircraftLayoutId
     */
    public int getNonDraftProductVrsnCountByAircraftLayoutId(SessionContext sessionContext, Long aircraftLayoutId) throws GenericBusinessException;

    /**
     * Method to get all the service-driven versions of the concept id passed as parameter
     *
     * @param sessionContext
     * @param conceptId
     * @return
     */
    public List<ProductVrsn> getProductVrsnList(SessionContext sessionContext, Long conceptId);

    /**
     * Overload of the method above that takes several concept ids.
     */
    public List<ProductVrsn> getProductVrsnList(SessionContext sessionContext, Long[] conceptIds);
    
    /**
     * Same kind of parameters as findActiveProductVrnForProductAndAircraftLayout, but with no
     * aircraft layout.
     */
    public List<ProductVrsn> findActiveProductVrsnForProduct( SessionContext sessionContext, Long productLibraryId, 
    		String statusTypeCode, String status);
    
    public List<ProductVrsn> findProductVrsnsByModule(SessionContext sessionContext, Long moduleId);    
    
    /**
     * Returns a Long for one version id.
     */
    public Long findProductVrsnRules(SessionContext sessionContext, Long productVrsnId); 
    
    /**
     * The module ids are passed as a list, and the declared GenericBusinessException must be
     * handled by callers.
     */
    public void reCalculateProductWeight(SessionContext sessionContext,List<Long> moduleIds) throws GenericBusinessException;
    
    public List<ProductInventoryVO> findStowageInventoryByProductVrsnId(SessionContext sessionContext,Long productVrsnId);
    
    /**
     * Unlike the id-based inventory lookups, this takes the ProductVrsn entity itself plus a
     * datePreference string.
     */
    public List <ProductInventoryVO> findContainerInventoryByProductVrsn(SessionContext sessionContext,ProductVrsn productVrsn,String datePreference);
    
    public List <ProductInventoryVO>findInventoryByProductVrsnId(SessionContext sessionContext,Long productVrsnId);
    
    /**
     * Takes the entity, like the container lookup, but no date preference.
     */
    public List <ProductInventoryVO> findItemInventoryByProductVrsn(SessionContext sessionContext,ProductVrsn productVrsn);
    
    /**
     * Returns nothing, so any result reaches the caller only through the Publication argument or
     * through stored changes.
     */
    public void getProductVrsnsByIds(SessionContext sessionContext,List<Long> productVrsnIds,Publication pub);
    
    /**
     * Maps an array of library ids to a list of version ids.
     */
    public List<Long> getProductVrsnIdList(SessionContext sessionContext,Long[] productLibraryIds);

    public void relabelForStaticProductNode(SessionContext sessionContext, Long aircraftLayoutId);
    
    /**
     * Returns ids, whereas getActiveNormalProductVrsnForLayout returns ProductVrsn entities for a
     * layout.
     */
    public List<Long> getActiveProductforLayoutId(SessionContext sessioncontext,Long aircraftLayoutId);
    
    /**
     * These inventory methods all take one version id and return the Loader value objects.
     */
    public LoaderProductInventoryVO getProductInventory(SessionContext sessionContext, Long productVrsnId);
    public LoaderProductInventoryVO getProductInventoryDetails(SessionContext sessionContext, Long productVrsnId);
    public List<LoaderStowageInventoryVO> getStowageInventory(SessionContext sessionContext, Long productVrsnId);
    public List<LoaderContainerInventoryVO> getContainerInventory(SessionContext sessionContext, Long productVrsnId);
    public List<LoaderItemInventoryVO> getItemInvenory(SessionContext sessionContext, Long productVrsnId);
    /**
     * prodEffDate is passed alongside the version id to this lookup.
     */
    public List<Long> getContainerVrsnByProductVrsnId(SessionContext sessionContext, Long productVrsnId,Date prodEffDate);
    
    List<ProductVrsn> getActiveNormalProductVrsnForLayout( SessionContext sessionContext, Long aircraftLayoutId);

	/**
	 * Returns the number as a Double. findHighestProductVrsn below takes the same pair and returns
	 * the entity.
	 */
	public Double findHighestProductVrsnNo(SessionContext sessionContext, Long productLibraryId, Long aircraftLayoutId);
	
	public void updateChangedFlagOnContainerContentChange(SessionContext sessionContext, Long containerVrsnId);
	
	/**
	 * Keyed by a part id and a module id, where the method above is keyed by a container version
	 * id.
	 */
	public void updateChangedFlagOnModuleContentChange(SessionContext sessionContext, Long gpPartId, Long moduleId);
	
	public ProductVrsn findHighestProductVrsn(SessionContext sessionContext, Long productLibraryId, Long aircraftLayoutId);
	
	public void copyModuleGalleyDrawing(SessionContext sessionContext,Long baseProdVrsnId, Long targetProdVrsnId);
	
	/**
	 * Takes two module ids, not product version ids.
	 */
	public List<CompareProductVO> compreProductversions(SessionContext sessionContext,Long firstModuleId, Long secModuleId);
	
	public void productInventoryUpdate(SessionContext sessionContext,Long productVrsnId);
	
	/**
	 * Both id lists must be ArrayList instances, so callers holding another List type must copy
	 * into one.
	 */
	void setPublishVersionNo(SessionContext sessionContext, ArrayList<Long> productIds, Double publishVersionNo,ArrayList<Long> validatedProdIds, Date publishDate);

	public void updateDraftProductVrsnForAddingStowage(SessionContext sessioncontext,Long aircraftLayoutId);
	
	public Boolean isPublishedProductVrsnExists(SessionContext sessioncontext,String productCode) throws GenericBusinessException;
	
	/**
	 * Also requires an ArrayList of module ids.
	 */
	public void setModuleEndDate(SessionContext sessionContext,ArrayList<Long> moduleIdList,Date endDate);
	
	public void updateStowageDescriptionByModule(SessionContext sessionContext,Long moduleId,Date effDate);
	
	List<ModuleCatalogView> getModuleCatalogViewList( SessionContext sessionContext,Long[] modulesIdArray ); 
	
	/**
	 * The version ids arrive as one String rather than a Long array or list; the implementation
	 * decides its format.
	 */
	public Boolean buildSDLProduct(SessionContext sessioncontext,String productVrsnIds);
	
	public Double fetchMaxPublishedProductVrsnNo( SessionContext sessioncontext, String productCode, Long aircraftLayoutId);    

	/**
	 * The version number is a Long here, while the other version-number methods use Double.
	 */
	public void deleteAfterDecommision( SessionContext sessioncontext, String productCode, Long prodVrsnNo, Long layoutId);
	
	public Long checkDecommisionVrsnExist(SessionContext sessioncontext, String productCode, Long aircraftLayoutId);
	
	/**
	 * Return lists of strings for arrays of layout ids, and for product codes in the recall check.
	 */
	public List<String> checkDecommisionALExist( SessionContext sessioncontext, String productCode, Long[] aircraftLayoutIds);
	
	public List<String> checkDecommisionForRecallToDraft(SessionContext sessioncontext, String[] productCodeList, Long[] aircraftLayoutIds);	
	
	public List<ProductVrsn> findByPLIdAndALId(SessionContext sessionContext, Long productLibraryId, Long aircraftLayoutId);
	
	public Long getProductVrsnCount(SessionContext sessionContext, Long productLibraryId, Long aircraftLayoutId);
	
	/**
	 * Returns a primitive boolean, unlike the Boolean returned by isPublishedProductVrsnExists.
	 */
	public boolean isExpProductUsedByPLAL(SessionContext sessionContext, final Long productLibraryId, final Long aircraftLayoutId);

	public void updateUserNameForProductVrsn(SessionContext sessionContext, Long productVrsnId);
	
	/**
	 * Takes version ids, not library ids.
	 */
	public void updateUserNameForModStwgAndCtnts(SessionContext sessionContext, Long[] productVrsnIds);
	
	/**
	 * Takes only the session context, so whatever it unlocks is chosen from that context.
	 */
	public void unlockProducts(SessionContext sessioncontext);

}
