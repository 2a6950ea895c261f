/*
 * Tests that the stowage highlight mutator tolerates a null map, an empty map and an unparseable
 * bay id, and that a colour mapped to a bay id becomes a styled rect at the start of the matching
 * bay group. Each test builds a fresh SVG document with Batik's DOM implementation, appends one or
 * two "g" elements carrying type and stowageBayId attributes under the root, and calls mutate. The
 * first three tests pass as long as mutate throws nothing; only testSimpleHighlight checks the
 * resulting DOM.
 */
package com.evromex.gp.reporting.jasper.renderer.mut;

import com.evromex.gp.reporting.jasper.render.mut.StowageHighlightSvgDomMutator;
import com.evromex.gp.reporting.jasper.render.mut.SvgDomMutator;

import java.io.IOException;
import java.util.Collections;

import org.apache.batik.dom.svg.SVGDOMImplementation;
import org.junit.Assert;
import org.junit.Test;
import org.w3c.dom.DOMImplementation;
import org.w3c.dom.Element;
import org.w3c.dom.svg.SVGDocument;

public class StowageHighlightMutatorTest {
    @Test
    public void testNullHighlights() throws IOException {
        // highlights may be null if none have been supplied as it is an
        // optional parameter
        SvgDomMutator mutator = new StowageHighlightSvgDomMutator(null);

        DOMImplementation impl = SVGDOMImplementation.getDOMImplementation();
        String svgNS = "http://www.w3.org/2000/svg";
        // A null doctype still yields a document whose root element is "svg" in the SVG namespace,
        // which the groups below are attached to.
        SVGDocument doc = (SVGDocument) impl.createDocument(svgNS, "svg",
                null);

        Element svgRoot = doc.getDocumentElement();

        Element g1 = doc.createElementNS(svgNS, "g");
        g1.setAttribute("type", "bayType");
        // Bay 12 has no colour in any of these maps, so nothing is expected to change here.
        g1.setAttribute("stowageBayId", "12");
        svgRoot.appendChild(g1);

        // No assertions follow, so this test fails only if mutate throws.
        mutator.mutate(doc);
    }

    @Test
    public void testEmptyHighlights() {
        // highlights may be empty if none have been supplied as it is an
        // optional parameter
        SvgDomMutator mutator = new StowageHighlightSvgDomMutator(
                Collections.emptyMap());

        DOMImplementation impl = SVGDOMImplementation.getDOMImplementation();
        String svgNS = "http://www.w3.org/2000/svg";
        SVGDocument doc = (SVGDocument) impl.createDocument(svgNS, "svg",
                null);

        Element svgRoot = doc.getDocumentElement();

        Element g1 = doc.createElementNS(svgNS, "g");
        g1.setAttribute("type", "bayType");
        g1.setAttribute("stowageBayId", "12");
        svgRoot.appendChild(g1);

        mutator.mutate(doc);
    }

    @Test
    public void testBadEntityId() {
        // an entity id that is not a valid long must not stop the
        // processing of the document
        SvgDomMutator mutator = new StowageHighlightSvgDomMutator(
                Collections.emptyMap());

        DOMImplementation impl = SVGDOMImplementation.getDOMImplementation();
        String svgNS = "http://www.w3.org/2000/svg";
        SVGDocument doc = (SVGDocument) impl.createDocument(svgNS, "svg",
                null);

        Element svgRoot = doc.getDocumentElement();

        Element g1 = doc.createElementNS(svgNS, "g");
        g1.setAttribute("type", "bayType");
        // "xxx" cannot be parsed as a long, so the mutator has to cope with an id it cannot look
        // up.
        g1.setAttribute("stowageBayId", "xxx");
        svgRoot.appendChild(g1);

        mutator.mutate(doc);
    }

    @Test
    public void testSimpleHighlight() {
        // The map key is the Long 10, so g1's text id "10" must be turned into a number before it
        // can match.
        SvgDomMutator mutator = new StowageHighlightSvgDomMutator(
                Collections.singletonMap(10L, "#123456"));

        DOMImplementation impl = SVGDOMImplementation.getDOMImplementation();
        String svgNS = "http://www.w3.org/2000/svg";
        SVGDocument doc = (SVGDocument) impl.createDocument(svgNS, "svg",
                null);

        Element svgRoot = doc.getDocumentElement();

        Element g1 = doc.createElementNS(svgNS, "g");
        g1.setAttribute("type", "bayType");
        g1.setAttribute("stowageBayId", "10");
        svgRoot.appendChild(g1);

        Element g2 = doc.createElementNS(svgNS, "g");
        g2.setAttribute("type", "bayType");
        // Bay 13 has no entry in the map, so g2 is expected to stay empty, although this is not
        // asserted.
        g2.setAttribute("stowageBayId", "13");
        svgRoot.appendChild(g2);

        mutator.mutate(doc);

        // g1 had no children before mutate, so any first child must have been added by it.
        Assert.assertNotNull("g1 should now have a rect in it", g1.getFirstChild());

        Assert.assertEquals("first element should be the coloured rect",
                g1.getFirstChild().getNodeName(), "rect");
        // The style must match exactly: fill-opacity 0.6, no stroke, and the mapped colour
        // "#123456" as the fill, so changing the opacity or the order of the properties breaks
        // this test.
        Assert.assertEquals("element should be styled with the colour",
                ((Element) g1.getFirstChild()).getAttribute("style"),
                "fill-opacity:0.6;stroke:none;fill:#123456");
    }
}
