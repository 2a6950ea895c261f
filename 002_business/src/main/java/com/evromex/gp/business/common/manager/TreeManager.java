/*
 * Builds Oracle SQL text for each level of a loader tree (aircraft families, types and layouts,
 * then product libraries and product versions) and passes it to TreeDAO.getTreeChildren, which
 * returns the rows as TreeVO nodes. Every query method works in the same order. It writes a select
 * list with quoted column aliases and a constant node type, then the base FROM list and extra
 * tables from getFromClauseForTree or getFromClauseForChildren. Next come a WHERE that starts with
 * the session carrier id, end-date filters, join conditions and the optional TreeFilterVO filters,
 * and last an ORDER BY from the filter's Sort array. The alias constants tie these fragments
 * together, so a condition may only name an alias that some step has placed in FROM. The three DAO
 * fields come in through setters and must be set before the methods that use them run.
 */
package com.evromex.gp.business.common.manager;

import com.evromex.gp.business.common.dao.TreeDAO;
import com.evromex.gp.business.common.vo.TreeFilterVO;
import com.evromex.gp.business.loader.dao.ModuleDAO;
import com.evromex.gp.business.loader.dao.ProductVrsnDAO;
import com.evromex.gp.business.loader.vo.TreeVO;
import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.exception.GenericBusinessException;
import com.evromex.gp.core.manager.GenericManager;
import com.evromex.gp.core.search.vo.Sort;
import com.evromex.gp.core.util.DateUtil;
import com.evromex.gp.domain.GenericDomainObject;

import java.text.SimpleDateFormat;
import java.util.List;

import org.apache.log4j.Logger;

/**
 * Keeps no per-request state: each method builds its own StringBuffer and SimpleDateFormat
 * locally, so the only fields shared between calls are the three DAO references.
 */
public class TreeManager implements GenericManager {

	public final static Logger logger = Logger.getLogger(TreeManager.class);

	/**
	 * Table names placed into FROM lists; each one is written next to one of the alias constants
	 * below, and conditions refer to the table only through that alias.
	 */
	private static final String AIRCRAFT_FAMILY = "AIRCRAFT_FAMILY";
	private static final String AIRCRAFT_TYPE = "AIRCRAFT_TYPE";
	private static final String AIRCRAFT_LAYOUT = "AIRCRAFT_LAYOUT";
	private static final String PRODUCT_LIBRARY = "PRODUCT_LIBRARY";
	private static final String PRODUCT_VRSN = "PRODUCT_VRSN";
	private static final String MODULE = "MODULE";
	private static final String WORKFLOW_STATUS = "WORKFLOW_STATUS";
	private static final String WORKFLOW_STATUS_TYPE = "WORKFLOW_STATUS_TYPE";

	/**
	 * Aliases shared by every SQL fragment. A condition built in one helper only resolves if
	 * another step put the matching table with this alias into FROM. Oracle treats unquoted
	 * aliases case-insensitively, so the upper-case WS, WST, PV and PL written literally inside
	 * getWorkFlowStatusQuery and the category subqueries name the same aliases; renaming a
	 * constant here does not change those literals.
	 */
	private static final String AIRCRAFT_FAMILY_ALIAS = "af";
	private static final String AIRCRAFT_TYPE_ALIAS = "at";
	private static final String AIRCRAFT_LAYOUT_ALIAS = "al";
	private static final String PRODUCT_LIBRARY_ALIAS = "pl";
	private static final String PRODUCT_VRSN_ALIAS = "pv";
	/**
	 * Alias given to MODULE when it is joined only to filter by module codes. It differs from
	 * MODULE_ALIAS: getTreeChildrenForProductlibrary joins MODULE as m, while the module-code
	 * helpers and FROM helpers use mc.
	 */
	private static final String MODULE_CODES = "mc";
	private static final String PRODUCT_TYPE_ALIAS = "pt";
	private static final String PRODUCT_CATEGORY_ALIAS = "pc";
	private static final String PRODUCT_TYPE = "PRODUCT_TYPE";
	private static final String PRODUCT_CATEGORY = "PRODUCT_CATEGORY";
	/**
	 * Used only by getTreeChildrenForProductlibrary, whose inner join to MODULE supplies the
	 * entityId column.
	 */
	private static final String MODULE_ALIAS = "m";
	private static final String WORKFLOW_STATUS_ALIAS = "ws";
	private static final String WORKFLOW_STATUS_TYPE_ALIAS = "wst";

	/**
	 * Only getTreeChildrenForAircraftFamily joins this table, to return each aircraft type's
	 * haulage code.
	 */
	private static final String HAULAGE_TYPE = "HAULAGE_TYPE";
	private static final String HAULAGE_TYPE_ALIAS = "hl";
	/**
	 * Concept is outer-joined to the product version in the static-products and product-library
	 * queries, so its code and name may come back null.
	 */
	private static final String CONCEPT = "CONCEPT";
	private static final String CONCEPT_ALIAS = "ct";

	/**
	 * Runs every query built here and the galley lookup; it is read both directly and through
	 * getTreeDAO.
	 */
	private TreeDAO treeDAO;
	/**
	 * Read only by getAircraftLayoutIdByProductVrsnId.
	 */
	private ProductVrsnDAO productVrsnDAO;
	/**
	 * Read only by getAircraftLayoutIdByModuleId.
	 */
	private ModuleDAO moduleDAO;

	/**
	 * Lists the aircraft types under the family whose id is given, one node per type with its
	 * haulage code; parentObjectId is not read. For carrier 7 and family 42 with no filter, the
	 * WHERE reads " where at.carrier_id = 7 and hl.HAULAGE_TYPE_ID(+) = at.HAULAGE_TYPE_ID  and
	 * at.AIRCRAFT_FAMILY_ID = 42", followed by the end-date clause for at. Layout, product and
	 * module filters pull in al, pv and mc only when they are set.
	 */
	public List<TreeVO> getTreeChildrenForAircraftFamily(
			SessionContext sessionContext, Long id, Long parentObjectId,
			TreeFilterVO treeFilterVO) throws GenericBusinessException {
		List<TreeVO> treeList = null;
		// Passed to the FROM helper so it takes its aircraft-family branch; the rows returned
		// still carry the constant type LOADER_AIRCRAFT_TYPE from the select list.
		String type = "LOADER_AIRCRAFT_FAMILY";
		
		// Java's MM means month and so does Oracle's mm in the to_date mask used below, so a date
		// formatted here is read back as the same calendar day.
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy/MM/dd");
     	
		StringBuffer sql = new StringBuffer();
		// distinct collapses the repeated type rows that the optional joins to layouts, product
		// versions and modules would otherwise produce, one per matching layout, version or
		// module.
		sql.append(					
			    new StringBuilder("select distinct ")
			    // aircraft types
				.append(AIRCRAFT_TYPE_ALIAS).append(".AIRCRAFT_TYPE_ID  as \"id\",")
				.append(AIRCRAFT_TYPE_ALIAS).append(".AIRCRAFT_TYPE_CODE  as \"code\",")
				.append(AIRCRAFT_TYPE_ALIAS).append(".AIRCRAFT_TYPE_NAME  as \"name\",")
				.append(AIRCRAFT_TYPE_ALIAS).append(".AIRCRAFT_TYPE_DESC  as \"desc\",")
				// haulage
				.append(HAULAGE_TYPE_ALIAS).append(".HAULAGE_CODE as \"haulageCode\",")
					// eff date end date
				.append(AIRCRAFT_TYPE_ALIAS).append(".EFF_DATE as \"effDate\",")
				.append(AIRCRAFT_TYPE_ALIAS).append(".END_DATE as \"endDate\",")
					// updated and others
				.append(AIRCRAFT_TYPE_ALIAS).append(".UPDATED_DATE as \"updatedDate\",")
				.append(AIRCRAFT_TYPE_ALIAS).append(".CREATED_DATE as \"createdDate\",")
				.append(AIRCRAFT_TYPE_ALIAS).append(".UPDATED_BY_USER_NAME as \"updatedByUserName\",")
				.append(AIRCRAFT_TYPE_ALIAS).append(".CREATED_BY_USER_NAME as \"createdByUserName\",")
				.append("'LOADER_AIRCRAFT_TYPE' as \"type\"")
				
				// Query Starts Here
				.append(" from ").append("AIRCRAFT_TYPE ").append(AIRCRAFT_TYPE_ALIAS)
				.append(",").append(HAULAGE_TYPE).append(" ").append(HAULAGE_TYPE_ALIAS)
			);
		
		// Adds al, pv or mc to FROM only when a filter needs them. Their join conditions come
		// later from getJoinedEffectiveDateFilterForChildren and generateProductOrModuleQry, so
		// the triggers in these helpers must stay in step or a condition will name an alias that
		// is not in FROM.
		if (treeFilterVO != null) {
			sql.append(getFromClauseForChildren(type, treeFilterVO));
		}
		sql.append(new StringBuilder(" where ")
		.append(AIRCRAFT_TYPE_ALIAS).append(".carrier_id = ")
		.append(sessionContext.getCarrierId() ).toString());
		
		// aircraft -- haulage
		sql.append(" and ").append(HAULAGE_TYPE_ALIAS).append(".HAULAGE_TYPE_ID(+) = ")
		.append(AIRCRAFT_TYPE_ALIAS).append(".HAULAGE_TYPE_ID ");
		
		
		// id must be non-null: toString on null throws NullPointerException before any SQL is
		// sent.
		sql.append(" and ").append(AIRCRAFT_TYPE_ALIAS).append(".AIRCRAFT_FAMILY_ID = ").append(id.toString());
		
		// aircraft types
		sql.append(getEndDateFilter(AIRCRAFT_TYPE_ALIAS));
		if (treeFilterVO != null) {

			// Links at to al once, together with al's own end-date filter, whenever any layout,
			// product or module filter is set; without that link al would be a cross join.
			sql.append(getJoinedEffectiveDateFilterForChildren("LOADER_AIRCRAFT_FAMILY", treeFilterVO));

			// The period picks the comparison on the layout effective date. From keeps dates on or
			// after the first date, and To keeps dates on or before it. Between applies both
			// bounds, and uses only the lower bound when the second date is null. Any other
			// period, or a null first date, adds no condition.
			if(treeFilterVO.getAircrfatLayoutfirstDate()!=null && treeFilterVO.getAircrfatLayoutPeriod()!=null && !treeFilterVO.getAircrfatLayoutPeriod().equals("") && treeFilterVO.getAircrfatLayoutPeriod().equals("From")){
	     		sql.append(" and "+AIRCRAFT_LAYOUT_ALIAS+".EFF_DATE >=" +"to_date('"+ simpleDateFormat.format(treeFilterVO.getAircrfatLayoutfirstDate())+"','yyyy/mm/dd')");	   
	     	}else if(treeFilterVO.getAircrfatLayoutfirstDate()!=null && treeFilterVO.getAircrfatLayoutPeriod()!=null && !treeFilterVO.getAircrfatLayoutPeriod().equals("") && treeFilterVO.getAircrfatLayoutPeriod().equals("To")){
	     		sql.append(" and "+AIRCRAFT_LAYOUT_ALIAS+".EFF_DATE <=" +"to_date('"+ simpleDateFormat.format(treeFilterVO.getAircrfatLayoutfirstDate())+"','yyyy/mm/dd')");	   
	     	}else if(treeFilterVO.getAircrfatLayoutfirstDate()!=null && treeFilterVO.getAircrfatLayoutPeriod()!=null && !treeFilterVO.getAircrfatLayoutPeriod().equals("") && treeFilterVO.getAircrfatLayoutPeriod().equals("Between")){
	     		sql.append(" and "+AIRCRAFT_LAYOUT_ALIAS+".EFF_DATE >=" +"to_date('"+ simpleDateFormat.format(treeFilterVO.getAircrfatLayoutfirstDate())+"','yyyy/mm/dd')");	   
             if(treeFilterVO.getAircrfatLayoutSecondDate()!=null){
                 sql.append(" and "+AIRCRAFT_LAYOUT_ALIAS+".EFF_DATE <=" +"to_date('"+ simpleDateFormat.format(treeFilterVO.getAircrfatLayoutSecondDate())+"','yyyy/mm/dd')");	
             }
            } 

	     	if(treeFilterVO.getAircraftLayoutCode()!=null && !treeFilterVO.getAircraftLayoutCode().equals("")){
	     		// The code's single quotes are doubled by escapeSqlLiteral, then the term is
	     		// upper-cased inside SQL and wrapped in % wildcards. For example, ab becomes LIKE
	     		// UPPER('%ab%'), which matches any stored layout code containing AB.
	     		sql.append(" and "+AIRCRAFT_LAYOUT_ALIAS+".AIRCRAFT_LAYOUT_CODE LIKE UPPER(\'%"+escapeSqlLiteral(treeFilterVO.getAircraftLayoutCode())+"%\')");
	     	}	     	 

	     	// Returns an empty string when no product or module filter is set; otherwise it
	     	// returns one parenthesised group that begins with and.
	     	sql.append(generateProductOrModuleQry(treeFilterVO, sessionContext.getCarrierId()));
		}
		
		// Only the first Sort naming a known property takes effect, because each branch appends
		// its ORDER BY and breaks. Each Sort must have a non-null property, since equals is called
		// on it.
		if(treeFilterVO!=null &&  treeFilterVO.getSortArray() != null && treeFilterVO.getSortArray().length > 0){
			for(Sort sort : treeFilterVO.getSortArray()){

				if(sort.getProperty().equals("aircraftTypeCode")){
					if(sort.isDesc()){
						sql.append(" order by "+AIRCRAFT_TYPE_ALIAS+".AIRCRAFT_TYPE_CODE desc");
						break;
					}else{
						sql.append(" order by "+AIRCRAFT_TYPE_ALIAS+".AIRCRAFT_TYPE_CODE asc");
						break;
					}
				}

				if(sort.getProperty().equals("aircraftTypeName")){
					if(sort.isDesc()){
						sql.append(" order by "+AIRCRAFT_TYPE_ALIAS+".AIRCRAFT_TYPE_NAME desc");
						break;
					}else{
						sql.append(" order by "+AIRCRAFT_TYPE_ALIAS+".AIRCRAFT_TYPE_NAME asc");
						break;
					}

				}
			}
		}
		
		// The boolean arguments are positional and differ from one tree level to the next; this
		// level sets the sixth, seventh and eighth.
		treeList = getTreeDAO().getTreeChildren(sql, false, false, false, false,
				false, true, true, true, false, false, false);
		return treeList;
	}

