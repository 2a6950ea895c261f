/*
 * Declares a public manager class that has no fields or methods.
 */
package com.evromex.gp.business.common.manager;

public class ReportsUtilityManager {

}
