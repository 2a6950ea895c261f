/*
 * Generates label PDFs for one flight schedule daily product and records them in the database,
 * using one connection supplied by the caller. printLabels deletes earlier LABEL_DATA rows for the
 * product and reads label rows from a stored procedure cursor into PrintLabelVO objects. It then
 * calls printAndSaveLabels and sets print_status to PRINTED or FAILED. printAndSaveLabels groups
 * consecutive labels by template name and draws each label's SVG into a PDF table cell with Batik,
 * on iText templates. It stores one PDF per group through saveLabelData. The Batik factory, bridge
 * context and builder are created once in the constructor and reused for every label, and
 * printLabels switches auto-commit off before any commits.
 */
package com.evromex.gp.business.catererportal.util;

import com.evromex.gp.business.catererportal.vo.PrintLabelVO;
import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.util.graphics.SVGConvertor;
import com.evromex.gp.core.util.label.LabelPDFHelper;
import com.evromex.gp.core.util.label.LabelTemplateHelper;
import com.evromex.gp.domain.LabelConfigurationSetting;
import com.itextpdf.text.Document;
import com.itextpdf.text.Image;
import com.itextpdf.text.ImgTemplate;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.pdf.PdfContentByte;
import com.itextpdf.text.pdf.PdfPCell;
import com.itextpdf.text.pdf.PdfPTable;
import com.itextpdf.text.pdf.PdfTemplate;
import com.itextpdf.text.pdf.PdfWriter;

import java.awt.Graphics2D;
import java.awt.print.PageFormat;
import java.awt.print.Paper;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.sql.CallableStatement;
import java.sql.Clob;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import org.apache.batik.bridge.BridgeContext;
import org.apache.batik.bridge.DocumentLoader;
import org.apache.batik.bridge.GVTBuilder;
import org.apache.batik.bridge.UserAgent;
import org.apache.batik.bridge.UserAgentAdapter;
import org.apache.batik.dom.svg.SAXSVGDocumentFactory;
import org.apache.batik.gvt.GraphicsNode;
import org.apache.batik.transcoder.TranscoderInput;
import org.apache.batik.transcoder.TranscoderOutput;
import org.apache.batik.transcoder.image.PNGTranscoder;
import org.apache.batik.transcoder.print.PrintTranscoder;
import org.apache.batik.util.XMLResourceDescriptor;
import org.apache.log4j.Logger;
import org.springframework.jdbc.core.PreparedStatementCreator;
import org.w3c.dom.svg.SVGDocument;

public class PrintLabelUtil {

	/**
	 * Every query, insert and commit in this class runs on this connection. It is set by the
	 * constructor or setConnection, and printLabels turns auto-commit off on it.
	 */
	private Connection connection;

	private Logger logger = Logger.getLogger(PrintLabelUtil.class);

	/**
	 * PRINTED and FAILED are the values that updatePrintStatus writes to
	 * FLIGHT_SCHEDULE_DAILY_PRODUCT.print_status.
	 */
	private static String PRINTED = "PRINTED";

	private static String FAILED = "FAILED";

	/** The SVG document factory. */
	protected SAXSVGDocumentFactory factory;

	/** The bridge context. */
	protected BridgeContext ctx;

	/** The builder. */
	protected GVTBuilder builder;

	/**
	 * Builds the Batik pipeline that getLabelSVG uses for every label. It creates an SVG document
	 * factory on the default XML parser, a bridge context in dynamic state with its own document
	 * loader, and a GVT builder.
	 */
	public PrintLabelUtil(Connection connection) {

		String parser = XMLResourceDescriptor.getXMLParserClassName();
		factory = new SAXSVGDocumentFactory(parser);

		UserAgent userAgent = new UserAgentAdapter();
		DocumentLoader loader = new DocumentLoader(userAgent);
		ctx = new BridgeContext(userAgent, loader);
		ctx.setDynamicState(BridgeContext.DYNAMIC);

		builder = new GVTBuilder();
		this.connection = connection;

	}

