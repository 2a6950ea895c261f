/*
 * Data-access contract for StationGroupMember that adds nothing to the generic DAO operations.
 */
package com.evromex.gp.business.globaldata.dao;

import com.evromex.gp.core.dao.GenericDAO;
import com.evromex.gp.domain.StationGroupMember;

public interface StationGroupMemberDAO extends GenericDAO<StationGroupMember, Long> {
    
}
