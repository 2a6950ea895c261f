/*
 * Reads and updates StaticWebsite records in three styles: Hibernate Criteria queries that join
 * status and publication through aliases, named queries bound to a string of website ids, and
 * plain JDBC statements that take a connection from the DataSource behind the JdbcTemplate.
 * setDataSource also builds the JdbcTemplate, so it must run before getStaticWebsiteById or
 * updateStaticWebsiteStatus, which both reach the DataSource through getJdbcTemplate(). The two
 * JDBC methods limit rows to the session's carrier id, while the Criteria methods filter by status
 * code and publication.
 */
package com.evromex.gp.business.publisher.dao;

import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.dao.GenericHibernateDAOImpl;
import com.evromex.gp.domain.StaticWebsite;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.List;

import javax.sql.DataSource;

import org.hibernate.Criteria;
import org.hibernate.Query;
import org.hibernate.criterion.Restrictions;
import org.springframework.jdbc.core.JdbcTemplate;

public class StaticWebsiteDAOImpl extends GenericHibernateDAOImpl<StaticWebsite, Long> implements
		StaticWebsiteDAO
{
	/**
	 * Keys for getNamedQuery; STATIC_WEBSITE_IDS is the parameter name that both id-string named
	 * queries bind.
	 */
	private static final String UPDATE_WEBSITE_STOP_STATUS = "update.website.stop.status";
	private static final String STATIC_WEBSITE_IDS = "staticWebsiteIds";
	private static final String FIND_STATIC_WEBSITE_BY_IDS = "find.website.by.ids";
	private static final String CHECK_STATUS_ENABLED_WEBSITE = "check.status.enable.website";
	private DataSource dataSource;
	private JdbcTemplate jdbcTemplate;

	public DataSource getDataSource()
	{
		return dataSource;
	}

	public void setDataSource(DataSource dataSource)
	{
		this.dataSource = dataSource;
		// The template wraps the same DataSource, so the JDBC methods use this pool unless
		// setJdbcTemplate later replaces the template.
		setJdbcTemplate(new JdbcTemplate(dataSource));
	}

	public JdbcTemplate getJdbcTemplate()
	{
		return jdbcTemplate;
	}

	public void setJdbcTemplate(JdbcTemplate jdbcTemplate)
	{
		this.jdbcTemplate = jdbcTemplate;
	}
	
	/**
	 * Returns true when at least one website for the publication code is SCHEDULED or INPROGRESS;
	 * it loads every matching row and tests whether the list is empty.
	 */
	public boolean isAlreadyScheduled(String publCode)
	{	
		Criteria crit = getSession().createCriteria(getPersistentClass());		
		// The aliases make the dotted paths such as "staticWebsiteStatus.code" and
		// "publication.publicationCode" usable in the restrictions below.
		crit.createAlias("staticWebsiteStatus", "staticWebsiteStatus");	
		crit.createAlias("publication", "publication");
		crit.add(Restrictions.or(Restrictions.eq("staticWebsiteStatus.code", "SCHEDULED"),
				Restrictions.eq("staticWebsiteStatus.code", "INPROGRESS")));
		crit.add(Restrictions.eq("publication.publicationCode", publCode));		
		if(crit.list().size()>0)
		{
			return true;
		}
		return false;
	}
	
	/**
	 * websiteIds is bound as one string value, not as a list, and sessionContext is not read.
	 */
	public void updateStaticWebsiteWithStopStatus(SessionContext sessionContext, String websiteIds)
	{
		Query query = getSession().getNamedQuery(UPDATE_WEBSITE_STOP_STATUS);
		query.setString(STATIC_WEBSITE_IDS, websiteIds);	
		query.executeUpdate();
	}
	
	/**
	 * Binds the ids the same way as the stop-status update, so both calls must be given the ids in
	 * the same string form.
	 */
	public List<StaticWebsite> findStaticWebsitesByIds(SessionContext sessionContext, String websiteIds)
	{
		Query query = getSession().getNamedQuery(FIND_STATIC_WEBSITE_BY_IDS);
		query.setString(STATIC_WEBSITE_IDS, websiteIds);	
		return query.list();
	}
	
	/**
	 * Only GENERATED websites of this publication are returned; the list is empty when none match.
	 */
	public List<StaticWebsite> getStaticWebsiteByPublicationId(SessionContext sessionContext, Long publicationId)
	{	
		Criteria crit = getSession().createCriteria(getPersistentClass());		
		crit.createAlias("staticWebsiteStatus", "staticWebsiteStatus");	
		crit.createAlias("publication", "publication");
		crit.add(Restrictions.eq("staticWebsiteStatus.code", "GENERATED"));				
		crit.add(Restrictions.eq("publication.id", publicationId));
		return crit.list();
	}
	
	/**
	 * Returns the single string the named query yields, or null when it finds no row; uniqueResult
	 * throws if more than one row comes back.
	 */
	public String checkStatusEnabledWebsite(SessionContext sessionContext, Long publicationId)
	{
		Query query = getSession().getNamedQuery(CHECK_STATUS_ENABLED_WEBSITE);
		query.setLong("publicationId", publicationId);	

		return (String)query.uniqueResult();
	}

	public StaticWebsite getStaticWebsiteById(SessionContext sessionContext, Long staticWebsiteId) 
	{
		Connection con = null;
		Statement st = null;
		ResultSet rs = null;

		StaticWebsite website = null;

		// Both ids are turned into text with toString, so a null carrier id or website id throws
		// NullPointerException before any connection is opened.
		String getStaticWebsiteQRY = "SELECT STATIC_WEBSITE_NAME FROM STATIC_WEBSITE "+
								     "WHERE CARRIER_ID ="+ sessionContext.getCarrierId().toString()+
								     " and STATIC_WEBSITE_ID = "+ staticWebsiteId.toString();
		
		
		try 
		{		
			con = getJdbcTemplate().getDataSource().getConnection();
			st = con.createStatement();			
			rs  = st.executeQuery(getStaticWebsiteQRY);
			// The object is created before rows are read, so it is returned even when no row
			// matches, with a null name; if several rows match, the last name read is kept.
			website = new StaticWebsite();
			while ( rs.next() ) 
			{	
				website.setStaticWebsiteName(rs.getString(1));
			}
			
			
		} 
		catch (SQLException e) 
		{
			e.printStackTrace();		
		}		
		finally 
		{
			// Closes the result set, then the statement, then the connection, which is the reverse
			// of the order they were opened.
			try 
			{			
				if (rs != null) 
				{
					rs.close();
				}
				if (st != null) 
				{
					st.close();
				}
				if (con != null) 
				{
					con.close();
				}				
			} 
			catch (SQLException e) 
			{
				e.printStackTrace();
			}
		}
		return website;
	}

	/**
	 * Changes only the row with this id that belongs to the session's carrier. An SQLException is
	 * rethrown as an unchecked exception, so callers see the failure.
	 */
	public void updateStaticWebsiteStatus(SessionContext sessionContext, Long statusId, Long staticWebsiteId) 
	{
		Connection con = null;
		Statement st = null;	

		// With the CARRIER_ID condition, a website that belongs to another carrier matches no row
		// and is left unchanged without an error.
		String updateStatusQry = "update STATIC_WEBSITE set STATIC_WEBSITE_STATUS_ID = "+ statusId.toString()
								+" where STATIC_WEBSITE_ID = "+ staticWebsiteId.toString()
								+" and CARRIER_ID = "+ sessionContext.getCarrierId().toString(); 
		
		
		try 
		{
			
			con = getJdbcTemplate().getDataSource().getConnection();
			st = con.createStatement();			
			st.executeUpdate(updateStatusQry);
		
			
		} 
		catch (SQLException e) 
		{
			throw new RuntimeException("Could not update static website status", e);
		}		
		finally 
		{
			try 
			{
				if (st != null) 
				{
					st.close();
				}
				if (con != null) 
				{
					con.close();
				}				
			} 
			catch (SQLException e) 
			{
				e.printStackTrace();
			}
		}
	}
}
