/*
 * Manages the designer's fleet data: aircraft families, aircraft types, layouts, galleys, stowage
 * bays with their blocks, links and rules, and drawing images. It builds domain object graphs and
 * hands them to injected DAOs and managers. Insert and update methods stamp user names, dates and
 * carrier ids on each child object before one DAO call saves the graph. Copy and versioning
 * methods then reload the new rows and repoint split-bay parents, galley blocks, stowage links and
 * SVG drawings from source rows to their copies, matching them by galley code and stowage bay
 * number. Changes to layouts, galleys and bays also reach modules and draft product versions, and
 * layout or type changes that touch rows already in use call refreshDepBoardMV. Failures become
 * DesignerException with message keys, and results come back as Insert, Update or Delete responses
 * carrying ids, localized messages and, for refused changes, the blocking module rows.
 */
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
import com.evromex.gp.business.designer.util.CopyUtility;
import com.evromex.gp.core.util.graphics.SVGConvertor;
import com.evromex.gp.domain.AircraftConfig;
import com.evromex.gp.domain.AircraftConfigPax;
import com.evromex.gp.domain.AircraftTailRegistration;
import com.evromex.gp.domain.DrawingImage;
import com.evromex.gp.domain.Galley;
import com.evromex.gp.domain.StowageBay;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import com.evromex.gp.core.UpdateResponse;
import com.evromex.gp.core.exception.GenericBusinessException;
import com.evromex.gp.domain.GenericDomainObject;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import org.springframework.util.StringUtils;
import com.evromex.gp.business.designer.vo.AircraftLayoutVO;
import com.evromex.gp.business.loader.exception.LoaderException;
import com.evromex.gp.business.loader.vo.ModuleCopyResponse;
import com.evromex.gp.domain.GalleyBlock;
import com.evromex.gp.domain.Module;
import com.evromex.gp.domain.ProductVrsn;
import com.evromex.gp.domain.StowageBlock;
import com.evromex.gp.domain.StowageLink;
import org.springframework.dao.DuplicateKeyException;
import com.evromex.gp.business.common.util.UnitOfMeasureUtil;
import com.evromex.gp.core.util.graphics.ThumbnailGenerator;
import com.evromex.gp.domain.GalleyType;
import com.evromex.gp.domain.NoteEntity;
import com.evromex.gp.domain.NoteEntityToken;
import com.evromex.gp.domain.StowageEquivalentLink;
import com.evromex.gp.core.DeleteResponse;
import com.evromex.gp.core.i18n.MessageImpl;
import com.evromex.gp.domain.CarrierPreference;
import com.evromex.gp.domain.ModuleStowage;
import java.sql.SQLException;
import org.springframework.dao.DataAccessException;
import com.evromex.gp.domain.ModuleGalley;
import java.util.Objects;
import com.evromex.gp.domain.ContainerType;
import com.evromex.gp.domain.ModuleContents;
import com.evromex.gp.domain.StowageBayRule;
import com.evromex.gp.domain.StowageType;
import com.evromex.gp.domain.StowageTypeRule;
import com.evromex.framework.exception.DAOException;
import com.evromex.framework.model.AppContext;
import com.evromex.gp.domain.EntityType;
import com.evromex.model.UnitOfMeasure;

/**
 * Extends AbstractManager, whose inherited delete helper is what the delete methods below call
 * with an id array, a DAO, four message keys in a fixed order and the DesignerException class.
 * Apart from the static logger, every field is a collaborator supplied through a setter, so each
 * one must be set before any method that uses it is called.
 */
public class FleetManager extends AbstractManager {
	/**
	 * Used directly, not through the getter, by insertAircraftFamily, insertAircraftType,
	 * updateAircraftFamily, updateAircraftType and deleteAircraftFamily. The family finders reach
	 * it through getAircraftFamilyDAO instead.
	 */
	private AircraftFamilyDAO aircraftFamilyDAO;

	public AircraftFamilyDAO getAircraftFamilyDAO() {
		return aircraftFamilyDAO;
	}
	
    /**
     * Shared log4j logger. Most info and warn lines are built inside isInfoEnabled or isEnabledFor
     * checks, so the string concatenation happens only when that level is switched on.
     */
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
	
	/**
	 * Resolves the galley type by id in insertGalley. The getter and setter carry the same
	 * capitalisation as this field.
	 */
	private GalleyTypeDao galleyTYpeDao;
	
	private StowageBayDAO stowageBayDAO;

	private StowageTypeDAO stowageTypeDAO;

	private StowageTypeRuleDAO stowageTypeRuleDAO;
	
	private StowageBayRuleDAO stowageBayRuleDAO;

	/**
	 * Supplies the module lists that insertGalley, insertStowageBay and insertSplitStowageBay
	 * attach new galleys and bays to. copyAircraftLayout also uses it to find the active modules
	 * of the source layout.
	 */
	private ModuleManager moduleManager;
	
	private AircraftTypeZoneDAO aircraftTypeZoneDAO;
	
	private StowageBlockDAO stowageBlockDAO;

	private StowageLinkDAO stowageLinkDAO;
	
	/**
	 * Read only by getUomObject, which looks up a UnitOfMeasure by id outside any session context.
	 */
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
	
	/**
	 * Its refreshDepBoardMV is called when a layout or aircraft type that is already in use is
	 * updated or deleted, and also when the SSIM strings of a layout's configurations change.
	 */
	private FlightScheduleDAO flightScheduleDAO;
	
	/**
	 * Read by updateStowageBay and updateSplitStowageBay for the DISPLAY_CX_SPECIFIC_DATA
	 * preference. Only the value "true" lets arm and moment unit be copied onto the stored bay.
	 */
	private CarrierPreferenceDAO carrierPreferenceDAO;

	private AircraftTypeMasterDAO aircraftTypeMasterDAO;
	
	/**
	 * Used by deleteStowageBay to remove scratch pad references to deleted bays, and only after
	 * every requested bay was deleted.
	 */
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

	public void setAircraftFamilyDAO(AircraftFamilyDAO aircraftFamilyDAO) {
		this.aircraftFamilyDAO = aircraftFamilyDAO;
	}

	public AircraftLayoutZoneDAO getAircraftLayoutZoneDAO() {
		return aircraftLayoutZoneDAO;
	}

	public void setAircraftLayoutZoneDAO(AircraftLayoutZoneDAO aircraftLayoutZoneDAO) {
		this.aircraftLayoutZoneDAO = aircraftLayoutZoneDAO;
	}

	public AircraftLayoutDAO getAircraftLayoutDAO() {
		return aircraftLayoutDAO;
	}

	public void setAircraftLayoutDAO(AircraftLayoutDAO aircraftLayoutDAO) {
		this.aircraftLayoutDAO = aircraftLayoutDAO;
	}

	public GalleyDAO getGalleyDAO() {
		return galleyDAO;
	}

	public void setGalleyDAO(GalleyDAO galleyDAO) {
		this.galleyDAO = galleyDAO;
	}

	public GalleyTypeDao getGalleyTYpeDao() {
		return galleyTYpeDao;
	}

	public void setGalleyTYpeDao(GalleyTypeDao galleyTYpeDao) {
		this.galleyTYpeDao = galleyTYpeDao;
	}

	public StowageBayDAO getStowageBayDAO() {
		return stowageBayDAO;
	}

	public void setStowageBayDAO(StowageBayDAO stowageBayDAO) {
		this.stowageBayDAO = stowageBayDAO;
	}

	public StowageTypeDAO getStowageTypeDAO() {
		return stowageTypeDAO;
	}

	public void setStowageTypeDAO(StowageTypeDAO stowageTypeDAO) {
		this.stowageTypeDAO = stowageTypeDAO;
	}

	public StowageTypeRuleDAO getStowageTypeRuleDAO() {
		return stowageTypeRuleDAO;
	}

	public void setStowageTypeRuleDAO(StowageTypeRuleDAO stowageTypeRuleDAO) {
		this.stowageTypeRuleDAO = stowageTypeRuleDAO;
	}

	public StowageBayRuleDAO getStowageBayRuleDAO() {
		return stowageBayRuleDAO;
	}

	public void setStowageBayRuleDAO(StowageBayRuleDAO stowageBayRuleDAO) {
		this.stowageBayRuleDAO = stowageBayRuleDAO;
	}

	public ModuleManager getModuleManager() {
		return moduleManager;
	}

	public void setModuleManager(ModuleManager moduleManager) {
		this.moduleManager = moduleManager;
	}

	public AircraftTypeZoneDAO getAircraftTypeZoneDAO() {
		return aircraftTypeZoneDAO;
	}

	public void setAircraftTypeZoneDAO(AircraftTypeZoneDAO aircraftTypeZoneDAO) {
		this.aircraftTypeZoneDAO = aircraftTypeZoneDAO;
	}

	public StowageBlockDAO getStowageBlockDAO() {
		return stowageBlockDAO;
	}

	public void setStowageBlockDAO(StowageBlockDAO stowageBlockDAO) {
		this.stowageBlockDAO = stowageBlockDAO;
	}

	public StowageLinkDAO getStowageLinkDAO() {
		return stowageLinkDAO;
	}

	public void setStowageLinkDAO(StowageLinkDAO stowageLinkDAO) {
		this.stowageLinkDAO = stowageLinkDAO;
	}

	public UomDao getUomDAO() {
		return uomDAO;
	}

	public void setUomDAO(UomDao uomDAO) {
		this.uomDAO = uomDAO;
	}

	public DrawingImageDAO getDrawingImageDAO() {
		return drawingImageDAO;
	}

	public void setDrawingImageDAO(DrawingImageDAO drawingImageDAO) {
		this.drawingImageDAO = drawingImageDAO;
	}

	public ContainerTypeDAO getContainerTypeDAO() {
		return containerTypeDAO;
	}

	public void setContainerTypeDAO(ContainerTypeDAO containerTypeDAO) {
		this.containerTypeDAO = containerTypeDAO;
	}

	public ProductVrsnManager getProductVrsnManager() {
		return productVrsnManager;
	}

	public void setProductVrsnManager(ProductVrsnManager productVrsnManager) {
		this.productVrsnManager = productVrsnManager;
	}

	public ProductLibraryManager getProductLibraryManager() {
		return productLibraryManager;
	}

	public void setProductLibraryManager(ProductLibraryManager productLibraryManager) {
		this.productLibraryManager = productLibraryManager;
	}

	public GalleyBlockDAO getGalleyBlockDAO() {
		return galleyBlockDAO;
	}

	public void setGalleyBlockDAO(GalleyBlockDAO galleyBlockDAO) {
		this.galleyBlockDAO = galleyBlockDAO;
	}

	public FlightScheduleDAO getFlightScheduleDAO() {
		return flightScheduleDAO;
	}

	public void setFlightScheduleDAO(FlightScheduleDAO flightScheduleDAO) {
		this.flightScheduleDAO = flightScheduleDAO;
	}

	public CarrierPreferenceDAO getCarrierPreferenceDAO() {
		return carrierPreferenceDAO;
	}

	public void setCarrierPreferenceDAO(CarrierPreferenceDAO carrierPreferenceDAO) {
		this.carrierPreferenceDAO = carrierPreferenceDAO;
	}

	public AircraftTypeDAO getAircraftTypeDAO() {
		return aircraftTypeDAO;
	}

	public void setAircraftTypeDAO(AircraftTypeDAO aircraftTypeDAO) {
		this.aircraftTypeDAO = aircraftTypeDAO;
	}
	 

	/**
	 * Stamps the effective date and both user names from the session, inserts the family and
	 * returns its new id with a success message. A null family is rejected with
	 * AIRCRAFTFAMILY_INVALID_OBJECT before any DAO call is made.
	 */
	public InsertResponse insertAircraftFamily(
			SessionContext sessionContext, AircraftFamily aircraftFamily) throws com.evromex.gp.business.designer.exception.DesignerException {
		Long aircraftFamilyId = null;
		if(aircraftFamily==null) {
			throw new DesignerException("AIRCRAFTFAMILY_INVALID_OBJECT",null,new NullPointerException());
		}
		try{
			// The effective date is always reset to the current timestamp, which overwrites any
			// value the caller supplied.
			aircraftFamily.setEffDate(DateUtil.getCurrentTimeStamp());
			aircraftFamily.setCreatedByUserName(sessionContext.getUserName());
			aircraftFamily.setUpdatedByUserName(sessionContext.getUserName());
			if(logger.isInfoEnabled()) {
				logger.info("Inserting Aircraft Family with Aircraft Family Code ".intern().concat(aircraftFamily.getAircraftFamilyCode()));
			}
			aircraftFamilyId = aircraftFamilyDAO.insert(
					sessionContext, aircraftFamily);
			
		}catch(ConstraintViolationException cve) {
			// A ConstraintViolationException from the insert is read as a duplicate family code.
			// This catch must stay ahead of catch(Exception), because Java rejects a subclass
			// catch placed after its superclass catch.
			if(logger.isEnabledFor(Level.WARN)) {
				logger.warn("Constraint Violation Exception to insert the Aircraft Family".intern().concat(aircraftFamily.getAircraftFamilyCode()));
			}
			throw new DesignerException("AIRCRAFTFAMILY_ALREADY_EXISTS",new Object[]{aircraftFamily.getAircraftFamilyCode()},cve);
		}catch(Exception e) {
			// Any other exception becomes AIRCRAFTFAMILY_INSERT_FAILED, with the family code as
			// message argument and the original exception kept as cause.
			if(logger.isEnabledFor(Level.WARN)) {
				logger.warn("Failed to insert the Aircraft Family".intern().concat(aircraftFamily.getAircraftFamilyCode()));
			}
			throw new DesignerException("AIRCRAFTFAMILY_INSERT_FAILED",new Object[]{aircraftFamily.getAircraftFamilyCode()},e);
		}
		InsertResponse insertResponse = new InsertResponse();
		// The response carries exactly one id, the one the DAO returned from the insert.
		insertResponse.setObjectIds(new Long[]{aircraftFamilyId});
		insertResponse.setDetailedMessage(I18NUtil.getDetailedMessage("EXCEPTION_DESIGNER_AIRCRAFTFAMILY_INSERT_SUCCESSFUL",new Object[]{}));
		return insertResponse;
	}

