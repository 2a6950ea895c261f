/*
 * Links one Taskman to one GpFlightType, with a sequence number and data owner id, so each
 * instance is one pairing of a task with a flight type, filled through the constructor or the
 * setters.
 */
package com.evromex.gp.domain;

public class TaskmanFltType extends GenericDomainObject {
	private static final long serialVersionUID = 1L;
	
	private Taskman taskman;
	private GpFlightType flightType;
	private Long seqNo;
	private Long dataOwnerId;
	    
    public TaskmanFltType() {
    }
    
    /**
     * Nothing is checked, so either reference may be null, and seqNo alone carries any ordering
     * among a Taskman's flight types.
     */
    public TaskmanFltType(
    		Long taskmanFltTypeId
    		, Taskman taskman
    		, GpFlightType flightType
    		, Long seqNo
    		, Long dataOwnerId) {
    	this.taskman	= taskman;
    	this.flightType	= flightType;
    	this.seqNo		= seqNo;
    	this.dataOwnerId= dataOwnerId;
    }

	public Taskman getTaskman() {
		return taskman;
	}

	public void setTaskman(Taskman taskman) {
		this.taskman = taskman;
	}

	public Long getSeqNo() {
		return seqNo;
	}

	public void setSeqNo(Long seqNo) {
		this.seqNo = seqNo;
	}

	public Long getDataOwnerId() {
		return dataOwnerId;
	}

	public void setDataOwnerId(Long dataOwnerId) {
		this.dataOwnerId = dataOwnerId;
	}

	public GpFlightType getFlightType() {
		return flightType;
	}

	public void setFlightType(GpFlightType flightType) {
		this.flightType = flightType;
	}
}
