/*
 * Streams SQL query results to the output as XML text. startRender resolves the date format,
 * indentation, hidden columns and per-column names and formats, wraps the output in a UTF-8
 * writer, and writes the declaration and the opening root tag. Each renderSection call runs one
 * query, and processResults writes one element per row, recursing into cursor columns to nest
 * their rows. endRender writes the closing root tag and closes the writer, so it must come after
 * every section and receive the state returned by startRender.
 */
package com.evromex.gp.reporting.component.renderer;

import com.evromex.gp.core.SessionContext;
import com.evromex.gp.reporting.component.ReportTemplate;
import com.evromex.gp.reporting.exception.ReportException;
import com.evromex.gp.reporting.exception.ScriptRunException;
import com.evromex.model.party.Carrier;

import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.io.UnsupportedEncodingException;
import java.sql.Connection;
import java.sql.Date;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Types;
import java.text.DateFormat;
import java.text.Format;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class XMLReportRenderer extends AbsractSQLReportRenderer {
	private static final String XML_SQL_QUERY_NAME = "XML_SQL_QUERY_NAME";
	private static final String XML_DATE_FORMAT_PARAM = "XML_DATE_FORMAT";
	private static final String XML_COLUMN_NAME_PARAM_PREFIX = "XML_COLUMN_NAME_";
	private static final String XML_COLUMN_FORMAT_PARAM_PREFIX = "XML_COLUMN_FORMAT_";
	private static final String XML_HIDE_COLUMNS = "XML_HIDE_COLUMNS";
	private static final Log LOGGER = LogFactory.getLog(XMLReportRenderer.class);

	@Override
	protected Object startRender(ReportTemplate template, Connection conn,
			Carrier carrier, SessionContext sessionContext,
			Map<String, Object> parameters, OutputStream out) {
		boolean indent = false;

		DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		String formatString = null;
		// XML_DATE_FORMAT wins over GEN_DATE_FORMAT; if it is present but empty, the default
		// pattern stays and GEN_DATE_FORMAT is not consulted.
		if (parameters.containsKey(XML_DATE_FORMAT_PARAM)) {
			formatString = (String) parameters.get(XML_DATE_FORMAT_PARAM);
		} else if (parameters.containsKey("GEN_DATE_FORMAT")) {
			formatString = (String) parameters.get("GEN_DATE_FORMAT");

		}
		if (formatString != null && formatString.length() > 0) {
			dateFormat = new SimpleDateFormat(formatString);
		}
		if (parameters.containsKey("XML_INDENT")) {
			// XML_INDENT must be a Boolean; when true, tags go on their own lines and nest three
			// spaces deeper per level.
			indent = (Boolean) parameters.get("XML_INDENT");
		}

		Set<String> hideColumns = new HashSet<String>();

		if (parameters.containsKey("GEN_HIDE_COLUMNS")) {
			// Same parsing as the other hide list: upper-cased, trimmed and split on commas with
			// optional spaces, the two lists then merged.
			String[] hideCols = ((String) parameters.get("GEN_HIDE_COLUMNS"))
					.toUpperCase().trim().split("\\s*,\\s*");
			hideColumns.addAll(Arrays.asList(hideCols));
		}
		// Check if the report has any column to ignore
		if (parameters.containsKey(XML_HIDE_COLUMNS)) {
			String[] hideCols = ((String) parameters.get(XML_HIDE_COLUMNS))
					.toUpperCase().trim().split("\\s*,\\s*");
			hideColumns.addAll(Arrays.asList(hideCols));
		}
		hideColumns = Collections.unmodifiableSet(hideColumns);

		// Check if the columns have to be named as per custom names

		Map<String, String> colName = getColumnDetail(parameters,
				"GEN_COLUMN_NAME_", String.class);

		// Entries under the XML_ prefixes are added after the GEN_ ones, so for the same key the
		// XML-specific name or format wins.
		colName.putAll(getColumnDetail(parameters,
				XML_COLUMN_NAME_PARAM_PREFIX, String.class));

		Map<String, String> colFormats = getColumnDetail(parameters,
				"GEN_COLUMN_FORMAT_", String.class);

		colFormats.putAll(getColumnDetail(parameters,
				XML_COLUMN_FORMAT_PARAM_PREFIX, String.class));

		PrintWriter writer;
		try {
			// All output goes through this one writer, which endRender flushes and closes.
			writer = new PrintWriter(new OutputStreamWriter(out, "UTF-8"));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
			writer = new PrintWriter(out);
		}
		TempStore reportDetails = new TempStore(writer, dateFormat, colFormats,
				colName, hideColumns, indent);

		writer.print("<?xml version=\"1.0\" encoding=\"UTF-8\"?>");
		if (indent) {
			writer.println();
		}

		// A String XML_ROOT_TAG is written as given, without escaping; otherwise the root is a
		// report element with the escaped report code as its attribute. endRender applies the same
		// test to close it.
		Object rootTagObj = parameters.get("XML_ROOT_TAG");
		if (rootTagObj != null && (rootTagObj instanceof String)) {
			writer.print(new StringBuilder("<").append((String) rootTagObj).append(">").toString());
		} else {
			writer.print(new StringBuilder("<report code=\"").append(escapeString(template.getAirlineReportCode()))
			.append("\">").toString());
		}

		if (indent) {
			writer.println();
		}
		return reportDetails;
	}

	/**
	 * Each section appends its rows at the outer level under the tag row; the same TempStore is
	 * returned because nothing in it changes.
	 */
	protected Object renderSection(ReportTemplate template, Connection conn,
			Carrier carrier, SessionContext sessionContext,
			Map<String, Object> parameters, OutputStream out, Object temp)
					throws ReportException {
		TempStore ts = (TempStore) temp;
		PrintWriter writer = ts.getWriter();

		// Search for the SQL Query to Run
		String queryName = null;
		if (parameters.containsKey(XML_SQL_QUERY_NAME)) {
			queryName = (String) parameters.get(XML_SQL_QUERY_NAME);
		}
		ResultSet rs = null;
		try {
			rs = getResultSet(template, conn, parameters, queryName);
			processResults(rs, "row", writer, "", ts);
		} catch (SQLException se) {
			throw new ScriptRunException(se);
		} finally {
			closeResultSetAndStatement(rs);
		}
		return ts;
	}

	/**
	 * Writes one element per result row, tagged rowTagName and indented by tabSpacing; cursor
	 * columns recurse with three more spaces of indent and share the writer and settings in ts.
	 */
	private void processResults(ResultSet rs, String rowTagName,
			PrintWriter writer, String tabSpacing, TempStore ts)
					throws SQLException {
		ResultSetMetaData md = rs.getMetaData();

		int numColumns = md.getColumnCount();
		String[] colNames = new String[md.getColumnCount()];
		Format[] colFormats = new Format[md.getColumnCount()];

		// Build the cached Column Names and Formatters
		for (int i = 1; i < md.getColumnCount() + 1; i++) {
			// Custom names and formats are keyed by the upper-cased, trimmed column name; the
			// chosen name then becomes a tag through escapeStringForTagName, e.g. "Flight Date"
			// gives flight-date.
			if (ts.getColName().containsKey(
					md.getColumnName(i).toUpperCase().trim())) {
				colNames[i - 1] = escapeStringForTagName(ts.getColName().get(
						md.getColumnName(i).toUpperCase().trim()).trim());
			} else {
				colNames[i - 1] = escapeStringForTagName(md.getColumnName(i).trim());
			}
			if (ts.getColFormats().containsKey(
					md.getColumnName(i).toUpperCase().trim())) {
				// A column format is honoured only for DATE columns; for any other type it is
				// dropped and the value is printed as the driver's string.
				switch (md.getColumnType(i)) {
				case Types.DATE:
					colFormats[i - 1] = new SimpleDateFormat(
							ts.getColFormats().get(
									md.getColumnName(i).toUpperCase().trim()));
					break;
				default:
					colFormats[i - 1] = null;
					break;
				}

			} else {
				colFormats[i - 1] = null;
			}
		}

		while (rs.next()) {

			// -10: a single cursor column, each row holds a nested result set
			if ((numColumns == 1)
					&& (md.getColumnType(1) == ORACLE_REF_CURSOR)) {
				// When the whole result is one cursor column, each cursor's rows are written with
				// the same row tag straight into the output, with no wrapping element.
				ResultSet subResultSet = null;
				try {
					subResultSet = (ResultSet) rs.getObject(1);
					processResults(subResultSet, rowTagName, writer,
							tabSpacing + "   ", ts);
				} finally {
					if (subResultSet != null) {
						try {
							subResultSet.close();
						} catch (Exception e) {
							LOGGER.error("Closing Resultset", e);
						}
					}
				}
			} else {
				if (ts.isIndentTags()) {
					writer.print(tabSpacing);
				}
				writer.print(new StringBuilder("<").append(rowTagName).append(">").toString());

				if (ts.isIndentTags()) {
					writer.println();
				}

				for (int i = 1; i < numColumns + 1; i++) {
					// The hide test uses the upper-cased column name without trimming it.
					if (!ts.getHideColumns().contains(
							md.getColumnName(i).toUpperCase())) {
						if (md.getColumnType(i) == ORACLE_REF_CURSOR) {
							ResultSet subResultSet = null;
							try {
								// A cursor inside a normal row becomes nested elements named after
								// the column: a LEGS column with two rows yields two legs elements
								// inside the row.
								subResultSet = (ResultSet) rs.getObject(i);
								processResults(subResultSet, colNames[i - 1],
										writer, tabSpacing + "   ", ts);
							} finally {
								if (subResultSet != null) {
									try {
										subResultSet.close();
									} catch (Exception e) {
										LOGGER.error("Closing Resultset", e);
									}
								}
							}

						} else {
							if (ts.isIndentTags()) {
								writer.print(new StringBuilder(tabSpacing).append("   ").toString());
							}
							String text = null;
							switch (md.getColumnType(i)) {
							// DATE values use the column's own formatter if one was built,
							// otherwise the shared default; a null date leaves text null.
							case Types.DATE: {
								Date date = rs.getDate(i);
								if (date != null) {
									if (colFormats[i - 1] != null) {
										text = colFormats[i - 1].format(date);
									} else {
										text = ts.getDateFormat().format(date);
									}
								}
							}
							break;
							default:
								text = rs.getString(i);
								break;
							}
							// Null or empty text gives a self-closing tag such as <flight-date/>,
							// so every visible column appears in each row.
							if ((text != null) && (text.length() > 0)) {
								writer.print(new StringBuilder("<").append(colNames[i - 1]).append(">").toString());
								// Only the value is escaped here; the tag names were cleaned when
								// they were cached.
								writer.print(escapeString(text));
								writer.print(new StringBuilder("</").append(colNames[i - 1]).append(">").toString());
							} else {
								writer.print(new StringBuilder("<").append(colNames[i - 1]).append("/>").toString());
							}
							if (ts.isIndentTags()) {
								writer.println();
							}
						}
					}
				}

				if (ts.isIndentTags()) {
					writer.print(tabSpacing);
				}
				writer.print(new StringBuilder("</").append(rowTagName).append(">").toString());

				if (ts.isIndentTags()) {
					writer.println();
				}
			}
		}
	}

	@Override
	protected void endRender(ReportTemplate template, Connection conn,
			Carrier carrier, SessionContext sessionContext,
			Map<String, Object> parameters, OutputStream out, Object temp) {
		// Without state nothing is written; otherwise the root is closed by the same XML_ROOT_TAG
		// rule used in startRender, and closing the PrintWriter also closes the output stream
		// beneath it.
		if (temp != null) {
			TempStore tempStore = (TempStore) temp;
			PrintWriter writer = tempStore.getWriter();
			Object rootTagObj = parameters.get("XML_ROOT_TAG");
			if (rootTagObj != null && (rootTagObj instanceof String)) {
				writer.println(new StringBuilder("</").append((String) rootTagObj).append(">").toString());
			} else {
				writer.println("</report>");
			}
			writer.flush();
			writer.close();
		}
	}

	/**
	 * Read-only settings shared by every section and every recursion level, together with the one
	 * writer.
	 */
	private static class TempStore {

		private final PrintWriter writer;
		private final DateFormat dateFormat;
		private final Map<String, String> colFormats;
		private final Map<String, String> colName;

		private final Collection<String> hideColumns;
		private final boolean indentTags;

		public TempStore(PrintWriter writer, DateFormat dateFormat,
				Map<String, String> colFormats, Map<String, String> colName,
				Collection<String> hideColumns, boolean indentTags) {
			this.writer = writer;
			this.dateFormat = dateFormat;
			this.colFormats = colFormats;
			this.colName = colName;
			this.hideColumns = hideColumns;
			this.indentTags = indentTags;
		}

		/**
		 * @return the writer
		 */
		public PrintWriter getWriter() {
			return writer;
		}

		/**
		 * @return the dateFormat
		 */
		public DateFormat getDateFormat() {
			return dateFormat;
		}

		/**
		 * @return the colFormats
		 */
		public Map<String, String> getColFormats() {
			return colFormats;
		}

		/**
		 * @return the colName
		 */
		public Map<String, String> getColName() {
			return colName;
		}

		/**
		 * @return the hideColumns
		 */
		public Collection<String> getHideColumns() {
			return hideColumns;
		}

		/**
		 * @return the indentTags
		 */
		public boolean isIndentTags() {
			return indentTags;
		}
	}

	/**
	 * The {col_names} suffix marks the two prefixes that are completed with a column name.
	 */
	public String[] customParameter() {
		return new String[] { XML_SQL_QUERY_NAME, XML_DATE_FORMAT_PARAM,
				XML_COLUMN_NAME_PARAM_PREFIX + "{col_names}",
				XML_COLUMN_FORMAT_PARAM_PREFIX + "{col_names}" };

	}

	/**
	 * Lower-cases the name, drops & < > and both quote marks, and turns spaces into hyphens:
	 * "Total Amt" becomes total-amt, and null yields an empty name.
	 */
	private String escapeStringForTagName(String orig) {
		if (orig == null) return "";
		StringBuffer buf = new StringBuffer(orig.toLowerCase());
		replaceString(buf, "&", "");
		replaceString(buf, "<", "");
		replaceString(buf, ">", "");
		replaceString(buf, "\"", "");
		replaceString(buf, "'", "");
		replaceString(buf, " ", "-");
		return buf.toString();
	}

	/**
	 * & is replaced first so the entities added later are not escaped again: "a<b&c" becomes
	 * "a&lt;b&amp;c".
	 */
	private String escapeString(String orig) {
		if (orig == null) return "";
		StringBuffer buf = new StringBuffer(orig);
		replaceString(buf, "&", "&amp;");
		replaceString(buf, "<", "&lt;");
		replaceString(buf, ">", "&gt;");
		replaceString(buf, "\"", "&quot;");
		replaceString(buf, "'", "&apos;");
		return buf.toString();
	}

	/**
	 * The search resumes just past the inserted replacement, so the replacement is never matched
	 * again and no character after it is skipped.
	 */
	private void replaceString(StringBuffer text, String repl, String with) {
		int start = 0;
		int end = 0;
		while ((start = text.indexOf(repl, end)) != -1) {
			text.replace(start, start + repl.length(), with);
			// For "a&&b" and "&amp;": the first match is at 1, end becomes 6, the second & now
			// sits at index 6 and is found next, giving "a&amp;&amp;b".
			end = start + with.length();
		}
	}
}
