/*
 * Holds one row of an over-weight summary that can nest further rows of its own type through its
 * children list, so callers can build a tree of totals. Counters and weights start at zero rather
 * than null, which lets callers add to them without a null check. Identity in equals and hashCode
 * rests on five keys: id, type, galleyId, productVrsnId and moduleId. The counts, weights, codes
 * and children play no part in it. clone copies the scalar values into a new node that has its own
 * empty children list.
 */
package com.evromex.gp.business.dss.vo;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class OverWeightSummaryVO {
	   private Long id;
	   private String type;
	   private String fleet;
	   /**
	    * Counters default to 0, so a new node can be incremented at once:
	    * setNoOfOverWeightProducts(getNoOfOverWeightProducts() + 1) gives 1 on a fresh instance.
	    */
	   private int noOfOverWeightProducts =0;
	   private int noOfOverWeightStowages =0;
	   private int noOfEmptyStowages =0;
	   /**
	    * These boxed totals start at 0.0 instead of null, so unboxing them in arithmetic only
	    * throws if a caller has set one to null.
	    */
	   private Double amountOver =0.0;
	   private Double stowageBayWeight =0.0;
	   private Double maxWeight =0.0;
	   /**
	    * Starts as an empty ArrayList and getChildren hands out this same list, so appending to
	    * the returned list grows this node's subtree.
	    */
	   private List<OverWeightSummaryVO> children = new ArrayList<OverWeightSummaryVO>();;
	   /**
	    * Left null by default, unlike isSplitBay which starts at 0, so code reading it must handle
	    * null before unboxing.
	    */
	   private Long isEmpty;
	   private Long isSplitBay=0L;
	   private Long galleyId;
	   private Long productVrsnId;
	   private Long moduleId;
	   private Date buildDate;
	   private String aircraftLayoutCode;
	   private String galleyCode; 
	   
	   /**
	    * Public string tags; this class never compares type against them, so any meaning they
	    * carry lies with the callers.
	    */
	   public static String AIRCRAFT_LAYOUT = "AIRCRAFT_LAYOUT";
	   public static String STOWAGE_BAY = "STOWAGE_BAY";
	   public static String PRODUCT_VRSN = "PRODUCT_VRSN";
	   public static String CARRIER = "CARRIER";
	   
	   
	   
	   public OverWeightSummaryVO(){
		   
	   }
	   
	   /**
	    * Sets only two of the five equality keys; galleyId, productVrsnId and moduleId stay null
	    * until set.
	    */
	   public OverWeightSummaryVO(Long id, String type){
		   this.id = id;
		   this.type = type;
	   }
	   
	   public OverWeightSummaryVO(Long id, String type, String fleet){
		   this.id = id;
		   this.type = type;
		   this.fleet = fleet;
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

	public int getNoOfOverWeightProducts() {
		return noOfOverWeightProducts;
	}

	public void setNoOfOverWeightProducts(int noOfOverWeightProducts) {
		this.noOfOverWeightProducts = noOfOverWeightProducts;
	}

	public int getNoOfOverWeightStowages() {
		return noOfOverWeightStowages;
	}

	public void setNoOfOverWeightStowages(int noOfOverWeightStowages) {
		this.noOfOverWeightStowages = noOfOverWeightStowages;
	}

	public int getNoOfEmptyStowages() {
		return noOfEmptyStowages;
	}

	public void setNoOfEmptyStowages(int noOfEmptyStowages) {
		this.noOfEmptyStowages = noOfEmptyStowages;
	}

	public List<OverWeightSummaryVO> getChildren() {
		return children;
	}

	public void setChildren(List<OverWeightSummaryVO> children) {
		this.children = children;
	}

	public Double getAmountOver() {
		return amountOver;
	}

	public void setAmountOver(Double amountOver) {
		this.amountOver = amountOver;
	}


	public Double getStowageBayWeight() {
		return stowageBayWeight;
	}


	public void setStowageBayWeight(Double stowageBayWeight) {
		this.stowageBayWeight = stowageBayWeight;
	}


	public Double getMaxWeight() {
		return maxWeight;
	}


	public void setMaxWeight(Double maxWeight) {
		this.maxWeight = maxWeight;
	}


	public String getAircraftLayoutCode() {
		return aircraftLayoutCode;
	}


	public void setAircraftLayoutCode(String aircraftLayoutCode) {
		this.aircraftLayoutCode = aircraftLayoutCode;
	}


	public String getGalleyCode() {
		return galleyCode;
	}


	public void setGalleyCode(String galleyCode) {
		this.galleyCode = galleyCode;
	}


	public Long getProductVrsnId() {
		return productVrsnId;
	}


	public void setProductVrsnId(Long productVrsnId) {
		this.productVrsnId = productVrsnId;
	}


	public Date getBuildDate() {
		return buildDate;
	}


	public void setBuildDate(Date buildDate) {
		this.buildDate = buildDate;
	}


	public Long getIsEmpty() {
		return isEmpty;
	}


	public void setIsEmpty(Long isEmpty) {
		this.isEmpty = isEmpty;
	}


	public Long getGalleyId() {
		return galleyId;
	}


	public void setGalleyId(Long galleyId) {
		this.galleyId = galleyId;
	}


	public Long getIsSplitBay() {
		return isSplitBay;
	}


	public void setIsSplitBay(Long isSplitBay) {
		this.isSplitBay = isSplitBay;
	}


	public Long getModuleId() {
		return moduleId;
	}


	public void setModuleId(Long moduleId) {
		this.moduleId = moduleId;
	}
	
	/**
	 * Compares the five key fields pairwise and returns false at the first mismatch. Two nulls
	 * count as a match, while a null against a value does not. Two nodes with the same id and type
	 * but different galleyId are therefore distinct.
	 */
	@Override
	public boolean equals(Object other) {

		if (this == other)
			return true;

		if (!(other instanceof OverWeightSummaryVO))
			return false;

		OverWeightSummaryVO that = (OverWeightSummaryVO) other; 
		
		if ( (this.getId() != null && that.getId() != null && !that.getId().equals(this.getId()) ) || ( this.getId() == null && that.getId() != null ) || ( that.getId() == null && this.getId() != null )   )
			return false;
		
		if ( (this.getType() != null && that.getType() != null && !that.getType().equals(this.getType()) ) || ( this.getType() == null && that.getType() != null ) || ( that.getType() == null && this.getType() != null )   )
			return false;	
		
		if ( (this.getGalleyId() != null && that.getGalleyId() != null && !that.getGalleyId().equals(this.getGalleyId()) ) || ( this.getGalleyId() == null && that.getGalleyId() != null ) || ( that.getGalleyId() == null && this.getGalleyId() != null )   )
			return false;		
		
		if ( (this.getProductVrsnId() != null && that.getProductVrsnId() != null && !that.getProductVrsnId().equals(this.getProductVrsnId()) ) || ( this.getProductVrsnId() == null && that.getProductVrsnId() != null ) || ( that.getProductVrsnId() == null && this.getProductVrsnId() != null )   )
			return false;
		
		if ( (this.getModuleId() != null && that.getModuleId() != null && !that.getModuleId().equals(this.getModuleId()) ) || ( this.getModuleId() == null && that.getModuleId() != null ) || ( that.getModuleId() == null && this.getModuleId() != null )   )
			return false;
		
		return true;
	}
	
	/**
	 * Walks the non-null keys in the same order as equals, starting from 11 and multiplying by 111
	 * before adding each key's hash; a null key is skipped. With only id 5 set the result is
	 * 111*11 + 5 = 1226. Changing a key field while the object sits in a hash-based collection
	 * moves its bucket, so set keys before inserting.
	 */
	@Override
	public int hashCode() {

		int result = 11;		
		if (this.getId() != null)
			result = (111 * result) + this.getId().hashCode();
		if (this.getType() != null)
			result = (111 * result) + this.getType().hashCode();
		if (this.getGalleyId() != null)
			result = (111 * result) + this.getGalleyId().hashCode();
		if (this.getProductVrsnId() != null)
			result = (111 * result) + this.getProductVrsnId().hashCode();
		if (this.getModuleId() != null)
			result = (111 * result) + this.getModuleId().hashCode();
		

		return result;
	}
	
	/**
	 * Builds the copy through the setters and never calls super.clone, so the class needs no
	 * Cloneable support. The copy leaves out children, isEmpty and buildDate. It therefore gets a
	 * new empty children list and null isEmpty and buildDate, and its tree stays separate from the
	 * source.
	 */
	@Override
	public OverWeightSummaryVO clone(){
		OverWeightSummaryVO overWeightSummaryVO = new OverWeightSummaryVO();
		overWeightSummaryVO.setAmountOver(this.getAmountOver());
		overWeightSummaryVO.setFleet(this.fleet);
		overWeightSummaryVO.setId(this.id);
		overWeightSummaryVO.setMaxWeight(this.maxWeight);
		overWeightSummaryVO.setNoOfEmptyStowages(this.noOfEmptyStowages);
		overWeightSummaryVO.setNoOfOverWeightProducts(this.noOfOverWeightProducts);
		overWeightSummaryVO.setNoOfOverWeightStowages(this.noOfOverWeightStowages);
		overWeightSummaryVO.setStowageBayWeight(this.stowageBayWeight);
		overWeightSummaryVO.setType(this.type);
		overWeightSummaryVO.setGalleyId(this.galleyId);
		overWeightSummaryVO.setIsSplitBay(this.isSplitBay);
		overWeightSummaryVO.setModuleId(this.moduleId);
		overWeightSummaryVO.setProductVrsnId(this.productVrsnId);
		overWeightSummaryVO.setAircraftLayoutCode(this.aircraftLayoutCode);
		overWeightSummaryVO.setGalleyCode(this.galleyCode);
		
		return overWeightSummaryVO;
	}

	   
	  
}
