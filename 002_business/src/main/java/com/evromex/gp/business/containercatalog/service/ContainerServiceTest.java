/*
 * Runs the container service against database rows written with raw SQL before each test, then
 * checks what its insert, version, copy, update, delete, lookup, comparison and workflow methods
 * return. setUp uses jdbcTemplate to write a container type with one slot, an equipment type,
 * parts, a colour, a module type and three container versions (500, 503, 1500001), plus a slot and
 * contents for 503. It then builds a session and two unsaved versions: containerVrsn1 has a code
 * absent from the rows, and containerVrsn2 has the code of row 500. Each test calls
 * containerService with that session, and tearDown clears it.
 */
package com.evromex.gp.business.containercatalog.service;

import com.evromex.gp.business.containercatalog.exception.ContainerCatalogException;
import com.evromex.gp.business.containercatalog.vo.ContainerVO;
import com.evromex.gp.business.containercatalog.vo.ContainerWorkflowResponce;
import com.evromex.gp.business.containercatalog.vo.ContainerWorkflowVO;
import com.evromex.gp.business.loader.util.LoaderConstants;
import com.evromex.gp.core.DeleteResponse;
import com.evromex.gp.core.InsertResponse;
import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.UpdateResponse;
import com.evromex.gp.core.exception.GenericBusinessException;
import com.evromex.gp.core.service.GenericServiceTest;
import com.evromex.gp.core.util.DateUtil;
import com.evromex.gp.domain.ContainerContents;
import com.evromex.gp.domain.ContainerLoadingType;
import com.evromex.gp.domain.ContainerType;
import com.evromex.gp.domain.ContainerTypeSlot;
import com.evromex.gp.domain.ContainerVrsn;
import com.evromex.gp.domain.ContainerVrsnView;
import com.evromex.gp.domain.EquipmentType;
import com.evromex.gp.domain.GPPart;
import com.evromex.gp.domain.ModuleType;
import com.evromex.gp.domain.WorkflowStatus;
import com.evromex.model.masterdata.ClassOfSvc;

import java.io.Serializable;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.log4j.Logger;
import org.junit.After;
import org.junit.Assert;
import org.junit.Before;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;

public class ContainerServiceTest extends GenericServiceTest {

	public static final Logger			logger				= Logger.getLogger(ContainerServiceTest.class);

	@Autowired
	private ContainerService			containerService;

	/**
	 * Used only in setUp, to write the fixture rows as literal SQL without going through the
	 * service being tested.
	 */
	@Autowired
	private JdbcTemplate				jdbcTemplate;

	/**
	 * Rebuilt in setUp with the same carrier id as the fixture rows and the user name written into
	 * their CREATED_BY_USER_NAME, and set to null in tearDown.
	 */
	private SessionContext				sessionContext		= null;
	/**
	 * Points at CONTAINER_TYPE row 500; version 0 equals the VERSION_ID written for that row.
	 */
	private ContainerType				containerType		= null;
	private WorkflowStatus				containerStatus		= null;
	/**
	 * Unsaved version whose code, BULKMEALS, matches no fixture row, so inserting or copying it is
	 * expected to succeed.
	 */
	private ContainerVrsn				containerVrsn1		= null;
	/**
	 * Unsaved version whose code, JUNITEST, equals CONTAINER_CODE of row 500; tests use it either
	 * where a duplicate code must be rejected or as a new version of that container.
	 */
	private ContainerVrsn				containerVrsn2		= null;
	private ContainerVrsn				containerVrsn3		= null;
	/**
	 * Refers to GP_PART row 500 with version 0; both unsaved versions share this instance as their
	 * base part, and removeContainers receives it too.
	 */
	private GPPart						baseGpPart			= null;
	private EquipmentType				equipmentType		= null;

	/**
	 * These response fields let a test keep one service result while it makes a later call, for
	 * example an insert followed by a delete of the returned ids.
	 */
	private InsertResponse				insertResponse1		= null;
	private InsertResponse				insertResponse2		= null;
	private UpdateResponse				updateResponse1		= null;
	private DeleteResponse				deleteResponse1		= null;

	/**
	 * Default values copied into containerVrsn1 in setUp.
	 */
	String								containerCode		= "BULKMEALS";
	String								containerName		= "JC BULKMEALS";
	String								containerDesc		= "Desc";
	double								versionNo			= 1.0;
	String								publishedVersionNo	= "0.00";
	/**
	 * Equals the CARRIER_ID literal inside the SQL value strings, so the session carrier and the
	 * carrier on the fixture rows agree.
	 */
	Long								carrierId			= new Long(1189321014);

	/**
	 * A field initialiser, so it is evaluated each time JUnit 4 creates a new test instance, which
	 * it does for every test method.
	 */
	Timestamp							currentTimeStamp	= DateUtil
																	.getCurrentTimeStamp();
	SimpleDateFormat					dateFormat			= new SimpleDateFormat(
																	"dd-MMM-yyyy");
	/**
	 * Pasted into to_date calls that have no format mask, so this day-month-year text has to match
	 * the database's default date format for those inserts to parse.
	 */
	String								CURRDATE			= dateFormat.format(new Date());

