package com.evromex.gp.business.designer.manager;
import com.evromex.gp.business.common.util.UnitOfMeasureUtil;
import com.evromex.gp.business.designer.dao.AircraftFamilyDAO;
import com.evromex.gp.business.designer.dao.AircraftLayoutDAO;
import com.evromex.gp.business.designer.dao.AircraftTypeDAO;
import com.evromex.gp.business.designer.dao.AircraftTypeZoneDAO;
import com.evromex.gp.business.designer.dao.GalleyDAO;
import com.evromex.gp.business.designer.exception.DesignerException;
import com.evromex.gp.core.DeleteResponse;
import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.UpdateResponse;
import com.evromex.gp.core.exception.GenericBusinessException;
import com.evromex.gp.core.i18n.I18NUtil;
import com.evromex.gp.core.i18n.MessageImpl;
import com.evromex.gp.core.manager.AbstractManager;
import com.evromex.gp.core.util.DateUtil;
import com.evromex.gp.domain.AircraftFamily;
import com.evromex.gp.domain.AircraftLayout;
import com.evromex.gp.domain.AircraftType;
import com.evromex.gp.domain.AircraftTypeZone;
import com.evromex.gp.domain.Galley;
import com.evromex.gp.domain.GalleyBlock;
import com.evromex.gp.domain.GenericDomainObject;
import com.evromex.gp.domain.ModuleGalley;
import java.sql.Timestamp;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.hibernate.exception.ConstraintViolationException;

/**
 * Manages aircraft families, types, layouts and galleys. Reads go straight to the DAOs. Updates
 * fill in audit fields and turn persistence errors into DesignerException codes.
 */
public class FleetManager extends AbstractManager {
    
    public static final Logger logger = Logger.getLogger(FleetManager.class);
    
    private AircraftFamilyDAO aircraftFamilyDAO;
    private AircraftLayoutDAO aircraftLayoutDAO;
    private GalleyDAO galleyDAO;
    private AircraftTypeDAO aircraftTypeDAO;
    private AircraftTypeZoneDAO aircraftTypeZoneDAO;
        
    public List<AircraftFamily> findAircraftFamilies(SessionContext sessionContext) throws DesignerException {
        // Limited to the session's carrier; the lookups by id or parent id below, except types and
        // layouts by id, pass no carrier.
        return getAircraftFamilyDAO().findAll(sessionContext.getCarrierId());
    }

    public List<AircraftType> findAircraftTypes(Long aircraftTypeId,SessionContext sessionContext) throws DesignerException {
        return getAircraftTypeDAO().findAircraftTypes(aircraftTypeId);
    }

    
    public AircraftFamily findAircraftFamilyById(SessionContext sessionContext, Long aircraftFamilyId) throws DesignerException {
        return getAircraftFamilyDAO().getById(aircraftFamilyId);
    }

    public List<AircraftType> findAircraftTypesByAircraftFamilyId(SessionContext sessionContext,
                                                                               Long aircraftFamilyId) throws DesignerException {
        return getAircraftTypeDAO().findAircraftTypesByAircraftFamilyId(aircraftFamilyId);
    }

    public List<AircraftType> findAircraftTypes(SessionContext sessionContext) throws DesignerException {
        return getAircraftTypeDAO().findAll(sessionContext.getCarrierId());
    }
    public List<AircraftType> findAircraftTypes(SessionContext sessionContext,Long aircraftFamilyId) throws DesignerException {
        return getAircraftTypeDAO().findAircraftTypes(aircraftFamilyId);
    }

    public AircraftType findAircraftTypeById(SessionContext sessionContext, Long aircraftTypeId) throws DesignerException {
        AircraftType aircraftType= getAircraftTypeDAO().findAircraftTypeById(aircraftTypeId, sessionContext.getCarrierId());
        
        return aircraftType;
    }

    public List<AircraftLayout> findAircraftLayoutsByAircraftTypeId(SessionContext sessionContext,
                                                                                  Long aircraftTypeId) throws DesignerException {
        return getAircraftLayoutDAO().findAircraftLayoutsByAircraftTypeId(aircraftTypeId);
    }

