/*
 * Holds one row of a side-by-side comparison of two products, A and B, at a single galley stowage.
 * The galley and stowage are identified by id and code. Each product has an id, code, version
 * number and module id, plus its combined module contents as one string and the matching content
 * ids as an array. isColour and isDiffer are Long flags that start at 0, so a freshly built row
 * reads as neither coloured nor different until code sets them.
 */
package com.evromex.gp.business.loader.vo;

import java.io.Serializable;

/**
 * This VO is used for compare two products
 * 
 *
 */
public class ProductCompareVO implements Serializable {
	/**
	 * The value matches ModuleBatchDeleteVO's, but the classes differ, so the shared number causes
	 * no clash.
	 */
	private static final long serialVersionUID = 954596314491535738L ;
	
	private Long galleyId ;
	
	private String galleyCode ;
	
	/**
	 * The module stowage id and the stowage id are held separately, and neither is derived from
	 * the other here.
	 */
	private Long moduleStowageId ;	
	
	private Long stowageId ;
	
	private Long firstProductId ;				// A product
	
    private Long firstProductVersonNo ;
    
    private String firstProductCode ;
    
    private Long secondProductId ;				// B product
    
    private String secondProductCode ;
    
    private Long secondProductVersonNo ;
	
	private String stowageCode ;
	
	private String firstProductModuleContents ;		// combined module content of A product
	
	/**
	 * The setter stores the caller's array and the getter returns that same reference, so changing
	 * its elements from outside also changes this row. It is null until set.
	 */
	private Long[] firstModuleContentIdArray ;
	
	private String secondProductModuleContents ;	// combined module content of B product
	
	/**
	 * Works like the first array, for product B. Nothing here checks that it lines up with
	 * secondProductModuleContents.
	 */
	private Long[] secondModuleContentIdArray ;
	
	private Long firstProductModuleId ;
	
	private Long secondProductModuleId ;
	
	/**
	 * A third contents string, separate from the A and B strings. No accessor derives it from
	 * them, so it must be set on its own.
	 */
	private String productModuleContents ;
	
	/**
	 * Starts at 0, but setIsColour(null) replaces it with null, so readers that unbox it need the
	 * field set or a null check. isDiffer below behaves the same way.
	 */
	private Long isColour = 0L ;
	
	private Long isDiffer = 0L ;
	
	public Long getIsDiffer() {
		return isDiffer;
	}

	public void setIsDiffer(Long isDiffer) {
		this.isDiffer = isDiffer;
	}

	public Long getIsColour() {
		return isColour;
	}

	public void setIsColour(Long isColour) {
		this.isColour = isColour;
	}

	public Long getGalleyId() {
		return galleyId;
	}

	public void setGalleyId(Long galleyId) {
		this.galleyId = galleyId;
	}

	public String getGalleyCode() {
		return galleyCode;
	}

	public void setGalleyCode(String galleyCode) {
		this.galleyCode = galleyCode;
	}

	public Long getModuleStowageId() {
		return moduleStowageId;
	}

	public void setModuleStowageId(Long moduleStowageId) {
		this.moduleStowageId = moduleStowageId;
	}

	public Long getStowageId() {
		return stowageId;
	}

	public void setStowageId(Long stowageId) {
		this.stowageId = stowageId;
	}

	public Long getFirstProductId() {
		return firstProductId;
	}

	public void setFirstProductId(Long firstProductId) {
		this.firstProductId = firstProductId;
	}

	public Long getFirstProductVersonNo() {
		return firstProductVersonNo;
	}

	public void setFirstProductVersonNo(Long firstProductVersonNo) {
		this.firstProductVersonNo = firstProductVersonNo;
	}

	public String getFirstProductCode() {
		return firstProductCode;
	}

	public void setFirstProductCode(String firstProductCode) {
		this.firstProductCode = firstProductCode;
	}

	public Long getSecondProductId() {
		return secondProductId;
	}

	public void setSecondProductId(Long secondProductId) {
		this.secondProductId = secondProductId;
	}

	public String getSecondProductCode() {
		return secondProductCode;
	}

	public void setSecondProductCode(String secondProductCode) {
		this.secondProductCode = secondProductCode;
	}

	public Long getSecondProductVersonNo() {
		return secondProductVersonNo;
	}

	public void setSecondProductVersonNo(Long secondProductVersonNo) {
		this.secondProductVersonNo = secondProductVersonNo;
	}

	public String getStowageCode() {
		return stowageCode;
	}

	public void setStowageCode(String stowageCode) {
		this.stowageCode = stowageCode;
	}

	public String getFirstProductModuleContents() {
		return firstProductModuleContents;
	}

	public void setFirstProductModuleContents(String firstProductModuleContents) {
		this.firstProductModuleContents = firstProductModuleContents;
	}

	public Long[] getFirstModuleContentIdArray() {
		return firstModuleContentIdArray;
	}

	public void setFirstModuleContentIdArray(Long[] firstModuleContentIdArray) {
		this.firstModuleContentIdArray = firstModuleContentIdArray;
	}

	public String getSecondProductModuleContents() {
		return secondProductModuleContents;
	}

	public void setSecondProductModuleContents(String secondProductModuleContents) {
		this.secondProductModuleContents = secondProductModuleContents;
	}

	public Long[] getSecondModuleContentIdArray() {
		return secondModuleContentIdArray;
	}

	public void setSecondModuleContentIdArray(Long[] secondModuleContentIdArray) {
		this.secondModuleContentIdArray = secondModuleContentIdArray;
	}

	public Long getFirstProductModuleId() {
		return firstProductModuleId;
	}

	public void setFirstProductModuleId(Long firstProductModuleId) {
		this.firstProductModuleId = firstProductModuleId;
	}

	public Long getSecondProductModuleId() {
		return secondProductModuleId;
	}

	public void setSecondProductModuleId(Long secondProductModuleId) {
		this.secondProductModuleId = secondProductModuleId;
	}

	public String getProductModuleContents() {
		return productModuleContents;
	}

	public void setProductModuleContents(String productModuleContents) {
		this.productModuleContents = productModuleContents;
	}

}
