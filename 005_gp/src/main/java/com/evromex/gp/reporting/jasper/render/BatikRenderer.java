/*
 * Renders SVG bytes into report images using Batik. The first call to render or getDimension
 * parses the bytes into a graphics tree and records the document size, and both are cached for
 * later calls. Optional mutators are then run against the parsed DOM. Render stretches the
 * document to fill the target rectangle and paints the cached tree onto a copy of the caller's
 * graphics. The renderer reports no hyperlink image areas.
 */
package com.evromex.gp.reporting.jasper.render;

import com.evromex.gp.reporting.jasper.render.mut.SvgDomMutator;

import java.awt.Graphics2D;
import java.awt.geom.AffineTransform;
import java.awt.geom.Dimension2D;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import net.sf.jasperreports.engine.ImageMapRenderable;
import net.sf.jasperreports.engine.JRAbstractSvgRenderer;
import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JRRuntimeException;
import net.sf.jasperreports.engine.JasperReportsContext;
import net.sf.jasperreports.engine.util.JRLoader;

import org.apache.batik.bridge.BridgeContext;
import org.apache.batik.bridge.GVTBuilder;
import org.apache.batik.bridge.UserAgent;
import org.apache.batik.bridge.UserAgentAdapter;
import org.apache.batik.bridge.ViewBox;
import org.apache.batik.dom.svg.SAXSVGDocumentFactory;
import org.apache.batik.dom.svg.SVGDOMImplementation;
import org.apache.batik.dom.svg.SVGDocumentFactory;
import org.apache.batik.ext.awt.image.GraphicsUtil;
import org.apache.batik.gvt.GraphicsNode;
import org.w3c.dom.DOMImplementation;
import org.w3c.dom.Element;
import org.w3c.dom.svg.SVGDocument;
import org.w3c.dom.svg.SVGPreserveAspectRatio;

public class BatikRenderer extends JRAbstractSvgRenderer implements ImageMapRenderable {
    
    private static final long serialVersionUID = 10200L;
    private byte[] svgData;
    private List<SvgDomMutator> mutators;
    /**
     * Transient, so after deserialization these are null and ensureSvg rebuilds them from svgData
     * on first use.
     */
    private transient GraphicsNode rootNode;
    private transient Dimension2D documentSize;

    /**
     * UserAgentAdapter.
     */
    protected static class JRUserAgent extends UserAgentAdapter {
        /**
         * Millimeters per pixel at 72 DPI.
         */
        public float getPixelUnitToMillimeter() {
            // One pixel at 72 DPI is 25.4 / 72 ≈ 0.3528 mm, so SVG lengths convert as on a 72 DPI
            // device.
            return 0.35277777777777777777777777777778f;
        }
        
        /**
         * If the default broken-link handling throws, returns an empty SVG document sized from the
         * referencing element's width and height attributes, so rendering can go on without the
         * linked resource.
         */
        @Override
        public SVGDocument getBrokenLinkDocument(Element e, String url, String message) {
            try {
                return super.getBrokenLinkDocument(e, url, message);
            } catch (Exception ex) {
                ex.printStackTrace();
                DOMImplementation impl = SVGDOMImplementation.getDOMImplementation();
                String svgNS = "http://www.w3.org/2000/svg";
                SVGDocument doc = (SVGDocument) impl.createDocument(svgNS, "svg", null);
                Element svgRoot = doc.getDocumentElement();
                svgRoot.setAttributeNS(null, "width", e.getAttribute("width"));
                svgRoot.setAttributeNS(null, "height", e.getAttribute("height"));
                return doc;
            }
        }
    }
    
    /**
     * @param svgData byte array containing SVG code
     */
    public BatikRenderer(byte[] svgData, List<SvgDomMutator> mutators) {
        System.setProperty("org.apache.batik.warn_destination", "false");
        this.svgData = svgData;
        this.mutators = mutators;
    }

    public void render(Graphics2D grx, Rectangle2D rectangle) throws JRException {
        
        ensureSvg();
        
        // Aspect ratio is not preserved, so each axis scales on its own: a 200x100 document drawn
        // into a 400x400 rectangle is scaled by 2 horizontally and by 4 vertically.
        AffineTransform transform =
            ViewBox.getPreserveAspectRatioTransform(
                new float[]{
                    0,
                    0,
                    (float) documentSize.getWidth(),
                    (float) documentSize.getHeight()
                },
                // preserveAspectRatio: none
                SVGPreserveAspectRatio.SVG_PRESERVEASPECTRATIO_NONE,
                true,
                (float)rectangle.getWidth(),
                (float)rectangle.getHeight());
        
        // The translate and scale go onto a copy, which is disposed afterwards, so the caller's
        // graphics keeps its transform.
        Graphics2D graphics = (Graphics2D) grx.create();
        
        try {
            // apply transform
            graphics.translate(rectangle.getX(), rectangle.getY());
            graphics.transform(transform);
            
            // One cached tree is shared by every render call on this renderer, so painting is
            // serialized on it.
            synchronized (rootNode) {
                rootNode.paint(graphics);
            }
        } finally {
            graphics.dispose();
        }
    }
    
    public Dimension2D getDimension(JasperReportsContext jasperReportsContext) {
        try {
            ensureSvg();
            return documentSize;
        } catch (JRException e) {
            throw new JRRuntimeException(e);
        }
    }
    
    /**
     * Synchronized, so concurrent first calls build the tree only once. Parse IOExceptions are
     * rethrown as JRRuntimeException.
     */
    protected synchronized void ensureSvg() throws JRException {
        if (rootNode != null) {
            return;
        }
        
        try {
            UserAgent userAgent = new JRUserAgent();
            SVGDocumentFactory documentFactory = new SAXSVGDocumentFactory(userAgent.getXMLParserClassName(), true);
            documentFactory.setValidating(userAgent.isXMLParserValidating());
            
            SVGDocument document = documentFactory.createSVGDocument(null, new ByteArrayInputStream(svgData));
            
            BridgeContext ctx = new BridgeContext(userAgent);
            // Dynamic state makes Batik keep the graphics tree bound to the DOM, which is what
            // lets the mutators' DOM changes, applied after the build, affect painting.
            ctx.setDynamicState(BridgeContext.DYNAMIC);
            
            GVTBuilder builder = new GVTBuilder();
            rootNode = builder.build(ctx, document);
            documentSize = ctx.getDocumentSize();
            if (mutators != null) {
                for (SvgDomMutator mutator : mutators) {
                    mutator.mutate(document);
                }
            }
        } catch (IOException e) {
            throw new JRRuntimeException(e);
        }
    }
    
    /**
     * Paints normally and returns no hyperlink list.
     */
    public List renderWithHyperlinks(Graphics2D grx, Rectangle2D rectangle) throws JRException {
        render(grx, rectangle);
        return null;
    }
    
    public List getImageAreaHyperlinks(Rectangle2D renderingArea) throws JRException {
        return null;
    }
    
    public boolean hasImageAreaHyperlinks() {
        return false;
    }
    
    protected Graphics2D createGraphics(BufferedImage bi) {
        return GraphicsUtil.createGraphics(bi);
    }
    
    /**
     * Reads the whole stream into memory first, because parsing happens later from the byte array.
     */
    public static BatikRenderer getInstance(InputStream svgDataStream, List<SvgDomMutator> mutators) throws JRException {
        byte[] data = JRLoader.loadBytes(svgDataStream);
        return new BatikRenderer(data, mutators);
    }
}
