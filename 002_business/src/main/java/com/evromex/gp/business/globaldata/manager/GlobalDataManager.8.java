package com.evromex.gp.business.globaldata.manager;

import com.evromex.gp.business.globaldata.dao.ContainerCategoryDAO;
import com.evromex.gp.business.globaldata.dao.FlightTagDAO;
import com.evromex.gp.business.globaldata.dao.MenuCodeDAO;
import com.evromex.gp.business.globaldata.dao.StationGroupDAO;
import com.evromex.gp.business.globaldata.exception.GlobalDataException;
import com.evromex.gp.core.DeleteResponse;
import com.evromex.gp.core.InsertResponse;
import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.UpdateResponse;
import com.evromex.gp.core.exception.GenericBusinessException;
import com.evromex.gp.core.i18n.I18NUtil;
import com.evromex.gp.core.manager.AbstractManager;
import com.evromex.gp.core.util.DateUtil;
import com.evromex.gp.domain.ContainerCategory;
import com.evromex.gp.domain.FlightTag;
import com.evromex.gp.domain.GenericDomainObject;
import com.evromex.gp.domain.MenuCode;
import com.evromex.gp.domain.StationGroup;
import com.evromex.gp.domain.StationGroupMember;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import org.hibernate.exception.ConstraintViolationException;

// Operations that create, find, update and delete container categories,
// flight tags, menu codes and station groups.
public class GlobalDataManager extends AbstractManager {

	private ContainerCategoryDAO containerCategoryDAO;
	private FlightTagDAO flightTagDAO;
	private MenuCodeDAO menuCodeDAO;
	private StationGroupDAO stationGroupDAO;

	/**
	 * Any failure from getById is wrapped under GLOBAL_DATA_COLOUR_FETCH_FAILED. A null result is
	 * returned as is.
	 */
	public ContainerCategory findContainerCategory(
			SessionContext sessionContext, Long containerCategoryId)
			throws GlobalDataException {
		ContainerCategory containerCategory = null;
		try {
		    containerCategory = (ContainerCategory)getContainerCategoryDAO().getById(containerCategoryId);
		} catch (Exception exception) {
		    throw new GlobalDataException("GLOBAL_DATA_COLOUR_FETCH_FAILED",
		        null, exception);
		}
		return containerCategory;
	}

	/**
	 * Scoped to the carrier of the session.
	 */
	public List<ContainerCategory> findAllContainerCategory(
			SessionContext sessionContext) throws GlobalDataException {
		return getContainerCategoryDAO().findAll(
				sessionContext.getCarrierId());
	}

	public UpdateResponse updateContainerCategory(
			SessionContext sessionContext, ContainerCategory containerCategory)
			throws GlobalDataException {
		ContainerCategory newContainerCategory = null;
		UpdateResponse updateResponse = new UpdateResponse();

		if (containerCategory == null) {
			throw new GlobalDataException(
					"CONTAINER_CATEGORY_INVALID_OBJECT", null,
					new NullPointerException());
		}
		if (containerCategory != null) {
			try {
				// Only a ConstraintViolationException is mapped, to
				// CONTAINER_CATEGORY_ALREADY_EXISTS with the category code as argument. Any other
				// exception propagates unchanged.
				newContainerCategory = (ContainerCategory) getContainerCategoryDAO().update(
						sessionContext, containerCategory);
			} catch (ConstraintViolationException exception) {
				throw new GlobalDataException(
						"CONTAINER_CATEGORY_ALREADY_EXISTS",
						new Object[] { containerCategory
								.getContainerCategoryCode() }, exception);
			}
			updateResponse
					.setUpdatedIds(new Long[] { newContainerCategory.getId() });
			updateResponse.setDomainObjects(Arrays
					.asList(new GenericDomainObject[] { newContainerCategory }));
			updateResponse
					.setDetailedMessage(I18NUtil
							.getDetailedMessage(
									"EXCEPTION_GLOBAL_DATA_CONTAINER_CATEGORY_UPDATE_SUCCESSFUL",
									new Object[0]));
		}
		return updateResponse;
	}

