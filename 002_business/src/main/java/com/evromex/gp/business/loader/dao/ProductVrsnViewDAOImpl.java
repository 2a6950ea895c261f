/*
 * Reads ProductVrsnView rows through the Hibernate session inherited from the generic base DAO.
 * Criteria queries handle filters on id, layout, lock flag, status code and service-driven flag,
 * and named queries handle the date-bounded published, draft and neighbouring-version lookups.
 * Lock and flag columns are compared as the Long values 0 and 1, and status codes as strings such
 * as DRAFT and PUBLISHED. Each method builds a fresh query per call and shares no state beyond the
 * session. The three single-result methods turn an empty result into null.
 */
package com.evromex.gp.business.loader.dao;

import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.dao.GenericHibernateDAOImpl;
import com.evromex.gp.core.util.DateUtil;
import com.evromex.gp.domain.ProductVrsnView;

import java.util.Date;
import java.util.List;

import org.hibernate.Criteria;
import org.hibernate.Query;
import org.hibernate.criterion.Order;
import org.hibernate.criterion.Projections;
import org.hibernate.criterion.Restrictions;

public class ProductVrsnViewDAOImpl extends GenericHibernateDAOImpl<ProductVrsnView, Long> implements ProductVrsnViewDAO{
	/**
	 * Names of Hibernate named queries resolved by getNamedQuery; each must match a query declared
	 * in the mapping, or the lookup throws at call time.
	 */
	private static final String GET_APPROVED_PUBLISHED_PRODUCT_LIST="getApprovedPublishedProductList";
	/**
	 * The WITH_EXCULDE variants take an extra productViewid parameter, bound when one version is
	 * to be left out of the result.
	 */
	private static final String GET_APPROVED_PUBLISHED_PRODUCT_LIST_WITH_EXCULDE="getApprovedPublishedProductListWithExculde";
	private static final String GET_PUBLISHED_PRODUCT_LIST= "getPublishedProductList";
	private static final String GET_PUBLISHED_PRODUCT_LIST_WITH_EXCULDE="getPublishedProductListWithExculde";
	private static final String GET_PREVIOUS_PUBLISHED_PRODUCT_LIST = "getPreviousPublishedProductList";
	private static final String GET_DRAFT_PRODUCT_LIST = "get.draft.product.List";
	private static final String GET_NON_PUBLISH_PRODUCT_LIST = "get.non.publish.product.List";
	private static final String GET_NEXT_PUBLISHED_PRODUCT_VRSN ="nextPublishedProductVrsn";
	private static final String GET_PUBLISHED_PRODUCT_VRSN_BY_EFFDATE ="publishedProductVrsnByEffDate";
	private static final String GET_PREV_PUBLISHED_PRODUCT_VRSN ="prevPublishedProductVrsn";
	
