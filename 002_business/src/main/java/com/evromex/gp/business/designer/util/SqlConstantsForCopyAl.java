/*
 * Holds Oracle SQL (sequence NEXTVAL, sysdate, dual) that copies one aircraft layout and its child
 * rows into a new layout through INSERT ... SELECT. Child rows are re-pointed by business keys
 * rather than ids: galleys by galley_code inside the target layout, bays by stowage_bay_no inside
 * the matched galley, configs by ssim_string. Targets must therefore exist before their children
 * are copied: layout, then zones and configs, galleys, stowage bays, the split-bay update, then
 * bay rules, blocks and links. None of the inserts names its columns, so each select list must
 * match the target table's column count and order.
 */
package com.evromex.gp.business.designer.util;

public class SqlConstantsForCopyAl {

	/**
	 * Copies one layout row and binds 13 values: three new leading columns, two after the literal
	 * 1, four after the fuel cost factor, two trailing ones, then the source layout id and carrier
	 * id.
	 */
	public static String INSERT_AL = "Insert into aircraft_layout select AIRCRAFT_LAYOUT_SEQ.NEXTVAL,?,?,?,al.AIRCRAFT_LAYOUT_DESC,1,?,?,al.FUEL_COST_FACTOR,?,?,?,?,al.VERSION_ID,al.CARRIER_ID,al.IS_BASE_LAYOUT,al.FUEL_WEIGHT_UOM_ID,al.FUEL_VOLUME_UOM_ID,al.FUEL_TIME_UOM_ID,?,? from AIRCRAFT_LAYOUT al where al.aircraft_layout_id = ? and al.carrier_id = ?";

	/**
	 * Binds the new layout id, one value after each sysdate, then the source layout id and
	 * carrier. aircraft_zone_id is kept unchanged, which INSERT_GALLEY relies on to find the
	 * copied zone.
	 */
	public static String INSERT_AL_ZONE = "Insert into aircraft_layout_zone select AIRCRAFT_LAYOUT_ZONE_SEQ.NEXTVAL,alz.AIRCRAFT_ZONE_ID,?,alz.WEIGHT_CAPACITY,alz.WEIGTH_UOM_ID,alz.EFF_DATE,alz.END_DATE,sysdate,?,sysdate,?,alz.VERSION_ID,alz.CARRIER_ID,alz.IS_DELETED from aircraft_layout_zone alz where alz.aircraft_layout_id = ? and alz.CARRIER_ID = ?";

	/**
	 * Same five binds as the zone copy: new layout id, two audit values, source layout id,
	 * carrier.
	 */
	public static String INSERT_AL_TAIL_REG = "Insert into AIRCRAFT_TAIL_REGISTRATION select AIRCRAFT_TAIL_REGISTRATION_seq.NEXTVAL,?,atr.TAIL_NUMBER,atr.EFF_DATE,atr.END_DATE,sysdate,?,sysdate,?,atr.VERSION_ID,atr.CARRIER_ID,atr.IS_DELETED from AIRCRAFT_TAIL_REGISTRATION atr where atr.aircraft_layout_id = ? and atr.CARRIER_ID = ?";

	/**
	 * Copies ssim_string unchanged, which INSERT_AL_CONFIG_PAX matches on, so this must run first.
	 */
	public static String INSERT_AL_CONFIG = "Insert into aircraft_config Select AIRCRAFT_CONFIG_SEQ.NEXTVAL,?,alc.SSIM_STRING,alc.AIRCRAFT_TYPE_ID,alc.EFF_DATE,alc.END_DATE,sysdate,?,sysdate,?,alc.VERSION_ID,alc.CARRIER_ID,alc.IS_DELETED,alc.SEQ_NO from aircraft_config alc where alc.aircraft_layout_id = ? and alc.CARRIER_ID = ?";

