/*
 * Links one Taskman to a product, recording a ProductVrsn reference and a separate
 * productLibraryId number, together with a sequence number and data owner id.
 */
package com.evromex.gp.domain;

public class TaskmanProduct extends GenericDomainObject {
	private static final long serialVersionUID = 1L;	
	
	private Taskman taskman;
	private ProductVrsn productVrsn;
	/**
	 * productLibraryId is a bare Long rather than an object, so nothing here ties it to
	 * productVrsn, and the two are set independently.
	 */
	private Long productLibraryId;
	private Long seqNo;
	private Long dataOwnerId;
	    
    public TaskmanProduct() {
    }
    
    /**
     * Takes productVrsn before productLibraryId but assigns them in the other order, and that
     * order of assignment has no effect.
     */
    public TaskmanProduct(
    		Long taskmanProductId
    		, Taskman taskman
    		, ProductVrsn productVrsn
    		, Long productLibraryId
    		, Long seqNo
    		, Long dataOwnerId) {
    	this.taskman			= taskman;
    	this.productLibraryId	= productLibraryId;
    	this.productVrsn		= productVrsn;
    	this.seqNo				= seqNo;
    	this.dataOwnerId		= dataOwnerId;
    }
    
	public Taskman getTaskman() {
		return taskman;
	}
	public void setTaskman(Taskman taskman) {
		this.taskman = taskman;
	}
	public Long getSeqNo() {
		return seqNo;
	}
	public void setSeqNo(Long seqNo) {
		this.seqNo = seqNo;
	}
	public Long getDataOwnerId() {
		return dataOwnerId;
	}
	public void setDataOwnerId(Long dataOwnerId) {
		this.dataOwnerId = dataOwnerId;
	}
	public ProductVrsn getProductVrsn() {
		return productVrsn;
	}
	public void setProductVrsn(ProductVrsn productVrsn) {
		this.productVrsn = productVrsn;
	}
	public Long getProductLibraryId() {
		return productLibraryId;
	}
	public void setProductLibraryId(Long productLibraryId) {
		this.productLibraryId = productLibraryId;
	}
	
}
