/*
 * Builds new, unsaved copies of aircraft layout object graphs so that a layout, its galleys and
 * their stowage bays can be duplicated under a target layout. Instance code also copies container
 * versions onto another container type. The static copiers cascade: each galley copier calls a
 * stowage bay copier, and that calls the rule, block and link copiers. Every child copy points
 * back to its new parent, while shared references such as zones, container types and associated
 * bays are reused rather than duplicated. Most copies take the session's carrier id and user name,
 * the current date for audit fields, and the target layout's effective date. The only shared
 * mutable state is the static drawing DAO handle filled by setDrawingImageDAO, which the Set-based
 * copyGalley needs before it runs.
 */
package com.evromex.gp.business.designer.util;

import com.evromex.gp.business.common.manager.PreferenceManager;
import com.evromex.gp.business.containercatalog.dao.ContainerContentsDAO;
import com.evromex.gp.business.containercatalog.dao.ContainerSlotDAO;
import com.evromex.gp.business.containercatalog.exception.ContainerCatalogException;
import com.evromex.gp.business.containercatalog.manager.ContainerManager;
import com.evromex.gp.business.containercatalog.vo.ContainerVO;
import com.evromex.gp.business.designer.dao.DrawingImageDAO;
import com.evromex.gp.business.designer.exception.DesignerException;
import com.evromex.gp.business.designer.manager.ContainerTypeManager;
import com.evromex.gp.business.designer.manager.FleetManager;
import com.evromex.gp.business.imagelibrary.exception.ImageLibraryException;
import com.evromex.gp.business.imagelibrary.manager.ImageLibraryManager;
import com.evromex.gp.business.noteslibrary.exception.NotesLibraryException;
import com.evromex.gp.business.noteslibrary.manager.NotesEntityManager;
import com.evromex.gp.core.InsertResponse;
import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.util.DateUtil;
import com.evromex.gp.domain.AircraftConfig;
import com.evromex.gp.domain.AircraftConfigPax;
import com.evromex.gp.domain.AircraftLayout;
import com.evromex.gp.domain.AircraftLayoutZone;
import com.evromex.gp.domain.AircraftTailRegistration;
import com.evromex.gp.domain.ContainerLoadingType;
import com.evromex.gp.domain.ContainerType;
import com.evromex.gp.domain.ContainerVrsn;
import com.evromex.gp.domain.DrawingImage;
import com.evromex.gp.domain.Galley;
import com.evromex.gp.domain.GalleyBlock;
import com.evromex.gp.domain.ImageUsage;
import com.evromex.gp.domain.StowageBay;
import com.evromex.gp.domain.StowageBayRule;
import com.evromex.gp.domain.StowageBlock;
import com.evromex.gp.domain.StowageLink;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.sql.DataSource;

import org.hibernate.SessionFactory;

/**
 * Configured as a bean through the setters below. Only copyContainersForContainerType and the
 * Set-based copyGalley depend on injected state; every other copier is pure object construction
 * and touches no database.
 */
public class CopyUtility {

	/**
	 * Collaborators reached through the getters. copyContainersForContainerType uses the container
	 * type, preference, container, notes and image managers plus the session factory; none of them
	 * is read by the static copy methods.
	 */
	private FleetManager fleetManager;
	private ContainerManager containerManager;
	private PreferenceManager preferenceManager;
	private NotesEntityManager notesEntityManger;
	private ImageLibraryManager imageLibraryManager ;
	private ContainerContentsDAO containerContentsDAO;
	private ContainerSlotDAO containerSlotDAO;
	private ContainerTypeManager containerTypeManager;
	private DataSource dataSource;
    private SessionFactory sessionFactory;
    private DrawingImageDAO drawingImageDAO;
    // static handle so the static copy methods can reach the injected DAO
    private static DrawingImageDAO drawingImageDAOget;
 	public DrawingImageDAO getDrawingImageDAO() {
		return drawingImageDAO;
	}
 	
 	/**
 	 * Returns the handle assigned in setDrawingImageDAO. It is null until that setter has run on
 	 * some instance, so a static caller that needs it must run after configuration.
 	 */
 	public static DrawingImageDAO getDrawingDAO() {
		return drawingImageDAOget;
	}

	/**
	 * Assigns both the instance field and the static handle. If several instances are configured,
	 * the last call decides which DAO every static copy method uses.
	 */
	public void setDrawingImageDAO(DrawingImageDAO drawingImageDAO) {
		this.drawingImageDAO = drawingImageDAO;
		drawingImageDAOget = this.drawingImageDAO;
	}

	public SessionFactory getSessionFactory() {
		return sessionFactory;
	}

	/**
	 * copyContainersForContainerType calls getCurrentSession on this factory, so a current session
	 * must be bound in the calling context when that method runs.
	 */
	public void setSessionFactory(SessionFactory sessionFactory) {
		this.sessionFactory = sessionFactory;
	}

	public DataSource getDataSource() {
		return dataSource;
	}

	public void setDataSource(DataSource dataSource) {
		this.dataSource = dataSource;
	}
	
	public ContainerTypeManager getContainerTypeManager() {
		return containerTypeManager;
	}

	public void setContainerTypeManager(ContainerTypeManager containerTypeManager) {
		this.containerTypeManager = containerTypeManager;
	}

	public ContainerSlotDAO getContainerSlotDAO() {
		return containerSlotDAO;
	}

	public void setContainerSlotDAO(ContainerSlotDAO containerSlotDAO) {
		this.containerSlotDAO = containerSlotDAO;
	}

	public ContainerContentsDAO getContainerContentsDAO() {
		return containerContentsDAO;
	}

	public void setContainerContentsDAO(ContainerContentsDAO containerContentsDAO) {
		this.containerContentsDAO = containerContentsDAO;
	}

	public PreferenceManager getPreferenceManager() {
		return preferenceManager;
	}

	public ContainerManager getContainerManager() {
		return containerManager;
	}

	public void setContainerManager(ContainerManager containerManager) {
		this.containerManager = containerManager;
	}

	public void setPreferenceManager(PreferenceManager preferenceManager) {
		this.preferenceManager = preferenceManager;
	}

	public FleetManager getFleetManager() {
		return fleetManager;
	}

	public void setFleetManager(FleetManager fleetManager) {
		this.fleetManager = fleetManager;
	}

	public NotesEntityManager getNotesEntityManger() {
		return notesEntityManger;
	}

	public void setNotesEntityManger(NotesEntityManager notesEntityManger) {
		this.notesEntityManger = notesEntityManger;
	}

	public ImageLibraryManager getImageLibraryManager() {
		return imageLibraryManager;
	}

	public void setImageLibraryManager(ImageLibraryManager imageLibraryManager) {
		this.imageLibraryManager = imageLibraryManager;
	}

