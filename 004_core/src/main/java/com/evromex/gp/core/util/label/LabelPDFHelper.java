/*
 * Turns a LabelConfigurationSetting into iText layout objects: a page size, orientation and
 * margins on a Document, a PdfPTable with its column count, width and alignment, and PdfPCells
 * with border, alignment and right padding. Margin and spacing values are multiplied by 72, the
 * number of PDF points per inch, so they are read as inches. The methods keep no state between
 * calls. The table and cell methods each return a new object, while applyDocumentSettings changes
 * the document it is given and returns that same document.
 */
package com.evromex.gp.core.util.label;

import com.evromex.gp.domain.LabelConfigurationSetting;
import com.itextpdf.text.Document;
import com.itextpdf.text.Image;
import com.itextpdf.text.PageSize;
import com.itextpdf.text.pdf.PdfPCell;
import com.itextpdf.text.pdf.PdfPTable;

/**
 * Holds no fields, so one instance can serve any number of documents and settings.
 */
public class LabelPDFHelper {

	/**
	 * Page size is matched by exact, case-sensitive string, while orientation is upper-cased
	 * before comparison, so "landscape" and "Landscape" both rotate. A null page size or
	 * orientation throws a NullPointerException from the equals or toUpperCase call.
	 */
	public Document applyDocumentSettings(Document document, LabelConfigurationSetting setting) {
		// Case matters here: "a3" matches no branch and drops to the final else, giving A4 rather
		// than A3.
		if(setting.getPageSize().equals("A0")) {
			if(setting.getPageOrientation().toUpperCase().equals("LANDSCAPE")) {
				// rotate() returns the rectangle with width and height swapped, which turns the
				// portrait A0 page into landscape.
				document.setPageSize(PageSize.A0.rotate());
			} else {
				document.setPageSize(PageSize.A0);
			}
		} else if(setting.getPageSize().equals("A1")) {
			if(setting.getPageOrientation().toUpperCase().equals("LANDSCAPE")) {
				document.setPageSize(PageSize.A1.rotate());
			} else {
				document.setPageSize(PageSize.A1);
			}
		} else if(setting.getPageSize().equals("A2")) {
			if(setting.getPageOrientation().toUpperCase().equals("LANDSCAPE")) {
				document.setPageSize(PageSize.A2.rotate());
			} else {
				document.setPageSize(PageSize.A2);
			}
		} else if(setting.getPageSize().equals("A3")) {
			if(setting.getPageOrientation().toUpperCase().equals("LANDSCAPE")) {
				document.setPageSize(PageSize.A3.rotate());
			} else {
				document.setPageSize(PageSize.A3);
			}
		} else if(setting.getPageSize().equals("A4")) {
			if(setting.getPageOrientation().toUpperCase().equals("LANDSCAPE")) {
				document.setPageSize(PageSize.A4.rotate());
			} else {
				document.setPageSize(PageSize.A4);
			}
		} else if(setting.getPageSize().equals("A5")) {
			if(setting.getPageOrientation().toUpperCase().equals("LANDSCAPE")) {
				document.setPageSize(PageSize.A5.rotate());
			} else {
				document.setPageSize(PageSize.A5);
			}
		} else if(setting.getPageSize().equals("A6")) {
			if(setting.getPageOrientation().toUpperCase().equals("LANDSCAPE")) {
				document.setPageSize(PageSize.A6.rotate());
			} else {
				document.setPageSize(PageSize.A6);
			}
		} else if(setting.getPageSize().equals("A7")) {
			if(setting.getPageOrientation().toUpperCase().equals("LANDSCAPE")) {
				document.setPageSize(PageSize.A7.rotate());
			} else {
				document.setPageSize(PageSize.A7);
			}
		} else if(setting.getPageSize().equals("A8")) {
			if(setting.getPageOrientation().toUpperCase().equals("LANDSCAPE")) {
				document.setPageSize(PageSize.A8.rotate());
			} else {
				document.setPageSize(PageSize.A8);
			}
		} else if(setting.getPageSize().equals("A9")) {
			if(setting.getPageOrientation().toUpperCase().equals("LANDSCAPE")) {
				document.setPageSize(PageSize.A9.rotate());
			} else {
				document.setPageSize(PageSize.A9);
			}
		} else if(setting.getPageSize().equals("A10")) {
			if(setting.getPageOrientation().toUpperCase().equals("LANDSCAPE")) {
				document.setPageSize(PageSize.A10.rotate());
			} else {
				document.setPageSize(PageSize.A10);
			}
		} else if(setting.getPageSize().equals("B0")) {
			if(setting.getPageOrientation().toUpperCase().equals("LANDSCAPE")) {
				document.setPageSize(PageSize.B0.rotate());
			} else {
				document.setPageSize(PageSize.B0);
			}
		} else if(setting.getPageSize().equals("B1")) {
			if(setting.getPageOrientation().toUpperCase().equals("LANDSCAPE")) {
				document.setPageSize(PageSize.B1.rotate());
			} else {
				document.setPageSize(PageSize.B1);
			}
		} else if(setting.getPageSize().equals("B2")) {
			if(setting.getPageOrientation().toUpperCase().equals("LANDSCAPE")) {
				document.setPageSize(PageSize.B2.rotate());
			} else {
				document.setPageSize(PageSize.B2);
			}
		} else if(setting.getPageSize().equals("B3")) {
			if(setting.getPageOrientation().toUpperCase().equals("LANDSCAPE")) {
				document.setPageSize(PageSize.B3.rotate());
			} else {
				document.setPageSize(PageSize.B3);
			}
		} else if(setting.getPageSize().equals("B4")) {
			if(setting.getPageOrientation().toUpperCase().equals("LANDSCAPE")) {
				document.setPageSize(PageSize.B4.rotate());
			} else {
				document.setPageSize(PageSize.B4);
			}
		} else if(setting.getPageSize().equals("B5")) {
			if(setting.getPageOrientation().toUpperCase().equals("LANDSCAPE")) {
				document.setPageSize(PageSize.B5.rotate());
			} else {
				document.setPageSize(PageSize.B5);
			}
		} else if(setting.getPageSize().equals("B6")) {
			if(setting.getPageOrientation().toUpperCase().equals("LANDSCAPE")) {
				document.setPageSize(PageSize.B6.rotate());
			} else {
				document.setPageSize(PageSize.B6);
			}
		} else if(setting.getPageSize().equals("B7")) {
			if(setting.getPageOrientation().toUpperCase().equals("LANDSCAPE")) {
				document.setPageSize(PageSize.B7.rotate());
			} else {
				document.setPageSize(PageSize.B7);
			}
		} else if(setting.getPageSize().equals("B8")) {
			if(setting.getPageOrientation().toUpperCase().equals("LANDSCAPE")) {
				document.setPageSize(PageSize.B8.rotate());
			} else {
				document.setPageSize(PageSize.B8);
			}
		} else if(setting.getPageSize().equals("B9")) {
			if(setting.getPageOrientation().toUpperCase().equals("LANDSCAPE")) {
				document.setPageSize(PageSize.B9.rotate());
			} else {
				document.setPageSize(PageSize.B9);
			}
		} else if(setting.getPageSize().equals("B10")) {
			if(setting.getPageOrientation().toUpperCase().equals("LANDSCAPE")) {
				document.setPageSize(PageSize.B10.rotate());
			} else {
				document.setPageSize(PageSize.B10);
			}
		} else if(setting.getPageSize().equals("LETTER")) {
			if(setting.getPageOrientation().toUpperCase().equals("LANDSCAPE")) {
				document.setPageSize(PageSize.LETTER.rotate());
			} else {
				document.setPageSize(PageSize.LETTER);
			}
		} else if(setting.getPageSize().equals("LEGAL")) {
			if(setting.getPageOrientation().toUpperCase().equals("LANDSCAPE")) {
				document.setPageSize(PageSize.LEGAL.rotate());
			} else {
				document.setPageSize(PageSize.LEGAL);
			}
		} else if(setting.getPageSize().equals("LEDGER")) {
			if(setting.getPageOrientation().toUpperCase().equals("LANDSCAPE")) {
				document.setPageSize(PageSize.LEDGER.rotate());
			} else {
				document.setPageSize(PageSize.LEDGER);
			}
		} else {
			// Any unrecognised page-size string falls back to A4, still honouring the requested
			// orientation.
			if(setting.getPageOrientation().toUpperCase().equals("LANDSCAPE")) {
				document.setPageSize(PageSize.A4.rotate());
			} else {
				document.setPageSize(PageSize.A4);
			}
		}
		// iText takes the margins in the order left, right, top, bottom, in points. For example, a
		// marginLeft of 0.5 becomes 36 points.
		document.setMargins(setting.getMarginLeft() * 72, setting.getMarginRight() * 72, setting.getMarginTop() * 72, setting.getMarginBottom() * 72);
		
		return document;
	}
	
