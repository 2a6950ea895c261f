/*
 * Checks, against a live Spring context and database, how the parts catalogue service handles part
 * languages, the batch end date, deleting a part that a container type uses, and the label files
 * of daily products. start runs once, fills the shared session context and inserts the note type,
 * container type, part type and language rows the tests refer to; the part type row is written
 * only when none with code PART exists. The part helper inserts a part version and returns its id,
 * and each test then reads details back, changes them and checks the service's answers or the
 * tables directly.
 */
package com.evromex.gp.business.designer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.web.context.WebApplicationContext;

import com.evromex.gp.Application;
import com.evromex.gp.business.catererportal.vo.ViewLabelVO;
import com.evromex.gp.business.designer.service.DesignerService;
import com.evromex.gp.business.partscatalogue.service.PartsCatalogService;
import com.evromex.gp.business.partscatalogue.vo.PartDetailsVO;
import com.evromex.gp.core.DeleteResponse;
import com.evromex.gp.core.SessionContext;
import com.evromex.gp.domain.CarrierLanguage;
import com.evromex.gp.domain.GPPart;
import com.evromex.gp.domain.LanguageSupport;
import com.evromex.gp.domain.PartVrsn;

/**
 * Part languages, the batch end date and the label files of daily products through
 * partsCatalogService, for carrier 667.
 */
public class PartLabelJobsTest {

	static WebApplicationContext root;
	static JdbcTemplate jdbc;
	static PartsCatalogService parts;
	static SessionContext context = new SessionContext();

	@BeforeClass
	public static void start() throws Exception {
		root = Application.root();
		jdbc = root.getBean("jdbcTemplate", JdbcTemplate.class);
		parts = root.getBean("partsCatalogService", PartsCatalogService.class);
		context.setCarrierId(667L);
		context.setUserId(6L);
		context.setUserName("t6b");
		jdbc.update("insert into NOTE_TYPE (NOTE_TYPE_ID, VERSION_ID, CARRIER_ID, NOTE_TYPE_CODE) values (966701, 0, 667, 'PARTVRSNNOTE')");
		jdbc.update("insert into CONTAINER_TYPE (CONTAINER_TYPE_ID, VERSION_ID, CARRIER_ID, CONTAINER_TYPE_CODE) values (966702, 0, 667, 'ITEM')");
		jdbc.update("insert into GP_PART_TYPE (GP_PART_TYPE_ID, VERSION_ID, CARRIER_ID, PART_TYPE_CODE) select 966703, 0, 667, 'PART' from (values(0))"
				+ " where not exists (select 1 from GP_PART_TYPE where PART_TYPE_CODE = 'PART')"); // part types are found by code alone
		// The system language and the carrier language use the same id, and the tests refer to the
		// carrier language by it.
		jdbc.update("insert into SYSTEM_LANGUAGE (SYSTEM_LANGUAGE_ID, VERSION_ID, SYSTEM_LANGUAGE_CODE, SYSTEM_LANGUAGE_NAME) values (966704, 0, 't6', 'T6')");
		jdbc.update("insert into CARRIER_LANGUAGE (CARRIER_LANGUAGE_ID, VERSION_ID, CARRIER_ID, SYSTEM_LANGUAGE_ID) values (966704, 0, 667, 966704)");
	}

	/**
	 * Inserts a part version with a new GP part and returns its id, which the tests pass both as a
	 * part id and as a PART_VRSN_ID in SQL.
	 */
	static Long part(String number) throws Exception {
		PartVrsn part = new PartVrsn();
		part.setPartNo(number);
		part.setPartName("part " + number);
		part.setEffDate(new Date());
		part.setPartBaseWeight(BigDecimal.ONE);
		part.setPartBaseMaxWeight(BigDecimal.ONE);
		part.setGpPart(new GPPart());
		return parts.insertPart(context, part).getObjectIds()[0];
	}

	@Test
	public void partLanguagesAreReplacedOnUpdate() throws Exception {
		Long id = part("T6B-P1");
		// The details are loaded in Edit mode, and their version set is emptied before each
		// update.
		PartDetailsVO details = parts.getPartDetails(context, id, "Edit");
		details.getGpPart().setPartVrsns(new HashSet<PartVrsn>());
		// Two languages are built on the same carrier language, differing only in name; each
		// update is handed one of them.
		List<LanguageSupport> languages = new ArrayList<LanguageSupport>();
		for (String name : new String[] { "Tasse", "Becher" }) {
			LanguageSupport language = new LanguageSupport();
			language.setPartVrsnId(id);
			CarrierLanguage carrierLanguage = new CarrierLanguage();
			carrierLanguage.setId(966704L);
			carrierLanguage.setVersion(0L);
			language.setLanguage(carrierLanguage);
			language.setName(name);
			languages.add(language);
		}
		// subList returns a view backed by languages, which is not changed afterwards, so both
		// views stay valid.
		details.setPartLanguages(languages.subList(0, 1));
		parts.updatePart(context, details);
		assertEquals("Tasse", parts.fetchPartLanguagesByPartId(context, id).get(0).getName());

		details = parts.getPartDetails(context, id, "Edit");
		assertEquals(1, details.getPartLanguages().size());
		details.getGpPart().setPartVrsns(new HashSet<PartVrsn>());
		// Only Becher is stored after the second update, so an update replaces the part's
		// languages instead of adding to them.
		details.setPartLanguages(languages.subList(1, 2));
		parts.updatePart(context, details);
		List<LanguageSupport> stored = parts.fetchPartLanguagesByPartId(context, id);
		assertEquals(1, stored.size());
		assertEquals("Becher", stored.get(0).getName());
	}

