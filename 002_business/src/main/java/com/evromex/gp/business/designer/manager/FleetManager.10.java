package com.evromex.gp.business.designer.manager;
import com.evromex.gp.business.common.util.UnitOfMeasureUtil;
import com.evromex.gp.business.designer.dao.AircraftLayoutDAO;
import com.evromex.gp.business.designer.dao.GalleyDAO;
import com.evromex.gp.business.designer.dao.StowageBayDAO;
import com.evromex.gp.business.designer.exception.DesignerException;
import com.evromex.gp.core.DeleteResponse;
import com.evromex.gp.core.InsertResponse;
import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.exception.GenericBusinessException;
import com.evromex.gp.core.i18n.I18NUtil;
import com.evromex.gp.core.manager.AbstractManager;
import com.evromex.gp.core.util.DateUtil;
import com.evromex.gp.domain.AircraftLayout;
import com.evromex.gp.domain.AircraftLayoutZone;
import com.evromex.gp.domain.ContainerType;
import com.evromex.gp.domain.Galley;
import com.evromex.gp.domain.ModuleContents;
import com.evromex.gp.domain.ModuleStowage;
import com.evromex.gp.domain.StowageBay;
import com.evromex.gp.domain.StowageBayRule;
import com.evromex.gp.domain.StowageType;
import com.evromex.gp.domain.StowageTypeRule;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import org.apache.log4j.Logger;
import org.hibernate.exception.ConstraintViolationException;

/**
 * Manages aircraft layouts, their galleys and stowage bays, and the loading rules that tie stowage
 * bays to container types.
 */
public class FleetManager extends AbstractManager {

	
	public static final Logger logger = Logger.getLogger(FleetManager.class); 

	private AircraftLayoutDAO aircraftLayoutDAO;
	private GalleyDAO galleyDAO;
	private StowageBayDAO stowageBayDAO; 

