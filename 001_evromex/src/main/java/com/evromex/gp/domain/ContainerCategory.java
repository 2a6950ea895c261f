/*
 * Holds a container category's code, name, description, effective date and end date. Only a
 * no-argument constructor is declared, so every field starts null and is filled by its own setter.
 * Nothing checks the two dates against each other.
 */
package com.evromex.gp.domain;

import java.util.Date;

/**
 * Container category.
 */
public class ContainerCategory extends GenericDomainObject {

    /**
     * Serial version Id.
     */
    private static final long serialVersionUID = -8925814828693185323L;



	/**
     * The container category code.
     */
    private String containerCategoryCode;
    
    /**
     * The container category name.
     */
    private String containerCategoryName;
    
    /**
     * The container desc(ription).
     *
     */
    private String containerDesc;    

    /**
     * The effective date.
     */
    private Date effDate;

    /**
     * The end date.
     */
    private Date endDate;
    
    /**
     * Default constructor.
     */
    public ContainerCategory() {
        // Leaves every field null, so callers must set the code, name and dates before the object
        // is used.
        super();
    }




	public String getContainerCategoryCode() {
		return containerCategoryCode;
	}



	public void setContainerCategoryCode(String containerCategoryCode) {
		this.containerCategoryCode = containerCategoryCode;
	}



	public String getContainerCategoryName() {
		return containerCategoryName;
	}



	public void setContainerCategoryName(String containerCategoryName) {
		this.containerCategoryName = containerCategoryName;
	}



	/**
	 * The description is stored under the name containerDesc, without the category prefix the code
	 * and name fields use, and its getter and setter follow that name.
	 */
	public String getContainerDesc() {
		return containerDesc;
	}



	public void setContainerDesc(String containerDesc) {
		this.containerDesc = containerDesc;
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


}
