/*
 * Checks, against a live Spring context and database, how the designer service creates aircraft
 * layouts, adds versions, copies layouts in two ways, handles tail numbers and keeps or removes
 * families and types. start runs once, fills the shared session context and inserts the unit,
 * galley type and carrier preference rows that galleyWithBay refers to by fixed id. The helpers
 * chain together: family feeds type, type feeds layout, and galleyWithBay puts one galley holding
 * one bay on a layout. Counting bays on a version or copy therefore shows whether the galleys were
 * carried over, and results are checked both through the service's finders and through direct SQL.
 */
package com.evromex.gp.business.designer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;

import org.hibernate.Hibernate;
import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.web.context.WebApplicationContext;

import com.evromex.gp.Application;
import com.evromex.gp.business.designer.exception.DesignerException;
import com.evromex.gp.business.designer.service.DesignerService;
import com.evromex.gp.business.designer.vo.AircraftLayoutVO;
import com.evromex.gp.core.DeleteResponse;
import com.evromex.gp.core.SessionContext;
import com.evromex.gp.domain.AircraftFamily;
import com.evromex.gp.domain.AircraftLayout;
import com.evromex.gp.domain.AircraftTailRegistration;
import com.evromex.gp.domain.AircraftType;
import com.evromex.gp.domain.DrawingImage;
import com.evromex.gp.domain.Galley;
import com.evromex.gp.domain.GalleyType;
import com.evromex.gp.domain.StowageBay;
import com.evromex.model.UnitOfMeasure;

/**
 * Aircraft layouts, their versions, copies and tail numbers, and the upkeep of families and types,
 * through designerService for carrier 661.
 */
public class LayoutJobsTest {

	static WebApplicationContext root;
	static JdbcTemplate jdbc;
	static DesignerService designer;
	/**
	 * Shared by all tests and helpers; another carrier is tried only through a separate context.
	 */
	static SessionContext context = new SessionContext();

	@BeforeClass
	public static void start() throws Exception {
		root = Application.root();
		jdbc = root.getBean("jdbcTemplate", JdbcTemplate.class);
		designer = root.getBean("designerService", DesignerService.class);
		context.setCarrierId(661L);
		context.setUserId(6L);
		context.setUserName("t6b");
		jdbc.update("insert into UOM (UOM_ID, ABBR, NAME) values (190101, 'KG', 'Kilogram')");
		jdbc.update("insert into GALLEY_TYPE (GALLEY_TYPE_ID, VERSION_ID, CARRIER_ID, GALLEY_TYPE_CODE) values (190102, 0, 661, 'T19GT')");
		jdbc.update("insert into CARRIER_PREFERENCE (CARRIER_PREFERENCE_ID, VERSION_ID, CARRIER_ID, CARRIER_PREF_KEY, CARRIER_PREF_VALUE) values (190103, 0, 661, 'DISPLAY_CX_SPECIFIC_DATA', 'false')");
	}

	static Long family(String code) throws Exception {
		AircraftFamily family = new AircraftFamily();
		family.setAircraftFamilyCode(code);
		family.setAircraftFamilyName("family " + code);
		return designer.insertAircraftFamily(context, family).getObjectIds()[0];
	}

	/**
	 * Inserts a type under the given family. The first test's count of two layouts shows that a
	 * new type arrives with a layout of its own, which other tests use directly as the source
	 * layout.
	 */
	static Long type(String code, Long familyId) throws Exception {
		AircraftType type = new AircraftType();
		type.setAircraftTypeCode(code);
		type.setAircraftTypeName("type " + code);
		return designer.insertAircraftType(context, type, familyId).getObjectIds()[0];
	}

	/** A new layout as the client builds it from the type's base layout. */
	static Long layout(Long typeId, String code, String tailNumber) throws Exception {
		// Starts from the details the service returns for the type, so the new layout takes over
		// the fields of that layout; only the code and name are replaced, and the galley set is
		// swapped for an empty one.
		AircraftLayout layout = designer.findAircraftLayoutDetails(context, typeId).getAircraftLayout();
		layout.setAircraftLayoutCode(code);
		layout.setAircraftLayoutName("layout " + code);
		layout.setGalleies(new HashSet<Galley>());
		AircraftTailRegistration tail = new AircraftTailRegistration();
		tail.setTailNumber(tailNumber);
		// One tail registration goes in with the layout; the tests later look it up by number
		// through checkIfTailNoExists.
		layout.getAircraftTailRegistrations().add(tail);
		return designer.insertAircraftLayout(context, layout, typeId).getObjectIds()[0];
	}

