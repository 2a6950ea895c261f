/*
 * Reads and updates container versions and their related parts, products and weight summaries for
 * one carrier at a time, taking the carrier id and user name from the SessionContext each method
 * receives. Nearly every method looks up a named query or builds a Criteria on the inherited
 * Hibernate session, binds its parameters, and then returns the rows, turns them into lightweight
 * domain or view objects, or runs a bulk update. The two inventory-panel methods instead borrow a
 * JDBC connection from the injected JdbcTemplate's data source to call a stored procedure, so
 * setJdbcTemplate must run before either is used. Methods differ in how they report no match: some
 * return null, others an empty list, false or zero, so callers must check each method's own
 * contract. Two methods clear the shared Hibernate session, which detaches every entity a caller
 * loaded earlier in that session.
 */
package com.evromex.gp.business.containercatalog.dao;

import com.evromex.gp.business.containercatalog.exception.ContainerCatalogException;
import com.evromex.gp.business.containercatalog.vo.ContainerVO;
import com.evromex.gp.business.ileIceSimulation.vo.SimulationWeightVO;
import com.evromex.gp.business.loader.util.LoaderConstants;
import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.dao.GenericHibernateDAOImpl;
import com.evromex.gp.core.exception.GenericBusinessException;
import com.evromex.gp.core.util.DateUtil;
import com.evromex.gp.domain.ContainerInventoryView;
import com.evromex.gp.domain.ContainerType;
import com.evromex.gp.domain.ContainerVrsn;
import com.evromex.gp.domain.ContainerVrsnView;
import com.evromex.gp.domain.GPPart;
import com.evromex.gp.domain.GPPartType;
import com.evromex.gp.domain.ProductVrsnView;
import com.evromex.gp.domain.Publication;

import java.math.BigDecimal;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;

import org.hibernate.Criteria;
import org.hibernate.FetchMode;
import org.hibernate.NonUniqueResultException;
import org.hibernate.Query;
import org.hibernate.criterion.Order;
import org.hibernate.criterion.Projections;
import org.hibernate.criterion.Restrictions;
import org.springframework.dao.DataAccessException;
import org.springframework.dao.DataRetrievalFailureException;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * Data-access class for ContainerVrsn entities keyed by Long ids; getSession() and
 * getPersistentClass() come from the generic Hibernate base class, and the Criteria-based lookups
 * below build on the latter.
 */
public class ContainerDAOImpl extends GenericHibernateDAOImpl<ContainerVrsn, Long> implements ContainerDAO {
	/**
	 * Keys passed to getSession().getNamedQuery; each must match a named query definition exactly,
	 * so renaming a constant's value breaks the lookup at run time, not at compile time.
	 */
	private static final String FIND_CONTAINERS_BY_CODE = "containers.by.code";
	private static final String FIND_CONTAINERS_BY_CONTAINERTYPE = "containers.by.containerType";
	private static final String FIND_CONTAINERS_BY_PART_PAXCLASS = "containers.by.part.paxClass";
	private static final String FIND_VERSIONNO_BY_CONTAINERID = "versionNo.by.containerId";
	private static final String FIND_CONTAINER_BY_ID = "container.by.id";
	private static final String FIND_CONTAINERS_BY_CONTTYPE_PART = "containers.by.contType.basePart";
	private static final String RECENT_CONTAINERS = "recent.containers";
	private static final String FIND_CONTAINER_BY_ID_FOR_UIGRID = "container.by.id.forUIGrid";
	
	/**
	 * Property names used both as Criteria property paths and as named-parameter names;
	 * CARRIER_ID_PR0PERTY binds the ":carrierId" parameter that scopes most queries here to the
	 * session's carrier.
	 */
	private static final String CARRIER_ID_PR0PERTY = "carrierId";
	private static final String VERSION_NO_PR0PERTY = "versionNo";
	private static final String CONTAINER_CODE_PR0PERTY = "containerVrsnCode";
	private static final String FETCH_CONTAINER_BY_GPPART = "containers.by.gpPart";
	private static final String FETCH_CONTAINER_CONTAINER_CONTENTS_BY_GPPART = "containers.and.containercontents.by.gpPart";
	private static final String FETCH_CONTAINER_ID_BY_GPPART_ID = "containersId.by.gpPartId";
	private static final String FETCH_CONTAINERVRSN_ID_BY_GPPART_ID = "containerVrsnId.by.gpPartId";
	private static final String FETCH_CONTAINER_ID_BY_BASE_EFFDATE_ENDDATE = "containerVrsnId.by.effDate.endDate.gpPartId";
	private static final String FETCH_CONTAINER_BY_GPPART_REFERENCE_DATE = "containerVrsnId.by.referenceDate.gpPartId";
	private static final String FETCH_CONTAINER_BY_GPPART_REFERENCE_DATE_FOR_CONTENTS = "containerVrsnId.by.referenceDate.gpPartId.for.contents";
	private static final String FETCH_CONTAINER_BY_GPPART_REFERENCE_DATE_FOR_STOWAGE = "containerVrsnId.by.referenceDate.gpPartId.for.stowage";
	private static final String FETCH_MAX_VERSION_BY_CONTAINERCODE = "max.version.by.ContainerCode";
	private static final String CHECK_CONTAINER_USED_IN_PUBLISHED_APPROVED = "check.used.in.approved.published";
	private static final String FIND_PARENT_CONTAINER_IDS = "find.parent.container.ids";
	private static final String GET_ACTIVE_CONTAINERVRSN_BY_GPPART_ID = "activecontainerVrsn.by.gpPartId";
	private static final String GET_ACTIVE_CONTAINERVRSN_BY_CONTAINERVRSN_CODE = "activecontainer.by.containerVrsnCode";
	private final static String GET_CONTAINERVRSN_BY_CODE_ORDERBY_EFFDATE = "containers.by.code.orderby.effDate";
	private static final String FIND_CONTAINERVRSN_BYIDS = "find.containerVrsns.by.ids";
	private final static String GENERATE_WEIGHTCALCULATION_SUMMARY = "generateWeightCalculationSummary";
	private final static String GENERATE_WEIGHTCALCULATION_SUMMARY_FORALL = "generateWeightCalculationSummaryForAll";
	private final static String GENERATE_WEIGHT_FOR_MULTIPLE_CNTRS = "generateWeightSummaryForContainers";
	private final static String FIND_COMPATIBLE_CONTAINERS = "find.compatible.containerVrsns";
	private final static String FIND_MAX_MIN_DATES_BY_GPPART = "find.max.min.dated.by.gppart";

	private static final String FETCH_SLOTNOS_BY_GPPART = "find.slotNos.by.gpPartId";
	private static final String FETCH_SLOTNOS_BY_CONTAINER = "find.slotNos.by.containerId";
	private static final String FETCH_VRSNNOS_BY_GPPART = "find.versionNos.by.gpPartId";
	private static final String CONTAINER_WEIGHT_OF_LAST_PUBLISHED_VRSN = "container.weight.of.last.published.vrsn";
	private static final String UPDATE_CONTAINER_ISSELLABLE_FLAG = "update.container.isSellableFlag";
	private static final String UPDATE_PARENTCONTAINERS_ISSELLABLE_FLAG = "update.parentContainers.isSellableFlag";
	private static final String SEARCH_SUBCONTAINERS = "search.SubContainers";
	private static final String SEARCH_PARTS = "search.Parts";
	private static final String SEARCH_SUBCONTAINERS_FOR_STOWAGEBAY = "search.SubContainers.for.stowageBay";
	private static final String SEARCH_PARTS_FOR_STOWAGEBAY = "search.Parts.for.stowageBay";
	private static final String SEARCH_SUBCONTAINERS_DSS = "search.SubContainers.dss";
	private static final String SEARCH_PARTS_DSS = "search.Parts.dss";
	private static final String FETCH_BASEPART_BY_CONTAINER_ID = "fetch.basePart.by.containerId";
	private static final String CHECK_ACTIVE_CONTAINERS_BY_BASEPART = "check.active.containers.by.baseGPPart";
	private static final String UPDATE_PUBLISH_VERSION_NUMBER = "update.publish.version.number.by.cntrIds";
	
	private static final String DELETE_UNUSED_RELATED_CONTAINERS = "delete.unused.containers.and.those.related.containers";
	private static final String DELETE_DEPENDENTS_FOR_CONTAINERS = "delete.dependents.for.container.ids";
	
	private static final String CHECK_FOR_DEADHEAD_CONTAINER = "check.for.deadhead.container";
	private static final String FIND_CONTAINER_VRSN_IDS_BY_GPPART_IDS = "find.container.vrsn.ids.by.gppartids";

	/**
	 * Injected through setJdbcTemplate and read only by the two inventory-panel methods, which
	 * need a raw connection for a stored procedure call with a cursor result.
	 */
	private JdbcTemplate jdbcTemplate;

	/**
	 * Returns the query's list unchanged, so an unknown code yields whatever empty list Hibernate
	 * gives rather than null; the carrier id comes in directly instead of through a
	 * SessionContext.
	 */
	public List<ContainerVrsn> getContainerVrsns(final Long carrierId, final String containerVrsnCode) {

		Query query = getSession().getNamedQuery(FIND_CONTAINERS_BY_CODE);
		query.setString(CONTAINER_CODE_PR0PERTY, containerVrsnCode);
		query.setLong(CARRIER_ID_PR0PERTY, carrierId);
		return query.list();
	}

	/**
	 * Returns null rather than an empty list when nothing matches, so callers must null-check
	 * before iterating.
	 */
	public List<ContainerVrsn> getContainerVrnByContainerType(SessionContext sessionContext, Long containerTypeId) {
		Query query = getSession().getNamedQuery(FIND_CONTAINERS_BY_CONTAINERTYPE);
		query.setLong("containerTypeId", containerTypeId);
		query.setLong(CARRIER_ID_PR0PERTY, sessionContext.getCarrierId());
		List<ContainerVrsn> list = (ArrayList<ContainerVrsn>) query.list();
		if (list.size() > 0) {
			return list;
		} else {
			return null;
		}
	}

