/*
 * Writes each playlist over one open connection, taking them in order from the caller's
 * taskParameters and collecting one response per playlist. The port is closed before the response
 * array is kept as the task result, and no result is kept for a cancelled task.
 */
package cyvoVan.io.task.writer;

import cyvoVan.Constantes;
import cyvoVan.io.Transceiver;
import cyvoVan.io.command.Command;
import cyvoVan.io.command.CommandFactory;
import cyvoVan.io.command.CommandResponse;
import cyvoVan.io.task.Task;
import cyvoVan.io.task.TaskResult;
import cyvoVan.model.PlayList;

public class PlayListWriterTask extends Task {


    public PlayListWriterTask() {
        super();
        maxValue = Constantes.MAX_NUMBER_OF_PLAYLIST;
        message = "Writting playlists...";
    }

    @Override
    public void execute() {
        Transceiver txRx = Transceiver.Instance;
        if (txRx.openSerialPort()) {
            CommandResponse[] cmdResponseArray = new CommandResponse[Constantes.MAX_NUMBER_OF_PLAYLIST];

            for (int i = 0; i < Constantes.MAX_NUMBER_OF_PLAYLIST && !isCancelled(); i++) {
                Command cmd = CommandFactory.instance.MakeCommand(CommandFactory.WRITE_PLAYLIST_COMMAND);
                // taskParameters must be a PlayList array with at least MAX_NUMBER_OF_PLAYLIST
                // entries; entry i goes out in frame i + 1.
                PlayList playList = ((PlayList[]) taskParameters)[i];
                cmd.setCommandParameter(playList);
                cmd.setNumeroDeTrame(i + 1);
                cmdResponseArray[i] = txRx.sendCommand(cmd);
                // Stops at the first sending error, so the playlists after it are not sent and
                // their slots remain null.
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