	/**
	 * Deep-copies a layout header together with its zones, its configs with their passenger rows,
	 * and its tail registrations into a brand-new graph with no ids. The version number and
	 * effective date are carried over unchanged, and the source's audit fields are replaced by the
	 * session user, the current date and the session carrier. The zone, config and tail
	 * registration sets must be non-null, because each is iterated directly; an empty set simply
	 * yields an empty set on the copy.
	 */
	public static AircraftLayout copyAircraftLayout (AircraftLayout aircraftLayout, SessionContext sessionContext) {
		AircraftLayout copyAircraftLayout = new AircraftLayout();
		copyAircraftLayout.setAircraftLayoutCode(aircraftLayout.getAircraftLayoutCode());
		copyAircraftLayout.setAircraftLayoutName(aircraftLayout.getAircraftLayoutName());
		copyAircraftLayout.setAircraftLayoutDesc(aircraftLayout.getAircraftLayoutDesc());
		copyAircraftLayout.setAircraftType(aircraftLayout.getAircraftType());
		copyAircraftLayout.setVersionNo(aircraftLayout.getVersionNo());
		copyAircraftLayout.setEffDate(aircraftLayout.getEffDate());
		copyAircraftLayout.setFuelCostFactor(aircraftLayout.getFuelCostFactor());
		copyAircraftLayout.setUpdatedByUserName(sessionContext.getUserName());
		copyAircraftLayout.setUpdatedDate(DateUtil.getDate());
		copyAircraftLayout.setCreatedByUserName(sessionContext.getUserName());
		copyAircraftLayout.setCreatedDate(DateUtil.getDate());
		copyAircraftLayout.setCarrierId(sessionContext.getCarrierId());
		// Each zone copy is parented to the new layout but shares the same AircraftZone object as
		// the source zone. The galley copiers later match galleys to these zones through that
		// zone's code.
		Set<AircraftLayoutZone> aircraftLayoutZoneSet = aircraftLayout.getAircraftLayoutZones();
		Set<AircraftLayoutZone> copyAircraftLayoutZoneSet = new HashSet<AircraftLayoutZone>();
			for ( AircraftLayoutZone aircraftLayoutZone : aircraftLayoutZoneSet) {
				AircraftLayoutZone copyAircraftLayoutZone = new AircraftLayoutZone();
				copyAircraftLayoutZone.setAircraftLayout(copyAircraftLayout);
				copyAircraftLayoutZone.setUpdatedDate(DateUtil.getDate());
				copyAircraftLayoutZone.setUpdatedByUserName(sessionContext.getUserName());
				copyAircraftLayoutZone.setCreatedByUserName(sessionContext.getUserName());
				copyAircraftLayoutZone.setCreatedDate(DateUtil.getDate());
				copyAircraftLayoutZone.setAircraftZone(aircraftLayoutZone.getAircraftZone());
				copyAircraftLayoutZone.setUom(aircraftLayoutZone.getUom());
				copyAircraftLayoutZone.setWeightCapacity(aircraftLayoutZone.getWeightCapacity());
				// The zone's effective date comes from the layout rather than from the source
				// zone, so every child of the copy starts from the same date.
				copyAircraftLayoutZone.setEffDate(aircraftLayout.getEffDate());
				copyAircraftLayoutZone.setCarrierId(sessionContext.getCarrierId());
				copyAircraftLayoutZoneSet.add(copyAircraftLayoutZone);
						
			}

		// One new config per source config. Its SSIM string is copied as-is, but its aircraft type
		// is taken from the layout rather than from the source config.
		Set<AircraftConfig> aircraftConfigSet = aircraftLayout.getAircraftConfigs();
		Set<AircraftConfig> copyAircraftConfigSet = new HashSet<AircraftConfig>();
		for(AircraftConfig aircraftConfig : aircraftConfigSet) {
			
				AircraftConfig copyAircraftConfig = new AircraftConfig();
				copyAircraftConfig.setAircraftLayout(copyAircraftLayout);
				copyAircraftConfig.setAircraftType(aircraftLayout.getAircraftType());
				copyAircraftConfig.setUpdatedDate(DateUtil.getDate());
				copyAircraftConfig.setUpdatedByUserName(sessionContext.getUserName());
				copyAircraftConfig.setCreatedByUserName(sessionContext.getUserName());
				copyAircraftConfig.setCreatedDate(DateUtil.getDate());
				copyAircraftConfig.setSsimString(aircraftConfig.getSsimString());	
				// Passenger rows are re-parented to the new config. Class of service, count and
				// configSeq are preserved, so the row order and totals of the source config
				// survive the copy.
				Set<AircraftConfigPax> aircraftConfigPaxSet = aircraftConfig.getAircraftConfigPaxes();
				Set<AircraftConfigPax> copyAircraftConfigPaxSet = new HashSet<AircraftConfigPax>();
				for(AircraftConfigPax aircraftConfigPax : aircraftConfigPaxSet) {
					
						AircraftConfigPax copyAircraftConfigPax = new AircraftConfigPax();
						copyAircraftConfigPax.setAircraftConfig(copyAircraftConfig);
						copyAircraftConfigPax.setUpdatedDate(DateUtil.getDate());
						copyAircraftConfigPax.setUpdatedByUserName(sessionContext.getUserName());
						copyAircraftConfigPax.setCreatedByUserName(sessionContext.getUserName());
						copyAircraftConfigPax.setCreatedDate(DateUtil.getDate());
						copyAircraftConfigPax.setClassOfSvc(aircraftConfigPax.getClassOfSvc());
						copyAircraftConfigPax.setPaxCount(aircraftConfigPax.getPaxCount());
						copyAircraftConfigPax.setConfigSeq(aircraftConfigPax.getConfigSeq());
						copyAircraftConfigPax.setEffDate(aircraftLayout.getEffDate());
						copyAircraftConfigPax.setCarrierId(sessionContext.getCarrierId());
						copyAircraftConfigPaxSet.add(copyAircraftConfigPax);
						
				}
				copyAircraftConfig.setAircraftConfigPaxes(copyAircraftConfigPaxSet);
				copyAircraftConfig.setEffDate(aircraftLayout.getEffDate());
				copyAircraftConfig.setCarrierId(sessionContext.getCarrierId());
				copyAircraftConfigSet.add(copyAircraftConfig);
			
		}	
	// Tail registrations keep their tail numbers and are parented to the new layout. No check is
	// made here against the same tail number existing on other layouts.
	Set<AircraftTailRegistration> copyAircraftTailRegistrationSet = new HashSet<AircraftTailRegistration>();
	for(AircraftTailRegistration aircraftTailRegistration : aircraftLayout.getAircraftTailRegistrations()) {
		
			AircraftTailRegistration copyAircraftTailRegistration = new AircraftTailRegistration();
			copyAircraftTailRegistration.setAircraftLayout(copyAircraftLayout);
			copyAircraftTailRegistration.setUpdatedDate(DateUtil.getDate());
			copyAircraftTailRegistration.setUpdatedByUserName(sessionContext.getUserName());
			copyAircraftTailRegistration.setCreatedByUserName(sessionContext.getUserName());
			copyAircraftTailRegistration.setCreatedDate(DateUtil.getDate());
			copyAircraftTailRegistration.setTailNumber(aircraftTailRegistration.getTailNumber());
			copyAircraftTailRegistration.setEffDate(aircraftLayout.getEffDate());
			copyAircraftTailRegistration.setCarrierId(sessionContext.getCarrierId());
			copyAircraftTailRegistrationSet.add(copyAircraftTailRegistration);
		
	}
			// The collections are attached last. Each child already points at copyAircraftLayout,
			// so after these three calls both sides of every association refer to the new graph.
			copyAircraftLayout.setAircraftTailRegistrations(copyAircraftTailRegistrationSet);
			copyAircraftLayout.setAircraftLayoutZones(copyAircraftLayoutZoneSet);
			copyAircraftLayout.setAircraftConfigs(copyAircraftConfigSet);
		
		return copyAircraftLayout;
	
}
		/**
		 * Copies galleys into an already-built target layout, usually one returned by
		 * copyAircraftLayout. Each copy is re-pointed to the target layout's zone that has the
		 * same aircraft zone code as the source galley's zone. Stowage bays are copied with their
		 * rules only; galley blocks, stowage links, stowage blocks and drawings are not carried by
		 * this variant.
		 */
		public static Set<Galley> copyGalley(List<Galley> galleyList, AircraftLayout aircraftLayout, SessionContext sessionContext) {
			Set<Galley> copyGalleySet = new HashSet<Galley>();
			for ( Galley galley : galleyList ) {
					Galley copyGalley = new Galley();
					AircraftLayoutZone newGalleyAircraftLayoutZone = null;
					copyGalley.setAircraftLayout(aircraftLayout);
					// The target zones are snapshotted into a list for each galley; the loop below
					// only reads it.
					List<AircraftLayoutZone> aircraftLayoutZoneList = new ArrayList<AircraftLayoutZone>();
					aircraftLayoutZoneList.addAll(aircraftLayout.getAircraftLayoutZones());
					// The loop has no break, so if several target zones share a code the last one
					// iterated wins. If the source galley has no zone, or no code matches, the
					// copy's zone stays null. For example, a source galley in a zone with code A
					// lands in the target zone with code A. The comparison is case-sensitive, and
					// each target zone must have a non-null aircraft zone or the code lookup
					// throws.
					for ( AircraftLayoutZone aircraftLayoutZone : aircraftLayoutZoneList ) {
						if ( (galley.getAircraftLayoutZone() != null) && (galley.getAircraftLayoutZone().getAircraftZone() != null) ) {
							if ( galley.getAircraftLayoutZone().getAircraftZone().getAircraftZoneCode().equals(aircraftLayoutZone.getAircraftZone().getAircraftZoneCode()) )
								newGalleyAircraftLayoutZone = aircraftLayoutZone;
						}
					}
					copyGalley.setAircraftLayoutZone(newGalleyAircraftLayoutZone);
					copyGalley.setGalleyType(galley.getGalleyType());
					copyGalley.setBlockWeightTolerancePc(galley.getBlockWeightTolerancePc());
					copyGalley.setGalleyCode(galley.getGalleyCode());
					copyGalley.setGalleyName(galley.getGalleyName());
					copyGalley.setGalleyDesc(galley.getGalleyDesc());
					copyGalley.setComments(galley.getComments());
					copyGalley.setImageLibraryId(galley.getImageLibraryId());
					copyGalley.setLabelQty(galley.getLabelQty());
					copyGalley.setLabelCode(galley.getLabelCode());
					copyGalley.setLabelCode2(galley.getLabelCode2());
					copyGalley.setLabelDesc1(galley.getLabelDesc1());
					copyGalley.setLabelDesc2(galley.getLabelDesc2());
					copyGalley.setIncludeInAcm(galley.getIncludeInAcm());
					copyGalley.setMaxBlockWeight(galley.getMaxBlockWeight());
					copyGalley.setMaxGalleyWeight(galley.getMaxGalleyWeight());
					copyGalley.setCarrierId(sessionContext.getCarrierId());
					copyGalley.setPageNo(galley.getPageNo());
					copyGalley.setUom(galley.getUom());
					copyGalley.setIsComposite(galley.getIsComposite());
					copyGalley.setDoorNo(galley.getDoorNo());
					copyGalley.setEffDate(aircraftLayout.getEffDate());
					// New galleys always start undeleted, whatever the source flag was.
					copyGalley.setIsDeleted(0L);
					// Bays are built with copyGalley as their parent before the galley is added to
					// the result, so the bay copies already point at their new owner.
					Set<StowageBay> stowageBaySet = copyStowageBay(galley.getStowageBaies(), copyGalley,aircraftLayout, sessionContext);
					copyGalley.setStowageBaies(stowageBaySet);	
					copyGalley.setAircraftLayout(aircraftLayout);
					copyGalley.setUpdatedDate(DateUtil.getDate());
					copyGalley.setUpdatedByUserName(sessionContext.getUserName());
					copyGalley.setCreatedByUserName(sessionContext.getUserName());
					copyGalley.setCreatedDate(DateUtil.getDate());
					copyGalleySet.add(copyGalley);
			}					
				return copyGalleySet;
			
			}
		
