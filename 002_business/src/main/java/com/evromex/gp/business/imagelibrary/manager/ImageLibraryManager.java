/*
 * Creates, updates, finds and deletes image library entries, and the usages that link a library
 * image to an entity, through three DAOs supplied by setters. Before a save, the referenced image
 * type, entity type and library are reloaded by id and put in place of the objects the caller
 * passed. Writes stamp the session user and the current timestamp. Each write that stores image
 * bytes also sets a thumbnail built from those bytes with size argument 100. Persistence failures
 * become ImageLibraryException codes: a Hibernate constraint violation maps to an already-exists
 * or already-associated code, and other exceptions map to insert, update or fetch failure codes.
 * Deletes go through the inherited delete with a fixed set of four message codes.
 */
package com.evromex.gp.business.imagelibrary.manager;

import com.evromex.gp.business.globaldata.dao.ImageTypeDAO;
import com.evromex.gp.business.imagelibrary.dao.ImageLibraryDAO;
import com.evromex.gp.business.imagelibrary.dao.ImageUsageDAO;
import com.evromex.gp.business.imagelibrary.exception.ImageLibraryException;
import com.evromex.gp.core.DeleteResponse;
import com.evromex.gp.core.InsertResponse;
import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.UpdateResponse;
import com.evromex.gp.core.exception.GenericBusinessException;
import com.evromex.gp.core.i18n.I18NUtil;
import com.evromex.gp.core.manager.AbstractManager;
import com.evromex.gp.core.util.DateUtil;
import com.evromex.gp.core.util.graphics.ThumbnailGenerator;
import com.evromex.gp.domain.ContainerVrsn;
import com.evromex.gp.domain.EntityType;
import com.evromex.gp.domain.ImageData;
import com.evromex.gp.domain.ImageLibrary;
import com.evromex.gp.domain.ImageType;
import com.evromex.gp.domain.ImageUsage;
import com.evromex.gp.domain.PartVrsnImageUsage;

import java.util.ArrayList;
import java.util.List;

import org.hibernate.exception.ConstraintViolationException;

/**
 * Holds only the three DAO references. Every method reaches them through the public getters, so
 * each setter must be called before use.
 */
public class ImageLibraryManager extends AbstractManager {

	public static final String IMAGE_LIB_CODE = "imageLibraryCode";

	private ImageLibraryDAO imageLibraryDAO;
	private ImageTypeDAO imageTypeDAO;
	private ImageUsageDAO imageUsageDAO;

