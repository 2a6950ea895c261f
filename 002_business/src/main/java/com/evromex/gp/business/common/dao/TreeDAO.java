/*
 * Declares reads that return TreeVO lists for tree nodes and GenericDomainObject lists for
 * galleys, on top of the GenericDAO operations for GenericDomainObject with Long ids. The three
 * getTreeChildren overloads each take a caller-supplied StringBuffer plus boolean flags, and they
 * differ only in how many flags they take.
 */
package com.evromex.gp.business.common.dao;

import com.evromex.gp.business.loader.vo.TreeVO;
import com.evromex.gp.core.dao.GenericDAO;
import com.evromex.gp.domain.GenericDomainObject;

import java.util.List;

/**
 * Reads tree nodes from caller-built SQL and galleys of an aircraft layout.
 */
public interface TreeDAO extends GenericDAO<GenericDomainObject, Long> {

	public List<TreeVO> getTreeChildren(StringBuffer buf, boolean isVersionRequired, boolean isStatusRequired, boolean isEntityId, boolean isIsChangedRequired, boolean isBuildDate);

	/**
	 * Overloads are told apart only by their count of booleans (five, eleven or twelve), so adding
	 * one flag to an eleven-flag call silently binds to the twelve-flag overload instead.
	 */
	public List<TreeVO> getTreeChildren(StringBuffer buf, boolean isVersionRequired, boolean isStatusRequired, boolean isEntityId, boolean isIsChangedRequired, boolean isBuildDate, boolean isAuditFieldsRequired, boolean isHaulageCode, boolean isEffEndDates, boolean isProductTypeCategoryRequired, boolean isAircraftLayoutCodeRequired, boolean isConceptNameRequired);

	/**
	 * Its flags share the first five with the other overloads, then split dates and product fields
	 * differently from the eleven-flag form.
	 */
	public List<TreeVO> getTreeChildren(StringBuffer buf, boolean isVersionRequired, boolean isStatusRequired, boolean isEntityId, boolean isIsChangedRequired, boolean isBuildDate, boolean isBuildStatus, boolean isEffDate, boolean isEndDate,
		boolean isProductType, boolean isProductCategory, boolean isBuildNumber, boolean auditFields);

	public List<GenericDomainObject> getGalleysSortedByPageNO(Long aircraftLayoutId, Long carrierId, String compPosIdOnPage, boolean isDesc);
}