	/**
	 * Used to delete Container Category.
	 */
	public DeleteResponse deleteContainerCategory(
			final SessionContext sessionContext, final Long[] containerCategoryIds)
			throws GenericBusinessException {
		// The four codes keep the order invalid object, delete failed, success, partial, as in the
		// other delete methods here.
		String[] exceptionCodes = { "CONTAINER_CATEGORY_INVALID_OBJECT",
				"CONTAINER_CATEGORY_DELETE_FAILED",
				"EXCEPTION_GLOBAL_DATA_CONTAINER_CATEGORY_DELETE_SUCCESSFUL",
				"EXCEPTION_GLOBAL_DATA_CONTAINER_CATEGORY_DELETE_PARTIAL" };

		// Use the generic delete method
		return delete(sessionContext, containerCategoryIds, containerCategoryDAO, exceptionCodes,
				GenericBusinessException.class);
	}

	/**
	 * Categories are loaded for the session's carrier only. If that list is null, nothing is
	 * updated and the response has neither domain objects nor a message.
	 */
	public UpdateResponse setContainerCategoryAsDefault(SessionContext sc,
			ContainerCategory containerCategory, boolean clearFlag)
			throws GenericBusinessException {
		List<ContainerCategory> containerCategoryList = null;
		ContainerCategory dbContainerCategory = null;
		ContainerCategory newContainerCategory = null;
		UpdateResponse updateResponse = new UpdateResponse();
		// Unless clearFlag is set, the default flag of every other
		// container category is cleared first.
		containerCategoryList = findAllContainerCategory(sc);
		if (containerCategoryList != null) {
			// Clear Other Default.
			if (!clearFlag) {
				for (Iterator<ContainerCategory> iterator = containerCategoryList
						.iterator(); iterator.hasNext();) {
					dbContainerCategory = (ContainerCategory) iterator.next();
					// Compared by id, so the category being made default is never reset here, even
					// if it is already the default. Only categories whose flag is 1 are written
					// back.
					if (!dbContainerCategory.getId().equals(
							containerCategory.getId())
							&& dbContainerCategory.getIsDefault() == 1) {
						dbContainerCategory.setIsDefault(0L);
						getContainerCategoryDAO().update(dbContainerCategory);
					}
				}
			}
			// Set New Default.
			try {
				// The given category is saved after the others are cleared, so no two categories
				// of the carrier remain flagged as default at the end.
				newContainerCategory = (ContainerCategory) getContainerCategoryDAO().update(
						sc, containerCategory,true);
			} catch (ConstraintViolationException exception) {
				throw new GlobalDataException(
						"CONTAINER_CATEGORY_ALREADY_EXISTS",
						new Object[] { containerCategory
								.getContainerCategoryCode() }, exception);
			}

			updateResponse.setDomainObjects(Arrays
					.asList(new GenericDomainObject[] { newContainerCategory }));
			updateResponse
					.setDetailedMessage(I18NUtil
							.getDetailedMessage(
									"EXCEPTION_GLOBAL_DATA_CONTAINER_CATEGORY_UPDATE_SUCCESSFUL",
									new Object[0]));
		}
		return updateResponse;
	}

	/**
	 * The response carries only a message, with no updated ids or domain objects.
	 */
	public UpdateResponse clearContainerCategoryDefault(
			SessionContext sessionContext) {
		UpdateResponse updateResponse = new UpdateResponse();
		getContainerCategoryDAO().clearContainerCategoryDefault(sessionContext);
		updateResponse
				.setDetailedMessage(I18NUtil
						.getDetailedMessage(
								"EXCEPTION_GLOBAL_DATA_CONTAINER_CATEGORY_UPDATE_SUCCESSFUL",
								new Object[0]));
		return updateResponse;
	}

    public DeleteResponse deleteFlightTags(final SessionContext sessionContext, final Long[] flightTagIds) throws GenericBusinessException {
        String[] exceptionCodes = {"FLIGHT_TAG_INVALID_OBJECT","FLIGHT_TAG_DELETE_FAILED","EXCEPTION_GLOBAL_DATA_FLIGHT_TAG_DELETE_SUCCESSFUL","EXCEPTION_GLOBAL_DATA_FLIGHT_TAG_DELETE_PARTIAL"};

        //Use the generic delete method      
        return delete(sessionContext, flightTagIds, flightTagDAO, exceptionCodes, GenericBusinessException.class);
    }
    
    /**
     * Any failure is wrapped under GLOBAL_DATA_FLIGHT_TAG_FETCH_FAILED. A null result is returned
     * as is.
     */
    public FlightTag findFlightTag(SessionContext sessionContext, Long flightTagId) throws GenericBusinessException {
        FlightTag flightTag = null;
        try {
            flightTag = (FlightTag)getFlightTagDAO().getById(flightTagId);
        } catch (Exception exception) {
            exception.printStackTrace();
            throw new GenericBusinessException(
                    "GLOBAL_DATA_FLIGHT_TAG_FETCH_FAILED",
                    null, exception);
        }
        
        return flightTag;
    }

