package com.evromex.gp.business.designer.manager;
import com.evromex.gp.business.common.dao.CarrierPreferenceDAO;
import com.evromex.gp.business.common.manager.ScratchPadManager;
import com.evromex.gp.business.designer.dao.AircraftConfigDAO;
import com.evromex.gp.business.designer.dao.AircraftConfigPaxDAO;
import com.evromex.gp.business.designer.dao.AircraftFamilyDAO;
import com.evromex.gp.business.designer.dao.AircraftLayoutDAO;
import com.evromex.gp.business.designer.dao.AircraftLayoutVersionDAO;
import com.evromex.gp.business.designer.dao.AircraftLayoutZoneDAO;
import com.evromex.gp.business.designer.dao.AircraftTailRegistrationDAO;
import com.evromex.gp.business.designer.dao.AircraftTypeDAO;
import com.evromex.gp.business.designer.dao.AircraftTypeZoneDAO;
import com.evromex.gp.business.designer.dao.CompositeGalleyDAO;
import com.evromex.gp.business.designer.dao.ContainerTypeDAO;
import com.evromex.gp.business.designer.dao.DrawingImageDAO;
import com.evromex.gp.business.designer.dao.GalleyBlockDAO;
import com.evromex.gp.business.designer.dao.GalleyDAO;
import com.evromex.gp.business.designer.dao.StowageBayDAO;
import com.evromex.gp.business.designer.dao.StowageBayRuleDAO;
import com.evromex.gp.business.designer.dao.StowageBlockDAO;
import com.evromex.gp.business.designer.dao.StowageLinkDAO;
import com.evromex.gp.business.designer.dao.StowageTypeDAO;
import com.evromex.gp.business.designer.dao.StowageTypeRuleDAO;
import com.evromex.gp.business.designer.exception.DesignerException;
import com.evromex.gp.business.globaldata.dao.AirCraftZoneDAO;
import com.evromex.gp.business.globaldata.dao.AircraftTypeMasterDAO;
import com.evromex.gp.business.globaldata.dao.GalleyTypeDao;
import com.evromex.gp.business.loader.dao.AlProductDAO;
import com.evromex.gp.business.loader.dao.FlightScheduleDAO;
import com.evromex.gp.business.loader.dao.ModuleContentDAO;
import com.evromex.gp.business.loader.dao.ModuleGalleyDAO;
import com.evromex.gp.business.loader.dao.ModuleStowageDAO;
import com.evromex.gp.business.loader.dao.ProductVrsnDAO;
import com.evromex.gp.business.loader.manager.ModuleGalleyManager;
import com.evromex.gp.business.loader.manager.ModuleManager;
import com.evromex.gp.business.loader.manager.ProductLibraryManager;
import com.evromex.gp.business.loader.manager.ProductVrsnManager;
import com.evromex.gp.business.noteslibrary.manager.NotesEntityManager;
import com.evromex.gp.business.sdl.dao.ManageRuleDAO;
import com.evromex.gp.business.sdl.manager.SDLRuleManager;
import com.evromex.gp.business.taskmanager.dao.TaskmanStowageBayDAO;
import com.evromex.gp.core.InsertResponse;
import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.i18n.I18NUtil;
import com.evromex.gp.core.manager.AbstractManager;
import com.evromex.gp.core.util.DateUtil;
import com.evromex.gp.domain.AircraftFamily;
import com.evromex.gp.domain.AircraftLayout;
import com.evromex.gp.domain.AircraftLayoutZone;
import com.evromex.gp.domain.AircraftType;
import com.evromex.gp.domain.AircraftTypeZone;
import com.evromex.ifx.dao.masterdata.UomDao;
import java.sql.Timestamp;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.hibernate.exception.ConstraintViolationException;

/**
 * Designer-side manager for aircraft families, aircraft types and their layouts and zones. The
 * DAOs and managers it uses are set through its setters.
 */
public class FleetManager extends AbstractManager {
	private AircraftFamilyDAO aircraftFamilyDAO;

