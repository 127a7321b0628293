/*
 * Lets the user pick the serial port that the shared Transceiver instance uses. The dialog lays
 * out a port combo box and a warning line. It then fills the combo box with the ports the
 * Transceiver reports and preselects the one the Transceiver currently uses. OK passes the
 * selected name to the Transceiver and closes; Cancel only closes.
 */
package cyvoVan.ui.dialog;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;
import javax.swing.ImageIcon;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.LayoutStyle.ComponentPlacement;
import javax.swing.border.EmptyBorder;
import javax.swing.border.MatteBorder;

import cyvoVan.Constantes;
import cyvoVan.io.Transceiver;
import cyvoVan.ui.components.LhrcButton;
import cyvoVan.ui.components.LhrcComboBox;
import cyvoVan.ui.components.LhrcDialog;
import cyvoVan.ui.components.LhrcLabel;

public class ComPortConfigDialog extends LhrcDialog 
{

	private JPanel contentPanel;
	private LhrcLabel comPortLabel;
	private LhrcLabel warningLabel;
	private JComboBox comPortComboBox;
	private JLabel warningIconLabel;

	/**
	 * Create the dialog.
	 */
	public ComPortConfigDialog() 
	{
		// init must run first because it creates the combo box that initComPorts fills.
		init();
		initComPorts();
	}
	
	private void initComPorts()
	{
		String[] ports = Transceiver.Instance.getSerialPorts();
		// Items keep the order in which the Transceiver returns them.
		for (String port : ports)
		{
			comPortComboBox.addItem(port);
		}
		
		String serialPortName = Transceiver.Instance.getSerialPortName();
		if (serialPortName != "")
		{
			// Selects the first item equal to the current port name and stops. For ports COM1 and
			// COM3 with COM3 current, index 1 is chosen; with no match, the selection is left as
			// it was.
			for (int i = 0; i < comPortComboBox.getItemCount(); ++i)
			{
				String item = comPortComboBox.getItemAt(i).toString();
				if (item.equals(serialPortName))
				{
					comPortComboBox.setSelectedIndex(i);
					return;
				}
			}
		}
	}
	
	private void init()
	{
		setTitle("COM port configuration");
		setResizable(false);		
		setLhrcDimension(234, 130);
		contentPanel = new JPanel();
		contentPanel.setBorder(new EmptyBorder(5, 5, 5, 5));
		getContentPane().setLayout(new BorderLayout());
		getContentPane().add(contentPanel, BorderLayout.CENTER);
		// With a null argument, the dialog is centered on the screen.
		setLocationRelativeTo(null);

		comPortLabel  = new LhrcLabel("COM port :");
		
		comPortComboBox = new LhrcComboBox(70, 22);
		
		warningIconLabel = new JLabel("");
		warningIconLabel.setIcon(new ImageIcon(AboutDialog.class.getResource(Constantes.ImageRessourceNames.WARNING_ICON)));
		
		warningLabel = new LhrcLabel("Switches 1 and 2 must be set to ON");
		
		GroupLayout gl_contentPanel = new GroupLayout(contentPanel);
		// Horizontally, the port row and the warning row each run label then control with a
		// 5-pixel gap, and both rows start at the same left edge.
		gl_contentPanel.setHorizontalGroup(
			gl_contentPanel.createParallelGroup(Alignment.LEADING)
				.addGroup(gl_contentPanel.createSequentialGroup()
					.addContainerGap()
					.addGroup(gl_contentPanel.createParallelGroup(Alignment.LEADING)
						.addGroup(gl_contentPanel.createSequentialGroup()
							.addComponent(comPortLabel)
							.addGap(5)
							.addComponent(comPortComboBox))
						.addGroup(gl_contentPanel.createSequentialGroup()
							.addComponent(warningIconLabel)
							.addGap(5)
							.addComponent(warningLabel)))
				)
		);
		// Vertically, the port row sits 4 pixels from the top, aligned on baselines. The warning
		// icon and the text below it are aligned on their bottom edges after an unrelated gap.
		gl_contentPanel.setVerticalGroup(
			gl_contentPanel.createParallelGroup(Alignment.LEADING)
				.addGroup(gl_contentPanel.createSequentialGroup()
					.addGap(4)
					.addGroup(gl_contentPanel.createParallelGroup(Alignment.BASELINE)
						.addComponent(comPortLabel)
						.addComponent(comPortComboBox))
					.addPreferredGap(ComponentPlacement.UNRELATED)
					.addGroup(gl_contentPanel.createParallelGroup(Alignment.TRAILING)
						.addComponent(warningIconLabel)
						.addComponent(warningLabel)))
		);
		contentPanel.setLayout(gl_contentPanel);

		{
			// The button bar sits at the south edge with a one-pixel top line, and its buttons are
			// aligned to the right.
			JPanel buttonPane = new JPanel();
			buttonPane.setBorder(new MatteBorder(1, 0, 0, 0, Color.BLACK));
			buttonPane.setBackground(Color.WHITE);
			buttonPane.setLayout(new FlowLayout(FlowLayout.RIGHT));
			getContentPane().add(buttonPane, BorderLayout.SOUTH);
				
			LhrcButton okButton = new LhrcButton(70, 23, "OK");
			okButton.setActionCommand("OK");
			buttonPane.add(okButton);
			// Pressing Enter anywhere in the dialog triggers OK.
			getRootPane().setDefaultButton(okButton);
			okButton.addActionListener(new ActionListener() 
			{
				@Override
				public void actionPerformed(ActionEvent e) 
				{
					// OK applies the chosen port to the Transceiver before closing. Cancel, or OK
					// with no port listed, closes without changing it.
					Object serialPortName = comPortComboBox.getSelectedItem();
					if (serialPortName != null)
					{
						Transceiver.Instance.setSerialPort(serialPortName.toString());
					}
					ComPortConfigDialog.this.dispose();					
				}
				
			});
			
			LhrcButton cancelButton = new LhrcButton(70, 23, "Cancel");
			cancelButton.setActionCommand("Cancel");
			buttonPane.add(cancelButton);
			cancelButton.addActionListener(new ActionListener() 
			{
				@Override
				public void actionPerformed(ActionEvent e) 
				{
					// Closes without touching the Transceiver's port.
					ComPortConfigDialog.this.dispose();
				}				
			});
		}
	}
}
