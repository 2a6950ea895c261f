/*
 * Integration tests for product libraries, product versions, modules and the loader tree, run
 * against the started application. The class setup inserts reference rows with JdbcTemplate for
 * three carriers and fills one session context for each. Carrier 707 has a type, a category, an
 * aircraft family/type/layout chain and a one-status DRAFT workflow. Carrier 2100 has two layouts
 * each with a galley and bay, a cup part and a DRAFT → APPROVED → PUBLISHED workflow. Carrier 2431
 * has a user, kilograms and a DRAFT workflow. Most tests call service beans looked up from the
 * root context. Some go through an AMF client connection or read a JMS queue, and each checks
 * results through the services or direct SQL.
 */
package com.evromex.gp.business.loader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import javax.jms.Connection;
import javax.jms.ObjectMessage;
import javax.jms.Session;

import org.apache.activemq.ActiveMQConnectionFactory;
import org.apache.activemq.command.ActiveMQQueue;

import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.transaction.PlatformTransactionManager;
import org.springframework.transaction.TransactionStatus;
import org.springframework.transaction.support.TransactionCallback;
import org.springframework.transaction.support.TransactionTemplate;
import org.springframework.web.context.WebApplicationContext;

import com.evromex.gp.Application;
import com.evromex.gp.business.designer.service.DesignerService;
import com.evromex.gp.business.globaldata.service.GlobalDataService;
import com.evromex.gp.business.loader.dao.ProductVrsnDAO;
import com.evromex.gp.business.loader.exception.ProductException;
import com.evromex.gp.business.loader.service.LoaderService;
import com.evromex.gp.business.loader.service.ModuleService;
import com.evromex.gp.business.loader.service.ProductService;
import com.evromex.gp.business.loader.vo.CopyProductVO;
import com.evromex.gp.business.loader.vo.ProductInventoryVO;
import com.evromex.gp.business.loader.vo.ProductTypeAndCategoryVO;
import com.evromex.gp.business.loader.vo.TreeVO;
import com.evromex.gp.business.sdl.service.ManageRuleService;
import com.evromex.gp.core.DeleteResponse;
import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.message.JobMessage;
import com.evromex.gp.domain.AircraftFamily;
import com.evromex.gp.domain.AircraftLayout;
import com.evromex.gp.domain.AircraftType;
import com.evromex.gp.domain.AltProductView;
import com.evromex.gp.domain.Filter;
import com.evromex.gp.domain.Galley;
import com.evromex.gp.domain.GalleyType;
import com.evromex.gp.domain.Module;
import com.evromex.gp.domain.ModuleZoneWeight;
import com.evromex.gp.domain.NoteEntity;
import com.evromex.gp.domain.NoteType;
import com.evromex.gp.domain.ProductAircraftFleetView;
import com.evromex.gp.domain.ProductAircraftLayoutView;
import com.evromex.gp.domain.ProductCategory;
import com.evromex.gp.domain.ProductConfig;
import com.evromex.gp.domain.ProductConfigPax;
import com.evromex.gp.domain.ProductLibrary;
import com.evromex.gp.domain.ProductModule;
import com.evromex.gp.domain.ProductType;
import com.evromex.gp.domain.ProductVrsn;
import com.evromex.gp.domain.ProductVrsnView;
import com.evromex.gp.domain.SDLInRule;
import com.evromex.gp.domain.SDLNotInRule;
import com.evromex.gp.domain.SDLNote;
import com.evromex.gp.domain.SDLRule;
import com.evromex.gp.domain.StowageBay;
import com.evromex.model.UnitOfMeasure;
import com.evromex.model.masterdata.ClassOfSvc;

import flex.messaging.io.amf.client.AMFConnection;

/**
 * Products, their versions and the loader tree, through the started application.
 */
public class LoaderJobsTest {

	/**
	 * Carrier id of the context used by the first tests; the setup inserts its reference rows
	 * under this id.
	 */
	static final long CARRIER = 707L;
	/**
	 * Set once in start() and used by the helpers to look up service beans.
	 */
	static WebApplicationContext root;
	static JdbcTemplate jdbc;
	/**
	 * Carrier 707 context; the contexts below are for carriers 2100 (carrier21) and 2431 (vp),
	 * each filled in start().
	 */
	static SessionContext context = new SessionContext();
	static SessionContext carrier21 = new SessionContext();
	static SessionContext vp = new SessionContext();

