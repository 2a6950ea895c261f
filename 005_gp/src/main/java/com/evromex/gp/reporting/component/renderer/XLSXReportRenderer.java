/*
 * Renders SQL query results into an Excel .xlsx workbook across the renderer's three phases.
 * startRender loads an optional template, merges the hide lists, picks an in-memory or streaming
 * workbook, finds or creates the target sheet and returns a TempStore starting at row 1. Each
 * renderSection call runs one query, unrolls a single cursor column into its nested result sets,
 * and lets processResultSet write a header and data rows, returning a new TempStore with the next
 * free row. endRender writes the whole workbook to the output stream, so the phases must run
 * start, sections, end, with each call receiving the previous call's state.
 */
package com.evromex.gp.reporting.component.renderer;

import com.evromex.gp.core.SessionContext;
import com.evromex.gp.reporting.component.ReportTemplate;
import com.evromex.gp.reporting.entity.persistent.CustomReportParameterLazyBinaryValue;
import com.evromex.gp.reporting.exception.ReportException;
import com.evromex.gp.reporting.exception.ReportQueryException;
import com.evromex.gp.reporting.exception.ScriptRunException;
import com.evromex.model.party.Carrier;

import java.io.IOException;
import java.io.OutputStream;
import java.sql.Connection;
import java.sql.Date;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Types;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.poi.openxml4j.exceptions.InvalidFormatException;
import org.apache.poi.openxml4j.exceptions.OpenXML4JRuntimeException;
import org.apache.poi.openxml4j.opc.OPCPackage;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellStyle;
import org.apache.poi.ss.usermodel.DataFormat;
import org.apache.poi.ss.usermodel.Name;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.util.CellRangeAddress;
import org.apache.poi.xssf.streaming.SXSSFSheet;
import org.apache.poi.xssf.streaming.SXSSFWorkbook;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;

public class XLSXReportRenderer extends AbsractSQLReportRenderer {

	private static final Log LOGGER = LogFactory.getLog(XLSXReportRenderer.class);

	private static final String XLSX_COLUMN_FOR_SHEET_NAME = "XLSX_COLUMN_FOR_SHEET_NAME";
	private static final String XLSX_TEMPLATE_FILE = "XLSX_TEMPLATE_FILE";
	private static final String XLSX_TEMPLATE_SHEET_NAME = "XLSX_SHEET_NAME";
	private static final String XLSX_SQL_QUERY_NAME = "XLSX_SQL_QUERY_NAME";
	private static final String XLSX_BUFFER_TO_DISK = "XLXS_BUFFER_TO_DISK";
	private static final String XLSX_HIDE_COLUMNS = "XLSX_HIDE_COLUMNS";

	/**
	 * Returns the keys for the sheet-name column, the template file and the target sheet name.
	 */
	public String[] customParameter() {
		return new String[] { XLSX_COLUMN_FOR_SHEET_NAME, XLSX_TEMPLATE_FILE,
				XLSX_TEMPLATE_SHEET_NAME };

	}

