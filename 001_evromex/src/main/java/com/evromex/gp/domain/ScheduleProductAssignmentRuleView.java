/*
 * Flat record that puts flight schedule fields together with the fields of a product assignment
 * rule. The schedule fields are leg, flight number, departure and arrival ports, start and end
 * times, doop, airline and aircraft type. The rule fields are code, name, type, mileage and block
 * time bounds, flight tag, exchange types, menu code and product lists. Every field has a plain
 * getter and setter with no checks or derived values, so the format of each string is set entirely
 * by whatever fills the record.
 */
package com.evromex.gp.domain;

public class ScheduleProductAssignmentRuleView extends GenericDomainObject {
	
	private static final long serialVersionUID = -1993866514683249053L;
	
	private Long schedProdAssgRuleViewId;

	private Long leg;
	
	private String flightNo;
	
	private String arrPortCode;
	
	private String depPortCode;
	
	/**
	 * Start and end times are kept as strings. Nothing here parses or compares them, so any
	 * ordering check falls to the code that reads them.
	 */
	private String startTime;
	
	private String endTime;
	
	private String doop;
	
	private String airlineCode;
	
	/**
	 * The aircraft type is held both as an object and as aircraftTypeCode. The setters are
	 * independent, so setting one does not update the other.
	 */
	private AircraftType aircraftType;
	
	private String aircraftTypeCode;

	/**
	 * Kept as one string next to the separate flight fields; nothing here derives one from the
	 * other.
	 */
	private String ssimString;
	
	/**
	 * A Long rather than a boolean, as with useProductMatch. No value range is enforced, and an
	 * unset value is null rather than false.
	 */
	private Long isActive;
	
	/**
	 * Both product lists are single strings, and any separator or order inside them is not
	 * interpreted here.
	 */
	private String defaultProducts;
	
	private String alternateProducts;
	
	private String ruleCode;
	
	private String ruleName;
	
	/**
	 * Mileage and block time each come as a From/To pair of Longs. Nothing here checks that From
	 * is not above To, and either end may be null.
	 */
	private Long mileageFrom;
	
	private Long mileageTo;
	
	private Long blockTimeFrom;
	
	private Long blockTimeTo;
	
	private String flightTagCode;
	
	private String ruleType;
	
	/**
	 * Exchange types are held as one string, whereas SDLRule links a single ExchangeType object.
	 */
	private String exchangeTypes;

	private String menuCodeCode;
	
	private Long useProductMatch;
	
	public Long getUseProductMatch() {
		return useProductMatch;
	}

	public void setUseProductMatch(Long useProductMatch) {
		this.useProductMatch = useProductMatch;
	}

	public Long getLeg() {
		return leg;
	}

	public void setLeg(Long leg) {
		this.leg = leg;
	}

	public String getFlightNo() {
		return flightNo;
	}

	public void setFlightNo(String flightNo) {
		this.flightNo = flightNo;
	}

	public String getArrPortCode() {
		return arrPortCode;
	}

	public void setArrPortCode(String arrPortCode) {
		this.arrPortCode = arrPortCode;
	}

	public String getDepPortCode() {
		return depPortCode;
	}

	public void setDepPortCode(String depPortCode) {
		this.depPortCode = depPortCode;
	}

	public String getStartTime() {
		return startTime;
	}

	public void setStartTime(String startTime) {
		this.startTime = startTime;
	}

	public String getEndTime() {
		return endTime;
	}

	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}

	public String getDoop() {
		return doop;
	}

	public void setDoop(String doop) {
		this.doop = doop;
	}

	public String getAirlineCode() {
		return airlineCode;
	}

	public void setAirlineCode(String airlineCode) {
		this.airlineCode = airlineCode;
	}

	public AircraftType getAircraftType() {
		return aircraftType;
	}

	public void setAircraftType(AircraftType aircraftType) {
		this.aircraftType = aircraftType;
	}

	public String getAircraftTypeCode() {
		return aircraftTypeCode;
	}

	public void setAircraftTypeCode(String aircraftTypeCode) {
		this.aircraftTypeCode = aircraftTypeCode;
	}

	public String getSsimString() {
		return ssimString;
	}

	public void setSsimString(String ssimString) {
		this.ssimString = ssimString;
	}

	public Long getIsActive() {
		return isActive;
	}

	public void setIsActive(Long isActive) {
		this.isActive = isActive;
	}

	public String getDefaultProducts() {
		return defaultProducts;
	}

	public void setDefaultProducts(String defaultProducts) {
		this.defaultProducts = defaultProducts;
	}

	public String getAlternateProducts() {
		return alternateProducts;
	}

	public void setAlternateProducts(String alternateProducts) {
		this.alternateProducts = alternateProducts;
	}

	public Long getSchedProdAssgRuleViewId() {
		return schedProdAssgRuleViewId;
	}

	public void setSchedProdAssgRuleViewId(Long schedProdAssgRuleViewId) {
		this.schedProdAssgRuleViewId = schedProdAssgRuleViewId;
	}
	
	public String getRuleCode() {
		return ruleCode;
	}

	public String getRuleName() {
		return ruleName;
	}

	public Long getMileageFrom() {
		return mileageFrom;
	}

	public Long getMileageTo() {
		return mileageTo;
	}

	public Long getBlockTimeFrom() {
		return blockTimeFrom;
	}

	public Long getBlockTimeTo() {
		return blockTimeTo;
	}

	public String getFlightTagCode() {
		return flightTagCode;
	}

	public String getRuleType() {
		return ruleType;
	}

	public String getExchangeTypes() {
		return exchangeTypes;
	}

	public void setRuleCode(String ruleCode) {
		this.ruleCode = ruleCode;
	}

	public void setRuleName(String ruleName) {
		this.ruleName = ruleName;
	}

	public void setMileageFrom(Long mileageFrom) {
		this.mileageFrom = mileageFrom;
	}

	public void setMileageTo(Long mileageTo) {
		this.mileageTo = mileageTo;
	}

	public void setBlockTimeFrom(Long blockTimeFrom) {
		this.blockTimeFrom = blockTimeFrom;
	}

	public void setBlockTimeTo(Long blockTimeTo) {
		this.blockTimeTo = blockTimeTo;
	}

	public void setFlightTagCode(String flightTagCode) {
		this.flightTagCode = flightTagCode;
	}

	public void setRuleType(String ruleType) {
		this.ruleType = ruleType;
	}

	public void setExchangeTypes(String exchangeTypes) {
		this.exchangeTypes = exchangeTypes;
	}

	public String getMenuCodeCode() {
		return menuCodeCode;
	}

	public void setMenuCodeCode(String menuCodeCode) {
		this.menuCodeCode = menuCodeCode;
	}

}
