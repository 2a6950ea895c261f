/*
 * Loads report definitions and their per-carrier customisations through named and inline Hibernate
 * queries on the current session. The report-group lookups derive a carrier id from the
 * SessionContext, run a named query and unpack each Object[] row into a bare
 * CustomReportDefinition or into one of the two nested holders that add an order sequence and a
 * parameter converter. findById refreshes a definition's child entities before returning it, and
 * delete runs a bulk named query before the generic delete. The DataSource is injected by setter
 * and only handed back by its getter.
 */
package com.evromex.gp.reporting.dao.impl;

import com.evromex.gp.core.SessionContext;
import com.evromex.gp.reporting.dao.ReportDAO;
import com.evromex.gp.reporting.entity.ReportParamaterSource;
import com.evromex.gp.reporting.entity.persistent.CustomReportDefinition;
import com.evromex.gp.reporting.entity.persistent.CustomReportParameter;
import com.evromex.gp.reporting.entity.persistent.ReportDefinition;
import com.evromex.gp.reporting.entity.persistent.ReportJasperFile;
import com.evromex.gp.reporting.entity.persistent.ReportParameter;
import com.evromex.gp.reporting.entity.persistent.ReportParameterConverter;
import com.evromex.gp.reporting.entity.persistent.ReportQuery;
import com.evromex.gp.reporting.entity.persistent.ReportScript;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.sql.DataSource;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.hibernate.ObjectNotFoundException;
import org.hibernate.Query;

public class ReportDAOHibernateImpl extends GenericDAOHibernateImpl<ReportDefinition> implements ReportDAO {

	/**
	 * Used only for guarded debug messages naming the carrier id being queried.
	 */
	private static final Log LOGGER = LogFactory.getLog(ReportDAOHibernateImpl.class);
	
	/**
	 * Set through setDataSource and returned by getDataSource; no query in this class reads it.
	 */
	private DataSource dataSource;
	
	@Override
	public ReportDefinition findByCode(String reportCode) 
	{
		// uniqueResult yields null when no definition has the code and throws if several do.
		return (ReportDefinition)getSession().getNamedQuery("ReportDefinition.byCode").setString("code", reportCode).uniqueResult();
	}

	@Override
	public List<ReportDefinition> allGeneralReports() {
		// The named query's rows are returned unchecked as ReportDefinition elements.
		return getSession().getNamedQuery("ReportDefinition.AllGeneral").list();
	}

	@Override
	public List<CustomReportDefinition> getCustomReportsForReportGroup(String reportGroupCode, SessionContext sessionContext) 
	{
		// Resolve the carrier to bind: a context with carrier 42 queries with 42, while a null
		// context or null carrier id binds -1L so the parameter is never null.
		Long carrierId;
		if (sessionContext!=null && sessionContext.getCarrierId()!=null) {
			carrierId = sessionContext.getCarrierId();
		} else {
			carrierId = -1L;
		}
		if (LOGGER.isDebugEnabled()) {LOGGER.debug(new StringBuilder("fetching reports for airline id = ").append(carrierId).toString());}
		
		// the named query returns Object arrays, so extract the custom report
		// definition object Object[0]
		Query query = getSession().getNamedQuery("CustomReportDefinition.byReportGroupCodeAndCarrierId");
		query.setParameter("reportGroupCode", reportGroupCode);
		query.setParameter("carrierId",carrierId);
		// Only index 0 of each row is kept, so the list follows the query's row order with any
		// other selected columns dropped.
		List<Object[]> results = query.list();
		List<CustomReportDefinition> reportList = new ArrayList<CustomReportDefinition>();
		for (Object[] result : results)
		{
			reportList.add((CustomReportDefinition)result[0]);
		}
		return reportList; 
	}
	
