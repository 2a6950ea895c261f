/*
 * Replaces the placeholder text cells inside each bay group of a stowage diagram with data from a
 * map of stowage details keyed by stowage id. mutate picks the outermost bay groups, parses the
 * front id and, for split bays, the rear id, then hands each group to processStowage.
 * processStowage chooses the text for each linked text element: contents, an exchange-class pair,
 * or removal for straddled stowages. fillText lays that text out as wrapped lines, measuring each
 * one with getBBox.
 */
package com.evromex.gp.reporting.jasper.render.mut;

import com.evromex.gp.reporting.diagrams.entities.StowageDetail;
import com.evromex.gp.reporting.log.ReportLogFactory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.apache.batik.dom.svg.SVGOMTextElement;
import org.apache.commons.logging.Log;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.w3c.dom.svg.SVGDocument;

public class StowageDetailMutator implements SvgDomMutator
{

	private static final Log LOGGER = ReportLogFactory.getLog(StowageDetailMutator.class);

	private final Map<Long, StowageDetail> stowageDetails;

	public StowageDetailMutator(Map<Long, StowageDetail> stowageDetails)
	{
		this.stowageDetails = stowageDetails;
	}

	/**
	 * A linkId starting with "r" reads the rear stowage, and every other linkId, including the "f"
	 * ones, reads the front stowage.
	 */
	private void processStowage(Element stowageGroup, Long stowageId, Long rearStowageId)
	{
		LOGGER.info("stowage found [" + stowageId + ", " + rearStowageId + "]");
		// getElementsByTagName returns a live list of all descendant text elements. The lines that
		// fillText appends also land in it, but they carry no linkId, so the loop passes over
		// them.
		NodeList texts = stowageGroup.getElementsByTagName("text");
		// Removals are collected and applied after the loop, because removing nodes from the live
		// list mid-loop would shift the indices and skip elements.
		List<Element> removeList = new ArrayList<Element>();
		for (int i = 0; i < texts.getLength(); i++)
		{
			Node textNode = texts.item(i);
			if (textNode instanceof Element)
			{
				Element textElement = (Element) textNode;
				if (textElement.hasAttribute("linkId"))
				{
					String linkId = textElement.getAttribute("linkId");
					Long currentStowageId = null;
					if (linkId.startsWith("r"))
					{
						currentStowageId = rearStowageId;
					}
					else
					{
						currentStowageId = stowageId;
					}

					// figure out stowage cell text
					if (linkId.equals("fbayDescription") || linkId.equals("bayDescription") || linkId.equals("rbayDescription"))
					{
						// When there is no detail (null id, absent key or null value), the cell
						// shows EMPTY. A straddled stowage loses the cell entirely. Otherwise each
						// content string is laid out, and a null or empty list shows EMPTY.
						if (currentStowageId != null && stowageDetails.containsKey(currentStowageId)
								&& stowageDetails.get(currentStowageId) != null)
						{
							if (!stowageDetails.get(currentStowageId).isStraddled())
							{
								if (stowageDetails.get(currentStowageId).getContents() != null
										&& !stowageDetails.get(currentStowageId).getContents().isEmpty())
								{
									fillText(textElement, stowageDetails.get(currentStowageId).getContents());
								}
								else
								{
									fillText(textElement, Collections.singletonList("EMPTY"));
								}
							}
							else
							{
								removeList.add(textElement); // we don't want any
							}
						}
						else
						{
							fillText(textElement, Collections.singletonList("EMPTY"));
						}
					}
					else if (linkId.equals("xChange-Class") || linkId.equals("fxChange-Class") || linkId.equals("rxChange-Class"))
					{
						String exchangeClass = null;
						if (currentStowageId != null && stowageDetails.containsKey(currentStowageId)
								&& stowageDetails.get(currentStowageId) != null)
						{
							if (!stowageDetails.get(currentStowageId).isStraddled())
							{
								// Joins exchange type and class of service with a dash and treats
								// null as empty: type X with no class gives "X-". With neither,
								// the cell reads "-", the same as when there is no detail.
								exchangeClass = (stowageDetails.get(currentStowageId).getExchangeTypeCode() != null
										? stowageDetails.get(currentStowageId).getExchangeTypeCode() : "") + "-"
										+ (stowageDetails.get(currentStowageId).getClassOfSvcCode() != null
												? stowageDetails.get(currentStowageId).getClassOfSvcCode() : "");
								fillText(textElement, Collections.singletonList(exchangeClass));
							}
							else
							{
								removeList.add(textElement); // we don't want
																// any
							}
						}
						else
						{
							exchangeClass = "-";
							fillText(textElement, Collections.singletonList(exchangeClass));
						}
					}
					else if (linkId.equals("bayNumber") || linkId.equals("fbayNumber") || linkId.equals("rbayNumber"))
					{

						// remove any straddles
						if (currentStowageId != null && stowageDetails.containsKey(currentStowageId)
								&& stowageDetails.get(currentStowageId) != null
								&& stowageDetails.get(currentStowageId).isStraddled())
						{
							removeList.add(textElement); // we don't want any
						}
					}
				} // else not a text we want
			}
		}
		
		//remove all the bits we don't want
		for (Element e : removeList)
		{
			e.getParentNode().removeChild(e);
		}
	}