	/**
	 * Lists the layouts of the aircraft type whose id is given; parentObjectId is not read. The
	 * base table is al itself, filtered by AIRCRAFT_TYPE_ID, so
	 * getJoinedEffectiveDateFilterForChildren adds nothing for this type. getFromClauseForChildren
	 * adds at most pv and mc.
	 */
	public List<TreeVO> getTreeChildrenForAircraftType(
			SessionContext sessionContext, Long id, Long parentObjectId,
			TreeFilterVO treeFilterVO) throws GenericBusinessException {
		String type = "LOADER_AIRCRAFT_TYPE";
		List<TreeVO> treeList = null;
		
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy/MM/dd");
     	
		StringBuffer sql = new StringBuffer();
		sql.append(					
			    new StringBuilder("select distinct ").append(AIRCRAFT_LAYOUT_ALIAS).append(".AIRCRAFT_LAYOUT_ID  as \"id\",")
				.append(AIRCRAFT_LAYOUT_ALIAS).append(".AIRCRAFT_LAYOUT_CODE  as \"code\",")
				.append(AIRCRAFT_LAYOUT_ALIAS).append(".AIRCRAFT_LAYOUT_NAME  as \"name\",")
				.append(AIRCRAFT_LAYOUT_ALIAS).append(".AIRCRAFT_LAYOUT_DESC  as \"desc\",")
				.append(AIRCRAFT_LAYOUT_ALIAS).append(".VERSION_NO  as \"version\",")
					// eff date end date
				.append(AIRCRAFT_LAYOUT_ALIAS).append(".EFF_DATE as \"effDate\",")
				.append(AIRCRAFT_LAYOUT_ALIAS).append(".END_DATE as \"endDate\",")
					// updated and others
				.append(AIRCRAFT_LAYOUT_ALIAS).append(".UPDATED_DATE as \"updatedDate\",")
				.append(AIRCRAFT_LAYOUT_ALIAS).append(".CREATED_DATE as \"createdDate\",")
				.append(AIRCRAFT_LAYOUT_ALIAS).append(".UPDATED_BY_USER_NAME as \"updatedByUserName\",")
				.append(AIRCRAFT_LAYOUT_ALIAS).append(".CREATED_BY_USER_NAME as \"createdByUserName\",")
				.append("'LOADER_AIRCRAFT_LAYOUT' as \"type\"")
				
				// Query Starts Here
				.append(" from ").append(AIRCRAFT_LAYOUT).append(" ").append(AIRCRAFT_LAYOUT_ALIAS));
		
		// Only pv and mc can be added for this type, since al is already the base table.
		if (treeFilterVO != null) {
			sql.append(getFromClauseForChildren(type, treeFilterVO));
		}
		sql.append(new StringBuilder(" where ")
		.append(AIRCRAFT_LAYOUT_ALIAS).append(".carrier_id = ")
		.append(sessionContext.getCarrierId() ).toString());
		
		
		// Ties the layouts to the parent type; id must be non-null for the same reason as in the
		// family listing.
		sql.append(" and ").append(AIRCRAFT_LAYOUT_ALIAS).append(".AIRCRAFT_TYPE_ID = ").append(id.toString());
		
		// aircraft layout
		sql.append(getEndDateFilter(AIRCRAFT_LAYOUT_ALIAS));
		if (treeFilterVO != null) {

			sql.append(getJoinedEffectiveDateFilterForChildren("LOADER_AIRCRAFT_TYPE", treeFilterVO));
			
			// The layout date filters here read the base al rows directly, with no extra join
			// needed.
			if(treeFilterVO.getAircrfatLayoutfirstDate()!=null && treeFilterVO.getAircrfatLayoutPeriod()!=null && !treeFilterVO.getAircrfatLayoutPeriod().equals("") && treeFilterVO.getAircrfatLayoutPeriod().equals("From")){
	     		sql.append(" and "+AIRCRAFT_LAYOUT_ALIAS+".EFF_DATE >=" +"to_date('"+ simpleDateFormat.format(treeFilterVO.getAircrfatLayoutfirstDate())+"','yyyy/mm/dd')");	   
	     	}else if(treeFilterVO.getAircrfatLayoutfirstDate()!=null && treeFilterVO.getAircrfatLayoutPeriod()!=null && !treeFilterVO.getAircrfatLayoutPeriod().equals("") && treeFilterVO.getAircrfatLayoutPeriod().equals("To")){
	     		sql.append(" and "+AIRCRAFT_LAYOUT_ALIAS+".EFF_DATE <=" +"to_date('"+ simpleDateFormat.format(treeFilterVO.getAircrfatLayoutfirstDate())+"','yyyy/mm/dd')");	   
	     	}else if(treeFilterVO.getAircrfatLayoutfirstDate()!=null && treeFilterVO.getAircrfatLayoutPeriod()!=null && !treeFilterVO.getAircrfatLayoutPeriod().equals("") && treeFilterVO.getAircrfatLayoutPeriod().equals("Between")){
	     		sql.append(" and "+AIRCRAFT_LAYOUT_ALIAS+".EFF_DATE >=" +"to_date('"+ simpleDateFormat.format(treeFilterVO.getAircrfatLayoutfirstDate())+"','yyyy/mm/dd')");	   
             if(treeFilterVO.getAircrfatLayoutSecondDate()!=null){
                 sql.append(" and "+AIRCRAFT_LAYOUT_ALIAS+".EFF_DATE <=" +"to_date('"+ simpleDateFormat.format(treeFilterVO.getAircrfatLayoutSecondDate())+"','yyyy/mm/dd')");	
             }
            } 

	     	// A substring match on the layout code; quotes are doubled and the term is upper-cased
	     	// before the % wildcards apply.
	     	if(treeFilterVO.getAircraftLayoutCode()!=null && !treeFilterVO.getAircraftLayoutCode().equals("")){
	     		sql.append(" and "+AIRCRAFT_LAYOUT_ALIAS+".AIRCRAFT_LAYOUT_CODE LIKE UPPER(\'%"+escapeSqlLiteral(treeFilterVO.getAircraftLayoutCode())+"%\')");
	     	}
	     	
	     	// The product group ties pv to this al and the module group ties mc to it; they are
	     	// ORed, so a layout passes if either group matches.
	     	sql.append(generateProductOrModuleQry(treeFilterVO, sessionContext.getCarrierId()));
	     	
		}
		
		// Here every matching Sort adds a column: the first writes " order by ", later ones " , ",
		// in array order. aircraftFamilyCode matches all three branches, so one descending
		// aircraftFamilyCode Sort yields " order by al.AIRCRAFT_LAYOUT_CODE desc ,
		// UPPER(al.AIRCRAFT_LAYOUT_NAME )desc , al.VERSION_NO desc".
		if(treeFilterVO!=null &&  treeFilterVO.getSortArray() != null && treeFilterVO.getSortArray().length > 0){
			boolean orderByAdded = false;
			for(Sort sort : treeFilterVO.getSortArray()){

				if(sort.getProperty().equals("aircraftLayoutCode") || sort.getProperty().equals("aircraftFamilyCode")){
					if(sort.isDesc()){
						if(!orderByAdded){
							sql.append(" order by ");
							orderByAdded = true;
						}else{
							sql.append(" , ");
						}
						sql.append(AIRCRAFT_LAYOUT_ALIAS+".AIRCRAFT_LAYOUT_CODE desc");
						
					}else{
						if(!orderByAdded){
							sql.append(" order by ");
							orderByAdded = true;
						}else{
							sql.append(" , ");
						}
						sql.append(AIRCRAFT_LAYOUT_ALIAS+".AIRCRAFT_LAYOUT_CODE asc");
						
					}
				}
				
				if(sort.getProperty().equals("aircraftLayoutName") || sort.getProperty().equals("aircraftFamilyCode")){
					if(sort.isDesc()){
						if(!orderByAdded){
							sql.append(" order by ");
							orderByAdded = true;
						}else{
							sql.append(" , ");
						}
						// Names are compared upper-cased, so their order ignores letter case.
						sql.append("UPPER("+AIRCRAFT_LAYOUT_ALIAS+".AIRCRAFT_LAYOUT_NAME )desc");
						
					}else{
						if(!orderByAdded){
							sql.append(" order by ");
							orderByAdded = true;
						}else{
							sql.append(" , ");
						}
						sql.append("UPPER("+AIRCRAFT_LAYOUT_ALIAS+".AIRCRAFT_LAYOUT_NAME )asc");
						
					}	
				}
				if(sort.getProperty().equals("versionNo") || sort.getProperty().equals("aircraftFamilyCode")){
					if(sort.isDesc()){
						if(!orderByAdded){
							sql.append(" order by ");
							orderByAdded = true;
						}else{
							sql.append(" , ");
						}
						sql.append(AIRCRAFT_LAYOUT_ALIAS+".VERSION_NO desc");
						
					}else{
						if(!orderByAdded){
							sql.append(" order by ");
							orderByAdded = true;
						}else{
							sql.append(" , ");
						}
						sql.append(AIRCRAFT_LAYOUT_ALIAS+".VERSION_NO asc");
						
					}	
				}
			}
		}
		// Sets the first, sixth and eighth flags; getTreeForAircraftLayout, which also returns
		// layout rows, sets the first and sixth.
		treeList = treeDAO.getTreeChildren(sql, true, false, false, false,
				false, true, false, true, false, false, false);
		return treeList;
	}
	
	
	/**
	 * Lists the product libraries that have a version on the layout whose id is given, limited to
	 * libraries whose IS_SERVICE_DRIVEN equals isServiceDriven. treeType picks the node type
	 * written into each row. It also decides, through getFromClauseForChildren, whether ws and wst
	 * are joined for a status filter. The layout id is returned as the string column parentId, and
	 * parentObjectId is not read.
	 */
	public List<TreeVO> getTreeChildrenForStaticProducts(
			SessionContext sessionContext, Long id, Long parentObjectId,
			TreeFilterVO treeFilterVO, Long isServiceDriven, String treeType ) throws GenericBusinessException {
		String type = treeType;
		List<TreeVO> treeList = null;
	
		String nodeType = "";
		boolean conceptNameCodeRequired = false;  
		
		// equalsIgnoreCase maps either static tree type to its library node type, and any other
		// treeType leaves nodeType empty. getFromClauseForChildren compares the same value
		// case-sensitively.
		if(type.equalsIgnoreCase("LOADER_STATIC_PRODUCTS")){
			nodeType = "LOADER_PRODUCT_LIBRARY";
		}else if(type.equalsIgnoreCase("LOADER_STATIC_SDL_PRODUCTS")){
			nodeType = "LOADER_SDL_PRODUCT_LIBRARY";
		}  
		
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy/MM/dd");
		StringBuffer sql = new StringBuffer();
		// distinct works over all selected columns. These come from the library, its type and
		// category, the fixed layout, and the version's concept. A library with several versions
		// on this layout therefore yields one row per distinct concept, not one per version.
		sql.append(	
				new StringBuilder("select distinct ")
				// product library
				.append(PRODUCT_LIBRARY_ALIAS).append(".PRODUCT_LIBRARY_ID  as \"id\",")
				.append(PRODUCT_LIBRARY_ALIAS).append(".PRODUCT_CODE  as \"code\",")
				.append(PRODUCT_LIBRARY_ALIAS).append(".PRODUCT_NAME  as \"name\",")
				.append(PRODUCT_LIBRARY_ALIAS).append(".PRODUCT_DESC  as \"desc\",")
				.append(PRODUCT_TYPE_ALIAS).append(".PRODUCT_TYPE_CODE as \"productTypeCode\",")
				.append(PRODUCT_CATEGORY_ALIAS).append(".PRODUCT_CATEGORY_CODE as \"productCategoryCode\",")
				.append(AIRCRAFT_LAYOUT_ALIAS).append(".AIRCRAFT_LAYOUT_CODE as \"aircraftLayoutCode\",")
				.append(CONCEPT_ALIAS).append(".CONCEPT_CODE as \"conceptCode\",")
				.append(CONCEPT_ALIAS).append(".CONCEPT_NAME as \"conceptName\",")
					// updated and others
				.append(PRODUCT_LIBRARY_ALIAS).append(".UPDATED_DATE as \"updatedDate\",")
				.append(PRODUCT_LIBRARY_ALIAS).append(".CREATED_DATE as \"createdDate\",")
				.append(PRODUCT_LIBRARY_ALIAS).append(".UPDATED_BY_USER_NAME as \"updatedByUserName\",")
				.append(PRODUCT_LIBRARY_ALIAS).append(".CREATED_BY_USER_NAME as \"createdByUserName\",")
				.append("'").append(nodeType).append("'").append(" as \"type\"").append(",")
				.append("'").append(id.toString()).append("'").append(" as \"parentId\"")
				.append(" from ").append(PRODUCT_LIBRARY).append(" ").append(PRODUCT_LIBRARY_ALIAS).append(",")
				// product category
				.append(PRODUCT_CATEGORY).append(" ").append(PRODUCT_CATEGORY_ALIAS).append(",")
					// product type
				.append(PRODUCT_TYPE).append(" ").append(PRODUCT_TYPE_ALIAS).append(",")
					// aircraft layout
				.append(AIRCRAFT_LAYOUT).append(" ").append(AIRCRAFT_LAYOUT_ALIAS)
				);
		// pv and ct are always in FROM here, because the version-to-layout join below is
		// unconditional.
		sql.append(" ," + PRODUCT_VRSN + " " + PRODUCT_VRSN_ALIAS + "," + CONCEPT + " " + CONCEPT_ALIAS);
		// For the two static types this adds ws and wst when statuses are filtered; pv is already
		// listed above, so getFromClauseForChildren never adds it again for these types.
		if (treeFilterVO != null) {
			sql.append(getFromClauseForChildren(type, treeFilterVO));
		}
		
		// product
		sql.append(new StringBuilder(" where ")
		.append(PRODUCT_LIBRARY_ALIAS).append(".carrier_id = ")
		.append(sessionContext.getCarrierId() ).toString());

		// isServiceDriven is appended as text and later unboxed with longValue, so it must not be
		// null.
		sql.append(" and ")
		.append(PRODUCT_LIBRARY_ALIAS).append(".IS_SERVICE_DRIVEN = ")
		.append(isServiceDriven);

		// category : product -- category	
		sql.append(" and ").append(PRODUCT_CATEGORY_ALIAS)
		.append(".PRODUCT_CATEGORY_ID(+) = ")
		.append(PRODUCT_LIBRARY_ALIAS).append(".PRODUCT_CATEGORY_ID");
		
		// type : product = type
		sql.append(" and ").append(PRODUCT_TYPE_ALIAS)
		.append(".PRODUCT_TYPE_ID(+) = ")
		.append(PRODUCT_LIBRARY_ALIAS).append(".PRODUCT_TYPE_ID");	
		
		// product = product version : just product
		sql.append(" and ").append(PRODUCT_LIBRARY_ALIAS).append(".PRODUCT_LIBRARY_ID = ")
		.append(PRODUCT_VRSN_ALIAS).append(".PRODUCT_LIBRARY_ID");
		
		// product concept
		sql.append(" and ").append(CONCEPT_ALIAS).append(".CONCEPT_ID(+) = ")
		.append(PRODUCT_VRSN_ALIAS).append(".CONCEPT_ID");
		
		
		// Only a value of exactly 1 switches on the last DAO flag.
		if(isServiceDriven.longValue() == 1)
		{
			conceptNameCodeRequired = true;
		}
		// product --  layout
		sql.append(" and ").append(AIRCRAFT_LAYOUT_ALIAS).append(".AIRCRAFT_LAYOUT_ID = ")
		.append(PRODUCT_VRSN_ALIAS).append(".AIRCRAFT_LAYOUT_ID");
		
		// product version - layout
		sql.append(" and ").append(PRODUCT_VRSN_ALIAS).append(".AIRCRAFT_LAYOUT_ID = ")
		.append(id.toString());
		
		 // Both the library and the version must be unexpired: either open-ended or ending on or
		 // after the date from DateUtil.getDate().
		 sql.append(getEndDateFilter(PRODUCT_LIBRARY_ALIAS));
		 sql.append(getEndDateFilter(PRODUCT_VRSN_ALIAS));
		
		if (treeFilterVO != null) {
			
		
			if (treeFilterVO != null) {

				// The product date period filters the version's effective date, with the same
				// From, To and Between rules as the layout filters.
				if(treeFilterVO.getProductfirstDate()!=null && treeFilterVO.getProductPeriod()!=null && !treeFilterVO.getProductPeriod().equals("") && treeFilterVO.getProductPeriod().equals("From")){
					sql.append(" and "+PRODUCT_VRSN_ALIAS+".EFF_DATE >=" +"to_date('"+ simpleDateFormat.format(treeFilterVO.getProductfirstDate())+"','yyyy/mm/dd')");	   
				}else if(treeFilterVO.getProductfirstDate()!=null && treeFilterVO.getProductPeriod()!=null && !treeFilterVO.getProductPeriod().equals("") && treeFilterVO.getProductPeriod().equals("To")){
					sql.append(" and "+PRODUCT_VRSN_ALIAS+".EFF_DATE <=" +"to_date('"+ simpleDateFormat.format(treeFilterVO.getProductfirstDate())+"','yyyy/mm/dd')");	   
				}else if(treeFilterVO.getProductfirstDate()!=null && treeFilterVO.getProductPeriod()!=null && !treeFilterVO.getProductPeriod().equals("") && treeFilterVO.getProductPeriod().equals("Between")){
					sql.append(" and "+PRODUCT_VRSN_ALIAS+".EFF_DATE >=" +"to_date('"+ simpleDateFormat.format(treeFilterVO.getProductfirstDate())+"','yyyy/mm/dd')");	   
					if(treeFilterVO.getProductSecondDate()!=null){
						sql.append(" and "+PRODUCT_VRSN_ALIAS+".EFF_DATE <=" +"to_date('"+ simpleDateFormat.format(treeFilterVO.getProductSecondDate())+"','yyyy/mm/dd')");	
					}
				} 

				// Statuses join pv through ws to wst and are ORed. For codes A and B this appends
				// " and ( wst.WORKFLOW_STATUS_TYPE_CODE = 'A' or wst.WORKFLOW_STATUS_TYPE_CODE =
				// 'B' ) ". ws and wst resolve only because getFromClauseForChildren adds them for
				// the two static tree types.
				if(treeFilterVO.getProductStatusArray()!=null && treeFilterVO.getProductStatusArray().length > 0){
					
					sql.append(" and "+PRODUCT_VRSN_ALIAS+".PRODUCT_STATUS_ID = "+WORKFLOW_STATUS_ALIAS+".WORKFLOW_STATUS_ID");
					sql.append(" and "+WORKFLOW_STATUS_ALIAS+".PRESENT_WORKFLOW_STATUS_TYP_ID = "+WORKFLOW_STATUS_TYPE_ALIAS+".WORKFLOW_STATUS_TYPE_ID");
				
					sql.append(" and ( ");
					boolean firstTime = true;
					for (String status : treeFilterVO.getProductStatusArray()) {
						if(firstTime){
							sql.append(WORKFLOW_STATUS_TYPE_ALIAS+".WORKFLOW_STATUS_TYPE_CODE = '"+escapeSqlLiteral(status)+"'");
							firstTime = false;
						}else{
							sql.append(" or "+WORKFLOW_STATUS_TYPE_ALIAS+".WORKFLOW_STATUS_TYPE_CODE = '"+escapeSqlLiteral(status)+"'");
						}
					}

					sql.append(" ) ");					

				}

				// A non-empty productCodes list takes precedence, and the single productCode is
				// then ignored. Each listed code becomes a substring LIKE on the version's code,
				// and all of them are ORed inside one parenthesised group.
				if (treeFilterVO.getProductCodes() == null
						|| treeFilterVO.getProductCodes().size() < 1) {
					if (treeFilterVO.getProductCode() != null
							&& !treeFilterVO.getProductCode().equals("")) {
						sql.append(" and " + PRODUCT_VRSN_ALIAS
								+ ".PRODUCT_CODE LIKE UPPER(\'%"
								+ escapeSqlLiteral(treeFilterVO.getProductCode()) + "%\')");
					}
				} else {

					if (treeFilterVO.getProductCodes() != null
							&& treeFilterVO.getProductCodes().size() > 0) {

						sql.append(" and ( ");
						boolean firstTimeFlag = true;
						for (String code : treeFilterVO.getProductCodes()) {

							if (firstTimeFlag) {
								sql.append(PRODUCT_VRSN_ALIAS+".PRODUCT_CODE LIKE UPPER(\'%"+escapeSqlLiteral(code)+"%\')");
								firstTimeFlag = false;
							}else{
								sql.append(" or "+PRODUCT_VRSN_ALIAS+".PRODUCT_CODE LIKE UPPER(\'%"+escapeSqlLiteral(code)+"%\')");
							}

						}	
						sql.append(" ) ");
					}
				}
				if(treeFilterVO.getProductCategory() != null && treeFilterVO.getProductCategory()
						.getId() !=null){
					// The scalar subquery reads the category of the version's library; its PL
					// alias is local to the subquery. A category id that no library carries
					// removes every row.
					sql.append("  and (SELECT PRODUCT_CATEGORY_ID FROM PRODUCT_LIBRARY PL WHERE PL.PRODUCT_LIBRARY_ID="+PRODUCT_VRSN_ALIAS+".PRODUCT_LIBRARY_ID )="+treeFilterVO.getProductCategory().getId());
				}	     	
				
			}
		}

		// Only the first matching Sort is used. Because the productCode branch is checked first,
		// aircraftFamilyCode sorts by product code.
		if(treeFilterVO!=null && treeFilterVO.getSortArray() != null && treeFilterVO.getSortArray().length > 0){
			
			for(Sort sort : treeFilterVO.getSortArray()){

				if(sort.getProperty().equals("productCode") || sort.getProperty().equals("aircraftFamilyCode")){
					if(sort.isDesc()){
						sql.append(" order by "+PRODUCT_LIBRARY_ALIAS+".PRODUCT_CODE desc");
						break;
					}else{
						sql.append(" order by "+PRODUCT_LIBRARY_ALIAS+".PRODUCT_CODE asc");
						break;
					}
				}

				if(sort.getProperty().equals("productName") || sort.getProperty().equals("aircraftFamilyCode")){
					if(sort.isDesc()){
						sql.append(" order by  UPPER("+PRODUCT_LIBRARY_ALIAS+".PRODUCT_NAME ) desc");
						break;
					}else{
						sql.append(" order by  UPPER("+PRODUCT_LIBRARY_ALIAS+".PRODUCT_NAME ) asc");
						break;
					}
				}
			}
		}
		// conceptNameCodeRequired fills the last flag, so only service-driven listings switch it
		// on.
		treeList = treeDAO.getTreeChildren(sql, false, false, false, false, false, true, false, false, true, true, conceptNameCodeRequired);
		return treeList;
	}

