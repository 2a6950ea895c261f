/*
 * Business layer behind the caterer portal. It covers several areas: creating, copying, updating
 * and deleting label templates along with their configuration settings; linking container types to
 * templates; rendering a label preview as a PDF; queueing batch label printing; and assigning
 * products and aircraft layouts to departure-board flights. It also turns DAO result rows into
 * summary objects and merges carrier preference values over the system defaults. Each public
 * method delegates to the DAOs and helpers injected through the setters. Several write paths
 * finish by calling refreshDepBoardMV, so departure-board reads reflect the change. Responses
 * carry I18N message keys rather than literal text.
 */
package com.evromex.gp.business.catererportal.manager;

import com.evromex.framework.exception.ApplicationException;
import com.evromex.gp.business.catererportal.dao.CatererPortalDAO;
import com.evromex.gp.business.catererportal.dao.ContainerTypeLabelTemplateDAO;
import com.evromex.gp.business.catererportal.dao.FlightDepartureBoardViewDAO;
import com.evromex.gp.business.catererportal.dao.FlightDeptContainerListViewDAO;
import com.evromex.gp.business.catererportal.dao.FlightScheduleDailyProductDAO;
import com.evromex.gp.business.catererportal.dao.LabelConfigurationSettingDAO;
import com.evromex.gp.business.catererportal.dao.LabelFieldDAO;
import com.evromex.gp.business.catererportal.dao.LabelPageBreakOptionDAO;
import com.evromex.gp.business.catererportal.dao.LabelPrintingPreferenceDAO;
import com.evromex.gp.business.catererportal.dao.LabelSortingOptionDAO;
import com.evromex.gp.business.catererportal.dao.LabelTemplateDAO;
import com.evromex.gp.business.catererportal.exception.CatererPortalException;
import com.evromex.gp.business.catererportal.util.ConnectionCreator;
import com.evromex.gp.business.catererportal.util.PrintLabelUtil;
import com.evromex.gp.business.catererportal.vo.CatererPortalStationVO;
import com.evromex.gp.business.catererportal.vo.CatererProductStowageSummaryVO;
import com.evromex.gp.business.catererportal.vo.LabelTemplateVO;
import com.evromex.gp.business.catererportal.vo.ProdSummaryCatererVO;
import com.evromex.gp.business.catererportal.vo.ViewLabelVO;
import com.evromex.gp.business.common.dao.CarrierPreferenceDAO;
import com.evromex.gp.business.common.dao.SystemPreferenceDAO;
import com.evromex.gp.business.common.exception.PreferenceException;
import com.evromex.gp.business.designer.dao.AircraftLayoutDAO;
import com.evromex.gp.business.designer.dao.AircraftTypeDAO;
import com.evromex.gp.business.designer.dao.ContainerTypeDAO;
import com.evromex.gp.business.loader.dao.AlProductDAO;
import com.evromex.gp.business.loader.dao.FlightScheduleDAO;
import com.evromex.gp.business.loader.dao.ProductLibraryDAO;
import com.evromex.gp.business.loader.dao.ProductVrsnDAO;
import com.evromex.gp.core.DeleteResponse;
import com.evromex.gp.core.GenericResponse;
import com.evromex.gp.core.InsertResponse;
import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.UpdateResponse;
import com.evromex.gp.core.exception.GenericBusinessException;
import com.evromex.gp.core.i18n.I18NUtil;
import com.evromex.gp.core.manager.AbstractManager;
import com.evromex.gp.core.message.GenericMessageCreator;
import com.evromex.gp.core.message.GenericMessageSender;
import com.evromex.gp.core.util.label.LabelTemplateCreatePDFHelper;
import com.evromex.gp.core.util.label.LabelTemplateHelper;
import com.evromex.gp.domain.AircraftLayout;
import com.evromex.gp.domain.AlProduct;
import com.evromex.gp.domain.CarrierPreference;
import com.evromex.gp.domain.CatererPortaPartSummary;
import com.evromex.gp.domain.CatererPortalAircraftLayoutSmry;
import com.evromex.gp.domain.CatererPortalContainerSmry;
import com.evromex.gp.domain.CatererPortalProductSmry;
import com.evromex.gp.domain.CatererPortalStowageSummary;
import com.evromex.gp.domain.ContainerType;
import com.evromex.gp.domain.ContainerTypeLabelTemplate;
import com.evromex.gp.domain.FlightDepartureBoardView;
import com.evromex.gp.domain.FlightDeptContainerListView;
import com.evromex.gp.domain.FlightProductDetails;
import com.evromex.gp.domain.FlightSchedule;
import com.evromex.gp.domain.FlightScheduleDailyProduct;
import com.evromex.gp.domain.FlightServiceCodes;
import com.evromex.gp.domain.LabelConfigurationSetting;
import com.evromex.gp.domain.LabelData;
import com.evromex.gp.domain.LabelField;
import com.evromex.gp.domain.LabelPageBreakOption;
import com.evromex.gp.domain.LabelPrintingPreference;
import com.evromex.gp.domain.LabelSortingOption;
import com.evromex.gp.domain.LabelTemplate;
import com.evromex.gp.domain.ProductLibrary;
import com.evromex.gp.domain.ServiceCodeDetails;
import com.evromex.gp.domain.SpecComponent;
import com.evromex.gp.domain.SpecImage;
import com.evromex.gp.domain.SystemPreference;
import com.evromex.model.geo.Station;
import com.evromex.model.security.UserProfile;
import com.evromex.user.ejb.UserEJBService;

import java.io.OutputStream;
import java.math.BigDecimal;
import java.sql.Connection;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.log4j.Logger;
import org.hibernate.exception.ConstraintViolationException;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * Keeps no per-request state. Each field is a collaborator set through its setter, so a DAO that
 * was never injected only shows up as a NullPointerException when a method that uses it runs.
 */
public class CatererPortalManager extends AbstractManager 
{
	private CatererPortalDAO catererPortalDAO;
	private LabelTemplateDAO labelTemplateDAO;
	private LabelFieldDAO labelFieldDAO;
	private ContainerTypeDAO containerTypeDAO;
	private UserEJBService userEJBService;
	private ContainerTypeLabelTemplateDAO containerTypeLabelTemplateDAO;
	private LabelConfigurationSettingDAO labelConfigurationSettingDAO;
	private LabelPrintingPreferenceDAO labelPrintingPreferenceDAO;
	private LabelPageBreakOptionDAO labelPageBreakOptionDAO;
	private LabelSortingOptionDAO labelSortingOptionDAO;
	private FlightDepartureBoardViewDAO flightDepartureBoardViewDAO;
	private FlightScheduleDailyProductDAO flightScheduleDailyProductDAO;
	private AircraftLayoutDAO aircraftLayoutDAO;
	private FlightDeptContainerListViewDAO flightDeptContainerListViewDAO;
	private GenericMessageSender genericMessageSender;
	private ProductLibraryDAO productLibraryDAO;
	private ProductVrsnDAO productVrsnDAO;
	private FlightScheduleDAO flightScheduleDAO;
	private CarrierPreferenceDAO carrierPreferenceDAO;
	private SystemPreferenceDAO systemPreferenceDAO;
	private AircraftTypeDAO aircraftTypeDAO;
	private JdbcTemplate jdbcTemplate;
	private AlProductDAO alProductDAO;
	/**
	 * Print status written to daily product rows once their ids have been sent to the print queue
	 * by printLabelInBatchProcess.
	 */
	private static final String SCHEDULED="SCHEDULED";
	/**
	 * Print status written when assignProductToFltSchedule inserts or changes a daily product
	 * outside the "Schedule" path.
	 */
	private static final String UNSCHEDULED="UNSCHEDULED";
	Logger logger = Logger.getLogger(CatererPortalManager.class);
	
	/**
	* This function is concerned with fetching Flight Details
	* @return
	*/
	public List fetchFlightsDetails(){
		return catererPortalDAO.fetchFlightsDetails();
	}
	
	/**
	* This function is concerned with fetching default station for caterer logged in user
	* @param sc
	* @return
	*/
	public Station fetchDefaultStation(SessionContext sc){
		
		UserProfile userProfile=null;
		
		try {
			// The profile is found by the session's user name. The checked ApplicationException is
			// printed and rethrown unchecked, so callers need not declare it.
			userProfile=userEJBService.getUserProfile(sc.getUserName());
		} catch (ApplicationException e) {
			e.printStackTrace();
			throw new RuntimeException(e);
		}
			
		
		// The station comes from the stored user profile, not from the session context.
		return userProfile.getStation();
		
	}
	
	
	
