/*
 * Serializable value object that carries one color hex code together with the product version,
 * module, stowage and galley identifiers it belongs to, plus a sequence number. It holds no logic:
 * callers fill it through the all-fields constructor, or through the no-argument constructor
 * followed by setters, and read it back through the getters.
 */
package com.evromex.gp.business.loader.vo;

import java.io.Serializable;

public class ProductModuleColorVO implements Serializable{
	
	/**
	 * A fixed serialVersionUID keeps serialized instances readable across builds while the field
	 * layout stays compatible; changing it makes earlier serialized forms unreadable.
	 */
	private static final long serialVersionUID = 633397458857124410L;

	private Long productVrsnId;
	private Long hiddenModuleId;
	private Long moduleStowageId;
	private Long galleyId;
	private Long moduleGalleyId;
	/**
	 * Stored exactly as given, since the hex string's format is never checked.
	 */
	private String colorHexCode; 
	private Long contributeModuleId;
	private Long moduleSeq;
	
	public ProductModuleColorVO(){}
	
	/**
	 * Arguments are assigned by position in declaration order. Seven of them are Long, so swapping
	 * two identifiers still compiles.
	 */
	public ProductModuleColorVO(Long productVrsnId, Long hiddenModuleId, Long moduleStowageId, Long galleyId, Long moduleGalleyId, String colorHexCode, Long contributeModuleId,Long moduleSeq){
		
		this.productVrsnId = productVrsnId;
		this.hiddenModuleId= hiddenModuleId;
		this.moduleStowageId = moduleStowageId;
		this.galleyId= galleyId;
		this.moduleGalleyId = moduleGalleyId;
		this.colorHexCode = colorHexCode;
		this.contributeModuleId = contributeModuleId;
		this.moduleSeq = moduleSeq;
	}

	public Long getProductVrsnId() {
		return productVrsnId;
	}

	public void setProductVrsnId(Long productVrsnId) {
		this.productVrsnId = productVrsnId;
	}

	public Long getHiddenModuleId() {
		return hiddenModuleId;
	}

	public void setHiddenModuleId(Long hiddenModuleId) {
		this.hiddenModuleId = hiddenModuleId;
	}

	public Long getModuleStowageId() {
		return moduleStowageId;
	}

	public void setModuleStowageId(Long moduleStowageId) {
		this.moduleStowageId = moduleStowageId;
	}

	public Long getGalleyId() {
		return galleyId;
	}

	public void setGalleyId(Long galleyId) {
		this.galleyId = galleyId;
	}

	public Long getModuleGalleyId() {
		return moduleGalleyId;
	}

	public void setModuleGalleyId(Long moduleGalleyId) {
		this.moduleGalleyId = moduleGalleyId;
	}

	public String getColorHexCode() {
		return colorHexCode;
	}

	public void setColorHexCode(String colorHexCode) {
		this.colorHexCode = colorHexCode;
	}

	public Long getContributeModuleId() {
		return contributeModuleId;
	}

	public void setContributeModuleId(Long contributeModuleId) {
		this.contributeModuleId = contributeModuleId;
	}

	public Long getModuleSeq() {
		return moduleSeq;
	}

	public void setModuleSeq(Long moduleSeq) {
		this.moduleSeq = moduleSeq;
	}
	
	
}
