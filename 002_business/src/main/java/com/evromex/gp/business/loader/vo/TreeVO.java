/*
 * Describes a tree node as a flat set of nullable fields with plain getters and setters and no
 * logic. Parent and child links are plain references and ids that callers set; the class keeps no
 * invariant between them. hasChildren and childrenLoaded tell a client whether to fetch a node's
 * children, apart from what the children list currently holds.
 */
package com.evromex.gp.business.loader.vo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * One node of a lazily loaded tree sent to the client. type names the kind of node and decides how
 * its children are loaded; native tree queries fill it by column alias.
 */
public class TreeVO implements Serializable {

	/**
	 * The id is fixed at 1, so adding or removing fields doesn't change the declared serial
	 * version. A stream written before such a change still reads, with missing fields left at
	 * their defaults.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * id, entityId and parentId are separate values, and nothing in this class relates one to
	 * another.
	 */
	private Long id;
	private String code;
	private String name;
	private String desc;
	private String type;
	/**
	 * parentId and parentTreeVO are set independently. Nothing keeps the id and the reference in
	 * step, and setting either does not add this node to the parent's children.
	 */
	private Long parentId;
	private TreeVO parentTreeVO;
	/**
	 * The list starts empty, so getChildren is not null unless setChildren(null) is called. The
	 * returned list is live, so adding to it changes this node.
	 */
	private List<TreeVO> children = new ArrayList<TreeVO>();
	/**
	 * hasChildren and childrenLoaded are kept apart from the list, so an empty children list alone
	 * says neither that the node is a leaf nor that its children were fetched.
	 */
	private boolean hasChildren;
	private boolean childrenLoaded;
	private Long entityId;
	/**
	 * The field is declared Object, so any value fits, and a reader has to check its runtime type
	 * before use.
	 */
	private Object entityType;
	/**
	 * version is a Double while publishedVersionNo is a String, so comparing the two needs a
	 * conversion.
	 */
	private Double version;
	private String status;
	private String reason;
	/**
	 * The flag-like fields isChanged, hasProductNotes, hasChangeNotes, paxDependent, isComposite,
	 * isSplit, isVisible and isItem are Long, not boolean, so null stays distinct from any number.
	 * They must be compared with equals, since == on Long compares identity outside the cached
	 * range -128 to 127.
	 */
	private Long isChanged;
	/**
	 * Every Date getter returns the stored instance, so a caller that changes a returned Date
	 * changes this node.
	 */
	private Date buildDate;
	private String lastBuildStatus;
	private Long buildNumber;
	private String publishedVersionNo;
	private Date publishDate;
	private Date effDate;
	private Date endDate;
	private Double weight;
	private Long hasProductNotes;
	private Long hasChangeNotes;
	private String haulageCode;
	private String productCategoryCode;
	private String productTypeCode;
	private String aircraftLayoutCode;
	private String conceptCode;
	private String conceptName;
	private Long containerVrsnId;
	private String classofSvcCode;
	private String moduleType;
	private Long mealServiceNo;
	private Long paxDependent;
	private String galleyTypeCode;
	private String doorNo;
	/**
	 * hasGalleyNotes, isDescProtected, keepEmpty and isStowageLoaded are Strings rather than
	 * numbers or booleans, so a test on them is a string comparison in which case and spacing
	 * matter.
	 */
	private String hasGalleyNotes;
	private Double galleyWeight;
	private Double maxGalleyWeight;
	private Long isComposite;
	private String stowageTypeName;
	private Long isSplit;
	private Long isVisible;
	private Long isItem;
	/**
	 * slotCount and quantity are Integer, while counts such as stowageIndex and freeSpace are
	 * Long. A value set through these setters must be that exact wrapper type: a Long can't be
	 * passed where Integer is declared.
	 */
	private Integer slotCount;
	private Integer quantity;
	private Long stowageIndex;
	/**
	 * The weights are Double wrappers, so arithmetic on an unset weight unboxes null and throws
	 * NullPointerException.
	 */
	private Double stowageWeight;
	private Double freeWeight;
	private Long freeSpace;
	private String isDescProtected;
	private String keepEmpty;
	private String exchangeType;
	private String isStowageLoaded;
	/**
	 * The audit fields only carry values; nothing in this class fills or updates them.
	 */
	private Date createdDate;
	private String createdByUserName;
	private Date updatedDate;
	private String updatedByUserName;

