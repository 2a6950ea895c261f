/*
 * Mutable data holder for one version of a container, passed between other layers through its
 * getters and setters and serializable through its parent class. It holds links to related domain
 * objects, numeric capacities and weights, Long-typed flags, validity dates, three child
 * collections, and loose workflow-transition fields that no code here ties to containerStatus.
 * Equality and hashing use eight descriptive fields rather than any identifier. copyContainerVrsn
 * copies part of another instance's state into this one. Except for the three collections
 * initialised to empty sets, no member is filled in or checked by this class, so every other field
 * starts out null.
 */
package com.evromex.gp.domain;

import com.evromex.model.UnitOfMeasure;
import com.evromex.model.masterdata.ClassOfSvc;

import java.util.Date;
import java.util.HashSet;
import java.util.Set;

/**
 * Two instances with the same baseGpPart, containerName, containerDesc, containerVrsnCode,
 * effDate, equipmentType, gpPart and versionNo count as equal, even when all other fields differ.
 */
public class ContainerVrsn extends GenericDomainObject {

	/**
	 * Fixed serial identifier; changing it makes Java serialization reject bytes written with the
	 * old value.
	 */
	private static final long serialVersionUID = -8539478984988763356L;
	
	private ClassOfSvc classOfSvc;
	private UnitOfMeasure uom;
	private ProductVrsn productVrsn;
	private ExchangeType exchangeType;
	private GPPart gpPart;
	private GPPart baseGpPart;
	private ContainerType containerType;
	private Supplier supplier;
	private EquipmentType equipmentType;
	private GPPart deadHeadContainer;
	private Double versionNo;
	private String publishedVersionNo;
	private String containerVrsnCode;
	private String containerDesc;
	private String containerCode2;
	private String containerDesc2;
	private String containerName;
	private String containerName2;
	private Double stowageSpaceCapacity;
	private Double slotHeightTsu;
	private Long slotDepthTsu;
	private Double containerWeight;
	private Double totalItemWeight;
	private Double containerMaxWeight;
	private Double containerFreeWeight;
	private Double paxQuantity;
	private WorkflowStatus containerStatus;
	private Long paxDependent;
	private Long isSellable;
	private Long includeInAcm;
	private Long lastTaskId;
	private Long isLocked;
	private Date lockTimestamp;
	private String xsum;
	private String noteXsum;
	private Long isSdlContainer;
	private Long mmUsable;
	private Long hasContainerNotes;
	private Long hasChangeNotes;
	private Date effDate;
	private Date endDate;
	private Long isAutoPublish;
	private Long decomission;
	/**
	 * The three child sets start empty rather than null, so an instance built with the no-arg
	 * constructor can be iterated at once; the full constructor and the setters replace these sets
	 * outright, null included.
	 */
	private Set<ContainerLoadingType> containerLoadingTypes = new HashSet<ContainerLoadingType>(0);
	private Set<ContainerSlot> containerSlots = new HashSet<ContainerSlot>(0);
	private Set<ContainerContents> containerContents = new HashSet<ContainerContents>(0);
	/**
	 * Workflow transition data is held as separate ids, codes and a note, with no link to
	 * containerStatus in this class, so callers must keep them consistent themselves.
	 */
	private Long fromWorkflowStatusId;
	private String fromWorkflowStatusCode;
	private Long toWorkflowStatusId;
	private String toWorkflowStatusCode;
	private String workflowStatusNote;
	private String mode;
	/**
	 * Separate from gpPart: setting one never updates the other.
	 */
	private Long gpPartId;
	private Long isVirtual;
	private ContainerCategory containerCategory;
	private String containerContentsStr;
	private Publication publication;
	/**
	 * Kept apart from effDate and endDate; only the two-date constructor and the setters below
	 * fill these.
	 */
	private Date minEffDate;
	private Date maxEndDate;
	
	private Taskman activeTask;

