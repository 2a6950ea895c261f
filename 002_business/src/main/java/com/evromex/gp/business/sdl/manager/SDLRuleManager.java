package com.evromex.gp.business.sdl.manager;

import com.evromex.gp.business.containercatalog.dao.ContainerDAO;
import com.evromex.gp.business.designer.dao.GalleyDAO;
import com.evromex.gp.business.designer.dao.StowageBayDAO;
import com.evromex.gp.business.loader.dao.ModuleContentDAO;
import com.evromex.gp.business.loader.dao.ModuleDAO;
import com.evromex.gp.business.loader.dao.ModuleStowageDAO;
import com.evromex.gp.business.loader.dao.ProductVrsnDAO;
import com.evromex.gp.business.loader.exception.LoaderException;
import com.evromex.gp.business.loader.manager.ModuleStowageManager;
import com.evromex.gp.business.partscatalogue.dao.PartDao;
import com.evromex.gp.business.partscatalogue.dao.PartVrsnDao;
import com.evromex.gp.business.sdl.dao.ManageRuleDAO;
import com.evromex.gp.business.sdl.exception.SDLException;
import com.evromex.gp.core.DeleteResponse;
import com.evromex.gp.core.InsertResponse;
import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.UpdateResponse;
import com.evromex.gp.core.exception.GenericBusinessException;
import com.evromex.gp.core.i18n.I18NUtil;
import com.evromex.gp.core.manager.AbstractManager;
import com.evromex.gp.domain.ContainerContents;
import com.evromex.gp.domain.ContainerVrsn;
import com.evromex.gp.domain.GPPart;
import com.evromex.gp.domain.Galley;
import com.evromex.gp.domain.GenericDomainObject;
import com.evromex.gp.domain.Module;
import com.evromex.gp.domain.ModuleContents;
import com.evromex.gp.domain.ModuleStowage;
import com.evromex.gp.domain.PartVrsn;
import com.evromex.gp.domain.ProductVrsn;
import com.evromex.gp.domain.SDLInRule;
import com.evromex.gp.domain.SDLNotInRule;
import com.evromex.gp.domain.SDLNote;
import com.evromex.gp.domain.SDLOP;
import com.evromex.gp.domain.SDLRule;
import com.evromex.gp.domain.StowageBay;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

import org.apache.log4j.Logger;
import org.hibernate.ObjectNotFoundException;
import org.hibernate.exception.ConstraintViolationException;

/**
 * This manages SDL rules for a module at container level (batch operations) and stowage bay level
 * (single rule). Writes refuse a module locked by another user and flag the module's product
 * versions as changed (isChanged = 1).
 */
public class SDLRuleManager extends AbstractManager {
	private ManageRuleDAO manageRuleDAO;
	private ModuleStowageManager moduleStowageManager;
	private ContainerDAO containerDAO;
	private ModuleDAO moduleDAO;
	private ModuleStowageDAO moduleStowageDAO;
	private ModuleContentDAO moduleContentDAO;
	private GalleyDAO galleyDAO;
	private StowageBayDAO stowageBayDAO;
	private PartDao partDao;
	private ProductVrsnDAO productVrsnDAO;
	private PartVrsnDao partVrsnDao;
	
	Logger logger = Logger.getLogger(SDLRuleManager.class);

	/**
	 * This method insert a set of new container level rules into a corresponding
	 * module (insertRule)
	 *
	 * @param sessionContext
	 *            Holds the session information
	 *
	 * @param sdlRule
	 *            the objects which are going to be stored in the Database
	 *
	 * @return InsertResponse This object holds the unique row
	 *         identifier (primary key) of the last row created in the
	 *         database for the new container level rules, and a message
	 *         listing the containers whose rules failed
	 *
	 * @throws SDLException
	 */
	public InsertResponse insertRule(SessionContext sessionContext, List<SDLRule> sdlRule) 
	throws SDLException
	{			
		Boolean moduleFlag = true;
		
		if (sdlRule!=null && sdlRule.size()>0)
		{
			for(SDLRule rule : sdlRule)
			{
				// Only the first rule in the list is checked for a module lock. A lock held by the
				// current user, compared case-insensitively, does not block.
				if (moduleFlag){
					// Check module locked state
					moduleFlag = false;
					if (rule.getModule()!=null){
						Module modulelckd 			= getModuleDAO().findByModuleId(rule.getModule().getId());
						if (modulelckd!=null && modulelckd.getIsLocked() == 1 && !modulelckd.getUpdatedByUserName().equalsIgnoreCase(sessionContext.getUserName())) {
							throw new SDLException("MODULE_LOCKED", new Object[] {modulelckd.getUpdatedByUserName()}, new Exception());
						}
					}
				}
			}
		}
		
		Long sdlRuleId = null;
		Boolean productFlag = true;
		
		InsertResponse insertResponse 				= new InsertResponse();
		ArrayList<String> failedIds = new ArrayList<String>();
		ArrayList<Long> insertedIds = new ArrayList<Long>();
		Long maxSequence = null;
		
		if(sdlRule!=null&&sdlRule.size()>0)
		{
			SDLRule newRule = null;
			
			try
			{
				for(SDLRule rule : sdlRule)
				{
					try
					{
						newRule = rule;
						
						if(rule.getSdlOP()!=null)
						{
							// The operation is resolved by its code into the stored
							// container-level operation, replacing the caller's object. This
							// insert passes the code untrimmed, while insertContainerLevelRule
							// trims it.
							rule.setSdlOP(getManageRuleDAO().findContainerLevelOperation(sessionContext, rule.getSdlOP().getSdlOpCode()));
						}
						
						if(rule.getModule()!=null)
						{
							// The sequence is queried again for each rule and set to the module's
							// container-level maximum plus 10. For example, a maximum of 30 gives
							// 40. What later rules get depends on what the DAO returns after the
							// earlier inserts in this loop.
							maxSequence = findContainerLevelMaxSequence(sessionContext, rule.getModule().getId());
							rule.setLoadingRuleSeq((maxSequence+10));
						}
						
						// Parts are reloaded by id, so only the id of the passed part is used.
						if(rule.getGpPart()!=null)
							rule.setGpPart(getPartDao().getById(rule.getGpPart().getId()));
						
						if(rule.getSubGpPart()!=null)
							rule.setSubGpPart(getPartDao().getById(rule.getSubGpPart().getId()));
						
						// Each child entry is pointed at its parent rule before insert.
						if(rule.getSdlInRuleSet()!=null&&rule.getSdlInRuleSet().size()>0)
						{
							Set<SDLInRule>sdlInRuleSet = rule.getSdlInRuleSet();
							for(SDLInRule sdlInRuleSetTemp : sdlInRuleSet)
								sdlInRuleSetTemp.setSdlRule(rule);
						}
						
						if(rule.getSdlNotInRuleSet()!=null&&rule.getSdlNotInRuleSet().size()>0)
						{
							Set<SDLNotInRule>sdlNotInRuleSet = rule.getSdlNotInRuleSet();
							for(SDLNotInRule sdlNotInRuleSetTemp : sdlNotInRuleSet)
								sdlNotInRuleSetTemp.setSdlRule(rule);
						}
						
						if(rule.getSdlNoteSet()!=null&&rule.getSdlNoteSet().size()>0)
						{
							Set<SDLNote>sdlNoteSet = rule.getSdlNoteSet();
							for(SDLNote sdlNoteSetTemp : sdlNoteSet)
								sdlNoteSetTemp.setSdlRule(rule);
						}
	
						sdlRuleId = getManageRuleDAO().insert(sessionContext, rule);
						
						// insertedIds counts only rules that have a part. The success message at
						// line 206 therefore needs every rule to carry a part and to insert
						// without a recorded failure.
						if (newRule.getGpPart()!=null)
							insertedIds.add(newRule.getGpPart().getId());
						if(rule.getModule() != null ) {
							// Product versions of the module are flagged as changed once per call,
							// using the first rule that has a module. Later rules are assumed to
							// share that module.
							if(productFlag) { // after the first rule is inserted, mark the module's product versions as changed
								List<ProductVrsn> productVrsnList = getProductVrsnDAO().findProductVrsnsByModule(sessionContext,rule.getModule().getId());
	 						    	if(productVrsnList != null && productVrsnList.size() > 0) {
	 						    		for(ProductVrsn productVrsn:productVrsnList) {
	 						    			productVrsn.setIsChanged(1L);
	 						    			getProductVrsnDAO().update(productVrsn);
	 						    		}
	 						    	}
								productFlag = false; // don't do it again, doesn't matter how many new rules for the module
							}
						}
					}
					catch(ConstraintViolationException exception)
					{
						if(newRule.getSubGpPart()!=null)
							failedIds.add(newRule.getSubGpPart().getGpPartNo());
					}
					catch(ObjectNotFoundException se)
					{
						if(newRule.getSubGpPart()!=null)
							failedIds.add(newRule.getSubGpPart().getGpPartNo());
					}
					catch(Exception e)
					{
						if(newRule.getSubGpPart()!=null)
							failedIds.add(newRule.getSubGpPart().getGpPartNo());
					}
				}
			}
			catch(Exception e)
			{
				throw new SDLException("CONTAINER_LEVEL_RULE_INSERT_FAILED");
			}
			
			// For example, with 3 rules of which one fails with sub part "A", the partial message
			// is built with "A". Only failures that have a sub part appear in the list.
			if (sdlRule.size()==insertedIds.size()){
				insertResponse.setDetailedMessage(I18NUtil.getDetailedMessage("EXCEPTION_SDL_CONTAINER_LEVEL_RULE_INSERT_SUCCESSFUL"));
			}else{
				String containerCode = containerLevelCode(failedIds);
				insertResponse.setDetailedMessage(I18NUtil.getDetailedMessage("EXCEPTION_SDL_CONTAINER_LEVEL_RULE_INSERT_PARTIAL", new Object[] {containerCode}));
			}

			// Only the id returned by the last successful insert is reported. If the last rule
			// fails, the id of an earlier rule remains.
			insertResponse.setObjectIds(new Long[] { sdlRuleId });
			insertResponse.setDomainObject(newRule);
		}
		else
		{
			insertResponse.setDetailedMessage(I18NUtil.getDetailedMessage("EXCEPTION_SDL_CONTAINER_LEVEL_RULE_INSERT_SUCCESSFUL"));
		}
		
		return insertResponse;
	}
/**
 * This method will create a comma separated container lables for the uplodated SDL rules
 * failed for container.
 *
 * @param code
 * @return
 */
	private String containerLevelCode(ArrayList<String> code)
	{
		int count = 0;
		if(code!= null)
			count = code.size();
		
		StringBuffer keyColumnValues = new StringBuffer();
        for (int i=0; i<count; i++ ) 
        {
            keyColumnValues.append(code.get(i));
            if (i<count-1) 
            {
                keyColumnValues.append(",");
            }
        }
        return keyColumnValues.toString();
	}
	
