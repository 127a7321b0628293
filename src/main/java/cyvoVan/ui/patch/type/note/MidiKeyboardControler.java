package cyvoVan.ui.patch.type.note;

import java.awt.Component;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

import javax.swing.ImageIcon;
import javax.swing.JLabel;

import cyvoVan.model.LaserBeam;
import cyvoVan.model.MusicNote;
import cyvoVan.model.Patch;
import cyvoVan.ui.BaseControler;
import cyvoVan.ui.patch.PatchDetailControler;
import cyvoVan.ui.patch.laser.LaserBeamColorOnOffControler;
import cyvoVan.ui.patch.laser.LaserBeamsConfigControler;

/**
 * MidiKeyboard controler.
 * It has the controler methods for the midi keyboard panel.
 * It inherits from the BaseControler.
 */
public class MidiKeyboardControler extends BaseControler
{

    /**
     * The midi keyboard panel
     */
    private MidiKeyboardPanel panel;

    /**
     * The notetype controler
     */
    private NoteTypeControler noteTypeControler;

    /**
     * Array of selected notes
     */
    private ArrayList<MusicNote> selectedNotes;

    /**
     * Note with first symbole as an icon.
     */
    private ImageIcon noteA0Icon, noteAxIcon, noteBxIcon, noteC8Icon, noteCxIcon, noteDxIcon, noteExIcon, noteFxIcon, noteGxIcon,
            noteDiese;

    /**
     * MidiKeyboard controler (constructor)
     *
     * @param mainPanel controlable panel
     */
    public MidiKeyboardControler(Component mainPanel)
    {
        super(mainPanel);

        // All icons are loaded once here and shared by every note label.
        noteA0Icon = new ImageIcon(getClass().getResource("/cyvoVan/resources/noteA0.png"));
        noteCxIcon = new ImageIcon(getClass().getResource("/cyvoVan/resources/noteCx.png"));
        noteDxIcon = new ImageIcon(getClass().getResource("/cyvoVan/resources/noteDx.png"));
        noteExIcon = new ImageIcon(getClass().getResource("/cyvoVan/resources/noteEx.png"));
        noteFxIcon = new ImageIcon(getClass().getResource("/cyvoVan/resources/noteFx.png"));
        noteGxIcon = new ImageIcon(getClass().getResource("/cyvoVan/resources/noteGx.png"));
        noteAxIcon = new ImageIcon(getClass().getResource("/cyvoVan/resources/noteAx.png"));
        noteBxIcon = new ImageIcon(getClass().getResource("/cyvoVan/resources/noteBx.png"));
        noteC8Icon = new ImageIcon(getClass().getResource("/cyvoVan/resources/noteC8.png"));
        noteDiese = new ImageIcon(getClass().getResource("/cyvoVan/resources/noteDiese.png"));

        // The panel must be set before updateTextBoxes(), which writes to its text fields. At that
        // point the count shows "0/5".
        this.panel = (MidiKeyboardPanel) this.getPanel();
        this.selectedNotes = new ArrayList<MusicNote>();

        updateTextBoxes();
    }

    /**
     * Set NoteType controler
     *
     * @param noteTypeControler parent controler
     */
    public void setNoteTypeControler(NoteTypeControler noteTypeControler)
    {
        this.noteTypeControler = noteTypeControler;
    }

    /**
     * Return LaserBeamsConfig controler
     *
     * @return LaserBeamsConfig controler
     */
    private LaserBeamsConfigControler getLaserBeamsConfigControler()
    {
        return noteTypeControler.getLaserBeamsConfigControler();
    }

    /**
     * Reset midi keyboard panel
     */
    public void resetPanel()
    {
        selectedNotes.clear();

        // Reset music notes icon
        ArrayList<JLabel> usedNotes = panel.getNotes();
        // Clearing the icons matters because highlightNote treats a label with an icon as selected
        // and toggles it off on the next call.
        for (int i = 0; i < usedNotes.size(); i++)
        {
            usedNotes.get(i).setIcon(null);
        }

        updateTextBoxes();
    }

