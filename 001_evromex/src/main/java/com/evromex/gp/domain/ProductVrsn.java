package com.evromex.gp.domain;

import com.evromex.model.UnitOfMeasure;

import java.util.Date;
import java.util.HashSet;
import java.util.Set;

/**
 * A product version with its library, aircraft layout, workflow status and child collections.
 * Flags such as isChanged and isLocked are Long values, with 0 as the default. Identity for equals
 * and hashCode comes from the aircraft layout id, product library id, product code, carrier id and
 * version number, never from the child sets.
 */
public class ProductVrsn extends GenericDomainObject {

	/**
	 * Changing this value makes instances serialized under the old value fail to deserialize.
	 */
	private static final long serialVersionUID = -4841059080015333338L;
	// Fields

	private ProductLibrary productLibrary;
	private UnitOfMeasure uom;
	private AircraftLayout aircraftLayout;
	private WorkflowStatus productStatus;
	private String productCode;
	private String productName;
	private String productDesc;
	/**
	 * Compared with Double.equals in equals, so a version number produced by arithmetic must match
	 * exactly to count as equal.
	 */
	private Double productVersionNo;
	private String publishedVersionNo;
	/**
	 * Flags start at 0, so a new instance reads as not service driven, unchanged and unlocked. The
	 * constructors and setters overwrite them with whatever is passed, null included.
	 */
	private Long isServiceDriven = (long) 0;
	private Long isChanged = (long) 0;
	private Date publishDate;
	private Date buildDate;
	private Long isLocked = (long) 0;
	private Double weight;
	private Concept concept;
	private String lockedBy;
	private Date lockTimestamp;
	private Long hasProductNotes = (long) 0;
	private Long hasChangeNotes = (long) 0;
	private Long protectProductNote = (long) 0;
	private Long protectChangeNote = (long) 0;
	private Date effDate;
	private Date endDate;
	private Date lastBuildDate;
	private String lastBuildStatus;
	private Long buildNumber;
	/**
	 * Every set starts empty rather than null, so a default-constructed instance can be iterated
	 * or added to without a null check. The setters and the full constructor store the given set
	 * itself, so changes made through the caller's reference show up here.
	 */
	private Set<ProductModule> productModules = new HashSet<>(0);
	private Set<ProductWorkflowLog> productWorkflowLogs = new HashSet<>(0);
	private Set<Module> modules = new HashSet<>(0);
	private Set<ContainerVrsn> containerVrsns = new HashSet<>(0);
	private Set<TaskmanProduct> taskManProducts = new HashSet<>(0);
	private Set<ProductConfig> productConfigs = new HashSet<>(0);
	private Publication publication;
	/**
	 * Derived: getProductDisplayCode rebuilds this from productCode and isChanged on every call.
	 */
	private String productDisplayCode ;
	/**
	 * Not a parameter of either constructor, so it stays 0 unless set.
	 */
	private Long isDecommision = (long) 0 ;

	// Constructors

	/** default constructor */
	public ProductVrsn() {
	}

	/** minimal constructor */
	public ProductVrsn(ProductLibrary productLibrary, AircraftLayout aircraftLayout, WorkflowStatus productStatus,
			String productCode, Long isServiceDriven, Long isChanged, Long isLocked, Long hasProductNotes,
			Long hasChangeNotes, Long protectProductNote, Long protectChangeNote, Date effDate) {
		// Minimal constructor. uom, name, description, version numbers, dates other than effDate,
		// and every collection keep their field defaults. Passing null for a flag replaces its 0
		// default with null, which getProductDisplayCode cannot unbox.
		this.productLibrary = productLibrary;
		this.aircraftLayout = aircraftLayout;
		this.productStatus = productStatus;
		this.productCode = productCode;
		this.isServiceDriven = isServiceDriven;
		this.isChanged = isChanged;
		this.isLocked = isLocked;
		this.hasProductNotes = hasProductNotes;
		this.hasChangeNotes = hasChangeNotes;
		this.protectProductNote = protectProductNote;
		this.protectChangeNote = protectChangeNote;
		this.effDate = effDate;
	}

