/*
 * Loads the structure of containers and the parts placed in them from the database, and turns flat
 * result rows into Container objects that hold their contents by slot. Three SQL texts share one
 * select list: loadContainer runs one of two of them for a single container, and
 * fetchContainersForModule runs the third for a whole module. All rows go through processRS, which
 * builds or reuses objects through three per-instance caches, so one ContainerDao carries its
 * results across calls. The JDBC connection comes from the caller and is never closed here.
 */
package com.evromex.gp.reporting.diagrams.dao;

import com.evromex.gp.reporting.diagrams.entities.Container;
import com.evromex.gp.reporting.diagrams.entities.Part;
import com.evromex.gp.reporting.log.ReportLogFactory;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.logging.Log;

/**
 * Objects built by one query stay in the caches, where later queries on the same instance reuse
 * them and link new contents to them.
 */
public class ContainerDao {

    private static final Log LOGGER = ReportLogFactory.getLog(ContainerDao.class);

    /**
     * Select list for all three queries. Its four placeholders are bound to altText as parameters
     * 1 to 4 and choose the display text. When altText is true, the code2/name2 and
     * PART_NO2/PART_NAME2 columns are used, falling back to the base columns. Otherwise the
     * language support rows (CLS, PLS) are used, with the same fallback. HIDDEN_SLOTS collects
     * into one string the slot numbers whose visible flag is null or zero. LAST_VISIBLE_SLOT_NO is
     * the highest slot with a non-zero flag, or NULL if there is none. There is no FROM clause;
     * each query appends its own.
     */
    public static final String SHARED_SELECT =
            "select CPV.gp_part_id,\r\n"
            + "       CPV.PARENT_CONTAINER_VRSN_ID,\r\n"
            + "       CV.container_vrsn_id,\r\n"
            + "       CT.slot_count,\r\n"
            + "       C.colour_hex_code,\r\n"
            + "       CT.wheel_count,\r\n"
            + "       CV.slot_height_tsu,\r\n"
            + "       CT.slot_width_tsu,\r\n"
            + "       CV.slot_depth_tsu,\r\n"
            + "       CT.has_half_slots,\r\n"
            + "       CT.divider_slot,\r\n"
            + "       CASE\r\n"
            + "          WHEN ? != 0 THEN\r\n"
            + "             nvl(CV.container_code2,CV.container_code)\r\n"
            + "          ELSE\r\n"
            + "             nvl(CLS.CODE, CV.container_code)\r\n"
            + "       END container_code,\r\n"
            + "       CASE\r\n"
            + "          WHEN ? != 0 THEN\r\n"
            + "             nvl(CV.container_name2,CV.container_name)\r\n"
            + "          ELSE\r\n"
            + "             nvl(CLS.NAME, CV.container_name)\r\n"
            + "       END container_name,\r\n"
            + "       nvl(CLS.DESCRIPTION, CV.CONTAINER_DESC) CONTAINER_DESC,\r\n"
            + "       CV.VERSION_NO CONTAINER_VERSION_NO,\r\n"
            + "       CV.EFF_DATE,\r\n"
            + "       CV.END_DATE,\r\n"
            + "       CPV.EXCHANGE_TYPE_ID,\r\n"
            + "       ET.EXCHANGE_TYPE_CODE,\r\n"
            + "       CV.EQUIPMENT_TYPE_ID,\r\n"
            + "       NVL(CV.MM_USABLE, 0) MM_USABLE,\r\n"
            + "       NVL(CV.INCLUDE_IN_ACM, 0) INCLUDE_IN_ACM,\r\n"
            + "       CASE\r\n"
            + "          WHEN ? != 0 THEN\r\n"
            + "             nvl(PV.PART_NO2,PV.PART_NO)\r\n"
            + "          ELSE\r\n"
            + "             nvl(PLS.CODE, PV.PART_NO)\r\n"
            + "       END PART_NO,\r\n"
            + "       CASE\r\n"
            + "          WHEN ? != 0 THEN\r\n"
            + "             nvl(PV.PART_NAME2,PV.PART_NAME)\r\n"
            + "          ELSE\r\n"
            + "             nvl(PLS.NAME, PV.PART_NAME)\r\n"
            + "       END PART_NAME,\r\n"
            + "       PV.PART_VRSN_ID,\r\n"
            + "       PV.EFF_DATE,\r\n"
            + "       PV.END_DATE,\r\n"
            + "       PV.VERSION_NO PART_VERSION_NO,\r\n"
            + "       cc.qty,\r\n"
            + "       cc.slot_no,\r\n"
            + "       CC.TOP_SLOT_NO,\r\n"
            + "       cc.start_tsu,\r\n"
            + "       cc.container_contents_id,\r\n"
            + "       cc.end_tsu,\r\n"
            + "       tab_to_string((select cast(collect(to_char(cts.slot_no)) as t_varchar2_tab)\r\n"
            + "                        from container_type_slot cts\r\n"
            + "                       where cts.container_type_id = CV.CONTAINER_TYPE_ID"
            + " and nvl(cts.is_visible,0) = 0)) HIDDEN_SLOTS,\r\n"
            + "       (select max(cts.slot_no)\r\n"
            + "          from container_type_slot cts\r\n"
            + "         where cts.container_type_id = CV.CONTAINER_TYPE_ID\r\n"
            + "           and is_visible != 0) LAST_VISIBLE_SLOT_NO";