	/**
	 * This method insert a set of new container level rules into a corresponding
	 * module
	 *
	 * @param sessionContext
	 *            Holds the session information
	 *
	 * @param sdlRule
	 *            the objects which are going to be stored in the Database
	 *
	 * @return InsertResponse This object holds the unique row
	 *         identifier (primary key) of the last row created in the
	 *         database for the new container level rules.
	 *
	 * @throws SDLException
	 */
	public InsertResponse insertContainerLevelRule(SessionContext sessionContext, List<SDLRule> sdlRule) 
	throws SDLException
	{			
		Boolean moduleFlag = true;
		
		if (sdlRule!=null && sdlRule.size()>0)
		{
			for(SDLRule rule : sdlRule)
			{
				if (moduleFlag){
					// Check module locked state
					moduleFlag = false;
					if (rule.getModule()!=null){
						Module modulelckd 			= getModuleDAO().findByModuleId(rule.getModule().getId());
						if (modulelckd!=null && modulelckd.getIsLocked() == 1 && !modulelckd.getUpdatedByUserName().equalsIgnoreCase(sessionContext.getUserName())) {
							throw new SDLException("MODULE_LOCKED", new Object[] {modulelckd.getUpdatedByUserName()}, new Exception());
						}
					}
				}
			}
		}
		
		Long sdlRuleId = null;
		Long maxSequence = null;
		Boolean productFlag = true;
		
		InsertResponse insertResponse 				= new InsertResponse();
		
		if(sdlRule!=null&&sdlRule.size()>0)
		{
			SDLRule newRule = null;
			
			try
			{
				for(SDLRule rule : sdlRule)
				{
					newRule = rule;
					
					// findDuplicateSequence from database based on input Modulue ID and Sequence value
					findDuplicateSequence(sessionContext, rule);
					
					if(rule.getSdlOP()!=null)
					{
						rule.setSdlOP(getManageRuleDAO().findContainerLevelOperation(sessionContext, rule.getSdlOP().getSdlOpCode().trim()));
					}
					if(rule.getGpPart()!=null)
						rule.setGpPart(getPartDao().getById(rule.getGpPart().getId()));
					
					if(rule.getSubGpPart()!=null)
						rule.setSubGpPart(getPartDao().getById(rule.getSubGpPart().getId()));
					
					if(rule.getSdlInRuleSet()!=null&&rule.getSdlInRuleSet().size()>0)
					{
						Set<SDLInRule>sdlInRuleSet = rule.getSdlInRuleSet();
						for(SDLInRule sdlInRuleSetTemp : sdlInRuleSet)
							sdlInRuleSetTemp.setSdlRule(rule);
					}
					
					if(rule.getSdlNotInRuleSet()!=null&&rule.getSdlNotInRuleSet().size()>0)
					{
						Set<SDLNotInRule>sdlNotInRuleSet = rule.getSdlNotInRuleSet();
						for(SDLNotInRule sdlNotInRuleSetTemp : sdlNotInRuleSet)
							sdlNotInRuleSetTemp.setSdlRule(rule);
					}
					
					if(rule.getSdlNoteSet()!=null&&rule.getSdlNoteSet().size()>0)
					{
						Set<SDLNote>sdlNoteSet = rule.getSdlNoteSet();
						for(SDLNote sdlNoteSetTemp : sdlNoteSet)
							sdlNoteSetTemp.setSdlRule(rule);
					}

					sdlRuleId = getManageRuleDAO().insert(sessionContext, rule);
					if(rule.getModule() != null ) {
						if(productFlag) { // after the first rule is inserted, mark the module's product versions as changed
							List<ProductVrsn> productVrsnList = getProductVrsnDAO().findProductVrsnsByModule(sessionContext,rule.getModule().getId());
							if(productVrsnList != null && productVrsnList.size() > 0) {
								for(ProductVrsn productVrsn:productVrsnList) {
									productVrsn.setIsChanged(1L);
									getProductVrsnDAO().update(productVrsn);
								}
							}
							productFlag = false; // don't do it again, doesn't matter how many new rules for the module
						}
					}

				}
			}
			catch (ConstraintViolationException exception)
			{
				if(newRule.getSubGpPart()!=null)
					throw new SDLException("CONTAINER_LEVEL_RULE_ALREADY_EXISTS",  new Object[] { newRule.getSubGpPart().getGpPartNo() }, exception);
				else
					if(newRule.getGpPart()!=null)
						throw new SDLException("CONTAINER_LEVEL_RULE_ALREADY_EXISTS",  new Object[] { newRule.getGpPart().getGpPartNo() }, exception);
					else
						throw new SDLException("CONTAINER_LEVEL_RULE_INSERT_FAILED");
			}
			catch (SDLException se)
			{
				throw new SDLException("CONTAINER_RULE_SEQUENCE_ALREADY_EXISTS",  new Object[] { newRule.getLoadingRuleSeq() }, se);
			}
			catch(Exception e) {
				throw new SDLException("CONTAINER_LEVEL_RULE_INSERT_FAILED");
			}
			insertResponse.setObjectIds(new Long[] { sdlRuleId });
			insertResponse.setDomainObject(newRule);
			insertResponse.setDetailedMessage(I18NUtil.getDetailedMessage("EXCEPTION_SDL_CONTAINER_LEVEL_RULE_INSERT_SUCCESSFUL"));
		}
		else
		{
			throw new SDLException("CONTAINER_LEVEL_RULE_INVALID_OBJECT");
		}
		return insertResponse;
	}

	
	/**
	 * A duplicate sequence number is disallowed for a given Module ID
	 * @param sessioncontext
	 * @param sdlrule
	 * @throws SDLException
	 */
	private void findDuplicateSequence(SessionContext sessioncontext,
			SDLRule sdlrule) throws SDLException {
		if(sdlrule != null) {
			if(sdlrule.getModule() != null) {
				// The rule's own id, its module id and its sequence are all passed. Any row
				// returned counts as a clash.
				List<SDLRule> sdlRuleList = getManageRuleDAO().findDuplicateSequence(sessioncontext,sdlrule.getId(),sdlrule.getModule().getId(),sdlrule.getLoadingRuleSeq());
				if(sdlRuleList.size() > 0) {
					throw new SDLException("CONTAINER_RULE_SEQUENCE_ALREADY_EXISTS");
				}
			}
		}
	}

	/**
	 * This method will delete the container level rules.
	 *
	 * @param sessionContext
	 * @param sdlRuleIds
	 * @return
	 * @throws GenericBusinessException
	 */
	public DeleteResponse deleteSDLConatinerLevelRule (SessionContext sessionContext, Long[] sdlRuleIds)
		    throws GenericBusinessException 
    {
	// sdlRuleIds must be non-null and non-empty, because the first id is read before the check at
	// line 418. The lock check uses that first rule's module only.
	SDLRule sdlrRule = getSDLRule(sessionContext, sdlRuleIds[0]);
	
	// Check module locked state
	if (sdlrRule!=null && sdlrRule.getModule()!=null){
		Module modulelckd 			= getModuleDAO().findByModuleId(sdlrRule.getModule().getId());
		if (modulelckd!=null && modulelckd.getIsLocked() == 1 && !modulelckd.getUpdatedByUserName().equalsIgnoreCase(sessionContext.getUserName())) {
			throw new SDLException("MODULE_LOCKED", new Object[] {modulelckd.getUpdatedByUserName()}, new Exception());
		}
	}
	
	if(sdlRuleIds != null && sdlRuleIds.length > 0)
	{
		// Product versions are flagged for every id's module before the delete runs. They stay
		// flagged even if the delete later fails.
		for(Long sdlRuleId: sdlRuleIds)
		{
		   sdlrRule = getSDLRule(sessionContext, sdlRuleId);
		   // if we can find the module, then mark the product vrsn
		   if(sdlrRule != null && sdlrRule.getModule() != null) {
			    List<ProductVrsn> productVrsnList = getProductVrsnDAO().findProductVrsnsByModule(sessionContext,sdlrRule.getModule().getId());
			    if(productVrsnList != null && productVrsnList.size() > 0) {
			    	for(ProductVrsn productVrsn:productVrsnList) {
			    		productVrsn.setIsChanged(1L);
			    		getProductVrsnDAO().update(productVrsn);
			    	}
			    }
		   }
		}
	}

		String[] exceptionCodes = new String[] {
		"CONTAINER_LEVEL_RULE_INVALID_OBJECT", "CONTAINER_RULE_DELETE_FAILED",
			"EXCEPTION_SDL_CONTAINER_RULE_DELETE_SUCCESSFUL",
			"EXCEPTION_SDL_CONTAINER_RULE_DELETE_PARTIAL" };

		// The four codes are passed in this fixed order: invalid object, failure, full success,
		// partial success.
		return delete(sessionContext, sdlRuleIds, manageRuleDAO,
			exceptionCodes, SDLException.class, true);
    }
	
