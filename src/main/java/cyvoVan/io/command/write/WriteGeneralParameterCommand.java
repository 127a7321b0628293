package cyvoVan.io.command.write;

import cyvoVan.model.General;

/**
 * Writes the general settings, one byte each: visual effect delay note, visual effect string
 * note, remote switches blue, white, red, green and pedal, beams position, laser modulation blue,
 * green and red, MIDI thru, MIDI SysEx, MIDI program change, system beep, system notes defines.
 * The reply is an acknowledgement.
 */
public class WriteGeneralParameterCommand extends WriteCommand
{
	public WriteGeneralParameterCommand() {
		commande = WRITE_GENERAL_PARAMETERS_COMMAND;
	}

	/**
	 * The parameter is a General.
	 */
	@Override
	public void setCommandParameter(Object parameter) {
		General general = (General) parameter;
		txData = new byte[] {
				encodeBooleanValue(general.isVisualEffectDelayNote()),
				encodeBooleanValue(general.isVisualEffectStringNote()),
				(byte) general.getRemoteSwitchBlue(),
				(byte) general.getRemoteSwitchWhite(),
				(byte) general.getRemoteSwitchRed(),
				(byte) general.getRemoteSwitchGreen(),
				(byte) general.getRemoteSwitchPedal(),
				(byte) general.getBeamsPosition(),
				encodeBooleanValue(general.isLaserModulationBlue()),
				encodeBooleanValue(general.isLaserModulationGreen()),
				encodeBooleanValue(general.isLaserModulationRed()),
				encodeBooleanValue(general.isMidiThru()),
				encodeBooleanValue(general.isMidiSysEx()),
				encodeBooleanValue(general.isMidiProgramChange()),
				encodeBooleanValue(general.isSystemBeep()),
				encodeBooleanValue(general.isSystemNotesDefines())
		};
	}
}
