/*
 * Resolves report definitions and their per-carrier customisations through the report DAO, then
 * renders reports to a stream, a new file or a stored ReportData row. The listing calls pass DAO
 * rows to collateCustomReportDetails, which merges the rows for each report id, orders them and
 * drops disabled reports or reports whose selection limits reject the selection count. The run
 * calls first build a ReportTemplate, which also pulls in the templates of any parent reports, and
 * check the requested output type. They then open their own JDBC connection with auto-commit
 * switched off, narrow the caller's parameters to those the template declares, and hand everything
 * to a renderer; the connection's auto-commit is restored and the connection closed afterwards.
 * runReportToFile and runReportToDB both go through runReport, and the dropdown and date-picker
 * lookups run a DAO-supplied query through the QueryRunner with session values merged into the
 * parameters.
 */
package com.evromex.gp.reporting.manager.impl;

import com.evromex.gp.core.SessionContext;
import com.evromex.gp.reporting.component.CarrierPref;
import com.evromex.gp.reporting.component.ReportDefBuilder;
import com.evromex.gp.reporting.component.ReportTemplate;
import com.evromex.gp.reporting.component.queryrunners.QueryRunner;
import com.evromex.gp.reporting.component.renderer.AsyncReportRenderer;
import com.evromex.gp.reporting.component.renderer.ReportRenderer;
import com.evromex.gp.reporting.component.renderer.ReportRendererFactory;
import com.evromex.gp.reporting.dao.CarrierDAO;
import com.evromex.gp.reporting.dao.ReportDAO;
import com.evromex.gp.reporting.dao.ReportDataDAO;
import com.evromex.gp.reporting.dao.impl.ReportDAOHibernateImpl;
import com.evromex.gp.reporting.entity.DatePickerValues;
import com.evromex.gp.reporting.entity.ReportDef;
import com.evromex.gp.reporting.entity.ReportDropdownOption;
import com.evromex.gp.reporting.entity.ReportOutputType;
import com.evromex.gp.reporting.entity.persistent.CustomReportDefinition;
import com.evromex.gp.reporting.entity.persistent.ReportBinaryData;
import com.evromex.gp.reporting.entity.persistent.ReportData;
import com.evromex.gp.reporting.entity.persistent.ReportDefinition;
import com.evromex.gp.reporting.entity.persistent.ReportParameterConverter;
import com.evromex.gp.reporting.entity.persistent.ReportQuery;
import com.evromex.gp.reporting.exception.JasperReportNotFoundException;
import com.evromex.gp.reporting.exception.ReportException;
import com.evromex.gp.reporting.exception.UnsupportedOutputType;
import com.evromex.gp.reporting.manager.ReportRunManager;
import com.evromex.gp.reporting.service.PreferenceService;
import com.evromex.model.party.Carrier;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SortedSet;
import java.util.TreeSet;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.transaction.PlatformTransactionManager;
import org.springframework.transaction.annotation.Transactional;

/**
 * This class' primary function is to expose functionality for running reports
 * either to an output stream or to a {@link ReportData} entity to a generic
 * consumer
 *
 */
@Transactional
public class ReportRunManagerImpl implements ReportRunManager {

	private static final Log LOGGER = LogFactory
			.getLog(ReportRunManagerImpl.class);

	/**
	 * Source of report definitions, customisation rows, parameter converters and report queries,
	 * and also of the DataSource from which the run methods take their connections.
	 */
	private final ReportDAO reportDAO;

	/**
	 * Looks up the Carrier entity for the session's carrier id, which is used in debug logging,
	 * passed to renderers and set as the owner of stored ReportData.
	 */
	private final CarrierDAO partyDao;

	/**
	 * Persists the ReportData rows built by runReportToDB.
	 */
	private final ReportDataDAO reportDataDAO;

	/**
	 * Supplies the renderer for an output type in runReport; runAsyncReport builds its own
	 * AsyncReportRenderer instead.
	 */
	private final ReportRendererFactory rendererFactory;

	/**
	 * Not used directly here; it is handed unchanged to each renderer's render call.
	 */
	private final PlatformTransactionManager transactionManager;

	/**
	 * Supplies the CarrierPref for the session, which is stored in every ReportTemplate built by
	 * the run methods.
	 */
	private final PreferenceService preferenceService;
	
	/**
	 * Executes the ReportQuery for the dropdown and date-picker lookups.
	 */
	private final QueryRunner queryRunner;

	/**
	 * For the class-based transaction proxy, which calls a no-argument constructor.
	 */
	protected ReportRunManagerImpl() {
		// Passes null for every collaborator, so only the constructor with arguments produces an
		// instance whose methods can reach their DAOs.
		this(null, null, null, null, null, null, null);
	}

	/**
	 * Stores each collaborator in a final field; none of them is checked for null.
	 */
	public ReportRunManagerImpl(final ReportDAO reportDAO,
			final CarrierDAO partyDao, final ReportDataDAO reportDataDAO,
			final ReportRendererFactory rendererFactory,
			final PlatformTransactionManager transactionManager,
			final PreferenceService preferenceService,
			final QueryRunner queryRunner) {
		this.reportDAO = reportDAO;
		this.partyDao = partyDao;
		this.reportDataDAO = reportDataDAO;
		this.rendererFactory = rendererFactory;
		this.transactionManager = transactionManager;
		this.preferenceService = preferenceService;
		this.queryRunner = queryRunner;
	}

