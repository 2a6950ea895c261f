/*
 * Manages concepts, their content rows (a service type, a class of service and a quantity each)
 * and their links to aircraft layouts, through DAOs and helpers injected by setters. Each write
 * first checks its input and stamps user and carrier values from the session context, then saves
 * through the DAOs. Updating a concept also reaches into its products: removed aircraft links
 * soft-delete products and end product versions, and a changed code or name is copied to product
 * versions, modules and the product library. Product generation and flight schedule import are
 * delegated to the concept DAO, followed by notification emails or a job message. Failures are
 * rethrown as SDLException with message codes, and success texts come from I18NUtil.
 */
package com.evromex.gp.business.sdl.manager;

import com.evromex.framework.exception.DAOException;
import com.evromex.gp.business.common.util.ContextUtil;
import com.evromex.gp.business.loader.dao.AlProductDAO;
import com.evromex.gp.business.loader.dao.ModuleDAO;
import com.evromex.gp.business.loader.dao.ProductLibraryDAO;
import com.evromex.gp.business.loader.dao.ProductVrsnDAO;
import com.evromex.gp.business.noteslibrary.dao.NotesEntityDAO;
import com.evromex.gp.business.sdl.dao.ConceptAircraftDAO;
import com.evromex.gp.business.sdl.dao.ConceptContentsDAO;
import com.evromex.gp.business.sdl.dao.ConceptDAO;
import com.evromex.gp.business.sdl.dao.ServiceTypeDAO;
import com.evromex.gp.business.sdl.exception.SDLException;
import com.evromex.gp.core.DeleteResponse;
import com.evromex.gp.core.InsertResponse;
import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.UpdateResponse;
import com.evromex.gp.core.exception.GenericBusinessException;
import com.evromex.gp.core.i18n.I18NUtil;
import com.evromex.gp.core.manager.AbstractManager;
import com.evromex.gp.core.manager.NotificationManager;
import com.evromex.gp.core.message.GenericMessageCreator;
import com.evromex.gp.core.message.GenericMessageSender;
import com.evromex.gp.core.message.JobMessage;
import com.evromex.gp.core.message.JobMessageImpl;
import com.evromex.gp.core.util.DateFormatUtil;
import com.evromex.gp.core.util.DateUtil;
import com.evromex.gp.domain.AlProduct;
import com.evromex.gp.domain.Concept;
import com.evromex.gp.domain.ConceptAircraft;
import com.evromex.gp.domain.ConceptContents;
import com.evromex.gp.domain.GPServiceType;
import com.evromex.gp.domain.GenericDomainObject;
import com.evromex.gp.domain.Module;
import com.evromex.gp.domain.NoteEntity;
import com.evromex.gp.domain.ProductLibrary;
import com.evromex.gp.domain.ProductVrsn;
import com.evromex.ifx.dao.masterdata.ClassOfSvcDao;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.StringTokenizer;
import java.util.TreeSet;

import javax.jms.JMSException;
import javax.jms.Message;
import javax.jms.ObjectMessage;

import org.apache.log4j.Logger;
import org.hibernate.ObjectNotFoundException;
import org.hibernate.exception.ConstraintViolationException;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * Concept manager class.
 * 
 * 
 */
public class ConceptManager extends AbstractManager{

	/** The Concept dao. */
	private ConceptDAO conceptDAO;
	
	/** The notes entity dao. */
	private NotesEntityDAO notesEntityDAO;
	
	/**
	 * Saves, deletes and lists content rows; updateConcept uses it to reload a concept's rows
	 * after saving.
	 */
	private ConceptContentsDAO conceptContentsDAO;
	
	/**
	 * Used only by updateConceptContents, to replace the passed service type with the stored one.
	 */
	private ServiceTypeDAO serviceTypeDAO;
	
	/**
	 * Used only by updateConceptContents, to resolve the passed class of service to a unique
	 * stored one.
	 */
	private ClassOfSvcDao classOfSvcDao;
	
	/**
	 * Loads, saves and deletes the concept-to-aircraft links, which carry an aircraft layout each.
	 */
	private ConceptAircraftDAO conceptAircraftDAO;
	
	/**
	 * Finds product versions per concept; whether any exist sets findConcept's product flag and
	 * which delete mode deleteConcepts uses.
	 */
	private ProductVrsnDAO productVrsnDAO;
	
	/**
	 * Receives the renamed product library when a concept's code or name changes in updateConcept.
	 */
	private ProductLibraryDAO productLibraryDAO;
	
	/**
	 * Saves the product rows that updateConcept flags as deleted for removed aircraft layouts.
	 */
	private AlProductDAO alProductDAO;
	
	/**
	 * Finds and recodes the module of each product version when a concept's code or name changes.
	 */
	private ModuleDAO moduleDAO;
	
	/**
	 * Sends the flight import job message; importFlightSchedule reads this field directly rather
	 * than through its getter.
	 */
	private GenericMessageSender genericMessageSender;
	
	/** The notification manager. */
	private NotificationManager notificationManager;
	
	/** The jdbc template. */
	private JdbcTemplate jdbcTemplate;
	
	/**
	 * Public key names; IMPORT_FLIGHT_IDS has the same text as the literal key that
	 * importFlightSchedule puts in its job map.
	 */
	public static final String CARRIER_ID = "CARRIER_ID";
	public static final String IMPORT_FLIGHT_IDS = "IMPORT_FLIGHT_IDS";
	public static final String TIME_STAMP = "TIME_STAMP";
	private static final String SUCCESS = "success";
	private static final String STANDARD_DATE_TIME = "MM/dd/yyyy hh:mm:ss a z";
		
	/** The logger. */
	Logger logger = org.apache.log4j.Logger.getLogger(ConceptManager.class);

	/** The dateformatutil. */

	/**
	 * Finds a Concept
	 * 
	 * @param sessionContext the session context
	 * @param conceptId the concept id
	 * 
	 * @return the concept
	 * 
	 * @throws SDLException the SDL exception
	 */
	public Concept findConcept ( SessionContext sessionContext, Long conceptId) 
    throws SDLException {
		
		Concept concept = null;
		
		// A null, zero or negative id is rejected with CONCEPT_FETCH_FAILED, and no message
		// arguments, before any DAO call.
		if (conceptId != null && conceptId > 0) {
			try {
				concept = this.getConceptDAO().getById(conceptId); 
				// The aircraft links are loaded separately and replace the concept's set only when
				// at least one is found, so an empty result leaves the set loaded by getById in
				// place.
				Set<ConceptAircraft> conceptAircraftSet = new HashSet<ConceptAircraft>(getConceptAircraftDAO()
						.findConceptAircrafts(sessionContext, conceptId)) ;
				if(conceptAircraftSet!=null && conceptAircraftSet.size()>0) {
					concept.setConceptAircrafts(conceptAircraftSet);
				}
				if(concept!=null) {
					// The product flag is derived, not stored: with two product versions for the
					// concept it becomes 1, with none (or a null list) it becomes 0.
					List<ProductVrsn> productVrsnList = getProductVrsnDAO().getProductVrsnList(sessionContext, concept.getId());
					if(productVrsnList!=null && productVrsnList.size()>0) {
						concept.setProductFlag(1L);
					} else {
						concept.setProductFlag(0L);
					}
				}
			} catch (ObjectNotFoundException onf) {
				// A missing row and any other failure, including one from the aircraft or product
				// lookups, become the same CONCEPT_FETCH_FAILED carrying the id and the cause.
				throw new SDLException("CONCEPT_FETCH_FAILED",
						new Object[] { conceptId },
						onf);
			} catch (Exception e) {
				throw new SDLException("CONCEPT_FETCH_FAILED",
						new Object[] { conceptId },
						e);
			}			
		}
		else {
			throw new SDLException("CONCEPT_FETCH_FAILED");
		}
		
		return concept;
	}
	
