/*
 * Integration tests drive ImageLibraryService against a live database using Spring-injected beans.
 * setUp seeds an image type and an image library row, both with id 1000, through JdbcTemplate. It
 * then builds two in-memory ImageLibrary objects, each carrying the bytes of a test JPEG. The add,
 * update, find and delete tests rely on that seed: the duplicate-code test reuses the seeded code
 * GALLEY, and the update and find tests load id 1000. The image-usage tests build ImageUsage
 * values with fixed ids and only log what comes back, while tearDown drops every fixture
 * reference.
 */
package com.evromex.gp.business.imagelibrary.service;

import com.evromex.gp.business.imagelibrary.exception.ImageLibraryException;
import com.evromex.gp.core.DeleteResponse;
import com.evromex.gp.core.InsertResponse;
import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.UpdateResponse;
import com.evromex.gp.core.exception.GenericBusinessException;
import com.evromex.gp.core.service.GenericServiceTest;
import com.evromex.gp.core.util.DateUtil;
import com.evromex.gp.domain.EntityType;
import com.evromex.gp.domain.ImageData;
import com.evromex.gp.domain.ImageLibrary;
import com.evromex.gp.domain.ImageType;
import com.evromex.gp.domain.ImageUsage;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.sql.Timestamp;
import java.util.List;

import javax.imageio.stream.FileImageInputStream;

import org.apache.log4j.Logger;
import org.junit.After;
import org.junit.Assert;
import org.junit.Before;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;

public class ImageLibraryServiceTest extends GenericServiceTest
{
    public static final Logger logger = Logger.getLogger(ImageLibraryServiceTest.class);

    /**
     * Code of the library the add and delete tests insert; the same string is also the name given
     * to both in-memory libraries.
     */
    private static final String IMAGELIB_CODE = "IMG6";

    private static final String IMAGELIB_DESC = "IMG6";

    private static final String IMAGE_NAME = "Image.jpg";

    private static final String USER = "JunitUser";
    
    /**
     * Both tag constants are null, so every library built here is saved or updated with no tags.
     */
    private static final String IMG_TAG1 = null;
    
    private static final String IMG_TAG2 = null;
    
    /**
     * Equals the code of seeded row 1000, so imageLibrary2 starts out as a duplicate;
     * deleteImageLibraries renames it before inserting it.
     */
    private static final String IMAGELIB_CODE2 = "GALLEY";

    @Autowired
    private ImageLibraryService imageLibraryService;

    @Autowired
    private JdbcTemplate jdbcTemplate;

    private SessionContext sessionContext = null;

    private ImageLibrary imageLibrary = null;

    private ImageLibrary imageLibrary2 = null;

    private InsertResponse insertResponse1 = null;

    private InsertResponse insertResponse2 = null;

    private UpdateResponse updateResponse1 = null;

    private DeleteResponse deleteResponse1 = null;

    /**
     * Same value as the CARRIER_ID literal in commonColumnsVal, so the seeded rows and the session
     * context belong to one carrier.
     */
    Long carrierId = new Long(1189321015);

    Timestamp currentTimeStamp = null;

    private ImageType imageType = null;

    private ImageData imageData = null;

    /**
     * Gates the seeding SQL in setUp and is cleared once that SQL has run.
     */
    boolean insert = true;

