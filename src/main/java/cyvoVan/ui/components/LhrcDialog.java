package cyvoVan.ui.components;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.border.MatteBorder;

public class LhrcDialog extends JDialog {

	/**
	 * Fixes the dialog's size; callers centre it afterwards with setLocationRelativeTo.
	 */
	public void setLhrcDimension(int width, int height)
	{
		LhrcSizes.fixSize(this, new Dimension(width, height));
	}
	
	/**
	 * Adds the white button strip at the bottom, with an OK button that closes the dialog. The
	 * content pane must use a BorderLayout.
	 */
	protected void addOkButtonPane()
	{
		JPanel buttonPane = new JPanel();
		buttonPane.setBackground(Color.WHITE);
		buttonPane.setBorder(new MatteBorder(1, 0, 0, 0, Color.BLACK));
		buttonPane.setLayout(new FlowLayout(FlowLayout.RIGHT));
		getContentPane().add(buttonPane, BorderLayout.SOUTH);
		
		LhrcButton okButton = new LhrcButton(70, 23, "OK");
		okButton.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				dispose();
			}
		});
		okButton.setActionCommand("OK");
		buttonPane.add(okButton);
		// Pressing Enter triggers the OK button, which closes the dialog.
		getRootPane().setDefaultButton(okButton);
	}
}