	/** full constructor */
	public ProductVrsn(ProductLibrary productLibrary, UnitOfMeasure uom, AircraftLayout aircraftLayout,
			WorkflowStatus productStatus, String productCode, String productName, String productDesc,
			Double productVersionNo, String publishedVersionNo, Long isServiceDriven, Long isChanged, Date publishDate,
			Date buildDate, Long isLocked, Double weight, Concept concept, String lockedBy, Date lockTimestamp,
			Long hasProductNotes, Long hasChangeNotes, Long protectProductNote, Long protectChangeNote, Date effDate,
			Date endDate, Set<ProductModule> productModules, Set<ProductWorkflowLog> productWorkflowLogs,
			Set<Module> modules, Set<ContainerVrsn> containerVrsns) {
		// Full constructor. taskManProducts and productConfigs keep their empty sets because
		// neither is a parameter. Publication, the last build fields, buildNumber and
		// isDecommision also keep their defaults. Set arguments are stored as given, so a null
		// argument leaves that collection null.
		this.productLibrary = productLibrary;
		this.uom = uom;
		this.aircraftLayout = aircraftLayout;
		this.productStatus = productStatus;
		this.productCode = productCode;
		this.productName = productName;
		this.productDesc = productDesc;
		this.productVersionNo = productVersionNo;
		this.publishedVersionNo = publishedVersionNo;
		this.isServiceDriven = isServiceDriven;
		this.isChanged = isChanged;
		this.publishDate = publishDate;
		this.buildDate = buildDate;
		this.isLocked = isLocked;
		this.weight = weight;
		this.concept = concept;
		this.lockedBy = lockedBy;
		this.lockTimestamp = lockTimestamp;
		this.hasProductNotes = hasProductNotes;
		this.hasChangeNotes = hasChangeNotes;
		this.protectProductNote = protectProductNote;
		this.protectChangeNote = protectChangeNote;
		this.effDate = effDate;
		this.endDate = endDate;
		this.productModules = productModules;
		this.productWorkflowLogs = productWorkflowLogs;
		this.modules = modules;
		this.containerVrsns = containerVrsns;
	}

	// Property accessors

	/**
	 * @return the productLibrary
	 */
	public ProductLibrary getProductLibrary() {
		return productLibrary;
	}

	/**
	 * @param productLibrary
	 *            the productLibrary to set
	 */
	public void setProductLibrary(ProductLibrary productLibrary) {
		this.productLibrary = productLibrary;
	}

	/**
	 * @return the uom
	 */
	public UnitOfMeasure getUom() {
		return uom;
	}

	/**
	 * @param uom
	 *            the uom to set
	 */
	public void setUom(UnitOfMeasure uom) {
		this.uom = uom;
	}

	/**
	 * @return the aircraftLayout
	 */
	public AircraftLayout getAircraftLayout() {
		return aircraftLayout;
	}

	/**
	 * @param aircraftLayout
	 *            the aircraftLayout to set
	 */
	public void setAircraftLayout(AircraftLayout aircraftLayout) {
		this.aircraftLayout = aircraftLayout;
	}

	/**
	 * @return the productStatus
	 */
	public WorkflowStatus getProductStatus() {
		return productStatus;
	}

	/**
	 * @param productStatus
	 *            the productStatus to set
	 */
	public void setProductStatus(WorkflowStatus productStatus) {
		this.productStatus = productStatus;
	}

	/**
	 * @return the productCode
	 */
	public String getProductCode() {
		return productCode;
	}

	/**
	 * @param productCode
	 *            the productCode to set
	 */
	public void setProductCode(String productCode) {
		this.productCode = productCode;
	}

	/**
	 * @return the productName
	 */
	public String getProductName() {
		return productName;
	}

	/**
	 * @param productName
	 *            the productName to set
	 */
	public void setProductName(String productName) {
		this.productName = productName;
	}

