/*
 * Exercises the loading-profile operations of PublisherReferenceDataService through an insert, a
 * rejected insert, an update and a delete. Each test builds a LoadingProfile with a code, name and
 * description and passes it with the SessionContext prepared in setup. The test then checks the
 * response or expects an exception. The update and delete tests chain calls: ids returned by
 * insertLoadingProfile feed findLoadingProfile, updateLoadingProfile or deleteLoadingProfiles, so
 * the insert must succeed first.
 */
package com.evromex.gp.business.publisher.service;

import com.evromex.gp.business.publisher.exception.PublisherException;
import com.evromex.gp.core.InsertResponse;
import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.service.GenericServiceTest;
import com.evromex.gp.domain.LoadingProfile;

import junit.framework.Assert;

import org.apache.log4j.Logger;
import org.junit.Before;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

public class CatererExchangeTypeServiceTest extends GenericServiceTest{

    public static final Logger logger = Logger
            .getLogger(PublicationTest.class);

    @Autowired
    PublisherReferenceDataService publisherReferenceDataService;

    private SessionContext sessionContext;

    /**
     * Carrier id placed on the session context, so every service call in this class runs for this
     * carrier.
     */
    private Long carrierId = 1189321014L;
    
   

    /**
     * Runs before each test, so each test gets a fresh SessionContext carrying the user name and
     * carrier id.
     */
    @Before
    public void setup() {
        sessionContext = new SessionContext();
        sessionContext.setUserName("GP4USER");
        sessionContext.setCarrierId(carrierId);
       
    }

    @Test
    public void insertCatererExchangeType() {
        InsertResponse insertResponse = new InsertResponse();
        LoadingProfile loadingProfile = new LoadingProfile();
        loadingProfile.setLoadingProfileCode("LOADINGTEST");
        loadingProfile.setLoadingProfileName("Loading Profile Test");
        loadingProfile.setLoadingProfileDesc("Loading Profile Test Desc");
        try {
            // A PublisherException fails the test at once; on success the response must hold a
            // non-empty array of generated ids.
            insertResponse = publisherReferenceDataService.insertLoadingProfile(sessionContext, loadingProfile);
        } catch (PublisherException e) {
            Assert.fail();
            logger.error(e);
        }
        Assert.assertNotNull(insertResponse);
        Assert.assertNotNull(insertResponse.getObjectIds());
        Assert.assertTrue(insertResponse.getObjectIds().length > 0);
    }
    
    /**
     * A LoadingProfile with no code, name or description is expected to be refused. The catch
     * rethrows a new PublisherException carrying the same message, so the test passes only when
     * the service throws that type.
     */
    @Test(expected=PublisherException.class)
    public void insertInvalidCatererExchangeType() throws PublisherException
    {
        LoadingProfile loadingProfile = new LoadingProfile();
        
        try{
            publisherReferenceDataService.insertLoadingProfile(sessionContext, loadingProfile);
          
            
        }catch(PublisherException e){
            throw new PublisherException(e.getMessage());
        }
    }

    @Test
    public void updateCatererExchangeType() {
        InsertResponse insertResponse = new InsertResponse();
        LoadingProfile loadingProfile = new LoadingProfile();
        loadingProfile.setLoadingProfileCode("LOADINGTEST");
        loadingProfile.setLoadingProfileName("Loading Profile Test");
        loadingProfile.setLoadingProfileDesc("Loading Profile Test Desc");
      
        try {
            insertResponse = publisherReferenceDataService.insertLoadingProfile(sessionContext, loadingProfile);
            
               // The first generated id is used to reload the stored profile, so the update works
               // on what the service returned rather than on the locally built object.
               loadingProfile = publisherReferenceDataService.findLoadingProfile(sessionContext, insertResponse.getObjectIds()[0]);
               loadingProfile.setLoadingProfileCode("LOADINGPROFILEUPDATE");
               // The exchange type list is set to null before the update; no assertion follows, so
               // the test passes whenever none of the three calls throws.
               loadingProfile.setExchangeTypeList(null);
               publisherReferenceDataService.updateLoadingProfile(sessionContext, loadingProfile);
      
          
            
         
           
        } catch (PublisherException e) {
            logger.error(e);
            Assert.fail();
          
        }
        
    }
    

    @Test
    public void deleteCatererExchangeType() {
        InsertResponse insertResponse = new InsertResponse();
        LoadingProfile loadingProfile = new LoadingProfile();
        loadingProfile.setLoadingProfileCode("LOADINGTEST");
        loadingProfile.setLoadingProfileName("Loading Profile Test");
        loadingProfile.setLoadingProfileDesc("Loading Profile Test Desc");
        try {
            insertResponse = publisherReferenceDataService.insertLoadingProfile(sessionContext, loadingProfile);
            // Every id from the insert response goes to the batch delete; the delete response is
            // not checked, so passing means only that no PublisherException was raised.
            publisherReferenceDataService.deleteLoadingProfiles(sessionContext, insertResponse.getObjectIds());
        } catch (PublisherException e) {
            Assert.fail();
            logger.error(e);
        }
       
    }
    
}
