package com.evromex.gp.reporting.diagrams;

import com.evromex.gp.reporting.diagrams.jasper.ImageGeneratorScriptlet;

import net.sf.jasperreports.engine.JRScriptletException;

/**
 * Holds the settings a diagram is drawn with. The no-arg constructor keeps the field initialisers,
 * and the scriptlet constructor reads each setting from a report parameter with a fallback. Either
 * way, every field can be changed afterwards through setProperty or the setters.
 */
public class GeneralDiagramVariables implements DiagramVariables
{
	//	Font height
	private int fontHeight = 10;

	//	Whether to draw the diagram in colour
	private boolean useColour = true;

	//	Whether to use a gradient for the diagram fill
	private boolean useGradient = true;

	//	Whether to include the contents of trays in the diagram
	private boolean includeTrayContentInDiagram = true;

	//	The size of the gap between draws that are contained in an enclosing item
	private double gapBetweenDraws = 3;

	//	The string used to show a drawer has been omitted for visual simplicity
	private String omissionString = "..";

	//	The maximum size of the wheels that can be drawn
	private double maxWheelDiam = 30;

	//	The percentage filled by the wheels on a slot
	private double wheelProportion = 0.05;

	//	The height of the top margin of the drawer in proportion to the drawer diameter
	private double topMarginProportion = 0.025;

	//	The maximum height of the top margin of the drawer
	private double topMarginMax = 5;

	//	The minimum height of the top margin of the drawer
	private double topMarginMin = 1;

	//	The width of the left and right margins of the drawer in proportion to the drawer diameter
	private double sideMarginProportion = 0.03;

	//	The maximum width of the left and right margins of the drawer
	private double sideMarginMax = 5;

	//	The minimum width of the left and right margins of the drawer
	private double sideMarginMin = 1;

	//	The maximum width of the box in the drawer where parts go
	private double frontBoxWidthMax = 10;

	//	The width of the box in the drawer where parts go in proportion to the drawer diameter
	private double frontBoxWidthProportion = 0.03;

	//	The maximum height of the box in the drawer where large parts go
	private double topBoxHeightMax = 10;

	//	The height of the box in the drawer where large parts go in proportion to the drawer diameter
	private double topBoxHeightProportion = 0.025;

	//	The maximum width of the slot numbers
	private double slotNoWidthMax = 30;

	//	The minimum width of the slot numbers
	private double slotNoWidthMin = 10;

	//	Whether or not to draw text at the front and back of drawers
	private boolean drawFrontAndBackText = true;

	//	The width of the parent item
	private long widestTsu = 72;

	//	The largest slot count for any container in the parent item
	private long largestSlotCount = 14;

	//	Whether to display chest-style exchanges as a pile of trays
	private boolean displayTrays = true;

	//	Whether to hide invalid exchanges or just use the invalid exchange colour
	private boolean hideInvalidExchange = false;

	//	Whether to hide invalid equipment or just use the invalid equipment colour
	private boolean hideInvalidEquipment = false;

	//	The colour of an invalid exchange
	private String invalidExchangeColour = null;

	//	The colour of an invalid equipment
	private String invalidEquipmentColour = null;

	//	For value systems, this specifies the number of levels of the system to output (-1 = max hierarchical depth)
	private long partFetchDepth = -1;

	//	Where to put the slot number
	private int slotNoPosition = 1;

	//	Whether or not to scale the image to fill the allotted space
	private boolean scaleImage = true;

	//	Whether to always include a container's contents, even if it has zero slots.
	private boolean alwaysIncludeContents = false;

	//	Whether to use the description of a container or its name
	private boolean useContainerName = true;

	//	Whether to draw a border around a container
	private boolean hideContainerBorder = false;

	//	Whether to show empty exchange details for MM usable equipment
	private boolean hideMMUsableDetails = false;

	//	Whether to show empty exchange details for equipment included in ACM
	private boolean hideIncludeInACMDetails = false;

