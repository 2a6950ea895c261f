/*
 * Builds the TreeVO node lists that the loader, designer, publisher and caterer portal trees show,
 * one level per call. getTree returns the roots for a tree type string, and getTreeChildren
 * returns the children of one node from its type string and id. Nodes carry the type string that
 * picks their own children on the next call. Most levels come from a FlexSearch on one domain
 * class, scoped to the session carrier and shaped by the TreeFilterVO's filters, search string and
 * sorts; others are delegated to injected managers. When open nodes are requested, getTree expands
 * loader levels eagerly, as far as needToLoadChildren allows.
 */
package com.evromex.gp.business.common.service;

import com.evromex.gp.business.catererportal.manager.CatererPortalManager;
import com.evromex.gp.business.common.exception.CommonException;
import com.evromex.gp.business.common.manager.PreferenceManager;
import com.evromex.gp.business.common.manager.TreeManager;
import com.evromex.gp.business.common.util.CommonGPUtil;
import com.evromex.gp.business.common.vo.Preference;
import com.evromex.gp.business.common.vo.TreeFilterVO;
import com.evromex.gp.business.containercatalog.dao.ContainerDAO;
import com.evromex.gp.business.containercatalog.exception.ContainerCatalogException;
import com.evromex.gp.business.containercatalog.manager.ContainerManager;
import com.evromex.gp.business.designer.manager.ContainerTypeManager;
import com.evromex.gp.business.designer.manager.FleetManager;
import com.evromex.gp.business.designer.manager.StowageTypeManager;
import com.evromex.gp.business.loader.manager.ModuleContentManager;
import com.evromex.gp.business.loader.manager.ModuleGalleyManager;
import com.evromex.gp.business.loader.manager.ModuleManager;
import com.evromex.gp.business.loader.manager.ModuleStowageManager;
import com.evromex.gp.business.loader.manager.ProductVrsnManager;
import com.evromex.gp.business.loader.manager.StowageBayManager;
import com.evromex.gp.business.loader.service.ModuleStowageService;
import com.evromex.gp.business.loader.vo.TreeVO;
import com.evromex.gp.business.partscatalogue.PartsCatalogManager;
import com.evromex.gp.business.publisher.manager.PublicationManager;
import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.exception.GenericBusinessException;
import com.evromex.gp.core.search.exception.SearchServiceException;
import com.evromex.gp.core.search.service.SearchService;
import com.evromex.gp.core.search.vo.FlexSearch;
import com.evromex.gp.core.search.vo.SearchResult;
import com.evromex.gp.core.search.vo.Sort;
import com.evromex.gp.core.service.AbstractService;
import com.evromex.gp.core.util.DateUtil;
import com.evromex.gp.domain.AircraftFamily;
import com.evromex.gp.domain.AircraftLayout;
import com.evromex.gp.domain.AircraftType;
import com.evromex.gp.domain.CarrierCateringStation;
import com.evromex.gp.domain.CarrierPreference;
import com.evromex.gp.domain.ContainerContents;
import com.evromex.gp.domain.ContainerSlotRule;
import com.evromex.gp.domain.ContainerType;
import com.evromex.gp.domain.ContainerTypeLabelTemplate;
import com.evromex.gp.domain.ContainerTypePart;
import com.evromex.gp.domain.ContainerTypeSlot;
import com.evromex.gp.domain.ContainerVrsn;
import com.evromex.gp.domain.Filter;
import com.evromex.gp.domain.GPPart;
import com.evromex.gp.domain.Galley;
import com.evromex.gp.domain.GenericDomainObject;
import com.evromex.gp.domain.LabelTemplate;
import com.evromex.gp.domain.Module;
import com.evromex.gp.domain.ModuleContents;
import com.evromex.gp.domain.ModuleGalley;
import com.evromex.gp.domain.ModuleStowage;
import com.evromex.gp.domain.PartVrsn;
import com.evromex.gp.domain.ProductLibrary;
import com.evromex.gp.domain.ProductVrsn;
import com.evromex.gp.domain.ReportManual;
import com.evromex.gp.domain.StowageBay;
import com.evromex.gp.domain.StowageBayRule;
import com.evromex.gp.domain.StowageType;
import com.evromex.gp.domain.StowageTypeRule;
import com.evromex.gp.domain.WebTemplate;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.apache.log4j.Logger;

/**
 * Holds no state beyond its injected collaborators, and each call builds fresh TreeVO objects.
 * Several branches do change the Sort objects and the sort or misc-filter arrays held by the
 * caller's TreeFilterVO, so those changes outlive the call.
 */
public class TreeServiceImpl extends AbstractService implements TreeService {
	
	/**
	 * Used only by the two info messages in the designer bay type and aircraft layout branches of
	 * getTreeChildren.
	 */
	private static final Logger logger = Logger.getLogger(TreeServiceImpl.class);
	
	/**
	 * These managers, services and the DAO are set through the setters of this class. The tree
	 * methods call them without null checks, so each one must be wired before a tree type that
	 * uses it is requested.
	 */
	private FleetManager fleetManager;
	private ProductVrsnManager productVrsnManager;
	private ModuleManager moduleManager;
	private StowageTypeManager stowageTypeManager;
	private ContainerTypeManager containerTypeManager;
	private ContainerManager containerManager;
	
	private PublicationManager publicationManager;

	private SearchService searchService;
	private TreeManager treeManager;

	/**
	 * Read only through its getter, to sum the module stowage weights shown on galleys under plain
	 * modules.
	 */
	private ModuleStowageService moduleStowageService;
	private ModuleGalleyManager moduleGalleyManager;
	private PartsCatalogManager partsCatalogManager;
	private ModuleStowageManager moduleStowageManager;
	private StowageBayManager stowageBayManager;
	private ModuleContentManager moduleContentManager;
	/**
	 * Resolves a child container part to the container version valid at a date. It is used by the
	 * container content builders and by the stowage content builder.
	 */
	private ContainerDAO containerDAO;
	PreferenceManager preferenceManager;
	private CatererPortalManager catererPortalManager; 

	/**
	 * @return the preferenceManager
	 */
	public PreferenceManager getPreferenceManager() {
		return preferenceManager;
	}

	/**
	 * @param preferenceManager
	 *            the preferenceManager to set
	 */
	public void setPreferenceManager(PreferenceManager preferenceManager) {
		this.preferenceManager = preferenceManager;
	}

	/**
	 * @return the searchService
	 */
	public SearchService getSearchService() {
		return searchService;
	}

	/**
	 * @param searchService
	 *            the searchService to set
	 */
	public void setSearchService(SearchService searchService) {
		this.searchService = searchService;
	}

	/**
	 * @return the moduleManager
	 */
	public ModuleManager getModuleManager() {
		return moduleManager;
	}

	/**
	 * @param moduleManager
	 *            the moduleManager to set
	 */
	public void setModuleManager(ModuleManager moduleManager) {
		this.moduleManager = moduleManager;
	}

	/**
	 * @return the fleetManager
	 */
	public FleetManager getFleetManager() {
		return fleetManager;
	}

	/**
	 * @param fleetManager
	 *            the fleetManager to set
	 */
	public void setFleetManager(FleetManager fleetManager) {
		this.fleetManager = fleetManager;
	}

	/**
	 * @return the stowageTypeManager
	 */
	public StowageTypeManager getStowageTypeManager() {
		return stowageTypeManager;
	}

	/**
	 * @param stowageTypeManager
	 *            the stowageTypeManager to set
	 */
	public void setStowageTypeManager(StowageTypeManager stowageTypeManager) {
		this.stowageTypeManager = stowageTypeManager;
	}

	/**
	 * @return the containerTypeManager
	 */
	public ContainerTypeManager getContainerTypeManager() {
		return containerTypeManager;
	}

	/**
	 * @param containerTypeManager
	 *            the containerTypeManager to set
	 */
	public void setContainerTypeManager(ContainerTypeManager containerTypeManager) {
		this.containerTypeManager = containerTypeManager;
	}

	/**
	 * @return the moduleStowageService
	 */
	public ModuleStowageService getModuleStowageService() {
		return moduleStowageService;
	}

	/**
	 * @param moduleStowageService
	 *            the moduleStowageService to set
	 */
	public void setModuleStowageService(ModuleStowageService moduleStowageService) {
		this.moduleStowageService = moduleStowageService;
	}

	/**
	 * @param moduleContentManager
	 *            the moduleContentManager to set
	 */
	public void setModuleContentManager(ModuleContentManager moduleContentManager) {
		this.moduleContentManager = moduleContentManager;
	}

	/**
	 * @return the moduleContentManager
	 */
	public ModuleContentManager getModuleContentManager() {
		return moduleContentManager;
	}

	/**
	 * Part type code that marks a content row as a nested container. It is compared ignoring case,
	 * and any other part type code becomes a leaf part node.
	 */
	private static final String CONTAINER = "CONTAINER";

	/**
	 * Returns the root level for a tree type. type must not be null, and a type that matches no
	 * branch gives an empty list. The designer, stowage type and container type builders read the
	 * filter without a null check, so they need a non-null treeFilterVO.
	 */
	@Override
	public List<TreeVO> getTree(SessionContext sessionContext, String type, TreeFilterVO treeFilterVO)
			throws GenericBusinessException {
		List<TreeVO> tree = new ArrayList<TreeVO>();
		// The open-nodes flag is checked before the type, so any type with the flag set goes
		// through getFetchedTree, which then comes back here with the flag cleared.
		if (treeFilterVO != null && treeFilterVO.getOpenNodes()) {
			tree = getFetchedTree(sessionContext, type, treeFilterVO);
		} else if (type.equals("LOADER_AIRCRAFT_FAMILY")) {
			// Loader roots come from the tree manager. Their children are resolved later by the
			// LOADER_ branches of getTreeChildren.
			tree = getTreeManager().getTreeForAircraftFamily(sessionContext, treeFilterVO);
		} else if (type.equals("DESIGNER_AIRCRAFT_FAMILY")) {
			tree = getDesignerAircraftFamily(sessionContext, treeFilterVO);
		} else if (type.equals("DESIGNER_BAY_TYPE")) {
			tree = getStowageTypes(sessionContext, treeFilterVO);
		} else if (type.equals("DESIGNER_CONTAINER_TYPE") || type.equals("FILTER_CONTAINERTYPES")) {
			tree = getContainerTypes(sessionContext, treeFilterVO);
		} else if (type.equals("LOADER_AIRCRAFT_TYPE")) {
			tree = getTreeManager().getTreeForAircraftType(sessionContext, treeFilterVO);
		} else if (type.equals("LOADER_AIRCRAFT_LAYOUT")) {
			tree = getTreeManager().getTreeForAircraftLayout(sessionContext, treeFilterVO);
		} else if (type.equals("DESIGNER_AIRCRAFT_TYPE")) {
			// Designer type and layout roots pass a null parent id. Their builders then skip the
			// parent filter and list every row the carrier has.
			tree = getDesignerAircraftTypesTree(sessionContext, treeFilterVO, null);
		} else if (type.equals("DESIGNER_AIRCRAFT_LAYOUT")) {
			tree = getDesignerAircraftLayoutTree(sessionContext, treeFilterVO, null);
		} else if (type.equals("PUBLISHER_PRODUCT_MANUAL") || type.equals("PUBLISHER_CONTAINER_MANUAL") ||
				type.equals("PUBLISHER_TASK_MANUAL") || type.equals("CATERER_PORTAL_MANUAL")){
			// All four manual types share one builder. Which manuals come back depends on the
			// filter's search string, not on the type passed here.
			tree = getManualsByManualType(sessionContext, treeFilterVO);
		} else if(type.equals("PUBLISHER_HTML_TEMPLATES")){
			tree = getWebTemplates(sessionContext, treeFilterVO);
		} else if(type.equals("CATERERPORTAL_LABEL_TEMPLATE_TREE")){
			tree = getLabelTemplateTree(sessionContext, treeFilterVO);
		} else if(type.equals("CATERERPORTAL_CATERING_STATIONS_TREE")){
			tree = getCateringStationTree(sessionContext, treeFilterVO);
		} else if (type.equals("DESIGNER_DRAG_PARTS")) {
			// Drag parts take their container version from the filter rather than from a node id.
			tree = getDragPartsTree(sessionContext, treeFilterVO);
		}
		return tree;
	}

	/**
	 * Method to get Tree with fetched mode. in this method first fetch aircraft
	 * family fist level child and pass the all tree to same method to get child
	 * of first level child
	 * 
	 * @param sessionContext
	 * @param type
	 * @param treeFilterVO
	 * @return
	 * @throws GenericBusinessException
	 */
	private List<TreeVO> getFetchedTree(SessionContext sessionContext, String type, TreeFilterVO treeFilterVO)
			throws GenericBusinessException {
		// The flag is cleared before the recursive getTree call so that call takes the plain type
		// branch instead of coming back here. The flag stays false on the caller's filter
		// afterwards.
		treeFilterVO.setOpenNodes(false);
		List<TreeVO> tree = getTree(sessionContext, type, treeFilterVO);
		if (tree != null) {
			for (TreeVO treeVO : tree) {
				// Each root is expanded depth-first. needToLoadChildren decides how far down each
				// branch the walk goes.
				getFetchedTreeChildren(sessionContext, treeVO, treeFilterVO);
			}
		}
		return tree;
	}

	/**
	 * Method to get the children of the parent objects
	 * 
	 * @param sessionContext
	 * @param parentTreeVO
	 * @param treeFilterVO
	 * @throws GenericBusinessException
	 */
	private void getFetchedTreeChildren(SessionContext sessionContext, TreeVO parentTreeVO, TreeFilterVO treeFilterVO)
			throws GenericBusinessException {
		// Recursion stops at a null node, or at a node type for which the filter asks no deeper
		// loading. Such nodes keep childrenLoaded false and load lazily when expanded.
		if (parentTreeVO != null && needToLoadChildren(parentTreeVO, treeFilterVO)) {
			// The node id is passed both as id and as parent object id. moduleId, containerVrsnId
			// and effDate are null; none of them is read by the six node types that
			// needToLoadChildren can approve.
			List<TreeVO> children = getTreeChildren(sessionContext, parentTreeVO.getId(), parentTreeVO.getId(), parentTreeVO.getType(), treeFilterVO, null,
					null, null);
			if (children != null) {
				for (TreeVO treeVO : children) {
					// Parent links are set before recursing, so every loaded child can reach its
					// ancestors.
					treeVO.setParentTreeVO(parentTreeVO);
					getFetchedTreeChildren(sessionContext, treeVO, treeFilterVO);
				}
			}
			// Children are appended only after their own subtrees are built. The flag then tells
			// the client that this level needs no further request.
			parentTreeVO.getChildren().addAll(children);
			parentTreeVO.setChildrenLoaded(true);
		}
	}

	/**
	 * Method which return true, if the parent node need to open the child
	 * otherwise return false
	 * 
	 * @param parentTreeVO
	 * @param treeFilterVO
	 * @return
	 */
	private Boolean needToLoadChildren(TreeVO parentTreeVO, TreeFilterVO treeFilterVO) {
		// Derives three depth flags from the filter, then answers for the node's type. A layout
		// code or first date loads down to layouts. Any product criterion also opens product
		// branches, and module codes also open module lists. Example: a filter holding only module
		// codes sets the layout and module flags, so family, type, layout and static-modules nodes
		// open while static-products nodes do not.
		Boolean loadChildren = false;
		Boolean loadTillAircraftLayout = false;
		Boolean loadTillProductLibrary = false;
		Boolean loadTillModuleLibrary = false;

		// An empty layout code counts as absent. A layout first date alone is enough to set the
		// flag.
		if (treeFilterVO != null
				&& (treeFilterVO.getAircrfatLayoutfirstDate() != null || (treeFilterVO.getAircraftLayoutCode() != null && !treeFilterVO
						.getAircraftLayoutCode().equals("")))) {
			loadTillAircraftLayout = true;
		}
		// Any one product criterion is enough: a non-empty code, a first date, a non-empty status
		// array, or a category with an id. Each of them also sets the layout flag, because layouts
		// must open to reach products.
		if (treeFilterVO != null
				&& ((treeFilterVO.getProductCode() != null && !treeFilterVO.getProductCode().equals(""))
						|| treeFilterVO.getProductfirstDate() != null
						|| (treeFilterVO.getProductStatusArray() != null && treeFilterVO.getProductStatusArray().length > 0) || (treeFilterVO
						.getProductCategory() != null && treeFilterVO.getProductCategory().getId() != null))) {
			loadTillAircraftLayout = true;
			loadTillProductLibrary = true;
		}
		// A non-empty module code list opens the layout levels and the module branch.
		if (treeFilterVO != null && treeFilterVO.getModuleCodes() != null && !treeFilterVO.getModuleCodes().isEmpty()) {
			loadTillAircraftLayout = true;
			loadTillModuleLibrary = true;
		}

		// Family and type nodes open for any of the three criteria, because every criterion sets
		// loadTillAircraftLayout.
		if (parentTreeVO.getType().equals("LOADER_AIRCRAFT_FAMILY")) {
			if (loadTillAircraftLayout) {
				loadChildren = true;
			}
		} else if (parentTreeVO.getType().equals("LOADER_AIRCRAFT_TYPE")) {
			if (loadTillAircraftLayout) {
				loadChildren = true;
			}
		} else if (parentTreeVO.getType().equals("LOADER_AIRCRAFT_LAYOUT")) {
			if (loadTillProductLibrary) {
				loadChildren = true;
			} else if (loadTillModuleLibrary) {
				loadChildren = true;
			}
		} else if (parentTreeVO.getType().equals("LOADER_STATIC_PRODUCTS")) {
			if (loadTillProductLibrary) {
				loadChildren = true;
			}
		} else if (parentTreeVO.getType().equals("LOADER_STATIC_MODULES")) {
			if (loadTillModuleLibrary) {
				loadChildren = true;
			}
		} else if (parentTreeVO.getType().equals("LOADER_STATIC_SDL_PRODUCTS")) {
			if (loadTillProductLibrary) {
				loadChildren = true;
			}
		}

		// Any other node type gets false, which ends the eager walk at that node.
		return loadChildren;
	}

