/*
 * Hibernate implementation of StationGroupDAO. findStationGroup uses a Criteria on id, and the
 * other methods run named queries from the mapping. Every named query here binds the session's
 * carrier id, so deletes, usage checks and view lookups are each limited to one carrier.
 */
package com.evromex.gp.business.globaldata.dao;

import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.dao.GenericHibernateDAOImpl;
import com.evromex.gp.core.exception.GenericBusinessException;
import com.evromex.gp.domain.StationGroup;
import com.evromex.gp.domain.StationGroupView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.hibernate.Criteria;
import org.hibernate.Query;
import org.hibernate.criterion.Restrictions;

public class StationGroupDAOImpl extends
        GenericHibernateDAOImpl<StationGroup, Long> implements StationGroupDAO {

    @Override
    public StationGroup findStationGroup(SessionContext sessionContext,
            Long id) throws GenericBusinessException {

        Criteria ct = getSession().createCriteria(StationGroup.class);      
        // uniqueResult gives null when no row matches and throws NonUniqueResultException when
        // more than one does.
        return (StationGroup)ct.add(Restrictions.eq("id", id)).uniqueResult();
    }

    public void deleteStationGrpMemberByIds(SessionContext sessionContext,
            ArrayList<Integer> stationGroupMemberIds) {
                  
        
        // The loop variable is Object rather than Integer so that a Double element is never cast
        // to Integer, which would throw ClassCastException. Number.intValue then truncates, so
        // 12.0 becomes 12.
        for (Object id : stationGroupMemberIds) { // AMF fills the list with Integer or Double values
        // A separate delete statement runs for each id, so three ids mean three update statements.
        Query delete =
                getSession().getNamedQuery("delete.station.grp.member.by.ids");
        delete.setLong("carrierId", sessionContext.getCarrierId());
        delete.setInteger("idToDelete", ((Number) id).intValue());
        delete.executeUpdate();
        }
    }
    
    public void deleteGroupMemberByGroupIds(SessionContext sessionContext,
            Long[] stationGroupIds) {
        Query delete =
                getSession().getNamedQuery("delete.station.group.members.by.group.id");
        delete.setLong("carrierId", sessionContext.getCarrierId());
        // All group ids go into one list parameter, so a single statement removes the members of
        // every listed group.
        delete.setParameterList("idsToDelete", stationGroupIds);
        delete.executeUpdate();
    }

    public List<BigDecimal> checkUsage(SessionContext sessionContext,
            Long[] stationGroupIds) {
        
        Query query =
                getSession().getNamedQuery("check.station.group.usage.in.rules");
        query.setLong("carrierId",sessionContext.getCarrierId());
        query.setParameterList("usedIds", stationGroupIds);
        return query.list();
    }
    /**
     * 
     * @param sessionContext super object containing carrier id
     * @param id station group id
     * @return the station group view, or null if none is found
     */
    public StationGroupView getStationGroupView(SessionContext sessionContext, Long id) {
        StationGroupView stationGroupView = null;
        StationGroupView result = null;
        Query query = getSession().getNamedQuery("get.station.group.view.obj");
        query.setLong("stationGroupId", id);
        query.setLong("carrierId", sessionContext.getCarrierId());
        // uniqueResult returns null when no view row matches, and that null becomes the method's
        // result.
        stationGroupView = (StationGroupView) query.uniqueResult();
        if (stationGroupView != null) {
        result = stationGroupView;
        }
        return result;
    }
}
