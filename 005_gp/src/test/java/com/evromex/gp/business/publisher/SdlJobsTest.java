/*
 * Runs the service definition (SDL) services: concept types, service categories, codes and types,
 * concepts with their contents, and module rules. It uses the shared carrier 81 and several tests'
 * own carriers. Three static helpers feed the tests. insert draws a sequence id and binds it
 * before the other SQL arguments. contents builds one ConceptContents row. rule builds an SDLRule
 * for a module with empty condition and note sets. Some tests call the service beans directly.
 * Others go through an AMF connection so the services get objects as a client sends them back.
 * Stored results are checked with the services' finders or with count queries on the tables.
 */
package com.evromex.gp.business.publisher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.web.context.WebApplicationContext;

import com.evromex.gp.Application;
import com.evromex.gp.business.sdl.exception.SDLException;
import com.evromex.gp.business.sdl.service.ConceptService;
import com.evromex.gp.business.sdl.service.ConceptTypeService;
import com.evromex.gp.business.sdl.service.ManageRuleService;
import com.evromex.gp.business.sdl.service.ServiceCategoryService;
import com.evromex.gp.business.sdl.service.ServiceCodeService;
import com.evromex.gp.business.sdl.service.ServiceTypeService;
import com.evromex.gp.core.DeleteResponse;
import com.evromex.gp.core.InsertResponse;
import com.evromex.gp.core.SessionContext;
import com.evromex.gp.domain.Concept;
import com.evromex.gp.domain.ConceptContents;
import com.evromex.gp.domain.ConceptType;
import com.evromex.gp.domain.GPPart;
import com.evromex.gp.domain.GPServiceType;
import com.evromex.gp.domain.Module;
import com.evromex.gp.domain.SDLInRule;
import com.evromex.gp.domain.SDLNotInRule;
import com.evromex.gp.domain.SDLNote;
import com.evromex.gp.domain.SDLOP;
import com.evromex.gp.domain.SDLRule;
import com.evromex.gp.domain.ServiceCategory;
import com.evromex.gp.domain.ServiceCode;
import com.evromex.model.masterdata.ClassOfSvc;

import flex.messaging.io.amf.client.AMFConnection;

/**
 * The service definition (SDL) jobs through their services, for carrier 81: concept types, service categories, codes
 * and types, concepts with their contents, and stowage bay rules.
 */
public class SdlJobsTest {

	static WebApplicationContext root;
	static JdbcTemplate jdbc;
	/**
	 * Shared session for carrier 81, user id 8, user name t8, filled once in start.
	 */
	static SessionContext context = new SessionContext();

	@BeforeClass
	public static void start() throws Exception {
		root = Application.root();
		jdbc = root.getBean("jdbcTemplate", JdbcTemplate.class);
		context.setCarrierId(81L);
		context.setUserId(8L);
		context.setUserName("t8");
	}

	/**
	 * Draws the next HIBERNATE_SEQUENCE value, binds it as the first parameter ahead of args, runs
	 * the statement and returns the id. The SQL's first placeholder must therefore be the id
	 * column. For example, insert("... values (?, 0, 81, ?, 1, 0, 1)", usedId) binds newId and
	 * then usedId.
	 */
	static long insert(String sql, Object... args) {
		long id = jdbc.queryForObject("select HIBERNATE_SEQUENCE.nextval from (values(0))", Long.class);
		// The array is one longer than args; arraycopy shifts every argument one place right
		// behind the id.
		Object[] all = new Object[args.length + 1];
		all[0] = id;
		System.arraycopy(args, 0, all, 1, args.length);
		jdbc.update(sql, all);
		return id;
	}