	/**
	 * Lays the strings out as lines inside the box set by the element's width and height
	 * attributes, starting at its x and y; width, height and y must parse as floats. The original
	 * element is emptied and left in place. Each line becomes a new text element appended to the
	 * same parent and carries the formatting found on the original.
	 */
	private void fillText(Element textElement, List<String> contentsNames)
	{
		SVGOMTextElement text = (SVGOMTextElement) textElement;
		Node parent = text.getParentNode();

		String fillColour = null;
		String fontFamily = null;
		String fontSize = null;
		String fontWeight = null;
		String fontDecoration = null;

		// search the first-child hierarchy for fill, font-family, font-size,
		// font-weight and text-decoration formatting
		Element o = text;
		while (o != null)
		{
			if(o.hasAttribute("fill")){
				fillColour = o.getAttribute("fill");
			}
			if(o.hasAttribute("font-family")){
				fontFamily = o.getAttribute("font-family");
			}
			if(o.hasAttribute("font-size")){
				fontSize = o.getAttribute("font-size");
			}
			if(o.hasAttribute("font-weight")){
				fontWeight = o.getAttribute("font-weight");
			}
			if(o.hasAttribute("text-decoration")){
				fontDecoration = o.getAttribute("text-decoration");
			}
			
			if(o.getFirstChild() instanceof Element){
				o = (Element)o.getFirstChild();
			}
			else{
				o = null;
			}
		}
		
		
		//Remove any child text nodes (tspans)
		if(text.getFirstChild() != null && text.getFirstChild() instanceof Element){
			Element tspan = (Element)text.getFirstChild();
			while (tspan.getNextSibling() != null){
				text.removeChild(tspan.getNextSibling());
			}
			text.removeChild(tspan);
		}
		
		//clear the text content of the text node
		text.setTextContent("");
		
		// box dimensions and line layout
		float boxWidth = Float.parseFloat(text.getAttribute("width"));
		float boxHeight = Float.parseFloat(text.getAttribute("height"));		
		String x =text.getAttribute("x");
		float y = Float.parseFloat(text.getAttribute("y"));
		// dy is the offset of the next line below y. lineHeight stays 0 until the first line is
		// measured, so the first row passes the height check whenever the box height is not
		// negative.
		float dy = 0;
		float lineHeight = 0;
		int rowCount = 0;
		
		//FOR EACH CONTENT THING:
		for(String contentName :contentsNames){
			String textRemaining=contentName;
			// Rows continue until the string is used up or the next row would end below the box
			// bottom; text that does not fit is dropped. rowCount spans all strings, so only the
			// first row of the whole call does the measuring.
			while (textRemaining != null && textRemaining.length() > 0 && (dy +lineHeight) <= boxHeight)
			{
				rowCount++;
				SVGOMTextElement newTextLine = (SVGOMTextElement) text.getOwnerDocument().createElementNS(text.getNamespaceURI(), "text");
				int textlength = (textRemaining.length());
				newTextLine.setAttribute("x", x);
				newTextLine.setAttribute("y", Double.toString(y + dy));
				
				if (fillColour != null){
					newTextLine.setAttribute("fill", fillColour);
				}
				if (fontFamily!= null){
					newTextLine.setAttribute("font-family", fontFamily);
				}
				if (fontSize != null){
					newTextLine.setAttribute("font-size", fontSize);
				}
				if (fontWeight != null){
					newTextLine.setAttribute("font-weight", fontWeight);
				}
				if (fontDecoration != null){
					newTextLine.setAttribute("text-decoration", fontDecoration);
				}
				
				parent.appendChild(newTextLine);

				// The sample "Ij" sets the line height to its box height plus 2. The usable width
				// shrinks by the smaller of 8% of the box and 2.5 times the sample width: a
				// 100-wide box with a 6-wide sample loses min(8, 15) = 8, leaving 92.
				if(rowCount ==1){
					newTextLine.setTextContent("Ij");
					lineHeight = newTextLine.getBBox().getHeight() + 2;
					boxWidth = boxWidth - Math.min(boxWidth * 0.08f, newTextLine.getBBox().getWidth() * 2.5f);
				}
				
				String subString = textRemaining.substring(0,textlength).trim();
				newTextLine.setTextContent(subString);
				// previousWidth starts one unit above the current width, so the wrap loop can run
				// at least once. The loop then stops as soon as a cut no longer narrows the line,
				// which ends it even when no cut can make the line fit.
				float previousWidth = newTextLine.getBBox().getWidth() + 1;
				
				while((newTextLine.getBBox().getWidth() > boxWidth || 
						subString.contains("\n") || 
						subString.contains("\r")) && 
						(newTextLine.getBBox().getWidth() < previousWidth)){
					
					previousWidth = newTextLine.getBBox().getWidth();
					int wrapPoint;
					//look for a line break first
					if (subString.indexOf('\n') != -1)
					{
						wrapPoint = subString.indexOf('\n');
					}
					else if (subString.indexOf('\r') != -1)
					{
						wrapPoint = subString.indexOf('\r');
					}
					else
					{
						//look for a space or bracket to split on - this line is too wide
						wrapPoint = subString.lastIndexOf(" ");
						wrapPoint = Math.max(wrapPoint, subString.lastIndexOf("("));
						wrapPoint = Math.max(wrapPoint, subString.lastIndexOf(")", subString.length() - 2) + 1);
						wrapPoint = Math.max(wrapPoint, subString.lastIndexOf("/", subString.length() - 2) + 1);
						wrapPoint = Math.max(wrapPoint, subString.lastIndexOf("\\", subString.length() - 2) + 1);
					}
					
					// A break at index 0 is ignored, because cutting there would leave an empty
					// line.
					if (wrapPoint > 0)
					{
						textlength = wrapPoint;
						newTextLine.setTextContent(textRemaining.substring(0, textlength).trim());
					}
					else
					{
						// no break point found: shorten one character at a time until it fits
						while (newTextLine.getBBox().getWidth() > boxWidth && textlength > 1)
						{
							// Shortening stops at one character, so each row places at least one
							// character.
							textlength--;
							newTextLine.setTextContent(textRemaining.substring(0, textlength));
						}
					}
					subString = textRemaining.substring(0, textlength).trim();
				}
				dy = dy + lineHeight;
				if (textlength < textRemaining.length())
				{
					// The remainder is trimmed so the next row does not start with the space it
					// was split on.
					textRemaining = textRemaining.substring(textlength).trim();
				}
				else
				{
					textRemaining = null;
				}
			}
		}
	}

