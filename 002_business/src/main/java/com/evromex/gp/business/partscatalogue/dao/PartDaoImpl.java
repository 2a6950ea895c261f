/*
 * Hibernate implementation in which every lookup runs a named query on the current session.
 * findPartById binds the session's carrier id. findGPPartById delegates to findGPPartByIdWithType,
 * which binds only the part id. findPartAssociation turns each returned row into a Long.
 */
package com.evromex.gp.business.partscatalogue.dao;

import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.dao.GenericHibernateDAOImpl;
import com.evromex.gp.domain.GPPart;

import java.util.List;

import org.hibernate.Query;

public class PartDaoImpl extends GenericHibernateDAOImpl<GPPart, Long>
		implements PartDao {

	// Named Query References
	public static final String FIND_PART_BY_ID = "find.part.by.id";
	private static final String GP_PART_ASSOCIATION="findPartAssociation";
	public static final String FIND_GPPART_BY_ID = "find.gppart.by.id";
	
	/**
	 * {@inheritDoc} overriding and returning the part number property.
	 */
	@Override
	public String getCodeProperty() {
		// Tells the generic DAO base class that gpPartNo is this entity's code property.
		return "gpPartNo";
	}

	/**
	 * @param sessionContext
	 * @param partId
	 * @return
	 */
	public GPPart findPartById(SessionContext sessionContext, Long partId) {
		GPPart part = null;
		Query query = this.getSession().getNamedQuery(FIND_PART_BY_ID);
		query.setLong("partId", partId);
		query.setLong("carrierId", sessionContext.getCarrierId());
		// uniqueResult returns null when no row matches and throws when more than one row does.
		part = (GPPart) query.uniqueResult();
		return part;
	}

	public Long[] findPartAssociation(SessionContext sessionContext,
			Long[] objectIds) throws Exception
	{

		Query query=getSession().getNamedQuery(GP_PART_ASSOCIATION);
		query.setParameterList("entityIds", objectIds);
		List result=query.list();
		// Starting from an empty array means a null or empty result gives a zero-length array,
		// never null.
		Long[] associtedIds=new Long[0];

		if(result!=null&&result.size()>0)
		{
			associtedIds=new Long[result.size()];
			for(int k=0;k<result.size();k++)
			{
				// Converting through toString accepts any numeric row type, so a BigDecimal 42
				// becomes the Long 42; a non-numeric row throws NumberFormatException.
				associtedIds[k]=Long.valueOf(result.get(k).toString());
			}

		}

		return associtedIds;


	}
	
	public GPPart findGPPartById(SessionContext sessionContext, Long partId){
		// Neither this method nor its delegate binds the carrier id, unlike findPartById; the
		// session context is passed along unused.
		return findGPPartByIdWithType(sessionContext, partId);
	}
	
	public GPPart findGPPartByIdWithType(SessionContext sessionContext, Long partId){
		GPPart part = null; 
		Query query = this.getSession().getNamedQuery(FIND_GPPART_BY_ID);
		query.setLong("partId", partId);
		part = (GPPart) query.uniqueResult();
		return part;
	}
}
