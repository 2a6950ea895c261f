/*
 * Integration tests for the decision support searches, run against the application context from
 * Application.root(). A single @BeforeClass step seeds a row graph for carrier 871 through
 * JdbcTemplate and keeps the generated keys in static fields. In that graph a box version holds
 * cups and a tray, the box sits in a module stowed in a bay of a galley on a layout, a product
 * version uses that layout, and a flight from T8A carries the product. Each test then calls
 * DssService or ContainerSearchService with the shared session context and checks the value
 * objects returned. The last test seeds a second carrier through the designer, product, catering
 * station and publisher services and searches two views.
 */
package com.evromex.gp.business.dss;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.web.context.WebApplicationContext;

import com.evromex.gp.Application;
import com.evromex.gp.business.designer.service.DesignerService;
import com.evromex.gp.business.dss.exception.DecisionSupportSystemException;
import com.evromex.gp.business.dss.service.ContainerSearchService;
import com.evromex.gp.business.dss.service.DssService;
import com.evromex.gp.business.dss.vo.CompareStationParamsVO;
import com.evromex.gp.business.dss.vo.CompareStationResultVO;
import com.evromex.gp.business.dss.vo.ContainerDetailsVO;
import com.evromex.gp.business.dss.vo.ContainerHierarchyVO;
import com.evromex.gp.business.dss.vo.ContainerSearchParamsVO;
import com.evromex.gp.business.dss.vo.ContainerSearchResultVO;
import com.evromex.gp.business.dss.vo.PartQuantitySearchParamsVO;
import com.evromex.gp.business.loader.service.CateringStationService;
import com.evromex.gp.business.loader.service.ProductService;
import com.evromex.gp.business.publisher.service.PublisherReferenceDataService;
import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.search.vo.SearchResult;
import com.evromex.gp.domain.AircraftFamily;
import com.evromex.gp.domain.AircraftLayout;
import com.evromex.gp.domain.AircraftType;
import com.evromex.gp.domain.CarrierCateringStation;
import com.evromex.gp.domain.DssProductLookUpView;
import com.evromex.gp.domain.DssProductVrsnView;
import com.evromex.gp.domain.Filter;
import com.evromex.gp.domain.ProductLibrary;
import com.evromex.gp.domain.ProductVrsn;
import com.evromex.gp.domain.StationProduct;
import com.evromex.gp.domain.StowageBay;

/**
 * The decision support searches through dssService and containerSearchService, for carrier 871: a box (container)
 * holding 3 cups and a tray, placed twice in a module of a product that a flight from T8A carries.
 */
public class DssJobsTest {

	/**
	 * Set once in start() and then used to look up every service bean, including those fetched
	 * inside the last test.
	 */
	static WebApplicationContext root;
	static JdbcTemplate jdbc;
	/**
	 * Every DSS call shares this context, and its carrier id 871 matches the CARRIER_ID on every
	 * row seeded in start().
	 */
	static SessionContext context = new SessionContext();
	static DssService dss;
	static ContainerSearchService containers;
	/**
	 * Keys that start() fills in and the tests read; they stay 0 if the setup fails, so no test
	 * can run meaningfully without it.
	 */
	static long box, cup, tray, boxVrsn, layout, product;
	/**
	 * Written as CONTAINER_STATUS_ID on both container versions, so a status filter finds them
	 * only when this value is in its list.
	 */
	static final long STATUS = 8711L;
	/**
	 * Fixed when the class loads and passed as the effective date; container and product versions
	 * dated current_date - 10 are already in effect by then.
	 */
	static final Date TODAY = new Date();

