/*
 * Describes a library entry for modules: a module type, carrier, code, name, description,
 * service-driven value, effective and end dates, a version id and a raw Set of modules. Two
 * constructors fill most of these at once and also set audit fields inherited from
 * GenericDomainObject. The rest of the class is plain accessors.
 */
package com.evromex.gp.domain;

import com.evromex.model.party.Carrier;

import java.util.Date;
import java.util.HashSet;
import java.util.Set;

@SuppressWarnings("serial")
public class ModuleLibrary extends GenericDomainObject
    {
    private Long          moduleLibraryId;
    private ModuleType    moduleType;
    private Carrier       carrier;
    private String        moduleCode;
    private String        moduleName;
    private String        moduleDesc;
    private Long     isServiceDriven;
    private Date          effDate;
    private Date          endDate;
    /**
     * Kept as a Long wrapper, so it is null until set by a constructor or by setVersionId.
     */
    private Long        versionId  ;
    /**
     * A raw Set with no element type, starting empty so getModules is non-null on a new object.
     * setModules replaces the reference and getModules returns that same set, so changes made by a
     * caller show up here.
     */
    private Set           modules = new HashSet( 0 );

    public ModuleLibrary()
        {
        }

    /**
     * Sets the type, code, service-driven value, effective date, version id and the four audit
     * fields. moduleName, moduleDesc, endDate and moduleLibraryId stay null, and modules stays the
     * empty set.
     */
    public ModuleLibrary( ModuleType moduleType, String moduleCode, Long isServiceDriven,
               Date effDate, Date createdDate, Date updatedDate,
               String createdByUserName, String updatedByUserName, Long versionId )
        {
        super();
        this.moduleType = moduleType;
        this.carrier = carrier;
        this.moduleCode = moduleCode;
        this.isServiceDriven = isServiceDriven;
        this.effDate = effDate;
        // createdDate, updatedDate and the two user-name fields are not declared in this class, so
        // they are fields inherited from GenericDomainObject and visible here.
        this.createdDate = createdDate;
        this.updatedDate = updatedDate;
        this.createdByUserName = createdByUserName;
        this.updatedByUserName = updatedByUserName;
        this.versionId = versionId;
        }

    /**
     * Fills every field the shorter constructor does, plus name, description, end date and the
     * modules set. The set is stored as given, so passing null leaves getModules returning null.
     */
    public ModuleLibrary( ModuleType moduleType, String moduleCode, String moduleName,
               String moduleDesc, Long isServiceDriven, Date effDate,
               Date endDate, Date createdDate, Date updatedDate,
               String createdByUserName, String updatedByUserName,
               Long versionId, Set modules )
        {
        super();
        this.moduleType = moduleType;
        this.carrier = carrier;
        this.moduleCode = moduleCode;
        this.moduleName = moduleName;
        this.moduleDesc = moduleDesc;
        this.isServiceDriven = isServiceDriven;
        this.effDate = effDate;
        this.endDate = endDate;
        this.createdDate = createdDate;
        this.updatedDate = updatedDate;
        this.createdByUserName = createdByUserName;
        this.updatedByUserName = updatedByUserName;
        this.versionId = versionId;
        this.modules = modules;
        }

    /**
     * Neither constructor sets moduleLibraryId, so it stays null until setModuleLibraryId is
     * called.
     */
    public Long getModuleLibraryId()
        {
        return this.moduleLibraryId;
        }

    public void setModuleLibraryId( Long moduleLibraryId )
        {
        this.moduleLibraryId = moduleLibraryId;
        }

    public ModuleType getModuleType()
        {
        return this.moduleType;
        }

    public void setModuleType( ModuleType moduleType )
        {
        this.moduleType = moduleType;
        }

    public String getModuleCode()
        {
        return this.moduleCode;
        }

    public void setModuleCode( String moduleCode )
        {
        this.moduleCode = moduleCode;
        }

    public String getModuleName()
        {
        return this.moduleName;
        }

    public void setModuleName( String moduleName )
        {
        this.moduleName = moduleName;
        }

    public String getModuleDesc()
        {
        return this.moduleDesc;
        }

    public void setModuleDesc( String moduleDesc )
        {
        this.moduleDesc = moduleDesc;
        }

    public Long getIsServiceDriven()
        {
        return this.isServiceDriven;
        }

    public void setIsServiceDriven( Long isServiceDriven )
        {
        this.isServiceDriven = isServiceDriven;
        }

    public Date getEffDate()
        {
        return this.effDate;
        }

    public void setEffDate( Date effDate )
        {
        this.effDate = effDate;
        }

    public Date getEndDate()
        {
        return this.endDate;
        }

    public void setEndDate( Date endDate )
        {
        this.endDate = endDate;
        }

    public Long getVersionId()
        {
        return this.versionId;
        }

    public void setVersionId( Long versionId )
        {
        this.versionId = versionId;
        }

    public Set getModules()
        {
        return this.modules;
        }

    public void setModules( Set modules )
        {
        this.modules = modules;
        }
/**
 * @return the carrier
 */
public Carrier getCarrier() {
	return carrier;
}

/**
 * @param carrier the carrier to set
 */
public void setCarrier(Carrier carrier) {
	this.carrier = carrier;
}

    }
