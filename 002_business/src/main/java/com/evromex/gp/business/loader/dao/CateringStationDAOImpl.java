/*
 * Reads catering station data through two Hibernate named queries: one finds the product library
 * tied to a station, the other turns an IATA code into a station id. Neither binds a carrier id or
 * takes a session context, and each keeps only the first returned row.
 */
package com.evromex.gp.business.loader.dao;

import com.evromex.gp.core.dao.GenericHibernateDAOImpl;
import com.evromex.gp.domain.CarrierCateringStation;
import com.evromex.gp.domain.ProductLibrary;

import java.util.List;

import org.hibernate.Query;

public class CateringStationDAOImpl extends
		GenericHibernateDAOImpl<CarrierCateringStation, Long> implements
		CateringStationDAO {

	private final static String FIND_STATION_BY_CODE = "find.station.by.code";

	public ProductLibrary getAssociatedProduct(
			CarrierCateringStation carrierCateringStation) throws Exception {
		ProductLibrary productLibrary = null;

		Query query = getSession().getNamedQuery("cateringStation.by.product");
		query.setLong("cateringStationId", carrierCateringStation.getId());
		List results = query.list();
		// Only the first row is used; with no rows the method returns null, and the cast assumes
		// the named query selects ProductLibrary objects.
		if (results.size() > 0)
			productLibrary = (ProductLibrary) results.get(0);

		return productLibrary;
	}

	public Long findStationIdByCode(String iataCode) throws Exception {

		// -1 is the result when no row matches, so callers get -1 rather than null for an unknown
		// code.
		Long stationId = -1L;

		Query query = getSession().getNamedQuery(FIND_STATION_BY_CODE);
		query.setString("iataCode", iataCode);

		List resultList = query.list();		
		if (resultList !=null & resultList.size()>0) {
			Object row = resultList.get(0);
			// The value is parsed through its string form: a null value gives -1, a row "42" gives
			// 42, and text that is not a whole number throws NumberFormatException.
			stationId =Long.valueOf((row == null ? "-1": row.toString()));
		}
		return stationId;
	}
}