	/**
	 * Create a file that outputs to an OutputStream for reasons of centralised
	 * error handling of exists etc.
	 */
	private OutputStream createFile(final String filename) throws IOException {
		final File f = new File(filename);
		// The exists check gives an early message; createNewFile then creates the file atomically
		// and returns false if something created it in between, so both paths raise the same
		// IOException and an existing file is never overwritten.
		if (f.exists()) {
			throw new IOException(filename + " already exists");
		}
		if (!f.createNewFile()) {
			throw new IOException(filename + " already exists");
		}
		// The caller owns the returned stream and must close it, as runReportToFile does in its
		// finally block.
		return new FileOutputStream(f);
	}

	/**
	 * This method takes all the custom report definitions associated with a
	 * particular report and renders them as a coherent group.
	 */
	private Set<ReportDef> collateCustomReportDetails(
			final List<ReportDAOHibernateImpl.SequencedCustomReportDefinitionWithConvertor> customReports,
			final Integer filterQty) throws ReportException {
		// Builders are keyed by report id, so every row that shares a report id is fed into one
		// builder and yields at most one ReportDef.
		final Map<Long, ReportDefBuilder> foundReports = new HashMap<Long, ReportDefBuilder>();
		// A report counts as disabled if any one of its rows is disabled; the exclusion is applied
		// only after sorting, in the loop below.
		final Set<Long> disabledReports = new HashSet<Long>();
		for (final ReportDAOHibernateImpl.SequencedCustomReportDefinitionWithConvertor scrd : customReports) {
			final CustomReportDefinition crd = scrd.getCrd();
			if (crd.getDisabled()) {
				disabledReports.add(crd.getReport().getId());
			}
			ReportDefBuilder reportDefBuilder = foundReports.get(crd
					.getReport().getId());
			if (reportDefBuilder == null) {
				reportDefBuilder = new ReportDefBuilder();
				foundReports.put(crd.getReport().getId(), reportDefBuilder);
			}
			// Each row's order sequence and convertor are handed to the builder together with the
			// definition; how repeated calls for one report combine is decided by
			// ReportDefBuilder.
			reportDefBuilder
					.setCustomReportDefinition(crd, scrd.getRc(), scrd.getOrderSeq());
		}
		// Orders builders by order sequence ascending with null sequences last; equal sequences,
		// or two null ones, fall back to a case-insensitive comparison of the airline report code,
		// or of the plain code when that is null. As a TreeSet, two builders that compare as 0
		// keep only the one added first, and that depends on the HashMap's iteration order.
		final SortedSet<ReportDefBuilder> tempSort = new TreeSet<ReportDefBuilder>(
				new Comparator<ReportDefBuilder>() {
					@Override
					public int compare(final ReportDefBuilder o1,
							final ReportDefBuilder o2) {
						// True when both sequences are null or both hold equal values; a null
						// sequence on one side only goes to the else branch.
						if ((o1.getOrderSeq() == null && o2.getOrderSeq() == null)
								|| (o1.getOrderSeq() != null && o1.getOrderSeq().equals(
										o2.getOrderSeq()))) {
							String o1Code = o1.getAirlineReportCode();
							if (o1Code == null) {
								o1Code = o1.getCode();
							}
							String o2Code = o2.getAirlineReportCode();
							if (o2Code == null) {
								o2Code = o2.getCode();
							}
							// A null code on o1 sorts it ahead of o2, and a null code on o2 alone
							// sorts o2 first.
							if (o1Code == null) {
								return -1;
							} else if (o2Code == null) {
								return 1;
							}
							return o1Code.compareToIgnoreCase(o2Code);
						} else {
							// A null sequence sorts last: o1 null against o2 = 3 returns 1, and o1
							// = 3 against o2 null returns -1.
							if (o1.getOrderSeq() == null) {
								return 1;
							} else if (o2.getOrderSeq() == null) {
								return -1;
							}
							return o1.getOrderSeq().compareTo(o2.getOrderSeq());
						}
					}
				});
		tempSort.addAll(foundReports.values());
		// This set is ordered only by the fresh sequence numbers assigned below, which are unique,
		// so no surviving builder is lost here.
		final SortedSet<ReportDef> returnList = new TreeSet<ReportDef>(
				new Comparator<ReportDef>() {
					@Override
					public int compare(final ReportDef o1, final ReportDef o2) {
						return o1.getOrderSeq().compareTo(o2.getOrderSeq());
					}
				});
		// Renumbers the surviving reports 1, 2, 3 in sorted order so that gaps left by skipped
		// reports disappear; for example sorted builders A, B (disabled) and C become A = 1 and C
		// = 2.
		long newOrderSeq = 1;
		for (final ReportDefBuilder builder : tempSort) {
			// A report without a carrier-specific code exposes its base code as the airline code;
			// this runs before the filter, so skipped builders are changed as well.
			if (builder.getAirlineReportCode() == null) {
				builder.setAirlineReportCode(builder.getCode());
			}
			// Skips disabled reports and, when filterQty is non-null and non-zero, reports whose
			// selection limits exclude it; for example filterQty 3 drops a report with
			// maxSelection 2 or minSelection 4, while null limits never exclude anything.
			if (disabledReports.contains(builder.getId())
					|| (filterQty != null
							&& !filterQty.equals(0)
							&& ((builder.getMaxSelection() != null && builder
									.getMaxSelection().intValue() < filterQty
									.intValue()) || (builder.getMinSelection() != null && builder
									.getMinSelection().intValue() > filterQty
									.intValue())))) {
				continue;
			}
			returnList.add(builder.createReportDef(newOrderSeq));
			newOrderSeq++;
		}
		// Callers get a read-only view ordered by the new sequence numbers.
		return Collections.unmodifiableSet(returnList);
	}