    @Before
    public void setUp()
    {

        currentTimeStamp = DateUtil.getCurrentTimeStamp();
        sessionContext = new SessionContext();
        sessionContext.setCarrierId(carrierId);
        StringBuilder query = null;
        // commonColumns and commonColumnsVal must stay aligned one to one: carrier, created date
        // and user, updated date and user, then version 0. Dates come from Oracle's sysdate.
        String commonColumns = "CARRIER_ID, CREATED_DATE, CREATED_BY_USER_NAME, UPDATED_DATE, UPDATED_BY_USER_NAME, VERSION_ID ";
        String commonColumnsVal = "1189321015,sysdate,'GP TEST USER1',sysdate,'GP TEST USER1',0";
        if (insert)
        {

            query = new StringBuilder();
            // The image type must be inserted before the library row, because that row names
            // IMAGE_TYPE_ID 1000. Both in-memory objects also point at type 1000.
            query.append("Insert into IMAGE_TYPE ")
                .append("(IMAGE_TYPE_ID,IMAGE_TYPE_NAME,IMAGE_TYPE_CODE,IMAGE_TYPE_DESC,")
                .append("EFF_DATE, END_DATE,")
                .append(commonColumns).append(") ").append("values ")
                .append("(1000,'Long View','Long View','Long View'").append(",to_date('15-Dec-09'), NULL,")
                .append(commonColumnsVal).append(")");
            jdbcTemplate.execute(query.toString());

            query = new StringBuilder();
            // Seeds library 1000 with code GALLEY and no image data. updateImageLibraryTest and
            // findImageLibraryTest load this id, and the duplicate-code test collides with its
            // code.
            query.append("INSERT INTO IMAGE_LIBRARY ")
                 .append("(IMAGE_LIBRARY_ID,IMAGE_LIBRARY_DESC,IMAGE_LIBRARY_CODE,IMAGE_TYPE_ID,IMAGE_DATA_ID,IMAGE_NAME,")
                 .append("EFF_DATE, END_DATE,").append(commonColumns ).append(") ")
                 .append("VALUES")
                 .append("(1000, 'GALLEY', 'GALLEY', 1000, NULL, 'Galley.jpg', to_date('15-Dec-09'), NULL,")
                .append(commonColumnsVal).append(")");
            jdbcTemplate.execute(query.toString());
        }
        insert = false;

        // imageLibrary2 gets code GALLEY but name IMG6, so only its code clashes with the seeded
        // row.
        imageLibrary2 = new ImageLibrary();
        imageLibrary2.setImageLibraryCode(IMAGELIB_CODE2);
        imageLibrary2.setImageLibraryName(IMAGELIB_CODE);
        imageLibrary2.setOriginalImageName(IMAGE_NAME);
        imageLibrary2.setEffDate(currentTimeStamp);
        imageLibrary2.setCarrierId(sessionContext.getCarrierId());
        imageType = new ImageType();
        imageType.setId(1000l);
        imageLibrary2.setImageType(imageType);
       
        imageLibrary = new ImageLibrary();
        imageLibrary.setImageLibraryCode(IMAGELIB_CODE);
        imageLibrary.setImageLibraryName(IMAGELIB_CODE);
        imageLibrary.setOriginalImageName(IMAGE_NAME);
        imageLibrary.setEffDate(currentTimeStamp);
        imageLibrary.setCarrierId(sessionContext.getCarrierId());
        // A fresh ImageType is created so the two libraries do not share one mutable instance.
        imageType = new ImageType();
        imageType.setId(1000l);
        imageLibrary.setImageType(imageType);
        
        
        
        
        imageData = new ImageData();
        FileImageInputStream file = null;
        try
        {
            // The relative path resolves against the JVM working directory, so the image is found
            // only when tests run from the module root.
            file = new FileImageInputStream(new File("src/test/testimages/back.jpg"));
        }
        catch (FileNotFoundException e)
        {
            // Open failures are only logged, and file then stays null when it reaches
            // convertFileToByteArray.
            logger.info(e.getMessage());
        }
        catch (IOException e)
        {
            logger.info(e.getMessage());
        }
        byte[] imageBytes = convertFileToByteArray(file);
        imageData.setImageData(imageBytes);
        // The full image bytes double as the thumbnail; no scaled copy is made.
        imageData.setImageThumbnailData(imageBytes);
        imageData.setCarrierId(sessionContext.getCarrierId());
        imageData.setCreatedDate(currentTimeStamp);
        imageData.setCreatedByUserName(USER);
        imageData.setUpdatedDate(currentTimeStamp);
        imageData.setUpdatedByUserName(USER);
        imageLibrary.setImageData(imageData);

        imageLibrary.setImageTags(IMG_TAG1);
        imageLibrary.setCarrierId(sessionContext.getCarrierId());
        
        imageLibrary.setCreatedByUserName(USER);
        imageLibrary.setUpdatedByUserName(USER);

        // The imageData field is reassigned here, so after setUp it holds the front.jpg data
        // attached to imageLibrary2.
        imageData = new ImageData();
        try
        {
            file = new FileImageInputStream(new File("src/test/testimages/front.jpg"));
        }
        catch (FileNotFoundException e)
        {
            logger.info(e.getMessage());
        }
        catch (IOException e)
        {
            logger.info(e.getMessage());
        }
        imageBytes = convertFileToByteArray(file);
        imageData.setImageData(imageBytes);
        imageData.setImageThumbnailData(imageBytes);
        imageData.setCarrierId(sessionContext.getCarrierId());
        imageData.setCreatedDate(currentTimeStamp);
        imageData.setCreatedByUserName(USER);
        imageData.setUpdatedDate(currentTimeStamp);
        imageData.setUpdatedByUserName(USER);
        imageLibrary2.setImageData(imageData);

        imageLibrary2.setImageTags(IMG_TAG1);
        imageLibrary2.setCarrierId(sessionContext.getCarrierId());
        
        imageLibrary2.setCreatedByUserName(USER);
        imageLibrary2.setUpdatedByUserName(USER);
    }