	/**
	 * The null guard returns before any binding, because setLong takes a primitive long and
	 * unboxing a null Long would throw a NullPointerException; both ids are required.
	 */
	public List<ContainerVrsn> getContainerVrnByPartAndPaxClass(final SessionContext sessionContext,
			final Long gpPartId, final Long classOfSvcId) {
		if (gpPartId == null || classOfSvcId == null) {
			return null;
		}
		Query query = getSession().getNamedQuery(FIND_CONTAINERS_BY_PART_PAXCLASS);
		query.setLong("gpPartId", gpPartId);
		query.setLong("classOfSvcId", classOfSvcId);
		query.setLong(CARRIER_ID_PR0PERTY, sessionContext.getCarrierId());
		List<ContainerVrsn> list = (ArrayList<ContainerVrsn>) query.list();
		if (list.size() > 0) {
			return list;
		} else {
			return null;
		}
	}

	/**
	 * Takes the first row or null; the query is the same one fetchContainerWithOnlyDates runs, so
	 * the two methods return the same result for the same id.
	 */
	public ContainerVrsn fetchVersionNoByContainerId(final SessionContext sessionContext, final Long containerVrsnId) {
		Query query = getSession().getNamedQuery(FIND_VERSIONNO_BY_CONTAINERID);
		query.setLong("containerVrsnId", containerVrsnId);
		query.setLong(CARRIER_ID_PR0PERTY, sessionContext.getCarrierId());
		List<ContainerVrsn> list = (ArrayList<ContainerVrsn>) query.list();
		ContainerVrsn containerVrsn = null;
		if (list.size() > 0) {
			containerVrsn = list.get(0);
		}
		return containerVrsn;
	}

	/**
	 * Returns the raw list of slot numbers for the part; no null conversion, so an empty result
	 * stays an empty list.
	 */
	public List<Double> fetchSlotNosByGPPart(SessionContext sessionContext, Long gpPartId) {
		Query query = getSession().getNamedQuery(FETCH_SLOTNOS_BY_GPPART);
		query.setLong("gpPartId", gpPartId);
		query.setLong("carrierId", sessionContext.getCarrierId());
		return (ArrayList<Double>) query.list();
	}

	/**
	 * Same shape as fetchSlotNosByGPPart but reads version numbers; the "carrierId" literal is the
	 * same parameter name that CARRIER_ID_PR0PERTY holds.
	 */
	public List<Double> fetchVersionNosByGPPart(SessionContext sessionContext, Long gpPartId) {
		Query query = getSession().getNamedQuery(FETCH_VRSNNOS_BY_GPPART);
		query.setLong("gpPartId", gpPartId);
		query.setLong("carrierId", sessionContext.getCarrierId());
		return (ArrayList<Double>) query.list();
	}

	/**
	 * Slot numbers for one container version instead of a part, again returned as the query gives
	 * them.
	 */
	public List<Double> fetchSlotNosByContainer(SessionContext sessionContext, Long containerVrsnId) {
		Query query = getSession().getNamedQuery(FETCH_SLOTNOS_BY_CONTAINER);
		query.setLong("containerVrsnId", containerVrsnId);
		query.setLong("carrierId", sessionContext.getCarrierId());
		return (ArrayList<Double>) query.list();
	}

	/**
	 * Runs the same named query and first-row rule as fetchVersionNoByContainerId; whatever fields
	 * that query loads are the ones the caller gets.
	 */
	public ContainerVrsn fetchContainerWithOnlyDates(final SessionContext sessionContext, final Long containerVrsnId) {
		Query query = getSession().getNamedQuery(FIND_VERSIONNO_BY_CONTAINERID);
		query.setLong("containerVrsnId", containerVrsnId);
		query.setLong(CARRIER_ID_PR0PERTY, sessionContext.getCarrierId());
		List<ContainerVrsn> list = (ArrayList<ContainerVrsn>) query.list();
		ContainerVrsn containerVrsn = null;
		if (list.size() > 0) {
			containerVrsn = list.get(0);
		}
		return containerVrsn;
	}

	/**
	 * uniqueResult returns null when no row matches and throws NonUniqueResultException when more
	 * than one does, which is why the method declares it.
	 */
	public ContainerVrsn findContainerById(final SessionContext sessionContext, final Long containerVrsnId)
			throws NonUniqueResultException {
		ContainerVrsn containerVrsn = null;

		Query query = getSession().getNamedQuery(FIND_CONTAINER_BY_ID);
		query.setLong("containerVrsnId", containerVrsnId);
		query.setLong(CARRIER_ID_PR0PERTY, sessionContext.getCarrierId());
		containerVrsn = (ContainerVrsn) query.uniqueResult();
		return containerVrsn;

	}

	/**
	 * A null id returns null before binding, avoiding the unboxing failure in setLong; otherwise
	 * the grid-oriented named query is read with the same uniqueness rule as findContainerById.
	 */
	public ContainerVrsn findContainerByIdWithMinObjects(SessionContext sessionContext, Long containerVrsnId)
			throws NonUniqueResultException {
		if (containerVrsnId == null) {
			return null;
		}
		ContainerVrsn containerVrsn = null;
		Query query = getSession().getNamedQuery(FIND_CONTAINER_BY_ID_FOR_UIGRID);
		query.setLong("containerVrsnId", containerVrsnId);
		query.setLong(CARRIER_ID_PR0PERTY, sessionContext.getCarrierId());
		containerVrsn = (ContainerVrsn) query.uniqueResult();
		return containerVrsn;
	}

	/**
	 * Both ids are required; unlike most lookups here, no carrier id is bound, so the match
	 * depends only on container type and base part, and an empty result is turned into null.
	 */
	public List<ContainerVrsn> getContainersByContTypeAndPart(SessionContext sessionContext, Long containerTypeId,
			Long baseGpPartId) {

		if (containerTypeId == null || baseGpPartId == null) {
			return null;
		}
		Query query = getSession().getNamedQuery(FIND_CONTAINERS_BY_CONTTYPE_PART);
		query.setLong("containerTypeId", containerTypeId);
		query.setLong("baseGpPartId", baseGpPartId);
		List<ContainerVrsn> list = (ArrayList<ContainerVrsn>) query.list();
		if (list.size() > 0) {
			return list;
		} else {
			return null;
		}
	}

	/**
	 * A null day count returns null; otherwise today's date is bound as endDate together with the
	 * day count, carrier and current user name, and an empty result again becomes null.
	 */
	public List<ContainerVrsn> fetchRecentContainerVrsns(SessionContext sessionContext, Long noOfDays)
			throws ContainerCatalogException {
		if (noOfDays == null) {
			return null;
		}
		Query query = getSession().getNamedQuery(RECENT_CONTAINERS);
		query.setDate("endDate", DateUtil.getDate());
		query.setLong("noOfDays", noOfDays);
		query.setLong(CARRIER_ID_PR0PERTY, sessionContext.getCarrierId());
		query.setString("userName", sessionContext.getUserName());
		List<ContainerVrsn> list = (ArrayList<ContainerVrsn>) query.list();
		if (list.size() > 0) {
			return list;
		} else {
			return null;
		}
	}

	/**
	 * Finds the immediate predecessor version: same carrier and code, version strictly lower,
	 * sorted descending and capped at one row. With versions 1.0, 2.0 and 3.0, passing 3.0 returns
	 * 2.0 and passing 1.0 returns null.
	 */
	public ContainerVrsn fetchPrevContainerVrsn(SessionContext sessionContext, String containerCode, Double versionNo)
			throws ContainerCatalogException {
		if (containerCode == null || versionNo == null) {
			return null;
		}

		ContainerVrsn containerVrsn = null;

		Criteria crit = getSession().createCriteria(getPersistentClass());
		crit.add(Restrictions.eq(CARRIER_ID_PR0PERTY, sessionContext.getCarrierId()));
		crit.add(Restrictions.eq(CONTAINER_CODE_PR0PERTY, containerCode));
		crit.add(Restrictions.lt(VERSION_NO_PR0PERTY, versionNo));
		crit.addOrder(Order.desc(VERSION_NO_PR0PERTY));
		crit.setMaxResults(1);

		List<ContainerVrsn> list = (ArrayList<ContainerVrsn>) crit.list();
		if (list.size() > 0) {
			containerVrsn = list.get(0);
		}
		return containerVrsn;
	}

	/**
	 * Mirror of fetchPrevContainerVrsn: version strictly higher, sorted ascending, one row. With
	 * versions 1.0, 2.0 and 3.0, passing 1.0 returns 2.0 and passing 3.0 returns null; a null code
	 * or version also returns null.
	 */
	public ContainerVrsn fetchNextContainerVrsn(SessionContext sessionContext, String containerCode, Double versionNo)
			throws ContainerCatalogException {
		if (containerCode != null && versionNo != null) {
			ContainerVrsn containerVrsn = null;
			Criteria crit = getSession().createCriteria(getPersistentClass());
			crit.add(Restrictions.eq(CARRIER_ID_PR0PERTY, sessionContext.getCarrierId()));
			crit.add(Restrictions.eq(CONTAINER_CODE_PR0PERTY, containerCode));
			crit.add(Restrictions.gt(VERSION_NO_PR0PERTY, versionNo));
			crit.addOrder(Order.asc(VERSION_NO_PR0PERTY));
			crit.setMaxResults(1);

			List<ContainerVrsn> list = (ArrayList<ContainerVrsn>) crit.list();
			if (list.size() > 0) {
				containerVrsn = list.get(0);
			}
			return containerVrsn;
		}
		return null;
	}

	/**
	 * Returns the highest-numbered version for the part, or null. The part association is
	 * join-fetched so the returned version carries its part loaded; with versions 1.0 and 2.0 the
	 * descending sort and one-row cap pick 2.0.
	 */
	public ContainerVrsn findContainerByGPPartId(SessionContext sessionContext, Long gpPartId) {
		if (gpPartId == null) {
			return null;
		}
		ContainerVrsn containerVrsn = null;
		Criteria crit = getSession().createCriteria(getPersistentClass());
		crit.add(Restrictions.eq(CARRIER_ID_PR0PERTY, sessionContext.getCarrierId()))
				.setFetchMode("gpPart", FetchMode.JOIN);
		crit.add(Restrictions.eq("gpPart.id", gpPartId));
		crit.addOrder(Order.desc(VERSION_NO_PR0PERTY));
		crit.setMaxResults(1);

		List<ContainerVrsn> list = (ArrayList<ContainerVrsn>) crit.list();
		if (list.size() > 0) {
			containerVrsn = list.get(0);
		}
		return containerVrsn;
	}

