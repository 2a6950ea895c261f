/*
 * Groups a loading profile id, an exchange type id and a sequence number into one value. Equality
 * and hashing cover all three fields, and for each field two nulls count as equal.
 */
package com.evromex.gp.domain;

public class LoadingProfileId extends GenericDomainObject {

	private Long loadingProfileId;
	private String exchangeTypeId;
	private Long seqNo;

	public LoadingProfileId() {
	}

	/**
	 * Leaves seqNo null. The result therefore equals only another instance whose seqNo is also
	 * null.
	 */
	public LoadingProfileId(Long loadingProfileId, String exchangeTypeId) {
		this.loadingProfileId = loadingProfileId;
		this.exchangeTypeId = exchangeTypeId;
	}

	public LoadingProfileId(Long loadingProfileId, String exchangeTypeId, Long seqNo) {
		this.loadingProfileId = loadingProfileId;
		this.exchangeTypeId = exchangeTypeId;
		this.seqNo = seqNo;
	}

	public Long getLoadingProfileId() {
		return this.loadingProfileId;
	}

	public void setLoadingProfileId(Long loadingProfileId) {
		this.loadingProfileId = loadingProfileId;
	}

	public String getExchangeTypeId() {
		return this.exchangeTypeId;
	}

	public void setExchangeTypeId(String exchangeTypeId) {
		this.exchangeTypeId = exchangeTypeId;
	}

	public Long getSeqNo() {
		return this.seqNo;
	}

	public void setSeqNo(Long seqNo) {
		this.seqNo = seqNo;
	}

	/**
	 * Uses instanceof rather than getClass(), so a subclass instance can be equal. For each field,
	 * == matches identical references, including the case where both are null. Only then does the
	 * check fall back to equals on two non-null values, which is what makes two separate Long
	 * objects with the same value match.
	 */
	public boolean equals(Object other) {
		if ((this == other))
			return true;
		if ((other == null))
			return false;
		if (!(other instanceof LoadingProfileId))
			return false;
		LoadingProfileId castOther = (LoadingProfileId) other;

		return ((this.getLoadingProfileId() == castOther.getLoadingProfileId())
				|| (this.getLoadingProfileId() != null && castOther.getLoadingProfileId() != null
						&& this.getLoadingProfileId().equals(castOther.getLoadingProfileId())))
				&& ((this.getExchangeTypeId() == castOther.getExchangeTypeId())
						|| (this.getExchangeTypeId() != null && castOther.getExchangeTypeId() != null
								&& this.getExchangeTypeId().equals(castOther.getExchangeTypeId())))
				&& ((this.getSeqNo() == castOther.getSeqNo()) || (this.getSeqNo() != null && castOther.getSeqNo() != null
						&& this.getSeqNo().equals(castOther.getSeqNo())));
	}

	/**
	 * Multiplies by 37 at each of the three steps, with null mapped to 0. With all fields null: 17
	 * → 629 → 23273 → 861101.
	 */
	public int hashCode() {
		int result = 17;

		result = 37 * result + (getLoadingProfileId() == null ? 0 : this.getLoadingProfileId().hashCode());
		result = 37 * result + (getExchangeTypeId() == null ? 0 : this.getExchangeTypeId().hashCode());
		result = 37 * result + (getSeqNo() == null ? 0 : this.getSeqNo().hashCode());
		return result;
	}

}
