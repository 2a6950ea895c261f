/*
 * Tests the insert, update, delete and find operations for loading profiles on
 * PublisherReferenceDataService, including the refusal of a null profile and of a duplicate code.
 * setUp builds fresh profiles before each test: loadingProfile1 and loadingProfile4 share one
 * code, while loadingProfile2 has its own. Most tests insert first and then pass the first id from
 * the InsertResponse to find, update or delete, so each insert must return at least one id. The
 * response fields hold the result of the latest call within a test.
 */
package com.evromex.gp.business.publisher.service;

import com.evromex.gp.business.publisher.exception.PublisherException;
import com.evromex.gp.core.DeleteResponse;
import com.evromex.gp.core.InsertResponse;
import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.UpdateResponse;
import com.evromex.gp.core.service.GenericServiceTest;
import com.evromex.gp.core.util.DateUtil;
import com.evromex.gp.domain.LoadingProfile;

import java.util.List;

import org.apache.log4j.Logger;
import org.junit.Assert;
import org.junit.Before;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

public class LoadingProfileTest extends GenericServiceTest {
	
	public static final Logger logger = Logger.getLogger(LoadingProfileTest.class);
	
	@Autowired
	private PublisherReferenceDataService publisherReferenceDataService;

	/**
	 * loadingProfile3 is left null by setUp; the tests fill it from findLoadingProfile to compare
	 * against stored values.
	 */
	private LoadingProfile loadingProfile1 = null;
	private LoadingProfile loadingProfile2 = null;
	private LoadingProfile loadingProfile3 = null;
	private LoadingProfile loadingProfile4 = null;
	
	private SessionContext sessionContext = null;
	
	private InsertResponse insertResponse1 = null;
	private InsertResponse insertResponse2 = null;
	private UpdateResponse updateResponse1 = null;
	private DeleteResponse deleteResponse1 = null;
	
	/**
	 * Codes shared by setUp and the assertions; loadingProfileCode1 is given to both
	 * loadingProfile1 and loadingProfile4 to trigger the duplicate-code case.
	 */
	String loadingProfileCode1 = "LoadingProfile_Code_1";
	String loadingProfileCode2 = "LoadingProfile_Code_2";
	
	@Before
	public void setUp() {
		
		sessionContext = new SessionContext();
		// Carrier id 1 is the only value set on this context, and every service call in this class
		// uses it.
		sessionContext.setCarrierId(new Long(1));
		
		loadingProfile1 = new LoadingProfile();
		loadingProfile1.setLoadingProfileCode(loadingProfileCode1);
		loadingProfile1.setLoadingProfileName("LoadingProfile_Name_1");
		loadingProfile1.setLoadingProfileDesc("LoadingProfile_Description_1");
		// Each profile takes its effective date from DateUtil.getDate() at the time setUp runs.
		loadingProfile1.setEffectiveDate(DateUtil.getDate());
		
				
		loadingProfile2 = new LoadingProfile();
		loadingProfile2.setLoadingProfileCode(loadingProfileCode2);
		loadingProfile2.setLoadingProfileName("LoadingProfile_Name_2");
		loadingProfile2.setLoadingProfileDesc("LoadingProfile_Description_2");
		loadingProfile2.setEffectiveDate(DateUtil.getDate());
		
		
		// This profile is a separate object with the same code as loadingProfile1, so inserting
		// both exercises the service's check for duplicate codes.
		loadingProfile4 = new LoadingProfile();
		loadingProfile4.setLoadingProfileCode(loadingProfileCode1);
		loadingProfile4.setLoadingProfileName("LoadingProfile_Name_1");
		loadingProfile4.setLoadingProfileDesc("LoadingProfile_Description_1");
		loadingProfile4.setEffectiveDate(DateUtil.getDate());

	}
	
	/**
	 * Passes only when the null insert throws PublisherException. If the call returns normally,
	 * the assertions run, and JUnit then fails the test because the expected exception never came.
	 */
	@Test(expected=PublisherException.class)
	public void insertLoadingProfileForNullObject1() throws PublisherException {
		insertResponse1 = publisherReferenceDataService.insertLoadingProfile(sessionContext, null);
		Assert.assertTrue(insertResponse1!=null);
		Assert.assertTrue(insertResponse1.getObjectIds().length==0);
	}
	
	/**
	 * Checks the same null case by hand: reaching Assert.fail means no exception was thrown, while
	 * the catch logs the message at info level and passes.
	 */
	@Test
	public void insertLoadingProfileForNullObject2() {
		try {
			insertResponse1 = publisherReferenceDataService.insertLoadingProfile(sessionContext, null);
			Assert.fail("PublisherException expected for a null loading profile");
		} catch(PublisherException e) {
			if(logger.isInfoEnabled()) {
				logger.info("Expected exception in insertLoadingProfileForNullObject2() method, "+e.getMessage());
			}
			Assert.assertTrue(true);
		}
	}
	
	@Test(expected=PublisherException.class)
	public void insertLoadingProfileForDuplicateCode() throws PublisherException {
		// The first insert stores code LoadingProfile_Code_1; the second reuses that code and is
		// expected to throw PublisherException.
		insertResponse1 = publisherReferenceDataService.insertLoadingProfile(sessionContext, loadingProfile1);
		insertResponse1 = publisherReferenceDataService.insertLoadingProfile(sessionContext, loadingProfile4);
	}
	
