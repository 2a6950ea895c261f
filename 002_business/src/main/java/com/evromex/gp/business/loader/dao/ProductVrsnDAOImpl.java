/*
 * Reads and updates product versions for the session's carrier. Most of the work goes through
 * Hibernate named queries, HQL and Criteria on the session inherited from GenericHibernateDAOImpl;
 * some goes through plain JDBC. Finders bind carrierId from the SessionContext together with
 * library, layout, code or status filters, and updaters run named update or procedure queries with
 * executeUpdate, passing the session user name where the query takes one. The inventory methods
 * turn raw Object[] rows into ProductInventoryVO or Loader*VO lists. The compare, copy and
 * user-stamping methods open their own connections from the JdbcTemplate's DataSource, so
 * setDataSource or setJdbcTemplate must run before them, and methods that clear the session detach
 * whatever callers had loaded.
 */
package com.evromex.gp.business.loader.dao;

import com.evromex.gp.business.loader.vo.CompareProductVO;
import com.evromex.gp.business.loader.vo.LoaderContainerInventoryVO;
import com.evromex.gp.business.loader.vo.LoaderItemInventoryVO;
import com.evromex.gp.business.loader.vo.LoaderProductInventoryVO;
import com.evromex.gp.business.loader.vo.LoaderStowageInventoryVO;
import com.evromex.gp.business.loader.vo.ProductInventoryVO;
import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.dao.GenericHibernateDAOImpl;
import com.evromex.gp.core.exception.GenericBusinessException;
import com.evromex.gp.core.util.DateUtil;
import com.evromex.gp.domain.AircraftLayout;
import com.evromex.gp.domain.ModuleCatalogView;
import com.evromex.gp.domain.ProductVrsn;
import com.evromex.gp.domain.Publication;

import java.math.BigDecimal;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import javax.sql.DataSource;

import org.hibernate.Criteria;
import org.hibernate.Hibernate;
import org.hibernate.HibernateException;
import org.hibernate.Query;
import org.hibernate.SQLQuery;
import org.hibernate.criterion.Projections;
import org.hibernate.criterion.Restrictions;
import org.hibernate.transform.Transformers;
import org.springframework.dao.DataAccessException;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * Entity type is ProductVrsn with Long ids; getSession, findByHQL and getPersistentClass used
 * below come from the generic base class.
 */
public class ProductVrsnDAOImpl extends GenericHibernateDAOImpl<ProductVrsn, Long> implements ProductVrsnDAO {
	
	/**
	 * Long flag values 1 and 0 used as query parameters; FALSE is what the finders bind to the
	 * isDeleted parameter.
	 */
	public static Long TRUE = 1L;
	public static Long FALSE = 0L;
	/**
	 * Names under which queries are registered in the Hibernate mapping; getNamedQuery looks each
	 * one up by this exact string and throws at runtime if none matches. Some are used with the
	 * ProductVrsn class name and a dot put in front.
	 */
	private static final String BUILD_PRODUCT = "buildProduct";
	private static final String SP_UPDATE_MODULE_WEIGHT = "spUpdateModuleWeight";
	private static final String FIND_NON_DRAFT_PRODUCT_VRSN_FOR_PRODUCT = "findNonDraftProductVrsnForProduct";
	private static final String FIND_NON_DRAFT_PRODUCT_VRSN_FOR_AIRCRAFT = "findNonDraftProductsForAircraftLayout";
	private static final String ACTIVE_PRODUCTVRSNS_BY_AIRCRAFT_LAYOUT = "activeProductVrsnId-by-aircraftLayoutId";
	private static final String FIND_PRODUCTVRSN_BYIDS = "find.productVrsns.by.ids";
	private static final String SP_RELABEL_ALL_PRODUCTS = "sp_relabel_all_products";
	private static final String ACTIVE_NORMAL_PRODUCTVRSNS_BY_AIRCRAFT_LAYOUT="active_normal_ProductVrsn-by-aircraftLayoutId";
	private static final String UPDATE_PRODUCT_ON_CONTAINER_CHANGE="update_prod_isChangedFlag_on_cntr_change";
	private static final String UPDATE_PRODUCT_ON_MOD_CONTENT_CHANGE="update_prod_isChangedFlag_on_moduleContent_change";
	/**
	 * The JDBC methods below take connections from getJdbcTemplate().getDataSource(), not from
	 * this field, so the two agree only when setDataSource is the setter that ran last.
	 */
	private DataSource dataSource;
    private JdbcTemplate jdbcTemplate;
    private AlProductDAO alProductDAO;
    private static final String UPDATE_PUBLISH_VERSION_NUMBER = "update.publish.version.number.by.productIds";
    
    
	/**
	 * Collaborating DAO injected through this setter pair; no method shown here calls it.
	 */
	public AlProductDAO getAlProductDAO() {
		return alProductDAO;
	}
	public void setAlProductDAO(AlProductDAO alProductDAO) {
		this.alProductDAO = alProductDAO;
	}
	
	public DataSource getDataSource() {
		return dataSource;
	}
	public void setDataSource(DataSource dataSource) {
		this.dataSource = dataSource;
		// Builds a fresh JdbcTemplate over the new DataSource and replaces any template set
		// earlier; a later setJdbcTemplate call would replace it again.
		this.setJdbcTemplate(new JdbcTemplate(dataSource));		
	}

	/**
	 * Because this overrides the inherited accessor, base-class code calling getJdbcTemplate also
	 * receives this field through dynamic dispatch.
	 */
	@Override
	public JdbcTemplate getJdbcTemplate() {
		return jdbcTemplate;
	}

	public void setJdbcTemplate(JdbcTemplate jdbcTemplate) {
		this.jdbcTemplate = jdbcTemplate;
	}
	@SuppressWarnings("unchecked")
	public List<ProductVrsn> findByAircraftLayoutId(SessionContext sessionContext, Long aircraftLayoutId) {
		// All versions of one layout for the session carrier; no deleted flag is bound here, so
		// any such filtering is up to the named query.
		Query query = getSession().getNamedQuery("productVrsn-by-aircraftLayoutId");
		query.setLong("aircraftLayoutId", aircraftLayoutId);
		query.setLong("carrierId", sessionContext.getCarrierId());
		return (List<ProductVrsn>) query.list();
	}
		
	@SuppressWarnings("unchecked")
	public List<ProductVrsn> findByProductLibraryIdAndAircraftLayoutId(SessionContext sessionContext,
			Long productLibraryId, Long aircraftLayoutId) {
		// Narrows to one product library on one layout, and binds isDeleted to FALSE (0) in
		// addition to the library, layout and carrier.
		Query query = getSession().getNamedQuery("productVrsn-by-productLibId-aircraftLayoutId");
		query.setLong("aircraftLayoutId", aircraftLayoutId);
		query.setLong("carrierId", sessionContext.getCarrierId());
		query.setLong("productLibraryId", productLibraryId);
		query.setLong("isDeleted", FALSE);
		return (List<ProductVrsn>) query.list();
	}
	@SuppressWarnings("unchecked")
	public List<ProductVrsn> findByPLIdAndALId(SessionContext sessionContext,Long productLibraryId, Long aircraftLayoutId) {
		
		// Same three keys as findByProductLibraryIdAndAircraftLayoutId, but a different named
		// query and no isDeleted binding.
		Query query = getSession().getNamedQuery("productVrsn-by-PLId-ALId");
		query.setLong("aircraftLayoutId", aircraftLayoutId);
		query.setLong("carrierId", sessionContext.getCarrierId());
		query.setLong("productLibraryId", productLibraryId);
		return (List<ProductVrsn>) query.list();				
	}
	
	
	/**
     *To get the list of product versions based on the product code and
     *aircraft layout id
     *@param String productCode,
     *@param Long aircraftLayoutId
     *@param Long carrierId
     */
	@SuppressWarnings("unchecked")
	public List<ProductVrsn> findByProductCodeAndAircraftLayoutId(String ProductCode, Long aircraftLayoutId, Long carrierId) {
		// Keyed by product code rather than library id; the code is bound as a string, and
		// isDeleted as FALSE.
		Query query = getSession().getNamedQuery("productVrsn-by-productCode-aircraftLayoutId");
		query.setString("productCode", ProductCode);
		query.setLong("aircraftLayoutId", aircraftLayoutId);
		query.setLong("carrierId", carrierId);		
		query.setLong("isDeleted", FALSE);		
		return (List<ProductVrsn>)query.list();
	}
	

	@SuppressWarnings("unchecked")
	public List<ProductVrsn> findByProductLibraryId(SessionContext sessionContext,
			Long productLibraryId) {
		
		// HQL is built by appending the ids as text; for example library 12 and carrier 3 give "
		// from ProductVrsn p where p.productLibrary.id = 12 and p.carrierId = 3". The result spans
		// every layout, and a null productLibraryId throws NullPointerException at toString before
		// any query runs.
		String query = new StringBuilder(" from ProductVrsn p where p.productLibrary.id = ")
							.append(productLibraryId.toString())
							.append(" and p.carrierId = ")								
							.append(sessionContext.getCarrierId().toString()).toString();
		return findByHQL(query);
	}	
	


	public ProductVrsn findPreviousProductVrsn(SessionContext sessionContext, Long productLibraryId,
			Long aircraftLayoutId) {
		// Picks the newest version that has not expired: rows for the library, carrier and layout
		// whose end date is unset or not before the database's sysdate, sorted by productVersionNo
		// descending.
		String query = new StringBuilder(" from ProductVrsn p where p.productLibrary.id = ")
					.append(productLibraryId.toString())
					.append(" and p.carrierId = ")								 
					.append(sessionContext.getCarrierId().toString())
					.append(" and p.aircraftLayout.id = ")
					.append(aircraftLayoutId.toString())
					// to fetch the latest product version which is not expired
					.append(" and (p.endDate is null or p.endDate>=sysdate)" +
							" ORDER BY p.productVersionNo DESC").toString();
		// setMaxResults(1) keeps only the top row, so uniqueResult never sees two rows; null comes
		// back when no version qualifies.
		return (ProductVrsn)getSession().createQuery(query).setMaxResults(1).uniqueResult();
	}