	public AircraftFamilyDAO getAircraftFamilyDAO() {
		return aircraftFamilyDAO;
	}
	
    public static final Logger logger = Logger.getLogger(FleetManager.class);
	
	private AirCraftZoneDAO aircraftZoneDAO;
	
	private AircraftLayoutZoneDAO aircraftLayoutZoneDAO;
	
	private AircraftLayoutDAO aircraftLayoutDAO;
	
	private AircraftConfigDAO aircraftConfigDAO;
	
	private AircraftConfigPaxDAO aircraftConfigPaxDAO;
	
	private AircraftTailRegistrationDAO aircraftTailRegistrationDAO;
	
	private AircraftLayoutVersionDAO aircraftLayoutVersionDAO;

	private CompositeGalleyDAO compositeGalleyDAO;
	
	private GalleyDAO galleyDAO;
	
	private GalleyTypeDao galleyTYpeDao;
	
	private StowageBayDAO stowageBayDAO;

	private StowageTypeDAO stowageTypeDAO;

	private StowageTypeRuleDAO stowageTypeRuleDAO;
	
	private StowageBayRuleDAO stowageBayRuleDAO;

	private ModuleManager moduleManager;
	
	private AircraftTypeZoneDAO aircraftTypeZoneDAO;
	
	private StowageBlockDAO stowageBlockDAO;

	private StowageLinkDAO stowageLinkDAO;
	
	private UomDao uomDAO;
	
	private DrawingImageDAO drawingImageDAO;
	
	private ContainerTypeDAO containerTypeDAO;
	
	private TaskmanStowageBayDAO taskmanStowageBayDAO;
	
	private ProductVrsnManager productVrsnManager;

	private ProductLibraryManager productLibraryManager;
	
    private NotesEntityManager notesEntityManger;
	
	private GalleyBlockDAO galleyBlockDAO;
	
    private ModuleStowageDAO moduleStowageDAO;
	
    private ModuleContentDAO moduleContentDAO;
    
    private ModuleGalleyDAO moduleGalleyDAO;
    
	private ProductVrsnDAO productVrsnDAO;
    
    public ProductVrsnDAO getProductVrsnDAO() {
		return productVrsnDAO;
	}

	public void setProductVrsnDAO(ProductVrsnDAO productVrsnDAO) {
		this.productVrsnDAO = productVrsnDAO;
	}

    
    public void setModuleGalleyDAO(ModuleGalleyDAO moduleGalleyDAO) {
    	this.moduleGalleyDAO=moduleGalleyDAO;
    }
    
    public ModuleGalleyDAO getModuleGalleyDAO() {
    	return moduleGalleyDAO;
    }
	
    public ModuleContentDAO getModuleContentDAO() {
    	return moduleContentDAO;
    }
    
    public void setModuleContentDAO(ModuleContentDAO moduleContentDAO) {
    	this.moduleContentDAO=moduleContentDAO;
    }
    
	public ModuleStowageDAO getModuleStowageDAO() {
		return moduleStowageDAO;
	}

	public void setModuleStowageDAO(ModuleStowageDAO moduleStowageDAO) {
		this.moduleStowageDAO = moduleStowageDAO;
	}

	private ModuleGalleyManager moduleGalleyManager;
	
	private SDLRuleManager sdlRuleManager;
	
	public ModuleGalleyManager getModuleGalleyManager() {
		return moduleGalleyManager;
	}

	public void setModuleGalleyManager(ModuleGalleyManager moduleGalleyManager) {
		this.moduleGalleyManager = moduleGalleyManager;
	}
	
	private ManageRuleDAO manageRuleDAO;
	
	private AlProductDAO alProductDAO;
	
	private FlightScheduleDAO flightScheduleDAO;
	
	private CarrierPreferenceDAO carrierPreferenceDAO;

	private AircraftTypeMasterDAO aircraftTypeMasterDAO;
	
	private ScratchPadManager scratchPadManager;

	public AlProductDAO getAlProductDAO() {
		return alProductDAO;
	}