	@Override
	public Collection<ReportDef> listGroupReports(final String reportGroupCode,
			final SessionContext sessionContext) throws ReportException {
		LOGGER.debug("listing report for group " + reportGroupCode);
		// Delegates with a selection count of 1, so only reports whose limits allow a single
		// selection are listed.
		return listGroupReports(reportGroupCode, sessionContext, 1);
	}

	@Override
	public Collection<ReportDef> listManualReports(final List<Long> reportManualIds,
			final SessionContext sessionContext, final Integer selectionCount)
			throws ReportException {
		// Manual reports go through the same merging, ordering and filtering as group reports;
		// only the DAO query that supplies the rows differs.
		return collateCustomReportDetails(reportDAO
				.getSequencedCustomReportsWithConvertorForReportManuals(reportManualIds,
						sessionContext), selectionCount);
	}	
	
	@Override
	public Collection<ReportDef> listGroupReports(final String reportGroupCode,
			final SessionContext sessionContext, final Integer selectionCount)
			throws ReportException {

		LOGGER.debug("listing report for group " + reportGroupCode
				+ ", selection count is " + selectionCount);
		return collateCustomReportDetails(reportDAO
				.getSequencedCustomReportsWithConvertorForReportGroup(reportGroupCode,
						sessionContext), selectionCount);
	}

	@Override
	public ReportDef getReportDef(final String reportCode,
			final SessionContext sessionContext) throws ReportException {
		// With no session, -1 is passed to the DAO as the carrier id.
		Long carrierId;
		if (sessionContext != null) {
			carrierId = sessionContext.getCarrierId();
		} else {
			carrierId = -1L;
		}
		// The null filter means no selection-count check, so only a disabled row can remove the
		// report.
		final Set<ReportDef> reportDefs = collateCustomReportDetails(reportDAO
				.getCustomisationsForAirline(reportCode, carrierId), null);
		if (reportDefs.isEmpty()) {
			return null;
		}
		// Rows merge per report id, so more than one survivor means the rows for this code came
		// from several report ids, which is raised as an error.
		if (reportDefs.size() == 1) {
			return reportDefs.iterator().next();
		} else {
			throw new ReportException("Multiple reports returned for single report code");
		}
	}

	@Override
	public ReportDef getReportDef(final Long reportId, final SessionContext sessionContext)
			throws ReportException {
		// With no session, -1 is passed to the DAO as the carrier id, as in the code-based
		// overload.
		Long carrierId;
		if (sessionContext != null) {
			carrierId = sessionContext.getCarrierId();
		} else {
			carrierId = -1L;
		}
		// Same resolution as the code-based overload, keyed by report id instead of code.
		final Set<ReportDef> reportDefs = collateCustomReportDetails(reportDAO
				.getCustomisationsForAirline(reportId, carrierId), null);
		if (reportDefs.isEmpty()) {
			return null;
		}
		if (reportDefs.size() == 1) {
			return reportDefs.iterator().next();
		} else {
			throw new ReportException("Multiple reports returned for single report code");
		}
	}

	/**
	 * Goes through every customisation row for the code: a row with no carrier becomes the generic
	 * definition and a row for this carrier becomes the carrier-specific one. When several rows
	 * fall into the same category the last one wins, and rd ends up as the report of the last row.
	 */
	private ReportTemplate retrieveReportTemplate(final String reportCode,
			final Long converterId, final Long carrierId, final CarrierPref cp)
			throws ReportException {
		CustomReportDefinition genericReportDef = null;
		CustomReportDefinition airlineReportDef = null;
		ReportDefinition rd = null;
		ReportTemplate parentTemplate = null;
		for (final ReportDAOHibernateImpl.SequencedCustomReportDefinitionWithConvertor scrd : reportDAO
				.getCustomisationsForAirline(reportCode, carrierId)) {
			final CustomReportDefinition crd = scrd.getCrd();
			if (crd.getCustomizedForCarrier() == null) {
				genericReportDef = crd;
			} else if (crd.getCustomizedForCarrier().getId().equals(carrierId)) {
				airlineReportDef = crd;
			}
			rd = crd.getReport();
		}
		// At least one of the two definitions must exist before a template can be built.
		if (genericReportDef == null && airlineReportDef == null) {
			throw new JasperReportNotFoundException(reportCode, carrierId);
		}
		// A parent report is resolved recursively by its id and without a converter, so templates
		// form a chain up to the root report; these calls land in the id-based overload.
		if (rd != null && rd.getParentReport() != null) {
			parentTemplate = retrieveReportTemplate(rd.getParentReport().getId(),
					null, carrierId, cp);
		}
		// The converter is looked up only when an id is given; otherwise the template receives
		// null.
		ReportParameterConverter rpc = null;
		if (converterId != null) {
			rpc = reportDAO.getReportParameterConverterById(converterId);
		}
		return new ReportTemplate(genericReportDef, airlineReportDef,
				parentTemplate, rpc, cp);
	}

