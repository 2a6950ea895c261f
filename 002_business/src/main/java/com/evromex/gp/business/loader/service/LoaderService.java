/*
 * Declares tree lookups for the loader. One returns the whole tree for a user id, the other only
 * the children of a given parent node id, and both return TreeVO lists.
 */
package com.evromex.gp.business.loader.service;

import com.evromex.gp.business.loader.vo.TreeVO;
import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.exception.GenericBusinessException;

import java.util.List;

public interface LoaderService {

	List<TreeVO> getTreeChildren(SessionContext sessionContext, Long parentNodeId,String userId) throws GenericBusinessException;
	List<TreeVO> getTree(SessionContext sessionContext,String userId) throws GenericBusinessException;
}
