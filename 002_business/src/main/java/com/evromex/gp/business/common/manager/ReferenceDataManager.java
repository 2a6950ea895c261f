/*
 * Builds a fixed catalogue of reference data types for grid screens, and looks up workflow
 * statuses through an injected DAO. getGlobalDataTypes creates a new list of ReferenceDataVO
 * entries on every call. Each entry pairs a sequential id and a domain class name with two labels
 * and a string-keyed map of grid settings: grid id, grid name, code field, grid config file and
 * optional flags. findAllWorkflowStatus hands the session and workflow type straight to the
 * WorkflowStatusDAO, so setWorkflowStatusDAO must be called before it. The DAO reference is the
 * only state the two paths share.
 */
package com.evromex.gp.business.common.manager;

import com.evromex.gp.business.common.dao.WorkflowStatusDAO;
import com.evromex.gp.business.common.vo.ReferenceDataVO;
import com.evromex.gp.core.SessionContext;
import com.evromex.gp.domain.AircraftZone;
import com.evromex.gp.domain.CarrierLanguage;
import com.evromex.gp.domain.Colour;
import com.evromex.gp.domain.ContainerCategory;
import com.evromex.gp.domain.EquipmentType;
import com.evromex.gp.domain.ExchangeType;
import com.evromex.gp.domain.FlightTagView;
import com.evromex.gp.domain.GPCatererView;
import com.evromex.gp.domain.GPPartType;
import com.evromex.gp.domain.GalleyType;
import com.evromex.gp.domain.GpFlightType;
import com.evromex.gp.domain.IataGpAcTypeMapping;
import com.evromex.gp.domain.ImageType;
import com.evromex.gp.domain.MenuCodeView;
import com.evromex.gp.domain.ModuleType;
import com.evromex.gp.domain.NoteType;
import com.evromex.gp.domain.PartCategory;
import com.evromex.gp.domain.PartSectorUsage;
import com.evromex.gp.domain.ProductCategory;
import com.evromex.gp.domain.ProductType;
import com.evromex.gp.domain.ReportManualType;
import com.evromex.gp.domain.ReportSystemType;
import com.evromex.gp.domain.ShapeType;
import com.evromex.gp.domain.StationGroupView;
import com.evromex.gp.domain.Supplier;
import com.evromex.gp.domain.WorkflowStatus;
import com.evromex.model.UnitOfMeasure;
import com.evromex.model.geo.Station;
import com.evromex.gp.domain.AircraftTypeMaster;
import com.evromex.model.masterdata.ClassOfSvc;
import com.evromex.model.masterdata.Currency;
import com.evromex.model.masterdata.HaulageType;
import com.evromex.model.security.Application;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ReferenceDataManager {

	/**
	 * Map key under which each entry's grid identifier, such as G2001, is stored.
	 */
	private static final String DATA_GRID_ID = "dataGridId";

	/**
	 * Map key for the name of the XML file that configures an entry's grid, for example
	 * aircraftTypeMaster-grid-config.xml.
	 */
	private static final String DATA_GRID_CONFIG_FILE = "dataGridConfigFile";

	/**
	 * Map key for the grid name, which is not always the class's simple name: GPCatererView uses
	 * Caterer, and four different entries all use ReportManualType.
	 */
	private static final String DATA_GRID_NAME = "dataGridName";

	/**
	 * Map key that flags an entry as master data. Flagged entries store the string masterData as
	 * its value and unflagged entries leave the key out, so the key's presence is what sets
	 * flagged entries apart.
	 */
	private static final String MASTRERDATA = "masterData";

	/**
	 * Map key, stored as the plain string code, for the name of the field that holds an entry's
	 * code, such as aircraftTypeCode; the Language entry uses a dotted path here instead of a
	 * single name.
	 */
	private static final String ENTITY_TYPE_CODE = "code";
	
	/**
	 * Map key set only on the ReportManualType entries. Those entries share one class name, grid
	 * name and code field, so this value is what tells them apart, besides their grid id and
	 * config file: containerManualType, productManualType, taskManualType or
	 * catererPortalManualType.
	 */
	private static final String  REPORT_SYSTEM_TYPE = "reportSystem";

	/**
	 * Starts out null and is filled only by setWorkflowStatusDAO; findAllWorkflowStatus reads it
	 * through the getter.
	 */
	private WorkflowStatusDAO workflowStatusDAO;

	/**
	 * Returns a newly built list of 35 entries, in the order of the add calls below. Nothing is
	 * cached, so each call yields an independent list that the caller can change without affecting
	 * later calls.
	 */
	public Collection<ReferenceDataVO> getGlobalDataTypes(SessionContext sessionContext) {

		// Running id, bumped after each add so that ids follow list position. The first entry gets
		// 1, Colour (fifth) gets 5 and Language (last) gets 35. Inserting an entry in the middle
		// renumbers every entry after it.
		Long referenceDataVOId = 1L;
		Collection<ReferenceDataVO> referenceDataTypes = new ArrayList<ReferenceDataVO>();

		// Both variables are reassigned for each entry, and a new map is created each time, so
		// keys put for one entry never land in another entry's map.
		Map<String, Object> extendedData = null;
		ReferenceDataVO referenceDataVO = null;

		// Aircraft Type Master is flagged as master data and labelled with (*); every entry whose
		// label ends in (*) also carries the masterData key.
		extendedData = new HashMap<String, Object>();
		extendedData.put(DATA_GRID_ID, "G2001");
		extendedData.put(DATA_GRID_NAME, "AircraftTypeMaster");
		extendedData.put(ENTITY_TYPE_CODE, "aircraftTypeCode");
		extendedData.put(DATA_GRID_CONFIG_FILE, "aircraftTypeMaster-grid-config.xml");
		extendedData.put(MASTRERDATA, "masterData");
		// The class name comes from the class literal, so it follows the class if that class is
		// renamed or moved.
		referenceDataVO = new ReferenceDataVO(referenceDataVOId, AircraftTypeMaster.class.getName(),
				"Aircraft Type Master (*)", "Aircraft Type Master", extendedData);
		referenceDataTypes.add(referenceDataVO);
		// Bumped after the add, so the next entry gets 2.
		referenceDataVOId += 1;

		// Unflagged entries such as Aircraft Zone carry just four keys and have no mark in their
		// label.
		extendedData = new HashMap<String, Object>();
		extendedData.put(DATA_GRID_ID, "G2002");
		extendedData.put(DATA_GRID_NAME, "AircraftZone");
		extendedData.put(ENTITY_TYPE_CODE, "aircraftZoneCode");
		extendedData.put(DATA_GRID_CONFIG_FILE, "aircraftZone-grid-config.xml");
		referenceDataVO = new ReferenceDataVO(referenceDataVOId, AircraftZone.class.getName(), "Aircraft Zone",
				"Aircraft Zone", extendedData);
		referenceDataTypes.add(referenceDataVO);
		referenceDataVOId += 1;
		
	
		extendedData = new HashMap<String, Object>();
		extendedData.put(DATA_GRID_ID, "G2003");
		extendedData.put(DATA_GRID_NAME, "Application");
		// Application and Unit Of Measure use abbreviation as their code field, while Passenger
		// Class uses abbr.
		extendedData.put(ENTITY_TYPE_CODE, "abbreviation");
		extendedData.put(MASTRERDATA, "masterData");
		extendedData.put(DATA_GRID_CONFIG_FILE, "application-grid-config.xml");
		referenceDataVO = new ReferenceDataVO(referenceDataVOId, Application.class.getName(), "Application (*)",
				"Application ", extendedData);
		referenceDataTypes.add(referenceDataVO);
		referenceDataVOId += 1;

		extendedData = new HashMap<String, Object>();
		extendedData.put(DATA_GRID_ID, "G2004");
		extendedData.put(DATA_GRID_NAME, "Caterer");
		extendedData.put(ENTITY_TYPE_CODE, "catererCode");
		extendedData.put(MASTRERDATA, "masterData");
		extendedData.put(DATA_GRID_CONFIG_FILE, "caterer-grid-config.xml");
		referenceDataVO = new ReferenceDataVO(referenceDataVOId, GPCatererView.class.getName(), "Caterer (*)",
				"Caterer", extendedData);
		referenceDataTypes.add(referenceDataVO);
		referenceDataVOId += 1;

		extendedData = new HashMap<String, Object>();
		extendedData.put(DATA_GRID_ID, "G2005");
		extendedData.put(DATA_GRID_NAME, "Colour");
		extendedData.put(ENTITY_TYPE_CODE, "colourCode");
		extendedData.put(DATA_GRID_CONFIG_FILE, "colour-grid-config.xml");
		referenceDataVO = new ReferenceDataVO(referenceDataVOId, Colour.class.getName(), "Colour", "Colour",
				extendedData);
		referenceDataTypes.add(referenceDataVO);
		referenceDataVOId += 1;

		extendedData = new HashMap<String, Object>();
		// First of four ReportManualType entries, id 6. All four use the code field
		// reportManualTypeCode and leave out the masterData key.
		extendedData.put(DATA_GRID_ID, "G2028");
		extendedData.put(DATA_GRID_NAME, "ReportManualType");
		extendedData.put(ENTITY_TYPE_CODE, "reportManualTypeCode");
		extendedData.put(REPORT_SYSTEM_TYPE, "containerManualType");		
		extendedData.put(DATA_GRID_CONFIG_FILE, "containerManualType-grid-config.xml");
		referenceDataVO = new ReferenceDataVO(referenceDataVOId, ReportManualType.class.getName(), "Container Manual Type",
				"Container Manual Type", extendedData);
		referenceDataTypes.add(referenceDataVO);
		referenceDataVOId += 1;
		
		extendedData = new HashMap<String, Object>();
		extendedData.put(DATA_GRID_ID, "G2006");
		extendedData.put(DATA_GRID_NAME, "Currency");
		extendedData.put(ENTITY_TYPE_CODE, "currencyCode");
		extendedData.put(MASTRERDATA, "masterData");
		extendedData.put(DATA_GRID_CONFIG_FILE, "currency-grid-config.xml");
		referenceDataVO = new ReferenceDataVO(referenceDataVOId, Currency.class.getName(), "Currency (*)", "Currency",
				extendedData);
		referenceDataTypes.add(referenceDataVO);
		referenceDataVOId += 1;

		extendedData = new HashMap<String, Object>();
		extendedData.put(DATA_GRID_ID, "G2007");
		extendedData.put(DATA_GRID_NAME, "EquipmentType");
		extendedData.put(ENTITY_TYPE_CODE, "equipmentTypeCode");
		extendedData.put(DATA_GRID_CONFIG_FILE, "equipmentType-grid-config.xml");
		referenceDataVO = new ReferenceDataVO(referenceDataVOId, EquipmentType.class.getName(), "Equipment Type",
				"Equipment Type", extendedData);
		referenceDataTypes.add(referenceDataVO);
		referenceDataVOId += 1;

		extendedData = new HashMap<String, Object>();
		extendedData.put(DATA_GRID_ID, "G2008");
		extendedData.put(DATA_GRID_NAME, "ExchangeType");
		extendedData.put(ENTITY_TYPE_CODE, "exchangeTypeCode");
		extendedData.put(DATA_GRID_CONFIG_FILE, "exchangeCode-grid-config.xml");
		referenceDataVO = new ReferenceDataVO(referenceDataVOId, ExchangeType.class.getName(), "Exchange Type",
				"Exchange Type", extendedData);
		referenceDataTypes.add(referenceDataVO);
		referenceDataVOId += 1;

		extendedData = new HashMap<String, Object>();
		extendedData.put(DATA_GRID_ID, "G2009");
		extendedData.put(DATA_GRID_NAME, "FlightType");
		extendedData.put(ENTITY_TYPE_CODE, "gpFlightTypeCode");
		extendedData.put(DATA_GRID_CONFIG_FILE, "flightType-grid-config.xml");
		referenceDataVO = new ReferenceDataVO(referenceDataVOId, GpFlightType.class.getName(), "Flight Type ",
				"Flight Type", extendedData);
		referenceDataTypes.add(referenceDataVO);
		referenceDataVOId += 1;

		extendedData = new HashMap<String, Object>();
		extendedData.put(DATA_GRID_ID, "G2010");
		extendedData.put(DATA_GRID_NAME, "GalleyType");
		extendedData.put(ENTITY_TYPE_CODE, "galleyTypeCode");
		extendedData.put(DATA_GRID_CONFIG_FILE, "galleyType-grid-config.xml");
		referenceDataVO = new ReferenceDataVO(referenceDataVOId, GalleyType.class.getName(), "Galley Type",
				"Galley Type", extendedData);
		referenceDataTypes.add(referenceDataVO);
		referenceDataVOId += 1;

		extendedData = new HashMap<String, Object>();
		extendedData.put(DATA_GRID_ID, "G2011");
		extendedData.put(DATA_GRID_NAME, "HaulageType");
		extendedData.put(ENTITY_TYPE_CODE, "haulageCode");
		extendedData.put(DATA_GRID_CONFIG_FILE, "haulageType-grid-config.xml");
		extendedData.put(MASTRERDATA, "masterData");
		referenceDataVO = new ReferenceDataVO(referenceDataVOId, HaulageType.class.getName(), "Haulage Type (*)",
				"Haulage Type", extendedData);
		referenceDataTypes.add(referenceDataVO);
		referenceDataVOId += 1;
		
		// IATA Mapping gets id 13, between Haulage Type and Image Type, even though its grid id
		// G2031 is out of sequence; list position, not grid id, sets the numeric id.
		extendedData = new HashMap<String, Object>();
		extendedData.put(DATA_GRID_ID, "G2031");
		extendedData.put(DATA_GRID_NAME, "IataGpAcTypeMapping");
		extendedData.put(ENTITY_TYPE_CODE, "iataAcTypeCode");
		extendedData.put(DATA_GRID_CONFIG_FILE, "IataGpAcTypeMapping-grid-config.xml");
		referenceDataVO = new ReferenceDataVO(referenceDataVOId, IataGpAcTypeMapping.class.getName(), "IATA Mapping",
				"IATA Mapping", extendedData);
		referenceDataTypes.add(referenceDataVO);
		referenceDataVOId += 1;

		extendedData = new HashMap<String, Object>();
		extendedData.put(DATA_GRID_ID, "G2012");
		extendedData.put(DATA_GRID_NAME, "ImageType");
		extendedData.put(MASTRERDATA, "masterData");
		extendedData.put(ENTITY_TYPE_CODE, "imageTypeCode");
		extendedData.put(DATA_GRID_CONFIG_FILE, "ImageType-grid-config.xml");
		// The (#) mark appears on Image Type, Note Type, Part Type, Report System Type and
		// Language; all of them except Language also carry the masterData key.
		referenceDataVO = new ReferenceDataVO(referenceDataVOId, ImageType.class.getName(), "Image Type (#)",
				"Image Type", extendedData);
		referenceDataTypes.add(referenceDataVO);
		referenceDataVOId += 1;

		extendedData = new HashMap<String, Object>();
		extendedData.put(DATA_GRID_ID, "G2013");
		extendedData.put(DATA_GRID_NAME, "ModuleType");
		extendedData.put(ENTITY_TYPE_CODE, "moduleTypeCode");
		extendedData.put(DATA_GRID_CONFIG_FILE, "moduleType-grid-config.xml");
		referenceDataVO = new ReferenceDataVO(referenceDataVOId, ModuleType.class.getName(), "Module Type",
				"Module Type", extendedData);
		referenceDataTypes.add(referenceDataVO);
		referenceDataVOId += 1;

		extendedData = new HashMap<String, Object>();
		extendedData.put(DATA_GRID_ID, "G2014");
		extendedData.put(DATA_GRID_NAME, "NoteType");
		extendedData.put(MASTRERDATA, "masterData");
		extendedData.put(ENTITY_TYPE_CODE, "noteTypeCode");
		extendedData.put(DATA_GRID_CONFIG_FILE, "noteType-grid-config.xml");
		referenceDataVO = new ReferenceDataVO(referenceDataVOId, NoteType.class.getName(), "Note Type (#)", "Note Type",
				extendedData);
		referenceDataTypes.add(referenceDataVO);
		referenceDataVOId += 1;

		extendedData = new HashMap<String, Object>();
		extendedData.put(DATA_GRID_ID, "G2015");
		extendedData.put(DATA_GRID_NAME, "PartCategory");
		extendedData.put(ENTITY_TYPE_CODE, "partCategoryCode");
		extendedData.put(DATA_GRID_CONFIG_FILE, "partCategory-grid-config.xml");
		referenceDataVO = new ReferenceDataVO(referenceDataVOId, PartCategory.class.getName(), "Part Category",
				"Part Category", extendedData);
		referenceDataTypes.add(referenceDataVO);
		referenceDataVOId += 1;

		extendedData = new HashMap<String, Object>();
		extendedData.put(DATA_GRID_ID, "G2016");
		extendedData.put(DATA_GRID_NAME, "GPPartType");
		extendedData.put(MASTRERDATA, "masterData");
		extendedData.put(ENTITY_TYPE_CODE, "partTypeCode");
		extendedData.put(DATA_GRID_CONFIG_FILE, "gpPartType-grid-config.xml");
		referenceDataVO = new ReferenceDataVO(referenceDataVOId, GPPartType.class.getName(), "Part Type (#)",
				"Part Type", extendedData);
		referenceDataTypes.add(referenceDataVO);
		referenceDataVOId += 1;

		extendedData = new HashMap<String, Object>();
		extendedData.put(DATA_GRID_ID, "G2017");
		extendedData.put(DATA_GRID_NAME, "PartUsageType");
		extendedData.put(ENTITY_TYPE_CODE, "partSectorUsageCode");
		extendedData.put(DATA_GRID_CONFIG_FILE, "partUsageType-grid-config.xml");
		referenceDataVO = new ReferenceDataVO(referenceDataVOId, PartSectorUsage.class.getName(), "Part Usage Type",
				"Part Usage Type", extendedData);
		referenceDataTypes.add(referenceDataVO);
		referenceDataVOId += 1;

		// The marked label reads Passenger Class (*) while the plain label is ClassOfSvc, so the
		// two labels of an entry need not match.
		extendedData = new HashMap<String, Object>();
		extendedData.put(DATA_GRID_ID, "G2018");
		extendedData.put(DATA_GRID_NAME, "ClassOfSvc");
		extendedData.put(ENTITY_TYPE_CODE, "abbr");
		extendedData.put(DATA_GRID_CONFIG_FILE, "classOfSvc-grid-config.xml");
		extendedData.put(MASTRERDATA, "masterData");
		referenceDataVO = new ReferenceDataVO(referenceDataVOId, ClassOfSvc.class.getName(), "Passenger Class  (*)",
				"ClassOfSvc", extendedData);
		referenceDataTypes.add(referenceDataVO);
		referenceDataVOId += 1;

		extendedData = new HashMap<String, Object>();
		extendedData.put(DATA_GRID_ID, "G2019");
		extendedData.put(DATA_GRID_NAME, "ProductCategory");
		extendedData.put(ENTITY_TYPE_CODE, "productCategoryCode");
		extendedData.put(DATA_GRID_CONFIG_FILE, "productCategory-grid-config.xml");
		referenceDataVO = new ReferenceDataVO(referenceDataVOId, ProductCategory.class.getName(), "Product Category",
				"Product Category", extendedData);
		referenceDataTypes.add(referenceDataVO);
		referenceDataVOId += 1;
		
		// Second ReportManualType entry, id 22, told apart by the reportSystem value
		// productManualType.
		extendedData = new HashMap<String, Object>();
		extendedData.put(DATA_GRID_ID, "G2029");
		extendedData.put(DATA_GRID_NAME, "ReportManualType");
		extendedData.put(ENTITY_TYPE_CODE, "reportManualTypeCode");
		extendedData.put(REPORT_SYSTEM_TYPE, "productManualType");		
		extendedData.put(DATA_GRID_CONFIG_FILE, "productManualType-grid-config.xml");
		referenceDataVO = new ReferenceDataVO(referenceDataVOId, ReportManualType.class.getName(), "Product Manual Type",
				"Product Manual Type", extendedData);
		referenceDataTypes.add(referenceDataVO);
		referenceDataVOId += 1;
		
		extendedData = new HashMap<String, Object>();
		extendedData.put(DATA_GRID_ID, "G2020");
		extendedData.put(DATA_GRID_NAME, "ProductType");
		extendedData.put(ENTITY_TYPE_CODE, "productTypeCode");
		extendedData.put(DATA_GRID_CONFIG_FILE, "productType-grid-config.xml");
		referenceDataVO = new ReferenceDataVO(referenceDataVOId, ProductType.class.getName(), "Product Type",
				"Product Type", extendedData);
		referenceDataTypes.add(referenceDataVO);
		referenceDataVOId += 1;

		extendedData = new HashMap<String, Object>();
		extendedData.put(DATA_GRID_ID, "G2022");
		extendedData.put(DATA_GRID_NAME, "ReportSystemType");
		extendedData.put(MASTRERDATA, "masterData");
		extendedData.put(ENTITY_TYPE_CODE, "reportSystemTypeCode");
		extendedData.put(DATA_GRID_CONFIG_FILE, "reportSystemType-grid-config.xml");
		referenceDataVO = new ReferenceDataVO(referenceDataVOId, ReportSystemType.class.getName(),
				"Report System Type (#)", "Report System Type", extendedData);
		referenceDataTypes.add(referenceDataVO);
		referenceDataVOId += 1;

		extendedData = new HashMap<String, Object>();
		extendedData.put(DATA_GRID_ID, "G2024");
		extendedData.put(DATA_GRID_NAME, "ShapeType");
		extendedData.put(ENTITY_TYPE_CODE, "shapeTypeCode");
		extendedData.put(DATA_GRID_CONFIG_FILE, "shapeType-grid-config.xml");
		referenceDataVO = new ReferenceDataVO(referenceDataVOId, ShapeType.class.getName(), "Shape Type", "Shape Type",
				extendedData);
		referenceDataTypes.add(referenceDataVO);
		referenceDataVOId += 1;

		extendedData = new HashMap<String, Object>();
		extendedData.put(DATA_GRID_ID, "G2025");
		extendedData.put(DATA_GRID_NAME, "Station");
		extendedData.put(ENTITY_TYPE_CODE, "iataCode");
		extendedData.put(MASTRERDATA, "masterData");
		extendedData.put(DATA_GRID_CONFIG_FILE, "station-grid-config.xml");
		referenceDataVO = new ReferenceDataVO(referenceDataVOId, Station.class.getName(), "Station (*)", "Station",
				extendedData);
		referenceDataTypes.add(referenceDataVO);
		referenceDataVOId += 1;

		// The grid name SupplierType differs from the class simple name Supplier.
		extendedData = new HashMap<String, Object>();
		extendedData.put(DATA_GRID_ID, "G2026");
		extendedData.put(DATA_GRID_NAME, "SupplierType");
		extendedData.put(ENTITY_TYPE_CODE, "supplierCode");
		extendedData.put(DATA_GRID_CONFIG_FILE, "supplierType-grid-config.xml");
		referenceDataVO = new ReferenceDataVO(referenceDataVOId, Supplier.class.getName(), "Supplier Type",
				"Supplier Type", extendedData);
		referenceDataTypes.add(referenceDataVO);
		referenceDataVOId += 1;
		
		// Third ReportManualType entry, id 28, with reportSystem value taskManualType.
		extendedData = new HashMap<String, Object>();
		extendedData.put(DATA_GRID_ID, "G2030");
		extendedData.put(DATA_GRID_NAME, "ReportManualType");
		extendedData.put(ENTITY_TYPE_CODE, "reportManualTypeCode");
		extendedData.put(REPORT_SYSTEM_TYPE, "taskManualType");		
		extendedData.put(DATA_GRID_CONFIG_FILE, "taskManualType-grid-config.xml");
		referenceDataVO = new ReferenceDataVO(referenceDataVOId, ReportManualType.class.getName(), "Task Manual Type",
				"Task Manual Type", extendedData);
		referenceDataTypes.add(referenceDataVO);
		referenceDataVOId += 1;
		
		// Fourth ReportManualType entry, id 29, added after Task Manual Type.
		extendedData = new HashMap<String, Object>();
		extendedData.put(DATA_GRID_ID, "G2032");
		extendedData.put(DATA_GRID_NAME, "ReportManualType");
		extendedData.put(ENTITY_TYPE_CODE, "reportManualTypeCode");
		extendedData.put(REPORT_SYSTEM_TYPE, "catererPortalManualType");		
		extendedData.put(DATA_GRID_CONFIG_FILE, "catererPortalManualType-grid-config.xml");
		referenceDataVO = new ReferenceDataVO(referenceDataVOId, ReportManualType.class.getName(), "Caterer Portal Manual Type",
				"Caterer Portal Manual Type", extendedData);
		referenceDataTypes.add(referenceDataVO);
		referenceDataVOId += 1;
		
		// Keys are put in a different order here than in other entries, which has no effect
		// because HashMap keeps no insertion order.
		extendedData = new HashMap<String, Object>();
		extendedData.put(DATA_GRID_ID, "G2027");
		extendedData.put(ENTITY_TYPE_CODE, "abbreviation");
		extendedData.put(DATA_GRID_NAME, "UnitOfMeasure");
		extendedData.put(MASTRERDATA, "masterData");
		extendedData.put(DATA_GRID_CONFIG_FILE, "uom-grid-config.xml");
		referenceDataVO = new ReferenceDataVO(referenceDataVOId, UnitOfMeasure.class.getName(), "Unit Of Measure (*)",
				"Unit Of Measure", extendedData);
		referenceDataTypes.add(referenceDataVO);
		referenceDataVOId += 1;
		
		// From here on, entries are appended after Unit Of Measure (id 30): Container Category
		// gets 31, Flight Tag 32, Station Group 33, Menu Code 34 and Language 35.
		extendedData = new HashMap<String, Object>();
		extendedData.put(DATA_GRID_ID, "G2028");
		extendedData.put(DATA_GRID_NAME, "ContainerCategory");
		extendedData.put(ENTITY_TYPE_CODE, "containerCategoryCode");
		extendedData.put(DATA_GRID_CONFIG_FILE, "container-category-grid-config.xml");
		referenceDataVO = new ReferenceDataVO(referenceDataVOId, ContainerCategory.class.getName(), "Container Category",
				"Container Category", extendedData);
		referenceDataTypes.add(referenceDataVO);
		referenceDataVOId += 1;
		
		extendedData = new HashMap<String, Object>();
		extendedData.put(DATA_GRID_ID, "G2035");
		extendedData.put(DATA_GRID_NAME, "FlightTag");
		extendedData.put(ENTITY_TYPE_CODE, "flightTagCode");
		extendedData.put(DATA_GRID_CONFIG_FILE, "flight-tag-grid-config.xml");
		referenceDataVO = new ReferenceDataVO(referenceDataVOId, FlightTagView.class.getName(), "Flight Tag",
				"Flight Tag", extendedData);
		referenceDataTypes.add(referenceDataVO);
		referenceDataVOId += 1;
		
		extendedData = new HashMap<String, Object>();
		extendedData.put(DATA_GRID_ID, "G2050");
		extendedData.put(DATA_GRID_NAME, "StationGroup");
		extendedData.put(ENTITY_TYPE_CODE, "stationGroupCode");
		extendedData.put(DATA_GRID_CONFIG_FILE, "station-group-grid-config.xml");
		referenceDataVO = new ReferenceDataVO(referenceDataVOId, StationGroupView.class.getName(), "Station Group",
				"Station Group", extendedData);
		referenceDataTypes.add(referenceDataVO);
		referenceDataVOId += 1;
		
		// Grid ids do not follow list order; Menu Code uses G1771 although it comes 34th.
		extendedData = new HashMap<String, Object>();
		extendedData.put(DATA_GRID_ID, "G1771");
		extendedData.put(DATA_GRID_NAME, "MenuCode");
		extendedData.put(ENTITY_TYPE_CODE, "menuCode");
		extendedData.put(DATA_GRID_CONFIG_FILE, "menuCode-grid-config.xml");
		referenceDataVO = new ReferenceDataVO(referenceDataVOId, MenuCodeView.class.getName(), "Menu Code",
				"Menu Code", extendedData);
		referenceDataTypes.add(referenceDataVO);
		referenceDataVOId += 1;
		
		extendedData = new HashMap<String, Object>();
		extendedData.put(DATA_GRID_ID, "G2635");
		extendedData.put(DATA_GRID_NAME, "Languages");
		// A dotted path rather than a single field name, unlike every other entry's code field.
		extendedData.put(ENTITY_TYPE_CODE, "systemLanguage.systemLanguageCode");
		extendedData.put(DATA_GRID_CONFIG_FILE, "carrierLanguage-grid-config.xml");
		referenceDataVO = new ReferenceDataVO(referenceDataVOId, CarrierLanguage.class.getName(), "Language (#)",
				"Language", extendedData);
		referenceDataTypes.add(referenceDataVO);
		referenceDataVOId += 1;
		
		
		
		// Returns all 35 entries, with ids 1 to 35.
		return referenceDataTypes;
	}
	
  /**
   * Returns whatever the DAO's findAllWorkflowStatuses returns for this session and workflow type,
   * with no filtering or copying here. If no DAO has been set, the call through the getter fails
   * with a NullPointerException.
   */
  public List<WorkflowStatus> findAllWorkflowStatus(SessionContext sessionContext,String workflowType){
	  
	   
	  return getWorkflowStatusDAO().findAllWorkflowStatuses(sessionContext, workflowType); 
  }
   
  

	/**
	 * findAllWorkflowStatus goes through this getter rather than the field, so a subclass that
	 * overrides it changes which DAO is queried.
	 */
	public WorkflowStatusDAO getWorkflowStatusDAO() {
		return workflowStatusDAO;
	}

	/**
	 * Injection point for the DAO and must be called before findAllWorkflowStatus; passing null
	 * returns the manager to the unset state.
	 */
	public void setWorkflowStatusDAO(WorkflowStatusDAO workflowStatusDAO) {
		this.workflowStatusDAO = workflowStatusDAO;
	}


	

}
