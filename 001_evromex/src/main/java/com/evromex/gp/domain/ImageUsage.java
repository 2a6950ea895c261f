package com.evromex.gp.domain;

/**
 * Links an ImageLibrary entry to one entity through entityType and entityId. Its own imageType is
 * independent of the library entry's type.
 */
public class ImageUsage extends GenericDomainObject
{
    private static final long serialVersionUID = 1L;
    /**
     * imageNo and entityId are primitives, so they default to 0 and are never null. An unset value
     * cannot be told apart from 0.
     */
    private int               imageNo;
    private long              entityId;
    private ImageLibrary      imageLibrary;
    private ImageType         imageType;
    private EntityType        entityType;

    /**
     * @return the imageNo
     */
    public int getImageNo() {
        return this.imageNo;
    }

    /**
     * @param imageNo the imageNo to set
     */
    public void setImageNo(int imageNo) {
        this.imageNo = imageNo;
    }

    /**
     * @return the entityId
     */
    public long getEntityId() {
        return this.entityId;
    }

    /**
     * @param entityId the entityId to set
     */
    public void setEntityId(long entityId) {
        this.entityId = entityId;
    }

    /**
     * @return the imageLibrary
     */
    public ImageLibrary getImageLibrary() {
        return this.imageLibrary;
    }

    /**
     * @param imageLibrary the imageLibrary to set
     */
    public void setImageLibrary(ImageLibrary imageLibrary) {
        this.imageLibrary = imageLibrary;
    }

    /**
     * @return the imageType
     */
    public ImageType getImageType() {
        return this.imageType;
    }

    /**
     * @param imageType the imageType to set
     */
    public void setImageType(ImageType imageType) {
        this.imageType = imageType;
    }

    /**
     * @return the entityType
     */
    public EntityType getEntityType() {
        return this.entityType;
    }

    /**
     * @param entityType the entityType to set
     */
    public void setEntityType(EntityType entityType) {
        this.entityType = entityType;
    }
}
