/*
 * Runs integration tests of the caterer portal service against the Spring root context from
 * Application.root(), seeding rows directly with JdbcTemplate and then checking what the service
 * returns or writes. Most tests share one SessionContext for carrier 872 and user t8c, set once in
 * start() before any test. A few tests build their own context for another carrier so that their
 * rows stay apart. Ids come either from insert(), which draws them from HIBERNATE_SEQUENCE, or are
 * fixed in the SQL. Two tests also go through a signed-in AMF connection, and one reaches the
 * manager bean directly inside a programmatic transaction.
 */
package com.evromex.gp.business.publisher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.transaction.PlatformTransactionManager;
import org.springframework.transaction.TransactionStatus;
import org.springframework.transaction.support.TransactionCallbackWithoutResult;
import org.springframework.transaction.support.TransactionTemplate;
import org.springframework.web.context.WebApplicationContext;

import com.evromex.gp.Application;
import com.evromex.gp.business.catererportal.manager.CatererPortalManager;
import com.evromex.gp.business.catererportal.service.CatererPortalService;
import com.evromex.gp.business.catererportal.exception.CatererPortalException;
import com.evromex.gp.business.catererportal.vo.LabelTemplateVO;
import com.evromex.gp.business.loader.service.FlightScheduleProductService;
import com.evromex.gp.business.loader.service.FlightScheduleService;
import com.evromex.gp.business.loader.service.ProductService;
import com.evromex.gp.core.SessionContext;
import com.evromex.gp.domain.CatererPortalAircraftLayoutSmry;
import com.evromex.gp.domain.CatererPortalProductSmry;
import com.evromex.gp.domain.Filter;
import com.evromex.gp.domain.FlightDepartureBoardView;
import com.evromex.gp.domain.FlightSchedule;
import com.evromex.gp.domain.FlightScheduleProduct;
import com.evromex.gp.domain.LabelConfigurationSetting;
import com.evromex.gp.domain.LabelPrintView;
import com.evromex.gp.domain.LabelPrintingPreference;
import com.evromex.gp.domain.LabelTemplate;
import com.evromex.gp.domain.ProductLibrary;
import com.evromex.gp.domain.SpecComponent;
import com.evromex.gp.domain.SystemPreference;

import flex.messaging.io.amf.client.AMFConnection;

/**
 * The caterer portal's summaries, printing preferences, spec components and label preview through catererPortalService,
 * for carrier 872.
 */
public class CatererPortalJobsTest {

	/**
	 * Spring root context built once in start(); every test looks its beans up here, so start()
	 * must have run before any test uses it.
	 */
	static WebApplicationContext root;
	static JdbcTemplate jdbc;
	/**
	 * Shared session for carrier 872 and user t8c. Tests that must not see carrier 872's rows make
	 * their own SessionContext instead.
	 */
	static SessionContext context = new SessionContext();
	static CatererPortalService portal;

	@BeforeClass
	public static void start() throws Exception {
		root = Application.root();
		jdbc = root.getBean("jdbcTemplate", JdbcTemplate.class);
		portal = root.getBean("catererPortalService", CatererPortalService.class);
		context.setCarrierId(872L);
		context.setUserId(872L);
		context.setUserName("t8c");
	}

	/**
	 * Takes the next HIBERNATE_SEQUENCE value and puts it in front of args, then runs the
	 * statement, so the SQL's first placeholder must be the primary key column. For
	 * insert(product, first, meal, wide) the bound values are {newId, first, meal, wide}. The new
	 * id is returned so that later rows can point at it.
	 */
	static long insert(String sql, Object... args) {
		// Selecting from a one-row values list yields exactly one sequence value, which
		// queryForObject requires.
		long id = jdbc.queryForObject("select HIBERNATE_SEQUENCE.nextval from (values(0))", Long.class);
		Object[] all = new Object[args.length + 1];
		all[0] = id;
		System.arraycopy(args, 0, all, 1, args.length);
		jdbc.update(sql, all);
		return id;
	}

