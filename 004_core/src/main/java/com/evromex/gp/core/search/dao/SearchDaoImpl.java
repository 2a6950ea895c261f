/*
 * Turns an ISearch into HQL and runs it in the session factory's current session. where() and
 * orderBy() run first: property() records each collection a path passes through as a join in the
 * context's alias tree, and param() adds each value to the context's parameter list, named by its
 * index. from() then writes out that tree, including the fetches. query() binds the parameters,
 * converting numbers to the type Hibernate expects for each one. The context is mutable state
 * shared by all these steps.
 */
package com.evromex.gp.core.search.dao;

import com.evromex.gp.core.search.AliasNode;
import com.evromex.gp.core.search.SearchContext;
import com.evromex.gp.core.search.vo.ISearch;
import com.evromex.gp.core.search.vo.Sort;
import com.evromex.gp.domain.Filter;
import com.evromex.gp.domain.GenericDomainObject;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import org.hibernate.Query;
import org.hibernate.SessionFactory;
import org.hibernate.engine.SessionFactoryImplementor;
import org.hibernate.engine.query.ParameterMetadata;
import org.hibernate.metadata.ClassMetadata;
import org.hibernate.type.CollectionType;
import org.hibernate.type.EntityType;
import org.hibernate.type.Type;

/**
 * Builds and runs the HQL of a search: the filters joined by AND, the sorts, the fetched
 * associations, and a join for each collection a property path passes through. Values are bound as
 * parameters :p0, :p1, ... kept in the context's parameter list.
 */
public class SearchDaoImpl implements SearchDao {

	/**
	 * Injected before use; each query goes through its current session.
	 */
	private SessionFactory sessionFactory;

	public void setSessionFactory(SessionFactory sessionFactory) {
		this.sessionFactory = sessionFactory;
	}

	@SuppressWarnings("unchecked")
	public List<GenericDomainObject> search(SearchContext ctx, ISearch search) {
		// Must run before from(), because the conditions register the joins that from() writes
		// out.
		String where = where(ctx, search);
		String orderBy = orderBy(ctx, search.getSorts());
		String from = from(ctx, search.getFetches());
		// rows repeat when a collection is joined
		String select = ctx.aliases.size() > 1 ? "select distinct " : "select ";
		Query query = query(select + ctx.getRootAlias() + from + where + orderBy, ctx);
		// A first result or limit of zero or less leaves Hibernate's default, so 0 means from the
		// first row and all rows.
		if (search.getFirstResult() > 0) {
			query.setFirstResult(search.getFirstResult());
		}
		if (search.getMaxResults() > 0) {
			query.setMaxResults(search.getMaxResults());
		}
		return query.list();
	}

	public int count(SearchContext ctx, ISearch search) {
		String where = where(ctx, search);
		// Counting distinct root identifiers makes a root row joined to three collection rows
		// count as one.
		String id = ctx.getRootAlias() + "." + metadata(ctx.getRootClass()).getIdentifierPropertyName();
		// Fetches are left out, but joins added by the filters remain, since where() already ran
		// on the same context.
		String hql = "select count(distinct " + id + ")" + from(ctx, null) + where;
		// The count arrives as a Number and is narrowed to int.
		return ((Number) query(hql, ctx).uniqueResult()).intValue();
	}

	/**
	 * The same text search() would run, but always plain "select" and with the :pN parameters left
	 * unbound.
	 */
	public String generateQL(SearchContext ctx, ISearch search) {
		String where = where(ctx, search);
		String orderBy = orderBy(ctx, search.getSorts());
		return "select " + ctx.getRootAlias() + from(ctx, search.getFetches()) + where + orderBy;
	}

	private Query query(String hql, SearchContext ctx) {
		Query query = sessionFactory.getCurrentSession().createQuery(hql);
		// The query plan of the same HQL gives the type Hibernate expects for each named
		// parameter, which number() converts to.
		ParameterMetadata parameters = ((SessionFactoryImplementor) sessionFactory).getQueryPlanCache()
				.getHQLQueryPlan(hql, false, Collections.EMPTY_MAP).getParameterMetadata();
		// Index i is the name p<i> that param() gave the value at that position.
		for (int i = 0; i < ctx.paramList.size(); i++) {
			Object value = ctx.paramList.get(i);
			// May be null when Hibernate gives no expected type; number() then keeps the value as
			// it is.
			Type type = parameters.getNamedParameterExpectedType("p" + i);
			// Collections and arrays are bound as lists, as the in and not in conditions need.
			if (value instanceof Collection) {
				query.setParameterList("p" + i, numbers(((Collection<?>) value).toArray(), type));
			} else if (value instanceof Object[]) {
				query.setParameterList("p" + i, numbers((Object[]) value, type));
			} else {
				query.setParameter("p" + i, number(value, type));
			}
		}
		return query;
	}