	/**
	 * Lists the versions of library id on layout parentObjectId, one row per version and module
	 * pair. MODULE m is an inner join on PRODUCT_VRSN_ID, so a version with no module row is left
	 * out, and a version with several modules appears once per module with its module id in
	 * entityId. Every table is listed in FROM directly, so no FROM helper is called, and both id
	 * and parentObjectId must be non-null.
	 */
	@SuppressWarnings("unused")
	public List<TreeVO> getTreeChildrenForProductlibrary(
			SessionContext sessionContext, Long id, Long parentObjectId,
			TreeFilterVO treeFilterVO, String type) throws GenericBusinessException {
		List<TreeVO> treeList = null;
		String nodeType = "";
		
		// type picks the node type of the returned rows; values other than the two library node
		// types leave it empty.
		if(type.equalsIgnoreCase("LOADER_SDL_PRODUCT_LIBRARY")){
			nodeType = "LOADER_SDL_PRODUCTS";
		}else if(type.equalsIgnoreCase("LOADER_PRODUCT_LIBRARY")){
			nodeType = "LOADER_PRODUCTS";
		} 
		
		 SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy/MM/dd");
		StringBuffer sql = new StringBuffer();
		sql.append(	
				new StringBuilder("select distinct ")
				// product version
				.append(PRODUCT_VRSN_ALIAS).append(".PRODUCT_VRSN_ID  as \"id\",")
				.append(PRODUCT_VRSN_ALIAS).append(".PRODUCT_CODE  as \"code\",")
				.append(PRODUCT_VRSN_ALIAS).append(".PRODUCT_NAME  as \"name\",")
				.append(PRODUCT_VRSN_ALIAS).append(".PRODUCT_DESC  as \"desc\",")
				.append(PRODUCT_VRSN_ALIAS).append(".PRODUCT_VERSION_NO  as \"version\",")
				.append("'").append(nodeType).append("'").append(" as \"type\",")
				.append(WORKFLOW_STATUS_TYPE_ALIAS).append(".WORKFLOW_STATUS_TYPE_CODE").append(" as \"status\",")
				.append(MODULE_ALIAS).append(".MODULE_ID").append(" as \"entityId\",")
				.append(PRODUCT_TYPE_ALIAS).append(".PRODUCT_TYPE_CODE as \"productTypeCode\",")
				.append(AIRCRAFT_LAYOUT_ALIAS).append(".AIRCRAFT_LAYOUT_CODE as \"aircraftLayoutCode\",")
				.append(CONCEPT_ALIAS).append(".CONCEPT_CODE as \"conceptCode\",")
				.append(CONCEPT_ALIAS).append(".CONCEPT_NAME as \"conceptName\",")
				// category
				.append(PRODUCT_CATEGORY_ALIAS).append(".PRODUCT_CATEGORY_CODE AS \"productCategoryCode\",")
					// last build
				.append(PRODUCT_VRSN_ALIAS).append(".IS_CHANGED  as \"isChanged\",")
				.append(PRODUCT_VRSN_ALIAS).append(".BUILD_DATE  as \"buildDate\",")
				.append(PRODUCT_VRSN_ALIAS).append(".LAST_BUILD_STATUS  as \"lastBuildStatus\",")
				.append(PRODUCT_VRSN_ALIAS).append(".BUILD_NUMBER  as \"buildNumber\",")
				// publish
				.append(PRODUCT_VRSN_ALIAS).append(".PUBLISHED_VERSION_NO as \"publishedVersionNo\",")
				.append(PRODUCT_VRSN_ALIAS).append(".PUBLISH_DATE as \"publishDate\",")
				.append(PRODUCT_VRSN_ALIAS).append(".WEIGHT as \"weight\",")
				// notes
				.append(PRODUCT_VRSN_ALIAS).append(".HAS_PRODUCT_NOTES as \"hasProductNotes\",")
				.append(PRODUCT_VRSN_ALIAS).append(".HAS_CHANGE_NOTES as \"hasChangeNotes\",")
				// eff reason
				.append(PRODUCT_VRSN_ALIAS).append(".EFF_DATE  as \"effDate\",")
				.append(PRODUCT_VRSN_ALIAS).append(".END_DATE  as \"endDate\",")
				.append(PRODUCT_VRSN_ALIAS).append(".REASON  as \"reason\",")
				// updated and others
				.append(PRODUCT_VRSN_ALIAS).append(".UPDATED_DATE as \"updatedDate\",")
				.append(PRODUCT_VRSN_ALIAS).append(".CREATED_DATE as \"createdDate\",")
				.append(PRODUCT_VRSN_ALIAS).append(".UPDATED_BY_USER_NAME as \"updatedByUserName\",")
				.append(PRODUCT_VRSN_ALIAS).append(".CREATED_BY_USER_NAME as \"createdByUserName\"")
				
				.append(" from ").append(PRODUCT_VRSN).append(" ").append(PRODUCT_VRSN_ALIAS).append(",")
					// module
				.append(MODULE).append(" ").append(MODULE_ALIAS)
					
				);
		// Workflow status, status type, product type, library, category, concept and layout are
		// always in FROM here, so the filters below can name ws and wst without a helper adding
		// them.
		sql.append("," + WORKFLOW_STATUS + " " + WORKFLOW_STATUS_ALIAS);
		sql.append("," + WORKFLOW_STATUS_TYPE + " " + WORKFLOW_STATUS_TYPE_ALIAS);
		sql.append("," + PRODUCT_TYPE + " " + PRODUCT_TYPE_ALIAS);
		sql.append("," + PRODUCT_LIBRARY + " " + PRODUCT_LIBRARY_ALIAS);
		sql.append("," + PRODUCT_CATEGORY + " " + PRODUCT_CATEGORY_ALIAS);
		sql.append("," + CONCEPT + " " + CONCEPT_ALIAS + "," + AIRCRAFT_LAYOUT + " " + AIRCRAFT_LAYOUT_ALIAS);
		
		sql.append(new StringBuilder(" where ")
		.append(PRODUCT_VRSN_ALIAS).append(".carrier_id = ")
		.append(sessionContext.getCarrierId() ).toString());

		
		// Concept, product type and category are the only outer joins. Status, status type,
		// layout, library and module must all match for a version to be listed.
		sql.append(" and ").append(CONCEPT_ALIAS).append(".CONCEPT_ID(+) = ")
		.append(PRODUCT_VRSN_ALIAS).append(".CONCEPT_ID");
		
		// product version layout
		sql.append(" and ").append(AIRCRAFT_LAYOUT_ALIAS).append(".AIRCRAFT_LAYOUT_ID = ")
		.append(PRODUCT_VRSN_ALIAS).append(".AIRCRAFT_LAYOUT_ID");
		
		// A version appears only if its status row, and that row's present status type, both
		// exist.
		sql.append(" and ").append(PRODUCT_VRSN_ALIAS).append("."+"PRODUCT_STATUS_ID").append(" = ")
		.append(WORKFLOW_STATUS_ALIAS).append(".WORKFLOW_STATUS_ID");
		
		sql.append(" and ").append(WORKFLOW_STATUS_TYPE_ALIAS).append(".WORKFLOW_STATUS_TYPE_ID")
		.append(" = ").append(WORKFLOW_STATUS_ALIAS).append(".PRESENT_WORKFLOW_STATUS_TYP_ID");
		

		
		// product = version
		sql.append(" and ").append(PRODUCT_VRSN_ALIAS).append(".PRODUCT_LIBRARY_ID").append(" = ")
		.append(id.toString());
		
		// product version - layout
		sql.append(" and ").append(PRODUCT_VRSN_ALIAS).append(".AIRCRAFT_LAYOUT_ID").append(" = ")
		.append(parentObjectId.toString());
		
		
		// product version - module
		sql.append(" and ").append(PRODUCT_VRSN_ALIAS).append(".PRODUCT_VRSN_ID = ")
		.append(MODULE_ALIAS).append(".PRODUCT_VRSN_ID");
		
		// product library - category		
		sql.append(" and ").append(PRODUCT_CATEGORY_ALIAS)
		.append(".PRODUCT_CATEGORY_ID(+) = ")
		.append(PRODUCT_LIBRARY_ALIAS).append(".PRODUCT_CATEGORY_ID");
		
		// product library -- type		
		sql.append(" and ").append(PRODUCT_TYPE_ALIAS)
		.append(".PRODUCT_TYPE_ID(+) = ")
		.append(PRODUCT_LIBRARY_ALIAS).append(".PRODUCT_TYPE_ID");
		
		// Pins pl to the same library id, so the category and type outer joins have a single
		// library row to read from.
		sql.append(" and ").append(PRODUCT_LIBRARY_ALIAS).append(".PRODUCT_LIBRARY_ID").append(" = ")
		.append(id.toString());
		
		
		// Only the version's end date is checked at this level, not the library's.
		sql.append(getEndDateFilter(PRODUCT_VRSN_ALIAS));
		
		if (treeFilterVO != null) {
			// product

			if (treeFilterVO != null) {

				// The From, To and Between rules of the other date filters apply here to the
				// version's effective date.
				if(treeFilterVO.getProductfirstDate()!=null && treeFilterVO.getProductPeriod()!=null && !treeFilterVO.getProductPeriod().equals("") && treeFilterVO.getProductPeriod().equals("From")){
					sql.append(" and "+PRODUCT_VRSN_ALIAS+".EFF_DATE >=" +"to_date('"+ simpleDateFormat.format(treeFilterVO.getProductfirstDate())+"','yyyy/mm/dd')");	   
				}else if(treeFilterVO.getProductfirstDate()!=null && treeFilterVO.getProductPeriod()!=null && !treeFilterVO.getProductPeriod().equals("") && treeFilterVO.getProductPeriod().equals("To")){
					sql.append(" and "+PRODUCT_VRSN_ALIAS+".EFF_DATE <=" +"to_date('"+ simpleDateFormat.format(treeFilterVO.getProductfirstDate())+"','yyyy/mm/dd')");	   
				}else if(treeFilterVO.getProductfirstDate()!=null && treeFilterVO.getProductPeriod()!=null && !treeFilterVO.getProductPeriod().equals("") && treeFilterVO.getProductPeriod().equals("Between")){
					sql.append(" and "+PRODUCT_VRSN_ALIAS+".EFF_DATE >=" +"to_date('"+ simpleDateFormat.format(treeFilterVO.getProductfirstDate())+"','yyyy/mm/dd')");	   
					if(treeFilterVO.getProductSecondDate()!=null){
						sql.append(" and "+PRODUCT_VRSN_ALIAS+".EFF_DATE <=" +"to_date('"+ simpleDateFormat.format(treeFilterVO.getProductSecondDate())+"','yyyy/mm/dd')");	
					}
				} 

				// ws is already joined to pv in the base WHERE, and wst to ws; this filter ORs the
				// requested status type codes against wst.
				if(treeFilterVO.getProductStatusArray()!=null && treeFilterVO.getProductStatusArray().length > 0){

					sql.append(" and "+PRODUCT_VRSN_ALIAS+".PRODUCT_STATUS_ID = "+WORKFLOW_STATUS_ALIAS+".WORKFLOW_STATUS_ID");

					sql.append(" and ( ");
					boolean firstTime = true;
					for (String status : treeFilterVO.getProductStatusArray()) {
						if(firstTime){
							sql.append(WORKFLOW_STATUS_TYPE_ALIAS+".WORKFLOW_STATUS_TYPE_CODE = '"+escapeSqlLiteral(status)+"'");
							firstTime = false;
						}else{
							sql.append(" or "+WORKFLOW_STATUS_TYPE_ALIAS+".WORKFLOW_STATUS_TYPE_CODE = '"+escapeSqlLiteral(status)+"'");
						}
					}

					sql.append(" ) ");					

				}

				// As in the static listing, a non-empty productCodes list overrides the single
				// productCode.
				if (treeFilterVO.getProductCodes() == null
						|| treeFilterVO.getProductCodes().size() < 1) {
					if (treeFilterVO.getProductCode() != null
							&& !treeFilterVO.getProductCode().equals("")) {
						sql.append(" and " + PRODUCT_VRSN_ALIAS	+ ".PRODUCT_CODE LIKE UPPER(\'%"	+ escapeSqlLiteral(treeFilterVO.getProductCode()) + "%\')");
					}
				} else {

					if (treeFilterVO.getProductCodes() != null
							&& treeFilterVO.getProductCodes().size() > 0) {

						sql.append(" and ( ");
						boolean firstTimeFlag = true;
						for (String code : treeFilterVO.getProductCodes()) {

							if (firstTimeFlag) {
								sql.append(PRODUCT_VRSN_ALIAS+".PRODUCT_CODE LIKE UPPER(\'%"+escapeSqlLiteral(code)+"%\')");
								firstTimeFlag = false;
							}else{
								sql.append(" or "+PRODUCT_VRSN_ALIAS+".PRODUCT_CODE LIKE UPPER(\'%"+escapeSqlLiteral(code)+"%\')");
							}

						}	
						sql.append(" ) ");
					}
				}	     	

			}
		}

		// Builds a multi-column ORDER BY in Sort array order. Properties other than productCode,
		// productName and productVersionNo are ignored, and an array with none of them leaves the
		// order unset.
		if(treeFilterVO!=null &&  treeFilterVO.getSortArray() != null && treeFilterVO.getSortArray().length > 0){
			boolean orderByAdded = false;
			for(Sort sort : treeFilterVO.getSortArray()){

				if(sort.getProperty().equals("productCode")){
					if(sort.isDesc()){
						if(!orderByAdded){
							sql.append(" order by ");
							orderByAdded = true;
						}else{
							sql.append(" , ");
						}
						sql.append(PRODUCT_VRSN_ALIAS+".PRODUCT_CODE desc");
						
					}else{
						if(!orderByAdded){
							sql.append(" order by ");
							orderByAdded = true;
						}else{
							sql.append(" , ");
						}
						sql.append(PRODUCT_VRSN_ALIAS+".PRODUCT_CODE asc");
						
					}
				}

				if(sort.getProperty().equals("productName")){
					if(sort.isDesc()){
						if(!orderByAdded){
							sql.append(" order by ");
							orderByAdded = true;
						}else{
							sql.append(" , ");
						}
						sql.append("UPPER("+PRODUCT_VRSN_ALIAS+".PRODUCT_NAME )desc");
						
					}else{
						if(!orderByAdded){
							sql.append(" order by ");
							orderByAdded = true;
						}else{
							sql.append(" , ");
						}
						sql.append("UPPER("+PRODUCT_VRSN_ALIAS+".PRODUCT_NAME )asc");
						
					}	
				}
				if(sort.getProperty().equals("productVersionNo")){
					if(sort.isDesc()){
						if(!orderByAdded){
							sql.append(" order by ");
							orderByAdded = true;
						}else{
							sql.append(" , ");
						}
						sql.append(PRODUCT_VRSN_ALIAS+".PRODUCT_VERSION_NO desc");
						
					}else{
						if(!orderByAdded){
							sql.append(" order by ");
							orderByAdded = true;
						}else{
							sql.append(" , ");
						}
						sql.append(PRODUCT_VRSN_ALIAS+".PRODUCT_VERSION_NO asc");
						
					}	
				}
			}
		}
		// Every flag is true at this level. It is also the only level whose select list carries
		// build, publish, weight and note columns.
		treeList =  treeDAO.getTreeChildren(sql, true, true, true, true, true, true,
				true, true, true, true, true, true);
		return treeList;
	}

