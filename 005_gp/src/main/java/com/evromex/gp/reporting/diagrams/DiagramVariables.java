/*
 * Exposes the settings a container diagram is drawn with. These cover font height, colour and
 * gradient flags, and sizes given as proportions with maximum and minimum limits. They also cover
 * counts for the widest item and the largest slot count, and flags for showing trays, text and
 * invalid items. The interface only supplies values; how they combine is left to its callers.
 */
package com.evromex.gp.reporting.diagrams;

public interface DiagramVariables
{
    public int getFontHeight();

    public boolean isUseColour();

    public boolean isUseGradient();

    public boolean isIncludeTrayContentInDiagram();

    public double getGapBetweenDraws();

    public String getOmissionString();

    public double getMaxWheelDiam();

    public double getWheelProportion();

    /**
     * Top margin, side margin and box sizes each come as a proportion plus limits. This interface
     * supplies only the numbers.
     */
    public double getTopMarginProportion();

    public double getTopMarginMax();

    public double getTopMarginMin();

    public double getSideMarginProportion();

    public double getSideMarginMax();

    public double getSideMarginMin();

    public double getFrontBoxWidthMax();

    public double getFrontBoxWidthProportion();

    public double getTopBoxHeightMax();

    public double getTopBoxHeightProportion();

    public double getSlotNoWidthMax();

    public double getSlotNoWidthMin();

    public boolean isDrawFrontAndBackText();

    public long getWidestTsu();
    
    public long getLargestSlotCount();

    public boolean getDisplayTrays();
    
    public boolean getHideInvalidExchange();
    
    public boolean getHideInvalidEquipment();
    
    /**
     * The invalid exchange and equipment colours are returned as plain Strings; their format is
     * not fixed here.
     */
    public String getInvalidExchangeColour();
    
    public String getInvalidEquipmentColour();
    
    public boolean isScaleImage();
}
