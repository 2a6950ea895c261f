/*
 * Runs caller-built native SQL and maps each row onto a TreeVO by column alias, after registering
 * a typed scalar for every column the caller asks for. The caller supplies both the SQL text and
 * the boolean flags, so the two must agree: each flag adds one or more aliases that the SELECT has
 * to produce. The three getTreeChildren overloads share a fixed base of five columns and differ in
 * which optional groups they offer. A separate method loads galleys through one of two named
 * queries, chosen by sort direction.
 */
package com.evromex.gp.business.common.dao;

import com.evromex.gp.business.loader.vo.TreeVO;
import com.evromex.gp.core.dao.GenericHibernateDAOImpl;
import com.evromex.gp.domain.GenericDomainObject;

import java.util.List;

import org.hibernate.Hibernate;
import org.hibernate.Query;
import org.hibernate.SQLQuery;
import org.hibernate.transform.Transformers;

public class TreeDAOImpl extends GenericHibernateDAOImpl<GenericDomainObject, Long> implements TreeDAO {

    /**
     * Registers the five base aliases, then each flagged group in a fixed order. For example,
     * isVersionRequired and isAuditFieldsRequired set with the rest false gives 5 + 1 + 4 = 10
     * registered columns per row. Once scalars are declared, Hibernate returns only those columns,
     * so an alias the SQL selects but no flag registers never reaches the TreeVO.
     */
    @Override
    public List<TreeVO> getTreeChildren(StringBuffer buf, boolean isVersionRequired, boolean isStatusRequired, boolean isEntityId, boolean isIsChangedRequired, boolean isBuildDate, boolean isAuditFieldsRequired, boolean isHaulageCode, boolean isEffEndDates, boolean isProductTypeCategoryRequired, boolean isAircraftLayoutCodeRequired, boolean isConceptNameRequired) {
        SQLQuery sqlQuery = getSession().createSQLQuery(buf.toString());

        // These five aliases are registered unconditionally, so every SQL string passed to any
        // overload must select id, code, name, desc and type.
        sqlQuery.addScalar("id", Hibernate.LONG).addScalar("code", Hibernate.STRING).addScalar("name", Hibernate.STRING).addScalar("desc", Hibernate.STRING).addScalar("type", Hibernate.STRING);
        if (isVersionRequired) {
            sqlQuery.addScalar("version", Hibernate.DOUBLE);
        }

        if (isStatusRequired) {
            sqlQuery.addScalar("status", Hibernate.STRING);
        }

        if (isEntityId) {
            sqlQuery.addScalar("entityId", Hibernate.LONG);
        }

        if (isIsChangedRequired) {
            sqlQuery.addScalar("isChanged", Hibernate.LONG);
        }

        if (isBuildDate) {
            sqlQuery.addScalar("buildDate", Hibernate.DATE);
        }

        if (isHaulageCode) {
            sqlQuery.addScalar("haulageCode", Hibernate.STRING);
        }

        // One flag here covers both dates; the thirteen-flag overload controls effDate and endDate
        // separately.
        if (isEffEndDates) {
            sqlQuery.addScalar("effDate", Hibernate.DATE);
            sqlQuery.addScalar("endDate", Hibernate.DATE);
        }

        if (isProductTypeCategoryRequired) {
            sqlQuery.addScalar("productCategoryCode", Hibernate.STRING);
            sqlQuery.addScalar("productTypeCode", Hibernate.STRING);
        }

        if (isAircraftLayoutCodeRequired) {
            sqlQuery.addScalar("aircraftLayoutCode", Hibernate.STRING);
        }

        if (isConceptNameRequired) {
            sqlQuery.addScalar("conceptCode", Hibernate.STRING);
            sqlQuery.addScalar("conceptName", Hibernate.STRING);
        }

        if (isAuditFieldsRequired) {
            sqlQuery.addScalar("createdDate", Hibernate.DATE);
            sqlQuery.addScalar("updatedDate", Hibernate.DATE);
            sqlQuery.addScalar("updatedByUserName", Hibernate.STRING);
            sqlQuery.addScalar("createdByUserName", Hibernate.STRING);
        }

        // aliasToBean sets each TreeVO property whose name matches a registered alias, so TreeVO
        // needs a matching property for every alias. Properties for groups left off keep their
        // default values.
        sqlQuery.setResultTransformer(Transformers.aliasToBean(TreeVO.class));

        return sqlQuery.list();
    }

