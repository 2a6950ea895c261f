/*
 * A Swing frame where the user types a numeric container id, presses the button, and sees that
 * container's diagram drawn by BasicContainerDiagram, with its container code in the bottom label.
 * The constructor opens one Oracle JDBC connection and hands it to DiagComponent, whose
 * ContainerDao keeps it for every later load. A button press goes through actionPerformed to
 * drawDiagram, which parses the text and calls setContainerId; that loads the container and
 * repaints. Until a valid new id is entered, a container built in code is drawn.
 */
package com.evromex.gp.reporting.diagrams.test;

import com.evromex.gp.reporting.diagrams.dao.ContainerDao;
import com.evromex.gp.reporting.diagrams.drawer.BasicContainerDiagram;
import com.evromex.gp.reporting.diagrams.entities.Container;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;
import java.sql.Blob;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Arrays;
import java.util.Collections;

import javax.imageio.ImageIO;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class ViewSimpleContainerDiagram extends JFrame implements ActionListener {
	private static final Log LOG = LogFactory.getLog(ViewSimpleContainerDiagram.class);
	
	private static final long serialVersionUID = -1820278858264774367L;
	private JTextField containerId;
	private JLabel label;
	private DiagComponent diag;
	
	public static void main(String[] args) throws InstantiationException, IllegalAccessException, ClassNotFoundException, SQLException {
		// The frame is created and shown on the Swing event thread; a constructor failure is only
		// printed, no window appears, and main returns at once either way.
		SwingUtilities.invokeLater(new Runnable() {
			@Override
			public void run() {
				ViewSimpleContainerDiagram d = null;
				
				try {
					d = new ViewSimpleContainerDiagram();
				} catch (Exception e) {
					e.printStackTrace();
				}
				
				if (d != null) {
					d.setVisible(true);
				}				
			}
		});	
	}
	
	public ViewSimpleContainerDiagram() throws InstantiationException, IllegalAccessException, ClassNotFoundException, SQLException {
		super("Draw Simple Container Diagram");
		// Registers the Oracle driver with DriverManager so the connection below can be made.
		Class.forName("oracle.jdbc.driver.OracleDriver").newInstance();
		String url = "jdbc:oracle:thin:@db.example:1521:IFXUAT1";
		Connection conn = DriverManager.getConnection (url, "DB_USER", "DB_PASSWORD");
		
		setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		
		JPanel topPanel = new JPanel(new BorderLayout());
		containerId = new JTextField();
		label = new JLabel();
		label.setText("Hello");
		
		JButton generateDiagram = new JButton("Generate Diagram");
		generateDiagram.addActionListener(this);
		
		topPanel.add(containerId, BorderLayout.CENTER);
		topPanel.add(generateDiagram, BorderLayout.EAST);
		
		// The one connection is held by DiagComponent's ContainerDao and used for every load while
		// the frame is open.
		diag = new DiagComponent(conn);
		
		JPanel middlePanel = new JPanel();
		middlePanel.setLayout(new BoxLayout(middlePanel, BoxLayout.LINE_AXIS));
		middlePanel.add(diag);
		
		getContentPane().add(middlePanel, BorderLayout.CENTER);
		getContentPane().add(topPanel, BorderLayout.NORTH);
		getContentPane().add(label, BorderLayout.SOUTH);
		
		setSize(551, 588);
	}	
	
	public void drawDiagram() {
		try {
			// parseInt does not trim and accepts only an optional sign followed by decimal digits
			// within int range; " 42", "12a", empty text or 3000000000 all throw, and the
			// exception is ignored, so neither the diagram nor the label changes.
			int id = Integer.parseInt(containerId.getText().toString());
			diag.setContainerId(id);
			// The label is read after the load attempt, so after a failed load it shows the code
			// of the container still being drawn, and "---None---" only when c is null.
			label.setText(diag.getContainerCode());			
		} catch (NumberFormatException e) {
			//Don't process anything
		}
		
	}
	
	/**
	 * Reads an image stored for a container version id and paints it centred and scaled to fit the
	 * component.
	 */
	public class ImageComponent extends JComponent {
		private static final long serialVersionUID = -8004213059408463195L;
		BufferedImage image = null;
		long containerId = 0;
		private final Connection conn;
		
		public ImageComponent(Connection conn) {
			this.conn = conn;
		}
		
		public void setContainerId(long containerId) {
			// Setting the current id again does nothing, not even a repaint; since containerId
			// starts at 0, setting 0 first is also a no-op.
			if (this.containerId != containerId) {
				long previousId = this.containerId;
				this.containerId = containerId;
				
				try {
					// If loading throws, image and containerId both keep their previous values, so
					// the same id can be tried again.
					image = loadImage(containerId);
				} catch (Exception e) {
					this.containerId = previousId;
					e.printStackTrace();
				}
			
				repaint();
			}
		}
		
		@Override
	    public void paint(Graphics g){
			Graphics2D g2d = (Graphics2D)g;
			g2d.setColor(Color.WHITE);
	        g2d.fillRect(0, 0, getWidth(), getHeight());
			
	        if (image != null) {
	        	double scaleX = (double)getWidth() / (double)image.getWidth();
	        	double scaleY = (double)getHeight() / (double)image.getHeight();
	        	// The smaller ratio keeps the whole image visible at its aspect ratio, e.g. a
	        	// 400x300 component and an 800x400 image give scales 0.5 and 0.75, so 0.5, an
	        	// image of 400x200, drawn at (0, 50).
	        	double scale = Math.min(scaleX, scaleY);
	        	int width = (int)(scale * image.getWidth());
	        	int height = (int)(scale * image.getHeight());

	        	// A new scaled copy is made on every paint from the original image, which is never
	        	// altered.
	        	g2d.drawImage(
	        			image.getScaledInstance(width, height, BufferedImage.SCALE_FAST), 
	        			getWidth()/2 - width/2, 
	        			getHeight()/2 - height/2, 
	        			null);
	        }
	    }	
		
		/**
		 * Returns the first matching row's blob decoded by ImageIO, or null when no row matches;
		 * the stream, result set and statement are closed in finally blocks in reverse order of
		 * opening, also when reading throws.
		 */
		private BufferedImage loadImage(Long containerId) throws SQLException, IOException {
			PreparedStatement ps = conn.prepareStatement(
				"select image_data from vr_container_ice_image_data where container_vrsn_id = ?");
			try {
				ps.setLong(1, containerId.longValue());
				
				ResultSet rs = ps.executeQuery();
				try {
					if (rs.next()) {
						Blob data = rs.getBlob("image_data");
						InputStream in = data.getBinaryStream();
						try {
							return ImageIO.read(in);
						} finally {
							in.close();
						}
					} else {
						return null;
					}
				} finally {
					rs.close();
				}
			} finally {
				ps.close();
			}
		}
	}
	
	public class DiagComponent extends JComponent {
		private static final long serialVersionUID = 7864809119380348077L;
		private final ContainerDao containerDao;
		private Container c = null;
		private long containerId = 0;
		
		public void setContainerId(long containerId) {
			// The dummy container stays until an id other than 0 is set. A failed load keeps the
			// previous container and its id, so the same id can be tried again.
			if (this.containerId != containerId) {
				long previousId = this.containerId;
				this.containerId = containerId;

				try {
					// On success c is replaced by whatever loadContainer returns; if that is null,
					// paint draws nothing and getContainerCode gives the placeholder.
					c = containerDao.loadContainer(containerId, null, null, null, 2L, true, null);
				} catch (SQLException e) {
					this.containerId = previousId;
					e.printStackTrace();
				}
				
				repaint();
			}
		}
		
		public String getContainerCode() {
			if (c != null) {
				return c.getContainerCode();
			} else {
				return "---None---";
			}
		}
		
		
		public DiagComponent(Connection conn) {
			containerDao = new ContainerDao(conn);

			// The built-in container gives the window something to draw before any id is entered;
			// containerId stays 0 to match it.
			createDummyContainer();
		}
		
		private void createDummyContainer() {
			// A parent with two children that share code and long texts and differ in id, in one
			// colour string, and in the trailing pair passed to add (0L, 36L then 36L, 72L).
			c = new Container("XXX", "XXX Part", "1", 666l, "XXXC", "XXX Container", null, 2, 14, 72, 14.0, 1L, "A", null, false, false, true, 

					Collections.emptyList(), 
					Arrays.asList("13", "13.5", "14"),
					12.5);
			
			c.add(new Container("ABC", "Test with very long name xxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxx", "1", 667l, "C-ABC", "container xxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxx", null, 0, 0, 36, 4.0, 2L, "B", null, false, false, false, null, Collections.emptyList(), null), 12.5, 1L, 0L, 36L);

			c.add(new Container("ABC", "Test with very long name xxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxx", "1", 667l, "C-ABC", "container xxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxx", "#E40023", 0, 0, 36, 4.0, 3L, "C", null, false, false, false, null, Collections.emptyList(), null), 12.5, 1L, 36L, 72L);
		}
		
		@Override
	    public void paint(Graphics g){
			if (c != null) {
				// The diagram is rebuilt on each paint over the full component area, with no
				// margin.
				BasicContainerDiagram scd = new BasicContainerDiagram(
			    		c,
			    		null,
			    		null,
			    		new Rectangle2D.Double(0, 0, getSize().width, getSize().height));
				((Graphics2D)g).setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
				
				Graphics2D g2d = (Graphics2D)g;
				// The white fill clears earlier drawing before the diagram is drawn over it.
				g2d.setColor(Color.WHITE);
				g2d.fillRect(0, 0, getSize().width, getSize().height);

				scd.draw(g2d);
			}
		}
	}
	

	@Override
	public void actionPerformed(ActionEvent e) {
		// The only listener registered is the Generate Diagram button, so every action here is a
		// button press.
		drawDiagram();
	}
}
