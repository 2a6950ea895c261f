/*
 * Keeps per-module copies of galleys and their drawings. For a module it creates one ModuleGalley
 * for each galley of the aircraft layout, and it can copy each galley's designer drawing into a
 * ModuleGalleyDrawing. Later calls read, insert or update those drawings and their thumbnails.
 * Most work goes through the injected DAOs, while insertOrUpdateThumbnail writes through plain
 * JDBC on the JdbcTemplate's DataSource. The UPDATE_GALLEY_SVG preference is read again on each
 * insert or update; it decides whether the SVG is converted to standard form and which success
 * message is returned.
 */
package com.evromex.gp.business.loader.manager;

import com.evromex.gp.business.common.manager.PreferenceManager;
import com.evromex.gp.business.designer.dao.DrawingImageDAO;
import com.evromex.gp.business.designer.dao.GalleyDAO;
import com.evromex.gp.business.designer.manager.FleetManager;
import com.evromex.gp.business.loader.dao.ModuleDAO;
import com.evromex.gp.business.loader.dao.ModuleGalleyDAO;
import com.evromex.gp.business.loader.dao.ModuleGalleyDrawingDAO;
import com.evromex.gp.business.loader.exception.LoaderException;
import com.evromex.gp.business.loader.exception.ModuleException;
import com.evromex.gp.core.InsertResponse;
import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.UpdateResponse;
import com.evromex.gp.core.exception.GenericBusinessException;
import com.evromex.gp.core.i18n.I18NUtil;
import com.evromex.gp.core.manager.AbstractManager;
import com.evromex.gp.core.util.DateUtil;
import com.evromex.gp.core.util.graphics.SVGConvertor;
import com.evromex.gp.core.util.graphics.ThumbnailGenerator;
import com.evromex.gp.domain.DrawingImage;
import com.evromex.gp.domain.Galley;
import com.evromex.gp.domain.Module;
import com.evromex.gp.domain.ModuleGalley;
import com.evromex.gp.domain.ModuleGalleyDrawing;

import java.io.ByteArrayInputStream;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Iterator;
import java.util.List;

import javax.sql.DataSource;

import org.apache.log4j.Logger;
import org.hibernate.exception.ConstraintViolationException;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * Dependencies are injected through setters, and nothing here checks them for null, so each method
 * needs the DAOs and managers it calls to have been set first.
 */
public class ModuleGalleyManager extends AbstractManager {

	private ModuleGalleyDAO moduleGalleyDAO;
	private GalleyDAO galleyDAO;
	private ModuleGalleyDrawingDAO moduleGalleyDrawingDAO;
	private DrawingImageDAO drawingImageDAO;
	private PreferenceManager preferenceManager;
	private ModuleDAO moduleDAO;


	public static final Logger logger = Logger.getLogger(ModuleGalleyManager.class);

	/**
	 * Written as the hasGalleyNotes flag of each new module galley, where 0 stands for false.
	 */
	public static final Long FALSE = 0L;

	public ModuleGalleyDrawingDAO getModuleGalleyDrawingDAO() {
		return moduleGalleyDrawingDAO;
	}

	public void setModuleGalleyDrawingDAO(
			ModuleGalleyDrawingDAO moduleGalleyDrawingDAO) {
		this.moduleGalleyDrawingDAO = moduleGalleyDrawingDAO;
	}

