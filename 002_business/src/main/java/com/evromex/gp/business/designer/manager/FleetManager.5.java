package com.evromex.gp.business.designer.manager;

import com.evromex.gp.business.common.util.UnitOfMeasureUtil;
import com.evromex.gp.business.designer.dao.DrawingImageDAO;
import com.evromex.gp.business.designer.exception.DesignerException;
import com.evromex.gp.core.InsertResponse;
import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.UpdateResponse;
import com.evromex.gp.core.i18n.I18NUtil;
import com.evromex.gp.core.manager.AbstractManager;
import com.evromex.gp.core.util.DateUtil;
import com.evromex.gp.core.util.graphics.SVGConvertor;
import com.evromex.gp.core.util.graphics.ThumbnailGenerator;
import com.evromex.gp.domain.AircraftLayout;
import com.evromex.gp.domain.AircraftLayoutZone;
import com.evromex.gp.domain.DrawingImage;
import com.evromex.gp.domain.Galley;
import com.evromex.gp.domain.GalleyBlock;
import com.evromex.gp.domain.GalleyType;
import com.evromex.gp.domain.Module;
import com.evromex.gp.domain.NoteEntity;
import com.evromex.gp.domain.NoteEntityToken;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.hibernate.exception.ConstraintViolationException;

public class FleetManager extends AbstractManager
{
	public static final Logger logger = Logger.getLogger( FleetManager.class );

	private DrawingImageDAO drawingImageDAO;

	/**
	 * Copy the NoteEntity except the ID and version. That contains NoteEntityToken and NoteDictionary details.
	 * 
	 * @param noteEntity the note entity to copy
	 * @param entityKeyId the entity key id of the copy
	 * @return the copied note entity
	 */
	private NoteEntity copyNoteEntity( NoteEntity noteEntity, Long entityKeyId )
	{
		// The copy gets no id or version, so it is saved as a new note. Tokens are recreated and
		// point to the copy, while dictionary, template and type references are shared.
		NoteEntity newNoteEntity = new NoteEntity( );
		newNoteEntity.setEntityKeyId( entityKeyId );
		newNoteEntity.setExpandedNote( noteEntity.getExpandedNote( ) );
		/* Copying the NoteEntityToken. */
		if ( noteEntity.getNoteEntityTokens( ) != null && noteEntity.getNoteEntityTokens( ).size( ) > 0 )
		{
			// Tokens are copied only when the source has a non-empty token collection.
			for ( NoteEntityToken noteEntityToken : noteEntity.getNoteEntityTokens( ) )
			{
				NoteEntityToken newNoteEntityToken = new NoteEntityToken( );
				newNoteEntityToken.setNoteDictionary( noteEntityToken.getNoteDictionary( ) );
				newNoteEntityToken.setNoteEntity( newNoteEntity );

				newNoteEntity.getNoteEntityTokens( ).add( newNoteEntityToken );

			}
		}
		newNoteEntity.setNoteTemplate( noteEntity.getNoteTemplate( ) );
		newNoteEntity.setNoteType( noteEntity.getNoteType( ) );
		newNoteEntity.setTableDotColumn( noteEntity.getTableDotColumn( ) );

		return newNoteEntity;
	}