    public MenuCode findMenuCode(SessionContext sessionContext,
            Long menuCodeId) throws GenericBusinessException {
        MenuCode menuCode = null;
        try {
            menuCode = (MenuCode)getMenuCodeDAO().getById(menuCodeId);
        } catch (Exception exception) {
            exception.printStackTrace();
            throw new GenericBusinessException(
                    "GLOBAL_DATA_MENU_CODE_FETCH_FAILED",
                    null, exception);
        }
        
        return menuCode;
    }
    
    /**
     * Ids that checkUsage reports as in use are held back and returned as undeleted; only the rest
     * are deleted. For example, ids {1, 2, 3} with checkUsage returning [2] deletes 1 and 3 and
     * reports 2. If every id is in use, nothing is deleted and the response carries only the
     * undeleted ids and the association message.
     */
    public DeleteResponse deleteStationGroups(SessionContext sessionContext, Long[] stationGroupIds) throws GenericBusinessException {
        DeleteResponse deleteResponse = new DeleteResponse();
         // checkUsage returns ids as BigDecimal, so they are matched against the requested Long
         // ids by long value below; a BigDecimal 2 matches the Long 2.
         List<BigDecimal> list = getStationGroupDAO().checkUsage(sessionContext,stationGroupIds);
         List<Long> unUsedGroupList = new ArrayList<Long>();
         List<Long> usedGroupList = new ArrayList<Long>();
         boolean isused = false;
         // Groups still referenced elsewhere are kept; only unused ones are deleted.
         for(Long stgrp :stationGroupIds){
           isused = false;
           for(BigDecimal used :list){
             if(used.longValue() == stgrp.longValue()){
                 isused = true;
                 usedGroupList.add(used.longValue()); 
                 break;
               }
            }
           if(!isused){
              unUsedGroupList.add(stgrp);
            }
         }
        Long[] unUsedGroupsArr =  new Long[0];
         unUsedGroupList.toArray(unUsedGroupsArr);
         if(unUsedGroupList.size() > 0){
           // Members of the unused groups are deleted first, so no member rows remain for a group
           // once the group itself is deleted.
           getStationGroupDAO().deleteGroupMemberByGroupIds(sessionContext,unUsedGroupList.toArray(new Long[0]));
           String[] exceptionCodes = {"STATION_GROUP_INVALID_OBJECT", "STATION_GROUP_DELETE_FAILED", "EXCEPTION_GLOBAL_DATA_STATION_GROUP_DELETE_SUCCESSFUL", "EXCEPTION_GLOBAL_DATA_STATION_GROUP_DELETE_PARTIAL"};
           deleteResponse = delete(sessionContext, unUsedGroupList.toArray(new Long[0]), stationGroupDAO, exceptionCodes, GenericBusinessException.class);
         }
        
         // These are set after the generic delete, so the association message naming the used
         // groups is the last message set on the response.
         if(usedGroupList != null && usedGroupList.size() > 0 ){
           deleteResponse.setUndeletedIds(usedGroupList.toArray(new Long[0]));
           deleteResponse.setDetailedMessage(I18NUtil.getDetailedMessage("EXCEPTION_GLOBAL_DATA_STATION_GROUP_ASSOCIATED_WITH_RULES", new Object[] {getStationGroupDAO().getKeyColumnValues(usedGroupList.toArray(new Long[0]))}));
           deleteResponse.setDomainObjectName(getStationGroupDAO().getPersistentClass().getName());
         }
        return deleteResponse;
    }
    
    public StationGroup findStationGroup(
                SessionContext sessionContext,
                Long stationGroupId) throws GenericBusinessException {
            StationGroup stationGroup = null;
            try {
                stationGroup = (StationGroup)getStationGroupDAO().getById(stationGroupId);
            } catch (Exception exception) {
                exception.printStackTrace();
                throw new GenericBusinessException(
                        "GLOBAL_DATA_STATION_GROUP_FETCH_FAILED",
                        null, exception);
            }
            
            return stationGroup;
        }

