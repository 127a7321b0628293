/*
 * Lets the user copy an object into another slot. A read-only field shows the object's name, and a
 * combo box lists the target slots. The dialog creates its CloneObjectControler and hands it the
 * object first, because building the components reads the title and the name from the controler;
 * the combo box is filled afterwards through the controler's setDisabledObjects. OK asks the
 * controler to clone and close, while Cancel only closes.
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
import javax.swing.LayoutStyle.ComponentPlacement;
import javax.swing.SwingConstants;
import javax.swing.border.EmptyBorder;
import javax.swing.border.MatteBorder;

import cyvoVan.ui.components.LhrcButton;
import cyvoVan.ui.components.LhrcComboBox;
import cyvoVan.ui.components.LhrcDialog;
import cyvoVan.ui.components.LhrcLabel;
import cyvoVan.ui.components.LhrcTextField;

public class CloneObjectDialog extends LhrcDialog {

	private JPanel contentPanel;
	private LhrcLabel copyLabel;
	private LhrcComboBox disabledObjectComboBox;
	private LhrcTextField objectNameTextField;
	private LhrcButton okButton;
	private LhrcButton cancelButton;
	
	private CloneObjectControler controler;

	/**
	 * One listener serves both buttons and tells them apart by event source. It reads the button
	 * fields only when a click arrives, after init has set them.
	 */
	private ActionListener onClickActionListener = new ActionListener() 
	{
		@Override
		public void actionPerformed(ActionEvent e) 
		{
			if(e.getSource() == okButton)
			{
				controler.cloneObject();
			}
			else if(e.getSource() == cancelButton)
			{
				controler.dispose();
			}
		}				
	};
	
	/**
	 * Create the dialog.
	 */
	public CloneObjectDialog(Object objectToClone) 
	{		
		// Must come before init, which reads the title and object name from the controler.
		// setObjectToClone must also come before init, because getTitleDialog dereferences the
		// object.
		controler = new CloneObjectControler(this);
		controler.setObjectToClone(objectToClone);		
		init();
		// Runs after init because the buttons are created there.
		attachEvents();
	}
	
	private void attachEvents()
	{
		okButton.addActionListener(onClickActionListener);
		cancelButton.addActionListener(onClickActionListener);
	}
	
	private void init()
	{
		setTitle(controler.getTitleDialog());
		setResizable(false);		
		setLhrcDimension(272, 151);
		contentPanel = new JPanel();
		contentPanel.setBorder(new EmptyBorder(5, 5, 5, 5));
		getContentPane().setLayout(new BorderLayout());
		getContentPane().add(contentPanel, BorderLayout.NORTH);
		// With a null argument, the dialog is centered on the screen.
		setLocationRelativeTo(null);

		copyLabel  = new LhrcLabel("Copy :");
		
		// Starts empty; its items arrive later through the controler.
		disabledObjectComboBox = new LhrcComboBox(70, 22);
		
		objectNameTextField = new LhrcTextField(181, 22);
		objectNameTextField.setText(controler.getObjectName());
		objectNameTextField.setEditable(false);
		objectNameTextField.setColumns(10);
		
		LhrcLabel toLabel = new LhrcLabel("To :");
		toLabel.setHorizontalAlignment(SwingConstants.RIGHT);
		GroupLayout gl_contentPanel = new GroupLayout(contentPanel);
		// Horizontally, the two labels share a right-aligned column, and the combo box and the
		// text field share a second column after a related gap.
		gl_contentPanel.setHorizontalGroup(
			gl_contentPanel.createParallelGroup(Alignment.LEADING)
				.addGroup(gl_contentPanel.createSequentialGroup()
					.addContainerGap()
					.addGroup(gl_contentPanel.createParallelGroup(Alignment.TRAILING)
						.addComponent(copyLabel, GroupLayout.DEFAULT_SIZE, 34, Short.MAX_VALUE)
						.addComponent(toLabel, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE))
					.addPreferredGap(ComponentPlacement.RELATED)
					.addGroup(gl_contentPanel.createParallelGroup(Alignment.LEADING, false)
						.addComponent(disabledObjectComboBox, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
						.addComponent(objectNameTextField, GroupLayout.DEFAULT_SIZE, 181, Short.MAX_VALUE))
					.addContainerGap(28, Short.MAX_VALUE))
		);
		// Vertically, the copy row (label and name field) sits above the "to" row (label and combo
		// box), 18 pixels apart. Each row is aligned on its text baselines.
		gl_contentPanel.setVerticalGroup(
			gl_contentPanel.createParallelGroup(Alignment.LEADING)
				.addGroup(gl_contentPanel.createSequentialGroup()
					.addGap(5)
					.addGroup(gl_contentPanel.createParallelGroup(Alignment.BASELINE)
						.addComponent(copyLabel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
						.addComponent(objectNameTextField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
					.addGap(18)
					.addGroup(gl_contentPanel.createParallelGroup(Alignment.BASELINE)
						.addComponent(toLabel, GroupLayout.PREFERRED_SIZE, 14, GroupLayout.PREFERRED_SIZE)
						.addComponent(disabledObjectComboBox, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
					)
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
				
			okButton = new LhrcButton(70, 23, "OK");
			buttonPane.add(okButton);
			
			cancelButton = new LhrcButton(70, 23, "Cancel");
			buttonPane.add(cancelButton);
		}
	}
	
	public CloneObjectControler getControler()
	{
		return controler;
	}
	
	/**
	 * The controler uses this to fill and read the target choices.
	 */
	public LhrcComboBox getDisabledObjectComboBox()
	{
		return disabledObjectComboBox;
	}
}