    public AircraftLayout findAircraftLayoutById(SessionContext sessionContext, Long aircraftLayoutId) throws DesignerException {
        AircraftLayout aircraftLayout= getAircraftLayoutDAO().findAircraftLayoutById(aircraftLayoutId, sessionContext.getCarrierId());
        
        return aircraftLayout;
    }

    public List<AircraftLayout> findAircraftLayouts(SessionContext sessionContext) throws DesignerException {
        return getAircraftLayoutDAO().findAll(sessionContext.getCarrierId());
    }

    public List<Galley> findGalleys(SessionContext sessionContext, Long aircraftLayoutId) throws DesignerException {
        return getGalleyDAO().findGalleys(sessionContext, aircraftLayoutId);
    }
    
    public Galley findGalley(SessionContext sessionContext, Long galleyId) throws DesignerException {
        return getGalleyDAO().findGalleyById(sessionContext, galleyId);
    }
    
    // updates aircraft family details.
    public UpdateResponse updateAircraftFamily(SessionContext sessionContext, AircraftFamily aircraftFamily) throws DesignerException {
        if (aircraftFamily == null) {
            throw new DesignerException("AIRCRAFTFAMILY_INVALID_OBJECT");
        }
               AircraftFamily currentAircraftFamily = null;
               // The effective date is reset to the current date on every update.
               aircraftFamily.setEffDate(DateUtil.getDate());
               try {
                   if(logger.isInfoEnabled()){
                       logger.info("Updating Aircraft Family with Aircraft Family Code ".intern().concat(aircraftFamily.getAircraftFamilyCode()));
                   }
                   
                   currentAircraftFamily = aircraftFamilyDAO.update(sessionContext, aircraftFamily);
                                       
               } catch(ConstraintViolationException exception) {
                   if(logger.isEnabledFor(Level.WARN)){
                       logger.warn("Failed to update the Aircraft Family".intern().concat(aircraftFamily.getAircraftFamilyCode()));
                   }
                   throw new DesignerException("AIRCRAFTFAMILY_ALREADY_EXISTS", new Object[]{aircraftFamily.getAircraftFamilyCode(), exception});
               } catch(Exception exception) {
                   if(logger.isEnabledFor(Level.WARN)){
                       logger.warn("Failed to update the Aircraft Family".intern().concat(aircraftFamily.getAircraftFamilyCode()));
                   }
                   logger.error(exception);
                   throw new DesignerException("AIRCRAFTFAMILY_UPDATE_FAILED", new Object[]{aircraftFamily.getAircraftFamilyCode(), exception});
               }
               UpdateResponse updateResponse = new UpdateResponse();
               // The updated id reported is the incoming object's id, not one read back from
               // storage.
               updateResponse.setUpdatedIds(new Long[]{aircraftFamily.getId()});
               updateResponse.setDetailedMessage(I18NUtil.getDetailedMessage("EXCEPTION_DESIGNER_AIRCRAFTFAMILY_UPDATE_SUCCESSFUL", new Object[]{}));
                   updateResponse.setDomainObjects(Arrays.asList((GenericDomainObject)currentAircraftFamily));
               
               return updateResponse;
           }