    /**
     * Narrower variant offering only the first five optional columns. Its body matches the first
     * steps of the eleven-flag overload, so edits to shared aliases or types belong in both.
     */
    @Override
    public List<TreeVO> getTreeChildren(StringBuffer buf, boolean isVersionRequired, boolean isStatusRequired, boolean isEntityId, boolean isIsChangedRequired, boolean isBuildDate) {
        SQLQuery sqlQuery = getSession().createSQLQuery(buf.toString());

        sqlQuery.addScalar("id", Hibernate.LONG).addScalar("code", Hibernate.STRING).addScalar("name", Hibernate.STRING).addScalar("desc", Hibernate.STRING).addScalar("type", Hibernate.STRING);
        if (isVersionRequired) {
            sqlQuery.addScalar("version", Hibernate.DOUBLE);
        }
        if (isStatusRequired) {
            sqlQuery.addScalar("status", Hibernate.STRING);
        }
        if (isEntityId) {
            sqlQuery.addScalar("entityId", Hibernate.LONG);
        }
        if (isIsChangedRequired) {
            sqlQuery.addScalar("isChanged", Hibernate.LONG);
        }
        if (isBuildDate) {
            sqlQuery.addScalar("buildDate", Hibernate.DATE);
        }
        sqlQuery.setResultTransformer(Transformers.aliasToBean(TreeVO.class));

        return sqlQuery.list();
    }

    /**
     * Argument order does not have to match registration order, because aliasToBean matches by
     * name. For example, isProductType comes before isProductCategory in the parameters, yet
     * productCategoryCode is registered first.
     */
    public List<TreeVO> getTreeChildren(StringBuffer buf, boolean isVersionRequired, boolean isStatusRequired, boolean isEntityId, boolean isIsChangedRequired, boolean isBuildDate, boolean isBuildStatus, boolean isEffDate, boolean isEndDate,
        boolean isProductType, boolean isProductCategory, boolean isBuildNumber, boolean auditFields) {
        SQLQuery sqlQuery = getSession().createSQLQuery(buf.toString());

        sqlQuery.addScalar("id", Hibernate.LONG).addScalar("code", Hibernate.STRING).addScalar("name", Hibernate.STRING).addScalar("desc", Hibernate.STRING).addScalar("type", Hibernate.STRING);
        // In this overload the version flag also requires a reason column.
        if (isVersionRequired) {
            sqlQuery.addScalar("version", Hibernate.DOUBLE);
            sqlQuery.addScalar("reason", Hibernate.STRING);
        }
        if (isStatusRequired) {
            sqlQuery.addScalar("status", Hibernate.STRING);
        }
        if (isEntityId) {
            sqlQuery.addScalar("entityId", Hibernate.LONG);
        }
        if (isIsChangedRequired) {
            sqlQuery.addScalar("isChanged", Hibernate.LONG);
        }
        if (isBuildDate) {
            sqlQuery.addScalar("buildDate", Hibernate.DATE);
        }
        if (isBuildStatus) {
            sqlQuery.addScalar("lastBuildStatus", Hibernate.STRING);
        }

        if (isEffDate) {
            sqlQuery.addScalar("effDate", Hibernate.DATE);
        }
        if (isEndDate) {
            sqlQuery.addScalar("endDate", Hibernate.DATE);
        }

        if (isBuildNumber) {
            sqlQuery.addScalar("buildNumber", Hibernate.LONG);

        }

        if (isProductCategory) {
            sqlQuery.addScalar("productCategoryCode", Hibernate.STRING);
        }

        if (isProductType) {
            sqlQuery.addScalar("productTypeCode", Hibernate.STRING);
        }
        // These eight columns are registered whatever the flags say, so any SQL handed to this
        // overload must always alias all of them.
        sqlQuery.addScalar("publishedVersionNo", Hibernate.STRING);
        sqlQuery.addScalar("publishDate", Hibernate.DATE);
        sqlQuery.addScalar("weight", Hibernate.DOUBLE);
        sqlQuery.addScalar("hasProductNotes", Hibernate.LONG);
        sqlQuery.addScalar("hasChangeNotes", Hibernate.LONG);
        sqlQuery.addScalar("conceptCode", Hibernate.STRING);
        sqlQuery.addScalar("conceptName", Hibernate.STRING);
        sqlQuery.addScalar("aircraftLayoutCode", Hibernate.STRING);

        if (auditFields) {
            sqlQuery.addScalar("createdDate", Hibernate.DATE);
            sqlQuery.addScalar("updatedDate", Hibernate.DATE);
            sqlQuery.addScalar("updatedByUserName", Hibernate.STRING);
            sqlQuery.addScalar("createdByUserName", Hibernate.STRING);
        }

        sqlQuery.setResultTransformer(Transformers.aliasToBean(TreeVO.class));

        return sqlQuery.list();
    }

    @Override
    public List<GenericDomainObject> getGalleysSortedByPageNO(Long aircraftLayoutId, Long carrierId, String compPosIdOnPage, boolean isDesc) {
        if (isDesc) {
            Query query = getSession().getNamedQuery("fetch.galleys.sortedby.pageNo.desc");
            query.setLong("aircraftLayoutId", aircraftLayoutId);
            query.setLong("carrierId", carrierId);
            return query.list();
        } else {
            Query query = getSession().getNamedQuery("fetch.galleys.sortedby.pageNo.asc");
            query.setLong("aircraftLayoutId", aircraftLayoutId);
            query.setLong("carrierId", carrierId);
            return query.list();
        }
    }

}
