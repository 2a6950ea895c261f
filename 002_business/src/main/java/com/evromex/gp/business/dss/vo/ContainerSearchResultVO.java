/*
 * Bundles the domain objects that make up one container search hit, namely a container version,
 * product version, aircraft layout, module, galley and stowage bay, together with a part quantity;
 * each object reference is stored and returned as given, so changes made through a getter's result
 * affect the object held here.
 */
package com.evromex.gp.business.dss.vo;

import com.evromex.gp.domain.AircraftLayout;
import com.evromex.gp.domain.ContainerVrsn;
import com.evromex.gp.domain.Galley;
import com.evromex.gp.domain.GenericDomainObject;
import com.evromex.gp.domain.Module;
import com.evromex.gp.domain.ProductVrsn;
import com.evromex.gp.domain.StowageBay;

public class ContainerSearchResultVO extends GenericDomainObject {
	/**
	 * None of the references is required; any of them stays null if its setter is never called.
	 */
	private ContainerVrsn containerVrsn;
	
	private ProductVrsn productVrsn;
	
	private AircraftLayout aircraftLayout;
	
	private Module module;
	
	private Galley galley;
	
	private StowageBay stowageBay;
	
	/**
	 * partQuantity is a primitive int, so it reads 0 until set.
	 */
	private int partQuantity;

	public ContainerVrsn getContainerVrsn() {
		return containerVrsn;
	}

	public void setContainerVrsn(ContainerVrsn containerVrsn) {
		this.containerVrsn = containerVrsn;
	}

	public ProductVrsn getProductVrsn() {
		return productVrsn;
	}

	public void setProductVrsn(ProductVrsn productVrsn) {
		this.productVrsn = productVrsn;
	}

	public AircraftLayout getAircraftLayout() {
		return aircraftLayout;
	}

	public void setAircraftLayout(AircraftLayout aircraftLayout) {
		this.aircraftLayout = aircraftLayout;
	}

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

	public StowageBay getStowageBay() {
		return stowageBay;
	}

	public void setStowageBay(StowageBay stowageBay) {
		this.stowageBay = stowageBay;
	}

	public int getPartQuantity() {
		return partQuantity;
	}

	public void setPartQuantity(int partQuantity) {
		this.partQuantity = partQuantity;
	}
}
