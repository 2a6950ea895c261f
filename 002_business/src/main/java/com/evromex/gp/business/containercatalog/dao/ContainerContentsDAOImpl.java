/*
 * Looks up container contents through Hibernate. Most methods fetch a named query from the session
 * by its key, bind arguments to named parameters and return query.list(), while
 * getContainerContentWithSumQty builds native SQL to total quantities per child part. Many queries
 * are narrowed to the session's carrier by binding sessionContext.getCarrierId(), but not all; the
 * others return rows for any carrier unless their query text restricts them. Null handling differs
 * by method: some return null for missing input, some return the first row or null, and the rest
 * pass values straight to Hibernate.
 */
package com.evromex.gp.business.containercatalog.dao;

import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.dao.GenericHibernateDAOImpl;
import com.evromex.gp.domain.ContainerContents;
import com.evromex.gp.domain.ContainerVrsn;
import com.evromex.gp.domain.GPPart;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.hibernate.Query;

public class ContainerContentsDAOImpl extends GenericHibernateDAOImpl<ContainerContents, Long> implements ContainerContentsDAO {

	/**
	 * Keys of named queries. Each must match a query registered in the Hibernate mapping, because
	 * getNamedQuery fails at runtime for an unknown name.
	 */
	private static final String FIND_CONTENTS_BY_SEQUENCE = "contents.by.sequence";
	
	private static final String FIND_CONTENTS_BY_SLOT = "contents.by.slot";

	private static final String FIND_CONTENTS_BY_TOTAL = "contents.by.total";
	
	private static final String FIND_CONTENTS_BY_PARTCODE_AND_TYPE = "contents.by.gpPartCode";

	private static final String FIND_CONTENTS_BY_CNTRVRSNIDS_AND_CHILDPART = "contents.by.containerIds.GPPart";
	
	private static final String FETCH_CONTAINERVRSN_AND_CONTENTS_BY_GPPART_ID = "containers.containercontents.by.gpPart.id";
	
	private static final String FETCH_CONTENTS_BY_CONTAINERVRSN_ID = "containercontents.by.containerVrsn.id";
	
	private static final String FETCH_CONTENTS_BY_GP_PART_NO = "containercontents.by.gpPartNo";
	
	public static final String FIND_CONTAINERTYPE_CONTAINERS_LOADED = "find.containerType.container.loaded";

	public static final String FETCH_CONTENTS_BY_SLOTRULE_ID = "find.container.contents.by.slotrule.id";
	
	private static final String FIND_PACKING_CONTENTS = "find.packing.contents";
	
	private static final  String FIND_CONTENTS_BY_CONTAINERIDS = "find.contents.by.containerIds";
	
	private ContainerSlotDAO containerSlotDAO;
	
	private static final String FETCH_CONTENTS_BY_GPPART_AND_CONTAINERVRSN_ID = "containers.contents.by.gpPart.and.parent.id";
	
	public List<ContainerContents> fetchContainerContents(SessionContext sessionContext, Long containerVrsnId, String mode) {
		String namedQuery = null;
        // Matches mode ignoring case, so slot_mode selects the slot query. Mode must not be null,
        // because equalsIgnoreCase is called on it.
        if(mode.equalsIgnoreCase("SEQUENCE_MODE")) {
        	namedQuery = FIND_CONTENTS_BY_SEQUENCE;
		}else if(mode.equalsIgnoreCase("SLOT_MODE")) {
			namedQuery = FIND_CONTENTS_BY_SLOT;
		}else if(mode.equalsIgnoreCase("TOTAL_MODE")) {
			namedQuery = FIND_CONTENTS_BY_TOTAL;
		}
		Query query = getSession().getNamedQuery(namedQuery);
		// Query.setLong takes a primitive long, so the Long is unboxed here, and a null id throws
		// NullPointerException before the query runs; the same holds for every setLong call below.
		query.setLong("containerVrsnId", containerVrsnId);
		return query.list();
	}

	@SuppressWarnings("unchecked")
	public List<ContainerContents> fetchContainerContentsByPartCode(
			SessionContext sessionContext, String gpPartNo, String partTypeCode) {
		// Returns null, not an empty list, when either argument is missing, so callers must check
		// for null before iterating.
		if(gpPartNo == null || partTypeCode == null) {
			return null;
		}
		Query query = getSession().getNamedQuery(FIND_CONTENTS_BY_PARTCODE_AND_TYPE);
		query.setString("gpPartNo", gpPartNo );
		query.setString("partTypeCode", partTypeCode );
		// Limits matches to the carrier in the caller's session.
		query.setLong("carrierId",sessionContext.getCarrierId());
		return query.list();
	
	}

