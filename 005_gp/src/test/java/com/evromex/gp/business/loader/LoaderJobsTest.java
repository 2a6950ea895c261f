package com.evromex.gp.business.loader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.Date;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.web.context.WebApplicationContext;

import com.evromex.gp.Application;
import com.evromex.gp.business.loader.exception.ProductException;
import com.evromex.gp.business.loader.service.LoaderService;
import com.evromex.gp.business.loader.service.ProductService;
import com.evromex.gp.business.loader.vo.ProductTypeAndCategoryVO;
import com.evromex.gp.business.loader.vo.TreeVO;
import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.DeleteResponse;
import com.evromex.gp.domain.AircraftLayout;
import com.evromex.gp.domain.ProductCategory;
import com.evromex.gp.domain.ProductLibrary;
import com.evromex.gp.domain.ProductType;
import com.evromex.gp.domain.ProductVrsn;
import com.evromex.gp.domain.ProductVrsnView;

/**
 * Products, their versions and the loader tree, through the started application.
 */
public class LoaderJobsTest {

	static final long CARRIER = 707L;
	static WebApplicationContext root;
	static JdbcTemplate jdbc;
	static SessionContext context = new SessionContext();

	@BeforeClass
	public static void start() throws Exception {
		root = Application.root();
		jdbc = root.getBean("jdbcTemplate", JdbcTemplate.class);
		context.setCarrierId(CARRIER);
		context.setUserId(7L);
		context.setUserName("t7");
		jdbc.update("insert into PRODUCT_TYPE (PRODUCT_TYPE_ID, VERSION_ID, CARRIER_ID, PRODUCT_TYPE_CODE, PRODUCT_TYPE_NAME) values (7001, 0, ?, 'T7PT', 'T7 type')", CARRIER);
		jdbc.update("insert into PRODUCT_CATEGORY (PRODUCT_CATEGORY_ID, VERSION_ID, CARRIER_ID, PRODUCT_CATEGORY_CODE, PRODUCT_CATEGORY_NAME) values (7002, 0, ?, 'T7PC', 'T7 category')", CARRIER);
		jdbc.update("insert into CARRIER (CARRIER_ID, AIRLINE_CODE, AIRLINE_NAME) values (?, 'T7', 'T7 Air')", CARRIER);
		jdbc.update("insert into PERSON (PRTY_ID, FIRST_NAME, LAST_NAME) values (7011, 'Test', 'Seven')");
		jdbc.update("insert into USER_PROF (USER_PROF_ID, USER_NAME, PRTY_ID) values (7012, 't7', 7011)");
		jdbc.update("insert into AIRCRAFT_FAMILY (AIRCRAFT_FAMILY_ID, VERSION_ID, CARRIER_ID, AIRCRAFT_FAMILY_CODE, AIRCRAFT_FAMILY_NAME) values (7005, 0, ?, 'T7F', 'T7 family')", CARRIER);
		jdbc.update("insert into AIRCRAFT_TYPE (AIRCRAFT_TYPE_ID, VERSION_ID, CARRIER_ID, AIRCRAFT_FAMILY_ID, AIRCRAFT_TYPE_CODE, AIRCRAFT_TYPE_NAME) values (7006, 0, ?, 7005, 'T7T', 'T7 type')", CARRIER);
		jdbc.update("insert into AIRCRAFT_LAYOUT (AIRCRAFT_LAYOUT_ID, VERSION_ID, CARRIER_ID, AIRCRAFT_TYPE_ID, AIRCRAFT_LAYOUT_CODE, AIRCRAFT_LAYOUT_NAME) values (7007, 0, ?, 7006, 'T7L', 'T7 layout')", CARRIER);
		jdbc.update("insert into WORKFLOW_TYPE (WORKFLOW_TYPE_ID, VERSION_ID, CARRIER_ID, WORKFLOW_TYPE_CODE) values (7008, 0, ?, 'PRODUCT')", CARRIER);
		jdbc.update("insert into WORKFLOW_STATUS_TYPE (WORKFLOW_STATUS_TYPE_ID, VERSION_ID, CARRIER_ID, WORKFLOW_TYPE_ID, WORKFLOW_STATUS_TYPE_CODE) values (7009, 0, ?, 7008, 'DRAFT')", CARRIER);
		jdbc.update("insert into WORKFLOW_STATUS (WORKFLOW_STATUS_ID, VERSION_ID, CARRIER_ID, PRESENT_WORKFLOW_STATUS_TYP_ID, PREV_WORKFLOW_STATUS_TYP_ID) values (7010, 0, ?, 7009, 7009)", CARRIER);
	}

