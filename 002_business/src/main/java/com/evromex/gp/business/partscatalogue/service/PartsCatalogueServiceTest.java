/*
 * Integration tests for the parts catalogue service, run against a database through
 * Spring-injected beans. Before each test, setUp writes a fixed set of rows keyed by id 1500001
 * through JdbcTemplate, then builds in memory an unsaved part with one version, a part type and a
 * container type. Most tests first call insertReferenceData to store the part type through the
 * global data service, then insert the in-memory version through the catalogue service and check
 * the returned ids or objects. updateGPPart instead reads back and edits the seeded row.
 */
package com.evromex.gp.business.partscatalogue.service;

import com.evromex.framework.exception.DAOException;
import com.evromex.gp.business.globaldata.exception.GlobalDataException;
import com.evromex.gp.business.globaldata.service.GlobalDataService;
import com.evromex.gp.business.imagelibrary.exception.ImageLibraryException;
import com.evromex.gp.business.partscatalogue.exception.PartsCatalogException;
import com.evromex.gp.business.partscatalogue.vo.PartDetailsVO;
import com.evromex.gp.business.partscatalogue.vo.PartReferenceDataVO;
import com.evromex.gp.core.DeleteResponse;
import com.evromex.gp.core.InsertResponse;
import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.UpdateResponse;
import com.evromex.gp.core.exception.GenericBusinessException;
import com.evromex.gp.core.service.GenericServiceTest;
import com.evromex.gp.core.util.DateUtil;
import com.evromex.gp.domain.ContainerType;
import com.evromex.gp.domain.GPPart;
import com.evromex.gp.domain.GPPartType;
import com.evromex.gp.domain.PartVrsn;
import com.evromex.model.UnitOfMeasure;
import com.evromex.model.masterdata.ClassOfSvc;
import com.evromex.model.party.Carrier;

import java.math.BigDecimal;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.apache.log4j.Logger;
import org.junit.Assert;
import org.junit.Before;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * This class is to provide Test Cases for Parts Catalog Actions...
 */
public class PartsCatalogueServiceTest extends GenericServiceTest {

    public static final Logger logger = Logger.getLogger(PartsCatalogueServiceTest.class);

    @Autowired
	private PartsCatalogService partsCatalogService;

    @Autowired
    private GlobalDataService globalDataService;

    @Autowired
    private JdbcTemplate jdbcTemplate;

    private GPPart gpPart = null;

    private PartVrsn partVrsn = null;

    private UnitOfMeasure uom = null;

    private Carrier carrier = null;

    private GPPartType gpPartType = null;

    private ClassOfSvc classOfSvc = null;

    private SessionContext sessionContext = null;

    private InsertResponse insertResponse = null;

    private DeleteResponse deleteResponse = null;

    private ContainerType containerType = null;

    /**
     * Equals the CARRIER_ID written into the seeded rows through commonColumnsVal, so the session
     * context built in setUp carries the same carrier as those rows.
     */
    private final Long CARRIER = Long.valueOf("1189321015");

