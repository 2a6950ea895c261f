/*
 * Seeds a fixed chain of rows through raw JDBC before every test, then drives ModuleService
 * against those known ids: insert, update with and without a note, lookup by layout, copy, merge,
 * lock/unlock and delete. The rows form one chain under a single carrier: aircraft family,
 * aircraft type, two layouts, a zone and its layout link, a galley type, a galley, a stowage bay
 * and three modules. The tests share the sessionContext field, which setup rebuilds for each test
 * with the same carrier id written into every seeded row. Each test asserts mostly non-null
 * responses and turns any checked service exception into a failure. Each test is marked
 * @Rollback(true), so Spring's test support discards its changes when the test runs inside a
 * transaction.
 */
package com.evromex.gp.business.loader.service;

import static org.junit.Assert.assertNotNull;

import com.evromex.gp.business.loader.exception.ModuleException;
import com.evromex.gp.business.loader.vo.ModuleCopyResponse;
import com.evromex.gp.core.DeleteResponse;
import com.evromex.gp.core.InsertResponse;
import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.UpdateResponse;
import com.evromex.gp.core.exception.GenericBusinessException;
import com.evromex.gp.core.service.GenericServiceTest;
import com.evromex.gp.core.util.DateUtil;
import com.evromex.gp.domain.AircraftLayout;
import com.evromex.gp.domain.Module;
import com.evromex.gp.domain.NoteEntity;

import java.util.ArrayList;
import java.util.List;

import junit.framework.Assert;

import org.apache.log4j.Logger;
import org.junit.Before;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.annotation.Rollback;

public class ModuleServiceTest extends GenericServiceTest {

    /**
     * Service under test, injected by the Spring test context together with jdbcTemplate.
     */
    @Autowired
    private ModuleService moduleService;

    public static final Logger logger = Logger.getLogger(ModuleServiceTest.class);

    /**
     * Replaced in setup before every test, so this initial instance is never the one passed to the
     * service.
     */
    private SessionContext sessionContext = new SessionContext();

    /**
     * Writes the fixture rows directly with SQL, outside ModuleService, so the tests exercise only
     * the service calls they make.
     */
    @Autowired
    private JdbcTemplate jdbcTemplate;

    /**
     * Equals the CARRIER_ID literal in every fixture insert, which puts the session and the seeded
     * rows under the same carrier.
     */
    private Long carrierId = 1189321014l;

    /**
     * Code and name for the module that testInsertModule and testCopyModule create through the
     * service.
     */
    private static final String I_MODULE_CODE = "I_MODULE_CODE";
    private static final String I_MODULE_NAME = "I_MODULE_NAME";
    private static final String I_MODULE_CODE1 = "I_MODULE_CODE1";
    private static final String I_MODULE_NAME1 = "I_MODULE_NAME1";

    /**
     * Builds the galley-type, galley and stowage-bay inserts; each statement starts from a new
     * StringBuilder so no earlier SQL is carried over.
     */
    private StringBuilder queryString;

