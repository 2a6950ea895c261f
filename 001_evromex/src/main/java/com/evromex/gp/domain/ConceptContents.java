package com.evromex.gp.domain;

import com.evromex.model.masterdata.ClassOfSvc;

import java.util.Date;
import java.util.HashSet;
import java.util.Set;

/**
 * ConceptContents
 */
public class ConceptContents extends GenericDomainObject implements Comparable<ConceptContents> {

    /**
     * GP Service Type
     */
    private GPServiceType gpServiceType;

    /**
     * Class of Service
     */
    private ClassOfSvc classOfSvc;

    /**
     * Concept
     */
    private Concept concept;

    /**
     * Service Index
     */
    private Long serviceIndex;

    /**
     * Service Quantity
     */
    private Long serviceQty;

    /**
     * Service No
     */
    private Long serviceNo;

    /**
     * Is Imported
     */
    private Long isImported;

    /**
     * Effective Date
     */
    private Date effDate;

    /**
     * End Date
     */
    private Date endDate;

    /**
     * Product Modules
     */
    private Set productModules = new HashSet(0);

    /**
     * Default constructor.
     */
    public ConceptContents() {
        // The product module set starts empty. Every other field stays null.
        super();
    }

    /**
     * Constructor.
     *
     * @param conceptParam the concept parameter.
     */
    public ConceptContents(final Concept conceptParam) {
        // Only the concept is linked. This does not add the new contents to the concept's own
        // contents set.
        super();
        this.concept = conceptParam;
    }

    /**
     * Constructor.
     *
     * @param gpServiceTypeParam the GP service type parameter.
     * @param classOfSvcParam    the Class Of Service parameter.
     * @param conceptParam       the concept parameter.
     * @param serviceIndexParam  the service index parameter.
     * @param serviceQtyParam    the service quantity parameter.
     * @param serviceNoParam     the service no parameter.
     * @param isImportedParam    the isImported parameter.
     * @param effDateParam       the effective date parameter.
     * @param endDateParam       the end date parameter.
     * @param productModulesParam the Product Modules parameter.
     */
    public ConceptContents(final GPServiceType gpServiceTypeParam, final ClassOfSvc classOfSvcParam,
            final Concept conceptParam, final Long serviceIndexParam, final Long serviceQtyParam,
            final Long serviceNoParam, final Long isImportedParam, final Date effDateParam, final Date endDateParam,
            final Set productModulesParam) {
        // All values are stored as given. The product module set is kept by reference, and null
        // replaces the empty default.
        super();
        this.gpServiceType = gpServiceTypeParam;
        this.classOfSvc = classOfSvcParam;
        this.concept = conceptParam;
        this.serviceIndex = serviceIndexParam;
        this.serviceQty = serviceQtyParam;
        this.serviceNo = serviceNoParam;
        this.isImported = isImportedParam;
        this.effDate = effDateParam;
        this.endDate = endDateParam;
        // A null argument here makes getProductModules return null.
        this.productModules = productModulesParam;
    }

    public GPServiceType getGpServiceType() {
        return this.gpServiceType;
    }

    public void setGpServiceType(final GPServiceType gpServiceTypeParam) {
        this.gpServiceType = gpServiceTypeParam;
    }

    public ClassOfSvc getClassOfSvc() {
        return this.classOfSvc;
    }

    public void setClassOfSvc(final ClassOfSvc classOfSvcParam) {
        this.classOfSvc = classOfSvcParam;
    }

    public Concept getConcept() {
        return this.concept;
    }

    public void setConcept(final Concept conceptParam) {
        this.concept = conceptParam;
    }

    public Long getServiceIndex() {
        return this.serviceIndex;
    }

    public void setServiceIndex(final Long serviceIndexParam) {
        this.serviceIndex = serviceIndexParam;
    }

    public Long getServiceQty() {
        return this.serviceQty;
    }

    public void setServiceQty(final Long serviceQtyParam) {
        this.serviceQty = serviceQtyParam;
    }

    public Long getServiceNo() {
        return this.serviceNo;
    }

    public void setServiceNo(final Long serviceNoParam) {
        this.serviceNo = serviceNoParam;
    }

    /**
     * Flag kept as a boxed Long, not a Boolean. Null is possible when it was never set.
     */
    public Long getIsImported() {
        return this.isImported;
    }

    public void setIsImported(final Long isImportedParam) {
        this.isImported = isImportedParam;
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

    public void setEndDate(final Date endDateParam) {
        this.endDate = endDateParam;
    }

    /**
     * Raw, live set. Changes made through the returned reference alter this object.
     */
    public Set getProductModules() {
        return this.productModules;
    }

    public void setProductModules(final Set productModules) {
        this.productModules = productModules;
    }

    /**
     * Compares by service index.
     * 
     * @param o the other concept contents.
     * @return The compare to.
     */
    @Override
	public int compareTo(final ConceptContents o) {
        // Orders by service index only, for example index 2 sorts before index 5. A null index on
        // either side throws NullPointerException. Two contents with the same index compare as 0,
        // so a TreeSet keeps only one of them.
        return this.serviceIndex.compareTo(o.getServiceIndex());
    }
}