	/**
	 * @return the productDesc
	 */
	public String getProductDesc() {
		return productDesc;
	}

	/**
	 * @param productDesc
	 *            the productDesc to set
	 */
	public void setProductDesc(String productDesc) {
		this.productDesc = productDesc;
	}

	/**
	 * @return the productVersionNo
	 */
	public Double getProductVersionNo() {
		return productVersionNo;
	}

	/**
	 * @param productVersionNo
	 *            the productVersionNo to set
	 */
	public void setProductVersionNo(Double productVersionNo) {
		this.productVersionNo = productVersionNo;
	}

	/**
	 * @return the publishedVersionNo
	 */
	public String getPublishedVersionNo() {
		return publishedVersionNo;
	}

	/**
	 * @param publishedVersionNo
	 *            the publishedVersionNo to set
	 */
	public void setPublishedVersionNo(String publishedVersionNo) {
		this.publishedVersionNo = publishedVersionNo;
	}

	/**
	 * @return the isServiceDriven
	 */
	public Long getIsServiceDriven() {
		return isServiceDriven;
	}

	/**
	 * @param isServiceDriven
	 *            the isServiceDriven to set
	 */
	public void setIsServiceDriven(Long isServiceDriven) {
		this.isServiceDriven = isServiceDriven;
	}

	/**
	 * @return the isChanged
	 */
	public Long getIsChanged() {
		return isChanged;
	}

	/**
	 * @param isChanged
	 *            the isChanged to set
	 */
	public void setIsChanged(Long isChanged) {
		this.isChanged = isChanged;
	}

	/**
	 * @return the publishDate
	 */
	public Date getPublishDate() {
		return publishDate;
	}

	/**
	 * @param publishDate
	 *            the publishDate to set
	 */
	public void setPublishDate(Date publishDate) {
		this.publishDate = publishDate;
	}

	/**
	 * @return the buildDate
	 */
	public Date getBuildDate() {
		return buildDate;
	}

	/**
	 * @param buildDate
	 *            the buildDate to set
	 */
	public void setBuildDate(Date buildDate) {
		this.buildDate = buildDate;
	}

	/**
	 * @return the isLocked
	 */
	public Long getIsLocked() {
		return isLocked;
	}

	/**
	 * @param isLocked
	 *            the isLocked to set
	 */
	public void setIsLocked(Long isLocked) {
		this.isLocked = isLocked;
	}

	/**
	 * @return the weight
	 */
	public Double getWeight() {
		return weight;
	}

	/**
	 * @param weight
	 *            the weight to set
	 */
	public void setWeight(Double weight) {
		this.weight = weight;
	}

	/**
	 * @return the lockedBy
	 */
	public String getLockedBy() {
		return lockedBy;
	}

	/**
	 * @param lockedBy
	 *            the lockedBy to set
	 */
	public void setLockedBy(String lockedBy) {
		this.lockedBy = lockedBy;
	}

	/**
	 * @return the lockTimestamp
	 */
	public Date getLockTimestamp() {
		return lockTimestamp;
	}

	/**
	 * @param lockTimestamp
	 *            the lockTimestamp to set
	 */
	public void setLockTimestamp(Date lockTimestamp) {
		this.lockTimestamp = lockTimestamp;
	}

	/**
	 * @return the hasProductNotes
	 */
	public Long getHasProductNotes() {
		return hasProductNotes;
	}

	/**
	 * @param hasProductNotes
	 *            the hasProductNotes to set
	 */
	public void setHasProductNotes(Long hasProductNotes) {
		this.hasProductNotes = hasProductNotes;
	}

	/**
	 * @return the hasChangeNotes
	 */
	public Long getHasChangeNotes() {
		return hasChangeNotes;
	}

	/**
	 * @param hasChangeNotes
	 *            the hasChangeNotes to set
	 */
	public void setHasChangeNotes(Long hasChangeNotes) {
		this.hasChangeNotes = hasChangeNotes;
	}

	/**
	 * @return the protectProductNote
	 */
	public Long getProtectProductNote() {
		return protectProductNote;
	}