	/**
	 * Copy variant used when galleys are duplicated as a group. Each galley keeps its source zone
	 * object instead of being re-matched by code. Galley blocks are also copied, and bays are
	 * copied with their rules, filtered outgoing links and stowage blocks. isEqivalentStowages
	 * decides whether links that leave the copied group are kept.
	 */
	public static Set<Galley> copyGalley(List<Galley> galleyList, boolean isEqivalentStowages, AircraftLayout aircraftLayout, SessionContext sessionContext) {
			Set<Galley> copyGalleySet = new HashSet<Galley>();
			// Collects the bays of every galley in the list, so links can be tested against the
			// whole group. For example, with G1 holding B1 and B2 and G2 holding B3, the set is
			// {B1, B2, B3}. A link from B1 to B3 is kept, while a link from B1 to a bay outside
			// these galleys survives only when isEqivalentStowages is true.
			Set<StowageBay> allStowageBaySet = new HashSet<StowageBay>();
			for (Galley galley1 : galleyList) {
				Set<StowageBay> stowageBaySet1 = galley1.getStowageBaies();
				for (StowageBay stowageBay : stowageBaySet1) {
					allStowageBaySet.add(stowageBay);
				}
			}
			for ( Galley galley : galleyList ) {
					Galley copyGalley = new Galley();
					copyGalley.setAircraftLayout(aircraftLayout);
					// The zone is shared with the source galley, so this copy only makes sense
					// when the target layout uses the same zone objects as the source.
					copyGalley.setAircraftLayoutZone(galley.getAircraftLayoutZone());
					copyGalley.setGalleyType(galley.getGalleyType());
					copyGalley.setBlockWeightTolerancePc(galley.getBlockWeightTolerancePc());
					copyGalley.setGalleyCode(galley.getGalleyCode());
					copyGalley.setGalleyName(galley.getGalleyName());
					copyGalley.setGalleyDesc(galley.getGalleyDesc());
					copyGalley.setComments(galley.getComments());
					copyGalley.setImageLibraryId(galley.getImageLibraryId());
					copyGalley.setLabelQty(galley.getLabelQty());
					copyGalley.setLabelCode(galley.getLabelCode());
					copyGalley.setLabelCode2(galley.getLabelCode2());
					copyGalley.setLabelDesc1(galley.getLabelDesc1());
					copyGalley.setLabelDesc2(galley.getLabelDesc2());
					copyGalley.setIncludeInAcm(galley.getIncludeInAcm());
					copyGalley.setMaxBlockWeight(galley.getMaxBlockWeight());
					copyGalley.setMaxGalleyWeight(galley.getMaxGalleyWeight());
					copyGalley.setCarrierId(sessionContext.getCarrierId());
					copyGalley.setIsDeleted(0L);
					copyGalley.setPageNo(galley.getPageNo());
					copyGalley.setUom(galley.getUom());
					copyGalley.setIsComposite(galley.getIsComposite());
					copyGalley.setDoorNo(galley.getDoorNo());
					copyGalley.setEffDate(aircraftLayout.getEffDate());
					// Blocks are built against copyGalley before the bays, but the two steps are
					// independent; neither reads the other's output.
					Set<GalleyBlock> copyGalleyBlockSet = copyGalleyBlock(galley.getGalleyBlocksForGalley(), copyGalley, aircraftLayout, sessionContext);
					copyGalley.setGalleyBlocksForGalley(copyGalleyBlockSet);
					// Passes the group-wide bay set built above so the link filter can see bays of
					// sibling galleys, not just this galley's own bays.
					Set<StowageBay> stowageBaySet = copyStowageBayForCopy(galley.getStowageBaies(), allStowageBaySet, isEqivalentStowages, copyGalley,aircraftLayout, sessionContext);
					copyGalley.setStowageBaies(stowageBaySet);	
					
					copyGalley.setAircraftLayout(aircraftLayout);
					copyGalley.setUpdatedDate(DateUtil.getDate());
					copyGalley.setUpdatedByUserName(sessionContext.getUserName());
					copyGalley.setCreatedByUserName(sessionContext.getUserName());
					copyGalley.setCreatedDate(DateUtil.getDate());
					copyGalleySet.add(copyGalley);
			}					
				return copyGalleySet;
			
			}
		