	@Test
	public void flightsAreSummedUpByLayoutAndProduct() throws Exception {
		long wide = insert("insert into AIRCRAFT_LAYOUT (AIRCRAFT_LAYOUT_ID, CARRIER_ID, AIRCRAFT_LAYOUT_CODE, AIRCRAFT_LAYOUT_NAME) values (?, 872, 'T8C-W', 'Wide')");
		long narrow = insert("insert into AIRCRAFT_LAYOUT (AIRCRAFT_LAYOUT_ID, CARRIER_ID, AIRCRAFT_LAYOUT_CODE, AIRCRAFT_LAYOUT_NAME) values (?, 872, 'T8C-N', 'Narrow')");
		long meal = insert("insert into PRODUCT_LIBRARY (PRODUCT_LIBRARY_ID, CARRIER_ID, PRODUCT_CODE, PRODUCT_NAME) values (?, 872, 'T8C-MEAL', 'Meal')");
		long first = insert("insert into FLIGHT_SCHEDULE (FLIGHT_SCHEDULE_ID, CARRIER_ID, FLIGHT_NO) values (?, 872, 'T8C1')");
		long second = insert("insert into FLIGHT_SCHEDULE (FLIGHT_SCHEDULE_ID, CARRIER_ID, FLIGHT_NO) values (?, 872, 'T8C2')");
		String product = "insert into FLIGHT_SCHEDULE_PRODUCT (FLIGHT_SCHEDULE_PRODUCT_ID, CARRIER_ID, FLIGHT_SCHEDULE_ID, PRODUCT_LIBRARY_ID, AIRCRAFT_LAYOUT_ID) values (?, 872, ?, ?, ?)";
		// Three links, all to the same meal: T8C1 with the wide layout, and T8C2 with both the
		// wide and the narrow layout.
		insert(product, first, meal, wide);
		insert(product, second, meal, wide);
		insert(product, second, meal, narrow);

		List<CatererPortalAircraftLayoutSmry> layouts = portal.getAircraftSummaryDetails(context, new Long[] { first, second });
		// Both flights together give two layout rows: wide counted twice (T8C1 and T8C2) and
		// narrow once. The test expects narrow to come before wide.
		assertEquals(2, layouts.size());
		assertEquals("T8C-N", layouts.get(0).getAircraftLayoutCode());
		assertEquals(Long.valueOf(1), layouts.get(0).getQuantity());
		assertEquals("Wide", layouts.get(1).getAircraftLayoutName());
		assertEquals(Long.valueOf(2), layouts.get(1).getQuantity());
		// Asking for T8C1 alone leaves one wide link, so the count drops to 1.
		assertEquals(Long.valueOf(1), portal.getAircraftSummaryDetails(context, new Long[] { first }).get(0).getQuantity());

		List<CatererPortalProductSmry> products = portal.getProductSummaryDetails(context, new Long[] { first, second });
		// All three links carry the meal, so there is one product row with quantity 3.
		assertEquals(1, products.size());
		assertEquals("T8C-MEAL", products.get(0).getProductCode());
		assertEquals(Long.valueOf(3), products.get(0).getQuantity());
	}