	@Test
	public void conceptTypeIsInsertedUpdatedMadeDefaultAndDeleted() throws Exception {
		ConceptTypeService service = root.getBean("conceptTypeService", ConceptTypeService.class);
		ConceptType first = new ConceptType();
		first.setConceptTypeCode("T8-CT1");
		// Two types are inserted so that the default flag can be moved from one to the other.
		Long firstId = service.insertConceptType(context, first).getObjectIds()[0];
		ConceptType second = new ConceptType();
		second.setConceptTypeCode("T8-CT2");
		Long secondId = service.insertConceptType(context, second).getObjectIds()[0];

		ConceptType changed = service.findConceptType(context, firstId);
		changed.setConceptTypeName("renamed");
		service.updateConceptType(context, changed);
		assertEquals("renamed", service.findConceptType(context, firstId).getConceptTypeName());
		assertEquals(2, service.findConceptTypes(context).size());

		ConceptType defaultType = service.findConceptType(context, firstId);
		defaultType.setIsDefault(1L);
		service.setAsDefault(context, defaultType);
		ConceptType newDefault = service.findConceptType(context, secondId);
		newDefault.setIsDefault(1L);
		// Setting the second type as default returns two domain objects. Afterwards the first
		// type's flag reads 0.
		assertEquals(2, service.setAsDefault(context, newDefault).getDomainObjects().size());
		assertEquals(Long.valueOf(0), service.findConceptType(context, firstId).getIsDefault());

		assertEquals(1, service.deleteConceptTypes(context, new Long[] { firstId }).getDeletedIds().length);
		// A deleted type's lookup returns null, while id 0 makes the lookup throw
		// CONCEPT_TYPE_FETCH_FAILED.
		assertNull(service.findConceptType(context, firstId));
		try {
			service.findConceptType(context, 0L);
			fail("a concept type is fetched without an id");
		} catch (SDLException expected) {
			assertEquals("CONCEPT_TYPE_FETCH_FAILED", expected.getErrorCode());
		}
	}

	@Test
	public void serviceCategoryCodeAndTypeAreKept() throws Exception {
		ServiceCategoryService categories = root.getBean("serviceCategoryService", ServiceCategoryService.class);
		ServiceCategory category = new ServiceCategory();
		category.setServiceCategoryCode("T8-SC");
		Long categoryId = categories.insertServiceCategory(context, category).getObjectIds()[0];
		assertEquals("T8-SC", categories.findServiceCategory(context, categoryId).getServiceCategoryCode());

		ServiceCodeService codes = root.getBean("serviceCodeService", ServiceCodeService.class);
		ServiceCode code = new ServiceCode();
		code.setServiceCodeCode("T8-CODE");
		// The code and the service type below both hang on the category just inserted.
		code.setServiceCategory(category);
		Long codeId = codes.insertServiceCode(context, code).getObjectIds()[0];
		code.setServiceCodeName("breakfast");
		// The inserted object itself is renamed and updated, without a fresh fetch.
		codes.updateServiceCode(context, code);
		// Search by example with only the name set must find exactly this code, loaded with its
		// category.
		ServiceCode example = new ServiceCode();
		example.setServiceCodeName("breakfast");
		List<ServiceCode> found = codes.findServiceCodes(context, example);
		assertEquals(1, found.size());
		assertEquals(categoryId, found.get(0).getServiceCategory().getId());
		codes.deleteServiceCodes(context, new Long[] { codeId });

		ServiceTypeService types = root.getBean("serviceTypeService", ServiceTypeService.class);
		GPServiceType type = new GPServiceType();
		type.setgPServiceTypeCode("T8-ST");
		type.setServiceCategory(category);
		Long typeId = types.insertServiceType(context, type).getObjectIds()[0];
		type.setIsMeal(1L);
		types.updateServiceType(context, type);
		assertEquals(Long.valueOf(1), types.findServiceType(context, typeId).getIsMeal());
		// Deactivating a service type keeps its row and sets IsDeleted to 1, as the later find
		// shows.
		types.deactivateServiceCode(context, new Long[] { typeId });
		assertEquals(Long.valueOf(1), types.findServiceType(context, typeId).getIsDeleted());
	}