	/**
	 * Fetches container content equivalent to given Gp Part at a slot position
	 */
	public List<ContainerContents> fetchPackingContents(
			SessionContext sessionContext, Long gpPartId) {
		List<ContainerContents> resultList = null;
		// Binds only the part id; unlike fetchContainerContentsByPartCode, no carrier is applied
		// here.
		Query query = getSession().getNamedQuery(FIND_PACKING_CONTENTS);
		query.setLong("gpPartId", gpPartId);
		resultList = query.list();
		return resultList;
	}
	
	/**
	 * Fetches container contents against container version IDs
	 */
	public List<ContainerContents>  fetchContentsByContainerIds(SessionContext sessionContext, List<Long> containerVrsnIds) {
		// Returns null for a null or empty id list without querying, so setParameterList never
		// receives an empty collection; callers get null rather than an empty list.
		if(containerVrsnIds != null && containerVrsnIds.size() > 0) {
			List<ContainerContents> resultList = null;
			Query query = getSession().getNamedQuery(FIND_CONTENTS_BY_CONTAINERIDS);
			query.setParameterList("containerVrsnIds", containerVrsnIds);
			resultList = query.list();
			return resultList;
		}
		return null;
	}

	
	@SuppressWarnings("unchecked")
	public List<ContainerContents> findContentsByCntrIdsAndChildPart(
			SessionContext sessionContext, String containerIdsStr, GPPart gpPart) {
		if(containerIdsStr == null || gpPart == null) {
			return null;
		}
		Query query = getSession().getNamedQuery(FIND_CONTENTS_BY_CNTRVRSNIDS_AND_CHILDPART);
		query.setString("gpPartNo",gpPart.getGpPartNo());
		// The ids go in as one string through setString rather than setParameterList, so a value
		// such as 10,11 reaches the query as a single text parameter.
		query.setString("containerIds", containerIdsStr);
		query.setLong("carrierId",sessionContext.getCarrierId());
		return query.list();
	}
	
	public ContainerContents fetchContainerContentsByGPPart(
			SessionContext sessionContext, Long gpPartId) {
		Query query = getSession().getNamedQuery(FETCH_CONTAINERVRSN_AND_CONTENTS_BY_GPPART_ID);
		query.setLong("gpPartId",gpPartId);
		query.setLong("carrierId", sessionContext.getCarrierId());
		List<ContainerContents> list = (ArrayList<ContainerContents>)query.list();
		ContainerContents containerContents =null;
		// Keeps only the first row and drops the rest, returning null when there are no rows;
		// findContentsByContainerVrsnId does the same.
		if(list.size() > 0){
			containerContents = list.get(0);
		}
		return containerContents;
	}

	public ContainerContents findContentsByContainerVrsnId(SessionContext sessionContext, Long containerVrsnId) {
		Query query = getSession().getNamedQuery(FETCH_CONTENTS_BY_CONTAINERVRSN_ID);
		query.setLong("containerVrsnId",containerVrsnId);
		query.setLong("carrierId", sessionContext.getCarrierId());
		List<ContainerContents> list = (ArrayList<ContainerContents>)query.list();
		ContainerContents containerContents =null;
		if(list.size() > 0){
			containerContents = list.get(0);
		}
		return containerContents;
	}
	public List<ContainerContents> fetchContainerByPartNo(
			SessionContext sessionContext, String gpPartNo) {
		// Unlike fetchContainerContentsByPartCode, this has no null guard, so a null part number
		// is bound as it is.
		Query query = getSession().getNamedQuery(FETCH_CONTENTS_BY_GP_PART_NO);
		query.setString("gpPartNo",gpPartNo);
		query.setLong("carrierId", sessionContext.getCarrierId());
		return query.list();
	}
	
