/*
 * Implements concept data access mostly through named Hibernate queries scoped by the session's
 * carrier id. One stored-procedure call runs over a JDBC connection taken from the injected
 * JdbcTemplate's DataSource. setJdbcTemplate must be called before generateSDLPrdServMod runs, or
 * getJdbcTemplate returns null and the call throws NullPointerException. List lookups return null
 * rather than an empty list when their key input is null or empty. Both import methods run bulk
 * update queries and return true whenever no exception escapes.
 */
package com.evromex.gp.business.sdl.dao;

import com.evromex.gp.business.sdl.exception.SDLException;
import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.dao.GenericHibernateDAOImpl;
import com.evromex.gp.domain.AlProduct;
import com.evromex.gp.domain.Concept;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Types;
import java.util.Date;
import java.util.List;

import org.hibernate.HibernateException;
import org.hibernate.Query;
import org.springframework.jdbc.core.JdbcTemplate;

public class ConceptDAOImpl extends GenericHibernateDAOImpl<Concept, Long> implements ConceptDAO {

	/**
	 * Bound to the isDefault parameter to pick the row flagged as default.
	 */
	private static final Long IS_DEFAULT = 1L;

	private static final String IS_DEFAULT_PROPERTY = "isDefault";
	private static final String FIND_CONCEPT_BY_ISDEFAULT = "find.concept.by.isDefault";
	private static final String GENERATE_SDLPRD_SERVMOD = "generate.SDLPrd.ServMod";
	private JdbcTemplate jdbcTemplate;

	/**
	 * uniqueResult returns null when nothing matches and throws when more than one row does, so
	 * each carrier may hold at most one default concept.
	 */
	@Override
	public Concept findConceptByEntityIdDefault(SessionContext sc) {
		Concept concept = null;

		Query query = getSession().getNamedQuery(FIND_CONCEPT_BY_ISDEFAULT);
		query.setLong(IS_DEFAULT_PROPERTY, ConceptDAOImpl.IS_DEFAULT);
		query.setLong("carrierId", sc.getCarrierId());
		concept = (Concept) query.uniqueResult();

		return concept;
	}

	/**
	 * Calls SP_GEN_SDL_PRD_SERV_MOD with the carrier id, the concept id string, the reset flag and
	 * the user name, and returns the procedure's VARCHAR out parameter. The connection comes
	 * straight from the DataSource rather than through template callbacks, so this method closes
	 * the statement and the connection itself.
	 */
	public String generateSDLPrdServMod(SessionContext sessionContext, String conceptIds, Long isReset)
			throws SDLException {
		String products = null;
		if (conceptIds != null && conceptIds.length() > 0) {

			Connection con = null;
			CallableStatement cst = null;
			try {
				con = getJdbcTemplate().getDataSource().getConnection();

				cst = con.prepareCall("{call SP_GEN_SDL_PRD_SERV_MOD(?,?,?,?,?)}");
				cst.setLong(1, sessionContext.getCarrierId());
				cst.setString(2, conceptIds);
				// isReset is unboxed here, so a null flag throws NullPointerException, which
				// neither catch below handles.
				cst.setLong(3, isReset);
				cst.setString(4, sessionContext.getUserName());
				// The out parameter is registered before execute so that getString(5) can read it
				// afterwards.
				cst.registerOutParameter(5, Types.VARCHAR);
				
				cst.execute();

				products = cst.getString(5);

			} catch (HibernateException e) {
				throw new SDLException("CONCEPT_GENRATING_SDLPRD_SERVMOD_FAILED", null, e);
			} catch (SQLException sqlEx) {
				throw new SDLException("CONCEPT_GENRATING_SDLPRD_SERVMOD_FAILED", null, sqlEx);
			} finally {
				// The statement is closed before its connection. Close errors are printed and
				// swallowed, so they never replace the result or an exception already in flight.
				if (cst != null) {
					try {
						cst.close();
					} catch (SQLException e) {
						e.printStackTrace();
					}
				}
				if (con != null) {
					try {
						con.close();
					} catch (SQLException e) {
						e.printStackTrace();
					}
				}
			}
		}

		// Null when the ids were empty.
		return products;
	}

	/**
	 * The named query takes the id list as a parameter list, and each row comes back as an
	 * Object[] laid out by that query. A null or empty list returns null, not an empty list, so
	 * callers must check for null.
	 */
	@Override
	public List<Object[]> conceptsWithContentsandAircrafts(SessionContext sessionContext, List<Long> conceptIds) {
		if (conceptIds != null && conceptIds.size() > 0) {
			Query query = getSession().getNamedQuery("find.concept.with.cc.ac");
			query.setLong("carrierId", sessionContext.getCarrierId());
			query.setParameterList("conceptIds", conceptIds);
			return query.list();
		}
		return null;
	}

	/**
	 * Uses the same guard and null return as conceptsWithContentsandAircrafts.
	 */
	@Override
	public List<Concept> getSoftDeletedProducts(SessionContext sessionContext, List<Long> cids) {
		if (cids != null && cids.size() > 0) {
			Query query = getSession().getNamedQuery("find.softDeleted.product.concept");
			query.setLong("carrierId", sessionContext.getCarrierId());
			query.setParameterList("conceptIds", cids);
			return query.list();
		}
		return null;
	}

	/**
	 * Runs a bulk named update and ignores the affected row count. setDate binds a date-only
	 * value, dropping the time of day, and a null noOfWeeks throws NullPointerException on
	 * unboxing.
	 */
	@Override
	public Boolean importFlightSchedule(SessionContext sessionContext, Date effDate, Long noOfWeeks)
			throws SDLException {
		Query query = getSession().getNamedQuery("importFlightSchedule");
		query.setLong("carrierId", sessionContext.getCarrierId());
		query.setLong("noOfWeeks", noOfWeeks);
		query.setDate("effDate", effDate);
		query.executeUpdate();
		return true;
	}

	/**
	 * The guard checks only conceptCode. aircraftLayoutIds is bound to the query with no check of
	 * its own.
	 */
	@Override
	public List<AlProduct> findConceptProductsToDeactivate(SessionContext sessionContext, String conceptCode, List<Long> aircraftLayoutIds) {
		if (conceptCode != null && conceptCode.length() > 0) {
			Query query = getSession().getNamedQuery("find.concept.alproducts");
			query.setLong("carrierId", sessionContext.getCarrierId());
			query.setString("conceptCode", conceptCode);
			query.setParameterList("aircraftLayoutIds", aircraftLayoutIds);
			return query.list();
		}
		return null;
	}

	/**
	 * Runs a bulk named update bound to the carrier id and user name. It always returns true, and
	 * failures surface only as exceptions.
	 */
	@Override
	public Boolean importServiceCodesAndGenerateServiceModulesAndProducts(SessionContext sessionContext) throws SDLException {
		Query query = getSession().getNamedQuery("importServiceCodes.GenerateServiceModules.Products");
		query.setLong("carrierId", sessionContext.getCarrierId());
		query.setString("username", sessionContext.getUserName());
		query.executeUpdate();
		return true;
	}

	/**
	 * Overrides the base accessor to return the injected template that generateSDLPrdServMod draws
	 * its connection from.
	 */
	@Override
	public JdbcTemplate getJdbcTemplate() {
		return jdbcTemplate;
	}

	public void setJdbcTemplate(JdbcTemplate jdbcTemplate) {
		this.jdbcTemplate = jdbcTemplate;
	}
}