	@Test
	public void theDepartureBoardAndTheLabelPrintListShowTheDailyFlightsWithTheirProduct() throws Exception {
		// Own session for carrier 2422 with a client date. The carrier 2422 rows below use fixed
		// ids rather than the sequence.
		SessionContext own = new SessionContext();
		own.setCarrierId(2422L);
		own.setUserName("vl");
		own.setClientDate(new Date());
		jdbc.update("insert into CARRIER_PREFERENCE (CARRIER_PREFERENCE_ID, VERSION_ID, CARRIER_ID, CARRIER_PREF_KEY, CARRIER_PREF_VALUE) values (2421010, 0, 2422, 'CATERER_PORTAL_FLT_BOARD', '1')");
		jdbc.update("insert into STATION (GEO_BOUND_ID, IATA_CODE, NAME) values (2421011, 'VLC', 'VL port C')");
		jdbc.update("insert into STATION (GEO_BOUND_ID, IATA_CODE, NAME) values (2421012, 'VLD', 'VL port D')");
		// Two layouts, 2421013 and 2421014, each coded as VLL plus its id, so moving to 2421014
		// shows up as VLL2421014 below.
		for (long layout = 2421013; layout <= 2421014; layout++) {
			jdbc.update("insert into AIRCRAFT_LAYOUT (AIRCRAFT_LAYOUT_ID, VERSION_ID, CARRIER_ID, AIRCRAFT_LAYOUT_CODE) values (?, 0, 2422, ?)", layout, "VLL" + layout);
		}
		FlightSchedule flight = new FlightSchedule();
		flight.setFlightScheduleCode("VL2");
		flight.setFlightNo("2");
		flight.setAirlineCode("VL");
		flight.setLeg(1L);
		flight.setDepPortCode("VLC");
		flight.setArrPortCode("VLD");
		// The flight operates on all seven days listed in DOOP and ends three days (3 × 86,400,000
		// ms) after today.
		flight.setDoop("1234567");
		flight.setEffDate(new Date());
		flight.setEndDate(new Date(System.currentTimeMillis() + 3 * 86400000L));
		FlightScheduleService flights = root.getBean("flightScheduleService", FlightScheduleService.class);
		// The service returns the new schedule's id first in getObjectIds. The link below needs
		// the stored schedule, so it is read back by that id.
		Long flightId = flights.insertFlightSchedule(own, flight).getObjectIds()[0];
		ProductLibrary product = new ProductLibrary();
		product.setProductCode("VLP2");
		FlightScheduleProduct link = new FlightScheduleProduct();
		link.setId(0L);
		link.setFlightSchedule(flights.findFlightScheduleById(own, flightId));
		// Inserts the product through productService and reads it back by its new id, so the link
		// holds the persisted entity.
		link.setProductLibrary(root.getBean("productService", ProductService.class).findProductById(own,
				root.getBean("productService", ProductService.class).insertProductLibrary(own, product).getObjectIds()[0]));
		// The link refers to layout 2421013 by id and version 0, matching the row inserted above,
		// without loading the layout.
		link.setAircraftLayout(new com.evromex.gp.domain.AircraftLayout());
		link.getAircraftLayout().setId(2421013L);
		link.getAircraftLayout().setVersion(0L);
		link.setEffDate(new Date());
		root.getBean("flightScheduleProductService", FlightScheduleProductService.class).insertFlightScheduleProduct(own, Arrays.asList(link));

		// Takes the earliest departure date among the daily product rows made for this flight; the
		// layout change is requested for that day.
		Date day = jdbc.queryForObject("select min(DEP_DATE) from FLIGHT_SCHEDULE_DAILY_PRODUCT where FLIGHT_SCHEDULE_ID = ?", Date.class, flightId);
		// Changes the layout from 2421013 to 2421014 for that day. The first returned board row
		// must show the new subtype VLL2421014 along with the flight's product and departure port.
		FlightDepartureBoardView board = (FlightDepartureBoardView) portal.updateAircraftLayout(own, 2421013L, 2421014L, day).getDomainObjects().get(0);
		assertEquals(flightId, board.getFlightScheduleId());
		assertEquals("VLL2421014", board.getAircraftSubType());
		assertEquals("VLP2", board.getProductCode());
		assertEquals("VLC", board.getDepPort());

		// The label print list is searched through a signed-in AMF connection, which is closed in
		// finally even when an assertion fails.
		AMFConnection amf = Application.signedIn();
		try {
			Filter vlp2 = Filter.equal("productCode", "VLP2");
			List<?> labels = Application.search(amf, own, LabelPrintView.class, vlp2);
			// One label print row is expected for each daily product row of the flight.
			assertEquals(jdbc.queryForObject("select count(*) from FLIGHT_SCHEDULE_DAILY_PRODUCT where FLIGHT_SCHEDULE_ID = ?", Integer.class, flightId).intValue(), labels.size());
			LabelPrintView label = (LabelPrintView) labels.get(0);
			// A fresh label reads as flight 2 from VLC to VLD, not yet scheduled.
			assertEquals("2 VLC VLD UNSCHEDULED", label.getFlightNo() + " " + label.getDepPort() + " " + label.getArrPort() + " " + label.getPrintStatus());
			// Queues the first label for batch printing. Afterwards exactly that label, matched by
			// id, is the only one with status SCHEDULED.
			amf.call("catererPortalService.printLabelInBatchProcess", own, new Long[] { label.getId() });
			List<?> scheduled = Application.search(amf, own, LabelPrintView.class, vlp2, Filter.equal("printStatus", "SCHEDULED"));
			assertEquals(1, scheduled.size());
			assertEquals(label.getId(), ((LabelPrintView) scheduled.get(0)).getId());
		} finally {
			amf.close();
		}
	}

