/*
 * Declares the caterer portal's read queries over flights, label previews, stowage, aircraft,
 * products, containers, parts, stations, service codes and spec components or images. It extends
 * GenericDAO keyed by Long over GenericDomainObject, so the inherited generic operations work on
 * that base type, while these methods return raw or typed lists. Most methods take the
 * SessionContext first; fetchFlightsDetails and getSampleLabelPreview do not. Only
 * getSampleLabelPreview declares the checked DataAccessException.
 */
package com.evromex.gp.business.catererportal.dao;

import com.evromex.gp.business.catererportal.vo.CatererPortalStationVO;
import com.evromex.gp.business.catererportal.vo.CatererProductStowageSummaryVO;
import com.evromex.gp.business.catererportal.vo.ProdSummaryCatererVO;
import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.dao.GenericDAO;
import com.evromex.gp.domain.FlightServiceCodes;
import com.evromex.gp.domain.GenericDomainObject;
import com.evromex.gp.domain.ServiceCodeDetails;
import com.evromex.gp.domain.SpecComponent;
import com.evromex.gp.domain.SpecImage;
import com.evromex.ifx.framework.persistence.DataAccessException;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public interface CatererPortalDAO extends GenericDAO<GenericDomainObject, Long> {

    public List fetchFlightsDetails();

    public String getSampleLabelPreview(Long templateId) throws DataAccessException;

    /**
     * Returns a raw ArrayList, so callers must cast each element to whatever type the
     * implementation puts in it.
     */
    public ArrayList getStowageSummary(SessionContext sessionContext, Long productId);

    /**
     * The schedule ids arrive as a Long array, so one call covers several flights at once.
     */
    public ArrayList getAircraftSummaryDetails(SessionContext sessionContext, Long[] flightSchIds);

    public ArrayList getProductSummaryDetails(SessionContext sessionContext, Long[] flightSchIds);

    /**
     * Products are identified by codes, library ids and aircraft layout ids given as three
     * separate arrays; the signature does not tie their lengths or order together.
     */
    public ArrayList getContainerSummaryDetails(SessionContext sessionContext, String[] productCodes,
            Long[] productLibIds, Long[] aircraftLayoutIds);

    public ArrayList getPartSummaryDetails(SessionContext sessionContext, String[] productCodes, Long[] productLibIds,
            Long[] aircraftLayoutIds);

    public ArrayList getAirlineCodeByCarrierId(SessionContext sessionContext);

    public ArrayList getAircraftLayoutCodes(SessionContext sessionContext, Long aircraftTypeId);

    /**
     * Takes five product version ids as separate boxed Longs, so any of them can be passed as
     * null.
     */
    public java.util.List<CatererProductStowageSummaryVO> getProductStowageSummay(SessionContext sessionContext, Long productVrsn1, Long productVrsn2, Long productVrsn3, Long productVrsn4, Long productVrsn5);

    public java.util.List<CatererPortalStationVO> getStationsForCaterer(SessionContext sessionContext);

    /**
     * Uses the filters of getProductStowageSummay plus a count and an isDiffOnly flag. The count
     * is a primitive int and cannot be null, but isDiffOnly can be.
     */
    public java.util.List<ProdSummaryCatererVO> getProductStowageSummaryforCaterer(SessionContext sessionContext, Long productVrsn1, Long productVrsn2, Long productVrsn3, Long productVrsn4, Long productVrsn5, int count, Boolean isDiffOnly);

    public ArrayList getStowageInventory(SessionContext sessionContext, Long productId, Date depDate);

    /**
     * Identifies a flight by number, date, stations and times as strings, plus a leg id.
     */
    public java.util.List<FlightServiceCodes> getFlightServiceCodes(SessionContext sessionContext, String flightNo, Date depDate, String depStation, String arrStation, String depTime, String arrTime, Long flightLegId);

    public java.util.List<ServiceCodeDetails> getServiceCodeDetails(SessionContext sessionContext, String serviceCode, Date flightDate, Long partVrsnId);

    public java.util.List<SpecComponent> getSpecComponents(SessionContext sessionContext, Long partVrsnId);

    public java.util.List<SpecImage> getSpecImages(SessionContext sessionContext, Long partId);
}