	/**
	 * Runs once before all tests; every test depends on the fixed ids inserted here.
	 */
	@BeforeClass
	public static void start() throws Exception {
		root = Application.root();
		jdbc = root.getBean("jdbcTemplate", JdbcTemplate.class);
		context.setCarrierId(CARRIER);
		context.setUserId(7L);
		context.setUserName("t7");
		// Type 7001 and category 7002 are what newProduct attaches to every carrier 707 product.
		jdbc.update("insert into PRODUCT_TYPE (PRODUCT_TYPE_ID, VERSION_ID, CARRIER_ID, PRODUCT_TYPE_CODE, PRODUCT_TYPE_NAME) values (7001, 0, ?, 'T7PT', 'T7 type')", CARRIER);
		jdbc.update("insert into PRODUCT_CATEGORY (PRODUCT_CATEGORY_ID, VERSION_ID, CARRIER_ID, PRODUCT_CATEGORY_CODE, PRODUCT_CATEGORY_NAME) values (7002, 0, ?, 'T7PC', 'T7 category')", CARRIER);
		jdbc.update("insert into CARRIER (CARRIER_ID, AIRLINE_CODE, AIRLINE_NAME) values (?, 'T7', 'T7 Air')", CARRIER);
		jdbc.update("insert into PERSON (PRTY_ID, FIRST_NAME, LAST_NAME) values (7011, 'Test', 'Seven')");
		jdbc.update("insert into USER_PROF (USER_PROF_ID, USER_NAME, PRTY_ID) values (7012, 't7', 7011)");
		// Family 7005 → type 7006 → layout 7007: newVersion puts versions on layout 7007, and the
		// loader tree test expects family code T7F.
		jdbc.update("insert into AIRCRAFT_FAMILY (AIRCRAFT_FAMILY_ID, VERSION_ID, CARRIER_ID, AIRCRAFT_FAMILY_CODE, AIRCRAFT_FAMILY_NAME) values (7005, 0, ?, 'T7F', 'T7 family')", CARRIER);
		jdbc.update("insert into AIRCRAFT_TYPE (AIRCRAFT_TYPE_ID, VERSION_ID, CARRIER_ID, AIRCRAFT_FAMILY_ID, AIRCRAFT_TYPE_CODE, AIRCRAFT_TYPE_NAME) values (7006, 0, ?, 7005, 'T7T', 'T7 type')", CARRIER);
		jdbc.update("insert into AIRCRAFT_LAYOUT (AIRCRAFT_LAYOUT_ID, VERSION_ID, CARRIER_ID, AIRCRAFT_TYPE_ID, AIRCRAFT_LAYOUT_CODE, AIRCRAFT_LAYOUT_NAME) values (7007, 0, ?, 7006, 'T7L', 'T7 layout')", CARRIER);
		jdbc.update("insert into WORKFLOW_TYPE (WORKFLOW_TYPE_ID, VERSION_ID, CARRIER_ID, WORKFLOW_TYPE_CODE) values (7008, 0, ?, 'PRODUCT')", CARRIER);
		jdbc.update("insert into WORKFLOW_STATUS_TYPE (WORKFLOW_STATUS_TYPE_ID, VERSION_ID, CARRIER_ID, WORKFLOW_TYPE_ID, WORKFLOW_STATUS_TYPE_CODE) values (7009, 0, ?, 7008, 'DRAFT')", CARRIER);
		// The only workflow status of carrier 707, so a new version there is expected to get
		// status 7010 (DRAFT).
		jdbc.update("insert into WORKFLOW_STATUS (WORKFLOW_STATUS_ID, VERSION_ID, CARRIER_ID, PRESENT_WORKFLOW_STATUS_TYP_ID, PREV_WORKFLOW_STATUS_TYP_ID) values (7010, 0, ?, 7009, 7009)", CARRIER);
		// carrier 2100: two layouts with a galley and a bay, a cup of 0.25 kg (250 g base), and the workflow DRAFT -> APPROVED -> PUBLISHED
		carrier21.setCarrierId(2100L);
		carrier21.setUserId(21L);
		carrier21.setUserName("t21");
		jdbc.update("insert into CARRIER (CARRIER_ID, AIRLINE_CODE, AIRLINE_NAME) values (2100, 'T21', 'T21 Air')");
		jdbc.update("insert into PERSON (PRTY_ID, FIRST_NAME, LAST_NAME) values (21001, 'Test', 'TwentyOne')");
		jdbc.update("insert into USER_PROF (USER_PROF_ID, USER_NAME, PRTY_ID) values (21002, 't21', 21001)");
		// Carrier preference key MaxProdVrsnsSyncPublish set to '10' for carrier 2100.
		jdbc.update("insert into CARRIER_PREFERENCE (CARRIER_PREFERENCE_ID, VERSION_ID, CARRIER_ID, CARRIER_PREF_KEY, CARRIER_PREF_VALUE) values (21003, 0, 2100, 'MaxProdVrsnsSyncPublish', '10')");
		// Runs for layouts 21010 and 21020. Each gets galley layout+1 and bay layout+2, so 21010
		// has galley 21011 and bay 21012, and 21020 has 21021 and 21022.
		for (long layout = 21010; layout <= 21020; layout += 10) {
			jdbc.update("insert into AIRCRAFT_LAYOUT (AIRCRAFT_LAYOUT_ID, VERSION_ID, CARRIER_ID, AIRCRAFT_LAYOUT_CODE, VERSION_NO) values (?, 0, 2100, ?, 1)", layout, "T21L" + layout);
			jdbc.update("insert into GALLEY (GALLEY_ID, VERSION_ID, CARRIER_ID, AIRCRAFT_LAYOUT_ID, GALLEY_CODE, LABEL_QTY, LABEL_DESC1) values (?, 0, 2100, ?, 'G1', 1, 1)", layout + 1, layout);
			jdbc.update("insert into STOWAGE_BAY (STOWAGE_BAY_ID, VERSION_ID, CARRIER_ID, GALLEY_ID, STOWAGE_BAY_NO, STOWAGE_INDEX, STOWAGE_SPACE_CAPACITY) values (?, 0, 2100, ?, 'B1', 1, 4)", layout + 2, layout + 1);
		}
		jdbc.update("insert into GP_PART (GP_PART_ID, VERSION_ID, CARRIER_ID, GP_PART_NO) values (21041, 0, 2100, 'T21CUP')");
		// Cup part 21041 with weight 0.25 and base weight 250; the module weight test expects 750
		// for three cups, that is 3 × 250.
		jdbc.update("insert into PART_VRSN (PART_VRSN_ID, VERSION_ID, CARRIER_ID, GP_PART_ID, PART_WEIGHT, PART_BASE_WEIGHT) values (21042, 0, 2100, 21041, 0.25, 250)");
		jdbc.update("insert into WORKFLOW_TYPE (WORKFLOW_TYPE_ID, VERSION_ID, CARRIER_ID, WORKFLOW_TYPE_CODE) values (21050, 0, 2100, 'PRODUCT')");
		String[] types = { "DRAFT", "APPROVED", "PUBLISHED" };
		// Creates status types 21051 DRAFT, 21052 APPROVED and 21053 PUBLISHED, and statuses 21061
		// to 21063 linking each to its neighbours.
		for (int i = 0; i < types.length; i++) {
			jdbc.update("insert into WORKFLOW_STATUS_TYPE (WORKFLOW_STATUS_TYPE_ID, VERSION_ID, CARRIER_ID, WORKFLOW_TYPE_ID, WORKFLOW_STATUS_TYPE_CODE) values (?, 0, 2100, 21050, ?)", 21051 + i, types[i]);
			// Math.max and Math.min clamp the ends. For i = 0 the status has prev 21051 (itself)
			// and next 21052. For i = 1 it has prev 21051 and next 21053. For i = 2 it has prev
			// 21052 and next 21051 + min(3, 2) = 21053 (itself).
			jdbc.update("insert into WORKFLOW_STATUS (WORKFLOW_STATUS_ID, VERSION_ID, CARRIER_ID, PRESENT_WORKFLOW_STATUS_TYP_ID, PREV_WORKFLOW_STATUS_TYP_ID, NEXT_WORKFLOW_STATUS_TYP_ID) values (?, 0, 2100, ?, ?, ?)",
					21061 + i, 21051 + i, 21051 + Math.max(i - 1, 0), 21051 + Math.min(i + 1, 2));
		}
		// carrier 2431: a user, the product workflow (DRAFT) and kilograms
		vp.setCarrierId(2431L);
		vp.setUserId(2431L);
		vp.setUserName("vp");
		jdbc.update("insert into UOM (UOM_ID, ABBR, NAME) values (2431001, 'KG', 'Kilogram')");
		jdbc.update("insert into CARRIER (CARRIER_ID, AIRLINE_CODE, AIRLINE_NAME) values (2431, 'VP', 'VP Air')");
		jdbc.update("insert into PERSON (PRTY_ID, FIRST_NAME, LAST_NAME) values (2431005, 'Test', 'VP')");
		jdbc.update("insert into USER_PROF (USER_PROF_ID, USER_NAME, PRTY_ID) values (2431006, 'vp', 2431005)");
		jdbc.update("insert into WORKFLOW_TYPE (WORKFLOW_TYPE_ID, VERSION_ID, CARRIER_ID, WORKFLOW_TYPE_CODE) values (2431002, 0, 2431, 'PRODUCT')");
		jdbc.update("insert into WORKFLOW_STATUS_TYPE (WORKFLOW_STATUS_TYPE_ID, VERSION_ID, CARRIER_ID, WORKFLOW_TYPE_ID, WORKFLOW_STATUS_TYPE_CODE) values (2431003, 0, 2431, 2431002, 'DRAFT')");
		jdbc.update("insert into WORKFLOW_STATUS (WORKFLOW_STATUS_ID, VERSION_ID, CARRIER_ID, PRESENT_WORKFLOW_STATUS_TYP_ID, PREV_WORKFLOW_STATUS_TYP_ID) values (2431004, 0, 2431, 2431003, 2431003)");
	}

	/**
	 * Looks the bean up from the root context on each call instead of holding it in a field.
	 */
	static ProductService products() {
		return root.getBean("productService", ProductService.class);
	}