	/**
	 * Since native queries fill nodes by column alias, the setter names are what each alias must
	 * match, and renaming a property here means a query alias must change with it.
	 */
	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getDesc() {
		return desc;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public Long getParentId() {
		return parentId;
	}

	public void setParentId(Long parentId) {
		this.parentId = parentId;
	}

	public TreeVO getParentTreeVO() {
		return parentTreeVO;
	}

	/**
	 * Linking parent and children both ways makes a cycle. Java serialization handles shared
	 * references, but any recursive walk that follows both links has to stop itself.
	 */
	public void setParentTreeVO(TreeVO parentTreeVO) {
		this.parentTreeVO = parentTreeVO;
	}

	public List<TreeVO> getChildren() {
		return children;
	}

	/**
	 * The caller's list is stored as is, replacing the initial one. Passing null makes getChildren
	 * return null, and the new children's parent links are not touched.
	 */
	public void setChildren(List<TreeVO> children) {
		this.children = children;
	}

	/**
	 * The is prefix on a boolean getter makes the bean property hasChildren; likewise,
	 * isChildrenLoaded gives childrenLoaded.
	 */
	public boolean isHasChildren() {
		return hasChildren;
	}

	public void setHasChildren(boolean hasChildren) {
		this.hasChildren = hasChildren;
	}

	public boolean isChildrenLoaded() {
		return childrenLoaded;
	}

	public void setChildrenLoaded(boolean childrenLoaded) {
		this.childrenLoaded = childrenLoaded;
	}

	public Long getEntityId() {
		return entityId;
	}

	public void setEntityId(Long entityId) {
		this.entityId = entityId;
	}

	public Object getEntityType() {
		return entityType;
	}

	public void setEntityType(Object entityType) {
		this.entityType = entityType;
	}

	public Double getVersion() {
		return version;
	}

	public void setVersion(Double version) {
		this.version = version;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getReason() {
		return reason;
	}

	public void setReason(String reason) {
		this.reason = reason;
	}

	public Long getIsChanged() {
		return isChanged;
	}

	public void setIsChanged(Long isChanged) {
		this.isChanged = isChanged;
	}

	public Date getBuildDate() {
		return buildDate;
	}

	public void setBuildDate(Date buildDate) {
		this.buildDate = buildDate;
	}

	public String getLastBuildStatus() {
		return lastBuildStatus;
	}

	public void setLastBuildStatus(String lastBuildStatus) {
		this.lastBuildStatus = lastBuildStatus;
	}

	public Long getBuildNumber() {
		return buildNumber;
	}

	public void setBuildNumber(Long buildNumber) {
		this.buildNumber = buildNumber;
	}

	public String getPublishedVersionNo() {
		return publishedVersionNo;
	}

	public void setPublishedVersionNo(String publishedVersionNo) {
		this.publishedVersionNo = publishedVersionNo;
	}

	public Date getPublishDate() {
		return publishDate;
	}

	public void setPublishDate(Date publishDate) {
		this.publishDate = publishDate;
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

	public Double getWeight() {
		return weight;
	}

	public void setWeight(Double weight) {
		this.weight = weight;
	}

	public Long getHasProductNotes() {
		return hasProductNotes;
	}

	public void setHasProductNotes(Long hasProductNotes) {
		this.hasProductNotes = hasProductNotes;
	}

	public Long getHasChangeNotes() {
		return hasChangeNotes;
	}

	public void setHasChangeNotes(Long hasChangeNotes) {
		this.hasChangeNotes = hasChangeNotes;
	}

	public String getHaulageCode() {
		return haulageCode;
	}

	public void setHaulageCode(String haulageCode) {
		this.haulageCode = haulageCode;
	}

	public String getProductCategoryCode() {
		return productCategoryCode;
	}

	public void setProductCategoryCode(String productCategoryCode) {
		this.productCategoryCode = productCategoryCode;
	}

	public String getProductTypeCode() {
		return productTypeCode;
	}

	public void setProductTypeCode(String productTypeCode) {
		this.productTypeCode = productTypeCode;
	}

	public String getAircraftLayoutCode() {
		return aircraftLayoutCode;
	}

	public void setAircraftLayoutCode(String aircraftLayoutCode) {
		this.aircraftLayoutCode = aircraftLayoutCode;
	}

	public String getConceptCode() {
		return conceptCode;
	}

	public void setConceptCode(String conceptCode) {
		this.conceptCode = conceptCode;
	}

	public String getConceptName() {
		return conceptName;
	}

	public void setConceptName(String conceptName) {
		this.conceptName = conceptName;
	}

	public Long getContainerVrsnId() {
		return containerVrsnId;
	}

	public void setContainerVrsnId(Long containerVrsnId) {
		this.containerVrsnId = containerVrsnId;
	}

	public String getClassofSvcCode() {
		return classofSvcCode;
	}

	public void setClassofSvcCode(String classofSvcCode) {
		this.classofSvcCode = classofSvcCode;
	}

	public String getModuleType() {
		return moduleType;
	}

	public void setModuleType(String moduleType) {
		this.moduleType = moduleType;
	}

	public Long getMealServiceNo() {
		return mealServiceNo;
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

	public String getGalleyTypeCode() {
		return galleyTypeCode;
	}

	public void setGalleyTypeCode(String galleyTypeCode) {
		this.galleyTypeCode = galleyTypeCode;
	}

	public String getDoorNo() {
		return doorNo;
	}

	public void setDoorNo(String doorNo) {
		this.doorNo = doorNo;
	}

	public String getHasGalleyNotes() {
		return hasGalleyNotes;
	}

	public void setHasGalleyNotes(String hasGalleyNotes) {
		this.hasGalleyNotes = hasGalleyNotes;
	}

	public Double getGalleyWeight() {
		return galleyWeight;
	}

	public void setGalleyWeight(Double galleyWeight) {
		this.galleyWeight = galleyWeight;
	}

	public Double getMaxGalleyWeight() {
		return maxGalleyWeight;
	}

	public void setMaxGalleyWeight(Double maxGalleyWeight) {
		this.maxGalleyWeight = maxGalleyWeight;
	}

	public Long getIsComposite() {
		return isComposite;
	}

	public void setIsComposite(Long isComposite) {
		this.isComposite = isComposite;
	}

	public String getStowageTypeName() {
		return stowageTypeName;
	}

	public void setStowageTypeName(String stowageTypeName) {
		this.stowageTypeName = stowageTypeName;
	}

	public Long getIsSplit() {
		return isSplit;
	}

	public void setIsSplit(Long isSplit) {
		this.isSplit = isSplit;
	}

	public Long getIsVisible() {
		return isVisible;
	}

	public void setIsVisible(Long isVisible) {
		this.isVisible = isVisible;
	}

	public Long getIsItem() {
		return isItem;
	}

	public void setIsItem(Long isItem) {
		this.isItem = isItem;
	}

	public Integer getSlotCount() {
		return slotCount;
	}

	public void setSlotCount(Integer slotCount) {
		this.slotCount = slotCount;
	}

	public Integer getQuantity() {
		return quantity;
	}

	public void setQuantity(Integer quantity) {
		this.quantity = quantity;
	}

	public Long getStowageIndex() {
		return stowageIndex;
	}

	public void setStowageIndex(Long stowageIndex) {
		this.stowageIndex = stowageIndex;
	}

	public Double getStowageWeight() {
		return stowageWeight;
	}

	public void setStowageWeight(Double stowageWeight) {
		this.stowageWeight = stowageWeight;
	}

	public Double getFreeWeight() {
		return freeWeight;
	}

	public void setFreeWeight(Double freeWeight) {
		this.freeWeight = freeWeight;
	}

	public Long getFreeSpace() {
		return freeSpace;
	}

	public void setFreeSpace(Long freeSpace) {
		this.freeSpace = freeSpace;
	}

	/**
	 * A get accessor on a field that already starts with is, such as getIsDescProtected, makes the
	 * bean property isDescProtected, so an alias that fills it must keep the is prefix.
	 */
	public String getIsDescProtected() {
		return isDescProtected;
	}

	public void setIsDescProtected(String isDescProtected) {
		this.isDescProtected = isDescProtected;
	}

	public String getKeepEmpty() {
		return keepEmpty;
	}

	public void setKeepEmpty(String keepEmpty) {
		this.keepEmpty = keepEmpty;
	}

	public String getExchangeType() {
		return exchangeType;
	}

	public void setExchangeType(String exchangeType) {
		this.exchangeType = exchangeType;
	}

	public String getIsStowageLoaded() {
		return isStowageLoaded;
	}

	public void setIsStowageLoaded(String isStowageLoaded) {
		this.isStowageLoaded = isStowageLoaded;
	}

	public Date getCreatedDate() {
		return createdDate;
	}

	public void setCreatedDate(Date createdDate) {
		this.createdDate = createdDate;
	}

	public String getCreatedByUserName() {
		return createdByUserName;
	}

	public void setCreatedByUserName(String createdByUserName) {
		this.createdByUserName = createdByUserName;
	}

	public Date getUpdatedDate() {
		return updatedDate;
	}

	public void setUpdatedDate(Date updatedDate) {
		this.updatedDate = updatedDate;
	}

	public String getUpdatedByUserName() {
		return updatedByUserName;
	}

	public void setUpdatedByUserName(String updatedByUserName) {
		this.updatedByUserName = updatedByUserName;
	}
}
