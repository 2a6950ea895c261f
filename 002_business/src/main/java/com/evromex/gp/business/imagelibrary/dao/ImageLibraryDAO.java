/*
 * Declares the data access operations for image library records on top of the generic DAO: reading
 * an entity's image usages, saving a usage and returning its id, and loading libraries by an id
 * array or by codes.
 */
package com.evromex.gp.business.imagelibrary.dao;

import com.evromex.gp.business.imagelibrary.exception.ImageLibraryException;
import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.dao.GenericDAO;
import com.evromex.gp.domain.ImageLibrary;
import com.evromex.gp.domain.ImageUsage;
import com.evromex.gp.domain.PartVrsnImageUsage;

import java.util.List;

public interface ImageLibraryDAO extends GenericDAO<ImageLibrary, Long> {

	List<PartVrsnImageUsage> findImageUsage(SessionContext sc, long entityId) throws ImageLibraryException;

	Long saveImageUsage(SessionContext sc, ImageUsage imageUsage) throws ImageLibraryException;

	List<ImageLibrary> findImagesByIds(SessionContext sc, Long[] savedImagesIds) throws ImageLibraryException;

	List<ImageLibrary> findImageLibraryByCode(SessionContext sc, String imageLibraryCodes);
	
}
