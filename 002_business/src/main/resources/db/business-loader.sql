-- Loader, ILE simulation and fuel burn: the views, tables and routines their given SQL and
-- stored-procedure calls use beyond the domain tables.

-- Refresh requests for the materialized views (MV_FLIGHT_DEP_BOARD is a plain view in business-common.sql,
-- always current, so a request only needs recording).
CREATE TABLE MV_REFRESH_QUEUE (MV_NAME VARCHAR2(100), QUEUED_DATE TIMESTAMP);;

CREATE SCHEMA PKG_MAT_VIEW;;
CREATE PROCEDURE PKG_MAT_VIEW.QUEUE_MV_REFRESH(IN P_MV_NAME VARCHAR(100))
	MODIFIES SQL DATA
BEGIN ATOMIC
	INSERT INTO PUBLIC.MV_REFRESH_QUEUE (MV_NAME, QUEUED_DATE) VALUES (P_MV_NAME, CURRENT_TIMESTAMP);
END;;

-- FlightScheduleProductDAOImpl.deleteFlightScheduleProductsByPLALId: the last version of a product
-- on a layout is gone, so its flight schedule links (and alternates) are soft deleted.
CREATE SCHEMA PKG_FLT_PROD_ASSOCIATION;;
CREATE PROCEDURE PKG_FLT_PROD_ASSOCIATION.SP_DELETE_FS_PRODUCT(IN P_CARRIER_ID BIGINT, IN P_PRODUCT_LIBRARY_ID BIGINT,
		IN P_AIRCRAFT_LAYOUT_ID BIGINT, IN P_USER_NAME VARCHAR(4000))
	MODIFIES SQL DATA
BEGIN ATOMIC
	UPDATE PUBLIC.FLIGHT_SCHEDULE_PRODUCT SET IS_DELETED = 1, UPDATED_DATE = CURRENT_TIMESTAMP, UPDATED_BY_USER_NAME = P_USER_NAME
		WHERE CARRIER_ID = P_CARRIER_ID AND PRODUCT_LIBRARY_ID = P_PRODUCT_LIBRARY_ID AND AIRCRAFT_LAYOUT_ID = P_AIRCRAFT_LAYOUT_ID;
	UPDATE PUBLIC.FLIGHT_SCHEDULE_ALT_PRODUCT SET IS_DELETED = 1, UPDATED_DATE = CURRENT_TIMESTAMP, UPDATED_BY_USER_NAME = P_USER_NAME
		WHERE CARRIER_ID = P_CARRIER_ID AND PRODUCT_LIBRARY_ID = P_PRODUCT_LIBRARY_ID AND AIRCRAFT_LAYOUT_ID = P_AIRCRAFT_LAYOUT_ID;
END;;

-- The ILE panels: inventory (parts and quantities) and contents (what each stowage holds) of a
-- module, optionally of one galley and as on one date.
CREATE SCHEMA PKG_ILE_PANELS;;
CREATE PROCEDURE PKG_ILE_PANELS.GET_INVENTORY_PANEL_FOR_MODULE(OUT RESULT OTHER, IN T_MODULE_ID BIGINT)
	READS SQL DATA
BEGIN ATOMIC
	SET RESULT = PUBLIC.CURSOR_OF('select gp.GP_PART_NO as PART_NO, gp.GP_PART_NAME as PART_NAME, sum(mc.PART_QTY) as PART_QTY,
			pt.PART_TYPE_CODE as PART_TYPE
		from MODULE_CONTENTS mc join GP_PART gp on gp.GP_PART_ID = mc.GP_PART_ID
		left join GP_PART_TYPE pt on pt.GP_PART_TYPE_ID = gp.GP_PART_TYPE_ID
		where mc.MODULE_ID = cast(? as bigint) and coalesce(mc.IS_DELETED, 0) = 0
		group by gp.GP_PART_NO, gp.GP_PART_NAME, pt.PART_TYPE_CODE order by gp.GP_PART_NO',
		ARRAY[cast(T_MODULE_ID as varchar(4000))]);
END;;
CREATE PROCEDURE PKG_ILE_PANELS.GET_INVENTORY_PANEL_FOR_GALLEY(OUT RESULT OTHER, IN T_MODULE_ID BIGINT, IN T_GALLEY_ID BIGINT)
	READS SQL DATA
BEGIN ATOMIC
	SET RESULT = PUBLIC.CURSOR_OF('select gp.GP_PART_NO as PART_NO, gp.GP_PART_NAME as PART_NAME, sum(mc.PART_QTY) as PART_QTY,
			pt.PART_TYPE_CODE as PART_TYPE
		from MODULE_CONTENTS mc join MODULE_STOWAGE ms on ms.MODULE_STOWAGE_ID = mc.MODULE_STOWAGE_ID
		join GP_PART gp on gp.GP_PART_ID = mc.GP_PART_ID
		left join GP_PART_TYPE pt on pt.GP_PART_TYPE_ID = gp.GP_PART_TYPE_ID
		where mc.MODULE_ID = cast(? as bigint) and ms.GALLEY_ID = cast(? as bigint) and coalesce(mc.IS_DELETED, 0) = 0
		group by gp.GP_PART_NO, gp.GP_PART_NAME, pt.PART_TYPE_CODE order by gp.GP_PART_NO',
		ARRAY[cast(T_MODULE_ID as varchar(4000)), cast(T_GALLEY_ID as varchar(4000))]);
