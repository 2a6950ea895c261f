package com.evromex.gp.domain;

/**
 * Code template counter.
 */
public class CodeTemplateCounter extends GenericDomainObject {

    /**
     * Serial version Id.
     */
    private static final long serialVersionUID = -9220340860729235054L;

    /**
     * Entity type code.
     */
    private String entityTypeCode;

    /**
     * Next value.
     */
    private Long nextValue;

    /**
     * Default constructor.
     */
    public CodeTemplateCounter() {
        super();
    }

    /**
     * Constructor.
     *
     * @param entityTypeCodeParam the entity type code parameter.
     * @param nextValueParam      the next value.
     */
    public CodeTemplateCounter(final String entityTypeCodeParam, final Long nextValueParam) {
        super();
        this.entityTypeCode = entityTypeCodeParam;
        this.nextValue = nextValueParam;
    }

    /**
     * Gets the entity type code.
     *
     * @return Returns the entity type code.
     */
    public String getEntityTypeCode() {
        return this.entityTypeCode;
    }

    /**
     * Sets the entity type code.
     *
     * @param entityTypeCodeParam the entity type code to set.
     */
    public void setEntityTypeCode(final String entityTypeCodeParam) {
        this.entityTypeCode = entityTypeCodeParam;
    }

    /**
     * Gets the next value.
     *
     * @return Returns the next value.
     */
    public Long getNextValue() {
        return this.nextValue;
    }

    /**
     * Sets the next value.
     *
     * @param nextValueParam the next value to set.
     */
    public void setNextValue(final Long nextValueParam) {
        this.nextValue = nextValueParam;
    }

    /**
     * Gets the hash code.
     * 
     * @see java.lang.Object#hashCode()
     */
    @Override
    public int hashCode() {
        // Uses the same two fields as equals, so equal counters get equal hashes. A null field
        // counts as 0. Example: code null and next value 5 give 31 * (31 * 1 + 0) + 5 = 966.
        final int prime = 31;
        int result = 1;
        result = prime * result + ((this.entityTypeCode == null) ? 0 : this.entityTypeCode.hashCode());
        // The next value is part of the hash, so changing it while the counter is in a HashSet or
        // used as a HashMap key leaves the entry under the old hash, and lookups then miss it.
        result = prime * result + ((this.nextValue == null) ? 0 : this.nextValue.hashCode());
        return result;
    }

    /**
     * Gets the equals.
     * 
     * @see java.lang.Object#equals(java.lang.Object)
     */
    @Override
    public boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        // Requires the exact same class, so a subclass instance never equals this one.
        if (this.getClass() != obj.getClass()) {
            return false;
        }
        final CodeTemplateCounter other = (CodeTemplateCounter) obj;
        // A null field equals only another null field. Fields inherited from the superclass are
        // not compared.
        if (this.entityTypeCode == null) {
            if (other.entityTypeCode != null) {
                return false;
            }
        } else if (!this.entityTypeCode.equals(other.entityTypeCode)) {
            return false;
        }
        if (this.nextValue == null) {
            if (other.nextValue != null) {
                return false;
            }
        } else if (!this.nextValue.equals(other.nextValue)) {
            return false;
        }
        return true;
    }
}