	public InsertResponse insertStationGroup(SessionContext sessionContext,
			StationGroup stationGroup) throws GenericBusinessException {
		InsertResponse insertResponse = new InsertResponse();
		Long id = null;
		GenericDomainObject genericDomainObject = null;
		// Incoming members are rebuilt, and only their station code is kept. Carrier, user names
		// and dates always come from the session and the current date, whatever the caller sent.
		if (stationGroup.getStationGroupMember() != null
				&& stationGroup.getStationGroupMember().size() > 0) {
			Set<StationGroupMember> stationGrpMbrSetNew = new HashSet<StationGroupMember>();
			for (StationGroupMember stationGpMbr : stationGroup
					.getStationGroupMember()) {
				StationGroupMember stationMember = new StationGroupMember();
				stationMember.setCarrierId(sessionContext.getCarrierId());
				stationMember
						.setCreatedByUserName(sessionContext.getUserName());
				stationMember.setCreatedDate(DateUtil.getDate());
				stationMember.setUpdatedDate(DateUtil.getDate());
				stationMember
						.setUpdatedByUserName(sessionContext.getUserName());
				stationMember.setStationCode(stationGpMbr.getStationCode());
				// Back-reference to the group being inserted, so each member is linked to it.
				stationMember.setStationGroup(stationGroup);
				stationGrpMbrSetNew.add(stationMember);
			}
			stationGroup.setStationGroupMember(stationGrpMbrSetNew);
		}

		if (stationGroup == null) {
			throw new GlobalDataException("STATION_GROUP_INVALID_OBJECT",
					null, new NullPointerException());
		}
		// A constraint violation during insert or reload becomes STATION_GROUP_ALREADY_EXISTS with
		// the group code. Any other exception becomes STATION_GROUP_CREATE_FAILED.
		try {
			id = (Long) getStationGroupDAO().insert(sessionContext,
					stationGroup);
			genericDomainObject = (GenericDomainObject) getStationGroupDAO()
					.findById(id,true);
		} catch (ConstraintViolationException exception) {
			exception.printStackTrace();
			throw new GlobalDataException("STATION_GROUP_ALREADY_EXISTS",
					new Object[] { stationGroup.getStationGroupCode() },
					exception);
		} catch (Exception exception) {
			exception.printStackTrace();
			throw new GlobalDataException("STATION_GROUP_CREATE_FAILED", null,
					exception);
		}
		insertResponse.setObjectIds(new Long[] { id });
		insertResponse
				.setDetailedMessage(I18NUtil
						.getDetailedMessage(
								"EXCEPTION_GLOBAL_DATA_STATION_GROUP_CREATE_SUCCESSFUL",
								new Object[0]));
		// The response object comes from getStationGroupView, not from the findById result above.
		insertResponse.setDomainObject(getStationGroupDAO()
				.getStationGroupView(sessionContext, id));

		return insertResponse;
	}

	/**
	 * Only code, description and name are copied onto the stored group. Its members are then
	 * replaced as a whole rather than merged, so a null or empty member set leaves the group with
	 * no members.
	 */
	public UpdateResponse updateStationGroup(SessionContext sessionContext,
			StationGroup stationGroup) throws GenericBusinessException {
		StationGroup existingStGrp = findStationGroup(sessionContext,
				stationGroup.getId());
		existingStGrp.setStationGroupCode(stationGroup.getStationGroupCode());
		existingStGrp.setStationGroupDesc(stationGroup.getStationGroupDesc());
		existingStGrp.setStationGroupName(stationGroup.getStationGroupName());
		Long[] groupId = { existingStGrp.getId() };
		// All current members are deleted before the new set is attached. Every member is
		// therefore recreated with a fresh created date, and only the station code of each
		// incoming member is kept.
		getStationGroupDAO().deleteGroupMemberByGroupIds(sessionContext,
				groupId);
		Set<StationGroupMember> stationGrpMbrSetNew = new HashSet<StationGroupMember>();
		if (stationGroup.getStationGroupMember() != null
				&& stationGroup.getStationGroupMember().size() > 0) {
			for (StationGroupMember stationGpMbr : stationGroup
					.getStationGroupMember()) {
				StationGroupMember stationMember = new StationGroupMember();
				stationMember.setCarrierId(sessionContext.getCarrierId());
				stationMember
						.setCreatedByUserName(sessionContext.getUserName());
				stationMember.setCreatedDate(DateUtil.getDate());
				stationMember.setUpdatedDate(DateUtil.getDate());
				stationMember
						.setUpdatedByUserName(sessionContext.getUserName());
				stationMember.setStationCode(stationGpMbr.getStationCode());
				// New members point at the loaded group, not at the incoming object, so they are
				// saved together with the entity being updated.
				stationMember.setStationGroup(existingStGrp);
				stationGrpMbrSetNew.add(stationMember);
			}
		}
		if (stationGroup == null) {
			throw new GenericBusinessException("STATION_GROUP_INVALID_OBJECT",
					null, new NullPointerException());
		}
		UpdateResponse updateResponse = new UpdateResponse();
		StationGroup updatedStationGroup;
		// Only a ConstraintViolationException is mapped, to STATION_GROUP_ALREADY_EXISTS. Other
		// exceptions propagate unchanged.
		try {
			existingStGrp.setStationGroupMember(stationGrpMbrSetNew);
			updatedStationGroup = (StationGroup) getStationGroupDAO().update(
					sessionContext, existingStGrp,true);
		} catch (ConstraintViolationException exception) {
			exception.printStackTrace();
			throw new GlobalDataException("STATION_GROUP_ALREADY_EXISTS",
					new Object[] { stationGroup.getStationGroupCode() },
					exception);
		}
		updateResponse.setUpdatedIds(new Long[] { updatedStationGroup.getId() });
		updateResponse
				.setDomainObjects(Arrays
						.asList(new GenericDomainObject[] { getStationGroupDAO()
								.getStationGroupView(sessionContext,
										updatedStationGroup.getId()) }));
		updateResponse
				.setDetailedMessage(I18NUtil
						.getDetailedMessage(
								"EXCEPTION_GLOBAL_DATA_STATION_GROUP_UPDATE_SUCCESSFUL",
								new Object[0]));
		return updateResponse;
	}
    