    @Before
    public void setUp() {
        StringBuilder query = null;
        // Three column and value pairs cover the audit columns of different tables. The first also
        // sets carrier and VERSION_ID 0, the second sets DATA_OWNER_ID 1 with no carrier, and the
        // third sets VERSION_ID 1 and IS_DEFAULT 1. Each value string must list its values in the
        // same order as its column string.
        String commonColumns = "CARRIER_ID, CREATED_DATE, CREATED_BY_USER_NAME, UPDATED_DATE, UPDATED_BY_USER_NAME, VERSION_ID ";
        String commonColumnsVal = "1189321015,to_date('15-Dec-09'),'GP USER1',to_date('15-Dec-09'),'GP USER1',0";

        String commonColumns2 = "CREATED_DATE, CREATED_BY_USER_NAME, UPDATED_DATE, UPDATED_BY_USER_NAME, DATA_OWNER_ID ";
        String commonColumnsVal2 = "to_date('15-Dec-09'),'GP USER1',to_date('15-Dec-09'),'GP USER1',1";

        String commonColumns3 = "CREATED_DATE, CREATED_BY_USER_NAME, UPDATED_DATE, UPDATED_BY_USER_NAME, VERSION_ID, IS_DEFAULT ";
        String commonColumnsVal3 = "to_date('15-Dec-09'),'GP USER1',to_date('15-Dec-09'),'GP USER1',1,1";

        // Rows go in parent first. Container type, unit of measure and part type all use id
        // 1500001 and are inserted before GP_PART, which refers to part type and container type
        // 1500001. PART_VRSN comes last because it refers to GP_PART 1500001 and weight UOM
        // 1500001.
        query = new StringBuilder();
        query.append("INSERT INTO CONTAINER_TYPE ( CONTAINER_TYPE_ID, CONTAINER_TYPE_CODE, CONTAINER_TYPE_NAME,").append("\tCONTAINER_TYPE_DESC, SLOT_COUNT, ").append(
                "WHEEL_COUNT, STOWAGE_SPACE_REQ, SLOT_HEIGHT_TSU, SLOT_DEPTH_TSU, SLOT_WIDTH_TSU, HAS_HALF_SLOTS, DIVIDER_SLOT,").append(
                "EFF_DATE, END_DATE,").append(commonColumns).append(") ").append("VALUES(1500001, 'ATLASHALFCART', 'ATLASHALFCART', 'ATLASHALFCART', 1, 1, 1, 1, 1, 1, 0, '0',").append(
                "to_date('15-Dec-09'), NULL,").append(commonColumnsVal).append(")");
        jdbcTemplate.execute(query.toString());

        query = new StringBuilder();
        query.append("INSERT INTO UOM ( UOM_ID, INTERNAL_NAME, INTERNAL_DESCR,").append("\tABBR, MEASURE_TYPE_ID, ").append(commonColumns2).append(") ").append(
                "VALUES(1500001, 'GRM', 'GRM', 'GRM', 162, ").append(commonColumnsVal2).append(")");
        jdbcTemplate.execute(query.toString());

        query = new StringBuilder();
        query.append("INSERT INTO GP_PART_TYPE ( GP_PART_TYPE_ID, PART_TYPE_CODE, PART_TYPE_NAME, ").append(commonColumns3).append(") ").append(
                "VALUES(1500001, 'GP_PART_TYPE', 'GP_PART_TYPE', ").append(commonColumnsVal3).append(")");
        jdbcTemplate.execute(query.toString());

        query = new StringBuilder();
        query.append("INSERT INTO GP_PART ( GP_PART_ID, GP_PART_TYPE_ID, GP_PART_NO, CONTAINER_TYPE_ID, TRMTN_DATE, SIT_K, ").append(commonColumns).append(") ")
                .append("VALUES(1500001, 1500001, 'PART_NO', 1500001,NULL,1, ").append(commonColumnsVal).append(")");
        jdbcTemplate.execute(query.toString());

        query = new StringBuilder();
        // This seeded version of GP_PART 1500001 is the one updateGPPart loads, since that test
        // inserts nothing of its own before reading.
        query.append("INSERT INTO PART_VRSN ( PART_VRSN_ID, VERSION_NO, PART_NO, IS_PAX_DEPENDENT," + "SECTOR_LIFE, IS_SELLABLE, IS_DUMMY_PART," + "USAGE_PERCENT, GP_PART_ID, ").append(
                "WEIGHT_UOM_ID, EFF_DATE, COUNT_IN_EACHES, PART_BASE_WEIGHT, PART_BASE_MAX_WEIGHT," + "").append(commonColumns).append(") ").append(
                "VALUES(1500001, 'NO1', 'PART_1', 0, 0, 0, 0, 0, 1500001, 1500001, " + "to_date('15-Dec-09'), 0, 100, 1000, ").append(commonColumnsVal).append(")");
        jdbcTemplate.execute(query.toString());

        // Id 1500001 and version 0 match the CONTAINER_TYPE row seeded above, so the new part
        // points at a container that already exists in the table.
        containerType = new ContainerType();
        containerType.setId(Long.valueOf(1500001));
        containerType.setVersion(Long.valueOf(0));

        // The session names the carrier and user that every service call in these tests runs
        // under.
        sessionContext = new SessionContext();
        sessionContext.setCarrierId(CARRIER);
        sessionContext.setUserName("GPUser");

        gpPart = new GPPart();
        partVrsn = new PartVrsn();
        carrier = new Carrier();
        carrier.setAirlineCode("CD1");
        carrier.setAirlineCode2("CD2");

        uom = new UnitOfMeasure();
        uom.setAbbreviation("GRM");
        uom.setId(1010L);

        classOfSvc = new ClassOfSvc();
        classOfSvc.setDataOwnerId(1L);
        classOfSvc.setAbbr("abbr");
        classOfSvc.setInternalName("internalName");
        classOfSvc.setPrioritySeq(1L);
        classOfSvc.setVirtualFlag(1L);
        classOfSvc.setEffDate(new Date());

        gpPartType = new GPPartType();
        gpPartType.setPartTypeCode("PART1");
        gpPartType.setPartTypeName("PART2");
        gpPartType.setPartTypeDesc("PART DESC");
        gpPartType.setCreatedByUserName("GP USER1");
        gpPartType.setUpdatedByUserName("GP USER1");
        gpPartType.setCarrierId(1189321014L);

        gpPart.setGpPartType(gpPartType);
        gpPart.setUpdatedDate(new Date());
        gpPart.setCreatedDate(new Date());
        gpPart.setCreatedByUserName("GP4DEV");
        gpPart.setUpdatedByUserName("GP4DEV");
        gpPart.setGpPartNo("gpPartNo1");
        gpPart.setCarrierId(1L);
        gpPart.setCreatedDate(DateUtil.getDate());
        gpPart.setUpdatedDate(DateUtil.getDate());

        // The version starts with no id and is linked both ways to gpPart, through setGpPart here
        // and through the partVrsns set below. This lets the service reach the part from the
        // single version object passed to insertPart.
        partVrsn.setId(null);
        partVrsn.setPartNo("PartNo1");
        partVrsn.setPartName("PartNo1");
        partVrsn.setPartDesc("partDesc1");
        partVrsn.setGpPart(gpPart);
        partVrsn.setPartWeight(new BigDecimal(3));
        partVrsn.setUomByWeightUomId(uom);
        partVrsn.setCarrierId(1L);
        partVrsn.setSectorLife(new Double(0));
        partVrsn.setUsagePercent(BigDecimal.ONE);
        partVrsn.setUomByWeightUomId(uom);
        partVrsn.setVersionNo("1");
        partVrsn.setEffDate(DateUtil.getDate());
        partVrsn.setCreatedDate(DateUtil.getDate());
        partVrsn.setUpdatedDate(DateUtil.getDate());
        partVrsn.setUpdatedByUserName("GP4DEV");
        partVrsn.setCreatedByUserName("GP4DEV");
        partVrsn.setIsPaxDependent(new Integer(0));
        partVrsn.setIsSellable(new Integer(0));
        partVrsn.setIsDummyPart(new Integer(0));
        partVrsn.setIsDefault(1L);

        // The set holds exactly this one version, so the part is stored with a single version.
        Set<PartVrsn> partVrsns = new HashSet<PartVrsn>();
        partVrsns.add(partVrsn);
        gpPart.setPartVrsns(partVrsns);
        gpPart.setContainerType(containerType);
    }

