package com.evromex.gp.reporting.jasper;

import com.evromex.gp.reporting.jasper.render.DetailedContainerRenderer;

import java.io.InputStream;

import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JRRenderable;

/**
 * Collects generators of various kind of diagrams, most of which are defined as Jasper SVG renderables
 * @see DiagramServiceDesignImpl for implementation
 *
 */
public interface DiagramService {

	/**
	 * The setters return the service itself so calls can be chained.
	 */
	DiagramService setModuleId(Long moduleId);
	DiagramService setLoadingProfileId(Long loadingProfileId);
	DiagramService setProperty(String key, Object value);
	
	JRRenderable getContainerDiagram(Long containerVersionId) throws JRException;
	DetailedContainerRenderer getDetailedContainerDiagram(Long containerVersionId) throws JRException;
	
	JRRenderable getGalleyDiagram(Long galleyId) throws JRException;
	JRRenderable populateGalleyDiagram(InputStream svgDataStream) throws JRException;
	/**
	 * In the design implementation, this is the variant that applies module-dependent mutators to
	 * the SVG before rendering.
	 */
	JRRenderable processGalleyDiagram(InputStream svgDataStream) throws JRException;

	JRRenderable qrCode(String codeString) throws JRException;
}
