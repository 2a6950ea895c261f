/*
 * Runs the publisher reference-data service and the caterer portal's label-template service
 * against the Spring root context, and checks stored values and the error codes the services raise
 * or report. Most calls go straight to the service beans. One test sends objects over an AMF
 * client connection, so the service receives them as a client would send them. Start fills a
 * shared SessionContext once. Some tests build their own SessionContext with another carrier id
 * and user name. Rows that the services here are not asked to create are inserted first with plain
 * SQL through the JdbcTemplate.
 */
package com.evromex.gp.business.publisher;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import java.util.ArrayList;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.web.context.WebApplicationContext;

import com.evromex.gp.Application;
import com.evromex.gp.business.catererportal.exception.CatererPortalException;
import com.evromex.gp.business.catererportal.service.CatererPortalService;
import com.evromex.gp.business.catererportal.vo.LabelTemplateVO;
import com.evromex.gp.business.globaldata.service.GlobalDataService;
import com.evromex.gp.business.loader.service.CateringStationService;
import com.evromex.gp.business.publisher.exception.PublisherException;
import com.evromex.gp.business.publisher.service.PublisherReferenceDataService;
import com.evromex.gp.core.DeleteResponse;
import com.evromex.gp.core.InsertResponse;
import com.evromex.gp.core.SessionContext;
import com.evromex.gp.domain.CarrierCateringStation;
import com.evromex.gp.domain.ExchangeType;
import com.evromex.gp.domain.Filter;
import com.evromex.gp.domain.LabelConfigurationSetting;
import com.evromex.gp.domain.LabelTemplate;
import com.evromex.gp.domain.LoadingExchangeType;
import com.evromex.gp.domain.LoadingProfile;
import com.evromex.gp.domain.LoadingProfileView;
import com.evromex.gp.domain.PublicationType;
import com.evromex.gp.domain.ReportManual;
import com.evromex.gp.domain.ReportManualType;

import flex.messaging.io.amf.client.AMFConnection;

/**
 * The publisher's reference data and the caterer portal's label templates through their services, for carrier 82.
 */
public class PublisherJobsTest {

	/**
	 * Root web application context, loaded once in start; services not held in fields are looked
	 * up from it by bean name in each test.
	 */
	static WebApplicationContext root;
	static JdbcTemplate jdbc;
	/**
	 * Shared session for carrier 82, user id 8, user name t8. Tests that count rows with it, such
	 * as the single loading profile expected by findAllLoadingProfiles, depend on no other test
	 * leaving the same kind of row under carrier 82.
	 */
	static SessionContext context = new SessionContext();
	static PublisherReferenceDataService publisher;

	/**
	 * Runs once before all tests. The fields are static because JUnit makes a new instance of the
	 * class for each test.
	 */
	@BeforeClass
	public static void start() throws Exception {
		root = Application.root();
		jdbc = root.getBean("jdbcTemplate", JdbcTemplate.class);
		publisher = root.getBean("publisherReferenceDataService", PublisherReferenceDataService.class);
		context.setCarrierId(82L);
		context.setUserId(8L);
		context.setUserName("t8");
	}

	/**
	 * A profile with no code is refused with LOADING_PROFILE_INVALID_OBJECT. The same object is
	 * then given a code and goes through insert, find, update, list and delete.
	 */
	@Test
	public void loadingProfileIsKeptAndNeedsACode() throws Exception {
		LoadingProfile profile = new LoadingProfile();
		try {
			publisher.insertLoadingProfile(context, profile);
			fail("a loading profile without a code is kept");
		} catch (PublisherException expected) {
			assertEquals("LOADING_PROFILE_INVALID_OBJECT", expected.getErrorCode());
		}
		profile.setLoadingProfileCode("T8-LP");
		// The first id of the insert response is taken as the new profile's id and used for every
		// later call.
		Long id = publisher.insertLoadingProfile(context, profile).getObjectIds()[0];
		LoadingProfile found = publisher.findLoadingProfile(context, id);
		assertEquals("T8-LP", found.getLoadingProfileCode());
		found.setLoadingProfileName("T8 profile");
		publisher.updateLoadingProfile(context, found);
		List<LoadingProfile> all = publisher.findAllLoadingProfiles(context);
		// The list must hold this profile alone, so its size checks both the insert and that no
		// other profile exists for carrier 82.
		assertEquals(1, all.size());
		assertEquals("T8 profile", all.get(0).getLoadingProfileName());
		publisher.deleteLoadingProfiles(context, new Long[] { id });
		// After deleting by id, the carrier's list is empty again.
		assertEquals(0, publisher.findAllLoadingProfiles(context).size());
	}