	/**
	 * A carrier 707 product with only the code, a derived name and the type and category ids set
	 * in start().
	 */
	static ProductLibrary newProduct(String code) {
		ProductLibrary product = new ProductLibrary();
		product.setProductCode(code);
		product.setProductName("name " + code);
		product.setProductType(new ProductType(7001L));
		product.setProductCategory(new ProductCategory(7002L));
		return product;
	}

	@Test
	public void productLibraryIsInsertedFoundUpdatedAndDeleted() throws Exception {
		// The insert returns a response whose first object id is the new PRODUCT_LIBRARY id.
		Long id = products().insertProductLibrary(context, newProduct("T7-P1")).getObjectIds()[0];
		ProductLibrary found = products().findProductById(context, id);
		assertEquals("T7-P1", found.getProductCode());
		assertEquals(Long.valueOf(7001L), found.getProductType().getId());

		found.setProductName("renamed");
		products().updateProductLibrary(context, found);
		assertEquals("renamed", products().findProductById(context, id).getProductName());

		// The second save of the same object, which was loaded before the first update, is
		// expected to be refused with ProductException.
		found.setProductName("stale");
		try {
			products().updateProductLibrary(context, found);
			fail("a stale copy is saved");
		} catch (ProductException expected) {
		}

		// With the flag true the row is kept and marked: the next line expects getIsDeleted() to
		// be 1. Tests passing false expect the row to be gone.
		assertEquals(1, products().deleteProductLibrary(context, new Long[] { id }, true).getDeletedIds().length);
		assertEquals(Long.valueOf(1L), products().findProductById(context, id).getIsDeleted());
	}

	/**
	 * Only the ids are filled in: the library and layout 7007 of carrier 707. The effective date
	 * is now; callers change the layout id for other carriers.
	 */
	static ProductVrsn newVersion(Long productId) {
		ProductVrsn version = new ProductVrsn();
		version.setProductLibrary(new ProductLibrary());
		version.getProductLibrary().setId(productId);
		version.setAircraftLayout(new AircraftLayout());
		version.getAircraftLayout().setId(7007L);
		version.setEffDate(new Date());
		return version;
	}

	/**
	 * The first version on a layout is expected to get number 1 and status 7010. A second one gets
	 * number 2 and gives the first an end date, and both remain listed for the product and layout.
	 */
	@Test
	public void productVersionsFollowEachOnALayout() throws Exception {
		Long productId = products().insertProductLibrary(context, newProduct("T7-P2")).getObjectIds()[0];
		Long first = products().insertProductVersion(context, newVersion(productId)).getObjectIds()[0];
		ProductVrsn version = products().getProductVrsn(context, first);
		assertEquals("T7-P2", version.getProductCode());
		assertEquals(Double.valueOf(1d), version.getProductVersionNo());
		assertEquals(Long.valueOf(7010L), version.getProductStatus().getId());

		Long second = products().insertProductVersion(context, newVersion(productId)).getObjectIds()[0];
		assertEquals(Double.valueOf(2d), products().getProductVrsn(context, second).getProductVersionNo());
		assertNotNull(products().getProductVrsn(context, first).getEndDate());
		assertEquals(2, products().findByProductLibraryIdAndAircraftLayout(context, productId, 7007L).size());
		ProductVrsnView view = products().getProductVrsnView(context, second);
		assertEquals("DRAFT", view.getProductStatusCode());
		assertEquals("T7F", view.getAircraftFamilyCode());
		assertEquals("T7PT", view.getProductTypeCode());

		ProductVrsn noLayout = newVersion(productId);
		// A layout id of -1 is rejected with the error code AIRCRAFT_LAYOUT_NULL rather than
		// saved.
		noLayout.getAircraftLayout().setId(-1L);
		try {
			products().insertProductVersion(context, noLayout);
			fail("a version without a layout is saved");
		} catch (ProductException expected) {
			assertEquals("AIRCRAFT_LAYOUT_NULL", expected.getErrorCode());
		}
	}

	@Test
	public void deletingTheLastVersionOnALayoutUnlinksTheProduct() throws Exception {
		Long productId = products().insertProductLibrary(context, newProduct("T7-P6")).getObjectIds()[0];
		Long version = products().insertProductVersion(context, newVersion(productId)).getObjectIds()[0];
		// Links the product to layout 7007 directly in AL_PRODUCT, so the delete has a link to
		// mark.
		jdbc.update("insert into AL_PRODUCT (AL_PRODUCT_ID, VERSION_ID, CARRIER_ID, PRODUCT_LIBRARY_ID, AIRCRAFT_LAYOUT_ID) values (7014, 0, ?, ?, 7007)", CARRIER, productId);
		DeleteResponse response = products().deleteProductVrsns(context, new Long[] { version }, true);
		assertEquals(version, response.getDeletedIds()[0]);
		for (String table : new String[] { "PRODUCT_VRSN", "AL_PRODUCT" }) {
			// queryForObject needs exactly one matching row per table, so this also checks that
			// the product has a single version and a single layout link, each with IS_DELETED = 1.
			assertEquals(table, Integer.valueOf(1), jdbc.queryForObject("select IS_DELETED from " + table + " where PRODUCT_LIBRARY_ID = ?", Integer.class, productId));
		}
	}

	@Test
	public void buildTakesOnlyAnUnlockedVersionWithModules() throws Exception {
		Long productId = products().insertProductLibrary(context, newProduct("T7-P5")).getObjectIds()[0];
		Long version = products().insertProductVersion(context, newVersion(productId)).getObjectIds()[0];
		// Building reports problems in the response's detailed message instead of throwing. After
		// locking, the version still has no modules, yet the lock message is expected, so the lock
		// is checked before the module count.
		assertEquals("EXCEPTION_LOADER_ATLEAST_ONE_PRODUCT_MODULE_TO_BUILT", products().buildProduct(context, version).getDetailedMessage().getMessage());
		jdbc.update("update PRODUCT_VRSN set IS_LOCKED = 1 where PRODUCT_VRSN_ID = ?", version);
		assertEquals("EXCEPTION_LOADER_PRODUCT_VRSN_LOCKED", products().buildProduct(context, version).getDetailedMessage().getMessage());
		try {
			// Called with only the context and no version id, the build throws ProductException
			// with PRODUCT_VRSN_BUILD_NULL.
			products().buildProduct(context);
			fail("nothing is built");
		} catch (ProductException expected) {
			assertEquals("PRODUCT_VRSN_BUILD_NULL", expected.getErrorCode());
		}
	}

	@Test
	public void loaderTreeOpensFromTheAircraftFamily() throws Exception {
		LoaderService loader = root.getBean("loaderService", LoaderService.class);
		// Exactly one family node is expected: T7F, the only AIRCRAFT_FAMILY row inserted for
		// carrier 707 in start().
		List<TreeVO> families = loader.getTree(context, "7");
		assertEquals(1, families.size());
		assertEquals("T7F", families.get(0).getCode());
	}