	/**
	 * The steps run in dependency order: each insert binds keys returned by earlier ones, so the
	 * statements can't be reordered freely.
	 */
	@BeforeClass
	public static void start() throws Exception {
		root = Application.root();
		jdbc = root.getBean("jdbcTemplate", JdbcTemplate.class);
		dss = root.getBean("dssService", DssService.class);
		containers = root.getBean("containerSearchService", ContainerSearchService.class);
		context.setCarrierId(871L);
		context.setUserId(871L);
		context.setUserName("t8c");
		// The next sequence value is drawn and bound even when the not-exists guard skips the
		// insert, so a run can leave gaps in the sequence.
		insert("insert into GP_PART_TYPE (GP_PART_TYPE_ID, CARRIER_ID, PART_TYPE_CODE) select ?, 871, 'CONTAINER' from (values(0))"
				+ " where not exists (select 1 from GP_PART_TYPE where PART_TYPE_CODE = 'CONTAINER')"); // part types are found by code alone
		// Reads back the CONTAINER type by code, whether this run inserted it or it was already
		// present.
		long containerType = jdbc.queryForObject("select GP_PART_TYPE_ID from GP_PART_TYPE where PART_TYPE_CODE = 'CONTAINER'", Long.class);
		// Unlike CONTAINER, the PART type is inserted without a guard; the child listing later
		// expects the cup to report "PART".
		long partType = insert("insert into GP_PART_TYPE (GP_PART_TYPE_ID, CARRIER_ID, PART_TYPE_CODE) values (?, 871, 'PART')");
		long type = insert("insert into CONTAINER_TYPE (CONTAINER_TYPE_ID, CARRIER_ID, CONTAINER_TYPE_CODE, CONTAINER_TYPE_DESC) values (?, 871, 'T8C-CT', 'T8C type')");
		box = part("T8C-BOX", containerType);
		cup = part("T8C-CUP", partType);
		// The tray gets the CONTAINER part type, so inside the box it is a child container while
		// the cup is a plain part.
		tray = part("T8C-TRAY", containerType);
		// Version 1 of the box; its key is kept because details, children and placement searches
		// start from it.
		boxVrsn = insert("insert into CONTAINER_VRSN (CONTAINER_VRSN_ID, CARRIER_ID, GP_PART_ID, CONTAINER_CODE, CONTAINER_NAME, CONTAINER_TYPE_ID, VERSION_NO, CONTAINER_STATUS_ID, EFF_DATE) values (?, 871, ?, 'T8C-BOX', 'Box', ?, 1, ?, current_date - 10)",
				box, type, STATUS);
		// The tray's own version (number 2) is needed for it to show up as a container; its key is
		// not kept.
		insert("insert into CONTAINER_VRSN (CONTAINER_VRSN_ID, CARRIER_ID, GP_PART_ID, CONTAINER_CODE, CONTAINER_NAME, CONTAINER_TYPE_ID, VERSION_NO, CONTAINER_STATUS_ID, EFF_DATE) values (?, 871, ?, 'T8C-TRAY', 'Tray', ?, 2, ?, current_date - 10)",
				tray, type, STATUS);
		// Three cups at SEQ_NO 1 and one tray at SEQ_NO 2; the tests expect the cup first and the
		// tray second, following SEQ_NO.
		insert("insert into CONTAINER_CONTENTS (CONTAINER_CONTENTS_ID, CARRIER_ID, CONTAINER_VRSN_ID, CHILD_GP_PART_ID, QTY, SEQ_NO) values (?, 871, ?, ?, 3, 1)", boxVrsn, cup);
		insert("insert into CONTAINER_CONTENTS (CONTAINER_CONTENTS_ID, CARRIER_ID, CONTAINER_VRSN_ID, CHILD_GP_PART_ID, QTY, SEQ_NO) values (?, 871, ?, ?, 1, 2)", boxVrsn, tray);

		layout = insert("insert into AIRCRAFT_LAYOUT (AIRCRAFT_LAYOUT_ID, CARRIER_ID, AIRCRAFT_LAYOUT_CODE, VERSION_NO) values (?, 871, 'T8C-AL', 1)");
		long galley = insert("insert into GALLEY (GALLEY_ID, CARRIER_ID, AIRCRAFT_LAYOUT_ID, GALLEY_CODE) values (?, 871, ?, 'T8C-G1')", layout);
		long bay = insert("insert into STOWAGE_BAY (STOWAGE_BAY_ID, CARRIER_ID, GALLEY_ID, STOWAGE_BAY_NO, STOWAGE_BAY_NAME) values (?, 871, ?, 'T8C-SB1', 'Bay one')", galley);
		// The product library gets the literal key 8712 through a plain update, so no sequence
		// value is used; the product version and flight rows refer to it by that literal.
		jdbc.update("insert into PRODUCT_LIBRARY (PRODUCT_LIBRARY_ID, CARRIER_ID, PRODUCT_CODE, PRODUCT_NAME) values (8712, 871, 'T8C-PRD', 'Product')");
		product = insert("insert into PRODUCT_VRSN (PRODUCT_VRSN_ID, CARRIER_ID, PRODUCT_LIBRARY_ID, AIRCRAFT_LAYOUT_ID, PRODUCT_CODE, PRODUCT_NAME, PRODUCT_VERSION_NO, EFF_DATE) values (?, 871, 8712, ?, 'T8C-PRD', 'Product', 1, current_date - 10)",
				layout);
		long module = insert("insert into MODULE (MODULE_ID, CARRIER_ID, PRODUCT_VRSN_ID, AIRCRAFT_LAYOUT_ID, MODULE_CODE, MODULE_NAME) values (?, 871, ?, ?, 'T8C-MOD', 'Module')",
				product, layout);
		long stowage = insert("insert into MODULE_STOWAGE (MODULE_STOWAGE_ID, CARRIER_ID, MODULE_ID, STOWAGE_BAY_ID) values (?, 871, ?, ?)", module, bay);
		long exchange = insert("insert into EXCHANGE_TYPE (EXCHANGE_TYPE_ID, CARRIER_ID, EXCHANGE_TYPE_CODE) values (?, 871, 'T8C-EX')");
		// The box appears twice in the module. Station comparisons therefore expect 2 boxes, and
		// the cup stowage expects 2 × 3 = 6 cups.
		insert("insert into MODULE_CONTENTS (MODULE_CONTENTS_ID, CARRIER_ID, MODULE_ID, MODULE_STOWAGE_ID, GP_PART_ID, PART_QTY, EXCHANGE_TYPE_ID) values (?, 871, ?, ?, ?, 2, ?)", module, stowage, box, exchange);
		// The flight leaves T8A and took effect 5 days ago, inside the 7-day window the station
		// tests use; nothing is seeded for T8B, so its side counts 0.
		long flight = insert("insert into FLIGHT_SCHEDULE (FLIGHT_SCHEDULE_ID, CARRIER_ID, FLIGHT_NO, DEP_PORT_CODE, EFF_DATE) values (?, 871, 'T8C1', 'T8A', current_date - 5)");
		insert("insert into FLIGHT_SCHEDULE_PRODUCT (FLIGHT_SCHEDULE_PRODUCT_ID, CARRIER_ID, FLIGHT_SCHEDULE_ID, PRODUCT_LIBRARY_ID, AIRCRAFT_LAYOUT_ID) values (?, 871, ?, 8712, ?)",
				flight, layout);
	}