	/**
	 * First row of the query or null; gpPartId must be non-null because setLong unboxes it.
	 */
	public ContainerVrsn fetchContainerByGPPart(SessionContext sessionContext, Long gpPartId) {
		Query query = getSession().getNamedQuery(FETCH_CONTAINER_BY_GPPART);
		query.setLong("gpPartId", gpPartId);
		query.setLong(CARRIER_ID_PR0PERTY, sessionContext.getCarrierId());
		List<ContainerVrsn> list = (ArrayList<ContainerVrsn>) query.list();
		ContainerVrsn containerVrsn = null;
		if (list.size() > 0) {
			containerVrsn = list.get(0);
		}
		return containerVrsn;
	}

	/**
	 * Same first-row rule, with the effective date bound as a date so the query can select the
	 * version valid for it.
	 */
	public ContainerVrsn fetchContainerAndContentsByGPPart(SessionContext sessionContext, Long gpPartId, Date effDate) {
		Query query = getSession().getNamedQuery(FETCH_CONTAINER_CONTAINER_CONTENTS_BY_GPPART);
		query.setLong("gpPartId", gpPartId);
		query.setLong(CARRIER_ID_PR0PERTY, sessionContext.getCarrierId());
		query.setDate("effDate", effDate);
		List<ContainerVrsn> list = (ArrayList<ContainerVrsn>) query.list();
		ContainerVrsn containerVrsn = null;
		if (list.size() > 0) {
			containerVrsn = list.get(0);
		}
		return containerVrsn;
	}

	/**
	 * Binds today's date as endDate and returns the first id or null; an empty list and a null
	 * list both give null.
	 */
	public Long fetchContainerIdByGPPartId(SessionContext sessionContext, Long gpPartId) {
		Query query = getSession().getNamedQuery(FETCH_CONTAINER_ID_BY_GPPART_ID);
		query.setLong("gpPartId", gpPartId);
		query.setLong(CARRIER_ID_PR0PERTY, sessionContext.getCarrierId());
		query.setDate("endDate", DateUtil.getDate());

		List<Long> containerVrsnIdList = (ArrayList<Long>) query.list();
		if (containerVrsnIdList != null && !containerVrsnIdList.isEmpty()) {
			return containerVrsnIdList.get(0);
		}
		return null;
	}

	/**
	 * Returns the first value the query yields as the highest version for the code.
	 */
	public Double fetchMaxVersionByContainerCode(SessionContext sessionContext, String containerCode) {
		Query query = getSession().getNamedQuery(FETCH_MAX_VERSION_BY_CONTAINERCODE);
		query.setString("containerCode", containerCode);
		query.setLong(CARRIER_ID_PR0PERTY, sessionContext.getCarrierId());
		List<Double> containerVersionList = (ArrayList<Double>) query.list();
		if (containerVersionList != null) {
			return containerVersionList.get(0);
		}
		return null;
	}

	/**
	 * Status is fixed to "PUBLISHED" and endDate to today; uniqueResult gives null for no row and
	 * throws NonUniqueResultException when more than one published version matches.
	 */
	public Long fetchContainerVrsnIdByGPPartId(SessionContext sessionContext, Long gpPartId) {
		Query query = getSession().getNamedQuery(FETCH_CONTAINERVRSN_ID_BY_GPPART_ID);
		query.setLong("gpPartId", gpPartId);
		query.setString("workflowStatusCode", "PUBLISHED");
		query.setDate("endDate", DateUtil.getDate());
		query.setLong(CARRIER_ID_PR0PERTY, sessionContext.getCarrierId());
		return (Long) query.uniqueResult();
	}

	/**
	 * Returns the single id whose dates match the given window, or null; more than one match
	 * raises NonUniqueResultException from uniqueResult.
	 */
	public Long getContainerIdByBaseContainerDate(SessionContext sessionContext, Long gpPartId, Date effDate,
			Date endDate) {
		Query query = getSession().getNamedQuery(FETCH_CONTAINER_ID_BY_BASE_EFFDATE_ENDDATE);
		query.setLong("gpPartId", gpPartId);
		query.setDate("effDate", effDate);
		query.setDate("endDate", endDate);
		query.setLong(CARRIER_ID_PR0PERTY, sessionContext.getCarrierId());
		return (Long) query.uniqueResult();
	}

	/**
	 * The reference date is bound under the name effDate; this variant uses the contents query,
	 * while getContainerByGPPartAndRefDateForStowage runs the stowage one with identical bindings.
	 */
	public ContainerVrsn getContainerByGPPartAndRefDate(SessionContext sessionContext, Long gpPartId,
			Date referenceDate) {
		Query query = getSession().getNamedQuery(FETCH_CONTAINER_BY_GPPART_REFERENCE_DATE_FOR_CONTENTS);
		query.setLong("gpPartId", gpPartId);
		query.setDate("effDate", referenceDate);
		query.setLong(CARRIER_ID_PR0PERTY, sessionContext.getCarrierId());
		List<ContainerVrsn> list = (ArrayList<ContainerVrsn>) query.list();
		ContainerVrsn containerVrsn = null;
		if (list.size() > 0) {
			containerVrsn = list.get(0);
		}
		return containerVrsn;
	}

	/**
	 * setParameterList expands the array into the query's IN list, so one round trip resolves the
	 * container version ids for all given parts at the reference date.
	 */
	@SuppressWarnings("unchecked")
	public ArrayList<Long> getContainerIdsByGPPartIdsAndRefDate(SessionContext sessionContext, Long[] gpPartIds,
			Date referenceDate) {
		Query query = getSession().getNamedQuery(FIND_CONTAINER_VRSN_IDS_BY_GPPART_IDS);
		query.setParameterList("gpPartIds", gpPartIds);
		query.setDate("effDate", referenceDate);
		query.setLong(CARRIER_ID_PR0PERTY, sessionContext.getCarrierId());
		return (ArrayList<Long>) query.list();
	}

	/**
	 * Identical bindings and first-row-or-null rule to getContainerByGPPartAndRefDate, differing
	 * only in the named query used.
	 */
	public ContainerVrsn getContainerByGPPartAndRefDateForStowage(SessionContext sessionContext, Long gpPartId,
			Date referenceDate) {
		Query query = getSession().getNamedQuery(FETCH_CONTAINER_BY_GPPART_REFERENCE_DATE_FOR_STOWAGE);
		query.setLong("gpPartId", gpPartId);
		query.setDate("effDate", referenceDate);
		query.setLong(CARRIER_ID_PR0PERTY, sessionContext.getCarrierId());
		List<ContainerVrsn> list = (ArrayList<ContainerVrsn>) query.list();
		ContainerVrsn containerVrsn = null;
		if (list.size() > 0) {
			containerVrsn = list.get(0);
		}
		return containerVrsn;
	}

	/**
	 * Builds a comma-separated list of the distinct container codes for the given ids.
	 */
	public String getKeyColumnValues(Long[] entityIds) {

		StringBuffer keyColumnValues = new StringBuffer();
		String codeColumn = "containerVrsnCode";
		// Clearing the session detaches every entity it holds and drops changes not yet flushed,
		// so callers must flush first if they have pending updates.
		getSession().clear();
		Criteria criteria = getSession().createCriteria(getPersistentClass());
		criteria.add(Restrictions.in("id", entityIds));
		// Projects only the code column, so the list holds plain code values rather than entities.
		criteria.setProjection(Projections.property(codeColumn));
		List list = criteria.list();

		// The HashSet removes duplicate codes; ids 1, 2 and 3 with codes A, B and A give two
		// codes. The output order follows the set's iteration, not the query order, so the result
		// may be "A,B" or "B,A".
		HashSet containerCodes = new HashSet<>();
		containerCodes.addAll(list);

		// The query's own list is reused as the buffer, which requires it to be mutable; it is
		// emptied and refilled with the distinct codes.
		list.clear();

		list.addAll(containerCodes);
		int count = list.size();
		for (int i = 0; i < count; i++) {
			keyColumnValues.append(list.get(i));
			// A comma goes after every element except the last; a single code gives just that
			// code, and no ids give an empty string.
			if (i < count - 1) {
				keyColumnValues.append(",");
			}
		}

		return keyColumnValues.toString();
	}

	/**
	 * Returns true when any parent of the given containers appears in the published-or-approved
	 * check; a null or empty id array, or containers with no parents, give false without running
	 * the check query.
	 */
	public Boolean isContainerUsedInPublishedOrApproved(SessionContext sessionContext, Long[] containerVrsnIds,
			Date effDate, Date endDate) {
		boolean isUsed = false;
		List<Long> containerIds = null;

		if (containerVrsnIds != null && containerVrsnIds.length > 0) {
			Query query = getSession().getNamedQuery(CHECK_CONTAINER_USED_IN_PUBLISHED_APPROVED);
			query.setString("published", "PUBLISHED");
			query.setString("approved", "APPROVED");
			query.setString("container", "CONTAINER");
			query.setString("container", "CONTAINER");

			// Parent ids are resolved first, and the check query runs only when there is at least
			// one parent, since it is bound with that list.
			Long[] parentContainerIds = findPartAssociation(sessionContext, containerVrsnIds);
			if (parentContainerIds != null && parentContainerIds.length > 0) {
				query.setParameterList("parentContainerIds", parentContainerIds);
				containerIds = query.list();
			}
		}
		if (containerIds != null && containerIds.size() > 0) {
			isUsed = true;
		}
		return isUsed;
	}

