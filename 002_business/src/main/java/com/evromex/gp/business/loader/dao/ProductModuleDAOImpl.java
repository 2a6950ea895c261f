/*
 * Hibernate implementation of the ProductModule lookups. Counts, version lists and the sequence
 * value come from named queries looked up by the string constants below. The module and panel
 * lookups build criteria on the module.id and productVrsn.id property paths. The ForPanel variants
 * initialize lazy associations while the session is open, so callers can read them after it
 * closes.
 */
package com.evromex.gp.business.loader.dao;

import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.dao.GenericHibernateDAOImpl;
import com.evromex.gp.domain.ProductModule;

import java.util.ArrayList;
import java.util.List;

import org.hibernate.Criteria;
import org.hibernate.Hibernate;
import org.hibernate.Query;
import org.hibernate.criterion.Order;
import org.hibernate.criterion.Restrictions;

public class ProductModuleDAOImpl extends GenericHibernateDAOImpl<ProductModule, Long> implements ProductModuleDAO {

    /**
     * Names passed to getNamedQuery. They must match query names registered with the Hibernate
     * session factory.
     */
    public static final String GET_PRODUCTMODULE_BY_PRODUCTVRSN_ID = "prodModule.by.prodVrsnId";

    public static final String GET_PRODUCTMODULE_COUNT_BY_PRODUCTVRSN_ID = "prodModule.Count.by.prodVrsnId";

    /**
     * Property paths used by the criteria restrictions below.
     */
    public static final String MODULE_ID = "module.id";

    public static final String PRODUCTVRSN_ID = "productVrsn.id";

    public static final String GET_PRODUCT_MODULE_SEQ = "product.module.seq";

    @Override
    public Long getProductModuleCountByProductVrsnId(final SessionContext sessionContext, final Long productVrsnId) {
        Long productModuleCount = null;
        Query query = null;

        query = this.getSession().getNamedQuery(GET_PRODUCTMODULE_COUNT_BY_PRODUCTVRSN_ID);

        query.setLong("productVrsnId", productVrsnId);

        // uniqueResult gives null when no row comes back and throws when there are several, so the
        // named query must yield one Long.
        productModuleCount = (Long) query.uniqueResult();

        return productModuleCount;
    }

    @SuppressWarnings("unchecked")
    @Override
    public List<ProductModule> getProductModuleByProductVrsnId(final SessionContext sessionContext, final Long productVrsnId) {
        List<ProductModule> productModuleList = new ArrayList<ProductModule>();
        Query query = null;
        query = this.getSession().getNamedQuery(GET_PRODUCTMODULE_BY_PRODUCTVRSN_ID);
        query.setLong("productVrsnId", productVrsnId);
        productModuleList = (ArrayList<ProductModule>) query.list();
        return productModuleList;
    }


    @Override
    public Long getProductModuleCountByModuleId(final SessionContext sessionContext, final Long moduleId) {

        Criteria crit = null;
        crit = this.getSession().createCriteria(this.getPersistentClass());
        crit.add(Restrictions.eq(MODULE_ID, moduleId));

        // Counts by loading every matching entity and taking the list size, so 3 rows for the
        // module give 3L. The version-based count uses a named query instead.
        return (long) crit.list().size();
    }

    @SuppressWarnings("unchecked")
    @Override
    public List<ProductModule> getProductModuleByModuleIdForPanel(final SessionContext sessionContext, final Long moduleId) {
        List<ProductModule> productModuleList = new ArrayList<ProductModule>();
        Criteria crit = null;
        crit = this.getSession().createCriteria(this.getPersistentClass());
        crit.add(Restrictions.eq(MODULE_ID, moduleId));
        productModuleList = crit.list();
        for (ProductModule element : productModuleList) {
            // Only productVrsn is initialized here. Other associations stay lazy and need an open
            // session to read.
            Hibernate.initialize(element.getProductVrsn());
        }

        return productModuleList;
    }

    @SuppressWarnings("unchecked")
    @Override
    public List<ProductModule> getProductModuleByProductVrsnIdForPanel(final SessionContext sessionContext, final Long productVrsnId) {
        List<ProductModule> productModuleList = new ArrayList<ProductModule>();
        Criteria crit = null;
        crit = this.getSession().createCriteria(this.getPersistentClass());
        // Rows come back in ascending moduleSeq order.
        crit.add(Restrictions.eq(PRODUCTVRSN_ID, productVrsnId)).addOrder(Order.asc("moduleSeq"));
        productModuleList = crit.list();
        for (ProductModule element : productModuleList) {
            Hibernate.initialize(element.getProductVrsn());
            Hibernate.initialize(element.getModule());
            // getModule() is dereferenced with no null check, so every row needs a module. The
            // module type and its colour are loaded only when a type is set.
            if (element.getModule().getModuleType() != null) {
                Hibernate.initialize(element.getModule().getModuleType());
                Hibernate.initialize(element.getModule().getModuleType().getColour());
            }
        }
        return productModuleList;
    }

    @Override
    public Long getProductModuleSeq(final SessionContext sessionContext, final Long productVrsnId, final Long moduleId) {
        Long productModuleSeq = null;
        Query query = null;

        query = this.getSession().getNamedQuery(GET_PRODUCT_MODULE_SEQ);

        query.setLong("productVrsnId", productVrsnId);
        query.setLong("moduleId", moduleId);

        // Null when the named query finds no row for this version and module pair.
        productModuleSeq = (Long) query.uniqueResult();

        return productModuleSeq;
    }

    @SuppressWarnings("unchecked")
    @Override
    public List<ProductModule> getProductModuleByModuleId(final SessionContext sessionContext, final Long moduleId) {
        List<ProductModule> productModuleList = new ArrayList<ProductModule>();
        Criteria crit = null;
        crit = this.getSession().createCriteria(this.getPersistentClass());
        crit.add(Restrictions.eq(MODULE_ID, moduleId));
        // Unlike the ForPanel variant, nothing is initialized here, so lazy associations need an
        // open session.
        productModuleList = crit.list();

        return productModuleList;
    }

}