	/**
	 * Uses the code as both part number and the prefix of the name, e.g. "T8C-CUP" gets the name
	 * "T8C-CUP name", and returns the new sequence key.
	 */
	static long part(String code, long type) {
		return insert("insert into GP_PART (GP_PART_ID, CARRIER_ID, GP_PART_NO, GP_PART_NAME, GP_PART_TYPE_ID) values (?, 871, ?, ?, ?)", code, code + " name", type);
	}

	/**
	 * Takes the next HIBERNATE_SEQUENCE value and binds it as the first parameter, so every SQL
	 * string passed here must put the key column's ? first. For example, insert(sql, box, type,
	 * STATUS) binds key, box, type, STATUS in that order. The key is returned without checking the
	 * update count.
	 */
	static long insert(String sql, Object... args) {
		// The one-row (values(0)) table lets the sequence be read in a plain select.
		long id = jdbc.queryForObject("select HIBERNATE_SEQUENCE.nextval from (values(0))", Long.class);
		Object[] all = new Object[args.length + 1];
		all[0] = id;
		System.arraycopy(args, 0, all, 1, args.length);
		jdbc.update(sql, all);
		return id;
	}

	/**
	 * Builds a search for containers holding partId with the given quantity, effective TODAY; the
	 * caller sets status and code as needed.
	 */
	static ContainerSearchParamsVO byPart(long partId, int quantity) {
		ContainerSearchParamsVO params = new ContainerSearchParamsVO();
		params.setContainerPartId(partId);
		params.setQuantity(quantity);
		params.setEffDate(TODAY);
		return params;
	}