	//	The colour and pattern of the background grid
	private String backgroundGridColour = null;

	//	How to show that some content has been omitted from the diagram
	private String overflowIndicator = "";

	//	Whether or not to use the alternate part text in the configuration diagram
	private boolean alternatePartText = false;

	//	The language ID to support multi-language diagram text
	private Long languageId = null;

	/**
	 * Parameter and property names. Each key maps to one field; keys are distinct, so at most one
	 * branch in setProperty applies.
	 */
	private static final String FONT_HEIGHT = "DIAGRAM_FONT_HEIGHT";
	private static final String USE_COLOUR = "DIAGRAM_USE_COLOUR";
	private static final String USE_GRADIENT = "DIAGRAM_USE_GRADIENT";
	private static final String INCLUDE_TRAY_CONT_IN_DIAG = "DIAGRAM_INCLUDE_TRAY_CONT";
	private static final String OMISSION_STRING = "DIAGRAM_OMISSION_STRING";
	private static final String DRAW_FRONT_AND_BACK = "DIAGRAM_DRAW_FRONT_AND_BACK";
	private static final String GAP_BETWEEN_DRAWS = "DIAGRAM_GAP_BETWEEN_DRAWS";
	private static final String MAX_WHEEL_DIAM = "DIAGRAM_MAX_WHEEL_DIAM";
	private static final String WHEEL_PROPORTION = "DIAGRAM_WHEEL_PROPORTION";
	private static final String TOP_MARGIN_PROPORTION = "DIAGRAM_TOP_MARGIN_PROPORTION";
	private static final String TOP_MARGIN_MAX = "DIAGRAM_TOP_MARGIN_MAX";
	private static final String TOP_MARGIN_MIN = "DIAGRAM_TOP_MARGIN_MIN";
	private static final String SIDE_MARGIN_PROPORTION = "DIAGRAM_SIDE_MARGIN_PROPORTION";
	private static final String SIDE_MARGIN_MAX = "DIAGRAM_SIDE_MARGIN_MAX";
	private static final String SIDE_MARGIN_MIN = "DIAGRAM_SIDE_MARGIN_MIN";
	private static final String FRONT_BOX_WIDTH_MAX = "DIAGRAM_FRONT_BOX_WIDTH_MAX";
	/**
	 * Unlike most keys, this one has no DIAGRAM_ prefix. Report parameters and setProperty callers
	 * must use the string exactly as written.
	 */
	private static final String FRONT_BOX_WIDTH_PROPORTION = "FRONT_BOX_WIDTH_PROPORTION";
	private static final String TOP_BOX_WIDTH_MAX = "DIAGRAM_TOP_BOX_WIDTH_MAX";
	private static final String TOP_BOX_WIDTH_PROPORTION = "DIAGRAM_TOP_BOX_WIDTH_PROPORTION";
	private static final String SLOT_NO_WIDTH_MAX = "DIAGRAM_SLOT_NO_WIDTH_MAX";
	private static final String SLOT_NO_WIDTH_MIN ="DIAGRAM_SLOT_NO_WIDTH_MIN";
	private static final String WIDEST_TSU = "DIAGRAM_WIDEST_TSU";
	private static final String LARGEST_SLOT_COUNT = "DIAGRAM_LARGEST_SLOT_COUNT";
	private static final String DISPLAY_AS_TRAYS = "DIAGRAM_DISPLAY_AS_TRAYS";
	private static final String HIDE_INVALID_EXCHANGE = "DIAGRAM_HIDE_INVALID_EXCHANGE";
	private static final String HIDE_INVALID_EQUIPMENT = "DIAGRAM_HIDE_INVALID_EQUIPMENT";
	private static final String INVALID_EXCHANGE_COLOUR = "DIAGRAM_INVALID_EXCHANGE_COLOUR";
	private static final String INVALID_EQUIPMENT_COLOUR = "DIAGRAM_INVALID_EQUIPMENT_COLOUR";
	private static final String PART_FETCH_DEPTH = "DIAGRAM_PART_FETCH_DEPTH";
	private static final String SLOT_NO_POSITION = "DIAGRAM_SLOT_NO_POSITION";
	private static final String SCALE_IMAGE = "DIAGRAM_SCALE_IMAGE";
	private static final String ALWAYS_INCLUDE_CONTENTS = "DIAGRAM_ALWAYS_INCLUDE_CONTENTS";
	private static final String USE_CONTAINER_CODE = "DIAGRAM_USE_CONTAINER_CODE";
	private static final String HIDE_CONTAINER_BORDER = "DIAGRAM_HIDE_CONTAINER_BORDER";
	private static final String HIDE_MM_USABLE_DETAILS = "DIAGRAM_HIDE_MM_USABLE_DETAILS";
	private static final String HIDE_INCLUDE_IN_ACM_DETAILS = "DIAGRAM_HIDE_INCLUDE_IN_ACM_DETAILS";
	private static final String BACKGROUND_GRID_COLOUR = "DIAGRAM_BACKGROUND_GRID_COLOUR";
	private static final String OVERFLOW_INDICATOR = "DIAGRAM_OVERFLOW_INDICATOR";
	private static final String ALTERNATE_PART_TEXT = "DIAGRAM_ALTERNATE_PART_TEXT";
	/**
	 * This key also has no DIAGRAM_ prefix.
	 */
	private static final String LANGUAGE_ID = "LANGUAGE_ID";

