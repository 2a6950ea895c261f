/*
 * Passes a configured list of resource bundles to I18NUtil, one by one, as soon as the list is
 * set, and logs each registration. The field keeps the last list assigned. Registration happens
 * inside the setter, so it runs once per call and runs again if the setter is called again.
 */
package com.evromex.gp.core.i18n;

import java.util.ArrayList;
import java.util.List;
import java.util.ResourceBundle;

import org.apache.log4j.Logger;

/**
 * Registers the configured resource bundles with I18NUtil.
 */
public class ResourceBundleBootstrap {
    private List<ResourceBundle> resourceBundles = new ArrayList<ResourceBundle>();
    private static Logger logger = Logger.getLogger(ResourceBundleBootstrap.class);

    /**
     * @param resourceBundles the resourceBundles to set and register
     */
    public void setResourceBundles(List<ResourceBundle> resourceBundles) {
        logger.debug("Hit ResourceBundleBoostrapComponent.setResourceBundles");
        this.resourceBundles = resourceBundles;
        for (ResourceBundle resourceBundle : this.resourceBundles) {
            logger.debug(new StringBuilder(" -> Registering Resource Bundle: ").append(resourceBundle).toString());
            I18NUtil.registerResourceBundle(resourceBundle);
            logger.debug("    -> Completed!");
        }
    }
}
