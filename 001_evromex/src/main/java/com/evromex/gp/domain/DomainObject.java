package com.evromex.gp.domain;

import java.util.Date;

/**
 * Exposes only the id for reading. The audit fields and carrierId can be set through this contract
 * but not read back through it.
 */
public interface DomainObject {
	Long getId();

	void setCreatedDate(Date createdDate);

	/**
	 * @param updatedDate
	 *            The updatedDate to set.
	 */
	void setUpdatedDate(Date updatedDate);

	/**
	 * @param createdByUserName
	 *            The createdByUserName to set.
	 */
	void setCreatedByUserName(String createdByUserName);

	/**
	 * @param updatedByUserName
	 *            The updatedByUserName to set.
	 */
	void setUpdatedByUserName(String updatedByUserName);
	
	void setCarrierId(Long carrierId);
			
}
