/*
 * Runs Hibernate named queries that list a container version's contents, picking the query from a
 * mode string (sequence, slot or total) or using a fixed query keyed by version id. The simulation
 * variants first empty a work table and refill it for the version and effective date, and only
 * then run their select. For those variants, insertIntoTempTable must come after
 * deleteFromTempTable and before the select. Every select binds the version id to the parameter
 * containerVrsnId.
 */
package com.evromex.gp.business.containercatalog.dao;

import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.dao.GenericHibernateDAOImpl;
import com.evromex.gp.domain.ContainerContentsSimulationView;
import com.evromex.gp.domain.ContainerContentsWtView;

import java.util.Date;
import java.util.List;

import org.hibernate.Query;

public class ContainerContentsWtViewDAOImpl extends GenericHibernateDAOImpl<ContainerContentsWtView, Long> implements ContainerContentsWtViewDAO {
	
	/**
	 * Keys of Hibernate named queries defined in the mapping, not in this class. Each plain key
	 * has a matching .for.simulation key, used by the methods that return
	 * ContainerContentsSimulationView.
	 */
	private static final String FIND_CONTENTS_BY_SEQUENCE= "contentswt.by.sequence";	
	private static final String FIND_CONTENTS_BY_SLOT= "contentswt.by.slot";
	private static final String FIND_CONTENTS_BY_TOTAL= "contentswt.by.total";
	private static final String FIND_CONTENTS_BY_CONTAINER_VRSN_ID= "contentswt.by.containervrsn.id";
	private static final String FIND_CONTENTS_BY_CONTAINER_VRSN_ID_FOR_SIMULATION= "contentswt.by.containervrsn.id.for.simulation";	
	private static final String FIND_CONTENTS_BY_SEQUENCE_FOR_SIMULATION= "contentswt.by.sequence.for.simulation";	
	private static final String FIND_CONTENTS_BY_SLOT_FOR_SIMULATION= "contentswt.by.slot.for.simulation";
	private static final String FIND_CONTENTS_BY_TOTAL_FOR_SIMULATION= "contentswt.by.total.for.simulation";
		
	@SuppressWarnings("unchecked")
	public List<ContainerContentsWtView> fetchContainerContents(SessionContext sessionContext, Long containerVrsnId, String mode) {
		String named_Query= null;
		// Mode matching ignores case, so "slot_mode" selects the slot query just as "SLOT_MODE"
		// does.
		if (mode.equalsIgnoreCase("SEQUENCE_MODE")) {
			named_Query= FIND_CONTENTS_BY_SEQUENCE;
		} else if (mode.equalsIgnoreCase("SLOT_MODE")) {
			named_Query= FIND_CONTENTS_BY_SLOT;
		} else if (mode.equalsIgnoreCase("TOTAL_MODE")) {
			named_Query= FIND_CONTENTS_BY_TOTAL;
		}
		
		Query query= this.getSession().getNamedQuery(named_Query);
		query.setLong("containerVrsnId", containerVrsnId);

		return (List<ContainerContentsWtView>) query.list();
	}
	
	@SuppressWarnings("unchecked")
	public List<ContainerContentsWtView> fetchContainerContentsByContainerVrsnId(SessionContext sessionContext, Long containerVrsnId) {
		Query query= this.getSession().getNamedQuery(FIND_CONTENTS_BY_CONTAINER_VRSN_ID);
		query.setLong("containerVrsnId", containerVrsnId);

		return (List<ContainerContentsWtView>) query.list();
	}
	
	@SuppressWarnings("unchecked")
	public List<ContainerContentsSimulationView> fetchContainerContentsByContainerVrsnIdForSimulation(SessionContext sessionContext, Long containerVrsnId, Date effDate) {
		// Clearing before inserting keeps rows left by an earlier call for another version or date
		// out of this call's result.
		this.deleteFromTempTable();
		// refill the temp table before running the query
		insertIntoTempTable(containerVrsnId, effDate);
		Query query= this.getSession().getNamedQuery(FIND_CONTENTS_BY_CONTAINER_VRSN_ID_FOR_SIMULATION);
		query.setLong("containerVrsnId", containerVrsnId);

		return (List<ContainerContentsSimulationView>) query.list();
	}
	
	@SuppressWarnings("unchecked")
	public List<ContainerContentsSimulationView> fetchCntrContentsForCntrSimulation(SessionContext sessionContext, Long containerVrsnId, String mode, Date effDate) {
		String named_Query= null;
		// The table is rebuilt before the mode is examined, so it is refilled whatever mode is
		// passed.
		this.deleteFromTempTable();
		// refill the temp table before running the query
		insertIntoTempTable(containerVrsnId, effDate);
		if (mode.equalsIgnoreCase("SEQUENCE_MODE")) {
			named_Query= FIND_CONTENTS_BY_SEQUENCE_FOR_SIMULATION;
		} else if (mode.equalsIgnoreCase("SLOT_MODE")) {
			named_Query= FIND_CONTENTS_BY_SLOT_FOR_SIMULATION;
		} else if (mode.equalsIgnoreCase("TOTAL_MODE")) {
			named_Query= FIND_CONTENTS_BY_TOTAL_FOR_SIMULATION;
		}
		
		Query query= this.getSession().getNamedQuery(named_Query);
		query.setLong("containerVrsnId", containerVrsnId);

		return (List<ContainerContentsSimulationView>) query.list();
	}
	
	/** Fills the temp table for the given container version and effective date.
	 * @param containerVrsnId
	 * @param effDate
	 */
	public void insertIntoTempTable(Long containerVrsnId, Date effDate) {
		Query query= this.getSession().getNamedQuery("add.rec.to.temp.table");
		query.setLong("containerVrsnId", containerVrsnId);
		// Hibernate's setDate binds only the calendar date, so any time of day in effDate is
		// dropped.
		query.setDate("effDate", effDate);
		query.executeUpdate();
	}
	
	public void deleteFromTempTable() {
		// Binds no parameters, so it clears whatever the named statement targets rather than only
		// one version's rows.
		Query query= this.getSession().getNamedQuery("trunk.rec.from.temp.table");		
		query.executeUpdate();
	}
}