	/**
	* This function is concerned with Label Creation in the Repository
	* @param sessionContext
	* @param labelTemplateVO
	* @return
	* @throws CatererPortalException
	*/
	public InsertResponse insertLabelTemplate(SessionContext sessionContext, LabelTemplateVO labelTemplateVO) throws CatererPortalException {
		
		Long labelTemplateId = null;
		LabelTemplate labelTemplate = null;
		
		try{
			labelTemplate = labelTemplateVO.getLabelTemplate();
			// The template is inserted first because its generated id is needed before a
			// configuration setting can point at it.
			labelTemplateId = labelTemplateDAO.insert(sessionContext, labelTemplate);
			
			LabelConfigurationSetting labelConfigurationSetting = labelTemplateVO.getLabelconfigurationSetting();
			// The configuration setting is optional, so a template can be stored without page or
			// table layout data.
			if(labelConfigurationSetting!=null){
				// Setting the id here makes the setting reference the template row that was just
				// inserted.
				labelTemplate.setId(labelTemplateId);
				labelConfigurationSetting.setLabelTemplate(labelTemplate);
				getLabelConfigurationSettingDAO().insert(sessionContext, labelConfigurationSetting);
			}
		}catch(ConstraintViolationException e) {
			throw new CatererPortalException("DUPLICATE_LABEL_EXISTS");
		}catch(Exception e) {
			e.printStackTrace();
			// Any other failure is reported with the template name as the message argument,
			// keeping the original exception as the cause.
			throw new CatererPortalException("LABEL_TEMPLATE_INSERT_FAILED", new Object[]{labelTemplate.getLabelTemplateName()}, e);
		}
		InsertResponse insertResponse = new InsertResponse();
		insertResponse.setDetailedMessage(I18NUtil.getDetailedMessage("EXCEPTION_CATERER_PORTAL_LABEL_TEMPLATE_INSERT_SUCCESSFUL", new Object[]{}));
		// The response carries the new template id along with the template object that was
		// inserted.
		insertResponse.setObjectIds(new Long[]{labelTemplateId});
		insertResponse.setDomainObject(labelTemplate);
		return insertResponse;
	}
	
	/**
	 * This function is updating the label template name in Repository
	 * @param sessionContext
	 * @param lblTemplate
	 * @return
	 * @throws CatererPortalException
	 */
public UpdateResponse updateLabelTemplateName(SessionContext sessionContext, LabelTemplate lblTemplate) throws CatererPortalException {
		
		LabelTemplate labelTemplate = null;
		try{
			// The stored entity is loaded and changed, rather than saving the caller's object, so
			// fields the caller did not send (such as the SVG) keep their stored values.
			labelTemplate = findLabelTemplateById(lblTemplate.getId());
			// Only the name, the template height and width, and the pixel height and width are
			// copied over. The SVG and the field code list stay as stored.
			labelTemplate.setLabelTemplateName(lblTemplate.getLabelTemplateName());
			labelTemplate.setTemplateHeight(lblTemplate.getTemplateHeight());
			labelTemplate.setTemplateWidth(lblTemplate.getTemplateWidth());
			labelTemplate.setHeightPx(lblTemplate.getHeightPx());
			labelTemplate.setWidthPx(lblTemplate.getWidthPx());
			labelTemplateDAO.update(sessionContext, labelTemplate);
		}catch(ConstraintViolationException e) {
			throw new CatererPortalException("DUPLICATE_LABEL_EXISTS");
		}catch(Exception e) {
			e.printStackTrace();
			// The failure key is shared with insert. The name used here is the one already copied
			// from the request.
			throw new CatererPortalException("LABEL_TEMPLATE_INSERT_FAILED", new Object[]{labelTemplate.getLabelTemplateName()}, e);
		}
		UpdateResponse updateResponse = new UpdateResponse();
		updateResponse
				.setDetailedMessage(I18NUtil.getDetailedMessage(
						"EXCEPTION_CATERER_PORTAL_LABEL_TEMPLATE_UPDATE_SUCCESSFUL", new Object[] {}));

		updateResponse.setDomainObjects(Arrays.asList(new LabelTemplate[]{labelTemplate}));
		updateResponse.setUpdatedIds(new Long[]{labelTemplate.getId()});
		
		return updateResponse;
	}
/**
 * This function is creating a copy of an existing label with LabelConfigurationSettings.
 * @param sessionContext
 * @param lblTemplate
 * @return
 * @throws CatererPortalException
 */
public UpdateResponse copyLabelTemplate(SessionContext sessionContext, LabelTemplate lblTemplate) throws CatererPortalException {
	
	LabelTemplate labelTemplate = null;
	LabelConfigurationSetting copyLabelConfigurationSetting = null;
	LabelConfigurationSetting labelConfigurationSetting = null;
	LabelTemplate copyLabelTemplate = null;
	Long copyLabelTemplateId = null;
	
	try{
		// The source template is loaded only to read its SVG. All other values for the copy come
		// from the argument.
		labelTemplate = findLabelTemplateById(lblTemplate.getId());
		copyLabelTemplate = new LabelTemplate();
		// The copy takes its name and dimensions from the argument. A name that collides with an
		// existing template ends in DUPLICATE_LABEL_EXISTS through the constraint handler.
		copyLabelTemplate.setLabelTemplateName(lblTemplate.getLabelTemplateName());
		copyLabelTemplate.setTemplateHeight(lblTemplate.getTemplateHeight());
		copyLabelTemplate.setTemplateWidth(lblTemplate.getTemplateWidth());
		copyLabelTemplate.setHeightPx(lblTemplate.getHeightPx());
		copyLabelTemplate.setWidthPx(lblTemplate.getWidthPx());
		copyLabelTemplate.setLabelSvg(labelTemplate.getLabelSvg());
		// The copy is inserted before its setting, for the same reason as in insertLabelTemplate:
		// the setting needs the new template's id.
		copyLabelTemplateId = labelTemplateDAO.insert(sessionContext, copyLabelTemplate);
		
		// The setting is looked up by the source template's id, not by the copy's id.
		labelConfigurationSetting = getLabelConfigurationSettingDAO().getLabelConfigurationSetting(lblTemplate.getId());
		
		

		if(labelConfigurationSetting!=null){
			copyLabelTemplate.setId(copyLabelTemplateId);
			// Every layout field is copied one by one into a new setting row linked to the copy,
			// so later edits to either template's settings do not affect the other.
			copyLabelConfigurationSetting = new LabelConfigurationSetting();
			copyLabelConfigurationSetting.setPageSize(labelConfigurationSetting.getPageSize());
			copyLabelConfigurationSetting.setPageOrientation(labelConfigurationSetting.getPageOrientation());
			copyLabelConfigurationSetting.setMarginLeft(labelConfigurationSetting.getMarginLeft());
			copyLabelConfigurationSetting.setMarginRight(labelConfigurationSetting.getMarginRight());
			copyLabelConfigurationSetting.setMarginTop(labelConfigurationSetting.getMarginTop());
			copyLabelConfigurationSetting.setMarginBottom(labelConfigurationSetting.getMarginBottom());
			copyLabelConfigurationSetting.setTableBorder(labelConfigurationSetting.getTableBorder());
			copyLabelConfigurationSetting.setTableWidth(labelConfigurationSetting.getTableWidth());
			copyLabelConfigurationSetting.setTableAlignment(labelConfigurationSetting.getTableAlignment());
			copyLabelConfigurationSetting.setCellsPerRow(labelConfigurationSetting.getCellsPerRow());
			copyLabelConfigurationSetting.setCellHAlignment(labelConfigurationSetting.getCellHAlignment());
			copyLabelConfigurationSetting.setCellVAlignment(labelConfigurationSetting.getCellVAlignment());
			copyLabelConfigurationSetting.setCellSpacing(labelConfigurationSetting.getCellSpacing());
			copyLabelConfigurationSetting.setLabelTemplate(copyLabelTemplate);
			getLabelConfigurationSettingDAO().insert(sessionContext, copyLabelConfigurationSetting);
		}
	}catch(ConstraintViolationException e) {
		throw new CatererPortalException("DUPLICATE_LABEL_EXISTS");
	}catch(Exception e) {
		e.printStackTrace();
		// The name in the failure message is read from the copy object, which is created right
		// after the source lookup.
		throw new CatererPortalException("LABEL_TEMPLATE_INSERT_FAILED", new Object[]{copyLabelTemplate.getLabelTemplateName()}, e);
	}
	UpdateResponse updateResponse = new UpdateResponse();
	updateResponse
			.setDetailedMessage(I18NUtil.getDetailedMessage(
					"EXCEPTION_CATERER_PORTAL_LABEL_TEMPLATE_COPIED_SUCCESSFUL", new Object[] {}));

	updateResponse.setDomainObjects(Arrays.asList(new LabelTemplate[]{copyLabelTemplate}));
	// The id returned is the copy's id, not the id of the template that was passed in.
	updateResponse.setUpdatedIds(new Long[]{copyLabelTemplate.getId()});
	
	return updateResponse;
}
	
