/*
 * Translates between note names and MIDI note numbers through two static lookup tables, one per
 * direction, filled once when the class loads. getMusicNoteFromMidiCode turns a received code into
 * a MusicNote, and getMidiCodeFromMusicNote turns a MusicNote's name back into the byte to send.
 * The tables cover the 88 keys from A0 (0x15, 21) to C8 (0x6C, 108). Each name is the letter, then
 * the octave, then '#' for a sharp, so C sharp in octave 4 is "C4#", never "C#4", and no flat
 * names exist.
 */
package cyvoVan.io;

import java.util.HashMap;

import cyvoVan.model.MusicNote;

public class MidiCodeNoteMapper {
	
	/**
	 * Name-to-code table; lookups compare whole Strings, so its keys must match exactly the text
	 * that MusicNote.getNoteName returns.
	 */
	private static HashMap<String, Integer> noteCodeMap = new HashMap<String, Integer>();
	/**
	 * Code-to-name table, the exact inverse of noteCodeMap; any entry added to or changed in one
	 * must be mirrored in the other, or a round trip through both methods stops giving back the
	 * same note.
	 */
	private static HashMap<Integer, String> codeNoteMap = new HashMap<Integer, String>();
	
	static {
		// Codes rise by one per semitone, so each octave spans 12 codes: C1 is 0x18 (24) and C2 is
		// 0x24 (36).
		noteCodeMap.put("A0", 0x15);
		noteCodeMap.put("A0#", 0x16);
		noteCodeMap.put("B0", 0x17);
		noteCodeMap.put("C1", 0x18);
		noteCodeMap.put("C1#", 0x19);
		noteCodeMap.put("D1", 0x1A);
		noteCodeMap.put("D1#", 0x1B);
		noteCodeMap.put("E1", 0x1C);
		noteCodeMap.put("F1", 0x1D);
		noteCodeMap.put("F1#", 0x1E);
		noteCodeMap.put("G1", 0x1F);
		noteCodeMap.put("G1#", 0x20);
		noteCodeMap.put("A1", 0x21);
		noteCodeMap.put("A1#", 0x22);
		noteCodeMap.put("B1", 0x23);
		noteCodeMap.put("C2", 0x24);
		noteCodeMap.put("C2#", 0x25);
		noteCodeMap.put("D2", 0x26);
		noteCodeMap.put("D2#", 0x27);
		noteCodeMap.put("E2", 0x28);
		noteCodeMap.put("F2", 0x29);
		noteCodeMap.put("F2#", 0x2A);
		noteCodeMap.put("G2", 0x2B);
		noteCodeMap.put("G2#", 0x2C);
		noteCodeMap.put("A2", 0x2D);
		noteCodeMap.put("A2#", 0x2E);
		noteCodeMap.put("B2", 0x2F);
		noteCodeMap.put("C3", 0x30);
		noteCodeMap.put("C3#", 0x31);
		noteCodeMap.put("D3", 0x32);
		noteCodeMap.put("D3#", 0x33);
		noteCodeMap.put("E3", 0x34);
		noteCodeMap.put("F3", 0x35);
		noteCodeMap.put("F3#", 0x36);
		noteCodeMap.put("G3", 0x37);
		noteCodeMap.put("G3#", 0x38);
		noteCodeMap.put("A3", 0x39);
		noteCodeMap.put("A3#", 0x3A);
		noteCodeMap.put("B3", 0x3B);
		// C4 is 0x3C (60), middle C in the MIDI numbering.
		noteCodeMap.put("C4", 0x3C);
		noteCodeMap.put("C4#", 0x3D);
		noteCodeMap.put("D4", 0x3E);
		noteCodeMap.put("D4#", 0x3F);
		noteCodeMap.put("E4", 0x40);
		noteCodeMap.put("F4", 0x41);
		noteCodeMap.put("F4#", 0x42);
		noteCodeMap.put("G4", 0x43);
		noteCodeMap.put("G4#", 0x44);
		noteCodeMap.put("A4", 0x45);
		noteCodeMap.put("A4#", 0x46);
		noteCodeMap.put("B4", 0x47);
		noteCodeMap.put("C5", 0x48);
		noteCodeMap.put("C5#", 0x49);
		noteCodeMap.put("D5", 0x4A);
		noteCodeMap.put("D5#", 0x4B);
		noteCodeMap.put("E5", 0x4C);
		noteCodeMap.put("F5", 0x4D);
		noteCodeMap.put("F5#", 0x4E);
		noteCodeMap.put("G5", 0x4F);
		noteCodeMap.put("G5#", 0x50);
		noteCodeMap.put("A5", 0x51);
		noteCodeMap.put("A5#", 0x52);
		noteCodeMap.put("B5", 0x53);
		noteCodeMap.put("C6", 0x54);
		noteCodeMap.put("C6#", 0x55);
		noteCodeMap.put("D6", 0x56);
		noteCodeMap.put("D6#", 0x57);
		noteCodeMap.put("E6", 0x58);
		noteCodeMap.put("F6", 0x59);
		noteCodeMap.put("F6#", 0x5A);
		noteCodeMap.put("G6", 0x5B);
		noteCodeMap.put("G6#", 0x5C);
		noteCodeMap.put("A6", 0x5D);
		noteCodeMap.put("A6#", 0x5E);
		noteCodeMap.put("B6", 0x5F);
		noteCodeMap.put("C7", 0x60);
		noteCodeMap.put("C7#", 0x61);
		noteCodeMap.put("D7", 0x62);
		noteCodeMap.put("D7#", 0x63);
		noteCodeMap.put("E7", 0x64);
		noteCodeMap.put("F7", 0x65);
		noteCodeMap.put("F7#", 0x66);
		noteCodeMap.put("G7", 0x67);
		noteCodeMap.put("G7#", 0x68);
		noteCodeMap.put("A7", 0x69);
		noteCodeMap.put("A7#", 0x6A);
		noteCodeMap.put("B7", 0x6B);		
		// C8 is the top entry at 0x6C (108), 87 codes above A0.
		noteCodeMap.put("C8", 0x6C);
		
		// The reverse table repeats the same 88 pairs in the same order, with key and value
		// swapped.
		codeNoteMap.put(0x15, "A0");
		codeNoteMap.put(0x16, "A0#");
		codeNoteMap.put(0x17, "B0");
		codeNoteMap.put(0x18, "C1");
		codeNoteMap.put(0x19, "C1#");
		codeNoteMap.put(0x1A, "D1");
		codeNoteMap.put(0x1B, "D1#");
		codeNoteMap.put(0x1C, "E1");
		codeNoteMap.put(0x1D, "F1");
		codeNoteMap.put(0x1E, "F1#");
		codeNoteMap.put(0x1F, "G1");
		codeNoteMap.put(0x20, "G1#");
		codeNoteMap.put(0x21, "A1");
		codeNoteMap.put(0x22, "A1#");
		codeNoteMap.put(0x23, "B1");
		codeNoteMap.put(0x24, "C2");
		codeNoteMap.put(0x25, "C2#");
		codeNoteMap.put(0x26, "D2");
		codeNoteMap.put(0x27, "D2#");
		codeNoteMap.put(0x28, "E2");
		codeNoteMap.put(0x29, "F2");
		codeNoteMap.put(0x2A, "F2#");
		codeNoteMap.put(0x2B, "G2");
		codeNoteMap.put(0x2C, "G2#");
		codeNoteMap.put(0x2D, "A2");
		codeNoteMap.put(0x2E, "A2#");
		codeNoteMap.put(0x2F, "B2");
		codeNoteMap.put(0x30, "C3");
		codeNoteMap.put(0x31, "C3#");
		codeNoteMap.put(0x32, "D3");
		codeNoteMap.put(0x33, "D3#");
		codeNoteMap.put(0x34, "E3");
		codeNoteMap.put(0x35, "F3");
		codeNoteMap.put(0x36, "F3#");
		codeNoteMap.put(0x37, "G3");
		codeNoteMap.put(0x38, "G3#");
		codeNoteMap.put(0x39, "A3");
		codeNoteMap.put(0x3A, "A3#");
		codeNoteMap.put(0x3B, "B3");
		codeNoteMap.put(0x3C, "C4");
		codeNoteMap.put(0x3D, "C4#");
		codeNoteMap.put(0x3E, "D4");
		codeNoteMap.put(0x3F, "D4#");
		codeNoteMap.put(0x40, "E4");
		codeNoteMap.put(0x41, "F4");
		codeNoteMap.put(0x42, "F4#");
		codeNoteMap.put(0x43, "G4");
		codeNoteMap.put(0x44, "G4#");
		codeNoteMap.put(0x45, "A4");
		codeNoteMap.put(0x46, "A4#");
		codeNoteMap.put(0x47, "B4");
		codeNoteMap.put(0x48, "C5");
		codeNoteMap.put(0x49, "C5#");
		codeNoteMap.put(0x4A, "D5");
		codeNoteMap.put(0x4B, "D5#");
		codeNoteMap.put(0x4C, "E5");
		codeNoteMap.put(0x4D, "F5");
		codeNoteMap.put(0x4E, "F5#");
		codeNoteMap.put(0x4F, "G5");
		codeNoteMap.put(0x50, "G5#");
		codeNoteMap.put(0x51, "A5");
		codeNoteMap.put(0x52, "A5#");
		codeNoteMap.put(0x53, "B5");
		codeNoteMap.put(0x54, "C6");
		codeNoteMap.put(0x55, "C6#");
		codeNoteMap.put(0x56, "D6");
		codeNoteMap.put(0x57, "D6#");
		codeNoteMap.put(0x58, "E6");
		codeNoteMap.put(0x59, "F6");
		codeNoteMap.put(0x5A, "F6#");
		codeNoteMap.put(0x5B, "G6");
		codeNoteMap.put(0x5C, "G6#");
		codeNoteMap.put(0x5D, "A6");
		codeNoteMap.put(0x5E, "A6#");
		codeNoteMap.put(0x5F, "B6");
		codeNoteMap.put(0x60, "C7");
		codeNoteMap.put(0x61, "C7#");
		codeNoteMap.put(0x62, "D7");
		codeNoteMap.put(0x63, "D7#");
		codeNoteMap.put(0x64, "E7");
		codeNoteMap.put(0x65, "F7");
		codeNoteMap.put(0x66, "F7#");
		codeNoteMap.put(0x67, "G7");
		codeNoteMap.put(0x68, "G7#");
		codeNoteMap.put(0x69, "A7");
		codeNoteMap.put(0x6A, "A7#");
		codeNoteMap.put(0x6B, "B7");		
		codeNoteMap.put(0x6C, "C8");
	}
	
	/**
	 * Looks the code up in codeNoteMap; for a code outside 0x15 to 0x6C, such as 0x14 or 0x7F, get
	 * returns null and that null name is passed to the MusicNote constructor unchecked.
	 */
	public static MusicNote getMusicNoteFromMidiCode(int code){
		String noteName = codeNoteMap.get(code);
		return new MusicNote(noteName);
	}
	
	/**
	 * Looks the note's name up in noteCodeMap and narrows the result to a byte; every code in the
	 * table is at most 0x6C (108), below 127, so the byte stays positive. If the name is not a
	 * key, for example "C#4", get returns null and unboxing it into the int throws
	 * NullPointerException, so callers need names in the table's form.
	 */
	public static byte getMidiCodeFromMusicNote(MusicNote note){
		int code = noteCodeMap.get(note.getNoteName());
		return (byte)code;
	}
}
