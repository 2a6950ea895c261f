/*
 * Contract for objects that edit an SVG document in place.
 */
package com.evromex.gp.reporting.jasper.render.mut;

import org.w3c.dom.svg.SVGDocument;

public interface SvgDomMutator
{
	void mutate(SVGDocument document);
}