	@Test
	public void dailyProductsAreBuiltForTheWeeksAskedOnly() throws Exception {
		// A carrier 2606 flight operating every day from today, with a product linked from today;
		// all rows carry fixed ids.
		jdbc.update("insert into FLIGHT_SCHEDULE (FLIGHT_SCHEDULE_ID, VERSION_ID, CARRIER_ID, FLIGHT_NO, DOOP, EFF_DATE) values (2601301, 0, 2606, 'NQ1', '1234567', current_date)");
		jdbc.update("insert into PRODUCT_LIBRARY (PRODUCT_LIBRARY_ID, VERSION_ID, CARRIER_ID, PRODUCT_CODE) values (2601303, 0, 2606, 'NQP1')");
		jdbc.update("insert into FLIGHT_SCHEDULE_PRODUCT (FLIGHT_SCHEDULE_PRODUCT_ID, VERSION_ID, CARRIER_ID, FLIGHT_SCHEDULE_ID, PRODUCT_LIBRARY_ID, EFF_DATE) values (2601302, 0, 2606, 2601301, 2601303, current_date)");
		// Daily rows two and ten days ahead, with ids 2601306 and 2601314 (2601304 + day).
		for (int day : new int[] { 2, 10 }) {
			jdbc.update("insert into FLIGHT_SCHEDULE_DAILY (FLIGHT_SCHEDULE_DAILY_ID, CARRIER_ID, FLIGHT_SCHEDULE_ID, DEP_DATE) values (?, 2606, 2601301, trunc(current_date) + " + day + ")", 2601304 + day);
		}
		SessionContext nq = new SessionContext();
		nq.setCarrierId(2606L);
		// With 1 passed, the day two days ahead falls within the first week and the day ten days
		// ahead does not. So exactly one daily product row must appear, and it must be for today +
		// 2.
		portal.insertFltDailyProduct(nq, 1L);
		String days = "select count(*) from FLIGHT_SCHEDULE_DAILY_PRODUCT where FLIGHT_SCHEDULE_ID = 2601301";
		assertEquals("only the flight in the week", 1, jdbc.queryForObject(days, Integer.class).intValue());
		assertEquals(1, jdbc.queryForObject(days + " and DEP_DATE = trunc(current_date) + 2", Integer.class).intValue());
	}

	@Test
	public void theDefaultStationIsTheStationOfTheUsersProfile() throws Exception {
		long station = insert("insert into STATION (GEO_BOUND_ID, IATA_CODE, NAME) values (?, 'T8C', 'T8C station')");
		// The profile row is keyed by the user name t8c from the shared context and points at the
		// new station.
		insert("insert into USER_PROF (USER_PROF_ID, USER_NAME, STATION_ID) values (?, 't8c', ?)", station);
		assertEquals("T8C", portal.fetchDefaultStation(context).getIataCode());
	}

	@Test
	public void portalPreferencesShowTheCarriersValueAndLeaveTheSystemOnes() throws Exception {
		long system = insert("insert into SYSTEM_PREFERENCE (SYSTEM_PREFERENCE_ID, VERSION_ID, SYSTEM_PREF_KEY, SYSTEM_PREF_VALUE, MODULE_NAME) values (?, 0, 'T8C_WEEKS', '3', 'Caterer Portal')");
		insert("insert into CARRIER_PREFERENCE (CARRIER_PREFERENCE_ID, VERSION_ID, CARRIER_ID, CARRIER_PREF_KEY, CARRIER_PREF_VALUE) values (?, 0, 872, 'T8C_WEEKS', '5')");
		// Stays null if the key is missing from the fetched list, which then fails the comparison
		// with "5".
		String shown = null;
		for (SystemPreference preference : portal.fetchCatererPortalPreferences(context)) {
			if ("T8C_WEEKS".equals(preference.getSystemPrefKey())) {
				shown = preference.getSystemPrefValue();
			}
		}
		// The carrier value 5 replaces the system value 3 in what is returned. The
		// SYSTEM_PREFERENCE row still holds 3, so the carrier value is not written back to it.
		assertEquals("5", shown);
		assertEquals("3", jdbc.queryForObject("select SYSTEM_PREF_VALUE from SYSTEM_PREFERENCE where SYSTEM_PREFERENCE_ID = ?", String.class, system));
	}

