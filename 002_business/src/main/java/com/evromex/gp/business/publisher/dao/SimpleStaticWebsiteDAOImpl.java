/*
 * Queries and updates static website rows for the publisher. It uses Criteria searches that join
 * each website's status and publication, along with named Hibernate queries that take the website
 * ids as one string. isAlreadyScheduled and getStaticWebsiteByPublicationId filter on status
 * codes, and the other methods only bind parameters.
 */
package com.evromex.gp.business.publisher.dao;

import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.dao.GenericHibernateDAOImpl;
import com.evromex.gp.domain.SimpleStaticWebsite;
import com.evromex.gp.domain.StaticWebsite;

import java.util.List;

import org.hibernate.Criteria;
import org.hibernate.Query;
import org.hibernate.criterion.Restrictions;

public class SimpleStaticWebsiteDAOImpl extends GenericHibernateDAOImpl<SimpleStaticWebsite, Long> 
implements SimpleStaticWebsiteDAO {

  private static final String UPDATE_WEBSITE_STOP_STATUS ="update.website.stop.status";
  /**
   * This parameter name is shared by the update and find named queries, so both of them must
   * declare staticWebsiteIds.
   */
  private static final String STATIC_WEBSITE_IDS ="staticWebsiteIds";  
  private static final String FIND_STATIC_WEBSITE_BY_IDS="find.website.by.ids";
  private static final String CHECK_STATUS_ENABLED_WEBSITE="check.status.enable.website";
    
	public boolean isAlreadyScheduled(String publCode) {
	
		// The aliases let the restrictions below reach the status code and the publication code
		// through the joined associations.
		Criteria crit=this.getSession().createCriteria(getPersistentClass());
		crit.createAlias("staticWebsiteStatus", "staticWebsiteStatus");
		crit.createAlias("publication", "publication");
		// a website counts as scheduled while it is either scheduled or in progress
		crit.add(Restrictions.or(Restrictions.eq("staticWebsiteStatus.code", "SCHEDULED"),
				Restrictions.eq("staticWebsiteStatus.code", "INPROGRESS")));
		crit.add(Restrictions.eq("publication.publicationCode", publCode));		
		
		// Any matching row makes this true; for example, one INPROGRESS website for the code gives
		// true, and no rows give false.
		return crit.list().size()>0;
	}

	/**
	 * Update the status of the given websites to stopped
	 */
	public void updateStaticWebsiteWithStopStatus(
			SessionContext sessionContext, String websiteIds) {
		Query query = this.getSession().getNamedQuery(UPDATE_WEBSITE_STOP_STATUS);	
		// The whole id string, such as "3,7", is bound as a single string value.
		query.setString(STATIC_WEBSITE_IDS, websiteIds);		
		query.executeUpdate();	
	}

	/**
	 * Find the list of static websites by the ids
	 */
	public List<StaticWebsite> findStaticWebsitesByIds(
			SessionContext sessionContext, String websiteIds) {
		Query query = this.getSession().getNamedQuery(FIND_STATIC_WEBSITE_BY_IDS);
        query.setString(STATIC_WEBSITE_IDS ,websiteIds); 
        return query.list();
	}
	
	public List<StaticWebsite> getStaticWebsiteByPublicationId(SessionContext sessionContext, Long publicationId) {		
		
		Criteria crit=this.getSession().createCriteria(getPersistentClass());
		crit.createAlias("staticWebsiteStatus", "staticWebsiteStatus");
		crit.createAlias("publication", "publication");
		// Returns only websites whose status code is GENERATED and whose publication id matches.
		crit.add(Restrictions.eq("staticWebsiteStatus.code", "GENERATED"));
		crit.add(Restrictions.eq("publication.id", publicationId));	
		
		return crit.list();
	}
	
	/*
	 * Checking the status of the website which we needs to enable
	 */
	public String checkStatusEnabledWebsite(SessionContext sessionContext, Long publicationId) {
    Query query = this.getSession().getNamedQuery(CHECK_STATUS_ENABLED_WEBSITE);
    query.setLong("publicationId",publicationId); 
    // Returns null when no row matches; more than one row makes uniqueResult throw.
    return (String)query.uniqueResult();
	}
   

}