	/**
	 * deleteType is matched ignoring case: "Delete" clears the first layout's module stowages,
	 * galleys and flight schedule products before deleting the layouts; "SoftDelete" and
	 * "DontDelete" only call delete with false and differ just in the fourth message code. Any
	 * other value returns an empty response, and a null deleteType throws NullPointerException.
	 */
	public DeleteResponse deleteAircraftLayout( SessionContext sessionContext, Long[] aircraftLayoutId, String deleteType ) throws GenericBusinessException {
		DeleteResponse deleteResponse = new DeleteResponse();
		DeleteResponse deleteResponseGalley = new DeleteResponse();
		Boolean isDeleteFailed = false;
		List<Galley> galleyList = null;
		List<Long> deleteGalleyIds = new ArrayList<Long>();
		if(deleteType.equalsIgnoreCase("Delete")){
		// Only the first id is used for galleys and products; all ids go to delete.
		if ( aircraftLayoutId != null && aircraftLayoutId.length > 0 && aircraftLayoutId[0] != null  ) {
			galleyList = findGalleys(sessionContext, aircraftLayoutId[0]);
		} else {
			throw new DesignerException( "AIRCRAFT_LAYOUT_INVALID_OBJECT", null, new NullPointerException() );
		}
		if(galleyList !=null && galleyList.size() >0){
			// Runs before deleteGalley, which keeps any galley whose stowages still have contents
			// or a keep-empty flag.
			getModuleStowageDAO().deleteModuleStowAndContentByALId( sessionContext, aircraftLayoutId[0] );
			for (Galley galley: galleyList) {
				deleteGalleyIds.add(galley.getId());
			}
		}
		// Also called when the layout has no galleys; the empty array makes deleteGalley do
		// nothing and return a response with nothing set.
		deleteResponseGalley = deleteGalley(sessionContext, deleteGalleyIds.toArray(new Long[0]));

		if ( !isDeleteFailed ) {
			 String[] exceptionCodes = { "AIRCRAFT_LAYOUT_INVALID_OBJECT",
			 							 "AIRCRAFT_LAYOUT_DELETE_FAILED",
										 "EXCEPTION_DESIGNER_AIRCRAFT_LAYOUT_DELETE_SUCCESSFUL",
										 "EXCEPTION_DESIGNER_AIRCRAFT_LAYOUT_DELETE_NOTPOSSIBLE"};
			if(getAircraftLayoutDAO().aircraftLayoutUsed(sessionContext, 0l, null, aircraftLayoutId)){
				getFlightScheduleDAO().refreshDepBoardMV( sessionContext );
			}
			if ( aircraftLayoutId.length > 0 ) {
				deleteFlightScheduleProducts(sessionContext, aircraftLayoutId[0]);
			} else {
				throw new DesignerException( "AIRCRAFT_LAYOUT_INVALID_OBJECT", null, new NullPointerException() );
			}
			 // The last argument is true only in this branch; the other delete types pass false.
			 deleteResponse = delete( sessionContext, aircraftLayoutId,
							   		  aircraftLayoutDAO, exceptionCodes,
							   		  DesignerException.class, true );
		}
	  }else if(deleteType.equalsIgnoreCase("SoftDelete")){
		 String[] exceptionCodes = { "AIRCRAFT_LAYOUT_INVALID_OBJECT",
					 				 "AIRCRAFT_LAYOUT_DELETE_FAILED",
									 "EXCEPTION_DESIGNER_AIRCRAFT_LAYOUT_DELETE_SUCCESSFUL",
									 "EXCEPTION_DESIGNER_AIRCRAFT_LAYOUT_DELETE_PARTIAL"};
		
		 if ( aircraftLayoutId.length > 0 ) {
		 deleteResponse = delete( sessionContext, aircraftLayoutId,
						   		  aircraftLayoutDAO, exceptionCodes,
						   		  DesignerException.class, false );
		 }else{
			 throw new DesignerException( "AIRCRAFT_LAYOUT_INVALID_OBJECT", null, new NullPointerException() );
		 }
	} else if(deleteType.equalsIgnoreCase("DontDelete")){
		String[] exceptionCodes = { "AIRCRAFT_LAYOUT_INVALID_OBJECT",
 				 					"AIRCRAFT_LAYOUT_DELETE_FAILED",
								 	"EXCEPTION_DESIGNER_AIRCRAFT_LAYOUT_DELETE_SUCCESSFUL",
								 	"EXCEPTION_DESIGNER_AIRCRAFT_LAYOUT_DELETE_NOTPOSSIBLE"};
		
		if ( aircraftLayoutId.length > 0 ) {
			deleteResponse = delete( sessionContext, aircraftLayoutId,
							   		  aircraftLayoutDAO, exceptionCodes,
							   		  DesignerException.class, false );
		 }else{
			 throw new DesignerException( "AIRCRAFT_LAYOUT_INVALID_OBJECT", null, new NullPointerException() );
		 }
	}
		return deleteResponse;
	}
	
	public void deleteFlightScheduleProducts( SessionContext sessionContext, Long aircraftLayoutId ) throws GenericBusinessException {
		getProductLibraryManager().deleteFlightScheduleProducts( sessionContext, 0l, aircraftLayoutId );
	}

