/*
 * Hibernate implementation of ProductConfigPaxDAO, where every operation comes from
 * GenericHibernateDAOImpl, typed for ProductConfigPax with Long keys.
 */
package com.evromex.gp.business.loader.dao;

import com.evromex.gp.core.dao.GenericHibernateDAOImpl;
import com.evromex.gp.domain.ProductConfigPax;

public class ProductConfigPaxDAOImpl extends
        GenericHibernateDAOImpl<ProductConfigPax, Long> implements ProductConfigPaxDAO {

}
