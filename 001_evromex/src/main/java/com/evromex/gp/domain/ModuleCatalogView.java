package com.evromex.gp.domain;

import java.util.Date;

/**
 * Flat read model of a module with its layout, type and aircraft codes. It only holds values and
 * checks nothing between them, so any rule such as date order is up to whoever fills it.
 */
public class ModuleCatalogView extends GenericDomainObject
    {

    /**
     * Fixed so that serialized instances stay readable after compatible field changes. Changing it
     * makes earlier serialized forms unreadable.
     */
    private static final long serialVersionUID = 299530227467858933L;

    private Long moduleId;
    
    private Long aircraftLayoutId;

    private String moduleCode;
    
    private String moduleName;
    
    private String moduleTypeCode;

    /**
     * isUsed, paxDependent, isServiceDriven, isInActProducts and isCoreModule are Long rather than
     * boolean, so null stays distinct from any stored number. Callers must check for null before
     * unboxing.
     */
    private Long isUsed;
    
    private String paxClass;
    
    private Long mealServiceNo;
    
    private Long paxDependent;
    
    private Long moduleAge;
    
    /**
     * effDate, endDate, productVrsnEndDate and alEndDate are independent. Nothing here requires
     * effDate to come before endDate or treats a null end date specially.
     */
    private Date effDate;
    
    private Date endDate;
    
    private String moduleDesc;
    
    private Long moduleTypeId;
    
    private Long classOfSVCId;
    
    /**
     * Boxed Double, so an absent weight reads as null, not 0.0. Unboxing it in arithmetic without
     * a check throws NullPointerException.
     */
    private Double weight;
    
    private String aircraftLayoutCode;
    
    private Long isServiceDriven;
    
    private Date productVrsnEndDate;
    
    private String aircraftTypeCode;
    
    private String aircraftFamilyCode;
    
    private Long isInActProducts;
    
    private String moduleTypeName;
    
    private Long alVersionNo;
    
    private Date alEndDate;
    
    private Long isCoreModule;
    
    /**
     * Every field starts as null and is filled only through the setters.
     */
    public ModuleCatalogView()
        {
        }

    /**
     * @return Returns the moduleId.
     */
    public Long getModuleId()
        {
        return moduleId;
        }

    /**
     * @param moduleId
     *            The moduleId to set.
     */
    public void setModuleId(Long moduleId)
        {
        this.moduleId = moduleId;
        }

    /**
     * @return Returns the moduleCode.
     */
    public String getModuleCode()
        {
        return moduleCode;
        }

    /**
     * @param moduleCode
     *            The moduleCode to set.
     */
    public void setModuleCode(String moduleCode)
        {
        this.moduleCode = moduleCode;
        }
    /**
     * @return Returns the moduleName.
     */
    public String getModuleName()
        {
        return moduleName;
        }

    /**
     * @param moduleName
     *            The moduleName to set.
     */
    public void setModuleName(String moduleName)
        {
        this.moduleName = moduleName;
        }
    /**
     * @return Returns the moduleTypeCode.
     */
    public String getModuleTypeCode()
        {
        return moduleTypeCode;
        }

    /**
     * @param moduleTypeCode
     *            The moduleTypeCode to set.
     */
    public void setModuleTypeCode(String moduleTypeCode)
        {
        this.moduleTypeCode = moduleTypeCode;
        }

	/**
	 * @return the isUsed
	 */
	public Long getIsUsed() {
		return isUsed;
	}

	/**
	 * @param isUsed the isUsed to set
	 */
	public void setIsUsed(Long isUsed) {
		this.isUsed = isUsed;
	}

	/**
	 * @return the paxClass
	 */
	public String getPaxClass() {
		return paxClass;
	}

	/**
	 * @param paxClass the paxClass to set
	 */
	public void setPaxClass(String paxClass) {
		this.paxClass = paxClass;
	}

	/**
	 * @return the mealServiceNo
	 */
	public Long getMealServiceNo() {
		return mealServiceNo;
	}

	/**
	 * @param mealServiceNo the mealServiceNo to set
	 */
	public void setMealServiceNo(Long mealServiceNo) {
		this.mealServiceNo = mealServiceNo;
	}

	/**
	 * @return the paxDependent
	 */
	public Long getPaxDependent() {
		return paxDependent;
	}

	/**
	 * @param paxDependent the paxDependent to set
	 */
	public void setPaxDependent(Long paxDependent) {
		this.paxDependent = paxDependent;
	}

	/**
	 * @return the moduleAge
	 */
	public Long getModuleAge() {
		return moduleAge;
	}

	/**
	 * @param moduleAge the moduleAge to set
	 */
	public void setModuleAge(Long moduleAge) {
		this.moduleAge = moduleAge;
	}

	/**
	 * @return the effDate
	 */
	public Date getEffDate() {
		// Returns the stored Date itself, so mutating the result also changes this view. The same
		// holds for every Date getter and setter in this class.
		return effDate;
	}

	/**
	 * @param effDate the effDate to set
	 */
	public void setEffDate(Date effDate) {
		// Keeps the caller's Date instance rather than a copy.
		this.effDate = effDate;
	}

	/**
	 * @return the endDate
	 */
	public Date getEndDate() {
		return endDate;
	}

	/**
	 * @param endDate the endDate to set
	 */
	public void setEndDate(Date endDate) {
		this.endDate = endDate;
	}

	/**
	 * @return the moduleDesc
	 */
	public String getModuleDesc() {
		return moduleDesc;
	}

	/**
	 * @param moduleDesc the moduleDesc to set
	 */
	public void setModuleDesc(String moduleDesc) {
		this.moduleDesc = moduleDesc;
	}

	/**
	 * @return the moduleTypeId
	 */
	public Long getModuleTypeId() {
		return moduleTypeId;
	}

	/**
	 * @param moduleTypeId the moduleTypeId to set
	 */
	public void setModuleTypeId(Long moduleTypeId) {
		this.moduleTypeId = moduleTypeId;
	}

	/**
	 * @return the classOfSVCId
	 */
	public Long getClassOfSVCId() {
		return classOfSVCId;
	}

	/**
	 * @param classOfSVCId the classOfSVCId to set
	 */
	public void setClassOfSVCId(Long classOfSVCId) {
		this.classOfSVCId = classOfSVCId;
	}

	/**
	 * @return the weight
	 */
	public Double getWeight() {
		return weight;
	}

	/**
	 * @param weight the weight to set
	 */
	public void setWeight(Double weight) {
		this.weight = weight;
	}

	/**
	 * @return the aircraftLayoutCode
	 */
	public String getAircraftLayoutCode() {
		return aircraftLayoutCode;
	}

	/**
	 * @param aircraftLayoutCode the aircraftLayoutCode to set
	 */
	public void setAircraftLayoutCode(String aircraftLayoutCode) {
		this.aircraftLayoutCode = aircraftLayoutCode;
	}

	/**
	 * @return the isServiceDriven
	 */
	public Long getIsServiceDriven() {
		return isServiceDriven;
	}

	/**
	 * @param isServiceDriven the isServiceDriven to set
	 */
	public void setIsServiceDriven(Long isServiceDriven) {
		this.isServiceDriven = isServiceDriven;
	}

	/**
	 * @return the productVrsnEndDate
	 */
	public Date getProductVrsnEndDate() {
		return productVrsnEndDate;
	}

	/**
	 * @param productVrsnEndDate the productVrsnEndDate to set
	 */
	public void setProductVrsnEndDate(Date productVrsnEndDate) {
		this.productVrsnEndDate = productVrsnEndDate;
	}

	/**
	 * @return the aircraftTypeCode
	 */
	public String getAircraftTypeCode() {
		return aircraftTypeCode;
	}

	/**
	 * @param aircraftTypeCode the aircraftTypeCode to set
	 */
	public void setAircraftTypeCode(String aircraftTypeCode) {
		this.aircraftTypeCode = aircraftTypeCode;
	}

	/**
	 * @return the aircraftFamilyCode
	 */
	public String getAircraftFamilyCode() {
		return aircraftFamilyCode;
	}

	/**
	 * @param aircraftFamilyCode the aircraftFamilyCode to set
	 */
	public void setAircraftFamilyCode(String aircraftFamilyCode) {
		this.aircraftFamilyCode = aircraftFamilyCode;
	}

	/**
	 * @return the isInActProducts
	 */
	public Long getIsInActProducts() {
		return isInActProducts;
	}

	/**
	 * @param isInActProducts the isInActProducts to set
	 */
	public void setIsInActProducts(Long isInActProducts) {
		this.isInActProducts = isInActProducts;
	}

	/**
	 * @return the moduleTypeName
	 */
	public String getModuleTypeName() {
		return moduleTypeName;
	}

	/**
	 * @param moduleTypeName the moduleTypeName to set
	 */
	public void setModuleTypeName(String moduleTypeName) {
		this.moduleTypeName = moduleTypeName;
	}

	/**
	 * @return the aircraftLayoutId
	 */
	public Long getAircraftLayoutId() {
		return aircraftLayoutId;
	}

	/**
	 * @param aircraftLayoutId the aircraftLayoutId to set
	 */
	public void setAircraftLayoutId(Long aircraftLayoutId) {
		this.aircraftLayoutId = aircraftLayoutId;
	}

	/**
	 * @return the alVersionNo
	 */
	public Long getAlVersionNo() {
		return alVersionNo;
	}

	/**
	 * @param alVersionNo the alVersionNo to set
	 */
	public void setAlVersionNo(Long alVersionNo) {
		this.alVersionNo = alVersionNo;
	}

	/**
	 * @return the alEndDate
	 */
	public Date getAlEndDate() {
		return alEndDate;
	}

	/**
	 * @param alEndDate the alEndDate to set
	 */
	public void setAlEndDate(Date alEndDate) {
		this.alEndDate = alEndDate;
	}

	/**
	 * @return the isCoreModule
	 */
	public Long getIsCoreModule() {
		return isCoreModule;
	}

	/**
	 * @param isCoreModule the isCoreModule to set
	 */
	public void setIsCoreModule(Long isCoreModule) {
		this.isCoreModule = isCoreModule;
	}

}