		/**
		 * Builds a new drawing row for the given entity type and id, with the carrier taken from
		 * the session. The SVG is always copied; the thumbnail is set only when the source has
		 * one, otherwise it stays at whatever a new DrawingImage holds. No audit fields are set
		 * here.
		 */
		public static DrawingImage copyDrawingImage(DrawingImage drawingImage, SessionContext sessionContext, String entityType, Long entityId) {
			DrawingImage copyDrawingImage = new DrawingImage();
			copyDrawingImage.setCarrierId(sessionContext.getCarrierId());
			copyDrawingImage.setDrawingSvg(drawingImage.getDrawingSvg());
			if(drawingImage.getDrawingStdThumbnail() != null){
				copyDrawingImage.setDrawingStdThumbnail(drawingImage.getDrawingStdThumbnail());
			}
			copyDrawingImage.setEntityId(entityId);
			copyDrawingImage.setEntityType(entityType);
			return copyDrawingImage;
		}
	
	/**
	 * Version variant: galleys are re-homed into the given layout by matching zone codes without
	 * regard to case. Bays are copied with their rules via copyStowageBayForVersion, and each
	 * galley's stored drawing is looked up and attached. setDrawingImageDAO must have been called
	 * on some instance first, because the lookup goes through the static DAO handle.
	 */
	public static Set<Galley> copyGalley(Set<Galley> galleySet, AircraftLayout aircraftLayout, SessionContext sessionContext) {
		Set<Galley> copyGalleySet = new HashSet<Galley>();
		for ( Galley galley : galleySet ) {
				Galley copyGalley = new Galley();
				copyGalley.setAircraftLayout(aircraftLayout);
				// As in the List variant, there is no break, so the last matching target zone
				// wins. A galley whose zone matches nothing keeps a null zone on the copy. The
				// target zone's own aircraft zone code is the receiver of the comparison, so it
				// must be non-null.
				Set<AircraftLayoutZone> aircraftLayoutZonesset = aircraftLayout.getAircraftLayoutZones();
				for(AircraftLayoutZone aircraftLayoutZone : aircraftLayoutZonesset){
					if(galley.getAircraftLayoutZone() != null && galley.getAircraftLayoutZone().getAircraftZone() != null){
					if((aircraftLayoutZone.getAircraftZone().getAircraftZoneCode().equalsIgnoreCase(galley.getAircraftLayoutZone().getAircraftZone().getAircraftZoneCode()))){
						copyGalley.setAircraftLayoutZone(aircraftLayoutZone);
					}
					}
				}
				copyGalley.setGalleyType(galley.getGalleyType());
				copyGalley.setBlockWeightTolerancePc(galley.getBlockWeightTolerancePc());
				copyGalley.setGalleyCode(galley.getGalleyCode());
				copyGalley.setGalleyName(galley.getGalleyName());
				copyGalley.setGalleyDesc(galley.getGalleyDesc());
				copyGalley.setComments(galley.getComments());
				copyGalley.setImageLibraryId(galley.getImageLibraryId());
				copyGalley.setLabelQty(galley.getLabelQty());
				copyGalley.setLabelCode(galley.getLabelCode());
				copyGalley.setLabelCode2(galley.getLabelCode2());
				copyGalley.setLabelDesc1(galley.getLabelDesc1());
				copyGalley.setLabelDesc2(galley.getLabelDesc2());
				copyGalley.setIncludeInAcm(galley.getIncludeInAcm());
				copyGalley.setMaxBlockWeight(galley.getMaxBlockWeight());
				copyGalley.setMaxGalleyWeight(galley.getMaxGalleyWeight());
				copyGalley.setCarrierId(sessionContext.getCarrierId());
				copyGalley.setIsDeleted(0L);
				copyGalley.setPageNo(galley.getPageNo());
				copyGalley.setUom(galley.getUom());
				copyGalley.setIsComposite(galley.getIsComposite());
				copyGalley.setDoorNo(galley.getDoorNo());
				copyGalley.setEffDate(aircraftLayout.getEffDate());
				Set<StowageBay> stowageBaySet = copyStowageBayForVersion(galley.getStowageBaies(), copyGalley, aircraftLayout,sessionContext);
				copyGalley.setStowageBaies(stowageBaySet);
				copyGalley.setAircraftLayout(aircraftLayout);
				copyGalley.setUpdatedDate(DateUtil.getDate());
				copyGalley.setUpdatedByUserName(sessionContext.getUserName());
				copyGalley.setCreatedByUserName(sessionContext.getUserName());
				copyGalley.setCreatedDate(DateUtil.getDate());
				// Looks up the drawing stored under the "DESIGNER_GALLEY" entity type and the
				// source galley's id. The fetched DrawingImage object itself is attached, not a
				// copy made with copyDrawingImage. If the DAO throws DesignerException, the trace
				// is printed, the copy gets a null drawing, and the loop continues with the next
				// galley.
				DrawingImage drawingImage = null;
				try {
					drawingImage = getDrawingDAO().findDrawingImage(sessionContext, "DESIGNER_GALLEY",galley.getId());
				} catch (DesignerException e) {
					e.printStackTrace();
				}
				copyGalley.setDrawingImage(drawingImage);
				copyGalleySet.add(copyGalley);
		}					
			return copyGalleySet;
		
		}
	/**
	 * Bay copier used by the group copy. Besides rules, it copies outgoing stowage links through a
	 * filter and stowage blocks that keep their associated bay. It sets a smaller field set than
	 * the other two bay copiers: the base max weights and the postfix fields are not assigned
	 * here.
	 */
	private static Set<StowageBay> copyStowageBayForCopy(
			Set<StowageBay> stowageBaySet,
			Set<StowageBay> allStowageBaySet, boolean isEqivalentStowages, Galley copyGalley,
			AircraftLayout aircraftLayout, SessionContext sessionContext) {
		Set<StowageBay> copyStowageBaySet = new HashSet<StowageBay>();
			for(StowageBay stowageBay : stowageBaySet) {
				StowageBay copyStowageBay = new StowageBay();
				copyStowageBay.setGalley(copyGalley);
				copyStowageBay.setTaskman(stowageBay.getTaskman());
				copyStowageBay.setStowageBay(stowageBay.getStowageBay());
				copyStowageBay.setStowageType(stowageBay.getStowageType());
				copyStowageBay.setStowageBayNo(stowageBay.getStowageBayNo());
				copyStowageBay.setStowageBayName(stowageBay.getStowageBayName());
				copyStowageBay.setStowageIndex(stowageBay.getStowageIndex());
				copyStowageBay.setDefaultMealServiceNo(stowageBay.getDefaultMealServiceNo());
				copyStowageBay.setWeightCapacity(stowageBay.getWeightCapacity());			
				copyStowageBay.setUom(stowageBay.getUom());
				copyStowageBay.setStowageSpaceCapacity(stowageBay.getStowageSpaceCapacity());
				copyStowageBay.setIsSplitBay(stowageBay.getIsSplitBay());
				copyStowageBay.setFillSplitBay(stowageBay.getFillSplitBay());
				copyStowageBay.setSplitBayTotalWeight(stowageBay.getSplitBayTotalWeight());
				copyStowageBay.setStowageBlockMaxWeight(stowageBay.getStowageBlockMaxWeight());
				copyStowageBay.setFillStowageBlock(stowageBay.getFillStowageBlock());
				copyStowageBay.setBlockWeightTolerancePc(stowageBay.getBlockWeightTolerancePc());
				// Rules are re-parented to the new bay; their container type and stowage type rule
				// references are shared with the source.
				Set<StowageBayRule> copyStowageBayRuleSet = copyStowageBayRule(stowageBay.getStowageBayRules(),copyStowageBay, aircraftLayout, sessionContext);
				copyStowageBay.setStowageBayRules(copyStowageBayRuleSet);
				
				// The link copies have copyStowageBay as their own side, but their associated side
				// is still the source bay object, even when that bay is being copied in the same
				// run.
				Set<StowageLink> copyStowageLinkSet= copyStowageLinkForCopy(isEqivalentStowages, stowageBay.getStowageLinksForStowageBay(),allStowageBaySet, copyStowageBay, aircraftLayout, sessionContext);
				copyStowageBay.setStowageLinksForStowageBay(copyStowageLinkSet);
				// The reverse-side links are the source bay's links (not copies), in a set of the
				// copy's own: one collection can't belong to two bays.
				copyStowageBay.setStowageLinksForAssocStowageBay(new HashSet<StowageLink>(stowageBay.getStowageLinksForAssocStowageBay()));
			
				// Block copies point their own side at the new bay and keep the source block's
				// associated bay unchanged.
				Set<StowageBlock> copyStowageBlockSet1 = copyStowageBlockForCopy(stowageBay.getStowageBlocksForStowageBay(),copyStowageBay, aircraftLayout, sessionContext);
				copyStowageBay.setStowageBlocksForStowageBay(copyStowageBlockSet1);
				
				copyStowageBay.setEffDate(aircraftLayout.getEffDate());
				copyStowageBay.setCreatedDate(DateUtil.getDate());
				copyStowageBay.setCreatedByUserName(sessionContext.getUserName());
				copyStowageBay.setUpdatedDate(DateUtil.getDate());
				copyStowageBay.setUpdatedByUserName(sessionContext.getUserName());
				copyStowageBay.setCarrierId(sessionContext.getCarrierId());
				// Copies start undeleted regardless of the source bay's flag.
				copyStowageBay.setIsDeleted(0L);
				copyStowageBaySet.add(copyStowageBay);
		}
		return copyStowageBaySet;
	}

