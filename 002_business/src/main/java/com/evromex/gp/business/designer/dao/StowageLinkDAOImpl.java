/*
 * Serves StowageLink data in two ways: Hibernate named queries on the current session for the
 * reads and the delete, and plain JDBC callable statements for two stored procedure calls. The
 * JDBC path depends on a JdbcTemplate injected through setJdbcTemplate. Only that template's
 * DataSource is used, to open a connection per call. Both procedure calls take the carrier id from
 * the SessionContext and return the procedure's first parameter, an OUT VARCHAR, unchanged.
 */
package com.evromex.gp.business.designer.dao;

import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.dao.GenericHibernateDAOImpl;
import com.evromex.gp.domain.StowageLink;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;
import java.util.List;

import org.hibernate.HibernateException;
import org.hibernate.Query;
import org.springframework.dao.DataAccessException;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * StowageLinkDAOImpl - DAO class for StowageLink domain object 
 * 
 *
 */
public class StowageLinkDAOImpl extends GenericHibernateDAOImpl<StowageLink, Long> 
											implements StowageLinkDAO {
	
	public static final String GET_STOWAGELINK_BY_ASSOC = "stowage.link.by.assoc";
	public static final String GET_STOWAGEEQUIVALENT_BY_ASSOC = "stowage.stowageEquivalentLink.by.assoc";
	
	public static final String GET_STOWAGEEQUIVALENT_BY_AIRCRAFT = "stowage.stowageEquivalentLink.by.aclayoutid";
	/**
	 * Must be set before either stored procedure method runs. getJdbcTemplate overrides the
	 * inherited getter, so those methods read this field.
	 */
	private JdbcTemplate jdbcTemplate;

	

	@Override
	public JdbcTemplate getJdbcTemplate() {
		return jdbcTemplate;
	}
	public void setJdbcTemplate(JdbcTemplate jdbcTemplate) {
		this.jdbcTemplate = jdbcTemplate;
	}
	/**
	 * Get Stowage Links for Stowage Assoc
	 * 
	 * @param sessionContext SessionContext for Jetway Current Carrier, Airport and UserID
	 * @param stowageBayId
	 * @return List of StowageLink objects
	 */
	@SuppressWarnings("unchecked")
	public List<StowageLink> getStowageLinksByAssoc(
			SessionContext sessionContext, Long stowageBayId) {
		
		List<StowageLink> stowageLinkList = null;
		Query query = null;
		query = getSession().getNamedQuery(GET_STOWAGELINK_BY_ASSOC);
		query.setLong("stowageBayId", stowageBayId);
		stowageLinkList = (ArrayList)query.list();
		return stowageLinkList;
	}
	
	/**
	 * get Equivalent stowage for Stowage Bay
	 * @param sessionContext
	 * @param stowageBayId
	 * @param aircraftLayoutId
	 * @return
	 */
	@SuppressWarnings("unchecked")
	public List<StowageLink> getStowageEquivalentByAssoc(SessionContext sessionContext,Long stowageBayId,Long aircraftLayoutId){
		List<StowageLink> stowageLinkList = null;
		Query query = null;
		query = getSession().getNamedQuery(GET_STOWAGEEQUIVALENT_BY_ASSOC);
		query.setLong("stowageBayId", stowageBayId);
		// Both ids are bound as primitives, so the bay id and the layout id must each be non-null.
		query.setLong("aircraftLayoutId", aircraftLayoutId);
		stowageLinkList = (ArrayList)query.list();
		return stowageLinkList;
	}
	
	@SuppressWarnings("unchecked")
	public List<StowageLink> getStowageEquivalentByAircraftLayout(
			SessionContext sessionContext, Long aircraftlayoutId) {
		List<StowageLink> stowageLinkList = null;
		Query query = null;
		query = getSession().getNamedQuery(GET_STOWAGEEQUIVALENT_BY_AIRCRAFT);
		query.setLong("aircraftLayoutId", aircraftlayoutId);
		stowageLinkList = (ArrayList)query.list();
		return stowageLinkList;
	}
	
	
	/**
	 * Deletes the link between a stowage bay and an associated stowage bay for the current carrier
	 */
	public void deleteStowageLinkByAssocStowageByStowage(SessionContext sessionContext, Long stowageBayByStowageId, Long stowageBayAccId){
		Query query = getSession().getNamedQuery("delete.stowage.link.by.acc.stowage");
		query.setLong("stowageBayId", stowageBayByStowageId);
		query.setLong("assocstowageBayId", stowageBayAccId);
		// The session's carrier id limits the delete to the current carrier. The affected-row
		// count from executeUpdate is discarded, so deleting nothing is silent.
		query.setLong("carrierId", sessionContext.getCarrierId());
		query.executeUpdate();
	}
	
	
	/**
	 * Create StowageBayLinks through Stored Procedure.
	 * @param sessionContext
	 * @param stowageId
	 * @param stowageBayIds
	 * @return
	 * @throws DataAccessException
	 * @throws SQLException
	 */
	
	
	public String createStowageBayLinks(SessionContext sessionContext,Long stowageId,String stowageBayIds) throws DataAccessException, SQLException {
		Connection con = null;
        CallableStatement cst = null; 
        String codes = null;
		try {
			con = getJdbcTemplate().getDataSource().getConnection();
			// Parameter 1 is the OUT value. Parameters 2 to 5 are the stowage id, the bay id
			// string, the carrier id and the user name.
			cst = con.prepareCall("{call PKG_MANAGE_EQ_STOWAGE_LINK.MANAGE_EQ_STOWAGE_LINK(?,?,?,?,?)}");
			cst.registerOutParameter(1,Types.VARCHAR);
			cst.setLong(2,stowageId);
			// stowageBayIds is forwarded as a single string, with no splitting or checking done
			// here.
			cst.setString(3,stowageBayIds);
			cst.setLong(4, sessionContext.getCarrierId());
			cst.setString(5,sessionContext.getUserName());
			cst.execute();
			codes = cst.getString(1);
			
			}catch(HibernateException e){
				throw new HibernateException(e);
			}finally {
				// The statement is closed before its connection, and both are released even when
				// execute throws an SQLException, which then propagates to the caller.
				if( cst != null ){cst.close();}
				if( con != null ) { con.close(); }
			}
		return codes;
	}
	
	public String getStowageBayLinkExists(SessionContext sessionContext,Long aircraftLayoutId,Long stowageId) throws DataAccessException, SQLException{
		Connection con = null;
        CallableStatement cst = null; 
        String codes = null;
		try {
			con = getJdbcTemplate().getDataSource().getConnection();
			// Follows the same pattern as createStowageBayLinks with four parameters: the OUT
			// code, the layout id, the stowage id and the carrier id. No user name is sent.
			cst = con.prepareCall("{call PKG_MANAGE_EQ_STOWAGE_LINK.EQ_STOWAGE_EXISTS_IN_GALLEY(?,?,?,?)}");
			cst.registerOutParameter(1,Types.VARCHAR);
			cst.setLong(2, aircraftLayoutId);
			cst.setLong(3,stowageId);
			cst.setLong(4, sessionContext.getCarrierId());
			cst.execute();
			codes = cst.getString(1);
			
			}catch(HibernateException e){
				throw new HibernateException(e);
			}finally {
				if( cst != null ){cst.close();}
				if( con != null ) { con.close(); }
			}
		return codes;
	}
	
}