    /**
     * Inserts run parent before child because later rows reference earlier ids: family 999999999
     * is used by the type, the type by both layouts, layout 999999999 and zone 999999998 by the
     * layout-zone link, and the link by the galley.
     */
    @Before
    public void setup() {

        String sql = null;
        // Shared audit columns appended to the three StringBuilder inserts; it lists seven columns
        // and the values string lists seven values in the same order, so the two strings must
        // change together.
        String commonColumns = "EFF_DATE, CARRIER_ID, CREATED_DATE, CREATED_BY_USER_NAME, UPDATED_DATE, UPDATED_BY_USER_NAME, VERSION_ID ";
        String commonColumnValues = "to_date('30-Dec-09'),1189321014,to_date('30-Dec-09'),'GP4USER',to_date('30-Dec-09'),'GP4USER',0";

        sql = "insert into aircraft_family (AIRCRAFT_FAMILY_ID, AIRCRAFT_FAMILY_CODE, AIRCRAFT_FAMILY_NAME, AIRCRAFT_FAMILY_DESC, EFF_DATE, END_DATE, CREATED_DATE, CREATED_BY_USER_NAME, UPDATED_DATE, UPDATED_BY_USER_NAME, VERSION_ID, CARRIER_ID)values (999999999, 'AIRCRAFT_FAMILY_TEST', 'AIRCRAFT_FAMILY_TEST', 'AF1 Desc', to_date('04-02-2010 07:01:35', 'dd-mm-yyyy hh24:mi:ss'), null, to_date('04-02-2010 07:01:35', 'dd-mm-yyyy hh24:mi:ss'), 'GP User1', to_date('04-02-2010 07:01:35', 'dd-mm-yyyy hh24:mi:ss'), 'GP User1', 0, 1189321014)";
        jdbcTemplate.execute(sql);


        // Aircraft type 999999999, pointing at the family row inserted just above.
        sql = "insert into aircraft_type (AIRCRAFT_TYPE_ID, AIRCRAFT_FAMILY_ID, HAULAGE_TYPE_ID, AIRCRAFT_TYPE_CODE, AIRCRAFT_TYPE_NAME, AIRCRAFT_TYPE_DESC, FUEL_COST_FACTOR, EFF_DATE, END_DATE, CREATED_DATE, CREATED_BY_USER_NAME, UPDATED_DATE, UPDATED_BY_USER_NAME, VERSION_ID, CARRIER_ID)values (999999999, 999999999, 113202143, 'AIRCRAFT_TYPE_TEST', 'AIRCRAFT_TYPE_TEST', '', 0.000000, to_date('04-02-2010 07:02:28', 'dd-mm-yyyy hh24:mi:ss'), null, to_date('04-02-2010 07:02:28', 'dd-mm-yyyy hh24:mi:ss'), 'GP User1', to_date('04-02-2010 07:02:28', 'dd-mm-yyyy hh24:mi:ss'), 'GP User1', 0, 1189321014)";
        jdbcTemplate.execute(sql);


        // Layout 999999999 holds MODULE_TEST_1 and MODULE_TEST_2 and is the layout for the insert,
        // update and lookup tests.
        sql = "insert into aircraft_layout (AIRCRAFT_LAYOUT_ID, AIRCRAFT_TYPE_ID, AIRCRAFT_LAYOUT_CODE, AIRCRAFT_LAYOUT_NAME, AIRCRAFT_LAYOUT_DESC, VERSION_NO, EFF_DATE, END_DATE, FUEL_COST_FACTOR, CREATED_DATE, CREATED_BY_USER_NAME, UPDATED_DATE, UPDATED_BY_USER_NAME, VERSION_ID, CARRIER_ID, IS_BASE_LAYOUT)values (999999999, 999999999, 'AIRCRAFT_LAYOUT_TEST', 'AIRCRAFT_LAYOUT_TEST', 'AIRCRAFT_LAYOUT_TEST', 1.00, to_date('03-02-2010 18:30:00', 'dd-mm-yyyy hh24:mi:ss'), to_date('25-02-2010 18:30:00', 'dd-mm-yyyy hh24:mi:ss'), 0.000000, to_date('04-02-2010 07:02:28', 'dd-mm-yyyy hh24:mi:ss'), 'GP User1', to_date('04-02-2010 02:17:48', 'dd-mm-yyyy hh24:mi:ss'), 'GP User1', 1, 1189321014, 1)";
        jdbcTemplate.execute(sql);


        // Second layout 999999998, used as the copy target in testCopyModule and as the layout of
        // MODULE_TEST_3.
        sql = "insert into aircraft_layout (AIRCRAFT_LAYOUT_ID, AIRCRAFT_TYPE_ID, AIRCRAFT_LAYOUT_CODE, AIRCRAFT_LAYOUT_NAME, AIRCRAFT_LAYOUT_DESC, VERSION_NO, EFF_DATE, END_DATE, FUEL_COST_FACTOR, CREATED_DATE, CREATED_BY_USER_NAME, UPDATED_DATE, UPDATED_BY_USER_NAME, VERSION_ID, CARRIER_ID, IS_BASE_LAYOUT)values (999999998, 999999999, 'AIRCRAFT_LAYOUT_TEST1', 'AIRCRAFT_LAYOUT_TEST1', 'AIRCRAFT_LAYOUT_TEST1', 1.00, to_date('03-02-2010 18:30:00', 'dd-mm-yyyy hh24:mi:ss'), to_date('25-02-2010 18:30:00', 'dd-mm-yyyy hh24:mi:ss'), 0.000000, to_date('04-02-2010 07:02:28', 'dd-mm-yyyy hh24:mi:ss'), 'GP User1', to_date('04-02-2010 02:17:48', 'dd-mm-yyyy hh24:mi:ss'), 'GP User1', 1, 1189321014, 1)";
        jdbcTemplate.execute(sql);


        // Zone 999999998, referenced only by the layout-zone link below.
        sql = "insert into AIRCRAFT_ZONE (AIRCRAFT_ZONE_ID, AIRCRAFT_ZONE_CODE, AIRCRAFT_ZONE_NAME, EFF_DATE, END_DATE,  CREATED_DATE, CREATED_BY_USER_NAME, UPDATED_DATE, UPDATED_BY_USER_NAME, VERSION_ID, CARRIER_ID) values (999999998, 'AIRCRAFT_ZONE', 'AIRCRAFT_ZONE', to_date('03-02-2010 18:30:00', 'dd-mm-yyyy hh24:mi:ss'), to_date('25-02-2010 18:30:00', 'dd-mm-yyyy hh24:mi:ss'),  to_date('04-02-2010 07:02:28', 'dd-mm-yyyy hh24:mi:ss'), 'GP User1', to_date('04-02-2010 02:17:48', 'dd-mm-yyyy hh24:mi:ss'), 'GP User1', 1, 1189321014)";
        jdbcTemplate.execute(sql);


        // Links layout 999999999 to zone 999999998; its id 999999998 is what the galley row uses
        // as AIRCRAFT_LAYOUT_ZONE_ID.
        sql = "insert into AIRCRAFT_LAYOUT_ZONE (AIRCRAFT_LAYOUT_ZONE_ID, AIRCRAFT_LAYOUT_ID, AIRCRAFT_ZONE_ID, EFF_DATE, END_DATE,  CREATED_DATE, CREATED_BY_USER_NAME, UPDATED_DATE, UPDATED_BY_USER_NAME, VERSION_ID, CARRIER_ID) values (999999998, 999999999,999999998,  to_date('03-02-2010 18:30:00', 'dd-mm-yyyy hh24:mi:ss'), to_date('25-02-2010 18:30:00', 'dd-mm-yyyy hh24:mi:ss'),  to_date('04-02-2010 07:02:28', 'dd-mm-yyyy hh24:mi:ss'), 'GP User1', to_date('04-02-2010 02:17:48', 'dd-mm-yyyy hh24:mi:ss'), 'GP User1', 1, 1189321014)";
        jdbcTemplate.execute(sql);

        // Galley type 999999999, which the galley row below references.
        queryString = new StringBuilder();
        queryString
                .append("insert into GALLEY_TYPE (GALLEY_TYPE_ID, GALLEY_TYPE_CODE, GALLEY_TYPE_NAME, ");
        queryString.append(commonColumns + ") ");
        queryString
                .append("values (999999999,'GALLEYTYPE_TESTING3','GALLEYTYPE_TESTING3',");
        queryString.append(commonColumnValues + " )");

        jdbcTemplate.execute(queryString.toString());

        // Galley 999999999 on layout 999999999 with galley type 999999999 and layout-zone link
        // 999999998, so the layout carries galley structure beneath it.
        queryString = new StringBuilder();
        queryString
                .append("insert into GALLEY (GALLEY_ID, AIRCRAFT_LAYOUT_ID, GALLEY_TYPE_ID,  AIRCRAFT_LAYOUT_ZONE_ID,GALLEY_CODE, GALLEY_NAME, ");
        queryString.append(commonColumns + ") ");
        queryString
                .append("values (999999999,999999999,999999999, 999999998,'GALLEY_TESTING3','GALLEY_TESTING3',");
        queryString.append(commonColumnValues + " )");

        jdbcTemplate.execute(queryString.toString());

        // Stowage bay 999999999 inside the galley above.
        queryString = new StringBuilder();
        queryString
                .append("insert into STOWAGE_BAY (STOWAGE_BAY_ID, GALLEY_ID, STOWAGE_BAY_NO, STOWAGE_BAY_NAME, IS_SPLIT_BAY, ");
        queryString.append(commonColumns + ") ");
        queryString
                .append("values (999999999,999999999,'STOW102','STOW102',0,");
        queryString.append(commonColumnValues + " )");

        jdbcTemplate.execute(queryString.toString());


        // MODULE_TEST_1 (id 999999999) on layout 999999999; the update tests load it and the merge
        // test passes it as the second id.
        sql = "insert into module (MODULE_ID, MODULE_CODE, MODULE_NAME, MODULE_DESC, MODULE_TYPE_ID, MODULE_LIBRARY_ID, AIRCRAFT_LAYOUT_ID, MODULE_VERSION_NO, PRODUCT_VRSN_ID, MEAL_SERVICE_NO, PAX_DEPENDENT, GP_SERVICE_TYPE_ID, IS_SERVICE_DRIVEN, IS_CHANGED, IS_LOCKED, CLASS_OF_SVC_ID, EFF_DATE, END_DATE, IS_DELETED, CREATED_DATE, UPDATED_DATE, CREATED_BY_USER_NAME, UPDATED_BY_USER_NAME, CARRIER_ID, VERSION_ID)values (999999999, 'MODULE_TEST_1', 'MODULE_TEST_1', '', null, null, 999999999, 1.00, null, 0, 0, 0, 0, 0, 0, null, to_date('04-02-2010 18:30:00', 'dd-mm-yyyy hh24:mi:ss'), null, 0, to_date('05-02-2010 03:03:53', 'dd-mm-yyyy hh24:mi:ss'), to_date('05-02-2010 03:03:53', 'dd-mm-yyyy hh24:mi:ss'), 'GP User1', 'GP User1', 1189321014, 0)";
        jdbcTemplate.execute(sql);


        // MODULE_TEST_2 (id 999999998) on the same layout; lock/unlock and delete target it and
        // the merge test passes it as the first id.
        sql = "insert into module (MODULE_ID, MODULE_CODE, MODULE_NAME, MODULE_DESC, MODULE_TYPE_ID, MODULE_LIBRARY_ID, AIRCRAFT_LAYOUT_ID, MODULE_VERSION_NO, PRODUCT_VRSN_ID, MEAL_SERVICE_NO, PAX_DEPENDENT, GP_SERVICE_TYPE_ID, IS_SERVICE_DRIVEN, IS_CHANGED, IS_LOCKED, CLASS_OF_SVC_ID, EFF_DATE, END_DATE, IS_DELETED, CREATED_DATE, UPDATED_DATE, CREATED_BY_USER_NAME, UPDATED_BY_USER_NAME, CARRIER_ID, VERSION_ID)values (999999998, 'MODULE_TEST_2', 'MODULE_TEST_2', '', null, null, 999999999, 1.00, null, 0, 0, 0, 0, 0, 0, null, to_date('04-02-2010 18:30:00', 'dd-mm-yyyy hh24:mi:ss'), null, 0, to_date('05-02-2010 03:03:53', 'dd-mm-yyyy hh24:mi:ss'), to_date('05-02-2010 03:03:53', 'dd-mm-yyyy hh24:mi:ss'), 'GP User1', 'GP User1', 1189321014, 0)";
        jdbcTemplate.execute(sql);

        // MODULE_TEST_3 (id 999999997) sits on layout 999999998, so that layout already holds a
        // module when testCopyModule copies onto it.
        sql = "insert into module (MODULE_ID, MODULE_CODE, MODULE_NAME, MODULE_DESC, MODULE_TYPE_ID, MODULE_LIBRARY_ID, AIRCRAFT_LAYOUT_ID, MODULE_VERSION_NO, PRODUCT_VRSN_ID, MEAL_SERVICE_NO, PAX_DEPENDENT, GP_SERVICE_TYPE_ID, IS_SERVICE_DRIVEN, IS_CHANGED, IS_LOCKED, CLASS_OF_SVC_ID, EFF_DATE, END_DATE, IS_DELETED, CREATED_DATE, UPDATED_DATE, CREATED_BY_USER_NAME, UPDATED_BY_USER_NAME, CARRIER_ID, VERSION_ID)values (999999997, 'MODULE_TEST_3', 'MODULE_TEST_3', '', null, null, 999999998, 1.00, null, 0, 0, 0, 0, 0, 0, null, to_date('04-02-2010 18:30:00', 'dd-mm-yyyy hh24:mi:ss'), null, 0, to_date('05-02-2010 03:03:53', 'dd-mm-yyyy hh24:mi:ss'), to_date('05-02-2010 03:03:53', 'dd-mm-yyyy hh24:mi:ss'), 'GP User1', 'GP User1', 1189321014, 0)";
        jdbcTemplate.execute(sql);

        // User name and carrier id are set here, after the inserts, and every service call in the
        // tests receives this context.
        sessionContext = new SessionContext();
        sessionContext.setUserName("GP4USER");
        sessionContext.setCarrierId(carrierId);

    }