	/**
	 * Prints labels for the specified "Flight Schedule Daily Product"
	 * 
	 * @param sc
	 * @param flightScheduleDailyProductId
	 * @throws Exception
	 */
	public void printLabels(SessionContext sc, Long flightScheduleDailyProductId) throws Exception {
		/**
		 * Delete the record first
		 */
		String deleteSql = "delete from label_data where FLIGHT_SCH_DLY_PRODUCT_ID = " + flightScheduleDailyProductId;
		// The delete runs before auto-commit is switched off below. Whether it is committed at
		// once therefore depends on the connection's auto-commit state on entry; otherwise the
		// next commit on this connection commits it.
		PreparedStatement ps = getConnection().prepareStatement(deleteSql);
		ps.execute();
		ps.close();

		CallableStatement cs = null;
		ResultSet rs = null;
		try {
			// From here on, only the commits in saveLabelData for the last PDF and in
			// updatePrintStatus make the work durable.
			getConnection().setAutoCommit(false);
			String SQL = "{call PKG_LABELS.GET_LABELS_INFO_FOR_PRODUCT(?,?)}";
			cs = getConnection().prepareCall(SQL);
			// -10 is the Oracle REF CURSOR type
			cs.registerOutParameter(1, oracle.jdbc.OracleTypes.CURSOR);
			cs.setLong(2, flightScheduleDailyProductId.longValue());

			cs.execute();

			// Rows are kept in cursor order. printAndSaveLabels starts a new PDF whenever the
			// template name differs from the previous row, so rows of one template must be
			// adjacent to share a PDF.
			rs = (ResultSet) cs.getObject(1);

			List<PrintLabelVO> resultList = new ArrayList<PrintLabelVO>();
			while (rs.next()) {
				PrintLabelVO printLabelVO = new PrintLabelVO();
				// getLong returns 0 for SQL NULL, so a missing SL_NUMBER, PRODUCT_VRSN_ID or
				// LABEL_TEMPLATE_ID arrives as 0.
				printLabelVO.setId(rs.getLong("SL_NUMBER"));
				printLabelVO.setFlightNumber(rs.getString("FLIGHT_NUMBER"));
				printLabelVO.setProductVrsnId(rs.getLong("PRODUCT_VRSN_ID"));
				printLabelVO.setProductCode(rs.getString("PRODUCT_CODE"));
				printLabelVO.setContainerCode(rs.getString("CONTAINER_CODE"));
				printLabelVO.setGalleyCode(rs.getString("GALLEY_CODE"));
				printLabelVO.setClassOfService(rs.getString("CLASS_OF_SERVICE"));
				printLabelVO.setContainerTypeCode(rs.getString("CONTAINER_TYPE_CODE"));
				printLabelVO.setEquipmentType(rs.getString("EQUIPMENT_TYPE"));
				printLabelVO.setLabelTemplateId(rs.getLong("LABEL_TEMPLATE_ID"));
				printLabelVO.setLabelTemplateName(rs.getString("LABEL_TEMPLATE_NAME"));
				printLabelVO.setLabelTemplateXML(rs.getBlob("LABEL_TEMPLATE_XML"));
				printLabelVO.setExchangeTypeCode(rs.getString("EXCHANGE_TYPE_CODE"));
				Clob clob = rs.getClob("LABEL_VALUES_XML");
				// CLOB positions start at 1, and the length is cast to int. A NULL
				// LABEL_VALUES_XML gives a null clob here; the resulting exception reaches the
				// catch below, and the product is marked FAILED.
				printLabelVO.setLabelValuesXML(clob.getSubString(1, (int) clob.length()));
				resultList.add(printLabelVO);
			}

			List<PrintLabelVO> printLabelVOList = resultList;
			// An empty cursor prints nothing and marks the product FAILED.
			if (printLabelVOList.size() > 0) {
				// Save label data and print it
				printAndSaveLabels(sc, flightScheduleDailyProductId, printLabelVOList);

				// Update the status in FLIGHT_SCHEDULE_DAILY_PRODUCT
				updatePrintStatus(flightScheduleDailyProductId, PRINTED);

			}
			else {
				// Update the status in FLIGHT_SCHEDULE_DAILY_PRODUCT
				updatePrintStatus(flightScheduleDailyProductId, FAILED);
			}
		}
		catch (Exception e) {

			// No failure is propagated, including the generic exception that printAndSaveLabels
			// throws. The product is marked FAILED, and that commit also commits the delete and
			// any LABEL_DATA rows already inserted on this connection.
			e.printStackTrace();
			// Update the status in FLIGHT_SCHEDULE_DAILY_PRODUCT
			updatePrintStatus(flightScheduleDailyProductId, FAILED);
		}
		finally {
			// Only the cursor and the callable statement are closed here. The connection stays
			// open, with auto-commit still off.
			if (rs != null) {
				rs.close();
			}
			if (cs != null) {
				cs.close();
			}
		}
	}

