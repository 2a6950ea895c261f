/*
 * Reads report data for galley diagrams through one JDBC connection that the caller supplies. It
 * fetches four things: SVG drawings per galley, merged stowage contents per stowage bay, a colour
 * code per bay, and the set of bays whose contents hold part versions. Each method prepares one of
 * the SQL constants at the bottom, binds the module id and optional filters, and reads the rows
 * into a map or set. It then closes its own result set and statement but leaves the connection
 * open. The two load methods pass SQL errors to the caller, while the two fetch methods log them
 * and return whatever was collected so far.
 */
package com.evromex.gp.reporting.diagrams.dao;

import com.evromex.gp.reporting.diagrams.entities.StowageDetail;
import com.evromex.gp.reporting.log.ReportLogFactory;

import java.io.IOException;
import java.sql.Clob;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.io.IOUtils;
import org.apache.commons.logging.Log;

public class GalleyDao {
    private static final Log LOGGER = ReportLogFactory.getLog(GalleyDao.class);
    

    /**
     * Shared by every method and never closed here, so the caller keeps ownership and must keep it
     * open for as long as this object is used.
     */
    private final Connection conn;
    
    public GalleyDao(Connection conn) {
    	this.conn=conn;
    }
    
    /**
     * Returns galley id mapped to the UTF-8 bytes of its drawing. A galley with a NULL or empty
     * drawing gets no key at all. A null moduleId fails with a NullPointerException when it is
     * unboxed for setLong.
     */
    public Map<Long,byte[]> loadGalleySVGs(Long moduleId) throws SQLException {
        Map<Long,byte[]> galleySVGs = new HashMap<Long,byte[]>();
        
        PreparedStatement ps = null;
        ResultSet rs = null;
        try {
            ps = conn.prepareStatement(GALLEY_SVG_QUERY);
            ps.setLong(1, moduleId);

            LOGGER.debug(new StringBuilder("executing query: ").append(GALLEY_SVG_QUERY).toString());
            rs = ps.executeQuery();
            
            while(rs.next()){
                Long galleyId = rs.getLong(GALLEY_ID);
                Clob galleySVG = rs.getClob(GALLEY_SVG);
                // wasNull refers to the last column read, which is the CLOB because getClob
                // follows getLong. It must be checked before length() is called on a possibly null
                // Clob.
                if(!rs.wasNull() && galleySVG.length()>0){
                    try {
                        // The CLOB is read through its character stream and encoded as UTF-8. A read
                        // failure is logged and only that galley is skipped; the other galleys are
                        // still returned.
                        galleySVGs.put(galleyId,IOUtils.toByteArray(galleySVG.getCharacterStream(), "UTF-8"));
                    } catch (IOException e) {
                        LOGGER.error(new StringBuilder().append("FAILED to load galley diagram(module_id=").append(moduleId).append(",galley_id=").append(galleyId).append(")").toString(), e);
                    }
                }
                
            }
            
            
            return galleySVGs;
        } finally {
            if(rs!=null){
                try {
                    rs.close();
                } catch(SQLException se){
                    LOGGER.error("closing ResultSet",se);
                }
            }
            if(ps!=null){
                try {
                    ps.close();
                } catch(SQLException se){
                    LOGGER.error("closing Statement",se);
                }
            }
        }
    }

