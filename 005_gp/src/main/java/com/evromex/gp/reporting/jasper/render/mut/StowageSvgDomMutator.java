/*
 * Drives overlays on stowage bay bands. mutate finds each outermost bay group, works out the
 * vertical band that belongs to each stowage in it, and calls mutateStowageGroup once per band so
 * a subclass can draw into the group. A plain bay is one band from y 0 with the group's full
 * height. A split bay is divided between front and rear stowage using the smallest y of the
 * visible front and rear labels, and the rear band is passed first.
 */
package com.evromex.gp.reporting.jasper.render.mut;

import com.evromex.gp.reporting.log.ReportLogFactory;

import org.apache.commons.logging.Log;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.w3c.dom.svg.SVGDocument;

public abstract class StowageSvgDomMutator implements SvgDomMutator
{

	private static final Log LOGGER = ReportLogFactory.getLog(StowageSvgDomMutator.class);

	/**
	 * Smallest y among front-labelled and rear-labelled children; null when none was found or none
	 * parsed.
	 */
	private class Coords
	{
		Double fBayY = null;
		Double rBayY = null;
	}

	/**
	 * Looks only at direct children that have a linkId and are not hidden. The f-prefixed bay
	 * number, exchange class and description labels count as front, and the r-prefixed ones as
	 * rear.
	 */
	private Coords findSubBayCoords(Element group)
	{
		Coords c = new Coords();

		NodeList children = group.getChildNodes();
		for (int i = 0; i < children.getLength(); i++)
		{
			Node n = children.item(i);
			if (n instanceof Element)
			{
				Element item = (Element) n;
				if (item.hasAttribute("linkId"))
				{
					if (!item.hasAttribute("visibility") || !item.getAttribute("visibility").equals("hidden"))
					{
						if (item.getAttribute("linkId").equals("fbayNumber") || item.getAttribute("linkId").equals("fxChange-Class")
								|| item.getAttribute("linkId").equals("fbayDescription"))
						{
							Double temp;
							try
							{
								temp = Double.parseDouble(item.getAttribute("y"));
							}
							catch (NumberFormatException nfe)
							{
								temp = null;
								LOGGER.debug("y[" + item.getAttribute("y") + "] is not a number");
							}
							if (temp != null && (c.fBayY == null || c.fBayY > temp))
							{
								c.fBayY = temp;
							}
						}
						else if (item.getAttribute("linkId").equals("rbayNumber") || item.getAttribute("linkId").equals("rxChange-Class")
								|| item.getAttribute("linkId").equals("rbayDescription"))
						{
							Double temp;
							try
							{
								temp = Double.parseDouble(item.getAttribute("y"));
							}
							catch (NumberFormatException nfe)
							{
								temp = null;
								LOGGER.debug("y[" + item.getAttribute("y") + "] is not a number");
							}
							if (temp != null && (c.rBayY == null || c.rBayY > temp))
							{
								c.rBayY = temp;
							}
						}
					}
				}
			}

		}
		return c;
	}

	/**
	 * Called once per band with the offset inside the group. The height is null when the group
	 * height did not parse, and the id is null when it did not parse; the implementations here
	 * skip a null id.
	 */
	public abstract void mutateStowageGroup(SVGDocument document, Element group, Long stowageBayId, Double y, Double height);

	@Override
	public final void mutate(SVGDocument document)
	{
		Element root = document.getDocumentElement();
		NodeList groups = root.getElementsByTagName("g");
		for (int i = 0; i < groups.getLength(); i++)
		{
			Node n = groups.item(i);
			if (n instanceof Element)
			{
				Element g = (Element) n;
				// Uses the same outermost-bay filter as StowageDetailMutator: a nested group of
				// the same bay is skipped.
				if (g.hasAttribute("type") && (g.getAttribute("type").equals("bayType") || g.getAttribute("type").equals("splitBayType"))
						&& g.hasAttribute("stowageBayId")
						&& (!((Element) g.getParentNode()).hasAttribute("type")
								|| !((Element) g.getParentNode()).getAttribute("type").equals("bayType"))
						&& (!((Element) g.getParentNode()).hasAttribute("stowageBayId")
								|| !((Element) g.getParentNode()).getAttribute("stowageBayId").equals(g.getAttribute("stowageBayId"))))
				{
					Double fBayHeight;
					Double fBayY = 0d;
					try
					{
						fBayHeight = Double.parseDouble(g.getAttribute("height"));
					}
					catch (NumberFormatException nfe)
					{
						fBayHeight = null;
						LOGGER.debug("height[" + g.getAttribute("height") + "] is not a number");
					}

					// a split bay holds a front and a rear stowage; divide the group height between them
					if (g.getAttribute("type").equals("splitBayType"))
					{
						Double rBayY = null;
						Double rBayHeight = null;
						Long rearStowagebayId;
						try
						{
							rearStowagebayId = Long.parseLong(g.getAttribute("rearstowageBayId"));
						}
						catch (NumberFormatException nfe)
						{
							rearStowagebayId = null;
							LOGGER.debug("rearstowageBayId[" + g.getAttribute("rearstowageBayId") + "] is not a number");
						}

						// Without a readable rear id, or without both label positions, the split
						// bay is treated as a single front band over the whole height.
						if (rearStowagebayId != null)
						{
							Coords c = findSubBayCoords(g);

							if (c.fBayY != null && c.rBayY != null)
							{
								// Whichever half has the lower label y sits at the top. With
								// height 100, a front label at y 10 and a rear label at 60 give
								// front 0..50 and rear 50..100. A front label at 60 and a rear
								// label at 10 give rear 0..50 and front 50..100.
								if (c.fBayY < c.rBayY)
								{
									rBayY = c.rBayY - c.fBayY + fBayY;
									rBayHeight = fBayHeight == null ? null : fBayHeight - rBayY;
									fBayHeight = rBayY;
								}
								else
								{
									rBayY = 0d;
									fBayY = c.fBayY - c.rBayY + fBayY;
									fBayHeight = fBayHeight == null ? null : fBayHeight - fBayY;
									rBayHeight = fBayY;
								}
								mutateStowageGroup(document, g, rearStowagebayId, rBayY, rBayHeight);
							}
						}
					}

					Long stowagebayId;
					try
					{
						stowagebayId = Long.parseLong(g.getAttribute("stowageBayId"));
					}
					catch (NumberFormatException nfe)
					{
						stowagebayId = null;
						LOGGER.debug("stowageBayId[" + g.getAttribute("stowageBayId") + "] is not a number");
					}
					// The front band starts at offset 0 unless the rear band was found above it.
					mutateStowageGroup(document, g, stowagebayId, fBayY, fBayHeight);
				}
			}
		}
	}

}