	/**
	 * Returns every concept of the session carrier when no example is passed; otherwise it
	 * delegates to the DAO's example query with an empty exclusion list, and the session carrier
	 * is not passed in that branch.
	 */
	public List<Concept> findConcepts(SessionContext sessionContext, Concept concept)
						throws SDLException {
			
			List<Concept> concepts = null;
			
			if(concept==null) {
				concepts =getConceptDAO().findAll(sessionContext.getCarrierId());
			} else {
				//Example Find
				String[] excludeProperty = new String[]{};
				concepts =getConceptDAO().findByExample(concept, excludeProperty);
			}
			return concepts;
		}
	/**
	 * Inserts Concept
	 * 
	 * @param sessionContext the session context
	 * @param concept the concept
	 * 
	 * @return the insertResponse
	 * 
	 * @throws SDLException the SDL exception
	 */
	public InsertResponse insertConcept ( SessionContext sessionContext, Concept concept) 
    		throws SDLException {
		
		Long conceptId = null;
		InsertResponse insertResponse = new InsertResponse();
			

		if (concept != null) {

			// Creator, updater and carrier are always overwritten from the session, so values sent
			// by the caller for these fields are discarded.
			concept.setCreatedByUserName(sessionContext.getUserName());
			concept.setUpdatedByUserName(sessionContext.getUserName());
			concept.setCarrierId(sessionContext.getCarrierId());

			try {
				// A constraint violation is reported as CONCEPT_ALREADY_EXISTS with the concept
				// code; any other failure becomes CONCEPT_INSERT_FAILED without the cause
				// attached.
				conceptId = this.getConceptDAO().insert(sessionContext,concept); 
			} catch (ConstraintViolationException exception) {
				throw new SDLException("CONCEPT_ALREADY_EXISTS",
						new Object[] { concept.getConceptCode( ) },
						exception);
			} catch (Exception e) {
				throw new SDLException("CONCEPT_INSERT_FAILED");
			}
	
			// The response carries the generated id and the same concept object that was passed
			// in.
			insertResponse.setObjectIds(new Long[] { conceptId });
			insertResponse.setDomainObject(concept);
			insertResponse.setDetailedMessage(I18NUtil.getDetailedMessage("EXCEPTION_SDL_CONCEPT_INSERT_SUCCESSFUL",new Object[]{}));
			
			
		} else {
			throw new SDLException("CONCEPT_INVALID_OBJECT");
		}
		
		return insertResponse;

	}
	
	/**
	 * Rejects a concept whose content rows repeat, by service type, class of service and quantity,
	 * those of another active concept of the session carrier. It throws
	 * CONCEPT_CONTENTS_ALREADY_EXISTS on a full match. It returns false when any compared
	 * concept has a different number of rows, and true otherwise, including for a null concept or
	 * one without contents.
	 */
	private Boolean checkUniqueClassAndQty(SessionContext sessionContext, Concept concept) 
    		throws SDLException {
		Set<ConceptContents> ConceptContentSet = new HashSet<ConceptContents>();
		Set<ConceptContents> ConceptContentSet1 = new HashSet<ConceptContents>();
		List<Concept> ConceptList;
		List<Concept> ConceptdbList = new ArrayList<Concept>();
		
		Calendar effcalendar = Calendar.getInstance();

		effcalendar.setTime(new Date());
		effcalendar.set(Calendar.HOUR_OF_DAY, 0);
		effcalendar.set(Calendar.MINUTE, 0);
		effcalendar.set(Calendar.SECOND, 0);
		effcalendar.set(Calendar.MILLISECOND, 0);
		// effcalendar holds the start of today, so an end date of today is still current.
		
		Calendar endCalendar = Calendar.getInstance();
		// endCalendar is reused for every stored concept; only its time of day is zeroed here,
		// since setTime below overwrites the date with each stored end date.
		endCalendar.set(Calendar.HOUR_OF_DAY, 0);
		endCalendar.set(Calendar.MINUTE, 0);
		endCalendar.set(Calendar.SECOND, 0);
		endCalendar.set(Calendar.MILLISECOND, 0);
		
					
		int size = 0;
		// The result starts true and is only lowered by the row count mismatch below; a match
		// never returns, it throws.
		Boolean result = true;
		if(concept!=null) {
			// A stored concept counts as active when its end date is null or not before midnight
			// today, for example an end date of today is kept and one of yesterday is dropped.
			ConceptList = getConceptDAO().findAll(sessionContext.getCarrierId());
			if(ConceptList != null && ConceptList.size() > 0) {
				for (Concept existingConcept : ConceptList) {
					if (existingConcept.getEndDate() != null) {
						endCalendar.setTime(existingConcept.getEndDate());
						endCalendar.add(Calendar.DAY_OF_MONTH, 0);
						if (endCalendar.compareTo(effcalendar) >= 0) {
							ConceptdbList.add(existingConcept);
						}
					} else {
						ConceptdbList.add(existingConcept);
					}
				}
			}

			if (concept.getConceptContents() != null
					&& concept.getConceptContents().size() > 0
					&& ConceptdbList != null && ConceptdbList.size() > 0) {
				for (Concept conceptForcheckList : ConceptdbList) {
					// The match counter is reset for each stored concept, so matches never add up
					// across concepts.
					size = 0;
					// The incoming concept is skipped by id comparison; a concept without an id,
					// as built by copyConcept, is compared with every active stored concept.
					if (conceptForcheckList.getConceptContents() != null
							&& conceptForcheckList.getConceptContents().size() > 0
							&& !conceptForcheckList.getId().equals(concept.getId())) {
						// Stored concepts are compared only when their row count equals the
						// incoming count. A stored concept with a different count makes the result
						// false, and the scan goes on to the concepts after it in the list.
						if (concept.getConceptContents().size() == conceptForcheckList.getConceptContents().size()) {
						
							ConceptContentSet1 = conceptForcheckList.getConceptContents();
							ConceptContentSet = concept.getConceptContents();

							// Every stored row is compared with every incoming row, so the counter
							// is a count of matching pairs; a pair counts only when both rows have
							// a service type and a class of service and the two ids and the
							// quantity are equal.
							for (ConceptContents dbConceptContent : ConceptContentSet1) {
								for (ConceptContents conConceptContent : ConceptContentSet) {
									if (dbConceptContent.getGpServiceType() != null
											&& conConceptContent.getGpServiceType() != null
											&& dbConceptContent.getClassOfSvc() != null
											&& conConceptContent.getClassOfSvc() != null) {
										if (dbConceptContent.getGpServiceType().getId().equals(conConceptContent.getGpServiceType().getId())
												&& dbConceptContent.getClassOfSvc().getId().equals(conConceptContent.getClassOfSvc().getId())
												&& dbConceptContent.getServiceQty().equals(conConceptContent.getServiceQty())) {
											size = size + 1;
										}
									}
								}
							}
							// Example: incoming rows {A/Y/2, B/J/1} against stored rows {B/J/1,
							// A/Y/2} give two matching pairs, equal to the incoming size 2, so the
							// stored concept's code is reported.
							if (size == concept.getConceptContents().size() && conceptForcheckList != null) {
								throw new SDLException("CONCEPT_CONTENTS_ALREADY_EXISTS",
														new Object[] { conceptForcheckList.getConceptCode() });
							}
						} else {
							result = false;
						}
					}
				}
			}
		}
		return result;
	}
		