    /**
     * Builds one StowageDetail per stowage bay by folding every query row for that bay.
     * Placeholders are bound in query order: module, filter loading profile, then the language id
     * twice. useContainerDetails chooses the label the query composes from the galley's label
     * flags over the plain stowage description.
     */
    public Map<Long,StowageDetail> loadStowageDetails(Long moduleId, Long filterLoadingProfileId,Long languageId, boolean useContainerDetails) throws SQLException {
        Map<Long,StowageDetail> stowageDetails = new HashMap<Long,StowageDetail>();
        
        PreparedStatement ps = null;
        ResultSet rs = null;
        try {
            ps = conn.prepareStatement(STOWAGE_DETAIL_QUERY);
            ps.setLong(1, moduleId);
            
            if(filterLoadingProfileId!=null){
                ps.setLong(2, filterLoadingProfileId);
            } else {
                // A missing filter is sent as SQL NULL, typed NUMERIC, instead of unboxing a null
                // Long.
                ps.setNull(2, Types.NUMERIC);
            }
            
            // The language id fills both the part and the container language-support joins. When
            // it is null, neither join matches, so the query's NVL falls back to the base code and
            // name.
            if(languageId!=null){
            	ps.setLong(3,languageId);
            	ps.setLong(4,languageId);
            } else {
            	ps.setNull(3, Types.NUMERIC);
            	ps.setNull(4, Types.NUMERIC);
            	
            }

            LOGGER.debug(new StringBuilder("executing query: ").append(STOWAGE_DETAIL_QUERY).toString());
            rs = ps.executeQuery();
            
            while(rs.next()){
                Long stowageBayId = rs.getLong(STOWAGE_BAY_ID);
                String containerName=null;
                if(useContainerDetails){
                	containerName = rs.getString("CONTAINER_DETAIL");
                } else {
                	containerName = rs.getString(STOWAGE_DESC);
                }
                String exchangeTypeCode = rs.getString(EXCHANGE_TYPE_CODE);
                // Null codes become empty strings so the equals checks used when merging rows for
                // the same bay never meet a null.
                if(exchangeTypeCode==null){
                    exchangeTypeCode = "";
                }
                String classOfService = rs.getString(CLASS_OF_SERVICE);
                if(classOfService==null){
                    classOfService = "";
                }
                // getLong gives 0 for a NULL exchange type id, and getBoolean gives false for a
                // NULL straddle flag.
                Long exchangeTypeId = rs.getLong(EXCHANGE_TYPE_ID);
                boolean straddled = rs.getBoolean(IS_STRADDLED);
                // On a repeated bay, a code that differs from the stored one becomes "*". For
                // example, rows with exchange codes "A" then "B" and class "Y" twice give "*" and
                // "Y". Once a code is "*", any later real code also differs from it, so it stays
                // "*". The exchange type id and straddled flag are simply taken from the latest
                // row.
                if(stowageDetails.containsKey(stowageBayId)){
                    StowageDetail sd = stowageDetails.get(stowageBayId);


                    if(!sd.getExchangeTypeCode().equals(exchangeTypeCode)){
                        exchangeTypeCode="*";
                    }
                    if(!sd.getClassOfSvcCode().equals(classOfService)){
                        classOfService="*";
                    }

                    List<String> contents = null;
                    // The stored list is unmodifiable, so it is copied before adding. Blank names
                    // are skipped and repeated names are kept once, in order of first appearance,
                    // which follows the query's ORDER BY.
                    if(containerName!=null && containerName.trim().length()>0){
                        contents = new ArrayList<String>(sd.getContents());
                        if(!contents.contains(containerName)){
                            contents.add(containerName);
                        }
                    } else {
                        contents = sd.getContents();
                    }
                    stowageDetails.put(stowageBayId, new StowageDetail(Collections.unmodifiableList(contents), classOfService, exchangeTypeCode, exchangeTypeId,straddled));
                } else {
                    // The first row for a bay starts with a one-element list, or an empty list
                    // when the name is null or blank.
                    stowageDetails.put(stowageBayId, new StowageDetail(containerName!=null && containerName.trim().length()>0 ? Collections.singletonList(containerName) : Collections.<String>emptyList(), classOfService, exchangeTypeCode, exchangeTypeId,straddled));
                }
            }
            
            
            return stowageDetails;
        } finally {
            if(rs!=null){
                try {
                    rs.close();
                } catch(SQLException se){
                    LOGGER.error("closing ResultSet",se);
                }
            }
            if(ps!=null){
                try {
                    ps.close();
                } catch(SQLException se){
                    LOGGER.error("closing Statement",se);
                }
            }
        }
    }
    

