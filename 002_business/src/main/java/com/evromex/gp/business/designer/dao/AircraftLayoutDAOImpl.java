/*
 * Stores, looks up and copies aircraft layouts for the carrier held in a SessionContext. It mixes
 * Hibernate named queries run on the current session with plain JDBC through a JdbcTemplate built
 * from the injected DataSource. The main path is copyAircraftLayoutUsingJdbc: it inserts the new
 * layout row and reads back that row's id by code, or by code and version. It then runs the zone,
 * config, galley, stowage and link copy steps in a fixed order, each binding the source layout id
 * from the VO together with the new id or the new code, and copies the diagram last. setDataSource
 * must be called before any JDBC method, because that call is what creates the template; the
 * remaining methods are single lookups or named updates scoped by carrier id.
 */
package com.evromex.gp.business.designer.dao;

import com.evromex.gp.business.designer.util.SqlConstantsForCopyAl;
import com.evromex.gp.business.designer.vo.AircraftLayoutVO;
import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.dao.GenericHibernateDAOImpl;
import com.evromex.gp.core.exception.GenericBusinessException;
import com.evromex.gp.domain.AircraftLayout;
import com.evromex.gp.domain.AircraftTailRegistration;
import com.evromex.gp.domain.Galley;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.sql.DataSource;

import org.hibernate.Query;
import org.springframework.dao.EmptyResultDataAccessException;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.jdbc.core.PreparedStatementCreator;
import org.springframework.util.StringUtils;