	/**
	 * Updates Concept
	 * 
	 * @param sessionContext the session context
	 * @param concept the concept
	 * @param notesEntity the notes entity
	 * @param deleteACLIds the ids of the concept aircrafts to delete
	 * @param conceptAircraft the concept aircrafts to save
	 * 
	 * @return the updateResponse
	 * 
	 * @throws SDLException the SDL exception
	 */
	public UpdateResponse updateConcept(SessionContext sessionContext,Concept concept, NoteEntity notesEntity ,Long[] deleteACLIds,ArrayList<ConceptAircraft> conceptAircraft)
							throws SDLException {
		Concept conceptToUpdate = null;
		Concept conceptUpdated = null;
		UpdateResponse updateResponse = new UpdateResponse();
		List<ConceptAircraft> tempAircraftList = null;
		Boolean changeFlag = true;

		List<Long> aircraftsToDeactivate = null;

		if (concept != null) {
			
			try {
				// The content uniqueness check runs before any write, so a duplicate stops the
				// update with nothing changed; its boolean result is not used afterwards.
				changeFlag = this.checkUniqueClassAndQty(sessionContext, concept);
			} catch (ConstraintViolationException exception) {
				throw new SDLException("CONCEPT_CONTENTS_ALREADY_EXISTS",
						new Object[] { concept.getConceptCode( ) },
						exception);
			}
			
			try {
								
				// New or changed aircraft links are saved first; the returned list, with ids
				// filled in, is put on the response at the end.
				if (conceptAircraft != null && conceptAircraft.size() > 0) {
					tempAircraftList = this.insertConceptAircraft(
							sessionContext, conceptAircraft);
				}
				
				// The stored concept is reloaded through findConcept, which also gives its current
				// aircraft links and product flag.
				conceptToUpdate = findConcept(sessionContext, concept.getId());
				if(conceptToUpdate == null)
					throw new ObjectNotFoundException(concept.getId(), Concept.class.getName());
				// deleteACLIds must not be null; an empty array skips the whole deactivation path.
				if(deleteACLIds.length>0) {
					
					aircraftsToDeactivate = new ArrayList<Long>();					
					List<ConceptAircraft> conAircraftList = null;
					// Each link id marked for deletion is turned into its aircraft layout id,
					// using the links loaded above, because products and product versions are
					// matched by layout rather than by link.
					conAircraftList =  new ArrayList<ConceptAircraft>(conceptToUpdate.getConceptAircrafts());
					
					for(Long aircraftToDeactivate : deleteACLIds) {
						for(ConceptAircraft conceptAircraft2 : conAircraftList) {
							if(aircraftToDeactivate.equals(conceptAircraft2.getId())) {								
								aircraftsToDeactivate.add(conceptAircraft2.getAircraftLayout().getId());
							}
						}
					}
				}
			
			if(aircraftsToDeactivate!=null && aircraftsToDeactivate.size()>0) {
				
				// Products of this concept code on the removed layouts are soft-deleted by setting
				// the deleted flag to 1 and saving each one.
				List<AlProduct> alProductList = getConceptDAO().findConceptProductsToDeactivate(sessionContext, concept.getConceptCode(), aircraftsToDeactivate);
				if(alProductList!=null && alProductList.size()>0) {
					for(AlProduct alProduct : alProductList) {						
						alProduct.setIsDeleted(1L);						
						this.getAlProductDAO().update(sessionContext, alProduct);
					}
				}
				
				// Every product version of the concept on a removed layout gets an end date
				// computed by DateUtil.getEndDate from the current date.
				List<ProductVrsn> productVrsnList = this.getProductVrsnDAO().getProductVrsnList(sessionContext, concept.getId());
				
				for(Long aircraftToDeactivate : aircraftsToDeactivate) {
					if(productVrsnList!=null) {
						
						ProductLibrary productLibrary = null;
						
						for(ProductVrsn productVrsn : productVrsnList) {
							if(productVrsn.getAircraftLayout().getId().equals(aircraftToDeactivate)) {
								productVrsn.setEndDate(DateUtil.getEndDate(new Date()));
								this.getProductVrsnDAO().update( productVrsn);
								
							}
						}
					}
				}
			}
				
			// The links are deleted only after the products and versions above were handled,
			// because the layout ids were read from those links.
			if(deleteACLIds.length>0) {
				this.deleteConceptAircrafts(sessionContext, deleteACLIds);
			}
			// The reloaded concept is detached from its aircraft set before it is saved below;
			// links are written only by the separate insert and delete calls.
			conceptToUpdate.setConceptAircrafts(null);
			} catch (ObjectNotFoundException onf) {
				// A concept that cannot be found is reported as CONCEPT_DOES_NOT_EXIST with the
				// code and an empty Exception as cause, not the original one.
				throw new SDLException("CONCEPT_DOES_NOT_EXIST",
						new Object[] { concept.getConceptCode() },
						new Exception());
			} catch (Exception gbe) {
				// Any other failure in this block is reported as CONCEPT_UPDATE_FAILED with its
				// original cause.
				throw new SDLException("CONCEPT_UPDATE_FAILED",
							new Object[] { concept.getConceptCode() },
							gbe);
			}
						
			try{
				if (conceptToUpdate != null) {
					
							
					// When the code or the name changes, every product version of the concept
					// takes the new code, and its module is recoded only when the version's
					// product name differs, ignoring case, from the module name.
					if(!concept.getConceptCode().equals(conceptToUpdate.getConceptCode()) || !concept.getConceptName().equals(conceptToUpdate.getConceptName()))
					{
						List<ProductVrsn> productVrsnList = this.getProductVrsnDAO().getProductVrsnList(sessionContext, concept.getId());
						if(productVrsnList!=null) {
							
							ProductLibrary productLibrary = null;
							
							for(ProductVrsn productVrsn : productVrsnList) {
								
								productVrsn.setProductCode(concept.getConceptCode());
								Module module = this.getModuleDAO().findModuleByProductVrsnId(sessionContext, productVrsn.getId());
								if (!productVrsn.getProductName().equalsIgnoreCase(module.getModuleName())) {
									module.setModuleCode(productVrsn.getProductCode());
									this.getModuleDAO().update(module);
								}
								getProductVrsnDAO().update(productVrsn);
								// The product library is read from the first product version only,
								// renamed to the new code and name, and saved once.
								if(productLibrary==null)
								{
									productLibrary = productVrsn.getProductLibrary();
									productLibrary.setProductCode(concept.getConceptCode());
									productLibrary.setProductName(concept.getConceptName());
									this.getProductLibraryDAO().update(productLibrary);
								}
							}
						}
					}
					
					// Editable fields are copied onto the reloaded entity rather than saving the
					// passed object; the carrier is forced to the session carrier.
					conceptToUpdate.setConceptCode(concept.getConceptCode());
					conceptToUpdate.setConceptDesc(concept.getConceptDesc());
					conceptToUpdate.setConceptName(concept.getConceptName());
					conceptToUpdate.setConceptType(concept.getConceptType());
					conceptToUpdate.setFlightType(concept.getFlightType());
					conceptToUpdate.setEffDate(concept.getEffDate());
					conceptToUpdate.setEndDate(concept.getEndDate());
					conceptToUpdate.setCarrierId(sessionContext.getCarrierId());
					conceptToUpdate.setChangeFlag(concept.getChangeFlag());

					// Fresh content rows are built from the incoming ones, marked as not imported
					// and stamped with the session carrier; each row points to the passed concept
					// object.
					Set<ConceptContents> conceptContentSet = new HashSet<ConceptContents>();
					ConceptContents conConceptContents = null ;
					
					if (concept.getConceptContents() != null
							&& concept.getConceptContents().size() > 0) {

						for (ConceptContents conceptContents : concept.getConceptContents()) {
							conConceptContents = new ConceptContents();
							conConceptContents.setClassOfSvc(conceptContents.getClassOfSvc());
							conConceptContents.setConcept(concept);
							conConceptContents.setGpServiceType(conceptContents.getGpServiceType());
							conConceptContents.setServiceNo(conceptContents.getServiceNo());
							conConceptContents.setServiceIndex(conceptContents.getServiceIndex());
							conConceptContents.setServiceQty(conceptContents.getServiceQty());
							conConceptContents.setEffDate(conceptContents.getEffDate());
							conConceptContents.setEndDate(conceptContents.getEndDate());
							conConceptContents.setIsImported(0L);
							conConceptContents.setCarrierId(sessionContext.getCarrierId());
							conceptContentSet.add(conConceptContents);
							
						}
						// Remove old, if any
						conceptToUpdate.getConceptContents().clear();
						// Update with row delete
						getConceptDAO().update(sessionContext, conceptToUpdate, false);

						// Re-add
						conceptToUpdate.getConceptContents().addAll(conceptContentSet);
					} else {
						// Remove old, if any
						conceptToUpdate.getConceptContents().clear();
					}
					// With the old rows cleared and saved first, this save writes the new set;
					// when no rows were passed, it saves the concept with an empty set.
					conceptUpdated = getConceptDAO().update(sessionContext, conceptToUpdate, false);
					if(notesEntity != null) {
						// The note is saved or deleted only after the concept save succeeds,
						// inside the same error handling.
						getNotesEntityDAO().saveOrDeleteNoteEntity(sessionContext, notesEntity);
					}
					// Contents are reloaded from the database through a TreeSet, which requires
					// ConceptContents to be Comparable, into the concept's own (mapped) set.
					if (conceptUpdated.getConceptContents() != null) {
						List<ConceptContents> conceptContents  = this.findAllConceptContents(sessionContext, conceptUpdated.getId());
						Set<ConceptContents> conceptcontentdbSet = new TreeSet<ConceptContents>();
						ConceptContents conceptContentsNew = null;
						
						// Each reloaded row goes into the TreeSet, which orders them and keeps
						// only one of any rows that compare as equal.
						for(Iterator iterator = conceptContents.iterator(); iterator.hasNext();) {
							conceptContentsNew =  new ConceptContents();
							conceptContentsNew = (ConceptContents) iterator.next();
							
							conceptcontentdbSet.add(conceptContentsNew);
						}
						
						conceptUpdated.getConceptContents().clear();
						conceptUpdated.getConceptContents().addAll(conceptcontentdbSet);
					}
				}
			} 
			catch (ConstraintViolationException exception) {
				// A constraint violation in this second block, such as a duplicate code, becomes
				// CONCEPT_ALREADY_EXISTS with the passed code.
				throw new SDLException("CONCEPT_ALREADY_EXISTS",
						new Object[] { concept.getConceptCode( ) },
						exception);
			} catch (Exception e) {
				throw new SDLException("CONCEPT_UPDATE_FAILED",
						new Object[] { concept.getConceptCode() },
						e);
				}
			// The response reports the id of the saved concept.
			updateResponse.setUpdatedIds(new Long[] { conceptUpdated.getId() });
			
				// The saved links from the start of the method replace the aircraft set on the
				// returned concept only when links were passed in.
				if (tempAircraftList != null) {					
				Set<ConceptAircraft> conceptAircraftSet = new HashSet<ConceptAircraft>(tempAircraftList);
				conceptUpdated.setConceptAircrafts(conceptAircraftSet);
				}
			
			updateResponse.setDomainObjects(Arrays
					.asList(new GenericDomainObject[] { conceptUpdated }));
			updateResponse.setDetailedMessage(I18NUtil.getDetailedMessage("EXCEPTION_SDL_CONCEPT_UPDATE_SUCCESSFUL",new Object[]{}));
		}

		else {
			throw new SDLException("CONCEPT_INVALID_OBJECT");
		}

		return updateResponse;
	}

