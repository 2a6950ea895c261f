/*
 * Response of type "update" that carries the updated ids, the resulting domain objects, a batch
 * message with the objects that failed, and the published ids. The constructor sets the type, and
 * every other field is null until its setter is called.
 */
package com.evromex.gp.core;

import java.util.List;

public class UpdateResponse extends GenericResponse {

    private Long[] updatedIds;

    /**
     * Raw List, so the type of its elements is not checked here; this also holds for
     * batchUpdateFailedObjects.
     */
    private List domainObjects;
    
    private String batchUpdateMessage;
    
    private List batchUpdateFailedObjects;
    
    private Long[] publishedIds;

    /**
     * Deprecated but still stored and exposed through deprecated accessors, so existing callers
     * compile with a warning.
     */
    @Deprecated
    private Long[] versionIds;

    public UpdateResponse() {
        this.setType("update");
    }

    public Long[] getUpdatedIds() {
        return updatedIds;
    }

    public void setUpdatedIds(Long[] updatedIds) {
        this.updatedIds = updatedIds;
    }

    @Deprecated
    public Long[] getVersionIds() {
        return versionIds;
    }

    @Deprecated
    public void setVersionIds(Long[] versionIds) {
        this.versionIds = versionIds;
    }

    public List getDomainObjects() {
        return domainObjects;
    }

    public void setDomainObjects(List domainObjects) {
        this.domainObjects = domainObjects;
    }

    public String getBatchUpdateMessage() {
        return batchUpdateMessage;
    }

    public void setBatchUpdateMessage(String batchUpdateMessage) {
        this.batchUpdateMessage = batchUpdateMessage;
    }

    public List getBatchUpdateFailedObjects() {
        return batchUpdateFailedObjects;
    }

    public void setBatchUpdateFailedObjects(List batchUpdateFailedObjects) {
        this.batchUpdateFailedObjects = batchUpdateFailedObjects;
    }

    public Long[] getPublishedIds() {
        return publishedIds;
    }

    public void setPublishedIds(Long[] publishedIds) {
        this.publishedIds = publishedIds;
    }

}