    /**
     * Contents of one top container within a module. Parameters after the select list: 5 module
     * id, 6 filter id for getExchangeTypeIds, 7 and 8 effective and end date, 9 depth, 10 and 11
     * language id for parts and containers, 12 top container version id.
     */
    public static final String MODULE_CONTAINER_QUERY = SHARED_SELECT +
            "  from table(gpbom.moduleContents(? /*module_id*/, \r\n"
            + "                                   NULL /* LOADING_PROFILE_ID */, \r\n"
            + "                                  NULL /* EQUIPMENT_TYPE_CODE */, \r\n"
            + "                                  gpbom.getExchangeTypeIds(? /* filter id */), \r\n"
            + "                                  ? /* eff_date */, \r\n"
            + "                                  ? /* end_date */, \r\n"
            + "                                  ? /*depth*/)) cpv   \r\n"
            + "          left join container_contents cc on (cpv.PARENT_CONTAINER_VRSN_ID = CC.CONTAINER_VRSN_ID \r\n"
            + "                                                and CPV.LOADED_GP_PART_ID = CC.CHILD_GP_PART_ID)    \r\n"
            + "          left join part_vrsn pv on (CPV.PART_VRSN_ID = PV.PART_VRSN_ID) \r\n"
            + "          left join part_language_support pls on (PLS.PART_VRSN_ID = PV.PART_VRSN_ID \r\n"
            + "                                                  AND PLS.LANGUAGE_ID = ?)\r\n"
            + "          left join container_vrsn cv on (CPV.CONTAINER_VRSN_ID = CV.CONTAINER_VRSN_ID) \r\n"
            + "          left join container_language_support cls on (CLS.CONTAINER_VRSN_ID = CV.CONTAINER_VRSN_ID \r\n"
            + "                                                       AND CLS.LANGUAGE_ID = ?)\r\n"
            + "             left join container_type ct on (CV.CONTAINER_TYPE_ID = CT.CONTAINER_TYPE_ID) \r\n"
            + "                left join colour c on (CT.COLOUR_ID = C.COLOUR_ID) \r\n"
            + "             left join exchange_type et on (cpv.exchange_type_id = et.exchange_type_id) \r\n"
            + "  where CPV.TOP_CONTAINER_VRSN_ID = ?\r\n"
            + " order by CPV.TOP_CONTAINER_VRSN_ID, CPV.INDEX_NO";