	@Override
	public List<SequencedCustomReportDefinition> getSequencedCustomReportsForReportGroup(String reportGroupCode, SessionContext sessionContext)
	{
		Long carrierId;
		if (sessionContext!=null && sessionContext.getCarrierId()!=null) {
			carrierId = sessionContext.getCarrierId();
		} else {
			carrierId = -1L;
		}
		if (LOGGER.isDebugEnabled()) {LOGGER.debug(new StringBuilder("fetching reports for airline id = ").append(carrierId).toString());}
		
		// the named query returns Object arrays, so extract the custom report
		// definition object Object[0]
		Query query = getSession().getNamedQuery("CustomReportDefinition.byReportGroupCodeAndCarrierId");
		query.setParameter("reportGroupCode", reportGroupCode);
		query.setParameter("carrierId",carrierId);
		List<Object[]> results = query.list();
		List<SequencedCustomReportDefinition> reportList = new ArrayList<SequencedCustomReportDefinition>();
		for (Object[] result : results)
		{	SequencedCustomReportDefinition orderedReport = new SequencedCustomReportDefinition((Long)result[1],(CustomReportDefinition)result[0]);
			reportList.add(orderedReport);
		}
		return reportList; 
	}
	
	@Override
	public List<SequencedCustomReportDefinitionWithConvertor> getSequencedCustomReportsWithConvertorForReportGroup(String reportGroupCode, SessionContext sessionContext)
	{
		Long carrierId;
		if (sessionContext!=null && sessionContext.getCarrierId()!=null) {
			carrierId = sessionContext.getCarrierId();
		} else {
			carrierId = -1L;
		}
		if (LOGGER.isDebugEnabled()) {LOGGER.debug(new StringBuilder("fetching reports for airline id = ").append(carrierId).toString());}
		
		// the named query returns Object arrays, so extract the custom report
		// definition object Object[0]
		Query query = getSession().getNamedQuery("CustomReportDefinition.withConverterByReportGroupCodeAndCarrierId");
		query.setParameter("reportGroupCode", reportGroupCode);
		query.setParameter("carrierId",carrierId);
		List<Object[]> results = query.list();
		List<SequencedCustomReportDefinitionWithConvertor> reportList = new ArrayList<SequencedCustomReportDefinitionWithConvertor>();
		for (Object[] result : results)
		{	SequencedCustomReportDefinitionWithConvertor orderedReport = new SequencedCustomReportDefinitionWithConvertor((Long)result[2],(CustomReportDefinition)result[0],(ReportParameterConverter)result[1]);
			reportList.add(orderedReport);
		}
		return reportList; 
	}
	
	@Override
	public List<SequencedCustomReportDefinitionWithConvertor> getSequencedCustomReportsWithConvertorForReportManuals(List<Long> reportManualIds, SessionContext sessionContext)
	{
		Long carrierId;
		if (sessionContext!=null && sessionContext.getCarrierId()!=null) {
			carrierId = sessionContext.getCarrierId();
		} else {
			carrierId = -1L;
		}
		if (LOGGER.isDebugEnabled()) {LOGGER.debug(new StringBuilder("fetching reports for airline id = ").append(carrierId).toString());}
		
		// the named query returns Object arrays, so extract the custom report
		// definition object Object[0]
		Query query = getSession().getNamedQuery("CustomReportDefinition.forReportManualIds");
		// The whole id list is bound to the collection parameter, so one query covers all manuals.
		query.setParameterList("reportManualIds", reportManualIds);
		query.setParameter("carrierId",carrierId);
		List<Object[]> results = query.list();
		List<SequencedCustomReportDefinitionWithConvertor> reportList = new ArrayList<SequencedCustomReportDefinitionWithConvertor>();
		for (Object[] result : results)
		{	SequencedCustomReportDefinitionWithConvertor orderedReport = new SequencedCustomReportDefinitionWithConvertor(0L,(CustomReportDefinition)result[0],null);
			reportList.add(orderedReport);
		}
		return reportList; 
	}
	
	@Override
	public List<CustomReportDefinition> getCustomReportsForReportGroup(String reportGroupCode, SessionContext sessionContext, Integer selectionCount) 
	{
		Long carrierId;
		if (sessionContext!=null && sessionContext.getCarrierId()!=null) {
			carrierId = sessionContext.getCarrierId();
		} else {
			carrierId = -1L;
		}
		if (LOGGER.isDebugEnabled()) {LOGGER.debug(new StringBuilder("fetching reports for airline id = ").append(carrierId).toString());}
		
		// Unlike the two-argument variant, the query result is returned as-is without unpacking
		// Object[] rows, so its rows must already be CustomReportDefinition instances.
		Query query = getSession().getNamedQuery("CustomReportDefinition.byReportGroupCodeAndCarrierIdAndSelectionCount");
		query.setParameter("reportGroupCode", reportGroupCode);
		query.setParameter("carrierId",carrierId);	
		query.setParameter("selectionCount", selectionCount);
		return query.list();
	}

