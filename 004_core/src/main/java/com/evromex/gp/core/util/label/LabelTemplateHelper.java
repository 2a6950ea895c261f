/*
 * Reads SVG label templates whose text elements carry an "Id" attribute and fills them with values
 * from a separate XML string. getFieldCodes lists those Ids, while getTransformedLabelStdSVG
 * parses the template and the values document and matches each Id to an attribute of a labelvalues
 * element. For each match, setLabelValue word-wraps the value across the text element's tspan
 * children. getBytesArrayFromDocument then serializes the edited document and renames some tags
 * before the bytes go to SVGConvertor. All methods are static and share no state.
 */
package com.evromex.gp.core.util.label;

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

import org.apache.commons.lang.WordUtils;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

public class LabelTemplateHelper {

    /**
     * Returns the Ids of all text elements in document order joined by commas, so Ids "name" and
     * "qty" give "name,qty", and a duplicate Id appears twice. Null input, a parse failure or a
     * template without Ids all yield the empty string.
     */
    public static String getFieldCodes(byte[] svgFileBtyeArray) {
        String fieldCodes = "";

        if (svgFileBtyeArray != null) {
            try {
                DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
                // do not resolve external entities or DTDs from the parsed input
                dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
                dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
                dbf.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
                DocumentBuilder db;
                db = dbf.newDocumentBuilder();
                Document doc = db.parse(new ByteArrayInputStream(svgFileBtyeArray));

                doc.getDocumentElement().normalize();

                NodeList textNodesList = doc.getElementsByTagName("text");
                
                for (int s = 0; s < textNodesList.getLength(); s++) {
                	Node textNode = textNodesList.item(s);
                    if (textNode.getNodeType() == Node.ELEMENT_NODE) {
                        Element currentElement = (Element) textNode;
                        // DOM getAttribute returns an empty string for a missing attribute, so the
                        // emptiness test is what skips text elements without an Id; the name "Id"
                        // is matched case-sensitively.
                        if (currentElement.getAttribute("Id") != null &&
                                !"".equals(currentElement.getAttribute("Id"))) {
                        	if (!"".equals(fieldCodes)) {
                        		fieldCodes = fieldCodes + ",";
                        	}
                        	fieldCodes = fieldCodes + currentElement.getAttribute("Id");
                        }
                    }
                }
				return fieldCodes;
            }
            catch(Exception e) {
                System.out.println(e.toString());
            }
        }
        return fieldCodes;
    }
    
    /**
     * On any failure the untouched template is passed to getStandardSVG rather than
     * getStandardSVGForLabel. If that conversion also throws, null is returned.
     */
    public static byte[] getTransformedLabelStdSVG(byte[] svgFileBtyeArray, String labelValuesString) {
        byte[] stdSVGByteArray = null;
        
        try {
            DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
            // do not resolve external entities or DTDs from the parsed input
            dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
            dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            dbf.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
            
            DocumentBuilder db = dbf.newDocumentBuilder();
            Document labelSvgDoc = db.parse(new ByteArrayInputStream(svgFileBtyeArray));
            labelSvgDoc.getDocumentElement().normalize();

            // The same builder parses the values string, which must be well-formed XML or the
            // whole method falls back to the untouched template.
            Document labelValuesDoc = db.parse(new InputSource(new StringReader(labelValuesString)));
            labelValuesDoc.getDocumentElement().normalize();
           
            Element labelValuesElement = null;
            NodeList labelValuesNodesList = labelValuesDoc.getElementsByTagName("labelvalues");
            // If several labelvalues elements exist, the loop keeps only the last one.
            for (int i = 0; i < labelValuesNodesList.getLength(); i++) {
                Node labelValuesNode = labelValuesNodesList.item(i);
                if (labelValuesNode.getNodeType() == Node.ELEMENT_NODE) {
                    labelValuesElement = (Element) labelValuesNode;
                }
            }
            
            NodeList textNodesList = labelSvgDoc.getElementsByTagName("text");
            
            if (textNodesList != null && textNodesList.getLength() > 0) {
	            for (int s = 0; s < textNodesList.getLength(); s++) {
	                Node textNode = textNodesList.item(s);
	                //check the current node is an element node and process it
	                if (textNode.getNodeType() == Node.ELEMENT_NODE) {
	                    Element currentElement = (Element) textNode;
	                    if (currentElement.getAttribute("Id") != null &&
	                            !"".equals(currentElement.getAttribute("Id"))) {
	                        // The value is the labelvalues attribute named after the text Id, so
	                        // Id="qty" with labelvalues qty="12" yields "12". hasAttribute keeps
	                        // an empty attribute as a real value that blanks the text, while an
	                        // absent one leaves the template text as it is.
	                        String valueToSet = labelValuesElement != null
	                                && labelValuesElement.hasAttribute(currentElement.getAttribute("Id"))
	                                ? labelValuesElement.getAttribute(currentElement.getAttribute("Id"))
	                                : null;
	                        if (labelValuesElement != null && valueToSet != null) {
	                            setLabelValue(currentElement, valueToSet);
	                        }
	                    }
	                }
	            }
            }
            stdSVGByteArray = new SVGConvertor(getBytesArrayFromDocument(labelSvgDoc)).getStandardSVGForLabel();
            return stdSVGByteArray;
        }
        catch(Exception e) {
        	try {
        		stdSVGByteArray = new SVGConvertor(svgFileBtyeArray).getStandardSVG();
			} catch (Exception e1) {
				e1.printStackTrace();
			}
            System.out.println(e.toString());
        }
        return stdSVGByteArray;
    }
    