	/**
	 * Lists the carrier's root aircraft families that pass every filter. Layout, product and
	 * module filters need at and al: getFromClauseForTree adds them, and
	 * getJoinedEffectiveDateFilterForTree links af to at and at to al. Product and module
	 * conditions at this level come only from generateProductOrModuleQry, and statuses are matched
	 * there through a correlated IN subquery.
	 */
	public List<TreeVO> getTreeForAircraftFamily(
			SessionContext sessionContext, TreeFilterVO treeFilterVO)
			throws GenericBusinessException {
		
		String type = "LOADER_AIRCRAFT_FAMILY";
		
		List<TreeVO> treeList = null;
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy/MM/dd");
		
		StringBuffer sql = new StringBuffer();
		sql.append(					
			    new StringBuilder("select distinct ")
				// aircraft families
				.append(AIRCRAFT_FAMILY_ALIAS).append(".AIRCRAFT_FAMILY_ID  as \"id\",")
				.append(AIRCRAFT_FAMILY_ALIAS).append(".AIRCRAFT_FAMILY_CODE  as \"code\",")
				.append(AIRCRAFT_FAMILY_ALIAS).append(".AIRCRAFT_FAMILY_NAME  as \"name\",")
				.append(AIRCRAFT_FAMILY_ALIAS).append(".AIRCRAFT_FAMILY_DESC  as \"desc\",")
				.append("'LOADER_AIRCRAFT_FAMILY' as \"type\",")
				.append(AIRCRAFT_FAMILY_ALIAS).append(".UPDATED_DATE as \"updatedDate\",")
				.append(AIRCRAFT_FAMILY_ALIAS).append(".CREATED_DATE as \"createdDate\",")
				.append(AIRCRAFT_FAMILY_ALIAS).append(".UPDATED_BY_USER_NAME as \"updatedByUserName\",")
				.append(AIRCRAFT_FAMILY_ALIAS).append(".CREATED_BY_USER_NAME as \"createdByUserName\" ")
				.append("from ").append(AIRCRAFT_FAMILY).append(" ").append(AIRCRAFT_FAMILY_ALIAS)
			
				);
		// With no filter set this adds nothing, and the query reads af alone.
		if (treeFilterVO != null) {
			sql.append(getFromClauseForTree(type, treeFilterVO));
		}
		
		sql.append(new StringBuilder(" where ")
		.append(AIRCRAFT_FAMILY_ALIAS).append(".carrier_id = ")
		.append(sessionContext.getCarrierId() ).toString());
		
		// Families themselves must be open-ended or end on or after the DateUtil date.
		sql.append(getEndDateFilter(AIRCRAFT_FAMILY_ALIAS));
		if (treeFilterVO != null) {
			sql.append(getJoinedEffectiveDateFilterForTree(type, treeFilterVO));
			
			// These layout conditions name al, which is in FROM only because getFromClauseForTree
			// added it when the layout first date is set.
			if(treeFilterVO.getAircrfatLayoutfirstDate()!=null && treeFilterVO.getAircrfatLayoutPeriod()!=null && !treeFilterVO.getAircrfatLayoutPeriod().equals("") && treeFilterVO.getAircrfatLayoutPeriod().equals("From")){
	     		sql.append(" and "+AIRCRAFT_LAYOUT_ALIAS+".EFF_DATE >=" +"to_date('"+ simpleDateFormat.format(treeFilterVO.getAircrfatLayoutfirstDate())+"','yyyy/mm/dd')");	   
	     	}
	     	else if(treeFilterVO.getAircrfatLayoutfirstDate()!=null && treeFilterVO.getAircrfatLayoutPeriod()!=null && !treeFilterVO.getAircrfatLayoutPeriod().equals("") && treeFilterVO.getAircrfatLayoutPeriod().equals("To")){
	     		sql.append(" and "+AIRCRAFT_LAYOUT_ALIAS+".EFF_DATE <=" +"to_date('"+ simpleDateFormat.format(treeFilterVO.getAircrfatLayoutfirstDate())+"','yyyy/mm/dd')");	   
	     	}else if(treeFilterVO.getAircrfatLayoutfirstDate()!=null && treeFilterVO.getAircrfatLayoutPeriod()!=null && !treeFilterVO.getAircrfatLayoutPeriod().equals("") && treeFilterVO.getAircrfatLayoutPeriod().equals("Between")){
	     		sql.append(" and "+AIRCRAFT_LAYOUT_ALIAS+".EFF_DATE >=" +"to_date('"+ simpleDateFormat.format(treeFilterVO.getAircrfatLayoutfirstDate())+"','yyyy/mm/dd')");	   
             if(treeFilterVO.getAircrfatLayoutSecondDate()!=null){
                 sql.append(" and "+AIRCRAFT_LAYOUT_ALIAS+".EFF_DATE <=" +"to_date('"+ simpleDateFormat.format(treeFilterVO.getAircrfatLayoutSecondDate())+"','yyyy/mm/dd')");	
             }
            } 
	     	if(treeFilterVO.getAircraftLayoutCode()!=null && !treeFilterVO.getAircraftLayoutCode().equals("")){
	     		sql.append(" and "+AIRCRAFT_LAYOUT_ALIAS+".AIRCRAFT_LAYOUT_CODE LIKE UPPER(\'%"+escapeSqlLiteral(treeFilterVO.getAircraftLayoutCode())+"%\')");
	     	}	 
			
	     	// The family tree has no direct product filters after this group, unlike the type and
	     	// layout trees.
	     	sql.append(generateProductOrModuleQry(treeFilterVO, sessionContext.getCarrierId()));
		}
		
		
		// Only the first matching Sort applies; the name branch sorts upper-cased so letter case
		// is ignored.
		if(treeFilterVO!=null && treeFilterVO.getSortArray() != null && treeFilterVO.getSortArray().length > 0){
			for(Sort sort : treeFilterVO.getSortArray()){

				if(sort.getProperty().equals("aircraftFamilyCode")){
					if(sort.isDesc()){
						sql.append(" order by "+AIRCRAFT_FAMILY_ALIAS+".AIRCRAFT_FAMILY_CODE desc");
						break;
					}else{
						sql.append(" order by "+AIRCRAFT_FAMILY_ALIAS+".AIRCRAFT_FAMILY_CODE asc");
						break;
					}
				}

				if(sort.getProperty().equals("aircraftFamilyName")){
					if(sort.isDesc()){
						sql.append(" order by  UPPER ("+AIRCRAFT_FAMILY_ALIAS+".AIRCRAFT_FAMILY_NAME ) desc");
						break;
					}else{
						sql.append(" order by  UPPER ("+AIRCRAFT_FAMILY_ALIAS+".AIRCRAFT_FAMILY_NAME  )asc");
						break;
					}
				}
			}
		}	
		// Sets only the sixth flag, as the aircraft-type root query does.
		treeList = getTreeDAO().getTreeChildren(sql, false, false, false, false,false, true, false, false, false, false, false);
		return treeList;
	}
	