	@Test
	public void containerDetailsListPartsAndCurrentChildContainers() throws Exception {
		// The box version has two contents rows, so two detail rows come back, cup first.
		SearchResult result = dss.containerDetails(context, boxVrsn);
		assertEquals(2, result.getTotalNumberOfRecords().intValue());
		ContainerDetailsVO first = (ContainerDetailsVO) result.getDomainObjects().get(0);
		assertEquals("T8C-CUP", first.getContainerVrsnCode());
		assertEquals(1, first.getIsChild());
		assertEquals(3, first.getPartQuantity());
		ContainerDetailsVO second = (ContainerDetailsVO) result.getDomainObjects().get(1);
		assertEquals("Tray", second.getContainerName());
		assertEquals(0, second.getIsChild());
		assertEquals("T8C-CT", second.getContainerTypeCode());
	}

	@Test
	public void containersAreSearchedByThePartTheyHoldWithinTheirFilters() throws Exception {
		// Goes through dssService, which wraps the hits in a SearchResult; the later checks call
		// containerSearchService directly and get a plain list.
		List<?> found = dss.containerSearchBy(context, byPart(cup, 3)).getDomainObjects();
		assertEquals(1, found.size());
		ContainerHierarchyVO vo = (ContainerHierarchyVO) found.get(0);
		assertEquals(Long.valueOf(boxVrsn), vo.getContainerVrsnId());
		assertEquals("T8C-BOX", vo.getCode());
		assertEquals("T8C type", vo.getContainerTypeDesc());
		// The box holds exactly 3 cups: a search for 3 finds it and a search for 4 finds nothing.
		assertEquals(0, containers.containerSearchBy(context, byPart(cup, 4)).size());
		ContainerSearchParamsVO otherStatus = byPart(cup, 3);
		// Statuses are a comma-separated string. A list without STATUS hides the box, and adding
		// STATUS brings it back.
		otherStatus.setContainerStatuses("1, 2");
		assertEquals(0, containers.containerSearchBy(context, otherStatus).size());
		otherStatus.setContainerStatuses("1, " + STATUS);
		assertEquals(1, containers.containerSearchBy(context, otherStatus).size());

		// The part id is 0 here, so the cup is matched through the part code set on the next line.
		ContainerSearchParamsVO top = byPart(0, 3);
		top.setContainerPartCode("T8C-CUP");
		top.setContainerStatuses(String.valueOf(STATUS));
		List<ContainerHierarchyVO> tops = containers.containerSearchByGpPartId(context, top);
		assertEquals(1, tops.size());
		assertEquals("T8C-BOX", tops.get(0).getCode());

		// Lists what the box holds between TODAY and TODAY, restricted to STATUS.
		ContainerSearchParamsVO children = new ContainerSearchParamsVO();
		children.setContainerId(boxVrsn);
		children.setEffDate(TODAY);
		children.setEndDate(TODAY);
		children.setContainerStatuses(String.valueOf(STATUS));
		// Cup first as PART, tray second as CONTAINER, matching the SEQ_NO order of the contents
		// rows.
		List<ContainerHierarchyVO> inBox = containers.getChaildContainersByContainerId(context, children);
		assertEquals(2, inBox.size());
		assertEquals("PART", inBox.get(0).getPartTypeCode());
		assertEquals("CONTAINER", inBox.get(1).getPartTypeCode());
		assertEquals(1, inBox.get(1).getChildren().size());
	}

	@Test
	public void partQuantitiesCountTheContainersHoldingAPart() throws Exception {
		PartQuantitySearchParamsVO params = new PartQuantitySearchParamsVO();
		params.setPartId(cup);
		// Both part-quantity searches return strings; "1" is the single container (the box) that
		// holds the cup.
		assertEquals(Arrays.asList("1"), containers.searchPartQuantity(context, params));
		params.setPart(true);
		assertEquals(Arrays.asList("1"), containers.searchPartQuantityForContainerPartSearch(context, params));
		params.setCode("T8C-CUP");
		// Once a code is given, the result is an Integer: 3, the cup quantity in the box.
		assertEquals(Arrays.asList(3), containers.searchContainerOrPartQuantity(context, params));
		params.setCode("T8C-NONE");
		assertEquals(0, containers.searchContainerOrPartQuantity(context, params).size());
	}

