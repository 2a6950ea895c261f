/*
 * Generic DAO for ProductLibraryViewDomain keyed by Long, adding a lookup of many views by library
 * ids.
 */
package com.evromex.gp.business.loader.dao;

import com.evromex.gp.core.dao.GenericDAO;
import com.evromex.gp.domain.ProductLibraryViewDomain;

import java.util.List;

public interface ProductLibraryViewDomainDAO extends GenericDAO<ProductLibraryViewDomain, Long> {

    List<ProductLibraryViewDomain> getProductLibraryView(Long[] productLibraryIds);
}