	@Override
	protected Object startRender(ReportTemplate template, Connection conn,
			Carrier carrier, SessionContext sessionContext,
			Map<String, Object> parameters, OutputStream out)
			throws ReportException {
		XSSFWorkbook tempwb = null;
		// The template parameter must be a LazyBinary; when present it is parsed as an OOXML
		// package, and both format and I/O failures surface as ReportQueryException before any
		// output is written.
		CustomReportParameterLazyBinaryValue.LazyBinary templateFile = (CustomReportParameterLazyBinaryValue.LazyBinary) parameters
				.get(XLSX_TEMPLATE_FILE);
		if (templateFile != null) {
			try {
				OPCPackage pkg = OPCPackage.open(templateFile.getInputStream());
				tempwb = new XSSFWorkbook(pkg);
			} catch (InvalidFormatException e) {
				throw new ReportQueryException(e);
			} catch (IOException e) {
				throw new ReportQueryException(e);
			}
		}
		Set<String> hideColumns = new HashSet<String>();

		// Both hide lists are merged and upper-cased so the match at line 201 ignores case.
		// Entries are trimmed, so spaces around the commas do no harm.
		if (parameters.containsKey("GEN_HIDE_COLUMNS")) {
			// For " id , Name " the value becomes "ID , NAME" after upper-casing and trimming, and
			// splits into ID and NAME; a value that is not a String fails with ClassCastException.
			String[] hideCols = ((String) parameters.get("GEN_HIDE_COLUMNS"))
					.toUpperCase().trim().split("\\s*,\\s*");
			hideColumns.addAll(Arrays.asList(hideCols));
		}
		// Check if the report has any column to ignore
		if (parameters.containsKey(XLSX_HIDE_COLUMNS)) {
			String[] hideCols = ((String) parameters.get(XLSX_HIDE_COLUMNS))
					.toUpperCase().trim().split("\\s*,\\s*");
			hideColumns.addAll(Arrays.asList(hideCols));
		}
		// Made read-only because the same set is handed to every TempStore built for later
		// sections.
		hideColumns = Collections.unmodifiableSet(hideColumns);

		// Check if the columns have to be named as per custom names

		Map<String, String> colNameMap = getColumnDetail(parameters,
				"GEN_COLUMN_NAME_", String.class);

		Workbook wb = null;
		boolean useSXSSF = false;

		// The flag must be a Boolean; absent or null keeps the in-memory XSSFWorkbook, while true
		// switches to the streaming SXSSFWorkbook, which keeps only a window of recent rows in
		// memory and flushes older ones to temporary files.
		if (parameters.get(XLSX_BUFFER_TO_DISK) != null) {
			useSXSSF = (Boolean) parameters.get(XLSX_BUFFER_TO_DISK);
		}

		// Without streaming the template workbook itself is filled; with streaming it is wrapped,
		// so its existing sheets and names stay while new rows are streamed.
		if (!useSXSSF) {
			if (tempwb != null) {
				wb = tempwb;
			} else {
				wb = new XSSFWorkbook();
			}

		} else {
			if (tempwb != null) {
				wb = new SXSSFWorkbook(tempwb, SXSSFWorkbook.DEFAULT_WINDOW_SIZE);
			} else {
				wb = new SXSSFWorkbook(SXSSFWorkbook.DEFAULT_WINDOW_SIZE);
			}
		}

		// A blank or missing sheet name falls back to "data-" plus the report code, e.g. code R7
		// gives "data-R7"; a sheet of that name already in the template is reused instead of
		// added.
		String sheetName = (String) parameters.get(XLSX_TEMPLATE_SHEET_NAME);
		if (sheetName == null || sheetName.trim().length() == 0) {
			sheetName = new StringBuilder("data-").append(template.getAirlineReportCode()).toString();
		}
		Sheet sheet = wb.getSheet(sheetName);
		if (sheet == null) {
			sheet = wb.createSheet(sheetName);
		}
		if (sheet instanceof SXSSFSheet) {
			// Since POI 3.14 a streaming sheet auto-sizes only the columns it tracks.
			((SXSSFSheet) sheet).trackAllColumnsForAutoSizing();
		}
		// Rendering starts at row 1 because row 0 is kept for the header.
		return new TempStore(sheet, hideColumns, 1, Collections.unmodifiableMap(colNameMap));
	}

