/*
 * Reads decision-support data for the session's carrier through Hibernate named queries,
 * hand-built SQL and one stored procedure, and maps the raw Object[] rows into view objects. The
 * overweight and weight gain/savings reports are trees. A carrier root is looked up first, and an
 * empty list comes back when no carrier name is found. Aircraft layouts hang under the root, and
 * deeper levels such as product versions and stowage bays are fetched by later, separate calls
 * keyed by the id of the node being expanded. Numeric columns arrive as BigDecimal and are
 * narrowed to long, int or double, while overweight amounts are converted from the standard unit
 * into the carrier's "UOMWeight" preference, falling back to "GR". Product comparison pairs a
 * named query with a full outer join run afterwards in the same session, and stowage loading
 * details come from a procedure cursor read over the session's JDBC connection.
 */
package com.evromex.gp.business.dss.dao;

import com.evromex.gp.business.common.dao.IFXReferenceDataDefaultDAO;
import com.evromex.gp.business.common.dao.SystemPreferenceDAO;
import com.evromex.gp.business.common.util.UnitOfMeasureUtil;
import com.evromex.gp.business.dss.vo.CompareProductVO;
import com.evromex.gp.business.dss.vo.OverWeightSummaryVO;
import com.evromex.gp.business.dss.vo.StowageLoadingDetailsVO;
import com.evromex.gp.business.dss.vo.ViewModuleModuleVO;
import com.evromex.gp.business.dss.vo.ViewModuleProductVO;
import com.evromex.gp.business.dss.vo.ViewModuleVO;
import com.evromex.gp.business.dss.vo.WeightGainSavingsSummaryVO;
import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.dao.GenericHibernateDAOImpl;
import com.evromex.gp.domain.ContainerVrsn;
import com.evromex.gp.domain.DssProductVrsnView;
import com.evromex.gp.domain.IFXReferenceDataDefault;

import java.math.BigDecimal;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.hibernate.Hibernate;
import org.hibernate.HibernateException;
import org.hibernate.Query;
import org.hibernate.SQLQuery;
import org.hibernate.transform.Transformers;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * Typed on ContainerVrsn with Long ids through the generic Hibernate parent. Every method here
 * reaches the database through the parent's getSession(), so all queries of one call share that
 * session.
 */
