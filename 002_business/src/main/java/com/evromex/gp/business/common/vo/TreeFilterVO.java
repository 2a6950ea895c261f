/*
 * Gathers the criteria for filtering and sorting a tree: filter arrays for aircraft layouts,
 * products and other fields, a sort order, a free-text search string, and, for both aircraft
 * layouts and products, a code, a period keyword and two dates. It also carries product statuses,
 * a category, product and module code lists, a container version id and display flags. Every
 * method only stores or returns its own field, so no rule linking a period to its dates, or a code
 * to its filters, is checked here.
 */
package com.evromex.gp.business.common.vo;

import com.evromex.gp.core.search.vo.Sort;
import com.evromex.gp.domain.Filter;
import com.evromex.gp.domain.ProductCategory;

import java.util.Date;
import java.util.List;

public class TreeFilterVO {
	/**
	 * Arrays are kept and returned by reference, not copied, so writing into an array obtained
	 * from a getter also changes this filter; null means no array was set.
	 */
	private Filter[] aircraftLayoutFilter;
	private Filter[] productFilter;
	private Sort[]   sortArray;
	private Filter[] miscFilter;
	private  String  searchString;
	/**
	 * Period keywords. The period setters accept any string, so nothing in this class checks that
	 * aircrfatLayoutPeriod or productPeriod holds one of these three.
	 */
	public static final String FROM = "From";
	public static final String BETWEEN ="Between";
	public static final String TO = "To";
	private String aircrfatLayoutPeriod;
	/**
	 * First and second dates are independent fields, and nothing here orders them or requires the
	 * second when the first is set.
	 */
	private Date aircrfatLayoutfirstDate;
	private Date aircrfatLayoutSecondDate;
	private String aircraftLayoutCode;
	private String productCode;
	private String productPeriod;
	private Date productfirstDate; 
	private Date productSecondDate;
	/**
	 * This is a primitive, so it defaults to false and can never be null, unlike the Boolean flags
	 * below. Its accessor is named isLoaderFilterRequired, following the JavaBeans convention for
	 * primitive boolean.
	 */
	private boolean loaderFilterRequired;
	private String[]productStatusArray;
    /**
     * Boxed Booleans start as false, so a new object reports false rather than null. A setter can
     * still store null, and unboxing that in a condition throws NullPointerException.
     */
    private Boolean showExpiredContainer=false;
    private Boolean showExpiredAircraftLayout=false;
    private Boolean openNodes=false;
    /**
     * Has no default, so it stays null until setContainerVrsnId is called.
     */
    private Long containerVrsnId;
    private ProductCategory productCategory;
    /**
     * Lists are held by reference, like the arrays. Null and an empty list are stored as given and
     * never normalised.
     */
    private List<String> productCodes;
    private List<String> moduleCodes;
    
	/**
	 * @return the showExpiredContainer
	 */
	public Boolean getShowExpiredContainer() {
		return showExpiredContainer;
	}
	/**
	 * @param showExpiredContainer the showExpiredContainer to set
	 */
	public void setShowExpiredContainer(Boolean showExpiredContainer) {
		this.showExpiredContainer = showExpiredContainer;
	}
	/**
	 * @return the showExpiredAircraftLayout
	 */
	public Boolean getShowExpiredAircraftLayout() {
		return showExpiredAircraftLayout;
	}
	/**
	 * @param showExpiredAircraftLayout the showExpiredAircraftLayout to set
	 */
	public void setShowExpiredAircraftLayout(Boolean showExpiredAircraftLayout) {
		this.showExpiredAircraftLayout = showExpiredAircraftLayout;
	}
	public Filter[] getAircraftLayoutFilter() {
		return aircraftLayoutFilter;
	}
	public void setAircraftLayoutFilter(Filter[] aircraftLayoutFilter) {
		this.aircraftLayoutFilter = aircraftLayoutFilter;
	}
	public Filter[] getProductFilter() {
		return productFilter;
	}
	public void setProductFilter(Filter[] productFilter) {
		this.productFilter = productFilter;
	}
	public Sort[] getSortArray() {
		return sortArray;
	}
	public void setSortArray(Sort[] sortArray) {
		this.sortArray = sortArray;
	}
	public Filter[] getMiscFilter() {
		return miscFilter;
	}
	public void setMiscFilter(Filter[] miscFilter) {
		this.miscFilter = miscFilter;
	}
	public String getSearchString() {
		return searchString;
	}
	public void setSearchString(String searchString) {
		this.searchString = searchString;
	}
	public String getProductCode() {
		return productCode;
	}
	public void setProductCode(String productCode) {
		this.productCode = productCode;
	}
	public String getProductPeriod() {
		return productPeriod;
	}
	public void setProductPeriod(String productPeriod) {
		this.productPeriod = productPeriod;
	}
	public Date getProductfirstDate() {
		return productfirstDate;
	}
	public void setProductfirstDate(Date productfirstDate) {
		this.productfirstDate = productfirstDate;
	}
	public Date getProductSecondDate() {
		return productSecondDate;
	}
	public void setProductSecondDate(Date productSecondDate) {
		this.productSecondDate = productSecondDate;
	}
	public boolean isLoaderFilterRequired() {
		return loaderFilterRequired;
	}
	public void setLoaderFilterRequired(boolean loaderFilterRequired) {
		this.loaderFilterRequired = loaderFilterRequired;
	}

