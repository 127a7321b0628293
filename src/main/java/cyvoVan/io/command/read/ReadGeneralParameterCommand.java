/*
 * Builds a General from the reply to a general-settings read. The reply's 16 data bytes are read
 * in the order the write command sends them, one byte per setting. Flag bytes become booleans, and
 * the switch and beams-position bytes are passed on as they are.
 */
package cyvoVan.io.command.read;

import cyvoVan.model.General;

/**
 * Reads the general settings. The request has no data; the reply's data is the GENERAL_DATA_SIZE
 * bytes that WriteGeneralParameterCommand sends.
 */
public class ReadGeneralParameterCommand extends ReadCommand
{
	private final int GENERAL_DATA_SIZE = 16;

	public ReadGeneralParameterCommand() {
		commande = READ_GENERAL_PARAMETERS_COMMAND;
		// The expected reply is the frame overhead, minimumRxBufferSize, plus the 16 setting
		// bytes.
		responseSize = minimumRxBufferSize + GENERAL_DATA_SIZE;
	}

	@Override
	protected Object getResponseObject(byte[] data) {
		General general = new General();
		// Any nonzero byte reads as true, so both 1 and 0xFF turn the setting on.
		general.setVisualEffectDelayNote(data[0] != 0);
		general.setVisualEffectStringNote(data[1] != 0);
		general.setRemoteSwitchBlue(data[2]);
		general.setRemoteSwitchWhite(data[3]);
		general.setRemoteSwitchRed(data[4]);
		general.setRemoteSwitchGreen(data[5]);
		general.setRemoteSwitchPedal(data[6]);
		general.setBeamsPosition(data[7]);
		general.setLaserModulationBlue(data[8] != 0);
		general.setLaserModulationGreen(data[9] != 0);
		general.setLaserModulationRed(data[10] != 0);
		general.setMidiThru(data[11] != 0);
		general.setMidiSysEx(data[12] != 0);
		general.setMidiProgramChange(data[13] != 0);
		general.setSystemBeep(data[14] != 0);
		general.setSystemNotesDefines(data[15] != 0);
		return general;
	}
}
