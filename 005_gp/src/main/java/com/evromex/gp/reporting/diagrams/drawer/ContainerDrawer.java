/*
 * Renders a container diagram with Java2D: optional wheels and Front/Rear labels, a left box and a
 * top box, a column of numbered slot boxes, and a contents area in which each child container is
 * placed by slot and TSU range with its title and, where room allows, its contents. Layout numbers
 * come from the inner Measurements class, either built once for a fixed rectangle and mapped onto
 * each target by an affine transform, or rebuilt on every drawContainer call. drawContainer works
 * on a copy of the passed Graphics2D and disposes of it at the end, so the font, colour, stroke
 * and transform it sets stay off the caller's context. Text goes through drawString, which
 * truncates with the configured omission string to fit a field width. isContainerContentsIncluded
 * uses the same height rules to tell whether a sub-container's contents would all fit, and it can
 * answer true only for instances built with a rectangle.
 */
package com.evromex.gp.reporting.diagrams.drawer;

import com.evromex.gp.reporting.diagrams.GeneralDiagramVariables;
import com.evromex.gp.reporting.diagrams.entities.Container;
import com.evromex.gp.reporting.diagrams.entities.ContainerContents;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.GradientPaint;
import java.awt.Graphics2D;
import java.awt.Stroke;
import java.awt.geom.AffineTransform;
import java.awt.geom.Line2D;
import java.awt.geom.Rectangle2D;
import java.text.DecimalFormat;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Note that this class is optimised for repeated printing of the same container and sizes. Create an instance
 * of the class to the user for continual printing. 
 */
public class ContainerDrawer {
  private static final Log LOGGER = LogFactory.getLog(ContainerDrawer.class);
  
  private final GeneralDiagramVariables variables;
  /**
   * Layout for the rectangle passed to the four-argument constructor, or null when there was none;
   * when null, drawContainer measures each target rectangle afresh and isContainerContentsIncluded
   * returns false.
   */
  private final Measurements measurements;
  private final Container container;
  /**
   * Exchange type ids accepted as valid; a tray whose id is not listed is tinted or skipped
   * according to the variables, and a null list turns that check off.
   */
  private final List<Long> exchangeTypeIds;
  private final List<Long> equipmentTypeIds;
  private final WheelDrawer wheelDrawer = new WheelDrawer();

  
  /**
   * Constructor for instances that are to be drawn onto the same diagram multiple times
   * @param container
   * @param variables
   */
  public ContainerDrawer(Container container, Rectangle2D rect, GeneralDiagramVariables variables, List<Long>exchangeTypeIds) {
    this.container = container;
    this.variables = variables;
    this.exchangeTypeIds = exchangeTypeIds;
    this.equipmentTypeIds = null;
    // Measuring here lets later drawContainer calls reuse one layout; a null rect makes the
    // instance behave like one built by the three-argument constructor.
    if (rect != null)
      this.measurements = new Measurements(rect, this.container, this.variables);
    else
      this.measurements = null;
  }
  
  /**
   * Constructor for instances that are drawn directly onto the diagram
   * @param container
   * @param variables
   */
  public ContainerDrawer(Container container, GeneralDiagramVariables variables, List<Long>exchangeTypeIds) {
    this.container = container;
    this.variables = variables;
    // With no stored measurements, each drawContainer call lays out its own target rectangle, and
    // isContainerContentsIncluded returns false.
    this.measurements = null;
    this.exchangeTypeIds = exchangeTypeIds;
    this.equipmentTypeIds = null;
  }