	@Test
	public void aStationsPrintingPreferenceIsReplacedOnSave() throws Exception {
		LabelPrintingPreference preference = new LabelPrintingPreference();
		preference.setCarrierCateringStationId(8721L);
		preference.setPageBreakFields("GALLEY_CODE");
		// Station 8721 needs no row here. The first save returns the new preference's id first in
		// getObjectIds.
		Long firstId = portal.saveCarrierCateringStationPrintingPref(context, preference).getObjectIds()[0];
		assertEquals("GALLEY_CODE", portal.getCarrierCateringStationPrintingPref(context, 8721L).getPageBreakFields());

		LabelPrintingPreference changed = new LabelPrintingPreference();
		changed.setCarrierCateringStationId(8721L);
		changed.setPageBreakFields("FLIGHT_NO");
		// Saving again for the same station gives a new id, and reading back returns only the
		// newer preference, with FLIGHT_NO.
		Long secondId = portal.saveCarrierCateringStationPrintingPref(context, changed).getObjectIds()[0];
		assertNotEquals(firstId, secondId);
		LabelPrintingPreference kept = portal.getCarrierCateringStationPrintingPref(context, 8721L);
		assertEquals(secondId, kept.getId());
		assertEquals("FLIGHT_NO", kept.getPageBreakFields());

		SessionContext other = new SessionContext();
		other.setCarrierId(873L);
		// Carrier 873 sees nothing for the same station, so printing preferences are kept per
		// carrier.
		assertNull(portal.getCarrierCateringStationPrintingPref(other, 8721L));

		insert("insert into LABEL_SORTING_OPTION (LABEL_SORTING_OPTION_ID, CARRIER_ID, CODE) values (?, 872, 'T8C-SORT')");
		insert("insert into LABEL_SORTING_OPTION (LABEL_SORTING_OPTION_ID, CARRIER_ID, CODE) values (?, 873, 'T8C-OTHER')");
		// One sorting option is inserted per carrier. Carrier 872 must see only its own T8C-SORT,
		// which requires that 872 has no other sorting options stored.
		assertEquals(1, portal.getLabelSortingPrefs(context).size());
		assertEquals("T8C-SORT", portal.getLabelSortingPrefs(context).get(0).getCode());
	}

	@Test
	public void specComponentsAreTheContentsOfThePartsContainerInSequence() throws Exception {
		// A spec part and two child parts. The spec gets a part version, and that part version is
		// what getSpecComponents is called with.
		long spec = insert("insert into GP_PART (GP_PART_ID, CARRIER_ID, GP_PART_NO) values (?, 872, 'T8C-SPEC')");
		long bread = insert("insert into GP_PART (GP_PART_ID, CARRIER_ID, GP_PART_NO, GP_PART_NAME) values (?, 872, 'T8C-BREAD', 'Bread')");
		long butter = insert("insert into GP_PART (GP_PART_ID, CARRIER_ID, GP_PART_NO, GP_PART_NAME) values (?, 872, 'T8C-BUTTER', 'Butter')");
		long partVrsn = insert("insert into PART_VRSN (PART_VRSN_ID, CARRIER_ID, GP_PART_ID, EFF_DATE) values (?, 872, ?, current_date)", spec);
		// Two container versions of the spec: one that ran for 30 days and ended yesterday, and
		// one effective from today with no end date.
		long old = insert("insert into CONTAINER_VRSN (CONTAINER_VRSN_ID, CARRIER_ID, GP_PART_ID, EFF_DATE, END_DATE) values (?, 872, ?, current_date - 30, current_date - 1)", spec);
		long current = insert("insert into CONTAINER_VRSN (CONTAINER_VRSN_ID, CARRIER_ID, GP_PART_ID, EFF_DATE) values (?, 872, ?, current_date)", spec);
		String contents = "insert into CONTAINER_CONTENTS (CONTAINER_CONTENTS_ID, CARRIER_ID, CONTAINER_VRSN_ID, CHILD_GP_PART_ID, QTY, SEQ_NO) values (?, 872, ?, ?, ?, ?)";
		// The ended version holds bread with quantity 9. The current version holds butter at
		// sequence 2 and bread at sequence 1, inserted out of order.
		insert(contents, old, bread, 9, 1);
		insert(contents, current, butter, 2, 2);
		insert(contents, current, bread, 1, 1);

		List<SpecComponent> components = portal.getSpecComponents(context, partVrsn);
		// Only the current version's two contents come back, bread first by sequence number.
		// Quantity 9 never appears, and quantity is returned as text.
		assertEquals(2, components.size());
		assertEquals("T8C-BREAD", components.get(0).getCode());
		assertEquals("1", components.get(0).getQty());
		assertEquals("Butter", components.get(1).getDescr());
		assertEquals(Long.valueOf(2), components.get(1).getSeqNo());
		SessionContext other = new SessionContext();
		other.setCarrierId(873L);
		// The same part version requested as carrier 873 gives an empty list, not null.
		assertTrue(portal.getSpecComponents(other, partVrsn).isEmpty());
	}

