/*
 * Extends the core delete response with one boolean flag, isAlProductDeleted, which reads false
 * until set.
 */
package com.evromex.gp.business.loader.vo;

import com.evromex.gp.core.DeleteResponse;

public class ProductDeleteResponse extends DeleteResponse{
	private boolean isAlProductDeleted;

	public boolean getIsAlProductDeleted() {
		return isAlProductDeleted;
	}

	public void setIsAlProductDeleted(boolean isAlProductDeleted) {
		this.isAlProductDeleted = isAlProductDeleted;
	}


	
	
}
