package com.evromex.gp.reporting.entity.persistent;

/**
 * Marks entities that carry audit details
 *
 */
public interface AuditableEntity {

    /**
     * ReportData implements this and starts with a fresh AuditDetails.
     */
    public void setAuditDetails(AuditDetails audit);

    public AuditDetails getAuditDetails();

}
