package com.evromex.gp.business.designer.manager;
import com.evromex.gp.business.designer.exception.DesignerException;
import com.evromex.gp.business.designer.util.CopyUtility;
import com.evromex.gp.core.InsertResponse;
import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.UpdateResponse;
import com.evromex.gp.core.exception.GenericBusinessException;
import com.evromex.gp.core.i18n.I18NUtil;
import com.evromex.gp.core.manager.AbstractManager;
import com.evromex.gp.core.util.DateUtil;
import com.evromex.gp.core.util.graphics.SVGConvertor;
import com.evromex.gp.domain.AircraftConfig;
import com.evromex.gp.domain.AircraftConfigPax;
import com.evromex.gp.domain.AircraftLayout;
import com.evromex.gp.domain.AircraftLayoutZone;
import com.evromex.gp.domain.AircraftTailRegistration;
import com.evromex.gp.domain.AircraftType;
import com.evromex.gp.domain.DrawingImage;
import com.evromex.gp.domain.Galley;
import com.evromex.gp.domain.GenericDomainObject;
import com.evromex.gp.domain.StowageBay;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import org.apache.log4j.Logger;
import org.hibernate.exception.ConstraintViolationException;
import org.springframework.util.StringUtils;

/**
 * Manages aircraft layouts in the designer: creating a new layout version from an existing one,
 * and updating a layout with its zones, configs, passenger counts and tail registrations.
 */
public class FleetManager extends AbstractManager{

	public static final Logger logger = Logger.getLogger(FleetManager.class);
	