	/**
	 * This API will delete the Label Template and the associated configuration setting details from the repository.
	 * @param sessionContext
	 * @param templateId
	 * @return
	 * @throws GenericBusinessException
	 */
	public DeleteResponse deleteLableTemplate(SessionContext sessionContext, long templateId) throws GenericBusinessException { 
		
		// The configuration setting is deleted before the template because it references the
		// template. Only these two rows are deleted here.
		LabelTemplate labelTemplate = findLabelTemplateById(templateId);
		LabelConfigurationSetting labelConfigurationSetting = getLabelConfigurationSettingDAO().getLabelConfigurationSetting(templateId);
		if(labelConfigurationSetting!=null){
			getLabelConfigurationSettingDAO().delete(labelConfigurationSetting);
		}
		labelTemplateDAO.delete(labelTemplate);
		DeleteResponse deleteResponse = new DeleteResponse();
		deleteResponse.setDetailedMessage(I18NUtil.getDetailedMessage(
				"EXCEPTION_CATERER_PORTAL_LABEL_TEMPLATE_DELETE_SUCCESSFUL", new Object[] {}));
		return deleteResponse;
	}
	
	/**
	 * This API will associate the container type(s) with the Label Template.
	 * @param sessionContext
	 * @param templateId
	 * @param containerTypeIds
	 * @return
	 * @throws CatererPortalException
	 */
	public UpdateResponse associateContainerType(SessionContext sessionContext, Long templateId, ArrayList<Integer> containerTypeIds) throws CatererPortalException{
		
		// The template is loaded once and then attached to each container type in the list.
		LabelTemplate labelTemplate = findLabelTemplateById(templateId);
		// This placeholder is replaced by the DAO lookup before it is used.
		ContainerType containerType = new ContainerType();
		ContainerTypeLabelTemplate conTypeLableTemplate = null;
			// A null or empty list changes nothing, but the success response is still returned.
			if(containerTypeIds!=null)
			if(containerTypeIds.size()>0){
				for(int i=0;i<containerTypeIds.size();i++){
					Integer conTypeId = containerTypeIds.get(i);
					Long id = conTypeId.longValue();
					// The same id is used both to look up an existing association and, when none
					// exists, to load the container type. An association that already exists is
					// moved to this template rather than duplicated.
					conTypeLableTemplate = getContainerTypeLabelTemplateDAO().findContainerTypeLabelTemplateById(sessionContext, id);
					if(conTypeLableTemplate!=null){
						conTypeLableTemplate.setLabelTemplate(labelTemplate);
						getContainerTypeLabelTemplateDAO().update(conTypeLableTemplate);
					}
					else{
						// No association exists for this id, so a new one is created that joins
						// the loaded container type to the template.
						conTypeLableTemplate = new ContainerTypeLabelTemplate();
						conTypeLableTemplate.setLabelTemplate(labelTemplate);
						containerType =getContainerTypeDAO().findById(id, false);
						conTypeLableTemplate.setContainerType(containerType);
						getContainerTypeLabelTemplateDAO().insert(sessionContext, conTypeLableTemplate);
					}
				}
			}
			UpdateResponse updateResponse = new UpdateResponse();
			updateResponse
					.setDetailedMessage(I18NUtil.getDetailedMessage(
							"EXCEPTION_CATERER_PORTAL_LABEL_TEMPLATE_CONTAINERS_ASSOCIATED_SUCCESSFULLY", new Object[] {}));
			return updateResponse;
		}
	
	/**
	 * This API will delete the container type(s) associations with the Label Template.
	 * A null, 0 or -1 containerTypeId removes all associations of the template.
	 * @param sessionContext
	 * @param templateId
	 * @param containerTypeId
	 * @return
	 * @throws CatererPortalException
	 */
	public DeleteResponse deAssociateContainerType(SessionContext sessionContext, Long templateId, Long containerTypeId) throws CatererPortalException{
		List<ContainerTypeLabelTemplate> listContainerTypes=null;
		ContainerTypeLabelTemplate containerTypeTemplate = null;
		// A null, 0 or -1 id removes every association of the template. Any other value is used as
		// a container type id to look up its association through the association DAO, and
		// templateId is then not used.
		if((containerTypeId==null)||containerTypeId==0||(containerTypeId==-1))
			listContainerTypes = getLabelTemplateDAO().findContainerTypesForLabelTemplate(sessionContext, templateId);
		else {
			containerTypeTemplate = getContainerTypeLabelTemplateDAO().findContainerTypeLabelTemplateById(sessionContext, containerTypeId);
			}
		DeleteResponse deleteResponse = new DeleteResponse();
		// The list branch takes priority. If the list lookup is null or empty and the single
		// lookup also finds nothing, the call fails with NO_ASSOCIATED_CONTAINERS_. For example,
		// id 0 on a template with three associations deletes all three, while id 7 with no
		// association throws.
		if(listContainerTypes!=null && listContainerTypes.size()>0){
			for(ContainerTypeLabelTemplate containerTypeLabelTemplate:listContainerTypes){
				// Associations are deleted through the caterer portal DAO, not through the
				// association DAO that found them.
				getCatererPortalDAO().delete(containerTypeLabelTemplate);
			}
			
		}else if(containerTypeTemplate!=null){
			getCatererPortalDAO().delete(containerTypeTemplate);
		}else {
			throw new CatererPortalException("NO_ASSOCIATED_CONTAINERS_");
		}
		deleteResponse.setDetailedMessage(I18NUtil.getDetailedMessage(
				"EXCEPTION_CATERER_PORTAL_CONTAINERS_DEASSOCIATED_SUCCESSFULLY", new Object[] {}));
		return deleteResponse;
	}
	
	/**
	 * This API will update the template SVG and the field code details in the Repository when the label is designed.
	 * @param sessionContext
	 * @param lblTemplate
	 * @return
	 * @throws CatererPortalException
	 */
public UpdateResponse updateLabelSVG(SessionContext sessionContext, LabelTemplate lblTemplate) throws CatererPortalException {
		
		LabelTemplate labelTemplate = null;
		try{
			// The stored template is loaded, and the new design SVG and its outer dimensions are
			// copied onto it. The pixel dimensions are left as they were.
			labelTemplate = findLabelTemplateById(lblTemplate.getId());
			labelTemplate.setLabelSvg(lblTemplate.getLabelSvg());
			// The field code list is rebuilt from the new SVG by the helper, so the stored fields
			// always match the SVG being saved.
			labelTemplate.setLabelTemplateFields(LabelTemplateHelper.getFieldCodes(lblTemplate.getLabelSvg()));
			labelTemplate.setTemplateHeight(lblTemplate.getTemplateHeight());
			labelTemplate.setTemplateWidth(lblTemplate.getTemplateWidth());
			labelTemplateDAO.update(sessionContext, labelTemplate);
		}catch(ConstraintViolationException e) {
			throw new CatererPortalException("DUPLICATE_LABEL_EXISTS");
		}catch(Exception e) {
			e.printStackTrace();
			throw new CatererPortalException("LABEL_TEMPLATE_INSERT_FAILED", new Object[]{labelTemplate.getLabelTemplateName()}, e);
		}
		UpdateResponse updateResponse = new UpdateResponse();
		updateResponse
				.setDetailedMessage(I18NUtil.getDetailedMessage(
						"EXCEPTION_CATERER_PORTAL_LABEL_TEMPLATE_SVG_UPDATED_SUCCESSFULLY", new Object[] {}));

		updateResponse.setDomainObjects(Arrays.asList(new LabelTemplate[]{labelTemplate}));
		updateResponse.setUpdatedIds(new Long[]{labelTemplate.getId()});
		
		return updateResponse;
	}
	
	/**
	 * This API will return the label template with its SVG content.
	 * @param sessionContext
	 * @param templateId
	 * @return
	 */
	public LabelTemplate findLabelSVG(SessionContext sessionContext, long templateId) {
		// Returns the whole template entity, SVG included. The session context is not used.
		return getLabelTemplateDAO().getById(templateId);
	}
	