    @Test
    @Rollback(true)
    public void testInsertModule() {
        Module module = new Module();
        InsertResponse insertResponse = new InsertResponse();
        module.setModuleCode(I_MODULE_CODE);
        module.setModuleName(I_MODULE_NAME);
        module.setModuleDesc(I_MODULE_NAME);
        AircraftLayout aircraftLayout = new AircraftLayout();
        // Only the id is set on the layout, referencing seeded layout 999999999 rather than
        // loading it.
        aircraftLayout.setId(999999999L);
        module.setAircraftLayout(aircraftLayout);
        module.setEffDate(DateUtil.getDate());
        try {
            insertResponse = moduleService.insertModule(sessionContext, module);
        } catch (ModuleException e) {
            e.printStackTrace();
            Assert.fail();
        }
        assertNotNull(insertResponse);
        assertNotNull(insertResponse.getObjectIds());

    }

    @Test
    @Rollback(true)
    public void testUpdateModule() {
        Module module = new Module();
        UpdateResponse updateResponse = new UpdateResponse();
        // The loaded module is not null-checked; if the seeded row were missing, setModuleDesc
        // would throw and fail the test.
        module = moduleService.findModuleById(999999999l);
        module.setModuleDesc("Updated");
        NoteEntity noteEntity = null;
        try {
            updateResponse = moduleService.updateModuleWithNoteEntity(sessionContext, module, noteEntity);
        } catch (ModuleException e) {
            e.printStackTrace();
            Assert.fail();
        }
        assertNotNull(updateResponse);
        assertNotNull(updateResponse.getDomainObjects());
    }

