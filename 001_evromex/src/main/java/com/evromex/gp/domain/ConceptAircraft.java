package com.evromex.gp.domain;

import java.util.Date;

/**
 * ConceptAircraft
 */
public class ConceptAircraft extends GenericDomainObject {

    /**
     * Serial version id.
     */
    private static final long serialVersionUID = -372154513235747651L;

    /**
     * Aircraft Layout
     */
    private AircraftLayout aircraftLayout;

    /**
     * Concept
     */
    private Concept concept;

    /**
     * Effective Date
     */
    private Date effDate;

    /**
     * Expiry Date
     */
    private Date expDate;

    /**
     * Default constructor.
     */
    public ConceptAircraft() {
        super();
    }

    /**
     * Constructor.
     *
     * @param aircraftLayoutParam the aircraft layout parameter.
     * @param conceptParam        the concept parameter.
     */
    public ConceptAircraft(final AircraftLayout aircraftLayoutParam, final Concept conceptParam) {
        // Effective and expiry dates stay null. Neither the concept's aircraft set nor the layout
        // is updated here, so the link must be added to Concept.getConceptAircrafts separately.
        super();
        this.aircraftLayout = aircraftLayoutParam;
        this.concept = conceptParam;
    }

    /**
     * Constructor.
     *
     * @param aircraftLayoutParam the aircraft layout parameter.
     * @param conceptParam        the concept parameter.
     * @param effDateParam        the effective date parameter.
     * @param expDateParam        the expiry date parameter.
     */
    public ConceptAircraft(final AircraftLayout aircraftLayoutParam, final Concept conceptParam, final Date effDateParam,
            final Date expDateParam) {
        // References are stored as given with no null checks. The expiry date maps to what other
        // classes call endDate.
        super();
        this.aircraftLayout = aircraftLayoutParam;
        this.concept = conceptParam;
        this.effDate = effDateParam;
        this.expDate = expDateParam;
    }

    public AircraftLayout getAircraftLayout() {
        return this.aircraftLayout;
    }

    public void setAircraftLayout(final AircraftLayout aircraftLayoutParam) {
        this.aircraftLayout = aircraftLayoutParam;
    }

    public Concept getConcept() {
        return this.concept;
    }

    public void setConcept(final Concept conceptParam) {
        this.concept = conceptParam;
    }

    public Date getEffDate() {
        return this.effDate;
    }

    public void setEffDate(final Date effDateParam) {
        this.effDate = effDateParam;
    }

    /**
     * This class names its closing date expDate, while Concept and ConceptType use endDate.
     */
    public Date getExpDate() {
        return this.expDate;
    }

    public void setExpDate(final Date expDateParam) {
        this.expDate = expDateParam;
    }
}