	/**
	 * This API will fetch the LabelConfigurationSettings with the templateId.
	 * @param sessionContext
	 * @param templateId
	 * @return
	 */
	public LabelConfigurationSetting fetchConfigurationSetting(SessionContext sessionContext, long templateId) {
		// Returns null when the template has no setting. The copy and delete paths check for that
		// case.
		return getLabelConfigurationSettingDAO().getLabelConfigurationSetting(templateId);
	}
	
	
	/**
	 * This API will update the LabelConfigurationSettings details in the Repository
	 * @param sessionContext
	 * @param labelConfigurationSetting
	 * @return
	 */
	public UpdateResponse updateLabelConfigurationSetting(SessionContext sessionContext, LabelConfigurationSetting labelConfigurationSetting) {
		
		// Needs a setting to exist already for the template referenced by the argument. This
		// method only overwrites the stored setting and never creates one.
		LabelConfigurationSetting labelConfig = fetchConfigurationSetting(sessionContext, labelConfigurationSetting.getLabelTemplate().getId());
		
		// All thirteen layout values are copied onto the stored row, so the row keeps its id and
		// its template link.
		labelConfig.setPageSize(labelConfigurationSetting.getPageSize());
		labelConfig.setPageOrientation(labelConfigurationSetting.getPageOrientation());
		labelConfig.setMarginLeft(labelConfigurationSetting.getMarginLeft());
		labelConfig.setMarginRight(labelConfigurationSetting.getMarginRight());
		labelConfig.setMarginTop(labelConfigurationSetting.getMarginTop());
		labelConfig.setMarginBottom(labelConfigurationSetting.getMarginBottom());
		labelConfig.setTableBorder(labelConfigurationSetting.getTableBorder());
		labelConfig.setTableWidth(labelConfigurationSetting.getTableWidth());
		labelConfig.setTableAlignment(labelConfigurationSetting.getTableAlignment());
		labelConfig.setCellsPerRow(labelConfigurationSetting.getCellsPerRow());
		labelConfig.setCellHAlignment(labelConfigurationSetting.getCellHAlignment());
		labelConfig.setCellVAlignment(labelConfigurationSetting.getCellVAlignment());
		labelConfig.setCellSpacing(labelConfigurationSetting.getCellSpacing());
		
		getLabelConfigurationSettingDAO().update(sessionContext, labelConfig);
		UpdateResponse updateResponse = new UpdateResponse();
		updateResponse
				.setDetailedMessage(I18NUtil.getDetailedMessage(
						"EXCEPTION_CATERER_PORTAL_LABEL_TEMPLATE_SETTINGS_UPDATE_SUCCESSFUL", new Object[] {}));

		updateResponse.setDomainObjects(Arrays.asList(new LabelConfigurationSetting[]{labelConfig}));
		// The returned id is the id of the stored setting row, not the template id.
		updateResponse.setUpdatedIds(new Long[]{labelConfig.getId()});
		return updateResponse;
	}
	
	public LabelTemplate findLabelTemplateById(long labelTemplateId){
		// Shared lookup used by the update, copy, delete and association methods to load the
		// stored template by id.
		return labelTemplateDAO.findById(labelTemplateId, false);
	}
	
	
	/**
	 * Fills the template's stored SVG with the sample data XML from the stored procedure, renders it
	 * as a PDF with the template's configuration settings and writes it to the given output stream.
	 * Errors are only logged.
	 * 
	 * @param labelTemplateId
	 * @param out
	 */
	public void getLabelPrintPreview(Long labelTemplateId, OutputStream out){
		// If the sample data or the template is missing, actualSVG stays null and is still handed
		// to the PDF helper. Any exception is rethrown unchecked, and the stream may then be empty
		// or partial.
		try{
			byte[] actualSVG=null;
			// The sample XML is fetched for this template id. A null result skips the SVG
			// transformation completely.
			String xmlString = getCatererPortalDAO().getSampleLabelPreview(labelTemplateId);
			logger.info("--------------xmlString------------------------");
			logger.info("xmlString from stored proc :"+xmlString);
			logger.info("--------------xmlString------------------------");
			if(xmlString!=null){
				LabelTemplate labelTemplate = getLabelTemplateDAO().findById(labelTemplateId, false);
				if(labelTemplate!=null){
				    byte[] labelSVG = labelTemplate.getLabelSvg();
				   
				    logger.info("--------------SVG From database::------------------------");
				    // The stored SVG bytes are logged after decoding with the platform default
				    // charset.
				    logger.info(new String(labelSVG));
				    logger.info("--------------**------------------------");
				    // The helper merges the template's stored SVG with the sample XML. The result
				    // is what gets rendered.
				    actualSVG = LabelTemplateHelper.getTransformedLabelStdSVG(labelSVG, xmlString);
				    logger.info("--------------SVG After converting ::------------------------");
				    logger.info("SVG After converting ::"+new String(actualSVG));
				    logger.info("--------------**-----------------------------------------");
				}
			}
		
			// The setting is read even when no SVG was produced, and together they give the helper
			// its page layout.
			LabelConfigurationSetting labelSetting = getLabelConfigurationSettingDAO().getLabelConfigurationSetting(labelTemplateId);
			LabelTemplateCreatePDFHelper helper = new LabelTemplateCreatePDFHelper();
			// The PDF is written straight to the caller's stream. This method neither closes nor
			// flushes the stream.
			helper.createPDFFromSVG(labelSetting, actualSVG, out);
		}catch(Exception ex){
			logger.info("--------------Exception in getLabelPrintPreview------------------------");
			throw new RuntimeException(ex);
		}
	}
	
	public byte[] getLabelForSchedule(Long flightSchDlyProductId, String fileName, Long labelDataId) {
		// Returns the stored label file bytes for one daily product, chosen by file name and label
		// data id.
		return flightScheduleDailyProductDAO.getLabelForSchedule(flightSchDlyProductId,fileName,labelDataId);
	}
	
	public UpdateResponse printLabelInBatchProcess(SessionContext sessionContext,
			ArrayList<Long> flightScheduledDailyProductIds) {
		// A null or empty list skips the queueing, the status update and the refresh, but the
		// success message is still returned.
		if(flightScheduledDailyProductIds!=null&&flightScheduledDailyProductIds.size()>0){
			// The set removes duplicate ids so each daily product is queued once. Message order
			// follows set iteration, not the list order.
			Set<Long> flightScheduledDailyProductIdSet = new HashSet<Long>(flightScheduledDailyProductIds);
			for(Long id:flightScheduledDailyProductIdSet){
				// Each message carries the daily product id first and the session context second,
				// and is sent to printLabelQueue.
				ArrayList<Object> listofParams=new ArrayList<Object>();
				listofParams.add(id);
				listofParams.add(sessionContext);
				genericMessageSender.sendMessage("printLabelQueue", new GenericMessageCreator(listofParams));
			}
			// The status update runs only after every message has been sent, and it receives the
			// original list including any duplicates. For example, ids [5, 5, 9] send two messages
			// and pass [5, 5, 9] here.
			flightScheduleDailyProductDAO.updatePrintStatus(flightScheduledDailyProductIds,SCHEDULED);
			// The departure board is refreshed so the new SCHEDULED status shows there.
			getFlightScheduleDAO().refreshDepBoardMV(sessionContext);
		}
		UpdateResponse updateResponse = new UpdateResponse();
		updateResponse
				.setDetailedMessage(I18NUtil.getDetailedMessage(
						"EXCEPTION_CATERER_PORTAL_LABEL_SUBMITTED_FOR_PRINTING_SUCCESSFUL", new Object[] {}));
		return updateResponse;
	}
	
	public List<LabelField> getAllLabelFields(SessionContext sc){
		// Label fields are limited to the session's carrier.
		return getLabelFieldDAO().findAll(sc.getCarrierId());
	}
	
	public LabelPrintingPreference getCarrierCateringStationPrintingPref(SessionContext sc,Long stationId){
		// Looks up the printing preference for one carrier catering station. The result can be
		// null, which saveCarrierCateringStationPrintingPref checks for.
		return getLabelPrintingPreferenceDAO().getCarrierCateringStationPrintingPref(sc,stationId);
		
	}
	
	public List<LabelPageBreakOption> getLabelPageBreakPrefs(SessionContext sc){
		// Page break options are not filtered by carrier, unlike the sorting options below.
		return getLabelPageBreakOptionDAO().findAll();
	}
	
	public List<LabelSortingOption> getLabelSortingPrefs(SessionContext sc){
		// Sorting options are limited to the session's carrier.
		return getLabelSortingOptionDAO().findAll(sc.getCarrierId());
	}

	public List<FlightDeptContainerListView> fetchContainerListByProduct(SessionContext sc,long productId) {
		// Container list rows for one product, read from the departure container list view DAO.
		return getFlightDeptContainerListViewDAO().fetchContainerListByProduct(sc,productId);
	}
	
	
	public InsertResponse saveCarrierCateringStationPrintingPref(SessionContext sc,LabelPrintingPreference labelPrintingPreferences){
		Long labelPrintIds = null;
		
		// Saving replaces rather than merges. Any existing preference for the same carrier
		// catering station is deleted and the argument is inserted, so each save produces a new
		// id.
		LabelPrintingPreference labelPrintingPrefs = getCarrierCateringStationPrintingPref(sc,labelPrintingPreferences.getCarrierCateringStationId());
		if (labelPrintingPrefs!= null) {
			getLabelPrintingPreferenceDAO().delete(labelPrintingPrefs);
			labelPrintIds = getLabelPrintingPreferenceDAO().insert(sc,labelPrintingPreferences);
		}else {
			labelPrintIds = getLabelPrintingPreferenceDAO().insert(sc,labelPrintingPreferences);
		}
		InsertResponse insertResponse = new InsertResponse();
		insertResponse.setDetailedMessage(I18NUtil.getDetailedMessage("EXCEPTION_CATERER_PORTAL_LABEL_TEMPLATE_PRINT_PREFERENCES_UPDATED_SUCCESSFUL", new Object[]{}));
		// The id returned is the newly inserted row's id, not the id of any row that was deleted.
		insertResponse.setObjectIds(new Long[]{labelPrintIds});
		insertResponse.setDomainObject(labelPrintingPreferences);
		return  insertResponse;
	}