    /**
     * Contents of one container version outside a module, expanded by GPBOM.filterCPV from the tcv
     * row's GP_PART_ID and WORKFLOW_LEVEL. Parameters: 5 and 6 the dates, 7 the value given to
     * getLoadingProfileEx, 8 depth, 9 and 10 language id, 11 the container version id. The join on
     * 1=1 keeps every row the table function returns.
     */
    public static final String CONTAINER_QUERY = SHARED_SELECT +
            "  from vr_container_vrsn_status_type tcv\r\n"
            + "        join TABLE(GPBOM.filterCPV(TCV.GP_PART_ID, ?, ?, TCV.WORKFLOW_LEVEL, NULL, GPBOM.getLoadingProfileEx(?), ?)) CPV on (1=1)\r\n"
            + "          left join container_contents cc on (cpv.PARENT_CONTAINER_VRSN_ID = CC.CONTAINER_VRSN_ID\r\n"
            + "                                                and CPV.LOADED_GP_PART_ID = CC.CHILD_GP_PART_ID)\r\n"
            + "          left join part_vrsn pv on (CPV.PART_VRSN_ID = PV.PART_VRSN_ID)\r\n"
            + "          left join part_language_support pls on (PLS.PART_VRSN_ID = PV.PART_VRSN_ID \r\n"
            + "                                                  AND PLS.LANGUAGE_ID = ?)\r\n"
            + "          left join container_vrsn cv on (CPV.CONTAINER_VRSN_ID = CV.CONTAINER_VRSN_ID)\r\n"
            + "          left join container_language_support cls on (CLS.CONTAINER_VRSN_ID = CV.CONTAINER_VRSN_ID \r\n"
            + "                                                       AND CLS.LANGUAGE_ID = ?)\r\n"
            + "             left join exchange_type et on (cpv.exchange_type_id = et.exchange_type_id)\r\n"
            + "             left join container_type ct on (CV.CONTAINER_TYPE_ID = CT.CONTAINER_TYPE_ID)\r\n"
            + "                left join colour c on (CT.COLOUR_ID = C.COLOUR_ID)\r\n"
            + " where tcv.container_vrsn_id = ?\r\n"
            + " order by  CPV.INDEX_NO";

    /**
     * Same as MODULE_CONTAINER_QUERY but without the top container condition, so it returns all
     * rows the module function yields, grouped by TOP_CONTAINER_VRSN_ID. It has eleven parameters,
     * in the same positions.
     */
    public static final String MODULE_QUERY = SHARED_SELECT +
            "  from table(gpbom.moduleContents(? /*module_id*/, \r\n"
            + "                                   NULL /* LOADING_PROFILE_ID */, \r\n"
            + "                                  NULL /* EQUIPMENT_TYPE_CODE */, \r\n"
            + "                                  gpbom.getExchangeTypeIds(?) /* filter id */, \r\n"
            + "                                  ? /* eff_date */, \r\n"
            + "                                  ? /* end_date */, \r\n"
            + "                                  ? /*depth*/)) cpv   \r\n"
            + "          left join container_contents cc on (cpv.PARENT_CONTAINER_VRSN_ID = CC.CONTAINER_VRSN_ID \r\n"
            + "                                                and CPV.LOADED_GP_PART_ID = CC.CHILD_GP_PART_ID)    \r\n"
            + "          left join part_vrsn pv on (CPV.PART_VRSN_ID = PV.PART_VRSN_ID) \r\n"
            + "          left join part_language_support pls on (PLS.PART_VRSN_ID = PV.PART_VRSN_ID \r\n"
            + "                                                  AND PLS.LANGUAGE_ID = ?)\r\n"
            + "          left join container_vrsn cv on (CPV.CONTAINER_VRSN_ID = CV.CONTAINER_VRSN_ID) \r\n"
            + "          left join container_language_support cls on (CLS.CONTAINER_VRSN_ID = CV.CONTAINER_VRSN_ID \r\n"
            + "                                                       AND CLS.LANGUAGE_ID = ?)\r\n"
            + "             left join container_type ct on (CV.CONTAINER_TYPE_ID = CT.CONTAINER_TYPE_ID) \r\n"
            + "                left join colour c on (CT.COLOUR_ID = C.COLOUR_ID) \r\n"
            + "             left join exchange_type et on (cpv.exchange_type_id = et.exchange_type_id) \r\n"
            + " order by CPV.TOP_CONTAINER_VRSN_ID, CPV.INDEX_NO";

    /**
     * Statements opened on this connection are closed here, but the connection itself never is;
     * that stays with the caller.
     */
    private final Connection conn;

    /**
     * Every container built so far, keyed by container version id. loadContainer answers from it
     * and processRS looks up parents in it, so a child row can attach only to a container created
     * on an earlier row or by an earlier call.
     */
    private final Map<Long, Container> containers = new HashMap<Long, Container>();
    /**
     * Plain parts keyed by PART_VRSN_ID, so a part version that appears in several slots or
     * containers is one shared Part object.
     */
    private final Map<Long, Part> nonContainerParts = new HashMap<Long, Part>();
    /**
     * container_contents ids whose placement has already been applied, so a placement returned
     * again by a later query is not added twice. Id 0 stands for rows with no container_contents
     * match and never causes a skip.
     */
    private final Set<Long> handledContainerContents = new HashSet<>();