	@Test
	public void containersAreSearchedWithTheirPlacementsInProducts() throws Exception {
		ContainerSearchParamsVO params = new ContainerSearchParamsVO();
		// Codes are given as a comma-separated string; both container versions match, whether or
		// not they are placed in a product.
		params.setContainerCodes("T8C-BOX, T8C-TRAY");
		SearchResult all = dss.searchContainers(context, params);
		assertEquals(2, all.getTotalNumberOfRecords().intValue());
		// Keeping only containers placed in a product and holding the cup leaves the box, with its
		// product, bay and galley attached.
		params.setExistsInProduct(true);
		params.setPartNumbers("T8C-CUP");
		List<?> placed = dss.searchContainers(context, params).getDomainObjects();
		assertEquals(1, placed.size());
		ContainerSearchResultVO vo = (ContainerSearchResultVO) placed.get(0);
		assertEquals("T8C-PRD", vo.getProductVrsn().getProductCode());
		assertEquals("T8C-SB1", vo.getStowageBay().getStowageBayNo());
		assertEquals("T8C-G1", vo.getGalley().getGalleyCode());
		// 2 is the PART_QTY of the box in the module contents row.
		assertEquals(2, vo.getPartQuantity());
		// No bay T8C-SB9 exists, so this filter leaves nothing.
		params.setStowageBayNumbers("T8C-SB9");
		assertEquals(0, dss.searchContainers(context, params).getTotalNumberOfRecords().intValue());
	}

	@Test
	public void stationsAreComparedByWhatTheirFlightsLoad() throws Exception {
		CompareStationParamsVO params = new CompareStationParamsVO();
		// Station A is T8A and station B is T8B over 7 days. The balance reads as A minus B: 2 - 0
		// = 2 here, and 0 - 2 = -2 when the next test swaps the stations.
		params.setStationCodeA("T8A");
		params.setStationCodeB("T8B");
		params.setDays(7);
		List<?> rows = dss.searchStations(context, params).getDomainObjects();
		assertEquals(1, rows.size());
		CompareStationResultVO row = (CompareStationResultVO) rows.get(0);
		assertEquals("T8C-BOX", row.getPartText());
		assertEquals(2, row.getQuantityA().intValue());
		assertEquals(0, row.getQuantityB().intValue());
		assertEquals(2, row.getBalance().intValue());

		// Product flow for the box leads to the seeded product version and its layout.
		params.setPartId(box);
		CompareStationResultVO flow = (CompareStationResultVO) dss.findProductFlowDetails(context, params).getDomainObjects().get(0);
		assertEquals(Long.valueOf(product), flow.getProductVrsnId());
		assertEquals("T8C-AL", flow.getAircraftLayoutCode());

		// Stowage exchange for the cup, on the seeded layout and product version, counts 2 boxes ×
		// 3 cups = 6 under the box as top container.
		params.setPartId(cup);
		params.setAircraftLayoutId(layout);
		params.setProductVrsnIds(new Long[] { product });
		List<?> stowed = dss.findStowageExchange(context, params).getDomainObjects();
		assertEquals(1, stowed.size());
		CompareStationResultVO cups = (CompareStationResultVO) stowed.get(0);
		assertEquals("T8A", cups.getStationCode());
		assertEquals("T8C-BOX", cups.getTopContainer());
		assertEquals(6, cups.getQuantity().intValue());
	}

	@Test
	public void productExchangeAndSummaryCompareWhatTheStationsLoad() throws Exception {
		CompareStationParamsVO params = new CompareStationParamsVO();
		// Stations are swapped from the previous test, so the T8A load sits on side B.
		params.setStationCodeA("T8B");
		params.setStationCodeB("T8A");
		params.setDays(7);
		List<?> exchanges = dss.findProductExchange(context, params).getDomainObjects();
		assertEquals(1, exchanges.size());
		CompareStationResultVO exchange = (CompareStationResultVO) exchanges.get(0);
		assertEquals("T8C-BOX", exchange.getPartText());
		// The exchange code comes from the EXCHANGE_TYPE row referenced by the module contents.
		assertEquals("T8C-EX", exchange.getExchangeCode());
		assertEquals(2, exchange.getQuantityB().intValue());
		assertEquals(-2, exchange.getBalance().intValue());
		List<?> summary = dss.findProductSummary(context, params).getDomainObjects();
		assertEquals(1, summary.size());
		CompareStationResultVO part = (CompareStationResultVO) summary.get(0);
		assertEquals("T8C-BOX", part.getPartText());
		assertEquals(0, part.getQuantityA().intValue());
		assertEquals(-2, part.getBalance().intValue());
	}

