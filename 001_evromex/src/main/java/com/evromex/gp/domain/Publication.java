/*
 * Describes one publication: its code, name, type, validity and release dates, and the option,
 * manual and print-queue sets tied to it. It also links to the previous and next publication by id
 * and effective date. It carries workflow transition fields as well: the from and to status by id
 * and code, a note, and the current WorkflowStatus. The constructors fill a subset of fields, and
 * the rest are read and written through plain accessors. The three sets start empty unless a
 * constructor or setter replaces them.
 */
package com.evromex.gp.domain;

import java.util.Date;
import java.util.HashSet;
import java.util.Set;

public class Publication extends GenericDomainObject {
	private static final long serialVersionUID = -4329797140543842699L;

	private String publicationCode;
	private String publicationName;
	private String publicationDesc;

	private PublicationType publicationType;

	private Date effDate;
	private Date endDate;
	private Date releaseDate;
	/**
	 * The adhoc flag is a Long here, while isAdhocEnable below is a Boolean; keep both types when
	 * mapping them.
	 */
	private Long isAdhoc;

	/**
	 * The three sets start as empty HashSets with capacity 0. A Publication from the no-arg or
	 * three-argument constructor therefore returns an empty set, not null, until a setter or the
	 * full constructor replaces it.
	 */
	private Set<PublicationOptions> publicationOptions = new HashSet<PublicationOptions>(0);
	private Set<PublicationManual> publicationManuals = new HashSet<PublicationManual>(0);
	private Set<PrintQueue> printQueues = new HashSet<PrintQueue>(0);
	/**
	 * The effective dates and ids of the neighbouring publications are plain values, not object
	 * references, so following the chain means looking up each id.
	 */
	private Date previousEffDate;
	private Date nextEffDate;
	private Long previousPublicationId;
	private Long nextPublicationId;
	/**
	 * These are Boolean wrappers, so each may be null as well as true or false; unboxing a null
	 * into a boolean throws NullPointerException.
	 */
	private Boolean isDefaultSet;
	private Boolean isAdhocEnable;

	/**
	 * @return the isDefaultSet
	 */
	public Boolean getIsDefaultSet() {
		return isDefaultSet;
	}

	/**
	 * @param isDefaultSet the isDefaultSet to set
	 */
	public void setIsDefaultSet(Boolean isDefaultSet) {
		this.isDefaultSet = isDefaultSet;
	}

	/**
	 * @return the isAdhocEnable
	 */
	public Boolean getIsAdhocEnable() {
		return isAdhocEnable;
	}

	/**
	 * @param isAdhocEnable the isAdhocEnable to set
	 */
	public void setIsAdhocEnable(Boolean isAdhocEnable) {
		this.isAdhocEnable = isAdhocEnable;
	}

	/**
	 * The workflow move is given both as ids and as codes; the two forms are independent fields
	 * and nothing here keeps them in step.
	 */
	private Long fromWorkflowStatusId;
	private String fromWorkflowStatusCode;
	private Long toWorkflowStatusId;
	private String toWorkflowStatusCode;
	private String workflowStatusNote;
	/**
	 * This Long flag is separate from the Boolean isDefaultSet above, and this class never
	 * synchronises the two.
	 */
	private Long setDefault;

	/**
	 * Current status as a full WorkflowStatus object, distinct from the from and to ids and codes
	 * above.
	 */
	private WorkflowStatus publicationStatus;

	public Publication() {

	}

	/**
	 * carrierId is inherited from GenericDomainObject. This constructor sets only it, effDate and
	 * the name, leaving the sets empty and everything else null.
	 */
	public Publication(Long carrierId, Date effDate, String publicationName) {
		super();
		this.carrierId = carrierId;
		this.effDate = effDate;
		this.publicationName = publicationName;
	}

	/**
	 * The expDate argument is stored in endDate. The given sets are stored as passed, not copied,
	 * so later changes by the caller show here, and a null argument makes the matching getter
	 * return null.
	 */
	public Publication(PublicationType publicationType, Long carrierId,
			 Date effDate, Date expDate, String publicationName, Date releaseDate,
			Long isAdhoc,
			Set<PublicationOptions> publicationOptions,
			Set<PublicationManual> publicationManuals, 
			Set<PrintQueue> printQueues) {
		super();
		this.publicationType = publicationType;
		this.carrierId = carrierId;
		this.effDate = effDate;
		this.endDate = expDate;
		this.publicationName = publicationName;
		this.releaseDate = releaseDate;
		this.isAdhoc = isAdhoc;
		this.publicationOptions = publicationOptions;
		this.publicationManuals = publicationManuals;
		this.printQueues = printQueues;
	}

