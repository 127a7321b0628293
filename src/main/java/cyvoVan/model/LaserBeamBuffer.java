package cyvoVan.model;

import java.util.ArrayList;

import cyvoVan.io.MidiCodeNoteMapper;

/**
 * The 26 bytes a laser beam travels as: colour on, colour off, then the number of bytes and the
 * 11 bytes of the note-on MIDI codes, then the same for the note-off codes. The codes are a status
 * byte (0x90 or 0x80) followed by note and velocity for each note of the beam, 5 notes at most; a
 * beam without notes has 0 bytes of codes.
 */
public class LaserBeamBuffer extends Buffer {

    public LaserBeamBuffer(LaserBeam laserBeam) {
        this.laserBeam = laserBeam;
    }

    /**
     * Fills the fields from the beam and returns them in a fresh 26-byte array.
     */
    @Override
    public byte[] getData() {
        ArrayList<MusicNote> notes = laserBeam.getButtonsOrMusicNotes();
        int numberOfNotes = Math.min(notes.size(), 5);

        colorsRgbOn = (byte) laserBeam.getColorsRgbOn();
        colorsRgbOff = (byte) laserBeam.getColorsRgbOff();
        numOctetsOn = (byte) (numberOfNotes == 0 ? 0 : 1 + 2 * numberOfNotes);
        numOctetsOff = numOctetsOn;
        midiCodeOn = new byte[11];
        midiCodeOff = new byte[11];
        if (numberOfNotes > 0) {
            midiCodeOn[0] = (byte) 0x90;
            midiCodeOff[0] = (byte) 0x80;
        }
        for (int i = 0; i < numberOfNotes; i++) {
            byte code = MidiCodeNoteMapper.getMidiCodeFromMusicNote(notes.get(i));
            midiCodeOn[1 + 2 * i] = code;
            midiCodeOn[2 + 2 * i] = 0x7F;
            midiCodeOff[1 + 2 * i] = code;
            midiCodeOff[2 + 2 * i] = 0x40;
        }

        initBufferSize(26);
        buffer[0] = colorsRgbOn;
        buffer[1] = colorsRgbOff;
        buffer[2] = numOctetsOn;
        System.arraycopy(midiCodeOn, 0, buffer, 3, 11);
        buffer[14] = numOctetsOff;
        System.arraycopy(midiCodeOff, 0, buffer, 15, 11);
        return buffer;
    }

    /**
     * Sets the beam's colours and notes from 26 bytes laid out as getData() returns them, starting
     * at offset; the notes are read from the note-on codes.
     */
    public void setData(byte[] data, int offset) {
        laserBeam.setColorsRgbOn(data[offset]);
        laserBeam.setColorsRgbOff(data[offset + 1]);
        ArrayList<MusicNote> notes = new ArrayList<MusicNote>();
        for (int i = 1; i < data[offset + 2]; i += 2) {
            notes.add(MidiCodeNoteMapper.getMusicNoteFromMidiCode(data[offset + 3 + i]));
        }
        laserBeam.setButtonsOrMusicNotes(notes);
    }

    private byte colorsRgbOn;
    private byte colorsRgbOff;
    private byte numOctetsOn;
    private byte numOctetsOff;
    private byte[] midiCodeOn;
    private byte[] midiCodeOff;
    
    
    private LaserBeam laserBeam;
}
