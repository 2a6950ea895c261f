/*
 * Declares tree-building operations that return lists of TreeVO nodes for a session, filtered by a
 * TreeFilterVO.
 */
package com.evromex.gp.business.common.service;

import com.evromex.gp.business.common.exception.CommonException;
import com.evromex.gp.business.common.vo.TreeFilterVO;
import com.evromex.gp.business.loader.vo.TreeVO;
import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.exception.GenericBusinessException;
import com.evromex.gp.core.search.exception.SearchServiceException;

import java.util.Date;
import java.util.List;

public interface TreeService {
	/**
	 * Takes a node id and a node type string plus optional context values; TreeServiceImplTest
	 * calls it with only the id and type set and passes null for the rest.
	 */
	public List<TreeVO> getTreeChildren(SessionContext sessionContext, Long id, Long parentObjectId, 
			String strNodeType, TreeFilterVO treeFilter, Long moduleId, Long containerVrsnId, Date asOf)
			throws GenericBusinessException;
	public List<TreeVO> getTree(SessionContext sessionContext, String strTreeType, TreeFilterVO treeFilter)
			throws GenericBusinessException;
	public List<TreeVO> getStaticNodeChildrens(SessionContext sessionContext, Long id, Long parentObjectId, String strNodeType, TreeFilterVO treeFilter, Long moduleId)
			throws GenericBusinessException;
	/**
	 * Unlike the other methods, this one declares SearchServiceException and CommonException
	 * instead of GenericBusinessException.
	 */
	public List<TreeVO> getDragPartsTree(SessionContext sessionContext, TreeFilterVO treeFilter) throws SearchServiceException, CommonException;
}