	/**
	 * Field initialisers match the scriptlet constructor's fallbacks except for
	 * invalidExchangeColour.
	 */
	public GeneralDiagramVariables()
	{
		//	Uses the default values
	}
	
	/**
	 * Constructor
	 * 
	 * @param scriptlet
	 * @throws JRScriptletException
	 */
	public GeneralDiagramVariables(ImageGeneratorScriptlet scriptlet) throws JRScriptletException
	{
		// Each fallback literal fixes the parameter's required class: 10 needs Integer, 3.0 needs
		// Double, 72L needs Long, and true or Boolean.TRUE needs Boolean. Changing a literal's
		// type, such as 3.0 to 3, changes which parameter class is accepted.
		fontHeight = getParameterValue(scriptlet, FONT_HEIGHT, 10);
		useColour = getParameterValue(scriptlet, USE_COLOUR, Boolean.TRUE);
		useGradient = getParameterValue(scriptlet, USE_GRADIENT, Boolean.TRUE);
		includeTrayContentInDiagram = getParameterValue(scriptlet, INCLUDE_TRAY_CONT_IN_DIAG, Boolean.TRUE);
		gapBetweenDraws = getParameterValue(scriptlet, GAP_BETWEEN_DRAWS, 3.0);
		omissionString = getParameterValue(scriptlet, OMISSION_STRING, "..");
		maxWheelDiam = getParameterValue(scriptlet, MAX_WHEEL_DIAM, 30.0);
		wheelProportion = getParameterValue(scriptlet, WHEEL_PROPORTION, 0.05);
		topMarginProportion = getParameterValue(scriptlet, TOP_MARGIN_PROPORTION, 0.025);
		topMarginMax = getParameterValue(scriptlet, TOP_MARGIN_MAX, 5.0);
		topMarginMin = getParameterValue(scriptlet, TOP_MARGIN_MIN, 1.0);
		sideMarginProportion = getParameterValue(scriptlet, SIDE_MARGIN_PROPORTION, 0.03);
		sideMarginMax = getParameterValue(scriptlet, SIDE_MARGIN_MAX, 5.0);
		sideMarginMin = getParameterValue(scriptlet, SIDE_MARGIN_MIN, 1.0);
		frontBoxWidthMax = getParameterValue(scriptlet, FRONT_BOX_WIDTH_MAX, 10.0);
		frontBoxWidthProportion = getParameterValue(scriptlet, FRONT_BOX_WIDTH_PROPORTION, 0.03);
		// The TOP_BOX_WIDTH_* keys feed the top box height fields, here and in setProperty.
		topBoxHeightMax = getParameterValue(scriptlet, TOP_BOX_WIDTH_MAX, 10.0);
		topBoxHeightProportion = getParameterValue(scriptlet, TOP_BOX_WIDTH_PROPORTION, 0.025);
		drawFrontAndBackText = getParameterValue(scriptlet, DRAW_FRONT_AND_BACK, Boolean.TRUE);
		slotNoWidthMax = getParameterValue(scriptlet, SLOT_NO_WIDTH_MAX, 30.0);
		slotNoWidthMin = getParameterValue(scriptlet, SLOT_NO_WIDTH_MIN, 10.0);
		widestTsu = getParameterValue(scriptlet, WIDEST_TSU, 72L);
		largestSlotCount = getParameterValue(scriptlet, LARGEST_SLOT_COUNT, 14L);
		displayTrays = getParameterValue(scriptlet, DISPLAY_AS_TRAYS, true);
		hideInvalidExchange = getParameterValue(scriptlet, HIDE_INVALID_EXCHANGE, false);
		hideInvalidEquipment = getParameterValue(scriptlet, HIDE_INVALID_EQUIPMENT, false);
		// This fallback is non-null, while the field initialiser is null. An instance built with
		// the no-arg constructor therefore has no invalid exchange colour, while one built from a
		// scriptlet gets "#F0F0F0" unless the report supplies another.
		invalidExchangeColour = getParameterValue(scriptlet, INVALID_EXCHANGE_COLOUR, "#F0F0F0");
		// Stays null when the report supplies no colour.
		invalidEquipmentColour = getParameterValue(scriptlet, INVALID_EQUIPMENT_COLOUR, null);
		// -1L keeps T as Long. An Integer parameter here would fail the cast even though its value
		// fits.
		partFetchDepth = getParameterValue(scriptlet, PART_FETCH_DEPTH, -1L);
		slotNoPosition = getParameterValue(scriptlet, SLOT_NO_POSITION, 1);
		scaleImage = getParameterValue(scriptlet, SCALE_IMAGE, true);
		alwaysIncludeContents = getParameterValue(scriptlet, ALWAYS_INCLUDE_CONTENTS, false);
		// The USE_CONTAINER_CODE key sets useContainerName, here and in setProperty.
		useContainerName = getParameterValue(scriptlet, USE_CONTAINER_CODE, true);
		hideContainerBorder = getParameterValue(scriptlet, HIDE_CONTAINER_BORDER, false);
		// The setters only assign, so this is the same as assigning the field directly.
		setHideMMUsableDetails(getParameterValue(scriptlet, HIDE_MM_USABLE_DETAILS, false));
		setHideIncludeInACMDetails(getParameterValue(scriptlet, HIDE_INCLUDE_IN_ACM_DETAILS, false));
		// Stays null when the report supplies no colour.
		backgroundGridColour = getParameterValue(scriptlet, BACKGROUND_GRID_COLOUR, null);
		// The fallback is the empty string rather than null, matching the field initialiser.
		setOverflowIndicator(getParameterValue(scriptlet, OVERFLOW_INDICATOR, ""));
		alternatePartText = getParameterValue(scriptlet, ALTERNATE_PART_TEXT, false);
		// With a null fallback, T is taken from the Long target, so a missing parameter leaves
		// languageId null. A non-Long parameter fails as described in getParameterValue.
		languageId = getParameterValue(scriptlet, LANGUAGE_ID, null);
	}
	