	/**
	 * This method inserts a new stowage bay level rule into a corresponding
	 * module
	 * 
	 * @param sessionContext
	 *            Holds the session information
	 *
	 * @param sdlRule
	 *            the object which is going to be stored in the Database
	 *
	 * @return InsertResponse This object holds the unique row
	 *         identifier (primary keys) of the row created in the
	 *         database for the new stowage level rule.. 
	 *
	 * @throws SDLException
	 */
	public InsertResponse insertSDLStowageBayRule(SessionContext sessionContext, SDLRule sdlRule)
			throws SDLException 
	{
		// Check module locked state
		Module modulelckd 			= getModuleDAO().findByModuleId(sdlRule.getModule().getId());
		// sdlRule and its module must be non-null and the module must exist. They are dereferenced
		// here, before the null check at line 473.
		if (modulelckd.getIsLocked() == 1 && !modulelckd.getUpdatedByUserName().equalsIgnoreCase(sessionContext.getUserName())) {
			throw new SDLException("MODULE_LOCKED", new Object[] {modulelckd.getUpdatedByUserName()}, new Exception());
		}
		
		InsertResponse insertResponse =new InsertResponse();
		
		Long sdlRuleId = null;
		if(sdlRule!=null)
		{
			if(sdlRule.getGpPart()!=null)
				sdlRule.setGpPart(getPartDao().findGPPartByIdWithType(sessionContext, sdlRule.getGpPart().getId()));
			
			sdlRule.setCreatedByUserName(sessionContext.getUserName());
			sdlRule.setUpdatedByUserName(sessionContext.getUserName());
			sdlRule.setCarrierId(sessionContext.getCarrierId());
			
			Set<SDLInRule> sdlInRuleSet = sdlRule.getSdlInRuleSet();
			Set<SDLNotInRule> sdlNotInRuleSet = sdlRule.getSdlNotInRuleSet();
			Set<SDLNote> sdlNoteSet = sdlRule.getSdlNoteSet();
			
			// The in-rule, not-in-rule and note sets must be non-null; they are iterated without a
			// check.
			for(SDLInRule sdlInRuleSetTemp : sdlInRuleSet)
				sdlInRuleSetTemp.setSdlRule(sdlRule);
			
			for(SDLNotInRule sdlNotInRuleSetTemp : sdlNotInRuleSet)
				sdlNotInRuleSetTemp.setSdlRule(sdlRule);
			
			for(SDLNote sdlNoteSetTemp : sdlNoteSet)
				sdlNoteSetTemp.setSdlRule(sdlRule);
			
			// A positive sequence returned for this module and sequence number means the slot is
			// taken, and the insert is refused before anything is written.
			Long existingSequence = getManageRuleDAO().findSequence(sessionContext, sdlRule.getModule().getId(), sdlRule.getLoadingRuleSeq());
			
			if(existingSequence != null && existingSequence > 0)
				throw new SDLException("STOWAGE_RULE_SEQUENCE_ALREADY_EXISTS",  new Object[] { existingSequence }, new Exception());
			
			try
			{
				sdlRuleId = getManageRuleDAO().insert(sessionContext, sdlRule);
				// The bay's stowage description is rebuilt only when the rule names a bay with a
				// positive id.
				if(sdlRule != null && sdlRule.getStowageBay() != null && sdlRule.getStowageBay().getId() > 0) {
					  updateModuleStowageDesc(sessionContext,  sdlRule.getModule().getId(), sdlRule.getStowageBay().getId(), null);
				}
				
				List<ProductVrsn> productVrsnList = getProductVrsnDAO().findProductVrsnsByModule(sessionContext,sdlRule.getModule().getId());
				for(ProductVrsn productVrsn:productVrsnList) {
					productVrsn.setIsChanged(1L);
					getProductVrsnDAO().update(productVrsn);
				}
			}
			catch (ConstraintViolationException exception)
			{
				throw new SDLException("STOWAGE_RULE_ALREADY_EXISTS",  new Object[] { }, exception);
			}
			catch(Exception e)
			{
				throw new SDLException("STOWAGE_RULE_INSERT_FAILED");
			}
			
			insertResponse.setObjectIds(new Long[] { sdlRuleId });
			insertResponse.setDomainObject(sdlRule);
			insertResponse.setDetailedMessage(I18NUtil.getDetailedMessage("EXCEPTION_SDL_STOWAGE_RULE_INSERT_SUCCESSFUL"));
		}
		else
		{
			throw new SDLException("STOWAGE_RULE_INVALID_OBJECT");
		}
		
		return insertResponse;
	}
	
	/**
	 * This method update a existing one stowage bay level rule into a corresponding
	 * (updateSDLStowageBayRule)
	 * 
	 * @param sessionContext
	 *            Holds the session information
	 *
	 * @param sdlRule
	 *            the object which is going to be stored in the Database
	 *
	 * @return UpdateResponse This object holds the unique row
	 *         identifier (primary keys) of the existing stowage level rule being updated.. 
	 *
	 * @throws SDLException
	 */
	public UpdateResponse updateSDLStowageBayRule(SessionContext sessionContext, SDLRule sdlRule)
			throws SDLException 
	{
		// Check module locked state
		Module modulelckd 			= getModuleDAO().findByModuleId(sdlRule.getModule().getId());
		if (modulelckd.getIsLocked() == 1 && !modulelckd.getUpdatedByUserName().equalsIgnoreCase(sessionContext.getUserName())) {
			throw new SDLException("MODULE_LOCKED", new Object[] {modulelckd.getUpdatedByUserName()}, new Exception());
		}
		
		UpdateResponse updateResponse =new UpdateResponse();
		SDLRule existingSDLRule = null;
		
		if(sdlRule!=null)
		{
            try
            {
                existingSDLRule = findSDLRule(sessionContext, sdlRule.getId());
                // Sequence uniqueness is checked only when the sequence actually changes, so
                // keeping the same number never clashes with the rule itself.
                if(existingSDLRule != null && !(sdlRule.getLoadingRuleSeq().equals(existingSDLRule.getLoadingRuleSeq())))
    			{
            		Long existingSequence = getManageRuleDAO().findSequence(sessionContext, sdlRule.getModule().getId(), sdlRule.getLoadingRuleSeq());
            		if(existingSequence > 0)
            			throw new SDLException("STOWAGE_RULE_SEQUENCE_ALREADY_EXISTS",  new Object[] { existingSequence }, new Exception());
                }
            }
            catch(ObjectNotFoundException onf)
            {	
                throw new SDLException("STOWAGE_RULE_DOES_NOT_EXIST", new Object[] {sdlRule.getId()}, new Exception());
            }
			
			existingSDLRule.setSdlOP(sdlRule.getSdlOP());
			existingSDLRule.setModule(sdlRule.getModule());
			existingSDLRule.setGalley(sdlRule.getGalley());
			existingSDLRule.setStowageBay(sdlRule.getStowageBay());
			existingSDLRule.setCondClassOfSVC(sdlRule.getCondClassOfSVC());
			existingSDLRule.setCondServiceQty(sdlRule.getCondServiceQty());
			if(sdlRule.getGpPart()!=null)
				existingSDLRule.setGpPart(getPartDao().findGPPartByIdWithType(sessionContext, sdlRule.getGpPart().getId()));
			
			existingSDLRule.setGpPartQty(sdlRule.getGpPartQty());
			existingSDLRule.setStowageBay(sdlRule.getStowageBay());
			existingSDLRule.setLoadingRuleSeq(sdlRule.getLoadingRuleSeq());
			existingSDLRule.setSdlLevelNo(sdlRule.getSdlLevelNo());
			existingSDLRule.setCarrierId(sessionContext.getCarrierId());
			
			Set<SDLInRule> sdlInRuleSet = sdlRule.getSdlInRuleSet();
			Set<SDLNotInRule> sdlNotInRuleSet = sdlRule.getSdlNotInRuleSet();
			Set<SDLNote> sdlNoteSet = sdlRule.getSdlNoteSet();
			// The existing child sets are cleared and refilled from the incoming rule. Each added
			// entry is pointed at the incoming sdlRule object, not at existingSDLRule.
			existingSDLRule.getSdlInRuleSet().clear();
			existingSDLRule.getSdlNotInRuleSet().clear();
			existingSDLRule.getSdlNoteSet().clear();
			
			for(SDLInRule sdlInRuleSetTemp : sdlInRuleSet)
			{
				sdlInRuleSetTemp.setSdlRule(sdlRule);
				existingSDLRule.getSdlInRuleSet().add(sdlInRuleSetTemp);
			}
			for(SDLNotInRule sdlNotInRuleSetTemp : sdlNotInRuleSet)
			{
				sdlNotInRuleSetTemp.setSdlRule(sdlRule);
				existingSDLRule.getSdlNotInRuleSet().add(sdlNotInRuleSetTemp);
			}
			for(SDLNote sdlNoteSetTemp : sdlNoteSet)
			{
				sdlNoteSetTemp.setSdlRule(sdlRule);
				existingSDLRule.getSdlNoteSet().add(sdlNoteSetTemp);
			}
			
			try
			{
				existingSDLRule = getManageRuleDAO().update(sessionContext, existingSDLRule, true);
				if(sdlRule != null && sdlRule.getStowageBay() != null && sdlRule.getStowageBay().getId() > 0) {
					  updateModuleStowageDesc(sessionContext,  sdlRule.getModule().getId(), sdlRule.getStowageBay().getId(), null);
				}
				List<ProductVrsn> productVrsnList = getProductVrsnDAO().findProductVrsnsByModule(sessionContext,existingSDLRule.getModule().getId());
				for(ProductVrsn productVrsn:productVrsnList) {
					productVrsn.setIsChanged(1L);
					getProductVrsnDAO().update(productVrsn);
				}
			}
			catch (ConstraintViolationException exception)
			{
				throw new SDLException("STOWAGE_RULE_ALREADY_EXISTS",  new Object[] { }, exception);
			}
			
			catch(Exception e)
			{
				throw new SDLException("STOWAGE_RULE_UPDATE_FAILED", new Object[] { sdlRule.getId() }, e);
			}
			
			updateResponse.setUpdatedIds(new Long[] { existingSDLRule.getId() });
			// The response carries the incoming rule object, while the id comes from the persisted
			// one.
			updateResponse.setDomainObjects(Arrays.asList(new GenericDomainObject[] {sdlRule}));
			updateResponse.setDetailedMessage(I18NUtil.getDetailedMessage("EXCEPTION_SDL_STOWAGE_RULE_UPDATE_SUCCESSFUL"));
		}
		else
		{
			throw new SDLException("STOWAGE_RULE_INVALID_OBJECT");
		}
		
		return updateResponse;
	}
	
