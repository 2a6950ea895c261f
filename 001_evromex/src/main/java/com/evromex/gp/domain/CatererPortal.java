package com.evromex.gp.domain;

/**
 * Used for caterer portal
 */
public class CatererPortal extends GenericDomainObject{
	 
}
