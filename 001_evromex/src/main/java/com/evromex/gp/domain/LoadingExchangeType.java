/*
 * Joins one ExchangeType to one LoadingProfile, holding both as object references.
 */
package com.evromex.gp.domain;

public class LoadingExchangeType extends GenericDomainObject {
	private static final long serialVersionUID = -2021881703446414415L;
	
	private ExchangeType exchangeType;
	private LoadingProfile loadingProfile;

	public LoadingExchangeType() {
	}

	/**
	 * Writes the id field inherited from GenericDomainObject directly; the no-argument constructor
	 * leaves the id and both references null.
	 */
	public LoadingExchangeType(Long id, ExchangeType exchangeType,
			LoadingProfile loadingProfile) {
		this.id = id;
		this.exchangeType = exchangeType;
		this.loadingProfile = loadingProfile;
	}

	public ExchangeType getExchangeType() {
		return this.exchangeType;
	}

	public void setExchangeType(ExchangeType exchangeType) {
		this.exchangeType = exchangeType;
	}

	public LoadingProfile getLoadingProfile() {
		return this.loadingProfile;
	}

	public void setLoadingProfile(LoadingProfile loadingProfile) {
		this.loadingProfile = loadingProfile;
	}

}
