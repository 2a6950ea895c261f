package com.evromex.gp.business.loader.service;

import com.evromex.gp.business.common.manager.TreeManager;
import com.evromex.gp.business.loader.vo.TreeVO;
import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.exception.GenericBusinessException;
import com.evromex.gp.core.service.AbstractService;

import java.util.List;

/**
 * The loader tree without filters: the session carrier's aircraft families at the root, and the
 * aircraft types of a family below it.
 */
public class LoaderServiceImpl extends AbstractService implements LoaderService {

	private TreeManager treeManager;

	public List<TreeVO> getTree(SessionContext sessionContext, String userId) throws GenericBusinessException {
		return getTreeManager().getTreeForAircraftFamily(sessionContext, null);
	}

	/**
	 * parentNodeId is the id of an aircraft family node.
	 */
	public List<TreeVO> getTreeChildren(SessionContext sessionContext, Long parentNodeId, String userId)
			throws GenericBusinessException {
		return getTreeManager().getTreeChildrenForAircraftFamily(sessionContext, parentNodeId, parentNodeId, null);
	}

	public TreeManager getTreeManager() {
		return treeManager;
	}

	public void setTreeManager(TreeManager treeManager) {
		this.treeManager = treeManager;
	}
}
