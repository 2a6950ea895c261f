/*
 * Links a part version to an image library entry, with an image type, entity type, entity id and
 * image number, through bare getters and setters. The object references start null and nothing
 * checks that they agree with one another.
 */
package com.evromex.gp.domain;

public class PartVrsnImageUsage extends GenericDomainObject {

    /**
     * imageNo and entityId are primitives, so unset values read as 0, not null, and can't be told
     * apart from a real zero.
     */
    private int imageNo;
    private long entityId;
    private ImageLibrary imageLibrary;
    private ImageType imageType;
    private EntityType entityType;
    private PartVrsn partVrsn;

    public int getImageNo() {
        return imageNo;
    }

    public void setImageNo(int imageNo) {
        this.imageNo = imageNo;
    }

    public long getEntityId() {
        return entityId;
    }

    public void setEntityId(long entityId) {
        this.entityId = entityId;
    }

    public ImageLibrary getImageLibrary() {
        return imageLibrary;
    }

    public void setImageLibrary(ImageLibrary imageLibrary) {
        this.imageLibrary = imageLibrary;
    }

    public ImageType getImageType() {
        return imageType;
    }

    public void setImageType(ImageType imageType) {
        this.imageType = imageType;
    }

    public EntityType getEntityType() {
        return entityType;
    }

    public void setEntityType(EntityType entityType) {
        this.entityType = entityType;
    }

    public PartVrsn getPartVrsn() {
        return partVrsn;
    }

    public void setPartVrsn(PartVrsn partVrsn) {
        this.partVrsn = partVrsn;
    }

}
