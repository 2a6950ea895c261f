/*
 * Declares the operations on SDL rules: stowage-bay-level and container-level rules, rule lookups
 * and deletes, sequence maxima per module, reference lists of galleys and stowage bays, and module
 * merging. Every method takes the caller's SessionContext as its first argument. The two delete
 * methods declare GenericBusinessException; all other methods declare SDLException.
 */
package com.evromex.gp.business.sdl.service;

import com.evromex.gp.business.sdl.exception.SDLException;
import com.evromex.gp.core.DeleteResponse;
import com.evromex.gp.core.InsertResponse;
import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.UpdateResponse;
import com.evromex.gp.core.exception.GenericBusinessException;
import com.evromex.gp.domain.ContainerVrsn;
import com.evromex.gp.domain.GPPart;
import com.evromex.gp.domain.Galley;
import com.evromex.gp.domain.SDLOP;
import com.evromex.gp.domain.SDLRule;
import com.evromex.gp.domain.StowageBay;

import java.util.Date;
import java.util.List;

/**
 * This interface holds the methods to carry out the operations related to 
 * SDL Rules
 */
public interface ManageRuleService
{
    /**
     * Inserts a whole list of rules in one call and returns a single InsertResponse for the batch.
     */
    InsertResponse insertRule(SessionContext context, List<SDLRule> rules) throws SDLException;
    
    InsertResponse insertSDLStowageBayRule(SessionContext context, SDLRule sdlRule)
    throws SDLException;
    
    UpdateResponse updateSDLStowageBayRule(SessionContext context, SDLRule sdlRule)
    throws SDLException;
    
    /**
     * Takes an array of rule ids, so several rules can be removed in one call.
     */
    DeleteResponse deleteSDLStowageBayRule(SessionContext context, Long[] sdlRuleIds)
    throws GenericBusinessException;
    
    SDLRule getSDLRule(SessionContext context, Long sdlRuleId)
    throws SDLException;
    
    DeleteResponse deleteSDLConatinerLevelRule(SessionContext context, Long[] sdlRuleIds)
    throws GenericBusinessException;
    
    /**
     * Narrows containers by module, aircraft layout, galley and stowage bay, passed in that order.
     */
    List<GPPart> fetchContainers(SessionContext context, Long moduleId, Long aircraftLayoutId, Long galleyId, 
    		Long stowageBayId)
    throws SDLException;
    
    /**
     * Two separate maxima exist per module: this one for rules in general, and
     * findContainerLevelMaxSequence for container-level rules.
     */
    Long findMaxSequence(SessionContext context, Long moduleId)
    throws SDLException;
    
    Long findContainerLevelMaxSequence(SessionContext context, Long moduleId)
    throws SDLException;
    
    SDLOP findOperation(SessionContext context, String sdlOpCode)
    throws SDLException;
    
    List<SDLRule> findAllContainerLevelRule(SessionContext context, Long moduleId)
    throws SDLException;

    UpdateResponse updateRule(SessionContext context, List<SDLRule> rules)
    throws SDLException;
    
    List<Galley> findGalleys(SessionContext context)
    throws SDLException;
    
    List<StowageBay> findStowageBays(SessionContext context)
    throws SDLException;
    
    /**
     * The target module id comes before the source module id; swapping the two arguments reverses
     * the direction of the merge.
     */
    UpdateResponse mergeServiceModule(SessionContext context, 
    		Long targetModuleId, Long sourceModuleId)
    		throws SDLException;
    
    InsertResponse insertContainerLevelRule(SessionContext context, List<SDLRule> rules) throws SDLException;
    
    /**
     * Selects container-level rules by module, target galley, stowage bay and container, together
     * with an effective date. The result is a single ContainerVrsn, not a list.
     */
    ContainerVrsn findContainerLevelRules(SessionContext context, Long moduleId, Long targetGalleyId, 
    		Long targetSBId, Long targetContainerId, Date effDate)
    throws SDLException;
    
    InsertResponse dragAndDropAddContainerRuleFromILE(SessionContext context, Long moduleId, Long targetSBId)
    throws SDLException;
}