	/**
	 * Uses carrier 4801 and its own session, so nothing here counts in carrier 82's lists.
	 */
	@Test
	public void loadingProfileIsUpdatedWithoutAnExchangeTypeSelection() throws Exception {
		SessionContext own = new SessionContext();
		own.setCarrierId(4801L);
		own.setUserName("t48");
		LoadingProfile profile = new LoadingProfile();
		profile.setLoadingProfileCode("T48-LP");
		Long id = publisher.insertLoadingProfile(own, profile).getObjectIds()[0];
		LoadingProfile found = publisher.findLoadingProfile(own, id);
		found.setLoadingProfileName("T48 profile");
		// A null exchange-type list is the case under test: the update must still save the new
		// name rather than fail on the missing selection.
		found.setExchangeTypeList(null);
		publisher.updateLoadingProfile(own, found);
		assertEquals("T48 profile", publisher.findLoadingProfile(own, id).getLoadingProfileName());
	}

	@Test
	public void loadingProfileKeepsTheExchangeTypesSentAndIsListedWithThemAndItsStation() throws Exception {
		SessionContext own = new SessionContext();
		own.setCarrierId(2423L);
		own.setUserName("vl");
		// The catering station below names port VLG, so a STATION row with that IATA code must
		// exist before the station is inserted.
		jdbc.update("insert into STATION (GEO_BOUND_ID, IATA_CODE, NAME) values (2421100, 'VLG', 'VL port G')");
		// The signed-in AMF connection is closed in the finally block whatever the assertions do.
		AMFConnection amf = Application.signedIn();
		try {
			List<ExchangeType> types = new ArrayList<ExchangeType>();
			for (int i = 0; i < 3; i++) {
				ExchangeType type = new ExchangeType();
				type.setExchangeTypeCode("VLX" + i);
				type.setExchangeTypeName("VL exchange " + i);
				// Each type is inserted through the service bean and then read back over AMF. The
				// list therefore holds the client-side form that later AMF calls send back.
				Long typeId = root.getBean("globalDataService", GlobalDataService.class).insertExchangeType(own, type).getObjectIds()[0];
				types.add((ExchangeType) amf.call("globalDataService.findExchangeType", own, typeId));
			}
			CarrierCateringStation station = new CarrierCateringStation();
			station.setCateringStationCode("VLCS2");
			station.setCarrierCateringStationCode("VLCS2");
			station.setCateringPortCode("VLG");
			Long stationId = root.getBean("cateringStationService", CateringStationService.class).insertCateringStation(own, station).getObjectIds()[0];
			// The station is re-read over AMF for the same reason as the exchange types.
			station = (CarrierCateringStation) amf.call("cateringStationService.findCateringStationById", own, stationId);
			LoadingProfile profile = new LoadingProfile();
			profile.setLoadingProfileCode("VLLP");
			for (int i = 0; i < 2; i++) {
				// The profile gets the first two types, VLX0 and VLX1, wrapped as
				// LoadingExchangeType with the other two arguments null.
				profile.getLoadingExchangeTypes().add(new LoadingExchangeType(null, types.get(i), null));
			}
			profile.getCarrierCateringStationSet().add(station);
			Long id = ((InsertResponse) amf.call("publisherReferenceDataService.insertLoadingProfile", own, profile)).getObjectIds()[0];
			Filter code = Filter.equal("loadingProfileCode", "VLLP");
			// The view joins the codes of the profile's exchange types with commas, so after the
			// insert it reads VLX0,VLX1.
			assertEquals("VLX0,VLX1", ((LoadingProfileView) Application.search(amf, own, LoadingProfileView.class, code).get(0)).getLoadingExchangeTypes());
			LoadingProfile sent = (LoadingProfile) amf.call("publisherReferenceDataService.findLoadingProfile", own, id);
			// subList(1, 3) takes indices 1 and 2. After the update, VLX0 must be gone and VLX2
			// added, giving VLX1,VLX2.
			sent.setExchangeTypeList(new ArrayList<ExchangeType>(types.subList(1, 3)));
			// The same station is added to the fetched profile's catering list again. The listing
			// must still show the single code VLCS2.
			sent.getCarrierCateringList().add(station);
			amf.call("publisherReferenceDataService.updateLoadingProfile", own, sent);
			LoadingProfileView listed = (LoadingProfileView) Application.search(amf, own, LoadingProfileView.class, code).get(0);
			assertEquals("VLX1,VLX2", listed.getLoadingExchangeTypes());
			assertEquals("VLCS2", listed.getCarrierCateringStations());
		} finally {
			amf.close();
		}
	}

