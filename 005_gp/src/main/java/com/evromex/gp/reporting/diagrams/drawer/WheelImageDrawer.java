/*
 * Reads the wheel image from the classpath on every drawWheel call and draws it at its own size,
 * placed at the rectangle's top-left corner; the rectangle's width and height are not used.
 */
package com.evromex.gp.reporting.diagrams.drawer;

import java.awt.Graphics2D;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;

import javax.imageio.ImageIO;

public class WheelImageDrawer {
    private final String imageName;

    public WheelImageDrawer() {
        imageName = "/images/containerWheel.png";
    }

    public void drawWheel(Graphics2D g2d, Rectangle2D rect) {
        try (InputStream in = getClass().getResourceAsStream(imageName)) {
            final BufferedImage wheel = ImageIO.read(in);
            g2d.drawImage(wheel, null, (int)rect.getX(), (int)rect.getY());
        } catch (IOException e) {
            e.printStackTrace();
        }

    }
}