	@Override
	public List<SequencedCustomReportDefinitionWithConvertor> getCustomisationsForAirline(String reportCode, Long airlineId) {

		Query query = getSession().getNamedQuery("CustomReportDefinition.byReportCodeAndCarrierId");
		query.setParameter("reportCode", reportCode);
		
		// A null airline is bound as 0L, not the -1L used by the session-based lookups.
		if (airlineId!=null) {
			query.setParameter("carrierId",airlineId);
		} else {
			query.setParameter("carrierId",0L);
		}
		
		List<SequencedCustomReportDefinitionWithConvertor> reportList = new ArrayList<SequencedCustomReportDefinitionWithConvertor>();
		
		// Rows of this query are the entities themselves, so each is wrapped with a null sequence
		// and a null converter.
		for (CustomReportDefinition result : (List<CustomReportDefinition>)query.list()) 
		{	
			SequencedCustomReportDefinitionWithConvertor orderedReport = new SequencedCustomReportDefinitionWithConvertor(null,result,null);
			reportList.add(orderedReport);
		}
		return reportList; 
	}
	
	@Override
	public List<SequencedCustomReportDefinitionWithConvertor> getCustomisationsForAirline(Long reportId, Long airlineId) {

		// Same as the report-code variant but selected by report id, with a null airline bound as
		// 0L.
		Query query = getSession().getNamedQuery("CustomReportDefinition.byReportIdAndCarrierId");
		query.setParameter("reportId", reportId);
		
		if (airlineId!=null) {
			query.setParameter("carrierId",airlineId);
		} else {
			query.setParameter("carrierId",0L);
		}
		
		List<SequencedCustomReportDefinitionWithConvertor> reportList = new ArrayList<SequencedCustomReportDefinitionWithConvertor>();
		
		for (CustomReportDefinition result : (List<CustomReportDefinition>)query.list()) 
		{	
			SequencedCustomReportDefinitionWithConvertor orderedReport = new SequencedCustomReportDefinitionWithConvertor(null,result,null);
			reportList.add(orderedReport);
		}
		return reportList; 
	}

	
	@Override
	public ReportDefinition findById(Long id) {
		// The generic load may return a cached instance, so its children are refreshed before the
		// definition is returned.
		ReportDefinition df = super.findById(id);
		
		//initialise
		initialise(df);
		return df;
	}

	/**
	 * Re-reads from the database, via Session.refresh, the jasper files, custom parameters,
	 * queries and scripts of every custom report, then the definition's own parameters, so callers
	 * see current rows rather than session-cached state.
	 */
	private void initialise(ReportDefinition df) {
		for(CustomReportDefinition crd : df.getCustomReports()) {

			// The report list and the query collection may be null and are then skipped; the
			// parameter and script collections are iterated directly.
			if (crd.getReportList()!=null) {
				for (ReportJasperFile rd : crd.getReportList().getReportJasperFiles() ) {
					getSession().refresh(rd);
				}
			}
			for (CustomReportParameter p : crd.getCustomParameters()) {
				getSession().refresh(p);
			}
			if (crd.getReportQueries()!=null) {
				for (ReportQuery q : crd.getReportQueries()) {
					getSession().refresh(q);
				}
			}
			for (ReportScript script : crd.getReportScripts()) {
				getSession().refresh(script);
			}
		}

		for (ReportParameter param : df.getParameters()) {
			// Null entries in the parameter list are skipped because refresh needs an instance.
			if (param != null) {
				getSession().refresh(param);
			}
		}
				
	}