public class AircraftLayoutDAOImpl extends
		GenericHibernateDAOImpl<AircraftLayout, Long> implements
		AircraftLayoutDAO {

	/**
	 * Names of Hibernate named queries, resolved with getSession().getNamedQuery; each must match
	 * a query name in the session factory exactly, or the lookup fails at call time.
	 */
	private static final String FIND_LATEST_BASE_LAYOUT = "baseLayout.latest.version";

	private static final String FIND_LATEST_AIRCRAFT_LAYOUT_BY_CODE = "latestaircraftLayout.byCode";

	private static final String FIND_AIRCRAFT_LAYOUT_BY_AIRCRAFT_TYPE_ID = "aircraftLayout.by.aircraftTypeId";

	private static final String FIND_AIRCRAFT_LAYOUT_BY_ID = "aircraftLayout.by.id";

	/**
	 * These names are public, so other classes can refer to the same named queries; the copy
	 * methods further down pass some query names as string literals instead.
	 */
	public static final String GET_DISTINCT_LAYOUT_CODE = "get.distinct.layout.code";

	public static final String COPY_LINKS_FOR_NEWAL_FROM_OLDAL = "copy.links.newal.from.oldal";

	public static final String FETCH_GALLEY_STOWAGE_OLD_NEW = "fetch.galley.stowages";

	public static final String COPY_MODULES_FOR_AIRCRAFTLAYOUT_COPY = "copyModulesForAircraftLayoutCopy";

	public static final String COPY_PRODUCTS_FOR_AIRCRAFTLAYOUT_COPY = "copyProductsForAircraftLayoutCopy";
	
	public static final String CHECK_TAIL_NO_DB = "checkIfTailNoAlreadyExistsInDB";
	
	public static final String DELETE_USED_TAIL_NO = "deleteUsedACTailNumber";
	
	/**
	 * Kept only so getDataSource can return it; JDBC work goes through jdbcTemplate or, in
	 * updateALModulesAndProducts, through the template's own DataSource.
	 */
	private DataSource dataSource;
	
	/**
	 * Null until setDataSource or setJdbcTemplate runs; every getJdbcTemplate() call below depends
	 * on one of them having run.
	 */
	private JdbcTemplate jdbcTemplate;

	public DataSource getDataSource() {
		return dataSource;
	}

	/**
	 * Replaces the template on every call, so a template set earlier through setJdbcTemplate is
	 * discarded here; whichever setter runs last wins.
	 */
	public void setDataSource(final DataSource dataSource) {
		this.dataSource = dataSource;
		this.setJdbcTemplate(new JdbcTemplate(dataSource));
	}
	
	/**
	 * Returns true when flights on mv_flight_dep_board reference the layout. When a code is given,
	 * the result is true only if the layout is referenced and the given code differs from the
	 * stored one. When the code is null, the result is true if any id in aircraftLayoutIds is
	 * referenced, so the array must then be non-empty. An empty result means false. Any other
	 * exception is printed and rethrown.
	 */
	public boolean aircraftLayoutUsed(final SessionContext sessionContext,final Long aircraftLayoutId,final String aircraftLayoutCode,
			final Long[] aircraftLayoutIds) {
		long count=0;
		try{
			// With a code, the code is bound as the single "?" and compared with the stored code
			// of the same layout id and carrier; without one, the id array is used instead and
			// aircraftLayoutId is ignored.
			if(aircraftLayoutCode!=null){
				// used by a flight while the layout code differs from the stored one
				count=getJdbcTemplate().queryForLong(new StringBuilder("select 1 from dual where exists (")
						.append("select 1 from mv_flight_dep_board mv_fdb where ?")
						.append(" <> (select aircraft_layout_code from aircraft_layout where carrier_id = ")
						.append(sessionContext.getCarrierId()).append(" and aircraft_layout_id = ").append(aircraftLayoutId).append(")")
						.append(" and mv_fdb.aircraft_layout_id = ").append(aircraftLayoutId)
						.append(" and mv_fdb.carrier_id = ")
						.append(sessionContext.getCarrierId()).append(")").toString(),
						new Object[] { aircraftLayoutCode });
			
			} else{
				// arrayToCommaDelimitedString joins the ids with commas, so {5, 7} becomes "in(
				// 5,7)"; an empty array would leave "in( )", which is why a non-null code is the
				// only case where the array may be empty.
				count=getJdbcTemplate().queryForLong(new StringBuilder("select 1 from dual where exists (")
						.append("select 1 from mv_flight_dep_board mv_fdb where  mv_fdb.aircraft_layout_id in( ")
						.append(StringUtils.arrayToCommaDelimitedString(aircraftLayoutIds))
						.append(") and mv_fdb.carrier_id = ")
						.append(sessionContext.getCarrierId()).append(")").toString());
			}
			
		} catch (EmptyResultDataAccessException emptyResultEx) {
			// "select 1 from dual where exists (...)" returns no row at all when nothing matches,
			// and Spring's single-value query throws on a missing row, so this branch is the
			// normal "not used" path.
			count=0;
		}catch(Exception ex){
			ex.printStackTrace();
			throw new RuntimeException(ex);
		}
		
		// The query can only yield 1 or throw, so any positive count means the exists test
		// matched.
		if(count>0){
			return true;
		}
		
		return false;
	}
	
	/**
	 * Returns the ssim_string values of the layout's aircraft_config rows in ascending order as an
	 * Object[] of Strings; no rows give an empty array.
	 */
	public Object[] getAircraftConfigByLayoutId(final SessionContext sessionContext,final Long aircraftLayoutId){
		List<String> list=getJdbcTemplate().queryForList(new StringBuilder("select ssim_string from aircraft_config where aircraft_layout_id = ")
				.append(aircraftLayoutId).append(" order by ssim_string").toString(),String.class);
		
		return list.toArray();
	}
	
	/**
	 * Tells whether the stored end date would change. With isNewDateNull true it is true when a
	 * stored end date exists, since clearing it is a change. Otherwise it is true when the stored
	 * date is null or differs from newEndDate. Example: stored null, new date given → true; stored
	 * equal to the new date → false. newEndDate must be non-null in the second case because
	 * getTime is called on it.
	 */
	public boolean getAircraftLayoutUpdFlag(final SessionContext sessionContext,
			final Long aircraftLayoutId,final Date newEndDate, boolean isNewDateNull){
		List list = null;
		if(isNewDateNull){
			list = getJdbcTemplate().queryForList(new StringBuilder("select aircraft_layout_id from aircraft_layout where aircraft_layout_id = ")
					.append(aircraftLayoutId).append(" and end_date is not null").toString());
		}else{
			// java.sql.Date.toString renders yyyy-mm-dd, which is what the 'YYYY-MM-DD' mask in
			// to_date expects, so only the day part is compared.
			list =
				getJdbcTemplate().queryForList(new StringBuilder("select aircraft_layout_id from aircraft_layout where aircraft_layout_id = ")
						.append(aircraftLayoutId).append(" and (end_date is null or (end_date is not null and end_date <> to_date('")
						.append(new java.sql.Date(newEndDate.getTime())).append("','YYYY-MM-DD')))").toString());
		}
		// Any matching row means the update changes the end date; no row means it does not.
		if(list != null && list.size() > 0)
			return true;
		else
			return false;
	}
	
	/**
	 * Calls PKG_AIRCRAFT_LAYOUT.SP_AL_END_DATE_UPDATED with carrier, layout, new end date, old end
	 * date and user, in that order. Null dates are passed as SQL null. The connection is taken
	 * straight from the DataSource, so it is closed here in finally, statement first. Failures are
	 * printed and rethrown as unchecked exceptions.
	 */
	public void updateALModulesAndProducts(final SessionContext sessionContext,
			final Long aircraftLayoutId,final Date newEndDate,final Date oldEndDate) {
		Connection con = null;
		CallableStatement cst = null;
		try{
			// The connection comes from the template's DataSource rather than through a
			// JdbcTemplate callback, so this method must release it itself.
			con = getJdbcTemplate().getDataSource().getConnection();
			cst = con.prepareCall("{call PKG_AIRCRAFT_LAYOUT.SP_AL_END_DATE_UPDATED(?,?,?,?,?)}");
		    cst.setLong(1, sessionContext.getCarrierId());
		    cst.setLong(2, aircraftLayoutId);
		    if(newEndDate == null)
		    	cst.setDate(3, null);
		    else
		    	cst.setDate(3,new java.sql.Date(newEndDate.getTime()));
		    if(oldEndDate == null)
		    	cst.setDate(4,null);
		    else
		    	cst.setDate(4,new java.sql.Date(oldEndDate.getTime()));
		    cst.setString(5, sessionContext.getUserName());
		    cst.execute();
		}catch (Exception e) {
			e.printStackTrace();
			throw new RuntimeException(e);
		} finally {
			// Each close has its own try, so a failure closing the statement is only printed and
			// the connection is still closed after it.
			if(cst != null)
				try {
					cst.close();
				} catch (SQLException e) {
					e.printStackTrace();
				}
			if(con != null)
				try {
					con.close();
				} catch (SQLException e) {
					e.printStackTrace();
				}			
		}
	}	

	/**
	 * Returns the template built by setDataSource or set directly; it is null before either has
	 * been called.
	 */
	@Override
	public JdbcTemplate getJdbcTemplate() {
		return jdbcTemplate;
	}

	public void setJdbcTemplate(JdbcTemplate jdbcTemplate) {
		this.jdbcTemplate = jdbcTemplate;
	}
	
	/**
	 * aircraftTypeId must be non-null because it is unboxed with longValue; the list is returned
	 * as produced by the named query, empty when nothing matches.
	 */
	public List<AircraftLayout> findAircraftLayoutsByAircraftTypeId(
			final Long aircraftTypeId) {

		Query query = getSession().getNamedQuery(
				AircraftLayoutDAOImpl.FIND_AIRCRAFT_LAYOUT_BY_AIRCRAFT_TYPE_ID);
		query.setLong("aircraftTypeId", aircraftTypeId.longValue());

		return query.list();
		
	}

	/**
	 * Never returns null: when the named query finds nothing, it returns a new, unsaved
	 * AircraftLayout whose version number is 1.0, so callers always have a version to start from.
	 */
	public AircraftLayout findLatestBaseAircraftLayoutByAircraftType(
			final Long aircraftTypeId,
			final Long carrierId) {
		
		Query query = getSession().getNamedQuery(
				AircraftLayoutDAOImpl.FIND_LATEST_BASE_LAYOUT);
		query.setLong("aircraftTypeId", aircraftTypeId);
		query.setLong("carrierId", carrierId);
		List<AircraftLayout> results = query.list();

		// Only the first row is used, so the named query's row order decides which layout counts
		// as the latest.
		if (results.size() != 0) return results.get(0);
		
		
		AircraftLayout aircraftLayout = new AircraftLayout();
		aircraftLayout.setVersionNo(1.0);
		return aircraftLayout;
	}

	/**
	 * Unlike findAircraftLayoutById there is no empty check: when no layout matches the code, type
	 * and carrier, results.get(0) throws IndexOutOfBoundsException.
	 */
	public AircraftLayout findLatestAircraftLayoutByCode(final Long carrierId,final Long aircraftTypeId,final String aircraftLayoutCode) {

		Query query = getSession().getNamedQuery(AircraftLayoutDAOImpl.FIND_LATEST_AIRCRAFT_LAYOUT_BY_CODE);
		query.setLong("aircraftTypeId", aircraftTypeId);
		query.setLong("carrierId", carrierId);
		query.setString("aircraftLayoutCode", aircraftLayoutCode);
		List<AircraftLayout> results = query.list();

		return results.get(0);
	}

	/**
	 * Returns the first match for the id within the carrier, or null when the layout does not
	 * exist or belongs to another carrier.
	 */
	public AircraftLayout findAircraftLayoutById(final Long aircraftLayoutId,final Long carrierId) {

		Query query = getSession().getNamedQuery(AircraftLayoutDAOImpl.FIND_AIRCRAFT_LAYOUT_BY_ID);
		query.setLong("aircraftLayoutId", aircraftLayoutId.longValue());
		query.setLong("carrierId", carrierId);
		List<AircraftLayout> results = query.list();
		if (results.size() > 0) {
			return results.get(0);
		} else return null;
	}


	/**
	 * Lists the layout codes returned by the named query for the session's carrier only.
	 */
	public List<String> getDistinctLayoutCode(SessionContext sessionContext) {

		final Query query= getSession().getNamedQuery(AircraftLayoutDAOImpl.GET_DISTINCT_LAYOUT_CODE);
		query.setLong("carrierId",sessionContext.getCarrierId());
		return query.list();
	}
	
	/**
	 * Runs a bulk update with the old and new layout ids and the session carrier; nothing is
	 * returned, so callers cannot see how many rows were copied.
	 */
	public void insertLinksForNewVersionFromOldVersion(final SessionContext sessionContext,final Long oldAircraftLayoutId,final Long newAircraftLayoutId) {
		
		final Query query= getSession().getNamedQuery(AircraftLayoutDAOImpl.COPY_LINKS_FOR_NEWAL_FROM_OLDAL);
		query.setLong("oldAircraftLayoutId",oldAircraftLayoutId);
		query.setLong("newAircraftLayoutId",newAircraftLayoutId);
		query.setLong("carrierId",sessionContext.getCarrierId());
		query.executeUpdate();
	}
	
	
	/**
	 * queryForLong needs exactly one row: no match throws EmptyResultDataAccessException, and more
	 * than one row with the same code and carrier throws IncorrectResultSizeDataAccessException.
	 */
	public final Long findAircraftLayoutIdByCode(final String aircraftLayoutCode ,final Long carrierId) {

		return getJdbcTemplate().queryForLong(
				"select aircraft_layout_id from aircraft_layout where aircraft_layout_code = ? and carrier_id = ?",
				new Object[] { aircraftLayoutCode,carrierId });
	}
	
	/**
	 * Adds the version number to the filter, so layouts that share a code are told apart by
	 * version; the same one-row rule as the code-only lookup applies.
	 */
	public final Long findAircraftLayoutIdByCodeAndVrsn(final String aircraftLayoutCode,final Double vrsnNo ,final Long carrierId) {

		return getJdbcTemplate().queryForLong(
				"select aircraft_layout_id from aircraft_layout where aircraft_layout_code = ? and carrier_id = ? and version_no = ?",
				new Object[] { aircraftLayoutCode,carrierId,vrsnNo });
	} 
	

	
	/**
	 * Copies a layout and returns the new layout's id. An add-version option of 1 uses the
	 * versioned insert, lookup, stowage and link steps; any other value takes the plain ones. All
	 * steps bind the session carrier and user, and the source layout id from
	 * aircraftLayoutVO.getAircraftLayoutId().
	 */
	public Long copyAircraftLayoutUsingJdbc(final SessionContext sessionContext,final AircraftLayoutVO aircraftLayoutVO) {

		final Long carrierId= sessionContext.getCarrierId();
		final String newAircraftLayoutCode = aircraftLayoutVO.getAircraftLayout().getAircraftLayoutCode();
		// One timestamp is captured once and reused for the default effective date and for both
		// audit dates, so every date written by the insert matches; it is final so the anonymous
		// creators below can read it.
		final Date cuurentDate= new Date();
		
		// Option 1 uses INSERT_AL_VRSN2 with 20 values taken mostly from the VO's layout:
		// description, version number, fuel cost factor, three unit ids and more. The plain insert
		// in the else branch binds 13 values, ending with the source layout id and carrier.
		if(aircraftLayoutVO.getAddVrsnOpt()==1l) {

			getJdbcTemplate().update(
					new PreparedStatementCreator(){
			            public PreparedStatement createPreparedStatement(final Connection connection) throws SQLException {
			            	final PreparedStatement pstmt = connection.prepareStatement(SqlConstantsForCopyAl.INSERT_AL_VRSN2);
			            	
			            	pstmt.setLong(1, aircraftLayoutVO.getAircraftTypeId());
			            	pstmt.setString(2, newAircraftLayoutCode);
			            	pstmt.setString(3, aircraftLayoutVO.getAircraftLayout().getAircraftLayoutName());
			            	pstmt.setString(4, aircraftLayoutVO.getAircraftLayout().getAircraftLayoutDesc());
			            	pstmt.setDouble(5, aircraftLayoutVO.getAircraftLayout().getVersionNo());
			            	// A missing effective date defaults to today, while a missing end date
			            	// is written as SQL null, giving an open-ended layout.
			            	if(aircraftLayoutVO.getAircraftLayout().getEffDate()!=null){
			            		pstmt.setDate(6, new java.sql.Date(aircraftLayoutVO.getAircraftLayout().getEffDate().getTime()));
			            	} else{
			            		pstmt.setDate(6, new java.sql.Date(cuurentDate.getTime()));
			            	}
			            	if(aircraftLayoutVO.getAircraftLayout().getEndDate()!=null){
			            		pstmt.setDate(7, new java.sql.Date(aircraftLayoutVO.getAircraftLayout().getEndDate().getTime()));
			            	}else{
			            		pstmt.setDate(7, null);
			            	}
			            	pstmt.setDouble(8, aircraftLayoutVO.getAircraftLayout().getFuelCostFactor());
							pstmt.setDate(9, new java.sql.Date(cuurentDate.getTime()));
							pstmt.setString(10, sessionContext.getUserName());
							pstmt.setDate(11, new java.sql.Date(cuurentDate.getTime()));
							pstmt.setString(12, sessionContext.getUserName());
							pstmt.setLong(13, aircraftLayoutVO.getAircraftLayout().getVersion());
							pstmt.setLong(14, sessionContext.getCarrierId());
							pstmt.setLong(15, 1l);
							// Each unit of measure is optional; when it is absent, setObject with
							// null writes a null instead of calling getId on a null reference.
							if(aircraftLayoutVO.getAircraftLayout().getFuelWeightUom() != null){
								pstmt.setLong(16, aircraftLayoutVO.getAircraftLayout().getFuelWeightUom().getId());
							} else{
								pstmt.setObject(16, null);
							}
							if(aircraftLayoutVO.getAircraftLayout().getFuelVolumeUom() != null){
								pstmt.setLong(17, aircraftLayoutVO.getAircraftLayout().getFuelVolumeUom().getId());
							}else{pstmt.setObject(17, null);}
							if(aircraftLayoutVO.getAircraftLayout().getFuelTimeUom() != null){
								pstmt.setLong(18, aircraftLayoutVO.getAircraftLayout().getFuelTimeUom().getId());
							}else{pstmt.setObject(18, null);}
							pstmt.setDouble(19, aircraftLayoutVO.getAircraftLayout().getRefSta());
							pstmt.setLong(20, aircraftLayoutVO.getAircraftLayout().getC());
			            	return pstmt;
			            }
			      }
					);

		}else {

		getJdbcTemplate().update(
				new PreparedStatementCreator(){
		            public PreparedStatement createPreparedStatement(final Connection connection) throws SQLException {

		            	final PreparedStatement pstmt = connection.prepareStatement(SqlConstantsForCopyAl.INSERT_AL);
		            	pstmt.setLong(1, aircraftLayoutVO.getAircraftTypeId());
		            	pstmt.setString(2, newAircraftLayoutCode);
		            	pstmt.setString(3, aircraftLayoutVO.getAircraftLayout().getAircraftLayoutName());
		            	if(aircraftLayoutVO.getAircraftLayout().getEffDate()!=null){
		            		pstmt.setDate(4, new java.sql.Date(aircraftLayoutVO.getAircraftLayout().getEffDate().getTime()));
		            	} else{
		            		pstmt.setDate(4, new java.sql.Date(cuurentDate.getTime()));
		            	}
		            	if(aircraftLayoutVO.getAircraftLayout().getEndDate()!=null){
		            		pstmt.setDate(5, new java.sql.Date(aircraftLayoutVO.getAircraftLayout().getEndDate().getTime()));
		            	}else{
		            		pstmt.setDate(5, null);
		            	}

						pstmt.setDate(6, new java.sql.Date(cuurentDate.getTime()));
						pstmt.setString(7, sessionContext.getUserName());
						pstmt.setDate(8, new java.sql.Date(cuurentDate.getTime()));
						pstmt.setString(9, sessionContext.getUserName());
						pstmt.setDouble(10, aircraftLayoutVO.getAircraftLayout().getRefSta());
						pstmt.setLong(11, aircraftLayoutVO.getAircraftLayout().getC());
						// The plain insert also receives the source layout id and carrier, unlike
						// the versioned insert, whose values all come from the VO and session.
						pstmt.setLong(12, aircraftLayoutVO.getAircraftLayoutId());
						pstmt.setLong(13, sessionContext.getCarrierId());
		            	return pstmt;
		            }
		      }
				);
		}

		// The new id is read back with a separate query rather than from the insert, so the lookup
		// must match the row just written: by code and version for option 1, by code alone
		// otherwise.
		Long newAircraftLayoutId;
		if(aircraftLayoutVO.getAddVrsnOpt()==1l) {
			newAircraftLayoutId= findAircraftLayoutIdByCodeAndVrsn(newAircraftLayoutCode,aircraftLayoutVO.getAircraftLayout().getVersionNo(),carrierId);
		} else {
			newAircraftLayoutId= findAircraftLayoutIdByCode(newAircraftLayoutCode,carrierId);
		}

		// Zones and both configuration copies run for every copy, whether or not there are
		// galleys.
		copyAircraftLayoutZone(carrierId,newAircraftLayoutId,aircraftLayoutVO,sessionContext.getUserName());

		copyAircraftLayoutConfig(carrierId,newAircraftLayoutId,aircraftLayoutVO,sessionContext.getUserName());
		copyAircraftPaxConfig(carrierId,newAircraftLayoutId,aircraftLayoutVO,sessionContext.getUserName());

		// getGalleyList must not be null; an empty list skips every galley, stowage, rule, block
		// and link step and goes straight to the diagram copy.
		if(aircraftLayoutVO.getGalleyList().size() > 0) {

			final List<Galley> galleyList = aircraftLayoutVO.getGalleyList();
			// The galley ids are collected once and bound as a parameter list by the galley,
			// stowage bay and stowage rule copies, limiting them to the chosen galleys.
			final List<Long> galleyIds = new ArrayList<Long>();
			for(Galley g : galleyList) {
				galleyIds.add(g.getId());
			}


			copyGalleys(carrierId,newAircraftLayoutId,aircraftLayoutVO,galleyIds,sessionContext.getUserName());
			copyGalleyBlocks(carrierId,aircraftLayoutVO,sessionContext.getUserName(),newAircraftLayoutId);

			if(aircraftLayoutVO.getAddVrsnOpt()==1l) {
				// The two stowage bay copies do not receive the new layout id; they bind the new
				// layout's code, plus the version for option 1, together with the source layout
				// id.
				copyStowageBaysForAddVrsn(carrierId,aircraftLayoutVO,galleyIds,sessionContext.getUserName());
			}else {
				copyStowageBays(carrierId,aircraftLayoutVO,galleyIds,sessionContext.getUserName());
			}


			// Split stowage bays are updated after the bays are copied and before rules and
			// blocks, the order these calls keep.
			updateSplitStowageBays(carrierId,newAircraftLayoutId,aircraftLayoutVO);

			copyStowageBayRules(carrierId,newAircraftLayoutId,aircraftLayoutVO,galleyIds,sessionContext.getUserName());

			copyStowageBayBlocks(carrierId,newAircraftLayoutId,aircraftLayoutVO,sessionContext.getUserName());

			// Links are copied only when linkStowages is set and the option is exactly 0 or 1. For
			// example, option 2 takes the plain insert path above but copies no links, even with
			// linkStowages set.
			if(aircraftLayoutVO.isLinkStowages()&&aircraftLayoutVO.getAddVrsnOpt()==0l) {
				copyStowageBayLinks(carrierId,newAircraftLayoutId,aircraftLayoutVO,sessionContext.getUserName());
			}else
				if(aircraftLayoutVO.isLinkStowages() &&aircraftLayoutVO.getAddVrsnOpt()==1l){
					
					copyStowageBayLinksForAddVrsn(carrierId,newAircraftLayoutId,aircraftLayoutVO,sessionContext.getUserName());
				}

		}
		// The diagram copy runs last for every copy, and the id found after the insert is what the
		// method returns.
		copyAircraftLayoutDiagram(sessionContext,newAircraftLayoutId,aircraftLayoutVO.getAircraftLayoutId());
		return newAircraftLayoutId;
	}

	/**
	 * Binds the new id, the user name twice, the source id and the carrier, the same five-value
	 * order used by the zone and config copies below.
	 */
	private void copyAircraftLayoutDiagram(final SessionContext sessionContext,
			final Long newAircraftLayoutId,final Long oldAircraftLayoutId) {

		getJdbcTemplate().update(
				new PreparedStatementCreator(){
					public PreparedStatement createPreparedStatement(final Connection connection) throws SQLException {

						final PreparedStatement pstmt = connection.prepareStatement(SqlConstantsForCopyAl.INSERT_AL_DIAGRAM);
						pstmt.setLong(1, newAircraftLayoutId);
						pstmt.setString(2, sessionContext.getUserName());
						pstmt.setString(3, sessionContext.getUserName());
						pstmt.setLong(4, oldAircraftLayoutId);
						pstmt.setLong(5, sessionContext.getCarrierId());
						return pstmt;
					}
				}
				);
	}

	/**
	 * Binds the new id, the user in positions 2 and 3, then the source layout id and carrier for
	 * the rows to copy.
	 */
	private void copyAircraftLayoutZone(final Long carrierId,final Long newAircraftLayoutId,final AircraftLayoutVO aircraftLayoutVO,final String userName) {

		getJdbcTemplate().update(
				new PreparedStatementCreator(){
					public PreparedStatement createPreparedStatement(final Connection connection) throws SQLException {

						final PreparedStatement pstmt = connection.prepareStatement(SqlConstantsForCopyAl.INSERT_AL_ZONE);
						pstmt.setLong(1, newAircraftLayoutId);
						pstmt.setString(2, userName);
						pstmt.setString(3, userName);
						pstmt.setLong(4, aircraftLayoutVO.getAircraftLayoutId());
						pstmt.setLong(5, carrierId);
						return pstmt;
					}
				}
				);
	}

	private final void copyAircraftTailRegistration(final Long carrierId,final Long newAircraftLayoutId,final AircraftLayoutVO aircraftLayoutVO,final String userName) {

		getJdbcTemplate().update(
				new PreparedStatementCreator(){
					public PreparedStatement createPreparedStatement(final Connection connection) throws SQLException {

						final PreparedStatement pstmt = connection.prepareStatement(SqlConstantsForCopyAl.INSERT_AL_TAIL_REG);
						pstmt.setLong(1, newAircraftLayoutId);
						pstmt.setString(2, userName);
						pstmt.setString(3, userName);
						pstmt.setLong(4, aircraftLayoutVO.getAircraftLayoutId());
						pstmt.setLong(5, carrierId);
						return pstmt;
					}
				}
				);
	}

	/**
	 * Same five-value binding as the zone copy, applied to INSERT_AL_CONFIG.
	 */
	private final void copyAircraftLayoutConfig(final Long carrierId,final Long newAircraftLayoutId,final AircraftLayoutVO aircraftLayoutVO,final String userName) {

		getJdbcTemplate().update(
				new PreparedStatementCreator(){
					public PreparedStatement createPreparedStatement(final Connection connection) throws SQLException {

						final PreparedStatement pstmt = connection.prepareStatement(SqlConstantsForCopyAl.INSERT_AL_CONFIG);
						pstmt.setLong(1, newAircraftLayoutId);
						pstmt.setString(2, userName);
						pstmt.setString(3, userName);
						pstmt.setLong(4, aircraftLayoutVO.getAircraftLayoutId());
						pstmt.setLong(5, carrierId);
						return pstmt;
					}
				}
				);
	}

	/**
	 * Binds eight values; positions are set out of order (3 before 2), which is allowed because
	 * JDBC binds by index. The source id and carrier each appear twice, as positions 3 and 7 and
	 * positions 2, 4 and 8.
	 */
	private final void copyAircraftPaxConfig(final Long carrierId,final Long newAircraftLayoutId,final AircraftLayoutVO aircraftLayoutVO,final String userName) {

		getJdbcTemplate().update(
				new PreparedStatementCreator(){
					public PreparedStatement createPreparedStatement(final Connection connection) throws SQLException {

						final PreparedStatement pstmt = connection.prepareStatement(SqlConstantsForCopyAl.INSERT_AL_CONFIG_PAX);
						pstmt.setLong(1, newAircraftLayoutId);
						pstmt.setLong(3, aircraftLayoutVO.getAircraftLayoutId());
						pstmt.setLong(2, carrierId);
						pstmt.setLong(4, carrierId);
						pstmt.setString(5, userName);
						pstmt.setString(6, userName);
						pstmt.setLong(7, aircraftLayoutVO.getAircraftLayoutId());
						pstmt.setLong(8, carrierId);
						return pstmt;
					}
				}
				);
	}


	/**
	 * galleyIds is expanded into the query as a parameter list; within this class it is called
	 * only after the galley list is checked non-empty, so the list has at least one id there.
	 */
	public final void copyGalleys(final Long carrierId,final Long newAircraftLayoutId,final AircraftLayoutVO aircraftLayoutVO,final List<Long> galleyIds,final String userName) {


		final Query query = getSession().getNamedQuery("copy.galleys.by.old.aircraftlayout.id");
		query.setLong("newAircraftLayoutId",newAircraftLayoutId);
		query.setLong("newAircraftLayoutId",newAircraftLayoutId);
		query.setLong("aircraftLayoutId",aircraftLayoutVO.getAircraftLayoutId());
		query.setLong("carrierId",carrierId);
		query.setParameterList("galleyIds",galleyIds);
		query.setString("userName",userName);
		query.executeUpdate();


	}

	/**
	 * Takes its own timestamp for both audit dates and binds the new layout id in positions 1 and
	 * 2, then the source layout id and carrier for the rows to copy.
	 */
	public final void copyGalleyBlocks(final Long carrierId,final AircraftLayoutVO aircraftLayoutVO,final String userName, final Long newAircraftLayoutId) {

		final Date cuurentDate = new Date();
		getJdbcTemplate().update(
				new PreparedStatementCreator(){
		            public PreparedStatement createPreparedStatement(final Connection connection) throws SQLException {
		            	final PreparedStatement pstmt = connection.prepareStatement(SqlConstantsForCopyAl.INSERT_GALLEY_BLOCK);
		            	pstmt.setLong(1, newAircraftLayoutId);
						pstmt.setLong(2, newAircraftLayoutId);
						pstmt.setDate(3, new java.sql.Date(cuurentDate.getTime()));
						pstmt.setString(4, userName);
						pstmt.setDate(5, new java.sql.Date(cuurentDate.getTime()));
						pstmt.setString(6, userName);
						pstmt.setLong(7, aircraftLayoutVO.getAircraftLayoutId());
						pstmt.setLong(8, carrierId);
		            	return pstmt;
		            }
		      }
				);
	}


	/**
	 * Binds the source layout id, the new layout's code from the VO, the carrier, the galley ids
	 * and the user; the new layout is identified by its code, not its id.
	 */
	public final void copyStowageBays(final Long carrierId,final AircraftLayoutVO aircraftLayoutVO,final List<Long> galleyIds,final String userName) {

		final Query query= getSession().getNamedQuery("copy.stowages.by.old.aircraftlayout.id");
		query.setLong("aircraftLayoutId",aircraftLayoutVO.getAircraftLayoutId());
		query.setString("aircraftLayoutCode", aircraftLayoutVO.getAircraftLayout().getAircraftLayoutCode());
		query.setLong("aircraftLayoutId",aircraftLayoutVO.getAircraftLayoutId());
		query.setLong("carrierId",carrierId);
		query.setParameterList("galleyIds",galleyIds);
		query.setString("userName",userName);
		query.executeUpdate();
	}

	/**
	 * Same as copyStowageBays plus the version number, so the target row is picked by code and
	 * version when several versions share the code.
	 */
	public final void copyStowageBaysForAddVrsn(final Long carrierId,final AircraftLayoutVO aircraftLayoutVO,final List<Long> galleyIds,final String userName) {

		final Query query= getSession().getNamedQuery("copy.stowages.by.old.aircraftlayout.id.for.add.vrsn");
		query.setLong("aircraftLayoutId",aircraftLayoutVO.getAircraftLayoutId());
		query.setDouble("versionNo",aircraftLayoutVO.getAircraftLayout().getVersionNo());
		query.setString("aircraftLayoutCode", aircraftLayoutVO.getAircraftLayout().getAircraftLayoutCode());
		query.setLong("aircraftLayoutId",aircraftLayoutVO.getAircraftLayoutId());
		query.setLong("carrierId",carrierId);
		query.setParameterList("galleyIds",galleyIds);
		query.setString("userName",userName);
		query.executeUpdate();
	}

	/**
	 * Binds the new layout id and the carrier in positions 2 and 3.
	 */
	public final void updateSplitStowageBays(final Long carrierId,final Long newAircraftLayoutId,final AircraftLayoutVO aircraftLayoutVO) {

		getJdbcTemplate().update(
				new PreparedStatementCreator(){
		            public PreparedStatement createPreparedStatement(final Connection connection) throws SQLException {
		            	final PreparedStatement pstmt = connection.prepareStatement(SqlConstantsForCopyAl.UPDATE_SPLIT_STOWGES);
		            	pstmt.setLong(1, newAircraftLayoutId);
		            	pstmt.setLong(2, carrierId);
		            	pstmt.setLong(3, carrierId);
		            	return pstmt;
		            }
		      }
				);
	}


	/**
	 * The new id is bound under "newaircraftLayoutId" with a lower-case a; Hibernate named
	 * parameters are case-sensitive, so the name must stay as the named query spells it.
	 */
	public final void copyStowageBayRules(final Long carrierId,final Long newAircraftLayoutId,final AircraftLayoutVO aircraftLayoutVO,
			final List<Long> galleyIds,final String userName) {

		final Query query= getSession().getNamedQuery("copy.stowage.bay.rules.old.aircraftlayout.id");
		query.setLong("newaircraftLayoutId",newAircraftLayoutId);
		query.setLong("carrierId",carrierId);
		query.setLong("aircraftLayoutId",aircraftLayoutVO.getAircraftLayoutId());
		query.setParameterList("galleyIds",galleyIds);
		query.setString("userName",userName);
		query.executeUpdate();

	}

	/**
	 * Binds the new id twice, the user twice, then carrier, source layout id and carrier again, in
	 * that order.
	 */
	public final void copyStowageBayBlocks(final Long carrierId,final Long newAircraftLayoutId,final AircraftLayoutVO aircraftLayoutVO,final String userName) {

		getJdbcTemplate().update(
				new PreparedStatementCreator(){
		            public PreparedStatement createPreparedStatement(final Connection connection) throws SQLException {
		            	final PreparedStatement pstmt = connection.prepareStatement(SqlConstantsForCopyAl.INSERT_STOWAGE_BLOCK);
		            	pstmt.setLong(1, newAircraftLayoutId);
						pstmt.setLong(2, newAircraftLayoutId);
						pstmt.setString(3, userName);
						pstmt.setString(4, userName);
						pstmt.setLong(5,carrierId);
						pstmt.setLong(6, aircraftLayoutVO.getAircraftLayoutId());
						pstmt.setLong(7, carrierId);
		            	return pstmt;
		            }
		      }
				);
	}






	/**
	 * Runs three inserts in order: the JDBC link insert, which binds the new code twice and the
	 * source id twice with the carrier around each, then the two named link queries. Each named
	 * query binds the carrier, source id, new code and new id.
	 */
	public final void copyStowageBayLinks(final Long carrierId,final Long newAircraftLayoutId,final AircraftLayoutVO aircraftLayoutVO,final String userName) {

		getJdbcTemplate().update(
				new PreparedStatementCreator(){
		            public PreparedStatement createPreparedStatement(final Connection connection) throws SQLException {
		            	final PreparedStatement pstmt = connection.prepareStatement(SqlConstantsForCopyAl.INSERT_STOWAGE_LINK);
		            	pstmt.setString(1, aircraftLayoutVO.getAircraftLayout().getAircraftLayoutCode());
		            	pstmt.setLong(2,carrierId);
		    			pstmt.setString(3, aircraftLayoutVO.getAircraftLayout().getAircraftLayoutCode());
						pstmt.setLong(4,carrierId);
						pstmt.setString(5, userName);
						pstmt.setString(6, userName);
		            	pstmt.setLong(7, carrierId);
						pstmt.setLong(8, aircraftLayoutVO.getAircraftLayoutId());
		            	pstmt.setLong(9, carrierId);
		            	pstmt.setLong(10, aircraftLayoutVO.getAircraftLayoutId());
		            	return pstmt;
		            }
		      }
				);

		final Query query= getSession().getNamedQuery("insert.stowage.bay.links.old.aircraftlayout.id");
		query.setLong("carrierId",carrierId);
		query.setLong("aircraftLayoutId",aircraftLayoutVO.getAircraftLayoutId());
		query.setString("aircraftLayoutCode", aircraftLayoutVO.getAircraftLayout().getAircraftLayoutCode());
		query.setLong("newAircraftLayoutId",newAircraftLayoutId);
		query.executeUpdate();

		final Query query1= getSession().getNamedQuery("insert.assoc.stowage.bay.links.old.aircraftlayout.id");
		query1.setLong("carrierId",carrierId);
		query1.setLong("aircraftLayoutId",aircraftLayoutVO.getAircraftLayoutId());
		query1.setString("aircraftLayoutCode", aircraftLayoutVO.getAircraftLayout().getAircraftLayoutCode());
		query1.setLong("newAircraftLayoutId",newAircraftLayoutId);
		query1.executeUpdate();
		
	}

	/**
	 * The add-version form of copyStowageBayLinks: every code binding is followed by the version
	 * number, and both named queries also take versionNo, so links land on the row for that code
	 * and version.
	 */
	public final void copyStowageBayLinksForAddVrsn(final Long carrierId,final Long newAircraftLayoutId,final AircraftLayoutVO aircraftLayoutVO,final String userName) {

		getJdbcTemplate().update(
				new PreparedStatementCreator(){
		            public PreparedStatement createPreparedStatement(final Connection connection) throws SQLException {
		            	final PreparedStatement pstmt = connection.prepareStatement(SqlConstantsForCopyAl.INSERT_STOWAGE_LINK_FOR_ADD_VRSN);
		            	pstmt.setString(1, aircraftLayoutVO.getAircraftLayout().getAircraftLayoutCode());
		            	pstmt.setDouble(2,aircraftLayoutVO.getAircraftLayout().getVersionNo());
		            	pstmt.setLong(3,carrierId);
		    			pstmt.setString(4, aircraftLayoutVO.getAircraftLayout().getAircraftLayoutCode());
		    			pstmt.setDouble(5,aircraftLayoutVO.getAircraftLayout().getVersionNo());
						pstmt.setLong(6,carrierId);
						pstmt.setString(7, userName);
						pstmt.setString(8, userName);
		            	pstmt.setLong(9, carrierId);
						pstmt.setLong(10, aircraftLayoutVO.getAircraftLayoutId());
		            	pstmt.setLong(11, carrierId);
		            	pstmt.setLong(12, aircraftLayoutVO.getAircraftLayoutId());
		            	return pstmt;
		            }
		      }
				);

		final Query query= getSession().getNamedQuery("insert.stowage.bay.links.old.aircraftlayout.id.for.add.vrsn");
		query.setLong("carrierId",carrierId);
		query.setLong("aircraftLayoutId",aircraftLayoutVO.getAircraftLayoutId());
		query.setString("aircraftLayoutCode", aircraftLayoutVO.getAircraftLayout().getAircraftLayoutCode());
		query.setLong("newAircraftLayoutId",newAircraftLayoutId);
		query.setDouble("versionNo",aircraftLayoutVO.getAircraftLayout().getVersionNo());
		query.executeUpdate();

		final Query query1= getSession().getNamedQuery("insert.assoc.stowage.bay.links.old.aircraftlayout.id.for.add.vrsn");
		query1.setLong("carrierId",carrierId);
		query1.setLong("aircraftLayoutId",aircraftLayoutVO.getAircraftLayoutId());
		query1.setString("aircraftLayoutCode", aircraftLayoutVO.getAircraftLayout().getAircraftLayoutCode());
		query1.setLong("newAircraftLayoutId",newAircraftLayoutId);
		query1.setDouble("versionNo",aircraftLayoutVO.getAircraftLayout().getVersionNo());
		query1.executeUpdate();

	}

	public final List<Map> getGallyStowageMap(final Long newAircraftLayoutId,final Long oldAircraftLayoutId,final Long carrierId) {

		return null;
	}

	/**
	 * Groups the rows into a list of maps of the form old galley id → new galley id → (old stowage
	 * id → new stowage id). Values go through toString and Long.valueOf, so any numeric column
	 * type works, but columns 0 and 1 must be non-null.
	 */
	public List<Map> getGalleyStowages(final Long newAircraftLayoutId,final Long oldAircraftLayoutId,final Long carrierId) {


		List<Object[]> rs = null;
		final List<Map>  maps = new ArrayList<Map>();
		HashMap<Long,Map<Long,Map<Long,Long>>> oldGalleyMap = null;
		HashMap<Long,Map<Long,Long>> newGalleyMap = null;
		HashMap<Long,Long> stowageMap=null;
		Long oldGalleyId = 0l;

		final Query query= getSession().getNamedQuery(AircraftLayoutDAOImpl.FETCH_GALLEY_STOWAGE_OLD_NEW);
		query.setLong("oldAircraftLayoutId",oldAircraftLayoutId);
		query.setLong("newAircraftLayoutId",newAircraftLayoutId);
		query.setLong("carrierId",carrierId);
		rs = query.list();

		// No rows give an empty list; both branches return the same list object.
		if(rs != null && rs.size() > 0) {

			// rows: old galley id, new galley id, old stowage id, new stowage id
			for(Object[] obj:rs) {

				// A new group starts whenever the old galley id differs from the previous row's.
				// Rows (10,20,100,200), (10,20,101,201), (11,21,null,null) give
				// [{10:{20:{100:200,101:201}}}, {11:{21:{}}}], so rows for one old galley must
				// arrive adjacent or they split into separate groups.
				if(!Long.valueOf(obj[0].toString()).equals(oldGalleyId)) {

					oldGalleyMap = new HashMap<Long,Map<Long,Map<Long,Long>>>();
					maps.add(oldGalleyMap);
					newGalleyMap = new HashMap<Long,Map<Long,Long>>() ;
					stowageMap = new HashMap<Long,Long>();
				}

				oldGalleyId = Long.valueOf(obj[0].toString());
				// A row with no stowage pair still records its galley mapping, with whatever
				// stowage entries the group already holds.
				if(obj[2]!=null&&obj[3]!=null) {
				stowageMap.put(Long.valueOf(obj[2].toString()),Long.valueOf(obj[3].toString()));
				}
				// All new galley ids in one group share the same stowage map instance, so each key
				// sees every stowage pair added in that group.
				newGalleyMap.put(Long.valueOf(obj[1].toString()),stowageMap) ;
				oldGalleyMap.put(oldGalleyId,newGalleyMap);
			}
		}else {
			return maps;
		}
		return maps;
	}
	
	/**
	 * Runs the named module-copy update from the old layout to the new one, stamped with the
	 * session carrier and user.
	 */
	public void copyModulesForAircraftLayoutCopy(final SessionContext sessionContext,
			final Long oldAircraftLayoutId,final Long newAircraftLayoutId) {

		final Query query= getSession().getNamedQuery(COPY_MODULES_FOR_AIRCRAFTLAYOUT_COPY);
		query.setLong("oldAircraftLayoutId",oldAircraftLayoutId);
		query.setLong("newAircraftLayoutId",newAircraftLayoutId);
		query.setLong("carrierId",sessionContext.getCarrierId());
		query.setString("userName",sessionContext.getUserName());
		query.executeUpdate();	

	}
	
	/**
	 * Like the module copy, but also binds copyDraft and copyApproved as longs; the named query
	 * decides how these values select which products are copied.
	 */
	public void copyProductsForAircraftLayoutCopy(final SessionContext sessionContext,
			final Long oldAircraftLayoutId,final Long newAircraftLayoutId,
			final Long copyDraft,final Long copyApproved) {

		final Query query= getSession().getNamedQuery(COPY_PRODUCTS_FOR_AIRCRAFTLAYOUT_COPY);
		query.setLong("oldAircraftLayoutId",oldAircraftLayoutId);
		query.setLong("newAircraftLayoutId",newAircraftLayoutId);
		query.setLong("copyDraft",copyDraft);
		query.setLong("copyApproved",copyApproved);
		query.setLong("carrierId",sessionContext.getCarrierId());
		query.setString("userName",sessionContext.getUserName());
		query.executeUpdate();

	}

	/**
	 * Runs a named update for the layout within the session carrier; nothing is returned.
	 */
	public void refreshModulesDraftProducts(final SessionContext sessionContext,final Long aircraftLayoutId) throws GenericBusinessException{
		final Query query= getSession().getNamedQuery("refreshModulesDraftProductsOfAircraftLayout");
		query.setLong("aircraftLayoutId",aircraftLayoutId);
		query.setLong("carrierId",sessionContext.getCarrierId());
		query.executeUpdate();
	}
	
	/**
	 * Returns the first registration with this tail number for the carrier, or null when none
	 * exists; when several match, the query's row order decides.
	 */
	public AircraftTailRegistration checkIfTailNoExistsInDB(final SessionContext sessionContext,final String tailNumber) throws GenericBusinessException{
		AircraftTailRegistration acTailReg = null;
		final Query query= getSession().getNamedQuery(CHECK_TAIL_NO_DB);
		query.setString("tailNumber",tailNumber);
		query.setLong("carrierId",sessionContext.getCarrierId());
		List<AircraftTailRegistration> results = query.list();

		if (results.size() > 0) {
			acTailReg =  results.get(0);
		} else
			return null;
		
		return acTailReg;
	}
	
	/**
	 * airTailNo must be non-null, since its id is read to bind tailId; the delete is limited to
	 * the session carrier.
	 */
	public void deleteUsedACTailNumber(final SessionContext sessionContext,final AircraftTailRegistration airTailNo) throws GenericBusinessException{
		final Query query= getSession().getNamedQuery(DELETE_USED_TAIL_NO);
		query.setLong("tailId",airTailNo.getId());
		query.setLong("carrierId",sessionContext.getCarrierId());
		query.executeUpdate();
	}
	
	/**
	 * Runs the named delete for the given layout id within the session carrier.
	 */
	public void deleteDuplicateTailNumber(final SessionContext sessionContext,final Long aircraftLayoutId){
		final Query query= getSession().getNamedQuery("delete.duplicate.tail.number");
		query.setLong("aircraftLayoutId",aircraftLayoutId);
		query.setLong("carrierId",sessionContext.getCarrierId());
		query.executeUpdate();
	}
}
