/*
 * Writes each patch over one open connection, sending one write command per patch from the
 * caller's taskParameters. The responses go into an array indexed like the patches, and that array
 * is kept as the task result unless the task was cancelled.
 */
package cyvoVan.io.task.writer;

import cyvoVan.Constantes;
import cyvoVan.io.Transceiver;
import cyvoVan.io.command.Command;
import cyvoVan.io.command.CommandFactory;
import cyvoVan.io.command.CommandResponse;
import cyvoVan.io.task.Task;
import cyvoVan.io.task.TaskResult;
import cyvoVan.model.Patch;

public class PatchWriterTask extends Task {


    public PatchWriterTask() {
        super();
        maxValue = Constantes.MAX_NUMBER_OF_PATCH;
        message = "Writting patches...";
    }

    @Override
    public void execute() {
        Transceiver txRx = Transceiver.Instance;
        if (txRx.openSerialPort()) {
            CommandResponse[] cmdResponseArray = new CommandResponse[Constantes.MAX_NUMBER_OF_PATCH];

            for (int i = 0; i < Constantes.MAX_NUMBER_OF_PATCH && !isCancelled(); i++) {
                Command cmd = CommandFactory.instance.MakeCommand(CommandFactory.WRITE_PATCH_COMMAND);
                // taskParameters must be a Patch array with at least MAX_NUMBER_OF_PATCH elements;
                // element i is sent in frame i + 1.
                Patch patch = ((Patch[]) taskParameters)[i];
                cmd.setCommandParameter(patch);
                cmd.setNumeroDeTrame(i + 1);
                cmdResponseArray[i] = txRx.sendCommand(cmd);
                // A sending error stops the loop, so later patches are not written and their
                // response slots stay null.
                if (txRx.hasSendingError()) {
                    break;
                }
                setProgressValue(i + 1);
            }
            txRx.closeSerialPort();

            if (!isCancelled()) {
                taskResult = new TaskResult(cmdResponseArray);
            }
        }
    }

}
