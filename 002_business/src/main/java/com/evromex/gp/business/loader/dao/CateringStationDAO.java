/*
 * Declares two station lookups, the product library tied to a carrier catering station and a
 * station id from an IATA code, both throwing plain Exception.
 */
package com.evromex.gp.business.loader.dao;

import com.evromex.gp.core.dao.GenericDAO;
import com.evromex.gp.domain.CarrierCateringStation;
import com.evromex.gp.domain.ProductLibrary;

public interface CateringStationDAO extends
		GenericDAO<CarrierCateringStation, Long> {

	public ProductLibrary getAssociatedProduct(
			CarrierCateringStation carrierCateringStation) throws Exception;

	public Long findStationIdByCode(String iataCode)throws Exception;
}