    // updates aircraft type details and deletes the zones no longer attached to it.
    @SuppressWarnings("unchecked")
    public UpdateResponse updateAircraftType(SessionContext sessionContext, AircraftType aircraftType) throws DesignerException {
        if (aircraftType == null) {
            throw new DesignerException("AIRCRAFTTYPE_INVALID_OBJECT");
        }
        AircraftType aircraftTypeNew;
        // One timestamp is taken for the whole update, so all zones touched here carry the same
        // updated and created time.
        Timestamp currentTimestamp = DateUtil.getCurrentTimeStamp();
        // The family is reloaded by the id on the incoming type, so the incoming type must carry a
        // family with an id.
        AircraftFamily aircraftFamily = (AircraftFamily) aircraftFamilyDAO.findById(aircraftType.getAircraftFamily().getId(), false);
        aircraftType.setAircraftFamily(aircraftFamily);
        aircraftType.setAircraftTypeCode(aircraftType.getAircraftTypeCode());
        aircraftType.setAircraftTypeName(aircraftType.getAircraftTypeName());
        aircraftType.setAircraftTypeDesc(aircraftType.getAircraftTypeDesc());
        aircraftType.setHaulageType(aircraftType.getHaulageType());
        aircraftType.setFuelCostFactor(aircraftType.getFuelCostFactor());
        aircraftType.setAircraftTypeMasterId(aircraftType.getAircraftTypeMasterId());        
        // The stored zones are read before the incoming set replaces the type's zones, because the
        // deletion pass below needs the old list.
        List<AircraftTypeZone> aircraftZoneListDB = aircraftTypeZoneDAO.findAircraftTypeZoneByAircraftType(sessionContext, aircraftType.getId());
        // A zone that compares equal to one already added is kept only once.
        Set<AircraftTypeZone> aircraftTypeZoneSet = new HashSet();
        for(AircraftTypeZone aircraftTypeZone:aircraftType.getAircraftTypeZones()){
            aircraftTypeZone.setUpdatedByUserName(sessionContext.getUserName());
            aircraftTypeZone.setUpdatedDate(currentTimestamp);
            // An id of -1 marks a new zone. It gets its owning type, creator, creation and
            // effective timestamps, and the session carrier. An existing zone only has its
            // updated-by fields refreshed.
            if(aircraftTypeZone.getId()==-1){
                aircraftTypeZone.setAircraftType(aircraftType);
                aircraftTypeZone.setCreatedByUserName(sessionContext.getUserName());
                aircraftTypeZone.setCreatedDate(currentTimestamp);
                aircraftTypeZone.setEffDate(currentTimestamp);
                aircraftTypeZone.setCarrierId(sessionContext.getCarrierId());
            }
            aircraftTypeZoneSet.add(aircraftTypeZone);
        }
        if(aircraftType.getAircraftTypeZones()==null || aircraftType.getAircraftTypeZones().size()>=1 || aircraftTypeZoneSet.size()>=1){
            aircraftType.setAircraftTypeZones(aircraftTypeZoneSet);
        }
            // zones stored in the database but missing from the updated type are deleted
            boolean exists=false;
            // A stored zone is deleted only when no zone on the updated type has the same id.
            // Objects.equals keeps null ids from throwing. Every stored zone is compared with
            // every incoming zone.
            if(aircraftZoneListDB!=null){
            for(AircraftTypeZone aircraftTypeZonedb:aircraftZoneListDB){
                // Reset for each stored zone so that a match for one zone does not carry over to
                // the next.
                exists=false;
            Long zonedbid=aircraftTypeZonedb.getId();
            for(Iterator aircraftTypeZoneiter=aircraftType.getAircraftTypeZones().iterator();aircraftTypeZoneiter.hasNext();){
                    AircraftTypeZone aircraftTypeZonenew = (AircraftTypeZone)aircraftTypeZoneiter.next();
                    Long zoneidnew=aircraftTypeZonenew.getId();
                    if(Objects.equals(zonedbid, zoneidnew)){
                            exists=true;
                    }                    
            }
                if(exists==false){
                    // These deletes run before the type update and outside its try block, so an
                    // exception here is not turned into an AIRCRAFTTYPE_ error code.
                    getAircraftTypeZoneDAO().delete(aircraftTypeZonedb);
                }
                
            }
            }
         aircraftTypeNew=new AircraftType();
            try {
            if(logger.isInfoEnabled()){
                logger.info("Updating Aircraft Type with Aircraft Type Code ".intern().concat(aircraftType.getAircraftTypeCode()));
            }
            // When the type is in use, refreshDepBoardMV runs before the update is saved, even if
            // the save then fails.
            if(getAircraftTypeDAO().aircraftTypeUsed(sessionContext, aircraftType.getId(),aircraftType.getAircraftTypeCode(),null)){                
                getFlightScheduleDAO().refreshDepBoardMV(sessionContext);            
                            }
                aircraftTypeNew = aircraftTypeDAO.update(sessionContext, aircraftType, true);
            } catch(ConstraintViolationException exception) {
            if(logger.isEnabledFor(Level.WARN)){
                logger.warn("Failed to update the Aircraft Type".intern().concat(aircraftType.getAircraftTypeCode()));
            }
            logger.error(exception);
            exception.printStackTrace();
                throw new DesignerException("AIRCRAFTTYPE_ALREADY_EXISTS", new Object[]{aircraftType.getAircraftTypeCode()}, exception);
            } catch(Exception exception) {
            if(logger.isEnabledFor(Level.WARN)){
                logger.warn("Failed to update the Aircraft Type".intern().concat(aircraftType.getAircraftTypeCode()));
            }
            logger.error(exception);
            exception.printStackTrace();
                throw new DesignerException("AIRCRAFTTYPE_UPDATE_FAILED", new Object[]{aircraftType.getAircraftTypeCode()}, exception);
            }
            UpdateResponse updateResponse = new UpdateResponse();
            updateResponse.setUpdatedIds(new Long[]{aircraftType.getId()});
            updateResponse.setDetailedMessage(I18NUtil.getDetailedMessage("EXCEPTION_DESIGNER_AIRCRAFTTYPE_UPDATE_SUCCESSFUL", new Object[]{}));
        // The returned object is read again through the carrier-scoped lookup, using the id that
        // update returned.
        updateResponse.setDomainObjects(Arrays.asList((GenericDomainObject)findAircraftTypeById(sessionContext, aircraftTypeNew.getId())));
            return updateResponse;
        }
    
