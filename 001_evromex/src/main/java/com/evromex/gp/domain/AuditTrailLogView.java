/*
 * Holds an audit trail entry in the form used for listings, with the same twenty instance fields,
 * types and accessors as AuditTrailLog, so values can be copied member by member with no
 * conversion. Like AuditTrailLog it is a passive bean: setters store what they are given, getters
 * return it, and nothing is defaulted or validated. Apart from both extending GenericDomainObject,
 * the two classes share no type, so one cannot be passed where the other is expected.
 */
package com.evromex.gp.domain;

import java.util.Date;

/**
 * Audit trail log entry as shown in listings.
 * 
 */
public class AuditTrailLogView extends GenericDomainObject {

	private static final long serialVersionUID = -8539478984988763356L;
	private Integer auditTrailLogId;
	private String parentEntityType;
	private String parentEntityCode;
	private String parentEntityName;
	/**
	 * Versions are Double here, while the layout version is an Integer and the product version a
	 * String, the same types AuditTrailLog uses, so copies between them need no conversion.
	 */
	private Double parentEntityVersion;
	private String subEntityType;
	private String subEntityCode;
	private String subEntityName;
	private Double subEntityVersion;
	/**
	 * Layout code and version are held as separate fields, so a listing row can show them without
	 * a layout object; nothing checks that they belong together.
	 */
	private String aircraftLayoutCode;
	private Integer aircraftLayoutVersion;
	private  String moduleProduct;
	private  String moduleProductCode;
	private  String productVersion;
	private  String operation;
	private  String operationDetails;
	/**
	 * The user name is held directly rather than looked up from the id, and nothing keeps the two
	 * consistent.
	 */
	private Long userId;
	private String userName;
	private Date updatedDate;
	private Long carrierId;
	
	public Integer getAuditTrailLogId() {
		return auditTrailLogId;
	}
	public void setAuditTrailLogId(Integer auditTrailLogId) {
		this.auditTrailLogId = auditTrailLogId;
	}
	public String getParentEntityType() {
		return parentEntityType;
	}
	public void setParentEntityType(String parentEntityType) {
		this.parentEntityType = parentEntityType;
	}
	public String getParentEntityCode() {
		return parentEntityCode;
	}
	public void setParentEntityCode(String parentEntityCode) {
		this.parentEntityCode = parentEntityCode;
	}
	public String getParentEntityName() {
		return parentEntityName;
	}
	public void setParentEntityName(String parentEntityName) {
		this.parentEntityName = parentEntityName;
	}
	public Double getParentEntityVersion() {
		return parentEntityVersion;
	}
	public void setParentEntityVersion(Double parentEntityVersion) {
		this.parentEntityVersion = parentEntityVersion;
	}
	public String getSubEntityType() {
		return subEntityType;
	}
	public void setSubEntityType(String subEntityType) {
		this.subEntityType = subEntityType;
	}
	public String getSubEntityCode() {
		return subEntityCode;
	}
	public void setSubEntityCode(String subEntityCode) {
		this.subEntityCode = subEntityCode;
	}
	public String getSubEntityName() {
		return subEntityName;
	}
	public void setSubEntityName(String subEntityName) {
		this.subEntityName = subEntityName;
	}
	public Double getSubEntityVersion() {
		return subEntityVersion;
	}
	public void setSubEntityVersion(Double subEntityVersion) {
		this.subEntityVersion = subEntityVersion;
	}
	
	/**
	 * @param aircraftLayoutCode the aircraftLayoutCode to set
	 */
	public void setAircraftLayoutCode(String aircraftLayoutCode) {
		this.aircraftLayoutCode = aircraftLayoutCode;
	}
	/**
	 * @return the aircraftLayoutCode
	 */
	public String getAircraftLayoutCode() {
		return aircraftLayoutCode;
	}
	/**
	 * @param aircraftLayoutVersion the aircraftLayoutVersion to set
	 */
	public void setAircraftLayoutVersion(Integer aircraftLayoutVersion) {
		this.aircraftLayoutVersion = aircraftLayoutVersion;
	}
	/**
	 * @return the aircraftLayoutVersion
	 */
	public Integer getAircraftLayoutVersion() {
		return aircraftLayoutVersion;
	}
	public String getModuleProduct() {
		return moduleProduct;
	}
	public void setModuleProduct(String moduleProduct) {
		this.moduleProduct = moduleProduct;
	}
	public String getModuleProductCode() {
		return moduleProductCode;
	}
	public void setModuleProductCode(String moduleProductCode) {
		this.moduleProductCode = moduleProductCode;
	}
	public String getProductVersion() {
		return productVersion;
	}
	public void setProductVersion(String productVersion) {
		this.productVersion = productVersion;
	}
	public String getOperation() {
		return operation;
	}
	public void setOperation(String operation) {
		this.operation = operation;
	}
	public String getOperationDetails() {
		return operationDetails;
	}
	public void setOperationDetails(String operationDetails) {
		this.operationDetails = operationDetails;
	}
	
	public Long getUserId() {
		return userId;
	}
	public void setUserId(Long userId) {
		this.userId = userId;
	}
	
	public String getUserName() {
		return userName;
	}
	public void setUserName(String userName) {
		this.userName = userName;
	}
	/**
	 * Overrides the supertype's getter, so the date is read from this class's own field on any
	 * reference to this object, including one typed as GenericDomainObject.
	 */
	@Override
	public Date getUpdatedDate() {
		return updatedDate;
	}
	/**
	 * The matching setter writes only this class's field, so the getter and setter must stay
	 * overridden as a pair for reads to see what was written.
	 */
	@Override
	public void setUpdatedDate(Date updatedDate) {
		this.updatedDate = updatedDate;
	}
	
	/**
	 * The carrier id follows the same paired-override pattern as the updated date.
	 */
	@Override
	public Long getCarrierId() {
		return carrierId;
	}
	@Override
	public void setCarrierId(Long carrierId) {
		this.carrierId = carrierId;
	}	
}
