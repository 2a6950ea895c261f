/*
 * Copies an aircraft layout and the data around it, and delegates tail-number checks and deletes
 * to the layout DAO. copyAircraftLayoutJDBC first has AircraftLayoutDAO copy the layout and return
 * the new id. It then walks the galley mapping the DAO returns, copies each old galley's drawing
 * with its SVG rewritten, and batch inserts those images. Modules and products follow when the VO
 * asks for them. The three collaborators are set through setters and must all be set before
 * copyAircraftLayoutJDBC runs.
 */
package com.evromex.gp.business.designer.manager;

import com.evromex.gp.business.designer.dao.AircraftLayoutDAO;
import com.evromex.gp.business.designer.dao.DrawingImageDAO;
import com.evromex.gp.business.designer.exception.DesignerException;
import com.evromex.gp.business.designer.vo.AircraftLayoutVO;
import com.evromex.gp.business.loader.manager.ProductVrsnManager;
import com.evromex.gp.core.InsertResponse;
import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.exception.GenericBusinessException;
import com.evromex.gp.core.i18n.I18NUtil;
import com.evromex.gp.core.manager.AbstractManager;
import com.evromex.gp.core.util.DateUtil;
import com.evromex.gp.core.util.graphics.SVGConvertor;
import com.evromex.gp.domain.AircraftTailRegistration;
import com.evromex.gp.domain.DrawingImage;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.springframework.dao.DuplicateKeyException;

public class AlManager extends AbstractManager {
	
	/**
	 * Holds the DAO that reads galley drawings and batch inserts their copies.
	 */
	private DrawingImageDAO drawingImageDAO;
	private AircraftLayoutDAO aircraftLayoutDAO;
	
	/**
	 * Used only to send the product email after products are copied.
	 */
	private ProductVrsnManager productVrsnManager;
	
	

	public DrawingImageDAO getDrawingImageDAO() {
		return drawingImageDAO;
	}

	public void setDrawingImageDAO(DrawingImageDAO drawingImageDAO) {
		this.drawingImageDAO = drawingImageDAO;
	}

	
	/**
	 * @return the aircraftLayoutDAO
	 */
	public AircraftLayoutDAO getAircraftLayoutDAO() {
		return aircraftLayoutDAO;
	}

	/**
	 * @param aircraftLayoutDAO the aircraftLayoutDAO to set
	 */
	public void setAircraftLayoutDAO(AircraftLayoutDAO aircraftLayoutDAO) {
		this.aircraftLayoutDAO = aircraftLayoutDAO;
	}

	
	
	public ProductVrsnManager getProductVrsnManager() {
		return productVrsnManager;
	}

	public void setProductVrsnManager(ProductVrsnManager productVrsnManager) {
		this.productVrsnManager = productVrsnManager;
	}

