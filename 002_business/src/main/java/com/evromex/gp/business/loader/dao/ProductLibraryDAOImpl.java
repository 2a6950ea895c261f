/*
 * Data access for ProductLibrary rows, mixing Hibernate session queries (criteria and one named
 * query) with plain SQL sent through the JdbcTemplate's data source. Lookups find libraries by
 * product code and carrier, by id, or by a link through their alProducts collection to an aircraft
 * layout. updateUserNameForModStwgAndCtntsOfProducts writes the session user's name onto module
 * stowage rows, and then onto module contents rows, reached through the product versions of the
 * given libraries. productLibraryUsed asks the flight departure board view, and in one mode
 * flight_schedule_product, whether libraries with a published version are in use. All SQL filters
 * on the session's carrier id, except the flight_schedule_product branch.
 */
package com.evromex.gp.business.loader.dao;

import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.dao.GenericHibernateDAOImpl;
import com.evromex.gp.domain.ProductLibrary;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.hibernate.Query;
import org.hibernate.criterion.Restrictions;
import org.springframework.dao.EmptyResultDataAccessException;
import org.springframework.util.StringUtils;

public class ProductLibraryDAOImpl extends GenericHibernateDAOImpl<ProductLibrary, Long> implements ProductLibraryDAO {

    // A library of this session is flushed as it is, so versions and links added to its sets are saved as the
    // instances the caller holds (a merge would save copies of them).
    @Override
    public ProductLibrary update(final ProductLibrary entity) {
        // Flushing right away runs the SQL for the change now, so a database error is raised from
        // this call instead of from a later flush or commit.
        ProductLibrary updated = this.getSession().contains(entity) ? entity : super.update(entity);
        this.getSession().flush();
        return updated;
    }

    public List<ProductLibrary> findByCode(final String codeProperty, final String code, final Long carrierId) {
        return null;
    }

    @Override
    public List<ProductLibrary> findProductLibraryAssociatedToLayout(final Long productlibaryId, final Long aircraftLayoutId) {
        // The alias joins each library to the elements of its alProducts collection, and both
        // restrictions apply to the same element. A library is returned once for each matching
        // element, because no distinct transformer is set.
        return this.getSession().createCriteria(ProductLibrary.class).createAlias("alProducts", "al")
                .add(Restrictions.eq("al.productLibrary.id", productlibaryId)).add(Restrictions.eq("al.aircraftLayout.id", aircraftLayoutId)).list();
    }

    @Override
    public ProductLibrary findByProductLibaryId(final SessionContext sessionContext, final Long id) {
        Query query = null;
        // The query name is the entity's class name plus ".findByProductLibraryID". uniqueResult
        // gives null when no row matches and throws when several do. sessionContext is not read.
        query = this.getSession().getNamedQuery(new StringBuilder(ProductLibrary.class.getName()).append(".findByProductLibraryID").toString());
        query.setLong("id", id);
        return (ProductLibrary) query.uniqueResult();
    }

    @Override
    protected String getCodeProperty() {
        // Hands the generic base class the entity's productCode property as its code property.
        return (new StringBuffer().append("productCode")).toString();
    }

    @Override
    public ProductLibrary findProductLibByCode(final String productCode, final Long carrierId) {
        // isServiceDriven must be 0, so service-driven libraries are never returned. uniqueResult
        // gives null when the code has no library for the carrier, and throws if more than one
        // matches.
        return (ProductLibrary) this.getSession().createCriteria(ProductLibrary.class).add(Restrictions.eq("productCode", productCode))
                .add(Restrictions.eq("isServiceDriven", 0L)).add(Restrictions.eq("carrierId", carrierId)).uniqueResult();
    }

