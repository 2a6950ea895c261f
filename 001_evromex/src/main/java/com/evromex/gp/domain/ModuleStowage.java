/*
 * Records one placement of a module in a stowage bay of a galley, with its class of service,
 * exchange type, meal service number and description, plus weight and space figures and several
 * numeric flags. Everything is plain field storage. No method here computes free weight or free
 * space from weight or used space, so a caller that changes one must set the others itself.
 * Contents are held as a set of ModuleContents. Three dates (effective, maximum effective and
 * minimum effective) are stored without any ordering check.
 */
package com.evromex.gp.domain;

import com.evromex.model.masterdata.ClassOfSvc;

import java.util.Date;
import java.util.HashSet;
import java.util.Set;

/**
 * This moduleStowage object stores information of how many free space or weight
 * is left on certain module shelves
 */

public class ModuleStowage extends GenericDomainObject {

    /**
     * Fixed stream identifier for Java serialization; changing it stops previously serialized
     * instances from being read back.
     */
    private static final long serialVersionUID = 3088899306054651393L;
    private Module module;
    private StowageBay stowageBay;
    private Galley galley;
    private ClassOfSvc classOfSvcId;
    private ExchangeType exchangeTypeId;
    private Long mealServiceNo;
    private String stowageDesc;
    /**
     * The four measures start at zero rather than null, so an object built with the no-argument or
     * minimal constructor reports 0 until set. The full constructor can still overwrite weight and
     * usedSpace with null.
     */
    private Double weight = Double.valueOf(0);
    private Long usedSpace = Long.valueOf(0);
    private Double freeWeight = Double.valueOf(0);
    private Long freeSpaceCapacity = Long.valueOf(0);
    /**
     * These three flags have no default and stay null until set, unlike keepEmpty, isSellable and
     * isDescProtected, which start at 0.
     */
    private Long inUse;
    private Long isStraddled;
    private Long isDisplayed;
    private Long keepEmpty = Long.valueOf(0);
    private Long isSellable = Long.valueOf(0);
    private Long isDescProtected = Long.valueOf(0);
	private Long contributingModuleId;    
    /**
     * Starts as an empty set, so objects built with the first two constructors return a set rather
     * than null. setModuleContents or the full constructor may replace it with null.
     */
    private Set<ModuleContents> moduleContents = new HashSet<ModuleContents>(0);
    private Date effDate;
    private Date maxEffDate;
    private Date minEffDate;

	/**
	 * Leaves every reference null and keeps the numeric defaults above; other fields are filled
	 * only through setters after this.
	 */
	public ModuleStowage() {
    }

    /** minimal constructor */
    public ModuleStowage(Module module, StowageBay stowageBay,Galley galley) {
        // Sets only the three placement references; all other fields keep their declared defaults.
        this.module = module;
        this.stowageBay = stowageBay;
        this.galley = galley;
    }

    /** full constructor */
    public ModuleStowage(
                         Module module, StowageBay stowageBay,Galley galley, ClassOfSvc classOfSvcId,ExchangeType exchangeTypeId,
                         Long mealServiceNo, String stowageDesc, Double weight, Long usedSpace, Long inUse, Long isStraddled, 
                         Long isDisplayed, Long keepEmpty,Long isDescProtected, Set<ModuleContents> moduleContents) {
        // Stores each argument as given, nulls included, so passing null for weight or usedSpace
        // replaces the zero default. freeWeight, freeSpaceCapacity, isSellable,
        // contributingModuleId and the dates are not parameters and keep their defaults. The set
        // is stored by reference, so later changes to the caller's set show here.
        this.module = module;
        this.stowageBay = stowageBay;
        this.galley = galley;
        this.classOfSvcId = classOfSvcId;
        this.exchangeTypeId = exchangeTypeId;
        this.mealServiceNo = mealServiceNo;
        this.stowageDesc = stowageDesc;
        this.weight = weight;
        this.usedSpace = usedSpace;
        this.inUse = inUse;
        this.isStraddled = isStraddled;
        this.isDisplayed = isDisplayed;
        this.keepEmpty = keepEmpty;
        this.isDescProtected = isDescProtected;
        this.moduleContents = moduleContents;
    }

    public Module getModule() {
        return this.module;
    }

    public void setModule(Module module) {
        this.module = module;
    }
    
    public StowageBay getStowageBay() {
        return this.stowageBay;
    }

    public void setStowageBay(StowageBay stowageBay) {
        this.stowageBay = stowageBay;
    }