	/**
	 * Creates print labels PDF for the specified labels collection
	 * 
	 * @param sc
	 * @param flightScheduleDailyProductId
	 * @param printLabelVOList
	 * @throws Exception
	 */
	public void printAndSaveLabels(SessionContext sc, Long flightScheduleDailyProductId, List<PrintLabelVO> printLabelVOList)
			throws Exception {

		// These variables carry the PDF under construction across loop iterations: its settings,
		// file name, document, writer, table and byte buffer. They also hold the template name and
		// the label that began or last extended the PDF.
		LabelConfigurationSetting labelSetting = null;
		String pdfFileName = "";
		Document document = null;
		PdfWriter writer = null;
		PdfPTable table = null;
		PdfPCell cell = null;
		ByteArrayOutputStream out = null;
		String previousLabelTemplateName = "";
		PrintLabelVO prevLabelObject = null;
		try {
			LabelPDFHelper pdfHelper = new LabelPDFHelper();
			Connection jdbcCon = getConnection();

			// Counts the label cells added to the current table. It is used to pad the last row
			// with blank cells before a template switch.
			int cellsCounter = 0;
			for (int i = 0; i < printLabelVOList.size(); i++) {
				try {

					PrintLabelVO labelObject = printLabelVOList.get(i);
					// a new PDF is started for every label template
					if (i == 0 || !previousLabelTemplateName.equals(labelObject.getLabelTemplateName())) {
						// When the template changes after the first label, the previous PDF is
						// finished and stored before a new one opens. isLastrecord is false, so
						// nothing is committed yet.
						if (i != 0) {
							//complete the row that is not completed
							int cellsPerRow = labelSetting.getCellsPerRow().intValue();
							// Example: cellsPerRow 3 and 7 cells added gives 7 % 3 = 1, then (3 -
							// 1) % 3 = 2 blank cells. With 6 cells it gives (3 - 0) % 3 = 0, so a
							// full row gets no blanks.
							for (int c = 0; c < (cellsPerRow - cellsCounter % cellsPerRow) % cellsPerRow; c++) {
								PdfPCell pdfPCell = pdfHelper.getCellForPDF(labelSetting);
								pdfPCell.addElement(new Paragraph(" "));
								table.addCell(pdfPCell);
							}

							cellsCounter = 0;

							// The table is added only when the group ends, so each PDF holds one
							// table containing every cell of its template group.
							document.newPage();
							document.add(table);
							document.close();

							if (out != null) {
								out.flush();
								byte[] pdfFileToWrite = out.toByteArray();
								out.close();
								out = null;
								document = null;
								// prevLabelObject, the last label added to the finished group,
								// supplies the product version stored with this PDF.
								saveLabelData(sc,
										flightScheduleDailyProductId,
										pdfFileName,
										pdfFileToWrite,
										prevLabelObject,
										false);
							}
						}
						document = new Document();
						// The new label's template supplies the settings used for every cell in
						// this group, such as cells per row and cell spacing.
						labelSetting = getLabelConfigurationSettingById(jdbcCon, labelObject.getLabelTemplateId());

						// The file name is the flight-based prefix from getPDFLabelName, an
						// underscore, the template name and ".pdf".
						pdfFileName = getPDFLabelName(flightScheduleDailyProductId) + "_"
								+ labelObject.getLabelTemplateName() + ".pdf";

						out = new ByteArrayOutputStream();
						// The writer streams into the in-memory buffer. It must exist before
						// getLabelSVG draws on its direct content.
						writer = PdfWriter.getInstance(document, out);

						pdfHelper.applyDocumentSettings(document, labelSetting);
						document.open();
						table = pdfHelper.getTableForPDF(labelSetting);
						previousLabelTemplateName = labelObject.getLabelTemplateName();
						prevLabelObject = labelObject;
					}

					// creating svg from template xml, this will give back the scalable svg document
					byte[] svgToPrintLabel = LabelTemplateHelper.getTransformedLabelStdSVG(
							labelObject.getLabelTemplateXMLBytes(),
							labelObject.getLabelValuesXML());
					// Both sizes are truncated to int. They set the column width and the size of
					// the PDF template the label is drawn on.
					SVGConvertor svgConvertor = new SVGConvertor(svgToPrintLabel);
					int imageHeight = (int) svgConvertor.getSVGHeight();
					int imageWidth = (int) svgConvertor.getSVGWidth();

					//set the width of every cell in the row
					float cellWidth = (imageWidth + (labelSetting.getCellSpacing() * 72));

					float[] widths = new float[labelSetting.getCellsPerRow()];
					for (int j = 0; j < labelSetting.getCellsPerRow(); j++) {
						widths[j] = cellWidth;
					}
					// Widths are reset for each label, and the table is only added to the document
					// at the end of the group. The last label's size therefore sets all column
					// widths.
					table.setTotalWidth(widths);
					table.setLockedWidth(true);
					cell = pdfHelper.getCellForPDF(labelSetting);

					// The label is drawn as vector graphics into a PdfTemplate, which is then
					// wrapped as an iText Image.
					Image img = Image.getInstance(getLabelSVG(
							writer,
							new ByteArrayInputStream(svgToPrintLabel),
							imageHeight,
							imageWidth));

					cell.addElement(img);
					table.addCell(cell);
					// The counter only increases after the cell is added, so a label that failed
					// earlier adds neither a cell nor a count.
					cellsCounter++;

					previousLabelTemplateName = labelObject.getLabelTemplateName();
					prevLabelObject = labelObject;
				}
				catch (Exception e) {
					// A failing label is logged and skipped, unless it is a database error. The loop
					// continues with the same document, table and cell count.
					logger.info(e.toString());
					if (e instanceof SQLException) {
						throw e;
					}
					// skip this label and continue with the next one
				}

				// After the final label, also when it was skipped, the current PDF is closed and
				// saved with a commit.
				if (i == (printLabelVOList.size() - 1) && out != null) {

					//complete the row that is not completed
					table.completeRow();

					// Here the last row is completed by iText's completeRow rather than by manual
					// blank cells.
					cellsCounter = 0;
					document.newPage();
					document.add(table);
					document.close();

					out.flush();
					byte[] pdfFileToWrite = out.toByteArray();
					out.close();
					out = null;
					// With isLastrecord true, saveLabelData commits every LABEL_DATA insert still
					// pending on the connection, together with the earlier delete.
					saveLabelData(sc,
							flightScheduleDailyProductId,
							pdfFileName,
							pdfFileToWrite,
							prevLabelObject,
							true);
				}
			}
		}
		catch (Exception me) {
			// Every failure, including a rethrown SQLException, is logged at debug level and
			// replaced by a generic exception. The original cause therefore never reaches
			// printLabels.
			logger.debug(me.toString());
			throw new Exception("Unable to finish the Print Labels Job");
		}

	}

