/*
 * Reads every playlist over one open connection. It sends one read command per playlist and keeps
 * the responses in an array whose index is the playlist number. The port is closed before the
 * array is kept as the task result, and a cancelled task sets no result.
 */
package cyvoVan.io.task.reader;

import cyvoVan.Constantes;
import cyvoVan.io.Transceiver;
import cyvoVan.io.command.CommandFactory;
import cyvoVan.io.command.CommandResponse;
import cyvoVan.io.command.read.ReadPlayListCommand;
import cyvoVan.io.task.Task;
import cyvoVan.io.task.TaskResult;

public class PlayListReaderTask extends Task {


    public PlayListReaderTask() {
        super();
        maxValue = Constantes.MAX_NUMBER_OF_PLAYLIST;
        message = "Reading playlists...";
    }

    @Override
    public void execute() {
        Transceiver txRx = Transceiver.Instance;
        if (txRx.openSerialPort()) {
            CommandResponse[] cmdResponseArray = new CommandResponse[Constantes.MAX_NUMBER_OF_PLAYLIST];

            for (int i = 0; i < Constantes.MAX_NUMBER_OF_PLAYLIST && !isCancelled(); i++) {
                ReadPlayListCommand cmd = (ReadPlayListCommand) CommandFactory.instance.MakeCommand(CommandFactory.READ_PLAYLIST_COMMAND);
                // Playlist numbers start at 0 and frame numbers at 1, so playlist 2 goes out in
                // frame 3.
                cmd.setNumeroPlayList(i);
                cmd.setNumeroDeTrame(i + 1);
                cmdResponseArray[i] = txRx.sendCommand(cmd);
                // Stops at the first sending error, keeping that response and leaving later slots
                // null.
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