	public void setAlProductDAO(AlProductDAO alProductDAO) {
		this.alProductDAO = alProductDAO;
	}

	public AircraftTypeMasterDAO getAircraftTypeMasterDAO() {
		return aircraftTypeMasterDAO;
	}

	public void setAircraftTypeMasterDAO(AircraftTypeMasterDAO aircraftTypeMasterDAO) {
		this.aircraftTypeMasterDAO = aircraftTypeMasterDAO;
	}

	public ScratchPadManager getScratchPadManager() {
		return scratchPadManager;
	}

	public void setScratchPadManager(ScratchPadManager scratchPadManager) {
		this.scratchPadManager = scratchPadManager;
	}

	public ManageRuleDAO getManageRuleDAO() {
		return manageRuleDAO;
	}

	public void setManageRuleDAO(ManageRuleDAO manageRuleDAO) {
		this.manageRuleDAO = manageRuleDAO;
	}

	private AircraftTypeDAO aircraftTypeDAO;
	 

	public InsertResponse insertAircraftFamily(
			SessionContext sessionContext, AircraftFamily aircraftFamily) throws com.evromex.gp.business.designer.exception.DesignerException {
		Long aircraftFamilyId = null;
		if(aircraftFamily==null) {
			throw new DesignerException("AIRCRAFTFAMILY_INVALID_OBJECT",null,new NullPointerException());
		}
		try{
			// Audit fields are filled here rather than taken from the caller. Any effective date
			// or user names already on the object are overwritten.
			aircraftFamily.setEffDate(DateUtil.getCurrentTimeStamp());
			aircraftFamily.setCreatedByUserName(sessionContext.getUserName());
			aircraftFamily.setUpdatedByUserName(sessionContext.getUserName());
			if(logger.isInfoEnabled()) {
				logger.info("Inserting Aircraft Family with Aircraft Family Code ".intern().concat(aircraftFamily.getAircraftFamilyCode()));
			}
			aircraftFamilyId = (Long) aircraftFamilyDAO.insert(
					sessionContext, aircraftFamily);
			
		}catch(ConstraintViolationException cve) {
			if(logger.isEnabledFor(Level.WARN)) {
				logger.warn("Constraint Violation Exception to insert the Aircraft Family".intern().concat(aircraftFamily.getAircraftFamilyCode()));
			}
			throw new DesignerException("AIRCRAFTFAMILY_ALREADY_EXISTS",new Object[]{aircraftFamily.getAircraftFamilyCode()},cve);
		}catch(Exception e) {
			if(logger.isEnabledFor(Level.WARN)) {
				logger.warn("Failed to insert the Aircraft Family".intern().concat(aircraftFamily.getAircraftFamilyCode()));
			}
			throw new DesignerException("AIRCRAFTFAMILY_INSERT_FAILED",new Object[]{aircraftFamily.getAircraftFamilyCode()},e);
		}
		// The response carries exactly one id, the generated family id from the insert.
		InsertResponse insertResponse = new InsertResponse();
		insertResponse.setObjectIds(new Long[]{aircraftFamilyId});
		insertResponse.setDetailedMessage(I18NUtil.getDetailedMessage("EXCEPTION_DESIGNER_AIRCRAFTFAMILY_INSERT_SUCCESSFUL",new Object[]{}));
		return insertResponse;
	}

