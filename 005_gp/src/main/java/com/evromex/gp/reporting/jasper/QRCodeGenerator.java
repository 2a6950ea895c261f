/*
 * Static entry point taking a graphics context, a rectangle and text.
 */
package com.evromex.gp.reporting.jasper;

import java.awt.Graphics2D;
import java.awt.geom.Rectangle2D;

public class QRCodeGenerator {

	// currently draws nothing
	public static void generate(Graphics2D g, Rectangle2D r, String textToWrite) {
	}	
}