    /**
     * Passes only when addImageLibrary rejects a null library by throwing ImageLibraryException.
     */
    @Test(expected = ImageLibraryException.class)
    public void addImageLibraryForNullObject() throws ImageLibraryException
    {

        insertResponse1 = imageLibraryService.addImageLibrary(sessionContext, null);

        Assert.assertTrue(insertResponse1 != null);
        Assert.assertTrue(insertResponse1.getObjectIds().length == 0);
    }

    @Test(expected = ImageLibraryException.class)
    public void addImageLibraryForDuplicateCode() throws ImageLibraryException
    {
       
        // imageLibrary2 still has code GALLEY here, matching seeded row 1000, so the service is
        // expected to throw.
        insertResponse1 = imageLibraryService.addImageLibrary(sessionContext, imageLibrary2);
       
    }
    
    @Test
    public void addImageLibrary() throws ImageLibraryException
    {

        // A single library was submitted, so exactly one generated id is expected back.
        insertResponse1 = imageLibraryService.addImageLibrary(sessionContext, imageLibrary);

        Assert.assertTrue(insertResponse1 != null);
        Assert.assertTrue(insertResponse1.getObjectIds().length == 1);

    }

    @Test(expected = ImageLibraryException.class)
    public void updateImageLibraryForNullObject() throws ImageLibraryException
    {
        updateResponse1 = imageLibraryService.updateImageLibrary(sessionContext, null);

    }

    @Test
    public void updateImageLibraryTest() throws ImageLibraryException
    {
        // Id 1000 is the row inserted in setUp.
        Long[] ids =
        { 1000l };

        List<ImageLibrary> list = imageLibraryService.findImageLibrary(sessionContext, ids);
        // get(0) throws IndexOutOfBoundsException if the seeded row was not found.
        ImageLibrary imageLibrary = list.get(0);

        // changing the values on the object.
        imageLibrary.setId(1000l);
        imageLibrary.setImageLibraryCode("GALLEY");
        imageLibrary.setImageLibraryName("GALLEY");
        imageLibrary.setOriginalImageName("front.jpg");
        // The effective and end dates are written back unchanged, so only code, name, image, type
        // and tags change.
        imageLibrary.setEffDate(imageLibrary.getEffDate());
        imageLibrary.setEndDate(imageLibrary.getEndDate());
        ImageType imageType = new ImageType();
        imageType.setId(1000l);
        imageLibrary.setImageType(imageType);

        ImageData imageData = new ImageData();
        FileImageInputStream file = null;
        try
        {
            file = new FileImageInputStream(new File("src/test/testimages/back.jpg"));
        }
        catch (FileNotFoundException e)
        {
            logger.info(e.getMessage());
        }
        catch (IOException e)
        {
            logger.info(e.getMessage());
        }
        byte[] imageBytes = convertFileToByteArray(file);
        imageData.setImageData(imageBytes);
        imageData.setImageThumbnailData(imageBytes);
        imageData.setCarrierId(sessionContext.getCarrierId());
        imageData.setCreatedDate(currentTimeStamp);
        imageData.setCreatedByUserName(USER);
        imageData.setUpdatedDate(currentTimeStamp);
        imageData.setUpdatedByUserName(USER);
        imageLibrary.setImageData(imageData);

        imageLibrary.setImageTags(IMG_TAG2);
        imageLibrary.setCarrierId(sessionContext.getCarrierId());
        
        imageLibrary.setCreatedByUserName(USER);
        imageLibrary.setUpdatedByUserName(USER);

        updateResponse1 = imageLibraryService.updateImageLibrary(sessionContext, imageLibrary);

        // Only the first updated id is checked, and it must be positive.
        Assert.assertTrue(updateResponse1.getUpdatedIds()[0] > 0);

        // The library is re-read through the ids returned by the update, which confirms that the
        // new code and name were persisted, not just echoed back.
        List<ImageLibrary> list1 = imageLibraryService.findImageLibrary(sessionContext,
                updateResponse1.getUpdatedIds());

        ImageLibrary imageLib = list1.get(0);
        Assert.assertTrue(imageLib.getImageLibraryCode().equals("GALLEY"));
        Assert.assertTrue(imageLib.getImageLibraryName().equals("GALLEY"));

    }

