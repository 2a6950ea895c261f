package com.evromex.gp.business.partscatalogue.service;

import com.evromex.gp.business.catererportal.vo.ViewLabelVO;
import com.evromex.gp.business.globaldata.exception.GlobalDataException;
import com.evromex.gp.business.partscatalogue.exception.PartsCatalogException;
import com.evromex.gp.business.partscatalogue.vo.PartDetailsVO;
import com.evromex.gp.business.partscatalogue.vo.PartReferenceDataVO;
import com.evromex.gp.core.DeleteResponse;
import com.evromex.gp.core.InsertResponse;
import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.UpdateResponse;
import com.evromex.gp.core.exception.GenericBusinessException;
import com.evromex.gp.domain.GPPart;
import com.evromex.gp.domain.LabelData;
import com.evromex.gp.domain.LanguageSupport;
import com.evromex.gp.domain.PartVrsn;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Service for the parts catalogue. Every call takes a SessionContext that supplies the carrier,
 * user name and transaction for its work. PartVrsn is a single version of a GPPart, and the two
 * are keyed separately. getPartById takes a GPPart id, while getPartDetails and
 * fetchPartLanguagesByPartId take a part version id. updatePart and copyPart keep the notes, image
 * usages and languages attached to the version in step with the part itself. getPartReferenceData
 * supplies the class-of-service choices used when a part is edited.
 */
public interface PartsCatalogService {
	
	/**
	 * This method will be used to insert a part for a carrier
	 * 
	 * @param sessionContext
	 *            The SessionContext object containing session information of current transaction
	 * @param partVrsn
	 *            The PartVrsn object to insert
	 * 
	 * @return The InsertResponse object containing the insert ID
	 */
	public InsertResponse insertPart(SessionContext sessionContext,
			PartVrsn partVrsn) throws PartsCatalogException;
	
	/**
	 * This method will be used to update a part for a carrier
	 * 
	 * @param sessionContext
	 *            The SessionContext object containing session information of current transaction
	 * @param partDetailsVO
	 *            The PartDetailsVO object holding the part to update
	 *
	 */
	public UpdateResponse updatePart(SessionContext sessionContext,
			PartDetailsVO partDetailsVO) throws GenericBusinessException;
	
	/**
	 * This method will be used to delete a part of a part catalogue for a carrier
	 *  
	 * @param sessionContext
	 *             The SessionContext object containing session information of current transaction
	 * @param partIds
	 *            The array of part ids to be deleted from the catalogue
	 *
	 */
	public DeleteResponse deleteParts(SessionContext sessionContext, Long[] partIds) 
			throws PartsCatalogException, GenericBusinessException;
	
	
	/**
	 * This method will be used to copy a part of a part catalogue for a carrier
	 *  
	 * @param sessionContext
	 *             The SessionContext object containing session information of current transaction
	 * @param partDetailsVO
	 *            The PartDetailsVO object to be copied to the catalogue
	 *
	 */
	public InsertResponse copyPart(SessionContext sessionContext, PartDetailsVO partDetailsVO) 
			throws GenericBusinessException;
	
	
	/**
	 * This method will return a list of parts for a carrier.
	 * 
	 * @param sessionContext
	 *            The SessionContext object containing session information of current transaction
	 * 
	 */
	public  List<GPPart> findAllParts(SessionContext sessionContext);
	
	
	/**
	 * This method will be used to get a part of a part catalogue for a carrier
	 * 
	 * @param id
	 *            The id of the part
	 * 
	 */
	public <T> GPPart   getPartById(Long id);
	
	
	/**
	 * This method will be used to get a part reference data from a part catalogue for a carrier
	 * 
	 * @param sessionContext
	 *            The SessionContext object containing session information of current transaction
	 *            
	 */
	public PartReferenceDataVO getPartReferenceData(SessionContext sessionContext) 
			throws GlobalDataException;
	
	/**
	 * This method will be used to get a part details for a carrier
	 * 
	 * @param sessionContext
	 *            The SessionContext object containing session information of current transaction
	 * 
	 */
	public PartDetailsVO getPartDetails(SessionContext sessionContext, Long partVrsnId,
			String operation) throws GenericBusinessException;
	
	
	/**
	 * This method will be used to get a list label details for a carrier
	 * 
	 * @param sessionContext
	 *            The SessionContext object containing session information of current transaction
	 * 
	 */
	public List<ViewLabelVO> getLabels(SessionContext sessionContext, Long[] flightSchDailyProdIds);
		
	/**
	 * This method will be used get a list of LabelData files for a carrier
	 * 
	 * @param sessionContext
	 *            The SessionContext object containing session information of current transaction
	 * 
	 */
	public List<LabelData> getLabelFiles(SessionContext sessionContext, Long[] labelDataIds);
	
	/**
	 * This method will be used to get a list of label info for a carrier
	 * 
	 * @param sessionContext
	 *            The SessionContext object containing session information of current transaction
	 * 
	 */
	public List<String> getViewLabels(SessionContext sessionContext, Long[] configSchDailyProdIds);
	
	
	/**
	 * 
	 * This method will be used to set the end date of the given parts
	 * 
	 * @param gpPartIds
	 * 
	 * @param endDate
	 * 
	 * @param sessionContext
	 *            The SessionContext object containing session information of current transaction
	 * 
	 */
	public Long batchSetEndDate(
			ArrayList<Integer> gpPartIds, Date endDate, SessionContext sessionContext);
	
	
	/**
	 * This method will be to fetch the ignored part ids.
	 * 
	 * @param gpPartIds
	 * 
	 * @param endDate
	 * 
	 * @param sessionContext
	 * 
	 */
	public List<Long> fetchIgnoredPartGpIds(
			ArrayList<Integer> gpPartIds, Date endDate, SessionContext sessionContext);

	
	
	/**
	 * The id is a part version id, the same value getPartDetails passes in. Languages are stored
	 * per part version.
	 */
	public List<LanguageSupport> fetchPartLanguagesByPartId(
			SessionContext ctx, Long id) throws PartsCatalogException ;
	
}