	/**
	 * Splits the ids into loaded galleys, which are kept and reported as undeleted, and the rest,
	 * which are deleted with their dependent rows. When every galley is loaded, the response also
	 * carries their key column values and the galley class name.
	 */
	public DeleteResponse deleteGalley( SessionContext sessionContext, Long[] galleyIdList ) throws GenericBusinessException {
		final String[] exceptionCodes = {"GALLEY_INVALID_OBJECT",
										 "GALLEY_DELETE_FAILED",
										 "EXCEPTION_DESIGNER_GALLEY_DELETE_SUCCESSFUL",
										 "EXCEPTION_DESIGNER_GALLEY_DELETE_NOTPOSSIBLE"};

		ArrayList<Long> deleteGalleyIds = new ArrayList<Long>();
		ArrayList<Long> nonDeleteGalleyIds = new ArrayList<Long>();
		if ( galleyIdList == null && galleyIdList == null ) {
			throw new DesignerException( "GALLEY_INVALID_OBJECT", null, new NullPointerException() );
		}
		List<ModuleStowage> moduleStowages = null;
		List<ModuleContents> moduleContents = null;
		for ( Long galleyId : galleyIdList ) {
			// A galley counts as loaded when one of its stowages is kept empty or has contents; loaded galleys are not deleted.
			Boolean isGalleyLoaded = false;
			Galley galley =  (Galley)  getGalleyDAO().findById(galleyId, false);

			moduleStowages = getModuleStowageDAO()
							.findModuleStowageByGalleyId(galleyId,sessionContext);

			if ( moduleStowages.size() > 0 ) {
				for(ModuleStowage moduleStowage:moduleStowages){
				// Runs for every stowage of every galley, including galleys that later turn out
				// loaded and are kept.
				getModuleStowageDAO().updateBeforeDelete( sessionContext, moduleStowage );
				}
				for(ModuleStowage moduleStowage:moduleStowages){
					// A keep-empty flag marks the galley loaded but does not end the loop, so
					// contents of later stowages are still queried; the first stowage with
					// contents ends it.
					if(moduleStowage.getKeepEmpty()!=null && moduleStowage.getKeepEmpty()!=0l){
				   isGalleyLoaded = true;
				}else{
				   moduleContents = getModuleContentDAO().findModuleContentsByModuleStowage(sessionContext,moduleStowage.getId());
				   if(moduleContents.size()>0){
					isGalleyLoaded = true;
					break;
				}
				}
				}
			}
			if ( isGalleyLoaded) {
				nonDeleteGalleyIds.add(galleyId);
			} else {
				deleteGalleyIds.add(galleyId);
			}
		}
		DeleteResponse deleteResponse = new DeleteResponse();
		if ( deleteGalleyIds.size() > 0 ) {
			// Each galley is read again by id before its pre-delete update.
			for ( Long galleyId : deleteGalleyIds ) {
				Galley galley = getGalleyDAO().findGalleyById( sessionContext, galleyId );
				getGalleyDAO().updateBeforeDelete( sessionContext, galley );
			}
			// Module galleys, drawing images and galley blocks go before the galleys that own
			// them.
			getModuleGalleyDAO().deleteModuleGalleysByGalleyIds( sessionContext, deleteGalleyIds );
			getDrawingImageDAO().deleteDrawingImageByEntityIds( sessionContext, "DESIGNER_GALLEY", deleteGalleyIds );
			getGalleyBlockDAO().deleteGalleyBlocksByAssocGalleyIds( sessionContext, deleteGalleyIds );
			getGalleyDAO().deleteGalleysByIds(sessionContext, deleteGalleyIds );
			deleteResponse.setDetailedMessage( I18NUtil.getDetailedMessage( "EXCEPTION_DESIGNER_GALLEY_DELETE_SUCCESSFUL", new Object[] {} ) );
			// On a partial delete, the not-possible message replaces the success message set
			// above.
			if ( nonDeleteGalleyIds.size() > 0 ) {
				deleteResponse.setUndeletedIds( nonDeleteGalleyIds.toArray( new Long[0] ) );
				deleteResponse.setDetailedMessage( I18NUtil.getDetailedMessage( "EXCEPTION_DESIGNER_GALLEY_DELETE_NOTPOSSIBLE", new Object[] {} ) );
			}

		} else {
			if ( nonDeleteGalleyIds.size() > 0 ) {
				deleteResponse.setUndeletedIds( nonDeleteGalleyIds.toArray( new Long[0] ) );
				// exceptionCodes[3] is the not-possible code, filled with the key column values of
				// the kept galleys.
				deleteResponse.setDetailedMessage( I18NUtil.getDetailedMessage( exceptionCodes[3], new Object[] { galleyDAO.getKeyColumnValues(nonDeleteGalleyIds.toArray( new Long[0] )) } ) );
				String className = galleyDAO.getPersistentClass().getName();
				deleteResponse.setDomainObjectName( className );
			}
		}
		return deleteResponse;
	}
	