	/**
	 * Inserts a new library entry together with its attached ImageData, then reads the stored
	 * entry back by id for the response. A null argument fails with INVALID_IMAGE_OBJECT.
	 */
	public InsertResponse addImageLibrary(SessionContext sessionContext, ImageLibrary imageLibrary)
			throws ImageLibraryException {
		Long imageId = null;

		if (imageLibrary == null) {
			throw new ImageLibraryException("INVALID_IMAGE_OBJECT");
		}

		// associate the image type code with the actual object for this image
		// library
		ImageType imgType = getImageTypeDAO().findById(imageLibrary.getImageType().getId(), false);
		// Only the id of the incoming image type is read, so it must be non-null. This lookup and
		// the user stamping below run outside the try block, so their exceptions are not
		// translated into image library codes.
		imageLibrary.setImageType(imgType);

		// Set user information and get current date
		ImageData imgData = imageLibrary.getImageData();
		// The incoming entry must already carry an ImageData object. Both the created and the
		// updated user fields get the session user, because this is a first save.
		imgData.setCreatedByUserName(sessionContext.getUserName());
		imgData.setUpdatedByUserName(sessionContext.getUserName());
		imgData.setCreatedDate(DateUtil.getCurrentTimeStamp());
		imgData.setUpdatedDate(DateUtil.getCurrentTimeStamp());

		// get thumbnail data
		imgData.setImageThumbnailData(
				ThumbnailGenerator.generateThumbnail(imageLibrary.getImageData().getImageData(), 100));

		// The thumbnail is set on the ImageData before this insert, so it is stored in the same
		// write. A constraint violation is reported as IMAGE_ALREADY_EXISTS and any other
		// exception as IMAGE_INSERT_FAILED, both with the library code as message parameter.
		try {
			imageId = getImageLibraryDAO().insert(sessionContext, imageLibrary);
		} catch (ConstraintViolationException exception) {
			throw new ImageLibraryException("IMAGE_ALREADY_EXISTS",
					new Object[] { imageLibrary.getImageLibraryCode() }, exception);
		} catch (Exception e) {
			throw new ImageLibraryException("IMAGE_INSERT_FAILED", new Object[] { imageLibrary.getImageLibraryCode() },
					e);
		}

		List<ImageLibrary> images = null;
		// The read-back runs only for a real id. A null or 0 result leaves the response's domain
		// objects null rather than an empty list.
		if (imageId != null && imageId != 0) {
			// findImagesByIds takes an array, so the single new id is wrapped in a one-element
			// array.
			Long[] ids = new Long[1];
			ids[0] = imageId;
			images = getImageLibraryDAO().findImagesByIds(sessionContext, ids);
		}

		InsertResponse insertResponse = new InsertResponse();
		insertResponse.setDomainObjects(images);
		// The title is a fixed literal, while the detailed message text comes from the I18N key.
		insertResponse.setTitle("Success");
		insertResponse.setDetailedMessage(
				I18NUtil.getDetailedMessage("EXCEPTION_IMAGE_LIBRARY_INSERT_SUCCESS_MESSAGE", new Object[] {}));

		return insertResponse;
	}

	/**
	 * Deletes library entries by id through the inherited delete. The four codes are passed
	 * positionally: invalid input, failure, full success and partial delete. The final flag is
	 * true here, while every image usage delete below passes false.
	 */
	public DeleteResponse deleteImageLibrary(SessionContext sessionContext, Long[] imageLibIds)
			throws GenericBusinessException {
		String[] exceptionCodes = { "INVALID_IMAGE_OBJECT", "IMAGE_DELETE_FAILED",
				"EXCEPTION_IMAGE_LIBRARY_DELETE_SUCCESS_MESSAGE", "EXCEPTION_IMAGE_LIBRARY_DELETED_PARTIAL", };

		return delete(sessionContext, imageLibIds, getImageLibraryDAO(), exceptionCodes, ImageLibraryException.class,
				true);
	}