	@Test
	public void conceptWithContentsIsFoundCopiedAndDeleted() throws Exception {
		ConceptService service = root.getBean("conceptService", ConceptService.class);
		GPServiceType type = new GPServiceType();
		type.setgPServiceTypeCode("T8-ST-C");
		// The service type is inserted only so that the contents below can point at it; its id is
		// not read.
		root.getBean("serviceTypeService", ServiceTypeService.class).insertServiceType(context, type);
		Concept concept = new Concept();
		concept.setConceptCode("T8-CON");
		concept.setConceptName("T8 concept");
		Long conceptId = service.insertConcept(context, concept).getObjectIds()[0];
		ConceptContents contents = new ConceptContents();
		contents.setConcept(concept);
		contents.setGpServiceType(type);
		ClassOfSvc business = new ClassOfSvc();
		// The class of service is a plain CLASS_OF_SVC row with a sequence id and abbreviation
		// T8J.
		business.setId(insert("insert into CLASS_OF_SVC (CLASS_OF_SVC_ID, ABBR) values (?, 'T8J')"));
		contents.setClassOfSvc(business);
		contents.setServiceQty(2L);
		contents.setServiceIndex(1L);
		Long contentsId = service.insertConceptContents(context, contents).getObjectIds()[0];

		Concept found = service.findConcept(context, conceptId);
		// A newly inserted concept reads ProductFlag 0.
		assertEquals(Long.valueOf(0), found.getProductFlag());
		List<ConceptContents> all = service.findAllConceptContents(context, conceptId);
		assertEquals(1, all.size());
		assertEquals(contentsId, all.get(0).getId());

		// The concept is made default and then renamed over AMF. The contents must survive an
		// update of the object the client sends back.
		AMFConnection amf = Application.signedIn();
		try {
			Concept sent = (Concept) amf.call("conceptService.findConcept", context, conceptId);
			sent.setIsDefault(1L);
			amf.call("conceptService.setAsDefault", context, sent);
			sent = (Concept) amf.call("conceptService.findConcept", context, conceptId);
			sent.setConceptName("sent back");
			// The update's trailing arguments are null, an empty Long array and null, the same as
			// in the direct call further down.
			amf.call("conceptService.updateConcept", context, sent, null, new Long[0], null);
		} finally {
			amf.close();
		}
		assertEquals("sent back", service.findConcept(context, conceptId).getConceptName());
		assertEquals("a concept sent back keeps its contents", 1, service.findAllConceptContents(context, conceptId).size());

		// found was read before the AMF round trip; its contents set is filled from the rows just
		// listed.
		found.setConceptContents(new HashSet<ConceptContents>(all));
		try {
			// A copy whose contents match a stored concept's contents is refused with
			// CONCEPT_CONTENTS_ALREADY_EXISTS.
			service.copyConcept(context, found, null);
			fail("a copy repeats the contents of its source");
		} catch (SDLException expected) {
			assertEquals("CONCEPT_CONTENTS_ALREADY_EXISTS", expected.getErrorCode());
		}
		// The set holds the same ConceptContents objects as all, so raising the quantity to 3
		// changes what the copy sends.
		all.get(0).setServiceQty(3L);
		found.setConceptCode("T8-CON2"); // the copy's own code, as the caller gives it
		Long copyId = service.copyConcept(context, found, null).getObjectIds()[0];
		assertEquals("T8-CON2", service.findConcept(context, copyId).getConceptCode());
		// The code goes back to T8-CON so that found again describes the source concept for the
		// update below.
		found.setConceptCode("T8-CON");
		List<ConceptContents> copied = service.findAllConceptContents(context, copyId);
		assertEquals(1, copied.size());
		assertEquals(Long.valueOf(3), copied.get(0).getServiceQty());

		all.get(0).setServiceQty(5L);
		found.setConceptContents(new HashSet<ConceptContents>(all));
		found.setConceptAircrafts(null);
		// The update must change the one contents row in place: still one row, now with quantity
		// 5.
		service.updateConcept(context, found, null, new Long[0], null);
		List<ConceptContents> updated = service.findAllConceptContents(context, conceptId);
		assertEquals(1, updated.size());
		assertEquals(Long.valueOf(5), updated.get(0).getServiceQty());

		service.deleteConceptContents(context, new Long[] { updated.get(0).getId() });
		assertTrue(service.findAllConceptContents(context, conceptId).isEmpty());
		// Deleting the copy also removes its contents rows.
		service.deleteConcepts(context, new Long[] { copyId });
		assertNull(service.findConcept(context, copyId));
		assertTrue(service.findAllConceptContents(context, copyId).isEmpty());
	}

	@Test
	public void aCopyRepeatingTheContentsOfAConceptListedAfterALargerOneIsRefused() throws Exception {
		// Carrier 4802 keeps the stored concepts of this test apart from other tests.
		SessionContext own = new SessionContext();
		own.setCarrierId(4802L);
		own.setUserName("t48");
		ConceptService service = root.getBean("conceptService", ConceptService.class);
		GPServiceType type = new GPServiceType();
		type.setgPServiceTypeCode("T48-ST");
		root.getBean("serviceTypeService", ServiceTypeService.class).insertServiceType(own, type);
		ClassOfSvc business = new ClassOfSvc();
		business.setId(insert("insert into CLASS_OF_SVC (CLASS_OF_SVC_ID, ABBR) values (?, 'T48J')"));
		// quantities[i] lists the contents rows of stored concept i: T48-CON0 has quantities 1 and
		// 3, T48-CON1 has 2. The copy's single row of quantity 2 matches only T48-CON1. The
		// duplicate must still be found when the concept before it has more rows.
		long[][] quantities = { { 1, 3 }, { 2 } }; // the first stored concept has more rows than the copy
		for (int i = 0; i < quantities.length; i++) {
			Concept stored = new Concept();
			stored.setConceptCode("T48-CON" + i);
			service.insertConcept(own, stored);
			for (long quantity : quantities[i])
				service.insertConceptContents(own, contents(stored, type, business, quantity));
		}
		Concept copy = new Concept();
		copy.setConceptCode("T48-COPY");
		// The copy's one contents row points at the copy itself and has quantity 2.
		copy.setConceptContents(new HashSet<ConceptContents>(Arrays.asList(contents(copy, type, business, 2L))));
		try {
			service.copyConcept(own, copy, null);
			fail("a copy repeats the contents of the second concept");
		} catch (SDLException expected) {
			assertEquals("CONCEPT_CONTENTS_ALREADY_EXISTS", expected.getErrorCode());
		}
	}