	/**
	 * Builds a new layout version from the submitted layout, then copies galleys, the layout
	 * drawing and links from the layout named by selectedAircraftLayoutId. Returns the new id and
	 * the reloaded layout.
	 */
	public InsertResponse insertAircraftLayoutVersion(
			SessionContext sessionContext, AircraftLayout aircraftLayout, Long aircraftTypeId,Long selectedAircraftLayoutId)
			throws DesignerException {
		if(aircraftLayout == null){
			throw new DesignerException("AIRCRAFT_LAYOUT_INVALID_OBJECT");
		}
		// selectedAircraftLayoutId must name an existing layout, because its galleys, drawing and
		// links are read from this object below.
		AircraftLayout previousAircraftLayout = (AircraftLayout)getAircraftLayoutDAO().findById(selectedAircraftLayoutId, false);
		Long aircraftLayoutId = 0L;		
		try{
			// A missing effective date defaults to now. This date is then copied to every zone,
			// config, passenger count and tail registration, so all children share the layout's
			// effective date.
			if(aircraftLayout.getEffDate() == null) {
				aircraftLayout.setEffDate(DateUtil.getDate());
			}

			AircraftType aircraftType = (AircraftType)getAircraftTypeDAO().findById(aircraftTypeId, false);
			aircraftLayout.setAircraftType(aircraftType);

			Set<AircraftLayoutZone> aircraftLayoutZoneSet = aircraftLayout.getAircraftLayoutZones();
			for(AircraftLayoutZone aircraftLayoutZone:aircraftLayoutZoneSet){
			  aircraftLayoutZone.setAircraftLayout(aircraftLayout);
			  aircraftLayoutZone.setUpdatedDate(DateUtil.getDate());
			  aircraftLayoutZone.setEffDate(aircraftLayout.getEffDate());
			  aircraftLayoutZone.setUpdatedByUserName(sessionContext.getUserName());
			  // Creation fields are filled only when empty, so values already carried on a child
			  // are kept.
			  if(aircraftLayoutZone.getCreatedByUserName() == null){
				aircraftLayoutZone.setCreatedByUserName(sessionContext.getUserName());
			  }
			  if(aircraftLayoutZone.getCreatedDate() == null){
				aircraftLayoutZone.setCreatedDate(DateUtil.getDate());
			  }
			}
			aircraftLayout.setAircraftLayoutZones(aircraftLayoutZoneSet);

			Set<AircraftConfig> aircraftConfigSet = aircraftLayout.getAircraftConfigs();
			for(AircraftConfig aircraftConfig:aircraftConfigSet){
			  aircraftConfig.setAircraftLayout(aircraftLayout);
			  if(aircraftConfig.getCreatedByUserName() == null){
				aircraftConfig.setCreatedByUserName(sessionContext.getUserName());
			  }
			  if(aircraftConfig.getCreatedDate() == null){
				aircraftConfig.setCreatedDate(DateUtil.getDate());
			  }
			  aircraftConfig.setUpdatedDate(DateUtil.getDate());
			  aircraftConfig.setUpdatedByUserName(sessionContext.getUserName());
			  aircraftConfig.setAircraftType(aircraftLayout.getAircraftType());
			  aircraftConfig.setSeq(aircraftConfig.getSeq());
			  aircraftConfig.setEffDate(aircraftLayout.getEffDate());
			  Set<AircraftConfigPax> aircraftConfigPaxSet = aircraftConfig.getAircraftConfigPaxes();
			  for(AircraftConfigPax aircraftConfigPax:aircraftConfigPaxSet){
				aircraftConfigPax.setAircraftConfig(aircraftConfig);
				if(aircraftConfigPax.getCreatedByUserName() == null){
				  aircraftConfigPax.setCreatedByUserName(sessionContext.getUserName());
				}
				if(aircraftConfigPax.getCreatedDate() == null){
				  aircraftConfigPax.setCreatedDate(DateUtil.getDate());
				}
				aircraftConfigPax.setUpdatedDate(DateUtil.getDate());
				aircraftConfigPax.setUpdatedByUserName(sessionContext.getUserName());
				aircraftConfigPax.setEffDate(aircraftLayout.getEffDate());
			  }
			  aircraftConfig.setSsimString(aircraftConfig.getSsimString());
			  aircraftLayout.setAircraftConfigs(aircraftConfigSet);
			}

			Set<AircraftTailRegistration> aircraftTailRegistrationSet = aircraftLayout.getAircraftTailRegistrations();
			for(AircraftTailRegistration aircraftTailRegistration:aircraftTailRegistrationSet){
			  aircraftTailRegistration.setAircraftLayout(aircraftLayout);
			  aircraftTailRegistration.setUpdatedDate(DateUtil.getDate());
			  aircraftTailRegistration.setUpdatedByUserName(sessionContext.getUserName());
			  aircraftTailRegistration.setEffDate(aircraftLayout.getEffDate());
			  if(aircraftTailRegistration.getCreatedByUserName() == null){
				aircraftTailRegistration.setCreatedByUserName(sessionContext.getUserName());
			  }
			  if(aircraftTailRegistration.getCreatedDate() == null){
				aircraftTailRegistration.setCreatedDate(DateUtil.getDate());
			  }
			}
			aircraftLayout.setAircraftTailRegistrations(aircraftTailRegistrationSet);
			
			//Copy Galley Information from previous version.
		    Set<Galley> galleySet=previousAircraftLayout.getGalleies();
		    Set<Galley> copyGalleySet=new HashSet<Galley>();
			copyGalleySet=CopyUtility.copyGalley(galleySet,aircraftLayout,sessionContext);
			aircraftLayout.setGalleies(copyGalleySet);
			
            // The new id is needed by every step below: the drawing copy, the link copy and the
            // galley lookups.
            aircraftLayoutId = (Long)getAircraftLayoutDAO().insert(sessionContext, aircraftLayout);
            
            DrawingImage drawingImage = getDrawingImageDAO().findDrawingImage(sessionContext,
            		"DESIGNER_AIRCRAFT_LAYOUT", previousAircraftLayout.getId());
            
	            // The layout drawing is copied only when the previous version has one with SVG
	            // content.
	            if((drawingImage!=null)&&(drawingImage.getDrawingSvg()!=null)){
	       	        //copy DrawingImage
	            	DrawingImage copyDrawingImage =CopyUtility.copyDrawingImage(
	            			drawingImage,sessionContext,"DESIGNER_AIRCRAFT_LAYOUT",aircraftLayoutId);   
	            	getDrawingImageDAO().insert(sessionContext, copyDrawingImage);
	            }
		    getAircraftLayoutDAO().insertLinksForNewVersionFromOldVersion(sessionContext,
		    		previousAircraftLayout.getId(),aircraftLayoutId);
		    
		      if(copyGalleySet.size()>0){
        	      for(Galley galley:copyGalleySet){
        	    	  // Galleys are matched between versions by galley code, so codes must stay
        	    	  // the same between the old and new layout for the ids to line up.
        	    	  Long galleyIdGal=getGalleyDAO().findGalleyIdByCodeAndAircraftLayoutId
        	    			  (sessionContext, galley.getGalleyCode(), aircraftLayoutId);
        	    	  Long galleyOldId=getGalleyDAO().findGalleyIdByCodeAndAircraftLayoutId
        	    			  (sessionContext, galley.getGalleyCode(), previousAircraftLayout.getId());
        	    	   if(galley.getDrawingImage()!=null){
        	    		    //find stowageBay list for new and old Aircraft Layout 
                            List<StowageBay> stowageListForNewAircraftLayout=getStowageBayDAO().findStowageBayListByGalleyId(sessionContext,galleyIdGal);
                            List<StowageBay> stowageListForOldAircraftLayout=getStowageBayDAO().findStowageBayListByGalleyId(sessionContext,galleyOldId);
                            // Maps old stowage bay id to new stowage bay id by equal bay number.
                            // For example, old id 501 with bay number 3 and new id 902 with bay
                            // number 3 give 501 -> 902. If a bay number repeats, the last matching
                            // pair overwrites earlier ones.
                            Map<Long,Long> stowageBayMap=new HashMap<Long,Long>();
                            for(StowageBay stowageBayNewForDI:stowageListForNewAircraftLayout) {
                                for (StowageBay stowageBayOldForDI : stowageListForOldAircraftLayout) {
                                    if(stowageBayNewForDI.getStowageBayNo().equals(stowageBayOldForDI.getStowageBayNo())){
                                        stowageBayMap.put(stowageBayOldForDI.getId(),stowageBayNewForDI.getId());
                                    }
                                }
                            }
                           // Point split bays at the copied parent stowage bay
                            for (StowageBay stowageBayNewForDI: stowageListForNewAircraftLayout) {
                                if(stowageBayNewForDI.getIsSplitBay() == 1){
                                    StowageBay stowageBay = null;
                                    stowageBay = (StowageBay)getStowageBayDAO().findById(stowageBayMap.get(stowageBayNewForDI.getStowageBay().getId()),false);
                                    stowageBayNewForDI.setStowageBay(stowageBay);
                                    getStowageBayDAO().update(stowageBayNewForDI);
                                }
                            }
        	    		   
        	    		    
            	    	   DrawingImage drawingImageGalley = new DrawingImage();
        	    		   drawingImageGalley.setCarrierId(galley.getDrawingImage().getCarrierId());
        	    		   drawingImageGalley.setCreatedByUserName(sessionContext.getUserName());
        	    		   drawingImageGalley.setCreatedDate(DateUtil.getDate());
        	    		   try {
							// The galley SVG is rewritten with the old-to-new bay id map before
							// the standard SVG is derived from it, so the standard SVG refers to
							// the new bay ids. Any conversion error ends the insert with
							// GALLEY_INSERT_FAILED.
							SVGConvertor svgconv=new SVGConvertor(galley.getDrawingImage().getDrawingSvg());
							drawingImageGalley.setDrawingSvg(svgconv.getUpdatedSVG(stowageBayMap));
							SVGConvertor svgconvstdsvg=new SVGConvertor(drawingImageGalley.getDrawingSvg());
							drawingImageGalley.setDrawingStdSvg(svgconvstdsvg.getStandardSVG());
							
						 }catch (Exception e) {
								throw new DesignerException("GALLEY_INSERT_FAILED");
						 }
        	    		  drawingImageGalley.setEntityType(galley.getDrawingImage().getEntityType());
        	    		  drawingImageGalley.setIsDefault(galley.getDrawingImage().getIsDefault());
                          drawingImageGalley.setIsDeleted(galley.getDrawingImage().getIsDeleted());
                          drawingImageGalley.setUpdatedByUserName(sessionContext.getUserName());
                          drawingImageGalley.setUpdatedDate(DateUtil.getDate());
                         // The galley drawing is saved only when conversion produced SVG, and it
                         // is attached to the new galley's id.
                         if(drawingImageGalley.getDrawingSvg()!=null){
                             drawingImageGalley.setEntityId(galleyIdGal);
                             getDrawingImageDAO().insert(sessionContext, drawingImageGalley);
                          }                             				               
        	    	  }
        	      }
        	  }
		}catch(ConstraintViolationException ve){
			logger.error(ve);
			throw new DesignerException("AIRCRAFT_LAYOUT_ALREADY_EXISTS", new Object[]{aircraftLayout.getAircraftLayoutCode()}, ve);
		}
		InsertResponse insertResponse = new InsertResponse();
		insertResponse.setObjectIds(new Long[]{aircraftLayoutId});
		insertResponse.setDetailedMessage(I18NUtil.getDetailedMessage(
				"EXCEPTION_DESIGNER_AIRCRAFT_LAYOUT_INSERT_SUCCESSFUL", new Object[] {}));
		// The layout is reloaded so the response carries the saved state.
		AircraftLayout aircraftLayoutLatest = getAircraftLayoutDAO().findAircraftLayoutById(aircraftLayoutId, sessionContext.getCarrierId());
		insertResponse.setDomainObjects(Arrays.asList(new GenericDomainObject[]{aircraftLayoutLatest}));
		return insertResponse;
	}
	