	/**
	 * This method delete the existing one stowage bay level rule from a corresponding 
	 * module
	 *
	 * @param sessionContext
	 *            Holds the session information
	 *
	 * @param sdlRuleIds
	 *            These are ids which will be deleted from the Database
	 *
	 * @return DeleteResponse This object holds deleted Ids
	 * 
	 * @throws GenericBusinessException
	 */
	public DeleteResponse deleteSDLStowageBayRule(SessionContext sessionContext, Long[] sdlRuleIds)
            throws GenericBusinessException 
	{
		Long moduleId = 0L;
		// initialize a rule for the 0th position in the list. doesn't matter which rule is used, as the context is same across all.
		// we will obtain from this representative rule the module ID that can be used to update the module
		SDLRule sdlrRule = getSDLRule(sessionContext, sdlRuleIds[0]);	
		// Check module locked state
		Module modulelckd 			= getModuleDAO().findByModuleId(sdlrRule.getModule().getId());
		if (modulelckd.getIsLocked() == 1 && !modulelckd.getUpdatedByUserName().equalsIgnoreCase(sessionContext.getUserName())) {
			throw new SDLException("MODULE_LOCKED", new Object[] {modulelckd.getUpdatedByUserName()}, new Exception());
		}
		for(Long sdlRuleId: sdlRuleIds)	{
			sdlrRule = getSDLRule(sessionContext, sdlRuleId);
			if (moduleId == 0 && sdlrRule.getModule().getId()> 0) {
				moduleId = sdlrRule.getModule().getId();
			}
			List<ProductVrsn> productVrsnList = getProductVrsnDAO().findProductVrsnsByModule(sessionContext,sdlrRule.getModule().getId());
			for(ProductVrsn productVrsn:productVrsnList) {
				productVrsn.setIsChanged(1L);
				getProductVrsnDAO().update(productVrsn);
			}
		}
		
		String[] exceptionCodes = new String[] { "STOWAGE_RULE_INVALID_OBJECT",
				"STOWAGE_RULE_DELETE_FAILED",
				"EXCEPTION_SDL_STOWAGE_RULE_DELETE_SUCCESSFUL",
				"EXCEPTION_SDL_STOWAGE_RULE_DELETE_PARTIAL" };

		DeleteResponse deleteResponse = delete(sessionContext, sdlRuleIds, manageRuleDAO,
				exceptionCodes, SDLException.class, true);
		// After the loop, sdlrRule holds the rule of the last id. Passing a non-null list makes
		// updateModuleStowageDesc take its delete path for that module.
		if(sdlrRule != null && sdlrRule.getModule() != null && sdlrRule.getModule().getId() > 0) {
			List<SDLRule> sdlRuleList = getManageRuleDAO().findStowagteAndContainerLevelRulesByModuleId(sessionContext, sdlrRule.getModule().getId());
			  updateModuleStowageDesc(sessionContext,  sdlrRule.getModule().getId(), null, sdlRuleList);
		}
		return deleteResponse;
	}
	
	/**
	 * This method give a particular sdlRule object with all associated sdlInrule's, sdlNotInRule's 
	 * and sdlNoteRule's through hibernate proxy's
	 * 
	 * @param sessionContext
	 *            Holds the session information
	 *
	 * @param sdlRuleId
	 *            Holds the rule Id
	 *
	 * @return SDLRule a SDLRule object
	 * 
	 * @throws SDLException
	 */
	public SDLRule findSDLRule(SessionContext sessionContext, Long sdlRuleId)
			throws SDLException
	{
		SDLRule sdlRule = null;
		if(sdlRuleId!=null && sdlRuleId > 0)
		{
			try
			{
				// getById returns the rule through Hibernate proxies, as the Javadoc states. A
				// null or non-positive id throws STOWAGE_RULE_FETCH_FAILED without arguments.
				sdlRule = getManageRuleDAO().getById(sdlRuleId);
			}
			catch(ObjectNotFoundException onf)
			{
				throw new SDLException("STOWAGE_RULE_FETCH_FAILED",  new Object[] { sdlRuleId }, onf);
			}
			catch(Exception e)
			{
				throw new SDLException("STOWAGE_RULE_FETCH_FAILED",  new Object[] { sdlRuleId }, e);
			}
		}
		else
		{
			throw new SDLException("STOWAGE_RULE_FETCH_FAILED");
		}
		
		return sdlRule;
	}
	
	/**
	 * This method give a particular sdlRule object with all associated sdlInrule's, sdlNotInRule's 
	 * and sdlNoteRule's as concrete objects and not through hibernate proxy's
	 * 
	 * @param sessionContext
	 *            Holds the session information
	 *
	 * @param sdlRuleId
	 *            Holds the rule Id
	 *
	 * @return SDLRule a SDLRule object
	 * 
	 * @throws SDLException
	 */
	public SDLRule getSDLRule(SessionContext sessionContext, Long sdlRuleId)
			throws SDLException
	{
		SDLRule sdlRule = null;
		if(sdlRuleId!=null && sdlRuleId > 0)
		{
			try
			{
				// This is the same contract as findSDLRule, but it reads through the DAO's
				// getSDLRule, which returns concrete objects.
				sdlRule = getManageRuleDAO().getSDLRule(sessionContext, sdlRuleId);
			}
			catch(ObjectNotFoundException onf)
			{
				throw new SDLException("STOWAGE_RULE_FETCH_FAILED",  new Object[] { sdlRuleId }, onf);
			}
			catch(Exception e)
			{
				throw new SDLException("STOWAGE_RULE_FETCH_FAILED",  new Object[] { sdlRuleId }, e);
			}
		}
		else
		{
			throw new SDLException("STOWAGE_RULE_FETCH_FAILED");
		}
		
		return sdlRule;
	}
	
	/**
	 * This method give a set of GPParts , which are provided for module and galley into the existing one stowage bay level rule into a corresponding
	 * (fetchContainers)
	 * 
	 * @param sessionContext
	 *            Holds the session information
	 *
	 * @param moduleId,galleyId
	 *            Holds the module Id and galley Id
	 *
	 * @return List<GPPart> a list of GPParts.
	 * 
	 * @throws SDLException
	 */
	public List<GPPart> fetchContainers(SessionContext sessionContext,
			Long moduleId, Long aircraftLayoutId, Long galleyId,
			Long stowageBayId) throws SDLException {
		List<GPPart> gpPartList = new ArrayList();
		Set<GPPart> gpPartSet = new HashSet<GPPart>();
		List<ModuleContents> moduleContentsList = null;
		List<Long> moduleList = new ArrayList();
		List<Long> moduleStowageList =new ArrayList() ;
		
		// Contents come from all active static modules of the aircraft layout, while rules come
		// only from moduleId. The HashSet merges parts found by both routes, and the returned list
		// has no defined order.
		moduleList = getModuleDAO().findActiveStaticModuleIdsByAircraftLayoutId(sessionContext, aircraftLayoutId);
		
		if (moduleList!=null && moduleList.size() >0){
			moduleStowageList = getModuleStowageDAO().getAllModuleStowageIdListByGalleyIdMouleIdList(sessionContext, galleyId, stowageBayId , moduleList);
			if (moduleStowageList!=null && moduleStowageList.size() >0 ){
				moduleContentsList = getModuleContentDAO().findModuleContentListByModuleStowageIdListForSDL(sessionContext,moduleStowageList );
				if (moduleContentsList!=null && moduleContentsList.size()>0){
					for (ModuleContents moduleContents: moduleContentsList){
						gpPartSet.add(moduleContents.getGpPart());
					}
				}
			}
		}

		List<SDLRule> sdlRuleList = getManageRuleDAO().fetchContainers(sessionContext, moduleId,  galleyId, stowageBayId);
		if(sdlRuleList != null && sdlRuleList.size() > 0)
		{
			for(SDLRule rule : sdlRuleList)
			{
				gpPartSet.add(rule.getGpPart());
			}
		}
		if (gpPartSet!= null && !gpPartSet.isEmpty()){
			gpPartList.addAll(gpPartSet);
		}
		
		return gpPartList;
	}
	
	
	/**
	 * This method gives us the maximum sequence number for a particular module.
	 * 
	 * @param sessionContext
	 *            Holds the session information
	 *
	 * @param moduleId
	 *            Holds the module Id 
	 *
	 * @return long maximun sequence number.
	 * 
	 * @throws SDLException
	 */
	public Long findMaxSequence(SessionContext sessionContext, Long moduleId)
			throws SDLException {
		
		return getManageRuleDAO().findMaxSequence(sessionContext, moduleId);
	}
	
