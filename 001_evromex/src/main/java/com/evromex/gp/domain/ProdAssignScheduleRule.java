/*
 * Holds the matching criteria and linked rule sets of one schedule-based assignment rule as a
 * mutable bean, with a getter and setter per field and no logic of its own. Every field starts
 * null and stays null until its setter runs. No setter checks, converts or updates another field,
 * so whoever fills the object must keep related fields consistent.
 */
package com.evromex.gp.domain;

import java.util.Set;

public class ProdAssignScheduleRule extends GenericDomainObject {

	/**
	 * Fixes the serialization version identifier so that adding or reordering fields does not
	 * change it by itself. Keep it unchanged while older serialized forms must still be read, and
	 * change it when the stored form becomes incompatible.
	 */
	private static final long serialVersionUID = -1993866514683249042L;
	private Long leg;
	private String flightNo;
	private String arrPortCode;
	private String depPortCode;
	/**
	 * Start and end times are kept as plain strings. Nothing here parses them or checks that the
	 * start comes before the end, so their format is whatever the caller stores.
	 */
	private String startTime;
	private String endTime;
	private String doop;
	private String airlineCode;
	/**
	 * The aircraft type object and the separate aircraftTypeCode string are stored independently.
	 * Setting one does not fill or clear the other, so code reading either must not assume they
	 * agree.
	 */
	private AircraftType aircraftType;
	/**
	 * These two sets are not initialized, so on a new instance both getters return null rather
	 * than an empty set. Callers must set them or check for null before iterating.
	 */
	private Set<ProdAssignProductRule> prodAssignProductRuleSet;
	private Set<ProdAssignExchangeRule> prodAssignExchangeRuleSet;
	private String aircraftTypeCode;
	private String ssimString;
	private Long isActive;
	private Long useProductMatch;
	private String ruleCode;
	private String ruleName;
	/**
	 * The mileage and block-time bounds are nullable wrappers with no check that From is less than
	 * or equal to To. A rule with only one bound, or with reversed bounds, is stored exactly as
	 * given.
	 */
	private Long mileageFrom;
	private Long mileageTo;
	private Long blockTimeFrom;
	private Long blockTimeTo;
	private FlightTag flightTag;
	private String ruleType;
	private Long depStationGroup;
	private Long arrStationGroup;
	private String menuCodeCode;
	private GpFlightType flightType;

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

	/**
	 * Returns the stored set itself, so adding or removing elements through the result changes
	 * this rule's contents directly.
	 */
	public Set<ProdAssignProductRule> getProdAssignProductRuleSet() {
		return prodAssignProductRuleSet;
	}

	public void setProdAssignProductRuleSet(Set<ProdAssignProductRule> prodAssignProductRuleSet) {
		this.prodAssignProductRuleSet = prodAssignProductRuleSet;
	}

	public Set<ProdAssignExchangeRule> getProdAssignExchangeRuleSet() {
		return prodAssignExchangeRuleSet;
	}

	public void setProdAssignExchangeRuleSet(Set<ProdAssignExchangeRule> prodAssignExchangeRuleSet) {
		this.prodAssignExchangeRuleSet = prodAssignExchangeRuleSet;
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

	public FlightTag getFlightTag() {
		return flightTag;
	}

	public String getRuleType() {
		return ruleType;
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

	public void setFlightTag(FlightTag flightTag) {
		this.flightTag = flightTag;
	}

	public void setRuleType(String ruleType) {
		this.ruleType = ruleType;
	}

	public Long getDepStationGroup() {
		return depStationGroup;
	}

	public void setDepStationGroup(Long depStationGroup) {
		this.depStationGroup = depStationGroup;
	}

	public Long getArrStationGroup() {
		return arrStationGroup;
	}

	public void setArrStationGroup(Long arrStationGroup) {
		this.arrStationGroup = arrStationGroup;
	}

	public String getMenuCodeCode() {
		return menuCodeCode;
	}

	public void setMenuCodeCode(String menuCodeCode) {
		this.menuCodeCode = menuCodeCode;
	}

	public GpFlightType getFlightType() {
		return flightType;
	}

	public void setFlightType(GpFlightType flightType) {
		this.flightType = flightType;
	}
}
