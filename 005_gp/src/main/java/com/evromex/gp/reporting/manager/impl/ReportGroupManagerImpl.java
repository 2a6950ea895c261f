/*
 * Turns persistent report groups into ReportGrp values. getReportGroup looks one group up by code,
 * and listReportGroups loads all of them. Both copy the id and code and pass the parameters
 * through convert, which maps each ReportGroupParameter to a ReportGrp.Parameter built from the
 * parameter's code and its parameter type's code and type.
 */
package com.evromex.gp.reporting.manager.impl;

import com.evromex.gp.reporting.dao.ReportGroupDAO;
import com.evromex.gp.reporting.entity.ReportGrp;
import com.evromex.gp.reporting.entity.persistent.ReportGroup;
import com.evromex.gp.reporting.entity.persistent.ReportGroupParameter;
import com.evromex.gp.reporting.manager.ReportGroupManager;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ReportGroupManagerImpl implements ReportGroupManager {

    private final ReportGroupDAO reportGroupDAO;

    /**
     * For the class-based transaction proxy, which calls a no-argument constructor.
     */
    protected ReportGroupManagerImpl() {
        this(null);
    }

    public ReportGroupManagerImpl(ReportGroupDAO reportGroupDAO) {
        this.reportGroupDAO = reportGroupDAO;
    }

    @Override
    public ReportGrp getReportGroup(String code) {
        ReportGroup rg = reportGroupDAO.findByCode(code);
        if (rg != null) {
            return new ReportGrp(rg.getId(), rg.getCode(), convert(rg.getParameters()));
        } else {
            // A code with no matching group yields null rather than an exception.
            return null;
        }
    }

    /**
     * Builds a new HashSet, so parameters that come out equal by equals and hashCode collapse into
     * one entry. A null parameters set, or a parameter with a null type, throws
     * NullPointerException.
     */
    private Set<ReportGrp.Parameter> convert(Set<ReportGroupParameter> parameters) {
        Set<ReportGrp.Parameter> plist = new HashSet<ReportGrp.Parameter>();

        for (ReportGroupParameter rgParameter : parameters) {
            plist.add(new ReportGrp.Parameter(rgParameter.getCode(), rgParameter.getParameterType().getCode(), rgParameter
                    .getParameterType().getType()));
        }

        return plist;
    }

    @Override
    public List<ReportGrp> listReportGroups() {
        List<ReportGroup> reportGroups = reportGroupDAO.findAll();
        // Sized to the group count because exactly one ReportGrp is added per group, in the order
        // the DAO returns them.
        List<ReportGrp> reportGrps = new ArrayList<ReportGrp>(reportGroups.size());

        for (ReportGroup rg : reportGroups) {
            reportGrps.add(new ReportGrp(rg.getId(), rg.getCode(), convert(rg.getParameters())));
        }

        return reportGrps;
    }

}
