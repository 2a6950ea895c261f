/*
 * Supplies galley diagrams as Batik renderables by pairing SVG bytes with an ordered list of DOM
 * mutators. The bytes are either loaded per module from GalleyDao or read from a caller's stream.
 * setProperty records the module, profiles, language and three flags. Each render request rebuilds
 * any dropped mutator from the database, then adds stowage details, then colour highlighting when
 * enabled, then invalid-stowage fading when enabled and a loading profile is set. No mutator is
 * built until a module id is known.
 */
package com.evromex.gp.reporting.jasper.render;

import com.evromex.gp.reporting.diagrams.dao.GalleyDao;
import com.evromex.gp.reporting.jasper.render.mut.FadeInvalidStowageSvgDomMutator;
import com.evromex.gp.reporting.jasper.render.mut.StowageDetailMutator;
import com.evromex.gp.reporting.jasper.render.mut.StowageHighlightSvgDomMutator;
import com.evromex.gp.reporting.jasper.render.mut.SvgDomMutator;

import java.io.BufferedInputStream;
import java.io.InputStream;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JRRenderable;

/**
 * Produces galley renderables with SVG mutators. The SVG map is cached until the module changes; the
 * mutators until the module or a setting they depend on changes.
 */
public class GalleyDiagramFactory implements PropertyListener
	{
	private Long moduleId = null;
	private Long loadingProfileId = null;
	private Long filterLoadingProfileId = null;
	private final GalleyDao galleyDao;
	private Map<Long, byte[]> galleySVGs = null;
	private StowageHighlightSvgDomMutator stowageHighlightMutator = null;
	private FadeInvalidStowageSvgDomMutator fadeInvalidstowageMutator = null;
	private StowageDetailMutator stowageDetailMutator = null;

	private boolean useGalleyHighlighting = true;
	private boolean useExchangeFading = true;
	private boolean useContainerDetails = false;
	private Long languageId = null;

	public GalleyDiagramFactory(final Connection conn)
		{
		galleyDao = new GalleyDao(conn);
		}

	@Override
	public boolean setProperty(final String name, final Object value)
		{
		// Only non-null Long values match, so a null module id leaves the current one in place.
		if ("MODULE_ID".equals(name) && value instanceof Long)
			{
			// Only a different module clears the SVG map. Profile, language and detail flag changes
			// clear the mutators that depend on them.
			if (moduleId == null || !moduleId.equals(value))
				{
				moduleId = (Long) value;
				galleySVGs = null;
				stowageDetailMutator = null;
				stowageHighlightMutator = null;
				fadeInvalidstowageMutator = null;
				}
			}
		else if ("LOADING_PROFILE_ID".equals(name) && value instanceof Long)
			{
			// The comparison is against the old value, so the first profile set after null also
			// drops the fade mutator.
			if (!value.equals(loadingProfileId))
				fadeInvalidstowageMutator = null;
			loadingProfileId = (Long) value;
			}
		else if ("FILTER_LOADING_PROFILE_ID".equals(name) && value instanceof Long)
			{
			// The filter profile feeds both the stowage details and the valid-stowage query, so
			// both mutators are dropped.
			if (!value.equals(filterLoadingProfileId))
				{
				stowageDetailMutator = null;
				fadeInvalidstowageMutator = null;
				}
			filterLoadingProfileId = (Long) value;
			}
		else if ("USE_GALLEY_HIGHLIGHTING".equals(name) && value instanceof Boolean)
			{
			// This flag and the fading flag only choose which cached mutators join the list, so
			// they reset nothing.
			useGalleyHighlighting = (Boolean) value;
			}
		else if ("USE_EXCHANGE_FADING".equals(name) && value instanceof Boolean)
			{
			useExchangeFading = (Boolean) value;
			}
		else if ("USE_CONTAINER_DETAILS_IN_GALLEY_DIAGRAM".equals(name) && value instanceof Boolean)
			{
			// Only the detail query uses this flag, so toggling it drops only the detail mutator.
			if (useContainerDetails != (Boolean) value)
				stowageDetailMutator = null;
			useContainerDetails = (Boolean) value;
			}
		else if ("LANGUAGE_ID".equals(name) && value instanceof Long)
			{
			if (!value.equals(languageId))
				stowageDetailMutator = null;
			languageId = (Long) value;
			}
		else
			{
			// Unknown names and wrong-typed values return false, telling the caller the property
			// was not taken.
			return false;
			}
		return true;
		}

	/**
	 * Returns null until a module id is set. The SVG map and mutators persist across calls, so
	 * renderables for the same module share them.
	 */
	public JRRenderable getRenderable(final Long galleyId) throws JRException
		{
		if (moduleId != null)
			{
			try
				{
				if (galleySVGs == null)
					galleySVGs = galleyDao.loadGalleySVGs(moduleId);

				final List<SvgDomMutator> mutators = new ArrayList<>();

				if (stowageDetailMutator == null)
					{
					stowageDetailMutator = new StowageDetailMutator(galleyDao.loadStowageDetails(moduleId, filterLoadingProfileId, languageId, useContainerDetails));
					}
				mutators.add(stowageDetailMutator);

				if (useGalleyHighlighting)
					{
					if (stowageHighlightMutator == null)
						stowageHighlightMutator = new StowageHighlightSvgDomMutator(galleyDao.fetchStowageColours(moduleId));
					mutators.add(stowageHighlightMutator);
					}

				if (useExchangeFading && loadingProfileId!=null)
					{
					if (fadeInvalidstowageMutator == null)
					fadeInvalidstowageMutator = new FadeInvalidStowageSvgDomMutator(galleyDao.fetchVaildStowages(moduleId, loadingProfileId, filterLoadingProfileId));
					mutators.add(fadeInvalidstowageMutator);
					}

				// A galley id absent from the map passes null bytes to the renderer.
				return new BatikRenderer(galleySVGs.get(galleyId), mutators);
				}
			catch (final SQLException e)
				{
				throw new JRException(e);
				}
			}
		else
			{
			return null;
			}
		}

	/**
	 * Builds mutators as getRenderable does but applies them to SVG from the given stream. A null
	 * stream gives null, and with no module the stream is rendered with an empty mutator list.
	 */
	public JRRenderable populateDiagram(final InputStream svgDataStream) throws JRException
		{
		if (svgDataStream == null)
			return null;

		final BufferedInputStream buffSvgDataStream;
		// Reuses a stream that is already buffered instead of wrapping it again.
		if (svgDataStream instanceof BufferedInputStream)
			{
			buffSvgDataStream = (BufferedInputStream) svgDataStream;
			}
		else
			{
			buffSvgDataStream = new BufferedInputStream(svgDataStream);
			}

		final List<SvgDomMutator> mutators = new ArrayList<>();

		if (moduleId != null)
			{
			try
				{
				if (stowageDetailMutator == null)
					{
					stowageDetailMutator = new StowageDetailMutator(galleyDao.loadStowageDetails(moduleId, filterLoadingProfileId, languageId, useContainerDetails));
					}
				mutators.add(stowageDetailMutator);

				if (useGalleyHighlighting)
					{
					if (stowageHighlightMutator == null)
						stowageHighlightMutator = new StowageHighlightSvgDomMutator(galleyDao.fetchStowageColours(moduleId));
					mutators.add(stowageHighlightMutator);
					}

				// A profile id of 0 also disables fading here, so loadingProfileId 0 with fading
				// on adds no fade mutator.
				if (useExchangeFading && loadingProfileId != null && !(loadingProfileId.equals(0l)))
					{
					if (fadeInvalidstowageMutator == null)
					fadeInvalidstowageMutator = new FadeInvalidStowageSvgDomMutator(galleyDao.fetchVaildStowages(moduleId, loadingProfileId, filterLoadingProfileId));
					mutators.add(fadeInvalidstowageMutator);
					}

				}
			catch (final SQLException e)
				{
				throw new JRException(e);
				}
			}

		return BatikRenderer.getInstance(buffSvgDataStream, mutators);
		}
	}
