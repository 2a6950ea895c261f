package com.evromex.gp.business.tools.service;

import com.evromex.gp.business.tools.exception.ToolsException;
import com.evromex.gp.core.DeleteResponse;
import com.evromex.gp.core.InsertResponse;
import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.UpdateResponse;
import com.evromex.gp.core.exception.GenericBusinessException;
import com.evromex.gp.core.service.GenericService;
import com.evromex.gp.domain.FTPSite;
import com.evromex.gp.domain.ProdAssignScheduleRule;
import com.evromex.gp.domain.ProdReleaseSchedule;
import com.evromex.gp.domain.ReportInterfaceFile;
import com.evromex.gp.domain.SSIMFile;
import com.evromex.gp.domain.SchedulerConfigurationView;
import com.evromex.ifx.framework.persistence.DataAccessException;

import java.util.ArrayList;

/**
 * Service for Tools
 *
 */
public interface ToolsService extends GenericService {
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
    InsertResponse insertScheduleProdAssgRule(SessionContext pSessionContext,
            ProdAssignScheduleRule prodAssignScheduleRule,
            boolean pIsCopy) throws ToolsException;

    /**
     * API to delete Prod Assign Schedule Rule
     * 
     * @param pSessionContext
     * @param pIds
     *            Array of Production Assign Schedule Rule Identifiers.
     * @return DeleteResponse
     * @throws GenericBusinessException
     */
    DeleteResponse deleteScheduleProdAssgRule(SessionContext pSessionContext,
            Long[] pIds) throws GenericBusinessException;

    /**
     * API to update Prod Assign Schedule Rule
     * 
     * @param pSessionContext
     * @param prodAssignScheduleRule
     *            Production Assign Schedule Rule Domain Object.
     * @return UpdateResponse
     * @throws ToolsException
     */
    UpdateResponse updateScheduleProdAssgRule(SessionContext pSessionContext,
            ProdAssignScheduleRule prodAssignScheduleRule)
            throws ToolsException;

    /**
     * API to get the Prod Assign Schedule Rule
     * 
     * @param pSessionContext
     * @param pProdAssignScheduleRuleId
     *            Production Assign Schedule Rule Id.
     * @return ProdAssignScheduleRule
     * @throws ToolsException
     */
    ProdAssignScheduleRule getScheduleProdAssgRule(
            SessionContext pSessionContext, Long pProdAssignScheduleRuleId)
            throws ToolsException;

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
    UpdateResponse refreshAffScheduleProdAssgRule(
            SessionContext pSessionContext, Long[] pFlightIds,
            Boolean pIsImportChange) throws GenericBusinessException;

    /**
     * API to get a Scheduler configuration.
     * 
     * @param pSessionContext
     * @param pConfigId
     * @return SchedulerConfigurationView
     */
    SchedulerConfigurationView getSchedulerConfiguration(SessionContext pSessionContext, Long pConfigId) throws ToolsException;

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
    UpdateResponse updateSchedulerConfiguration(SessionContext pSessionContext, Long pConfigId, String pCronExp,
            Long pIsActive, String pEmailDistributionList, Boolean pIsSchedulerActive) throws GenericBusinessException;

    /**
     * API to Insert a Prod Release Schedule
     * 
     * @param pSessionContext
     * @param prodRelaseSchedule
     *            Production Release Schedule Domain Object.
     * @return InsertResponse
     * @throws ToolsException
     */
    InsertResponse insertProdReleaseSchedule(SessionContext pSessionContext,
            ProdReleaseSchedule prodRelaseSchedule) throws ToolsException;

    /**
     * API to update Prod Release Schedule
     * 
     * @param pSessionContext
     * @param prodRelaseSchedule
     *            Production Release Schedule Domain Object.
     * @return UpdateResponse
     * @throws ToolsException
     */
    UpdateResponse updateProdReleaseSchedule(SessionContext pSessionContext,
            ProdReleaseSchedule prodRelaseSchedule) throws ToolsException;

    /**
     * API to get the Prod Release Schedule
     * 
     * @param pSessionContext
     * @param pProdReleaseScheduleId
     *            Production release Schedule Id.
     * @return ProdReleaseSchedule
     * @throws ToolsException
     */
    ProdReleaseSchedule getProdReleaseSchedule(SessionContext pSessionContext,
            Long pProdReleaseScheduleId) throws ToolsException;

    /**
     * API to delete Prod Release Schedule
     * 
     * @param pSessionContext
     * @param pIds
     *            Array of Production Release Schedule Identifiers.
     * @return DeleteResponse
     * @throws GenericBusinessException
     */
    DeleteResponse deleteProdReleaseSchedule(SessionContext pSessionContext,
            Long[] pIds) throws GenericBusinessException;

    /**
     * API to execute Prod Release Schedule
     * 
     * @throws DataAccessException
     */
    void executeProductionReleaseSchedule() throws DataAccessException;

    /**
     * API to delete the Report Interface File
     * 
     * @param sessionContext
     * @param ids
     *            List of File Identifiers.
     * 
     * @return DeleteResponse
     * @throws GenericBusinessException
     */
    DeleteResponse deleteReportInterfaceFile(SessionContext sessionContext, ArrayList<Long> ids)
            throws GenericBusinessException;

    /**
     * API to download the Report Interface File
     * 
     * @param pSessionContext
     * @param fileId
     * 
     * @return ReportInterfaceFile
     * @throws ToolsException
     */
    ReportInterfaceFile downloadReportInterfaceFile(SessionContext pSessionContext, Long fileId)
            throws ToolsException;

    /**
     * API to insert FTP Site.
     * 
     * @param sessionContext
     * @param ftpSite
     * @return InsertResponse
     * @throws ToolsException
     */
    InsertResponse insertFTPSite(SessionContext sessionContext, FTPSite ftpSite) throws ToolsException;

    /**
     * API to fetch FTP Site.
     * 
     * @param sessionContext
     * @return FTPSite
     * @throws ToolsException
     */
    FTPSite getFTPSite(SessionContext sessionContext) throws ToolsException;

    /**
     * API to update FTP Site.
     * 
     * @param sessionContext
     * @param ftpSite
     * @return UpdateResponse
     * @throws ToolsException
     */
    UpdateResponse updateFTPSite(SessionContext sessionContext, FTPSite ftpSite) throws ToolsException;

    /**
     * API to upload SSIM File
     * 
     * @param pSessionContext
     * @param ssimFile
     * 
     * @return InsertResponse
     * @throws ToolsException
     */
    InsertResponse uploadSSIMFile(SessionContext pSessionContext, SSIMFile ssimFile) throws ToolsException;

}