	/**
	 * A number as the type it is compared with: AMF sends numbers as Integer or Double, whatever the property.
	 */
	private static Object number(Object value, Type type) {
		// Non-numbers, unknown types and numbers already of the expected class pass through
		// unchanged.
		if (!(value instanceof Number) || type == null || type.getReturnedClass().isInstance(value)) {
			return value;
		}
		Number number = (Number) value;
		Class<?> target = type.getReturnedClass();
		// For example, Integer 5 against a Long property becomes Long 5, and Double 2.5 against a
		// BigDecimal becomes BigDecimal("2.5"), built from the text. Any other target class keeps
		// the value.
		return target == Long.class ? Long.valueOf(number.longValue()) : target == Integer.class ? Integer.valueOf(number.intValue())
				: target == Double.class ? Double.valueOf(number.doubleValue()) : target == BigDecimal.class ? new BigDecimal(number.toString()) : value;
	}

	/**
	 * Converts each element to the same expected type, into a new array.
	 */
	private static Object[] numbers(Object[] values, Type type) {
		Object[] numbers = new Object[values.length];
		for (int i = 0; i < values.length; i++) {
			numbers[i] = number(values[i], type);
		}
		return numbers;
	}

	private ClassMetadata metadata(Class<?> entityClass) {
		return sessionFactory.getClassMetadata(entityClass);
	}

	/**
	 * Fetched paths are joined with the fetch flag set before the alias tree is written out.
	 */
	private String from(SearchContext ctx, String[] fetches) {
		StringBuilder from = new StringBuilder(" from ").append(ctx.getRootClass().getName()).append(" ")
				.append(ctx.getRootAlias());
		if (fetches != null) {
			for (String fetch : fetches) {
				if (fetch != null) {
					join(ctx, fetch, true);
				}
			}
		}
		appendJoins(from, ctx.aliases.get(SearchContext.ROOT_PATH));
		return from.toString();
	}

	/**
	 * Depth first, so a parent's join always comes before the joins that use its alias, e.g. "
	 * left join a0.orders a1 left join a1.lines a2".
	 */
	private void appendJoins(StringBuilder from, AliasNode node) {
		for (AliasNode child : node.children) {
			from.append(" left join ").append(child.fetch ? "fetch " : "").append(node.alias).append(".")
					.append(child.property).append(" ").append(child.alias);
			appendJoins(from, child);
		}
	}

	/**
	 * The alias node of a path, joining each of its segments that is not yet joined.
	 */
	private AliasNode join(SearchContext ctx, String path, boolean fetch) {
		// Walks from the root node under ROOT_PATH, one segment at a time.
		AliasNode node = ctx.aliases.get(SearchContext.ROOT_PATH);
		String fullPath = "";
		for (String segment : path.split("\\.")) {
			// Builds the cumulative key: "orders", then "orders.lines".
			fullPath = fullPath.length() == 0 ? segment : fullPath + "." + segment;
			AliasNode child = ctx.aliases.get(fullPath);
			if (child == null) {
				// New aliases are numbered by the context counter. Path "orders.lines" on a fresh
				// counter gives a0 for orders and a1 for lines; a path already joined reuses its
				// node and alias.
				child = new AliasNode(segment, "a" + ctx.nextAliasNum++);
				node.addChild(child);
				ctx.aliases.put(fullPath, child);
			}
			// Once a node is fetched it stays fetched, even if a later filter joins the same path
			// without fetch.
			child.fetch |= fetch;
			node = child;
		}
		return node;
	}

	/**
	 * The HQL reference of a property path; a collection met on the way is joined.
	 */
	private String property(SearchContext ctx, String path) {
		// Only segments before the last are inspected against the metadata. The last one is the
		// property read.
		String[] segments = path.split("\\.");
		String joined = "";
		String prefix = "";
		String rest = path;
		ClassMetadata metadata = metadata(ctx.getRootClass());
		for (int i = 0; i < segments.length - 1 && metadata != null; i++) {
			Type type = metadata.getPropertyType(segments[i]);
			prefix = prefix.length() == 0 ? segments[i] : prefix + "." + segments[i];
			// The deepest collection on the path becomes the join, and the rest is read from its
			// alias. With orders a collection, "orders.customer.name" becomes "a0.customer.name"
			// when orders gets a0.
			if (type instanceof CollectionType) {
				joined = prefix;
				rest = path.substring(joined.length() + 1);
				Type element = ((CollectionType) type).getElementType((org.hibernate.engine.SessionFactoryImplementor) sessionFactory);
				// A collection of non-entities leaves no metadata, which ends the walk.
				metadata = element instanceof EntityType ? sessionFactory.getClassMetadata(((EntityType) element).getAssociatedEntityName()) : null;
			} else if (type instanceof EntityType) {
				// Single associations get no explicit join here; the path simply continues through
				// them in HQL.
				metadata = sessionFactory.getClassMetadata(((EntityType) type).getAssociatedEntityName());
			} else {
				// Any other type (a component or a basic value) ends the walk; the path is used as
				// written.
				break;
			}
		}
		// No collection on the path, so the root alias is prefixed, e.g. "<root>.customer.name".
		if (joined.length() == 0) {
			return ctx.getRootAlias() + "." + path;
		}
		return join(ctx, joined, false).alias + "." + rest;
	}

