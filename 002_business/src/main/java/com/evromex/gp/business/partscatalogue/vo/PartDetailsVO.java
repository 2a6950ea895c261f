/*
 * Carries everything needed to show or edit one part: the GPPart and its PartVrsn, the option
 * lists in PartReferenceDataVO, and the value chosen from each list. The class has no logic. Each
 * field starts null and is filled only through its setter. Each getter hands back the stored
 * reference, so a change a caller makes to a returned list or entity also shows up in this object.
 * Selections are kept as Strings, apart from class of service, which is a list of ids.
 */
package com.evromex.gp.business.partscatalogue.vo;

import com.evromex.gp.domain.GPPart;
import com.evromex.gp.domain.ImageUsage;
import com.evromex.gp.domain.LanguageSupport;
import com.evromex.gp.domain.NoteEntity;
import com.evromex.gp.domain.PartVrsn;

import java.util.ArrayList;
import java.util.List;

public class PartDetailsVO {

	/**
	 * Source of the option lists. Each selected field below holds the choice made from the
	 * matching list in it, such as selectedSupplierName from supplierComboVOs.
	 */
	private PartReferenceDataVO partReferenceDataVO;
	private GPPart gpPart;
	private PartVrsn partVrsn;

	/**
	 * Chosen values are kept as plain Strings. Nothing here checks that a value appears in the
	 * matching option list, so any such check has to happen in the caller.
	 */
	private String selectedGPPartType;
	private String selectedPartCategory;
	private String selectedSupplierName;
	private String selectedUom;
	private String selectedPartSectorUsage;
	private String selectedShapeType;
	
	
	/**
	 * PartReferenceDataVO offers one uomComboVOs list and no separate list for each unit kind,
	 * such as weight, length or volume.
	 */
	private String selectedWeightUom;
	private String selectedLengthUom;
	private String selectedVolumeUom;
	/**
	 * Paired with currencyComboVOs in PartReferenceDataVO.
	 */
	private String selectedCurrency;
	
	
	private String selectedEachesUom;

	/**
	 * Unlike the single String selections, class of service holds several choices as Long ids,
	 * with options from classOfSvcComboVOs.
	 */
	private List<Long>selectedClassOfSvcs;
	 
	private   NoteEntity noteEntity;
	

	/**
	 * Declared as ArrayList rather than List, so setImageUsages accepts only an ArrayList, and a
	 * caller holding another List type must copy into one first.
	 */
	private   ArrayList<ImageUsage> imageUsages;

	private List<LanguageSupport> partLanguages;
	
	public PartReferenceDataVO getPartReferenceDataVO() {
		return partReferenceDataVO;
	}

	public void setPartReferenceDataVO(PartReferenceDataVO partReferenceDataVO) {
		this.partReferenceDataVO = partReferenceDataVO;
	}

	public GPPart getGpPart() {
		return gpPart;
	}

	public void setGpPart(GPPart gpPart) {
		this.gpPart = gpPart;
	}

	public String getSelectedGPPartType() {
		return selectedGPPartType;
	}

	public void setSelectedGPPartType(String selectedGPPartType) {
		this.selectedGPPartType = selectedGPPartType;
	}

	public String getSelectedPartCategory() {
		return selectedPartCategory;
	}

	public void setSelectedPartCategory(String selectedPartCategory) {
		this.selectedPartCategory = selectedPartCategory;
	}

	public String getSelectedSupplierName() {
		return selectedSupplierName;
	}

	public void setSelectedSupplierName(String selectedSupplierName) {
		this.selectedSupplierName = selectedSupplierName;
	}

	public String getSelectedUom() {
		return selectedUom;
	}

	public void setSelectedUom(String selectedUom) {
		this.selectedUom = selectedUom;
	}

	public PartVrsn getPartVrsn() {
		return partVrsn;
	}

	public void setPartVrsn(PartVrsn partVrsn) {
		this.partVrsn = partVrsn;
	}

	public String getSelectedPartSectorUsage() {
		return selectedPartSectorUsage;
	}

	public void setSelectedPartSectorUsage(String selectedPartSectorUsage) {
		this.selectedPartSectorUsage = selectedPartSectorUsage;
	}

	public String getSelectedShapeType() {
		return selectedShapeType;
	}

	public void setSelectedShapeType(String selectedShapeType) {
		this.selectedShapeType = selectedShapeType;
	}

	public String getSelectedWeightUom() {
		return selectedWeightUom;
	}

	public void setSelectedWeightUom(String selectedWeightUom) {
		this.selectedWeightUom = selectedWeightUom;
	}

	public String getSelectedLengthUom() {
		return selectedLengthUom;
	}

	public void setSelectedLengthUom(String selectedLengthUom) {
		this.selectedLengthUom = selectedLengthUom;
	}

	public String getSelectedVolumeUom() {
		return selectedVolumeUom;
	}

	public void setSelectedVolumeUom(String selectedVolumeUom) {
		this.selectedVolumeUom = selectedVolumeUom;
	}

	public String getSelectedCurrency() {
		return selectedCurrency;
	}

	public void setSelectedCurrency(String selectedCurrency) {
		this.selectedCurrency = selectedCurrency;
	}

	public String getSelectedEachesUom() {
		return selectedEachesUom;
	}

	public void setSelectedEachesUom(String selectedEachesUom) {
		this.selectedEachesUom = selectedEachesUom;
	}

	public List<Long> getSelectedClassOfSvcs() {
		return selectedClassOfSvcs;
	}

	public NoteEntity getNoteEntity()
	{
		return noteEntity;
	}

	public void setNoteEntity(NoteEntity noteEntity) {
		this.noteEntity = noteEntity;
	}
	  
	  public ArrayList<ImageUsage> getImageUsages() 
	  {
	      return imageUsages;
	  }

	  public void setImageUsages(ArrayList<ImageUsage> imageUsages) 
	  {
	      this.imageUsages = imageUsages;
	  }
	public void setSelectedClassOfSvcs(List<Long> selectedClassOfSvcs) {
		this.selectedClassOfSvcs = selectedClassOfSvcs;
	}

	public List<LanguageSupport> getPartLanguages() {
		return partLanguages;
	}

	public void setPartLanguages(List<LanguageSupport> partLanguages) {
		this.partLanguages = partLanguages;
	}

}
