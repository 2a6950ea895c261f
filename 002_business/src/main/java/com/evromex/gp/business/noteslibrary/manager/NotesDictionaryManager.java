/*
 * Manages note dictionary records for the carrier in the session. Inserts, copies, updates,
 * deletes and lookups all go through the injected NotesDictionaryDAO, and NoteTypeDao supplies the
 * note types for the detail view. The write methods stamp the carrier, the user names and an
 * effective date from the SessionContext before persisting. They turn a Hibernate
 * ConstraintViolationException into NOTES_DICTIONARY_ALREADY_EXISTS and return a response with the
 * ids, the stored object and a localized success message. updateExpandedNotes skips Hibernate and
 * calls a stored database function over a raw connection from the JdbcTemplate's DataSource.
 */
package com.evromex.gp.business.noteslibrary.manager;

import com.evromex.gp.business.globaldata.dao.NoteTypeDao;
import com.evromex.gp.business.noteslibrary.dao.NotesDictionaryDAO;
import com.evromex.gp.business.noteslibrary.exception.NotesLibraryException;
import com.evromex.gp.business.noteslibrary.vo.NoteDictionaryDetailVO;
import com.evromex.gp.core.DeleteResponse;
import com.evromex.gp.core.InsertResponse;
import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.UpdateResponse;
import com.evromex.gp.core.exception.GenericBusinessException;
import com.evromex.gp.core.i18n.I18NUtil;
import com.evromex.gp.core.manager.AbstractManager;
import com.evromex.gp.domain.GenericDomainObject;
import com.evromex.gp.domain.NoteDictionary;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.apache.log4j.Logger;
import org.hibernate.exception.ConstraintViolationException;
import org.springframework.jdbc.core.JdbcTemplate;

public class NotesDictionaryManager extends AbstractManager {
	
	/**
	 * Used only for its DataSource, from which updateExpandedNotes opens its own JDBC connection.
	 */
	private JdbcTemplate jdbcTemplate;
	
	public JdbcTemplate getJdbcTemplate() {
	    return jdbcTemplate;
	}
	
	public void setJdbcTemplate(JdbcTemplate jdbcTemplate) {
	    this.jdbcTemplate = jdbcTemplate;
	}
	
	private NotesDictionaryDAO notesDictionaryDAO;
	private NoteTypeDao noteTypeDao;

	public NotesDictionaryDAO getNotesDictionaryDAO() {
		return notesDictionaryDAO;
	}

	public NoteTypeDao getNoteTypeDao() {
		return noteTypeDao;
	}

	public void setNoteTypeDao(NoteTypeDao noteTypeDao) {
		this.noteTypeDao = noteTypeDao;
	}

	public void setNotesDictionaryDAO(NotesDictionaryDAO notesDictionaryDAO) {
		this.notesDictionaryDAO = notesDictionaryDAO;
	}

	/**
	 * Only the close failures in updateExpandedNotes are logged through this logger.
	 */
	public static final Logger logger = Logger.getLogger(NotesDictionaryManager.class);
	/**
	 * Fills in the carrier id, creator, updater and an effective date of now from the session,
	 * then inserts. It then reads the new row back by the returned id, so the response holds the
	 * object as the DAO stored it. A null argument is rejected with
	 * NOTES_DICTIONARY_INVALID_OBJECT before the session is touched.
	 */
	public InsertResponse insertNotesDictionary(SessionContext sessionContext,
			NoteDictionary noteDictionary) throws NotesLibraryException {
		
		Long noteDictionaryId = null;
		if(noteDictionary == null){
			throw new NotesLibraryException("NOTES_DICTIONARY_INVALID_OBJECT",null, new NullPointerException());
		}
		if(noteDictionary != null){
			noteDictionary.setCarrierId(sessionContext.getCarrierId());
			noteDictionary.setCreatedByUserName(sessionContext.getUserName());
			noteDictionary.setUpdatedByUserName(sessionContext.getUserName());
			noteDictionary.setEffDate(new Date());
			
			try {
				noteDictionaryId = getNotesDictionaryDAO().insert(sessionContext,noteDictionary);
			} catch (ConstraintViolationException exception) {
				// The duplicate message gets the dictionary code as its parameter, which names the
				// code that clashed.
				throw new NotesLibraryException("NOTES_DICTIONARY_ALREADY_EXISTS", new Object[] { noteDictionary.getNoteDictionaryCode() }, exception);
			}
		}
		
		InsertResponse insertResponse = new InsertResponse();
		insertResponse.setDomainObject((GenericDomainObject) getNotesDictionaryDAO().findById(
				noteDictionaryId, false));
		insertResponse.setObjectIds(new Long[] { noteDictionaryId });
		insertResponse.setDetailedMessage(I18NUtil.getDetailedMessage(
				"EXCEPTION_NOTES_LIBRARY_NOTES_DICTIONARY_INSERT_SUCCESSFUL",
				new Object[] {}));

		return insertResponse;
	}
	