	/**
	 * Acts only on outermost bay groups: a bay or split bay with a stowageBayId whose parent is
	 * neither a bayType group nor a group with the same id, so nested copies of a bay are not
	 * filled twice.
	 */
	@Override
	public void mutate(SVGDocument document)
	{
		Element root = document.getDocumentElement();
		NodeList groups = root.getElementsByTagName("g");
		for (int i = 0; i < groups.getLength(); i++)
		{
			Node n = groups.item(i);
			if (n instanceof Element)
			{
				Element stowageGroup = (Element) n;

				if (stowageGroup.hasAttribute("type")
						&& (stowageGroup.getAttribute("type").equals("bayType") || stowageGroup.getAttribute("type").equals("splitBayType"))
						&& stowageGroup.hasAttribute("stowageBayId")
						&& (!((Element) stowageGroup.getParentNode()).hasAttribute("type")
								|| !((Element) stowageGroup.getParentNode()).getAttribute("type").equals("bayType"))
						&& (!((Element) stowageGroup.getParentNode()).hasAttribute("stowageBayId")
								|| !((Element) stowageGroup.getParentNode()).getAttribute("stowageBayId")
										.equals(stowageGroup.getAttribute("stowageBayId"))))
				{
					Long stowagebayId = null;
					// The literal NaN and any unparseable id become null, which gives the
					// description and exchange cells their no-detail text.
					if (!stowageGroup.getAttribute("stowageBayId").equals("NaN"))
					{
						try
						{
							stowagebayId = Long.parseLong(stowageGroup.getAttribute("stowageBayId"));
						}
						catch (NumberFormatException nfe)
						{
							stowagebayId = null;
							LOGGER.debug("stowageBayId[" + stowageGroup.getAttribute("stowageBayId") + "] is not a number");
						}
					}
					Long rearStowagebayId = null;

					// A rear id is read only for split bays, so on a plain bay the r-prefixed
					// cells fall back to the no-detail text.
					if (stowageGroup.getAttribute("type").equals("splitBayType") && stowageGroup.hasAttribute("rearstowageBayId")
							&& !stowageGroup.getAttribute("rearstowageBayId").equals("NaN"))
					{
						try
						{
							rearStowagebayId = Long.parseLong(stowageGroup.getAttribute("rearstowageBayId"));
						}
						catch (NumberFormatException nfe)
						{
							rearStowagebayId = null;
							LOGGER.debug("rearStowagebayId[" + stowageGroup.getAttribute("rearstowageBayId") + "] is not a number");
						}
					}
					processStowage(stowageGroup, stowagebayId, rearStowagebayId);
				}
			}
		}
	}
}
