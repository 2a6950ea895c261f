/*
 * Describes one version of an aircraft layout: its type, code, name, description, version number,
 * effective window, fuel cost factor and fuel units, along with sets of zones, modules, products,
 * configurations, product versions, tail registrations, galleys and concept aircraft. clone hands
 * off to deepClone, which builds a new layout by hand. It shares scalar values and the galley set,
 * and rebuilds the zones, configurations with their pax rows, and tail registrations so that each
 * one points back at the new layout. The copy records this layout's id in baseLayoutIdtrans and
 * copies carrierId but no other inherited field. equals needs matching non-null codes and equal
 * version numbers, while hashCode reads the code alone.
 */
package com.evromex.gp.domain;

import com.evromex.model.UnitOfMeasure;

import java.util.Date;
import java.util.HashSet;
import java.util.Set;

/**
 * AircraftLayout Domain class definition used for hibernate mapping
 *
 */
public class AircraftLayout extends GenericDomainObject implements Cloneable {

	private static final long serialVersionUID = 2753214010022648594L;
	private AircraftType aircraftType;
	private String aircraftLayoutCode;
	private String aircraftLayoutName;
	private String aircraftLayoutDesc;
	private Long isBaseLayout;
	private Double versionNo;
	private Date effDate;
	private Date endDate;
	private Double fuelCostFactor;
	private Set<AircraftLayoutZone> aircraftLayoutZones = new HashSet<AircraftLayoutZone>(
			0);

	/**
	 * deepClone copies neither modules, alProducts nor productVrsns, so a cloned layout starts
	 * with these three as empty sets.
	 */
	private Set<Module> modules = new HashSet<Module>(0);
	private Set<AlProduct> alProducts = new HashSet<AlProduct>(0);
	private Set<AircraftConfig> aircraftConfigs = new HashSet<AircraftConfig>(0);
	private Set<ProductVrsn> productVrsns = new HashSet<ProductVrsn>(0);
	private Set<AircraftTailRegistration> aircraftTailRegistrations = new HashSet<AircraftTailRegistration>();
	private Set<Galley> galleies = new HashSet<Galley>(0);

	/**
	 * Unlike the other sets this one has no initial value, so it is null until setConceptAircrafts
	 * is called, and a clone always has it null.
	 */
	private Set<ConceptAircraft> conceptAircrafts;

	// Fuel UOMs belong to Layout
	private UnitOfMeasure fuelWeightUom;
	private UnitOfMeasure fuelVolumeUom;
	private UnitOfMeasure fuelTimeUom;
	/**
	 * Set by deepClone to the id of the layout it was copied from; no constructor assigns it.
	 */
	private Long baseLayoutIdtrans;

	/**
	 * Both default to zero rather than null, and deepClone carries them over unchanged.
	 */
	private Double refSta = 0.0;
	private Long c = 0l;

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

	public Long getBaseLayoutIdtrans() {
		return baseLayoutIdtrans;
	}

	public void setBaseLayoutIdtrans(Long baseLayoutIdtrans) {
		this.baseLayoutIdtrans = baseLayoutIdtrans;
	}

	public UnitOfMeasure getFuelWeightUom() {
		return fuelWeightUom;
	}

	public void setFuelWeightUom(UnitOfMeasure fuelWeightUom) {
		this.fuelWeightUom = fuelWeightUom;
	}

	public UnitOfMeasure getFuelVolumeUom() {
		return fuelVolumeUom;
	}

	public void setFuelVolumeUom(UnitOfMeasure fuelVolumeUom) {
		this.fuelVolumeUom = fuelVolumeUom;
	}

	public UnitOfMeasure getFuelTimeUom() {
		return fuelTimeUom;
	}

	public void setFuelTimeUom(UnitOfMeasure fuelTimeUom) {
		this.fuelTimeUom = fuelTimeUom;
	}

	/**
	 * Used by deepClone, so every field it does not assign keeps the defaults declared above.
	 */
	public AircraftLayout() {
	}

	public AircraftLayout(String aircraftLayoutCode) {
		this.aircraftLayoutCode = aircraftLayoutCode;
	}

	public AircraftLayout(AircraftType aircraftType,
			String aircraftLayoutCode, String aircraftLayoutDesc,
			Double versionNo, Date effDate, Date createdDate,
			String createdByUserName, Date updatedDate,
			String updatedByUserName, Long versionId, Long carrierId) {
		this.aircraftType = aircraftType;
		this.aircraftLayoutCode = aircraftLayoutCode;
		this.aircraftLayoutDesc = aircraftLayoutDesc;
		this.versionNo = versionNo;
		this.effDate = effDate;
		setCreatedDate(createdDate);
		setUpdatedDate(updatedDate);
		setCreatedByUserName(createdByUserName);
		setUpdatedByUserName(updatedByUserName);
		setVersion(versionId);
		setCarrierId(carrierId);
	}