    /**
     * Writes the session user's name into UPDATED_BY_USER_NAME on stowage rows, then on contents
     * rows, for modules of the session's carrier whose product version belongs to one of the given
     * libraries. Both statements run on one connection taken straight from the DataSource, which
     * is why it is closed here by hand.
     */
    @Override
    public void updateUserNameForModStwgAndCtntsOfProducts(final SessionContext sessionContext, final Long[] productLibraryIds) {
        Connection connection = null;
        PreparedStatement statement = null;
        int count = 0;
        ArrayList<Long> productLibIDsList = new ArrayList<Long>();
        Collections.addAll(productLibIDsList, productLibraryIds);
        // Turns the ids into the text of an IN list by cutting the brackets off List.toString(),
        // so {12, 15} becomes "12, 15".
        String productLibIDs = productLibIDsList.toString().substring(productLibIDsList.toString().indexOf("[") + 1, productLibIDsList.toString().lastIndexOf("]"));
        try {
            connection = this.getJdbcTemplate().getDataSource().getConnection();
            StringBuffer updateModuleStowage = new StringBuffer("UPDATE MODULE_STOWAGE SET UPDATED_BY_USER_NAME = ?")
                    .append(" WHERE MODULE_STOWAGE_ID IN (SELECT MST.MODULE_STOWAGE_ID FROM MODULE M,MODULE_GALLEY MG,MODULE_STOWAGE MST WHERE M.PRODUCT_VRSN_ID IS NOT NULL AND M.PRODUCT_VRSN_ID IN ( ")
                    .append(" SELECT PRODUCT_VRSN_ID FROM PRODUCT_VRSN WHERE PRODUCT_LIBRARY_ID IN (" + productLibIDs + " ) ) AND M.CARRIER_ID = " + sessionContext.getCarrierId() + " AND MG.MODULE_ID = M.MODULE_ID AND MST.GALLEY_ID = MG.GALLEY_ID AND MST.MODULE_ID = M.MODULE_ID )");
            statement = connection.prepareStatement(updateModuleStowage.toString());
            // Only the user name is a bind parameter. The ids and the carrier id are already part
            // of the SQL text.
            statement.setString(1, sessionContext.getUserName());
            count = statement.executeUpdate();
            // A contents row is reached through the same module, galley and stowage joins as the
            // stowage rows. If no stowage row matched, no contents row can match either, so the
            // second UPDATE is skipped.
            if (count > 0) {
                StringBuffer updateModuleContent = new StringBuffer("UPDATE MODULE_CONTENTS SET UPDATED_BY_USER_NAME = ?")
                        .append(" WHERE MODULE_CONTENTS_ID IN ( SELECT MCNT.MODULE_CONTENTS_ID FROM MODULE M, MODULE_GALLEY MG, MODULE_STOWAGE MST, MODULE_CONTENTS MCNT WHERE M.PRODUCT_VRSN_ID IS NOT NULL AND M.PRODUCT_VRSN_ID IN ( ")
                        .append(" SELECT PV.PRODUCT_VRSN_ID FROM PRODUCT_VRSN PV WHERE PV.PRODUCT_LIBRARY_ID IN (" + productLibIDs + " ) ) AND M.CARRIER_ID = " + sessionContext.getCarrierId() + " AND MG.MODULE_ID = M.MODULE_ID AND MST.GALLEY_ID = MG.GALLEY_ID AND MST.MODULE_ID = M.MODULE_ID AND MCNT.MODULE_STOWAGE_ID = MST.MODULE_STOWAGE_ID AND MCNT.MODULE_ID =  M.MODULE_ID )");
                // The first statement is closed before the variable is reused, so the finally
                // block has only the second one left to close.
                statement.close();
                statement = connection.prepareStatement(updateModuleContent.toString());
                statement.setString(1, sessionContext.getUserName());
                statement.executeUpdate();
            }
        }
        catch (Exception exception) {
            // Failures are printed and rethrown, so callers learn that the stamps were not
            // written.
            try {
                if (connection != null) {
                    connection.close();
                }
            }
            catch (SQLException e) {
                e.printStackTrace();
            }
            exception.printStackTrace();
            throw new RuntimeException(exception);
        }
        finally {
            // Each close has its own try, so an error while closing the statement does not stop
            // the connection from being closed.
            if (statement != null) {
                try {
                    statement.close();
                }
                catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (connection != null) {
                try {
                    connection.close();
                }
                catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
    /**
     * Method to check if a product library has been used in any of the flight schedules
     * This method takes a flag as parameter also - true - it means that productIds array now contains product versions
     */
    @Override
    public boolean productLibraryUsed(final SessionContext sessionContext, final Long productLibraryId, final Long[] productIds, final boolean isProductVrsnIds) {
        // Three modes. A positive productLibraryId checks that one library. Otherwise productIds
        // holds library ids when the flag is false, and product version ids when it is true. A
        // null productLibraryId fails on unboxing, and the generic catch below rethrows that
        // failure.
        Long count = 0l;
        try {
            // Selects 1 from dual only when a departure-board row for this library and carrier has
            // a non-null product_code_vrsn, and the library has a version whose workflow status
            // resolves to the type code 'PUBLISHED'.
            if (productLibraryId > 0) {
                count =
                        this.getJdbcTemplate()
                                .queryForLong(
                                        new StringBuilder("select 1 from dual where exists (select 1 from mv_flight_dep_board mv_fdb where mv_fdb.product_Library_Id = ")
                                                .append(productLibraryId).append(" and mv_fdb.carrier_id = " + sessionContext.getCarrierId())
                                                .append(" and product_code_vrsn is not null ")
                                                .append(" and exists(select pv.product_vrsn_id from product_vrsn pv where pv.product_Library_Id = mv_fdb.product_Library_Id and ")
                                                .append("'PUBLISHED' = (select WORKFLOW_STATUS_TYPE_CODE from WORKFLOW_STATUS_TYPE  where WORKFLOW_STATUS_TYPE_ID = ")
                                                .append("(select PRESENT_WORKFLOW_STATUS_TYP_ID from WORKFLOW_STATUS where WORKFLOW_STATUS_ID = pv.PRODUCT_STATUS_ID)").append(")")
                                                .append("))").toString());
            }
            else if ( !isProductVrsnIds) {
                // Same check as the single-library branch, over a list.
                // arrayToCommaDelimitedString turns {3, 7} into "3,7" for the IN clause.
                count =
                        this.getJdbcTemplate()
                                .queryForLong(
                                        new StringBuilder("select 1 from dual where exists (select 1 from mv_flight_dep_board mv_fdb where mv_fdb.product_Library_Id in (")
                                                .append(StringUtils.arrayToCommaDelimitedString(productIds)).append(") and mv_fdb.carrier_id = " + sessionContext.getCarrierId())
                                                .append(" and product_code_vrsn is not null")
                                                .append(" and exists(select pv.product_vrsn_id from product_vrsn pv where pv.product_Library_Id = mv_fdb.product_Library_Id and ")
                                                .append("'PUBLISHED' = (select WORKFLOW_STATUS_TYPE_CODE from WORKFLOW_STATUS_TYPE  where WORKFLOW_STATUS_TYPE_ID = ")
                                                .append("(select PRESENT_WORKFLOW_STATUS_TYP_ID from WORKFLOW_STATUS where WORKFLOW_STATUS_ID = pv.PRODUCT_STATUS_ID)").append(")")
                                                .append("))").toString());

            }
            else if (isProductVrsnIds) {
                // True when a board row for the carrier has a non-null product_code_vrsn and
                // belongs to a library of the given versions. It is also true when a
                // flight_schedule_product row names such a library with a null layout or a layout
                // of those versions. That second branch sits outside the parenthesis that holds
                // the carrier filter, and the outer exists still needs at least one board row to
                // evaluate it.
                count =
                        this.getJdbcTemplate()
                                .queryForLong(
                                        new StringBuilder(
                                                        "select 1 from dual where exists (select 1 from mv_flight_dep_board mv_fdb where ( mv_fdb.product_code_vrsn is not null "
                                                                + "and mv_fdb.product_Library_Id in (select distinct product_Library_Id from product_vrsn where product_vrsn_id in("
                                                                + StringUtils.arrayToCommaDelimitedString(productIds) + "))")
                                                .append(" and mv_fdb.carrier_id = " + sessionContext.getCarrierId()).append(") ")
                                                .append(" or exists(select fsp.product_Library_Id from flight_schedule_product fsp where fsp.product_Library_Id in ")
                                                .append(" (select distinct pv.product_Library_Id from product_vrsn pv where pv.product_vrsn_id in ( ")
                                                .append(StringUtils.arrayToCommaDelimitedString(productIds) + ") ")
                                                .append("  and (fsp.aircraft_layout_id is null or fsp.aircraft_layout_id in (select distinct pv.aircraft_layout_id from product_vrsn pv where pv.product_vrsn_id in ( ")
                                                .append(StringUtils.arrayToCommaDelimitedString(productIds) + "))) ").append(")))").toString());

            }

        }
        catch (EmptyResultDataAccessException emptyResultEx) {
            // When nothing matches, the dual query returns no row. queryForLong signals that with
            // this exception, and it is mapped to "not used".
            count = 0l;
        }
        catch (Exception ex) {
            ex.printStackTrace();
            // Any other error is passed on to the caller.
            throw new RuntimeException(ex);
        }
        // count is 1 when a use was found and 0 otherwise.
        if (count > 0)
            return true;
        return false;
    }

}