	/**
	 * Joins the product and module conditions into one clause with or: " and (" + product group +
	 * " or " + module group + ")". Either group may appear alone, and with neither it returns an
	 * empty string. The product trigger tests productCode, productfirstDate, statuses and category
	 * but not productCodes, so a productCodes list alone adds no product group. With both groups
	 * for carrier 7 the clause starts " and ((pv.carrier_id = 7 AND" and later contains " or
	 * (mc.carrier_id = 7 AND".
	 */
	private String generateProductOrModuleQry(TreeFilterVO treeFilterVO, Long carrierId) {
		// Records whether " and (" has been written. That decides both the joiner used before the
		// module group and whether a closing parenthesis is needed.
		Boolean isAndAdded = false;

		StringBuffer sql = new StringBuffer();
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy/MM/dd");
		if ((treeFilterVO.getProductCode()!= null && !treeFilterVO.getProductCode().equals("")) 
				|| ( treeFilterVO.getProductfirstDate() != null) 
				|| (treeFilterVO.getProductStatusArray()!=null && treeFilterVO.getProductStatusArray().length > 0)
				|| (treeFilterVO.getProductCategory() != null && treeFilterVO.getProductCategory().getId() !=null ) ) {
			
			sql.append(" and (");
			isAndAdded = true;

			sql.append(generateProductRelatedQry(treeFilterVO, carrierId));
		} 

		// getModuleCodes() is a collection, since size() and a String loop are used on it
		// elsewhere. An empty list adds no module group.
		if (treeFilterVO.getModuleCodes()!= null && treeFilterVO.getModuleCodes().size() > 0) {
			// When a product group is already open, the module group is joined by or, so a row
			// passes if either group matches.
			if (isAndAdded) {
				sql.append(" or ");
			}else{
				isAndAdded = true;
				sql.append(" and (");
			}
			sql.append(generateModuleRelatedQry(treeFilterVO, carrierId));
		}

		// Closes the outer parenthesis only if one was opened, so an empty result stays empty.
		if(isAndAdded){
			sql.append(")");
		}
		return sql.toString();
	}

	
	/**
	 * Returns one parenthesised group that ties pv to al for the carrier, keeps pv unexpired and
	 * ANDs every product filter that is set. It relies on the caller's FROM holding pv and al, and
	 * also mc when module codes are set, because it then links mc to pv.
	 */
	private String generateProductRelatedQry(TreeFilterVO treeFilterVO,
			Long carrierId) {
		StringBuffer sql = new StringBuffer();
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy/MM/dd");
		sql.append("(");
		
			sql.append( new StringBuilder(PRODUCT_VRSN_ALIAS).append(".carrier_id = ")
					.append(carrierId ).toString());
			
			sql.append(" AND "+AIRCRAFT_LAYOUT_ALIAS+".AIRCRAFT_LAYOUT_ID = "+PRODUCT_VRSN_ALIAS+".AIRCRAFT_LAYOUT_ID");
			sql.append(getEndDateFilter(PRODUCT_VRSN_ALIAS));
			// With module codes also set, the product group needs an mc row attached to this
			// version, while the module group needs an mc row with no version. Because the groups
			// are ORed, either kind of mc row lets the row through.
			if(treeFilterVO.getModuleCodes()!=null && treeFilterVO.getModuleCodes().size()>0){
				sql.append(" and "+MODULE_CODES+".product_vrsn_id = "+PRODUCT_VRSN_ALIAS+".product_vrsn_id");
			}

			// The version's effective date is filtered by the period, as in the query methods:
			// From, To, or Between with an optional upper bound.
			if(treeFilterVO.getProductfirstDate()!=null && treeFilterVO.getProductPeriod()!=null && !treeFilterVO.getProductPeriod().equals("") && treeFilterVO.getProductPeriod().equals("From")){
				sql.append(" and "+PRODUCT_VRSN_ALIAS+".EFF_DATE >=" +"to_date('"+ simpleDateFormat.format(treeFilterVO.getProductfirstDate())+"','yyyy/mm/dd')");	   
			}
			else if(treeFilterVO.getProductfirstDate()!=null && treeFilterVO.getProductPeriod()!=null && !treeFilterVO.getProductPeriod().equals("") && treeFilterVO.getProductPeriod().equals("To")){
				sql.append(" and "+PRODUCT_VRSN_ALIAS+".EFF_DATE <=" +"to_date('"+ simpleDateFormat.format(treeFilterVO.getProductfirstDate())+"','yyyy/mm/dd')");	   
			}else if(treeFilterVO.getProductfirstDate()!=null && treeFilterVO.getProductPeriod()!=null && !treeFilterVO.getProductPeriod().equals("") && treeFilterVO.getProductPeriod().equals("Between")){
				sql.append(" and "+PRODUCT_VRSN_ALIAS+".EFF_DATE >=" +"to_date('"+ simpleDateFormat.format(treeFilterVO.getProductfirstDate())+"','yyyy/mm/dd')");	  
				if(treeFilterVO.getProductSecondDate()!=null){
					sql.append(" and "+PRODUCT_VRSN_ALIAS+".EFF_DATE <=" +"to_date('"+ simpleDateFormat.format(treeFilterVO.getProductSecondDate())+"','yyyy/mm/dd')");	
				}
			}

			// Statuses are resolved through an IN subquery, so the outer FROM needs no ws or wst
			// entry. The subquery's own ws and wst aliases shadow any that the outer query adds.
			if(treeFilterVO.getProductStatusArray()!=null && treeFilterVO.getProductStatusArray().length >= 1){
				sql.append(" and "+PRODUCT_VRSN_ALIAS+".PRODUCT_STATUS_ID IN  ");
				sql.append(getWorkFlowStatusQuery(treeFilterVO.getProductStatusArray()));
			}

			// The productCodes list overrides the single code, but this group is only emitted when
			// one of the trigger filters in generateProductOrModuleQry is set.
			if(treeFilterVO.getProductCodes()==null || treeFilterVO.getProductCodes().size() < 1){
				if(treeFilterVO.getProductCode()!=null && !treeFilterVO.getProductCode().equals("")){
					sql.append(" and "+PRODUCT_VRSN_ALIAS+".PRODUCT_CODE LIKE UPPER(\'%"+escapeSqlLiteral(treeFilterVO.getProductCode())+"%\')");
				}	
			}else{
				

				if(treeFilterVO.getProductCodes() != null && treeFilterVO.getProductCodes().size() > 0){

					sql.append(" and ( ");
					boolean firstTimeFlag = true;
					for (String code : treeFilterVO.getProductCodes()) {

						if(firstTimeFlag){
							sql.append(PRODUCT_VRSN_ALIAS+".PRODUCT_CODE LIKE UPPER(\'%"+escapeSqlLiteral(code)+"%\')");
							firstTimeFlag = false;
						}else{
							sql.append(" or "+PRODUCT_VRSN_ALIAS+".PRODUCT_CODE LIKE UPPER(\'%"+escapeSqlLiteral(code)+"%\')");
						}
					}						 
					sql.append(" ) ");
				}
			}
			if(treeFilterVO.getProductCategory()!=null && treeFilterVO.getProductCategory()
					.getId() !=null){
				// The version's category is looked up through its library in a scalar subquery, so
				// no library table is needed in the outer FROM.
				sql.append("  and (SELECT PRODUCT_CATEGORY_ID FROM PRODUCT_LIBRARY PL WHERE PL.PRODUCT_LIBRARY_ID="+PRODUCT_VRSN_ALIAS+".PRODUCT_LIBRARY_ID )="+treeFilterVO.getProductCategory().getId());
			}
		// Closes the group opened at the start, so the caller can OR it with the module group as
		// one term.
		sql.append(")");
		return sql.toString();
	}

	/**
	 * Returns the module group: an mc row of the carrier on layout al, unexpired, whose
	 * MODULE_CODE contains any given code and whose PRODUCT_VRSN_ID is null. For codes x and y the
	 * code part reads " and ( mc.MODULE_CODE LIKE UPPER('%x%') or mc.MODULE_CODE LIKE UPPER('%y%')
	 * ) and (mc.PRODUCT_VRSN_ID IS NULL)".
	 */
	private String generateModuleRelatedQry(TreeFilterVO treeFilterVO,
			Long carrierId) {
		StringBuffer sql = new StringBuffer();

		 SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy/MM/dd");
		sql.append("(");

			sql.append( new StringBuilder(MODULE_CODES).append(".carrier_id = ")
					.append(carrierId ).toString());
			
			sql.append(" AND "+AIRCRAFT_LAYOUT_ALIAS+".AIRCRAFT_LAYOUT_ID = "+MODULE_CODES+".AIRCRAFT_LAYOUT_ID");
			sql.append(getEndDateFilter(MODULE_CODES));

			// Always true when called from generateProductOrModuleQry, which checks the same
			// condition before calling.
			if(treeFilterVO.getModuleCodes()!=null && treeFilterVO.getModuleCodes().size() > 0 ){

				sql.append(" and ( ");
				boolean firstTimeFlag = true;
				for (String code : treeFilterVO.getModuleCodes()) {

					if(firstTimeFlag){
						sql.append(MODULE_CODES+".MODULE_CODE LIKE UPPER(\'%"+escapeSqlLiteral(code)+"%\')");
						firstTimeFlag = false;
					}else{
						sql.append(" or "+MODULE_CODES+".MODULE_CODE LIKE UPPER(\'%"+escapeSqlLiteral(code)+"%\')");
					}
				}						 
				sql.append(" ) ");
				// Restricts module matches to modules that are not attached to any product
				// version.
				sql.append("and ("+MODULE_CODES+".PRODUCT_VRSN_ID IS NULL)");

			}
		sql.append(")");
		return sql.toString();
	}

	/**
	 * Returns the comma-prefixed tables that root tree queries need beyond their base table.
	 * Layout filters add at and al for a family tree, and al for a type tree. Product filters add
	 * pv, plus ws and wst when statuses are set on a non-family tree, and module codes add MODULE
	 * as mc. The two flags stop at and al being listed twice. A family tree with a layout code and
	 * module codes gives " ,AIRCRAFT_TYPE at ,AIRCRAFT_LAYOUT al ,MODULE mc".
	 */
	@SuppressWarnings("unused")
	private Object getFromClauseForTree(String type, TreeFilterVO treeFilterVO) {

		StringBuffer fromClause = new StringBuffer();
		boolean aircraftTypeAdded = false;
		boolean aircraftLayoutAdded = false;
		// The layout trigger is the layout first date or a non-empty layout code; the period alone
		// does not count, since the date filters need a first date anyway.
		if ((type.equals("LOADER_AIRCRAFT_FAMILY") || type.equals("LOADER_AIRCRAFT_TYPE")) && (
				treeFilterVO.getAircrfatLayoutfirstDate() != null	
				|| (treeFilterVO.getAircraftLayoutCode()!= null && !treeFilterVO.getAircraftLayoutCode().equals(""))
		)) {
			if (type.equals("LOADER_AIRCRAFT_FAMILY")) {
				fromClause.append(" ," + AIRCRAFT_TYPE + " " + AIRCRAFT_TYPE_ALIAS);
				aircraftTypeAdded = true;
				fromClause.append(" ," + AIRCRAFT_LAYOUT + " " + AIRCRAFT_LAYOUT_ALIAS);
				aircraftLayoutAdded = true;
			}
			if (type.equals("LOADER_AIRCRAFT_TYPE")) {
				fromClause.append(" ," + AIRCRAFT_LAYOUT + " " + AIRCRAFT_LAYOUT_ALIAS);
				aircraftLayoutAdded = true;
			}
		}

		// A layout tree already has al as its base table, so only pv, ws, wst and mc are ever
		// added for it.
		if ((type.equals("LOADER_AIRCRAFT_FAMILY") || type.equals("LOADER_AIRCRAFT_TYPE")
				|| type.equals("LOADER_AIRCRAFT_LAYOUT"))) {
			
			if((treeFilterVO.getProductCode()!= null && !treeFilterVO.getProductCode().equals( "")) 
					|| (treeFilterVO.getProductfirstDate() != null )
					|| ( treeFilterVO.getProductStatusArray()!=null && treeFilterVO.getProductStatusArray().length > 0) 
					|| (treeFilterVO.getProductCategory() != null && treeFilterVO.getProductCategory().getId() !=null )){

				if (type.equals("LOADER_AIRCRAFT_FAMILY") && !aircraftTypeAdded
						&& !aircraftLayoutAdded) {
					fromClause.append(" ," + AIRCRAFT_TYPE + " " + AIRCRAFT_TYPE_ALIAS);
					aircraftTypeAdded = true;
					fromClause.append(" ," + AIRCRAFT_LAYOUT + " " + AIRCRAFT_LAYOUT_ALIAS);
					aircraftLayoutAdded = true;
				}
				if (type.equals("LOADER_AIRCRAFT_TYPE") && !aircraftLayoutAdded) {
					fromClause.append(" ," + AIRCRAFT_LAYOUT + " " + AIRCRAFT_LAYOUT_ALIAS);
					aircraftLayoutAdded = true;
				}
				fromClause.append(" ," + PRODUCT_VRSN + " " + PRODUCT_VRSN_ALIAS);
				// The family tree matches statuses only through the correlated IN subquery in
				// generateProductRelatedQry, so it gets no ws or wst here. The type and layout
				// trees also write ws and wst conditions directly, and need both tables.
				if (!type.equals("LOADER_AIRCRAFT_FAMILY") && treeFilterVO.getProductStatusArray()!=null && treeFilterVO.getProductStatusArray().length > 0) {
					fromClause.append(" ," + WORKFLOW_STATUS + " " + WORKFLOW_STATUS_ALIAS);
					fromClause.append(" ," + WORKFLOW_STATUS_TYPE + " " + WORKFLOW_STATUS_TYPE_ALIAS);
				}
				
			}	
		}

		if ((type.equals("LOADER_AIRCRAFT_FAMILY") || type.equals("LOADER_AIRCRAFT_TYPE")
				|| type.equals("LOADER_AIRCRAFT_LAYOUT"))) {
			// mc is added for any of the three tree types once module codes are set;
			// generateModuleRelatedQry then links it to al.
			if(treeFilterVO.getModuleCodes()!= null && treeFilterVO.getModuleCodes().size() > 0){
				if (type.equals("LOADER_AIRCRAFT_FAMILY") && !aircraftTypeAdded
						&& !aircraftLayoutAdded) {
					fromClause.append(" ," + AIRCRAFT_TYPE + " " + AIRCRAFT_TYPE_ALIAS);
					aircraftTypeAdded = true;
					fromClause.append(" ," + AIRCRAFT_LAYOUT + " " + AIRCRAFT_LAYOUT_ALIAS);
					aircraftLayoutAdded = true;
				}

				if (type.equals("LOADER_AIRCRAFT_TYPE") && !aircraftLayoutAdded) {
					fromClause.append(" ," + AIRCRAFT_LAYOUT + " " + AIRCRAFT_LAYOUT_ALIAS);
					aircraftLayoutAdded = true;
				}
				fromClause.append(" ," + MODULE + " " + MODULE_CODES);
			}



		}
		return fromClause.toString();
	}

