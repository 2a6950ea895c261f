/*
 * Contract for loading, saving and listing airline logos, found either by logo id or by airline id
 * plus logo size; only saveLogo declares a read-write transaction.
 */
package com.evromex.gp.reporting.service;

import com.evromex.gp.reporting.entity.LogoSize;
import com.evromex.gp.reporting.entity.persistent.AirlineLogo;

import java.util.Collection;

import org.springframework.transaction.annotation.Transactional;

public interface ImageService {

    AirlineLogo loadLogo(Long id);

    AirlineLogo loadLogo(Long airlineId, LogoSize size);

    @Transactional(readOnly = false)
    void saveLogo(AirlineLogo logo);

    Collection<AirlineLogo> listAirlineLogos(Long airlineId);

}