	@Test
	public void unusedPartIsNotIgnoredWhenItsEndDateIsSet() throws Exception {
		Long id = part("T6B-P2");
		Long gpPartId = parts.getPartDetails(context, id, "Edit").getGpPart().getId();
		// The raw ArrayList constructor lets a Double sit in a list declared for Integer.
		ArrayList<Integer> gpPartIds = new ArrayList(Arrays.asList(gpPartId.doubleValue())); // as AMF fills it
		// The end date lies one day ahead: 86400000 ms.
		Date endDate = new Date(System.currentTimeMillis() + 86400000L);
		// The part is used nowhere, so none of its ids is reported as ignored, and the batch call
		// returns 0.
		assertEquals(0, parts.fetchIgnoredPartGpIds(gpPartIds, endDate, context).size());
		assertEquals(Long.valueOf(0), parts.batchSetEndDate(gpPartIds, endDate, context));
	}

	@Test
	public void partOfAContainerTypeIsKeptWhenDeletedWithAnUnusedOne() throws Exception {
		Long used = part("K34-P1"), unused = part("K34-P2");
		PartVrsn associated = new PartVrsn();
		associated.setGpPart(parts.getPartDetails(context, used, "Edit").getGpPart());
		// associateParts on the designer service ties the first part's GP part to container type
		// 966702 from start.
		root.getBean("designerService", DesignerService.class).associateParts(context, 966702L, Arrays.asList(associated));
		// Deleting both parts is refused in part: the response says partial, and the query below
		// finds only the used part still present.
		DeleteResponse refused = parts.deleteParts(context, new Long[] { used, unused });
		assertEquals("EXCEPTION_PARTS_CATALOG_PART_DELETE_PARTIAL", refused.getDetailedMessage().getMessage());
		assertEquals("the part of the container type kept, the unused one deleted", Arrays.asList(used),
				jdbc.queryForList("select PART_VRSN_ID from PART_VRSN where PART_VRSN_ID in (?, ?)", Long.class, used, unused));
	}

	@Test
	public void labelsOfDailyProductsAreListedAndRead() throws Exception {
		// The schedule, daily product and label rows are written by SQL with fixed ids that the
		// service is then asked for; the label data is the bytes of a short string.
		jdbc.update("insert into FLIGHT_SCHEDULE (FLIGHT_SCHEDULE_ID, VERSION_ID, CARRIER_ID, FLIGHT_NO) values (966710, 0, 667, '6100')");
		jdbc.update("insert into FLIGHT_SCHEDULE_DAILY_PRODUCT (FLIGHT_SCH_DLY_PRODUCT_ID, VERSION_ID, CARRIER_ID, FLIGHT_SCHEDULE_ID, DEP_DATE, PRINT_STATUS)"
				+ " values (966711, 0, 667, 966710, current_date, 'PRINTED')");
		jdbc.update("insert into LABEL_DATA (LABEL_DATA_ID, VERSION_ID, CARRIER_ID, FLIGHT_SCH_DLY_PRODUCT_ID, LABEL_FILE_NAME, LABEL_FILE_DATA) values (966712, 0, 667, 966711, 'T6B.pdf', ?)",
				"label".getBytes());
		List<ViewLabelVO> labels = parts.getLabels(context, new Long[] { 966711L });
		assertEquals(1, labels.size());
		// The flight number stored as the text 6100 is read back as the Long 6100.
		assertEquals(Long.valueOf(6100), labels.get(0).getFlightNo());
		assertEquals("T6B.pdf", labels.get(0).getLabelFileName());
		// getViewLabels answers with the print status of each daily product asked for.
		assertEquals(Arrays.asList("PRINTED"), parts.getViewLabels(context, new Long[] { 966711L }));
		// Label files are looked up by label data id, not by daily product id, and their bytes
		// come back unchanged.
		assertArrayEquals("label".getBytes(), parts.getLabelFiles(context, new Long[] { 966712L }).get(0).getLabelFileData());
	}
}