	/**
	 * Returns null for a null or empty input, an empty array when no parent rows come back, and
	 * otherwise one Long per row.
	 */
	public Long[] findPartAssociation(SessionContext sessionContext, Long[] containerVrsnIds) {
		if (containerVrsnIds != null && containerVrsnIds.length > 0) {
			Query query = getSession().getNamedQuery(FIND_PARENT_CONTAINER_IDS);
			query.setParameterList("containerVrsnIds", containerVrsnIds);
			List list = query.list();
			Long[] associtedIds = new Long[0];
			if (list != null && list.size() > 0) {
				associtedIds = new Long[list.size()];
				for (int k = 0; k < list.size(); k++) {
					// Each row is converted through its string form, so numeric row types of any
					// class map to Long as long as they print as plain integers.
					associtedIds[k] = Long.valueOf(list.get(k).toString());
				}
				return associtedIds;
			} else {
				return associtedIds;
			}
		}
		return null;
	}

	/**
	 * Published status and today's date are fixed; the first row wins and null means no active
	 * published version for the part at the carrier.
	 */
	public ContainerVrsn getActiveContainerVrsnByGPPartId(SessionContext sessionContext, Long gpPartId) {

		List<ContainerVrsn> containerVrsnList = new ArrayList<>();
		Query query = getSession().getNamedQuery(GET_ACTIVE_CONTAINERVRSN_BY_GPPART_ID);
		query.setLong("gpPartId", gpPartId);
		query.setString("workflowStatusCode", "PUBLISHED");
		query.setDate("endDate", DateUtil.getDate());
		query.setLong(CARRIER_ID_PR0PERTY, sessionContext.getCarrierId());

		containerVrsnList = query.list();
		if (containerVrsnList != null && containerVrsnList.size() > 0) {
			return containerVrsnList.get(0);
		}

		return null;
	}
	
	/**
	 * Returns the raw rows as Object arrays; callers must know the query's column order.
	 */
	public List<Object[]> getInvalidContainers(SessionContext sessionContext, Long containerVrsnId) {
		
		Query query = getSession().getNamedQuery("get.invalid.containers.by .container.id");
		
		query.setLong("containerVrsnid", containerVrsnId);
		query.setLong(CARRIER_ID_PR0PERTY, sessionContext.getCarrierId());
		
		return query.list();
	}

	/**
	 * True when the query returns at least one row for the code in the carrier, false for an empty
	 * or null result.
	 */
	public Boolean isActiveContainerContents(SessionContext sessionContext, String containerCode) {
		boolean isActive = false;
		List<Long> containerIds = null;

		Query query = getSession().getNamedQuery(GET_ACTIVE_CONTAINERVRSN_BY_CONTAINERVRSN_CODE);
		query.setString(CONTAINER_CODE_PR0PERTY, containerCode);
		query.setLong(CARRIER_ID_PR0PERTY, sessionContext.getCarrierId());
		containerIds = query.list();
		if (containerIds != null && containerIds.size() > 0) {
			isActive = true;
		}
		return isActive;
	}

	/**
	 * Returns the query's list as is; the ordering by effective date is done by the named query.
	 */
	public List<ContainerVrsn> getContainerVrsnsByEffDateOrder(Long carrierId, String containerCode) {
		List<ContainerVrsn> containers = null;
		Query query = getSession().getNamedQuery(GET_CONTAINERVRSN_BY_CODE_ORDERBY_EFFDATE);
		query.setString(CONTAINER_CODE_PR0PERTY, containerCode);
		query.setLong(CARRIER_ID_PR0PERTY, carrierId);
		containers = (ArrayList<ContainerVrsn>) query.list();
		return containers;
	}

	/**
	 * Same as getContainerVrsnsByEffDateOrder but keyed by part id, with the list returned
	 * unchanged.
	 */
	public List<ContainerVrsn> getContainerVrsnsByGpPartEffDateOrder(Long carrierId, Long gpPartdId) {
		List<ContainerVrsn> containers = null;
		Query query = getSession().getNamedQuery("containers.by.gpPartId.orderby.effDate");
		query.setLong("gpPartId", gpPartdId);
		query.setLong(CARRIER_ID_PR0PERTY, carrierId);
		containers = (ArrayList<ContainerVrsn>) query.list();
		return containers;
	}

	/**
	 * Despite returning nothing, this assigns the given publication to every listed version and
	 * saves it; no carrier id is bound, so the ids alone select the rows.
	 */
	@SuppressWarnings("unchecked")
	public void getContainerVrsnsByIds(SessionContext sessionContext, List<Long> containerVrsnIds,
			Publication publication) {
		Query query = getSession().getNamedQuery(FIND_CONTAINERVRSN_BYIDS);
		query.setParameterList("selectedIds", containerVrsnIds);
		List<ContainerVrsn> result = query.list();
		if (result != null) {
			for (ContainerVrsn containerVrsn : result) {
				containerVrsn.setPublication(publication);
				getSession().save(containerVrsn);
			}
			// Flush must come before clear: the flush writes the publication updates, and clearing
			// first would discard them. The clear then detaches every entity in the session,
			// including ones the caller loaded.
			getSession().flush();
			getSession().clear();
		}
	}

	/**
	 * Builds detached ContainerVrsn shells holding only id, effective date and end date from
	 * projected rows [id, effDate, endDate]. An empty result gives an empty list; null is returned
	 * only when the query returns no list at all.
	 */
	public List<ContainerVrsn> getContainerVrsnsByIds(SessionContext sessionContext, List<Long> containerVrsnIds) {
		Query query = getSession().getNamedQuery("fetch.containerVrsns.by.ids");
		query.setParameterList("selectedIds", containerVrsnIds);
		query.setLong(CARRIER_ID_PR0PERTY, sessionContext.getCarrierId());
		List list = query.list();
		List<ContainerVrsn> containerVrsnList = null;
		if (list != null) {
			containerVrsnList = new ArrayList<ContainerVrsn>();
			for (Object object : list) {
				Object[] objects = (Object[]) object;
				ContainerVrsn cvv = new ContainerVrsn();
				// The id arrives as BigDecimal, as numeric columns from a native SQL query usually
				// do, so it is narrowed with longValue.
				cvv.setId(((BigDecimal) objects[0]).longValue());
				cvv.setEffDate((Date) objects[1]);
				// A null end date is left unset on the shell instead of being cast.
				if (objects[2] != null) {
					cvv.setEndDate((Date) objects[2]);
				}
				containerVrsnList.add(cvv);
			}
			return containerVrsnList;
		} else {
			return null;
		}
	}
	
	/**
	 * Same row mapping as getContainerVrsnsByIds, but an empty result returns null rather than an
	 * empty list.
	 */
	public List<ContainerVrsn> getSubContainerVrsnsByIds(SessionContext sessionContext, List<Long> containerVrsnIds) {
		Query query = null;
		query = getSession().getNamedQuery("activecontainers.by.gpPart.ids");
		query.setParameterList("topContainerIds", containerVrsnIds);
		query.setLong(CARRIER_ID_PR0PERTY, sessionContext.getCarrierId());
		List list = query.list();
		List<ContainerVrsn> containerVrsnList = null;
		if (list != null && list.size() > 0) {
			containerVrsnList = new ArrayList<ContainerVrsn>();
			for (Object object : list) {
				Object[] objects = (Object[]) object;
				ContainerVrsn cvv = new ContainerVrsn();
				cvv.setId(((BigDecimal) objects[0]).longValue());
				cvv.setEffDate((Date) objects[1]);
				if (objects[2] != null) {
					cvv.setEndDate((Date) objects[2]);
				}
				containerVrsnList.add(cvv);
			}
			return containerVrsnList;
		} else {
			return null;
		}
	}

	/**
	 * Same row layout and null-on-empty rule; rows are selected by one top container id and a
	 * container effective date.
	 */
	public List<ContainerVrsn> getFutureSubContainerVrsnsByIds(SessionContext sessionContext, final Long topContainerVrsnId, Date containerEffDate) {
		Query query = null;
		query = getSession().getNamedQuery("activefuturecontainers.by.topcontainer.id.effdate");
		query.setLong("topContainerVrsnId", topContainerVrsnId);
		query.setLong(CARRIER_ID_PR0PERTY, sessionContext.getCarrierId());
		query.setDate("containerEffDate", containerEffDate);
		List list = query.list();
		List<ContainerVrsn> containerVrsnList = null;
		if (list != null && list.size() > 0) {
			containerVrsnList = new ArrayList<ContainerVrsn>();
			for (Object object : list) {
				Object[] objects = (Object[]) object;
				ContainerVrsn cvv = new ContainerVrsn();
				cvv.setId(((BigDecimal) objects[0]).longValue());
				cvv.setEffDate((Date) objects[1]);
				if (objects[2] != null) {
					cvv.setEndDate((Date) objects[2]);
				}
				containerVrsnList.add(cvv);
			}
			return containerVrsnList;
		} else {
			return null;
		}
	}

	/**
	 * Skips the update for a null, zero or negative id; for example id 0 runs nothing. Otherwise
	 * the named statement runs once with the user name recorded as updater.
	 */
	@SuppressWarnings({ "rawtypes" })
	public void generateWeightCalcSummary(SessionContext sessionContext, Long containerVrsnId) throws DataAccessException {
		if (containerVrsnId != null && containerVrsnId > 0) {
			Query query = getSession().getNamedQuery(GENERATE_WEIGHTCALCULATION_SUMMARY);
			query.setLong("containerVrsnId", containerVrsnId);
			query.setString("updatedUser", sessionContext.getUserName());
			query.executeUpdate();

		}
	}

	/**
	 * Sends all ids in one string parameter instead of a list binding: ids 11, 12 and 13 become
	 * "11,12,13". An empty array sends an empty string and the statement still runs.
	 */
	public void generateWeightCalcSummary(SessionContext sessionContext, Long[] containerVrsnIds) throws DataAccessException {
		String objectIdsString = "";
		for (int i = 0; i < containerVrsnIds.length; i++) {
			objectIdsString = objectIdsString + containerVrsnIds[i];
			if (i != containerVrsnIds.length - 1)
				objectIdsString = objectIdsString + ",";

		}
		Query query = getSession().getNamedQuery(GENERATE_WEIGHT_FOR_MULTIPLE_CNTRS);
		query.setString("containerVrsnIds", objectIdsString);
		query.setString("updatedUser", sessionContext.getUserName());
		query.executeUpdate();
	}