	/**
	 * Copies Concept
	 * 
	 * @param sessionContext the session context
	 * @param concept the concept to copy
	 * @param NoteEntity the notes entity
	 * 
	 * @return the insertResponse
	 * 
	 * @throws SDLException the SDL exception
	 */
	public InsertResponse copyConcept(SessionContext sessionContext,Concept concept,NoteEntity NoteEntity)
							throws SDLException {
		// The copy takes code, description, name, type and both dates from the source; it has no
		// id, so the uniqueness check compares it with every active stored concept.
		Concept conceptNew = new Concept();
		Boolean changeFlag = false;
		Long conceptId = null;
		InsertResponse insertResponse = new InsertResponse();
			
		if (concept != null) {

			conceptNew.setConceptCode(concept.getConceptCode());
			conceptNew.setConceptDesc(concept.getConceptDesc());
			conceptNew.setConceptName(concept.getConceptName());
			conceptNew.setConceptType(concept.getConceptType());
			conceptNew.setEffDate(concept.getEffDate());
			conceptNew.setEndDate(concept.getEndDate());

			Set<ConceptContents> conceptContentsSet = new HashSet<ConceptContents>(); 
			ConceptContents conConceptContents = null ;

			if (concept.getConceptContents() != null
					&& concept.getConceptContents().size() > 0) {

				for (ConceptContents conceptContents : concept.getConceptContents()) {

					// Each content row is cloned to point at the new concept, marked as not
					// imported and stamped with the session carrier.
					conConceptContents = new ConceptContents();
					conConceptContents.setClassOfSvc(conceptContents.getClassOfSvc());
					conConceptContents.setConcept(conceptNew);
					conConceptContents.setGpServiceType(conceptContents.getGpServiceType());
					conConceptContents.setServiceNo(conceptContents.getServiceNo());
					conConceptContents.setServiceIndex(conceptContents.getServiceIndex());
					conConceptContents.setServiceQty(conceptContents.getServiceQty());
					conConceptContents.setEffDate(conceptContents.getEffDate());
					conConceptContents.setEndDate(conceptContents.getEndDate());
					conConceptContents.setIsImported(0L);
					conConceptContents.setCarrierId(sessionContext.getCarrierId());

					conceptContentsSet.add(conConceptContents);
				}
				conceptNew.setConceptContents(conceptContentsSet);
			}
			try {
				// Example: copying an active concept whose two rows are unchanged gives two
				// matching pairs against the source itself, so CONCEPT_CONTENTS_ALREADY_EXISTS is
				// thrown unless the caller changed the rows.
				changeFlag = this.checkUniqueClassAndQty(sessionContext, conceptNew);
			} catch (ConstraintViolationException exception) {
				throw new SDLException("CONCEPT_CONTENTS_ALREADY_EXISTS",
						new Object[] { concept.getConceptCode( ) },
						exception);
			}
			
			try {
				conceptNew.setChangeFlag(concept.getChangeFlag());
				
				conceptId = this.getConceptDAO().insert(sessionContext,conceptNew); 
				// A note is copied only when its template is non-empty; its id is set to -1 and it
				// is keyed to the new concept id before it is saved.
				if(NoteEntity != null && NoteEntity.getNoteTemplate().length > 0) {
					NoteEntity.setId(-1L);
					NoteEntity.setEntityKeyId(conceptId);
					getNotesEntityDAO().saveOrDeleteNoteEntity(sessionContext, NoteEntity);
				}
			} catch (ConstraintViolationException exception) {
				throw new SDLException("CONCEPT_ALREADY_EXISTS",
						new Object[] { concept.getConceptCode( ) },
						exception);
			} catch (Exception e) {
				// Failures other than constraint violations are reported as CONCEPT_UPDATE_FAILED
				// with the source concept's id.
				throw new SDLException("CONCEPT_UPDATE_FAILED",
						new Object[] { concept.getId() },
						e);
					}
			insertResponse.setObjectIds(new Long[] { conceptId });
			insertResponse.setDomainObjects(Arrays
				.asList(new GenericDomainObject[] { conceptNew }));
				// The copy reports success with the concept update message text, not an insert
				// message.
				insertResponse.setDetailedMessage(I18NUtil.getDetailedMessage("EXCEPTION_SDL_CONCEPT_UPDATE_SUCCESSFUL",new Object[]{}));
		}
			
		 else {
			throw new SDLException("CONCEPT_INVALID_OBJECT");
		}
			
		return insertResponse;
	}
	/**
	 * Deletes Concept
	 * 
	 * @param sessionContext the session context
	 * @param conceptIds the concept id array
	 * 
	 * @return the deleteResponse
	 * 
	 * @throws GenericBusinessException the generic BusnessException
	 */
	public DeleteResponse deleteConcepts(SessionContext sessionContext,Long[] conceptIds)
							throws GenericBusinessException {

		// The order matters to the delete helper: no data, failure, success and partial success;
		// index 3 is also used below to build the merged partial message.
		String[] exceptionCodes = {"CONCEPT_INVALID_OBJECT", // noDataExceptionCode
					"CONCEPT_DELETE_FAILED", // base delete failedExceptionCode
					"EXCEPTION_SDL_CONCEPT_DELETE_SUCCESSFUL",
					"EXCEPTION_SDL_CONCEPT_DELETE_PARTIAL"
				};
		
		List<ProductVrsn> productVrsnList = null;
		DeleteResponse deleteResponse = null;
		ArrayList<Long> productConceptIds = new ArrayList<Long>();
		ArrayList<Long> noneProductConceptIds = new ArrayList<Long>();
		// Each id is sorted by whether it has product versions; when the DAO returns a null list,
		// the id lands in neither group and is not deleted.
		for(Long conceptId : conceptIds) {
			productVrsnList = this.getProductVrsnDAO().getProductVrsnList(sessionContext, conceptId);
			if(productVrsnList!=null) {
				if(productVrsnList.size()>0) {
					productConceptIds.add(conceptId);
				} else {
					noneProductConceptIds.add(conceptId);		
				}
			}
		}
		
		Long[] longProductConceptIds = new Long[productConceptIds.size()];
		for(int i=0;i<productConceptIds.size();i++) {
			longProductConceptIds[i] = productConceptIds.get(i);
		}
		Long[] longNoneProductConceptIds = new Long[noneProductConceptIds.size()];
		List<ConceptAircraft> conceptAircraftList = null;

		// For concepts without products, their aircraft links are deleted one by one before the
		// concept delete runs.
		for(int i=0;i<noneProductConceptIds.size();i++) {
			longNoneProductConceptIds[i] = noneProductConceptIds.get(i);
			conceptAircraftList  = this.getConceptAircraftDAO().findConceptAircrafts(sessionContext, longNoneProductConceptIds[i]);
			if(conceptAircraftList != null && conceptAircraftList.size()>0) {
				for (ConceptAircraft conceptAircraft : conceptAircraftList) {
					this.getConceptAircraftDAO().delete(conceptAircraft);
				}
			}
		}
		
		// Ids without a product version are deleted with true as the last argument, and ids with
		// one with false. When both groups exist, the returned response holds the ids of both.
		// When neither group exists, null is returned.
		if(longNoneProductConceptIds.length>0) {
			deleteResponse = delete(sessionContext, longNoneProductConceptIds, conceptDAO,
					exceptionCodes, SDLException.class,true);
		}
		if(longProductConceptIds.length > 0) {
			// The first response is kept so its deleted and undeleted ids can be merged into the
			// second response.
			DeleteResponse noneProductResponse = deleteResponse;
			deleteResponse = delete(sessionContext, longProductConceptIds, conceptDAO,
					exceptionCodes, SDLException.class,false);
			if(noneProductResponse != null) {
				List<Long> deletedIds = new ArrayList<Long>(Arrays.asList(noneProductResponse.getDeletedIds()));
				deletedIds.addAll(Arrays.asList(deleteResponse.getDeletedIds()));
				List<Long> undeletedIds = new ArrayList<Long>(Arrays.asList(noneProductResponse.getUndeletedIds()));
				undeletedIds.addAll(Arrays.asList(deleteResponse.getUndeletedIds()));
				deleteResponse.setDeletedIds(deletedIds.toArray(new Long[0]));
				deleteResponse.setUndeletedIds(undeletedIds.toArray(new Long[0]));
				// Example: ids 1 and 2 without products deleted, and id 3 with products not
				// deleted, give deleted {1, 2} and undeleted {3}, and the partial message is built
				// from id 3's key column values.
				if(undeletedIds.size() > 0)
					deleteResponse.setDetailedMessage(I18NUtil.getDetailedMessage(exceptionCodes[3],
							conceptDAO.getKeyColumnValues(undeletedIds.toArray(new Long[0]))));
			}
		}
		return deleteResponse;
	}	