	public void insertFltDailyProduct(SessionContext sc,Long noOfWeeks) {
		// The week count is passed unchanged to the DAO that creates the daily product rows. The
		// departure board is then refreshed to show them.
		getFlightDepartureBoardViewDAO().insertFlightDepartureDailyProduct(sc,noOfWeeks);
		getFlightScheduleDAO().refreshDepBoardMV(sc);
	}
	
	public List<CatererPortalStowageSummary> getStowageSummary(SessionContext sc, Long productId, Date depDate){
		List<CatererPortalStowageSummary> listStowages = new ArrayList<CatererPortalStowageSummary>();
		CatererPortalStowageSummary portsummary;
		ArrayList list = null; 
		// With a departure date, rows come from the stowage inventory for that date. Without one,
		// they come from the general stowage summary for the product.
		if(null != depDate){
			list = getCatererPortalDAO().getStowageInventory(sc, productId, depDate);
		}else{
			list = getCatererPortalDAO().getStowageSummary(sc, productId);
		}
		
		// Each row is an Object array of thirteen columns in a fixed order. Numeric columns arrive
		// as BigDecimal and are converted to long only when they are not null, so missing numbers
		// stay unset.
		for(int i=0;i<list.size(); i++){
			
			 Object[] object =(Object[])list.get(i);
			 
				portsummary = new CatererPortalStowageSummary();
				portsummary.setContainerCode((String)object[0]);
				portsummary.setStowageNo((String)object[1]);
				portsummary.setGalleyCode((String)object[2]);
				portsummary.setContExchangeCode((String)object[3]);
				if(object[4]!=null)
				portsummary.setProductVrsnId(((BigDecimal)object[4]).longValue());
				portsummary.setConType((String)object[5]);
				portsummary.setContEquipmentType((String)object[6]);
				if(object[7]!=null)
				portsummary.setContainerQty((((BigDecimal)object[7]).longValue()));
				portsummary.setContainerClass((String)object[8]);
				if(object[9]!=null)
				portsummary.setServiceNo((((BigDecimal)object[9]).longValue()));
				if(object[10]!=null)
				portsummary.setContainerVrsnId((((BigDecimal)object[10]).longValue()));
				// Column 11 marks part rows. For example, a row whose column 11 is "PART" gets
				// isPart true, and any other value leaves the default.
				if(object[11]!=null && ((String)object[11]).equals("PART")){
					portsummary.setIsPart(true);
				}
				// The index order here must match the column order of both DAO queries, because
				// both feed the same mapping.
				portsummary.setContainerName((String)object[12]);
				listStowages.add(portsummary);
		}
		return listStowages;
	}

	public List<CatererPortalAircraftLayoutSmry> getAircraftSummaryDetails(SessionContext sessionContext, Long[] flightSchIds) {
		
		List<CatererPortalAircraftLayoutSmry> listAirLayoutSmry = new ArrayList<CatererPortalAircraftLayoutSmry>();
		CatererPortalAircraftLayoutSmry catPortalAirLayoutSmry;
		
		// Rows hold three columns: quantity as a BigDecimal, then layout code and layout name.
		ArrayList list = getCatererPortalDAO().getAircraftSummaryDetails(sessionContext, flightSchIds);
		
		for(int i=0;i<list.size(); i++){
			
			 Object[] object =(Object[])list.get(i);
			 
			 catPortalAirLayoutSmry = new CatererPortalAircraftLayoutSmry();
			 // Unlike the stowage mapping, quantity has no null check, so every row must carry
			 // one.
			 catPortalAirLayoutSmry.setQuantity((((BigDecimal)object[0]).longValue()));
			 catPortalAirLayoutSmry.setAircraftLayoutCode((String)object[1]);
			 catPortalAirLayoutSmry.setAircraftLayoutName((String)object[2]);
			 listAirLayoutSmry.add(catPortalAirLayoutSmry);
		}
		
		return listAirLayoutSmry;
	}

	public List<CatererPortalProductSmry> getProductSummaryDetails(SessionContext sessionContext, Long[] flightSchIds) {
		
		List<CatererPortalProductSmry> listProductSmry = new ArrayList<CatererPortalProductSmry>();
		
		CatererPortalProductSmry catererPortalProducteSmry;
		// Rows hold quantity as a BigDecimal, then product code and product name, mapped in that
		// order.
		ArrayList list = getCatererPortalDAO().getProductSummaryDetails(sessionContext, flightSchIds);
		
		for(int i=0;i<list.size(); i++){
			
			 Object[] object =(Object[])list.get(i);
			 
			 catererPortalProducteSmry = new CatererPortalProductSmry();
			 catererPortalProducteSmry.setQuantity(((BigDecimal)object[0]).longValue());
			 catererPortalProducteSmry.setProductCode((String)object[1]);
			 catererPortalProducteSmry.setProductName((String)object[2]);
			 listProductSmry.add(catererPortalProducteSmry);
		}
		
		return listProductSmry;
		
	}

	public List<CatererPortalContainerSmry> getContainerSummaryDetails(SessionContext sessionContext, String[] productCodes, Long[] productLibIds, Long[] aircraftLayoutIds) {
		
		List<CatererPortalContainerSmry> listContainerSmry = new ArrayList<CatererPortalContainerSmry>();
		CatererPortalContainerSmry catererPortalContainerSummary;
		
		// The three filter arrays are passed to the DAO unchanged. Each row gives quantity,
		// container code, name, exchange code and passenger class in that order.
		ArrayList list = getCatererPortalDAO().getContainerSummaryDetails(sessionContext, productCodes, productLibIds, aircraftLayoutIds);
		
		for(int i=0;i<list.size();i++){
			
			Object[] object=(Object[])list.get(i);
			
			catererPortalContainerSummary = new CatererPortalContainerSmry();
			catererPortalContainerSummary.setQuantity(((BigDecimal)object[0]).longValue());
			catererPortalContainerSummary.setContainerCode(((String)object[1]));
			catererPortalContainerSummary.setContainerName(((String)object[2]));
			catererPortalContainerSummary.setExchangeCode(((String)object[3]));
			catererPortalContainerSummary.setPassengerCls((String)object[4]);
			listContainerSmry.add(catererPortalContainerSummary);
		}
		return listContainerSmry;
		
	}
	
	public List<CatererPortaPartSummary> getPartSummaryDetails(SessionContext sessionContext, String[] productCodes, Long[] productLibIds, Long[] aircraftLayoutIds){
		
		List<CatererPortaPartSummary> listContainerSmry = new ArrayList<CatererPortaPartSummary>();
		CatererPortaPartSummary catererPortaPartSummary;
		
		// Same five-column layout as the container summary, but with part number and part name in
		// columns 1 and 2.
		ArrayList list = getCatererPortalDAO().getPartSummaryDetails(sessionContext, productCodes, productLibIds, aircraftLayoutIds);
		
		for(int i=0;i<list.size();i++){
			
			Object[] object = (Object[])list.get(i);
			catererPortaPartSummary = new CatererPortaPartSummary();
			
			catererPortaPartSummary.setQuantity(((BigDecimal)object[0]).longValue());
			catererPortaPartSummary.setPartNo((String)object[1]);
			catererPortaPartSummary.setPartName((String)object[2]);
			catererPortaPartSummary.setExchangeCode((String)object[3]);
			catererPortaPartSummary.setPassengerCls((String)object[4]);
			
			listContainerSmry.add(catererPortaPartSummary);
		}
		
		return listContainerSmry;
	}