	/**
	 * @param protectProductNote
	 *            the protectProductNote to set
	 */
	public void setProtectProductNote(Long protectProductNote) {
		this.protectProductNote = protectProductNote;
	}

	/**
	 * @return the protectChangeNote
	 */
	public Long getProtectChangeNote() {
		return protectChangeNote;
	}

	/**
	 * @param protectChangeNote
	 *            the protectChangeNote to set
	 */
	public void setProtectChangeNote(Long protectChangeNote) {
		this.protectChangeNote = protectChangeNote;
	}

	/**
	 * @return the effDate
	 */
	public Date getEffDate() {
		return effDate;
	}

	/**
	 * @param effDate
	 *            the effDate to set
	 */
	public void setEffDate(Date effDate) {
		this.effDate = effDate;
	}

	/**
	 * @return the endDate
	 */
	public Date getEndDate() {
		return endDate;
	}

	/**
	 * @param endDate
	 *            the endDate to set
	 */
	public void setEndDate(Date endDate) {
		this.endDate = endDate;
	}

	/**
	 * @return the productModules
	 */
	public Set<ProductModule> getProductModules() {
		return productModules;
	}

	/**
	 * @param productModules
	 *            the productModules to set
	 */
	public void setProductModules(Set<ProductModule> productModules) {
		this.productModules = productModules;
	}

	/**
	 * @return the productWorkflowLogs
	 */
	public Set<ProductWorkflowLog> getProductWorkflowLogs() {
		return productWorkflowLogs;
	}

	/**
	 * @param productWorkflowLogs
	 *            the productWorkflowLogs to set
	 */
	public void setProductWorkflowLogs(Set<ProductWorkflowLog> productWorkflowLogs) {
		this.productWorkflowLogs = productWorkflowLogs;
	}

	/**
	 * @return the modules
	 */
	public Set<Module> getModules() {
		return modules;
	}

	/**
	 * @param modules
	 *            the modules to set
	 */
	public void setModules(Set<Module> modules) {
		this.modules = modules;
	}

	/**
	 * @return the containerVrsns
	 */
	public Set<ContainerVrsn> getContainerVrsns() {
		return containerVrsns;
	}

	/**
	 * @param containerVrsns
	 *            the containerVrsns to set
	 */
	public void setContainerVrsns(Set<ContainerVrsn> containerVrsns) {
		this.containerVrsns = containerVrsns;
	}

	/**
	 * @return the taskManProducts
	 */
	public Set<TaskmanProduct> getTaskManProducts() {
		return taskManProducts;
	}

	/**
	 * @param taskManProducts
	 *            the taskManProducts to set
	 */
	public void setTaskManProducts(Set<TaskmanProduct> taskManProducts) {
		this.taskManProducts = taskManProducts;
	}

	/**
	 * @return the productConfigs
	 */
	public Set<ProductConfig> getProductConfigs() {
		return productConfigs;
	}

	/**
	 * @param productConfigs
	 *            the productConfigs to set
	 */
	public void setProductConfigs(Set<ProductConfig> productConfigs) {
		this.productConfigs = productConfigs;
	}

	/**
	 * @return the concept
	 */
	public Concept getConcept() {
		return concept;
	}

	/**
	 * @param concept
	 *            the concept to set
	 */
	public void setConcept(Concept concept) {
		this.concept = concept;
	}

