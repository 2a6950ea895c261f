/*
 * Parses an SVG-style XML byte array into a DOM held in doc, then turns that DOM into standard SVG
 * bytes in several ways. getStandardSVG and getStandardSVGForLabel run a fixed series of per-tag
 * passes. These passes shift shape coordinates by each shape's drawingtool offset, clean style
 * strings, drop drawingtool and CDATA children and give groups a translate transform. The
 * serializer then renames custom tags to SVG ones. getUpdatedSVG reparses the stored bytes and
 * remaps id attributes, and updateStowageBayDescription rewrites tspan text on a copy. Most
 * methods edit doc in place, so each result depends on which methods already ran on the same
 * instance.
 */
package com.evromex.gp.core.util.graphics;

import java.io.ByteArrayInputStream;
import java.io.StringWriter;
import java.nio.charset.Charset;
import java.util.Map;
import java.util.StringTokenizer;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.WordUtils;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class SVGConvertor {

	/**
	 * Parsed document that every method reads or edits; getUpdatedSVG replaces it with a fresh
	 * parse, and updateStowageBayDescription replaces it with its edited copy after a successful
	 * serialization.
	 */
	Document doc = null;
	
	/**
	 * Original input bytes, kept so getUpdatedSVG can start again from an unedited parse; when
	 * null, the conversion methods return null instead of touching doc.
	 */
	byte[] svgFileBtyeArray = null;

	/**
	 * Private, so an instance can only be built from a byte array.
	 */
	private SVGConvertor() {
	}

	/**
	 * Creates a parser factory that does not resolve external entities or
	 * load external DTDs from the parsed SVG.
	 */
	private static DocumentBuilderFactory newDocumentBuilderFactory() {
		DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
		try {
			// The three features are set inside one try, so if the parser rejects one, the
			// features after it are skipped and the factory is still returned.
			dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
			dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			dbf.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
		} catch (ParserConfigurationException e) {
		}
		return dbf;
	}

	public SVGConvertor(byte[] svgBtyeArray) throws Exception {
		try {			
			// The bytes are stored before parsing, so the catch below can tell a null input from a
			// parse failure.
			svgFileBtyeArray = svgBtyeArray;
			DocumentBuilderFactory dbf = newDocumentBuilderFactory();
			DocumentBuilder db = dbf.newDocumentBuilder();
			doc = db.parse(new ByteArrayInputStream(svgFileBtyeArray));

			// Normalizing merges adjacent text nodes, so the child-node loops in later passes see
			// each run of text as a single node.
			doc.getDocumentElement().normalize();

		} catch (Exception e) {
			// A parse failure is printed and rethrown. Only for a null byte array does doc stay
			// null, so the conversions return null and the size getters fall back to their
			// defaults.
			System.out.println(e.toString());
			if (svgFileBtyeArray != null) {
				throw e;
			}
		}

	}

	/**
	 * Runs every shape pass on doc in place and then serializes it with the tag renames. Each pass
	 * has its own try, so a failing pass (for example a shape without a drawingtool child) is
	 * skipped and the later passes still run. Elements the failing pass had already handled keep
	 * their changes. Returns null only when no bytes were given, and also when serialization
	 * fails.
	 */
	public byte[] getStandardSVG() throws Exception {
				
		if (svgFileBtyeArray != null) {
			try {			
				Element rootElement = doc.getDocumentElement();
				// Declares the xlink prefix on the root so any xlink:href attribute in the
				// serialized output is bound to its namespace.
				rootElement.setAttribute("xmlns:xlink","http://www.w3.org/1999/xlink");
				// A relative size of "100%" becomes the fixed 768 by 1024 that getSVGHeight and
				// getSVGWidth also use as their fallbacks; any other value is left as it is.
				if (rootElement.getAttribute("height").equals("100%")) {
					rootElement.setAttribute("height", "768");
				}
				if (rootElement.getAttribute("width").equals("100%")) {
					rootElement.setAttribute("width", "1024");
				} 

				// parsing the line elements
				try {
					parseLines();
				} catch (Exception e) {
				}

				// parsing the rect elements
				try {
					parseRectangles();
				} catch (Exception e) {
				}

				// parsing the ellipse elements
				try {
					parseEllipses();
				} catch (Exception e) {
				}

				// parsing the polygon elements
				try {
					parsePolygons();
				} catch (Exception e) {
				}

				// parsing the polyline elements
				try { 
					parsePolylines();
				} catch (Exception e) {
				}

				// parsing the text elements
				try {
					parseText();
				} catch (Exception e) {
				}

				// parsing the sector elements
				try {
					parseSectors();
				} catch (Exception e) {
				}

				// parsing the curve elements
				try {
					parseCurves();
				} catch (Exception e) {
				}

				// parsing the image elements
				try {
					parseImages();
				} catch (Exception e) {
				} 

				// parsing the group elements
				try {
					// Groups run last; their pass only adds a transform attribute, so it does not
					// depend on the shape passes before it.
					parseGroups();
				} catch (Exception e) {
				}	
				// Serialization failures give null here rather than an exception.
				return getBytesArrayFromDocument(doc);				
			} catch (Exception e) {
				// Any other failure is replaced by this fixed message, and the original cause is
				// not attached.
				throw new Exception(
						"Exception while converting the Galley Planning SVG");
			}

		}
		return null;

	}

	/**
	 * Moves each line by the x and y of its first descendant drawingtool, adding x to x1 and x2
	 * and y to y1 and y2. Example: x1="10" with drawingtool x="5" becomes x1="15.0". A line with
	 * no drawingtool makes item(0) null, and the resulting exception ends the pass, so the lines
	 * after it are left unshifted.
	 */
	private void parseLines() throws Exception {
		/** ***************************************************** */
		/* *****************Lines******************************** */
		/** ***************************************************** */
		try {
			// Only drawingtool children are removed below, never line elements, so this live list
			// keeps its length during the loop.
			NodeList lineNodesList = doc.getElementsByTagName("line");

			/*
			 * Loop through the list of elements in the node list
			 */
			for (int s = 0; s < lineNodesList.getLength(); s++) {

				Node lineNode = lineNodesList.item(s);

				// If the currentNode is an element
				if (lineNode.getNodeType() == Node.ELEMENT_NODE) {

					Element currentElement = (Element) lineNode;
					NodeList drawingtoolElementList = currentElement
							.getElementsByTagName("drawingtool");
					Element drawingtoolElement = (Element) drawingtoolElementList
							.item(0);

					/* */
					/* parsing x1,y1,x2,y2 values */
					/* */

					Double x1 = Double.parseDouble(currentElement
							.getAttribute("x1"))
							+ Double.parseDouble(drawingtoolElement
									.getAttribute("x"));
					// Concatenation uses Double.toString, so whole numbers gain ".0", and values
					// of ten million or more are written in exponent form such as "1.0E7".
					currentElement.setAttribute("x1", "" + x1);

					Double x2 = Double.parseDouble(currentElement
							.getAttribute("x2"))
							+ Double.parseDouble(drawingtoolElement
									.getAttribute("x"));
					currentElement.setAttribute("x2", "" + x2);

					Double y1 = Double.parseDouble(currentElement
							.getAttribute("y1"))
							+ Double.parseDouble(drawingtoolElement
									.getAttribute("y"));
					currentElement.setAttribute("y1", "" + y1);

					Double y2 = Double.parseDouble(currentElement
							.getAttribute("y2"))
							+ Double.parseDouble(drawingtoolElement
									.getAttribute("y"));
					currentElement.setAttribute("y2", "" + y2);

					/* */
					/* parsing style */
					/* */
					currentElement.setAttribute("style",
							getNewStyleAttribute(currentElement
									.getAttribute("style")));

					// The drawingtool is removed only after all its values are read. removeChild
					// needs it to be a direct child; a drawingtool nested deeper makes the DOM
					// throw, and the pass ends.
					currentElement.removeChild(drawingtoolElement);

				} // end of if clause

			} // end of for loop with s var

		} catch (Exception e) {
			throw new Exception("Exception while processing the Line elements in the SVG");
		}
	}

	/**
	 * Deletes every image element with all its content; the label variant converts images instead.
	 */
	private void parseImages() throws Exception {
		/** ***************************************************** */
		/* *****************Images******************************** */
		/** ***************************************************** */
		try {
			// Any parent of image elements loses them, including images nested inside groups.
			removeAllNodeOfType("image"); 

		} catch (Exception e) {
			throw new Exception("Exception while processing the Image elements in the SVG");
		}
	}

	/**
	 * Rectangles are not shifted. Only the corner radius rx is copied from the drawingtool curve
	 * attribute, and the style is cleaned.
	 */
	private void parseRectangles() throws Exception {
		/** ****************************************************** */
		/* *****************Rectangles/Rounded-Rectangles******* */
		/** ****************************************************** */

		try {
			NodeList rectNodesList = doc.getElementsByTagName("rect");

			for (int s = 0; s < rectNodesList.getLength(); s++) {
				Node rectNode = rectNodesList.item(s);

				// If the currentNode is an element
				if (rectNode.getNodeType() == Node.ELEMENT_NODE) {

					Element currentElement = (Element) rectNode;
					NodeList drawingtoolElementList = currentElement
							.getElementsByTagName("drawingtool");
					Element drawingtoolElement = (Element) drawingtoolElementList
							.item(0);

					/* */
					/* parsing corner curvature */
					/* */

					currentElement.setAttribute("rx", drawingtoolElement
							.getAttribute("curve"));

					/* */
					/* parsing style */
					/* */
					currentElement.setAttribute("style",
							getNewStyleAttribute(currentElement
									.getAttribute("style")));

					// The DOM returns an empty string for a missing attribute, so a drawingtool
					// without curve first sets rx to "" and this step turns it into "0".
					if (currentElement.getAttribute("rx").equals("")) {
						currentElement.setAttribute("rx", "0");
					}

					currentElement.removeChild(drawingtoolElement);
				}
			}
		} catch (Exception e) {
			throw new Exception("Exception while processing the Rectanges/ Rounded Rectangles elements in the SVG");
		}
	}

	/**
	 * Shifts only the centre cx and cy by the drawingtool offset; radii are untouched. Example:
	 * cx="40" with drawingtool x="-10" becomes cx="30.0".
	 */
	private void parseEllipses() throws Exception {
		try {
			NodeList ellipseNodesList = doc.getElementsByTagName("ellipse");

			for (int s = 0; s < ellipseNodesList.getLength(); s++) {
				Node ellipseNode = ellipseNodesList.item(s);

				// If the currentNode is an element
				if (ellipseNode.getNodeType() == Node.ELEMENT_NODE) {

					Element currentElement = (Element) ellipseNode;
					NodeList drawingtoolElementList = currentElement
							.getElementsByTagName("drawingtool");
					Element drawingtoolElement = (Element) drawingtoolElementList
							.item(0);

					/* */
					/* parsing cx,cy values */
					/* */

					Double cx = Double.parseDouble(currentElement
							.getAttribute("cx"))
							+ Double.parseDouble(drawingtoolElement
									.getAttribute("x"));
					currentElement.setAttribute("cx", "" + cx);

					Double cy = Double.parseDouble(currentElement
							.getAttribute("cy"))
							+ Double.parseDouble(drawingtoolElement
									.getAttribute("y"));
					currentElement.setAttribute("cy", "" + cy);

					/* */
					/* parsing style */
					/* */

					currentElement.setAttribute("style",
							getNewStyleAttribute(currentElement
									.getAttribute("style")));
					currentElement.removeChild(drawingtoolElement);
				}
			}
		} catch (Exception e) {
			throw new Exception("Exception while processing the Ellipse elements in the SVG");
		}
	}

	/**
	 * Adds the drawingtool offset to every point in the points list. The list is split on
	 * whitespace, and each token must be exactly "x,y". Example: points "0,0 10,5" with x=2 and
	 * y=3 becomes "2.0,3.0 12.0,8.0". Any other token is dropped: "1, 2" splits into "1," and "2",
	 * neither has two parts, and both disappear.
	 */
	private void parsePolygons() throws Exception {

		/*
		 * Polygons
		 */
		try {
			NodeList ploygonNodesList = doc.getElementsByTagName("polygon");

			for (int s = 0; s < ploygonNodesList.getLength(); s++) {
				Node ploygonNode = ploygonNodesList.item(s);

				// If the currentNode is an element
				if (ploygonNode.getNodeType() == Node.ELEMENT_NODE) {

					Element currentElement = (Element) ploygonNode;
					NodeList drawingtoolElementList = currentElement
							.getElementsByTagName("drawingtool");
					Element drawingtoolElement = (Element) drawingtoolElementList
							.item(0);

					/* */
					/* parsing points */
					/* */
					String originalPoints = currentElement
							.getAttribute("points");
					// Each kept point is followed by a space, and the trailing one is trimmed when
					// the attribute is written back.
					String newPoints = "";
					// The offset is parsed once per polygon, before the points, so a drawingtool
					// with a bad x or y ends the pass before this polygon's points change.
					Double x = Double.parseDouble(drawingtoolElement
							.getAttribute("x"));
					Double y = Double.parseDouble(drawingtoolElement
							.getAttribute("y"));

					StringTokenizer st = new StringTokenizer(originalPoints);
					while (st.hasMoreTokens()) {
						String currentToken = st.nextToken().trim();
						String[] xyValues = currentToken.split(",");
						if (xyValues.length == 2) {
							Double newX = Double.parseDouble(xyValues[0]) + x;
							Double newY = Double.parseDouble(xyValues[1]) + y;
							newPoints = newPoints + newX + "," + newY + " ";
						}
					}
					currentElement.setAttribute("points", newPoints.trim());

					/* */
					/* parsing style */
					/* */
					currentElement.setAttribute("style",
							getNewStyleAttribute(currentElement
									.getAttribute("style")));
					currentElement.removeChild(drawingtoolElement);

				}

			} // end of polygon for loop

		} catch (Exception e) {
			throw new Exception("Exception while processing the Polygon elements in the SVG");
		}
	}

	/**
	 * Same point shifting as for polygons, applied to polyline elements, with the same rule that
	 * only "x,y" tokens survive.
	 */
	private void parsePolylines() throws Exception {
		/*
		 * Polylines
		 */
		try {
			NodeList ploylineNodesList = doc.getElementsByTagName("polyline");

			for (int s = 0; s < ploylineNodesList.getLength(); s++) {
				Node ploylineNode = ploylineNodesList.item(s);

				// If the currentNode is an element
				if (ploylineNode.getNodeType() == Node.ELEMENT_NODE) {

					Element currentElement = (Element) ploylineNode;
					NodeList drawingtoolElementList = currentElement
							.getElementsByTagName("drawingtool");
					Element drawingtoolElement = (Element) drawingtoolElementList
							.item(0);

					/* */
					/* parsing points */
					/* */
					String originalPoints = currentElement
							.getAttribute("points");
					String newPoints = "";
					Double x = Double.parseDouble(drawingtoolElement
							.getAttribute("x"));
					Double y = Double.parseDouble(drawingtoolElement
							.getAttribute("y"));

					// Splits on whitespace only, so commas between pairs with no spaces leave a
					// single token with more than two parts, and that token is dropped.
					StringTokenizer st = new StringTokenizer(originalPoints);
					while (st.hasMoreTokens()) {
						String currentToken = st.nextToken().trim();
						String[] xyValues = currentToken.split(",");
						if (xyValues.length == 2) {
							Double newX = Double.parseDouble(xyValues[0]) + x;
							Double newY = Double.parseDouble(xyValues[1]) + y;
							newPoints = newPoints + newX + "," + newY + " ";
						}
					}
					currentElement.setAttribute("points", newPoints.trim());

					/* */
					/* parsing style */
					/* */
					currentElement.setAttribute("style",
							getNewStyleAttribute(currentElement
									.getAttribute("style")));

					currentElement.removeChild(drawingtoolElement);

				}

			} // end of polyline for loop

		} catch (Exception e) {
			throw new Exception("Exception while processing the Polyline elements in the SVG");
		}
	}

	/**
	 * Strips CDATA children from each text element and removes its drawingtool if there is one.
	 * Plain text nodes and other child elements are kept.
	 */
	private void parseText() throws Exception {
		/*
		 * Texts
		 */
		try {
			NodeList textNodesList = doc.getElementsByTagName("text");

			for (int s = 0; s < textNodesList.getLength(); s++) {
				Node textNode = textNodesList.item(s);

				// If the currentNode is an element
				if (textNode.getNodeType() == Node.ELEMENT_NODE) {

					Element currentElement = (Element) textNode;

					NodeList drawingtoolElementList = currentElement
							.getElementsByTagName("drawingtool");
					Element drawingtoolElement = (Element) drawingtoolElementList
							.item(0);

					NodeList textChildNodesList = currentElement
							.getChildNodes();
					for (int i = 0; i < textChildNodesList.getLength(); i++) {
						Node textChildNode = textChildNodesList.item(i);
						if (textChildNode.getNodeType() == Node.CDATA_SECTION_NODE) {
							currentElement.removeChild(textChildNode);
						}
					}
					// The null check makes drawingtool optional for text, while every other shape
					// pass fails on a missing one.
					if(drawingtoolElement!=null){
					  currentElement.removeChild(drawingtoolElement);
					}
				}

			} // end of text for loop

		} catch (Exception e) {
			throw new Exception("Exception while processing the Text elements in the SVG");
		}

	}

	/**
	 * Only the drawingtool is removed here; the element keeps its attributes, and the serializer
	 * renames the tag to path.
	 */
	private void parseSectors() throws Exception {
		/*
		 * Sectors
		 */
		try {
			NodeList sectorNodesList = doc.getElementsByTagName("sector");

			for (int s = 0; s < sectorNodesList.getLength(); s++) {
				Node sectorNode = sectorNodesList.item(s);

				// If the currentNode is an element
				if (sectorNode.getNodeType() == Node.ELEMENT_NODE) {

					Element currentElement = (Element) sectorNode;

					NodeList drawingtoolElementList = currentElement
							.getElementsByTagName("drawingtool");
					Element drawingtoolElement = (Element) drawingtoolElementList
							.item(0);

					// A sector without a drawingtool child passes null here, and the exception
					// ends the pass for the sectors after it.
					currentElement.removeChild(drawingtoolElement);

				}

			} // end of sector for loop

		} catch (Exception e) {
			throw new Exception("Exception while processing the Sectors elements in the SVG");
		}

	}

	/**
	 * Like sectors, curves only lose their drawingtool here and become path elements in the
	 * serialized text.
	 */
	private void parseCurves() throws Exception {
		/*
		 * Curves
		 */
		try {
			NodeList curveNodesList = doc.getElementsByTagName("curve");

			for (int s = 0; s < curveNodesList.getLength(); s++) {
				Node curveNode = curveNodesList.item(s);

				// If the currentNode is an element
				if (curveNode.getNodeType() == Node.ELEMENT_NODE) {

					Element currentElement = (Element) curveNode;

					NodeList drawingtoolElementList = currentElement
							.getElementsByTagName("drawingtool");
					Element drawingtoolElement = (Element) drawingtoolElementList
							.item(0);

					currentElement.removeChild(drawingtoolElement);

				}

			} // end of curve for loop

		} catch (Exception e) {
			throw new Exception("Exception while processing the Curves elements in the SVG");
		}
	}

	/**
	 * Gives each group a transform that moves it by the difference between x,y and sX,sY. Example:
	 * x=120, sX=100, y=50, sY=50 gives "translate (20.0,0.0)". Any transform the group already had
	 * is overwritten. A missing attribute parses as an empty string and throws, which ends the
	 * pass for the remaining groups.
	 */
	private void parseGroups() throws Exception {
		/*
		 * Groups
		 */
		try {
			NodeList groupNodesList = doc.getElementsByTagName("group");

			for (int s = 0; s < groupNodesList.getLength(); s++) {
				Node groupNode = groupNodesList.item(s);

				// If the currentNode is an element
				if (groupNode.getNodeType() == Node.ELEMENT_NODE) {

					Element currentElement = (Element) groupNode;

					/* */
					/* translating the group by its offset from sX,sY */
					/* */

					Double x = Double.parseDouble(currentElement
							.getAttribute("x"));
					Double y = Double.parseDouble(currentElement
							.getAttribute("y"));

					Double sX = Double.parseDouble(currentElement
							.getAttribute("sX"));
					Double sY = Double.parseDouble(currentElement
							.getAttribute("sY"));

					Double newX = x - sX;
					Double newY = y - sY;

					currentElement.setAttribute("transform", "translate ("
							+ newX + "," + newY + ")");

				}

			} // end of group for loop

		} catch (Exception e) {
			throw new Exception("Exception while processing the Groups elements in the SVG");
		}
	}

	
	
	/**
	 * Starts from the stored bytes, not from the edited doc, so edits made by earlier calls are
	 * discarded. It remaps the id attributes of every listed tag through ids, keeps the new parse
	 * in doc, and serializes it as UTF-8 without renaming any tags.
	 */
	public byte[] getUpdatedSVG(Map<Long,Long> ids) throws Exception {
				
		if (svgFileBtyeArray != null) {
			try {			
				
				DocumentBuilderFactory dbf = newDocumentBuilderFactory();
				DocumentBuilder db = dbf.newDocumentBuilder();				
				// Assigning to the field means later calls, such as updateStowageBayDescription,
				// work on this remapped document.
				doc = db.parse(new ByteArrayInputStream(svgFileBtyeArray));
				doc.getDocumentElement().normalize();					
				
				// Tags are handled one kind at a time; a bad id value stops the remapping at that
				// element, and everything from there on keeps its old ids.
				try{
					/*
					 * line node
					 */

					NodeList lineNodesList = doc.getElementsByTagName("line");
					for(int s = 0; s < lineNodesList.getLength(); s++){
						 Node lineNode = lineNodesList.item(s);
						 if (lineNode.getNodeType() == Node.ELEMENT_NODE) {
							 Element currentElement = (Element) lineNode;
							 replaceIds(currentElement,ids);
						 }
					}
					/*
					 * rect node
					 */

					NodeList rectNodesList = doc.getElementsByTagName("rect"); 
					for(int s = 0; s < rectNodesList.getLength(); s++){
						 Node rectNode = rectNodesList.item(s);
						 if (rectNode.getNodeType() == Node.ELEMENT_NODE) {
							 Element currentElement = (Element) rectNode;
							 replaceIds(currentElement,ids);
						 }
					}
					/*
					 * ellipse node
					 */

					NodeList ellipseNodesList = doc.getElementsByTagName("ellipse");
					for(int s = 0; s < ellipseNodesList.getLength(); s++){
						 Node ellipseNode = ellipseNodesList.item(s);
						 if (ellipseNode.getNodeType() == Node.ELEMENT_NODE) {
							 Element currentElement = (Element) ellipseNode;
							 replaceIds(currentElement,ids);
						 }
					}
					/*
					 * polygon node
					 */

					
					NodeList ploygonNodesList = doc.getElementsByTagName("polygon");
					for(int s = 0; s < ploygonNodesList.getLength(); s++){
						 Node ploygonNode = ploygonNodesList.item(s);
						 if (ploygonNode.getNodeType() == Node.ELEMENT_NODE) {
							 Element currentElement = (Element) ploygonNode;
							 replaceIds(currentElement,ids);
						 }
					}
					/*
					 * polyline node
					 */

					
					NodeList ploylineNodesList = doc.getElementsByTagName("polyline");
					for(int s = 0; s < ploylineNodesList.getLength(); s++){
						 Node ploylineNode = ploylineNodesList.item(s);
						 if (ploylineNode.getNodeType() == Node.ELEMENT_NODE) {
							 Element currentElement = (Element) ploylineNode;
							 replaceIds(currentElement,ids);
						 }
					}
					/*
					 * text node
					 */

					
					NodeList textNodesList = doc.getElementsByTagName("text");
					for(int s = 0; s < textNodesList.getLength(); s++){
						 Node textNode = textNodesList.item(s);
						 if (textNode.getNodeType() == Node.ELEMENT_NODE) {
							 Element currentElement = (Element) textNode;
							 replaceIds(currentElement,ids);
						 }
					}

					 /*
					 * sector node
					 */

					
					NodeList sectorNodesList = doc.getElementsByTagName("sector");
					for(int s = 0; s < sectorNodesList.getLength(); s++){
						 Node sectorNode = sectorNodesList.item(s);
						 if (sectorNode.getNodeType() == Node.ELEMENT_NODE) {
							 Element currentElement = (Element) sectorNode;
							 replaceIds(currentElement,ids);
						 }
					}
					
					// curve  node
					
					NodeList curveNodesList = doc.getElementsByTagName("curve");
					for(int s = 0; s < curveNodesList.getLength(); s++){
						 Node curveNode = curveNodesList.item(s);
						 if (curveNode.getNodeType() == Node.ELEMENT_NODE) {
							 Element currentElement = (Element) curveNode;
							 replaceIds(currentElement,ids);
						 }
					}
					
			//	group node
					
					NodeList groupNodesList = doc.getElementsByTagName("group");
					for(int s = 0; s < groupNodesList.getLength(); s++){
						 Node groupNode = groupNodesList.item(s);
						 if (groupNode.getNodeType() == Node.ELEMENT_NODE) {
							 Element currentElement = (Element) groupNode;
							 replaceIds(currentElement,ids);
						 }
					}
					
			//Image node
					
					NodeList imageNodesList = doc.getElementsByTagName("image");
					for(int s = 0; s < imageNodesList.getLength(); s++){
						 Node imageNode = imageNodesList.item(s);
						 if (imageNode.getNodeType() == Node.ELEMENT_NODE) {
							 Element currentElement = (Element) imageNode;
							 replaceIds(currentElement,ids);
						 }
					}
				//TSPAN node
					
					NodeList tspanNodesList = doc.getElementsByTagName("tspan");
					for(int s = 0; s < tspanNodesList.getLength(); s++){
						 Node tspanNode = tspanNodesList.item(s);
						 if (tspanNode.getNodeType() == Node.ELEMENT_NODE) {
							 Element currentElement = (Element) tspanNode;
							 replaceIds(currentElement,ids);
						 }
					}
					
					
				}catch(Exception le){
					// After a remapping failure the partly remapped document is still serialized
					// and returned.
					System.out.println(le.toString());
				} 		
				/**
				 * Serializing the updated document
				 */
				DOMSource domSource = new DOMSource(doc);
		        StringWriter writer = new StringWriter();
		        StreamResult result = new StreamResult(writer);
		        TransformerFactory tf  = TransformerFactory.newInstance();
		        Transformer  transformer = tf.newTransformer();
		        transformer.transform(domSource, result);		 
		        String documentStr=writer.toString();		
		        // The serialized text is encoded as UTF-8 here.
		        return (documentStr.getBytes("UTF-8"));
			} catch (Exception e) {
				// Parse or serialization failures outside the remapping block become this generic
				// exception.
				throw new Exception(
						"Exception while converting the Galley Planning SVG");
			}

		}
		return null;

	}
	
	   	/**
	   	 * For each of four id attributes, a value that is present, not "NaN" and not zero is
	   	 * replaced by ids.get of that value. Example: stowageBayId="12" with ids {12=40} becomes
	   	 * "40". When the map has no entry, get returns null and the attribute is written as the
	   	 * text "null". A non-numeric value throws NumberFormatException out to getUpdatedSVG.
	   	 */
	   	private void replaceIds(Element currentElement,Map<Long,Long> ids) {
	   		// getAttribute gives an empty string for an absent attribute, so the empty check is
	   		// the one that skips elements without this id.
	   		if(currentElement.getAttribute("stowageBayId")!= null && !currentElement.getAttribute("stowageBayId").equals("")
	   				&& !currentElement.getAttribute("stowageBayId").equals("NaN") && Long.parseLong(currentElement.getAttribute("stowageBayId"))!=0){
	   			currentElement.setAttribute("stowageBayId", ids.get(Long.parseLong(currentElement.getAttribute("stowageBayId"))) + "");
	   		}
	   		if(currentElement.getAttribute("rearstowageBayId")!= null && !currentElement.getAttribute("rearstowageBayId").equals("")
	   				&& !currentElement.getAttribute("rearstowageBayId").equals("NaN") && Long.parseLong(currentElement.getAttribute("rearstowageBayId"))!=0){
	   			currentElement.setAttribute("rearstowageBayId", ids.get(Long.parseLong(currentElement.getAttribute("rearstowageBayId"))) + "");
	   		}
	   		if(currentElement.getAttribute("bayTypeId")!= null && !currentElement.getAttribute("bayTypeId").equals("")
	   				&& !currentElement.getAttribute("bayTypeId").equals("NaN") && Long.parseLong(currentElement.getAttribute("bayTypeId"))!=0){
	   			currentElement.setAttribute("bayTypeId", ids.get(Long.parseLong(currentElement.getAttribute("bayTypeId"))) + "");
	   		}
	   		if(currentElement.getAttribute("rbayTypeId")!= null && !currentElement.getAttribute("rbayTypeId").equals("")
	   				&& !currentElement.getAttribute("rbayTypeId").equals("NaN") && Long.parseLong(currentElement.getAttribute("rbayTypeId"))!=0){
	   		currentElement.setAttribute("rbayTypeId", ids.get(Long.parseLong(currentElement.getAttribute("rbayTypeId"))) + "");
	   		}
		
	}


	/**
	 * Rebuilds a CSS-like style string. It splits on ';', trims each part and drops empty ones,
	 * and replaces a stroke-width of zero or less with 1. Example: "fill:red; stroke-width:0;"
	 * becomes "fill:red;stroke-width:1". An empty or missing style gives an empty string.
	 */
	private String getNewStyleAttribute(String styleStr) throws Exception {

		String returnStyle = "";
		try {
			StringTokenizer st = new StringTokenizer(styleStr, ";");
			while (st.hasMoreTokens()) {
				String currentToken = st.nextToken().trim();
				if (currentToken.startsWith("stroke-width")) {
					// substring(13) skips exactly "stroke-width:", so a space after the colon or a
					// decimal width such as "1.5" fails to parse. That error ends the current
					// shape pass.
					if (Integer.parseInt(currentToken.substring(13)) <= 0) {
						returnStyle = returnStyle + "stroke-width:1;";
					} else {
						returnStyle = returnStyle + currentToken + ";";
					}
				} else {
					if (currentToken.length() > 0) {
						returnStyle = returnStyle + currentToken + ";";
					}
				}
			}
			// Removes the single trailing ';' added after the last kept part.
			if (returnStyle.length() > 0) {
				returnStyle = returnStyle.substring(0,
						returnStyle.length() - 1);
			}

			return returnStyle;
		} catch (Exception e) {
			throw new Exception("Exception while processing the Style Attributes in the SVG");
		}
	}


	/**
	 * Works on the current doc, so it can follow other calls on the same instance. It drops every
	 * splitimage element and serializes without tag renames; it returns null if serialization
	 * fails.
	 */
	public byte[] removeSplitedImageFromDocument() throws Exception {
		Element rootElement = doc.getDocumentElement();
		rootElement.setAttribute("xmlns:xlink","http://www.w3.org/1999/xlink");
		removeSplit();
		return getBytesArrayFromDocumentForNormalSVG(doc);
		
	}
	private void removeSplit() throws Exception {
		try {
			removeAllNodeOfType("splitimage");
		} catch (Exception e) {
			throw new Exception("Exception while processing the Image elements in the SVG");
		}		
	}


	/**
	 * This method is used to remove all nodes with the given element name
	 * from the document.
	 * 
	 * @param name
	 */
	public void removeAllNodeOfType(String name) {
		// The live list shrinks with each removal, so always taking item(0) until the list is
		// empty removes every match. A match nested inside another match goes with its ancestor.
		NodeList nodesList = doc.getElementsByTagName(name);
		while (nodesList.getLength() > 0) {
			Node node = nodesList.item(0);
			short nodeType = node.getNodeType();
			Node pnode = node.getParentNode();
			pnode.removeChild(node);
			
		}

	}

	/**
	 * This method will be used for converting <code> Document </code> to bytes
	 * array.
	 * 
	 * @param doc
	 * @return the serialized document, or null if the transformation fails
	 */
	private byte[] getBytesArrayFromDocumentForNormalSVG(Document doc) {
		// Plain identity transform to UTF-8; Charset.forName avoids the checked encoding exception
		// that the string-name overload declares.
		try {
			
			DOMSource domSource = new DOMSource(doc);
			StringWriter writer = new StringWriter();
			StreamResult result = new StreamResult(writer);
			TransformerFactory tf = TransformerFactory.newInstance();
			Transformer transformer = tf.newTransformer();
			transformer.transform(domSource, result);
			String documentStr = writer.toString();
			return documentStr.getBytes(Charset.forName("UTF-8"));
		} catch (TransformerException ex) {
			// Only transformer errors are caught; any other runtime exception reaches the caller.
			return null;
		}
	}

	
	
	/**
	 * This method will be used for converting <code> Document </code> to bytes array,
	 * renaming the non-standard element names to their SVG equivalents.
	 * @param doc
	 * @return the serialized document, or null on failure
	 */
	private byte[] getBytesArrayFromDocument(Document doc) {
		try{
			
			DOMSource domSource = new DOMSource(doc);
	        StringWriter writer = new StringWriter();
	        StreamResult result = new StreamResult(writer);
	        TransformerFactory tf  = TransformerFactory.newInstance();
	        Transformer  transformer = tf.newTransformer();
	        transformer.transform(domSource, result);		 
	        String documentStr=writer.toString();
	        // The renames run as regular expressions over the start and end tags only, so
	        // attribute values and text keep "group", "sector", "curve" and "splitimage".
	        documentStr = documentStr.replaceAll("(</?)group(?=[\\s/>])", "$1g");
	        documentStr = documentStr.replaceAll("(</?)sector(?=[\\s/>])", "$1path");
	        documentStr = documentStr.replaceAll("(</?)curve(?=[\\s/>])", "$1path");
	        documentStr = documentStr.replaceAll("(</?)splitimage(?=[\\s/>])", "$1image");
	        // The renames run on the text after the transform, so the DOM in doc keeps the
	        // original tag names for later calls.
	        return (documentStr.getBytes("UTF-8"));
		} catch (TransformerException ex) {			
			return null;
		}catch(Exception e){
			e.printStackTrace();
			System.out.println("FRom SVGConverter.Java -->"+e.toString());
		}
		return null;
	}

	
	/**
	 * Rewrites the text of tspan elements that carry bayTypeId, linkId, maxChars and
	 * numberOfLines, working on a deep copy of doc. A description linkId gets the description from
	 * newDescs, word-wrapped into at most numberOfLines child tspans. A class linkId gets a single
	 * child tspan holding the passClass value. Ids come from bayTypeId, or from rbayTypeId for the
	 * rear variants, and ids of zero or less leave the element unchanged.
	 */
	public byte[] updateStowageBayDescription(Map<Long,String> newDescs,Map<Long,String> passClass){

		// These values carry over between loop iterations; each branch below sets the ones it uses
		// before reading them.
		int maxChars = 0;
		int maxLines = 0;
		Long stowageBayId = 0L;
		String desc = "";
		String passclassStr="-";
		byte[] updatedBytearry=null;
		try{
			Document stdSvgDoc = (Document) doc.cloneNode(true);
			
			// The list is live and its length is checked on every iteration. New tspan children
			// are appended after the current element in document order, so the loop visits them
			// too; they lack the required attributes and are skipped.
			NodeList textNodesList = stdSvgDoc.getElementsByTagName("tspan"); 
		    if(textNodesList!=null && textNodesList.getLength()>0){
		  	for(int s=0; s<textNodesList.getLength()  ; s++){
					Node textNode = textNodesList.item(s);
					if(textNode.getNodeType() == Node.ELEMENT_NODE){
						/*
						 * Read the attributes maxChars, numberOfLines
						 */
						Element currentElement = (Element)textNode;
						// A value of "NaN" for maxChars or numberOfLines becomes 0; any other
						// non-numeric value throws, and the whole update returns null.
						if(currentElement.hasAttribute("bayTypeId") && currentElement.hasAttribute("linkId") && currentElement.hasAttribute("maxChars") && currentElement.hasAttribute("maxChars") && currentElement.hasAttribute("numberOfLines")){
							
							if(!currentElement.getAttribute("maxChars").equals("NaN"))
								maxChars = Integer.parseInt(currentElement.getAttribute("maxChars"));
							else
								maxChars=0;
							
							if(!currentElement.getAttribute("numberOfLines").equals("NaN"))
							    maxLines = Integer.parseInt(currentElement.getAttribute("numberOfLines"));
							else
								maxLines=0;
							
							NodeList children = currentElement.getChildNodes();
							int numels = children.getLength();
							
							String value = currentElement.getAttribute("linkId");
							
							
							/* Fetching Description for the current iterated stowage bay */
							if (value.equals("bayDescription") || value.equals("fbayDescription") || value.equals("rbayDescription")) {
								if (value.equals("bayDescription") || value.equals("fbayDescription")) {
									if(!currentElement.getAttribute("bayTypeId").equals("NaN"))
										stowageBayId = Long.parseLong(currentElement.getAttribute("bayTypeId"));
									else
										stowageBayId=0L;
								} else if (value.equals("rbayDescription")) {
									if(!currentElement.getAttribute("rbayTypeId").equals("NaN"))
										stowageBayId = Long.parseLong(currentElement.getAttribute("rbayTypeId"));
									else
										stowageBayId=0L;
								}
								
								if(stowageBayId > 0){
									// Children are removed from last to first, and the list is
									// fetched again after each removal, until the element is
									// empty.
									while(numels > 0){
										Node cElement = children.item(numels - 1);
										currentElement.removeChild(cElement);
										children = currentElement.getChildNodes();
										numels = children.getLength();
									}
									
									// A missing map entry gives null. The contains checks below
									// return false for null, and the null later becomes "EMPTY".
									desc = newDescs.get(stowageBayId);
									
									// Only these six listed characters are changed, each to a
									// plain letter or removed; other accented characters pass
									// through unchanged.
									if(org.apache.commons.lang.StringUtils.contains(desc , 'º')){
										desc = org.apache.commons.lang.StringUtils.remove(desc, 'º');
									}
									
									if(org.apache.commons.lang.StringUtils.contains(desc , "í")){
										desc = org.apache.commons.lang.StringUtils.replace(desc, "í", "i");
									}
									
									if(org.apache.commons.lang.StringUtils.contains(desc, "ó")){
										desc = org.apache.commons.lang.StringUtils.replace(desc, "ó", "o");
									}
									
									if(org.apache.commons.lang.StringUtils.contains(desc, "ñ")){
										desc = org.apache.commons.lang.StringUtils.replace(desc, "ñ", "n");
									}
									
									if(org.apache.commons.lang.StringUtils.contains(desc, "ú")){
										desc = org.apache.commons.lang.StringUtils.replace(desc, "ú", "u");
									}
									
									if(org.apache.commons.lang.StringUtils.contains(desc, "á")){
										desc = org.apache.commons.lang.StringUtils.replace(desc,"á","a");
									}
									
									if(desc ==null)
										desc="EMPTY";
									
									children = currentElement.getChildNodes();
									numels = children.getLength();
									
									/* WrapingBynumberOfLines */
									String wrappedString =
										org.apache.commons.lang.WordUtils.wrap(desc, maxChars, null, true);
									/* getting line by line */
									String[] lines = wrappedString.split( System.getProperty( "line.separator" ) );
									// Keeps at most maxLines lines. Example: "FRONT GALLEY
									// STORAGE" with maxChars 10 wraps to FRONT, GALLEY and
									// STORAGE, and maxLines 2 keeps only the first two. A maxLines
									// of 0 writes no lines.
									for( int i=0; i<lines.length  & i<=maxLines-1; i++ ){
										
										/* Logic for appedning new tspan nodes to the Elements */
										Element newElem = stdSvgDoc.createElement("tspan");
										// Each line starts at x=5, and every line after the first
										// moves down by 12 through dy.
										newElem.setAttribute("x", "5");
										if(i != 0)
											newElem.setAttribute("dy", "12");
										newElem.appendChild(stdSvgDoc.createTextNode(lines[i]));
										
										currentElement.appendChild(newElem);
									}
									
								}
							}
							
							
							/* Fetching Passclass for the current iterated stowage bay */
							if (value.equals("xChange-Class") || value.equals("fxChange-Class") || value.equals("rxChange-Class")) {
								if (value.equals("xChange-Class") || value.equals("fxChange-Class")) {
									if(!currentElement.getAttribute("bayTypeId").equals("NaN"))
										stowageBayId = Long.parseLong(currentElement.getAttribute("bayTypeId"));
									else
										stowageBayId=0L;
								} else if (value.equals("rxChange-Class")) {
									if(!currentElement.getAttribute("rbayTypeId").equals("NaN"))
										stowageBayId = Long.parseLong(currentElement.getAttribute("rbayTypeId"));
									else
										stowageBayId=0L;
								}
								
								if(stowageBayId > 0){
									while(numels > 0){
										Node cElement = children.item(numels - 1);
										currentElement.removeChild(cElement);
										children = currentElement.getChildNodes();
										numels = children.getLength();
									}
									
									passclassStr = passClass.get(stowageBayId);  
									
									if(passclassStr ==null)
										passclassStr="-";								
									
									// Any value containing "null", such as a stored "null" text,
									// is shown as "-" like a missing entry.
									if(org.apache.commons.lang.StringUtils.contains(passclassStr, "null"))
										passclassStr="-";

									Element newElem = stdSvgDoc.createElement("tspan");
									newElem.appendChild(stdSvgDoc.createTextNode(passclassStr));									
									currentElement.appendChild(newElem);
								}
							}							

						}
						
					}
				}
			}
		    // The changes are made on a copy, and the in-memory document is replaced only when
		    // serialization succeeds. This method returns null on any failure.
		    updatedBytearry = getBytesArrayFromDocument(stdSvgDoc);  
		    if (updatedBytearry != null) {
		    	doc = stdSvgDoc;
		    }

		}catch(Exception e){
			System.out.println(e.toString());
		}

		return updatedBytearry;		
	}

	
	/**
	 * This method is used for getting the svg height information
	 * 
	 * @return float (height)
	 */
	public float getSVGHeight() {
		// A missing, relative or non-numeric height throws inside the try and gives 768; a null
		// doc does the same. Example: "100%" gives 768, and "600" gives 600.0.
		float height;
		try {
			Element rootElement = doc.getDocumentElement();

			height = Float.parseFloat(rootElement.getAttribute("height"));
			 		

		} catch (Exception ex) {
			height = 768;

		}
		return height;
	}

	/**
	 * This method is used for getting the svg width information
	 * 
	 * @return float (width)
	 */
	public float getSVGWidth() {
		// Same fallback rule as the height, with 1024 as the default.
		float width;
		try {
			Element rootElement = doc.getDocumentElement();

			width = Float.parseFloat(rootElement.getAttribute("width"));

		} catch (Exception ex) {
			width = 1024;

		}
		return width;
	}
	
	
	/**
	 * Same passes as getStandardSVG, except images are kept and turned into embedded data URIs.
	 * The serializer renames group, sector and curve but leaves splitimage tags as they are.
	 */
	public byte[] getStandardSVGForLabel() throws Exception {
		
		if (svgFileBtyeArray != null) {
			try {			
				Element rootElement = doc.getDocumentElement();
				rootElement.setAttribute("xmlns:xlink","http://www.w3.org/1999/xlink");
				if (rootElement.getAttribute("height").equals("100%")) {
					rootElement.setAttribute("height", "768");
				}
				if (rootElement.getAttribute("width").equals("100%")) {
					rootElement.setAttribute("width", "1024");
				} 

				// parsing the line elements
				try {
					parseLines();
				} catch (Exception e) {
				}

				// parsing the rect elements
				try {
					parseRectangles();
				} catch (Exception e) {
				}

				// parsing the ellipse elements
				try {
					parseEllipses();
				} catch (Exception e) {
				}

				// parsing the polygon elements
				try {
					parsePolygons();
				} catch (Exception e) {
				}

				// parsing the polyline elements
				try { 
					parsePolylines();
				} catch (Exception e) {
				}

				// parsing the text elements
				try {
					parseText();
				} catch (Exception e) {
				}

				// parsing the sector elements
				try {
					parseSectors();
				} catch (Exception e) {
				}

				// parsing the curve elements
				try {
					parseCurves();
				} catch (Exception e) {
				}

				// parsing the image elements
				try {
					// Runs before the group pass, so images inside groups are converted before the
					// groups get their transform.
					parseImagesForLabel();
				} catch (Exception e) {
				} 

				// parsing the group elements
				try {
					parseGroups();
				} catch (Exception e) {
				}	

				return getBytesArrayFromDocumentForLabel(doc);				
			} catch (Exception e) {
				throw new Exception(
						"Exception while converting the Galley Planning SVG");
			}

		}
		return null;

	}


	/**
	 * For each image, each CDATA child's text is put after a fixed "data:image/gif;base64," prefix
	 * in xlink:href. The image then loses type, linkId, entityId, font-family, font-size and fill,
	 * and the CDATA itself. The prefix names gif whatever the content is. A missing drawingtool
	 * ends the pass for the remaining images.
	 */
	private void parseImagesForLabel() throws Exception {
		/** ***************************************************** */
		/* *****************Images******************************** */
		/** ***************************************************** */
		try {		
			
			Element rootElement = doc.getDocumentElement(); 
			NodeList imageNodesList = doc.getElementsByTagName("image");
			for (int s = 0; s < imageNodesList.getLength(); s++) {
				Node imageNode = imageNodesList.item(s);

				if (imageNode.getNodeType() == Node.ELEMENT_NODE) {
					Element currentElement = (Element) imageNode;
					NodeList drawingtoolElementList = currentElement
							.getElementsByTagName("drawingtool");
					Element drawingtoolElement = (Element) drawingtoolElementList
							.item(0);

					NodeList imageChildNodesList = currentElement
							.getChildNodes();
					for (int j = 0; j < imageChildNodesList.getLength(); j++) {
						Node imageChildNode = imageChildNodesList.item(j);

						if (imageChildNode.getNodeType() == Node.CDATA_SECTION_NODE) {

							// The CDATA text is used as it stands, so it must already be base64
							// for the data URI to be valid.
							currentElement
									.setAttribute(
											"xlink:href",
											"data:image/gif;base64,"
													+ imageChildNode
															.getNodeValue());
							
							
							currentElement.removeAttribute("type");


							currentElement.removeAttribute("linkId");
							
							currentElement.removeAttribute("entityId");
							
							currentElement.removeAttribute("font-family");

							currentElement.removeAttribute("font-size");

							 currentElement.removeAttribute("fill");
							 
                            currentElement.removeChild(imageChildNode);
						} 
					}

					// The drawingtool is removed after the CDATA loop, and removeChild needs it to
					// be a direct child of the image.
					currentElement.removeChild(drawingtoolElement);
				}

			}
			

		} catch (Exception e) {
			throw new Exception("Exception while processing the Image elements in the SVG");
		}
	}
	
	/**
	 * Same serialization as getBytesArrayFromDocument but without the splitimage rename, so
	 * splitimage tags keep their name in label output.
	 */
	private byte[] getBytesArrayFromDocumentForLabel(Document doc) {
		try{
			
			DOMSource domSource = new DOMSource(doc);
	        StringWriter writer = new StringWriter();
	        StreamResult result = new StreamResult(writer);
	        TransformerFactory tf  = TransformerFactory.newInstance();
	        Transformer  transformer = tf.newTransformer();
	        transformer.transform(domSource, result);		 
	        String documentStr=writer.toString();
	        documentStr = documentStr.replaceAll("(</?)group(?=[\\s/>])", "$1g");
	        documentStr = documentStr.replaceAll("(</?)sector(?=[\\s/>])", "$1path");
	        documentStr = documentStr.replaceAll("(</?)curve(?=[\\s/>])", "$1path");
	        return (documentStr.getBytes("UTF-8"));
		} catch (TransformerException ex) {			
			return null;
		}catch(Exception e){
			// Failures other than transformer errors are printed and give null, the same as a
			// transformer failure.
			e.printStackTrace();
			System.out.println("FRom SVGConverter.Java -->"+e.toString());
		}
		return null;
	}
}