	/**
	 * One new block per source block. The owning galley becomes the copy, while the associated
	 * galley is the same object the source block referenced, not its copy. The source block's own
	 * fields beyond that association are not read.
	 */
	private static Set<GalleyBlock> copyGalleyBlock(
			Set<GalleyBlock> galleyBlockSet, Galley copyGalley,
				AircraftLayout aircraftLayout,
			SessionContext sessionContext) {
		Set<GalleyBlock> copyGalleyBlockSet = new HashSet<GalleyBlock>();
			for(GalleyBlock galleyBlock : galleyBlockSet) {
				GalleyBlock copyGalleyBlock = new GalleyBlock();
		
				copyGalleyBlock.setGalleyByGalleyId(copyGalley);
				copyGalleyBlock.setGalleyByAssocGalleyId(galleyBlock.getGalleyByAssocGalleyId());
				copyGalleyBlock.setEffDate(aircraftLayout.getEffDate());
				copyGalleyBlock.setCreatedDate(DateUtil.getDate());
				copyGalleyBlock.setCreatedByUserName(sessionContext.getUserName());
				copyGalleyBlock.setUpdatedDate(DateUtil.getDate());
				copyGalleyBlock.setUpdatedByUserName(sessionContext.getUserName());
				copyGalleyBlock.setCarrierId(sessionContext.getCarrierId());
				copyGalleyBlock.setIsDeleted(0L);
				
				copyGalleyBlockSet.add(copyGalleyBlock);
		}
		return copyGalleyBlockSet;
	}