	/**
	 * Inserts an aircraft type together with one generated base layout. Each of the type's zones
	 * is mirrored onto that layout. Both the type and the family id are required, and a missing
	 * one fails before anything is read or written.
	 */
	public InsertResponse insertAircraftType(
			SessionContext sessionContext, 
			AircraftType aircraftType, Long aircraftFamilyId) 
					throws com.evromex.gp.business.designer.exception.DesignerException {
		Long aircraftTypeId = null;
		if(aircraftFamilyId==null || aircraftType==null) {
			throw new DesignerException("AIRCRAFTTYPE_INVALID_OBJECT",null,null);
		}
		// One timestamp is taken up front and shared by the type, its zones, the layout and the
		// layout zones. All rows created by one call therefore carry identical effective, created
		// and updated times.
		Timestamp currentTimestamp = DateUtil.getCurrentTimeStamp();
		AircraftFamily aircraftFamily = new AircraftFamily();
		// This lookup sits outside the try. Any exception it raises reaches the caller unwrapped,
		// not as a DesignerException.
		aircraftFamily = aircraftFamilyDAO.findById(aircraftFamilyId, false);
		try{
			aircraftType.setAircraftFamily(aircraftFamily);
			aircraftType.setCreatedByUserName(sessionContext.getUserName());
			aircraftType.setUpdatedByUserName(sessionContext.getUserName());
			aircraftType.setEffDate(currentTimestamp);
			// The master id is always set to 0 here, whatever the caller supplied.
			aircraftType.setAircraftTypeMasterId(0l);
			Set<AircraftTypeZone> aircraftTypeZoneSet = new HashSet<AircraftTypeZone>();
			//default AircraftLayout creation
			AircraftLayout aircraftLayout = new AircraftLayout();
			aircraftLayout.setAircraftType(aircraftType);
			aircraftLayout.setAircraftLayoutCode(aircraftType.getAircraftTypeCode());
			aircraftLayout.setAircraftLayoutName("Base Layout");
			aircraftLayout.setAircraftLayoutDesc("Base Layout");
			aircraftLayout.setEffDate(currentTimestamp);
			aircraftLayout.setCreatedByUserName(sessionContext.getUserName());
			aircraftLayout.setUpdatedByUserName(sessionContext.getUserName());
			aircraftLayout.setEffDate(currentTimestamp);
			aircraftLayout.setVersionNo(1d);
			aircraftLayout.setIsBaseLayout(1l);
			aircraftLayout.setIsDeleted(0l);
			aircraftLayout.setCreatedDate(currentTimestamp);
			aircraftLayout.setUpdatedDate(currentTimestamp);
			aircraftLayout.setCarrierId(sessionContext.getCarrierId());
			aircraftLayout.setFuelCostFactor(aircraftType.getFuelCostFactor());
			aircraftLayout.setFuelTimeUom(aircraftType.getFuelTimeUom());
			aircraftLayout.setFuelVolumeUom(aircraftType.getFuelVolumeUom());
			aircraftLayout.setFuelWeightUom(aircraftType.getFuelWeightUom());
			Set<AircraftLayoutZone> aircraftLayoutZones =new HashSet<AircraftLayoutZone>();
			// Each incoming type zone is stamped with this type, the session carrier and the
			// shared timestamp. A matching layout zone is built alongside it, so the base layout
			// starts with one zone per type zone. The layout zone copies the zone, UOM and weight
			// capacity.
			for(AircraftTypeZone aircraftTypeZoneT : aircraftType.getAircraftTypeZones()) {
				aircraftTypeZoneT.setAircraftType(aircraftType);
				aircraftTypeZoneT.setEffDate(currentTimestamp);
				aircraftTypeZoneT.setCreatedByUserName(sessionContext.getUserName());
				aircraftTypeZoneT.setUpdatedByUserName(sessionContext.getUserName());
				aircraftTypeZoneT.setCreatedDate(currentTimestamp);
				aircraftTypeZoneT.setUpdatedDate(currentTimestamp);
				aircraftTypeZoneT.setCarrierId(sessionContext.getCarrierId());
				aircraftTypeZoneT.setIsDeleted(0l);
				aircraftTypeZoneSet.add(aircraftTypeZoneT);

				AircraftLayoutZone aircraftLayoutZone = new AircraftLayoutZone();
				aircraftLayoutZone.setAircraftZone(aircraftTypeZoneT.getAircraftZone());
				aircraftLayoutZone.setAircraftLayout(aircraftLayout);
				aircraftLayoutZone.setEffDate(currentTimestamp);
				aircraftLayoutZone.setCreatedByUserName(sessionContext.getUserName());
				aircraftLayoutZone.setUpdatedByUserName(sessionContext.getUserName());
				aircraftLayoutZone.setEffDate(currentTimestamp);
				aircraftLayoutZone.setCreatedDate(currentTimestamp);
				aircraftLayoutZone.setUpdatedDate(currentTimestamp);
				aircraftLayoutZone.setCarrierId(sessionContext.getCarrierId());
				aircraftLayoutZone.setUom(aircraftTypeZoneT.getUom());
				aircraftLayoutZone.setWeightCapacity(aircraftTypeZoneT.getWeightCapacity());
				aircraftLayoutZone.setIsDeleted(0l);
				aircraftLayoutZones.add(aircraftLayoutZone);
			}
			
			aircraftLayout.setAircraftLayoutZones(aircraftLayoutZones );
			// The type's zone collection is replaced by the freshly built set. The layouts
			// collection is replaced by a set holding only the new base layout.
			aircraftType.setAircraftTypeZones(aircraftTypeZoneSet);
			Set<AircraftLayout> aircraftLayouts = new HashSet<AircraftLayout>();
			aircraftLayouts.add(aircraftLayout);
			aircraftType.setAircraftLayouts(aircraftLayouts);
			
			if(logger.isInfoEnabled()) {
				logger.info("Inserting Aircraft Type with Aircraft Type Code ".intern().concat(aircraftType.getAircraftTypeCode()));
			}
			
			// This is the only insert call in this method. No separate DAO call is made here for
			// the layout, its zones or the type zones. They are attached to the type object before
			// this call.
			aircraftTypeId = (Long) getAircraftTypeDAO().insert(
					sessionContext, aircraftType);
		}catch(ConstraintViolationException cve) {
			if(logger.isEnabledFor(Level.WARN)) {
				logger.warn("Failed to insert the Aircraft Type".intern().concat(aircraftType.getAircraftTypeCode()));
			}
			throw new DesignerException("AIRCRAFTTYPE_ALREADY_EXISTS",new Object[]{aircraftType.getAircraftTypeCode()},cve);
		}
		// The response carries exactly one id, the generated type id.
		InsertResponse insertResponse = new InsertResponse();
		insertResponse.setObjectIds(new Long[]{aircraftTypeId});
		insertResponse.setDetailedMessage(I18NUtil.getDetailedMessage("EXCEPTION_DESIGNER_AIRCRAFTTYPE_INSERT_SUCCESSFUL",new Object[]{}));
		return insertResponse;
	}