    @Test
    public void getByPartId() throws GlobalDataException, PartsCatalogException {
        insertReferenceData();
        partsCatalogService.insertPart(sessionContext, partVrsn);
        // The id is read from the same gpPart instance the version points at. The check therefore
        // depends on insertPart writing the generated id back onto that object; otherwise
        // getPartById receives null.
        GPPart part = partsCatalogService.getPartById(gpPart.getId());
        Assert.assertTrue(part != null);
    }

    @Test
    public void insertPart() throws PartsCatalogException, GlobalDataException {
        insertReferenceData();
        insertResponse = partsCatalogService.insertPart(sessionContext, partVrsn);
        // Only the first entry of the returned id array is checked, and it must be non-null.
        Long[] gpPartIds = insertResponse.getObjectIds();
        Assert.assertNotNull(gpPartIds[0]);
    }

    @Test
    public void getPartDetails() throws GenericBusinessException, GlobalDataException {
        insertReferenceData();
        insertResponse = partsCatalogService.insertPart(sessionContext, partVrsn);
        Long[] gpPartIds = insertResponse.getObjectIds();
        // The id from the insert is looked up with the "ADD" mode string, and the test requires
        // only that some details object comes back.
        PartDetailsVO partDetailsVO = partsCatalogService.getPartDetails(sessionContext, gpPartIds[0], "ADD");
        Assert.assertNotNull(partDetailsVO);
    }

