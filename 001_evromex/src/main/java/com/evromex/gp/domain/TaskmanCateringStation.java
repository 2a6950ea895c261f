/*
 * Links one Taskman to one CarrierCateringStation, with an optional sequence number and data owner
 * id. It is the element type of Taskman's catering station set. The two sides are set
 * independently, and nothing here adds the link to the Taskman's set.
 */
package com.evromex.gp.domain;

public class TaskmanCateringStation extends GenericDomainObject {
	
    private static final long serialVersionUID = 1L;

    private CarrierCateringStation carrierCateringStation;

    private Taskman taskman;

    /**
     * Not set by the two-argument constructor, so it can be null on a fully linked record. Code
     * reading it must allow for that.
     */
    private Long seqNo;

    private Long dataOwnerId;

    public TaskmanCateringStation() {
    }

    /**
     * Sets only the two references. seqNo and dataOwnerId stay null until their setters are
     * called.
     */
    public TaskmanCateringStation(CarrierCateringStation carrierCateringStation, Taskman taskman) {
        this.carrierCateringStation = carrierCateringStation;
        this.taskman = taskman;
    }

    /**
     * Same as the two-argument form and also fills seqNo and dataOwnerId. Both are stored without
     * any check, including null.
     */
    public TaskmanCateringStation(CarrierCateringStation carrierCateringStation, Taskman taskman, Long seqNo,
            Long dataOwnerId) {
        this.carrierCateringStation = carrierCateringStation;
        this.taskman = taskman;
        this.seqNo = seqNo;
        this.dataOwnerId = dataOwnerId;
    }

    public CarrierCateringStation getCarrierCateringStation() {
        return this.carrierCateringStation;
    }

    public void setCarrierCateringStation(CarrierCateringStation carrierCateringStation) {
        this.carrierCateringStation = carrierCateringStation;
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
