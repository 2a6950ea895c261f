/*
 * Contract for the image library's business operations: create, update, delete and find
 * ImageLibrary records, find, save and delete the ImageUsage records that attach images to other
 * entities, mark a usage as default, and choose the image to show for a GPPart. Batch deletes and
 * finds take arrays of ids.
 */
package com.evromex.gp.business.imagelibrary.service;

import com.evromex.gp.business.imagelibrary.exception.ImageLibraryException;
import com.evromex.gp.core.DeleteResponse;
import com.evromex.gp.core.InsertResponse;
import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.UpdateResponse;
import com.evromex.gp.core.exception.GenericBusinessException;
import com.evromex.gp.domain.GPPart;
import com.evromex.gp.domain.ImageLibrary;
import com.evromex.gp.domain.ImageUsage;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public interface ImageLibraryService {	
	/* Image Library */
	public InsertResponse addImageLibrary(SessionContext sc, ImageLibrary imageLibrary) throws ImageLibraryException;
	
	public UpdateResponse updateImageLibrary(SessionContext sc, ImageLibrary imageLibrary) throws ImageLibraryException;
	
	/**
	 * Declares the broader GenericBusinessException rather than ImageLibraryException, as do both
	 * deleteImageUsage overloads.
	 */
	public DeleteResponse deleteImageLibrary(SessionContext sc, Long[] imageLibraryIds) throws GenericBusinessException;
	
	public List<ImageLibrary> findImageLibrary(SessionContext sc, Long[] imageLibraryIds) throws ImageLibraryException;

	/* Image Usage */

	public ImageUsage findImageUsageById(SessionContext sc, Long imageUsageId) throws  ImageLibraryException;
	
	public List<ImageUsage> findImageUsage(SessionContext sc, ImageUsage imageUsage) throws  ImageLibraryException;
	
	public InsertResponse saveImageUsage(SessionContext sc, ImageUsage imageUsage) throws ImageLibraryException;
	
	public DeleteResponse deleteImageUsage(SessionContext sc, Long[] imageUsageIds) throws GenericBusinessException;

    /**
     * Selects the usages to delete by an owning entity's id together with its type id, instead of
     * by usage ids.
     */
    public DeleteResponse deleteImageUsage(SessionContext sc, Long entityId, Long entityTypeId) throws GenericBusinessException ;

    public UpdateResponse setImageAsDefault(SessionContext sc, Long imageUsageId) throws ImageLibraryException;
	
	/**
	 * Takes a concrete ArrayList, so a caller holding any other List type has to copy it into one
	 * first.
	 */
	public InsertResponse insertImageUsage(SessionContext sc, ArrayList<ImageUsage> imageUsage) throws ImageLibraryException;
	
	// Handling Parts/Container
	
	public ImageUsage findICEContainerPartImage(SessionContext sessionContext, GPPart gpPart, Date effDate) throws GenericBusinessException;
	
	public ImageUsage findGpPartDefaultImageForDesigner(SessionContext sessionContext, GPPart gpPart) throws GenericBusinessException;
	
}