	/**
	 * Builds loader family nodes using only the caller's misc filters and sorts. A null
	 * treeFilterVO fails at the first read.
	 */
	private List<TreeVO> getLoaderAircraftFamily(SessionContext sessionContext, TreeFilterVO treeFilterVO)
			throws GenericBusinessException {
		List<TreeVO> tree = new ArrayList<TreeVO>();
		FlexSearch flexSearch = new FlexSearch();
		try {
			// setSearchClassName declares ClassNotFoundException. Each builder wraps it in an
			// exception carrying a message key of its own.
			flexSearch.setSearchClassName(AircraftFamily.class.getName());
		} catch (ClassNotFoundException e) {
			throw new CommonException("AIRCRAFT_TYPE_CLASS_NOT_FOUND", new Object[] {}, e);
		}
		// Filters and sorts come from the caller unchanged. This builder adds no carrier filter,
		// unlike the designer builders.
		flexSearch.setFilters(treeFilterVO.getMiscFilter());
		flexSearch.setSorts(treeFilterVO.getSortArray());
		SearchResult searchResult = searchService.search(sessionContext, flexSearch);

		List<GenericDomainObject> aircraftFamilies = searchResult.getDomainObjects();
		Iterator<GenericDomainObject> iterator = aircraftFamilies.iterator();
		while (iterator.hasNext()) {
			AircraftFamily aircraftFamily = (AircraftFamily) iterator.next();
			TreeVO treeVO = new TreeVO();
			treeVO.setId(aircraftFamily.getId());
			treeVO.setCode(aircraftFamily.getAircraftFamilyCode());
			treeVO.setName(aircraftFamily.getAircraftFamilyName());
			treeVO.setDesc(aircraftFamily.getAircraftFamilyDesc());
			treeVO.setUpdatedDate(aircraftFamily.getUpdatedDate());
			treeVO.setUpdatedByUserName(aircraftFamily.getUpdatedByUserName());
			treeVO.setCreatedDate(aircraftFamily.getCreatedDate());
			treeVO.setCreatedByUserName(aircraftFamily.getCreatedByUserName());
			treeVO.setType("LOADER_AIRCRAFT_FAMILY");
			// Nodes start with an empty, unloaded children list so the client asks getTreeChildren
			// on expansion. The same pattern recurs in most builders below.
			treeVO.setHasChildren(true);
			treeVO.setChildrenLoaded(false);
			treeVO.setChildren(new ArrayList<TreeVO>());
			tree.add(treeVO);
		}
		return tree;
	}

	/**
	 * Method to get aircraft families of the carrier for the designer tree
	 * 
	 * @param sessionContext
	 * @param treeFilterVO
	 * @return
	 * @throws GenericBusinessException
	 */
	private List<TreeVO> getDesignerAircraftFamily(SessionContext sessionContext, TreeFilterVO treeFilterVO)
			throws GenericBusinessException {
		// Lists the carrier's families for the designer tree, optionally narrowed by the search
		// string. Example: search 'ab' matches families whose code is LIKE '%AB%' or whose name is
		// case-insensitively LIKE '%ab%'.
		List<TreeVO> tree = new ArrayList<TreeVO>();
		FlexSearch flexSearch = new FlexSearch();
		try {
			flexSearch.setSearchClassName(AircraftFamily.class.getName());
		} catch (ClassNotFoundException e) {
			throw new CommonException("AIRCRAFT_TYPE_CLASS_NOT_FOUND", new Object[] {}, e);
		}
		// The carrier filter is added whatever the filter holds.
		Filter filterCarrier = Filter.equal("carrierId", sessionContext.getCarrierId());
		// This is a fixed two-slot array. Slot 1 stays null when there is no search string, and
		// the array is passed to the search as it is.
		Filter[] filter = new Filter[2];
		filter[0] = filterCarrier;
		if (treeFilterVO.getSearchString() != null && !treeFilterVO.getSearchString().equals("")) {
			Filter[] treeFilter = new Filter[2];
			// Codes are matched in upper case with LIKE, and names with ilike. The two are OR-ed,
			// so a match on either one is enough.
			Filter filterByString = Filter.like("aircraftFamilyCode",
					new StringBuilder("%").append(treeFilterVO.getSearchString().toUpperCase()).append("%").toString());
			Filter filterByName = Filter.ilike("aircraftFamilyName",
					new StringBuilder("%").append(treeFilterVO.getSearchString()).append("%").toString());
			treeFilter[0] = filterByString;
			treeFilter[1] = filterByName;
			Filter filterOr = Filter.or(treeFilter);
			filter[1] = filterOr;
		}
		flexSearch.setFilters(filter);
		flexSearch.setSorts(treeFilterVO.getSortArray());
		SearchResult searchResult = searchService.search(sessionContext, flexSearch);

		List<GenericDomainObject> aircraftFamilies = searchResult.getDomainObjects();
		Iterator<GenericDomainObject> iterator = aircraftFamilies.iterator();
		while (iterator.hasNext()) {
			AircraftFamily aircraftFamily = (AircraftFamily) iterator.next();
			TreeVO treeVO = new TreeVO();
			treeVO.setId(aircraftFamily.getId());
			treeVO.setCode(aircraftFamily.getAircraftFamilyCode());
			treeVO.setName(aircraftFamily.getAircraftFamilyName());
			treeVO.setUpdatedDate(aircraftFamily.getUpdatedDate());
			treeVO.setUpdatedByUserName(aircraftFamily.getUpdatedByUserName());
			treeVO.setCreatedDate(aircraftFamily.getCreatedDate());
			treeVO.setCreatedByUserName(aircraftFamily.getCreatedByUserName());
			treeVO.setType("DESIGNER_AIRCRAFT_FAMILY");
			treeVO.setHasChildren(true);
			treeVO.setChildrenLoaded(false);
			treeVO.setChildren(new ArrayList<TreeVO>());
			tree.add(treeVO);
		}
		return tree;
	}

	/**
	 * This method get the children by using the previous method for particular
	 * entity level like Aircraft Type,Aircraft Layout,Product
	 * Library,Product,Module,Container,Module Galley and Container Content etc
	 * 
	 * @param sessionContext
	 * @param id
	 * @param parentObjectId
	 * @param type
	 * @param treeFilterVO
	 * @param moduleId
	 * @param containerVrsnId
	 *            special addition for containerVrsn because the same gppart
	 *            can give many containers, so it restricts those containers
	 * @param effDate
	 *            special for container content
	 * @return
	 * @throws GenericBusinessException
	 */

