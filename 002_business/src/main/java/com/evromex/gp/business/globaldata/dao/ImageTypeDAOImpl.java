/*
 * Binds the generic Hibernate DAO to ImageType with Long keys and adds no methods.
 */
package com.evromex.gp.business.globaldata.dao;

import com.evromex.gp.core.dao.GenericHibernateDAOImpl;
import com.evromex.gp.domain.ImageType;

public class ImageTypeDAOImpl extends GenericHibernateDAOImpl<ImageType, Long> 
		implements ImageTypeDAO  {


	
    
}
