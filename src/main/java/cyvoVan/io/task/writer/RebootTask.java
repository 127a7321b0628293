/*
 * Sends one reboot command over the shared transceiver's serial port, then closes the port and
 * keeps the response as the task result unless the task was cancelled. If the port does not open,
 * nothing is sent and no result is set.
 */
package cyvoVan.io.task.writer;

import cyvoVan.io.Transceiver;
import cyvoVan.io.command.Command;
import cyvoVan.io.command.CommandFactory;
import cyvoVan.io.command.CommandResponse;
import cyvoVan.io.task.Task;
import cyvoVan.io.task.TaskResult;

public class RebootTask extends Task {


    public RebootTask() {
        super();
        maxValue = 1;
        message = "Rebooting LH Controller...";
    }

    @Override
    public void execute() {

        Transceiver txRx = Transceiver.Instance;
        if (txRx.openSerialPort()) {

            Command cmd = CommandFactory.instance.MakeCommand(CommandFactory.REBOOT_COMMAND);

            CommandResponse response = txRx.sendCommand(cmd);
            setProgressValue(1);
            txRx.closeSerialPort();
            if (!isCancelled()) {
                taskResult = new TaskResult(response);
            }
        }
    }

}
