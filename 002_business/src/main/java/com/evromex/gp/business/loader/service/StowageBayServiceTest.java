/*
 * Tests inserting, reading back and updating a galley through DesignerService. setUp makes a
 * session with carrier and user 1, a layout id of 1, and a galley whose code, description and name
 * are all GALLEY10, with zone and type ids of 1. The test inserts the galley, fetches each
 * returned id, sets the label, ACM and page fields on the fetched galley and updates it. Any
 * DesignerException fails the test.
 */
package com.evromex.gp.business.loader.service;

import com.evromex.gp.business.designer.exception.DesignerException;
import com.evromex.gp.business.designer.service.DesignerService;
import com.evromex.gp.core.InsertResponse;
import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.UpdateResponse;
import com.evromex.gp.core.service.GenericServiceTest;
import com.evromex.gp.domain.AircraftLayoutZone;
import com.evromex.gp.domain.Galley;
import com.evromex.gp.domain.GalleyType;

import junit.framework.Assert;

import org.apache.log4j.Logger;
import org.junit.Before;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

public class StowageBayServiceTest extends GenericServiceTest{
	
	public final static Logger logger = Logger.getLogger(StowageBayServiceTest.class);

	
	@Autowired
	private  DesignerService designerService;
	
	public static final String GALLEY1 = "GALLEY10";
	private SessionContext sessionContext = null;
	private UpdateResponse updateResponse = null;
	private InsertResponse insertResponse = null;

	
	private Galley galley = null;
	
private Long aircraftLayoutId =null;
	
	/**
	 * JUnit runs this before each test, so each test gets a freshly built galley and session.
	 */
	@Before
	public void setUp(){
		
		galley = new Galley();
		sessionContext = new SessionContext();
		sessionContext.setCarrierId(1L);
		sessionContext.setUserId(1L);
		
		aircraftLayoutId = 1L;
		
		galley.setGalleyCode(GALLEY1);
		galley.setGalleyDesc(GALLEY1);
		galley.setGalleyName(GALLEY1);
		galley.setIsComposite(0L);
		AircraftLayoutZone aircraftLayoutZone = new AircraftLayoutZone();
		aircraftLayoutZone.setCarrierId(1L);
		aircraftLayoutZone.setId(1L);
		galley.setAircraftLayoutZone(aircraftLayoutZone);
		GalleyType galleyType = new GalleyType();
		galleyType.setId(1L);
		galleyType.setCarrierId(1L);
		galley.setGalleyType(galleyType);
	}
	
	
	
	@Test
	public void testUpdateStowageLabelSettingFieldsInGalley(){
		
		
			
			try{
				insertResponse = designerService.insertGalley(sessionContext, galley, aircraftLayoutId);
			}catch(DesignerException e){
				Assert.fail();
			}
			Assert.assertNotNull(insertResponse);
			
			
			Long[] galleyIdArray = new Long[1];
			// The ids come from the insert response. The loop leaves newGalley holding the galley
			// for the last id, and an empty array leaves it null, so the setters below throw
			// NullPointerException.
			galleyIdArray = insertResponse.getObjectIds();
			Galley newGalley = null;
			for(int i=0;i<galleyIdArray.length ;i++){
				
				Long galleyID = galleyIdArray[i];
				
				try{
					newGalley = designerService.findGalley(sessionContext, galleyID);
				}catch(DesignerException e){
					Assert.fail();
					e.printStackTrace();
				}
				Assert.assertNotNull(newGalley);
			}
			
			// Every label field is set to 1 and the page number to 9, but the test only checks
			// that the update returns a response, not that these values were saved.
			newGalley.setLabelDesc1(1L);
			newGalley.setLabelDesc2(1L);
			newGalley.setLabelCode(1L);
			newGalley.setLabelQty(1L);
			newGalley.setIncludeInAcm(1L);
			newGalley.setPageNo(9L);
			
			try{
				  updateResponse = designerService.updateGalley(sessionContext, newGalley, false);
			}catch(DesignerException e){
				Assert.fail();
			}
			
			Assert.assertNotNull(updateResponse);
			
			
			
			
		
}
}
