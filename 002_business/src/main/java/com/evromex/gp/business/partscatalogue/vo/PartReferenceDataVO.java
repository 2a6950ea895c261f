/*
 * Holds the option lists for the part detail choices, one List of ComboBoxVO per field, which
 * PartDetailsVO carries next to the selected values. Setters store the given list and getters
 * return that same list, with nothing copied or defaulted, so a list that was never set reads as
 * null rather than empty.
 */
package com.evromex.gp.business.partscatalogue.vo;

import com.evromex.gp.business.loader.vo.ComboBoxVO;

import java.util.List;

public class PartReferenceDataVO {

	private List<ComboBoxVO> gpPartTypeComboVOs;

	
	private List<ComboBoxVO> partCategoryComboVOs;
	private List<ComboBoxVO> supplierComboVOs;


	private List<ComboBoxVO> partSectorUsageComboVOs;
	private List<ComboBoxVO> shapeTypeComboVOs;

	/**
	 * Options for the class-of-service field, where PartDetailsVO keeps several chosen ids rather
	 * than one String.
	 */
	private List<ComboBoxVO> classOfSvcComboVOs;
	/**
	 * The only unit-of-measure list here, while PartDetailsVO keeps five separate unit selections:
	 * general, weight, length, volume and eaches.
	 */
	private List<ComboBoxVO> uomComboVOs;
	
	/**
	 * Options matching PartDetailsVO's selectedCurrency.
	 */
	private List<ComboBoxVO> currencyComboVOs;

	public List<ComboBoxVO> getGpPartTypeComboVOs() {
		return gpPartTypeComboVOs;
	}

	public void setGpPartTypeComboVOs(List<ComboBoxVO> gpPartTypeComboVOs) {
		this.gpPartTypeComboVOs = gpPartTypeComboVOs;
	}
	
	public List<ComboBoxVO> getPartCategoryComboVOs() {
		return partCategoryComboVOs;
	}

	public void setPartCategoryComboVOs(List<ComboBoxVO> partCategoryComboVOs) {
		this.partCategoryComboVOs = partCategoryComboVOs;
	}

	
	
	
			
	public List<ComboBoxVO> getSupplierComboVOs() {
		return supplierComboVOs;
	}

	public void setSupplierComboVOs(List<ComboBoxVO> supplierComboVOs) {
		this.supplierComboVOs = supplierComboVOs;
	}

		public List<ComboBoxVO> getShapeTypeComboVOs() {
		return shapeTypeComboVOs;
	}

	public void setShapeTypeComboVOs(List<ComboBoxVO> shapeTypeComboVOs) {
		this.shapeTypeComboVOs = shapeTypeComboVOs;
	}

		
		 
	public List<ComboBoxVO> getClassOfSvcComboVOs()
	{
		return classOfSvcComboVOs;
	}

	public void setClassOfSvcComboVOs(List<ComboBoxVO> classOfSvcComboVOs)
	{
		this.classOfSvcComboVOs = classOfSvcComboVOs;
	}
	
	public List<ComboBoxVO> getUomComboVOs()
	{
		return uomComboVOs;
	}

	public void setUomComboVOs(List<ComboBoxVO> uomComboVOs)
	{
		this.uomComboVOs = uomComboVOs;
	}

	
	public List<ComboBoxVO> getPartSectorUsageComboVOs()
	{
		return partSectorUsageComboVOs;
	}

	public void setPartSectorUsageComboVOs(
			List<ComboBoxVO> partSectorUsageComboVOs) {
		this.partSectorUsageComboVOs = partSectorUsageComboVOs;
	}

	public List<ComboBoxVO> getCurrencyComboVOs()
	{
		return currencyComboVOs;
	}

	public void setCurrencyComboVOs(List<ComboBoxVO> currencyComboVOs)
	{
		this.currencyComboVOs = currencyComboVOs;
	}
}
