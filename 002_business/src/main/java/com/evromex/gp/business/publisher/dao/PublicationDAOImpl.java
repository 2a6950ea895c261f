package com.evromex.gp.business.publisher.dao;

import com.evromex.gp.business.publisher.exception.PublisherException;
import com.evromex.gp.business.publisher.vo.PublicationInfoVO;
import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.dao.GenericHibernateDAOImpl;
import com.evromex.gp.domain.Publication;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.hibernate.Query;
import org.hibernate.SQLQuery;
import org.springframework.jdbc.UncategorizedSQLException;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * Hibernate DAO for publications. Each query-name constant below must match a named query in the
 * mapping, and the queries filtered by carrier read the carrier id from the session context.
 */
public class PublicationDAOImpl extends GenericHibernateDAOImpl<Publication,Long> implements PublicationDAO {

    // Named Queries
    public static final String PUBLICATION_BY_ID = "publication.by.id";
    public static final String PUBLICATION_BY_EFFDATE = "publication.by.effDate";
    public static final String PREVIOUS_PUBLICATION_BY_EFFDATE = "previous.publication.by.effDate";
    public static final String NEXT_PUBLICATION_BY_EFFDATE = "next.publication.by.effDate";
    private static final String PUBLICATIONS_BY_IDS = "publications.by.ids";
    private static final String DELETE_PUBLICATION = "delete.publication";

    /**
     * Injected separately from the Hibernate session. Only findStaticWesitesByPublicationId uses
     * it, to open plain JDBC connections.
     */
    private JdbcTemplate jdbcTemplate;

    @Override
    public JdbcTemplate getJdbcTemplate() {
        return this.jdbcTemplate;
    }

    public void setJdbcTemplate(JdbcTemplate jdbcTemplate) {
        this.jdbcTemplate = jdbcTemplate;
    }

    /**
     * Find a publication using the primary key
     *
     * @param sessionContext
     * @param publicationId
     * @return the publication object.
     * @throws PublisherException
     */
    public Publication findPublicationById(SessionContext sessionContext, Long publicationId) throws PublisherException {
        // uniqueResult gives null when no publication has this id and throws when the query yields
        // more than one row.
        Query query = getSession().getNamedQuery(PUBLICATION_BY_ID);
        query.setLong("publicationId", publicationId);
        return (Publication) query.uniqueResult();
    }
    
    /**
     * Find a list of publications using the primary key
     *
     * @param sessionContext
     * @param publicationIds
     * @return the list of publications.
     * @throws PublisherException
     */
    public List<Publication> findPublicationsByIds(SessionContext sessionContext, Long[] publicationIds) throws PublisherException {
        Query query = getSession().getNamedQuery(PUBLICATIONS_BY_IDS);
        // Every element of the array is bound into the named query's IN list.
        query.setParameterList("publicationIds", publicationIds);

        return query.list();
    }

    /**
     * Find a list of publications
     *
     * @param sessionContext
     * @return the list of Publications
     * @throws PublisherException
     */
    public List<Publication> findAllPublications(SessionContext sessionContext) throws PublisherException {
        // Despite the method name, only publications of the carrier in the session context are
        // returned. Their order comes from the named query.
        Query query = getSession().getNamedQuery(PUBLICATION_BY_EFFDATE);
        query.setLong("carrierId", sessionContext.getCarrierId());
        return query.list();
    }

    /**
     * Delete a publication
     *
     * @param sessionContext
     * @param publicationId
     * @throws PublisherException
     */
    public void deletePublication(SessionContext sessionContext, Long publicationId) throws PublisherException {
        Query query = getSession().getNamedQuery(DELETE_PUBLICATION);
        query.setLong("publicationId", publicationId);
        // A bulk executeUpdate does not touch the session cache, so Publication instances already
        // loaded in this session stay in memory after the delete.
        query.executeUpdate();
    }

    /**
     * Find the next publication based on the selected publication
     *
     * @param sessionContext
     * @param selectedPublication
     * @return the next Publication, or null if there is none
     * @throws com.evromex.gp.business.publisher.exception.PublisherException
     */
    public Publication findNextPublication(SessionContext sessionContext, Publication selectedPublication) throws PublisherException {
        Query query = getSession().getNamedQuery(NEXT_PUBLICATION_BY_EFFDATE);
        query.setLong("carrierId", sessionContext.getCarrierId());
        // setDate binds the value as a date, so the time of day in effDate plays no part in the
        // comparison.
        query.setDate("selectedPublicationDate", selectedPublication.getEffDate());

        List<Publication> publicationList = query.list();

        Publication nextPublication = null;

        // The first row is taken as the nearest publication, so the named query's sort order
        // decides which one is returned. An empty result gives null.
        if (publicationList != null && publicationList.size() > 0) {
            nextPublication = publicationList.get(0);
        }

        return nextPublication;
    }