	/**
	 * A key is compared only when both sides have it; a key missing on either side is skipped. Two
	 * versions with the same code but different library ids are unequal. A version whose keys are
	 * all null equals every other ProductVrsn.
	 */
	@Override
	public boolean equals(Object other) {
		if ((this == other))
			return true;
		if ((other == null))
			return false;
		// instanceof lets subclasses of ProductVrsn compare equal to it.
		if (!(other instanceof ProductVrsn))
			return false;

		ProductVrsn rhs = (ProductVrsn) other;

		// We return false as soon as any test
		// determines we don't have equality; fields
		// missing on either side are not compared.
		if (this.getAircraftLayout() != null && this.getAircraftLayout().getId() != null
				&& rhs.getAircraftLayout() != null && rhs.getAircraftLayout().getId() != null) {
			if (!this.getAircraftLayout().getId().equals(rhs.getAircraftLayout().getId())) {
				return false;
			}
		}
		if (this.getProductLibrary() != null && this.getProductLibrary().getId() != null
				&& rhs.getProductLibrary() != null && rhs.getProductLibrary().getId() != null) {
			if (!this.getProductLibrary().getId().equals(rhs.getProductLibrary().getId())) {
				return false;
			}
		}
		if (this.getProductCode() != null && this.getProductCode() != null && rhs.getProductCode() != null
				&& rhs.getProductCode() != null) {
			if (!this.getProductCode().equals(rhs.getProductCode())) {
				return false;
			}
		}
		// carrierId comes from GenericDomainObject and follows the same skip-if-missing rule.
		if (this.getCarrierId() != null && rhs.getCarrierId() != null) {
			if (!this.getCarrierId().equals(rhs.getCarrierId())) {
				return false;
			}
		}
		// Double.equals compares bit patterns, so 0.0 and -0.0 differ and NaN equals NaN.
		if (this.getProductVersionNo() != null && rhs.getProductVersionNo() != null) {
			if (!this.getProductVersionNo().equals(rhs.getProductVersionNo())) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Every version hashes to 11: equals skips a key that is missing on either side, so a version
	 * equals another that lacks any of its keys (and one with no keys equals every version), and no
	 * key can be mixed in without giving equal versions different hashes.
	 */
	@Override
	public int hashCode() {
		return 11;
	}

	/**
	 * @return the publication
	 */
	public Publication getPublication() {
		return publication;
	}

	/**
	 * @param publication
	 *            the publication to set
	 */
	public void setPublication(Publication publication) {
		this.publication = publication;
	}

	/**
	 * @return the lastBuildDate
	 */
	public Date getLastBuildDate() {
		return lastBuildDate;
	}

	/**
	 * @param lastBuildDate
	 *            the lastBuildDate to set
	 */
	public void setLastBuildDate(Date lastBuildDate) {
		this.lastBuildDate = lastBuildDate;
	}

	/**
	 * @return the lastBuildStatus
	 */
	public String getLastBuildStatus() {
		return lastBuildStatus;
	}

	/**
	 * @param lastBuildStatus
	 *            the lastBuildStatus to set
	 */
	public void setLastBuildStatus(String lastBuildStatus) {
		this.lastBuildStatus = lastBuildStatus;
	}

	/**
	 * @return the buildNumber
	 */
	public Long getBuildNumber() {
		return buildNumber;
	}

	/**
	 * @param buildNumber
	 *            the buildNumber to set
	 */
	public void setBuildNumber(Long buildNumber) {
		this.buildNumber = buildNumber;
	}

	/**
	 * @return the product code, marked with a trailing "*" when the product has changed
	 */
	public String getProductDisplayCode() {
		// Recomputed on every call, overwriting whatever setProductDisplayCode stored. Any
		// non-zero isChanged adds the marker: code "AB12" with isChanged 1 gives "AB12*".
		// isChanged is unboxed for the comparison, so a null flag throws NullPointerException. A
		// null productCode gives null when unchanged and "null*" when changed.
		this.productDisplayCode = isChanged == 0 ? this.productCode : this.productCode + "*";
		return productDisplayCode;
	}

	/**
	 * The stored value lasts only until the next getProductDisplayCode call replaces it.
	 */
	public void setProductDisplayCode(String productDisplayCode) {
		this.productDisplayCode = productDisplayCode;
	}

	/**
	 * @return the isDecommision
	 */
	public Long getIsDecommision() {
		return isDecommision;
	}

	/**
	 * @param isDecommision
	 *            the isDecommision to set
	 */
	public void setIsDecommision(Long isDecommision) {
		this.isDecommision = isDecommision;
	}

}
