package com.evromex.gp.business.containercatalog.dao;

import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.dao.GenericDAO;
import com.evromex.gp.domain.ContainerContents;
import com.evromex.gp.domain.ContainerVrsn;
import com.evromex.gp.domain.GPPart;

import java.util.ArrayList;
import java.util.List;

/**
 * Data access for container contents. In the implementation, many lookups also bind the session's
 * carrier id.
 */
public interface ContainerContentsDAO extends GenericDAO<ContainerContents, Long> {
	
	/**
	 * mode picks the named query and must be SEQUENCE_MODE, SLOT_MODE or TOTAL_MODE; case is
	 * ignored.
	 */
	public List<ContainerContents> fetchContainerContents(SessionContext sessionContext, Long containerVrsnId, String mode);

    public List<ContainerContents> fetchContainerContentsByPartCode(SessionContext sessionContext, String gpPartNo, String partTypeCode);
	
    /**
     * The container ids arrive as a single string, not a list. Returns null if it or gpPart is
     * null.
     */
    List<ContainerContents> findContentsByCntrIdsAndChildPart(SessionContext sessionContext, String containerIdsStr, GPPart gpPart);
	
	/**
	 * Returns the first matching row, or null when none match.
	 */
	ContainerContents fetchContainerContentsByGPPart(SessionContext sessionContext,Long id); 

	/**
	 * Returns the first matching row, or null when none match.
	 */
	public ContainerContents findContentsByContainerVrsnId(SessionContext sessionContext, Long containerVrsnId);
	
	/**
	 * Returns contents rows for the part number within the session carrier.
	 */
	public List<ContainerContents> fetchContainerByPartNo(SessionContext sessionContext, String gpPartNo);
	/**
	 * When the Container Type is Modified Fetch the Loaded Containers for this Container Type
	 * @param sessionContext
	 * @param containerTypeId
	 * @return
	 */
	public List<ContainerVrsn> isContainerTypeContainersLoaded(SessionContext sessionContext, Long containerTypeId);

	/**
	 * Fetch Container Contents by SlotRuleId
	 * @param sessionContext
	 * @param containerSlotRuleId
	 * @return
	 */
	public List<ContainerContents> findContainerContensBySlotRuleId(SessionContext sessionContext, Long containerSlotRuleId);
	/**
	 * Fetches container content equivalent to given Gp Part at a slot position
	 * @param sessionContext
	 * @param gpPartId
	 * @return List<ContainerContents>
	 */
	public List<ContainerContents> fetchPackingContents(SessionContext sessionContext, Long gpPartId);
	/**
	 * 
	 * Fetches container contents against container version IDs
	 * @param sessionContext
	 * @param containerVrsnIds
	 * @return List<ContainerContents>
	 */
	public List<ContainerContents> fetchContentsByContainerIds(SessionContext sessionContext, List<Long> containerVrsnIds);
	/**
	 * This method is used to get grouped container content sum of qty for a container 
	 * with GP Part id ,qty for different slot.
	 */
	public List<ContainerContents> getContainerContentWithSumQty(SessionContext sessionContext, Long containerVrsnId);
	
	/**
	 * gpPartIds is bound as a list parameter. The result is the query list cast to ArrayList.
	 */
	public ArrayList<ContainerContents> fetchContainerByParentContainerWithPartIds(SessionContext sessionContext, ArrayList<Long> gpPartIds,Long containerVrsnId);
	
}