	/**
	 * Carrier 3471 keeps these two profiles apart from other tests.
	 */
	@Test
	public void aLoadingProfileAFlightScheduleUsesIsKept() throws Exception {
		SessionContext own = new SessionContext();
		own.setCarrierId(3471L);
		own.setUserName("fk");
		Long[] ids = new Long[2];
		for (int i = 0; i < 2; i++) {
			LoadingProfile profile = new LoadingProfile();
			profile.setLoadingProfileCode("FK-LP" + i);
			ids[i] = publisher.insertLoadingProfile(own, profile).getObjectIds()[0];
		}
		// Only ids[0] is referenced by a flight schedule; ids[1] stays free.
		jdbc.update("insert into FLIGHT_SCHEDULE (FLIGHT_SCHEDULE_ID, VERSION_ID, CARRIER_ID, FLIGHT_NO, LOADING_PROFILE_ID) values (347101, 0, 3471, 'FK1', ?)", ids[0]);
		// Deleting both does not throw. The response carries the partial-delete message, ids[0] as
		// undeleted and ids[1] as deleted, and the referenced profile can still be found.
		DeleteResponse refused = publisher.deleteLoadingProfiles(own, ids);
		assertEquals("EXCEPTION_PUBLISHER_LOADING_PROFILE_DELETE_PARTIAL", refused.getDetailedMessage().getMessage());
		assertArrayEquals(new Long[] { ids[0] }, refused.getUndeletedIds());
		assertArrayEquals(new Long[] { ids[1] }, refused.getDeletedIds());
		assertEquals("FK-LP0", publisher.findLoadingProfile(own, ids[0]).getLoadingProfileCode());
	}

	/**
	 * Publication types are looked up by id alone, without a session, in findPublicationType.
	 */
	@Test
	public void publicationTypeIsKept() throws Exception {
		PublicationType type = new PublicationType();
		type.setPublicationTypeCode("T8-PT");
		Long id = publisher.insertPublicationType(context, type).getObjectIds()[0];
		// The object passed to insert is renamed and updated directly, without being fetched
		// again.
		type.setPublicationTypeName("T8 type");
		publisher.updatePublicationType(context, type);
		assertEquals("T8 type", publisher.findPublicationType(id).getPublicationTypeName());
		assertEquals(1, publisher.findAllPublicationTypes(context).size());
		// The delete response must list exactly the one id sent, and the carrier's list is empty
		// afterwards.
		assertArrayEquals(new Long[] { id }, publisher.deletePublicationTypes(context, new Long[] { id }).getDeletedIds());
		assertEquals(0, publisher.findAllPublicationTypes(context).size());
	}