public class GenericDssDAOImpl extends GenericHibernateDAOImpl<ContainerVrsn, Long>
implements GenericDssDAO {

	/**
	 * Map keys. PRODUCT_EXCHANGE and PRODUCT_SUMMARY key the two lists returned by
	 * getProductComparisonSummary; PRODUCT_DETAILS and PRODUCT_DETAILS_COUNT key the list and the
	 * quantity total returned by getProductSummaryDetails.
	 */
	public static final String PRODUCT_EXCHANGE = "PRODUCT_EXCHANGE";
	public static final String PRODUCT_SUMMARY = "PRODUCT_SUMMARY";
	public static final String PRODUCT_DETAILS = "PRODUCT_DETAILS";
	public static final String PRODUCT_DETAILS_COUNT ="PRODUCT_DETAILS_COUNT";
	/**
	 * Injected through its setter and read through getIfxReferenceDataDefaultDAO() whenever an
	 * overweight method needs the carrier's "UOMWeight" preference; it must be set before those
	 * methods see any rows.
	 */
	private IFXReferenceDataDefaultDAO ifxReferenceDataDefaultDAO;

	private JdbcTemplate jdbcTemplate;

	private SystemPreferenceDAO systemPreferenceDAO;


	/**
	 * Groups flat rows into one ViewModuleVO per product, each holding every module row of that
	 * product. Grouping works through HashMap lookups, so it depends on ViewModuleProductVO's
	 * equals and hashCode over the four fields set below. For example, rows (P1,M1), (P1,M2),
	 * (P2,M1) give two entries: P1 with modules M1 and M2, and P2 with M1.
	 */
	@SuppressWarnings("unchecked")
	public List<ViewModuleVO> getViewModuleDetails(SessionContext sessionContext, Long aircraftLayoutId,
			Long conatinerVrsnId, Date refDate) {

		Query query = getSession().getNamedQuery("DSS_VIEW_MODULE");
		query.setLong("aircraftLayoutId", aircraftLayoutId);
		query.setDate("refdate", refDate);
		query.setLong("containerVrsnId", conatinerVrsnId);
		List<Object> resultSets = query.list();
		Map<ViewModuleProductVO, ViewModuleVO>resultMap = new HashMap<ViewModuleProductVO, ViewModuleVO>();
		List<ViewModuleVO>result = new ArrayList<ViewModuleVO>();

		// With no rows the empty list is returned and no lookup is built.
		if(resultSets != null && resultSets.size() > 0)
		{
			for(int i = 0; i < resultSets.size(); i++)
			{
				// Each row is an Object[]; the numeric columns come back as BigDecimal and are
				// narrowed with longValue(), so a null in column 0 or 3 throws a
				// NullPointerException.
				Object[] row = (Object[]) resultSets.get(i);
				ViewModuleProductVO viewModuleProductVO = new ViewModuleProductVO(); 
				//	row[0] = product Version Id
				//	row[1] = productCode;
				//	row[2] = productName;
				//	row[3] = productVersionNo;
				//	row[5] = moduleCode;
				//	row[6] = isContainerPresent;
				viewModuleProductVO.setProductVrsnId(((BigDecimal)row[0]).longValue());
				viewModuleProductVO.setProductCode((String)(row[1]));
				viewModuleProductVO.setProductName((String)row[2]);
				viewModuleProductVO.setProductVersion(((BigDecimal)row[3]).longValue());

				// A product already in the map only gets one more module appended. The product VO
				// built for this row is used just as a lookup key and then dropped.
				if(resultMap.get(viewModuleProductVO) != null)
				{
					ViewModuleModuleVO viewModuleModuleVO = new ViewModuleModuleVO();
					viewModuleModuleVO.setModuleCode((String)(row[5]));
					// The container flag is set only when column 6 is present and equals 1; a null
					// or any other value leaves the ViewModuleModuleVO default untouched.
					if(((BigDecimal)row[6]) != null && (((BigDecimal) row[6]).intValue() == 1))
					{
						viewModuleModuleVO.setIsContainerPresent(true);
					}
					resultMap.get(viewModuleProductVO).getViewModuleModuleVOs().add(viewModuleModuleVO);	
				}
				else
				{
					// First row of a product: a new ViewModuleVO holds this product VO, which
					// becomes the map key, plus its first module.
					ViewModuleVO viewModuleVO = new ViewModuleVO();
					viewModuleVO.setViewModuleProductVO(viewModuleProductVO);
					ViewModuleModuleVO viewModuleModuleVO = new ViewModuleModuleVO();
					viewModuleModuleVO.setModuleCode((String)(row[5]));
					if(((BigDecimal)row[6]) != null && (((BigDecimal) row[6]).intValue() == 1))
					{
						viewModuleModuleVO.setIsContainerPresent(true);
					}
					viewModuleVO.getViewModuleModuleVOs().add(viewModuleModuleVO);
					resultMap.put(viewModuleProductVO, viewModuleVO);
				}
			}

			// Results follow HashMap iteration order, not the order in which the query returned
			// the rows.
			result.addAll(resultMap.values());
			return result;
		}

		return result;
	}
	
	
	/**
	 * Returns a one-element list holding the carrier root, with one child per aircraft layout, or
	 * an empty list when no carrier name exists for the session's carrier. Product versions and
	 * stowage bays are not loaded here; they come from getAllProductVrsns and getAllStowageBays
	 * when a node is opened.
	 */
	public List<OverWeightSummaryVO> getOverWeightSummary(SessionContext sessionContext, Date refDate1,Date refDate2,String status,Boolean isEmpty) {
		Map<OverWeightSummaryVO, OverWeightSummaryVO> aircraftLayoutAndStowageMap = new HashMap<OverWeightSummaryVO, OverWeightSummaryVO>();
		OverWeightSummaryVO rootOverWeightSummaryVO = new OverWeightSummaryVO();
		List<OverWeightSummaryVO> finalResultList = new ArrayList<OverWeightSummaryVO>();
		List<OverWeightSummaryVO> aircraftLayoutList = new ArrayList<OverWeightSummaryVO>();

		if (!getCarrierInfo(sessionContext, rootOverWeightSummaryVO)) {
			return finalResultList;
		}
		
		// isEmpty chooses between the empty-stowage query and the overweight query, and it also
		// decides which counters the layout VOs carry.
		aircraftLayoutList = getAircraftLayoutStowageMap(sessionContext, refDate1,refDate2,status,aircraftLayoutAndStowageMap,isEmpty);
		finalResultList.add(rootOverWeightSummaryVO);

		// Each layout VO is cloned and given one blank OverWeightSummaryVO child before it is
		// attached under the root, so every layout node has at least one child.
		for(OverWeightSummaryVO overWeightSummaryVO : aircraftLayoutList){
			OverWeightSummaryVO overSumVo = overWeightSummaryVO.clone();
			overSumVo.getChildren().add(new OverWeightSummaryVO());
			rootOverWeightSummaryVO.getChildren().add(overSumVo);
		}

		//Remove AircraftLayouts with no products
		removeAircraftLayoutsWithNoProducts(rootOverWeightSummaryVO);

		return finalResultList;
	}
	
	/**
	 * Rebuilds the root's children list, keeping only nodes whose children list is non-null and
	 * non-empty. A null root, or a root with no children, is left as it is.
	 */
	private void removeAircraftLayoutsWithNoProducts(OverWeightSummaryVO rootOverWeightSummaryVO){
		List<OverWeightSummaryVO> newAircraftLayoutOverWtSummaryVO = new ArrayList<OverWeightSummaryVO>();
		
		if(rootOverWeightSummaryVO == null || rootOverWeightSummaryVO.getChildren() == null ||
		   rootOverWeightSummaryVO.getChildren().size()<=0)
			return;
		
		List<OverWeightSummaryVO> aircraftLayoutOverWtSummaryVOs = rootOverWeightSummaryVO.getChildren(); 
		for (OverWeightSummaryVO overWeightSummaryVO : aircraftLayoutOverWtSummaryVOs) {
			if (overWeightSummaryVO.getChildren() != null && overWeightSummaryVO.getChildren().size() > 0) {
				newAircraftLayoutOverWtSummaryVO.add(overWeightSummaryVO);
			}
		}
		
		// The filtered list replaces the old one instead of the old one being changed in place, so
		// removing nodes does not disturb the iteration above.
		rootOverWeightSummaryVO.setChildren(newAircraftLayoutOverWtSummaryVO);
	}

	/**
	 * Fills the passed VO as the CARRIER node, putting the carrier name into its fleet field, and
	 * returns true. It returns false, with the VO untouched, when the lookup gives no row.
	 * uniqueResult() throws if the query returns more than one row.
	 */
	private boolean getCarrierInfo(SessionContext sessionContext, OverWeightSummaryVO outParentOverWeightSummaryVO) {
		Query query = getSession().getNamedQuery("DSS_OVERWEIGHT_SUMMARY_GET_CARRIER_INFO");
		query.setLong("carrierId", sessionContext.getCarrierId());
		String carrierName = (String)query.uniqueResult();

		if(carrierName == null) {
			return false;
		} else {
			outParentOverWeightSummaryVO.setId(sessionContext.getCarrierId());
			outParentOverWeightSummaryVO.setType(OverWeightSummaryVO.CARRIER);
			outParentOverWeightSummaryVO.setFleet(carrierName);
		}
		return true;
	}

	/**
	 * Builds one AIRCRAFT_LAYOUT node per row of the chosen query. isEmpty is unboxed, so it must
	 * not be null. The empty branch reads four columns and fills the empty-stowage count. The
	 * other branch reads a fifth column, the overweight amount, fills the overweight-stowage count
	 * and converts that amount into the carrier's unit.
	 */
	@SuppressWarnings("unchecked")
	private List<OverWeightSummaryVO> getAircraftLayoutStowageMap(SessionContext sessionContext,Date refDate1,Date refDate2,String status,
			Map<OverWeightSummaryVO, OverWeightSummaryVO> resultMap,Boolean isEmpty) {
		List<OverWeightSummaryVO> aircraftLayoutList = new ArrayList<OverWeightSummaryVO>();

		if(isEmpty){

			Query query =  getSession().getNamedQuery("DSS_OVERWEIGHT_SUMMARY_GET_ALL_AL_ON_DEMAND_IS_EMPTY");
			query.setLong("carrierId", sessionContext.getCarrierId());
			query.setDate("refDate1", refDate1);
			query.setDate("refDate2", refDate2);
			query.setString("status",status);

			List<Object> result = query.list();
			// With no rows, both branches fall through to the final return of the empty list.
			if (result != null && result.size() > 0) {
				for(Object object:result){
					Object[] objectArr = (Object[]) object;
					Long aircfraftLayoutId = ((BigDecimal)objectArr[0]).longValue();
					String aircfraftLayoutString = (String) objectArr[1];
					int productCount = ((BigDecimal) objectArr[2]).intValue();
					int stowageCount = ((BigDecimal) objectArr[3]).intValue();

					OverWeightSummaryVO aircraftLayoutVO = new OverWeightSummaryVO();
					aircraftLayoutVO.setId(aircfraftLayoutId);
					aircraftLayoutVO.setFleet(aircfraftLayoutString);
					aircraftLayoutVO.setType(OverWeightSummaryVO.AIRCRAFT_LAYOUT);
					aircraftLayoutVO.setNoOfEmptyStowages(stowageCount);
					aircraftLayoutVO.setNoOfOverWeightProducts(productCount);
					aircraftLayoutList.add(aircraftLayoutVO);
				}
				return aircraftLayoutList;
			} 
		}else{
			Query query = getSession().getNamedQuery("DSS_OVERWEIGHT_SUMMARY_GET_ALL_AL_ON_DEMAND");
			query.setLong("carrierId", sessionContext.getCarrierId());
			query.setDate("refDate1", refDate1);
			query.setDate("refDate2", refDate2);
			query.setString("status",status);

			List<Object> result = query.list();
			// "GR" stays the unit whenever the preference is missing or its text is null.
			String uom = "GR";
			if (result != null && result.size() > 0) {
				// The preference is fetched only when there are rows to convert, so an empty
				// result makes no extra lookup.
				IFXReferenceDataDefault ifxReferenceDataDefault = getIfxReferenceDataDefaultDAO().findCarrierPreferenceByKey(sessionContext, "UOMWeight");
				if (ifxReferenceDataDefault != null && ifxReferenceDataDefault.getSelectedEntityText() != null) {
					// Only the part before the first "-" is kept, trimmed; for example, a text of
					// "AB - something" gives the unit "AB". Text without a dash is used whole,
					// after trimming.
					uom = ifxReferenceDataDefault.getSelectedEntityText().split("-")[0].trim();	
				}

				for(Object object:result){
					Object[] objectArr = (Object[]) object;
					Long aircfraftLayoutId = ((BigDecimal)objectArr[0]).longValue();
					String aircfraftLayoutString = (String) objectArr[1];
					int productCount = ((BigDecimal) objectArr[2]).intValue();
					int stowageCount = ((BigDecimal) objectArr[3]).intValue();
					Double overWeight = ((BigDecimal) objectArr[4]).doubleValue();

					OverWeightSummaryVO aircraftLayoutVO = new OverWeightSummaryVO();
					aircraftLayoutVO.setId(aircfraftLayoutId);
					aircraftLayoutVO.setFleet(aircfraftLayoutString);
					aircraftLayoutVO.setType(OverWeightSummaryVO.AIRCRAFT_LAYOUT);
					aircraftLayoutVO.setNoOfOverWeightStowages(stowageCount);
					aircraftLayoutVO.setNoOfOverWeightProducts(productCount);
					// A new UnitOfMeasureUtil is created for each row to convert the standard-unit
					// overweight amount into the chosen unit.
					aircraftLayoutVO.setAmountOver(new UnitOfMeasureUtil().standardToUnit(overWeight, uom));
					aircraftLayoutList.add(aircraftLayoutVO);
				}

				return aircraftLayoutList;
			} 
		}

		return aircraftLayoutList;
	}


	/**
	 * Builds the PRODUCT_VRSN children for one aircraft layout. Both branches read id, label,
	 * product count and stowage count; only the non-empty branch also reads and converts the
	 * overweight amount in column 4. The product version id is stored both as node id and as
	 * productVrsnId, and getAllStowageBays later takes it as its key.
	 */
	@SuppressWarnings("unchecked")
	public List<OverWeightSummaryVO> getAllProductVrsns(SessionContext sessionContext,
			Date refDate1, Date refDate2,String status,Boolean isEmpty,Long aircraftLayoutId) {
		List<OverWeightSummaryVO> finalResultList = new ArrayList<OverWeightSummaryVO>();
		List<Object> productList = getAllProductVrsnsOnDemand(sessionContext, refDate1, refDate2,status,isEmpty,aircraftLayoutId);
		String uom = "GR";
		// isEmpty is unboxed here and again in getAllProductVrsnsOnDemand, so a null value throws
		// before any row is mapped.
		if(isEmpty){
			if(productList != null && productList.size() > 0) {
				IFXReferenceDataDefault ifxReferenceDataDefault = getIfxReferenceDataDefaultDAO().findCarrierPreferenceByKey(sessionContext, "UOMWeight");
				if (ifxReferenceDataDefault != null && ifxReferenceDataDefault.getSelectedEntityText() != null) {
					uom = ifxReferenceDataDefault.getSelectedEntityText().split("-")[0].trim();	
				}
				for(Object object : productList) {
					Object[] objects = (Object[]) object;

					Long productVrsnId = ((BigDecimal)objects[0]).longValue();
					String product = (String)objects[1];
					int productCount = ((BigDecimal) objects[2]).intValue();
					int stowageCount = ((BigDecimal) objects[3]).intValue();

					OverWeightSummaryVO productOverWeightSummaryVO = new OverWeightSummaryVO();
					productOverWeightSummaryVO.setId(productVrsnId);
					productOverWeightSummaryVO.setFleet(product);
					productOverWeightSummaryVO.setProductVrsnId(productVrsnId);
					productOverWeightSummaryVO.setNoOfOverWeightProducts(productCount);
					productOverWeightSummaryVO.setNoOfEmptyStowages(stowageCount);
					productOverWeightSummaryVO.setType(OverWeightSummaryVO.PRODUCT_VRSN);

					// A blank child is added to each product node, as is done for layout nodes in
					// getOverWeightSummary.
					productOverWeightSummaryVO.getChildren().add(new OverWeightSummaryVO());

					finalResultList.add(productOverWeightSummaryVO);
				}
			} 
		}else{
			// The preference lookup and the mapping run only when the on-demand query returned
			// rows; otherwise the empty list is returned.
			if(productList != null && productList.size() > 0) {
			IFXReferenceDataDefault ifxReferenceDataDefault = getIfxReferenceDataDefaultDAO().findCarrierPreferenceByKey(sessionContext, "UOMWeight");
			if (ifxReferenceDataDefault != null && ifxReferenceDataDefault.getSelectedEntityText() != null) {
				uom = ifxReferenceDataDefault.getSelectedEntityText().split("-")[0].trim();	
			}
			
			for(Object object : productList) {
				Object[] objects = (Object[]) object;

				Long productVrsnId = ((BigDecimal)objects[0]).longValue();
				String product = (String)objects[1];
				int productCount = ((BigDecimal) objects[2]).intValue();
				int stowageCount = ((BigDecimal) objects[3]).intValue();
				double overWeight = ((BigDecimal) objects[4]).doubleValue();

				OverWeightSummaryVO productOverWeightSummaryVO = new OverWeightSummaryVO();
				productOverWeightSummaryVO.setId(productVrsnId);
				productOverWeightSummaryVO.setFleet(product);
				productOverWeightSummaryVO.setProductVrsnId(productVrsnId);
				productOverWeightSummaryVO.setNoOfOverWeightProducts(productCount);
				productOverWeightSummaryVO.setNoOfOverWeightStowages(stowageCount);
				productOverWeightSummaryVO.setType(OverWeightSummaryVO.PRODUCT_VRSN);
				productOverWeightSummaryVO.setAmountOver(new UnitOfMeasureUtil().standardToUnit(overWeight, uom));

				productOverWeightSummaryVO.getChildren().add(new OverWeightSummaryVO());
				
				finalResultList.add(productOverWeightSummaryVO);
			}
			}
		}
		return finalResultList;
	}


	/**
	 * Picks the empty-stowage or overweight product query and binds the same five parameters to
	 * either one. Both named queries must declare carrierId, refDate1, refDate2, status and
	 * aircraftLayoutId, or binding fails.
	 */
	@SuppressWarnings("unchecked")
	public List<Object> getAllProductVrsnsOnDemand(SessionContext sessionContext,
			Date refDate1, Date refDate2,String status,Boolean isEmpty,Long aircraftLayoutId) {

		Query query;
		if(isEmpty)
			query = getSession().getNamedQuery("DSS_OVERWEIGHT_PRODUCT_WEIGHT_SUMMARY_IS_EMPTY_ON_DEMAND");
		else
			query = getSession().getNamedQuery("DSS_OVERWEIGHT_PRODUCT_WEIGHT_SUMMARY_ON_DEMAND");
		
		query.setLong("carrierId", sessionContext.getCarrierId());
		query.setDate("refDate1", refDate1);
		query.setDate("refDate2", refDate2);

		query.setString("status",status);
		query.setLong("aircraftLayoutId", aircraftLayoutId);
		return query.list();
	}


	/**
	 * Returns the carrier root with one aircraft-layout child per row, and adds each layout's
	 * weights and counts into the root as it goes. An empty list comes back when the carrier is
	 * not found.
	 */
	public List<WeightGainSavingsSummaryVO> getWeightgainSummaryForContainer(SessionContext sessionContext,String status,Date refDate1,Date refDate2,Long gpPartId1,Long gpPartId2,String isSdlOn) {

		WeightGainSavingsSummaryVO rootWeightGainSavingsSummaryVO = new WeightGainSavingsSummaryVO();
		List<WeightGainSavingsSummaryVO> finalResultList = new ArrayList<WeightGainSavingsSummaryVO>();

		if (!getCarrierInfoForWeightGainSavingsSummaryVO(sessionContext, rootWeightGainSavingsSummaryVO)) {
			return finalResultList;
		}

		finalResultList.add(rootWeightGainSavingsSummaryVO);
		
		String namedQueryString;
		
		// Only the exact, case-sensitive string "true" selects the SDL-on query; any other value
		// selects the SDL-off one, and null throws a NullPointerException.
		if(isSdlOn.equals("true")){
			namedQueryString = "DSS_WEIGHT_GAIN_SAVINGS_CONTAINERTAB_ON_DEMAND_FOR_FIND_CLICK";
		}else{
			namedQueryString = "DSS_WEIGHT_GAIN_SAVINGS_CONTAINERTAB_ON_DEMAND_FOR_FIND_CLICK_SDL_OFF";
		}

		List<Object> result = getQueryResult(sessionContext, status, refDate1, refDate2, gpPartId1, gpPartId2, namedQueryString);
		
		// Rows are folded into the root one at a time, so the root totals depend on every row
		// passing through populateData.
		for(Object object : result){
			populateData(object, rootWeightGainSavingsSummaryVO);
		}

		return finalResultList;
	}


	/**
	 * Same flow as getWeightgainSummaryForContainer, but it uses the part-tab named queries.
	 */
	public List<WeightGainSavingsSummaryVO> getWeightgainSummaryForParts(SessionContext sessionContext,String status,Date refDate1,Date refDate2,Long gpPartId1,Long gpPartId2,String isSdlOn) {
		WeightGainSavingsSummaryVO rootWeightGainSavingsSummaryVO = new WeightGainSavingsSummaryVO();
		List<WeightGainSavingsSummaryVO> finalResultList = new ArrayList<WeightGainSavingsSummaryVO>();

		if (!getCarrierInfoForWeightGainSavingsSummaryVO(sessionContext, rootWeightGainSavingsSummaryVO)) {
			return finalResultList;
		}

		finalResultList.add(rootWeightGainSavingsSummaryVO);
		
		String namedQueryString;
		
		if(isSdlOn.equals("true")){
			namedQueryString = "DSS_WEIGHT_GAIN_SAVINGS_PARTTAB_ON_DEMAND_FOR_FIND_CLICK";
		}else{
			namedQueryString = "DSS_WEIGHT_GAIN_SAVINGS_PARTTAB_ON_DEMAND_FOR_FIND_CLICK_SDL_OFF";
		}

		List<Object> result = getQueryResult(sessionContext, status, refDate1, refDate2, gpPartId1, gpPartId2, namedQueryString);

		for(Object object : result){
			populateData(object, rootWeightGainSavingsSummaryVO);
		}

		return finalResultList;
	}
	
	/**
	 * Turns one row into an AIRCRAFT_LAYOUT node and adds its figures to the root's running
	 * totals. Columns 0 to 3 are required identity fields; columns 4 to 7 (unit old weight, unit
	 * new weight, part quantity, appearance count) may be null and then count as zero. For
	 * example, qty 3, old 2.0, new 1.5 and appeared 2 give old 6.0, new 4.5, unit old 4.0, unit
	 * new 3.0 and gain -1.5, and each of these figures is added to the root.
	 */
	private void populateData(Object object, WeightGainSavingsSummaryVO rootWeightGainSavingsSummaryVO){
		Object[] objectArr = (Object[]) object;
		Long aircraftLayoutId = ((BigDecimal)objectArr[0]).longValue();
		String aircraftLayoutCode = (String) objectArr[1];
		String aircraftLayoutName = (String) objectArr[2];
		Long aircraftLayoutVersion = ((BigDecimal)objectArr[3]).longValue();

		Double oldWeight = 0.0;
		  	if(objectArr[4] != null){
		  		oldWeight = ((BigDecimal)objectArr[4]).doubleValue();
  			}
  			
  			Double newWeight = 0.0;
  			if(objectArr[5] != null){
  				newWeight = ((BigDecimal)objectArr[5]).doubleValue();
  			}
  			
  			Long partQty = 0L;
  			if(objectArr[6] != null){
  				partQty = ((BigDecimal)objectArr[6]).longValue();
  			}
  			
  			Long noOftimesAppeared = 0L;
  			if(objectArr[7] != null){
  				noOftimesAppeared = ((BigDecimal)objectArr[7]).longValue();
  			}

		
		// The root's getters are wrapped in nvl because the root starts with unset fields; the
		// first row would otherwise unbox a null. The layout node is attached to the root only
		// after all totals are updated, and it gets one blank child.
		WeightGainSavingsSummaryVO aicraftLayoutWeightGainSavingsSummaryVO = new  
		WeightGainSavingsSummaryVO(WeightGainSavingsSummaryVO.AIRCRAFT_LAYOUT, aircraftLayoutId, aircraftLayoutCode, aircraftLayoutName,
				aircraftLayoutVersion);
		
		//Old weight at Aircraft layoutLevel
		aicraftLayoutWeightGainSavingsSummaryVO.setOldWeight(nvl(partQty) * nvl(oldWeight));
		
		//Old Weight at Carrier Level
		rootWeightGainSavingsSummaryVO.setOldWeight(nvl(rootWeightGainSavingsSummaryVO.getOldWeight()) + nvl(aicraftLayoutWeightGainSavingsSummaryVO.getOldWeight()));
		
		//New Weight at Aircraft layout level
		aicraftLayoutWeightGainSavingsSummaryVO.setNewWeight(nvl(partQty) * nvl(newWeight));
		
		//New Weight at Carrier Level
		rootWeightGainSavingsSummaryVO.setNewWeight(nvl(rootWeightGainSavingsSummaryVO.getNewWeight()) + nvl(aicraftLayoutWeightGainSavingsSummaryVO.getNewWeight()));

		//Unit Old Weight at AircraftLayout level
		aicraftLayoutWeightGainSavingsSummaryVO.setUnitOldWeight(nvl(oldWeight) * noOftimesAppeared);
		//Unit Old Weight at Carrier level
		rootWeightGainSavingsSummaryVO.setUnitOldWeight(nvl(rootWeightGainSavingsSummaryVO.getUnitOldWeight()) + nvl(aicraftLayoutWeightGainSavingsSummaryVO.getUnitOldWeight()));
		
		//Unit New Weight at AL
		aicraftLayoutWeightGainSavingsSummaryVO.setUnitNewWeight(nvl(newWeight) * noOftimesAppeared);
		//UnitNewWeight at Carrier Level
		rootWeightGainSavingsSummaryVO.setUnitNewWeight(nvl(rootWeightGainSavingsSummaryVO.getUnitNewWeight()) + nvl(aicraftLayoutWeightGainSavingsSummaryVO.getUnitNewWeight()));

		//No of times used at AL level
		aicraftLayoutWeightGainSavingsSummaryVO.setNoOfTimesUsed(nvl(partQty));
		//No of times Used at Carrier Level
		rootWeightGainSavingsSummaryVO.setNoOfTimesUsed(nvl(rootWeightGainSavingsSummaryVO.getNoOfTimesUsed()) + nvl(aicraftLayoutWeightGainSavingsSummaryVO.getNoOfTimesUsed()));
		
		//No of products appeared at AL Level.
		aicraftLayoutWeightGainSavingsSummaryVO.setNoOfProductsAppeared(noOftimesAppeared);
		//No of products appeared at  Carrier Level.
		rootWeightGainSavingsSummaryVO.setNoOfProductsAppeared(nvl(rootWeightGainSavingsSummaryVO.getNoOfProductsAppeared()) + nvl(aicraftLayoutWeightGainSavingsSummaryVO.getNoOfProductsAppeared()));
		
		//Gain at AL Level
		aicraftLayoutWeightGainSavingsSummaryVO.setGain(nvl(partQty) * (nvl(newWeight) - nvl(oldWeight)));
		//GainAttCarrierLevel
		rootWeightGainSavingsSummaryVO.setGain(nvl(rootWeightGainSavingsSummaryVO.getGain()) + nvl(aicraftLayoutWeightGainSavingsSummaryVO.getGain()));

		//Add AircraftLayout as child to Carrier Level
		rootWeightGainSavingsSummaryVO.getChildren().add(aicraftLayoutWeightGainSavingsSummaryVO);
		
		//Add Dummy WeightGainSavingsSummaryVO to AircraftLayout level - mirrors Overweight Summary structure
		aicraftLayoutWeightGainSavingsSummaryVO.getChildren().add(new WeightGainSavingsSummaryVO());

	}

	/**
	 * Maps null to 0L so that sums and products over fields not yet set do not throw when unboxed.
	 */
	private Long nvl(Long val){
		if(val == null){
			return 0L;
		}
		return val;
	}

	/**
	 * Double counterpart of nvl(Long): a null becomes 0.0 before any arithmetic.
	 */
	private Double nvl(Double val){
		if(val == null){
			return 0.0;
		}
		return val;
	}

	/**
	 * Same carrier lookup as getCarrierInfo, but it writes the name into the weight-gain VO's code
	 * field and tags the VO as CARRIER. It returns false, leaving the VO unchanged, when no name
	 * is found.
	 */
	private boolean getCarrierInfoForWeightGainSavingsSummaryVO(SessionContext sessionContext, WeightGainSavingsSummaryVO outWeightGainSavingsSummaryVO) {
		Query query = getSession().getNamedQuery("DSS_OVERWEIGHT_SUMMARY_GET_CARRIER_INFO");
		query.setLong("carrierId", sessionContext.getCarrierId());
		String carrierName = (String)query.uniqueResult();

		if(carrierName == null) {
			return false;
		} else {
			outWeightGainSavingsSummaryVO.setId(sessionContext.getCarrierId());
			outWeightGainSavingsSummaryVO.setType(WeightGainSavingsSummaryVO.CARRIER);
			outWeightGainSavingsSummaryVO.setCode(carrierName);
		}
		return true;
	}


	/**
	 * Binds the six parameters shared by the four container-tab and part-tab "find click" named
	 * queries. Any query passed in must declare all of them, or binding fails.
	 */
	@SuppressWarnings("unchecked")
	private List<Object> getQueryResult(SessionContext sessionContext, String status, Date refDate1, Date refDate2, Long gpPartId1,Long gpPartId2, String namedQueryString){
		Query query = getSession().getNamedQuery(namedQueryString);
		query.setLong("carrierId", sessionContext.getCarrierId());
		query.setDate("refDate1", refDate1);
		query.setDate("refDate2", refDate2);
		query.setString("status",status);
		query.setLong("gpPartId1",gpPartId1);
		query.setLong("gpPartId2",gpPartId2);

		return query.list();
	}


	/**
	 * Returns two lists under PRODUCT_EXCHANGE and PRODUCT_SUMMARY. The first comes from the
	 * package named query, one row per part and exchange code. The second comes from the
	 * hand-built SQL, which runs after the named query in the same session and reads
	 * GTEMP_COMPARE_PRODUCT. ischeked is passed as the string "true" or "false", so it must not be
	 * null.
	 */
	public Map<String, List<CompareProductVO>> getProductComparisonSummary(SessionContext sessionContext, Long productAVrsnId,
			Long productBVrsnId, Date refdate,int noOfDays,String partNos,String stationAcode,String stationBcode,Boolean ischeked) {
		List<CompareProductVO> result1 = new ArrayList<CompareProductVO>();
		List<CompareProductVO> result2 = new ArrayList<CompareProductVO>();
		Map<String,List<CompareProductVO>> finalResult = new HashMap<String, List<CompareProductVO>>();
		@SuppressWarnings("unchecked")
		List<Object> resultSets = getSession().getNamedQuery("PKG_PRODUCT_COMPARE.COMPARE_PRODUCT")
				.setLong("carrierId", sessionContext.getCarrierId())
				.setLong("productVrsnID1", productAVrsnId)
				.setLong("productVrsnID2", productBVrsnId)
				.setDate("refDate", refdate)
				.setInteger("noOfDays", noOfDays)
				.setString("partNos", partNos)
				.setString("stationAcode", stationAcode)
				.setString("stationBcode", stationBcode)
				.setString("ischeked", ischeked.toString()).list();

		if(resultSets != null && resultSets.size() >0 ){
			for(int i=0;i<resultSets.size();i++){
				CompareProductVO compareProductVO = new CompareProductVO();
				// Columns 3 and 4 are cast to BigDecimal and narrowed, so a null count throws a
				// NullPointerException; the string columns may be null.
				compareProductVO.setPartNo((String)((Object[]) resultSets.get(i))[0]);
				compareProductVO.setPartName((String)((Object[]) resultSets.get(i))[1]);
				compareProductVO.setExchangeCode((String)((Object[]) resultSets.get(i))[2]);
				compareProductVO.setCountInproductA(((BigDecimal)((Object[]) resultSets.get(i))[3]).longValue());
				compareProductVO.setCountInproductB(((BigDecimal)((Object[]) resultSets.get(i))[4]).longValue());
				compareProductVO.setPartUsageType((String)((Object[]) resultSets.get(i))[5]);
				result1.add(compareProductVO);
			}
		}

		// The addScalar calls fix the column types, and aliasToBean then calls the
		// CompareProductVO setters named by each quoted alias. The aliases must therefore keep
		// their exact case, and the setters for the two counts must accept Long. The exchange code
		// is not selected, so it stays at its default in this list.
		SQLQuery query = getSession().createSQLQuery(createQueryForCompareProductSummary(productAVrsnId, productBVrsnId));
		query.addScalar("partNo",Hibernate.STRING);
		query.addScalar("partName",Hibernate.STRING);
		query.addScalar("countInproductA",Hibernate.LONG);
		query.addScalar("countInproductB",Hibernate.LONG);
		query.addScalar("partUsageType",Hibernate.STRING);
		query.setResultTransformer(Transformers.aliasToBean(CompareProductVO.class));
		result2 = query.list();
		finalResult.put( PRODUCT_EXCHANGE,result1);
		finalResult.put(PRODUCT_SUMMARY,result2);
		return finalResult;
	}

	/**
	 * Builds an Oracle query that sums part_qty per part and usage code for each of the two
	 * product versions, then full-outer-joins both sides on part number. A part found in only one
	 * product still appears, with nvl giving 0 for the other side: a part with quantity 2 only in
	 * A gives countInproductA 2 and countInproductB 0. The ids are inlined with toString(), so
	 * null ids throw.
	 */
	private String createQueryForCompareProductSummary(Long productAVrsnId,Long productBVrsnId){
		StringBuffer query = new StringBuffer();

		query.append("      select nvl(result1.gp_part_no, result2.gp_part_no) as \"partNo\",  nvl(result1.gp_part_name, result2.gp_part_name) as \"partName\",  nvl(result1.part_qty, 0) as \"countInproductA\",  nvl(result2.part_qty, 0) as \"countInproductB\",  nvl(result1.PART_SECTOR_USAGE_CODE,result2.PART_SECTOR_USAGE_CODE) as \"partUsageType\"  from (select gp_part_no,  gp_part_name,  product_library_id,  product_code,  product_name,  product_vrsn_id,  sum(part_qty) as part_qty, PART_SECTOR_USAGE_CODE  from GTEMP_COMPARE_PRODUCT  where product_vrsn_id = ");
		query.append(productAVrsnId.toString());
		query.append(" group by gp_part_no,        gp_part_name,     product_library_id,   product_code,   product_name,     product_vrsn_id, PART_SECTOR_USAGE_CODE ) result1   full outer join (select gp_part_no,           gp_part_name,           product_library_id,           product_code,           product_name,           product_vrsn_id,            sum(part_qty) as part_qty,           PART_SECTOR_USAGE_CODE       from GTEMP_COMPARE_PRODUCT     where product_vrsn_id = ");
		query.append(productBVrsnId.toString());
		query.append("    group by gp_part_no,             gp_part_name,             product_library_id,             product_code,            product_name,            product_vrsn_id,  PART_SECTOR_USAGE_CODE ) result2 on result1.gp_part_no =  result2.gp_part_no ");


		return query.toString();
	}

	/**
	 * Empty station codes are sent as null. SQL and Hibernate errors are thrown as a
	 * HibernateException after the JDBC resources are released. PRODUCT_DETAILS maps to the list of
	 * StowageLoadingDetailsVO, and PRODUCT_DETAILS_COUNT to the sum of their part quantities.
	 */
	@SuppressWarnings("resource")
	public Map<String,Object> getProductSummaryDetails(SessionContext sessionContext,String partNo,String exchange,Long productAid,Long productBid, String stationACode , String stationBCode,Date refdate, Long noOfDays,Boolean ischeked) {
		Map<String,Object> resultMap  = new HashMap<String, Object>();
		List<Object> result1 = new ArrayList<Object>();
		Long count=0L;
		Connection con=null;
		CallableStatement cst=null;
		ResultSet rs=null;
		if("".equals(stationACode))
			stationACode = null;

		if("".equals(stationBCode))
			stationBCode = null;

		try {

			// The JDBC connection comes from the Hibernate session and is closed in the finally
			// block below, after the result set and the statement.
			con=getSession().connection();
			// The eleven placeholders are bound by parameter name rather than by position. Each
			// name must therefore match the procedure's parameter names, including the spelling of
			// staionACode and staionBCode.
			cst=con.prepareCall("{call PKG_PRODUCT_COMPARE.STOWAGE_LOADING_DETAILS(?, ?, ?, ?, ?, ?, ?, ?, ?, ?,?)}");

			cst.setLong("carrierId", sessionContext.getCarrierId());
			cst.setLong("productVrsnID1",productAid);
			cst.setLong("productVrsnID2",productBid);
			cst.setDate("refDate",new java.sql.Date(refdate.getTime()));
			cst.setLong("noOfDays",noOfDays);
			cst.setString("partNo", partNo);
			cst.setString("staionACode", stationACode);
			cst.setString("staionBCode", stationBCode);
			cst.setString("ischeked", ischeked.toString());
			cst.setString("exCode", exchange);
			// The procedure's ref-cursor output is registered as an Oracle CURSOR and read back
			// after execute() as a ResultSet through getObject.
			cst.registerOutParameter("detailsResult", oracle.jdbc.OracleTypes.CURSOR);
			cst.execute();
			rs=(ResultSet) cst.getObject("detailsResult");

			if(rs != null){
				// Columns are read by position, so the procedure's select order must stay fixed.
				// Columns 6, 19 and 20 go through getBigDecimal(...).longValue() and throw on
				// null; columns 17 and 18 may be null and then leave the container version ids
				// unset.
				while(rs.next()){
					StowageLoadingDetailsVO stowageLoadingDetailsVO=new StowageLoadingDetailsVO();
					stowageLoadingDetailsVO.setProductCode(rs.getString(1));//PRODUCT_CODE
					stowageLoadingDetailsVO.setProductVersionNo(rs.getDouble(3));//PRODUCT_VERSION_NO  
					stowageLoadingDetailsVO.setStowageBayNo(rs.getString(5));//STOWAGE_BAY_NO 
					stowageLoadingDetailsVO.setGalleyCode(rs.getString(7));//GALLEY_CODE
					stowageLoadingDetailsVO.setParentContainerCode(rs.getString(9));//PARENT_CONTAINER_CODE
					stowageLoadingDetailsVO.setTopContainerCode(rs.getString(8));//TOP_CONTAINER_CODE
					stowageLoadingDetailsVO.setAircraftLayoutVersion(rs.getDouble(13));//AIRCRAFT_LAYOUT_VRSN_NO 
					stowageLoadingDetailsVO.setAircraftLayoutCode(rs.getString(11));//AIRCRAFT_LAYOUT_CODE
					stowageLoadingDetailsVO.setGpPartQty(rs.getBigDecimal(20).longValue());
					stowageLoadingDetailsVO.setStowageBayId(rs.getBigDecimal(6).longValue());
					if(rs.getBigDecimal(17)!=null){
						stowageLoadingDetailsVO.setTopContainerVrsnId(rs.getBigDecimal(17).longValue());  // top_container_vrsn_id
					}
					if(rs.getBigDecimal(18)!=null){
						stowageLoadingDetailsVO.setParentContainerVrsnId(rs.getBigDecimal(18).longValue());  //parant_container_vrsn_id
					}
					
					stowageLoadingDetailsVO.setModuleId(rs.getBigDecimal(19).longValue());

					result1.add(stowageLoadingDetailsVO);
				}
			}

		} 
		catch (HibernateException e) {
			throw e;
		} 
		catch (SQLException sqlEx) {
			throw new HibernateException(sqlEx);
		} 
		finally {
			// release JDBC resources
			if (rs != null) {
				try {
					rs.close();
				} catch(SQLException e){
					e.printStackTrace();
				}
			}
			if (cst != null) {
				try {
					cst.close();
				} catch(SQLException e){
					e.printStackTrace();
				}
			}
			if(con != null) {
				try {
					con.close();
				} catch(SQLException e){
					e.printStackTrace();
				}
			}
		}  
		// This runs after the finally block, and only when every row was read without an error.
		count = getTotalCount(result1);//Total part quantity over all loading details

		resultMap.put(PRODUCT_DETAILS, result1);
		resultMap.put(PRODUCT_DETAILS_COUNT, count);

		return resultMap;
	}

	/**
	 * Builds, but does not execute, the SQL text for one part's loading details across two product
	 * versions of the session's carrier. Oracle (+) outer joins keep rows that have no top or
	 * parent container. The part number and the exchange code are quoted through escapeSqlLiteral;
	 * a null or empty exchange matches rows whose exchange_type_code is null.
	 */
	public String getQueryForProductSummaryDetails(SessionContext sessionContext,String partNo,String exchange,Long productAid,Long productBid){
		StringBuffer query = new StringBuffer();
		query.append(
		" select pv.product_code as \"productCode\",  pv.product_name as \"productName\",  pv.product_version_no as \"productVersionNo\", pv.product_vrsn_id as \"productVrsnId\", sb.stowage_bay_no as \"stowageBayNo\", sb.stowage_bay_id as \"stowageBayId\", gal.galley_code as \"galleyCode\", conv.container_code as \"topContainerCode\", conv.container_vrsn_id as \"topContainerVrsnId\", conv.container_name as \"topContainerName\", conv.version_no as \"topContainerVersion\", conv1.container_vrsn_id as \"parentContainerVrsnId\", conv1.container_code as \"parentContainerCode\", conv1.container_name as \"parentContainerName\", conv1.version_no as \"parentContainerVersion\", al.aircraft_layout_id as \"aircraftLayoutId\", al.aircraft_layout_code as \"aircraftLayoutCode\", al.aircraft_layout_name as \"aircraftLayoutName\", al.version_no as \"aircraftLayoutVersion\", pvcp.gp_part_id as \"gpPartId\", pvcp.gp_part_name as \"gpPartName\", pvcp.gp_part_no as \"gpPartNo\", mo.module_id as \"moduleId\", sum(pvcp.gp_part_qty) as \"gpPartQty\" from PRODUCT_VRSN_CONTAINER_PART pvcp, product_vrsn                pv, stowage_bay                 sb, galley                      gal, aircraft_layout             al, container_vrsn              conv, container_vrsn              conv1, module \t\t\t\t\t  mo where pvcp.product_vrsn_id = pv.product_vrsn_id" +
				" and pvcp.product_vrsn_id in (");
		// The two ids are inlined as "A,B)" into the IN list, so both must be non-null.
		query.append(productAid.toString() + ",").append(productBid.toString()+")");
		query.append(" and pv.carrier_id = " ).append(sessionContext.getCarrierId().toString());
		query.append(" and pvcp.stowage_bay_id = sb.stowage_bay_id");
		query.append(" and sb.galley_id = gal.galley_id");
		query.append(" and pv.aircraft_layout_id = al.aircraft_layout_id");
		query.append(" and pvcp.top_container_vrsn_id = conv.container_vrsn_id(+)");
		query.append(" and pvcp.parent_container_vrsn_id = conv1.container_vrsn_id(+)");
		query.append("and pvcp.Gp_Part_No = '").append(escapeSqlLiteral(partNo)).append("'");
		query.append("and pvcp.product_vrsn_id = mo.product_vrsn_id ");
		if(exchange!=null && !exchange.equals("")){
			query.append("and pvcp.exchange_type_code = '").append(escapeSqlLiteral(exchange)).append("'");
		}
		else{ query.append("and pvcp.exchange_type_code is null");
		}
		query.append(" group by pv.product_code, pv.product_name, pv.product_version_no, pv.product_vrsn_id, sb.stowage_bay_no, sb.stowage_bay_id, gal.galley_code, conv.container_code, conv.container_vrsn_id, conv.container_name, conv.version_no, conv1.container_vrsn_id, conv1.container_code, conv1.container_name, conv1.version_no, al.aircraft_layout_id, al.aircraft_layout_code, al.aircraft_layout_name, al.version_no, pvcp.gp_part_id, pvcp.gp_part_name, pvcp.gp_part_no, mo.module_id");
		return query.toString();
	}

	// Doubles single quotes so the value stays inside its SQL string literal
	private String escapeSqlLiteral(String value){
		if(value == null){
			return null;
		}
		return value.replace("'", "''");
	}

	// Sums the part quantity of all loading details
	private Long getTotalCount(List<Object> result){
		// A null list gives 0. Each element must be a StowageLoadingDetailsVO with a non-null
		// quantity: quantities 2 and 3 give 5.
		Long count =0L;
		if(result != null){
			for(Object object : result){
				count = count + ((StowageLoadingDetailsVO)object).getGpPartQty();
			}
			return count;
		}
		return count;
	}

	/**
	 * Builds STOWAGE_BAY nodes for one product version, each counting as a single empty or
	 * overweight stowage. The overweight rows carry an extra amount column at index 2, so galley
	 * id, module id and galley code sit one index later than in the empty rows. The empty branch
	 * iterates without a null check on the list.
	 */
	@SuppressWarnings("unchecked")
	public List<OverWeightSummaryVO> getAllStowageBays(SessionContext sessionContext, Long productVrsnId,Boolean isEmpty) {
		List<OverWeightSummaryVO> finalResultList = new ArrayList<OverWeightSummaryVO>();
		List<Object> StowageList = getAllStowageBaysOnDemand(sessionContext, productVrsnId,isEmpty);

		String uom = "GR";
		if(isEmpty){
			for(Object object : StowageList) {
				Object[] objects = (Object[]) object;

				OverWeightSummaryVO stowageOverWeightSummaryVO = new OverWeightSummaryVO();
				stowageOverWeightSummaryVO.setId(((BigDecimal)objects[0]).longValue());
				String sf = (String)objects[1];
				String substrg;
				// A single trailing "-" is trimmed from the label: "12A-" becomes "12A" and
				// "12A--" becomes "12A-". A null label throws.
				if(sf.endsWith("-")){
					substrg = sf.substring(0,sf.length()-1);
				}else{
					substrg = sf;
				}
				stowageOverWeightSummaryVO.setFleet(substrg);
				stowageOverWeightSummaryVO.setNoOfEmptyStowages(1);
				stowageOverWeightSummaryVO.setGalleyId(((BigDecimal)objects[2]).longValue());
				stowageOverWeightSummaryVO.setModuleId(((BigDecimal)objects[3]).longValue());
				stowageOverWeightSummaryVO.setGalleyCode(objects[4].toString());
				stowageOverWeightSummaryVO.setProductVrsnId(productVrsnId);
				stowageOverWeightSummaryVO.setType(OverWeightSummaryVO.STOWAGE_BAY);
				finalResultList.add(stowageOverWeightSummaryVO);
			}
			return finalResultList;
		}else{
			if(StowageList != null && StowageList.size() > 0) {
				IFXReferenceDataDefault ifxReferenceDataDefault = getIfxReferenceDataDefaultDAO().findCarrierPreferenceByKey(sessionContext, "UOMWeight");
				if (ifxReferenceDataDefault != null && ifxReferenceDataDefault.getSelectedEntityText() != null) {
					uom = ifxReferenceDataDefault.getSelectedEntityText().split("-")[0].trim();	
				}
				for(Object object : StowageList) {
					Object[] objects = (Object[]) object;

					OverWeightSummaryVO stowageOverWeightSummaryVO = new OverWeightSummaryVO();
					stowageOverWeightSummaryVO.setId(((BigDecimal)objects[0]).longValue());
					String sf = (String)objects[1];
					String substrg;
					if(sf.endsWith("-")){
						substrg = sf.substring(0,sf.length()-1);
					}else{
						substrg = sf;
					}
					stowageOverWeightSummaryVO.setFleet(substrg);
					stowageOverWeightSummaryVO.setNoOfOverWeightStowages(1);
					// The amount over is converted from the standard unit into the carrier unit,
					// as for the layout and product levels.
					stowageOverWeightSummaryVO.setAmountOver(new UnitOfMeasureUtil().standardToUnit((((BigDecimal)objects[2]).doubleValue()), uom));
					stowageOverWeightSummaryVO.setGalleyId(((BigDecimal)objects[3]).longValue());
					stowageOverWeightSummaryVO.setModuleId(((BigDecimal)objects[4]).longValue());
					stowageOverWeightSummaryVO.setGalleyCode(objects[5].toString());
					stowageOverWeightSummaryVO.setProductVrsnId(productVrsnId);
					stowageOverWeightSummaryVO.setType(OverWeightSummaryVO.STOWAGE_BAY);
					finalResultList.add(stowageOverWeightSummaryVO);
				}
				return finalResultList;
			}
		} 
		return finalResultList;
	}


	/**
	 * Chooses the empty or overweight stowage query; both are keyed only by the product version id
	 * and ignore the carrier in the session context.
	 */
	@SuppressWarnings("unchecked")
	public List<Object> getAllStowageBaysOnDemand(SessionContext sessionContext, Long productVrsnId,Boolean isEmpty) {
		Query query;
		if(isEmpty)
			query = getSession().getNamedQuery("DSS_OVERWEIGHT_STOWAGES_SUMMARY_ON_DEMAND_IS_EMPTY");
		else
			query = getSession().getNamedQuery("DSS_OVERWEIGHT_STOWAGES_SUMMARY_ON_DEMAND");

		query.setLong("productVrsnId", productVrsnId);
		return query.list();
	}

	/**
	 * Gives the overweight methods the DAO that holds the carrier's "UOMWeight" preference.
	 */
	public IFXReferenceDataDefaultDAO getIfxReferenceDataDefaultDAO() {
		return ifxReferenceDataDefaultDAO;
	}

	public void setIfxReferenceDataDefaultDAO(
			IFXReferenceDataDefaultDAO ifxReferenceDataDefaultDAO) {
		this.ifxReferenceDataDefaultDAO = ifxReferenceDataDefaultDAO;
	}

	/**
	 * Lists product versions for a caterer station within startDate and totalDate, for the
	 * session's carrier, as DssProductVrsnView objects filled field by field from nine columns.
	 */
	@SuppressWarnings("unchecked")
	public List<DssProductVrsnView> dssGetProductVrsns(
			SessionContext sessionContext, String catererStaionCode,
			Date startDate, Date totalDate) {
		List<DssProductVrsnView> dssProductVrsnViewList = new ArrayList<DssProductVrsnView>();
		Query query = getSession().getNamedQuery("DSS_PRODUCT_VRSNS_BY_STATION_CODE");
		query.setString("catererStaionCode", catererStaionCode);
		query.setDate("startDate", startDate);
		query.setDate("totalDate", totalDate);
		query.setLong("carrierId", sessionContext.getCarrierId());

		List<Object> result = query.list();
		if (result != null && result.size() > 0) {
			for(Object object:result){
				Object[] objectArr = (Object[]) object;
				String productCode = (String) objectArr[0];
				String productName = (String) objectArr[1];
				Long productVersionNo = ((BigDecimal)objectArr[2]).longValue();
				String productStatusCode = (String) objectArr[3];
				String aircraftLayoutCode = (String) objectArr[4];
				Long aircraftLayoutVrsnNo = ((BigDecimal)objectArr[5]).longValue();
				// Columns 6 and 7 are cast to java.util.Date, which any java.sql date or timestamp
				// value satisfies as a subclass.
				Date effDate = (Date) objectArr[6];
				Date endDate = (Date) objectArr[7];
				Long id = ((BigDecimal)objectArr[8]).longValue();
				DssProductVrsnView dssProductVrsnViewVo = new DssProductVrsnView();
				dssProductVrsnViewVo.setProductCode(productCode);
				dssProductVrsnViewVo.setProductName(productName);
				dssProductVrsnViewVo.setProductStatusCode(productStatusCode);
				dssProductVrsnViewVo.setProductVersionNo(productVersionNo);
				dssProductVrsnViewVo.setAircraftLayoutCode(aircraftLayoutCode);
				dssProductVrsnViewVo.setAircraftLayoutVrsnNo(aircraftLayoutVrsnNo);
				// Each date is rewrapped as a new java.util.Date with the same millisecond value.
				// effDate must be non-null; a null endDate is kept as null.
				dssProductVrsnViewVo.setEffDate(new Date (effDate.getTime()));
				if (endDate != null) {
					dssProductVrsnViewVo.setEndDate(new Date (endDate.getTime()));
				} else {
					dssProductVrsnViewVo.setEndDate(endDate);
				}

				dssProductVrsnViewVo.setId(id);
				dssProductVrsnViewList.add(dssProductVrsnViewVo);
			}
			return dssProductVrsnViewList;
		} 
		return dssProductVrsnViewList;
	}


	/**
	 * Builds one PRODUCT_VRSN node per row for a single aircraft layout, using the container-tab
	 * queries. Unit weights are stored as given, totals are quantity times unit weight, and each
	 * row counts as one product appearance. For example, qty 4, old 1.0 and new 0.75 give old 4.0,
	 * new 3.0 and gain -1.0. No children or root totals are touched here.
	 */
	public List<WeightGainSavingsSummaryVO> getWeightgainSummaryProductVrsns(SessionContext sessionContext,String status,Date refDate1,Date refDate2,Long gpPartId1,Long gpPartId2,Long aircraftLayoutId,String isSdlOn){
		List<WeightGainSavingsSummaryVO> finalResultList = new ArrayList<WeightGainSavingsSummaryVO>();
		List<Object> productList = getWeightgainSummaryProductVrsnsOnDemand(sessionContext, status, refDate1, refDate2, gpPartId1, gpPartId2, aircraftLayoutId,isSdlOn);

		if(productList != null && productList.size() > 0) {
			for(Object object : productList) {
				Object[] objectArr = (Object[]) object;

				Long productVrsnId = ((BigDecimal)objectArr[0]).longValue();
				String productCode = (String) objectArr[1];
				String productName = (String) objectArr[2];
				Long productVersion = ((BigDecimal)objectArr[3]).longValue();

				Double oldWeight = 0.0;
				if(objectArr[4] != null){
					oldWeight = ((BigDecimal)objectArr[4]).doubleValue();
				}

				Double newWeight = 0.0;
				if(objectArr[5] != null){
					newWeight = ((BigDecimal)objectArr[5]).doubleValue();
				}

				Long partQty = 0L;
				if(objectArr[6] != null){
					partQty = ((BigDecimal)objectArr[6]).longValue();
				}

				// The type constant is taken from OverWeightSummaryVO, not from
				// WeightGainSavingsSummaryVO.
				WeightGainSavingsSummaryVO productWeightGainSavingsSummaryVO = new WeightGainSavingsSummaryVO(OverWeightSummaryVO.PRODUCT_VRSN,
						productVrsnId, productCode, productName, productVersion);

				productWeightGainSavingsSummaryVO.setUnitOldWeight(nvl(oldWeight));
				productWeightGainSavingsSummaryVO.setUnitNewWeight(nvl(newWeight));
				productWeightGainSavingsSummaryVO.setOldWeight(nvl(partQty) * nvl(oldWeight));
				productWeightGainSavingsSummaryVO.setNewWeight(nvl(partQty) * nvl(newWeight));
				productWeightGainSavingsSummaryVO.setNoOfTimesUsed(nvl(partQty));
				productWeightGainSavingsSummaryVO.setNoOfProductsAppeared(1L);
				productWeightGainSavingsSummaryVO.setGain(nvl(partQty) * (nvl(newWeight) - nvl(oldWeight)));
				finalResultList.add(productWeightGainSavingsSummaryVO);
			}
			return finalResultList;
		} 
		return finalResultList;
	}


	/**
	 * Picks the SDL-on or SDL-off container-tab query for one layout, using the same exact "true"
	 * test as getWeightgainSummaryForContainer, and binds the six shared parameters plus
	 * aircraftLayoutId.
	 */
	@SuppressWarnings("unchecked")
	public List<Object> getWeightgainSummaryProductVrsnsOnDemand(SessionContext sessionContext,String status,Date refDate1,Date refDate2,Long gpPartId1,Long gpPartId2,Long aircraftLayoutId,String isSdlOn){

		Query query;
		if(isSdlOn.equals("true")){
			query = getSession().getNamedQuery("DSS_WEIGHT_GAIN_SAVINGS_CONTAINERTAB_ON_DEMAND_FOR_ALNODE_CLICK");
		}else{
			query = getSession().getNamedQuery("DSS_WEIGHT_GAIN_SAVINGS_CONTAINERTAB_ON_DEMAND_FOR_ALNODE_CLICK_SDL_OFF");
		}
		query.setLong("carrierId", sessionContext.getCarrierId());
		query.setDate("refDate1", refDate1);
		query.setDate("refDate2", refDate2);
		query.setString("status",status);
		query.setLong("gpPartId1",gpPartId1);
		query.setLong("gpPartId2",gpPartId2);
		query.setLong("aircraftLayoutId", aircraftLayoutId);

		return query.list();
	}
	
	
	/**
	 * Part-tab twin of getWeightgainSummaryProductVrsns: same column layout and same per-row
	 * figures, fed by the part-tab queries.
	 */
	public List<WeightGainSavingsSummaryVO> getWeightgainSummaryProductVrsnsForPartTab(SessionContext sessionContext,String status,Date refDate1,Date refDate2,Long gpPartId1,Long gpPartId2,Long aircraftLayoutId,String isSdlOn){
		List<WeightGainSavingsSummaryVO> finalResultList = new ArrayList<WeightGainSavingsSummaryVO>();
		List<Object> productList = getWeightgainSummaryProductVrsnsOnDemandPartTab(sessionContext, status, refDate1, refDate2, gpPartId1, gpPartId2, aircraftLayoutId,isSdlOn);

		if(productList != null && productList.size() > 0) {
			for(Object object : productList) {
				Object[] objectArr = (Object[]) object;

				Long productVrsnId = ((BigDecimal)objectArr[0]).longValue();
				String productCode = (String) objectArr[1];
				String productName = (String) objectArr[2];
				Long productVersion = ((BigDecimal)objectArr[3]).longValue();

				Double oldWeight = 0.0;
				if(objectArr[4] != null){
					oldWeight = ((BigDecimal)objectArr[4]).doubleValue();
				}

				Double newWeight = 0.0;
				if(objectArr[5] != null){
					newWeight = ((BigDecimal)objectArr[5]).doubleValue();
				}

				Long partQty = 0L;
				if(objectArr[6] != null){
					partQty = ((BigDecimal)objectArr[6]).longValue();
				}

				WeightGainSavingsSummaryVO productWeightGainSavingsSummaryVO = new WeightGainSavingsSummaryVO(OverWeightSummaryVO.PRODUCT_VRSN,
						productVrsnId, productCode, productName, productVersion);

				productWeightGainSavingsSummaryVO.setUnitOldWeight(nvl(oldWeight));
				productWeightGainSavingsSummaryVO.setUnitNewWeight(nvl(newWeight));
				productWeightGainSavingsSummaryVO.setOldWeight(nvl(partQty) * nvl(oldWeight));
				productWeightGainSavingsSummaryVO.setNewWeight(nvl(partQty) * nvl(newWeight));
				productWeightGainSavingsSummaryVO.setNoOfTimesUsed(nvl(partQty));
				productWeightGainSavingsSummaryVO.setNoOfProductsAppeared(1L);
				productWeightGainSavingsSummaryVO.setGain(nvl(partQty) * (nvl(newWeight) - nvl(oldWeight)));
				finalResultList.add(productWeightGainSavingsSummaryVO);
			}
			return finalResultList;
		} 
		return finalResultList;
	}
	
	/**
	 * Part-tab twin of getWeightgainSummaryProductVrsnsOnDemand; the chosen query must declare the
	 * same seven parameters.
	 */
	@SuppressWarnings("unchecked")
	public List<Object> getWeightgainSummaryProductVrsnsOnDemandPartTab(SessionContext sessionContext,String status,Date refDate1,Date refDate2,Long gpPartId1,Long gpPartId2,Long aircraftLayoutId,String isSdlOn){

		Query query;
		if(isSdlOn.equals("true")){
			query = getSession().getNamedQuery("DSS_WEIGHT_GAIN_SAVINGS_PARTTAB_ON_DEMAND_FOR_ALNODE_CLICK");
		}else{
			query = getSession().getNamedQuery("DSS_WEIGHT_GAIN_SAVINGS_PARTTAB_ON_DEMAND_FOR_ALNODE_CLICK_SDL_OFF");
		}
		query.setLong("carrierId", sessionContext.getCarrierId());
		query.setDate("refDate1", refDate1);
		query.setDate("refDate2", refDate2);
		query.setString("status",status);
		query.setLong("gpPartId1",gpPartId1);
		query.setLong("gpPartId2",gpPartId2);
		query.setLong("aircraftLayoutId", aircraftLayoutId);

		return query.list();
	}

	/**
	 * Overrides the parent's getter to return the template injected through setJdbcTemplate, which
	 * is null until that setter runs.
	 */
	@Override
	public JdbcTemplate getJdbcTemplate() {
		return jdbcTemplate;
	}

	public void setJdbcTemplate(JdbcTemplate jdbcTemplate) {
		this.jdbcTemplate = jdbcTemplate;
	}



}