	/**
	 * This method will find the container level rules Max sequence.
	 * @param sessionContext
	 * @param moduleId
	 * @return
	 * @throws SDLException
	 */
	public Long findContainerLevelMaxSequence(SessionContext sessionContext, Long moduleId)
			throws SDLException {
		
		return getManageRuleDAO().findContainerLevelMaxSequence(sessionContext, moduleId);
	}
	
	/*update container level rules with the list of container level three table 
	for particular combination of module id galley id stowage bay id and return the update response*/
	
	public UpdateResponse updateRule(SessionContext sessionContext,
			List<SDLRule> sdlRule) throws SDLException {
		
		UpdateResponse updateResponse = new UpdateResponse();
		SDLRule existingSDLRule = null;
		Boolean productFlag = true;
		
		if (sdlRule != null && sdlRule.size() > 0) {
			
			SDLRule newRule = null;
			
		    try
			{
		    	for(SDLRule rule : sdlRule)
				{
		    		newRule = rule;
		    		// each rule's own sets: a rule sent without conditions or notes is not given the previous rule's
		    		Set<SDLInRule> sdlInRuleSet = new HashSet<SDLInRule>();
		    		Set<SDLNotInRule> sdlNotInRuleSet = new HashSet<SDLNotInRule>();
		    		Set<SDLNote> sdlNoteSet = new HashSet<SDLNote>();
		    		
		    		findDuplicateSequence(sessionContext, rule);
		    		
		    		existingSDLRule 		= findSDLRule(sessionContext, rule.getId());

					if (rule.getSdlOP() != null) {
						existingSDLRule.setSdlOP(rule.getSdlOP());
					}
					if (rule.getModule() != null) {
						existingSDLRule.setModule(rule.getModule());
					}
					if (rule.getGalley() != null) {
						existingSDLRule.setGalley(rule.getGalley());
					}
					if (rule.getStowageBay() != null) {
						existingSDLRule.setStowageBay(rule.getStowageBay());
					}
					if (rule.getCondClassOfSVC() != null) {
						existingSDLRule.setCondClassOfSVC(rule.getCondClassOfSVC());
					}
					// Scalar fields are copied even when null, unlike the reference fields above,
					// which are copied only when present.
					existingSDLRule.setCondServiceQty(rule.getCondServiceQty());

					// A part id of -1 leaves the existing part in place.
					if (rule.getGpPart() != null
							&& rule.getGpPart().getId() != -1) {
						existingSDLRule.setGpPart(getPartDao().getById(
								rule.getGpPart().getId()));
					}
					existingSDLRule.setGpPartQty(rule.getGpPartQty());
					
					// This if guards only the stowage bay assignment on the next line. The
					// sequence on the following line is always copied, even when null.
					if(rule.getLoadingRuleSeq() != null)
					existingSDLRule.setStowageBay(rule.getStowageBay());
					existingSDLRule.setLoadingRuleSeq(rule.getLoadingRuleSeq());
					existingSDLRule.setSdlLevelNo(rule.getSdlLevelNo());
					existingSDLRule.setCarrierId(sessionContext.getCarrierId());
					
					if (rule.getSubGpPart() != null
							&& rule.getSubGpPart().getId() != -1) {
						existingSDLRule
								.setSubGpPart(getPartDao().getById(
										rule.getSubGpPart().getId()));
					}
					existingSDLRule.setSubGpPartQty(rule.getSubGpPartQty());
					existingSDLRule.setSlotNo(rule.getSlotNo());
					existingSDLRule.setSlotTSUPosition(rule.getSlotTSUPosition());
					existingSDLRule.setSlotSeq(rule.getSlotSeq());
					existingSDLRule.setLoadDown(rule.getLoadDown());
					existingSDLRule.setFixedSlot(rule.getFixedSlot());
					existingSDLRule.setCondServiceQty(rule.getCondServiceQty());
					
					if(rule.getSdlInRuleSet() != null &&	rule.getSdlInRuleSet().size() > 0) {
						sdlInRuleSet = rule.getSdlInRuleSet();
					}
					if(rule.getSdlNotInRuleSet() != null && rule.getSdlNotInRuleSet().size() > 0) {
						sdlNotInRuleSet = rule.getSdlNotInRuleSet();
					}
					if(rule.getSdlNoteSet() != null && rule.getSdlNoteSet().size() > 0) {
						sdlNoteSet = rule.getSdlNoteSet();
					}
					if(existingSDLRule.getSdlInRuleSet() != null && existingSDLRule.getSdlInRuleSet().size() > 0) {
						existingSDLRule.getSdlInRuleSet().clear();
					}
					if(existingSDLRule.getSdlNotInRuleSet() != null && existingSDLRule.getSdlNotInRuleSet().size() > 0) {
						existingSDLRule.getSdlNotInRuleSet().clear();
					}
					if(existingSDLRule.getSdlNoteSet() != null && existingSDLRule.getSdlNoteSet().size() > 0) {
						existingSDLRule.getSdlNoteSet().clear();
					}
					
					if(sdlInRuleSet != null && sdlInRuleSet.size() > 0) {
						
						for(SDLInRule sdlInRuleSetTemp : sdlInRuleSet)
						{
							sdlInRuleSetTemp.setSdlRule(rule);
							existingSDLRule.getSdlInRuleSet().add(sdlInRuleSetTemp);
						}
					}
					if(sdlNotInRuleSet != null && sdlNotInRuleSet.size() > 0) {
						
						for(SDLNotInRule sdlNotInRuleSetTemp : sdlNotInRuleSet)
						{
							sdlNotInRuleSetTemp.setSdlRule(rule);
							existingSDLRule.getSdlNotInRuleSet().add(sdlNotInRuleSetTemp);
						}
					}
					if(sdlNoteSet != null && sdlNoteSet.size() > 0) {
					
						for(SDLNote sdlNoteSetTemp : sdlNoteSet)
						{
							sdlNoteSetTemp.setSdlRule(rule);
							existingSDLRule.getSdlNoteSet().add(sdlNoteSetTemp);
						}
					}		

					existingSDLRule = getManageRuleDAO().update(sessionContext, existingSDLRule, true);
					
					if(existingSDLRule.getModule() != null ) {
						// Product versions are flagged once per call, from the first updated rule
						// that has a module.
						if(productFlag) { // after the first rule is updated, mark the module's product versions as changed
							List<ProductVrsn> productVrsnList = getProductVrsnDAO().findProductVrsnsByModule(sessionContext,existingSDLRule.getModule().getId());
							if(productVrsnList != null && productVrsnList.size() > 0) {
								for(ProductVrsn productVrsn:productVrsnList) {
									productVrsn.setIsChanged(1L);
									getProductVrsnDAO().update(productVrsn);
								}
							}
							productFlag = false; // don't do it again, doesn't matter how many rules for the module
						}
					}
				}
			}
			catch(ConstraintViolationException exception)
			{
				if(newRule.getGpPart()!=null)
					throw new SDLException("CONTAINER_LEVEL_RULE_ALREADY_EXISTS",  new Object[] { newRule.getGpPart().getGpPartNo() }, exception);
				throw new SDLException("CONTAINER_LEVEL_RULE_INSERT_FAILED");
			}
			catch (SDLException se)
			{
				throw new SDLException("CONTAINER_RULE_SEQUENCE_ALREADY_EXISTS",  new Object[] { newRule.getLoadingRuleSeq() }, se);
			}
			catch(Exception e)
			{
				throw new SDLException("CONTAINER_LEVEL_RULE_INSERT_FAILED");
			}
		    // Only the last updated rule's id is reported.
		    updateResponse.setUpdatedIds(new Long[] { existingSDLRule.getId() });
			updateResponse.setDomainObjects(Arrays.asList(new GenericDomainObject[] {newRule}));
			updateResponse.setDetailedMessage(I18NUtil.getDetailedMessage("EXCEPTION_SDL_CONTAINER_LEVEL_RULE_UPDATE_SUCCESSFUL"));
		}
		else
		{
			throw new SDLException("CONTAINER_LEVEL_RULE_INVALID_OBJECT");
		}
		
		return updateResponse;
	}
	
	/**
	 * This method gives operation details based on the sdlOpcode passed
	 * 
	 * @param sessionContext
	 *            Holds the session information
	 *
	 * @param sdlOPCode
	 *            Holds the rule's SDLop Code 
	 *
	 * @return SDLOP
	 * 
	 * @throws SDLException
	 */
	public SDLOP findOperation(SessionContext sessionContext, String sdlOpCode)
			throws SDLException {
		return getManageRuleDAO().findOperation(sessionContext, sdlOpCode);
	}
	
