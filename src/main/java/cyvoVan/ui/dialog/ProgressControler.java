package cyvoVan.ui.dialog;

import java.awt.Component;
import java.util.HashMap;

import cyvoVan.io.task.Task;
import cyvoVan.io.task.TaskList;
import cyvoVan.io.task.TaskResult;
import cyvoVan.ui.BaseControler;

/**
 * Controler associé a la boite de progression dialog 
 *
 */
public class ProgressControler extends BaseControler{
	
	private ProgressDialog dialog;
	private TaskList taskList;
	private boolean canceled = false;
		
	/**
	 * The task list is given this controler to report back to. The controler also closes the
	 * ProgressDialog it was built for.
	 */
	public ProgressControler(Component c) {
		super(c);
		dialog = (ProgressDialog)getDialog();
		taskList = new TaskList();
		taskList.setProgressControler(this);
	}
	
	/**
	 * Lance la liste de tache
	 */
	public void runTasks(){
		taskList.execute();
	}
	
	/**
	 * Annule la liste de taches
	 */
	public void cancelTasks(){
		// The flag is set even when there is no task list, so isCanceled reports the user's
		// request either way.
		if (taskList != null)
			taskList.cancel(true);
		canceled = true;
	}

	public void addTask(Task task) {
		taskList.addTask(task);
	}
	
	/**
	 * Recupere les <TaskResult> de chaque tache 
	 */
	public HashMap<Class, TaskResult> getTasksResults(){
		return taskList.getTasksResults();
	}

	/**
	 * Indique si la liste de taches a trouve une erreur 
	 */
	public boolean hasProcessingErrors(){
		return taskList.hasErrors();
	}

	/**
	 * Ferme la boite de chargement 
	 */
	public void disposeDialog(){
		dialog.dispose();
	}
	
	/**
	 * Indique si la liste a ete annulee par l'utilisateur 
	 */
	public boolean isCanceled(){
		return canceled;
	}
}