	/**
	 * Builds one contents row; the service index is left unset.
	 */
	static ConceptContents contents(Concept concept, GPServiceType type, ClassOfSvc classOfSvc, long quantity) {
		ConceptContents contents = new ConceptContents();
		contents.setConcept(concept);
		contents.setGpServiceType(type);
		contents.setClassOfSvc(classOfSvc);
		contents.setServiceQty(quantity);
		return contents;
	}

	@Test
	public void aServiceTypeAConceptsContentsUseIsNotDeleted() throws Exception {
		ServiceTypeService types = root.getBean("serviceTypeService", ServiceTypeService.class);
		ConceptService concepts = root.getBean("conceptService", ConceptService.class);
		GPServiceType used = new GPServiceType();
		used.setgPServiceTypeCode("T8-ST-U");
		Long usedId = types.insertServiceType(context, used).getObjectIds()[0];
		GPServiceType unused = new GPServiceType();
		unused.setgPServiceTypeCode("T8-ST-N");
		Long unusedId = types.insertServiceType(context, unused).getObjectIds()[0];
		Concept concept = new Concept();
		concept.setConceptCode("T8-CON-U");
		Long conceptId = concepts.insertConcept(context, concept).getObjectIds()[0];
		ConceptContents contents = new ConceptContents();
		contents.setConcept(concept);
		contents.setGpServiceType(used);
		contents.setServiceQty(1L);
		concepts.insertConceptContents(context, contents);

		// Deleting both types does not throw. The response carries the partial-delete message, the
		// used type is left undeleted and still referenced by the contents, and the unused type's
		// row is gone.
		DeleteResponse refused = types.deleteServiceTypes(context, new Long[] { usedId, unusedId });
		assertEquals("EXCEPTION_SDL_SERVICE_TYPE_DELETE_PARTIAL", refused.getDetailedMessage().getMessage());
		assertEquals(usedId, refused.getUndeletedIds()[0]);
		assertEquals(usedId, concepts.findAllConceptContents(context, conceptId).get(0).getGpServiceType().getId());
		assertEquals(0, jdbc.queryForInt("select count(*) from GP_SERVICE_TYPE where GP_SERVICE_TYPE_ID = ?", unusedId));
	}

	@Test
	public void aConceptAServiceDrivenVersionUsesIsKeptBesideAFreeOne() throws Exception {
		ConceptService concepts = root.getBean("conceptService", ConceptService.class);
		Concept used = new Concept(), free = new Concept();
		used.setConceptCode("T8-CON-S");
		free.setConceptCode("T8-CON-F");
		Long usedId = concepts.insertConcept(context, used).getObjectIds()[0], freeId = concepts.insertConcept(context, free).getObjectIds()[0];
		// A PRODUCT_VRSN row with IS_SERVICE_DRIVEN 1 points at usedId, bound after the new
		// version id.
		insert("insert into PRODUCT_VRSN (PRODUCT_VRSN_ID, VERSION_ID, CARRIER_ID, CONCEPT_ID, IS_SERVICE_DRIVEN, IS_CHANGED, PRODUCT_VERSION_NO) values (?, 0, 81, ?, 1, 0, 1)", usedId);
		// each group is deleted in its own mode: the used concept is refused
		DeleteResponse refused = concepts.deleteConcepts(context, new Long[] { usedId, freeId });
		assertEquals("EXCEPTION_SDL_CONCEPT_DELETE_PARTIAL", refused.getDetailedMessage().getMessage());
		assertEquals(usedId, refused.getUndeletedIds()[0]);
		// The free concept's row is gone although the other concept in the same call was refused.
		assertEquals(0, jdbc.queryForInt("select count(*) from CONCEPT where CONCEPT_ID = ?", freeId));
	}

