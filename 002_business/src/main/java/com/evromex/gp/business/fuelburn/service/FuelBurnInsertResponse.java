/*
 * Insert response with one extra boolean flag, overlap, which stays false until it is set.
 */
package com.evromex.gp.business.fuelburn.service;

import com.evromex.gp.core.InsertResponse;

public class FuelBurnInsertResponse extends InsertResponse {

	private boolean overlap;

	public boolean isOverlap() {
		return overlap;
	}

	public void setOverlap(boolean overlap) {
		this.overlap = overlap;
	}

}