	/** A galley with one stowage bay on the layout. */
	static Long galleyWithBay(Long layoutId, String code) throws Exception {
		// The unit and galley type ids match the rows from start, and the galley and its bay share
		// the same unit object.
		UnitOfMeasure kg = new UnitOfMeasure();
		kg.setId(190101L);
		kg.setAbbreviation("KG");
		Galley galley = new Galley();
		galley.setGalleyCode(code);
		galley.setGalleyName("galley " + code);
		galley.setGalleyType(new GalleyType());
		galley.getGalleyType().setId(190102L);
		galley.setUom(kg);
		galley.setMaxGalleyWeight(100.0);
		Long galleyId = designer.insertGalley(context, galley, layoutId).getObjectIds()[0];
		// The bay refers to the galley through a new object that carries only the inserted id; the
		// bay insert's answer is not used, and only the galley id is returned.
		StowageBay bay = new StowageBay();
		bay.setGalley(new Galley());
		bay.getGalley().setId(galleyId);
		bay.setStowageBayNo("1");
		bay.setUom(kg);
		bay.setWeightCapacity(10.0);
		bay.setStowageSpaceCapacity(1.0);
		bay.setStowageBlockMaxWeight(0.0);
		designer.insertStowageBay(context, bay);
		return galleyId;
	}

	/**
	 * Counts bays on a layout by joining through its galleys, with no soft-delete filter; one call
	 * to galleyWithBay on a layout gives 1.
	 */
	static int bays(Long layoutId) {
		return count("select count(*) from STOWAGE_BAY b join GALLEY g on g.GALLEY_ID = b.GALLEY_ID where g.AIRCRAFT_LAYOUT_ID = ?", layoutId);
	}

	static int count(String sql, Object... args) {
		return jdbc.queryForObject(sql, Integer.class, args);
	}

	@Test
	public void layoutIsAddedVersionedUpdatedAndDeleted() throws Exception {
		Long typeId = type("T6BT1", family("T6BF1"));
		Long id = layout(typeId, "T6BL1", "T6B-TAIL1");
		galleyWithBay(id, "T19G1");
		// Two layouts: the one the type came with and the one just added.
		assertEquals(2, designer.findAircraftLayoutsByAircraftType(context, typeId).size());
		// The added layout is not the base layout; its flag reads 0.
		assertEquals(Long.valueOf(0), designer.findAircraftLayout(context, id).getIsBaseLayout());
		assertEquals("T6B-TAIL1", designer.checkIfTailNoExists(context, "T6B-TAIL1").getTailNumber());

		// The details for a new version of T6BL1 come back already numbered 2.0.
		AircraftLayoutVO next = designer.findAircraftDetailsForAddVrsn(context, typeId, id, "T6BL1");
		assertEquals(Double.valueOf(2.0), next.getAircraftLayout().getVersionNo());
		// The galley set is emptied here too, yet the asserts below find the galley and its bay on
		// the version, so the version insert takes galleys from the layout id it is given.
		next.getAircraftLayout().setGalleies(new HashSet<Galley>());
		Long versionId = designer.insertAircraftLayoutVersion(context, next.getAircraftLayout(), id, typeId).getObjectIds()[0];
		// The latest layout by code is the new version, so a version keeps the code of the layout
		// it derives from.
		AircraftLayout latest = designer.findLatestAircraftLayoutByCode(context, typeId, "T6BL1");
		assertEquals(versionId, latest.getId());
		assertEquals(Double.valueOf(2.0), latest.getVersionNo());
		// The tail registration is carried to the version: one row on the version's id.
		assertEquals(1, count("select count(*) from AIRCRAFT_TAIL_REGISTRATION where AIRCRAFT_LAYOUT_ID = ?", versionId));
		assertEquals("the version has the galley and its bay", 1, bays(versionId));

		AircraftLayout edited = designer.findAircraftLayoutDetailsForEdit(context, versionId).getAircraftLayout();
		// a reply carries the links and the zones that the update takes back
		assertTrue(Hibernate.isInitialized(edited.getAircraftType()) && Hibernate.isInitialized(edited.getAircraftLayoutZones()));
		edited.setAircraftLayoutName("renamed");
		designer.updateAircraftLayout(context, edited);
		assertEquals("renamed", designer.findAircraftLayout(context, versionId).getAircraftLayoutName());

		// The first layout is removed from the table outright, even though a version was made from
		// it.
		designer.deleteAircraftLayout(context, id);
		assertEquals(0, count("select count(*) from AIRCRAFT_LAYOUT where AIRCRAFT_LAYOUT_ID = ?", id));
		try {
			// A null layout is rejected with a DesignerException and an error code; any other
			// failure would fail the test.
			designer.insertAircraftLayout(context, null, typeId);
			fail("an empty layout is inserted");
		} catch (DesignerException expected) {
			assertEquals("AIRCRAFT_LAYOUT_INVALID_OBJECT", expected.getErrorCode());
		}
	}