	/**
	 * This method copies all galley and bay level rules of the source module into the target module.
	 * 
	 * @param sessionContext
	 * @param targetModuleId
	 * @param sourceModuleId
	 * @return
	 * @throws SDLException
	 */
	public UpdateResponse mergeServiceModule(SessionContext sessionContext,
			Long targetModuleId, Long sourceModuleId) throws SDLException {
		Module targetModule = null;
		SDLRule sdlRule = null;

		if (logger.isInfoEnabled())
			logger.info("Entering  mergeModule  Method"
					+ this.getClass().getName());

		/*
		 * Perform validations on source module and target module
		 */
		if (targetModuleId == null) {
			// Both ids are required before anything is read. A missing target or source is
			// reported separately.
			throw new SDLException("MODULE_MERGE_TARGET_NULL", new Object[0],
					new Throwable());
		}

		if (sourceModuleId == null) {
			throw new SDLException("MODULE_MERGE_SOURCE_NULL", new Object[0],
					new Throwable());
		}

		// Any failure before the per-rule inserts, including the lookups and sequence queries, is
		// reported as a container rule insert failure.
		try {
			targetModule = getModuleDAO().findById(targetModuleId,
					false);
			// Source module stowage level rules
			List<SDLRule> sdlRuleFinalList = new ArrayList<SDLRule>();

			List<SDLRule> sdlRuleSourceList = getManageRuleDAO()
					.findStowagteAndContainerLevelRulesByModuleId(
							sessionContext, sourceModuleId);
			if (sdlRuleSourceList != null && sdlRuleSourceList.size() > 0) {

				for (SDLRule rule : sdlRuleSourceList) {
					sdlRuleFinalList.add(rule);
				}
				Set<SDLRule> sdlRuleSet = new HashSet<SDLRule>();
				if (sdlRuleFinalList != null && sdlRuleFinalList.size() > 0) {
					Long l = findMaxSequence(sessionContext, targetModule
							.getId());
					long j = 10L;
					long k = 10L;
					Long maxSequence = findContainerLevelMaxSequence(sessionContext, targetModule.getId());
					// Copying into a HashSet drops rules that are equal under SDLRule's equals. It
					// also means the order in which sequence numbers are handed out does not
					// follow the source list order.
					sdlRuleSet.addAll(sdlRuleFinalList);
							
							for (SDLRule rule : sdlRuleSet) {

								sdlRule = new SDLRule();

								if (rule.getCondClassOfSVC() != null) {
									sdlRule.setCondClassOfSVC(rule
											.getCondClassOfSVC());
								}

								sdlRule.setCondServiceQty(rule
										.getCondServiceQty());
								sdlRule.setFixedSlot(rule.getFixedSlot());
								if (rule.getGalley() != null) {
									sdlRule.setGalley(rule.getGalley());
								}
								if (rule.getGpPart() != null) {
									sdlRule.setGpPart(rule.getGpPart());
								}
								sdlRule.setGpPartQty(rule.getGpPartQty());
								sdlRule.setLoadDown(rule.getLoadDown());
								// Copied level 1 rules are numbered after the target module's
								// maximum sequence; all other levels are numbered after its
								// container-level maximum. Each series steps by 10. For example,
								// with l = 40 and maxSequence = 30, two level 1 rules get 50 and
								// 60 and one container rule gets 40.
								if(rule.getSdlLevelNo() == 1L) {
									sdlRule.setLoadingRuleSeq(l + j);
									j += 10; 
								}
								else {
									sdlRule.setLoadingRuleSeq(maxSequence+k);
									k += 10;
								}
								sdlRule.setModule(targetModule);
								
								if(rule.getSdlInRuleSet()!=null&&rule.getSdlInRuleSet().size()>0)
								{
									Set<SDLInRule>sdlInRuleSet = new HashSet<SDLInRule>();
									// Each child entry of the source rule is copied for the new
									// copy, which holds the copies in its own sets and inserts them
									// with itself; the source rule keeps its own.
									for(SDLInRule sdlInRuleSetTemp : rule.getSdlInRuleSet())
										sdlInRuleSet.add(new SDLInRule(sdlInRuleSetTemp.getModule(), sdlRule, sdlInRuleSetTemp.getGpServiceType()));
									sdlRule.setSdlInRuleSet(sdlInRuleSet);
								}

								sdlRule.setSdlLevelNo(rule.getSdlLevelNo());
								
								if(rule.getSdlNoteSet()!=null&&rule.getSdlNoteSet().size()>0)
								{
									Set<SDLNote>sdlNoteSet = new HashSet<SDLNote>();
									for(SDLNote sdlNoteSetTemp : rule.getSdlNoteSet())
										sdlNoteSet.add(new SDLNote(sdlRule, sdlNoteSetTemp.getSdlOP(), sdlNoteSetTemp.getNoteDictionary()));
									sdlRule.setSdlNoteSet(sdlNoteSet);
								}
								
								if(rule.getSdlNotInRuleSet()!=null&&rule.getSdlNotInRuleSet().size()>0)
								{
									Set<SDLNotInRule>sdlNotInRuleSet = new HashSet<SDLNotInRule>();
									for(SDLNotInRule sdlNotInRuleSetTemp : rule.getSdlNotInRuleSet())
										sdlNotInRuleSet.add(new SDLNotInRule(sdlNotInRuleSetTemp.getModule(), sdlRule, sdlNotInRuleSetTemp.getGpServiceType()));
									sdlRule.setSdlNotInRuleSet(sdlNotInRuleSet);
								}


								if (rule.getSdlOP() != null) {
									sdlRule.setSdlOP(rule.getSdlOP());
								}
								sdlRule.setSlotNo(rule.getSlotNo());
								sdlRule.setSlotSeq(rule.getSlotSeq());
								sdlRule.setSlotTSUPosition(rule
										.getSlotTSUPosition());
								if (rule.getStowageBay() != null) {
									sdlRule.setStowageBay(rule.getStowageBay());
								}
								if (rule.getSubGpPart() != null) {
									sdlRule.setSubGpPart(rule.getSubGpPart());
								}
								sdlRule.setSubGpPartQty(rule.getSubGpPartQty());
								
								// An insert failure for one copied rule is swallowed. The
								// remaining rules are still copied, and the merge-successful
								// response is returned.
								try {
										getManageRuleDAO().insert(sessionContext, sdlRule);
								} catch (ConstraintViolationException exception) {
								} catch(ObjectNotFoundException se) {
								}
								catch(Exception e) {
								}
							}
						
					}
				}
			}
			catch(Exception e) {
				throw new SDLException("CONTAINER_LEVEL_RULE_INSERT_FAILED");
			}
		// returning details of the updated module
		UpdateResponse updateResponse = new UpdateResponse();
		updateResponse.setUpdatedIds(new Long[] { targetModule.getId() });
		updateResponse.setVersionIds(new Long[] { targetModule.getVersion() });
		updateResponse.setDomainObjects(Arrays.asList(new Module[] {
				targetModule }));
		updateResponse.setDetailedMessage(I18NUtil.getDetailedMessage(
				"EXCEPTION_LOADER_MODULE_MERGE_SUCCESSFUL",
				new Object[0]));
		return updateResponse;
	}

	 public List<SDLRule> findAllContainerLevelRule(SessionContext sessionContext, Long moduleId)throws SDLException {
		 return getManageRuleDAO().findAllContainerLevelRule(sessionContext, moduleId);
	}
	 
	 public List<Galley> findGalleys(SessionContext sessionContext)throws SDLException {
		return getGalleyDAO().findAll(sessionContext.getCarrierId());
	}
	 
	 public List<StowageBay> findStowageBays(SessionContext sessionContext)throws SDLException {
		return getStowageBayDAO().findAll(sessionContext.getCarrierId());
	}
	 
	public List<SDLRule> findAllContainerLevelRulesByModuleIdAndGPPartId(
			SessionContext sessionContext, Long moduleId, Long galleyId,
			Long stowageBayId, Long gpPartId)throws SDLException {
		return getManageRuleDAO().findAllContainerLevelRulesByModuleIdAndGPPartId(sessionContext, moduleId,galleyId, stowageBayId, gpPartId);
		}
	
	
	 