	@Before
	public void setUp() {
		// load container type
		StringBuilder query = null;
		// Both strings list six items in the same order (carrier, created date and user, updated
		// date and user, VERSION_ID 0) and are appended side by side, so a change to one needs the
		// matching change in the other.
		String commonColumns = "CARRIER_ID, CREATED_DATE, CREATED_BY_USER_NAME, UPDATED_DATE, UPDATED_BY_USER_NAME, VERSION_ID ";
		String commonColumnsVal = "1189321014,to_date('15-Dec-09'),'GP4_JUNIT_USER',to_date('15-Dec-09'),'GP4_JUNIT_USER',0";

		// The same audit columns without CARRIER_ID; only the GP_PART_TYPE insert inside the
		// insertNow block uses them.
		String commonColumns1 = "CREATED_DATE, CREATED_BY_USER_NAME, UPDATED_DATE, UPDATED_BY_USER_NAME, VERSION_ID ";
		String commonColumnsVal1 = "to_date('15-Dec-09'),'GP4_JUNIT_USER',to_date('15-Dec-09'),'GP4_JUNIT_USER',0";

		// Audit columns that end in DATA_OWNER_ID in place of VERSION_ID, used only by the UOM
		// insert; the value 1 goes into DATA_OWNER_ID.
		String commonColumns2 = "CREATED_DATE, CREATED_BY_USER_NAME, UPDATED_DATE, UPDATED_BY_USER_NAME, DATA_OWNER_ID ";
		String commonColumnsVal2 = "to_date('15-Dec-09'),'GP USER1',to_date('15-Dec-09'),'GP USER1',1";

		// Like the first pair, but the created and updated dates come from CURRDATE, so versions
		// 503 and 1500001 are dated today rather than at the fixed past date.
		String commonColumns3 = "CARRIER_ID, CREATED_DATE, CREATED_BY_USER_NAME, UPDATED_DATE, UPDATED_BY_USER_NAME, VERSION_ID ";
		String commonColumnsVal3 = "1189321014, to_date('" + CURRDATE + "'),'GP4_JUNIT_USER',to_date('" + CURRDATE
				+ "'),'GP4_JUNIT_USER',0";

		// The workflow and part-type inserts below run only when this flag is true; as it is set
		// here they are skipped, and setUp writes no workflow status rows.
		boolean insertNow = false;

		query = new StringBuilder();
		// Container type 500 with a single slot; the slot row, the parts, all three container
		// versions and the containerType field all refer to id 500.
		query.append(
				"INSERT INTO CONTAINER_TYPE ( CONTAINER_TYPE_ID, CONTAINER_TYPE_CODE, CONTAINER_TYPE_NAME,	CONTAINER_TYPE_DESC, SLOT_COUNT, ")
				.append("WHEEL_COUNT, STOWAGE_SPACE_REQ, SLOT_HEIGHT_TSU, SLOT_DEPTH_TSU, SLOT_WIDTH_TSU, HAS_HALF_SLOTS, DIVIDER_SLOT,")
				.append("EFF_DATE, END_DATE," + commonColumns + ") ")
				.append("VALUES(500, 'ATLASHALFCART', 'ATLASHALFCART', 'ATLASHALFCART', 1, 1, 1, 1, 1, 1, 0, '0',")
				.append("to_date('15-Dec-09'), NULL," + commonColumnsVal + ")");
		jdbcTemplate.execute(query.toString());

		// Slot type 500, slot number 1, for container type 500; CONTAINER_SLOT refers to it later,
		// and findSlotTypesByContainerType(500) expects at least this row.
		query = new StringBuilder();
		query.append(
				"INSERT INTO CONTAINER_TYPE_SLOT ( CONTAINER_TYPE_SLOT_ID, CONTAINER_TYPE_ID, SLOT_NO, IS_VISIBLE,")
				.append("EFF_DATE, END_DATE," + commonColumns + ") ")
				.append(" VALUES (500, 500, 1, 1,")
				.append("to_date('15-Dec-09'),NULL," + commonColumnsVal + ")");
		jdbcTemplate.execute(query.toString());

		// Equipment type 500 fills EQUIPMENT_TYPE_ID on the three container versions, so this row
		// has to exist before they are inserted.
		query = new StringBuilder();
		query.append(
				"Insert into EQUIPMENT_TYPE (EQUIPMENT_TYPE_ID,EQUIPMENT_TYPE_CODE,EQUIPMENT_TYPE_NAME,EQUIPMENT_TYPE_DESC,EFF_DATE,END_DATE,"
						+ commonColumns + ") ")
				.append("values (500,'FOODTEST','Food','Food',null,null," + commonColumnsVal + ")");
		jdbcTemplate.execute(query.toString());

		// Workflow type 500, the statuses DRAFT (500) and PENDING_FOR_APPROVAL (501), the link
		// that leads from 500 to 501, and part type 500 are written only on this branch.
		if (insertNow) {
			query = new StringBuilder();
			query.append(
					"Insert into WORKFLOW_TYPE (WORKFLOW_TYPE_ID,WORKFLOW_TYPE_CODE,WORKFLOW_TYPE_NAME,WORKFLOW_TYPE_DESC,EFF_DATE,END_DATE,VERSION_ID)")
					.append("values (500,'CONTAINER1','Container Status',null,to_date('15-Dec-10'),null,1)");
			jdbcTemplate.execute(query.toString());

			query = new StringBuilder();
			query.append(
					"Insert into WORKFLOW_STATUS_TYPE (WORKFLOW_STATUS_TYPE_ID,WORKFLOW_STATUS_TYPE_CODE,WORKFLOW_STATUS_TYPE_NAME,WORKFLOW_STATUS_TYPE_DESC,WORKFLOW_TYPE_ID,EMAIL_TEMPLATE,CREATED_DATE,UPDATED_DATE,CREATED_BY_USER_NAME,UPDATED_BY_USER_NAME,CARRIER_ID,VERSION_ID,WORKFLOW_STATUS_COLOR_HEX_CODE)")
					.append("values (500,'DRAFT','Draft','Draft Status',500,null,to_date('15-Dec-10'),to_date('15-Dec-10'),'system','system',1189321014,0,null)");
			jdbcTemplate.execute(query.toString());

			query = new StringBuilder();
			query.append(
					"Insert into WORKFLOW_STATUS_TYPE (WORKFLOW_STATUS_TYPE_ID,WORKFLOW_STATUS_TYPE_CODE,WORKFLOW_STATUS_TYPE_NAME,WORKFLOW_STATUS_TYPE_DESC,WORKFLOW_TYPE_ID,EMAIL_TEMPLATE,CREATED_DATE,UPDATED_DATE,CREATED_BY_USER_NAME,UPDATED_BY_USER_NAME,CARRIER_ID,VERSION_ID,WORKFLOW_STATUS_COLOR_HEX_CODE)")
					.append("values (501,'PENDING_FOR_APPROVAL','Pending For Approval','Pending For Approval Status',1,null,to_date('15-Dec-10'),to_date('15-Dec-10'),'system','system',1189321014,0,null)");
			jdbcTemplate.execute(query.toString());

			query = new StringBuilder();
			query.append(
					"Insert into WORKFLOW_STATUS (WORKFLOW_STATUS_ID,PREV_WORKFLOW_STATUS_TYP_ID,PRESENT_WORKFLOW_STATUS_TYP_ID,NEXT_WORKFLOW_STATUS_TYP_ID,USER_ROLE_GROUP_ID,DESCRIPTION,CREATED_DATE,CREATED_BY_USER_NAME,CARRIER_ID,VERSION_ID)")
					.append("values (500,500,500,501,0,'Draft <- Draft -> Pending For Approval. Inital status starts with Draft, to indicate initial status both Previous & Present statuses will have Draft status.',to_date('15-Dec-10'),'system',1189321014,0)");
			jdbcTemplate.execute(query.toString());
			query = new StringBuilder();
			query.append(
					"Insert into GP_PART_TYPE (GP_PART_TYPE_ID,PART_TYPE_CODE,PART_TYPE_NAME,PART_TYPE_DESC,EFF_DATE,END_DATE,"
							+ commonColumns1 + ") ")
					.append("values (500,'CONTAINER','CONTAINER','CONTAINER - USED FOR INSERTING CONTAINER AS PART',null,null,"
							+ commonColumnsVal1 + ")");
			jdbcTemplate.execute(query.toString());
		}

		// GP_PART 500 is the base part of all three container versions and of baseGpPart, and
		// CONTAINER_TYPE_PART below links it to container type 500.
		query = new StringBuilder();
		query.append(
				"INSERT INTO GP_PART ( GP_PART_ID, GP_PART_TYPE_ID, GP_PART_NO,CONTAINER_TYPE_ID, TRMTN_DATE, SIT_K,"
						+ commonColumns + ") ")
				.append("VALUES (500, 1, 'MEALCARTSMALL',500, NULL, NULL," + commonColumnsVal + ")");
		jdbcTemplate.execute(query.toString());

		// Link between container type 500 and part 500; findContainerTypePart(500) expects it to
		// yield a non-empty list.
		query = new StringBuilder();
		query.append(
				"INSERT INTO CONTAINER_TYPE_PART ( CONTAINER_TYPE_PART_ID, CONTAINER_TYPE_ID, PART_ID, EFF_DATE,END_DATE,"
						+ commonColumns + ") ")
				.append("VALUES (500, 500, 500,")
				.append("to_date('15-Dec-09'), NULL," + commonColumnsVal + ")");
		jdbcTemplate.execute(query.toString());

		// The colour comes first because MODULE_TYPE 500 refers to it through COLOUR_ID;
		// updateContainer later attaches module type 500 to container 500.
		query = new StringBuilder();
		query.append("INSERT INTO COLOUR( COLOUR_ID, COLOUR_NAME, EFF_DATE, END_DATE, IS_DEFAULT, "
				+ commonColumns + ") ")
				.append("VALUES (500, 'COLOUR_NAME', to_date('15-Dec-09'), NULL, 1, "
						+ commonColumnsVal + ")");
		jdbcTemplate.execute(query.toString());

		query = new StringBuilder();
		query.append(
				"Insert into MODULE_TYPE (MODULE_TYPE_ID,COLOUR_ID,MODULE_TYPE_CODE,MODULE_TYPE_NAME,MODULE_TYPE_DESC,DEFAULT_SEQ_NO,EFF_DATE,"
						+ commonColumns + ") ")
				.append("values (500,500,'BreakFastJUNIT','International_ Breakfast','International_ Breakfast',1,to_date('15-Dec-09'),"
						+ commonColumnsVal + ")");
		jdbcTemplate.execute(query.toString());

		// GP_PART 501 (JUNITEST) is the own part of both versions 500 and 503, and the child part
		// in the contents row.
		query = new StringBuilder();
		query.append(
				"INSERT INTO GP_PART ( GP_PART_ID, GP_PART_TYPE_ID, GP_PART_NO, CONTAINER_TYPE_ID, TRMTN_DATE, SIT_K,"
						+ commonColumns + ") ")
				.append("VALUES (501, 1, 'JUNITEST', 500, NULL, NULL," + commonColumnsVal + ")");
		jdbcTemplate.execute(query.toString());

		// Version 500 takes its 24 values by position: id, VERSION_NO 1, published '0.00', five
		// JUNITEST strings, part 501, equipment 500, type 500, base part 500, status 1, seven zero
		// flags, the fixed EFF_DATE, weights 1000 and 100, and WEIGHT_UOM_ID 1010.
		query = new StringBuilder();
		query.append(
				"INSERT INTO CONTAINER_VRSN ( CONTAINER_VRSN_ID, VERSION_NO, PUBLISHED_VERSION_NO, CONTAINER_CODE")
				.append(", CONTAINER_NAME, CONTAINER_DESC,CONTAINER_CODE2, CONTAINER_NAME2, GP_PART_ID, EQUIPMENT_TYPE_ID, CONTAINER_TYPE_ID, BASE_GP_PART_ID ")
				.append(", CONTAINER_STATUS_ID, IS_SELLABLE, INCLUDE_IN_ACM, IS_LOCKED, IS_SDL_CONTAINER, MM_USABLE")
				.append(", HAS_CONTAINER_NOTES, HAS_CHANGE_NOTES, EFF_DATE,CONTAINER_WEIGHT, TOTAL_ITEM_WEIGHT, WEIGHT_UOM_ID,"
						+ commonColumns + ") ");
		query.append(" VALUES(500,1,'0.00','JUNITEST','JUNITEST','JUNITEST','JUNITEST','JUNITEST',501,500")
				.append(", 500, 500, 1,0,0,0,0,0,0")
				.append(",0,to_date('15-Dec-09'),1000, 100, 1010," + commonColumnsVal + ")");

		jdbcTemplate.execute(query.toString());

		// Version 503 has code JUNITEST1 and the same part 501 as version 500, but is dated
		// CURRDATE; compareContainers and fetchContainerVrsnsList read it together with 500.
		query = new StringBuilder();
		query.append(
				"INSERT INTO CONTAINER_VRSN ( CONTAINER_VRSN_ID, VERSION_NO, PUBLISHED_VERSION_NO, CONTAINER_CODE")
				.append(", CONTAINER_NAME, CONTAINER_DESC,CONTAINER_CODE2, CONTAINER_NAME2,")
				.append("GP_PART_ID, EQUIPMENT_TYPE_ID, CONTAINER_TYPE_ID, BASE_GP_PART_ID ")
				.append(", CONTAINER_STATUS_ID, IS_SELLABLE, INCLUDE_IN_ACM, IS_LOCKED, IS_SDL_CONTAINER, MM_USABLE")
				.append(", HAS_CONTAINER_NOTES, HAS_CHANGE_NOTES, EFF_DATE, CONTAINER_WEIGHT, TOTAL_ITEM_WEIGHT, WEIGHT_UOM_ID,"
						+ commonColumns3 + ") ");
		query.append(" VALUES(503,1,'0.00','JUNITEST1','JUNITEST1','JUNITEST1','JUNITEST1','JUNITEST',")
				.append("501,500, 500, 500,")
				.append(" 1,0,0,0,0,0,0")
				.append(",0,to_date('" + CURRDATE + "'),1000, 100, 1010," + commonColumnsVal3 + ")");

		jdbcTemplate.execute(query.toString());

		// The slot row has to exist before the contents row, which refers to it through both
		// SLOT_ID and TOP_SLOT_ID; it links version 503 to slot type 500 and writes only
		// CARRIER_ID among the audit columns.
		query = new StringBuilder();
		query.append(
				"Insert into CONTAINER_SLOT (CONTAINER_SLOT_ID,CONTAINER_TYPE_SLOT_ID,SLOT_NO,FREE_TSU,NEXT_SEQUENCE,CONTAINER_COUNT,CONTAINER_VRSN_ID,EFF_DATE,END_DATE,CARRIER_ID)")
				.append("values (9999999999,500,1,2,2,1,503,to_date('22-JUN-10','DD-MON-RR'),null,1189321014)");

		jdbcTemplate.execute(query.toString());

		// One content line in version 503: child part 501, quantity 25, START_TSU 1 to END_TSU 2
		// in slot 1; fetchContainerContents(503, "SLOT_MODE") expects at least this row.
		query = new StringBuilder();
		query.append(
				"INSERT INTO CONTAINER_CONTENTS (CONTAINER_CONTENTS_ID,CONTAINER_VRSN_ID,SLOT_ID,SEQ_NO,GP_CHILD_PART_TYPE_ID,CHILD_GP_PART_ID,")
				.append("QTY,TOP_SLOT_ID,START_TSU,END_TSU,LOADER_FACTOR_PC,SLOT_NO,TOP_SLOT_NO,EFF_DATE,END_DATE,XSUM,IS_LOCKED,IS_CHANGED,"
						+ commonColumns + ") ")
				.append("VALUES (9999999999,503,9999999999,1,1,501,25,9999999999,1,2,1,1,1,to_date('01-JAN-00','DD-MON-RR'),null,null,0,0,"
						+ commonColumnsVal + ")");
		jdbcTemplate.execute(query.toString());

		// Inserted before PART_VRSN 1500001, which refers to it through WEIGHT_UOM_ID.
		query = new StringBuilder();
		query.append(
				"INSERT INTO UOM ( UOM_ID, INTERNAL_NAME, INTERNAL_DESCR,	ABBR, MEASURE_TYPE_ID, "
						+ commonColumns2 + ") ")
				.append("VALUES(1500001, 'GRM', 'GRM', 'GRM', 162, " + commonColumnsVal2 + ")");
		jdbcTemplate.execute(query.toString());

		// GP_PART 1500001 (type 2) is the own part of version 1500001 alone, unlike part 501,
		// which versions 500 and 503 share.
		query = new StringBuilder();
		query.append(
				"INSERT INTO GP_PART ( GP_PART_ID, GP_PART_TYPE_ID, GP_PART_NO, CONTAINER_TYPE_ID, TRMTN_DATE, SIT_K,"
						+ commonColumns + ") ")
				.append("VALUES (1500001, 2, 'JUNITEST2', 500, NULL, NULL," + commonColumnsVal + ")");
		jdbcTemplate.execute(query.toString());

		// Part version 1500001 for part 1500001, with text version 'NO1', UOM 1500001 and base
		// weights 100 and 1000, dated CURRDATE.
		query = new StringBuilder();
		query.append("INSERT INTO PART_VRSN ( PART_VRSN_ID, VERSION_NO, PART_NO, IS_PAX_DEPENDENT,")
				.append("SECTOR_LIFE, IS_SELLABLE, IS_DUMMY_PART,USAGE_PERCENT,")
				.append("GP_PART_ID, WEIGHT_UOM_ID, EFF_DATE, COUNT_IN_EACHES, PART_BASE_WEIGHT, PART_BASE_MAX_WEIGHT,"
						+ commonColumns + ") ")
				.append("VALUES(1500001, 'NO1', 'PART_1', 0, 0, 0, 0, 0,")
				.append("1500001, 1500001, to_date('" + CURRDATE + "'), 0, 100, 1000, ")
				.append(commonColumnsVal + ")");
		jdbcTemplate.execute(query.toString());

		// Version 1500001 (JUNITEST2) uses part 1500001 and is dated CURRDATE; the tests that go
		// by GP part, workflow status and usage count all load it.
		query = new StringBuilder();
		query.append(
				"INSERT INTO CONTAINER_VRSN ( CONTAINER_VRSN_ID, VERSION_NO, PUBLISHED_VERSION_NO, CONTAINER_CODE")
				.append(", CONTAINER_NAME, CONTAINER_DESC,CONTAINER_CODE2, CONTAINER_NAME2,")
				.append("GP_PART_ID, EQUIPMENT_TYPE_ID, CONTAINER_TYPE_ID, BASE_GP_PART_ID ")
				.append(", CONTAINER_STATUS_ID, IS_SELLABLE, INCLUDE_IN_ACM, IS_LOCKED, IS_SDL_CONTAINER, MM_USABLE")
				.append(", HAS_CONTAINER_NOTES, HAS_CHANGE_NOTES, EFF_DATE, CONTAINER_WEIGHT, TOTAL_ITEM_WEIGHT, WEIGHT_UOM_ID, "
						+ commonColumns3 + ") ");
		query.append(" VALUES(1500001,1,'0.00','JUNITEST2','JUNITEST2','JUNITEST2','JUNITEST2','JUNITEST2',")
				.append("1500001,500, 500, 500,")
				.append(" 1,0,0,0,0,0,0")
				.append(",0,to_date('" + CURRDATE + "'), 1000, 100, 1010," + commonColumnsVal3 + ")");

		jdbcTemplate.execute(query.toString());

		// User id 1553 and the name GP4_JUNIT_USER, with the same carrier as the fixture rows.
		sessionContext = new SessionContext();
		sessionContext.setUserId(1553l);
		sessionContext.setCarrierId(carrierId);
		sessionContext.setUserName("GP4_JUNIT_USER");

		containerType = new ContainerType();
		containerType.setId(500l);
		containerType.setVersion(0l);

		// Status id 1 matches CONTAINER_STATUS_ID in the version rows; setUp does not attach this
		// object to either unsaved version.
		containerStatus = new WorkflowStatus();
		containerStatus.setId(1l);

		equipmentType = new EquipmentType();
		equipmentType.setId(500l);

		baseGpPart = new GPPart();
		baseGpPart.setId(500l);
		baseGpPart.setVersion(0l);

		// No id, own part or equipment type is set, so only the service can supply those when
		// containerVrsn1 is inserted or copied.
		containerVrsn1 = new ContainerVrsn();
		containerVrsn1.setContainerVrsnCode(containerCode);
		containerVrsn1.setContainerName(containerName);
		containerVrsn1.setContainerDesc(containerDesc);
		containerVrsn1.setVersionNo(versionNo);
		containerVrsn1.setBaseGpPart(baseGpPart);
		containerVrsn1.setPublishedVersionNo(publishedVersionNo);
		containerVrsn1.setContainerType(containerType);
		containerVrsn1.setEffDate(currentTimeStamp);
		containerVrsn1.setIsSellable(0l);
		containerVrsn1.setIncludeInAcm(0l);
		containerVrsn1.setIsLocked(0l);
		containerVrsn1.setHasChangeNotes(0l);
		containerVrsn1.setHasContainerNotes(0l);
		containerVrsn1.setMmUsable(0l);
		containerVrsn1.setIsSdlContainer(0l);

		// Every field matches containerVrsn1 except the code and name, which both take row 500's
		// JUNITEST; that single difference decides whether a test expects success or rejection.
		containerVrsn2 = new ContainerVrsn();
		containerVrsn2.setContainerVrsnCode("JUNITEST");
		containerVrsn2.setContainerName("JUNITEST");
		containerVrsn2.setContainerDesc(containerDesc);
		containerVrsn2.setVersionNo(versionNo);
		containerVrsn2.setBaseGpPart(baseGpPart);
		containerVrsn2.setPublishedVersionNo(publishedVersionNo);
		containerVrsn2.setContainerType(containerType);
		containerVrsn2.setEffDate(currentTimeStamp);
		containerVrsn2.setIsSellable(0l);
		containerVrsn2.setIncludeInAcm(0l);
		containerVrsn2.setIsLocked(0l);
		containerVrsn2.setHasChangeNotes(0l);
		containerVrsn2.setHasContainerNotes(0l);
		containerVrsn2.setMmUsable(0l);
		containerVrsn2.setIsSdlContainer(0l);

	}