	public PublicationType getPublicationType() {
		return publicationType;
	}

	public void setPublicationType(PublicationType publicationType) {
		this.publicationType = publicationType;
	}

	public Date getEffDate() {
		return effDate;
	}

	public void setEffDate(Date effDate) {
		this.effDate = effDate;
	}

	public Date getReleaseDate() {
		return releaseDate;
	}

	public void setReleaseDate(Date releaseDate) {
		this.releaseDate = releaseDate;
	}

	public Long getIsAdhoc() {
		return isAdhoc;
	}

	public void setIsAdhoc(Long isAdhoc) {
		this.isAdhoc = isAdhoc;
	}

	public String getPublicationCode() {
		return publicationCode;
	}

	public void setPublicationCode(String publicationCode) {
		this.publicationCode = publicationCode;
	}

	public String getPublicationName() {
		return publicationName;
	}

	public void setPublicationName(String publicationName) {
		this.publicationName = publicationName;
	}

	public String getPublicationDesc() {
		return publicationDesc;
	}

	public void setPublicationDesc(String publicationDesc) {
		this.publicationDesc = publicationDesc;
	}

	public Date getEndDate() {
		return endDate;
	}

	public void setEndDate(Date endDate) {
		this.endDate = endDate;
	}

	/**
	 * Returns the live set, so adding or removing items through it changes this publication
	 * directly.
	 */
	public Set<PublicationOptions> getPublicationOptions() {
		return publicationOptions;
	}

	public void setPublicationOptions(Set<PublicationOptions> publicationOptions) {
		this.publicationOptions = publicationOptions;
	}

	public Set<PublicationManual> getPublicationManuals() {
		return publicationManuals;
	}

	public void setPublicationManuals(Set<PublicationManual> publicationManuals) {
		this.publicationManuals = publicationManuals;
	}

	public Set<PrintQueue> getPrintQueues() {
		return printQueues;
	}

	public void setPrintQueues(Set<PrintQueue> printQueues) {
		this.printQueues = printQueues;
	}

	public Long getSetDefault() {
		return setDefault;
	}

	public void setSetDefault(Long setDefault) {
		this.setDefault = setDefault;
	}

	public Date getPreviousEffDate() {
		return previousEffDate;
	}

	public void setPreviousEffDate(Date previousEffDate) {
		this.previousEffDate = previousEffDate;
	}

	public Date getNextEffDate() {
		return nextEffDate;
	}

	public void setNextEffDate(Date nextEffDate) {
		this.nextEffDate = nextEffDate;
	}

	public Long getPreviousPublicationId() {
		return previousPublicationId;
	}

	public void setPreviousPublicationId(Long previousPublicationId) {
		this.previousPublicationId = previousPublicationId;
	}

	public Long getNextPublicationId() {
		return nextPublicationId;
	}

	public void setNextPublicationId(Long nextPublicationId) {
		this.nextPublicationId = nextPublicationId;
	}

	public Long getFromWorkflowStatusId() {
		return fromWorkflowStatusId;
	}

	public void setFromWorkflowStatusId(Long fromWorkflowStatusId) {
		this.fromWorkflowStatusId = fromWorkflowStatusId;
	}

	public String getFromWorkflowStatusCode() {
		return fromWorkflowStatusCode;
	}

	public void setFromWorkflowStatusCode(String fromWorkflowStatusCode) {
		this.fromWorkflowStatusCode = fromWorkflowStatusCode;
	}

	public Long getToWorkflowStatusId() {
		return toWorkflowStatusId;
	}

	public void setToWorkflowStatusId(Long toWorkflowStatusId) {
		this.toWorkflowStatusId = toWorkflowStatusId;
	}

	public String getToWorkflowStatusCode() {
		return toWorkflowStatusCode;
	}

	public void setToWorkflowStatusCode(String toWorkflowStatusCode) {
		this.toWorkflowStatusCode = toWorkflowStatusCode;
	}

	public String getWorkflowStatusNote() {
		return workflowStatusNote;
	}

	public void setWorkflowStatusNote(String workflowStatusNote) {
		this.workflowStatusNote = workflowStatusNote;
	}

	public WorkflowStatus getPublicationStatus() {
		return publicationStatus;
	}

	public void setPublicationStatus(WorkflowStatus publicationStatus) {
		this.publicationStatus = publicationStatus;
	}
}
