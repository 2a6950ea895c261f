/*
 * Carries one loading rule as plain strings: the rule text, its status and result, and the galley
 * and stowage it applies to. Every accessor just gets or sets a field with no checks, so any field
 * may be null until set.
 */
package com.evromex.gp.business.loader.vo;

public class LoadingRulesVO extends GenericLoaderVO {
	private String rule;
	
	private String status;
	
	/**
	 * Galley and stowage each keep a code and a name in separate fields, and setting one never
	 * updates the other, so callers keep each pair in step.
	 */
	private String galleyCode;  
	
	private String stowageCode;
	
	private String result;
	
	private String galleyName;
	
	private String stowageName;
	
	public String getRule() {
		return rule;
	}

	public void setRule(String rule) {
		this.rule = rule;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getGalleyCode() {
		return galleyCode;
	}

	public void setGalleyCode(String galleyCode) {
		this.galleyCode = galleyCode;
	}

	public String getStowageCode() {
		return stowageCode;
	}

	public void setStowageCode(String stowageCode) {
		this.stowageCode = stowageCode;
	}

	public String getResult() {
		return result;
	}

	public void setResult(String result) {
		this.result = result;
	}

	/**
	 * @return the galleyName
	 */
	public String getGalleyName() {
		return galleyName;
	}

	/**
	 * @param galleyName the galleyName to set
	 */
	public void setGalleyName(String galleyName) {
		this.galleyName = galleyName;
	}

	/**
	 * @return the stowageName
	 */
	public String getStowageName() {
		return stowageName;
	}

	/**
	 * @param stowageName the stowageName to set
	 */
	public void setStowageName(String stowageName) {
		this.stowageName = stowageName;
	}
	
	
}
