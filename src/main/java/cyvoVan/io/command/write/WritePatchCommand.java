package cyvoVan.io.command.write;

import java.util.ArrayList;

import cyvoVan.Constantes;
import cyvoVan.model.GrooveBoxConfiguration;
import cyvoVan.model.LaserBeam;
import cyvoVan.model.LaserBeamBuffer;
import cyvoVan.model.Patch;

/**
 * Writes a patch into its slot. The data is PATCH_TYPE, the slot (numero - 1), then the
 * PATCH_DATA_SIZE bytes of the slot: enabled, name (PATCH_NAME_MAX_LENGTH bytes padded with
 * SPACE_CAR), type, open mode, close mode, span, MIDI channel, velocity on, velocity off, bank (its
 * 8 hex bytes), number of beams, room for 20 beams of LASER_BEAM_DATA_SIZE bytes (activated,
 * selected part, the LaserBeamBuffer bytes), the 16 groove box part states (zeros without groove
 * box). The reply is an acknowledgement.
 */
public class WritePatchCommand extends WriteCommand
{
	public WritePatchCommand() {
		commande = WRITE_PATCH_COMMAND;
	}

	/**
	 * The parameter is a Patch.
	 */
	@Override
	public void setCommandParameter(Object parameter) {
		Patch patch = (Patch) parameter;
		txData = getNewBuffer(2 + PATCH_DATA_SIZE);
		int pos = 0;
		txData[pos++] = PATCH_TYPE;
		txData[pos++] = (byte) (patch.getNumero() - 1);
		txData[pos++] = encodeBooleanValue(patch.isEnabled());
		encodeText(patch.getName(), txData, pos, Constantes.PATCH_NAME_MAX_LENGTH);
		pos += Constantes.PATCH_NAME_MAX_LENGTH;
		txData[pos++] = (byte) patch.getType();
		txData[pos++] = (byte) patch.getOpenMode();
		txData[pos++] = (byte) patch.getCloseMode();
		txData[pos++] = (byte) patch.getSpanBeams();
		txData[pos++] = (byte) patch.getMidiChannel();
		txData[pos++] = (byte) patch.getVelocityScalingOn();
		txData[pos++] = (byte) patch.getVelocityScalingOff();
		// "B0 00 57/B0 20 00/C0 00" gives 8 bytes.
		for (String hexByte : patch.getBank().split("[ /]")) {
			txData[pos++] = (byte) Integer.parseInt(hexByte, 16);
		}

		ArrayList<LaserBeam> laserBeams = patch.getLaserBeams();
		txData[pos++] = (byte) laserBeams.size();
		for (int i = 0; i < laserBeams.size(); i++) {
			LaserBeam laserBeam = laserBeams.get(i);
			int beamPos = pos + i * LASER_BEAM_DATA_SIZE;
			txData[beamPos] = encodeBooleanValue(laserBeam.isActivated());
			txData[beamPos + 1] = (byte) laserBeam.getSelectedPart();
			byte[] laserBeamData = new LaserBeamBuffer(laserBeam).getData();
			System.arraycopy(laserBeamData, 0, txData, beamPos + 2, laserBeamData.length);
		}
		pos += Constantes.MAX_NUMBER_OF_LASER_BEAM_NOTE_TYPE * LASER_BEAM_DATA_SIZE;

		GrooveBoxConfiguration grooveBox = patch.getGrooveBoxConfiguration();
		if (grooveBox != null) {
			try {
				for (int part = 1; part <= Constantes.MAX_NUMBER_OF_GROOVEBOX_PART; part++) {
					txData[pos++] = (byte) grooveBox.getPartState(part);
				}
			} catch (Exception e) {
				// Parts run 1 to MAX_NUMBER_OF_GROOVEBOX_PART, which the groove box holds.
			}
		}
	}
}
