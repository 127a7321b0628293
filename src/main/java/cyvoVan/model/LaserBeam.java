/*
 * Models one laser beam: on and off colours, an activation flag, a selected part and an ordered
 * list of notes. The beam owns its note list: the setter copies the list it is given, and clone
 * builds a copy with its own notes.
 */
package cyvoVan.model;

import java.util.ArrayList;

import cyvoVan.Constantes;

public class LaserBeam implements Cloneable {

    
    public LaserBeam() {
        super();
    }

    public boolean isActivated() {
        return isActivated;
    }

    public void setActivated(boolean isActivated) {
        this.isActivated = isActivated;
    }

    public int getColorsRgbOn() {
        return colorsRgbOn;
    }

    public void setColorsRgbOn(int colorsRgbOn) {
        this.colorsRgbOn = colorsRgbOn;
    }

    public int getColorsRgbOff() {
        return colorsRgbOff;
    }

    public void setColorsRgbOff(int colorsRgbOff) {
        this.colorsRgbOff = colorsRgbOff;
    }

    /**
     * Returns the live list, so changes made through it alter the beam.
     */
    public ArrayList<MusicNote> getButtonsOrMusicNotes() {
        return buttonsOrMusicNotes;
    }

    /**
     * Copies into a new ArrayList so later changes to the caller's list don't reach the beam; null
     * becomes an empty list, which keeps add and remove from failing.
     */
    public void setButtonsOrMusicNotes(ArrayList<MusicNote> buttonsOrMusicNotes) {
        if (buttonsOrMusicNotes == null) {
            this.buttonsOrMusicNotes = new ArrayList<MusicNote>();
        }
        else {
            this.buttonsOrMusicNotes = new ArrayList<MusicNote>(buttonsOrMusicNotes);
        }
    }

    /**
     * Appends without checking, so duplicate notes are kept in order.
     */
    public void addButtonOrMusicNote(MusicNote buttonsOrMusicNote) {
        buttonsOrMusicNotes.add(buttonsOrMusicNote);
    }

    /**
     * indexOf matches by equals, so only the first equal note is removed, and a note not in the
     * list leaves it unchanged.
     */
    public void removeButtonOrMusicNote(MusicNote buttonsOrMusicNote) {
        int i = buttonsOrMusicNotes.indexOf(buttonsOrMusicNote);
        if (i != -1) {
            buttonsOrMusicNotes.remove(i);
        }
    }

    public int getSelectedPart() {
        return selectedPart;
    }

    public void setSelectedPart(int selectedPart) {
        this.selectedPart = selectedPart;
    }
    
    
    @Override
    protected Object clone()  {
        
        LaserBeam newLaserBeam = new LaserBeam();
        newLaserBeam.setColorsRgbOn(this.colorsRgbOn);
        newLaserBeam.setColorsRgbOff(this.colorsRgbOff);
        newLaserBeam.setActivated(this.isActivated);
        
        ArrayList<MusicNote> newButtonsOrMusicNotes = new ArrayList<MusicNote>();
        for (MusicNote musicNote : buttonsOrMusicNotes) {
            newButtonsOrMusicNotes.add((MusicNote)musicNote.clone());
        }
        newLaserBeam.setButtonsOrMusicNotes(newButtonsOrMusicNotes);
        
        newLaserBeam.setSelectedPart(this.selectedPart);
        return newLaserBeam;
    }
    

    private int colorsRgbOn = Constantes.COLOR_TYPE.DEFAULT;

    private int colorsRgbOff = Constantes.COLOR_TYPE.DEFAULT;
    
    private boolean isActivated = true;

    private ArrayList<MusicNote> buttonsOrMusicNotes = new ArrayList<MusicNote>();

    private int selectedPart = 0;

}
