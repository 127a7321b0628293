package cyvoVan.io.task.reader;

import javax.swing.JOptionPane;

import cyvoVan.io.Transceiver;
import cyvoVan.io.command.Command;
import cyvoVan.io.command.CommandFactory;
import cyvoVan.io.command.CommandResponse;
import cyvoVan.io.task.Task;
import cyvoVan.io.task.TaskResult;

public class ComPortFinderTask extends Task {


    /**
     * Port names are read once, in the constructor, so execute searches only the ports listed at
     * that moment.
     */
    private String[] comPortNames;


    public ComPortFinderTask() {
        super();
        comPortNames = Transceiver.Instance.getSerialPorts();
        maxValue = comPortNames.length;
        message = "Found " + maxValue + " COM port(s). Searching Laser Harp Controller...";
    }

    @Override
    public void execute() {
        String serialPortName = "";
        boolean found = false;
        CommandResponse cmdResponse = null;

        // Cancelling stops the scan between ports and leaves found false, so a cancelled search
        // also ends with the warning dialog and an emptied port selection.
        for (int i = 0; i < comPortNames.length && !isCancelled(); i++) {
            Command cmd = CommandFactory.instance.MakeCommand(CommandFactory.READ_COPYRIGHT_COMMAND);
            try {
                serialPortName = comPortNames[i];

                Transceiver.Instance.setSerialPort(serialPortName);

                if (Transceiver.Instance.openSerialPort()) {
                    cmdResponse = Transceiver.Instance.findComPort(cmd);
                    if (cmdResponse.getResponse() != null) {
                        found = true;
                        Transceiver.Instance.closeSerialPort();
                        // The break skips setProgressValue, so progress counts only the ports
                        // tried before the match; the matched port name stays selected in the
                        // transceiver.
                        break;
                    }
                }
                Transceiver.Instance.closeSerialPort();
            }
            catch (Exception ex) {
                Transceiver.Instance.closeSerialPort();
            }
            setProgressValue(i + 1);
        }

        if (found) {
            JOptionPane.showMessageDialog(null,
                    "Laser Harp Controller found on " + serialPortName + " port !",
                    "Information",
                    JOptionPane.INFORMATION_MESSAGE);
        }
        else {
            // With no match, the port selection is reset to an empty string, so the last port
            // tried does not stay selected.
            Transceiver.Instance.setSerialPort("");
            JOptionPane.showMessageDialog(null,
                    "Laser Harp Controller not found on any COM port !",
                    "Warning",
                    JOptionPane.WARNING_MESSAGE);

        }
        taskResult = new TaskResult(cmdResponse);
    }

}