	/**
	 * Leaves every field null except the three empty collections.
	 */
	public ContainerVrsn() {}
	/**
	 * Sets only the outer date bounds; every other field stays at its default, so equals and
	 * hashCode see all eight key fields as null.
	 */
	public ContainerVrsn(Date minEffDate, Date maxEndDate) {
		this.minEffDate = minEffDate;
		this.maxEndDate = maxEndDate;
	}

	/**
	 * Partial constructor: containerName is not among its parameters, so it stays null, and two
	 * instances built this way are compared on the remaining seven key fields plus that null.
	 */
	public ContainerVrsn(GPPart gpPart, ContainerType containerType,
			Double versionNo, String containerVrsnCode, String containerDesc, GPPart baseGpPart,
			WorkflowStatus containerStatus, Long isSellable,
			Long includeInAcm, Long isLocked,
			Long isSdlContainer, Long mmUsable, Long hasContainerNotes,
			Long hasChangeNotes, Date effDate) {
		this.gpPart = gpPart;
		this.containerType = containerType;
		this.versionNo = versionNo;
		this.containerVrsnCode = containerVrsnCode;
		this.containerDesc = containerDesc;
		this.baseGpPart = baseGpPart;
		this.containerStatus = containerStatus;
		this.isSellable = isSellable;
		this.includeInAcm = includeInAcm;
		this.isLocked = isLocked;
		this.isSdlContainer = isSdlContainer;
		this.mmUsable = mmUsable;
		this.hasContainerNotes = hasContainerNotes;
		this.hasChangeNotes = hasChangeNotes;
		this.effDate = effDate;
	}

	/**
	 * Full constructor assigning each argument as given, with no null checks or copies. It does
	 * not set containerName2, isAutoPublish, decomission, isVirtual, gpPartId, mode, publication,
	 * activeTask, containerContentsStr, the date bounds or the workflow-transition fields.
	 */
	public ContainerVrsn(ClassOfSvc classOfSvc, UnitOfMeasure uom,
			ProductVrsn productVrsn, ExchangeType exchangeType,
			GPPart gpPart, ContainerType containerType,
			Supplier supplier, EquipmentType equipmentType,
			ContainerCategory containerCategory,
			Double versionNo, String publishedVersionNo,
			String containerVrsnCode, String containerDesc,
			String containerCode2, String containerDesc2, String containerName,
			GPPart baseGpPart, Double stowageSpaceCapacity,
			Double slotHeightTsu, Long slotDepthTsu, Double containerWeight,
			Double totalItemWeight, Double containerMaxWeight,
			Double containerFreeWeight, Double paxQuantity,
			WorkflowStatus containerStatus, Long paxDependent,
			Long isSellable, Long includeInAcm,
			Long lastTaskId, Long isLocked, Date lockTimestamp, String xsum,
			String noteXsum, Long isSdlContainer, Long mmUsable,
			Long hasContainerNotes, Long hasChangeNotes, Date effDate,
			Date endDate, GPPart deadHeadContainer,
			Set<ContainerLoadingType> containerLoadingTypes,
			Set<ContainerSlot> containerSlots,
			Set<ContainerContents> containerContents) {
		this.classOfSvc = classOfSvc;
		this.uom = uom;
		this.productVrsn = productVrsn;
		this.exchangeType = exchangeType;
		this.gpPart = gpPart;
		this.containerType = containerType;
		this.supplier = supplier;
		this.equipmentType = equipmentType;
		this.versionNo = versionNo;
		this.publishedVersionNo = publishedVersionNo;
		this.containerVrsnCode = containerVrsnCode;
		this.containerDesc = containerDesc;
		this.containerCode2 = containerCode2;
		this.containerDesc2 = containerDesc2;
		this.containerName = containerName;
		this.baseGpPart = baseGpPart;
		this.stowageSpaceCapacity = stowageSpaceCapacity;
		this.slotHeightTsu = slotHeightTsu;
		this.slotDepthTsu = slotDepthTsu;
		this.containerWeight = containerWeight;
		this.totalItemWeight = totalItemWeight;
		this.containerMaxWeight = containerMaxWeight;
		this.containerFreeWeight = containerFreeWeight;
		this.paxQuantity = paxQuantity;
		this.containerStatus = containerStatus;
		this.paxDependent = paxDependent;
		this.isSellable = isSellable;
		this.includeInAcm = includeInAcm;
		this.lastTaskId = lastTaskId;
		this.isLocked = isLocked;
		this.lockTimestamp = lockTimestamp;
		this.xsum = xsum;
		this.noteXsum = noteXsum;
		this.isSdlContainer = isSdlContainer;
		this.mmUsable = mmUsable;
		this.hasContainerNotes = hasContainerNotes;
		this.hasChangeNotes = hasChangeNotes;
		this.effDate = effDate;
		this.endDate = endDate;
		this.deadHeadContainer = deadHeadContainer;
		// The caller's sets are stored themselves, so later changes to them through the caller's
		// references show up here, and a null argument leaves the getter returning null.
		this.containerLoadingTypes = containerLoadingTypes;
		this.containerSlots = containerSlots;
		this.containerContents = containerContents;
		this.containerCategory = containerCategory;
	}