	/**
	 * Save Label data in LABEL_DATA
	 * 
	 * @param sc
	 * @param flightScheduleDailyProductId
	 * @param fileName
	 * @param pdfBytes
	 * @param printLabelVO
	 * @throws SQLException
	 * 
	 */
	public void saveLabelData(SessionContext sc, Long flightScheduleDailyProductId, String fileName, byte[] pdfBytes,
			PrintLabelVO printLabelVO, boolean isLastrecord) throws SQLException {

		// Inserts one LABEL_DATA row holding the whole PDF. The statement is closed in every case,
		// but the insert is committed only when isLastrecord is true; earlier rows wait for a
		// later commit on the connection.
		PreparedStatementCreator psc = new LabelDataPreparedStatementCreator(sc,
				flightScheduleDailyProductId,
				fileName,
				pdfBytes,
				printLabelVO);

		PreparedStatement ps = null;
		try {
			ps = psc.createPreparedStatement(getConnection());
			ps.execute();
			if (isLastrecord) {
				getConnection().commit();
			}
		}
		catch (SQLException e) {
			logger.info(e.toString());
			throw e;
		}

		finally {
			if (ps != null) {
				ps.close();
			}
		}
	}

	/**
	 * Update print status in FLIGHT_SCHEDULE_DAILY_PRODUCT
	 * @param flightScheduleDailyProductId
	 * @param status
	 * @throws SQLException
	 */
	private void updatePrintStatus(Long flightScheduleDailyProductId, String status) throws SQLException {
		// A null id updates nothing and commits nothing.
		if (flightScheduleDailyProductId != null) {
			// Example: status PRINTED and id 42 build the text "update
			// FLIGHT_SCHEDULE_DAILY_PRODUCT set print_status =  'PRINTED'  where
			// FLIGHT_SCH_DLY_PRODUCT_ID = 42".
			StringBuffer query = new StringBuffer("update FLIGHT_SCHEDULE_DAILY_PRODUCT set print_status = ");
			query.append(" '" + status + "' ");
			query.append(" where FLIGHT_SCH_DLY_PRODUCT_ID = ");
			query.append(flightScheduleDailyProductId.toString());

			PreparedStatement ps = null;
			try {
				ps = getConnection().prepareStatement(query.toString());
				ps.execute();
				// This commit covers everything pending on the connection, not only this update.
				getConnection().commit();
			}
			catch (SQLException e) {
				logger.info(e.toString());
				throw e;
			}

			finally {
				if (ps != null) {
					ps.close();
				}
			}
		}
	}

