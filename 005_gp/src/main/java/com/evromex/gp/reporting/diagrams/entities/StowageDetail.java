/*
 * Immutable holder for one stowage entry: a list of content strings, a class-of-service code, an
 * exchange type as both code and id, and a straddled flag.
 */
package com.evromex.gp.reporting.diagrams.entities;

import java.util.List;

/**
 * GP entity representing contents item details of a container
 *
 */
public class StowageDetail {
	
	public StowageDetail(List<String> contents, String classOfSvcCode, String exchangeTypeCode, Long exchangeTypeId, boolean straddled) {
		// The list is stored as given, not copied or wrapped, so the caller's later changes are
		// visible here.
		this.contents = contents;
		this.classOfSvcCode = classOfSvcCode;
		this.exchangeTypeCode = exchangeTypeCode;
		this.exchangeTypeId = exchangeTypeId;
		this.straddled = straddled;
	}

	private final List<String> contents;
	private final String classOfSvcCode;  
	private final String exchangeTypeCode;
	private final Long exchangeTypeId;
	private final boolean straddled;

	public List<String> getContents() {
		return contents;
	}

	public String getClassOfSvcCode() {
		return classOfSvcCode;
	}

	public String getExchangeTypeCode() {
		return exchangeTypeCode;
	}

	public Long getExchangeTypeId() {
		return exchangeTypeId;
	}

	public boolean isStraddled() {
		return straddled;
	}
	
}