	/**
	 * Copies the editable fields from the incoming object onto the stored entry loaded by its id.
	 * It then replaces the image bytes and thumbnail, saves, and returns the saved entry as a
	 * one-element list. A null argument fails with INVALID_IMAGE_OBJECT.
	 */
	public UpdateResponse updateImageLibrary(SessionContext sessionContext, ImageLibrary imageLibrary)
			throws ImageLibraryException {
		List<ImageLibrary> domainObjects = new ArrayList<ImageLibrary>();

		if (imageLibrary == null) {
			throw new ImageLibraryException("INVALID_IMAGE_OBJECT");
		}

		ImageLibrary imgLib = null;

		// The loaded entry is not null-checked, and this call sits outside the try block, so a
		// failure here is not mapped to an image library code.
		ImageLibrary image = getImageLibraryDAO().getById(imageLibrary.getId());

		image.setImageLibraryCode(imageLibrary.getImageLibraryCode());
		image.setImageLibraryName(imageLibrary.getImageLibraryName());

		image.setOriginalImageName(imageLibrary.getOriginalImageName());
		image.setImageTags(imageLibrary.getImageTags());
		image.setEffDate(imageLibrary.getEffDate());
		image.setEndDate(imageLibrary.getEndDate());

		// get the actual object.
		ImageType imgType = getImageTypeDAO().findById(imageLibrary.getImageType().getId(), false);
		image.setImageType(imgType);

		// The existing ImageData row is changed in place rather than replaced. Its created-by user
		// and created date stay as they were, and only the updated fields are refreshed.
		ImageData file = image.getImageData();
		file.setImageData(imageLibrary.getImageData().getImageData());

		// get thumbnail data
		file.setImageThumbnailData(
				ThumbnailGenerator.generateThumbnail(imageLibrary.getImageData().getImageData(), 100));

		file.setUpdatedDate(DateUtil.getCurrentTimeStamp());
		file.setUpdatedByUserName(sessionContext.getUserName());
		image.setImageData(file);

		// The same error mapping applies as for insert, but with IMAGE_UPDATE_FAILED for
		// non-constraint failures.
		try {
			imgLib = getImageLibraryDAO().update(sessionContext, image);
		} catch (ConstraintViolationException exception) {
			throw new ImageLibraryException("IMAGE_ALREADY_EXISTS",
					new Object[] { imageLibrary.getImageLibraryCode() }, exception);
		} catch (Exception e) {
			throw new ImageLibraryException("IMAGE_UPDATE_FAILED", new Object[] { imageLibrary.getImageLibraryCode() },
					e);
		}

		domainObjects.add(imgLib);

		UpdateResponse updateResponse = new UpdateResponse();
		updateResponse.setDomainObjects(domainObjects);
		updateResponse.setTitle("Success");
		updateResponse.setDetailedMessage(
				I18NUtil.getDetailedMessage("EXCEPTION_IMAGE_LIBRARY_UPDATE_SUCCESS_MESSAGE", new Object[] {}));

		return updateResponse;
	}

	/**
	 * Returns null, not an empty list, when ids is null.
	 */
	public List<ImageLibrary> findImageLibrary(SessionContext sessionContext, Long[] ids) throws ImageLibraryException {
		List<ImageLibrary> list = null;
		if (ids != null) {
			list = getImageLibraryDAO().findImagesByIds(sessionContext, ids);
		}
		return list;
	}

	/**
	 * Find the current image usage for the given input criteria.
	 * 
	 * @param sc
	 * @param imageUsage
	 * @return
	 * @throws ImageLibraryException
	 */
	public List<ImageUsage> findImageUsage(SessionContext sc, ImageUsage imageUsage) throws ImageLibraryException {
		// Any DAO exception becomes IMAGE_FETCH_FAILED without the cause attached.
		try {
			return getImageUsageDAO().findImageUsage(sc, imageUsage);
		} catch (Exception e) {
			throw new ImageLibraryException("IMAGE_FETCH_FAILED");
		}
	}

	/**
	 * Find the current image usage for the given input criteria.
	 * 
	 * @param sessionContext
	 * @param entityId
	 * @return
	 * @throws ImageLibraryException
	 */
	public ImageUsage findPartImageByDefaultOrCreatedDate(SessionContext sessionContext, Long entityId)
			throws ImageLibraryException {
		ImageUsage imageUsage = null;
		// As with findImageUsage, the original exception is dropped when translating to
		// IMAGE_FETCH_FAILED.
		try {
			imageUsage = getImageUsageDAO().findPartImageUsgByDefaultOrCreatedDate(sessionContext, entityId);
			return imageUsage;
		} catch (Exception e) {
			throw new ImageLibraryException("IMAGE_FETCH_FAILED");
		}
	}