	@SuppressWarnings("unchecked")
	public ProductVrsn findHighestProductVrsn(SessionContext sessionContext,Long productLibraryId, Long aircraftLayoutId) {
		// Unlike findPreviousProductVrsn there is no end-date filter, so expired versions count
		// too. With versions 1.0, 2.0 and an expired 3.0, this returns 3.0 while
		// findPreviousProductVrsn returns 2.0.
		String query = new StringBuilder(" from ProductVrsn p where p.productLibrary.id = ")
						.append(productLibraryId.toString())
						.append(" and p.carrierId = ")								
						.append(sessionContext.getCarrierId().toString())
						.append(" and p.aircraftLayout.id = ")
						.append(aircraftLayoutId.toString())
						.append(" ORDER BY p.productVersionNo DESC")
						.toString();
		// The whole sorted list is loaded and only its first element is used; an empty list yields
		// null.
		List<ProductVrsn> productVrsnList=(List<ProductVrsn>)getSession().createQuery(query).list();
		if(productVrsnList.size()!=0)
			return productVrsnList.get(0);
		else
			return null;
	}
	
	@SuppressWarnings("unchecked")
	/* Finds the latest draft version of the product for the aircraft layout.
	 */
	public ProductVrsn findLatestDraftProductVrsn(SessionContext sessionContext,Long productLibraryId, Long aircraftLayoutId) {
		
	
		// The query name is the fully qualified entity class name plus
		// ".findLatestDraftProductVrnForProductAndAircraftLayout", and the status is fixed to
		// "DRAFT".
		Query query =  getSession().getNamedQuery(ProductVrsn.class.getName()+".findLatestDraftProductVrnForProductAndAircraftLayout");
		query.setLong("productLibraryId", productLibraryId);
		query.setLong("aircraftLayoutId", aircraftLayoutId);
		query.setLong("carrierId", sessionContext.getCarrierId());
		query.setString("status", "DRAFT");
		
		// The first row the named query yields is taken as the latest, so which draft wins depends
		// on that query's ordering; null when there is none.
		List<ProductVrsn> productVrsnList = query.list();
		if(productVrsnList.size()!=0)
			return productVrsnList.get(0);
		else
			return null;
			
	}
	
	public ProductVrsn findProductVrsnById(Long productVrsnId) {
		// Loads one version by id; uniqueResult returns null for an unknown id and throws
		// NonUniqueResultException if several rows come back.
		Query query = getSession().getNamedQuery("findByProductVrsnId-WithStatusAndModule");
		query.setLong("productVrsnId", productVrsnId);
		return (ProductVrsn) query.uniqueResult();
	}
	
	@SuppressWarnings("unchecked")
	/* 
	 * Finds the versions of the product for the aircraft layout having either of the given
	 * statuses, which are active as on current date.
	 */
	public List<ProductVrsn> findActiveProductVrnForProductAndAircraftLayout(SessionContext sessionContext,Long productLibraryId, Long aircraftLayoutId,
			String status1, String status2) {
		
	
		Query query =  getSession().getNamedQuery(ProductVrsn.class.getName()+".findActiveProductVrnForProductAndAircraftLayout");
		query.setLong("productLibraryId", productLibraryId);
		query.setLong("aircraftLayoutId", aircraftLayoutId);
		query.setLong("carrierId", sessionContext.getCarrierId());
		query.setString("status1", status1);
		query.setString("status2", status2);
		// The activity cut-off is DateUtil.getDate(), bound with setDate, so the comparison uses
		// the date part.
		query.setDate("endDate", DateUtil.getDate());
		return query.list();
			
	}
	
	@SuppressWarnings("unchecked")
	/*
	 * To get the ProductVrsn having the product library id which is active as on current date,
	 * it can be across aircraftlayouts.
	 * 
	 */
	public List<ProductVrsn> findActiveProductVrsnForProduct(SessionContext sessionContext,Long productLibraryId,
			String status1, String status2) {
		
	
		// Same bindings as the layout-scoped variant above, minus aircraftLayoutId, so versions on
		// every layout qualify.
		Query query =  getSession().getNamedQuery(ProductVrsn.class.getName()+".findActiveProductVrsnForProduct");
		query.setLong("productLibraryId", productLibraryId);
		query.setLong("carrierId", sessionContext.getCarrierId());
		query.setString("status1", status1);
		query.setString("status2", status2);
		query.setDate("endDate", DateUtil.getDate());
		return query.list();
			
	}
	
	public void clearSession() {
		// Detaches every entity in the current Hibernate session and drops pending unflushed
		// changes; callers must reload ProductVrsn objects before relying on their lazy
		// associations.
		getSession().clear();
	}

	
	/**
	  * To get the product versions using the module
	  * @param Long moduleId
	  * @param SessionContext
	  * @return List<ProductVrsn>
	  */
	@SuppressWarnings("unchecked")
	public List<ProductVrsn> findProductVrsnByModuleId(SessionContext sessionContext,Long moduleId) {
		// The join through productModules under alias pm lets the restriction test the module id
		// of each linked module row.
		Criteria criteria = getSession().createCriteria(ProductVrsn.class).
		createAlias("productModules", "pm");
		criteria.add(Restrictions.eq("pm.module.id", moduleId));
		// Only productCode, productName and productVersionNo are selected. aliasToBean then
		// creates new ProductVrsn objects holding those three values, so id and all other fields
		// stay at their defaults, and the objects are not managed by the session.
		criteria.setProjection( Projections.projectionList()
		.add( Projections.property("productCode"), "productCode" )
		.add( Projections.property("productName"), "productName" )
		.add( Projections.property("productVersionNo"), "productVersionNo" )
		);
		criteria.setResultTransformer(Transformers.aliasToBean(ProductVrsn.class));
		return criteria.list();
	}
	/**
	  * To get the aircraftLayoutId for a particular product Vrsn
	  * @param Long productVrsnId
	  * @param SessionContext
	  * @return Long aircraftLayoutId
	  */
	public Long getAircraftLayoutIdByProductVrsnId(SessionContext sessionContext,Long productVrsnId) {
		// Projects just the aircraftLayout.id column, so the layout entity is not loaded; null
		// when no version has this id.
		Criteria criteria = getSession().createCriteria(ProductVrsn.class);
		criteria.add(Restrictions.eq("id", productVrsnId));
		criteria.setProjection(Projections.property("aircraftLayout.id"));
		return (Long) criteria.uniqueResult();		
	}
	/* build a product */
	public void buildProductByProductVrsnId(SessionContext sessionContext,Long...productVrsnId) {
		// Joins the varargs ids into one comma-separated string for the single productId
		// parameter, e.g. (4, 9, 15) gives "4,9,15"; calling with no ids passes "".
		String objectIdsString = "";
		for (int i = 0; i < productVrsnId.length; i++) {
			objectIdsString += productVrsnId[i];
			if(i != productVrsnId.length-1)
				objectIdsString += ",";
		}
		Query query = getSession().getNamedQuery(BUILD_PRODUCT);
		query.setLong("carrierId", sessionContext.getCarrierId());
		query.setString("productId", objectIdsString);
		query.executeUpdate();		
	}
	public String getKeyColumnValues(Long[] entityIds){
		
		// Returns the product codes of the given ids joined by commas, e.g. codes "AB" and "CD"
		// give "AB,CD", in the order the database returns them.
		StringBuffer keyColumnValues = new StringBuffer();
		String codeColumn = "productCode";
		// Clearing detaches every entity loaded in this session and drops unflushed changes, a
		// side effect callers of this method must allow for.
		getSession().clear();
		Criteria criteria = getSession().createCriteria(getPersistentClass());
		criteria.add(Restrictions.in("id", entityIds));		
		criteria.setProjection(Projections.property(codeColumn));		
		List list = criteria.list();
		int count = list.size();
		// The separator goes only between elements, never after the last; a null code is appended
		// as the text "null" by StringBuffer.append(Object).
		for(int i =0; i < count; i++){
			keyColumnValues.append(list.get(i));
			if(i<(count-1))
				keyColumnValues.append(",");
		}
		return keyColumnValues.toString();
	}

	/**find for status other than draft
	 * 
	 ***/
	@SuppressWarnings("unchecked")
	public List<ProductVrsn> findNonDraftProductVrsnForProduct(SessionContext sessionContext,
			Long productLibraryId, String status1, String status2, String status3) {
		Query query = null;
		 // Name is the class name, a dot and FIND_NON_DRAFT_PRODUCT_VRSN_FOR_PRODUCT; the three
		 // statuses come from the caller and the end date is today's date.
		 query = getSession().getNamedQuery(ProductVrsn.class.getName()+"."+
				FIND_NON_DRAFT_PRODUCT_VRSN_FOR_PRODUCT);
	 	query.setLong("productLibraryId", productLibraryId);
	 	query.setLong("carrierId", sessionContext.getCarrierId());
	 	query.setString("status1", status1);
	 	query.setString("status2", status2);
	 	query.setString("status3", status3);
	 	query.setDate("endDate", DateUtil.getDate());
		return query.list();
	}
	public int getNonDraftProductVrsnCountByAircraftLayoutId(SessionContext sessionContext, Long aircraftLayoutId) throws GenericBusinessException{
		Query query = null;
		// Counts the layout's versions in the three fixed non-draft statuses by loading the
		// matching rows and taking the list size; no rows gives 0.
		query = getSession().getNamedQuery(FIND_NON_DRAFT_PRODUCT_VRSN_FOR_AIRCRAFT);
		query.setLong("aircraftLayoutId", aircraftLayoutId);
		query.setLong("carrierId", sessionContext.getCarrierId());
		query.setString("status1", "PENDING_FOR_APPROVAL");
		query.setString("status2", "APPROVED");
		query.setString("status3", "PUBLISHED");
		List<ProductVrsn> plist = (List<ProductVrsn>)query.list();
		return plist.size();
	}
	
