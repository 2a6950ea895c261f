package com.evromex.gp.business.designer.manager;
import com.evromex.gp.business.designer.exception.DesignerException;
import com.evromex.gp.business.designer.util.CopyUtility;
import com.evromex.gp.business.designer.vo.AircraftLayoutVO;
import com.evromex.gp.business.loader.exception.LoaderException;
import com.evromex.gp.business.loader.manager.ModuleManager;
import com.evromex.gp.business.loader.manager.ProductLibraryManager;
import com.evromex.gp.business.loader.vo.ModuleCopyResponse;
import com.evromex.gp.core.InsertResponse;
import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.exception.GenericBusinessException;
import com.evromex.gp.core.i18n.I18NUtil;
import com.evromex.gp.core.manager.AbstractManager;
import com.evromex.gp.core.util.DateUtil;
import com.evromex.gp.core.util.graphics.SVGConvertor;
import com.evromex.gp.domain.AircraftConfig;
import com.evromex.gp.domain.AircraftConfigPax;
import com.evromex.gp.domain.AircraftLayout;
import com.evromex.gp.domain.AircraftLayoutZone;
import com.evromex.gp.domain.AircraftType;
import com.evromex.gp.domain.DrawingImage;
import com.evromex.gp.domain.Galley;
import com.evromex.gp.domain.GalleyBlock;
import com.evromex.gp.domain.GenericDomainObject;
import com.evromex.gp.domain.Module;
import com.evromex.gp.domain.ProductVrsn;
import com.evromex.gp.domain.StowageBay;
import com.evromex.gp.domain.StowageBlock;
import com.evromex.gp.domain.StowageLink;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import org.apache.log4j.Logger;
import org.hibernate.exception.ConstraintViolationException;
import org.springframework.dao.DuplicateKeyException;

public class FleetManager extends AbstractManager {

	public static final Logger logger = Logger.getLogger(FleetManager.class);

	private ModuleManager moduleManager;
	private ProductLibraryManager productLibraryManager;

