/*
 * Shows a fixed-size "Midi devices" dialog with combo boxes for the input and output device and OK
 * and Cancel buttons, and passes button clicks to a MidiDevicesControler. The constructor creates
 * the controller first, then builds the components in init, then registers one shared listener on
 * both buttons in attachEvents. The listener tells the buttons apart by event source: OK calls
 * setMidiSettings and Cancel calls dispose. Nothing in this class fills the combo boxes;
 * getOutputDeviceComboBox exposes the output box to other code.
 */
package cyvoVan.ui.dialog;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.border.EmptyBorder;
import javax.swing.border.MatteBorder;

import cyvoVan.ui.components.LhrcButton;
import cyvoVan.ui.components.LhrcComboBox;
import cyvoVan.ui.components.LhrcDialog;
import cyvoVan.ui.components.LhrcLabel;

public class MidiDevicesDialog extends LhrcDialog{

	private JPanel contentPanel;
	private LhrcLabel inputDeviceLabel;
	private LhrcLabel outputDeviceLabel;
	private LhrcComboBox inputDeviceComboBox;
	private LhrcComboBox outputDeviceComboBox;
	private LhrcButton okButton;
	private LhrcButton cancelButton;

	private MidiDevicesControler controler;
	
	/**
	 * One listener serves both buttons. Comparing getSource by identity with the button fields
	 * picks the action, and any other source is ignored.
	 */
	private ActionListener onClickActionListener = new ActionListener() {
		@Override
		public void actionPerformed(ActionEvent e) {
			if (e.getSource() == okButton)
				controler.setMidiSettings();
			else if (e.getSource() == cancelButton)
				controler.dispose();
		}
	};
	
	/**
	 * Create the dialog.
	 */
	public MidiDevicesDialog() {
		// The controller is built from this dialog before any component exists, so its constructor
		// must not touch the fields set in init.
		controler = new MidiDevicesControler(this);
		init();
		// attachEvents has to follow init, because the button fields are null until init creates
		// them.
		attachEvents();
	}
	
	private void attachEvents() {
		okButton.addActionListener(onClickActionListener);
		cancelButton.addActionListener(onClickActionListener);
	}

	private void init(){

		setTitle("Midi devices");
		setResizable(false);
		setLhrcDimension(298,135);
		contentPanel = new JPanel();
		contentPanel.setBorder(new EmptyBorder(5, 5, 5, 5));
		getContentPane().setLayout(new BorderLayout());
		getContentPane().add(contentPanel, BorderLayout.CENTER);

		setLocationRelativeTo(null);

		inputDeviceLabel = new LhrcLabel("Input device :");
		inputDeviceLabel.setHorizontalAlignment(SwingConstants.RIGHT);

		outputDeviceComboBox = new LhrcComboBox(190, 22);

		outputDeviceLabel = new LhrcLabel("Output device :");
		outputDeviceLabel.setHorizontalAlignment(SwingConstants.RIGHT);

		inputDeviceComboBox = new LhrcComboBox(190, 22);

		GroupLayout gl_contentPanel = new GroupLayout(contentPanel);
		// Both labels sit in a right-aligned column 5 px from the edge, so their colons line up
		// next to the left-aligned column of combo boxes.
		gl_contentPanel.setHorizontalGroup(
			gl_contentPanel.createParallelGroup(Alignment.LEADING)
				.addGroup(gl_contentPanel.createSequentialGroup()
					.addGap(5)
					.addGroup(gl_contentPanel.createParallelGroup(Alignment.TRAILING)
						.addComponent(outputDeviceLabel)
						.addComponent(inputDeviceLabel))
					.addGap(5)
					.addGroup(gl_contentPanel.createParallelGroup(Alignment.LEADING)
						.addComponent(outputDeviceComboBox)
						.addComponent(inputDeviceComboBox)))
				.addGap(10)
		);
		// Each row is baseline-aligned, so the label text lines up with its combo box. The input
		// row sits 10 px above the output row.
		gl_contentPanel.setVerticalGroup(
			gl_contentPanel.createParallelGroup(Alignment.LEADING)
				.addGroup(gl_contentPanel.createSequentialGroup()
					.addGap(5)
					.addGroup(gl_contentPanel.createParallelGroup(Alignment.BASELINE)
						.addComponent(inputDeviceLabel)
						.addComponent(inputDeviceComboBox))
					.addGap(10)
					.addGroup(gl_contentPanel.createParallelGroup(Alignment.BASELINE)
						.addComponent(outputDeviceComboBox)
						.addComponent(outputDeviceLabel)))
				.addGap(10)
		);
		contentPanel.setLayout(gl_contentPanel);
		{
			// The buttons sit in a white strip at the bottom, right-aligned, under a 1 px black
			// top rule that separates them from the device rows.
			JPanel buttonPane = new JPanel();
			buttonPane.setBorder(new MatteBorder(1, 0, 0, 0, Color.BLACK));
			buttonPane.setBackground(Color.WHITE);
			buttonPane.setLayout(new FlowLayout(FlowLayout.RIGHT));
			getContentPane().add(buttonPane, BorderLayout.SOUTH);
			{
				okButton = new LhrcButton(70,23,"OK");
				buttonPane.add(okButton);
			}
			{
				cancelButton = new LhrcButton(70,23,"Cancel");
				buttonPane.add(cancelButton);
			}
		}
	}

	/**
	 * @return the controler
	 */
	public MidiDevicesControler getControler() {
		return controler;
	}

	/**
	 * @return the outputDeviceComboBox
	 */
	public LhrcComboBox getOutputDeviceComboBox() {
		return outputDeviceComboBox;
	}
}