    public InsertResponse insertFlightTag(SessionContext sessionContext,
            FlightTag flightTag) throws GenericBusinessException {
        InsertResponse insertResponse = new InsertResponse();
        Long id = null;
        GenericDomainObject genericDomainObject = null;
        
        if (flightTag == null) {
            throw new GlobalDataException("FLIGHT_TAG_INVALID_OBJECT",
                    null, new NullPointerException());
        }
        // A constraint violation during insert or reload becomes FLIGHT_TAG_ALREADY_EXISTS with
        // the tag code. Any other exception becomes FLIGHT_TAG_CREATE_FAILED.
        try {
            id = (Long) getFlightTagDAO().insert(sessionContext, flightTag);
            genericDomainObject = (GenericDomainObject) getFlightTagDAO().findById(id,true);
        } catch (ConstraintViolationException exception) {
            exception.printStackTrace();
            throw new GlobalDataException("FLIGHT_TAG_ALREADY_EXISTS",
                    new Object[] {flightTag.getFlightTagCode() }, exception);
        } catch (Exception exception) {
            exception.printStackTrace();
            throw new GlobalDataException("FLIGHT_TAG_CREATE_FAILED",
                    null, exception);
        }
        insertResponse.setObjectIds(new Long[] {id});
        insertResponse.setDetailedMessage(I18NUtil.getDetailedMessage(
                "EXCEPTION_GLOBAL_DATA_FLIGHT_TAG_CREATE_SUCCESSFUL",
                new Object[0]));
        // The response object comes from the flight tag view for the new id.
        insertResponse.setDomainObject(getFlightTagDAO().getFlightTagView(
        		sessionContext, id));
        return insertResponse;
    }
    
    public InsertResponse insertMenuCode(SessionContext sessionContext,
            MenuCode menuCode) throws GenericBusinessException {
        InsertResponse insertResponse = new InsertResponse();
        Long id = null;
        GenericDomainObject genericDomainObject = null;
        
        if (menuCode == null) {
            throw new GlobalDataException("MENU_CODE_INVALID_OBJECT",
                    null, new NullPointerException());
        }
        // A constraint violation during insert or reload becomes MENU_CODE_ALREADY_EXISTS with the
        // menu code. Any other exception becomes MENU_CODE_CREATE_FAILED.
        try {
            id = (Long) getMenuCodeDAO().insert(sessionContext, menuCode);
            genericDomainObject = (GenericDomainObject) getMenuCodeDAO().findById(id,true);
        } catch (ConstraintViolationException exception) {
            exception.printStackTrace();
            throw new GlobalDataException("MENU_CODE_ALREADY_EXISTS",
                    new Object[] {menuCode.getMenuCodeCode() }, exception);
        } catch (Exception exception) {
            exception.printStackTrace();
            throw new GlobalDataException("MENU_CODE_CREATE_FAILED",
                    null, exception);
        }
        insertResponse.setObjectIds(new Long[] {id});
        insertResponse.setDetailedMessage(I18NUtil.getDetailedMessage(
                "EXCEPTION_GLOBAL_DATA_MENU_CODE_CREATE_SUCCESSFUL",
                new Object[0]));
        insertResponse.setDomainObject(getMenuCodeDAO().getMenuCodeView(
        		sessionContext, id));
        return insertResponse;
    }
    
