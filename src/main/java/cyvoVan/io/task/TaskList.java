package cyvoVan.io.task;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.swing.SwingWorker;

import cyvoVan.ui.dialog.ProgressControler;
import cyvoVan.ui.dialog.ProgressDialog;

/**
 * Runs its tasks one after another in the background, showing each task's message and progress
 * in the progress dialog, and closes the dialog when they end.
 */
public class TaskList extends SwingWorker<Void, String> {

    private ArrayList<Task> tasks = new ArrayList<Task>();
    private HashMap<Class, TaskResult> tasksResults = new HashMap<Class, TaskResult>();
    private ProgressControler progressControler;
    private ProgressDialog.ProgressPanel progressPanel;

    public void addTask(Task task) {
        task.setTaskList(this);
        tasks.add(task);
    }

    public void setProgressControler(ProgressControler progressControler) {
        this.progressControler = progressControler;
        progressPanel = ((ProgressDialog) progressControler.getDialog()).getProgressPanel();
        addPropertyChangeListener(progressPanel);
    }

    /**
     * Stops at the first task that leaves no result or one in error, so the user gets its error
     * once.
     */
    @Override
    protected Void doInBackground() {
        for (Task task : tasks) {
            if (isCancelled()) {
                break;
            }
            publish(task.message);
            setProgress(0);
            task.execute();
            tasksResults.put(task.getClass(), task.taskResult);
            if (task.taskResult == null || task.taskResult.hasError()) {
                break;
            }
        }
        return null;
    }

    @Override
    protected void process(List<String> messages) {
        progressPanel.setInfoMessage(messages.get(messages.size() - 1));
    }

    @Override
    protected void done() {
        progressControler.disposeDialog();
    }

    void setTaskProgress(int progress) {
        setProgress(progress);
    }

    public HashMap<Class, TaskResult> getTasksResults() {
        return tasksResults;
    }

    /**
     * True when a task left no result or one in error, including a task that never ran.
     */
    public boolean hasErrors() {
        for (Task task : tasks) {
            TaskResult result = tasksResults.get(task.getClass());
            if (result == null || result.hasError()) {
                return true;
            }
        }
        return false;
    }
}
