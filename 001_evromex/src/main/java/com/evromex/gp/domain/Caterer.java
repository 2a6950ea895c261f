package com.evromex.gp.domain;

import java.util.Date;
import java.util.HashSet;
import java.util.Set;

/**
 * Caterer
 */
public class Caterer extends GenericDomainObject {

    /**
     * Serial version Id.
     */
    private static final long serialVersionUID = 6676988013683460336L;

    /**
     * The caterer code.
     */
    private String catererCode;

    /**
     * The caterer name.
     */
    private String catererName;

    /**
     * The caterer desc.
     *
     */
    private String catererDesc;

    /**
     * The effective date.
     */
    private Date effDate;

    /**
     * The end date.
     */
    private Date endDate;

    /**
     * The created date.
     */
    private Date createdDate;

    /**
     * The created by user name.
     */
    private String createdByUserName;

    /**
     * The updated date.
     */
    private Date updatedDate;

    /**
     * The updated by user name
     */
    private String updatedByUserName;

    /**
     * cateringStations
     */
    private Set cateringStations = new HashSet(0);

    /**
     * Default constructor.
     */
    public Caterer() {
        // Only the default value applies here, so the catering station set starts empty rather
        // than null.
        super();
    }

    /**
     * Constructor.
     *
     * @param catererCodeParam       the caterer code parameter.
     * @param catererNameParam       the caterer name parameter.
     * @param createdDateParam       the created date parameter.
     * @param createdByUserNameParam the created by user name parameter.
     * @param updatedDateParam       the updated date parameter.
     * @param updatedByUserNameParam the updated by user name parameter.
     * @param versionIdParam         the version id parameter.
     * @param carrierIdParam         the carrier Id parameter.
     */
    public Caterer(final String catererCodeParam, final String catererNameParam, final Date createdDateParam,
            final String createdByUserNameParam, final Date updatedDateParam, final String updatedByUserNameParam,
            final Long versionIdParam, final Long carrierIdParam) {
        // This constructor does not set the description, effective date or end date, so they stay
        // null. The catering station set keeps its empty default.
        super();
        this.catererCode = catererCodeParam;
        this.catererName = catererNameParam;
        // These setters are overridden in this class, so the audit values go into this class's own
        // fields, the same ones its getters read.
        this.setCreatedDate(createdDateParam);
        this.setUpdatedDate(updatedDateParam);
        this.setCreatedByUserName(createdByUserNameParam);
        this.setUpdatedByUserName(updatedByUserNameParam);
        // Version and carrier id are not declared here; these calls use the inherited setters.
        this.setVersion(versionIdParam);
        this.setCarrierId(carrierIdParam);
    }

    /**
     * Constructor.
     *
     * @param catererCodeParam       the caterer code parameter.
     * @param catererNameParam       the caterer name parameter.
     * @param catererDescParam       the caterer desc parameter.
     * @param effDateParam           the eff date parameter.
     * @param endDateParam           the end date parameter.
     * @param createdDateParam       the created date parameter.
     * @param createdByUserNameParam the created by user name parameter.
     * @param updatedDateParam       the updated date parameter.
     * @param updatedByUserNameParam the updated by user name parameter.
     * @param versionIdParam         the version id parameter.
     * @param carrierIdParam         the carrier Id parameter.
     * @param cateringStationsParams the catering stations parameter.
     */
    public Caterer(final String catererCodeParam, final String catererNameParam, final String catererDescParam,
            final Date effDateParam, final Date endDateParam, final Date createdDateParam,
            final String createdByUserNameParam, final Date updatedDateParam, final String updatedByUserNameParam,
            final Long versionIdParam, final Long carrierIdParam, final Set cateringStationsParams) {
        super();
        this.catererCode = catererCodeParam;
        this.catererName = catererNameParam;
        this.catererDesc = catererDescParam;
        this.effDate = effDateParam;
        this.endDate = endDateParam;
        // The caller's set is kept by reference, not copied, so later changes to it show up in
        // this caterer. Passing null replaces the empty default, and getCateringStations then
        // returns null.
        this.cateringStations = cateringStationsParams;
        // Audit values go through the overridden setters, as in the shorter constructor.
        this.setCreatedDate(createdDateParam);
        this.setUpdatedDate(updatedDateParam);
        this.setCreatedByUserName(createdByUserNameParam);
        this.setUpdatedByUserName(updatedByUserNameParam);
        this.setVersion(versionIdParam);
        this.setCarrierId(carrierIdParam);
    }

    /**
     * Gets the caterer code.
     *
     * @return Returns the caterer code.
     */
    public String getCatererCode() {
        return this.catererCode;
    }

