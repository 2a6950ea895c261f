/*
 * Hibernate implementation of part-version lookups plus one update, all run on the current
 * session. Reads use a Criteria query or named queries, and most bind the session's carrier id;
 * getPartVrsnsByGpPartIds binds only the id list. updatePartUsageHierarchy runs a named statement
 * with four change flags and the user name. checkInvalidContainers reads back a single count.
 */
package com.evromex.gp.business.partscatalogue.dao;

import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.dao.GenericHibernateDAOImpl;
import com.evromex.gp.domain.GPPart;
import com.evromex.gp.domain.PartVrsn;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.hibernate.Criteria;
import org.hibernate.Query;
import org.hibernate.criterion.Restrictions;
import org.springframework.dao.DataAccessException;

public class PartVrsnDaoImpl extends GenericHibernateDAOImpl<PartVrsn, Long>
		implements PartVrsnDao {

	/**
	 * This string serves as both the Criteria property name and the named-query parameter name, so
	 * both must keep the name carrierId.
	 */
	private static final String CARRIER_ID_PR0PERTY = "carrierId";

	// Named Query References
	private static final String FETCH_PARTVRSNID_BY_GPPART_ID = "partvrsnId.by.gpPartId";
        private static final String FETCH_PARTS_WEIGHTSUMMARY_BY_PARENTCONTAINER = "fetchPartsWeightSummaryByParentContainer";
        private static final String FIND_PARTVRSN_BY_GPPART_IDS = "find.partVrsns.by.gpPart.ids";
        private static final String SP_UPDATE_PART_USAGE_HIERARCHY = "sp.update.part.usage.hierarchy";
		
	/**
	 * {@inheritDoc} overriding and returning the part number property.
	 */
	@Override
	public String getCodeProperty() {
		// Tells the generic DAO base class that partNo is this entity's code property.
		return "partNo";
	}

	/**
	 * @param gpPart
	 * @return
	 */
	public PartVrsn getPartVrsnByGPPart(SessionContext sessionContext,
			GPPart gpPart) {
		if (gpPart == null) {
			return null;
		}
		PartVrsn partVrsn = null;
		Criteria crit = this.getSession().createCriteria(getPersistentClass());
		crit.add(Restrictions.eq(CARRIER_ID_PR0PERTY,
				sessionContext.getCarrierId()));
		// A version matches only if it belongs to the session's carrier, references this part's id
		// and carries the same part number. A version whose partNo differs from the part's
		// gpPartNo is therefore not returned.
		crit.add(Restrictions.eq("gpPart.id", gpPart.getId()));
		crit.add(Restrictions.eq("partNo", gpPart.getGpPartNo()));
		// No ordering is set, so when several versions match, the database decides which single
		// row comes back.
		crit.setMaxResults(1);
		List<PartVrsn> list = (ArrayList<PartVrsn>) crit.list();
		if (list.size() > 0) {
			partVrsn = list.get(0);
		}

		return partVrsn;
	}

        
public Long fetchPartVrsnIdByGPPartId(SessionContext sessionContext, Long gpPartId) {
		
		
		Query query = this.getSession().getNamedQuery(FETCH_PARTVRSNID_BY_GPPART_ID);
		query.setLong("gpPartId", gpPartId);
		query.setLong(CARRIER_ID_PR0PERTY, sessionContext.getCarrierId());
		// The part type code is fixed to PART. uniqueResult gives null when nothing matches and
		// throws when several rows do, and a null gpPartId throws on unboxing in setLong.
		query.setString("partTypeCode", "PART");
		return (Long)query.uniqueResult();
	}

        
	public List<PartVrsn> fetchPartsWeightSummaryByParentContainer(SessionContext sessionContext, Long containerId) {
		Query query = this.getSession().getNamedQuery(FETCH_PARTS_WEIGHTSUMMARY_BY_PARENTCONTAINER);
		query.setLong("parentContainerVrsnId", containerId);
		query.setLong(CARRIER_ID_PR0PERTY, sessionContext.getCarrierId());
		
		// The named query's list comes back as-is, so a container with no parts gives an empty
		// list.
		return query.list();		
	}
        
        /**
         * Get PArt Version List By Part List
         * @param gpPartIds
         * @return
         */
	public List<PartVrsn> getPartVrsnsByGpPartIds(SessionContext sessionContext, List<Long> gpPartIds) {        
                Query query = this.getSession().getNamedQuery(FIND_PARTVRSN_BY_GPPART_IDS);
                // The ids are bound as a list parameter, and no carrier id is bound here.
                query.setParameterList("gpPartIds", gpPartIds);
		return query.list();
	}
        
        
	/**
	 * Updates part and containers data after Part properties modified
	 * 
	 * @param gpPartId
	 * @param isWeightModified
	 * @param isMaxWeightModified
	 * @param isDateModified
	 * @param isSellableModified
	 */
	public void updatePartUsageHierarchy(SessionContext sessionContext, Long gpPartId, boolean isWeightModified,
			boolean isMaxWeightModified, boolean isDateModified,
			boolean isSellableModified) throws DataAccessException {

		// A null id makes the call do nothing. Otherwise the named statement runs through
		// executeUpdate with the four flags saying what changed and the session's user name.
		if (gpPartId != null) {
			Query query = this.getSession().getNamedQuery(SP_UPDATE_PART_USAGE_HIERARCHY);
			query.setLong("gpPartId", gpPartId);
			query.setBoolean("isWeightModified", isWeightModified);
			query.setBoolean("isMaxWeightModified", isMaxWeightModified);
			query.setBoolean("isDateModified", isDateModified);
			query.setBoolean("isSellableModified", isSellableModified);
			query.setString("username", sessionContext.getUserName());
			query.executeUpdate();
		}
	}
        
        
        public Long checkInvalidContainers(Integer gpPartId, Date endDate, SessionContext sessionContext) {

		Long returnValue = 0L;
		if (gpPartId != null) {
			Query query = this.getSession()
					.getNamedQuery("check.invalid.containers.exist");
			query.setInteger("gpPartId", gpPartId);
			// setDate binds endDate as a date-only value.
			query.setDate("endDate", endDate);
			query.setLong("carrierId", sessionContext.getCarrierId());
			List list = (ArrayList) query.list();
			// Only the first row is read, as a BigDecimal count; a row of 3 gives 3L. A null id or
			// no rows leaves the 0 set above.
			if (list.size() != 0) {
				Object obj = list.get(0);
				returnValue = ((BigDecimal) obj).longValue();

			}
		}
		return returnValue;
	}
        
        
}