    public ContainerDao(Connection conn) {
        this.conn = conn;
    }

    /**
     * Walks the rows in query order. Each row names one object (a container or a plain part) and,
     * when it has a parent container, its placement in that parent. Objects are created once per
     * version id and then reused, and each placement is passed to Container.add. Nothing is
     * returned; all results land in the caches.
     */
    private void processRS(final ResultSet rs) throws SQLException {
        while (rs.next()) {
            final String partNo = rs.getString("PART_NO");
            final String partName = rs.getString("PART_NAME");
            final String partVersion = rs.getString("PART_VERSION_NO");

            // getLong yields 0 for SQL NULL, which is what a row without a matching
            // container_contents entry gives here.
            long containerContentsId = rs.getLong("container_contents_id");

            // Get the current containerVrsnId
            final long curContainerVrsnId = rs.getLong("CONTAINER_VRSN_ID");

            // Ensure we don't process if we have already done so for this container record.
            if ((containerContentsId == 0) || (!handledContainerContents.contains(containerContentsId))) {
                // Example: if two rows carry contents id 42, for instance once from each of two
                // queries, only the first is applied. Rows with id 0 are handled every time.
                handledContainerContents.add(containerContentsId);

                Part p;

                // If we are a container part, pull through all the container data and build the container.
                // If not, we just create a part for the curPartNo
                if (curContainerVrsnId > 0) {

                    // If we have before seen the curContainerId, then we obtain the object rather than create it.
                    if (containers.containsKey(curContainerVrsnId)) {
                        p = containers.get(curContainerVrsnId);

                    } else {

                        // Fetch the relevant information.
                        final String containerCode = rs.getString("CONTAINER_CODE");
                        // Container fields are read only from the first row of a version. Later
                        // rows of the same version reuse that object and do not refresh it.
                        final String containerName = rs.getString("CONTAINER_NAME");
                        final String colour = rs.getString("COLOUR_HEX_CODE");
                        // getInt and getDouble return 0 for NULL, so a missing wheel count, slot
                        // count, height or depth arrives as 0 rather than null.
                        final Integer numberOfWheels = rs.getInt("WHEEL_COUNT");
                        final Integer numberOfSlots = rs.getInt("SLOT_COUNT");
                        final boolean hasHalfSlots = rs.getBoolean("HAS_HALF_SLOTS");
                        final Double slotHeight = rs.getDouble("SLOT_HEIGHT_TSU");
                        final Integer slotDepthTsu = rs.getInt("SLOT_DEPTH_TSU");
                        // Nullable ids are checked with wasNull so that a NULL column becomes null
                        // instead of 0.
                        Long exchangeTypeId = rs.getLong("EXCHANGE_TYPE_ID");
                        if (rs.wasNull()) {
                            exchangeTypeId = null;
                        }
                        String exchangeTypeCode = rs.getString("EXCHANGE_TYPE_CODE");
                        if (rs.wasNull()) {
                            exchangeTypeCode = null;
                        }
                        Long equipmentTypeId = rs.getLong("EQUIPMENT_TYPE_ID");
                        if (rs.wasNull()) {
                            equipmentTypeId = null;
                        }
                        final boolean mmUsable = rs.getBoolean("MM_USABLE");
                        final boolean includeInAcm = rs.getBoolean("INCLUDE_IN_ACM");
                        final String listofDivs = rs.getString("DIVIDER_SLOT");
                        // DIVIDER_SLOT is a comma-separated list. Entries are trimmed, and blanks
                        // and non-numbers are dropped, so " 3, 7,,x" gives [3, 7].
                        final List<Integer> dividerSlots = new ArrayList<>();
                        if (listofDivs != null && listofDivs.length() > 0) {
                            for (final String div : listofDivs.split(",")) {
                                if (div != null && div.trim().length() > 0) {
                                    try {
                                        final Integer divider = Integer.parseInt(div.trim());
                                        dividerSlots.add(divider);
                                    } catch (NumberFormatException ex) {
                                        // Entries that are not numbers are skipped.
                                    }
                                }
                            }
                        }

                        final String listOfHiddenSlots = rs.getString("HIDDEN_SLOTS");
                        List<String> hiddenSlots;
                        if (listOfHiddenSlots != null && listOfHiddenSlots.length() > 0) {
                            // Entries stay strings and are not trimmed, so "1,4" gives ["1", "4"].
                            // Arrays.asList makes the list fixed in size.
                            hiddenSlots = Arrays.asList(listOfHiddenSlots.split(","));
                        } else {
                            // With no hidden slots an empty immutable list is passed on rather
                            // than null.
                            hiddenSlots = Collections.emptyList();
                        }

                        // A NULL value, meaning no visible slot, stays null instead of becoming
                        // 0.0.
                        Double lastVisibleSlotNo = rs.getDouble("LAST_VISIBLE_SLOT_NO");
                        if (rs.wasNull()) {
                            lastVisibleSlotNo = null;
                        }

                        // The row's part number, name and version go into the Container too; since
                        // it is a Part, it can be placed in a parent like any other part.
                        final Container c = new Container(
                                partNo,
                                partName,
                                partVersion,
                                curContainerVrsnId,
                                containerCode,
                                containerName,
                                colour,
                                numberOfWheels,
                                numberOfSlots,
                                slotDepthTsu,
                                slotHeight,
                                exchangeTypeId,
                                exchangeTypeCode,
                                equipmentTypeId,
                                mmUsable,
                                includeInAcm,
                                hasHalfSlots,
                                dividerSlots,
                                hiddenSlots,
                                lastVisibleSlotNo);
                        p = c;
                        // Cached before the parent check below, so later rows that name this
                        // container as their parent find it.
                        containers.put(curContainerVrsnId, c);
                    }
                } else {
                    // A row whose container version reads as 0 is a plain part and is cached by
                    // its part version id.
                    final Long partVersionId = rs.getLong("PART_VRSN_ID");
                    if (nonContainerParts.containsKey(partVersionId)) {
                        p = nonContainerParts.get(partVersionId);
                    } else {
                        p = new Part(partNo, partName, partVersion);
                        nonContainerParts.put(partVersionId, p);
                    }
                }

                // We now need to identify if we are the child of a container.
                final Long parentContainerId = rs.getLong("PARENT_CONTAINER_VRSN_ID");

                // If we are in a container, fetch the parent from the cache, and add ourselves.
                if (parentContainerId != 0) {

                    // A PARENT_CONTAINER_VRSN_ID of 0 (NULL) marks a top-level row that is placed
                    // nowhere. If the parent is not in the cache, this row's placement is not
                    // added.
                    final Container parentContainer = containers.get(parentContainerId);
                    // The slot number is read as a double. NULL slot, quantity and TSU values come
                    // through as 0.
                    final Double slotNo = rs.getDouble("SLOT_NO");
                    final Long quantity = rs.getLong("QTY");
                    final Long startTsu = rs.getLong("START_TSU");
                    final Long endTsu = rs.getLong("END_TSU");
                    // Get the parent container from the cache, and add ourselves to it.
                    if (parentContainer != null) {
                        // The placement is added even when p came from a cache, so one object can
                        // sit in several parents or slots; only the contents id check above
                        // prevents repeats.
                        parentContainer.add(p, slotNo, quantity, startTsu, endTsu);
                    }
                }
            }
        }
    }