	/**
	 * The table's column count comes from cellsPerRow. The width percentage applies only when
	 * tableWidth is positive; otherwise iText's default width stays.
	 */
	public PdfPTable getTableForPDF(LabelConfigurationSetting setting) {
		PdfPTable table = new PdfPTable(setting.getCellsPerRow());
		if(setting.getTableWidth().intValue() > 0) {
			// intValue drops any fraction, so a tableWidth of 75.9 gives 75 percent.
			table.setWidthPercentage(setting.getTableWidth().intValue());
		}
		// Only the exact strings "LEFT" and "RIGHT" are recognised. Any other value, including
		// lower case, centres the table.
		if(setting.getTableAlignment().equals("LEFT")) {
			table.setHorizontalAlignment(PdfPTable.ALIGN_LEFT);
        } else if(setting.getTableAlignment().equals("RIGHT")) {
        	table.setHorizontalAlignment(PdfPTable.ALIGN_RIGHT);
        } else {
        	table.setHorizontalAlignment(PdfPTable.ALIGN_CENTER);
        }
		 
		return table;
	}
	
	/**
	 * Builds an empty cell. The caller fills it with addElement, and its alignments then govern
	 * that content.
	 */
	public PdfPCell getCellForPDF(LabelConfigurationSetting setting) {
		PdfPCell cell = new PdfPCell();
		// A null tableBorder throws a NullPointerException on booleanValue. When the border is on,
		// all four sides are drawn.
		if(setting.getTableBorder().booleanValue()) {
			cell.setBorder(PdfPCell.LEFT | PdfPCell.BOTTOM | PdfPCell.RIGHT | PdfPCell.TOP);
		} else {
			cell.setBorder(PdfPCell.NO_BORDER);
		}
		// As with the table, only exact "LEFT" and "RIGHT" are recognised, and everything else
		// centres horizontally.
		if(setting.getCellHAlignment().equals("LEFT")) {
			cell.setHorizontalAlignment(PdfPCell.ALIGN_LEFT);
        } else if(setting.getCellHAlignment().equals("RIGHT")) {
        	cell.setHorizontalAlignment(PdfPCell.ALIGN_RIGHT);
        } else {
        	cell.setHorizontalAlignment(PdfPCell.ALIGN_CENTER);
        }
		// Only exact "TOP" and "BOTTOM" are recognised, and everything else centres vertically.
		if(setting.getCellVAlignment().equals("TOP")) {
			cell.setVerticalAlignment(PdfPCell.ALIGN_TOP);
        } else if(setting.getCellVAlignment().equals("BOTTOM")) {
        	cell.setVerticalAlignment(PdfPCell.ALIGN_BOTTOM);
        } else {
        	cell.setVerticalAlignment(PdfPCell.ALIGN_MIDDLE);
        }
		// Only right padding comes from cellSpacing, which leaves a gap before the next label in
		// the row. For example, a cellSpacing of 0.1 gives 7.2 points. The other sides keep
		// iText's default padding.
		cell.setPaddingRight(setting.getCellSpacing() * 72);
		
		return cell;
	}
	