    public Galley getGalley() {
        return this.galley;
    }

    public void setGalley(Galley galley) {
        this.galley = galley;
    }
    
    public Long getMealServiceNo() {
        return this.mealServiceNo;
    }

    public void setMealServiceNo(Long mealServiceNo) {
        this.mealServiceNo = mealServiceNo;
    }

    /**
     * The text after get/set starts with a lowercase letter, so JavaBeans property lookup resolves
     * these accessors to contributingModuleId, matching the field name.
     */
    public Long getcontributingModuleId() {
		return this.contributingModuleId;
	}

	public void setcontributingModuleId(Long contributongModuleId) {
		this.contributingModuleId = contributongModuleId;
	}
    public String getStowageDesc() {
        return this.stowageDesc;
    }

    public void setStowageDesc(String stowageDesc) {
        this.stowageDesc = stowageDesc;
    }

    public Long getInUse() {
        return this.inUse;
    }

    public void setInUse(Long inUse) {
        this.inUse = inUse;
    }

    public Long getIsStraddled() {
        return this.isStraddled;
    }

    public void setIsStraddled(Long isStraddled) {
        this.isStraddled = isStraddled;
    }

    public Long getIsDisplayed() {
        return this.isDisplayed;
    }

    public void setIsDisplayed(Long isDisplayed) {
        this.isDisplayed = isDisplayed;
    }

    public Long getKeepEmpty() {
        return this.keepEmpty;
    }

    public void setKeepEmpty(Long keepEmpty) {
        this.keepEmpty = keepEmpty;
    }

    public Long getIsDescProtected() {
        return this.isDescProtected;
    }

    public void setIsDescProtected(Long isDescProtected) {
        this.isDescProtected = isDescProtected;
    }

    /**
     * Returns the live set, not a copy: adding or removing through the result changes this
     * object's contents.
     */
    public Set<ModuleContents> getModuleContents() {
        return this.moduleContents;
    }

    public void setModuleContents(Set<ModuleContents> moduleContents) {
        this.moduleContents = moduleContents;
    }

    public ClassOfSvc getClassOfSvcId() {
        return this.classOfSvcId;
    }

    public void setClassOfSvcId(ClassOfSvc classOfSvcId) {
        this.classOfSvcId = classOfSvcId;
    }

    public ExchangeType getExchangeTypeId() {
        return this.exchangeTypeId;
    }

    public void setExchangeTypeId(ExchangeType exchangeTypeId) {
        this.exchangeTypeId = exchangeTypeId;
    }

    public Long getUsedSpace()
    {
    	return this.usedSpace;
    }

    public void setUsedSpace(Long usedSpace) {
        this.usedSpace = usedSpace;
    }

    public Double getWeight() {
        return this.weight;
    }

    public void setWeight(Double weight) {
        this.weight = weight;
    }
   
    /**
     * freeWeight and freeSpaceCapacity change only through these setters, and no code here keeps
     * them in step with weight or usedSpace. For example, setting weight to 40.0 leaves freeWeight
     * at its previous value, which is 0.0 on a new object.
     */
    public Double getFreeWeight() {
		return this.freeWeight;
	}

	public void setFreeWeight(Double freeWeight) {
		this.freeWeight = freeWeight;
	}

	public Long getFreeSpaceCapacity() {
		return this.freeSpaceCapacity;
	}

	public void setFreeSpaceCapacity(Long freeSpaceCapacity) {
		this.freeSpaceCapacity = freeSpaceCapacity;
	}
    
    /**
     * Nothing ties effDate to minEffDate or maxEffDate; any order, or null, is accepted.
     */
    public Date getEffDate() {
        return this.effDate;
    }
    
    public void setEffDate(Date effDate) {
        this.effDate = effDate;
    }

    public Date getMaxEffDate() {
        return this.maxEffDate;
    }
    
    public void setMaxEffDate(Date maxEffDate) {
        this.maxEffDate = maxEffDate;
    }

    public Date getMinEffDate() {
        return this.minEffDate;
    }
    
    public void setMinEffDate(Date minEffDate) {
        this.minEffDate = minEffDate;
    }
    
    /**
     * Starts at 0 and is not a parameter of either argument constructor, so it changes only
     * through this setter.
     */
    public Long getIsSellable() {
        return this.isSellable;
    }
    
    public void setIsSellable(Long isSellable) {
        this.isSellable = isSellable;
    }
}