	@Override
	public List<TreeVO> getTreeChildren(SessionContext sessionContext, Long id, Long parentObjectId, String type,
			TreeFilterVO treeFilterVO, Long moduleId, Long containerVrsnId, Date effDate) throws GenericBusinessException {
		// Dispatches on the parent's type string and returns that node's children; an unknown type
		// gives an empty list. id is the node's own id, but static folder nodes carry their
		// aircraft layout id. parentObjectId holds the enclosing entity where a level needs it.
		// moduleId is used only for stowage bay contents, and containerVrsnId and effDate are
		// passed only to the container content levels.
		List<TreeVO> tree = new ArrayList<TreeVO>();
		System.out.println(type);
		if (type.equals("DESIGNER_AIRCRAFT_FAMILY")) {
			tree = getDesignerAircraftTypesTree(sessionContext, treeFilterVO, id);
		} else if (type.equals("LOADER_AIRCRAFT_FAMILY")) {
			tree = getTreeManager().getTreeChildrenForAircraftFamily(sessionContext, id, parentObjectId, treeFilterVO);
		} else if (type.equals("DESIGNER_AIRCRAFT_TYPE")) {
			tree = getDesignerAircraftLayoutTree(sessionContext, treeFilterVO, id);
		} else if (type.equals("LOADER_AIRCRAFT_TYPE")) {
			tree = getTreeManager().getTreeChildrenForAircraftType(sessionContext, id, parentObjectId, treeFilterVO);
		} else if (type.equals("LOADER_AIRCRAFT_LAYOUT")) {
			// The carrier preference decides whether SDL products and service modules appear under
			// the layout. Its result is dereferenced directly, so the SDLIncluded preference must
			// exist for the carrier.
			String isSDLIncluded = getPreferenceManager().findCarrierPreferenceByKey(sessionContext,
					"SDLIncluded").getCarrierPrefValue();
			tree = getStaticTreeNodes(id, isSDLIncluded);
		} else if (type.equals("LOADER_STATIC_PRODUCTS")) {
			// Passes isServiceDriven 0 here; the SDL products branch further down passes 1 to the
			// same manager call, along with its own type string.
			Long isServiceDriven = 0L;
			tree = getTreeManager().getTreeChildrenForStaticProducts(sessionContext, id, parentObjectId, treeFilterVO,
					isServiceDriven, type);
		} else if (type.equals("LOADER_PRODUCT_LIBRARY")) {
			// Plain and SDL product libraries use the same manager call; only the type string
			// passed along differs.
			tree = getTreeManager().getTreeChildrenForProductlibrary(sessionContext, id, parentObjectId, treeFilterVO, type);
		} else if (type.equals("LOADER_SDL_PRODUCT_LIBRARY")) {
			tree = getTreeManager().getTreeChildrenForProductlibrary(sessionContext, id, parentObjectId, treeFilterVO, type);
		} else if (type.equals("LOADER_STATIC_MODULES")) {
			FlexSearch flexSearch = new FlexSearch();
			SearchResult searchResult = null;
			try {
				// With module codes in the filter, modules are matched by code and sorted by the
				// module display preference. Otherwise all current modules of the layout are
				// listed with the filter's own sorts.
				if (treeFilterVO != null && treeFilterVO.getModuleCodes() != null && treeFilterVO.getModuleCodes().size() > 0) {
					flexSearch = getSearchCriteriaForModuleFilter(sessionContext, Module.class.getName(), null, id,
							treeFilterVO.getModuleCodes());
					Sort sort[] = new Sort[1];
					Sort codeSort = new Sort();
					Preference preference = getPreferenceManager().findPreference(sessionContext);
					String moduleDisplayPref = (String) preference.getPreferenceValue("LOADER_MODULES_DISPLAY");
					String moduleSort = (String) preference.getPreferenceValue("LOADER_MODULES_SORT");
					// The '<<Code>>-<<Name>>' display sorts by moduleCode, and any other display
					// sorts by moduleName. The sort is descending only when LOADER_MODULES_SORT
					// equals 'desc'. Example: display '<<Name>>' and sort 'desc' give moduleName
					// descending. If the display preference is absent, the Sort goes out with no
					// property set.
					if (moduleDisplayPref != null) {
						if (moduleDisplayPref.equals("<<Code>>-<<Name>>")) {
							codeSort.setProperty("moduleCode");
							if (moduleSort != null) {
								if (moduleSort.equals("desc")) {
									codeSort.setDesc(true);
								} else {
									codeSort.setDesc(false);
								}
							}
						} else {
							codeSort.setProperty("moduleName");
							if (moduleSort != null) {
								if (moduleSort.equals("desc")) {
									codeSort.setDesc(true);
								} else {
									codeSort.setDesc(false);
								}
							}
						}
					}
					sort[0] = codeSort;
					// This replaces the caller's sort array, so the chosen module sort stays on
					// treeFilterVO after the call.
					treeFilterVO.setSortArray(sort);
				} else {
					// id is used as the aircraft layout id, because static module folders carry
					// the layout id as their own id.
					flexSearch = getSearchCriteriaWithAirCraftLayout(sessionContext, Module.class.getName(), null, id);
				}
				// The sort array is read after the branch so the module-code path picks up the
				// sort it has just stored.
				flexSearch.setSorts(treeFilterVO.getSortArray());
				searchResult = searchService.search(sessionContext, flexSearch);
			} catch (ClassNotFoundException e) {
				throw new GenericBusinessException("MODULE_CLASS_NOT_FOUND", new Object[] {}, e);
			}
			List<GenericDomainObject> modules = searchResult.getDomainObjects();
			Iterator<GenericDomainObject> iterator = modules.iterator();
			while (iterator.hasNext()) {
				Module module = (Module) iterator.next();
				// show only non service driven modules
				if (module.getProductVrsn() == null && module.getIsServiceDriven() != 1) {
					// A module is kept only if it has no product version and isServiceDriven is
					// other than 1. A null module type or class of service becomes an empty
					// string, while a null meal service number or pax dependency leaves the node's
					// default.
					TreeVO treeVO = new TreeVO();
					treeVO.setId(module.getId());
					treeVO.setParentId(id);
					treeVO.setCode(module.getModuleCode());
					treeVO.setName(module.getModuleName());
					treeVO.setDesc(module.getModuleDesc());
					treeVO.setType("LOADER_MODULES");
					if (module.getModuleType() != null) {
						treeVO.setModuleType(module.getModuleType().getModuleTypeCode());
					} else {
						treeVO.setModuleType("");
					}
					if (module.getClassOfSvc() != null) {
						treeVO.setClassofSvcCode(module.getClassOfSvc().getAbbr());
					} else {
						treeVO.setClassofSvcCode("");
					}
					if (module.getMealServiceNo() != null) {
						treeVO.setMealServiceNo(module.getMealServiceNo());
					}

					if (module.getPaxDependent() != null) {
						treeVO.setPaxDependent(module.getPaxDependent());
					}
					treeVO.setEffDate(module.getEffDate());
					treeVO.setEndDate(module.getEndDate());
					treeVO.setHasChildren(true);
					treeVO.setChildrenLoaded(false);
					treeVO.setChildren(new ArrayList<TreeVO>());
					treeVO.setUpdatedDate(module.getUpdatedDate());
					treeVO.setUpdatedByUserName(module.getUpdatedByUserName());
					treeVO.setCreatedDate(module.getCreatedDate());
					treeVO.setCreatedByUserName(module.getCreatedByUserName());
					tree.add(treeVO);
				}
			}
		} else if (type.equals("LOADER_STATIC_SERVICE_MODULES")) {
			SearchResult searchResult = null;
			try {
				// The search runs only when a carrier preference with key SDLIncluded has the
				// value true, both compared ignoring case. With no such preference searchResult
				// stays null and the list is empty. Further matching preferences repeat the
				// search, and the last result is kept.
				List<CarrierPreference> cp = getPreferenceManager().findAllCarrierPreference(sessionContext);
				if (cp != null && cp.size() > 0) {
					for (CarrierPreference carrierPreference : cp) {
						if (carrierPreference.getCarrierPrefKey().equalsIgnoreCase("SDLIncluded")
								&& carrierPreference.getCarrierPrefValue().equalsIgnoreCase("true")) {
							FlexSearch flexSearch = getSearchCriteriaWithAirCraftLayout(sessionContext, Module.class.getName(), null, id);
							searchResult = searchService.search(sessionContext, flexSearch);

						}
					}
				}
			} catch (ClassNotFoundException e) {
				throw new GenericBusinessException("MODULE_CLASS_NOT_FOUND", new Object[] {}, e);
			}

			if (searchResult != null) {
				List<GenericDomainObject> modules = searchResult.getDomainObjects();
				Iterator<GenericDomainObject> iterator = modules.iterator();
				while (iterator.hasNext()) {
					Module module = (Module) iterator.next();
					// Mirrors the static modules branch, but keeps only modules with no product
					// version and isServiceDriven equal to 1. These nodes are typed
					// LOADER_SERVICE_MODULES, so their galleys resolve through getModuleGalley.
					if (module.getProductVrsn() == null && module.getIsServiceDriven() == 1) {
						TreeVO treeVO = new TreeVO();
						treeVO.setId(module.getId());
						treeVO.setParentId(id);
						treeVO.setCode(module.getModuleCode());
						treeVO.setName(module.getModuleName());
						treeVO.setDesc(module.getModuleDesc());
						if (module.getModuleType() != null) {
							treeVO.setModuleType(module.getModuleType().getModuleTypeCode());
						} else {
							treeVO.setModuleType("");
						}
						if (module.getClassOfSvc() != null) {
							treeVO.setClassofSvcCode(module.getClassOfSvc().getAbbr());
						} else {
							treeVO.setClassofSvcCode("");
						}
						treeVO.setEffDate(module.getEffDate());
						treeVO.setEndDate(module.getEndDate());
						treeVO.setType("LOADER_SERVICE_MODULES");
						treeVO.setHasChildren(true);
						treeVO.setChildrenLoaded(false);
						treeVO.setChildren(new ArrayList<TreeVO>());
						treeVO.setUpdatedDate(module.getUpdatedDate());
						treeVO.setUpdatedByUserName(module.getUpdatedByUserName());
						treeVO.setCreatedDate(module.getCreatedDate());
						treeVO.setCreatedByUserName(module.getCreatedByUserName());
						tree.add(treeVO);
					}
				}
			}

		} else if (type.equals("LOADER_CONTAINERS_UNDER_MODULES") || type.equals("LOADER_CONTAINERS_UNDER_PRODUCTS")) {
			// Container levels take the container's gp part id as id. effDate picks which
			// container version counts.
			tree = getSubContainersAndPartsUnderModule(sessionContext, id, parentObjectId, containerVrsnId, effDate, treeFilterVO, type);
		} else if (type.equals("LOADER_SUB_CONTAINERS_UNDER_MODULES")
				|| type.equals("LOADER_SUB_CONTAINERS_UNDER_PRODUCTS")) {
			tree = getSubContainersAndPartsUnderSubContainer(sessionContext, id, parentObjectId, containerVrsnId, effDate, treeFilterVO, type);
		} else if (type.equals("LOADER_PRODUCTS") || type.equals("LOADER_SDL_PRODUCTS")) {
			// Products and SDL products list their galleys through getModuleGalley, as both module
			// branches below also do. The type decides which manager lookup runs and which child
			// type is assigned.
			tree = getModuleGalley(sessionContext, id, type, treeFilterVO);
		} else if (type.equals("LOADER_MODULES")) {
			tree = getModuleGalley(sessionContext, id, type, treeFilterVO);

		} else if (type.equals("LOADER_SERVICE_MODULES")) {
			tree = getModuleGalley(sessionContext, id, type, treeFilterVO);
		} else if (type.equals("LOADER_GALLEYS_UNDER_PRODUCT") || type.equals("LOADER_GALLEYS_UNDER_MODULES")
				|| type.equals("LOADER_GALLEYS_UNDER_SERVICE_MODULES")) {
			// Galley nodes carry the ModuleGalley id as id. parentObjectId must be the product
			// version id or the module id above them.
			tree = getStowageBays(sessionContext, id, parentObjectId, type, treeFilterVO);
		} else if (type.equals("LOADER_STOWAGE_BAY_UNDER_MODULES") || type.equals("LOADER_STOWAGE_BAY_UNDER_PRODUCTS")) {
			// parentObjectId is passed on as the galley id, and moduleId supplies the effective
			// date used to resolve container versions.
			tree = findModuleStowageContents(sessionContext, id, parentObjectId, moduleId, type);
		} else if (type.equals("LOADER_STATIC_SDL_PRODUCTS")) {
			// Uses the same SDLIncluded gate as service modules; without that preference the SDL
			// product list stays empty.
			Long isServiceDriven = 1L;
			List<CarrierPreference> cp = getPreferenceManager().findAllCarrierPreference(sessionContext);
			if (cp != null && cp.size() > 0) {
				for (CarrierPreference carrierPreference : cp) {
					if (carrierPreference.getCarrierPrefKey().equalsIgnoreCase("SDLIncluded")
							&& carrierPreference.getCarrierPrefValue().equalsIgnoreCase("true")) {
						tree = getTreeManager().getTreeChildrenForStaticProducts(sessionContext, id, parentObjectId, treeFilterVO,
								isServiceDriven, type);
					}
				}
			}
		} else if (type.equals("DESIGNER_BAY_TYPE")) {

			logger.info("Entered Into DESIGNER_BAY_TYPE::getTreeChildren()");
			// Lists the container type rules of a stowage type. Each node shows the rule's
			// container type but keeps the rule id as its own id.
			FlexSearch flexSearch = new FlexSearch();
			try {

				flexSearch.setSearchClassName(StowageTypeRule.class.getName());
			} catch (ClassNotFoundException e) {
				throw new CommonException("STOWAGEBAY_CLASS_NOT_FOUND", new Object[] {}, e);
			}
			List<Filter> filters = new ArrayList<Filter>();
			filters.add(Filter.equal("carrierId", sessionContext.getCarrierId()));
			filters.add(Filter.equal("stowageType.id", id));

			// Sorts are expressed on container type properties and get a 'containerType.' prefix
			// to reach them through the rule, e.g. 'containerTypeCode' becomes
			// 'containerType.containerTypeCode'. The Sort objects belong to the caller's filter
			// and are changed in place, and the filter and its sort array must be non-null here.
			Sort[] sortArrayList = treeFilterVO.getSortArray();
			for (int i = 0; i < sortArrayList.length; i++) {
				Sort sort = sortArrayList[i];
				sort.setProperty("containerType." + sort.getProperty());
				sortArrayList[i] = sort;
			}
			flexSearch.setFilters(filters.toArray(new Filter[filters.size()]));
			flexSearch.setSorts(sortArrayList);
			SearchResult searchResult = searchService.search(sessionContext, flexSearch);
			List<GenericDomainObject> stowageTypeRuleList = searchResult.getDomainObjects();

			// Each rule becomes a leaf with childrenLoaded false and no children list.
			if (stowageTypeRuleList != null) {
				Iterator iterator = stowageTypeRuleList.iterator();
				while (iterator.hasNext()) {
					StowageTypeRule stowageTypeRule = (StowageTypeRule) iterator.next();
					TreeVO treeVO = new TreeVO();

					treeVO.setId(stowageTypeRule.getId());
					treeVO.setCode(stowageTypeRule.getContainerType().getContainerTypeCode());
					treeVO.setName(stowageTypeRule.getContainerType().getContainerTypeName());
					treeVO.setUpdatedDate(stowageTypeRule.getContainerType().getUpdatedDate());
					treeVO.setUpdatedByUserName(stowageTypeRule.getContainerType().getUpdatedByUserName());
					treeVO.setCreatedDate(stowageTypeRule.getContainerType().getCreatedDate());
					treeVO.setCreatedByUserName(stowageTypeRule.getContainerType().getCreatedByUserName());
					// parentId points at the rule's container type, not at the stowage type being
					// expanded.
					treeVO.setParentId(stowageTypeRule.getContainerType().getId());
					treeVO.setHasChildren(false);
					treeVO.setChildrenLoaded(false);
					treeVO.setType("DESIGNER_BT_RULES");
					tree.add(treeVO);

				}
			} 
		} else if (type.equals("DESIGNER_AIRCRAFT_LAYOUT")) 
		{
			logger.info("Entered Into DESIGNER_GALLEY::getTreeChildren()");
			String  sortProp =null;
			// Lists the galleys of an aircraft layout. The search always runs, but when the first
			// sort is on pageNo its result is dropped. The tree manager then supplies the galleys
			// in page order, in the same direction.
			FlexSearch flexSearch = new FlexSearch();
			try {

				flexSearch.setSearchClassName(Galley.class.getName());
			} catch (ClassNotFoundException e) {
				throw new CommonException("STOWAGEBAY_CLASS_NOT_FOUND", new Object[] {}, e);
			}
			List<Filter> filters = new ArrayList<Filter>();
			filters.add(Filter.equal("carrierId", sessionContext.getCarrierId()));
			filters.add(Filter.equal("aircraftLayout.id", id));
			flexSearch.setFilters(filters.toArray(new Filter[filters.size()]));
			flexSearch.setSorts(treeFilterVO.getSortArray());
			
			SearchResult searchResult = searchService.search(sessionContext, flexSearch);
			Sort[] tempSortArray = treeFilterVO.getSortArray();
			// Only the first Sort is read, so the filter must carry at least one.
			sortProp = tempSortArray[0].getProperty();
			
			List<GenericDomainObject> galleyList = null;
			if(sortProp.equalsIgnoreCase("pageNo"))
			{
				
				galleyList = getTreeManager().getGalleysSortedByPageNO(id, sessionContext.getCarrierId(), sortProp, tempSortArray[0].isDesc());
			}
			else
			{
			 galleyList = searchResult.getDomainObjects();
			}

			if (galleyList != null) {
				Iterator iterator = galleyList.iterator();
				while (iterator.hasNext()) {
					Galley galley = (Galley) iterator.next();
					TreeVO treeVO = new TreeVO();

					treeVO.setId(galley.getId());
					treeVO.setCode(galley.getGalleyCode());
					treeVO.setName(galley.getGalleyName());
					treeVO.setIsComposite(galley.getIsComposite());
					treeVO.setHasChildren(true);
					treeVO.setChildrenLoaded(false);
					treeVO.setChildren(new ArrayList<TreeVO>());
					treeVO.setParentId(id);
					treeVO.setType("DESIGNER_GALLEY");
					treeVO.setUpdatedDate(galley.getUpdatedDate());
					treeVO.setUpdatedByUserName(galley.getUpdatedByUserName());
					treeVO.setCreatedDate(galley.getCreatedDate());
					treeVO.setCreatedByUserName(galley.getCreatedByUserName());

					tree.add(treeVO);

				}
			} 
		} else if (type.equals("DESIGNER_GALLEY")) {
			
			// Lists the stowage bays of a galley, each labelled with bay number, name and stowage
			// type name.
			FlexSearch flexSearch = new FlexSearch();
			try {

				flexSearch.setSearchClassName(StowageBay.class.getName());
			} catch (ClassNotFoundException e) {
				throw new CommonException("STOWAGEBAY_CLASS_NOT_FOUND", new Object[] {}, e);
			}
			List<Filter> filters = new ArrayList<Filter>();
			filters.add(Filter.equal("carrierId", sessionContext.getCarrierId()));
			filters.add(Filter.equal("galley.id", id));
			flexSearch.setFilters(filters.toArray(new Filter[filters.size()]));
			flexSearch.setSorts(treeFilterVO.getSortArray());
			SearchResult searchResult = searchService.search(sessionContext, flexSearch);
			List<GenericDomainObject> bayList = searchResult.getDomainObjects();

			if (bayList != null) {
				Iterator iterator = bayList.iterator();
				while (iterator.hasNext()) {
					StowageBay stowageBay = (StowageBay) iterator.next();
					TreeVO treeVO = new TreeVO();

					treeVO.setId(stowageBay.getId());
					if (stowageBay.getStowageType() != null) {
						// Fetches the stowage type name by id, one extra lookup per bay that has a
						// stowage type.
						treeVO.setStowageTypeName(stowageTypeManager.findStowageTypeById(sessionContext, stowageBay.getStowageType().getId())
								.getStowageTypeName());
					}
					treeVO.setParentId(id);
					// Label example: bay number '12', name 'Aft' and type 'Trolley' give '12 Aft
					// [Trolley]'. Without a name the label is '12 [Trolley]', without a type it is
					// '12 Aft', and with neither it is just '12'.
					String treeString = "";
					if (stowageBay.getStowageBayName() != null) {
						if (treeVO.getStowageTypeName() != null) {
							treeString = stowageBay.getStowageBayNo() + " " + stowageBay.getStowageBayName() + " [" + treeVO.getStowageTypeName()
									+ "]";
						} else {
							treeString = stowageBay.getStowageBayNo() + " " + stowageBay.getStowageBayName();
						}

					} else {
						if (treeVO.getStowageTypeName() != null) {
							treeString = stowageBay.getStowageBayNo() + " [" + treeVO.getStowageTypeName() + "]";
						} else {
							treeString = stowageBay.getStowageBayNo();
						}

					}
					// The composed label goes into code, while name keeps the raw bay name, which
					// may be null.
					treeVO.setCode(treeString);
					treeVO.setName(stowageBay.getStowageBayName());
					treeVO.setHasChildren(true);
					treeVO.setChildren(new ArrayList<TreeVO>());
					treeVO.setChildrenLoaded(false);
					treeVO.setUpdatedDate(stowageBay.getUpdatedDate());
					treeVO.setUpdatedByUserName(stowageBay.getUpdatedByUserName());
					treeVO.setCreatedDate(stowageBay.getCreatedDate());
					treeVO.setCreatedByUserName(stowageBay.getCreatedByUserName());
					treeVO.setIsSplit(stowageBay.getIsSplitBay());
					treeVO.setType("DESIGNER_STOWAGES");
					tree.add(treeVO);

				}
			} 
		} else if (type.equals("DESIGNER_STOWAGES")) {
			// Lists the container type rules of a stowage bay as leaves. parentId is the bay id
			// being expanded.
			FlexSearch flexSearch = new FlexSearch();
			try {

				flexSearch.setSearchClassName(StowageBayRule.class.getName());
			} catch (ClassNotFoundException e) {
				throw new CommonException("STOWAGEBAY_CLASS_NOT_FOUND", new Object[] {}, e);
			}
			List<Filter> filters = new ArrayList<Filter>();
			filters.add(Filter.equal("carrierId", sessionContext.getCarrierId()));
			filters.add(Filter.equal("stowageBay.id", id));
			
			// Applies the same in-place 'containerType.' prefix to the caller's Sort objects as
			// the bay type branch.
			Sort[] sortArrayList = treeFilterVO.getSortArray();
			for (int i = 0; i < sortArrayList.length; i++) {
				Sort sort = sortArrayList[i];
				sort.setProperty("containerType." + sort.getProperty());
				sortArrayList[i] = sort;
			}
			flexSearch.setFilters(filters.toArray(new Filter[filters.size()]));
			flexSearch.setSorts(sortArrayList);
			SearchResult searchResult = searchService.search(sessionContext, flexSearch);
			List<GenericDomainObject> stowageBayRuleList = searchResult.getDomainObjects();

			if (stowageBayRuleList != null) {
				Iterator iterator = stowageBayRuleList.iterator();
				while (iterator.hasNext()) {
					TreeVO treeVO = new TreeVO();
					StowageBayRule stowageBayRule = (StowageBayRule) iterator.next();
					treeVO.setParentId(id);
					treeVO.setId(stowageBayRule.getId());
					treeVO.setCode(stowageBayRule.getContainerType().getContainerTypeCode());
					treeVO.setName(stowageBayRule.getContainerType().getContainerTypeName());
					treeVO.setUpdatedDate(stowageBayRule.getContainerType().getUpdatedDate());
					treeVO.setUpdatedByUserName(stowageBayRule.getContainerType().getUpdatedByUserName());
					treeVO.setCreatedDate(stowageBayRule.getContainerType().getCreatedDate());
					treeVO.setCreatedByUserName(stowageBayRule.getContainerType().getCreatedByUserName());
					treeVO.setHasChildren(false);
					treeVO.setChildrenLoaded(false);
					treeVO.setType("DESIGNER_CONTAINER_TYPES");
					tree.add(treeVO);

				}
			} 

		}

		else if (type.equals("DESIGNER_CT_STATIC_PARTS")) {			
			// Lists the parts assigned to a container type. Its sorts get a 'gpPart.' prefix in
			// place.
			tree = getContainerTypePart(sessionContext, id, treeFilterVO);
		} else if (type.equals("DESIGNER_CT_STATIC_SLOTS")) {
			// Lists the slots in position order, named as described in
			// getSlotTypesByContainerType.
			tree = getSlotTypesByContainerType(sessionContext, id);
		} else if (type.equals("DESIGNER_CT_SLOTS")) {
			
			// Lists the container slot rules attached to one slot. Each node shows the container
			// type named by the rule.
			FlexSearch flexSearch = new FlexSearch();
			try {

				flexSearch.setSearchClassName(ContainerSlotRule.class.getName());
			} catch (ClassNotFoundException e) {
				throw new CommonException("STOWAGEBAY_CLASS_NOT_FOUND", new Object[] {}, e);
			}
			List<Filter> filters = new ArrayList<Filter>();
			filters.add(Filter.equal("carrierId", sessionContext.getCarrierId()));
			filters.add(Filter.equal("containerTypeSlot.id", id));
			Sort[] sortArrayList = treeFilterVO.getSortArray();
			for (int i = 0; i < sortArrayList.length; i++) {
				Sort sort = sortArrayList[i];
				sort.setProperty("containerType." + sort.getProperty());
				sortArrayList[i] = sort;
			}
			flexSearch.setFilters(filters.toArray(new Filter[filters.size()]));
			flexSearch.setSorts(sortArrayList);
			SearchResult searchResult = searchService.search(sessionContext, flexSearch);

			List<GenericDomainObject> containerRuleList = searchResult.getDomainObjects();

			if (containerRuleList != null && containerRuleList.size()>0) {
				Iterator iterator = containerRuleList.iterator();
				while (iterator.hasNext()) {
					ContainerSlotRule containerSlotRule = (ContainerSlotRule) iterator.next();

					TreeVO treeVO = new TreeVO();
					// parentId is the container type that owns the slot, while entityId is the
					// container type named by the rule; the two can differ.
					treeVO.setParentId(containerSlotRule.getContainerTypeSlot().getContainerType().getId());
					treeVO.setId(containerSlotRule.getId());
					treeVO.setCode(containerSlotRule.getContainerType().getContainerTypeCode());
					// Concatenating with an empty string turns a null container type name into the
					// text 'null'.
					treeVO.setName(containerSlotRule.getContainerType().getContainerTypeName()+"");
					
					// the entity id is the container type of the rule
					treeVO.setEntityId(containerSlotRule.getContainerType().getId());
					treeVO.setUpdatedDate(containerSlotRule.getContainerType().getUpdatedDate());
					treeVO.setUpdatedByUserName(containerSlotRule.getContainerType().getUpdatedByUserName());
					treeVO.setCreatedDate(containerSlotRule.getContainerType().getCreatedDate());
					treeVO.setCreatedByUserName(containerSlotRule.getContainerType().getCreatedByUserName());
					treeVO.setHasChildren(false);
					treeVO.setChildrenLoaded(false);
					treeVO.setType("DESIGNER_CT_SLOT_RULES");
					tree.add(treeVO);

				}
			} 
			
		} else if (type.equals("DESIGNER_CONTAINER_TYPE")) {
			// Returns the static Parts, Slots and Containers folders, or none for the ITEM type.
			tree = getContainerTypeStaticNodes(sessionContext, id);
		} else if (type.equals("DESIGNER_CT_STATIC_CONTAINERS")) {
			// Each container node carries the slot count of its container type. Expired versions
			// are left out unless the filter asks to show them.
			List<ContainerTypeSlot> slotList = getContainerTypeManager().findSlotTypesByContainerType(sessionContext, id);
			List<ContainerVrsn> containerVrsnList = null;
			containerVrsnList = getContainerTypeManager().findContainers(sessionContext, id);
			// filter containers by carrier and end date
			FlexSearch flexSearch = new FlexSearch();
			try {
				flexSearch.setSearchClassName(ContainerVrsn.class.getName());
			} catch (ClassNotFoundException e) {
				throw new CommonException("CONTAINER_CLASS_NOT_FOUND", new Object[] {}, e);
			}
			List<Filter> filters = new ArrayList<Filter>();
			filters.add(Filter.equal("carrierId", sessionContext.getCarrierId()));
			filters.add(Filter.equal("containerType.id", id));
			// A version counts as expired when its end date is before DateUtil.getDate(). Versions
			// ending on that date or with no end date stay.
			if (!treeFilterVO.getShowExpiredContainer()) {
				Filter expContainers = Filter.greaterOrEqual("endDate", DateUtil.getDate());
				Filter expContainers1 = Filter.isNull("endDate");
				Filter orContainer = Filter.or(expContainers, expContainers1);
				filters.add(orContainer);
			}
			flexSearch.setFilters(filters.toArray(new Filter[filters.size()]));
			flexSearch.setSorts(treeFilterVO.getSortArray());
			SearchResult searchResult = searchService.search(sessionContext, flexSearch);
			
			List<GenericDomainObject> containerList = searchResult.getDomainObjects();
			// The loop runs only if findContainers returned a list, but its nodes come from the
			// search result. containerVrsnList is read nowhere else.
			if (containerVrsnList != null) {
				Iterator iterator = containerList.iterator();
				while (iterator.hasNext()) {
					ContainerVrsn containerVrsn = (ContainerVrsn) iterator.next();
					TreeVO treeVO = new TreeVO();
					treeVO.setId(containerVrsn.getId());
					treeVO.setCode(containerVrsn.getContainerVrsnCode());
					treeVO.setName(containerVrsn.getContainerName());
					treeVO.setVersion(containerVrsn.getVersionNo());
					treeVO.setUpdatedDate(containerVrsn.getUpdatedDate());
					treeVO.setUpdatedByUserName(containerVrsn.getUpdatedByUserName());
					treeVO.setCreatedDate(containerVrsn.getCreatedDate());
					treeVO.setCreatedByUserName(containerVrsn.getCreatedByUserName());
					treeVO.setHasChildren(false);
					treeVO.setChildrenLoaded(false);
					treeVO.setType("DESIGNER_CT_CONTAINERS");
					// Every node gets the same value: the number of slots of the container type,
					// read once before the search.
					treeVO.setSlotCount(slotList.size());
					tree.add(treeVO);

				}
			} 
		} else if (type.equals("PUBLISHER_HTML_TEMPLATES")){
			// Returns two fixed folders for a web template.
			tree = getHtmlTemplateStaticNodes(sessionContext, id);
		}else if (type.equals("CATERERPORTAL_LABEL_TEMPLATE_TREE")){
			// Lists the container types attached to a label template.
			tree = getLabelTreeChildren(id);
		}
		return tree;
	}

	// Builds the slot nodes of a container type.
	private List<TreeVO> getSlotTypesByContainerType(SessionContext sessionContext, Long containerTypeId) throws GenericBusinessException {
		List<TreeVO> slotTree = new ArrayList<TreeVO>();
		try {
			List<ContainerTypeSlot> slotList = getContainerTypeManager().findSlotTypesByContainerType(sessionContext, containerTypeId);

			// Counters for whole and half slot names. Whole-slot types count 1, 2, 3. Types with
			// half slots step by 0.5, so three slots become 'Slot 0.5', 'Slot 1.0', 'Slot 1.5',
			// because a double prints with its decimal part. The half-slot flag is read per slot
			// from that slot's container type.
			int slotCountNumber = 0;
			double slotCountDecimal = 0.0;
			if (slotList != null) {
				for (Iterator<ContainerTypeSlot> slotListItr = slotList.iterator(); slotListItr.hasNext();) {
					ContainerTypeSlot containerTypeSlot = slotListItr.next();
					TreeVO tree = new TreeVO();
					tree.setId(containerTypeSlot.getId());
					// If HasHalfSlots is false then show slot name as 'Slot
					// slotCountNumber' else show slot name as 'Slot
					// slotCountDecimal'.
					if (containerTypeSlot.getContainerType().getHasHalfSlots() == 0) {
						// Pre-increment makes the first name 'Slot 1', and the code repeats the
						// same number.
						tree.setName("Slot " + (++slotCountNumber));
						tree.setCode("Slot " + slotCountNumber);
					} else {
						// The compound assignment inside the concatenation updates
						// slotCountDecimal before the code line reuses it, so name and code match.
						tree.setName("Slot " + (slotCountDecimal += 0.5));
						tree.setCode("Slot " + slotCountDecimal);
					}
					
					tree.setIsVisible(containerTypeSlot.getIsVisible());
					tree.setHasChildren(true);
					tree.setChildren(new ArrayList<TreeVO>());
					tree.setChildrenLoaded(false);
					tree.setParentId(containerTypeId);
					// Typed DESIGNER_CT_SLOTS so expanding a slot lists its slot rules.
					tree.setType("DESIGNER_CT_SLOTS");
					slotTree.add(tree);
				}
			}
		} catch (Exception e) {

			throw e;
		}
		// Any exception thrown while building is passed on to the caller.
		return slotTree;
	}

