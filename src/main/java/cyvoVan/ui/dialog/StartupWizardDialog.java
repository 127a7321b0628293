/*
 * Builds a fixed-size, non-resizable "Wizard" dialog with the logo at the top and, under a black
 * rule, a column of three buttons labelled Harp Box, New and File. No listeners are attached to
 * these buttons in this class. main creates and shows the dialog on its own. init nests two
 * GroupLayouts, one for the button panel and one for the content panel, and a third on the content
 * pane pins the content panel to a fixed size.
 */
package cyvoVan.ui.dialog;

import java.awt.Color;
import java.awt.Component;

import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.LayoutStyle.ComponentPlacement;
import javax.swing.WindowConstants;
import javax.swing.border.MatteBorder;

import cyvoVan.Constantes;
import cyvoVan.ui.components.LhrcDialog;

public class StartupWizardDialog extends LhrcDialog{
	
	private final JPanel contentPanel = new JPanel();
	private JButton btnHarpBox;
	private JButton btnNew;
	private JButton btnFile;
	
	/**
	 * Launch the application.
	 */
	public static void main(String[] args) {
		// Any exception thrown while building or showing the dialog is printed as a stack trace
		// instead of ending main with an error.
		try {
			StartupWizardDialog dialog = new StartupWizardDialog();
			dialog.setVisible(true);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Create the dialog.
	 */
	public StartupWizardDialog() {
		// The dialog background is set to white before init, which also makes the content panel
		// white. The button panel keeps its default background.
		setBackground(Color.WHITE);
		init();
	}
	
	private void init(){
		
		setTitle("Wizard");
		setResizable(false);
		setLhrcDimension(295, 255);
		contentPanel.setBackground(Color.WHITE);
		setLocationRelativeTo(null);

		// Closing the window disposes the dialog and releases its native resources, rather than
		// just hiding it.
		setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
		
		JLabel logoLabel = new JLabel();
		logoLabel.setAlignmentX(Component.CENTER_ALIGNMENT);
		logoLabel.setIcon(new ImageIcon(this.getClass().getResource(Constantes.ImageRessourceNames.HARP_LOGO)));
		
		JPanel panel = new JPanel();
		panel.setBorder(new MatteBorder(1, 0, 0, 0, Color.BLACK));
		
		GroupLayout gl_contentPanel = new GroupLayout(contentPanel);
		// The logo is left-aligned 4 px in. The button panel has a preferred width of 292 and
		// stretches to fill any wider content panel.
		gl_contentPanel.setHorizontalGroup(
			gl_contentPanel.createParallelGroup(Alignment.TRAILING)
				.addGroup(Alignment.LEADING, gl_contentPanel.createSequentialGroup()
					.addGap(4)
					.addComponent(logoLabel))
				.addComponent(panel, GroupLayout.DEFAULT_SIZE, 292, Short.MAX_VALUE)
		);
		gl_contentPanel.setVerticalGroup(
			gl_contentPanel.createParallelGroup(Alignment.LEADING)
				.addGroup(gl_contentPanel.createSequentialGroup()
					.addComponent(logoLabel)
					.addPreferredGap(ComponentPlacement.RELATED)
					.addComponent(panel, GroupLayout.DEFAULT_SIZE, 105, Short.MAX_VALUE))
		);
		
		btnHarpBox = new JButton("Harp Box");
		// The button panel's GroupLayout below assigns the final bounds, placing the buttons 96 px
		// from its left edge.
		btnHarpBox.setBounds(90, 11, 89, 23);

		btnNew = new JButton("New");
		btnNew.setBounds(90, 45, 89, 23);
		
		btnFile = new JButton("File");
		btnFile.setBounds(90, 79, 89, 23);
		GroupLayout gl_panel = new GroupLayout(panel);
		// The button group is created non-resizable, so its width equals the widest preferred
		// width, and each button, whose maximum is Short.MAX_VALUE, stretches to that width. All
		// three buttons therefore end up the same width.
		gl_panel.setHorizontalGroup(
			gl_panel.createParallelGroup(Alignment.LEADING)
				.addGroup(gl_panel.createSequentialGroup()
					.addGap(96)
					.addGroup(gl_panel.createParallelGroup(Alignment.LEADING, false)
						.addComponent(btnHarpBox, GroupLayout.DEFAULT_SIZE, 88, Short.MAX_VALUE)
						.addComponent(btnNew, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
						.addComponent(btnFile, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
					.addContainerGap(114, Short.MAX_VALUE))
		);
		// Top to bottom: a container gap, then Harp Box, a larger unrelated gap, New, 11 px, File,
		// and a trailing gap of at least 12 px that grows with the height.
		gl_panel.setVerticalGroup(
			gl_panel.createParallelGroup(Alignment.LEADING)
				.addGroup(gl_panel.createSequentialGroup()
					.addContainerGap()
					.addComponent(btnHarpBox)
					.addPreferredGap(ComponentPlacement.UNRELATED)
					.addComponent(btnNew)
					.addGap(11)
					.addComponent(btnFile)
					.addContainerGap(12, Short.MAX_VALUE))
		);
		panel.setLayout(gl_panel);
		contentPanel.setLayout(gl_contentPanel);
		
		// Using PREFERRED_SIZE as both the minimum and the maximum fixes the content panel at
		// exactly 292 by 229, whatever size the dialog ends up.
		GroupLayout groupLayout = new GroupLayout(getContentPane());
		groupLayout.setHorizontalGroup(
			groupLayout.createParallelGroup(Alignment.LEADING)
				.addComponent(contentPanel, GroupLayout.PREFERRED_SIZE, 292, GroupLayout.PREFERRED_SIZE) 
		);
		groupLayout.setVerticalGroup(
			groupLayout.createParallelGroup(Alignment.LEADING)
				.addComponent(contentPanel, GroupLayout.PREFERRED_SIZE, 229, GroupLayout.PREFERRED_SIZE) 
		);
		getContentPane().setLayout(groupLayout);
	}
}