	/**
	 * Saves the newly added image usage. If this is a image that is being replaced
	 * later, then just update the relevant fields of the image usage already
	 * associated.
	 * 
	 * @param sc
	 * @param imageUsage
	 * @return
	 * @throws ImageLibraryException
	 */
	public InsertResponse saveImageUsage(SessionContext sc, ImageUsage imageUsage) throws ImageLibraryException {

		// The library and entity type lookups below run outside the try block, so only the insert
		// branch maps failures to image library codes.
		if (imageUsage == null) {
			throw new ImageLibraryException("INVALID_IMAGE_OBJECT");
		}

		// The usage's image type is always taken from the loaded library, whatever type the caller
		// supplied.
		ImageLibrary imageLibrary = getImageLibraryDAO().findById(imageUsage.getImageLibrary().getId(),
				false);
		EntityType entityType = getImageUsageDAO().getEntityTypeById(imageUsage.getEntityType().getId());

		imageUsage.setEntityType(entityType);
		imageUsage.setImageLibrary(imageLibrary);
		imageUsage.setImageType(imageLibrary.getImageType());

		long imageUsageId = 0;

		// A positive id means the usage already exists. The first result of findImageUsage,
		// searched with this same object as criteria, is updated with only the new library and
		// type. The returned id then stays 0, and a failing update is not translated.
		if (imageUsage.getId() > 0) {
			ImageUsage existingImageUsage = findImageUsage(sc, imageUsage).get(0);
			existingImageUsage.setImageLibrary(imageUsage.getImageLibrary());
			existingImageUsage.setImageType(imageUsage.getImageType());
			getImageUsageDAO().update(sc, existingImageUsage);
		} else {
			try {

				// update image no
				if (imageUsage.getEntityType().getId() == 2) {
					// For entity type id 2, the image number is set one above the entity's current
					// maximum; for example, existing numbers up to 3 give 4. Reading the maximum
					// and inserting are two separate DAO calls.
					int maxImageNo = getImageUsageDAO().findMaxImageNoByEntityId(sc, imageUsage.getEntityId());
					imageUsage.setImageNo(maxImageNo + 1);
				}

				imageUsageId = getImageUsageDAO().insert(sc, imageUsage);
			} catch (ConstraintViolationException exception) {
				// A constraint violation on insert is reported as already associated, with the
				// library name as parameter. Other failures drop their cause.
				throw new ImageLibraryException("IMAGE_ALREADY_ASSOCIATED_TO_CONTAINER",
						new Object[] { imageUsage.getImageLibrary().getImageLibraryName() }, exception);
			} catch (Exception e) {
				throw new ImageLibraryException("IMAGE_INSERT_FAILED");
			}
		}

		InsertResponse insertResponse = new InsertResponse();
		// The single id is 0 when the existing-usage branch ran.
		insertResponse.setObjectIds(new Long[] { imageUsageId });
		insertResponse.setTitle("Success");
		insertResponse.setDetailedMessage(
				I18NUtil.getDetailedMessage("EXCEPTION_IMAGE_LIBRARY_INSERT_SUCCESS_MESSAGE", new Object[] {}));

		return insertResponse;
	}