	@Test
	public void productOnAFlightIsNotDeleted() throws Exception {
		Long carried = products().insertProductLibrary(context, newProduct("T7-P3")).getObjectIds()[0];
		Long free = products().insertProductLibrary(context, newProduct("T7-P4")).getObjectIds()[0];
		// A FLIGHT_SCHEDULE_PRODUCT row referencing the product is what keeps it from being
		// deleted.
		jdbc.update("insert into FLIGHT_SCHEDULE_PRODUCT (FLIGHT_SCHEDULE_PRODUCT_ID, VERSION_ID, CARRIER_ID, PRODUCT_LIBRARY_ID) values (7013, 0, ?, ?)", CARRIER, carried);
		DeleteResponse response = products().deleteProductLibrary(context, new Long[] { carried }, true);
		// The refused id comes back in getUndeletedIds(), and nothing is reported deleted.
		assertEquals(0, response.getDeletedIds().length);
		assertEquals(carried, response.getUndeletedIds()[0]);
		// With the flag false the free product's row is removed, so the count below is 0.
		assertEquals(1, products().deleteProductLibrary(context, new Long[] { free }, false).getDeletedIds().length);
		assertEquals(0, jdbc.queryForObject("select count(*) from PRODUCT_LIBRARY where PRODUCT_LIBRARY_ID = ?", Integer.class, free).intValue());
	}

	@Test
	public void aProductOnAFlightIsKeptWhenDeletedWithAFreeOne() throws Exception {
		Long carried = products().insertProductLibrary(context, newProduct("T7-P7")).getObjectIds()[0];
		Long free = products().insertProductLibrary(context, newProduct("T7-P8")).getObjectIds()[0];
		jdbc.update("insert into FLIGHT_SCHEDULE_PRODUCT (FLIGHT_SCHEDULE_PRODUCT_ID, VERSION_ID, CARRIER_ID, PRODUCT_LIBRARY_ID) values (7015, 0, ?, ?)", CARRIER, carried);
		products().assignAircraftLayoutsToProducts(context, new Long[] { free }, new Long[] { 7007L }); // a draft version and its layout link
		// Deleting both at once is a partial success: the response carries the PARTIAL message and
		// the carried id, and the free one is still removed.
		DeleteResponse refused = products().deleteProductLibrary(context, new Long[] { carried, free }, false);
		assertEquals("EXCEPTION_LOADER_PRODUCT_LIBRARY_DELETE_PARTIAL", refused.getDetailedMessage().getMessage());
		assertEquals(carried, refused.getUndeletedIds()[0]);
		assertEquals(1, jdbc.queryForObject("select count(*) from PRODUCT_LIBRARY where PRODUCT_LIBRARY_ID = ?", Integer.class, carried).intValue());
		// The three counts are joined with || into one string. Selecting from the one-row source
		// (values(0)) yields a single result, so one assertion checks the library, its versions
		// and its AL_PRODUCT links.
		assertEquals("the free one with its version and link", "0 0 0", jdbc.queryForObject("select (select count(*) from PRODUCT_LIBRARY where PRODUCT_LIBRARY_ID = ?) || ' ' || (select count(*)"
				+ " from PRODUCT_VRSN where PRODUCT_LIBRARY_ID = ?) || ' ' || (select count(*) from AL_PRODUCT where PRODUCT_LIBRARY_ID = ?) from (values(0))", String.class, free, free, free));
	}

	@Test
	public void productTypesAndCategoriesAreListed() throws Exception {
		ProductTypeAndCategoryVO vo = products().findProdTypeAndCategory(context);
		// Only a lower bound, because types and categories seeded by other data may also be
		// listed.
		assertTrue(vo.toString(), vo.getProductTypes().size() >= 1);
		assertTrue(vo.getProductCategories().size() >= 1);
	}

	/**
	 * Creates a carrier 2100 product with only a code and a version on layout 21010, and returns
	 * the version id. Callers reach the library id through
	 * getProductVrsn(...).getProductLibrary().getId().
	 */
	static Long productOnLayout(String code) throws Exception {
		ProductLibrary product = new ProductLibrary();
		product.setProductCode(code);
		Long productId = products().insertProductLibrary(carrier21, product).getObjectIds()[0];
		ProductVrsn version = newVersion(productId);
		version.getAircraftLayout().setId(21010L);
		return products().insertProductVersion(carrier21, version).getObjectIds()[0];
	}

	/**
	 * Inserts a module on layout 21010, owned by the version or unowned when version is null, and
	 * loads 3 cups into it.
	 */
	static Long moduleWithThreeCups(String code, ProductVrsn version) throws Exception {
		Module module = new Module();
		module.setModuleCode(code);
		module.setAircraftLayout(new AircraftLayout());
		module.getAircraftLayout().setId(21010L);
		module.setEffDate(new Date());
		module.setProductVrsn(version);
		Long id = root.getBean("moduleService", ModuleService.class).insertModule(carrier21, module).getObjectIds()[0];
		// The insert-select writes one content row per MODULE_STOWAGE row of the new module. It
		// relies on insertModule having created those rows; with none, no contents are added and
		// no error is raised. Ids come from HIBERNATE_SEQUENCE so repeated calls don't clash.
		jdbc.update("insert into MODULE_CONTENTS (MODULE_CONTENTS_ID, VERSION_ID, CARRIER_ID, MODULE_STOWAGE_ID, STOWAGE_BAY_ID, MODULE_ID, GP_PART_ID, SEQUENCE, PART_QTY, IS_ITEM)"
				+ " select HIBERNATE_SEQUENCE.nextval, 0, 2100, MODULE_STOWAGE_ID, STOWAGE_BAY_ID, MODULE_ID, 21041, 1, 3, 0 from MODULE_STOWAGE where MODULE_ID = ?", id);
		return id;
	}

	@Test
	public void productCodeIsTakenOnce() throws Exception {
		// The first call stores the code; the second call with the same code is expected to throw
		// PRODUCT_CODE_ALREADY_EXISTS.
		productOnLayout("T21-P0");
		try {
			productOnLayout("T21-P0");
			fail("a product code is stored twice");
		} catch (ProductException expected) {
			assertEquals("PRODUCT_CODE_ALREADY_EXISTS", expected.getErrorCode());
		}
	}

	@Test
	public void productModulesWeightsLabelsAndViewsOfAVersion() throws Exception {
		Long version = productOnLayout("T21-P1");
		assertEquals("T21-P1", products().getProductVrsnViewList(carrier21, new Long[] { version }).get(0).getProductCode());
		Long catalogModule = moduleWithThreeCups("T21-M1", null);
		// A second module owned by the version itself. The PRODUCT_MODULE check below still finds
		// a single row, which shows that ownership alone adds no PRODUCT_MODULE link.
		moduleWithThreeCups("T21-P1", products().getProductVrsn(carrier21, version));

		ProductVrsn sent = products().getProductVrsn(carrier21, version);
		// A link is added by putting a ProductModule into the fetched version's collection and
		// saving the whole version. Both notes are null and the flag is false.
		ProductModule link = new ProductModule();
		link.setModule(root.getBean("moduleService", ModuleService.class).findModuleById(catalogModule));
		link.setProductVrsn(sent);
		link.setModuleSeq(1L);
		sent.getProductModules().add(link);
		products().updateProductVrsnWithNote(carrier21, sent, null, null, false);
		assertEquals(catalogModule, jdbc.queryForObject("select MODULE_ID from PRODUCT_MODULE where PRODUCT_VRSN_ID = ?", Long.class, version));

		// The service takes Integer module ids, hence intValue(). The expected 750 is 3 cups × 250
		// base weight, not 3 × 0.25 part weight.
		products().reCalculateModuleWeight(carrier21, Collections.singletonList(catalogModule.intValue()));
		assertEquals(750.0, jdbc.queryForObject("select WEIGHT from MODULE_STOWAGE where MODULE_ID = ?", Double.class, catalogModule), 1e-9);
		products().reCalculateProductWeight(carrier21, version);
		// The version's weight is expected to equal the catalog module's 750.
		assertEquals(750.0, jdbc.queryForObject("select WEIGHT from PRODUCT_VRSN where PRODUCT_VRSN_ID = ?", Double.class, version), 1e-9);
		assertEquals("EXCEPTION_LOADER_MODULE_STOWAGE_RELABEL_SUCCESSFUL", products().relabelProductVersions(carrier21, version).getDetailedMessage().getMessage());
		// max(MODULE_ID) picks a single module owned by the version (the one created at 416). Its
		// stowage description is expected to reflect the quantity of 3 cups.
		assertEquals("3 x", jdbc.queryForObject("select STOWAGE_DESC from MODULE_STOWAGE where MODULE_ID = (select max(MODULE_ID) from MODULE where PRODUCT_VRSN_ID = ?)", String.class, version));
	}

