/*
 * Reads haulage types with its own Hibernate criteria because it filters on an exact party role id
 * rather than a string prefix. The lookup of a single object reuses the shared findUnique.
 */
package com.evromex.ifx.dao.masterdata.hibernate;

import com.evromex.framework.exception.DAOException;
import com.evromex.framework.model.AppContext;
import com.evromex.ifx.dao.masterdata.HaulageTypeDao;
import com.evromex.model.masterdata.HaulageType;

import java.util.List;

import org.hibernate.criterion.DetachedCriteria;
import org.hibernate.criterion.Order;
import org.hibernate.criterion.Restrictions;

public class HaulageTypeDaoImpl extends MasterDataDaoSupport implements HaulageTypeDao {

	public List<HaulageType> getHaulageType(AppContext appContext, Long prtyRoleId) throws DAOException {
		// The order by haulageCode is attached first; adding the filter afterwards does not change
		// the sort.
		DetachedCriteria criteria = DetachedCriteria.forClass(HaulageType.class).addOrder(Order.asc("haulageCode"));
		// A null role id adds no restriction, so every haulage type is returned.
		if (prtyRoleId != null) {
			criteria.add(Restrictions.eq("prtyRoleId", prtyRoleId));
		}
		try {
			return getHibernateTemplate().findByCriteria(criteria);
		} catch (RuntimeException e) {
			throw new DAOException("Reading HaulageType failed", e);
		}
	}

	public HaulageType findUniqueHaulageType(AppContext appContext, HaulageType haulageType) throws DAOException {
		return (HaulageType) findUnique(HaulageType.class, haulageType.getId());
	}
}