	/**
	 * Maps stowage bay id to its colour hex string. If a bay id repeats, the last row wins. On an
	 * SQL error the error is logged and the map built so far, possibly empty, is returned.
	 */
	public Map<Long,String> fetchStowageColours(Long moduleId) {
		Map<Long,String> stowageColours = new HashMap<>();
	    PreparedStatement statement = null;
	    ResultSet rs = null;
	    
		try {
			statement = conn.prepareStatement(SELECT_STOWAGE_COLOURS);
			statement.setLong(1,moduleId);
			rs = statement.executeQuery();
			
			while(rs.next()) {
				stowageColours.put(rs.getLong("stowage_bay_id"), rs.getString("colour_hex_code"));
			}
		} catch (SQLException e) {
			LOGGER.error("Error fetching stowage colours",e);
		} finally {
			// Close failures here go to the standard error stream rather than the logger and never
			// reach the caller.
			if(rs!=null) {
				try {
					rs.close();
				} catch(SQLException e) {
					e.printStackTrace();
				}
			}
			if(statement!=null) {
				try{
					statement.close();
				}catch (SQLException e) {
					e.printStackTrace();
				}
			}
		}
		
		LOGGER.debug(new StringBuilder().append("stowage colors=").append(stowageColours).toString());
		return stowageColours;
	}
	
	
	/**
	 * Collects the stowage bay ids that hold at least one part version under the given loading
	 * profile and filter profile. A null profile is bound as SQL NULL. The query returns one row
	 * per distinct bay and part pair, and the set collapses those rows to bay ids. Because of the
	 * left join, a row with no module stowage has a NULL bay id, which getLong turns into 0.
	 */
	public Set<Long> fetchVaildStowages(Long moduleId, Long loadingProfileId, Long filterLoadingProfileId) {
		Set<Long> validStowages = new HashSet<>();
	    PreparedStatement statement = null;
	    ResultSet rs = null;
	    
		try {
			statement = conn.prepareStatement(SELECT_VALID_STOWAGES);
			statement.setLong(1,moduleId);
			
            if(loadingProfileId!=null){
                statement.setLong(2, loadingProfileId);
            } else {
                statement.setNull(2, Types.NUMERIC);
            }
			
            if(filterLoadingProfileId!=null){
                statement.setLong(3, filterLoadingProfileId);
            } else {
            	statement.setNull(3, Types.NUMERIC);
            	
            }
            
			rs = statement.executeQuery();
			while(rs.next()) {
				validStowages.add(rs.getLong("stowage_bay_id"));
			}
		} catch (SQLException e) {
			LOGGER.error("Error fetching stowage colours",e);
		} finally {
			if(rs!=null) {
				try {
					rs.close();
				} catch(SQLException e) {
					e.printStackTrace();
				}
			}
			if(statement!=null) {
				try{
					statement.close();
				}catch (SQLException e) {
					e.printStackTrace();
				}
			}
		}
		
		LOGGER.debug(new StringBuilder().append("valid stowages=").append(validStowages).toString());
		return validStowages;
	}
	
	
    private static final String GALLEY_ID = "GALLEY_ID";
    private static final String GALLEY_SVG = "GALLEY_SVG";
    
    /**
     * The drawing BLOB is converted to a CLOB inside the database by BLOB_TO_CLOB, and only
     * drawings of type DESIGNER_GALLEY are joined. The single placeholder is the module id, and it
     * is placed in the join condition.
     */
    private static final String GALLEY_SVG_QUERY = new StringBuilder().append("select mg.").append(GALLEY_ID).append(", BLOB_TO_CLOB(DI.DRAWING_STD_SVG) ").append(GALLEY_SVG).append("\n")
    .append("  from module_galley mg\n")
    .append("       join drawing_image di on (DI.ENTITY_ID = MG.GALLEY_ID\n")
    .append("                              and DI.ENTITY_TYPE = 'DESIGNER_GALLEY')\n")
    .append("   and MG.MODULE_ID = ?").toString();

