/*
 * Renders SQL query results as CSV text written to the report output stream. On the first
 * renderSection call, when temp is null, it gathers settings from the parameter map and the
 * carrier preference into a TempStore. That store is returned and then received back as temp on
 * later calls and in endRender. It carries the UTF-8 writer, date formats, column renames, hidden
 * columns, the separator and the last header written. Each call runs one query, expands a single
 * ref-cursor column into nested result sets, and processResultSet writes a header and escaped
 * rows. endRender flushes and closes the writer, which also closes the output stream.
 */
package com.evromex.gp.reporting.component.renderer;

import com.evromex.gp.core.SessionContext;
import com.evromex.gp.reporting.component.CarrierPref;
import com.evromex.gp.reporting.component.ReportTemplate;
import com.evromex.gp.reporting.exception.ReportException;
import com.evromex.gp.reporting.exception.ScriptRunException;
import com.evromex.gp.reporting.service.PreferenceService;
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
import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * CSV Report Renderer.
 *
 */
public class CSVReportRenderer extends AbsractSQLReportRenderer {
    /**
     * Keys looked up in the parameter map. CSV_SQL_QUERY_NAME picks the query and CSV_DATE_FORMAT
     * is the default pattern for DATE columns.
     */
    private static final String CSV_SQL_QUERY_NAME = "CSV_SQL_QUERY_NAME";
    private static final String CSV_DATE_FORMAT_PARAM = "CSV_DATE_FORMAT";
    /**
     * Prefix keys, where the rest of each key names a column. Entries collected under them
     * overwrite the GEN_COLUMN_NAME_ and GEN_COLUMN_FORMAT_ entries for the same column, and
     * processResultSet looks them up by upper-cased column name.
     */
    private static final String CSV_COLUMN_NAME_PARAM_PREFIX = "CSV_COLUMN_NAME_";
    private static final String CSV_COLUMN_FORMAT_PARAM_PREFIX = "CSV_COLUMN_FORMAT_";
    private static final String CSV_COLUMN_SEPARATOR = "CSV_COLUMN_SEPARATOR";
    private static final String CSV_HIDE_COLUMNS = "CSV_HIDE_COLUMNS";
    private static final Log LOGGER = LogFactory.getLog(CSVReportRenderer.class);
    /**
     * Supplies the carrier preference that gives the column separator when no CSV_COLUMN_SEPARATOR
     * parameter is given.
     */
    private final PreferenceService preferenceService;

    public CSVReportRenderer(PreferenceService preferenceService) {
        this.preferenceService = preferenceService;
    }

    /**
     * Store internal information to support the rendering.
     * This will the data come back in renderSection call.
     */
    private static class TempStore {
        /**
         * Wraps the output stream once, so every section prints through this single writer and
         * endRender flushes everything together.
         */
        private final PrintWriter writer;
        /**
         * Pattern used for DATE columns that have no per-column format.
         */
        private final DateFormat dateFormat;
        private final Map<String, String> colFormats;
        private final Map<String, String> colName;
        /**
         * Used between visible values, and also decides when escapeString must quote a value.
         */
        private final String columnSepatator;
        /**
         * Unmodifiable set of upper-cased column names that are left out of both the header and
         * the rows.
         */
        private final Set<String> hideColumns;
        /**
         * The header row. When is it null on first time it
         * should be always included, on second time, it will be included only if
         * new header row is different from what in it.
         */
        private String headerRow;

        public TempStore(PrintWriter writer, DateFormat dateFormat, Map<String, String> colFormats, Map<String, String> colName, String columnSepatator,
            Set<String> hideColumns) {
            this.writer = writer;
            this.dateFormat = dateFormat;
            this.colFormats = colFormats;
            this.colName = colName;
            this.columnSepatator = columnSepatator;
            this.hideColumns = hideColumns;
            // A null header means none has been written yet, so the first processResultSet writes
            // one without a leading blank line.
            headerRow = null;
        }

        public PrintWriter getWriter() {
            return writer;
        }

        public DateFormat getDateFormat() {
            return dateFormat;
        }

        public Map<String, String> getColFormats() {
            return colFormats;
        }

        public Map<String, String> getColName() {
            return colName;
        }

        public String getColumnSepatator() {
            return columnSepatator;
        }