	/**
	 * Same as the code-based overload but keyed by report id; it also serves the recursive parent
	 * lookups of both overloads.
	 */
	private ReportTemplate retrieveReportTemplate(final Long reportId,
			final Long converterId, final Long carrierId, final CarrierPref cp)
			throws ReportException {
		CustomReportDefinition genericReportDef = null;
		CustomReportDefinition airlineReportDef = null;
		ReportDefinition rd = null;
		ReportTemplate parentTemplate = null;
		for (final ReportDAOHibernateImpl.SequencedCustomReportDefinitionWithConvertor scrd : reportDAO
				.getCustomisationsForAirline(reportId, carrierId)) {
			final CustomReportDefinition crd = scrd.getCrd();
			if (crd.getCustomizedForCarrier() == null) {
				genericReportDef = crd;
			} else if (crd.getCustomizedForCarrier().getId().equals(carrierId)) {
				airlineReportDef = crd;
			}
			rd = crd.getReport();
		}
		if (genericReportDef == null && airlineReportDef == null) {
			// The not-found error names the report as "id=" followed by the id, since no code is
			// known here.
			throw new JasperReportNotFoundException("id=" + reportId, carrierId);
		}
		if (rd != null && rd.getParentReport() != null) {
			parentTemplate = retrieveReportTemplate(rd.getParentReport().getId(),
					null, carrierId, cp);
		}
		ReportParameterConverter rpc = null;
		if (converterId != null) {
			rpc = reportDAO.getReportParameterConverterById(converterId);
		}
		return new ReportTemplate(genericReportDef, airlineReportDef,
				parentTemplate, rpc, cp);
	}

	/**
	 * Filter out parameters that aren't relevant to the specific
	 * report selected
	 */
	private Map<String, Object> processParams(
			final SessionContext sessionContext, final Map<String, Object> params,
			final ReportTemplate template, final Connection conn,
			final String outputTypeCode) {
		Long carrierId = null;
		if (sessionContext != null && sessionContext.getCarrierId() != null) {
			carrierId = sessionContext.getCarrierId();
		}
		// Only parameters the template declares are passed on, so any extra values the caller sent
		// are dropped.
		final Map<String, Object> filteredParams = new HashMap<String, Object>();
		// When params is null the result is empty, even for the session-derived names.
		if (params != null) {
			for (final String pName : template.getParametersReq().keySet()) {
				// Session values override the caller for CARRIER_ID and USER_PROF_ID; the name is
				// matched case-insensitively but stored under the upper-case key.
				if (pName.toUpperCase().equals("CARRIER_ID") && carrierId != null) {
					filteredParams.put("CARRIER_ID", carrierId);
					continue;
				}
				if (pName.toUpperCase().equals("USER_PROF_ID") && sessionContext != null
						&& sessionContext.getUserId() != null) {
					filteredParams.put("USER_PROF_ID", sessionContext.getUserId());
					continue;
				}
				// For every other declared name a caller-supplied value wins, and the derived
				// values below are used only when the caller left the name out.
				if (params.containsKey(pName)) {
					filteredParams.put(pName, params.get(pName));
					continue;
				}
				// Fallbacks for names the caller did not supply; when the session has no user id,
				// USER_PROF_ID is stored as null.
				if (pName.toUpperCase().equals("CARRIER_ID") && carrierId != null) {
					filteredParams.put("CARRIER_ID", carrierId);
				}
				if (pName.toUpperCase().equals("USER_PROF_ID") && sessionContext != null) {
					filteredParams.put("USER_PROF_ID", sessionContext.getUserId());
				}
				if (pName.toUpperCase().equals("OUTPUT_TYPE") && outputTypeCode != null) {
					filteredParams.put("OUTPUT_TYPE", outputTypeCode);
				}
				// REPORT_ID is taken from the template when the caller leaves it out.
				if (pName.toUpperCase().equals("REPORT_ID") && template != null) {
					filteredParams.put("REPORT_ID", template.getReportId());
				}
				// EFF_ON_DATE prefers DEP_DATE, then the departure date or dates looked up for
				// FLIGHT_SCHEDULE_DAILY_ID (one date for a single id, a list for a collection),
				// then the current date.
				if (pName.toUpperCase().equals("EFF_ON_DATE")) {
					if (params.get("DEP_DATE") != null) {
						filteredParams.put("EFF_ON_DATE", params.get("DEP_DATE"));
					} else if (params.get("FLIGHT_SCHEDULE_DAILY_ID") != null) {
						filteredParams.put("EFF_ON_DATE", lookupDepDatesForFlights(
								conn, params.get("FLIGHT_SCHEDULE_DAILY_ID"), null,
								new Date()));
					} else {
						filteredParams.put("EFF_ON_DATE", new Date());
					}
				}
				// MIN_EFF_ON_DATE takes the earliest entry of a DEP_DATE collection, so dates d2
				// and d1 with d1 earlier give d1; a single DEP_DATE passes through unchanged,
				// flight ids use a MIN query, and otherwise the current date is used.
				if (pName.toUpperCase().equals("MIN_EFF_ON_DATE")) {
					if (params.get("DEP_DATE") != null) {
						if (params.get("DEP_DATE") instanceof Collection) {
							filteredParams.put("MIN_EFF_ON_DATE", Collections
									.min((Collection<Date>) params.get("DEP_DATE")));
						} else {
							filteredParams.put("MIN_EFF_ON_DATE", params.get("DEP_DATE"));
						}
					} else if (params.get("FLIGHT_SCHEDULE_DAILY_ID") != null) {
						filteredParams.put("MIN_EFF_ON_DATE", lookupDepDatesForFlights(
								conn, params.get("FLIGHT_SCHEDULE_DAILY_ID"), "MIN",
								new Date()));
					} else {
						filteredParams.put("MIN_EFF_ON_DATE", new Date());
					}
				}
				// Mirror of the MIN case: the latest DEP_DATE entry, a MAX query over the flight
				// ids, or the current date.
				if (pName.toUpperCase().equals("MAX_EFF_ON_DATE")) {
					if (params.get("DEP_DATE") != null) {
						if (params.get("DEP_DATE") instanceof Collection) {
							filteredParams.put("MAX_EFF_ON_DATE", Collections
									.max((Collection<Date>) params.get("DEP_DATE")));
						} else {
							filteredParams.put("MAX_EFF_ON_DATE", params.get("DEP_DATE"));
						}
					} else if (params.get("FLIGHT_SCHEDULE_DAILY_ID") != null) {
						filteredParams.put("MAX_EFF_ON_DATE", lookupDepDatesForFlights(
								conn, params.get("FLIGHT_SCHEDULE_DAILY_ID"), "MAX",
								new Date()));
					} else {
						filteredParams.put("MAX_EFF_ON_DATE", new Date());
					}
				}
			}
		}
		return filteredParams;
	}

