/*
 * Closes the MIDI devices dialog that it gets from its base class and casts to MidiDevicesDialog;
 * setMidiSettings and dispose both only dispose it.
 */
package cyvoVan.ui.dialog;

import java.awt.Component;

import cyvoVan.ui.BaseControler;

public class MidiDevicesControler extends BaseControler{

	private MidiDevicesDialog dialog;
	
	public MidiDevicesControler(Component c) {
		super(c);
		dialog = (MidiDevicesDialog)getDialog();
	}

	public void setMidiSettings(){
		
		dialog.dispose();
	}
	
	public void dispose(){
		dialog.dispose();
	}
}