    /**
     * Replaces the text of an element's tspan children with the value, wrapped to the width given
     * by a tspan "max" attribute.
     */
    private static void setLabelValue(Element element, String valueToSet) {
        NodeList tspanNodesList = element.getElementsByTagName("tspan");
        int max = 0;
        
        String[] lines = null;
        int length = 0;
        int numLines = 0;
        
        // Only "max" attributes on tspans up to and including the first text-only tspan are read,
        // and the last one found wins.
        for(int i = 0; i < tspanNodesList.getLength(); i++) {
            Element cElement = (Element)tspanNodesList.item(i);
            if (cElement.hasAttribute("max")) {
                max = Integer.parseInt(cElement.getAttribute("max"));
            }
            // A target tspan is one whose single child is a text node; tspans holding nested
            // markup or several nodes are never written.
            if(cElement.getChildNodes().getLength() ==1 && cElement.getChildNodes().item(0).getNodeType() == Node.TEXT_NODE) {
            	String wrappedString = WordUtils.wrap(valueToSet, max);
                // WordUtils.wrap breaks lines with the system line separator, so the split uses it
                // too. With max 10, "Fresh apple juice" becomes three lines: "Fresh", "apple" and
                // "juice".
                lines = wrappedString.split(System.getProperty("line.separator"));
                numLines = lines.length;
            	break;
            }
        }
        
        // Writes one wrapped line into each target tspan in order. Lines beyond the number of
        // targets are dropped, and targets beyond the number of lines keep their template text.
        // With no target tspan, numLines stays 0 and nothing changes.
        for(int i = 0; i < tspanNodesList.getLength(); i++) {
            Element cElement = (Element)tspanNodesList.item(i);
            if(length >= numLines) {
                break;
            }
            if(cElement.getChildNodes().getLength() == 1 && cElement.getChildNodes().item(0).getNodeType() == Node.TEXT_NODE) {
                String newLine = lines[length];
                cElement.setTextContent(newLine);
                length++;
            }
        }
    }
    
    /**
     * Serializes with the identity transformer and returns null if the transform fails.
     */
    private static byte[] getBytesArrayFromDocument(Document doc) {
        try {
            DOMSource domSource = new DOMSource(doc);
            StringWriter writer = new StringWriter();
            StreamResult result = new StreamResult(writer);
            TransformerFactory tf = TransformerFactory.newInstance();
            Transformer transformer = tf.newTransformer();
            transformer.transform(domSource, result);
            String documentStr = writer.toString();
            // These replacements rename only the element names in start and end tags, so attribute
            // values and content are left as they are.
            documentStr = documentStr.replaceAll("(</?(?:[\\w.-]+:)?)group(?=[\\s/>])", "$1g");
            documentStr = documentStr.replaceAll("(</?(?:[\\w.-]+:)?)sector(?=[\\s/>])", "$1path");
            documentStr = documentStr.replaceAll("(</?(?:[\\w.-]+:)?)curve(?=[\\s/>])", "$1path");
            return documentStr.getBytes(Charset.forName("UTF-8"));
        } catch (TransformerException ex) {
        }
        return null;
    }

}
