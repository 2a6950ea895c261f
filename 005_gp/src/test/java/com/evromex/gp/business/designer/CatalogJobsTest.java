/*
 * Integration tests that drive the notes library, image library and parts catalogue services
 * against a shared database, some directly through Spring beans and some as a signed-in AMF
 * client. start() runs once and seeds the type rows carrier 61 needs, taking ids from
 * HIBERNATE_SEQUENCE through insert(). Builder helpers make unsaved domain objects, and withId
 * turns ids into references the services accept. Tests that need more isolation create their own
 * carrier rows with fixed ids and their own SessionContext. Each test checks the service results
 * and then the tables themselves through jdbc.
 */
package com.evromex.gp.business.designer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.List;

import javax.imageio.ImageIO;

import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.web.context.WebApplicationContext;

import flex.messaging.io.amf.client.AMFConnection;

import com.evromex.gp.Application;
import com.evromex.gp.business.imagelibrary.service.ImageLibraryService;
import com.evromex.gp.business.noteslibrary.exception.NotesLibraryException;
import com.evromex.gp.business.noteslibrary.service.NotesLibraryService;
import com.evromex.gp.business.noteslibrary.vo.NoteDictionaryDetailVO;
import com.evromex.gp.core.DeleteResponse;
import com.evromex.gp.core.InsertResponse;
import com.evromex.gp.core.SessionContext;
import com.evromex.gp.business.partscatalogue.exception.PartsCatalogException;
import com.evromex.gp.business.partscatalogue.service.PartsCatalogService;
import com.evromex.gp.business.partscatalogue.vo.PartDetailsVO;
import com.evromex.gp.business.sdl.service.ManageRuleService;
import com.evromex.gp.domain.EntityType;
import com.evromex.gp.domain.Filter;
import com.evromex.gp.domain.GPPart;
import com.evromex.gp.domain.GPPartView;
import com.evromex.gp.domain.Module;
import com.evromex.gp.domain.NoteEntityToken;
import com.evromex.gp.domain.NoteLibraryGalleyUsageView;
import com.evromex.gp.domain.NoteLibraryStowageUsageView;
import com.evromex.gp.domain.PartUsageContainerView;
import com.evromex.gp.domain.PartUsageFltSchdView;
import com.evromex.gp.domain.PartUsageModuleView;
import com.evromex.gp.domain.PartUsageProductView;
import com.evromex.gp.domain.PartUsageSDLView;
import com.evromex.gp.domain.SDLInRule;
import com.evromex.gp.domain.SDLNotInRule;
import com.evromex.gp.domain.SDLNote;
import com.evromex.gp.domain.SDLRule;
import com.evromex.gp.domain.PartClassOfSvc;
import com.evromex.gp.domain.PartVrsn;
import com.evromex.gp.domain.PartVrsnView;
import com.evromex.gp.domain.ImageData;
import com.evromex.gp.domain.ImageLibrary;
import com.evromex.gp.domain.ImageType;
import com.evromex.gp.domain.ImageUsage;
import com.evromex.gp.domain.NoteDictionary;
import com.evromex.gp.domain.NoteEntity;
import com.evromex.gp.domain.NoteType;
import com.evromex.model.masterdata.ClassOfSvc;

/**
 * The notes library and the image library through their services, for carrier 61.
 */
public class CatalogJobsTest {

	/**
	 * Spring context set once in start(); every test fetches its service beans from it by name.
	 */
	static WebApplicationContext root;
	/**
	 * Used both to seed rows the services expect to find and to check what the services wrote,
	 * bypassing them.
	 */
	static JdbcTemplate jdbc;
	/**
	 * Session for carrier 61, user 6, passed to the carrier-61 tests; the other tests build their
	 * own SessionContext for a different carrier.
	 */
	static SessionContext context = new SessionContext();
	/**
	 * Ids of the T6NOTE, T6IMG and T6ENTITY rows seeded in start(); helpers and tests use them as
	 * references through withId.
	 */
	static long noteTypeId, imageTypeId, entityTypeId;

	/**
	 * Runs once before all tests, so the seeded rows exist for every test whatever order they run
	 * in.
	 */
	@BeforeClass
	public static void start() throws Exception {
		root = Application.root();
		jdbc = root.getBean("jdbcTemplate", JdbcTemplate.class);
		context.setCarrierId(61L);
		context.setUserId(6L);
		context.setUserName("t6");
		noteTypeId = insert("insert into NOTE_TYPE (NOTE_TYPE_ID, VERSION_ID, CARRIER_ID, NOTE_TYPE_CODE, NOTE_TYPE_NAME) values (?, 0, 61, 'T6NOTE', 'T6 notes')");
		imageTypeId = insert("insert into IMAGE_TYPE (IMAGE_TYPE_ID, VERSION_ID, CARRIER_ID, IMAGE_TYPE_CODE, IMAGE_TYPE_NAME) values (?, 0, 61, 'T6IMG', 'T6 images')");
		// The PARTVRSNNOTE type's id is not kept, so it can only be found by its code.
		insert("insert into NOTE_TYPE (NOTE_TYPE_ID, VERSION_ID, CARRIER_ID, NOTE_TYPE_CODE) values (?, 0, 61, 'PARTVRSNNOTE')");
		insert("insert into CONTAINER_TYPE (CONTAINER_TYPE_ID, VERSION_ID, CARRIER_ID, CONTAINER_TYPE_CODE) values (?, 0, 61, 'ITEM')");
		// The one-row (values(0)) source lets the NOT EXISTS guard turn the insert into a no-op
		// when a PART type already exists for any carrier; a sequence value is still drawn and
		// returned, but it is ignored here.
		insert("insert into GP_PART_TYPE (GP_PART_TYPE_ID, VERSION_ID, CARRIER_ID, PART_TYPE_CODE) select ?, 0, 61, 'PART' from (values(0))"
				+ " where not exists (select 1 from GP_PART_TYPE where PART_TYPE_CODE = 'PART')"); // part types are found by code alone
		entityTypeId = insert("insert into ENTITY_TYPE (ENTITY_TYPE_ID, VERSION_ID, CARRIER_ID, ENTITY_TYPE_CODE) values (?, 0, 61, 'T6ENTITY')");
	}