	static ProductService products() {
		return root.getBean("productService", ProductService.class);
	}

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
		Long id = products().insertProductLibrary(context, newProduct("T7-P1")).getObjectIds()[0];
		ProductLibrary found = products().findProductById(context, id);
		assertEquals("T7-P1", found.getProductCode());
		assertEquals(Long.valueOf(7001L), found.getProductType().getId());

		found.setProductName("renamed");
		products().updateProductLibrary(context, found);
		assertEquals("renamed", products().findProductById(context, id).getProductName());

		found.setProductName("stale");
		try {
			products().updateProductLibrary(context, found);
			fail("a stale copy is saved");
		} catch (ProductException expected) {
		}

		assertEquals(1, products().deleteProductLibrary(context, new Long[] { id }, true).getDeletedIds().length);
		assertEquals(Long.valueOf(1L), products().findProductById(context, id).getIsDeleted());
	}

	static ProductVrsn newVersion(Long productId) {
		ProductVrsn version = new ProductVrsn();
		version.setProductLibrary(new ProductLibrary());
		version.getProductLibrary().setId(productId);
		version.setAircraftLayout(new AircraftLayout());
		version.getAircraftLayout().setId(7007L);
		version.setEffDate(new Date());
		return version;
	}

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
		jdbc.update("insert into AL_PRODUCT (AL_PRODUCT_ID, VERSION_ID, CARRIER_ID, PRODUCT_LIBRARY_ID, AIRCRAFT_LAYOUT_ID) values (7014, 0, ?, ?, 7007)", CARRIER, productId);
		DeleteResponse response = products().deleteProductVrsns(context, new Long[] { version }, true);
		assertEquals(version, response.getDeletedIds()[0]);
		for (String table : new String[] { "PRODUCT_VRSN", "AL_PRODUCT" }) {
			assertEquals(table, Integer.valueOf(1), jdbc.queryForObject("select IS_DELETED from " + table + " where PRODUCT_LIBRARY_ID = ?", Integer.class, productId));
		}
	}

	@Test
	public void buildTakesOnlyAnUnlockedVersionWithModules() throws Exception {
		Long productId = products().insertProductLibrary(context, newProduct("T7-P5")).getObjectIds()[0];
		Long version = products().insertProductVersion(context, newVersion(productId)).getObjectIds()[0];
		assertEquals("EXCEPTION_LOADER_ATLEAST_ONE_PRODUCT_MODULE_TO_BUILT", products().buildProduct(context, version).getDetailedMessage().getMessage());
		jdbc.update("update PRODUCT_VRSN set IS_LOCKED = 1 where PRODUCT_VRSN_ID = ?", version);
		assertEquals("EXCEPTION_LOADER_PRODUCT_VRSN_LOCKED", products().buildProduct(context, version).getDetailedMessage().getMessage());
		try {
			products().buildProduct(context);
			fail("nothing is built");
		} catch (ProductException expected) {
			assertEquals("PRODUCT_VRSN_BUILD_NULL", expected.getErrorCode());
		}
	}

	@Test
	public void loaderTreeOpensFromTheAircraftFamily() throws Exception {
		LoaderService loader = root.getBean("loaderService", LoaderService.class);
		List<TreeVO> families = loader.getTree(context, "7");
		assertEquals(1, families.size());
		assertEquals("T7F", families.get(0).getCode());
	}

	@Test
	public void productOnAFlightIsNotDeleted() throws Exception {
		Long carried = products().insertProductLibrary(context, newProduct("T7-P3")).getObjectIds()[0];
		Long free = products().insertProductLibrary(context, newProduct("T7-P4")).getObjectIds()[0];
		jdbc.update("insert into FLIGHT_SCHEDULE_PRODUCT (FLIGHT_SCHEDULE_PRODUCT_ID, VERSION_ID, CARRIER_ID, PRODUCT_LIBRARY_ID) values (7013, 0, ?, ?)", CARRIER, carried);
		DeleteResponse response = products().deleteProductLibrary(context, new Long[] { carried }, true);
		assertEquals(0, response.getDeletedIds().length);
		assertEquals(carried, response.getUndeletedIds()[0]);
		assertEquals(1, products().deleteProductLibrary(context, new Long[] { free }, false).getDeletedIds().length);
		assertEquals(0, jdbc.queryForObject("select count(*) from PRODUCT_LIBRARY where PRODUCT_LIBRARY_ID = ?", Integer.class, free).intValue());
	}

	@Test
	public void productTypesAndCategoriesAreListed() throws Exception {
		ProductTypeAndCategoryVO vo = products().findProdTypeAndCategory(context);
		assertTrue(vo.toString(), vo.getProductTypes().size() >= 1);
		assertTrue(vo.getProductCategories().size() >= 1);
	}
}
