package com.evromex.gp.domain;

import java.util.Date;
import java.util.HashSet;
import java.util.Set;

/**
 * Image entry holding its metadata and the set of usages that refer to it.
 */
public class ImageLibrary extends GenericDomainObject
{
	private static final long serialVersionUID = 1L;
	private String            imageLibraryCode;
    private String            imageLibraryName;
    private String            originalImageName;
    private Date              effDate;
    private Date              endDate;
    private ImageType         imageType;
    /**
     * simpleImageData and imageData are separate references. The constructor sets only imageData,
     * and nothing here keeps the two in step.
     */
    private SimpleImageData   simpleImageData;
    private ImageData         imageData;
    private String            imageTags;
    /**
     * Long, not boolean. Neither constructor sets it, so it is null until set.
     */
    private Long              isCompressed;
    /**
     * Starts as an empty set, so a fresh object never returns null from getImageUsages. HashSet
     * judges duplicates by ImageUsage's equals and hashCode.
     */
    private Set<ImageUsage>   imageUsages = new HashSet<ImageUsage>(0);

    public ImageLibrary()
    {
    }

    /**
     * @param imageLibraryCode
     * @param imageLibraryName
     * @param originalImageName
     * @param imageTags
     * @param imageType
     * @param imageData
     * @param effDate
     * @param endDate
     */
    public ImageLibrary(String imageLibraryCode, String imageLibraryName, String originalImageName, String imageTags, ImageType imageType, ImageData imageData, Date effDate, Date endDate)
    {
        // Argument order differs from field order, with imageTags before imageType. Swapped String
        // arguments still compile. simpleImageData and isCompressed stay null.
        this.imageLibraryCode = imageLibraryCode;
        this.imageLibraryName = imageLibraryName;
        this.originalImageName = originalImageName;
        this.imageTags = imageTags;
        this.imageType = imageType;
        this.imageData = imageData;
        this.effDate = effDate;
        this.endDate = endDate;
    }

    /**
     * @return the imageData
     */
    public ImageData getImageData() {
        return this.imageData;
    }

    /**
     * @param imageData the imageData to set
     */
    public void setImageData(ImageData imageData) {
        this.imageData = imageData;
    }

    /**
     * @return the imageLibraryCode
     */
    public String getImageLibraryCode() {
        return this.imageLibraryCode;
    }

    /**
     * @param imageLibraryCode the imageLibraryCode to set
     */
    public void setImageLibraryCode(String imageLibraryCode) {
        this.imageLibraryCode = imageLibraryCode;
    }

    /**
     * @return the effDate
     */
    public Date getEffDate() {
        return this.effDate;
    }

    /**
     * @param effDate the effDate to set
     */
    public void setEffDate(Date effDate) {
        this.effDate = effDate;
    }

    /**
     * @return the endDate
     */
    public Date getEndDate() {
        return this.endDate;
    }

    /**
     * @param endDate the endDate to set
     */
    public void setEndDate(Date endDate) {
        this.endDate = endDate;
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
     * @return the imageUsages
     */
    public Set<ImageUsage> getImageUsages() {
        // Returns the live set, so adding to or removing from it changes this library.
        return this.imageUsages;
    }

    /**
     * @param imageUsages the imageUsages to set
     */
    public void setImageUsages(Set<ImageUsage> imageUsages) {
        // Keeps the given set by reference and accepts null, after which getImageUsages returns
        // null.
        this.imageUsages = imageUsages;
    }

    /**
     * @return the imageTags
     */
    public String getImageTags() {
        return this.imageTags;
    }

    /**
     * @param imageTags the imageTags to set
     */
    public void setImageTags(String imageTags) {
        this.imageTags = imageTags;
    }

    /**
     * @return the imageLibraryName
     */
    public String getImageLibraryName() {
        return this.imageLibraryName;
    }

    /**
     * @param imageLibraryName the imageLibraryName to set
     */
    public void setImageLibraryName(String imageLibraryName) {
        this.imageLibraryName = imageLibraryName;
    }

    /**
     * @return the originalImageName
     */
    public String getOriginalImageName() {
        return this.originalImageName;
    }

    /**
     * @param originalImageName the originalImageName to set
     */
    public void setOriginalImageName(String originalImageName) {
        this.originalImageName = originalImageName;
    }

    /**
     * @return the isCompressed
     */
    public Long getIsCompressed() {
        return this.isCompressed;
    }

    /**
     * @param isCompressed the isCompressed to set
     */
    public void setIsCompressed(Long isCompressed) {
        this.isCompressed = isCompressed;
    }

    /**
     * @return the simpleImageData
     */
    public SimpleImageData getSimpleImageData() {
        return this.simpleImageData;
    }

    /**
     * @param simpleImageData the simpleImageData to set
     */
    public void setSimpleImageData(SimpleImageData simpleImageData) {
        this.simpleImageData = simpleImageData;
    }
}