	/**
	 * Points each copied pax row at the new-layout config whose ssim_string equals that of its
	 * source config. Binds eight values: new layout id, carrier, source layout id, carrier, two
	 * audit values, source layout id, carrier. If two configs in the new layout share an
	 * ssim_string, the scalar subquery returns several rows and the insert fails. Version is reset
	 * to 0.
	 */
	public static String INSERT_AL_CONFIG_PAX = "Insert into aircraft_config_pax select aircraft_config_pax_seq.nextval,(select ac1.aircraft_config_id from aircraft_config ac1 where ac1.aircraft_layout_id = ?"
			+ "and carrier_id = ? "
			+ "and ssim_string = (select ssim_string from aircraft_config where aircraft_config_id = acp.aircraft_config_id and aircraft_layout_id = ? and carrier_id = ?) "
			+ ")"
			+ ",acp.CLASS_OF_SVC_ID,acp.PAX_COUNT,acp.CONFIG_SEQ,acp.EFF_DATE,acp.END_DATE,sysdate,?,sysdate,?,0,acp.CARRIER_ID,acp.IS_DELETED from Aircraft_config_pax acp where acp.aircraft_config_id in (select aircraft_config_id from aircraft_config where aircraft_layout_id = ? and carrier_id = ?)";

	/**
	 * Binds the new layout id, the new layout id again for the zone lookup, the source layout id,
	 * carrier, and the galley id. in (?) holds one placeholder, so one execution copies at most
	 * one galley. The zone becomes the new-layout zone with the same aircraft_zone_id, or null if
	 * none exists.
	 */
	public static String INSERT_GALLEY = "Insert into Galley select Galley_seq.nextval,?,g.MAX_GALLEY_WEIGHT,g.WEIGHT_UNIT_ID,g.GALLEY_TYPE_ID,g.GALLEY_CODE,g.GALLEY_NAME,g.GALLEY_DESC,g.COMMENTS,g.LABEL_QTY,g.LABEL_CODE,g.LABEL_CODE2,g.LABEL_DESC1,g.LABEL_DESC2,g.INCLUDE_IN_ACM,g.PAGE_NO,g.DOOR_NO,g.MAX_BLOCK_WEIGHT,g.BLOCK_WEIGHT_TOLERANCE_PC,g.LAST_TASK_ID,(select AIRCRAFT_LAYOUT_ZONE_ID from aircraft_layout_zone where aircraft_zone_id = (select alz1.aircraft_zone_id"
			+ " from aircraft_layout_zone alz1 where alz1.aircraft_layout_zone_id = g.aircraft_layout_Zone_id ) and aircraft_layout_id = ?),g.EFF_DATE,g.END_DATE,g.CREATED_DATE,g.CREATED_BY_USER_NAME,g.UPDATED_DATE,g.UPDATED_BY_USER_NAME,0,g.IS_COMPOSITE,g.CARRIER_ID,g.GALLEY_BASE_MAX_WEIGHT,g.GALLEY_BASE_MAX_BLOCK_WEIGHT,g.ARM,g.moment_unit_id from Galley g where g.aircraft_layout_id = ? and g.carrier_id = ? and g.galley_id in (?)";

	/**
	 * Re-points galley_id and ASSOC_GALLEY_ID to the new-layout galleys with the same galley_code.
	 * Binds the new layout id twice, four values for the columns after END_DATE, then the source
	 * layout id and carrier.
	 */
	public static String INSERT_GALLEY_BLOCK = "Insert into Galley_block select GALLEY_BLOCK_SEQ.NEXTVAL,(select galley_id from galley where aircraft_layout_id = ? and galley_code = (select galley_code from galley where galley_id = gb.galley_id)),(select galley_id from galley where aircraft_layout_id = ? and galley_code = (select galley_code from galley where galley_id = gb.ASSOC_GALLEY_ID)),EFF_DATE,END_DATE,?,?,?,?,0,CARRIER_ID from Galley_block gb where gb.galley_id in (select galley_id from galley where aircraft_layout_id =? and CARRIER_ID = ? )";