	/**
	 * Get a parameter value
	 * 
	 * @param scriptlet
	 * @param paramName
	 * @param valueIfMissing
	 * @return the parameter value, or valueIfMissing if it is null or cannot be read
	 */
	private <T> T getParameterValue(ImageGeneratorScriptlet scriptlet, String paramName, T valueIfMissing)
	{
		// A null value and an unreadable parameter both fall back to valueIfMissing. A report
		// therefore cannot use a parameter to set a field to null when its fallback is non-null.
		try
		{
			// The cast is unchecked and erased, so it never fails here. A parameter whose class
			// differs from valueIfMissing's type (for example an Integer where 3.0 expects a
			// Double) raises ClassCastException at the assignment in the constructor. The catch
			// below does not cover that, so the report parameter must be declared with exactly the
			// type shown in the constructor.
			T value = (T) scriptlet.getParameterValue(paramName);
			if (value != null)
				return value;
			else
				return valueIfMissing;
		}
		catch(JRScriptletException e)
		{
			//	The parameter could not be read, so use valueIfMissing
			return valueIfMissing;
		}
	}
	
	/**
	 * Set a property 
	 * 
	 * @param name
	 * @param value
	 */
	public void setProperty(String name, Object value)
	{
		// The keys are the same strings read as report parameters in the constructor. A name that
		// matches no key does nothing. So does a value of another class, such as Integer 3 for
		// GAP_BETWEEN_DRAWS, which needs Double 3.0, or an Integer for WIDEST_TSU, which needs
		// Long. A null value matches no instanceof test, so this method can never set a field to
		// null.
		if (FONT_HEIGHT.equals(name) && value instanceof Integer)
			fontHeight = (Integer)value;
		else if (USE_COLOUR.equals(name) && value instanceof Boolean)
			useColour = (Boolean)value;
		else if (USE_GRADIENT.equals(name) && value instanceof Boolean)
			useGradient = (Boolean)value;
		else if (INCLUDE_TRAY_CONT_IN_DIAG.equals(name) && value instanceof Boolean)
			includeTrayContentInDiagram = (Boolean)value;
		else if (GAP_BETWEEN_DRAWS.equals(name) && value instanceof Double)
			gapBetweenDraws = (Double)value;
		else if (OMISSION_STRING.equals(name) && value instanceof String)
			omissionString = (String)value;
		else if (MAX_WHEEL_DIAM.equals(name) && value instanceof Double)
			maxWheelDiam = (Double)value;
		else if (WHEEL_PROPORTION.equals(name) && value instanceof Double)
			wheelProportion = (Double)value;
		else if (TOP_MARGIN_PROPORTION.equals(name) && value instanceof Double)
			topMarginProportion = (Double)value;
		else if (TOP_MARGIN_MAX.equals(name) && value instanceof Double)
			topMarginMax = (Double)value;
		else if (TOP_MARGIN_MIN.equals(name) && value instanceof Double)
			topMarginMin = (Double)value;
		else if (SIDE_MARGIN_PROPORTION.equals(name) && value instanceof Double)
			sideMarginProportion = (Double)value;
		else if (SIDE_MARGIN_MAX.equals(name) && value instanceof Double)
			sideMarginMax = (Double)value;
		else if (SIDE_MARGIN_MIN.equals(name) && value instanceof Double)
			sideMarginMin = (Double)value;
		else if (FRONT_BOX_WIDTH_MAX.equals(name) && value instanceof Double)
			frontBoxWidthMax = (Double)value;
		else if (FRONT_BOX_WIDTH_PROPORTION.equals(name) && value instanceof Double)
			frontBoxWidthProportion = (Double)value;
		else if (TOP_BOX_WIDTH_MAX.equals(name) && value instanceof Double)
			topBoxHeightMax = (Double)value;
		else if (TOP_BOX_WIDTH_PROPORTION.equals(name) && value instanceof Double)
			topBoxHeightProportion = (Double)value;
		else if (DRAW_FRONT_AND_BACK.equals(name) && value instanceof Boolean)
			drawFrontAndBackText = (Boolean)value;
		else if (SLOT_NO_WIDTH_MAX.equals(name) && value instanceof Double)
			slotNoWidthMax = (Double)value;
		else if (SLOT_NO_WIDTH_MIN.equals(name) && value instanceof Double)
			slotNoWidthMin = (Double)value;
		else if (WIDEST_TSU.equals(name) && value instanceof Long)
			widestTsu = (Long)value;
		else if (LARGEST_SLOT_COUNT.equals(name) && value instanceof Long)
			largestSlotCount = (Long)value;
		else if (DISPLAY_AS_TRAYS.equals(name) && value instanceof Boolean)
			displayTrays = (Boolean)value;
		else if (HIDE_INVALID_EXCHANGE.equals(name) && value instanceof Boolean)
			hideInvalidExchange = (Boolean)value;
		else if (HIDE_INVALID_EQUIPMENT.equals(name) && value instanceof Boolean)
			hideInvalidEquipment = (Boolean)value;
		else if (INVALID_EXCHANGE_COLOUR.equals(name) && value instanceof String)
			invalidExchangeColour = (String)value;
		else if (INVALID_EQUIPMENT_COLOUR.equals(name) && value instanceof String)
			invalidEquipmentColour = (String)value;
		else if (PART_FETCH_DEPTH.equals(name) && value instanceof Long)
			partFetchDepth = (Long)value;
		else if (SLOT_NO_POSITION.equals(name) && value instanceof Integer)
			slotNoPosition = (Integer)value;
		else if (SCALE_IMAGE.equals(name) && value instanceof Boolean)
			scaleImage = (Boolean)value;
		else if (ALWAYS_INCLUDE_CONTENTS.equals(name) && value instanceof Boolean)
			alwaysIncludeContents = (Boolean)value;
		else if (USE_CONTAINER_CODE.equals(name) && value instanceof Boolean)
			useContainerName = (Boolean)value;
		else if (HIDE_CONTAINER_BORDER.equals(name) && value instanceof Boolean)
			hideContainerBorder = (Boolean)value;
		else if (HIDE_MM_USABLE_DETAILS.equals(name) && value instanceof Boolean)
			setHideMMUsableDetails((Boolean)value);
		else if (HIDE_INCLUDE_IN_ACM_DETAILS.equals(name) && value instanceof Boolean)
			setHideIncludeInACMDetails((Boolean)value);
		else if (BACKGROUND_GRID_COLOUR.equals(name) && value instanceof String)
			backgroundGridColour = (String)value;
		else if (OVERFLOW_INDICATOR.equals(name) && value instanceof String)
			setOverflowIndicator((String)value);
		else if (ALTERNATE_PART_TEXT.equals(name) && value instanceof Boolean)
			alternatePartText = (Boolean)value;
		else if (LANGUAGE_ID.equals(name) && value instanceof Long)
			languageId = (Long)value;
	}
	