    @Test
    @Rollback(true)
    public void testUpdateModuleWithOutNote() {
        Module module = new Module();
        UpdateResponse updateResponse = new UpdateResponse();
        module = moduleService.findModuleById(999999999l);
        module.setModuleDesc("Updated");
        try {
            updateResponse = moduleService.updateModule(sessionContext, module);
        } catch (ModuleException e) {
            e.printStackTrace();
            Assert.fail();
        }
        assertNotNull(updateResponse);
        assertNotNull(updateResponse.getDomainObjects());
    }

    @Test
    @Rollback(true)
    public void testGetModuleByAircraftLayoutId() {
        List<Module> moduleList = new ArrayList<Module>();
        moduleList = moduleService.getModuleByAircraftLayoutId(sessionContext, 999999999l);
        assertNotNull(moduleList);
    }

    @Test
    @Rollback(true)
    public void testCopyModule() {
        Module module = new Module();
        InsertResponse insertResponse = new InsertResponse();
        ModuleCopyResponse moduleCopyResponse = new ModuleCopyResponse();
        module.setModuleCode(I_MODULE_CODE);
        module.setModuleName(I_MODULE_NAME);
        module.setModuleDesc(I_MODULE_NAME);
        AircraftLayout aircraftLayout = new AircraftLayout();
        aircraftLayout.setId(999999999L);
        module.setAircraftLayout(aircraftLayout);
        module.setEffDate(DateUtil.getDate());

        try {
            insertResponse = moduleService.insertModule(sessionContext, module);
        } catch (ModuleException e) {
            e.printStackTrace();
            Assert.fail();
        }
        assertNotNull(insertResponse);
        assertNotNull(insertResponse.getObjectIds());
        // Reading index 0 assumes the insert returned at least one id; an empty array would throw
        // here.
        Long[] objectIds = insertResponse.getObjectIds();
        Long objectId = objectIds[0];
        // A null or non-positive id skips the copy step, and the test then passes on the insert
        // assertions alone.
        if ((objectId != null) && (objectId > 0)) {
            Module updateModule = new Module();
            updateModule = moduleService.findModuleById(objectId);
            // The copy target is given as an array, here with a single entry, layout 999999998.
            Long[] layoutId = new Long[1];
            layoutId[0] = 999999998l;
            try {
                // The fourth argument is passed as null; failure is caught as
                // GenericBusinessException.
                moduleCopyResponse = moduleService.copyModule(sessionContext, updateModule, layoutId, null);
            } catch (GenericBusinessException e) {
                e.printStackTrace();
                Assert.fail();
            }
            Assert.assertNotNull(moduleCopyResponse);
        }
    }

