/*
 * Declares no methods of its own and only inherits the shared master-data helpers.
 */
package com.evromex.ifx.dao.masterdata.hibernate;

import com.evromex.ifx.dao.masterdata.StationDao;

public class StationDaoImpl extends MasterDataDaoSupport implements StationDao {
}