	/**
	 * This builds a container version for the part at effDate, then applies the container-level
	 * add and remove sub-container rules of the module, galley and bay on top of it.
	 */
	public ContainerVrsn findContainerLevelRules(SessionContext sessionContext,
			Long moduleId, Long galleyId, Long stowageBayId, Long gpPartId,
			Date effDate) throws SDLException {
		ContainerVrsn containerVrsn = new ContainerVrsn();
		List<SDLRule> sdlRuleList= new ArrayList();
		Set<ContainerContents> ContainerContentsS= new CopyOnWriteArraySet<ContainerContents>();
		ContainerContents containerContents= null;
		try{
			// The container's stored contents are loaded and then cleared. From here on, the set
			// holds only entries built from the rules below, so the branch at line 1233 sees only
			// entries added by earlier rules in this loop. A LoaderException is swallowed and the
			// freshly constructed ContainerVrsn is used instead.
			containerVrsn = getModuleStowageManager().findContainerContents(sessionContext, gpPartId, effDate);
			if(containerVrsn.getContainerContents()!=null && containerVrsn.getContainerContents().size() >0){
				containerVrsn.getContainerContents().clear();
			}
		}catch(LoaderException e){
		};
		
	 sdlRuleList = getManageRuleDAO().findAllContainerLevelRulesByModuleIdAndGPPartId(sessionContext, moduleId,galleyId, stowageBayId, gpPartId);
	 if (sdlRuleList != null && sdlRuleList.size() > 0){ 
		 for (SDLRule rule : sdlRuleList) {
				if (rule.getSdlOP() != null && containerVrsn != null) {
					containerContents= new ContainerContents();
					// The first rule always finds the set empty and takes the else branch. That
					// branch handles only ADD_SUB_CONTAINER, so a REMOVE_SUB_CONTAINER rule met
					// while the set is empty adds nothing.
					if(containerVrsn.getContainerContents()!=null && containerVrsn.getContainerContents().size() >0){
						ContainerContentsS= containerVrsn.getContainerContents();
						if (rule.getSdlOP().getSdlOpCode().trim().equalsIgnoreCase("ADD_SUB_CONTAINER")) {
							
							// An added sub-container is accepted here only when its TSU position
							// is below the container type's slot depth. For example, with a depth
							// of 4, positions 0 to 3 are accepted and 4 is skipped. The else
							// branch at line 1297 makes no depth check.
							if (containerVrsn.getContainerType() != null
									&& rule.getSlotTSUPosition() < containerVrsn.getContainerType().getSlotDepthTsu()){				
								containerContents.setChildGPPart(rule.getSubGpPart());
								containerContents.setSlotNo(new Double(rule.getSlotNo()));
								containerContents.setStartTsu(rule.getSlotTSUPosition());
								containerContents.setSeqNo(rule.getLoadingRuleSeq());
								containerContents.setQty(rule.getGpPartQty());
								containerContents.setTopSlotNo(new Double(rule.getSlotNo()));
								containerContents.setEndTsu(rule.getSlotTSUPosition());
								containerContents.setTempLoadDown(rule.getLoadDown());
								containerContents.setTempFixedSlot(rule.getFixedSlot());
								containerContents.setCreatedDate(new Date());
								containerContents.setUpdatedDate(new Date());
								containerContents.setContainerVrsn(containerVrsn);
								containerContents.setCarrierId(sessionContext.getCarrierId());
								containerContents.setUpdatedByUserName(sessionContext.getUserName());
								containerContents.setCreatedByUserName(sessionContext.getUserName());
								containerVrsn.getContainerContents().add(containerContents);
							}
						} else if(rule.getSdlOP().getSdlOpCode().trim().equalsIgnoreCase("REMOVE_SUB_CONTAINER")){
							
						
							String contentsFlag = "true";
							Iterator ContainerContentsIterator =ContainerContentsS.iterator();
							ContainerContents containerContents3= null;
							
							while (ContainerContentsIterator.hasNext()) {
								containerContents3= new ContainerContents();
								containerContents3=(ContainerContents)ContainerContentsIterator.next();
								
								// An entry matches when slot number, start TSU and quantity all
								// equal the rule's values. Every matching entry is removed, not
								// just the first.
								if( rule.getSlotNo().equals(containerContents3.getSlotNo()) && rule.getSlotTSUPosition().equals(containerContents3.getStartTsu()) 
										&& rule.getGpPartQty().equals(containerContents3.getQty())){	
									ContainerContentsIterator.remove();
									contentsFlag = "false";
								}		
							}
											
							// If no earlier entry matched, the removal is kept as its own entry
							// with contents flag "remove", so the caller still sees it.
							if(contentsFlag.equals("true")) {
								
								containerContents.setChildGPPart(rule.getSubGpPart());
								containerContents.setSlotNo(new Double(rule.getSlotNo()));
								containerContents.setStartTsu(rule.getSlotTSUPosition());
								containerContents.setSeqNo(rule.getLoadingRuleSeq());
								containerContents.setQty(rule.getGpPartQty());
								containerContents.setTopSlotNo(new Double(rule.getSlotNo()));
								containerContents.setEndTsu(rule.getSlotTSUPosition());
								containerContents.setTempLoadDown(rule.getLoadDown());
								containerContents.setTempFixedSlot(rule.getFixedSlot());
								containerContents.setContentsFlag("remove");
								containerContents.setCreatedDate(new Date());
								containerContents.setUpdatedDate(new Date());
								containerContents.setContainerVrsn(containerVrsn);
								containerContents.setCarrierId(sessionContext.getCarrierId());
								containerContents.setUpdatedByUserName(sessionContext.getUserName());
								containerContents.setCreatedByUserName(sessionContext.getUserName());
								containerVrsn.getContainerContents().add(containerContents);
							}				
						}
					}else{
						
						if (rule.getSdlOP().getSdlOpCode().trim().equalsIgnoreCase("ADD_SUB_CONTAINER")) {														
							containerContents.setChildGPPart(rule.getSubGpPart());
							containerContents.setSlotNo(new Double(rule.getSlotNo()));
							containerContents.setStartTsu(rule.getSlotTSUPosition());
							containerContents.setSeqNo(rule.getLoadingRuleSeq());
							containerContents.setQty(rule.getGpPartQty());
							containerContents.setTopSlotNo(new Double(rule.getSlotNo()));
							containerContents.setEndTsu(rule.getSlotTSUPosition());
							containerContents.setTempLoadDown(rule.getLoadDown());
							containerContents.setTempFixedSlot(rule.getFixedSlot());
							containerContents.setCreatedDate(new Date());
							containerContents.setUpdatedDate(new Date());
							containerContents.setContainerVrsn(containerVrsn);
							containerContents.setCarrierId(sessionContext.getCarrierId());
							containerContents.setUpdatedByUserName(sessionContext.getUserName());
							containerContents.setCreatedByUserName(sessionContext.getUserName());
							containerVrsn.getContainerContents().add(containerContents);
							
						}
					}
					
				}
			}
		 return containerVrsn; 
		}
	return containerVrsn; 
}
	
	/**
	 * The method will be called by the SDL rule manager when we edit an existing SDL Stowage bay, rule is added or deleted.
	 * the method will execute below logic 
	 *     Get all galley level rules that are associated to the module and list within a stowage bay.
	 * 	   Get the add and remove container gp part ids for the module and stowage bay.
	 *     For each gp part associated to addcontainer or removecontainer on the module level contents maintained at the stowage bay level.
	 *     For each stowage bay that has one or more add or remove container along with galley level rules will have a desc. Format:
	 *     Op Code : 01 <MB990AS>  part name =part name
	 *               OP code 02 <MB990AS>  part name =part name.
	 * @param sessionContext
	 * @param moduleId
	 * @param stowageBayId
	 * @param sdlRuleList
	 * 
	 */
	  private void updateModuleStowageDesc(SessionContext sessionContext, Long moduleId, Long stowageBayId,List<SDLRule> sdlRuleList) {
		  	Long stowId = 0L;
		  	boolean fromDelete = false;
		  	// moduleId must be non-null because it is unboxed here. With a positive module id the
		  	// body runs even when there is no bay.
		  	if((stowageBayId != null && stowageBayId > 0L) || (moduleId > 0L)) {
		  		Galley galley = null;
		  		String stowageDesc = "";
		  		// A null list means an insert or update call, which reads the stowage-level rules
		  		// of this module and bay. A non-null list means a delete call: the passed list is
		  		// replaced by all stowage-level rules of the module, and fromDelete is set.
		  		if(sdlRuleList == null) {
		  			sdlRuleList = getManageRuleDAO().findStowageLevelRulesByModule(sessionContext, moduleId, stowageBayId);
		  		}
		  		else {
		  			sdlRuleList = getManageRuleDAO().findStowageLevelRulesByModuleId(sessionContext, moduleId);
		  			// The rules come in sequence order; grouping them by bay keeps that order within a bay.
		  			sdlRuleList.sort(Comparator.comparing(r -> r.getStowageBay().getId()));
		  			fromDelete = true;
		  		}
		  		for(SDLRule rule:sdlRuleList ) {
		  			// On the delete path the description is reset whenever the bay changes. A
		  			// description therefore builds up over consecutive rules of one bay.
		  			if(fromDelete && !Objects.equals(rule.getStowageBay().getId(), stowId)) {
		  				stowId = rule.getStowageBay().getId();
		  				stowageDesc = "";
		  			}
		  			galley = getGalleyDAO().getById(rule.getGalley().getId());
		  			if(rule.getSdlOP().getSdlOpCode().equalsIgnoreCase("ADD_CONTAINER") ||
		  					rule.getSdlOP().getSdlOpCode().equalsIgnoreCase("REMOVE_CONTAINER")) {
		  				// The part is looked up first as a container. If no container version
		  				// exists, the part version supplies the codes and names instead.
		  				ContainerVrsn containerVrsn = getContainerDAO().findContainerByGPPartId(sessionContext,rule.getGpPart().getId() );
		  				stowageBayId = rule.getStowageBay().getId();
		  				if(rule.getGpPartQty() != null)
		  					stowageDesc += rule.getSdlOP().getSdlOpCode() + ": " + rule.getGpPartQty();
		  				if(containerVrsn == null) {
		  					GPPart gpPart = null;
		  					//Container not found hence look for part
		  					gpPart = getPartDao().findPartById(sessionContext, rule.getGpPart().getId());
		  					PartVrsn partVrsn = null;
		  					if(gpPart != null)
		  						partVrsn = getPartVrsnDao().getPartVrsnByGPPart(sessionContext,gpPart );
		  					if(partVrsn != null) {
		  						stowageDesc += " " + partVrsn.getPartNo(); 
		  		  				if(partVrsn.getPartNo2() != null)
		  							stowageDesc += " " + partVrsn.getPartNo2();
		  		  				if(partVrsn.getPartName() != null)
		  		  					stowageDesc += " " + partVrsn.getPartName(); 
		  		  				if(partVrsn.getPartName2() != null)
		  		  					stowageDesc += " " + partVrsn.getPartName2(); 
		  					}
		  				}
		  				else {
		  	  				stowageDesc += " " + containerVrsn.getContainerVrsnCode(); 
		  	  				if(containerVrsn.getContainerCode2() != null)
		  	  					stowageDesc += " " + containerVrsn.getContainerCode2();
		  	  				if(containerVrsn.getContainerName() != null)
		  	  					stowageDesc += " " + containerVrsn.getContainerName(); 
		  	  				if(containerVrsn.getContainerName2() != null)
		  	  					stowageDesc += " " + containerVrsn.getContainerName2(); 
		  				}
		  			}
		  			else if(rule.getSdlOP().getSdlOpCode().equalsIgnoreCase("ADD_STOWAGE_NOTES") || 
		  					rule.getSdlOP().getSdlOpCode().equalsIgnoreCase("REMOVE_STOWAGE_NOTES")) {
		  				//Get name and desc from StowageBay table based on stowage bay id.
		  				StowageBay stowageBay = getStowageBayDAO().findById(rule.getStowageBay().getId(), false);
		  				stowageBayId = stowageBay.getId();
		  				stowageDesc +=  rule.getSdlOP().getSdlOpCode() + ": " + stowageBay.getStowageBayNo();
		  				if(stowageBay.getStowageBayName() != null) {
		  					stowageDesc += " " + stowageBay.getStowageBayName();
		  				}
		  			}
		  			
		  			//Append line feed here, since the next operation could be add/remove container or add/remove note.
		  			stowageDesc += "\n"; 
		  			// The text is capped at 1023 characters. For example, 1030 characters become
		  			// the first 1023.
		  			if(stowageDesc.length() > 1024)
		  				stowageDesc = stowageDesc.substring(0,1023);
			  		// The module stowage is written after every rule with the text accumulated so
			  		// far, so the last write for a bay holds its full description.
			  		if(galley != null && galley.getId() > 0L) {
				  		ModuleStowage moduleStowage = getModuleStowageDAO().findModuleStowage(stowageBayId, galley.getId(), moduleId,sessionContext.getCarrierId());
				  		if(moduleStowage != null) {
				  			moduleStowage.setStowageDesc(stowageDesc);
				  			getModuleStowageDAO().update(sessionContext, moduleStowage);
				  		}
			  		}
			  	}
		  	}
		  //If from delete of rule, there exists empty stowage desc, update them with "EMPTY"
		  	if(fromDelete) {
		  		List<ModuleStowage>moduleStowagelist = getModuleStowageDAO().findModuleStowageByModuleId(sessionContext,moduleId);
		  		if(moduleStowagelist != null && moduleStowagelist.size() > 0) {
		  			for(ModuleStowage moduleStowage: moduleStowagelist ) {
		  				List<SDLRule>ruleList = getManageRuleDAO().findStowageLevelRulesByModule(sessionContext, moduleId, moduleStowage.getStowageBay().getId());
		  				// A bay with no stowage-level rules left is marked, so a stale description
		  				// is not kept.
		  				if(ruleList.size() == 0) {
		  					moduleStowage.setStowageDesc("EMPTY");
		  					getModuleStowageDAO().update(sessionContext, moduleStowage);
		  				}
		  			}
		  		}
		  	}
	  }
	  
