/*
 * Serves as a four-part key value: equals and hashCode both look at the same four Long fields,
 * applicationInfoId, applicationId, keyName and tableName, so two instances with matching values
 * count as the same key in hash-based collections. Any field may be null, and both methods treat
 * null as a value of its own.
 */
package com.evromex.gp.domain;

/**
 * Composite key class for the ApplicationInfo class.
 * 
 */
public class ApplicationInfoId extends GenericDomainObject {
   
	private Long applicationInfoId;
    private Long applicationId;
    private Long keyName;
    private Long tableName;

	/**
	 * Instantiates a new ApplicationInfoId
	 */
    public ApplicationInfoId() {
        super();
    }

	/**
	 * Instantiates a new ApplicationInfoId
	 */
    public ApplicationInfoId(Long applicationInfoId, Long applicationId, Long keyName, Long tableName) {
        super();
        this.applicationInfoId = applicationInfoId;
		this.applicationId = applicationId;
		this.keyName = keyName;
		this.tableName = tableName;
    }
    
	public Long getApplicationInfoId() {
        return this.applicationInfoId;
    }
    public void setApplicationInfoId( Long applicationInfoId ) {
        this.applicationInfoId = applicationInfoId;
    }
    
	public Long getApplicationId() {
        return this.applicationId;
    }
    public void setApplicationId( Long applicationId ) {
        this.applicationId = applicationId;
    }
    
	public Long getKeyName() {
        return this.keyName;
    }
    public void setKeyName( Long keyName ) {
        this.keyName = keyName;
    }
    
	public Long getTableName() {
        return this.tableName;
    }
    public void setTableName( Long tableName ) {
        this.tableName = tableName;
    }

    /**
     * Each field matches when both sides are null or the same object, or when both are non-null
     * and Long.equals agrees; the reference check alone is not enough because two boxed Longs with
     * equal values can be distinct objects. Any subclass instance passes the instanceof test.
     */
    public boolean equals(Object other) {
        if ( (this == other ) ) return true;
		if ( (other == null ) ) return false;
		if ( !(other instanceof ApplicationInfoId) ) return false;
		ApplicationInfoId castOther = ( ApplicationInfoId ) other; 
         
		return ( (this.getApplicationInfoId()==castOther.getApplicationInfoId()) || ( this.getApplicationInfoId()!=null && castOther.getApplicationInfoId()!=null && this.getApplicationInfoId().equals(castOther.getApplicationInfoId()) ) )
 && ( (this.getApplicationId()==castOther.getApplicationId()) || ( this.getApplicationId()!=null && castOther.getApplicationId()!=null && this.getApplicationId().equals(castOther.getApplicationId()) ) )
 && ( (this.getKeyName()==castOther.getKeyName()) || ( this.getKeyName()!=null && castOther.getKeyName()!=null && this.getKeyName().equals(castOther.getKeyName()) ) )
 && ( (this.getTableName()==castOther.getTableName()) || ( this.getTableName()!=null && castOther.getTableName()!=null && this.getTableName().equals(castOther.getTableName()) ) );
   }
   
   /**
    * Folds the four fields in order with the 17/37 scheme, with null counting as 0. With all
    * fields null the result is 17*37^4 = 31860737; with only applicationInfoId = 1 it is
    * (17*37+1)*37*37*37 = 31911390. Changing a field after the object is put in a HashSet or used
    * as a map key moves it to another bucket.
    */
   public int hashCode() {
         int result = 17;
         
         result = 37 * result + ( getApplicationInfoId() == null ? 0 : this.getApplicationInfoId().hashCode() );
         result = 37 * result + ( getApplicationId() == null ? 0 : this.getApplicationId().hashCode() );
         result = 37 * result + ( getKeyName() == null ? 0 : this.getKeyName().hashCode() );
         result = 37 * result + ( getTableName() == null ? 0 : this.getTableName().hashCode() );
         return result;
   }   


}