	/**
	 * Used by the version copy. It sets the same fields as copyStowageBay, including the base max
	 * weights and the postfix fields, and carries rules only; stowage blocks and links are not
	 * copied.
	 */
	private static Set<StowageBay> copyStowageBayForVersion(Set<StowageBay> stowageBaySet, Galley copyGalley, AircraftLayout aircraftLayout, SessionContext sessionContext) {
		Set<StowageBay> copyStowageBaySet = new HashSet<StowageBay>();
		for(StowageBay stowageBay : stowageBaySet) {
			StowageBay copyStowageBay = new StowageBay();
			copyStowageBay.setGalley(copyGalley);
			copyStowageBay.setTaskman(stowageBay.getTaskman());
			copyStowageBay.setStowageBay(stowageBay.getStowageBay());
			copyStowageBay.setStowageType(stowageBay.getStowageType());
			copyStowageBay.setStowageBayNo(stowageBay.getStowageBayNo());
			copyStowageBay.setStowageBayName(stowageBay.getStowageBayName());
			copyStowageBay.setStowageIndex(stowageBay.getStowageIndex());
			copyStowageBay.setDefaultMealServiceNo(stowageBay.getDefaultMealServiceNo());
			copyStowageBay.setWeightCapacity(stowageBay.getWeightCapacity());
			copyStowageBay.setUom(stowageBay.getUom());
			copyStowageBay.setStowageSpaceCapacity(stowageBay.getStowageSpaceCapacity());
			copyStowageBay.setIsSplitBay(stowageBay.getIsSplitBay());
			copyStowageBay.setFillSplitBay(stowageBay.getFillSplitBay());
			copyStowageBay.setSplitBayTotalWeight(stowageBay.getSplitBayTotalWeight());
			copyStowageBay.setStowageBlockMaxWeight(stowageBay.getStowageBlockMaxWeight());
			copyStowageBay.setFillStowageBlock(stowageBay.getFillStowageBlock());
			copyStowageBay.setBlockWeightTolerancePc(stowageBay.getBlockWeightTolerancePc());
			// These four fields are the ones copyStowageBayForCopy leaves unset.
			copyStowageBay.setStowageBayBaseMaxWeight(stowageBay.getStowageBayBaseMaxWeight());
			copyStowageBay.setStowageBlockBaseMaxWeight(stowageBay.getStowageBlockBaseMaxWeight());
			copyStowageBay.setStowageBayPostFix(stowageBay.getStowageBayPostFix());
			copyStowageBay.setPostfixDisplay(stowageBay.getPostfixDisplay());
			Set<StowageBayRule> copyStowageBayRuleSet = copyStowageBayRule(stowageBay.getStowageBayRules(),copyStowageBay, aircraftLayout, sessionContext);
			copyStowageBay.setStowageBayRules(copyStowageBayRuleSet);
			copyStowageBay.setEffDate(aircraftLayout.getEffDate());
			copyStowageBay.setCreatedDate(DateUtil.getDate());
			copyStowageBay.setCreatedByUserName(sessionContext.getUserName());
			copyStowageBay.setUpdatedDate(DateUtil.getDate());
			copyStowageBay.setUpdatedByUserName(sessionContext.getUserName());
			copyStowageBay.setCarrierId(sessionContext.getCarrierId());
			copyStowageBay.setIsDeleted(0L);
			copyStowageBaySet.add(copyStowageBay);
	}
	return copyStowageBaySet;
}
	
	/**
	 * Used by the List-based copyGalley. It sets the same fields as copyStowageBayForVersion, in a
	 * different order, and likewise carries rules only.
	 */
	private static Set<StowageBay> copyStowageBay(Set<StowageBay> stowageBaySet, Galley copyGalley, AircraftLayout aircraftLayout, SessionContext sessionContext) {
			Set<StowageBay> copyStowageBaySet = new HashSet<StowageBay>();
				for(StowageBay stowageBay : stowageBaySet) {
					StowageBay copyStowageBay = new StowageBay();
					copyStowageBay.setGalley(copyGalley);
					copyStowageBay.setTaskman(stowageBay.getTaskman());
					copyStowageBay.setStowageBay(stowageBay.getStowageBay());
					copyStowageBay.setStowageType(stowageBay.getStowageType());
					copyStowageBay.setStowageBayNo(stowageBay.getStowageBayNo());
					copyStowageBay.setStowageBayName(stowageBay.getStowageBayName());
					copyStowageBay.setStowageIndex(stowageBay.getStowageIndex());
					copyStowageBay.setDefaultMealServiceNo(stowageBay.getDefaultMealServiceNo());
					copyStowageBay.setWeightCapacity(stowageBay.getWeightCapacity());
					copyStowageBay.setStowageBayBaseMaxWeight(stowageBay.getStowageBayBaseMaxWeight());
					copyStowageBay.setStowageBlockBaseMaxWeight(stowageBay.getStowageBlockBaseMaxWeight());
					copyStowageBay.setStowageBayPostFix(stowageBay.getStowageBayPostFix());
					copyStowageBay.setPostfixDisplay(stowageBay.getPostfixDisplay());
					copyStowageBay.setUom(stowageBay.getUom());
					copyStowageBay.setStowageSpaceCapacity(stowageBay.getStowageSpaceCapacity());
					copyStowageBay.setIsSplitBay(stowageBay.getIsSplitBay());
					copyStowageBay.setFillSplitBay(stowageBay.getFillSplitBay());
					copyStowageBay.setSplitBayTotalWeight(stowageBay.getSplitBayTotalWeight());
					copyStowageBay.setStowageBlockMaxWeight(stowageBay.getStowageBlockMaxWeight());
					copyStowageBay.setFillStowageBlock(stowageBay.getFillStowageBlock());
					copyStowageBay.setBlockWeightTolerancePc(stowageBay.getBlockWeightTolerancePc());
					Set<StowageBayRule> copyStowageBayRuleSet = copyStowageBayRule(stowageBay.getStowageBayRules(),copyStowageBay, aircraftLayout, sessionContext);
					copyStowageBay.setStowageBayRules(copyStowageBayRuleSet);
					copyStowageBay.setEffDate(aircraftLayout.getEffDate());
					copyStowageBay.setCreatedDate(DateUtil.getDate());
					copyStowageBay.setCreatedByUserName(sessionContext.getUserName());
					copyStowageBay.setUpdatedDate(DateUtil.getDate());
					copyStowageBay.setUpdatedByUserName(sessionContext.getUserName());
					copyStowageBay.setCarrierId(sessionContext.getCarrierId());
					copyStowageBay.setIsDeleted(0L);
					copyStowageBaySet.add(copyStowageBay);
			}
			return copyStowageBaySet;
		}
	
		
	/**
	 * One new rule per source rule, parented to copyStowageBay and reusing the source's container
	 * type and stowage type rule. An empty source set yields an empty set; a null set throws when
	 * iterated.
	 */
	private static Set<StowageBayRule> copyStowageBayRule(Set<StowageBayRule> stowageBayRuleSet, StowageBay copyStowageBay, AircraftLayout aircraftLayout, SessionContext sessionContext) {
		Set<StowageBayRule> copyStowageBayRuleSet = new HashSet<StowageBayRule>();
			for(StowageBayRule stowageBayRule : stowageBayRuleSet) {
				StowageBayRule copyStowageBayRule = new StowageBayRule();
				copyStowageBayRule.setContainerType(stowageBayRule.getContainerType());
				copyStowageBayRule.setStowageBay(copyStowageBay); 
				copyStowageBayRule.setStowageTypeRule(stowageBayRule.getStowageTypeRule());
				copyStowageBayRule.setEffDate(aircraftLayout.getEffDate());
				copyStowageBayRule.setCreatedDate(DateUtil.getDate());
				copyStowageBayRule.setCreatedByUserName(sessionContext.getUserName());
				copyStowageBayRule.setUpdatedDate(DateUtil.getDate());
				copyStowageBayRule.setUpdatedByUserName(sessionContext.getUserName());
				copyStowageBayRule.setCarrierId(sessionContext.getCarrierId());
			    copyStowageBayRule.setIsDeleted(0L);
			    copyStowageBayRuleSet.add(copyStowageBayRule);
			}
			return copyStowageBayRuleSet;
		}

		
	/**
	 * Both sides of each new block point at copyStowageBay, so the source block's associated bay
	 * is not read. Only the number of source blocks matters: three source blocks produce three new
	 * blocks, each relating the copy bay to itself.
	 */
	private static Set<StowageBlock> copyStowageBlock(Set<StowageBlock> stowageBlockSet, StowageBay copyStowageBay, AircraftLayout aircraftLayout, SessionContext sessionContext) {
			Set<StowageBlock> copyStowageBlockSet = new HashSet<StowageBlock>();
				for(StowageBlock stowageBlock : stowageBlockSet) {
						StowageBlock copyStowageBlock = new StowageBlock();
						copyStowageBlock.setStowageBayByAssocStowageBay(copyStowageBay);
						copyStowageBlock.setStowageBayByStowageBay(copyStowageBay);
						copyStowageBlock.setEffDate(aircraftLayout.getEffDate());
						copyStowageBlock.setCreatedDate(DateUtil.getDate());
						copyStowageBlock.setCreatedByUserName(sessionContext.getUserName());
						copyStowageBlock.setUpdatedDate(DateUtil.getDate());
						copyStowageBlock.setUpdatedByUserName(sessionContext.getUserName());
						copyStowageBlock.setCarrierId(sessionContext.getCarrierId());
			    		copyStowageBlock.setIsDeleted(0L);
			    		copyStowageBlockSet.add(copyStowageBlock);
				}
				return copyStowageBlockSet;
			}
	