	/**
	 * The cell holds the image directly, and the true flag scales it to fit the cell. The styling
	 * below repeats the other overload line for line, so the two overloads stay consistent only if
	 * they are edited together.
	 */
	public PdfPCell getCellForPDF(LabelConfigurationSetting setting, Image image) {
		PdfPCell cell = new PdfPCell(image, true);
		if(setting.getTableBorder().booleanValue()) {
			cell.setBorder(PdfPCell.LEFT | PdfPCell.BOTTOM | PdfPCell.RIGHT | PdfPCell.TOP);
		} else {
			cell.setBorder(PdfPCell.NO_BORDER);
		}
		if(setting.getCellHAlignment().equals("LEFT")) {
			cell.setHorizontalAlignment(PdfPCell.ALIGN_LEFT);
        } else if(setting.getCellHAlignment().equals("RIGHT")) {
        	cell.setHorizontalAlignment(PdfPCell.ALIGN_RIGHT);
        } else {
        	cell.setHorizontalAlignment(PdfPCell.ALIGN_CENTER);
        }
		if(setting.getCellVAlignment().equals("TOP")) {
			cell.setVerticalAlignment(PdfPCell.ALIGN_TOP);
        } else if(setting.getCellVAlignment().equals("BOTTOM")) {
        	cell.setVerticalAlignment(PdfPCell.ALIGN_BOTTOM);
        } else {
        	cell.setVerticalAlignment(PdfPCell.ALIGN_MIDDLE);
        }
		// The right padding here matches the no-image overload, so cells built either way occupy
		// the same column layout.
		cell.setPaddingRight(setting.getCellSpacing() * 72);
		
		return cell;
	}
}