	/**
	 * This method is fired to get all static nodes like Products,Modules,SDL and
	 * Service Modules
	 * 
	 * @param id
	 *            ,isSDLIncluded
	 * @return list of static nodes as List<TreeVO>
	 */
	
	private List<TreeVO> getStaticTreeNodes(Long id, String isSDLIncluded) {

		// Each static folder reuses the layout id as its own id, which is how its children's
		// lookups find the layout. Products and Modules are always present. SDL Products and
		// Service Modules are added only when isSDLIncluded equals 'true' ignoring case, so 'TRUE'
		// gives four folders and 'false' gives two. A null isSDLIncluded fails at the comparison.
		List<TreeVO> tree = new ArrayList<TreeVO>();
		
		TreeVO treeVO = new TreeVO();
		treeVO.setId(id);
		treeVO.setCode("Products");
		treeVO.setName("Products");
		treeVO.setDesc("Products");
		treeVO.setType("LOADER_STATIC_PRODUCTS");
		// Only this folder sets parentId; the other static folders leave it at its default.
		treeVO.setParentId(id);
		treeVO.setHasChildren(true);
		treeVO.setChildrenLoaded(false);
		treeVO.setChildren(new ArrayList<TreeVO>());

		tree.add(treeVO);
		
		treeVO = new TreeVO();
		treeVO.setId(id);
		treeVO.setCode("Modules");
		treeVO.setName("Modules");
		treeVO.setDesc("Modules");
		treeVO.setType("LOADER_STATIC_MODULES");
		treeVO.setHasChildren(true);
		treeVO.setChildrenLoaded(false);
		treeVO.setChildren(new ArrayList<TreeVO>());
		

		tree.add(treeVO);
			
		
		if (isSDLIncluded.equalsIgnoreCase("true")) {
			treeVO = new TreeVO();
			treeVO.setId(id);
			treeVO.setCode("SDL Products");
			treeVO.setName("SDL Products");
			treeVO.setDesc("SDL Products");
			treeVO.setType("LOADER_STATIC_SDL_PRODUCTS");
			treeVO.setHasChildren(true);
			treeVO.setChildrenLoaded(false);
			treeVO.setChildren(new ArrayList<TreeVO>());
			tree.add(treeVO);
			
			treeVO=new TreeVO();
			treeVO.setId(id);
			treeVO.setCode("Service Modules");
			treeVO.setName("Service Modules");
			treeVO.setDesc("Service Modules");
			treeVO.setType("LOADER_STATIC_SERVICE_MODULES");
			treeVO.setHasChildren(true);
			treeVO.setChildrenLoaded(false);
			treeVO.setChildren(new ArrayList<TreeVO>());
			tree.add(treeVO);
			
		}
		
		return tree;
	}
	
	/**
	 * This method is used to get  static nodes for container types.
	 * @param sessionContext
	 * @param id
	 * @return list of static nodes as List<TreeVO>
	 */
	private List<TreeVO> getContainerTypeStaticNodes(SessionContext sessionContext, Long id) {
		ContainerType containerTypeItem = null;
		try{
			containerTypeItem = getContainerTypeManager().findContainerType(sessionContext, id);
		}catch(Exception e){
			
		}
		List<TreeVO> tree = new ArrayList<TreeVO>();
		String item = "ITEM";
		
		// Container types whose code is ITEM, compared ignoring case, get no folders. Every other
		// type gets all three.
		if (!(containerTypeItem.getContainerTypeCode().equalsIgnoreCase(item))) {
			TreeVO treeVO = new TreeVO();
			treeVO.setId(id);
			treeVO.setCode("Parts");
			treeVO.setName("Parts");
			treeVO.setType("DESIGNER_CT_STATIC_PARTS");
			treeVO.setHasChildren(true);
			treeVO.setChildrenLoaded(false);
			treeVO.setChildren(new ArrayList<TreeVO>());

			tree.add(treeVO);
			treeVO = new TreeVO();
			treeVO.setId(id);
			treeVO.setCode("Slots");
			treeVO.setName("Slots");
			treeVO.setType("DESIGNER_CT_STATIC_SLOTS");
			treeVO.setHasChildren(true);
			treeVO.setChildrenLoaded(false);
			treeVO.setChildren(new ArrayList<TreeVO>());

			tree.add(treeVO);
			treeVO = new TreeVO();
			treeVO.setId(id);
			treeVO.setCode("Containers");
			treeVO.setName("Containers");
			treeVO.setType("DESIGNER_CT_STATIC_CONTAINERS");
			treeVO.setHasChildren(true);
			treeVO.setChildrenLoaded(false);
			treeVO.setChildren(new ArrayList<TreeVO>());

			tree.add(treeVO);
		}
		return tree;
	}

	/**
	 * Method to get the stowage types of the carrier
	 * 
	 * @param context
	 * @param treeFilterVO
	 * @return
	 * @throws GenericBusinessException
	 */
	
	
	public List<TreeVO> getStowageTypes(SessionContext context, TreeFilterVO treeFilterVO) throws GenericBusinessException {

		List<TreeVO> tree = new ArrayList<TreeVO>();
		FlexSearch flexSearch = new FlexSearch();
		try {

			flexSearch.setSearchClassName(StowageType.class.getName());
		} catch (ClassNotFoundException e) {

			throw new CommonException("AIRCRAFT_LAYOUT_CLASS_NOT_FOUND", new Object[] {}, e);
		}
		// Two-slot array; slot 1 stays null when there is no search string.
		Filter[] filter = new Filter[2];
		Filter filterCarrier = Filter.equal("carrierId", context.getCarrierId());
		filter[0] = filterCarrier;
		// Empty and null search strings both skip the code-or-name filter.
		if (treeFilterVO.getSearchString() != null && !treeFilterVO.getSearchString().equals("")) {
			Filter[] treeFilter = new Filter[2];
			Filter filterByString = Filter.like("stowageTypeCode",
					new StringBuilder("%").append(treeFilterVO.getSearchString().toUpperCase()).append("%").toString());
			Filter filterByName = Filter.ilike("stowageTypeName",
					new StringBuilder("%").append(treeFilterVO.getSearchString()).append("%").toString());
			treeFilter[0] = filterByString;
			treeFilter[1] = filterByName;
			Filter filterOr = Filter.or(treeFilter);
			filter[1] = filterOr;
		}

		flexSearch.setFilters(filter);
		flexSearch.setSorts(treeFilterVO.getSortArray());
		SearchResult searchResult = searchService.search(context, flexSearch);
		List<GenericDomainObject> stowageTypeList = searchResult.getDomainObjects();
		if (stowageTypeList != null) {
			Iterator<GenericDomainObject> iterator = stowageTypeList.iterator();
			while (iterator.hasNext()) {
				StowageType stowageType = (StowageType) iterator.next();
				TreeVO treeVO = new TreeVO();
				treeVO.setId(stowageType.getId());
				treeVO.setCode(stowageType.getStowageTypeCode());
				treeVO.setName(stowageType.getStowageTypeName());
				treeVO.setUpdatedDate(stowageType.getUpdatedDate());
				treeVO.setUpdatedByUserName(stowageType.getUpdatedByUserName());
				treeVO.setCreatedDate(stowageType.getCreatedDate());
				treeVO.setCreatedByUserName(stowageType.getCreatedByUserName());
				treeVO.setType("DESIGNER_BAY_TYPE");
				treeVO.setHasChildren(true);
				treeVO.setChildrenLoaded(false);
				treeVO.setChildren(new ArrayList<TreeVO>());
				treeVO.setIsSplit(stowageType.getIsSplit());
				tree.add(treeVO);

			}
		}
		return tree;
	}

	public List<TreeVO> getContainerTypes(SessionContext context, TreeFilterVO treeFilterVO) throws GenericBusinessException {

		// Container type roots of the carrier, optionally narrowed by code or name. Expanding one
		// calls getContainerTypeStaticNodes through the DESIGNER_CONTAINER_TYPE type.
		List<TreeVO> tree = new ArrayList<TreeVO>();
		FlexSearch flexSearch = new FlexSearch();
		String item = "ITEM";
		try {

			flexSearch.setSearchClassName(ContainerType.class.getName());
		} catch (ClassNotFoundException e) {

			throw new CommonException("AIRCRAFT_LAYOUT_CLASS_NOT_FOUND", new Object[] {}, e);
		}
		// Three slots are allocated, but only slots 0 and 1 are ever filled.
		Filter[] filter = new Filter[3];
		Filter filterCarrier = Filter.equal("carrierId", context.getCarrierId());
		filter[0] = filterCarrier;
		if (treeFilterVO.getSearchString() != null && !treeFilterVO.getSearchString().equals("")) {
			Filter[] treeFilter = new Filter[2];
			Filter filterByString = Filter.like("containerTypeCode",
					new StringBuilder("%").append(treeFilterVO.getSearchString().toUpperCase()).append("%").toString());
			Filter filterByName = Filter.ilike("containerTypeName",
					new StringBuilder("%").append(treeFilterVO.getSearchString()).append("%").toString());
			treeFilter[0] = filterByString;
			treeFilter[1] = filterByName;
			Filter filterOr = Filter.or(treeFilter);
			filter[1] = filterOr;
		}
		flexSearch.setFilters(filter);
		flexSearch.setSorts(treeFilterVO.getSortArray());
		SearchResult searchResult = searchService.search(context, flexSearch);
		List<GenericDomainObject> containerTypeList = searchResult.getDomainObjects();
		if (containerTypeList != null) {
			Iterator<GenericDomainObject> iterator = containerTypeList.iterator();
			while (iterator.hasNext()) {
				ContainerType containerType = (ContainerType) iterator.next();
				TreeVO treeVO = new TreeVO();
				treeVO.setId(containerType.getId());
				treeVO.setCode(containerType.getContainerTypeCode());
				treeVO.setUpdatedDate(containerType.getUpdatedDate());
				treeVO.setUpdatedByUserName(containerType.getUpdatedByUserName());
				treeVO.setCreatedDate(containerType.getCreatedDate());
				treeVO.setCreatedByUserName(containerType.getCreatedByUserName());
				// Compares exactly and case-sensitively with 'ITEM'. Other types keep the node's
				// default isItem.
				if (containerType.getContainerTypeCode().equals(item)) {
					treeVO.setIsItem(1L);
				}
				treeVO.setName(containerType.getContainerTypeName());
				treeVO.setType("DESIGNER_CONTAINER_TYPE");
				treeVO.setHasChildren(true);
				treeVO.setChildren(new ArrayList<TreeVO>());
				tree.add(treeVO);

			}
		}
		return tree;
	}

	/**
	 * @return the productVrsnManager
	 */
	public ProductVrsnManager getProductVrsnManager() {
		return productVrsnManager;
	}

	/**
	 * @param productVrsnManager
	 *            the productVrsnManager to set
	 */
	public void setProductVrsnManager(ProductVrsnManager productVrsnManager) {
		this.productVrsnManager = productVrsnManager;
	}

	/**
	 * @return the containerManager
	 */
	public ContainerManager getContainerManager() {
		return containerManager;
	}

	/**
	 * @param containerManager
	 *            the containerManager to set
	 */
	public void setContainerManager(ContainerManager containerManager) {
		this.containerManager = containerManager;
	}

	/**
	 * Builds a search for current rows of one class in one aircraft layout, matching carrier and
	 * layout id. Module codes add an OR of substring matches: codes ['BRK','LCH'] give moduleCode
	 * LIKE '%BRK%' OR LIKE '%LCH%'. Any extra filters are AND-ed and stored as a second top-level
	 * entry.
	 */
	private FlexSearch getSearchCriteriaForModuleFilter(SessionContext sessionContext, String className, Long productLibraryId,
			Long aircraftLayoutId, List<String> moduleCodes, Filter... filters) throws ClassNotFoundException {
		FlexSearch flexSearch = new FlexSearch();
		flexSearch.setSearchClassName(className);
		Filter carrierFilter = Filter.equal("carrierId", sessionContext.getCarrierId());
		Filter aircraftlayoutFilter = Filter.equal("aircraftLayout.id", aircraftLayoutId);

		Filter productLibraryFilter = null;
		if (productLibraryId != null) {
			productLibraryFilter = Filter.equal("productLibrary.id", productLibraryId);
		}

		// A row counts as current when it has no end date or an end date on or after
		// DateUtil.getDate().
		Filter endDateEmptyFiler = Filter.isNull("endDate");
		Filter endDateFilter = Filter.greaterOrEqual("endDate", DateUtil.getDate());
		Filter orFilter = Filter.or(endDateEmptyFiler, endDateFilter);

		Filter moduleFilter = null;
		// The array is sized from the list before the checks below, so moduleCodes must be
		// non-null.
		Filter[] moduleCodeFilter = new Filter[moduleCodes.size()];
		if (moduleCodes != null && !moduleCodes.equals("") && moduleCodes.size() > 0) {
			int i = 0;
			for (String code : moduleCodes) {
				Filter mFilter = Filter.like("moduleCode", new StringBuilder("%").append(code).append("%").toString());
				moduleCodeFilter[i] = mFilter;
				i++;
			}
			moduleFilter = Filter.or(moduleCodeFilter);
		}

		Filter andFilter;
		// Branch order matters: a product library filter wins over the module code filter, and the
		// two are never combined.
		if (productLibraryFilter != null) {
			andFilter = Filter.and(carrierFilter, aircraftlayoutFilter, productLibraryFilter, orFilter);
		} else if (moduleFilter != null) {
			andFilter = Filter.and(carrierFilter, aircraftlayoutFilter, orFilter, moduleFilter);
		} else {
			andFilter = Filter.and(carrierFilter, aircraftlayoutFilter, orFilter);
		}

		Filter otherFilters = null;
		Filter[] filterArray = null;
		if (filters != null) {
			otherFilters = Filter.and(filters);
		}

		if (otherFilters != null) {
			filterArray = new Filter[] { andFilter, otherFilters };
		} else {
			filterArray = new Filter[] { andFilter };
		}

		flexSearch.setFilters(filterArray);
		return flexSearch;
	}

	/**
	 * Uses the same carrier, layout and current-date criteria as the module filter builder,
	 * without module codes. A non-null productLibraryId adds an equality on productLibrary.id.
	 */
	private FlexSearch getSearchCriteriaWithAirCraftLayout(SessionContext sessionContext, String className, Long productLibraryId,
			Long aircraftLayoutId, Filter... filters) throws ClassNotFoundException {
		FlexSearch flexSearch = new FlexSearch();
		flexSearch.setSearchClassName(className);
		Filter carrierFilter = Filter.equal("carrierId", sessionContext.getCarrierId());
		Filter aircraftlayoutFilter = Filter.equal("aircraftLayout.id", aircraftLayoutId);

		Filter productLibraryFilter = null;
		if (productLibraryId != null) {
			productLibraryFilter = Filter.equal("productLibrary.id", productLibraryId);
		}

		Filter endDateEmptyFiler = Filter.isNull("endDate");
		Filter endDateFilter = Filter.greaterOrEqual("endDate", DateUtil.getDate());
		Filter orFilter = Filter.or(endDateEmptyFiler, endDateFilter);

		Filter andFilter;
		if (productLibraryFilter != null) {
			andFilter = Filter.and(carrierFilter, aircraftlayoutFilter, productLibraryFilter, orFilter);
		} else {
			andFilter = Filter.and(carrierFilter, aircraftlayoutFilter, orFilter);
		}

		Filter otherFilters = null;
		Filter[] filterArray = null;
		if (filters != null) {
			otherFilters = Filter.and(filters);
		}

		if (otherFilters != null) {
			filterArray = new Filter[] { andFilter, otherFilters };
		} else {
			filterArray = new Filter[] { andFilter };
		}

		flexSearch.setFilters(filterArray);
		return flexSearch;
	}

	/**
	 * Applies carrier and current-date criteria only, and stores any extra filters, AND-ed, as a
	 * second entry of the filter array.
	 */
	private FlexSearch getSearchCriteria(SessionContext sessionContext, String className, Filter... filters)
			throws ClassNotFoundException {
		FlexSearch flexSearch = new FlexSearch();
		flexSearch.setSearchClassName(className);
		Filter carrierFilter = Filter.equal("carrierId", sessionContext.getCarrierId());
		Filter endDateEmptyFiler = Filter.isNull("endDate");
		Filter endDateFilter = Filter.greaterOrEqual("endDate", DateUtil.getDate());
		Filter orFilter = Filter.or(endDateEmptyFiler, endDateFilter);
		Filter andFilter = Filter.and(carrierFilter, orFilter);

		Filter otherFilters = null;
		Filter[] filterArray = null;
		if (filters != null) {
			otherFilters = Filter.and(filters);
		}

		if (otherFilters != null) {
			filterArray = new Filter[] { andFilter, otherFilters };
		} else {
			filterArray = new Filter[] { andFilter };
		}

		flexSearch.setFilters(filterArray);

		return flexSearch;
	}

	/**
	 * Builds loader aircraft type nodes from the filter's misc filters and sorts; no carrier
	 * filter is added here.
	 */
	private List<TreeVO> getAircraftTypesTree(SessionContext sessionContext, TreeFilterVO treeFilterVO) throws GenericBusinessException {
		List<TreeVO> tree = new ArrayList<TreeVO>();
		FlexSearch flexSearch = new FlexSearch();
		try {
			flexSearch.setSearchClassName(AircraftType.class.getName());
		} catch (ClassNotFoundException e) {
			throw new CommonException("AIRCRAFT_TYPE_CLASS_NOT_FOUND", new Object[] {}, e);
		}
		flexSearch.setFilters(treeFilterVO.getMiscFilter());
		flexSearch.setSorts(treeFilterVO.getSortArray());
		SearchResult searchResult = searchService.search(sessionContext, flexSearch);

		List<GenericDomainObject> aircraftTypes = searchResult.getDomainObjects();
		Iterator<GenericDomainObject> iterator = aircraftTypes.iterator();
		while (iterator.hasNext()) {
			AircraftType aircraftType = (AircraftType) iterator.next();
			TreeVO treeVO = new TreeVO();
			treeVO.setId(aircraftType.getId());
			treeVO.setCode(aircraftType.getAircraftTypeCode());
			treeVO.setName(aircraftType.getAircraftTypeName());
			treeVO.setDesc(aircraftType.getAircraftTypeDesc());
			treeVO.setUpdatedDate(aircraftType.getUpdatedDate());
			treeVO.setUpdatedByUserName(aircraftType.getUpdatedByUserName());
			treeVO.setCreatedDate(aircraftType.getCreatedDate());
			treeVO.setCreatedByUserName(aircraftType.getCreatedByUserName());
			treeVO.setType("LOADER_AIRCRAFT_TYPE");
			treeVO.setHasChildren(true);
			treeVO.setChildrenLoaded(false);
			treeVO.setChildren(new ArrayList<TreeVO>());
			tree.add(treeVO);
		}
		return tree;
	}