    /**
     * Remove a note from selected notes array.
     *
     * @param noteName id of the note
     */
    private void removeNoteFromSelectedNotes(String noteName)
    {
        // Remove note from selected notes if it was
        for (MusicNote note : selectedNotes)
        {
            if (note.getNoteName().equals(noteName))
            {
                selectedNotes.remove(note);
                break;
            }
        }
    }

    /**
     * Toggle the highlight of a note and keep the selected notes sorted.
     *
     * @param usedNote the selected note label
     */
    private void highlightNote(JLabel usedNote)
    {
        // Notes can be edited only while exactly one laser beam is selected. Otherwise nothing
        // changes, not even during updateView.
        if (getLaserBeamsConfigControler().getNumberOfSelectedLaserBeams() == 1)
        {
            String noteName = usedNote.getToolTipText();

            // The icon is the selection flag, so the same label toggles between selected and
            // unselected.
            if (usedNote.getIcon() != null)
            {
                // Unselect note
                removeNoteFromSelectedNotes(noteName);
                usedNote.setIcon(null);
            }
            else if (selectedNotes.size() < 5)
            {
                // Add note
                selectedNotes.add(new MusicNote(noteName));

                // Selecting the right icon by using note name
                if ("A0".equals(noteName))
                {
                    usedNote.setIcon(noteA0Icon);
                }
                else if ("C8".equals(noteName))
                {
                    usedNote.setIcon(noteC8Icon);
                }
                else if (noteName.indexOf("#") != -1)
                {
                    usedNote.setIcon(noteDiese);
                }
                else if (noteName.charAt(0) == 'A')
                {
                    usedNote.setIcon(noteAxIcon);
                }
                else if (noteName.charAt(0) == 'B')
                {
                    usedNote.setIcon(noteBxIcon);
                }
                else if (noteName.charAt(0) == 'C')
                {
                    usedNote.setIcon(noteCxIcon);
                }
                else if (noteName.charAt(0) == 'D')
                {
                    usedNote.setIcon(noteDxIcon);
                }
                else if (noteName.charAt(0) == 'E')
                {
                    usedNote.setIcon(noteExIcon);
                }
                else if (noteName.charAt(0) == 'F')
                {
                    usedNote.setIcon(noteFxIcon);
                }
                else if (noteName.charAt(0) == 'G')
                {
                    usedNote.setIcon(noteGxIcon);
                }
            }

            // Sort the notes based on the numerical order
            ArrayList<MusicNote> sortedNoteList = new ArrayList<MusicNote>();
            for (MusicNote note : selectedNotes)
            {
                sortedNoteList.add(new MusicNote(note.getNoteName()));
            }
            Collections.sort(sortedNoteList);

            // Update real note arrayList
            selectedNotes.clear();
            for (MusicNote note : sortedNoteList)
            {
                selectedNotes.add(note);
            }
        }
    }

    /**
     * Note selection event.
     *
     * @param noteLabel the note label
     */
    public void selectNote(JLabel noteLabel)
    {
        // This is checked here and again in highlightNote. With any other number of selected beams
        // a click does nothing at all.
        if (getLaserBeamsConfigControler().getNumberOfSelectedLaserBeams() == 1)
        {
            highlightNote(noteLabel);
            updateTextBoxes();
            updateModel();
            getLaserBeamsConfigControler().updateNumberOfNotes();
        }
    }