	/**
	 * To get the ProductVrsn entity list for selected ConceptId
	 * @param SessionContext sessionContext, Long conceptId
	 *
	 */
	@SuppressWarnings("unchecked")
	public List<ProductVrsn> getProductVrsnList(SessionContext sessionContext, Long conceptId) {
		Query query = null;
		// isServiceDriven is always bound to 1 next to the concept id, so callers cannot choose
		// the flag.
		query = getSession().getNamedQuery("get.productVrsn.by.conceptId");
		query.setLong("carrierId", sessionContext.getCarrierId());
		query.setLong("conceptId", conceptId);
		query.setLong("isServiceDriven", 1L);
		return (List<ProductVrsn>)query.list();
	}
	/**
	 * To get the ProductVrsn entity list for selected ConceptIds
	 * @param SessionContext sessionContext, Long[] conceptIds
	 *
	 */
	@SuppressWarnings("unchecked")
	public List<ProductVrsn> getProductVrsnList(SessionContext sessionContext, Long[] conceptIds) {
		Query query = null;
		// Array variant: the concept ids go in as a parameter list, and the same fixed
		// isServiceDriven value of 1 is bound.
		query = getSession().getNamedQuery("get.productVrsn.by.conceptIds");
		query.setLong("carrierId", sessionContext.getCarrierId());
		query.setParameterList("conceptIds", conceptIds);
		query.setLong("isServiceDriven", 1L);
		return (List<ProductVrsn>)query.list();
	}

	/**
	 * To recalculate the weight for each of the given modules
	 * @param SessionContext sessionContext, List<Long> moduleIds
	 *
	 */
	public void reCalculateProductWeight(SessionContext sessionContext, List<Long> moduleIds) throws GenericBusinessException {
		// One named-procedure call per module id, each passing the module, user name and carrier.
		// An empty list makes no calls, and if one call fails the earlier calls have already been
		// sent to the database.
		for(Long moduleId : moduleIds){
			Query query = getSession().getNamedQuery(SP_UPDATE_MODULE_WEIGHT);
			query.setLong("p_module_id", moduleId);
			query.setString("p_username", sessionContext.getUserName());
			query.setLong("p_carrier_id", sessionContext.getCarrierId());
			query.executeUpdate();
		}
	}
	
	
	
	//find stowages inventory by product version
	@SuppressWarnings("unchecked")	
	public List<ProductInventoryVO> findStowageInventoryByProductVrsnId(SessionContext sessionContext,Long productVrsnId){
		// Expected row layout: [0] product code, [1] version number as BigDecimal, [2] stowage bay
		// code, [3] container details or null, [4] aircraft layout code.
		Query query = getSession().getNamedQuery("get.Stowages.by.productVrsnId");
		query.setLong("productVrsnId", productVrsnId);
		query.setLong("carrierId", sessionContext.getCarrierId());
		List<Object> result = query.list();
		List<ProductInventoryVO> finalResultList = new ArrayList<ProductInventoryVO>();
		List<ProductInventoryVO> childrenResultList = new ArrayList<ProductInventoryVO>();
		// rootProducts is the tree node being filled and finalResultList holds the finished roots;
		// a null or empty result returns the empty list without any root.
		ProductInventoryVO rootProducts = new ProductInventoryVO();			
		if(result!= null && result.size() > 0){
		String tempProductCode = "";
		Boolean addedtoList =false;
		
		for(Object object:result){
			Object[] objects = (Object[])object;
			String productCode = ((String) objects[0]).toString();
			int productVrsn = ((BigDecimal) objects[1]).intValue();
			
			ProductInventoryVO tempChildren = new ProductInventoryVO();
			
			String stowageBayCode = ((String) objects[2]).toString();
			String containerDetails = "";
			// A null details column becomes "", so children never hold null there.
			if(objects[3] != null){
				containerDetails = ((String)objects[3]).toString();
			}
			String aircraftLayoutCode = ((String)objects[4]).toString();
						
			// Root label is code, version and layout separated by single spaces, e.g. "PC1", 2 and
			// "LAY1" give "PC1 2 LAY1"; each row sets it again from its own columns.
			rootProducts.setProductCode(productCode + " " + productVrsn +  " " + aircraftLayoutCode);
			rootProducts.setType("PRODUCT_VRSN");
			// The stowage bay code is stored in the containerCode property and the details text in
			// versionandStartDate, so ProductInventoryVO fields carry stowage data here.
			tempChildren.setContainerCode(stowageBayCode);
			tempChildren.setVersionandStartDate(containerDetails);
			childrenResultList.add(tempChildren);
			
			addedtoList = false;
			
			if (productCode != tempProductCode && tempProductCode.length()!=0) {
				addedtoList = true;
				rootProducts.setChildren(childrenResultList);
				finalResultList.add(rootProducts);
				rootProducts = new ProductInventoryVO();
				rootProducts.setType("PRODUCT_VRSN");
				rootProducts.setProductCode(productCode);
				childrenResultList = new ArrayList<ProductInventoryVO>();				
			}	
		}
		// After the loop, a root not already closed inside it receives the accumulated children
		// and is added to the result.
		if (!addedtoList) {
			rootProducts.setChildren(childrenResultList);
			finalResultList.add(rootProducts);
		}
		
		return finalResultList;
		}
		else
			return finalResultList;
	}
	public List<ProductInventoryVO> findContainerInventoryByProductVrsn(SessionContext sessionContext,ProductVrsn productVrsn,String datePreference){
		
		// Unlike the stowage variant, the root label is built from the passed ProductVrsn rather
		// than the rows, so productVrsn and its aircraftLayout must be non-null.
		Query query = getSession().getNamedQuery("get.Containers.by.productVrsnId");
		Long productVrsnId = productVrsn.getId();
		query.setLong("productVrsnId", productVrsnId);
		
		List<Object> result = query.list();
		List<ProductInventoryVO> finalResultList = new ArrayList<ProductInventoryVO>();
		List<ProductInventoryVO> childrenResultList = new ArrayList<ProductInventoryVO>();
		ProductInventoryVO rootProducts = new ProductInventoryVO();			
		if(result!= null && result.size() > 0){
		String tempProductCode = "";
		Boolean addedtoList =false;
		
		for(Object object:result){
			Object[] objects = (Object[])object;
			// Label is the product code, version number and layout code separated by spaces;
			// String.valueOf turns a null code into "null".
			String productCode = new StringBuilder(String.valueOf(productVrsn.getProductCode())).append(" ")
			.append(productVrsn.getProductVersionNo()).append(" ")
			.append(productVrsn.getAircraftLayout().getAircraftLayoutCode()).toString();
			
			ProductInventoryVO tempChildren = new ProductInventoryVO();
				
			// Expected row layout: [0] quantity, [1] container code, [2] container name, [3]
			// container version number, [4] start date or null; columns 0 to 3 must be non-null.
			int qty = ((BigDecimal) objects[0]).intValue();
			String containerCode = ((String) objects[1]).toString();
			String containerName = ((String)objects[2]).toString();
			int containerVrsnNo= ((BigDecimal)objects[3]).intValue();
			
			
			String containerDetails = "";
			SimpleDateFormat simpleDateFormat = null;
			
			// Only the exact string "DD/MM/YYYY" selects day-first output; any other value,
			// including null, gives month-first. A new formatter is created for every row.
			if("DD/MM/YYYY".equals(datePreference))			
				 simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy");
			else
				simpleDateFormat = new SimpleDateFormat("MM/dd/yyyy");
			
			
			if(objects[4] != null){				
				// The column's toString form is parsed with the deprecated Date(String)
				// constructor, so it must be a form that constructor accepts. The date is then
				// reformatted and prefixed with the container version, e.g. version 4 gives "4 "
				// followed by the date; a null date leaves containerDetails as "".
				Date date = new Date(objects[4].toString());				
				String formatedDate = simpleDateFormat.format(date);				
				containerDetails = containerVrsnNo + " "+ formatedDate;
			}
						
			rootProducts.setProductCode(productCode);
			rootProducts.setType("PRODUCT_VRSN");
			tempChildren.setContainerCode(containerCode);
			tempChildren.setVersionandStartDate(containerDetails);
			// Quantity is stored as text by concatenating it with "".
			tempChildren.setQtyofContainer(""+qty);
			childrenResultList.add(tempChildren);
			
			addedtoList = false;
			
			if (productCode != tempProductCode && tempProductCode.length()!=0) {
				addedtoList = true;
				rootProducts.setChildren(childrenResultList);
				finalResultList.add(rootProducts);
				rootProducts = new ProductInventoryVO();
				rootProducts.setType("PRODUCT_VRSN");
				rootProducts.setProductCode(productCode);
				childrenResultList = new ArrayList<ProductInventoryVO>();				
			}	
		}
		if (!addedtoList) {
			rootProducts.setChildren(childrenResultList);
			finalResultList.add(rootProducts);
		}
		
		return finalResultList;
		}
		else
			return finalResultList;
	}
	public List<ProductInventoryVO> findInventoryByProductVrsnId(SessionContext sessionContext,Long productVrsnId){
		
		// Expected row layout: [0] product code, [1] version, [2] container version code, [3]
		// quantity, [4] container version and date already joined into one string, [5] layout
		// code. No date preference applies, and column 4 must be non-null because toString is
		// called on it without a check.
		Query query = getSession().getNamedQuery("get.Inventory.by.productVrsnId");
		query.setLong("productVrsnId", productVrsnId);
		query.setLong("carrierId", sessionContext.getCarrierId());
		List<Object> result = query.list();
		List<ProductInventoryVO> finalResultList = new ArrayList<ProductInventoryVO>();
		List<ProductInventoryVO> childrenResultList = new ArrayList<ProductInventoryVO>();
		ProductInventoryVO rootProducts = new ProductInventoryVO();			
		if(result!= null && result.size() > 0){
		String tempProductCode = "";
		Boolean addedtoList =false;
		
		for(Object object:result){
			Object[] objects = (Object[])object;
			String productCode = ((String) objects[0]).toString();
			int productVrsn = ((BigDecimal) objects[1]).intValue();
			
			ProductInventoryVO tempChildren = new ProductInventoryVO();
			
			
			String containerVrsnCode = ((String) objects[2]).toString();
			int quantity = ((BigDecimal) objects[3]).intValue();
			String containerVrsnandDate = ((String)objects[4]).toString();
			String aircraftLayoutCode = ((String)objects[5]).toString();
						
			// Same label format as the stowage variant, e.g. "PC1 2 LAY1", rebuilt from each row's
			// columns.
			rootProducts.setProductCode(productCode + " " + productVrsn +  " " + aircraftLayoutCode);
			rootProducts.setType("PRODUCT_VRSN");
			tempChildren.setContainerCode(containerVrsnCode);
			tempChildren.setQtyofContainer(""+quantity);
			tempChildren.setVersionandStartDate(containerVrsnandDate);
			childrenResultList.add(tempChildren);
			
			addedtoList = false;
			
			if (productCode != tempProductCode && tempProductCode.length()!=0) {
				addedtoList = true;
				rootProducts.setChildren(childrenResultList);
				finalResultList.add(rootProducts);
				rootProducts = new ProductInventoryVO();
				rootProducts.setType("PRODUCT_VRSN");
				rootProducts.setProductCode(productCode);
				childrenResultList = new ArrayList<ProductInventoryVO>();				
			}	
		}
		if (!addedtoList) {
			rootProducts.setChildren(childrenResultList);
			finalResultList.add(rootProducts);
		}
		
		return finalResultList;
		}
		else
			return finalResultList;
	}
	public List<ProductInventoryVO> findItemInventoryByProductVrsn(SessionContext sessionContext,ProductVrsn productVrsn){
		
		Query query = getSession().getNamedQuery("get.Items.by.productVrsnId");
		query.setLong("productVrsnId", productVrsn.getId());
		List<Object> result = query.list();
		List<ProductInventoryVO> finalResultList = new ArrayList<ProductInventoryVO>();
		List<ProductInventoryVO> childrenResultList = new ArrayList<ProductInventoryVO>();
		ProductInventoryVO rootProducts = new ProductInventoryVO();			
		// Label is computed once before the loop from the passed ProductVrsn, so productVrsn and
		// its aircraftLayout must be non-null even when the query returns no rows.
		String productCode = new StringBuilder(String.valueOf(productVrsn.getProductCode())).append(" ")
		.append(productVrsn.getProductVersionNo()).append(" ")
		.append(productVrsn.getAircraftLayout().getAircraftLayoutCode()).toString();
		
		if(result!= null && result.size() > 0){
		String tempProductCode = "";
		Boolean addedtoList =false;
		
		for(Object object:result){
			Object[] objects = (Object[])object;		
			
			ProductInventoryVO tempChildren = new ProductInventoryVO();
			
			
			// Here quantity comes first in the row: [0] quantity as BigDecimal and [1] container
			// version code, the reverse of the order in the other inventory readers.
			String containerVrsnCode = ((String) objects[1]).toString();
			int quantity = ((BigDecimal) objects[0]).intValue();		
						
			rootProducts.setProductCode(productCode);
			rootProducts.setType("PRODUCT_VRSN");
			tempChildren.setContainerCode(containerVrsnCode);
			tempChildren.setQtyofContainer(""+quantity);
			childrenResultList.add(tempChildren);
			
			addedtoList = false;
			
			if (productCode != tempProductCode && tempProductCode.length()!=0) {
				addedtoList = true;
				rootProducts.setChildren(childrenResultList);
				finalResultList.add(rootProducts);
				rootProducts = new ProductInventoryVO();
				rootProducts.setType("PRODUCT_VRSN");
				rootProducts.setProductCode(productCode);
				childrenResultList = new ArrayList<ProductInventoryVO>();				
			}	
		}
		if (!addedtoList) {
			rootProducts.setChildren(childrenResultList);
			finalResultList.add(rootProducts);
		}
		
		return finalResultList;
		}
		else
			return finalResultList;
	}


