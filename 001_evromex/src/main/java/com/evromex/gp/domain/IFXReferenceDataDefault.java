package com.evromex.gp.domain;

/**
 * Pairs a referenceDataEntity name with one selected id and its text. Nothing here keeps
 * selectedEntityId and selectedEntityText consistent.
 */
public class IFXReferenceDataDefault extends GenericDomainObject
{
	/**
	 * Changing this value breaks loading of previously serialized copies.
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * Null until set. This class does no ordering by it.
	 */
	private Long seq;
    private String referenceDataEntity;
    private Long selectedEntityId;
    private String selectedEntityText;
    /**
     * @return the seq
     */
    public Long getSeq() {
        return this.seq;
    }
    /**
     * @param seq the seq to set
     */
    public void setSeq(Long seq) {
        this.seq = seq;
    }
    /**
     * @return the referenceDataEntity
     */
    public String getReferenceDataEntity() {
        return this.referenceDataEntity;
    }
    /**
     * @param referenceDataEntity the referenceDataEntity to set
     */
    public void setReferenceDataEntity(String referenceDataEntity) {
        this.referenceDataEntity = referenceDataEntity;
    }
    /**
     * @return the selectedEntityId
     */
    public Long getSelectedEntityId() {
        return this.selectedEntityId;
    }
    /**
     * @param selectedEntityId the selectedEntityId to set
     */
    public void setSelectedEntityId(Long selectedEntityId) {
        this.selectedEntityId = selectedEntityId;
    }
    /**
     * @return the selectedEntityText
     */
    public String getSelectedEntityText() {
        return this.selectedEntityText;
    }
    /**
     * @param selectedEntityText the selectedEntityText to set
     */
    public void setSelectedEntityText(String selectedEntityText) {
        this.selectedEntityText = selectedEntityText;
    }
}