	/**
	 * When the Container Type is Modified Fetch the Loaded Containers for this Container Type
	 * @param sessionContext
	 * @param containerTypeId
	 * @return
	 */
	@SuppressWarnings("unchecked")
	public List<ContainerVrsn> isContainerTypeContainersLoaded(SessionContext sessionContext, Long containerTypeId) {
		Query query = getSession().getNamedQuery(FIND_CONTAINERTYPE_CONTAINERS_LOADED);
		query.setLong("carrierId", sessionContext.getCarrierId());
		query.setLong("containerTypeId", containerTypeId);
		List<ContainerContents> contentsString = query.list();
		// The HashSet keeps each container version once, e.g. three content rows of one container
		// give one entry. Sameness follows ContainerVrsn's equals and hashCode, and the returned
		// list takes the set's order rather than the query's.
		Set<ContainerVrsn> containerVrsnSet = new HashSet<ContainerVrsn>();
		List<ContainerVrsn> containerList = new ArrayList<ContainerVrsn>();
		ContainerVrsn containerVrsnNew;
		for (ContainerContents containerContent : contentsString) {
			containerVrsnNew=new ContainerVrsn();
			containerVrsnNew=containerContent.getContainerVrsn();
			containerVrsnSet.add(containerVrsnNew);
		 }
		containerList.addAll(containerVrsnSet);
		return containerList;
	}
	
	/**
	 * Fetch Container Contents by SlotRuleId
	 * @param sessionContext
	 * @param containerSlotRuleId
	 * @return
	 */
	@SuppressWarnings("unchecked")
	public List<ContainerContents> findContainerContensBySlotRuleId(SessionContext sessionContext, Long containerSlotRuleId) {
		Query query = getSession().getNamedQuery(FETCH_CONTENTS_BY_SLOTRULE_ID);
		query.setLong("containerSlotRuleId", containerSlotRuleId);
		return  query.list();
	}

	public void setContainerSlotDAO(ContainerSlotDAO containerSlotDAO) {
		this.containerSlotDAO = containerSlotDAO;
	}

	public ContainerSlotDAO getContainerSlotDAO() {
		return containerSlotDAO;
	}
	
	/**
	 * This method is used to get grouped container content sum of qty for a container 
	 * with GP Part id ,qty for different slot.
	 */
	public List<ContainerContents>  getContainerContentWithSumQty(SessionContext sessionContext, Long containerVrsnId) {
		List<ContainerContents> containerContentsList =new ArrayList<ContainerContents>();
		// The id is appended into the SQL text instead of being bound. Because it is a Long, only
		// digits can appear, and a null id becomes the text null, so the condition = null matches
		// no rows and an empty list comes back.
		StringBuffer sqlQuery = new StringBuffer();
		sqlQuery.append("select cc.child_gp_part_id as tempChildGpPartId , sum(cc.qty) as qty  from  container_contents cc ")
				.append("  where  cc.container_vrsn_id = ")
				.append(containerVrsnId)
				.append(" GROUP BY cc.child_gp_part_id");
		Query query = getSession().createSQLQuery(sqlQuery.toString());
		// Each row is an Object[] of child part id and summed quantity. The casts assume the
		// driver returns both as BigDecimal; any other numeric type would throw
		// ClassCastException.
		List<Object[]> list = query.list();
		// The list is returned whether or not rows were found, so this method never returns null.
		if(list != null) {
			for (Object[] objects : list) {
				ContainerContents containerCont = new ContainerContents();
					BigDecimal Id = new BigDecimal(0);
					Id = (BigDecimal) objects[0];
					// longValue drops any fraction, e.g. a sum of 2.5 becomes 2.
					containerCont.setTempChildGpPartId(Id.longValue());
					BigDecimal qtyBigDecimal = new BigDecimal(0);
					qtyBigDecimal = (BigDecimal) objects[1];
					containerCont.setQty(qtyBigDecimal.longValue());
					// Raises any total below 1 to 1, e.g. a sum of 0 or -3 is stored as 1, so
					// every part appears with at least one unit.
					if(containerCont.getQty() < 1L){
						containerCont.setQty(1L);
					}
				containerContentsList.add(containerCont);
			}
			
			return containerContentsList;
		}
		return containerContentsList;
	}

	@Override
	public ArrayList<ContainerContents> fetchContainerByParentContainerWithPartIds(SessionContext sessionContext,ArrayList<Long> gpPartIds,Long containerVrsnId) {
		Query query = getSession().getNamedQuery(FETCH_CONTENTS_BY_GPPART_AND_CONTAINERVRSN_ID);
		// Binds the part ids as a collection; no carrier filter is applied.
		query.setParameterList("gpPartIds", gpPartIds);
		query.setLong("containerVrsnId",containerVrsnId);
		return (ArrayList<ContainerContents>)query.list();
	}
	
}