	/**
	 * Locates the target galley through aircraft_layout_code plus carrier, so the code must
	 * identify one layout for that carrier. Binds carrier, layout code, carrier, then carrier,
	 * source layout id, carrier. SPLIT_BAY_ID still holds the source bay id after this runs, so
	 * UPDATE_SPLIT_STOWGES must follow.
	 */
	public static String INSERT_STOWAGE_BAY = "Insert into Stowage_Bay select stowage_bay_Seq.nextval,(select galley_id from galley where carrier_id = ? and aircraft_layout_id =(Select aircraft_layout_id from aircraft_layout where aircraft_layout_code = ? and carrier_id = ? ) "
			+ " and  galley_code = (select galley_code from galley where galley_id = sb.galley_id)),null,"
			+ "sb.SPLIT_BAY_ID,sb.STOWAGE_TYPE_ID,sb.STOWAGE_BAY_NO,sb.STOWAGE_BAY_NAME,sb.STOWAGE_INDEX,sb.DEFAULT_MEAL_SERVICE_NO,sb.WEIGHT_CAPACITY,sb.WEIGHT_UOM_ID,sb.STOWAGE_SPACE_CAPACITY,sb.IS_SPLIT_BAY,sb.FILL_SPLIT_BAY,sb.SPLIT_BAY_TOTAL_WEIGHT,sb.STOWAGE_BLOCK_MAX_WEIGHT,sb.FILL_STOWAGE_BLOCK,sb.BLOCK_WEIGHT_TOLERANCE_PC,sb.POSTFIX_DISPLAY,sb.EFF_DATE,sb.END_DATE,sb.CREATED_DATE,sb.CREATED_BY_USER_NAME,sb.UPDATED_DATE,sb.UPDATED_BY_USER_NAME,0,sb.CARRIER_ID,sb.IS_DELETED,sb.STOWAGE_BAY_BASE_WEIGHT,sb.STOWAGE_BLOCK_BASE_MAX_WEIGHT,sb.STOWAGE_BAY_POSTFIX,sb.ARM,sb.moment_unit_id from Stowage_bay sb where sb.carrier_id = ? and sb.galley_id in (select galley_id from galley where aircraft_layout_id = ? and CARRIER_ID = ? )";

	/**
	 * Replaces each copied bay's split reference with the bay in its own galley that has the same
	 * stowage_bay_no. Example: copied bay 900 holds SPLIT_BAY_ID 501, bay 501 is number 4, and the
	 * sibling of 900 numbered 4 is 901, so 900 ends up pointing to 901. A second run maps 901 to
	 * itself, leaving the result unchanged. Binds the new layout id, carrier, carrier.
	 */
	public static String UPDATE_SPLIT_STOWGES = "update stowage_bay sb set sb.SPLIT_BAY_ID = (select stowage_bay_id from stowage_bay where galley_id = sb.galley_id and stowage_bay_no = (select stowage_bay_no from stowage_bay where stowage_bay_id = sb.SPLIT_BAY_ID)) where sb.galley_id in (select galley_id from galley where aircraft_layout_id = ? and carrier_id = ?) and sb.SPLIT_BAY_ID is not null and sb.carrier_id = ?";

	/**
	 * Finds the new bay by galley_code, then stowage_bay_no. Binds the new layout id, carrier,
	 * source layout id, carrier. The source's audit columns are kept and version is reset to 0.
	 */
	public static String INSERT_STOW_BAY_RULE = "Insert into Stowage_bay_rule select Stowage_bay_rule_seq.nextval,sbr.CONTAINER_TYPE_ID,(select stowage_Bay_id from stowage_Bay where galley_id = (select galley_id from galley where aircraft_layout_id = ? and carrier_id = ? "
			+ "and galley_code = (select galley_code from galley where galley_id =(select galley_id from stowage_Bay where stowage_bay_id = sbr.stowage_Bay_id) ) "
			+ ") and stowage_bay_no = (select stowage_bay_no from stowage_bay where stowage_bay_id = sbr.stowage_Bay_id  )),sbr.STOWAGE_TYPE_RULE_ID,sbr.EFF_DATE,sbr.END_DATE,sbr.CREATED_DATE,sbr.CREATED_BY_USER_NAME,sbr.UPDATED_DATE,sbr.UPDATED_BY_USER_NAME,0,sbr.CARRIER_ID,sbr.IS_DELETED from STOWAGE_BAY_RULE sbr where sbr.stowage_bay_id  in (select stowage_bay_id from Stowage_bay where galley_id in (select galley_id from galley where aircraft_layout_id = ? and CARRIER_ID = ? ))";

	/**
	 * Re-points both the bay and the associated bay the same way. The new-galley lookups do not
	 * filter by carrier. Binds the new layout id twice, two audit values, carrier, source layout
	 * id, carrier. VERSION_ID is copied, not reset.
	 */
	public static String INSERT_STOWAGE_BLOCK = "Insert into Stowage_Block select Stowage_Block_seq.nextval,(select stowage_Bay_id from stowage_Bay where galley_id = (select galley_id from galley where aircraft_layout_id = ? and galley_code = (select galley_code from galley where galley_id =(select galley_id from stowage_Bay where stowage_bay_id = sb.stowage_Bay_id) ) ) and stowage_bay_no = (select stowage_bay_no from stowage_bay where stowage_bay_id = sb.stowage_Bay_id  )),"
			+ "(select stowage_Bay_id from stowage_Bay where galley_id = (select galley_id from galley where aircraft_layout_id = ? and galley_code = (select galley_code from galley where galley_id =(select galley_id from stowage_Bay where stowage_bay_id = sb.ASSOC_STOWAGE_BAY_ID) ) ) and stowage_bay_no = (select stowage_bay_no from stowage_bay where stowage_bay_id = sb.ASSOC_STOWAGE_BAY_ID  )),EFF_DATE,"
			+ "END_DATE,sysdate,?,sysdate,?,VERSION_ID,CARRIER_ID,IS_DELETED from stowage_block sb where sb.carrier_id = ? and stowage_Bay_id in (select stowage_bay_id from Stowage_bay where galley_id in (select galley_id from galley where aircraft_layout_id = ? and CARRIER_ID = ?))";

