/*
 * Draws a wheel centred in a given rectangle: three concentric circles sized as fractions of the
 * rectangle's shorter side, with a white, black-edged triangle on top. The fractions are fixed at
 * construction, either passed in or defaulting to 0.9, 0.4 and 0.3. drawWheel leaves the graphics
 * colour set to black.
 */
package com.evromex.gp.reporting.diagrams.drawer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.Ellipse2D;
import java.awt.geom.Rectangle2D;

public class WheelDrawer {
    private final double outerDiam; // size of the outer circle relative to the box
    /**
     * Like outerDiam, these are fractions of the shorter side; the inner black disc is filled over
     * the grey middle one, so an innerDiam below middleDiam leaves a grey ring.
     */
    private final double middleDiam;
    private final double innerDiam;

    public WheelDrawer(double outerDiam, double middleDiam, double innerDiam) {
        this.outerDiam = outerDiam;
        this.middleDiam = middleDiam;
        this.innerDiam = innerDiam;
    }

    public WheelDrawer() {
        outerDiam = 0.9;
        middleDiam = 0.4;
        innerDiam = 0.3;
    }

    public void drawWheel(Graphics2D g2d, Rectangle2D rect) {
        // draw outer circle centered in the rectangle
        final double centerX = rect.getCenterX();
        final double centerY = rect.getCenterY();
        // Scaling by the shorter side keeps the circles inside the rectangle while the fractions
        // are at most 1; a 100x60 rectangle with the defaults gives diameters 54, 24 and 18.
        final double squareSize = Math.min(rect.getWidth(), rect.getHeight());
        final double outerDiam = squareSize * this.outerDiam;
        final double middleDiam = squareSize * this.middleDiam;
        final double innerDiam = squareSize * this.innerDiam;

        g2d.setColor(Color.BLACK);
        Ellipse2D outerCircle = new Ellipse2D.Double(centerX - outerDiam / 2, centerY - outerDiam / 2, outerDiam, outerDiam);
        g2d.draw(outerCircle);
        // fill with light gray and draw border
        g2d.setColor(Color.LIGHT_GRAY);
        Ellipse2D middleCircle = new Ellipse2D.Double(centerX - middleDiam / 2, centerY - middleDiam / 2, middleDiam, middleDiam);
        g2d.fill(middleCircle);
        g2d.setColor(Color.BLACK);
        g2d.draw(middleCircle);
        // fill inner circle with black
        g2d.setColor(Color.BLACK);
        Ellipse2D innerCircle = new Ellipse2D.Double(centerX - innerDiam / 2, centerY - innerDiam / 2, innerDiam, innerDiam);
        g2d.fill(innerCircle);
        // draw a triangle
        int[] xPoints = {(int) rect.getX(), (int) centerX, (int) centerX};
        int[] yPoints = {(int) rect.getY(), (int) centerY, (int) rect.getY()};
        g2d.setColor(Color.WHITE);

        g2d.fillPolygon(xPoints, yPoints, 3);
        g2d.setColor(Color.BLACK);
        g2d.drawPolygon(xPoints, yPoints, 3);
    }

}