	@Override
	public CustomReportDefinition getCustomReportDefinition(String reportCode, String partyCode) {
			
		// Loads every customisation of the report by code, general and carrier-specific alike,
		// with an inline HQL join.
		List<CustomReportDefinition> crds = getSession().createQuery("select crd from CustomReportDefinition crd JOIN crd.report report where report.code = :reportCode").setParameter("reportCode", reportCode).list();
		
		CustomReportDefinition generalReport = null;
		// A carrier match returns at once, while general rows keep overwriting generalReport; e.g.
		// rows [general A, carrier XX, general B] return XX for "XX" but B for "YY", and null if
		// there is neither a match nor a general row.
		for (CustomReportDefinition crd : crds) {
			if (crd.getCustomizedForCarrier()!=null && crd.getCustomizedForCarrier().getAirlineCode().equals(partyCode)) {
				return crd;
			}
			if (crd.getCustomizedForCarrier()==null) {
				generalReport=crd;
			}
		}
		
		return generalReport;
	}

	public void setDataSource(DataSource dataSource) {
		this.dataSource = dataSource;
	}
	
	public DataSource getDataSource() {
		return dataSource;
	}

	@Override
	public void delete(ReportDefinition entity) {

		// The bulk named query, bound to the entity as reportDef, runs first in the same session,
		// so the rows it removes are gone before the definition itself is deleted.
		getSession().getNamedQuery("ReportDefinition.deleteContextReports")
			.setEntity("reportDef", entity)
			.executeUpdate();
		
		super.delete(entity);
	}

	@Override
	public Collection<ReportDefinition> listReportAssignableToContexts(Long contextId) 
	{
		// Positional parameters: 0 is the string form of the CONTEXT source constant, 1 is
		// contextId, which must be non-null for setLong.
		return getSession().getNamedQuery("ReportGroup.reportDefinitionForGroup")
			.setString(0, ReportParamaterSource.CONTEXT.toString())
			.setLong(1, contextId)
			.list();
	}
	
	/**
	 * Immutable pairing of a custom report definition with the order sequence read from the
	 * report-group query.
	 */
	public final static class SequencedCustomReportDefinition {
		
		private final Long orderSeq;
		private final CustomReportDefinition crd;
		
		public SequencedCustomReportDefinition(Long orderSeq, CustomReportDefinition crd) {
			this.orderSeq=orderSeq;
			this.crd=crd;
		}
		
		public Long getOrderSeq() {
			return orderSeq;
		}

		public CustomReportDefinition getCrd() {
			return crd;
		}
		
	}
	/**
	 * Immutable holder adding a parameter converter to the pairing; depending on the producer,
	 * orderSeq may be a query value, 0L or null, and rc may be null.
	 */
	public final static class SequencedCustomReportDefinitionWithConvertor {
		
		private final Long orderSeq;
		private final CustomReportDefinition crd;
		private final ReportParameterConverter rc;
		
		public SequencedCustomReportDefinitionWithConvertor(Long orderSeq, CustomReportDefinition crd, ReportParameterConverter rc) {
			this.orderSeq=orderSeq;
			this.crd=crd;
			this.rc=rc;
		}
		
		public Long getOrderSeq() {
			return orderSeq;
		}

		public CustomReportDefinition getCrd() {
			return crd;
		}

		public ReportParameterConverter getRc() {
			return rc;
		}
		
	}

	@Override
	public ReportParameterConverter getReportParameterConverterById(Long id) {
		try{
			// Session.get returns null for a missing id, and an ObjectNotFoundException raised
			// while loading is mapped to null as well, so callers test only for null.
			return (ReportParameterConverter)getSession().get(ReportParameterConverter.class, id);
		}catch (ObjectNotFoundException onfe) {
			return null;
		}
	}
	
	@Override
	public ReportQuery getReportQuery(String reportCode, String parameterKey, Long carrierId)
	{
		// The parameter key is bound as queryCode and carrierId must be non-null for setLong;
		// uniqueResult gives null when nothing matches and throws if several queries match.
		Query query = getSession().getNamedQuery("ReportQuery.byReportCodeQueryCode");
		query.setString("reportCode", reportCode);
		query.setString("queryCode", parameterKey);
		query.setLong("carrierId", carrierId);
		return (ReportQuery)query.uniqueResult();
	}
}