	@Test
	public void aFailedProductGenerationReachesTheCaller() throws Exception {
		SessionContext own = new SessionContext();
		own.setCarrierId(54400L);
		own.setUserName("d54");
		// Fixed ids under carrier 54400 give concept 54440 one contents row and one aircraft row.
		jdbc.update("insert into CONCEPT (CONCEPT_ID, VERSION_ID, CARRIER_ID, CONCEPT_CODE) values (54440, 0, 54400, 'D54-CON')");
		jdbc.update("insert into CONCEPT_CONTENTS (CONCEPT_CONTENTS_ID, VERSION_ID, CARRIER_ID, CONCEPT_ID, SERVICE_QTY) values (54441, 0, 54400, 54440, 1)");
		jdbc.update("insert into CONCEPT_AIRCRAFT (CONCEPT_AIRCRAFT_ID, VERSION_ID, CARRIER_ID, CONCEPT_ID) values (54442, 0, 54400, 54440)");
		try {
			// the stand-in database has no SP_GEN_SDL_PRD_SERV_MOD, so the generation fails
			root.getBean("conceptService", ConceptService.class).generateSDLPrdServMod(own, "54440", 0L);
			fail("a failed generation is reported as done");
		} catch (SDLException expected) {
			assertEquals("CONCEPT_GENRATING_SDLPRD_SERVMOD_FAILED", expected.getErrorCode());
		}
	}

	@Test
	public void stowageBayRuleTakesAFreeSequenceOfItsModule() throws Exception {
		ManageRuleService rules = root.getBean("manageRuleService", ManageRuleService.class);
		// The module starts unlocked, and an operation T8ADD of type 1 is added for the lookups
		// below.
		long moduleId = insert("insert into MODULE (MODULE_ID, VERSION_ID, CARRIER_ID, MODULE_CODE, IS_LOCKED) values (?, 0, 81, 'T8-MOD', 0)");
		insert("insert into SDLOP (SDLOP_ID, VERSION_ID, CARRIER_ID, SDL_OP_CODE, SDL_OP_TYPE) values (?, 0, 81, 'T8ADD', 1)");
		assertEquals("T8ADD", rules.findOperation(context, "T8ADD").getSdlOpCode());
		// An unknown operation code gives null rather than an error.
		assertNull(rules.findOperation(context, "T8NONE"));

		Long ruleId = rules.insertSDLStowageBayRule(context, rule(moduleId, 10L)).getObjectIds()[0];
		// The maximum sequence of the module is 10 with this one rule, and 0, not null, once it is
		// deleted.
		assertEquals(Long.valueOf(10), rules.findMaxSequence(context, moduleId));
		assertEquals(Long.valueOf(10), rules.getSDLRule(context, ruleId).getLoadingRuleSeq());
		try {
			// A second rule with the taken sequence 10 is refused with
			// STOWAGE_RULE_SEQUENCE_ALREADY_EXISTS.
			rules.insertSDLStowageBayRule(context, rule(moduleId, 10L));
			fail("a taken sequence is given twice");
		} catch (SDLException expected) {
			assertEquals("STOWAGE_RULE_SEQUENCE_ALREADY_EXISTS", expected.getErrorCode());
		}
		// Locking the module under the user name other makes even a free sequence, 20, be refused
		// with MODULE_LOCKED.
		jdbc.update("update MODULE set IS_LOCKED = 1, UPDATED_BY_USER_NAME = 'other' where MODULE_ID = ?", moduleId);
		try {
			rules.insertSDLStowageBayRule(context, rule(moduleId, 20L));
			fail("a rule goes into a module locked by another user");
		} catch (SDLException expected) {
			assertEquals("MODULE_LOCKED", expected.getErrorCode());
		}
		// The module stays locked but its updater becomes T8, while the session's user name is t8;
		// the delete is expected to go through.
		jdbc.update("update MODULE set UPDATED_BY_USER_NAME = 'T8' where MODULE_ID = ?", moduleId);
		rules.deleteSDLStowageBayRule(context, new Long[] { ruleId });
		assertEquals(Long.valueOf(0), rules.findMaxSequence(context, moduleId));
	}

