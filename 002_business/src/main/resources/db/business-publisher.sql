-- Publisher, SDL, DSS, caterer portal and task manager: the routines their given SQL, named queries and
-- stored-procedure calls use beyond the domain tables.

-- TaskManagerDAOImpl.clearAssociation (named query taskman.empty.associations): before tasks are deleted,
-- their links to layouts, stations, containers, products, stowages and flight types go, and the
-- catalogue objects stop pointing at them. P_TASKMAN_IDS is a comma separated id list.
CREATE PROCEDURE SP_TASKMAN_EMPTY_ASSOCIATIONS(IN P_TASKMAN_IDS VARCHAR(4000))
	MODIFIES SQL DATA
BEGIN ATOMIC
	DECLARE V_IDS VARCHAR(4002);
	SET V_IDS = ',' || REPLACE(P_TASKMAN_IDS, ' ', '') || ',';
	DELETE FROM PUBLIC.TASKMAN_AIRCRAFT_LAYOUT WHERE POSITION(',' || CAST(TASKMAN_ID AS VARCHAR(20)) || ',' IN V_IDS) > 0;
	DELETE FROM PUBLIC.TASKMAN_CATERING_STATION WHERE POSITION(',' || CAST(TASKMAN_ID AS VARCHAR(20)) || ',' IN V_IDS) > 0;
	DELETE FROM PUBLIC.TASKMAN_CONTAINER WHERE POSITION(',' || CAST(TASKMAN_ID AS VARCHAR(20)) || ',' IN V_IDS) > 0;
	DELETE FROM PUBLIC.TASKMAN_PRODUCT WHERE POSITION(',' || CAST(TASKMAN_ID AS VARCHAR(20)) || ',' IN V_IDS) > 0;
	DELETE FROM PUBLIC.TASKMAN_STOWAGE WHERE POSITION(',' || CAST(TASKMAN_ID AS VARCHAR(20)) || ',' IN V_IDS) > 0;
	DELETE FROM PUBLIC.TASKMAN_FLT_TYPE WHERE POSITION(',' || CAST(TASKMAN_ID AS VARCHAR(20)) || ',' IN V_IDS) > 0;
	UPDATE PUBLIC.CONTAINER_VRSN SET LAST_TASK_ID = NULL WHERE POSITION(',' || CAST(LAST_TASK_ID AS VARCHAR(20)) || ',' IN V_IDS) > 0;
	UPDATE PUBLIC.CONTAINER_VRSN SET ACTIVE_TASK_ID = NULL WHERE POSITION(',' || CAST(ACTIVE_TASK_ID AS VARCHAR(20)) || ',' IN V_IDS) > 0;
	UPDATE PUBLIC.GALLEY SET LAST_TASK_ID = NULL WHERE POSITION(',' || CAST(LAST_TASK_ID AS VARCHAR(20)) || ',' IN V_IDS) > 0;
	UPDATE PUBLIC.STOWAGE_BAY SET LAST_TASK_ID = NULL WHERE POSITION(',' || CAST(LAST_TASK_ID AS VARCHAR(20)) || ',' IN V_IDS) > 0;
END;;

-- TaskManager.updateTaskStatus: a task that moves to another status gets a TASKMAN_WORKFLOW_LOG row (from,
-- to, change sequence) from the database; TaskManagerDAOImpl.updateTaskmanWorkflowLog (named query
-- update.workflowlog.by.id) then writes the status note into the task's newest log row.
CREATE TRIGGER TRG_TASKMAN_WORKFLOW_LOG AFTER UPDATE OF WORKFLOW_STATUS_ID ON TASKMAN
	REFERENCING OLD ROW AS O NEW ROW AS N FOR EACH ROW
	WHEN (O.WORKFLOW_STATUS_ID IS DISTINCT FROM N.WORKFLOW_STATUS_ID)
	INSERT INTO PUBLIC.TASKMAN_WORKFLOW_LOG (TASKMAN_WORKFLOW_LOG_ID, VERSION_ID, CARRIER_ID, CREATED_DATE, CREATED_BY_USER_NAME,
		UPDATED_DATE, UPDATED_BY_USER_NAME, TO_STATUS_ID, FROM_STATUS_ID, TASKMAN_ID, CHANGE_SEQ, IS_DEFAULT, IS_DELETED)
	VALUES (NEXT VALUE FOR PUBLIC.HIBERNATE_SEQUENCE, 0, N.CARRIER_ID, CURRENT_TIMESTAMP, N.UPDATED_BY_USER_NAME,
		CURRENT_TIMESTAMP, N.UPDATED_BY_USER_NAME, N.WORKFLOW_STATUS_ID, O.WORKFLOW_STATUS_ID, N.TASKMAN_ID,
		(SELECT COUNT(*) + 1 FROM PUBLIC.TASKMAN_WORKFLOW_LOG L WHERE L.TASKMAN_ID = N.TASKMAN_ID), 0, 0);;

-- CatererPortalDAOImpl.getSampleLabelPreview: the sample values of the template's label fields as the
-- attributes of one labelvalues element, e.g. <labelvalues FLIGHT_NO="EK0001" DEP="DXB"/>.
CREATE PROCEDURE SP_LABEL_PREVIEW_VALUE(IN "templateId" BIGINT, OUT "labelPreviewXmlStr" VARCHAR(32000))
	READS SQL DATA
BEGIN ATOMIC
	SET "labelPreviewXmlStr" = '<labelvalues ' || (SELECT GROUP_CONCAT(F.LABEL_FIELD_CODE || '="'
			|| REPLACE(REPLACE(REPLACE(COALESCE(F.LABEL_FIELD_SAMPLE_VALUE, ''), '&', '&amp;'), '<', '&lt;'), '"', '&quot;') || '"' SEPARATOR ' ')
		FROM PUBLIC.LABEL_FIELD F, PUBLIC.LABEL_TEMPLATE T WHERE T.LABEL_TEMPLATE_ID = "templateId"
			AND POSITION(',' || F.LABEL_FIELD_CODE || ',' IN ',' || T.LABEL_TEMPLATE_FIELDS || ',') > 0) || '/>';
END;;

-- ContainerSearchDAOImpl.containerDetails: the contents of a container version, one row per content;
-- a child that is itself a container shows its version effective today (NODE 0), a part NODE 1.
CREATE PROCEDURE SP_DSS_FETCH_CNTR_CONTENTS(IN PARENT_CONTAINER_VRSN_ID_IN BIGINT, IN CARRIER_ID_IN BIGINT, OUT CONT_DETAILS OTHER)
	READS SQL DATA
BEGIN ATOMIC
	SET CONT_DETAILS = PUBLIC.CURSOR_OF('select coalesce(ccv.container_code, p.gp_part_no) as code, coalesce(ccv.container_name, p.gp_part_name) as name,
			coalesce(ccv.eff_date, cc.eff_date) as eff_date, coalesce(ccv.end_date, cc.end_date) as end_date, ccv.version_no as version,
			ct.container_type_code, ct.container_type_name, p.gp_part_type_id, p.gp_part_id, p.gp_part_no as part_code,
			et.equipment_type_code as equipment_code, coalesce(xt.exchange_type_code, cc.exchange_type_code) as exchange_code,
			cs.abbr as class_abbr, cs.name as class_name, wst.workflow_status_type_name, cc.container_contents_id as component_id,
			case when ccv.container_vrsn_id is null then 1 else 0 end as node, pt.part_type_code, cc.qty
		from container_contents cc join gp_part p on p.gp_part_id = cc.child_gp_part_id
			left join gp_part_type pt on pt.gp_part_type_id = p.gp_part_type_id
			left join container_vrsn ccv on ccv.gp_part_id = p.gp_part_id and ccv.eff_date <= current_date and (ccv.end_date is null or ccv.end_date >= current_date)
			left join container_type ct on ct.container_type_id = ccv.container_type_id
			left join equipment_type et on et.equipment_type_id = ccv.equipment_type_id
			left join exchange_type xt on xt.exchange_type_id = cc.exchange_type_id
			left join class_of_svc cs on cs.class_of_svc_id = ccv.class_of_svc_id
			left join workflow_status ws on ws.workflow_status_id = ccv.container_status_id
			left join workflow_status_type wst on wst.workflow_status_type_id = ws.present_workflow_status_typ_id
		where cc.container_vrsn_id = cast(? as bigint) and cc.carrier_id = cast(? as bigint) order by cc.seq_no',
		ARRAY[CAST(PARENT_CONTAINER_VRSN_ID_IN AS VARCHAR(4000)), CAST(CARRIER_ID_IN AS VARCHAR(4000))]);
END;;

-- The container hierarchy searches of ContainerSearchDAOImpl.
CREATE SCHEMA PKG_CONTAINER_HIERARCHY;;

-- containerSearchBy: the carrier's container versions, in the statuses (comma separated ids, all when
-- null) and overlapping the date range, that hold the part given by id, code, name or description
-- (each when given; code, name and description as LIKE patterns) in the quantity (any when null).
CREATE PROCEDURE PKG_CONTAINER_HIERARCHY.SP_DSS_CONTAINER_HIERARCHY(IN IS_PART_IN INTEGER, IN CONTAINER_PART_ID_IN BIGINT,
		IN CONTAINER_PART_CODE_IN VARCHAR(4000), IN CONTAINER_PART_NAME_IN VARCHAR(4000), IN CONTAINER_PART_DESC_IN VARCHAR(4000),
		IN CONTAINER_STATUS_IN VARCHAR(4000), IN QUANTITY_IN INTEGER, IN EFF_DATE_IN DATE, IN END_DATE_IN DATE, IN CARRIER_ID_IN BIGINT,
		OUT RESULT OTHER)
	READS SQL DATA
