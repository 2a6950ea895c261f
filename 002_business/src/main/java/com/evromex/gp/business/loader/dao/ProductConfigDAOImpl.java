/*
 * Hibernate implementation of ProductConfigDAO, where every operation comes from
 * GenericHibernateDAOImpl, typed for ProductConfig with Long keys.
 */
package com.evromex.gp.business.loader.dao;

import com.evromex.gp.core.dao.GenericHibernateDAOImpl;
import com.evromex.gp.domain.ProductConfig;

public class ProductConfigDAOImpl extends
        GenericHibernateDAOImpl<ProductConfig, Long> implements ProductConfigDAO {

}
