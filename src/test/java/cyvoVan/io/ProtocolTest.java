/*
 * Checks frame building and parsing straight on commands and buffers, without a port or a UI. The
 * frame and checksum helpers build replies laid out as STX, frame number, command code, a two-byte
 * data size, the data, a one-byte checksum and ETX, so that a command's setRxBuffer can parse them
 * and getCommandResponse can be inspected. The tests cover a write-patch frame's layout, rejection
 * of a bad checksum or length, a laser beam's byte form both ways, and reads of all-zero slots.
 */
package cyvoVan.io;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;

import org.junit.jupiter.api.Test;

import com.thoughtworks.xstream.XStream;

import cyvoVan.io.command.Command;
import cyvoVan.io.command.CommandFactory;
import cyvoVan.io.command.CommandResponse;
import cyvoVan.io.command.read.ReadPatchCommand;
import cyvoVan.io.command.read.ReadPlayListCommand;
import cyvoVan.model.Copyright;
import cyvoVan.model.LaserBeam;
import cyvoVan.model.LaserBeamBuffer;
import cyvoVan.model.MusicNote;
import cyvoVan.model.Patch;
import cyvoVan.model.PlayList;

/**
 * The frames and bytes the controller jobs rest on.
 */
public class ProtocolTest {

	@Test
	void writePatchFrameHasItsLayoutSizeChecksumAndEtx() {
		Patch patch = new Patch();
		patch.setNumero(3);
		patch.setEnabled(true);
		patch.setName("Frame");
		Command command = CommandFactory.instance.MakeCommand(CommandFactory.WRITE_PATCH_COMMAND);
		command.setCommandParameter(patch);
		command.setNumeroDeTrame(3);

		byte[] frame = command.getTxBuffer();
		// Seven framing bytes plus the data: two bytes of slot kind and slot, then 606 of patch
		// data, the 608 the size field carries.
		assertEquals(7 + 2 + 606, frame.length);
		// STX, frame number, code 4, data size 608 high and low, patch kind, slot, enabled
		assertArrayEquals(new byte[] { 2, 3, 4, 2, 0x60, 1, 2, 1, 'F', 'r', 'a', 'm', 'e', ' ' },
				Arrays.copyOf(frame, 14));
		// The checksum is computed over every byte before it, STX included, so it must match the
		// helper's sum.
		assertEquals(checksum(frame, frame.length - 2), frame[frame.length - 2]);
		assertEquals(3, frame[frame.length - 1]);
	}

	@Test
	void replyWithWrongChecksumOrLengthIsAnError() {
		byte[] data = new byte[48];
		Arrays.fill(data, (byte) ' ');
		data[0] = 'V';
		byte[] reply = frame(0, 6, data);
		Command command = CommandFactory.instance.MakeCommand(CommandFactory.READ_COPYRIGHT_COMMAND);
		command.setRxBuffer(reply);
		// The 48-byte data is 'V' followed by spaces, and the parsed version is just "V".
		assertEquals("V", ((Copyright) command.getCommandResponse().getResponse()).getVersion());

		// The first error reply has its checksum raised by one; the second is an untouched frame
		// cut short by one byte, so its ETX is missing.
		reply[reply.length - 2]++;
		assertError(command, reply);
		assertError(command, Arrays.copyOf(frame(0, 6, data), reply.length - 1));
	}

