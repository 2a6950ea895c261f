/*
 * Opens a window that loads one container from an Oracle database over JDBC and paints its diagram
 * with ContainerDrawer. main builds the frame, and the component's constructor connects and loads
 * the container once, before anything is shown. Each repaint then rebuilds the settings and the
 * drawer, prints to standard output whether each sub-container is included, clears to white, and
 * draws a border and the diagram inside a 5-pixel margin. If the load fails, c stays null and
 * paint draws nothing.
 */
package com.evromex.gp.reporting.diagrams.test;

import com.evromex.gp.reporting.diagrams.GeneralDiagramVariables;
import com.evromex.gp.reporting.diagrams.dao.ContainerDao;
import com.evromex.gp.reporting.diagrams.drawer.ContainerDrawer;
import com.evromex.gp.reporting.diagrams.entities.Container;
import com.evromex.gp.reporting.diagrams.entities.ContainerContents;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.geom.Rectangle2D;
import java.sql.Connection;
import java.sql.Date;
import java.sql.DriverManager;
import java.sql.SQLException;

import javax.swing.JComponent;
import javax.swing.JFrame;

public class TestApplication {
	public static void main(String[] args) throws InstantiationException, IllegalAccessException, ClassNotFoundException, SQLException {
		JFrame frame = new JFrame("Draw Container Diagram");
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		// The component constructor connects and loads here, before the frame is visible, so a
		// driver or connection failure propagates out of main and no window appears.
		frame.getContentPane().add(new MyComponent());
		frame.setSize(551, 588);
        frame.setVisible(true);
	}	
	
	public static class MyComponent extends JComponent {
		private final ContainerDao containerDao;
		private Container c = null;
		
		public MyComponent() throws InstantiationException, IllegalAccessException, ClassNotFoundException, SQLException {
			// Loading the driver class by name registers it with DriverManager, so the thin URL
			// below can be resolved.
			Class.forName("oracle.jdbc.driver.OracleDriver").newInstance();
			String url = "jdbc:oracle:thin:@db.example:1521:IFXUAT1";
			Connection conn = DriverManager.getConnection (url, "DB_USER", "DB_PASSWORD");
			
			containerDao = new ContainerDao(conn);
			try {
				// A load failure is only printed; c then stays null for the component's life and
				// every paint skips drawing.
				c = containerDao.loadContainer(82579L, null, null, Date.valueOf("2011-09-09"), -1L, true, null);
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
	
		@Override
		public void paint(Graphics g) {
			// Settings and drawer are rebuilt on each repaint, so nothing from a previous paint
			// carries over.
			GeneralDiagramVariables settings = new GeneralDiagramVariables();
			settings.setMaxWheelDiam(0.0);
			settings.setTopBoxHeightMax(0.0);
			settings.setFrontBoxWidthMax(0.0);
			settings.setFontHeight(15);
			settings.setGapBetweenDraws(0.0);
			settings.setSlotNoPosition(-1);
			settings.setScaleImage(false);
			settings.setHideMMUsableDetails(true);
			settings.setDisplayTrays(false);
			settings.setBackgroundGridColour("#A9A9A9");
			settings.setOverflowIndicator("*");
			
			if (c != null) {
				// The area is the component size less 5 pixels on each side, e.g. a 500x400
				// component gives a rectangle at (5,5) of size 490x390.
				ContainerDrawer cd = new ContainerDrawer(
			    		c, 
			    		new Rectangle2D.Double(5, 5, getSize().width - 10, getSize().height - 10), 
			    		settings,
			    		null); 

				((Graphics2D)g).setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);

				// This runs on every repaint, so the list is printed again each time the window is
				// redrawn or resized.
				if (!c.getSubContainers().isEmpty()) {
					System.out.println("---------------------------");
					for (ContainerContents subContCont : c.getSubContainers().values()) {
						// The cast requires every sub-container entry's part to be a Container;
						// any other part type throws ClassCastException here.
						Container subCont = (Container)subContCont.getPart();
						if (cd.isContainerContentsIncluded(subCont.getContainerVrsnId())) {
							System.out.println(subCont.getContainerCode() + ", " + subCont.getPartNo() + " is included in the diagram(" + subCont.getContainerVrsnId() + ")");
						} else {
							System.out.println(subCont.getContainerCode() + ", " + subCont.getPartNo() + " is not in the diagram(" + subCont.getContainerVrsnId() + ")");
						}
					}
				}
				
				Graphics2D g2d = (Graphics2D)g;
				g2d.setColor(Color.WHITE);
				// The white fill clears earlier drawing before the border and diagram go on top.
				g2d.fillRect(0, 0, getSize().width, getSize().height);
				g2d.setColor(Color.BLACK);
				g2d.draw(new Rectangle2D.Double(5, 5, getSize().width - 10, getSize().height - 10));
				// This is the same rectangle given to the drawer's constructor, so the diagram
				// sits inside the black border.
				cd.drawContainer(g2d, new Rectangle2D.Double(5, 5, getSize().width - 10, getSize().height - 10));
			}
		}
	}
}
