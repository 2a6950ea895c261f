package com.evromex.gp.domain;

/**
 * One row mapping an iataAcTypeCode to a gpAcTypeCode, with a configString carried alongside.
 */
public class IataGpAcTypeMapping extends GenericDomainObject
{
    private static final long serialVersionUID = -4249775378595057047L;
    private String            iataAcTypeCode;
    private String            gpAcTypeCode;
    private String            configString;

    /**
     * Leaves all three fields null until the setters run.
     */
    public IataGpAcTypeMapping()
    {
    }

    /**
     * @param iataAcTypeCode
     * @param gpAcTypeCode
     * @param configString
     */
    public IataGpAcTypeMapping(String iataAcTypeCode, String gpAcTypeCode, String configString)
    {
        // Stores the arguments as given, with no null or format checks. Argument order matches
        // field order.
        this.iataAcTypeCode = iataAcTypeCode;
        this.gpAcTypeCode = gpAcTypeCode;
        this.configString = configString;
    }

    /**
     * @return the iataAcTypeCode
     */
    public String getIataAcTypeCode() {
        return this.iataAcTypeCode;
    }

    /**
     * @param iataAcTypeCode the iataAcTypeCode to set
     */
    public void setIataAcTypeCode(String iataAcTypeCode) {
        this.iataAcTypeCode = iataAcTypeCode;
    }

    /**
     * @return the gpAcTypeCode
     */
    public String getGpAcTypeCode() {
        return this.gpAcTypeCode;
    }

    /**
     * @param gpAcTypeCode the gpAcTypeCode to set
     */
    public void setGpAcTypeCode(String gpAcTypeCode) {
        this.gpAcTypeCode = gpAcTypeCode;
    }

    /**
     * @return the configString
     */
    public String getConfigString() {
        return this.configString;
    }

    /**
     * @param configString the configString to set
     */
    public void setConfigString(String configString) {
        this.configString = configString;
    }
}
