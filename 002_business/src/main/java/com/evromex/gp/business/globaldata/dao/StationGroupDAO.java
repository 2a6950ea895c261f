/*
 * Data-access contract for StationGroup entities. To the generic DAO it adds a lookup by id, a
 * view lookup, deletion of group members by member ids or by group ids, and a usage check of
 * groups against rules.
 */
package com.evromex.gp.business.globaldata.dao;

import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.dao.GenericDAO;
import com.evromex.gp.core.exception.GenericBusinessException;
import com.evromex.gp.domain.StationGroup;
import com.evromex.gp.domain.StationGroupView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public interface StationGroupDAO extends GenericDAO<StationGroup, Long> {
    StationGroup findStationGroup(SessionContext sessionContext, Long id) throws GenericBusinessException;
    void deleteStationGrpMemberByIds(SessionContext sessionContext, ArrayList<Integer> stationGroupMemberIds);
    void deleteGroupMemberByGroupIds(SessionContext sessionContext, Long[] stationGroupIds);
    List<BigDecimal> checkUsage(SessionContext sessionContext, Long[] stationGroupIds);
    StationGroupView getStationGroupView(SessionContext sessionContext, Long id);
}
