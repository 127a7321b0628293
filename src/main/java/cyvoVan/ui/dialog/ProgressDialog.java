/*
 * Shows a non-resizable progress dialog and lets ProgressControler run a list of tasks while it is
 * open. The inner ProgressPanel holds a message label, a progress bar that paints its percentage
 * text, and a Cancel button that asks the controller to cancel the tasks. The tasks start from a
 * window listener when the dialog becomes active. The panel is a PropertyChangeListener that
 * copies Integer values from TaskList events into the bar. init runs before the controller is
 * assigned, so the listeners read the controler field only when an event fires, after construction
 * has finished.
 */
package cyvoVan.ui.dialog;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;

import cyvoVan.io.task.TaskList;
import cyvoVan.ui.components.LhrcButton;
import cyvoVan.ui.components.LhrcDialog;
import cyvoVan.ui.components.LhrcLabel;
import cyvoVan.ui.components.LhrcPanel;
import cyvoVan.ui.components.LhrcProgressBar;

/**
 * Boite de dialogue modale indiquant a l'utilisateur que des taches s'executent
 *
 */
public class ProgressDialog extends LhrcDialog{

	private ProgressPanel progressPanel;
	
	private ProgressControler controler;
	
	/**
	 * Create the dialog.
	 */
	public ProgressDialog() {
		// Order matters here: the listeners created in init refer to controler through this outer
		// instance, so they see the controller assigned on the next line.
		init();
		controler = new ProgressControler(this);
	}
	
	/**
	 * Initialise la boite de dialogue
	 */
	private void init(){

		setResizable(false);
		setLhrcDimension(300,125);
		
		progressPanel = new ProgressPanel();
		
		getContentPane().add(progressPanel, BorderLayout.CENTER);

		setLocationRelativeTo(null);
		
		// windowActivated fires each time the window becomes the active window, not only the first
		// time it is shown, so runTasks can be reached more than once.
		addWindowListener(new WindowAdapter() {
			@Override
			public void windowActivated(WindowEvent e) {
				controler.runTasks();
			}
		});
	}

	/**
	 * @return the progressPanel
	 */
	public ProgressPanel getProgressPanel() {
		return progressPanel;
	}

	/**
	 * @return the controler
	 */
	public ProgressControler getControler() {
		return controler;
	}
	
	/**
	 * Panel contenant une JProgressBar, un message informatif et un bouton annuler la tache
	 *
	 */
	public class ProgressPanel extends LhrcPanel implements PropertyChangeListener{

		private LhrcProgressBar progressBar;
		private LhrcLabel messageLabel;
		private LhrcButton cancelButton;
		
		public ProgressPanel() {
			// The panel asks for the same 300 by 125 size as the dialog, so it fills the content
			// area.
			super(300,125);
			init();
		}
		
		/**
		 * Initialise les composants
		 */
		private void init(){
			
			messageLabel = new LhrcLabel("");
			
			progressBar = new LhrcProgressBar(273,21);
			// With string painting on, the bar shows its percentage text, for example "40%" when
			// the value is 40 out of 100.
			progressBar.setStringPainted(true);
			
			cancelButton = new LhrcButton(70,23,"Cancel");
			cancelButton.addActionListener(new ActionListener() {
				@Override
				public void actionPerformed(ActionEvent event) {
					// Cancel goes to the outer dialog's controller, which cancels the task list
					// and records the cancellation.
					controler.cancelTasks();
				}
			});
			
			// The message label, bar and button are stacked with 10 px gaps. The button is
			// indented 102 px, and the trailing container gap absorbs any extra width.
			GroupLayout gl_progressPanel = new GroupLayout(this);
			gl_progressPanel.setHorizontalGroup(
				gl_progressPanel.createParallelGroup(Alignment.TRAILING)
					.addGroup(gl_progressPanel.createSequentialGroup()
						.addGroup(gl_progressPanel.createParallelGroup(Alignment.LEADING)
							.addGroup(gl_progressPanel.createSequentialGroup()
								.addContainerGap()
								.addComponent(messageLabel))
							.addGroup(gl_progressPanel.createSequentialGroup()
								.addGap(11)
								.addComponent(progressBar))
							.addGroup(gl_progressPanel.createSequentialGroup()
								.addGap(102)
								.addComponent(cancelButton)))
						.addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
			);
			gl_progressPanel.setVerticalGroup(
				gl_progressPanel.createParallelGroup(Alignment.LEADING)
					.addGroup(gl_progressPanel.createSequentialGroup()
						.addGap(10)
						.addComponent(messageLabel)
						.addGap(10)
						.addComponent(progressBar)
						.addGap(10)
						.addComponent(cancelButton)
						.addGap(9))
			);
			setLayout(gl_progressPanel);
		}
		
		/* (non-Javadoc)
		 * @see java.beans.PropertyChangeListener#propertyChange(java.beans.PropertyChangeEvent)
		 */
		@Override
		public void propertyChange(PropertyChangeEvent evt) {
			// Only events whose source is a TaskList and whose new value is exactly an Integer
			// move the bar. The property name is not checked, so any Integer-valued TaskList event
			// counts; for example, a new value of 40 sets the bar to 40.
			if (evt.getSource() instanceof TaskList 
					&& evt.getNewValue().getClass() == Integer.class){
				
				// The cast unboxes the Integer that the check above has confirmed.
				int progress = (int) evt.getNewValue();
				progressBar.setValue(progress);
			}
		}

		/**
		 * @return the progressBar
		 */
		public LhrcProgressBar getProgressBar() {
			return progressBar;
		}

		/**
		 * @param info the info to set
		 */
		public void setInfoMessage(String info) {
			// Replaces the text above the bar; an empty string leaves the label blank, as it is at
			// creation.
			messageLabel.setText(info);
		}
	}
}