	/**
	 * Stores the image for a container version. If no usage exists yet, it builds a new library
	 * entry with one usage. Otherwise it overwrites the bytes, thumbnail and dates of the linked
	 * entry. A null container version returns null. The response carries the library id, not a
	 * usage id.
	 */
	public InsertResponse saveICEImage(SessionContext sessionContext, ContainerVrsn containerVrsn, byte[] imageData) throws ImageLibraryException {

		if (containerVrsn == null) {
			return null;
		}

		Long imageId = null;
		ImageUsage imageUsage = null;

		try {
			imageUsage = getImageUsageDAO().findICEImageByEntityId(sessionContext, containerVrsn.getId());
		} catch (Exception e) {
			throw new ImageLibraryException("IMAGE_FETCH_FAILED");
		}

		// With no usage yet, the image type is found by code CONTAINER(ICE) for the session
		// carrier, and entity type 2 is loaded. A missing type fails with IMAGE_INSERT_FAILED,
		// using a new NullPointerException as cause.
		if (imageUsage == null) {

			List<ImageType> imageTypeList = getImageTypeDAO()
					.findByCode("imageTypeCode", "CONTAINER(ICE)", sessionContext.getCarrierId());
			EntityType entityType = getImageUsageDAO().getEntityTypeById(2L);
			ImageType imageType = null;
			if (imageTypeList != null && imageTypeList.size() > 0) {
				imageType = imageTypeList.get(0);
			} else {
				throw new ImageLibraryException("IMAGE_INSERT_FAILED",
						new Object[] { containerVrsn.getContainerVrsnCode() }, new NullPointerException());
			}

			ImageData imgData = new ImageData();
			imgData.setImageData(imageData);

			imgData.setCreatedByUserName(sessionContext.getUserName());
			imgData.setUpdatedByUserName(sessionContext.getUserName());
			imgData.setCreatedDate(DateUtil.getCurrentTimeStamp());
			imgData.setUpdatedDate(DateUtil.getCurrentTimeStamp());

			imgData.setImageThumbnailData(ThumbnailGenerator.generateThumbnail(imageData, 100));

			ImageLibrary imageLibrary = new ImageLibrary();

			// The library code is the version code, then V, then the version number; for example,
			// C100 and version 3 give C100V3. String.valueOf writes null as the text null.
			imageLibrary.setImageLibraryCode(new StringBuilder(String.valueOf(containerVrsn.getContainerVrsnCode())).append("V")
					.append(String.valueOf(containerVrsn.getVersionNo())).toString());

			// The original image name is the container name plus the version number plus .jpg; for
			// example, Box and version 2 give Box2.jpg.
			imageLibrary.setOriginalImageName(
					new StringBuilder(String.valueOf(containerVrsn.getContainerName()))
							.append(String.valueOf(containerVrsn.getVersionNo())).append(".jpg").toString());
			// Falls back to the literal CONTAINER IMAGE when the container has no description.
			imageLibrary.setImageLibraryName(containerVrsn.getContainerDesc() == null ? "CONTAINER IMAGE"
					: containerVrsn.getContainerDesc());
			imageLibrary.setImageType(imageType);
			imageLibrary.setImageData(imgData);
			imageLibrary.setCarrierId(sessionContext.getCarrierId());

			imageLibrary.setCreatedByUserName(sessionContext.getUserName());
			imageLibrary.setUpdatedByUserName(sessionContext.getUserName());
			imageLibrary.setCreatedDate(DateUtil.getCurrentTimeStamp());
			imageLibrary.setUpdatedDate(DateUtil.getCurrentTimeStamp());

			imageLibrary.setEffDate(containerVrsn.getEffDate());
			imageLibrary.setEndDate(containerVrsn.getEndDate());

			ImageUsage newImageUsage = new ImageUsage();
			newImageUsage.setEntityId(containerVrsn.getId());
			newImageUsage.setEntityType(entityType);
			newImageUsage.setImageType(imageType);
			newImageUsage.setImageLibrary(imageLibrary);
			// Unlike saveImageUsage, no maximum image number is looked up here. The usage gets
			// number 0 and is marked as not default.
			newImageUsage.setImageNo(0);
			newImageUsage.setIsDefault(0L);

			newImageUsage.setCarrierId(sessionContext.getCarrierId());

			newImageUsage.setCreatedByUserName(sessionContext.getUserName());
			newImageUsage.setUpdatedByUserName(sessionContext.getUserName());
			newImageUsage.setCreatedDate(DateUtil.getCurrentTimeStamp());
			newImageUsage.setUpdatedDate(DateUtil.getCurrentTimeStamp());

			// No separate usage insert is called. The new usage is added to the library's
			// collection before the single library insert below.
			imageLibrary.getImageUsages().add(newImageUsage);

			try {
				imageId = getImageLibraryDAO().insert(sessionContext, imageLibrary);
			} catch (ConstraintViolationException exception) {
				throw new ImageLibraryException("IMAGE_ALREADY_EXISTS",
						new Object[] { imageLibrary.getImageLibraryCode() }, exception);
			} catch (Exception e) {
				throw new ImageLibraryException("IMAGE_INSERT_FAILED", new Object[] { imageLibrary.getImageLibraryCode() },
						e);
			}
		} else {
			// An existing usage keeps its library. Bytes, thumbnail and dates are changed on the
			// loaded objects, no DAO call follows in this branch, and the returned id is that
			// library's id.
			imageId = imageUsage.getImageLibrary().getId();
			imageUsage.getImageLibrary().getImageData().setImageData(imageData);
			imageUsage.getImageLibrary().getImageData().setImageThumbnailData(ThumbnailGenerator.generateThumbnail(imageData, 100));
			imageUsage.getImageLibrary().setEffDate(containerVrsn.getEffDate());
			imageUsage.getImageLibrary().setEndDate(containerVrsn.getEndDate());
			imageUsage.setUpdatedDate(DateUtil.getCurrentTimeStamp());
			imageUsage.setUpdatedByUserName(sessionContext.getUserName());
		}

		InsertResponse insertResponse = new InsertResponse();
		insertResponse.setObjectIds(new Long[] { imageId });
		insertResponse.setTitle("Success");
		insertResponse.setDetailedMessage(
				I18NUtil.getDetailedMessage("EXCEPTION_IMAGE_LIBRARY_INSERT_SUCCESS_MESSAGE", new Object[] {}));

		return insertResponse;
	}

