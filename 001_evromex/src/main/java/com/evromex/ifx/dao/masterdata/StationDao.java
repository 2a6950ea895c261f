package com.evromex.ifx.dao.masterdata;

/**
 * Reads stations.
 */
public interface StationDao {
}