	public List<AircraftLayoutZone> findLatestAircraftLayoutZonesByAircraftLayout(
			Long aircraftLayoutId) {
		return aircraftLayoutZoneDAO.findLatestAircraftLayoutZonesByAircraftLayoutId(aircraftLayoutId);
	}

	public List<AircraftLayoutZone> findLatestAircraftLayoutZonesByAircraftType(
			Long aircraftTypeId) {
				
		return aircraftLayoutZoneDAO.findLatestAircraftLayoutZonesByAircraftTypeId(aircraftTypeId);
	}

	/**
	 * The base layout lookup is scoped by carrier as well as by aircraft type.
	 */
	public AircraftLayout findLatestBaseAircraftLayoutByAircraftType(
			Long aircraftTypeId,Long carrierId) {
		return aircraftLayoutDAO.findLatestBaseAircraftLayoutByAircraftType(aircraftTypeId,carrierId);
	}

	public AircraftLayout findLatestAircraftLayoutByCode(Long carrierId,
			Long aircraftTypeId, String aircraftLayoutCode) {
		return aircraftLayoutDAO.findLatestAircraftLayoutByCode(carrierId, aircraftTypeId, aircraftLayoutCode);
	}

	/**
	 * Unlike the "latest" lookups above, this one passes the session context through to the DAO.
	 */
	public List<AircraftLayoutZone> findAircraftLayoutZonesByAircraftLayout(
			SessionContext sessionContext, Long aircraftLayoutId) {
		return aircraftLayoutZoneDAO.findAircraftLayoutZonesByAircraftLayout(sessionContext, aircraftLayoutId);
	}


}