	/**
	 * Updates a layout and its children. It refreshes the departure board view when the layout is
	 * in use or its configs changed, and it updates modules and products when the DAO flags the
	 * end date change.
	 */
	public UpdateResponse updateAircraftLayout(SessionContext sessionContext,
			AircraftLayout aircraftLayout) throws DesignerException {
		boolean refreshMVFlag = false;
		boolean updModulesProductsFlag = false;
		Date existingEndDate = null;
		
		if(aircraftLayout == null){ 
			throw new DesignerException("AIRCRAFT_LAYOUT_INVALID_OBJECT");
		}
		
		// The stored end date is read before the update overwrites it. Both the old and new end
		// dates are passed to the modules and products update at the end.
		existingEndDate = ((AircraftLayout)getAircraftLayoutDAO().getById(aircraftLayout.getId())).getEndDate();
		// This flag is taken from the stored state before the update. The last argument is true
		// when the new end date is null.
		updModulesProductsFlag = getAircraftLayoutDAO().getAircraftLayoutUpdFlag(sessionContext, aircraftLayout.getId(), aircraftLayout.getEndDate(), (aircraftLayout.getEndDate()==null)?true:false);
		aircraftLayout.setUpdatedByUserName(sessionContext.getUserName());
		aircraftLayout.setUpdatedDate(DateUtil.getDate());
		
		if(aircraftLayout.getEffDate() == null) {
			aircraftLayout.setEffDate(DateUtil.getDate());
		}

		Set<AircraftLayoutZone> aircraftLayoutZoneSet = aircraftLayout.getAircraftLayoutZones();
		for(AircraftLayoutZone aircraftLayoutZone:aircraftLayoutZoneSet){
		  aircraftLayoutZone.setAircraftLayout(aircraftLayout);
		  aircraftLayoutZone.setUpdatedDate(DateUtil.getDate());
		  aircraftLayoutZone.setUpdatedByUserName(sessionContext.getUserName());
		  if(aircraftLayoutZone.getCreatedByUserName() == null){
			aircraftLayoutZone.setCreatedByUserName(sessionContext.getUserName());
		  }
		}

		Set<AircraftConfig> aircraftConfigSet = aircraftLayout.getAircraftConfigs();
		// One slot per config. It is filled in iteration order and sorted before the comparison.
		String[] ssimString=new String[aircraftConfigSet.size()];
		int i=0;
		for(AircraftConfig aircraftConfig:aircraftConfigSet){
		  aircraftConfig.setAircraftLayout(aircraftLayout);
		  ssimString[i++]=aircraftConfig.getSsimString();
		  if(aircraftConfig.getCreatedByUserName() == null){
			aircraftConfig.setCreatedByUserName(sessionContext.getUserName());
		  }
		  if(aircraftConfig.getCreatedDate() == null){
			aircraftConfig.setCreatedDate(DateUtil.getDate());
		  }
		  aircraftConfig.setUpdatedDate(DateUtil.getDate());
		  aircraftConfig.setUpdatedByUserName(sessionContext.getUserName());
		  aircraftConfig.setAircraftType(aircraftLayout.getAircraftType());
		  aircraftConfig.setEffDate(aircraftLayout.getEffDate());
		  Set<AircraftConfigPax> aircraftConfigPaxSet = aircraftConfig.getAircraftConfigPaxes();
		  for(AircraftConfigPax aircraftConfigPax:aircraftConfigPaxSet){
			aircraftConfigPax.setAircraftConfig(aircraftConfig);
			if(aircraftConfigPax.getCreatedByUserName() == null){
			  aircraftConfigPax.setCreatedByUserName(sessionContext.getUserName());
			}
			if(aircraftConfigPax.getCreatedDate() == null){
			  aircraftConfigPax.setCreatedDate(DateUtil.getDate());
			}
			aircraftConfigPax.setUpdatedDate(DateUtil.getDate());
			aircraftConfigPax.setUpdatedByUserName(sessionContext.getUserName());
			aircraftConfigPax.setEffDate(aircraftLayout.getEffDate());
		  }
		}

		Set<AircraftTailRegistration> aircraftTailRegistrationSet = aircraftLayout.getAircraftTailRegistrations();
		for(AircraftTailRegistration aircraftTailRegistration:aircraftTailRegistrationSet){
		  aircraftTailRegistration.setAircraftLayout(aircraftLayout);
		  aircraftTailRegistration.setUpdatedDate(DateUtil.getDate());
		  aircraftTailRegistration.setUpdatedByUserName(sessionContext.getUserName());
		  if(aircraftTailRegistration.getCreatedByUserName() == null){
			aircraftTailRegistration.setCreatedByUserName(sessionContext.getUserName());
		  }
		}
		// START - get all existing galleys associated with the aircraft layout to update
		List<Galley> galleyList = getGalleyDAO().findGalleys(sessionContext, aircraftLayout.getId());
		Set<Galley> galleySet = new HashSet<Galley>();
		for (Galley galley : galleyList) {
			galleySet.add(galley);
		}
		// END - get all existing galleys associated with the aircraft layout to update
		
		//Refresh the MV if the aircraft layout is already in use
		if(getAircraftLayoutDAO().aircraftLayoutUsed(sessionContext, aircraftLayout.getId(),aircraftLayout.getAircraftLayoutCode(),null)){
			refreshMVFlag = true;
		}
		
		//check whether the Config changed from UI 
		if(ssimString.length>0 && !refreshMVFlag){
			try{
				StringUtils.sortStringArray(ssimString);
				Object[] ssimStringDB=getAircraftLayoutDAO().getAircraftConfigByLayoutId(sessionContext,aircraftLayout.getId());
				//check whether the aircraftConfig changed from UI
				if(!Arrays.equals(ssimString,ssimStringDB)) {
					refreshMVFlag = true;
				}
			}catch(Exception ex){
				ex.printStackTrace();
			}
		}
		aircraftLayout.setGalleies(galleySet);
		AircraftLayout aircraftLayoutLatest = null;
		try{
		    // The view refresh runs before the update inside the same try, so a refresh failure is
		    // reported as AIRCRAFT_LAYOUT_UPDATE_FAILED and the update is not attempted.
		    if (refreshMVFlag) {
			   getFlightScheduleDAO().refreshDepBoardMV(sessionContext);
			}
			getAircraftLayoutDAO().update(sessionContext, aircraftLayout, true);
		}catch(ConstraintViolationException ve){
			logger.error(ve);
			throw new DesignerException("AIRCRAFT_LAYOUT_ALREADY_EXISTS", new Object[]{aircraftLayout.getAircraftLayoutCode()}, ve);
		}catch(Exception e){
			logger.error(e);
			throw new DesignerException("AIRCRAFT_LAYOUT_UPDATE_FAILED", new Object[]{aircraftLayout.getAircraftLayoutCode()}, e);
		}
		
		// This runs only after a successful update.
		getAircraftLayoutDAO().deleteDuplicateTailNumber(sessionContext, aircraftLayout.getId());
		
		UpdateResponse updateResponse = new UpdateResponse();
		updateResponse.setDetailedMessage(I18NUtil.getDetailedMessage(
				"EXCEPTION_DESIGNER_AIRCRAFT_LAYOUT_UPDATED_SUCCESSFUL", new Object[] {}));
		aircraftLayoutLatest = getAircraftLayoutDAO().findAircraftLayoutById(aircraftLayout.getId(), sessionContext.getCarrierId());
		//check for AircraftLayoutZone usage
		List<AircraftLayoutZone> aircraftLayoutZoneList= new ArrayList<AircraftLayoutZone>();
		// The usage flags are set on the same zone objects that the reloaded layout holds, so the
		// response carries them.
		Set<AircraftLayoutZone> aircraftLayoutZoneSetNew=aircraftLayoutLatest.getAircraftLayoutZones();
		aircraftLayoutZoneList.addAll(aircraftLayoutZoneSetNew);
		aircraftLayoutZoneSetNew.addAll(findAircraftLayoutZonesUsage(sessionContext, aircraftLayoutZoneList));
		updateResponse.setDomainObjects(Arrays.asList(new GenericDomainObject[]{aircraftLayoutLatest}));
		
		// This runs last and only when the flag computed before the update was set.
		if(updModulesProductsFlag)
			getAircraftLayoutDAO().updateALModulesAndProducts(sessionContext, aircraftLayout.getId(), aircraftLayout.getEndDate(),existingEndDate);
		return updateResponse;
	}