	/**
	 * Creates one ModuleGalley for each galley of the module's aircraft layout, with weight 0 and
	 * both flags 0; an empty galley list inserts nothing. The first failure, in the insert or in
	 * the drawing copy, is wrapped as MODULE_INSERT_FAILED and ends the loop, so galleys later in
	 * the list are not processed.
	 */
	public void insertModuleGalley(SessionContext sessionContext, Module module)
			throws ModuleException {
		ModuleGalley moduleGalley = null;
		Galley galley = null;
		List<Galley> galleyList = getGalleyDAO().findGalleys(sessionContext,
				module.getAircraftLayout().getId());
		for (Iterator<Galley> iter = galleyList.iterator(); iter.hasNext();) {
			galley = iter.next();
			moduleGalley = new ModuleGalley();
			moduleGalley.setGalley(galley);
			moduleGalley.setModule(module);
			moduleGalley.setGalleyWeight(0d);
			moduleGalley.setHasGalleyNotes(FALSE);
			moduleGalley.setRefreshGalley(0L);

			try {
				getModuleGalleyDAO().insert(sessionContext, moduleGalley);

				String updateGalleySVG = "false";
				// The preference is read once per galley inside the try, so a failed lookup or a
				// null value (which throws at equals) also ends as MODULE_INSERT_FAILED.
				updateGalleySVG = (String) getPreferenceManager().findPreference(sessionContext)
								.getPreferenceValue("UPDATE_GALLEY_SVG");
				if (updateGalleySVG.equals("true")) {
					// Looks up the designer drawing stored for this galley under the
					// DESIGNER_GALLEY type; if there is none, the module galley is kept without a
					// drawing.
					DrawingImage drawingImage = drawingImageDAO
							.findDrawingImage(sessionContext, "DESIGNER_GALLEY",
									galley.getId());

					if (drawingImage != null) {
						ModuleGalleyDrawing moduleGalleyDrawing = new ModuleGalleyDrawing();
						moduleGalleyDrawing.setModuleGalley(moduleGalley);
						moduleGalleyDrawing.setDrawingSvg(drawingImage.getDrawingSvg());

						// A missing or empty designer thumbnail is not copied, so
						// insertModuleGalleyImage skips thumbnail generation for this drawing.
						if (drawingImage.getDrawingStdThumbnail() != null &&  drawingImage.getDrawingStdThumbnail().length != 0)
							moduleGalleyDrawing.setDrawingStdThumbnail(drawingImage.getDrawingStdThumbnail());

						// insertModuleGalleyImage reads the same preference again, and it is
						// "true" here, so the copied SVG is also converted to standard SVG.
						insertModuleGalleyImage(sessionContext,
								moduleGalleyDrawing);
                        }
				}
			} catch (Exception e) {
				throw new ModuleException("MODULE_INSERT_FAILED", new Object[]{}, e);
			}
		}
	}

	public List<ModuleGalleyDrawing> findThumbnailImagesByModuleId(SessionContext sessionContext, Long moduleId) throws LoaderException {
		return getModuleGalleyDrawingDAO().getGalleyThumbnailsByModuleId(sessionContext, moduleId);
	}

	/**
	 * Maps the product version to its module id first; the list then follows the preference rules
	 * of getGalleyListByModuleId.
	 */
	public List<ModuleGalley> getGalleyFromModuleGalley(
			SessionContext sessionContext, Long productVrsnId) {
		Long moduleId = getModuleDAO().findModuleIdByProductVrsnId(
				sessionContext, productVrsnId);

		return getGalleyListByModuleId(sessionContext, moduleId);
	}

	/**
	 * Turns three preferences into DAO query options. Galleys display by code unless
	 * LOADER_GALLEYS_DISPLAY selects Name. Sorting is ascending unless LOADER_GALLEYS_SORT is
	 * desc. GALLEYS_SORT_BY_PAGE_NO is passed on unchanged.
	 */
	public List<ModuleGalley> getGalleyListByModuleId(SessionContext sessionContext, Long moduleId){

			String asc = null;
			boolean isASC = false;
			 boolean isCode = true;
			 String displayString= null, sortByPageNo = null;

			try{
				// Only GenericBusinessException is absorbed here, and it leaves the display by
				// code; other runtime exceptions from this lookup reach the caller.
				displayString= (String)getPreferenceManager()
			                           .findPreference(sessionContext)
			                           .getPreferenceValue("LOADER_GALLEYS_DISPLAY");

			 }catch(GenericBusinessException ex){
				isCode = true;
			 }
			 try{
				 // Any failure reading this preference leaves sortByPageNo null, and null is what
				 // the DAO then receives.
				 sortByPageNo = (String)getPreferenceManager()
						   					.findPreference(sessionContext)
						   					.getPreferenceValue("GALLEYS_SORT_BY_PAGE_NO");
			 }catch(Exception e){
			 }
             if(displayString == null){
                 isCode = true;
             }else{
                 // Only characters 2 to 5 of the value are compared: "01Name" gives "Name" and
                 // selects display by name. A value shorter than six characters throws
                 // StringIndexOutOfBoundsException, which this method does not catch.
                 displayString = displayString.substring(2,6);
                 if(displayString.equalsIgnoreCase("Name")){
                	 isCode = false;
                 }
             }
			 try{
				asc = (String)getPreferenceManager()
				  						.findPreference(sessionContext)
				  						.getPreferenceValue("LOADER_GALLEYS_SORT");
		 	}catch(GenericBusinessException ex ){
		       isASC = true;
		 	}

			// A missing value and any value other than desc (case ignored) both give ascending
			// order.
			if(asc != null){
				if(asc.equalsIgnoreCase("desc")){
					isASC = false;
				}else{
					isASC = true;
				}
		 	}else{
		 		isASC = true;
		 	}
			return moduleGalleyDAO.getGalleyListByModuleIdByGalleyOrder(sessionContext, moduleId, isASC, isCode,sortByPageNo);

	}