    @Test
    public void deleteImageLibrary() throws GenericBusinessException
    {

        // Inserts a library and then deletes the id it got back. The test passes when the first
        // deleted id equals the inserted one.
        insertResponse1 = imageLibraryService.addImageLibrary(sessionContext, imageLibrary);

        Assert.assertTrue(insertResponse1.getObjectIds()[0] > 0);
        Long idArray[] = new Long[1];
        idArray[0] = insertResponse1.getObjectIds()[0];
        deleteResponse1 = imageLibraryService.deleteImageLibrary(sessionContext, idArray);

        Assert.assertTrue(insertResponse1.getObjectIds()[0].equals(deleteResponse1.getDeletedIds()[0]));
    }
    
    
    @Test
    public void deleteImageLibraries() throws GenericBusinessException
    {

        insertResponse1 = imageLibraryService.addImageLibrary(sessionContext, imageLibrary);

        Assert.assertTrue(insertResponse1.getObjectIds()[0] > 0);
        
        // The rename avoids a clash with the seeded GALLEY code, so the second insert can succeed.
        imageLibrary2.setImageLibraryCode("TESTGALLEY");
        
        insertResponse2 = imageLibraryService.addImageLibrary(sessionContext, imageLibrary2);

        Assert.assertTrue(insertResponse2.getObjectIds()[0] > 0);
        
        // The size is the sum of the two id counts. With one id from each insert that gives a
        // length of 2, filled at indices 0 and 1.
        Long idArray[] = new Long[ insertResponse1.getObjectIds().length + insertResponse2.getObjectIds().length];
        idArray[0] = insertResponse1.getObjectIds()[0];
        
        idArray[1] = insertResponse2.getObjectIds()[0];
        
        deleteResponse1 = imageLibraryService.deleteImageLibrary(sessionContext, idArray);

        // Both libraries must be reported as deleted.
        Assert.assertTrue(deleteResponse1.getDeletedIds().length == 2);
    }

    @Test
    public void findImageLibraryTest() throws ImageLibraryException
    {
        Long[] ids =
        { 1000l };

        List<ImageLibrary> list = imageLibraryService.findImageLibrary(sessionContext, ids);

        Assert.assertTrue(list != null);
        // The test only checks that the list is non-empty; it does not compare the row's contents.
        Assert.assertFalse(list.size() == 0);

        // TODO: Need to find a better assertion here.

    }
    
    @Test
    public void findImageUsageTest()
    {
        // Any exception is caught, logged and reported as a test failure.
        try
        {
            // Looks up usages by entity id 1 and entity type 1. The result is only logged, so the
            // test passes whenever no exception is thrown.
            ImageUsage imageUsage = new ImageUsage();
            EntityType entityType = new EntityType();
            entityType.setId(1l);
            imageUsage.setEntityId(1l);
            imageUsage.setEntityType(entityType);
            List<ImageUsage> imageList = imageLibraryService.findImageUsage(sessionContext, imageUsage);
            
            if (imageList != null)
            {
                logger.info("list size = " + imageList.size());
            }

        }
        catch (Exception e)
        {
            logger.info(e.getMessage());
            Assert.fail(e.getMessage());
        }
    }
    
