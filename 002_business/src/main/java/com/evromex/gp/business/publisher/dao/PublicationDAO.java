package com.evromex.gp.business.publisher.dao;

import com.evromex.gp.business.publisher.exception.PublisherException;
import com.evromex.gp.business.publisher.vo.PublicationInfoVO;
import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.dao.GenericDAO;
import com.evromex.gp.domain.Publication;

import java.util.List;

/**
 * Adds lookups, previous/next navigation and deletion to the generic publication operations keyed
 * by Long id.
 */
public interface PublicationDAO extends  GenericDAO<Publication, Long>
{
	/**
	 * This will pull the Publication details for the given publicationId.
	 * 
	 * @param context 
	 * @param publicationId
	 * @return
	 * @throws PublisherException
	 */
	public Publication findPublicationById(SessionContext context, Long publicationId) throws PublisherException; 
	
	/**
	 * This will pull the list of Publications.
	 * 
	 * @param context
	 * @return
	 * @throws PublisherException 
	 */
	public List<Publication> findAllPublications(SessionContext context)throws PublisherException;

	/**
	 * This method will support the Previous & Next Navigation.
	 * This method will find the next publication for the given Publication Object.
	 * 
	 * @param context
	 * @param publicationObject
	 * @return
	 * @throws PublisherException
	 */
	public Publication findNextPublication(SessionContext context, Publication publicationObject)throws PublisherException;

	/**
	 * 
	 * This method will support the Previous & Next Navigation.
	 * This method will find the previous publication for the given Publication Object.
	 * 
	 * @param context
	 * @param publicationObject
	 * @return
	 * @throws PublisherException
	 */
	public Publication findPreviousPublication(SessionContext context, Publication publicationObject)throws PublisherException;
	
	/**
	 * This service method will find the Publications for the given publication Ids.
	 * 
	 * @param context
	 * @param publicationIds
	 * @return
	 * @throws PublisherException
	 */
	public List<Publication> findPublicationsByIds(SessionContext context, Long[] publicationIds)throws PublisherException;

	/**
	 * Removes the publication with this id; failure is reported as PublisherException.
	 */
	public void deletePublication(SessionContext context, Long publicationId)throws PublisherException;

	/**
	 * Returns PublicationInfoVO objects, not Publication entities, for deployed publications.
	 */
	public List<PublicationInfoVO> findAllDeployedPublications(SessionContext context) throws PublisherException;

	/**
	 * Returns Strings for several publication ids. Unlike the other methods here, it declares no
	 * checked exception.
	 */
	List<String> findStaticWesitesByPublicationId(
			SessionContext sessionContext, Long[] publicationIds);
	
}