	@Test
	public void lookUpsListTheCarriersProductsStowagesAndLayouts() throws Exception {
		// A null code lists the carrier's one seeded product; an unknown code lists none.
		assertEquals(1, dss.lookUpProducts(context, null).getTotalNumberOfRecords().intValue());
		assertEquals(0, dss.lookUpProducts(context, "T8C-XX").getTotalNumberOfRecords().intValue());
		assertEquals(1, dss.lookUpModules(context, "T8C-AL").getTotalNumberOfRecords().intValue());
		StowageBay bay = (StowageBay) dss.lookUpStowagesByProduct(context, "T8C-PRD").getDomainObjects().get(0);
		assertEquals("T8C-SB1", bay.getStowageBayNo());
		assertEquals("T8C-AL", bay.getGalley().getAircraftLayout().getAircraftLayoutCode());
		assertEquals(1, dss.lookUpStowagesByModule(context, "T8C-MOD").getTotalNumberOfRecords().intValue());
		assertEquals(1, dss.lookUpStowages(context, "T8C-AL").getTotalNumberOfRecords().intValue());
		assertEquals(Arrays.asList("T8C-AL"), dss.getAirLayoutByProductCodes(context, "T8C-PRD"));
		assertTrue(dss.getAirLayoutByProductCodes(context, "T8C-XX").isEmpty());
	}

	@Test
	public void noProductCodesHaveNoLayouts() throws Exception {
		// Empty and null product codes both give an empty list.
		assertTrue(dss.getAirLayoutByProductCodes(context, "").isEmpty());
		assertTrue(dss.getAirLayoutByProductCodes(context, null).isEmpty());
	}

	@Test
	public void stowageExchangeThatCannotRunReportsAnErrorRatherThanNoRows() throws Exception {
		CompareStationParamsVO params = new CompareStationParamsVO();
		params.setStationCodeA("T8A");
		params.setStationCodeB("T8B");
		params.setDays(7);
		params.setPartId(cup);
		params.setAircraftLayoutId(layout);
		// If the call returns, fail() raises AssertionError, which this catch clause does not
		// catch; only DecisionSupportSystemException passes the test.
		try {
			dss.findStowageExchange(context, params); // no product versions chosen
			fail("stowage exchange without product versions");
		} catch (DecisionSupportSystemException expected) {
		}
	}

