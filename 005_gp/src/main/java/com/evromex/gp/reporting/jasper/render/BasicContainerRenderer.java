/*
 * Draws a container diagram as vector graphics in a report image cell. Each render call builds a
 * fresh diagram from the container and its exchange ids and codes, sized to the target rectangle,
 * and paints it with anti-aliasing on.
 */
package com.evromex.gp.reporting.jasper.render;

import com.evromex.gp.reporting.diagrams.drawer.BasicContainerDiagram;
import com.evromex.gp.reporting.diagrams.entities.Container;

import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.geom.Rectangle2D;
import java.util.Collection;

import net.sf.jasperreports.engine.JRAbstractSvgRenderer;
import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JRRenderable;

public class BasicContainerRenderer extends JRAbstractSvgRenderer implements JRRenderable {
    
    private static final long serialVersionUID = 7912815283416347601L;
    final private Container container;
    final private Collection<Long> exchageIds;
    final private Collection<String> exchangeCodes;
    
    public BasicContainerRenderer(
            Container c, Collection<Long> exchangeIds, Collection<String> exchangeCodes) {
        container = c;
        exchageIds = exchangeIds;
        this.exchangeCodes = exchangeCodes;
    }
    
    @Override
    public void render(Graphics2D grx, Rectangle2D rectangle) throws JRException {
        // With a null container the cell is left blank and no diagram is built.
        if (container != null) {
            BasicContainerDiagram scd =
                new BasicContainerDiagram(container, exchageIds, exchangeCodes, rectangle);

            grx.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
            scd.draw(grx);
        }
    }
}
