/*
 * Fades each bay band whose stowage id is not in the given set by appending an 80%-opaque white
 * rectangle over it, and leaves bands with a null id alone. The inherited mutate finds the bands
 * and passes each band's group, id, offset and height.
 */
package com.evromex.gp.reporting.jasper.render.mut;

import java.util.Set;

import org.w3c.dom.Element;
import org.w3c.dom.svg.SVGDocument;

public class FadeInvalidStowageSvgDomMutator extends StowageSvgDomMutator {  
	
	Set<Long> validStowages;
	
	public FadeInvalidStowageSvgDomMutator(Set<Long> validStowages) {
		this.validStowages = validStowages;
	}

	@Override
	public void mutateStowageGroup(SVGDocument document, Element group, Long stowageBayId, Double y, Double height) {
        if (stowageBayId != null && !validStowages.contains(stowageBayId)) {
        	Element rectangle = document.createElementNS(group.getNamespaceURI(), "rect");
			rectangle.setAttributeNS(null, "style", "fill:white;fill-opacity:0.8;stroke:none");
			rectangle.setAttributeNS(null, "x", "0");
			rectangle.setAttributeNS(null, "y",  y.toString());
			if (height != null){
				rectangle.setAttributeNS(null, "height", height.toString());
			}else{
				// When the band height is null, the rectangle takes the group's own height
				// attribute.
				rectangle.setAttributeNS(null, "height",  group.getAttributeNS(null, "height")); 
			}
			
			rectangle.setAttributeNS(null, "width",  group.getAttributeNS(null, "width")); 
			
			// Appending puts the rectangle after the group's other children, so it paints over
			// them.
			group.appendChild(rectangle);
		} // Else do nothing
	}

	
}
