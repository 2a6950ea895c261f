/*
 * Holds a module type's code, name, description, colour, default sequence number and effective and
 * end dates. It also keeps three untyped sets of related product modules, modules and module
 * libraries. Constructors and setters store values without checks, and getters return the stored
 * objects directly.
 */
package com.evromex.gp.domain;

import java.util.Date;
import java.util.HashSet;
import java.util.Set;

public class ModuleType extends GenericDomainObject {

    private Colour colour;
    private String moduleTypeCode;
    private String moduleTypeName;
    private Long defaultSeqNo;
    /**
     * These are raw Set types, so the compiler checks no element type: any object can be added,
     * and callers must cast on read. Each starts empty, so a new object returns a set rather than
     * null until a setter or the full constructor stores null.
     */
    private Set productModules = new HashSet(0);
    private Set modules = new HashSet(0);
    private Set moduleLibraries = new HashSet(0);
    private String moduleTypeDesc;
    private Date endDate;
    private Date effDate;
    

    // Constructors

    /** default constructor */
    public ModuleType() {
    }

    /**
     * Sets code and name only; the three sets stay empty and all other fields stay null.
     */
    public ModuleType(String moduleTypeCode, String moduleTypeName) {
        this.moduleTypeCode = moduleTypeCode;
        this.moduleTypeName = moduleTypeName;
    }

    /**
     * Stores all seven arguments as given, including null sets. Description, end date and
     * effective date are not parameters and stay null.
     */
    public ModuleType(Colour colour, String moduleTypeCode, String moduleTypeName,
                      Long defaultSeqNo, Set productModules, Set modules,
                      Set moduleLibraries) {
        this.colour = colour;       
        this.moduleTypeCode = moduleTypeCode;
        this.moduleTypeName = moduleTypeName;
        this.defaultSeqNo = defaultSeqNo;
        this.productModules = productModules;
        this.modules = modules;
        this.moduleLibraries = moduleLibraries;
    }

    // Property accessors

    public Colour getColour() {
        return this.colour;
    }
    
    public void setColour(Colour colour) {
        this.colour = colour;
    }
    public String getModuleTypeCode() {
        return this.moduleTypeCode;
    }

    public void setModuleTypeCode(String moduleTypeCode) {
        this.moduleTypeCode = moduleTypeCode;
    }

    public String getModuleTypeName() {
        return this.moduleTypeName;
    }

    public void setModuleTypeName(String moduleTypeName) {
        this.moduleTypeName = moduleTypeName;
    }

    public Long getDefaultSeqNo() {
        return this.defaultSeqNo;
    }

    public void setDefaultSeqNo(Long defaultSeqNo) {
        this.defaultSeqNo = defaultSeqNo;
    }

    /**
     * Returns the stored set itself, so changes made through it alter this object.
     */
    public Set getProductModules() {
        return this.productModules;
    }

    public void setProductModules(Set productModules) {
        this.productModules = productModules;
    }

    public Set getModules() {
        return this.modules;
    }

    public void setModules(Set modules) {
        this.modules = modules;
    }

    public Set getModuleLibraries() {
        return this.moduleLibraries;
    }

    public void setModuleLibraries(Set moduleLibraries) {
        this.moduleLibraries = moduleLibraries;
    }
    
    public String getModuleTypeDesc() {
		return this.moduleTypeDesc;
	}

	public void setModuleTypeDesc(String moduleTypeDesc) {
		this.moduleTypeDesc = moduleTypeDesc;
	}
	/**
	 * No check orders endDate against effDate, and either may be null.
	 */
	public Date getEndDate() {
		return this.endDate;
	}
	
	public void setEndDate(Date endDate) {
		this.endDate = endDate;
	}
	
	 public Date getEffDate() {
			return this.effDate;
		}
		
		public void setEffDate(Date effDate) {
			this.effDate = effDate;
		}
}
