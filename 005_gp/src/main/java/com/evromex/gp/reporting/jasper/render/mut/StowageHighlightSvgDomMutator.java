/*
 * Tints each bay band whose stowage id has an entry in the colour map with a 60%-opaque rectangle
 * in that colour. The inherited mutate finds the bands and passes their offsets and heights.
 */
package com.evromex.gp.reporting.jasper.render.mut;

import com.evromex.gp.reporting.log.ReportLogFactory;

import java.util.Collections;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.w3c.dom.Element;
import org.w3c.dom.svg.SVGDocument;

public class StowageHighlightSvgDomMutator extends StowageSvgDomMutator
{
	private static final Log LOGGER = ReportLogFactory.getLog(StowageHighlightSvgDomMutator.class);

	final Map<Long, String> stowageColourMap;

	public StowageHighlightSvgDomMutator(Map<Long, String> stowageColourMap)
	{
		// A null map is treated as empty, so no band is tinted.
		if (stowageColourMap != null)
		{
			this.stowageColourMap = stowageColourMap;
		}
		else
		{
			this.stowageColourMap = Collections.emptyMap();
		}
	}

	@Override
	public void mutateStowageGroup(SVGDocument document, Element group, Long stowageBayId, Double y, Double height)
	{
		if (stowageBayId != null && stowageColourMap.containsKey(stowageBayId))
		{
			Element rectangle = document.createElementNS(group.getNamespaceURI(), "rect");
			// The colour is placed into the style as given: "#ff0000" yields
			// fill-opacity:0.6;stroke:none;fill:#ff0000.
			rectangle.setAttributeNS(null, "style", "fill-opacity:0.6;stroke:none;fill:" + stowageColourMap.get(stowageBayId));
			rectangle.setAttributeNS(null, "x", "0");
			rectangle.setAttributeNS(null, "y", y.toString());
			if (height != null)
			{
				rectangle.setAttributeNS(null, "height", height.toString());
			}
			else
			{
				rectangle.setAttributeNS(null, "height", group.getAttributeNS(null, "height"));
			}
			rectangle.setAttributeNS(null, "width", group.getAttributeNS(null, "width"));

			// Inserted as the first child, so it paints beneath the group's existing content
			// rather than over it.
			group.insertBefore(rectangle, group.getFirstChild());
		}
	}
}