	@Test
	public void aHardDeletedLibraryTakesItsVersionsOwnModuleAndKeepsOneAnotherProductHolds() throws Exception {
		// Three products on layout 21010. Each gets its own module, and one unowned module is
		// shared below.
		Long version = productOnLayout("I42-P1"), other = productOnLayout("I42-P2"), third = productOnLayout("I42-P3");
		Long own = moduleWithThreeCups("I42-P1", products().getProductVrsn(carrier21, version));
		Long otherOwn = moduleWithThreeCups("I42-P2", products().getProductVrsn(carrier21, other));
		moduleWithThreeCups("I42-P3", products().getProductVrsn(carrier21, third));
		Long shared = moduleWithThreeCups("I42-M1", null);
		ModuleService modules = root.getBean("moduleService", ModuleService.class);
		// Links are added: version → shared, other → shared and third → otherOwn. The third link
		// is what later keeps other's library from being deleted.
		for (Long[] holder : new Long[][] { { version, shared }, { other, shared }, { third, otherOwn } }) {
			ProductVrsn sent = products().getProductVrsn(carrier21, holder[0]);
			ProductModule link = new ProductModule();
			link.setModule(modules.findModuleById(holder[1]));
			link.setProductVrsn(sent);
			link.setModuleSeq(1L);
			sent.getProductModules().add(link);
			products().updateProductVrsnWithNote(carrier21, sent, null, null, false);
		}
		Long productId = products().getProductVrsn(carrier21, version).getProductLibrary().getId();
		// A hard delete (flag false) of the first product's library.
		assertEquals(1, products().deleteProductLibrary(carrier21, new Long[] { productId }, false).getDeletedIds().length);

		// After the delete, module listing and inserting a galley on layout 21010 are still
		// expected to succeed.
		assertTrue(modules.findAllModules(carrier21).size() >= 2);
		jdbc.update("insert into GALLEY_TYPE (GALLEY_TYPE_ID, VERSION_ID, CARRIER_ID, GALLEY_TYPE_CODE) values (4201001, 0, 2100, 'I42GT')");
		Galley galley = new Galley();
		galley.setGalleyCode("I42G");
		galley.setGalleyType(new GalleyType());
		galley.getGalleyType().setId(4201001L);
		assertNotNull(root.getBean("designerService", DesignerService.class).insertGalley(carrier21, galley, 21010L).getObjectIds()[0]);
		// The first four counts are for the version's own module: the module, its MODULE_GALLEY
		// rows, its stowage rows and its contents, all expected to be 0. The last three are for
		// the shared module: the module, its one content row (one stowage) and the one
		// PRODUCT_MODULE link left from the other product.
		assertEquals("the own module goes with its galleys, stowages and contents; the shared one stays with its contents and other link",
				"0 0 0 0 1 1 1", jdbc.queryForObject("select (select count(*) from MODULE where MODULE_ID = ?) || ' ' || (select count(*) from MODULE_GALLEY where MODULE_ID = ?)"
				+ " || ' ' || (select count(*) from MODULE_STOWAGE where MODULE_ID = ?) || ' ' || (select count(*) from MODULE_CONTENTS where MODULE_ID = ?) || ' ' || (select count(*)"
				+ " from MODULE where MODULE_ID = ?) || ' ' || (select count(*) from MODULE_CONTENTS where MODULE_ID = ?) || ' ' || (select count(*) from PRODUCT_MODULE where MODULE_ID = ?)"
				+ " from (values(0))", String.class, own, own, own, own, shared, shared, shared));

		Long otherId = products().getProductVrsn(carrier21, other).getProductLibrary().getId();
		assertEquals("an own module another product holds keeps its library", otherId,
				products().deleteProductLibrary(carrier21, new Long[] { otherId }, false).getUndeletedIds()[0]);
		assertEquals(1, jdbc.queryForObject("select count(*) from MODULE where MODULE_ID = ? and PRODUCT_VRSN_ID = ?", Integer.class, otherOwn, other).intValue());
		assertTrue(modules.findAllModules(carrier21).size() >= 3);
	}

	@Test
	public void builtVersionIsApprovedPublishedOnACommonDateAndRecalled() throws Exception {
		Long version = productOnLayout("T21-P2");
		// Sets a build date and clears IS_CHANGED directly, so the version looks built and
		// unchanged without running a build.
		jdbc.update("update PRODUCT_VRSN set BUILD_DATE = CURRENT_TIMESTAMP, IS_CHANGED = 0 where PRODUCT_VRSN_ID = ?", version);
		List<ProductVrsnView> views = products().fetchProductVrsnViewForWorkFlowByIdList(carrier21, new Long[] { version });
		// 21052 is the APPROVED status type inserted in start().
		views.get(0).setToWorkflowStatusId(21052L);
		products().updateProductCatalogWorkflowStatus(carrier21, views, null);
		assertEquals("APPROVED", products().getProductVrsnView(carrier21, version).getProductStatusCode());

		// Publishing with today's date is expected to give PUBLISHED and leave the end date null.
		// Recalling then returns the version to DRAFT.
		products().publishProductVersions(carrier21, new Long[] { version }, new Date());
		ProductVrsnView published = products().getProductVrsnView(carrier21, version);
		assertEquals("PUBLISHED", published.getProductStatusCode());
		assertEquals(null, published.getEndDate());
		products().recallProductToDraft(carrier21, new Long[] { version });
		assertEquals("DRAFT", products().getProductVrsnView(carrier21, version).getProductStatusCode());
	}

	@Test
	public void productIsAssignedToAnotherLayout() throws Exception {
		Long version = productOnLayout("T21-P3");
		Long productId = products().getProductVrsn(carrier21, version).getProductLibrary().getId();
		// Assigning layout 21020 is expected to create exactly one version there and, as the join
		// below checks, one module owned by that version.
		products().assignAircraftLayoutsToProducts(carrier21, new Long[] { productId }, new Long[] { 21020L });
		assertEquals(1, products().findByProductLibraryIdAndAircraftLayout(carrier21, productId, 21020L).size());
		assertEquals(1, jdbc.queryForObject("select count(*) from MODULE m join PRODUCT_VRSN pv on pv.PRODUCT_VRSN_ID = m.PRODUCT_VRSN_ID"
				+ " where pv.PRODUCT_LIBRARY_ID = ? and pv.AIRCRAFT_LAYOUT_ID = 21020", Integer.class, productId).intValue());

		// The PRODUCTVRSNNOTE note type is created for carrier 2100 before the copy runs.
		NoteType versionNotes = new NoteType();
		versionNotes.setNoteTypeCode("PRODUCTVRSNNOTE");
		versionNotes.setNoteTypeName("NF version notes");
		root.getBean("globalDataService", GlobalDataService.class).insertNoteType(carrier21, versionNotes);
		CopyProductVO copy = new CopyProductVO();
		// The version being copied is the one created on layout 21020; afterwards that layout is
		// expected to hold two versions of the product.
		copy.setProductToBeCopiedId(products().findByProductLibraryIdAndAircraftLayout(carrier21, productId, 21020L).get(0).getId());
		copy.setSourceProductLibraryId(productId);
		products().copyProductVrsn(carrier21, copy);
		assertEquals("the assigned layout's version is copied", 2, products().findByProductLibraryIdAndAircraftLayout(carrier21, productId, 21020L).size());
	}

