package cyvoVan.io.task;

/**
 * One step run by a TaskList in the progress dialog. A task sets message and maxValue in its
 * constructor, and taskResult when execute() ends.
 */
public abstract class Task {

    protected int maxValue;
    protected String message;
    protected TaskResult taskResult;
    protected Object taskParameters;

    /**
     * Set by the TaskList the task is added to.
     */
    private TaskList taskList;

    public void setParameters(Object parameters) {
        this.taskParameters = parameters;
    }

    public abstract void execute();

    /**
     * True once the user pressed Cancel.
     */
    public boolean isCancelled() {
        return taskList.isCancelled();
    }

    /**
     * Moves the progress bar to value's share of maxValue.
     */
    public void setProgressValue(int value) {
        taskList.setTaskProgress(value * 100 / maxValue);
    }

    void setTaskList(TaskList taskList) {
        this.taskList = taskList;
    }
}