	@Override
	public double getTopMarginProportion()
	{
		return topMarginProportion;
	}

	@Override
	public double getTopMarginMax()
	{
		return topMarginMax;
	}

	@Override
	public double getTopMarginMin()
	{
		return topMarginMin;
	}

	@Override
	public double getSideMarginProportion()
	{
		return sideMarginProportion;
	}

	@Override
	public double getSideMarginMax()
	{
		return sideMarginMax;
	}

	@Override
	public double getSideMarginMin()
	{
		return sideMarginMin;
	}

	@Override
	public double getFrontBoxWidthMax()
	{
		return frontBoxWidthMax;
	}

	@Override
	public double getFrontBoxWidthProportion()
	{
		return frontBoxWidthProportion;
	}

	@Override
	public double getTopBoxHeightMax()
	{
		return topBoxHeightMax;
	}

	@Override
	public double getTopBoxHeightProportion()
	{
		return topBoxHeightProportion;
	}

	@Override
	public boolean isDrawFrontAndBackText()
	{
		return drawFrontAndBackText;
	}

	@Override
	public int getFontHeight()
	{
		return fontHeight;
	}

	@Override
	public boolean isUseColour()
	{
		return useColour;
	}

	@Override
	public boolean isUseGradient()
	{
		return useGradient;
	}