	/**
	 * Runs in a read-only transaction with a 600 second timeout, while the rendering itself uses a
	 * separate JDBC connection taken directly from the DataSource.
	 */
	@Override
	@Transactional(readOnly = true, timeout = 600)
	public void runReport(final String reportCode, final Long converterId,
			final SessionContext sessionContext, final ReportOutputType outputType,
			final Map<String, Object> params, final OutputStream out)
			throws ReportException {
		// Gather the report information;
		final long startTime = System.currentTimeMillis();
		Carrier carrier = null;
		Long carrierId = null;
		if (sessionContext != null && sessionContext.getCarrierId() != null) {
			carrierId = sessionContext.getCarrierId();
			carrier = partyDao.findById(sessionContext.getCarrierId());
		}
		if (LOGGER.isDebugEnabled()) {
			String airlineCode = "NULL";
			if (carrier != null) {
				airlineCode = carrier.getAirlineCode();
			}
			LOGGER.debug("looking up report " + reportCode + " for " + airlineCode);
			LOGGER.debug("Parameter List");
			for (final Map.Entry<String, Object> param : params.entrySet()) {
				LOGGER.debug(param.getKey()
						+ " = "
						+ param.getValue()
						+ (param.getValue() != null ? " of class "
								+ param.getValue().getClass() : ""));
			}
		}
		// Template resolution and the output type check happen before any connection is opened, so
		// an unsupported type fails without touching the database.
		final ReportTemplate template = retrieveReportTemplate(reportCode,
				converterId, carrierId, preferenceService
						.getCarrierPreference(sessionContext));
		if (!template.getValidOutputTypes().contains(outputType)) {
			throw new UnsupportedOutputType(outputType);
		}
		// Need to retrieve the appropriate renderer BEFORE we make any
		// irrevocable changes
		final ReportRenderer renderer = rendererFactory.retrieveRenderer(outputType);
		Connection conn = null;
		boolean wasAutoCommit = false;
		try {
			// Okay, open the database connection for execution
			conn = reportDAO.getDataSource().getConnection();
			// The original auto-commit setting is remembered so it can be restored; the work is
			// then rolled back, not committed, so nothing done during rendering is kept on this
			// connection.
			wasAutoCommit = conn.getAutoCommit();
			if (wasAutoCommit) {
				conn.setAutoCommit(false);
			}

			final Map<String, Object> filteredParams = processParams(
					sessionContext, params, template, conn, outputType.getCode());
			// And off we go...
			renderer.render(template, conn, carrier, sessionContext, filteredParams,
					transactionManager, out);
			if (wasAutoCommit) {
				conn.rollback();
				conn.setAutoCommit(true);
			}
			if (LOGGER.isDebugEnabled()) {
				LOGGER.debug("report took: "
						+ (System.currentTimeMillis() - startTime) + "ms");
			}
		} catch (final SQLException se) {
			// SQL failures are logged together with the full parameter list and wrapped as
			// DATABASE_CONNECTION_ERROR.
			if (LOGGER.isErrorEnabled()) {
				LOGGER.error("SQL error running report " + reportCode, se);
				LOGGER.error("Parameter List");
				for (final Map.Entry<String, Object> param : params.entrySet()) {
					LOGGER.error(param.getKey()
							+ " = "
							+ param.getValue()
							+ (param.getValue() != null ? " of class "
									+ param.getValue().getClass() : ""));
				}
			}
			throw new ReportException("DATABASE_CONNECTION_ERROR", null, se);
		} catch (final Exception e) {
			// Any other exception, including a ReportException thrown by the renderer, is logged
			// and wrapped as EXCEPTION_RAISED.
			if (LOGGER.isErrorEnabled()) {
				LOGGER.error("General error running report " + reportCode, e);
				LOGGER.error("Parameter List");
				for (final Map.Entry<String, Object> param : params.entrySet()) {
					LOGGER.error(param.getKey()
							+ " = "
							+ param.getValue()
							+ (param.getValue() != null ? " of class "
									+ param.getValue().getClass() : ""));
				}
				LOGGER.error("report took: "
						+ (System.currentTimeMillis() - startTime) + "ms");
			}
			throw new ReportException("EXCEPTION_RAISED", null, e);
		} catch (final Throwable t) {
			// Errors and other throwables are logged with the elapsed time and rethrown unchanged.
			if (LOGGER.isErrorEnabled()) {
				LOGGER.error("General error running report " + reportCode, t);
				LOGGER.error("Parameter List");
				for (final Map.Entry<String, Object> param : params.entrySet()) {
					LOGGER.error(param.getKey()
							+ " = "
							+ param.getValue()
							+ (param.getValue() != null ? " of class "
									+ param.getValue().getClass() : ""));
				}
				LOGGER.error("report took: "
						+ (System.currentTimeMillis() - startTime) + "ms");
			}
			throw t;
		} finally {
			// Runs on every path: if auto-commit was on originally and is still off because the
			// try ended early, it rolls back and restores the setting, then closes the connection.
			// Failures here are only logged, so they never replace the exception already in
			// flight.
			if (conn != null) {
				try {
					if (wasAutoCommit && !conn.getAutoCommit()) {
						conn.rollback();
						conn.setAutoCommit(true);
					}
				} catch (final SQLException e) {
					LOGGER.error("Error restoring db connection state", e);
				}
				try {
					conn.close();
				} catch (final SQLException e) {
					LOGGER.error("Error closing db connection", e);
				}
			}
		}
	}

