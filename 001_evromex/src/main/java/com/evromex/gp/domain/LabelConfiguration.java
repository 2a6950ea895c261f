/*
 * Mutable holder for one label page layout: a template id, a station id, page orientation, size
 * and units as free text, and margins, counts, label size and pitches as whole Long values. The
 * class computes and checks nothing; it only stores what callers set, either through the
 * no-argument constructor plus setters or through the long constructor. Any value may be null and
 * no field is derived from another, so rules such as margins fitting the page must be applied
 * wherever these values are read.
 */
package com.evromex.gp.domain;

public class LabelConfiguration extends GenericDomainObject {
	
     /**
      * Left null by both constructors; only setLabelConfigurationId fills it, so a layout built
      * with the long constructor has no id until one is set.
      */
     private Long labelConfigurationId;
     private Long labelTemplateId;
     private Long carrierCateringStationId;
     /**
      * Orientation, size and units are plain Strings, accepted without checking against any fixed
      * list.
      */
     private String pageOrientation;     
     private String pageSize;
     private String units;
     /**
      * Margins, sizes, counts and pitches are Long, so they hold whole numbers only; a fractional
      * value such as 2.5 cannot be stored, whatever the units string says.
      */
     private Long sideMargin;
     private Long topMargin;
     private Long bottomMargin;
     private Long numberArcoss;
     private Long numberDown;
     private Long width;
     private Long height;
     private Long horizontalPitch;
     private Long verticalPitch;
     /**
      * Stored as a Long rather than a boolean, so any number is accepted; this class gives no
      * meaning to particular values.
      */
     private Long defaultConfiguration;
     
     public LabelConfiguration() {
     }

	
     /**
      * Takes every field except labelConfigurationId, in declaration order; twelve of the
      * parameters are Long, so swapping two of them, say topMargin and bottomMargin, still
      * compiles and silently stores each value in the other field.
      */
     public LabelConfiguration( Long labelTemplateId, Long carrierCateringStationId, String pageOrientation, String pageSize, String units, Long sideMargin, Long topMargin, Long bottomMargin, Long numberArcoss, Long numberDown, Long width, Long height, Long horizontalPitch, Long verticalPitch, Long defaultConfiguration) {
        this.labelTemplateId = labelTemplateId;
        this.carrierCateringStationId = carrierCateringStationId;
        this.pageOrientation = pageOrientation;
        this.pageSize = pageSize;
        this.units = units;
        this.sideMargin = sideMargin;
        this.topMargin = topMargin;
        this.bottomMargin = bottomMargin;
        this.numberArcoss = numberArcoss;
        this.numberDown = numberDown;
        this.width = width;
        this.height = height;
        this.horizontalPitch = horizontalPitch;
        this.verticalPitch = verticalPitch;
        this.defaultConfiguration = defaultConfiguration;
       
     }
     

	
	public Long getLabelConfigurationId() {
		return labelConfigurationId;
	}

	public void setLabelConfigurationId(Long labelConfigurationId) {
		this.labelConfigurationId = labelConfigurationId;
	}

	public Long getLabelTemplateId() {
		return labelTemplateId;
	}

	public void setLabelTemplateId(Long labelTemplateId) {
		this.labelTemplateId = labelTemplateId;
	}

	public Long getCarrierCateringStationId() {
		return carrierCateringStationId;
	}

	public void setCarrierCateringStationId(Long carrierCateringStationId) {
		this.carrierCateringStationId = carrierCateringStationId;
	}

	public String getPageOrientation() {
		return pageOrientation;
	}

	public void setPageOrientation(String pageOrientation) {
		this.pageOrientation = pageOrientation;
	}

	public String getPageSize() {
		return pageSize;
	}

	public void setPageSize(String pageSize) {
		this.pageSize = pageSize;
	}

	public String getUnits() {
		return units;
	}

	public void setUnits(String units) {
		this.units = units;
	}

	public Long getSideMargin() {
		return sideMargin;
	}

	public void setSideMargin(Long sideMargin) {
		this.sideMargin = sideMargin;
	}

	public Long getTopMargin() {
		return topMargin;
	}

	public void setTopMargin(Long topMargin) {
		this.topMargin = topMargin;
	}

	public Long getBottomMargin() {
		return bottomMargin;
	}

	public void setBottomMargin(Long bottomMargin) {
		this.bottomMargin = bottomMargin;
	}

	public Long getNumberArcoss() {
		return numberArcoss;
	}

	public void setNumberArcoss(Long numberArcoss) {
		this.numberArcoss = numberArcoss;
	}

	public Long getNumberDown() {
		return numberDown;
	}

	public void setNumberDown(Long numberDown) {
		this.numberDown = numberDown;
	}

	public Long getWidth() {
		return width;
	}

	public void setWidth(Long width) {
		this.width = width;
	}

	public Long getHeight() {
		return height;
	}

	public void setHeight(Long height) {
		this.height = height;
	}

	public Long getHorizontalPitch() {
		return horizontalPitch;
	}

	public void setHorizontalPitch(Long horizontalPitch) {
		this.horizontalPitch = horizontalPitch;
	}

	public Long getVerticalPitch() {
		return verticalPitch;
	}

	public void setVerticalPitch(Long verticalPitch) {
		this.verticalPitch = verticalPitch;
	}

	public Long getDefaultConfiguration() {
		return defaultConfiguration;
	}

	public void setDefaultConfiguration(Long defaultConfiguration) {
		this.defaultConfiguration = defaultConfiguration;
	}

}