    /**
     * Returns the container with the given version id and its contents, loading them on first
     * request. With a moduleId it runs MODULE_CONTAINER_QUERY, otherwise CONTAINER_QUERY; both
     * feed processRS, and the container is then read back from the cache. Returns null when no row
     * carries a container with that id.
     */
    public Container loadContainer(final Long containerVrsnId, final Long moduleId, final Long filterLoadingProfileId,
            final Date effDate, final Long contentDepth, final boolean altText, final Long languageId) throws SQLException {

        // A cache hit returns at once and ignores every other argument. A container first loaded
        // with one date, language or altText setting, including by fetchContainersForModule, is
        // returned unchanged to later calls with other settings.
        if (containers.containsKey(containerVrsnId)) {
            if (LOGGER.isDebugEnabled()) {
                LOGGER.debug(new StringBuilder("Fetching container id ").append(containerVrsnId).append(" from cache").toString());
            }

            return containers.get(containerVrsnId);
        }

        if (LOGGER.isDebugEnabled()) {
            LOGGER.debug(new StringBuilder("containerVrsnId = ").append(containerVrsnId).toString());
            LOGGER.debug(new StringBuilder("moduleId = ").append(moduleId).toString());
            LOGGER.debug(new StringBuilder("effDate = ").append(effDate).toString());
            LOGGER.debug(new StringBuilder("contentDepth = ").append(contentDepth).toString());
            LOGGER.debug(new StringBuilder("altText = ").append(altText).toString());
            LOGGER.debug(new StringBuilder("languageId = ").append(languageId).toString());
        }

        // Declared outside the try so that the finally block can close whatever was opened, even
        // if prepare or execute throws.
        ResultSet rs = null;
        PreparedStatement ps = null;

        try {
            if (moduleId != null) {
                if (LOGGER.isDebugEnabled()) {
                    LOGGER.debug("SQL: " + MODULE_CONTAINER_QUERY);
                }

                ps = this.conn.prepareStatement(MODULE_CONTAINER_QUERY);
                // Parameters 1 to 4 are the four altText switches of SHARED_SELECT, all given the
                // same value.
                ps.setBoolean(1, altText);
                ps.setBoolean(2, altText);
                ps.setBoolean(3, altText);
                ps.setBoolean(4, altText);
                ps.setLong(5, moduleId.longValue());
                if (filterLoadingProfileId != null) {
                    ps.setLong(6, filterLoadingProfileId);
                } else {
                    ps.setNull(6, Types.NUMERIC);
                }
                if (effDate != null) {
                    // The single effDate fills both the effective and the end date; a null date
                    // binds NULL to both.
                    ps.setDate(7, new java.sql.Date(effDate.getTime()));
                    ps.setDate(8, new java.sql.Date(effDate.getTime()));
                } else {
                    ps.setNull(7, Types.DATE);
                    ps.setNull(8, Types.DATE);
                }
                // A depth of null or -1 binds NULL; any other value, such as 2, is passed on as
                // given.
                if (contentDepth != null && !contentDepth.equals(-1l)) {
                    ps.setLong(9, contentDepth);
                } else {
                    ps.setNull(9, Types.NUMERIC);
                }
                // The same language id serves both the part and the container language joins.
                if (languageId != null) {
                    ps.setLong(10, languageId);
                    ps.setLong(11, languageId);
                } else {
                    ps.setNull(10, Types.NUMERIC);
                    ps.setNull(11, Types.NUMERIC);
                }

                // Parameter 12 limits the rows to those under this top container version.
                ps.setLong(12, containerVrsnId);
                rs = ps.executeQuery();
            } else {
                if (LOGGER.isDebugEnabled()) {
                    LOGGER.debug("SQL: " + CONTAINER_QUERY);
                    // Logged values are numbered by their parameter position in CONTAINER_QUERY.
                    LOGGER.debug(new StringBuilder("1: ").append(altText).toString());
                    LOGGER.debug(new StringBuilder("2: ").append(altText).toString());
                    LOGGER.debug(new StringBuilder("3: ").append(altText).toString());
                    LOGGER.debug(new StringBuilder("4: ").append(altText).toString());
                    LOGGER.debug(new StringBuilder("5: ").append(effDate).toString());
                    LOGGER.debug(new StringBuilder("6: ").append(effDate).toString());
                    LOGGER.debug(new StringBuilder("7: ").append(filterLoadingProfileId).toString());
                    LOGGER.debug(new StringBuilder("8: ").append(contentDepth).toString());
                    LOGGER.debug(new StringBuilder("9: ").append(languageId).toString());
                    LOGGER.debug(new StringBuilder("10: ").append(languageId).toString());
                    LOGGER.debug(new StringBuilder("11: ").append(containerVrsnId).toString());
                }

                ps = this.conn.prepareStatement(CONTAINER_QUERY);
                ps.setBoolean(1, altText);
                ps.setBoolean(2, altText);
                ps.setBoolean(3, altText);
                ps.setBoolean(4, altText);
                // The order here differs from the module query: the two dates come at 5 and 6, and
                // the loading profile filter at 7.
                if (effDate != null) {
                    ps.setDate(5, new java.sql.Date(effDate.getTime()));
                    ps.setDate(6, new java.sql.Date(effDate.getTime()));
                } else {
                    ps.setNull(5, Types.DATE);
                    ps.setNull(6, Types.DATE);
                }
                if (filterLoadingProfileId != null) {
                    ps.setLong(7, filterLoadingProfileId);
                } else {
                    ps.setNull(7, Types.NUMERIC);
                }
                if (contentDepth != null && !contentDepth.equals(-1l)) {
                    ps.setLong(8, contentDepth);
                } else {
                    ps.setNull(8, Types.NUMERIC);
                }
                if (languageId != null) {
                    ps.setLong(9, languageId);
                    ps.setLong(10, languageId);
                } else {
                    ps.setNull(9, Types.NUMERIC);
                    ps.setNull(10, Types.NUMERIC);
                }
                ps.setLong(11, containerVrsnId);

                rs = ps.executeQuery();
            }
            // What processRS adds to the caches stays there after this call returns.
            processRS(rs);
        } finally {
            // Close failures are only printed. They neither hide an exception from the try block
            // nor stop the statement from being closed.
            if (rs != null) {
                try {
                    rs.close();
                } catch (SQLException ex) {
                    ex.printStackTrace();
                }
            }
            if (ps != null) {
                try {
                    ps.close();
                } catch (SQLException ex) {
                    ex.printStackTrace();
                }
            }
        }

        // Looked up again because processRS fills the cache and returns nothing.
        return containers.get(containerVrsnId);
    }

