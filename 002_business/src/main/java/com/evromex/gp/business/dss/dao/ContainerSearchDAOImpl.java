/*
 * Runs container and part searches for one carrier against an Oracle database and maps the rows
 * into value objects for the caller. Most methods take the JDBC connection behind the current
 * Hibernate session and call a stored procedure whose last parameter is a REF CURSOR, then read
 * that cursor row by row. Three methods run Hibernate named queries instead. Every method binds
 * the carrier ID from the SessionContext. The two named-query hierarchy methods build tree nodes
 * in which each container gets one empty placeholder child, while parts get none.
 */
package com.evromex.gp.business.dss.dao;

import com.evromex.gp.business.containercatalog.dao.ContainerDAO;
import com.evromex.gp.business.dss.vo.ContainerDetailsVO;
import com.evromex.gp.business.dss.vo.ContainerHierarchyVO;
import com.evromex.gp.business.dss.vo.ContainerSearchParamsVO;
import com.evromex.gp.business.dss.vo.ContainerSearchResultVO;
import com.evromex.gp.business.dss.vo.PartQuantitySearchParamsVO;
import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.dao.GenericHibernateDAOImpl;
import com.evromex.gp.domain.AircraftLayout;
import com.evromex.gp.domain.ContainerType;
import com.evromex.gp.domain.ContainerVrsn;
import com.evromex.gp.domain.EquipmentType;
import com.evromex.gp.domain.ExchangeType;
import com.evromex.gp.domain.GPPart;
import com.evromex.gp.domain.Galley;
import com.evromex.gp.domain.Module;
import com.evromex.gp.domain.ProductVrsn;
import com.evromex.gp.domain.StowageBay;
import com.evromex.gp.domain.WorkflowStatus;
import com.evromex.gp.domain.WorkflowStatusType;
import com.evromex.model.masterdata.ClassOfSvc;

import java.math.BigDecimal;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import oracle.jdbc.OracleTypes;

import org.hibernate.Query;
import org.springframework.dao.DataAccessException;

/**
 * A DAO over ContainerVrsn keyed by Long. The generic base class supplies getSession(), which
 * every method here uses either for its raw connection or for named queries.
 */
public class ContainerSearchDAOImpl extends GenericHibernateDAOImpl<ContainerVrsn, Long> implements ContainerSearchDAO {
	private ContainerDAO containerDAO;

	public ContainerDAO getContainerDAO() {
		return containerDAO;
	}

	public void setContainerDAO(ContainerDAO containerDAO) {
		this.containerDAO = containerDAO;
	}

