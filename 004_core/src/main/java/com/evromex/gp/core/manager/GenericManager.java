/*
 * Marker interface with no methods, implemented by AbstractManager.
 */
package com.evromex.gp.core.manager;

public interface GenericManager {

	
}
