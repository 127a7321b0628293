/*
 * Reads every patch slot over one open serial connection. It sends one read command per patch and
 * stores each response in an array indexed by patch number. That array becomes the task result
 * unless the task was cancelled.
 */
package cyvoVan.io.task.reader;

import cyvoVan.Constantes;
import cyvoVan.io.Transceiver;
import cyvoVan.io.command.CommandFactory;
import cyvoVan.io.command.CommandResponse;
import cyvoVan.io.command.read.ReadPatchCommand;
import cyvoVan.io.task.Task;
import cyvoVan.io.task.TaskResult;

public class PatchReaderTask extends Task {


    public PatchReaderTask() {
        super();
        maxValue = Constantes.MAX_NUMBER_OF_PATCH;
        message = "Reading patches...";
    }

    @Override
    public void execute() {
        Transceiver txRx = Transceiver.Instance;
        if (txRx.openSerialPort()) {
            CommandResponse[] cmdResponseArray = new CommandResponse[Constantes.MAX_NUMBER_OF_PATCH];

            for (int i = 0; i < Constantes.MAX_NUMBER_OF_PATCH && !isCancelled(); i++) {
                ReadPatchCommand cmd = (ReadPatchCommand) CommandFactory.instance.MakeCommand(CommandFactory.READ_PATCH_COMMAND);
                // Patch numbers count from 0 and frame numbers from 1, so patch 0 travels in frame
                // 1 and patch 5 in frame 6.
                cmd.setNumeroPatch(i);
                cmd.setNumeroDeTrame(i + 1);
                cmdResponseArray[i] = txRx.sendCommand(cmd);
                // A sending error ends the loop; the failing response is already stored, and later
                // slots stay null.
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