	/**
	 * set as default Concept
	 * 
	 * @param sessionContext the session context
	 * @param concept the concept
	 * 
	 * @return the updateResponse
	 * 
	 * @throws SDLException the SDL exception
	 */
	public UpdateResponse setAsDefault ( SessionContext sessionContext, Concept concept) 
					throws SDLException {
		UpdateResponse updateResponse = new UpdateResponse();
		List domainObjects = new ArrayList();
		try {
			/*Getting the concept currently set as default*/
			Concept conceptfromDB= getConceptDAO().findConceptByEntityIdDefault(sessionContext);
			/*Unsetting the default*/
			if(conceptfromDB!=null) {
				conceptfromDB.setIsDefault(0L);
				// The concept currently marked default is cleared and saved first, so at most the
				// concept saved below is left marked by this call.
				domainObjects.add(getConceptDAO().update(sessionContext, conceptfromDB, true));
			}
		} catch (Exception e) {
			// Only failures while clearing the old default are wrapped; the save of the given
			// concept below is outside this try block.
			throw new SDLException("CONCEPT_UPDATE_FAILED",
					new Object[] { concept.getId() },
					e);
		}
		// The given concept is saved as passed; this method does not set its default flag, so the
		// caller must have set it.
		Concept updatedConcept = this.getConceptDAO().update(sessionContext,concept,true); 
		// The concept type is copied from the argument onto the returned object after the save,
		// and the returned object is added after the cleared one.
		updatedConcept.setConceptType(concept.getConceptType());
		domainObjects.add(updatedConcept);

		updateResponse.setDomainObjects(domainObjects);
		updateResponse.setDetailedMessage(I18NUtil.getDetailedMessage("EXCEPTION_SDL_CONCEPT_UPDATE_SUCCESSFUL",new Object[]{}));
		return updateResponse;
	}

	/**
	 * Inserts ConceptContents
	 * 
	 * @param sessionContext the session context
	 * @param conceptContents the concept contents
	 * 
	 * @return the insertResponse
	 * 
	 * @throws SDLException the SDL exception
	 */
	public InsertResponse insertConceptContents ( SessionContext sessionContext, ConceptContents conceptContents) 
    		throws SDLException {
		
		Long conceptContentsId = null;
		InsertResponse insertResponse = new InsertResponse();
			
		if (conceptContents != null) {
			
			try {
				conceptContentsId = this.getConceptContentsDAO().insert(sessionContext,conceptContents); 
	
			}catch (ConstraintViolationException exception) {
				// A constraint violation names the parent concept's code when the row has a
				// parent; without one, it falls back to CONCEPT_INSERT_FAILED.
				if(conceptContents.getConcept()!=null){
					throw new SDLException("CONCEPT_ALREADY_EXISTS",
							new Object[] { conceptContents.getConcept().getConceptCode( ) },
							exception);
				}
				throw new SDLException("CONCEPT_INSERT_FAILED");
			} catch (Exception e) {
				throw new SDLException("CONCEPT_INSERT_FAILED");
			}

			insertResponse.setObjectIds(new Long[] { conceptContentsId });
			insertResponse.setDomainObject(conceptContents);
			insertResponse.setDetailedMessage(I18NUtil.getDetailedMessage("EXCEPTION_SDL_CONCEPT_CONTENTS_INSERT_SUCCESSFUL",new Object[]{}));
			
		} else {
			throw new SDLException("CONCEPT_INVALID_OBJECT");
		}
		
		return insertResponse;

	}
	

