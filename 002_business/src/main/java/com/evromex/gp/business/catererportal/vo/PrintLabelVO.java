/*
 * Holds one printable label: flight, product, container and galley codes, the chosen template's id
 * and name, the template content as a JDBC Blob, and the label values as an XML string.
 * getLabelTemplateXMLBytes reads the whole Blob into a byte array for callers that need raw bytes.
 */
package com.evromex.gp.business.catererportal.vo;

import java.sql.Blob;

public class PrintLabelVO {

	private Long id;
	private String flightNumber;
	private Long productVrsnId;
	private String productCode;	
	private String containerCode;
	private String galleyCode;
	private String containerTypeCode;
	private String equipmentType;
	private String classOfService;
	private Long labelTemplateId;
	private String labelTemplateName;
	/**
	 * Kept as a java.sql.Blob, so reading it goes through the Blob API and can throw.
	 */
	private Blob labelTemplateXML;
	private String labelValuesXML;
	private String exchangeTypeCode;
	
	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getFlightNumber() {
		return flightNumber;
	}

	public void setFlightNumber(String flightNumber) {
		this.flightNumber = flightNumber;
	}

	public String getContainerCode() {
		return containerCode;
	}

	public void setContainerCode(String containerCode) {
		this.containerCode = containerCode;
	}

	public String getGalleyCode() {
		return galleyCode;
	}

	public void setGalleyCode(String galleyCode) {
		this.galleyCode = galleyCode;
	}

	public String getClassOfService() {
		return classOfService;
	}

	public void setClassOfService(String classOfService) {
		this.classOfService = classOfService;
	}

	public String getEquipmentType() {
		return equipmentType;
	}

	public void setEquipmentType(String equipmentType) {
		this.equipmentType = equipmentType;
	}

	public Long getLabelTemplateId() {
		return labelTemplateId;
	}

	public void setLabelTemplateId(Long labelTemplateId) {
		this.labelTemplateId = labelTemplateId;
	}

	public String getLabelTemplateName() {
		return labelTemplateName;
	}

	public void setLabelTemplateName(String labelTemplateName) {
		this.labelTemplateName = labelTemplateName;
	}

	public Blob getLabelTemplateXML() {
		return labelTemplateXML;
	}

	public void setLabelTemplateXML(Blob labelTemplateXML) {
		this.labelTemplateXML = labelTemplateXML;
	}

	public String getLabelValuesXML() {
		return labelValuesXML;
	}

	public void setLabelValuesXML(String labelValuesXML) {
		this.labelValuesXML = labelValuesXML;
	}

	/**
	 * Returns the template's full content, or null when it cannot be read, so callers must check
	 * for null.
	 */
	public byte[] getLabelTemplateXMLBytes() {
		byte[] ret;
		try {
			// Blob.getBytes takes an int length, so the long from length() is cast to int.
			int length = (int) this.labelTemplateXML.length();
			// JDBC Blob positions start at 1, not 0, so this reads from the first byte for the
			// full length.
			ret = this.labelTemplateXML.getBytes(1, length);
		} catch (Exception ex) {
			// Any failure gives null instead of an exception: a null labelTemplateXML
			// (NullPointerException) or an SQLException from the Blob.
			ret = null;
		}

		return ret;
	}

	public String getProductCode() {
		return productCode;
	}

	public void setProductCode(String productCode) {
		this.productCode = productCode;
	}

	public String getContainerTypeCode() {
		return containerTypeCode;
	}

	public void setContainerTypeCode(String containerTypeCode) {
		this.containerTypeCode = containerTypeCode;
	}

	public Long getProductVrsnId() {
		return productVrsnId;
	}

	public void setProductVrsnId(Long productVrsnId) {
		this.productVrsnId = productVrsnId;
	}

	public String getExchangeTypeCode() {
		return exchangeTypeCode;
	}

	public void setExchangeTypeCode(String exchangeTypeCode) {
		this.exchangeTypeCode = exchangeTypeCode;
	}	
}