    /**
     * With isGalley true this writes the full galley, including weights and blocks. With false it
     * writes only the label settings. The error and success message codes follow the same flag.
     */
    public UpdateResponse updateGalley(SessionContext sessionContext, Galley galley,boolean isGalley) throws DesignerException {
        Galley updatedGalley = null;
        UpdateResponse updateResponse = new UpdateResponse();
        UnitOfMeasureUtil unitOfMeasure=new UnitOfMeasureUtil();
        // The galley must already be stored: a null id or an id below 1 (including -1) is
        // rejected.
        if (galley==null||(galley.getId()==null) || galley.getId() < 1) {
            if(isGalley){
            throw new DesignerException("GALLEY_INVALID_OBJECT", null, new NullPointerException());
            }else{
                throw new DesignerException("STOWAGEBAY_LABELSETTINGS_INVALID_OBJECT", null, new NullPointerException());
            }
        }
        //Galley common weight fields wont be set for the case when we try to set Label Quantity and page number for a stowage bay
        if(isGalley){
        // A null or negative maximum leaves the base value unchanged. Zero is stored as 0.0
        // without conversion. A positive value is converted from the galley's unit to the standard
        // unit and rounded with pattern "#.####", which needs a non-null unit.
        if(galley.getMaxGalleyWeight()!=null && galley.getMaxGalleyWeight() >= 0.0){
            if (galley.getMaxGalleyWeight() > 0) {
                Double baseMaxGalleyWeightToAdd = unitOfMeasure.unitToStandard(galley.getMaxGalleyWeight(), galley.getUom().getAbbreviation().trim());
                galley.setGalleyBaseMaxWeight(UnitOfMeasureUtil.roundTwoDecimals(baseMaxGalleyWeightToAdd,"#.####"));
            } else if(galley.getMaxGalleyWeight()==0) {
                galley.setGalleyBaseMaxWeight(0.0);
        }
        }
        if(galley.getMaxBlockWeight()!=null && galley.getMaxBlockWeight() >= 0.0){
            if (galley.getMaxBlockWeight() > 0) {
                Double baseMaxGalleyBlockWeight = unitOfMeasure.unitToStandard(galley.getMaxBlockWeight(), galley.getUom().getAbbreviation().trim());
                galley.setGalleyBaseMaxBlockWeight(UnitOfMeasureUtil.roundTwoDecimals(baseMaxGalleyBlockWeight,"#.####"));
            } else if(galley.getMaxBlockWeight()==0) {
                galley.setGalleyBaseMaxBlockWeight(0.0);
            }
        }
        
        // The block collection must not be null. A block with id -1 gets the full set of audit
        // fields and the carrier; other blocks only get updated-by fields.
        if (galley.getGalleyBlocksForGalley().size()!=0) {
                for (GalleyBlock galleyBlocks : galley.getGalleyBlocksForGalley()) {
                    if (galleyBlocks.getId() == -1) {
                        galleyBlocks.setCreatedByUserName(sessionContext.getUserName());
                        galleyBlocks.setCreatedDate(DateUtil.getDate());
                        galleyBlocks.setEffDate(DateUtil.getDate());
                        galleyBlocks.setUpdatedByUserName(sessionContext.getUserName());
                        galleyBlocks.setUpdatedDate(DateUtil.getDate());
                        galleyBlocks.setCarrierId(sessionContext.getCarrierId());                    
                    } else {
                        galleyBlocks.setUpdatedByUserName(sessionContext.getUserName());
                        galleyBlocks.setUpdatedDate(DateUtil.getDate());
                    }
                }
            }            
        }
        // With a changed weight, the update is abandoned if the heaviest module weight is above
        // the new galley maximum. The response then has message type UPDATE_MORE_INFO and lists
        // the affected module galleys, and nothing is saved.
        if(isGalley && galley.getIsWeightChanged()){

                Double maxBaseWeightForModules = getModuleGalleyDAO().getModuleGalleyMaxWeightByStowageTypeId(sessionContext, galley.getId());
                if(maxBaseWeightForModules!=null && galley.getUom()!=null){
                    Double maxWeightForModules = unitOfMeasure.unitToStandard(maxBaseWeightForModules, galley.getUom().getAbbreviation().trim());
                    // Both sides are base-unit weights, so the conversion above must run before
                    // this check; otherwise the galley's stored base maximum would be compared
                    // instead of the new one.
                    if(maxBaseWeightForModules!=null && maxBaseWeightForModules > galley.getGalleyBaseMaxWeight()){
                        // The lookup is passed the maximum weight in the galley's own unit, not
                        // the base value.
                        List<ModuleGalley> moduleGalleys = getModuleGalleyDAO().findModuleGalleysCannotBeUpdated(sessionContext,galley.getId(),galley.getMaxGalleyWeight());  
                        UpdateResponse updateResponseNew=new UpdateResponse();
                        MessageImpl messageString=I18NUtil.getDetailedMessage("EXCEPTION_DESIGNER_GALLEY_BATCH_UPDATE_INFO",new Object[] {galleyDAO.getKeyColumnValues(new Long[]{galley.getId()})});
                        // The message is joined as "message,title,Galley".
                        String message=new StringBuilder(String.valueOf(messageString.getMessage())).append(",").append(messageString.getTitle()).append(",").append("Galley").toString();
                        updateResponseNew.setBatchUpdateMessage(message);
                        updateResponseNew.setMessageType("UPDATE_MORE_INFO");
                        updateResponseNew.setBatchUpdateFailedObjects(moduleGalleys);
                        return updateResponseNew; 
                    }
                }
        }
            try {
                if(logger.isInfoEnabled()){
                    logger.info("Updating Galley with Galley Code ".intern().concat(galley.getGalleyCode()));
                }
                if(isGalley){
                    updatedGalley = getGalleyDAO().update(sessionContext, galley, true); 
                }else{
                    // In label mode the stored galley is loaded and only the label fields, page
                    // number and ACM flag are copied, so other incoming values are never written.
                    Galley galleyFromDB = getGalleyDAO().getById(galley.getId());
                    galleyFromDB.setLabelCode(galley.getLabelCode());
                    galleyFromDB.setLabelCode2(galley.getLabelCode2());
                    galleyFromDB.setLabelDesc1(galley.getLabelDesc1());
                    galleyFromDB.setLabelDesc2(galley.getLabelDesc2());
                    galleyFromDB.setLabelQty(galley.getLabelQty());
                    galleyFromDB.setPageNo(galley.getPageNo());
                    galleyFromDB.setIncludeInAcm(galley.getIncludeInAcm());
                   updatedGalley = getGalleyDAO().update(sessionContext, galleyFromDB, true);
                }
                
            } catch(ConstraintViolationException cv) {
                if(isGalley){
            if(logger.isEnabledFor(Level.WARN)){
                logger.warn("Failed to update the Galley".intern().concat(galley.getGalleyCode()));
            }
            throw new DesignerException("GALLEY_ALREADY_EXISTS", new Object[]{galley.getGalleyCode()}, cv);
                }else{
                    if(logger.isEnabledFor(Level.WARN)){
                        logger.warn("Failed to update the Galley".intern().concat(galley.getGalleyCode()));
                    }
                    throw new DesignerException("STOWAGEBAY_LABELSETTINGS_GALLEY_ALREADY_EXISTS", new Object[]{galley.getGalleyCode()}, cv);
                }
            } catch(Exception e) {
                logger.error(e);
                if(isGalley){
            throw new DesignerException("GALLEY_UPDATE_FAILED", new Object[]{galley.getGalleyCode()}, e);
                }else{
                    throw new DesignerException("STOWAGEBAY_LABELSETTINGS_UPDATE_FAILED", new Object[]{galley.getGalleyCode()}, e);
                }
            }
            if(isGalley){
            updateResponse.setDetailedMessage(I18NUtil.getDetailedMessage("EXCEPTION_DESIGNER_GALLEY_UPDATE_SUCCESSFUL", new Object[]{}));
            }else{
                updateResponse.setDetailedMessage(I18NUtil.getDetailedMessage("EXCEPTION_DESIGNER_STOWAGEBAY_LABELSETTINGS_UPDATE_SUCCESSFUL", new Object[]{}));
            }
            // The response holds the galley as reloaded by id after the update.
            updateResponse.setDomainObjects(Arrays.asList((GenericDomainObject)findGalley(sessionContext, updatedGalley.getId())));
            return updateResponse;
        }
    
