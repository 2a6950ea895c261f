/*
 * Carries a label file name together with productVersionId and flightSchDlyProductId, which are
 * plain Long ids that nothing here resolves. There is no constructor with arguments, so all three
 * fields stay null until their setters run.
 */
package com.evromex.gp.domain;

/**
 * Domain class for SimpleLabelData 
 *  objects.<br><br> 
 */
public class SimpleLabelData extends GenericDomainObject{
	private static final long serialVersionUID = 1L;
	private Long productVersionId;
	private Long flightSchDlyProductId;
	private String labelFileName;
	
	public Long getProductVersionId() {
	    return productVersionId;
	}
	
	public void setProductVersionId(Long productVersionId) {
	    this.productVersionId = productVersionId;
	}
	
	public Long getFlightSchDlyProductId() {
	    return flightSchDlyProductId;
	}
	public void setFlightSchDlyProductId(Long flightSchDlyProductId) {
	    this.flightSchDlyProductId = flightSchDlyProductId;
	}
	
	public String getLabelFileName() {
	    return labelFileName;
	}
	
	public void setLabelFileName(String labelFileName) {
	    this.labelFileName = labelFileName;
	}
}