	@Override
	public double getGapBetweenDraws()
	{
		return gapBetweenDraws;
	}

	@Override
	public String getOmissionString()
	{
		return omissionString;
	}

	@Override
	public double getMaxWheelDiam()
	{
		return maxWheelDiam;
	}

	@Override
	public double getSlotNoWidthMax()
	{
		return slotNoWidthMax;
	}

	@Override
	public double getSlotNoWidthMin()
	{
		return slotNoWidthMin;
	}

	@Override
	public double getWheelProportion()
	{
		return wheelProportion;
	}

	@Override
	public long getWidestTsu()
	{
		return widestTsu;
	}

	@Override
	public long getLargestSlotCount()
	{
		return largestSlotCount;
	}

	@Override
	public boolean isIncludeTrayContentInDiagram()
	{
		return includeTrayContentInDiagram;
	}

	/**
	 * Both this and isDisplayTrays return the same field. Only this one implements
	 * DiagramVariables.
	 */
	@Override
	public boolean getDisplayTrays()
	{
		return displayTrays;
	}

	/**
	 * Same value as getDisplayTrays.
	 */
	public boolean isDisplayTrays()
	{
		return displayTrays;
	}

	public void setDisplayTrays(boolean displayDrays)
	{
		this.displayTrays = displayDrays;
	}

