/*
 * Describes one galley within an aircraft layout: its zone, type, unit of measure, weight limits,
 * label settings, validity dates, drawing image, and three Sets of stowage bays and galley blocks.
 * Two of those Sets hold galley blocks, one for this galley and one for the associated galley. The
 * class only stores values, and no method checks or combines the weights, tolerances or dates.
 * Both argument constructors fill their own fields first. They then pass the creation and update
 * times, user names, version and carrier id to the parent through its setters, so those values
 * live in the inherited state.
 */
package com.evromex.gp.domain;

import com.evromex.model.UnitOfMeasure;

import java.util.Date;
import java.util.HashSet;
import java.util.Set;

public class Galley extends GenericDomainObject {

	/**
	 * Fixed serialization id; if galleys are serialized, changing it stops earlier serialized
	 * instances from being read back.
	 */
	private static final long serialVersionUID = -5790232632229064413L;
	
	private AircraftLayoutZone aircraftLayoutZone;
	private UnitOfMeasure uom;
	private GalleyType galleyType;
	private AircraftLayout aircraftLayout;
	private Long imageLibraryId;
	/**
	 * Weight limits and tolerance are plain Doubles; uom is the only unit field beside them, and
	 * nothing here relates maxBlockWeight to maxGalleyWeight or bounds blockWeightTolerancePc.
	 */
	private Double maxGalleyWeight;
	private String galleyCode;
	private String galleyName;
	private String galleyDesc;
	private String comments;
	/**
	 * Label and flag fields are Long rather than boolean or String, so callers store whatever
	 * numeric codes the rest of the program uses; no range is enforced here.
	 */
	private Long labelQty;
	private Long labelCode;
	private Long labelCode2;
	private Long labelDesc1;
	private Long labelDesc2;
	private Long includeInAcm;
	private Long pageNo;
	private String doorNo;
	private Double maxBlockWeight;
	private Double blockWeightTolerancePc;
	/**
	 * Set only through its setter, like the two base weight fields below; neither argument
	 * constructor touches them.
	 */
	private Long isComposite;
	private Date effDate;
	private Date endDate;
	/**
	 * Kept apart from maxGalleyWeight and maxBlockWeight, and nothing here copies one into the
	 * other, so code that compares current and base limits must fill both.
	 */
	private Double galleyBaseMaxWeight;
	private Double galleyBaseMaxBlockWeight;
	
	private DrawingImage drawingImage;
	
	/**
	 * Boxed Boolean with no default, so it reads null until setIsWeightChanged is called.
	 */
	private Boolean isWeightChanged;

	/**
	 * Each collection starts as an empty HashSet, so a galley built with the no-argument or short
	 * constructor can be iterated without a null check.
	 */
	private Set<GalleyBlock> galleyBlocksForGalley = new HashSet<GalleyBlock>(0);
	private Set<StowageBay> stowageBaies = new HashSet<StowageBay>(0);
	private Set<GalleyBlock> galleyBlocksForAssocGalley = new HashSet<GalleyBlock>(0);

		private UnitOfMeasure momentUnit;

		/**
		 * The only field with a default value: getArm returns 0.0 on a new galley, not null,
		 * unless setArm(null) is called.
		 */
		private Double arm = 0.0;
	
	public Galley() {
		
	}
	
	/**
	 * Short form for a new galley that gives only its placement, code, name and start date; uom,
	 * weights, labels, end date and the collections keep their defaults of null or empty sets.
	 */
	public Galley(AircraftLayoutZone aircraftLayoutZone, GalleyType galleyType, AircraftLayout aircraftLayout,
			String galleyCode, String galleyName, Date effDate, Date createdDate, String createdByUserName, Date updatedDate,
			String updatedByUserName, Long versionId, Long carrierId) {
		super();
		this.aircraftLayoutZone = aircraftLayoutZone;
		this.galleyType = galleyType;
		this.aircraftLayout = aircraftLayout;
		this.galleyCode = galleyCode;
		this.galleyName = galleyName;
		this.effDate = effDate;
		this.setCreatedDate(createdDate);
		this.setUpdatedDate(updatedDate);
		this.setCreatedByUserName(createdByUserName);
		this.setUpdatedByUserName(updatedByUserName);
		this.setVersion(versionId);
		this.setCarrierId(carrierId);
		
	}

