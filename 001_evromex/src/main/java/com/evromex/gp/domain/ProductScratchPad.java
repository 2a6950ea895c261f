/*
 * Links a scratch pad id, a user id and a product version id as bare Long values. There are no
 * object references, so nothing here checks that the ids point at existing records.
 */
package com.evromex.gp.domain;

public class ProductScratchPad extends GenericDomainObject {
	private static final long serialVersionUID = 1L;

	private Long scratchPadId;
	private Long userId;
	private Long productVrsnId;

	public Long getScratchPadId() {
		return scratchPadId;
	}

	public void setScratchPadId(Long scratchPadId) {
		this.scratchPadId = scratchPadId;
	}

	public Long getUserId() {
		return userId;
	}

	public void setUserId(Long userId) {
		this.userId = userId;
	}

	public Long getProductVrsnId() {
		return productVrsnId;
	}

	public void setProductVrsnId(Long productVrsnId) {
		this.productVrsnId = productVrsnId;
	}
}
