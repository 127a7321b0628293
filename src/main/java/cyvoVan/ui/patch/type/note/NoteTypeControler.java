package cyvoVan.ui.patch.type.note;

import java.awt.Component;

import cyvoVan.ui.patch.type.BaseTypeControler;

/**
 * NoteType controler.
 * It has the controler methods for the notetype panel: the laser beams, the midi configurations and the midi keyboard of a note patch.
 * It inherits from the BaseTypeControler.
 */
public class NoteTypeControler extends BaseTypeControler
{
    /**
     * The midi configuration controler
     */
    private MidiConfigControler midiConfigControler;

    /**
     * The midi keyboard controler
     */
    private MidiKeyboardControler midiKeyboardControler;

    /**
     * NoteType controler (constructor)
     *
     * @param mainPanel the panel to controle
     */
    public NoteTypeControler(Component mainPanel)
    {
        super(mainPanel);

        NoteTypePanel panel = (NoteTypePanel) this.getPanel();
        midiConfigControler = panel.getMidiConfigPanel().getControler();
        midiConfigControler.setNoteTypeControler(this);
        midiKeyboardControler = panel.getMidiKeyboardPanel().getControler();
        midiKeyboardControler.setNoteTypeControler(this);
    }

    /**
     * Update the laser beams, the midi configurations and the midi keyboard with the selected patch.
     */
    @Override
    public void updateView()
    {
        super.updateView();
        midiConfigControler.updateView();
        midiKeyboardControler.updateView();
    }

    /**
     * Update the selected patch with the midi configurations, and enable it.
     */
    @Override
    public void updateModel()
    {
        midiConfigControler.updateModel();
    }

    /**
     * Reset the midi keyboard.
     */
    @Override
    public void resetInstrumentView()
    {
        midiKeyboardControler.resetPanel();
    }

    /**
     * Show the notes of the selected laser beam on the midi keyboard.
     */
    @Override
    public void updateInstrumentView()
    {
        midiKeyboardControler.updateView();
    }
}