	/**
	 * Takes the same steps as insertNotesDictionary and differs only in the success message key,
	 * so a copy is a new insert of whatever object the caller built.
	 */
	public InsertResponse copyNotesDictionary(SessionContext sessionContext,
			NoteDictionary noteDictionary) throws NotesLibraryException {
		
		Long noteDictionaryId = null;
		if(noteDictionary == null){
			throw new NotesLibraryException("NOTES_DICTIONARY_INVALID_OBJECT",null, new NullPointerException());
		}
		if(noteDictionary != null){
			noteDictionary.setCarrierId(sessionContext.getCarrierId());
			noteDictionary.setCreatedByUserName(sessionContext.getUserName());
			noteDictionary.setUpdatedByUserName(sessionContext.getUserName());
			noteDictionary.setEffDate(new Date());
			
			try {
				noteDictionaryId = getNotesDictionaryDAO().insert(sessionContext,noteDictionary);
			} catch (ConstraintViolationException exception) {
				throw new NotesLibraryException("NOTES_DICTIONARY_ALREADY_EXISTS", new Object[] { noteDictionary.getNoteDictionaryCode() }, exception);
			}
		}
		
		InsertResponse insertResponse = new InsertResponse();
		insertResponse.setDomainObject((GenericDomainObject) getNotesDictionaryDAO().findById(
				noteDictionaryId, false));
		insertResponse.setObjectIds(new Long[] { noteDictionaryId });
		insertResponse.setDetailedMessage(I18NUtil.getDetailedMessage(
				"EXCEPTION_NOTES_LIBRARY_NOTES_DICTIONARY_COPIED_SUCCESSFUL",
				new Object[] {}));

		return insertResponse;
	}

	/**
	 * Loads the stored dictionary by the argument's id and copies only code, name, text, plain
	 * text, tag and type onto that loaded instance, so its other fields keep their stored values.
	 * If no row has that id, findById yields null and the first setter throws
	 * NullPointerException.
	 */
	public UpdateResponse updateNotesDictionary(SessionContext sessionContext,
			NoteDictionary noteDictionary) throws NotesLibraryException {
		
		NoteDictionary newNoteDictionary=null;
		NoteDictionary noteDict=null;
		
		if(noteDictionary == null){
			throw new NotesLibraryException("NOTES_DICTIONARY_INVALID_OBJECT",null, new NullPointerException());
		}
		if(noteDictionary != null){
			noteDict=getNotesDictionaryDAO().findById(noteDictionary.getId(), false);
			noteDict.setNoteDictionaryCode(noteDictionary.getNoteDictionaryCode());
			noteDict.setNoteDictionaryName(noteDictionary.getNoteDictionaryName());
			noteDict.setNoteDictionaryText(noteDictionary.getNoteDictionaryText());
			noteDict.setNoteDictionaryPlainText(noteDictionary.getNoteDictionaryPlainText());
			noteDict.setNoteTag(noteDictionary.getNoteTag());
			noteDict.setNoteType(noteDictionary.getNoteType());
			noteDictionary.setCarrierId(sessionContext.getCarrierId());
			noteDictionary.setCreatedByUserName(sessionContext.getUserName());
			noteDict.setUpdatedByUserName(sessionContext.getUserName());
			noteDict.setEffDate(new Date());
			try {
				// The loaded instance is what gets saved, and the response is built from the
				// instance the DAO returns.
				newNoteDictionary=getNotesDictionaryDAO().update(noteDict);
			} catch (ConstraintViolationException exception) {
				throw new NotesLibraryException("NOTES_DICTIONARY_ALREADY_EXISTS", new Object[] { noteDictionary.getNoteDictionaryCode() }, exception);
			}
		}
		UpdateResponse updateResponse = new UpdateResponse();
		updateResponse.setUpdatedIds(new Long[]{newNoteDictionary.getId()});
		updateResponse.setDomainObjects(Arrays.asList(new GenericDomainObject[]{newNoteDictionary}));
		updateResponse.setDetailedMessage(I18NUtil.getDetailedMessage("EXCEPTION_NOTES_LIBRARY_NOTES_DICTIONARY_UPDATE_SUCCESSFUL", new Object[]{}));
		return updateResponse;
	}
	