	/**
	 * Passes only if insertContainer throws ContainerCatalogException for a null version.
	 */
	@Test(expected = ContainerCatalogException.class)
	public void insertContainerForNullObject() throws ContainerCatalogException {

		this.insertResponse1 = this.containerService.insertContainer(
				this.sessionContext, null);
		Assert.assertTrue(this.insertResponse1 != null);
		Assert.assertTrue(this.insertResponse1.getObjectIds().length == 0);
	}

	/**
	 * containerVrsn2 reuses JUNITEST from row 500, so insertContainer has to reject it with
	 * ContainerCatalogException.
	 */
	@Test(expected = ContainerCatalogException.class)
	public void insertContainerForDuplicateCode()
			throws ContainerCatalogException {

		insertResponse1 = this.containerService.insertContainer(
				this.sessionContext, this.containerVrsn2);
	}

	/**
	 * BULKMEALS is new, so the response has to carry exactly one object id.
	 */
	@Test
	public void insertContainer() throws ContainerCatalogException {

		this.insertResponse1 = this.containerService.insertContainer(
				this.sessionContext, this.containerVrsn1);
		Assert.assertTrue(this.insertResponse1 != null);
		Assert.assertTrue(this.insertResponse1.getObjectIds().length == 1);
	}

	/**
	 * Loads row 500 in "EDIT" mode; the loaded version must not carry id -1.
	 */
	@Test
	public void findContainerById() throws GenericBusinessException {
		ContainerVO containerVO = this.containerService.findContainerById(this.sessionContext, 500l, "EDIT");
		Assert.assertTrue(containerVO != null);
		Assert.assertFalse(containerVO.getContainerVrsn().getId().equals(-1l));
	}