	/**
	 * Copies only links whose associated bay also belongs to the source layout, re-pointing both
	 * ends. Binds code, carrier, code, carrier, two audit values, carrier, source layout id,
	 * carrier, and the source layout id again.
	 */
	public static String INSERT_STOWAGE_LINK = "Insert into Stowage_Link select Stowage_Link_seq.nextval,"
			+ "(select stowage_Bay_id from stowage_Bay where galley_id = (select galley_id from galley where aircraft_layout_id = (Select aircraft_layout_id from aircraft_layout where aircraft_layout_code = ? and carrier_id = ? ) "
			+ " and galley_code = (select galley_code from galley where galley_id =(select galley_id from stowage_Bay where stowage_bay_id = sl.stowage_Bay_id) ) ) and stowage_bay_no = (select stowage_bay_no from stowage_bay where stowage_bay_id = sl.stowage_Bay_id  )),"
			+ "(select stowage_Bay_id from stowage_Bay where galley_id = (select galley_id from galley where aircraft_layout_id = (Select aircraft_layout_id from aircraft_layout where aircraft_layout_code = ? and carrier_id = ? ) "
			+ " and galley_code = (select galley_code from galley where galley_id =(select galley_id from stowage_Bay where stowage_bay_id = sl.ASSOC_STOWAGE_BAY_ID) ) ) and stowage_bay_no = (select stowage_bay_no from stowage_bay where stowage_bay_id = sl.ASSOC_STOWAGE_BAY_ID  )),"
			+ "sl.EFF_DATE,sl.END_DATE,sysdate,?,sysdate,?,0,sl.CARRIER_ID,sl.IS_DELETED from stowage_link sl where sl.carrier_id = ? and sl.stowage_bay_id in (select stowage_bay_id from Stowage_bay where galley_id in (select galley_id from galley where aircraft_layout_id = ? and CARRIER_ID = ?)) "
			+ "and sl.Assoc_stowage_Bay_id in(select Stowage_bay_id from stowage_bay where galley_id in (select galley_id from galley where aircraft_layout_id =? ))";

	/**
	 * Covers the remaining links, those whose associated bay lies outside the source layout. Only
	 * the owning bay is re-pointed; ASSOC_STOWAGE_BAY_ID keeps its outside id. Binds code,
	 * carrier, carrier, source layout id, carrier, source layout id.
	 */
	public static String INSERT_STOWAGE_LINKS = "Insert into Stowage_Link select stowage_link_seq.nextval," +
			"(select stowage_Bay_id from stowage_Bay where galley_id = (select galley_id from galley where aircraft_layout_id = (Select aircraft_layout_id from aircraft_layout where aircraft_layout_code = ? and carrier_id = ? ) " +
			" and galley_code = (select galley_code from galley where galley_id =(select galley_id from stowage_Bay where stowage_bay_id = sl.stowage_Bay_id) ) ) and stowage_bay_no = (select stowage_bay_no from stowage_bay where stowage_bay_id = sl.stowage_Bay_id  ))," +
			"sl.ASSOC_STOWAGE_BAY_ID,sl.EFF_DATE,sl.END_DATE,sl.CREATED_DATE,sl.CREATED_BY_USER_NAME,sl.UPDATED_DATE,sl.UPDATED_BY_USER_NAME,0,sl.CARRIER_ID,sl.IS_DELETED from stowage_link sl where sl.carrier_id = ? and sl.stowage_bay_id in (select stowage_bay_id from Stowage_bay where galley_id in (select galley_id from galley where aircraft_layout_id = ? and CARRIER_ID = ?)) " +
			"and sl.Assoc_stowage_Bay_id  not in(select Stowage_bay_id from stowage_bay where galley_id in (select galley_id from galley where aircraft_layout_id =? ))";

