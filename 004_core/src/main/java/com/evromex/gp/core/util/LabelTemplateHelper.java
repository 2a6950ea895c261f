/*
 * Reads label templates as SVG bytes through a DOM parser with external entities and DTD loading
 * turned off, and works on the SVG "text" elements that carry a non-empty "Id" attribute.
 * getFieldCodes lists those Ids. getTransformedLabelStdSVG fills each such element from a matching
 * attribute of a "labelvalues" element in a second XML string. It then serializes the document
 * through getBytesArrayFromDocument, which renames some tags, and hands the bytes to
 * SVGConvertor.getStandardSVG. Both public methods print a failure and return a fallback rather
 * than throw.
 */
package com.evromex.gp.core.util;

import com.evromex.gp.core.util.graphics.SVGConvertor;

import java.io.ByteArrayInputStream;
import java.io.StringReader;
import java.io.StringWriter;
import java.nio.charset.Charset;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

public class LabelTemplateHelper {

	public static String getFieldCodes(byte[] svgFileBtyeArray) {
		String fieldCodes = "";

		if (svgFileBtyeArray == null) {
			return fieldCodes;
		}
		try {
			DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
			// Keep external entities and DTDs from being resolved while parsing
			dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
			dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			dbf.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
			DocumentBuilder db = dbf.newDocumentBuilder();
			Document doc = db.parse(new ByteArrayInputStream(svgFileBtyeArray));
			// Normalizing merges adjacent text nodes so later text reads see one node per run.
			doc.getDocumentElement().normalize();
			NodeList textNodesList = doc.getElementsByTagName("text");

			for (int s = 0; s < textNodesList.getLength(); s++) {
				Node textNode = textNodesList.item(s);
				if (textNode.getNodeType() == Node.ELEMENT_NODE) {
					Element currentElement = (Element) textNode;
					// DOM getAttribute returns "" for a missing attribute, so the isEmpty test is
					// what skips text elements without an Id.
					if (currentElement.getAttribute("Id") != null && !currentElement.getAttribute("Id").isEmpty()) {
						// fieldCodes stays the same "" literal until the first append, so this
						// identity check puts a comma before every Id but the first; Ids "name"
						// then "qty" give "name,qty".
						if (fieldCodes != "") {
							fieldCodes = fieldCodes + ",";
						}
						fieldCodes = fieldCodes + currentElement.getAttribute("Id");
					}
				}
			}
		} catch (Exception e) {
			// A parse failure leaves the empty string as the result.
			System.out.println(e.toString());
		}

		return fieldCodes;
	}

	public byte[] getTransformedLabelStdSVG(byte[] svgFileBtyeArray, String labelValuesString) {
		byte[] stdSVGByteArray;
		try {
			DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
			// Keep external entities and DTDs from being resolved while parsing
			dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
			dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			dbf.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
			DocumentBuilder db = dbf.newDocumentBuilder();
			Document labelSvgDoc = db.parse(new ByteArrayInputStream(svgFileBtyeArray));
			labelSvgDoc.getDocumentElement().normalize();

			// The same builder, with the same entity settings, parses the values XML; a null
			// string makes this throw and sends control to the fallback below.
			Document labelValuesDoc = db.parse(new InputSource(new StringReader(labelValuesString)));
			labelValuesDoc.getDocumentElement().normalize();

			Element labelValuesElement = null;

			NodeList labelValuesNodesList = labelValuesDoc.getElementsByTagName("labelvalues");

			// If several "labelvalues" elements exist, only the last one in document order is
			// used.
			for (int i = 0; i < labelValuesNodesList.getLength(); i++) {
				Node labelValuesNode = labelValuesNodesList.item(i);
				if (labelValuesNode.getNodeType() == Node.ELEMENT_NODE) {
					labelValuesElement = (Element) labelValuesNode;
				}
			}
			
			NodeList textNodesList = labelSvgDoc.getElementsByTagName("text");

			for (int s = 0; s < textNodesList.getLength(); s++) {
				Node textNode = textNodesList.item(s);
				if (textNode.getNodeType() == Node.ELEMENT_NODE) {
					Element currentElement = (Element) textNode;
					if (currentElement.getAttribute("Id") != null
							&& !currentElement.getAttribute("Id").isEmpty()) {
						// The text element's Id names the attribute to read: Id="qty" with
						// <labelvalues qty="5"/> gives "5", and a missing attribute gives null so
						// the element keeps its text.
						String valueToSet = labelValuesElement != null
								&& labelValuesElement.hasAttribute(currentElement.getAttribute("Id")) ? labelValuesElement.getAttribute(currentElement
								.getAttribute("Id")) : null;
						if (labelValuesElement != null && valueToSet != null) {
							// setTextContent replaces all child nodes, including any nested tspan
							// elements, with one text node.
							currentElement.setTextContent(valueToSet);
						}
					}
				}
			}
			stdSVGByteArray = new SVGConvertor(getBytesArrayFromDocument(labelSvgDoc)).getStandardSVG();
		} catch (Exception e) {
			// On any failure the caller gets the original template bytes back unchanged.
			stdSVGByteArray = svgFileBtyeArray;
			System.out.println(e.toString());
		}

		return stdSVGByteArray;
	}

	/**
	 * Serializes the DOM and renames the elements "group" to "g", and "sector" and "curve" to
	 * "path", in start and end tags only; attribute values and text stay. Returns null if
	 * serialization fails.
	 */
	private byte[] getBytesArrayFromDocument(Document doc) {
		try {
			DOMSource domSource = new DOMSource(doc);
			StringWriter writer = new StringWriter();
			StreamResult result = new StreamResult(writer);
			TransformerFactory tf = TransformerFactory.newInstance();
			Transformer transformer = tf.newTransformer();
			transformer.transform(domSource, result);
			String documentStr = writer.toString();
			// The optional prefix group keeps namespace prefixes, and the lookahead stops partial
			// names: "<svg:group id=" becomes "<svg:g id=", "</group>" becomes "</g>", but
			// "<groups>" is left alone.
			documentStr = documentStr.replaceAll("(</?(?:[\\w.-]+:)?)group(?=[\\s/>])", "$1g");
			documentStr = documentStr.replaceAll("(</?(?:[\\w.-]+:)?)sector(?=[\\s/>])", "$1path");
			documentStr = documentStr.replaceAll("(</?(?:[\\w.-]+:)?)curve(?=[\\s/>])", "$1path");
			return documentStr.getBytes(Charset.forName("UTF-8"));
			
			
		} catch (TransformerException ex) {
		}
		return null;
	}
}
