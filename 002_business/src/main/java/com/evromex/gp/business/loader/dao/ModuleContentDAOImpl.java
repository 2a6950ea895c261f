/*
 * Looks up ModuleContents rows through Hibernate named queries and criteria, and reads inventory
 * panels from Oracle stored procedures over plain JDBC. Most lookups bind the SessionContext's
 * carrier id next to the caller's ids, so results stay within that carrier. The Boolean checks run
 * a named query and report only whether it returned any row. The JDBC methods take connections
 * from the DataSource of the injected jdbcTemplate field, so that field must be set before any of
 * them is called. Each JDBC method closes its cursor, statement and connection in its own finally
 * block.
 */
package com.evromex.gp.business.loader.dao;

import com.evromex.gp.business.loader.exception.LoaderException;
import com.evromex.gp.business.loader.vo.ModuleContentsInventoryVO;
import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.dao.GenericHibernateDAOImpl;
import com.evromex.gp.core.util.DateUtil;
import com.evromex.gp.domain.GPPart;
import com.evromex.gp.domain.ModuleContents;

import java.math.BigDecimal;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import oracle.jdbc.OracleTypes;

import org.hibernate.Criteria;
import org.hibernate.FetchMode;
import org.hibernate.Hibernate;
import org.hibernate.Query;
import org.hibernate.criterion.Example;
import org.hibernate.criterion.Restrictions;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * DAO Implementation for the ModuleContents entity class.
 * 
 */
public class ModuleContentDAOImpl extends GenericHibernateDAOImpl<ModuleContents, Long> implements ModuleContentDAO {

	/* Constants */
	private static final String MODULE_STOWAGE_ID = "moduleStowageId";
	/**
	 * Each of these strings is a named-query key passed to getNamedQuery. It must match a query
	 * mapped in the session factory, or Hibernate throws when the query is looked up.
	 */
	private static final String FIND_MODULE_CONTENT_BY_MODULE_STOWAGE = "moduleContent.by.moduleStowageId";
	private static final String FIND_MODULE_CONTENT_BY_GPPARTCODE = "moduleContent.by.gpPartNo";
	private static final String GET_MODULE_CONTENT_BY_MODULE_STOWAGE = "select.moduleContent.by.moduleStowage";
	private static final String GET_MODULE_CONTENT_BY_MODULE_STOWAGE_GPPART = "select.moduleContent.by.moduleStowage.gpPart";
	private static final String FIND_MODULE_CONTENT_BY_ID_AND_PART = "moduleContent.by.moduleContentId.gpPartNo";
	private static final String SUM_QTY_BY_MODULESTOWAGE = "sumQty.by.moduleStowage";
	private static final String GET_CONTAINER_MODULECONTENTS = "container.ModuleContent.by.moduleStowageId";
	private static final String GET_CONTENTS_BY_STOWAGEBAY_CONTAINERTYPE = "get.module.contents.by.modulestowage.containerType";
	private static final String GET_CONTENTS_BY_STOWAGE = "get.module.contents.by.stowage";
	private static final String GET_CONTENTS_BY_STOWAGETYPERULE = "get.contents.stowagetype.rule";
	private static final String GET_CONTENTS_BY_STOWAGETYPE_ID = "get.contents.stowagetype.id";
	/**
	 * MODULESTOWAGE_ID is a Criteria property path (association plus id), not a query parameter
	 * name. MODULESTOWAGE and GPPART name the associations that
	 * findModuleContentsForRelabelByModuleStowage aliases and fetches.
	 */
	private static final String MODULESTOWAGE_ID = "moduleStowage.id";
	private static final String MODULESTOWAGE = "moduleStowage";
	private static final String GPPART = "gpPart";
	private static final String STOWAGETYPE_ID = "stowageTypeId";
	private static final String FIND_MODULE_CONTENT_BY_MODULE_STOWAGE_ORDER = "moduleContent.by.moduleStowageId.order";
	/* Constants */

