/*
 * Holds a publication together with the manuals selected for it, kept three ways: as an id array,
 * as a raw object array and as a list of report views. It has plain getters and setters only, and
 * nothing keeps the three selections in step. Callers must fill whichever ones their consumer
 * reads.
 */
package com.evromex.gp.business.publisher.vo;

import com.evromex.gp.domain.AssociatedReportsView;
import com.evromex.gp.domain.Publication;

import java.util.List;

public class PrintQueueVO {
    private Publication publication;
    /**
     * Stored and returned by reference without copying, so later changes to the caller's array
     * show through here.
     */
    private long[] selectedManualIds;
    private Object[] selectedObjectsArray;
    private List<AssociatedReportsView> selectedManualReports;

    public Object[] getSelectedObjectsArray() {
        return selectedObjectsArray;
    }

    public void setSelectedObjectsArray(Object[] selectedObjectsArray) {
        this.selectedObjectsArray = selectedObjectsArray;
    }

    public long[] getSelectedManualIds() {
        return selectedManualIds;
    }

    public Publication getPublication() {
        return publication;
    }

    public void setPublication(Publication publication) {
        this.publication = publication;
    }

    public void setSelectedManualIds(long[] selectedManualIds) {
        this.selectedManualIds = selectedManualIds;
    }

    public List<AssociatedReportsView> getSelectedManualReports() {
        return selectedManualReports;
    }

    public void setSelectedManualReports(List<AssociatedReportsView> selectedManualReports) {
        this.selectedManualReports = selectedManualReports;
    }
}