	/**
	 * Uses the same filter and binds as INSERT_STOWAGE_LINKS but swaps the columns: the outside
	 * bay goes first and the copied bay second, which adds the reverse-direction link.
	 */
	public static String INSERT_ASSOC_STOWAGE_LINKS = "Insert into Stowage_Link select stowage_link_seq.nextval," +
			"sl.ASSOC_STOWAGE_BAY_ID," +
			"(select stowage_Bay_id from stowage_Bay where galley_id = (select galley_id from galley where aircraft_layout_id = (Select aircraft_layout_id from aircraft_layout where aircraft_layout_code = ? and carrier_id = ? ) " +
			" and galley_code = (select galley_code from galley where galley_id =(select galley_id from stowage_Bay where stowage_bay_id = sl.stowage_Bay_id) ) ) and stowage_bay_no = (select stowage_bay_no from stowage_bay where stowage_bay_id = sl.stowage_Bay_id  ))," +
			"sl.EFF_DATE,sl.END_DATE,sl.CREATED_DATE,sl.CREATED_BY_USER_NAME,sl.UPDATED_DATE,sl.UPDATED_BY_USER_NAME,0,sl.CARRIER_ID,sl.IS_DELETED from stowage_link sl where sl.carrier_id = ? and sl.stowage_bay_id in (select stowage_bay_id from Stowage_bay where galley_id in (select galley_id from galley where aircraft_layout_id = ? and CARRIER_ID = ?)) " +
			"and sl.Assoc_stowage_Bay_id  not in(select Stowage_bay_id from stowage_bay where galley_id in (select galley_id from galley where aircraft_layout_id =? ))";

	/**
	 * Returns rows of (old galley id, new galley id, old bay id, new bay id) paired on galley_code
	 * and stowage_bay_no. Binds the new layout id, the old layout id, then four carrier ids for
	 * old galley, new galley, old bay and new bay. Passing the same id for both layouts yields no
	 * rows because of the <> condition.
	 */
	public static final String getGalleyStowageBaysQuery() {
		return "SELECT DISTINCT old_0.galley_id,new_0.galley_id,olds_0.stowage_Bay_id," +
				"news_0.stowage_bay_id " +
				"FROM galley old_0," +
				"galley new_0," +
				"stowage_bay olds_0," +
				"stowage_bay news_0 " +
				"WHERE old_0.galley_code      = new_0.galley_code " +
				"AND new_0.aircraft_layout_id = ? " +
				"AND old_0.aircraft_layout_id = ? " +
				"AND old_0.aircraft_layout_id <>  new_0.aircraft_layout_id " +
				"AND olds_0.stowage_bay_no    = news_0.stowage_bay_no " +
				"AND olds_0.galley_id         = old_0.galley_id " +
				"AND news_0.galley_id         = new_0.galley_id " +
				"AND old_0.carrier_id = ? " +
				"AND new_0.carrier_id = ? " +
				"AND olds_0.carrier_id = ? " +
				"AND news_0.carrier_id = ? " +
				"group by old_0.galley_id, new_0.galley_id," +
				"olds_0.stowage_bay_id,news_0.stowage_bay_id";
	}
	
	/**
	 * Copies the layout's drawing to the new entity id, with both dates truncated to the day.
	 * Binds the new id, two audit values, the source layout id, carrier.
	 */
	public static String INSERT_AL_DIAGRAM = "INSERT INTO DRAWING_IMAGE SELECT DRAWING_IMAGE_SEQ.NEXTVAL, ?, " + "ENTITY_TYPE, DRAWING_SVG, TRUNC(SYSDATE),?, "
			+ " TRUNC(SYSDATE),?,0," + "CARRIER_ID, DRAWING_STD_SVG, DRAWING_STD_THUMBNAIL" + " FROM DRAWING_IMAGE "
			+ " WHERE ENTITY_TYPE = 'DESIGNER_AIRCRAFT_LAYOUT' AND ENTITY_ID = ? AND CARRIER_ID = ? ";

