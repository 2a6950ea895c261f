package com.evromex.gp.business.designer.dao;

import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.dao.GenericHibernateDAOImpl;
import com.evromex.gp.domain.ContainerType;

import java.math.BigDecimal;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.sql.DataSource;

import org.hibernate.Criteria;
import org.hibernate.Query;
import org.hibernate.criterion.Restrictions;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * This class implements the operations to be performed on the ContainerType
 * object.
 */
public class ContainerTypeDAOImpl extends
		GenericHibernateDAOImpl<ContainerType, Long> implements
		ContainerTypeDAO {

	/**
	 * Named-query keys below must match query names declared in the mapping files. A wrong or
	 * renamed key fails only at runtime, when getNamedQuery is called.
	 */
	public static final String FIND_CONTAINERTYPE_BY_ID = "find.containerType.by.id";

	public static final String FIND_ALL_CONTAINERTYPES_EXCEPT_ITEM = "find.all.containerTypes.except.ITEM";

	public static final String FIND_ALL_CONTAINERTYPES_TYPE_CODES_EXCEPT_ITEM = "find.all.containerType.codes.except.ITEM";

	public static final String FIND_ALL_CONTAINERTYPES_TYPE_NAMES_EXCEPT_ITEM = "find.all.containerType.names.except.ITEM";

	public static final String FIND_ALLOWED_CONTAINERTYPES_ICE = "find.allowed.containerTypes.ICE";

	public static final String FIND_ALLOWED_CONTAINERTYPES_ILE = "find.allowed.containerTypes.ILE";

	public static final String COPY_CONTAINER_CONTENTS_FOR_NEW_CONTAINERTYPE = "copy.container.contenst.for.new.containertype";
	
	public static final String DELETE_CONTAINERTYPE_FROM_CONTAINERTYPE_LABEL_TEMPLATE = "delete.containerType.from.containerTypeLabelTemplate";
	
	private static final String TABLE_NAME = "typ_container_pair_tbl";

	private static final String SPROC_NAME = "typ_container_pair_obj";

	private static final String CONT_IDS_PARAM = "ContainerVrsnIds";

	private DataSource dataSource;

	private JdbcTemplate jdbcTemplate;

    public DataSource getDataSource() {
        return dataSource;
    }

    /**
     * Setting the data source builds a new JdbcTemplate on it. Any template injected earlier is
     * replaced, so if both setters are used, the later one wins.
     */
    public void setDataSource(DataSource dataSource) {
        this.dataSource = dataSource;
        this.setJdbcTemplate(new JdbcTemplate(dataSource));
    }

    /**
     * Returns this class's own template, which is null until setDataSource or setJdbcTemplate has
     * run.
     */
    @Override
    public JdbcTemplate getJdbcTemplate() {
        return jdbcTemplate;
    }

    public void setJdbcTemplate(JdbcTemplate jdbcTemplate) {
        this.jdbcTemplate = jdbcTemplate;
    }

    /**
	 * This method finds the container type record which has the container type
	 * id matching with the input container type id.
	 * 
	 * @param containerTypeId
	 *            This input indicates Id of the container type the caller
	 *            wishes to fetch.
	 * @param sessionContext
	 *            This input indicates session context.
	 * @return ContainerType.
	 */
	@Override
    public ContainerType findContainerTypeById(SessionContext sessionContext,
			Long containerTypeId) {

		ContainerType containerType = null;

		// Get the named query
		Query query = this.getSession().getNamedQuery(
				FIND_CONTAINERTYPE_BY_ID);

		// uniqueResult gives null when no row matches and throws if more than one row does.
		query.setLong("containerTypeId", containerTypeId);

		containerType = (ContainerType) query.uniqueResult();

		return containerType;
	}

	/**
	 * This method finds the ContainerType record which has the container type
	 * code containing the input container type code as a starting or suffix or
	 * as a substring or which is exactly the same as the input code.
	 * 
	 * @param containerTypeCode
	 *            This input indicates container type code the caller wishes to
	 *            fetch containertype for.
	 * @param sessionContext
	 *            This input indicates session context.
	 * @return List<ContainerType>.
	 */
	@SuppressWarnings("unchecked")
	@Override
    public List<ContainerType> findContainerTypeByCode(
			SessionContext sessionContext, String containerTypeCode) {

		// Create the criteria to be used for fetching the containerTypes
		Criteria crit = this.getSession().createCriteria(
				getPersistentClass());

		// List to hold the containerTypes
		List<ContainerType> containerTypeList = null;

		// Check if the containerTypeCode is equal to null and if not then add
		// this as a search criteria to the criteria
		if (containerTypeCode != null) {
			// Wraps the code for a contains match, so "AB" becomes "%AB%" and matches "XABY". Any
			// % or _ in the caller's code also acts as a wildcard.
			String filterContCode = new StringBuilder("%").append(
					containerTypeCode).append("%").toString();
			crit.add(Restrictions.like("containerTypeCode", filterContCode));
		}

		// The carrier restriction always applies, so a null code returns every container type of
		// the session's carrier.
		crit.add(Restrictions.eq("carrierId", sessionContext.getCarrierId()));

		// Fetch the list of containerTypes matching the criteria
		containerTypeList = crit.list();

		return containerTypeList;
	}

	/**
	 * This method finds the list of containerTypes which has the type code is
	 * not equal to "ITEM" for the carrier.
	 * 
	 * @param sessionContext
	 *            This input indicates session context.
	 * @return List<ContainerType>.
	 */
	@SuppressWarnings("unchecked")
	@Override
    public List<ContainerType> findAllContainerTypesExceptITEM(
			SessionContext sessionContext) {

		// List to hold the containerTypes
		List<ContainerType> containerTypeList = null;

		// Get the named query
		Query query = this.getSession().getNamedQuery(
				FIND_ALL_CONTAINERTYPES_EXCEPT_ITEM);

		query.setLong("carrierId", sessionContext.getCarrierId());

		// Fetch the list of containerTypes
		containerTypeList = query.list();

		return containerTypeList;
	}

	/**
	 * This method finds the list of containerTypes which are integrated based
	 * on the input environment type.
	 * 
	 * @param sessionContext
	 *            This input indicates session context.
	 * @param entityId
	 *            This input indicates the entity id.
	 * @param environment
	 *            This input indicates environment (ICE or ILE).
	 * @return List<ContainerType>.
	 */
	@SuppressWarnings("unchecked")
	@Override
    public List<ContainerType> findAllowedContainerTypes(
			SessionContext sessionContext, Long entityId, String environment) {
		// List to hold the containerTypes
		List<ContainerType> containerTypeList = null;

		// Get the named query
		String namedQuery = null;

		// Any value other than "ICE", in any letter case, selects the ILE query. A null
		// environment throws NullPointerException here.
		if (environment.equalsIgnoreCase("ICE")) {
			namedQuery = FIND_ALLOWED_CONTAINERTYPES_ICE;
		} else {
			namedQuery = FIND_ALLOWED_CONTAINERTYPES_ILE;
		}

		Query query = this.getSession()
				.getNamedQuery(namedQuery);

		query.setLong("carrierId", sessionContext.getCarrierId());
		query.setLong("entityId", entityId);

		// Fetch the list of containerTypes
		containerTypeList = query.list();

		return containerTypeList;
	}

	/**
	 * This method updates the is virtual flag of the container records
	 * belonging to the input container type.
	 * 
	 * @param isVirtual
	 *            This input indicates virtual flag.
	 * @param sessionContext
	 *            This input indicates session context.
	 * @param containerTypeId
	 *            This input indicates container type id.
	 * @return the number of updated records
	 */
	@SuppressWarnings("unchecked")
	@Override
    public int updateContainerVrsnsForIsVirtual(
			SessionContext sessionContext, Long isVirtual, Long containerTypeId) {

		// Get the named query
		Query query = this.getSession().getNamedQuery(
				"update.containers.for.isvirtual");

		query.setLong("isVirtual", isVirtual);
		query.setLong("containerTypeId", containerTypeId);
		query.setLong("carrierId", sessionContext.getCarrierId());
		// Returns the number of rows changed, limited to the session carrier. Entities already
		// loaded in this session are not refreshed by this bulk update.
		int updateResult = query.executeUpdate();

		return updateResult;
	}

	/**
	 * This method copies the container contents for the input container
	 * version ids.
	 * 
	 * @param sessionContext
	 *            This input indicates session context.
	 * @param containerVrsnIds
	 *            This input indicates the container version ID's which are
	 *            separated by comma.
	 * @throws SQLException
	 */
	@Override
    public void copyContainerContentsForNewContainerType(
			SessionContext sessionContext, String containerVrsnIds)
			throws SQLException {

		// Get the named query
		Query query = this.getSession().getNamedQuery(
				COPY_CONTAINER_CONTENTS_FOR_NEW_CONTAINERTYPE);

		// The comma-separated ids are bound as one string value, not as a parameter list, so the
		// named query receives them as a single piece of text.
		query.setString("containerVrsnIds", containerVrsnIds);
		query.setString("updatedUserName", sessionContext.getUserName());

		// execute the sql query
		query.executeUpdate();
	}

	/**
	 * This method returns the isVirtual value based on the supplied container
	 * type Id
	 * 
	 * @param sessionContext
	 * @param containerTypeId
	 */
	@SuppressWarnings("unchecked")
	@Override
    public Long getVirtualByContainerTypeId(SessionContext sessionContext,
			Long containerTypeId) {

		Object isVirtualValue;

		// Get the named query
		Query container = this.getSession().getNamedQuery(
				"select.isvirtual.by.containertypeid");

		container.setLong("containerTypeId", containerTypeId);
		container.setLong("carrierId", sessionContext.getCarrierId());

		List Container = container.list();

		Long isVirtul = null;

		// Only the first row is read. An empty result makes get(0) throw
		// IndexOutOfBoundsException.
		isVirtualValue = Container.get(0);

		if (isVirtualValue != null) {
			// The scalar arrives as a BigDecimal, and longValue drops any fraction, so 1.0 becomes
			// 1. A null column gives a null result.
			isVirtul = ((BigDecimal) isVirtualValue).longValue();
		}

		return isVirtul;

	}

	/**
	 * Fetches container type code excluding ITEM typecode
	 * 
	 * @param sessionContext
	 *            the session context
	 * @return list of ContainerType
	 */
	@SuppressWarnings("unchecked")
	@Override
    public List<ContainerType> findAllContainerTypeCodesExceptITEM(
			SessionContext sessionContext) {
		// List to hold the containerTypes
		List<ContainerType> containerTypeList = null;

		// Get the named query
		Query query = this.getSession().getNamedQuery(
				FIND_ALL_CONTAINERTYPES_TYPE_CODES_EXCEPT_ITEM);

		query.setLong("carrierId", sessionContext.getCarrierId());

		// Fetch the list of containerTypes
		containerTypeList = query.list();

		return containerTypeList;

	}

	/**
	 * Fetches container type names excluding ITEM
	 * 
	 * @param sessionContext
	 *            the session context
	 * @return list of ContainerType
	 */
	@SuppressWarnings("unchecked")
	@Override
    public List<ContainerType> findAllContainerTypeNamesExceptITEM(
			SessionContext sessionContext) {

		// List to hold the containerTypes
		List<ContainerType> containerTypeList = new ArrayList<ContainerType>();

		Object containerTypeName = null;
		ContainerType containerType = null;

		// Get the named query
		Query query = this.getSession().getNamedQuery(
				FIND_ALL_CONTAINERTYPES_TYPE_NAMES_EXCEPT_ITEM);

		query.setLong("carrierId", sessionContext.getCarrierId());

		// Fetch the list of containerType names
		List containerTypeObjectList = query.list();

		// An empty or null result yields an empty list, never null.
		if (containerTypeObjectList != null && containerTypeObjectList.size() > 0) {

			for (Iterator iterator = containerTypeObjectList.iterator(); iterator
					.hasNext();) {
				containerTypeName = iterator.next();
				// Null names are skipped. Each other name becomes a new ContainerType with only
				// its name set, not an entity loaded from the session.
				if (containerTypeName != null) {
					containerType = new ContainerType();
					containerType
							.setContainerTypeName(containerTypeName.toString());
					containerTypeList.add(containerType);
				}
			}
		}

		return containerTypeList;

	}

	/**
	 * Deletes the containertypeId from table containertype_label_template
	 * 
	 * @param sessionContext
	 *            the session context
	 * @param containerTypeId
	 *            the containertypeId
	 */
	@Override
    public void deleteContainerTypeFromContainerTypeLabelTemplate(
			SessionContext sessionContext, Long containerTypeId) {

		Query query = this.getSession().getNamedQuery(
				DELETE_CONTAINERTYPE_FROM_CONTAINERTYPE_LABEL_TEMPLATE);

		query.setLong("containerTypeId", containerTypeId);
		query.setLong("carrierId", sessionContext.getCarrierId());

		// Removes only rows belonging to the session carrier.
		query.executeUpdate();

	}

}