	private List<TreeVO> getAircraftLayoutTree(SessionContext sessionContext, TreeFilterVO treeFilterVO)
			throws GenericBusinessException {
		// Merges the layout-specific filters into the misc filters before searching. With a null
		// filter the search runs with no filters or sorts.
		List<TreeVO> tree = new ArrayList<TreeVO>();
		FlexSearch flexSearch = new FlexSearch();
		try {

			flexSearch.setSearchClassName(AircraftLayout.class.getName());
		} catch (ClassNotFoundException e) {
			throw new CommonException("AIRCRAFT_LAYOUT_CLASS_NOT_FOUND", new Object[] {}, e);
		}
		if (treeFilterVO != null) {
			if (treeFilterVO.getMiscFilter() != null && treeFilterVO.getAircraftLayoutFilter() != null) {
				// The merged array is written back into treeFilterVO, so the caller's misc filters
				// include the layout filters after the call.
				treeFilterVO.setMiscFilter((Filter[]) CommonGPUtil.mergeTwoArrays(treeFilterVO.getMiscFilter(), treeFilterVO.getAircraftLayoutFilter()));
			} else if (treeFilterVO.getAircraftLayoutFilter() != null && treeFilterVO.getMiscFilter() == null) {
				treeFilterVO.setMiscFilter(treeFilterVO.getAircraftLayoutFilter());
			}
			flexSearch.setFilters(treeFilterVO.getMiscFilter());
			flexSearch.setSorts(treeFilterVO.getSortArray());
		}

		SearchResult searchResult = searchService.search(sessionContext, flexSearch);
		List<GenericDomainObject> aircraftTypes = searchResult.getDomainObjects();
		Iterator<GenericDomainObject> iterator = aircraftTypes.iterator();
		while (iterator.hasNext()) {
			AircraftLayout aircraftLayout = (AircraftLayout) iterator.next();
			TreeVO treeVO = new TreeVO();
			treeVO.setId(aircraftLayout.getId());
			// The code joins layout code and version with '-', e.g. code 'L1' and version 3 give
			// 'L1-3'.
			treeVO.setCode(aircraftLayout.getAircraftLayoutCode() + "-" + aircraftLayout.getVersionNo());
			treeVO.setUpdatedDate(aircraftLayout.getUpdatedDate());
			treeVO.setUpdatedByUserName(aircraftLayout.getUpdatedByUserName());
			treeVO.setCreatedDate(aircraftLayout.getCreatedDate());
			treeVO.setCreatedByUserName(aircraftLayout.getCreatedByUserName());
			treeVO.setType("LOADER_AIRCRAFT_LAYOUT");
			treeVO.setHasChildren(true);
			treeVO.setChildrenLoaded(false);
			treeVO.setChildren(new ArrayList<TreeVO>());
			tree.add(treeVO);
		}
		return tree;
	}

	private List<TreeVO> getGalley(SessionContext sessionContext, Long id, String treeType, TreeFilterVO treeFilterVO)
			throws GenericBusinessException {
		// Builds galley nodes for the layout of a product version or a module, found through the
		// tree manager; other types use the filter's misc filters. LOADER_SDL_PRODUCTS gets the
		// product child type but takes the misc-filter path, and any other type leaves the node
		// type unset.
		List<TreeVO> tree = new ArrayList<TreeVO>();
		FlexSearch flexSearch = new FlexSearch();
		try {

			flexSearch.setSearchClassName(Galley.class.getName());
		} catch (ClassNotFoundException e) {
			throw new CommonException("AIRCRAFT_FAMILY_CLASS_NOT_FOUND", new Object[] {}, e);
		}
		if (treeType.equals("LOADER_PRODUCTS")) {
			Filter aircraftLayoutFilter = Filter.equal("aircraftLayout.id", treeManager
					.getAircraftLayoutIdByProductVrsnId(sessionContext, id));
			flexSearch.setFilters(new Filter[] { aircraftLayoutFilter });
		} else if (treeType.equals("LOADER_MODULES")) {
			Filter aircraftLayoutFilter = Filter.equal("aircraftLayout.id", treeManager.getAircraftLayoutIdByModuleId(
					sessionContext, id));
			flexSearch.setFilters(new Filter[] { aircraftLayoutFilter });
		} else {
			flexSearch.setFilters(treeFilterVO.getMiscFilter());
		}
		flexSearch.setSorts(treeFilterVO.getSortArray());
		SearchResult searchResult = searchService.search(sessionContext, flexSearch);
		List<GenericDomainObject> gallies = searchResult.getDomainObjects();
		Iterator<GenericDomainObject> iterator = gallies.iterator();
		while (iterator.hasNext()) {
			Galley galley = (Galley) iterator.next();
			TreeVO treeVO = new TreeVO();
			treeVO.setId(galley.getId());
			treeVO.setCode(galley.getGalleyCode());
			treeVO.setName(galley.getGalleyName());
			treeVO.setDesc(galley.getGalleyDesc());
			treeVO.setUpdatedDate(galley.getUpdatedDate());
			treeVO.setUpdatedByUserName(galley.getUpdatedByUserName());
			treeVO.setCreatedDate(galley.getCreatedDate());
			treeVO.setCreatedByUserName(galley.getCreatedByUserName());
			treeVO.setIsComposite(galley.getIsComposite());
			treeVO.setParentId(id);
			if (treeType.equals("LOADER_PRODUCTS") || treeType.equals("LOADER_SDL_PRODUCTS")) {
				treeVO.setType("LOADER_GALLEYS_UNDER_PRODUCT");
			} else if (treeType.equals("LOADER_MODULES")) {
				treeVO.setType("LOADER_GALLEYS_UNDER_MODULES");
			}
			treeVO.setHasChildren(true);
			treeVO.setChildrenLoaded(false);
			treeVO.setChildren(new ArrayList<TreeVO>());
			tree.add(treeVO);
		}
		return tree;
	}

	private List<TreeVO> getModuleGalley(SessionContext sessionContext, Long id, String type, TreeFilterVO treeFilterVO) throws GenericBusinessException {
		// Lists galleys attached to a product or module through ModuleGalley rows. The node id is
		// the ModuleGalley id, while entityId and entityType point at the galley itself;
		// getStowageBays relies on that id. Any type other than the four handled gives an empty
		// list.
		List<TreeVO> tree = new ArrayList<TreeVO>();
		List<ModuleGalley> moduleGalleyList = new ArrayList<ModuleGalley>();
		if (type.equals("LOADER_PRODUCTS") || type.equals("LOADER_SDL_PRODUCTS")) {
			moduleGalleyList = moduleGalleyManager.getGalleyFromModuleGalley(sessionContext, id);
		} else if (type.equals("LOADER_MODULES")) {
			moduleGalleyList = moduleGalleyManager.getGalleyListByModuleId(sessionContext, id);
		} else if (type.equals("LOADER_SERVICE_MODULES")) {
			moduleGalleyList = moduleGalleyManager.getGalleyListByModuleId(sessionContext, id);
		}

		for (ModuleGalley moduleGalley : moduleGalleyList) {
			// Reset for each galley so each module galley's weight is summed on its own.
			Double stowageWeight = 0.0;
			Galley galley = moduleGalley.getGalley();
			TreeVO treeVO = new TreeVO();
			treeVO.setId(moduleGalley.getId());
			treeVO.setEntityId(galley.getId());
			treeVO.setEntityType(galley);
			treeVO.setCode(galley.getGalleyCode());
			treeVO.setName(galley.getGalleyName());
			if (galley.getGalleyType() != null) {
				treeVO.setGalleyTypeCode(galley.getGalleyType().getGalleyTypeCode());
			}
			treeVO.setDoorNo(galley.getDoorNo());
			// A value of 1 shows 'Yes'; any other value shows 'No'.
			if ((moduleGalley.getHasGalleyNotes()) == 1) {
				treeVO.setHasGalleyNotes("Yes");
			} else {
				treeVO.setHasGalleyNotes("No");
			}
			
			// For Stowage Weight
			if (type.equals("LOADER_MODULES")) {
				if (moduleGalley.getModule() != null && moduleGalley.getModule().getModuleStowage() != null) {
					List<ModuleStowage> moduleStowageList = getModuleStowageService().getAllModuleStowagesByGalleyIdMouleId(sessionContext,
							moduleGalley.getGalley().getId(), moduleGalley.getModule().getId());
					for (ModuleStowage moduleStowage : moduleStowageList) {
						stowageWeight += moduleStowage.getWeight();
					}
				}
				treeVO.setGalleyWeight(stowageWeight);
			} else {
				treeVO.setGalleyWeight(moduleGalley.getGalleyWeight());
			}
			treeVO.setMaxGalleyWeight(galley.getMaxGalleyWeight());
			treeVO.setDesc(galley.getGalleyDesc());
			treeVO.setIsComposite(galley.getIsComposite());
			treeVO.setUpdatedDate(galley.getUpdatedDate());
			treeVO.setUpdatedByUserName(galley.getUpdatedByUserName());
			treeVO.setCreatedDate(galley.getCreatedDate());
			treeVO.setCreatedByUserName(galley.getCreatedByUserName());
			treeVO.setParentId(id);
			if (type.equals("LOADER_PRODUCTS") || type.equals("LOADER_SDL_PRODUCTS")) {
				treeVO.setType("LOADER_GALLEYS_UNDER_PRODUCT");
			} else if (type.equals("LOADER_MODULES")) {
				treeVO.setType("LOADER_GALLEYS_UNDER_MODULES");
			} else if (type.equals("LOADER_SERVICE_MODULES")) {
				treeVO.setType("LOADER_GALLEYS_UNDER_SERVICE_MODULES");
			}
			treeVO.setHasChildren(true);
			treeVO.setChildrenLoaded(false);
			treeVO.setChildren(new ArrayList<TreeVO>());
			tree.add(treeVO);
		}
		return tree;
	}

	private List<TreeVO> getStowageBays(SessionContext sessionContext, Long id, Long parentObjectId, String treeType, TreeFilterVO treeFilterVO)
			throws GenericBusinessException {

		// Lists the stowages of one galley within one module. It hides the rear bay of any front
		// bay whose used space exceeds its capacity.
		List<TreeVO> tree = new ArrayList<TreeVO>();
		ProductVrsn productVrsn = null;
		Module hiddenModule = null;
		// Product galleys resolve through the product version's hidden module. A product version
		// without a build date returns an empty list before any search.
		if (treeType.equals("LOADER_GALLEYS_UNDER_PRODUCT")) {
			productVrsn = productVrsnManager.getProductVrsnDAO().findById(parentObjectId, false);
			hiddenModule = moduleManager.getModuleDAO().findModuleByProductVrsnId(sessionContext, productVrsn.getId());
			if (productVrsn.getBuildDate() == null) {
				return tree;
			}
		}
		ModuleGalley moduleGalley = getModuleGalleyManager().findModuleGalley(sessionContext, id);
		FlexSearch flexSearch = new FlexSearch();
		// stowageBay is fetched with each row because every node reads bay fields.
		String[] stowageBayArr = { "stowageBay" };
		flexSearch.setFetches(stowageBayArr);
		Filter[] filter = new Filter[3];
		Filter filterCarrier = Filter.equal("carrierId", sessionContext.getCarrierId());
		filter[0] = filterCarrier;

		Filter filterModuleID = null;
		// Products use their hidden module's id. Galleys under modules and service modules use
		// parentObjectId as the module id.
		if (treeType.equals("LOADER_GALLEYS_UNDER_PRODUCT")) {
			filterModuleID = Filter.equal("module.id", hiddenModule.getId());
		} else {
			filterModuleID = Filter.equal("module.id", parentObjectId);
		}
		filter[1] = filterModuleID;

		// The galley id comes from the ModuleGalley looked up by the node id, so that module
		// galley must exist.
		Filter filterGalleyID = Filter.equal("galley.id", moduleGalley.getGalley().getId());
		filter[2] = filterGalleyID;
		flexSearch.setFilters(filter);

		try {

			flexSearch.setSearchClassName(ModuleStowage.class.getName());
		} catch (ClassNotFoundException e) {

			throw new CommonException("STOWAGEBAY_CLASS_NOT_FOUND", new Object[] {}, e);
		}
		flexSearch.setSorts(treeFilterVO.getSortArray());
		SearchResult searchResult = searchService.search(sessionContext, flexSearch);
		List<GenericDomainObject> moduleStowages = searchResult.getDomainObjects();

		// USED TO HIDE THE REAR BAYS WHICH ARE USED BY FWD REAR BAYS
		ArrayList<StowageBay> rearBaysToBeHidden = new ArrayList<StowageBay>();
		List<TreeVO> tempTree = new ArrayList<TreeVO>();
		Iterator<GenericDomainObject> iterator = moduleStowages.iterator();
		while (iterator.hasNext()) {
			ModuleStowage moduleStowage = (ModuleStowage) iterator.next();
			TreeVO treeVO = new TreeVO();
			treeVO.setId(moduleStowage.getId());
			treeVO.setEntityId(moduleStowage.getStowageBay().getId());
			treeVO.setCode(moduleStowage.getStowageBay().getStowageBayNo());
			treeVO.setStowageWeight(moduleStowage.getWeight());
			treeVO.setFreeWeight(moduleStowage.getFreeWeight());
			treeVO.setFreeSpace(moduleStowage.getFreeSpaceCapacity());
			if (moduleStowage.getIsDescProtected() == 1) {
				treeVO.setIsDescProtected("Yes");
			} else {
				treeVO.setIsDescProtected("No");
			}
			if (moduleStowage.getKeepEmpty() == 1) {
				treeVO.setKeepEmpty("Yes");
			} else {
				treeVO.setKeepEmpty("No");
			}

			if (moduleStowage.getExchangeTypeId() != null) {
				treeVO.setExchangeType(moduleStowage.getExchangeTypeId().getExchangeTypeCode());
			}

			if (moduleStowage.getClassOfSvcId() != null) {
				treeVO.setClassofSvcCode(moduleStowage.getClassOfSvcId().getAbbr());
			}

			treeVO.setUpdatedDate(moduleStowage.getStowageBay().getUpdatedDate());
			treeVO.setUpdatedByUserName((moduleStowage.getStowageBay().getUpdatedByUserName()));
			treeVO.setCreatedDate(moduleStowage.getStowageBay().getCreatedDate());
			treeVO.setCreatedByUserName((moduleStowage.getStowageBay().getCreatedByUserName()));
			// A missing bay name is shown as a single space.
			if (moduleStowage.getStowageBay().getStowageBayName() != null) {
				treeVO.setName(moduleStowage.getStowageBay().getStowageBayName());
			} else {
				treeVO.setName(" ");
			}
			if (moduleStowage.getStowageDesc() != null) {
				treeVO.setDesc(moduleStowage.getStowageDesc().trim());
			}
			treeVO.setParentId(id);
			treeVO.setIsSplit(moduleStowage.getStowageBay().getIsSplitBay());
			treeVO.setHasChildren(true);
			treeVO.setChildrenLoaded(false);
			treeVO.setChildren(new ArrayList<TreeVO>());
			treeVO.setStowageIndex(moduleStowage.getStowageBay().getStowageIndex());
			// moduleStowage2 is the stowage found again through the manager for the same bay,
			// galley and module. It supplies the used space and loaded contents checked below.
			ModuleStowage moduleStowage2 = null;
			if (treeType.equals("LOADER_GALLEYS_UNDER_PRODUCT")) {
				if (moduleGalley != null) {
					moduleStowage2 = getModuleStowageManager().findModuleStowage(sessionContext, moduleStowage.getStowageBay().getId(),
							moduleGalley.getGalley().getId(), hiddenModule.getId(), false);
				}
				treeVO.setType("LOADER_STOWAGE_BAY_UNDER_PRODUCTS");
			} else if (treeType.equals("LOADER_GALLEYS_UNDER_MODULES")) {
				if (moduleGalley != null) {
					moduleStowage2 = getModuleStowageManager().findModuleStowage(sessionContext, moduleStowage.getStowageBay().getId(),
							moduleGalley.getGalley().getId(), parentObjectId, false);
				}
				treeVO.setType("LOADER_STOWAGE_BAY_UNDER_MODULES");
			} else if (treeType.equals("LOADER_GALLEYS_UNDER_SERVICE_MODULES")) {
				if (moduleGalley != null) {
					moduleStowage2 = getModuleStowageManager().findModuleStowage(sessionContext, moduleStowage.getStowageBay().getId(),
							moduleGalley.getGalley().getId(), parentObjectId, false);
				}
				treeVO.setType("LOADER_STOWAGE_BAY_UNDER_MODULES");
			}

			/***
			 * Hide the rear stowage bay when the used space of the front bay
			 * exceeds its stowage capacity
			 **/

			if (moduleStowage.getStowageBay().getStowageIndex() == 1 && moduleStowage2 != null) {
				if (moduleStowage.getStowageBay().getStowageSpaceCapacity() < moduleStowage2.getUsedSpace()) {
					rearBaysToBeHidden.add((getStowageBayManager().findRearBay(sessionContext, moduleStowage.getStowageBay().getId())));
				}
			}

			tempTree.add(treeVO);
			// 'Yes' only when the stowage found again has module contents. Otherwise, including
			// when it was not found, the value is 'No'.
			if (moduleStowage2 != null) {
				if (moduleStowage2.getModuleContents() != null && !moduleStowage2.getModuleContents().isEmpty()) {
					treeVO.setIsStowageLoaded("Yes");
				} else {
					treeVO.setIsStowageLoaded("No");
				}
			} else {
				treeVO.setIsStowageLoaded("No");
			}
		}

		// hide the rearbays after the iteration
		for (int i = 0; i < tempTree.size(); i++) {
			TreeVO treeVO = tempTree.get(i);
			Boolean remove = false;
			for (StowageBay rearBay : rearBaysToBeHidden) {
				if (treeVO.getEntityId() != null && treeVO.getEntityId().equals(rearBay.getId())) {
					remove = true;
					break;
				}
			}
			if (!remove) {
				tree.add(treeVO);
			}
		}

		return tree;
	}