	/**
	 * Copies each source galley's drawing and re-points ENTITY_ID to the new-layout galley with
	 * the same code. Binds the new layout id, carrier, two audit values, source layout id, galley
	 * carrier, drawing carrier.
	 */
	public static String INSERT_GALLEY_DIAGRAMS = "INSERT INTO DRAWING_IMAGE SELECT "
			+ " DRAWING_IMAGE_SEQ.NEXTVAL, (SELECT NG.GALLEY_ID FROM GALLEY NG "
			+ "WHERE NG.GALLEY_CODE = G.GALLEY_CODE "
			+ " AND NG.AIRCRAFT_LAYOUT_ID = ? AND NG.CARRIER_ID = ?) ENTITY_ID, "
			+ " DI.ENTITY_TYPE, DI.DRAWING_SVG, TRUNC(SYSDATE), ?, "
			+ "TRUNC(SYSDATE), ?, 0, DI.CARRIER_ID, " + " DI.DRAWING_STD_SVG, DI.DRAWING_STD_THUMBNAIL "
			+ " FROM DRAWING_IMAGE DI, GALLEY G" + " WHERE DI.ENTITY_TYPE = 'DESIGNER_GALLEY'"
			+ "  AND DI.ENTITY_ID = G.GALLEY_ID AND G.AIRCRAFT_LAYOUT_ID = ? "
			+ " AND G.CARRIER_ID = ? AND DI.CARRIER_ID = ?";

	/**
	 * Also keeps the source dates, REF_STA and C, but binds the fifth value and the base-layout
	 * flag.
	 */
	public static String INSERT_AL_VRSN = "Insert into aircraft_layout select AIRCRAFT_LAYOUT_SEQ.NEXTVAL,?,?,?,al.AIRCRAFT_LAYOUT_DESC,?,al.EFF_DATE,al.END_DATE,al.FUEL_COST_FACTOR,?,?,?,?,al.VERSION_ID,al.CARRIER_ID,?,al.FUEL_WEIGHT_UOM_ID,al.FUEL_VOLUME_UOM_ID,al.FUEL_TIME_UOM_ID,al.REF_STA,al.C from AIRCRAFT_LAYOUT al where al.aircraft_layout_id = ? and al.carrier_id = ?";
	/**
	 * Builds a layout row purely from 20 bound values plus a sequence id. Selecting from dual
	 * yields exactly one row, and the 21 columns match the select list of INSERT_AL.
	 */
	public static String INSERT_AL_VRSN2 = "Insert into aircraft_layout select AIRCRAFT_LAYOUT_SEQ.NEXTVAL ,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?  from dual";

	/**
	 * Works like INSERT_STOWAGE_LINK but finds the target layout by code and version_no, since
	 * versions share a code. Binds code, version, carrier twice, then two audit values, carrier,
	 * source layout id, carrier, source layout id.
	 */
	public static String INSERT_STOWAGE_LINK_FOR_ADD_VRSN = "Insert into Stowage_Link select Stowage_Link_seq.nextval,"
			+ "(select stowage_Bay_id from stowage_Bay where galley_id = (select galley_id from galley where aircraft_layout_id = (Select aircraft_layout_id from aircraft_layout where aircraft_layout_code = ? and version_no = ?and carrier_id = ? ) "
			+ " and galley_code = (select galley_code from galley where galley_id =(select galley_id from stowage_Bay where stowage_bay_id = sl.stowage_Bay_id) ) ) and stowage_bay_no = (select stowage_bay_no from stowage_bay where stowage_bay_id = sl.stowage_Bay_id  )),"
			+ "(select stowage_Bay_id from stowage_Bay where galley_id = (select galley_id from galley where aircraft_layout_id = (Select aircraft_layout_id from aircraft_layout where aircraft_layout_code = ? and version_no = ? and carrier_id = ? ) "
			+ " and galley_code = (select galley_code from galley where galley_id =(select galley_id from stowage_Bay where stowage_bay_id = sl.ASSOC_STOWAGE_BAY_ID) ) ) and stowage_bay_no = (select stowage_bay_no from stowage_bay where stowage_bay_id = sl.ASSOC_STOWAGE_BAY_ID  )),"
			+ "sl.EFF_DATE,sl.END_DATE,sysdate,?,sysdate,?,0,sl.CARRIER_ID,sl.IS_DELETED from stowage_link sl where sl.carrier_id = ? and sl.stowage_bay_id in (select stowage_bay_id from Stowage_bay where galley_id in (select galley_id from galley where aircraft_layout_id = ? and CARRIER_ID = ?)) "
			+ "and sl.Assoc_stowage_Bay_id in(select Stowage_bay_id from stowage_bay where galley_id in (select galley_id from galley where aircraft_layout_id =? ))";

}
