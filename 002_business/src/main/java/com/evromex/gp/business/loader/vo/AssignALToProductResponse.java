/*
 * Extends UpdateResponse with three lists: summary rows, aircraft layouts and product-library view
 * rows, each with a plain getter and setter.
 */
package com.evromex.gp.business.loader.vo;

import com.evromex.gp.core.UpdateResponse;
import com.evromex.gp.domain.AircraftLayout;
import com.evromex.gp.domain.ProductLibraryViewDomain;

import java.util.ArrayList;
import java.util.List;

public class AssignALToProductResponse extends UpdateResponse {

	private List<AssignALToProductSummaryVO> assignALToProductSummaryVOs;
	/**
	 * Starts as an empty ArrayList, so callers can add to it without calling the setter, while the
	 * other two lists start null and must be set first.
	 */
	private List<AircraftLayout> assignedAircraftLayouts = new ArrayList<>();
	
	private List<ProductLibraryViewDomain> productLibraryViewDomain;
	
	public List<ProductLibraryViewDomain> getProductLibraryViewDomain() {
		return productLibraryViewDomain;
	}

	public void setProductLibraryViewDomain(List<ProductLibraryViewDomain> productLibraryViewDomain) {
		this.productLibraryViewDomain = productLibraryViewDomain;
	}

	public List<AircraftLayout> getAssignedAircraftLayouts() {
		return assignedAircraftLayouts;
	}

	public void setAssignedAircraftLayouts(List<AircraftLayout> assignedAircraftLayouts) {
		// Replaces the list reference itself, so passing null here undoes the empty default.
		this.assignedAircraftLayouts = assignedAircraftLayouts;
	}

	public List<AssignALToProductSummaryVO> getAssignALToProductSummaryVOs() {
		return assignALToProductSummaryVOs;
	}

	public void setAssignALToProductSummaryVOs(List<AssignALToProductSummaryVO> assignALToProductSummaryVOs) {
		this.assignALToProductSummaryVOs = assignALToProductSummaryVOs;
	}
	
}