	public void setFontHeight(int fontHeight)
	{
		this.fontHeight = fontHeight;
	}

	public void setUseColour(boolean useColour)
	{
		this.useColour = useColour;
	}

	public void setUseGradient(boolean useGradient)
	{
		this.useGradient = useGradient;
	}

	public void setIncludeTrayContentInDiagram(boolean includeTrayContentInDiagram)
	{
		this.includeTrayContentInDiagram = includeTrayContentInDiagram;
	}

	public void setGapBetweenDraws(double gapBetweenDraws)
	{
		this.gapBetweenDraws = gapBetweenDraws;
	}

	public void setOmissionString(String omissionString)
	{
		this.omissionString = omissionString;
	}

	public void setMaxWheelDiam(double maxWheelDiam)
	{
		this.maxWheelDiam = maxWheelDiam;
	}

	public void setWheelProportion(double wheelProportion)
	{
		this.wheelProportion = wheelProportion;
	}

	public void setTopMarginProportion(double topMarginProportion)
	{
		this.topMarginProportion = topMarginProportion;
	}

	public void setTopMarginMax(double topMarginMax)
	{
		this.topMarginMax = topMarginMax;
	}

	public void setTopMarginMin(double topMarginMin)
	{
		this.topMarginMin = topMarginMin;
	}

	public void setSideMarginProportion(double sideMarginProportion)
	{
		this.sideMarginProportion = sideMarginProportion;
	}

	public void setSideMarginMax(double sideMarginMax)
	{
		this.sideMarginMax = sideMarginMax;
	}

	public void setSideMarginMin(double sideMarginMin)
	{
		this.sideMarginMin = sideMarginMin;
	}

	public void setFrontBoxWidthMax(double frontBoxWidthMax)
	{
		this.frontBoxWidthMax = frontBoxWidthMax;
	}

	public void setFrontBoxWidthProportion(double frontBoxWidthProportion)
	{
		this.frontBoxWidthProportion = frontBoxWidthProportion;
	}

	public void setTopBoxHeightMax(double topBoxHeightMax)
	{
		this.topBoxHeightMax = topBoxHeightMax;
	}

	public void setTopBoxHeightProportion(double topBoxHeightProportion)
	{
		this.topBoxHeightProportion = topBoxHeightProportion;
	}

	public void setSlotNoWidthMax(double slotNoWidthMax)
	{
		this.slotNoWidthMax = slotNoWidthMax;
	}

	public void setSlotNoWidthMin(double slotNoWidthMin)
	{
		this.slotNoWidthMin = slotNoWidthMin;
	}

	public void setDrawFrontAndBackText(boolean drawFrontAndBackText)
	{
		this.drawFrontAndBackText = drawFrontAndBackText;
	}

	public void setWidestTsu(long widestTsu)
	{
		this.widestTsu = widestTsu;
	}

