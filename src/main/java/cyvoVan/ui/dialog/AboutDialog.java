package cyvoVan.ui.dialog;

import java.awt.BorderLayout;
import java.awt.Font;

import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.EmptyBorder;

import cyvoVan.Constantes;
import cyvoVan.ui.components.LhrcDialog;
import cyvoVan.ui.components.LhrcLabel;

/**
 * The logo, the application's name, and the version and copyright lines of the splash.
 */
public class AboutDialog extends LhrcDialog{

	/**
	 * Create the dialog.
	 */
	public AboutDialog() {
		init();
	}
	
	private void init(){
		setTitle("About");
		setResizable(false);
		setLhrcDimension(351,200);
		getContentPane().setLayout(new BorderLayout());
		
		JPanel contentPanel = new JPanel();
		contentPanel.setBorder(new EmptyBorder(5, 25, 5, 5));
		contentPanel.setLayout(new BoxLayout(contentPanel, BoxLayout.Y_AXIS));
		getContentPane().add(contentPanel, BorderLayout.CENTER);
		// Null centres the dialog on the screen, using the 351 by 200 size already fixed above.
		setLocationRelativeTo(null);
		
		contentPanel.add(new JLabel(new ImageIcon(Constantes.class.getResource(Constantes.ImageRessourceNames.HARP_LOGO))));
		
		JLabel nameLabel = new JLabel(Constantes.APPLICATION_NAME);
		// A plain JLabel with its own bold font, so it stands out from the small-font lines below.
		nameLabel.setFont(new Font("Tahoma", Font.BOLD, 12));
		contentPanel.add(nameLabel);
		contentPanel.add(new LhrcLabel("LHRC version " + Constantes.VERSION));
		contentPanel.add(new LhrcLabel("Copyright (c) Acme Instruments"));
		
		// Needs the BorderLayout set above, since the OK strip goes at its south edge.
		addOkButtonPane();
	}
}