	public InsertResponse insertDrawingImage( SessionContext sessionContext, DrawingImage drawingImage )throws DesignerException
	{
		Long drawingImageId = null;
		if ( drawingImage == null )
		{
			// A null drawing is rejected before the try, so it is reported as an invalid object
			// and not as an insert failure.
			throw new DesignerException( "DRAWING_IMAGE_INVALID_OBJECT", null, new NullPointerException( ) );
		}
		try
		{
			// Order matters: the standard SVG is built from the incoming drawing before the next
			// line replaces it with the version without split images.
			drawingImage.setDrawingStdSvg( new SVGConvertor(drawingImage.getDrawingSvg()).getStandardSVG() );
			drawingImage.setDrawingSvg(new SVGConvertor(drawingImage.getDrawingSvg()).removeSplitedImageFromDocument());
			if ( drawingImage.getDrawingStdThumbnail() != null ){
				drawingImage.setDrawingStdThumbnail( ThumbnailGenerator.generateThumbnail( drawingImage.getDrawingStdThumbnail(), 100, drawingImage.getThumbNailWidth() , drawingImage.getThumbNailHeight() ));
			}
			drawingImageId = (Long) drawingImageDAO.insert( sessionContext, drawingImage );
		} catch ( ConstraintViolationException exception )
		{
			throw new DesignerException( "DRAWING_IMAGE_ALREADY_EXISTS", new Object[]
			{ drawingImage.getId() }, exception );

		} catch ( Exception exception )
		{
			throw new DesignerException( "DRAWING_IMAGE_INSERT_FAILED", new Object[]
			{ drawingImage.getId() }, exception );
		}
		InsertResponse insertResponse = new InsertResponse( );
		insertResponse.setObjectIds( new Long[]
		{ drawingImageId } );
		insertResponse.setVersionIds( new Long[]
		{ drawingImage.getVersion() } );
		insertResponse.setDetailedMessage( I18NUtil.getDetailedMessage( "EXCEPTION_DESIGNER_DRAWING_IMAGE_INSERT_SUCCESSMESSAGE", new Object[]
		{ } ) );
		return insertResponse;
	}

	public UpdateResponse updateDrawingImage( SessionContext sessionContext, DrawingImage drawingImage ) throws DesignerException
	{
		UpdateResponse updateResponse = null;
		DrawingImage drawingUpdImage = new DrawingImage(); 
		if ( drawingImage == null )
		{
			throw new DesignerException( "DRAWING_IMAGE_INVALID_OBJECT" );
		}
		// The audit fields are set on the caller's object before the try, so they stay changed
		// even when the update fails.
		drawingImage.setUpdatedByUserName( sessionContext.getUserName( ) );
		drawingImage.setUpdatedDate( DateUtil.getDate( ) );

		try
		{
			// A null entity type throws here and surfaces as DRAWING_IMAGE_UPDATE_FAILED. For
			// galleys the module-galley refresh runs before the drawing itself is saved.
			if(drawingImage.getEntityType( ).equals( "DESIGNER_GALLEY" ) ){
				getDrawingImageDAO().updateModuleGalleyForRefresh(sessionContext, drawingImage.getEntityId( ));
			}
			// As on insert, the standard SVG must be taken from the unmodified drawing before
			// removeSplitedImageFromDocument overwrites it.
			drawingImage.setDrawingStdSvg( new SVGConvertor( drawingImage.getDrawingSvg() ).getStandardSVG() );
			drawingImage.setDrawingSvg( new SVGConvertor( drawingImage.getDrawingSvg() ).removeSplitedImageFromDocument() );
			if ( drawingImage.getDrawingStdThumbnail() != null ){
				drawingImage.setDrawingStdThumbnail( ThumbnailGenerator.generateThumbnail( drawingImage.getDrawingStdThumbnail(), 100, drawingImage.getThumbNailWidth() , drawingImage.getThumbNailHeight() ) );
			}

			// The response reports the id and version of the object returned by the DAO, not those
			// of the argument.
			drawingUpdImage = (DrawingImage)getDrawingImageDAO().update( sessionContext, drawingImage );
		} catch ( Exception e )
		{
			logger.error( e );
			throw new DesignerException( "DRAWING_IMAGE_UPDATE_FAILED", new Object[]
			{ drawingImage.getId() }, e );
		}
		updateResponse = new UpdateResponse( );
		updateResponse.setVersionIds( new Long[]
		{ drawingUpdImage.getVersion() } );
		updateResponse.setUpdatedIds( new Long[]
		{ drawingUpdImage.getId() } );
		updateResponse.setDetailedMessage( I18NUtil.getDetailedMessage( "EXCEPTION_DESIGNER_DRAWING_IMAGE_UPDATED_SUCCESSMESSAGE", new Object[]
		{ } ) );
		return updateResponse;
	}

