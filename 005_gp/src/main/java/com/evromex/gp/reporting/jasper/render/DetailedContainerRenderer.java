/*
 * Adapts a ContainerDrawer to the JasperReports SVG renderer contract. The drawer is built once
 * from the container, optional image rectangle, diagram variables and exchange type ids, and each
 * render call turns on antialiasing before passing the graphics context and target rectangle to
 * it.
 */
package com.evromex.gp.reporting.jasper.render;

import com.evromex.gp.reporting.diagrams.GeneralDiagramVariables;
import com.evromex.gp.reporting.diagrams.drawer.ContainerDrawer;
import com.evromex.gp.reporting.diagrams.entities.Container;
import com.evromex.gp.reporting.log.ReportLogFactory;

import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.geom.Dimension2D;
import java.awt.geom.Rectangle2D;
import java.util.List;

import net.sf.jasperreports.engine.JRAbstractSvgRenderer;
import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JRRenderable;

import org.apache.commons.logging.Log;

public class DetailedContainerRenderer extends JRAbstractSvgRenderer implements JRRenderable
	{
	private static final long serialVersionUID = 3429006338078478237L;
	private static final Log LOGGER = ReportLogFactory.getLog(DetailedContainerRenderer.class);

	private final ContainerDrawer containerDrawer;

	public DetailedContainerRenderer(final Container cont, final Rectangle2D rect, final GeneralDiagramVariables variables, final List<Long> exchangeTypeIds)
		{
		containerDrawer = new ContainerDrawer(cont, rect, variables, exchangeTypeIds);
		}

	@Override
	public Dimension2D getDimension()
		{
		// No intrinsic size is reported.
		return null;
		}

	@Override
	public void render(final Graphics2D grx, final Rectangle2D rectangle) throws JRException
		{
		LOGGER.debug("Rendering container image");
		grx.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		containerDrawer.drawContainer(grx, rectangle);
		}

	/**
	 * Lets report code ask whether a sub-container's contents were drawn in this diagram, answered
	 * by the drawer.
	 */
	public boolean isContainerContentsIncluded(final Long containerVrsnId)
		{
		LOGGER.debug("Checking contains id " + containerVrsnId);
		return containerDrawer.isContainerContentsIncluded(containerVrsnId);
		}
	}
