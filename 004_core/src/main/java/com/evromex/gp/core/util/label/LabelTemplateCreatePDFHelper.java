/*
 * Renders an SVG label onto a PDF sheet. createPDFFromSVG reads the label size with SVGConvertor
 * and applies page settings through LabelPDFHelper. It then fills cellsPerRow × 3 table cells,
 * each holding a vector template that Batik paints from the same SVG bytes. The Batik factory,
 * bridge context and builder are instance fields set in createPDFFromSVG and read by getLabelSVG,
 * so getLabelSVG works only after that setup, and two concurrent calls on one instance overwrite
 * each other's fields. The getLabelImage overloads draw through Batik's PrintTranscoder instead,
 * and getImage rasterises the SVG to PNG.
 */
package com.evromex.gp.core.util.label;

import com.evromex.gp.core.util.graphics.SVGConvertor;
import com.evromex.gp.domain.LabelConfigurationSetting;
import com.itextpdf.text.Document;
import com.itextpdf.text.Image;
import com.itextpdf.text.ImgTemplate;
import com.itextpdf.text.pdf.PdfContentByte;
import com.itextpdf.text.pdf.PdfPCell;
import com.itextpdf.text.pdf.PdfPTable;
import com.itextpdf.text.pdf.PdfTemplate;
import com.itextpdf.text.pdf.PdfWriter;

import java.awt.Graphics2D;
import java.awt.print.PageFormat;
import java.awt.print.Paper;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import org.apache.batik.bridge.BridgeContext;
import org.apache.batik.bridge.DocumentLoader;
import org.apache.batik.bridge.GVTBuilder;
import org.apache.batik.bridge.UserAgent;
import org.apache.batik.bridge.UserAgentAdapter;
import org.apache.batik.dom.svg.SAXSVGDocumentFactory;
import org.apache.batik.gvt.GraphicsNode;
import org.apache.batik.transcoder.TranscoderInput;
import org.apache.batik.transcoder.TranscoderOutput;
import org.apache.batik.transcoder.image.PNGTranscoder;
import org.apache.batik.transcoder.print.PrintTranscoder;
import org.apache.batik.util.XMLResourceDescriptor;
import org.apache.log4j.Logger;
import org.w3c.dom.svg.SVGDocument;

public class LabelTemplateCreatePDFHelper {
	Logger logger = Logger.getLogger(LabelTemplateCreatePDFHelper.class);	
	/**
	 * These three fields are shared between createPDFFromSVG, which replaces them on every call,
	 * and getLabelSVG, which uses them for each cell.
	 */
	protected SAXSVGDocumentFactory factory;
	protected BridgeContext ctx;
	protected GVTBuilder builder;

	/**
	 * Failures are rethrown as an unchecked exception; ostream may then hold a partial PDF.
	 */
	public void createPDFFromSVG(LabelConfigurationSetting setting, byte[] svgBytes, OutputStream ostream) {
		String parser = XMLResourceDescriptor.getXMLParserClassName();
		factory = new SAXSVGDocumentFactory(parser);
		UserAgent userAgent = new UserAgentAdapter();
		DocumentLoader loader = new DocumentLoader(userAgent);
		ctx = new BridgeContext(userAgent, loader);
		ctx.setDynamicState(BridgeContext.DYNAMIC);
		builder = new GVTBuilder();
		LabelPDFHelper helper = new LabelPDFHelper();
		
		ByteArrayInputStream bin = null;
		Document document = null;
		try {
			
			SVGConvertor convertor = new SVGConvertor(svgBytes);
			// The casts drop fractions, so an SVG 144.6 units high gives a 144-point template.
			int height = (int) convertor.getSVGHeight();
			int width = (int) convertor.getSVGWidth();
			
			document = new Document();
			 // The writer binds the document to ostream. It must exist before open, and it also
			 // supplies the direct content that each label template is created from.
			 PdfWriter writer = PdfWriter.getInstance(document, ostream);
			 
			// Size and margins are applied before open so that the first page already uses them.
			document = helper.applyDocumentSettings(document, setting);

			document.open();
			PdfPTable table = helper.getTableForPDF(setting);
			
			// fixed-width columns: label width plus cell spacing; three rows of labels
            PdfPCell cell;
            // For example, a 144-point label with cellSpacing 0.1 gives a 151.2-point column,
            // matching the cell's right padding. With 3 cells per row, the table is 453.6 points
            // wide.
            float columnWidth = (width) + (setting.getCellSpacing() * 72);
            float[] columnWidths = new float[setting.getCellsPerRow()];
            for(int j = 0; j < setting.getCellsPerRow(); j++) {
            	columnWidths[j] = columnWidth;
            }
            table.setTotalWidth(columnWidths);
            // With a locked width, the table is exactly cellsPerRow × columnWidth wide, and the
            // percentage set in getTableForPDF is ignored.
            table.setLockedWidth(true);
            // The loop fills exactly three full rows. For example, 4 cells per row gives 12 cells.
            for (int i = 0; i < setting.getCellsPerRow() * 3; i++) {
                cell = helper.getCellForPDF(setting);
                // Each cell gets its own fresh stream over the SVG bytes and its own template,
                // because a stream is consumed by one parse.
                Image svgImage = Image.getInstance(getLabelSVG(writer, new ByteArrayInputStream(svgBytes), height, width));
                cell.addElement(svgImage);
                table.addCell(cell);
            }
            document.add(table);
            document.close();
            		
		} catch (Exception e) {
			throw new RuntimeException(e);
		} finally {
			try {
				if (bin != null){
					bin.close();
				}
			} catch (IOException e) {
				logger.info("Exception in closing byteArrayInputStream::" + e);
			}
			// Closing again in finally ensures the document is closed even when an earlier step
			// throws.
			try{
				if (document != null) {
					document.close();
				}
			}catch(Exception exp){
				logger.info("Exception in closing document::" + exp);
			}
		}

	}
    
