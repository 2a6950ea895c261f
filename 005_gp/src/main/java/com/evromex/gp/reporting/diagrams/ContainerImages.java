package com.evromex.gp.reporting.diagrams;

import com.evromex.gp.reporting.diagrams.dao.ContainerDao;
import com.evromex.gp.reporting.diagrams.dao.ExchangeDao;
import com.evromex.gp.reporting.diagrams.entities.Container;
import com.evromex.gp.reporting.diagrams.jasper.ContainerRender;

import java.awt.geom.Rectangle2D;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JRScriptletException;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Creates and caches container renderers. Call wherever you want to use the
 * images, set a rectangle for a new size or use the default size.
 */
public class ContainerImages {
	private static final Log LOGGER = LogFactory.getLog(ContainerImages.class);
	
	// for cases when this has to be used in the scriptlet
	public final static String JR_NAME = "CONTAINER_IMAGES";

	// DAOs and OTHERS; IMPORTANT: should not be a problem to share a connection
	private final ContainerDao containerDao;

	/**
	 * Both DAOs use the same connection passed to the constructor.
	 */
	private final ExchangeDao exchangeDao;

	private final GeneralDiagramVariables variables;

	// main variables that can be set
	private Long moduleId = null;

	/**
	 * This is passed to every container load, but changing it does not clear the renderer cache.
	 * Renderers built with the old value are still returned until the next clear.
	 */
	private Long filterLoadingProfileId = null;

	// saves time if this is set once at the begining
	private List<Long> exchangeTypeIds = null;

	// defualt rect for the diagram (when not supplied)
	private Rectangle2D defaultRect = null;

	// renderers cached by container version id
	private final Map<Long, ContainerRender> rendererMap = new HashMap<Long, ContainerRender>();

	/**
	 * Uses default GeneralDiagramVariables and leaves defaultRect null. The overloads without a
	 * rectangle therefore pass null to the renderer.
	 */
	public ContainerImages(Connection conn) {
		containerDao = new ContainerDao(conn);

		exchangeDao = new ExchangeDao(conn);

		variables = new GeneralDiagramVariables();
		
		System.out.print("creating container images");
	}

	// preload for module use needs the depth and module
	public ContainerImages(Connection conn,
			final GeneralDiagramVariables variables, Rectangle2D defaultRectangle) throws JRScriptletException {
		containerDao = new ContainerDao(conn);

		exchangeDao = new ExchangeDao(conn);

		this.variables = variables;
		
		this.defaultRect = defaultRectangle;

		if ((moduleId != null) && (moduleId != 0)) {
			fetchContainersForModule(moduleId,
					variables.getPartFetchDepth(),
					variables.isAlternatePartText());
		}
	}
	
	public boolean renderedContainer(Long contVrsnId) {
		return false;
	}
	
	/**
	 * Returns one line break per unit of the count, so 3 gives "\n\n\n". Zero or a negative value
	 * gives "", and null throws when unboxed.
	 */
	public String getTextSpacer(Long contentsSize) {
		StringBuilder sb = new StringBuilder("");
		for (long i = 0; i < contentsSize; i++) { sb.append("\n"); }
		return sb.toString();
	}

	/**
	 * Used when you want to fetch the images for a module.
	 */
	public ContainerImages fetchContainersForModule(Long theModId, Long depth, boolean altText) throws JRScriptletException{
		LOGGER.debug("Fetching Module containers");

		// Cached renderers depend on the module, so they are dropped before the module changes.
		rendererMap.clear();

		this.moduleId = theModId;
		try {
			containerDao.fetchContainersForModule(theModId,
					filterLoadingProfileId, depth, altText, null,
					null, null);
		} catch (SQLException s) {
			throw new JRScriptletException(s);
		}
		return this;
	}

	public void setModuleId(Long moduleId) {
		rendererMap.clear();
		this.moduleId = moduleId;
	}

	public void setFilterLoadingProfileId(Long filterLoadingProfileId) {
		this.filterLoadingProfileId = filterLoadingProfileId;
	}

	/**
	 * Sets the loading profile and loads all its exchagne information in
	 * advance
	 * 
	 * @throws JRScriptletException
	 */
	public ContainerImages setLoadingProfileId(Long loadingProfileId)
			throws JRScriptletException {

		// clear the renderer cache
		rendererMap.clear();

		// get all exch type ids in advance
		try {
			// The cache is cleared before this call. If the call fails, the cache is left empty
			// and the previous exchange type ids stay in place.
			exchangeTypeIds = exchangeDao.getExchangeTypeIds(loadingProfileId);
		} catch (SQLException s) {
			throw new JRScriptletException(s);
		}

		return this;
	}

	public ContainerRender getContainerImage(Long containerId,
			Rectangle2D rectangle, Date effDate) throws JRScriptletException {
		// The cache key is the container id alone. A later call with a different rectangle or date
		// returns the renderer built by the first call.
		if (rendererMap.containsKey(containerId)) {
			return rendererMap.get(containerId);
		}
		
		Container cont = null;
		
		try {
			cont = containerDao.loadContainer(containerId, moduleId,
					filterLoadingProfileId, effDate,
					variables.getPartFetchDepth(),
					variables.isAlternatePartText(),
					variables.getLanguageId());
		} catch (SQLException s) {
			throw new JRScriptletException(s);
		}
		
		ContainerRender renderer = createContainerRenderer(cont, rectangle);
		
		rendererMap.put(containerId, renderer);
		
		return renderer;
	}

	public ContainerRender getContainerImage(Long containerId,
			Rectangle2D rectangle) throws JRScriptletException {
		// A null effective date is passed to the load.
		return getContainerImage(containerId, rectangle, null);
	}

	public ContainerRender getContainerImage(Long containerId, Date effDate)
			throws JRScriptletException {
		return getContainerImage(containerId, defaultRect, effDate);
	}

	public ContainerRender getContainerImage(Long containerId)
			throws JRScriptletException {
		return getContainerImage(containerId, defaultRect, null);
	}
	
	/**
	 * Returns one line break per content of the container, or an empty
	 * string when the container has no contents or cannot be loaded.
	 */
	public String getContainerImageSpacer(Long containerId)
			throws JRException {
		Container cont = null;
		
		try {
			// The cache is bypassed here, and the container is loaded again on every call. A SQL
			// failure is printed and yields "".
			cont = containerDao.loadContainer(containerId, moduleId,
					filterLoadingProfileId, null, variables.getPartFetchDepth(),
					variables.isAlternatePartText(),
					variables.getLanguageId());
		} catch (SQLException e) {
			e.printStackTrace();
			return "";
		}
		
		if (cont == null || cont.getContents().size() == 0) {
			return "";
		}
		
		StringBuilder sb = new StringBuilder("");
		
		// For example, a container with 4 contents gives "\n\n\n\n".
		for (int i = 0; i < cont.getContents().size(); i ++) {
			sb.append("\n");
		}
		
		return sb.toString();
	}
	
	private ContainerRender createContainerRenderer(Container cont, Rectangle2D rectangle) {
		// Every renderer shares the current exchange type ids. These are null until
		// setLoadingProfileId has succeeded.
		return new ContainerRender(cont, rectangle, variables, this.exchangeTypeIds);
	}


}