	@Override
	public List<ProductVrsnView> getProductVrnViewList(SessionContext sessionContext,Long[] productVrsnViewIdArray) {
		// Loads full views whose id is in the array, in no set order; ids with no row are simply
		// absent from the result.
		return (List<ProductVrsnView>) getSession().createCriteria(ProductVrsnView.class).add(Restrictions.in("id", productVrsnViewIdArray)).list();
	}
	@Override
	public List<ProductVrsnView> getUnlockedProductVrnViewListForLayout(SessionContext sessionContext,Long[] layoutIdArray) {
		// isLocked is compared with the Long 0, so only unlocked rows of the given layouts come
		// back, whatever their status.
		return (List<ProductVrsnView>) getSession().createCriteria(ProductVrsnView.class).add(Restrictions.in("aircraftLayoutId", layoutIdArray)).add(Restrictions.eq("isLocked",0L)).list();
	}
	@Override
	public List<ProductVrsnView> getDraftProductVrnViewListForLayout(SessionContext sessionContext,Long[] layoutIdArray) {
		// Status is matched by exact string, so only rows coded DRAFT qualify, locked or not.
		return (List<ProductVrsnView>) getSession().createCriteria(ProductVrsnView.class).add(Restrictions.in("aircraftLayoutId", layoutIdArray)).add(Restrictions.eq("productStatusCode","DRAFT")).list();
	}
	@Override
	public List<ProductVrsnView> getUnlockedAndDraftProductVrnViewListForLayout(SessionContext sessionContext,Long[] layoutIdArray) {
		// Criteria restrictions are ANDed, so this returns the intersection of the two previous
		// methods.
		return (List<ProductVrsnView>) getSession().createCriteria(ProductVrsnView.class).add(Restrictions.in("aircraftLayoutId", layoutIdArray)).add(Restrictions.eq("isLocked",0L)).add(Restrictions.eq("productStatusCode","DRAFT")).list();
	}
	@Override
	public List<Long> getlockedAndNonDraftProductVrnViewList(SessionContext sessionContext,Long[] productIdArray) {
		Criteria criteria=getSession().createCriteria(ProductVrsnView.class);
		criteria.add(Restrictions.in("id", productIdArray));
		criteria.add(Restrictions.ne("productStatusCode","DRAFT"));
		criteria.add(Restrictions.eq("isLocked",1L));
		// The projection on id makes list() return the ids themselves, which is why the result is
		// cast to List<Long>.
		criteria.setProjection(Projections.property("id"));
		return (List<Long>) criteria.list();
	}
	@Override
	public List<Long> getUnlockedAndDraftProductVrnViewIdListForLayout(SessionContext sessionContext,List<Long> layoutIdArray) {
		Criteria criteria =  getSession().createCriteria(ProductVrsnView.class);
		// Same filters as getUnlockedAndDraftProductVrnViewListForLayout, but over a List of
		// layout ids and returning only ids.
		criteria.add(Restrictions.in("aircraftLayoutId", layoutIdArray));
		criteria.add(Restrictions.eq("productStatusCode","DRAFT"));
		criteria.add(Restrictions.eq("isLocked",0L));
		criteria.setProjection(Projections.property("id"));
		return (List<Long>) criteria.list();
	}
	@Override
	public List<Long> getUnlockedAndDraftNormalProductVrnViewIdListForLayout(SessionContext sessionContext,List<Long> layoutIdArray) {
		Criteria criteria = getSession().createCriteria(ProductVrsnView.class);
		criteria.add(Restrictions.in("aircraftLayoutId", layoutIdArray));
		criteria.add(Restrictions.eq("productStatusCode","DRAFT"));
		criteria.add(Restrictions.eq("isLocked",0L));
		// ne becomes SQL <>, so rows whose isServiceDriven is null are dropped as well as rows
		// equal to 1.
		criteria.add(Restrictions.ne("isServiceDriven", 1l));
		criteria.setProjection(Projections.property("id"));
		return (List<Long>) criteria.list();
	}
	/**
	 * Counterpart of the method above that keeps only rows with isServiceDriven equal to 1; it is
	 * not declared in ProductVrsnViewDAO, so callers reach it only through this class type.
	 */
	public List<Long> getUnlockedAndDraftSDLProductVrnViewIdListForLayout(SessionContext sessionContext,List<Long> layoutIdArray) {
		Criteria criteria = getSession().createCriteria(ProductVrsnView.class);
		criteria.add(Restrictions.in("aircraftLayoutId", layoutIdArray));
		criteria.add(Restrictions.eq("productStatusCode","DRAFT"));
		criteria.add(Restrictions.eq("isLocked",0L));
		criteria.add(Restrictions.eq("isServiceDriven", 1l));
		criteria.setProjection(Projections.property("id"));
		return (List<Long>) criteria.list();
	}
	/**
	 * Gets the APPROVED and PUBLISHED Products with the library id and layout id. 
	 */
	@Override
	public List<ProductVrsnView> getApprovedPublishedProductList(SessionContext sessionContext, Long layoutId, Long productLibId, Long exculdeProdId) {
		Query query =null;
		// The exclusion query is chosen only for a positive id: null or 0 falls through to the
		// plain query, while 42 binds productViewid to 42.
		if(exculdeProdId !=null && exculdeProdId > 0){
			query = getSession().getNamedQuery(GET_APPROVED_PUBLISHED_PRODUCT_LIST_WITH_EXCULDE);
			query.setLong("productViewid", exculdeProdId);
			query.setString("status1", "PUBLISHED");
			query.setString("status2", "APPROVED");
			// setLong takes a primitive long, so a null layoutId or productLibId throws
			// NullPointerException while unboxing, in either branch.
			query.setLong("aircraftLayoutId",layoutId);
			query.setLong("productLibraryId",productLibId);
			// setDate binds through Hibernate's date type, which does not carry the time of day,
			// so endDate holds only the day from DateUtil.getDate().
			query.setDate("endDate", DateUtil.getDate());
			
		}else{
			// Same bindings as the other branch without productViewid; both status values are
			// bound, and the named query defines how they are combined.
			query = getSession().getNamedQuery(GET_APPROVED_PUBLISHED_PRODUCT_LIST);
			query.setString("status1", "PUBLISHED");
			query.setString("status2", "APPROVED");
			query.setLong("aircraftLayoutId",layoutId);
			query.setLong("productLibraryId",productLibId);
			query.setDate("endDate", DateUtil.getDate());
		}
		return (List<ProductVrsnView>) query.list();
	}
	@Override
	public List<ProductVrsnView> getProductVrsnViewByIdList(SessionContext sessionContext, List<Long> productVrsnIdList) {
		
		return (List<ProductVrsnView>) getSession().createCriteria(ProductVrsnView.class)
		.add(Restrictions.in("id",productVrsnIdList)).list();
	}
	
	
	@Override
	public List<ProductVrsnView> getPublishedProductList(SessionContext sessionContext, Long layoutId, Long productLibId,	Long exculdeProdId) {
		Query query =null;
		// Same branching rule on exculdeProdId as getApprovedPublishedProductList, but only
		// status1 is bound, to PUBLISHED.
		if(exculdeProdId !=null && exculdeProdId > 0){
			query = getSession().getNamedQuery(GET_PUBLISHED_PRODUCT_LIST_WITH_EXCULDE);
			query.setLong("productViewid", exculdeProdId);
			query.setString("status1", "PUBLISHED");
			query.setLong("aircraftLayoutId",layoutId);
			query.setLong("productLibraryId",productLibId);
			query.setDate("endDate", DateUtil.getDate());
		}else{
			query = getSession().getNamedQuery(GET_PUBLISHED_PRODUCT_LIST);
			query.setString("status1", "PUBLISHED");
			query.setLong("aircraftLayoutId",layoutId);
			query.setLong("productLibraryId",productLibId);
			query.setDate("endDate", DateUtil.getDate());
		}
		return (List<ProductVrsnView>) query.list();
	}
	/*
	 * The method returns a list of ProductVrnViews which have productStatus as PUBLISHED, 
	 * not deleted and endDate less than the givenDate.
	 * */
	@Override
	public List<ProductVrsnView> getPreviousPublishedProduct(SessionContext sessionContext, Long aircraftLayoutId, Long productLibId, Long productVersionId, Date effDate) {
		Criteria criteria = getSession().createCriteria(ProductVrsnView.class);
		criteria.add(Restrictions.eq("productStatusCode","PUBLISHED"));
		criteria.add(Restrictions.eq("productLibraryId", productLibId));
		criteria.add(Restrictions.eq("aircraftLayoutId", aircraftLayoutId));
		// The version passed in is left out of its own history, and because isDeleted uses ne,
		// rows with a null isDeleted are also excluded by the SQL comparison.
		criteria.add(Restrictions.ne("id", productVersionId));
		criteria.add(Restrictions.ne("isDeleted",1L));
		criteria.add(Restrictions.lt("endDate", effDate));
		// Descending endDate puts first the version whose end came most recently before effDate,
		// so a caller wanting the nearest predecessor can take index 0.
		criteria.addOrder(Order.desc("endDate"));
		return (List<ProductVrsnView>) criteria.list();
	}
	
