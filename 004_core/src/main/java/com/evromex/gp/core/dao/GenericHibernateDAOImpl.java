package com.evromex.gp.core.dao;

import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.util.DateUtil;
import com.evromex.gp.domain.DomainObject;

import java.io.Serializable;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.hibernate.Criteria;
import org.hibernate.EntityMode;
import org.hibernate.Hibernate;
import org.hibernate.LockMode;
import org.hibernate.Session;
import org.hibernate.SessionFactory;
import org.hibernate.collection.PersistentCollection;
import org.hibernate.criterion.Criterion;
import org.hibernate.criterion.Example;
import org.hibernate.criterion.Projections;
import org.hibernate.criterion.Restrictions;
import org.hibernate.engine.CollectionEntry;
import org.hibernate.engine.EntityEntry;
import org.hibernate.engine.EntityKey;
import org.hibernate.engine.PersistenceContext;
import org.hibernate.engine.SessionImplementor;
import org.hibernate.engine.Status;
import org.hibernate.event.DeleteEvent;
import org.hibernate.event.EventSource;
import org.hibernate.event.def.DefaultDeleteEventListener;
import org.hibernate.persister.entity.AbstractEntityPersister;
import org.hibernate.persister.entity.EntityPersister;
import org.hibernate.type.CollectionType;
import org.hibernate.util.IdentityMap;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.orm.hibernate3.SessionFactoryUtils;
import org.springframework.transaction.TransactionStatus;
import org.springframework.transaction.interceptor.TransactionAspectSupport;
import org.springframework.transaction.support.TransactionSynchronizationAdapter;
import org.springframework.transaction.support.TransactionSynchronizationManager;
import org.springframework.util.ClassUtils;
import org.springframework.util.StringUtils;

/**
 * Hibernate implementation of GenericDAO. The persistent class is the first type argument of the
 * subclass; the session is the one bound to the current transaction of the injected session factory.
 */
public class GenericHibernateDAOImpl<T, ID extends Serializable> implements GenericDAO<T, ID> {

	private static final String CARRIER_ID = "carrierId";

	/** The key of the objects deleted in the current transaction (see deletedInTransaction). */
	private static final Object DELETED = new Object();

	/** Hibernate's delete without the mapping's cascade. */
	private static final DefaultDeleteEventListener ROW_ALONE = new DefaultDeleteEventListener() {
		@Override
		protected void cascadeBeforeDelete(EventSource session, EntityPersister persister, Object entity,
				EntityEntry entityEntry, Set transientEntities) {
		}

		@Override
		protected void cascadeAfterDelete(EventSource session, EntityPersister persister, Object entity,
				Set transientEntities) {
		}
	};

	private Class<T> persistentClass;

	private SessionFactory sessionFactory;

	@SuppressWarnings("unchecked")
	public GenericHibernateDAOImpl() {
		Type type = getClass().getGenericSuperclass();
		while (type instanceof Class && type != Object.class) {
			type = ((Class<?>) type).getGenericSuperclass();
		}
		if (type instanceof ParameterizedType) {
			Type argument = ((ParameterizedType) type).getActualTypeArguments()[0];
			if (argument instanceof Class) {
				this.persistentClass = (Class<T>) argument;
			}
		}
	}

	public Class<T> getPersistentClass() {
		return persistentClass;
	}

	public SessionFactory getSessionFactory() {
		return sessionFactory;
	}

	public void setSessionFactory(SessionFactory sessionFactory) {
		this.sessionFactory = sessionFactory;
	}

	/**
	 * JDBC over the data source of the session factory.
	 */
	protected JdbcTemplate getJdbcTemplate() {
		return new JdbcTemplate(SessionFactoryUtils.getDataSource(sessionFactory));
	}

	/**
	 * The table the given persistent class (its full name) is mapped to.
	 */
	protected String getTableName(String className) {
		return ((AbstractEntityPersister) sessionFactory.getClassMetadata(className)).getTableName();
	}

