package com.evromex.gp.domain;

import java.util.Date;

/**
 * ConceptType
 */
public class ConceptType extends GenericDomainObject {

    /**
     * Serial version id.
     */
    private static final long serialVersionUID = -5202589246593055417L;

    /**
     * Concept Type Code
     */
    private String conceptTypeCode;

    /**
     * Concept Type Name
     */
    private String conceptTypeName;

    /**
     * Concept Type Description
     */
    private String conceptTypeDesc;

    /**
     * Effective Date
     */
    private Date effDate;

    /**
     * End Date (Expiry date)
     */
    private Date endDate;

    /**
     * Default constructor.
     */
    public ConceptType() {
        super();
    }

    /**
     * Constructor.
     *
     * @param conceptTypeCodeParam the concept type code parameter.
     */
    public ConceptType(final String conceptTypeCodeParam) {
        // Only the code is set. Name, description and dates stay null.
        super();
        this.conceptTypeCode = conceptTypeCodeParam;
    }

    /**
     * Constructor.
     *
     * @param conceptTypeCodeParam the concept type code.
     * @param conceptTypeNameParam the concept type name.
     * @param conceptTypeDescParam the concept type description.
     * @param effDateParam         the effective date.
     * @param endDateParam         the expiry date.
     */
    public ConceptType(final String conceptTypeCodeParam, final String conceptTypeNameParam,
            final String conceptTypeDescParam, final Date effDateParam, final Date endDateParam) {
        // The effective date comes before the end date here, the opposite of Colour's constructor.
        // Both are stored unchecked, so the end date may be earlier than the effective date or
        // null.
        super();
        this.conceptTypeCode = conceptTypeCodeParam;
        this.conceptTypeName = conceptTypeNameParam;
        this.conceptTypeDesc = conceptTypeDescParam;
        this.effDate = effDateParam;
        this.endDate = endDateParam;
    }

    public String getConceptTypeCode() {
        return this.conceptTypeCode;
    }

    public void setConceptTypeCode(final String conceptTypeCodeParam) {
        this.conceptTypeCode = conceptTypeCodeParam;
    }

    public String getConceptTypeName() {
        return this.conceptTypeName;
    }

    public void setConceptTypeName(final String conceptTypeNameParam) {
        this.conceptTypeName = conceptTypeNameParam;
    }

    public String getConceptTypeDesc() {
        return this.conceptTypeDesc;
    }

    public void setConceptTypeDesc(final String conceptTypeDescParam) {
        this.conceptTypeDesc = conceptTypeDescParam;
    }

    public Date getEffDate() {
        return this.effDate;
    }

    public void setEffDate(final Date effDateParam) {
        this.effDate = effDateParam;
    }

    public Date getEndDate() {
        return this.endDate;
    }

    /**
     * The end date is the expiry. It is not checked against the effective date.
     */
    public void setEndDate(final Date endDateParam) {
        this.endDate = endDateParam;
    }
}
