/*
 * Hibernate implementation that loads, in one criteria query, every view whose id is among the
 * given library ids.
 */
package com.evromex.gp.business.loader.dao;

import com.evromex.gp.core.dao.GenericHibernateDAOImpl;
import com.evromex.gp.domain.ProductLibraryViewDomain;

import java.util.List;

import org.hibernate.Criteria;
import org.hibernate.FetchMode;
import org.hibernate.criterion.Restrictions;

public class ProductLibraryViewDomainDAOImpl extends GenericHibernateDAOImpl<ProductLibraryViewDomain, Long> implements ProductLibraryViewDomainDAO {

    @SuppressWarnings("unchecked")
    @Override
    public List<ProductLibraryViewDomain> getProductLibraryView(final Long[] productLibararyIds) {

        List<ProductLibraryViewDomain> productLibraryViewDomainList = null;
        Criteria criteria = this.getSession().createCriteria(this.getPersistentClass());
        // FetchMode.JOIN loads each view's productType in the same select, so reading it
        // afterwards needs no further query or open session.
        criteria.add(Restrictions.in("id", productLibararyIds)).setFetchMode("productType", FetchMode.JOIN);
        productLibraryViewDomainList = criteria.list();
        return productLibraryViewDomainList;
    }
}