	/**
	 * Inserts a batch of usages. Each one's library, entity type and image type are resolved
	 * exactly as in saveImageUsage, and the response lists the new usage ids. A null list fails
	 * with INVALID_IMAGE_OBJECT, and an empty list returns null.
	 */
	public InsertResponse insertImageUsage(SessionContext sc, ArrayList<ImageUsage> imageUsages)
			throws ImageLibraryException {

		if (imageUsages == null) {
			throw new ImageLibraryException("INVALID_IMAGE_OBJECT");
		}

		ImageLibrary imageLibrary = null;

		EntityType entityType = null;

		long imageUsageId = 0;
		InsertResponse insertResponse = null;
		if (imageUsages != null && imageUsages.size() > 0) {

			int i = 0;
			// The array is sized to the input, but skipped usages do not advance i, so they leave
			// null slots at the end. For example, three usages with the second already associated
			// give [id1, id3, null].
			Long[] imageUsageIds = new Long[imageUsages.size()];

			for (ImageUsage imageUsageObj : imageUsages) {

				// This lookup and the entity type lookup run outside the try block, so their
				// failures propagate untranslated.
				imageLibrary = getImageLibraryDAO().findById(imageUsageObj.getImageLibrary().getId(),
						false);

				entityType = getImageUsageDAO().getEntityTypeById(imageUsageObj.getEntityType().getId());

				imageUsageObj.setEntityType(entityType);
				imageUsageObj.setImageLibrary(imageLibrary);
				imageUsageObj.setImageType(imageLibrary.getImageType());

				try {
					if (imageUsageObj.getEntityType().getId() == 2) {
						int maxImageNo = getImageUsageDAO().findMaxImageNoByEntityId(sc, imageUsageObj.getEntityId());
						imageUsageObj.setImageNo(maxImageNo + 1);
					}

					imageUsageId = getImageUsageDAO().insert(sc, imageUsageObj);
					imageUsageIds[i++] = imageUsageId;
				} catch (ConstraintViolationException exception) {
					// usages that are already associated are skipped
				} catch (Exception e) {
					// Any other failure stops the loop with IMAGE_INSERT_FAILED. Usages inserted
					// earlier in this call are not removed by this method.
					throw new ImageLibraryException("IMAGE_INSERT_FAILED");
				}
			}
			insertResponse = new InsertResponse();
			insertResponse.setObjectIds(imageUsageIds);
			insertResponse.setTitle("Success");
			insertResponse.setDetailedMessage(I18NUtil.getDetailedMessage("EXCEPTION_IMAGE_LIBRARY_INSERT_SUCCESS_MESSAGE",
					new Object[] {}));
			return insertResponse;
		}
		return insertResponse;
	}