	public void setLargestSlotCount(long largestSlotCount)
	{
		this.largestSlotCount = largestSlotCount;
	}

	@Override
	public boolean getHideInvalidExchange()
	{
		return hideInvalidExchange;
	}

	public void setHideInvalidExchange(boolean hideInvalidExchange)
	{
		this.hideInvalidExchange = hideInvalidExchange;
	}

	@Override
	public boolean getHideInvalidEquipment()
	{
		return hideInvalidEquipment;
	}

	public void setHideInvalidEquipment(boolean hideInvalidEquipment)
	{
		this.hideInvalidEquipment = hideInvalidEquipment;
	}

	@Override
	public String getInvalidExchangeColour()
	{
		return invalidExchangeColour;
	}

	public void setInvalidExchangeColour(String invalidExchangeColour)
	{
		this.invalidExchangeColour = invalidExchangeColour;
	}

	@Override
	public String getInvalidEquipmentColour()
	{
		return invalidEquipmentColour;
	}

	public void setInvalidEquipmentColour(String invalidEquipmentColour)
	{
		this.invalidEquipmentColour = invalidEquipmentColour;
	}

	/**
	 * -1 means the maximum hierarchical depth, per the field's comment.
	 */
	public long getPartFetchDepth()
	{
		return partFetchDepth;
	}

	public void setPartFetchDepth(long partFetchDepth)
	{
		this.partFetchDepth = partFetchDepth;
	}

	public void setSlotNoPosition(int slotNoPosition)
	{
		this.slotNoPosition = slotNoPosition;
	}

	/**
	 * The field starts at 1, and the scriptlet constructor also falls back to 1.
	 */
	public int getSlotNoPosition()
	{
		return slotNoPosition;
	}

	public void setScaleImage(boolean scaleImage)
	{
		this.scaleImage = scaleImage;
	}

	@Override
	public boolean isScaleImage()
	{
		return scaleImage;
	}

	public boolean isAlwaysIncludeContents()
	{
		return alwaysIncludeContents;
	}

	public void setAlwaysIncludeContents(boolean alwaysIncludeContents)
	{
		this.alwaysIncludeContents = alwaysIncludeContents;
	}

	public void setUseContainerName(boolean useContainerName)
	{
		this.useContainerName = useContainerName;
	}

	public boolean isUseContainerName()
	{
		return useContainerName;
	}

	public void setHideContainerBorder(boolean hideContainerBorder)
	{
		this.hideContainerBorder = hideContainerBorder;
	}

	/**
	 * True means the border is hidden, despite the field comment's wording.
	 */
	public boolean isHideContainerBorder()
	{
		return hideContainerBorder;
	}

	public void setHideMMUsableDetails(boolean hideMMUsableDetails)
	{
		this.hideMMUsableDetails = hideMMUsableDetails;
	}

	public boolean isHideMMUsableDetails()
	{
		return hideMMUsableDetails;
	}

	public void setHideIncludeInACMDetails(boolean hideIncludeInACMDetails)
	{
		this.hideIncludeInACMDetails = hideIncludeInACMDetails;
	}

	public boolean isHideIncludeInACMDetails()
	{
		return hideIncludeInACMDetails;
	}

	public void setBackgroundGridColour(String backgroundGridColour)
	{
		this.backgroundGridColour = backgroundGridColour;
	}

	public String getBackgroundGridColour()
	{
		return backgroundGridColour;
	}

	public void setOverflowIndicator(String overflowIndicator)
	{
		this.overflowIndicator = overflowIndicator;
	}

	public String getOverflowIndicator()
	{
		return overflowIndicator;
	}

	public void setAlternatePartText(boolean alternatePartText)
	{
		this.alternatePartText = alternatePartText;
	}

	public boolean isAlternatePartText()
	{
		return alternatePartText;
	}

	/**
	 * Null when neither the report nor setProperty supplied a Long.
	 */
	public Long getLanguageId()
	{
		return languageId;
	}
}
