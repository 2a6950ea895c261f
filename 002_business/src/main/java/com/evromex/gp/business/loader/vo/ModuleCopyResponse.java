/*
 * Extends the insert response with the outcome of a module copy: codes of the aircraft layouts
 * where the copy did not succeed, one summary per copied module, and a notEnoughSpace string that
 * is null until set.
 */
package com.evromex.gp.business.loader.vo;

import com.evromex.gp.core.InsertResponse;

import java.util.ArrayList;

/**
 * Response for Module copy
 *
 */
public class ModuleCopyResponse extends InsertResponse {
	/**
	 * Both lists start empty rather than null, so a fresh response can be added to directly; a
	 * setter swaps in the caller's own list object.
	 */
	private ArrayList<String> unsuccessfulALayoutCodes = new ArrayList<String>();
	
	private ArrayList<CopyModuleSummaryVO> copyModuleSummarys = new ArrayList<CopyModuleSummaryVO>();
	
	private String notEnoughSpace ;

	public ArrayList<String> getUnsuccessfulALayoutCodes() {
		return unsuccessfulALayoutCodes;
	}

	public void setUnsuccessfulALayoutCodes(ArrayList<String> unsuccessfulALayoutCodes) {
		this.unsuccessfulALayoutCodes = unsuccessfulALayoutCodes;
	}
	
	public ArrayList<CopyModuleSummaryVO> getCopyModuleSummarys() {
		return copyModuleSummarys;
	}

	public void setCopyModuleSummarys(ArrayList<CopyModuleSummaryVO> copyModuleSummarys) {
		this.copyModuleSummarys = copyModuleSummarys;
	}

	public String getNotEnoughSpace() {
		return notEnoughSpace;
	}

	public void setNotEnoughSpace(String notEnoughSpace) {
		this.notEnoughSpace = notEnoughSpace;
	}
}