        public Set<String> getHideColumns() {
            return hideColumns;
        }

        public String getHeaderRow() {
            return headerRow;
        }

        public void setHeaderRow(String headerRow) {
            this.headerRow = headerRow;
        }
    }

    /**
     * Do nothing.
     *
     * @param template   template
     * @param conn       - db connection.
     * @param carrier    carrier for report
     * @param parameters Parameter map.
     * @param out        Outputstream to write to
     */
    @Override
    protected Object startRender(ReportTemplate template, Connection conn, Carrier carrier, SessionContext sessionContext,
        Map<String, Object> parameters, OutputStream out) {
        // No state is needed before the first section. Returning null makes renderSection build
        // the TempStore on its first call.
        return null;
    }

    /**
     * Store information to support end render.
     *
     * @param template   template
     * @param conn       - db connection.
     * @param carrier    carrier for report
     * @param parameters Parameter map.
     * @param out        Outputstream to write to
     * @param temp
     */
    @Override
    protected Object renderSection(ReportTemplate template, Connection conn, Carrier carrier, SessionContext sessionContext,
        Map<String, Object> parameters, OutputStream out, Object temp) throws ReportException {
        TempStore tempStore;
        // True only when this call created the store. It forces the header to be written.
        boolean first;

        if (temp == null) {
            // First time
            CarrierPref cp = preferenceService.getCarrierPreference(sessionContext);
            PrintWriter writer;
            try {
                writer = new PrintWriter(new OutputStreamWriter(out, "UTF-8"));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                // Falls back to the platform default encoding if UTF-8 is reported as unsupported.
                writer = new PrintWriter(out);
            }
            DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            String formatString = null;
            // CSV_DATE_FORMAT wins over GEN_DATE_FORMAT. If it is present but empty,
            // GEN_DATE_FORMAT is not consulted and the default pattern stays.
            if (parameters.containsKey(CSV_DATE_FORMAT_PARAM)) {
                formatString = (String) parameters.get(CSV_DATE_FORMAT_PARAM);
            } else if (parameters.containsKey("GEN_DATE_FORMAT")) {
                formatString = (String) parameters.get("GEN_DATE_FORMAT");
            }
            if (formatString != null && formatString.length() > 0) {
                dateFormat = new SimpleDateFormat(formatString);
            }
            Set<String> hideColumns = new HashSet<String>();
            if (parameters.containsKey("GEN_HIDE_COLUMNS")) {
                // Names are upper-cased to match the upper-cased column names. Entries are split
                // on commas and trimmed.
                String[] hideCols = ((String) parameters.get("GEN_HIDE_COLUMNS")).toUpperCase().trim().split("\\s*,\\s*");
                hideColumns.addAll(Arrays.asList(hideCols));
            }
            // CSV_HIDE_COLUMNS adds to the GEN_ names rather than replacing them. For example, GEN
            // "a , b" and CSV "c" hide A, B and C.
            if (parameters.containsKey(CSV_HIDE_COLUMNS)) {
                String[] hideCols = ((String) parameters.get(CSV_HIDE_COLUMNS)).toUpperCase().trim().split("\\s*,\\s*");
                hideColumns.addAll(Arrays.asList(hideCols));
            }
            // Frozen because the same set is reused for every later section through the store.
            hideColumns = Collections.unmodifiableSet(hideColumns);
            // Entries from GEN_ prefixes are read first, then the CSV_ entries are merged over
            // them, so the CSV_ value wins for a column named by both.
            Map<String, String> colName = getColumnDetail(parameters, "GEN_COLUMN_NAME_", String.class);
            colName.putAll(getColumnDetail(parameters, CSV_COLUMN_NAME_PARAM_PREFIX, String.class));
            Map<String, String> colFormats = getColumnDetail(parameters, "GEN_COLUMN_FORMAT_", String.class);
            colFormats.putAll(getColumnDetail(parameters, CSV_COLUMN_FORMAT_PARAM_PREFIX, String.class));
            String columnSeparator;
            // Separator order is: explicit parameter, then the carrier preference
            // csvColumnSeparator, then a comma.
            if (parameters.containsKey(CSV_COLUMN_SEPARATOR)) {
                columnSeparator = (String) parameters.get(CSV_COLUMN_SEPARATOR);
            } else {
                if (cp.get("csvColumnSeparator") != null) {
                    columnSeparator = cp.get("csvColumnSeparator");
                } else {
                    columnSeparator = ",";
                }
            }
            tempStore = new TempStore(writer, dateFormat, colFormats, colName, columnSeparator, hideColumns);
            first = true;
        } else {
            tempStore = (TempStore) temp;
            first = false;
        }

        String queryName = null;
        // The query name is optional. When it is absent, null is passed on to getResultSet.
        if (parameters.containsKey(CSV_SQL_QUERY_NAME)) {
            queryName = (String) parameters.get(CSV_SQL_QUERY_NAME);
        }

        ResultSet rs = null;
        try {
            try {
                rs = getResultSet(template, conn, parameters, queryName);
                ResultSetMetaData md = rs.getMetaData();
                int numColumns = md.getColumnCount();
                // A result with exactly one column of ORACLE_REF_CURSOR type is read as a list of
                // cursors, and each row's cursor is written as its own table.
                if (numColumns == 1 && md.getColumnType(1) == ORACLE_REF_CURSOR) {
                    // have nested result set.
                    while (rs.next()) {
                        ResultSet subResultSet = null;
                        try {
                            subResultSet = (ResultSet) rs.getObject(1);
                            // Every nested set in one call gets the same first flag. For example,
                            // two cursors with equal columns in the first call both write the
                            // header, the second after a blank line; in a later call both skip it.
                            processResultSet(subResultSet, subResultSet.getMetaData(), first, tempStore.getWriter(), tempStore);
                        } finally {
                            // Each nested cursor is closed here, and a close failure is only
                            // logged, so the remaining cursors are still written.
                            if (subResultSet != null) {
                                try {
                                    subResultSet.close();
                                } catch (Exception e) {
                                    LOGGER.error("Closing Resultset", e);
                                }
                            }
                        }
                    }
                    first = false;
                } else {
                    processResultSet(rs, md, first, tempStore.getWriter(), tempStore);
                    first = false;
                }
            } catch (SQLException se) {
                // SQL failures are rethrown as ScriptRunException, while the finally still closes
                // the outer result set and its statement.
                throw new ScriptRunException(se);
            }
        } finally {
            closeResultSetAndStatement(rs);
        }
        // The store returned here comes back as temp on the next call and in endRender.
        return tempStore;
    }