	@Test
	public void layoutIsCopiedUnderANewCode() throws Exception {
		Long typeId = type("T6BT2", family("T6BF2"));
		Long id = layout(typeId, "T6BL2", "T6B-TAIL2");
		Long galleyId = galleyWithBay(id, "T19G2");
		// The copy details start at version 1.0, and the code, name, version option and galley
		// list are then filled in as the client would.
		AircraftLayoutVO copy = designer.findCopyAircraftDetails(context, typeId, id);
		assertEquals(Double.valueOf(1.0), copy.getAircraftLayout().getVersionNo());
		copy.setCode("T6BL2C");
		copy.setName("copy");
		copy.setAddVrsnOpt(0L);
		// Only the galleys given in this list are expected in the copy; the bays count below
		// confirms the one bay came with its galley.
		copy.setGalleyList(new ArrayList<Galley>(Arrays.asList(designer.findGalley(context, galleyId))));
		Long copyId = designer.copyAircraftLayout(context, copy).getObjectIds()[0];
		AircraftLayout copied = designer.findAircraftLayout(context, copyId);
		assertEquals("T6BL2C", copied.getAircraftLayoutCode());
		assertEquals(typeId, copied.getAircraftType().getId());
		// Three layouts now share the type: its own, T6BL2 and the copy.
		assertEquals(3, designer.findAircraftLayoutsByAircraftType(context, typeId).size());
		assertEquals("the copy has the galley and its bay", 1, bays(copyId));
	}

	@Test
	public void layoutIsCopiedOverJdbc() throws Exception {
		Long typeId = type("T19T5", family("T19F5"));
		Long id = layout(typeId, "T19L5", "T19-TAIL5");
		Long galleyId = galleyWithBay(id, "T19G5");
		// A drawing is stored against the source galley under entity type DESIGNER_GALLEY, so the
		// copy can be checked for carrying it.
		DrawingImage drawing = new DrawingImage();
		drawing.setEntityType("DESIGNER_GALLEY");
		drawing.setEntityId(galleyId);
		drawing.setDrawingSvg("<svg xmlns=\"http://www.w3.org/2000/svg\" width=\"10\" height=\"10\"/>".getBytes());
		designer.insertDrawingImage(context, drawing);
		AircraftLayoutVO copy = designer.findCopyAircraftDetails(context, typeId, id);
		// Here the code is set on the layout inside the VO rather than through setCode, and no
		// name is given.
		copy.getAircraftLayout().setAircraftLayoutCode("T19L5C");
		copy.setAddVrsnOpt(0L);
		copy.setGalleyList(new ArrayList<Galley>(Arrays.asList(designer.findGalley(context, galleyId))));
		// This copy path is checked only for a message and not read for ids, so the new layout is
		// found afterwards as the latest one with the new code.
		assertNotNull(designer.copyAircraftLayoutUsingJDBC(context, copy).getDetailedMessage());
		Long copyId = designer.findLatestAircraftLayoutByCode(context, typeId, "T19L5C").getId();
		assertEquals(1, bays(copyId));
		// The join matches the drawing to a galley of the copy, so the drawing must have been
		// copied with the new galley's id, not left on the source galley.
		assertEquals("the copy's galley has the drawing", 1, count("select count(*) from DRAWING_IMAGE d join GALLEY g on g.GALLEY_ID = d.ENTITY_ID"
				+ " where g.AIRCRAFT_LAYOUT_ID = ? and d.ENTITY_TYPE = 'DESIGNER_GALLEY'", copyId));
	}