	/**
	 * Full form that takes every stored field except isComposite, the base weights, drawing image,
	 * weight flag, moment unit and arm; the three Sets are stored by reference, so a null argument
	 * leaves that collection null instead of empty.
	 */
	public Galley(AircraftLayoutZone aircraftLayoutZone, UnitOfMeasure uom, GalleyType galleyType,
			AircraftLayout aircraftLayout, Long imageLibraryId, Double maxGalleyWeight, String galleyCode,
			String galleyName, String galleyDesc, String comments, Long labelQty, Long labelCode, Long labelCode2,
			Long labelDesc1, Long labelDesc2, Long includeInAcm, Long pageNo, String doorNo, Double maxBlockWeight,
			Double blockWeightTolerancePc, Date effDate, Date endDate, Date createdDate, String createdByUserName, Date updatedDate,
			String updatedByUserName, Long versionId, Long carrierId, Set<GalleyBlock> galleyBlocksForGalley,
			Set<StowageBay> stowageBaies, Set<GalleyBlock> galleyBlocksForAssocGalley) {
		super();
		this.aircraftLayoutZone = aircraftLayoutZone;
		this.uom = uom;
		this.galleyType = galleyType;
		this.aircraftLayout = aircraftLayout;
		this.imageLibraryId = imageLibraryId;
		this.maxGalleyWeight = maxGalleyWeight;
		this.galleyCode = galleyCode;
		this.galleyName = galleyName;
		this.galleyDesc = galleyDesc;
		this.comments = comments;
		this.labelQty = labelQty;
		this.labelCode = labelCode;
		this.labelCode2 = labelCode2;
		this.labelDesc1 = labelDesc1;
		this.labelDesc2 = labelDesc2;
		this.includeInAcm = includeInAcm;
		this.pageNo = pageNo;
		this.doorNo = doorNo;
		this.maxBlockWeight = maxBlockWeight;
		this.blockWeightTolerancePc = blockWeightTolerancePc;
		this.effDate = effDate;
		this.endDate = endDate;
		this.galleyBlocksForGalley = galleyBlocksForGalley;
		this.stowageBaies = stowageBaies;
		this.galleyBlocksForAssocGalley = galleyBlocksForAssocGalley;
		// Audit and carrier values are applied last, through the parent's setters, in the same
		// order as in the short constructor.
		this.setCreatedDate(createdDate);
		this.setUpdatedDate(updatedDate);
		this.setCreatedByUserName(createdByUserName);
		this.setUpdatedByUserName(updatedByUserName);
		this.setVersion(versionId);
		this.setCarrierId(carrierId);
	}

	public AircraftLayoutZone getAircraftLayoutZone() {
		return aircraftLayoutZone;
	}

	public void setAircraftLayoutZone(AircraftLayoutZone aircraftLayoutZone) {
		this.aircraftLayoutZone = aircraftLayoutZone;
	}

	public UnitOfMeasure getUom() {
		return uom;
	}

	public void setUom(UnitOfMeasure uom) {
		this.uom = uom;
	}

	public GalleyType getGalleyType() {
		return galleyType;
	}

	public void setGalleyType(GalleyType galleyType) {
		this.galleyType = galleyType;
	}

	public AircraftLayout getAircraftLayout() {
		return aircraftLayout;
	}

	public void setAircraftLayout(AircraftLayout aircraftLayout) {
		this.aircraftLayout = aircraftLayout;
	}

	public Long getImageLibraryId() {
		return imageLibraryId;
	}

	public void setImageLibraryId(Long imageLibraryId) {
		this.imageLibraryId = imageLibraryId;
	}

	public Double getMaxGalleyWeight() {
		return maxGalleyWeight;
	}

	public void setMaxGalleyWeight(Double maxGalleyWeight) {
		this.maxGalleyWeight = maxGalleyWeight;
	}

	public String getGalleyCode() {
		return galleyCode;
	}

	public void setGalleyCode(String galleyCode) {
		this.galleyCode = galleyCode;
	}

	public String getGalleyName() {
		return galleyName;
	}

	public void setGalleyName(String galleyName) {
		this.galleyName = galleyName;
	}

	public String getGalleyDesc() {
		return galleyDesc;
	}

	public void setGalleyDesc(String galleyDesc) {
		this.galleyDesc = galleyDesc;
	}

	public String getComments() {
		return comments;
	}

	public void setComments(String comments) {
		this.comments = comments;
	}

	public Long getLabelQty() {
		return labelQty;
	}

	public void setLabelQty(Long labelQty) {
		this.labelQty = labelQty;
	}

