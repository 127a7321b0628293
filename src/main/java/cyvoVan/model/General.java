/*
 * Holds the general settings as plain properties: two visual-effect flags, remote switch values
 * for blue, white, red, green and the pedal, a beams position, three laser modulation flags, three
 * MIDI flags and two system flags. Each integer setting starts at the DEFAULT of a Constantes
 * type, and the setters store any value without checking it against that type.
 */
package cyvoVan.model;

import cyvoVan.Constantes;

public class General {
    
    public boolean isVisualEffectDelayNote() {
        return visualEffectDelayNote;
    }

    public void setVisualEffectDelayNote(boolean visualEffectDelayNote) {
        this.visualEffectDelayNote = visualEffectDelayNote;
    }

    public boolean isVisualEffectStringNote() {
        return visualEffectStringNote;
    }

    public void setVisualEffectStringNote(boolean visualEffectStringNote) {
        this.visualEffectStringNote = visualEffectStringNote;
    }

    public int getRemoteSwitchBlue() {
        return remoteSwitchBlue;
    }

    /**
     * Stores the value as given; nothing checks it against the REMOTE_COLOR_SWITCHES_TYPE
     * constants its default comes from.
     */
    public void setRemoteSwitchBlue(int remoteSwitchBlue) {
        this.remoteSwitchBlue = remoteSwitchBlue;
    }

    public int getRemoteSwitchWhite() {
        return remoteSwitchWhite;
    }

    public void setRemoteSwitchWhite(int remoteSwitchWhite) {
        this.remoteSwitchWhite = remoteSwitchWhite;
    }

    public int getRemoteSwitchRed() {
        return remoteSwitchRed;
    }

    public void setRemoteSwitchRed(int remoteSwitchRed) {
        this.remoteSwitchRed = remoteSwitchRed;
    }

    public int getRemoteSwitchGreen() {
        return remoteSwitchGreen;
    }

    public void setRemoteSwitchGreen(int remoteSwitchGreen) {
        this.remoteSwitchGreen = remoteSwitchGreen;
    }

    public int getRemoteSwitchPedal() {
        return remoteSwitchPedal;
    }

    /**
     * Takes any int; its default comes from HAND_HEIGHT_DETECTION_TYPE, not from the colour-switch
     * type.
     */
    public void setRemoteSwitchPedal(int remoteSwitchPedal) {
        this.remoteSwitchPedal = remoteSwitchPedal;
    }

    public int getBeamsPosition() {
        return beamsPosition;
    }

    /**
     * Any int is kept; the default comes from BEAMS_POSITION_TYPE.
     */
    public void setBeamsPosition(int beamsPosition) {
        this.beamsPosition = beamsPosition;
    }

    public boolean isLaserModulationBlue() {
        return laserModulationBlue;
    }

    public void setLaserModulationBlue(boolean laserModulationBlue) {
        this.laserModulationBlue = laserModulationBlue;
    }

    public boolean isLaserModulationGreen() {
        return laserModulationGreen;
    }

    public void setLaserModulationGreen(boolean laserModulationGreen) {
        this.laserModulationGreen = laserModulationGreen;
    }

    public boolean isLaserModulationRed() {
        return laserModulationRed;
    }

    public void setLaserModulationRed(boolean laserModulationRed) {
        this.laserModulationRed = laserModulationRed;
    }

    public boolean isMidiThru() {
        return midiThru;
    }

    public void setMidiThru(boolean midiThru) {
        this.midiThru = midiThru;
    }

    public boolean isMidiSysEx() {
        return midiSysEx;
    }

    public void setMidiSysEx(boolean midiSysEx) {
        this.midiSysEx = midiSysEx;
    }

    public boolean isMidiProgramChange() {
        return midiProgramChange;
    }

    public void setMidiProgramChange(boolean midiProgramChange) {
        this.midiProgramChange = midiProgramChange;
    }

    public boolean isSystemBeep() {
        return systemBeep;
    }

    public void setSystemBeep(boolean systemBeep) {
        this.systemBeep = systemBeep;
    }

    public boolean isSystemNotesDefines() {
        return systemNotesDefines;
    }

    public void setSystemNotesDefines(boolean systemNotesDefines) {
        this.systemNotesDefines = systemNotesDefines;
    }
    
    
    /**
     * Both visual-effect flags have no initializer, so they start false by Java's field default.
     */
    private boolean visualEffectDelayNote;
    private boolean visualEffectStringNote;
    /**
     * All four colour switches start at the same REMOTE_COLOR_SWITCHES_TYPE default.
     */
    private int remoteSwitchBlue = Constantes.REMOTE_COLOR_SWITCHES_TYPE.DEFAULT;
    private int remoteSwitchWhite = Constantes.REMOTE_COLOR_SWITCHES_TYPE.DEFAULT;
    private int remoteSwitchRed = Constantes.REMOTE_COLOR_SWITCHES_TYPE.DEFAULT;
    private int remoteSwitchGreen = Constantes.REMOTE_COLOR_SWITCHES_TYPE.DEFAULT;
    /**
     * The pedal switch defaults to HAND_HEIGHT_DETECTION_TYPE.DEFAULT instead of the colour-switch
     * default.
     */
    private int remoteSwitchPedal = Constantes.HAND_HEIGHT_DETECTION_TYPE.DEFAULT;
    private int beamsPosition = Constantes.BEAMS_POSITION_TYPE.DEFAULT;
    /**
     * All three laser modulation flags start enabled.
     */
    private boolean laserModulationBlue = true;
    private boolean laserModulationGreen = true;
    private boolean laserModulationRed = true;
    /**
     * Thru, SysEx and program change all start disabled.
     */
    private boolean midiThru = false;
    private boolean midiSysEx = false;
    private boolean midiProgramChange = false;
    /**
     * The beep starts on, while systemNotesDefines starts off.
     */
    private boolean systemBeep = true;
    private boolean systemNotesDefines = false;


}
