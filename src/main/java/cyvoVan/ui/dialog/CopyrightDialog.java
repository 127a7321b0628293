package cyvoVan.ui.dialog;

import java.awt.BorderLayout;
import java.awt.Font;

import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextPane;
import javax.swing.LayoutStyle.ComponentPlacement;
import javax.swing.border.EmptyBorder;

import cyvoVan.Constantes;
import cyvoVan.model.Copyright;
import cyvoVan.ui.components.LhrcDialog;

public class CopyrightDialog extends LhrcDialog{

	private final JPanel contentPanel = new JPanel();
	private JLabel lblVersion;
	private JLabel lblLicence;
	private JLabel lblCodeLicence;
	
	/**
	 * Create the dialog.
	 */
	public CopyrightDialog() {
		init();
	}
	
	/**
	 * Each label gets a fixed prefix plus one getter value. A null argument shows dashes, so all
	 * three rows still appear even with no data.
	 */
	public void setCopyright(Copyright c){
		if (c != null){
			lblVersion.setText("Version : " + c.getVersion());
			lblLicence.setText("Lience : " + c.getNomLicence());
			lblCodeLicence.setText("Code licence : " + c.getCodeLicence());
		} else {
			lblVersion.setText("Version : ---------");
			lblLicence.setText("Lience : ---------");
			lblCodeLicence.setText("Code lience : ---------");
		}
	}
	
	private void init(){
		setTitle("Copyright");
		setResizable(false);
		setLhrcDimension(351,280);
		getContentPane().setLayout(new BorderLayout());
		contentPanel.setBorder(new EmptyBorder(5, 5, 5, 5));
		getContentPane().add(contentPanel, BorderLayout.CENTER);
		
		// Passing null to setLocationRelativeTo centres the dialog on the screen.
		setLocationRelativeTo(null);
		
		JLabel logoLabel = new JLabel();
		// The logo is looked up as a classpath resource through this class, so the image has to be
		// packaged alongside the classes.
		logoLabel.setIcon(new ImageIcon(this.getClass().getResource(Constantes.ImageRessourceNames.HARP_LOGO)));
		
		JTextPane applicationNameTextPane = new JTextPane();
		// The pane is made read-only so the application name is shown as fixed text rather than an
		// input field.
		applicationNameTextPane.setBackground(Constantes.LIGHT_GRAY);
		applicationNameTextPane.setEditable(false);
		applicationNameTextPane.setFont(new Font("Tahoma", Font.BOLD, 12));
		applicationNameTextPane.setText(Constantes.APPLICATION_NAME);
		
		// These labels are created with no text and are filled only when setCopyright is called.
		lblVersion = new JLabel();

		lblLicence = new JLabel();

		lblCodeLicence = new JLabel();

		GroupLayout gl_contentPanel = new GroupLayout(contentPanel);
		// Horizontally, the logo is indented 25 px and the name pane 68 px. The three labels share
		// one left-aligned column that starts at the container gap.
		gl_contentPanel.setHorizontalGroup(
			gl_contentPanel.createParallelGroup(Alignment.LEADING)
				.addGroup(gl_contentPanel.createSequentialGroup()
					.addGroup(gl_contentPanel.createParallelGroup(Alignment.LEADING)
						.addGroup(gl_contentPanel.createSequentialGroup()
							.addGap(25)
							.addComponent(logoLabel))
						.addGroup(gl_contentPanel.createSequentialGroup()
							.addGap(68)
							.addComponent(applicationNameTextPane))
						.addGroup(gl_contentPanel.createSequentialGroup()
							.addContainerGap()
							.addGroup(gl_contentPanel.createParallelGroup(Alignment.LEADING)
								.addComponent(lblVersion)
								.addComponent(lblCodeLicence)
								.addComponent(lblLicence)))))
		);
		// Vertically, the components are stacked in order with 11 px between the labels, and the
		// final container gap takes up any spare height.
		gl_contentPanel.setVerticalGroup(
			gl_contentPanel.createParallelGroup(Alignment.LEADING)
				.addGroup(gl_contentPanel.createSequentialGroup()
					.addComponent(logoLabel)
					.addPreferredGap(ComponentPlacement.RELATED)
					.addComponent(applicationNameTextPane)
					.addPreferredGap(ComponentPlacement.RELATED)
					.addComponent(lblVersion)
					.addGap(11)
					.addComponent(lblLicence)
					.addGap(11)
					.addComponent(lblCodeLicence)
					.addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
		);
		contentPanel.setLayout(gl_contentPanel);
		addOkButtonPane();
	}
}