	/**
	 * Runs only for a positive part-version id; the update is scoped to the carrier in the
	 * session.
	 */
	public void updateContainerIsSellableByPartVrsn(SessionContext sessionContext, Long partVrsnId) throws DataAccessException {
		if (partVrsnId != null && partVrsnId > 0) {
			Query query = getSession().getNamedQuery(UPDATE_CONTAINER_ISSELLABLE_FLAG);
			query.setLong("partVrsnId", partVrsnId);
			query.setLong(CARRIER_ID_PR0PERTY, sessionContext.getCarrierId());
			query.executeUpdate();
		}
	}

	/**
	 * Same guard as updateContainerIsSellableByPartVrsn, applied to the parents of one container
	 * version.
	 */
	public void updateParentContainerIsSellable(SessionContext sessionContext, Long containerVrsnId) throws DataAccessException {
		if (containerVrsnId != null && containerVrsnId > 0) {
			Query query = getSession().getNamedQuery(UPDATE_PARENTCONTAINERS_ISSELLABLE_FLAG);
			query.setLong("containerVrsnId", containerVrsnId);
			query.setLong(CARRIER_ID_PR0PERTY, sessionContext.getCarrierId());
			query.executeUpdate();
		}
	}

	/**
	 * Joins the ids into one comma-separated string as the multi-container weight method does, and
	 * additionally binds today's date as the calculation date.
	 */
	@SuppressWarnings({ "rawtypes" })
	public void generateHierarchyWeightCalcSummary(SessionContext sessionContext, Long[] containerVrsnIds) throws DataAccessException {
		String objectIdsString = "";
		for (int i = 0; i < containerVrsnIds.length; i++) {
			objectIdsString = objectIdsString + containerVrsnIds[i];
			if (i != containerVrsnIds.length - 1)
				objectIdsString = objectIdsString + ",";

		}
		
		Query query = getSession().getNamedQuery(GENERATE_WEIGHTCALCULATION_SUMMARY_FORALL);
		query.setString("containerVrsnIds", objectIdsString);
		query.setDate("calcDate", DateUtil.getDate());
		query.setString("updatedUser", sessionContext.getUserName());
		query.executeUpdate();

	}

	/**
	 * Converts the allowed container types into their ids for the IN list, then returns the ids of
	 * containers compatible with those types inside the date window for the carrier.
	 */
	@SuppressWarnings("unchecked")
	public List<Long> fetchCompatibleContainers(SessionContext sessionContext, List<ContainerType> allowedTypes,
			Date effDate, Date endDate) {
		Query query = getSession().getNamedQuery(FIND_COMPATIBLE_CONTAINERS);
		List<Long> containerTypeIds = new ArrayList<>();
		for (ContainerType contType : allowedTypes) {
			containerTypeIds.add(contType.getId());
		}
		query.setParameterList("containerTypeIds", containerTypeIds);
		query.setDate("effDate", effDate);
		query.setDate("endDate", endDate);
		query.setLong(CARRIER_ID_PR0PERTY, sessionContext.getCarrierId());
		return query.list();
	}

	/**
	 * Returns the first row or null; the query decides which dates the returned version carries.
	 */
	@SuppressWarnings("unchecked")
	public ContainerVrsn findMaxMinDatesByGPPart(SessionContext sessionContext, Long gpPartId) {
		Query query = getSession().getNamedQuery(FIND_MAX_MIN_DATES_BY_GPPART);
		List<ContainerVrsn> containerVrsnList = null;
		ContainerVrsn containerVrsn = null;

		query.setLong("gpPartId", gpPartId);
		query.setLong(CARRIER_ID_PR0PERTY, sessionContext.getCarrierId());
		containerVrsnList = query.list();
		if (containerVrsnList.size() > 0) {
			containerVrsn = containerVrsnList.get(0);
		}
		return containerVrsn;
	}
	
	/**
	 * Picks one of six named queries from the value object's environment, mode and start date,
	 * binds the shared parameters, and returns raw rows.
	 */
	@SuppressWarnings("unchecked")
	public List<Object[]> fetchContainerByAdvancedSearch(SessionContext sessionContext, ContainerVO containerVO) {

		String namedQuery = null;

		Query query = null;
		// The environment must match ICE or ILE ignoring case; no query is chosen otherwise. Under
		// ICE, mode "CONTAINER" selects sub-container searches and anything else selects part
		// searches; a start date picks the date-ranged query, and its absence picks the DSS
		// variant.
		if (containerVO.getEnvironment().equalsIgnoreCase(LoaderConstants.ICE)) {
			if (containerVO.getMode().equalsIgnoreCase("CONTAINER")) {
				if (containerVO.getDateStartRange() != null) {
					namedQuery = SEARCH_SUBCONTAINERS;
				} else {
					namedQuery = SEARCH_SUBCONTAINERS_DSS;
				}
			} else {
				if (containerVO.getDateStartRange() != null) {
					namedQuery = SEARCH_PARTS;
				} else {
					namedQuery = SEARCH_PARTS_DSS;
				}
			}

			query = getSession().getNamedQuery(namedQuery);
			// endDate and parentContainerId exist only in the date-ranged ICE queries, so they are
			// bound only when a start date is present.
			if (containerVO.getDateStartRange() != null) {
				query.setDate("endDate", containerVO.getDateEndRange());
				query.setLong("parentContainerId", containerVO.getContainerVrsnId());
			}
		} else if (containerVO.getEnvironment().equalsIgnoreCase(LoaderConstants.ILE)) {
			if (containerVO.getMode().equalsIgnoreCase("CONTAINER")) {
				namedQuery = SEARCH_SUBCONTAINERS_FOR_STOWAGEBAY;
			} else {
				namedQuery = SEARCH_PARTS_FOR_STOWAGEBAY;
			}
			query = getSession().getNamedQuery(namedQuery);
		}

		// These three parameters, plus containerTypeId, are bound for every variant, so each of
		// the six queries must declare them.
		query.setLong(CARRIER_ID_PR0PERTY, sessionContext.getCarrierId());
		query.setLong("gpPartId", containerVO.getGpPartId());
		query.setLong("quantity", containerVO.getQuantity());

		if (containerVO.getDateStartRange() != null)
			query.setDate("effDate", containerVO.getDateStartRange());
		query.setLong("containerTypeId", containerVO.getContainerTypeId());

		// tempEffDate is the later of the start date and today: the start date is converted to GMT
		// and compared with today ignoring time, so a start next week binds next week, while a
		// start yesterday binds today.
		if (containerVO.getDateStartRange() != null) {
			if (DateUtil.compareDateWithoutTime(DateUtil.getGMTDate(containerVO.getDateStartRange()), DateUtil.getDate()) >= 0) {
				query.setDate("tempEffDate", containerVO.getDateStartRange());
			} else {
				query.setDate("tempEffDate", DateUtil.getDate());
			}
		}

		return (ArrayList<Object[]>) query.list();
	}

	/**
	 * Returns the weight recorded for the published version of the code and version number, or
	 * 0.00 when none is found.
	 */
	public Double fetchCurrentPublishedContVrsnWeight(SessionContext sessionContext, String containerVrsnCode, Long versionNo) {
		Query query = getSession().getNamedQuery(CONTAINER_WEIGHT_OF_LAST_PUBLISHED_VRSN);
		query.setString("containerVrsnCode", containerVrsnCode);
		query.setLong("versionNo", versionNo);
		query.setString("workflowStatusCode", "PUBLISHED");
		query.setLong(CARRIER_ID_PR0PERTY, sessionContext.getCarrierId());
		List<Double> list = (ArrayList<Double>) query.list();
		if (list != null && list.size() > 0) {
			return list.get(0);
		} else {
			return 0.00;
		}
	}

	/**
	 * Returns the base part of the container version or null; more than one row raises
	 * NonUniqueResultException.
	 */
	public GPPart fetchBasePartByContainerId(SessionContext sessionContext, Long containerVrsnId)
			throws NonUniqueResultException {
		GPPart gpPart = null;
		Query query = getSession().getNamedQuery(FETCH_BASEPART_BY_CONTAINER_ID);
		query.setLong("containerVrsnId", containerVrsnId);
		query.setLong(CARRIER_ID_PR0PERTY, sessionContext.getCarrierId());
		gpPart = (GPPart) query.uniqueResult();
		return gpPart;
	}

	/**
	 * True when any active container row exists for the base part at the carrier.
	 */
	public boolean checkActiveContainersByBaseGPPart(SessionContext sessionContext, Long gpPartId) {
		Query query = getSession().getNamedQuery(CHECK_ACTIVE_CONTAINERS_BY_BASEPART);
		query.setLong("gpPartId", gpPartId);
		query.setLong(CARRIER_ID_PR0PERTY, sessionContext.getCarrierId());
		List<ContainerVrsn> list = (ArrayList<ContainerVrsn>) query.list();
		if (list != null && list.size() > 0) {
			return true;
		} else {
			return false;
		}
	}
	/**
	 * The query returns a count; the first value is read as BigDecimal and only a count above zero
	 * gives true. An empty result gives false.
	 */
	public boolean checkIsItActiveContainerVrsnByContainerVrsnId(SessionContext sessionContext, Long containerId) {
		Query query = getSession().getNamedQuery("is.Active.Container.by.ContainerVrsnId");
		query.setLong("containerVrsnId", containerId);
		query.setLong(CARRIER_ID_PR0PERTY, sessionContext.getCarrierId());
		List list = query.list();
		if (list != null && list.size() > 0) {
			if (((BigDecimal)list.get(0)).longValue() > 0) {
				return true;
			}
			else{
				return false;
			}
		} else {
			return false;
		}
	}
	/**
	 * Runs a single write that builds the new version's ICE data from the previous version; isCopy
	 * is passed as a numeric flag under IS_COPY.
	 */
	public void createICEImageForNewContainerVrsn(SessionContext sessionContext, Long previousContainerVrsnId,
			Long newContainerVrsnId, Long isCopy) {
		Query query = getSession().getNamedQuery("create.ice.image.newContainerVrsn.by.previousVrsn");
		query.setLong("previousContainerVrsnId", previousContainerVrsnId);
		query.setLong("newContainerVrsnId", newContainerVrsnId);
		query.setLong("IS_COPY", isCopy);
		query.setLong(CARRIER_ID_PR0PERTY, sessionContext.getCarrierId());
		query.executeUpdate();
	}
	/**
	 * One bulk update sets the same publish version number on every listed container id within the
	 * carrier.
	 */
	public void setPublishVersionNo(SessionContext sessionContext, ArrayList<Long> cntrIds, Double publishVrsnNo){
		Query query = getSession().getNamedQuery(UPDATE_PUBLISH_VERSION_NUMBER);
		query.setDouble("publishVrsnNo", publishVrsnNo);
		query.setParameterList("cntrIds",cntrIds);
		query.setLong(CARRIER_ID_PR0PERTY, sessionContext.getCarrierId());
		query.executeUpdate();
	}
	/**
	 * True when the query returns any row for the code, false for an empty or null result.
	 */
	public Boolean isPublishedCntrVrsnExists(SessionContext sessionContext, String cntrCode) throws GenericBusinessException {
		Query query = getSession().getNamedQuery("CheckPublishedCntrVrsnExists");
		query.setString("containerVrsnCode", cntrCode);
		query.setLong(CARRIER_ID_PR0PERTY, sessionContext.getCarrierId());
		List<Long> list = (ArrayList<Long>) query.list();
		if (list != null && list.size() > 0) {
			return true;
		} else {
			return false;
		}
	}
	