	@Test
	public void aLabelPreviewIsPrintedWithTheSampleValuesOfItsFields() throws Exception {
		// A label field for carrier 872 with a sample value. The SVG below names this field by its
		// code in the text element's Id attribute.
		insert("insert into LABEL_FIELD (LABEL_FIELD_ID, CARRIER_ID, LABEL_FIELD_CODE, LABEL_FIELD_SAMPLE_VALUE) values (?, 872, 'T8C_FLT', 'EK<1>')");
		LabelTemplate template = new LabelTemplate();
		template.setLabelTemplateName("T8C preview");
		// The SVG is stored as UTF-8 bytes, and the same bytes are sent again through
		// updateLabelSVG.
		template.setLabelSvg(("<svg xmlns=\"http://www.w3.org/2000/svg\" width=\"200\" height=\"100\">"
				+ "<text Id=\"T8C_FLT\" x=\"10\" y=\"20\"><tspan max=\"20\">flight</tspan></text></svg>").getBytes("UTF-8"));
		LabelConfigurationSetting setting = new LabelConfigurationSetting();
		setting.setPageSize("A4");
		setting.setPageOrientation("PORTRAIT");
		setting.setMarginLeft(0.5f);
		setting.setMarginRight(0.5f);
		setting.setMarginTop(0.5f);
		setting.setMarginBottom(0.5f);
		setting.setTableBorder(false);
		setting.setTableWidth(100);
		setting.setTableAlignment("CENTER");
		setting.setCellsPerRow(2);
		setting.setCellHAlignment("CENTER");
		setting.setCellVAlignment("MIDDLE");
		setting.setCellSpacing(0.25f);
		LabelTemplateVO vo = new LabelTemplateVO();
		vo.setLabelTemplate(template);
		vo.setLabelconfigurationSetting(setting);
		// Inserts the template and its page setting together and keeps the template id. The id is
		// final so the transaction callback can use it.
		final Long id = portal.insertLabelTemplate(context, vo).getObjectIds()[0];
		LabelTemplate designed = new LabelTemplate();
		designed.setId(id);
		designed.setLabelSvg(template.getLabelSvg());
		portal.updateLabelSVG(context, designed);
		// Updating the SVG records the codes of the fields found in it, here only T8C_FLT, in
		// LABEL_TEMPLATE_FIELDS.
		assertEquals("T8C_FLT", jdbc.queryForObject("select LABEL_TEMPLATE_FIELDS from LABEL_TEMPLATE where LABEL_TEMPLATE_ID = ?", String.class, id));

		// no service offers the preview (its servlet is not in the first commit): the manager runs in a transaction
		final ByteArrayOutputStream pdf = new ByteArrayOutputStream();
		final CatererPortalManager manager = root.getBean(CatererPortalManager.class);
		// TransactionTemplate runs the callback and commits when it returns normally. The preview
		// is written into the in-memory stream.
		new TransactionTemplate(root.getBean("transactionManager", PlatformTransactionManager.class)).execute(new TransactionCallbackWithoutResult() {
			protected void doInTransactionWithoutResult(TransactionStatus status) {
				manager.getLabelPrintPreview(id, pdf);
			}
		});
		assertTrue(pdf.size() > 0);
		// A PDF begins with the bytes %PDF. ISO-8859-1 maps each byte to one char, so the first
		// four bytes give exactly those four characters.
		assertEquals("%PDF", new String(pdf.toByteArray(), 0, 4, "ISO-8859-1"));
	}

