/*
 * Calls the designer service's drawing-image insert, update and lookup operations, with each test
 * building its own session context. The insert test stores an image for entity type "AL" and
 * entity id 111 with a short XML byte payload; the update test finds that pair, moves the record
 * to "AL1"/1111 with a new payload and saves it. The lookup tests search by record id 1 or by
 * entity type "AC" and id 334 and only log what they find. Any exception is logged and rethrown
 * unchecked, which fails the test; nothing is seeded here, so the update test needs an "AL"/111
 * image to be stored already.
 */
package com.evromex.gp.business.desginer.service;

import com.evromex.gp.business.designer.exception.DesignerException;
import com.evromex.gp.business.designer.service.DesignerService;
import com.evromex.gp.core.InsertResponse;
import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.UpdateResponse;
import com.evromex.gp.core.service.GenericServiceTest;
import com.evromex.gp.core.util.DateUtil;
import com.evromex.gp.domain.DrawingImage;

import org.apache.log4j.Logger;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

public class DrawingImageServiceTest extends GenericServiceTest
{
	public static final Logger logger = Logger.getLogger(DrawingImageServiceTest.class);
	@Autowired
	private DesignerService designerService;
		
	
	/**
	 * Same carrier id as the aircraft-type fixtures; the by-id lookup test uses carrier 1 instead.
	 */
	private Long carrierId = 1189321015L;
	
	/**
	 * This test case should insert a DrawingImage.
	 */
	@Test
	public void insertDrawingImageTest()
	{
		SessionContext sessionContext = new SessionContext();
		sessionContext.setCarrierId(carrierId);
		sessionContext.setUserName("GPUser");
		
		
		DrawingImage drawingImage = new DrawingImage();
		drawingImage.setEntityId(111L);
		
		drawingImage.setEntityType("AL");
		drawingImage.setEntityType("AL");
		drawingImage.setCarrierId(sessionContext.getCarrierId());
		drawingImage.setCreatedDate(DateUtil.getCurrentTimeStamp());
		drawingImage.setUpdatedDate(DateUtil.getCurrentTimeStamp());
		drawingImage.setCreatedByUserName(sessionContext.getUserName());
		drawingImage.setUpdatedByUserName(sessionContext.getUserName());

	    
	    String drawingImageData = "<?xml version=\"1.0\"?>" ; 
		// Each character becomes one byte under any ASCII-compatible default charset, since the
		// declaration is plain ASCII.
		byte[] theByteArray = drawingImageData.getBytes();
	    drawingImage.setDrawingSvg(theByteArray);
	   
	    try{
	    	
	   
	    	  InsertResponse insertResponse = designerService.insertDrawingImage(sessionContext, drawingImage);
	    	  // The response message is only logged; the test passes as long as nothing is thrown.
	    	  logger.info("Id == "+insertResponse.getMessage());
	    	
	     }catch(Exception e){
	    	 logger.info(e.getMessage());
	    	 // Wrapping in RuntimeException fails the test without a throws clause on the method.
	    	 throw new RuntimeException(e);
	     }

	}
	/**
	 * This test case should update the DrawingImage found for the given entity.
	 */
	@Test
	public void updateDrawingImageTest()
	{
		SessionContext sessionContext = new SessionContext();
		sessionContext.setCarrierId(carrierId);
		sessionContext.setUserName("GPUser");
		
		DrawingImage drawingImage = new DrawingImage();
		
		try {
			// Fetches the record stored for entity type "AL" and id 111, the pair the insert test
			// writes.
			drawingImage = designerService.findDrawingImage(sessionContext, "AL", 111L);
		} catch (DesignerException designerException) {
			// If the lookup throws, the test fails.
			designerException.printStackTrace();
			throw new RuntimeException(designerException);
		}
		
		// Both entity id and type change, so after saving, the record no longer matches the
		// "AL"/111 lookup above.
		drawingImage.setEntityId(1111L);
		
		drawingImage.setEntityType("AL1");
		drawingImage.setEntityType("AL1");
		
	    
	    String drawingImageData = "<?xml version=\"1.1\"?>" ; 
		byte[] theByteArray = drawingImageData.getBytes();
	    drawingImage.setDrawingSvg(theByteArray);
	   
	    try{
	    	
	   
	    	 // The changed record keeps the id it was loaded with.
	    	 UpdateResponse updateResponse = designerService.updateDrawingImage(sessionContext, drawingImage);
	    	 logger.info("Id == "+updateResponse.getMessage());
	    	
	     }catch(Exception e){
	    	 logger.info(e.getMessage());
	    	 throw new RuntimeException(e);
	     }

	}

	
	/**
	 * This test case should find the DrawingImage as per the specified id.
	 */
	@Test
	public void findImageUsageByIdTest()
	{
		SessionContext sessionContext = new SessionContext();
		sessionContext.setCarrierId(1L);
		
		try{
			DrawingImage drawingImage = new DrawingImage();
			drawingImage.setId(1L);
			// Looks up record id 1 under carrier 1; a null result is accepted and only skips the
			// log line.
			drawingImage =    designerService.findDrawingImage(sessionContext,   1L);
			 if(drawingImage!=null){
			      logger.info("drawingImage Id = "+drawingImage.getId());
			 }
	    }catch(Exception e){
            logger.info(e.getMessage());
            throw new RuntimeException(e);
		}
	}

	
	
	/**
	 * This test case should find the DrawingImage as per the specified entity type and id.
	 */
	@Test
	public void findImageUsageTest()
	{
		SessionContext sessionContext = new SessionContext();
		sessionContext.setCarrierId(carrierId);
		
		try{
			DrawingImage drawingImage = new DrawingImage();
			drawingImage.setId(1L);
			// Looks up by entity type "AC" and id 334; a null result also passes.
			drawingImage =    designerService.findDrawingImage(sessionContext,  "AC", 334L);
           logger.debug("drawingImage" + (drawingImage != null ? drawingImage.getId() : null)); 
            if(drawingImage!=null){

           logger.info("drawingImage Id = "+drawingImage.getId());
            }
		}catch(Exception e){
			logger.info(e.getMessage());
			throw new RuntimeException(e);
		}

		
	}
    
	
	
}