	/**
	 * Minimal constructor for a code, version and validity window; containerName, containerDesc,
	 * baseGpPart, gpPart and equipmentType stay null for equality.
	 */
	public ContainerVrsn(String containerVrsnCode, Double versionNo,
			Date effDate, Date endDate) {
		this.effDate = effDate;
		this.endDate = endDate;
		this.containerVrsnCode = containerVrsnCode;
		this.versionNo = versionNo;
	}

	public ClassOfSvc getClassOfSvc() {
		return this.classOfSvc;
	}

	public void setClassOfSvc(ClassOfSvc classOfSvc) {
		this.classOfSvc = classOfSvc;
	}

	public UnitOfMeasure getUom() {
		return this.uom;
	}

	public void setUom(UnitOfMeasure uom) {
		this.uom = uom;
	}

	public ProductVrsn getProductVrsn() {
		return this.productVrsn;
	}

	public void setProductVrsn(ProductVrsn productVrsn) {
		this.productVrsn = productVrsn;
	}

	public ExchangeType getExchangeType() {
		return this.exchangeType;
	}

	public void setExchangeType(ExchangeType exchangeType) {
		this.exchangeType = exchangeType;
	}

	public GPPart getGpPart() {
		return this.gpPart;
	}

	public void setGpPart(GPPart gpPart) {
		this.gpPart = gpPart;
	}
	
	public GPPart getBaseGpPart() {
		return baseGpPart;
	}
	public void setBaseGpPart(GPPart baseGpPart) {
		this.baseGpPart = baseGpPart;
	}
	public ContainerType getContainerType() {
		return this.containerType;
	}

	public void setContainerType(ContainerType containerType) {
		this.containerType = containerType;
	}

	public Supplier getSupplier() {
		return this.supplier;
	}

	public void setSupplier(Supplier supplier) {
		this.supplier = supplier;
	}

	public EquipmentType getEquipmentType() {
		return this.equipmentType;
	}

	public void setEquipmentType(EquipmentType equipmentType) {
		this.equipmentType = equipmentType;
	}

	public GPPart getDeadHeadContainer() {
		return deadHeadContainer;
	}

	public void setDeadHeadContainer(GPPart deadHeadContainer) {
		this.deadHeadContainer = deadHeadContainer;
	}

	public Double getVersionNo() {
		return this.versionNo;
	}

	public void setVersionNo(Double versionNo) {
		this.versionNo = versionNo;
	}
	public String getPublishedVersionNo() {
		return publishedVersionNo;
	}
	public void setPublishedVersionNo(String publishedVersionNo) {
		this.publishedVersionNo = publishedVersionNo;
	}
	public String getContainerVrsnCode() {
		return this.containerVrsnCode;
	}