	@Test
	public void containerLevelRuleKeepsItsSequence() throws Exception {
		ManageRuleService rules = root.getBean("manageRuleService", ManageRuleService.class);
		SessionContext ns = new SessionContext();
		ns.setCarrierId(2703L);
		ns.setUserName("ns");
		// Fixed ids under carrier 2703 give module 2701030, operation ADD_ITEM of type 2 and part
		// NS-PART.
		jdbc.update("insert into MODULE (MODULE_ID, VERSION_ID, CARRIER_ID, MODULE_CODE, IS_LOCKED) values (2701030, 0, 2703, 'NS-MOD', 0)");
		jdbc.update("insert into SDLOP (SDLOP_ID, VERSION_ID, CARRIER_ID, SDL_OP_CODE, SDL_OP_TYPE) values (2701031, 0, 2703, 'ADD_ITEM', 2)");
		jdbc.update("insert into GP_PART (GP_PART_ID, VERSION_ID, CARRIER_ID, GP_PART_NO) values (2701032, 0, 2703, 'NS-PART')");
		SDLRule rule = rule(2701030L, 30L);
		rule.setId(-1L); // a new object's id, as the client sends it
		// Level 2 replaces the helper's level 1. The operation is given only by its code and the
		// part only by its id; the found rule must come back with the part's number NS-PART.
		rule.setSdlLevelNo(2L);
		rule.setSdlOP(new SDLOP());
		rule.getSdlOP().setSdlOpCode("ADD_ITEM");
		rule.setGpPart(new GPPart());
		rule.getGpPart().setId(2701032L);
		Long id = rules.insertContainerLevelRule(ns, Arrays.asList(rule)).getObjectIds()[0];
		List<SDLRule> found = rules.findAllContainerLevelRule(ns, 2701030L);
		assertEquals(id, found.get(0).getId());
		assertEquals(Long.valueOf(30), found.get(0).getLoadingRuleSeq());
		assertEquals("NS-PART", found.get(0).getGpPart().getGpPartNo());
	}

	@Test
	public void aRulesConditionsAndNoteAreStoredReplacedAndDeletedWithIt() throws Exception {
		long moduleId = insert("insert into MODULE (MODULE_ID, VERSION_ID, CARRIER_ID, MODULE_CODE, IS_LOCKED) values (?, 0, 81, 'T8-MOD-C', 0)");
		// Two bare GP_SERVICE_TYPE rows: in, used by the in-condition, and other, used by the
		// not-in condition.
		GPServiceType in = new GPServiceType(), other = new GPServiceType();
		in.setId(insert("insert into GP_SERVICE_TYPE (GP_SERVICE_TYPE_ID, VERSION_ID, CARRIER_ID) values (?, 0, 81)"));
		other.setId(insert("insert into GP_SERVICE_TYPE (GP_SERVICE_TYPE_ID, VERSION_ID, CARRIER_ID) values (?, 0, 81)"));
		in.setVersion(0L);
		other.setVersion(0L);
		// Both rules get sequences in the same module. containerRule is changed below into a new
		// level-2 rule.
		SDLRule rule = rule(moduleId, 10L), containerRule = rule(moduleId, 20L);
		for (SDLRule r : new SDLRule[] { rule, containerRule }) {
			r.getSdlInRuleSet().add(new SDLInRule());
			// Each set was just created empty by rule, so iterator().next() is the single element
			// just added.
			r.getSdlInRuleSet().iterator().next().setGpServiceType(in);
			r.getSdlNotInRuleSet().add(new SDLNotInRule());
			r.getSdlNotInRuleSet().iterator().next().setGpServiceType(other);
			r.getSdlNoteSet().add(new SDLNote());
		}
		containerRule.setId(-1L);
		containerRule.setSdlLevelNo(2L);
		// Counts packed as digits: in-rule rows for the given type times 100, plus not-in rows
		// times 10, plus notes. One of each gives 111 and none gives 0; each count must stay below
		// 10 to read back.
		String rows = "select (select count(*) from SDL_IN_RULE where SDL_RULE_ID = ? and GP_SERVICE_TYPE_ID = ?) * 100 + (select count(*) from SDL_NOT_IN_RULE where SDL_RULE_ID = ?) * 10"
				+ " + (select count(*) from SDL_NOTE where SDL_RULE_ID = ?) from (values(0))";
		AMFConnection amf = Application.signedIn();
		try {
			Long id = ((InsertResponse) amf.call("manageRuleService.insertSDLStowageBayRule", context, rule)).getObjectIds()[0];
			assertEquals(111, jdbc.queryForInt(rows, id, in.getId(), id, id));
			SDLRule sent = (SDLRule) amf.call("manageRuleService.getSDLRule", context, id);
			// The in-condition of the returned copy is switched to other. A count of 111 against
			// other shows it now points there and the not-in and note rows were not duplicated.
			sent.getSdlInRuleSet().iterator().next().setGpServiceType(other);
			amf.call("manageRuleService.updateSDLStowageBayRule", context, sent);
			assertEquals(111, jdbc.queryForInt(rows, id, other.getId(), id, id));
			amf.call("manageRuleService.deleteSDLStowageBayRule", context, new Long[] { id });
			// Deleting the rule also removes its condition and note rows, so the count falls to 0.
			assertEquals(0, jdbc.queryForInt(rows, id, other.getId(), id, id));
			// A container-level insert stores the same three child rows, giving 111.
			id = ((InsertResponse) amf.call("manageRuleService.insertContainerLevelRule", context, Arrays.asList(containerRule))).getObjectIds()[0];
			assertEquals(111, jdbc.queryForInt(rows, id, in.getId(), id, id));
		} finally {
			amf.close();
		}
	}