	/**
	 * By example; an example leaves links out, so the module and module stowage it names are
	 * matched by id.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public List<ModuleContents> findByExample(ModuleContents exampleInstance, String[] excludeProperty) {
		// Example.create matches only the simple property values of the example; the loop then
		// drops each named property from that match.
		Example example = Example.create(exampleInstance);
		// excludeProperty must not be null, because the for-each would throw NullPointerException.
		// An empty array excludes nothing.
		for (String property : excludeProperty) {
			example.excludeProperty(property);
		}
		Criteria criteria = getSession().createCriteria(ModuleContents.class).add(example);
		if (exampleInstance.getModule() != null) {
			criteria.add(Restrictions.eq("module.id", exampleInstance.getModule().getId()));
		}
		if (exampleInstance.getModuleStowage() != null) {
			criteria.add(Restrictions.eq(MODULESTOWAGE_ID, exampleInstance.getModuleStowage().getId()));
		}
		// Rows must satisfy the example and any id restrictions added above; no carrier
		// restriction is applied here.
		return criteria.list();
	}

	@SuppressWarnings("unchecked")
	public List<ModuleContents> findModuleContentByModuleStowage(SessionContext sessionContext, Long moduleStowageId) {
		// Uses a different named query from findModuleContentsByModuleStowage, although both bind
		// the same two parameters.
		Query query = getSession().getNamedQuery(FIND_MODULE_CONTENT_BY_MODULE_STOWAGE);
		query.setLong(MODULE_STOWAGE_ID, moduleStowageId);
		// setLong takes a primitive long, so a null carrier id or a null moduleStowageId unboxes
		// to NullPointerException before the query runs.
		query.setLong("carrierId", sessionContext.getCarrierId());
		return (ArrayList) query.list();
	}

	@SuppressWarnings("unchecked")
	public List<ModuleContents> findModuleContentByGPPartCode(SessionContext sessionContext, String gpPartNo) {
		Query query = getSession().getNamedQuery(FIND_MODULE_CONTENT_BY_GPPARTCODE);
		query.setString("gpPartNo", gpPartNo);
		query.setLong("carrierId", sessionContext.getCarrierId());
		return (ArrayList) query.list();
	}
	@SuppressWarnings("unchecked")
	public List<ModuleContents> getModuleContentByGPPartCode(SessionContext sessionContext, String gpPartNo, long containerVrsnId,boolean isModule) {
		// isModule only selects which of the two named queries runs. Both take gpPartNo, carrierId
		// and containerVrsnId, so the bindings after the branch suit either query.
		Query query = null;
		if(isModule){
			query = getSession().getNamedQuery("moduleContent.by.containerVrsnIdForModules");			
		}
		else{
			query = getSession().getNamedQuery("moduleContent.by.containerVrsnIdForProducts");
		}
		query.setString("gpPartNo", gpPartNo);
		query.setLong("carrierId", sessionContext.getCarrierId());
		query.setLong("containerVrsnId", containerVrsnId);
		return (ArrayList) query.list();
	}

	
	
	@SuppressWarnings("unchecked")
	public List<ModuleContents> findModuleContentsByModuleStowage(SessionContext sessionContext, Long moduleStowageId) {
		Query query = getSession().getNamedQuery(GET_MODULE_CONTENT_BY_MODULE_STOWAGE);
		query.setLong(MODULE_STOWAGE_ID, moduleStowageId);
		query.setLong("carrierId", sessionContext.getCarrierId());
		return (ArrayList) query.list();
	}
	
	public ModuleContents findContentsByModuleStowageAndGPPart(SessionContext sessionContext, Long moduleStowageId, Long gpPartId) {
	    Query query = getSession().getNamedQuery(GET_MODULE_CONTENT_BY_MODULE_STOWAGE_GPPART);
	    query.setLong("moduleStowageId", moduleStowageId);
	    query.setLong("gpPartId", gpPartId);
	    query.setLong("carrierId", sessionContext.getCarrierId());
	    // uniqueResult gives null when no row matches and throws NonUniqueResultException when
	    // more than one row matches this stowage, part and carrier.
	    return (ModuleContents) query.uniqueResult();
	}

	@SuppressWarnings("unchecked")
	public List<ModuleContents> findContentsByModContIdsAndGPPart(SessionContext sessionContext, Long[] moduleContentIds, GPPart gpPart) {
	    // The query runs only for a non-empty id array and a non-null part; otherwise the method
	    // returns null, not an empty list, so callers must check for null. The part is matched by
	    // its gpPartNo string, not its id.
	    if (moduleContentIds != null && moduleContentIds.length > 0 && gpPart != null) {
    	    Query query = getSession().getNamedQuery(FIND_MODULE_CONTENT_BY_ID_AND_PART);
    	    query.setString("gpPartNo", gpPart.getGpPartNo());
    	    query.setParameterList("moduleContentIds", moduleContentIds);
    	    query.setLong("carrierId", sessionContext.getCarrierId());
    	    return (ArrayList) query.list();
	    }

	    return null;
	}
	
	public Long getSumQtyByModuleStowageId(SessionContext sessionContext, Long moduleStowageId) {
	    // The 0 default is overwritten by whatever uniqueResult returns, so a query with no row
	    // yields null, not 0. The cast needs the named query to produce a Long. Unlike the other
	    // stowage lookups, no carrier id is bound.
	    Long sumQty = 0L;
	    Query query = getSession().getNamedQuery(SUM_QTY_BY_MODULESTOWAGE);
	    query.setLong(MODULE_STOWAGE_ID, moduleStowageId);
	    sumQty = (Long) query.uniqueResult();
	    return sumQty;
	}
	public List<ModuleContents> findContainerModuleContentsByModuleStowage(SessionContext sessionContext, Long moduleStowageId){
		// The empty list is replaced by the query result. The literal "CONTAINER" fixes the
		// containerType parameter, so only rows of that type are returned.
		List<ModuleContents> moduleContentList = new ArrayList();
		Query query = getSession().getNamedQuery(GET_CONTAINER_MODULECONTENTS);
		query.setLong(MODULE_STOWAGE_ID, moduleStowageId);
		query.setLong("carrierId", sessionContext.getCarrierId());
		query.setString("containerType", "CONTAINER");
		moduleContentList = (List<ModuleContents>) query.list();
		return moduleContentList;
	}
	
	public List<ModuleContents> findModuleContentListByModuleStowageIdList(SessionContext sessionContext, List<Long> moduleStowageIdList){
		List<ModuleContents> moduleContentList = new ArrayList();
		Criteria crit = getSession().createCriteria(ModuleContents.class);
		// Only the stowage id list restricts this query; there is no carrier filter.
		crit.add(Restrictions.in(MODULESTOWAGE_ID, moduleStowageIdList));
		moduleContentList = crit.list();
		if (moduleContentList != null){
		    for (ModuleContents moduleContents : moduleContentList){
			// Hibernate.initialize loads the lazy associations now, so callers can read them after
			// the session closes. Each row matched moduleStowage.id, so getModuleStowage() is
			// non-null, and the stowage must be loaded before its stowage bay is read from it.
			Hibernate.initialize(moduleContents.getModuleStowage());
			Hibernate.initialize(moduleContents.getModuleStowage().getStowageBay());
			Hibernate.initialize(moduleContents.getGpPart());
		    }
		    return moduleContentList;
		}
		return moduleContentList;
	}	
	
	@SuppressWarnings("unchecked")
	public List<ModuleContents> findModuleContentListByModuleStowageIdListForSDL(SessionContext sessionContext, List<Long> moduleStowageIdList){
		List<ModuleContents> moduleContentList = new ArrayList();
		Query query = getSession().getNamedQuery("get.moduleContent.by.module.stowage.id");
		query.setLong("carrierId", sessionContext.getCarrierId());
		// effDate is bound to whatever DateUtil.getDate() returns at the moment of the call,
		// together with the carrier and the list of stowage ids.
		query.setDate("effDate", DateUtil.getDate());
		query.setParameterList("moduleStowageIds", moduleStowageIdList);
		moduleContentList = query.list();
		return moduleContentList;
	}

	public Boolean findModuleContentsByStowageBayAndContainerType(SessionContext sessionContext,Long stowageBayId,Long containerTypeId) {
		Query query = getSession().getNamedQuery(GET_CONTENTS_BY_STOWAGEBAY_CONTAINERTYPE);
		query.setLong("carrierId", sessionContext.getCarrierId());
		query.setLong("stowageBayId", stowageBayId);
		query.setLong("containerTypeId", containerTypeId);
		List moduleContentList = query.list();
		// Only an empty or null result gives false; a single matching row is enough for true.
		if(moduleContentList == null || moduleContentList.size() <= 0)	{
			return false;
		} else{
			return true;
		}
	}
	
	public Boolean findModuleContentsByStowageBay(SessionContext sessionContext,Long stowageBayId) {
		Query query = getSession().getNamedQuery(GET_CONTENTS_BY_STOWAGE);
		query.setLong("carrierId", sessionContext.getCarrierId());
		query.setLong("stowageBayId", stowageBayId);
		List moduleContentList = query.list();
		if(moduleContentList == null || moduleContentList.size() <= 0)	{
			return false;
		} else{
			return true;
		}
	}
	
	//method to check if stowage type rule is used in module content
	public Boolean findStowageTypeRuleUsageByStowageTypeRuleId(SessionContext sessionContext, Long stowageTypeRuleId) {
	    // Wraps the single id in a list and reuses the plural lookup. The result is true only if
	    // that id comes back as used.
	    List<Long> stowageTypeRuleIds = new ArrayList<Long>();
	    stowageTypeRuleIds.add(stowageTypeRuleId);
	    List<Long> usedRules = findStowageTypeRuleUsageByStowageTypeRuleIds(sessionContext, stowageTypeRuleIds);
	    if (usedRules != null && usedRules.size() > 0) {
		return true;
	    }
	    return false;
	}
	
//method returning the ids of the given stowage type rules that are used in module contents
	@SuppressWarnings("unchecked")
	public List<Long> findStowageTypeRuleUsageByStowageTypeRuleIds(SessionContext sessionContext, List<Long> stowageTypeRuleIds) {
		Query query = getSession().getNamedQuery(GET_CONTENTS_BY_STOWAGETYPERULE);
		query.setParameterList("stowageTypeRuleId", stowageTypeRuleIds);
		query.setLong("carrierId", sessionContext.getCarrierId());
		// The rows come back as BigDecimal, so the named query must return one numeric column.
		// longValue() drops any fractional part, and a null element would throw
		// NullPointerException.
		List<BigDecimal> moduleContentList = query.list();
		List<Long> moduleContentListIds = new ArrayList<Long>();
		for(BigDecimal id : moduleContentList) {
			moduleContentListIds.add(id.longValue());
		}
		return moduleContentListIds;
	}

	
	@SuppressWarnings("unchecked")
	public List<ModuleContents> findModuleContentsForRelabelByModuleStowage(SessionContext sessionContext, Long moduleStowageId) {
	    Criteria criteria = getSession().createCriteria(ModuleContents.class);
	    // The alias joins moduleStowage so that its id can be restricted. FetchMode.JOIN then
	    // loads gpPart in the same select, so each row's part is already populated when it is
	    // returned.
	    criteria.createAlias(MODULESTOWAGE, MODULESTOWAGE).add(Restrictions.eq(MODULESTOWAGE_ID, moduleStowageId));
	    criteria.setFetchMode(GPPART, FetchMode.JOIN);
	    return criteria.list();
	}
	
	@SuppressWarnings("unchecked")
	public List<ModuleContents> findStowageTypeUsageByStowageTypeId(SessionContext sessionContext, Long stowageTypeId) {
		// Returns the matching rows themselves rather than a Boolean, so callers can see which
		// contents use the stowage type.
		Query query = getSession().getNamedQuery(GET_CONTENTS_BY_STOWAGETYPE_ID);
		query.setLong("carrierId", sessionContext.getCarrierId());
		query.setLong(STOWAGETYPE_ID, stowageTypeId);
		return query.list();
	}

	@SuppressWarnings("unchecked")
	public List<ModuleContents> findModuleContentByModuleStowageOrderByParts(SessionContext sessionContext, Long moduleStowageId) {
	    Query query = getSession().getNamedQuery(FIND_MODULE_CONTENT_BY_MODULE_STOWAGE_ORDER);
	    query.setLong(MODULE_STOWAGE_ID, moduleStowageId);
	    query.setLong("carrierId", sessionContext.getCarrierId());
	    return (ArrayList) query.list();
	}
	
	/**
	 * Sets refresh_galley to 1 for one galley, module and carrier row, using a JDBC connection
	 * taken straight from the DataSource. A null galleyId, moduleId or carrier id throws
	 * NullPointerException while the SQL text is built, before any connection is opened. SQL
	 * errors are printed and rethrown unchecked.
	 */
	public void updateModuleGalleyForRefresh(SessionContext sessionContext, Long galleyId, Long moduleId) {
	    Connection c = null;
	    Statement s = null;
	    String updateModuleGalley = "update module_galley set refresh_galley = 1 where galley_id = " + galleyId.toString() + " and module_id = " + moduleId.toString() + " and carrier_id = " + sessionContext.getCarrierId().toString();
	    
	    try{
		// The connection comes from the DataSource, not from the Hibernate session. The finally
		// block must close it, or it stays open.
		c = getJdbcTemplate().getDataSource().getConnection();
		s = c.createStatement();
		s.execute(updateModuleGalley);
	    }catch (SQLException e) {
	    	
	    	e.printStackTrace();
	    	throw new RuntimeException(e);
	    }
	    finally{
		// The statement is closed before its connection. Close failures are only printed, so they
		// never replace an exception already thrown from the try block.
		try {
		    if(s!=null)s.close();
		    if(c!=null)c.close();
		} catch (SQLException e) {
		    
		    e.printStackTrace();
		}
	    }
	    
	}
	