	@Test
	public void aFetchedVersionIsAddedAsTheNextWithItsConfigs() throws Exception {
		Long version = productOnLayout("NF-P1");
		// The config and pax rows are written with CARRIER_ID 2501, not 2100, and tied to the
		// carrier 2100 version.
		jdbc.update("insert into PRODUCT_CONFIG (PRODUCT_CONFIG_ID, VERSION_ID, CARRIER_ID, PRODUCT_VRSN_ID, SEQ, SSIM_STRING) values (2501201, 0, 2501, ?, 1, 'NF10')", version);
		jdbc.update("insert into PRODUCT_CONFIG_PAX (PRODUCT_CONFIG_PAX_ID, VERSION_ID, CARRIER_ID, PRODUCT_CONFIG_ID, PAX_COUNT) values (2501202, 0, 2501, 2501201, 10)");
		// The calls go through an AMF client connection, so objects make a round trip through the
		// client protocol. The connection is closed in finally even when a call fails.
		AMFConnection amf = Application.signedIn();
		try {
			// The version fetched over AMF is sent back unchanged to addproductVrsn. The query
			// below expects version number 2 of NF-P1 to carry a config with the 10 pax.
			amf.call("productService.addproductVrsn", carrier21, amf.call("productService.getProductVrsn", carrier21, version));
		} finally {
			amf.close();
		}
		assertEquals(Integer.valueOf(10), jdbc.queryForObject("select p.PAX_COUNT from PRODUCT_CONFIG c join PRODUCT_CONFIG_PAX p on p.PRODUCT_CONFIG_ID = c.PRODUCT_CONFIG_ID"
				+ " join PRODUCT_VRSN v on v.PRODUCT_VRSN_ID = c.PRODUCT_VRSN_ID where v.PRODUCT_CODE = 'NF-P1' and v.PRODUCT_VERSION_NO = 2", Integer.class));
	}

	@Test
	public void aConfigAddedToAFetchedVersionIsStoredWithItsPax() throws Exception {
		Long version = productOnLayout("NF-P2");
		moduleWithThreeCups("NF-P2", products().getProductVrsn(carrier21, version));
		AMFConnection amf = Application.signedIn();
		try {
			// The new config and its pax point to each other and to the fetched version, and are
			// added to both collections before the update is sent.
			ProductVrsn sent = (ProductVrsn) amf.call("productService.getProductVrsn", carrier21, version);
			ProductConfig config = new ProductConfig();
			config.setProductVrsn(sent);
			config.setSsimString("NF12");
			ProductConfigPax pax = new ProductConfigPax();
			pax.setProductConfig(config);
			pax.setPaxCount(12L);
			config.getProductConfigPaxes().add(pax);
			sent.getProductConfigs().add(config);
			amf.call("productService.updateProductVersion", carrier21, sent);
		} finally {
			amf.close();
		}
		// The config is found under the original version id, so updateProductVersion saves into
		// the same version instead of adding a new one.
		assertEquals(Integer.valueOf(12), jdbc.queryForObject("select p.PAX_COUNT from PRODUCT_CONFIG c join PRODUCT_CONFIG_PAX p on p.PRODUCT_CONFIG_ID = c.PRODUCT_CONFIG_ID"
				+ " where c.PRODUCT_VRSN_ID = ? and c.SSIM_STRING = 'NF12'", Integer.class, version));
	}

	@Test
	public void zoneWeightsOfAVersionSumItsModuleGalleysPerZone() throws Exception {
		// A new layout for carrier 2431. The zone below has capacity 2 in UOM 2431001 (kilograms),
		// and galley 2431012 with bay 2431013 lie in that zone.
		jdbc.update("insert into AIRCRAFT_LAYOUT (AIRCRAFT_LAYOUT_ID, VERSION_ID, CARRIER_ID, AIRCRAFT_LAYOUT_CODE, VERSION_NO) values (2431010, 0, 2431, 'VPL', 1)");
		// a zone of 2 kg holding the galley and its bay; a cup of 400 g
		jdbc.update("insert into AIRCRAFT_LAYOUT_ZONE (AIRCRAFT_LAYOUT_ZONE_ID, VERSION_ID, CARRIER_ID, AIRCRAFT_LAYOUT_ID, WEIGHT_CAPACITY, WEIGTH_UOM_ID) values (2431011, 0, 2431, 2431010, 2, 2431001)");
		jdbc.update("insert into GALLEY (GALLEY_ID, VERSION_ID, CARRIER_ID, AIRCRAFT_LAYOUT_ID, AIRCRAFT_LAYOUT_ZONE_ID, GALLEY_CODE) values (2431012, 0, 2431, 2431010, 2431011, 'VPG')");
		jdbc.update("insert into STOWAGE_BAY (STOWAGE_BAY_ID, VERSION_ID, CARRIER_ID, GALLEY_ID, STOWAGE_BAY_NO, STOWAGE_INDEX, STOWAGE_SPACE_CAPACITY) values (2431013, 0, 2431, 2431012, 'B1', 1, 4)");
		jdbc.update("insert into GP_PART (GP_PART_ID, VERSION_ID, CARRIER_ID, GP_PART_NO) values (2431014, 0, 2431, 'VPCUP')");
		jdbc.update("insert into PART_VRSN (PART_VRSN_ID, VERSION_ID, CARRIER_ID, GP_PART_ID, PART_BASE_WEIGHT) values (2431015, 0, 2431, 2431014, 400)");
		ProductLibrary product = new ProductLibrary();
		product.setProductCode("VP-P1");
		Long productId = products().insertProductLibrary(vp, product).getObjectIds()[0];
		ProductVrsn version = newVersion(productId);
		version.getAircraftLayout().setId(2431010L);
		Long versionId = products().insertProductVersion(vp, version).getObjectIds()[0];
		Module module = new Module();
		module.setModuleCode("VP-P1");
		module.setAircraftLayout(version.getAircraftLayout());
		module.setEffDate(new Date());
		module.setProductVrsn(products().getProductVrsn(vp, versionId));
		Long moduleId = root.getBean("moduleService", ModuleService.class).insertModule(vp, module).getObjectIds()[0];
		// Three cups of base weight 400, so the module weight becomes 3 × 400 = 1200. The fixed
		// content id allows only one MODULE_STOWAGE row to be selected.
		jdbc.update("insert into MODULE_CONTENTS (MODULE_CONTENTS_ID, VERSION_ID, CARRIER_ID, MODULE_STOWAGE_ID, STOWAGE_BAY_ID, MODULE_ID, GP_PART_ID, SEQUENCE, PART_QTY)"
				+ " select 2431016, 0, 2431, MODULE_STOWAGE_ID, STOWAGE_BAY_ID, MODULE_ID, 2431014, 1, 3 from MODULE_STOWAGE where MODULE_ID = ?", moduleId);
		products().reCalculateModuleWeight(vp, Collections.singletonList(moduleId.intValue()));

		// The details map holds the zone weights under the key ProductVrsnZoneWeight as
		// ModuleZoneWeight objects.
		List<?> zones = (List<?>) products().getProductVrsnDetailsWithZones(vp, versionId).get("ProductVrsnZoneWeight");
		ModuleZoneWeight zone = (ModuleZoneWeight) zones.get(0);
		assertEquals(Long.valueOf(2431011L), zone.getAircraftLayoutZone().getId());
		// 1200 is the recalculated module weight, summed into the galley's zone.
		assertEquals(1200.0, zone.getContentWeight(), 1e-9);
		assertEquals("1.2 kg is within 2 kg", Long.valueOf(0L), zone.getOverWeightFlag());
		// The highest-version lookup for the same product and layout is expected to return the
		// same number of zone weights.
		Map<Object, Object> highest = products().getHighestProductVrsnByProductLibrary(vp, productId, 2431010L);
		assertEquals(zones.size(), ((List<?>) highest.get("ProductVrsnZoneWeight")).size());
	}

