package com.evromex.gp.reporting.diagrams.drawer;

import com.evromex.gp.reporting.diagrams.entities.Container;
import com.evromex.gp.reporting.diagrams.entities.ContainerContents;

import java.awt.AlphaComposite;
import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Composite;
import java.awt.GradientPaint;
import java.awt.Graphics2D;
import java.awt.Paint;
import java.awt.Stroke;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.net.URL;
import java.text.DecimalFormat;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import javax.imageio.ImageIO;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Draws a container as a shaded box with a slot number column on the right, optional wheels
 * underneath and its sub-containers placed by slot and TSU range.
 */
public class BasicContainerDiagram {
    private static final Log LOG = LogFactory.getLog(BasicContainerDiagram.class);
    // space taken up by the border as a propotion of the image size
    private static final double BOARDER_PROP = 0.01;
    // minimum space taken up by the slot number (right panel) as a % of image width
    private static final double SLOT_NUMBER_PROP = 0.07;
    // space betwen the wheels and the edge of the contents box.
    private static final double WHEEL_EDGE_SPACE = 5;
    // The widest TSU that can be drawn.
    private static final double WIDEST_TSU = 72;
    // the largest expected number of slots that can appear in the container
    private static final double LARGEST_SLOT_COUNT = 14;
    // The bottom right corner of the diagram box will be aligned in a way that the horizontal distance will be based on
    // this ratio
    private static final double WIDTH_HEIGHT_RATIO = 5.142857142857143;
    // The wheel height is this total proportion of the diagram height
    private static final double WHEEL_PROP = 0.07;


    private final Container container;
    private final BufferedImage wheelImage;
    private final Rectangle2D drawingArea;
    // contents will be highlighted if their id matches
    private final Collection<Long> exchangeIds;
    // contents will be highlighted if their code matches
    private final Collection<String> exchangeCodes;


    public BasicContainerDiagram(Container container, Collection<Long> exchangeIds, Collection<String> exchangeCodes, Rectangle2D drawingArea) {
        this.container = container;
        this.drawingArea = drawingArea;
        this.exchangeIds = exchangeIds;
        this.exchangeCodes = exchangeCodes;
        // A missing or unreadable wheel image leaves wheelImage null, so draw reserves no wheel
        // space and drawWheels draws nothing.
        final URL imageUrl = getClass().getResource("/images/containerWheel.png");
        BufferedImage wheelImage;
        if(imageUrl != null) {
            try {
                wheelImage = ImageIO.read(imageUrl);
            } catch (IOException e) {
                e.printStackTrace();
                wheelImage = null;
            }
        } else {
            wheelImage = null;
        }
        this.wheelImage = wheelImage;
    }