	public FlightProductDetails fetchProductDetails(SessionContext sessionContext, Date arrDate, String productCode, Long aircraftLayoutId){
		
		// A non-null object is always returned. A null product code, or no matching row, leaves it
		// empty instead of returning null.
		FlightProductDetails productDetails = new FlightProductDetails();
		if(productCode!=null){
			// Single row of eight columns: version id, code, name, version number, module id,
			// effective date, end date, and published version number as a String.
			Object[] productDtls = (Object[])getFlightDepartureBoardViewDAO().fetchProductDetails(sessionContext,arrDate,productCode, aircraftLayoutId);
			if(productDtls!=null && productDtls.length >0){
				productDetails.setProductVrsnId(((BigDecimal)productDtls[0]).longValue());
				productDetails.setProductCode((String)productDtls[1]);
				productDetails.setProductName((String)productDtls[2]);
				productDetails.setProductVrsnNo(((BigDecimal)productDtls[3]).longValue());
				productDetails.setModuleId(((BigDecimal)productDtls[4]).longValue());
				productDetails.setEffDate((Date)productDtls[5]);
				productDetails.setEndDate((Date)productDtls[6]);
				productDetails.setProductPublishedVrsnNo((String)productDtls[7]);
			}else{
				logger.info("Product Details is null");
			}
		}
		return productDetails;
	}
	
	/**
	* This function is concerned with fetching the airline codes for the carrier of the session
	* @param sessionContext
	* @return
	*/
	public ArrayList getAirlineCodeByCarrierId(SessionContext sessionContext){
		// Airline codes for the session's carrier, as returned by the DAO.
		return getCatererPortalDAO().getAirlineCodeByCarrierId(sessionContext);
	}
	
	/**
	* This function is concerned with replacing the Aircraft Layout of the flight schedule product for the given departure date
	* @param sessionContext
	* @param oldAcLayoutId
	* @param newAcLayoutId
	* @param depDate
	* @return
	*/
	public UpdateResponse updateAircraftLayout(SessionContext sessionContext, Long oldAcLayoutId, Long newAcLayoutId, Date depDate){	
		// The new objects created here and at 762 and 769 are replaced right away by the DAO
		// results.
		FlightScheduleDailyProduct flightScheduleDailyProduct = new FlightScheduleDailyProduct();
		flightScheduleDailyProduct =  getFlightScheduleDailyProductDAO().getFlightScheduleProducts(sessionContext, oldAcLayoutId, depDate);
		AircraftLayout acLayout = new AircraftLayout();
		acLayout = getAircraftLayoutDAO().getById(newAcLayoutId);
		// The daily product found by the old layout and the departure date is moved to the new
		// layout. If none is found, nothing is updated, but the refresh and the success message
		// still happen.
		if(flightScheduleDailyProduct!=null){
			flightScheduleDailyProduct.setAircraftLayout(acLayout);
			getFlightScheduleDailyProductDAO().update(flightScheduleDailyProduct);
		}
			
		FlightDepartureBoardView fliBoardView = new FlightDepartureBoardView();
		// The board view row is looked up by the departure date and the new layout id, and is
		// included in the response only when it is found.
		fliBoardView = getFlightDepartureBoardViewDAO().getFlightScheduleBydepDate(sessionContext, depDate, newAcLayoutId);
		UpdateResponse updateResponse = new UpdateResponse();
		// The departure board is refreshed so the layout change shows there.
		getFlightScheduleDAO().refreshDepBoardMV(sessionContext);
		if(fliBoardView!=null)
		updateResponse.setDomainObjects(Arrays.asList(new FlightDepartureBoardView[]{fliBoardView}));
	
		updateResponse.setDetailedMessage(I18NUtil.getDetailedMessage(
				"EXCEPTION_CATERER_PORTAL_AIRCRAFT_LAYOUT_CHANGED_SUCCESSFUL", new Object[] {}));
	
		return updateResponse;
	}

	/**
	* This function is concerned with getting the Aircraft Layout Codes for corresponding Aircraft_Type ID
	* @param sessionContext
	* @param aircraftTypeId
	* @return
	*/
	public ArrayList getAircraftLayoutCodes(SessionContext sessionContext ,Long aircraftTypeId){
		// Layout codes for one aircraft type, as returned by the DAO.
		return getCatererPortalDAO().getAircraftLayoutCodes(sessionContext,aircraftTypeId);
	}

	public CatererPortalDAO getCatererPortalDAO(){
		return catererPortalDAO;
	}

	public void setCatererPortalDAO(CatererPortalDAO catererPortalDAO){
		this.catererPortalDAO = catererPortalDAO;
	}

	public LabelTemplateDAO getLabelTemplateDAO() {
		return labelTemplateDAO;
	}

	public void setLabelTemplateDAO(LabelTemplateDAO labelTemplateDAO) {
		this.labelTemplateDAO = labelTemplateDAO;
	}

	public UserEJBService getUserEJBService() {
		return userEJBService;
	}

	public void setUserEJBService(UserEJBService userEJBService) {
		this.userEJBService = userEJBService;
	}

	public LabelFieldDAO getLabelFieldDAO() {
		return labelFieldDAO;
	}

	public void setLabelFieldDAO(LabelFieldDAO labelFieldDAO) {
		this.labelFieldDAO = labelFieldDAO;
	}
	
	public LabelConfigurationSettingDAO getLabelConfigurationSettingDAO() {
		return labelConfigurationSettingDAO;
	}

	public void setLabelConfigurationSettingDAO(LabelConfigurationSettingDAO labelConfigurationSettingDAO) {
		this.labelConfigurationSettingDAO = labelConfigurationSettingDAO;
	}

	public ContainerTypeLabelTemplateDAO getContainerTypeLabelTemplateDAO() {
		return containerTypeLabelTemplateDAO;
	}

	public void setContainerTypeLabelTemplateDAO(ContainerTypeLabelTemplateDAO containerTypeLabelTemplateDAO) {
		this.containerTypeLabelTemplateDAO = containerTypeLabelTemplateDAO;
	}
	
	public ContainerTypeDAO getContainerTypeDAO() {
		return containerTypeDAO;
	}

	public void setContainerTypeDAO(ContainerTypeDAO containerTypeDAO) {
		this.containerTypeDAO = containerTypeDAO;
	}

	public GenericMessageSender getGenericMessageSender() {
		return genericMessageSender;
	}

	public void setGenericMessageSender(GenericMessageSender genericMessageSender) {
		this.genericMessageSender = genericMessageSender;
	}

	public FlightDeptContainerListViewDAO getFlightDeptContainerListViewDAO() {
		return flightDeptContainerListViewDAO;
	}

	public void setFlightDeptContainerListViewDAO(FlightDeptContainerListViewDAO flightDeptContainerListViewDAO) {
		this.flightDeptContainerListViewDAO = flightDeptContainerListViewDAO;
	}

	public LabelPrintingPreferenceDAO getLabelPrintingPreferenceDAO() {
		return labelPrintingPreferenceDAO;
	}

	public void setLabelPrintingPreferenceDAO(LabelPrintingPreferenceDAO labelPrintingPreferenceDAO) {
		this.labelPrintingPreferenceDAO = labelPrintingPreferenceDAO;
	}

	public LabelPageBreakOptionDAO getLabelPageBreakOptionDAO() {
		return labelPageBreakOptionDAO;
	}

	public void setLabelPageBreakOptionDAO(LabelPageBreakOptionDAO labelPageBreakOptionDAO) {
		this.labelPageBreakOptionDAO = labelPageBreakOptionDAO;
	}

	public LabelSortingOptionDAO getLabelSortingOptionDAO() {
		return labelSortingOptionDAO;
	}

	public void setLabelSortingOptionDAO(LabelSortingOptionDAO labelSortingOptionDAO) {
		this.labelSortingOptionDAO = labelSortingOptionDAO;
	}

	public FlightDepartureBoardViewDAO getFlightDepartureBoardViewDAO() {
		return flightDepartureBoardViewDAO;
	}

	public void setFlightDepartureBoardViewDAO(FlightDepartureBoardViewDAO flightDepartureBoardViewDAO) {
		this.flightDepartureBoardViewDAO = flightDepartureBoardViewDAO;
	}

	public FlightScheduleDailyProductDAO getFlightScheduleDailyProductDAO() {
		return flightScheduleDailyProductDAO;
	}

	public void setFlightScheduleDailyProductDAO(FlightScheduleDailyProductDAO flightScheduleDailyProductDAO) {
		this.flightScheduleDailyProductDAO = flightScheduleDailyProductDAO;
	}