  /**
   * Adjust the font size to fit the wanted size of the height.
   * Note that Java doesn't return quite the exact same height when scaling using deriveFont, which is annoying.
   * 
   * @return the font size
   */
  private float findFontSize(Graphics2D g2d, int wantfontHeight) {
    // Starts from the current font's size and measured line height; the target is in the same
    // units as FontMetrics.getHeight.
    int currHeight = g2d.getFontMetrics().getHeight();
    float currSize = g2d.getFont().getSize2D();
    // Each size tried is remembered, so the search stops if sizes begin to cycle between values
    // whose heights straddle the target, rather than looping forever.
    Set<Float> triedSizes = new HashSet<Float>();
    
    while (currHeight != wantfontHeight && triedSizes.add(currSize)) {
      // Rescales in proportion to the height error and remeasures, because deriveFont does not
      // give an exactly proportional height. For example, wanting 12 when size 12.0 measures 15
      // tries size 9.6 next. The loop ends once the measured height equals the target exactly,
      // or once a size comes round again.
      float nextSize = (float)wantfontHeight / currHeight * currSize;
      currSize = nextSize;
      // Each candidate is derived from g2d's unchanged font and only measured, so every step
      // scales from the same base font.
      currHeight = g2d.getFontMetrics(g2d.getFont().deriveFont(currSize)).getHeight();
    }
    
    // When no size hits the target exactly, the returned size can give a slightly different
    // height; callers still step lines by the target height.
    return currSize;
  }
  
  
  /**
   * The main drawing method. Draws the container into the area described by rect.
   * @param origG2d
   * @param realRect
   */
  public void drawContainer(Graphics2D origG2d, Rectangle2D realRect) {
    // Works on a copy, so the font, colour, stroke and transform changes below stay local; the
    // copy is disposed of at the end.
    Graphics2D g2d = (Graphics2D)origG2d.create();
    g2d.setColor(Color.BLACK);
    
    Measurements measure;
    if (measurements != null) {
      // Maps the layout measured for origRect onto realRect, so the Measurements built in the
      // constructor are reused instead of recomputed. For example, an origRect 200 wide drawn into
      // a realRect 400 wide scales by 2. Points are shifted so the origRect corner is at the
      // origin, scaled, then moved to the realRect corner.
      g2d.transform(AffineTransform.getTranslateInstance(realRect.getX(), realRect.getY()));
      g2d.transform(AffineTransform.getScaleInstance(realRect.getWidth() / measurements.origRect.getWidth(), realRect.getHeight() / measurements.origRect.getHeight()));
      g2d.transform(AffineTransform.getTranslateInstance(-measurements.origRect.getX(), -measurements.origRect.getY()));
      // From here on, coordinates are in origRect space; the transform scales strokes and text
      // along with the geometry.
      measure = measurements;
    }
    else {
      // Built for realRect on each call, so no transform is applied and coordinates are those of
      // the caller's context.
      measure = new Measurements(realRect, this.container, this.variables);
    }
    
    // measure.rect can be smaller than the target, because Measurements removes the header strip
    // and any scaling margin, so the bottom and right edges are taken from it.
    double bottom = measure.rect.getY() + measure.rect.getHeight();
    double rightMost = measure.rect.getX() + measure.rect.getWidth();
    
    int textHeight;
    // A positive configured font height rescales the font and sets the line step; otherwise the
    // current font's natural height is used, for example 15 when the font measures 15.
    if (variables.getFontHeight() > 0) {
      g2d.setFont(g2d.getFont().deriveFont(findFontSize(g2d, variables.getFontHeight())));
      textHeight = variables.getFontHeight();
    } else {
      textHeight = g2d.getFontMetrics().getHeight();
    }
    
    // Metrics of the regular font, taken once; they supply ascent, descent and most widths even
    // while a bold font is set later.
    FontMetrics curFontMetrics = g2d.getFontMetrics();

    // 1. the wheels etc
    if (container.getNumberOfWheels() != null && measure.wheelDiam > 0) {
      if (container.getNumberOfWheels() > 1) {
        // Spreads the wheels so the first starts half a diameter in from the left edge. For
        // example, width 300, diameter 20 and 3 wheels give a gap of (300 - 40) / 2 = 130, so the
        // wheels start at x+10, x+140 and x+270.
        double wheelsSpace = (measure.rect.getWidth() - (measure.wheelDiam * 2)) / (container.getNumberOfWheels() - 1);
        double allWheelsStart = measure.rect.getX() + (measure.wheelDiam * .5);
        
        for (int i = 0; i < container.getNumberOfWheels(); i++) {
          double wheelStart = allWheelsStart + (wheelsSpace * i);
          // Each wheel sits in a square whose bottom meets the bottom of measure.rect, inside the
          // strip that Measurements left out of the slot height.
          wheelDrawer.drawWheel(g2d, new Rectangle2D.Double(wheelStart, bottom - measure.wheelDiam, measure.wheelDiam, measure.wheelDiam));
        }
      } else {
        wheelDrawer.drawWheel(g2d, new Rectangle2D.Double(measure.rect.getCenterX(), bottom - measure.wheelDiam, measure.wheelDiam, measure.wheelDiam));
      }
      
      // The labels sit just above measure.rect, in the header strip Measurements reserves when
      // wheels are drawn; lifting the baseline by the descent keeps descenders clear of the top
      // edge.
      if (variables.isDrawFrontAndBackText()) {
        Font oldFont = g2d.getFont();
        g2d.setFont(oldFont.deriveFont(Font.BOLD));
        g2d.drawString("Front", (float)measure.rect.getX(), (float)(measure.rect.getY() - curFontMetrics.getDescent()));
        // Right-aligned using the bold metrics, since the bold font is set at this point.
        g2d.drawString("Rear", (float)(measure.rect.getX() + measure.rect.getWidth() - g2d.getFontMetrics().stringWidth("Rear")), (float)(measure.rect.getY() - curFontMetrics.getDescent()));
        g2d.setFont(oldFont);
      }
    }
    
    // 2. the reading progression box (left)
    if (measure.frontBoxWidth > 1)
      g2d.draw(new Rectangle2D.Double(measure.rect.getX(), measure.rect.getY(), measure.frontBoxWidth, measure.rect.getHeight() - measure.wheelDiam));
    
    // 3. the port box (top)
    if (measure.topBoxHeight > 1)
      g2d.draw(new Rectangle2D.Double(measure.rect.getX() + measure.frontBoxWidth, measure.rect.getY(), measure.rect.getWidth() - measure.frontBoxWidth, measure.topBoxHeight));

    // 4. the slot indicator
    if (container.getNumberOfSlots() != null && container.getNumberOfSlots() > 0 && variables.getSlotNoPosition() != 0) {
      DecimalFormat df = new DecimalFormat("#.#");
      
      // a. quickly check the subposition slots are shown in the diagram
      int multi;
      // With half slots each slot is split in two, so 3 slots give 6 boxes labelled by the "#.#"
      // format, such as 1, 1.5 and 2, with whole numbers printed without a decimal.
      if (container.isHasHalfSlots())
        multi = 2;
      else
        multi = 1;

      int slotCount = container.getNumberOfSlots() * multi;
      // Hidden slots are matched against the formatted label, so entries must be written exactly
      // as "#.#" prints them, for example "2" and not "2.0".
      List<String> hiddenSlots = container.getHiddenSlots();
      // Index of the last box drawn; each new box starts lastSlotPrinted steps down, so the space
      // of a hidden slot is taken up by the next visible box.
      int lastSlotPrinted = 0;
      
      // slotNoHeight is the height of a whole slot, so with half slots each box is half that.
      double slotHeight = measure.slotNoHeight / multi;
      double thisSlotHeight = slotHeight;
      
      
      for (int i = 1; i <= slotCount; i++) {
        double slotNo = (double)i / multi;
        String numberText = df.format(slotNo);
        
        // A slot at or past the last visible slot adds the height of the slots beyond it to its
        // box; for example, with 10 slots and last visible slot 8, slot 8's box grows to 1 + (10 -
        // 8) = 3 slot heights.
        if (slotNo >= container.getLastVisibleSlot()) {
          thisSlotHeight += slotHeight * (container.getNumberOfSlots() - container.getLastVisibleSlot()) * multi;
        }
        
        // A hidden slot draws nothing; its height is carried in thisSlotHeight so the next visible
        // box stretches over it.
        if (!hiddenSlots.contains(numberText)) {
          Rectangle2D slotNoBox = null;
          if (variables.getSlotNoPosition() > 0) {
            slotNoBox = new Rectangle2D.Double(rightMost - measure.slotNoWidth, measure.rect.getY() + measure.topBoxHeight + (lastSlotPrinted * slotHeight), measure.slotNoWidth, thisSlotHeight);
          } else {
            slotNoBox = new Rectangle2D.Double(measure.rect.getX() + measure.frontBoxWidth, measure.rect.getY()  + measure.topBoxHeight + (lastSlotPrinted * slotHeight), measure.slotNoWidth, thisSlotHeight);
          }
          g2d.draw(slotNoBox);

          // TODO: if the slotNo has a quantity, we need to note this in the box 
          int textWidth = curFontMetrics.stringWidth(numberText);
          // Centres the label: half the text width left of the box centre, and half the ascent
          // below it as an approximate vertical centre.
          g2d.drawString(numberText, 
                         (int) slotNoBox.getCenterX() - (textWidth / 2), 
                         (int) slotNoBox.getCenterY() + (curFontMetrics.getAscent() / 2));
          
          // After a box is drawn the running height goes back to a single step.
          lastSlotPrinted = i;
          thisSlotHeight = slotHeight;
        } else {
          thisSlotHeight += slotHeight;
        }
      }
      
      // We may need to fill in the last box
      if (lastSlotPrinted != slotCount) {
        // When the final slots are hidden, one box covers the space from the last drawn box to the
        // end; thisSlotHeight has grown one step per hidden slot past its one-step reset, so that
        // step is removed. Leaving aside the last-visible rule, with slots 9 and 10 of 10 hidden
        // after slot 8 is drawn, thisSlotHeight reaches 3 steps and the box is 2 steps high.
        Rectangle2D slotNoBox = null;
        if (variables.getSlotNoPosition() > 0) {
          slotNoBox = new Rectangle2D.Double(rightMost - measure.slotNoWidth, measure.rect.getY() + measure.topBoxHeight + (lastSlotPrinted * slotHeight), measure.slotNoWidth, thisSlotHeight - slotHeight);
        } else {
          slotNoBox = new Rectangle2D.Double(measure.rect.getX() + measure.frontBoxWidth, measure.rect.getY()  + measure.topBoxHeight + (lastSlotPrinted * slotHeight), measure.slotNoWidth, thisSlotHeight - slotHeight);
        }
        g2d.draw(slotNoBox);
      }
    }

    // 5. the container area
    Rectangle2D contentsRect; 
    // The contents area lies right of the left box and below the top box, ends above the wheel
    // strip, and gives up slotNoWidth on whichever side the slot column is drawn.
    if (variables.getSlotNoPosition() == 0) {
      contentsRect = new Rectangle2D.Double(measure.rect.getX() + measure.frontBoxWidth, measure.rect.getY() + measure.topBoxHeight, measure.rect.getWidth() - measure.frontBoxWidth, measure.rect.getHeight() - measure.topBoxHeight - measure.wheelDiam);
      
    } else if (variables.getSlotNoPosition() > 0){
      contentsRect = new Rectangle2D.Double(measure.rect.getX() + measure.frontBoxWidth, measure.rect.getY() + measure.topBoxHeight, measure.rect.getWidth() - measure.frontBoxWidth - measure.slotNoWidth, measure.rect.getHeight() - measure.topBoxHeight - measure.wheelDiam);
    }
    else {
      contentsRect = new Rectangle2D.Double(measure.rect.getX() + measure.frontBoxWidth + measure.slotNoWidth, measure.rect.getY() + measure.topBoxHeight, measure.rect.getWidth() - measure.frontBoxWidth - measure.slotNoWidth, measure.rect.getHeight() - measure.topBoxHeight - measure.wheelDiam);
    }
    
    // Filled white unless the border is hidden; the outline itself is drawn after the trays, at
    // the end of the non-tray branch.
    if (!variables.isHideContainerBorder()) {
      g2d.setColor(Color.WHITE);
      g2d.fill(contentsRect);
    }
    
    // a. the background gridlines, if wanted
    // a1. the normal horizontal gridlines
    if (variables.getBackgroundGridColour() != null && container.getNumberOfSlots() != null) {
      // One horizontal line sits between each pair of slots, which makes numberOfSlots - 1 lines,
      // plus a vertical line through the middle; the colour must be a string Color.decode accepts,
      // such as "#808080".
      double gridHeight = contentsRect.getHeight() / container.getNumberOfSlots();
      g2d.setColor(Color.decode(variables.getBackgroundGridColour()));
      
      for (int i = 1; i < container.getNumberOfSlots(); i++) {
        g2d.draw(new Line2D.Double(contentsRect.getX(), 
                                   contentsRect.getY() + (gridHeight * i), 
                                   contentsRect.getX() + contentsRect.getWidth(), 
                                   contentsRect.getY() + (measure.slotNoHeight * i)));
      }
      
      // a2. the vertical gridline
      g2d.draw(new Line2D.Double(contentsRect.getX() + (contentsRect.getWidth() / 2), 
                                 contentsRect.getY(), 
                                 contentsRect.getX() + (contentsRect.getWidth() / 2), 
                                 contentsRect.getY() + contentsRect.getHeight()));
    }

    // 6. and the final thing to do is to draw the draws
    double tsuDepthActual = (contentsRect.getWidth() + variables.getGapBetweenDraws()) / container.getSlotDepthTsu();
    
    // work out text alignment point
    double containerCodeWidth = 0;
    
    // containerCodeWidth becomes the widest label among the container itself (tray mode only), its
    // direct children and their children; it sets the right-hand code column, so codes line up.
    if (measure.isTrayOrDraw) {
      containerCodeWidth = g2d.getFontMetrics(g2d.getFont().deriveFont(Font.BOLD)).stringWidth(container.getContainerCode());
    }
    
    // Child containers are measured in bold, because their titles are drawn bold, while their
    // contents and plain parts use regular metrics; isUseContainerName picks container code or
    // part number only for direct child containers, and grandchild containers are measured by
    // container code.
    for (ContainerContents cc : container.getContents()) {
      if (cc.getPart() instanceof Container) {
        if (variables.isUseContainerName()) {
          containerCodeWidth = Math.max(containerCodeWidth, g2d.getFontMetrics(g2d.getFont().deriveFont(Font.BOLD)).stringWidth(((Container)cc.getPart()).getContainerCode()));
        } else {
          containerCodeWidth = Math.max(containerCodeWidth, g2d.getFontMetrics(g2d.getFont().deriveFont(Font.BOLD)).stringWidth(cc.getPart().getPartNo()));
        }
        
        for (ContainerContents trayContents : ((Container)cc.getPart()).getContents()) {
          if (trayContents.getPart() instanceof Container) {
            containerCodeWidth = Math.max(containerCodeWidth, curFontMetrics.stringWidth(((Container)trayContents.getPart()).getContainerCode()));
          }
          else {
            containerCodeWidth = Math.max(containerCodeWidth, curFontMetrics.stringWidth(trayContents.getPart().getPartNo()));
          }
        }
      } else {
        containerCodeWidth = Math.max(containerCodeWidth, curFontMetrics.stringWidth(cc.getPart().getPartNo()));
      }
    }    

    // Non-tray mode draws each child container that spans at least one TSU; plain parts and
    // allocations with zero width are not drawn here.
    if (!measure.isTrayOrDraw) {
      for (ContainerContents cc : container.getContents()) {
        if (cc.getPart() instanceof Container && cc.getEndTsu() - cc.getStartTsu() > 0) {
          boolean titleOnly = false;
          Container tray = (Container) cc.getPart();
          
          // Ensure colour is reset for each allocation
          g2d.setColor(Color.BLACK);
          
          if (equipmentTypeIds != null && tray.getEquipmentTypeId() != null && !equipmentTypeIds.contains(tray.getEquipmentTypeId()) && 
              (variables.getInvalidEquipmentColour() != null || variables.getHideInvalidEquipment())) {
            if (variables.getHideInvalidEquipment()) {
              LOGGER.info("Hiding " + tray.getContainerCode() + " because exchangeTypeId is invalid");
              continue; // skip out of here
            }
            
            try {
              g2d.setColor(Color.decode(variables.getInvalidEquipmentColour()));
            } catch (Exception e) {
              LOGGER.warn("InvalidExchangeColour bad conversion of " + variables.getInvalidExchangeColour());
              g2d.setColor(Color.LIGHT_GRAY);
            }            
          }

          
          // A tray whose exchange type id is not in the accepted list is skipped or given the
          // invalid-exchange colour, but only when one of those settings is present; a null list
          // or null tray id turns the check off, and a colour string Color.decode rejects falls
          // back to light grey.
          if (exchangeTypeIds != null && tray.getExchangeTypeId() != null && !exchangeTypeIds.contains(tray.getExchangeTypeId()) && 
              (variables.getInvalidExchangeColour() != null || variables.getHideInvalidExchange())) {
            if (variables.getHideInvalidExchange()) {
              LOGGER.info("Hiding " + tray.getContainerCode() + " because exchangeTypeId is invalid");
              continue; // skip out of here
            }
            
            try {
              g2d.setColor(Color.decode(variables.getInvalidExchangeColour()));
            } catch (Exception e) {
              LOGGER.warn("InvalidExchangeColour bad conversion of " + variables.getInvalidExchangeColour());
              g2d.setColor(Color.LIGHT_GRAY);
            }
          }
          
          // work out what text we're using
          String containerCode;
          String containerName;
          // isUseContainerName labels the tray by container code and name; otherwise its part
          // number and part name are used.
          if (variables.isUseContainerName()) {
            containerCode = tray.getContainerCode();
            containerName = tray.getContainerName();
          }
          else {
            containerCode = tray.getPartNo();
            containerName = tray.getPartName();
          }
    
          // *************************************
          // Draw the drawer the old boring way
          // *************************************
          if (variables.getDisplayTrays() && tray.getSlotHeight() == 1) {
            // Trays one slot high, with tray display on, use this layout. It finds the highest
            // slot number below this tray's slot among all contents, and the tray fills from there
            // down to its own slot; slotAbove is 0 when nothing is above. For example, neighbours
            // at slots 2 and 5 with this tray at 7 give slotAbove 5 and a height of 2 slots.
            double slotAbove = 0;
            for (ContainerContents contCont : container.getContents()) {
                if (contCont.getSlotNo() < cc.getSlotNo() && contCont.getSlotNo() > slotAbove) {
                    slotAbove = contCont.getSlotNo();
                }
            }
            
            double slotPos; 
            // Trays at or past the last visible slot are pushed down by the slots beyond it,
            // matching the enlarged slot box; for example, with 10 slots and last visible slot 8,
            // a tray in slot 8 is placed at 10.
            if (cc.getSlotNo() >= container.getLastVisibleSlot()) {
              slotPos = cc.getSlotNo() + (container.getNumberOfSlots() - container.getLastVisibleSlot());
            } else {
              slotPos = cc.getSlotNo();
            }
            
            double trayHeight = measure.slotNoHeight * (slotPos - slotAbove);
            // The height is cast to int before dividing, so this counts whole lines; for example,
            // a height of 50 with a line step of 12 gives 4.
            int trayLineCount = (int)trayHeight / textHeight;
            
            // The overflow indicator prefixes the title when the contents plus the title line
            // exceed trayLineCount, or when isHideMMUsableDetails or isHideIncludeInACMDetails
            // applies to the tray; titleOnly is set in the same cases unless
            // isAlwaysIncludeContents is on.
            String overflowInd = "";
            
            // Do we have to be content a title only?
            if (tray.getContents().size() + 1 > trayLineCount ||
                (variables.isHideMMUsableDetails() && tray.isMmUsable()) ||
                (variables.isHideIncludeInACMDetails() && tray.isIncludeInAcm())) {
              if (!variables.isAlwaysIncludeContents()) {
                titleOnly = true;
              }
              
              if (variables.getOverflowIndicator() != null)
                overflowInd = variables.getOverflowIndicator();
            }
            
            // Each TSU is tsuDepthActual wide, computed from the contents width plus one gap, so
            // trays each shortened by the gap fill the width exactly. For example, width 390, gap
            // 10 and depth 4 TSU give 100 per TSU: a tray over TSU 0-2 is 190 wide at x, and one
            // over 2-4 starts at x+200 and ends at x+390.
            Rectangle2D trayRect = new Rectangle2D.Double(contentsRect.getX() + (tsuDepthActual * cc.getStartTsu()), 
                                                          contentsRect.getY() + (measure.slotNoHeight * slotAbove), 
                                                          (tsuDepthActual * (cc.getEndTsu() - cc.getStartTsu())) - variables.getGapBetweenDraws(), 
                                                          trayHeight);
            // Do we have to revert to containerCode-only 
            boolean includePartName = false;
            // Names go beside codes only when the tray is more than twice as wide as the widest
            // code; otherwise the code alone gets the width less 2-unit margins. For example,
            // width 190 and code width 60 give about 3.2, so the name field is 190 - 60 - 5 = 125
            // wide; a code width of 0 gives an infinite ratio, so names are shown.
            if (trayRect.getWidth() / containerCodeWidth > 2) {
              includePartName = true; // we reduce the available width by 3 spaces over the two contents
            }
            
            if (!titleOnly && variables.isIncludeTrayContentInDiagram()) {
              // Aligns the block to the bottom: the title baseline sits one line per item above
              // the bottom edge, less the descent and 1 unit. For example, bottom 200, 3 items,
              // line step 12 and descent 3 put the title at 160 and the contents at 172, 184 and
              // 196.
              double startY = (trayRect.getY() + trayRect.getHeight()) - (textHeight * tray.getContents().size()) - curFontMetrics.getDescent() - 1;
              
              Font curFont = g2d.getFont();
              g2d.setFont(curFont.deriveFont(Font.BOLD));
              
              if (includePartName) {
                drawString(g2d, containerName, trayRect.getX() + 2, startY, trayRect.getWidth() - containerCodeWidth - 5);
                drawString(g2d, containerCode, trayRect.getX() + trayRect.getWidth() - containerCodeWidth - 2, startY, containerCodeWidth);
              } else {
                drawString(g2d, containerCode, trayRect.getX() + 2, startY, trayRect.getWidth() - 4);
              }
              g2d.setFont(curFont);

              
              // The break stops after trayLineCount items; this only matters when
              // isAlwaysIncludeContents kept a tray that overflows, since otherwise the contents
              // already fit.
              int pos = 1;
              for (ContainerContents trayCont : tray.getContents()) {
                if (pos > trayLineCount)
                  break;

                String name;
                String code;
                
                if (trayCont.getPart() instanceof Container) {
                  name = ((Container)trayCont.getPart()).getContainerName();
                  code = ((Container)trayCont.getPart()).getContainerCode();
                } else {
                  name = trayCont.getPart().getPartName();
                  code = trayCont.getPart().getPartNo();
                } 
                if (includePartName) {

                  // The quantity prefixes the name, as in "3 x Bolt", only in the two-column
                  // layout; the code-only layout shows no quantity.
                  if (trayCont.getQuantity() != null) {
                    name = trayCont.getQuantity().toString() + " x " + name;
                  }
                  
                  drawString(g2d, name, trayRect.getX() + 2, startY + (textHeight * pos), trayRect.getWidth() - containerCodeWidth - 5);
                  drawString(g2d, code, trayRect.getX() + trayRect.getWidth() - containerCodeWidth - 2, startY + (textHeight * pos), containerCodeWidth);
                } else {
                  drawString(g2d, code, trayRect.getX() + 2, startY + (textHeight * pos), trayRect.getWidth() - 4);
                }
                pos++;
              }
            } else {
              // Title only: one bold line with its baseline at the bottom of the tray, prefixed by
              // the overflow indicator when one is set.
              Font curFont = g2d.getFont();
              g2d.setFont(curFont.deriveFont(Font.BOLD));

              if (includePartName) {
                drawString(g2d, overflowInd + containerName, trayRect.getX() + 2, trayRect.getY() + trayHeight - curFontMetrics.getDescent() - 1, trayRect.getWidth() - containerCodeWidth - 5);
                drawString(g2d, containerCode, trayRect.getX() + trayRect.getWidth() - containerCodeWidth - 2, trayRect.getY() + trayHeight - curFontMetrics.getDescent() - 1, containerCodeWidth);
              } else {
                drawString(g2d, overflowInd + containerCode, trayRect.getX() + 2, trayRect.getY() + trayHeight - curFontMetrics.getDescent() - 1, trayRect.getWidth() - 4);
              }
              g2d.setFont(curFont);

            }
            
            // Extras - heavy line at the bottom of the tray
            Stroke oldStroke = g2d.getStroke();
            // A 2-unit stroke marks the tray bottom, inset 1 unit at each end; the old stroke is
            // restored so later outlines stay thin.
            g2d.setStroke(new BasicStroke(2f));
            g2d.draw(new Line2D.Double(trayRect.getX() + 1, trayRect.getY() + trayHeight, trayRect.getX() + trayRect.getWidth() - 1, trayRect.getY() + trayHeight));
            g2d.setStroke(oldStroke);
          } 
          
          // *************************************
          // Draw the drawer the new way
          // *************************************
          else {
            // Boxed layout: the tray is getSlotHeight slots tall and ends at its shifted slot
            // position, so its top is slotPos - slotHeight slots down; for example, slot 6 with
            // height 2 covers slots 4 to 6.
            double trayHeight = measure.slotNoHeight * tray.getSlotHeight();
            int trayLineCount = (int)trayHeight / textHeight;
            
            String overflowInd = "";
            // Do we have to be content a title only?
            if (tray.getContents().size() + 1 > trayLineCount ||
                (variables.isHideMMUsableDetails() && tray.isMmUsable()) ||
                (variables.isHideIncludeInACMDetails() && tray.isIncludeInAcm())) {
              if (!variables.isAlwaysIncludeContents()) {
                titleOnly = true;
              }
              
              if (variables.getOverflowIndicator() != null)
                overflowInd = variables.getOverflowIndicator();
            }
            
            double slotPos; 
            if (cc.getSlotNo() >= container.getLastVisibleSlot()) {
              slotPos = cc.getSlotNo() + (container.getNumberOfSlots() - container.getLastVisibleSlot());
            } else {
              slotPos = cc.getSlotNo(); 
            }

            Rectangle2D trayRect = new Rectangle2D.Double(contentsRect.getX() + (tsuDepthActual * cc.getStartTsu()), 
                                                          contentsRect.getY() + (measure.slotNoHeight * (slotPos - tray.getSlotHeight())), 
                                                          (tsuDepthActual * (cc.getEndTsu() - cc.getStartTsu())) - variables.getGapBetweenDraws(), 
                                                          trayHeight);

            // Outline and text use the colour in force before the fill (black, or the
            // invalid-exchange colour); setColor also replaces a gradient paint, so restoring
            // oldColor ends the gradient too.
            Color oldColor = g2d.getColor();
            if (variables.isUseColour()) {
              if (tray.getColour() != null) {
                if (variables.isUseGradient()) {
                  // Vertical gradient from white at the top to the tray colour at the bottom; the
                  // tray colour must be a string Color.decode accepts.
                  GradientPaint gradient = new GradientPaint((float)trayRect.getCenterX(), (float)trayRect.getY(), Color.WHITE,  (float)trayRect.getCenterX(), (float)(trayRect.getY() + trayRect.getHeight()), Color.decode(tray.getColour()));
                  g2d.setPaint(gradient);
                }
                else {
                  g2d.setColor(Color.decode(tray.getColour()));
                }
              } else {
                g2d.setColor(Color.WHITE);
              }
              
              g2d.fill(trayRect);
            }
            
            g2d.setColor(oldColor);
            g2d.draw(trayRect);
            
            boolean includePartName = false;
            // Same rule as the old layout: names are shown only when the box is more than twice
            // the widest code width.
            if (trayRect.getWidth() / containerCodeWidth > 2) {
              includePartName = true; // we reduce the available width by 3 spaces over the two contents
            }
            
            // print out a single line, highlighted
            Font curFont = g2d.getFont();
            g2d.setFont(curFont.deriveFont(Font.BOLD));

            if (includePartName) {
              // The title baseline is one line step below the box top less the descent, so the
              // title takes the first line.
              drawString(g2d, overflowInd + containerName, trayRect.getX() + 2, trayRect.getY() + textHeight - curFontMetrics.getDescent(), trayRect.getWidth() - containerCodeWidth - 5);
              drawString(g2d, containerCode, trayRect.getX() + trayRect.getWidth() - containerCodeWidth - 2, trayRect.getY() + textHeight - curFontMetrics.getDescent(), containerCodeWidth);
            } else {
              drawString(g2d, overflowInd + containerCode, trayRect.getX() + 2, trayRect.getY() + textHeight - curFontMetrics.getDescent(), trayRect.getWidth() - 4);
            }
            g2d.setFont(curFont);
            
            // Title-only trays stop after their title; other trays list their contents only when
            // getPartFetchDepth is above 1 or is -1.
            if (titleOnly) {
              continue;
            }
            
            // If we're not to any deep contents, return
            if (!(variables.getPartFetchDepth() > 1 || variables.getPartFetchDepth() == -1))
              continue;
            
            // otherwise print out the contents
            int pos = 2; // new position as we will print based upon the 
            // Content lines start at pos 2 under the title and stop once pos passes trayLineCount;
            // for example, a box fitting 4 lines shows at most 3 items.
            for (ContainerContents trayCont : tray.getContents()) {
              if (pos > trayLineCount)
                break;

              String name;
              String code;
              
              if (trayCont.getPart() instanceof Container) {
                name = ((Container)trayCont.getPart()).getContainerName();
                code = ((Container)trayCont.getPart()).getContainerCode();
              } else {
                name = trayCont.getPart().getPartName();
                code = trayCont.getPart().getPartNo();
              } 
              if (includePartName) {

                if (trayCont.getQuantity() != null) {
                  name = trayCont.getQuantity().toString() + " x " + name;
                }
                
                drawString(g2d, name, trayRect.getX() + 2, trayRect.getY() + (textHeight * pos) - curFontMetrics.getDescent(), trayRect.getWidth() - containerCodeWidth - 5);
                drawString(g2d, code, trayRect.getX() + trayRect.getWidth() - containerCodeWidth - 2, trayRect.getY() + (textHeight * pos) - curFontMetrics.getDescent(), containerCodeWidth);
              } else {
                drawString(g2d, code, trayRect.getX() + 2, trayRect.getY() + (textHeight * pos) - curFontMetrics.getDescent(), trayRect.getWidth() - 4);
              }
              pos++;
            }
          }
        }
      }
    
      // Drawn after the trays, so the contents outline lies over their fills.
      g2d.setColor(Color.BLACK); // reset the colour
      g2d.draw(contentsRect);
    }
   
    // *************************************
    // Special rendering for trays/drawers - print the container title followed by its contents
    // *************************************
    else {
      // Tray mode draws the container as a text panel: its own bold title line, then one line per
      // direct child, with no line limit; the name is shown only when the area is more than twice
      // the widest code width.
      boolean includePartName = false;
      if (contentsRect.getWidth() / containerCodeWidth > 2) {
        includePartName = true; // we reduce the available width by 3 spaces over the two contents
      }
      
      Font curFont = g2d.getFont();
      g2d.setFont(curFont.deriveFont(Font.BOLD));

      if (includePartName) {
        drawString(g2d, container.getContainerName(), contentsRect.getX() + 2, contentsRect.getY() + textHeight - curFontMetrics.getDescent(), contentsRect.getWidth() - containerCodeWidth - 5);
        drawString(g2d, container.getContainerCode(), contentsRect.getX() + contentsRect.getWidth() - containerCodeWidth - 2, contentsRect.getY() + textHeight - curFontMetrics.getDescent(), containerCodeWidth);
      } else {
        drawString(g2d, container.getContainerCode(), contentsRect.getX() + 2, contentsRect.getY() + textHeight - curFontMetrics.getDescent(), contentsRect.getWidth() - 4);
      }
      g2d.setFont(curFont);
      

      int pos = 2; // new position as we will print based upon the 
      // Children are listed in the order getContents returns them, one per line below the title.
      for (ContainerContents cont : container.getContents()) {
        String name;
        String code;
        
        if (cont.getPart() instanceof Container) {
          name = ((Container)cont.getPart()).getContainerName();
          code = ((Container)cont.getPart()).getContainerCode();
        } else {
          name = cont.getPart().getPartName();
          code = cont.getPart().getPartNo();
        } 
        if (includePartName) {

          if (cont.getQuantity() != null) {
            name = cont.getQuantity().toString() + " x " + name;
          }
          
          drawString(g2d, name, contentsRect.getX() + 2, contentsRect.getY() + (textHeight * pos) - curFontMetrics.getDescent(), contentsRect.getWidth() - containerCodeWidth - 5);
          drawString(g2d, code, contentsRect.getX() + contentsRect.getWidth() - containerCodeWidth - 2, contentsRect.getY() + (textHeight * pos) - curFontMetrics.getDescent(), containerCodeWidth);
        } else {
          drawString(g2d, code, contentsRect.getX() + 2, contentsRect.getY() + (textHeight * pos) - curFontMetrics.getDescent(), contentsRect.getWidth() - 4);
        }
        pos++;
      }
    }

    // Frees the copy made at the start; the caller's Graphics2D is left as it was.
    g2d.dispose();
  }
  
  
  private void drawString(Graphics2D g2d, String text, double x, double y, double fieldWidth) {
    // Measures with g2d's current font, so bold text is measured in bold. Text that fits is drawn
    // unchanged; otherwise it is cut and marked with the omission string.
    int textWidth = g2d.getFontMetrics().stringWidth(text);
    
    if (textWidth <= fieldWidth) {
      g2d.drawString(text, (float)x, (float) y);
    } else {
      // First guess cuts in proportion to the overflow, then one character is trimmed at a time
      // until the text plus the omission string fits, which can leave only the omission string.
      // For example, 40 characters measuring 200 in a 100-wide field start at 20 characters.
      String output = text.substring(0, (int)((fieldWidth / textWidth) * text.length()));
      while (g2d.getFontMetrics().stringWidth(output + variables.getOmissionString()) > fieldWidth && output.length() > 0) {
        output = output.substring(0, output.length() - 1);
      }
      
      g2d.drawString(output + variables.getOmissionString(), (float)x, (float)y);
    }
  }
  