    public DeleteResponse deleteAircraftFamily(SessionContext sessionContext, Long[] aircraftFamilyIds) throws GenericBusinessException {
        // The codes are passed to delete by position, so keep the order: invalid, failed,
        // successful, not possible.
        String[] exceptionCodes = {
                "AIRCRAFTFAMILY_INVALID_OBJECT", "AIRCRAFTFAMILY_DELETE_FAILED", "EXCEPTION_DESIGNER_AIRCRAFTFAMILY_DELETE_SUCCESSFUL",
                "EXCEPTION_DESIGNER_AIRCRAFTFAMILY_DELETE_NOTPOSSIBLE"
        };
        return delete(sessionContext, aircraftFamilyIds, aircraftFamilyDAO, exceptionCodes, DesignerException.class);
    }
    
    public DeleteResponse deleteAircraftType(SessionContext sessionContext, Long[] aircraftTypeId) throws GenericBusinessException {
        String[] exceptionCodes = {
                "AIRCRAFTTYPE_INVALID_OBJECT", "AIRCRAFTTYPE_DELETE_FAILED", "EXCEPTION_DESIGNER_AIRCRAFTTYPE_DELETE_SUCCESSFUL",
                "EXCEPTION_DESIGNER_AIRCRAFTTYPE_DELETE_NOTPOSSIBLE"
        };
        
        // Only the first id's layouts are checked, and the result chooses the delete overload for
        // every id in the array. An empty array fails here.
        List<AircraftLayout> aircraftLayoutList = aircraftLayoutDAO.findAircraftLayoutsByAircraftTypeId(aircraftTypeId[0]);
        // The in-use check goes by the id array, with no type id or code. A refresh it triggers
        // happens before the delete runs, whatever the delete's outcome.
        if(getAircraftTypeDAO().aircraftTypeUsed(sessionContext, 0l,null,aircraftTypeId)){                
            getFlightScheduleDAO().refreshDepBoardMV(sessionContext);            
        }
        if (aircraftLayoutList.isEmpty()) {
            return delete(sessionContext, aircraftTypeId, aircraftTypeDAO, exceptionCodes, DesignerException.class, true);
        } else {
            return delete(sessionContext, aircraftTypeId, aircraftTypeDAO, exceptionCodes, DesignerException.class);
        }
    }
    }