    @Test
    @Rollback(true)
    public void testMergeModule() {
        UpdateResponse updateResponse = new UpdateResponse();

        try {
            updateResponse = moduleService.mergeModule(sessionContext, 999999998l, 999999999l);
        } catch (GenericBusinessException e) {
            e.printStackTrace();
            Assert.fail();
        }
        Assert.assertNotNull(updateResponse);
    }

    @Test
    @Rollback(true)
    public void testLockModule() {
        UpdateResponse updateResponse = new UpdateResponse();
        try {
            updateResponse = moduleService.lockModule(sessionContext, 999999998L);
        } catch (ModuleException e) {
            e.printStackTrace();
            Assert.fail();
        }
        Assert.assertNotNull(updateResponse);

        try {
            updateResponse = moduleService.unLockModule(sessionContext, 999999998L);
        } catch (ModuleException e) {
            e.printStackTrace();
            Assert.fail();
        }
        Assert.assertNotNull(updateResponse);

    }


    @Test
    @Rollback(true)
    public void testGetModule() {
        List<Module> moduleList = new ArrayList<Module>();
        moduleList = moduleService.getModuleByAircraftLayoutIdForMerge(sessionContext, 999999999l, 999999999l);
        Assert.assertNotNull(moduleList);
    }

    @Test
    @Rollback(true)
    public void testDeleteModule() {

        DeleteResponse deleteResponse = new DeleteResponse();

        Long[] moduleIds = new Long[1];
        moduleIds[0] = 999999998l;

        try {
            deleteResponse = moduleService.deleteModuleWithMoreInfo(sessionContext, moduleIds);
        } catch (GenericBusinessException e) {
            e.printStackTrace();
            Assert.fail();
        }
        assertNotNull(deleteResponse);

    }
}