  /**
   * True only for a sub-container, found by its version id in getSubContainers, whose contents fit
   * its drawn height; false for unknown ids and for instances without stored measurements.
   */
  public boolean isContainerContentsIncluded(Long containerVrsnId) {
    if (measurements != null && container.getSubContainers().containsKey(containerVrsnId)) {
      return isContainerIncluded(container.getSubContainers().get(containerVrsnId));
    }
    
    return false;
  }
  
  private boolean isContainerIncluded(ContainerContents contCont) {
    // A one-slot container is sized as in drawContainer's old layout, from the nearest occupied
    // slot above down to its own slot; any other container uses its slot height.
    Container cont = (Container) contCont.getPart();
    double contSlotHeight;
    
    if (cont.getSlotHeight() == 1d) {
      double slotAbove = 0;
      for (ContainerContents cc : container.getContents()) {
          if (cc.getSlotNo() < contCont.getSlotNo() && cc.getSlotNo() > slotAbove) {
              slotAbove = cc.getSlotNo();
          }
      }
      
      contSlotHeight = contCont.getSlotNo() - slotAbove;
    } else {
      contSlotHeight = cont.getSlotHeight();
    }
    
    // -1 for the subcontainer outline which is added
    int maxItems = (int) Math.floor((measurements.slotNoHeight * contSlotHeight) / variables.getFontHeight()) - 1;
    
    // If we're not included trays etc, the max count for a tray is 1
    if (!variables.isIncludeTrayContentInDiagram() && cont.getSlotHeight() == 1) {
      // With tray contents excluded from the diagram, only a one-slot container with no contents
      // counts as included.
      maxItems = 0;
    }
    
    // For example, slot height 30, two slots and font height 12 give floor(60 / 12) - 1 = 4, so up
    // to 4 items count as included.
    if (cont.getContents().size() <= maxItems) {
      return true;
    }
    
    return false;
  }
  