	/**
	 * @param svgBytes
	 * @param imageHeight
	 * @param imageWidth
	 * @return
	 * @throws Exception
	 */
	private Image getImage(byte[] svgBytes, int imageHeight, int imageWidth) throws Exception {
		// Rasterizes the SVG to PNG at the given size with Batik's PNGTranscoder. It then loads
		// the PNG into an iText Image scaled to the same size and tagged as 600 dpi.
		byte[] pngBytes = null;
		PNGTranscoder transcoder = new PNGTranscoder();
		transcoder.addTranscodingHint(PNGTranscoder.KEY_HEIGHT, new Float(imageHeight));
		transcoder.addTranscodingHint(PNGTranscoder.KEY_WIDTH, new Float(imageWidth));

		TranscoderInput input = new TranscoderInput(new ByteArrayInputStream(svgBytes));

		ByteArrayOutputStream ostream = new ByteArrayOutputStream();
		TranscoderOutput output = new TranscoderOutput(ostream);
		transcoder.transcode(input, output);
		pngBytes = ostream.toByteArray();
		ostream.close();
		Image img = Image.getInstance(pngBytes);

		img.scaleAbsoluteHeight(imageHeight);
		img.scaleAbsoluteWidth(imageWidth);
		img.setDpi(600, 600);

		return img;
	}

	/**
	 * @param writer
	 * @param binput
	 * @return
	 */
	private PdfTemplate getLabelSVG(PdfWriter writer, ByteArrayInputStream binput, int imageHeight, int imageWidth) {

		int width = imageWidth;
		int height = imageHeight;

		// The drawing goes into a template of the label's size on the writer's direct content, so
		// the label stays vector in the PDF.
		PdfContentByte cb = writer.getDirectContent();
		PdfTemplate template = cb.createTemplate(width, height);
		Graphics2D g2d = template.createGraphics(width, height);

		try {
			// Parses the SVG without a base URI using the shared factory, then builds its graphics
			// tree with the shared bridge context and builder.
			SVGDocument labelDoc = factory.createSVGDocument(null, binput);
			GraphicsNode labelGraphics = builder.build(ctx, labelDoc);
			//draw on the pdf template
			labelGraphics.paint(g2d);

		}
		catch (IOException e) {

			// The IOException is wrapped as unchecked. In printAndSaveLabels this skips only the
			// current label.
			throw new RuntimeException(e);
		}
		finally {
			// The graphics are disposed even when parsing fails, which ends drawing on the
			// template.
			g2d.dispose();
		}

		return template;
	}

