/*
 * Implements logo access by passing each call straight to one ImageDAO: a logo by id, a logo by
 * airline id and size, all logos of an airline, and saving. No checks or conversions are added, so
 * nulls and missing records come back exactly as the DAO gives them.
 */
package com.evromex.gp.reporting.service.impl;

import com.evromex.gp.reporting.dao.ImageDAO;
import com.evromex.gp.reporting.entity.LogoSize;
import com.evromex.gp.reporting.entity.persistent.AirlineLogo;
import com.evromex.gp.reporting.service.ImageService;

import java.util.Collection;

public class ImageServiceImpl implements ImageService {

    /**
     * For the class-based transaction proxy, which calls a no-argument constructor.
     */
    protected ImageServiceImpl() {
        this(null);
    }

    public ImageServiceImpl(ImageDAO imageDAO) {
        this.imageDAO = imageDAO;
    }

    /**
     * Set only by the constructors; it is null when the no-argument constructor is used.
     */
    private ImageDAO imageDAO;

    @Override
    public AirlineLogo loadLogo(Long airlineId, LogoSize size) {

        return imageDAO.findLogo(airlineId, size);
    }

    @Override
    public void saveLogo(AirlineLogo logo) {
        // Uses the DAO's save rather than save-or-update, and returns nothing to the caller.
        imageDAO.save(logo);
    }

    @Override
    public Collection<AirlineLogo> listAirlineLogos(Long airlineId) {

        return imageDAO.findAirlineLogos(airlineId);
    }

    @Override
    public AirlineLogo loadLogo(Long id) {
        return imageDAO.findById(id);
    }
}
