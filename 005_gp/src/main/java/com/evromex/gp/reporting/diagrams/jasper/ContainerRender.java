/*
 * Draws a container diagram for a Jasper report by delegating to a ContainerDrawer built once in
 * the constructor from the container, a rectangle, shared diagram variables and the exchange type
 * ids. Jasper calls render with its own graphics and target area; getPngImageRenderer instead
 * paints into an in-memory raster and hands it back as a PNG renderer. Both paths switch on
 * antialiasing before drawing, and the inclusion check for nested containers is answered by the
 * same drawer.
 */
package com.evromex.gp.reporting.diagrams.jasper;

import com.evromex.gp.reporting.diagrams.GeneralDiagramVariables;
import com.evromex.gp.reporting.diagrams.drawer.ContainerDrawer;
import com.evromex.gp.reporting.diagrams.entities.Container;
import com.evromex.gp.reporting.log.ReportLogFactory;

import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.geom.Dimension2D;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.util.List;

import net.sf.jasperreports.engine.JRAbstractSvgRenderer;
import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JRImageRenderer;
import net.sf.jasperreports.engine.JRRenderable;
import net.sf.jasperreports.engine.type.OnErrorTypeEnum;

import org.apache.commons.logging.Log;

/**
 * This class renders a container image as a jasper report element.
 *
 */
@Deprecated
public class ContainerRender extends JRAbstractSvgRenderer implements JRRenderable {


	private static final long serialVersionUID = 3429006338078478237L;

	private static final Log LOGGER = ReportLogFactory.getLog(ContainerRender.class);

	/**
	 * Created once per renderer and reused by every render and PNG call, so any state it keeps is
	 * shared between them.
	 */
	private final ContainerDrawer containerDrawer;

	public ContainerRender(final Container cont,final Rectangle2D rect, final GeneralDiagramVariables variables,final List<Long> exchangeTypeIds) {
		this.containerDrawer = new ContainerDrawer(cont,rect,variables,exchangeTypeIds);
	}

	@Override
	public Dimension2D getDimension() {
		return null;
	}

	@Override
	public void render(final Graphics2D grx, final Rectangle2D rect) throws JRException {
		LOGGER.debug("Rendering container image");
		grx.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		containerDrawer.drawContainer(grx, rect);

	} 

	/**
	 * Delegates to the drawer, which decides whether the contents of the container with this
	 * version id are drawn.
	 */
	public boolean isContainerContentsIncluded(final Long containerVrsnId)  {
		return containerDrawer.isContainerContentsIncluded(containerVrsnId);
	}

	/**
	 * Draws at the origin over the full width by height, e.g. 200 by 100 gives a rectangle
	 * (0,0,200,100), on an opaque RGB image; the graphics is disposed in finally even if drawing
	 * throws, and the result is wrapped as a PNG renderer that raises an error on image failure.
	 */
	public JRRenderable getPngImageRenderer(final int width, final int height) throws JRException {
		
		final BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        final Graphics2D grx = (Graphics2D) image.getGraphics();
        try {
            grx.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
			containerDrawer.drawContainer(grx, new Rectangle2D.Double(0, 0, width, height));
        } finally {
            grx.dispose();
        }
		return JRImageRenderer.getInstance(image, JRRenderable.IMAGE_TYPE_PNG, OnErrorTypeEnum.ERROR);
	}
}