	/**
	 * Makes one usage the default for its entity. The current default for the same entity and
	 * entity type is set to 0, then the chosen usage to 1. A non-positive id returns a response
	 * carrying only the title.
	 */
	public UpdateResponse setImageAsDefault(SessionContext sc, Long imageUsageId) throws ImageLibraryException {

		UpdateResponse updateResponse = new UpdateResponse();
		if (imageUsageId > 0) {

			ImageUsage defaultImageUsage = null;
			ImageUsage existingImageUsage = null;
			// A missing usage skips all updates, but the update success message is still set
			// below.
			existingImageUsage = findImageUsageById(sc, imageUsageId);

			if (existingImageUsage != null) {
				long entityId = existingImageUsage.getEntityId();
				long entityTypeId = existingImageUsage.getEntityType().getId();
				if (entityId > 0) {
					// The current default is looked up only for a positive entity id. If the
					// chosen usage is already the default, it is first reset and then set again by
					// two separate updates, and the reset's failure is not translated.
					defaultImageUsage = getImageUsageDAO().findImageUsageByEntityIdDefault(sc, entityId, entityTypeId);
				}
				if (defaultImageUsage != null) {
					// reset the previous image usage
					defaultImageUsage.setIsDefault(0L);
					getImageUsageDAO().update(sc, defaultImageUsage);
				}
				try {

					// set the new default image
					existingImageUsage.setIsDefault(1L);
					getImageUsageDAO().update(sc, existingImageUsage);
				} catch (ConstraintViolationException exception) {
					throw new ImageLibraryException("IMAGE_ALREADY_ASSOCIATED_TO_CONTAINER",
							new Object[] { existingImageUsage.getImageLibrary().getImageLibraryName() }, exception);
				} catch (Exception e) {
					throw new ImageLibraryException("IMAGE_INSERT_FAILED");
				}
			}

			updateResponse.setDetailedMessage(
					I18NUtil.getDetailedMessage("EXCEPTION_IMAGE_LIBRARY_UPDATE_SUCCESS_MESSAGE", new Object[] {}));
		}
		updateResponse.setTitle("Success");
		return updateResponse;
	}

	/**
	 * Deletes usages by id with the same four codes as deleteImageLibrary, but passes false as the
	 * final flag.
	 */
	public DeleteResponse deleteImageUsage(SessionContext sc, Long[] imageUsageIds) throws GenericBusinessException {
		String[] exceptionCodes = { "INVALID_IMAGE_OBJECT", "IMAGE_DELETE_FAILED",
				"EXCEPTION_IMAGE_LIBRARY_DELETE_SUCCESS_MESSAGE", "EXCEPTION_IMAGE_LIBRARY_DELETED_PARTIAL", };

		return delete(sc, imageUsageIds, getImageUsageDAO(), exceptionCodes, ImageLibraryException.class, false);
	}

	public DeleteResponse deleteImageUsage(SessionContext sc, Long entityId, Long entityTypeId) throws GenericBusinessException {
		// Collects every usage id for the entity and entity type. An empty result still reaches
		// delete, as an empty array.
		List<Long> usageIds = getImageUsageDAO().findIMageUsageIds(sc, entityId, entityTypeId);

		Long[] imageUsageIds = usageIds.toArray(new Long[0]);
		String[] exceptionCodes = { "INVALID_IMAGE_OBJECT", "IMAGE_DELETE_FAILED",
				"EXCEPTION_IMAGE_LIBRARY_DELETE_SUCCESS_MESSAGE", "EXCEPTION_IMAGE_LIBRARY_DELETED_PARTIAL", };
		return delete(sc, imageUsageIds, getImageUsageDAO(), exceptionCodes, ImageLibraryException.class, false);
	}