END;;
-- The part's version effective on T_EFF_DATE: the container version for containers, else the
-- part version.
CREATE PROCEDURE PKG_ILE_PANELS.GET_INVENTORY_FOR_SIMULATION(OUT RESULT OTHER, IN T_MODULE_ID BIGINT, IN T_GALLEY_ID BIGINT,
		IN T_EFF_DATE DATE)
	READS SQL DATA
BEGIN ATOMIC
	SET RESULT = PUBLIC.CURSOR_OF('select gp.GP_PART_NO as PART_NO, gp.GP_PART_NAME as PART_NAME, sum(mc.PART_QTY) as PART_QTY,
			pt.PART_TYPE_CODE as PART_TYPE, coalesce(cv.EFF_DATE, pv.EFF_DATE) as EFF_DATE, coalesce(cv.END_DATE, pv.END_DATE) as END_DATE,
			coalesce(cv.VERSION_NO, cast(pv.VERSION_NO as float)) as VERSION_NO
		from MODULE_CONTENTS mc join MODULE_STOWAGE ms on ms.MODULE_STOWAGE_ID = mc.MODULE_STOWAGE_ID
		join GP_PART gp on gp.GP_PART_ID = mc.GP_PART_ID
		left join GP_PART_TYPE pt on pt.GP_PART_TYPE_ID = gp.GP_PART_TYPE_ID
		left join CONTAINER_VRSN cv on cv.GP_PART_ID = gp.GP_PART_ID and cv.EFF_DATE <= cast(? as date)
			and (cv.END_DATE is null or cv.END_DATE >= cast(? as date)) and coalesce(cv.IS_DELETED, 0) = 0
		left join PART_VRSN pv on pv.GP_PART_ID = gp.GP_PART_ID and pv.EFF_DATE <= cast(? as date)
			and (pv.END_DATE is null or pv.END_DATE >= cast(? as date)) and coalesce(pv.IS_DELETED, 0) = 0
		where mc.MODULE_ID = cast(? as bigint) and ms.GALLEY_ID = cast(? as bigint) and coalesce(mc.IS_DELETED, 0) = 0
		group by gp.GP_PART_NO, gp.GP_PART_NAME, pt.PART_TYPE_CODE, cv.EFF_DATE, pv.EFF_DATE, cv.END_DATE, pv.END_DATE,
			cv.VERSION_NO, pv.VERSION_NO
		order by gp.GP_PART_NO',
		ARRAY[cast(T_EFF_DATE as varchar(4000)), cast(T_EFF_DATE as varchar(4000)), cast(T_EFF_DATE as varchar(4000)),
			cast(T_EFF_DATE as varchar(4000)), cast(T_MODULE_ID as varchar(4000)), cast(T_GALLEY_ID as varchar(4000))]);
END;;
CREATE PROCEDURE PKG_ILE_PANELS.GET_CONTENTS_PANEL_FOR_MODULE(OUT RESULT OTHER, IN T_MODULE_ID BIGINT)
	READS SQL DATA
BEGIN ATOMIC
	SET RESULT = PUBLIC.CURSOR_OF('select g.GALLEY_ID, g.GALLEY_CODE || '' '' || g.GALLEY_NAME as GALLEY_CODE_NAME, sb.STOWAGE_BAY_NO,
			sb.STOWAGE_BAY_NAME, mc.PART_QTY as QUANTITY, gp.GP_PART_NO as CODE, gp.GP_PART_NAME as NAME,
			ct.CONTAINER_TYPE_CODE as CONTAINER_TYPE, mc.BASE_GP_PART_NO as CONTAINER_PART_NO
		from MODULE_CONTENTS mc join MODULE_STOWAGE ms on ms.MODULE_STOWAGE_ID = mc.MODULE_STOWAGE_ID
		join GALLEY g on g.GALLEY_ID = ms.GALLEY_ID join STOWAGE_BAY sb on sb.STOWAGE_BAY_ID = ms.STOWAGE_BAY_ID
		join GP_PART gp on gp.GP_PART_ID = mc.GP_PART_ID left join CONTAINER_TYPE ct on ct.CONTAINER_TYPE_ID = gp.CONTAINER_TYPE_ID
		where mc.MODULE_ID = cast(? as bigint) and coalesce(mc.IS_DELETED, 0) = 0
		order by g.GALLEY_CODE, sb.STOWAGE_INDEX, sb.STOWAGE_BAY_NO, mc.SEQUENCE',
		ARRAY[cast(T_MODULE_ID as varchar(4000))]);
