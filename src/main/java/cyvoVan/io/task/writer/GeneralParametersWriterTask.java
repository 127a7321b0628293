/*
 * Writes the general parameters in a single step. The caller's taskParameters object is attached
 * unchanged to a write command and sent over the shared transceiver's port, and the response
 * becomes the result unless the task was cancelled. If the port does not open, nothing is sent.
 */
package cyvoVan.io.task.writer;

import cyvoVan.io.Transceiver;
import cyvoVan.io.command.Command;
import cyvoVan.io.command.CommandFactory;
import cyvoVan.io.command.CommandResponse;
import cyvoVan.io.task.Task;
import cyvoVan.io.task.TaskResult;

public class GeneralParametersWriterTask extends Task {


    public GeneralParametersWriterTask() {
        super();
        maxValue = 1;
        message = "Writting general parameters...";
    }

    @Override
    public void execute() {

        Transceiver txRx = Transceiver.Instance;
        if (txRx.openSerialPort()) {

            Command cmd = CommandFactory.instance.MakeCommand(CommandFactory.WRITE_GENERAL_PARAMETERS_COMMAND);
            cmd.setCommandParameter(taskParameters);
            
            CommandResponse reponse = txRx.sendCommand(cmd);
            setProgressValue(1);
            txRx.closeSerialPort();
            if (!isCancelled()) {
                taskResult = new TaskResult(reponse);
            }
        }
    }

}