	/**
	 * Updates ConceptContents
	 * 
	 * @param sessionContext the session context
	 * @param conceptContents the concept contents
	 * 
	 * @return the updateResponse
	 * 
	 * @throws SDLException the SDL exception
	 */
	public UpdateResponse updateConceptContents(SessionContext sessionContext,ConceptContents conceptContents)
							throws SDLException {
		UpdateResponse updateResponse = new UpdateResponse();
		ConceptContents conceptContentsDB = new ConceptContents();
			

		if (conceptContents != null) {
			
			if(conceptContents.getConcept() != null ) {
				// The concept, service type and class of service references are replaced with
				// stored entities before saving; a DAOException from the class lookup is ignored,
				// leaving the passed class of service in place.
				conceptContents.setConcept(this.getConceptDAO().findById(conceptContents.getConcept().getId(), false));
			}
			if(conceptContents.getGpServiceType() != null ) {
				conceptContents.setGpServiceType(this.getServiceTypeDAO().findById(conceptContents.getGpServiceType().getId(), false));
			}
			if(conceptContents.getClassOfSvc() != null ) {
				try {
					conceptContents.setClassOfSvc(getClassOfSvcDao().findUniqueClassOfSvc(ContextUtil.getAppContext(sessionContext), conceptContents.getClassOfSvc()));
				} catch (DAOException e) {
				}
			}
			
			
			try {
				// All save failures are reported with insert codes, CONCEPT_ALREADY_EXISTS or
				// CONCEPT_INSERT_FAILED, even though this is an update.
				conceptContentsDB = this.getConceptContentsDAO().update(sessionContext,conceptContents); 			
			} catch (ConstraintViolationException exception) {
				if(conceptContents.getConcept()!= null) {
					throw new SDLException("CONCEPT_ALREADY_EXISTS",
							new Object[] { conceptContents.getConcept().getConceptCode( ) },
							exception);
				}
				throw new SDLException("CONCEPT_INSERT_FAILED");
			} catch (Exception e) {
				throw new SDLException("CONCEPT_INSERT_FAILED");
			}
	
			// The id comes from the saved object, while the domain object returned is the passed
			// one with its resolved references.
			updateResponse.setUpdatedIds(new Long[] { conceptContentsDB.getId() });
			
			updateResponse.setDomainObjects(Arrays
					.asList(new GenericDomainObject[] { conceptContents }));
			updateResponse.setDetailedMessage(I18NUtil.getDetailedMessage("EXCEPTION_SDL_CONCEPT_CONTENTS_UPDATE_SUCCESSFUL",new Object[]{}));
			
		} else {
			throw new SDLException("CONCEPT_INVALID_OBJECT");
		}
		
		return updateResponse;

	}
	
/**
	 * Deletes ConceptContents
	 * 
	 * @param sessionContext the session context
	 * @param conceptContentsIds the concept contents id array
	 * 
	 * @return the deleteResponse
	 * 
	 * @throws GenericBusinessException the generic BusnessException
	 */
	public DeleteResponse deleteConceptContents(SessionContext sessionContext,Long[] conceptContentsIds)
							throws GenericBusinessException {

		String[] exceptionCodes = {"CONCEPT_INVALID_OBJECT", // noDataExceptionCode
					"CONCEPT_DELETE_FAILED", // base delete failedExceptionCode
					"EXCEPTION_SDL_CONCEPT_CONTENTS_TYPE_DELETE_SUCCESSFUL",
					"EXCEPTION_SDL_CONCEPT_DELETE_PARTIAL"
				};
	
		// The delete helper is called here without the boolean flag that deleteConcepts and
		// deleteConceptAircrafts pass.
		return delete(sessionContext, conceptContentsIds, this.conceptContentsDAO,
				exceptionCodes, SDLException.class);
	}	
	
	/**
	 * Finds ConceptContents
	 * 
	 * @param sessionContext the session context
	 * @param conceptContentsId the conceptcontents id
	 * 
	 * @return the conceptContents
	 * 
	 * @throws SDLException the SDL exception
	 */
	public ConceptContents findConceptContents(SessionContext sessionContext,Long conceptContentsId) 
							throws SDLException {
		ConceptContents conceptContents = null;
		
		// Same checks and errors as findConcept: a missing or non-positive id fails with
		// CONCEPT_FETCH_FAILED and no arguments.
		if (conceptContentsId != null && conceptContentsId > 0) {
			try {
				conceptContents = this.getConceptContentsDAO().getById(conceptContentsId); 
							
			} catch (ObjectNotFoundException onf) {
				throw new SDLException("CONCEPT_FETCH_FAILED",
						new Object[] { conceptContentsId },
						onf);
			} catch (Exception e) {
				throw new SDLException("CONCEPT_FETCH_FAILED",
						new Object[] { conceptContentsId },
						e);
			}			
		}
		else {
			throw new SDLException("CONCEPT_FETCH_FAILED");
		}
		
		return conceptContents;
	}
	
	/**
	 * Finds ConceptContentsByServiceTypeId
	 * 
	 * @param sessionContext the session context
	 * 
	 * @return the concepts of all concept contents
	 * 
	 * @throws SDLException the SDL exception
	 */
	public List<Concept> findConceptContentsByServiceTypeId(SessionContext sessionContext) 
							throws SDLException {
		List<Concept> conceptList = new ArrayList<Concept>();
				
		
		// No service type filter is applied: all content rows are loaded and each row's parent
		// concept is added, so a concept with three rows appears three times.
		List<ConceptContents> conceptContentList = this.getConceptContentsDAO().findAll();
		if(conceptContentList!= null && conceptContentList.size()>0) {
			for(ConceptContents conceptContents : conceptContentList) {				
				conceptList.add(conceptContents.getConcept());
			}
			
		} else {
			return conceptList;
		}
		return conceptList;
	}
	
	/**
	 * Finds All ConceptContents
	 * 
	 * @param sessionContext the session context
	 * @param conceptId the concept id
	 * 
	 * @return the conceptContents
	 * 
	 * @throws SDLException the SDL exception
	 */
	public List<ConceptContents> findAllConceptContents(SessionContext sessionContext,Long conceptId) 
							throws SDLException {
		
		// Returns the stored rows of one concept; updateConcept calls it to reload rows after
		// saving.
		return getConceptContentsDAO().findAllConceptContents(sessionContext, conceptId);
	}

