/*
 * Implements the alternate-product link queries with Hibernate named queries plus one Criteria
 * query, each bound to a carrier id: the session's for most methods, the passed-in one for
 * productLinkOverlap. The two finders with named queries return null instead of an empty list when
 * nothing matches, while the Criteria finder returns a possibly empty list and findFSAPByPLALId a
 * possibly empty array. The single-row lookups return null when no row matches.
 */
package com.evromex.gp.business.loader.dao;

import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.dao.GenericHibernateDAOImpl;
import com.evromex.gp.domain.FlightScheduleAltProduct;

import java.util.Date;
import java.util.List;

import org.hibernate.Criteria;
import org.hibernate.FetchMode;
import org.hibernate.Query;
import org.hibernate.criterion.Restrictions;

public class FlightScheduleAlternateProductDAOImpl extends
		GenericHibernateDAOImpl<FlightScheduleAltProduct, Long> implements
		FlightScheduleAlternateProductDAO {

	@Override
	public FlightScheduleAltProduct findFlightScheduleByFSPId(
			SessionContext sessionContext, Long flightScheduleProductId) {
		FlightScheduleAltProduct flightScheduleAltProduct = null;
		Query query = getSession().getNamedQuery("find.flightSchedule.by.FSAPId");
		query.setLong("carrierId", sessionContext.getCarrierId());
		query.setLong("flightScheduleProductId",flightScheduleProductId);
		// uniqueResult gives null when no row matches and throws NonUniqueResultException when
		// more than one does.
		flightScheduleAltProduct = (FlightScheduleAltProduct)query.uniqueResult();
		return flightScheduleAltProduct;
	}

	@Override
	public List<FlightScheduleAltProduct> findFlightScheduleProductByFSId(
			SessionContext sessionContext, Long flightScheduleId,Long[] flightScheduleAltProductIds) {
		List<FlightScheduleAltProduct> flightScheduleAltProductList = null;

		Query query = getSession().getNamedQuery(
				"find.flightScheduleAltProduct.by.flightScheduleId");
		query.setLong("carrierId", sessionContext.getCarrierId());
		query.setLong("flightScheduleId", flightScheduleId);
		// Binds every element of the array as the values of the list parameter
		// flightScheduleProductIds.
		query.setParameterList("flightScheduleProductIds", flightScheduleAltProductIds);

		flightScheduleAltProductList = query.list();
		// An empty result becomes null, so callers must test for null rather than for an empty
		// list.
		if (flightScheduleAltProductList != null
				&& flightScheduleAltProductList.size() > 0) {
			return flightScheduleAltProductList;
		} else {
			return null;
		}
	}
	
	@Override
	public List<FlightScheduleAltProduct> findFlightScheduleProductByFS(
			SessionContext sessionContext, Long flightScheduleId, Long flightScheduleAltProductId, Long productLibraryId,
			Long aircraftLayoutId) {
		List<FlightScheduleAltProduct> flightScheduleAltProductList = null;

		Query query = getSession().getNamedQuery(
				"find.flightScheduleAltProduct.by.fsId");
		query.setLong("carrierId", sessionContext.getCarrierId());
		// All five values go through setLong, so a null id among them throws NullPointerException
		// on unboxing before the query runs.
		query.setLong("aircraftLayoutId", aircraftLayoutId);
		query.setLong("productLibraryId", productLibraryId);
		query.setLong("flightScheduleId", flightScheduleId);
		query.setLong("flightScheduleProductId", flightScheduleAltProductId);

		flightScheduleAltProductList = query.list();
		if (flightScheduleAltProductList != null
				&& flightScheduleAltProductList.size() > 0) {
			return flightScheduleAltProductList;
		} else {
			return null;
		}
	}
	
	@SuppressWarnings("unchecked")
	@Override
	public List<FlightScheduleAltProduct> findFlightScheduleAltProductsByFlightScheduleId(
			SessionContext sessionContext, Long id) {

		// FetchMode.DEFAULT leaves both associations to the mapping's own fetch strategy; rows are
		// filtered on the associated schedule's id and on the session's carrier.
		Criteria crit = getSession()
		.createCriteria(getPersistentClass())
		    .setFetchMode("flightSchedule", FetchMode.DEFAULT)
		    .setFetchMode("productLibrary", FetchMode.DEFAULT)
		    .add(Restrictions.eq("flightSchedule.id", id))
		    .add(Restrictions.eq("carrierId", sessionContext.getCarrierId()));
		return crit.list();  
	}

	@Override
	public FlightScheduleAltProduct productLinkOverlap(Long flightScheduleId,
			Date effDate, Date endDate, Long carrierId,
			Long flightScheduleAltProductId, Long productLibraryId,
			Long aircraftLayoutId) {
		Query query = getSession().getNamedQuery(
				"find.overlapping.flightScheduleAltProduct");
		query.setLong("flightScheduleId", flightScheduleId);
		query.setLong("productLibraryId", productLibraryId);
		query.setLong("aircraftLayoutId", aircraftLayoutId);
		query.setLong("carrierId", carrierId);
		// setDate binds only the date part, so times of day on effDate and endDate take no part in
		// the comparison.
		query.setDate("pEffDate", effDate);
		query.setDate("pEndDate", endDate);
		query.setLong("flightScheduleProductId", flightScheduleAltProductId);

		List<FlightScheduleAltProduct> flightScheduleAltProductList = query.list();
		FlightScheduleAltProduct flightScheduleAltProduct = null;
		// Only the first overlapping row is kept, so a non-null result means at least one row
		// matched the overlap query and null means none did.
		if(flightScheduleAltProductList != null && flightScheduleAltProductList.size()>0){
			flightScheduleAltProduct = flightScheduleAltProductList.get(0);
		}
		return flightScheduleAltProduct;
	}

	@Override
	public Long[] findFSAPByPLALId(SessionContext sessionContext,
			Long productLibraryId, Long aircraftLayoutId) {
		List<FlightScheduleAltProduct> flightScheduleProductList = null;
		
		Query query = null;
		// A product library id of 0 picks the layout-only query, which binds no productLibraryId;
		// for example, library 0 and layout 7 bind only carrierId and aircraftLayoutId 7. A null
		// productLibraryId throws NullPointerException on this comparison.
		if (productLibraryId == 0) {
			query = getSession().getNamedQuery(
					"find.flightScheduleAltProduct.by.ALId");
		} else {
			query = getSession().getNamedQuery(
					"find.flightScheduleAltProduct.by.PLALId");
			query.setLong("productLibraryId", productLibraryId);
		}
		query.setLong("carrierId", sessionContext.getCarrierId());
		query.setLong("aircraftLayoutId", aircraftLayoutId);
		
		flightScheduleProductList = query.list();
		
		// The array is sized to the row count and filled in list order, so no rows give an empty
		// array, never null.
		Long fspIds[] = new Long[flightScheduleProductList.size()];
		int i = 0;
		for (FlightScheduleAltProduct flightScheduleAltProduct : flightScheduleProductList) {
			fspIds[i++] = flightScheduleAltProduct.getId();
		}
		
		return fspIds;
	}
}