    /**
     * Returns null without a query for an id of zero or less. A null id fails on unboxing and,
     * like any DAO exception, is caught, so null is returned in those cases too.
     */
    public ModuleGalley findModuleGalley(SessionContext sessionContext, Long moduleGalleyId){
        ModuleGalley moduleGalley = null;

        try{
            if(moduleGalleyId > 0L){
                moduleGalley = getModuleGalleyDAO().findModuleGalley(sessionContext, moduleGalleyId);
            }
        }catch(Exception e){

        }
        return moduleGalley;
    }
	public ModuleGalleyDAO getModuleGalleyDAO() {
		return moduleGalleyDAO;
	}

	public void setModuleGalleyDAO(ModuleGalleyDAO moduleGalleyDAO) {
		this.moduleGalleyDAO = moduleGalleyDAO;
	}

	public ModuleGalley getModuleGalleyByModuleIdAndGalleyId(
			SessionContext sessionContext, Long moduleId, Long galleyId) {
		return moduleGalleyDAO.getModuleGalleyByModuleIdAndGalleyId(
				sessionContext, moduleId, galleyId);
	}

	/**
	 * Stores a new module galley drawing and returns the id the DAO assigns. The drawing is
	 * changed in place: its standard SVG is filled when the preference is "true" and an SVG is
	 * present, and its thumbnail is replaced by the generated one.
	 */
	public InsertResponse insertModuleGalleyImage(SessionContext sessionContext,
			ModuleGalleyDrawing moduleGalleyDrawing) throws LoaderException {
		Long drawingImageId = null;
		String canUpdateSVG = "true";
		// A null drawing is rejected before any preference or DAO call.
		if (moduleGalleyDrawing == null) {
			throw new LoaderException("DRAWING_IMAGE_INVALID_OBJECT", null,
					new NullPointerException());
		}
		try {
			byte[] drawingSvg = moduleGalleyDrawing.getDrawingSvg();

			String updateGalleySVG =(String) getPreferenceManager()
							.findPreference(sessionContext)
							.getPreferenceValue("UPDATE_GALLEY_SVG");
			// The value also picks the success message below: "true" reports a drawing insert and
			// any other value a thumbnail insert. A null value throws at equals and ends as
			// DRAWING_IMAGE_INSERT_FAILED.
			canUpdateSVG = updateGalleySVG;
			if (updateGalleySVG.equals("true")) {
				if(drawingSvg != null){
				try {
					// A failed conversion is only logged, so the drawing is still inserted without
					// a standard SVG.
					moduleGalleyDrawing.setDrawingStdSvg(new SVGConvertor(drawingSvg).getStandardSVG());
				} catch (Exception e) {
					logger.error(e);
					e.printStackTrace();
				}
				}
			}

			if (moduleGalleyDrawing.getDrawingStdThumbnail() != null) {

				byte[] thumbNailImageData = ThumbnailGenerator.generateThumbnail(
						moduleGalleyDrawing.getDrawingStdThumbnail(), 100,
						moduleGalleyDrawing.getThumbNailWidth(),
						moduleGalleyDrawing.getThumbNailHeight());
				// When the generator returns null, the thumbnail bytes already on the drawing are
				// kept.
				if (thumbNailImageData != null) {
					moduleGalleyDrawing.setDrawingStdThumbnail(thumbNailImageData);
				}
			}

			drawingImageId = moduleGalleyDrawingDAO.insert(
					sessionContext, moduleGalleyDrawing);
		} catch (ConstraintViolationException exception) {
			// Constraint violations map to DRAWING_IMAGE_ALREADY_EXISTS. This catch must come
			// before the general one, which Java requires for a subclass, and the general one maps
			// every other failure to DRAWING_IMAGE_INSERT_FAILED.
			logger.error(exception);
			exception.printStackTrace();
			throw new LoaderException("DRAWING_IMAGE_ALREADY_EXISTS", new Object[] {
					moduleGalleyDrawing.getId() }, exception);
		} catch (Exception exception) {
			logger.error(exception);
			exception.printStackTrace();
			throw new LoaderException("DRAWING_IMAGE_INSERT_FAILED", new Object[] {
					moduleGalleyDrawing.getId() }, exception);
		}

		InsertResponse insertResponse = new InsertResponse();
		insertResponse.setObjectIds(new Long[] { drawingImageId });
		if(canUpdateSVG.equals("true"))
			insertResponse.setDetailedMessage(I18NUtil.getDetailedMessage("EXCEPTION_DESIGNER_DRAWING_IMAGE_INSERT_SUCCESSMESSAGE", new Object[]{}));
		else
            insertResponse.setDetailedMessage(I18NUtil.getDetailedMessage("EXCEPTION_DESIGNER_THUMBNAIL_INSERTED_SUCCESSMESSAGE", new Object[]{}));
		return insertResponse;

	}