	public void setContainerVrsnCode(String containerVrsnCode) {
		this.containerVrsnCode = containerVrsnCode;
	}

	public String getContainerDesc() {
		return this.containerDesc;
	}

	public void setContainerDesc(String containerDesc) {
		this.containerDesc = containerDesc;
	}
	
	public String getContainerCode2() {
		return this.containerCode2;
	}

	public void setContainerCode2(String containerCode2) {
		this.containerCode2 = containerCode2;
	}

	public String getContainerDesc2() {
		return this.containerDesc2;
	}

	public void setContainerDesc2(String containerDesc2) {
		this.containerDesc2 = containerDesc2;
	}

	public String getContainerName() {
		return this.containerName;
	}

	public void setContainerName(String containerName) {
		this.containerName = containerName;
	}

	public String getContainerName2() {
		return this.containerName2;
	}

	public void setContainerName2(String containerName2) {
		this.containerName2 = containerName2;
	}

	public Double getStowageSpaceCapacity() {
		return this.stowageSpaceCapacity;
	}

	public void setStowageSpaceCapacity(Double stowageSpaceCapacity) {
		this.stowageSpaceCapacity = stowageSpaceCapacity;
	}

	public Double getSlotHeightTsu() {
		return this.slotHeightTsu;
	}

	public void setSlotHeightTsu(Double slotHeightTsu) {
		this.slotHeightTsu = slotHeightTsu;
	}

	public Long getSlotDepthTsu() {
		return this.slotDepthTsu;
	}

	public void setSlotDepthTsu(Long slotDepthTsu) {
		this.slotDepthTsu = slotDepthTsu;
	}

	public Double getContainerWeight() {
		return this.containerWeight;
	}

	public void setContainerWeight(Double containerWeight) {
		this.containerWeight = containerWeight;
	}

	public Double getTotalItemWeight() {
		return this.totalItemWeight;
	}

	public void setTotalItemWeight(Double totalItemWeight) {
		this.totalItemWeight = totalItemWeight;
	}

	public Double getContainerMaxWeight() {
		return this.containerMaxWeight;
	}

	public void setContainerMaxWeight(Double containerMaxWeight) {
		this.containerMaxWeight = containerMaxWeight;
	}

	public Double getContainerFreeWeight() {
		return this.containerFreeWeight;
	}

	public void setContainerFreeWeight(Double containerFreeWeight) {
		this.containerFreeWeight = containerFreeWeight;
	}

	public WorkflowStatus getContainerStatus() {
		return this.containerStatus;
	}

	public void setContainerStatus(WorkflowStatus containerStatus) {
		this.containerStatus = containerStatus;
	}

	public Long getPaxDependent() {
		return this.paxDependent;
	}

	public void setPaxDependent(Long paxDependent) {
		this.paxDependent = paxDependent;
	}

	public Long getIsSellable() {
		return this.isSellable;
	}

	public void setIsSellable(Long isSellable) {
		this.isSellable = isSellable;
	}

	public Long getIncludeInAcm() {
		return this.includeInAcm;
	}

	public void setIncludeInAcm(Long includeInAcm) {
		this.includeInAcm = includeInAcm;
	}

	public Long getLastTaskId() {
		return this.lastTaskId;
	}

	public void setLastTaskId(Long lastTaskId) {
		this.lastTaskId = lastTaskId;
	}

	public Long getIsLocked() {
		return this.isLocked;
	}

	public void setIsLocked(Long isLocked) {
		this.isLocked = isLocked;
	}

	public Date getLockTimestamp() {
		return this.lockTimestamp;
	}

	public void setLockTimestamp(Date lockTimestamp) {
		this.lockTimestamp = lockTimestamp;
	}

	public String getXsum() {
		return this.xsum;
	}

	public void setXsum(String xsum) {
		this.xsum = xsum;
	}

	public String getNoteXsum() {
		return this.noteXsum;
	}

	public void setNoteXsum(String noteXsum) {
		this.noteXsum = noteXsum;
	}