	public Session getSession() {
		return sessionFactory.getCurrentSession();
	}

	@SuppressWarnings("unchecked")
	public T findById(ID id, boolean lock) {
		if (lock) {
			return (T) getSession().load(getPersistentClass(), id, LockMode.UPGRADE);
		}
		return (T) getSession().get(getPersistentClass(), id);
	}

	@SuppressWarnings("unchecked")
	public T getById(ID id) {
		return (T) getSession().get(getPersistentClass(), id);
	}

	public List<T> findAll() {
		return findByCriteria();
	}

	public List<T> findAll(Long carrierId) {
		return findByCriteria(Restrictions.eq(CARRIER_ID, carrierId));
	}

	@SuppressWarnings("unchecked")
	public List<T> findByExample(T exampleInstance, String[] excludeProperty) {
		Example example = Example.create(exampleInstance);
		if (excludeProperty != null) {
			for (String property : excludeProperty) {
				example.excludeProperty(property);
			}
		}
		return getSession().createCriteria(getPersistentClass()).add(example).list();
	}

	/**
	 * The carrier's objects whose given property equals the code.
	 */
	public List<T> findByCode(String codeProperty, String code, Long carrierId) {
		return findByCriteria(Restrictions.eq(codeProperty, code), Restrictions.eq(CARRIER_ID, carrierId));
	}

	protected List findByHQL(String hql) {
		return getSession().createQuery(hql).list();
	}

	@SuppressWarnings("unchecked")
	protected List<T> findByCriteria(Criterion... criterion) {
		Criteria criteria = getSession().createCriteria(getPersistentClass());
		for (Criterion c : criterion) {
			criteria.add(c);
		}
		return criteria.list();
	}

	@SuppressWarnings("unchecked")
	public ID insert(SessionContext sessionContext, T entity) {
		AuditInterceptor.setSessionContext(sessionContext);
		if (entity instanceof DomainObject) {
			DomainObject domainObject = (DomainObject) entity;
			Date now = DateUtil.getCurrentTimeStamp();
			domainObject.setCarrierId(sessionContext.getCarrierId());
			domainObject.setCreatedDate(now);
			domainObject.setCreatedByUserName(sessionContext.getUserName());
			domainObject.setUpdatedDate(now);
			domainObject.setUpdatedByUserName(sessionContext.getUserName());
		}
		ID id = (ID) getSession().save(entity);
		// the insert runs now (as the caller's catch of a constraint violation expects), not at the flush
		((EventSource) getSession()).getActionQueue().executeInserts();
		return id;
	}

	@SuppressWarnings("unchecked")
	public T update(T entity) {
		PersistenceContext context = ((SessionImplementor) getSession()).getPersistenceContext();
		EntityEntry entry = context.getEntry(context.unproxy(entity));
		Collection<?> deleted = (Collection<?>) TransactionSynchronizationManager.getResource(DELETED);
		if (entry != null && entry.getStatus() == Status.DELETED || deleted != null && deleted.contains(context.unproxy(entity))) {
			// an object deleted in this transaction (still held as deleted, or written by delete and let go): saving it
			// flushes the delete and saves no copy of it
			getSession().flush();
			return entity;
		}
		if (entry == null || linksDetached(entity)) {
			// merged unless the session holds it and all it links: merging a held object onto itself
			// would rebuild its collections under a caller walking them
			entity = (T) getSession().merge(entity);
		}
		// the update runs now (as the caller's catch of a constraint violation expects), not at the commit
		getSession().flush();
		return entity;
	}