	@Test
	public void publishNumberAndCommonDateGoToTheVersionIdsTheClientSends() throws Exception {
		Long first = productOnLayout("NQ-P1"), second = productOnLayout("NQ-P2");
		// Both version ids as Integers in an ArrayList, the form these service arguments are sent
		// in over AMF.
		ArrayList<Integer> ids = new ArrayList<Integer>(Arrays.asList(first.intValue(), second.intValue()));
		AMFConnection amf = Application.signedIn();
		try {
			// Arguments after the context are: the ids, publish number 4.0, the ids again, only
			// the second id, and a date 3 days ahead. subList is a view over ids, so it is copied
			// into its own ArrayList before sending.
			amf.call("productService.updatePublishVersionNo", carrier21, ids, 4.0, ids, new ArrayList<Integer>(ids.subList(1, 2)),
					new Date(System.currentTimeMillis() + 3 * 86400000L));
		} finally {
			amf.close();
		}
		// Both versions get published number '4.0' and an effective date after current_date + 2,
		// the date sent being 3 days ahead.
		assertEquals(2, jdbc.queryForObject("select count(*) from PRODUCT_VRSN where PRODUCT_VRSN_ID in (?, ?) and PUBLISHED_VERSION_NO = '4.0'"
				+ " and EFF_DATE > current_date + 2", Integer.class, first, second).intValue());
		// create=false attaches to the application's in-JVM broker named gp instead of starting a
		// new empty one.
		ActiveMQConnectionFactory factory = new ActiveMQConnectionFactory("vm://gp?create=false");
		// ActiveMQ only deserializes ObjectMessage bodies from trusted packages; trusting all lets
		// getObject() return the JobMessage.
		factory.setTrustAllPackages(true);
		Connection connection = factory.createConnection();
		try {
			connection.start();
			// A queue browser reads messages without consuming them. The first queued message is
			// taken to be the job from this call.
			Enumeration<?> queued = connection.createSession(false, Session.AUTO_ACKNOWLEDGE).createBrowser(new ActiveMQQueue("batchUpdateEffDateQueue")).getEnumeration();
			assertEquals("the effective-date job takes the fifth argument's version ids", Arrays.asList(second.intValue()),
					((JobMessage) ((ObjectMessage) queued.nextElement()).getObject()).getJobParams().get("product_vrsn_ids"));
		} finally {
			connection.close();
		}
	}

	@Test
	public void productsOnTheirLayoutsAndTheRulesOfTheirModulesAreSearched() throws Exception {
		DesignerService designer = root.getBean("designerService", DesignerService.class);
		AircraftFamily family = new AircraftFamily();
		family.setAircraftFamilyCode("VPF");
		AircraftType type = new AircraftType();
		type.setAircraftTypeCode("VPT");
		// Inserting the family and then the type under it; the test expects the type insert to
		// create a layout, found on the next line.
		Long typeId = designer.insertAircraftType(vp, type, designer.insertAircraftFamily(vp, family).getObjectIds()[0]).getObjectIds()[0];
		// Element 0 is the layout the type insert created. The search by layout code VPT below
		// expects it to carry the type's code.
		Long layoutId = designer.findAircraftLayoutsByAircraftType(vp, typeId).get(0).getId();
		jdbc.update("insert into GALLEY_TYPE (GALLEY_TYPE_ID, VERSION_ID, CARRIER_ID, GALLEY_TYPE_CODE) values (2431100, 0, 2431, 'VPGT')");
		jdbc.update("insert into CLASS_OF_SVC (CLASS_OF_SVC_ID, ABBR) values (2431101, 'VPY')");
		jdbc.update("insert into SDLOP (SDLOP_ID, VERSION_ID, CARRIER_ID, SDL_OP_CODE, SDL_OP_TYPE) values (2431102, 0, 2431, 'ADD_STOWAGE_NOTES', 1)");
		UnitOfMeasure kg = new UnitOfMeasure();
		kg.setId(2431001L);
		kg.setAbbreviation("KG");
		Galley galley = new Galley();
		galley.setGalleyCode("VPG2");
		galley.setGalleyType(new GalleyType());
		galley.getGalleyType().setId(2431100L);
		galley.setUom(kg);
		galley.setMaxGalleyWeight(100.0);
		// The galley and bay are reloaded after insert so the rule below refers to persisted
		// objects. The bay's capacities are 10 kg of weight, 1 of space and a block maximum of 0.
		galley = designer.findGalley(vp, designer.insertGalley(vp, galley, layoutId).getObjectIds()[0]);
		StowageBay bay = new StowageBay();
		bay.setGalley(galley);
		bay.setStowageBayNo("VPB2");
		bay.setUom(kg);
		bay.setWeightCapacity(10.0);
		bay.setStowageSpaceCapacity(1.0);
		bay.setStowageBlockMaxWeight(0.0);
		bay = designer.getStowageBayById(vp, designer.insertStowageBay(vp, bay).getObjectIds()[0]);

		ProductLibrary product = new ProductLibrary();
		product.setProductCode("VP-P2");
		Long productId = products().insertProductLibrary(vp, product).getObjectIds()[0];
		products().assignAircraftLayoutsToProducts(vp, new Long[] { productId }, new Long[] { layoutId });
		// The version created by assigning the layout is the one the module link and the fleet
		// view are checked against.
		ProductVrsn version = products().findByProductLibraryIdAndAircraftLayout(vp, productId, layoutId).get(0);
		Module module = new Module();
		module.setModuleCode("VP-M2");
		module.setAircraftLayout(version.getAircraftLayout());
		module.setEffDate(new Date());
		ModuleService modules = root.getBean("moduleService", ModuleService.class);
		Long moduleId = modules.insertModule(vp, module).getObjectIds()[0];
		ManageRuleService rules = root.getBean("manageRuleService", ManageRuleService.class);
		SDLRule rule = new SDLRule();
		rule.setModule(modules.findModuleById(moduleId));
		rule.setLoadingRuleSeq(5L);
		rule.setSdlLevelNo(1L);
		rule.setGalley(galley);
		rule.setStowageBay(bay);
		rule.setCondClassOfSVC(new ClassOfSvc());
		rule.getCondClassOfSVC().setId(2431101L);
		rule.setCondServiceQty(100L);
		rule.setSdlOP(rules.findOperation(vp, "ADD_STOWAGE_NOTES"));
		// The rule's in, not-in and note sets are given as empty sets rather than left unset.
		rule.setSdlInRuleSet(new HashSet<SDLInRule>());
		rule.setSdlNotInRuleSet(new HashSet<SDLNotInRule>());
		rule.setSdlNoteSet(new HashSet<SDLNote>());
		Long ruleId = rules.insertSDLStowageBayRule(vp, rule).getObjectIds()[0];
		ProductVrsn sent = products().getProductVrsn(vp, version.getId());
		ProductModule link = new ProductModule();
		link.setModule(modules.findModuleById(moduleId));
		link.setProductVrsn(sent);
		// Module sequence 3, which the fleet view is expected to return as getModuleSeq().
		link.setModuleSeq(3L);
		sent.getProductModules().add(link);
		products().updateProductVrsnWithNote(vp, sent, null, null, false);

		List<?> onLayout = Application.search(vp, ProductAircraftLayoutView.class, Filter.equal("aircraftLayoutCode", "VPT"));
		assertEquals(1, onLayout.size());
		assertEquals(productId, ((ProductAircraftLayoutView) onLayout.get(0)).getProductLibraryId());
		assertEquals(typeId, ((ProductAircraftLayoutView) onLayout.get(0)).getAircraftTypeId());
		AltProductView alternate = (AltProductView) Application.search(vp, AltProductView.class, Filter.equal("productCode", "VP-P2")).get(0);
		assertEquals(layoutId, alternate.getAircraftLayoutId());
		assertEquals(typeId, alternate.getAircraftTypeId());
		ProductAircraftFleetView loaded = (ProductAircraftFleetView) Application.search(vp, ProductAircraftFleetView.class, Filter.equal("moduleCode", "VP-M2")).get(0);
		assertEquals(ruleId, loaded.getSdlRuleId());
		assertEquals(Long.valueOf(3L), loaded.getModuleSeq());
		// Galley code, bay number, class abbreviation and service quantity are joined into one
		// string so a single assertion covers all four rule fields.
		assertEquals("VPG2 VPB2 VPY 100", loaded.getGalleyCode() + " " + loaded.getStowageBayNo() + " " + loaded.getAbbr() + " " + loaded.getCondServQty());
		assertEquals("DRAFT", loaded.getProductStatus());
		assertEquals(version.getId(), loaded.getProductVrsnId());
	}