	/**
	 * Draws the next value from the same sequence the application uses and binds it as the
	 * statement's only parameter, so every SQL passed in must have exactly one placeholder, and it
	 * must be the primary key.
	 */
	static long insert(String sql) {
		long id = jdbc.queryForObject("select HIBERNATE_SEQUENCE.nextval from (values(0))", Long.class);
		jdbc.update(sql, id);
		return id;
	}

	/**
	 * Sets the id and version 0 (the VERSION_ID the seeded rows carry) so the object stands for an
	 * existing row; returns the same instance so it can be used inline.
	 */
	static <T extends com.evromex.gp.domain.GenericDomainObject> T withId(T object, long id) {
		object.setId(id);
		object.setVersion(0L);
		return object;
	}

	/**
	 * Unsaved dictionary entry; the name is derived from the code, e.g. "T6-D1" gives "name
	 * T6-D1", and the type is a reference to T6NOTE.
	 */
	static NoteDictionary dictionary(String code) {
		NoteDictionary dictionary = new NoteDictionary();
		dictionary.setNoteDictionaryCode(code);
		dictionary.setNoteDictionaryName("name " + code);
		dictionary.setNoteType(withId(new NoteType(), noteTypeId));
		return dictionary;
	}

	@Test
	public void notesDictionaryIsInsertedFoundUpdatedCopiedAndDeleted() throws Exception {
		NotesLibraryService notes = root.getBean("notesLibraryService", NotesLibraryService.class);
		// The insert response carries the new row's id as its first object id.
		Long id = notes.insertNotesDictionary(context, dictionary("T6-D1")).getObjectIds()[0];

		NoteDictionaryDetailVO detail = notes.findNoteDictionaryDetailVO(context, id);
		assertEquals("T6-D1", detail.getNoteDictionary().getNoteDictionaryCode());
		// Two note types are expected, matching the two start() seeds for carrier 61: T6NOTE and
		// PARTVRSNNOTE.
		assertEquals(2, detail.getNoteTypeList().size());

		// The update is sent as a fresh object holding only the existing id and new values, not
		// the fetched entity.
		NoteDictionary changed = dictionary("T6-D2");
		changed.setId(id);
		notes.updateNotesDictionary(context, changed);
		// This type carries only a code and no id, so the lookup resolves the type by its code.
		NoteType type = new NoteType();
		type.setNoteTypeCode("T6NOTE");
		assertEquals(id, notes.findNoteDictionary(context, "T6-D2", type).getId());

		// The copy is a new unsaved entry (T6-D3) and gets a new id, distinct from id.
		Long copyId = notes.copyNotesDictionary(context, dictionary("T6-D3")).getObjectIds()[0];
		// The asserts expect the rows in the order the codes are given: T6-D3 first, so index 0 is
		// the copy and index 1 the renamed original.
		List<NoteDictionary> found = notes.findNoteDictionaries(context, new String[] { "T6-D3", "T6-D2" }, noteTypeId);
		assertEquals(copyId, found.get(0).getId());
		assertEquals(id, found.get(1).getId());

		notes.deleteNotesDictionary(context, new Long[] { id, copyId });
		// After deletion, a lookup by code returns null rather than throwing.
		assertNull(notes.findNoteDictionary(context, "T6-D2", type));
		try {
			// A null entry is rejected with an error code instead of being inserted.
			notes.insertNotesDictionary(context, null);
			fail("an empty dictionary entry is inserted");
		} catch (NotesLibraryException expected) {
			assertEquals("NOTES_DICTIONARY_INVALID_OBJECT", expected.getErrorCode());
		}
	}

	@Test
	public void entityNoteIsKeptUntilItsTemplateIsEmptied() throws Exception {
		NotesLibraryService notes = root.getBean("notesLibraryService", NotesLibraryService.class);
		// A note is found by the entity key, the type code and the table-and-column string
		// together, so all three must match on lookup.
		NoteEntity note = new NoteEntity();
		note.setEntityKeyId(6101L);
		note.setTableDotColumn("PART.NOTE");
		note.setNoteType(withId(new NoteType(), noteTypeId));
		note.setNoteTemplate("first".getBytes());
		Long id = notes.insertNotesEntity(context, note).getObjectIds()[0];
		NoteEntity found = notes.findEntityNote(context, 6101L, "T6NOTE", "PART.NOTE");
		assertEquals(id, found.getId());
		assertEquals("first", new String(notes.findEntityNote(context, id).getNoteTemplate()));

		// The found instance is changed and sent back, so the update keeps the id the insert
		// returned.
		found.setNoteTemplate("second".getBytes());
		notes.updateNotesEntity(context, found);
		assertEquals("second", new String(notes.findEntityNote(context, id).getNoteTemplate()));

		// An emptied template removes the note: the update reports no updated ids, and the note
		// can no longer be found by id.
		found.setNoteTemplate(new byte[0]);
		assertNull(notes.updateNotesEntity(context, found).getUpdatedIds());
		assertNull(notes.findEntityNote(context, id));

		// A second note, under a different entity key, covers the explicit delete, which returns
		// the deleted id.
		note = new NoteEntity();
		note.setEntityKeyId(6102L);
		note.setTableDotColumn("PART.NOTE");
		note.setNoteType(withId(new NoteType(), noteTypeId));
		note.setNoteTemplate("third".getBytes());
		id = notes.insertNotesEntity(context, note).getObjectIds()[0];
		assertArrayEquals(new Long[] { id }, notes.deleteNotesEntity(context, new Long[] { id }).getDeletedIds());
		assertNull(notes.findEntityNote(context, id));
	}