	/**
	 * Gets the aircraft type tree to design the aircraft layout
	 * 
	 * @param sessionContext  session context
	 * @param treeFilterVO    filter vo
	 * @param aircraftFamilyId   aircraft family
	 * @return list of tree vos
	 * @throws GenericBusinessException  gpbe
	 */
	private List<TreeVO> getDesignerAircraftTypesTree(SessionContext sessionContext, TreeFilterVO treeFilterVO, Long aircraftFamilyId)
			throws GenericBusinessException {
		// With a positive family id, only types of that family are listed; a null or non-positive
		// id lists all of the carrier's types. Slots 1 and 2 of the fixed array stay null when not
		// used.
		List<TreeVO> tree = new ArrayList<TreeVO>();
		FlexSearch flexSearch = new FlexSearch();
		try {
			flexSearch.setSearchClassName(AircraftType.class.getName());
		} catch (ClassNotFoundException e) {
			throw new CommonException("AIRCRAFT_TYPE_CLASS_NOT_FOUND", new Object[] {}, e);
		}
		Filter[] filter = new Filter[3];
		Filter filterCarrier = Filter.equal("carrierId", sessionContext.getCarrierId());
		filter[0] = filterCarrier;

		// Zero and negative ids are treated like null, giving the unrestricted root list.
		if (aircraftFamilyId != null && aircraftFamilyId > 0) {
			Filter aircrafttypeFilter = Filter.equal("aircraftFamily.id", aircraftFamilyId);
			filter[1] = aircrafttypeFilter;
		}
		if (treeFilterVO.getSearchString() != null && !treeFilterVO.getSearchString().equals("")) {
			Filter[] treeFilter = new Filter[2];
			Filter filterByString = Filter.like("aircraftTypeCode",
					new StringBuilder("%").append(treeFilterVO.getSearchString().toUpperCase()).append("%").toString());
			Filter filterByName = Filter.ilike("aircraftTypeName",
					new StringBuilder("%").append(treeFilterVO.getSearchString()).append("%").toString());
			treeFilter[0] = filterByString;
			treeFilter[1] = filterByName;
			Filter filterOr = Filter.or(treeFilter);
			filter[2] = filterOr;

		}

		flexSearch.setFilters(filter);
		flexSearch.setSorts(treeFilterVO.getSortArray());
		SearchResult searchResult = searchService.search(sessionContext, flexSearch);
		List<GenericDomainObject> aircraftTypes = searchResult.getDomainObjects();
		Iterator<GenericDomainObject> iterator = aircraftTypes.iterator();
		while (iterator.hasNext()) {
			AircraftType aircraftType = (AircraftType) iterator.next();
			TreeVO treeVO = new TreeVO();
			treeVO.setId(aircraftType.getId());
			treeVO.setCode(aircraftType.getAircraftTypeCode());
			treeVO.setName(aircraftType.getAircraftTypeName());
			treeVO.setDesc(aircraftType.getAircraftTypeDesc());
			treeVO.setType("DESIGNER_AIRCRAFT_TYPE");
			// parentId is taken from the type's own family, not from the argument, so root-level
			// nodes still carry it.
			treeVO.setParentId(aircraftType.getAircraftFamily().getId());
			treeVO.setHasChildren(true);
			treeVO.setChildrenLoaded(false);
			treeVO.setChildren(new ArrayList<TreeVO>());
			treeVO.setUpdatedDate(aircraftType.getUpdatedDate());
			treeVO.setUpdatedByUserName(aircraftType.getUpdatedByUserName());
			treeVO.setCreatedDate(aircraftType.getCreatedDate());
			treeVO.setCreatedByUserName(aircraftType.getCreatedByUserName());
			tree.add(treeVO);
		}

		return tree;
	}

	/**
	 * gets the aircraft layout tree
	 * 
	 * @param sessionContext session context
	 * @param treeFilterVO filter vo
	 * @param aircraftTypeId aircraft type id
	 * @return list of tree vos
	 * @throws GenericBusinessException gpbe
	 */
	private List<TreeVO> getDesignerAircraftLayoutTree(SessionContext sessionContext, TreeFilterVO treeFilterVO, Long aircraftTypeId)
			throws GenericBusinessException {
		// With a positive type id, only layouts of that type are listed. Each node keeps code and
		// version apart instead of joining them.
		List<TreeVO> tree = new ArrayList<TreeVO>();
		FlexSearch flexSearch = new FlexSearch();
		try {
			flexSearch.setSearchClassName(AircraftLayout.class.getName());
		} catch (ClassNotFoundException e) {
			throw new CommonException("AIRCRAFT_LAYOUT_CLASS_NOT_FOUND", new Object[] {}, e);
		}
		Filter[] filter = new Filter[4];
		Filter filterCarrier = Filter.equal("carrierId", sessionContext.getCarrierId());
		filter[0] = filterCarrier;

		if (aircraftTypeId != null && aircraftTypeId > 0) {
			Filter aircrafttypeFilter = Filter.equal("aircraftType.id", aircraftTypeId);
			filter[1] = aircrafttypeFilter;
		}
		// Unless expired layouts are shown, the end date must be after DateUtil.getDate(), equal
		// to it, or empty. The three-way OR keeps a layout whose end date equals
		// DateUtil.getDate().
		if (!treeFilterVO.getShowExpiredAircraftLayout()) {
			Filter aircraftLayoutExpired = Filter.greaterThan("endDate", DateUtil.getDate());
			Filter aircraftLayoutExpired1 = Filter.isNull("endDate");
			Filter aircraftLayoutExpired2 = Filter.equal("endDate", DateUtil.getDate());
			Filter aircrafLayoutOr = Filter.or(aircraftLayoutExpired, aircraftLayoutExpired1, aircraftLayoutExpired2);
			filter[2] = aircrafLayoutOr;
		}
		if (treeFilterVO.getSearchString() != null && !treeFilterVO.getSearchString().equals("")) {
			Filter[] treeFilter = new Filter[2];
			Filter filterByString = Filter.like("aircraftLayoutCode",
					new StringBuilder("%").append(treeFilterVO.getSearchString().toUpperCase()).append("%").toString());
			Filter filterByName = Filter.ilike("aircraftLayoutName",
					new StringBuilder("%").append(treeFilterVO.getSearchString()).append("%").toString());
			treeFilter[0] = filterByString;
			treeFilter[1] = filterByName;
			Filter filterOr = Filter.or(treeFilter);
			filter[3] = filterOr;

		}

		flexSearch.setFilters(filter);
		flexSearch.setSorts(treeFilterVO.getSortArray());
		SearchResult searchResult = searchService.search(sessionContext, flexSearch);
		List<GenericDomainObject> aircraftTypes = searchResult.getDomainObjects();
		Iterator<GenericDomainObject> iterator = aircraftTypes.iterator();
		while (iterator.hasNext()) {
			AircraftLayout aircraftLayout = (AircraftLayout) iterator.next();
			TreeVO treeVO = new TreeVO();
			treeVO.setId(aircraftLayout.getId());
			treeVO.setCode(aircraftLayout.getAircraftLayoutCode());
			treeVO.setName(aircraftLayout.getAircraftLayoutName());
			treeVO.setVersion(aircraftLayout.getVersionNo());
			treeVO.setType("DESIGNER_AIRCRAFT_LAYOUT");
			treeVO.setParentId(aircraftLayout.getAircraftType().getId());
			treeVO.setHasChildren(true);
			treeVO.setChildrenLoaded(false);
			treeVO.setChildren(new ArrayList<TreeVO>());
			treeVO.setUpdatedDate(aircraftLayout.getUpdatedDate());
			treeVO.setUpdatedByUserName(aircraftLayout.getUpdatedByUserName());
			treeVO.setCreatedDate(aircraftLayout.getCreatedDate());
			treeVO.setCreatedByUserName(aircraftLayout.getCreatedByUserName());

			tree.add(treeVO);
		}

		return tree;
	}

	private List<TreeVO> getContainerTypesTreeBasedonCode(SessionContext sessionContext, TreeFilterVO treeFilterVO)
			throws GenericBusinessException {
		// Builds container type nodes matched by the manager on the filter's search string,
		// without the ITEM marking that getContainerTypes adds.
		List<TreeVO> tree = new ArrayList<TreeVO>();

		List<ContainerType> containerTypeList = containerTypeManager.filterContainerTypeByCode(sessionContext, treeFilterVO.getSearchString());
		if (containerTypeList != null) {
			Iterator<ContainerType> iterator = containerTypeList.iterator();
			while (iterator.hasNext()) {
				ContainerType containerType = iterator.next();
				TreeVO treeVO = new TreeVO();
				treeVO.setId(containerType.getId());
				treeVO.setCode(containerType.getContainerTypeCode());
				treeVO.setName(containerType.getContainerTypeName());
				treeVO.setType("DESIGNER_CONTAINER_TYPE");
				treeVO.setUpdatedDate(containerType.getUpdatedDate());
				treeVO.setUpdatedByUserName(containerType.getUpdatedByUserName());
				treeVO.setCreatedDate(containerType.getCreatedDate());
				treeVO.setCreatedByUserName(containerType.getCreatedByUserName());
				treeVO.setHasChildren(true);
				treeVO.setChildren(new ArrayList<TreeVO>());
				tree.add(treeVO);
			}
		}

		return tree;
	}

	private List<TreeVO> getSubContainersAndPartsUnderModule(SessionContext sessionContext, Long gpPartId, Long parentId, Long containerVrsnId,
			Date effDate, TreeFilterVO treeFilterVO, String type) throws GenericBusinessException {
		// Lists the contents of the container version that the gp part resolves to at effDate.
		// Each child part appears once: the id set admits only its first row, and later rows for
		// the same part get no id and are dropped by the id check at the end. Quantities come from
		// the summed list rather than the row. Nested containers can expand, and other parts are
		// leaves.
		List<TreeVO> treeVOList = new ArrayList<TreeVO>();
		Set<TreeVO> treeVOSet = new HashSet<TreeVO>();
		Set<Long> treeVOIdSet = new HashSet<Long>();
		FlexSearch flexSearch = new FlexSearch();
		List<ContainerContents> tempContainerContentList = new ArrayList<ContainerContents>();

		ContainerVrsn containerVrsn = getContainerManager().getContainerDAO().fetchContainerAndContentsByGPPart(sessionContext, gpPartId,
				effDate);
		// When no version exists at effDate, the list is empty.
		if (containerVrsn == null) {
			return treeVOList;
		}
		// Per-child quantities, already summed, matched below by temp child part id.
		tempContainerContentList = getContainerManager().getContainerContentsDAO().getContainerContentWithSumQty(sessionContext,
				containerVrsn.getId());

		try {
			flexSearch.setSearchClassName(ContainerContents.class.getName());
		} catch (ClassNotFoundException e) {
			throw new CommonException("PART_CLASS_NOT_FOUND", new Object[] {}, e);
		}
		// The child part type and child part are fetched with each row because every node reads
		// them.
		String[] gpPartTypeArray = { "gpChildPartType", "childGPPart" };
		flexSearch.setFetches(gpPartTypeArray);
		Filter[] filter = new Filter[2];
		Filter filterCarrier = Filter.equal("carrierId", sessionContext.getCarrierId());
		filter[0] = filterCarrier;
		Filter filterContainerVrsnID = Filter.equal("containerVrsn.id", containerVrsn.getId());
		filter[1] = filterContainerVrsnID;
		flexSearch.setFilters(filter);
		SearchResult searchResult = searchService.search(sessionContext, flexSearch);
		List<GenericDomainObject> containerContentsList = searchResult.getDomainObjects();

		if (containerContentsList != null && containerContentsList.size() > 0) {
			int i = 0;
			boolean falg = false;
			ContainerVrsn childContainerVrsn = null;
			Iterator<GenericDomainObject> iterator = containerContentsList.iterator();
			while (iterator.hasNext()) {
				ContainerContents containerContents = (ContainerContents) iterator.next();
				TreeVO treeVO = new TreeVO();
				falg = false;
				treeVO.setCode(containerContents.getChildGPPart().getGpPartNo());
				treeVO.setDesc(containerContents.getChildGPPart().getGpPartDesc());
				treeVO.setUpdatedDate(containerContents.getChildGPPart().getUpdatedDate());
				treeVO.setUpdatedByUserName(containerContents.getChildGPPart().getUpdatedByUserName());
				treeVO.setCreatedDate(containerContents.getChildGPPart().getCreatedDate());
				treeVO.setCreatedByUserName(containerContents.getChildGPPart().getCreatedByUserName());
				// A child container takes its name from its version valid at effDate, falling back
				// to the gp part name when there is none.
				if (containerContents.getGpChildPartType().getPartTypeCode().equalsIgnoreCase(CONTAINER)) {
					childContainerVrsn = containerDAO.getContainerByGPPartAndRefDateForStowage(sessionContext, containerContents
							.getChildGPPart().getId(), effDate);

					treeVO.setName(childContainerVrsn != null ? childContainerVrsn.getContainerName() : containerContents.getChildGPPart()
							.getGpPartName());
					if (type.equals("LOADER_CONTAINERS_UNDER_MODULES")) {
						treeVO.setType("LOADER_SUB_CONTAINERS_UNDER_MODULES");
					} else {
						treeVO.setType("LOADER_SUB_CONTAINERS_UNDER_PRODUCTS");
					}

					// add returns false for a part already seen, so a repeated child keeps a null
					// id.
					if (treeVOIdSet.add(containerContents.getChildGPPart().getId())) {
						i++;
						treeVO.setId(containerContents.getChildGPPart().getId());
						falg = true;
					}
					if (falg) {
						long partId = treeVO.getId();
						// Scans every summed row with no break, so the last match wins.
						for (ContainerContents contaCont : tempContainerContentList) {
							if (contaCont.getTempChildGpPartId() == partId) {
								treeVO.setQuantity(contaCont.getQty().intValue());
							}
						}

						treeVO.setHasChildren(true);
						treeVO.setChildrenLoaded(false);
						treeVO.setChildren(new ArrayList<TreeVO>());
					}
				} else {
					treeVO.setName(containerContents.getChildGPPart().getGpPartName());
					if (type.equals("LOADER_CONTAINERS_UNDER_MODULES")) {
						treeVO.setType("LOADER_PARTS_UNDER_MODULES");
					} else {
						treeVO.setType("LOADER_PARTS_UNDER_PRODUCTS");
					}
					if (treeVOIdSet.add(containerContents.getChildGPPart().getId())) {
						i++;
						treeVO.setId(containerContents.getChildGPPart().getId());
						falg = true;
					}
					if (falg) {
						long partId = treeVO.getId();
						// Stops at the first match, unlike the container branch above.
						for (ContainerContents contaCont : tempContainerContentList) {
							if (contaCont.getTempChildGpPartId() == partId) {
								treeVO.setQuantity(contaCont.getQty().intValue());
								break;
							}
						}

					}
					// Plain parts are leaves with a null children list, while first-seen container
					// nodes get an empty list.
					treeVO.setHasChildren(false);
					treeVO.setChildren(null);
				}
				// parentId and containerVrsnId both hold the container version id.
				treeVO.setParentId(containerVrsn.getId());
				treeVO.setContainerVrsnId(containerVrsn.getId());
				treeVO.setEffDate(effDate);

				// Only nodes that received an id, i.e. first occurrences, are kept.
				if (treeVO != null) {
					if (treeVO.getId() != null && treeVO.getId() > 0) {
						treeVOSet.add(treeVO);
					}
				}

			}
		}

		// The returned order follows the HashSet, not the search. Nodes are distinct by part id
		// because of the id set.
		treeVOList.addAll(treeVOSet);
		return treeVOList;
	}

	private List<TreeVO> getSubContainersAndPartsUnderSubContainer(SessionContext sessionContext, Long gpPartId, Long parentId,
			Long containerVrsnId, Date effDate, TreeFilterVO treeFilterVO, String type) throws GenericBusinessException {
		// Follows the same steps as getSubContainersAndPartsUnderModule for a container reached
		// from a sub-container node.
		List<TreeVO> treeVOList = new ArrayList<TreeVO>();
		Set<TreeVO> treeVOSet = new HashSet<TreeVO>();
		Set<Long> treeVOIdSet = new HashSet<Long>();
		FlexSearch flexSearch = new FlexSearch();
		List<ContainerContents> tempContainerContentList = new ArrayList<ContainerContents>();
		ContainerVrsn containerVrsn = getContainerManager().getContainerDAO().fetchContainerAndContentsByGPPart(sessionContext, gpPartId,
				effDate);
		if (containerVrsn == null) {
			return treeVOList;
		}

		tempContainerContentList = getContainerManager().getContainerContentsDAO().getContainerContentWithSumQty(sessionContext,
				containerVrsn.getId());

		try {
			flexSearch.setSearchClassName(ContainerContents.class.getName());
		} catch (ClassNotFoundException e) {
			throw new CommonException("PART_CLASS_NOT_FOUND", new Object[] {}, e);
		}
		String[] gpPartTypeArray = { "gpChildPartType", "childGPPart" };
		flexSearch.setFetches(gpPartTypeArray);
		Filter[] filter = new Filter[2];
		Filter filterCarrier = Filter.equal("carrierId", sessionContext.getCarrierId());
		filter[0] = filterCarrier;
		Filter filterContainerVrsnID = Filter.equal("containerVrsn.id", containerVrsn.getId());
		filter[1] = filterContainerVrsnID;
		flexSearch.setFilters(filter);
		SearchResult searchResult = searchService.search(sessionContext, flexSearch);
		List<GenericDomainObject> containerContentsList = searchResult.getDomainObjects();
		if (containerContentsList != null && containerContentsList.size() > 0) {
			int i = 0;
			boolean falg = false;
			ContainerVrsn childContainerVrsn = null;
			Iterator<GenericDomainObject> iterator = containerContentsList.iterator();
			while (iterator.hasNext()) {
				ContainerContents containerContents = (ContainerContents) iterator.next();
				TreeVO treeVO = new TreeVO();
				falg = false;
				treeVO.setCode(containerContents.getChildGPPart().getGpPartNo());
				treeVO.setDesc(containerContents.getChildGPPart().getGpPartDesc());
				treeVO.setUpdatedDate(containerContents.getChildGPPart().getUpdatedDate());
				treeVO.setUpdatedByUserName(containerContents.getChildGPPart().getUpdatedByUserName());
				treeVO.setCreatedDate(containerContents.getChildGPPart().getCreatedDate());
				treeVO.setCreatedByUserName(containerContents.getChildGPPart().getCreatedByUserName());
				if (containerContents.getGpChildPartType().getPartTypeCode().equalsIgnoreCase(CONTAINER)) {
					childContainerVrsn = containerDAO.getContainerByGPPartAndRefDateForStowage(sessionContext, containerContents
							.getChildGPPart().getId(), effDate);

					treeVO.setName(childContainerVrsn != null ? childContainerVrsn.getContainerName() : containerContents.getChildGPPart()
							.getGpPartName());
					// Unlike the module-level method, the incoming type is checked against the
					// sub-container variant. Deeper containers under modules stay module
					// sub-containers, and every other incoming type yields the products variants.
					if (type.equals("LOADER_SUB_CONTAINERS_UNDER_MODULES")) {
						treeVO.setType("LOADER_SUB_CONTAINERS_UNDER_MODULES");
					} else {
						treeVO.setType("LOADER_SUB_CONTAINERS_UNDER_PRODUCTS");
					}

					if (treeVOIdSet.add(containerContents.getChildGPPart().getId())) {
						i++;
						treeVO.setId(containerContents.getChildGPPart().getId());
						falg = true;
					}
					if (falg) {
						long partId = treeVO.getId();
						for (ContainerContents contaCont : tempContainerContentList) {
							if (contaCont.getTempChildGpPartId() == partId) {
								treeVO.setQuantity(contaCont.getQty().intValue());
							}
						}

						treeVO.setHasChildren(true);
						treeVO.setChildrenLoaded(false);
						treeVO.setChildren(new ArrayList<TreeVO>());
					}
				} else {
					treeVO.setName(containerContents.getChildGPPart().getGpPartName());
					if (type.equals("LOADER_SUB_CONTAINERS_UNDER_MODULES")) {
						treeVO.setType("LOADER_PARTS_UNDER_MODULES");
					} else {
						treeVO.setType("LOADER_PARTS_UNDER_PRODUCTS");
					}
					if (treeVOIdSet.add(containerContents.getChildGPPart().getId())) {
						i++;
						treeVO.setId(containerContents.getChildGPPart().getId());
						falg = true;
					}
					if (falg) {
						long partId = treeVO.getId();
						for (ContainerContents contaCont : tempContainerContentList) {
							if (contaCont.getTempChildGpPartId() == partId) {
								treeVO.setQuantity(contaCont.getQty().intValue());
								break;
							}
						}

					}
					treeVO.setHasChildren(false);
					treeVO.setChildren(null);
				}
				treeVO.setParentId(containerVrsn.getId());
				treeVO.setContainerVrsnId(containerVrsn.getId());
				treeVO.setEffDate(effDate);
				if (treeVO != null) {
					if (treeVO.getId() != null && treeVO.getId() > 0) {
						treeVOSet.add(treeVO);
					}
				}

			}
		}
		treeVOList.addAll(treeVOSet);
		return treeVOList;
	}