	/**
	 * Product filters are written directly here and also through generateProductOrModuleQry,
	 * which ties pv to al. They reference pv, which getFromClauseForTree adds when a product
	 * filter is set.
	 */
	public List<TreeVO> getTreeForAircraftType(SessionContext sessionContext,
			TreeFilterVO treeFilterVO) throws GenericBusinessException {		
		// Picks the type branches of getFromClauseForTree and getJoinedEffectiveDateFilterForTree,
		// which add al and link it to at.
		String type = "LOADER_AIRCRAFT_TYPE";
		List<TreeVO> treeList = null;
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy/MM/dd");
		
		StringBuffer sql = new StringBuffer();
		sql.append(					
			    new StringBuilder("select distinct ")
				// aircraft types
				.append(AIRCRAFT_TYPE_ALIAS).append(".AIRCRAFT_TYPE_ID  as \"id\",")
				.append(AIRCRAFT_TYPE_ALIAS).append(".AIRCRAFT_TYPE_CODE  as \"code\",")
				.append(AIRCRAFT_TYPE_ALIAS).append(".AIRCRAFT_TYPE_NAME  as \"name\",")
				.append(AIRCRAFT_TYPE_ALIAS).append(".AIRCRAFT_TYPE_DESC  as \"desc\",")
				.append("'LOADER_AIRCRAFT_TYPE' as \"type\",")
				.append(AIRCRAFT_TYPE_ALIAS).append(".UPDATED_DATE as \"updatedDate\",")
				.append(AIRCRAFT_TYPE_ALIAS).append(".CREATED_DATE as \"createdDate\",")
				.append(AIRCRAFT_TYPE_ALIAS).append(".UPDATED_BY_USER_NAME as \"updatedByUserName\",")
				.append(AIRCRAFT_TYPE_ALIAS).append(".CREATED_BY_USER_NAME as \"createdByUserName\" ")
				.append("from ").append(AIRCRAFT_TYPE).append(" ").append(AIRCRAFT_TYPE_ALIAS)
				);
		
		if (treeFilterVO != null) {
			sql.append(getFromClauseForTree(type, treeFilterVO));
		}
		
		sql.append(new StringBuilder(" where ")
		.append(AIRCRAFT_TYPE_ALIAS).append(".carrier_id = ")
		.append(sessionContext.getCarrierId() ).toString());
		// Types themselves must be open-ended or end on or after the DateUtil date.
		sql.append(getEndDateFilter(AIRCRAFT_TYPE_ALIAS));
		
		if (treeFilterVO != null) {
			sql.append(getJoinedEffectiveDateFilterForTree(type, treeFilterVO));
			// The ORed product-or-module group comes first. The direct product date, status and
			// code conditions below are ANDed on top of it, so when only product filters are set
			// both forms apply to pv.
			sql.append(generateProductOrModuleQry(treeFilterVO, sessionContext.getCarrierId()));
			// al is in FROM here because getFromClauseForTree adds it when the layout first date
			// or code is set.
			if(treeFilterVO.getAircrfatLayoutfirstDate()!=null && treeFilterVO.getAircrfatLayoutPeriod()!=null && !treeFilterVO.getAircrfatLayoutPeriod().equals("") && treeFilterVO.getAircrfatLayoutPeriod().equals("From")){
	     		sql.append(" and "+AIRCRAFT_LAYOUT_ALIAS+".EFF_DATE >=" +"to_date('"+ simpleDateFormat.format(treeFilterVO.getAircrfatLayoutfirstDate())+"','yyyy/mm/dd')");	   
	     	}
	     	else if(treeFilterVO.getAircrfatLayoutfirstDate()!=null && treeFilterVO.getAircrfatLayoutPeriod()!=null && !treeFilterVO.getAircrfatLayoutPeriod().equals("") && treeFilterVO.getAircrfatLayoutPeriod().equals("To")){
	     		sql.append(" and "+AIRCRAFT_LAYOUT_ALIAS+".EFF_DATE <=" +"to_date('"+ simpleDateFormat.format(treeFilterVO.getAircrfatLayoutfirstDate())+"','yyyy/mm/dd')");	   
	     	}else if(treeFilterVO.getAircrfatLayoutfirstDate()!=null && treeFilterVO.getAircrfatLayoutPeriod()!=null && !treeFilterVO.getAircrfatLayoutPeriod().equals("") && treeFilterVO.getAircrfatLayoutPeriod().equals("Between")){
	     		sql.append(" and "+AIRCRAFT_LAYOUT_ALIAS+".EFF_DATE >=" +"to_date('"+ simpleDateFormat.format(treeFilterVO.getAircrfatLayoutfirstDate())+"','yyyy/mm/dd')");	  
             if(treeFilterVO.getAircrfatLayoutSecondDate()!=null)
             {
                 sql.append(" and "+AIRCRAFT_LAYOUT_ALIAS+".EFF_DATE <=" +"to_date('"+ simpleDateFormat.format(treeFilterVO.getAircrfatLayoutSecondDate())+"','yyyy/mm/dd')");	
             }
            } 
	     	if(treeFilterVO.getAircraftLayoutCode()!=null && !treeFilterVO.getAircraftLayoutCode().equals("")){
	     		sql.append(" and "+AIRCRAFT_LAYOUT_ALIAS+".AIRCRAFT_LAYOUT_CODE LIKE UPPER(\'%"+escapeSqlLiteral(treeFilterVO.getAircraftLayoutCode())+"%\')");
	     	}	 
			
			
			if(treeFilterVO.getProductfirstDate()!=null && treeFilterVO.getProductPeriod()!=null && !treeFilterVO.getProductPeriod().equals("") && treeFilterVO.getProductPeriod().equals("From")){
				sql.append(" and "+PRODUCT_VRSN_ALIAS+".EFF_DATE >=" +"to_date('"+ simpleDateFormat.format(treeFilterVO.getProductfirstDate())+"','yyyy/mm/dd')");	   
			}else if(treeFilterVO.getProductfirstDate()!=null && treeFilterVO.getProductPeriod()!=null && !treeFilterVO.getProductPeriod().equals("") && treeFilterVO.getProductPeriod().equals("To")){
				sql.append(" and "+PRODUCT_VRSN_ALIAS+".EFF_DATE <=" +"to_date('"+ simpleDateFormat.format(treeFilterVO.getProductfirstDate())+"','yyyy/mm/dd')");	   
			}else if(treeFilterVO.getProductfirstDate()!=null && treeFilterVO.getProductPeriod()!=null && !treeFilterVO.getProductPeriod().equals("") && treeFilterVO.getProductPeriod().equals("Between")){
				sql.append(" and "+PRODUCT_VRSN_ALIAS+".EFF_DATE >=" +"to_date('"+ simpleDateFormat.format(treeFilterVO.getProductfirstDate())+"','yyyy/mm/dd')");	  
				if(treeFilterVO.getProductSecondDate()!=null){
					sql.append(" and "+PRODUCT_VRSN_ALIAS+".EFF_DATE <=" +"to_date('"+ simpleDateFormat.format(treeFilterVO.getProductSecondDate())+"','yyyy/mm/dd')");	
				}
			} 

			// ws and wst are in FROM because getFromClauseForTree adds them for a type tree with
			// statuses. This filter joins pv through them and ORs the codes; as an AND outside the
			// group, it excludes rows that pass only by a module match.
			if(treeFilterVO.getProductStatusArray()!=null && treeFilterVO.getProductStatusArray().length > 0){

				sql.append(" and "+PRODUCT_VRSN_ALIAS+".PRODUCT_STATUS_ID = "+WORKFLOW_STATUS_ALIAS+".WORKFLOW_STATUS_ID");
				sql.append(" and "+WORKFLOW_STATUS_ALIAS+".PRESENT_WORKFLOW_STATUS_TYP_ID = "+WORKFLOW_STATUS_TYPE_ALIAS+".WORKFLOW_STATUS_TYPE_ID");

				sql.append(" and ( ");
				boolean firstTime = true;
				for (String status : treeFilterVO.getProductStatusArray()) {
					if(firstTime){
						sql.append(WORKFLOW_STATUS_TYPE_ALIAS+".WORKFLOW_STATUS_TYPE_CODE = '"+escapeSqlLiteral(status)+"'");
						firstTime = false;
					}else{
						sql.append(" or "+WORKFLOW_STATUS_TYPE_ALIAS+".WORKFLOW_STATUS_TYPE_CODE = '"+escapeSqlLiteral(status)+"'");
					}
				}

				sql.append(" ) ");					

			}

			// Only the single productCode is matched directly; a productCodes list is used only
			// inside the group from generateProductOrModuleQry.
			if(treeFilterVO.getProductCode()!= null && !treeFilterVO.getProductCode().equals("")){
				sql.append(" and "+PRODUCT_VRSN_ALIAS+".PRODUCT_CODE LIKE UPPER(\'%"+escapeSqlLiteral(treeFilterVO.getProductCode())+"%\')");
			}

			

		}
		
		// Only the first matching Sort applies, and type names are sorted upper-cased.
		if(treeFilterVO!=null &&  treeFilterVO.getSortArray() != null && treeFilterVO.getSortArray().length > 0){
			for(Sort sort : treeFilterVO.getSortArray()){

				if(sort.getProperty().equals("aircraftTypeCode")){
					if(sort.isDesc()){
						sql.append(" order by "+AIRCRAFT_TYPE_ALIAS+".AIRCRAFT_TYPE_CODE desc");
						break;
					}else{
						sql.append(" order by "+AIRCRAFT_TYPE_ALIAS+".AIRCRAFT_TYPE_CODE asc");
						break;
					}
				}

				if(sort.getProperty().equals("aircraftTypeName")){
					if(sort.isDesc()){
						sql.append(" order by UPPER ("+AIRCRAFT_TYPE_ALIAS+".AIRCRAFT_TYPE_NAME ) desc");
						break;
					}else{
						sql.append(" order by UPPER ("+AIRCRAFT_TYPE_ALIAS+".AIRCRAFT_TYPE_NAME )asc");
						break;
					}
				}
			}
		}	
		// The same single-flag pattern as the family root query.
		treeList = getTreeDAO().getTreeChildren(sql, false, false, false, false,false, true, false, false, false, false, false);
		return treeList;
	}
	