	@Test
	public void insertLoadingProfile() throws PublisherException {
		insertResponse1 = publisherReferenceDataService.insertLoadingProfile(sessionContext, loadingProfile1);
		Assert.assertTrue(insertResponse1!=null);
		// A single inserted profile must yield exactly one generated id.
		Assert.assertTrue(insertResponse1.getObjectIds().length==1);
	}	
	
	@Test
	public void updateLoadingProfile() throws PublisherException {
		insertResponse1 = publisherReferenceDataService.insertLoadingProfile(sessionContext, loadingProfile1);
		Assert.assertTrue(insertResponse1!=null);
		Long[] newLoadingProfileIds = insertResponse1.getObjectIds();
		// Reloads the stored profile by its new id so that the update is applied to the service's
		// copy.
		loadingProfile1 = publisherReferenceDataService.findLoadingProfile(sessionContext, newLoadingProfileIds[0]);
		Assert.assertTrue(loadingProfile1!=null);
		logger.info("Newly Inserted LoadingProfile ="+loadingProfile1);
		String updatedCode = "LoadingProfile_Code_1_Updated";
		loadingProfile1.setLoadingProfileCode(updatedCode);
		updateResponse1 = publisherReferenceDataService.updateLoadingProfile(sessionContext, loadingProfile1);
		Assert.assertTrue(updateResponse1!=null);
		// The update response lists the changed ids; the first one is reloaded to confirm that the
		// new code was stored.
		Long[] updatedLoadingProfileIds = updateResponse1.getUpdatedIds();
		loadingProfile3 = publisherReferenceDataService.findLoadingProfile(sessionContext, updatedLoadingProfileIds[0]);
		Assert.assertTrue(loadingProfile3!=null);
		logger.info("Updated LoadingProfile ="+loadingProfile3);
		Assert.assertTrue(loadingProfile3.getLoadingProfileCode().equals(updatedCode));
		// Puts the original code back on loadingProfile1, which now refers to the reloaded object;
		// setUp also rebuilds it before each test.
		loadingProfile1.setLoadingProfileCode(loadingProfileCode1);
	}	
	
	@Test
	public void deleteLoadingProfile() throws PublisherException {
		insertResponse1 = publisherReferenceDataService.insertLoadingProfile(sessionContext, loadingProfile1);
		Assert.assertTrue(insertResponse1!=null);
		Long[] loadingProfileIds = insertResponse1.getObjectIds();
		// Deletes by a single id; the response must report at least one deleted id.
		deleteResponse1 = publisherReferenceDataService.deleteLoadingProfile(sessionContext, loadingProfileIds[0]);
		Assert.assertTrue(deleteResponse1!=null);
		Long[] deletedLoadingProfileIds = deleteResponse1.getDeletedIds();
		Assert.assertTrue(deletedLoadingProfileIds.length>0);		
	}
	
	@Test
	public void deleteLoadingProfiles() throws PublisherException {
		insertResponse1 = publisherReferenceDataService.insertLoadingProfile(sessionContext, loadingProfile1);
		Assert.assertTrue(insertResponse1!=null);
		Long[] loadingProfileIds1 = insertResponse1.getObjectIds();
		insertResponse2 = publisherReferenceDataService.insertLoadingProfile(sessionContext, loadingProfile2);
		Assert.assertTrue(insertResponse2!=null);
		Long[] loadingProfileIds2 = insertResponse2.getObjectIds();
		// The first id from each insert goes into one array for the batch delete. Two ids such as
		// {a, b} should give a deleted-id array of length 2, which satisfies the check that more
		// than one id was removed.
		deleteResponse1 = publisherReferenceDataService.deleteLoadingProfiles(sessionContext, new Long[] {loadingProfileIds1[0], loadingProfileIds2[0]});
		Assert.assertTrue(deleteResponse1!=null);
		Long[] deletedLoadingProfileIds = deleteResponse1.getDeletedIds();
		Assert.assertTrue(deletedLoadingProfileIds.length>1);		
	}
	
	@Test
	public void findLoadingProfile() throws PublisherException {
		insertResponse1 = publisherReferenceDataService.insertLoadingProfile(sessionContext, loadingProfile1);
		Assert.assertTrue(insertResponse1!=null);
		Long[] loadingProfileId = insertResponse1.getObjectIds();
		loadingProfile3 = publisherReferenceDataService.findLoadingProfile(sessionContext, loadingProfileId[0]);
		Assert.assertTrue(loadingProfile3!=null);
		logger.info("Returned LoadingProfile = "+loadingProfile3);
		// The found profile must carry the code it was inserted with, loadingProfileCode1.
		Assert.assertTrue(loadingProfile3.getLoadingProfileCode().equals(loadingProfileCode1));
	}
	
	@Test
	public void findAllLoadingProfiles() throws PublisherException {
		
		insertResponse1 = publisherReferenceDataService.insertLoadingProfile(sessionContext, loadingProfile1);
		Assert.assertTrue(insertResponse1!=null);
		
		insertResponse2 = publisherReferenceDataService.insertLoadingProfile(sessionContext, loadingProfile2);
		Assert.assertTrue(insertResponse2!=null);
		
		// Two profiles were just inserted for carrier 1, so the list must hold at least two. The
		// >= check allows for other profiles already stored.
		List<LoadingProfile> loadingProfiles = publisherReferenceDataService.findAllLoadingProfiles(sessionContext);
		
		logger.info("loadingProfiles.size()="+loadingProfiles.size());
		
		Assert.assertTrue(loadingProfiles!=null);
		
		Assert.assertTrue(loadingProfiles.size()>=2);
		
	}
}
