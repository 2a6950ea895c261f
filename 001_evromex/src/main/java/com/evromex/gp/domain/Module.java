/*
 * Models one module. It references its type, product version, library, aircraft layout and class
 * of service, and holds a code, a numeric version, several Long flags, dates and three child sets.
 * The two full constructors fill different subsets of these fields, and each assigns the inherited
 * audit fields and carrierId directly. It defines no equals or hashCode of its own. The child sets
 * start empty, and each setter replaces a set wholesale.
 */
package com.evromex.gp.domain;

import com.evromex.model.masterdata.ClassOfSvc;

import java.util.Date;
import java.util.HashSet;
import java.util.Set;

public class Module extends GenericDomainObject {

	private static final long serialVersionUID = 299530227467858933L;
	private ModuleType moduleType;
	private ProductVrsn productVrsn;
	private ModuleLibrary moduleLibrary;
	private AircraftLayout aircraftLayout;
	private ClassOfSvc classOfSvc;
	private String moduleCode;
	private String moduleName;
	private String moduleDesc;
	/**
	 * moduleVersionNo is a Double, while versionId below is a separate Long. The two are set
	 * independently.
	 */
	private Double moduleVersionNo;
	private Long mealServiceNo;
	private Long paxDependent;
	private Long gpServiceTypeId;
	private Long isServiceDriven;
	private Long isChanged;
	private Long isLocked;
	private Date effDate;
	private Date endDate;
	private Long versionId;
	private Long serviceQty;
	/**
	 * Defaults to 0L only when the no-argument constructor is used. Both other constructors
	 * overwrite it with their argument, which may be null.
	 */
	private Long isCoreModule = 0L;
	/**
	 * The three child sets start empty rather than null, so code reached through the no-argument
	 * constructor or the first full constructor can iterate them straight away.
	 */
	private Set<ProductModule> productModules = new HashSet<ProductModule>(0);
	private Set<ModuleGalley> moduleGalley = new HashSet<ModuleGalley>(0);
	private Set<ModuleStowage> moduleStowage = new HashSet<ModuleStowage>(0);
	
	/**
	 * Leaves every reference and scalar null, except isCoreModule, which stays 0L.
	 */
	public Module() {
	}

	/**
	 * Fills only the layout, code, version number, flags, effective date, audit fields, carrier
	 * and versionId. The type, product version, library, class of service, name, description,
	 * mealServiceNo, gpServiceTypeId, endDate and serviceQty stay null, and all three sets stay
	 * empty.
	 */
	public Module(AircraftLayout aircraftLayout,String moduleCode, Double moduleVersionNo,Long paxDependent, Long isServiceDriven, Long isChanged, Long isLocked,
			Date effDate, Date createdDate, Date updatedDate, String createdByUserName, String updatedByUserName, Long carrierId,
			Long versionId, Long isCoreModule) {
		super();
		this.aircraftLayout = aircraftLayout;
		this.moduleCode = moduleCode;
		this.moduleVersionNo = moduleVersionNo;
		this.paxDependent=paxDependent;
		this.isServiceDriven = isServiceDriven;
		this.isCoreModule = isCoreModule;
		this.isChanged = isChanged;
		this.isLocked = isLocked;
		this.effDate = effDate;
		// createdDate, updatedDate, the two user names and carrierId are inherited from
		// GenericDomainObject and assigned directly here rather than through setters.
		this.createdDate = createdDate;
		this.updatedDate = updatedDate;
		this.createdByUserName = createdByUserName;
		this.updatedByUserName = updatedByUserName;
		this.carrierId = carrierId;
		this.versionId = versionId;
	}

	/**
	 * Takes a ClassOfSvc object under the parameter name classOfSvcId and stores it in classOfSvc.
	 * It does not accept serviceQty, moduleGalley or moduleStowage, so those keep their defaults:
	 * null, and the two empty sets.
	 */
	public Module(ModuleType moduleType, ProductVrsn productVrsn, ModuleLibrary moduleLibrary,
			AircraftLayout aircraftLayout, String moduleCode, String moduleName, String moduleDesc,
			Double moduleVersionNo, Long mealServiceNo, Long paxDependent, Long gpServiceTypeId,
			Long isServiceDriven, Long isChanged, Long isLocked, ClassOfSvc classOfSvcId, Date effDate, Date endDate,
			Date createdDate, Date updatedDate, String createdByUserName, String updatedByUserName, Long carrierId,
			Long versionId, Set productModules, Long isCoreModule) {
		super();
		this.moduleType = moduleType;
		this.productVrsn = productVrsn;
		this.moduleLibrary = moduleLibrary;
		this.aircraftLayout = aircraftLayout;
		this.moduleCode = moduleCode;
		this.moduleName = moduleName;
		this.moduleDesc = moduleDesc;
		this.moduleVersionNo = moduleVersionNo;
		this.mealServiceNo = mealServiceNo;
		this.paxDependent = paxDependent;
		this.gpServiceTypeId = gpServiceTypeId;
		this.isServiceDriven = isServiceDriven;
		this.isCoreModule = isCoreModule;
		this.isChanged = isChanged;
		this.isLocked = isLocked;
		this.classOfSvc = classOfSvcId;
		this.effDate = effDate;
		this.endDate = endDate;
		this.createdDate = createdDate;
		this.updatedDate = updatedDate;
		this.createdByUserName = createdByUserName;
		this.updatedByUserName = updatedByUserName;
		this.carrierId = carrierId;
		this.versionId = versionId;
		// Stores the caller's raw Set reference as is, so later changes to that set show through
		// getProductModules. Passing null replaces the empty default, and the getter then returns
		// null.
		this.productModules = productModules;
	}