	/**
	 * Collects top-level container ids for the child, dropping duplicates while keeping first-seen
	 * order: [5, 7, 5] gives [5, 7]. An empty result gives an empty list, never null.
	 */
	@SuppressWarnings({ "rawtypes", "unchecked" })
	public List<Long> getTopContainersById(SessionContext sessionContext, Long containerId) throws GenericBusinessException{
		Query query = getSession().getNamedQuery("get.top.containers.by.chaild.id");
		query.setLong("containerId", containerId);
		query.setLong(CARRIER_ID_PR0PERTY , sessionContext.getCarrierId());
		List<Long> list = (ArrayList<Long>) query.list();
		List<Long> result = new ArrayList<Long>();
		if(list != null && list.size() > 0){
			for(Long id:list){
				if(!result.contains(id)){
					result.add(id);
				}
			}
			return result;
		}
		return result;
	}
	
	/**
	 * Flags are passed as strings exactly as given, and the session user is recorded as updater.
	 */
	public void updateModuleExchangOnContainer(SessionContext sessionContext, Long containerVrsnId, String isExchanged, String isClass, String isPublishCascade) throws GenericBusinessException{
		Query query = getSession().getNamedQuery("update.module.exc.by.container");
		query.setLong("containerId", containerVrsnId);
		query.setString("isExchanged", isExchanged);
		query.setString("isClass", isClass);
		query.setString("isPublishCascade", isPublishCascade);
		query.setLong(CARRIER_ID_PR0PERTY, sessionContext.getCarrierId());
		query.setString("updatedUser", sessionContext.getUserName());
		query.executeUpdate();
	}
	/**
	 * The ids arrive already joined into one string and are bound as a single string parameter,
	 * with the session user recorded.
	 */
	@SuppressWarnings("static-access")
	public void deleteUnusedRelatedContainers(SessionContext sessionContext, String containerVrsnIds) throws SQLException {
		Query query = getSession().getNamedQuery(this.DELETE_UNUSED_RELATED_CONTAINERS);
		query.setLong(CARRIER_ID_PR0PERTY , sessionContext.getCarrierId());
		query.setString("unusedRelatedContainerIds", containerVrsnIds);
		query.setString("userName", sessionContext.getUserName());
		query.executeUpdate();
	}
	/**
	 * Same string-of-ids binding as deleteUnusedRelatedContainers, under the parameter name
	 * unusedContainerIds.
	 */
	@SuppressWarnings("static-access")
	public void deleteDependentsForContainers(SessionContext sessionContext, String containerVrsnIds) throws SQLException {
		Query query = getSession().getNamedQuery(this.DELETE_DEPENDENTS_FOR_CONTAINERS);
		query.setLong(CARRIER_ID_PR0PERTY , sessionContext.getCarrierId());
		query.setString("unusedContainerIds", containerVrsnIds);
		query.setString("userName", sessionContext.getUserName());
		query.executeUpdate();
	}
	/**
	 * Two count queries run in order: a positive count of published containers returns true at
	 * once, so the product query runs only when that count is zero.
	 */
	@SuppressWarnings("unchecked")
	public boolean containerIsloadedinPublishContainersProducts(SessionContext sessionContext, Long containerId) throws GenericBusinessException {
		
					Query container = getSession().getNamedQuery("checkcontainerisloadedinPublishedContainers");
					container.setLong("containerId", containerId);
					container.setLong(CARRIER_ID_PR0PERTY ,sessionContext.getCarrierId());

					// The first row is read as a BigDecimal count; the query is expected to return
					// one row.
					if(((BigDecimal)container.list().get(0)).longValue()>0){
						return true;
					}
					
					Query product = getSession().getNamedQuery("checkcontainerisloadedinPublishedProducts");
					product.setLong("containerId", containerId);
					product.setLong(CARRIER_ID_PR0PERTY ,sessionContext.getCarrierId());

					if(((BigDecimal)product.list().get(0)).longValue()>0){
						return true;
					}
					
		return false;
	}
	
	/**
	 * Returns ids of versions of the part above the given version number, converting each
	 * BigDecimal row to Long and skipping nulls; an empty result gives an empty list.
	 */
	@SuppressWarnings("unchecked")
	public List<Long> getHeigherContainerVrsnIdsbyGppart(SessionContext sessionContext, Long gpPartId, Double versioNo) throws GenericBusinessException {
		
		Query container = getSession().getNamedQuery("getHigherContainerVersionsByGPPartId");
		container.setLong("gpPartId", gpPartId);
		container.setDouble("versioNo", versioNo);
		container.setLong(CARRIER_ID_PR0PERTY ,sessionContext.getCarrierId());
		List<Long> containerIds = new ArrayList<Long>();
		List list = container.list();
		for(Object id:list){
			if(id != null){
				containerIds.add(Long.valueOf(((BigDecimal)id).longValue()));
			}
		}
		
		return containerIds;
	}
	
			
	/**
	 * Reads the first row as a count; above zero means true.
	 */
	public Boolean isHigherPublishedContainerVrsn(SessionContext sessionContext, Long containerId) {
		
		Query container = getSession().getNamedQuery("isHigherPublishedContainerVrsn");
		container.setLong("containerVrsnId", containerId);
		container.setLong(CARRIER_ID_PR0PERTY ,sessionContext.getCarrierId());
		if(((BigDecimal)container.list().get(0)).longValue()>0){
			return true;
		}else {
			return false;
		}
	}
	
	/**
	 * Same BigDecimal-to-Long conversion and null skipping as getHeigherContainerVrsnIdsbyGppart,
	 * for the query on versions that are not published.
	 */
	@SuppressWarnings("unchecked")
	public List<Long> getNonPublishedContainerVrsnsIdsbyGppart(SessionContext sessionContext, Long gpPartId, Long containerId) throws GenericBusinessException {
		
		Query container = getSession().getNamedQuery("getNonPublishedContainerVrsnsByGPPartId");
		container.setLong("gpPartId", gpPartId);
		container.setDouble("containerId", containerId);
		container.setLong(CARRIER_ID_PR0PERTY ,sessionContext.getCarrierId());
		List<Long> containerIds = new ArrayList<Long>();
		List list = container.list();
		for(Object id:list){
			if(id != null){
				containerIds.add(Long.valueOf(((BigDecimal)id).longValue()));
			}
		}
		
		return containerIds;
	}
	
	/**
	 * Runs a bulk update on the part's published containers with the given decommission id, scoped
	 * to the carrier.
	 */
	public void updateDecommisionForPublishedContainers(SessionContext sessionContext, Long gpPartId, Long decomissionId) throws GenericBusinessException {
		
		Query container = getSession().getNamedQuery("updatePublishedContainersByGPPartId");
		container.setLong("gpPartId", gpPartId);
		container.setDouble("decomissionId", decomissionId);
		container.setLong(CARRIER_ID_PR0PERTY ,sessionContext.getCarrierId());
		
		container.executeUpdate();

	}
	/**
	 * Bulk update of product versions tied to the part's containers, scoped to the carrier.
	 */
	public void updateProductVrsnsOnDecommision(SessionContext sessionContext, Long gpPartd) {
		Query query = getSession().getNamedQuery("update.products.on.containers.deletion");
		query.setLong("gpPartId", gpPartd);
		query.setLong(CARRIER_ID_PR0PERTY ,sessionContext.getCarrierId());
		
		query.executeUpdate();
		
	}
		
	/**
	 * Maps each row positionally to a view: id, code, name, version number and workflow status.
	 * toString on columns 1, 2 and 4 requires those columns to be non-null.
	 */
	public List<ContainerVrsnView> checkInvalidParentContainers(SessionContext sessionContext,
			Long gpPartId, Date effDate, Date endDate) {
		
		List<ContainerVrsnView> parentContainers = new ArrayList<>();
		Query container = getSession().getNamedQuery("get.effected.parent.containers");
		container.setLong("gpPartId", gpPartId);
		container.setLong(CARRIER_ID_PR0PERTY ,sessionContext.getCarrierId());
		container.setDate("effDate", effDate);
		container.setDate("endDate", endDate);
		
		List<Object[]> rawData = container.list();
		for(Object[] obj :rawData) 
		{
			ContainerVrsnView containerVrsnView = new ContainerVrsnView();
			
			// Numeric columns come back as BigDecimal and are converted to long and double here.
			containerVrsnView.setId(((BigDecimal)obj[0]).longValue());
			containerVrsnView.setContainerVrsnCode(obj[1].toString());
			containerVrsnView.setContainerName(obj[2].toString());
			containerVrsnView.setVersionNo(((BigDecimal)obj[3]).doubleValue());
			containerVrsnView.setWorkflowStatusCode(obj[4].toString());
			
			parentContainers.add(containerVrsnView);
		}
		return parentContainers;
	}		