	/**
	 * Stores each passed set directly, without copying; isBaseLayout, the fuel units, refSta and c
	 * keep their defaults, and conceptAircrafts stays null.
	 */
	public AircraftLayout(AircraftType aircraftType,
			String aircraftLayoutCode, String aircraftLayoutName,
			String aircraftLayoutDesc, Double versionNo, Date effDate,
			Date endDate, Double fuelCostFactor, Date createdDate,
			String createdByUserName, Date updatedDate,
			String updatedByUserName, Long versionId, Long carrierId,
			Set<AircraftLayoutZone> aircraftLayoutZones,
			Set<Module> modules, Set<AlProduct> alProducts,
			Set<AircraftConfig> aircraftConfigs,
			Set<ProductVrsn> productVrsns,
			Set<AircraftTailRegistration> aircraftTailRegistrations,
			Set<Galley> galleies) {
		this.aircraftType = aircraftType;
		this.aircraftLayoutCode = aircraftLayoutCode;
		this.aircraftLayoutName = aircraftLayoutName;
		this.aircraftLayoutDesc = aircraftLayoutDesc;
		this.versionNo = versionNo;
		this.effDate = effDate;
		this.endDate = endDate;
		this.fuelCostFactor = fuelCostFactor;
		this.aircraftLayoutZones = aircraftLayoutZones;
		this.modules = modules;
		this.alProducts = alProducts;
		this.aircraftConfigs = aircraftConfigs;
		this.productVrsns = productVrsns;
		this.aircraftTailRegistrations = aircraftTailRegistrations;
		this.galleies = galleies;
		setCreatedDate(createdDate);
		setUpdatedDate(updatedDate);
		setCreatedByUserName(createdByUserName);
		setUpdatedByUserName(updatedByUserName);
		setVersion(versionId);
		setCarrierId(carrierId);

	}

	public AircraftType getAircraftType() {
		return this.aircraftType;
	}

	public void setAircraftType(AircraftType aircraftType) {
		this.aircraftType = aircraftType;
	}

	public String getAircraftLayoutCode() {
		return this.aircraftLayoutCode;
	}

	public void setAircraftLayoutCode(String aircraftLayoutCode) {
		this.aircraftLayoutCode = aircraftLayoutCode;
	}

	public String getAircraftLayoutName() {
		return this.aircraftLayoutName;
	}

	public void setAircraftLayoutName(String aircraftLayoutName) {
		this.aircraftLayoutName = aircraftLayoutName;
	}

	public String getAircraftLayoutDesc() {
		return this.aircraftLayoutDesc;
	}

	public void setAircraftLayoutDesc(String aircraftLayoutDesc) {
		this.aircraftLayoutDesc = aircraftLayoutDesc;
	}

	public Long getIsBaseLayout() {
		return isBaseLayout;
	}

	public void setIsBaseLayout(Long isBaseLayout) {
		this.isBaseLayout = isBaseLayout;
	}

	public Double getVersionNo() {
		return this.versionNo;
	}

	public void setVersionNo(Double versionNo) {
		this.versionNo = versionNo;
	}

	public Date getEffDate() {
		return this.effDate;
	}

	public void setEffDate(Date effDate) {
		this.effDate = effDate;
	}

	public Date getEndDate() {
		return this.endDate;
	}

	public void setEndDate(Date endDate) {
		this.endDate = endDate;
	}

	public Double getFuelCostFactor() {
		return this.fuelCostFactor;
	}

	public void setFuelCostFactor(Double fuelCostFactor) {
		this.fuelCostFactor = fuelCostFactor;
	}

	public Set<AircraftLayoutZone> getAircraftLayoutZones() {
		return this.aircraftLayoutZones;
	}

	public void setAircraftLayoutZones(
			Set<AircraftLayoutZone> aircraftLayoutZones) {
		this.aircraftLayoutZones = aircraftLayoutZones;
	}

	public Set<Module> getModules() {
		return this.modules;
	}

	public void setModules(Set<Module> modules) {
		this.modules = modules;
	}

	public Set<AlProduct> getAlProducts() {
		return this.alProducts;
	}

	public void setAlProducts(Set<AlProduct> alProducts) {
		this.alProducts = alProducts;
	}

	public Set<AircraftConfig> getAircraftConfigs() {
		return this.aircraftConfigs;
	}

	public void setAircraftConfigs(Set<AircraftConfig> aircraftConfigs) {
		this.aircraftConfigs = aircraftConfigs;
	}