	public Long getLabelCode() {
		return labelCode;
	}

	public void setLabelCode(Long labelCode) {
		this.labelCode = labelCode;
	}

	public Long getLabelCode2() {
		return labelCode2;
	}

	public void setLabelCode2(Long labelCode2) {
		this.labelCode2 = labelCode2;
	}

	public Long getLabelDesc1() {
		return labelDesc1;
	}

	public void setLabelDesc1(Long labelDesc1) {
		this.labelDesc1 = labelDesc1;
	}

	public Long getLabelDesc2() {
		return labelDesc2;
	}

	public void setLabelDesc2(Long labelDesc2) {
		this.labelDesc2 = labelDesc2;
	}

	public Long getIncludeInAcm() {
		return includeInAcm;
	}

	public void setIncludeInAcm(Long includeInAcm) {
		this.includeInAcm = includeInAcm;
	}

	public Long getPageNo() {
		return pageNo;
	}

	public void setPageNo(Long pageNo) {
		this.pageNo = pageNo;
	}

	public String getDoorNo() {
		return doorNo;
	}

	public void setDoorNo(String doorNo) {
		this.doorNo = doorNo;
	}

	public Double getMaxBlockWeight() {
		return maxBlockWeight;
	}

	public void setMaxBlockWeight(Double maxBlockWeight) {
		this.maxBlockWeight = maxBlockWeight;
	}

	public Double getBlockWeightTolerancePc() {
		return blockWeightTolerancePc;
	}

	public void setBlockWeightTolerancePc(Double blockWeightTolerancePc) {
		this.blockWeightTolerancePc = blockWeightTolerancePc;
	}

	public Date getEffDate() {
		return effDate;
	}

	public void setEffDate(Date effDate) {
		this.effDate = effDate;
	}

	public Date getEndDate() {
		return endDate;
	}

	public void setEndDate(Date endDate) {
		this.endDate = endDate;
	}

	public Set<GalleyBlock> getGalleyBlocksForGalley() {
		return galleyBlocksForGalley;
	}

	public void setGalleyBlocksForGalley(Set<GalleyBlock> galleyBlocksForGalley) {
		this.galleyBlocksForGalley = galleyBlocksForGalley;
	}

	public Set<StowageBay> getStowageBaies() {
		return stowageBaies;
	}

	public void setStowageBaies(Set<StowageBay> stowageBaies) {
		this.stowageBaies = stowageBaies;
	}

	public Set<GalleyBlock> getGalleyBlocksForAssocGalley() {
		return galleyBlocksForAssocGalley;
	}

	public void setGalleyBlocksForAssocGalley(Set<GalleyBlock> galleyBlocksForAssocGalley) {
		this.galleyBlocksForAssocGalley = galleyBlocksForAssocGalley;
	}

	public Long getIsComposite() {
		return isComposite;
	}

	public void setIsComposite(Long isComposite) {
		this.isComposite = isComposite;
	}

	public Double getGalleyBaseMaxWeight() {
		return galleyBaseMaxWeight;
	}

	public void setGalleyBaseMaxWeight(Double galleyBaseMaxWeight) {
		this.galleyBaseMaxWeight = galleyBaseMaxWeight;
	}

	public Double getGalleyBaseMaxBlockWeight() {
		return galleyBaseMaxBlockWeight;
	}

	public void setGalleyBaseMaxBlockWeight(Double galleyBaseMaxBlockWeight) {
		this.galleyBaseMaxBlockWeight = galleyBaseMaxBlockWeight;
	}

	/**
	 * The drawing image has no constructor parameter, so it must be attached with this setter
	 * after construction.
	 */
	public void setDrawingImage(DrawingImage drawingImage) {
		this.drawingImage = drawingImage;
	}
	
	public DrawingImage getDrawingImage() {
		return drawingImage;
	}

	public void setIsWeightChanged(Boolean isWeightChanged) {
		this.isWeightChanged = isWeightChanged;
	}
	
	public Boolean getIsWeightChanged() {
		return isWeightChanged;
	}

	/**
	 * The moment unit sits beside arm and is null on a new galley; only this setter's partner
	 * fills it.
	 */
	public UnitOfMeasure getMomentUnit() {
		return momentUnit;
	}

	public void setMomentUnit(UnitOfMeasure momentUnit) {
		this.momentUnit = momentUnit;
	}

		public Double getArm() {
		return arm;
	}

	public void setArm(Double arm) {
		this.arm = arm;
	}

}
