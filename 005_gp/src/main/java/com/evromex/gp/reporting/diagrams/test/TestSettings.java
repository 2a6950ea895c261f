package com.evromex.gp.reporting.diagrams.test;

//Some common settings for the diagram drawing
public class TestSettings {
    
    //The height of any font in any drawing.
    private final int fontHeight = 14;
    
    //Set to true to use colour, false to use monochrome.
    private final boolean useColour = true;
    
    //Set to true to use a gradient in the colour.
    private final boolean useGradient = true;
    
    //If true, the contents of trays are included in the diagram. If false, then only trays
    //are shown.
    private final boolean includeTrayContentInDiagram = true;

    //The gap in between drawings
    private final double gapBetweenDraws = 3.0;
    
    //What to include in text in cases where displaying the complete text is impossible
    private final String omissionString = "...";
    
    //The largest diameter for a wheel
    private final double maxWheelDiam = 30.0; 
    
    //The ratio of the diameter of a wheel to the largest container. Thus, a container which is 1008cm long,
    //will have a wheel diameter of 5% of this, i.e. 50cm.
    private final double wheelProportion = 0.05; 

    //The proportion of the top margin to the considered width of the drawing area
    private final double topMarginProportion = 0.025;
    
    //The maximum amount of vertical margin at the top of the drawing.
    private final double topMarginMax = 5.0;
    
    //The minimum amount of vertical margin at the top of the drawing.
    private final double topMarginMin = 1.0;
    
    //The proportion of the side margins to the considered width of the drawing area
    private final double sideMarginProportion = 0.03;
    
    //The maximum amount of horizontal margin each side of the drawing.
    private final double sideMarginMax = 5.0;
    
    //The minimum amount of horizontal margin each side of the drawing.
    private final double sideMarginMin = 1.0;
    
    //The maximum width of the block at the front of the diagram (in which the container/halfslot label
    //is drawn)
    private final double frontBoxWidthMax = 10.0;
    
    //The proportional width of the block at the front of the diagram (in which the container/halfslot label
    //is drawn)
    private final double frontBoxWidthProportion = 0.03;
    
    //The maximum height of the block at the front of the diagram (in which the container/halfslot label
    //is drawn)
    private final double topBoxHeightMax = 10.0;
    
    //The proportional height of the block at the front of the diagram (in which the container/halfslot label
    //is drawn)
    private final double topBoxHeightProportion = 0.025;
    
    //The maximum width of the labels of the slot/halfslot positions:
    private final double slotNoWidthMax = 30.0;
    
    //The minimum width of the labels of the slot/halfslot positions:
    private final double slotNoWidthMin = 10.0;
    
    //Text to be displayed in the front and back blocks
    private final boolean drawFrontAndBackText = true;
    
    //The widest tsu.
    private final long widestTsu = 72L;
    
    //The largest number of slots in the container.
    private final long largestSlotCount = 14L;

    //Whether the slots in the trays should be displayed
    private final boolean displayDrays = false;
    
	/**
	 * All values are fixed constants. With the limits below, a 0.025 share of a 400-wide area (10)
	 * is above topMarginMax of 5.
	 */
	public double getTopMarginProportion() {
		return topMarginProportion;
	}

	public double getTopMarginMax() {
		return topMarginMax;
	}

	public double getTopMarginMin() {
		return topMarginMin;
	}

	/**
	 * For a 100-wide area, 0.03 gives 3, which lies between sideMarginMin of 1 and sideMarginMax
	 * of 5.
	 */
	public double getSideMarginProportion() {
		return sideMarginProportion;
	}

	public double getSideMarginMax() {
		return sideMarginMax;
	}

	public double getSideMarginMin() {
		return sideMarginMin;
	}

	public double getFrontBoxWidthMax() {
		return frontBoxWidthMax;
	}

	/**
	 * For a 400-wide area, 0.03 gives 12, which is above frontBoxWidthMax of 10.
	 */
	public double getFrontBoxWidthProportion() {
		return frontBoxWidthProportion;
	}

	public double getTopBoxHeightMax() {
		return topBoxHeightMax;
	}

	public double getTopBoxHeightProportion() {
		return topBoxHeightProportion;
	}

	public boolean isDrawFrontAndBackText() {
		return drawFrontAndBackText;
	}
    
	public int getFontHeight() {
		return fontHeight;
	}

	public boolean isUseColour() {
		return useColour;
	}

	public boolean isUseGradient() {
		return useGradient;
	}

	public double getGapBetweenDraws() {
		return gapBetweenDraws;
	}

	public String getOmissionString() {
		return omissionString;
	}

	public double getMaxWheelDiam() {
		return maxWheelDiam;
	}

	/**
	 * Slot label widths range from slotNoWidthMin of 10 up to this maximum of 30.
	 */
	public double getSlotNoWidthMax() {
		return slotNoWidthMax;
	}

	public double getSlotNoWidthMin() {
		return slotNoWidthMin;
	}

	/**
	 * For the 1008cm container in the field comment, 0.05 gives 50.4, which is above maxWheelDiam
	 * of 30.
	 */
	public double getWheelProportion() {
		return wheelProportion;
	}

	public long getWidestTsu() {
		return widestTsu;
	}

	public long getLargestSlotCount() {
		return largestSlotCount;
	}

	public boolean isIncludeTrayContentInDiagram() {
		return includeTrayContentInDiagram;
	}
    
	/**
	 * Reads the displayDrays field, which holds whether the slots in trays are displayed.
	 */
	public boolean getDisplayTrays() {
		return displayDrays;
	}
}
