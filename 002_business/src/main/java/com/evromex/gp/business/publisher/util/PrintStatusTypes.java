/*
 * Enumerates five print status values, from scheduled and in progress through printed, failed or
 * stopped.
 */
package com.evromex.gp.business.publisher.util;

public enum PrintStatusTypes { 
	SCHEDULED,INPROGRESS,PRINTED, FAILED, STOPPED
}