	/**
	 * To update publication id column in ProductVrsn table
	 * @param SessionContext sessionContext, List<Long> productVrsnIds
	 *
	 */
	@SuppressWarnings("unchecked")
	public void getProductVrsnsByIds(SessionContext sessionContext,
			List<Long> productVrsnIds, Publication publication) {
		
		// Returns nothing: it loads the versions with the given ids, points each at the given
		// publication and saves it. A null publication clears the link.
		Query query = getSession().getNamedQuery(FIND_PRODUCTVRSN_BYIDS);		
		query.setParameterList("selectedIds", productVrsnIds);
		List<ProductVrsn> result = query.list();
		if (result != null) {			
			for (ProductVrsn productVrsn : result) {
				productVrsn.setPublication(publication);
				getSession().save(productVrsn);
			}
			// flush writes the updates before clear detaches the entities; clearing without
			// flushing first would drop the pending changes.
			getSession().flush();
			getSession().clear();			
		}
	}
	/**
	 * To call the procedure to build SDL
	 * @param SessionContext sessionContext, String productVrsnIds
	 *
	 */
	public Boolean buildSDLProduct(SessionContext sessionContext,
			String productVrsnIds) {
		// The ids arrive already joined as one string. The method returns true whenever
		// executeUpdate returns; failures reach the caller as exceptions, never as false.
		Query query = getSession().getNamedQuery("build.sdl.Product");
		query.setLong("carrierId", sessionContext.getCarrierId());
		query.setString("productVrsnIds", productVrsnIds);
		query.setString("userName", sessionContext.getUserName());
		query.executeUpdate();
		return true;
	}
	@SuppressWarnings("unchecked")
	public List<ProductVrsn> findProductVrsnsByModule(SessionContext sessionContext,
			Long moduleId) {
		// Named query with carrier and module id; unlike findProductVrsnByModuleId it returns
		// whatever the query selects, not projected beans.
		Query query = getSession().getNamedQuery("find.productVrsns.by.module");
		query.setLong("carrierId", sessionContext.getCarrierId());
		query.setLong("moduleId", moduleId);
		return query.list();
		
	}	
	
	public Long findProductVrsnRules(SessionContext sessionContext,
			Long productVrsnId) {
		// Counts rules by loading every matching row and taking the list size; a null or empty
		// list gives 0.
		Query query = getSession().getNamedQuery("find.product.rule.count");
	
			query.setLong("carrierId", sessionContext.getCarrierId());
		query.setLong("productVrsnId", productVrsnId);
		List ruleList = query.list();
		if(ruleList!=null && ruleList.size()>0)
			return new Long(ruleList.size());
		else
			return 0L;
	}
	@SuppressWarnings("unchecked")
	public List<Long> getProductVrsnIdList(SessionContext sessionContext,
			Long[] productLibIdArray) {
	
		// Returns only the ids of versions belonging to any of the given libraries within the
		// session carrier.
		Criteria criteria = getSession().createCriteria(ProductVrsn.class);
		criteria.add(Restrictions.in("productLibrary.id", productLibIdArray));
		criteria.add(Restrictions.eq("carrierId", sessionContext.getCarrierId()));
		criteria.setProjection(Projections.property("id"));
		return criteria.list();
		
	}
	

	public void relabelForStaticProductNode(SessionContext sessionContext,
			Long aircraftLayoutId) {
		
		// Runs the named relabel procedure for one layout; parameter names carry the i_ prefixes
		// the named query declares.
		Query query = getSession().getNamedQuery(SP_RELABEL_ALL_PRODUCTS);
		query.setLong("i_aircraftLayoutId", aircraftLayoutId);
		query.setLong("i_carrier_id",sessionContext.getCarrierId());
		query.setString("updatedUser",sessionContext.getUserName());
		query.executeUpdate();
	}
	@SuppressWarnings("unchecked")
	public List<Long> getActiveProductforLayoutId(SessionContext sessionContext, Long aircraftLayoutId){
		List<Long> productIdList;
		// Ids of versions active on the layout as of today; the list is returned as List<Long>
		// without checking the element types.
		Query query = getSession().getNamedQuery(ACTIVE_PRODUCTVRSNS_BY_AIRCRAFT_LAYOUT);
		query.setLong("aircraftLayoutId", aircraftLayoutId);
		query.setLong("carrierId", sessionContext.getCarrierId());
		query.setDate("endDate", DateUtil.getDate());
		productIdList=query.list();
		return productIdList;
		
	}
	//Getting the product Inventory
	public LoaderProductInventoryVO getProductInventory(SessionContext sessionContext,Long productVrsnId){
		
		// Header details are fetched first. If the version is not found, null is returned and the
		// three inventory queries are skipped.
		LoaderProductInventoryVO loaderProductInventoryVO = this.getProductInventoryDetails(sessionContext,productVrsnId); 
		if(loaderProductInventoryVO != null){
			// Stowage, container and item rows are appended to the lists the VO's getters return,
			// so those getters must return non-null, modifiable lists.
			loaderProductInventoryVO.getStowageInventory().addAll(this.getStowageInventory(sessionContext,productVrsnId));
			loaderProductInventoryVO.getContainerInventory().addAll(this.getContainerInventory(sessionContext,productVrsnId));
			loaderProductInventoryVO.getItemInventory().addAll(this.getItemInvenory(sessionContext,productVrsnId));
		}
		
		return loaderProductInventoryVO;
	}
	
	//execute the procedure that creates the part table with details
	public void productInventoryUpdate(SessionContext sessionContext,Long productVrsnId){
		// Runs the named procedure with the current time passed through DateUtil.getGMTDate and
		// bound with setDate, together with the version id.
		Query query1 = getSession().getNamedQuery("call.create.part.table.with.details");	
		query1.setDate("refDate",DateUtil.getGMTDate(new Date()));
		query1.setLong("productVrsnId", productVrsnId);
		query1.executeUpdate();
	}
		
