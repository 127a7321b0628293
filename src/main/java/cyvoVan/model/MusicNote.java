package cyvoVan.model;

import cyvoVan.io.MidiCodeNoteMapper;

/**
 * A note by its name, spelled as MidiCodeNoteMapper spells it ("C4#").
 */
public class MusicNote implements Comparable<MusicNote>, Cloneable {

    public MusicNote(String noteName) {
        this.noteName = noteName;
    }

    public String getNoteName() {
        return noteName;
    }

    /**
     * Orders notes by their MIDI code, so C4 comes before C4# and B3 before C4.
     */
    @Override
    public int compareTo(MusicNote other) {
        return MidiCodeNoteMapper.getMidiCodeFromMusicNote(this) - MidiCodeNoteMapper.getMidiCodeFromMusicNote(other);
    }

    /**
     * Two notes of the same name are equal.
     */
    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof MusicNote)) {
            return false;
        }
        String otherName = ((MusicNote) obj).noteName;
        return noteName == null ? otherName == null : noteName.equals(otherName);
    }

    @Override
    public int hashCode() {
        return noteName == null ? 0 : noteName.hashCode();
    }

    @Override
    public Object clone() {
        return new MusicNote(noteName);
    }

    private String noteName;

}