	public ModuleType getModuleType() {
		return this.moduleType;
	}

	public void setModuleType(ModuleType moduleType) {
		this.moduleType = moduleType;
	}

	public ProductVrsn getProductVrsn() {
		return productVrsn;
	}

	public void setProductVrsn(ProductVrsn productVrsn) {
		this.productVrsn = productVrsn;
	}

	public ModuleLibrary getModuleLibrary() {
		return this.moduleLibrary;
	}

	public void setModuleLibrary(ModuleLibrary moduleLibrary) {
		this.moduleLibrary = moduleLibrary;
	}

	public AircraftLayout getAircraftLayout() {
		return this.aircraftLayout;
	}

	public void setAircraftLayout(AircraftLayout aircraftLayout) {
		this.aircraftLayout = aircraftLayout;
	}

	public String getModuleCode() {
		return this.moduleCode;
	}

	public void setModuleCode(String moduleCode) {
		this.moduleCode = moduleCode;
	}

	public String getModuleName() {
		return this.moduleName;
	}

	public void setModuleName(String moduleName) {
		this.moduleName = moduleName;
	}

	public String getModuleDesc() {
		return this.moduleDesc;
	}

	public void setModuleDesc(String moduleDesc) {
		this.moduleDesc = moduleDesc;
	}

	public Double getModuleVersionNo() {
		return this.moduleVersionNo;
	}

	public void setModuleVersionNo(Double moduleVersionNo) {
		this.moduleVersionNo = moduleVersionNo;
	}

	public Long getMealServiceNo() {
		return this.mealServiceNo;
	}

	public void setMealServiceNo(Long mealServiceNo) {
		this.mealServiceNo = mealServiceNo;
	}

	public Long getPaxDependent() {
		return paxDependent;
	}

	public void setPaxDependent(Long paxDependent) {
		this.paxDependent = paxDependent;
	}

	public Long getGpServiceTypeId() {
		return gpServiceTypeId;
	}

	public void setGpServiceTypeId(Long gpServiceTypeId) {
		this.gpServiceTypeId = gpServiceTypeId;
	}

	public Long getIsServiceDriven() {
		return this.isServiceDriven;
	}

	public void setIsServiceDriven(Long isServiceDriven) {
		this.isServiceDriven = isServiceDriven;
	}

	public Long getIsChanged() {
		return this.isChanged;
	}

	public void setIsChanged(Long isChanged) {
		this.isChanged = isChanged;
	}

	public Long getIsLocked() {
		return this.isLocked;
	}

	public void setIsLocked(Long isLocked) {
		this.isLocked = isLocked;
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

	/**
	 * The field these accessors read and write is the carrierId inherited from
	 * GenericDomainObject.
	 */
	public Long getCarrierId() {
		return this.carrierId;
	}

	public void setCarrierId(Long carrierId) {
		this.carrierId = carrierId;
	}

	public Long getVersionId() {
		return this.versionId;
	}

	public void setVersionId(Long versionId) {
		this.versionId = versionId;
	}

	public ClassOfSvc getClassOfSvc() {
		return classOfSvc;
	}

	public void setClassOfSvc(ClassOfSvc classOfSvc) {
		this.classOfSvc = classOfSvc;
	}

	/**
	 * Returns the live set rather than a copy, so additions made through it change this module's
	 * productModules directly.
	 */
	public Set<ProductModule> getProductModules() {
		return this.productModules;
	}

	/**
	 * Replaces the set wholesale, with no merging into the existing set and no null check.
	 */
	public void setProductModules(Set<ProductModule> productModules) {
		this.productModules = productModules;
	}

	/**
	 * moduleGalley and moduleStowage behave like productModules: the getter returns the live set,
	 * and the setter swaps in whatever set it is given.
	 */
	public Set<ModuleGalley> getModuleGalley() {
		return moduleGalley;
	}

	public void setModuleGalley(Set<ModuleGalley> moduleGalley) {
		this.moduleGalley = moduleGalley;
	}

	public Set<ModuleStowage> getModuleStowage() {
		return moduleStowage;
	}

	public void setModuleStowage(Set<ModuleStowage> moduleStowage) {
		this.moduleStowage = moduleStowage;
	}

	/**
	 * serviceQty is set only through this setter. Neither full constructor assigns it, so it stays
	 * null until then.
	 */
	public Long getServiceQty() {
		return serviceQty;
	}

	public void setServiceQty(Long serviceQty) {
		this.serviceQty = serviceQty;
	}

	/**
	 * Returns 0L for a module built with the no-argument constructor and never given a value.
	 * Otherwise it returns whatever was last assigned, possibly null.
	 */
	public Long getIsCoreModule() {
		return isCoreModule;
	}

	public void setIsCoreModule(Long isCoreModule) {
		this.isCoreModule = isCoreModule;
	}

}
