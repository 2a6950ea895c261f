/*
 * Holds one node of a weight gain or savings summary. Each node carries type, id, code, name and
 * version, old and new weights, unit weights, usage counts, and a children list of its own type
 * for nested rows. Unlike the over-weight summary, its numeric fields start null rather than zero.
 * equals compares seven fields and hashCode uses six of them, leaving gpPartVrsnId out. Equal
 * objects still hash alike because those six fields are shared.
 */
package com.evromex.gp.business.dss.vo;

import java.util.ArrayList;
import java.util.List;

public class WeightGainSavingsSummaryVO {
	   private Long id;
	   private String type;
	   private String fleet;
	   private String code;
	   private String name;
	   private Long version;
	   /**
	    * These counts and weights are boxed and null until set, so adding to them before a setter
	    * call throws NullPointerException on unboxing.
	    */
	   private Long noOfProductsAppeared;
	   private Long noOfTimesUsed;
	   private Double oldWeight;
	   private Double newWeight;
	   private Double unitOldWeight;
	   private Double unitNewWeight;
	   /**
	    * Stored as given; nothing here derives it from oldWeight and newWeight, so keeping them
	    * consistent is up to the caller.
	    */
	   private Double gain;
	   private Long gpPartVrsnId;
	   
	   
	   /**
	    * Starts as an empty list, and getChildren returns this same list, so appending to it grows
	    * this node's subtree.
	    */
	   private List<WeightGainSavingsSummaryVO> children = new ArrayList<WeightGainSavingsSummaryVO>();;
	   
	   
	   
	   /**
	    * Public tags with no reference inside this class.
	    */
	   public static String AIRCRAFT_LAYOUT = "AIRCRAFT_LAYOUT";
	   public static String PRODUCT_VRSN = "PRODUCT_VRSN";
	   public static String CARRIER = "CARRIER";
	   
	   public WeightGainSavingsSummaryVO(){
		   
	   }
	   
	   /**
	    * Takes type first and id second, the reverse of OverWeightSummaryVO(Long, String). The
	    * differing parameter types make a swapped call fail to compile. fleet and gpPartVrsnId
	    * stay null.
	    */
	   public WeightGainSavingsSummaryVO(String type, Long id, String code, String name, Long version){
		   this.type=type;
		   this.id=id;
		   this.code=code;
		   this.name=name;
		   this.version=version;
	   }

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getFleet() {
		return fleet;
	}

	public void setFleet(String fleet) {
		this.fleet = fleet;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public Long getVersion() {
		return version;
	}

	public void setVersion(Long version) {
		this.version = version;
	}

	public Long getNoOfProductsAppeared() {
		return noOfProductsAppeared;
	}

	public void setNoOfProductsAppeared(Long noOfProductsAppeared) {
		this.noOfProductsAppeared = noOfProductsAppeared;
	}

	public Double getOldWeight() {
		return oldWeight;
	}

	public void setOldWeight(Double oldWeight) {
		this.oldWeight = oldWeight;
	}

	public Double getNewWeight() {
		return newWeight;
	}

	public void setNewWeight(Double newWeight) {
		this.newWeight = newWeight;
	}

	public Double getGain() {
		return gain;
	}

	
	public Long getNoOfTimesUsed() {
		return noOfTimesUsed;
	}

	public void setNoOfTimesUsed(Long noOfTimesUsed) {
		this.noOfTimesUsed = noOfTimesUsed;
	}

	public void setGain(Double gain) {
		this.gain = gain;
	}

	public Long getGpPartVrsnId() {
		return gpPartVrsnId;
	}

	public void setGpPartVrsnId(Long gpPartVrsnId) {
		this.gpPartVrsnId = gpPartVrsnId;
	}

	public List<WeightGainSavingsSummaryVO> getChildren() {
		return children;
	}

	public void setChildren(List<WeightGainSavingsSummaryVO> children) {
		this.children = children;
	}

	

	public Double getUnitOldWeight() {
		return unitOldWeight;
	}

	public void setUnitOldWeight(Double unitOldWeight) {
		this.unitOldWeight = unitOldWeight;
	}

	public Double getUnitNewWeight() {
		return unitNewWeight;
	}

	public void setUnitNewWeight(Double unitNewWeight) {
		this.unitNewWeight = unitNewWeight;
	}

	
	/**
	 * Checks id, type, fleet, code, name, version and gpPartVrsnId in turn. Both null counts as a
	 * match and one null does not, and any mismatch returns false at once. Two rows for the same
	 * code but different fleets are therefore distinct.
	 */
	@Override
	public boolean equals(Object other) {

		if (this == other)
			return true;

		if (!(other instanceof WeightGainSavingsSummaryVO))
			return false;

		WeightGainSavingsSummaryVO that = ( WeightGainSavingsSummaryVO) other; 
		if ( (this.getId() != null && that.getId() != null && !that.getId().equals(this.getId()) ) || ( this.getId() == null && that.getId() != null ) || ( that.getId() == null && this.getId() != null )   )
			return false;
		
		if ( (this.getType() != null && that.getType() != null && !that.getType().equals(this.getType()) ) || ( this.getType() == null && that.getType() != null ) || ( that.getType() == null && this.getType() != null )   )
			return false;	
		
		if ( (this.getFleet() != null && that.getFleet() != null && !that.getFleet().equals(this.getFleet()) ) || ( this.getFleet() == null && that.getFleet() != null ) || ( that.getFleet() == null && this.getFleet() != null )   )
			return false;	
		
		if ( (this.getCode() != null && that.getCode() != null && !that.getCode().equals(this.getCode()) ) || ( this.getCode() == null && that.getCode() != null ) || ( that.getCode() == null && this.getCode() != null )   )
			return false;	
		
		if ( (this.getName() != null && that.getName() != null && !that.getName().equals(this.getName()) ) || ( this.getName() == null && that.getName() != null ) || ( that.getName() == null && this.getName() != null )   )
			return false;	
		
		
		
		if ( (this.getVersion() != null && that.getVersion() != null && !that.getVersion().equals(this.getVersion()) ) || ( this.getVersion() == null && that.getVersion() != null ) || ( that.getVersion() == null && this.getVersion() != null )   )
			return false;	
		

		if ( (this.getGpPartVrsnId() != null && that.getGpPartVrsnId() != null && !that.getGpPartVrsnId().equals(this.getGpPartVrsnId()) ) || ( this.getGpPartVrsnId() == null && that.getGpPartVrsnId() != null ) || ( that.getGpPartVrsnId() == null && this.getGpPartVrsnId() != null )   )
			return false;	

		return true;
	}
	
	/**
	 * Starts at 11. For each non-null field among id, type, fleet, code, name and version it
	 * multiplies by 111 and adds that field's hash. With only version 2 set the result is 1221 + 2
	 * = 1223. gpPartVrsnId is skipped, so objects that differ only there share a hash but are
	 * still told apart by equals.
	 */
	@Override
	public int hashCode() {

		int result = 11;
	
		
		if (this.getId() != null)
			result = (111 * result) + this.getId().hashCode();
		if (this.getType() != null)
			result = (111 * result) + this.getType().hashCode();
		if (this.getFleet() != null)
			result = (111 * result) + this.getFleet().hashCode();	
		

		if (this.getCode() != null)
			result = (111 * result) + this.getCode().hashCode();
		if (this.getName() != null)
			result = (111 * result) + this.getName().hashCode();
		if (this.getVersion() != null)
			result = (111 * result) + this.getVersion().hashCode();
		
		return result;
	}
	   
	   
	   
}