	/**
	 * Inserts ConceptAircraft
	 * 
	 * @param sessionContext the session context
	 * @param conceptAircrafts the concept aircrafts
	 * 
	 * @return the saved concept aircrafts
	 * 
	 * @throws SDLException the SDL exception
	 */
	public ArrayList<ConceptAircraft> insertConceptAircraft (SessionContext sessionContext,
					ArrayList<ConceptAircraft> conceptAircrafts) throws SDLException {
		
		InsertResponse insertResponse = new InsertResponse();
		// Null or empty input returns an empty list without touching the DAO.
		Long conceptAircraftId = (long) 0;
		ArrayList<ConceptAircraft> tempConceptAircraftList = new ArrayList<ConceptAircraft>();
			
		if (conceptAircrafts != null && conceptAircrafts.size() > 0) {
			Long[] conceptAircraftIds = new Long[conceptAircrafts.size()];
			int i=0;
			try {
			// Each link is stamped with the session carrier and saved through update, and the id
			// from the saved copy is written back onto the passed object, so the returned list
			// holds the passed objects in input order.
			for(ConceptAircraft conceptAircraft : conceptAircrafts){
				conceptAircraft.setCarrierId(sessionContext.getCarrierId());
				ConceptAircraft tempConceptAircraft = this.getConceptAircraftDAO().update(sessionContext,conceptAircraft, false); 
				conceptAircraftIds[i++] = tempConceptAircraft.getId();
				conceptAircraft.setId(tempConceptAircraft.getId());

				tempConceptAircraftList.add(conceptAircraft);
			}
			
			}catch (ConstraintViolationException exception) {
					throw new SDLException("CONCEPT_AIRCRAFT_ALREADY_EXISTS",
							new Object[] { conceptAircraftId },
							exception);
				
			} catch (Exception e) {
				// Any failure other than a constraint violation becomes
				// CONCEPT_AIRCRAFT_INSERT_FAILED without its cause; links saved before the failure
				// are not undone here.
				throw new SDLException("CONCEPT_AIRCRAFT_INSERT_FAILED");
			}

			insertResponse.setObjectIds(conceptAircraftIds);
			insertResponse.setDetailedMessage(I18NUtil.getDetailedMessage("EXCEPTION_SDL_CONCEPT_AIRCRAFT_INSERT_SUCCESSFUL",new Object[]{}));
		}
		
		return tempConceptAircraftList;
	}
	
	/**
	 * Deletes ConceptAircraft
	 * 
	 * @param sessionContext the session context
	 * @param conceptAircraftIds the concept aircraft id array
	 * 
	 * @return the deleteResponse
	 * 
	 * @throws GenericBusinessException the generic BusnessException
	 */
	public DeleteResponse deleteConceptAircrafts(SessionContext sessionContext,Long[] conceptAircraftIds)
							throws GenericBusinessException {

		String[] exceptionCodes = {"CONCEPT_AIRCRAFT_INVALID_OBJECT", // noDataExceptionCode
					"CONCEPT_AIRCRAFT_DELETE_FAILED", // base delete failedExceptionCode
					"EXCEPTION_SDL_CONCEPT_AIRCRAFT_DELETE_SUCCESSFUL",
					"EXCEPTION_SDL_CONCEPT_AIRCRAFT_DELETE_PARTIAL"
				};
		
		// The aircraft links are deleted with the flag set to true, the same mode deleteConcepts
		// uses for concepts without products.
		return delete(sessionContext, conceptAircraftIds, conceptAircraftDAO,
				exceptionCodes, SDLException.class,true);
	}
	
	/**
	 * Generates Concept SDL product,service module and Aircraft module 
	 * 
	 * @param sessionContext the session context
	 * @param conceptIds the comma separated concept ids
	 * @param isReset 1 to reset the products
	 * 
	 * @return the updateResponse
	 * 
	 * @throws SDLException the SDL exception
	 */

	public UpdateResponse generateSDLPrdServMod(SessionContext sessionContext,String conceptIds, Long isReset)
							throws SDLException {
		
		UpdateResponse updateResponse = new UpdateResponse();
		List<Concept> softDeletedProducts = null;
		String conceptCodes = "";
		
		
		//checking for INPUT conceptIds count, should not be less than one
		if (conceptIds != null && conceptIds.length() > 0) {
			
			List<Long> cids = new ArrayList<Long>();
			// The ids arrive as one comma-separated string; a token that is not a number throws
			// NumberFormatException, which is not wrapped in SDLException.
			StringTokenizer tokens = new StringTokenizer(conceptIds, ",");
			while (tokens.hasMoreTokens()) {
				cids.add(Long.parseLong(tokens.nextToken()));
			}
			
			//A reset is cancelled when any of the concepts has soft deleted products
			softDeletedProducts = getConceptDAO().getSoftDeletedProducts(sessionContext, cids);
			if(softDeletedProducts!=null && softDeletedProducts.size()>0) {
				for(Concept con:softDeletedProducts) {
					// The codes of concepts with soft-deleted products are joined with a trailing
					// comma, for example "C1,C2,".
					conceptCodes += con.getConceptCode() + ","; 
				}
				
				// Only a reset value of 1 cancels; for any other value, soft-deleted products do
				// not stop generation.
				if(isReset == 1) {
					throw new SDLException("CONCEPT_RESET_CANCELLED", new Object[] {conceptCodes},new Exception());
				}
			}
			
			// Each returned row describes one concept that has both contents and aircraft, with
			// its code at index 1.
			List<Object[]> concepts = getConceptDAO().conceptsWithContentsandAircrafts(sessionContext, cids);
			//Only concepts having both contents and aircrafts can generate products
			if(concepts.size()>0) {
				
				// Generation runs for the whole original id string before the counts are compared,
				// so the partial-cancel exception below is raised after the DAO call has run.
				String newProductVrsnIds = getConceptDAO().generateSDLPrdServMod(sessionContext, conceptIds, isReset);
				
				// Example: three ids with three qualifying concepts report success and send
				// emails; three ids with two qualifying concepts throw, listing the codes from the
				// two qualifying rows.
				if (concepts.size() == cids.size()) {
					//As all concepts could generate products successfully, create success message
					updateResponse.setDetailedMessage(I18NUtil.getDetailedMessage("EXCEPTION_SDL_CONCEPT_GENRATING_SDLPRD_SERVMOD_SUCCESSFUL", new Object[] {}));
					
					//we need to send notification email if there are products creted/Updated
					if(this.getNotificationManager()!=null) {
						sendEmailForSDLProductVersionCreation(sessionContext, newProductVrsnIds);
					}
					return updateResponse;
				} else {
					//Create exception Saying some failed
					conceptCodes = "";
					for (Object[] objects : concepts) {
						conceptCodes = conceptCodes + objects[1] + ",";
					}
					if(conceptCodes.endsWith(",")){
						conceptCodes = conceptCodes.substring(0, conceptCodes.length()-1);
					}
					throw new SDLException("CONCEPT_GENRATING_SDLPRD_SERVMOD_CANCELLED_PARTIALLY",new Object[] { conceptCodes},new Exception());
				}
			} else {
				//No product should be generated
				throw new SDLException("CONCEPT_GENRATING_SDLPRD_SERVMOD_CANCELLED");
			}
		}
		
		// Reached only when the id string is null or empty, in which case an empty response is
		// returned.
		return updateResponse;
	}
	
	/**
	 * Import Flights 
	 * 
	 * @param sessionContext the session context
	 * @param effDate the effTime
	 * @param noOfWeeks the noOfWeeks
	 * 
	 * @return the updateresponse
	 * 
	 * @throws SDLException the SDL exception
	 */