	/**
	 * containerVrsn2 has versionNo 1.0 and row 500 with the same code has VERSION_NO 1, so the
	 * expected 2.0 on the version read back has to come from the service, one above the existing
	 * version.
	 */
	@Test
	public void insertContainerVersion() throws GenericBusinessException {
		ContainerVO containerVO = new ContainerVO();
		containerVO.setContainerVrsn(this.containerVrsn2);
		this.insertResponse1 = this.containerService.insertContainerVersion(
				this.sessionContext, containerVO);
		Assert.assertTrue(this.insertResponse1.getObjectIds()[0] > 0);
		ContainerVO fetchContainerVO = this.containerService.findContainerById(this.sessionContext,
				this.insertResponse1.getObjectIds()[0], "EDIT");
		Assert.assertTrue(fetchContainerVO != null);
		Assert.assertFalse(fetchContainerVO.getContainerVrsn().getId().equals(-1));
		Assert.assertTrue(fetchContainerVO.getContainerVrsn().getVersionNo().equals(2.0d));

	}

	/**
	 * Copying row 500's EFF_DATE onto containerVrsn2 makes the new version start on the same date
	 * as the existing one, and insertContainerVersion has to throw GenericBusinessException.
	 */
	@Test(expected = GenericBusinessException.class)
	public void insertContainerVersionWithSameEffDate()
			throws GenericBusinessException {
		ContainerVO fetchContainerVO = this.containerService.findContainerById(this.sessionContext, 500l,
				"EDIT");
		Assert.assertTrue(fetchContainerVO != null);
		this.containerVrsn2.setEffDate(fetchContainerVO.getContainerVrsn().getEffDate());
		ContainerVO containerVO = new ContainerVO();
		containerVO.setContainerVrsn(this.containerVrsn2);
		this.insertResponse2 = this.containerService.insertContainerVersion(
				this.sessionContext, containerVO);
	}