BEGIN ATOMIC
	SET RESULT = PUBLIC.CURSOR_OF('select distinct cv.container_vrsn_id as component_id, 0 as node, ''CONTAINER'' as part_type_code,
			cp.gp_part_type_id, cv.container_vrsn_id, cv.gp_part_id, cv.container_code as code, cv.container_name as name,
			cast(cv.version_no as bigint) as version, cc.qty, ct.container_type_desc
		from container_vrsn cv join container_contents cc on cc.container_vrsn_id = cv.container_vrsn_id
			join gp_part p on p.gp_part_id = cc.child_gp_part_id left join gp_part cp on cp.gp_part_id = cv.gp_part_id
			left join container_type ct on ct.container_type_id = cv.container_type_id
		where cv.carrier_id = cast(? as bigint)
			and (cast(? as bigint) is null or p.gp_part_id = cast(? as bigint))
			and (cast(? as varchar(4000)) is null or p.gp_part_no like cast(? as varchar(4000)))
			and (cast(? as varchar(4000)) is null or p.gp_part_name like cast(? as varchar(4000)))
			and (cast(? as varchar(4000)) is null or p.gp_part_desc like cast(? as varchar(4000)))
			and (cast(? as varchar(4000)) is null or position('','' || cast(cv.container_status_id as varchar(20)) || '','' in '','' || replace(cast(? as varchar(4000)), '' '', '''') || '','') > 0)
			and (cast(? as integer) is null or cc.qty = cast(? as integer))
			and (cast(? as date) is null or cv.end_date is null or cv.end_date >= cast(? as date))
			and (cast(? as date) is null or cv.eff_date <= cast(? as date))
		order by code, version',
		ARRAY[CAST(CARRIER_ID_IN AS VARCHAR(4000)), CAST(CONTAINER_PART_ID_IN AS VARCHAR(4000)), CAST(CONTAINER_PART_ID_IN AS VARCHAR(4000)),
			CONTAINER_PART_CODE_IN, CONTAINER_PART_CODE_IN, CONTAINER_PART_NAME_IN, CONTAINER_PART_NAME_IN, CONTAINER_PART_DESC_IN, CONTAINER_PART_DESC_IN,
			CONTAINER_STATUS_IN, CONTAINER_STATUS_IN, CAST(QUANTITY_IN AS VARCHAR(4000)), CAST(QUANTITY_IN AS VARCHAR(4000)),
			CAST(EFF_DATE_IN AS VARCHAR(4000)), CAST(EFF_DATE_IN AS VARCHAR(4000)), CAST(END_DATE_IN AS VARCHAR(4000)), CAST(END_DATE_IN AS VARCHAR(4000))]);
END;;

-- searchPartQuantity: one row, PART_COUNT = the number of the carrier's container versions overlapping
-- the date range (open ends when null) that hold the part.
CREATE PROCEDURE PKG_CONTAINER_HIERARCHY.SP_DSS_GP_PART_QTY_CONTAINER(IN GP_PART_ID_IN BIGINT, IN EFF_DATE_IN DATE, IN END_DATE_IN DATE,
		IN CARRIER_ID_IN BIGINT, OUT COUNTS OTHER)
	READS SQL DATA
BEGIN ATOMIC
	SET COUNTS = PUBLIC.CURSOR_OF('select count(distinct cv.container_vrsn_id) as part_count
		from container_vrsn cv join container_contents cc on cc.container_vrsn_id = cv.container_vrsn_id
		where cc.child_gp_part_id = cast(? as bigint) and cv.carrier_id = cast(? as bigint)
			and (cast(? as date) is null or cv.end_date is null or cv.end_date >= cast(? as date))
			and (cast(? as date) is null or cv.eff_date <= cast(? as date))',
		ARRAY[CAST(GP_PART_ID_IN AS VARCHAR(4000)), CAST(CARRIER_ID_IN AS VARCHAR(4000)), CAST(EFF_DATE_IN AS VARCHAR(4000)),
			CAST(EFF_DATE_IN AS VARCHAR(4000)), CAST(END_DATE_IN AS VARCHAR(4000)), CAST(END_DATE_IN AS VARCHAR(4000))]);
END;;

-- searchPartQuantityForContainerPartSearch: one row per part (IS_PART_IN 1) or container (0) used in the
-- carrier's container versions overlapping the date range, ordered by part number; PART_COUNT = the
-- number of those container versions holding it.
CREATE PROCEDURE PKG_CONTAINER_HIERARCHY.SP_DSS_PART_QTY_CONTAINER_PART(IN IS_PART_IN BIGINT, IN EFF_DATE_IN DATE, IN END_DATE_IN DATE,
		IN CARRIER_ID_IN BIGINT, OUT COUNTS OTHER)
	READS SQL DATA
BEGIN ATOMIC
	SET COUNTS = PUBLIC.CURSOR_OF('select count(distinct cv.container_vrsn_id) as part_count
		from container_vrsn cv join container_contents cc on cc.container_vrsn_id = cv.container_vrsn_id
			join gp_part p on p.gp_part_id = cc.child_gp_part_id left join gp_part_type pt on pt.gp_part_type_id = p.gp_part_type_id
		where cv.carrier_id = cast(? as bigint)
			and (case when pt.part_type_code = ''CONTAINER'' then 0 else 1 end) = cast(? as bigint)
			and (cast(? as date) is null or cv.end_date is null or cv.end_date >= cast(? as date))
			and (cast(? as date) is null or cv.eff_date <= cast(? as date))
		group by p.gp_part_no order by p.gp_part_no',
		ARRAY[CAST(CARRIER_ID_IN AS VARCHAR(4000)), CAST(IS_PART_IN AS VARCHAR(4000)), CAST(EFF_DATE_IN AS VARCHAR(4000)),
			CAST(EFF_DATE_IN AS VARCHAR(4000)), CAST(END_DATE_IN AS VARCHAR(4000)), CAST(END_DATE_IN AS VARCHAR(4000))]);
END;;

-- DSS station comparison (CompareStationDAOImpl): what the flights leaving station A and station B load
-- between EFF_DATE_IN (today when null) and DAYS_IN days later, from the product versions their flight
-- schedule products name and those versions' module contents; BAL = A - B.
CREATE SCHEMA PKG_COMPARE_STATION;;
CREATE PROCEDURE PKG_COMPARE_STATION.COMPARE_STATION(IN STATION_A_CODE_IN VARCHAR(100), IN STATION_B_CODE_IN VARCHAR(100),
		IN DAYS_IN INTEGER, IN EFF_DATE_IN DATE, IN CARRIER_ID_IN BIGINT, OUT RESULT OTHER)
	READS SQL DATA
BEGIN ATOMIC
	DECLARE V_EFF VARCHAR(4000);
	DECLARE V_DAYS VARCHAR(4000);
	SET V_EFF = CAST(COALESCE(EFF_DATE_IN, CURRENT_DATE) AS VARCHAR(4000));
	SET V_DAYS = CAST(COALESCE(DAYS_IN, 0) AS VARCHAR(4000));
	SET RESULT = PUBLIC.CURSOR_OF('select p.gp_part_id, p.gp_part_no, p.gp_part_name, coalesce(a.qty, 0) as stna_qty, coalesce(b.qty, 0) as stnb_qty,
			coalesce(a.qty, 0) - coalesce(b.qty, 0) as bal,
			(select max(psu.part_sector_usage_name) from part_vrsn pvr join part_sector_usage psu on psu.part_sector_usage_id = pvr.part_sector_usage_id
				where pvr.gp_part_id = p.gp_part_id) as usage_type
		from (select mc.gp_part_id,  sum(mc.part_qty) as qty from flight_schedule fs join flight_schedule_product fsp on fsp.flight_schedule_id = fs.flight_schedule_id join product_vrsn pv on pv.product_library_id = fsp.product_library_id and pv.aircraft_layout_id = fsp.aircraft_layout_id join module m on m.product_vrsn_id = pv.product_vrsn_id join module_contents mc on mc.module_id = m.module_id where fs.carrier_id = cast(? as bigint) and fs.dep_port_code = cast(? as varchar(100)) and fs.eff_date <= cast(? as date) + cast(? as integer) and (fs.end_date is null or fs.end_date >= cast(? as date)) and pv.eff_date <= cast(? as date) + cast(? as integer) and (pv.end_date is null or pv.end_date >= cast(? as date)) group by mc.gp_part_id) a full outer join (select mc.gp_part_id,  sum(mc.part_qty) as qty from flight_schedule fs join flight_schedule_product fsp on fsp.flight_schedule_id = fs.flight_schedule_id join product_vrsn pv on pv.product_library_id = fsp.product_library_id and pv.aircraft_layout_id = fsp.aircraft_layout_id join module m on m.product_vrsn_id = pv.product_vrsn_id join module_contents mc on mc.module_id = m.module_id where fs.carrier_id = cast(? as bigint) and fs.dep_port_code = cast(? as varchar(100)) and fs.eff_date <= cast(? as date) + cast(? as integer) and (fs.end_date is null or fs.end_date >= cast(? as date)) and pv.eff_date <= cast(? as date) + cast(? as integer) and (pv.end_date is null or pv.end_date >= cast(? as date)) group by mc.gp_part_id) b on b.gp_part_id = a.gp_part_id
			join gp_part p on p.gp_part_id = coalesce(a.gp_part_id, b.gp_part_id)
		order by p.gp_part_no',
		ARRAY[CAST(CARRIER_ID_IN AS VARCHAR(4000)), STATION_A_CODE_IN, V_EFF, V_DAYS, V_EFF, V_EFF, V_DAYS, V_EFF, CAST(CARRIER_ID_IN AS VARCHAR(4000)), STATION_B_CODE_IN, V_EFF, V_DAYS, V_EFF, V_EFF, V_DAYS, V_EFF]);
END;;

-- product_flow_details: the same comparison for one part, per product version that loads it.
CREATE PROCEDURE PKG_COMPARE_STATION.PRODUCT_FLOW_DETAILS(IN STATION_A_CODE_IN VARCHAR(100), IN STATION_B_CODE_IN VARCHAR(100),
		IN DAYS_IN_NO INTEGER, IN GP_PART_ID_IN BIGINT, IN EFF_DATE_IN DATE, IN CARRIER_ID_IN BIGINT, OUT RESULT OTHER)
	READS SQL DATA
BEGIN ATOMIC
	DECLARE V_EFF VARCHAR(4000);
	DECLARE V_DAYS VARCHAR(4000);
	SET V_EFF = CAST(COALESCE(EFF_DATE_IN, CURRENT_DATE) AS VARCHAR(4000));
	SET V_DAYS = CAST(COALESCE(DAYS_IN_NO, 0) AS VARCHAR(4000));
	SET RESULT = PUBLIC.CURSOR_OF('select al.aircraft_layout_id, act.aircraft_type_code as aircraft, pv.product_code || '' '' || pv.product_name as product_code_name,
			wst.workflow_status_type_name as product_status, coalesce(a.qty, 0) as stna_qty, coalesce(b.qty, 0) as stnb_qty,
			coalesce(a.qty, 0) - coalesce(b.qty, 0) as bal, al.aircraft_layout_code, al.aircraft_layout_name, cast(al.version_no as bigint) as acl_version_no,
			pv.product_vrsn_id, cast(pv.product_version_no as bigint) as product_version_no, pv.product_code, pv.product_name
		from (select mc.gp_part_id, pv.product_vrsn_id,  sum(mc.part_qty) as qty from flight_schedule fs join flight_schedule_product fsp on fsp.flight_schedule_id = fs.flight_schedule_id join product_vrsn pv on pv.product_library_id = fsp.product_library_id and pv.aircraft_layout_id = fsp.aircraft_layout_id join module m on m.product_vrsn_id = pv.product_vrsn_id join module_contents mc on mc.module_id = m.module_id where fs.carrier_id = cast(? as bigint) and fs.dep_port_code = cast(? as varchar(100)) and fs.eff_date <= cast(? as date) + cast(? as integer) and (fs.end_date is null or fs.end_date >= cast(? as date)) and pv.eff_date <= cast(? as date) + cast(? as integer) and (pv.end_date is null or pv.end_date >= cast(? as date)) group by mc.gp_part_id, pv.product_vrsn_id) a full outer join (select mc.gp_part_id, pv.product_vrsn_id,  sum(mc.part_qty) as qty from flight_schedule fs join flight_schedule_product fsp on fsp.flight_schedule_id = fs.flight_schedule_id join product_vrsn pv on pv.product_library_id = fsp.product_library_id and pv.aircraft_layout_id = fsp.aircraft_layout_id join module m on m.product_vrsn_id = pv.product_vrsn_id join module_contents mc on mc.module_id = m.module_id where fs.carrier_id = cast(? as bigint) and fs.dep_port_code = cast(? as varchar(100)) and fs.eff_date <= cast(? as date) + cast(? as integer) and (fs.end_date is null or fs.end_date >= cast(? as date)) and pv.eff_date <= cast(? as date) + cast(? as integer) and (pv.end_date is null or pv.end_date >= cast(? as date)) group by mc.gp_part_id, pv.product_vrsn_id) b on b.product_vrsn_id = a.product_vrsn_id and b.gp_part_id = a.gp_part_id
			join product_vrsn pv on pv.product_vrsn_id = coalesce(a.product_vrsn_id, b.product_vrsn_id)
			left join aircraft_layout al on al.aircraft_layout_id = pv.aircraft_layout_id
			left join aircraft_type act on act.aircraft_type_id = al.aircraft_type_id
			left join workflow_status ws on ws.workflow_status_id = pv.product_status_id
			left join workflow_status_type wst on wst.workflow_status_type_id = ws.present_workflow_status_typ_id
		where coalesce(a.gp_part_id, b.gp_part_id) = cast(? as bigint)
		order by al.aircraft_layout_code, pv.product_code',
		ARRAY[CAST(CARRIER_ID_IN AS VARCHAR(4000)), STATION_A_CODE_IN, V_EFF, V_DAYS, V_EFF, V_EFF, V_DAYS, V_EFF, CAST(CARRIER_ID_IN AS VARCHAR(4000)), STATION_B_CODE_IN, V_EFF, V_DAYS, V_EFF, V_EFF, V_DAYS, V_EFF, CAST(GP_PART_ID_IN AS VARCHAR(4000))]);
END;;

-- product_exchange (new here, CompareStationDAOImpl.findProductExchange): the same comparison per part
-- and exchange type of the module contents.
CREATE PROCEDURE PKG_COMPARE_STATION.PRODUCT_EXCHANGE(IN STATION_A_CODE_IN VARCHAR(100), IN STATION_B_CODE_IN VARCHAR(100),
		IN DAYS_IN INTEGER, IN EFF_DATE_IN DATE, IN CARRIER_ID_IN BIGINT, OUT RESULT OTHER)
	READS SQL DATA
BEGIN ATOMIC
	DECLARE V_EFF VARCHAR(4000);
	DECLARE V_DAYS VARCHAR(4000);
	SET V_EFF = CAST(COALESCE(EFF_DATE_IN, CURRENT_DATE) AS VARCHAR(4000));
	SET V_DAYS = CAST(COALESCE(DAYS_IN, 0) AS VARCHAR(4000));
	SET RESULT = PUBLIC.CURSOR_OF('select p.gp_part_no, xt.exchange_type_code, coalesce(a.qty, 0) as stna_qty, coalesce(b.qty, 0) as stnb_qty,
			coalesce(a.qty, 0) - coalesce(b.qty, 0) as bal
		from (select mc.gp_part_id, coalesce(mc.exchange_type_id, -1) as exchange_type_id, sum(mc.part_qty) as qty from flight_schedule fs join flight_schedule_product fsp on fsp.flight_schedule_id = fs.flight_schedule_id join product_vrsn pv on pv.product_library_id = fsp.product_library_id and pv.aircraft_layout_id = fsp.aircraft_layout_id join module m on m.product_vrsn_id = pv.product_vrsn_id join module_contents mc on mc.module_id = m.module_id where fs.carrier_id = cast(? as bigint) and fs.dep_port_code = cast(? as varchar(100)) and fs.eff_date <= cast(? as date) + cast(? as integer) and (fs.end_date is null or fs.end_date >= cast(? as date)) and pv.eff_date <= cast(? as date) + cast(? as integer) and (pv.end_date is null or pv.end_date >= cast(? as date)) group by mc.gp_part_id, coalesce(mc.exchange_type_id, -1)) a full outer join (select mc.gp_part_id, coalesce(mc.exchange_type_id, -1) as exchange_type_id, sum(mc.part_qty) as qty from flight_schedule fs join flight_schedule_product fsp on fsp.flight_schedule_id = fs.flight_schedule_id join product_vrsn pv on pv.product_library_id = fsp.product_library_id and pv.aircraft_layout_id = fsp.aircraft_layout_id join module m on m.product_vrsn_id = pv.product_vrsn_id join module_contents mc on mc.module_id = m.module_id where fs.carrier_id = cast(? as bigint) and fs.dep_port_code = cast(? as varchar(100)) and fs.eff_date <= cast(? as date) + cast(? as integer) and (fs.end_date is null or fs.end_date >= cast(? as date)) and pv.eff_date <= cast(? as date) + cast(? as integer) and (pv.end_date is null or pv.end_date >= cast(? as date)) group by mc.gp_part_id, coalesce(mc.exchange_type_id, -1)) b on b.gp_part_id = a.gp_part_id and b.exchange_type_id = a.exchange_type_id
			join gp_part p on p.gp_part_id = coalesce(a.gp_part_id, b.gp_part_id)
			left join exchange_type xt on xt.exchange_type_id = coalesce(a.exchange_type_id, b.exchange_type_id)
		order by p.gp_part_no, xt.exchange_type_code',
		ARRAY[CAST(CARRIER_ID_IN AS VARCHAR(4000)), STATION_A_CODE_IN, V_EFF, V_DAYS, V_EFF, V_EFF, V_DAYS, V_EFF, CAST(CARRIER_ID_IN AS VARCHAR(4000)), STATION_B_CODE_IN, V_EFF, V_DAYS, V_EFF, V_EFF, V_DAYS, V_EFF]);
END;;

-- product_summary (new here, CompareStationDAOImpl.findProductSummary): the same comparison per part.
CREATE PROCEDURE PKG_COMPARE_STATION.PRODUCT_SUMMARY(IN STATION_A_CODE_IN VARCHAR(100), IN STATION_B_CODE_IN VARCHAR(100),
		IN DAYS_IN INTEGER, IN EFF_DATE_IN DATE, IN CARRIER_ID_IN BIGINT, OUT RESULT OTHER)
	READS SQL DATA
BEGIN ATOMIC
	DECLARE V_EFF VARCHAR(4000);
	DECLARE V_DAYS VARCHAR(4000);
	SET V_EFF = CAST(COALESCE(EFF_DATE_IN, CURRENT_DATE) AS VARCHAR(4000));
	SET V_DAYS = CAST(COALESCE(DAYS_IN, 0) AS VARCHAR(4000));
	SET RESULT = PUBLIC.CURSOR_OF('select p.gp_part_no, coalesce(a.qty, 0) as stna_qty, coalesce(b.qty, 0) as stnb_qty, coalesce(a.qty, 0) - coalesce(b.qty, 0) as bal
		from (select mc.gp_part_id, sum(mc.part_qty) as qty from flight_schedule fs join flight_schedule_product fsp on fsp.flight_schedule_id = fs.flight_schedule_id join product_vrsn pv on pv.product_library_id = fsp.product_library_id and pv.aircraft_layout_id = fsp.aircraft_layout_id join module m on m.product_vrsn_id = pv.product_vrsn_id join module_contents mc on mc.module_id = m.module_id where fs.carrier_id = cast(? as bigint) and fs.dep_port_code = cast(? as varchar(100)) and fs.eff_date <= cast(? as date) + cast(? as integer) and (fs.end_date is null or fs.end_date >= cast(? as date)) and pv.eff_date <= cast(? as date) + cast(? as integer) and (pv.end_date is null or pv.end_date >= cast(? as date)) group by mc.gp_part_id) a full outer join (select mc.gp_part_id, sum(mc.part_qty) as qty from flight_schedule fs join flight_schedule_product fsp on fsp.flight_schedule_id = fs.flight_schedule_id join product_vrsn pv on pv.product_library_id = fsp.product_library_id and pv.aircraft_layout_id = fsp.aircraft_layout_id join module m on m.product_vrsn_id = pv.product_vrsn_id join module_contents mc on mc.module_id = m.module_id where fs.carrier_id = cast(? as bigint) and fs.dep_port_code = cast(? as varchar(100)) and fs.eff_date <= cast(? as date) + cast(? as integer) and (fs.end_date is null or fs.end_date >= cast(? as date)) and pv.eff_date <= cast(? as date) + cast(? as integer) and (pv.end_date is null or pv.end_date >= cast(? as date)) group by mc.gp_part_id) b on b.gp_part_id = a.gp_part_id
			join gp_part p on p.gp_part_id = coalesce(a.gp_part_id, b.gp_part_id)
		order by p.gp_part_no',
		ARRAY[CAST(CARRIER_ID_IN AS VARCHAR(4000)), STATION_A_CODE_IN, V_EFF, V_DAYS, V_EFF, V_EFF, V_DAYS, V_EFF, CAST(CARRIER_ID_IN AS VARCHAR(4000)), STATION_B_CODE_IN, V_EFF, V_DAYS, V_EFF, V_EFF, V_DAYS, V_EFF]);
END;;

-- CompareStationDAOImpl.findStowageExchange: where product version "productids" (on the layout) stows
-- the part, directly or inside a container of its module contents, for each of the two stations whose
-- flights carry that product between REF_DATE (today when null) and "daysin" days later.
CREATE PROCEDURE SP_DSS_STOWAGE_EXCHANGE(IN STATION_A_CODE_IN VARCHAR(100), IN STATION_B_CODE_IN VARCHAR(100), IN AIRCRAFT_LAYOUT_ID_IN BIGINT,
		IN GP_PART_ID_IN BIGINT, IN CARRIER_ID_IN BIGINT, IN REF_DATE DATE, IN "daysin" INTEGER, IN "productids" BIGINT, OUT RESULT OTHER)
	READS SQL DATA
BEGIN ATOMIC
	DECLARE V_EFF VARCHAR(4000);
	SET V_EFF = CAST(COALESCE(REF_DATE, CURRENT_DATE) AS VARCHAR(4000));
	SET RESULT = PUBLIC.CURSOR_OF('select distinct fs.dep_port_code as station_name, al.aircraft_layout_code, pv.product_code, sb.stowage_bay_id,
			sb.stowage_bay_name, xt.exchange_type_code, s.parent_container_id, s.parent_container_code, s.part_qty, s.module_id
		from (select mc.module_id, mc.module_stowage_id, mc.exchange_type_id, cast(null as bigint) as parent_container_id,
					cast(null as varchar(4000)) as parent_container_code, mc.part_qty
				from module_contents mc where mc.gp_part_id = cast(? as bigint)
			union all
			select mc.module_id, mc.module_stowage_id, coalesce(cc.exchange_type_id, mc.exchange_type_id), cv.container_vrsn_id, cv.container_code,
					mc.part_qty * cc.qty
				from module_contents mc join container_vrsn cv on cv.gp_part_id = mc.gp_part_id
					join container_contents cc on cc.container_vrsn_id = cv.container_vrsn_id
				where cc.child_gp_part_id = cast(? as bigint)) s
			join module m on m.module_id = s.module_id
			join product_vrsn pv on pv.product_vrsn_id = m.product_vrsn_id
			join aircraft_layout al on al.aircraft_layout_id = pv.aircraft_layout_id
			left join module_stowage ms on ms.module_stowage_id = s.module_stowage_id
			left join stowage_bay sb on sb.stowage_bay_id = ms.stowage_bay_id
			left join exchange_type xt on xt.exchange_type_id = s.exchange_type_id
			join flight_schedule_product fsp on fsp.product_library_id = pv.product_library_id and fsp.aircraft_layout_id = pv.aircraft_layout_id
			join flight_schedule fs on fs.flight_schedule_id = fsp.flight_schedule_id
		where pv.product_vrsn_id = cast(? as bigint) and pv.aircraft_layout_id = cast(? as bigint) and fs.carrier_id = cast(? as bigint)
			and fs.dep_port_code in (cast(? as varchar(100)), cast(? as varchar(100)))
			and fs.eff_date <= cast(? as date) + cast(? as integer) and (fs.end_date is null or fs.end_date >= cast(? as date))
		order by station_name, sb.stowage_bay_name',
		ARRAY[CAST(GP_PART_ID_IN AS VARCHAR(4000)), CAST(GP_PART_ID_IN AS VARCHAR(4000)), CAST("productids" AS VARCHAR(4000)),
			CAST(AIRCRAFT_LAYOUT_ID_IN AS VARCHAR(4000)), CAST(CARRIER_ID_IN AS VARCHAR(4000)), STATION_A_CODE_IN, STATION_B_CODE_IN,
			V_EFF, CAST(COALESCE("daysin", 0) AS VARCHAR(4000)), V_EFF]);
END;;

-- ContainerSearchDAOImpl.searchContainers: the carrier's container versions overlapping the date range,
-- with each product placement (module contents holding the container's part) through module, stowage
-- bay, galley and layout. Each *_IN list is comma separated and filters when given; CONT_PART_NO_IN names
-- parts the container holds; EXISTS_IN_PRODUCT_IN 'Y' keeps placed containers only.
CREATE PROCEDURE SP_DSS_CONTAINER_SEARCH(IN AIRCRAFT_LAYOUT_CODE_IN VARCHAR(4000), IN STOWAGE_CODE_IN VARCHAR(4000), IN PRODUCT_CODE_IN VARCHAR(4000),
		IN CONTAINER_CODE_IN VARCHAR(4000), IN MODULE_CODE_IN VARCHAR(4000), IN CONT_PART_NO_IN VARCHAR(4000), IN EXISTS_IN_PRODUCT_IN VARCHAR(1),
		IN EFF_DATE_IN DATE, IN END_DATE_IN DATE, IN CSV_PROD_STATUS_ID_IN VARCHAR(4000), IN CARRIER_ID_IN BIGINT, OUT CONTAINER_RESULT_VAL OTHER)
	READS SQL DATA
BEGIN ATOMIC
	SET CONTAINER_RESULT_VAL = PUBLIC.CURSOR_OF('select al.aircraft_layout_id, al.aircraft_layout_code, al.aircraft_layout_name, al.version_no as aircraft_version_no,
			sb.stowage_bay_id, sb.stowage_bay_no, sb.stowage_bay_name, pv.product_vrsn_id, pv.product_code, pv.product_name, pv.product_version_no,
			pv.eff_date as product_eff_date, pv.end_date as product_end_date, pv.published_version_no as product_published_vern_no,
			wst.workflow_status_type_name as product_workflow_status_name, m.module_id, m.module_code, m.module_name, g.galley_id, g.galley_name,
			g.galley_code, cv.container_code, cv.container_name, cv.container_vrsn_id, cv.version_no as container_internal_vrsn_no,
			cv.published_version_no as container_published_version_no, cv.eff_date as container_eff_date, cv.end_date as container_end_date,
			cv.base_gp_part_id, cp.gp_part_no as container_part_no, et.equipment_type_code, xt.exchange_type_code, cs.abbr as paxclass, mc.part_qty
		from container_vrsn cv left join gp_part cp on cp.gp_part_id = cv.gp_part_id
			left join equipment_type et on et.equipment_type_id = cv.equipment_type_id
			left join module_contents mc on mc.gp_part_id = cv.gp_part_id
			left join exchange_type xt on xt.exchange_type_id = coalesce(mc.exchange_type_id, cv.exchange_type_id)
			left join class_of_svc cs on cs.class_of_svc_id = coalesce(mc.class_of_svc_id, cv.class_of_svc_id)
			left join module m on m.module_id = mc.module_id
			left join product_vrsn pv on pv.product_vrsn_id = m.product_vrsn_id
			left join aircraft_layout al on al.aircraft_layout_id = pv.aircraft_layout_id
			left join module_stowage ms on ms.module_stowage_id = mc.module_stowage_id
			left join stowage_bay sb on sb.stowage_bay_id = ms.stowage_bay_id
			left join galley g on g.galley_id = sb.galley_id
			left join workflow_status ws on ws.workflow_status_id = pv.product_status_id
			left join workflow_status_type wst on wst.workflow_status_type_id = ws.present_workflow_status_typ_id
		where cv.carrier_id = cast(? as bigint)
			and (cast(? as varchar(4000)) is null or position('','' || al.aircraft_layout_code || '','' in '','' || replace(cast(? as varchar(4000)), '' '', '''') || '','') > 0)
			and (cast(? as varchar(4000)) is null or position('','' || sb.stowage_bay_no || '','' in '','' || replace(cast(? as varchar(4000)), '' '', '''') || '','') > 0)
			and (cast(? as varchar(4000)) is null or position('','' || pv.product_code || '','' in '','' || replace(cast(? as varchar(4000)), '' '', '''') || '','') > 0)
			and (cast(? as varchar(4000)) is null or position('','' || cv.container_code || '','' in '','' || replace(cast(? as varchar(4000)), '' '', '''') || '','') > 0)
			and (cast(? as varchar(4000)) is null or position('','' || m.module_code || '','' in '','' || replace(cast(? as varchar(4000)), '' '', '''') || '','') > 0)
			and (cast(? as varchar(4000)) is null or exists (select cc.container_contents_id from container_contents cc join gp_part p on p.gp_part_id = cc.child_gp_part_id where cc.container_vrsn_id = cv.container_vrsn_id and position('','' || p.gp_part_no || '','' in '','' || replace(cast(? as varchar(4000)), '' '', '''') || '','') > 0))
			and (cast(? as varchar(1)) = ''N'' or mc.module_contents_id is not null)
			and (cast(? as date) is null or cv.end_date is null or cv.end_date >= cast(? as date))
			and (cast(? as date) is null or cv.eff_date <= cast(? as date))
			and (cast(? as varchar(4000)) is null or position('','' || cast(pv.product_status_id as varchar(20)) || '','' in '','' || replace(cast(? as varchar(4000)), '' '', '''') || '','') > 0)
		order by cv.container_code, pv.product_code, sb.stowage_bay_no',
		ARRAY[CAST(CARRIER_ID_IN AS VARCHAR(4000)), AIRCRAFT_LAYOUT_CODE_IN, AIRCRAFT_LAYOUT_CODE_IN, STOWAGE_CODE_IN, STOWAGE_CODE_IN, PRODUCT_CODE_IN, PRODUCT_CODE_IN, CONTAINER_CODE_IN, CONTAINER_CODE_IN, MODULE_CODE_IN, MODULE_CODE_IN, CONT_PART_NO_IN, CONT_PART_NO_IN, EXISTS_IN_PRODUCT_IN, CAST(EFF_DATE_IN AS VARCHAR(4000)), CAST(EFF_DATE_IN AS VARCHAR(4000)), CAST(END_DATE_IN AS VARCHAR(4000)), CAST(END_DATE_IN AS VARCHAR(4000)), CSV_PROD_STATUS_ID_IN, CSV_PROD_STATUS_ID_IN]);
END;;

-- The parts each product version loads, per stowage bay: parts placed in module contents directly, and
-- the contents of the containers placed there (the container version effective at the product version's
-- start), with the container as top and parent container. Read by GenericDssDAOImpl's product summary.
CREATE VIEW PRODUCT_VRSN_CONTAINER_PART AS
	SELECT M.PRODUCT_VRSN_ID, MS.STOWAGE_BAY_ID, CAST(NULL AS BIGINT) AS TOP_CONTAINER_VRSN_ID, CAST(NULL AS BIGINT) AS PARENT_CONTAINER_VRSN_ID,
		P.GP_PART_ID, P.GP_PART_NO, P.GP_PART_NAME, MC.PART_QTY AS GP_PART_QTY, XT.EXCHANGE_TYPE_CODE, M.MODULE_ID, MC.CLASS_OF_SVC_ID
	FROM MODULE_CONTENTS MC JOIN MODULE M ON M.MODULE_ID = MC.MODULE_ID JOIN GP_PART P ON P.GP_PART_ID = MC.GP_PART_ID
		LEFT JOIN MODULE_STOWAGE MS ON MS.MODULE_STOWAGE_ID = MC.MODULE_STOWAGE_ID
		LEFT JOIN EXCHANGE_TYPE XT ON XT.EXCHANGE_TYPE_ID = MC.EXCHANGE_TYPE_ID
	WHERE NOT EXISTS (SELECT CV.CONTAINER_VRSN_ID FROM CONTAINER_VRSN CV WHERE CV.GP_PART_ID = MC.GP_PART_ID)
	UNION ALL
	SELECT M.PRODUCT_VRSN_ID, MS.STOWAGE_BAY_ID, CV.CONTAINER_VRSN_ID, CV.CONTAINER_VRSN_ID, P.GP_PART_ID, P.GP_PART_NO, P.GP_PART_NAME,
		MC.PART_QTY * CC.QTY, COALESCE(XT2.EXCHANGE_TYPE_CODE, XT.EXCHANGE_TYPE_CODE), M.MODULE_ID, MC.CLASS_OF_SVC_ID
	FROM MODULE_CONTENTS MC JOIN MODULE M ON M.MODULE_ID = MC.MODULE_ID JOIN PRODUCT_VRSN PV ON PV.PRODUCT_VRSN_ID = M.PRODUCT_VRSN_ID
		JOIN CONTAINER_VRSN CV ON CV.GP_PART_ID = MC.GP_PART_ID AND CV.EFF_DATE <= PV.EFF_DATE AND (CV.END_DATE IS NULL OR CV.END_DATE >= PV.EFF_DATE)
		JOIN CONTAINER_CONTENTS CC ON CC.CONTAINER_VRSN_ID = CV.CONTAINER_VRSN_ID JOIN GP_PART P ON P.GP_PART_ID = CC.CHILD_GP_PART_ID
		LEFT JOIN MODULE_STOWAGE MS ON MS.MODULE_STOWAGE_ID = MC.MODULE_STOWAGE_ID
		LEFT JOIN EXCHANGE_TYPE XT ON XT.EXCHANGE_TYPE_ID = MC.EXCHANGE_TYPE_ID
		LEFT JOIN EXCHANGE_TYPE XT2 ON XT2.EXCHANGE_TYPE_ID = CC.EXCHANGE_TYPE_ID;;

-- The parts of the two product versions being compared (GenericDssDAOImpl.getProductComparisonSummary),
-- filled by PKG_PRODUCT_COMPARE.COMPARE_PRODUCT and read in the same transaction.
CREATE GLOBAL TEMPORARY TABLE GTEMP_COMPARE_PRODUCT (PRODUCT_VRSN_ID NUMBER(19), PRODUCT_LIBRARY_ID NUMBER(19), PRODUCT_CODE VARCHAR2(4000),
	PRODUCT_NAME VARCHAR2(4000), GP_PART_NO VARCHAR2(4000), GP_PART_NAME VARCHAR2(4000), EXCHANGE_TYPE_CODE VARCHAR2(4000), PART_QTY NUMBER(19),
	PART_SECTOR_USAGE_CODE VARCHAR2(4000)) ON COMMIT DELETE ROWS;;

CREATE SCHEMA PKG_PRODUCT_COMPARE;;

-- Named query PKG_PRODUCT_COMPARE.COMPARE_PRODUCT: fills GTEMP_COMPARE_PRODUCT with the parts of both
-- product versions (only the comma separated "partNos" when given) and returns, per part and exchange
-- type, the quantity in each. The station, date and "ischeked" arguments do not narrow the comparison.
CREATE PROCEDURE PKG_PRODUCT_COMPARE.COMPARE_PRODUCT(OUT RESULT OTHER, IN "carrierId" BIGINT, IN "productVrsnID1" BIGINT,
		IN "productVrsnID2" BIGINT, IN "refDate" DATE, IN "noOfDays" INTEGER, IN "partNos" VARCHAR(4000), IN "stationAcode" VARCHAR(100),
		IN "stationBcode" VARCHAR(100), IN "ischeked" VARCHAR(10))
	MODIFIES SQL DATA
BEGIN ATOMIC
	DELETE FROM PUBLIC.GTEMP_COMPARE_PRODUCT WHERE PRODUCT_VRSN_ID IN ("productVrsnID1", "productVrsnID2");
	INSERT INTO PUBLIC.GTEMP_COMPARE_PRODUCT
		SELECT PV.PRODUCT_VRSN_ID, PV.PRODUCT_LIBRARY_ID, PV.PRODUCT_CODE, PV.PRODUCT_NAME, C.GP_PART_NO, C.GP_PART_NAME, C.EXCHANGE_TYPE_CODE,
			C.GP_PART_QTY, (SELECT MAX(PSU.PART_SECTOR_USAGE_CODE) FROM PUBLIC.PART_VRSN PVR JOIN PUBLIC.PART_SECTOR_USAGE PSU
				ON PSU.PART_SECTOR_USAGE_ID = PVR.PART_SECTOR_USAGE_ID WHERE PVR.GP_PART_ID = C.GP_PART_ID)
		FROM PUBLIC.PRODUCT_VRSN_CONTAINER_PART C JOIN PUBLIC.PRODUCT_VRSN PV ON PV.PRODUCT_VRSN_ID = C.PRODUCT_VRSN_ID
		WHERE PV.PRODUCT_VRSN_ID IN ("productVrsnID1", "productVrsnID2") AND PV.CARRIER_ID = "carrierId"
			AND ("partNos" IS NULL OR POSITION(',' || C.GP_PART_NO || ',' IN ',' || REPLACE("partNos", ' ', '') || ',') > 0);
	SET RESULT = PUBLIC.CURSOR_OF('select gp_part_no, max(gp_part_name) as gp_part_name, exchange_type_code,
			sum(case when product_vrsn_id = cast(? as bigint) then part_qty else 0 end) as count_a,
			sum(case when product_vrsn_id = cast(? as bigint) then part_qty else 0 end) as count_b, max(part_sector_usage_code) as usage_type
		from gtemp_compare_product group by gp_part_no, exchange_type_code order by gp_part_no, exchange_type_code',
		ARRAY[CAST("productVrsnID1" AS VARCHAR(4000)), CAST("productVrsnID2" AS VARCHAR(4000))]);
END;;

-- GenericDssDAOImpl.getProductSummaryDetails: where the two product versions load part "partNo" with
-- exchange type "exCode" (none when null), per stowage bay and container, in the column order the DAO reads.
CREATE PROCEDURE PKG_PRODUCT_COMPARE.STOWAGE_LOADING_DETAILS(IN "carrierId" BIGINT, IN "productVrsnID1" BIGINT, IN "productVrsnID2" BIGINT,
		IN "refDate" DATE, IN "noOfDays" BIGINT, IN "partNo" VARCHAR(4000), IN "staionACode" VARCHAR(100), IN "staionBCode" VARCHAR(100),
		IN "ischeked" VARCHAR(10), IN "exCode" VARCHAR(4000), OUT "detailsResult" OTHER)
	READS SQL DATA
BEGIN ATOMIC
	SET "detailsResult" = PUBLIC.CURSOR_OF('select pv.product_code, pv.product_name, pv.product_version_no, pv.product_vrsn_id, sb.stowage_bay_no,
			sb.stowage_bay_id, gal.galley_code, conv.container_code as top_container_code, conv1.container_code as parent_container_code,
			conv.container_name as top_container_name, al.aircraft_layout_code, al.aircraft_layout_name, al.version_no as aircraft_layout_vrsn_no,
			c.gp_part_id, c.gp_part_name, c.gp_part_no, c.top_container_vrsn_id, c.parent_container_vrsn_id, c.module_id, sum(c.gp_part_qty) as gp_part_qty
		from product_vrsn_container_part c join product_vrsn pv on pv.product_vrsn_id = c.product_vrsn_id
			join stowage_bay sb on sb.stowage_bay_id = c.stowage_bay_id left join galley gal on gal.galley_id = sb.galley_id
			join aircraft_layout al on al.aircraft_layout_id = pv.aircraft_layout_id
			left join container_vrsn conv on conv.container_vrsn_id = c.top_container_vrsn_id
			left join container_vrsn conv1 on conv1.container_vrsn_id = c.parent_container_vrsn_id
		where c.product_vrsn_id in (cast(? as bigint), cast(? as bigint)) and pv.carrier_id = cast(? as bigint) and c.gp_part_no = cast(? as varchar(4000))
			and ((cast(? as varchar(4000)) is null and c.exchange_type_code is null) or c.exchange_type_code = cast(? as varchar(4000)))
		group by pv.product_code, pv.product_name, pv.product_version_no, pv.product_vrsn_id, sb.stowage_bay_no, sb.stowage_bay_id, gal.galley_code,
			conv.container_code, conv1.container_code, conv.container_name, al.aircraft_layout_code, al.aircraft_layout_name, al.version_no,
			c.gp_part_id, c.gp_part_name, c.gp_part_no, c.top_container_vrsn_id, c.parent_container_vrsn_id, c.module_id
		order by pv.product_code, sb.stowage_bay_no',
		ARRAY[CAST("productVrsnID1" AS VARCHAR(4000)), CAST("productVrsnID2" AS VARCHAR(4000)), CAST("carrierId" AS VARCHAR(4000)), "partNo",
			NULLIF("exCode", ''), NULLIF("exCode", '')]);
END;;

-- Caterer portal service code details (CatererPortalDAOImpl).
CREATE SCHEMA PKG_GET_SERV_CODE_DETAILS;;

-- getServiceCodeDetails: the carrier's stored details of the service code (P_PART_NBR) or part version,
-- valid on P_FLIGHT_DATE when given.
CREATE PROCEDURE PKG_GET_SERV_CODE_DETAILS.SP_GET_SERV_CODE_DETAILS(OUT RESULT OTHER, IN P_CARRIER_ID BIGINT, IN P_PART_NBR VARCHAR(4000),
		IN P_FLIGHT_DATE DATE, IN P_PART_VRSN_ID BIGINT)
	READS SQL DATA
BEGIN ATOMIC
	SET RESULT = PUBLIC.CURSOR_OF('select part_vrsn_id, prev_part_vrsn_id, next_part_vrsn_id, spec_code, eff_date, end_date, status, vrsn, spec_type,
			stations, part_desc, alt_desc, class_list, categories, service_types, is_schedulable, yield_qty, uom, fixed_qty, nm_ratio as n_m_ratio,
			load_scale, brd_percent as board_perc, min_qty, max_qty, rounding, cr_pax_figure, pax_factor, prep_exec_instr as prep_exec_instrv,
			serv_instr, remarks, part_id
		from service_code_details where carrier_id = cast(? as bigint)
			and (spec_code = cast(? as varchar(4000)) or part_vrsn_id = cast(? as bigint))
			and (cast(? as date) is null or ((eff_date is null or eff_date <= cast(? as date)) and (end_date is null or end_date >= cast(? as date))))
		order by eff_date',
		ARRAY[CAST(P_CARRIER_ID AS VARCHAR(4000)), P_PART_NBR, CAST(P_PART_VRSN_ID AS VARCHAR(4000)), CAST(P_FLIGHT_DATE AS VARCHAR(4000)),
			CAST(P_FLIGHT_DATE AS VARCHAR(4000)), CAST(P_FLIGHT_DATE AS VARCHAR(4000))]);
END;;

-- getSpecImages: the images of the part's versions, from the image library, in image order.
CREATE PROCEDURE PKG_GET_SERV_CODE_DETAILS.SP_GET_SPEC_IMAGES(OUT RESULT OTHER, IN P_CARRIER_ID BIGINT, IN P_PART_ID BIGINT)
	READS SQL DATA
BEGIN ATOMIC
	SET RESULT = PUBLIC.CURSOR_OF('select u.image_no as seq_no, il.image_library_name as part_lob_name, il.image_library_desc as part_lob_desc,
			cast(d.image_data as varbinary(16777216)) as part_lob
		from part_vrsn pv join part_vrsn_image_usage u on u.part_vrsn_id = pv.part_vrsn_id
			join image_library il on il.image_library_id = u.image_library_id left join image_data d on d.image_data_id = il.image_data_id
		where pv.gp_part_id = cast(? as bigint) and pv.carrier_id = cast(? as bigint) order by u.image_no',
		ARRAY[CAST(P_PART_ID AS VARCHAR(4000)), CAST(P_CARRIER_ID AS VARCHAR(4000))]);
END;;

-- StationProductsDAOImpl.loadStationProducts: seeds the carrier's station products from its flight
-- schedules (one per catering station at the departure port, product library and layout not yet
-- there); the status names the outcome.
CREATE SCHEMA PKG_SEED_DATA;;
CREATE PROCEDURE PKG_SEED_DATA.LOAD_STATION_PRODUCT_DATA(OUT P_STATUS VARCHAR(100), IN P_CARRIER_ID BIGINT, IN P_USER_NAME VARCHAR(4000))
	MODIFIES SQL DATA
BEGIN ATOMIC
	DECLARE V_COUNT INTEGER DEFAULT 0;
	IF NOT EXISTS (SELECT FS.FLIGHT_SCHEDULE_ID FROM PUBLIC.FLIGHT_SCHEDULE FS WHERE FS.CARRIER_ID = P_CARRIER_ID) THEN
		SET P_STATUS = 'NO_FLIGHT_SCHEDULE';
	ELSEIF NOT EXISTS (SELECT FSP.FLIGHT_SCHEDULE_PRODUCT_ID FROM PUBLIC.FLIGHT_SCHEDULE_PRODUCT FSP
			JOIN PUBLIC.FLIGHT_SCHEDULE FS ON FS.FLIGHT_SCHEDULE_ID = FSP.FLIGHT_SCHEDULE_ID WHERE FS.CARRIER_ID = P_CARRIER_ID) THEN
		SET P_STATUS = 'NOT_IMPORTED';
	ELSE
		INSERT INTO PUBLIC.STATION_PRODUCT (STATION_PRODUCT_ID, VERSION_ID, CARRIER_ID, CREATED_DATE, CREATED_BY_USER_NAME, UPDATED_DATE,
				UPDATED_BY_USER_NAME, CARRIER_CATERING_STATION_ID, PRODUCT_LIBRARY_ID, AIRCRAFT_LAYOUT_ID, EFF_DATE, END_DATE, IS_DEFAULT, IS_DELETED)
			SELECT NEXT VALUE FOR PUBLIC.HIBERNATE_SEQUENCE, 0, P_CARRIER_ID, CURRENT_TIMESTAMP, P_USER_NAME, CURRENT_TIMESTAMP, P_USER_NAME,
				X.CARRIER_CATERING_STATION_ID, X.PRODUCT_LIBRARY_ID, X.AIRCRAFT_LAYOUT_ID, X.EFF_DATE, X.END_DATE, 0, 0
			FROM (SELECT CCS.CARRIER_CATERING_STATION_ID, FSP.PRODUCT_LIBRARY_ID, FSP.AIRCRAFT_LAYOUT_ID, MIN(FS.EFF_DATE) AS EFF_DATE,
					CASE WHEN COUNT(FS.END_DATE) < COUNT(*) THEN NULL ELSE MAX(FS.END_DATE) END AS END_DATE
				FROM PUBLIC.FLIGHT_SCHEDULE FS JOIN PUBLIC.FLIGHT_SCHEDULE_PRODUCT FSP ON FSP.FLIGHT_SCHEDULE_ID = FS.FLIGHT_SCHEDULE_ID
					JOIN PUBLIC.CARRIER_CATERING_STATION CCS ON CCS.CATERING_PORT_CODE = FS.DEP_PORT_CODE AND CCS.CARRIER_ID = FS.CARRIER_ID
				WHERE FS.CARRIER_ID = P_CARRIER_ID AND NOT EXISTS (SELECT SP.STATION_PRODUCT_ID FROM PUBLIC.STATION_PRODUCT SP
					WHERE SP.CARRIER_CATERING_STATION_ID = CCS.CARRIER_CATERING_STATION_ID AND SP.PRODUCT_LIBRARY_ID = FSP.PRODUCT_LIBRARY_ID
						AND SP.AIRCRAFT_LAYOUT_ID = FSP.AIRCRAFT_LAYOUT_ID)
				GROUP BY CCS.CARRIER_CATERING_STATION_ID, FSP.PRODUCT_LIBRARY_ID, FSP.AIRCRAFT_LAYOUT_ID) X;
		GET DIAGNOSTICS V_COUNT = ROW_COUNT;
		SET P_STATUS = CASE WHEN V_COUNT > 0 THEN 'IMPORTED' ELSE 'ALREADY_IMPORTED' END;
	END IF;
END;;

-- PrintLabelUtil.getPDFLabelName: the flight of a daily flight product, for the label file name.
CREATE VIEW FLIGHT_DEP_BOARD_VIEW AS
	SELECT FSDP.FLIGHT_SCH_DLY_PRODUCT_ID AS FLT_SCHED_DAILY_PROD_ID, FS.AIRLINE_CODE, FS.FLIGHT_NO, FS.DEP_PORT_CODE, FSDP.DEP_DATE, FS.STD
	FROM FLIGHT_SCHEDULE_DAILY_PRODUCT FSDP JOIN FLIGHT_SCHEDULE FS ON FS.FLIGHT_SCHEDULE_ID = FSDP.FLIGHT_SCHEDULE_ID;;

-- The caterer portal's departure board (FlightDepartureBoardView): one row per daily flight (its id is the daily
-- flight's), with its flight schedule, the daily product it carries on that day (its layout is the aircraft sub type),
-- the product's version published and in force on that day, the catering station and its caterer, and the exchange
-- types of the flight's loading profile.
CREATE VIEW FLIGHT_DEPARTURE_BOARD_VIEW AS
	SELECT FSD.FLIGHT_SCHEDULE_DAILY_ID AS FLIGHT_DEPARTURE_BOARD_VIEW_ID, FSD.VERSION_ID, FSD.CARRIER_ID, FSD.CREATED_DATE,
		FSD.CREATED_BY_USER_NAME, FSD.UPDATED_DATE, FSD.UPDATED_BY_USER_NAME, FSD.DEP_DATE AS DEPT_DATE, FS.STD AS STD_DEPT_TIME, FS.FLIGHT_NO,
		FS.FLIGHT_SCHEDULE_ID, FSD.FLIGHT_SCHEDULE_DAILY_ID, FS.LEG AS LEG_NO, CAST(NULL AS VARCHAR(4000)) AS TAIL_NO,
		AL.AIRCRAFT_LAYOUT_CODE AS AIRCRAFT_SUB_TYPE, FT.GP_FLIGHT_TYPE_CODE AS FLIGHT_TYPE, FS.SSIM_STRING AS CONFIG, FS.DEP_PORT_CODE AS DEP_PORT,
		FS.ARR_PORT_CODE AS ARR_PORT, PL.PRODUCT_CODE, FSDP.PRODUCT_LIBRARY_ID, PL.PRODUCT_NAME, PV.PRODUCT_VRSN_ID AS PRODUCT_ID,
		CAST(NULL AS VARCHAR(4000)) AS SERVICE_CODE, CAST(NULL AS VARCHAR(4000)) AS REPORT, CAST(NULL AS VARCHAR(4000)) AS CONTAINER_CODE,
		FSD.ARR_DATE, FS.STA AS STD_ARR_TIME, FS.DOOP, COALESCE(FSDP.EFF_DATE, FSD.DEP_DATE) AS EFF_DATE, COALESCE(FSDP.END_DATE, FSD.DEP_DATE) AS END_DATE,
		(SELECT MIN(S.GEO_BOUND_ID) FROM STATION S WHERE S.IATA_CODE = FS.DEP_PORT_CODE) AS STATION_ID, CAST(NULL AS BIGINT) AS EXCHANGE_PROF_ID,
		CAST(NULL AS VARCHAR(4000)) AS DATE_RANGE_TYPE, CAST(NULL AS BIGINT) AS DATE_RANGE_VALUE, FS.FLIGHT_TYPE_ID, CAST(NULL AS BIGINT) AS AIRLINE_ID,
		FSD.AIRCRAFT_TYPE_ID, FS.AIRLINE_CODE, FSDP.AIRCRAFT_LAYOUT_ID AS AIRCRAFT_SUB_TYPE_ID,
		(SELECT MAX(M.MODULE_ID) FROM MODULE M WHERE M.PRODUCT_VRSN_ID = PV.PRODUCT_VRSN_ID AND COALESCE(M.IS_DELETED, 0) = 0) AS HIDDEN_MODULE_ID,
		PV.BUILD_DATE, FSDP.FLIGHT_SCH_DLY_PRODUCT_ID AS FLT_SCH_DAILY_PROD_ID, FSDP.PRINT_STATUS,
		(SELECT LISTAGG(ET.EXCHANGE_TYPE_CODE, ',') WITHIN GROUP (ORDER BY ET.EXCHANGE_TYPE_CODE) FROM LOADING_EXCHANGE_TYPE LET
			JOIN EXCHANGE_TYPE ET ON ET.EXCHANGE_TYPE_ID = LET.EXCHANGE_TYPE_ID
			WHERE LET.LOADING_PROFILE_ID = FS.LOADING_PROFILE_ID AND COALESCE(LET.IS_DELETED, 0) = 0) AS EXCHANGE_TYPE_CODES,
		C.CATERER_CODE, FS.LOADING_PROFILE_ID, FS.CARRIER_CATERING_STATION_ID, CAST(NULL AS VARCHAR(4000)) AS OPTION, ATY.AIRCRAFT_TYPE_CODE,
		PL.PRODUCT_CODE AS PRODUCT_CODE_VRSN, CCS.CARRIER_CATERING_STATION_CODE AS CARRIER_CATERING_STATION,
		(SELECT LISTAGG(AC.SSIM_STRING, ',') WITHIN GROUP (ORDER BY AC.SEQ_NO) FROM AIRCRAFT_CONFIG AC
			WHERE AC.AIRCRAFT_LAYOUT_ID = FSDP.AIRCRAFT_LAYOUT_ID AND COALESCE(AC.IS_DELETED, 0) = 0) AS AC_LAY_OUT_CONFIG,
		FS.LOADING_PROFILE_ID AS FILTER_LOADING_PROFILE_ID, FS.IS_DEFAULT, FSD.IS_DELETED
	FROM FLIGHT_SCHEDULE_DAILY FSD JOIN FLIGHT_SCHEDULE FS ON FS.FLIGHT_SCHEDULE_ID = FSD.FLIGHT_SCHEDULE_ID
		LEFT JOIN FLIGHT_SCHEDULE_DAILY_PRODUCT FSDP ON FSDP.FLIGHT_SCHEDULE_ID = FSD.FLIGHT_SCHEDULE_ID AND TRUNC(FSDP.DEP_DATE) = TRUNC(FSD.DEP_DATE)
			AND COALESCE(FSDP.IS_DELETED, 0) = 0
		LEFT JOIN PRODUCT_LIBRARY PL ON PL.PRODUCT_LIBRARY_ID = FSDP.PRODUCT_LIBRARY_ID
		LEFT JOIN AIRCRAFT_LAYOUT AL ON AL.AIRCRAFT_LAYOUT_ID = FSDP.AIRCRAFT_LAYOUT_ID
		LEFT JOIN PRODUCT_VRSN PV ON PV.PRODUCT_VRSN_ID = (SELECT MAX(X.PRODUCT_VRSN_ID) FROM PRODUCT_VRSN X
			JOIN WORKFLOW_STATUS WS ON WS.WORKFLOW_STATUS_ID = X.PRODUCT_STATUS_ID
			JOIN WORKFLOW_STATUS_TYPE WST ON WST.WORKFLOW_STATUS_TYPE_ID = WS.PRESENT_WORKFLOW_STATUS_TYP_ID AND WST.WORKFLOW_STATUS_TYPE_CODE = 'PUBLISHED'
			WHERE X.PRODUCT_LIBRARY_ID = FSDP.PRODUCT_LIBRARY_ID AND X.AIRCRAFT_LAYOUT_ID = FSDP.AIRCRAFT_LAYOUT_ID AND COALESCE(X.IS_DELETED, 0) = 0
				AND X.EFF_DATE <= FSD.DEP_DATE AND (X.END_DATE IS NULL OR X.END_DATE >= FSD.DEP_DATE))
		LEFT JOIN GP_FLIGHT_TYPE FT ON FT.GP_FLIGHT_TYPE_ID = FS.FLIGHT_TYPE_ID
		LEFT JOIN AIRCRAFT_TYPE ATY ON ATY.AIRCRAFT_TYPE_ID = FSD.AIRCRAFT_TYPE_ID
		LEFT JOIN CARRIER_CATERING_STATION CCS ON CCS.CARRIER_CATERING_STATION_ID = FS.CARRIER_CATERING_STATION_ID
		LEFT JOIN CATERER C ON C.CATERER_ID = CCS.CATERER_ID;;

-- The caterer portal's label printing (LabelPrintView): one row per daily flight product (its id is the daily product's,
-- the id printLabelInBatchProcess takes), with the departure board's values of its daily flight and its print status.
CREATE VIEW LABEL_PRINT_VIEW AS
	SELECT FSDP.FLIGHT_SCH_DLY_PRODUCT_ID AS LABEL_PRINT_VIEW_ID, FSDP.VERSION_ID, FSDP.CARRIER_ID, FSDP.CREATED_DATE, FSDP.CREATED_BY_USER_NAME,
		FSDP.UPDATED_DATE, FSDP.UPDATED_BY_USER_NAME, B.DEPT_DATE, B.STD_DEPT_TIME, B.FLIGHT_NO, B.LEG_NO, B.TAIL_NO, B.AIRCRAFT_SUB_TYPE, B.FLIGHT_TYPE,
		B.CONFIG, B.DEP_PORT, B.ARR_PORT, B.PRODUCT_CODE, B.PRODUCT_ID, B.SERVICE_CODE, B.REPORT, B.CONTAINER_CODE, B.ARR_DATE, B.STD_ARR_TIME, B.DOOP,
		B.EFF_DATE, B.END_DATE, B.STATION_ID, B.EXCHANGE_PROF_ID, B.DATE_RANGE_TYPE, B.DATE_RANGE_VALUE, B.FLIGHT_TYPE_ID, B.AIRLINE_ID,
		B.AIRCRAFT_SUB_TYPE_ID, B.HIDDEN_MODULE_ID, B.BUILD_DATE, FSDP.PRINT_STATUS, FSDP.FLIGHT_SCHEDULE_ID, B.IS_DEFAULT, FSDP.IS_DELETED
	FROM FLIGHT_SCHEDULE_DAILY_PRODUCT FSDP JOIN FLIGHT_DEPARTURE_BOARD_VIEW B ON B.FLT_SCH_DAILY_PROD_ID = FSDP.FLIGHT_SCH_DLY_PRODUCT_ID;;

-- The containers the products load (FlightDeptContainerListView, keyed by the container version): the container version
-- of a module content's part in force on its product version's effective date, as list.containers.productId lists them
-- for one product version.
CREATE VIEW FLIGHT_DEPT_CONTAINER_LIST_VIEW AS
	SELECT CV.CONTAINER_VRSN_ID AS FLIGHT_DEPT_CONTAINER_LIST_VIEW_ID, CV.VERSION_ID, CV.CARRIER_ID, CV.CREATED_DATE, CV.CREATED_BY_USER_NAME,
		CV.UPDATED_DATE, CV.UPDATED_BY_USER_NAME, CV.CONTAINER_VRSN_ID, CV.IS_DEFAULT, CV.IS_DELETED
	FROM CONTAINER_VRSN CV
	WHERE EXISTS (SELECT 1 FROM PRODUCT_VRSN PV JOIN MODULE M ON M.PRODUCT_VRSN_ID = PV.PRODUCT_VRSN_ID JOIN MODULE_CONTENTS MC ON MC.MODULE_ID = M.MODULE_ID
		WHERE MC.GP_PART_ID = CV.GP_PART_ID AND CV.EFF_DATE <= PV.EFF_DATE AND (CV.END_DATE IS NULL OR CV.END_DATE >= PV.EFF_DATE));;

-- Loading profiles with the codes of their exchange types and of the catering stations that load by them, as comma lists
-- (LoadingProfileView, listed by the client's grids through searchService.search).
CREATE VIEW LOADING_PROFILE_VIEW AS
	SELECT LP.LOADING_PROFILE_ID AS LOADING_PROFILE_VIEW_ID, LP.VERSION_ID, LP.CARRIER_ID, LP.CREATED_DATE, LP.CREATED_BY_USER_NAME, LP.UPDATED_DATE,
		LP.UPDATED_BY_USER_NAME, LP.LOADING_PROFILE_DESC, LP.LOADING_PROFILE_CODE, LP.LOADING_PROFILE_NAME, LP.IS_SYSTEM_GENERATED, LP.END_DATE,
		LP.EFFECTIVE_DATE,
		(SELECT LISTAGG(ET.EXCHANGE_TYPE_CODE, ',') WITHIN GROUP (ORDER BY ET.EXCHANGE_TYPE_CODE) FROM LOADING_EXCHANGE_TYPE LET
			JOIN EXCHANGE_TYPE ET ON ET.EXCHANGE_TYPE_ID = LET.EXCHANGE_TYPE_ID
			WHERE LET.LOADING_PROFILE_ID = LP.LOADING_PROFILE_ID AND COALESCE(LET.IS_DELETED, 0) = 0) AS LOADING_EXCHANGE_TYPES,
		(SELECT LISTAGG(CCS.CARRIER_CATERING_STATION_CODE, ',') WITHIN GROUP (ORDER BY CCS.CARRIER_CATERING_STATION_CODE) FROM CARRIER_CATERING_STATION CCS
			WHERE CCS.LOADING_PROFILE_ID = LP.LOADING_PROFILE_ID AND COALESCE(CCS.IS_DELETED, 0) = 0) AS CARRIER_CATERING_STATIONS,
		LP.IS_DEFAULT, LP.IS_DELETED
	FROM LOADING_PROFILE LP;;

-- PrintLabelUtil.printLabels: one label per container the product of the daily flight loads, with the
-- label template of its container type and the label values (attributes named after the label field
-- codes FLIGHT_NUMBER, DEP_DATE, DEP_PORT, ARR_PORT, PRODUCT_CODE, CONTAINER_CODE, CONTAINER_NAME,
-- GALLEY_CODE, STOWAGE_BAY_NO, CLASS_OF_SERVICE, CONTAINER_TYPE_CODE, EQUIPMENT_TYPE, EXCHANGE_TYPE_CODE).
CREATE SCHEMA PKG_LABELS;;
CREATE PROCEDURE PKG_LABELS.GET_LABELS_INFO_FOR_PRODUCT(OUT RESULT OTHER, IN P_FLT_SCH_DLY_PRODUCT_ID BIGINT)
	READS SQL DATA
BEGIN ATOMIC
	SET RESULT = PUBLIC.CURSOR_OF('select mc.module_contents_id as sl_number, fs.airline_code || fs.flight_no as flight_number, pv.product_vrsn_id, pv.product_code,
			cv.container_code, g.galley_code, cs.abbr as class_of_service, ct.container_type_code, et.equipment_type_code as equipment_type,
			lt.label_template_id, lt.label_template_name, lt.label_svg as label_template_xml, xt.exchange_type_code,
			cast(''<labelvalues '' || ''FLIGHT_NUMBER="'' || replace(replace(replace(coalesce(cast(fs.airline_code || fs.flight_no as varchar(4000)), ''''), ''&'', ''&amp;''), ''<'', ''&lt;''), ''"'', ''&quot;'') || ''"'' || '' '' || ''DEP_DATE="'' || replace(replace(replace(coalesce(cast(to_char(fsdp.dep_date, ''DD-MON-YYYY'') as varchar(4000)), ''''), ''&'', ''&amp;''), ''<'', ''&lt;''), ''"'', ''&quot;'') || ''"'' || '' '' || ''DEP_PORT="'' || replace(replace(replace(coalesce(cast(fs.dep_port_code as varchar(4000)), ''''), ''&'', ''&amp;''), ''<'', ''&lt;''), ''"'', ''&quot;'') || ''"'' || '' '' || ''ARR_PORT="'' || replace(replace(replace(coalesce(cast(fs.arr_port_code as varchar(4000)), ''''), ''&'', ''&amp;''), ''<'', ''&lt;''), ''"'', ''&quot;'') || ''"'' || '' '' || ''PRODUCT_CODE="'' || replace(replace(replace(coalesce(cast(pv.product_code as varchar(4000)), ''''), ''&'', ''&amp;''), ''<'', ''&lt;''), ''"'', ''&quot;'') || ''"'' || '' '' || ''CONTAINER_CODE="'' || replace(replace(replace(coalesce(cast(cv.container_code as varchar(4000)), ''''), ''&'', ''&amp;''), ''<'', ''&lt;''), ''"'', ''&quot;'') || ''"'' || '' '' || ''CONTAINER_NAME="'' || replace(replace(replace(coalesce(cast(cv.container_name as varchar(4000)), ''''), ''&'', ''&amp;''), ''<'', ''&lt;''), ''"'', ''&quot;'') || ''"'' || '' '' || ''GALLEY_CODE="'' || replace(replace(replace(coalesce(cast(g.galley_code as varchar(4000)), ''''), ''&'', ''&amp;''), ''<'', ''&lt;''), ''"'', ''&quot;'') || ''"'' || '' '' || ''STOWAGE_BAY_NO="'' || replace(replace(replace(coalesce(cast(sb.stowage_bay_no as varchar(4000)), ''''), ''&'', ''&amp;''), ''<'', ''&lt;''), ''"'', ''&quot;'') || ''"'' || '' '' || ''CLASS_OF_SERVICE="'' || replace(replace(replace(coalesce(cast(cs.abbr as varchar(4000)), ''''), ''&'', ''&amp;''), ''<'', ''&lt;''), ''"'', ''&quot;'') || ''"'' || '' '' || ''CONTAINER_TYPE_CODE="'' || replace(replace(replace(coalesce(cast(ct.container_type_code as varchar(4000)), ''''), ''&'', ''&amp;''), ''<'', ''&lt;''), ''"'', ''&quot;'') || ''"'' || '' '' || ''EQUIPMENT_TYPE="'' || replace(replace(replace(coalesce(cast(et.equipment_type_code as varchar(4000)), ''''), ''&'', ''&amp;''), ''<'', ''&lt;''), ''"'', ''&quot;'') || ''"'' || '' '' || ''EXCHANGE_TYPE_CODE="'' || replace(replace(replace(coalesce(cast(xt.exchange_type_code as varchar(4000)), ''''), ''&'', ''&amp;''), ''<'', ''&lt;''), ''"'', ''&quot;'') || ''"'' || ''/>'' as clob) as label_values_xml
		from flight_schedule_daily_product fsdp join flight_schedule fs on fs.flight_schedule_id = fsdp.flight_schedule_id
			join product_vrsn pv on pv.product_library_id = fsdp.product_library_id and pv.aircraft_layout_id = fsdp.aircraft_layout_id
				and pv.eff_date <= fsdp.dep_date and (pv.end_date is null or pv.end_date >= fsdp.dep_date)
			join module m on m.product_vrsn_id = pv.product_vrsn_id join module_contents mc on mc.module_id = m.module_id
			join container_vrsn cv on cv.gp_part_id = mc.gp_part_id and cv.eff_date <= fsdp.dep_date and (cv.end_date is null or cv.end_date >= fsdp.dep_date)
			join container_type ct on ct.container_type_id = cv.container_type_id
			join container_type_label_template ctlt on ctlt.container_type_id = ct.container_type_id and ctlt.carrier_id = fsdp.carrier_id
			join label_template lt on lt.label_template_id = ctlt.label_template_id
			left join equipment_type et on et.equipment_type_id = cv.equipment_type_id
			left join module_stowage ms on ms.module_stowage_id = mc.module_stowage_id left join stowage_bay sb on sb.stowage_bay_id = ms.stowage_bay_id
			left join galley g on g.galley_id = sb.galley_id left join class_of_svc cs on cs.class_of_svc_id = mc.class_of_svc_id
			left join exchange_type xt on xt.exchange_type_id = mc.exchange_type_id
		where fsdp.flight_sch_dly_product_id = cast(? as bigint)
		order by lt.label_template_name, g.galley_code, sb.stowage_bay_no, cv.container_code',
		ARRAY[CAST(P_FLT_SCH_DLY_PRODUCT_ID AS VARCHAR(4000))]);
END;;

-- CatererPortalDAOImpl.getProductStowageSummaryforCaterer: up to five product versions side by side, one row
-- per galley, stowage bay and loaded item (container code or part number) with each product's item code,
-- quantity, container version and id; CHANGE_TYPE is CHANGED where a product's quantity differs from the
-- first product's. MODULE_COMPARE_2 to _5 compare the first 2 to 5 versions.
CREATE SCHEMA PKG_PRODUCT_VRSN_COMPARE;;
CREATE FUNCTION PKG_PRODUCT_VRSN_COMPARE.MODULE_COMPARE(P1 BIGINT, P2 BIGINT, P3 BIGINT, P4 BIGINT, P5 BIGINT)
	RETURNS TABLE(GALLEY_ID BIGINT, STOWAGE_BAY_ID BIGINT, GALLEY_CODE VARCHAR(4000), GALLEY_NAME VARCHAR(4000), STOWAGE_BAY_NO VARCHAR(4000), P1_CODE VARCHAR(4000), P1_QTY BIGINT, P1_VRSN BIGINT, P1_ID BIGINT, P2_CODE VARCHAR(4000), P2_QTY BIGINT, P2_VRSN BIGINT, P2_ID BIGINT, P3_CODE VARCHAR(4000), P3_QTY BIGINT, P3_VRSN BIGINT, P3_ID BIGINT, P4_CODE VARCHAR(4000), P4_QTY BIGINT, P4_VRSN BIGINT, P4_ID BIGINT, P5_CODE VARCHAR(4000), P5_QTY BIGINT, P5_VRSN BIGINT, P5_ID BIGINT, CHANGE_TYPE VARCHAR(20))
	READS SQL DATA
	RETURN TABLE(SELECT MIN(x.galley_id), MIN(x.stowage_bay_id), x.galley_code, x.galley_name, x.stowage_bay_no,
			max(case when x.product_vrsn_id = P1 then x.code end), sum(case when x.product_vrsn_id = P1 then x.qty end), max(case when x.product_vrsn_id = P1 then x.version_no end), max(case when x.product_vrsn_id = P1 then x.item_id end),
			max(case when x.product_vrsn_id = P2 then x.code end), sum(case when x.product_vrsn_id = P2 then x.qty end), max(case when x.product_vrsn_id = P2 then x.version_no end), max(case when x.product_vrsn_id = P2 then x.item_id end),
			max(case when x.product_vrsn_id = P3 then x.code end), sum(case when x.product_vrsn_id = P3 then x.qty end), max(case when x.product_vrsn_id = P3 then x.version_no end), max(case when x.product_vrsn_id = P3 then x.item_id end),
			max(case when x.product_vrsn_id = P4 then x.code end), sum(case when x.product_vrsn_id = P4 then x.qty end), max(case when x.product_vrsn_id = P4 then x.version_no end), max(case when x.product_vrsn_id = P4 then x.item_id end),
			max(case when x.product_vrsn_id = P5 then x.code end), sum(case when x.product_vrsn_id = P5 then x.qty end), max(case when x.product_vrsn_id = P5 then x.version_no end), max(case when x.product_vrsn_id = P5 then x.item_id end),
			case when (P2 is not null and coalesce(sum(case when x.product_vrsn_id = P2 then x.qty end), 0) <> coalesce(sum(case when x.product_vrsn_id = P1 then x.qty end), 0)) or (P3 is not null and coalesce(sum(case when x.product_vrsn_id = P3 then x.qty end), 0) <> coalesce(sum(case when x.product_vrsn_id = P1 then x.qty end), 0)) or (P4 is not null and coalesce(sum(case when x.product_vrsn_id = P4 then x.qty end), 0) <> coalesce(sum(case when x.product_vrsn_id = P1 then x.qty end), 0)) or (P5 is not null and coalesce(sum(case when x.product_vrsn_id = P5 then x.qty end), 0) <> coalesce(sum(case when x.product_vrsn_id = P1 then x.qty end), 0)) then 'CHANGED' end
		FROM (SELECT M.PRODUCT_VRSN_ID, G.GALLEY_ID, G.GALLEY_CODE, G.GALLEY_NAME, SB.STOWAGE_BAY_ID, SB.STOWAGE_BAY_NO,
				COALESCE(CV.CONTAINER_CODE, P.GP_PART_NO) AS CODE, MC.PART_QTY AS QTY, CAST(CV.VERSION_NO AS BIGINT) AS VERSION_NO,
				COALESCE(CV.CONTAINER_VRSN_ID, P.GP_PART_ID) AS ITEM_ID
			FROM PUBLIC.MODULE_CONTENTS MC JOIN PUBLIC.MODULE M ON M.MODULE_ID = MC.MODULE_ID
				JOIN PUBLIC.PRODUCT_VRSN PV ON PV.PRODUCT_VRSN_ID = M.PRODUCT_VRSN_ID JOIN PUBLIC.GP_PART P ON P.GP_PART_ID = MC.GP_PART_ID
				LEFT JOIN PUBLIC.CONTAINER_VRSN CV ON CV.GP_PART_ID = MC.GP_PART_ID AND CV.EFF_DATE <= PV.EFF_DATE
					AND (CV.END_DATE IS NULL OR CV.END_DATE >= PV.EFF_DATE)
				LEFT JOIN PUBLIC.MODULE_STOWAGE MS ON MS.MODULE_STOWAGE_ID = MC.MODULE_STOWAGE_ID
				LEFT JOIN PUBLIC.STOWAGE_BAY SB ON SB.STOWAGE_BAY_ID = MS.STOWAGE_BAY_ID LEFT JOIN PUBLIC.GALLEY G ON G.GALLEY_ID = SB.GALLEY_ID
			WHERE M.PRODUCT_VRSN_ID IN (P1, P2, P3, P4, P5)) x
		GROUP BY x.galley_code, x.galley_name, x.stowage_bay_no, x.code
		ORDER BY x.galley_code, x.stowage_bay_no, x.code);;
CREATE FUNCTION PKG_PRODUCT_VRSN_COMPARE.MODULE_COMPARE_2(P1 BIGINT, P2 BIGINT)
	RETURNS TABLE(GALLEY_ID BIGINT, STOWAGE_BAY_ID BIGINT, GALLEY_CODE VARCHAR(4000), GALLEY_NAME VARCHAR(4000), STOWAGE_BAY_NO VARCHAR(4000), P1_CODE VARCHAR(4000), P1_QTY BIGINT, P1_VRSN BIGINT, P1_ID BIGINT, P2_CODE VARCHAR(4000), P2_QTY BIGINT, P2_VRSN BIGINT, P2_ID BIGINT, P3_CODE VARCHAR(4000), P3_QTY BIGINT, P3_VRSN BIGINT, P3_ID BIGINT, P4_CODE VARCHAR(4000), P4_QTY BIGINT, P4_VRSN BIGINT, P4_ID BIGINT, P5_CODE VARCHAR(4000), P5_QTY BIGINT, P5_VRSN BIGINT, P5_ID BIGINT, CHANGE_TYPE VARCHAR(20))
	READS SQL DATA
	RETURN TABLE(SELECT * FROM TABLE(PKG_PRODUCT_VRSN_COMPARE.MODULE_COMPARE(P1, P2, NULL, NULL, NULL)));;
CREATE FUNCTION PKG_PRODUCT_VRSN_COMPARE.MODULE_COMPARE_3(P1 BIGINT, P2 BIGINT, P3 BIGINT)
	RETURNS TABLE(GALLEY_ID BIGINT, STOWAGE_BAY_ID BIGINT, GALLEY_CODE VARCHAR(4000), GALLEY_NAME VARCHAR(4000), STOWAGE_BAY_NO VARCHAR(4000), P1_CODE VARCHAR(4000), P1_QTY BIGINT, P1_VRSN BIGINT, P1_ID BIGINT, P2_CODE VARCHAR(4000), P2_QTY BIGINT, P2_VRSN BIGINT, P2_ID BIGINT, P3_CODE VARCHAR(4000), P3_QTY BIGINT, P3_VRSN BIGINT, P3_ID BIGINT, P4_CODE VARCHAR(4000), P4_QTY BIGINT, P4_VRSN BIGINT, P4_ID BIGINT, P5_CODE VARCHAR(4000), P5_QTY BIGINT, P5_VRSN BIGINT, P5_ID BIGINT, CHANGE_TYPE VARCHAR(20))
	READS SQL DATA
	RETURN TABLE(SELECT * FROM TABLE(PKG_PRODUCT_VRSN_COMPARE.MODULE_COMPARE(P1, P2, P3, NULL, NULL)));;
CREATE FUNCTION PKG_PRODUCT_VRSN_COMPARE.MODULE_COMPARE_4(P1 BIGINT, P2 BIGINT, P3 BIGINT, P4 BIGINT)
	RETURNS TABLE(GALLEY_ID BIGINT, STOWAGE_BAY_ID BIGINT, GALLEY_CODE VARCHAR(4000), GALLEY_NAME VARCHAR(4000), STOWAGE_BAY_NO VARCHAR(4000), P1_CODE VARCHAR(4000), P1_QTY BIGINT, P1_VRSN BIGINT, P1_ID BIGINT, P2_CODE VARCHAR(4000), P2_QTY BIGINT, P2_VRSN BIGINT, P2_ID BIGINT, P3_CODE VARCHAR(4000), P3_QTY BIGINT, P3_VRSN BIGINT, P3_ID BIGINT, P4_CODE VARCHAR(4000), P4_QTY BIGINT, P4_VRSN BIGINT, P4_ID BIGINT, P5_CODE VARCHAR(4000), P5_QTY BIGINT, P5_VRSN BIGINT, P5_ID BIGINT, CHANGE_TYPE VARCHAR(20))
	READS SQL DATA
	RETURN TABLE(SELECT * FROM TABLE(PKG_PRODUCT_VRSN_COMPARE.MODULE_COMPARE(P1, P2, P3, P4, NULL)));;
CREATE FUNCTION PKG_PRODUCT_VRSN_COMPARE.MODULE_COMPARE_5(P1 BIGINT, P2 BIGINT, P3 BIGINT, P4 BIGINT, P5 BIGINT)
	RETURNS TABLE(GALLEY_ID BIGINT, STOWAGE_BAY_ID BIGINT, GALLEY_CODE VARCHAR(4000), GALLEY_NAME VARCHAR(4000), STOWAGE_BAY_NO VARCHAR(4000), P1_CODE VARCHAR(4000), P1_QTY BIGINT, P1_VRSN BIGINT, P1_ID BIGINT, P2_CODE VARCHAR(4000), P2_QTY BIGINT, P2_VRSN BIGINT, P2_ID BIGINT, P3_CODE VARCHAR(4000), P3_QTY BIGINT, P3_VRSN BIGINT, P3_ID BIGINT, P4_CODE VARCHAR(4000), P4_QTY BIGINT, P4_VRSN BIGINT, P4_ID BIGINT, P5_CODE VARCHAR(4000), P5_QTY BIGINT, P5_VRSN BIGINT, P5_ID BIGINT, CHANGE_TYPE VARCHAR(20))
	READS SQL DATA
	RETURN TABLE(SELECT * FROM TABLE(PKG_PRODUCT_VRSN_COMPARE.MODULE_COMPARE(P1, P2, P3, P4, P5)));;

-- CatererPortalDAOImpl.getSpecComponents: the components of the service code's part version, i.e. the
-- contents of the part's container version in force at the part version's start, in sequence.
CREATE PROCEDURE PKG_GET_SERV_CODE_DETAILS.SP_GET_SPEC_COMPONENTS(OUT RESULT OTHER, IN P_CARRIER_ID BIGINT, IN P_PART_VRSN_ID BIGINT)
	READS SQL DATA
BEGIN ATOMIC
	SET RESULT = PUBLIC.CURSOR_OF('select cc.seq_no, cast(null as varchar(100)) as course, cast(null as bigint) as choice, p.gp_part_no as code,
			p.gp_part_name as descr, cast(null as varchar(100)) as loading_equipment, cast(null as varchar(100)) as serving_equipment,
			cast(null as varchar(100)) as uom, cast(cc.qty as varchar(40)) as qty, cast(null as varchar(100)) as n_m_ratio,
			cast(null as varchar(100)) as brd_per, cast(null as varchar(100)) as portion, cast(null as varchar(100)) as load_scale,
			cast(null as varchar(100)) as factor, cast(null as varchar(100)) as min_qty, cast(null as varchar(100)) as rotation_no,
			cast(null as varchar(100)) as rotation_code
		from part_vrsn pvr join container_vrsn cv on cv.gp_part_id = pvr.gp_part_id
				and cv.eff_date <= coalesce(pvr.eff_date, current_date) and (cv.end_date is null or cv.end_date >= coalesce(pvr.eff_date, current_date))
			join container_contents cc on cc.container_vrsn_id = cv.container_vrsn_id join gp_part p on p.gp_part_id = cc.child_gp_part_id
		where pvr.part_vrsn_id = cast(? as bigint) and pvr.carrier_id = cast(? as bigint) order by cc.seq_no',
		ARRAY[CAST(P_PART_VRSN_ID AS VARCHAR(4000)), CAST(P_CARRIER_ID AS VARCHAR(4000))]);
END;;

-- ProductVrsnDAOImpl.compreProductversions (loader; here because the schema is created above): the
-- differences between the contents of module P_MODULE_1 and module P_MODULE_2, per galley code,
-- stowage bay number and loaded item (container version valid on the product version's, else the
-- module's, effective date; else the part), grouped by galley and bay.
CREATE FUNCTION PKG_PRODUCT_VRSN_COMPARE.MODULE_COMPARE(P_MODULE_1 BIGINT, P_MODULE_2 BIGINT)
	RETURNS TABLE(GALLEY_CODE VARCHAR(4000), GALLEY_NAME VARCHAR(4000), STOWAGE_BAY_NO VARCHAR(4000), CONTAINER_CODE VARCHAR(4000),
		CONTAINER_NAME VARCHAR(4000), CONTAINER_VERSION_NO BIGINT, CHANGE_DESC VARCHAR(4000))
	READS SQL DATA
	RETURN TABLE(SELECT y.GALLEY_CODE, y.GALLEY_NAME, y.STOWAGE_BAY_NO, y.CODE, y.NAME, COALESCE(y.V2, y.V1),
			CASE WHEN y.Q1 IS NULL THEN 'ADDED' WHEN y.Q2 IS NULL THEN 'REMOVED'
				WHEN y.Q1 <> y.Q2 THEN 'QUANTITY CHANGED FROM ' || y.Q1 || ' TO ' || y.Q2 ELSE 'VERSION CHANGED' END
		FROM (SELECT x.GALLEY_CODE, MAX(x.GALLEY_NAME) AS GALLEY_NAME, x.STOWAGE_BAY_NO, x.CODE, MAX(x.NAME) AS NAME,
				SUM(CASE WHEN x.MODULE_ID = P_MODULE_1 THEN x.QTY END) AS Q1, SUM(CASE WHEN x.MODULE_ID = P_MODULE_2 THEN x.QTY END) AS Q2,
				MAX(CASE WHEN x.MODULE_ID = P_MODULE_1 THEN x.VERSION_NO END) AS V1, MAX(CASE WHEN x.MODULE_ID = P_MODULE_2 THEN x.VERSION_NO END) AS V2
			FROM (SELECT M.MODULE_ID, G.GALLEY_CODE, G.GALLEY_NAME, SB.STOWAGE_BAY_NO, COALESCE(CV.CONTAINER_CODE, P.GP_PART_NO) AS CODE,
					COALESCE(CV.CONTAINER_NAME, P.GP_PART_NAME) AS NAME, MC.PART_QTY AS QTY, CAST(CV.VERSION_NO AS BIGINT) AS VERSION_NO
				FROM PUBLIC.MODULE_CONTENTS MC JOIN PUBLIC.MODULE M ON M.MODULE_ID = MC.MODULE_ID
					LEFT JOIN PUBLIC.PRODUCT_VRSN PV ON PV.PRODUCT_VRSN_ID = M.PRODUCT_VRSN_ID JOIN PUBLIC.GP_PART P ON P.GP_PART_ID = MC.GP_PART_ID
					LEFT JOIN PUBLIC.CONTAINER_VRSN CV ON CV.GP_PART_ID = MC.GP_PART_ID AND CV.EFF_DATE <= COALESCE(PV.EFF_DATE, M.EFF_DATE)
						AND (CV.END_DATE IS NULL OR CV.END_DATE >= COALESCE(PV.EFF_DATE, M.EFF_DATE)) AND COALESCE(CV.IS_DELETED, 0) = 0
					JOIN PUBLIC.MODULE_STOWAGE MS ON MS.MODULE_STOWAGE_ID = MC.MODULE_STOWAGE_ID
					JOIN PUBLIC.STOWAGE_BAY SB ON SB.STOWAGE_BAY_ID = MS.STOWAGE_BAY_ID JOIN PUBLIC.GALLEY G ON G.GALLEY_ID = SB.GALLEY_ID
				WHERE M.MODULE_ID IN (P_MODULE_1, P_MODULE_2) AND COALESCE(MC.IS_DELETED, 0) = 0) x
			GROUP BY x.GALLEY_CODE, x.STOWAGE_BAY_NO, x.CODE) y
		WHERE y.Q1 IS NULL OR y.Q2 IS NULL OR y.Q1 <> y.Q2 OR COALESCE(y.V1, -1) <> COALESCE(y.V2, -1)
		ORDER BY y.GALLEY_CODE, y.STOWAGE_BAY_NO, y.CODE);;
-- The reports associated with the report manuals, one row per REPORT_MANUAL_CONTENTS row and keyed by it, as the
-- manual screen lists them (searchService.search); deleteAssociatedReports deletes the contents by the row's id,
-- addToPrintQueue queues the row's report of its manual in its output type.
CREATE VIEW ASSOCIATED_REPORTS_VIEW AS
	SELECT C.REPORT_MANUAL_CONTENTS_ID AS ASSOCIATED_REPORTS_VIEW_ID, C.VERSION_ID, C.CARRIER_ID, C.CREATED_DATE, C.CREATED_BY_USER_NAME,
		C.UPDATED_DATE, C.UPDATED_BY_USER_NAME, C.REPORT_ID, C.REPORT_MANUAL_ID, C.REPORT_OUTPUT_TYPE, C.IS_DEFAULT, C.IS_DELETED
	FROM REPORT_MANUAL_CONTENTS C;;