    /**
     * Sets the caterer code.
     *
     * @param catererCodeParam the caterer code to set.
     */
    public void setCatererCode(final String catererCodeParam) {
        this.catererCode = catererCodeParam;
    }

    /**
     * Gets the caterer name.
     *
     * @return Returns the caterer name.
     */
    public String getCatererName() {
        return this.catererName;
    }

    /**
     * Sets the caterer name.
     *
     * @param catererNameParam the caterer name to set.
     */
    public void setCatererName(final String catererNameParam) {
        this.catererName = catererNameParam;
    }

    /**
     * Gets the caterer desc.
     *
     * @return Returns the caterer desc.
     */
    public String getCatererDesc() {
        return this.catererDesc;
    }

    /**
     * Sets the caterer desc.
     *
     * @param catererDescParam the caterer desc to set.
     */
    public void setCatererDesc(final String catererDescParam) {
        this.catererDesc = catererDescParam;
    }

    /**
     * Gets the eff date.
     *
     * @return Returns the eff date.
     */
    public Date getEffDate() {
        return this.effDate;
    }

    /**
     * Sets the eff date.
     *
     * @param effDateParam the eff date to set.
     */
    public void setEffDate(final Date effDateParam) {
        this.effDate = effDateParam;
    }

    /**
     * Gets the end date.
     *
     * @return Returns the end date.
     */
    public Date getEndDate() {
        return this.endDate;
    }

    /**
     * Sets the end date.
     *
     * @param endDateParam the end date to set.
     */
    public void setEndDate(final Date endDateParam) {
        this.endDate = endDateParam;
    }

    /**
     * Gets the created date.
     * 
     * @see com.evromex.gp.domain.GenericDomainObject#getCreatedDate()
     */
    @Override
    public Date getCreatedDate() {
        // Reads the field filled by the constructors or by setCreatedDate in this class.
        return this.createdDate;
    }

    /**
     * Sets the created date.
     * 
     * @see com.evromex.gp.domain.GenericDomainObject#setCreatedDate(java.util.Date)
     */
    @Override
    public void setCreatedDate(final Date createdDateParam) {
        this.createdDate = createdDateParam;
    }

    /**
     * Gets the created by user name.
     * 
     * @see com.evromex.gp.domain.GenericDomainObject#getCreatedByUserName()
     */
    @Override
    public String getCreatedByUserName() {
        // Reads the field filled by the constructors or by setCreatedByUserName in this class.
        return this.createdByUserName;
    }

    /**
     * Sets the created by user name.
     * 
     * @see com.evromex.gp.domain.GenericDomainObject#setCreatedByUserName(java.lang.String)
     */
    @Override
    public void setCreatedByUserName(final String createdByUserNameParam) {
        this.createdByUserName = createdByUserNameParam;
    }

    /**
     * Gets the updated date.
     * 
     * @see com.evromex.gp.domain.GenericDomainObject#getUpdatedDate()
     */
    @Override
    public Date getUpdatedDate() {
        // Reads the field filled by the constructors or by setUpdatedDate in this class.
        return this.updatedDate;
    }

    /**
     * Sets the updated date.
     * 
     * @see com.evromex.gp.domain.GenericDomainObject#setUpdatedDate(java.util.Date)
     */
    @Override
    public void setUpdatedDate(final Date updatedDateParam) {
        this.updatedDate = updatedDateParam;
    }

    /**
     * Gets the updated by user name.
     * 
     * @see com.evromex.gp.domain.GenericDomainObject#getUpdatedByUserName()
     */
    @Override
    public String getUpdatedByUserName() {
        // Reads the field filled by the constructors or by setUpdatedByUserName in this class.
        return this.updatedByUserName;
    }

    /**
     * Sets the updated by user name.
     * 
     * @see com.evromex.gp.domain.GenericDomainObject#setUpdatedByUserName(java.lang.String)
     */
    @Override
    public void setUpdatedByUserName(final String updatedByUserNameParam) {
        this.updatedByUserName = updatedByUserNameParam;
    }

    /**
     * Gets the catering stations.
     *
     * @return Returns the catering stations.
     */
    public Set getCateringStations() {
        // Returns the live set, not a copy, so callers that add or remove entries change this
        // caterer. The raw type means element types are not checked at compile time.
        return this.cateringStations;
    }

    /**
     * Sets the catering stations.
     *
     * @param cateringStationsParam the catering stations to set.
     */
    public void setCateringStations(final Set cateringStationsParam) {
        // Stored as given with no copy. Null is accepted and replaces the empty default.
        this.cateringStations = cateringStationsParam;
    }
}