	@Test
	public void productVersionsAStationCatersAndTheProductsOnLayoutsAreSearched() throws Exception {
		// A separate carrier, 2432, keeps these rows apart from the 871 data; its carrier, person,
		// user, workflow and station rows use fixed keys.
		SessionContext vp = new SessionContext();
		vp.setCarrierId(2432L);
		vp.setUserName("vp2");
		jdbc.update("insert into CARRIER (CARRIER_ID, AIRLINE_CODE, AIRLINE_NAME) values (2432, 'VP2', 'VP Air 2')");
		jdbc.update("insert into PERSON (PRTY_ID, FIRST_NAME, LAST_NAME) values (2431114, 'Test', 'VP2')");
		jdbc.update("insert into USER_PROF (USER_PROF_ID, USER_NAME, PRTY_ID) values (2431115, 'vp2', 2431114)");
		jdbc.update("insert into WORKFLOW_TYPE (WORKFLOW_TYPE_ID, VERSION_ID, CARRIER_ID, WORKFLOW_TYPE_CODE) values (2431110, 0, 2432, 'PRODUCT')");
		jdbc.update("insert into WORKFLOW_STATUS_TYPE (WORKFLOW_STATUS_TYPE_ID, VERSION_ID, CARRIER_ID, WORKFLOW_TYPE_ID, WORKFLOW_STATUS_TYPE_CODE) values (2431111, 0, 2432, 2431110, 'DRAFT')");
		jdbc.update("insert into WORKFLOW_STATUS (WORKFLOW_STATUS_ID, VERSION_ID, CARRIER_ID, PRESENT_WORKFLOW_STATUS_TYP_ID, PREV_WORKFLOW_STATUS_TYP_ID) values (2431112, 0, 2432, 2431111, 2431111)");
		jdbc.update("insert into STATION (GEO_BOUND_ID, IATA_CODE, NAME) values (2431113, 'VPA', 'VP port A')");
		DesignerService designer = root.getBean("designerService", DesignerService.class);
		AircraftFamily family = new AircraftFamily();
		family.setAircraftFamilyCode("VPF3");
		AircraftType type = new AircraftType();
		type.setAircraftTypeCode("VPT3");
		// Each insert returns its new key as getObjectIds()[0]; the family key is passed in when
		// the type is created.
		Long typeId = designer.insertAircraftType(vp, type, designer.insertAircraftFamily(vp, family).getObjectIds()[0]).getObjectIds()[0];
		// Takes the first layout found for the new type, which the view checks below expect to
		// have code VPT3 and version 1.
		AircraftLayout layout = designer.findAircraftLayoutsByAircraftType(vp, typeId).get(0);
		ProductService products = root.getBean("productService", ProductService.class);
		ProductLibrary product = new ProductLibrary();
		product.setProductCode("VP-P3");
		Long productId = products.insertProductLibrary(vp, product).getObjectIds()[0];
		ProductVrsn version = new ProductVrsn();
		version.setProductLibrary(products.findProductById(vp, productId));
		version.setAircraftLayout(layout);
		version.setEffDate(new Date());
		Long versionId = products.insertProductVersion(vp, version).getObjectIds()[0];
		// the fleet fuel estimate (given SQL) takes the one PRODUCT workflow type of all carriers; FuelBurnJobsTest runs later
		jdbc.update("delete from WORKFLOW_TYPE where WORKFLOW_TYPE_ID = 2431110");
		CarrierCateringStation station = new CarrierCateringStation();
		station.setCateringStationCode("VPCS");
		station.setCarrierCateringStationCode("VPCS");
		station.setCateringPortCode("VPA");
		CateringStationService stations = root.getBean("cateringStationService", CateringStationService.class);
		StationProduct caters = new StationProduct();
		// The catering station is inserted, then reloaded by its new key before the
		// station-product link is built on it.
		caters.setCarrierCateringStation(stations.findCateringStationById(vp, stations.insertCateringStation(vp, station).getObjectIds()[0]));
		caters.setProductLibrary(products.findProductById(vp, productId));
		caters.setAircraftLayout(layout);
		caters.setEffDate(new Date());
		root.getBean("publisherReferenceDataService", PublisherReferenceDataService.class).insertStationProduct(vp, caters);

		List<?> versions = Application.search(vp, DssProductVrsnView.class, Filter.equal("productCode", "VP-P3"));
		assertEquals(1, versions.size());
		DssProductVrsnView row = (DssProductVrsnView) versions.get(0);
		assertEquals(versionId, row.getId());
		// The version row carries status DRAFT from the workflow rows, together with the layout
		// code and layout version.
		assertEquals("DRAFT VPT3 1", row.getProductStatusCode() + " " + row.getAircraftLayoutCode() + " " + row.getAircraftLayoutVrsnNo());
		DssProductLookUpView found = (DssProductLookUpView) Application.search(vp, DssProductLookUpView.class, Filter.equal("productCode", "VP-P3")).get(0);
		// The lookup view's key joins the product library key and layout key with a dash, e.g.
		// product 5 on layout 7 gives "5-7".
		assertEquals(productId + "-" + layout.getId(), found.getDssProductLookUpViewId());
		assertEquals("1", found.getAircraftLayoutVrsn());
		assertEquals(typeId, found.getAircraftTypeId());
		// Filtering by carrier 2432 gives one row; filtering by carrier 871 with the same product
		// code gives none.
		assertEquals(1, Application.search(vp, DssProductLookUpView.class, Filter.equal("carrierId", 2432L)).size());
		assertTrue(Application.search(vp, DssProductLookUpView.class, Filter.equal("carrierId", 871L), Filter.equal("productCode", "VP-P3")).isEmpty());
	}
}
