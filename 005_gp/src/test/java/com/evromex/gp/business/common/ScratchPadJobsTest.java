/*
 * Checks the scratch pad service for carrier 956 against the application's root context. start
 * seeds the entity type and screen context codes, then records the id of the 'G20001' context for
 * later comparison. pad builds a pad that names only a type code, an entity id and a module id,
 * and pads counts SCRATCH_PAD rows straight from the table. The tests put pads on as two users,
 * take them off by pad id and by entity, and list one user's containers. They also check that
 * malformed inserts and deletes fail with SCRATCHPAD_INVALID_OBJECT.
 */
package com.evromex.gp.business.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.web.context.WebApplicationContext;

import com.evromex.gp.Application;
import com.evromex.gp.business.common.exception.ScratchPadException;
import com.evromex.gp.business.common.service.ScratchPadService;
import com.evromex.gp.core.InsertResponse;
import com.evromex.gp.core.SessionContext;
import com.evromex.gp.domain.ContainerScratchPad;
import com.evromex.gp.domain.EntityType;
import com.evromex.gp.domain.GenericDomainObject;
import com.evromex.gp.domain.ScratchPad;
import com.evromex.gp.domain.ScreenContext;

/**
 * The scratch pad through scratchPadService: product versions and containers are put on the user's pad (in the
 * default screen context of their type), the containers listed, and taken off again by pad id or by entity.
 */
public class ScratchPadJobsTest {

	static WebApplicationContext root;
	static JdbcTemplate jdbc;
	static ScratchPadService service;
	static SessionContext context = new SessionContext();
	/**
	 * Id of the first 'G20001' screen context, which may be an existing row rather than 95612.
	 * Pads of type 'ProductVrsn' that name no screen must be stored with it.
	 */
	static long productContextId;

	@BeforeClass
	public static void start() throws Exception {
		root = Application.root();
		jdbc = root.getBean("jdbcTemplate", JdbcTemplate.class);
		service = root.getBean("scratchPadService", ScratchPadService.class);
		context.setCarrierId(956L);
		context.setUserId(95601L);
		context.setUserName("sptest");
		// entity type and screen context codes are looked up without a carrier: insert them once per run
		jdbc.update("insert into ENTITY_TYPE (ENTITY_TYPE_ID, VERSION_ID, ENTITY_TYPE_CODE) select 95611, 0, 'ProductVrsn' from DUAL"
				+ " where not exists (select 1 from ENTITY_TYPE where ENTITY_TYPE_CODE = 'ProductVrsn')");
		jdbc.update("insert into SCREEN_CONTEXT (SCREEN_CONTEXT_ID, VERSION_ID, CODE) select 95612, 0, 'G20001' from DUAL"
				+ " where not exists (select 1 from SCREEN_CONTEXT where CODE = 'G20001')");
		// A second screen context, used when a pad names its own screen instead of the default.
		jdbc.update("insert into SCREEN_CONTEXT (SCREEN_CONTEXT_ID, VERSION_ID, CODE) values (95613, 0, 'SP-LOADER')");
		// min picks a single id even if the code occurs more than once.
		productContextId = jdbc.queryForObject("select min(SCREEN_CONTEXT_ID) from SCREEN_CONTEXT where CODE = 'G20001'", Long.class);
	}

	/**
	 * Sets only the entity type code, not its id, so the service must resolve the code. Module id
	 * 7 is set, yet the stored MODULE_ID is null, as the row check shows.
	 */
	static ScratchPad pad(String entityTypeCode, long entityId) {
		ScratchPad pad = new ScratchPad();
		EntityType type = new EntityType();
		type.setEntityTypeCode(entityTypeCode);
		pad.setEntityType(type);
		pad.setEntityId(entityId);
		pad.setModuleId(7L);
		return pad;
	}

	static int pads(long entityId) {
		return jdbc.queryForObject("select count(*) from SCRATCH_PAD where ENTITY_ID = ?", Integer.class, entityId);
	}

	@Test
	public void productVersionsArePutOnAndTakenOffThePad() throws Exception {
		// Both pads name 'ProductVrsn' and no screen, so both take the default context.
		InsertResponse inserted = service.insertIntoScratchPad(context, new ScratchPad[] { pad("ProductVrsn", 95621), pad("ProductVrsn", 95622) });
		assertEquals(2, inserted.getObjectIds().length);
		assertNotNull(inserted.getDetailedMessage());
		// Map values follow the select column order. Carrier, user and user name come from the
		// session, the context is the default one, and MODULE_ID is null, for example [956, 95601,
		// sptest, 95612, null] on a fresh database.
		Map<String, Object> row = jdbc.queryForMap("select CARRIER_ID, USER_ID, CREATED_BY_USER_NAME, ENTITY_CONTEXT_CREATED_ID, MODULE_ID from SCRATCH_PAD"
				+ " where SCRATCH_PAD_ID = ?", inserted.getObjectIds()[0]);
		assertEquals("[956, 95601, sptest, " + productContextId + ", null]", row.values().toString());

		// Deleting by pad id with the type code removes only the second pad, the one for entity
		// 95622.
		service.deleteFromScratchPad(context, new Long[] { inserted.getObjectIds()[1] }, "ProductVrsn");
		assertEquals(0, pads(95622));

		// taken off by entity: only the caller's own pad goes
		ScratchPad others = pad("ProductVrsn", 95621);
		// A second user on the same carrier pads the same entity, which gives two rows for 95621.
		SessionContext other = new SessionContext();
		other.setCarrierId(956L);
		other.setUserId(95602L);
		other.setUserName("spother");
		service.insertIntoScratchPad(other, new ScratchPad[] { others });
		assertEquals(2, pads(95621));
		EntityType productVrsn = new EntityType();
		productVrsn.setEntityTypeCode("ProductVrsn");
		// Deleting by entity id, type and user 95601 removes one row, the caller's; the other
		// user's row stays, as the USER_ID check shows.
		assertEquals(1, service.deleteFromScratchPad(context, new Long[] { 95621L }, productVrsn, 95601L).getDeletedIds().length);
		assertEquals(Long.valueOf(95602), jdbc.queryForObject("select USER_ID from SCRATCH_PAD where ENTITY_ID = 95621", Long.class));
		// With nothing left to delete, the call returns null rather than an empty response.
		assertNull(service.deleteFromScratchPad(context, new Long[] { 95621L }, productVrsn, 95601L));
	}