	/**
	 * Top-level filters are joined by and. Null filters and filters that give no condition are
	 * skipped, and no conditions gives "".
	 */
	private String where(SearchContext ctx, ISearch search) {
		StringBuilder where = new StringBuilder();
		if (search.getFilters() != null) {
			for (Filter filter : search.getFilters()) {
				String condition = condition(ctx, filter);
				if (condition != null) {
					where.append(where.length() == 0 ? " where " : " and ").append(condition);
				}
			}
		}
		return where.toString();
	}

	private String orderBy(SearchContext ctx, Sort[] sorts) {
		StringBuilder orderBy = new StringBuilder();
		if (sorts != null) {
			for (Sort sort : sorts) {
				if (sort != null && sort.getProperty() != null) {
					// Sorts without a property are skipped; each one resolves its path like a
					// filter, so it may add a join.
					orderBy.append(orderBy.length() == 0 ? " order by " : ", ")
							.append(property(ctx, sort.getProperty())).append(sort.isDesc() ? " desc" : " asc");
				}
			}
		}
		return orderBy.toString();
	}

	/**
	 * Named by position, so the third value added becomes :p2.
	 */
	private String param(SearchContext ctx, Object value) {
		ctx.paramList.add(value);
		return ":p" + (ctx.paramList.size() - 1);
	}

	/**
	 * The HQL condition of a filter, or null for a filter without a property or without sub-filters.
	 */
	private String condition(SearchContext ctx, Filter filter) {
		if (filter == null) {
			return null;
		}
		int operator = filter.getOperator();
		if (operator == Filter.OP_AND || operator == Filter.OP_OR) {
			Object value = filter.getValue();
			// Sub-filters may come as an array or as a collection.
			Collection<?> filters = value instanceof Object[] ? Arrays.asList((Object[]) value) : (Collection<?>) value;
			StringBuilder junction = new StringBuilder();
			if (filters != null) {
				for (Object sub : filters) {
					String condition = condition(ctx, (Filter) sub);
					if (condition != null) {
						// Conditions are wrapped in parentheses so junctions nest correctly:
						// sub-conditions A and B under OR give "(A or B)", and a single one gives
						// "(A)". A junction with no conditions gives null and is dropped by its
						// caller.
						junction.append(junction.length() == 0 ? "(" : operator == Filter.OP_AND ? " and " : " or ")
								.append(condition);
					}
				}
			}
			return junction.length() == 0 ? null : junction.append(")").toString();
		}
		if (operator == Filter.OP_NOT) {
			// NOT of a filter that gives no condition is dropped too, not written as "not".
			String condition = condition(ctx, (Filter) filter.getValue());
			return condition == null ? null : "not " + condition;
		}
		// Blank or missing property means the filter is ignored.
		if (filter.getProperty() == null || filter.getProperty().trim().length() == 0) {
			return null;
		}
		String property = property(ctx, filter.getProperty());
		Object value = filter.getValue();
		switch (operator) {
		case Filter.OP_NULL:
			return property + " is null";
		case Filter.OP_NOT_NULL:
			return property + " is not null";
		case Filter.OP_EMPTY:
			return property + " is empty";
		case Filter.OP_NOT_EMPTY:
			return property + " is not empty";
		case Filter.OP_IN:
			return property + " in (" + param(ctx, value) + ")";
		case Filter.OP_NOT_IN:
			return property + " not in (" + param(ctx, value) + ")";
		case Filter.OP_ILIKE:
			// Both sides are lowercased, so "ABC%" matches "abcd".
			return "lower(" + property + ") like lower(" + param(ctx, value) + ")";
		case Filter.OP_LIKE:
			return property + " like " + param(ctx, value);
		case Filter.OP_NOT_EQUAL:
			// A null value cannot be bound for <>, so it becomes is not null.
			return value == null ? property + " is not null" : property + " <> " + param(ctx, value);
		case Filter.OP_LESS_THAN:
			return property + " < " + param(ctx, value);
		case Filter.OP_GREATER_THAN:
			return property + " > " + param(ctx, value);
		case Filter.OP_LESS_OR_EQUAL:
			return property + " <= " + param(ctx, value);
		case Filter.OP_GREATER_OR_EQUAL:
			return property + " >= " + param(ctx, value);
		default:
			// Equality and any operator not listed above; a null value becomes is null.
			return value == null ? property + " is null" : property + " = " + param(ctx, value);
		}
	}
}
