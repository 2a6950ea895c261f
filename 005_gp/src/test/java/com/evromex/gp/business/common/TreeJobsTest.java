/*
 * Inserts aircraft types and layouts for carrier 958, plus a carrier preference that switches SDL
 * on, then checks what treeService returns as the loader tree's roots and children. The codes
 * helper turns the nodes into "type:code" strings, so a whole list, order included, can be
 * compared as one string. One test uses its own carrier 9584 with types, layouts, a workflow and a
 * product, and removes its workflow type at the end; another adds web templates for the publisher
 * tree.
 */
package com.evromex.gp.business.common;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.web.context.WebApplicationContext;

import com.evromex.gp.Application;
import com.evromex.gp.business.common.service.TreeService;
import com.evromex.gp.business.common.vo.TreeFilterVO;
import com.evromex.gp.business.loader.vo.TreeVO;
import com.evromex.gp.core.SessionContext;

/**
 * The loader's tree through treeService: the carrier's current aircraft layouts, those of an
 * aircraft type, and the fixed nodes under a layout (with the SDL nodes when the carrier includes SDL).
 */
public class TreeJobsTest {

	static WebApplicationContext root;
	static JdbcTemplate jdbc;
	static TreeService tree;
	/**
	 * Shared session for carrier 958 as user 95801; the rows in start() are keyed to that carrier.
	 */
	static SessionContext context = new SessionContext();

	@BeforeClass
	public static void start() throws Exception {
		root = Application.root();
		jdbc = root.getBean("jdbcTemplate", JdbcTemplate.class);
		tree = root.getBean("treeService", TreeService.class);
		context.setCarrierId(958L);
		context.setUserId(95801L);
		context.setUserName("trtest");
		jdbc.update("insert into AIRCRAFT_TYPE (AIRCRAFT_TYPE_ID, VERSION_ID, CARRIER_ID, AIRCRAFT_TYPE_CODE, AIRCRAFT_TYPE_NAME) values (95801, 0, 958, 'TR-320', 'A320')");
		// TR-OLD ended two days ago, and the next type belongs to carrier 959, so neither should
		// reach carrier 958's tree.
		jdbc.update("insert into AIRCRAFT_TYPE (AIRCRAFT_TYPE_ID, VERSION_ID, CARRIER_ID, AIRCRAFT_TYPE_CODE, AIRCRAFT_TYPE_NAME, END_DATE) values (95802, 0, 958, 'TR-OLD', 'Old', sysdate - 2)");
		jdbc.update("insert into AIRCRAFT_TYPE (AIRCRAFT_TYPE_ID, VERSION_ID, CARRIER_ID, AIRCRAFT_TYPE_CODE, AIRCRAFT_TYPE_NAME) values (95803, 0, 959, 'TR-OTHER', 'Other')");
		jdbc.update("insert into AIRCRAFT_LAYOUT (AIRCRAFT_LAYOUT_ID, VERSION_ID, CARRIER_ID, AIRCRAFT_TYPE_ID, AIRCRAFT_LAYOUT_CODE, VERSION_NO, EFF_DATE)"
				+ " values (95811, 0, 958, 95801, 'TR-L1', 1, sysdate - 10)");
		// Layout TR-L0 ended two days ago, while TR-L1 has no end date and took effect ten days
		// ago.
		jdbc.update("insert into AIRCRAFT_LAYOUT (AIRCRAFT_LAYOUT_ID, VERSION_ID, CARRIER_ID, AIRCRAFT_TYPE_ID, AIRCRAFT_LAYOUT_CODE, VERSION_NO, EFF_DATE, END_DATE)"
				+ " values (95812, 0, 958, 95801, 'TR-L0', 1, sysdate - 10, sysdate - 2)");
		// The value 'TRUE' turns the SDL nodes on; the first test later changes it to 'false'.
		jdbc.update("insert into CARRIER_PREFERENCE (CARRIER_PREFERENCE_ID, VERSION_ID, CARRIER_ID, CARRIER_PREF_KEY, CARRIER_PREF_VALUE) values (95821, 0, 958, 'SDLIncluded', 'TRUE')");
	}

	/**
	 * Joins each node's type and code with a colon, keeping the list order.
	 */
	static List<String> codes(List<TreeVO> nodes) {
		List<String> codes = new ArrayList<String>();
		for (TreeVO node : nodes) {
			codes.add(node.getType() + ":" + node.getCode());
		}
		return codes;
	}

	@Test
	public void loaderTreeListsLayoutsAndTheirNodes() throws Exception {
		TreeFilterVO filter = new TreeFilterVO();
		// An empty filter still drops TR-L0, which has ended, so only TR-L1 is listed.
		assertEquals("[LOADER_AIRCRAFT_LAYOUT:TR-L1]", codes(tree.getTree(context, "LOADER_AIRCRAFT_LAYOUT", filter)).toString());
		// Asks for the children of aircraft type 95801, passing its id twice and leaving the three
		// optional arguments null.
		List<TreeVO> layouts = tree.getTreeChildren(context, 95801L, 95801L, "LOADER_AIRCRAFT_TYPE", filter, null, null, null);
		assertEquals("[LOADER_AIRCRAFT_LAYOUT:TR-L1]", codes(layouts).toString());
		assertEquals(Long.valueOf(95811), layouts.get(0).getId());

		// With SDL on, a layout has four fixed children: static products first, the static SDL
		// products third, and a last node that carries the layout's own id.
		List<TreeVO> nodes = tree.getTreeChildren(context, 95811L, 95811L, "LOADER_AIRCRAFT_LAYOUT", filter, null, null, null);
		assertEquals(4, nodes.size());
		assertEquals("LOADER_STATIC_PRODUCTS", nodes.get(0).getType());
		assertEquals("LOADER_STATIC_SDL_PRODUCTS", nodes.get(2).getType());
		assertEquals(Long.valueOf(95811), nodes.get(3).getId());

		// Writing 'false' drops the count to two, so the SDL nodes go away.
		jdbc.update("update CARRIER_PREFERENCE set CARRIER_PREF_VALUE = 'false' where CARRIER_PREFERENCE_ID = 95821");
		assertEquals(2, tree.getTreeChildren(context, 95811L, 95811L, "LOADER_AIRCRAFT_LAYOUT", filter, null, null, null).size());
	}