	@Test
	public void copiesKeepTheBaysFillFlags() throws Exception {
		Long typeId = type("T19T6", family("T19F6"));
		// The layout the type came with is the source here; no extra layout is added.
		Long id = designer.findAircraftLayoutsByAircraftType(context, typeId).get(0).getId();
		Long galleyId = galleyWithBay(id, "T19G6");
		// The two fill flags are set by SQL because neither helper sets them; the loop below
		// expects FILL_STOWAGE_BLOCK 1 and FILL_SPLIT_BAY 0 on every copy.
		jdbc.update("update STOWAGE_BAY set FILL_STOWAGE_BLOCK = 1, FILL_SPLIT_BAY = 0 where GALLEY_ID = ?", galleyId);
		AircraftLayoutVO copy = designer.findCopyAircraftDetails(context, typeId, id);
		copy.setCode("T19L6C");
		copy.setName("copy");
		copy.setAddVrsnOpt(0L);
		copy.setGalleyList(new ArrayList<Galley>(Arrays.asList(designer.findGalley(context, galleyId))));
		Long copyId = designer.copyAircraftLayout(context, copy).getObjectIds()[0];
		AircraftLayoutVO next = designer.findAircraftDetailsForAddVrsn(context, typeId, id, "T19T6");
		next.getAircraftLayout().setGalleies(new HashSet<Galley>());
		Long versionId = designer.insertAircraftLayoutVersion(context, next.getAircraftLayout(), id, typeId).getObjectIds()[0];
		AircraftLayout other = designer.findAircraftLayoutDetails(context, typeId).getAircraftLayout();
		other.setAircraftLayoutCode("T19L6N");
		other.setAircraftLayoutName("layout T19L6N");
		// Unlike the layout helper, which empties the galley set, this insert is given the source
		// galley, so its bay is expected on the new layout.
		other.setGalleies(new HashSet<Galley>(Arrays.asList(designer.findGalley(context, galleyId))));
		Long otherId = designer.insertAircraftLayout(context, other, typeId).getObjectIds()[0];
		// For the copy, the version and the plain insert alike, exactly one bay with both flag
		// values must be found on the new layout.
		for (Long layoutId : new Long[] { copyId, versionId, otherId }) {
			assertEquals("the bay keeps its fill-stowage-block flag", 1, count("select count(*) from STOWAGE_BAY b join GALLEY g on g.GALLEY_ID = b.GALLEY_ID"
					+ " where g.AIRCRAFT_LAYOUT_ID = ? and b.FILL_STOWAGE_BLOCK = 1 and b.FILL_SPLIT_BAY = 0", layoutId));
		}
	}

	@Test
	public void usedTailNumberIsFoundAndDeleted() throws Exception {
		Long typeId = type("T6BT3", family("T6BF3"));
		layout(typeId, "T6BL3", "T6B-TAIL3");
		AircraftTailRegistration tail = designer.checkIfTailNoExists(context, "T6B-TAIL3");
		assertNotNull(tail);
		// A context for carrier 662 with nothing else set finds nothing under the same tail
		// number.
		SessionContext other = new SessionContext();
		other.setCarrierId(662L);
		assertNull("tail numbers are kept per carrier", designer.checkIfTailNoExists(other, "T6B-TAIL3"));
		// The delete takes the registration object found above; afterwards the lookup returns
		// null.
		designer.deleteUsedACTailNumber(context, tail);
		assertNull(designer.checkIfTailNoExists(context, "T6B-TAIL3"));
	}

	@Test
	public void familyAndTypeAreUpdatedAndDeleted() throws Exception {
		Long familyId = family("T6BF4");
		Long typeId = type("T6BT4", familyId);
		AircraftFamily family = designer.findAircraftFamily(context, familyId);
		family.setAircraftFamilyName("renamed family");
		designer.updateAircraftFamily(context, family);
		assertEquals("renamed family", designer.findAircraftFamily(context, familyId).getAircraftFamilyName());

		AircraftType type = designer.findAircraftType(context, typeId);
		type.setAircraftTypeName("renamed type");
		designer.updateAircraftType(context, type);
		assertEquals("renamed type", designer.findAircraftType(context, typeId).getAircraftTypeName());
		try {
			// A null family update fails with an error code rather than passing through.
			designer.updateAircraftFamily(context, null);
			fail("an empty family is updated");
		} catch (DesignerException expected) {
			assertEquals("AIRCRAFTFAMILY_INVALID_OBJECT", expected.getErrorCode());
		}

		// A galley with a bay on the type's own layout makes the type undeletable: the response
		// carries a refusal message and names the type among the undeleted ids instead of
		// throwing.
		Long base = designer.findAircraftLayoutsByAircraftType(context, typeId).get(0).getId();
		galleyWithBay(base, "NFG4");
		DeleteResponse refused = designer.deleteAircraftType(context, typeId);
		assertEquals("EXCEPTION_DESIGNER_AIRCRAFTTYPE_DELETE_NOTPOSSIBLE", refused.getDetailedMessage().getMessage());
		assertEquals(typeId, refused.getUndeletedIds()[0]);
		assertEquals("the type keeps its layout, galley and bay", 1, bays(base));
		// Once its layout is gone, the type and then the family can be deleted; the checks accept
		// rows that stay flagged as deleted.
		designer.deleteAircraftLayout(context, base);
		designer.deleteAircraftType(context, typeId);
		assertEquals(0, count("select count(*) from AIRCRAFT_TYPE where AIRCRAFT_TYPE_ID = ? and (IS_DELETED is null or IS_DELETED = 0)", typeId));
		designer.deleteAircraftFamily(context, familyId);
		assertEquals(0, count("select count(*) from AIRCRAFT_FAMILY where AIRCRAFT_FAMILY_ID = ? and (IS_DELETED is null or IS_DELETED = 0)", familyId));
	}
}