    public UpdateResponse updateMenuCode(SessionContext sessionContext,
            MenuCode menuCode) throws GenericBusinessException {
        if (menuCode == null) {
            throw new GenericBusinessException("MENU_CODE_INVALID_OBJECT",
                    null, new NullPointerException());
        }
        UpdateResponse updateResponse = new UpdateResponse();
        MenuCode updatedMenuCode;
        // Only a ConstraintViolationException is mapped, to MENU_CODE_ALREADY_EXISTS. Other
        // exceptions propagate unchanged.
        try {
        	updatedMenuCode = (MenuCode)getMenuCodeDAO()
                    .update(sessionContext, menuCode);
        } catch (ConstraintViolationException exception) {
            exception.printStackTrace();
            throw new GlobalDataException("MENU_CODE_ALREADY_EXISTS",
                    new Object[] {menuCode.getMenuCodeCode() }, exception);
        }
        updateResponse.setUpdatedIds((new Long[]{updatedMenuCode.getId()}));
        updateResponse.setDomainObjects(Arrays.asList(new GenericDomainObject[] {
        		getMenuCodeDAO().getMenuCodeView(sessionContext, updatedMenuCode.getId())
        }));
        updateResponse.setDetailedMessage(I18NUtil.getDetailedMessage(
                "EXCEPTION_GLOBAL_DATA_MENU_CODE_UPDATE_SUCCESSFUL",
                new Object[0]));
        return updateResponse;
    }
    
    public DeleteResponse deleteMenuCodes(final SessionContext sessionContext, final Long[] menuCodeIds) throws GenericBusinessException {
    	String[] exceptionCodes = {"MENU_CODE_INVALID_OBJECT","MENU_CODE_DELETE_FAILED",
    			"EXCEPTION_GLOBAL_DATA_MENU_CODE_DELETE_SUCCESSFUL",
    			"EXCEPTION_GLOBAL_DATA_MENU_CODE_DELETE_PARTIAL"};
    	
    	return delete(sessionContext, menuCodeIds,
                menuCodeDAO, exceptionCodes, GenericBusinessException.class);
    }
    
    public UpdateResponse updateFlightTag(SessionContext sessionContext,
            FlightTag flightTag) throws GenericBusinessException {
        if (flightTag == null) {
            throw new GenericBusinessException("FLIGHT_TAG_INVALID_OBJECT",
                    null, new NullPointerException());
        }
        UpdateResponse updateResponse = new UpdateResponse();
        FlightTag updatedFlightTag;
        // Only a ConstraintViolationException is mapped, to FLIGHT_TAG_ALREADY_EXISTS. Other
        // exceptions propagate unchanged.
        try {
            updatedFlightTag = (FlightTag)getFlightTagDAO()
                    .update(sessionContext, flightTag);
        } catch (ConstraintViolationException exception) {
            exception.printStackTrace();
            throw new GlobalDataException("FLIGHT_TAG_ALREADY_EXISTS",
                    new Object[] {flightTag.getFlightTagCode() }, exception);
        }
        updateResponse.setUpdatedIds((new Long[]{updatedFlightTag.getId()}));
        updateResponse.setDomainObjects(Arrays.asList(new GenericDomainObject[] {
        		getFlightTagDAO().getFlightTagView(sessionContext, updatedFlightTag.getId())
        }));
        updateResponse.setDetailedMessage(I18NUtil.getDetailedMessage(
                "EXCEPTION_GLOBAL_DATA_FLIGHT_TAG_UPDATE_SUCCESSFUL",
                new Object[0]));
        return updateResponse;
    }
    
    /**
     * All given tags are set in one DAO call with the flag passed through as is. The response
     * carries only a message.
     */
    public UpdateResponse updateFlightTagSetInUse(SessionContext sessionContext,
            Long[] flightTagIds,Boolean isCheked) throws GenericBusinessException {
        UpdateResponse updateResponse = new UpdateResponse();
        getFlightTagDAO()
                .updateFlightTagSetInUse(sessionContext, flightTagIds,isCheked);
        updateResponse.setDetailedMessage(I18NUtil.getDetailedMessage(
                "EXCEPTION_GLOBAL_DATA_FLIGHT_TAGS_UPDATE_SUCCESSFUL",
                new Object[0]));
        return updateResponse;
    }
}
