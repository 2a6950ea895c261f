/*
 * Wraps an ImageUsageDAO to look up, save, update and delete ImageUsage records, turning outcomes
 * into InsertResponse, UpdateResponse or DeleteResponse objects whose messages are resolved
 * through I18NUtil. The DAO must be injected with setImageUsageDAO before the find, update or
 * delete methods run, as they reach it through the getter. Invalid input is rejected with
 * ImageLibraryException("INVALID_IMAGE_OBJECT").
 */
package com.evromex.gp.business.loader.manager;

import com.evromex.gp.business.imagelibrary.exception.ImageLibraryException;
import com.evromex.gp.business.loader.dao.ImageUsageDAO;
import com.evromex.gp.core.DeleteResponse;
import com.evromex.gp.core.InsertResponse;
import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.UpdateResponse;
import com.evromex.gp.core.i18n.I18NUtil;
import com.evromex.gp.domain.ImageUsage;

public class ImageUsageManager {

	private ImageUsageDAO imageUsageDAO;
	
	public ImageUsageDAO getImageUsageDAO() {
		return imageUsageDAO;
	}

	public void setImageUsageDAO(ImageUsageDAO imageUsageDAO) {
		this.imageUsageDAO = imageUsageDAO;
	}
	
	public ImageUsage findImageUsage(SessionContext sc, Long entityId) throws ImageLibraryException {
		return getImageUsageDAO().findById(entityId, false);
	}
	
	/**
	 * Rejects only a null argument; otherwise it builds a success response without calling the
	 * DAO.
	 */
	public InsertResponse saveImageUsage(SessionContext sc, ImageUsage imageUsage) throws ImageLibraryException {
		
		if(imageUsage == null)
			throw new ImageLibraryException("INVALID_IMAGE_OBJECT");
		
		long imageUsageId = 0L;
		
		InsertResponse insertResponse = new InsertResponse();

		// The id array always holds the single value 0, since imageUsageId is never reassigned.
		insertResponse.setObjectIds(new Long[] { imageUsageId });
		insertResponse.setTitle("Success");
		insertResponse.setDetailedMessage(I18NUtil.getDetailedMessage(
				"EXCEPTION_IMAGE_LIBRARY_INSERT_SUCCESS_MESSAGE"));

		return insertResponse;
	}

	public UpdateResponse updateImageUsage(SessionContext sc, ImageUsage imageUsage)
			throws ImageLibraryException {
		if(imageUsage == null)
			throw new ImageLibraryException("INVALID_IMAGE_OBJECT");
		
		ImageUsage existingImageUsage = new ImageUsage();
		// The row is loaded by id, and the argument is what goes to update, so its changes are saved.
		existingImageUsage = getImageUsageDAO().findById(imageUsage.getId(), false);
		
		// The session context is forwarded to the DAO, unlike findById.
		getImageUsageDAO().update(sc, imageUsage);
		
		UpdateResponse updateResponse = new UpdateResponse();

		updateResponse.setTitle("Success");
		updateResponse.setDetailedMessage(I18NUtil.getDetailedMessage(
				"EXCEPTION_IMAGE_LIBRARY_INSERT_SUCCESS_MESSAGE"));

		return updateResponse;
	}

	public DeleteResponse deleteImageUsage(SessionContext sessionContext,
			Long imageUsageId) throws ImageLibraryException {

		DeleteResponse deleteResponse = new DeleteResponse();

		// Unboxing a null id throws NullPointerException here; for example, id 5 is deleted and
		// reported as deletedIds [5], while 0 or -3 raises ImageLibraryException.
		if (imageUsageId > 0) {
			getImageUsageDAO().delete(imageUsageId);

			deleteResponse.setDeletedIds(new Long[] { imageUsageId });
			deleteResponse.setDetailedMessage(I18NUtil.getDetailedMessage(
					"EXCEPTION_IMAGE_LIBRARY_DELETE_SUCCESS_MESSAGE"));
		} else {
			throw new ImageLibraryException("INVALID_IMAGE_OBJECT");
		}

		return deleteResponse;
	}
	
}
