/*
 * Links one Taskman to one ContainerVrsn, with a part id, sequence number and data owner id. It is
 * the element type of Taskman's taskmanContainers set. The back-reference and the set are
 * separate, and this class does not add itself to the set.
 */
package com.evromex.gp.domain;

public class TaskmanContainerVrsn extends GenericDomainObject {
	
	private static final long serialVersionUID = 1L;

	private ContainerVrsn containerVrsn;

	private Taskman taskman;

	/**
	 * Stored as a bare Long with no check. It may be null and is not related to seqNo.
	 */
	private Long partId;

	private Long seqNo;

	private Long dataOwnerId;

	public TaskmanContainerVrsn() {
	}

	/**
	 * Stores the container version, taskman, part id, sequence number and owner as given. The
	 * Taskman's container set is not touched.
	 */
	public TaskmanContainerVrsn(Long taskmanContainerId, ContainerVrsn containerVrsn, Taskman taskman, Long partId,
			Long seqNo, Long dataOwnerId) {

		this.containerVrsn = containerVrsn;
		this.taskman = taskman;
		this.partId = partId;
		this.seqNo = seqNo;
		this.dataOwnerId = dataOwnerId;
	}

	public ContainerVrsn getContainerVrsn() {
		return this.containerVrsn;
	}

	public void setContainerVrsn(ContainerVrsn containerVrsn) {
		this.containerVrsn = containerVrsn;
	}

	public Taskman getTaskman() {
		return this.taskman;
	}

	public void setTaskman(Taskman taskman) {
		this.taskman = taskman;
	}

	public Long getPartId() {
		return this.partId;
	}

	public void setPartId(Long partId) {
		this.partId = partId;
	}

	public Long getSeqNo() {
		return this.seqNo;
	}

	public void setSeqNo(Long seqNo) {
		this.seqNo = seqNo;
	}

	public Long getDataOwnerId() {
		return this.dataOwnerId;
	}

	public void setDataOwnerId(Long dataOwnerId) {
		this.dataOwnerId = dataOwnerId;
	}

}