	public LoaderProductInventoryVO getProductInventoryDetails(SessionContext sessionContext,Long productVrsnId){
		
		// Native SQL joins version, layout and workflow status tables to get the status code. The
		// quoted aliases keep their exact case, so they match the LoaderProductInventoryVO
		// property names that aliasToBean sets.
		String query ="select pv.product_vrsn_id as \"productVrsnId\", pv.product_code as \"productCode\", pv.product_name as \"productName\", pv.product_version_no as \"productVersionNo\", al.aircraft_layout_code as \"aircraftLayoutCode\", al.aircraft_layout_name as \"aircraftLayoutName\", al.version_no as \"aircraftLayoutversion\", pv.build_date as \"buildDate\", wst.workflow_status_type_code as \"productStatus\" from product_vrsn pv,  aircraft_layout al, workflow_status ws, workflow_status_type wst where pv.product_vrsn_id = :productVrsnId  and al.aircraft_layout_id = pv.aircraft_layout_id and pv.product_status_id = ws.workflow_status_id and ws.present_workflow_status_typ_id = wst.workflow_status_type_id";
		
		SQLQuery sqlQuery = getSession().createSQLQuery(query);
		 	 
			 sqlQuery.setLong("productVrsnId",productVrsnId);
			 // addScalar fixes each column's Java type, e.g. productVersionNo and
			 // aircraftLayoutversion as Long and buildDate as a timestamp, so the VO setters must
			 // accept those types.
			 sqlQuery.addScalar("productVrsnId", Hibernate.LONG);
			 sqlQuery.addScalar("productCode", Hibernate.STRING);
			 sqlQuery.addScalar("productName", Hibernate.STRING);
			 sqlQuery.addScalar("productVersionNo", Hibernate.LONG);
			 sqlQuery.addScalar("aircraftLayoutCode", Hibernate.STRING);
			 sqlQuery.addScalar("aircraftLayoutName", Hibernate.STRING);
			 sqlQuery.addScalar("aircraftLayoutversion", Hibernate.LONG);
			 sqlQuery.addScalar("buildDate", Hibernate.TIMESTAMP);
			 sqlQuery.addScalar("productStatus", Hibernate.STRING);

			 
		 	sqlQuery.setResultTransformer(Transformers.aliasToBean(LoaderProductInventoryVO.class));
		 	// uniqueResult gives null for an unknown version id, which getProductInventory checks.
		 	return (LoaderProductInventoryVO) sqlQuery.uniqueResult();
	}
	
	public List<LoaderStowageInventoryVO> getStowageInventory( SessionContext sessionContext,Long productVrsnId){
		
		// Sums module part quantities per galley, stowage bay and container version. For each
		// part, the correlated subquery joins only the container version whose day-truncated
		// effective date equals the earliest effective date among that part's versions not ended
		// before the product's effective date; a missing end date counts as open. Rows are ordered
		// by galley, bay, container code and version.
		String query ="select gal.galley_code as \"galleyCode\"," + 
        "         stowageBay.stowage_bay_no as \"stowageBayno\"," + 
		"	       contVrsn.container_code   as \"containerCode\"," + 
		"	       contVrsn.Container_Name   as \"containerName\"," + 
		"	       contVrsn.version_no       as \"containerVersionNo\"," + 
		"	       sum(modcontents.part_qty)      as \"quantity\"," + 
		"         ct.container_type_code    as \"containerTypeCode\"" + 
		"	  FROM Product_Vrsn    prdVrsn," + 
		"	       Module          module," + 
		"	       Module_Stowage  modStowage," + 
		"	       stowage_bay     stowageBay," + 
		"	       Module_Contents modContents," + 
		"	       GP_Part         gpPrt," + 
		"	       Container_Vrsn  contVrsn," +
		"	       container_type  ct," + 
		"		   galley gal" + 
		"	 WHERE prdVrsn.product_vrsn_id = :productVrsnId" + 
		"	   and prdVrsn.product_vrsn_id = module.product_vrsn_id" + 
		"	   AND module.module_id = modStowage.module_id" + 
		"	   AND modContents.module_stowage_id = modStowage.module_stowage_id" + 
		"	   AND modStowage.stowage_bay_id = stowageBay.stowage_bay_id" + 
		"	   AND modContents.gp_part_id = contVrsn.gp_part_id" + 
		"	   and gpPrt.gp_part_id = contVrsn.gp_part_id" + 
		"	   and contVrsn.container_type_id = ct.container_type_id" +
		 "  AND (SELECT MIN(TRUNC(EFF_DATE))" + 
		 "  FROM CONTAINER_VRSN" + 
		 "  WHERE GP_PART_ID=MODCONTENTS.GP_PART_ID" + 
		 "  AND TRUNC(NVL(END_DATE,'31-DEC-2099'))>=TRUNC(prdVrsn.eff_date))=TRUNC(contVrsn.EFF_DATE)" +
		"	   and stowageBay.Galley_Id = gal.galley_id" + 
        "   group by gal.galley_code,stowageBay.stowage_bay_no,contVrsn.container_code,contVrsn.Container_Name,contVrsn.version_no,ct.container_type_code" +
		"	 ORDER BY gal.galley_code,stowage_bay_no, container_code, version_no";
				
		// Each alias needs a matching scalar and bean property; quantity is read as Integer and
		// containerVersionNo as Long.
		SQLQuery sqlQuery = getSession().createSQLQuery(query); 
		 sqlQuery.setLong("productVrsnId",productVrsnId);
		 sqlQuery.addScalar("galleyCode", Hibernate.STRING);
		 sqlQuery.addScalar("stowageBayno", Hibernate.STRING);
		 sqlQuery.addScalar("containerCode", Hibernate.STRING);
		 sqlQuery.addScalar("containerName", Hibernate.STRING);
		 sqlQuery.addScalar("containerTypeCode", Hibernate.STRING);
		 sqlQuery.addScalar("containerVersionNo", Hibernate.LONG);
		 sqlQuery.addScalar("quantity", Hibernate.INTEGER);
		 
		 sqlQuery.setResultTransformer(Transformers.aliasToBean(LoaderStowageInventoryVO.class));
		 return (List<LoaderStowageInventoryVO>) sqlQuery.list();
	
	}
	
	public List<LoaderContainerInventoryVO> getContainerInventory(SessionContext sessionContext,Long productVrsnId){
		// First resolves the product version's module. uniqueResult must yield one numeric value:
		// several rows throw, and the value is cast to BigDecimal.
		Query query1 = getSession().getNamedQuery("get.moduleId.by.productVrsnId");
		query1.setLong("productVrsnId", productVrsnId);
		Object obj = query1.uniqueResult();
		Long moduleId = ((BigDecimal) obj).longValue();
		
		Query query2 = getSession().getNamedQuery("fetch.containers.by.moduleId");
		query2.setLong("moduleId", moduleId);
		
		// Expected row layout: [0] quantity, [1] code, [2] name, [3] version, [4] status, [5] type
		// code; every column is dereferenced, so none may be null.
		List<Object>  result = query2.list();
		List<LoaderContainerInventoryVO> finalResultList = new ArrayList<LoaderContainerInventoryVO>();
		
		// A null or empty result returns the empty list; otherwise there is one VO per row, in
		// query order.
		if(result!= null && result.size() > 0){
		
		for(Object object:result){
			Object[] objects = (Object[]) object;
			LoaderContainerInventoryVO loaderContainerInventoryVO = new LoaderContainerInventoryVO();
			int quantity = ((BigDecimal)objects[0]).intValue();
			String containerCode = ((String) objects[1]).toString();
			String containerName = ((String) objects[2]).toString();
			Long containerVersionNo = ((BigDecimal)objects[3]).longValue();
			String containerStatus = ((String)objects[4]).toString();
			String containerTypeCode =((String)objects[5]).toString();
						
			loaderContainerInventoryVO.setQuantity(quantity);
			loaderContainerInventoryVO.setContainerCode(containerCode);
			loaderContainerInventoryVO.setContainerName(containerName);
			loaderContainerInventoryVO.setContainerVersionNo(containerVersionNo);
			loaderContainerInventoryVO.setContainerStatus(containerStatus);
			loaderContainerInventoryVO.setContainerTypeCode(containerTypeCode);
			finalResultList.add(loaderContainerInventoryVO);
			
		}
		
		return finalResultList;
		}
		else
			return finalResultList;
	}
	
	public List<LoaderItemInventoryVO> getItemInvenory(SessionContext sessionContext,Long productVrsnId){
		
		ProductVrsn productVO = this.findProductVrsnById(productVrsnId);
		Date toCompareWithDate = null;
		//product effective date is future, so picking up the date based on it.
		if(DateUtil.compareDateWithoutTime(productVO.getEffDate(), new Date()) == 1){
			toCompareWithDate = productVO.getEffDate();
		} else {
			toCompareWithDate = new Date();
		}
		
		// Same module lookup as getContainerInventory, with the same single-numeric-result
		// requirement.
		Query query1 = getSession().getNamedQuery("get.moduleId.by.productVrsnId");
		query1.setLong("productVrsnId", productVrsnId);
		Object obj = query1.uniqueResult();
		Long moduleId = ((BigDecimal) obj).longValue();
		Query query2 = getSession().getNamedQuery("fetch.Items.by.moduleId");
		query2.setLong("moduleId", moduleId);
		
		List<Object>  result = query2.list();
		List<LoaderItemInventoryVO> finalResultList = new ArrayList<LoaderItemInventoryVO>();
		
		if(result!= null && result.size() > 0){
		
		// Row layout: [0] quantity as BigDecimal, [1] part number, [2] part name; one VO per row.
		for(Object object:result){
			Object[] objects = (Object[]) object;
			LoaderItemInventoryVO loaderItemInventoryVO = new LoaderItemInventoryVO();
			int quantity = ((BigDecimal)objects[0]).intValue();
			String gpPartNo = ((String) objects[1]).toString();
			String gpPartName = ((String) objects[2]).toString();
			
			loaderItemInventoryVO.setQuantity(quantity);
			loaderItemInventoryVO.setGpPartNo(gpPartNo);
			loaderItemInventoryVO.setGpPartName(gpPartName);
			finalResultList.add(loaderItemInventoryVO);
		}
			return finalResultList;
		}
		else
			return finalResultList;
	}
	
	
	
		
//Getting container version from product_vrsn_id
	
