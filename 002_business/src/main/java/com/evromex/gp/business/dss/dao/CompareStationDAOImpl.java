/*
 * Reads station-comparison data for a carrier by calling Oracle stored procedures and turning each
 * row of the ref cursor they return in the OUT parameter RESULT into a CompareStationResultVO.
 * Every public method binds station codes A and B, a day count, an optional start date and the
 * carrier id from the SessionContext, each by parameter name, and then copies cursor columns into
 * a new list. The pkg_compare_station calls borrow the inherited Hibernate session's connection,
 * while findStowageExchange takes one from the injected JdbcTemplate's DataSource, so that
 * template must be set first. Each method closes its cursor, statement and connection in a finally
 * block, printing and swallowing any close failure.
 */
package com.evromex.gp.business.dss.dao;

import com.evromex.gp.business.dss.vo.CompareStationParamsVO;
import com.evromex.gp.business.dss.vo.CompareStationResultVO;
import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.dao.GenericHibernateDAOImpl;
import com.evromex.gp.domain.GenericDomainObject;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.Date;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

import org.springframework.dao.DataAccessException;
import org.springframework.dao.DataRetrievalFailureException;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * Rows come from stored procedures rather than mapped entities; the Hibernate base class is used
 * here for getSession().
 */
@SuppressWarnings("unchecked")
public class CompareStationDAOImpl extends GenericHibernateDAOImpl<GenericDomainObject, Long>
		implements CompareStationDAO {

	/**
	 * Set through setJdbcTemplate; in this class only findStowageExchange reads it, and if it is
	 * null that method fails with a NullPointerException, which its catch prints and rethrows.
	 */
	private JdbcTemplate jdbcTemplate;

	/**
	 * Returns the template injected through setJdbcTemplate.
	 */
	@Override
	public JdbcTemplate getJdbcTemplate() {
		return jdbcTemplate;
	}

	public void setJdbcTemplate(JdbcTemplate jdbcTemplate) {
		this.jdbcTemplate = jdbcTemplate;
	}

	/**
	 * Returns one row per cursor row, in cursor order. If any step throws, the catch prints the
	 * error and rethrows it.
	 */
	public List<CompareStationResultVO> searchStations(SessionContext sessionContext,
			CompareStationParamsVO compareStationParamsVO) throws DataAccessException, SQLException {

		List<CompareStationResultVO> compareStationResultVOList = new ArrayList<>();

		Connection con = null;
		CallableStatement cStmt = null;

		ResultSet rs = null;

		try {
			// The connection comes from the current Hibernate session and is closed in the finally
			// block together with the cursor and statement.
			con = this.getSession().connection();

			// Six placeholders hold five IN values and the RESULT cursor. Arguments are bound by
			// name, so each name must match an argument the procedure declares.
			cStmt = con.prepareCall("{call pkg_compare_station.compare_station(?, ?, ?, ?, ?, ?)}");

			cStmt.setString("STATION_A_CODE_IN", compareStationParamsVO.getStationCodeA()); // IN
			cStmt.setString("STATION_B_CODE_IN", compareStationParamsVO.getStationCodeB()); // IN
			cStmt.setInt("DAYS_IN", compareStationParamsVO.getDays()); // IN
			// A null start date is bound as SQL NULL; any other date is converted through its
			// millisecond value into a java.sql.Date.
			cStmt.setDate("EFF_DATE_IN",
					(compareStationParamsVO.getStartDate() != null
							? new java.sql.Date(compareStationParamsVO.getStartDate().getTime())
							: null)); // IN
			cStmt.setLong("CARRIER_ID_IN", sessionContext.getCarrierId()); // IN
			// Registering Oracle's CURSOR type lets getObject("RESULT") return the procedure's ref
			// cursor as a ResultSet after execute.
			cStmt.registerOutParameter("RESULT", oracle.jdbc.OracleTypes.CURSOR); // OUT

			cStmt.execute();
			CompareStationResultVO compareStationResultVO = null;
			rs = (ResultSet) cStmt.getObject("RESULT");

			while (rs.next()) {
				compareStationResultVO = new CompareStationResultVO();

				compareStationResultVO.setId(rs.getLong("GP_PART_ID"));
				compareStationResultVO.setPartText(rs.getString("GP_PART_NO"));
				compareStationResultVO.setPartName(rs.getString("GP_PART_NAME"));
				// getInt and getLong return 0 for SQL NULL, so a missing quantity or balance shows
				// up as 0, while a missing string column stays null. BAL is taken as the procedure
				// computes it and is not derived from the two quantities here.
				compareStationResultVO.setQuantityA(rs.getInt("STNA_QTY"));
				compareStationResultVO.setQuantityB(rs.getInt("STNB_QTY"));
				compareStationResultVO.setBalance(rs.getInt("BAL"));
				compareStationResultVO.setUsageType(rs.getString("usage_type"));

				compareStationResultVOList.add(compareStationResultVO);
			} // end of while loop
		} catch (Exception e) {
			System.out.println(">>>>>>> Exception found in CompareStationDAOImpl.searchStations");
			e.printStackTrace();
			// The compiler accepts rethrowing a caught Exception because only SQLException and
			// unchecked exceptions can reach this catch, so the caller gets the original exception
			// unchanged.
			throw e;
		} finally {
			if (rs != null)
				try {
					rs.close();
				} catch (Exception e) {
					e.printStackTrace();
				}
			if (cStmt != null)
				try {
					cStmt.close();
				} catch (Exception e) {
					e.printStackTrace();
				}
			if (con != null)
				try {
					con.close();
				} catch (Exception e) {
					e.printStackTrace();
				}
		}
		return compareStationResultVOList;
	}

	/**
	 * Follows the same pattern as searchStations against product_flow_details, which also takes
	 * the part id and names its day argument DAYS_IN_NO. Each row describes an aircraft layout and
	 * product version with the two stations' quantities.
	 */
	public List<CompareStationResultVO> findProductFlowDetails(SessionContext sessionContext,
			CompareStationParamsVO compareStationParamsVO) throws DataAccessException, SQLException {

		List<CompareStationResultVO> compareStationResultVOList = new ArrayList<>();

		Connection con = null;
		CallableStatement cStmt = null;

		ResultSet rs = null;

		try {
			con = this.getSession().connection();

			// Seven placeholders hold six IN values and the RESULT cursor.
			cStmt = con.prepareCall("{call pkg_compare_station.product_flow_details(?, ?, ?, ?, ?, ?,?)}");

			cStmt.setString("STATION_A_CODE_IN", compareStationParamsVO.getStationCodeA()); // IN
			cStmt.setString("STATION_B_CODE_IN", compareStationParamsVO.getStationCodeB()); // IN
			cStmt.setInt("DAYS_IN_NO", compareStationParamsVO.getDays()); // IN
			cStmt.setLong("GP_PART_ID_IN", compareStationParamsVO.getPartId()); // IN
			cStmt.setDate("EFF_DATE_IN",
					(compareStationParamsVO.getStartDate() != null
							? new java.sql.Date(compareStationParamsVO.getStartDate().getTime())
							: null)); // IN
			cStmt.setLong("CARRIER_ID_IN", sessionContext.getCarrierId()); // IN
			cStmt.registerOutParameter("RESULT", oracle.jdbc.OracleTypes.CURSOR); // OUT

			cStmt.execute();
			CompareStationResultVO compareStationResultVO = null;
			rs = (ResultSet) cStmt.getObject("RESULT");

			while (rs.next()) {
				compareStationResultVO = new CompareStationResultVO();

				// Here the row id is the aircraft layout id, whereas in searchStations it is the
				// part id.
				compareStationResultVO.setId(rs.getLong("AIRCRAFT_LAYOUT_ID"));
				compareStationResultVO.setAircraftCode(rs.getString("AIRCRAFT"));
				compareStationResultVO.setProductCode(rs.getString("PRODUCT_CODE_NAME"));
				compareStationResultVO.setStatusName(rs.getString("PRODUCT_STATUS"));
				compareStationResultVO.setQuantityA(rs.getInt("STNA_QTY"));
				compareStationResultVO.setQuantityB(rs.getInt("STNB_QTY"));
				compareStationResultVO.setBalance(rs.getInt("BAL"));
				compareStationResultVO.setAircraftLayoutCode(rs.getString("AIRCRAFT_LAYOUT_CODE"));
				compareStationResultVO.setAircraftLayoutName(rs.getString("AIRCRAFT_LAYOUT_NAME"));
				compareStationResultVO.setAclVersionNo(rs.getLong("ACL_VERSION_NO"));
				compareStationResultVO.setProductVrsnId(rs.getLong("PRODUCT_VRSN_ID"));
				compareStationResultVO.setProductVersionNo(rs.getLong("PRODUCT_VERSION_NO"));
				compareStationResultVO.setProductVrsnCode(rs.getString("PRODUCT_CODE"));
				compareStationResultVO.setProductName(rs.getString("PRODUCT_NAME"));

				compareStationResultVOList.add(compareStationResultVO);
			} // end of while loop

		} catch (Exception e) {
			System.out.println(">>>>>>> Exception found in CompareStationDAOImpl.findProductFlowDetails");
			e.printStackTrace();
			throw e;
		} finally {
			if (rs != null)
				try {
					rs.close();
				} catch (Exception e) {
					e.printStackTrace();
				}
			if (cStmt != null)
				try {
					cStmt.close();
				} catch (Exception e) {
					e.printStackTrace();
				}
			if (con != null)
				try {
					con.close();
				} catch (Exception e) {
					e.printStackTrace();
				}
		}

		return compareStationResultVOList;
	}

	/**
	 * Delegates with product_exchange, so the caller receives any failure wrapped in
	 * DataRetrievalFailureException rather than the original exception.
	 */
	public List<CompareStationResultVO> findProductExchange(SessionContext sessionContext,
			CompareStationParamsVO compareStationParamsVO) throws DataAccessException, SQLException {
		return findProductRows(sessionContext, compareStationParamsVO, "product_exchange");
	}

	/**
	 * Delegates with product_summary, so the rows carry no exchange code.
	 */
	public List<CompareStationResultVO> findProductSummary(SessionContext sessionContext,
			CompareStationParamsVO compareStationParamsVO) throws DataAccessException, SQLException {
		return findProductRows(sessionContext, compareStationParamsVO, "product_summary");
	}

	/**
	 * The rows of pkg_compare_station.product_exchange (per part and exchange code) or product_summary (per part):
	 * the quantities of stations A and B and their balance.
	 */
	private List<CompareStationResultVO> findProductRows(SessionContext sessionContext,
			CompareStationParamsVO compareStationParamsVO, String procedure) {

		List<CompareStationResultVO> compareStationResultVOList = new ArrayList<>();

		Connection con = null;
		CallableStatement cStmt = null;

		ResultSet rs = null;

		try {
			con = this.getSession().connection();

			// The procedure name is concatenated into the call text. The only callers pass the
			// literals product_exchange and product_summary.
			cStmt = con.prepareCall("{call pkg_compare_station." + procedure + "(?, ?, ?, ?, ?, ?)}");

			cStmt.setString("STATION_A_CODE_IN", compareStationParamsVO.getStationCodeA()); // IN
			cStmt.setString("STATION_B_CODE_IN", compareStationParamsVO.getStationCodeB()); // IN
			cStmt.setInt("DAYS_IN", compareStationParamsVO.getDays()); // IN
			cStmt.setDate("EFF_DATE_IN",
					(compareStationParamsVO.getStartDate() != null
							? new java.sql.Date(compareStationParamsVO.getStartDate().getTime())
							: null)); // IN
			cStmt.setLong("CARRIER_ID_IN", sessionContext.getCarrierId()); // IN
			cStmt.registerOutParameter("RESULT", oracle.jdbc.OracleTypes.CURSOR); // OUT

			cStmt.execute();
			CompareStationResultVO compareStationResultVO = null;
			rs = (ResultSet) cStmt.getObject("RESULT");

			while (rs.next()) {
				compareStationResultVO = new CompareStationResultVO();

				compareStationResultVO.setPartText(rs.getString("GP_PART_NO"));
				// Only the product_exchange cursor is read for EXCHANGE_TYPE_CODE. Asking a
				// ResultSet for a column it lacks throws, so exchangeCode is left unset for
				// summary rows.
				if ("product_exchange".equals(procedure)) {
					compareStationResultVO.setExchangeCode(rs.getString("EXCHANGE_TYPE_CODE"));
				}
				compareStationResultVO.setQuantityA(rs.getInt("STNA_QTY"));
				compareStationResultVO.setQuantityB(rs.getInt("STNB_QTY"));
				compareStationResultVO.setBalance(rs.getInt("BAL"));

				compareStationResultVOList.add(compareStationResultVO);
			} // end of while loop
		} catch (Exception e) {
			System.out.println(">>>>>>> Exception found in CompareStationDAOImpl." + procedure);
			e.printStackTrace();
			// Any failure, checked or not, becomes Spring's unchecked
			// DataRetrievalFailureException, with the procedure name in the message and the
			// original exception as its cause.
			throw new DataRetrievalFailureException("Exception found in CompareStationDAOImpl." + procedure, e);
		} finally {
			if (rs != null)
				try {
					rs.close();
				} catch (Exception e) {
					e.printStackTrace();
				}
			if (cStmt != null)
				try {
					cStmt.close();
				} catch (Exception e) {
					e.printStackTrace();
				}
			if (con != null)
				try {
					con.close();
				} catch (Exception e) {
					e.printStackTrace();
				}
		}
		return compareStationResultVOList;
	}

	/**
	 * Calls SP_DSS_STOWAGE_EXCHANGE once for each product version id and appends the rows in id
	 * order: for ids {11, 12} the list holds every row for 11 followed by every row for 12. An
	 * empty id array still opens and closes a connection but makes no call and returns an empty
	 * list. A null array throws a NullPointerException, which is printed and rethrown.
	 */
	public List<CompareStationResultVO> findStowageExchange(SessionContext sessionContext,
			CompareStationParamsVO compareStationParamsVO) throws DataAccessException, SQLException {

		List<CompareStationResultVO> compareStationResultVOList = new ArrayList<>();

		Connection con = null;
		CallableStatement cStmt = null;
		Statement stmt = null;

		ResultSet rs = null;

		try {
			// Unlike the other methods, this one takes its connection from the JdbcTemplate's
			// DataSource rather than from the Hibernate session.
			con = this.getJdbcTemplate().getDataSource().getConnection();
			Long productVrsnIds[] = compareStationParamsVO.getProductVrsnIds();

			for (int i = 0; i < productVrsnIds.length; i++) {
				// Nine placeholders hold eight IN values, including the current product version
				// id, and the RESULT cursor. A new statement is prepared on each pass.
				cStmt = con.prepareCall("{call SP_DSS_STOWAGE_EXCHANGE(?, ?, ?, ?, ?, ?,?,?,?)}");

				cStmt.setString("STATION_A_CODE_IN", compareStationParamsVO.getStationCodeA()); // IN
				cStmt.setString("STATION_B_CODE_IN", compareStationParamsVO.getStationCodeB()); // IN
				cStmt.setLong("AIRCRAFT_LAYOUT_ID_IN", compareStationParamsVO.getAircraftLayoutId()); // IN
				cStmt.setLong("GP_PART_ID_IN", compareStationParamsVO.getPartId()); // IN
				cStmt.setLong("CARRIER_ID_IN", sessionContext.getCarrierId()); // IN
				cStmt.setDate("REF_DATE",
						(compareStationParamsVO.getStartDate() != null
								? new java.sql.Date(compareStationParamsVO.getStartDate().getTime())
								: null)); // IN
				cStmt.setInt("daysin", compareStationParamsVO.getDays()); // IN
				// Only this argument changes between passes; every other one is bound again with
				// the same value.
				cStmt.setLong("productids", productVrsnIds[i]); // IN
				cStmt.registerOutParameter("RESULT", oracle.jdbc.OracleTypes.CURSOR); // OUT

				cStmt.execute();
				CompareStationResultVO compareStationResultVO = null;
				rs = (ResultSet) cStmt.getObject("RESULT");

				while (rs.next()) {
					compareStationResultVO = new CompareStationResultVO();

					compareStationResultVO.setStationCode(rs.getString("station_name"));

					compareStationResultVO.setAircraftCode(rs.getString("aircraft_layout_code"));
					compareStationResultVO.setProductCode(rs.getString("product_code"));
					compareStationResultVO.setStowageId(rs.getLong("STOWAGE_BAY_ID"));
					compareStationResultVO.setStowageNo(rs.getString("stowage_bay_name"));
					compareStationResultVO.setExchangeCode(rs.getString("exchange_type_code"));
					compareStationResultVO.setTopContainerId(rs.getLong("PARENT_CONTAINER_ID"));
					compareStationResultVO.setTopContainer(rs.getString("PARENT_CONTAINER_CODE"));
					compareStationResultVO.setQuantity(rs.getInt("part_qty"));
					compareStationResultVO.setModuleId(rs.getLong("MODULE_ID"));

					compareStationResultVOList.add(compareStationResultVO);
				} // end of while loop

				// release this iteration's cursor and statement before preparing the next call
				rs.close();
				cStmt.close();

			} // end of for loop -- productVrsnIds

		} catch (Exception e) {
			System.out.println(">>>>>>> Exception found in CompareStationDAOImpl.findStowageExchange");
			e.printStackTrace();
			throw e;
		} finally {
			// After a normal loop these variables still point to the last pass's cursor and
			// statement, which are already closed, and closing a closed JDBC object has no effect.
			if (rs != null)
				try {
					rs.close();
				} catch (Exception e) {
					e.printStackTrace();
				}
			if (cStmt != null)
				try {
					cStmt.close();
				} catch (Exception e) {
					e.printStackTrace();
				}
			if (stmt != null)
				try {
					stmt.close();
				} catch (Exception e) {
					e.printStackTrace();
				}
			if (con != null)
				try {
					con.close();
				} catch (Exception e) {
					e.printStackTrace();
				}
		}
		return compareStationResultVOList;
	}

}