	/**
	 * Lists the carrier's root layouts with the same direct product filters as the type tree. al
	 * is the base table, so getJoinedEffectiveDateFilterForTree adds nothing and the layout date
	 * and code filters read al directly.
	 */
	public List<TreeVO> getTreeForAircraftLayout(SessionContext sessionContext,
			TreeFilterVO treeFilterVO) throws GenericBusinessException {
		String type = "LOADER_AIRCRAFT_LAYOUT";
		List<TreeVO> treeList = null;

		SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy/MM/dd");
		
		StringBuffer sql = new StringBuffer();
		sql.append(					
			    new StringBuilder("select distinct ")
				// aircraft layouts
				.append(AIRCRAFT_LAYOUT_ALIAS).append(".AIRCRAFT_LAYOUT_ID  as \"id\",")
				.append(AIRCRAFT_LAYOUT_ALIAS).append(".AIRCRAFT_LAYOUT_CODE  as \"code\",")
				.append(AIRCRAFT_LAYOUT_ALIAS).append(".AIRCRAFT_LAYOUT_NAME  as \"name\",")
				.append(AIRCRAFT_LAYOUT_ALIAS).append(".AIRCRAFT_LAYOUT_DESC  as \"desc\",")
				.append(AIRCRAFT_LAYOUT_ALIAS).append(".VERSION_NO  as \"version\",")
				.append("'LOADER_AIRCRAFT_LAYOUT' as \"type\",")
				.append(AIRCRAFT_LAYOUT_ALIAS).append(".UPDATED_DATE as \"updatedDate\",")
				.append(AIRCRAFT_LAYOUT_ALIAS).append(".CREATED_DATE as \"createdDate\",")
				.append(AIRCRAFT_LAYOUT_ALIAS).append(".UPDATED_BY_USER_NAME as \"updatedByUserName\",")
				.append(AIRCRAFT_LAYOUT_ALIAS).append(".CREATED_BY_USER_NAME as \"createdByUserName\" ")
				.append("from ").append(AIRCRAFT_LAYOUT).append(" ").append(AIRCRAFT_LAYOUT_ALIAS)
				);
		
		if (treeFilterVO != null) {
			// For a layout tree only pv, ws, wst and mc can be added.
			sql.append(getFromClauseForTree(type, treeFilterVO));
		}
		
		sql.append(new StringBuilder(" where ")
		.append(AIRCRAFT_LAYOUT_ALIAS).append(".carrier_id = ")
		.append(sessionContext.getCarrierId() ).toString());
		
		sql.append(getEndDateFilter(AIRCRAFT_LAYOUT_ALIAS));
		if (treeFilterVO != null) {
			sql.append(getJoinedEffectiveDateFilterForTree(type, treeFilterVO));

			if(treeFilterVO.getAircrfatLayoutfirstDate()!=null && treeFilterVO.getAircrfatLayoutPeriod()!=null && !treeFilterVO.getAircrfatLayoutPeriod().equals("") && treeFilterVO.getAircrfatLayoutPeriod().equals("From")){
				sql.append(" and "+AIRCRAFT_LAYOUT_ALIAS+".EFF_DATE >=" +"to_date('"+ simpleDateFormat.format(treeFilterVO.getAircrfatLayoutfirstDate())+"','yyyy/mm/dd')");	   
			}
			else if(treeFilterVO.getAircrfatLayoutfirstDate()!=null && treeFilterVO.getAircrfatLayoutPeriod()!=null && !treeFilterVO.getAircrfatLayoutPeriod().equals("") && treeFilterVO.getAircrfatLayoutPeriod().equals("To")){
				sql.append(" and "+AIRCRAFT_LAYOUT_ALIAS+".EFF_DATE <=" +"to_date('"+ simpleDateFormat.format(treeFilterVO.getAircrfatLayoutfirstDate())+"','yyyy/mm/dd')");	   
			}else if(treeFilterVO.getAircrfatLayoutfirstDate()!=null && treeFilterVO.getAircrfatLayoutPeriod()!=null && !treeFilterVO.getAircrfatLayoutPeriod().equals("") && treeFilterVO.getAircrfatLayoutPeriod().equals("Between")){
				sql.append(" and "+AIRCRAFT_LAYOUT_ALIAS+".EFF_DATE >=" +"to_date('"+ simpleDateFormat.format(treeFilterVO.getAircrfatLayoutfirstDate())+"','yyyy/mm/dd')");	  
             if(treeFilterVO.getAircrfatLayoutSecondDate()!=null){
                 sql.append(" and "+AIRCRAFT_LAYOUT_ALIAS+".EFF_DATE <=" +"to_date('"+ simpleDateFormat.format(treeFilterVO.getAircrfatLayoutSecondDate())+"','yyyy/mm/dd')");	
             }
            } 
			
	     	if(treeFilterVO.getAircraftLayoutCode()!=null && !treeFilterVO.getAircraftLayoutCode().equals("")){
	     		sql.append(" and "+AIRCRAFT_LAYOUT_ALIAS+".AIRCRAFT_LAYOUT_CODE LIKE UPPER(\'%"+escapeSqlLiteral(treeFilterVO.getAircraftLayoutCode())+"%\')");
	     	}
	     	
	     	// pv and mc come from getFromClauseForTree under the same triggers this group uses,
	     	// and the group ties them to the base al.
	     	sql.append(generateProductOrModuleQry(treeFilterVO, sessionContext.getCarrierId()));
	     	if(treeFilterVO.getProductfirstDate()!=null && treeFilterVO.getProductPeriod()!=null && !treeFilterVO.getProductPeriod().equals("") && treeFilterVO.getProductPeriod().equals("From")){
				sql.append(" and "+PRODUCT_VRSN_ALIAS+".EFF_DATE >=" +"to_date('"+ simpleDateFormat.format(treeFilterVO.getProductfirstDate())+"','yyyy/mm/dd')");	   
			}else if(treeFilterVO.getProductfirstDate()!=null && treeFilterVO.getProductPeriod()!=null && !treeFilterVO.getProductPeriod().equals("") && treeFilterVO.getProductPeriod().equals("To")){
				sql.append(" and "+PRODUCT_VRSN_ALIAS+".EFF_DATE <=" +"to_date('"+ simpleDateFormat.format(treeFilterVO.getProductfirstDate())+"','yyyy/mm/dd')");	   
			}else if(treeFilterVO.getProductfirstDate()!=null && treeFilterVO.getProductPeriod()!=null && !treeFilterVO.getProductPeriod().equals("") && treeFilterVO.getProductPeriod().equals("Between")){
				sql.append(" and "+PRODUCT_VRSN_ALIAS+".EFF_DATE >=" +"to_date('"+ simpleDateFormat.format(treeFilterVO.getProductfirstDate())+"','yyyy/mm/dd')");	  
				if(treeFilterVO.getProductSecondDate()!=null){
					sql.append(" and "+PRODUCT_VRSN_ALIAS+".EFF_DATE <=" +"to_date('"+ simpleDateFormat.format(treeFilterVO.getProductSecondDate())+"','yyyy/mm/dd')");	
				}
			} 

			// The direct status filter needs ws and wst, which getFromClauseForTree adds for a
			// layout tree when statuses are set.
			if(treeFilterVO.getProductStatusArray()!=null && treeFilterVO.getProductStatusArray().length > 0){

				sql.append(" and "+PRODUCT_VRSN_ALIAS+".PRODUCT_STATUS_ID = "+WORKFLOW_STATUS_ALIAS+".WORKFLOW_STATUS_ID");
				sql.append(" and "+WORKFLOW_STATUS_ALIAS+".PRESENT_WORKFLOW_STATUS_TYP_ID = "+WORKFLOW_STATUS_TYPE_ALIAS+".WORKFLOW_STATUS_TYPE_ID");

				sql.append(" and ( ");
				boolean firstTime = true;
				for (String status : treeFilterVO.getProductStatusArray()) {
					if(firstTime){
						sql.append(WORKFLOW_STATUS_TYPE_ALIAS+".WORKFLOW_STATUS_TYPE_CODE = '"+escapeSqlLiteral(status)+"'");
						firstTime = false;
					}else{
						sql.append(" or "+WORKFLOW_STATUS_TYPE_ALIAS+".WORKFLOW_STATUS_TYPE_CODE = '"+escapeSqlLiteral(status)+"'");
					}
				}

				sql.append(" ) ");					

			}

			if(treeFilterVO.getProductCode()!= null && !treeFilterVO.getProductCode().equals("")){
				sql.append(" and "+PRODUCT_VRSN_ALIAS+".PRODUCT_CODE LIKE UPPER(\'%"+escapeSqlLiteral(treeFilterVO.getProductCode())+"%\')");
			}	
		}
		// Every matching Sort adds a column in array order. Layout codes are upper-cased here,
		// unlike in the child layout listing.
		if(treeFilterVO!=null &&  treeFilterVO.getSortArray() != null && treeFilterVO.getSortArray().length > 0){
			boolean orderByAdded = false;
			for(Sort sort : treeFilterVO.getSortArray()){

				if(sort.getProperty().equals("aircraftLayoutCode")){
					if(sort.isDesc()){
						if(!orderByAdded){
							sql.append(" order by ");
							orderByAdded = true;
						}else{
							sql.append(" , ");
						}
						sql.append("UPPER("+AIRCRAFT_LAYOUT_ALIAS+".AIRCRAFT_LAYOUT_CODE )desc");
					}else{
						if(!orderByAdded){
							sql.append(" order by ");
							orderByAdded = true;
						}else{
							sql.append(" , ");
						}
						sql.append("UPPER("+AIRCRAFT_LAYOUT_ALIAS+".AIRCRAFT_LAYOUT_CODE )asc");
					}
				}

				if(sort.getProperty().equals("aircraftLayoutName")){
					if(sort.isDesc()){
						if(!orderByAdded){
							sql.append(" order by ");
							orderByAdded = true;
						}else{
							sql.append(" , ");
						}
						sql.append("UPPER("+AIRCRAFT_LAYOUT_ALIAS+".AIRCRAFT_LAYOUT_NAME )desc");
					}else{
						if(!orderByAdded){
							sql.append(" order by ");
							orderByAdded = true;
						}else{
							sql.append(" , ");
						}
						sql.append("UPPER("+AIRCRAFT_LAYOUT_ALIAS+".AIRCRAFT_LAYOUT_NAME )asc");
					}	
				}
				if(sort.getProperty().equals("versionNo")){
					if(sort.isDesc()){
						if(!orderByAdded){
							sql.append(" order by ");
							orderByAdded = true;
						}else{
							sql.append(" , ");
						}
						sql.append(AIRCRAFT_LAYOUT_ALIAS+".VERSION_NO desc");
					}else{
						if(!orderByAdded){
							sql.append(" order by ");
							orderByAdded = true;
						}else{
							sql.append(" , ");
						}
						sql.append(AIRCRAFT_LAYOUT_ALIAS+".VERSION_NO asc");
					}	
				}
			}
		}	
		// Sets the first and sixth flags, matching the other query that returns layout rows except
		// for the eighth.
		treeList = treeDAO.getTreeChildren(sql, true, false, false, false,false, true, false, false, false, false, false);
		return treeList;
	}


	/**
	 * Returns the extra FROM entries for child listings. A family child query, whose base tables
	 * are at and hl, gets al when any layout, product or module filter is set. Family, type and
	 * product-library child queries get pv for a product filter and MODULE as mc for module codes,
	 * and the two static product types get ws and wst when statuses are set. Nothing else is
	 * added, so any other alias a condition names must be listed by the caller itself.
	 */
	@SuppressWarnings("unused")
	private String getFromClauseForChildren(String type,
			TreeFilterVO treeFilterVO) {
		StringBuffer fromClause = new StringBuffer();
		
		if (type.equals("LOADER_AIRCRAFT_FAMILY") && (
				treeFilterVO.getAircrfatLayoutfirstDate() != null	
				|| (treeFilterVO.getAircraftLayoutCode()!= null && !treeFilterVO.getAircraftLayoutCode().equals(""))
				|| (treeFilterVO.getProductCode()!= null && !treeFilterVO.getProductCode().equals(""))
				|| (treeFilterVO.getModuleCodes()!= null && treeFilterVO.getModuleCodes().size() > 0)
				|| ( treeFilterVO.getProductfirstDate() != null )
				|| (treeFilterVO.getProductStatusArray()!=null && treeFilterVO.getProductStatusArray().length > 0 )
				|| (treeFilterVO.getProductCategory() != null && treeFilterVO.getProductCategory().getId() !=null )
		)) {
			fromClause.append(" ," + AIRCRAFT_LAYOUT + " " + AIRCRAFT_LAYOUT_ALIAS);				
		}
		
		
		// pv's trigger leaves out productCodes, matching the trigger in
		// generateProductOrModuleQry, so pv is in FROM exactly when that method writes a product
		// group.
		if ( type.equals("LOADER_AIRCRAFT_TYPE") || type.equals("LOADER_PRODUCT_LIBRARY") || type.equals("LOADER_AIRCRAFT_FAMILY")) {
			if(( treeFilterVO.getProductCode()!= null && !treeFilterVO.getProductCode().equals("")) 
					|| ( treeFilterVO.getProductfirstDate() != null)
					|| ( treeFilterVO.getProductStatusArray()!=null && treeFilterVO.getProductStatusArray().length > 0) 
					|| (treeFilterVO.getProductCategory() != null && treeFilterVO.getProductCategory().getId() !=null )){
				fromClause.append(" ," + PRODUCT_VRSN + " " + PRODUCT_VRSN_ALIAS);
				
					}		
		}
		
		if ( type.equals("LOADER_AIRCRAFT_TYPE") || type.equals("LOADER_PRODUCT_LIBRARY") || type.equals("LOADER_AIRCRAFT_FAMILY")) {
			if(  treeFilterVO.getModuleCodes()!= null && treeFilterVO.getModuleCodes().size() > 0){
				fromClause.append(" ," + MODULE  + " " + MODULE_CODES);
			}	
		}
		
		// Static product queries already list pv; only the workflow tables are added here, for
		// their direct status filter.
		if(type.equals("LOADER_STATIC_PRODUCTS")){
			if(type.equals("LOADER_STATIC_PRODUCTS")){
				if(treeFilterVO.getProductStatusArray()!=null && treeFilterVO.getProductStatusArray().length > 0){
					fromClause.append(" ," + WORKFLOW_STATUS + " " + WORKFLOW_STATUS_ALIAS);
					fromClause.append(" ," + WORKFLOW_STATUS_TYPE + " " + WORKFLOW_STATUS_TYPE_ALIAS);
					
				}	
			}
		}		
		
		if(type.equals("LOADER_STATIC_SDL_PRODUCTS")){
			if(type.equals("LOADER_STATIC_SDL_PRODUCTS")){
				if(treeFilterVO.getProductStatusArray()!=null && treeFilterVO.getProductStatusArray().length > 0){
					fromClause.append(" ," + WORKFLOW_STATUS + " " + WORKFLOW_STATUS_ALIAS);
					fromClause.append(" ," + WORKFLOW_STATUS_TYPE + " " + WORKFLOW_STATUS_TYPE_ALIAS);
					
				}	
			}
		}
		return fromClause.toString();
	}

	/**
	 * For a family child query, adds " and at.AIRCRAFT_TYPE_ID = al.AIRCRAFT_TYPE_ID" plus al's
	 * end-date filter exactly once whenever a layout, product or module filter is set. The flag
	 * and the branch order only stop a second copy. Any other type returns an empty string. The al
	 * joined here is the one getFromClauseForChildren adds under the same triggers.
	 */
	public String getJoinedEffectiveDateFilterForChildren(String type,
			TreeFilterVO treeFilterVO) {

		StringBuffer joinSql = new StringBuffer();
		
		if (type.equals("LOADER_AIRCRAFT_FAMILY")) {

			boolean aircraftLayoutJoinAdded = false;
			
			if((treeFilterVO.getAircraftLayoutCode()!= null && !treeFilterVO.getAircraftLayoutCode().equals(""))
					|| ( treeFilterVO.getAircrfatLayoutfirstDate() != null) ){
				
				joinSql.append(" and " + AIRCRAFT_TYPE_ALIAS + ".AIRCRAFT_TYPE_ID" + " = "
						+ AIRCRAFT_LAYOUT_ALIAS + ".AIRCRAFT_TYPE_ID");
				joinSql.append(getEndDateFilter(AIRCRAFT_LAYOUT_ALIAS));
				
				aircraftLayoutJoinAdded = true;
			}

			// Whichever of these branches runs, the outcome is one join when product or module
			// filters are set and the layout branch has not already added it.
			if(treeFilterVO.getModuleCodes()!= null && treeFilterVO.getModuleCodes().size() > 0
					&& ((treeFilterVO.getProductCode()!= null && !treeFilterVO.getProductCode().equals("") )
						|| ( treeFilterVO.getProductfirstDate() != null)
						|| ( treeFilterVO.getProductStatusArray()!=null && treeFilterVO.getProductStatusArray().length > 0 )
						|| (treeFilterVO.getProductCategory() != null && treeFilterVO.getProductCategory().getId() !=null ))){
				if (!aircraftLayoutJoinAdded) {
					joinSql.append(" and " + AIRCRAFT_TYPE_ALIAS + ".AIRCRAFT_TYPE_ID" + " = "
							+ AIRCRAFT_LAYOUT_ALIAS + ".AIRCRAFT_TYPE_ID");
					joinSql.append(getEndDateFilter(AIRCRAFT_LAYOUT_ALIAS));
					aircraftLayoutJoinAdded = true;
				}

			}else{

				if((( treeFilterVO.getProductCode()!=null && !treeFilterVO.getProductCode().equals("") )
						|| ( treeFilterVO.getProductfirstDate() != null) 
						|| (treeFilterVO.getProductStatusArray()!=null && treeFilterVO.getProductStatusArray().length > 0) 
						|| (treeFilterVO.getProductCategory() != null && treeFilterVO.getProductCategory().getId() !=null ))
						&& !aircraftLayoutJoinAdded){
					
					joinSql.append(" and " + AIRCRAFT_TYPE_ALIAS + ".AIRCRAFT_TYPE_ID" + " = "
							+ AIRCRAFT_LAYOUT_ALIAS + ".AIRCRAFT_TYPE_ID");

					joinSql.append(getEndDateFilter(AIRCRAFT_LAYOUT_ALIAS));
					
					aircraftLayoutJoinAdded = true;
				}
				if(treeFilterVO.getModuleCodes()!= null && treeFilterVO.getModuleCodes().size() > 0
						&& !aircraftLayoutJoinAdded){
					joinSql.append(" and " + AIRCRAFT_TYPE_ALIAS + ".AIRCRAFT_TYPE_ID" + " = "
							+ AIRCRAFT_LAYOUT_ALIAS + ".AIRCRAFT_TYPE_ID");
					joinSql.append(getEndDateFilter(AIRCRAFT_LAYOUT_ALIAS));
					aircraftLayoutJoinAdded = true;
				}
			}
		} else if (type.equals("LOADER_AIRCRAFT_TYPE")) {
			// aircraft type children need no extra join
		}
		
		return joinSql.toString();
	}	