	public List<Long> getContainerVrsnByProductVrsnId(SessionContext sessionContext,Long productVrsnId, Date prodEffDate){
		
		// With no date, the current-version query is used; a non-null prodEffDate switches to the
		// future variant filtered by that date.
		Query query = getSession().getNamedQuery("get.containersVrsns.by.productVrsnId");
		if(prodEffDate!=null) {
			query = getSession().getNamedQuery("get.future.containersVrsns.by.productVrsnId.effDate");
			query.setDate("prodEffDate", prodEffDate);
		}
		List<Long> containerVrsnIdList= new ArrayList<Long>();
		// productVrsnId is bound after choosing the query, so both variants receive it.
		query.setLong("productVrsnId", productVrsnId);
		List<Object> result = query.list();
		if(result!= null && result.size() > 0){
			for (Object object : result) {
				BigDecimal objects = (BigDecimal)object;
				Long containerId = null;
				// Null values are skipped and the rest converted from BigDecimal to Long, so the
				// list can be shorter than the row count.
				if(objects!=null) {
					containerId = objects.longValue(); 
				}
				if(containerId!=null) {
				    containerVrsnIdList.add(containerId);
				}
				
			}
			return containerVrsnIdList;
		}
		else
			return containerVrsnIdList;
	}
/*
 * To fetch normal active ProductVrsns for given layoutVersionId
 */
	public List<ProductVrsn> getActiveNormalProductVrsnForLayout(SessionContext sessionContext, Long layoutversionId) {
		
		List<ProductVrsn> productVrsnList = null;
		// The layoutversionId argument is bound to the aircraftLayoutId parameter, and the end
		// date is today's.
		Query query = getSession().getNamedQuery(ACTIVE_NORMAL_PRODUCTVRSNS_BY_AIRCRAFT_LAYOUT);
		query.setLong("aircraftLayoutId", layoutversionId);
		query.setLong("carrierId", sessionContext.getCarrierId());
		query.setDate("endDate", DateUtil.getDate());
		productVrsnList = (List<ProductVrsn>)query.list();
		return productVrsnList;
	}
	
	public Double findHighestProductVrsnNo(SessionContext sessionContext, Long productLibraryId, Long aircraftLayoutId) {
		// Starts at 1.0, so when the query returns no rows the method returns 1.0; otherwise the
		// first value the query returns.
		Double maxProductVersionNo=1.0;
		Query query  = getSession().getNamedQuery("find.max.productVrsnNo");
		query.setLong("productLibraryId", productLibraryId);
		query.setLong("aircraftLayoutId", aircraftLayoutId);
		query.setLong("carrierId", sessionContext.getCarrierId());
		List<Double> list = query.list();
		if(list.size()>0){
			maxProductVersionNo= list.get(0);
		}
	  return  maxProductVersionNo;
		
	}
	public void updateChangedFlagOnContainerContentChange(SessionContext sessionContext, Long containerVrsnId) {
		// Null container version ids do nothing; otherwise the named update runs for that id and
		// the carrier.
		if(containerVrsnId != null){
			Query query=getSession().getNamedQuery(UPDATE_PRODUCT_ON_CONTAINER_CHANGE);
			query.setLong("carrierId", sessionContext.getCarrierId());
			query.setLong("containerVrsnId", containerVrsnId);
			query.executeUpdate();
		}
			
	}
	public void updateChangedFlagOnModuleContentChange(
			SessionContext sessionContext, Long gpPartId, Long moduleId) {
		// Runs only when both the part id and the module id are non-null.
		if(gpPartId!=null && moduleId!=null){
		Query query=getSession().getNamedQuery(UPDATE_PRODUCT_ON_MOD_CONTENT_CHANGE);
		query.setLong("carrierId", sessionContext.getCarrierId());
		query.setLong("gpPartId", gpPartId);
		query.setLong("moduleId", moduleId);
		query.executeUpdate();
		}
		
	}
	

	public void setPublishVersionNo(SessionContext sessionContext,ArrayList<Long> productIds,Double publishVrsnNo,ArrayList<Long> validatedProdIds, Date commonEffDate ){
		// The first update runs only when publishVrsnNo is at least 0.000001, so 2.0 updates the
		// rows while 0.0 or a negative number skips the update.
		if(publishVrsnNo >= 0.000001) {
			Query query=getSession().getNamedQuery("update.publish.version.number.by.productIds");
			query.setDouble("publishVrsnNo", publishVrsnNo);
			query.setParameterList("prodVrsnIds", productIds);
			query.setLong("carrierId", sessionContext.getCarrierId());
			query.executeUpdate();
		}
		// The second update is independent of the first: it needs a non-empty validatedProdIds and
		// a non-null date, so either, both or neither may run.
		if(validatedProdIds.size()!=0 && commonEffDate!=null){
			Query query1=getSession().getNamedQuery("update.common.eff.date.by.productIds");
			query1.setDate("commonEffDate", commonEffDate);
			query1.setParameterList("validatedProdIds", validatedProdIds);
			query1.setLong("carrierId", sessionContext.getCarrierId());
			query1.executeUpdate();
		}
		
	}

	public void copyModuleGalleyDrawing(SessionContext sessionContext,Long oldProductVrsnId, Long newProductVrsnId){
		// Named query copying from the old to the new version id within the carrier.
		Query query = getSession().getNamedQuery("copyModuleGalleyDrawing");
	 	query.setLong("oldProductVrsnId", oldProductVrsnId);
	 	query.setLong("newProductVrsnId", newProductVrsnId);
	 	query.setLong("carrierId", sessionContext.getCarrierId());
	 	query.executeUpdate();
	}