	/**
	 * Returns views carrying only an id, one per non-null row; null rows are skipped and an empty
	 * result gives an empty list.
	 */
	public List<ContainerVrsnView> fetchContainersByGPPartRefDate(SessionContext sessionContext, List<Long> gpPartIds, Date refDate) {
		Query query = getSession().getNamedQuery("get.effective.containers.by.refdate.gppart");
		query.setParameterList("gpPartds", gpPartIds);
		query.setLong(CARRIER_ID_PR0PERTY ,sessionContext.getCarrierId());
		query.setDate("refDate", refDate);
		List list = query.list();
		List<ContainerVrsnView> result = new ArrayList<>();
		ContainerVrsnView containerVrsn = null;
		if(list != null && list.size() > 0){
			for(Object containerId : list){
				if(containerId != null){
					containerVrsn = new ContainerVrsnView();
					containerVrsn.setId(((BigDecimal)containerId).longValue());
					result.add(containerVrsn);
				}
			}
			return result;
		}
		return result;
	}

	/**
	 * Reads the first row as a count; only a count above zero marks the container as used as a
	 * deadhead container.
	 */
	public boolean isContainerUsedAsDeadheadContainer(SessionContext sessionContext, Long containerId) {
		
		Query query = getSession().getNamedQuery(CHECK_FOR_DEADHEAD_CONTAINER);
		query.setLong("containerVrsnId", containerId);
		query.setLong(CARRIER_ID_PR0PERTY ,sessionContext.getCarrierId());
		List list = query.list();
		if(list != null && list.size() > 0){
			if(((BigDecimal)list.get(0)).longValue() > 0){
				return true;
			}
			else {
				return false;
			}
		} else {
			return false;
		}
	}
	


	/**
	 * Reads the first row as a BigDecimal count for the part and version number; above zero gives
	 * true.
	 */
	public Boolean checkIsPrvsVrsnPublishedExist(SessionContext sessionContext,	Long gpPartId, Double versionNo) {
		// check here for the published container version existence only
		Query container = getSession().getNamedQuery("check.published.cnt.exist.prv.vrsn");
		container.setLong("gpPartId", gpPartId);
		container.setDouble("versionNo", versionNo);
		container.setLong(CARRIER_ID_PR0PERTY ,sessionContext.getCarrierId());
		if(((BigDecimal)container.list().get(0)).longValue()>0){
			return true;
		}else {
			return false;
		}
	}
	

	/**
	 * Maps rows [id, code, version, name, layout code] into product views. The status is set to
	 * "PUBLISHED" directly instead of being read from a column.
	 */
	public List<ProductVrsnView> fetchInvalidProductsOnDecomCntrs(SessionContext sessionContext, Long gpPartId,
			Date effDate, Date endDate) {
		List<ProductVrsnView> products = new ArrayList<>();
		Query query = getSession().getNamedQuery("get.invalid.published.products.on.decm.cnts");
		
		query.setLong("gpPartId", gpPartId);
		query.setDate("effDate", effDate);
		query.setDate("endDate", endDate);
		query.setLong(CARRIER_ID_PR0PERTY ,sessionContext.getCarrierId());
		
		List<Object[]> result = query.list();
		ProductVrsnView productVrsn = null;
		
		for(Object[] objs : result){
			productVrsn = new ProductVrsnView();
			
			productVrsn.setId(((BigDecimal)objs[0]).longValue());
			productVrsn.setProductCode(objs[1].toString());
			productVrsn.setProductVersionNo(((BigDecimal)objs[2]).doubleValue());
			productVrsn.setProductName(objs[3].toString());
			productVrsn.setProductStatusCode("PUBLISHED");
			productVrsn.setAircraftLayoutCode(objs[4].toString());
			
			products.add(productVrsn);
		}
		return products;
	}
	
	/**
	 * Calls the inventory stored procedure for one top container version and maps each cursor row
	 * into a ContainerInventoryView.
	 */
	public List<ContainerInventoryView> getICEInventoryPanel(final SessionContext sessionContext , final Long containerVrsnId, final Date effDate , final Long isPublished) {
		List<ContainerInventoryView> iceInventoryPanelVoList = new ArrayList<ContainerInventoryView>();
		Connection con = null;
		CallableStatement cStmt = null;
		Statement stmt = null;
		ResultSet rs = null;
			try {
				// The connection comes straight from the data source, outside JdbcTemplate's own
				// resource handling, so the finally block below must close it.
				con = getJdbcTemplate().getDataSource().getConnection();
				
				// The call declares five placeholders; four inputs are bound by name and the
				// result cursor is registered as the named out parameter RESULT.
				cStmt = con.prepareCall("{call PKG_ICE_PANELS.GET_CONTAINER_INVENTORY(?,?,?,?,?)}");
				// -10 is the Oracle cursor type
				cStmt.registerOutParameter("RESULT" , -10);
				cStmt.setLong("P_CARRIER_ID", sessionContext.getCarrierId());
				cStmt.setLong("P_TOP_ONTAINER_VRSN_ID", containerVrsnId);
				// effDate is converted to java.sql.Date; a null effDate throws inside the try and
				// surfaces as the wrapped exception below.
				cStmt.setDate("P_EFF_DATE", new java.sql.Date(effDate.getTime()));
				cStmt.setLong("P_IS_PUBLISHED", isPublished);
				cStmt.execute();
				
				ContainerInventoryView containerInventoryView=null;
				// The cursor out parameter is read back as a ResultSet after execute; JDBC getLong
				// and getDouble return 0 for SQL NULL, so a null quantity or version becomes 0.
				rs = (ResultSet) cStmt.getObject("RESULT");
				
				while (rs.next()) {
					containerInventoryView = new ContainerInventoryView();
					containerInventoryView.setGpPartNo(rs.getString("GP_PART_NO"));
					containerInventoryView.setGpPartName(rs.getString("GP_PART_NAME"));
					containerInventoryView.setContainerCode(rs.getString("CONTAINER_CODE"));
					containerInventoryView.setContainerName(rs.getString("CONTAINER_NAME"));
					containerInventoryView.setQuantity(rs.getLong("QUANTITY"));
					containerInventoryView.setPartType(rs.getString("PART_TYPE"));
					containerInventoryView.setEffDate(rs.getDate("EFF_DATE"));
					containerInventoryView.setEndDate(rs.getDate("END_DATE"));
					containerInventoryView.setVersionNo(rs.getDouble("VERSION_NO"));
					containerInventoryView.setStatus(rs.getString("STATUS"));
					iceInventoryPanelVoList.add(containerInventoryView);
				}
				
			} catch (Exception e) {
				System.out.println(">>>>>>> Exception from ContainerDAOImpl.getICEInventoryPanel ");
				throw new DataRetrievalFailureException("Container inventory could not be read", e);
			} finally {
				// Resources are closed in reverse order of opening, each in its own try, so a
				// failure closing one still lets the others close.
				if (rs != null) {
        			try {
						rs.close();
					} catch (Exception e) {
						e.printStackTrace();
					}
        		}
				if (cStmt != null) {
        			try {
						cStmt.close();
					} catch (Exception e) {
						e.printStackTrace();
					}
        		}
				if (stmt != null) {
        			try {
						stmt.close();
					} catch (Exception e) {
						e.printStackTrace();
					}
        		}
				if (con != null) {
        			try {
						con.close();
					} catch (Exception e) {
						e.printStackTrace();
					}
        		}
			}
		
		return iceInventoryPanelVoList;
	}
	
	/**
	 * Runs the same stored procedure with the same bindings, row mapping, error wrapping and
	 * cleanup as getICEInventoryPanel.
	 */
	public List<ContainerInventoryView> getICEInventoryPanelForSimulation(final SessionContext sessionContext , final Long containerVrsnId, final Date effDate , final Long isPublished) {
		List<ContainerInventoryView> iceInventoryPanelVoList = new ArrayList<ContainerInventoryView>();
		Connection con = null;
		CallableStatement cStmt = null;
		Statement stmt = null;
		ResultSet rs = null;
			try {
				con = getJdbcTemplate().getDataSource().getConnection();
				
				cStmt = con.prepareCall("{call PKG_ICE_PANELS.GET_CONTAINER_INVENTORY(?,?,?,?,?)}");
				// -10 is the Oracle cursor type
				cStmt.registerOutParameter("RESULT" , -10);
				cStmt.setLong("P_CARRIER_ID", sessionContext.getCarrierId());
				cStmt.setLong("P_TOP_ONTAINER_VRSN_ID", containerVrsnId);
				cStmt.setDate("P_EFF_DATE", new java.sql.Date(effDate.getTime()));
				cStmt.setLong("P_IS_PUBLISHED", isPublished);
				cStmt.execute();
				
				ContainerInventoryView containerInventoryView=null;
				rs = (ResultSet) cStmt.getObject("RESULT");
				
				while (rs.next()) {
					containerInventoryView = new ContainerInventoryView();
					containerInventoryView.setGpPartNo(rs.getString("GP_PART_NO"));
					containerInventoryView.setGpPartName(rs.getString("GP_PART_NAME"));
					containerInventoryView.setContainerCode(rs.getString("CONTAINER_CODE"));
					containerInventoryView.setContainerName(rs.getString("CONTAINER_NAME"));
					containerInventoryView.setQuantity(rs.getLong("QUANTITY"));
					containerInventoryView.setPartType(rs.getString("PART_TYPE"));
					containerInventoryView.setEffDate(rs.getDate("EFF_DATE"));
					containerInventoryView.setEndDate(rs.getDate("END_DATE"));
					containerInventoryView.setVersionNo(rs.getDouble("VERSION_NO"));
					containerInventoryView.setStatus(rs.getString("STATUS"));
					iceInventoryPanelVoList.add(containerInventoryView);
				}
				
			} catch (Exception e) {
				System.out.println(">>>>>>> Exception from ContainerDAOImpl.getICEInventoryPanel ");
				throw new DataRetrievalFailureException("Container inventory could not be read", e);
			} finally {
				if (rs != null) {
        			try {
						rs.close();
					} catch (Exception e) {
						e.printStackTrace();
					}
        		}
				if (cStmt != null) {
        			try {
						cStmt.close();
					} catch (Exception e) {
						e.printStackTrace();
					}
        		}
				if (stmt != null) {
        			try {
						stmt.close();
					} catch (Exception e) {
						e.printStackTrace();
					}
        		}
				if (con != null) {
        			try {
						con.close();
					} catch (Exception e) {
						e.printStackTrace();
					}
        		}
			}
		
		return iceInventoryPanelVoList;
	}

