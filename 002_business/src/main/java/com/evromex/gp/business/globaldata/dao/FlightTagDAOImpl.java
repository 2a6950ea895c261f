package com.evromex.gp.business.globaldata.dao;

import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.dao.GenericHibernateDAOImpl;
import com.evromex.gp.core.exception.GenericBusinessException;
import com.evromex.gp.domain.FlightTag;
import com.evromex.gp.domain.FlightTagView;

import java.util.Arrays;

import org.hibernate.Criteria;
import org.hibernate.Query;
import org.hibernate.criterion.Restrictions;

/**
 * The Class FlightTagDAOImpl.
 * 
 * 
 */
@SuppressWarnings("unchecked")
public class FlightTagDAOImpl extends GenericHibernateDAOImpl<FlightTag, Long>
		implements FlightTagDAO {

	/**
	 * sets the flight tag in use for a carrier
	 * 
	 * @param sessionContext
	 *            the session conext for getting the carrier id, user name
	 * @param flightTagIds
	 *            the flight tag ids to be set in use
	 * @param isCheked
	 *            whether to set the in use as true or false
	 */
	public void updateFlightTagSetInUse(SessionContext sessionContext,
			Long[] flightTagIds, Boolean isCheked)
			throws GenericBusinessException {

		// isCheked is unboxed here, so null throws NullPointerException; true maps to 1 and false
		// to 0.
		Long isUsed = null;
		if (isCheked) {
			isUsed = 1L;
		} else {
			isUsed = 0L;
		}

		Query query = getSession().getNamedQuery("setInUseByFlightTagIds");
		// A null array throws NullPointerException in Arrays.asList. The update is limited to the
		// session's carrier and records the user name.
		query.setParameterList("flightTagids", Arrays.asList(flightTagIds));
		query.setLong("isUsed", isUsed);
		query.setLong("carrierId", sessionContext.getCarrierId());
		query.setString("userName", sessionContext.getUserName());
		query.executeUpdate();
	}

	/**
	 * Retrieves the flight tag view based on it's id
	 * 
	 * @param sessionContext
	 *            the SessionContext associated with this request
	 * @param id
	 *            the id of the flight tag view to retrieve
	 * @return the flight tag view retrieved
	 */
	public FlightTagView getFlightTagView(SessionContext sessionContext, Long id)
			throws GenericBusinessException {

		// Returns null when no view has this id; the session context is not used.
		Criteria ct = getSession().createCriteria(FlightTagView.class);
		return (FlightTagView) ct.add(Restrictions.eq("id", id)).uniqueResult();

	}

	public void importFlightTags(SessionContext sessionContext)
			throws GenericBusinessException {

		Query query = getSession().getNamedQuery("importFlightTagsByCarrier");
		query.setLong("carrierId", sessionContext.getCarrierId());
		// Falls back to the user name SYSTEM when the session has none.
		query.setString("userName",
				sessionContext.getUserName() != null ? sessionContext
						.getUserName() : "SYSTEM");
		query.executeUpdate();

	}

}