	public List<CompareProductVO> compreProductversions(SessionContext sc, Long firstModuleId, Long secModuleId){
		
		List<CompareProductVO> compreProductList= new ArrayList<CompareProductVO>();
		// Plain JDBC resources, closed in finally; the prev* fields hold the galley and bay of the
		// last row that printed one.
		Statement st = null;Connection con = null; ResultSet rs = null;
		String getComparisonResultQry ="";
		String prevGalleyCode="";
		String prevStowageName="";
		String curGalleyCode="";
		String curStowageName="";
		String gallleyCodeName="";
		
		try {
			// The connection comes from the template's DataSource, outside the Hibernate session.
			con = this.getJdbcTemplate().getDataSource().getConnection();
			st = con.createStatement();
			
			 // Module ids are appended as text into a table-function call, e.g. 11 and 12 give
			 // "...module_compare(11,12))"; the columns are then read by position 1 to 7 in select
			 // order.
			 getComparisonResultQry = new StringBuilder("SELECT Galley_code,galley_name,stowage_bay_no,container_code,container_name,container_version_no,change_desc FROM TABLE(pkg_product_vrsn_compare.module_compare(").
											append(firstModuleId.toString()).append(",").append(secModuleId.toString()).append("))").toString();

			rs = st.executeQuery(getComparisonResultQry);			
			while(rs.next()){
				CompareProductVO compareProdvar=new CompareProductVO();
				
				curGalleyCode=rs.getString(1);
                curStowageName=rs.getString(3);

                // A galley is printed only when it differs from the previous row's galley. Rows
                // G1, G1, G2 give galleyCode "G1-name", "", "G2-name", with galleyName filled in
                // the same rows.
                if(!prevGalleyCode.equals(curGalleyCode)){ 
                	prevGalleyCode=curGalleyCode;
                	gallleyCodeName = new StringBuilder(String.valueOf(prevGalleyCode)).append("-").
														append(rs.getString(2)).toString();
                	compareProdvar.setGalleyCode(gallleyCodeName);
                	compareProdvar.setGalleyName(rs.getString(2));
				}else{
					compareProdvar.setGalleyCode("");
					compareProdvar.setGalleyName("");
				}
				
                
                // A bay is printed only when it differs from the last printed bay, and a null or
                // empty bay prints "" without resetting it. A galley change does not reset it
                // either, so rows (G1,1), (G1,1), (G2,1) give bays "1", "", "".
                if(curStowageName != null && !curStowageName.equals("")) {
                	if(!prevStowageName.equals(curStowageName)){ 
                    	prevStowageName=curStowageName;
                    	compareProdvar.setStowageBay(prevStowageName);	
    				}else{
    					compareProdvar.setStowageBay("");
    				}
                }else {
					compareProdvar.setStowageBay("");
				} 
				
				compareProdvar.setContainerCode(rs.getString(4));
				compareProdvar.setContainerName(rs.getString(5));
				// By JDBC rules getLong returns 0 for SQL NULL, so a missing container version
				// shows as 0.
				compareProdvar.setContainerVrsn(rs.getLong(6));
				compareProdvar.setChangeDesc(rs.getString(7));
				
				compreProductList.add(compareProdvar);
			}
		}catch(SQLException e){
			e.printStackTrace();
			throw new HibernateException(e);
		} finally {
			// Resources close in reverse order of opening; errors while closing are only printed,
			// so they do not replace the result or the exception already thrown.
			try {
				if (rs != null) rs.close();
				if (st != null) st.close();
				if (con != null) con.close();
				
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
		return compreProductList;
	}
	
	
	/**
	 * Sets IS_CHANGED = 1 on every DRAFT product version of the layout for the session carrier.
	 * SQL errors are printed and rethrown unchecked.
	 */
	public void updateDraftProductVrsnForAddingStowage(SessionContext sessionContext,Long aircraftLayoutId){
		Connection c = null;
		Statement s = null;
		// Layout and carrier ids are appended as text. The subquery reaches the status code
		// through WORKFLOW_STATUS and WORKFLOW_STATUS_TYPE to pick the draft rows.
		String updateProductVrsn = new StringBuilder("UPDATE PRODUCT_VRSN SET IS_CHANGED = 1 where PRODUCT_VRSN_ID in ( ").append(
				"SELECT PV.PRODUCT_VRSN_ID FROM " + 
				" PRODUCT_VRSN PV, WORKFLOW_STATUS WS, WORKFLOW_STATUS_TYPE WST " +
				" WHERE WS.WORKFLOW_STATUS_ID = PV.PRODUCT_STATUS_ID " +
				" AND WST.WORKFLOW_STATUS_TYPE_ID = WS.PRESENT_WORKFLOW_STATUS_TYP_ID " +
				" AND PV.AIRCRAFT_LAYOUT_ID = ").append(aircraftLayoutId.toString()).append(" AND PV.CARRIER_ID = ").append(sessionContext.getCarrierId().toString()).append( 
				" and WST.WORKFLOW_STATUS_TYPE_CODE = 'DRAFT')").toString();
		try{
			// Runs on its own connection from the template's DataSource, outside the Hibernate
			// session, and closes it in finally.
			c = this.getJdbcTemplate().getDataSource().getConnection();
			s = c.createStatement();
			s.execute(updateProductVrsn);			
		} catch (SQLException e) {
			e.printStackTrace();
			throw new RuntimeException(e);
		}finally {
			try {
				if (s != null) s.close();
				if (c != null) c.close();
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
	}
	
	public ProductVrsn copyProductVrsnToDiffAL(SessionContext sessionContext, Long productTobeCopiedId, Long sourceProductLibraryId,
   									Long[] aircraftLayoutIds ,Long[] galleyIds,  boolean copyData, boolean newVersion, boolean isExpired) throws DataAccessException,SQLException {
		
		Connection con = null;
		CallableStatement cst = null;
		ProductVrsn productVrsn = null;
		String alIds="";
		// Joins ids the same way as buildProductByProductVrsnId, e.g. layouts {5, 6} give "5,6";
		// empty arrays give "".
		for (int i = 0; i < aircraftLayoutIds.length; i++) {
			alIds += aircraftLayoutIds[i];
			if(i != aircraftLayoutIds.length-1)
				alIds += ",";
		}
		
		String glyIds="";
		for (int i = 0; i < galleyIds.length; i++) {
			glyIds += galleyIds[i];
			if(i != galleyIds.length-1)
				glyIds += ",";
		}
		
		try {
			con = getJdbcTemplate().getDataSource().getConnection();
			// Twelve positional parameters: 1 to 3 are outputs (code, layout code, version number)
			// and 4 to 12 are inputs.
			cst = con.prepareCall("{call PKG_PRODUCT_VRSN_COPY.PRODUCT_VRSN_COPY(?,?,?,?,?,?,?,?,?,?,?,?)}");
			
			cst.registerOutParameter(1, java.sql.Types.VARCHAR); // Out Product Code
			cst.registerOutParameter(2, java.sql.Types.VARCHAR); // Out Aircraft Layout Code
			cst.registerOutParameter(3, java.sql.Types.NUMERIC); // Out Product Version No
			
			cst.setLong(4, productTobeCopiedId);
			cst.setLong(5, sourceProductLibraryId);
			cst.setString(6, alIds);
			cst.setString(7, glyIds);
			// The three booleans are passed as 1 or 0.
			cst.setLong(8, copyData ? 1 : 0);
			cst.setLong(9, newVersion ? 1 : 0);
			cst.setLong(10, isExpired ? 1 : 0);
			cst.setString(11, sessionContext.getUserName());
			cst.setLong(12, sessionContext.getCarrierId());
			
			cst.execute();
			// The result is a new ProductVrsn holding only the output code and version number,
			// plus a new AircraftLayout holding only the output layout code; this method neither
			// saves it nor attaches it to the session.
			productVrsn = new ProductVrsn();
			productVrsn.setProductCode(cst.getString(1));
			productVrsn.setProductVersionNo(cst.getDouble(3));
			
			AircraftLayout aircraftLayout = new AircraftLayout();
			aircraftLayout.setAircraftLayoutCode(cst.getString(2));
			productVrsn.setAircraftLayout(aircraftLayout);
			
		} catch (HibernateException e) {
			throw new HibernateException(e);
		} finally {
			// SQLException from the call is declared and propagates to the caller; the statement
			// and connection close in finally either way.
			if (cst != null) cst.close();
			if (con != null) con.close();
		}
		return productVrsn;
		
	}
	
	@SuppressWarnings("unchecked")
	public Boolean isPublishedProductVrsnExists(SessionContext sessionContext, String productCode) throws GenericBusinessException {
		// True when the named query returns at least one row for the code and carrier.
		Query query = getSession().getNamedQuery("check.published.product.vrsn.exists");
		query.setString("productCode", productCode);
		query.setLong("carrierId",  sessionContext.getCarrierId());
		List<Long> list = (ArrayList<Long>) query.list();
		if(list != null && list.size() > 0) {		
			return true;			
		}						
		return false;
	}
	
	
	public void setModuleEndDate(SessionContext sessionContext, ArrayList<Long> modIds, Date updatedDate) {	
		// java.sql.Date.toString yields the yyyy-mm-dd form that the 'YYYY-MM-DD' mask expects,
		// which drops the time of day. The list's toString without brackets gives the IN list,
		// e.g. [4, 7] gives "4, 7". A module is updated only if its layout's end date is null or
		// not before the new date.
		String updateQuery = 
				new StringBuilder("update module m set m.end_date=to_date('")
				.append(new java.sql.Date(updatedDate.getTime()))
				.append("','YYYY-MM-DD')").append(" where m.module_id in (")
				.append(modIds.toString().substring(1, modIds.toString().length()-1))
				.append(") and m.carrier_id= ").append(sessionContext.getCarrierId())
				.append(" and (")
				.append("(select al.end_date from aircraft_layout al where al.aircraft_layout_id = m.aircraft_layout_id) is null or ")
				.append("(select al.end_date from aircraft_layout al where al.aircraft_layout_id = m.aircraft_layout_id) >=  to_date('")
				.append(new java.sql.Date(updatedDate.getTime()))
				.append("','YYYY-MM-DD')")
				.append(")")
				.toString();
		// Executed through jdbcTemplate, not the Hibernate session.
		getJdbcTemplate().execute(updateQuery);		
	}
	
	public List<ModuleCatalogView> getModuleCatalogViewList(SessionContext sessionContext, Long[] modulsIdArray) {
		// Module ids go in as a parameter list, and the named query returns ModuleCatalogView rows
		// for them.
		Query query = getSession().getNamedQuery("fetch.modules.by.id");	
		query.setParameterList("modIds", modulsIdArray);
		query.setLong("carrierId",  sessionContext.getCarrierId());
		return query.list();
	}
	
	public Double fetchMaxPublishedProductVrsnNo(SessionContext sessionContext,String prodCode,Long layoutId){	
		Double returnValue;
		// First value converted from BigDecimal; no rows gives 0.0.
		Query query = getSession().getNamedQuery("getMaxPublishedProductVrsnNo");
		query.setString("productCode", prodCode);
		query.setLong("carrierId",  sessionContext.getCarrierId());
		query.setLong("layoutId", layoutId);
		List<BigDecimal> list = (ArrayList<BigDecimal>) query.list();
		if(list.size() != 0) {
			BigDecimal obj = list.get(0);
			returnValue = obj.doubleValue();	
		}else {
			returnValue = 0.0;
		}
		
		return returnValue;
		
	}

	public void  deleteAfterDecommision(SessionContext sessionContext,String productCode,Long prodVrsnNo,Long layoutId){		
		// Named update bound with code, version number, layout, carrier and user name.
		Query query = getSession().getNamedQuery("deleteNonPublishedProductVrsnsAfterDecommision");
		query.setString("productCode", productCode);
		query.setLong("productVrsnNo",  prodVrsnNo);
		query.setLong("layoutId",  layoutId);
		query.setLong("carrierId",  sessionContext.getCarrierId());
		query.setString("userName",  sessionContext.getUserName());
		query.executeUpdate();
		
	}
	
	
	public Long checkDecommisionVrsnExist(SessionContext sessionContext,String productCode,Long layoutId){
		// First value as a long, or 0 when the query returns no rows.
		Long returnValue =0L;
		Query query = getSession().getNamedQuery("check.decommision.exist");
		query.setString("productCode", productCode);
		query.setLong("carrierId",  sessionContext.getCarrierId());
		query.setLong("layoutId",  layoutId);
		List<BigDecimal> list = (ArrayList<BigDecimal>) query.list();
		if(list.size() != 0) {
			BigDecimal obj = list.get(0);
			returnValue = obj.longValue();
		}else {
			returnValue = 0L;
		}		
		return returnValue;		
	}
	
	public List<String> checkDecommisionALExist(SessionContext sessionContext,String productCode, Long[] layoutIds){
		List<String> returnValues;
		// Returns null rather than an empty list when nothing matches, so callers must null-check.
		Query query = getSession().getNamedQuery("check.decommision.al.exist");
		query.setString("productCode", productCode);
		query.setLong("carrierId",  sessionContext.getCarrierId());
		query.setParameterList("layoutIds", layoutIds);		
		List<String> list = (ArrayList<String>) query.list();
		if(list.size() != 0) {
			returnValues =list;
		}else {
			returnValues = null;
		}		
		return returnValues;
	}
	
	public List<String> checkDecommisionForRecallToDraft(SessionContext sessionContext,String[] productCodes,Long[] layoutIds){
		List<String> returnValues;
		// Same null-for-no-match rule; both the codes and the layout ids go in as parameter lists.
		Query query = getSession().getNamedQuery("check.decommision.for.recall.to.draft");
		query.setParameterList("productCodes", productCodes);
		query.setLong("carrierId",  sessionContext.getCarrierId());
		query.setParameterList("layoutIds", layoutIds);
		
		List<String> list = (ArrayList<String>) query.list();
		if(list.size() != 0) {
			returnValues =list;
		}else {
			returnValues = null;
		}		
		return returnValues;
	}
	
	// Updates the stowage description for the module as of the given effective date.
	public void updateStowageDescriptionByModule(SessionContext sessionContext, Long moduleId, Date effDate) {
		// Besides module and date, the session user is bound as updatedUser.
		Query query = getSession().getNamedQuery("updateStowageDescription");	
		query.setLong("moduleId",  moduleId);
		query.setDate("effDate",  effDate);
		query.setLong("carrierId", sessionContext.getCarrierId());
		query.setString("updatedUser", sessionContext.getUserName());
		query.executeUpdate();		
	}

	
	public Long getProductVrsnCount(SessionContext sessionContext,Long productLibraryId, Long alId) {
		// Counts every version of the library on the layout for the carrier, with no status,
		// end-date or deleted filter; ids are appended as text.
		return jdbcTemplate.queryForLong(new StringBuilder("select count(product_vrsn_id) from product_vrsn where carrier_id = ")
				.append(sessionContext.getCarrierId())
				.append(" and product_library_id = ")
				.append(productLibraryId)
				.append(" and aircraft_layout_id = ")
				.append(alId)
				.toString());
	}
		
	@SuppressWarnings("rawtypes")
	public boolean isExpProductUsedByPLAL(SessionContext sessionContext, Long productLibraryId, Long aircraftLayoutId){
		Long isUsed = 1L;
		List prodLibList = null;
		// Looks at the pair's versions that ended before today, and keeps those with no
		// flight-schedule product link and no alternate-product link that has daily products, or
		// whose status is not PUBLISHED.
		prodLibList = jdbcTemplate.queryForList(
				new StringBuilder("SELECT PRODUCT_LIBRARY_ID FROM(  " + 
						"SELECT PV.PRODUCT_VRSN_ID, PV.PRODUCT_LIBRARY_ID, PV.AIRCRAFT_LAYOUT_ID, " + 
						"PV.END_DATE, PV.CARRIER_ID, PV.PRODUCT_STATUS_ID, " + 
						"(SELECT WST.WORKFLOW_STATUS_TYPE_CODE FROM WORKFLOW_STATUS_TYPE WST,WORKFLOW_STATUS WS,WORKFLOW_TYPE WT " + 
						"WHERE WS.CARRIER_ID = PV.CARRIER_ID " + 
						"AND WT.WORKFLOW_TYPE_CODE = 'PRODUCT' " + 
						"AND WS.WORKFLOW_STATUS_ID = PV.PRODUCT_STATUS_ID " + 
						"AND WS.PRESENT_WORKFLOW_STATUS_TYP_ID = WST.WORKFLOW_STATUS_TYPE_ID " + 
						"AND WT.WORKFLOW_TYPE_ID = WST.WORKFLOW_TYPE_ID) AS STATUS, " + 
						"(SELECT COUNT(FSP.PRODUCT_LIBRARY_ID) FROM FLIGHT_SCHEDULE_PRODUCT FSP " + 
						"WHERE FSP.CARRIER_ID = PV.CARRIER_ID " + 
						"AND FSP.PRODUCT_LIBRARY_ID = PV.PRODUCT_LIBRARY_ID " + 
						"AND FSP.AIRCRAFT_LAYOUT_ID = PV.AIRCRAFT_LAYOUT_ID) AS FSP_ASSO, " + 
						"(SELECT COUNT(FSP.PRODUCT_LIBRARY_ID) FROM FLIGHT_SCHEDULE_ALT_PRODUCTS FSP " + 
						"WHERE FSP.CARRIER_ID = PV.CARRIER_ID " + 
						"AND FSP.PRODUCT_LIBRARY_ID = PV.PRODUCT_LIBRARY_ID " + 
						"AND FSP.AIRCRAFT_LAYOUT_ID = PV.AIRCRAFT_LAYOUT_ID " + 
						"AND EXISTS (SELECT FSDP.PRODUCT_LIBRARY_ID FROM FLIGHT_SCHEDULE_DAILY_PRODUCT FSDP " + 
						"WHERE FSDP.CARRIER_ID = PV.CARRIER_ID " + 
						"AND FSDP.PRODUCT_LIBRARY_ID = PV.PRODUCT_LIBRARY_ID " + 
						"AND FSDP.AIRCRAFT_LAYOUT_ID = PV.AIRCRAFT_LAYOUT_ID) " + 
						") AS FSAP_ASSO  " + 
						"FROM PRODUCT_VRSN_VIEW  " + 
						"PV  WHERE PV.CARRIER_ID = ").append(sessionContext.getCarrierId())
							.append(" AND PV.AIRCRAFT_LAYOUT_ID = ").append(aircraftLayoutId)
							.append(" AND PV.PRODUCT_LIBRARY_ID = ").append(productLibraryId)
							.append(" AND  PV.END_DATE < TRUNC(SYSDATE)")
							.append(" )SQ WHERE (FSP_ASSO = 0 AND FSAP_ASSO = 0) "
							+ "OR STATUS != 'PUBLISHED'").toString());

		// True only when that query returns no row. An expired published version with a schedule
		// link returns no row, so the result is true; an expired draft returns a row, so the
		// result is false. No expired versions at all also gives true.
		if(prodLibList!=null && prodLibList.size()>0)
			isUsed = 0L;
			return isUsed.longValue()!=0L;
	}


	/**
	 * Stamps the session user on one product version. Ids of 0 or less do nothing. The user name
	 * is bound as a parameter, and errors are printed and rethrown unchecked.
	 */
	public void updateUserNameForProductVrsn(SessionContext sessionContext,
			Long productVrsnId) {
		// The carrier restriction keeps the update to this carrier's row with the id.
		if(productVrsnId > 0){
			Connection connection = null;
			Statement statement = null;
			int res = 0;
			try{
				 connection = this.getJdbcTemplate().getDataSource().getConnection();
				 StringBuffer updateQuery = new StringBuffer("UPDATE PRODUCT_VRSN SET UPDATED_BY_USER_NAME = ?");
				 updateQuery.append(" WHERE PRODUCT_VRSN_ID = ").append(productVrsnId);
				 updateQuery.append(" AND CARRIER_ID = ").append(sessionContext.getCarrierId());
				 String query = updateQuery.toString();
				 PreparedStatement preparedStatement = connection.prepareStatement(query);
				 // statement tracks the prepared statement so finally can close it.
				 statement = preparedStatement;
				 preparedStatement.setString(1, sessionContext.getUserName());
				 res = preparedStatement.executeUpdate();
			} catch (Exception e){
				try {
					// The connection is closed here and again in finally; JDBC defines closing an
					// already closed connection as a no-op.
					if (connection != null) connection.close();
				} catch (SQLException e1) {					
					e1.printStackTrace();
				}
				e.printStackTrace();
				throw new RuntimeException(e);
			} finally {
				if(statement != null)
					try {
					statement.close();
					} catch (Exception e) {
						e.printStackTrace();
					}

				if(connection != null)
					try {
						connection.close();
					} catch (Exception e) {
						e.printStackTrace();
					}
			}
			
		}
		
	}
	public void unlockProducts(SessionContext session){
		// Clears IS_LOCKED on every version of the session's carrier, whoever set it.
		String unlocksProducts= "UPDATE product_vrsn SET IS_LOCKED=0 where CARRIER_ID="+session.getCarrierId();
		jdbcTemplate.execute(unlocksProducts);
	}

	public void updateUserNameForModStwgAndCtnts(SessionContext sessionContext,	Long[] productVrsnIds) {
		 Connection connection = null;
		 Statement statement = null;
		 int count = 0;
		 ArrayList<Long> productIDsList = new ArrayList<Long>();
		 Collections.addAll(productIDsList, productVrsnIds);
		 // The list's toString without brackets becomes the IN list, e.g. {5, 9} gives "5, 9".
		 String productIDs = productIDsList.toString().substring(productIDsList.toString().indexOf("[") + 1, productIDsList.toString().lastIndexOf("]"));
		 try{
			 connection = this.getJdbcTemplate().getDataSource().getConnection();
			 StringBuffer updateModuleStowage = new StringBuffer("UPDATE MODULE_STOWAGE SET UPDATED_BY_USER_NAME = ?");
			 // Only stowages whose galley is linked to the same module through MODULE_GALLEY are
			 // selected, for the given versions and carrier.
			 updateModuleStowage.append(" WHERE MODULE_STOWAGE_ID IN (SELECT MST.MODULE_STOWAGE_ID FROM MODULE M,MODULE_GALLEY MG,MODULE_STOWAGE MST WHERE M.PRODUCT_VRSN_ID IS NOT NULL AND M.PRODUCT_VRSN_ID IN ( ").append(productIDs)
			 						.append(" ) AND M.CARRIER_ID = ").append(sessionContext.getCarrierId())
			 						.append(" AND MG.MODULE_ID = M.MODULE_ID AND MST.GALLEY_ID = MG.GALLEY_ID AND MST.MODULE_ID = M.MODULE_ID )");
			 PreparedStatement stowageStatement = connection.prepareStatement(updateModuleStowage.toString());
			 statement = stowageStatement;
			 stowageStatement.setString(1, sessionContext.getUserName());
			 count = stowageStatement.executeUpdate();
			 // Contents are updated only when at least one stowage row changed; zero stowage
			 // updates skips the second statement.
			 if(count > 0){
				 StringBuffer updateModuleContent = new StringBuffer("UPDATE MODULE_CONTENTS SET UPDATED_BY_USER_NAME = ?");
				 updateModuleContent.append(" WHERE MODULE_CONTENTS_ID IN ( SELECT MCNT.MODULE_CONTENTS_ID FROM MODULE M, MODULE_GALLEY MG, MODULE_STOWAGE MST, MODULE_CONTENTS MCNT WHERE M.PRODUCT_VRSN_ID IS NOT NULL AND M.PRODUCT_VRSN_ID IN ( ").append(productIDs)
				 		.append(" ) AND M.CARRIER_ID = ").append(sessionContext.getCarrierId())
				 		.append(" AND MG.MODULE_ID = M.MODULE_ID AND MST.GALLEY_ID = MG.GALLEY_ID AND MST.MODULE_ID = M.MODULE_ID AND MCNT.MODULE_STOWAGE_ID = MST.MODULE_STOWAGE_ID AND MCNT.MODULE_ID =  M.MODULE_ID )");
				 // The stowage statement is closed before the contents one is prepared, and
				 // statement is switched over so finally closes whichever is still open.
				 stowageStatement.close();
				 PreparedStatement contentStatement = connection.prepareStatement(updateModuleContent.toString());
				 statement = contentStatement;
				 contentStatement.setString(1, sessionContext.getUserName());

				 contentStatement.executeUpdate();
				 
			 }
		 } catch (Exception e){
				// As in updateUserNameForProductVrsn, the connection is closed in catch and again
				// in finally before the error is rethrown unchecked.
				try {
					if (connection != null) connection.close();
				} catch (SQLException e1) {					
					e1.printStackTrace();
				}
				e.printStackTrace();
				throw new RuntimeException(e);
			} finally{
				if(statement != null)
					try {
						statement.close();
					} catch (Exception e) {
						e.printStackTrace();
					}
	
				if(connection != null)
					try {
						connection.close();
					} catch (Exception e) {
						e.printStackTrace();
					}
			}
		
	}
	

}