	/**
	 * Renders the SVG with Batik's PrintTranscoder onto a template, printing page 0 onto paper
	 * whose size and imageable area match the label. The template is then wrapped as an
	 * ImgTemplate. Any exception is logged and null is returned.
	 */
	public ImgTemplate getLabelImage(PdfWriter writer, ByteArrayInputStream binput, int imageHeight, int imageWidth) {

		ImgTemplate img = null;

		try {
			int width = imageWidth;
			int height = imageHeight;

			PdfContentByte cb = writer.getDirectContent();
			PdfTemplate template = cb.createTemplate(width, height);
			Graphics2D g2 = template.createGraphics(width, height);
			PrintTranscoder prm = new PrintTranscoder();

			TranscoderInput ti = new TranscoderInput(binput);

			// transcode with a null output only prepares the input for printing. The drawing
			// happens in the print call below.
			prm.transcode(ti, null);
			PageFormat pg = new PageFormat();
			Paper pp = new Paper();
			pp.setSize(width, height);
			pp.setImageableArea(0, 0, width, height);
			pg.setPaper(pp);

			prm.print(g2, pg, 0);
			g2.dispose();
			img = new ImgTemplate(template);
		}
		catch (Exception e) {
			logger.info(e.toString());
		}
		return img;
	}

	/**
	 * Creates the pdf file name
	 * 
	 * @param flightSchDlyProdId
	 * @return
	 * @throws SQLException
	 */
	private String getPDFLabelName(Long flightSchDlyProdId) throws SQLException {
		// Builds airline code plus flight number, "_", departure port, "_", departure date as
		// MMddyyyy, "_", std. Each extra view row appends another such block. An SQLException
		// keeps whatever was built so far, and no matching row gives an empty string.
		DateFormat df = new SimpleDateFormat("MMddyyyy");
		StringBuffer pdfFileName = new StringBuffer("");

		Statement st = null;
		ResultSet result = null;
		try {
			st = getConnection().createStatement();
			result = st.executeQuery("select airline_code, flight_no, dep_port_code, dep_date, std "
					+ " from flight_dep_board_view where flt_sched_daily_prod_id = " + flightSchDlyProdId);

			while (result.next()) {
				pdfFileName.append(result.getString("airline_code") + result.getString("flight_no") + "_");
				pdfFileName.append(result.getString("dep_port_code") + "_" + df.format(result.getDate("dep_date")) + "_"
						+ result.getString("std"));
			}
		}
		catch (SQLException e) {
			e.printStackTrace();

		}

		finally {
			if (st != null) {
				st.close();
			}
			if (result != null) {
				result.close();
			}
		}
		return pdfFileName.toString();
	}

	/**
	 * PreparedStatementCreator for Label data
	 * 
	 */
	private class LabelDataPreparedStatementCreator implements PreparedStatementCreator {
		private SessionContext sc;

		private String fileName;

		/**
		 * The complete PDF bytes, stored in LABEL_FILE_DATA.
		 */
		private byte[] fileOut;

		private PrintLabelVO printLabelVO;

		private Long flightScheduleDailyProductId;

		public LabelDataPreparedStatementCreator(SessionContext sc, Long flightScheduleDailyProductId,
				String fileName, byte[] fileOut, PrintLabelVO printLabelVO) {
			this.sc = sc;
			this.fileName = fileName;
			this.fileOut = fileOut;
			this.printLabelVO = printLabelVO;
			this.flightScheduleDailyProductId = flightScheduleDailyProductId;
		}

