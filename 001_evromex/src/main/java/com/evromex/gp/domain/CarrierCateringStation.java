/*
 * Describes a carrier's catering station: identity codes, the caterer view, station and data-owner
 * ids, validity dates, scheduling numbers such as buffer days, invoice validity and rotation
 * offset, loading profile, unit of measure, currency, contact details, a report manual and three
 * child sets. Most members are plain stored fields, but the two station codes are tied together:
 * each setter for either code writes both fields, and getCateringStationCode reloads its field
 * from carrierCateringStationCode before returning it, so reads of either code agree. The setters
 * replace the child sets rather than copying them.
 */
package com.evromex.gp.domain;

import com.evromex.model.UnitOfMeasure;
import com.evromex.model.geo.Country;
import com.evromex.model.masterdata.Currency;

import java.util.HashSet;
import java.util.Set;

/**
 * Catering station of a carrier.
 * 
 */
public class CarrierCateringStation extends GenericDomainObject{

	private static final long serialVersionUID = 3157176561392168731L;
	
	private String cateringStationCode;
	private String carrierCateringStationCode;
	private GPCatererView caterer;
	private Long stationId;
	private Long grndTptnTimeMins;
	private Long equipmentSubstitutions;
	private Long dataOwnerId;
		
	private String cateringStationName;
	private java.util.Date effDate;
	private java.util.Date endDate;
	/**
	 * Weekend days are kept as a free String, with no parsing or check here.
	 */
	private String weekendDays;
	/**
	 * Buffer days, invoice valid days and rotation offset are nullable Longs with no range check,
	 * so zero or negative values are stored as given.
	 */
	private Long bufferDays;
	private Long invoiceValidDays;
	private Long rotationOffset;
	private String cateringPortCode;
	private LoadingProfile loadingProfile;
	private UnitOfMeasure uom;
	private Currency currency;
	private String 	contactAddress;
	private Country contactCountry;
	private String 	contactName;
	private String 	contactPhone;
	private String 	contactMobile;
	private String 	contactEmail;
	
	
	/**
	 * Each set starts as an empty HashSet with initial capacity 0, so its getter returns a usable
	 * empty set until a setter stores something else; passing null to a setter makes that getter
	 * return null.
	 */
	private Set<TaskmanCateringStation> taskmanCateringStations = new HashSet<TaskmanCateringStation>( 0 );	
	private Set<LabelTemplate> labelTemplates = new HashSet<LabelTemplate>( 0 );
	private Set<StationProduct> stationProducts = new HashSet<StationProduct>( 0 );

	private ReportManual reportManual;
	
	// The station code always mirrors the carrier catering station code.
	public String getCateringStationCode() {
		// Copies the carrier code into the field on each read, so any value held in
		// cateringStationCode alone is discarded; when carrierCateringStationCode is null the
		// result is null.
		this.cateringStationCode = getCarrierCateringStationCode();
		return cateringStationCode;
	}

	public void setCateringStationCode(String cateringStationCode) {
		// Writing both fields keeps them equal: after setCateringStationCode("A") both code
		// getters return "A", and a later setCarrierCateringStationCode("B") makes both return
		// "B".
		this.cateringStationCode = cateringStationCode;
		this.carrierCateringStationCode = cateringStationCode;
	}

	public Long getStationId() {
		return stationId;
	}

	public void setStationId(Long stationId) {
		this.stationId = stationId;
	}

	public Long getGrndTptnTimeMins() {
		return grndTptnTimeMins;
	}

	public void setGrndTptnTimeMins(Long grndTptnTimeMins) {
		this.grndTptnTimeMins = grndTptnTimeMins;
	}

	public Long getEquipmentSubstitutions() {
		return equipmentSubstitutions;
	}

	public void setEquipmentSubstitutions(Long equipmentSubstitutions) {
		this.equipmentSubstitutions = equipmentSubstitutions;
	}

	public Long getDataOwnerId() {
		return dataOwnerId;
	}

	public void setDataOwnerId(Long dataOwnerId) {
		this.dataOwnerId = dataOwnerId;
	}

	public String getCateringStationName() {
		return cateringStationName;
	}

	public void setCateringStationName(String cateringStationName) {
		this.cateringStationName = cateringStationName;
	}

