package cyvoVan.io.task;

import cyvoVan.io.command.CommandResponse;

/**
 * What a task got back: one response, or one per command it sent.
 */
public class TaskResult {

    private Object data;
    private boolean error = false;

    public TaskResult(CommandResponse response) {
        data = getResponse(response);
    }

    public TaskResult(CommandResponse[] responses) {
        Object[] objects = new Object[responses.length];
        for (int i = 0; i < responses.length; i++) {
            objects[i] = getResponse(responses[i]);
        }
        data = objects;
    }

    /**
     * A missing response, or one in error, puts the whole result in error.
     */
    private Object getResponse(CommandResponse response) {
        if (response == null || response.hasError()) {
            error = true;
            return null;
        }
        return response.getResponse();
    }

    /**
     * The response's object, or an Object[] of the responses' objects.
     */
    public Object getData() {
        return data;
    }

    public boolean hasError() {
        return error;
    }
}
