/*
 * Implements ImageLibraryService mostly by passing each call straight to an injected
 * ImageLibraryManager, returning its response or letting its exception through unchanged. The two
 * part-image lookups carry the class's own logic: findGpPartDefaultImageForDesigner reloads the
 * part by id through PartsCatalogManager and hands it to findICEContainerPartImage. That method
 * sends containers to ContainerManager for the active container version and then loads its ICE
 * image, and sends other parts to the parts catalog DAO for the part version and then asks the
 * manager for that version's image. The three collaborators are plain fields set only through
 * setters, with no null checks.
 */
package com.evromex.gp.business.imagelibrary.service;

import com.evromex.gp.business.containercatalog.manager.ContainerManager;
import com.evromex.gp.business.imagelibrary.exception.ImageLibraryException;
import com.evromex.gp.business.imagelibrary.manager.ImageLibraryManager;
import com.evromex.gp.business.imagelibrary.message.ImageLibraryMessageConstants;
import com.evromex.gp.business.partscatalogue.PartsCatalogManager;
import com.evromex.gp.core.DeleteResponse;
import com.evromex.gp.core.InsertResponse;
import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.UpdateResponse;
import com.evromex.gp.core.exception.GenericBusinessException;
import com.evromex.gp.core.service.AbstractService;
import com.evromex.gp.domain.ContainerVrsn;
import com.evromex.gp.domain.GPPart;
import com.evromex.gp.domain.ImageLibrary;
import com.evromex.gp.domain.ImageUsage;
import com.evromex.gp.domain.PartVrsn;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.log4j.Logger;

public class ImageLibraryServiceImpl extends  AbstractService implements ImageLibraryService 
{

    /**
     * Every delegating method and both image lookups dereference this, so any call before
     * setImageLibraryManager throws NullPointerException.
     */
    private ImageLibraryManager imageLibraryManager;

    /**
     * Used only by the two part-image lookups, to reload a part and to resolve its part version.
     */
    private PartsCatalogManager partsCatalogueManager;

    /**
     * Read only in the container branch of findICEContainerPartImage.
     */
    private ContainerManager containerManager;

    Logger logger = Logger.getLogger(ImageLibraryServiceImpl.class);

    @Override
    public InsertResponse addImageLibrary(SessionContext sc, ImageLibrary imageLibrary) throws ImageLibraryException {
        // Adds no checks of its own; whatever the manager returns or throws reaches the caller
        // unchanged.
        return this.getImageLibraryManager().addImageLibrary(sc, imageLibrary);
    }

    @Override
    public DeleteResponse deleteImageLibrary(SessionContext sc, Long[] imageLibIds) throws GenericBusinessException {
        return this.getImageLibraryManager().deleteImageLibrary(sc, imageLibIds);
    }

    @Override
    public UpdateResponse updateImageLibrary(SessionContext sc, ImageLibrary imageLibrary) throws ImageLibraryException {
        return this.getImageLibraryManager().updateImageLibrary(sc, imageLibrary);
    }

    @Override
    public List<ImageLibrary> findImageLibrary(SessionContext sc, Long[] ids) throws ImageLibraryException {
        return this.getImageLibraryManager().findImageLibrary(sc, ids);
    }
    
    @Override
    public DeleteResponse deleteImageUsage(SessionContext sc, Long[] imageUsageIds) throws GenericBusinessException {
        return this.getImageLibraryManager().deleteImageUsage(sc, imageUsageIds);
    }
    
    public DeleteResponse deleteImageUsage(SessionContext sc, Long entityId, Long entityTypeId) throws GenericBusinessException {
    	return this.getImageLibraryManager().deleteImageUsage(sc, entityId, entityTypeId);
    }
    
    @Override
    public List<ImageUsage> findImageUsage(SessionContext sc, ImageUsage imageUsage) throws ImageLibraryException {
    	return this.getImageLibraryManager().findImageUsage(sc, imageUsage);
    }

    @Override
    public ImageUsage findImageUsageById(SessionContext sc, Long imageUsageId) throws ImageLibraryException {
    	return this.getImageLibraryManager().findImageUsageById(sc, imageUsageId);
    }