	@Test
	public void reportManualIsKeptAndFoundByItsType() throws Exception {
		ReportManualType type = new ReportManualType();
		// The next HIBERNATE_SEQUENCE value is drawn through a one-row select and becomes the id
		// of the manual type that is inserted by SQL just below.
		type.setId(jdbc.queryForObject("select HIBERNATE_SEQUENCE.nextval from (values(0))", Long.class));
		// Version 0 matches the VERSION_ID written in the SQL insert, so the detached type agrees
		// with its row.
		type.setVersion(0L);
		jdbc.update("insert into REPORT_MANUAL_TYPE (REPORT_MANUAL_TYPE_ID, VERSION_ID, CARRIER_ID, REPORT_MANUAL_TYPE_CODE) values (?, 0, 82, 'T8MT')",
				type.getId());
		ReportManual manual = new ReportManual();
		manual.setReportManualCode("T8-MAN");
		manual.setReportManualType(type);
		Long id = publisher.insertManual(context, manual).getObjectIds()[0];
		// The id from the insert response and version 0 are set on the manual by hand before it is
		// updated.
		manual.setId(id);
		manual.setVersion(0L);
		manual.setReportManualName("T8 manual");
		publisher.updateManual(context, manual);
		assertEquals("T8 manual", publisher.findReportManualById(context, id).getReportManualName());
		// The lookup is by the type's code T8MT, not its id. It must return only this manual, and
		// nothing once the manual is deleted.
		List<ReportManual> byType = publisher.findReportManualByType(context, "T8MT");
		assertEquals(1, byType.size());
		assertEquals(id, byType.get(0).getId());
		publisher.deleteManual(context, new Long[] { id });
		assertEquals(0, publisher.findReportManualByType(context, "T8MT").size());
	}

	@Test
	public void labelTemplateIsKeptCopiedWithItsSettingsAndDeleted() throws Exception {
		CatererPortalService portal = root.getBean("catererPortalService", CatererPortalService.class);
		LabelTemplate template = new LabelTemplate();
		template.setLabelTemplateName("T8 label");
		// The SVG is stored as UTF-8 bytes and decoded the same way when the copy is checked.
		template.setLabelSvg("<svg/>".getBytes("UTF-8"));
		LabelConfigurationSetting setting = new LabelConfigurationSetting();
		setting.setPageSize("A4");
		setting.setCellsPerRow(3);
		LabelTemplateVO vo = new LabelTemplateVO();
		vo.setLabelTemplate(template);
		vo.setLabelconfigurationSetting(setting);
		// Template and configuration setting go in together as one LabelTemplateVO.
		Long id = portal.insertLabelTemplate(context, vo).getObjectIds()[0];

		// The rename sends only the id and the new name.
		LabelTemplate rename = new LabelTemplate();
		rename.setId(id);
		rename.setLabelTemplateName("T8 label 2");
		portal.updateLabelTemplateName(context, rename);
		assertEquals("T8 label 2", portal.findLabelSVG(context, id).getLabelTemplateName());

		LabelTemplate source = new LabelTemplate();
		source.setId(id);
		source.setLabelTemplateName("T8 copy");
		// The copy's id is read from getUpdatedIds of the response, not getObjectIds.
		Long copyId = portal.copyLabelTemplate(context, source).getUpdatedIds()[0];
		// The copy must carry the source's SVG and its setting: page size A4 and 3 cells per row.
		assertEquals("<svg/>", new String(portal.findLabelSVG(context, copyId).getLabelSvg(), "UTF-8"));
		LabelConfigurationSetting copied = portal.fetchConfigurationSetting(context, copyId);
		assertEquals("A4", copied.getPageSize());
		assertEquals(Integer.valueOf(3), copied.getCellsPerRow());
		LabelTemplate sent = portal.findLabelSVG(context, copyId);
		// T8 label 2 is already the source template's name. Renaming the copy to it must fail with
		// DUPLICATE_LABEL_EXISTS, and the copy keeps T8 copy.
		sent.setLabelTemplateName("T8 label 2");
		try {
			portal.updateLabelTemplateName(context, sent);
			fail("a template is renamed to a name in use");
		} catch (CatererPortalException expected) {
			assertEquals("DUPLICATE_LABEL_EXISTS", expected.getErrorCode());
		}
		assertEquals("T8 copy", portal.findLabelSVG(context, copyId).getLabelTemplateName());

		// After the copy is deleted, its configuration setting is gone too, so the fetch returns
		// null.
		portal.deleteLableTemplate(context, copyId);
		assertNull(portal.fetchConfigurationSetting(context, copyId));
	}
}