	/**
	 * Whether the object links (directly or in its loaded collections) stored objects the session
	 * does not hold, such as those the client sent back, which a merge puts in their place.
	 */
	private boolean linksDetached(Object entity) {
		SessionImplementor session = (SessionImplementor) getSession();
		EntityPersister persister = session.getEntityPersister(null, entity);
		Object[] values = persister.getPropertyValues(entity, EntityMode.POJO);
		org.hibernate.type.Type[] types = persister.getPropertyTypes();
		for (int i = 0; i < types.length; i++) {
			Collection<?> linked = Collections.emptySet();
			if (types[i].isEntityType()) {
				linked = Collections.singleton(values[i]);
			} else if (types[i].isCollectionType() && values[i] instanceof Collection && Hibernate.isInitialized(values[i])
					&& ((CollectionType) types[i]).getElementType(session.getFactory()).isEntityType()) {
				linked = (Collection<?>) values[i];
			}
			for (Object object : linked) {
				if (object != null && !session.getPersistenceContext().containsProxy(object)
						&& session.getPersistenceContext().getEntry(object) == null
						&& session.getEntityPersister(null, object).getIdentifier(object, EntityMode.POJO) != null) {
					return true;
				}
			}
		}
		return false;
	}

	public T update(SessionContext sessionContext, T entity) {
		stampUpdate(sessionContext, entity);
		return update(entity);
	}

	public T update(SessionContext sessionContext, T entity, boolean refresh) {
		T updated = update(sessionContext, entity);
		if (refresh) {
			getSession().flush();
			getSession().refresh(updated);
		}
		return updated;
	}

	public void updateBeforeDelete(SessionContext sessionContext, T entity) {
		stampUpdate(sessionContext, entity);
		getSession().flush();
	}

	private void stampUpdate(SessionContext sessionContext, T entity) {
		AuditInterceptor.setSessionContext(sessionContext);
		if (entity instanceof DomainObject) {
			DomainObject domainObject = (DomainObject) entity;
			domainObject.setUpdatedDate(DateUtil.getCurrentTimeStamp());
			domainObject.setUpdatedByUserName(sessionContext.getUserName());
			if (domainObject.getId() == null) {
				// a new object saved through update belongs to the caller's carrier, as on insert
				domainObject.setCarrierId(sessionContext.getCarrierId());
			}
		}
	}

	public void delete(T entity) {
		delete(entity, true);
	}

	/** Deletes the entity, with what its mapping cascades to or (cascade false) its row alone. */
	private void delete(T entity, boolean cascade) {
		// the delete runs now (as the caller's catch of a constraint violation expects), not at the commit; a refused
		// one is undone back to a savepoint taken after the session's earlier changes, with what its cascade deleted first
		TransactionStatus transaction = TransactionAspectSupport.currentTransactionStatus();
		getSession().flush();
		Object savepoint = transaction.createSavepoint();
		PersistenceContext context = ((SessionImplementor) getSession()).getPersistenceContext();
		Collection<?> deletedBefore = entriesDeleted(context);
		if (cascade) {
			getSession().delete(entity);
		} else {
			ROW_ALONE.onDelete(new DeleteEvent(entity, (EventSource) getSession()));
		}
		// the loaded collections holding it (or its proxy) let it go: their cascade would save it again at the flush
		Object deleted = context.unproxy(entity);
		List<Object> owners = new ArrayList<Object>();
		for (Map.Entry<?, ?> loaded : IdentityMap.concurrentEntries(context.getCollectionEntries())) {
			if (loaded.getKey() instanceof Collection && ((PersistentCollection) loaded.getKey()).wasInitialized()
					&& (((Collection<?>) loaded.getKey()).remove(entity) | ((Collection<?>) loaded.getKey()).remove(deleted))) {
				owners.add(((PersistentCollection) loaded.getKey()).getOwner());
			}
		}
		try {
			getSession().flush();
			deletedInTransaction().add(deleted);
		} catch (RuntimeException refused) {
			// nor tried again by the next flush: the caller's answer and the rest of its work still commit
			transaction.rollbackToSavepoint(savepoint);
			((EventSource) getSession()).getActionQueue().clear();
			// and the session holds what the database holds again: what the delete marked deleted is not (nor are links
			// to it to be nulled), and it (the object and what its cascade took) and the owners of the collections it left
			// (their versions raised by the undone flush) are read again
			for (Object marked : entriesDeleted(context)) {
				if (!deletedBefore.contains(marked)) {
					EntityEntry entry = context.getEntry(marked);
					context.setEntryStatus(entry, Status.MANAGED);
					context.getNullifiableEntityKeys().remove(new EntityKey(entry.getId(), entry.getPersister(), EntityMode.POJO));
					owners.add(marked);
				}
			}
			// the collections whose removal the flush wrote first lost their keys: the session lets them go, the object's
			// refresh reads them again
			for (Iterator<?> held = context.getCollectionsByKey().values().iterator(); held.hasNext();) {
				CollectionEntry collection = context.getCollectionEntry((PersistentCollection) held.next());
				if (collection == null || collection.getLoadedPersister() == null) {
					held.remove();
				}
			}
			for (Object owner : owners) {
				getSession().refresh(owner);
			}
			throw refused;
		} finally {
			transaction.releaseSavepoint(savepoint);
		}
	}

