package com.evromex.gp.business.loader.dao;

import com.evromex.gp.core.dao.GenericHibernateDAOImpl;
import com.evromex.gp.domain.FlightScheduleView;

/**
 * This DAO (Data Access Object) provide hibernate based access to the flight schedule view.
 * 
 * Implementation Class
 * 
 */
public class FlightScheduleViewDAOImpl extends GenericHibernateDAOImpl<FlightScheduleView,Long>
													implements FlightScheduleViewDAO {
}