    /**
     * Find the previous publication based on the selected publication
     *
     * @param sessionContext
     * @param selectedPublication
     * @return the previous Publication, or null if there is none
     * @throws PublisherException
     */
    public Publication findPreviousPublication(SessionContext sessionContext, Publication selectedPublication) throws PublisherException {
        Query query = getSession().getNamedQuery(PREVIOUS_PUBLICATION_BY_EFFDATE);
        query.setLong("carrierId", sessionContext.getCarrierId());
        query.setDate("selectedPublicationDate", selectedPublication.getEffDate());

        List<Publication> publicationList = query.list();

        // This holds the first row of the previous-publication query, or null when there is
        // none.
        Publication previousPublication = null;

        if (publicationList != null && publicationList.size() > 0) {
            previousPublication = publicationList.get(0);
        }

        return previousPublication;
    }
    
    /**
     * Find All the Deployed Publications
     *
     * @param sessionContext
     * @return publications
     */
    public List<PublicationInfoVO> findAllDeployedPublications(SessionContext sessionContext) throws PublisherException {
    	List<PublicationInfoVO> list= new ArrayList<PublicationInfoVO>();    	    	
    	// The columns are read back by position below, so their order here must stay in step with
    	// indexes 0 to 4.
    	StringBuffer sb= new StringBuffer(" select pub.publication_code, publication_name, pub.eff_date, pub.end_date, swd.static_website_name from publication pub,static_website_deploy  swd where pub.publication_id=swd.publication_id and swd.carrier_id= ")
    	.append(sessionContext.getCarrierId());
    	SQLQuery sql= this.getSession().createSQLQuery(sb.toString());
    	// Each row of a multi-column native query comes back as an Object[]. With no rows, the
    	// empty list is returned.
    	List<Object> resultList= sql.list();  
    	if(resultList!=null && resultList.size()>0){
    		for(Object o:resultList){
    			PublicationInfoVO pubInfo= new PublicationInfoVO();
    			Object[] result= (Object[]) o;
    			pubInfo.setPublicationCode((String)result[0]);
    			pubInfo.setPublicationName((String)result[1]);
    			// JDBC date and timestamp values extend java.util.Date, so these casts accept
    			// either column type.
    			pubInfo.setEffDate((Date)result[2]);
    			pubInfo.setEndDate((Date)result[3]);
    			pubInfo.setStaticWebsiteName((String)result[4]);
    			list.add(pubInfo);    			
    		}
    		return list;
    	}else{
    		return list;
   		}    	
    }        
    
    /*
     * To find all the static websites  codes   by publication Ids
     */
    public List<String> findStaticWesitesByPublicationId(SessionContext sessionContext,Long[] pubIds){
    	List<String> pubCodes= new ArrayList<String>();  
    	Statement st=null;
    	Connection con=null;
    	ResultSet rs=null;
    	String getWebsitesQry="";  
        String separator=",";  
        StringBuffer result=new StringBuffer();       
        // Joins the ids with commas, so {3, 7, 12} becomes "3,7,12". A null element throws
        // NullPointerException here. No ids give an empty list without a query.
        if(pubIds.length>0){
        	result.append(pubIds[0].toString());  
        	 for(int i=1;i<pubIds.length;i++){  
        		 result.append(separator);    
        		 result.append(pubIds[i].toString());  
        	 } 
        }
        else
        	return pubCodes;
	  
	  try{ 
		  // This connection comes straight from the data source rather than the Hibernate session,
		  // so the finally block below must close it.
		  con=this.getJdbcTemplate().getDataSource().getConnection();
		  st=con.createStatement();
		  getWebsitesQry= new StringBuilder("select publication_code from static_website_deploy where publication_id in(").
				  append(result.toString()).append(") ")
				  .append(" and carrier_id = ").append(sessionContext.getCarrierId().toString()).toString();
		  rs=st.executeQuery(getWebsitesQry);
		  // One publication code is added per matching deploy row, so a publication deployed more
		  // than once appears more than once.
		  while(rs.next()){  
			  pubCodes.add(rs.getString(1));
		  }	  	
	}catch(SQLException e){  
		throw new UncategorizedSQLException("findStaticWesitesByPublicationId", getWebsitesQry, e);
	}finally{
		// Resources close in reverse order of opening. Each is null-checked because the failure
		// may have happened before it was opened.
		try{
			if (rs != null) 
				rs.close(); 
			if (st != null) 
				st.close(); 
			if (con != null) 
				con.close(); 
		}catch (SQLException e) { 
		
			e.printStackTrace();
		}
	}    
	return pubCodes;
 }   
    
}
