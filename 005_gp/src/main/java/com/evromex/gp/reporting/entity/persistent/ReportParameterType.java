package com.evromex.gp.reporting.entity.persistent;

import com.evromex.gp.reporting.exception.TypeConversionException;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

/**
 * This class represents the converter types used to convert Java objects to/from Strings.
 * 
 */
public class ReportParameterType {
	/**
	 * The serialVersionUID.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Converts the value stored in the object to it's corresponding String value.
	 * 
	 * @param type
	 *            the converter type to use.
	 * @param obj
	 *            the object who's String value should be found.
	 * @return the String value.
	 * @throws TypeConversionException
	 *             if there was a problem converting the object to a string.
	 */
	public static String convertParamValueToString(ReportParameterType type, Object obj) throws TypeConversionException {
		// Any failure is rethrown as TYPE_CONVERSION_TO_STRING: a null obj for a non-String type,
		// a value of the wrong class, or an unknown code. type itself must not be null, because
		// the catch block reads its code.
		try {
			if (type.getType().equals(Long.class)) {
				return ((Long) obj).toString();
			} else if (type.getType().equals(String.class)) {
				return (String) obj;
			} else if (type.getType().equals(Boolean.class)) {
				if (((Boolean) obj).booleanValue()) {
					return "true";
				} else {
					return "false";
				}
			} else if (type.getType().equals(Date.class)) {
				// The code is matched case-insensitively against date, time and date_time. For
				// example, a Date at 2:07 pm gives "14:07" under time. A new SimpleDateFormat is
				// made per call because instances are not thread-safe.
				DateFormat format;
				if (type.getCode().toLowerCase().equals("date")) {
					format = new SimpleDateFormat("dd/MM/yyyy");
				} else if (type.getCode().toLowerCase().equals("time")) {
					format = new SimpleDateFormat("HH:mm");
				} else if (type.getCode().toLowerCase().equals("date_time")) {
					format = new SimpleDateFormat("dd/MM/yyyy HH:mm");
				} else {
					throw new TypeConversionException("TYPE_CONVERSION_TO_STRING", type.getCode(),
							obj);
				}
				return format.format(obj);
			} else {
				throw new TypeConversionException("TYPE_CONVERSION_TO_STRING", type.getCode(),
						obj);
			}
		} catch (Exception e) {
			throw new TypeConversionException("TYPE_CONVERSION_TO_STRING", type.getCode(), obj);
		}
	}

	/**
	 * Converts the String representation of a value to it's corresponding object.
	 * 
	 * @param type
	 *            the conversion type to use.
	 * @param val
	 *            the string representation of the value.
	 * @return the object representation.
	 * @throws TypeConversionException
	 *             if there was a problem converting the string to the object.
	 */
	public static Object convertStringToParamValue(ReportParameterType type, String val) throws TypeConversionException {
		// Failures are rethrown as TYPE_CONVERSION_TO_OBJECT: a non-numeric Long, a null Boolean
		// or Date string, or an unknown code. type must not be null.
		try {
			if (type.getType().equals(Long.class)) {
				// A null or empty string maps to null rather than failing.
				if ((val != null) && (val.length() > 0)) {
					return Long.valueOf(val);
				} else {
					return null;
				}
			} else if (type.getType().equals(String.class)) {
				// Returned as is, so null stays null.
				return val;
			} else if (type.getType().equals(Boolean.class)) {
				// Case-insensitive. An empty string is FALSE, and both "1" and "-1" are TRUE, so
				// "TRUE", "t" and "-1" all give Boolean.TRUE.
				final String lowerVal = val.toLowerCase();
				if (lowerVal.equals("false") || lowerVal.equals("f") || lowerVal.equals("0") || lowerVal.equals("")) {
					return Boolean.FALSE;
				} else if (lowerVal.equals("true") || lowerVal.equals("t") || lowerVal.equals("1") || lowerVal.equals("-1")) {
					return Boolean.TRUE;
				} else {
					throw new TypeConversionException("TYPE_CONVERSION_TO_OBJECT", type.getCode(),
							val);
				}
			} else if (type.getType().equals(Date.class)) {
				DateFormat format;
				if (type.getCode().toLowerCase().equals("date")) {
					format = new SimpleDateFormat("dd/MM/yyyy");
				} else if (type.getCode().toLowerCase().equals("time")) {
					format = new SimpleDateFormat("HH:mm");
				} else if (type.getCode().toLowerCase().equals("date_time")) {
					format = new SimpleDateFormat("dd/MM/yyyy HH:mm");
				} else {
					throw new TypeConversionException("TYPE_CONVERSION_TO_OBJECT", type.getCode(),
							val);
				}
				// SimpleDateFormat is lenient by default, so an out-of-range day rolls into the
				// next month. parse(String) also ignores any text after the matched pattern.
				return format.parse(val);
			} else {
				throw new TypeConversionException("TYPE_CONVERSION_TO_OBJECT", type.getCode(), val);
			}
		} catch (Exception e) {
			throw new TypeConversionException("TYPE_CONVERSION_TO_OBJECT", type.getCode(), val);
		}
	}

	/**
	 * The id.
	 */
	private Long		id;

	/**
	 * The abbreviation of this converter type.
	 */
	@NotNull
	@Size(min = 1, max = 40)
	String				code;

	/**
	 * The description of this converter type.
	 */
	@NotNull
	@Size(min = 1, max = 256)
	String				description;

	/**
	 * The Java type of this converter type.
	 */
	@NotNull
	Class<?>	type;

	/**
	 * Creates a new instance of this class.
	 */
	public ReportParameterType() {
	}

	/**
	 * Creates a new instance of this class.
	 * 
	 * @param code
	 *            the code to use.
	 * @param description
	 *            the description to use.
	 * @param type
	 *            the Java representation of this type.
	 */
	public ReportParameterType(String code, String description, Class<?> type) {
		this.code = code;
		this.description = description;
		this.type = type;
	}

	/**
	 * Gets the id.
	 * 
	 * @return the id.
	 */
	public Long getId() {
		return id;
	}

	/**
	 * Sets the id to use to store this converter in the database.
	 * 
	 * @param id
	 *            the id to use.
	 */
	public void setId(Long id) {
		this.id = id;
	}

	/**
	 * Gets the code of this converter type.
	 * 
	 * @return the code.
	 */
	public String getCode() {
		return code;
	}

	/**
	 * Sets the code to use for this converter type.
	 * 
	 * @param identifier
	 *            the code to use.
	 */
	public void setCode(String identifier) {
		this.code = identifier;
	}

	/**
	 * Gets the description of this converter type.
	 * 
	 * @return the description.
	 */
	public String getDescription() {
		return description;
	}

	/**
	 * Sets the description of this converter type.
	 * 
	 * @param description
	 *            the description to use.
	 */
	public void setDescription(String description) {
		this.description = description;
	}

	/**
	 * Gets the Java class that this converter type represents.
	 * 
	 * @return the Java class, i.e. Long, String, Date, Boolean.
	 */
	public Class<?> getType() {
		return type;
	}

	/**
	 * Sets the Java class that this converter type represents.
	 * 
	 * @param type
	 *            the Java class type.
	 */
	public void setType(Class<?> type) {
		this.type = type;
	}

	@Override
	public String toString() {
		return new StringBuilder("ReportParameterType [id=").append(this.id).append(", code=").append(this.code)
				.append(", type=").append(this.type).append("]").toString();
	}

}