	public DrawingImage findDrawingImageById( SessionContext sessionContext, Long drawingImageId ) throws DesignerException
	{
		return (DrawingImage) this.getDrawingImageDAO().getById( drawingImageId );
	}

	public DrawingImage findDrawingImage( SessionContext sessionContext, String entityType, Long entityId ) throws DesignerException
	{
		return getDrawingImageDAO().findDrawingImage( sessionContext, entityType, entityId );
	}
	
	public InsertResponse insertGalley( SessionContext sessionContext, Galley galley, Long aircraftLayoutId ) throws DesignerException
	{
		InsertResponse insertResponse = new InsertResponse();
		Long galleyId = null;
		UnitOfMeasureUtil unitOfMeasureUtil = new UnitOfMeasureUtil();
		if ( galley == null )
		{
			throw new DesignerException( "GALLEY_INVALID_OBJECT", null, new NullPointerException( ) );
		}
		AircraftLayout aircraftLayout = (AircraftLayout) getAircraftLayoutDAO( ).findById( aircraftLayoutId, false );
		if ( aircraftLayout == null )
		{
			logger.error( "aircraftLayout is Null" );
			throw new DesignerException( "GALLEY_INVALID_OBJECT", null, new NullPointerException( ) );
		}
		galley.setAircraftLayout( aircraftLayout );
		// The zone is swapped for the stored entity only when its id is positive and it is found,
		// otherwise the passed zone is kept.
		if( galley.getAircraftLayoutZone() != null && galley.getAircraftLayoutZone().getId() > 0 )
		{
			AircraftLayoutZone aircraftLayoutZone = null;
			aircraftLayoutZone = (AircraftLayoutZone)getAircraftLayoutZoneDAO().findById(galley.getAircraftLayoutZone().getId(), false);
			if ( aircraftLayoutZone != null )
			{
				galley.setAircraftLayoutZone(aircraftLayoutZone);
			}
		}

		int countNonraftProducts = 0;
		// Label settings are always reset to these defaults, whatever the caller sent.
		galley.setLabelQty(0l );
		galley.setLabelCode( 1l);
		galley.setLabelCode2( 0l);
		galley.setLabelDesc2(0l);
		galley.setLabelDesc1( 1l );
		galley.setEffDate( DateUtil.getDate() );

		// A null or negative weight leaves the base weight untouched and zero stores zero. Only a
		// positive weight is converted to the standard unit, which requires a unit of measure, and
		// then rounded with the "#.####" pattern.
		if ( galley.getMaxGalleyWeight( ) != null && galley.getMaxGalleyWeight( ) >= 0) {
			if(galley.getMaxGalleyWeight() > 0d ){
				Double baseMaxGalleyWeightToAdd = unitOfMeasureUtil.unitToStandard(galley.getMaxGalleyWeight() ,galley.getUom().getAbbreviation().trim());
				galley.setGalleyBaseMaxWeight(UnitOfMeasureUtil.roundTwoDecimals(baseMaxGalleyWeightToAdd,"#.####" ));
			} else if (galley.getMaxGalleyWeight() == 0d){
				galley.setGalleyBaseMaxWeight(0d);
			}
		}
		if ( galley.getMaxBlockWeight( ) != null && galley.getMaxBlockWeight( ) >= 0 ) {
			if(galley.getMaxBlockWeight() > 0d ){
				Double baseMaxGalleyBlockWeight = unitOfMeasureUtil.unitToStandard(galley.getMaxBlockWeight() ,galley.getUom().getAbbreviation().trim());
				galley.setGalleyBaseMaxBlockWeight(UnitOfMeasureUtil.roundTwoDecimals(baseMaxGalleyBlockWeight,"#.####" ));
			} else if (galley.getMaxBlockWeight() == 0d ){
				galley.setGalleyBaseMaxBlockWeight(0d);
			}
		}
		// A galley type is mandatory. A missing type or an id of zero or less rejects the galley,
		// otherwise the stored type replaces the one passed in.
		if ( galley.getGalleyType() != null && galley.getGalleyType().getId( ) > 0 )
		{
			galley.setGalleyType((GalleyType)getGalleyTYpeDao().findById( galley.getGalleyType().getId( ), false ));
		}else {
			logger.error( "GalleyType is Null" );
			throw new DesignerException( "GALLEY_INVALID_OBJECT", null, new NullPointerException( ) );
		}

		// Every block is stamped with the session user and carrier and collected into a new
		// HashSet, so blocks that are equal collapse into one.
		if ( !galley.getGalleyBlocksForGalley().isEmpty() ) 
		{
			Set<GalleyBlock> galleyBlockSet = new HashSet<GalleyBlock>();
			for( GalleyBlock galleyBlock: galley.getGalleyBlocksForGalley() ){
				galleyBlock.setCreatedByUserName( sessionContext.getUserName() );
				galleyBlock.setCreatedDate( DateUtil.getDate( ) );
				galleyBlock.setUpdatedByUserName( sessionContext.getUserName() );
				galleyBlock.setUpdatedDate( DateUtil.getDate( ) );
				galleyBlock.setCarrierId(sessionContext.getCarrierId());
				galleyBlockSet.add(galleyBlock);
			}
			galley.setGalleyBlocksForGalley(galleyBlockSet);
		}

		// Only the insert is wrapped. Failures while linking modules below propagate unwrapped,
		// after the galley row has been inserted.
		try
		{
			// The guard avoids building the message when info logging is off.
			if ( logger.isInfoEnabled( ) )
			{
				logger.info( "Inserting Galley with Galley Code ".intern( ).concat( galley.getGalleyCode() ) );
			}
			galleyId = (Long)getGalleyDAO().insert( sessionContext, galley );
		} catch ( ConstraintViolationException cv )
		{
			logger.error( cv );
			if ( logger.isEnabledFor( Level.WARN ) )
			{
				logger.warn( "Constraint Violation to insert the Galley ".intern( ).concat( galley.getGalleyCode() ) );
			}
			throw new DesignerException( "GALLEY_ALREADY_EXISTS", new Object[]
			{ galley.getGalleyCode() }, cv );

		}catch ( Exception e )
		{
			if ( logger.isEnabledFor( Level.WARN ) )
			{
				logger.warn( "Failed to insert the Galley ".intern( ).concat( galley.getGalleyCode() ) );
			}
			logger.error( e );
			throw new DesignerException( "GALLEY_INSERT_FAILED", new Object[]
			{ galley.getGalleyCode() }, e );
		}
		// The new galley is reloaded by id and linked to every module of the layout. It is then
		// linked again to modules of draft products, and those product versions are flagged for
		// the added stowage. A null or empty module list skips its step.
		List<Module> moduleList = getModuleManager().findOnlyModulesByAircraftLayout( sessionContext, aircraftLayout.getId() );
		Galley galleyNew = findGalley( sessionContext, galleyId );
		if ( moduleList != null && moduleList.size() > 0 ){
			getModuleGalleyDAO().insertModuleGalleys(sessionContext,moduleList,galleyNew);
		}
		moduleList = getModuleManager().findOnlyModulesOfDRAFTProdByAircraftLayout( sessionContext, aircraftLayout.getId() );
		if ( moduleList != null && moduleList.size() > 0 ){
			getModuleGalleyDAO().insertModuleGalleys(sessionContext,moduleList,galleyNew);
			getProductVrsnDAO().updateDraftProductVrsnForAddingStowage( sessionContext, aircraftLayout.getId() );
		}

		insertResponse.setObjectIds( new Long[]
				{ galleyId } );
		insertResponse.setDetailedMessage( I18NUtil.getDetailedMessage( "EXCEPTION_DESIGNER_GALLEY_INSERT_SUCCESSFUL", new Object[]
				{ } ) );

		return insertResponse;
	}
}