	/**
	 * A null ContainerVO has to make insertContainerVersion throw GenericBusinessException.
	 */
	@Test(expected = GenericBusinessException.class)
	public void insertContainerVersionWithNullObject()
			throws GenericBusinessException {
		this.insertResponse1 = this.containerService.insertContainerVersion(
				this.sessionContext, null);
		Assert.assertTrue(this.insertResponse1 != null);
		Assert.assertTrue(this.insertResponse1.getObjectIds().length == 0);
	}

	/**
	 * The id returned by the insert is passed straight to deleteContainers, and the first deleted
	 * id has to equal it.
	 */
	@Test
	public void deleteContainer() throws GenericBusinessException {
		this.insertResponse1 = this.containerService.insertContainer(
				this.sessionContext, this.containerVrsn1);
		Assert.assertTrue(this.insertResponse1.getObjectIds()[0] > 0);
		this.deleteResponse1 = this.containerService.deleteContainers(
				this.sessionContext, this.insertResponse1.getObjectIds());
		Assert.assertTrue(this.insertResponse1.getObjectIds()[0]
				.equals(this.deleteResponse1.getDeletedIds()[0]));

	}

	/**
	 * Creates a new BULKMEALS container and a new JUNITEST version, then deletes both ids in one
	 * call; exactly two deleted ids are expected.
	 */
	@Test
	public void deleteContainers() throws GenericBusinessException {
		this.insertResponse1 = this.containerService.insertContainer(
				this.sessionContext, this.containerVrsn1);
		Assert.assertTrue(this.insertResponse1.getObjectIds()[0] > 0);
		ContainerVO containerVO = new ContainerVO();
		containerVO.setContainerVrsn(this.containerVrsn2);
		this.insertResponse2 = this.containerService.insertContainerVersion(
				this.sessionContext, containerVO);
		Assert.assertTrue(this.insertResponse2.getObjectIds()[0] > 0);
		this.deleteResponse1 = this.containerService.deleteContainers(
				this.sessionContext, new Long[] {
						this.insertResponse1.getObjectIds()[0],
						this.insertResponse2.getObjectIds()[0] });
		Assert.assertTrue(this.deleteResponse1.getDeletedIds().length == 2);
	}