	/**
	 * Steps run in a fixed order: layout copy, galley drawings, modules, products, then the
	 * response. Each later step uses the new layout id from the first. A failure in a later step
	 * throws after the earlier steps have already run.
	 */
	public InsertResponse copyAircraftLayoutJDBC (SessionContext sessionContext, AircraftLayoutVO aircraftLayoutVO) throws DesignerException {
		// The starting 0 is never used later, because both catch blocks rethrow.
		Long newAircraftLayoutId = 0L;
		try {
			newAircraftLayoutId = getAircraftLayoutDAO().copyAircraftLayoutUsingJdbc(sessionContext, aircraftLayoutVO);
		}catch (DuplicateKeyException dkEx){
			// A duplicate key becomes AIRCRAFT_LAYOUT_ALREADY_EXISTS, with the layout code as its
			// only message parameter.
			throw new DesignerException ("AIRCRAFT_LAYOUT_ALREADY_EXISTS", new Object[] {aircraftLayoutVO.getCode()});
		}catch (Exception e){
			// Any other failure uses the original exception's message as the error code.
			throw new DesignerException (e.getMessage());
		}		
		
		// Each map nests the old galley id, then the new galley id, then a Long-to-Long stowage
		// map, and it is read by the new and the source layout ids and the session carrier.
		List<Map> galleyListofMaps = getAircraftLayoutDAO().getGalleyStowages(newAircraftLayoutId, aircraftLayoutVO.getAircraftLayoutId(),
				sessionContext.getCarrierId());
		List<DrawingImage> drawingImagesList = new ArrayList<DrawingImage>();
		for (Map<Long, Map<Long, Map<Long, Long>>> galleysMap : galleyListofMaps) {
			List<Long> oldGalleyIsList = new ArrayList<Long>();
			oldGalleyIsList.addAll(galleysMap.keySet());
			// Only the first key at each level is read. An empty map at either level makes get(0)
			// throw IndexOutOfBoundsException.
			Long oldGalleyId = oldGalleyIsList.get(0);
			Map<Long, Map<Long, Long>> newGalleyMap = galleysMap.get(oldGalleyId);
			List<Long> newGalleyList = new ArrayList<Long>();
			newGalleyList.addAll(newGalleyMap.keySet());
			Long newGalleyId = newGalleyList.get(0);
			// This innermost map goes unchanged to SVGConvertor.getUpdatedSVG.
			Map<Long, Long> stowagesMap = newGalleyMap.get(newGalleyId);
			// The drawing is looked up by the entity type DESIGNER_GALLEY and the old galley id.
			DrawingImage drawingImages = getDrawingImageDAO().findDrawingImage(sessionContext, 
					"DESIGNER_GALLEY", 
					oldGalleyId);
			
			// A galley with no drawing, or with a drawing that has no SVG, gets no image row for
			// its copy.
			if(drawingImages != null && drawingImages.getDrawingSvg() != null){
				DrawingImage drawingImageGalley = new DrawingImage();
				drawingImageGalley.setCarrierId(sessionContext.getCarrierId());
				drawingImageGalley.setCreatedByUserName(sessionContext.getUserName());
				drawingImageGalley.setCreatedDate(DateUtil.getDate());
				try {
					// The standard SVG is built from the updated SVG, not the source one, so the
					// rewrite must come first. The thumbnail is copied as is.
					SVGConvertor svgconv = new SVGConvertor(drawingImages.getDrawingSvg());
					drawingImageGalley.setDrawingSvg(svgconv.getUpdatedSVG(stowagesMap));
					
					SVGConvertor svgconvstdsvg = new SVGConvertor(drawingImageGalley.getDrawingSvg());
					drawingImageGalley.setDrawingStdSvg(svgconvstdsvg.getStandardSVG());
					drawingImageGalley.setDrawingStdThumbnail(drawingImages.getDrawingStdThumbnail());
				} catch (Exception e) {
					// Any conversion error stops the whole copy before the batch insert, without
					// the original cause.
					throw new DesignerException("GALLEY_INSERT_FAILED");
				}
				
				drawingImageGalley.setEntityType(drawingImages.getEntityType());
				drawingImageGalley.setIsDefault(drawingImages.getIsDefault());
				drawingImageGalley.setIsDeleted(drawingImages.getIsDeleted());
				drawingImageGalley.setUpdatedByUserName(sessionContext.getUserName());
				drawingImageGalley.setUpdatedDate(DateUtil.getDate());
				// The copied image is attached to the new galley, not the old one.
				drawingImageGalley.setEntityId(newGalleyId);
				
				drawingImagesList.add(drawingImageGalley);

			}
		}	
		// Skips the batch call when no galley produced an image.
		if(drawingImagesList != null && drawingImagesList.size() > 0){
			getDrawingImageDAO().batchInsertDrawingImage(sessionContext, drawingImagesList);
		}
		
		
		/**Copying the modules/containers based on the selected option**/
		if (aircraftLayoutVO.isCopyModules()){
			// Runs only when the VO asks for modules, from the source layout id to the new one.
			getAircraftLayoutDAO().copyModulesForAircraftLayoutCopy(sessionContext, aircraftLayoutVO.getAircraftLayoutId(), newAircraftLayoutId);
		}	
		
		/**Copying the products based on the selected option for the new AL**/
		if (aircraftLayoutVO.isCopyDraftProducts() || aircraftLayoutVO.isCopyApprovedProducts()){
			// The two flags become 1 or 0. For example, drafts only gives copyDraft=1 and
			// copyApproved=0. With both set, both are 1.
			Long copyDraft = 0L, copyApproved = 0L;
			if (aircraftLayoutVO.isCopyDraftProducts()){
				copyDraft = 1L;
			}
			if (aircraftLayoutVO.isCopyApprovedProducts()){
				copyApproved = 1L;
			}
			getAircraftLayoutDAO().copyProductsForAircraftLayoutCopy(sessionContext, aircraftLayoutVO.getAircraftLayoutId(), newAircraftLayoutId, 
					copyDraft, copyApproved);
			
			/**Once all products are copied for new aircraft layout then trigger product email**/
			this.getProductVrsnManager().sendEmailForProductCreation(sessionContext, newAircraftLayoutId);
		}
		
		InsertResponse insertResponse = new InsertResponse();
		
		// An option value of 1 gives the insert-successful message. Every other value gives the
		// copied message.
		if (aircraftLayoutVO.getAddVrsnOpt()==1){
			insertResponse.setDetailedMessage(I18NUtil.getDetailedMessage("EXCEPTION_DESIGNER_AIRCRAFT_LAYOUT_INSERT_SUCCESSFUL", new Object[] {}));
		}else{
			insertResponse.setDetailedMessage(I18NUtil.getDetailedMessage("EXCEPTION_DESIGNER_AIRCRAFT_LAYOUT_COPIED_SUCCESSFUL", new Object[] {}));	
		}
		
		// The response carries only the detailed message, not the new layout id.
		return insertResponse;
	}

	/**
	 * Passes the session and tail number straight to the DAO and returns its result.
	 */
	public AircraftTailRegistration checkIfTailNoExists (SessionContext sessionContext, String tailNumber) throws GenericBusinessException{
		return getAircraftLayoutDAO().checkIfTailNoExistsInDB(sessionContext, tailNumber);
	}

	public void deleteUsedACTailNumber (SessionContext sessionContext, AircraftTailRegistration airTailNo) throws GenericBusinessException{
		getAircraftLayoutDAO().deleteUsedACTailNumber(sessionContext, airTailNo);
	}
	
}