	/**
	 * Copies an aircraft layout into a new layout owned by the session's carrier and user. Zones,
	 * configs with their pax counts and the galleys picked in the VO are copied as new objects.
	 * After the insert, every reference that still points into the source galleys is pointed at
	 * its copy, drawings are copied, and modules and products are copied if the VO asks for it.
	 * Only constraint or duplicate-key failures become AIRCRAFT_LAYOUT_ALREADY_EXISTS; other
	 * runtime errors propagate as they are.
	 */
	public InsertResponse copyAircraftLayout (SessionContext sessionContext,
			AircraftLayoutVO aircraftLayoutVO) throws DesignerException {

		Long aircraftLayoutId = 0L;

		try {

			AircraftLayout aircraftLayout = aircraftLayoutVO.getAircraftLayout();
			AircraftLayout copyAircraftLayout = new AircraftLayout();

			copyAircraftLayout.setAircraftLayoutCode(aircraftLayoutVO.getCode());
			copyAircraftLayout.setAircraftLayoutName(aircraftLayoutVO.getName());
			copyAircraftLayout.setAircraftLayoutDesc(aircraftLayout.getAircraftLayoutDesc());

			/*Copy if you want, just a reference is good*/
			AircraftType aircraftType = (AircraftType) getAircraftTypeDAO().findById(aircraftLayoutVO.getAircraftTypeId(), false);
			copyAircraftLayout.setAircraftType(aircraftType);
			copyAircraftLayout.setVersionNo(aircraftLayout.getVersionNo());
			copyAircraftLayout.setRefSta(aircraftLayout.getRefSta());
			copyAircraftLayout.setC(aircraftLayout.getC());
			// A source without an effective date gets today's date. Zones, configs and pax rows
			// always get today's date, whatever the source has.
			if (aircraftLayout.getEffDate() == null) {
				copyAircraftLayout.setEffDate(DateUtil.getDate());
			} else {
				copyAircraftLayout.setEffDate(aircraftLayout.getEffDate());
			}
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
				copyAircraftLayoutZone.setEffDate(DateUtil.getDate());
				copyAircraftLayoutZone.setCarrierId(sessionContext.getCarrierId());

				copyAircraftLayoutZoneSet.add(copyAircraftLayoutZone);
			}

			Set<AircraftConfig> aircraftConfigSet = aircraftLayout.getAircraftConfigs();
			Set<AircraftConfig> copyAircraftConfigSet = new HashSet<AircraftConfig>();

			Set<AircraftConfigPax> aircraftConfigPaxSet;
			Set<AircraftConfigPax> copyAircraftConfigPaxSet;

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

			// An add-version option of 1 makes the copy a base layout and also changes the
			// response built at the end.
			if (aircraftLayoutVO.getAddVrsnOpt() == 1L) {
				copyAircraftLayout.setIsBaseLayout(1L);
			} else {
				copyAircraftLayout.setIsBaseLayout(0L);
			}

			Set<Galley> galleySet = null ;
			Long[] selectedGalleyIds = null;
			List<Galley> galleysSelected = null;


				// getGalleyList() must not be null. An empty list copies no galleys and leaves
				// galleysSelected and galleySet null, which makes every galley, stowage and
				// galley-drawing block below do nothing.
				if ( aircraftLayoutVO.getGalleyList().size() != 0) {

					List<Galley> galleySelectedSet  = aircraftLayoutVO.getGalleyList();
					String galleySelectedIds = "";
					selectedGalleyIds = new Long[galleySelectedSet.size()] ;
					int j= 0;

					for(Galley galley : galleySelectedSet){
						selectedGalleyIds[j++] = galley.getId() ;
						galleySelectedIds += galley.getId() + ",";
					}

					// Drops the trailing comma, so ids 5 and 9 give "5,9". The list is non-empty
					// here, so the string always has at least one id plus a comma and the
					// substring cannot go negative.
					galleySelectedIds = galleySelectedIds.substring(0, galleySelectedIds.length()-1);
					galleysSelected = getGalleyDAO().findSelectedGalleys(galleySelectedIds);

					galleySet = CopyUtility.copyGalley(galleysSelected, aircraftLayoutVO.isLinkStowages(),
							copyAircraftLayout, sessionContext)  ;

					copyAircraftLayout.setGalleies(galleySet);
				}


			// All remapping below runs after this insert because it updates the copied bays,
			// blocks and links in place. The galley drawing map also reads the ids of the new
			// bays.
			Long insertedAircraftLayoutId = (Long) getAircraftLayoutDAO().insert(sessionContext, copyAircraftLayout);
			aircraftLayoutId = insertedAircraftLayoutId;


			/*TO COPY THE DRAWING IMAGE OF THE AIRCRAFT LAYOUT :  AN EXISTING ONE IN AIRCRAFT LAYOUT */

			//IF AIRCRAFT LAYOUT DRAWING IMAGE EXIST

			DrawingImage drawingImage  = getDrawingImageDAO().findDrawingImage(sessionContext, "DESIGNER_AIRCRAFT_LAYOUT", aircraftLayoutVO.getAircraftLayoutId());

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
			// Old split bays come from the freshly loaded source galleys, and new ones from their
			// copies. Only split bays take part in the parent remapping.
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

			// Keys are the parent split bays of the source, matched to a copy by bay number and
			// galley code together, because bay numbers alone can repeat across galleys. The first
			// match wins. Lookups depend on StowageBay equals and hashCode.
			Map  <StowageBay, StowageBay>  oldStowageNewStowageMap = new HashMap<>();
			//PREPARE OLD - NEW STOWAGE MAP
			//SPLIT
			if (oldStowageBays != null) {
				for (StowageBay oldStowageBay : oldStowageBays) {
					// Only split bays that have a parent are mapped, and the key is that parent.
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

					// galleysSelected is non-null here, because galleySet is only set after
					// galleysSelected has been loaded.
					for(Galley galleySelected : galleysSelected) {
						if(galleySelected.getGalleyCode().equals(galley.getGalleyCode())){

							DrawingImage drawingImages = oldGalleyDrawingImage.get(galleySelected.getId());
							if ( drawingImages != null &&  drawingImages.getDrawingSvg() != null) {

								/*GET STOWAGEBAY ARRAY FOR THE OLD GALLEY*/
								List<StowageBay> stowageListForOldAircraftLayout =  getStowageBayDAO().findStowageBayListByGalleyId(sessionContext,galleySelected.getId());

								Map <Long, Long> stowageBayMap = new HashMap<>();
								for (StowageBay stowageBayNewForDI:allNewStowageBays) {
									for (StowageBay stowageBayOldForDI:stowageListForOldAircraftLayout) {
										// Matching uses the bay number only, across the bays of
										// every copied galley. When two new bays share a number,
										// the later one iterated overwrites the entry.
										if(stowageBayNewForDI.getStowageBayNo().equals(stowageBayOldForDI.getStowageBayNo()))
											stowageBayMap.put(stowageBayOldForDI.getId(),stowageBayNewForDI.getId());
									}
								}

								/*COPY THE DRAWING IMAGE FOR THE GALLEY*/
								DrawingImage drawingImageGalley = new  DrawingImage();
								drawingImageGalley.setCarrierId(sessionContext.getCarrierId());
								drawingImageGalley.setCreatedByUserName(sessionContext.getUserName());
								drawingImageGalley.setCreatedDate(DateUtil.getDate());

								// Any conversion error aborts the whole copy. The second convertor
								// reads the already rewritten SVG, so the standard SVG carries the
								// new bay ids.
								try{
									SVGConvertor svgconv =new SVGConvertor(drawingImages.getDrawingSvg());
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

								// The drawing is saved only if the conversion produced SVG. It is
								// attached to the copied galley, not the source one.
								if( drawingImageGalley.getDrawingSvg() != null ) {
									drawingImageGalley.setEntityId(galley.getId());
									getDrawingImageDAO().insert(sessionContext, drawingImageGalley);
								}
							}
						}
					}
				}
			}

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
				for (GalleyBlock newAllGalleyBlock : allNewGalleyBlocks) {
					//THEN GRAB THE NEW GALLEY
					newAllGalleyBlock.setGalleyByAssocGalleyId(oldAllGalleyNewGalleyMap.get(newAllGalleyBlock.getGalleyByAssocGalleyId()));
					getGalleyBlockDAO().update(sessionContext, newAllGalleyBlock);
				}
			}

			//PREPARE STOWAGE OLD-NEW BASKET
			Map  <StowageBay, StowageBay>  oldAllStowageNewStowageMap = new HashMap<>();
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
				for (StowageBay newAllStowageBay : allNewStowageBays) {
					Set<StowageLink> stowageLinkSet = newAllStowageBay.getStowageLinksForStowageBay();
					for (StowageLink stowageLink : stowageLinkSet) {
						if (stowageLink.getStowageBayByAssocStowageBay() != null) {
							// A link is repointed only when its target bay was copied. Otherwise
							// it keeps pointing at the source bay.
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

			if (aircraftLayoutVO.isCopyModules() ) {
				// A module copy failure is only logged at info level, and the layout copy still
				// succeeds.
				try {
					getAircraftLayoutDAO().copyModulesForAircraftLayoutCopy(sessionContext, aircraftLayoutVO.getAircraftLayoutId(), insertedAircraftLayoutId);
				}
				catch(Exception e) {
					logger.info(e);
				}
			}

			if(aircraftLayoutVO.isCopyDraftProducts() || aircraftLayoutVO.isCopyApprovedProducts() ){

				List<Module> moduleList = new ArrayList<Module>();

				moduleList = moduleManager.findActiveModulesByAircraftLayout(sessionContext,aircraftLayoutVO.getAircraftLayoutId()) ;

				/*GENERATE THE MODULE COPY BASKET*/
				Map <Module, Module>  oldNewModuleMap = new HashMap<>();

				// With no active modules on the source layout, no products are copied either.
				if (moduleList != null && moduleList.size() > 0) {
					for( Module module : moduleList){
						// Each source module is mapped to the domain object held by a
						// ModuleCopyResponse built from it. The metadata copy uses this map.
						ModuleCopyResponse mdcre = new ModuleCopyResponse();
						mdcre.setDomainObject(module) ;
						oldNewModuleMap.put(module, (Module) mdcre.getDomainObject());
					}

					Set<Long> productLibraryIds = new HashSet<>();
					List<Long> productLibraryLongIds = new ArrayList<>();

					// A GenericBusinessException here is ignored. The id set then stays empty, so
					// no product versions are created.
					try {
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
						if (productLibraryIds != null && productLibraryIds.size()>0) {
							productVrsnList = productLibraryManager. createProductVrsnsForCopyAL(sessionContext,
									productLibraryIds, aircraftLayoutVO.getAircraftLayoutId(),insertedAircraftLayoutId, aircraftLayoutVO.isCopyDraftProducts(),
									aircraftLayoutVO.isCopyApprovedProducts());
						}
					} catch (LoaderException loaderException) {
						logger.error(loaderException);
					}

					if (productVrsnList != null) {
						// Unlike the earlier product steps, a metadata failure here aborts the
						// copy with AIRCRAFT_LAYOUT_INSERT_FAILED.
						try {
							getProductVrsnManager().copyMetaDataForProductVrsn(sessionContext, productVrsnList, insertedAircraftLayoutId,oldNewModuleMap);
						} catch (GenericBusinessException gbe) {
							logger.error(gbe);
							throw new DesignerException("AIRCRAFT_LAYOUT_INSERT_FAILED", new Object[] { aircraftLayoutVO.getCode() }, gbe);

						}
					}
				}
			}

		} catch (ConstraintViolationException e) {
			logger.error(e);
			throw new DesignerException("AIRCRAFT_LAYOUT_ALREADY_EXISTS", new Object[] {aircraftLayoutVO.getCode()}, e);
		}
		catch(DuplicateKeyException dkEx){
			throw new DesignerException("AIRCRAFT_LAYOUT_ALREADY_EXISTS",
					new Object[] { aircraftLayoutVO.getCode() } );
		}

		InsertResponse insertResponse = new InsertResponse();
		// For a base layout the reloaded layout is returned along with its id. Otherwise only the
		// id and a copied message are returned.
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

}
