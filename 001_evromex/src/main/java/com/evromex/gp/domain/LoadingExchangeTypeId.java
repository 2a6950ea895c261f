/*
 * Holds three Long ids as a value with field-based equality. equals compares all three, treating
 * two nulls as equal. hashCode combines the same three fields, so objects that are equal always
 * hash alike. Because the comparison goes through the getters and an instanceof test, an instance
 * of a subclass with matching ids also counts as equal.
 */
package com.evromex.gp.domain;

public class LoadingExchangeTypeId extends GenericDomainObject {

	private Long loadingExchangeTypeId;
     private Long exchangeTypeId;
     private Long loadingProfileId;

    public LoadingExchangeTypeId() {
    }

	
    public LoadingExchangeTypeId(Long loadingExchangeTypeId, Long exchangeTypeId, Long loadingProfileId) {
        this.loadingExchangeTypeId = loadingExchangeTypeId;
        this.exchangeTypeId = exchangeTypeId;
        this.loadingProfileId = loadingProfileId;
    }
   
    public Long getLoadingExchangeTypeId() {
        return this.loadingExchangeTypeId;
    }
    
    public void setLoadingExchangeTypeId(Long loadingExchangeTypeId) {
        this.loadingExchangeTypeId = loadingExchangeTypeId;
    }
    public Long getExchangeTypeId() {
        return this.exchangeTypeId;
    }
    
    public void setExchangeTypeId(Long exchangeTypeId) {
        this.exchangeTypeId = exchangeTypeId;
    }
    public Long getLoadingProfileId() {
        return this.loadingProfileId;
    }
    
    public void setLoadingProfileId(Long loadingProfileId) {
        this.loadingProfileId = loadingProfileId;
    }

   @Override
	public boolean equals(final Object other) {
	    if ((this == other))
	        return true;
	    if ((other == null))
	        return false;
	    if (!(other instanceof LoadingExchangeTypeId))
	        return false;
	    final LoadingExchangeTypeId castOther = (LoadingExchangeTypeId) other;

	    // Two fields match when both hold the same reference, which covers both being null, or
	    // when both are non-null and Long.equals agrees; the == test alone would miss equal values
	    // held in separate Long objects. If one field is null and the other is not, the objects
	    // are unequal.
	    return ((this.getLoadingExchangeTypeId() == castOther
	            .getLoadingExchangeTypeId()) || (this
	            .getLoadingExchangeTypeId() != null
	            && castOther.getLoadingExchangeTypeId() != null && this
	            .getLoadingExchangeTypeId().equals(
	                    castOther.getLoadingExchangeTypeId())))
	            && ((this.getExchangeTypeId() == castOther.getExchangeTypeId()) || (this
	                    .getExchangeTypeId() != null
	                    && castOther.getExchangeTypeId() != null && this
	                    .getExchangeTypeId().equals(
	                            castOther.getExchangeTypeId())))
	            && ((this.getLoadingProfileId() == castOther
	                    .getLoadingProfileId()) || (this.getLoadingProfileId() != null
	                    && castOther.getLoadingProfileId() != null && this
	                    .getLoadingProfileId().equals(
	                            castOther.getLoadingProfileId())));
	}
		 
   @Override
	public int hashCode() {
	    // Starts at 17 and folds in each field as 37 * result + field hash, with null counted as
	    // 0; int overflow simply wraps. With ids 1, 2 and 3 the steps give 630, 23312, then
	    // 862547; with all three null the result is 861101.
	    int result = 17;

	    result = 37
	            * result
	            + (getLoadingExchangeTypeId() == null ? 0 : this
	                    .getLoadingExchangeTypeId().hashCode());
	    result = 37
	            * result
	            + (getExchangeTypeId() == null ? 0 : this.getExchangeTypeId()
	                    .hashCode());
	    result = 37
	            * result
	            + (getLoadingProfileId() == null ? 0 : this.getLoadingProfileId()
	                    .hashCode());
	    return result;
	}

}
