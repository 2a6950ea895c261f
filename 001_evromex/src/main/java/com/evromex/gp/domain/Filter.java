/*
 * Each static factory builds a Filter with one operator code, and and or nest existing Filters, so
 * a tree such as or(equal(p, 1), and(x, y)) is built bottom-up. The no-argument constructor and
 * the setters let an instance be rebuilt field by field. Nothing checks that the operator code
 * suits the kind of value held.
 */
package com.evromex.gp.domain;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * One search condition: a property, an operator and a value. AND and OR hold their sub-filters as
 * a List in value. A bean, so XMLEncoder can store it and AMF can carry it.
 */
public class Filter implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * The comparison codes run from 0 to 13 and the logical codes from 100 to 102, which keeps the
	 * two groups apart by number; several codes have no factory and need the three-argument
	 * constructor.
	 */
	public static final int OP_EQUAL = 0, OP_NOT_EQUAL = 1, OP_LESS_THAN = 2, OP_GREATER_THAN = 3,
			OP_LESS_OR_EQUAL = 4, OP_GREATER_OR_EQUAL = 5, OP_LIKE = 6, OP_ILIKE = 7, OP_IN = 8,
			OP_NOT_IN = 9, OP_NULL = 10, OP_NOT_NULL = 11, OP_EMPTY = 12, OP_NOT_EMPTY = 13;
	public static final int OP_AND = 100, OP_OR = 101, OP_NOT = 102;

	protected String property;
	protected int operator;
	protected Object value;

	public Filter() {
	}

	public Filter(String property, Object value, int operator) {
		this.property = property;
		this.value = value;
		this.operator = operator;
	}

	public static Filter equal(String property, Object value) {
		return new Filter(property, value, OP_EQUAL);
	}

	public static Filter greaterThan(String property, Object value) {
		return new Filter(property, value, OP_GREATER_THAN);
	}

	public static Filter greaterOrEqual(String property, Object value) {
		return new Filter(property, value, OP_GREATER_OR_EQUAL);
	}

	public static Filter like(String property, String value) {
		return new Filter(property, value, OP_LIKE);
	}

	public static Filter ilike(String property, String value) {
		return new Filter(property, value, OP_ILIKE);
	}

	/**
	 * The value is set to Boolean true rather than left null.
	 */
	public static Filter isNull(String property) {
		return new Filter(property, true, OP_NULL);
	}

	/**
	 * Copies the varargs into a new ArrayList, so later writes to the passed array do not change
	 * this filter; and() with no arguments gives an empty list, and a null array throws
	 * NullPointerException. For example, and(a, b) gives property AND, operator 100 and value [a,
	 * b].
	 */
	public static Filter and(Filter... filters) {
		return new Filter("AND", new ArrayList<Filter>(Arrays.asList(filters)), OP_AND);
	}

	public static Filter or(Filter... filters) {
		return new Filter("OR", new ArrayList<Filter>(Arrays.asList(filters)), OP_OR);
	}

	public String getProperty() {
		return property;
	}

	public void setProperty(String property) {
		this.property = property;
	}

	public int getOperator() {
		return operator;
	}

	public void setOperator(int operator) {
		this.operator = operator;
	}

	public Object getValue() {
		return value;
	}

	public void setValue(Object value) {
		this.value = value;
	}
}