	@Test
	public void eachRuleUpdatedInOneCallKeepsItsOwnConditionAndNote() throws Exception {
		long moduleId = insert("insert into MODULE (MODULE_ID, VERSION_ID, CARRIER_ID, MODULE_CODE, IS_LOCKED) values (?, 0, 81, 'T8-MOD-U', 0)");
		GPServiceType type = new GPServiceType();
		type.setId(insert("insert into GP_SERVICE_TYPE (GP_SERVICE_TYPE_ID, VERSION_ID, CARRIER_ID) values (?, 0, 81)"));
		type.setVersion(0L);
		SDLRule noted = rule(moduleId, 10L), plain = rule(moduleId, 20L);
		noted.getSdlInRuleSet().add(new SDLInRule());
		noted.getSdlInRuleSet().iterator().next().setGpServiceType(type);
		noted.getSdlNoteSet().add(new SDLNote());
		for (SDLRule r : new SDLRule[] { noted, plain }) {
			// Both rules are new (id -1) container-level rules; only noted has an in-condition and
			// a note.
			r.setId(-1L);
			r.setSdlLevelNo(2L);
		}
		// In-rule rows times 10 plus notes: noted expects 11 and plain expects 0.
		String rows = "select (select count(*) from SDL_IN_RULE where SDL_RULE_ID = ?) * 10 + (select count(*) from SDL_NOTE where SDL_RULE_ID = ?) from (values(0))";
		AMFConnection amf = Application.signedIn();
		try {
			amf.call("manageRuleService.insertContainerLevelRule", context, Arrays.asList(noted, plain));
			// Element 0 is taken as noted (sequence 10) and element 1 as plain (sequence 20).
			List<SDLRule> sent = (List<SDLRule>) amf.call("manageRuleService.findAllContainerLevelRule", context, moduleId);
			// Only plain's slot number changes, yet both rules go through updateRule in one call.
			// Each must keep its own children: noted's condition and note must not move to plain
			// or be repeated.
			sent.get(1).setSlotNo(2.0);
			amf.call("manageRuleService.updateRule", context, sent);
			Long notedId = sent.get(0).getId(), plainId = sent.get(1).getId();
			assertEquals(11, jdbc.queryForInt(rows, notedId, notedId));
			assertEquals(0, jdbc.queryForInt(rows, plainId, plainId));
			sent = (List<SDLRule>) amf.call("manageRuleService.findAllContainerLevelRule", context, moduleId);
			// Clearing noted's note set and updating drops only that note, so noted falls from 11
			// to 10 and plain stays 0.
			sent.get(0).getSdlNoteSet().clear();
			amf.call("manageRuleService.updateRule", context, sent);
			assertEquals(10, jdbc.queryForInt(rows, notedId, notedId));
			assertEquals(0, jdbc.queryForInt(rows, plainId, plainId));
		} finally {
			amf.close();
		}
	}