	@Test
	void laserBeamTravelsAsColoursAndNoteCodes() {
		LaserBeam beam = new LaserBeam();
		beam.setColorsRgbOn(4);
		beam.setColorsRgbOff(7);
		beam.addButtonOrMusicNote(new MusicNote("C4"));
		beam.addButtonOrMusicNote(new MusicNote("G4#"));
		byte[] data = new LaserBeamBuffer(beam).getData();
		// Two colour bytes followed by two 12-byte blocks, 26 bytes in all; each note adds a pair
		// of bytes to both blocks and unused places stay zero.
		assertArrayEquals(new byte[] { 4, 7,
				5, (byte) 0x90, 0x3C, 0x7F, 0x44, 0x7F, 0, 0, 0, 0, 0, 0,
				5, (byte) 0x80, 0x3C, 0x40, 0x44, 0x40, 0, 0, 0, 0, 0, 0 }, data);

		byte[] slot = new byte[30];
		// The data is placed at offset 3 of a larger array, so reading back also checks that
		// setData starts at the offset it is given.
		System.arraycopy(data, 0, slot, 3, data.length);
		LaserBeam read = new LaserBeam();
		new LaserBeamBuffer(read).setData(slot, 3);
		assertEquals(4, read.getColorsRgbOn());
		assertEquals(7, read.getColorsRgbOff());
		assertEquals(beam.getButtonsOrMusicNotes(), read.getButtonsOrMusicNotes());

		// A beam without notes sends no codes at all.
		byte[] silent = new byte[26];
		// A beam with no notes still sends its two colour bytes, 2 and 2 by default, followed by
		// 24 zeros.
		silent[0] = 2;
		silent[1] = 2;
		assertArrayEquals(silent, new LaserBeamBuffer(new LaserBeam()).getData());
	}

	@Test
	void neverWrittenSlotsReadAsFreshDisabledPatchAndPlayList() {
		ReadPatchCommand readPatch = (ReadPatchCommand) CommandFactory.instance.MakeCommand(CommandFactory.READ_PATCH_COMMAND);
		readPatch.setNumeroPatch(6);
		readPatch.setNumeroDeTrame(7);
		// Slot 6 with 606 zero bytes must parse as a new Patch whose number is 7, one more than
		// the slot byte, as in the write test, where patch 3 went to slot 2.
		readPatch.setRxBuffer(frame(7, 3, slot(1, 6, 606)));
		Patch patch = new Patch();
		patch.setNumero(7);
		assertEquals(toXml(patch), toXml(readPatch.getCommandResponse().getResponse()));

		ReadPlayListCommand readPlayList = (ReadPlayListCommand) CommandFactory.instance.MakeCommand(CommandFactory.READ_PLAYLIST_COMMAND);
		readPlayList.setNumeroPlayList(9);
		readPlayList.setNumeroDeTrame(10);
		// Play list slot 9 with 138 zero bytes must likewise give a new PlayList whose number is
		// 10.
		readPlayList.setRxBuffer(frame(10, 3, slot(2, 9, 138)));
		PlayList playList = new PlayList();
		playList.setNumero(10);
		assertEquals(toXml(playList), toXml(readPlayList.getCommandResponse().getResponse()));
	}

	private static void assertError(Command command, byte[] reply) {
		command.setRxBuffer(reply);
		CommandResponse response = command.getCommandResponse();
		// A rejected reply must flag an error and give no parsed object at all.
		assertTrue(response.hasError());
		assertNull(response.getResponse());
	}

	/**
	 * Slot kind and number, then the zeros of a slot nothing was written to.
	 */
	private static byte[] slot(int kind, int number, int size) {
		// The array starts zeroed, so everything after the two header bytes reads as a slot that
		// was never written.
		byte[] data = new byte[2 + size];
		data[0] = (byte) kind;
		data[1] = (byte) number;
		return data;
	}

	/**
	 * A reply as the controller sends it.
	 */
	private static byte[] frame(int number, int code, byte[] data) {
		byte[] frame = new byte[7 + data.length];
		frame[0] = 2;
		frame[1] = (byte) number;
		frame[2] = (byte) code;
		// The size is split big-endian, high byte first; for 608 that is 2 and 0x60.
		frame[3] = (byte) (data.length >> 8);
		frame[4] = (byte) data.length;
		System.arraycopy(data, 0, frame, 5, data.length);
		frame[frame.length - 2] = checksum(frame, frame.length - 2);
		frame[frame.length - 1] = 3;
		return frame;
	}

	private static byte checksum(byte[] bytes, int length) {
		// Signed bytes are summed in an int and the cast keeps the low 8 bits, so a sum of 300
		// gives 44.
		int sum = 0;
		for (int i = 0; i < length; i++) {
			sum += bytes[i];
		}
		return (byte) sum;
	}

	private static String toXml(Object object) {
		// XStream's default mode writes every field, so equal strings mean equal field values.
		return new XStream().toXML(object);
	}
}
