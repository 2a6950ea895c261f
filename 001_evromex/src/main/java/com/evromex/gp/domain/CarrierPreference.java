/*
 * Holds one carrier preference as a key string and a value string, set through the two-argument
 * constructor or through the setters.
 */
package com.evromex.gp.domain;

public class CarrierPreference extends GenericDomainObject{
	private static final long serialVersionUID = 1L;
	private String carrierPrefKey;
	private String carrierPrefValue;
	
	/**
	 * Leaves both key and value null until the setters run.
	 */
	public CarrierPreference() {}
	public CarrierPreference(String carrierPrefKey,String carrierPrefValue ){
		this.carrierPrefKey =  carrierPrefKey;
		this.carrierPrefValue = carrierPrefValue ; 
		
	}
	public String getCarrierPrefKey() {
		return carrierPrefKey;
	}
	public void setCarrierPrefKey(String carrierPrefKey) {
		this.carrierPrefKey = carrierPrefKey;
	}
	public String getCarrierPrefValue() {
		return carrierPrefValue;
	}
	public void setCarrierPrefValue(String carrierPrefValue) {
		this.carrierPrefValue = carrierPrefValue;
	}
	
	
}
