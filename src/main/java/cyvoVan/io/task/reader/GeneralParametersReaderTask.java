/*
 * Reads the general parameters in a single step: it opens the shared transceiver's port, sends one
 * read command, closes the port and keeps the response as the task result unless the task was
 * cancelled. If the port does not open, nothing is sent and no result is set.
 */
package cyvoVan.io.task.reader;

import cyvoVan.io.Transceiver;
import cyvoVan.io.command.Command;
import cyvoVan.io.command.CommandFactory;
import cyvoVan.io.command.CommandResponse;
import cyvoVan.io.task.Task;
import cyvoVan.io.task.TaskResult;

public class GeneralParametersReaderTask extends Task {


    public GeneralParametersReaderTask() {
        super();
        maxValue = 1;
        message = "Reading general parameters...";
    }

    @Override
    public void execute() {

        Transceiver txRx = Transceiver.Instance;
        if (txRx.openSerialPort()) {

            Command cmd = CommandFactory.instance.MakeCommand(CommandFactory.READ_GENERAL_PARAMETERS_COMMAND);

            CommandResponse cmdResponse = txRx.sendCommand(cmd);            
            setProgressValue(1);
            txRx.closeSerialPort();

            if (!isCancelled()) {
                taskResult = new TaskResult(cmdResponse);
            }
        }
    }
}