    /**
     * Resolves each column's display name, date format and visibility, writes the header when
     * needed, then writes one line per row with the visible values joined by the separator.
     */
    private void processResultSet(ResultSet rs, ResultSetMetaData md, boolean includeHeader, PrintWriter writer, final TempStore tempStore)
        throws SQLException {
        int numColumns = md.getColumnCount();

        String[] colNames = new String[md.getColumnCount()];
        Format[] colFormats = new Format[md.getColumnCount()];
        boolean[] colShow = new boolean[md.getColumnCount()];

        for (int i = 1; i < md.getColumnCount() + 1; i++) {
            if (tempStore.getColName().containsKey(md.getColumnName(i).toUpperCase())) {
                // Renamed header text is escaped like data, so a name containing the separator or
                // a quote is written quoted.
                colNames[i - 1] = escapeString(tempStore.getColName().get(md.getColumnName(i).toUpperCase().trim()),
                    tempStore.getColumnSepatator());
            } else {
                colNames[i - 1] = escapeString(md.getColumnName(i).trim(), tempStore.getColumnSepatator());
            }
            if (tempStore.getColFormats().containsKey(md.getColumnName(i).toUpperCase())) {
                // A per-column format applies only to DATE columns. For any other type it is
                // ignored and the value is read with getString.
                switch (md.getColumnType(i)) {
                    case Types.DATE:
                        colFormats[i - 1] = new SimpleDateFormat(tempStore.getColFormats().get(md.getColumnName(i).toUpperCase().trim()));
                        break;
                    default:
                        colFormats[i - 1] = null;
                }
            } else {
                colFormats[i - 1] = null;
            }

            colShow[i - 1] = !tempStore.getHideColumns().contains(md.getColumnName(i).toUpperCase().trim());
        }

        // The header is built from visible columns only, so hidden columns leave no empty field.
        StringBuilder sb = new StringBuilder("");
        boolean sepNeeded = false;
        for (int i = 1; i < numColumns + 1; i++) {
            if (colShow[i - 1]) {
                if (sepNeeded) {
                    sb.append(tempStore.getColumnSepatator());
                }
                sb.append(colNames[i - 1]);
                sepNeeded = true;
            }
        }
        // The header is written when forced, when none was written yet, or when it differs from
        // the last one. An equal header in a later section is skipped, so consecutive tables with
        // the same columns read as one.
        if (includeHeader || tempStore.getHeaderRow() == null || !tempStore.getHeaderRow().equals(sb.toString())) {
            if (tempStore.getHeaderRow() != null) {
                // A blank line separates the new table from the previous one.
                tempStore.getWriter().println();
            }
            writer.println(sb.toString());
            tempStore.setHeaderRow(sb.toString());
        }

        while (rs.next()) {
            boolean rowSepNeeded = false;
            for (int i = 1; i < numColumns + 1; i++) {
                if (colShow[i - 1]) {
                    String text = null;

                    switch (md.getColumnType(i)) {
                        case Types.DATE:
                            // A null date leaves text null, which escapeString turns into an empty
                            // field. Other types, including timestamps, go through getString.
                            Date date = rs.getDate(i);
                            if (date != null) {
                                if (colFormats[i - 1] != null) {
                                    text = colFormats[i - 1].format(date);
                                } else {
                                    text = tempStore.getDateFormat().format(date);
                                }
                            }
                            break;
                        default:
                            text = rs.getString(i);
                    }
                    // The separator goes only between visible values, so hidden columns leave no
                    // gap in the row.
                    if (rowSepNeeded) {
                        writer.print(tempStore.getColumnSepatator());
                    }
                    writer.print(escapeString(text, tempStore.getColumnSepatator()));
                    rowSepNeeded = true;
                }
            }
            writer.println();
        }
    }

