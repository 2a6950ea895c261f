/*
 * Pairs a module with a galley and adds a weight, two Long values and a set of drawings; the
 * accessors pass references in and out without checks.
 */
package com.evromex.gp.domain;

import java.util.HashSet;
import java.util.Set;

public class ModuleGalley extends GenericDomainObject
    {
	
	private static final long serialVersionUID = 1422192486616905191L;

     private Module module;
     private Galley galley;
     private Double galleyWeight;
     private Long hasGalleyNotes;
     private Long refreshGalley;
     
      
    /**
     * Starts as an empty HashSet, so the getter does not return null on a new object. The setter
     * replaces the set reference itself, and the getter hands out that same set, so callers who
     * add to it change this object's contents.
     */
    private Set<ModuleGalleyDrawing> moduleGalleyDrawingSet = new HashSet<ModuleGalleyDrawing>(0);

    	


    	
    public Module getModule() {
		return module;
	}

	public void setModule(Module module) {
		this.module = module;
	}

	public Galley getGalley() {
		return galley;
	}

	public void setGalley(Galley galley) {
		this.galley = galley;
	}

	public Double getGalleyWeight() {
		return galleyWeight;
	}

	public void setGalleyWeight(Double galleyWeight) {
		this.galleyWeight = galleyWeight;
	}

	public Long getHasGalleyNotes() {
		return hasGalleyNotes;
	}

	public void setHasGalleyNotes(Long hasGalleyNotes) {
		this.hasGalleyNotes = hasGalleyNotes;
	}

	public Set<ModuleGalleyDrawing> getModuleGalleyDrawingSet() {
		return moduleGalleyDrawingSet;
	}

	public void setModuleGalleyDrawingSet(
			Set<ModuleGalleyDrawing> moduleGalleyDrawingSet) {
		this.moduleGalleyDrawingSet = moduleGalleyDrawingSet;
	}

	public Long getRefreshGalley() {
		return refreshGalley;
	}

	public void setRefreshGalley(Long refreshGalley) {
		this.refreshGalley = refreshGalley;
	}

}