	/**
	 * Same preparation as runReport, but renders through a newly created AsyncReportRenderer with
	 * a null output stream and returns the renderer's return string instead of writing output.
	 */
	@Override
	@Transactional(readOnly = true, timeout = 600)
	public String runAsyncReport(final String reportCode, final Long converterId,
			final SessionContext sessionContext, final ReportOutputType outputType,
			final Map<String, Object> params) throws ReportException {
		// Gather the report information;
		Carrier carrier = null;
		Long carrierId = null;
		if (sessionContext != null && sessionContext.getCarrierId() != null) {
			carrierId = sessionContext.getCarrierId();
			carrier = partyDao.findById(sessionContext.getCarrierId());
		}
		if (LOGGER.isDebugEnabled()) {
			String airlineCode = "NULL";
			if (carrier != null) {
				airlineCode = carrier.getAirlineCode();
			}
			LOGGER.debug("looking up report " + reportCode + " for " + airlineCode);
			LOGGER.debug("Parameter List");
			for (final Map.Entry<String, Object> param : params.entrySet()) {
				LOGGER.debug(param.getKey()
						+ " = "
						+ param.getValue()
						+ (param.getValue() != null ? " of class "
								+ param.getValue().getClass() : ""));
			}
		}
		final ReportTemplate template = retrieveReportTemplate(reportCode,
				converterId, carrierId, preferenceService
						.getCarrierPreference(sessionContext));
		if (!template.getValidOutputTypes().contains(outputType)) {
			throw new UnsupportedOutputType(outputType);
		}
		// A new renderer per call, since its return string is read once rendering has finished.
		final AsyncReportRenderer renderer = new AsyncReportRenderer();
		Connection conn = null;
		boolean wasAutoCommit = false;
		try {
			// Okay, open the database connection for execution
			conn = reportDAO.getDataSource().getConnection();
			wasAutoCommit = conn.getAutoCommit();
			if (wasAutoCommit) {
				conn.setAutoCommit(false);
			}

			final Map<String, Object> filteredParams = processParams(
					sessionContext, params, template, conn, outputType.getCode());
			// And off we go...
			renderer.render(template, conn, carrier, sessionContext, filteredParams,
					transactionManager, null);
			if (wasAutoCommit) {
				conn.rollback();
				conn.setAutoCommit(true);
			}
		} catch (final SQLException se) {
			// Unlike runReport, only SQLException is wrapped; other exceptions propagate as
			// thrown, without the parameter logging.
			throw new ReportException("DATABASE_CONNECTION_ERROR", null, se);
		} finally {
			if (conn != null) {
				try {
					if (wasAutoCommit && !conn.getAutoCommit()) {
						conn.rollback();
						conn.setAutoCommit(true);
					}
				} catch (final SQLException e) {
					LOGGER.error("Error restoring db connection state", e);
				}
				try {
					conn.close();
				} catch (final SQLException e) {
					LOGGER.error("Error closing db connection", e);
				}
			}
		}
		// Read after the connection has been closed in the finally block.
		return renderer.getReturnString();
	}