	/**
	 * Get The Product status Array
	 * @return the productStatusArray
	 */
	public String[] getProductStatusArray() {
		return productStatusArray;
	}
	/**
	 * Set Product Status Array
	 * @param productStatusArray
	 */
	public void setProductStatusArray(String[] productStatusArray) {
		this.productStatusArray = productStatusArray;
	}
	public String getAircrfatLayoutPeriod() {
		return aircrfatLayoutPeriod;
	}
	public void setAircrfatLayoutPeriod(String aircrfatLayoutPeriod) {
		this.aircrfatLayoutPeriod = aircrfatLayoutPeriod;
	}
	public Date getAircrfatLayoutfirstDate() {
		return aircrfatLayoutfirstDate;
	}
	/**
	 * Uses the get prefix rather than is because the field is the Boolean wrapper; JavaBeans
	 * tooling recognises the is prefix only for primitive boolean.
	 */
	public Boolean getOpenNodes() {
		return openNodes;
	}
	public void setOpenNodes(Boolean openNodes) {
		this.openNodes = openNodes;
	}
	/**
	 * @param aircrfatLayoutfirstDate the aircrfatLayoutfirstDate to set
	 */
	public void setAircrfatLayoutfirstDate(Date aircrfatLayoutfirstDate) {
		this.aircrfatLayoutfirstDate = aircrfatLayoutfirstDate;
	}
	/**
	 * @return the aircrfatLayoutSecondDate
	 */
	public Date getAircrfatLayoutSecondDate() {
		return aircrfatLayoutSecondDate;
	}
	/**
	 * @param aircrfatLayoutSecondDate the aircrfatLayoutSecondDate to set
	 */
	public void setAircrfatLayoutSecondDate(Date aircrfatLayoutSecondDate) {
		this.aircrfatLayoutSecondDate = aircrfatLayoutSecondDate;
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
	
	public void setContainerVrsnId(Long containerVrsnId) {
		this.containerVrsnId = containerVrsnId;
	}
	public Long getContainerVrsnId() {
		return containerVrsnId;
	}
	
	/**
	 * @return the productCategory
	 */
	public ProductCategory getProductCategory() {
		return productCategory;
	}
	/**
	 * @param productCategory the productCategory to set
	 */
	public void setProductCategory(ProductCategory productCategory) {
		this.productCategory = productCategory;
	}
	/**
	 * @return the productCodes
	 */
	public List<String> getProductCodes() {
		return productCodes;
	}
	/**
	 * @param productCodes the productCodes to set
	 */
	public void setProductCodes(List<String> productCodes) {
		this.productCodes = productCodes;
	}
	/**
	 * @return the moduleCodes
	 */
	public List<String> getModuleCodes() {
		return moduleCodes;
	}
	/**
	 * @param moduleCodes the moduleCodes to set
	 */
	public void setModuleCodes(List<String> moduleCodes) {
		this.moduleCodes = moduleCodes;
	}
}