	/**
	 * Calls SP_DSS_CONTAINER_SEARCH and turns each cursor row into a ContainerSearchResultVO that
	 * holds its own AircraftLayout, StowageBay, ContainerVrsn, ProductVrsn, Module and Galley
	 * objects. The multi-value filters are passed as single strings exactly as the params VO
	 * returns them. A cursor with no rows gives an empty list, never null.
	 */
	public List<ContainerSearchResultVO> searchContainers(SessionContext sessionContext,
			ContainerSearchParamsVO containerSearchParamsVO) throws DataAccessException, SQLException {

		List<ContainerSearchResultVO> containerSearchResultVOList = new ArrayList<ContainerSearchResultVO>();
		Connection con = null;
		CallableStatement cStmt = null;
		ResultSet rs = null;

		try {
			con = getSession().connection();

			// The call has twelve placeholders: eleven inputs plus one output cursor. Parameters
			// are bound by name, so the order of the set calls below does not matter, but each
			// name must match the procedure's parameter name.
			cStmt = con.prepareCall("{call SP_DSS_CONTAINER_SEARCH(?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)}");
			cStmt.setString("AIRCRAFT_LAYOUT_CODE_IN", containerSearchParamsVO.getAircraftLayoutCodes());
			cStmt.setString("STOWAGE_CODE_IN", containerSearchParamsVO.getStowageBayNumbers());
			cStmt.setString("PRODUCT_CODE_IN", containerSearchParamsVO.getProductCodes());
			cStmt.setString("CONTAINER_CODE_IN", containerSearchParamsVO.getContainerCodes());
			cStmt.setString("MODULE_CODE_IN", containerSearchParamsVO.getModuleCodes());
			cStmt.setString("CONT_PART_NO_IN", containerSearchParamsVO.getPartNumbers());
	
			// The boolean filter is sent as the one-character flag "Y" or "N" because the
			// procedure parameter is a string.
			cStmt.setString("EXISTS_IN_PRODUCT_IN",
					containerSearchParamsVO.isExistsInProduct() ? "Y" : "N");

			// Each java.util.Date is converted to java.sql.Date through its epoch milliseconds. A
			// missing date is bound as SQL NULL instead of being dereferenced.
			cStmt.setDate("EFF_DATE_IN",
					containerSearchParamsVO.getEffDate() != null ? new java.sql.Date(containerSearchParamsVO.getEffDate().getTime()) : null);
			cStmt.setDate("END_DATE_IN",
					containerSearchParamsVO.getEndDate() != null ? new java.sql.Date(containerSearchParamsVO.getEndDate().getTime()) : null);

			cStmt.setString("CSV_PROD_STATUS_ID_IN", containerSearchParamsVO.getProductStatuses());
			cStmt.setLong("CARRIER_ID_IN", sessionContext.getCarrierId());
			// The cursor must be registered with Oracle's CURSOR type before execute. Afterwards
			// the driver hands it back from getObject, and the code casts it to a ResultSet.
			cStmt.registerOutParameter("CONTAINER_RESULT_VAL", OracleTypes.CURSOR);
			cStmt.execute();
			rs = (ResultSet) cStmt.getObject("CONTAINER_RESULT_VAL");

			ContainerSearchResultVO containerSearchResultVO = null;

			// These are declared once but re-created for each row in the loop. Reusing one
			// instance would make every list entry point at the same object, which would then
			// carry the last row's values.
			AircraftLayout aircraftLayout = null;
			StowageBay stowageBay = null;
			ContainerVrsn containerVrsn = null;
			ProductVrsn productVrsn = null;
			Module module = null;
			Galley galley = null;
			GPPart gpPart = null;
			GPPart baseGpPart = null;
			EquipmentType equipmentType = null;
			ExchangeType exchangeType = null;
			ClassOfSvc classOfSvc = null;
			WorkflowStatus workflowStatus = null;
			WorkflowStatusType workflowStatusType = null;

			while (rs.next()) {

				containerSearchResultVO = new ContainerSearchResultVO();
				aircraftLayout = new AircraftLayout();
				stowageBay = new StowageBay();
				containerVrsn = new ContainerVrsn();
				productVrsn = new ProductVrsn();

				module = new Module();
				galley = new Galley();
				gpPart = new GPPart();
				baseGpPart = new GPPart();
				equipmentType = new EquipmentType();
				exchangeType = new ExchangeType();
				classOfSvc = new ClassOfSvc();
				workflowStatus = new WorkflowStatus();
				workflowStatusType = new WorkflowStatusType();

				aircraftLayout.setId(rs.getLong("AIRCRAFT_LAYOUT_ID"));
				aircraftLayout.setAircraftLayoutCode(rs.getString("AIRCRAFT_LAYOUT_CODE"));
				aircraftLayout.setAircraftLayoutName(rs.getString("AIRCRAFT_LAYOUT_NAME"));
				// getLong, getDouble and getInt return 0 for SQL NULL, so a missing ID, version or
				// quantity shows up as 0 rather than null.
				aircraftLayout.setVersionNo(rs.getDouble("AIRCRAFT_VERSION_NO"));

				stowageBay.setId(rs.getLong("STOWAGE_BAY_ID"));
				stowageBay.setStowageBayNo(rs.getString("STOWAGE_BAY_NO"));
				stowageBay.setStowageBayName(rs.getString("STOWAGE_BAY_NAME"));

				productVrsn.setId(rs.getLong("PRODUCT_VRSN_ID"));
				productVrsn.setProductCode(rs.getString("PRODUCT_CODE"));
				productVrsn.setProductName(rs.getString("PRODUCT_NAME"));
				productVrsn.setProductVersionNo(rs.getDouble("PRODUCT_VERSION_NO"));
				productVrsn.setEffDate(rs.getDate("PRODUCT_EFF_DATE"));
				productVrsn.setEndDate(rs.getDate("PRODUCT_END_DATE"));
				productVrsn.setPublishedVersionNo(rs.getString("PRODUCT_PUBLISHED_VERN_NO"));
				// The product status is nested three levels deep: the type name goes into a
				// WorkflowStatusType, which goes into a WorkflowStatus, which is attached to the
				// ProductVrsn. Only the name is filled in.
				workflowStatusType.setWorkflowStatusTypeName(rs.getString("PRODUCT_WORKFLOW_STATUS_NAME"));
				workflowStatus.setPresentWorkflowStatusType(workflowStatusType);
				productVrsn.setProductStatus(workflowStatus);

				module.setId(rs.getLong("MODULE_ID"));
				module.setModuleCode(rs.getString("MODULE_CODE"));
				module.setModuleName(rs.getString("MODULE_NAME"));

				galley.setId(rs.getLong("GALLEY_ID"));
				galley.setGalleyName(rs.getString("GALLEY_NAME"));
				galley.setGalleyCode(rs.getString("GALLEY_CODE"));

				containerVrsn.setContainerVrsnCode(rs.getString("CONTAINER_CODE"));
				containerVrsn.setContainerName(rs.getString("CONTAINER_NAME"));
				containerVrsn.setId(rs.getLong("CONTAINER_VRSN_ID"));
				containerVrsn.setVersionNo(rs.getDouble("CONTAINER_INTERNAL_VRSN_NO"));
				containerVrsn.setPublishedVersionNo(rs.getString("CONTAINER_PUBLISHED_VERSION_NO"));
				containerVrsn.setEffDate(rs.getDate("CONTAINER_EFF_DATE"));
				containerVrsn.setEndDate(rs.getDate("CONTAINER_END_DATE"));
				// The base part and the container part are separate GPPart instances. The base
				// part carries only its ID and the container part only its part number. The
				// equipment type, exchange type and class of service likewise each carry a single
				// code.
				baseGpPart.setId(rs.getLong("BASE_GP_PART_ID"));
				containerVrsn.setBaseGpPart(baseGpPart);
				gpPart.setGpPartNo(rs.getString("CONTAINER_PART_NO"));
				containerVrsn.setGpPart(gpPart);
				equipmentType.setEquipmentTypeCode(rs.getString("EQUIPMENT_TYPE_CODE"));
				containerVrsn.setEquipmentType(equipmentType);
				exchangeType.setExchangeTypeCode(rs.getString("EXCHANGE_TYPE_CODE"));
				containerVrsn.setExchangeType(exchangeType);
				classOfSvc.setAbbr(rs.getString("PAXCLASS"));
				containerVrsn.setClassOfSvc(classOfSvc);

				containerSearchResultVO.setAircraftLayout(aircraftLayout);
				containerSearchResultVO.setStowageBay(stowageBay);
				containerSearchResultVO.setContainerVrsn(containerVrsn);
				containerSearchResultVO.setProductVrsn(productVrsn);
				containerSearchResultVO.setModule(module);
				containerSearchResultVO.setGalley(galley);
				containerSearchResultVO.setPartQuantity(rs.getInt("PART_QTY"));

				containerSearchResultVOList.add(containerSearchResultVO);
			}

		} catch (Exception e) {
			// On any failure the exception is printed and then rethrown. An SQLException keeps its
			// type; anything else is rethrown cast to RuntimeException.
			System.out.println(">>>>>>> Exception found in ContainerSearchDAOImpl.searchContainers");
			e.printStackTrace();
			if (e instanceof SQLException) throw (SQLException) e;
			throw (RuntimeException) e;

		} finally {
			// The finally block closes the cursor, then the statement, then the connection, the
			// reverse of the order they were opened. Each close has its own try, so a failure
			// closing one still lets the rest close. Close errors are only printed, never thrown.
			if (rs != null) {
				try {
					rs.close();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			if (cStmt != null) {
				try {
					cStmt.close();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			if (con != null) {
				try {
					con.close();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}

		return containerSearchResultVOList;
	}

	/**
	 * Calls SP_DSS_FETCH_CNTR_CONTENTS for one parent container version and the session's carrier.
	 * Each cursor row becomes one flat ContainerDetailsVO, and the NODE column records whether the
	 * row is a child.
	 */
	public List<ContainerDetailsVO> containerDetails(SessionContext sessionContext, Long parentContainerVrsnId)
			throws DataAccessException, SQLException {

		List<ContainerDetailsVO> containerDetailsVOList = new ArrayList<ContainerDetailsVO>();
		Connection con = null;
		CallableStatement cStmt = null;
		ResultSet rs = null;

		try {
			con = getSession().connection();

			cStmt = con.prepareCall("{call SP_DSS_FETCH_CNTR_CONTENTS(?, ?, ?)}");
			// The Long ID is unboxed here, so the caller must pass a non-null value; otherwise a
			// NullPointerException is raised before the procedure is called.
			cStmt.setLong("PARENT_CONTAINER_VRSN_ID_IN", parentContainerVrsnId);
			cStmt.setLong("CARRIER_ID_IN", sessionContext.getCarrierId());
			cStmt.registerOutParameter("CONT_DETAILS", OracleTypes.CURSOR);
			cStmt.execute();
			rs = (ResultSet) cStmt.getObject("CONT_DETAILS");

			ContainerDetailsVO containerDetailsVO = null;

			while (rs.next()) {
				containerDetailsVO = new ContainerDetailsVO();

				containerDetailsVO.setContainerVrsnCode(rs.getString("CODE"));
				containerDetailsVO.setContainerName(rs.getString("NAME"));
				containerDetailsVO.setEffDate(rs.getDate("EFF_DATE"));
				containerDetailsVO.setEndDate(rs.getDate("END_DATE"));
				containerDetailsVO.setVersionNo(rs.getDouble("VERSION"));
				containerDetailsVO.setContainerTypeCode(rs.getString("CONTAINER_TYPE_CODE"));
				containerDetailsVO.setContainerTypeName(rs.getString("CONTAINER_TYPE_NAME"));
				containerDetailsVO.setPartTypeId(rs.getLong("GP_PART_TYPE_ID"));
				containerDetailsVO.setPartId(rs.getLong("GP_PART_ID"));
				containerDetailsVO.setPartNo(rs.getString("PART_CODE"));
				containerDetailsVO.setEquipmentTypeCode(rs.getString("EQUIPMENT_CODE"));
				containerDetailsVO.setExchangeTypeCode(rs.getString("EXCHANGE_CODE"));
				containerDetailsVO.setClassOfSvcAbbr(rs.getString("CLASS_ABBR"));
				containerDetailsVO.setClassOfSvcName(rs.getString("CLASS_NAME"));
				containerDetailsVO.setWorkflowStatusTypeName(rs.getString("WORKFLOW_STATUS_TYPE_NAME"));
				containerDetailsVO.setId(rs.getLong("COMPONENT_ID"));
				// NODE is stored as-is in the int isChild field. The procedure decides which
				// values it emits.
				containerDetailsVO.setIsChild(rs.getInt("NODE"));
				containerDetailsVO.setPartTypeCode(rs.getString("PART_TYPE_CODE"));
				containerDetailsVO.setPartQuantity(rs.getInt("QTY"));

				containerDetailsVOList.add(containerDetailsVO);
			}

		} catch (Exception e) {
			System.out.println(">>>>>>> Exception found in ContainerSearchDAOImpl.containerDetails");
			e.printStackTrace();
			if (e instanceof SQLException) throw (SQLException) e;
			throw (RuntimeException) e;

		} finally {
			if (rs != null) {
				try {
					rs.close();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			if (cStmt != null) {
				try {
					cStmt.close();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			if (con != null) {
				try {
					con.close();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}

		return containerDetailsVOList;
	}

	/**
	 * Calls pkg_container_hierarchy.sp_dss_container_hierarchy with part or container filters, a
	 * status list, a quantity and a date range. It returns flat ContainerHierarchyVO rows with no
	 * children attached, unlike the two named-query hierarchy methods below.
	 */
	public List<ContainerHierarchyVO> containerSearchBy(SessionContext sessionContext,
			ContainerSearchParamsVO containerSearchParamsVO) throws DataAccessException, SQLException {

		List<ContainerHierarchyVO> containerHierarchyVOList = new ArrayList<ContainerHierarchyVO>();
		Connection con = null;
		CallableStatement cStmt = null;
		ResultSet rs = null;

		try {
			con = getSession().connection();

			cStmt = con.prepareCall(
					"{call pkg_container_hierarchy.sp_dss_container_hierarchy(?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)}");
			// The boolean mode is sent as integer 1 for part or 0 for container.
			cStmt.setInt("IS_PART_IN", containerSearchParamsVO.isPart() ? 1 : 0);
			cStmt.setLong("CONTAINER_PART_ID_IN", containerSearchParamsVO.getContainerPartId());
			cStmt.setString("CONTAINER_PART_CODE_IN", containerSearchParamsVO.getContainerPartCode());
			cStmt.setString("CONTAINER_PART_NAME_IN", containerSearchParamsVO.getContainerPartName());
			cStmt.setString("CONTAINER_PART_DESC_IN", containerSearchParamsVO.getContainerPartDesc());
			cStmt.setString("CONTAINER_STATUS_IN", containerSearchParamsVO.getContainerStatuses());
			cStmt.setInt("QUANTITY_IN", containerSearchParamsVO.getQuantity());
			cStmt.setDate("EFF_DATE_IN",
					containerSearchParamsVO.getEffDate() != null ? new java.sql.Date(containerSearchParamsVO.getEffDate().getTime()) : null);
			cStmt.setDate("END_DATE_IN",
					containerSearchParamsVO.getEndDate() != null ? new java.sql.Date(containerSearchParamsVO.getEndDate().getTime()) : null);
			cStmt.setLong("CARRIER_ID_IN", sessionContext.getCarrierId());
			cStmt.registerOutParameter("RESULT", OracleTypes.CURSOR);
			cStmt.execute();
			rs = (ResultSet) cStmt.getObject("RESULT");

			ContainerHierarchyVO containerHierarchyVO = null;
			ContainerVrsn containerVrsn = null;
			GPPart gpPart = null;
			WorkflowStatus workflowStatus = null;
			WorkflowStatusType workflowStatusType = null;
			ContainerType containerType = null;

			while (rs.next()) {
				containerHierarchyVO = new ContainerHierarchyVO();

				containerHierarchyVO.setId(rs.getLong("COMPONENT_ID"));
				containerHierarchyVO.setIsChild(rs.getInt("NODE"));
				containerHierarchyVO.setPartTypeCode(rs.getString("PART_TYPE_CODE"));
				containerHierarchyVO.setPartTypeId(rs.getLong("GP_PART_TYPE_ID"));
				containerHierarchyVO.setContainerVrsnId(rs.getLong("CONTAINER_VRSN_ID"));
				containerHierarchyVO.setPartId(rs.getLong("GP_PART_ID"));
				containerHierarchyVO.setCode(rs.getString("CODE"));
				containerHierarchyVO.setName(rs.getString("NAME"));
				// VERSION is read with getLong here, so it is kept as a whole number.
				// containerDetails reads its own VERSION column as a double.
				containerHierarchyVO.setContainerVersionNo(rs.getLong("VERSION"));
				containerHierarchyVO.setQuantity(rs.getInt("QTY"));
				containerHierarchyVO.setContainerTypeDesc(rs.getString("CONTAINER_TYPE_DESC"));

				containerHierarchyVOList.add(containerHierarchyVO);
			}

		} catch (Exception e) {
			System.out.println(">>>>>>> Exception found in ContainerSearchDAOImpl.containerSearchBy");
			e.printStackTrace();
			if (e instanceof SQLException) throw (SQLException) e;
			throw (RuntimeException) e;

		} finally {
			if (rs != null) {
				try {
					rs.close();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			if (cStmt != null) {
				try {
					cStmt.close();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			if (con != null) {
				try {
					con.close();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}

		return containerHierarchyVOList;
	}

	/**
	 * Runs the named query get.top.level.containers, filtered by carrier, quantity, part code,
	 * effective date and status list. Each row becomes a top-level container node.
	 */
	public List<ContainerHierarchyVO> containerSearchByGpPartId(SessionContext sessionContext,
			ContainerSearchParamsVO containerSearchParamsVO) throws DataAccessException, SQLException {
		List<ContainerHierarchyVO> containerHierarchyVOList = new ArrayList<ContainerHierarchyVO>();

		ContainerHierarchyVO containerHierarchyVO = null;

		Query query = getSession().getNamedQuery("get.top.level.containers");

		query.setLong("carrierId", sessionContext.getCarrierId());
		query.setInteger("qty", containerSearchParamsVO.getQuantity());
		query.setString("code", containerSearchParamsVO.getContainerPartCode());
		query.setDate("effDate", containerSearchParamsVO.getEffDate());

		List<String> status = new ArrayList<String>();
		// Statuses arrive as one comma-separated string, which must not be null, and are split
		// into a list for IN-list binding. For example, "A,B" becomes ["A","B"]. Spaces are not
		// trimmed, so "A, B" yields " B".
		status.addAll(Arrays.asList(containerSearchParamsVO.getContainerStatuses().split(",")));
		query.setParameterList("status", status);

		// The list is raw: each element is an Object[] of column values. The code casts the
		// numeric columns to BigDecimal before taking longValue.
		List result = query.list();

		if (result != null && result.size() > 0) {
			for (Object object : result) {

				containerHierarchyVO = new ContainerHierarchyVO();

				// The column positions come from the named query: 0 component ID, 1 container
				// version ID, 2 part ID, 3 code, 4 name, 5 version. A null column skips its setter
				// and leaves the VO's default in place.
				Object[] objects = (Object[]) object;
				if (objects[0] != null)
					containerHierarchyVO.setId(((BigDecimal) objects[0]).longValue());
				// Every row from this query is marked as a non-child container node with type ID 1
				// and container-part quantity 1, whatever the row holds.
				containerHierarchyVO.setIsChild(0);
				containerHierarchyVO.setPartTypeCode("CONTAINER");
				containerHierarchyVO.setPartTypeId(1l);
				if (objects[1] != null)
					containerHierarchyVO.setContainerVrsnId(((BigDecimal) objects[1]).longValue());
				if (objects[2] != null)
					containerHierarchyVO.setPartId(((BigDecimal) objects[2]).longValue());
				if (objects[3] != null)
					containerHierarchyVO.setCode(objects[3].toString());
				if (objects[4] != null)
					containerHierarchyVO.setName(objects[4].toString());
				if (objects[5] != null)
					containerHierarchyVO.setContainerVersionNo(((BigDecimal) objects[5]).longValue());
				containerHierarchyVO.setCntrPartQty(1l);

				// Each top-level container gets one empty ContainerHierarchyVO as a placeholder
				// child, so its children list is non-empty before any of its contents are fetched.
				containerHierarchyVO.getChildren().add(new ContainerHierarchyVO());
				containerHierarchyVOList.add(containerHierarchyVO);
			}
			// Both return paths return the same list, which is empty when the query returns null
			// or no rows.
			return containerHierarchyVOList;
		}

		return containerHierarchyVOList;
	}

	/**
	 * Runs the named query get.sub.containers.by.container.id for one container ID, the carrier, a
	 * date range and a status list. Each row becomes a node whose container or part kind is taken
	 * from column 7.
	 */
	public List<ContainerHierarchyVO> getChaildContainersByContainerId(SessionContext sessionContext,
			ContainerSearchParamsVO containerSearchParamsVO) throws DataAccessException, SQLException {
		List<ContainerHierarchyVO> containerHierarchyVOList = new ArrayList<ContainerHierarchyVO>();

		ContainerHierarchyVO containerHierarchyVO = null;

		Query query = getSession().getNamedQuery("get.sub.containers.by.container.id");

		query.setLong("carrierId", sessionContext.getCarrierId());
		query.setLong("containerId", containerSearchParamsVO.getContainerId());
		query.setDate("effDate", containerSearchParamsVO.getEffDate());
		query.setDate("endDate", containerSearchParamsVO.getEndDate());
		
		List<String> status = new ArrayList<String>();
		// As above, the comma-separated statuses must not be null and are split without trimming
		// before binding as an IN list.
		status.addAll(Arrays.asList(containerSearchParamsVO.getContainerStatuses().split(",")));
		query.setParameterList("status", status);


		List result = query.list();

		if (result != null && result.size() > 0) {
			for (Object object : result) {

				containerHierarchyVO = new ContainerHierarchyVO();

				Object[] objects = (Object[]) object;
				if (objects[0] != null)
					containerHierarchyVO.setId(((BigDecimal) objects[0]).longValue());
				if (objects[1] != null)
					containerHierarchyVO.setContainerVrsnId(((BigDecimal) objects[1]).longValue());
				if (objects[2] != null)
					containerHierarchyVO.setPartId(((BigDecimal) objects[2]).longValue());
				if (objects[3] != null)
					containerHierarchyVO.setCode(objects[3].toString());
				if (objects[4] != null)
					containerHierarchyVO.setName(objects[4].toString());
				if (objects[5] != null)
					containerHierarchyVO.setContainerVersionNo(((BigDecimal) objects[5]).longValue());
				// Column 6 holds the quantity of this item inside the container. The top-level
				// search instead fixes this value at 1.
				if (objects[6] != null)
					containerHierarchyVO.setCntrPartQty(((BigDecimal) objects[6]).longValue());

				// Column 7 is compared with "CONTAINER". An exact match gives a container node
				// with type ID 1 and one placeholder child. Any other non-null value, such as
				// "PART", gives a part node with type ID 2 and no children. A null value leaves
				// the type fields unset.
				if (objects[7] != null) {
					if (objects[7].equals("CONTAINER")) {
						containerHierarchyVO.setPartTypeCode("CONTAINER");
						containerHierarchyVO.setPartTypeId(1l);
						containerHierarchyVO.getChildren().add(new ContainerHierarchyVO());
					} else {
						containerHierarchyVO.setPartTypeCode("PART");
						containerHierarchyVO.setPartTypeId(2l);
					}
				}
				containerHierarchyVOList.add(containerHierarchyVO);
			}
			return containerHierarchyVOList;
		}

		return containerHierarchyVOList;
	}

	/**
	 * Calls pkg_container_hierarchy.sp_dss_gp_part_qty_container for one part ID, a date range and
	 * the carrier. Each cursor row's PART_COUNT is added as a string, in cursor order.
	 */
	public List<String> searchPartQuantity(SessionContext sessionContext,
			PartQuantitySearchParamsVO searchParams) throws DataAccessException, SQLException {

		List<String> qtyList = new ArrayList<String>();
		Connection con = null;
		CallableStatement cStmt = null;
		ResultSet rs = null;

		try {
			con = getSession().connection();

			cStmt = con
					.prepareCall("{call pkg_container_hierarchy.sp_dss_gp_part_qty_container(?, ?, ?, ?, ?)}");
			// The part ID is unboxed if it is a wrapper type, so it must be set before this call.
			cStmt.setLong("GP_PART_ID_IN", searchParams.getPartId());
			cStmt.setDate("EFF_DATE_IN",
					searchParams.getEffDate() != null ? new java.sql.Date(searchParams.getEffDate().getTime()) : null);
			cStmt.setDate("END_DATE_IN",
					searchParams.getEndDate() != null ? new java.sql.Date(searchParams.getEndDate().getTime()) : null);
			cStmt.setLong("CARRIER_ID_IN", sessionContext.getCarrierId());
			cStmt.registerOutParameter("COUNTS", OracleTypes.CURSOR);
			cStmt.execute();
			rs = (ResultSet) cStmt.getObject("COUNTS");

			while (rs.next()) {

				// A NULL PART_COUNT reads as 0 and is added as the string "0".
				qtyList.add(String.valueOf(rs.getInt("PART_COUNT")));
			}

		} catch (Exception e) {
			System.out.println(">>>>>>> Exception found in ContainerSearchDAOImpl.searchPartQuantity");
			e.printStackTrace();
			if (e instanceof SQLException) throw (SQLException) e;
			throw (RuntimeException) e;

		} finally {
			if (rs != null) {
				try {
					rs.close();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			if (cStmt != null) {
				try {
					cStmt.close();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			if (con != null) {
				try {
					con.close();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}

		return qtyList;
	}

	/**
	 * Calls pkg_container_hierarchy.sp_dss_part_qty_container_part with the same cursor pattern as
	 * searchPartQuantity, but it takes only the part-or-container flag and no part ID. The counts
	 * are returned as strings in cursor order.
	 */
	public List<String> searchPartQuantityForContainerPartSearch(SessionContext sessionContext,
			PartQuantitySearchParamsVO searchParams) throws DataAccessException, SQLException {

		List<String> qtyList = new ArrayList<String>();
		Connection con = null;
		CallableStatement cStmt = null;
		ResultSet rs = null;

		try {
			con = getSession().connection();

			cStmt = con
					.prepareCall("{call pkg_container_hierarchy.sp_dss_part_qty_container_part(?, ?, ?, ?, ?)}");
			// The flag is bound with setLong here and with setInt in containerSearchBy. Both send
			// 1 for part and 0 for container.
			cStmt.setLong("IS_PART_IN", searchParams.isPart() ? 1 : 0);
			cStmt.setDate("EFF_DATE_IN",
					searchParams.getEffDate() != null ? new java.sql.Date(searchParams.getEffDate().getTime()) : null);
			cStmt.setDate("END_DATE_IN",
					searchParams.getEndDate() != null ? new java.sql.Date(searchParams.getEndDate().getTime()) : null);
			cStmt.setLong("CARRIER_ID_IN", sessionContext.getCarrierId());
			cStmt.registerOutParameter("COUNTS", OracleTypes.CURSOR);
			cStmt.execute();
			rs = (ResultSet) cStmt.getObject("COUNTS");

			while (rs.next()) {

				qtyList.add(String.valueOf(rs.getInt("PART_COUNT")));
			}

		} catch (Exception e) {
			System.out.println(">>>>>>> Exception found in ContainerSearchDAOImpl.searchPartQuantityForContainerPartSearch");
			e.printStackTrace();
			if (e instanceof SQLException) throw (SQLException) e;
			throw (RuntimeException) e;

		} finally {
			if (rs != null) {
				try {
					rs.close();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			if (cStmt != null) {
				try {
					cStmt.close();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			if (con != null) {
				try {
					con.close();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}

		return qtyList;
	}

	/**
	 * Runs the named query search.Container.Or.Part.Quantity for a code and the carrier. It
	 * returns the rows directly, or a new empty list rather than null when there are none.
	 */
	public List<Integer> searchContainerOrPartQuantity(SessionContext sessionContext,
			PartQuantitySearchParamsVO searchParams) throws DataAccessException, SQLException {
		Query query = getSession().getNamedQuery("search.Container.Or.Part.Quantity");

		query.setString("code", searchParams.getCode());
		query.setLong("carrierId", sessionContext.getCarrierId());

		// The raw query list is assigned without checking its elements. Each element is cast to
		// Integer only when a caller reads it.
		List<Integer> result = query.list();

		if (result != null && result.size() > 0) {
			return result;
		} else {
			return new ArrayList<Integer>();
		}
	}
}
