/*
 * Builds a loader view of a Module. The constructor copies id, code, name, description, dates,
 * meal service number and version from the entity, reuses the name as label, and turns the Long
 * pax-dependent flag into a Boolean. Pax class, module type and aircraft layout are not filled by
 * that constructor and stay null until their setters run.
 */
package com.evromex.gp.business.loader.vo;

import com.evromex.gp.business.designer.vo.AircraftLayoutVO;
import com.evromex.gp.domain.Module;

import java.util.Date;

public class ModuleVO extends GenericLoaderVO {
	
	public ModuleVO() {
		super();
	}

	/**
	 * Long 1 and 0 stand for true and false in Long-typed flags; the constructor compares the
	 * module's pax-dependent flag against TRUE.
	 */
	public static final Long TRUE =  1L;
	
	public static final Long FALSE = 0L;
	
	public static final String MODULE_VO = "MODULE_VO";
	
	protected Date effDate;
	
	protected Date endDate;
	
	protected Long mealServiceNumber;
	
	protected PaxClassVO paxClass;
	
	protected ModuleTypeVO moduleType;
	
	protected Boolean paxDependent;
	
	protected AircraftLayoutVO airCraftLayout;
	
	protected Double moduleVersionNumber;
	
	public ModuleVO(Module module){
		this.id = module.getId() ;
		this.code = module.getModuleCode() ;
		this.name = module.getModuleName() ;
		this.description = module.getModuleDesc() ;
		this.effDate = module.getEffDate();
		this.endDate = module.getEndDate();
		this.label = module.getModuleName();
		this.mealServiceNumber = module.getMealServiceNo();
		// Calling compareTo on a null flag throws NullPointerException, so the entity must carry a
		// value here. Any value other than 1, such as 0 or 2, yields false.
		this.paxDependent = module.getPaxDependent().compareTo(ModuleVO.TRUE) == 0 ;
		this.moduleVersionNumber = module.getModuleVersionNo();
	}

	public Date getEffDate() {
		return effDate;
	}

	public void setEffDate(Date effDate) {
		this.effDate = effDate;
	}

	public Date getEndDate() {
		return endDate;
	}

	public void setEndDate(Date endDate) {
		this.endDate = endDate;
	}

	public Long getMealServiceNumber() {
		return mealServiceNumber;
	}

	public void setMealServiceNumber(Long mealServiceNumber) {
		this.mealServiceNumber = mealServiceNumber;
	}

	public PaxClassVO getPaxClass() {
		return paxClass;
	}

	public void setPaxClass(PaxClassVO paxClass) {
		this.paxClass = paxClass;
	}

	public ModuleTypeVO getModuleType() {
		return moduleType;
	}

	public void setModuleType(ModuleTypeVO moduleType) {
		this.moduleType = moduleType;
	}

	public Boolean getPaxDependent() {
		return paxDependent;
	}

	public void setPaxDependent(Boolean paxDependent) {
		this.paxDependent = paxDependent;
	}

	public AircraftLayoutVO getAirCraftLayout() {
		return airCraftLayout;
	}

	public void setAirCraftLayout(AircraftLayoutVO airCraftLayout) {
		this.airCraftLayout = airCraftLayout;
	}

	public Double getModuleVersionNumber() {
		return moduleVersionNumber;
	}

	public void setModuleVersionNumber(Double moduleVersionNumber) {
		this.moduleVersionNumber = moduleVersionNumber;
	}

}