    /**
     * Loads every container of a module into the caches with one query and returns nothing; later
     * loadContainer calls for those containers are answered from the cache. moduleId must not be
     * null, since it is unboxed for parameter 5.
     */
    public void fetchContainersForModule(final Long moduleId, final Long filterLoadingProfileId,
            final Long contentDepth, final boolean altText, final Date effDate,
            final Date endDate, final Long languageId) throws SQLException {

        if (LOGGER.isDebugEnabled()) {
            LOGGER.debug("SQL: " + MODULE_QUERY);
            LOGGER.debug(new StringBuilder("moduleId = ").append(moduleId).toString());
            LOGGER.debug(new StringBuilder("contentDepth = ").append(contentDepth).toString());
            LOGGER.debug(new StringBuilder("altText = ").append(altText).toString());
            LOGGER.debug(new StringBuilder("langId = ").append(languageId).toString());
        }

        PreparedStatement ps = null;
        ResultSet rs = null;

        try {
            // Same parameter layout as MODULE_CONTAINER_QUERY up to 11, with no top container
            // parameter.
            ps = this.conn.prepareStatement(MODULE_QUERY);
            ps.setBoolean(1, altText);
            ps.setBoolean(2, altText);
            ps.setBoolean(3, altText);
            ps.setBoolean(4, altText);
            ps.setLong(5, moduleId.longValue());
            if (filterLoadingProfileId != null) {
                ps.setLong(6, filterLoadingProfileId);
            } else {
                ps.setNull(6, Types.NUMERIC);
            }
            // Unlike in loadContainer, the effective and end dates are bound separately, each as
            // NULL when not given.
            if (effDate != null) {
                ps.setDate(7, new java.sql.Date(effDate.getTime()));
            } else {
                ps.setNull(7, Types.DATE);
            }
            if (endDate != null) {
                ps.setDate(8, new java.sql.Date(endDate.getTime()));
            } else {
                ps.setNull(8, Types.DATE);
            }
            if (contentDepth != null && !contentDepth.equals(-1l)) {
                ps.setLong(9, contentDepth);
            } else {
                ps.setNull(9, Types.NUMERIC);
            }
            if (languageId != null) {
                ps.setLong(10, languageId);
                ps.setLong(11, languageId);
            } else {
                ps.setNull(10, Types.NUMERIC);
                ps.setNull(11, Types.NUMERIC);
            }

            rs = ps.executeQuery();

            processRS(rs);

        } finally {
            if (rs != null) {
                try {
                    rs.close();
                } catch (SQLException ex) {
                    ex.printStackTrace();
                }
            }
            if (ps != null) {
                try {
                    ps.close();
                } catch (SQLException ex) {
                    ex.printStackTrace();
                }
            }
        }
    }

}
