/*
 * Shows a borderless startup window under a wait cursor. The window is a framed panel with an
 * animated logo, a one-pixel separator line and a bottom row of three text labels. The constructor
 * only builds and lays out components; showSplash then sizes, centers and displays the frame on
 * the event dispatch thread.
 */
package cyvoVan.ui;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Rectangle;
import java.lang.reflect.InvocationTargetException;

import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;
import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRootPane;
import javax.swing.SwingUtilities;
import javax.swing.border.LineBorder;

import cyvoVan.Constantes;
import cyvoVan.ui.components.LhrcLabel;
import cyvoVan.ui.components.LhrcPanel;

public class SplashFrame extends JFrame
{
	public SplashFrame()
	{
		setTitle(Constantes.APPLICATION_NAME);
		setIconImage(new ImageIcon(Constantes.class.getResource(Constantes.ImageRessourceNames.MAIN_APP_ICON)).getImage());
		getContentPane().setBounds(new Rectangle(0, 0, 474, 169));
		// Decoration must be removed before the frame becomes displayable, which pack in
		// showSplash would make it.
		setUndecorated(true);
		getRootPane().setWindowDecorationStyle(JRootPane.NONE);
		setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
		
		JPanel panel = new LhrcPanel(474, 169);
		// The 4-pixel line border uses the same color as the separator below.
		panel.setBorder(new LineBorder(new Color(110, 127, 149), 4));
		
		// 465 pixels wide, matching the bottom row of labels: 165 + 150 + 150.
		JLabel separatorLabel = new LhrcLabel(465, 1, "");
		separatorLabel.setOpaque(true);
		separatorLabel.setBackground(new Color(110, 127, 149));
		
		GroupLayout groupLayout = new GroupLayout(getContentPane());
		groupLayout.setHorizontalGroup(
			groupLayout.createParallelGroup(Alignment.LEADING)
				.addComponent(panel)
		);
		groupLayout.setVerticalGroup(
			groupLayout.createParallelGroup(Alignment.LEADING)
				.addGroup(groupLayout.createSequentialGroup()
					.addComponent(panel)
				)
		);
		
		JLabel labelAnimGif = new JLabel(new ImageIcon(getClass().getResource(Constantes.ImageRessourceNames.ANIMATED_LOGO)));
		labelAnimGif.setOpaque(true);
		
		JLabel copyrightLabel = new LhrcLabel(165, 21, "  Copyright (c) Acme Instruments");
		copyrightLabel.setOpaque(true);
		copyrightLabel.setBackground(Color.WHITE);
		copyrightLabel.setHorizontalAlignment(JLabel.LEFT);
		
		JLabel linkLabel = new LhrcLabel(150, 21, "<html><u>www.acme-instruments.example</u></html>");
		linkLabel.setForeground(Color.BLUE);
		linkLabel.setOpaque(true);
		linkLabel.setBackground(Color.WHITE);
		linkLabel.setHorizontalAlignment(JLabel.CENTER);
		
		JLabel versionLabel = new LhrcLabel(150, 21, "LHRC version 1.0  ");
		versionLabel.setOpaque(true);
		versionLabel.setBackground(Color.WHITE);
		versionLabel.setHorizontalAlignment(JLabel.RIGHT);
		
		GroupLayout gl_panel = new GroupLayout(panel);
		// Horizontally, the logo, the separator and the label row share one column, and the three
		// labels sit side by side within that row.
		gl_panel.setHorizontalGroup(
			gl_panel.createParallelGroup()
				.addComponent(labelAnimGif)
				.addComponent(separatorLabel)
				.addGroup(gl_panel.createSequentialGroup()
						.addComponent(copyrightLabel)
						.addComponent(linkLabel)
						.addComponent(versionLabel))
		);
		// Vertically, the order is logo, then separator, then the three labels sharing one row.
		gl_panel.setVerticalGroup(
			gl_panel.createSequentialGroup()
				.addComponent(labelAnimGif)
				.addComponent(separatorLabel)
				.addGroup(gl_panel.createParallelGroup()
						.addComponent(copyrightLabel)
						.addComponent(linkLabel)
						.addComponent(versionLabel))
		);
		panel.setLayout(gl_panel);
		getContentPane().setLayout(groupLayout);
		// The wait cursor applies while the pointer is over the splash window.
		setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
	}
	
	public void showSplash() throws InvocationTargetException, InterruptedException
	{
		// invokeAndWait blocks the caller until the frame is shown, and it throws if called from
		// the event dispatch thread itself. Its checked exceptions pass on to the caller.
		SwingUtilities.invokeAndWait( new Runnable(){
            @Override
            public void run() {
            		// pack must come first so that getWidth and getHeight give the laid-out size
            		// used for centering.
            		pack();
                    Dimension screenSize = getToolkit().getScreenSize();  
                    Dimension frameSize= new Dimension(getWidth(), getHeight());  
                    // Centers the frame on the screen. For a 1920x1080 screen and a packed 474x169
                    // frame, posX = 960 - 237 = 723 and posY = 540 - 84 = 456, using integer
                    // division.
                    int posX = screenSize.width / 2 - frameSize.width / 2;  
                    int posY = screenSize.height / 2 - frameSize.height / 2;  
                    setBounds(posX, posY, frameSize.width, frameSize.height );  
                    setVisible( true );
                    toFront();
            }
		});
	}
}
