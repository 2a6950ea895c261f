/*
 * Fixed logo sizes as height and width pairs; GENERIC has neither, so both getters return null for
 * it.
 */
package com.evromex.gp.reporting.entity;

/**
 * @(#) LogoSize.java
 */
public enum LogoSize {

    GENERIC(null, null),

    SMALL(50L, 50L),

    MEDIUM(75L, 75L),

    LARGE(100L, 100L);

    private final Long height;

    private final Long width;

    private LogoSize(Long height, Long width) {
        this.height = height;
        this.width = width;
    }

    public Long getHeight() {
        return height;
    }

    public Long getWidth() {
        return width;
    }

    /**
     * Returns the constant name, e.g. "MEDIUM".
     */
    public String getName() {
        return this.name();
    }

}