	/**
	 * Changes row 500's name and alternate code, adds a loading type that joins module type 500 to
	 * container 500 with loading sequence 1 and the container's EFF_DATE, updates, then reloads by
	 * the returned id to check that both changed fields were stored.
	 */
	@Test
	public void updateContainer() throws GenericBusinessException {

		ContainerVO fetchContainerVO = this.containerService.findContainerById(this.sessionContext, 500l,
				"EDIT");
		ContainerVrsn container = fetchContainerVO.getContainerVrsn();
		container.setContainerName("TESTNAME");
		container.setContainerCode2("ALTERNATECODE");

		ModuleType moduleType = new ModuleType();
		moduleType.setId(500l);
		moduleType.setVersion(0l);

		// Only id 500 and version 0 are set on this version object, the amount the loading type
		// needs to refer to the container.
		ContainerVrsn loadContainer = new ContainerVrsn();
		loadContainer.setId(500l);
		loadContainer.setVersion(0l);

		ContainerLoadingType containerLoadingType = new ContainerLoadingType();
		containerLoadingType.setModuleType(moduleType);
		containerLoadingType.setContainerVrsn(loadContainer);
		containerLoadingType.setCarrierId(this.sessionContext.getCarrierId());
		containerLoadingType.setEffDate(container.getEffDate());
		containerLoadingType.setLoadingSeq(1l);
		container.getContainerLoadingTypes().add(containerLoadingType);

		ContainerVO containerVO = new ContainerVO();
		containerVO.setContainerVrsn(container);

		this.updateResponse1 = this.containerService.updateContainer(
				this.sessionContext, containerVO);
		Assert.assertTrue(this.updateResponse1.getUpdatedIds()[0] > 0);

		ContainerVO fetchContainerVO1 = this.containerService.findContainerById(this.sessionContext,
				this.updateResponse1.getUpdatedIds()[0], "EDIT");
		Assert.assertTrue(fetchContainerVO1.getContainerVrsn().getContainerName().equals("TESTNAME"));
		Assert.assertTrue(fetchContainerVO1.getContainerVrsn().getContainerCode2()
				.equals("ALTERNATECODE"));

	}

	/**
	 * A null ContainerVO has to make updateContainer throw ContainerCatalogException.
	 */
	@Test(expected = ContainerCatalogException.class)
	public void updateContainerWithNullObject() throws GenericBusinessException {
		this.updateResponse1 = this.containerService.updateContainer(
				this.sessionContext, null);

	}

	/**
	 * A null ContainerVO has to make copyContainer throw GenericBusinessException.
	 */
	@Test(expected = GenericBusinessException.class)
	public void copyContainerWithNullObject() throws GenericBusinessException {
		this.insertResponse1 = this.containerService.copyContainer(
				this.sessionContext, null);

	}

	/**
	 * JUNITEST is already used by row 500, so copyContainer has to reject containerVrsn2.
	 */
	@Test(expected = GenericBusinessException.class)
	public void copyContainerWithDuplicateCode()
			throws GenericBusinessException {
		ContainerVO containerVO = new ContainerVO();
		containerVO.setContainerVrsn(this.containerVrsn2);
		this.insertResponse2 = this.containerService.copyContainer(
				this.sessionContext, containerVO);
	}