	@Test
	public void aRuleCopiedByAMergeOrADragAndDropLeavesItsSourceItsConditionsAndNote() throws Exception {
		ManageRuleService rules = root.getBean("manageRuleService", ManageRuleService.class);
		SessionContext own = new SessionContext();
		own.setCarrierId(56200L);
		own.setUserName("b56");
		// Fixed ids under carrier 56200 give source module 56201, target module 56202, and galley,
		// stowage bay, part and two operations for rule 56210. That rule is given one
		// in-condition, one not-in condition and one note below.
		jdbc.update("insert into MODULE (MODULE_ID, VERSION_ID, CARRIER_ID, MODULE_CODE, IS_LOCKED) values (56201, 0, 56200, 'B56-SRC', 0), (56202, 0, 56200, 'B56-TGT', 0)");
		jdbc.update("insert into GP_SERVICE_TYPE (GP_SERVICE_TYPE_ID, VERSION_ID, CARRIER_ID) values (56203, 0, 56200)");
		jdbc.update("insert into GALLEY (GALLEY_ID, VERSION_ID, CARRIER_ID) values (56204, 0, 56200)");
		jdbc.update("insert into STOWAGE_BAY (STOWAGE_BAY_ID, VERSION_ID, CARRIER_ID, GALLEY_ID, STOWAGE_BAY_NO) values (56205, 0, 56200, 56204, 'B56')");
		jdbc.update("insert into GP_PART (GP_PART_ID, VERSION_ID, CARRIER_ID, GP_PART_NO) values (56206, 0, 56200, 'B56-PART')");
		jdbc.update("insert into SDLOP (SDLOP_ID, VERSION_ID, CARRIER_ID, SDL_OP_CODE, SDL_OP_TYPE) values (56207, 0, 56200, 'ADD_CONTAINER', 1), (56208, 0, 56200, 'REMOVE_CONTAINER', 1)");
		jdbc.update("insert into SDL_RULE (SDL_RULE_ID, VERSION_ID, CARRIER_ID, MODULE_ID, GALLEY_ID, STOWAGE_BAY_ID, GP_PART_ID, SDL_OP_ID, SDL_LEVEL_NO, LOADING_RULE_SEQ)"
				+ " values (56210, 0, 56200, 56201, 56204, 56205, 56206, 56207, 1, 10)");
		jdbc.update("insert into SDL_IN_RULE (SDL_IN_RULE_ID, VERSION_ID, CARRIER_ID, SDL_RULE_ID, GP_SERVICE_TYPE_ID) values (56211, 0, 56200, 56210, 56203)");
		jdbc.update("insert into SDL_NOT_IN_RULE (SDL_NOT_IN_RULE_ID, VERSION_ID, CARRIER_ID, SDL_RULE_ID, GP_SERVICE_TYPE_ID) values (56212, 0, 56200, 56210, 56203)");
		jdbc.update("insert into SDL_NOTE (SDL_NOTE_ID, VERSION_ID, CARRIER_ID, SDL_RULE_ID) values (56213, 0, 56200, 56210)");
		String rows = "select (select count(*) from SDL_IN_RULE where SDL_RULE_ID = ?) * 100 + (select count(*) from SDL_NOT_IN_RULE where SDL_RULE_ID = ?) * 10"
				+ " + (select count(*) from SDL_NOTE where SDL_RULE_ID = ?) from (values(0))";
		// Finds the one rule in the given module other than 56210; queryForLong expects exactly
		// one such row.
		String copy = "select SDL_RULE_ID from SDL_RULE where MODULE_ID = ? and SDL_RULE_ID <> 56210";

		// After the merge, a new rule appears in module 56202 with its own three child rows. Rule
		// 56210 keeps its own.
		rules.mergeServiceModule(own, 56202L, 56201L);
		long merged = jdbc.queryForLong(copy, 56202);
		assertEquals("the merged module's rule keeps its own", 111, jdbc.queryForInt(rows, 56210, 56210, 56210));
		assertEquals(111, jdbc.queryForInt(rows, merged, merged, merged));

		// Called with the source module and stowage bay 56205, it adds a rule to module 56201 with
		// its own three child rows. Rule 56210 still keeps its own.
		rules.dragAndDropAddContainerRuleFromILE(own, 56201L, 56205L);
		long removing = jdbc.queryForLong(copy, 56201);
		assertEquals("the add-container rule keeps its own", 111, jdbc.queryForInt(rows, 56210, 56210, 56210));
		assertEquals(111, jdbc.queryForInt(rows, removing, removing, removing));
	}

	/**
	 * Builds a level-1 rule for the module with id moduleId and version 0, at the given sequence.
	 * It gets empty mutable sets so callers can add conditions and notes.
	 */
	static SDLRule rule(long moduleId, long sequence) {
		SDLRule rule = new SDLRule();
		Module module = new Module();
		module.setId(moduleId);
		module.setVersion(0L);
		rule.setModule(module);
		rule.setLoadingRuleSeq(sequence);
		rule.setSdlLevelNo(1L);
		rule.setSdlInRuleSet(new HashSet<SDLInRule>());
		rule.setSdlNotInRuleSet(new HashSet<SDLNotInRule>());
		rule.setSdlNoteSet(new HashSet<SDLNote>());
		return rule;
	}
}
