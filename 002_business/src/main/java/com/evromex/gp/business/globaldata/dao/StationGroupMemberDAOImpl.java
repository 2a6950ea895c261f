/*
 * Hibernate implementation of StationGroupMemberDAO that takes all its persistence behaviour from
 * GenericHibernateDAOImpl.
 */
package com.evromex.gp.business.globaldata.dao;

import com.evromex.gp.core.dao.GenericHibernateDAOImpl;
import com.evromex.gp.domain.StationGroupMember;

public class StationGroupMemberDAOImpl extends
        GenericHibernateDAOImpl<StationGroupMember, Long> implements StationGroupMemberDAO {
    
    
}