	/** The objects deleted in the current transaction, which the session no longer holds once the delete is written. */
	@SuppressWarnings("unchecked")
	private static Collection<Object> deletedInTransaction() {
		Collection<Object> deleted = (Collection<Object>) TransactionSynchronizationManager.getResource(DELETED);
		if (deleted == null) {
			deleted = Collections.newSetFromMap(new IdentityHashMap<Object, Boolean>());
			TransactionSynchronizationManager.bindResource(DELETED, deleted);
			TransactionSynchronizationManager.registerSynchronization(new TransactionSynchronizationAdapter() {
				@Override
				public void afterCompletion(int status) {
					TransactionSynchronizationManager.unbindResource(DELETED);
				}
			});
		}
		return deleted;
	}

	/** The objects the session holds marked deleted. */
	private Collection<?> entriesDeleted(PersistenceContext context) {
		Collection<Object> deleted = Collections.newSetFromMap(new IdentityHashMap<Object, Boolean>());
		for (Map.Entry<?, ?> held : IdentityMap.concurrentEntries(context.getEntityEntries())) {
			if (((EntityEntry) held.getValue()).getStatus() == Status.DELETED) {
				deleted.add(held.getKey());
			}
		}
		return deleted;
	}

	@SuppressWarnings("unchecked")
	public void delete(ID id) {
		// by id the row goes alone, so a key refuses it while a row names it
		delete((T) getSession().load(getPersistentClass(), id), false);
	}

	/**
	 * The property holding an entity's code: "&lt;class&gt;Code" (productCode for Product) unless
	 * the DAO names another.
	 */
	protected String getCodeProperty() {
		return ClassUtils.getShortNameAsProperty(getPersistentClass()) + "Code";
	}

	/**
	 * Reads the code property (see getCodeProperty) of the given ids; a class without one gives
	 * the ids.
	 */
	public String getKeyColumnValues(Long[] entityIds) {
		String codeProperty = getCodeProperty();
		List<?> values;
		if (ClassUtils.hasMethod(getPersistentClass(), "get" + StringUtils.capitalize(codeProperty))) {
			values = getSession().createCriteria(getPersistentClass())
					.add(Restrictions.in("id", entityIds))
					.setProjection(Projections.property(codeProperty)).list();
		} else {
			values = Arrays.asList(entityIds);
		}
		return StringUtils.collectionToCommaDelimitedString(values);
	}

	public String getKeyColumnValues(Long[] entityIds, String[] propertySuffixes) {
		List<Object> values = new ArrayList<Object>();
		for (String suffix : propertySuffixes) {
			values.addAll(getSession().createCriteria(getPersistentClass()).add(Restrictions.in("id", entityIds))
					.setProjection(Projections.property(ClassUtils.getShortNameAsProperty(getPersistentClass()) + suffix)).list());
		}
		return StringUtils.collectionToCommaDelimitedString(values);
	}
}
