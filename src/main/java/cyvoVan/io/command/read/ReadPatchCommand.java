package cyvoVan.io.command.read;

import java.util.ArrayList;

import cyvoVan.Constantes;
import cyvoVan.model.LaserBeam;
import cyvoVan.model.LaserBeamBuffer;
import cyvoVan.model.Patch;

/**
 * Reads a patch slot. The request's data is PATCH_TYPE and the slot; the reply's data is the
 * same two bytes then the slot data that WritePatchCommand sends.
 */
public class ReadPatchCommand extends ReadCommand
{
	public ReadPatchCommand() {
		commande = READ_PATCH_COMMAND;
		responseSize = minimumRxBufferSize + 2 + PATCH_DATA_SIZE;
	}

	/**
	 * Slot to read, 0-based.
	 */
	public void setNumeroPatch(int numeroPatch) {
		txData = new byte[] { PATCH_TYPE, (byte) numeroPatch };
	}

	@Override
	protected Object getResponseObject(byte[] data) {
		return getPatch(data);
	}

	/**
	 * A slot not enabled (never written) gives a fresh patch numbered from the slot.
	 */
	private Patch getPatch(byte[] data) {
		Patch patch = new Patch();
		patch.setNumero(data[1] + 1);
		int pos = 2;
		if (data[pos++] == 0) {
			return patch;
		}
		patch.setEnabled(true);
		patch.setName(decodeText(data, pos, Constantes.PATCH_NAME_MAX_LENGTH));
		pos += Constantes.PATCH_NAME_MAX_LENGTH;
		patch.setType(data[pos++]);
		patch.setOpenMode(data[pos++]);
		patch.setCloseMode(data[pos++]);
		patch.setSpanBeams(data[pos++]);
		patch.setMidiChannel(data[pos++]);
		patch.setVelocityScalingOn(data[pos++] & 0xFF);
		patch.setVelocityScalingOff(data[pos++] & 0xFF);
		Object[] bank = new Object[8];
		for (int i = 0; i < bank.length; i++) {
			bank[i] = data[pos++] & 0xFF;
		}
		patch.setBank(String.format("%02X %02X %02X/%02X %02X %02X/%02X %02X", bank));

		int numberOfLaserBeams = data[pos++];
		ArrayList<LaserBeam> laserBeams = new ArrayList<LaserBeam>();
		for (int i = 0; i < numberOfLaserBeams; i++) {
			int beamPos = pos + i * LASER_BEAM_DATA_SIZE;
			LaserBeam laserBeam = new LaserBeam();
			laserBeam.setActivated(data[beamPos] != 0);
			laserBeam.setSelectedPart(data[beamPos + 1]);
			new LaserBeamBuffer(laserBeam).setData(data, beamPos + 2);
			laserBeams.add(laserBeam);
		}
		patch.setLaserBeams(laserBeams);
		pos += Constantes.MAX_NUMBER_OF_LASER_BEAM_NOTE_TYPE * LASER_BEAM_DATA_SIZE;

		if (patch.getType() == Constantes.PATCH_TYPE.PATTERN) {
			patch.addGrooveBoxConfiguration();
			try {
				for (int part = 1; part <= Constantes.MAX_NUMBER_OF_GROOVEBOX_PART; part++) {
					patch.getGrooveBoxConfiguration().setPartState(part, data[pos++]);
				}
			} catch (Exception e) {
				// Parts run 1 to MAX_NUMBER_OF_GROOVEBOX_PART, which the groove box holds.
			}
		}
		return patch;
	}
}