	public Set<ProductVrsn> getProductVrsns() {
		return this.productVrsns;
	}

	public void setProductVrsns(Set<ProductVrsn> productVrsns) {
		this.productVrsns = productVrsns;
	}

	public Set<AircraftTailRegistration> getAircraftTailRegistrations() {
		return this.aircraftTailRegistrations;
	}

	public void setAircraftTailRegistrations(
			Set<AircraftTailRegistration> aircraftTailRegistrations) {
		this.aircraftTailRegistrations = aircraftTailRegistrations;
	}

	public Set<Galley> getGalleies() {
		return this.galleies;
	}

	public void setGalleies(Set<Galley> galleies) {
		this.galleies = galleies;
	}

	/**
	 * Returns the new layout that deepClone builds from this object's fields.
	 */
	@Override
	public Object clone() throws CloneNotSupportedException {
		return deepClone(super.clone());
	}

	/**
	 * <p>
	 * Use clone function carefully
	 * </p>
	 * 
	 * List items in the AircraftLayout: aircraftLayoutZone,
	 * aircraftTailRegistration, aircraftConfig will be deep clone.
	 * 
	 **/
	private AircraftLayout deepClone(Object object) {
		// Assigning private fields directly works because the copy is the same class, and
		// carrierId and id are read straight from the inherited fields.
		AircraftLayout cloneAircraftLayout = new AircraftLayout();
		cloneAircraftLayout.aircraftType = aircraftType;
		cloneAircraftLayout.aircraftLayoutCode = aircraftLayoutCode;
		cloneAircraftLayout.aircraftLayoutName = aircraftLayoutName;
		cloneAircraftLayout.aircraftLayoutDesc = aircraftLayoutDesc;
		cloneAircraftLayout.versionNo = versionNo;
		cloneAircraftLayout.effDate = effDate;
		cloneAircraftLayout.endDate = endDate;
		cloneAircraftLayout.isBaseLayout = isBaseLayout;
		cloneAircraftLayout.fuelCostFactor = fuelCostFactor;
		// The copy shares this galley set object, so adding or removing a galley on either layout
		// changes both.
		cloneAircraftLayout.galleies = galleies;
		cloneAircraftLayout.carrierId = carrierId;
		cloneAircraftLayout.fuelTimeUom = fuelTimeUom;
		cloneAircraftLayout.fuelVolumeUom = fuelVolumeUom;
		cloneAircraftLayout.fuelWeightUom = fuelWeightUom;
		cloneAircraftLayout.refSta = refSta;
		cloneAircraftLayout.c = c;
		// Stores the source's id, not the source's own baseLayoutIdtrans. A copy of a copy
		// therefore points at its immediate source.
		cloneAircraftLayout.baseLayoutIdtrans = id;

		// -- New Zone add to object (Zone, UOM, Weight capacity)
		Set<AircraftLayoutZone> aircraftLayoutZoneSet = this
				.getAircraftLayoutZones();
		Set<AircraftLayoutZone> copyAircraftLayoutZoneSet = new HashSet<AircraftLayoutZone>();
		// Each zone is rebuilt to point at the copy; the aircraft zone, unit and weight capacity
		// are shared references, and carrierId comes from this layout, not from the source zone.
		for (AircraftLayoutZone aircraftLayoutZone : aircraftLayoutZoneSet) {
			AircraftLayoutZone cloneAircraftLayoutZone = new AircraftLayoutZone();
			cloneAircraftLayoutZone.setAircraftLayout(cloneAircraftLayout);
			cloneAircraftLayoutZone.setAircraftZone(aircraftLayoutZone
					.getAircraftZone());
			cloneAircraftLayoutZone.setUom(aircraftLayoutZone.getUom());
			cloneAircraftLayoutZone.setWeightCapacity(aircraftLayoutZone
					.getWeightCapacity());
			cloneAircraftLayoutZone.setCarrierId(carrierId);
			copyAircraftLayoutZoneSet.add(cloneAircraftLayoutZone);
		}

		// -- New Aircraft Config
		Set<AircraftConfig> cloneAircraftConfigSet = new HashSet<AircraftConfig>();
		for (AircraftConfig aircraftConfig : this.getAircraftConfigs()) {
			AircraftConfig cloneAircraftConfig = new AircraftConfig();
			cloneAircraftConfig.setAircraftLayout(cloneAircraftLayout);
			// The config takes the copied layout's type rather than the source config's own
			// aircraftType, and its effDate and endDate are not copied, so they stay null.
			cloneAircraftConfig.setAircraftType(cloneAircraftLayout
					.getAircraftType());
			cloneAircraftConfig.setSsimString(aircraftConfig.getSsimString());
			cloneAircraftConfig.setSeq(aircraftConfig.getSeq());
			cloneAircraftConfig.setCarrierId(carrierId);

			// -- New Aircraft Config Pax
			Set<AircraftConfigPax> cloneAircraftConfigPaxSet = new HashSet<AircraftConfigPax>();
			// Each pax row is rebuilt under the new config with the same class, count and
			// configSeq; its dates are left null.
			for (AircraftConfigPax aircraftConfigPax : aircraftConfig
					.getAircraftConfigPaxes()) {
				AircraftConfigPax cloneAircraftConfigPax = new AircraftConfigPax();
				cloneAircraftConfigPax.setAircraftConfig(cloneAircraftConfig);
				cloneAircraftConfigPax.setClassOfSvc(aircraftConfigPax
						.getClassOfSvc());
				cloneAircraftConfigPax.setPaxCount(aircraftConfigPax
						.getPaxCount());
				cloneAircraftConfigPax.setCarrierId(carrierId);
				cloneAircraftConfigPax.setConfigSeq(aircraftConfigPax
						.getConfigSeq());
				cloneAircraftConfigPaxSet.add(cloneAircraftConfigPax);
			}
			cloneAircraftConfig.setAircraftConfigPaxes(cloneAircraftConfigPaxSet);

			cloneAircraftConfigSet.add(cloneAircraftConfig);
		}
		
		// -- New aircraft tail registration
		Set<AircraftTailRegistration> cloneAircraftTailRegistrationSet = new HashSet<AircraftTailRegistration>();
		// Only the tail number is carried over; each new registration points at the copy and takes
		// this layout's carrierId.
		for (AircraftTailRegistration aircraftTailRegistration : this.getAircraftTailRegistrations()) {
			AircraftTailRegistration copyAircraftTailRegistration = new AircraftTailRegistration();
			copyAircraftTailRegistration.setAircraftLayout(cloneAircraftLayout);
			copyAircraftTailRegistration.setTailNumber(aircraftTailRegistration.getTailNumber());
			copyAircraftTailRegistration.setCarrierId(carrierId);
			cloneAircraftTailRegistrationSet.add(copyAircraftTailRegistration);
		}

		// The rebuilt sets are attached last; their members already point at cloneAircraftLayout,
		// so the links run both ways between new objects only.
		cloneAircraftLayout.setAircraftLayoutZones(copyAircraftLayoutZoneSet);
		cloneAircraftLayout.setAircraftTailRegistrations(cloneAircraftTailRegistrationSet);
		cloneAircraftLayout.setAircraftConfigs(cloneAircraftConfigSet);

		return cloneAircraftLayout;
	}