	/**
	 * BULKMEALS is unused, so the copy has to return a positive id.
	 */
	@Test
	public void copyContainer() throws GenericBusinessException {
		ContainerVO containerVO = new ContainerVO();
		containerVO.setContainerVrsn(this.containerVrsn1);
		this.insertResponse1 = this.containerService.copyContainer(this.sessionContext,
				containerVO);
		Assert.assertTrue(this.insertResponse1.getObjectIds()[0] > 0);
	}

	/**
	 * Container type 500 is linked to part 500 through CONTAINER_TYPE_PART row 500, so the list
	 * may not be empty.
	 */
	@Test
	public void findContainerTypePart() throws GenericBusinessException {
		List<GPPart> gppartList = this.containerService.findContainerTypePart(
				this.sessionContext, 500l);
		Assert.assertTrue(gppartList.size() > 0);
	}

	@Test
	public void findAllContainers() throws ContainerCatalogException {
		Assert.assertTrue(this.containerService.findAllContainers(
				this.sessionContext).size() > 0);
	}

	/**
	 * setUp writes no workflow status rows while insertNow is false, so this passes only if such
	 * statuses are already in the database.
	 */
	@Test
	public void findAllContainerStatuses() throws GenericBusinessException {
		Assert.assertTrue(this.containerService.findAllContainerStatuses(
				this.sessionContext).size() > 0);
	}

	/**
	 * The Serializable result is cast to ContainerVrsn; row 500 was written with VERSION_NO 1, so
	 * the value read back has to be 1.0.
	 */
	@Test
	public void fetchVersionNoByContainerId()
			throws ContainerCatalogException {
		Serializable containerVrsn = this.containerService.fetchVersionNoByContainerId(
				this.sessionContext, 500l);
		ContainerVrsn containerVrsn1 = (ContainerVrsn) containerVrsn;
		Assert.assertTrue(containerVrsn1.getVersionNo().doubleValue() == 1.0d);
	}

	@Test
	public void fetchRecentContainerVrsns() throws ContainerCatalogException {
		List<ContainerVrsn> containerVrsnList = this.containerService.fetchRecentContainerVrsns(
				this.sessionContext, 2l);
		Assert.assertTrue(containerVrsnList.size() > 0);
	}

	/**
	 * Only asserts a non-null list, so an empty list also passes.
	 */
	@Test
	public void fetchClassOfSvcsByPart() throws ContainerCatalogException {
		List<ClassOfSvc> list = this.containerService.fetchClassOfSvcsByPart(
				this.sessionContext, 500l);
		Assert.assertNotNull(list);
	}

	/**
	 * Version 503 has one contents row in slot 1, so "SLOT_MODE" has to return at least one item.
	 */
	@Test
	public void fetchContainerContentsBySlotMode()
			throws ContainerCatalogException {
		Long containerVrsnId = new Long(503);
		String mode = "SLOT_MODE";
		List<ContainerContents> containerContentsList = this.containerService
				.fetchContainerContents(this.sessionContext, containerVrsnId,
						mode);

		Assert.assertTrue(containerContentsList.size() > 0);
	}

	@Test
	public void findSlotTypesByContainerType()
			throws GenericBusinessException {
		List<ContainerTypeSlot> list = this.containerService
				.findSlotTypesByContainerType(this.sessionContext, 500l);
		Assert.assertTrue(list.size() > 0);
	}

	/**
	 * Only checks that packing contents for id 500 come back as a non-null object.
	 */
	@Test
	public void fetchPackingContents() throws GenericBusinessException {
		ContainerVO containerVO = this.containerService.fetchPackingContents(
				this.sessionContext, 500l);
		Assert.assertTrue(containerVO != null);

	}

	/**
	 * Versions 500 and 503 share container type 500 and part 501; only a non-null comparison
	 * result is checked.
	 */
	@Test
	public void compareContainers() throws GenericBusinessException {
		ContainerVO containerVO = this.containerService.compareContainers(
				this.sessionContext, new Long[] { 500l, 503l });
		Assert.assertTrue(containerVO != null);
	}

	/**
	 * Passes both fixture ids, baseGpPart and LoaderConstants.CONTAINERS; only a non-null response
	 * is asserted.
	 */
	@Test
	public void removeContainers() throws GenericBusinessException {
		DeleteResponse deleteResponse = this.containerService.removeContainers(
				this.sessionContext, new Long[] { 500l, 503l }, baseGpPart,
				LoaderConstants.CONTAINERS);
		Assert.assertTrue(deleteResponse != null);
	}

	@Test
	public void fetchExpectedContainerCode() throws GenericBusinessException {
		ContainerVO containerVO = this.containerService.findContainerById(this.sessionContext, 500l,
				"EDIT");
		// When no expected code comes back, the test uses the stored code JUNITEST instead, so the
		// length check holds either way.
		String containerCode = this.containerService.fetchExpectedContainerCode(
				this.sessionContext, containerVO.getContainerVrsn());
		if (containerCode == null)
			containerCode = containerVO.getContainerVrsn()
					.getContainerVrsnCode();
		Assert.assertTrue(containerCode.length() > 0);
	}

	@Test
	public void fetchEntityKeyIdByGpPartId() throws GenericBusinessException {
		// Version 1500001 is loaded to get its part 1500001; that part and the version id, with
		// true, have to give an id of 0 or more.
		ContainerVO containerVO = this.containerService.findContainerById(this.sessionContext,
				1500001l, "EDIT");
		Long entityKeyId = this.containerService.fetchEntityKeyIdByGpPartId(
				this.sessionContext, containerVO.getContainerVrsn().getGpPart()
						.getId(), containerVO.getContainerVrsn().getId(), true);
		Assert.assertTrue(entityKeyId > -1);
	}

	@Test
	public void fetchContainerVrsnByGPPartId()
			throws GenericBusinessException {
		// The same part and version pair as the previous test; the version returned has to carry
		// an id above -1.
		ContainerVO containerVO = this.containerService.findContainerById(this.sessionContext,
				1500001l, "EDIT");
		ContainerVO containerVrsnVO = this.containerService.fetchContainerVrsnByGPPartId(
				this.sessionContext, containerVO.getContainerVrsn().getGpPart()
						.getId(), containerVO.getContainerVrsn().getId());
		Assert.assertTrue(containerVrsnVO.getContainerVrsn().getId() > -1);
	}