	@SuppressWarnings("unchecked")
	public List<ModuleContents> getContainerModuleContent(SessionContext sessionContext, Long moduleStowageId) {
		// The query name differs from GET_CONTAINER_MODULECONTENTS only by letter case and is a
		// separate mapping. Here "CONTAINER" is bound to partType instead of containerType.
		Query query = getSession().getNamedQuery("container.moduleContent.by.moduleStowageId");
		query.setLong(MODULE_STOWAGE_ID, moduleStowageId);
		query.setLong("carrierId", sessionContext.getCarrierId());
		query.setString("partType", "CONTAINER");
		return (ArrayList) query.list();
	}
	
	// checks whether any module content still uses the stowage bay
	public Boolean isStowageBayUsed(SessionContext sessionContext, Long stowageBayId) {
		Query query = getSession().getNamedQuery("get.modulecontentids.by.stowageid");
		query.setLong("carrierId", sessionContext.getCarrierId());
		query.setLong("stowageBayId", stowageBayId);
		List moduleContentIdList = query.list();
		// True as soon as the query returns any module content id for this stowage bay and
		// carrier.
		if(moduleContentIdList == null || moduleContentIdList.size() <= 0)	{
			return false;
		} else{
			return true;
		}
	}
	
	/**
	 * Reads the module's inventory panel from a stored procedure cursor, one value object per row.
	 * Any exception is printed and then rethrown as a LoaderException.
	 */
	public List<ModuleContentsInventoryVO> getILEInventoryPanelForModule(SessionContext sessionContext, Long moduleId) throws LoaderException{
	    List<ModuleContentsInventoryVO> ileInventoryPanelVoList = new ArrayList();
	    Connection con = null;
	    CallableStatement cStmt = null;
	    Statement stmt= null;
	    ResultSet rs = null;       
	    try {            
	        con = this.getJdbcTemplate().getDataSource().getConnection();
	        // The two placeholders are bound by parameter name, RESULT and T_MODULE_ID, not by
	        // position. Both the out cursor and the module id must be set before execute().
	        cStmt = con.prepareCall("{call PKG_ILE_PANELS.GET_INVENTORY_PANEL_FOR_MODULE(?,?)}");
	        // -10 is the Oracle cursor type
	        cStmt.registerOutParameter("RESULT",OracleTypes.CURSOR);
	        cStmt.setLong("T_MODULE_ID", moduleId);
	        cStmt.execute();
	        ModuleContentsInventoryVO ileInventoryPanelVO = null;
	        // The out cursor can only be read after execute(). It is fetched as a ResultSet and
	        // walked row by row, with one value object per row.
	        rs = (ResultSet)cStmt.getObject("RESULT");
	        while(rs.next()){
	        	ileInventoryPanelVO = new ModuleContentsInventoryVO();
	            ileInventoryPanelVO.setPartNo(rs.getString("PART_NO"));
	            ileInventoryPanelVO.setPartName(rs.getString("part_name"));
	            // getLong returns 0 when Part_QTY is SQL NULL, so a missing quantity looks the
	            // same as zero.
	            ileInventoryPanelVO.setQty(rs.getLong("Part_QTY"));
	            ileInventoryPanelVO.setPartType(rs.getString("PART_TYPE"));
	            ileInventoryPanelVoList.add(ileInventoryPanelVO);
	        }
	    }
	    catch(Exception e){
	    	System.out.println(">>>>>>> Exception found in ModuleContentDAOImpl.getILEInventoryPanelForModule ");
	        e.printStackTrace();
	        // The message key and moduleId go into the LoaderException, and the original exception
	        // is kept as its cause.
	        throw new LoaderException("MODULE_CONTENT_FETCH_FAILED", new Object[] { moduleId }, e);
	    }
	    finally {
	        // Resources close in reverse order of opening: cursor, call statement, then
	        // connection. Each close has its own try, so one failure does not skip the rest.
	        if (rs != null) try {rs.close(); } catch (Exception e) {e.printStackTrace();}                
	        if (cStmt != null) try {cStmt.close();} catch (Exception e) {e.printStackTrace();}                
	        if (stmt != null) try {stmt.close();} catch (Exception e) {e.printStackTrace();}                
	        if (con != null) try {
	                 con.close();
	       } catch (Exception e) {
	                 e.printStackTrace();
	       }          
	   }
	    return ileInventoryPanelVoList;

	}
	/**
	 * Works like getILEInventoryPanelForModule but calls the galley procedure and also binds
	 * T_GALLEY_ID. Only moduleId goes into the LoaderException arguments.
	 */
	public List<ModuleContentsInventoryVO> getILEInventoryPanelForModuleAndGalley(SessionContext sessionContext, Long moduleId, Long galleyId) throws LoaderException{
	    List<ModuleContentsInventoryVO> ileInventoryPanelVoList = new ArrayList();
	    Connection con = null;
	    CallableStatement cStmt = null;
	    Statement stmt= null;
	    ResultSet rs = null;       
	    try {            
	        con = this.getJdbcTemplate().getDataSource().getConnection();
	        // The three placeholders are the cursor, the module id and the galley id, all bound by
	        // name below.
	        cStmt = con.prepareCall("{call PKG_ILE_PANELS.GET_INVENTORY_PANEL_FOR_GALLEY(?,?,?)}");
	        // -10 is the Oracle cursor type
	        cStmt.registerOutParameter("RESULT",OracleTypes.CURSOR);
	        cStmt.setLong("T_MODULE_ID", moduleId);
	        cStmt.setLong("T_GALLEY_ID", galleyId);
	        cStmt.execute();
	        ModuleContentsInventoryVO ileInventoryPanelVO = null;
	        rs = (ResultSet)cStmt.getObject("RESULT");
	        while(rs.next()){
	        	ileInventoryPanelVO = new ModuleContentsInventoryVO();
	            ileInventoryPanelVO.setPartNo(rs.getString("PART_NO"));
	            ileInventoryPanelVO.setPartName(rs.getString("part_name"));
	            ileInventoryPanelVO.setQty(rs.getLong("Part_QTY"));
	            ileInventoryPanelVO.setPartType(rs.getString("PART_TYPE"));
	            ileInventoryPanelVoList.add(ileInventoryPanelVO);
	        }
	    }
	    catch(Exception e){
	    	System.out.println(">>>>>>> Exception found in ModuleContentDAOImpl.getILEInventoryPanelForModuleAndGalley ");
	        e.printStackTrace();
	        throw new LoaderException("MODULE_CONTENT_FETCH_FAILED", new Object[] { moduleId }, e);
	    }
	    finally {
	        if (rs != null) try {rs.close(); } catch (Exception e) {e.printStackTrace();}                
	        if (cStmt != null) try {cStmt.close();} catch (Exception e) {e.printStackTrace();}                
	        if (stmt != null) try {stmt.close();} catch (Exception e) {e.printStackTrace();}                
	        if (con != null) try {
	                 con.close();
	       } catch (Exception e) {
	                 e.printStackTrace();
	       }          
	   }
	    return ileInventoryPanelVoList;

	}
	/**
	 * True if the named query returns any row for this stowage bay within the carrier; the result
	 * rows themselves are discarded.
	 */
	public Boolean isUsedInNonDraftProds(SessionContext sessionContext, Long stowageBayId) {
		Query query = getSession().getNamedQuery("check.is.usedIn.nonDraft.prods");
		query.setLong("carrierId", sessionContext.getCarrierId());
		query.setLong("stowageBayId", stowageBayId);
		List moduleContentList = query.list();
		if(moduleContentList == null || moduleContentList.size() <= 0)	{
			return false;
		} else{
			return true;
		}
	}
	/**
	 * Same pattern as isUsedInNonDraftProds, but with a different named query. True when at least
	 * one row comes back.
	 */
	public Boolean isUsedInAnyProds(SessionContext sessionContext, Long stowageBayId) {
		Query query = getSession().getNamedQuery("check.is.usedIn.any.prod");
		query.setLong("carrierId", sessionContext.getCarrierId());
		query.setLong("stowageBayId", stowageBayId);
		List moduleStowageList = query.list();
		if(moduleStowageList == null || moduleStowageList.size() <= 0)	{
			return false;
		} else{
			return true;
		}
	}
	