    /**
     * Update the model with the selected notes
     */
    private void updateModel()
    {
        LaserBeamColorOnOffControler laserBeamColorOnOffControler = null;
        PatchDetailControler patchDetailControler = noteTypeControler.getPatchDetailControler();
        Patch currentPatch = patchDetailControler.getPatchesControler().getSelectedPatch();
        ArrayList<LaserBeam> laserBeams = currentPatch.getLaserBeams();
        // Keys are 1-based beam numbers, so beam n is stored at index n - 1 in the patch's list.
        HashMap<Integer, LaserBeamColorOnOffControler> laserBeamColorOnOffControlers = getLaserBeamsConfigControler().getLaserBeamColorOnOffControlers();

        // Save for each laser beam used the current selected notes
        for (Integer laserBeamNumber : laserBeamColorOnOffControlers.keySet())
        {
            laserBeamColorOnOffControler = laserBeamColorOnOffControlers.get(laserBeamNumber);
            if (laserBeamColorOnOffControler.isActivated() && laserBeamColorOnOffControler.isSelected())
            {
                // Every activated and selected beam gets the same selectedNotes list object.
                laserBeams.get(laserBeamNumber - 1).setButtonsOrMusicNotes(selectedNotes);
            }
        }

        // Enable the patch
        if (!currentPatch.isEnabled())
        {
            currentPatch.setEnabled(true);
            patchDetailControler.getPatchesControler().updatePatchListUI();
        }
    }

    /**
     * Change text box values depending on selected notes.
     */
    private void updateTextBoxes()
    {
        String selectedNotesString = "";
        String noteName = "";
        // For example, three selected notes show "3/5".
        panel.getNumberOfNotesTextField().setText(selectedNotes.size() + "/5");

        for (int i = 0; i < selectedNotes.size(); i++)
        {
            noteName = selectedNotes.get(i).getNoteName();

            // For a sharp, the flat spelling is added after a slash: the next letter, the second
            // character of the name, then "b". This is done only for A, C, D, F and G. Other
            // sharps keep a trailing "/".
            if (noteName.indexOf("#") != -1)
            {
                // Put enharmonic signature (b)
                char octave = noteName.charAt(1);
                noteName += "/";
                if (noteName.charAt(0) == 'A')
                {
                    noteName += "B" + octave + "b";
                }
                else if (noteName.charAt(0) == 'C')
                {
                    noteName += "D" + octave + "b";
                }
                else if (noteName.charAt(0) == 'D')
                {
                    noteName += "E" + octave + "b";
                }
                else if (noteName.charAt(0) == 'F')
                {
                    noteName += "G" + octave + "b";
                }
                else if (noteName.charAt(0) == 'G')
                {
                    noteName += "A" + octave + "b";
                }
            }
            // Each note is shown in brackets and followed by a space, for example "[C4] [E4] ".
            selectedNotesString += "[" + noteName + "] ";
        }
        panel.getSelectedNotesTextField().setText(selectedNotesString);
    }

    /**
     * Update view with the current selected patch.
     */
    public void updateView()
    {
        // Init current patch
        PatchDetailControler patchDetailControler = noteTypeControler.getPatchDetailControler();
        ArrayList<LaserBeam> laserBeams = patchDetailControler.getPatchesControler().getSelectedPatch().getLaserBeams();
        HashMap<Integer, LaserBeamColorOnOffControler> laserBeamColorOnOffControlers = getLaserBeamsConfigControler().getLaserBeamColorOnOffControlers();

        // Reset midi keyboard panel
        resetPanel();

        // Load piano notes configurations for each laser beam used
        for (Integer laserBeamNumber : laserBeamColorOnOffControlers.keySet())
        {
            LaserBeamColorOnOffControler laserBeamColorOnOffControler = laserBeamColorOnOffControlers.get(laserBeamNumber);

            // Only for activated and selected laser beams present in the patch
            if (laserBeamColorOnOffControler.isActivated() && laserBeamColorOnOffControler.isSelected() && laserBeams.size() >= laserBeamNumber)
            {
                // The loop runs over a copy, so it does not depend on selectedNotes, which
                // highlightNote clears and refills on every call.
                ArrayList<MusicNote> notes = new ArrayList<MusicNote>(laserBeams.get(laserBeamNumber - 1).getButtonsOrMusicNotes());

                HashMap<String, JLabel> usedNotes = panel.getIndexedNotes();

                // The notes are added in stored order, so only the first five are shown. A name
                // that appears twice is toggled on and then off again.
                for (MusicNote note : notes)
                {
                    JLabel usedNote = usedNotes.get(note.getNoteName());
                    // Select it
                    highlightNote(usedNote);
                }
            }
        }

        // Update text box depending on the selected notes
        updateTextBoxes();
    }
}