  /**
   * This model holds all the positions of the different elements required.
   */
  private class Measurements {
    /**
     * The rectangle the layout was measured for; drawContainer scales from it to each target.
     */
    private final Rectangle2D origRect;
    /**
     * The drawing area after removing the header strip and, when scaling, any unused margin.
     */
    private final Rectangle2D rect;
    /**
     * True when the container has no slots; it then gets no wheels, side boxes or slot column and
     * is drawn as a text panel.
     */
    private final boolean isTrayOrDraw;
    private final double wheelDiam;
    private final double frontBoxWidth;
    private final double topBoxHeight;
    private final double slotNoWidth;
    /**
     * Height of one whole slot, the area below the top box and above the wheels split evenly; 0 in
     * tray mode.
     */
    private final double slotNoHeight;
    
    public Measurements(Rectangle2D rect, Container container, GeneralDiagramVariables variables) {
      this.origRect = rect;
      this.isTrayOrDraw = container.getNumberOfSlots() == null || container.getNumberOfSlots() <= 0;
           

      if (isTrayOrDraw || container.getNumberOfWheels() == null || container.getNumberOfWheels() <= 0) {
        this.wheelDiam = 0;
      } else {
        // The wheel diameter scales with the rectangle height up to a cap; for example, height
        // 400, proportion 0.1 and cap 30 give 30.
        this.wheelDiam = Math.min(variables.getMaxWheelDiam(), rect.getHeight() * variables.getWheelProportion());
      }
      
      if (!isTrayOrDraw) {
        LOGGER.debug("maxSlot = " + variables.getLargestSlotCount());
        LOGGER.debug("maxTsu = " + variables.getWidestTsu());
        LOGGER.debug("containerSlot = " + container.getNumberOfSlots());
        LOGGER.debug("maxSlot = " + container.getSlotDepthTsu());
        
        
        // TSU per slot, taken from the diagram's widest TSU depth and largest slot count; scaled
        // containers share it so all are drawn to one scale.
        double widthHeightRatio = ((double)variables.getWidestTsu() / (double)variables.getLargestSlotCount());
        LOGGER.debug("ratio = " + widthHeightRatio);
        
        
        double headerHeight = 0;
        
        // A header strip one font height tall is reserved above the container when wheels are
        // drawn, giving room for the Front and Rear labels.
        if (!isTrayOrDraw && wheelDiam > 0 && container.getNumberOfWheels() != null && container.getNumberOfWheels() > 0) {
          headerHeight = variables.getFontHeight();
        }
        
        if (!variables.isScaleImage()) {
          this.rect = new Rectangle2D.Double(rect.getX(), rect.getY() + headerHeight, rect.getWidth(), rect.getHeight() - headerHeight);
        } else {
          // Compares this container's depth with the depth it would have at the common ratio, to
          // see which dimension limits it. For example, ratio 10, 5 slots and depth 80: 80 > 50,
          // so the width stays and the height becomes 5 / (80 / 10) = 0.625 of the rectangle,
          // centred vertically.
          if (container.getSlotDepthTsu() > (widthHeightRatio * container.getNumberOfSlots())) {
            LOGGER.debug("fixed width");
            // TSU based width is restricting. Base the container on the 
            double imageHeight = Math.min((container.getNumberOfSlots().doubleValue() / (container.getSlotDepthTsu().doubleValue() / widthHeightRatio)) * rect.getHeight(), rect.getHeight());
            LOGGER.debug("imageHeight = " + imageHeight);

            this.rect = new Rectangle2D.Double(
                                              rect.getX(), 
                                              rect.getY() + ((rect.getHeight() - imageHeight) / 2) + headerHeight, 
                                              rect.getWidth(), 
                                              imageHeight - headerHeight);
          } else {
            LOGGER.debug("fixed height");
            // Slot based height is restricting. Base the container on the 
            double imageWidth = Math.min((container.getSlotDepthTsu().doubleValue() / (container.getNumberOfSlots() * widthHeightRatio)) * rect.getWidth(), rect.getWidth());
            LOGGER.debug("imageWidth = " + imageWidth);
            
            this.rect = new Rectangle2D.Double(rect.getX() + ((rect.getWidth() - imageWidth) / 2), rect.getY() + headerHeight, imageWidth, rect.getHeight() - headerHeight);
          }
        }

        // The left and top boxes take a proportion of the final area, up to a configured maximum.
        this.frontBoxWidth = Math.min(variables.getFrontBoxWidthMax(), this.rect.getWidth() * variables.getFrontBoxWidthProportion());
        this.topBoxHeight = Math.min(variables.getTopBoxHeightMax(), this.rect.getHeight() * variables.getTopBoxHeightProportion());
      } else {
        this.rect = rect;
        this.frontBoxWidth = 0; // if displaying drawers, ignore display positions
        this.topBoxHeight = 0;
      }
      
      if (isTrayOrDraw || container.getNumberOfSlots() == null || container.getNumberOfSlots() <= 0) {
        this.slotNoHeight = 0;
        this.slotNoWidth = 0;
      } else {
        // For example, area height 400, top box 40, wheels 30 and 11 slots give (400 - 40 - 30) /
        // 11 = 30 per slot.
        this.slotNoHeight = (this.rect.getHeight() - topBoxHeight - wheelDiam) / container.getNumberOfSlots();
        if (variables.getSlotNoPosition() != 0) {
          // The slot column is as wide as one slot is high, clamped between the configured minimum
          // and maximum, so labels sit in roughly square boxes.
          this.slotNoWidth = Math.max(variables.getSlotNoWidthMin(), Math.min(variables.getSlotNoWidthMax(), slotNoHeight));
        } else {
          this.slotNoWidth = 0;
        }
      }
    }
  }
}