	@Test
	public void findActiveContainerByGPPartId()
			throws GenericBusinessException {
		// Version 1500001 is dated CURRDATE through to_date with no time, so it is in force at new
		// Date() and should be found as active.
		ContainerVO containerVO = this.containerService.findContainerById(this.sessionContext,
				1500001l, "EDIT");
		ContainerVrsn containerVrsn = this.containerService.findActiveContainerByGPPartId(
				this.sessionContext, containerVO.getContainerVrsn().getGpPart()
						.getId(), new Date());
		Assert.assertTrue(containerVrsn != null);
		Assert.assertTrue(containerVrsn.getId() > -1);
	}

	@Test
	public void fetchContainerVrsnsList() throws GenericBusinessException {
		// Both ids exist in the fixture, so exactly two views are expected.
		ArrayList<ContainerVrsnView> fetchContainerVrsnsList = this.containerService
				.fetchContainerVrsnsList(this.sessionContext, new Long[] { 500l,
						503l });
		Assert.assertTrue(fetchContainerVrsnsList.size() == 2);
	}

	@Test
	public void updateContainerWorkflowStatus()
			throws GenericBusinessException {
		ContainerVO containerVO = this.containerService.findContainerById(this.sessionContext,
				1500001l, "EDIT");

		ArrayList<ContainerVrsn> containerList = new ArrayList<ContainerVrsn>();
		ContainerVrsn containerVrsn = containerVO.getContainerVrsn();
		// Picks the first status whose next status type has code PENDING_FOR_APPROVAL (any case)
		// and copies that next type's code and id as the target; if none matches, the target
		// fields stay unset.
		List<WorkflowStatus> workFlowLost = this.containerService
				.findAllContainerStatuses(this.sessionContext);

		for (WorkflowStatus woStatus : workFlowLost) {
			if (woStatus.getNextWorkflowStatusType().getWorkflowStatusTypeCode()
					.equalsIgnoreCase("PENDING_FOR_APPROVAL")) {
				containerVrsn.setToWorkflowStatusCode(woStatus
						.getNextWorkflowStatusType()
						.getWorkflowStatusTypeCode());
				containerVrsn.setToWorkflowStatusId(woStatus
						.getNextWorkflowStatusType().getId());
				break;
			}
		}
		containerVrsn.setWorkflowStatusNote("Status has been changed");
		containerList.add(containerVO.getContainerVrsn());
		ArrayList<ContainerWorkflowVO> containers = new ArrayList<ContainerWorkflowVO>();

		ContainerWorkflowVO containerWorkflowVO = null;

		// Turns each version in the list, here just one, into a ContainerWorkflowVO; the
		// from-status fields are whatever the loaded version already carries, since the test never
		// sets them.
		for (ContainerVrsn cntrVrsn : containerList) {
			containerWorkflowVO = new ContainerWorkflowVO();
			containerWorkflowVO.setId(cntrVrsn.getId());
			containerWorkflowVO.setToWorkflowStatusCode(cntrVrsn
					.getToWorkflowStatusCode());
			containerWorkflowVO.setToWorkflowStatusId(cntrVrsn
					.getToWorkflowStatusId());
			containerWorkflowVO.setFromWorkflowStatusCode(cntrVrsn
					.getFromWorkflowStatusCode());
			containerWorkflowVO.setFromWorkflowStatusId(cntrVrsn
					.getFromWorkflowStatusId());
			containerWorkflowVO.setWorkflowStatusNote(cntrVrsn
					.getWorkflowStatusNote());
			containers.add(containerWorkflowVO);
		}
		// Only a non-null response is asserted for the move of version 1500001 with false passed
		// as the last argument.
		ContainerWorkflowResponce response = this.containerService
				.updateContainerWorkflowStatus(this.sessionContext, containers,false);
		Assert.assertNotNull(response);
	}

	@Test
	public void fetchUsageCount() throws GenericBusinessException {

		ContainerVO containerVO = this.containerService.findContainerById(this.sessionContext,
				1500001l, "EDIT");

		// For version 1500001 and its own part, the usage count has to come back as null rather
		// than as a list.
		List<Long> count = this.containerService.fetchUsageCount(
				this.sessionContext, containerVO.getContainerVrsn().getGpPart(),
				containerVO.getContainerVrsn().getId());
		Assert.assertNull(count);
	}

	@Test
	public void fetchPartUsageCount() throws GenericBusinessException {
		ContainerVO containerVO = this.containerService.findContainerById(this.sessionContext,
				1500001l, "EDIT");
		// The part-level count for part 1500001 also has to be null.
		List<Long> count = this.containerService.fetchPartUsageCount(
				this.sessionContext, containerVO.getContainerVrsn().getGpPart());
		Assert.assertNull(count);
	}

	
	@Test
	public void removeInvalidContainerAndPublished() throws GenericBusinessException {
		// Two bare versions carrying only ids and part ids: 500 with part 500, and 503 with part
		// 501.
		ArrayList<ContainerVrsn> containerList = new ArrayList<ContainerVrsn>(); 
		ContainerVrsn contVrsn=new ContainerVrsn();
		GPPart gpPart=new GPPart();
		contVrsn.setId(500l);
		gpPart.setId(500l);
		contVrsn.setGpPart(gpPart);
		containerList.add(contVrsn);

		contVrsn=new ContainerVrsn();
		 contVrsn.setId(503l);
		 gpPart=new GPPart();
		gpPart.setId(501l);
		contVrsn.setGpPart(gpPart);
		containerList.add(contVrsn);

		// Only checks that the response message is non-null.
		ContainerWorkflowResponce response = this.containerService.removeInvalidContainerAndPublished(
				this.sessionContext,containerList);
		 Assert.assertTrue(response.getMessage() != null
				);
		 
		 
	}

	
	@Test
	public void removeExpiredContainers() throws GenericBusinessException {
		// Only a non-null message on the delete response is checked.
		this.deleteResponse1 = this.containerService.removeExpiredContainers(
				this.sessionContext, 1L);
		 Assert.assertTrue(deleteResponse1.getMessage() != null
				);
	}
	
	
	
	/**
	 * Only the session reference is cleared here; this method leaves the rows written in setUp
	 * untouched.
	 */
	@After
	public void tearDown() {

		this.sessionContext = null;

	}

}