	/**
	 * Links the root table down to al for layout, product or module filters. A family tree gets af
	 * to at and at to al, each with its end-date filter; a type tree gets at to al; a layout tree
	 * gets nothing. Each link is added at most once, whatever the filters, matching the at and al
	 * that getFromClauseForTree adds.
	 */
	public String getJoinedEffectiveDateFilterForTree(String type,
			TreeFilterVO treeFilterVO) {

		StringBuffer joinSql = new StringBuffer();
		if (type.equals("LOADER_AIRCRAFT_FAMILY")) {

			boolean aircraftLayoutJoinAdded = false;

			if((treeFilterVO.getAircraftLayoutCode()!= null && !treeFilterVO.getAircraftLayoutCode().equals(""))
					|| ( treeFilterVO.getAircrfatLayoutfirstDate() != null) ){

				joinSql.append(" and " + AIRCRAFT_FAMILY_ALIAS + ".AIRCRAFT_FAMILY_ID" + " = "
						+ AIRCRAFT_TYPE_ALIAS + ".AIRCRAFT_FAMILY_ID");
				joinSql.append(getEndDateFilter(AIRCRAFT_TYPE_ALIAS));
				
				joinSql.append(" and " + AIRCRAFT_TYPE_ALIAS + ".AIRCRAFT_TYPE_ID" + " = "
						+ AIRCRAFT_LAYOUT_ALIAS + ".AIRCRAFT_TYPE_ID");
				joinSql.append(getEndDateFilter(AIRCRAFT_LAYOUT_ALIAS));
				
				aircraftLayoutJoinAdded = true;
			}

			// The nested branches cover every mix of product and module filters; the flag ensures
			// the two links appear only once.
			if(treeFilterVO.getModuleCodes()!= null && treeFilterVO.getModuleCodes().size() > 0
					&& ((treeFilterVO.getProductCode()!= null && !treeFilterVO.getProductCode().equals("") )
						|| ( treeFilterVO.getProductfirstDate() != null) 
						|| (treeFilterVO.getProductStatusArray()!=null && treeFilterVO.getProductStatusArray().length > 0 )
						|| (treeFilterVO.getProductCategory() != null && treeFilterVO.getProductCategory().getId() !=null ))){
				if (!aircraftLayoutJoinAdded) {
					
					joinSql.append(" and " + AIRCRAFT_FAMILY_ALIAS + ".AIRCRAFT_FAMILY_ID" + " = "
							+ AIRCRAFT_TYPE_ALIAS + ".AIRCRAFT_FAMILY_ID");
					joinSql.append(getEndDateFilter(AIRCRAFT_TYPE_ALIAS));

					joinSql.append(" and " + AIRCRAFT_TYPE_ALIAS + ".AIRCRAFT_TYPE_ID" + " = "
							+ AIRCRAFT_LAYOUT_ALIAS + ".AIRCRAFT_TYPE_ID");
					joinSql.append(getEndDateFilter(AIRCRAFT_LAYOUT_ALIAS));

					aircraftLayoutJoinAdded = true;
				}

			}else{

				if(treeFilterVO.getModuleCodes()!= null && treeFilterVO.getModuleCodes().size() > 0
						&& !aircraftLayoutJoinAdded){
					
					joinSql.append(" and " + AIRCRAFT_FAMILY_ALIAS + ".AIRCRAFT_FAMILY_ID" + " = "
							+ AIRCRAFT_TYPE_ALIAS + ".AIRCRAFT_FAMILY_ID");
					joinSql.append(getEndDateFilter(AIRCRAFT_TYPE_ALIAS));
					
					joinSql.append(" and " + AIRCRAFT_TYPE_ALIAS + ".AIRCRAFT_TYPE_ID" + " = "
							+ AIRCRAFT_LAYOUT_ALIAS + ".AIRCRAFT_TYPE_ID");
					joinSql.append(getEndDateFilter(AIRCRAFT_LAYOUT_ALIAS));

					aircraftLayoutJoinAdded = true;
				}	

				if( (( treeFilterVO.getProductCode()!= null && !treeFilterVO.getProductCode().equals("") )
						|| ( treeFilterVO.getProductfirstDate() != null)
						|| (treeFilterVO.getProductStatusArray()!=null && treeFilterVO.getProductStatusArray().length > 0 ) 
						|| (treeFilterVO.getProductCategory() != null && treeFilterVO.getProductCategory().getId() !=null ))
						&& !aircraftLayoutJoinAdded){
					
					joinSql.append(" and " + AIRCRAFT_FAMILY_ALIAS + ".AIRCRAFT_FAMILY_ID" + " = "
							+ AIRCRAFT_TYPE_ALIAS + ".AIRCRAFT_FAMILY_ID");
					joinSql.append(getEndDateFilter(AIRCRAFT_TYPE_ALIAS));
					
					joinSql.append(" and " + AIRCRAFT_TYPE_ALIAS + ".AIRCRAFT_TYPE_ID" + " = "
							+ AIRCRAFT_LAYOUT_ALIAS + ".AIRCRAFT_TYPE_ID");
					joinSql.append(getEndDateFilter(AIRCRAFT_LAYOUT_ALIAS));
					
					aircraftLayoutJoinAdded = true;
				}
			}
		} else if (type.equals("LOADER_AIRCRAFT_TYPE")) {

			// For a type tree only the at-to-al link is needed, since at is the base table.
			boolean aircraftLayoutJoinAdded = false;

			if((treeFilterVO.getAircraftLayoutCode()!= null && !treeFilterVO.getAircraftLayoutCode().equals(""))
					|| ( treeFilterVO.getAircrfatLayoutfirstDate() != null ) ){

				joinSql.append(" and " + AIRCRAFT_TYPE_ALIAS + ".AIRCRAFT_TYPE_ID" + " = "
						+ AIRCRAFT_LAYOUT_ALIAS + ".AIRCRAFT_TYPE_ID");
				joinSql.append(getEndDateFilter(AIRCRAFT_LAYOUT_ALIAS));
				
				aircraftLayoutJoinAdded = true;
			}

			if(treeFilterVO.getModuleCodes()!= null && treeFilterVO.getModuleCodes().size() > 0
					&& ((treeFilterVO.getProductCode()!= null && !treeFilterVO.getProductCode().equals("") )
						|| ( treeFilterVO.getProductfirstDate() != null)
						|| (treeFilterVO.getProductStatusArray()!=null && treeFilterVO.getProductStatusArray().length > 0 )
						|| (treeFilterVO.getProductCategory() != null && treeFilterVO.getProductCategory().getId() !=null ))){
				if (!aircraftLayoutJoinAdded) {
					
					joinSql.append(" and " + AIRCRAFT_TYPE_ALIAS + ".AIRCRAFT_TYPE_ID" + " = "
							+ AIRCRAFT_LAYOUT_ALIAS + ".AIRCRAFT_TYPE_ID");
					joinSql.append(getEndDateFilter(AIRCRAFT_LAYOUT_ALIAS));
					
					aircraftLayoutJoinAdded = true;
				}

			}else{

				if( (( treeFilterVO.getProductCode()!= null && !treeFilterVO.getProductCode().equals("") )
						|| ( treeFilterVO.getProductfirstDate() != null)
						|| (treeFilterVO.getProductStatusArray()!=null && treeFilterVO.getProductStatusArray().length > 0 )
						|| (treeFilterVO.getProductCategory() != null && treeFilterVO.getProductCategory().getId() !=null ))
						&& !aircraftLayoutJoinAdded){
					
					joinSql.append(" and " + AIRCRAFT_TYPE_ALIAS + ".AIRCRAFT_TYPE_ID" + " = "
							+ AIRCRAFT_LAYOUT_ALIAS + ".AIRCRAFT_TYPE_ID");
					joinSql.append(getEndDateFilter(AIRCRAFT_LAYOUT_ALIAS));
					
					aircraftLayoutJoinAdded = true;
				}
				if(treeFilterVO.getModuleCodes()!= null && treeFilterVO.getModuleCodes().size() > 0
						&& !aircraftLayoutJoinAdded){
					
					joinSql.append(" and " + AIRCRAFT_TYPE_ALIAS + ".AIRCRAFT_TYPE_ID" + " = "
							+ AIRCRAFT_LAYOUT_ALIAS + ".AIRCRAFT_TYPE_ID");
					joinSql.append(getEndDateFilter(AIRCRAFT_LAYOUT_ALIAS));
					
					aircraftLayoutJoinAdded = true;
				}
			}
		} else if (type.equals("LOADER_AIRCRAFT_LAYOUT")) {
			// aircraft layout tree needs no extra join
		}
		
		return joinSql.toString();
	}
	
	/**
	 * Keeps rows of the given alias that are open-ended or end on or after the date from
	 * DateUtil.getDate(), written as a yyyy/MM/dd literal and read back with to_date. For alias at
	 * the clause reads " and ( at.END_DATE >=to_date('<date>','yyyy/mm/dd') or at.END_DATE is null
	 * )". The parentheses keep the OR inside the surrounding AND chain.
	 */
	private String getEndDateFilter(String alias) {
		
		StringBuffer filterString = new StringBuffer();
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy/MM/dd");
		filterString.append(" and ( "+alias+".END_DATE >="+"to_date('"+simpleDateFormat.format(DateUtil.getDate())+"','yyyy/mm/dd') or "+
		alias+".END_DATE is null )");
		
		return filterString.toString();
	}
	
	/**
	 * Builds a subquery selecting the product workflow status ids whose
	 * status type code is one of the given codes.
	 * @param statusArray workflow status type codes
	 */
	private String getWorkFlowStatusQuery(String[] statusArray){
		
		StringBuffer sql = new StringBuffer();
		// Correlated on PV.CARRIER_ID and PV.PRODUCT_STATUS_ID, so the outer query must have pv in
		// scope. The WORKFLOW_TYPE WT join limits the statuses to the PRODUCT workflow type, and
		// tabs separate the clauses.
		sql.append("(SELECT "+WORKFLOW_STATUS_ALIAS+".WORKFLOW_STATUS_ID FROM WORKFLOW_STATUS "+WORKFLOW_STATUS_ALIAS+","+
				WORKFLOW_STATUS_TYPE+" "+WORKFLOW_STATUS_TYPE_ALIAS+","+
				"WORKFLOW_TYPE WT"+ "\tWHERE   WS.CARRIER_ID = PV.CARRIER_ID AND WT.WORKFLOW_TYPE_CODE = 'PRODUCT'"+
				"\tAND WS.WORKFLOW_STATUS_ID = PV.PRODUCT_STATUS_ID"+
				"\tAND WS.PRESENT_WORKFLOW_STATUS_TYP_ID = WST.WORKFLOW_STATUS_TYPE_ID"+
				"\tAND WT.WORKFLOW_TYPE_ID = WST.WORKFLOW_TYPE_ID"+
				"\tAND( ");
		
		// Codes are ORed inside "AND( ... )". The only caller passes at least one code; with none,
		// the parentheses would enclose nothing.
		boolean firstTime = true;
		for (String status : statusArray) {
			if(firstTime){
				sql.append("WST.WORKFLOW_STATUS_TYPE_CODE = '"+escapeSqlLiteral(status)+"'");
				firstTime = false;
			}else{
				sql.append(" or WST.WORKFLOW_STATUS_TYPE_CODE = '"+escapeSqlLiteral(status)+"'");
			}
		}
		
		// Closes the OR group and then the subquery itself.
		sql.append("))");
		
		return sql.toString();
	}

	// Doubles single quotes so the value can be placed inside an SQL string literal.
	private String escapeSqlLiteral(String value) {
		// Null passes straight through and, once concatenated, appears as the word null inside the
		// quotes. For example, A'B becomes A''B, which Oracle reads back as A'B. The LIKE
		// wildcards % and _ are left as they are, so in a search term they still match any text.
		if (value == null) {
			return null;
		}
		return value.replace("'", "''");
	}

	/**
	 * Hands the layout id, carrier id, sort property and order to TreeDAO unchanged; no SQL is
	 * built here.
	 */
	public List<GenericDomainObject> getGalleysSortedByPageNO(Long layoutId,
			Long carrierId, String sortProp, boolean sortOrder) {
		
		return getTreeDAO().getGalleysSortedByPageNO(layoutId, carrierId, sortProp, sortOrder);
		
	}

	public TreeDAO getTreeDAO() {
		return treeDAO;
	}

	/**
	 * Must be called before any query method or getGalleysSortedByPageNO, which all read this
	 * field.
	 */
	public void setTreeDAO(TreeDAO treeDAO) {
		this.treeDAO = treeDAO;
	}

	/**
	 * Delegates the lookup of a version's layout id to ProductVrsnDAO, which setProductVrsnDAO
	 * must have supplied first.
	 */
	public Long getAircraftLayoutIdByProductVrsnId(SessionContext sessionContext,Long productVsrnId) {
		return productVrsnDAO.getAircraftLayoutIdByProductVrsnId(sessionContext, productVsrnId);
	}

	/**
	 * Delegates the lookup of a module's layout id to ModuleDAO, which setModuleDAO must have
	 * supplied first.
	 */
	public Long getAircraftLayoutIdByModuleId(SessionContext sessionContext,Long moduleId) {
		return moduleDAO.getAircraftLayoutIdByModuleId(sessionContext, moduleId);
	}
	

	public ProductVrsnDAO getProductVrsnDAO() {
		return productVrsnDAO;
	}

	public void setProductVrsnDAO(ProductVrsnDAO productVrsnDAO) {
		this.productVrsnDAO = productVrsnDAO;
	}

	public ModuleDAO getModuleDAO() {
		return moduleDAO;
	}

	public void setModuleDAO(ModuleDAO moduleDAO) {
		this.moduleDAO = moduleDAO;
	}
	
}
