package com.evromex.gp.business.designer.dao;

import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.dao.GenericHibernateDAOImpl;
import com.evromex.gp.domain.GalleyBlock;

import java.util.List;

import org.hibernate.Query;

/**
 * This class implements the operations defined in the GalleyBlockDAO interface.
 */
public class GalleyBlockDAOImpl extends GenericHibernateDAOImpl<GalleyBlock, Long> implements
		GalleyBlockDAO {

	public static final String FIND_GALLEY_AS_ASSOC_GALLEY = "find.galley.assoc.id";

	/**
	 * Returns blocks that use the given galley as their associated galley, within the session
	 * carrier.
	 */
	@SuppressWarnings("unchecked")
	@Override
    public List<GalleyBlock> findGalleyAsAssocGalley(
			SessionContext sessionContext, Long galleyId) {
		Query query = this.getSession().getNamedQuery(
				FIND_GALLEY_AS_ASSOC_GALLEY);
		
		query.setLong("galleyId", galleyId);
		query.setLong("carrierId",sessionContext.getCarrierId());
		
		return (List<GalleyBlock>) query.list();
	}
	
	/**
	 * This method deletes all the galley block based on the assocIds passed
	 * 
	 * @param galleyIds
	 * @param sessionContext
	 */
    @Override
    public void deleteGalleyBlocksByAssocGalleyIds(
    		SessionContext sessionContext, List<Long> galleyIds){
    	
		// Get the named query
		Query query = this.getSession().getNamedQuery("delete.galley.block.by.assocIds");

		// Deletes every block whose associated galley is in the list, for the session carrier
		// only. Blocks already loaded in the session are not evicted by this bulk delete.
		query.setParameterList("assocIds", galleyIds);
		query.setLong("carrierId", sessionContext.getCarrierId());
		
		query.executeUpdate();

    }

}
