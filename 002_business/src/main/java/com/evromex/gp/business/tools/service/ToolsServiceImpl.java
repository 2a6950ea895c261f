package com.evromex.gp.business.tools.service;

import com.evromex.gp.business.tools.ToolsManager;
import com.evromex.gp.business.tools.exception.ToolsException;
import com.evromex.gp.core.DeleteResponse;
import com.evromex.gp.core.InsertResponse;
import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.UpdateResponse;
import com.evromex.gp.core.exception.GenericBusinessException;
import com.evromex.gp.core.service.AbstractService;
import com.evromex.gp.domain.FTPSite;
import com.evromex.gp.domain.ProdAssignScheduleRule;
import com.evromex.gp.domain.ProdReleaseSchedule;
import com.evromex.gp.domain.ReportInterfaceFile;
import com.evromex.gp.domain.SSIMFile;
import com.evromex.gp.domain.SchedulerConfigurationView;
import com.evromex.ifx.framework.persistence.DataAccessException;

import java.util.ArrayList;

/**
 * Implementation to use tools service
 *
 */
public class ToolsServiceImpl extends AbstractService implements ToolsService {

    /**
     * Assigned only through setToolsManager; nothing else here sets it. While it is null, every
     * service method below throws NullPointerException at its delegation call.
     */
    private ToolsManager toolsManager;

    /**
     * API to Insert a Prod Assign Schedule Rule
     * 
     * @param pSessionContext
     * @param prodAssignScheduleRule
     *            Production Assign Schedule Rule Domain Object.
     * @param pIsCopy
     *            Whether the rule is inserted as a copy.
     * @return InsertResponse
     * @throws ToolsException
     */
    public InsertResponse insertScheduleProdAssgRule(SessionContext pSessionContext,
        ProdAssignScheduleRule prodAssignScheduleRule, boolean pIsCopy) throws ToolsException {
        // Pure delegation with no validation or catch added here, so whatever the manager throws,
        // including ToolsException, reaches the caller unchanged. The methods below follow the
        // same pattern.
        return getToolsManager().insertScheduleProdAssgRule(pSessionContext, prodAssignScheduleRule, pIsCopy);
    }

    /**
     * API to delete Prod Assign Schedule Rule
     * 
     * @param pSessionContext
     * @param pIds
     *            Array of Production Assign Schedule Rule Identifiers.
     * @return DeleteResponse
     * @throws GenericBusinessException
     */
    public DeleteResponse deleteScheduleProdAssgRule(SessionContext pSessionContext, Long[] pIds)
        throws GenericBusinessException {
        // The id array is forwarded as the same reference with no null or empty check, so an empty
        // array or null entries are left to the manager.
        return getToolsManager().deleteScheduleProdAssgRule(pSessionContext, pIds);
    }

    /**
     * API to update Prod Assign Schedule Rule
     * 
     * @param pSessionContext
     * @param prodAssignScheduleRule
     *            Production Assign Schedule Rule Domain Object.
     * @return UpdateResponse
     * @throws ToolsException
     */
    public UpdateResponse updateScheduleProdAssgRule(SessionContext pSessionContext,
        ProdAssignScheduleRule prodAssignScheduleRule) throws ToolsException {
        return getToolsManager().updateScheduleProdAssgRule(pSessionContext, prodAssignScheduleRule);
    }

    /**
     * API to get the Prod Assign Schedule Rule
     * 
     * @param pSessionContext
     * @param pProdAssignScheduleRuleId
     *            Production Assign Schedule Rule Id.
     * @return ProdAssignScheduleRule
     * @throws ToolsException
     */
    public ProdAssignScheduleRule getScheduleProdAssgRule(SessionContext pSessionContext,
        Long pProdAssignScheduleRuleId) throws ToolsException {
        return getToolsManager().getScheduleProdAssgRule(pSessionContext, pProdAssignScheduleRuleId);
    }

    /**
     * API to refresh of the Schedule Production Assignment Rules.
     * 
     * @param pSessionContext
     * @param pFlightIds
     *            Array of Identifiers.
     * @param pIsImportChange
     * 
     * @return UpdateResponse
     * @throws GenericBusinessException
     */
    public UpdateResponse refreshAffScheduleProdAssgRule(SessionContext pSessionContext, Long[] pFlightIds,
        Boolean pIsImportChange) throws GenericBusinessException {
        // pIsImportChange reaches the manager as the third argument. Being a boxed Boolean, a null
        // is forwarded as null.
        return getToolsManager().refreshAffScheduleProdAssgRule(pSessionContext, pFlightIds, pIsImportChange);
    }

    /**
     * API to get a Scheduler configuration.
     * 
     * @param pSessionContext
     * @param pConfigId
     * @return SchedulerConfigurationView
     */
    public SchedulerConfigurationView getSchedulerConfiguration(SessionContext pSessionContext, Long pConfigId)
        throws ToolsException {
        return getToolsManager().getSchedulerConfiguration(pSessionContext, pConfigId);
    }

    /**
     * API to update the Scheduler configuration.
     * 
     * @param pSessionContext
     * @param pConfigId
     * @param pCronExp
     * @param pIsActive
     * @param pEmailDistributionList
     * @param pIsSchedulerActive
     * @return UpdateResponse
     * @throws GenericBusinessException
     */
    public UpdateResponse updateSchedulerConfiguration(SessionContext pSessionContext, Long pConfigId, String pCronExp,
        Long pIsActive, String pEmailDistributionList, Boolean pIsSchedulerActive) throws GenericBusinessException {
        // Argument order must match the manager signature exactly. pCronExp and
        // pEmailDistributionList are both String, so swapping them would still compile but pass
        // each value in the other's place.
        return getToolsManager().updateSchedulerConfiguration(pSessionContext, pConfigId, pCronExp, pIsActive,
            pEmailDistributionList, pIsSchedulerActive);
    }