	public UpdateResponse importFlightSchedule(SessionContext sessionContext,Date effDate, Long noOfWeeks)
							throws SDLException {
		
		UpdateResponse updateResponse = new UpdateResponse();
		
		// Both DAO steps run before the batch job is sent, so a later messaging failure does not
		// undo them.
		getConceptDAO().importFlightSchedule(sessionContext, effDate, noOfWeeks);
		
		getConceptDAO().importServiceCodesAndGenerateServiceModulesAndProducts(sessionContext);
		
		//Batch job for the flight schedule import
		List<Long> essFileImportIds = new ArrayList<Long>();
		// The import id list holds a single 0, so the count parameter sent with the job is 1.
		essFileImportIds.add(0L);
		JobMessage jobMessage = new JobMessageImpl();

		jobMessage.setJobName("importFlightScheduleJob");
		jobMessage.setSplitType("SPLIT_JOB");
		jobMessage.setJobSplitterName("importFlightScheduleSplitter");
		Map<String, Object> batchJobMap = new HashMap<String, Object>();
		batchJobMap.put("IMPORT_FLIGHT_IDS", essFileImportIds);
		batchJobMap.put("sessionContext", sessionContext);
		batchJobMap.put("ESS_FILE_IMPORT_ID_COUNT", new Long(essFileImportIds.size()));
		// The batch job id is the current time in milliseconds.
		batchJobMap.put("IMPORT_FLIGHT_SCHEDULE_BATCH_JOB_ID",
		System.currentTimeMillis());

		jobMessage.setJobParams(batchJobMap);
		Message message = null;
		ObjectMessage objectMessage = null;

		try {
			// The job message is sent to "jobQueue" and a reply is awaited; only a JMSException is
			// wrapped as IMPORT_FLIGHT_SCHEDULE_FAILED.
			message = genericMessageSender.sendAndReceiveMessage("jobQueue",
		new GenericMessageCreator((Serializable) jobMessage));
			if (message != null) {
		objectMessage = (ObjectMessage) message;
			}
		} catch (JMSException e) {
			throw new SDLException("IMPORT_FLIGHT_SCHEDULE_FAILED", new Object[] {}, e);
		}
		updateResponse.setDetailedMessage(I18NUtil.getDetailedMessage("EXCEPTION_SDL_IMPORT_FLIGHT_SCHEDULE_SUCCESSFUL", new Object[] {}));
		return updateResponse;
	}
	
	/**
	 * Send Email for SDL product Version Creation
	 * 
	 * @param sessionContext the session context
	 * @param newProductVrsnIds the comma separated ids of the new product versions
	 */
	private void sendEmailForSDLProductVersionCreation(
			SessionContext sessionContext, String newProductVrsnIds) {
		// Dates in the email follow the carrier's format preferences, which DateFormatUtil reads
		// through the JDBC template.
		DateFormatUtil dateFormatUtil = new DateFormatUtil(getJdbcTemplate(), sessionContext.getCarrierId());
		String emailContent = null;
		String emailTemplateConfigCode = "";
		String processName = "";
		String subject = "";// not used
		Date buildDate = new Date();
		ProductVrsn productVrsn = null;
		
		// content : <product version code> <product version #> for <aircraftLayout code> created by <User name>

		if (newProductVrsnIds != null && newProductVrsnIds.length() > 0) {

			// One email is sent per product version id in the list; ids whose version is not found
			// are skipped.
			StringTokenizer productVrsnIds = new StringTokenizer(newProductVrsnIds, ",");
			while (productVrsnIds.hasMoreTokens()) {
				productVrsn = getProductVrsnDAO().findProductVrsnById(Long.valueOf(productVrsnIds.nextToken()));
				if (productVrsn != null) {
					// The text names the product code, version number, aircraft layout code,
					// session user and build date in the carrier's date format.
					emailContent = "Product Version - " + " " + productVrsn.getProductCode() + " " + productVrsn.getProductVersionNo()
							+ " " + "for aircraftlayout " + productVrsn.getAircraftLayout().getAircraftLayoutCode() + " has been created by " + " "
							+ sessionContext.getUserName() + " on" + " "
							+ dateFormatUtil.getDateStringWithPreference(buildDate) + " ";
					emailTemplateConfigCode = "PRODUCT_VERSION_CREATION_SUCCESS";
					
					processName = "Product version";
					// These keys fill the PRODUCT_VERSION_CREATION_SUCCESS template; the time
					// stamp uses the same build date as the message text.
					Map<String, Object> model = new HashMap<String, Object>();
					model.put("Carrier", sessionContext.getCarrierName());
					model.put("Caterer", sessionContext.getCatererName());
					model.put("ProcessName", processName);
					model.put("TimeStamp", dateFormatUtil.getDateTimeStringWithPreference(buildDate));
					model.put("Message", emailContent);
					if(getNotificationManager()!=null) {
						this.getNotificationManager().sendEmail(sessionContext, model,
								emailTemplateConfigCode, subject);
					}
				}
			}
		}

	}

	/**
	 * The setters let the container inject each collaborator; every DAO must be set before the
	 * manager methods that use it run.
	 */
	public ConceptDAO getConceptDAO() {
		return conceptDAO;
	}

	public void setConceptDAO(ConceptDAO conceptDAO) {
		this.conceptDAO = conceptDAO;
	}

	public NotesEntityDAO getNotesEntityDAO() {
		return notesEntityDAO;
	}

	public void setNotesEntityDAO(NotesEntityDAO notesEntityDAO) {
		this.notesEntityDAO = notesEntityDAO;
	}

	public ConceptContentsDAO getConceptContentsDAO() {
		return conceptContentsDAO;
	}

	public void setConceptContentsDAO(ConceptContentsDAO conceptContentsDAO) {
		this.conceptContentsDAO = conceptContentsDAO;
	}

	public ServiceTypeDAO getServiceTypeDAO() {
		return serviceTypeDAO;
	}

	public void setServiceTypeDAO(ServiceTypeDAO serviceTypeDAO) {
		this.serviceTypeDAO = serviceTypeDAO;
	}

	public ClassOfSvcDao getClassOfSvcDao() {
		return classOfSvcDao;
	}

	public void setClassOfSvcDao(ClassOfSvcDao classOfSvcDao) {
		this.classOfSvcDao = classOfSvcDao;
	}

	public ConceptAircraftDAO getConceptAircraftDAO() {
		return conceptAircraftDAO;
	}

	public void setConceptAircraftDAO(ConceptAircraftDAO conceptAircraftDAO) {
		this.conceptAircraftDAO = conceptAircraftDAO;
	}
	public ProductVrsnDAO getProductVrsnDAO() {
		return productVrsnDAO;
	}

	public void setProductVrsnDAO(ProductVrsnDAO productVrsnDAO) {
		this.productVrsnDAO = productVrsnDAO;
	}

	public ProductLibraryDAO getProductLibraryDAO() {
		return productLibraryDAO;
	}

	public void setProductLibraryDAO(ProductLibraryDAO productLibraryDAO) {
		this.productLibraryDAO = productLibraryDAO;
	}

	public AlProductDAO getAlProductDAO() {
		return alProductDAO;
	}

	public void setAlProductDAO(AlProductDAO alProductDAO) {
		this.alProductDAO = alProductDAO;
	}

	public GenericMessageSender getGenericMessageSender() {
		return genericMessageSender;
	}

	public void setGenericMessageSender(GenericMessageSender genericMessageSender) {
		this.genericMessageSender = genericMessageSender;
	}
	
	/**
	 * This manager may be null; generateSDLPrdServMod and sendEmailForSDLProductVersionCreation
	 * check for that and then send no email.
	 */
	public NotificationManager getNotificationManager() {
		return notificationManager;
	}

	public void setNotificationManager(
			NotificationManager notificationManager) {
		this.notificationManager = notificationManager;
	}
	
	public ModuleDAO getModuleDAO() {
		return moduleDAO;
	}

	public void setModuleDAO(ModuleDAO moduleDAO) {
		this.moduleDAO = moduleDAO;
	}

	public JdbcTemplate getJdbcTemplate() {
		return jdbcTemplate;
	}

	public void setJdbcTemplate(JdbcTemplate jdbcTemplate) {
		this.jdbcTemplate = jdbcTemplate;
	}
	
}
