/*
 * Links one Taskman to one AircraftLayout and adds a sequence number and a data owner id. It is
 * the element type of Taskman's aircraft layout set. Setting the taskman field here does not put
 * this record into that set, so the caller must do both.
 */
package com.evromex.gp.domain;

public class TaskmanAircraftLayout extends GenericDomainObject {
	
    private static final long serialVersionUID = 1L;

    private AircraftLayout aircraftLayout;

    private Taskman taskman;

    /**
     * Plain Long with no ordering logic in this class. Any ordering by it is done by code that
     * reads the set.
     */
    private Long seqNo;

    private Long dataOwnerId;

    public TaskmanAircraftLayout() {
    }

    /**
     * Stores the given references as is. The Taskman passed in is not updated, so this link is
     * missing from its set until it is added there.
     */
    public TaskmanAircraftLayout(Long taskmanAircraftLayoutId, AircraftLayout aircraftLayout, Taskman taskman,
            Long seqNo, Long dataOwnerId) {
        this.aircraftLayout = aircraftLayout;
        this.taskman = taskman;
        this.seqNo = seqNo;
        this.dataOwnerId = dataOwnerId;
    }

    public AircraftLayout getAircraftLayout() {
        return this.aircraftLayout;
    }

    public void setAircraftLayout(AircraftLayout aircraftLayout) {
        this.aircraftLayout = aircraftLayout;
    }

    public Taskman getTaskman() {
        return this.taskman;
    }

    public void setTaskman(Taskman taskman) {
        this.taskman = taskman;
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