	private List<TreeVO> getProductLibrary(SessionContext sessionContext, Long aircraftLayoutId, TreeFilterVO treeFilterVO)
			throws GenericBusinessException {
		// Lists the product libraries linked to an aircraft layout, adding the filter's misc
		// filters and sorts when present.
		List<TreeVO> productLibraryTree = new ArrayList<TreeVO>();
		try {
			SearchResult searchResult = null;
			if (treeFilterVO != null) {
				FlexSearch flexSearch = new FlexSearch();
				flexSearch.setSearchClassName(ProductLibrary.class.getName());
				List<Filter> filters = new ArrayList<Filter>();
				filters.add(Filter.equal("carrierId", sessionContext.getCarrierId()));
				// Libraries are joined to the layout through the alProducts association.
				filters.add(Filter.equal("alProducts.aircraftLayout.id", aircraftLayoutId));
				if (treeFilterVO.getMiscFilter() != null && treeFilterVO.getMiscFilter().length > 0) {
					filters.addAll(Arrays.asList(treeFilterVO.getMiscFilter()));
				}
				flexSearch.setFilters(filters.toArray(new Filter[filters.size()]));
				if (treeFilterVO.getSortArray() != null && treeFilterVO.getSortArray().length > 0) {
					flexSearch.setSorts(treeFilterVO.getSortArray());
				}
				searchResult = searchService.search(sessionContext, flexSearch);
			} else {
				FlexSearch flexSearch = new FlexSearch();
				flexSearch.setSearchClassName(ProductLibrary.class.getName());
				List<Filter> filters = new ArrayList<Filter>();
				filters.add(Filter.equal("carrierId", sessionContext.getCarrierId()));
				filters.add(Filter.equal("alProducts.aircraftLayout.id", aircraftLayoutId));
				searchResult = searchService.search(sessionContext, flexSearch);
			}
			List<GenericDomainObject> productLibraries = searchResult.getDomainObjects();
			Iterator iterator = productLibraries.iterator();
			while (iterator.hasNext()) {
				ProductLibrary productLibrary = (ProductLibrary) iterator.next();
				TreeVO treeVO = new TreeVO();
				treeVO.setId(productLibrary.getId());
				treeVO.setHasChildren(true);
				treeVO.setChildren(new ArrayList<TreeVO>());
				treeVO.setChildrenLoaded(false);
				treeVO.setParentId(aircraftLayoutId);
				treeVO.setCode(productLibrary.getProductCode());
				treeVO.setDesc(productLibrary.getProductDesc());
				treeVO.setName(productLibrary.getProductName());
				treeVO.setUpdatedDate(productLibrary.getUpdatedDate());
				treeVO.setUpdatedByUserName(productLibrary.getUpdatedByUserName());
				treeVO.setCreatedDate(productLibrary.getCreatedDate());
				treeVO.setCreatedByUserName(productLibrary.getCreatedByUserName());
				treeVO.setType("LOADER_PRODUCT_LIBRARY");
				productLibraryTree.add(treeVO);
			}
		} catch (ClassNotFoundException e) {
			throw new CommonException("PRODUCT_LIBRARY_CLASS_NOT_FOUND", new Object[] {}, e);
		}
		return productLibraryTree;
	}

	/**
	 * This method is fired to get all children of static nodes like Products,Modules,SDL and
	 * Service Modules.
	 * 
	 * @param id
	 *            ,parentObjectId,type,treeFilterVO,moduleId
	 * @return list of static nodes as List<TreeVO>
	 */
	
	public List<TreeVO> getStaticNodeChildrens(SessionContext sessionContext, Long id, Long parentObjectId, String type,
			TreeFilterVO treeFilterVO, Long moduleId) throws GenericBusinessException {

		// Flattens the grandchildren of a layout into one list. For each static folder it loads
		// the children and copies only display fields, setting type to the folder's code label,
		// such as 'Products' or 'Modules'. Ids are not copied. Any type other than
		// LOADER_AIRCRAFT_LAYOUT gives an empty list.
		List<TreeVO> tree = new ArrayList<TreeVO>();
		List<TreeVO> finalTreeList = new ArrayList<TreeVO>();
		List<TreeVO> childrenTreeList=new ArrayList<TreeVO>();
		TreeVO treeVO = null;
		TreeVO finalTreeVO = new TreeVO();
		TreeVO childrenTreeVO = new TreeVO();
		
		if (type.equals("LOADER_AIRCRAFT_LAYOUT")){
			String isSDLIncluded = getPreferenceManager().findCarrierPreferenceByKey(sessionContext,
					"SDLIncluded").getCarrierPrefValue();
			tree = getStaticTreeNodes(id, isSDLIncluded);
			Iterator<TreeVO> iterator=tree.iterator();
			while(iterator.hasNext()){
				treeVO=iterator.next();
				// Children are looked up with the folder's id, which is the layout id, together
				// with the given parentObjectId and moduleId.
				childrenTreeList=getTreeChildren(sessionContext, treeVO.getId(), parentObjectId, treeVO.getType(), treeFilterVO, moduleId, null, null);
				Iterator<TreeVO> iteratorList=childrenTreeList.iterator();
				while(iteratorList.hasNext()){
					childrenTreeVO=iteratorList.next();
					finalTreeVO = new TreeVO();
					// The type becomes a folder label rather than a tree type string, so
					// getTreeChildren returns nothing for these rows.
					finalTreeVO.setType(treeVO.getCode());
					finalTreeVO.setCode(childrenTreeVO.getCode());
					finalTreeVO.setName(childrenTreeVO.getName());
					finalTreeVO.setDesc(childrenTreeVO.getDesc());
					finalTreeVO.setUpdatedDate(childrenTreeVO.getUpdatedDate());
					finalTreeVO.setUpdatedByUserName(childrenTreeVO.getUpdatedByUserName());
					finalTreeVO.setCreatedDate(childrenTreeVO.getCreatedDate());
					finalTreeVO.setCreatedByUserName(childrenTreeVO.getCreatedByUserName());
					
					finalTreeList.add(finalTreeVO);
				}
			}
				
			return finalTreeList;
		}
		
		return finalTreeList;
	}
	
	/**
	 * This method is fired to get assigned modules to Stowage bay in GalleyOfContent
	 * 
	 * @param sessionContext,
	 *            moduleStowageBayId,galleyId,moduleId,type
	 * @return list of assigned modules to Stowage bay as List<TreeVO>
	 */
	
	private List<TreeVO> findModuleStowageContents(SessionContext sessionContext, Long moduleStowageBayId, Long galleyId,
			Long moduleId,String type) throws GenericBusinessException {
		// Lists the parts and containers loaded into one module stowage. The module's effective
		// date picks the container version for each container part. Only nodes that end up with a
		// positive id are returned.
		Module module = moduleManager.findModuleById(moduleId);
		List<TreeVO> treeVOList = new ArrayList<TreeVO>();
		TreeVO treeVo = new TreeVO();
		List<ModuleContents> moduleContentsList = new ArrayList<ModuleContents>();
		ModuleContents moduleContents = new ModuleContents();
		GPPart gpPart = new GPPart();
		// moduleStowageBayId is the ModuleStowage id carried by the stowage bay node.
		moduleContentsList = getModuleContentManager().findModuleContentByModuleStowage(sessionContext, moduleStowageBayId);
		if (moduleContentsList.size() > 0) {
			Iterator<ModuleContents> iterator = moduleContentsList.iterator();
			while (iterator.hasNext()) {
				moduleContents = new ModuleContents();
				moduleContents = iterator.next();
				gpPart = moduleContents.getGpPart();
				int quantity = moduleContents.getQuantity();
				
				treeVo = new TreeVO();
				// Container parts resolve to the version valid at the module's effective date.
				// With no version, only desc and type are set, the node has no id, and it is
				// dropped below.
				if (gpPart.getGpPartType().getPartTypeCode().equalsIgnoreCase(CONTAINER)) {
					ContainerVrsn containerVrsn = containerDAO.getContainerByGPPartAndRefDateForStowage(sessionContext,
							gpPart.getId(), module.getEffDate());
					// The gp part description is the default, and a non-null container description
					// replaces it.
					treeVo.setDesc(gpPart.getGpPartDesc());
					if(containerVrsn!=null){
						treeVo.setVersion(containerVrsn.getVersionNo());
						treeVo.setName(containerVrsn.getContainerName());
						treeVo.setUpdatedDate(containerVrsn.getUpdatedDate());
						treeVo.setUpdatedByUserName(containerVrsn.getUpdatedByUserName());
						treeVo.setCreatedDate(containerVrsn.getCreatedDate());
						treeVo.setCreatedByUserName(containerVrsn.getCreatedByUserName());
						treeVo.setId(gpPart.getId());
						treeVo.setParentId(containerVrsn.getId());
						treeVo.setContainerVrsnId(containerVrsn.getId());
						treeVo.setCode(gpPart.getGpPartNo());
						treeVo.setQuantity(quantity);
						treeVo.setEffDate(module.getEffDate());
						if (containerVrsn.getContainerDesc() != null) {
							treeVo.setDesc(containerVrsn.getContainerDesc());
						}
					}
					// The child type follows the stowage node's type: the products variant gives
					// product children, and anything else gives module children.
					if (type.equals("LOADER_STOWAGE_BAY_UNDER_PRODUCTS")) {
						treeVo.setType("LOADER_CONTAINERS_UNDER_PRODUCTS");
					} else {
						treeVo.setType("LOADER_CONTAINERS_UNDER_MODULES");
					}
				} else {
					treeVo.setId(gpPart.getId());
					treeVo.setCode(gpPart.getGpPartNo());
					treeVo.setUpdatedDate(gpPart.getUpdatedDate());
					treeVo.setUpdatedByUserName(gpPart.getUpdatedByUserName());
					treeVo.setCreatedDate(gpPart.getCreatedDate());
					treeVo.setCreatedByUserName(gpPart.getCreatedByUserName());
					treeVo.setQuantity(quantity);
					treeVo.setName(gpPart.getGpPartName());
					treeVo.setEffDate(module.getEffDate());
					// Takes the description from the first element of the part's version
					// collection, in that collection's iteration order, when it is non-null.
					List<PartVrsn> partVrsnList = new ArrayList<PartVrsn>(gpPart.getPartVrsns());
					if (partVrsnList != null && partVrsnList.size() > 0) {
						String partDesc = partVrsnList.get(0).getPartDesc();
						if (partDesc != null) {
							treeVo.setDesc(partDesc);
						}
					}
					if (type .equals("LOADER_STOWAGE_BAY_UNDER_PRODUCTS")) {
						treeVo.setType("LOADER_PARTS_UNDER_PRODUCTS");
					} else {
						treeVo.setType("LOADER_PARTS_UNDER_MODULES");
					}
					treeVo.setHasChildren(false);
					treeVo.setChildren(null);
				}
				if (treeVo != null) {
					if (treeVo.getId() != null && treeVo.getId() > 0) {
						treeVOList.add(treeVo);
					}
				}
			}
			return treeVOList;
		}
		return treeVOList;
	}
	
	/**
	 * This method is used to get manuals by manual types.
	 * @param sessionContext
	 * @param TreeFilterVO
	 * @return list of manual types as List<TreeVO>
	 */
	
	public List<TreeVO> getManualsByManualType(SessionContext sessionContext, TreeFilterVO treeFilterVO) throws GenericBusinessException {

		// Lists the report manuals of the report system type named by the search string, e.g.
		// 'TASKMANUAL' gives manuals typed PUBLISHER_TASK_MANUAL.
		List<TreeVO> reportManualList = new ArrayList<TreeVO>();
		try {
			SearchResult searchResult = null;
			if (treeFilterVO != null) {		
				FlexSearch flexSearch = new FlexSearch();
				flexSearch.setSearchClassName(ReportManual.class.getName());
				List<Filter> filters = new ArrayList<Filter>();
				filters.add(Filter.equal("carrierId", sessionContext.getCarrierId()));
				// The search string is matched exactly against the report system type code.
				filters.add(Filter.equal("reportManualType.reportSystemType.reportSystemTypeCode", treeFilterVO.getSearchString()));
				if (treeFilterVO.getMiscFilter() != null && treeFilterVO.getMiscFilter().length > 0) {
					filters.addAll(Arrays.asList(treeFilterVO.getMiscFilter()));
				}
				flexSearch.setFilters(filters.toArray(new Filter[filters.size()]));
				if (treeFilterVO.getSortArray() != null && treeFilterVO.getSortArray().length > 0) {
					flexSearch.setSorts(treeFilterVO.getSortArray());
				}
				searchResult = searchService.search(sessionContext, flexSearch);
			} else {
				FlexSearch flexSearch = new FlexSearch();
				flexSearch.setSearchClassName(ProductLibrary.class.getName());
				List<Filter> filters = new ArrayList<Filter>();
				filters.add(Filter.equal("carrierId", sessionContext.getCarrierId()));
				searchResult = searchService.search(sessionContext, flexSearch);
			}
			List<GenericDomainObject> genericObjectList = searchResult.getDomainObjects();
			Iterator<GenericDomainObject> iterator = genericObjectList.iterator();
			while (iterator.hasNext()) {
				ReportManual reportManual = (ReportManual) iterator.next();
				TreeVO treeVO = new TreeVO();
				treeVO.setId(reportManual.getId());
				treeVO.setCode(reportManual.getReportManualCode());
				treeVO.setDesc(reportManual.getReportManualDesc());
				treeVO.setName(reportManual.getReportManualName());
				treeVO.setUpdatedDate(reportManual.getUpdatedDate());
				treeVO.setUpdatedByUserName(reportManual.getUpdatedByUserName());
				treeVO.setCreatedDate(reportManual.getCreatedDate());
				treeVO.setCreatedByUserName(reportManual.getCreatedByUserName());
				treeVO.setHasChildren(false);
				
				// Four independent checks on the search string, compared ignoring case; at most
				// one can match. A string matching none leaves the node type unset.
				if (treeFilterVO.getSearchString().equalsIgnoreCase("PRODUCTMANUAL")) {
					treeVO.setType("PUBLISHER_PRODUCT_MANUAL");
				}
				if (treeFilterVO.getSearchString().equalsIgnoreCase("CONTAINERMANUAL")) {
					treeVO.setType("PUBLISHER_CONTAINER_MANUAL");
				}
				if (treeFilterVO.getSearchString().equalsIgnoreCase("TASKMANUAL")) {
					treeVO.setType("PUBLISHER_TASK_MANUAL");
				}
				if (treeFilterVO.getSearchString().equalsIgnoreCase("CAT_PORTALMANUAL")) {
					treeVO.setType("CATERER_PORTAL_MANUAL");
				}
				
				reportManualList.add(treeVO);
			}
		} catch (Exception e) {
			// Any failure, including one from the search, is rethrown with an empty message key
			// and the original as cause.
			throw new GenericBusinessException("", new Object[] {}, e);
		}
		// Any exception above is passed on to the caller.
		return reportManualList;
	}
	
	/**
	 * This method is used to get webTemplates.
	 * @param sessionContext
	 * @param TreeFilterVO
	 * @return list of webTemplateList as List<TreeVO>
	 */
	
	private List<TreeVO> getWebTemplates(SessionContext sessionContext, TreeFilterVO treeFilterVO) throws GenericBusinessException {

		// Lists the carrier's web templates. The template name fills code, name and desc alike.
		List<TreeVO> webTemplateList = new ArrayList<TreeVO>();
		try {
			SearchResult searchResult = null;
			if (treeFilterVO != null) {		
				FlexSearch flexSearch = new FlexSearch();
				flexSearch.setSearchClassName(WebTemplate.class.getName());
				List<Filter> filters = new ArrayList<Filter>();
				filters.add(Filter.equal("carrierId", sessionContext.getCarrierId()));
				if (treeFilterVO.getMiscFilter() != null && treeFilterVO.getMiscFilter().length > 0) {
					filters.addAll(Arrays.asList(treeFilterVO.getMiscFilter()));
				}
				flexSearch.setFilters(filters.toArray(new Filter[filters.size()]));
				if (treeFilterVO.getSortArray() != null && treeFilterVO.getSortArray().length > 0) {
					flexSearch.setSorts(treeFilterVO.getSortArray());
				}
				searchResult = searchService.search(sessionContext, flexSearch);
			} else {
				FlexSearch flexSearch = new FlexSearch();
				flexSearch.setSearchClassName(WebTemplate.class.getName());
				List<Filter> filters = new ArrayList<Filter>();
				filters.add(Filter.equal("carrierId", sessionContext.getCarrierId()));
				flexSearch.setFilters(filters.toArray(new Filter[filters.size()]));
				searchResult = searchService.search(sessionContext, flexSearch);
			}
			List<GenericDomainObject> genericObjectList = searchResult.getDomainObjects();
			Iterator<GenericDomainObject> iterator = genericObjectList.iterator();
			while (iterator.hasNext()) {
				WebTemplate webTemplate = (WebTemplate) iterator.next();
				TreeVO treeVO = new TreeVO();
				treeVO.setId(webTemplate.getId());
				treeVO.setCode(webTemplate.getWebTemplateName());
				treeVO.setName(webTemplate.getWebTemplateName());
				treeVO.setDesc(webTemplate.getWebTemplateName());
				treeVO.setUpdatedDate(webTemplate.getUpdatedDate());
				treeVO.setUpdatedByUserName(webTemplate.getUpdatedByUserName());
				treeVO.setCreatedDate(webTemplate.getCreatedDate());
				treeVO.setCreatedByUserName(webTemplate.getCreatedByUserName());
				treeVO.setHasChildren(true);
				treeVO.setChildrenLoaded(false);
				treeVO.setChildren(new ArrayList<TreeVO>());
				// This type routes expansion to getHtmlTemplateStaticNodes with the template id.
				treeVO.setType("PUBLISHER_HTML_TEMPLATES");
				webTemplateList.add(treeVO);
			}
		} catch (Exception e) {
			// Failures become a GenericBusinessException with an empty key and without the
			// original cause.
			throw new GenericBusinessException("");
		}
		return webTemplateList;
	}
	