    // Containers use the ICE image of the active container version, parts the image of their part version
    public ImageUsage findICEContainerPartImage(SessionContext sessionContext, GPPart gpPart, Date effDate) throws GenericBusinessException {

		// Returned as null when the part has no part type, when no active container version or
		// part version is found, or when the image lookup finds nothing.
		ImageUsage imageUsage = null;
		// A part without a part type skips both branches even if a container type is set, and a
		// null gpPart throws NullPointerException here.
		if(gpPart.getGpPartType() != null) {
			// The container branch runs if the type code is CONTAINER ignoring case, or if a
			// container type exists with any code but ITEM; so type PART with container type BOX
			// takes the container branch, while PART with ITEM or no container type takes the part
			// branch.
			if ( (gpPart.getGpPartType() != null && gpPart.getGpPartType().getPartTypeCode().equalsIgnoreCase("CONTAINER")) || 
					(gpPart.getContainerType() != null && !gpPart.getContainerType().getContainerTypeCode().equalsIgnoreCase("ITEM")) ){
				ContainerVrsn containerVrsn = this.getContainerManager().findActiveContainerByGPPartId(sessionContext, gpPart.getId(), effDate);
				if(containerVrsn != null) {
					// The ICE image is keyed by the container version's id and fetched through the
					// manager's usage DAO, not through a manager method.
					imageUsage = this.getImageLibraryManager().getImageUsageDAO().findICEImageByEntityId(sessionContext, containerVrsn.getId());
				}
			} else {
				PartVrsn partVrsn = this.getPartsCatalogueManager().getPartVrsnDao().getPartVrsnByGPPart(sessionContext, gpPart);
				if(partVrsn != null) {
					// Keyed by the part version id, not the GPPart id.
					imageUsage = this.getImageLibraryManager().findPartImageByDefaultOrCreatedDate(sessionContext, partVrsn.getId());
				}
			}
		}
		return imageUsage;
	}	
    
    // Loads the container/part image shown in the designer
    public ImageUsage findGpPartDefaultImageForDesigner(SessionContext sessionContext, GPPart gpPart) throws GenericBusinessException {
    	 GPPart gpPartdb = null;
    	// A null part is rejected with the INVALID_IMAGE_OBJECT key before any lookup.
    	if (gpPart == null) {
         throw new ImageLibraryException(ImageLibraryMessageConstants.IMAGE_LIBRARY_INVALID_IMAGE_OBJECT, null, new NullPointerException());
     }
     // fetch GpPart object by id.
     try {
    	 // Only the argument's id is read, so the branch choice below rests on the type fields of
    	 // the reloaded part.
    	 gpPartdb = this.getPartsCatalogueManager().getPartById(gpPart.getId());
     } catch(Exception e) {
    	 // Any failure during the reload becomes the same INVALID_IMAGE_OBJECT error, and the
    	 // exception that was caught is not passed on.
    	 throw new ImageLibraryException(ImageLibraryMessageConstants.IMAGE_LIBRARY_INVALID_IMAGE_OBJECT, null, new NullPointerException());
     }
     
     // With a null effDate the container branch asks for the active version without a date.
     return findICEContainerPartImage(sessionContext, gpPartdb, null);
   }
    

	@Override
	public InsertResponse saveImageUsage(SessionContext sc, ImageUsage imageUsage) throws ImageLibraryException {
		return this.getImageLibraryManager().saveImageUsage(sc, imageUsage);
	}

	@Override
	public UpdateResponse setImageAsDefault(SessionContext sc, Long imageUsageId) throws ImageLibraryException {
		return this.getImageLibraryManager().setImageAsDefault(sc, imageUsageId);
	}

	@Override
	public InsertResponse insertImageUsage(SessionContext sc, ArrayList<ImageUsage> imageUsage) throws ImageLibraryException {
		return this.getImageLibraryManager().insertImageUsage(sc, imageUsage);
	}

	/**
	 * @return the imageLibraryManager
	 */
	public ImageLibraryManager getImageLibraryManager() {
		return imageLibraryManager;
	}

	/**
	 * @param imageLibraryManager the imageLibraryManager to set
	 */
	public void setImageLibraryManager(ImageLibraryManager imageLibraryManager) {
		this.imageLibraryManager = imageLibraryManager;
	}

	/**
	 * @return the partsCatalogueManager
	 */
	public PartsCatalogManager getPartsCatalogueManager() {
		return partsCatalogueManager;
	}

	/**
	 * @param partsCatalogueManager the partsCatalogueManager to set
	 */
	public void setPartsCatalogueManager(PartsCatalogManager partsCatalogueManager) {
		this.partsCatalogueManager = partsCatalogueManager;
	}

	/**
	 * @return the containerManager
	 */
	public ContainerManager getContainerManager() {
		return containerManager;
	}

	/**
	 * @param containerManager the containerManager to set
	 */
	public void setContainerManager(ContainerManager containerManager) {
		// No null check, so setting null makes the container branch of findICEContainerPartImage
		// throw.
		this.containerManager = containerManager;
	}
	
}
