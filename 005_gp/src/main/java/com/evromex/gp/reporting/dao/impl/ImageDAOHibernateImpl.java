/*
 * Answers airline-logo lookups with named queries on the inherited Hibernate session: one picks a
 * single logo by airline id and LogoSize, the other lists all logos of an airline. A DataSource is
 * injected by setter and returned by its getter.
 */
package com.evromex.gp.reporting.dao.impl;

import com.evromex.gp.reporting.dao.ImageDAO;
import com.evromex.gp.reporting.entity.LogoSize;
import com.evromex.gp.reporting.entity.persistent.AirlineLogo;

import java.util.List;

import javax.sql.DataSource;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class ImageDAOHibernateImpl extends GenericDAOHibernateImpl<AirlineLogo>
	implements ImageDAO {

	private static final Log logger = LogFactory.getLog(ImageDAOHibernateImpl.class);

	private DataSource dataSource;
	
	public AirlineLogo findLogo(Long airlineId, LogoSize size) {
		// airlineId must be non-null since setLong takes a primitive; uniqueResult gives null when
		// no logo of that size exists and throws if several match.
		return (AirlineLogo)getSession().getNamedQuery("AirlineLogo.ByAirlineIdAndSize").
			setLong("id", airlineId).setParameter("size", size).uniqueResult();
	}
	
	public List<AirlineLogo> findAirlineLogos(Long airlineId) {
		// The unchecked cast relies on the named query returning AirlineLogo rows; an airline
		// without logos yields an empty list.
		return (List<AirlineLogo>)getSession().getNamedQuery("AirlineLogo.ByAirlineId").
			setLong("id", airlineId).list();
	}
	
	public DataSource getDataSource() {
		return dataSource;
	}

	public void setDataSource(DataSource ds) {
		this.dataSource = ds;
	}
	
}