	@Test
	public void aTakenLabelTemplateNameIsRefused() throws Exception {
		// The second "NF label" insert must be refused, and "NF other" then succeeds, so id ends
		// up holding the "NF other" template's id. A wrongly accepted duplicate would not fail
		// inside the loop, but it would raise the final count to 3.
		String[] names = { "NF label", "NF label", "NF other" };
		Long id = null;
		for (String name : names) {
			LabelTemplateVO vo = new LabelTemplateVO();
			vo.setLabelTemplate(new LabelTemplate());
			vo.getLabelTemplate().setLabelTemplateName(name);
			try {
				id = portal.insertLabelTemplate(context, vo).getObjectIds()[0];
			} catch (CatererPortalException expected) {
				assertEquals("DUPLICATE_LABEL_EXISTS", expected.getErrorCode());
			}
		}
		// Copying "NF other" under the name "NF label" must be refused with the same error code.
		LabelTemplate copy = new LabelTemplate();
		copy.setId(id);
		copy.setLabelTemplateName("NF label");
		try {
			portal.copyLabelTemplate(context, copy);
			fail("a copy takes a name in use");
		} catch (CatererPortalException expected) {
			assertEquals("DUPLICATE_LABEL_EXISTS", expected.getErrorCode());
		}
		// Exactly two NF templates remain for carrier 872: the first "NF label" and "NF other".
		assertEquals(2, jdbc.queryForObject("select count(*) from LABEL_TEMPLATE where CARRIER_ID = 872 and LABEL_TEMPLATE_NAME like 'NF %'", Integer.class).intValue());
	}

	@Test
	public void aDeletedLabelTemplatesContainerTypeLinksGoWithIt() throws Exception {
		long type = insert("insert into CONTAINER_TYPE (CONTAINER_TYPE_ID, VERSION_ID, CARRIER_ID, CONTAINER_TYPE_CODE) values (?, 0, 872, 'T8C-LBL')");
		Long[] templates = new Long[2];
		for (int i = 0; i < 2; i++) {
			LabelTemplateVO vo = new LabelTemplateVO();
			vo.setLabelTemplate(new LabelTemplate());
			vo.getLabelTemplate().setLabelTemplateName("T8C linked " + i);
			templates[i] = portal.insertLabelTemplate(context, vo).getObjectIds()[0];
		}
		// The service takes container type ids as an Integer list, so the sequence id is cast to
		// int.
		portal.associateContainerType(context, templates[0], new ArrayList<Integer>(Arrays.asList((int) type)));
		portal.deleteLableTemplate(context, templates[0]);
		portal.associateContainerType(context, templates[1], new ArrayList<Integer>(Arrays.asList((int) type)));
		// Deleting the first template must drop its link, so linking the same type to the second
		// template leaves a single row. queryForObject throws unless exactly one row matches.
		assertEquals(templates[1], jdbc.queryForObject("select LABEL_TEMPLATE_ID from CONTAINER_TYPE_LABEL_TEMPLATE where CONTAINER_TYPE_ID = ?", Long.class, type));
	}

	@Test
	public void aContainerTypeIsUnlinkedFromItsLabelTemplateByItsId() throws Exception {
		long kept = insert("insert into CONTAINER_TYPE (CONTAINER_TYPE_ID, VERSION_ID, CARRIER_ID, CONTAINER_TYPE_CODE) values (?, 0, 872, 'T8C-KEPT')");
		long unlinked = insert("insert into CONTAINER_TYPE (CONTAINER_TYPE_ID, VERSION_ID, CARRIER_ID, CONTAINER_TYPE_CODE) values (?, 0, 872, 'T8C-FREE')");
		LabelTemplateVO vo = new LabelTemplateVO();
		vo.setLabelTemplate(new LabelTemplate());
		vo.getLabelTemplate().setLabelTemplateName("T8C unlinked");
		Long template = portal.insertLabelTemplate(context, vo).getObjectIds()[0];
		// Both types are linked to one template. Then only the T8C-FREE link is removed, by that
		// container type's id.
		portal.associateContainerType(context, template, new ArrayList<Integer>(Arrays.asList((int) kept, (int) unlinked)));

		portal.deAssociateContainerType(context, template, unlinked);
		String links = "select count(*) from CONTAINER_TYPE_LABEL_TEMPLATE where CONTAINER_TYPE_ID = ?";
		assertEquals(0, jdbc.queryForObject(links, Integer.class, unlinked).intValue());
		assertEquals(1, jdbc.queryForObject(links, Integer.class, kept).intValue());
	}
}