	/**
	 * Refreshes the draft products of a layout's modules through the DAO and returns a success
	 * message.
	 */
	public UpdateResponse refreshModulesDraftProducts(
			SessionContext sessionContext, Long aircraftLayoutId)
			throws GenericBusinessException {
	    UpdateResponse updateResponse = new UpdateResponse();
	    getAircraftLayoutDAO().refreshModulesDraftProducts(sessionContext, aircraftLayoutId);
  		updateResponse.setDetailedMessage(I18NUtil.getDetailedMessage(
				"EXCEPTION_DESIGNER_REFRESH_MODULES_DRAFT_PARODUCTS_SUCCESSFUL", new Object[] {}));
  		return updateResponse;
	}

	/* Marks each aircraft layout zone as used when galleys are assigned to it */
	public List<AircraftLayoutZone> findAircraftLayoutZonesUsage(SessionContext sessionContext,List<AircraftLayoutZone> aircraftLayoutZoneList){
		//find the list of galley for AircraftLayoutZone 
		if(aircraftLayoutZoneList==null) return null;	
		for (int i=0;i<aircraftLayoutZoneList.size();i++){
			AircraftLayoutZone aircraftLayoutZone =(AircraftLayoutZone)aircraftLayoutZoneList.get(i);
			List<Galley> galleyList =findGalleysByAircraftLayoutZoneId(sessionContext, aircraftLayoutZone.getId());	
			if(galleyList==null||galleyList.size()<=0){
				aircraftLayoutZone.setIsUsed(false);//not use
			}else{
				aircraftLayoutZone.setIsUsed(true);//use
			}			
		    // Removing and re-adding at the same index keeps the list's size and order, so the
		    // loop index stays valid.
		    aircraftLayoutZoneList.remove(i);
		    aircraftLayoutZoneList.add(i, aircraftLayoutZone);
			
		}
		return aircraftLayoutZoneList;
	}
}