	@Test
	public void layoutTreeIsFilteredByItsProducts() throws Exception {
		SessionContext own = new SessionContext();
		// A separate carrier keeps carrier 958's layouts out of the filtered results.
		own.setCarrierId(9584L);
		own.setUserId(95801L);
		own.setUserName("trtest");
		jdbc.update("insert into AIRCRAFT_TYPE (AIRCRAFT_TYPE_ID, VERSION_ID, CARRIER_ID, AIRCRAFT_TYPE_CODE, AIRCRAFT_TYPE_NAME) values (958401, 0, 9584, 'TRP-T1', 'T1')");
		jdbc.update("insert into AIRCRAFT_TYPE (AIRCRAFT_TYPE_ID, VERSION_ID, CARRIER_ID, AIRCRAFT_TYPE_CODE, AIRCRAFT_TYPE_NAME) values (958402, 0, 9584, 'TRP-T2', 'T2')");
		jdbc.update("insert into AIRCRAFT_LAYOUT (AIRCRAFT_LAYOUT_ID, VERSION_ID, CARRIER_ID, AIRCRAFT_TYPE_ID, AIRCRAFT_LAYOUT_CODE, VERSION_NO, EFF_DATE)"
				+ " values (958411, 0, 9584, 958401, 'TRP-L1', 1, sysdate - 10)");
		jdbc.update("insert into AIRCRAFT_LAYOUT (AIRCRAFT_LAYOUT_ID, VERSION_ID, CARRIER_ID, AIRCRAFT_TYPE_ID, AIRCRAFT_LAYOUT_CODE, VERSION_NO, EFF_DATE)"
				+ " values (958412, 0, 9584, 958402, 'TRP-L2', 1, sysdate - 10)");
		jdbc.update("insert into WORKFLOW_TYPE (WORKFLOW_TYPE_ID, VERSION_ID, CARRIER_ID, WORKFLOW_TYPE_CODE) values (958421, 0, 9584, 'PRODUCT')");
		jdbc.update("insert into WORKFLOW_STATUS_TYPE (WORKFLOW_STATUS_TYPE_ID, VERSION_ID, CARRIER_ID, WORKFLOW_TYPE_ID, WORKFLOW_STATUS_TYPE_CODE) values (958422, 0, 9584, 958421, 'APPROVED')");
		jdbc.update("insert into WORKFLOW_STATUS (WORKFLOW_STATUS_ID, VERSION_ID, CARRIER_ID, PRESENT_WORKFLOW_STATUS_TYP_ID) values (958423, 0, 9584, 958422)");
		// Only layout TRP-L1 gets a product, TRP-MEAL, whose workflow status is APPROVED; TRP-L2
		// has none.
		jdbc.update("insert into PRODUCT_VRSN (PRODUCT_VRSN_ID, VERSION_ID, CARRIER_ID, AIRCRAFT_LAYOUT_ID, PRODUCT_CODE, PRODUCT_VERSION_NO, EFF_DATE, PRODUCT_STATUS_ID)"
				+ " values (958431, 0, 9584, 958411, 'TRP-MEAL', 1, sysdate - 5, 958423)");

		TreeFilterVO byCode = new TreeFilterVO();
		byCode.setProductCode("TRP-MEAL");
		// The filter by code carries an empty module list, and only the layout holding TRP-MEAL is
		// listed.
		byCode.setModuleCodes(new ArrayList<String>());
		assertEquals("[LOADER_AIRCRAFT_LAYOUT:TRP-L1]", codes(tree.getTree(own, "LOADER_AIRCRAFT_LAYOUT", byCode)).toString());
		TreeFilterVO byStatus = new TreeFilterVO();
		// Filtering by the APPROVED status finds the same single layout.
		byStatus.setProductStatusArray(new String[] { "APPROVED" });
		assertEquals("[LOADER_AIRCRAFT_LAYOUT:TRP-L1]", codes(tree.getTree(own, "LOADER_AIRCRAFT_LAYOUT", byStatus)).toString());
		// the fleet fuel estimate (given SQL) takes the one PRODUCT workflow type of all carriers; FuelBurnJobsTest runs later
		jdbc.update("delete from WORKFLOW_TYPE where WORKFLOW_TYPE_ID = 958421");
	}

	@Test
	public void htmlTemplatesWithoutFilterAreTheCarriersOwn() throws Exception {
		jdbc.update("insert into WEB_TEMPLATE (WEB_TEMPLATE_ID, VERSION_ID, CARRIER_ID, WEB_TEMPLATE_NAME) values (95841, 0, 958, 'TR-WEB')");
		jdbc.update("insert into WEB_TEMPLATE (WEB_TEMPLATE_ID, VERSION_ID, CARRIER_ID, WEB_TEMPLATE_NAME) values (95842, 0, 959, 'TR-WEB-OTHER')");
		// A null filter still lists only carrier 958's template, never TR-WEB-OTHER of carrier
		// 959.
		assertEquals("[PUBLISHER_HTML_TEMPLATES:TR-WEB]", codes(tree.getTree(context, "PUBLISHER_HTML_TEMPLATES", null)).toString());
	}
}