	/**
	 * The Galley built here carries only the id and serves as the lookup key.
	 */
	public List<StowageBay> findStowageBayByGalley(SessionContext sessionContext,Long galleyId) {
		Galley galley=new Galley();
		galley.setId(galleyId);
		return getStowageBayDAO().findStowageBay(sessionContext,galley);
	}
	
	public List<AircraftLayoutZone> getAircraftLayoutZonesByAircraftLayout( SessionContext sessionContext,
			Long aircraftLayoutId ) throws DesignerException{
		return getAircraftLayoutZonesByAircraftLayout( sessionContext, aircraftLayoutId );
	}

	
	/**
	 * The AircraftLayout built here carries only the id and serves as the lookup key.
	 */
	public List<StowageBay> getAllBaiesFromAircraftLayout(SessionContext sessionContext,Long airCraftLayoutId) throws DesignerException {
		AircraftLayout aircraftLayout=new AircraftLayout();
		aircraftLayout.setId(airCraftLayoutId);
		return stowageBayDAO.findStowageBay(sessionContext, aircraftLayout);
	}
	
	
	/**
	 * The bay must have a stowage type; a split bay without its own type takes it from its parent
	 * bay. One rule is built per container type id. Inserts rejected by a constraint violation are
	 * logged and counted, and the call fails only when every id was rejected.
	 */
	public InsertResponse associateContainerTypeToStowageBayRule( final SessionContext sessionContext,
            Long stowageBayId, Long... containerTypeIdArray ) throws DesignerException {
        InsertResponse insertResponse = null;
        StowageBayRule stowageBayRule = null;
        StowageBay stowageBay = null;
        ContainerType containerType = null;
        int contArraySize = 0;
        String containerTypeString = new String();
        Long stowageBayRuleId = 0L;
        Set<StowageBayRule> stowageBayRuleSet = new HashSet<StowageBayRule>();
        StowageBay splitStowageBay = null;

        try {
            stowageBay = (StowageBay) getStowageBayDAO().findById( stowageBayId, false );
        } catch ( Exception e1 ) {
            throw new DesignerException( "STOWAGERULE_INSERT_FAILED", new Object[1], new NullPointerException() );
        }

        if (stowageBay.getIsSplitBay() <= 0 ) {
            if (stowageBay.getStowageType() != null) {
                // Not a split bay and it has its own stowage type.
            } else {
                throw new DesignerException( "STOWAGERULE_INSERT_FAILED_STOWAGETYPE", new Object[1], new NullPointerException() );
            }
        } else {
            if (stowageBay.getStowageType() != null) {
                // Split bay with its own stowage type.
            } else {

                try {
                    splitStowageBay = (StowageBay) getStowageBayDAO()
                            .findById( stowageBay.getStowageBay().getId(), false );
                } catch ( Exception e1 ) {
                    throw new DesignerException( "STOWAGERULE_INSERT_FAILED", new Object[1], new NullPointerException() );
                }
                if ( splitStowageBay != null && splitStowageBay.getStowageType() != null ) {
                    // The parent bay has a stowage type.
                } else {
                    throw new DesignerException( "STOWAGERULE_INSERT_FAILED_STOWAGETYPE", new Object[1], new NullPointerException() );
                }
            }
        }
        if ( containerTypeIdArray != null && containerTypeIdArray.length > 0 ) {

            contArraySize = containerTypeIdArray.length;

            for (int i = 0; i < containerTypeIdArray.length; i++) {

                try {
                    containerType = (ContainerType) getContainerTypeDAO().findById( containerTypeIdArray[i], false );
                  
                } catch ( Exception e ) {
                    e.printStackTrace();
                    throw new DesignerException( "STOWAGERULE_INSERT_FAILED", new Object[] { containerType.getContainerTypeCode() }, e );
                }
                // Collects codes for the already-exists message, e.g. "C1" and "C2" give "C1,C2,",
                // and the trailing comma is cut off below.
                containerTypeString += containerType.getContainerTypeCode() + ",";
                stowageBayRule = new StowageBayRule();
                stowageBayRule.setStowageBay( stowageBay );
                stowageBayRule.setContainerType( containerType );
                stowageBayRule.setEffDate( DateUtil.getDate() );
                stowageBayRuleSet.add( stowageBayRule );
            }
            // Counts constraint-violation rejections; the count is compared with the number of ids
            // passed in.
            int temp = 0;
            for (StowageBayRule stowageBayRules : stowageBayRuleSet) {
                try {
                    stowageBayRuleId = (Long) getStowageBayRuleDAO().insert( sessionContext, stowageBayRules );
                    
                } catch ( ConstraintViolationException cv ) {
                    temp++;
                    logger.error(cv);
                } catch ( Exception e ) {
                    e.printStackTrace();
                    throw new DesignerException( "STOWAGERULE_INSERT_FAILED", new Object[] { containerType.getContainerTypeCode() }, e );
                }

            }

            if ( temp == contArraySize ) {
                containerTypeString=containerTypeString.trim().substring( 0, containerTypeString.length() - 1 ).trim();

                throw new DesignerException( "LOADING_CONTAINERTYPE_ALREADY_EXISTS",
                        new Object[] { containerTypeString }, null );

            }

            insertResponse = new InsertResponse();
            // Holds the id from the last successful insert only; HashSet iteration order is
            // unspecified, so which rule that is can vary.
            insertResponse.setObjectIds( new Long[] { stowageBayRuleId } );
            insertResponse.setDetailedMessage( I18NUtil.getDetailedMessage( "EXCEPTION_DESIGNER_LOADING_CONTAINERTYPE_INSERT_SUCCESSFUL", new Object[] {} ) );

        } else {
            // A null or empty container type array fails with the bay name.
            throw new DesignerException( "STOWAGERULE_INSERT_FAILED", new Object[] { stowageBay.getStowageBayName() }, null );
        }
        return insertResponse;
    }
	
	
	