	@Override
	protected Object renderSection(ReportTemplate template, Connection conn,
			Carrier carrier, SessionContext sessionContext,
			Map<String, Object> parameters, OutputStream out, Object temp)
			throws ReportException {

		// The state from startRender or from the previous section supplies the sheet and the first
		// free row.
		Sheet sheet = ((TempStore) temp).getSheet();
		int rowNum = ((TempStore) temp).getStartRowNum();
		// Search for the SQL Query to Run

		String queryName = null;
		if (parameters.containsKey(XLSX_SQL_QUERY_NAME)) {
			// Without this key queryName stays null and getResultSet decides which query runs.
			queryName = (String) parameters.get(XLSX_SQL_QUERY_NAME);
		}

		ResultSet rs = null;
		ResultSetMetaData md = null;
		try {
			rs = getResultSet(template, conn, parameters, queryName);
			md = rs.getMetaData();
			int numColumns = md.getColumnCount();
			// -10: a single cursor column, each row holds a nested result set
			if ((numColumns == 1)
					&& (md.getColumnType(1) == ORACLE_REF_CURSOR)) {

				// Each outer row holds one cursor; its rows are appended after those of the
				// previous cursor, so rowNum is threaded through every call.
				while (rs.next()) {
					ResultSet subResultSet = null;
					try {
						subResultSet = (ResultSet) rs.getObject(1);
						rowNum = processResultSet(subResultSet,
								subResultSet.getMetaData(), sheet,
								((TempStore) temp).getHideColumns(), rowNum,
								((TempStore) temp).getColNameMap());
					} finally {
						if (subResultSet != null) {
							try {
								// A failure closing a nested set is only logged, so the remaining
								// cursors still render.
								subResultSet.close();
							} catch (Exception e) {
								LOGGER.error("Closing Resultset", e);
							}
						}
					}
				}
			} else {
				rowNum = processResultSet(rs, md, sheet,
						((TempStore) temp).getHideColumns(), rowNum,
						((TempStore) temp).getColNameMap());
			}
		} catch (SQLException se) {
			// SQL failures become ScriptRunException; the finally block still closes the outer set
			// and its statement.
			throw new ScriptRunException(se);
		} finally {
			closeResultSetAndStatement(rs);
		}
		// TempStore is immutable, so a new one carries the advanced row number to the next section
		// or to endRender.
		return new TempStore(sheet, ((TempStore) temp).getHideColumns(),
				rowNum, ((TempStore) temp).getColNameMap());
	}

	/**
	 * Writes the header into row 0 and one sheet row per result row from startRow on, then
	 * refreshes the auto-filter, the DATA name and the column widths; returns the first row after
	 * the data, e.g. startRow 1 with three rows returns 4.
	 */
	private int processResultSet(ResultSet rs, ResultSetMetaData md,
			Sheet sheet, Set<String> hideColumns, int startRow,
			Map<String, String> colNameMap) throws SQLException {

		int rowNum;
		int col;
		int i;

		int numColumns = md.getColumnCount();
		String[] colNames = new String[md.getColumnCount()];
		boolean[] showCol = new boolean[md.getColumnCount()];
		// done to cache the metadata
		for (i = 1; i <= md.getColumnCount(); i++) {
			// Visibility is decided once per column: the upper-cased, trimmed name is checked
			// against the hide set, while the header and the custom-name lookup use the trimmed
			// name in its original case.
			colNames[i - 1] = md.getColumnName(i).trim();
			showCol[i - 1] = !hideColumns.contains(md.getColumnName(i)
					.toUpperCase().trim());
		}
		// The header is always row 0, whatever startRow is, so each section rewrites it while
		// row 0 is still in memory. Once streamed to disk it is kept as first written.
		Row row = (startRow > 1 && sheet.getRow(0) == null) ? null : sheet.createRow(0);
		// col counts only visible columns, so shown cells are packed to the left; with four
		// columns and the second hidden they land in 0, 1 and 2, and shownColumns becomes 3.
		col = 0;
		for (i = 0; i < numColumns; i++) {
			if (showCol[i]) {
				if (row != null) {
					// A custom name from the GEN_COLUMN_NAME_ parameters replaces the header text
					// only when its key equals the trimmed column name exactly.
					if (colNameMap.containsKey(colNames[i])) {
						row.createCell(col).setCellValue(colNameMap.get(colNames[i]));
					} else {
						row.createCell(col).setCellValue(colNames[i]);
					}
				}
				col++;
			}
		}
		int shownColumns = col;

		// One date style is created per call and shared by every DATE cell it writes, formatting
		// them as day, month and two-digit year.
		DataFormat df = sheet.getWorkbook().createDataFormat();
		CellStyle cs = sheet.getWorkbook().createCellStyle();
		cs.setDataFormat(df.getFormat("dd-MM-yy"));
		rowNum = startRow;
		while (rs.next()) {
			row = sheet.createRow(rowNum);
			col = 0;
			for (i = 0; i < numColumns; i++) {

				if (showCol[i]) {
					Cell cell = row.createCell(col);
					// The JDBC column type picks the cell kind: VARCHAR and unlisted types become
					// string cells, NUMERIC a double and DATE a date with the shared style; a SQL
					// null in any of them gives an empty string cell.
					switch (md.getColumnType(i + 1)) {
					case Types.VARCHAR: {
						String text = rs.getString(i + 1);
						if (!rs.wasNull()) {
							cell.setCellValue(text);
						} else {
							cell.setCellValue("");
						}
						cell.setCellType(Cell.CELL_TYPE_STRING);
					}
						break;
					case Types.NUMERIC: {
						double value = rs.getDouble(i + 1);
						if (!rs.wasNull()) {
							cell.setCellValue(value);
						} else {
							cell.setCellValue("");
						}
						break;
					}

					case Types.DATE: {
						Date date = rs.getDate(i + 1);
						if (!rs.wasNull()) {
							cell.setCellValue(date);
						} else {
							cell.setCellValue("");
						}
						// The date style is applied even when the value was null.
						cell.setCellStyle(cs);
						break;
					}
					default: {
						String text = rs.getString(i + 1);
						if (!rs.wasNull()) {
							cell.setCellValue(text);
						} else {
							cell.setCellValue("");
						}
						cell.setCellType(Cell.CELL_TYPE_STRING);
					}
						break;
					}
					col++;
				}
			}
			rowNum++;
		}
		// The filter spans header row 0 to the last written row over the shown columns only:
		// startRow 1, three rows and three shown columns give A1:C4, and a first section with no
		// rows covers only the header.
		sheet.setAutoFilter(new CellRangeAddress(0, rowNum - 1, 0,
				shownColumns - 1));
		// The workbook-level name DATA is created once and repointed on every call to the same
		// absolute, sheet-qualified range, so it covers all rows written so far.
		Name dataRange = sheet.getWorkbook().getName("DATA");
		if (dataRange == null) {
			dataRange = sheet.getWorkbook().createName();
			dataRange.setNameName("DATA");
		}
		dataRange.setRefersToFormula(new CellRangeAddress(0, rowNum - 1, 0,
				shownColumns - 1).formatAsString(sheet.getSheetName(), true));

		// Widths are fitted for numColumns indexes, counted from the result set rather than from
		// the shown columns; on a streaming sheet this relies on the tracking enabled in
		// startRender.
		for (i = 0; i < numColumns; i++) {
			sheet.autoSizeColumn(i);
		}

		return rowNum;
	}