	/**
	 * Encodes a 4x4 RGB image (all pixels zero) as PNG, so the image services receive a real,
	 * decodable image.
	 */
	static byte[] png() throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		ImageIO.write(new BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB), "png", out);
		return out.toByteArray();
	}

	/**
	 * Unsaved library entry typed T6IMG; the name is derived from the code and the image data is a
	 * fresh PNG each call.
	 */
	static ImageLibrary image(String code) throws Exception {
		ImageLibrary image = new ImageLibrary();
		image.setImageLibraryCode(code);
		image.setImageLibraryName("image " + code);
		image.setImageType(withId(new ImageType(), imageTypeId));
		ImageData data = new ImageData();
		data.setImageData(png());
		image.setImageData(data);
		return image;
	}

	@Test
	public void imageIsAddedUpdatedUsedAsDefaultAndDeleted() throws Exception {
		ImageLibraryService images = root.getBean("imageLibraryService", ImageLibraryService.class);
		// addImageLibrary returns the stored entry as its first domain object, already carrying
		// its id.
		ImageLibrary added = (ImageLibrary) images.addImageLibrary(context, image("T6-I1")).getDomainObjects().get(0);
		ImageLibrary changed = image("T6-I1B");
		changed.setId(added.getId());
		images.updateImageLibrary(context, changed);
		assertEquals("T6-I1B", images.findImageLibrary(context, new Long[] { added.getId() }).get(0).getImageLibraryCode());

		Long[] usageIds = new Long[2];
		// Two usages of the same image on entity 6150; each is sent with id 0, and the saved id is
		// collected from the response.
		for (int i = 0; i < 2; i++) {
			ImageUsage usage = new ImageUsage();
			usage.setId(0L);
			usage.setEntityId(6150L);
			usage.setEntityType(withId(new EntityType(), entityTypeId));
			usage.setImageLibrary(added);
			usageIds[i] = images.saveImageUsage(context, usage).getObjectIds()[0];
		}
		// Making the second usage the default clears the first: afterwards the first reads 0 and
		// the second 1, so the entity has one default.
		images.setImageAsDefault(context, usageIds[0]);
		images.setImageAsDefault(context, usageIds[1]);
		assertEquals(Long.valueOf(0), images.findImageUsageById(context, usageIds[0]).getIsDefault());
		assertEquals(Long.valueOf(1), images.findImageUsageById(context, usageIds[1]).getIsDefault());

		// A query by example on entity id and type alone; both usages match, and deleteImageUsage
		// removes them by the same two keys.
		ImageUsage example = new ImageUsage();
		example.setEntityId(6150L);
		example.setEntityType(withId(new EntityType(), entityTypeId));
		assertEquals(2, images.findImageUsage(context, example).size());
		images.deleteImageUsage(context, 6150L, entityTypeId);
		assertEquals(0, images.findImageUsage(context, example).size());
		// The library entry is deleted only after its usages are gone.
		images.deleteImageLibrary(context, new Long[] { added.getId() });
		assertEquals(0, images.findImageLibrary(context, new Long[] { added.getId() }).size());
	}

	@Test
	public void imageAndLibraryNoteInUseAreKeptWhenDeletedWithUnusedOnes() throws Exception {
		ImageLibraryService images = root.getBean("imageLibraryService", ImageLibraryService.class);
		// Two images: only the first gets a usage, on entity 3401, so deleting both must keep it.
		Long used = ((ImageLibrary) images.addImageLibrary(context, image("K34-I1")).getDomainObjects().get(0)).getId();
		Long unused = ((ImageLibrary) images.addImageLibrary(context, image("K34-I2")).getDomainObjects().get(0)).getId();
		ImageUsage usage = new ImageUsage();
		usage.setId(0L);
		usage.setEntityId(3401L);
		usage.setEntityType(withId(new EntityType(), entityTypeId));
		usage.setImageLibrary(withId(new ImageLibrary(), used));
		images.saveImageUsage(context, usage);
		// notedWithAToken returns the note's id; the token row holds the id of the dictionary
		// entry it names, which is therefore in use, while K34-D2 is referenced by nothing.
		Long named = jdbc.queryForObject("select NOTE_DICTIONARY_ID from NOTE_ENTITY_TOKEN where NOTE_ENTITY_ID = ?", Long.class, notedWithAToken(context, 3401L, noteTypeId, "K34-D1"));
		Long unnamed = root.getBean("notesLibraryService", NotesLibraryService.class).insertNotesDictionary(context, dictionary("K34-D2")).getObjectIds()[0];

		// Both deletes go through the AMF client, so what is checked is the DeleteResponse the
		// client receives: a partial message, plus the in-use id listed as undeleted.
		AMFConnection amf = Application.signedIn();
		try {
			DeleteResponse refused = (DeleteResponse) amf.call("imageLibraryService.deleteImageLibrary", context, new Long[] { used, unused });
			assertEquals("EXCEPTION_IMAGE_LIBRARY_DELETED_PARTIAL", refused.getDetailedMessage().getMessage());
			assertArrayEquals(new Long[] { used }, refused.getUndeletedIds());
			refused = (DeleteResponse) amf.call("notesLibraryService.deleteNotesDictionary", context, new Long[] { named, unnamed });
			assertEquals("EXCEPTION_NOTES_LIBRARY_NOTES_DICTIONARY_DELETE_PARTIAL", refused.getDetailedMessage().getMessage());
			assertArrayEquals(new Long[] { named }, refused.getUndeletedIds());
		} finally {
			amf.close();
		}
		// Four counts are joined into one string, in the order used image, unused image, named
		// entry, unnamed entry; "1 0 1 0" means only the referenced rows survived.
		assertEquals("the used image and note kept, the unused ones deleted", "1 0 1 0", jdbc.queryForObject("select (select count(*) from IMAGE_LIBRARY where IMAGE_LIBRARY_ID = ?)"
				+ " || ' ' || (select count(*) from IMAGE_LIBRARY where IMAGE_LIBRARY_ID = ?) || ' ' || (select count(*) from NOTE_DICTIONARY where NOTE_DICTIONARY_ID = ?)"
				+ " || ' ' || (select count(*) from NOTE_DICTIONARY where NOTE_DICTIONARY_ID = ?) from (values(0))", String.class, used, unused, named, unnamed));
	}

	/**
	 * Unsaved part version effective now, with base and maximum weight 1, and an empty GPPart.
	 */
	static PartVrsn part(String number) {
		PartVrsn part = new PartVrsn();
		part.setPartNo(number);
		part.setPartName("part " + number);
		part.setEffDate(new Date());
		part.setPartBaseWeight(BigDecimal.ONE);
		part.setPartBaseMaxWeight(BigDecimal.ONE);
		part.setGpPart(new GPPart());
		return part;
	}

	@Test
	public void partIsInsertedShownUpdatedCopiedAndDeleted() throws Exception {
		PartsCatalogService parts = root.getBean("partsCatalogService", PartsCatalogService.class);
		InsertResponse inserted = parts.insertPart(context, part("T6-P1"));
		Long id = inserted.getObjectIds()[0];
		assertEquals("T6-P1", ((PartVrsnView) inserted.getDomainObjects().get(0)).getPartNo());
		// Exactly one part is expected because every other test in this class that inserts parts
		// uses its own carrier, and this test removes its parts at the end.
		assertEquals(1, parts.findAllParts(context).size());

		// "Edit" details include the GP part, whose type is the seeded PART row; the SQL confirms
		// the part was linked to carrier 61's ITEM container type.
		PartDetailsVO details = parts.getPartDetails(context, id, "Edit");
		assertEquals("T6-P1", details.getPartVrsn().getPartNo());
		assertEquals("PART", details.getGpPart().getGpPartType().getPartTypeCode());
		assertEquals("ITEM", jdbc.queryForObject("select CONTAINER_TYPE_CODE from CONTAINER_TYPE t join GP_PART p on p.CONTAINER_TYPE_ID = t.CONTAINER_TYPE_ID where p.GP_PART_ID = ?",
				String.class, details.getGpPart().getId()));

		details.getPartVrsn().setPartName("renamed");
		details.getPartVrsn().setGpPart(withId(new GPPart(), details.getGpPart().getId())); // a reference, as the client sends it back
		parts.updatePart(context, details);
		assertEquals("renamed", parts.getPartDetails(context, id, "View").getPartVrsn().getPartName());
		assertEquals(Long.valueOf(61), parts.findAllParts(context).get(0).getCarrierId());
		// The rename leaves the number T6-P1 in place, so inserting that number again is refused
		// with an error code.
		try {
			parts.insertPart(context, part("T6-P1"));
			fail("a second part T6-P1 is stored");
		} catch (PartsCatalogException expected) {
			assertEquals("PART_NUMBER_ALREADY_EXISTS", expected.getErrorCode());
		}

		// The copy starts from details holding only a new version numbered T6-P2; copyPart returns
		// the new version's id.
		PartDetailsVO copy = new PartDetailsVO();
		copy.setPartVrsn(part("T6-P2"));
		Long copyId = parts.copyPart(context, copy).getObjectIds()[0];
		assertEquals("T6-P2", parts.getPartDetails(context, copyId, "Edit").getPartVrsn().getPartNo());

		// Both versions are deleted in one call; the count shows neither PART_VRSN row remains.
		parts.deleteParts(context, new Long[] { id, copyId });
		assertEquals(0, (int) jdbc.queryForObject("select count(*) from PART_VRSN where PART_VRSN_ID in (?, ?)", Integer.class, id, copyId));
	}

	@Test
	public void partCopiedFromItsDetailsGetsItsOwnNote() throws Exception {
		// A separate carrier with fixed ids keeps its ITEM, PARTVRSNNOTE and class-of-service rows
		// apart from carrier 61's.
		SessionContext ns = new SessionContext();
		ns.setCarrierId(2702L);
		ns.setUserName("ns");
		jdbc.update("insert into CONTAINER_TYPE (CONTAINER_TYPE_ID, VERSION_ID, CARRIER_ID, CONTAINER_TYPE_CODE) values (2701010, 0, 2702, 'ITEM')");
		jdbc.update("insert into NOTE_TYPE (NOTE_TYPE_ID, VERSION_ID, CARRIER_ID, NOTE_TYPE_CODE) values (2701011, 0, 2702, 'PARTVRSNNOTE')");
		jdbc.update("insert into CLASS_OF_SVC (CLASS_OF_SVC_ID, ABBR) values (2701012, 'NSY')");
		PartVrsn inserted = part("NS-P1");
		// The part is stored with one class of service, so the copy can be checked for carrying it
		// over.
		PartClassOfSvc economy = new PartClassOfSvc();
		economy.setClassOfSvc(new ClassOfSvc());
		economy.getClassOfSvc().setId(2701012L);
		inserted.getPartClassOfSvcs().add(economy);
		Long id = root.getBean("partsCatalogService", PartsCatalogService.class).insertPart(ns, inserted).getObjectIds()[0];
		notedWithAToken(ns, id, 2701011L, "NS-N1");

		Long copyId;
		AMFConnection amf = Application.signedIn();
		try {
			// "Copy" mode details are fetched and sent back over AMF, as the client does, with
			// only the part number changed.
			PartDetailsVO copy = (PartDetailsVO) amf.call("partsCatalogService.getPartDetails", ns, id, "Copy");
			copy.getPartVrsn().setPartNo("NS-P2");
			copyId = ((InsertResponse) amf.call("partsCatalogService.copyPart", ns, copy)).getObjectIds()[0];
		} finally {
			amf.close();
		}
		// For a version, gives its number, its class-of-service rows on the same GP part, and its
		// notes that have a token.
		String ofVersion = "select v.PART_NO || ' ' || (select count(*) from PART_CLASS_OF_SVC c where c.PART_VRSN_ID = v.PART_VRSN_ID and c.GP_PART_ID = v.GP_PART_ID)"
				+ " || ' ' || (select count(*) from NOTE_ENTITY n join NOTE_ENTITY_TOKEN t on t.NOTE_ENTITY_ID = n.NOTE_ENTITY_ID where n.ENTITY_KEY_ID = v.PART_VRSN_ID)"
				+ " from PART_VRSN v where v.PART_VRSN_ID = ?";
		assertEquals("NS-P1 1 1", jdbc.queryForObject(ofVersion, String.class, id));
		// The copy has its own class-of-service row and its own tokenised note, not the
		// original's.
		assertEquals("NS-P2 1 1", jdbc.queryForObject(ofVersion, String.class, copyId));
		// Two distinct GP parts show the copy was given a GP part of its own.
		assertEquals(2, (int) jdbc.queryForObject("select count(distinct GP_PART_ID) from PART_VRSN where PART_VRSN_ID in (?, ?)", Integer.class, id, copyId));
	}

	@Test
	public void partWithATokenNoteSentBackFromItsDetailsIsUpdated() throws Exception {
		SessionContext c = new SessionContext();
		c.setCarrierId(3030L);
		c.setUserName("i30");
		jdbc.update("insert into CONTAINER_TYPE (CONTAINER_TYPE_ID, VERSION_ID, CARRIER_ID, CONTAINER_TYPE_CODE) values (3030001, 0, 3030, 'ITEM')");
		jdbc.update("insert into NOTE_TYPE (NOTE_TYPE_ID, VERSION_ID, CARRIER_ID, NOTE_TYPE_CODE) values (3030002, 0, 3030, 'PARTVRSNNOTE')");
		Long id = root.getBean("partsCatalogService", PartsCatalogService.class).insertPart(c, part("I30-P1")).getObjectIds()[0];
		// The part gets a note naming I30-N1 with one token row; its id is kept to check that row
		// after the update.
		Long noteId = notedWithAToken(c, id, 3030002L, "I30-N1");

		AMFConnection amf = Application.signedIn();
		try {
			PartDetailsVO details = (PartDetailsVO) amf.call("partsCatalogService.getPartDetails", c, id, "Edit");
			details.getPartVrsn().setPartName("renamed");
			// The template now names the same library note twice, and the update is sent back over
			// AMF.
			details.getNoteEntity().setNoteTemplate("[I30-N1] twice".getBytes());
			amf.call("partsCatalogService.updatePart", c, details);
		} finally {
			amf.close();
		}
		assertEquals("renamed", jdbc.queryForObject("select PART_NAME from PART_VRSN where PART_VRSN_ID = ?", String.class, id));
		assertEquals("[I30-N1] twice", new String(jdbc.queryForObject("select NOTE_TEMPLATE from NOTE_ENTITY where NOTE_ENTITY_ID = ?", byte[].class, noteId)));
		// Still one token row: naming the same entry twice does not add a second token.
		assertEquals(1, (int) jdbc.queryForObject("select count(*) from NOTE_ENTITY_TOKEN where NOTE_ENTITY_ID = ?", Integer.class, noteId));
	}

	/** A carrier's rows a part's details use (ids carrier * 1000 + 1 to 4): the ITEM container type, the part note type, the PART image type, a language. */
	static void partRows(long carrier, String language) {
		// For carrier 3806 the ids are 3806001 (ITEM), 3806002 (note type), 3806003 (image type)
		// and 3806004 (language); callers pass these numbers back as type ids. The ids are fixed,
		// so the method must run once per carrier.
		long id = carrier * 1000;
		jdbc.update("insert into CONTAINER_TYPE (CONTAINER_TYPE_ID, VERSION_ID, CARRIER_ID, CONTAINER_TYPE_CODE) values (?, 0, ?, 'ITEM')", id + 1, carrier);
		jdbc.update("insert into NOTE_TYPE (NOTE_TYPE_ID, VERSION_ID, CARRIER_ID, NOTE_TYPE_CODE) values (?, 0, ?, 'PARTVRSNNOTE')", id + 2, carrier);
		jdbc.update("insert into IMAGE_TYPE (IMAGE_TYPE_ID, VERSION_ID, CARRIER_ID, IMAGE_TYPE_CODE) values (?, 0, ?, 'PART')", id + 3, carrier);
		jdbc.update("insert into SYSTEM_LANGUAGE (SYSTEM_LANGUAGE_ID, VERSION_ID, SYSTEM_LANGUAGE_CODE) values (?, 0, ?)", id + 4, language);
		// The carrier-language row reuses the system-language id as its own id.
		jdbc.update("insert into CARRIER_LANGUAGE (CARRIER_LANGUAGE_ID, VERSION_ID, CARRIER_ID, SYSTEM_LANGUAGE_ID) values (?, 0, ?, ?)", id + 4, carrier, id + 4);
	}

	/** An image of the type added through the image library and used by the part version. */
	static ImageUsage imageUsedBy(SessionContext c, Long partVrsnId, long imageTypeId, String code) throws Exception {
		// The entity type is carrier 61's T6ENTITY whatever carrier c is.
		ImageLibraryService images = root.getBean("imageLibraryService", ImageLibraryService.class);
		ImageLibrary image = image(code);
		image.setImageType(withId(new ImageType(), imageTypeId));
		// Saved with id 0; the returned object is this local one, with its library set to the
		// stored image, so callers read the image id from it.
		ImageUsage usage = withId(new ImageUsage(), 0L);
		usage.setEntityId(partVrsnId);
		usage.setEntityType(withId(new EntityType(), entityTypeId));
		usage.setImageLibrary((ImageLibrary) images.addImageLibrary(c, image).getDomainObjects().get(0));
		images.saveImageUsage(c, usage);
		return usage;
	}

	/** A part note naming one library note (the token), inserted through the notes library; its id. */
	static Long notedWithAToken(SessionContext c, Long partVrsnId, long noteTypeId, String code) throws Exception {
		// The dictionary entry is inserted first, so its id exists when the token is built.
		NotesLibraryService notes = root.getBean("notesLibraryService", NotesLibraryService.class);
		NoteDictionary dictionary = dictionary(code);
		dictionary.setNoteType(withId(new NoteType(), noteTypeId));
		NoteEntity note = new NoteEntity();
		note.setEntityKeyId(partVrsnId);
		note.setTableDotColumn("PART_VRSN.HAS_PART_NOTES");
		note.setNoteType(withId(new NoteType(), noteTypeId));
		// The template names the entry in brackets, e.g. "[I30-N1]" for code I30-N1.
		note.setNoteTemplate(("[" + code + "]").getBytes());
		// The token is linked from both sides, to the note and in the note's token set, before the
		// note is inserted; the note's id is returned, not the entry's.
		NoteEntityToken token = new NoteEntityToken();
		token.setNoteDictionary(withId(new NoteDictionary(), notes.insertNotesDictionary(c, dictionary).getObjectIds()[0]));
		token.setNoteEntity(note);
		note.getNoteEntityTokens().add(token);
		return notes.insertNotesEntity(c, note).getObjectIds()[0];
	}

	/**
	 * Sums getModPartQty by reflection, so it works for any view row type that has that getter;
	 * each value must be a non-null Long or the unboxing throws.
	 */
	static long modulePartQty(List<?> rows) throws Exception {
		long sum = 0;
		for (Object row : rows) {
			sum += (Long) row.getClass().getMethod("getModPartQty").invoke(row);
		}
		return sum;
	}

	@Test
	public void partAndLibraryNoteAreFoundWhereTheyAreUsed() throws Exception {
		SessionContext c = new SessionContext();
		c.setCarrierId(2411L);
		c.setUserName("vu1");
		jdbc.update("insert into CONTAINER_TYPE (CONTAINER_TYPE_ID, VERSION_ID, CARRIER_ID, CONTAINER_TYPE_CODE) values (2411001, 0, 2411, 'ITEM')");
		jdbc.update("insert into NOTE_TYPE (NOTE_TYPE_ID, VERSION_ID, CARRIER_ID, NOTE_TYPE_CODE) values (2411002, 0, 2411, 'GALLEYNOTE')");
		// Carrier 2411's part VU-FORK; its GP part id is read back because the usage views filter
		// on it.
		Long partVrsnId = root.getBean("partsCatalogService", PartsCatalogService.class).insertPart(c, part("VU-FORK")).getObjectIds()[0];
		long gpPart = jdbc.queryForObject("select GP_PART_ID from PART_VRSN where PART_VRSN_ID = ?", Long.class, partVrsnId);
		// The returned ids are used by position: [2] as the module the rule sits in, [3] as the
		// product version, and [5] and [6] as the stowage bay and galley keys for the notes below.
		long[] used = ContainerJobsTest.usedOnAFlight(c, 2411010, gpPart, 2411001);
		SDLRule rule = new SDLRule();
		rule.setModule(withId(new Module(), used[2]));
		rule.setLoadingRuleSeq(10L);
		rule.setGpPart(withId(new GPPart(), gpPart));
		// The stowage rule puts two of the part in the module; the SDL usage view reports this
		// quantity.
		rule.setGpPartQty(2L);
		rule.setSdlInRuleSet(new HashSet<SDLInRule>());
		rule.setSdlNotInRuleSet(new HashSet<SDLNotInRule>());
		rule.setSdlNoteSet(new HashSet<SDLNote>());
		root.getBean("manageRuleService", ManageRuleService.class).insertSDLStowageBayRule(c, rule);

		assertEquals(partVrsnId, ((GPPartView) Application.search(c, GPPartView.class, Filter.equal("gpPartNo", "VU-FORK")).get(0)).getId());
		Filter ofPart = Filter.equal("gpPart.id", gpPart);
		List<?> inContainers = Application.search(c, PartUsageContainerView.class, Filter.equal("gpPartId", gpPart));
		assertEquals("in the box, and in the box in the cart", 2, inContainers.size());
		// The same total is expected from the module, product and flight usage views, so each must
		// sum the same module quantities.
		assertEquals(3 + 2 * 6, modulePartQty(Application.search(c, PartUsageModuleView.class, ofPart)));
		List<?> inProducts = Application.search(c, PartUsageProductView.class, ofPart);
		assertEquals(3 + 2 * 6, modulePartQty(inProducts));
		assertEquals(used[3], ((PartUsageProductView) inProducts.get(0)).getProductVrsn().getId().longValue());
		List<?> onFlights = Application.search(c, PartUsageFltSchdView.class, ofPart);
		assertEquals(3 + 2 * 6, modulePartQty(onFlights));
		assertEquals("24", ((PartUsageFltSchdView) onFlights.get(0)).getFlightNo());
		assertEquals(Long.valueOf(2), ((PartUsageSDLView) Application.search(c, PartUsageSDLView.class, ofPart).get(0)).getGpPartQty());

		NotesLibraryService notes = root.getBean("notesLibraryService", NotesLibraryService.class);
		NoteDictionary dictionary = dictionary("VU-N1");
		dictionary.setNoteType(withId(new NoteType(), 2411002));
		Long dictionaryId = notes.insertNotesDictionary(c, dictionary).getObjectIds()[0];
		for (int i = 0; i < 2; i++) { // a galley note and a stowage note of the module naming the library note
			NoteEntity note = new NoteEntity();
			// i = 0 uses used[6] for the GALLEY note, and i = 1 uses used[5] for the STOWAGE_BAY
			// note.
			note.setEntityKeyId(used[6 - i]);
			note.setTableDotColumn(i == 0 ? "GALLEY" : "STOWAGE_BAY");
			note.setNoteType(withId(new NoteType(), 2411002));
			note.setNoteTemplate("[VU-N1]".getBytes());
			NoteEntityToken token = new NoteEntityToken();
			token.setNoteDictionary(withId(new NoteDictionary(), dictionaryId));
			token.setNoteEntity(note);
			note.getNoteEntityTokens().add(token);
			notes.insertNotesEntity(c, note);
		}
		// Both usage views are searched by the dictionary id, so each finds the note above on its
		// entity.
		Filter ofNote = Filter.equal("noteDictionaryId", dictionaryId);
		assertEquals("VUG", ((NoteLibraryGalleyUsageView) Application.search(c, NoteLibraryGalleyUsageView.class, ofNote).get(0)).getEntityCode());
		NoteLibraryStowageUsageView onBay = (NoteLibraryStowageUsageView) Application.search(c, NoteLibraryStowageUsageView.class, ofNote).get(0);
		assertEquals("VU1", onBay.getEntityCode());
		assertEquals("VUP2411010", onBay.getModuleOrProductCode());
	}

	@Test
	public void partHasNotesOnceANoteIsSentWithItsDetails() throws Exception {
		SessionContext c = new SessionContext();
		c.setCarrierId(3513L);
		c.setUserName("i35n");
		jdbc.update("insert into CONTAINER_TYPE (CONTAINER_TYPE_ID, VERSION_ID, CARRIER_ID, CONTAINER_TYPE_CODE) values (3513001, 0, 3513, 'ITEM')");
		jdbc.update("insert into NOTE_TYPE (NOTE_TYPE_ID, VERSION_ID, CARRIER_ID, NOTE_TYPE_CODE) values (3513002, 0, 3513, 'PARTVRSNNOTE')");
		Long id = root.getBean("partsCatalogService", PartsCatalogService.class).insertPart(c, part("I35-P1")).getObjectIds()[0];
		AMFConnection amf = Application.signedIn();
		try {
			PartDetailsVO details = (PartDetailsVO) amf.call("partsCatalogService.getPartDetails", c, id, "Edit");
			// A new note is attached to the fetched details with id -1 and version 0, then sent
			// back with the update over AMF.
			details.setNoteEntity(withId(new NoteEntity(), -1L));
			details.getNoteEntity().setTableDotColumn("PART_VRSN.HAS_PART_NOTES");
			details.getNoteEntity().setNoteType(withId(new NoteType(), 3513002L));
			details.getNoteEntity().setNoteTemplate("noted".getBytes());
			amf.call("partsCatalogService.updatePart", c, details);
			// Reading the details again shows the part version now flagged as having notes (1).
			assertEquals(Long.valueOf(1), ((PartDetailsVO) amf.call("partsCatalogService.getPartDetails", c, id, "Edit")).getPartVrsn().getHasPartNotes());
		} finally {
			amf.close();
		}
	}

	@Test
	public void imageAndLibraryNoteOfAPartDeletedWithAPartInAContainerAreThenDeleted() throws Exception {
		SessionContext c = new SessionContext();
		c.setCarrierId(3806L);
		c.setUserName("i38p");
		partRows(3806, "i38"); // a language row for each part
		PartsCatalogService parts = root.getBean("partsCatalogService", PartsCatalogService.class);
		// used is put on a flight by usedOnAFlight; plain only gets a note and an image, so it
		// alone can be deleted.
		Long used = parts.insertPart(c, part("I38-P1")).getObjectIds()[0], plain = parts.insertPart(c, part("I38-P2")).getObjectIds()[0];
		ContainerJobsTest.usedOnAFlight(c, 3806010, jdbc.queryForObject("select GP_PART_ID from PART_VRSN where PART_VRSN_ID = ?", Long.class, used), 3806001);
		Long dictionary = jdbc.queryForObject("select NOTE_DICTIONARY_ID from NOTE_ENTITY_TOKEN where NOTE_ENTITY_ID = ?", Long.class, notedWithAToken(c, plain, 3806002L, "I38-N1"));
		ImageUsage usage = imageUsedBy(c, plain, 3806003L, "I38-I1");

		AMFConnection amf = Application.signedIn();
		try {
			// Only the part in use is refused; plain is deleted, and with it the note and image
			// usage that referenced its library entries.
			assertArrayEquals(new Long[] { used }, ((DeleteResponse) amf.call("partsCatalogService.deleteParts", c, new Long[] { used, plain })).getUndeletedIds());
			// With those references gone, the image and the dictionary entry are each deleted with
			// the full-success message, not a partial one.
			assertEquals("EXCEPTION_IMAGE_LIBRARY_DELETE_SUCCESS_MESSAGE", ((DeleteResponse) amf.call("imageLibraryService.deleteImageLibrary", c,
					new Long[] { usage.getImageLibrary().getId() })).getDetailedMessage().getMessage());
			assertEquals("EXCEPTION_NOTES_LIBRARY_NOTES_DICTIONARY_DELETE_SUCCESSFUL", ((DeleteResponse) amf.call("notesLibraryService.deleteNotesDictionary", c,
					new Long[] { dictionary })).getDetailedMessage().getMessage());
		} finally {
			amf.close();
		}
		assertEquals("the language row of the part in use kept, none of the deleted one", Arrays.asList(used),
				jdbc.queryForList("select PART_VRSN_ID from LANGUAGE_SUPPORT where PART_VRSN_ID in (?, ?)", Long.class, used, plain));
	}

	@Test
	public void partLinkedToAContainerTypeIsKeptWithItsRowsWhenDeletedWithAPlainPart() throws Exception {
		SessionContext c = new SessionContext();
		c.setCarrierId(4203L);
		c.setUserName("i42p");
		partRows(4203, "i42");
		PartsCatalogService parts = root.getBean("partsCatalogService", PartsCatalogService.class);
		// Both parts get language rows from insertPart; only linked gets a note and an image.
		Long linked = parts.insertPart(c, part("I42-P1")).getObjectIds()[0], plain = parts.insertPart(c, part("I42-P2")).getObjectIds()[0];
		notedWithAToken(c, linked, 4203002L, "I42-N1");
		ImageUsage usage = imageUsedBy(c, linked, 4203003L, "I42-I1");

		AMFConnection amf = Application.signedIn();
		try {
			PartDetailsVO details = (PartDetailsVO) amf.call("partsCatalogService.getPartDetails", c, linked, "Edit");
			// The version is sent with its full GP part from the details, and associateParts ties
			// it to container type 4203001, the ITEM row from partRows.
			details.getPartVrsn().setGpPart(details.getGpPart());
			amf.call("designerService.associateParts", c, 4203001L, Arrays.asList(details.getPartVrsn()));
			// Deleting both keeps the linked part, reported as undeleted with the partial message.
			DeleteResponse deleted = (DeleteResponse) amf.call("partsCatalogService.deleteParts", c, new Long[] { linked, plain });
			assertArrayEquals(new Long[] { linked }, deleted.getUndeletedIds());
			assertEquals("EXCEPTION_PARTS_CATALOG_PART_DELETE_PARTIAL", deleted.getDetailedMessage().getMessage());
		} finally {
			amf.close();
		}
		// For one version id, joins four counts in order: version, language rows, image usages,
		// notes.
		String rows = "select (select count(*) from PART_VRSN where PART_VRSN_ID = ?) || ' ' || (select count(*) from LANGUAGE_SUPPORT where PART_VRSN_ID = ?)"
				+ " || ' ' || (select count(*) from IMAGE_USAGE where ENTITY_ID = ?) || ' ' || (select count(*) from NOTE_ENTITY where ENTITY_KEY_ID = ?) from (values(0))";
		assertEquals("the linked part kept with its language row, image and note", "1 1 1 1", jdbc.queryForObject(rows, String.class, linked, linked, linked, linked));
		assertEquals("the plain part deleted", "0 0 0 0", jdbc.queryForObject(rows, String.class, plain, plain, plain, plain));
	}
}