	/**
	 * Gives an untyped bay its stowage type and builds a bay rule for each of the type's loading
	 * rules whose container type has no rule on this bay yet. A bay that already has a type is
	 * rejected, and a split type needs the bay to have a parent bay.
	 */
	public InsertResponse insertStowageBayRule( SessionContext sessionContext,
			Long stowageBayId, Long stowageTypeId ) throws DesignerException {
		
		StowageBayRule stowageBayRule = null;
		InsertResponse insertResponse = null;
		StowageBay stowageBay = null;
		StowageType stowageType = null;
		List<StowageTypeRule> stowageTypeRuleList = new ArrayList<StowageTypeRule>();
		
		try {
			stowageBay = getStowageBayDAO().findStowageBayById(sessionContext,stowageBayId);
		}catch (Exception e1) {
			throw new DesignerException( "STOWAGERULE_INSERT_FAILED", new Object[]{""}, new NullPointerException() );
		}
		
		if(stowageBay.getStowageType()!=null){
			 throw new DesignerException( "STOWAGERULE_INSERT_MULTIPLE_STOWAGETYPE_FAILED", new Object[]{""}, new NullPointerException() );
         }

		try {
			stowageType = (StowageType) getStowageTypeDAO().findById(stowageTypeId, false);
		} catch (Exception e1) {
			throw new DesignerException( "STOWAGERULE_INSERT_FAILED", new Object[]{""}, new NullPointerException() );
		}

		if (stowageType.getIsSplit() > 0
				&& stowageBay.getStowageBay() == null) {
			throw new DesignerException( "STOWAGETYPE_NOT_ASSOCIATED_WITH_STOWAGEBAY", null, new NullPointerException() );

		}			

		UnitOfMeasureUtil unitOfMeasure = new UnitOfMeasureUtil();
		if (stowageType != null) {
			stowageBay.setStowageType(stowageType);
			// Space capacity is taken from the type when the bay's value is null or 0.
			if ((stowageBay.getStowageSpaceCapacity() == null || stowageBay.getStowageSpaceCapacity().doubleValue() == 0.0)) {
				stowageBay.setStowageSpaceCapacity(stowageType.getStowageSpaceCapacity());
			}			
			// When weight capacity is 0, it is copied from the type, its standard-unit value is
			// derived from the type's weight unit abbreviation, and that unit becomes the bay's
			// unit.
			if ((stowageBay.getWeightCapacity().doubleValue() == 0.0)) {
				stowageBay.setWeightCapacity(stowageType.getStowageWeightCapacity());
				stowageBay.setStowageBayBaseMaxWeight(unitOfMeasure.unitToStandard(stowageBay.getWeightCapacity(), stowageType.getWeightUnit().getAbbreviation().trim()));
				stowageBay.setUom(stowageType.getWeightUnit());
			}
			// Always recomputed with the type's unit, even when the bay kept its own weight
			// capacity.
			stowageBay.setStowageBlockBaseMaxWeight(unitOfMeasure.unitToStandard(stowageBay.getStowageBlockMaxWeight(),
					stowageType.getWeightUnit().getAbbreviation().trim()));
			
			stowageTypeRuleList = getStowageTypeRuleDAO()
					.findLoadingRulesForStowageType( sessionContext,stowageTypeId );

			// A stowage type without loading rules cannot be assigned.
			if (stowageTypeRuleList == null || !(stowageTypeRuleList.size() >= 1)) {
				throw new DesignerException( "STOWAGETYPE_DONT_HAVE_ANY_RULES", new Object[]{stowageType.getStowageTypeCode()}, null );
			}
			
			for (StowageTypeRule bayTypeRule: stowageTypeRuleList) {
				List<StowageBayRule>  stowageBayRuleList = getStowageBayRuleDAO()
						.findStowageBayRuleByContainerTypeIdandStowageBayId( sessionContext,stowageBayId,bayTypeRule.getContainerType().getId() );
				// A null or non-empty result means a rule for this container type already exists,
				// so none is added.
				if (stowageBayRuleList == null || !(stowageBayRuleList.size() <= 0)) {
					continue;
				}
				
				stowageBayRule = new StowageBayRule();
				stowageBayRule.setStowageBay( stowageBay );
				stowageBayRule.setStowageTypeRule( bayTypeRule );
				stowageBayRule.setEffDate( DateUtil.getDate());
				stowageBayRule.setCarrierId(sessionContext.getCarrierId());
				stowageBayRule.setUpdatedByUserName(sessionContext.getUserName());
				stowageBayRule.setUpdatedDate( DateUtil.getDate() );
				stowageBayRule.setCreatedByUserName(sessionContext.getUserName());
				stowageBayRule.setCreatedDate( DateUtil.getDate() );
				if (bayTypeRule.getContainerType() != null) {
					stowageBayRule.setContainerType(bayTypeRule.getContainerType());
					stowageBay.getStowageBayRules().add( stowageBayRule );
				} else {
					throw new DesignerException( "STOWAGERULE_INSERT_FAILED", new Object[]{""},new NullPointerException() );
				}
			}
			// New rules are only added to the bay's collection; this update is the single write.
			try {
				getStowageBayDAO().update( sessionContext, stowageBay );
			} catch (Exception e) {
				throw new DesignerException( "STOWAGERULE_INSERT_FAILED", new Object[]{""},e );
			}
			insertResponse = new InsertResponse();
			// Returns the bay id and the updated bay, not ids of the new rules.
			insertResponse.setObjectIds(new Long[]{stowageBayId});
			insertResponse.setDomainObject(stowageBay);
			insertResponse.setDetailedMessage(I18NUtil.getDetailedMessage("EXCEPTION_DESIGNER_STOWAGERULE_INSERT_SUCCESSFUL", new Object[]{}));
		} else {
			throw new DesignerException( "STOWAGERULE_INSERT_FAILED", new Object[]{""},new NullPointerException() );
		}
		return insertResponse;
	}

}