	public java.util.Date getEffDate() {
		return effDate;
	}

	public void setEffDate(java.util.Date effDate) {
		this.effDate = effDate;
	}

	public java.util.Date getEndDate() {
		return endDate;
	}

	public void setEndDate(java.util.Date endDate) {
		this.endDate = endDate;
	}

	public String getWeekendDays() {
		return weekendDays;
	}

	public void setWeekendDays(String weekendDays) {
		this.weekendDays = weekendDays;
	}

	public Long getBufferDays() {
		return bufferDays;
	}

	public void setBufferDays(Long bufferDays) {
		this.bufferDays = bufferDays;
	}

	public Long getInvoiceValidDays() {
		return invoiceValidDays;
	}

	public void setInvoiceValidDays(Long invoiceValidDays) {
		this.invoiceValidDays = invoiceValidDays;
	}

	public Long getRotationOffset() {
		return rotationOffset;
	}

	public void setRotationOffset(Long rotationOffset) {
		this.rotationOffset = rotationOffset;
	}

	public Set<TaskmanCateringStation> getTaskmanCateringStations() {
		// Returns the live set, not a copy, so adding or removing through the result changes this
		// station's set directly.
		return taskmanCateringStations;
	}

	public void setTaskmanCateringStations(
			Set<TaskmanCateringStation> taskmanCateringStations) {
		// Stores the caller's set itself, so later changes the caller makes to that set show up
		// here.
		this.taskmanCateringStations = taskmanCateringStations;
	}
	
	public Set<LabelTemplate> getLabelTemplates() {
		return labelTemplates;
	}

	public void setLabelTemplates(Set<LabelTemplate> labelTemplates) {
		this.labelTemplates = labelTemplates;
	}

	public Set<StationProduct> getStationProducts() {
		return stationProducts;
	}

	public void setStationProducts(Set<StationProduct> stationProducts) {
		this.stationProducts = stationProducts;
	}

	public String getCateringPortCode() {
		return cateringPortCode;
	}

	public void setCateringPortCode(String cateringPortCode) {
		this.cateringPortCode = cateringPortCode;
	}

	public Currency getCurrency() {
		return currency;
	}

	public void setCurrency(Currency currency) {
		this.currency = currency;
	}

	public String getContactAddress() {
		return contactAddress;
	}

	public void setContactAddress(String contactAddress) {
		this.contactAddress = contactAddress;
	}

	public Country getContactCountry() {
		return contactCountry;
	}

	public void setContactCountry(Country contactCountry) {
		this.contactCountry = contactCountry;
	}

	public String getContactName() {
		return contactName;
	}

	public void setContactName(String contactName) {
		this.contactName = contactName;
	}

	public String getContactPhone() {
		return contactPhone;
	}

	public void setContactPhone(String contactPhone) {
		this.contactPhone = contactPhone;
	}

	public String getContactMobile() {
		return contactMobile;
	}

	public void setContactMobile(String contactMobile) {
		this.contactMobile = contactMobile;
	}

	public String getContactEmail() {
		return contactEmail;
	}

	public void setContactEmail(String contactEmail) {
		this.contactEmail = contactEmail;
	}
	
	public UnitOfMeasure getUom() {
		return uom;
	}

	public void setUom(UnitOfMeasure uom) {
		this.uom = uom;
	}

	public LoadingProfile getLoadingProfile() {
		return loadingProfile;
	}

	public void setLoadingProfile(LoadingProfile loadingProfile) {
		this.loadingProfile = loadingProfile;
	}

	public String getCarrierCateringStationCode() {
		return carrierCateringStationCode;
	}

	public void setCarrierCateringStationCode(String carrierCateringStationCode) {
		// Mirrors the other code setter: assigning here also overwrites cateringStationCode, so
		// whichever code setter is called last wins.
		this.carrierCateringStationCode = carrierCateringStationCode;
		this.cateringStationCode = carrierCateringStationCode;
	}
	
	public GPCatererView getCaterer() {
		return caterer;
	}

	public void setCaterer(GPCatererView caterer) {
		this.caterer = caterer;
	}

	public ReportManual getReportManual() {
		return reportManual;
	}

	public void setReportManual(ReportManual reportManual) {
		this.reportManual = reportManual;
	}
}
