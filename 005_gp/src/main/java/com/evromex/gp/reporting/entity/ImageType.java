/*
 * Maps image file extensions to image types, each of which carries its MIME type string.
 */
package com.evromex.gp.reporting.entity;

import java.util.HashMap;
import java.util.Map;

/**
 * @(#) ImageType.java
 */

public enum ImageType {
    JPEG("image/jpeg"),

    GIF("image/gif"),

    SVG("image/svg+xml"),

    PNG("image/png");

    private final String mimeType;

    /**
     * Filled by the static block below, so "jpg" and "jpeg" both resolve to JPEG; every key is
     * lower case.
     */
    private static final Map<String, ImageType> typeForExtension = new HashMap<String, ImageType>();

    static {
        typeForExtension.put("jpg", JPEG);
        typeForExtension.put("jpeg", JPEG);
        typeForExtension.put("gif", GIF);
        typeForExtension.put("svg", SVG);
        typeForExtension.put("png", PNG);
    }

    /**
     * Lower-cases the extension before lookup, so "PNG" finds PNG; a null extension or an unknown
     * one such as "bmp" returns null.
     */
    public static ImageType getTypeForExtension(String extension) {
        ImageType type = null;

        if (extension != null) {
            type = typeForExtension.get(extension.toLowerCase());
        }

        return type;
    }

    private ImageType(String mimeType) {
        this.mimeType = mimeType;
    }

    public String getMimeType() {
        return mimeType;
    }

}
