/*
 * Data-access contract for the unused container version view, with one extra lookup that turns an
 * array of container version ids into a list of Long ids.
 */
package com.evromex.gp.business.containercatalog.dao;

import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.dao.GenericDAO;
import com.evromex.gp.domain.UnusedContainerVrsnView;

import java.util.ArrayList;

public interface UnusedContainerVrsnViewDAO extends GenericDAO<UnusedContainerVrsnView, Long> {
  ArrayList<Long> findContainersByIds(SessionContext sessionContext, Long[] containerIds);
}