	/**
	 * Creates an aircraft type together with a default base layout that mirrors each type zone as
	 * a layout zone. One DAO insert receives the type, its zones, the layout and the layout zones
	 * together. A null family id or a null type is rejected with AIRCRAFTTYPE_INVALID_OBJECT.
	 */
	public InsertResponse insertAircraftType(
			SessionContext sessionContext, 
			AircraftType aircraftType, Long aircraftFamilyId) 
					throws com.evromex.gp.business.designer.exception.DesignerException {
		Long aircraftTypeId = null;
		if(aircraftFamilyId==null || aircraftType==null) {
			throw new DesignerException("AIRCRAFTTYPE_INVALID_OBJECT",null,null);
		}
		// One timestamp is shared by every object built in this call, so the type, its zones, the
		// base layout and the layout zones carry identical effective, created and updated times.
		Timestamp currentTimestamp = DateUtil.getCurrentTimeStamp();
		AircraftFamily aircraftFamily = new AircraftFamily();
		// The family is looked up before the try block, so a failing lookup is not turned into
		// AIRCRAFTTYPE_ALREADY_EXISTS and reaches the caller as thrown.
		aircraftFamily = aircraftFamilyDAO.findById(aircraftFamilyId, false);
		try{
			aircraftType.setAircraftFamily(aircraftFamily);
			aircraftType.setCreatedByUserName(sessionContext.getUserName());
			aircraftType.setUpdatedByUserName(sessionContext.getUserName());
			aircraftType.setEffDate(currentTimestamp);
			aircraftType.setAircraftTypeMasterId(0l);
			Set<AircraftTypeZone> aircraftTypeZoneSet = new HashSet<AircraftTypeZone>();
			//default AircraftLayout creation
			AircraftLayout aircraftLayout = new AircraftLayout();
			// The base layout takes the type code as its layout code, a fixed name and
			// description, and the type's fuel cost factor and fuel units. A type and its first
			// layout therefore share a code.
			aircraftLayout.setAircraftType(aircraftType);
			aircraftLayout.setAircraftLayoutCode(aircraftType.getAircraftTypeCode());
			aircraftLayout.setAircraftLayoutName("Base Layout");
			aircraftLayout.setAircraftLayoutDesc("Base Layout");
			aircraftLayout.setEffDate(currentTimestamp);
			aircraftLayout.setCreatedByUserName(sessionContext.getUserName());
			aircraftLayout.setUpdatedByUserName(sessionContext.getUserName());
			aircraftLayout.setEffDate(currentTimestamp);
			// Version 1 together with the base-layout flag below marks this as the type's starting
			// layout. insertAircraftLayout and copyAircraftLayout set their own values for these
			// fields.
			aircraftLayout.setVersionNo(1d);
			aircraftLayout.setIsBaseLayout(1l);
			aircraftLayout.setIsDeleted(0l);
			aircraftLayout.setCreatedDate(currentTimestamp);
			aircraftLayout.setUpdatedDate(currentTimestamp);
			// The carrier id comes from the session, not from the type, so the layout belongs to
			// the caller's carrier.
			aircraftLayout.setCarrierId(sessionContext.getCarrierId());
			aircraftLayout.setFuelCostFactor(aircraftType.getFuelCostFactor());
			aircraftLayout.setFuelTimeUom(aircraftType.getFuelTimeUom());
			aircraftLayout.setFuelVolumeUom(aircraftType.getFuelVolumeUom());
			aircraftLayout.setFuelWeightUom(aircraftType.getFuelWeightUom());
			Set<AircraftLayoutZone> aircraftLayoutZones =new HashSet<AircraftLayoutZone>();
			// Each incoming type zone is stamped as new and paired with a fresh layout zone that
			// reuses its aircraft zone, unit of measure and weight capacity. For example, a type
			// sent with zones FWD and AFT yields two type zones and two matching layout zones
			// under the base layout.
			for(AircraftTypeZone aircraftTypeZoneT : aircraftType.getAircraftTypeZones()) {
				aircraftTypeZoneT.setAircraftType(aircraftType);
				aircraftTypeZoneT.setEffDate(currentTimestamp);
				aircraftTypeZoneT.setCreatedByUserName(sessionContext.getUserName());
				aircraftTypeZoneT.setUpdatedByUserName(sessionContext.getUserName());
				aircraftTypeZoneT.setCreatedDate(currentTimestamp);
				aircraftTypeZoneT.setUpdatedDate(currentTimestamp);
				aircraftTypeZoneT.setCarrierId(sessionContext.getCarrierId());
				aircraftTypeZoneT.setIsDeleted(0l);
				// Zones are gathered into a fresh HashSet that replaces the type's own collection
				// below, so only zones visited by this loop are kept.
				aircraftTypeZoneSet.add(aircraftTypeZoneT);

				// The layout zone is a new object linked to the layout built above, so the base
				// layout starts with exactly the type's zones and no ids of its own.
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
			
			// The zone set and the single-layout set are attached only after the loop, which keeps
			// the type and layout collections consistent with each other.
			aircraftLayout.setAircraftLayoutZones(aircraftLayoutZones );
			aircraftType.setAircraftTypeZones(aircraftTypeZoneSet);
			Set<AircraftLayout> aircraftLayouts = new HashSet<AircraftLayout>();
			aircraftLayouts.add(aircraftLayout);
			// The type gets a layout collection holding just this base layout, replacing whatever
			// layouts the caller attached.
			aircraftType.setAircraftLayouts(aircraftLayouts);
			
			if(logger.isInfoEnabled()) {
				logger.info("Inserting Aircraft Type with Aircraft Type Code ".intern().concat(aircraftType.getAircraftTypeCode()));
			}
			
			// One insert call receives the whole graph. Only ConstraintViolationException is
			// caught below, so any other runtime failure reaches the caller unwrapped.
			aircraftTypeId = getAircraftTypeDAO().insert(
					sessionContext, aircraftType);
		}catch(ConstraintViolationException cve) {
			if(logger.isEnabledFor(Level.WARN)) {
				logger.warn("Failed to insert the Aircraft Type".intern().concat(aircraftType.getAircraftTypeCode()));
			}
			throw new DesignerException("AIRCRAFTTYPE_ALREADY_EXISTS",new Object[]{aircraftType.getAircraftTypeCode()},cve);
		}
		InsertResponse insertResponse = new InsertResponse();
		insertResponse.setObjectIds(new Long[]{aircraftTypeId});
		insertResponse.setDetailedMessage(I18NUtil.getDetailedMessage("EXCEPTION_DESIGNER_AIRCRAFTTYPE_INSERT_SUCCESSFUL",new Object[]{}));
		return insertResponse;
	}


	/**
	 * Delegates to the DAO's "latest" zone query for one layout id, with no validation or session
	 * scoping here.
	 */
	public List<AircraftLayoutZone> findLatestAircraftLayoutZonesByAircraftLayout(
			Long aircraftLayoutId) {
		return aircraftLayoutZoneDAO.findLatestAircraftLayoutZonesByAircraftLayoutId(aircraftLayoutId);
	}

	/**
	 * Same latest-zone lookup, keyed by aircraft type id instead of layout id.
	 */
	public List<AircraftLayoutZone> findLatestAircraftLayoutZonesByAircraftType(
			Long aircraftTypeId) {
				
		return aircraftLayoutZoneDAO.findLatestAircraftLayoutZonesByAircraftTypeId(aircraftTypeId);
	}

	/**
	 * Returns the base layout the DAO considers latest for the type and carrier; the carrier id is
	 * passed explicitly rather than taken from a session.
	 */
	public AircraftLayout findLatestBaseAircraftLayoutByAircraftType(
			Long aircraftTypeId,Long carrierId) {
		return aircraftLayoutDAO.findLatestBaseAircraftLayoutByAircraftType(aircraftTypeId,carrierId);
	}

	/**
	 * Looks up the latest layout by carrier, type and layout code; this suits codes that are
	 * repeated across versions of one layout.
	 */
	public AircraftLayout findLatestAircraftLayoutByCode(Long carrierId,
			Long aircraftTypeId, String aircraftLayoutCode) {
		return aircraftLayoutDAO.findLatestAircraftLayoutByCode(carrierId, aircraftTypeId, aircraftLayoutCode);
	}

	/**
	 * Unlike the "latest" lookups above, this passes the session context to the DAO.
	 */
	public List<AircraftLayoutZone> findAircraftLayoutZonesByAircraftLayout(
			SessionContext sessionContext, Long aircraftLayoutId) {
		return aircraftLayoutZoneDAO.findAircraftLayoutZonesByAircraftLayout(sessionContext, aircraftLayoutId);
	}

	// Inserts a new aircraft layout together with its zones, configurations,
	// tail registrations, galleys and drawings.
	public InsertResponse insertAircraftLayout(SessionContext sessionContext,
			AircraftLayout aircraftLayout, Long aircraftTypeId)
			throws DesignerException {
		// A null layout is rejected before any lookup, and nothing has been read or written at
		// that point.
		if (aircraftLayout == null) {
			throw new DesignerException("AIRCRAFT_LAYOUT_INVALID_OBJECT");
		}
		
		// setup the tailRegistration by linking correctly with aircraftLayout
		// setup the configs layout with the aircraftlayout link
		// setup the configspax layout with the configs
		// setup the zones with aircraftlayout
		Long aircraftLayoutId = 0L;
		List<Galley> galleysSelected = null;
		try {
			// The effective date defaults to now only when the caller left it empty. Zones,
			// configurations, passenger rows and tail registrations below then inherit this single
			// date.
			if (aircraftLayout.getEffDate() == null) {
				aircraftLayout.setEffDate(DateUtil.getDate());
			}
			// aircraftTypeId must name an existing type. The fuel cost factor and fuel units are
			// always taken from the type, overwriting the layout's own values.
			AircraftType aircraftType = getAircraftTypeDAO().findById(aircraftTypeId, false);
			aircraftLayout.setAircraftType(aircraftType);
			aircraftLayout.setFuelCostFactor(aircraftType.getFuelCostFactor());
			aircraftLayout.setFuelTimeUom(aircraftType.getFuelTimeUom());
			aircraftLayout.setFuelVolumeUom(aircraftType.getFuelVolumeUom());
			aircraftLayout.setFuelWeightUom(aircraftType.getFuelWeightUom());
			Set<AircraftLayoutZone> aircraftLayoutZoneSet = aircraftLayout
					.getAircraftLayoutZones();
			// Each child collection follows the same rule. The created user and date are kept when
			// already set, so objects edited from an existing layout keep their original
			// authorship; the updated user and date are always overwritten; the effective date
			// follows the layout.
			for (AircraftLayoutZone aircraftLayoutZone : aircraftLayoutZoneSet) {
				aircraftLayoutZone.setAircraftLayout(aircraftLayout);
				aircraftLayoutZone.setUpdatedDate(DateUtil.getDate());
				aircraftLayoutZone.setEffDate(aircraftLayout.getEffDate());
				aircraftLayoutZone.setUpdatedByUserName(sessionContext
						.getUserName());
				if (aircraftLayoutZone.getCreatedByUserName() == null) {
					aircraftLayoutZone.setCreatedByUserName(sessionContext
							.getUserName());
				}
				if (aircraftLayoutZone.getCreatedDate() == null) {
					aircraftLayoutZone.setCreatedDate(DateUtil.getDate());
				}
			}
			aircraftLayout.setAircraftLayoutZones(aircraftLayoutZoneSet);
			Set<AircraftConfig> aircraftConfigSet = aircraftLayout
					.getAircraftConfigs();
			// Configurations are also tied to the layout's aircraft type. Their nested passenger
			// rows get the same stamping inside, so the created-or-keep rule applies at both
			// levels.
			for (AircraftConfig aircraftConfig : aircraftConfigSet) {
				aircraftConfig.setAircraftLayout(aircraftLayout);
				if (aircraftConfig.getCreatedByUserName() == null) {
					aircraftConfig.setCreatedByUserName(sessionContext
							.getUserName());
				}
				if (aircraftConfig.getCreatedDate() == null) {
					aircraftConfig.setCreatedDate(DateUtil.getDate());
				}
				aircraftConfig.setUpdatedDate(DateUtil.getDate());
				aircraftConfig.setUpdatedByUserName(sessionContext
						.getUserName());
				aircraftConfig
						.setAircraftType(aircraftLayout.getAircraftType());
				aircraftConfig.setEffDate(aircraftLayout.getEffDate());
				Set<AircraftConfigPax> aircraftConfigPaxSet = aircraftConfig
						.getAircraftConfigPaxes();
				// Passenger rows point back at their configuration object, which is how the single
				// layout insert can save them as part of the graph.
				for (AircraftConfigPax aircraftConfigPax : aircraftConfigPaxSet) {
					aircraftConfigPax.setAircraftConfig(aircraftConfig);
					if (aircraftConfigPax.getCreatedByUserName() == null) {
						aircraftConfigPax
								.setCreatedByUserName(sessionContext
										.getUserName());
					}
					if (aircraftConfigPax.getCreatedDate() == null) {
						aircraftConfigPax.setCreatedDate(DateUtil.getDate());
					}
					aircraftConfigPax.setUpdatedDate(DateUtil.getDate());
					aircraftConfigPax.setUpdatedByUserName(sessionContext
							.getUserName());
					aircraftConfigPax.setEffDate(aircraftLayout.getEffDate());
				}
				aircraftConfig.setSsimString(aircraftConfig.getSsimString());
				aircraftLayout.setAircraftConfigs(aircraftConfigSet);
			}
			Set<AircraftTailRegistration> aircraftTailRegistrationSet = aircraftLayout
					.getAircraftTailRegistrations();
			for (AircraftTailRegistration aircraftTailRegistration : aircraftTailRegistrationSet) {
				aircraftTailRegistration.setAircraftLayout(aircraftLayout);
				aircraftTailRegistration.setUpdatedDate(DateUtil.getDate());
				aircraftTailRegistration.setUpdatedByUserName(sessionContext
						.getUserName());
				aircraftTailRegistration.setEffDate(aircraftLayout
						.getEffDate());
				if (aircraftTailRegistration.getCreatedByUserName() == null) {
					aircraftTailRegistration
							.setCreatedByUserName(sessionContext.getUserName());
				}
				if (aircraftTailRegistration.getCreatedDate() == null) {
					aircraftTailRegistration
							.setCreatedDate(DateUtil.getDate());
				}
			}

			aircraftLayout
					.setAircraftTailRegistrations(aircraftTailRegistrationSet);
			// Layouts created through this method are not base layouts; insertAircraftType and
			// copyAircraftLayout are the places that set this flag to 1.
			aircraftLayout.setIsBaseLayout(0L);
			aircraftLayout.setUpdatedByUserName(sessionContext.getUserName());
			aircraftLayout.setUpdatedDate(DateUtil.getDate());
			aircraftLayout.setCreatedByUserName(sessionContext.getUserName());
			aircraftLayout.setCreatedDate(DateUtil.getDate());
			// for galley
				Set<Galley> galleySelectedSet = aircraftLayout.getGalleies();
				String galleySelectedIds = "";
		
				
				if(galleySelectedSet.size() != 0){
		
					for (Iterator iterator = galleySelectedSet.iterator(); iterator.hasNext();) {
						Galley galley = (Galley) iterator.next();
						// The ids are joined with commas. For example, galleys 5, 9 and 12 produce
						// "5,9,12," here.
						galleySelectedIds = galleySelectedIds + galley.getId() + ",";
					}
				
					// Drops the trailing comma, so the example becomes "5,9,12". This is reached
					// only when the set held at least one galley, so the string is never empty at
					// this point.
					galleySelectedIds = galleySelectedIds.substring(0, galleySelectedIds.length() - 1);
					// Get the selected Galleys
					galleysSelected = getGalleyDAO().findSelectedGalleys(galleySelectedIds);

					// Copying of Galleys
					Set<Galley> galleySet = CopyUtility.copyGalley(galleysSelected, aircraftLayout, sessionContext);
					// The copies replace the caller's galleys on the layout. galleySelectedSet
					// still refers to the originals, and the follow-up steps below pair originals
					// with copies by galley code.
					aircraftLayout.setGalleies(galleySet);
				}
			// A single insert saves the layout with its zones, configurations, tail registrations
			// and copied galleys. The returned id drives every follow-up lookup below.
			aircraftLayoutId = getAircraftLayoutDAO().insert(sessionContext,
					aircraftLayout);
			//insertLinksForNewVersionFromOldVersion
			if (aircraftLayout.getBaseLayoutIdtrans() != null  && aircraftLayout.getBaseLayoutIdtrans() > 0	&& galleySelectedSet.size() > 0) {
				// These follow-up steps run only when a positive base layout id came in through
				// getBaseLayoutIdtrans and at least one galley was selected. A new layout without
				// selected galleys gets no links carried over and no copied layout drawing.
				getAircraftLayoutDAO()
						.insertLinksForNewVersionFromOldVersion(sessionContext,
								aircraftLayout.getBaseLayoutIdtrans(),
								aircraftLayoutId);
				
				// The base layout's drawing is found by entity type DESIGNER_AIRCRAFT_LAYOUT and
				// the base layout id. It is copied under the new id only when it has SVG content.
				DrawingImage drawingImage = getDrawingImageDAO()
						.findDrawingImage(sessionContext,
								"DESIGNER_AIRCRAFT_LAYOUT",
								aircraftLayout.getBaseLayoutIdtrans());
				if ((drawingImage != null) && (drawingImage.getDrawingSvg() != null)) {
					DrawingImage copyDrawingImage = CopyUtility
							.copyDrawingImage(drawingImage, sessionContext,
									"DESIGNER_AIRCRAFT_LAYOUT", aircraftLayoutId);
					getDrawingImageDAO().insert(sessionContext, copyDrawingImage);
				}
				if (galleySelectedSet.size() > 0) {
					for (Iterator iterator = galleySelectedSet.iterator(); iterator.hasNext();) {
						Galley galley = (Galley) iterator.next();
						// Each selected galley is paired with its copy by galley code. The same
						// code is looked up under the new layout id and under the base layout id,
						// which gives the new and old galley ids for the bay lists below.
						Long galleyIdGal = getGalleyDAO().findGalleyIdByCodeAndAircraftLayoutId(
								sessionContext, galley.getGalleyCode(),
								aircraftLayoutId);

						Long galleyOldId = getGalleyDAO()
								.findGalleyIdByCodeAndAircraftLayoutId(
										sessionContext, galley.getGalleyCode(),
										aircraftLayout.getBaseLayoutIdtrans());
						
						// Both bay lists are read back from the database, so bays created by the
						// copy step above already have ids.
						List<StowageBay> stowageListForNewAircraftLayout = getStowageBayDAO().findStowageBayListByGalleyId(sessionContext, galleyIdGal);
						List<StowageBay> stowageListForOldAircraftLayout = getStowageBayDAO().findStowageBayListByGalleyId(sessionContext, galleyOldId);
						// maps old stowage bay ids to the new ones with the same bay number
						Map<Long, Long> stowageBayMap = new HashMap<Long, Long>();
						// Builds a map from old bay id to new bay id by comparing bay numbers
						// across the two galleys. For example, old bays 101 ("A1") and 102 ("A2")
						// with new bays 205 ("A1") and 206 ("A2") give {101→205, 102→206}. The
						// same map later rewrites bay ids in the galley SVG.
						for (StowageBay stowageBayNewForDI : stowageListForNewAircraftLayout) {
							for (StowageBay stowageBayOldForDI : stowageListForOldAircraftLayout) {
								if(stowageBayNewForDI.getStowageBayNo().equals(stowageBayOldForDI.getStowageBayNo())){
									stowageBayMap.put(stowageBayOldForDI.getId(), stowageBayNewForDI.getId());
								}
							}
						}
						// A copied split bay still points at its parent from the old layout. The
						// parent id is translated through the map, and the new parent is loaded,
						// assigned and saved. The map result goes straight into findById, so each
						// parent's bay number is expected to exist among the new galley's bays.
						for (StowageBay stowageBayNewForDI : stowageListForNewAircraftLayout) {
							if(stowageBayNewForDI.getIsSplitBay() == 1L){
								StowageBay stowageBay = null;
								stowageBay = getStowageBayDAO().findById(stowageBayMap.get(stowageBayNewForDI.getStowageBay().getId()), false);
								stowageBayNewForDI.setStowageBay(stowageBay);
								getStowageBayDAO().update(stowageBayNewForDI);
							}
						}	
						
						// The drawing comes from the galley object in the caller's selection, not
						// from the reloaded galleys. Split bays of galleys without a drawing were
						// still repointed above.
						if (galley.getDrawingImage() != null) {
							DrawingImage drawingImageGalley = new DrawingImage();
							drawingImageGalley.setCarrierId(galley
									.getDrawingImage().getCarrierId());
							drawingImageGalley.setCreatedByUserName(sessionContext.getUserName());
							drawingImageGalley.setCreatedDate(DateUtil.getDate());
							SVGConvertor svgconv;
							try {
								// getUpdatedSVG rewrites the drawing so that bay references use
								// the new ids from stowageBayMap, and the standard SVG is derived
								// from this rewritten text rather than from the original. Any
								// converter failure is reported as GALLEY_INSERT_FAILED, and the
								// cause is not attached.
								svgconv = new SVGConvertor(galley.getDrawingImage().getDrawingSvg());
								drawingImageGalley.setDrawingSvg(svgconv.getUpdatedSVG(stowageBayMap));
								SVGConvertor svgconvstdsvg = new SVGConvertor(drawingImageGalley.getDrawingSvg());
								drawingImageGalley.setDrawingStdSvg(svgconvstdsvg.getStandardSVG());
							} catch (Exception e) {
								throw new DesignerException("GALLEY_INSERT_FAILED");
							}
							drawingImageGalley.setEntityType(galley.getDrawingImage().getEntityType());
							drawingImageGalley.setIsDefault(galley.getDrawingImage().getIsDefault());
							drawingImageGalley.setIsDeleted(galley.getDrawingImage().getIsDeleted());
							drawingImageGalley.setUpdatedByUserName(sessionContext.getUserName());
							drawingImageGalley.setUpdatedDate(DateUtil.getDate());
							// The galley drawing is stored only when the rewritten SVG is
							// non-null, and its entity id is the new galley's id found by code
							// above.
							if(drawingImageGalley.getDrawingSvg() != null){
								drawingImageGalley.setEntityId(galleyIdGal);
								getDrawingImageDAO().insert(sessionContext, drawingImageGalley);
							}
						}
					}

				}
			}
		} catch (ConstraintViolationException e) {
			// A constraint violation from any step inside the try, including the follow-up inserts
			// and updates, is reported as a duplicate layout code. Other exceptions pass through
			// unchanged.
			logger.error(e);
			// If this exception happens, send the AircraftLayoutCode to user
			throw new DesignerException("AIRCRAFT_LAYOUT_ALREADY_EXISTS",
					new Object[] { aircraftLayout.getAircraftLayoutCode() },
					e);
		}
		// Asks the DAO to delete duplicate tail numbers for the new layout. This sits after the
		// try block, so it runs only when every step above succeeded.
		getAircraftLayoutDAO().deleteDuplicateTailNumber(sessionContext, aircraftLayoutId);
		InsertResponse insertResponse = new InsertResponse();
		// Only the new layout id is returned. Unlike insertAircraftLayoutVersion, this method does
		// not reload the layout into the response.
		insertResponse.setObjectIds(new Long[] { aircraftLayoutId });
		insertResponse.setDetailedMessage(I18NUtil.getDetailedMessage(
				"EXCEPTION_DESIGNER_AIRCRAFT_LAYOUT_INSERT_SUCCESSFUL",
				new Object[] {}));
		return insertResponse;
	}

	
	/**
	 * Creates a new version of the selected layout. The caller's layout supplies the zones,
	 * configurations and tail registrations, while all galleys are copied from the previous
	 * version rather than from a selection. It then copies the layout drawing and links, repoints
	 * split bays, and rewrites each copied galley's drawing. Unlike insertAircraftLayout, this
	 * does not copy fuel settings from the type and leaves the base-layout flag as supplied.
	 */
	public InsertResponse insertAircraftLayoutVersion(
			SessionContext sessionContext, AircraftLayout aircraftLayout, Long aircraftTypeId,Long selectedAircraftLayoutId)
			throws DesignerException {
		if(aircraftLayout == null){
			throw new DesignerException("AIRCRAFT_LAYOUT_INVALID_OBJECT");
		}
		// The previous version is loaded before the try block, so a failed lookup is not mapped to
		// a designer message key.
		AircraftLayout previousAircraftLayout = getAircraftLayoutDAO().findById(selectedAircraftLayoutId, false);
		Long aircraftLayoutId = 0L;		
		try{
			if(aircraftLayout.getEffDate() == null) {
				aircraftLayout.setEffDate(DateUtil.getDate());
			}

			// The type is loaded only to be attached to the layout and, through it, to each
			// configuration below.
			AircraftType aircraftType = getAircraftTypeDAO().findById(aircraftTypeId, false);
			aircraftLayout.setAircraftType(aircraftType);

			Set<AircraftLayoutZone> aircraftLayoutZoneSet = aircraftLayout.getAircraftLayoutZones();
			// Same stamping rules as insertAircraftLayout: created fields are kept when present,
			// updated fields are always refreshed, and the effective date is inherited from the
			// layout.
			for(AircraftLayoutZone aircraftLayoutZone:aircraftLayoutZoneSet){
			  aircraftLayoutZone.setAircraftLayout(aircraftLayout);
			  aircraftLayoutZone.setUpdatedDate(DateUtil.getDate());
			  aircraftLayoutZone.setEffDate(aircraftLayout.getEffDate());
			  aircraftLayoutZone.setUpdatedByUserName(sessionContext.getUserName());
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
			  // Passenger rows follow their configuration and take the layout's effective date as
			  // well.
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

			// Tail registrations are attached to the new layout object; deleteDuplicateTailNumber
			// is not called in this method.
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
		    // Every galley of the previous version is copied. The empty set created here is
		    // replaced immediately by the result of CopyUtility.copyGalley.
		    Set<Galley> copyGalleySet=new HashSet<Galley>();
			copyGalleySet=CopyUtility.copyGalley(galleySet,aircraftLayout,sessionContext);
			aircraftLayout.setGalleies(copyGalleySet);
			
            // The insert saves the new layout together with its copied galleys. The returned id
            // keys the drawing, link and galley lookups below.
            aircraftLayoutId = getAircraftLayoutDAO().insert(sessionContext, aircraftLayout);
            
            // The previous layout's drawing is looked up by its id and copied under the new layout
            // id only when it carries SVG content.
            DrawingImage drawingImage = getDrawingImageDAO().findDrawingImage(sessionContext,
            		"DESIGNER_AIRCRAFT_LAYOUT", previousAircraftLayout.getId());
            
	            if((drawingImage!=null)&&(drawingImage.getDrawingSvg()!=null)){
	       	        //copy DrawingImage
	            	DrawingImage copyDrawingImage =CopyUtility.copyDrawingImage(
	            			drawingImage,sessionContext,"DESIGNER_AIRCRAFT_LAYOUT",aircraftLayoutId);   
	            	getDrawingImageDAO().insert(sessionContext, copyDrawingImage);
	            }
		    // Links are carried from the old version to the new one unconditionally here.
		    // insertAircraftLayout does this only when galleys were selected.
		    getAircraftLayoutDAO().insertLinksForNewVersionFromOldVersion(sessionContext,
		    		previousAircraftLayout.getId(),aircraftLayoutId);
		    
		      // The copies keep the galley codes of the originals, so looking up one code under
		      // both layout ids pairs each new galley with its predecessor.
		      if(copyGalleySet.size()>0){
        	      for(Galley galley:copyGalleySet){
        	    	  Long galleyIdGal=getGalleyDAO().findGalleyIdByCodeAndAircraftLayoutId
        	    			  (sessionContext, galley.getGalleyCode(), aircraftLayoutId);
        	    	  Long galleyOldId=getGalleyDAO().findGalleyIdByCodeAndAircraftLayoutId
        	    			  (sessionContext, galley.getGalleyCode(), previousAircraftLayout.getId());
        	    	   // In this method the bay map and the split-bay repointing sit inside the
        	    	   // drawing check, so they run only for copied galleys that carry a drawing
        	    	   // image.
        	    	   if(galley.getDrawingImage()!=null){
        	    		    //find stowageBay list for new and old Aircraft Layout 
                            List<StowageBay> stowageListForNewAircraftLayout=getStowageBayDAO().findStowageBayListByGalleyId(sessionContext,galleyIdGal);
                            List<StowageBay> stowageListForOldAircraftLayout=getStowageBayDAO().findStowageBayListByGalleyId(sessionContext,galleyOldId);
                            Map<Long,Long> stowageBayMap=new HashMap<Long,Long>();
                            // Old-to-new bay id map by bay number, as in insertAircraftLayout. For
                            // example, old 101 "A1" and new 205 "A1" give 101→205.
                            for(StowageBay stowageBayNewForDI:stowageListForNewAircraftLayout) {
                                for (StowageBay stowageBayOldForDI : stowageListForOldAircraftLayout) {
                                    if(stowageBayNewForDI.getStowageBayNo().equals(stowageBayOldForDI.getStowageBayNo())){
                                        stowageBayMap.put(stowageBayOldForDI.getId(),stowageBayNewForDI.getId());
                                    }
                                }
                            }
                           // Point split bays at the copied parent stowage bay
                            for (StowageBay stowageBayNewForDI: stowageListForNewAircraftLayout) {
                                // The parent of each copied split bay is translated through the
                                // map, reloaded and saved, so the split pair refers to bays inside
                                // the new version.
                                if(stowageBayNewForDI.getIsSplitBay() == 1){
                                    StowageBay stowageBay = null;
                                    stowageBay = getStowageBayDAO().findById(stowageBayMap.get(stowageBayNewForDI.getStowageBay().getId()),false);
                                    stowageBayNewForDI.setStowageBay(stowageBay);
                                    getStowageBayDAO().update(stowageBayNewForDI);
                                }
                            }
        	    		   
        	    		    
            	    	   // The new galley drawing copies the carrier, type, default and deleted
            	    	   // flags from the old drawing and takes fresh audit fields from the
            	    	   // session.
            	    	   DrawingImage drawingImageGalley = new DrawingImage();
        	    		   drawingImageGalley.setCarrierId(galley.getDrawingImage().getCarrierId());
        	    		   drawingImageGalley.setCreatedByUserName(sessionContext.getUserName());
        	    		   drawingImageGalley.setCreatedDate(DateUtil.getDate());
        	    		   try {
							// The SVG is rewritten with the new bay ids, and the standard SVG is
							// produced from the rewritten text. Converter errors become
							// GALLEY_INSERT_FAILED without a cause.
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
                         // The drawing is stored against the new galley id only when rewriting
                         // produced SVG text.
                         if(drawingImageGalley.getDrawingSvg()!=null){
                             drawingImageGalley.setEntityId(galleyIdGal);
                             getDrawingImageDAO().insert(sessionContext, drawingImageGalley);
                          }                             				               
        	    	  }
        	      }
        	  }
		}catch(ConstraintViolationException ve){
			// Only constraint violations are mapped, to AIRCRAFT_LAYOUT_ALREADY_EXISTS with the
			// incoming layout code; other exceptions propagate unchanged.
			logger.error(ve);
			throw new DesignerException("AIRCRAFT_LAYOUT_ALREADY_EXISTS", new Object[]{aircraftLayout.getAircraftLayoutCode()}, ve);
		}
		InsertResponse insertResponse = new InsertResponse();
		insertResponse.setObjectIds(new Long[]{aircraftLayoutId});
		insertResponse.setDetailedMessage(I18NUtil.getDetailedMessage(
				"EXCEPTION_DESIGNER_AIRCRAFT_LAYOUT_INSERT_SUCCESSFUL", new Object[] {}));
		// The new layout is reloaded by id and carrier and returned as the response's domain
		// object, so the caller sees the stored state including database ids.
		AircraftLayout aircraftLayoutLatest = getAircraftLayoutDAO().findAircraftLayoutById(aircraftLayoutId, sessionContext.getCarrierId());
		insertResponse.setDomainObjects(Arrays.asList(new GenericDomainObject[]{aircraftLayoutLatest}));
		return insertResponse;
	}
	
	/**
	 * Updates an existing layout. It stamps the child objects, replaces the galley set with the
	 * stored galleys, and decides whether the departure-board view needs a refresh. After the
	 * update it removes duplicate tail numbers and returns the reloaded layout with zone usage
	 * flags. When the DAO reports that the end date change requires it, modules and products are
	 * updated too.
	 */
	public UpdateResponse updateAircraftLayout(SessionContext sessionContext,
			AircraftLayout aircraftLayout) throws DesignerException {
		boolean refreshMVFlag = false;
		boolean updModulesProductsFlag = false;
		Date existingEndDate = null;
		
		if(aircraftLayout == null){ 
			throw new DesignerException("AIRCRAFT_LAYOUT_INVALID_OBJECT");
		}
		
		// getById must find the layout. Its stored end date is captured before anything changes
		// and later passed to updateALModulesAndProducts as the previous end date.
		existingEndDate = getAircraftLayoutDAO().getById(aircraftLayout.getId()).getEndDate();
		// Asks the DAO whether modules and products need updating for the incoming end date. The
		// last argument is true exactly when that end date is null.
		updModulesProductsFlag = getAircraftLayoutDAO().getAircraftLayoutUpdFlag(sessionContext, aircraftLayout.getId(), aircraftLayout.getEndDate(), (aircraftLayout.getEndDate()==null)?true:false);
		aircraftLayout.setUpdatedByUserName(sessionContext.getUserName());
		aircraftLayout.setUpdatedDate(DateUtil.getDate());
		
		// An empty effective date defaults to now; configurations and passenger rows below copy
		// the layout's effective date.
		if(aircraftLayout.getEffDate() == null) {
			aircraftLayout.setEffDate(DateUtil.getDate());
		}

		Set<AircraftLayoutZone> aircraftLayoutZoneSet = aircraftLayout.getAircraftLayoutZones();
		// On update, layout zones only get the layout link and the updated fields. A missing
		// created user is filled in, but created and effective dates are left as sent.
		for(AircraftLayoutZone aircraftLayoutZone:aircraftLayoutZoneSet){
		  aircraftLayoutZone.setAircraftLayout(aircraftLayout);
		  aircraftLayoutZone.setUpdatedDate(DateUtil.getDate());
		  aircraftLayoutZone.setUpdatedByUserName(sessionContext.getUserName());
		  if(aircraftLayoutZone.getCreatedByUserName() == null){
			aircraftLayoutZone.setCreatedByUserName(sessionContext.getUserName());
		  }
		}

		Set<AircraftConfig> aircraftConfigSet = aircraftLayout.getAircraftConfigs();
		// The array has one slot per configuration. Each SSIM string is collected here for the
		// change check further down.
		String[] ssimString=new String[aircraftConfigSet.size()];
		int i=0;
		for(AircraftConfig aircraftConfig:aircraftConfigSet){
		  aircraftConfig.setAircraftLayout(aircraftLayout);
		  // The slots follow the set's iteration order; they are sorted before the comparison, so
		  // that order does not matter.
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
		// Tail registrations get the layout link and updated fields only; their effective and
		// created dates are left as supplied.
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
		// The galleys stored for this layout replace whatever galleys the caller attached. The
		// update therefore writes back the persisted galleys, and galley edits go through
		// updateGalley.
		Set<Galley> galleySet = new HashSet<Galley>();
		for (Galley galley : galleyList) {
			galleySet.add(galley);
		}
		// END - get all existing galleys associated with the aircraft layout to update
		
		//Refresh the MV if the aircraft layout is already in use
		if(getAircraftLayoutDAO().aircraftLayoutUsed(sessionContext, aircraftLayout.getId(),aircraftLayout.getAircraftLayoutCode(),null)){
			// A layout that the DAO reports as in use always triggers the departure-board refresh,
			// and the SSIM comparison below is then skipped.
			refreshMVFlag = true;
		}
		
		//check whether the Config changed from UI 
		if(ssimString.length>0 && !refreshMVFlag){
			// The client's SSIM strings are sorted and compared in order with the DAO's array. For
			// example, client {"Y180","J20"} becomes {"J20","Y180"}, and a refresh follows unless
			// the DAO returns exactly those strings in that order.
			try{
				StringUtils.sortStringArray(ssimString);
				Object[] ssimStringDB=getAircraftLayoutDAO().getAircraftConfigByLayoutId(sessionContext,aircraftLayout.getId());
				//check whether the aircraftConfig changed from UI
				if(!Arrays.equals(ssimString,ssimStringDB)) {
					refreshMVFlag = true;
				}
			}catch(Exception ex){
				// A failure while comparing is printed and ignored. The refresh flag keeps its
				// current value, and the update goes ahead.
				ex.printStackTrace();
			}
		}
		// The stored galleys replace the caller's galley set just before the save.
		aircraftLayout.setGalleies(galleySet);
		AircraftLayout aircraftLayoutLatest = null;
		try{
		    // The departure-board refresh is issued before the layout update, inside the same try
		    // block.
		    if (refreshMVFlag) {
			   getFlightScheduleDAO().refreshDepBoardMV(sessionContext);
			}
			// A ConstraintViolationException becomes AIRCRAFT_LAYOUT_ALREADY_EXISTS, and any other
			// failure, including a failing refresh, becomes AIRCRAFT_LAYOUT_UPDATE_FAILED. Both
			// carry the layout code.
			getAircraftLayoutDAO().update(sessionContext, aircraftLayout, true);
		}catch(ConstraintViolationException ve){
			logger.error(ve);
			throw new DesignerException("AIRCRAFT_LAYOUT_ALREADY_EXISTS", new Object[]{aircraftLayout.getAircraftLayoutCode()}, ve);
		}catch(Exception e){
			logger.error(e);
			throw new DesignerException("AIRCRAFT_LAYOUT_UPDATE_FAILED", new Object[]{aircraftLayout.getAircraftLayoutCode()}, e);
		}
		
		// Duplicate tail numbers are removed only after a successful update.
		getAircraftLayoutDAO().deleteDuplicateTailNumber(sessionContext, aircraftLayout.getId());
		
		UpdateResponse updateResponse = new UpdateResponse();
		updateResponse.setDetailedMessage(I18NUtil.getDetailedMessage(
				"EXCEPTION_DESIGNER_AIRCRAFT_LAYOUT_UPDATED_SUCCESSFUL", new Object[] {}));
		// The layout is reloaded by id and carrier, so the response reflects stored values rather
		// than the caller's object.
		aircraftLayoutLatest = getAircraftLayoutDAO().findAircraftLayoutById(aircraftLayout.getId(), sessionContext.getCarrierId());
		//check for AircraftLayoutZone usage
		List<AircraftLayoutZone> aircraftLayoutZoneList= new ArrayList<AircraftLayoutZone>();
		// The reloaded zones are copied into a list and flagged in place by
		// findAircraftLayoutZonesUsage. The same objects, now carrying isUsed flags, are then
		// added back into the layout's set.
		Set<AircraftLayoutZone> aircraftLayoutZoneSetNew=aircraftLayoutLatest.getAircraftLayoutZones();
		aircraftLayoutZoneList.addAll(aircraftLayoutZoneSetNew);
		aircraftLayoutZoneSetNew.addAll(findAircraftLayoutZonesUsage(sessionContext, aircraftLayoutZoneList));
		updateResponse.setDomainObjects(Arrays.asList(new GenericDomainObject[]{aircraftLayoutLatest}));
		
		// Module and product updates run last, after the response is built. They use the new end
		// date and the end date read at the start.
		if(updModulesProductsFlag)
			getAircraftLayoutDAO().updateALModulesAndProducts(sessionContext, aircraftLayout.getId(), aircraftLayout.getEndDate(),existingEndDate);
		return updateResponse;
	}

	/**
	 * Delegates the refresh of the layout's modules and draft products to the DAO and returns only
	 * a success message, with no ids.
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
		// Runs one galley query per zone. A zone is marked used when at least one galley
		// references it. A null list returns null before this loop, and an empty list comes back
		// empty.
		for (int i=0;i<aircraftLayoutZoneList.size();i++){
			AircraftLayoutZone aircraftLayoutZone =aircraftLayoutZoneList.get(i);
			List<Galley> galleyList =findGalleysByAircraftLayoutZoneId(sessionContext, aircraftLayoutZone.getId());	
			if(galleyList==null||galleyList.size()<=0){
				aircraftLayoutZone.setIsUsed(false);//not use
			}else{
				aircraftLayoutZone.setIsUsed(true);//use
			}			
		    // The zone removed and re-inserted at index i is the same object, so the list keeps
		    // its size and order and the index loop stays aligned.
		    aircraftLayoutZoneList.remove(i);
		    aircraftLayoutZoneList.add(i, aircraftLayoutZone);
			
		}
		return aircraftLayoutZoneList;
	}

	/**
	 * Copies a layout under the VO's code, name and aircraft type. Zones, configurations and
	 * passenger rows are rebuilt as new objects, and the selected galleys are deep-copied. It then
	 * repoints everything that still refers to source rows: the layout drawing, split-bay parents,
	 * galley drawings, associated galleys of galley blocks, and associated bays of stowage links
	 * and blocks. Modules and products are copied when the VO asks for them, and an addVrsnOpt of
	 * 1 makes the copy a base layout whose reloaded state is returned.
	 */
	public InsertResponse copyAircraftLayout (SessionContext sessionContext,
			AircraftLayoutVO aircraftLayoutVO) throws DesignerException {

		Long aircraftLayoutId = 0L;

		try {

			// The source layout object comes from the VO, while its id for drawing, product and
			// module lookups comes from aircraftLayoutVO.getAircraftLayoutId.
			AircraftLayout aircraftLayout = aircraftLayoutVO.getAircraftLayout();
			AircraftLayout copyAircraftLayout = new AircraftLayout();

			// The code and name come from the VO, so the copy can be renamed. The description is
			// taken from the source layout.
			copyAircraftLayout.setAircraftLayoutCode(aircraftLayoutVO.getCode());
			copyAircraftLayout.setAircraftLayoutName(aircraftLayoutVO.getName());
			copyAircraftLayout.setAircraftLayoutDesc(aircraftLayout.getAircraftLayoutDesc());

			/*Copy if you want, just a reference is good*/
			AircraftType aircraftType = getAircraftTypeDAO().findById(aircraftLayoutVO.getAircraftTypeId(), false);
			// The target type comes from the VO's type id, not from the source layout, so a layout
			// can be copied under a different aircraft type.
			copyAircraftLayout.setAircraftType(aircraftType);
			copyAircraftLayout.setVersionNo(aircraftLayout.getVersionNo());
			copyAircraftLayout.setRefSta(aircraftLayout.getRefSta());
			copyAircraftLayout.setC(aircraftLayout.getC());
			// The copy keeps the source's effective date, or takes the current date when the
			// source has none.
			if (aircraftLayout.getEffDate() == null) {
				copyAircraftLayout.setEffDate(DateUtil.getDate());
			} else {
				copyAircraftLayout.setEffDate(aircraftLayout.getEffDate());
			}
			// Fuel settings are copied from the source layout. insertAircraftLayout takes them
			// from the aircraft type instead.
			copyAircraftLayout.setFuelCostFactor(aircraftLayout.getFuelCostFactor());
			copyAircraftLayout.setFuelTimeUom(aircraftLayout.getFuelTimeUom());
			copyAircraftLayout.setFuelVolumeUom(aircraftLayout.getFuelVolumeUom());
			copyAircraftLayout.setFuelWeightUom(aircraftLayout.getFuelWeightUom());
			copyAircraftLayout.setUpdatedByUserName(sessionContext.getUserName());
			copyAircraftLayout.setUpdatedDate(DateUtil.getDate());
			copyAircraftLayout.setCreatedByUserName(sessionContext.getUserName());
			copyAircraftLayout.setCreatedDate(DateUtil.getDate());
			copyAircraftLayout.setCarrierId(sessionContext.getCarrierId());

			Set<AircraftLayoutZone> aircraftLayoutZoneSet =  aircraftLayout.getAircraftLayoutZones();
			Set<AircraftLayoutZone> copyAircraftLayoutZoneSet = new HashSet<AircraftLayoutZone>();

			// Each zone copy keeps the aircraft zone, unit and weight capacity. Its effective date
			// is set to now rather than to the source's date.
			for (AircraftLayoutZone aircraftLayoutZone : aircraftLayoutZoneSet) {
				AircraftLayoutZone copyAircraftLayoutZone  = new AircraftLayoutZone();
				copyAircraftLayoutZone.setAircraftLayout(copyAircraftLayout);
				copyAircraftLayoutZone.setUpdatedDate(DateUtil.getDate());
				copyAircraftLayoutZone.setUpdatedByUserName(sessionContext.getUserName());
				copyAircraftLayoutZone.setCreatedByUserName(sessionContext.getUserName());
				copyAircraftLayoutZone.setCreatedDate(DateUtil.getDate());
				copyAircraftLayoutZone.setAircraftZone(aircraftLayoutZone.getAircraftZone());
				copyAircraftLayoutZone.setUom(aircraftLayoutZone.getUom());
				copyAircraftLayoutZone.setWeightCapacity(aircraftLayoutZone.getWeightCapacity());
				// Zone, configuration and passenger copies all get the current date as effective
				// date, independent of the layout's effective date set above.
				copyAircraftLayoutZone.setEffDate(DateUtil.getDate());
				copyAircraftLayoutZone.setCarrierId(sessionContext.getCarrierId());

				copyAircraftLayoutZoneSet.add(copyAircraftLayoutZone);
			}

			Set<AircraftConfig> aircraftConfigSet = aircraftLayout.getAircraftConfigs();
			Set<AircraftConfig> copyAircraftConfigSet = new HashSet<AircraftConfig>();

			Set<AircraftConfigPax> aircraftConfigPaxSet;
			Set<AircraftConfigPax> copyAircraftConfigPaxSet;

			// Configurations are rebuilt as fresh objects, carrying only the SSIM string and
			// sequence, so none of the source rows' identities carry over to the copy.
			for (AircraftConfig aircraftConfig : aircraftConfigSet) {
				AircraftConfig copyAircraftConfig = new AircraftConfig();
				copyAircraftConfig.setAircraftLayout(copyAircraftLayout);
				copyAircraftConfig.setAircraftType(aircraftType);
				copyAircraftConfig.setUpdatedDate(DateUtil.getDate());
				copyAircraftConfig.setUpdatedByUserName(sessionContext.getUserName());
				copyAircraftConfig.setCreatedByUserName(sessionContext.getUserName());
				copyAircraftConfig.setCreatedDate(DateUtil.getDate());
				copyAircraftConfig.setSsimString(aircraftConfig.getSsimString());
				copyAircraftConfig.setSeq(aircraftConfig.getSeq());

				aircraftConfigPaxSet = aircraftConfig.getAircraftConfigPaxes();
				copyAircraftConfigPaxSet = new HashSet<AircraftConfigPax>();
				// Passenger rows keep their class of service, count and configuration sequence,
				// and are attached to the copied configuration.
				for (AircraftConfigPax aircraftConfigPax : aircraftConfigPaxSet) {
					AircraftConfigPax copyAircraftConfigPax = new AircraftConfigPax();
					copyAircraftConfigPax.setAircraftConfig(copyAircraftConfig);
					copyAircraftConfigPax.setUpdatedDate(DateUtil.getDate());
					copyAircraftConfigPax.setUpdatedByUserName(sessionContext.getUserName());
					copyAircraftConfigPax.setCreatedByUserName(sessionContext.getUserName());
					copyAircraftConfigPax.setCreatedDate(DateUtil.getDate());
					copyAircraftConfigPax.setClassOfSvc(aircraftConfigPax.getClassOfSvc());
					copyAircraftConfigPax.setPaxCount(aircraftConfigPax.getPaxCount());
					copyAircraftConfigPax.setEffDate(DateUtil.getDate());
					copyAircraftConfigPax.setCarrierId(sessionContext.getCarrierId());
					copyAircraftConfigPax.setConfigSeq(aircraftConfigPax.getConfigSeq());

					copyAircraftConfigPaxSet.add(copyAircraftConfigPax);
				}
				copyAircraftConfig.setAircraftConfigPaxes(copyAircraftConfigPaxSet);

				copyAircraftConfig.setEffDate(DateUtil.getDate());
				copyAircraftConfig.setCarrierId(sessionContext.getCarrierId());
				copyAircraftConfigSet.add(copyAircraftConfig);
			}

			copyAircraftLayout.setAircraftLayoutZones(copyAircraftLayoutZoneSet);
			copyAircraftLayout.setAircraftConfigs(copyAircraftConfigSet);

			// An addVrsnOpt of 1 marks the copy as a base layout, and any other value does not.
			// The same option later decides the response content.
			if (aircraftLayoutVO.getAddVrsnOpt() == 1L) {
				copyAircraftLayout.setIsBaseLayout(1L);
			} else {
				copyAircraftLayout.setIsBaseLayout(0L);
			}

			Set<Galley> galleySet = null ;
			Long[] selectedGalleyIds = null;
			List<Galley> galleysSelected = null;


				// getGalleyList must not be null. An empty list skips galley copying, and every
				// galley-related step below then finds nothing to do.
				if ( aircraftLayoutVO.getGalleyList().size() != 0) {

					List<Galley> galleySelectedSet  = aircraftLayoutVO.getGalleyList();
					String galleySelectedIds = "";
					selectedGalleyIds = new Long[galleySelectedSet.size()] ;
					int j= 0;

					// Builds the comma-joined id string in the same way as insertAircraftLayout.
					// For example, ids 3 and 8 give "3,8," and then "3,8".
					for(Galley galley : galleySelectedSet){
						selectedGalleyIds[j++] = galley.getId() ;
						galleySelectedIds += galley.getId() + ",";
					}

					galleySelectedIds = galleySelectedIds.substring(0, galleySelectedIds.length()-1);
					galleysSelected = getGalleyDAO().findSelectedGalleys(galleySelectedIds);

					// This copyGalley overload also receives the VO's isLinkStowages flag. The
					// copied galleys replace the copy's galley set.
					galleySet = CopyUtility.copyGalley(galleysSelected, aircraftLayoutVO.isLinkStowages(),
							copyAircraftLayout, sessionContext)  ;

					copyAircraftLayout.setGalleies(galleySet);
				}


			// The new layout, with its zones, configurations and copied galleys, is saved in one
			// insert. The returned id keys all later steps.
			Long insertedAircraftLayoutId = getAircraftLayoutDAO().insert(sessionContext, copyAircraftLayout);
			aircraftLayoutId = insertedAircraftLayoutId;


			/*TO COPY THE DRAWING IMAGE OF THE AIRCRAFT LAYOUT :  AN EXISTING ONE IN AIRCRAFT LAYOUT */

			//IF AIRCRAFT LAYOUT DRAWING IMAGE EXIST

			DrawingImage drawingImage  = getDrawingImageDAO().findDrawingImage(sessionContext, "DESIGNER_AIRCRAFT_LAYOUT", aircraftLayoutVO.getAircraftLayoutId());

			// The source layout's drawing is copied under the new layout id only when it has SVG
			// content.
			if (drawingImage != null && drawingImage.getDrawingSvg() != null) {
				/*THEN COPY IT*/
				DrawingImage copyDrawingImage = CopyUtility.copyDrawingImage(drawingImage, sessionContext,
						"DESIGNER_AIRCRAFT_LAYOUT", insertedAircraftLayoutId);
				/* AND THEN SAVE IT*/

				getDrawingImageDAO().insert(sessionContext,copyDrawingImage);
			}


			/* BLOCK BEGIN: TO UPDATE SPLIT BAYS IN THE NEWLY COPIED ITEM FOR AIRCRAFT*/

			//GET THE OLD STOWAGE ARRAY
			Set <StowageBay> oldStowageBays = new HashSet <>();
			// Collects the split bays of the source galleys as reloaded from the database. Their
			// parents are what the copied split bays still refer to.
			if (galleysSelected != null) {
				for( int i = 0; i < galleysSelected.size(); i++){
					Galley galley = galleysSelected.get(i);
					Set<StowageBay> oldStowageBays1 = galley.getStowageBaies();

					for (StowageBay stowageBay : oldStowageBays1) {
						if (stowageBay.getIsSplitBay() == 1L) {
							oldStowageBays.add(stowageBay);
						}
					}
				}
			}

			//GET THE NEW STOWAGE ARRAY
			Set <StowageBay> newStowageBays = new HashSet<>();
			// Collects the split bays of the copied galleys, which were saved with the layout
			// insert.
			if (galleySet != null) {
				for(Galley galley : galleySet) {
					Set<StowageBay> newStowageBays1 = galley.getStowageBaies();

					for (StowageBay stowageBay : newStowageBays1) {
						if (stowageBay.getIsSplitBay() == 1L) {
							newStowageBays.add(stowageBay);
						}
					}
				}
			}

			// Maps each source parent bay to the new split bay with the same bay number and galley
			// code, stopping at the first match. For example, a source split bay whose parent is
			// "B2" in galley "G1" maps that parent to the new bay "B2" in the copied "G1".
			Map  <StowageBay, StowageBay>  oldStowageNewStowageMap = new HashMap<>();
			//PREPARE OLD - NEW STOWAGE MAP
			//SPLIT
			if (oldStowageBays != null) {
				for (StowageBay oldStowageBay : oldStowageBays) {
					if (oldStowageBay.getStowageBay() != null) {
						if (newStowageBays != null) {
							for (StowageBay newStowageBay : newStowageBays) {
								if (oldStowageBay.getStowageBay().getStowageBayNo().equals(newStowageBay.getStowageBayNo())) {
									if (oldStowageBay.getGalley().getGalleyCode().equals(newStowageBay.getGalley().getGalleyCode())) {
										oldStowageNewStowageMap.put(oldStowageBay.getStowageBay(), newStowageBay);
										break;
									}
								}

							}
						}

					}
				}
			}

			//SET
			if (newStowageBays != null) {
				// Each new split bay's parent still refers to a source bay. It is replaced by the
				// map value, which is null when no new bay matched, and the bay is saved at once.
				// The lookup relies on StowageBay equality between this parent reference and the
				// key stored above.
				for(StowageBay newStowageBay : newStowageBays) {
					if (newStowageBay.getStowageBay() != null) {
						//THEN GRAB THE NEW STOWAGE
						newStowageBay.setStowageBay(oldStowageNewStowageMap.get(newStowageBay.getStowageBay()));
						getStowageBayDAO().update(sessionContext, newStowageBay);
					}
				}
			}
			/*BLOCK ENDS: TO UPDATE SPLIT STOWAGES*/

			/*BLOCK BEGINS: COPY DRAWING IMAGE FOR THE GALLEYS*/
			Set <StowageBay> allOldStowageBays =  new HashSet<>();
			// These collections hold, for the second pass, every source galley, all of its bays
			// and each galley's drawing keyed by galley id.
			Set <Galley> allOldGalleys = new HashSet<>();
			Map  <Galley, Galley>  oldNewGalleyMap = new HashMap<>();
			Map<Long, DrawingImage> oldGalleyDrawingImage = new HashMap<>();

			if (galleysSelected != null) {
				/*PREPARE OLD BASKET*/
				for( int i = 0; i < galleysSelected.size(); i++){
					Galley galley = galleysSelected.get(i);
					allOldGalleys.add(galley);
					Set<StowageBay> oldStowageBays1 = galley.getStowageBaies();

					for (StowageBay stowageBay : oldStowageBays1) {
						allOldStowageBays.add(stowageBay);
					}
					/*StowageBays Block Ends*/

					try {
						// A failed drawing lookup is logged and leaves no map entry, so that
						// galley's copy gets no drawing.
						DrawingImage drawingImages = getDrawingImageDAO().findDrawingImage(sessionContext,"DESIGNER_GALLEY", galley.getId());
						oldGalleyDrawingImage.put(galley.getId(),drawingImages);

					} catch (Exception noteLibraryException) {
						logger.error(noteLibraryException);
					}
				}
				/* OLD BASKET PREPARATION COMPLETE*/
			}

			/* NEW BASKET PREPARATION */
			Set <StowageBay> allNewStowageBays =  new HashSet<>();
			Set <Galley> allNewGalleys = new HashSet<>();
			// The galley blocks of every copied galley are gathered here, so their associated
			// galleys can be repointed after the galley map is built.
			Set <GalleyBlock> allNewGalleyBlocks = new HashSet<>();


			if (galleySet != null) {
				for(Galley galley : galleySet) {
					Set <GalleyBlock> galleyBlockSet = new HashSet<>();
					galleyBlockSet = galley.getGalleyBlocksForGalley();
					for (GalleyBlock galleyBlock : galleyBlockSet) {
						allNewGalleyBlocks.add(galleyBlock);
					}

					allNewGalleys.add(galley);
					Set<StowageBay> newStowageBays1 = galley.getStowageBaies();

					for (StowageBay stowageBay : newStowageBays1) {
						allNewStowageBays.add(stowageBay);
					}

					// For each copied galley, the source galley with the same code supplies the
					// drawing. The copy's bays and the source bays read from the database give the
					// id map for rewriting.
					for(Galley galleySelected : galleysSelected) {
						if(galleySelected.getGalleyCode().equals(galley.getGalleyCode())){

							DrawingImage drawingImages = oldGalleyDrawingImage.get(galleySelected.getId());
							if ( drawingImages != null &&  drawingImages.getDrawingSvg() != null) {

								/*GET STOWAGEBAY ARRAY FOR THE OLD GALLEY*/
								List<StowageBay> stowageListForOldAircraftLayout =  getStowageBayDAO().findStowageBayListByGalleyId(sessionContext,galleySelected.getId());

								// Maps old bay id to new bay id. For example, source bays 301 "A1"
								// and 302 "A2" with copied bays 901 "A1" and 902 "A2" give
								// {301→901, 302→902}, so the rewritten SVG refers to 901 and 902.
								Map <Long, Long> stowageBayMap = new HashMap<>();
								for (StowageBay stowageBayNewForDI:galley.getStowageBaies()) {
									for (StowageBay stowageBayOldForDI:stowageListForOldAircraftLayout) {
										// Matching uses the bay number only, across the bays of
										// this copied galley. When two new bays share a number,
										// the later one iterated overwrites the entry.
										if(stowageBayNewForDI.getStowageBayNo().equals(stowageBayOldForDI.getStowageBayNo()))
											stowageBayMap.put(stowageBayOldForDI.getId(),stowageBayNewForDI.getId());
									}
								}

								/*COPY THE DRAWING IMAGE FOR THE GALLEY*/
								DrawingImage drawingImageGalley = new  DrawingImage();
								// The copied drawing takes the session's carrier id.
								// insertAircraftLayout takes the carrier from the source drawing
								// instead.
								drawingImageGalley.setCarrierId(sessionContext.getCarrierId());
								drawingImageGalley.setCreatedByUserName(sessionContext.getUserName());
								drawingImageGalley.setCreatedDate(DateUtil.getDate());

								try{
									SVGConvertor svgconv =new SVGConvertor(drawingImages.getDrawingSvg());
									// The SVG is rewritten with the bay map, and the standard SVG
									// is generated from the rewritten text. Any conversion error
									// aborts the copy with GALLEY_INSERT_FAILED.
									drawingImageGalley.setDrawingSvg(svgconv.getUpdatedSVG(stowageBayMap));

									SVGConvertor svgconvstdsvg =new SVGConvertor (drawingImageGalley.getDrawingSvg());

									drawingImageGalley.setDrawingStdSvg(svgconvstdsvg.getStandardSVG());
								} catch (Exception e) {
									throw  new DesignerException("GALLEY_INSERT_FAILED");
								}

								drawingImageGalley.setEntityType(drawingImages.getEntityType());
								drawingImageGalley.setIsDefault(drawingImages.getIsDefault());
								drawingImageGalley.setIsDeleted(drawingImages.getIsDeleted());
								drawingImageGalley.setUpdatedByUserName(sessionContext.getUserName());
								drawingImageGalley.setUpdatedDate(DateUtil.getDate());

								if( drawingImageGalley.getDrawingSvg() != null ) {
									// The drawing is keyed by the copied galley's id, which this
									// code reads from the galley object after the layout insert.
									drawingImageGalley.setEntityId(galley.getId());
									getDrawingImageDAO().insert(sessionContext, drawingImageGalley);
								}
							}
						}
					}
				}
			}

			// Pairs each source galley with the first copied galley that has the same galley code.
			Map  <Galley, Galley> oldAllGalleyNewGalleyMap = new HashMap<>();
			//PREPARE GALLEY OLD-NEW BASKET
			if (allOldGalleys != null) {
				for (Galley allOldGalley : allOldGalleys) {
					if (allNewGalleys != null) {
						for (Galley allNewGalley : allNewGalleys) {
							if (allOldGalley.getGalleyCode().equals(allNewGalley.getGalleyCode())) {
								oldAllGalleyNewGalleyMap.put(allOldGalley, allNewGalley);
								break;
							}
						}
					}
				}
			}

			//UPDATE GALLEY BLOCK
			if (allNewGalleyBlocks != null) {
				// Each copied galley block's associated galley is replaced by the copy with the
				// same code. A block whose associated galley was not among the selected galleys
				// gets null from the map and is saved that way.
				for (GalleyBlock newAllGalleyBlock : allNewGalleyBlocks) {
					//THEN GRAB THE NEW GALLEY
					newAllGalleyBlock.setGalleyByAssocGalleyId(oldAllGalleyNewGalleyMap.get(newAllGalleyBlock.getGalleyByAssocGalleyId()));
					getGalleyBlockDAO().update(sessionContext, newAllGalleyBlock);
				}
			}

			//PREPARE STOWAGE OLD-NEW BASKET
			Map  <StowageBay, StowageBay>  oldAllStowageNewStowageMap = new HashMap<>();
			// Pairs every source bay with the new bay that has the same bay number and galley
			// code, stopping at the first match.
			if (allOldStowageBays != null) {
				for (StowageBay allOldStowageBay : allOldStowageBays) {
					if (allNewStowageBays != null) {
						for (StowageBay allNewStowageBay : allNewStowageBays) {
							if (allOldStowageBay.getStowageBayNo().equals(allNewStowageBay.getStowageBayNo())) {
								if (allOldStowageBay.getGalley().getGalleyCode().equals(allNewStowageBay.getGalley().getGalleyCode())) {
									oldAllStowageNewStowageMap.put(allOldStowageBay, allNewStowageBay);
									break;
								}
							}
						}
					}
				}
			}


			//SET
			if (allNewStowageBays != null) {
				// Stowage links are repointed only when the associated source bay has a copy, so
				// links to bays outside the copied galleys keep their original target. Stowage
				// blocks are repointed unconditionally, so an unmatched associated bay becomes
				// null. Each changed link or block is saved on its own.
				for (StowageBay newAllStowageBay : allNewStowageBays) {
					Set<StowageLink> stowageLinkSet = newAllStowageBay.getStowageLinksForStowageBay();
					for (StowageLink stowageLink : stowageLinkSet) {
						if (stowageLink.getStowageBayByAssocStowageBay() != null) {
							if (oldAllStowageNewStowageMap.get(stowageLink.getStowageBayByAssocStowageBay()) != null) {
								//THEN GRAB THE NEW STOWAGE
								stowageLink.setStowageBayByAssocStowageBay(oldAllStowageNewStowageMap.get(stowageLink.getStowageBayByAssocStowageBay()));
								getStowageLinkDAO().update(sessionContext, stowageLink);
							}
						}
					}

					Set<StowageBlock> stowageBlockSet = newAllStowageBay.getStowageBlocksForStowageBay();
					for (StowageBlock stowageBlock : stowageBlockSet) {
						//THEN GRAB THE NEW STOWAGE
						stowageBlock.setStowageBayByAssocStowageBay(oldAllStowageNewStowageMap.get(stowageBlock.getStowageBayByAssocStowageBay()));
						getStowageBlockDAO().update(sessionContext, stowageBlock);
					}
				}
			}

			// A failure while copying modules is logged at info level and swallowed, so the copy
			// still reports success.
			if (aircraftLayoutVO.isCopyModules() ) {
				try {
					getAircraftLayoutDAO().copyModulesForAircraftLayoutCopy(sessionContext, aircraftLayoutVO.getAircraftLayoutId(), insertedAircraftLayoutId);
				}
				catch(Exception e) {
					logger.info(e);
				}
			}

			if(aircraftLayoutVO.isCopyDraftProducts() || aircraftLayoutVO.isCopyApprovedProducts() ){

				List<Module> moduleList = new ArrayList<Module>();

				// Modules are read from the source layout; only its active modules take part in
				// the product copy.
				moduleList = moduleManager.findActiveModulesByAircraftLayout(sessionContext,aircraftLayoutVO.getAircraftLayoutId()) ;

				/*GENERATE THE MODULE COPY BASKET*/
				Map <Module, Module>  oldNewModuleMap = new HashMap<>();

				if (moduleList != null && moduleList.size() > 0) {
					// Each map value is read back from a ModuleCopyResponse holding the source
					// module; no module copy is created here.
					for( Module module : moduleList){
						ModuleCopyResponse mdcre = new ModuleCopyResponse();
						mdcre.setDomainObject(module) ;
						oldNewModuleMap.put(module, (Module) mdcre.getDomainObject());
					}

					Set<Long> productLibraryIds = new HashSet<>();
					List<Long> productLibraryLongIds = new ArrayList<>();

					try {
						// A GenericBusinessException while listing products is silently ignored.
						// The id set then stays empty and no product versions are created.
						productLibraryLongIds = getAlProductDAO().findProductsByAircraftLayoutId(sessionContext,
								aircraftLayoutVO.getAircraftLayoutId());

						if (productLibraryLongIds != null && productLibraryLongIds.size()>0) {
							productLibraryIds.addAll(productLibraryLongIds);
						}

					}
					catch (GenericBusinessException e) {

					}

					List <ProductVrsn> productVrsnList = null;
					try {
						// Product versions are created for the new layout only when source
						// products exist. The VO's draft and approved flags choose which ones, and
						// a LoaderException is logged and leaves the list null.
						if (productLibraryIds != null && productLibraryIds.size()>0) {
							productVrsnList = productLibraryManager. createProductVrsnsForCopyAL(sessionContext,
									productLibraryIds, aircraftLayoutVO.getAircraftLayoutId(),insertedAircraftLayoutId, aircraftLayoutVO.isCopyDraftProducts(),
									aircraftLayoutVO.isCopyApprovedProducts());
						}
					} catch (LoaderException loaderException) {
						logger.error(loaderException);
					}

					if (productVrsnList != null) {
						try {
							// Metadata for the new product versions is copied with the module map.
							// A failure here aborts the call with AIRCRAFT_LAYOUT_INSERT_FAILED
							// and the VO code.
							getProductVrsnManager().copyMetaDataForProductVrsn(sessionContext, productVrsnList, insertedAircraftLayoutId,oldNewModuleMap);
						} catch (GenericBusinessException gbe) {
							logger.error(gbe);
							throw new DesignerException("AIRCRAFT_LAYOUT_INSERT_FAILED", new Object[] { aircraftLayoutVO.getCode() }, gbe);

						}
					}
				}
			}

		} catch (ConstraintViolationException e) {
			// Both a constraint violation and a DuplicateKeyException report
			// AIRCRAFT_LAYOUT_ALREADY_EXISTS with the VO code. Only the former keeps the exception
			// as cause.
			logger.error(e);
			throw new DesignerException("AIRCRAFT_LAYOUT_ALREADY_EXISTS", new Object[] {aircraftLayoutVO.getCode()}, e);
		}
		catch(DuplicateKeyException dkEx){
			throw new DesignerException("AIRCRAFT_LAYOUT_ALREADY_EXISTS",
					new Object[] { aircraftLayoutVO.getCode() } );
		}

		InsertResponse insertResponse = new InsertResponse();
		// A base-layout copy returns the reloaded layout and the insert message. Any other copy
		// returns only the id with the "copied" message.
		if (aircraftLayoutVO.getAddVrsnOpt() == 1L) {
			insertResponse.setObjectIds(new Long[] { aircraftLayoutId });
			insertResponse.setDetailedMessage(
					I18NUtil.getDetailedMessage("EXCEPTION_DESIGNER_AIRCRAFT_LAYOUT_INSERT_SUCCESSFUL"));
			AircraftLayout aircraftLayoutLatest = getAircraftLayoutDAO().findAircraftLayoutById(aircraftLayoutId, sessionContext.getCarrierId());
			insertResponse.setDomainObjects(Arrays.asList( (GenericDomainObject)aircraftLayoutLatest));
		} else {
			insertResponse.setObjectIds(new Long[] { aircraftLayoutId });
			insertResponse.setDetailedMessage(
					I18NUtil.getDetailedMessage("EXCEPTION_DESIGNER_AIRCRAFT_LAYOUT_COPIED_SUCCESSFUL"));
		}
		return insertResponse;

	}

	/**
	 * Copy the NoteEntity except the ID and version. That contains NoteEntityToken and NoteDictionary details.
	 * 
	 * @param noteEntity the note entity to copy
	 * @param entityKeyId the entity key id of the copy
	 * @return the copied note entity
	 */
	private NoteEntity copyNoteEntity( NoteEntity noteEntity, Long entityKeyId )
	{
		// The copy takes the given entity key id and the source's expanded note, template, type
		// and table/column. Its id and version are left as the new object has them.
		NoteEntity newNoteEntity = new NoteEntity( );
		newNoteEntity.setEntityKeyId( entityKeyId );
		newNoteEntity.setExpandedNote( noteEntity.getExpandedNote( ) );
		/* Copying the NoteEntityToken. */
		if ( noteEntity.getNoteEntityTokens( ) != null && noteEntity.getNoteEntityTokens( ).size( ) > 0 )
		{
			// Each source token gets a new token that shares the same note dictionary and points
			// at the new entity. This relies on the fresh NoteEntity exposing a token collection
			// it can add to.
			for ( NoteEntityToken noteEntityToken : noteEntity.getNoteEntityTokens( ) )
			{
				NoteEntityToken newNoteEntityToken = new NoteEntityToken( );
				newNoteEntityToken.setNoteDictionary( noteEntityToken.getNoteDictionary( ) );
				newNoteEntityToken.setNoteEntity( newNoteEntity );

				newNoteEntity.getNoteEntityTokens( ).add( newNoteEntityToken );

			}
		}
		newNoteEntity.setNoteTemplate( noteEntity.getNoteTemplate( ) );
		newNoteEntity.setNoteType( noteEntity.getNoteType( ) );
		newNoteEntity.setTableDotColumn( noteEntity.getTableDotColumn( ) );

		return newNoteEntity;
	}

	/**
	 * Derives a standard SVG, strips split images from the stored SVG, regenerates the thumbnail
	 * when one is supplied, and inserts the image. A null image is rejected with
	 * DRAWING_IMAGE_INVALID_OBJECT.
	 */
	public InsertResponse insertDrawingImage( SessionContext sessionContext, DrawingImage drawingImage )throws DesignerException
	{
		Long drawingImageId = null;
		if ( drawingImage == null )
		{
			throw new DesignerException( "DRAWING_IMAGE_INVALID_OBJECT", null, new NullPointerException( ) );
		}
		try
		{
			// Order matters: the standard SVG is built from the SVG as received, before
			// removeSplitedImageFromDocument produces the stored version without split images.
			drawingImage.setDrawingStdSvg( new SVGConvertor(drawingImage.getDrawingSvg()).getStandardSVG() );
			drawingImage.setDrawingSvg(new SVGConvertor(drawingImage.getDrawingSvg()).removeSplitedImageFromDocument());
			// The thumbnail is regenerated from the supplied thumbnail data using the image's own
			// thumbnail width and height. Without thumbnail data, that field stays unset.
			if ( drawingImage.getDrawingStdThumbnail() != null ){
				drawingImage.setDrawingStdThumbnail( ThumbnailGenerator.generateThumbnail( drawingImage.getDrawingStdThumbnail(), 100, drawingImage.getThumbNailWidth() , drawingImage.getThumbNailHeight() ));
			}
			drawingImageId = drawingImageDAO.insert( sessionContext, drawingImage );
		} catch ( ConstraintViolationException exception )
		{
			// Constraint violations map to DRAWING_IMAGE_ALREADY_EXISTS, and every other failure,
			// including SVG conversion, maps to DRAWING_IMAGE_INSERT_FAILED.
			throw new DesignerException( "DRAWING_IMAGE_ALREADY_EXISTS", new Object[]
			{ drawingImage.getId() }, exception );

		} catch ( Exception exception )
		{
			throw new DesignerException( "DRAWING_IMAGE_INSERT_FAILED", new Object[]
			{ drawingImage.getId() }, exception );
		}
		InsertResponse insertResponse = new InsertResponse( );
		insertResponse.setObjectIds( new Long[]
		{ drawingImageId } );
		// The version id is read from the image object after the insert; together with the new id,
		// it lets the client track the stored row.
		insertResponse.setVersionIds( new Long[]
		{ drawingImage.getVersion() } );
		insertResponse.setDetailedMessage( I18NUtil.getDetailedMessage( "EXCEPTION_DESIGNER_DRAWING_IMAGE_INSERT_SUCCESSMESSAGE", new Object[]
		{ } ) );
		return insertResponse;
	}

	/**
	 * Processes the SVG and thumbnail the same way as insertDrawingImage, then saves. Before that,
	 * a galley drawing asks the DAO to flag the galley's module galleys for refresh.
	 */
	public UpdateResponse updateDrawingImage( SessionContext sessionContext, DrawingImage drawingImage ) throws DesignerException
	{
		UpdateResponse updateResponse = null;
		// The empty DrawingImage is only a placeholder. The response is built from the object that
		// the DAO's update returns.
		DrawingImage drawingUpdImage = new DrawingImage(); 
		if ( drawingImage == null )
		{
			throw new DesignerException( "DRAWING_IMAGE_INVALID_OBJECT" );
		}
		drawingImage.setUpdatedByUserName( sessionContext.getUserName( ) );
		drawingImage.setUpdatedDate( DateUtil.getDate( ) );

		try
		{
			// The entity type must be set: a null type throws inside the try and is reported as
			// DRAWING_IMAGE_UPDATE_FAILED.
			if(drawingImage.getEntityType( ).equals( "DESIGNER_GALLEY" ) ){
				getDrawingImageDAO().updateModuleGalleyForRefresh(sessionContext, drawingImage.getEntityId( ));
			}
			// As on insert, the standard SVG is derived before split images are removed from the
			// stored SVG.
			drawingImage.setDrawingStdSvg( new SVGConvertor( drawingImage.getDrawingSvg() ).getStandardSVG() );
			drawingImage.setDrawingSvg( new SVGConvertor( drawingImage.getDrawingSvg() ).removeSplitedImageFromDocument() );
			if ( drawingImage.getDrawingStdThumbnail() != null ){
				drawingImage.setDrawingStdThumbnail( ThumbnailGenerator.generateThumbnail( drawingImage.getDrawingStdThumbnail(), 100, drawingImage.getThumbNailWidth() , drawingImage.getThumbNailHeight() ) );
			}

			// Any failure in this block, including the module galley refresh, is logged and
			// reported as DRAWING_IMAGE_UPDATE_FAILED.
			drawingUpdImage = getDrawingImageDAO().update( sessionContext, drawingImage );
		} catch ( Exception e )
		{
			logger.error( e );
			throw new DesignerException( "DRAWING_IMAGE_UPDATE_FAILED", new Object[]
			{ drawingImage.getId() }, e );
		}
		updateResponse = new UpdateResponse( );
		// The version and id come from the updated object, so the caller receives the new version
		// for its next update.
		updateResponse.setVersionIds( new Long[]
		{ drawingUpdImage.getVersion() } );
		updateResponse.setUpdatedIds( new Long[]
		{ drawingUpdImage.getId() } );
		updateResponse.setDetailedMessage( I18NUtil.getDetailedMessage( "EXCEPTION_DESIGNER_DRAWING_IMAGE_UPDATED_SUCCESSMESSAGE", new Object[]
		{ } ) );
		return updateResponse;
	}

	public DrawingImage findDrawingImageById( SessionContext sessionContext, Long drawingImageId ) throws DesignerException
	{
		// Plain lookup by primary key; the session context is accepted but not passed on.
		return this.getDrawingImageDAO().getById( drawingImageId );
	}

	public DrawingImage findDrawingImage( SessionContext sessionContext, String entityType, Long entityId ) throws DesignerException
	{
		// Finds the drawing for an entity type and entity id, such as DESIGNER_GALLEY with a
		// galley id.
		return getDrawingImageDAO().findDrawingImage( sessionContext, entityType, entityId );
	}
	
	/**
	 * Validates the layout and galley type, converts weights to standard units, stamps galley
	 * blocks and inserts the galley. It then links the new galley to the layout's modules and to
	 * modules of draft products, flagging those draft product versions.
	 */
	public InsertResponse insertGalley( SessionContext sessionContext, Galley galley, Long aircraftLayoutId ) throws DesignerException
	{
		InsertResponse insertResponse = new InsertResponse();
		Long galleyId = null;
		UnitOfMeasureUtil unitOfMeasureUtil = new UnitOfMeasureUtil();
		if ( galley == null )
		{
			throw new DesignerException( "GALLEY_INVALID_OBJECT", null, new NullPointerException( ) );
		}
		// The layout must exist; otherwise the call fails with GALLEY_INVALID_OBJECT.
		AircraftLayout aircraftLayout = getAircraftLayoutDAO( ).findById( aircraftLayoutId, false );
		if ( aircraftLayout == null )
		{
			logger.error( "aircraftLayout is Null" );
			throw new DesignerException( "GALLEY_INVALID_OBJECT", null, new NullPointerException( ) );
		}
		galley.setAircraftLayout( aircraftLayout );
		// The zone is replaced by the stored zone only when its id is positive and the lookup
		// finds it. Otherwise the caller's zone object stays on the galley.
		if( galley.getAircraftLayoutZone() != null && galley.getAircraftLayoutZone().getId() > 0 )
		{
			AircraftLayoutZone aircraftLayoutZone = null;
			aircraftLayoutZone = getAircraftLayoutZoneDAO().findById(galley.getAircraftLayoutZone().getId(), false);
			if ( aircraftLayoutZone != null )
			{
				galley.setAircraftLayoutZone(aircraftLayoutZone);
			}
		}

		int countNonraftProducts = 0;
		// Label settings always start from the same fixed values here, overwriting whatever the
		// caller sent. updateGalley with isGalley false is the path that changes them later.
		galley.setLabelQty(0l );
		galley.setLabelCode( 1l);
		galley.setLabelCode2( 0l);
		galley.setLabelDesc2(0l);
		galley.setLabelDesc1( 1l );
		galley.setEffDate( DateUtil.getDate() );

		// A null or negative maximum weight is left alone. Zero stores a base weight of 0 without
		// needing a unit, while a positive weight needs a unit: it is converted with the trimmed
		// unit abbreviation and rounded with the "#.####" pattern.
		if ( galley.getMaxGalleyWeight( ) != null && galley.getMaxGalleyWeight( ) >= 0) {
			if(galley.getMaxGalleyWeight() > 0d ){
				Double baseMaxGalleyWeightToAdd = unitOfMeasureUtil.unitToStandard(galley.getMaxGalleyWeight() ,galley.getUom().getAbbreviation().trim());
				galley.setGalleyBaseMaxWeight(UnitOfMeasureUtil.roundTwoDecimals(baseMaxGalleyWeightToAdd,"#.####" ));
			} else if (galley.getMaxGalleyWeight() == 0d){
				galley.setGalleyBaseMaxWeight(0d);
			}
		}
		// Block weight follows the same three cases as galley weight and is stored in the galley's
		// base maximum block weight.
		if ( galley.getMaxBlockWeight( ) != null && galley.getMaxBlockWeight( ) >= 0 ) {
			if(galley.getMaxBlockWeight() > 0d ){
				Double baseMaxGalleyBlockWeight = unitOfMeasureUtil.unitToStandard(galley.getMaxBlockWeight() ,galley.getUom().getAbbreviation().trim());
				galley.setGalleyBaseMaxBlockWeight(UnitOfMeasureUtil.roundTwoDecimals(baseMaxGalleyBlockWeight,"#.####" ));
			} else if (galley.getMaxBlockWeight() == 0d ){
				galley.setGalleyBaseMaxBlockWeight(0d);
			}
		}
		// The galley type must carry a positive id; it is replaced by the stored type. Without
		// one, the galley is rejected before any insert.
		if ( galley.getGalleyType() != null && galley.getGalleyType().getId( ) > 0 )
		{
			galley.setGalleyType(getGalleyTYpeDao().findById( galley.getGalleyType().getId( ), false ));
		}else {
			logger.error( "GalleyType is Null" );
			throw new DesignerException( "GALLEY_INVALID_OBJECT", null, new NullPointerException( ) );
		}

		// The block collection must not be null. Each block is stamped with session user, dates
		// and carrier and gathered into a fresh set that replaces the original.
		if ( !galley.getGalleyBlocksForGalley().isEmpty() ) 
		{
			Set<GalleyBlock> galleyBlockSet = new HashSet<GalleyBlock>();
			for( GalleyBlock galleyBlock: galley.getGalleyBlocksForGalley() ){
				galleyBlock.setCreatedByUserName( sessionContext.getUserName() );
				galleyBlock.setCreatedDate( DateUtil.getDate( ) );
				galleyBlock.setUpdatedByUserName( sessionContext.getUserName() );
				galleyBlock.setUpdatedDate( DateUtil.getDate( ) );
				galleyBlock.setCarrierId(sessionContext.getCarrierId());
				galleyBlockSet.add(galleyBlock);
			}
			galley.setGalleyBlocksForGalley(galleyBlockSet);
		}

		try
		{
			if ( logger.isInfoEnabled( ) )
			{
				logger.info( "Inserting Galley with Galley Code ".intern( ).concat( galley.getGalleyCode() ) );
			}
			// The galley, with its blocks, is saved in one insert.
			galleyId = getGalleyDAO().insert( sessionContext, galley );
		} catch ( ConstraintViolationException cv )
		{
			// A constraint violation is taken as a duplicate galley code; it is logged, warned
			// about and reported as GALLEY_ALREADY_EXISTS.
			logger.error( cv );
			if ( logger.isEnabledFor( Level.WARN ) )
			{
				logger.warn( "Constraint Violation to insert the Galley ".intern( ).concat( galley.getGalleyCode() ) );
			}
			throw new DesignerException( "GALLEY_ALREADY_EXISTS", new Object[]
			{ galley.getGalleyCode() }, cv );

		}catch ( Exception e )
		{
			if ( logger.isEnabledFor( Level.WARN ) )
			{
				logger.warn( "Failed to insert the Galley ".intern( ).concat( galley.getGalleyCode() ) );
			}
			logger.error( e );
			throw new DesignerException( "GALLEY_INSERT_FAILED", new Object[]
			{ galley.getGalleyCode() }, e );
		}
		// Module linking happens after the insert. The galley is reloaded first, so module galley
		// rows refer to the stored galley.
		List<Module> moduleList = getModuleManager().findOnlyModulesByAircraftLayout( sessionContext, aircraftLayout.getId() );
		Galley galleyNew = findGalley( sessionContext, galleyId );
		if ( moduleList != null && moduleList.size() > 0 ){
			getModuleGalleyDAO().insertModuleGalleys(sessionContext,moduleList,galleyNew);
		}
		// Modules of draft products get the galley too, and the draft product versions of the
		// layout are flagged only when such modules exist.
		moduleList = getModuleManager().findOnlyModulesOfDRAFTProdByAircraftLayout( sessionContext, aircraftLayout.getId() );
		if ( moduleList != null && moduleList.size() > 0 ){
			getModuleGalleyDAO().insertModuleGalleys(sessionContext,moduleList,galleyNew);
			getProductVrsnDAO().updateDraftProductVrsnForAddingStowage( sessionContext, aircraftLayout.getId() );
		}

		insertResponse.setObjectIds( new Long[]
				{ galleyId } );
		insertResponse.setDetailedMessage( I18NUtil.getDetailedMessage( "EXCEPTION_DESIGNER_GALLEY_INSERT_SUCCESSFUL", new Object[]
				{ } ) );

		return insertResponse;
	}

  /* Create a Split Bay */
  public InsertResponse insertSplitStowageBay(SessionContext sessionContext,
      StowageBay splitBayFront, StowageBay splitBayRear) throws GenericBusinessException {

    // Saves the front and rear halves of a split bay. It resolves their galleys, stamps blocks,
    // links and equivalent links, and adds reverse links. It sets indexes 1 and 2 and the split
    // flag, converts weights, and saves both halves through the DAO's update. Then it attaches
    // them to the layout's modules, makes each half reference the other, and flags draft products.
    InsertResponse insertResponse = new InsertResponse();
    StowageBay stowageBayFront = null;
    StowageBay stowageBayRear = null;
    Long acLayoutId = null;

    if (splitBayFront == null || splitBayRear == null) {
      throw new DesignerException("STOWAGEBAY_INVALID_OBJECT",
          new Object[] {}, new NullPointerException());
    }

    // Both galleys are reloaded by the ids the halves carry; if either is not found, the call
    // fails with STOWAGEBAY_INVALID_OBJECT.
    Galley galley = getGalleyDAO().findById(splitBayFront.getGalley().getId(), false);

    Galley splitGalley = getGalleyDAO().findById(splitBayRear.getGalley().getId(),
        false);

    if (galley == null || splitGalley == null) {
      logger.error("galley is Null");
      throw new DesignerException("STOWAGEBAY_INVALID_OBJECT",
          new Object[] {}, new NullPointerException());
    } else {
      splitBayRear.setGalley(splitGalley);
    }
    splitBayFront.setGalley(galley);
    int countNonraftProducts = 0;

    // The layout id comes from the front half's galley and is used for the draft product check at
    // the end.
    acLayoutId = galley.getAircraftLayout().getId();
    splitBayFront.setEffDate(DateUtil.getDate());
    splitBayRear.setEffDate(DateUtil.getDate());


    /**
     * Common code for splitting bay using link table
     * 
     */

    /**
     * link entries for the front split bay
     */

    Set<StowageBlock> stowageBlockSet = splitBayFront.getStowageBlocksForStowageBay();
    // The new sets replace the front bay's collections, so only blocks and links visited here
    // remain attached.
    Set<StowageBlock> stowageNewBlockSet = new HashSet();

    Set<StowageLink> stowageLinkSet = splitBayFront.getStowageLinksForStowageBay();
    Set<StowageLink> stowageNewLinkSet = new HashSet();

    // First pass over the front half: blocks and links are stamped and pointed at the front bay.
    if (stowageBlockSet != null && stowageBlockSet.size() > 0) {
      for (StowageBlock stowageBlock : stowageBlockSet) {

        stowageBlock.setEffDate(DateUtil.getDate());
        stowageBlock.setCreatedByUserName(sessionContext.getUserName());
        stowageBlock.setCreatedDate(DateUtil.getDate());
        stowageBlock.setUpdatedDate(DateUtil.getDate());
        stowageBlock.setUpdatedByUserName(sessionContext.getUserName());
        stowageBlock.setStowageBayByStowageBay(splitBayFront);

        stowageNewBlockSet.add(stowageBlock);
      }

    }

    if (stowageLinkSet != null && stowageLinkSet.size() > 0) {
      for (StowageLink stowageLink : stowageLinkSet) {

        stowageLink.setEffDate(DateUtil.getDate());
        stowageLink.setCreatedByUserName(sessionContext.getUserName());
        stowageLink.setCreatedDate(DateUtil.getDate());
        stowageLink.setUpdatedDate(DateUtil.getDate());
        stowageLink.setUpdatedByUserName(sessionContext.getUserName());
        stowageLink.setStowageBayByStowageBay(splitBayFront);
        stowageNewLinkSet.add(stowageLink);

      }

    }

    splitBayFront.setStowageBlocksForStowageBay(stowageNewBlockSet);
    splitBayFront.setStowageLinksForStowageBay(stowageNewLinkSet);

    /**
     * reverse links and equivalent links for the front split bay
     */

    stowageBlockSet = splitBayFront.getStowageBlocksForStowageBay();
    // Second pass over the sets just assigned: blocks and links are stamped again, and each link
    // gains a reverse link. For example, a front bay linked to X and Y ends with four links: F→X,
    // F→Y, X→F and Y→F.
    stowageNewBlockSet = new HashSet();

    stowageLinkSet = splitBayFront.getStowageLinksForStowageBay();
    stowageNewLinkSet = new HashSet();

    Set<StowageEquivalentLink> stowageEquLinkSet =
        splitBayFront.getStowageEquivalentLinksForStowageBay();
    Set<StowageEquivalentLink> stowageNewEquLinkSet = new HashSet();


    if (stowageBlockSet != null && stowageBlockSet.size() > 0) {
      for (StowageBlock stowageBlock : stowageBlockSet) {

        stowageBlock.setEffDate(DateUtil.getDate());
        stowageBlock.setCreatedByUserName(sessionContext.getUserName());
        stowageBlock.setCreatedDate(DateUtil.getDate());
        stowageBlock.setUpdatedDate(DateUtil.getDate());
        stowageBlock.setUpdatedByUserName(sessionContext.getUserName());
        stowageBlock.setStowageBayByStowageBay(splitBayFront);

        stowageNewBlockSet.add(stowageBlock);
      }

    }

    if (stowageLinkSet != null && stowageLinkSet.size() > 0) {
      for (StowageLink stowageLink : stowageLinkSet) {

        stowageLink.setEffDate(DateUtil.getDate());
        stowageLink.setCreatedByUserName(sessionContext.getUserName());
        stowageLink.setCreatedDate(DateUtil.getDate());
        stowageLink.setUpdatedDate(DateUtil.getDate());
        stowageLink.setUpdatedByUserName(sessionContext.getUserName());
        stowageLink.setStowageBayByStowageBay(splitBayFront);

        stowageNewLinkSet.add(stowageLink);

        /**
         * Add the reverse link as well
         */

        StowageLink stowageEquLink2 = new StowageLink();

        // The reverse link swaps the two ends: the associated bay of the original becomes the
        // owning bay, and the front half becomes the associated bay.
        stowageEquLink2.setEffDate(DateUtil.getDate());
        stowageEquLink2.setCreatedByUserName(sessionContext.getUserName());
        stowageEquLink2.setCreatedDate(DateUtil.getDate());
        stowageEquLink2.setUpdatedDate(DateUtil.getDate());
        stowageEquLink2.setUpdatedByUserName(sessionContext.getUserName());

        stowageEquLink2.setStowageBayByAssocStowageBay(splitBayFront);
        stowageEquLink2.setStowageBayByStowageBay(stowageLink.getStowageBayByAssocStowageBay());

        stowageNewLinkSet.add(stowageEquLink2);


      }


    }

    // Equivalent links of the front half are stamped and reattached; they get no reverse entries.
    if (stowageEquLinkSet != null && stowageEquLinkSet.size() > 0) {
      for (StowageEquivalentLink stowageEquLink : stowageEquLinkSet) {

        stowageEquLink.setEffDate(DateUtil.getDate());
        stowageEquLink.setCreatedByUserName(sessionContext.getUserName());
        stowageEquLink.setCreatedDate(DateUtil.getDate());
        stowageEquLink.setUpdatedDate(DateUtil.getDate());
        stowageEquLink.setUpdatedByUserName(sessionContext.getUserName());
        stowageEquLink.setStowageBayByStowageBay(splitBayFront);

        stowageNewEquLinkSet.add(stowageEquLink);

      }

    }

    // The front half's three collections are replaced by the sets built in the second pass.
    splitBayFront.setStowageBlocksForStowageBay(stowageNewBlockSet);
    splitBayFront.setStowageLinksForStowageBay(stowageNewLinkSet);
    splitBayFront.setStowageEquivalentLinksForStowageBay(stowageNewEquLinkSet);

    /**
     * link entries for the rear split bay
     */

    stowageLinkSet = splitBayRear.getStowageLinksForStowageBay();
    // For the rear half, only links are processed, each with its reverse link. The rear's blocks
    // and equivalent links keep the state the caller sent.
    stowageNewLinkSet = new HashSet();

    if (stowageLinkSet != null && stowageLinkSet.size() > 0) {
      for (StowageLink stowageLink : stowageLinkSet) {

        stowageLink.setEffDate(DateUtil.getDate());
        stowageLink.setCreatedByUserName(sessionContext.getUserName());
        stowageLink.setCreatedDate(DateUtil.getDate());
        stowageLink.setUpdatedDate(DateUtil.getDate());
        stowageLink.setUpdatedByUserName(sessionContext.getUserName());
        stowageLink.setStowageBayByStowageBay(splitBayRear);
        stowageNewLinkSet.add(stowageLink);

        /**
         * Add the reverse link as well
         */

        StowageLink stowageEquLink2 = new StowageLink();

        stowageEquLink2.setEffDate(DateUtil.getDate());
        stowageEquLink2.setCreatedByUserName(sessionContext.getUserName());
        stowageEquLink2.setCreatedDate(DateUtil.getDate());
        stowageEquLink2.setUpdatedDate(DateUtil.getDate());
        stowageEquLink2.setUpdatedByUserName(sessionContext.getUserName());

        stowageEquLink2.setStowageBayByAssocStowageBay(splitBayRear);
        stowageEquLink2.setStowageBayByStowageBay(stowageLink.getStowageBayByAssocStowageBay());
        stowageNewLinkSet.add(stowageEquLink2);

      }

    }

    splitBayRear.setStowageLinksForStowageBay(stowageNewLinkSet);

    /**
     * End common code for splitting bay using link table
     * 
     */

    splitBayFront.setStowageIndex(1L);
    // The front half gets index 1 and the rear index 2, and both are flagged as split bays.
    splitBayRear.setStowageIndex(2L);

    splitBayFront.setIsSplitBay(1L);
    splitBayRear.setIsSplitBay(1L);
    // One timestamp is shared by both halves' created and updated dates.
    Timestamp currentTimeStamp = DateUtil.getCurrentTimeStamp();

    splitBayFront.setCreatedDate(currentTimeStamp);
    splitBayFront.setUpdatedDate(currentTimeStamp);
    splitBayFront.setCreatedByUserName(sessionContext.getUserName());
    splitBayFront.setUpdatedByUserName(sessionContext.getUserName());
    splitBayFront.setCarrierId(sessionContext.getCarrierId());

    splitBayRear.setCreatedDate(currentTimeStamp);
    splitBayRear.setUpdatedDate(currentTimeStamp);
    splitBayRear.setCreatedByUserName(sessionContext.getUserName());
    splitBayRear.setUpdatedByUserName(sessionContext.getUserName());
    splitBayRear.setCarrierId(sessionContext.getCarrierId());

    /**
     * Convert the weights to the standard unit
     * 
     */
    UnitOfMeasureUtil unitOfMeasure = new UnitOfMeasureUtil();

    // Base weights are converted only when a unit is set. Unlike insertStowageBay, they are not
    // rounded here.
    if (splitBayFront.getUom() != null) {
      splitBayFront.setStowageBayBaseMaxWeight(unitOfMeasure.unitToStandard(
          splitBayFront.getWeightCapacity(), splitBayFront.getUom().getAbbreviation().trim()));
      splitBayFront
          .setStowageBlockBaseMaxWeight(unitOfMeasure.unitToStandard(
              splitBayFront.getStowageBlockMaxWeight(),
              splitBayFront.getUom().getAbbreviation().trim()));
    }

    if (splitBayRear.getUom() != null) {
      splitBayRear.setStowageBayBaseMaxWeight(unitOfMeasure.unitToStandard(
          splitBayRear.getWeightCapacity(), splitBayRear.getUom().getAbbreviation().trim()));
      splitBayRear
          .setStowageBlockBaseMaxWeight(unitOfMeasure.unitToStandard(
              splitBayRear.getStowageBlockMaxWeight(),
              splitBayRear.getUom().getAbbreviation().trim()));
    }


    /* Save the front split bay */
    try {
      // Each half is saved through the DAO's update. The returned objects are used from here on,
      // so later references point at the saved instances.
      stowageBayFront =
          getStowageBayDAO().update(sessionContext, splitBayFront);
    } catch (ConstraintViolationException cv) {
      cv.printStackTrace();
      throw new DesignerException("STOWAGEBAY_ALREADY_EXISTS",
          new Object[] {splitBayFront.getStowageBayNo()}, cv);
    } catch (Exception e) {
      e.printStackTrace();
      throw new DesignerException("STOWAGEBAY_INSERT_FAILED",
          new Object[] {splitBayFront.getStowageBayNo()}, e);
    }

    /* Save the rear split bay */
    try {
      // A rear save failure uses the rear's bay number in the message, mirroring the front
      // handling above.
      stowageBayRear = getStowageBayDAO().update(sessionContext, splitBayRear);
    } catch (ConstraintViolationException cv) {
      cv.printStackTrace();
      throw new DesignerException("STOWAGEBAY_ALREADY_EXISTS",
          new Object[] {splitBayRear.getStowageBayNo()}, cv);
    } catch (Exception e) {
      e.printStackTrace();
      throw new DesignerException("STOWAGEBAY_INSERT_FAILED",
          new Object[] {splitBayRear.getStowageBayNo()}, e);
    }

    // Both halves are attached to every module of the front galley's layout when that layout has
    // modules.
    if (countNonraftProducts == 0) {

      List<Module> moduleList =
          getModuleManager().findModulesByAircraftLayout(sessionContext,
              galley.getAircraftLayout().getId());
      if (moduleList != null && moduleList.size() > 0) {

        getModuleStowageDAO().insertModuleStowage(sessionContext, moduleList, stowageBayFront);

        getModuleStowageDAO().insertModuleStowage(sessionContext, moduleList, stowageBayRear);
      }
    }



    // The halves now reference each other: front points at rear and is saved, then rear points at
    // the saved front and is saved. Both first saves had to finish before these references could
    // be set.
    stowageBayFront.setStowageBay(stowageBayRear);

    try {
      stowageBayFront =
          getStowageBayDAO().update(sessionContext, stowageBayFront);
    } catch (ConstraintViolationException cv) {
      cv.printStackTrace();
      throw new DesignerException("STOWAGEBAY_ALREADY_EXISTS",
          new Object[] {splitBayFront.getStowageBayNo()}, cv);
    } catch (Exception e) {
      e.printStackTrace();
      throw new DesignerException("STOWAGEBAY_INSERT_FAILED",
          new Object[] {splitBayFront.getStowageBayNo()}, e);
    }

    // The rear refers to the front object returned by the second front save.
    stowageBayRear.setStowageBay(stowageBayFront);

    try {
      stowageBayRear = getStowageBayDAO().update(sessionContext, stowageBayRear);
    } catch (ConstraintViolationException cv) {
      cv.printStackTrace();
      throw new DesignerException("STOWAGEBAY_ALREADY_EXISTS",
          new Object[] {splitBayRear.getStowageBayNo()}, cv);
    } catch (Exception e) {
      e.printStackTrace();
      throw new DesignerException("STOWAGEBAY_INSERT_FAILED",
          new Object[] {splitBayRear.getStowageBayNo()}, e);
    }



    // Draft product versions are flagged only when checkForDraftProducts returns a positive count;
    // that count comes from the DAO's non-draft query.
    if (checkForDraftProducts(sessionContext, acLayoutId) > 0)
      getProductVrsnDAO().updateDraftProductVrsnForAddingStowage(sessionContext, acLayoutId);

    // The ids are returned front first, then rear.
    insertResponse.setObjectIds(new Long[] {stowageBayFront.getId(), stowageBayRear.getId()});
    insertResponse.setDetailedMessage(I18NUtil.getDetailedMessage("EXCEPTION_DESIGNER_STOWAGEBAY_INSERT_SUCCESSFUL",
        new Object[] {}));

    return insertResponse;
  }

  public int checkForDraftProducts(SessionContext sessionContext, Long aircraftLayoutId) {
    // Returns the DAO's count of non-draft product versions for the layout. Any failure is printed
    // and yields 0, so callers then skip the draft-product flagging.
    int countNonraftProducts = 0;
    try {
      countNonraftProducts =
          getProductVrsnDAO().getNonDraftProductVrsnCountByAircraftLayoutId(sessionContext,
              aircraftLayoutId);
    } catch (Exception e) {
      e.printStackTrace();
    }
    return countNonraftProducts;
  }

  /**
   * Inserts a plain, non-split bay. It resolves the galley, converts and rounds weights, stamps
   * blocks, links with their reverse links and equivalent links, and inserts. It then attaches the
   * bay to the layout's modules and flags draft products.
   */
  public InsertResponse insertStowageBay(SessionContext sessionContext, StowageBay stowageBay)
      throws GenericBusinessException {
    InsertResponse insertResponse = new InsertResponse();
    Long stowageBayId = null;
    Long acLayoutId = null;

    if (stowageBay == null) {

      throw new DesignerException("STOWAGEBAY_INVALID_OBJECT",
          new Object[] {}, new NullPointerException());
    }

    // The bay must carry a galley with an id; the galley is reloaded from the database and
    // replaces the caller's galley object.
    Galley galley = getGalleyDAO().findById(stowageBay.getGalley().getId(), false);

    if (galley == null) {
      logger.error("galley is Null");
      throw new DesignerException("STOWAGEBAY_INVALID_OBJECT",
          new Object[] {}, new NullPointerException());
    } else {
      stowageBay.setGalley(galley);
    }

    int countNonraftProducts = 0;
    acLayoutId = galley.getAircraftLayout().getId();

    // Both base weights default to 0, so a bay without a unit is stored with base weights of 0
    // whatever its capacity. With a unit, for example, a capacity is converted through
    // unitToStandard and rounded with "#.####".
    Double baseMaxWeight = 0d;
    Double baseBlockMaxWeight = 0d;
    // A bay inserted here is never split and has index 0; the same values are set again just
    // before the insert.
    stowageBay.setEffDate(DateUtil.getDate());
    stowageBay.setIsSplitBay(0L);
    stowageBay.setStowageIndex(0L);

    UnitOfMeasureUtil unitOfMeasure = new UnitOfMeasureUtil();

    if (stowageBay.getUom() != null) {
      baseMaxWeight =
          unitOfMeasure.unitToStandard(stowageBay.getWeightCapacity(), stowageBay.getUom()
              .getAbbreviation().trim());
      baseBlockMaxWeight =
          unitOfMeasure.unitToStandard(stowageBay.getStowageBlockMaxWeight(), stowageBay.getUom()
              .getAbbreviation().trim());
    }

    stowageBay.setStowageBayBaseMaxWeight(UnitOfMeasureUtil.roundTwoDecimals(baseMaxWeight,
        "#.####"));
    stowageBay.setStowageBlockBaseMaxWeight(UnitOfMeasureUtil.roundTwoDecimals(baseBlockMaxWeight,
        "#.####"));

    /**
     * Stowage Blocks
     * 
     */

    Set<StowageBlock> stowageBlockSet = stowageBay.getStowageBlocksForStowageBay();
    Set<StowageBlock> stowageNewBlockSet = new HashSet();

    // Blocks are stamped and attached to this bay, then collected into a fresh set.
    if (stowageBlockSet != null && stowageBlockSet.size() > 0) {
      for (StowageBlock stowageBlock : stowageBlockSet) {

        stowageBlock.setEffDate(DateUtil.getDate());
        stowageBlock.setCreatedByUserName(sessionContext.getUserName());
        stowageBlock.setCreatedDate(DateUtil.getDate());
        stowageBlock.setUpdatedDate(DateUtil.getDate());
        stowageBlock.setUpdatedByUserName(sessionContext.getUserName());
        stowageBlock.setStowageBayByStowageBay(stowageBay);

        stowageNewBlockSet.add(stowageBlock);
      }

    }

    /**
     * Stowage Links
     * 
     */

    /**
     * Each link also gets a reverse link
     */

    Set<StowageLink> stowageLinkSet = stowageBay.getStowageLinksForStowageBay();
    Set<StowageLink> stowageNewLinkSet = new HashSet();

    // Each supplied link is attached to this bay and gains a reverse link from the associated bay
    // back to it. For example, a link to bay 7 also yields 7→this.
    if (stowageLinkSet != null && stowageLinkSet.size() > 0) {
      for (StowageLink stowageLink : stowageLinkSet) {

        stowageLink.setEffDate(DateUtil.getDate());
        stowageLink.setCreatedByUserName(sessionContext.getUserName());
        stowageLink.setCreatedDate(DateUtil.getDate());
        stowageLink.setUpdatedDate(DateUtil.getDate());
        stowageLink.setUpdatedByUserName(sessionContext.getUserName());
        stowageLink.setStowageBayByStowageBay(stowageBay);

        stowageNewLinkSet.add(stowageLink);

        StowageLink stowageEquLink2 = new StowageLink();

        stowageEquLink2.setEffDate(DateUtil.getDate());
        stowageEquLink2.setCreatedByUserName(sessionContext.getUserName());
        stowageEquLink2.setCreatedDate(DateUtil.getDate());
        stowageEquLink2.setUpdatedDate(DateUtil.getDate());
        stowageEquLink2.setUpdatedByUserName(sessionContext.getUserName());

        stowageEquLink2.setStowageBayByAssocStowageBay(stowageBay);
        stowageEquLink2.setStowageBayByStowageBay(stowageLink.getStowageBayByAssocStowageBay());
        stowageNewLinkSet.add(stowageEquLink2);

      }


    }

    // Equivalent links are stamped and attached without reverse entries.
    Set<StowageEquivalentLink> stowageEquLinkSet =
        stowageBay.getStowageEquivalentLinksForStowageBay();
    Set<StowageEquivalentLink> stowageNewEquLinkSet = new HashSet();

    if (stowageEquLinkSet != null && stowageEquLinkSet.size() > 0) {
      for (StowageEquivalentLink stowageEquLink : stowageEquLinkSet) {

        stowageEquLink.setEffDate(DateUtil.getDate());
        stowageEquLink.setCreatedByUserName(sessionContext.getUserName());
        stowageEquLink.setCreatedDate(DateUtil.getDate());
        stowageEquLink.setUpdatedDate(DateUtil.getDate());
        stowageEquLink.setUpdatedByUserName(sessionContext.getUserName());
        stowageEquLink.setStowageBayByStowageBay(stowageBay);

        stowageNewEquLinkSet.add(stowageEquLink);

      }

    }

    stowageBay.setStowageBlocksForStowageBay(stowageNewBlockSet);
    stowageBay.setStowageLinksForStowageBay(stowageNewLinkSet);
    stowageBay.setStowageEquivalentLinksForStowageBay(stowageNewEquLinkSet);

    stowageBay.setIsSplitBay(0L);
    stowageBay.setStowageIndex(0L);

    /* Insert the stowage bay */
    try {
      // A constraint violation maps to STOWAGEBAY_ALREADY_EXISTS and any other failure to
      // STOWAGEBAY_INSERT_FAILED. Both carry the bay number.
      stowageBayId = getStowageBayDAO().insert(sessionContext, stowageBay);
    } catch (ConstraintViolationException cv) {
      cv.printStackTrace();
      throw new DesignerException("STOWAGEBAY_ALREADY_EXISTS",
          new Object[] {stowageBay.getStowageBayNo()}, cv);
    } catch (Exception e) {
      e.printStackTrace();
      throw new DesignerException("STOWAGEBAY_INSERT_FAILED",
          new Object[] {stowageBay.getStowageBayNo()}, e);
    }

    if (countNonraftProducts == 0) {
      List<Module> moduleList =
          getModuleManager().findModulesByAircraftLayout(sessionContext,
              galley.getAircraftLayout().getId());
      // The bay is reloaded by its new id before being attached to the layout's modules.
      StowageBay stowageBayNew = getStowageBayById(sessionContext, stowageBayId);
      if (moduleList != null && moduleList.size() > 0) {

        getModuleStowageDAO().insertModuleStowage(sessionContext, moduleList, stowageBayNew);

      }
    }


    // Draft products of the layout are flagged when the DAO count is positive, as in
    // insertSplitStowageBay.
    if (checkForDraftProducts(sessionContext, acLayoutId) > 0)
      getProductVrsnDAO().updateDraftProductVrsnForAddingStowage(sessionContext, acLayoutId);
    insertResponse.setObjectIds(new Long[] {stowageBayId});
    insertResponse.setDetailedMessage(I18NUtil.getDetailedMessage("EXCEPTION_DESIGNER_STOWAGEBAY_INSERT_SUCCESSFUL",
        new Object[] {}));

    return insertResponse;
  }

  

	
	
	/**
	 * Updates a plain bay by copying the editable fields onto the stored bay. Space that shrinks
	 * below what modules use refuses the update and returns the offending module stowages. Weight
	 * that drops below module use still saves but reports the violations. Blocks, links and
	 * equivalent links are reconciled against the stored collections before the save.
	 */
	public UpdateResponse updateStowageBay(SessionContext sessionContext, StowageBay stowageBay) throws DesignerException {
		UpdateResponse updateResponse = new UpdateResponse();		
		
		// The stored bay is the object that gets saved; the caller's bay serves only as the source
		// of new values.
		StowageBay oldStowageBay = getStowageBayDAO().findStowageBayById(sessionContext, stowageBay.getId());
		Double dbStndBaseMaxWeight=oldStowageBay.getStowageBayBaseMaxWeight()==null?0:oldStowageBay.getStowageBayBaseMaxWeight();
		Double newStndBaseMaxWeight=stowageBay.getStowageBayBaseMaxWeight()==null?0:stowageBay.getStowageBayBaseMaxWeight();
		Double dbStndSpaceMaxWeight=oldStowageBay.getStowageSpaceCapacity()==null?0:oldStowageBay.getStowageSpaceCapacity();
		Double newStndSpaceMaxWeight=stowageBay.getStowageSpaceCapacity()==null?0:stowageBay.getStowageSpaceCapacity();

		List<ModuleStowage> moduleStowage = null;
		boolean isSpaceUpdatable = true;
		boolean spaceCapacityCheck = false;
		UpdateResponse updateResponseNew =null;
		Double maxModuleStowageBaySpace=0.0;
		Double maxBaseWeightForModules = 0.0;
		Double maxBaseWeightForModulesStand = null;
		StowageBay stowageUpdateBay = null;
		UnitOfMeasureUtil unitOfMeasure = new UnitOfMeasureUtil();
		List<ModuleStowage> moduleStowagesofBlockWeightViolation = new ArrayList<ModuleStowage>();
		List<ModuleStowage> moduleStowagesofWeightViolation = new ArrayList<ModuleStowage>();
		
		// compareTo needs the new and the stored space capacities to be non-null.
		int spacetest =stowageBay.getStowageSpaceCapacity().compareTo(oldStowageBay.getStowageSpaceCapacity());
        if(spacetest!= 0 ) {
           if(spacetest>0){
        	   spaceCapacityCheck=true;
           }
        }
        //valdation start
        	maxModuleStowageBaySpace=getModuleStowageDAO().getModuleStowageMaxSpaceByStowageTypeId(sessionContext, stowageBay.getId());
 			// The DAO gives the largest space any module uses in this bay. If that exceeds the new
 			// capacity, the update is refused. For example, modules using up to 12 with a new
 			// capacity of 10 are refused, and a null maximum (no modules) allows the update.
 			if(maxModuleStowageBaySpace!=null){
 				if(maxModuleStowageBaySpace<=stowageBay.getStowageSpaceCapacity()){
 					isSpaceUpdatable = true;
 				}else{
 					isSpaceUpdatable = false;
 				}
 			}
 		if(!isSpaceUpdatable){
 			// On a refused space change, nothing is saved. The response lists the violating module
 			// stowages and a message in the form "message,title,StowageBay", built from the bay's
 			// key column values.
 			moduleStowage=getModuleStowageDAO().findModuleStowageSpaceViolation(sessionContext, stowageBay.getId(), stowageBay.getStowageSpaceCapacity());
 					updateResponseNew = new UpdateResponse();
 						Long[] galleyIdsnotUpdated = new Long[1];
 						galleyIdsnotUpdated[0] = stowageBay.getId();  
 			 			MessageImpl messageString = I18NUtil.getDetailedMessage("EXCEPTION_DESIGNER_STOWAGEBAY_SPACE_BATCH_STOWAGE_UPDATE_INFO", 
 			 					new Object[]{stowageBayDAO.getKeyColumnValues(galleyIdsnotUpdated)});
 			 			String message = messageString.getMessage()+","+messageString.getTitle()+",StowageBay";
 			 			updateResponseNew.setBatchUpdateMessage(message);
 			 			updateResponseNew.setMessageType("UPDATE_MORE_INFO");
 			 			updateResponseNew.setBatchUpdateFailedObjects(moduleStowage);
 					
 			 			return updateResponseNew;
 		}

 			//Weight capacity validation
 			
 			int compare = stowageBay.getWeightCapacity().compareTo(oldStowageBay.getWeightCapacity());
 			// Weights are checked only when both capacities are set and differ. The DAO maximum is
 			// in base units and is compared with the new capacity converted through the bay's
 			// unit; for example, modules at 80 against a new capacity converting to 75 produce a
 			// violation list.
 			if(stowageBay.getWeightCapacity()!= null && oldStowageBay.getWeightCapacity()!= null && compare != 0) {		
 				maxBaseWeightForModules = getModuleStowageDAO().getModuleStowageMaxWeightByStowageTypeId(sessionContext, oldStowageBay.getId());
 				
 				if(stowageBay.getUom()!= null){
 					maxBaseWeightForModulesStand = unitOfMeasure.unitToStandard(stowageBay.getWeightCapacity(), stowageBay.getUom().getAbbreviation().trim());
 				}
 					if(maxBaseWeightForModulesStand != null && maxBaseWeightForModules != null && (maxBaseWeightForModules > maxBaseWeightForModulesStand)){
 		        		moduleStowagesofWeightViolation = getModuleStowageDAO().findModuleStowageWeightViolation(sessionContext, stowageBay.getId(), stowageBay.getWeightCapacity());	   
 					}						   
 				}
		
          //valdation end
		if ( stowageBay == null ) {
			throw new DesignerException(
					"STOWAGEBAY_INVALID_OBJECT", new Object[] {  },
					new NullPointerException());
		}

		// The galley is taken from the caller's bay without reloading, so it must be present.
		Galley galley = stowageBay.getGalley();
		if ( galley == null ) {
			logger.error("galley is Null");
			throw new DesignerException(
					"STOWAGEBAY_INVALID_OBJECT", new Object[] {  },
					new NullPointerException());
		}
		// Copying field by field onto the stored bay keeps every field the caller does not
		// control, such as the created fields, at its stored value.
		oldStowageBay.setGalley(galley);
		oldStowageBay.setTaskman(stowageBay.getTaskman());
		oldStowageBay.setStowageBay(stowageBay.getStowageBay());
		oldStowageBay.setStowageType(stowageBay.getStowageType());
		oldStowageBay.setStowageBayName(stowageBay.getStowageBayName());
		oldStowageBay.setStowageBayNo(stowageBay.getStowageBayNo());
		oldStowageBay.setStowageIndex(stowageBay.getStowageIndex());
		oldStowageBay.setDefaultMealServiceNo(stowageBay.getDefaultMealServiceNo());
		oldStowageBay.setIsSplitBay(stowageBay.getIsSplitBay());
		oldStowageBay.setWeightCapacity(stowageBay.getWeightCapacity());
		oldStowageBay.setStowageSpaceCapacity(stowageBay.getStowageSpaceCapacity());
		oldStowageBay.setFillSplitBay(stowageBay.getFillSplitBay());
		oldStowageBay.setSplitBayTotalWeight(stowageBay.getSplitBayTotalWeight());
		oldStowageBay.setStowageBlockMaxWeight(stowageBay.getStowageBlockMaxWeight());
		oldStowageBay.setFillStowageBlock(stowageBay.getFillStowageBlock());
		oldStowageBay.setBlockWeightTolerancePc(stowageBay.getBlockWeightTolerancePc());
		
		// The carrier preference must exist. Arm and moment unit are copied only when its value is
		// exactly "true".
		CarrierPreference cp = getCarrierPreferenceDAO().findCarrierPreferenceByKey(sessionContext, "DISPLAY_CX_SPECIFIC_DATA");
		if (cp.getCarrierPrefValue().equals("true")){
			oldStowageBay.setArm(stowageBay.getArm());
			oldStowageBay.setMomentUnit(stowageBay.getMomentUnit());
		}
		
		
		// Base weights are recalculated only when the caller sends a unit; otherwise the stored
		// base weights are kept.
		if(stowageBay.getUom()!= null){
			oldStowageBay.setStowageBayBaseMaxWeight(unitOfMeasure.unitToStandard(stowageBay.getWeightCapacity(), stowageBay.getUom().getAbbreviation().trim()));
			oldStowageBay.setStowageBlockBaseMaxWeight(unitOfMeasure.unitToStandard(stowageBay.getStowageBlockMaxWeight(), stowageBay.getUom().getAbbreviation().trim()));
		}

		Set<StowageBlock> stowageBlockSet = stowageBay.getStowageBlocksForStowageBay();
		Set<StowageLink> stowageLinkSet = stowageBay.getStowageLinksForStowageBay();
		Set<StowageBlock> stowageNewBlockSet = new HashSet<StowageBlock>();
		Set<StowageLink> stowageNewLinkSet = new HashSet<StowageLink>();
		
		// Equivalent Link Change
		Set<StowageEquivalentLink> stowageEquLinkSet = stowageBay.getStowageEquivalentLinksForStowageBay();
		Set<StowageEquivalentLink> stowageNewEquLinkSet = new HashSet<StowageEquivalentLink>();
		boolean equvLinkModification = false;
		
		boolean blockModification = false;
		boolean linkModification =false;
		// An empty or null block set clears the stored blocks. When any block is new (id null or
		// below 1), the stored collection is cleared and refilled with all supplied blocks. When
		// every supplied block already has an id, the stored blocks are left as they are.
		if ( stowageBlockSet == null || stowageBlockSet.size() < 1) {
			oldStowageBay.getStowageBlocksForStowageBay().clear();
		}
		
		for ( Iterator iterator = stowageBlockSet.iterator(); iterator.hasNext(); ) {
			StowageBlock stowageBlock = (StowageBlock) iterator.next();
			if ( stowageBlock.getId() == null || stowageBlock.getId() < 1) {
				oldStowageBay.getStowageBlocksForStowageBay().clear(); 
				blockModification = true;
				stowageBlock.setCarrierId(sessionContext.getCarrierId());
				stowageBlock.setCreatedByUserName(sessionContext.getUserName());
				stowageBlock.setEffDate(DateUtil.getDate());
			}
			stowageBlock.setUpdatedByUserName(sessionContext.getUserName());
			stowageBlock.setUpdatedDate(DateUtil.getDate());
			stowageNewBlockSet.add(stowageBlock);
		}
		if ( blockModification ) {
			for ( Iterator iterator = stowageNewBlockSet.iterator(); iterator.hasNext(); ) {
				StowageBlock stowageBlock = (StowageBlock) iterator.next();
				stowageBlock.setStowageBayByStowageBay(oldStowageBay);
				oldStowageBay.getStowageBlocksForStowageBay().add(stowageBlock);
			}
		}

		if ( stowageLinkSet == null || stowageLinkSet.size() < 1) {
			oldStowageBay.getStowageLinksForStowageBay().clear();
		}
		
		for ( Iterator iterator = stowageLinkSet.iterator(); iterator.hasNext(); ) {
			StowageLink stowageLink = (StowageLink) iterator.next();
			// Here a link counts as new only when its id is non-null and below 1, unlike blocks,
			// where a null id also counts as new.
			if ( stowageLink.getId() != null && stowageLink.getId() < 1) {
				oldStowageBay.getStowageLinksForStowageBay().clear(); 
				linkModification = true;
				stowageLink.setEffDate(DateUtil.getDate());
				stowageLink.setCreatedByUserName(sessionContext.getUserName());
				stowageLink.setCreatedDate(DateUtil.getDate());
			}
			stowageLink.setUpdatedDate(DateUtil.getDate());
			stowageLink.setUpdatedByUserName(sessionContext.getUserName());
			stowageNewLinkSet.add(stowageLink);
		}
		
		// The flag is set to true right after the loop, so every update takes the rebuild path
		// below whatever the loop found.
		linkModification = true;
		if ( linkModification ) {
			// Every link whose associated bay is this bay is deleted, together with its
			// counterpart, through deleteStowageLinkByAssocStowageByStowage using both end ids,
			// and then by its own id.
			List<StowageLink> stowageLinkList = getStowageLinkDAO().getStowageLinksByAssoc(sessionContext,oldStowageBay.getId());
			if ( stowageLinkList != null && stowageLinkList.size() > 0  ) {
				for (StowageLink stowageLink : stowageLinkList) {
					getStowageLinkDAO().deleteStowageLinkByAssocStowageByStowage(sessionContext, stowageLink.getStowageBayByStowageBay().getId(), stowageLink.getStowageBayByAssocStowageBay().getId());
					getStowageLinkDAO().delete(stowageLink.getId());
				}
			}
			// Each supplied link is reattached to the stored bay. A fresh reverse link from its
			// associated bay back to this bay is added, replacing the ones deleted above.
			for ( Iterator iterator = stowageNewLinkSet.iterator(); iterator.hasNext(); ) {
				StowageLink stowageLink = (StowageLink) iterator.next();
				stowageLink.setStowageBayByStowageBay(oldStowageBay);
				oldStowageBay.getStowageLinksForStowageBay().add(stowageLink);

				// reverse link from the associated bay back to this bay
				StowageLink stowageEquLink2 = new StowageLink();
				stowageEquLink2.setEffDate(DateUtil.getDate());
				stowageEquLink2.setCreatedByUserName(sessionContext.getUserName());
				stowageEquLink2.setCreatedDate(DateUtil.getDate());
				stowageEquLink2.setUpdatedDate(DateUtil.getDate());
				stowageEquLink2.setUpdatedByUserName(sessionContext.getUserName());
				stowageEquLink2.setStowageBayByAssocStowageBay(oldStowageBay);
				stowageEquLink2.setStowageBayByStowageBay(stowageLink.getStowageBayByAssocStowageBay());
				oldStowageBay.getStowageLinksForStowageBay().add(stowageEquLink2);
				
			}
		}
		
		// Equivalent Link Change
		if ( stowageEquLinkSet == null || stowageEquLinkSet.size() < 1) {
			// Equivalent links follow the block pattern: cleared when none are sent, and replaced
			// as a whole only when one of them is new.
			oldStowageBay.getStowageEquivalentLinksForStowageBay().clear();
		}
		
		for ( Iterator iterator = stowageEquLinkSet.iterator(); iterator.hasNext(); ) {
			StowageEquivalentLink stowageEquvLink = (StowageEquivalentLink) iterator.next();
			if ( stowageEquvLink.getId() != null && stowageEquvLink.getId() < 1) {
				oldStowageBay.getStowageEquivalentLinksForStowageBay().clear(); 
				equvLinkModification = true;
				stowageEquvLink.setEffDate(DateUtil.getDate());
				stowageEquvLink.setCreatedByUserName(sessionContext.getUserName());
				stowageEquvLink.setCreatedDate(DateUtil.getDate());
			}
			stowageEquvLink.setUpdatedDate(DateUtil.getDate());
			stowageEquvLink.setUpdatedByUserName(sessionContext.getUserName());
			stowageNewEquLinkSet.add(stowageEquvLink);
		}
		
		if ( equvLinkModification ) {
			for ( Iterator iterator = stowageNewEquLinkSet.iterator(); iterator.hasNext(); ) {
				StowageEquivalentLink stowageEquLink = (StowageEquivalentLink) iterator.next();
				stowageEquLink.setStowageBayByStowageBay(oldStowageBay);
				oldStowageBay.getStowageEquivalentLinksForStowageBay().add(stowageEquLink);
			}
		}

		// The unit is copied last, just before the save, together with the other values set above.
		oldStowageBay.setUom( stowageBay.getUom() );
		try {
			stowageUpdateBay = getStowageBayDAO().update(sessionContext, oldStowageBay);
		} 
			catch ( ConstraintViolationException cv ) {
			cv.printStackTrace();
			throw new DesignerException ("STOWAGEBAY_ALREADY_EXISTS",
					new Object[] { stowageBay.getStowageBayNo() }, cv );
		}
			catch ( Exception e ) { 
			e.printStackTrace();
			throw new DesignerException( "STOWAGEBAY_UPDATE_FAILED",
					new Object[] { stowageBay.getStowageBayNo() }, e);			
		}
		updateResponse.setDomainObjects(Arrays.<GenericDomainObject>asList(stowageUpdateBay));
		updateResponse.setUpdatedIds(new Long[]{stowageUpdateBay.getId()});
		updateResponse.setDetailedMessage(I18NUtil
				.getDetailedMessage("EXCEPTION_DESIGNER_STOWAGEBAY_UPDATE_SUCCESSFUL", new Object[] {  }));
		
		// Weight violations do not stop the save; after a successful update, they are attached as
		// batch info with the same message format as the space case but a different message key.
		if(moduleStowagesofWeightViolation != null && moduleStowagesofWeightViolation.size()>0){
			Long[] galleyIdsnotUpdated = new Long[1];
			galleyIdsnotUpdated[0] = stowageBay.getId();  
 			MessageImpl messageString = I18NUtil.getDetailedMessage("EXCEPTION_DESIGNER_STOWAGEBAY_BATCH_STOWAGE_UPDATE_INFO", 
 					new Object[]{stowageBayDAO.getKeyColumnValues(galleyIdsnotUpdated)});
 			String message = messageString.getMessage()+","+messageString.getTitle()+",StowageBay";
 			updateResponse.setBatchUpdateMessage(message);
 			updateResponse.setMessageType("UPDATE_MORE_INFO");
 			updateResponse.setBatchUpdateFailedObjects(moduleStowagesofWeightViolation);
		}
		return updateResponse;
	}
	

	
	/**
	 * Inserts each supplied link with fresh audit fields, one DAO call per link and with no
	 * reverse links. The response carries an empty id array.
	 */
	public InsertResponse setStowageBayLinks(SessionContext sessionContext, List<StowageLink> stowageLinks) throws DesignerException {
		InsertResponse insertResponse = new InsertResponse();
		for (StowageLink stowageLink : stowageLinks) {
			stowageLink.setEffDate(DateUtil.getDate());
			stowageLink.setCreatedByUserName(sessionContext.getUserName());
			stowageLink.setCreatedDate(DateUtil.getDate());
			stowageLink.setUpdatedDate(DateUtil.getDate());
			stowageLink.setUpdatedByUserName(sessionContext.getUserName());
			getStowageLinkDAO().insert(sessionContext,stowageLink);
		}
		insertResponse.setObjectIds(new Long[0]);
		insertResponse.setDetailedMessage(I18NUtil
				.getDetailedMessage("EXCEPTION_DESIGNER_STOWAGEBAY_INSERT_SUCCESSFUL", new Object[] {  }));
		return insertResponse;
	}
	
	/**
	 * The DAO returns "SUCCESS" or "CODE,value", and the value becomes the message argument. If
	 * the DAO throws one of the caught exceptions, the trace is printed and the call fails.
	 */
	public InsertResponse createStowageBayLinks(SessionContext sessionContext, Long stowageBayId, String associateStowageBayIds) throws DesignerException {
		
		InsertResponse insertResponse = new InsertResponse();
		String status = null;
		
		try {
			// The DAO creates the links from a comma list of associated bay ids and returns a
			// status string instead of throwing for business conflicts.
			status = getStowageLinkDAO().createStowageBayLinks(sessionContext, stowageBayId, associateStowageBayIds);
		} catch (DataAccessException e) {
			e.printStackTrace();
			throw new DesignerException("STOWAGEBAY_INSERT_FAILED", new Object[] {stowageBayId}, e);
		} catch (SQLException e) {
			e.printStackTrace();
			throw new DesignerException("STOWAGEBAY_INSERT_FAILED", new Object[] {stowageBayId}, e);
		}
		
		// SUCCESS yields the success message. The two known conflict codes throw below, and any
		// other status returns an empty response with no message.
		if(status.equals("SUCCESS")){
			insertResponse.setObjectIds(new Long[0]);
            insertResponse.setDetailedMessage(I18NUtil.getDetailedMessage("EXCEPTION_DESIGNER_EQUIVALENT_STOWAGE_LINK_INSERT_SUCCESSFUL", new Object[] {  }));

		}else{
			// Splits on commas. For example, "ASSOCIATED_WITH_SAME,B12" throws
			// EQUIVALENT_STOWAGE_LINK_ALREADY_EXISTS with argument "B12".
			String[] splited = status.split(",");
			if(splited[0].equals("ASSOCIATED_WITH_SAME")){
				throw new DesignerException("EQUIVALENT_STOWAGE_LINK_ALREADY_EXISTS", new Object[] {splited[1]}, null);
			}else if(splited[0].equals("ASSOCIATED_WITH_SOME_OTHER")){
				throw new DesignerException("EQUIVALENT_STOWAGE_LINK_ALREADY_EXISTS_WITH_OTHER", new Object[] {splited[1]}, null);
			}
		}
		
		return insertResponse;
	}

	public List<StowageLink> getStowageEquivalentByAircraftLayout(SessionContext sessionContext, Long aircraftlayoutId) throws DesignerException {
        // Returns the equivalent stowage links of one layout exactly as the DAO lists them.
        return getStowageLinkDAO().getStowageEquivalentByAircraftLayout(sessionContext, aircraftlayoutId);
	}

	/**
	 * Deletes each link's pair through both end ids, then the link itself by id, collecting the
	 * ids. A null or empty list still returns the success message, with no ids.
	 */
	public DeleteResponse deleteStowageBayLinks(SessionContext sessionContext, List<StowageLink> stowageLinks) throws DesignerException {
		DeleteResponse deleteResponse = new DeleteResponse();
		ArrayList<Long> deletedIds = new ArrayList<Long>();
		if ( stowageLinks != null && stowageLinks.size() > 0 ) {
			for ( StowageLink stowageLink : stowageLinks ) {
				getStowageLinkDAO().deleteStowageLinkByAssocStowageByStowage(sessionContext, stowageLink.getStowageBayByStowageBay().getId(), stowageLink.getStowageBayByAssocStowageBay().getId());
				getStowageLinkDAO().delete(stowageLink.getId());
				deletedIds.add(stowageLink.getId());
			}
		}

		deleteResponse.setDetailedMessage(I18NUtil.getDetailedMessage("EXCEPTION_DESIGNER_EQUIVALENT_STOWAGE_LINKS_DELETED_SUCCESSFUL", new Object[] {  }));
		deleteResponse.setDeletedIds(deletedIds.toArray(new Long[0]));
		return deleteResponse;
	}

	public String getStowageBayLinkExists(SessionContext sessioncontext, Long aircraftLayoutId, Long stowageBayId) throws DesignerException {
		String status = null;
		// DAO failures are printed and null is returned, so callers must handle a null status.
		try {
			status = getStowageLinkDAO().getStowageBayLinkExists(sessioncontext, aircraftLayoutId, stowageBayId);
		} catch (DataAccessException e) {
			e.printStackTrace();
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return status;
	}

    // Updates a split stowage bay (front and rear): checks space and weight limits against the
    // modules stowed there, copies the settings, and saves the blocks, links and equivalent links
    // of both bays.
    public UpdateResponse updateSplitStowageBay(SessionContext sessionContext,
        StowageBay splitBayFront, StowageBay splitBayRear)
            throws DesignerException {

        // Both halves are validated before either is saved. A space violation on either half
        // returns early, and only weight violations are reported after a successful save.
        UpdateResponse updateResponse = new UpdateResponse();
        StowageBay stowageBayFront = null;
        StowageBay stowageBayRear = null;

        UnitOfMeasureUtil unitOfMeasure = new UnitOfMeasureUtil();

        Double oldFrontBaySpaceCapacity = 0.0;
        Double oldRearBaySpaceCapacity = 0.0;
        Double oldFrontBayMaxWeight = 0.0;
        Double oldRearBayMaxWeight = 0.0;

        // The stored halves are loaded first; their values are what the new capacities are
        // compared against.
        StowageBay oldFrontStowageBay = getStowageBayDAO().
            findStowageBayById(sessionContext, splitBayFront.getId());
        StowageBay oldRearStowageBay = getStowageBayDAO().
            findStowageBayById(sessionContext, splitBayRear.getId());

        //----------------------Getting Space Capacity------------------------------//

        oldFrontBaySpaceCapacity = oldFrontStowageBay.getStowageSpaceCapacity();
        oldRearBaySpaceCapacity = oldRearStowageBay.getStowageSpaceCapacity();
        oldFrontBayMaxWeight = oldFrontStowageBay.getStowageBayBaseMaxWeight();
        oldRearBayMaxWeight = oldRearStowageBay.getStowageBayBaseMaxWeight();

        int frontSpaceDiff = splitBayFront.getStowageSpaceCapacity().
            compareTo(oldFrontStowageBay.getStowageSpaceCapacity());
        int rearSpaceDiff = splitBayRear.getStowageSpaceCapacity().
            compareTo(oldRearStowageBay.getStowageSpaceCapacity());

        //------------------getting ModuleStowage Object-------------------------//

        List<ModuleStowage> frontModuleStowage = null;
        List<ModuleStowage> rearModuleStowage = null;
        List<ModuleStowage> moduleStowage = new ArrayList<ModuleStowage>();
        Boolean isSpaceUpdatable;
        Double maxModuleStowageBaySpace;

        // Front space check. A module violation list is fetched only when space does not fit, some
        // half's capacity differs from the stored one, and either half is flagged as
        // space-changed.
        maxModuleStowageBaySpace = getModuleStowageDAO().
            getModuleStowageMaxSpaceByStowageTypeId(sessionContext, splitBayFront.getId());

        if (maxModuleStowageBaySpace != null) {

            if (maxModuleStowageBaySpace <= splitBayFront.getStowageSpaceCapacity()) {
                isSpaceUpdatable = true;
            } else {
                isSpaceUpdatable = false;
            }
        } else {
            isSpaceUpdatable = true; //In case there is no module stowed at all.
        }

        // For example, modules using 12 in the front with a new front capacity of 10, a changed
        // rear capacity and a rear flagged as changed still fetch front violations, because the
        // condition combines both halves.
        if (!isSpaceUpdatable && (frontSpaceDiff != 0 || rearSpaceDiff != 0) &&
                (splitBayFront.getIsSpaceChanged()|| splitBayRear.getIsSpaceChanged())) {

            frontModuleStowage = getModuleStowageDAO().
                findModuleStowageSpaceViolation(sessionContext,
                    splitBayFront.getId(), splitBayFront.getStowageSpaceCapacity());
        }

        // Rear space check; this one needs the rear's own capacity to differ and its own
        // isSpaceChanged flag.
        maxModuleStowageBaySpace = getModuleStowageDAO().
            getModuleStowageMaxSpaceByStowageTypeId(sessionContext, splitBayRear.getId());

        if (maxModuleStowageBaySpace != null) {

            if (maxModuleStowageBaySpace <= splitBayRear.getStowageSpaceCapacity()) {
                isSpaceUpdatable = true;
            } else {
                isSpaceUpdatable = false;
            }
        } else {
            isSpaceUpdatable = true; //In case there is no module stowed at all.
        }

        // Only the rear's stored capacity, its space flag and the DAO maximum decide whether rear
        // violations are fetched.
        if (!isSpaceUpdatable && rearSpaceDiff != 0 && splitBayRear.getIsSpaceChanged()) {

            rearModuleStowage = getModuleStowageDAO().
                findModuleStowageSpaceViolation(sessionContext,
                    splitBayRear.getId(), splitBayRear.getStowageSpaceCapacity());
        }

        // Holds up to two bay ids for the message. Slots not filled below remain null.
        Long[] galleyIdsnotUpdated = new Long[2];

        if ((frontModuleStowage != null && frontModuleStowage.size() > 0) ||
            (rearModuleStowage != null && rearModuleStowage.size() > 0)) {

            if (frontModuleStowage != null && frontModuleStowage.size() > 0) {
                moduleStowage.addAll(frontModuleStowage);
            }
            if (rearModuleStowage != null && rearModuleStowage.size() > 0) {
                moduleStowage.addAll(rearModuleStowage);
            }
        }

        // Any space violation returns early with the combined list, and neither half is saved.
        if (moduleStowage != null && moduleStowage.size() > 0) {

            // Both ids are listed only when both halves changed. For example, only a changed rear
            // gives [rearId, null].
            if (splitBayFront.getIsSpaceChanged() && frontSpaceDiff != 0 &&
                    splitBayRear.getIsSpaceChanged() && rearSpaceDiff != 0) {
                galleyIdsnotUpdated[0] = splitBayFront.getId();
                galleyIdsnotUpdated[1] = splitBayRear.getId();
            } else if (splitBayFront.getIsSpaceChanged() && frontSpaceDiff != 0) {
                galleyIdsnotUpdated[0] = splitBayFront.getId();
            } else if (splitBayRear.getIsSpaceChanged() && rearSpaceDiff != 0) {
                galleyIdsnotUpdated[0] = splitBayRear.getId();
            }

            UpdateResponse updateResponseNew = new UpdateResponse();

            MessageImpl messageString = I18NUtil.getDetailedMessage(
                "EXCEPTION_DESIGNER_STOWAGEBAY_SPACE_BATCH_STOWAGE_UPDATE_INFO",
                new Object[] {stowageBayDAO.getKeyColumnValues(galleyIdsnotUpdated)});

            String message = messageString.getMessage() +
                "," + messageString.getTitle() +
                "," + "StowageBay";

            updateResponseNew.setBatchUpdateMessage(message);

            updateResponseNew.setMessageType("UPDATE_MORE_INFO");

            updateResponseNew.setBatchUpdateFailedObjects(moduleStowage);

            return updateResponseNew;
        }

        //------------------------------------------------------------------------//

        //---------------------------Getting Weight Capacity----------------------//

        int compare;
        Double maxBaseWeightForModulesStand;
        Double maxBaseWeightForModules;
        List<ModuleStowage> moduleStowagesofWeightViolation = new ArrayList<ModuleStowage>(0);

        //-----------Front Bay Weight--------------------------------------------//

        compare = splitBayFront.getWeightCapacity().
            compareTo(oldFrontStowageBay.getWeightCapacity());

        // Front weight check: violations are collected but do not block the save.
        if (splitBayFront.getWeightCapacity() != null &&
                oldFrontStowageBay.getWeightCapacity() != null && compare != 0) {

            maxBaseWeightForModules = getModuleStowageDAO().
                getModuleStowageMaxWeightByStowageTypeId(sessionContext, oldFrontStowageBay.getId());

            maxBaseWeightForModulesStand = null;

            if (splitBayFront.getUom() != null) {
                maxBaseWeightForModulesStand = unitOfMeasure.unitToStandard(
                    splitBayFront.getWeightCapacity(), splitBayFront.getUom().getAbbreviation().trim());
            }

            if (maxBaseWeightForModulesStand != null && maxBaseWeightForModules != null &&
                    maxBaseWeightForModules > maxBaseWeightForModulesStand) {

                moduleStowagesofWeightViolation = getModuleStowageDAO().
                    findModuleStowageWeightViolation(sessionContext,
                        splitBayFront.getId(), splitBayFront.getWeightCapacity());
            }
        }

        //----------------Rear Bay Weight------------------------------------------//

        compare = splitBayRear.getWeightCapacity().
            compareTo(oldRearStowageBay.getWeightCapacity());

        // Rear weight violations are appended to the front ones. For example, two front and one
        // rear violation give a list of three.
        if (splitBayRear.getWeightCapacity() != null &&
                oldRearStowageBay.getWeightCapacity() != null && compare != 0) {

            maxBaseWeightForModules = getModuleStowageDAO().
                getModuleStowageMaxWeightByStowageTypeId(sessionContext, oldRearStowageBay.getId());

            maxBaseWeightForModulesStand = null;

            if (splitBayRear.getUom() != null) {
                maxBaseWeightForModulesStand = unitOfMeasure.unitToStandard(
                    splitBayRear.getWeightCapacity(), splitBayRear.getUom().getAbbreviation().trim());
            }

            if (maxBaseWeightForModulesStand != null && maxBaseWeightForModules != null &&
                    maxBaseWeightForModules > maxBaseWeightForModulesStand) {

                List<ModuleStowage> rearWeightViolation = getModuleStowageDAO().
                    findModuleStowageWeightViolation(sessionContext,
                        splitBayRear.getId(), splitBayRear.getWeightCapacity());
                // A new list is built, so the front results are kept even if the DAO's lists
                // cannot be modified.
                if (rearWeightViolation != null) {
                    List<ModuleStowage> combinedWeightViolation = new ArrayList<ModuleStowage>();
                    if (moduleStowagesofWeightViolation != null) {
                        combinedWeightViolation.addAll(moduleStowagesofWeightViolation);
                    }
                    combinedWeightViolation.addAll(rearWeightViolation);
                    moduleStowagesofWeightViolation = combinedWeightViolation;
                }
            }
        }

        //-----------------------------------------------------------------------//

        //----------------------Modifying The Front Stowage Bay ---------------------//

        if (splitBayFront != null && splitBayRear != null) {

            Galley galley;

            // The galley comes from the front half and is assigned to both stored halves, so the
            // pair always ends up in the same galley.
            galley = splitBayFront.getGalley();

            if (galley == null) {
                this.logger.error("galley is Null");
                throw new DesignerException("STOWAGEBAY_INVALID_OBJECT",
                    new Object[] {}, new NullPointerException());
            }

            oldFrontStowageBay.setGalley(galley);
            oldRearStowageBay.setGalley(galley);

            // The carrier preference is fetched once and gates arm and moment unit for both
            // halves.
            CarrierPreference cp = getCarrierPreferenceDAO().findCarrierPreferenceByKey(sessionContext,
                    "DISPLAY_CX_SPECIFIC_DATA");

            // Besides the fields of updateStowageBay, the split update also copies the postfix
            // display and the bay postfix.
            oldFrontStowageBay.setTaskman(splitBayFront.getTaskman());
            oldFrontStowageBay.setStowageType(splitBayFront.getStowageType());
            oldFrontStowageBay.setStowageBayName(splitBayFront.getStowageBayName());
            oldFrontStowageBay.setStowageBayNo(splitBayFront.getStowageBayNo());
            oldFrontStowageBay.setStowageIndex(splitBayFront.getStowageIndex());
            oldFrontStowageBay.setDefaultMealServiceNo(splitBayFront.getDefaultMealServiceNo());
            oldFrontStowageBay.setIsSplitBay(splitBayFront.getIsSplitBay());
            oldFrontStowageBay.setWeightCapacity(splitBayFront.getWeightCapacity());
            oldFrontStowageBay.setStowageSpaceCapacity(splitBayFront.getStowageSpaceCapacity());
            oldFrontStowageBay.setFillSplitBay(splitBayFront.getFillSplitBay());
            oldFrontStowageBay.setPostfixDisplay(splitBayFront.getPostfixDisplay());
            oldFrontStowageBay.setSplitBayTotalWeight(splitBayFront.getSplitBayTotalWeight());
            oldFrontStowageBay.setStowageBlockMaxWeight(splitBayFront.getStowageBlockMaxWeight());
            oldFrontStowageBay.setFillStowageBlock(splitBayFront.getFillStowageBlock());
            oldFrontStowageBay.setBlockWeightTolerancePc(splitBayFront.getBlockWeightTolerancePc());
            oldFrontStowageBay.setStowageBayPostFix(splitBayFront.getStowageBayPostFix());

            if (cp.getCarrierPrefValue().equals("true")) {
                oldFrontStowageBay.setArm(splitBayFront.getArm());
                oldFrontStowageBay.setMomentUnit(splitBayFront.getMomentUnit());
            }

            // Base weights of the front half are recalculated only when it carries a unit.
            if (splitBayFront.getUom() != null) {

                oldFrontStowageBay.setStowageBayBaseMaxWeight(unitOfMeasure.unitToStandard(
                    splitBayFront.getWeightCapacity(), splitBayFront.getUom().getAbbreviation().trim()));

                oldFrontStowageBay.setStowageBlockBaseMaxWeight(unitOfMeasure.unitToStandard(
                    splitBayFront.getStowageBlockMaxWeight(), splitBayFront.getUom().getAbbreviation().trim()));
            }

            //----------------------Modifying The Rear Stowage Bay ---------------------//

            oldRearStowageBay.setTaskman(splitBayRear.getTaskman());
            oldRearStowageBay.setStowageType(splitBayRear.getStowageType());
            oldRearStowageBay.setStowageBayName(splitBayRear.getStowageBayName());
            oldRearStowageBay.setStowageBayNo(splitBayRear.getStowageBayNo());
            oldRearStowageBay.setStowageIndex(splitBayRear.getStowageIndex());
            oldRearStowageBay.setDefaultMealServiceNo(splitBayRear.getDefaultMealServiceNo());
            oldRearStowageBay.setIsSplitBay(splitBayRear.getIsSplitBay());
            oldRearStowageBay.setWeightCapacity(splitBayRear.getWeightCapacity());
            oldRearStowageBay.setStowageSpaceCapacity(splitBayRear.getStowageSpaceCapacity());
            oldRearStowageBay.setFillSplitBay(splitBayRear.getFillSplitBay());
            oldRearStowageBay.setPostfixDisplay(splitBayRear.getPostfixDisplay());
            oldRearStowageBay.setSplitBayTotalWeight(splitBayRear.getSplitBayTotalWeight());
            oldRearStowageBay.setStowageBlockMaxWeight(splitBayRear.getStowageBlockMaxWeight());
            oldRearStowageBay.setFillStowageBlock(splitBayRear.getFillStowageBlock());
            oldRearStowageBay.setBlockWeightTolerancePc(splitBayRear.getBlockWeightTolerancePc());
            oldRearStowageBay.setStowageBayPostFix(splitBayRear.getStowageBayPostFix());

            if (cp.getCarrierPrefValue().equals("true")) {
                oldRearStowageBay.setArm(splitBayRear.getArm());
                oldRearStowageBay.setMomentUnit(splitBayRear.getMomentUnit());
            }

            if (splitBayRear.getUom() != null) {

                oldRearStowageBay.setStowageBayBaseMaxWeight(unitOfMeasure.unitToStandard(
                    splitBayRear.getWeightCapacity(), splitBayRear.getUom().getAbbreviation().trim()));

                oldRearStowageBay.setStowageBlockBaseMaxWeight(unitOfMeasure.unitToStandard(
                    splitBayRear.getStowageBlockMaxWeight(), splitBayRear.getUom().getAbbreviation().trim()));
            }

            //-----------------------Modifying The Front Stowage Block ---------------------------//

            Set<StowageBlock> stowageFrontBlockSet = splitBayFront.getStowageBlocksForStowageBay();
            Set<StowageLink> stowageFrontLinkSet = splitBayFront.getStowageLinksForStowageBay();
            Set<StowageBlock> stowageNewFrontBlockSet = new HashSet<StowageBlock>();
            Set<StowageLink> stowageNewFrontLinkSet = new HashSet<StowageLink>();

            Set<StowageEquivalentLink> stowageEquLinkSet =
                splitBayFront.getStowageEquivalentLinksForStowageBay();
            Set<StowageEquivalentLink> stowageNewEquLinkSet =
                new HashSet<StowageEquivalentLink>();

            boolean blockFrontModification = false;
            boolean linkModification = false;
            boolean equvLinkModification = false;

            // Front blocks follow the same rules as updateStowageBay: cleared when none are sent,
            // and replaced when any block is new.
            if (stowageFrontBlockSet == null || stowageFrontBlockSet.size() < 1) {
                oldFrontStowageBay.getStowageBlocksForStowageBay().clear();
            }

            for (StowageBlock stowageBlock : stowageFrontBlockSet) {

                if (stowageBlock.getId() == null || stowageBlock.getId() < 1) {

                    oldFrontStowageBay.getStowageBlocksForStowageBay().clear();
                    blockFrontModification = true;
                    stowageBlock.setCarrierId(sessionContext.getCarrierId());
                    stowageBlock.setCreatedByUserName(sessionContext.getUserName());
                    stowageBlock.setEffDate(DateUtil.getDate());
                }
                stowageBlock.setUpdatedByUserName(sessionContext.getUserName());
                stowageBlock.setUpdatedDate(DateUtil.getDate());
                stowageNewFrontBlockSet.add(stowageBlock);
            }

            if (blockFrontModification) {

                for (StowageBlock stowageBlock : stowageNewFrontBlockSet) {

                    stowageBlock.setStowageBayByStowageBay(oldFrontStowageBay);
                    oldFrontStowageBay.getStowageBlocksForStowageBay().add(stowageBlock);
                }
            }

            //--------------Modifying The Front Stowage Link -------------------------------//

            if (stowageFrontLinkSet == null || stowageFrontLinkSet.size() < 1) {
                oldFrontStowageBay.getStowageLinksForStowageBay().clear();
            }
            for (StowageLink stowageLink : stowageFrontLinkSet) {

                // A front link counts as new when its id is non-null and below 1; the rebuild
                // below runs in any case.
                if (stowageLink.getId() != null && stowageLink.getId() < 1) {

                    oldFrontStowageBay.getStowageLinksForStowageBay().clear();
                    linkModification = true;
                    stowageLink.setEffDate(DateUtil.getDate());
                    stowageLink.setCreatedByUserName(sessionContext.getUserName());
                    stowageLink.setCreatedDate(DateUtil.getDate());
                }
                stowageLink.setUpdatedDate(DateUtil.getDate());
                stowageLink.setUpdatedByUserName(sessionContext.getUserName());
                stowageNewFrontLinkSet.add(stowageLink);
            }

            // modify all links of the stowage (delete old and insert new)
            // always add link between split bays.
            linkModification = true;

            if (linkModification) {

                // Links that point at the stored front bay are deleted in pairs, then each
                // supplied link is reattached and given a fresh reverse link.
                List<StowageLink> stowageLinkList =
                    getStowageLinkDAO().getStowageLinksByAssoc(sessionContext, oldFrontStowageBay.getId());
                if (stowageLinkList != null && stowageLinkList.size() > 0) {
                    for (StowageLink stowageLink : stowageLinkList) {
                        getStowageLinkDAO().deleteStowageLinkByAssocStowageByStowage(sessionContext,
                            stowageLink.getStowageBayByStowageBay().getId(),stowageLink.getStowageBayByAssocStowageBay().getId());
                        getStowageLinkDAO().delete(stowageLink.getId());
                    }
                }

                for (StowageLink stowageLink : stowageNewFrontLinkSet) {

                    stowageLink.setStowageBayByStowageBay(oldFrontStowageBay);
                    oldFrontStowageBay.getStowageLinksForStowageBay().add(stowageLink);

                    StowageLink stowageEquLink2 = new StowageLink();
                    stowageEquLink2.setEffDate(DateUtil.getDate());
                    stowageEquLink2.setCreatedByUserName(sessionContext.getUserName());
                    stowageEquLink2.setCreatedDate(DateUtil.getDate());
                    stowageEquLink2.setUpdatedDate(DateUtil.getDate());
                    stowageEquLink2.setUpdatedByUserName(sessionContext.getUserName());
                    stowageEquLink2.setStowageBayByAssocStowageBay(oldFrontStowageBay);
                    stowageEquLink2.setStowageBayByStowageBay(stowageLink.getStowageBayByAssocStowageBay());

                    oldFrontStowageBay.getStowageLinksForStowageBay().add(stowageEquLink2);
                }
            }

            //-------------Modifying The Front Stowage Equivalent Link---------------------//

            for (StowageEquivalentLink stowageEquvLink : stowageEquLinkSet) {

                // There is no clearing step for an empty equivalent-link set here, so the front
                // bay must supply one. Stored equivalent links are replaced only when a new one is
                // present.
                if (stowageEquvLink.getId() != null && stowageEquvLink.getId() < 1) {

                    oldFrontStowageBay.getStowageEquivalentLinksForStowageBay().clear();
                    equvLinkModification = true;
                    stowageEquvLink.setEffDate(DateUtil.getDate());
                    stowageEquvLink.setCreatedByUserName(sessionContext.getUserName());
                    stowageEquvLink.setCreatedDate(DateUtil.getDate());
                }

                stowageEquvLink.setUpdatedDate(DateUtil.getDate());
                stowageEquvLink.setUpdatedByUserName(sessionContext.getUserName());
                stowageNewEquLinkSet.add(stowageEquvLink);
            }

            if (equvLinkModification) {

                for (StowageEquivalentLink stowageEquvLinkNew : stowageNewEquLinkSet) {

                    stowageEquvLinkNew.setStowageBayByStowageBay(oldFrontStowageBay);
                    oldFrontStowageBay.getStowageEquivalentLinksForStowageBay().add(stowageEquvLinkNew);
                }
            }

            oldFrontStowageBay.setUom(splitBayFront.getUom());

            // The front half is saved before the rear, so the rear can reference the saved front
            // object below.
            try {
                stowageBayFront = getStowageBayDAO().
                    update(sessionContext, oldFrontStowageBay);
            } catch (ConstraintViolationException cv) {
                cv.printStackTrace();
                throw new DesignerException("STOWAGEBAY_ALREADY_EXISTS",
                    new Object[] {splitBayFront.getStowageBayNo() }, cv);
            } catch (Exception e) {
                e.printStackTrace();
                throw new DesignerException("STOWAGEBAY_UPDATE_FAILED",
                    new Object[] {splitBayFront.getStowageBayNo() }, e);
            }

            //-----------------------Modifying The Rear Stowage Block ---------------------------//

            Set<StowageBlock> stowageRearBlockSet = splitBayRear.getStowageBlocksForStowageBay();
            Set<StowageLink> stowageRearLinkSet = splitBayRear.getStowageLinksForStowageBay();
            Set<StowageBlock> stowageNewRearBlockSet = new HashSet<StowageBlock>();
            Set<StowageLink> stowageNewRearLinkSet = new HashSet<StowageLink>();
            boolean blockRearModification = false;
            boolean linkRearModification = false;

            // The rear's parent is set to the front object returned by the save.
            oldRearStowageBay.setStowageBay(stowageBayFront);

            if (stowageRearBlockSet == null || stowageRearBlockSet.size() < 1) {
                oldRearStowageBay.getStowageBlocksForStowageBay().clear();
            }

            for (StowageBlock stowageRearBlock : stowageRearBlockSet) {

                // Rear blocks use the same new-block rule as the front half.
                if (stowageRearBlock.getId() == null || stowageRearBlock.getId() < 1) {

                    oldRearStowageBay.getStowageBlocksForStowageBay().clear();
                    blockRearModification = true;
                    stowageRearBlock.setCarrierId(sessionContext.getCarrierId());
                    stowageRearBlock.setCreatedByUserName(sessionContext.getUserName());
                    stowageRearBlock.setEffDate(DateUtil.getDate());
                }
                stowageRearBlock.setUpdatedByUserName(sessionContext.getUserName());
                stowageRearBlock.setUpdatedDate(DateUtil.getDate());
                stowageNewRearBlockSet.add(stowageRearBlock);
            }

            if (blockRearModification) {

                for (StowageBlock stowageNewRearBlock : stowageNewRearBlockSet) {

                    stowageNewRearBlock.setStowageBayByStowageBay(oldRearStowageBay);
                    oldRearStowageBay.getStowageBlocksForStowageBay().add(stowageNewRearBlock);
                }
            }

            //--------------Modifying The Rear Stowage Link -------------------------------//

            if (stowageRearLinkSet == null || stowageRearLinkSet.size() < 1) {
                // For the rear, an empty link set both clears the stored links and marks the
                // rebuild. Equivalent links of the rear are not processed here.
                oldRearStowageBay.getStowageLinksForStowageBay().clear();
                linkRearModification = true;
            }

            for (StowageLink stowageRearLink : stowageRearLinkSet) {

                // A rear link with an id below 1 clears the stored rear links before the supplied
                // ones are collected.
                if (stowageRearLink.getId() != null && stowageRearLink.getId() < 1) {

                    oldRearStowageBay.getStowageLinksForStowageBay().clear();
                    linkRearModification = true;
                    stowageRearLink.setEffDate(DateUtil.getDate());
                    stowageRearLink.setCreatedByUserName(sessionContext.getUserName());
                    stowageRearLink.setCreatedDate(DateUtil.getDate());
                }

                stowageRearLink.setUpdatedDate(DateUtil.getDate());
                stowageRearLink.setUpdatedByUserName(sessionContext.getUserName());
                stowageNewRearLinkSet.add(stowageRearLink);
            }
            // always add link between split bays.
            linkRearModification = true;

            if (linkRearModification) {

                // Links pointing at the stored rear bay are deleted in pairs, then each supplied
                // link is reattached together with a fresh reverse link.
                List<StowageLink> stowageLinkList =
                    getStowageLinkDAO().getStowageLinksByAssoc(sessionContext, oldRearStowageBay.getId());
                if (stowageLinkList != null && stowageLinkList.size() > 0) {
                    for (StowageLink stowageLink : stowageLinkList) {
                        getStowageLinkDAO().deleteStowageLinkByAssocStowageByStowage(sessionContext,
                            stowageLink.getStowageBayByStowageBay().getId(),stowageLink.getStowageBayByAssocStowageBay().getId());
                        getStowageLinkDAO().delete(stowageLink.getId());
                    }
                }

                for (StowageLink stowageRearNewLink : stowageNewRearLinkSet) {

                    stowageRearNewLink.setStowageBayByStowageBay(oldRearStowageBay);
                    oldRearStowageBay.getStowageLinksForStowageBay().add(stowageRearNewLink);

                    StowageLink stowageEquLink2 = new StowageLink();
                    stowageEquLink2.setEffDate(DateUtil.getDate());
                    stowageEquLink2.setCreatedByUserName(sessionContext.getUserName());
                    stowageEquLink2.setCreatedDate(DateUtil.getDate());
                    stowageEquLink2.setUpdatedDate(DateUtil.getDate());
                    stowageEquLink2.setUpdatedByUserName(sessionContext.getUserName());
                    stowageEquLink2.setStowageBayByAssocStowageBay(oldRearStowageBay);
                    stowageEquLink2.setStowageBayByStowageBay(stowageRearNewLink.getStowageBayByAssocStowageBay());

                    oldRearStowageBay.getStowageLinksForStowageBay().add(stowageEquLink2);
                }
            }

            oldRearStowageBay.setUom(splitBayRear.getUom());

            // A rear save failure reports the rear's bay number, using the same error keys as the
            // front.
            try {
                stowageBayRear = getStowageBayDAO().
                    update(sessionContext, oldRearStowageBay);
            } catch (ConstraintViolationException cv) {
                cv.printStackTrace();
                throw new DesignerException("STOWAGEBAY_ALREADY_EXISTS",
                    new Object[] {splitBayRear.getStowageBayNo() }, cv);
            } catch (Exception e) {
                e.printStackTrace();
                throw new DesignerException("STOWAGEBAY_UPDATE_FAILED",
                    new Object[] {splitBayRear.getStowageBayNo() }, e);
            }

            // Now just update the front bay with new stowage bay reference
            stowageBayFront.setStowageBay(stowageBayRear);

            // Ids are listed front first, while the domain objects that follow are listed rear
            // first.
            updateResponse.setUpdatedIds(
                    new Long[]{ stowageBayFront.getId(), stowageBayRear.getId() });
            updateResponse.setDomainObjects(Arrays.asList(new GenericDomainObject[]{
                    stowageBayRear, stowageBayFront }));
            updateResponse.setDetailedMessage(I18NUtil.getDetailedMessage(
                    "EXCEPTION_DESIGNER_STOWAGEBAY_UPDATE_SUCCESSFUL", new Object[] {}));

            if (moduleStowagesofWeightViolation != null && moduleStowagesofWeightViolation.size() > 0) {

                // Weight violations produce a twelve-slot id array with only the first two slots
                // filled, which is passed to getKeyColumnValues for the message.
                galleyIdsnotUpdated = new Long[12];
                galleyIdsnotUpdated[0] = stowageBayFront.getId();
                galleyIdsnotUpdated[1] = stowageBayRear.getId();

                MessageImpl messageString = I18NUtil.getDetailedMessage(
                    "EXCEPTION_DESIGNER_STOWAGEBAY_BATCH_STOWAGE_UPDATE_INFO",
                    new Object[] {stowageBayDAO.getKeyColumnValues(galleyIdsnotUpdated)});

                String message = messageString.getMessage() +
                    "," + messageString.getTitle() +
                    "," + "StowageBay";

                updateResponse.setBatchUpdateMessage(message);
                updateResponse.setMessageType("UPDATE_MORE_INFO");
                updateResponse.setBatchUpdateFailedObjects(moduleStowagesofWeightViolation);
            }
            return updateResponse;

        } else {

            throw new DesignerException("STOWAGEBAY_INVALID_OBJECT", new Object[] {},
                new NullPointerException());
        }
    }

    //----------End Of Update Split StowageBay-----------------------------------//

    
    
        
    public List<AircraftFamily> findAircraftFamilies(SessionContext sessionContext) throws DesignerException {
        // Returns all families for the session's carrier.
        return getAircraftFamilyDAO().findAll(sessionContext.getCarrierId());
    }

    /**
     * Uses only the type id, not the session. The overload at findAircraftTypes(SessionContext,
     * Long) calls the same DAO query with its arguments in reverse order.
     */
    public List<AircraftType> findAircraftTypes(Long aircraftTypeId,SessionContext sessionContext) throws DesignerException {
        return getAircraftTypeDAO().findAircraftTypes(aircraftTypeId);
    }

    
    public AircraftFamily findAircraftFamilyById(SessionContext sessionContext, Long aircraftFamilyId) throws DesignerException {
        return getAircraftFamilyDAO().getById(aircraftFamilyId);
    }

    public List<AircraftType> findAircraftTypesByAircraftFamilyId(SessionContext sessionContext,
                                                                               Long aircraftFamilyId) throws DesignerException {
        // Filters types by family id alone; the session context is not passed on.
        return getAircraftTypeDAO().findAircraftTypesByAircraftFamilyId(aircraftFamilyId);
    }

    public List<AircraftType> findAircraftTypes(SessionContext sessionContext) throws DesignerException {
        return getAircraftTypeDAO().findAll(sessionContext.getCarrierId());
    }
    /**
     * Same query as the overload that takes the id first.
     */
    public List<AircraftType> findAircraftTypes(SessionContext sessionContext,Long aircraftTypeId) throws DesignerException {
        return getAircraftTypeDAO().findAircraftTypes(aircraftTypeId);
    }

    public AircraftType findAircraftTypeById(SessionContext sessionContext, Long aircraftTypeId) throws DesignerException {
        // Scopes the type lookup to the session's carrier.
        return getAircraftTypeDAO().findAircraftTypeById(aircraftTypeId, sessionContext.getCarrierId());
    }

    public List<AircraftLayout> findAircraftLayoutsByAircraftTypeId(SessionContext sessionContext,
                                                                                  Long aircraftTypeId) throws DesignerException {
        // Lists a type's layouts without carrier scoping.
        return getAircraftLayoutDAO().findAircraftLayoutsByAircraftTypeId(aircraftTypeId);
    }

    public AircraftLayout findAircraftLayoutById(SessionContext sessionContext, Long aircraftLayoutId) throws DesignerException {
        // Carrier-scoped lookup; updateAircraftLayout and copyAircraftLayout use the same DAO call
        // to reload their results.
        return getAircraftLayoutDAO().findAircraftLayoutById(aircraftLayoutId, sessionContext.getCarrierId());
    }

    public List<AircraftLayout> findAircraftLayouts(SessionContext sessionContext) throws DesignerException {
        return getAircraftLayoutDAO().findAll(sessionContext.getCarrierId());
    }

    /**
     * Galleys of one layout, read with the session context; updateAircraftLayout uses the same DAO
     * call.
     */
    public List<Galley> findGalleys(SessionContext sessionContext, Long aircraftLayoutId) throws DesignerException {
        return getGalleyDAO().findGalleys(sessionContext, aircraftLayoutId);
    }
    
    public Galley findGalley(SessionContext sessionContext, Long galleyId) throws DesignerException {
        // Reads one galley by id; insertGalley and updateGalley use it to reload the galley they
        // saved.
        return getGalleyDAO().findGalleyById(sessionContext, galleyId);
    }
    
    // updates aircraft family details.
    public UpdateResponse updateAircraftFamily(SessionContext sessionContext, AircraftFamily aircraftFamily) throws DesignerException {
        if (aircraftFamily == null) {
            throw new DesignerException("AIRCRAFTFAMILY_INVALID_OBJECT");
        }
               AircraftFamily currentAircraftFamily = null;
               // Every update resets the family's effective date to now.
               aircraftFamily.setEffDate(DateUtil.getDate());
               try {
                   if(logger.isInfoEnabled()){
                       logger.info("Updating Aircraft Family with Aircraft Family Code ".intern().concat(aircraftFamily.getAircraftFamilyCode()));
                   }
                   
                   // The DAO returns the stored family, which the response carries as its domain
                   // object.
                   currentAircraftFamily = aircraftFamilyDAO.update(sessionContext, aircraftFamily);
                                       
               } catch(ConstraintViolationException exception) {
                   if(logger.isEnabledFor(Level.WARN)){
                       logger.warn("Failed to update the Aircraft Family".intern().concat(aircraftFamily.getAircraftFamilyCode()));
                   }
                   // In both catches, the exception travels inside the message argument array
                   // together with the family code, not as a separate cause argument.
                   throw new DesignerException("AIRCRAFTFAMILY_ALREADY_EXISTS", new Object[]{aircraftFamily.getAircraftFamilyCode(), exception});
               } catch(Exception exception) {
                   if(logger.isEnabledFor(Level.WARN)){
                       logger.warn("Failed to update the Aircraft Family".intern().concat(aircraftFamily.getAircraftFamilyCode()));
                   }
                   logger.error(exception);
                   throw new DesignerException("AIRCRAFTFAMILY_UPDATE_FAILED", new Object[]{aircraftFamily.getAircraftFamilyCode(), exception});
               }
               UpdateResponse updateResponse = new UpdateResponse();
               // The updated id is read from the caller's object, while the domain object comes
               // from the DAO's return value.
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
        Timestamp currentTimestamp = DateUtil.getCurrentTimeStamp();
        // The family is reloaded from the id the caller's type carries, so that id must be set.
        AircraftFamily aircraftFamily = aircraftFamilyDAO.findById(aircraftType.getAircraftFamily().getId(), false);
        aircraftType.setAircraftFamily(aircraftFamily);
        aircraftType.setAircraftTypeCode(aircraftType.getAircraftTypeCode());
        aircraftType.setAircraftTypeName(aircraftType.getAircraftTypeName());
        aircraftType.setAircraftTypeDesc(aircraftType.getAircraftTypeDesc());
        aircraftType.setHaulageType(aircraftType.getHaulageType());
        aircraftType.setFuelCostFactor(aircraftType.getFuelCostFactor());
        aircraftType.setAircraftTypeMasterId(aircraftType.getAircraftTypeMasterId());        
        // The stored zones are read before any change, to work out afterwards which zones were
        // dropped.
        List<AircraftTypeZone> aircraftZoneListDB = aircraftTypeZoneDAO.findAircraftTypeZoneByAircraftType(sessionContext, aircraftType.getId());
        Set<AircraftTypeZone> aircraftTypeZoneSet = new HashSet();
        for(AircraftTypeZone aircraftTypeZone:aircraftType.getAircraftTypeZones()){
            aircraftTypeZone.setUpdatedByUserName(sessionContext.getUserName());
            aircraftTypeZone.setUpdatedDate(currentTimestamp);
            // A zone with id -1 is treated as new and gets the type link, created fields,
            // effective date and carrier. Other zones only get updated fields.
            if(aircraftTypeZone.getId()==-1){
                aircraftTypeZone.setAircraftType(aircraftType);
                aircraftTypeZone.setCreatedByUserName(sessionContext.getUserName());
                aircraftTypeZone.setCreatedDate(currentTimestamp);
                aircraftTypeZone.setEffDate(currentTimestamp);
                aircraftTypeZone.setCarrierId(sessionContext.getCarrierId());
            }
            aircraftTypeZoneSet.add(aircraftTypeZone);
        }
        // The rebuilt zone set replaces the type's collection when the incoming collection or the
        // rebuilt set is non-empty.
        if(aircraftType.getAircraftTypeZones()==null || aircraftType.getAircraftTypeZones().size()>=1 || aircraftTypeZoneSet.size()>=1){
            aircraftType.setAircraftTypeZones(aircraftTypeZoneSet);
        }
            // zones stored in the database but missing from the updated type are deleted
            boolean exists=false;
            // Stored zones whose id does not appear among the incoming zones are deleted. For
            // example, stored 7, 8 and 9 with incoming 7, 9 and -1 delete zone 8. Objects.equals
            // avoids unboxing null ids.
            if(aircraftZoneListDB!=null){
            for(AircraftTypeZone aircraftTypeZonedb:aircraftZoneListDB){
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
                    getAircraftTypeZoneDAO().delete(aircraftTypeZonedb);
                }
                
            }
            }
         aircraftTypeNew=new AircraftType();
            try {
            if(logger.isInfoEnabled()){
                logger.info("Updating Aircraft Type with Aircraft Type Code ".intern().concat(aircraftType.getAircraftTypeCode()));
            }
            // A type that is already in use triggers the departure-board refresh before the
            // update, inside the same try block, so a refresh failure surfaces as
            // AIRCRAFTTYPE_UPDATE_FAILED.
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
        // The response carries the type reloaded by the id from the DAO's result, scoped to the
        // session carrier.
        updateResponse.setDomainObjects(Arrays.asList((GenericDomainObject)findAircraftTypeById(sessionContext, aircraftTypeNew.getId())));
            return updateResponse;
        }
    
    /**
     * isGalley chooses between a full galley update and a label-settings update that copies only
     * the label fields, page number and ACM flag onto the stored galley. The error and success
     * keys change with the mode. A null galley or an id below 1 is rejected at once.
     */
    public UpdateResponse updateGalley(SessionContext sessionContext, Galley galley,boolean isGalley) throws DesignerException {
        Galley updatedGalley = null;
        UpdateResponse updateResponse = new UpdateResponse();
        UnitOfMeasureUtil unitOfMeasure=new UnitOfMeasureUtil();
        if (galley==null||(galley.getId()==null) || galley.getId() < 1) {
            if(isGalley){
            throw new DesignerException("GALLEY_INVALID_OBJECT", null, new NullPointerException());
            }else{
                throw new DesignerException("STOWAGEBAY_LABELSETTINGS_INVALID_OBJECT", null, new NullPointerException());
            }
        }
        //Galley common weight fields wont be set for the case when we try to set Label Quantity and page number for a stowage bay
        if(isGalley){
        // Weight conversion follows insertGalley: zero stores 0, a positive value is converted
        // through the galley's unit and rounded, and null or negative values are skipped.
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
        
        // Blocks with id -1 are stamped as new, while existing blocks only get updated fields.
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
        if(isGalley && galley.getIsWeightChanged()){

                // A weight change is refused when modules already use more weight than the new
                // base maximum. For example, modules at 50 against a new base maximum of 40 return
                // the blocking module galleys, and nothing is saved.
                Double maxBaseWeightForModules = getModuleGalleyDAO().getModuleGalleyMaxWeightByStowageTypeId(sessionContext, galley.getId());
                if(maxBaseWeightForModules!=null && galley.getUom()!=null){
                    Double maxWeightForModules = unitOfMeasure.unitToStandard(maxBaseWeightForModules, galley.getUom().getAbbreviation().trim());
                    if(maxBaseWeightForModules!=null && maxBaseWeightForModules > galley.getGalleyBaseMaxWeight()){
                        // The violating module galleys are looked up with the galley's weight as
                        // entered, not the converted base value.
                        List<ModuleGalley> moduleGalleys = getModuleGalleyDAO().findModuleGalleysCannotBeUpdated(sessionContext,galley.getId(),galley.getMaxGalleyWeight());  
                        UpdateResponse updateResponseNew=new UpdateResponse();
                        MessageImpl messageString=I18NUtil.getDetailedMessage("EXCEPTION_DESIGNER_GALLEY_BATCH_UPDATE_INFO",new Object[] {galleyDAO.getKeyColumnValues(new Long[]{galley.getId()})});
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
                    // In label mode, the stored galley is loaded and only the label fields, page
                    // number and include-in-ACM flag are copied, so other galley fields sent by
                    // the client are ignored.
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
                // Constraint violations map to GALLEY_ALREADY_EXISTS or to the label-settings
                // variant, depending on the mode.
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
            // The saved galley is reloaded through findGalley so the response reflects the stored
            // state.
            updateResponse.setDomainObjects(Arrays.asList((GenericDomainObject)findGalley(sessionContext, updatedGalley.getId())));
            return updateResponse;
        }
    
    public DeleteResponse deleteAircraftFamily(SessionContext sessionContext, Long[] aircraftFamilyIds) throws GenericBusinessException {
        // The four keys are passed in the fixed order invalid, failed, success and not-possible,
        // which every delete call in this class follows.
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
        
        // Only the first id is used to check for layouts, and it decides which form of the
        // inherited delete is called.
        List<AircraftLayout> aircraftLayoutList = aircraftLayoutDAO.findAircraftLayoutsByAircraftTypeId(aircraftTypeId[0]);
        // The departure-board refresh runs when any of the requested types is in use, before the
        // delete.
        if(getAircraftTypeDAO().aircraftTypeUsed(sessionContext, 0l,null,aircraftTypeId)){                
            getFlightScheduleDAO().refreshDepBoardMV(sessionContext);            
        }
        if (aircraftLayoutList.isEmpty()) {
            return delete(sessionContext, aircraftTypeId, aircraftTypeDAO, exceptionCodes, DesignerException.class, true);
        } else {
            return delete(sessionContext, aircraftTypeId, aircraftTypeDAO, exceptionCodes, DesignerException.class);
        }
    }
    

	


	/**
	 * Behaviour depends on deleteType, compared ignoring case. "Delete" removes the layout's
	 * module stowage and content, its galleys through deleteGalley and its flight schedule
	 * products, then calls the inherited delete with the extra flag true. "SoftDelete" and
	 * "DontDelete" only call it with false and differ just in the fourth message key. Any other
	 * value returns an empty response, and a null deleteType throws NullPointerException.
	 */
	public DeleteResponse deleteAircraftLayout( SessionContext sessionContext, Long[] aircraftLayoutId, String deleteType ) throws GenericBusinessException {
		DeleteResponse deleteResponse = new DeleteResponse();
		DeleteResponse deleteResponseGalley = new DeleteResponse();
		Boolean isDeleteFailed = false;
		List<Galley> galleyList = null;
		List<Long> deleteGalleyIds = new ArrayList<Long>();
		// In "Delete" mode only the first id drives galley, module stowage and product cleanup;
		// further ids reach only the final delete call.
		if(deleteType.equalsIgnoreCase("Delete")){
		if ( aircraftLayoutId != null && aircraftLayoutId.length > 0 && aircraftLayoutId[0] != null  ) {
			galleyList = findGalleys(sessionContext, aircraftLayoutId[0]);
		} else {
			throw new DesignerException( "AIRCRAFT_LAYOUT_INVALID_OBJECT", null, new NullPointerException() );
		}
		// Module stowage and content are cleared for the whole layout when it has galleys, before
		// the galleys themselves are deleted.
		if(galleyList !=null && galleyList.size() >0){
			getModuleStowageDAO().deleteModuleStowAndContentByALId( sessionContext, aircraftLayoutId[0] );
			for (Galley galley: galleyList) {
				deleteGalleyIds.add(galley.getId());
			}
		}
		// Galleys are deleted before the layout, through the same load checks as a direct galley
		// delete.
		deleteResponseGalley = deleteGalley(sessionContext, deleteGalleyIds.toArray(new Long[0]));

		if ( !isDeleteFailed ) {
			 String[] exceptionCodes = { "AIRCRAFT_LAYOUT_INVALID_OBJECT",
			 							 "AIRCRAFT_LAYOUT_DELETE_FAILED",
										 "EXCEPTION_DESIGNER_AIRCRAFT_LAYOUT_DELETE_SUCCESSFUL",
										 "EXCEPTION_DESIGNER_AIRCRAFT_LAYOUT_DELETE_NOTPOSSIBLE"};
			// The departure-board refresh runs before deletion when the DAO reports any of the
			// layouts as in use.
			if(getAircraftLayoutDAO().aircraftLayoutUsed(sessionContext, 0l, null, aircraftLayoutId)){
				getFlightScheduleDAO().refreshDepBoardMV( sessionContext );
			}
			if ( aircraftLayoutId.length > 0 ) {
				// Flight schedule products of the first layout are removed before the layout row
				// itself.
				deleteFlightScheduleProducts(sessionContext, aircraftLayoutId[0]);
			} else {
				throw new DesignerException( "AIRCRAFT_LAYOUT_INVALID_OBJECT", null, new NullPointerException() );
			}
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
		// Delegates to ProductLibraryManager with this layout id and a fixed first argument.
		getProductLibraryManager().deleteFlightScheduleProducts( sessionContext, 0l, aircraftLayoutId );
	}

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
		// For each galley, module stowages first pass through updateBeforeDelete, including
		// galleys later found to be loaded. A galley counts as loaded when a stowage has a
		// non-zero keepEmpty or any module contents. For example, stowages with keepEmpty 0 and no
		// contents followed by one with keepEmpty 1 mark the galley loaded, and it is kept.
		for ( Long galleyId : galleyIdList ) {
			// A galley counts as loaded when one of its stowages is kept empty or has contents; loaded galleys are not deleted.
			Boolean isGalleyLoaded = false;
			Galley galley =  getGalleyDAO().findById(galleyId, false);

			moduleStowages = getModuleStowageDAO()
							.findModuleStowageByGalleyId(galleyId,sessionContext);

			if ( moduleStowages.size() > 0 ) {
				for(ModuleStowage moduleStowage:moduleStowages){
				getModuleStowageDAO().updateBeforeDelete( sessionContext, moduleStowage );
				}
				for(ModuleStowage moduleStowage:moduleStowages){
					if(moduleStowage.getKeepEmpty()!=null && moduleStowage.getKeepEmpty()!=0l){
				   isGalleyLoaded = true;
				}else{
				   moduleContents = getModuleContentDAO().findModuleContentsByModuleStowage(sessionContext,moduleStowage.getId());
				   // The contents list must not be null. The first stowage with contents stops the
				   // scan, since one is enough to keep the galley.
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
			for ( Long galleyId : deleteGalleyIds ) {
				Galley galley = getGalleyDAO().findGalleyById( sessionContext, galleyId );
				getGalleyDAO().updateBeforeDelete( sessionContext, galley );
			}
			// Dependents go first, then the galleys: module galleys, galley drawings, and galley
			// blocks that name these galleys as associated.
			getModuleGalleyDAO().deleteModuleGalleysByGalleyIds( sessionContext, deleteGalleyIds );
			getDrawingImageDAO().deleteDrawingImageByEntityIds( sessionContext, "DESIGNER_GALLEY", deleteGalleyIds );
			getGalleyBlockDAO().deleteGalleyBlocksByAssocGalleyIds( sessionContext, deleteGalleyIds );
			getGalleyDAO().deleteGalleysByIds(sessionContext, deleteGalleyIds );
			deleteResponse.setDetailedMessage( I18NUtil.getDetailedMessage( "EXCEPTION_DESIGNER_GALLEY_DELETE_SUCCESSFUL", new Object[] {} ) );
			// When some galleys were deleted and others kept, the success message is replaced by
			// the not-possible message and the kept ids are returned as undeleted.
			if ( nonDeleteGalleyIds.size() > 0 ) {
				deleteResponse.setUndeletedIds( nonDeleteGalleyIds.toArray( new Long[0] ) );
				deleteResponse.setDetailedMessage( I18NUtil.getDetailedMessage( "EXCEPTION_DESIGNER_GALLEY_DELETE_NOTPOSSIBLE", new Object[] {} ) );
			}

		} else {
			// When nothing could be deleted, the message names the kept galleys through their key
			// column values and the response carries the galley class name. With no ids at all,
			// the response stays blank.
			if ( nonDeleteGalleyIds.size() > 0 ) {
				deleteResponse.setUndeletedIds( nonDeleteGalleyIds.toArray( new Long[0] ) );
				deleteResponse.setDetailedMessage( I18NUtil.getDetailedMessage( exceptionCodes[3], new Object[] { galleyDAO.getKeyColumnValues(nonDeleteGalleyIds.toArray( new Long[0] )) } ) );
				String className = galleyDAO.getPersistentClass().getName();
				deleteResponse.setDomainObjectName( className );
			}
		}
		return deleteResponse;
	}
	
	public List<StowageBay> findStowageBayByGalley(SessionContext sessionContext,Long galleyId) {
		// A Galley with only its id set serves as the query key for the DAO.
		Galley galley=new Galley();
		galley.setId(galleyId);
		return getStowageBayDAO().findStowageBay(sessionContext,galley);
	}
	
	public List<AircraftLayoutZone> getAircraftLayoutZonesByAircraftLayout( SessionContext sessionContext,
			Long aircraftLayoutId ) throws DesignerException{
		// Alias of findAircraftLayoutZonesByAircraftLayout with the same session-scoped query.
		return findAircraftLayoutZonesByAircraftLayout( sessionContext, aircraftLayoutId );
	}

	
	public List<StowageBay> getAllBaiesFromAircraftLayout(SessionContext sessionContext,Long airCraftLayoutId) throws DesignerException {
		// A layout object with only its id set serves as the key for fetching every bay of the
		// layout.
		AircraftLayout aircraftLayout=new AircraftLayout();
		aircraftLayout.setId(airCraftLayoutId);
		return stowageBayDAO.findStowageBay(sessionContext, aircraftLayout);
	}
	
	
	/**
	 * Adds one bay rule per container type. The bay must have a stowage type itself or, for a
	 * split bay, through its parent. Rules are inserted one at a time, and rejected duplicates are
	 * counted. If all are duplicates the call fails with the container codes; otherwise it returns
	 * the id of the last rule inserted.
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
            // Any failure loading the bay becomes STOWAGERULE_INSERT_FAILED with a one-element
            // argument array holding null.
            stowageBay = getStowageBayDAO().findById( stowageBayId, false );
        } catch ( Exception e1 ) {
            throw new DesignerException( "STOWAGERULE_INSERT_FAILED", new Object[1], new NullPointerException() );
        }

        // A split flag of 0 or less means a plain bay, which must have its own stowage type.
        if (stowageBay.getIsSplitBay() <= 0 ) {
            if (stowageBay.getStowageType() != null) {
                // Not a split bay and it has its own stowage type.
            } else {
                throw new DesignerException( "STOWAGERULE_INSERT_FAILED_STOWAGETYPE", new Object[1], new NullPointerException() );
            }
        } else {
            // A split bay may rely on its parent's stowage type when it has none of its own; the
            // parent is loaded and checked below.
            if (stowageBay.getStowageType() != null) {
                // Split bay with its own stowage type.
            } else {

                try {
                    splitStowageBay = getStowageBayDAO()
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
        // An empty or absent container type list fails with the bay's name as message argument.
        if ( containerTypeIdArray != null && containerTypeIdArray.length > 0 ) {

            contArraySize = containerTypeIdArray.length;

            for (int i = 0; i < containerTypeIdArray.length; i++) {

                try {
                    containerType = getContainerTypeDAO().findById( containerTypeIdArray[i], false );
                  
                } catch ( Exception e ) {
                    e.printStackTrace();
                    throw new DesignerException( "STOWAGERULE_INSERT_FAILED", new Object[] { containerType.getContainerTypeCode() }, e );
                }
                // Codes are joined with a trailing comma, for example "C1,C2,", to name the
                // duplicates if every insert is rejected.
                containerTypeString += containerType.getContainerTypeCode() + ",";
                stowageBayRule = new StowageBayRule();
                stowageBayRule.setStowageBay( stowageBay );
                stowageBayRule.setContainerType( containerType );
                stowageBayRule.setEffDate( DateUtil.getDate() );
                stowageBayRuleSet.add( stowageBayRule );
            }
            int temp = 0;
            for (StowageBayRule stowageBayRules : stowageBayRuleSet) {
                try {
                    // Constraint violations are counted and logged, while other errors abort.
                    // stowageBayRuleId keeps the id of the last rule that did insert.
                    stowageBayRuleId = getStowageBayRuleDAO().insert( sessionContext, stowageBayRules );
                    
                } catch ( ConstraintViolationException cv ) {
                    temp++;
                    logger.error(cv);
                } catch ( Exception e ) {
                    e.printStackTrace();
                    throw new DesignerException( "STOWAGERULE_INSERT_FAILED", new Object[] { containerType.getContainerTypeCode() }, e );
                }

            }

            // When every insert was rejected, the trailing comma is removed and the call fails.
            // For example, three types all already linked give "C1,C2,C3".
            if ( temp == contArraySize ) {
                containerTypeString=containerTypeString.trim().substring( 0, containerTypeString.length() - 1 ).trim();

                throw new DesignerException( "LOADING_CONTAINERTYPE_ALREADY_EXISTS",
                        new Object[] { containerTypeString }, null );

            }

            insertResponse = new InsertResponse();
            insertResponse.setObjectIds( new Long[] { stowageBayRuleId } );
            insertResponse.setDetailedMessage( I18NUtil.getDetailedMessage( "EXCEPTION_DESIGNER_LOADING_CONTAINERTYPE_INSERT_SUCCESSFUL", new Object[] {} ) );

        } else {
            throw new DesignerException( "STOWAGERULE_INSERT_FAILED", new Object[] { stowageBay.getStowageBayName() }, null );
        }
        return insertResponse;
    }
	
	
	
	/**
	 * Assigns a stowage type to a bay that has none. It fills empty space and weight capacities
	 * from the type, converts the block weight with the type's unit, and adds one bay rule per
	 * type rule whose container type has no rule on this bay yet. The bay is saved once at the
	 * end.
	 */
	public InsertResponse insertStowageBayRule( SessionContext sessionContext,
			Long stowageBayId, Long stowageTypeId ) throws DesignerException {
		
		StowageBayRule stowageBayRule = null;
		InsertResponse insertResponse = null;
		StowageBay stowageBay = null;
		StowageType stowageType = null;
		List<StowageTypeRule> stowageTypeRuleList = new ArrayList<StowageTypeRule>();
		
		try {
			// Any lookup failure is reported as STOWAGERULE_INSERT_FAILED with an empty string
			// argument.
			stowageBay = getStowageBayDAO().findStowageBayById(sessionContext,stowageBayId);
		}catch (Exception e1) {
			throw new DesignerException( "STOWAGERULE_INSERT_FAILED", new Object[]{""}, new NullPointerException() );
		}
		
		// A bay holds one stowage type at a time, so assigning a second one is refused.
		if(stowageBay.getStowageType()!=null){
			 throw new DesignerException( "STOWAGERULE_INSERT_MULTIPLE_STOWAGETYPE_FAILED", new Object[]{""}, new NullPointerException() );
         }

		try {
			stowageType = getStowageTypeDAO().findById(stowageTypeId, false);
		} catch (Exception e1) {
			throw new DesignerException( "STOWAGERULE_INSERT_FAILED", new Object[]{""}, new NullPointerException() );
		}

		// A split stowage type needs the bay to reference a parent bay.
		if (stowageType.getIsSplit() > 0
				&& stowageBay.getStowageBay() == null) {
			throw new DesignerException( "STOWAGETYPE_NOT_ASSOCIATED_WITH_STOWAGEBAY", null, new NullPointerException() );

		}			

		UnitOfMeasureUtil unitOfMeasure = new UnitOfMeasureUtil();
		if (stowageType != null) {
			stowageBay.setStowageType(stowageType);
			// Space capacity is taken from the type when the bay's is null or 0. For example, a
			// bay at 0 with a type at 6 gets 6.
			if ((stowageBay.getStowageSpaceCapacity() == null || stowageBay.getStowageSpaceCapacity().doubleValue() == 0.0)) {
				stowageBay.setStowageSpaceCapacity(stowageType.getStowageSpaceCapacity());
			}			
			// Weight is defaulted only when it is exactly 0, so it must be non-null. The type's
			// capacity, base weight and unit then replace the bay's.
			if ((stowageBay.getWeightCapacity().doubleValue() == 0.0)) {
				stowageBay.setWeightCapacity(stowageType.getStowageWeightCapacity());
				stowageBay.setStowageBayBaseMaxWeight(unitOfMeasure.unitToStandard(stowageBay.getWeightCapacity(), stowageType.getWeightUnit().getAbbreviation().trim()));
				stowageBay.setUom(stowageType.getWeightUnit());
			}
			// The block base weight is always converted with the type's weight unit, even when the
			// bay has a unit of its own.
			stowageBay.setStowageBlockBaseMaxWeight(unitOfMeasure.unitToStandard(stowageBay.getStowageBlockMaxWeight(),
					stowageType.getWeightUnit().getAbbreviation().trim()));
			
			stowageTypeRuleList = getStowageTypeRuleDAO()
					.findLoadingRulesForStowageType( sessionContext,stowageTypeId );

			// A type without loading rules cannot be assigned.
			if (stowageTypeRuleList == null || !(stowageTypeRuleList.size() >= 1)) {
				throw new DesignerException( "STOWAGETYPE_DONT_HAVE_ANY_RULES", new Object[]{stowageType.getStowageTypeCode()}, null );
			}
			
			for (StowageTypeRule bayTypeRule: stowageTypeRuleList) {
				List<StowageBayRule>  stowageBayRuleList = getStowageBayRuleDAO()
						.findStowageBayRuleByContainerTypeIdandStowageBayId( sessionContext,stowageBayId,bayTypeRule.getContainerType().getId() );
				// Container types that already have a rule on this bay are skipped, and so are
				// cases where the DAO returns null.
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
				// A type rule without a container type aborts the whole assignment before anything
				// is saved.
				if (bayTypeRule.getContainerType() != null) {
					stowageBayRule.setContainerType(bayTypeRule.getContainerType());
					stowageBay.getStowageBayRules().add( stowageBayRule );
				} else {
					throw new DesignerException( "STOWAGERULE_INSERT_FAILED", new Object[]{""},new NullPointerException() );
				}
			}
			try {
				// New rules are added to the bay's rule collection and saved through the bay
				// update rather than through the rule DAO.
				getStowageBayDAO().update( sessionContext, stowageBay );
			} catch (Exception e) {
				throw new DesignerException( "STOWAGERULE_INSERT_FAILED", new Object[]{""},e );
			}
			insertResponse = new InsertResponse();
			// The response carries the bay id and the bay object, not the ids of the new rules.
			insertResponse.setObjectIds(new Long[]{stowageBayId});
			insertResponse.setDomainObject(stowageBay);
			insertResponse.setDetailedMessage(I18NUtil.getDetailedMessage("EXCEPTION_DESIGNER_STOWAGERULE_INSERT_SUCCESSFUL", new Object[]{}));
		} else {
			throw new DesignerException( "STOWAGERULE_INSERT_FAILED", new Object[]{""},new NullPointerException() );
		}
		return insertResponse;
	}

/**
 * Detaches the stowage type from a bay and deletes its rules unless loaded content prevents it.
 * For split bays, the usage checks and the rule list also cover the parent bay. With no rules,
 * only the type link is cleared, and a bay without a type is refused.
 */
public DeleteResponse removeAllStowageBayRule(SessionContext sessionContext, Long stowageBayId) throws GenericBusinessException {

    List<StowageBayRule> stowageBayRuleList = new ArrayList<StowageBayRule>();
    List<StowageBayRule> stowageBayRuleList2 = new ArrayList<StowageBayRule>();
    StowageBay stowageBay= null;
	Boolean isUsedInNonDraftProducts=false;
	Boolean isUsed=false;
	Boolean isAssociatedWithLoader=false;
	DeleteResponse deleteResponse= new DeleteResponse();
	// The bay is loaded before the id check, so a non-positive id still reaches findById first.
	stowageBay = getStowageBayDAO().findById(stowageBayId, false);


	if(stowageBayId > 0L){
		// A split bay is checked through its parent when the bay itself shows no use; the loader
		// association and non-draft checks below follow the same pattern.
		isUsed = getModuleContentDAO().isUsedInAnyProds(sessionContext, stowageBayId);
            if (!isUsed && stowageBay.getIsSplitBay().longValue() == 1L) {
                if (stowageBay.getStowageBay() != null) {
                    isUsed = getModuleContentDAO().isUsedInAnyProds(sessionContext, stowageBay.getStowageBay().getId());
                }
            }
            isAssociatedWithLoader = getModuleContentDAO().isAssociatedInLoader(sessionContext, stowageBayId);
            if (!isAssociatedWithLoader && stowageBay.getIsSplitBay().longValue() == 1L) {
                if (stowageBay.getStowageBay() != null) {
                    isAssociatedWithLoader = getModuleContentDAO().isAssociatedInLoader(sessionContext, stowageBay.getStowageBay().getId());
                }
            }

            // The rules of the bay and of its parent are combined, so both are deleted or reported
            // together.
            stowageBayRuleList = getStowageBayRuleDAO().findStowageRules(sessionContext, stowageBayId);
            if (stowageBay.getIsSplitBay().longValue() == 1L) {
                if (stowageBay.getStowageBay() != null) {
                    stowageBayRuleList2 = getStowageBayRuleDAO().findStowageRules(sessionContext, stowageBay.getStowageBay().getId());
                    stowageBayRuleList.addAll(stowageBayRuleList2);
                }
            }
            isUsedInNonDraftProducts = getModuleContentDAO().isUsedInNonDraftProds(sessionContext, stowageBayId);
            if (!isUsedInNonDraftProducts && stowageBay.getIsSplitBay().longValue() == 1L) {
                if (stowageBay.getStowageBay() != null) {
                    isUsedInNonDraftProducts = getModuleContentDAO().isUsedInNonDraftProds(sessionContext, stowageBay.getStowageBay().getId());
                }
            }
            if (stowageBayRuleList != null && stowageBayRuleList.size() > 0) {

                Long[] stowageBayRuleIdArray = new Long[stowageBayRuleList.size()];
                int i = 0;
                for (StowageBayRule stowageBayRule : stowageBayRuleList) {
                    stowageBayRuleIdArray[i] = stowageBayRule.getId();
                    i++;
                }

                // Content tied to the loader blocks removal. Use in non-draft products gives the
                // partial message; use elsewhere gives the removed-content message. Both return
                // the rule ids as undeleted.
                if (isAssociatedWithLoader && ((isUsedInNonDraftProducts) || (isUsed))) {
                    if (isUsedInNonDraftProducts) {
                        {
                            try {
                                deleteResponse.setUndeletedIds(stowageBayRuleIdArray);
                                deleteResponse.setDetailedMessage(I18NUtil.getDetailedMessage("EXCEPTION_DESIGNER_STOWAGETYPE_DISASSOCIATED_WITH_STOWAGEBAY_PARTIAL",new Object[]{getStowageTypeDAO().getKeyColumnValues(new Long[]{stowageBay.getStowageType().getId()})}));
                                deleteResponse.setDomainObjectName(getStowageBayRuleDAO().getPersistentClass().getName());
                                return deleteResponse;
                            } catch (Exception e) {
                                throw new DesignerException("STOWAGETYPE_DISASSOCIATED_WITH_STOWAGEBAY_FAILED", new Object[]{stowageBay.getStowageBayNo()}, null);
                            }
                        }
                    } else {
                        if ((isUsed) && (!isUsedInNonDraftProducts)) {
                            {
                                try {
                                    deleteResponse.setUndeletedIds(stowageBayRuleIdArray);
                                    deleteResponse.setDetailedMessage(I18NUtil.getDetailedMessage("EXCEPTION_DESIGNER_STOWAGETYPE_DISASSOCIATED_REMOVED_CONTENT",new Object[]{getStowageTypeDAO().getKeyColumnValues(new Long[]{stowageBay.getStowageType().getId()})}));
                                    deleteResponse.setDomainObjectName(getStowageBayRuleDAO().getPersistentClass().getName());
                                    return deleteResponse;
                                } catch (Exception e) {
                                    throw new DesignerException("STOWAGETYPE_NOT_ASSOCIATED_WITH_STOWAGEBAY", new Object[]{stowageBay.getStowageBayNo()}, null);
                                }
                            }
					}else{
						return deleteResponse;
					}
				}
			}else{
				// The bay is reloaded before the type is cleared. The parent's type is also
				// cleared in memory, and the bay is then saved.
				stowageBay = getStowageBayDAO().findById(stowageBayId, false);
				if (stowageBay.getStowageType() != null) {
                    stowageBay.setStowageType(null);
                    if (stowageBay.getStowageBay() != null && stowageBay.getStowageBay().getStowageType() != null) {
                        stowageBay.getStowageBay().setStowageType(null);
                    }
                    try
				{
					getStowageBayDAO().update(sessionContext, stowageBay);
				} catch (Exception e) {
					throw new DesignerException("STOWAGETYPE_DISASSOCIATED_WITH_STOWAGEBAY_FAILED", new Object[]{stowageBay.getStowageBayNo()},null);
				}
                    String[] exceptionCodes = new String[]{"STOWAGERULE_INVALID_OBJECT", "STOWAGETYPE_DISASSOCIATED_WITH_STOWAGEBAY_FAILED", "EXCEPTION_DESIGNER_STOWAGETYPE_DISASSOCIATED_WITH_STOWAGEBAY_SUCCESSFUL", "EXCEPTION_DESIGNER_STOWAGETYPE_DISASSOCIATED_WITH_STOWAGEBAY_PARTIAL"};

				// Rules are deleted through the inherited helper after the type link is cleared,
				// so the returned message comes from that helper.
				return delete(sessionContext, stowageBayRuleIdArray, getStowageBayRuleDAO(), exceptionCodes, DesignerException.class);
				}else{
				throw new DesignerException("STOWAGETYPE_NOT_ASSOCIATED_WITH_STOWAGEBAY", new Object[]{stowageBay.getStowageBayNo()},null);
			}
        }
    } else {
        // With no rules, only the type link is cleared, and a success response is built here
        // directly.
        stowageBay = getStowageBayDAO().findById(stowageBayId, false);
        if (stowageBay.getStowageType() != null) {
            stowageBay.setStowageType(null);
            try
		{
			getStowageBayDAO().update(sessionContext, stowageBay);
				deleteResponse.setTitle("Sucess");
			deleteResponse.setType("SUCCESS");
			deleteResponse.setDetailedMessage(I18NUtil.getDetailedMessage("EXCEPTION_DESIGNER_STOWAGETYPE_DISASSOCIATED_WITH_STOWAGEBAY_SUCCESSFUL",new Object[]{}));
                            return deleteResponse;
            } catch (Exception e) {
                throw new DesignerException("STOWAGETYPE_DISASSOCIATED_WITH_STOWAGEBAY_FAILED", new Object[]{stowageBay.getStowageBayNo()}, null);
            }
        } else {
            throw new DesignerException("STOWAGETYPE_NOT_ASSOCIATED_WITH_STOWAGEBAY", new Object[]{stowageBay.getStowageBayNo()}, null);
        }
    }
}else {
		throw new DesignerException("STOWAGERULE_FETCH_FAILED", null , new NullPointerException());
	}
}




	/**
	 * Returns a list of <code>StowageBayRule</code> objects for the given stowage bay
	 * @param sessionContext
	 * @param stowageBayId
	 * @return a list of <code>StowageBayRule</code> objects for the given stowage bay
	 * @throws DesignerException
	 */
	public List<StowageBayRule> findStowageRules(SessionContext sessionContext,	Long stowageBayId) throws DesignerException {
	    return getStowageBayRuleDAO().findStowageRules(sessionContext, stowageBayId);
	}
    public DeleteResponse removeStowageBayRule(SessionContext sessionContext,Long stowageBayRuleId) throws GenericBusinessException {
        Boolean isContentsAreLoaded=false;
        StowageBayRule stowageBayRule=getStowageBayRuleDAO().findStowageRule(sessionContext,stowageBayRuleId);
        // Loaded content for this bay and container type decides whether the single rule may be
        // deleted.
        isContentsAreLoaded=getModuleContentDAO().findModuleContentsByStowageBayAndContainerType(sessionContext,stowageBayRule.getStowageBay().getId(),stowageBayRule.getContainerType().getId());
        Long[] stowageBayRuleIdArray = new Long[1];
        stowageBayRuleIdArray[0] = stowageBayRuleId;
        Long[] containerTypeAsRule=new Long[1];
        containerTypeAsRule[0]=stowageBayRule.getContainerType().getId();

        // Without loaded content, the inherited helper deletes the rule; otherwise a partial
        // response names the container type.
        if(!isContentsAreLoaded)
        {

            String[] exceptionCodes = new String[]{"STOWAGERULE_INVALID_OBJECT", "STOWAGERULE_DELETE_FAILED", "EXCEPTION_DESIGNER_STOWAGERULE_DELETE_SUCCESSFUL", "EXCEPTION_DESIGNER_STOWAGERULE_DELETE_PARTIAL"};

        return delete(sessionContext, stowageBayRuleIdArray, getStowageBayRuleDAO(), exceptionCodes, DesignerException.class);

        }
        else {

            DeleteResponse deleteResponse = new DeleteResponse();
            deleteResponse.setUndeletedIds(stowageBayRuleIdArray);
            deleteResponse.setDetailedMessage(I18NUtil.getDetailedMessage("EXCEPTION_DESIGNER_STOWAGERULE_DELETE_PARTIAL",new Object[]{getContainerTypeDAO().getKeyColumnValues(containerTypeAsRule)}));
            deleteResponse.setDomainObjectName(getStowageBayRuleDAO().getPersistentClass().getName());
            return deleteResponse;

        }


    }



    public DeleteResponse deleteStowageBay(SessionContext sessionContext, Long stowageBayId, Long galleyId) throws GenericBusinessException {

        Long[] stowageBayIdArray = null;
        String[] exceptionCodes = null;
        // The bay is loaded first; its split flag and parent drive the usage checks.
        StowageBay stowageBay = getStowageBayDAO().findById(stowageBayId, false);
        Boolean isContentsAreLoaded = false;
		DeleteResponse deleteResponse= new DeleteResponse();
        int countNonraftProducts = 0;
        exceptionCodes = new String[]{"STOWAGEBAY_INVALID_OBJECT", "STOWAGEBAY_DELETE_FAILED", "EXCEPTION_DESIGNER_STOWAGEBAY_DELETE_SUCCESSFUL", "EXCEPTION_DESIGNER_STOWAGEBAY_DELETE_PARTIAL"};
        // galleyId is only checked for null; a null id fails with STOWAGEBAY_DELETE_FAILED and the
        // bay number.
        if (galleyId != null) {
            countNonraftProducts = 0;
            isContentsAreLoaded = false;
            Boolean isUsedInNonDraftProducts = false;
            Boolean isUsed = false;
            Boolean isAssociatedWithLoader = false;
            // A split bay is checked through its parent when the bay itself shows no use, as in
            // removeAllStowageBayRule.
            isUsed = getModuleContentDAO().isUsedInAnyProds(sessionContext, stowageBayId);
            if (!isUsed && stowageBay.getIsSplitBay().longValue() == 1L) {
                if (stowageBay.getStowageBay() != null) {
                    isUsed = getModuleContentDAO().isUsedInAnyProds(sessionContext, stowageBay.getStowageBay().getId());
                }
            }
            isAssociatedWithLoader = getModuleContentDAO().isAssociatedInLoader(sessionContext, stowageBayId);
            if (!isAssociatedWithLoader && stowageBay.getIsSplitBay().longValue() == 1L) {
                if (stowageBay.getStowageBay() != null) {
                    isAssociatedWithLoader = getModuleContentDAO().isAssociatedInLoader(sessionContext, stowageBay.getStowageBay().getId());
                }
            }
            isUsedInNonDraftProducts = getModuleContentDAO().isUsedInNonDraftProds(sessionContext, stowageBayId);
            if (!isUsedInNonDraftProducts && stowageBay.getIsSplitBay().longValue() == 1L) {
                if (stowageBay.getStowageBay() != null) {
                    isUsedInNonDraftProducts = getModuleContentDAO().isUsedInNonDraftProds(sessionContext, stowageBay.getStowageBay().getId());
                }
            }
            // Content tied to the loader blocks deletion. Use in non-draft products gives the
            // partial message, and use elsewhere gives the delete-continue message.
            if (isAssociatedWithLoader && ((isUsedInNonDraftProducts) || (isUsed))) {
                if (isUsedInNonDraftProducts) {
                    {
                        deleteResponse.setUndeletedIds(new Long[]{stowageBay.getId()});
                        deleteResponse.setDetailedMessage(I18NUtil.getDetailedMessage(exceptionCodes[3],new Object[]{stowageBayDAO.getKeyColumnValues(new Long[]{stowageBay.getId()})}));
                        deleteResponse.setDomainObjectName(stowageBayDAO.getPersistentClass().getName());
                        return deleteResponse;
                    }
                } else {
                    if ((isUsed) && (!isUsedInNonDraftProducts)) {
                        {
                            deleteResponse.setUndeletedIds(new Long[]{stowageBay.getId()});
                            deleteResponse.setDetailedMessage(I18NUtil.getDetailedMessage("EXCEPTION_DESIGNER_STOWAGEBAY_DELETE_CONTINUE",new Object[]{stowageBayDAO.getKeyColumnValues(new Long[]{stowageBay.getId()})}));
                            deleteResponse.setDomainObjectName(stowageBayDAO.getPersistentClass().getName());
                            return deleteResponse;
                        }
					}else{
					return deleteResponse;
				}
			}
            } else {
                // A split bay is deleted together with its parent. The array holds two ids
                // whenever a parent is set; for example, bay 40 with parent 12 gives [40,
                // 12].
                if (stowageBay.getStowageBay() != null) {
                    // The array has two slots whenever the bay references a parent, so the parent
                    // is deleted in the same call.
                    stowageBayIdArray = new Long[2];
                } else {
                    stowageBayIdArray = new Long[1];
                }
                stowageBayIdArray[0] = stowageBayId;
                if (stowageBay != null && stowageBay.getStowageBay() != null) {
                    stowageBayIdArray[1] = stowageBay.getStowageBay().getId();
                }

                // The inherited delete is called with the extra flag true, as for full layout
                // deletes.
                deleteResponse = delete(sessionContext, stowageBayIdArray, getStowageBayDAO(), exceptionCodes, DesignerException.class, true);
                // Delete the reference of stowageBayId from the ScratchPad table

                if (deleteResponse != null && deleteResponse.getUndeletedIds().length == 0) {
                    // Scratch pad entries for the deleted ids are removed only when the delete
                    // reported no undeleted ids.
                    EntityType entityType=new EntityType();
                    entityType.setEntityTypeCode("StowageBay");
                    getScratchPadManager().deleteFromScratchPad(sessionContext, stowageBayIdArray,entityType );
                }
                return deleteResponse;

            }
        } else {
            throw new DesignerException("STOWAGEBAY_DELETE_FAILED", new Object[]{stowageBay.getStowageBayNo()}, null);
        }
    }


	/**
	 * Returns associated split bays for Normal Stowage Bay
	 * @param sessionContext
	 * @param stowageBayId
	 * @return List<StowageBay>
	 * @throws DesignerException
	 */
	public List<StowageBay> getAssociatedSplitBaies(SessionContext sessionContext, Long stowageBayId) throws DesignerException{
		// Returns the split bays associated with the given bay, with that bay itself appended
		// last. No split bays, or an unknown bay, fail with SPLIT_STOWAGEBAY_FETCH_FAILED.
		List<StowageBay> stowageBayList = new ArrayList<StowageBay>();
		StowageBay stowageBay = null;
		stowageBayList = getStowageBayDAO().getAssociatedSplitBaies(sessionContext, stowageBayId);
		// The given bay is loaded only when split bays exist, so an error here means one of the
		// two conditions failed.
		if(stowageBayList != null && stowageBayList.size() > 0){
			stowageBay = getStowageBayDAO().findStowageBayById(sessionContext, stowageBayId);
			if(stowageBay != null){
				stowageBayList.add(stowageBay);
			}
			else{
				throw new DesignerException("SPLIT_STOWAGEBAY_FETCH_FAILED", new Object[]{stowageBayId}, null);
			}
		}
		else{
			throw new DesignerException("SPLIT_STOWAGEBAY_FETCH_FAILED", new Object[]{stowageBayId}, null);
		}
		return stowageBayList;
	}

	/**
	 * Returns the first associated split bay, or null when the DAO finds none.
	 */
	public StowageBay getAssociatedSplitBay(SessionContext sessionContext, Long stowageBayId) throws DesignerException{
		List<StowageBay> stowageBayList = new ArrayList<StowageBay>();
		stowageBayList = getStowageBayDAO().getAssociatedSplitBaies(sessionContext, stowageBayId);
		if(stowageBayList != null && stowageBayList.size() > 0){
			return stowageBayList.get(0);
		}
		else{
			return null;
		}
	}

	/**
	 * Deletes the given drawing image.
	 * @param drawingImageId Id of the drawingImage to be deleted
	 * @throws DesignerException
	 */
	public DeleteResponse deleteDrawingImage(SessionContext sessionContext, Long drawingImageId) throws DesignerException {

		try
		{
			// Any delete failure becomes DRAWING_IMAGE_DELETE_FAILED; success returns an empty
			// response.
			getDrawingImageDAO().delete(drawingImageId);
		}
		catch(Exception e){
			throw new DesignerException("DRAWING_IMAGE_DELETE_FAILED", null, e);
		}
		return new DeleteResponse();
	}

	public List<StowageBay> getSplitBaiesForGalley(SessionContext sessionContext , Long galleyId , Long stowageBayId) throws DesignerException{
		// Split and normal bay lookups for galleys and layouts pass straight to the DAO with the
		// given bay id.
		return getStowageBayDAO().getSplitBaiesForGalley(sessionContext, galleyId, stowageBayId);
	}

	public List<StowageBay> getNormalBaiesForGalley(SessionContext sessionContext , Long galleyId , Long stowageBayId) throws DesignerException{
		return getStowageBayDAO().getNormalBaiesForGalley(sessionContext, galleyId, stowageBayId);
	}

	public List<StowageBay> getSplitBaiesForAirCraftLayout(SessionContext sessionContext , Long airCraftLayoutId , Long stowageBayId) throws DesignerException{
		return getStowageBayDAO().getSplitBaiesForAirCraftLayout(sessionContext, airCraftLayoutId, stowageBayId);
	}

	public List<StowageBay> getNormalBaiesForAirCraftLayout(SessionContext sessionContext , Long airCraftLayoutId , Long stowageBayId) throws DesignerException{
		return getStowageBayDAO().getNormalBaiesForAirCraftLayout(sessionContext, airCraftLayoutId, stowageBayId);
	}


	/**
	 * This method is used to return the normal bays for an aircraft layout
	 * @param sessionContext
	 * @param airCraftLayoutId
	 * @return List
	 */
	public List<StowageBay> getFrontBaiesAndNormalBaiesForLayout(SessionContext sessionContext , Long airCraftLayoutId ,Long stowageBayId ) throws DesignerException{
		// Returns the DAO's normal bays for the layout, copied into a fresh list that is empty
		// rather than null when nothing is found.
		List<StowageBay> stowageBayList = new ArrayList<StowageBay>();
		List<StowageBay> normalStowageBayList = null;
		normalStowageBayList = getStowageBayDAO().getNormalBaiesForAirCraftLayout(sessionContext ,airCraftLayoutId , stowageBayId);
		if (normalStowageBayList != null && normalStowageBayList.size() > 0) {
			stowageBayList.addAll(normalStowageBayList);
		}
		return stowageBayList;
	}

	/**
	 * This method is used to return the normal bays for a galley
	 * @param sessionContext
	 * @param galleyId
	 * @return List
	 */
	public List<StowageBay> getFrontBaiesAndNormalBaiesForGalley(SessionContext sessionContext , Long galleyId , Long stowageBayId) throws DesignerException{
		// Same as the layout variant, for one galley: only the DAO's normal bays are copied into a
		// fresh list.
		List<StowageBay> stowageBayList = new ArrayList<StowageBay>();
		List<StowageBay> normalStowageBayList = null;
		normalStowageBayList = getStowageBayDAO().getNormalBaiesForGalley(sessionContext, galleyId , stowageBayId);
		if (normalStowageBayList != null && normalStowageBayList.size() > 0) {
			stowageBayList.addAll(normalStowageBayList);
		}
		return stowageBayList;
	}

	/**
	 * This method is used to retrive the stowagebay by id
	 * @param sessionContext
	 * @param stowageBayId
	 * @return StowageBay Object
	 */
	public StowageBay getStowageBayById(SessionContext sessionContext, Long stowageBayId) throws GenericBusinessException{
		// Plain lookup by bay id; insertStowageBay uses it to reload a new bay before attaching it
		// to modules.
		return getStowageBayDAO().findStowageBayById(sessionContext, stowageBayId);
	}

	public UnitOfMeasure getUomObject(Long uomId) {
        // The unit lookup runs under an AppContext with fixed application and carrier names, not
        // under the caller's session.
        AppContext appContext = new AppContext();
        appContext.setAppName("gp");
        appContext.setCarrierName("delta");
        UnitOfMeasure uom = null;
        try {
            // A DAO failure is printed and null is returned.
            uom = getUomDAO().getUom(appContext, uomId);
        } catch (DAOException daoException) {
            // A DAO failure is printed and null is returned, so callers must handle a null UnitOfMeasure.
            daoException.printStackTrace();
        }
        return uom;
    }

    public ContainerType findContainerTypeByBayRuleId(SessionContext sessionContext,Long stowageBayRuleId) {
		// Finds the container type behind one bay rule.
		return getStowageBayRuleDAO().findContainerTypeByBayRuleId(sessionContext,stowageBayRuleId);
	}

    public List<AircraftLayout> getDistinctLayoutCode(SessionContext sessionContext){
		List<AircraftLayout> aircraftLayoutList= new ArrayList<AircraftLayout>();
		List<String> layoutCodeList= new ArrayList<String>();
		// Each distinct layout code becomes a new AircraftLayout built with the one-argument
		// constructor; with no codes, an empty list is returned.
		layoutCodeList = getAircraftLayoutDAO().getDistinctLayoutCode(sessionContext);
		if(layoutCodeList !=null && layoutCodeList.size()>0){
			AircraftLayout aircraftLayout=null;
			for(String layoutCode:layoutCodeList){
				aircraftLayout= new AircraftLayout(layoutCode);
				aircraftLayoutList.add(aircraftLayout);
			}
			return aircraftLayoutList;
		}
		else{
			return aircraftLayoutList;
		}
	}

    public List<StowageBay> findStowageBayListByGalleyId(SessionContext sessionContext, Long galleyId) throws DesignerException {
		// Returns the bays of one galley; the layout copy and versioning code uses the DAO form of
		// this call to build its bay id maps.
		return getStowageBayDAO().findStowageBayListByGalleyId(sessionContext, galleyId);
	}


    public Long findGalleyIdByCodeAndAircraftLayoutId(SessionContext sessionContext,String galleyCode,Long aircraftLayoutId) throws DesignerException {
		// Returns only the galley id for a code within a layout; the copy code uses this to pair
		// originals with copies.
		return getGalleyDAO().findGalleyIdByCodeAndAircraftLayoutId(sessionContext, galleyCode, aircraftLayoutId);
	}

	/**
	 * This method is used to find the galley by Code and AircraftLayoutId
	 * @param galleyCode
	 * @param aircraftLayoutId
	 * @return Galley
	 * @throws DesignerException
	 */
	public Galley findGalleyIdByCodeAndAircraftLayoutIdISComp(SessionContext sessionContext,String galleyCode,Long aircraftLayoutId) throws DesignerException {
		// Returns the galley object rather than just its id, for the given code and layout.
		return getGalleyDAO().findGalleyIdByCodeAndAircraftLayoutIdISComp(sessionContext, galleyCode, aircraftLayoutId);
	}

	/**
	 * Returns the Galleys for the given AircraftLayoutZone
	 * @param sessionContext
	 * @param aircraftLayoutZoneId
	 * @return List<Galley>
	 */
	public List<Galley> findGalleysByAircraftLayoutZoneId(SessionContext sessionContext,Long aircraftLayoutZoneId) {
		// findAircraftLayoutZonesUsage calls this once per zone to decide each zone's isUsed flag.
		return getGalleyDAO().findGalleysByAircraftLayoutZoneId(sessionContext, aircraftLayoutZoneId);
	}

}
