/*
 * Extends GenericHibernateDAOImpl for PublicationWorkflowLog with Long keys and implements
 * PublicationWorkflowLogDAO, adding no members.
 */
package com.evromex.gp.business.publisher.dao;

import com.evromex.gp.core.dao.GenericHibernateDAOImpl;
import com.evromex.gp.domain.PublicationWorkflowLog;

public class PublicationWorkflowLogDAOImpl  extends GenericHibernateDAOImpl<PublicationWorkflowLog, Long> implements PublicationWorkflowLogDAO {}