	/**
	 * Normalises the drawing the same way as insertModuleGalleyImage and then updates it. Unlike
	 * the insert, a failed SVG conversion here aborts the update as DRAWING_IMAGE_UPDATE_FAILED
	 * instead of only being logged.
	 */
	public UpdateResponse updateModuleGalleyImage(SessionContext sessionContext,
			ModuleGalleyDrawing moduleGalleyDrawing) throws LoaderException {

		ModuleGalleyDrawing moduleDrawing = new ModuleGalleyDrawing();
		if (moduleGalleyDrawing == null) {
			throw new LoaderException("DRAWING_IMAGE_INVALID_OBJECT");
		}
		// The updater name and date are stamped before the try, so the caller's object keeps them
		// even when the update fails.
		moduleGalleyDrawing.setUpdatedByUserName(sessionContext.getUserName());
		java.util.Date date = DateUtil.getDate();
		moduleGalleyDrawing.setUpdatedDate(date);

		String canUpdateSVG = "true";
		try {
			byte[] drawingSvg = moduleGalleyDrawing.getDrawingSvg();

			String updateGalleySVG =(String) getPreferenceManager()
									 .findPreference(sessionContext)
									 .getPreferenceValue("UPDATE_GALLEY_SVG");
			canUpdateSVG = updateGalleySVG;
			if (updateGalleySVG.equals("true")) {
				if(drawingSvg != null){
				moduleGalleyDrawing.setDrawingStdSvg(new SVGConvertor(drawingSvg).getStandardSVG());
				}
			}

			if (moduleGalleyDrawing.getDrawingStdThumbnail() != null) {
				byte[] thumbNailImageData = ThumbnailGenerator.generateThumbnail(
						moduleGalleyDrawing.getDrawingStdThumbnail(), 100,
						moduleGalleyDrawing.getThumbNailWidth(),
						moduleGalleyDrawing.getThumbNailHeight());
				if (thumbNailImageData != null) {
					moduleGalleyDrawing.setDrawingStdThumbnail(thumbNailImageData);
				}
			}
			// The drawing returned by the DAO replaces the placeholder from the start, and its id
			// is the one reported in the response.
			moduleDrawing = getModuleGalleyDrawingDAO()
					.update(sessionContext, moduleGalleyDrawing);

		} catch (ConstraintViolationException exception) {
			logger.error(exception);
			exception.printStackTrace();
			throw new LoaderException("DRAWING_IMAGE_ALREADY_EXISTS", new Object[] {
					moduleGalleyDrawing.getId() }, exception);
		} catch (Exception e) {
			logger.error(e);
			e.printStackTrace();

			throw new LoaderException("DRAWING_IMAGE_UPDATE_FAILED", new Object[] {
					moduleGalleyDrawing.getId() }, e);
		}

		UpdateResponse updateResponse = new UpdateResponse();
		updateResponse.setUpdatedIds(new Long[] { moduleDrawing.getId() });
		if(canUpdateSVG.equals("true"))
			updateResponse.setDetailedMessage(I18NUtil.getDetailedMessage("EXCEPTION_DESIGNER_DRAWING_IMAGE_UPDATED_SUCCESSMESSAGE", new Object[]{}));
		else
            updateResponse.setDetailedMessage(I18NUtil.getDetailedMessage("EXCEPTION_DESIGNER_THUMBNAIL_UPDATED_SUCCESSMESSAGE", new Object[]{}));
		return updateResponse;
	}