	/**
	 * Lookup the relevant departure dates for the flights provided in the
	 * parameter. If a function is provided (MIN/MAX), return the max/min
	 * appropriately, otherwise returns a list with equivalent number of values
	 * to input values. Can also accept a null, in which case it returns the
	 * default date.
	 */
	private Object lookupDepDatesForFlights(final Connection conn,
			final Object flightScheduleDailyIds, final String function,
			final Date defaultDate) {
		// Per-id query used by the list branch and the single-id branch.
		final String dateLoopupSql = "select dep_date from flight_schedule_daily where flight_schedule_daily_id = ?";
		// Aggregate branch: with a function and a collection, one IN query computes MIN or MAX
		// over all the ids at once.
		if (function != null && flightScheduleDailyIds instanceof Collection) {
			// An empty collection returns the default, which also keeps the placeholder list below
			// from ending up with zero entries.
			if (((Collection<?>) flightScheduleDailyIds).size() == 0) {
				return defaultDate;
			}
			// The function name is placed directly into the SQL text, and processParams, the only
			// caller, passes only MIN or MAX. One placeholder is built per id: 3 ids give "in (
			// ?,?,?)".
			final String sql = "Select " + function
					+ "(dep_date) fun_date from flight_schedule_daily where "
					+ "flight_schedule_daily_id in ( "
					+ StringUtils.repeat("?,", ((Collection<?>) flightScheduleDailyIds).size() - 1)
					+ "?)";
			PreparedStatement ps = null;
			ResultSet rs = null;
			try {
				ps = conn.prepareStatement(sql);
				int i = 1;
				for (final Object id : (Collection<?>) flightScheduleDailyIds) {
					// Each element is cast to Long, so an element of another type raises
					// ClassCastException, which this method does not catch.
					ps.setLong(i, (Long) id);
					i++;
				}
				rs = ps.executeQuery();
				// An aggregate without GROUP BY returns one row, so when no id matches, the result
				// is a null date rather than the default.
				if (rs.next()) {
					return rs.getDate("fun_date");
				} else {
					return defaultDate;
				}
			} catch (final SQLException se) {
				// SQL errors are logged and fall back to the default date.
				LOGGER.error("Error lookingup " + function
						+ " flight date for " + flightScheduleDailyIds, se);
				return defaultDate;
			} finally {
				if (rs != null) {
					try {
						rs.close();
					} catch (final SQLException e) {
						LOGGER.error("Closing result set", e);
					}
				}
				if (ps != null) {
					try {
						ps.close();
					} catch (final SQLException e) {
						LOGGER.error("Closing statement", e);
					}
				}
			}
		} else if (flightScheduleDailyIds instanceof Collection) {
			// List branch: returns a list with the same size and order as the input, where the
			// default date stands in for null, non-Long, unmatched or failing ids.
			final List<Date> depDates = new ArrayList<Date>(
					((Collection<?>) flightScheduleDailyIds).size());
			for (final Object flightScheduleDailyId : (Collection<?>) flightScheduleDailyIds) {
				if (flightScheduleDailyId != null
						&& flightScheduleDailyId instanceof Long) {
					PreparedStatement ps = null;
					ResultSet rs = null;
					try {
						// A statement is prepared and closed for each id.
						ps = conn.prepareStatement(dateLoopupSql);
						ps.setLong(1, (Long) flightScheduleDailyId);
						rs = ps.executeQuery();
						if (rs.next()) {
							depDates.add(rs.getDate("dep_date"));
						} else {
							depDates.add(defaultDate);
						}
					} catch (final SQLException se) {
						LOGGER.error("Error lookingup flight date for "
								+ flightScheduleDailyIds, se);
						depDates.add(defaultDate);
					} finally {
						if (rs != null) {
							try {
								rs.close();
							} catch (final SQLException e) {
								LOGGER.error("Closing result set", e);
							}
						}
						if (ps != null) {
							try {
								ps.close();
							} catch (final SQLException e) {
								LOGGER.error("Closing statement", e);
							}
						}
					}
				} else {
					depDates.add(defaultDate);
				}
			}
			return depDates;
		} else if (flightScheduleDailyIds instanceof Long) {
			PreparedStatement ps = null;
			ResultSet rs = null;
			try {
				ps = conn.prepareStatement(dateLoopupSql);
				ps.setLong(1, (Long) flightScheduleDailyIds);
				rs = ps.executeQuery();
				if (rs.next()) {
					return rs.getDate("dep_date");
				} else {
					return defaultDate;
				}
			} catch (final SQLException se) {
				LOGGER.error("Error lookingup flight date for "
						+ flightScheduleDailyIds, se);
				return defaultDate;
			} finally {
				if (rs != null) {
					try {
						rs.close();
					} catch (final SQLException e) {
						LOGGER.error("Closing result set", e);
					}
				}
				if (ps != null) {
					try {
						ps.close();
					} catch (final SQLException e) {
						LOGGER.error("Closing statement", e);
					}
				}
			}
		} else {
			// Anything else, such as null or a scalar that is not a Long, yields the default date.
			return defaultDate;
		}
	}

	@Override
	public void runReportToFile(final String reportCode,
			final SessionContext sessionContext, final ReportOutputType outputType,
			final Map<String, Object> params, final String filename)
			throws ReportException, IOException {

		// Fails before running the report if the file already exists; the stream is closed whether
		// or not the report succeeds.
		final OutputStream out = createFile(filename);
		try {
			// No converter id is passed, so the template gets no parameter converter.
			runReport(reportCode, null, sessionContext, outputType, params, out);
		} finally {
			out.close();
		}
	}

	@Override
	public Long runReportToDB(final Long reportId, final SessionContext sessionContext,
			final ReportOutputType outputType, final Map<String, Object> params)
			throws ReportException {
		// The definition found by id is handed to the shared private overload.
		final ReportDefinition report = reportDAO.findById(reportId);
		return runReportToDB(report, sessionContext, outputType, params);
	}

	@Override
	public Long runReportToDB(final String reportCode,
			final SessionContext sessionContext, final ReportOutputType outputType,
			final Map<String, Object> params) throws ReportException {
		// The definition found by code is handed to the shared private overload.
		final ReportDefinition report = reportDAO.findByCode(reportCode);
		return runReportToDB(report, sessionContext, outputType, params);
	}