    private static final String STOWAGE_BAY_ID = "STOWAGE_BAY_ID";
    private static final String EXCHANGE_TYPE_ID = "EXCHANGE_TYPE_ID";
    private static final String EXCHANGE_TYPE_CODE = "EXCHANGE_TYPE_CODE";
    private static final String CLASS_OF_SERVICE = "CLASS_OF_SERVICE";
    private static final String STOWAGE_DESC = "STOWAGE_DESC";
    private static final String IS_STRADDLED = "IS_STRADDLED";
    
    /**
     * IS_STRADDLED is 0 when the BOM row carries a part id. Otherwise it takes the split bay's
     * RMS.IS_STRADDLED when that bay has module contents, and 0 when it does not. CONTAINER_DETAIL
     * is NULL unless the row has a part or container version. When it is present, it joins
     * quantity, code, second code, name and second name, each only when the matching galley flag
     * is nonzero, using container fields when a container version exists and part fields
     * otherwise, and preferring the language-specific code and name. The final ORDER BY fixes the
     * order in which names enter each bay's contents list.
     */
    private static final String STOWAGE_DETAIL_QUERY = "select MS.STOWAGE_BAY_ID, EXT.EXCHANGE_TYPE_ID, EXT.EXCHANGE_TYPE_CODE, CLS.ABBR CLASS_OF_SERVICE, \n" + 
    "       DECODE(BOM.GP_PART_ID, \n" + 
    "                     NULL, DECODE(RMC.GP_PART_ID, NULL, 0, NVL(RMS.IS_STRADDLED, 0)), \n" + 
    "                     0) IS_STRADDLED, MS.STOWAGE_DESC, \n" + 
    "          CASE\n" + 
    "            WHEN PV.PART_VRSN_ID IS NOT NULL OR CV.CONTAINER_VRSN_ID IS NOT NULL THEN\n" + 
    "              TRIM(\n" + 
    "              CASE\n" + 
    "                WHEN NVL(G.LABEL_QTY, 0) != 0 THEN\n" + 
    "                   '' || BOM.ORIG_QTY || ' x '\n" + 
    "              END ||\n" + 
    "              CASE\n" + 
    "                WHEN NVL(G.LABEL_CODE, 0) != 0 THEN\n" + 
    "                   CASE WHEN CV.CONTAINER_VRSN_ID IS NULL THEN\n" + 
    "                      NVL(PLS.CODE, PV.PART_NO)\n" + 
    "                   ELSE\n" + 
    "                      NVL(CLSU.CODE, CV.CONTAINER_CODE) \n" + 
    "                   END || ' '\n" + 
    "              END ||\n" + 
    "              CASE\n" + 
    "                WHEN NVL(G.LABEL_CODE2, 0) != 0 THEN\n" + 
    "                   CASE WHEN CV.CONTAINER_VRSN_ID IS NULL THEN\n" + 
    "                      PV.PART_NO2\n" + 
    "                   ELSE\n" + 
    "                      CV.CONTAINER_CODE2\n" + 
    "                   END || ' '\n" + 
    "              END ||\n" + 
    "              CASE\n" + 
    "                WHEN NVL(G.LABEL_DESC1, 0) != 0 THEN\n" + 
    "                   CASE WHEN CV.CONTAINER_VRSN_ID IS NULL THEN\n" + 
    "                      NVL(PLS.NAME, PV.PART_NAME)\n" + 
    "                   ELSE\n" + 
    "                      NVL(CLSU.NAME, CV.CONTAINER_NAME)\n" + 
    "                   END || ' '\n" + 
    "              END ||\n" + 
    "              CASE\n" + 
    "                WHEN NVL(G.LABEL_DESC2, 0) != 0 THEN\n" + 
    "                   CASE WHEN CV.CONTAINER_VRSN_ID IS NULL THEN\n" + 
    "                      PV.PART_NAME2\n" + 
    "                   ELSE\n" + 
    "                      CV.CONTAINER_NAME2\n" + 
    "                   END\n" + 
    "              END)\n" + 
    "          END CONTAINER_DETAIL\n" + 
    "  FROM table(gpbom.moduleContents(? /*MODULE_ID*/, \n" + 
    "                                  gpbom.getExchangeTypeIds(NULL /*LOADING_PROFILE_ID*/, NULL,NULL), \n" + 
    "                                  NULL  /*EQUIPMENT_TYPE_CODE*/, \n" + 
    "                                  gpbom.getExchangeTypeIds(? /* p_virt_fltr_loading_profile_id*/), \n" + 
    "                                  NULL /*eff_date */, \n" + 
    "                                  NULL /*end date */, \n" + 
    "                                  0 /* depth*/)) BOM \n" + 
    "         JOIN module_stowage ms ON (BOM.MODULE_STOWAGE_ID = MS.MODULE_STOWAGE_ID) \n" + 
    "           left join stowage_bay rsb on (rsb.split_bay_id = ms.stowage_bay_id) \n" + 
    "             left join module_stowage rms ON (BOM.MODULE_ID = RMS.MODULE_ID and rsb.stowage_bay_id = rms.stowage_bay_id) \n" + 
    "               left join module_contents rmc ON (rmc.module_stowage_id = rms.module_stowage_id) \n" + 
    "           left join galley g on (MS.GALLEY_ID = G.GALLEY_ID) \n" + 
    "         left join exchange_type ext on (EXT.EXCHANGE_TYPE_ID = NVL(BOM.EXCHANGE_TYPE_ID, MS.EXCHANGE_TYPE_ID)) \n" + 
    "         left join class_of_svc cls on (CLS.CLASS_OF_SVC_ID = NVL(BOM.CLASS_OF_SVC_ID, MS.CLASS_OF_SVC_ID)) \n" + 
    "         left join part_vrsn pv on (BOM.PART_VRSN_ID = PV.PART_VRSN_ID) \n" + 
    "            left join part_language_support pls on (PLS.PART_VRSN_ID = PV.PART_VRSN_ID\n" + 
    "                                                    AND PLS.LANGUAGE_ID = ?)\n" + 
    "         left join container_vrsn cv on (BOM.container_vrsn_id = CV.CONTAINER_VRSN_ID)\n" + 
    "            left join container_language_support clsu on (CLSU.CONTAINER_VRSN_ID = CV.CONTAINER_VRSN_ID\n" + 
    "                                                         AND CLSU.LANGUAGE_ID = ?)\n" + 
    "  order by MS.MODULE_STOWAGE_ID, NVL(BOM.LOADED_GP_PART_ID, PV.GP_PART_ID) \n";

    
    /**
     * Colours come from a view keyed by module, one row per bay expected.
     */
    private static final String SELECT_STOWAGE_COLOURS = "select stowage_bay_id, colour_hex_code from vr_module_stowage_colours where module_id = ?";
   
	/**
	 * Placeholders are module, loading profile, then filter loading profile. Unlike the detail
	 * query, the loading profile is bound here rather than fixed to NULL. Rows without a part
	 * version are excluded.
	 */
	private static final String SELECT_VALID_STOWAGES = "select distinct ms.stowage_bay_id, bom.gp_part_id \n" + 
			"  FROM table(gpbom.moduleContents(? /*MODULE_ID*/, \n" + 
			"                                  gpbom.getExchangeTypeIds(?  /*LOADING_PROFILE_ID*/, NULL,NULL), \n" + 
			"                                  NULL  /*EQUIPMENT_TYPE_CODE*/, \n" + 
			"                                  gpbom.getExchangeTypeIds(?  /* p_virt_fltr_loading_profile_id*/), \n" + 
			"                                  NULL /*eff_date */, \n" + 
			"                                  NULL /*end date */, \n" + 
			"                                  0 /* depth*/)) BOM \n" + 
			"     left join module_stowage ms ON (BOM.module_stowage_id = ms.module_stowage_id) \n" + 
			"  where bom.PART_VRSN_ID IS NOT NULL   order by ms.stowage_bay_id, bom.gp_part_id ";
}