    /**
     * The height of the diagram will always be the height of the drawing area, the width will depend on the size of the
     * height, the size of the container and the width ration
     * @param origGraphic the graphics to draw on
     */
    public void draw(Graphics2D origGraphic) {
        // Works on a copy so stroke, font and composite changes do not leak into the caller's
        // graphics.
        final Graphics2D g = (Graphics2D)origGraphic.create();
        g.setStroke(new BasicStroke(0.5f));
        final double imageHeight = drawingArea.getHeight();
        // find the width
        double imageWidth = drawingArea.getWidth();
        // The bottom WHEEL_PROP of the height is kept free for wheels only when there are wheels
        // to draw.
        final double wheelSpace = (container != null && wheelImage != null && container.getNumberOfWheels() != null &&
                container.getNumberOfWheels() > 0) ? WHEEL_PROP * imageHeight : 0;
        // Containers shallower than 5.14 TSU per slot are narrowed, e.g. depth 36 with 14 slots
        // gives 36 / 72 = 0.5 of the drawing width; deeper ones use the full width.
        if(!(container.getSlotDepthTsu().doubleValue() > WIDTH_HEIGHT_RATIO * container.getNumberOfSlots())) {
            // width will be less than the drawing area width and the box
            // will be sized so the TSUS are relative to their counterparts in an standard distance container.
            imageWidth = Math.min((container.getSlotDepthTsu().doubleValue() / (container.getNumberOfSlots().doubleValue() * WIDTH_HEIGHT_RATIO)) * drawingArea.getWidth(), drawingArea.getWidth());
        }
        // Centred in the drawing area; the extra -1 keeps the outline inside the area.
        final Rectangle2D outerBox = new Rectangle2D.Double(
            drawingArea.getCenterX() - imageWidth / 2.0,
            drawingArea.getCenterY() - imageHeight / 2.0,
            imageWidth - 1,
            imageHeight - wheelSpace - 1);
        // the outer border
        Paint oldPaint = g.getPaint();
        Paint gradient =
                new GradientPaint((float)outerBox.getX(),
                        (float)outerBox.getY(),
                        Color.decode("0xF4F4F4"),
                        (float)outerBox.getX(),
                        (float)(outerBox.getY() + outerBox.getHeight()),
                        Color.decode("0xD9D8D8"));
        g.setPaint(gradient);
        g.fill(outerBox);
        final Paint lineGradient =
                new GradientPaint((float)outerBox.getX(),
                        (float)outerBox.getY(),
                        Color.decode("0xA2A1A1"),
                        (float)outerBox.getX(),
                        (float)(outerBox.getY() + outerBox.getHeight()),
                        Color.decode("0xB9B8B8"));
        g.setPaint(lineGradient);
        g.draw(outerBox);
        final double boarder = BOARDER_PROP * Math.min(drawingArea.getWidth(), drawingArea.getHeight());
        final Rectangle2D innerBox = new Rectangle2D.Double(outerBox.getX() + boarder,
                outerBox.getY() + boarder,
                outerBox.getWidth() - boarder * 2,
                outerBox.getHeight() - boarder * 2);
        // draw the slot number column along the right side of the inner box
        final double slotWidth = drawSlots(g, innerBox.getX() + innerBox.getWidth(), innerBox.getY(), SLOT_NUMBER_PROP * drawingArea.getWidth(),
                innerBox.getHeight(), container.getHiddenSlots());
        // the contents box is to the left of the slot column
        final Rectangle2D contentsBox = new Rectangle2D.Double(innerBox.getX(),
                innerBox.getY(),
                innerBox.getWidth() - boarder - slotWidth,
                innerBox.getHeight());
        gradient =
                new GradientPaint((float)contentsBox.getX(),
                        (float)contentsBox.getY(),
                        Color.decode("0xEAEAEA"),
                        (float)contentsBox.getX(),
                        (float)(contentsBox.getY() + contentsBox.getHeight()),
                        Color.decode("0xC8C7C7"));
        g.setPaint(gradient);
        g.fill(contentsBox);
        // reset the paint
        g.setPaint(oldPaint);
        // Wheels sit directly under the outer box, in the space taken off its height, and span
        // only the contents width.
        drawWheels(g, contentsBox.getX(), outerBox.getY() + outerBox.getHeight(), contentsBox.getWidth(), wheelSpace);
        drawContents(g, contentsBox, false);
        g.setPaint(lineGradient);
        g.draw(contentsBox);
        // When a filter is given and this container does not match it, the whole diagram is faded
        // and only matching sub-containers are drawn again at full strength.
        if((exchangeIds != null && !exchangeIds.contains(container.getExchangeTypeId())) ||
            (exchangeCodes != null && !exchangeCodes.contains(container.getExchangeTypeCode()))) {
            // paint a translucent white layer over the whole diagram to make it fade, then redraw the matching
            // contents on top
            final Composite oldComposite = g.getComposite();
            g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 0.7f));
            g.setColor(Color.WHITE);
            g.fill(drawingArea);
            g.setComposite(oldComposite);
            drawContents(g,contentsBox,true);
        }
        g.setPaint(oldPaint);
        g.dispose();
    }

    private void drawContents(Graphics2D g, Rectangle2D box, boolean forExchanges) {
        // the height of the slots
        final double slotHeight = box.getHeight() / container.getNumberOfSlots();
        // Slot depth is taken as a whole number, so a fractional depth is truncated.
        final double tsuWidth = box.getWidth() / container.getSlotDepthTsu().intValue();
        float fontSize = findFontSize(g, (int)(slotHeight * 0.45));
        g.setFont(g.getFont().deriveFont(fontSize));
        for(ContainerContents cc : container.getContents()) {
            if(cc.getPart() instanceof Container) {
                final Container subContainer = (Container)cc.getPart();
                if(forExchanges &&
                        ((exchangeIds != null && !exchangeIds.contains(subContainer.getExchangeTypeId())) ||
                          (exchangeCodes != null && !exchangeCodes.contains(subContainer.getExchangeTypeCode())))) {
                    // In the highlight pass only matching sub-containers are redrawn.
                    continue; // BAIL !!
                }
                final double trayX = box.getX() + cc.getStartTsu() * tsuWidth;
                double slotPos;
                // Slots from the last visible slot on are shifted down by the hidden slot count,
                // e.g. 14 slots with last visible slot 10 puts slot 10 at row 14.
                if(cc.getSlotNo() >= container.getLastVisibleSlot()) {
                    // if this is a slot that is below the last visible slot then add on the hidden slots to the box.
                    slotPos = cc.getSlotNo() + (container.getNumberOfSlots().doubleValue()-container.getLastVisibleSlot());
                } else {
                    slotPos = cc.getSlotNo();
                }
                // The slot number marks the tray's bottom row; the tray reaches up by its own slot
                // height.
                final double trayY = box.getY() + (slotPos - subContainer.getSlotHeight()) * slotHeight;
                // height of the tray in pixels
                final double trayHeight = subContainer.getSlotHeight() * slotHeight;
                final double trayWidth = (cc.getEndTsu() - cc.getStartTsu()) * tsuWidth;
                Color colour;
                // An empty or undecodable colour falls back to the default grey.
                if(subContainer.getColour() != null && subContainer.getColour().length() > 0) {
                    try {
                        colour = Color.decode(subContainer.getColour());
                    } catch (NumberFormatException e) {
                        colour = Color.decode("0xD9D8D8");
                    }
                } else {
                    colour = Color.decode("0xD9D8D8");
                }
                final Rectangle2D containerBox = new Rectangle2D.Double(trayX, trayY, trayWidth, trayHeight);
                // the outer container box
                Paint gradient =
                        new GradientPaint((float)containerBox.getX(),
                                (float)containerBox.getY(),
                                Color.decode("0xF4F4F4"),
                                (float)containerBox.getX(),
                                (float)(containerBox.getY() + containerBox.getHeight()),
                                colour);
                g.setPaint(gradient);
                g.fill(containerBox);
                g.setColor(Color.decode("0x515151"));
                String rem = drawString(g, subContainer.getContainerCode() + " - " + subContainer.getContainerName(), containerBox.getX() + 2,
                        containerBox.getY() + 2 + g.getFontMetrics().getAscent(), containerBox.getWidth() - 2, true, "");
                int i = 1;
                // Each extra line is drawn only if one more line would still fit below it with a 4
                // pixel margin; otherwise the rest is cut on one last line ending in "...".
                while(rem != null && rem.length() > 0) {
                    if((g.getFontMetrics().getAscent() + g.getFontMetrics().getHeight() * i + g.getFontMetrics().getHeight())+4 < trayHeight) {
                        rem = drawString(g, rem, containerBox.getX() + 2,
                                containerBox.getY() + 2 + g.getFontMetrics().getAscent() + g.getFontMetrics().getHeight() * i,
                                containerBox.getWidth() - 2, true, "");
                        i++;
                    } else {
                        drawString(g, rem, containerBox.getX() + 2,
                                containerBox.getY() + 2 + g.getFontMetrics().getAscent() + g.getFontMetrics().getHeight() * i,
                                containerBox.getWidth() - 2, false, "...");
                        rem = null;
                    }
                }

                g.setColor(Color.decode("0xABAAAA"));
                g.draw(containerBox);
            }
        }
        // Dividers are drawn only in the first pass so the highlight pass does not repeat them.
        if(!forExchanges) {
            // draw the horizontal slot divider lines
            Stroke oldStroke = g.getStroke();
            g.setStroke(new BasicStroke(1f));
            g.setColor(Color.decode("0x616161"));
            for(Integer slotDivider : container.getDividerSlot()) {
                // Only dividers strictly between the top and the container's slot height are
                // drawn.
                if(slotDivider < container.getSlotHeight() && slotDivider > 0) {
                    g.drawLine((int)(box.getX()+2),
                            (int)(box.getY() + slotDivider * slotHeight),
                            (int)(box.getX()+box.getWidth() -1),
                            (int)(box.getY() + slotDivider * slotHeight));
                }
            }
            g.setStroke(oldStroke);
        }
    }

    /**
     * Draws the slot number column ending at endx. The column is at least minWidth wide and grows to fit the
     * widest slot label.
     * @param g the graphics
     * @param endx the right x coordinate for the column
     * @param y the top y coordinate for the column
     * @param minWidth the minimum width of the column
     * @param height the height of the column
     * @param hiddenSlots slot numbers that are not to be drawn
     * @return the width of the slot column
     */
    private double drawSlots(Graphics2D g, double endx, double y, double minWidth, double height, List<String> hiddenSlots) {
        // half slots double the number of slot rows
        boolean halfSlots = container.isHasHalfSlots();
        int multi;
        if(halfSlots) {
            multi = 2;
        } else {
            multi = 1;
        }
        // With half slots, 7 slots become 14 rows labelled 1, 1.5, 2 ... 7.5.
        int slotCount = container.getNumberOfSlots() * multi;
        double slotHeight = height / slotCount;
        // format used for the slot labels
        final DecimalFormat df = new DecimalFormat("#.#");
        // calculate a font that will make the slot numbers 45% of the slot height
        float fontSize = findFontSize(g, (int)((height / container.getNumberOfSlots()) * 0.45));
        g.setFont(g.getFont().deriveFont(fontSize));
        // Sample of the widest label, such as "00.5" for more than 9 slots with half slots, so the
        // column always fits its labels.
        String testString = "0";
        if(container.getNumberOfSlots() > 9) testString += "0";
        if(container.isHasHalfSlots()) testString += ".5";
        double width = Math.max(minWidth, g.getFontMetrics().stringWidth(testString)+3);
        double x = endx - width;
        // the height of the slot containing the number
        double thisSlotHeight = slotHeight;
        // a counter so we have get y correct on a concealed slot
        double lastSlotPrinted = 0;
        for(int i = 1; i <= slotCount;i++) {
            // hiddenSlots must hold labels in this "#.#" form, e.g. "2" rather than "2.0", or the
            // comparison never matches.
            double slotNo = (double)i/multi;
            final String slotNoStr = df.format(slotNo);
            if(!hiddenSlots.contains(slotNoStr)) {
                // Rows from the last visible slot on take the hidden rows' height as well,
                // matching the shift in drawContents.
                if(slotNo >= container.getLastVisibleSlot()) {
                    // if this is a slot that is below the last visible slot then add on the hidden slots to the box.
                    thisSlotHeight += slotHeight * (container.getNumberOfSlots().doubleValue()-container.getLastVisibleSlot()) * multi;
                }
                final Rectangle2D slotBox = new Rectangle2D.Double(x, y + lastSlotPrinted * slotHeight, width, thisSlotHeight);
                g.setColor(Color.decode("0x7F7F7F"));
                g.fill(slotBox);
                g.setColor(Color.decode("0x416189"));
                g.draw(slotBox);
                g.setColor(Color.decode("0xFFFFFF"));
                int textHeight = g.getFontMetrics().getAscent();
                g.drawString(slotNoStr,(float)(slotBox.getX() + 2), (float)(slotBox.getCenterY() + textHeight / 2.0));
                // reset
                thisSlotHeight = slotHeight;
                // Next printed box starts below this row, so skipped rows are absorbed into the
                // following box.
                lastSlotPrinted = i;
            } else {
                // not printed - add some height to the next one
                thisSlotHeight += slotHeight;
            }
        }
        return width;
    }

    private void drawWheels(Graphics2D g, double x, double y, double width, double height) {
        if(container != null && wheelImage != null && container.getNumberOfWheels() != null && container.getNumberOfWheels() > 0) {
            // Keeps the image's aspect ratio at the given height.
            double imageWidth = height * wheelImage.getWidth() / wheelImage.getHeight();
            // space out the wheels - the edge wheels will not touch the edge of the container contents box
            if(container.getNumberOfWheels() == 1) {
                g.drawImage(wheelImage, (int)(x + width/2.0 - imageWidth/2.0), (int)y, (int)imageWidth, (int)height, null);
            } else {
                // Spreads wheels so the first starts and the last ends WHEEL_EDGE_SPACE from the
                // edges, e.g. width 300, image 20 and 3 wheels give a gap of 135 and wheels at 5,
                // 140 and 275.
                double wheelGap = (width - WHEEL_EDGE_SPACE * 2 - imageWidth)/(container.getNumberOfWheels()-1);
                for (long i = 0; container.getNumberOfWheels() > i; i++) {
                    g.drawImage(wheelImage, (int) (x + WHEEL_EDGE_SPACE + (wheelGap * i)), (int) y, (int) imageWidth, (int) height, null);
                }
            }
        }
    }

    /**
     * Draws as much of text as fits in fieldWidth and returns the trimmed rest, or null when
     * everything was drawn.
     */
    private String drawString(Graphics2D g, String text, double x, double y, double fieldWidth, boolean breakOnSpace, String ommisionString) {
        int textWidth = g.getFontMetrics().stringWidth(text);
        // if the field has no width or the text fits then draw the complete text
        if(fieldWidth <= 0 || textWidth <= fieldWidth) {
            g.drawString(text, (float)x,(float)y);
            return null;
        } else {
            // find the portion of the text that will fit in the width
            String output = text.substring(0,(int)((fieldWidth / textWidth) * text.length()));
            // make the text shorter until it will fit in
            while(g.getFontMetrics().stringWidth(output+ommisionString) > fieldWidth && output.length() > 0)
                output = output.substring(0, output.length()-1);
            // Backs up to the last space so a word is not split; with no space after the first
            // character the character cut stands.
            if(breakOnSpace) {
                int i = output.length() - 1;
                while(i > 0 && output.charAt(i) != ' ')
                    i--;
                if(i > 0)
                    output = output.substring(0, i);
            }
            g.drawString(output+ommisionString, (float)x, (float)y);
            return text.substring(output.length()).trim();
        }
    }

    /**
     * Steps through the font size until it finds a size that has the required font height
     * @param g the graphics
     * @param wantfontHeight the required font height
     * @return the font size
     */
    private float findFontSize(Graphics2D g, int wantfontHeight) {
        // Each step scales the size by wanted height over current height, e.g. height 16 at size
        // 12 wanting 8 gives size 6, and returns once the metric height is exactly the wanted
        // one or a size comes round again.
        int currHeight = g.getFontMetrics().getHeight();
        float currSize = g.getFont().getSize2D();
        final Set<Float> triedSizes = new HashSet<Float>();
        while(currHeight != wantfontHeight && triedSizes.add(currSize)) {
            final float nextSize = (float)wantfontHeight / currHeight * currSize;
            currSize = nextSize;
            currHeight = g.getFontMetrics(g.getFont().deriveFont(currSize)).getHeight();
        }
        return currSize;
    }
}