    /**
     * Paints the parsed SVG as vectors onto a template of width × height points. It needs the
     * fields set up in createPDFFromSVG. An IOException is rethrown as an unchecked exception.
     */
    private PdfTemplate getLabelSVG(PdfWriter writer, ByteArrayInputStream binput, int height, int width) {
    	
		    	PdfContentByte cb = writer.getDirectContent();
		    	// The template is sized in points to the label, and the Graphics2D drawn on it
		    	// writes PDF vector operations rather than pixels.
		    	PdfTemplate template = cb.createTemplate(width, height);
		    	Graphics2D g2d = template.createGraphics(width, height);		    	
		    	
		    	try {
		    		// No document URI is given, so the SVG is parsed only from the stream.
		    		SVGDocument labelDoc = factory.createSVGDocument(null, binput);
		    		GraphicsNode labelGraphics = builder.build(ctx, labelDoc);
		    		labelGraphics.paint(g2d);
				} catch (IOException e) {
					throw new RuntimeException(e);
				} finally {
					// Disposing in finally finishes the drawing into the template even when
					// parsing or building fails.
					g2d.dispose();
				}		    	 	
		    
		    return template;
    }
    
    /**
     * Transcoding with a null output only loads the SVG into the PrintTranscoder. print then
     * paints page 0 onto a Paper sized to imageWidth × imageHeight. Any failure is logged at info
     * level and null is returned, so callers must check for null.
     */
    public ImgTemplate getLabelImage(PdfWriter writer, ByteArrayInputStream binput, int imageHeight, int imageWidth) {
    	
    	ImgTemplate img = null;
		try {
		    	PdfContentByte cb = writer.getDirectContent();
		    	    				
			    PdfTemplate template = cb.createTemplate(imageWidth, imageHeight);
			    Graphics2D g2 = template.createGraphics(imageWidth, imageHeight);
	        	PrintTranscoder prm = new PrintTranscoder();
	        	TranscoderInput ti = new TranscoderInput(binput);
	        	prm.transcode(ti, null);	        	
	        	PageFormat pg = new PageFormat();
	        	Paper pp = new Paper();
	        	
	        	pp.setSize(imageWidth, imageHeight);
	        	pp.setImageableArea(0, 0, imageWidth, imageHeight);
	        	pg.setPaper(pp);
	        	prm.print(g2, pg, 0);
	        	g2.dispose();
	        	img = new ImgTemplate(template);
		    
		} catch (Exception e) {
			logger.info(e.toString());
		}
		return img;
	}
    
    /**
     * Behaves like the other overload but always uses a 200 × 200-point area, so larger or smaller
     * SVGs are fitted to that square by the transcoder's page setup.
     */
    public ImgTemplate getLabelImage(PdfWriter writer, ByteArrayInputStream binput) {
    	
    	ImgTemplate img = null;
		try {
		    	int height = 200;
		    	int width = 200;
		    	
		    	PdfContentByte cb = writer.getDirectContent();
		    	    				
			    PdfTemplate template = cb.createTemplate(width, height);
			    Graphics2D g2 = template.createGraphics(width, height);
	        	PrintTranscoder prm = new PrintTranscoder();
	        	TranscoderInput ti = new TranscoderInput(binput);
	        	prm.transcode(ti, null);	        	
	        	PageFormat pg = new PageFormat();
	        	Paper pp = new Paper();
	        	
	        	pp.setSize(width, height);
	        	pp.setImageableArea(0, 0, width, height);
	        	pg.setPaper(pp);
	        	prm.print(g2, pg, 0);
	        	g2.dispose();
	        	img = new ImgTemplate(template);
		    
		} catch (Exception e) {
			logger.info(e.toString());
		}
		return img;
	}
	
	
    
	/**
	 * Rasterises the SVG to PNG at width × height pixels, then places the PNG at width × height
	 * points. For example, a height of 144 gives a 144-pixel-high PNG shown 144 points high.
	 */
	private Image getImage(byte[] svgBytes, int height, int width) throws Exception {
		byte[] pngBytes = null;

        // Create a PNG transcoder
        PNGTranscoder t = new PNGTranscoder();
        // Set the transcoding hints.

        t.addTranscodingHint(PNGTranscoder.KEY_HEIGHT, new Float(height));
        t.addTranscodingHint(PNGTranscoder.KEY_WIDTH, new Float(width));
        // Create the transcoder input.
        TranscoderInput input = new TranscoderInput(new ByteArrayInputStream(svgBytes));
        // Create the transcoder output.
         ByteArrayOutputStream ostream = new ByteArrayOutputStream();
         TranscoderOutput output = new TranscoderOutput(ostream);

        t.transcode(input, output);
         pngBytes = ostream.toByteArray();
        ostream.close();

        Image image = Image.getInstance(pngBytes);
        image.scaleAbsoluteHeight(height);
        image.scaleAbsoluteWidth(width);
        // This records the resolution in the image. The placed size still comes from the
        // scaleAbsolute calls above.
        image.setDpi(600, 600);
        return image;
	}
}
