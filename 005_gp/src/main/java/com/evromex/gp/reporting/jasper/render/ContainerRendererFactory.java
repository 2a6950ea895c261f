/*
 * Builds JasperReports renderers for container diagrams from report parameters. Parameters arrive
 * through setProperty, which stores the recognised ones in fields, clears the detailed-renderer
 * cache when an output-affecting value changes, and forwards every pair to a shared
 * GeneralDiagramVariables. Both getters create one ContainerDao on first use, prefetching the
 * module's containers when a module id is set, then load the requested container and wrap it.
 * Detailed renderers are cached per container version id, while basic ones are built on each call.
 * Exchange type ids are read from the loading profile while the field is null and reused after
 * that.
 */
package com.evromex.gp.reporting.jasper.render;

import com.evromex.gp.reporting.diagrams.GeneralDiagramVariables;
import com.evromex.gp.reporting.diagrams.dao.ContainerDao;
import com.evromex.gp.reporting.diagrams.dao.ExchangeDao;
import com.evromex.gp.reporting.diagrams.entities.Container;
import com.evromex.gp.reporting.log.ReportLogFactory;

import java.awt.geom.Rectangle2D;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.sf.jasperreports.engine.JRException;

import org.apache.commons.logging.Log;

public class ContainerRendererFactory
	{
	private static final Log LOGGER = ReportLogFactory.getLog(ContainerRendererFactory.class);

	private final Connection c;
	/**
	 * Reaches only basic renderers, and only while fading is on.
	 */
	private Collection<String> exchangeCodes = null;
	/**
	 * Loaded from loadingProfileId on the first fading request, and stays null while no profile is
	 * set.
	 */
	private List<Long> exchangeTypeIds = null;
	/**
	 * Created on first use and dropped by setModuleId, so the next getter call rebuilds it for the
	 * new module.
	 */
	private ContainerDao containerDao = null;
	private Long moduleId = null;
	private Long loadingProfileId = null;
	private Long filterLoadingProfileId = null;
	private boolean useExchangeFading = false;
	private Date effDate = null;
	private Date endDate = null;

	private Integer imageHeight = null;
	private Integer imageWidth = null;

	/**
	 * Detailed renderers keyed by container version id, emptied whenever setProperty takes an
	 * output-affecting parameter.
	 */
	private final Map<Long, DetailedContainerRenderer> rendererMap = new HashMap<>();

	/**
	 * Gets every property passed to setProperty and supplies language, fetch depth and alternate
	 * part text to the DAO and drawer.
	 */
	GeneralDiagramVariables variables = new GeneralDiagramVariables();

	public ContainerRendererFactory(final Connection c)
		{
		this.c = c;
		}

	/**
	 * A known name with a value of the wrong type matches no branch, so it changes no field and
	 * leaves the cache alone, but the pair is still forwarded to variables. MODULE_ID and both
	 * profile ids accept null, and the other names need a non-null value of the tested type.
	 */
	public void setProperty(final String name, final Object value)
		{
		LOGGER.debug(name + " = " + value);
		if ("MODULE_ID".equals(name) && (value instanceof Long || value == null))
			{
			setModuleId((Long) value);
			rendererMap.clear();
			}
		else if ("LOADING_PROFILE_ID".equals(name) && (value instanceof Long || value == null))
			{
			setLoadingProfileId((Long) value);
			rendererMap.clear();
			}
		else if ("FILTER_LOADING_PROFILE_ID".equals(name) && (value instanceof Long || value == null))
			{
			setFilterLoadingProfileId((Long) value);
			rendererMap.clear();
			}
		else if ("USE_EXCHANGE_FADING".equals(name) && value instanceof Boolean)
			{
			useExchangeFading((Boolean) value);
			rendererMap.clear();
			}
		else if ("EXCHANGE_TYPE_CODES".equals(name) && value instanceof String)
			{
			// A blank string keeps the previous codes. Splitting is on bare commas without
			// trimming, so "A, B" yields "A" and " B". The cache is not cleared because codes
			// reach only basic renderers, which are never cached.
			if (((String) value).trim().length() > 0)
				{
				setExchangeCodes(Arrays.asList((((String) value).split(","))));
				}
			}
		else if ("EFF_DATE".equals(name) && value instanceof Date)
			{
			setEffDate((Date) value);
			rendererMap.clear();
			}
		else if ("END_DATE".equals(name) && value instanceof Date)
			{
			setEndDate((Date) value);
			rendererMap.clear();
			}
		else if ("IMAGE_HEIGHT".equals(name) && value instanceof Integer)
			{
			setImageHeight((Integer) value);
			rendererMap.clear();
			}
		else if ("IMAGE_WIDTH".equals(name) && value instanceof Integer)
			{
			setImageWidth((Integer) value);
			rendererMap.clear();
			}
		// Runs for every name, recognised or not, so variables sees the same parameters as this
		// factory.
		variables.setProperty(name, value);
		}



	public Integer getImageHeight()
		{
		return imageHeight;
		}

	public void setImageHeight(final Integer imageHeight)
		{
		this.imageHeight = imageHeight;
		}

	public Integer getImageWidth()
		{
		return imageWidth;
		}

	public void setImageWidth(final Integer imageWidth)
		{
		this.imageWidth = imageWidth;
		}

	public void setLoadingProfileId(final Long loadingProfileId)
		{
		this.loadingProfileId = loadingProfileId;
		}

	public void setFilterLoadingProfileId(final Long filterLoadingProfileId)
		{
		this.filterLoadingProfileId = filterLoadingProfileId;
		}
	public void setModuleId(final Long moduleId)
		{
		// Dropping the DAO makes the next getter rebuild it and prefetch the new module's
		// containers.
		this.containerDao = null;
		this.moduleId = moduleId;
		}

	public void setExchangeCodes(final Collection<String> codes)
		{
		this.exchangeCodes = codes;
		}

	public void useExchangeFading(final boolean useExchangeFading)
		{
		this.useExchangeFading = useExchangeFading;
		}

	/**
	 * Fetch depth is fixed at 2 and alternate part text is off here, whereas the detailed getter
	 * takes both from variables. With fading off, neither exchange ids nor codes reach the
	 * renderer.
	 */
	public BasicContainerRenderer getBasicContainerRenderer(final Long containerVrsnId) throws JRException
		{
		LOGGER.debug("Generating diagram for " + containerVrsnId);
		try
			{
			// Whichever getter runs first creates the DAO, and the other reuses it.
			if (containerDao == null)
				{
				containerDao = new ContainerDao(c);
				if (moduleId != null)
					{
					containerDao.fetchContainersForModule(moduleId, filterLoadingProfileId, 2L, false, effDate, endDate, variables.getLanguageId());
					}
				}
			final Container container = containerDao.loadContainer(containerVrsnId, moduleId, filterLoadingProfileId, effDate, 2L, false, variables.getLanguageId());

			if (useExchangeFading)
				{
				// Queried only while the field is null, so later calls reuse the first result.
				if (exchangeTypeIds == null && loadingProfileId != null)
					exchangeTypeIds = new ExchangeDao(c).getExchangeTypeIds(loadingProfileId);

				return new BasicContainerRenderer(container, exchangeTypeIds, exchangeCodes);
				}
			else
				{
				return new BasicContainerRenderer(container, null, null);
				}
			}
		catch (final SQLException e)
			{
			LOGGER.error("Error generating diagram", e);
			e.printStackTrace();
			// SQL failures are logged and rethrown as JRException so the report engine sees them.
			throw new JRException(e);
			}
		}

	/**
	 * Returns the cached instance when present, so repeated calls for one id between parameter
	 * changes share a renderer and query the database once.
	 */
	public DetailedContainerRenderer getDetailedContainerRenderer(final Long containerVrsnId) throws JRException
		{
		if (rendererMap.containsKey(containerVrsnId))
			{
			LOGGER.debug("Using pregenerated " + containerVrsnId);
			return rendererMap.get(containerVrsnId);
			}
		LOGGER.debug("Generating diagram for " + containerVrsnId);
		try
			{
			if (containerDao == null)
				{
				containerDao = new ContainerDao(c);
				if (moduleId != null)
					{
					containerDao.fetchContainersForModule(moduleId, filterLoadingProfileId, 2L, variables.isAlternatePartText(), effDate, endDate, variables.getLanguageId());
					}
				}

			final Container container = containerDao.loadContainer(containerVrsnId, moduleId, filterLoadingProfileId, effDate, variables.getPartFetchDepth(), variables.isAlternatePartText(), variables.getLanguageId());

			Rectangle2D rect = null;

			// Both sizes are needed. For example, width 400 and height 300 give a 400x300
			// rectangle at (0,0), while either one missing leaves rect null.
			if (imageHeight != null && imageWidth != null)
				{
				rect = new Rectangle2D.Double(0, 0, imageWidth, imageHeight);
				LOGGER.debug("image rect =" + rect.getWidth() + "x" + rect.getHeight());
				}
			else
				{
				LOGGER.warn("No image size provided, can't calculate if the image contains subcontainers");
				}

			if (useExchangeFading)
				{
				if (exchangeTypeIds == null && loadingProfileId != null)
					exchangeTypeIds = new ExchangeDao(c).getExchangeTypeIds(loadingProfileId);

				// Stored before it is returned, so the next call for this id takes the cache path.
				rendererMap.put(containerVrsnId, new DetailedContainerRenderer(container, rect, variables, exchangeTypeIds));
				return rendererMap.get(containerVrsnId);
				}
			else
				{
				rendererMap.put(containerVrsnId, new DetailedContainerRenderer(container, rect, variables, null));
				return rendererMap.get(containerVrsnId);
				}
			}
		catch (final SQLException e)
			{
			LOGGER.error("Error generating diagram", e);
			e.printStackTrace();
			throw new JRException(e);
			}
		}

	public Date getEffDate()
		{
		return effDate;
		}

	public void setEffDate(final Date effDate)
		{
		this.effDate = effDate;
		}

	public Date getEndDate()
		{
		return endDate;
		}

	public void setEndDate(final Date endDate)
		{
		this.endDate = endDate;
		}
	}