	private Long runReportToDB(final ReportDefinition report,
			final SessionContext sessionContext, final ReportOutputType outputType,
			final Map<String, Object> params) throws ReportException {
		Long carrierId;
		String username;
		// With no session, the carrier lookup receives a null id and the audit fields record N/A
		// as the user.
		if (sessionContext != null) {
			carrierId = sessionContext.getCarrierId();
			username = sessionContext.getUserName();
		} else {
			carrierId = null;
			username = "N/A";
		}
		final Carrier carrier = partyDao.findById(carrierId);
		final ReportData rdata = new ReportData();
		rdata.setCarrier(carrier);
		rdata.setReportUsed(report);
		rdata.setDataType(outputType);
		rdata.getAuditDetails().setCreatedByUsername(username);
		rdata.getAuditDetails().setUpdatedByUsername(username);
		rdata.getAuditDetails().setCreatedDate(new Date());
		rdata.getAuditDetails().setUpdatedDate(new Date());
		File tempFile = null;
		OutputStream out = null;
		try {
			final File tempDirectory = new File(System.getProperty("java.io.tmpdir"));
			LOGGER.debug("Using temporary directory "
					+ tempDirectory.getAbsolutePath());
			// The report is rendered into a temporary file in java.io.tmpdir, which is then
			// wrapped as ReportBinaryData and stored on the ReportData.
			tempFile = File.createTempFile("report", ".tmp", tempDirectory);
			LOGGER.debug("Using temporary file: " + tempFile.getAbsolutePath());
			out = new FileOutputStream(tempFile);
			runReport(report.getCode(), null, sessionContext, outputType, params, out);
			final ReportBinaryData rbd = new ReportBinaryData(tempFile);
			rdata.setReportData(rbd);
			reportDataDAO.save(rdata);
			// Flushing writes the pending insert before the finally block deletes the temporary
			// file.
			reportDataDAO.flush();
			tempFile.deleteOnExit();
		} catch (final IOException e) {
			// Only IOException is wrapped as TEMPORARY_FILE_ERROR; a ReportException from
			// runReport propagates unchanged.
			throw new ReportException("TEMPORARY_FILE_ERROR", null, e);
		} finally {
			if (out != null) {
				try {
					out.close();
				} catch (final IOException e) {
					e.printStackTrace();
				}
			}
			// The temporary file is deleted on every path, success or failure.
			if (tempFile != null) {
				tempFile.delete();
			}
		}
		// The id is read from the saved entity; on failure the method has already thrown before
		// reaching this line.
		return rdata.getId();
	}

	@Override
	public List<ReportDropdownOption> getDropdownOptions(
			final SessionContext sessionContext, final String reportCode,
			final String parameterKey, final Map<String, Object> params)
			throws ReportException {
		// sessionContext is dereferenced here without a null check, so both query lookups need a
		// session.
		final ReportQuery rq = reportDAO.getReportQuery(reportCode,
				parameterKey, sessionContext.getCarrierId());
		final Map<String, Object> filteredParams = addSessionContentsParams(
				sessionContext, params);
		QueryRunner.QueryResults results = null;
		try {
			// A null result from the runner yields an empty list.
			results = queryRunner.runQuery(rq, filteredParams);
			if (results != null) {
				final List<ReportDropdownOption> returnList = new ArrayList<ReportDropdownOption>();
				while (results.next()) {
					// Each row becomes a LABEL and DATA pair, with a null DATA turned into an
					// empty string.
					returnList.add(new ReportDropdownOption(
							results.getString("LABEL"),
							(results.getString("DATA") != null ? results
									.getString("DATA") : "")));
				}
				return returnList;
			} else {
				return Collections.emptyList();
			}
		} finally {
			// Results are closed on every path once the runner has returned them.
			if (results != null) {
				results.close();
			}
		}
	}
	
	@Override
	public DatePickerValues getDatePickerValues(
			final SessionContext sessionContext, final String reportCode,
			final String parameterKey, final Map<String, Object> params)
			throws ReportException {
		final ReportQuery rq = reportDAO.getReportQuery(reportCode,
				parameterKey, sessionContext.getCarrierId());
		final Map<String, Object> filteredParams = addSessionContentsParams(
				sessionContext, params);
		QueryRunner.QueryResults results = null;
		try {
			results = queryRunner.runQuery(rq, filteredParams);
			// Only the first row is read: START_DATE and END_DATE as returned, and EFF_DATE
			// replaced by the current date when it is null.
			if (results != null && results.next()) {
					return new DatePickerValues(results.getDate("START_DATE"),
							results.getDate("END_DATE"),
							(results.getDate("EFF_DATE") != null ? results.getDate("EFF_DATE") : new Date()));
					
			}
			// No runner result or an empty result falls back to DatePickerValues.DEFAULT_DATE_VAL.
			return DatePickerValues.DEFAULT_DATE_VAL;
		} finally {
			if (results != null) {
				results.close();
			}
		}
	}

	/**
	 * Works on a copy of params, or on a new empty map, so the caller's map is never modified.
	 */
	private Map<String, Object> addSessionContentsParams(final SessionContext sessionContext, final Map<String, Object> params) {
		Long carrierId = null;
		Long userId = null;
		// The user id is read only when a carrier id is present.
		if (sessionContext != null && sessionContext.getCarrierId() != null) {
			carrierId = sessionContext.getCarrierId();
			userId = sessionContext.getUserId();
		}
		final Map<String, Object> newParams = params != null
				? new HashMap<String, Object>(params) : new HashMap<String, Object>();
		// Session values overwrite caller values for CARRIER_ID and USER_PROF_ID only when the
		// caller passed a non-null map; a null map yields an empty map without session values.
		if (params != null) {
			if (carrierId != null) {
				newParams.put("CARRIER_ID", carrierId);
			}
			if (userId != null) {
				newParams.put("USER_PROF_ID", userId);
			}
		}
		return newParams;
	}

}