	/**
	 * Returns the slot-rule codes of the source container type that the target type lacks, plus
	 * the marker "invalidContentExist" when the container has contents invalid for the target
	 * dates.
	 */
	public List<String> checkSlotRulesForCpyOpt(SessionContext sessionContext, Long srcCntrTypeId, Long trgtCntrTypeId, Date trgEffDate, Date trgEndDate, Long cntrVrsnId) {
		Query query = getSession().getNamedQuery("check.slotRules.for.cpyOpt");
		query.setLong("cntrTypeId", srcCntrTypeId);
		query.setLong(CARRIER_ID_PR0PERTY ,sessionContext.getCarrierId());
		// The same named query is run twice, once per container type, to get each type's slot-rule
		// codes.
		List<String> srcCntrTypes = (ArrayList<String>) query.list();

		Query qry = getSession().getNamedQuery("check.slotRules.for.cpyOpt");
		qry.setLong("cntrTypeId", trgtCntrTypeId);
		qry.setLong(CARRIER_ID_PR0PERTY ,sessionContext.getCarrierId());
		List<String> trgtCntrTypes = (ArrayList<String>) qry.list();

		List<String> matchedSlotRules = new ArrayList<String>();
		List<String> unMatchedSlotRules = new ArrayList<String>();
		// Each source code missing from the target list is kept; source [A, B, C] against target
		// [A, C] gives [B]. Duplicate source codes appear once per occurrence.
		for(String srcCntrTypeCode : srcCntrTypes){
			if (trgtCntrTypes.contains(srcCntrTypeCode)){
				matchedSlotRules.add(srcCntrTypeCode);
			} else
			{
				unMatchedSlotRules.add(srcCntrTypeCode);
			}
		}
		Query sqlQry = getSession().getNamedQuery("get.invalid.contents.by.cntr.id");
		sqlQry.setLong("containerVrsnid", cntrVrsnId);
		sqlQry.setDate("trgEffDate", trgEffDate);
		sqlQry.setDate("trgEndDate", trgEndDate);
		sqlQry.setLong(CARRIER_ID_PR0PERTY ,sessionContext.getCarrierId());
		List<Object[]> list = sqlQry.list();
		// Any invalid-content row appends the marker, so the example above would return [B,
		// invalidContentExist].
		if(list != null && list.size() > 0){
			unMatchedSlotRules.add("invalidContentExist");
		}

		return unMatchedSlotRules;
	}
	
	/**
	 * Same two lookups and comparison as checkSlotRulesForCpyOpt, but returns the shared codes:
	 * source [A, B, C] against target [A, C] gives [A, C].
	 */
	public List<String> getMatchedSlotRules(SessionContext sessionContext, Long srcCntrTypeId, Long trgtCntrTypeId) {
		Query query = getSession().getNamedQuery("check.slotRules.for.cpyOpt");
		query.setLong("cntrTypeId", srcCntrTypeId);
		query.setLong(CARRIER_ID_PR0PERTY ,sessionContext.getCarrierId());
		List<String> srcCntrTypes = (ArrayList<String>) query.list();

		Query qry = getSession().getNamedQuery("check.slotRules.for.cpyOpt");
		qry.setLong("cntrTypeId", trgtCntrTypeId);
		qry.setLong(CARRIER_ID_PR0PERTY ,sessionContext.getCarrierId());
		List<String> trgtCntrTypes = (ArrayList<String>) qry.list();

		List<String> matchedSlotRules = new ArrayList<String>();
		List<String> unMatchedSlotRules = new ArrayList<String>();
		for(String srcCntrTypeCode : srcCntrTypes){
			if (trgtCntrTypes.contains(srcCntrTypeCode)){
				matchedSlotRules.add(srcCntrTypeCode);
			} else
			{
				unMatchedSlotRules.add(srcCntrTypeCode);
			}
		}
		return matchedSlotRules;
	}

	/**
	 * Turns each invalid-content row [id, part number, part name, part type id] into a GPPart
	 * whose GPPartType holds only an id; an empty result gives an empty list.
	 */
	public List<GPPart> checkInvalidContentsForCpyopt(SessionContext sessionContext
			,Date trgEffDate, Date trgEndDate, Long cntrVrsnId) {
		Query query = getSession().getNamedQuery("get.invalid.contents.by.cntr.id");
		query.setLong("containerVrsnid", cntrVrsnId);
		query.setDate("trgEffDate", trgEffDate);
		query.setDate("trgEndDate", trgEndDate);
		query.setLong(CARRIER_ID_PR0PERTY, sessionContext.getCarrierId());
		List<Object[]> list = query.list();
		ArrayList<GPPart> invalidContentList = new ArrayList<GPPart>();
		GPPart gpPart = null;
		GPPartType gpPartType = null;
		if(list != null && list.size() > 0){
			for(Object[] obj : list){
				gpPart = new GPPart();
				gpPartType = new GPPartType();
				// Values are parsed through their string forms, so the numeric column types only
				// need to print as plain integers.
				gpPart.setId(Long.parseLong(obj[0].toString()));
				gpPart.setGpPartNo(obj[1].toString());
				gpPart.setGpPartName(obj[2].toString());
				gpPartType.setId(Long.valueOf(obj[3].toString()));
				gpPart.setGpPartType(gpPartType);
				invalidContentList.add(gpPart);
			}
			return invalidContentList;
		} else{
			return invalidContentList;
		}
	}

	/**
	 * Returns the quantities found for the child part under the container type, or null when the
	 * query returns nothing.
	 */
	public List<Long> fetchPartOrCntrQty(SessionContext sessionContext, Long cntrTypeId, Long childGpPartId) {
		Query query =  getSession().getNamedQuery("fetch.part.cnt.qty.by.gpPartId");
		query.setLong(CARRIER_ID_PR0PERTY,sessionContext.getCarrierId());
		query.setLong("cntrTypeId", cntrTypeId);
		query.setLong("childGpPartId", childGpPartId);
		List<Long> partOrCntrQty =  (ArrayList<Long>) query.list();
		if(partOrCntrQty != null && !partOrCntrQty.isEmpty()){
			return partOrCntrQty;
		} else
		{
			return null;
		}

	}
	/**
	 * True only when the last value read equals 1; a result of [0, 1] gives true, [1, 0] gives
	 * false, and no rows give false.
	 */
	public Boolean checkContainerVrsnHeightIsEditable(SessionContext sessionContext, Long containerVrsnId, Long gpPartId) {

		Long result = null;
		Query query = getSession().getNamedQuery("check.container.vrsn.height.is.editable");
		query.setLong(CARRIER_ID_PR0PERTY,sessionContext.getCarrierId());
		query.setLong("containerVrsnId",containerVrsnId);
		query.setLong("gpPartId",gpPartId);

		List<BigDecimal> list =(ArrayList<BigDecimal>)query.list();

		try {
			if(list!=null && list.size()>0) {
				// Each row overwrites result, so only the final row decides the answer.
				for(BigDecimal obj : list) {
					result = obj.longValue();
				}
			}
		}catch(Exception e) {
			e.printStackTrace();
		}
		return (result != null && result == 1l) ? true : false;
	}
	
	/**
	 * Bulk update of slot height for the part's container versions, with the given container
	 * version id also bound, scoped to the carrier.
	 */
	public void updateContainerVrsnsHeightByGPPart(SessionContext sessionContext, Double slotHeightTSU, Long gpPartId, Long containerVrsnId) {
		Query query = getSession().getNamedQuery("update.container.vrsns.height.by.gppart.id");
		query.setLong(CARRIER_ID_PR0PERTY , sessionContext.getCarrierId());
		query.setDouble("slotHeightTSU", slotHeightTSU);
		query.setLong("gpPartId", gpPartId);
		query.setLong("containerVrsnId", containerVrsnId);
		query.executeUpdate();
		
	}
	
	/**
	 * Maps rows [total item weight, unit] into weight value objects for the container version at
	 * the effective date.
	 */
	public List<SimulationWeightVO> getSimulationWeightVO(SessionContext sessionContext, Long containerVrsnId, Date effDate) throws ContainerCatalogException {
		Query query = getSession().getNamedQuery("get.simulation.weight.vo.by.id");
		query.setLong("containerVrsnId", containerVrsnId);
		query.setLong(CARRIER_ID_PR0PERTY, sessionContext.getCarrierId());
		query.setDate("effDate", effDate);
		
		List<SimulationWeightVO> simulationWeightVOs = new ArrayList<>();
		List<Object[]> result = query.list();
		SimulationWeightVO simulationWeightVO = null;
		
		for(Object[] objs : result){
			simulationWeightVO = new SimulationWeightVO();
			
			simulationWeightVO.setTotalItemWeight(((BigDecimal)objs[0]).doubleValue());
			// A null unit column falls back to "GR-Gram" so every returned object has a unit.
			if(objs[1] != null){
				simulationWeightVO.setUom(objs[1].toString());
			}else{
				simulationWeightVO.setUom("GR-Gram");
			}
			simulationWeightVOs.add(simulationWeightVO);
		}
		return simulationWeightVOs;
	}
	/**
	 * Overrides the base getter so the inventory methods read the template injected through
	 * setJdbcTemplate.
	 */
	@Override
	public JdbcTemplate getJdbcTemplate() {
        return jdbcTemplate;
    }

    /**
     * Setter injection point; until it runs, getJdbcTemplate returns null and the inventory calls
     * fail inside their try blocks.
     */
    public void setJdbcTemplate(JdbcTemplate jdbcTemplate) {
        this.jdbcTemplate = jdbcTemplate;
    }
	
}