		/**
		 * Binds seven parameters: product id, product version, file name, PDF bytes, carrier id,
		 * and the session user twice for created-by and updated-by. The key comes from
		 * label_data_seq, both dates come from sysdate, and VERSION_ID is 0.
		 */
		public PreparedStatement createPreparedStatement(Connection connection) throws SQLException {

			String INSERT_SQL = "Insert into LABEL_DATA(LABEL_DATA_ID,FLIGHT_SCH_DLY_PRODUCT_ID,PRODUCT_VRSN_ID,LABEL_FILE_NAME,LABEL_FILE_DATA,"
					+
					"CARRIER_ID,CREATED_DATE,CREATED_BY_USER_NAME,UPDATED_DATE,UPDATED_BY_USER_NAME,VERSION_ID)values(label_data_seq.nextval,"
					+ "?,?,?,?,?,sysdate,?,sysdate,?,0)";

			PreparedStatement ps = connection.prepareStatement(INSERT_SQL);

			ps.setLong(1, flightScheduleDailyProductId.longValue());
			ps.setLong(2, printLabelVO.getProductVrsnId());
			ps.setString(3, fileName);
			ps.setBytes(4, fileOut);
			ps.setLong(5, sc.getCarrierId());
			ps.setString(6, sc.getUserName());
			ps.setString(7, sc.getUserName());

			return ps;
		}
	}

	/**
	 * Returns the LabelConfigurationSetting for the specified labelTemplateId
	 * @param conn
	 * @param labelTemplateId
	 * @return
	 * @throws SQLException
	 */
	public LabelConfigurationSetting getLabelConfigurationSettingById(Connection conn, Long labelTemplateId)
			throws SQLException {
		StringBuffer queryString = new StringBuffer("Select * from Label_Configuration_Setting where ");
		queryString.append("LABEL_TEMPLATE_ID =" + labelTemplateId);
		PreparedStatement lblStateMentStatement = null;
		ResultSet resultSet = null;
		// If no row matches, an empty settings object is returned. An SQLException while preparing
		// or executing the query is only logged, and null is returned instead.
		LabelConfigurationSetting labelConfig = null;

		try {
			lblStateMentStatement = conn.prepareStatement(queryString.toString());
			resultSet = lblStateMentStatement.executeQuery();
			labelConfig = new LabelConfigurationSetting();

			// Only the first matching row is read.
			if (resultSet.next()) {
				labelConfig.setId(resultSet.getLong("LABEL_CONFIGURATION_SETTING_ID"));
				labelConfig.setPageSize(resultSet.getString("PAGE_SIZE"));
				labelConfig.setPageOrientation(resultSet.getString("PAGE_ORIENTATION"));
				labelConfig.setMarginLeft(resultSet.getFloat("MARGIN_LEFT"));
				labelConfig.setMarginRight(resultSet.getFloat("MARGIN_RIGHT"));
				labelConfig.setMarginTop(resultSet.getFloat("MARGIN_TOP"));
				labelConfig.setMarginBottom(resultSet.getFloat("MARGIN_BOTTOM"));
				labelConfig.setTableBorder(resultSet.getBoolean("TABLE_BORDER"));
				labelConfig.setTableWidth(resultSet.getInt("TABLE_WIDTH"));
				labelConfig.setTableAlignment(resultSet.getString("TABLE_ALIGNMENT"));
				labelConfig.setCellsPerRow(resultSet.getInt("CELLS_PER_ROW"));
				labelConfig.setCellHAlignment(resultSet.getString("CELL_HALIGNMENT"));
				labelConfig.setCellVAlignment(resultSet.getString("CELL_VALIGNMENT"));
				labelConfig.setCellSpacing(resultSet.getFloat("CELL_SPACING"));
			}
		}
		catch (SQLException e) {
			logger.info(e.getMessage());
		}
		finally {
			if (lblStateMentStatement != null) {
				lblStateMentStatement.close();
			}
			if (resultSet != null) {
				resultSet.close();
			}
		}

		return labelConfig;
	}

	/**
	 * Returns the connection
	 * @return Returns the connection.
	 */
	public Connection getConnection() {
		return connection;
	}

	/**
	 * Sets connection
	 * @param connection The connection to set.
	 */
	public void setConnection(Connection connection) {
		this.connection = connection;
	}

}