	/**
	 * Calls the database function PKG_NOTEENTITY_UPDATE.updtexpandednote with the dictionary id
	 * and note type id, outside the DAO layer. setLong unboxes both ids, so a null id throws
	 * NullPointerException. An SQLException is printed and not rethrown, so the method returns
	 * normally.
	 */
	public void updateExpandedNotes(SessionContext ctx, Long notesDictionaryId, Long noteTypeId){
		
		Connection con = null;
		CallableStatement cs = null;
		try {
			con = getJdbcTemplate().getDataSource().getConnection();
			cs = con.prepareCall("{? = call PKG_NOTEENTITY_UPDATE.updtexpandednote(?,?)}");
			// The JDBC escape form {? = call ...} needs the return slot registered as an out
			// parameter before execute.
			cs.registerOutParameter(1, java.sql.Types.NUMERIC);
			cs.setLong(2, notesDictionaryId);
			cs.setLong(3, noteTypeId);
			cs.execute();
			cs.close();
			con.close();
		} catch (SQLException sqlEx) {
			sqlEx.printStackTrace();
		} finally {
			if (cs != null) {
				try {
					cs.close();
				} catch (SQLException closeEx) {
					logger.warn("Could not close statement", closeEx);
				}
			}
			if (con != null) {
				try {
					con.close();
				} catch (SQLException closeEx) {
					logger.warn("Could not close connection", closeEx);
				}
			}
		}
	}
	
	/**
	 * Hands the whole deletion to the inherited delete, passing the DAO, these four message codes
	 * in this order and NotesLibraryException.class.
	 */
	public DeleteResponse deleteNotesDictionary(SessionContext sessionContext,
			Long[] noteDictionaryIds) throws GenericBusinessException {
		final String[] exceptionCodes = new String[] {
				"NOTES_DICTIONARY_INVALID_OBJECT",
				"NOTES_DICTIONARY_DELETE_FAILED",
				"EXCEPTION_NOTES_LIBRARY_NOTES_DICTIONARY_DELETE_SUCCESSFUL",
				"EXCEPTION_NOTES_LIBRARY_NOTES_DICTIONARY_DELETE_PARTIAL" };
		return delete(sessionContext, noteDictionaryIds, notesDictionaryDAO,
				exceptionCodes, NotesLibraryException.class);
	}

	/**
	 * Bundles the dictionary with every note type of the session's carrier. Any failure from
	 * either lookup, unchecked ones included, is wrapped as NOTES_DICTIONARY_FETCH_FAILED.
	 */
	public NoteDictionaryDetailVO findNoteDictionaryDetailVO(
			SessionContext sessionContext, Long notesDictionaryId)
			throws NotesLibraryException {
		NoteDictionaryDetailVO noteDictionaryVO = new NoteDictionaryDetailVO();
		try {
			noteDictionaryVO.setNoteDictionary(notesDictionaryDAO.getById(notesDictionaryId));
			noteDictionaryVO.setNoteTypeList(getNoteTypeDao().findAll(sessionContext.getCarrierId()));
			return noteDictionaryVO;
		} catch (Exception exception) {
			throw new NotesLibraryException(
					"NOTES_DICTIONARY_FETCH_FAILED", null, exception);
		}
	}
	
	
	/**
	 * Returns the dictionary with the given id through getById and wraps any exception as
	 * NOTES_DICTIONARY_FETCH_FAILED.
	 */
	public NoteDictionary findPublicationType(Long notesDictionaryId) throws NotesLibraryException {
		NoteDictionary noteDictionary = null;
		try {
			noteDictionary = notesDictionaryDAO.getById(notesDictionaryId);
			return noteDictionary;
		} catch (Exception exception) {
			throw new NotesLibraryException(
					"NOTES_DICTIONARY_FETCH_FAILED", null, exception);
		}
	}
	
	/**
	 * Runs one DAO lookup per code with the same note type and adds each result as returned, so
	 * the list matches the codes in length and order. For example, codes {A, B} give two entries
	 * with A's result first. An empty array gives an empty list, and a null array throws
	 * NullPointerException.
	 */
	public List<NoteDictionary> findNoteDictionaries(
			SessionContext sessionContext, String[] noteDictionaryCode,
			Long noteTypeId) {
		List<NoteDictionary> noteDictionaries = new ArrayList<NoteDictionary>();
		for (int i = 0; i < noteDictionaryCode.length; i++) {
			noteDictionaries.add(notesDictionaryDAO.findNoteDictionary(
					sessionContext, noteDictionaryCode[i], noteTypeId));
		}

		return noteDictionaries;
	}

	/**
	 * The single-code form of findNoteDictionaries, passed straight to the DAO.
	 */
	public NoteDictionary findNoteDictionary(
			SessionContext sessionContext, String noteDictionaryCode,
			Long noteTypeId) {
		return notesDictionaryDAO.findNoteDictionary(
				sessionContext, noteDictionaryCode, noteTypeId);
	}
}