	/**
	 * This method is used to get Label template tree.
	 * @param sessionContext
	 * @param TreeFilterVO
	 * @return list of LabelTemplateTree as List<TreeVO>
	 */
	private List<TreeVO> getLabelTemplateTree(SessionContext sessionContext, TreeFilterVO treeFilterVO) throws GenericBusinessException {

		// Lists the carrier's label templates, named by template name.
		List<TreeVO> labelTempateList = new ArrayList<TreeVO>();
		try {
			SearchResult searchResult = null;
			if (treeFilterVO != null) {		
				FlexSearch flexSearch = new FlexSearch();
				flexSearch.setSearchClassName(LabelTemplate.class.getName());
				List<Filter> filters = new ArrayList<Filter>();
				filters.add(Filter.equal("carrierId", sessionContext.getCarrierId()));
				if (treeFilterVO.getMiscFilter() != null && treeFilterVO.getMiscFilter().length > 0) {
					filters.addAll(Arrays.asList(treeFilterVO.getMiscFilter()));
				}
				flexSearch.setFilters(filters.toArray(new Filter[filters.size()]));
				if (treeFilterVO.getSortArray() != null && treeFilterVO.getSortArray().length > 0) {
					flexSearch.setSorts(treeFilterVO.getSortArray());
				}
				searchResult = searchService.search(sessionContext, flexSearch);
			} else {
				FlexSearch flexSearch = new FlexSearch();
				flexSearch.setSearchClassName(LabelTemplate.class.getName());
				List<Filter> filters = new ArrayList<Filter>();
				filters.add(Filter.equal("carrierId", sessionContext.getCarrierId()));
				flexSearch.setFilters(filters.toArray(new Filter[filters.size()]));
				searchResult = searchService.search(sessionContext, flexSearch);
			}
			List<GenericDomainObject> genericObjectList = searchResult.getDomainObjects();
			Iterator<GenericDomainObject> iterator = genericObjectList.iterator();
			while (iterator.hasNext()) {
				LabelTemplate labelTemplate = (LabelTemplate) iterator.next();
				TreeVO treeVO = new TreeVO();
				treeVO.setId(labelTemplate.getId());
				treeVO.setName(labelTemplate.getLabelTemplateName());
				treeVO.setHasChildren(true);
				treeVO.setChildrenLoaded(false);
				treeVO.setChildren(new ArrayList<TreeVO>());
				// This type routes expansion to getLabelTreeChildren with the template id.
				treeVO.setType("CATERERPORTAL_LABEL_TEMPLATE_TREE");
				labelTempateList.add(treeVO);
			}
 		} catch (Exception e) {
			throw new GenericBusinessException("", new Object[] {}, e);
		}
		// Any exception above is passed on to the caller.
		return labelTempateList;
	}
	
	/**
	 * This method is used to get the catering station tree, limited to the
	 * caterer of the session when one is set.
	 * @param sessionContext
	 * @param TreeFilterVO
	 * @return list of catering stations as List<TreeVO>
	 */
	private List<TreeVO> getCateringStationTree(SessionContext sessionContext, TreeFilterVO treeFilterVO) throws GenericBusinessException {

		List<TreeVO> cateringStationList = new ArrayList<TreeVO>();
		try {
			SearchResult searchResult = null;
			if (treeFilterVO != null) {
				FlexSearch flexSearch = new FlexSearch();
				flexSearch.setSearchClassName(CarrierCateringStation.class.getName());
				List<Filter> filters = new ArrayList<Filter>();
				filters.add(Filter.equal("carrierId", sessionContext.getCarrierId()));
				if (treeFilterVO.getMiscFilter() != null && treeFilterVO.getMiscFilter().length > 0) {
					filters.addAll(Arrays.asList(treeFilterVO.getMiscFilter()));
				}
				// A session caterer id above zero restricts the stations to that caterer and
				// fetches the caterer with them. A null or zero id leaves all of the carrier's
				// stations.
				if (sessionContext.getCatererId() != null && sessionContext.getCatererId() > 0) {
					flexSearch.setFetches(new String[] { "caterer" });
					filters.add(Filter.equal("caterer.id", sessionContext.getCatererId()));
				}
				flexSearch.setFilters(filters.toArray(new Filter[filters.size()]));
				if (treeFilterVO.getSortArray() != null && treeFilterVO.getSortArray().length > 0) {
					flexSearch.setSorts(treeFilterVO.getSortArray());
				}
				searchResult = searchService.search(sessionContext, flexSearch);
			} else {
				FlexSearch flexSearch = new FlexSearch();
				flexSearch.setSearchClassName(CarrierCateringStation.class.getName());
				List<Filter> filters = new ArrayList<Filter>();
				filters.add(Filter.equal("carrierId", sessionContext.getCarrierId()));
				if (sessionContext.getCatererId() != null && sessionContext.getCatererId() > 0) {
					flexSearch.setFetches(new String[] { "caterer" });
					filters.add(Filter.equal("caterer.id", sessionContext.getCatererId()));
				}
				flexSearch.setFilters(filters.toArray(new Filter[filters.size()]));
				searchResult = searchService.search(sessionContext, flexSearch);
			}
			List<GenericDomainObject> genericObjectList = searchResult.getDomainObjects();
			Iterator<GenericDomainObject> iterator = genericObjectList.iterator();
			while (iterator.hasNext()) {
				CarrierCateringStation carrierCateringStation = (CarrierCateringStation) iterator.next();
				TreeVO treeVO = new TreeVO();
				treeVO.setId(carrierCateringStation.getId());
				treeVO.setName(carrierCateringStation.getCateringStationName());
				treeVO.setCode(carrierCateringStation.getCateringStationCode());
				treeVO.setUpdatedDate(carrierCateringStation.getUpdatedDate());
				treeVO.setUpdatedByUserName(carrierCateringStation.getUpdatedByUserName());
				treeVO.setCreatedDate(carrierCateringStation.getCreatedDate());
				treeVO.setCreatedByUserName(carrierCateringStation.getCreatedByUserName());
				// Stations are leaves but still get an empty children list.
				treeVO.setHasChildren(false);
				treeVO.setChildrenLoaded(false);
				treeVO.setChildren(new ArrayList<TreeVO>());
				treeVO.setType("CATERERPORTAL_CATERING_STATIONS_TREE");
				cateringStationList.add(treeVO);
			}
		} catch (Exception e) {
			throw new GenericBusinessException("", new Object[] {}, e);
		}
		// Any exception above is passed on to the caller.
		return cateringStationList;
	}
	
	private List<TreeVO> getHtmlTemplateStaticNodes(SessionContext sc, Long id){
		// Returns two leaf nodes that both carry the template id as id and parentId, plus the
		// template's own type; only code and name tell 'Assets' from 'Template Sections'.
		List<TreeVO> tree = new ArrayList<TreeVO>();
		
		TreeVO treeVO = null;
		treeVO = new TreeVO();
		treeVO.setParentId(id);
		treeVO.setId(id);
		treeVO.setCode("Assets");
		treeVO.setName("Assets");
		treeVO.setType("PUBLISHER_HTML_TEMPLATES");
		treeVO.setHasChildren(false);
		tree.add(treeVO);
		
		treeVO = new TreeVO();
		treeVO.setParentId(id);
		treeVO.setId(id);
		treeVO.setCode("Template Sections");
		treeVO.setName("Template Sections");
		treeVO.setType("PUBLISHER_HTML_TEMPLATES");
		treeVO.setHasChildren(false);
		tree.add(treeVO);
		
		return tree;
	}
	
	private List<TreeVO> getLabelTreeChildren(long id){
		// Returns one leaf per container type linked to the label template, with the link id as id
		// and the container type code as name. Node order follows the iteration order of the
		// template's link set.
		List<TreeVO> listTree = new ArrayList<TreeVO>();
		LabelTemplate labelTemplate = catererPortalManager.findLabelTemplateById(id);
		List<ContainerTypeLabelTemplate> conTypeLabelTemplate = new ArrayList<ContainerTypeLabelTemplate>(labelTemplate.getContainerTypeLabelSet());
		TreeVO treeVO = null;
		for (ContainerTypeLabelTemplate containerTypeLabelTemplate : conTypeLabelTemplate) {
			treeVO= new TreeVO();
			treeVO.setId(containerTypeLabelTemplate.getId());
			treeVO.setName(containerTypeLabelTemplate.getContainerType().getContainerTypeCode());
			treeVO.setHasChildren(false);
			treeVO.setType("CATERERPORTAL_LABEL_TEMPLATE_ASSOCIATED_CONTAINER");
			listTree.add(treeVO);
		}
		return listTree;
	}
	
	public List<TreeVO> getDragPartsTree(SessionContext sessionContext, TreeFilterVO treeFilterVO) throws SearchServiceException,
			CommonException {
		// Lists the child parts of one container version, optionally narrowed by part number or
		// name, and appends the version's base part last as DESIGNER_CT_BASE_PARTS.
		List<TreeVO> partTree = new ArrayList<TreeVO>();
		FlexSearch flexSearch = new FlexSearch();
		try {
			flexSearch.setSearchClassName(ContainerContents.class.getName());
		} catch (ClassNotFoundException e) {
			throw new CommonException("STOWAGEBAY_CLASS_NOT_FOUND", new Object[] {}, e);
		}
		List<Filter> filters = new ArrayList<Filter>();
		filters.add(Filter.equal("carrierId", sessionContext.getCarrierId()));
		// The container version comes from the filter, not from a node id, so the filter must
		// carry it.
		filters.add(Filter.equal("containerVrsn.id", treeFilterVO.getContainerVrsnId()));
		if (treeFilterVO.getSearchString() != null && !treeFilterVO.getSearchString().equals("")) {
			Filter[] treeFilter = new Filter[2];
			Filter filterByString = Filter.like("childGPPart.gpPartNo", new StringBuilder("%").append(
					treeFilterVO.getSearchString().toUpperCase()).append("%").toString());
			Filter filterByName = Filter.ilike("childGPPart.gpPartName", new StringBuilder("%").append(
					treeFilterVO.getSearchString()).append("%").toString());
			treeFilter[0] = filterByString;
			treeFilter[1] = filterByName;
			Filter filterOr = Filter.or(treeFilter);
			filters.add(filterOr);
		}
		Sort[] sortArrayList = treeFilterVO.getSortArray();

		flexSearch.setFilters(filters.toArray(new Filter[filters.size()]));

		// Each Sort from the filter gets a 'childGPPart.' prefix in place, e.g. 'gpPartNo' becomes
		// 'childGPPart.gpPartNo'. Both arrays hold the same Sort objects, so the later setSorts
		// with the filter's own array still uses the prefixed properties.
		Sort sortArray[] = new Sort[treeFilterVO.getSortArray().length];
		Sort sAOld[] = new Sort[treeFilterVO.getSortArray().length];
		sAOld = treeFilterVO.getSortArray();
		for (int i = 0; i < treeFilterVO.getSortArray().length; i++) {
			Sort sort = sAOld[i];
			sort.setProperty("childGPPart" + "." + sort.getProperty());
			sortArray[i] = sort;
		}
		flexSearch.setSorts(sortArray);
		flexSearch.setSorts(treeFilterVO.getSortArray());
		SearchResult searchResult = searchService.search(sessionContext, flexSearch);

		List<GenericDomainObject> partList = searchResult.getDomainObjects();
		if (partList != null) {
			Iterator<GenericDomainObject> iterator = partList.iterator();
			while (iterator.hasNext()) {
				ContainerContents ccts = (ContainerContents) iterator.next();
				GPPart gpPart = ccts.getChildGPPart();
				TreeVO treeVO = new TreeVO();
				treeVO.setId(gpPart.getId());
				treeVO.setCode(gpPart.getGpPartNo());
				treeVO.setName(gpPart.getGpPartName());
				treeVO.setUpdatedDate(gpPart.getUpdatedDate());
				treeVO.setUpdatedByUserName(gpPart.getUpdatedByUserName());
				treeVO.setCreatedDate(gpPart.getCreatedDate());
				treeVO.setCreatedByUserName(gpPart.getCreatedByUserName());
				treeVO.setType("DESIGNER_CT_PARTS");
				treeVO.setChildren(null);
				treeVO.setHasChildren(false);
				treeVO.setChildrenLoaded(false);
				partTree.add(treeVO);

			}
		}
		try {
			// A ContainerCatalogException from this lookup is rethrown as a CommonException.
			ContainerVrsn containerVrsn = getContainerManager().findContainerById(sessionContext, treeFilterVO.getContainerVrsnId());
			TreeVO treeVO = new TreeVO();
			GPPart gpPart = containerVrsn.getBaseGpPart();
			treeVO.setId(gpPart.getId());
			treeVO.setCode(gpPart.getGpPartNo());
			treeVO.setName(gpPart.getGpPartName());
			treeVO.setUpdatedDate(gpPart.getUpdatedDate());
			treeVO.setUpdatedByUserName(gpPart.getUpdatedByUserName());
			treeVO.setCreatedDate(gpPart.getCreatedDate());
			treeVO.setCreatedByUserName(gpPart.getCreatedByUserName());
			treeVO.setType("DESIGNER_CT_BASE_PARTS");
			treeVO.setChildren(null);
			treeVO.setHasChildren(false);
			treeVO.setChildrenLoaded(false);
			partTree.add(treeVO);
		} catch (ContainerCatalogException e) {
			throw new CommonException("STOWAGEBAY_CLASS_NOT_FOUND", new Object[] {}, e);
		}
		return partTree;
	}
	
	private List<TreeVO> getContainerTypePart(SessionContext sessionContext, Long containerTypeId, TreeFilterVO treeFilterVO)
			throws GenericBusinessException {
		// Lists the parts assigned to a container type, as leaves. The sorts get a 'gpPart.'
		// prefix in place on the caller's Sort objects, so the filter must carry a non-null sort
		// array.
		List<TreeVO> partTree = new ArrayList<TreeVO>();
		FlexSearch flexSearch = new FlexSearch();
		try {
			flexSearch.setSearchClassName(ContainerTypePart.class.getName());
		} catch (ClassNotFoundException e) {
			throw new CommonException("STOWAGEBAY_CLASS_NOT_FOUND", new Object[] {}, e);
		}
		List<Filter> filters = new ArrayList<Filter>();
		filters.add(Filter.equal("carrierId", sessionContext.getCarrierId()));
		filters.add(Filter.equal("containerType.id", containerTypeId));
		Sort[] sortArrayList = treeFilterVO.getSortArray();
		for (int i = 0; i < sortArrayList.length; i++) {
			Sort sort = sortArrayList[i];
			sort.setProperty("gpPart." + sort.getProperty());
			sortArrayList[i] = sort;
		}
		flexSearch.setFilters(filters.toArray(new Filter[filters.size()]));
		flexSearch.setSorts(sortArrayList);
		SearchResult searchResult = searchService.search(sessionContext, flexSearch);
		List<GenericDomainObject> partList = searchResult.getDomainObjects();
		if (partList != null) {
			Iterator<GenericDomainObject> iterator = partList.iterator();
			while (iterator.hasNext()) {
				ContainerTypePart ctp = (ContainerTypePart) iterator.next();
				GPPart gpPart = ctp.getGpPart();
				TreeVO treeVO = new TreeVO();
				treeVO.setId(gpPart.getId());
				treeVO.setParentId(containerTypeId);
				treeVO.setCode(gpPart.getGpPartNo());
				treeVO.setName(gpPart.getGpPartName());
				treeVO.setType("DESIGNER_CT_PARTS");
				treeVO.setUpdatedDate(gpPart.getUpdatedDate());
				treeVO.setUpdatedByUserName(gpPart.getUpdatedByUserName());
				treeVO.setCreatedDate(gpPart.getCreatedDate());
				treeVO.setCreatedByUserName(gpPart.getCreatedByUserName());
				treeVO.setChildren(null);
				treeVO.setHasChildren(false);
				treeVO.setChildrenLoaded(false);
				partTree.add(treeVO);
			}
		}
		return partTree;
	}

	/**
	 * getTree and getTreeChildren reach the tree manager through this getter, while getGalley
	 * reads the field directly.
	 */
	public TreeManager getTreeManager() {
		return treeManager;
	}

	/**
	 * @param treeManager
	 *            the treeManager to set
	 */
	public void setTreeManager(TreeManager treeManager) {
		this.treeManager = treeManager;
	}

	/**
	 * @return the moduleGalleyManager
	 */
	public ModuleGalleyManager getModuleGalleyManager() {
		return moduleGalleyManager;
	}

	/**
	 * @param moduleGalleyManager
	 *            the moduleGalleyManager to set
	 */
	public void setModuleGalleyManager(ModuleGalleyManager moduleGalleyManager) {
		this.moduleGalleyManager = moduleGalleyManager;
	}

	public PublicationManager getPublicationManager() {
		return publicationManager;
	}

	public void setPublicationManager(PublicationManager publicationManager) {
		this.publicationManager = publicationManager;
	}

	public CatererPortalManager getCatererPortalManager() {
		return catererPortalManager;
	}

	public void setCatererPortalManager(CatererPortalManager catererPortalManager) {
		this.catererPortalManager = catererPortalManager;
	}

	/**
	 * @return the moduleStowageManager
	 */
	public ModuleStowageManager getModuleStowageManager() {
		return moduleStowageManager;
	}

	/**
	 * @param moduleStowageManager
	 *            the moduleStowageManager to set
	 */
	public void setModuleStowageManager(ModuleStowageManager moduleStowageManager) {
		this.moduleStowageManager = moduleStowageManager;
	}

	/**
	 * @return the stowageBayManager
	 */
	public StowageBayManager getStowageBayManager() {
		return stowageBayManager;
	}

	/**
	 * @param stowageBayManager
	 *            the stowageBayManager to set
	 */
	public void setStowageBayManager(StowageBayManager stowageBayManager) {
		this.stowageBayManager = stowageBayManager;
	}

	public ContainerDAO getContainerDAO() {
		return containerDAO;
	}

	public void setContainerDAO(ContainerDAO containerDAO) {
		this.containerDAO = containerDAO;
	}

}
