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

/**
 * Caterer portal queries. Most methods take the caller's SessionContext; fetchFlightsDetails and
 * getSampleLabelPreview receive no session values.
 */
public interface CatererPortalDAO extends GenericDAO<GenericDomainObject, Long> {

    public List fetchFlightsDetails();

    /**
     * Only this method declares the checked DataAccessException, so callers must catch it or
     * declare it.
     */
    public String getSampleLabelPreview(Long aircraftSubTypeId) throws DataAccessException;

    public ArrayList getStowageSummary(SessionContext sessionContext, Long aircraftId);

    public ArrayList getAircraftSummaryDetails(SessionContext sessionContext, Long[] aircarftIds);

    public ArrayList getProductSummaryDetails(SessionContext sessionContext, Long[] productIds);

    /**
     * The three arrays are separate filters; this signature does not require an element at one
     * index to match the same index in another array.
     */
    public ArrayList getContainerSummaryDetails(SessionContext sessionContext, String[] containerIds,
            Long[] siteLocationIds, Long[] aircraftIds);

    public ArrayList getPartSummaryDetails(SessionContext sessionContext, String[] partCodes, Long[] departureIds,
            Long[] aircraftIds);

    public ArrayList getAirlineCodeByCarrierId(SessionContext sessionContext);

    public ArrayList getAircraftLayoutCodes(SessionContext sessionContext, Long compartmentId);

    public java.util.List<CatererProductStowageSummaryVO> getProductStowageSummay(SessionContext sessionContext, Long flightId, Long productId, Long departureId, Long aircraftTypeId, Long airlineCodeId);

    public java.util.List<CatererPortalStationVO> getStationsForCaterer(SessionContext sessionContext);

    /**
     * Uses the filters of getProductStowageSummay plus a row limit and an active flag. The limit
     * is a primitive int and cannot be null, but active can be.
     */
    public java.util.List<ProdSummaryCatererVO> getProductStowageSummaryforCaterer(SessionContext sessionContext, Long flightId, Long productId, Long departureId, Long aircraftTypeId, Long airlineCodeId, int limit, Boolean active);

    public ArrayList getStowageInventory(SessionContext sessionContext, Long departureId, Date snapshotDate);

    /**
     * Callers must follow the declared types: the second parameter is a String and the third is a
     * Date.
     */
    public java.util.List<FlightServiceCodes> getFlightServiceCodes(SessionContext sessionContext, String scheduledFlightDate, Date flinghtNumber, String selectedCarrier, String selectedAirport, String selectedFlightType, String selectedStatus, Long selectDepartureId);

    public java.util.List<ServiceCodeDetails> getServiceCodeDetails(SessionContext sessionContext, String serviceId, Date scheduledFlightDate, Long carrierId);

    public java.util.List<SpecComponent> getSpecComponents(SessionContext sessionContext, Long catererServiceInstantsID);

    public java.util.List<SpecImage> getSpecImages(SessionContext sessionContext, Long catererServiceInstantsID);
}