	/**
	 * This API is used to assign product to flight through the caterer portal screen.
	 * 
	 * @param sessionContext
	 * @param fltDepartureBoardView
	 * @param userChoice
	 * @return
	 * @throws CatererPortalException
	 */
	public GenericResponse assignProductToFltSchedule(SessionContext sessionContext, FlightDepartureBoardView fltDepartureBoardView,String userChoice ) throws CatererPortalException
	{
		
		// A null view object is rejected before any lookup or write.
		if(fltDepartureBoardView == null)
		{
			throw new CatererPortalException("ASSIGN_PRODUCT_INVALID_OBJECT");
		}
		String succMsg=null;
		
		GenericResponse response = new GenericResponse();
		// The comparison is exact and case-sensitive. Only "Schedule" takes the schedule-level
		// path, and any other value takes the single daily product path.
		if(userChoice.equals("Schedule")){
			assignProductBySchedule(sessionContext,fltDepartureBoardView);
			succMsg = "EXCEPTION_CATERER_PORTAL_CHANGE_PRODUCT_TO_FLT_SUCCESSFUL";
		}
		else{
			FlightScheduleDailyProduct sfd = null;
			// The view's aircraft sub type id is used as the aircraft layout id.
			AircraftLayout al = getAircraftLayoutDAO().findById(fltDepartureBoardView.getAircraftSubTypeId(),
					false);
			
			// A daily product id of null or 0 means no row exists yet. For example, id 0 inserts a
			// new row with the assign message, while id 123 updates row 123 with the change
			// message.
			if (fltDepartureBoardView.getFltSchDailyProdId()!=null && !((fltDepartureBoardView.getFltSchDailyProdId().toString()).equals("0"))) {
				sfd = getFlightScheduleDailyProductDAO()
						.getById(fltDepartureBoardView.getFltSchDailyProdId());
				sfd.setAircraftLayout(al);
				sfd.setProductLibrary(getProductLibraryDAO().findById(fltDepartureBoardView.getProductLibraryId(),
						false));
				// The print status goes back to UNSCHEDULED whenever the product or layout is
				// changed here.
				sfd.setPrintStatus(UNSCHEDULED);
				getFlightScheduleDailyProductDAO().update(sessionContext, sfd);
				succMsg = "EXCEPTION_CATERER_PORTAL_CHANGE_PRODUCT_TO_FLT_SUCCESSFUL";
			}
			else {
				// A new row takes its flight schedule, product library, layout and all four dates
				// from the view object.
				sfd = new FlightScheduleDailyProduct();

				sfd.setFlightSchedule(getFlightScheduleDAO().findById(fltDepartureBoardView.getFlightScheduleId(),
						false));
				sfd.setProductLibrary(getProductLibraryDAO().findById(fltDepartureBoardView.getProductLibraryId(),
						false));
				sfd.setAircraftLayout(al);
				sfd.setEffDate(fltDepartureBoardView.getEffDate());
				sfd.setEndDate(fltDepartureBoardView.getEndDate());
				sfd.setPrintStatus(UNSCHEDULED);
				sfd.setArrDate(fltDepartureBoardView.getArrDate());
				sfd.setDepDate(fltDepartureBoardView.getDeptDate());
				getFlightScheduleDailyProductDAO().insert(sessionContext, sfd);
				succMsg = "EXCEPTION_CATERER_PORTAL_ASSIGN_PRODUCT_TO_FLT_SUCCESSFUL";
			}
			// The daily flight schedule's aircraft type is set to the type of the chosen layout,
			// on both the insert and the update path.
			getFlightScheduleDailyProductDAO().updateAircraftTypeFltSchdule(sessionContext,fltDepartureBoardView.getFlightScheduleDailyId(),al.getAircraftType().getId());
		}
		// The departure board is refreshed on both the schedule path and the daily path.
		getFlightScheduleDAO().refreshDepBoardMV(sessionContext);
		response.setDetailedMessage(I18NUtil.getDetailedMessage(succMsg,new Object[]{}));
		return response;
	}
	

	private void assignProductBySchedule(SessionContext sc,FlightDepartureBoardView fl) throws CatererPortalException {
		// A null or 0 daily product id is treated as "no existing row". The final argument is 1
		// when an existing id is passed and 0, together with 0L, otherwise.
		if(fl.getFltSchDailyProdId()!=null && !((fl.getFltSchDailyProdId().toString()).equals("0"))) {
			getFlightScheduleDailyProductDAO().assignProductBySchedule(sc, fl.getProductLibraryId(), fl.getAircraftSubTypeId(), fl.getFlightScheduleId(), fl.getFltSchDailyProdId(),fl.getFlightScheduleDailyId(),1);
			}
			else {
				getFlightScheduleDailyProductDAO().assignProductBySchedule(sc, fl.getProductLibraryId(), fl.getAircraftSubTypeId(), fl.getFlightScheduleId(), 0L, fl.getFlightScheduleDailyId(),0);
			}
	}
	
	public List<CatererProductStowageSummaryVO> getProductStowageSummay(SessionContext sc,Long productVrsn1,Long productVrsn2,Long productVrsn3,Long productVrsn4,Long productVrsn5) {
		// Up to five product version ids are passed to the DAO unchanged.
		return getCatererPortalDAO().getProductStowageSummay(sc,productVrsn1,productVrsn2,productVrsn3,productVrsn4,productVrsn5);
	}
	public List<SystemPreference> fetchCatererPortalPreferences(SessionContext sc) throws CatererPortalException {

		// The carrier's stored preferences are laid over the system defaults registered under the
		// module name "Caterer Portal".
		List<CarrierPreference> carrierPrefsList = getCarrierPreferenceDAO().findCarrierPreferences(sc);
		List<SystemPreference> systemPrefsList = getSystemPreferenceDAO().findPreferencesByModuleName(
				"Caterer Portal");

		// carrier values override the first system preference with the same key
		for (CarrierPreference carrierPreference : carrierPrefsList) {
			for (SystemPreference systemPreference : systemPrefsList) {
				if (systemPreference.getSystemPrefKey().equals(carrierPreference.getCarrierPrefKey())) {
					systemPreference.setSystemPrefValue(carrierPreference.getCarrierPrefValue());
					break;
				}
			}
		}
		return systemPrefsList;
	}
	public UpdateResponse updateCatererPortalPreferences(SessionContext sessionContext,
			List<SystemPreference> carrierPreferences) throws GenericBusinessException {

		UpdateResponse updateResponse = new UpdateResponse();
		CarrierPreference carrierPreference = null;
		// A null or empty input fails with INVALID_OBJECT, which is thrown as a
		// PreferenceException.
		if (carrierPreferences != null && carrierPreferences.size() != 0) {
			int i = 0;
			// The id array is sized to the input, but only updated keys fill a slot, in order. For
			// example, input [A, B, C] where the carrier has only A and C gives [idA, idC, null].
			Long[] updatedIds = new Long[carrierPreferences.size()];

			Map<String, String> prefMap = new HashMap<String, String>();
			Set<String> keySet;

			List<CarrierPreference> list = getCarrierPreferenceDAO().findCarrierPreferences(sessionContext);

			// get all the pref keys.
			for (CarrierPreference cp : list) {
				// The map is used only to test whether a key exists. The preference object itself
				// is fetched from the list below.
				prefMap.put(cp.getCarrierPrefKey(), cp.getCarrierPrefValue());
			}

			// get the available keys.
			keySet = prefMap.keySet();
			if (list != null && list.size() > 0) {
				for (SystemPreference systemPreference : carrierPreferences) {
					// Only keys the carrier already has are updated. An input key with no carrier
					// row is skipped, not inserted.
					if (keySet.contains(systemPreference.getSystemPrefKey())) {
						carrierPreference = getCarrierPreferenceByKey(systemPreference.getSystemPrefKey(), list);
						carrierPreference.setCarrierPrefValue(systemPreference.getSystemPrefValue());
						carrierPreference = getCarrierPreferenceDAO().update(sessionContext,
								carrierPreference);
						updatedIds[i++] = carrierPreference.getId();
					}
				}
			}
			updateResponse.setUpdatedIds(updatedIds);
			// The domain objects in the response are the input list, not the saved carrier
			// preferences.
			updateResponse.setDomainObjects(carrierPreferences);
			updateResponse.setDetailedMessage(I18NUtil.getDetailedMessage(
					"EXCEPTION_PREFERENCE_UPDATE_SUCCESS_MESSAGE", new Object[] {}));
		} else {
			throw new PreferenceException("INVALID_OBJECT");
		}
		return updateResponse;
	}
	
	public List<LabelField> getAllLabelsByLabelGroup(SessionContext sessionContext,String labelGroup){
		// Label fields filtered by the given label group.
		return getLabelFieldDAO().getLabelFieldByLabelGroup(sessionContext,labelGroup);
	}

	private CarrierPreference getCarrierPreferenceByKey(String key, List<CarrierPreference> list) {
		CarrierPreference preference = null;
		// The loop does not stop at the first match, so if keys repeat, the last matching
		// preference is returned. It returns null when no key matches.
		for (CarrierPreference cp : list) {
			if (cp.getCarrierPrefKey().equals(key)) {
				preference = cp;
			}
		}
		return preference;
	}

	public CarrierPreferenceDAO getCarrierPreferenceDAO() {
		return carrierPreferenceDAO;
	}

	public void setCarrierPreferenceDAO(CarrierPreferenceDAO carrierPreferenceDAO) {
		this.carrierPreferenceDAO = carrierPreferenceDAO;
	}

	public SystemPreferenceDAO getSystemPreferenceDAO() {
		return systemPreferenceDAO;
	}