	@Test
	public void versionHasProductAndChangeNotesOnceTheyAreSentWithIt() throws Exception {
		jdbc.update("insert into NOTE_TYPE (NOTE_TYPE_ID, VERSION_ID, CARRIER_ID, NOTE_TYPE_CODE) values (3514001, 0, 2100, 'I35NOTE')");
		Long version = productOnLayout("I35-P1");
		moduleWithThreeCups("I35-P1", products().getProductVrsn(carrier21, version));
		NoteEntity[] notes = new NoteEntity[2];
		for (int i = 0; i < 2; i++) {
			notes[i] = new NoteEntity();
			// Both notes have id -1 and note type 3514001 with version 0. Their tableDotColumn
			// names the version flag each one sets: HAS_PRODUCT_NOTES for the first,
			// HAS_CHANGE_NOTES for the second.
			notes[i].setId(-1L);
			notes[i].setTableDotColumn(i == 0 ? "PRODUCT_VRSN.HAS_PRODUCT_NOTES" : "PRODUCT_VRSN.HAS_CHANGE_NOTES");
			notes[i].setNoteType(new NoteType());
			notes[i].getNoteType().setId(3514001L);
			notes[i].getNoteType().setVersion(0L);
			notes[i].setNoteTemplate(("note " + i).getBytes());
		}
		AMFConnection amf = Application.signedIn();
		try {
			ProductVrsn sent = (ProductVrsn) amf.call("productService.getProductVrsn", carrier21, version);
			// The first note is sent as the product note and the second as the change note, with
			// the flag false. Refetching over AMF is expected to show both flags as 1.
			amf.call("productService.updateProductVrsnWithNote", carrier21, sent, notes[0], notes[1], false);
			sent = (ProductVrsn) amf.call("productService.getProductVrsn", carrier21, version);
			assertEquals("1 1", sent.getHasProductNotes() + " " + sent.getHasChangeNotes());
		} finally {
			amf.close();
		}
	}

	@Test
	public void containerInventoryOfAVersionListsEachContainerWithItsQuantityAndVersionDate() throws Exception {
		jdbc.update("insert into AIRCRAFT_LAYOUT (AIRCRAFT_LAYOUT_ID, VERSION_ID, CARRIER_ID, AIRCRAFT_LAYOUT_CODE) values (54211, 0, ?, 'B54L')", CARRIER);
		// Rows for carrier 707 written directly: a version of B54P on layout B54L, a module of it,
		// and container B54C at version 2 with quantity 3 in that module.
		jdbc.update("insert into PRODUCT_VRSN (PRODUCT_VRSN_ID, VERSION_ID, CARRIER_ID, PRODUCT_CODE, PRODUCT_VERSION_NO, AIRCRAFT_LAYOUT_ID, EFF_DATE) values (54212, 0, ?, 'B54P', 1, 54211, current_date)", CARRIER);
		jdbc.update("insert into MODULE (MODULE_ID, VERSION_ID, CARRIER_ID, PRODUCT_VRSN_ID) values (54213, 0, ?, 54212)", CARRIER);
		jdbc.update("insert into GP_PART (GP_PART_ID, VERSION_ID, CARRIER_ID, GP_PART_NO) values (54214, 0, ?, 'B54C')", CARRIER);
		jdbc.update("insert into CONTAINER_VRSN (CONTAINER_VRSN_ID, VERSION_ID, CARRIER_ID, GP_PART_ID, CONTAINER_CODE, VERSION_NO, EFF_DATE) values (54215, 0, ?, 54214, 'B54C', 2, date '2020-03-01')", CARRIER);
		jdbc.update("insert into MODULE_CONTENTS (MODULE_CONTENTS_ID, VERSION_ID, CARRIER_ID, MODULE_ID, GP_PART_ID, PART_QTY) values (54216, 0, ?, 54213, 54214, 3)", CARRIER);
		// no service reads it: the DAO runs in a transaction
		final ProductVrsnDAO versions = root.getBean("productVrsnDAO", ProductVrsnDAO.class);
		// TransactionTemplate runs the DAO call inside a transaction from the transactionManager
		// bean and returns the callback's result.
		ProductInventoryVO inventory = new TransactionTemplate(root.getBean("transactionManager", PlatformTransactionManager.class))
				.execute(new TransactionCallback<ProductInventoryVO>() {
					public ProductInventoryVO doInTransaction(TransactionStatus status) {
						return versions.findInventoryByProductVrsnId(context, 54212L).get(0);
					}
				});
		// The top node's product code is expected as the code, the version number and the layout
		// code joined by spaces.
		assertEquals("B54P 1 B54L", inventory.getProductCode());
		ProductInventoryVO container = inventory.getChildren().get(0);
		// The child node is the container: code, quantity 3, then its version number 2 followed by
		// the effective date formatted as month/day/year.
		assertEquals("B54C 3 2 03/01/2020", container.getContainerCode() + " " + container.getQtyofContainer() + " " + container.getVersionandStartDate());
	}
}
