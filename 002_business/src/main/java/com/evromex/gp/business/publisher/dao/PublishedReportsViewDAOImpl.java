/*
 * Extends GenericHibernateDAOImpl for PublishedReportsView with Long keys and implements
 * PublishedReportsViewDAO, adding no members.
 */
package com.evromex.gp.business.publisher.dao;

import com.evromex.gp.core.dao.GenericHibernateDAOImpl;
import com.evromex.gp.domain.PublishedReportsView;

public class PublishedReportsViewDAOImpl extends GenericHibernateDAOImpl<PublishedReportsView,Long> implements PublishedReportsViewDAO {
  
	}
