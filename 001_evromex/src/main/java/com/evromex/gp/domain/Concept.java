/*
 * Describes a concept: its code, name, description and validity dates, linked to a ConceptType, an
 * AircraftLayout and a GpFlightType, with a set of ConceptAircraft links and a set of
 * ConceptContents entries. Fields are filled either by the eleven-argument constructor or by the
 * setters, and productFlag is set only by its setter. The collection getters return the stored set
 * object itself, so any change a caller makes to that set reaches this concept directly.
 */
package com.evromex.gp.domain;

import java.util.Date;
import java.util.HashSet;
import java.util.Set;

/**
 * Concept
 */
public class Concept extends GenericDomainObject {

    /**
     * Serial version id.
     */
    private static final long serialVersionUID = 5206225088690230096L;

    /**
     * Concept Code.
     */
    private String conceptCode;

    /**
     * Concept Name.
     */
    private String conceptName;

    /**
     * Concept Description.
     */
    private String conceptDesc;

    /**
     * Concept Type.
     */
    private ConceptType conceptType;

    /**
     * AircraftLayout
     */
    private AircraftLayout aircraftLayout;

    /**
     * Effective Date
     */
    private Date effDate;

    /**
     * End Date
     */
    private Date endDate;

    /**
     * Change Flag
     */
    private Long changeFlag;

    /**
     * Has no initializer, so it is null after the no-argument or single-code constructor until
     * setConceptAircrafts runs; code that iterates it must check for null.
     */
    private Set<ConceptAircraft> conceptAircrafts;

    /**
     * Starts as an empty HashSet, so a concept built by either short constructor has an empty,
     * non-null contents set. The field name matches the element type, but this.ConceptContents
     * always means this field.
     */
    private Set<ConceptContents> ConceptContents = new HashSet<ConceptContents>(0);

    private GpFlightType flightType;


    /**
     * No constructor takes this value; only setProductFlag assigns it, so it is null otherwise.
     */
    private Long productFlag;

    /**
     * Default constructor.
     */
    public Concept() {
        super();
    }

    /**
     * Constructor.
     *
     * @param conceptCodeParam the concept code parameter.
     */
    public Concept(final String conceptCodeParam) {
        // Only the code is set here; every other field keeps its default, which is null except for
        // the contents set.
        super();
        this.conceptCode = conceptCodeParam;
    }

    /**
     * Constructor.
     *
     * @param conceptCodeParam    the concept code parameter.
     * @param conceptNameParam    the concept name parameter.
     * @param conceptDescParam    the concept description parameter.
     * @param conceptTypeParam    the concept type parameter.
     * @param aircraftLayoutParam the aircraft layout parameter.
     * @param flightTypeParam     the flight type parameter.
     * @param effDateParam        the effective date parameter.
     * @param endDateParam        the end date parameter.
     * @param changeFlagParam     the change flag parameter.
     * @param conceptAircraftsParam    the set of concept aircraft.
     * @param conceptContentsParam     the set of concept contents.
     */
    public Concept(final String conceptCodeParam, final String conceptNameParam, final String conceptDescParam,
            final ConceptType conceptTypeParam, final AircraftLayout aircraftLayoutParam,
            final GpFlightType flightTypeParam, final Date effDateParam, final Date endDateParam,
            final Long changeFlagParam, final Set<ConceptAircraft> conceptAircraftsParam,
            final Set<ConceptContents> conceptContentsParam) {
        super();
        this.conceptCode = conceptCodeParam;
        this.conceptName = conceptNameParam;
        this.conceptDesc = conceptDescParam;
        this.conceptType = conceptTypeParam;
        this.aircraftLayout = aircraftLayoutParam;
        this.flightType = flightTypeParam;
        this.effDate = effDateParam;
        this.endDate = endDateParam;
        this.changeFlag = changeFlagParam;
        // Both sets are stored as passed, not copied, and this replaces the initial empty contents
        // set, so a null argument leaves the field null.
        this.conceptAircrafts = conceptAircraftsParam;
        this.ConceptContents = conceptContentsParam;
    }

    public String getConceptCode() {
        return this.conceptCode;
    }

    public void setConceptCode(final String conceptCodeParam) {
        this.conceptCode = conceptCodeParam;
    }

    public String getConceptName() {
        return this.conceptName;
    }

    public void setConceptName(final String conceptNameParam) {
        this.conceptName = conceptNameParam;
    }

    public String getConceptDesc() {
        return this.conceptDesc;
    }

    public void setConceptDesc(final String conceptDescParam) {
        this.conceptDesc = conceptDescParam;
    }

    public ConceptType getConceptType() {
        return this.conceptType;
    }

    public void setConceptType(final ConceptType conceptTypeParam) {
        this.conceptType = conceptTypeParam;
    }

    public AircraftLayout getAircraftLayout() {
        return this.aircraftLayout;
    }

    public void setAircraftLayout(final AircraftLayout aircraftLayoutParam) {
        this.aircraftLayout = aircraftLayoutParam;
    }

    public Date getEffDate() {
        return this.effDate;
    }

    public void setEffDate(final Date effDateParam) {
        this.effDate = effDateParam;
    }

    /**
     * changeFlag is a Long stored without any check of its value or range.
     */
    public Long getChangeFlag() {
        return this.changeFlag;
    }

    public void setChangeFlag(final Long changeFlagParam) {
        this.changeFlag = changeFlagParam;
    }

    public Date getEndDate() {
        return this.endDate;
    }

    public void setEndDate(final Date endDateParam) {
        this.endDate = endDateParam;
    }

    /**
     * Returns the set held by this concept, or null if it was never assigned.
     */
    public Set<ConceptAircraft> getConceptAircrafts() {
        return this.conceptAircrafts;
    }

    public void setConceptAircrafts(final Set<ConceptAircraft> conceptAircraftsParam) {
        this.conceptAircrafts = conceptAircraftsParam;
    }

    /**
     * Returns the same set object held here, so adding to the result changes this concept's
     * contents.
     */
    public Set<ConceptContents> getConceptContents() {
        return this.ConceptContents;
    }

    /**
     * Replaces the set reference as a whole; this concept no longer holds the previous set.
     */
    public void setConceptContents(final Set<ConceptContents> conceptContents) {
        this.ConceptContents = conceptContents;
    }

    public GpFlightType getFlightType() {
        return this.flightType;
    }

    public void setFlightType(final GpFlightType flightTypeParam) {
        this.flightType = flightTypeParam;
    }

    public Long getProductFlag() {
        return productFlag;
    }

    public void setProductFlag(Long productFlag) {
        this.productFlag = productFlag;
    }
}