    /**
     * API to Insert a Prod Release Schedule
     * 
     * @param pSessionContext
     * @param prodRelaseSchedule
     *            Production Release Schedule Domain Object.
     * @return InsertResponse
     * @throws ToolsException
     */
    public InsertResponse insertProdReleaseSchedule(SessionContext pSessionContext,
        ProdReleaseSchedule prodRelaseSchedule) throws ToolsException {
        return getToolsManager().insertProdReleaseSchedule(pSessionContext, prodRelaseSchedule);
    }

    /**
     * API to update Prod Release Schedule
     * 
     * @param pSessionContext
     * @param prodRelaseSchedule
     *            Production Release Schedule Domain Object.
     * @return UpdateResponse
     * @throws ToolsException
     */
    public UpdateResponse updateProdReleaseSchedule(SessionContext pSessionContext,
        ProdReleaseSchedule prodRelaseSchedule) throws ToolsException {
        return getToolsManager().updateProdReleaseSchedule(pSessionContext, prodRelaseSchedule);
    }

    /**
     * API to get the Prod Release Schedule
     * 
     * @param pSessionContext
     * @param pProdRelseSchId
     *            Production release Schedule Id.
     * @return ProdReleaseSchedule
     * @throws ToolsException
     */
    public ProdReleaseSchedule getProdReleaseSchedule(SessionContext pSessionContext, Long pProdRelseSchId)
        throws ToolsException {
        // The parameter name differs from the interface's pProdReleaseScheduleId; the value is
        // passed through unchanged, null included.
        return getToolsManager().getProdReleaseSchedule(pSessionContext, pProdRelseSchId);
    }

    /**
     * API to delete Prod Release Schedule
     * 
     * @param pSessionContext
     * @param pIds
     *            Array of Production Release Schedule Identifiers.
     * @return DeleteResponse
     * @throws GenericBusinessException
     */
    public DeleteResponse deleteProdReleaseSchedule(SessionContext pSessionContext, Long[] pIds)
        throws GenericBusinessException {
        return getToolsManager().deleteProdReleaseSchedule(pSessionContext, pIds);
    }

    /**
     * API to execute Prod Release Schedule
     * 
     * @throws DataAccessException
     */
    public void executeProductionReleaseSchedule() throws DataAccessException {
        // No session context is taken here, so none is passed on. DataAccessException is not
        // wrapped in a business exception; it propagates as thrown.
        getToolsManager().executeProductionReleaseSchedule();

    }

    /**
     * API to delete Report Interface File
     * 
     * @param pSessionContext
     * @param ids
     *            List of file identifiers.
     * 
     * @return DeleteResponse
     * @throws GenericBusinessException
     */
    public DeleteResponse deleteReportInterfaceFile(SessionContext pSessionContext, ArrayList<Long> ids)
        throws GenericBusinessException {
        // The caller's ArrayList is passed by reference, so any change the manager makes to it is
        // visible to the caller afterwards.
        return getToolsManager().deleteReportInterfaceFile(pSessionContext, ids);
    }

    /**
     * API to download Report Interface File
     * 
     * @param pSessionContext
     * @param fileId
     * 
     * @return ReportInterfaceFile
     * @throws ToolsException
     */
    @Override
    public ReportInterfaceFile downloadReportInterfaceFile(SessionContext pSessionContext, Long fileId)
            throws ToolsException {
        return getToolsManager().downloadReportInterfaceFile(pSessionContext, fileId);
    }

    /**
     * API to insert FTP Site.
     * 
     * @param sessionContext
     * @param ftpSite
     * @return InsertResponse
     * @throws ToolsException
     */
    public InsertResponse insertFTPSite(SessionContext sessionContext, FTPSite ftpSite) throws ToolsException {
        return getToolsManager().insertFTPSite(sessionContext, ftpSite);
    }

    /**
     * API to update FTP Site.
     * 
     * @param sessionContext
     * @param ftpSite
     * @return UpdateResponse
     * @throws ToolsException
     */
    public UpdateResponse updateFTPSite(SessionContext sessionContext, FTPSite ftpSite) throws ToolsException {
        return getToolsManager().updateFTPSite(sessionContext, ftpSite);
    }

    /**
     * API to fetch FTP Site.
     * 
     * @param sessionContext
     * @return FTPSite
     * @throws ToolsException
     */
    public FTPSite getFTPSite(SessionContext sessionContext) throws ToolsException {
        // No identifier is taken, so which FTP site comes back is decided entirely by the manager.
        return getToolsManager().getFTPSite(sessionContext);
    }

    /**
     * API to upload SSIM File
     * 
     * @param sessionContext
     * @param ssimFile
     * 
     * @return InsertResponse
     * @throws ToolsException
     */
    @Override
    public InsertResponse uploadSSIMFile(SessionContext sessionContext, SSIMFile ssimFile) throws ToolsException {
        return getToolsManager().uploadSSIMFile(sessionContext, ssimFile);
    }

    /**
     * Getter method for ToolsManager
     * 
     * @return ToolsManager
     */
    public ToolsManager getToolsManager() {
        // Returns the field as is, possibly null; the service methods above do not check it.
        return toolsManager;
    }

    /**
     * Setter method for ToolsManager.
     * 
     * @param prodAssgManager
     */
    public void setToolsManager(ToolsManager prodAssgManager) {
        // Replaces the manager used by every later call on this instance; passing null makes all
        // of them fail.
        this.toolsManager = prodAssgManager;
    }

}