    /**
     * Writes the thumbnail with plain JDBC on a connection from the JdbcTemplate's DataSource,
     * outside the DAOs. It needs setDataSource or setJdbcTemplate to have run first. An
     * SQLException is printed and rethrown as DRAWING_IMAGE_UPDATE_FAILED.
     */
    public void insertOrUpdateThumbnail(SessionContext sessionContext,
    		ModuleGalleyDrawing moduleGalleyDrawing,Long moduleGalleyId) throws LoaderException {
    	
		Connection dbConnection = null;
		ResultSet moduleImageResultSet=null;
		Statement statement = null;
		PreparedStatement pstatement =null;
		String sqlInsertQry="",sqlSelectQry = "",sqlUpdateQry="";
		// 0 means no drawing row exists yet for this module galley, and it selects the insert
		// branch below.
		Long moduleGalleyDrawingId=0L;
		try {

	    	// getting database connection object
		    dbConnection = getJdbcTemplate().getDataSource().getConnection();
		    sqlSelectQry = "select MODULE_GALLEY_DRAWING_ID from module_galley_drawing where module_galley_id = "+moduleGalleyId.toString();
		    statement = dbConnection.createStatement();
		    moduleImageResultSet = statement.executeQuery(sqlSelectQry);
		    moduleGalleyDrawingId=0L;
		    // If several rows match, the id of the last row read is kept.
		    while (moduleImageResultSet.next()) {
		    	moduleGalleyDrawingId=moduleImageResultSet.getLong(1);
		    }
		    // The select resources are closed early. Closing them again in finally has no effect,
		    // because JDBC close on an already closed object is a no-op.
		    try {
		    	if (moduleImageResultSet != null)
		    		moduleImageResultSet.close();
				if (statement != null)
					statement.close();
		    } catch (SQLException e) {
		    			e.printStackTrace();
		    }
		   // With a missing or empty thumbnail nothing is written, even though the select has
		   // already run.
		   if(moduleGalleyDrawing.getDrawingStdThumbnail() != null && moduleGalleyDrawing.getDrawingStdThumbnail().length > 0){
		  	byte[] thumbNailImageData = ThumbnailGenerator.generateThumbnail(
					moduleGalleyDrawing.getDrawingStdThumbnail(), 100,
						moduleGalleyDrawing.getThumbNailWidth(),
						moduleGalleyDrawing.getThumbNailHeight());
		  	// When the generator returns null, the raw thumbnail is stored instead.
		  	if (thumbNailImageData == null) {
		  		thumbNailImageData = moduleGalleyDrawing.getDrawingStdThumbnail();
		  	}

		  	// An existing row gets only its thumbnail column replaced; all other columns stay as
		  	// they were.
		  	if(moduleGalleyDrawingId != 0L){
		  		sqlUpdateQry ="update module_galley_drawing set DRAWING_STD_THUMBNAIL = ? where module_galley_drawing_id = "+moduleGalleyDrawingId.toString();
		  		pstatement = dbConnection.prepareStatement(sqlUpdateQry);
		  	    pstatement.setBinaryStream(1,new ByteArrayInputStream(thumbNailImageData),thumbNailImageData.length);
		  	    pstatement.executeUpdate();
		  	}else{
		  		// A new row takes its id from module_galley_drawing_seq, its carrier from the
		  		// session, database time for both dates and 'system' as creator and updater. Only
		  		// the thumbnail is a bound parameter.
		  		sqlInsertQry = "INSERT INTO module_galley_drawing(module_galley_drawing_id,module_galley_id,DRAWING_STD_THUMBNAIL,carrier_id,created_date,created_by_user_name, updated_date,UPDATED_BY_USER_NAME) VALUES "
		  				+" ( module_galley_drawing_seq.nextval,"+moduleGalleyId +","
		  				+" ?,"
								+ sessionContext.getCarrierId()+",  "
								+ " sysdate, "
								+" 'system',"
								+" sysdate, "
								+" 'system'"
								+" ) ";
				pstatement = dbConnection.prepareStatement(sqlInsertQry);
	  	    	pstatement.setBinaryStream(1,new ByteArrayInputStream(thumbNailImageData),thumbNailImageData.length);
	  	    	pstatement.executeUpdate();
		  	}
		   }
		} catch (SQLException e) {
			// Only SQLException is mapped here, to DRAWING_IMAGE_UPDATE_FAILED, and this covers
			// inserts too. Other exceptions pass through, and finally still closes the connection.
			e.printStackTrace();
			throw new LoaderException("DRAWING_IMAGE_UPDATE_FAILED", new Object[] { moduleGalleyId }, e);
		}finally{
			try {
		    	if (moduleImageResultSet != null)
		    		moduleImageResultSet.close();
				if (statement != null)
					statement.close();
				if (pstatement != null)
					pstatement.close();
				if (dbConnection != null)
					dbConnection.close();
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
	}


	/**
	 * The lookup uses the id alone; the session context is not passed to the DAO.
	 */
	public ModuleGalleyDrawing findModuleGalleyImageById(SessionContext sessionContext,
			Long drawingImageId) throws LoaderException {
		return getModuleGalleyDrawingDAO().getById(
				drawingImageId);
	}

	public Long findDrawingImageIdByModuleGalleyId(SessionContext sessionContext,
			Long moduleGalleyId) {
		return getModuleGalleyDrawingDAO().findDrawingImageIdByModuleGalleyId(
				sessionContext, moduleGalleyId);
	}


	public List<ModuleGalley> getModuleGalleyByModuleId(
			SessionContext sessionContext, Long moduleId) throws LoaderException {
		return getModuleGalleyDAO().getModuleGalleyByModuleId(sessionContext,
				moduleId);
	}

	public GalleyDAO getGalleyDAO() {
		return galleyDAO;
	}

	public void setGalleyDAO(GalleyDAO galleyDAO) {
		this.galleyDAO = galleyDAO;
	}

	public DrawingImageDAO getDrawingImageDAO() {
		return drawingImageDAO;
	}

	public void setDrawingImageDAO(DrawingImageDAO drawingImageDAO) {
		this.drawingImageDAO = drawingImageDAO;
	}

	public PreferenceManager getPreferenceManager(){
		return preferenceManager;
	}
	public void setPreferenceManager(PreferenceManager preferenceManager){
		this.preferenceManager = preferenceManager;
	}

	public ModuleDAO getModuleDAO() {
		return moduleDAO;
	}

	public void setModuleDAO(ModuleDAO moduleDAO) {
		this.moduleDAO = moduleDAO;
	}

	/**
	 * insertOrUpdateThumbnail reads only jdbcTemplate; the dataSource field is read only by its
	 * getter.
	 */
	private JdbcTemplate jdbcTemplate;
	private DataSource dataSource;

	public JdbcTemplate getJdbcTemplate() {
		return jdbcTemplate;
	}

	public void setJdbcTemplate(JdbcTemplate jdbcTemplate) {
		this.jdbcTemplate = jdbcTemplate;
	}
	
	public DataSource getDataSource() {
		return dataSource;
	}

	public void setDataSource(DataSource dataSource) {
		this.dataSource = dataSource;
		// Building the template here keeps both fields on the same DataSource, but a later
		// setJdbcTemplate call replaces the template alone.
		setJdbcTemplate(new JdbcTemplate(dataSource));
	}
}