	  public InsertResponse dragAndDropAddContainerRuleFromILE(SessionContext sessionContext, Long moduleId, Long stowageBayId) throws SDLException
	  {
			// This builds a REMOVE_CONTAINER rule mirroring the module's add-container rule for
			// the bay. It gets copies of that rule's notes and in/not-in entries in its own sets,
			// which insertSDLStowageBayRule points at the new rule; the add-container rule keeps its own.
			SDLRule addContainerRule = getManageRuleDAO().getAddContainerRule(sessionContext, moduleId, stowageBayId);
			
			if(addContainerRule != null)
			{
				SDLOP removeSDLOp = getManageRuleDAO().getSDLOp(sessionContext, "REMOVE_CONTAINER");
				SDLRule sdlRemoveContainerRule = new SDLRule();
				//Setting the rule ID to -1 implies it is a new sdl rule
				sdlRemoveContainerRule.setId(new Long(-1));
				sdlRemoveContainerRule.setSdlOP(removeSDLOp);
				sdlRemoveContainerRule.setModule(addContainerRule.getModule());
				sdlRemoveContainerRule.setGalley(addContainerRule.getGalley());
				sdlRemoveContainerRule.setStowageBay(addContainerRule.getStowageBay());
				sdlRemoveContainerRule.setCondClassOfSVC(addContainerRule.getCondClassOfSVC());
				sdlRemoveContainerRule.setCondServiceQty(addContainerRule.getCondServiceQty());
				sdlRemoveContainerRule.setGpPart(addContainerRule.getGpPart());
				sdlRemoveContainerRule.setGpPartQty(addContainerRule.getGpPartQty());
				
				sdlRemoveContainerRule.setSdlNoteSet(new HashSet<SDLNote>());
				if(addContainerRule.getSdlNoteSet() != null && addContainerRule.getSdlNoteSet().size() > 0)
					for(SDLNote sdlNote : addContainerRule.getSdlNoteSet())
						sdlRemoveContainerRule.getSdlNoteSet().add(new SDLNote(sdlRemoveContainerRule, sdlNote.getSdlOP(), sdlNote.getNoteDictionary()));
				
				sdlRemoveContainerRule.setSdlInRuleSet(new HashSet<SDLInRule>());
				if(addContainerRule.getSdlInRuleSet() != null && addContainerRule.getSdlInRuleSet().size() > 0)
					for(SDLInRule sdlInRule : addContainerRule.getSdlInRuleSet())
						sdlRemoveContainerRule.getSdlInRuleSet().add(new SDLInRule(sdlInRule.getModule(), sdlRemoveContainerRule, sdlInRule.getGpServiceType()));
				
				sdlRemoveContainerRule.setSdlNotInRuleSet(new HashSet<SDLNotInRule>());
				if(addContainerRule.getSdlNotInRuleSet() != null && addContainerRule.getSdlNotInRuleSet().size() > 0)
					for(SDLNotInRule sdlNotInRule : addContainerRule.getSdlNotInRuleSet())
						sdlRemoveContainerRule.getSdlNotInRuleSet().add(new SDLNotInRule(sdlNotInRule.getModule(), sdlRemoveContainerRule, sdlNotInRule.getGpServiceType()));
				
				// The new rule is placed 10 after the module's current maximum sequence at level
				// 1. For example, a maximum of 70 gives 80.
				sdlRemoveContainerRule.setLoadingRuleSeq(getManageRuleDAO().findMaxSequence(sessionContext, moduleId) + 10L);
				sdlRemoveContainerRule.setSdlLevelNo(1L);
				
				// Going through insertSDLStowageBayRule applies the same lock check, sequence
				// check, description refresh and product version flagging as a manual insert.
				return insertSDLStowageBayRule(sessionContext, sdlRemoveContainerRule);
			}
			else
			{
				throw new SDLException("STOWAGE_RULE_DOES_NOT_EXIST");
			}
			
	  }
	  
	  
	  
	public ModuleStowageManager getModuleStowageManager() {
			return moduleStowageManager;
		}


		public void setModuleStowageManager(ModuleStowageManager moduleStowageManager) {
			this.moduleStowageManager = moduleStowageManager;
		}

	/**
	 * @return the manageRuleDAO
	 */
	public ManageRuleDAO getManageRuleDAO() {
		return manageRuleDAO;
	}

	/**
	 * @param manageRuleDAO
	 *            the manageRuleDAO to set
	 */
	public void setManageRuleDAO(ManageRuleDAO manageRuleDAO) {
		this.manageRuleDAO = manageRuleDAO;
	}

	public ContainerDAO getContainerDAO() {
		return containerDAO;
	}

	public void setContainerDAO(ContainerDAO containerDAO) {
		this.containerDAO = containerDAO;
	}

	public ModuleDAO getModuleDAO() {
		return moduleDAO;
	}

	public void setModuleDAO(ModuleDAO moduleDAO) {
		this.moduleDAO = moduleDAO;
	}
	public ModuleStowageDAO getModuleStowageDAO() {
		return moduleStowageDAO;
	}

	public void setModuleStowageDAO(ModuleStowageDAO moduleStowageDAO) {
		this.moduleStowageDAO = moduleStowageDAO;
	}
	public ModuleContentDAO getModuleContentDAO() {
		return moduleContentDAO;
	}

	public void setModuleContentDAO(ModuleContentDAO moduleContentDAO) {
		this.moduleContentDAO = moduleContentDAO;
	}
	
	public GalleyDAO getGalleyDAO() {
		return galleyDAO;
	}

	public void setGalleyDAO(GalleyDAO galleyDAO) {
		this.galleyDAO = galleyDAO;
	}
	public StowageBayDAO getStowageBayDAO() {
		return stowageBayDAO;
	}

	public void setStowageBayDAO(StowageBayDAO stowageBayDAO) {
		this.stowageBayDAO = stowageBayDAO;
	}

	public PartDao getPartDao() {
		return partDao;
	}

	public void setPartDao(PartDao partDao) {
		this.partDao = partDao;
	}

	public ProductVrsnDAO getProductVrsnDAO() {
		return productVrsnDAO;
	}

	public void setProductVrsnDAO(ProductVrsnDAO productVrsnDAO) {
		this.productVrsnDAO = productVrsnDAO;
	}


	public PartVrsnDao getPartVrsnDao() {
		return partVrsnDao;
	}


	public void setPartVrsnDao(PartVrsnDao partVrsnDao) {
		this.partVrsnDao = partVrsnDao;
	}
	

}
