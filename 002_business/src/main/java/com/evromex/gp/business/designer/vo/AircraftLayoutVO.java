/*
 * Mutable bean that carries one aircraft layout between layers: its effective and end dates,
 * family, type and layout ids, zone, unit and class-of-service lists, the AircraftLayout domain
 * object, copy and link flags, a galley pick list, candidate type and galley lists, and tolerance
 * and reference values. Every getter returns the stored reference and every setter stores its
 * argument as given, with no checks or copies. Lists and the array are therefore shared with
 * whoever set or read them. Behaviour beyond these fields comes from GenericDesignerVO.
 */
package com.evromex.gp.business.designer.vo;

import com.evromex.gp.domain.AircraftLayout;
import com.evromex.gp.domain.AircraftType;
import com.evromex.gp.domain.Galley;

import java.util.Date;
import java.util.List;

public class AircraftLayoutVO extends GenericDesignerVO {
	/**
	 * Nothing here requires effDate to come before endDate, and either may be null.
	 */
	private Date effDate;
	private Date endDate;
	private Long aircraftFamilyId;
	private Long aircraftTypeId;
	/**
	 * aircraftLayoutId is a separate field from aircraftLayout, and no code keeps it equal to the
	 * domain object's own id.
	 */
	private Long aircraftLayoutId;
	private List<AircraftZoneVO> aircraftZones;
	private List<UomVO> uom;
	private AircraftLayout aircraftLayout;
	private List<ClassOfSvcVO> classOfSvc;
	private Double fuelCostFactor;
	/**
	 * These four flags are primitives, so they read false until set, unlike the boxed fields,
	 * which read null.
	 */
	private boolean copyModules;
	private boolean copyDraftProducts;
	private boolean copyApprovedProducts;
	private boolean linkStowages;
	/**
	 * The getter hands back this same array, so a caller that edits its elements changes this
	 * object's state.
	 */
	private String[] galleyPickList;
	private List<AircraftType> aircraftTypeList;
	private List<Galley> galleyList;
	/**
	 * Boxed Long, so an unset value is null and unboxing it to a long throws NullPointerException.
	 */
	private Long addVrsnOpt;
	private Double refSta;
	private Long c;
	private Long weightTol;
	private Long indexTol;
	
	public static final String AIRCRAFT_LAYOUT_VO="AIRCRAFT_LAYOUT_VO";

	/**
	 * refSta is a boxed Double and returns null until set, so a caller doing arithmetic on it must
	 * check for null first.
	 */
	public Double getRefSta() {
		return refSta;
	}
	public void setRefSta(Double refSta) {
		this.refSta = refSta;
	}
	
	public Long getC() {
		return c;
	}
	public void setC(Long c) {
		this.c = c;
	}

	public Long getWeightTol() {
		return weightTol;
	}
	public void setWeightTol(Long weightTol) {
		this.weightTol = weightTol;
	}
	
	public Long getIndexTol() {
		return indexTol;
	}
	public void setIndexTol(Long indexTol) {
		this.indexTol = indexTol;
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
	public Long getAircraftFamilyId() {
		return aircraftFamilyId;
	}
	public void setAircraftFamilyId(Long aircraftFamilyId) {
		this.aircraftFamilyId = aircraftFamilyId;
	}
	public Long getAircraftTypeId() {
		return aircraftTypeId;
	}
	public void setAircraftTypeId(Long aircraftTypeId) {
		this.aircraftTypeId = aircraftTypeId;
	}
	public List<AircraftZoneVO> getAircraftZones() {
		return aircraftZones;
	}
	public void setAircraftZones(List<AircraftZoneVO> aircraftZones) {
		this.aircraftZones = aircraftZones;
	}
	public List<UomVO> getUom() {
		return uom;
	}
	public void setUom(List<UomVO> uom) {
		this.uom = uom;
	}
	/**
	 * Returns null when setFuelCostFactor has never been called, because the field is a boxed
	 * Double.
	 */
	public Double getFuelCostFactor() {
		return fuelCostFactor;
	}
	/**
	 * Boolean properties use the JavaBeans "is" prefix, which bean introspection expects for
	 * primitive booleans.
	 */
	public boolean isCopyModules() {
		return copyModules;
	}
	public void setCopyModules(boolean copyModules) {
		this.copyModules = copyModules;
	}
	public boolean isCopyDraftProducts() {
		return copyDraftProducts;
	}
	public void setCopyDraftProducts(boolean copyDraftProducts) {
		this.copyDraftProducts = copyDraftProducts;
	}
	public boolean isCopyApprovedProducts() {
		return copyApprovedProducts;
	}
	public void setCopyApprovedProducts(boolean copyApprovedProducts) {
		this.copyApprovedProducts = copyApprovedProducts;
	}
	public boolean isLinkStowages() {
		return linkStowages;
	}
	public void setLinkStowages(boolean linkStowages) {
		this.linkStowages = linkStowages;
	}
	public String[] getGalleyPickList() {
		return galleyPickList;
	}
	public void setGalleyPickList(String[] galleyPickList) {
		this.galleyPickList = galleyPickList;
	}
	public void setFuelCostFactor(Double fuelCostFactor) {
		this.fuelCostFactor = fuelCostFactor;
	}
	public List<ClassOfSvcVO> getClassOfSvc() {
		return classOfSvc;
	}
	public void setClassOfSvc(List<ClassOfSvcVO> classOfSvc) {
		this.classOfSvc = classOfSvc;
	}
	public Long getAircraftLayoutId() {
		return aircraftLayoutId;
	}
	public void setAircraftLayoutId(Long aircraftLayoutId) {
		this.aircraftLayoutId = aircraftLayoutId;
	}
	public AircraftLayout getAircraftLayout() {
		return aircraftLayout;
	}
	public void setAircraftLayout(AircraftLayout aircraftLayout) {
		this.aircraftLayout = aircraftLayout;
	}
	/**
	 * The returned list is the stored instance, not a copy, so adding or removing entries alters
	 * this object.
	 */
	public List<AircraftType> getAircraftTypeList() {
		return aircraftTypeList;
	}
	public void setAircraftTypeList(List<AircraftType> aircraftTypeList) {
		this.aircraftTypeList = aircraftTypeList;
	}
	public List<Galley> getGalleyList() {
		return galleyList;
	}
	public void setGalleyList(List<Galley> galleyList) {
		this.galleyList = galleyList;
	}
	public Long getAddVrsnOpt() {
		return addVrsnOpt;
	}
	public void setAddVrsnOpt(Long addVrsnOpt) {
		this.addVrsnOpt = addVrsnOpt;
	}
}