	/**
	 * Differs from copyStowageBlock in that the associated side is kept from the source block, so
	 * each new block ties the copied bay to the same bay the original was tied to.
	 */
	private static Set<StowageBlock> copyStowageBlockForCopy(Set<StowageBlock> stowageBlockSet,	StowageBay copyStowageBay, AircraftLayout aircraftLayout,	SessionContext sessionContext) {
		Set<StowageBlock> copyStowageBlockSet = new HashSet<StowageBlock>();
			for(StowageBlock stowageBlock : stowageBlockSet) {
					StowageBlock copyStowageBlock = new StowageBlock();
					copyStowageBlock.setStowageBayByStowageBay(copyStowageBay);
					copyStowageBlock.setStowageBayByAssocStowageBay(stowageBlock.getStowageBayByAssocStowageBay());
					copyStowageBlock.setEffDate(aircraftLayout.getEffDate());
					copyStowageBlock.setCreatedDate(DateUtil.getDate());
					copyStowageBlock.setCreatedByUserName(sessionContext.getUserName());
					copyStowageBlock.setUpdatedDate(DateUtil.getDate());
					copyStowageBlock.setUpdatedByUserName(sessionContext.getUserName());
					copyStowageBlock.setCarrierId(sessionContext.getCarrierId());
		    		copyStowageBlock.setIsDeleted(0L);
		    		copyStowageBlockSet.add(copyStowageBlock);
			}
			return copyStowageBlockSet;
		}
	
	
	/**
	 * Copies the outgoing links of one bay. A link is kept when its associated bay is in
	 * stowageBaySet, or unconditionally when isEqivalentStowages is true.
	 */
	private static Set<StowageLink> copyStowageLinkForCopy(boolean isEqivalentStowages, Set<StowageLink> stowageLinkSet,Set<StowageBay> stowageBaySet, 	StowageBay copyStowageBay, AircraftLayout aircraftLayout, SessionContext sessionContext) {
		Set<StowageLink> copyStowageLinkSet = new HashSet<StowageLink>();
			for(StowageLink stowageLink : stowageLinkSet) {
				// The link object is created before the filter; when the filter rejects it, the
				// object is simply dropped and never added.
				StowageLink copyStowageLink = new StowageLink();
			
				copyStowageLink.setStowageBayByStowageBay(copyStowageBay);
				boolean isLinkedStowage = false;
				for(StowageBay stowageBay : stowageBaySet){
					// Membership is tested by reference (==), not by id or equals, so the
					// associated bay must be the very same in-memory instance as a bay in
					// stowageBaySet. Two separately loaded objects for the same row would not
					// match.
					if(stowageLink.getStowageBayByAssocStowageBay() == stowageBay) {
						isLinkedStowage = true;
						break;
					}
				}
				//add the stowage link only if link stowage are also to be copied
				if	(isLinkedStowage || isEqivalentStowages) {
				// The associated side stays the source bay instance, not the copy that may have
				// been made of it in the same run.
				copyStowageLink.setStowageBayByAssocStowageBay(stowageLink.getStowageBayByAssocStowageBay());
				copyStowageLink.setEffDate(aircraftLayout.getEffDate());
				copyStowageLink.setCreatedDate(DateUtil.getDate());
				copyStowageLink.setCreatedByUserName(sessionContext.getUserName());
				copyStowageLink.setUpdatedDate(DateUtil.getDate());
				copyStowageLink.setUpdatedByUserName(sessionContext.getUserName());
				copyStowageLink.setCarrierId(sessionContext.getCarrierId());
				copyStowageLink.setIsDeleted(0L);
				copyStowageLinkSet.add(copyStowageLink);
				}
			}
			return copyStowageLinkSet;
		}
	
	
	/**
	 * Unfiltered form of copyStowageLinkForCopy: every source link is copied, its own side becomes
	 * copyStowageBay, and its associated bay is kept.
	 */
	private static Set<StowageLink> copyStowageLink(Set<StowageLink> stowageLinkSet,	StowageBay copyStowageBay, AircraftLayout aircraftLayout, SessionContext sessionContext) {
		Set<StowageLink> copyStowageLinkSet = new HashSet<StowageLink>();
			for(StowageLink stowageLink : stowageLinkSet) {
				StowageLink copyStowageLink = new StowageLink();
				copyStowageLink.setStowageBayByStowageBay(copyStowageBay);
				copyStowageLink.setStowageBayByAssocStowageBay(stowageLink.getStowageBayByAssocStowageBay());
				copyStowageLink.setEffDate(aircraftLayout.getEffDate());
				copyStowageLink.setCreatedDate(DateUtil.getDate());
				copyStowageLink.setCreatedByUserName(sessionContext.getUserName());
				copyStowageLink.setUpdatedDate(DateUtil.getDate());
				copyStowageLink.setUpdatedByUserName(sessionContext.getUserName());
				copyStowageLink.setCarrierId(sessionContext.getCarrierId());
				copyStowageLink.setIsDeleted(0L);
				copyStowageLinkSet.add(copyStowageLink);
		}
			return copyStowageLinkSet;
		}
	
	
	/**
	 * For each ContainerVO, this builds a new container version under the target container type
	 * and inserts it, then attaches the VO's notes and image usages to the new id. It returns
	 * "newId,sourceId" pairs joined by "@". For example, sources 7 and 9 inserted as 21 and 22
	 * give "21,7@22,9". It returns null when the type id is null or -1, or when the list is null
	 * or empty. A failure part-way through throws, but the containers handled earlier have already
	 * been flushed to the session.
	 */
	public String copyContainersForContainerType(
			SessionContext sessionContext, Long newContainerTypeId,
			List<ContainerVO> containerVrsnIds, Date effDate) throws DesignerException, ContainerCatalogException, NotesLibraryException, ImageLibraryException {
		String containerVrsnIdsAfterCopy = null;
			
	    // -1 is handled the same as a missing id: nothing is looked up and null is returned.
	    if(newContainerTypeId==null || newContainerTypeId==-1)
	    {
			return null;
	    }
			ContainerType containerType = null;
			// The type is fetched before the list is checked, so a lookup still happens when the
			// list turns out to be empty.
			containerType=getContainerTypeManager().findContainerType(sessionContext, newContainerTypeId);
		
			if(containerVrsnIds==null || containerVrsnIds.size()<=0)
			{
				return null;
			}
		
			for(ContainerVO containerVO : containerVrsnIds)
			{
		   
			String containerCodeTemplate=null;
			InsertResponse insertResponse = null;
			
			try
			{
				// The template preference is read again on every iteration. Any exception here,
				// including a missing preference object, is replaced by a
				// ContainerCatalogException with the "CODE_TEMPLATE_FETCH_FAILED" key, and the
				// original cause is not attached.
				containerCodeTemplate=(String)getPreferenceManager().findPreference(sessionContext).getPreferenceValue("ContainerCodeTemplate");
			}
			catch(Exception ex)
			{
				throw new ContainerCatalogException("CODE_TEMPLATE_FETCH_FAILED", null, new NullPointerException());
			}
			if(containerCodeTemplate==null)
			{
				// Fallback template used when the preference exists but holds no value.
				containerCodeTemplate="{ContainerType,5}{-}{%%%%}";
			}
			ContainerVrsn containerVrsn = new ContainerVrsn();
			// The new version is filled from the source version by ContainerVrsn's own copy
			// method. The container type and published version number are then overwritten, so the
			// copy starts at "1" under the target type.
			containerVrsn.copyContainerVrsn(containerVO.getContainerVrsn());
			containerVrsn.setContainerType(containerType);
			containerVrsn.setPublishedVersionNo("1");
			
			Set<ContainerLoadingType> containerLoadingSet = containerVO.getContainerVrsn().getContainerLoadingTypes();
			Set<ContainerLoadingType> containerLoadingTypeSetNew = new HashSet<ContainerLoadingType>();
			// Loading types are rebuilt rather than shared, so the new version owns its own rows.
			// Unlike most copies in this class, the carrier id and the deleted flag come from the
			// old row, not from the session; the effective date comes from the effDate parameter.
			for(ContainerLoadingType oldContainerLoadingType : containerLoadingSet){
				ContainerLoadingType containerLoadingType = new ContainerLoadingType();
				containerLoadingType.setCarrierId(oldContainerLoadingType.getCarrierId());
				containerLoadingType.setContainerVrsn(containerVrsn);
				containerLoadingType.setCreatedByUserName(sessionContext.getUserName());
				containerLoadingType.setCreatedDate(DateUtil.getDate());
				containerLoadingType.setEffDate(effDate);
				containerLoadingType.setIsDefault(oldContainerLoadingType.getIsDefault());
				containerLoadingType.setIsDeleted(oldContainerLoadingType.getIsDeleted());
				containerLoadingType.setLoadingSeq(oldContainerLoadingType.getLoadingSeq());
				containerLoadingType.setModuleType(oldContainerLoadingType.getModuleType());
				containerLoadingType.setUpdatedByUserName(sessionContext.getUserName());
				containerLoadingType.setUpdatedDate(DateUtil.getDate());
				containerLoadingTypeSetNew.add(containerLoadingType);
				
			}
			containerVrsn.setContainerLoadingTypes(containerLoadingTypeSetNew);
			// The first object id in the response is taken as the new version's id; the notes,
			// image usages and return value below all rely on it.
			insertResponse=getContainerManager().insertContainer(sessionContext, containerVrsn, containerCodeTemplate);
			// Flush sends the pending insert to the database, then clear detaches every entity
			// held by the current session. That includes containerType, which was loaded before
			// the loop and is reused by later iterations.
			this.getSessionFactory().getCurrentSession().flush();
			this.getSessionFactory().getCurrentSession().clear();

			// Notes are inserted only when the VO has a note entity whose template array is
			// non-empty. The entity is mutated in place to carry the new version id as its key.
			if(containerVO.getNoteEntity()!=null  && containerVO.getNoteEntity().getNoteTemplate().length>0)
				{  
				containerVO.getNoteEntity().setEntityKeyId(insertResponse.getObjectIds()[0]);
				getNotesEntityManger().insertNotesEntity(sessionContext, containerVO.getNoteEntity());
				}
		
		// Each usage in the caller's VO is modified in place: its entity id becomes the new
		// version id and its id is set to -1L before the batch is inserted.
		if(containerVO.getImageUsages()!=null && containerVO.getImageUsages().size()>0)
			{
				for(ImageUsage imageUsage : containerVO.getImageUsages())
				{
					imageUsage.setEntityId(insertResponse.getObjectIds()[0]);
					imageUsage.setId(-1L);
				}
				
			 getImageLibraryManager().insertImageUsage(sessionContext, containerVO.getImageUsages());
			}


		
		// The first pair starts the string and is also printed to standard output; later pairs are
		// appended after an "@" separator.
		if(containerVrsnIdsAfterCopy==null)
		{
			containerVrsnIdsAfterCopy=insertResponse.getObjectIds()[0].toString()+","+containerVO.getContainerVrsn().getId().toString();
			System.out.println(containerVrsnIdsAfterCopy);
		}
		else
		{
			containerVrsnIdsAfterCopy=containerVrsnIdsAfterCopy+"@"+insertResponse.getObjectIds()[0].toString()+","+containerVO.getContainerVrsn().getId().toString();
		}
	}
	// Stays null only through the early returns, because any iteration that completes assigns it.
	return containerVrsnIdsAfterCopy;
	}
	
}