	public Long getIsSdlContainer() {
		return this.isSdlContainer;
	}

	public void setIsSdlContainer(Long isSdlContainer) {
		this.isSdlContainer = isSdlContainer;
	}

	public Long getMmUsable() {
		return this.mmUsable;
	}

	public void setMmUsable(Long mmUsable) {
		this.mmUsable = mmUsable;
	}

	public Long getHasContainerNotes() {
		return this.hasContainerNotes;
	}

	public void setHasContainerNotes(Long hasContainerNotes) {
		this.hasContainerNotes = hasContainerNotes;
	}

	public Long getHasChangeNotes() {
		return this.hasChangeNotes;
	}

	public void setHasChangeNotes(Long hasChangeNotes) {
		this.hasChangeNotes = hasChangeNotes;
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
	 * Returns the live set held by this object, so adding or removing through it changes this
	 * instance directly.
	 */
	public Set<ContainerSlot> getContainerSlots() {
		return containerSlots;
	}

	public void setContainerSlots(Set<ContainerSlot> containerSlots) {
		this.containerSlots = containerSlots;
	}

	/**
	 * Standard 31-multiplier hash over the same eight fields equals compares, in the same order;
	 * both methods must change together, or equal objects could hash differently.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		// Each step multiplies by 31 and wraps silently on int overflow. With all eight fields
		// null the result is 31^8 = 852891037441, which wraps to -1807454463.
		int result = 1;
		// Because the hash depends on mutable fields, changing one of them while the object sits
		// in a HashSet or HashMap leaves it stored under its old hash, so contains and remove on
		// that collection can then fail to find it.
		result = prime * result
				+ ((baseGpPart == null) ? 0 : baseGpPart.hashCode());
		result = prime * result
				+ ((containerName == null) ? 0 : containerName.hashCode());
		result = prime * result
				+ ((containerDesc == null) ? 0 : containerDesc.hashCode());
		result = prime
				* result
				+ ((containerVrsnCode == null) ? 0 : containerVrsnCode.hashCode());
		result = prime * result + ((effDate == null) ? 0 : effDate.hashCode());
		result = prime * result
				+ ((equipmentType == null) ? 0 : equipmentType.hashCode());
		result = prime * result + ((gpPart == null) ? 0 : gpPart.hashCode());
		result = prime * result
				+ ((versionNo == null) ? 0 : versionNo.hashCode());
		return result;
	}

	/**
	 * Compares field by field and returns false at the first mismatch; two nulls count as a match
	 * for each field.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		// Exact runtime class match, so an instance of a subclass is never equal to a plain
		// ContainerVrsn, which keeps the relation symmetric.
		if (getClass() != obj.getClass())
			return false;
		ContainerVrsn other = (ContainerVrsn) obj;
		if (baseGpPart == null) {
			if (other.baseGpPart != null)
				return false;
		} else if (!baseGpPart.equals(other.baseGpPart))
			return false;
		if (containerName == null) {
			if (other.containerName != null)
				return false;
		} else if (!containerName.equals(other.containerName))
			return false;
		if (containerDesc == null) {
			if (other.containerDesc != null)
				return false;
		} else if (!containerDesc.equals(other.containerDesc))
			return false;
		if (containerVrsnCode == null) {
			if (other.containerVrsnCode != null)
				return false;
		} else if (!containerVrsnCode.equals(other.containerVrsnCode))
			return false;
		if (effDate == null) {
			if (other.effDate != null)
				return false;
		} else if (!effDate.equals(other.effDate))
			return false;
		if (equipmentType == null) {
			if (other.equipmentType != null)
				return false;
		} else if (!equipmentType.equals(other.equipmentType))
			return false;
		if (gpPart == null) {
			if (other.gpPart != null)
				return false;
		} else if (!gpPart.equals(other.gpPart))
			return false;
		// Double.equals compares bit patterns, so 0.0 and -0.0 differ and NaN equals NaN, unlike
		// the == operator on primitives.
		if (versionNo == null) {
			if (other.versionNo != null)
				return false;
		} else if (!versionNo.equals(other.versionNo))
			return false;
		return true;
	}

	public Double getPaxQuantity() {
		return this.paxQuantity;
	}

	public void setPaxQuantity(Double paxQuantity) {
		this.paxQuantity = paxQuantity;
	}

	/**
	 * Like the other set getters, hands back the stored set itself rather than a copy.
	 */
	public Set<ContainerContents> getContainerContents() {
		return this.containerContents;
	}

	public void setContainerContents(Set<ContainerContents> containerContents) {
		this.containerContents = containerContents;
	}

	/**
	 * Returns the live set; changes made through it change this object.
	 */
	public Set<ContainerLoadingType> getContainerLoadingTypes() {
		return this.containerLoadingTypes;
	}

	public void setContainerLoadingTypes(
			Set<ContainerLoadingType> containerLoadingTypes) {
		this.containerLoadingTypes = containerLoadingTypes;
	}

	public Long getFromWorkflowStatusId() {
		return fromWorkflowStatusId;
	}

	public void setFromWorkflowStatusId(Long fromWorkflowStatusId) {
		this.fromWorkflowStatusId = fromWorkflowStatusId;
	}

	public Long getToWorkflowStatusId() {
		return toWorkflowStatusId;
	}

	public void setToWorkflowStatusId(Long toWorkflowStatusId) {
		this.toWorkflowStatusId = toWorkflowStatusId;
	}

	public String getWorkflowStatusNote() {
		return workflowStatusNote;
	}

	public void setWorkflowStatusNote(String workflowStatusNote) {
		this.workflowStatusNote = workflowStatusNote;
	}

	public String getFromWorkflowStatusCode() {
		return fromWorkflowStatusCode;
	}

	public void setFromWorkflowStatusCode(String fromWorkflowStatusCode) {
		this.fromWorkflowStatusCode = fromWorkflowStatusCode;
	}

	public String getToWorkflowStatusCode() {
		return toWorkflowStatusCode;
	}

	public void setToWorkflowStatusCode(String toWorkflowStatusCode) {
		this.toWorkflowStatusCode = toWorkflowStatusCode;
	}
	public String getMode() {
		return mode;
	}
	public void setMode(String mode) {
		this.mode = mode;
	}
	public Publication getPublication() {
		return publication;
	}
	public void setPublication(Publication publication) {
		this.publication = publication;
	}
	public Date getMinEffDate() {
		return minEffDate;
	}
	public void setMinEffDate(Date minEffDate) {
		this.minEffDate = minEffDate;
	}
	public Date getMaxEndDate() {
		return maxEndDate;
	}
	public void setMaxEndDate(Date maxEndDate) {
		this.maxEndDate = maxEndDate;
	}

	/**
	 * Overwrites this instance's descriptive, weight, flag and date fields with those of the
	 * argument and returns this, so it can be chained after a constructor. It leaves gpPart,
	 * containerType, versionNo, containerVrsnCode, containerStatus, lastTaskId, containerName2,
	 * containerCategory, the collections, workflow fields, publication and date bounds untouched.
	 * A null argument throws NullPointerException on the first getter call.
	 */
	public ContainerVrsn copyContainerVrsn(ContainerVrsn containerVrsn) {
		// References are copied as they are, so related objects and Date instances end up shared
		// with the source, and changing a Date in place on one shows on the other.
		this.classOfSvc = containerVrsn.getClassOfSvc();
		this.uom = containerVrsn.getUom();
		this.productVrsn = containerVrsn.getProductVrsn();
		this.exchangeType = containerVrsn.getExchangeType();
		this.supplier = containerVrsn.getSupplier();
		this.equipmentType = containerVrsn.getEquipmentType();
		this.containerDesc = containerVrsn.getContainerDesc();
		this.containerCode2 = containerVrsn.getContainerCode2();
		this.containerDesc2 = containerVrsn.getContainerDesc2();
		// containerName, containerDesc, baseGpPart, equipmentType and effDate are five of the
		// eight equality fields, so after copying, the result equals the source only if gpPart,
		// containerVrsnCode and versionNo already matched.
		this.containerName = containerVrsn.getContainerName();
		this.baseGpPart = containerVrsn.getBaseGpPart();
		this.stowageSpaceCapacity = containerVrsn.getStowageSpaceCapacity();
		this.slotHeightTsu = containerVrsn.getSlotHeightTsu();
		this.slotDepthTsu = containerVrsn.getSlotDepthTsu();
		this.containerWeight = containerVrsn.getContainerWeight();
		this.totalItemWeight = containerVrsn.getTotalItemWeight();
		this.containerMaxWeight = containerVrsn.getContainerMaxWeight();
		this.containerFreeWeight = containerVrsn.getContainerFreeWeight();
		this.paxQuantity = containerVrsn.getPaxQuantity();
		this.paxDependent = containerVrsn.getPaxDependent();
		this.isSellable = containerVrsn.getIsSellable();
		this.includeInAcm = containerVrsn.getIncludeInAcm();
		this.isLocked = containerVrsn.getIsLocked();
		this.lockTimestamp = containerVrsn.getLockTimestamp();
		this.xsum = containerVrsn.getXsum();
		this.noteXsum = containerVrsn.getNoteXsum();
		this.isSdlContainer = containerVrsn.getIsSdlContainer();
		this.mmUsable = containerVrsn.getMmUsable();
		this.hasContainerNotes = containerVrsn.getHasContainerNotes();
		this.hasChangeNotes = containerVrsn.getHasChangeNotes();
		this.deadHeadContainer = containerVrsn.getDeadHeadContainer();
		this.effDate = containerVrsn.getEffDate();
		this.endDate = containerVrsn.getEndDate();
		this.isAutoPublish = containerVrsn.getIsAutoPublish();
		this.isVirtual = containerVrsn.getIsVirtual();
		// Always reset to 0L whatever the source holds, the only field here not taken from the
		// argument.
		this.decomission = 0L;
		this.publishedVersionNo = containerVrsn.getPublishedVersionNo();
		// Returning this rather than a new object means the receiver itself is changed; callers
		// wanting a separate copy must construct one first.
		return this;
	}
	public Taskman getActiveTask() {
		return activeTask;
	}
	public void setActiveTask(Taskman activeTask) {
		this.activeTask = activeTask;
	}
	/**
	 * Plain stored value, not derived from gpPart; it stays null unless set here.
	 */
	public Long getGpPartId() {
		return gpPartId;
	}
	public void setGpPartId(Long gpPartId) {
		this.gpPartId = gpPartId;
	}
	/**
	 * Plain string field with no link to the containerContents set; setting one does not change
	 * the other.
	 */
	public String getContainerContentsStr() {
		return containerContentsStr;
	}
	public void setContainerContentsStr(String containerContentsStr) {
		this.containerContentsStr = containerContentsStr;
	}
	public Long getIsAutoPublish() {
		return isAutoPublish;
	}
	public void setIsAutoPublish(Long isAutoPublish) {
		this.isAutoPublish = isAutoPublish;
	}
	/**
	 * The spelling matches the field name, so changing it renames the accessor pair.
	 */
	public Long getDecomission() {
		return decomission;
	}
	public void setDecomission(Long decomission) {
		this.decomission = decomission;
	}
	public Long getIsVirtual() {
		return isVirtual;
	}
	public void setIsVirtual(Long isVirtual) {
		this.isVirtual = isVirtual;
	}
	/**
	 * Set by the full constructor and this setter, but not copied by copyContainerVrsn.
	 */
	public ContainerCategory getContainerCategory() {
		return containerCategory;
	}
	public void setContainerCategory(ContainerCategory containerCategory) {
		this.containerCategory = containerCategory;
	}
}