	/**
	 * Returns null when either argument is null, when the code matches no image type for the
	 * carrier, or when no usage matches. Otherwise it deletes the matching usages.
	 */
	public DeleteResponse deleteImageUsage(SessionContext sc, Long entityId, String imageTypeCode) throws GenericBusinessException {

		if (entityId == null || imageTypeCode == null) {
			return null;
		}

		List<ImageType> imageTypes = getImageTypeDAO().findByCode("imageTypeCode", imageTypeCode, sc.getCarrierId());
		ImageType imageType = null;
		// Only the first image type found for the code is used.
		if (imageTypes.size() > 0)
			imageType = imageTypes.get(0);

		// unknown image type: nothing to delete
		if (imageType == null) {
			return null;
		}

		List<Long> usageIds = getImageUsageDAO().findIMageUsageIdsByImageType(sc, entityId, imageType.getId());

		if (usageIds != null && usageIds.size() > 0) {
			Long[] imageUsageIds = usageIds.toArray(new Long[0]);
			String[] exceptionCodes = { "INVALID_IMAGE_OBJECT", "IMAGE_DELETE_FAILED",
					"EXCEPTION_IMAGE_LIBRARY_DELETE_SUCCESS_MESSAGE", "EXCEPTION_IMAGE_LIBRARY_DELETED_PARTIAL", };
			return delete(sc, imageUsageIds, getImageUsageDAO(), exceptionCodes, ImageLibraryException.class, false);
		}
		return null;
	}

	/**
	 * Returns the DAO result as is, with no exception translation.
	 */
	public ImageUsage findImageUsageById(SessionContext sc, Long imageUsageId) {
		return getImageUsageDAO().getById(imageUsageId);
	}

	public ArrayList<ImageUsage> fetchImageUsagesByEntity(SessionContext sessionContext, Long entityId)
			throws ImageLibraryException {

		ArrayList<ImageUsage> imageUsages = null;

		try {

			// Any DAO exception becomes IMAGE_FETCH_FAILED with no message parameters but with the
			// cause kept.
			imageUsages = getImageUsageDAO().findImageUsageByEntityId(sessionContext, entityId);

			return imageUsages;
		} catch (Exception ex) {
			throw new ImageLibraryException("IMAGE_FETCH_FAILED", null, ex);

		}

	}

	public ArrayList<ImageUsage> fetchImageUsagesByEntityIdAndImgType(SessionContext sessionContext, Long entityId,
			String imageTypeCode) throws ImageLibraryException {
		ArrayList<ImageUsage> imageUsages = null;
		try {
			// The image type is passed as a code string to the DAO without being resolved here.
			// Failures map the same way as fetchImageUsagesByEntity.
			imageUsages = getImageUsageDAO().fetchImageUsagesByEntityIdAndImgType(sessionContext, entityId,
					imageTypeCode);
			return imageUsages;
		} catch (Exception ex) {
			throw new ImageLibraryException("IMAGE_FETCH_FAILED", null, ex);

		}

	}

	/**
	 * Reads part-version usages through the library DAO rather than the usage DAO, and does not
	 * translate exceptions.
	 */
	@Deprecated
	public List<PartVrsnImageUsage> findImageUsage(SessionContext sc, long entityId) throws ImageLibraryException {
		return getImageLibraryDAO().findImageUsage(sc, entityId);
	}

	/**
	 * @param imageLibraryDAO
	 *            the imageLibraryDAO to set
	 */
	public void setImageLibraryDAO(ImageLibraryDAO imageLibraryDAO) {
		this.imageLibraryDAO = imageLibraryDAO;
	}

	/**
	 * @return the imageLibraryDAO
	 */
	public ImageLibraryDAO getImageLibraryDAO() {
		return imageLibraryDAO;
	}

	public ImageTypeDAO getImageTypeDAO() {
		return imageTypeDAO;
	}

	public void setImageTypeDAO(ImageTypeDAO imageTypeDAO) {
		this.imageTypeDAO = imageTypeDAO;
	}

	public ImageUsageDAO getImageUsageDAO() {
		return imageUsageDAO;
	}

	public void setImageUsageDAO(ImageUsageDAO imageUsageDAO) {
		this.imageUsageDAO = imageUsageDAO;
	}

}