END;;
-- Contents of one galley of a module with the container version effective on T_EFF_DATE, its
-- unit weight and the weight of the quantity held.
CREATE PROCEDURE PKG_ILE_PANELS.GET_CONTENTS_FOR_SIMULATION(OUT RESULT OTHER, IN T_MODULE_ID BIGINT, IN T_GALLEY_ID BIGINT,
		IN T_EFF_DATE DATE, IN T_CARRIER_ID BIGINT)
	READS SQL DATA
BEGIN ATOMIC
	SET RESULT = PUBLIC.CURSOR_OF('select g.GALLEY_ID, g.GALLEY_CODE || '' '' || g.GALLEY_NAME as GALLEY_CODE_NAME, sb.STOWAGE_BAY_NO,
			sb.STOWAGE_BAY_NAME, mc.PART_QTY as QUANTITY, gp.GP_PART_NO as CODE, gp.GP_PART_NAME as NAME,
			ct.CONTAINER_TYPE_CODE as CONTAINER_TYPE, mc.BASE_GP_PART_NO as CONTAINER_PART_NO,
			cv.EFF_DATE as CNTR_EFF_DATE, cv.END_DATE as CNTR_END_DATE, cv.VERSION_NO as CNTR_VERSION_NO,
			coalesce(cv.CONTAINER_WEIGHT, pv.PART_WEIGHT, 0) * mc.PART_QTY as TOTAL_WEIGHT,
			coalesce(cv.CONTAINER_WEIGHT, pv.PART_WEIGHT, 0) as UNIT_WEIGHT, u.ABBR as UOM
		from MODULE_CONTENTS mc join MODULE_STOWAGE ms on ms.MODULE_STOWAGE_ID = mc.MODULE_STOWAGE_ID
		join GALLEY g on g.GALLEY_ID = ms.GALLEY_ID join STOWAGE_BAY sb on sb.STOWAGE_BAY_ID = ms.STOWAGE_BAY_ID
		join GP_PART gp on gp.GP_PART_ID = mc.GP_PART_ID left join CONTAINER_TYPE ct on ct.CONTAINER_TYPE_ID = gp.CONTAINER_TYPE_ID
		left join CONTAINER_VRSN cv on cv.GP_PART_ID = gp.GP_PART_ID and cv.EFF_DATE <= cast(? as date)
			and (cv.END_DATE is null or cv.END_DATE >= cast(? as date)) and coalesce(cv.IS_DELETED, 0) = 0
		left join PART_VRSN pv on pv.GP_PART_ID = gp.GP_PART_ID and pv.EFF_DATE <= cast(? as date)
			and (pv.END_DATE is null or pv.END_DATE >= cast(? as date)) and coalesce(pv.IS_DELETED, 0) = 0
		left join UOM u on u.UOM_ID = coalesce(cv.WEIGHT_UOM_ID, pv.WEIGHT_UOM_ID)
		where mc.MODULE_ID = cast(? as bigint) and ms.GALLEY_ID = cast(? as bigint) and mc.CARRIER_ID = cast(? as bigint)
			and coalesce(mc.IS_DELETED, 0) = 0
		order by sb.STOWAGE_INDEX, sb.STOWAGE_BAY_NO, mc.SEQUENCE',
		ARRAY[cast(T_EFF_DATE as varchar(4000)), cast(T_EFF_DATE as varchar(4000)), cast(T_EFF_DATE as varchar(4000)),
			cast(T_EFF_DATE as varchar(4000)), cast(T_MODULE_ID as varchar(4000)), cast(T_GALLEY_ID as varchar(4000)),
			cast(T_CARRIER_ID as varchar(4000))]);
END;;
CREATE PROCEDURE PKG_ILE_PANELS.GET_MSTOWAGES_FOR_SIMULATION(OUT RESULT OTHER, IN T_MODULE_ID BIGINT, IN T_GALLEY_ID BIGINT,
		IN T_EFF_DATE DATE, IN T_CARRIER_ID BIGINT)
	READS SQL DATA
BEGIN ATOMIC
	SET RESULT = PUBLIC.CURSOR_OF('select ms.MODULE_ID, ms.GALLEY_ID, ms.MODULE_STOWAGE_ID, ms.STOWAGE_DESC, ms.EXCHANGE_TYPE_ID,
			ms.CLASS_OF_SVC_ID
		from MODULE_STOWAGE ms join STOWAGE_BAY sb on sb.STOWAGE_BAY_ID = ms.STOWAGE_BAY_ID
		where ms.MODULE_ID = cast(? as bigint) and ms.GALLEY_ID = cast(? as bigint) and ms.CARRIER_ID = cast(? as bigint)
			and coalesce(ms.IS_DELETED, 0) = 0 and (sb.END_DATE is null or sb.END_DATE >= cast(? as date))
		order by sb.STOWAGE_INDEX, sb.STOWAGE_BAY_NO',
		ARRAY[cast(T_MODULE_ID as varchar(4000)), cast(T_GALLEY_ID as varchar(4000)), cast(T_CARRIER_ID as varchar(4000)),
			cast(T_EFF_DATE as varchar(4000))]);
END;;