    @Test
    public void updateGPPart() throws Exception {
        new PartsCatalogServiceImpl();
        // This test does not call insertReferenceData; it works on the GP_PART row seeded in
        // setUp. It loads that row in "EDIT" mode and changes only its description.
        PartDetailsVO partDetailsVO = partsCatalogService.getPartDetails(sessionContext, Long.valueOf(1500001), "EDIT");
        PartVrsn updatePartVrsn = partDetailsVO.getPartVrsn();
        updatePartVrsn.setPartDesc("partDesc-Modified");
        // A fresh details object carries just the edited version, so updatePart receives nothing
        // else from the loaded details.
        PartDetailsVO detailsVO = new PartDetailsVO();
        detailsVO.setPartVrsn(updatePartVrsn);
        UpdateResponse upaResponse = partsCatalogService.updatePart(sessionContext, detailsVO);
        Assert.assertNotNull(upaResponse.getDomainObjects());
    }

    @Test
    public void getAllParts() throws GlobalDataException, PartsCatalogException, ImageLibraryException, DAOException {
        insertReferenceData();
        partsCatalogService.insertPart(sessionContext, partVrsn);
        // The insert just above, together with the seeded GP_PART row under the session's carrier,
        // gives the lookup rows to return. The assertion fails on both a null and an empty list.
        List<GPPart> parts = partsCatalogService.findAllParts(sessionContext);
        Assert.assertTrue(parts != null && !parts.isEmpty());
    }

    @Test
    public void copyParts() throws GenericBusinessException {
        // The part type is not stored first, and the version passed in has never been inserted.
        // The test requires the first returned id to be greater than zero.
        PartDetailsVO partDetailsVO = new PartDetailsVO();
        partDetailsVO.setPartVrsn(partVrsn);
        insertResponse = partsCatalogService.copyPart(sessionContext, partDetailsVO);
        Assert.assertTrue(insertResponse.getObjectIds()[0] > 0);
    }

    @Test
    public void deleteParts() throws DAOException, GenericBusinessException {
        insertReferenceData();
        insertResponse = partsCatalogService.insertPart(sessionContext, partVrsn);
        Assert.assertTrue(insertResponse.getObjectIds()[0] > 0);
        // Exactly the one id just created is passed, so the response must report exactly one
        // deleted id.
        deleteResponse = partsCatalogService.deleteParts(sessionContext, new Long[] { insertResponse.getObjectIds()[0] });
        Assert.assertTrue(deleteResponse.getDeletedIds().length == 1);
    }

    @Test
    public void getPartReferenceData() throws GlobalDataException {
        // setUp inserts no class-of-service rows and the classOfSvc object is never stored, so
        // this passes only when the database already holds class-of-service data.
        PartReferenceDataVO referenceData = partsCatalogService.getPartReferenceData(sessionContext);
        Assert.assertTrue(referenceData.getClassOfSvcComboVOs().size() > 0);
    }

    /**
     * Stores the in-memory part type through the global data service and attaches it to gpPart
     * again. Tests call this before insertPart so the part refers to a part type that has already
     * been saved. It also sets the weight unit on the version once more.
     */
    private void insertReferenceData() throws GlobalDataException, PartsCatalogException {
        partVrsn.setUomByWeightUomId(uom);
        globalDataService.insertGPPartType(sessionContext, gpPartType);
        gpPart.setGpPartType(gpPartType);
    }
}