	/*
	 * Returns the product version ids found by the draft-product named query for the layout and library.
	 */
	@Override
	public List<Long> getProductVrsnDraftList(SessionContext sessionContext,Long productLibraryId,Long aircraftLayoutId,Long productVrsnId) {
		List<Long> productVrsnViewLongList=null;
		// The named query returns scalar ids, and the raw list is assigned to List<Long> without a
		// checked cast.
		Query query = getSession().getNamedQuery(GET_DRAFT_PRODUCT_LIST);
		query.setLong("aircraftLayoutId",aircraftLayoutId);
		query.setLong("productLibraryId",productLibraryId);
		query.setString("status","DRAFT");
		query.setDate("endDate", DateUtil.getDate());
		// productVrsnId is bound with setLong, so it and both ids above must be non-null.
		query.setLong("productVrsnId",productVrsnId);
		productVrsnViewLongList=query.list();
		return productVrsnViewLongList;
	}
	/*
	 * Returns the product version ids found by the non-publish named query for the layout and library.
	 */
	@Override
	public List<Long> getProductVrsnNonPublishList(SessionContext sessionContext,	Long productLibraryId, Long aircraftLayoutId, Long productVrsnId) {
		List<Long> productVrsnViewLongList=null;
		Query query = getSession().getNamedQuery(GET_NON_PUBLISH_PRODUCT_LIST);
		query.setLong("aircraftLayoutId",aircraftLayoutId);
		query.setLong("productLibraryId",productLibraryId);
		// The status parameter is bound to PUBLISHED; how the named query compares it is defined
		// in the mapping.
		query.setString("status", "PUBLISHED");
		query.setDate("endDate", DateUtil.getDate());
		query.setLong("productVrsnId",productVrsnId);
		productVrsnViewLongList=query.list();
		return productVrsnViewLongList;
	}
	@Override
	public ProductVrsnView getNextPublishedProduct(SessionContext sessionContext,	Long aircraftLayoutId, Long productLibraryId, Date prodVrsnEffDate) {
		List<ProductVrsnView> productVrsnList = null;
		Query query = getSession().getNamedQuery(GET_NEXT_PUBLISHED_PRODUCT_VRSN);
		query.setLong("aircraftLayoutId",aircraftLayoutId);
		query.setLong("productLibraryId",productLibraryId);
		query.setString("status", "PUBLISHED");
		// prodVrsnEffDate is bound as a date like endDate, and the named query decides which
		// published version counts as the next one.
		query.setDate("prodVrsnEffDate", prodVrsnEffDate);
		query.setDate("endDate", DateUtil.getDate());
		productVrsnList = (List<ProductVrsnView>) query.list();
		// Only the first row is returned, so the named query's ordering decides the result; an
		// empty list gives null.
		if(productVrsnList != null && productVrsnList.size() > 0){
			return productVrsnList.get(0);
		}
		return null;
	}
	@Override
	public ProductVrsnView getPublishedProductByEffDate(	SessionContext sessionContext, Long aircraftLayoutId,	Long productLibraryId, Date prodVrsnEffDate) {
		List<ProductVrsnView> productVrsnList = null;
		Query query = getSession().getNamedQuery(GET_PUBLISHED_PRODUCT_VRSN_BY_EFFDATE);
		query.setLong("aircraftLayoutId",aircraftLayoutId);
		query.setLong("productLibraryId",productLibraryId);
		query.setString("status", "PUBLISHED");
		query.setDate("prodVrsnEffDate", prodVrsnEffDate);
		query.setDate("endDate", DateUtil.getDate());
		productVrsnList = (List<ProductVrsnView>) query.list();
		if(productVrsnList != null && productVrsnList.size() > 0){
			return productVrsnList.get(0);
		}
		return null;
	}
	@Override
	public ProductVrsnView getPrevPublishedProduct(SessionContext sessionContext, Long aircraftLayoutId, Long productLibraryId, Date prodVrsnEffDate) {
		List<ProductVrsnView> productVrsnList = null;
		Query query = getSession().getNamedQuery(GET_PREV_PUBLISHED_PRODUCT_VRSN);
		query.setLong("aircraftLayoutId",aircraftLayoutId);
		query.setLong("productLibraryId",productLibraryId);
		query.setString("status", "PUBLISHED");
		query.setDate("prodVrsnEffDate", prodVrsnEffDate);
		query.setDate("endDate", DateUtil.getDate());
		productVrsnList = (List<ProductVrsnView>) query.list();
		if(productVrsnList != null && productVrsnList.size() > 0){
			// Unlike the other two single-result methods, this one takes the last row, so with
			// three rows it returns index 2.
			return productVrsnList.get(productVrsnList.size()-1);
		}
		return null;
	}
}