	@Override
	public int hashCode() {
		// Uses only the code, so every version of one layout gets the same hash. With code "X",
		// the result is 111 * 11 + "X".hashCode(), that is 1221 plus the string hash; a null code
		// gives 11. This stays consistent with equals, which also requires equal codes.
		int result = 11;
		if ((this.getAircraftLayoutCode() != null)
				&& (this.getAircraftLayoutCode() != null)) {
			result = 111
					* result
					+ this.getAircraftLayoutCode().hashCode();
		}
		return result;
	}

	@Override
	public boolean equals(Object other) {
		// The same instance is equal even when its code is null; any other pairing with a null
		// code on this side is unequal.
		if (this == other)
			return true;

		if (!(other instanceof AircraftLayout))
			return false;
		AircraftLayout that = (AircraftLayout) other;

		// Returns false early when both codes are set and differ. The final expression decides
		// every other case: a null code on either side gives false, and two versions 1.0 and 2.0
		// of one code hash alike but are unequal.
		if ((this.getAircraftLayoutCode() != null)
				&& (that.getAircraftLayoutCode() != null)
				&& !this.getAircraftLayoutCode().equals(
						that.getAircraftLayoutCode())) {
			return false;
		}
		// Versions of one layout share its code, so the version number tells them apart.
		return (this.getAircraftLayoutCode() != null)
				&& this.getAircraftLayoutCode().equals(
						that.getAircraftLayoutCode())
				&& (this.getVersionNo() == null ? that.getVersionNo() == null
						: this.getVersionNo().equals(that.getVersionNo()));
	}

	/**
	 * May return null, since this set is never initialised here.
	 */
	public Set<ConceptAircraft> getConceptAircrafts() {
		return conceptAircrafts;
	}

	public void setConceptAircrafts(Set<ConceptAircraft> conceptAircrafts) {
		this.conceptAircrafts = conceptAircrafts;
	}

}