    /**
     * Returns an empty string for null. Otherwise it doubles each quote and wraps the value in
     * quotes when it holds a quote, the separator, LF or CR. For example, a"b,c with separator ","
     * becomes a""b,c and then "a""b,c". An empty separator is found at index 0, so every value
     * gets quoted.
     */
    private String escapeString(String orig, String columnSeparator) {
        if (orig == null) {
            return "";
        }
        StringBuffer text = new StringBuffer(orig);
        boolean escape = false;
        int start = 0;
        while ((start = text.indexOf("\"", start)) != -1) {
            text.insert(start, "\"");
            // Skips both the inserted and the original quote. Without this, the same quote would
            // be found again and the loop would never end.
            start = start + 2;
            escape = true;
        }
        if (escape || text.indexOf(columnSeparator) != -1
            || text.indexOf("\n") != -1 || text.indexOf("\r") != -1
            || text.indexOf("\"") != -1) {
            text.insert(0, "\"");
            text.append("\"");
        }
        return text.toString();
    }

    /**
     * Flush and close outputstream.
     *
     * @param template   template
     * @param conn       - db connection.
     * @param carrier    carrier for report
     * @param parameters Parameter map.
     * @param out        Outputstream to write to
     */

    @Override
    protected void endRender(ReportTemplate template, Connection conn, Carrier carrier, SessionContext sessionContext,
        Map<String, Object> parameters, OutputStream out, Object temp) {
        // Nothing is flushed if no section ran. Closing the PrintWriter also closes the wrapped
        // output stream.
        if (temp != null) {
            TempStore tempStore = (TempStore) temp;
            if (tempStore.getWriter() != null) {
                tempStore.getWriter().flush();
                tempStore.getWriter().close();
            }
        }
    }

    /**
     * Get list of parameters that's allowed in this renderer.
     *
     * @return String array of prarameter name.
     */
    @Override
    public String[] customParameter() {
        // Placeholders in braces stand for column names appended to the two prefixes.
        return new String[]{
            CSV_SQL_QUERY_NAME,
            CSV_DATE_FORMAT_PARAM,
            CSV_COLUMN_NAME_PARAM_PREFIX + "{col_names}",
            CSV_COLUMN_FORMAT_PARAM_PREFIX + "{col_names}"
        };
    }
}
