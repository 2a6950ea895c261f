package com.evromex.gp.domain;

import java.util.Date;

/**
 * Colour
 */
public class Colour extends GenericDomainObject {

    /**
     * Serial version Id.
     */
    private static final long serialVersionUID = -8925814828693185323L;

    /**
     * The colour name.
     */
    private String colourName;
    
    /**
     * The colour code.
     */
    private String colourCode;	
    
    /**
     * The colour value.
     */
    private Long colourValue;

    /**
     * The colour desc.
     *
     */
    private String colourDesc;
    
    /**
     * The end date.
     */
    private Date endDate;

    /**
     * The effective date.
     */
    private Date effDate;

    
    /**
     * Default constructor.
     */
    public Colour() {
        super();
    }

    
    /**
     * Constructor for colour name.
     * @param colourName
     */
    public Colour(final String colourName) {
        // Only the name is set. Code, value, description and dates stay null.
        super();
        this.colourName = colourName;
    }
    
    /**
     * Constructor.
     *
     * @param colourNameParam the colour name parameter.
     * @param colourCodeParam the colour Code parameter.
     * @param colourValueParam the colour value parameter.
     * @param colourDescParam the colour desc parameter.
     * @param endDateParam the end date parameter.
     * @param effDateParam the eff date parameter.
     */
    public Colour(final String colourNameParam,
    		final String colourCodeParam,
    		final Long colourValueParam,
    		final String colourDescParam,
    		final Date endDateParam,
    		final Date effDateParam) 
    {
        // The end date comes before the effective date in this parameter list, unlike ConceptType,
        // so the two Date arguments are easy to swap by mistake.
        super();
        this.colourName = colourNameParam;
        this.colourCode = colourCodeParam;
        this.colourValue = colourValueParam;
        this.colourDesc = colourDescParam;
        this.endDate = endDateParam;
        this.effDate = effDateParam;
     }

    /**
     * Gets the colour name.
     *
     * @return Returns the colour name.
     */
	public String getColourName() {
		return colourName;
	}

	/**
     * Sets the colour name.
     *
     * @param colourName the ColourName to set.
     */
	public void setColourName(final String colourName) {
		this.colourName = colourName;
	}

	/**
	 * Gets the Colour Value.
	 *
	 * @return Returns the Colour value.
	 */
	public Long getColourValue() {
		return colourValue;
	}

	/**
	 * Sets the Colour Value.
	 *
	 * @param colourValueParam the Colour value to set.
	 */
	public void setColourValue(final Long colourValueParam) {
		
		// Stored as a boxed Long. Null is accepted and means no value.
		this.colourValue = colourValueParam;
	}

	/**
	 * Gets the Colour desc.
	 *
	 * @return Returns the Colour Desc.
	 */
	public String getColourDesc() {
		return colourDesc;
	}

	/**
	 * Sets the Colour Desc.
	 *
	 * @param colourDesc the Colour Desc to set.
	 */
	public void setColourDesc(final String colourDesc) {
		this.colourDesc = colourDesc;
	}

	/**
	 * Gets the end date.
	 *
	 * @return Returns the end date.
	 */	
	public Date getEndDate() {
		return endDate;
	}

	/**
	 * Sets the end date.
	 *
	 * @param endDate the end date to set.
	 */
	public void setEndDate(final Date endDate) {
		this.endDate = endDate;
	}

	/**
	 * Gets the eff date.
	 *
	 * @return Returns the effective date.
	 */
	public Date getEffDate() {
		return effDate;
	}

	/**
	 * Sets the eff date.
	 *
	 * @param effDate the Eff Date to set.
	 */
	public void setEffDate(final Date effDate) {
		this.effDate = effDate;
	}


	/**
	 * Null unless set by the full constructor or setColourCode.
	 */
	public String getColourCode() {
		return colourCode;
	}


	/**
	 * Sets the colour code.
	 */
	public void setColourCode(String colourCode) {
		this.colourCode = colourCode;
	}
	
}