	@Test
	public void theUsersContainerPadIsListed() throws Exception {
		// The container type and its screen code are seeded only when absent, with fixed ids.
		jdbc.update("insert into ENTITY_TYPE (ENTITY_TYPE_ID, VERSION_ID, ENTITY_TYPE_CODE) select 2441001, 0, 'ContainerVrsn' from DUAL"
				+ " where not exists (select 1 from ENTITY_TYPE where ENTITY_TYPE_CODE = 'ContainerVrsn')");
		jdbc.update("insert into SCREEN_CONTEXT (SCREEN_CONTEXT_ID, VERSION_ID, CODE) select 2441002, 0, 'G5001' from DUAL"
				+ " where not exists (select 1 from SCREEN_CONTEXT where CODE = 'G5001')");
		Long[] mine = service.insertIntoScratchPad(context, new ScratchPad[] { pad("ContainerVrsn", 2441011), pad("ContainerVrsn", 2441012) }).getObjectIds();
		SessionContext other = new SessionContext();
		other.setCarrierId(956L);
		other.setUserId(95602L);
		// This pad belongs to the other user and must not appear in the caller's listing.
		service.insertIntoScratchPad(other, new ScratchPad[] { pad("ContainerVrsn", 2441013) });
		service.deleteFromScratchPad(context, new Long[] { mine[1] }, "ContainerVrsn");
		// An empty pad as filter lists the session user's container pads. 2441012 was removed and
		// 2441013 belongs to the other user, which leaves 2441011 with the pad id from its insert.
		List<GenericDomainObject> contents = service.findScratchPadContents(context, new ScratchPad());
		assertEquals(1, contents.size());
		assertEquals(Long.valueOf(2441011), ((ContainerScratchPad) contents.get(0)).getContainerVrsnId());
		assertEquals(mine[0], ((ContainerScratchPad) contents.get(0)).getScratchPadId());
		try {
			// A null filter is refused with ScratchPadException.
			service.findScratchPadContents(context, null);
			fail("no pad");
		} catch (ScratchPadException expected) {
		}
	}

	@Test
	public void padsWithoutTypeContextOrOwnerAreRefused() throws Exception {
		// An empty array is refused just like an unknown type; each case must throw
		// ScratchPadException with code SCRATCHPAD_INVALID_OBJECT.
		assertRefused(new ScratchPad[0]);
		assertRefused(new ScratchPad[] { pad("SpNoSuchType", 95651) });
		ScratchPad unknownContext = pad("ProductVrsn", 95652);
		ScreenContext screen = new ScreenContext();
		screen.setCode("SP-NO-SUCH-SCREEN");
		// A screen code with no row makes the insert fail, and no row is written for 95652.
		unknownContext.setEntityContextCreated(screen);
		assertRefused(new ScratchPad[] { unknownContext });
		assertEquals(0, pads(95652));

		// a pad made on another screen keeps that screen
		screen.setCode("SP-LOADER");
		// Naming the existing 'SP-LOADER' screen makes the same pad valid, and its row stores that
		// screen's id 95613 instead of the default.
		Long id = service.insertIntoScratchPad(context, new ScratchPad[] { unknownContext }).getObjectIds()[0];
		assertEquals(Long.valueOf(95613), jdbc.queryForObject("select ENTITY_CONTEXT_CREATED_ID from SCRATCH_PAD where SCRATCH_PAD_ID = ?", Long.class, id));

		EntityType productVrsn = new EntityType();
		productVrsn.setEntityTypeCode("ProductVrsn");
		// Four bad deletes: no ids, no entity type, no user id, and user id 0. Each must fail with
		// SCRATCHPAD_INVALID_OBJECT.
		for (Object[] call : new Object[][] { { new Long[0], productVrsn, 95601L }, { new Long[] { 95652L }, null, 95601L },
				{ new Long[] { 95652L }, productVrsn, null }, { new Long[] { 95652L }, productVrsn, 0L } }) {
			try {
				service.deleteFromScratchPad(context, (Long[]) call[0], (EntityType) call[1], (Long) call[2]);
				fail(Arrays.toString(call));
			} catch (ScratchPadException expected) {
				assertEquals("SCRATCHPAD_INVALID_OBJECT", expected.getErrorCode());
			}
		}
		// The pad inserted above survives all four refused deletes.
		assertEquals(1, pads(95652));
	}

	/**
	 * Fails the test if the insert succeeds, printing the array so the failing case is named.
	 */
	static void assertRefused(ScratchPad[] pads) throws Exception {
		try {
			service.insertIntoScratchPad(context, pads);
			fail(Arrays.toString(pads));
		} catch (ScratchPadException expected) {
			assertEquals("SCRATCHPAD_INVALID_OBJECT", expected.getErrorCode());
		}
	}
}