	/**
	 * Same row-exists pattern, using the loader association query for the carrier and stowage bay.
	 */
	public Boolean isAssociatedInLoader(SessionContext sessionContext, Long stowageBayId) {
		Query query = getSession().getNamedQuery("check.is.associated.in.loader");
		query.setLong("carrierId", sessionContext.getCarrierId());
		query.setLong("stowageBayId", stowageBayId);
		List moduleStowageList = query.list();
		if(moduleStowageList == null || moduleStowageList.size() <= 0)	{
			return false;
		} else{
			return true;
		}
	}
	
	/**
	 * No carrier id is bound here. An empty result returns null instead of an empty list, so
	 * callers must check for null before iterating.
	 */
	public List<Date> getEffDatesForGalleySimulation(SessionContext sessionContext,Long moduleGalleyId, Long moduleId){
		Query query = getSession().getNamedQuery("get.eff.dates.of.sub.containerVrsns");
		query.setLong("moduleGalleyId", moduleGalleyId);
		query.setLong("moduleId", moduleId);
		List<Date> effDatesList = query.list();
		if(effDatesList == null || effDatesList.size() <= 0)	{
			return null;
		} else{
			return effDatesList;
		}
	}
	
	/**
	 * Like the galley panel, but also binds an effective date. Each row additionally carries its
	 * eff date, end date and version number.
	 */
	public List<ModuleContentsInventoryVO> getILEInventoryPanelForSimulation(SessionContext sessionContext, Long moduleId, Long galleyId, Date effDate) throws LoaderException{
	    List<ModuleContentsInventoryVO> ileInventoryPanelVoList = new ArrayList();
	    Connection con = null;
	    CallableStatement cStmt = null;
	    Statement stmt= null;
	    ResultSet rs = null;       
	    try {            
	        con = this.getJdbcTemplate().getDataSource().getConnection();
	        // The four placeholders are the cursor, the module id, the galley id and the effective
	        // date, all bound by name.
	        cStmt = con.prepareCall("{call PKG_ILE_PANELS.GET_INVENTORY_FOR_SIMULATION(?,?,?,?)}");
	        // -10 is the Oracle cursor type
	        cStmt.registerOutParameter("RESULT",OracleTypes.CURSOR);
	        cStmt.setLong("T_MODULE_ID", moduleId);
	        cStmt.setLong("T_GALLEY_ID", galleyId);
	        // A null effDate throws here. The catch below rethrows it as a LoaderException.
	        cStmt.setDate("T_EFF_DATE",new java.sql.Date(effDate.getTime()));
	        cStmt.execute();
	        ModuleContentsInventoryVO ileInventoryPanelVO = null;
	        rs = (ResultSet)cStmt.getObject("RESULT");
	        while(rs.next()){
	        	ileInventoryPanelVO = new ModuleContentsInventoryVO();
	            ileInventoryPanelVO.setPartNo(rs.getString("PART_NO"));
	            ileInventoryPanelVO.setPartName(rs.getString("part_name"));
	            ileInventoryPanelVO.setQty(rs.getLong("Part_QTY"));
	            ileInventoryPanelVO.setPartType(rs.getString("PART_TYPE"));
	            // getDate returns null for a SQL NULL date, so open-ended rows keep a null end
	            // date.
	            ileInventoryPanelVO.setEffDate(rs.getDate("EFF_DATE"));
	            ileInventoryPanelVO.setEndDate(rs.getDate("END_DATE"));
	            // VERSION_NO is read as a double, and getDouble gives 0 when the column is SQL
	            // NULL.
	            ileInventoryPanelVO.setVersionNo(rs.getDouble("VERSION_NO"));
	            ileInventoryPanelVoList.add(ileInventoryPanelVO);
	        }
	    }
	    catch(Exception e){
	    	System.out.println(">>>>>>> Exception found in ModuleContentDAOImpl.getILEInventoryPanelForModuleAndGalley ");
	        e.printStackTrace();
	        throw new LoaderException("MODULE_CONTENT_FETCH_FAILED", new Object[] { moduleId }, e);
	    }
	    finally {
	        if (rs != null) try {rs.close(); } catch (Exception e) {e.printStackTrace();}                
	        if (cStmt != null) try {cStmt.close();} catch (Exception e) {e.printStackTrace();}                
	        if (stmt != null) try {stmt.close();} catch (Exception e) {e.printStackTrace();}                
	        if (con != null) try {
	                 con.close();
	       } catch (Exception e) {
	                 e.printStackTrace();
	       }          
	   }
	    return ileInventoryPanelVoList;

	}
	
	/**
	 * The JDBC methods in this class use this field, not the base class template. If it is never
	 * set, getJdbcTemplate() returns null. The panel methods then throw LoaderException, while
	 * updateModuleGalleyForRefresh throws NullPointerException.
	 */
	private JdbcTemplate jdbcTemplate;
	/**
	 * Overrides the inherited getter, so every getJdbcTemplate() call in this class returns the
	 * field below.
	 */
	@Override
	public JdbcTemplate getJdbcTemplate() {
		return jdbcTemplate;
	}
	/**
	 * Sets the template whose DataSource the JDBC methods use. It must run before any of those
	 * methods is called.
	 */
	public void setJdbcTemplate(JdbcTemplate jdbcTemplate) {
		this.jdbcTemplate = jdbcTemplate;
	}	


}
