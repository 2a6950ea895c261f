package com.evromex.gp.business.designer.manager;

import com.evromex.gp.business.designer.exception.DesignerException;
import com.evromex.gp.business.designer.util.CopyUtility;
import com.evromex.gp.core.InsertResponse;
import com.evromex.gp.core.SessionContext;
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
import com.evromex.gp.domain.StowageBay;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import org.apache.log4j.Logger;
import org.hibernate.exception.ConstraintViolationException;

public class FleetManager extends AbstractManager {
	public static final Logger logger = Logger.getLogger(FleetManager.class);

	// Inserts a new aircraft layout together with its zones, configurations,
	// tail registrations, galleys and drawings.
	public InsertResponse insertAircraftLayout(SessionContext sessionContext,
			AircraftLayout aircraftLayout, Long aircraftTypeId)
			throws DesignerException {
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
			// A missing effective date defaults to now. Zones, configs, passenger configs and tail
			// registrations all take the layout's date.
			if (aircraftLayout.getEffDate() == null) {
				aircraftLayout.setEffDate(DateUtil.getDate());
			}
			// The fuel cost factor and units always come from the aircraft type and override any
			// values on the layout.
			AircraftType aircraftType = (AircraftType) getAircraftTypeDAO().findById(aircraftTypeId, false);
			aircraftLayout.setAircraftType(aircraftType);
			aircraftLayout.setFuelCostFactor(aircraftType.getFuelCostFactor());
			aircraftLayout.setFuelTimeUom(aircraftType.getFuelTimeUom());
			aircraftLayout.setFuelVolumeUom(aircraftType.getFuelVolumeUom());
			aircraftLayout.setFuelWeightUom(aircraftType.getFuelWeightUom());
			// The zone, config, passenger config and tail registration sets are iterated directly,
			// so they must be non-null. Empty sets are fine.
			Set<AircraftLayoutZone> aircraftLayoutZoneSet = aircraftLayout
					.getAircraftLayoutZones();
			for (AircraftLayoutZone aircraftLayoutZone : aircraftLayoutZoneSet) {
				aircraftLayoutZone.setAircraftLayout(aircraftLayout);
				aircraftLayoutZone.setUpdatedDate(DateUtil.getDate());
				aircraftLayoutZone.setEffDate(aircraftLayout.getEffDate());
				aircraftLayoutZone.setUpdatedByUserName(sessionContext
						.getUserName());
				// Created user and date are kept if already set. Updated user and date are always
				// overwritten.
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
			// A newly inserted layout is never a base layout.
			aircraftLayout.setIsBaseLayout(0L);
			aircraftLayout.setUpdatedByUserName(sessionContext.getUserName());
			aircraftLayout.setUpdatedDate(DateUtil.getDate());
			aircraftLayout.setCreatedByUserName(sessionContext.getUserName());
			aircraftLayout.setCreatedDate(DateUtil.getDate());
			// for galley
				Set<Galley> galleySelectedSet = aircraftLayout.getGalleies();
				String galleySelectedIds = "";
		
				
				// The galley set must not be null, since size() is called on it. An empty set
				// skips copying.
				if(galleySelectedSet.size() != 0){
		
					for (Iterator iterator = galleySelectedSet.iterator(); iterator.hasNext();) {
						Galley galley = (Galley) iterator.next();
						galleySelectedIds = galleySelectedIds + galley.getId() + ",";
					}
				
					// Drops the trailing comma. This is reached only when at least one galley is
					// selected, so the string is never empty here. For example, ids 5 and 9 build
					// "5,9," and this trims it to "5,9".
					galleySelectedIds = galleySelectedIds.substring(0, galleySelectedIds.length() - 1);
					// Get the selected Galleys
					galleysSelected = getGalleyDAO().findSelectedGalleys(galleySelectedIds);

					// Copying of Galleys
					Set<Galley> galleySet = CopyUtility.copyGalley(galleysSelected, aircraftLayout, sessionContext);
					aircraftLayout.setGalleies(galleySet);
				}
			aircraftLayoutId = (Long) getAircraftLayoutDAO().insert(sessionContext,
					aircraftLayout);
			//insertLinksForNewVersionFromOldVersion
			if (aircraftLayout.getBaseLayoutIdtrans() != null  && aircraftLayout.getBaseLayoutIdtrans() > 0	&& galleySelectedSet.size() > 0) {
				getAircraftLayoutDAO()
						.insertLinksForNewVersionFromOldVersion(sessionContext,
								aircraftLayout.getBaseLayoutIdtrans(),
								aircraftLayoutId);
				
				// The base layout drawing is copied only when it exists and has an SVG.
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
						// The copied galley and its base-layout original are matched by galley
						// code, within the new layout and the base layout.
						Long galleyIdGal = getGalleyDAO().findGalleyIdByCodeAndAircraftLayoutId(
								sessionContext, galley.getGalleyCode(),
								aircraftLayoutId);

						Long galleyOldId = getGalleyDAO()
								.findGalleyIdByCodeAndAircraftLayoutId(
										sessionContext, galley.getGalleyCode(),
										aircraftLayout.getBaseLayoutIdtrans());
						
						List<StowageBay> stowageListForNewAircraftLayout = getStowageBayDAO().findStowageBayListByGalleyId(sessionContext, galleyIdGal);
						List<StowageBay> stowageListForOldAircraftLayout = getStowageBayDAO().findStowageBayListByGalleyId(sessionContext, galleyOldId);
						// maps old stowage bay ids to the new ones with the same bay number
						Map<Long, Long> stowageBayMap = new HashMap<Long, Long>();
						// Maps each old stowage bay id to the new bay id with the same bay number.
						// If several bays share a number, the last match wins. For example, old
						// bay 40 and new bay 71 both numbered 3 give 40 -> 71.
						for (StowageBay stowageBayNewForDI : stowageListForNewAircraftLayout) {
							for (StowageBay stowageBayOldForDI : stowageListForOldAircraftLayout) {
								if(stowageBayNewForDI.getStowageBayNo().equals(stowageBayOldForDI.getStowageBayNo())){
									stowageBayMap.put(stowageBayOldForDI.getId(), stowageBayNewForDI.getId());
								}
							}
						}
						// A new split bay still points at its parent bay from the base layout.
						// Here it is repointed to the copied bay with the same bay number, through
						// the map above.
						for (StowageBay stowageBayNewForDI : stowageListForNewAircraftLayout) {
							if(stowageBayNewForDI.getIsSplitBay() == 1L){
								StowageBay stowageBay = null;
								stowageBay = (StowageBay) getStowageBayDAO().findById(stowageBayMap.get(stowageBayNewForDI.getStowageBay().getId()), false);
								stowageBayNewForDI.setStowageBay(stowageBay);
								getStowageBayDAO().update(stowageBayNewForDI);
							}
						}	
						
						if (galley.getDrawingImage() != null) {
							DrawingImage drawingImageGalley = new DrawingImage();
							drawingImageGalley.setCarrierId(galley
									.getDrawingImage().getCarrierId());
							drawingImageGalley.setCreatedByUserName(sessionContext.getUserName());
							drawingImageGalley.setCreatedDate(DateUtil.getDate());
							SVGConvertor svgconv;
							try {
								svgconv = new SVGConvertor(galley.getDrawingImage().getDrawingSvg());
								// Rewrites the old stowage bay ids in the galley SVG to the new
								// ids from the map. The standard SVG is then derived from this
								// updated drawing, not from the old one.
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
							// The galley drawing is stored only if an SVG was produced. It is
							// attached to the new galley id.
							if(drawingImageGalley.getDrawingSvg() != null){
								drawingImageGalley.setEntityId(galleyIdGal);
								getDrawingImageDAO().insert(sessionContext, drawingImageGalley);
							}
						}
					}

				}
			}
		} catch (ConstraintViolationException e) {
			logger.error(e);
			// If this exception happens, send the AircraftLayoutCode to user
			throw new DesignerException("AIRCRAFT_LAYOUT_ALREADY_EXISTS",
					new Object[] { aircraftLayout.getAircraftLayoutCode() },
					e);
		}
		// This runs outside the try, so constraint violations raised here are not turned into
		// AIRCRAFT_LAYOUT_ALREADY_EXISTS.
		getAircraftLayoutDAO().deleteDuplicateTailNumber(sessionContext, aircraftLayoutId);
		InsertResponse insertResponse = new InsertResponse();
		insertResponse.setObjectIds(new Long[] { aircraftLayoutId });
		insertResponse.setDetailedMessage(I18NUtil.getDetailedMessage(
				"EXCEPTION_DESIGNER_AIRCRAFT_LAYOUT_INSERT_SUCCESSFUL",
				new Object[] {}));
		return insertResponse;
	}

}