	public void setSystemPreferenceDAO(SystemPreferenceDAO systemPreferenceDAO) {
		this.systemPreferenceDAO = systemPreferenceDAO;
	}
	
	public List<CatererPortalStationVO> getStationsForCaterer(SessionContext sc){
		// Stations available to the caterer, as returned by the DAO.
		return getCatererPortalDAO().getStationsForCaterer(sc);
	}
	
	public void findAllDownloadableLabels(SessionContext sc, Long flightDepBoardViewId,Map<String, byte[]> filesMap) {
		DateFormat df = new SimpleDateFormat("MMddyyyy");
		FlightDepartureBoardView departureBoardView = getFlightDepartureBoardViewDAO().getFlightScheduleByViewId(sc, flightDepBoardViewId);
		// Labels are gathered only when the board row's print status is PRINTED. Otherwise the
		// caller's map is left unchanged.
		if(departureBoardView.getPrintStatus().equals("PRINTED")){
			List<ViewLabelVO> labelVOList = getFlightScheduleDailyProductDAO().getLabels(sc, new Long[]{departureBoardView.getFltSchDailyProdId()});
			for(ViewLabelVO viewLabelVO:labelVOList){
				List<LabelData> labelFiles = getFlightScheduleDailyProductDAO().getLabelFiles(sc, new Long[]{viewLabelVO.getId()});
				for(LabelData labelData:labelFiles){
					// Each key has the form airline code plus flight number, an underscore,
					// departure port, an underscore, the date in MMddyyyy, an underscore, the
					// scheduled time, then a slash and the label file name, for example
					// XX100_ABC_<MMddyyyy>_0930/label1.pdf. A repeated key overwrites the earlier
					// file.
					filesMap.put(departureBoardView.getAirlineCode()+viewLabelVO.getFlightNo()+"_"+departureBoardView.getDepPort()+"_"+df.format(viewLabelVO.getDepDate())+"_"+departureBoardView.getStdDeptTime()+"/"+viewLabelVO.getLabelFileName(), labelData.getLabelFileData());
				}
			}
		}
	}

	public FlightDepartureBoardView findFlightDepartureBoardViewById(SessionContext sessionContext, Long id) {
		// Loads one departure board row by its view id.
		return getFlightDepartureBoardViewDAO().getFlightScheduleByViewId(sessionContext, id);
	}

	
	public void printLabels(SessionContext sc,Long fltDepSchDlyProdId) throws Exception{
		// A JDBC connection is taken from JNDI for each call and passed to PrintLabelUtil. The
		// finally block closes it even when printing throws.
		Connection con = ConnectionCreator.getJDBCJNDIConnection();
		try {
			PrintLabelUtil printLabelUtil = new PrintLabelUtil(con);
			printLabelUtil.printLabels(sc, fltDepSchDlyProdId);
		} finally {
			con.close();
		}
	}

	public List<AircraftLayout> findAircraftLayoutsByProductId(SessionContext sc, Long productLibId) throws GenericBusinessException {
		// Layouts are taken from the product-to-layout link rows in DAO order. Duplicates are not
		// removed.
		List<AlProduct> list = getAlProductDAO().findAircraftLayoutsByPrductId(sc, productLibId);
		List<AircraftLayout> alList = new ArrayList<AircraftLayout>();
		for (AlProduct alProduct : list) {
			alList.add(alProduct.getAircraftLayout());
		}
		return alList;
	}
	
	public List<AircraftLayout> findAircraftLayoutByProductId(SessionContext sessionContext , Long flightScheduleId , Long productLibraryId, Date depDate) throws GenericBusinessException {
		
		// Layouts for a flight schedule, product library and departure date, as returned by the
		// DAO.
		return getAlProductDAO().findAircraftLayoutByProductId(sessionContext,flightScheduleId , productLibraryId,depDate);
	}
	
	public List<ProductLibrary> findProductLibraryByProductId(SessionContext sessionContext,Long flightScheduleId ,Long productLibraryId, Date  depDate) throws GenericBusinessException {
		
		// Product libraries for a flight schedule and departure date, as returned by the DAO.
		return getAlProductDAO().findProductLibraryByProductId(sessionContext,flightScheduleId , productLibraryId,depDate);
	}
	
	public List<AircraftLayout> findAircraftLayoutByAT(SessionContext sessionContext,Long aircraftTypeId, Date depDate) throws GenericBusinessException {
		
		// Layouts for an aircraft type on a departure date.
		return getAlProductDAO().findAircraftLayoutByAT(sessionContext, aircraftTypeId, depDate);
	}
	
	public List<ProductLibrary> findProductLibraryByAL(SessionContext sessionContext,Long aircraftLayoutId, Date depDate) throws GenericBusinessException {
		
		// Product libraries for an aircraft layout on a departure date.
		return getAlProductDAO().findProductLibraryByAL(sessionContext,aircraftLayoutId , depDate);
	}
	
	
	public List<ProdSummaryCatererVO> getProductStowageSummaryforCaterer(SessionContext sc, Long productVrsn1,
			Long productVrsn2, Long productVrsn3, Long productVrsn4, Long productVrsn5, int count, Boolean isDiffOnly) {

		 List<ProdSummaryCatererVO> returningList= new ArrayList<ProdSummaryCatererVO>();
		 
		 // The empty list created above is replaced by the DAO result, which is returned as is.
		 // The count and the difference-only flag are passed through.
		 returningList = getCatererPortalDAO().getProductStowageSummaryforCaterer(sc, productVrsn1, productVrsn2, productVrsn3, productVrsn4, productVrsn5, count, isDiffOnly);
		 
		return returningList;
	}

	/**
	 * This method is used for pulling in service codes for Flight Legs
	 */
	public List<FlightServiceCodes> getFlightServiceCodes(SessionContext sc, String flightNo, Date depDate,
			String depStation, String arrStation, String depTime, String arrTime, Long flightLegId) {
		
		// Every leg identifier is passed to the DAO unchanged. Matching is done there.
		return getCatererPortalDAO().getFlightServiceCodes(sc, flightNo, depDate, depStation, arrStation, depTime, arrTime, flightLegId);
		
	}
	
	/**
	 * This method is used for pulling in the Part details, spec details for Flight Legs
	 */
	public List<ServiceCodeDetails> getServiceCodeDetails(SessionContext sc, String serviceCode, Date flightDate,
			Long partVrsnId) {
		
		// Looks up service code details for a flight date and a part version, all through the DAO.
		return getCatererPortalDAO().getServiceCodeDetails(sc, serviceCode, flightDate, partVrsnId);
		
	}

	/**
	 * This method is used for pulling in components for specs 
	 */
	public List<SpecComponent> getSpecComponents(SessionContext sc, Long partVrsnId) {
		
		// Components for one part version, as returned by the DAO.
		return getCatererPortalDAO().getSpecComponents(sc, partVrsnId);
	}
	
	public List<SpecImage> getSpecImages(SessionContext sc, Long partId){
		
		// Spec images are keyed by part id, not by part version id as with the components.
		return getCatererPortalDAO().getSpecImages(sc, partId);
	}
	
	public AircraftLayoutDAO getAircraftLayoutDAO() {
		return aircraftLayoutDAO;
	}

	public void setAircraftLayoutDAO(AircraftLayoutDAO aircraftLayoutDAO) {
		this.aircraftLayoutDAO = aircraftLayoutDAO;
	}

	public ProductLibraryDAO getProductLibraryDAO() {
		return productLibraryDAO;
	}

	public void setProductLibraryDAO(ProductLibraryDAO productLibraryDAO) {
		this.productLibraryDAO = productLibraryDAO;
	}
	public FlightScheduleDAO getFlightScheduleDAO() {
		return flightScheduleDAO;
	}

	public void setFlightScheduleDAO(FlightScheduleDAO flightScheduleDAO) {
		this.flightScheduleDAO = flightScheduleDAO;
	}

	public AircraftTypeDAO getAircraftTypeDAO() {
		return aircraftTypeDAO;
	}

	public void setAircraftTypeDAO(AircraftTypeDAO aircraftTypeDAO) {
		this.aircraftTypeDAO = aircraftTypeDAO;
	}

	public JdbcTemplate getJdbcTemplate() {
		return jdbcTemplate;
	}

	public void setJdbcTemplate(JdbcTemplate jdbcTemplate) {
		this.jdbcTemplate = jdbcTemplate;
	}

	public AlProductDAO getAlProductDAO() {
		return alProductDAO;
	}

	public void setAlProductDAO(AlProductDAO alProductDAO) {
		this.alProductDAO = alProductDAO;
	}
	public ProductVrsnDAO getProductVrsnDAO() {
		return productVrsnDAO;
	}

	public void setProductVrsnDAO(ProductVrsnDAO productVrsnDAO) {
		this.productVrsnDAO = productVrsnDAO;
	}
}