	@Override
	protected void endRender(ReportTemplate template, Connection conn,
			Carrier carrier, SessionContext sessionContext,
			Map<String, Object> parameters, OutputStream out, Object temp)
			throws ReportException {
		// Output is written only here, after all sections; I/O errors become ReportQueryException
		// and packaging runtime errors a generic ReportException.
		Workbook wb = ((TempStore) temp).getSheet().getWorkbook();
		try {
			wb.write(out);
		} catch (IOException ioe) {
			throw new ReportQueryException(ioe);
		} catch (OpenXML4JRuntimeException e) {
			throw new ReportException("ERROR", null, e);
		} finally {
			// Disposing in finally removes the streaming workbook's temporary files even when
			// writing fails.
			if (wb instanceof SXSSFWorkbook) {
				((SXSSFWorkbook) wb).dispose();
			}
		}

	}

	/**
	 * Immutable hand-off between render phases: the sheet, the shared read-only hide set and name
	 * map, and the next row to write.
	 */
	private static class TempStore {

		private final Sheet sheet;
		private final Set<String> hideColumns;
		private final Map<String, String> colNameMap;
		private final int startRowNum;

		public TempStore(Sheet sheet, Set<String> hideColumns, int startRowNum,
				Map<String, String> colNameMap) {
			this.sheet = sheet;
			this.hideColumns = hideColumns;
			this.startRowNum = startRowNum;
			this.colNameMap = colNameMap;

		}

		/**
		 * @return the hideColumns
		 */
		public Set<String> getHideColumns() {
			return hideColumns;
		}

		/**
		 * @return the sheet
		 */
		public Sheet getSheet() {
			return sheet;
		}

		/**
		 * @return the startRowNum
		 */
		public int getStartRowNum() {
			return startRowNum;
		}

		/**
		 * @return the colNameMap
		 */
		public Map<String, String> getColNameMap() {
			return colNameMap;
		}

	}

}