    @Test
    public void saveImageUsageTest()
    {
        // Any exception is caught, logged and reported as a test failure. ir may be null and
        // is then not logged.
        try
        {
            ImageUsage imageUsage = new ImageUsage();
            // Ties image number 2 on entity 2, of entity type 1, to library id 99048.
            imageUsage.setImageNo(2);
            imageUsage.setEntityId(2l);
            ImageLibrary imageLibrary = new ImageLibrary();
            imageLibrary.setId(99048l);
            imageUsage.setImageLibrary(imageLibrary);
            EntityType entityType = new EntityType();
            entityType.setId(1l);
            imageUsage.setEntityType(entityType);
            
            InsertResponse ir = imageLibraryService.saveImageUsage(sessionContext, imageUsage);
            
            if (ir != null)
            {
                logger.info("list size = " + ir.getObjectIds().length);
            }
        }
        catch (Exception e)
        {
            logger.info(e.getMessage());
            Assert.fail(e.getMessage());
        }
    }
    
    @Test
    public void deleteImageUsageTest()
    {
        // Any exception is caught, logged and reported as a test failure.
        try 
        {
            ImageUsage imageUsage = new ImageUsage();
            imageUsage.setImageNo(2);
            imageUsage.setEntityId(1l);
            ImageLibrary imageLibrary = new ImageLibrary();
            imageLibrary.setId(99048l);
            imageUsage.setImageLibrary(imageLibrary);
            EntityType entityType = new EntityType();
            entityType.setId(1l);
            imageUsage.setEntityType(entityType);
            
            // Only the entity id and entity type id reach deleteImageUsage; the image number and
            // library set above are not passed.
            DeleteResponse dr = imageLibraryService.deleteImageUsage(sessionContext, imageUsage.getEntityId(), imageUsage.getEntityType().getId());

            if (dr != null)
            {
                logger.info("list size = " + dr.getMessage());
            }
        }
        catch(Exception e) 
        {
            logger.info(e.getMessage());
            Assert.fail(e.getMessage());
        }
    }
    
    @Test
    public void findImageUsageByIdTest()
    {
        // Unlike the other usage tests, exceptions here are only logged and never call
        // Assert.fail, so service errors do not fail this test.
        try 
        {
            ImageUsage imageUsage = new ImageUsage();
            imageUsage.setId(180000l);
            ImageUsage imageUsg = imageLibraryService.findImageUsageById(sessionContext, 180000l);
            
            if (imageUsg != null)
            {
                logger.info("Imageusage Id = " + imageUsg.getId());
            }
        }
        catch(Exception e) 
        {
            logger.info(e.getMessage());
        }      
    }
    
    

    public ImageLibraryService getImageLibraryService()
    {
        return imageLibraryService;
    }

    public void setImageLibraryService(ImageLibraryService imageLibraryService)
    {
        this.imageLibraryService = imageLibraryService;
    }

    /**
     * Reads in 1024-byte chunks until read returns -1, writing only numBytesRead bytes each pass
     * so a short final read adds no leftover buffer bytes. For example, a 2500-byte file is read
     * as 1024, 1024 and 452 bytes, giving a 2500-byte array. On an IOException the method returns
     * null if the bytes were not yet collected, or the collected bytes if only a close failed.
     */
    private byte[] convertFileToByteArray(FileImageInputStream file)
    {

        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        byte[] buf = new byte[1024];

        byte[] data = null;
        int numBytesRead = 0;
        try
        {
            while ((numBytesRead = file.read(buf)) != -1)
            {
                bos.write(buf, 0, numBytesRead);
            }
            data = bos.toByteArray();
            bos.close();
            file.close();
            return data;
        }
        catch (IOException e)
        {
            logger.info(e.getMessage());
        }
        return data;
    }

    @After
    public void tearDown()
    {
        // Drops the fixtures and the injected beans so no state carries into the next test's
        // objects; no database rows are touched.
        sessionContext = null;
        imageLibrary = null;
        imageLibrary2 = null;
        imageLibraryService = null;
        imageType = null;
        imageData = null;
        jdbcTemplate = null;
        insertResponse1 = null;
        insertResponse2 = null;
        updateResponse1 = null;
        deleteResponse1 = null;
        currentTimeStamp = null;
    }
}
