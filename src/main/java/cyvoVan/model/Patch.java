/*
 * Holds one patch slot: its settings, its laser beams and, for a pattern patch, a groove box
 * configuration. The read and write commands convert it to and from slot bytes, where numero 1 is
 * slot 0. The constructor fills the beam list to the default count. Clone rebuilds every field and
 * beam, so an edited copy leaves the original untouched.
 */
package cyvoVan.model;

import java.util.ArrayList;

import cyvoVan.Constantes;

/**
 * One of the 20 patch slots. A fresh patch is disabled; editing it enables it.
 */
public class Patch implements Cloneable {

    public Patch() {
        super();
        // The beam list field is initialised before this body runs, so this grows it from empty to
        // DEFAULT_NUMBER_OF_LASER_BEAM fresh beams.
        setNumberOfLaserBeams(Constantes.DEFAULT_NUMBER_OF_LASER_BEAM);
    }

    public int getNumero() {
        return numero;
    }

    /**
     * The number is 1-based: the write command sends numero - 1 as the slot byte and the read sets
     * the slot byte + 1, so slot 0 is patch 1.
     */
    public void setNumero(int numero) {
        this.numero = numero;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getOpenMode() {
        return openMode;
    }

    public void setOpenMode(int openMode) {
        this.openMode = openMode;
    }

    public int getCloseMode() {
        return closeMode;
    }

    public void setCloseMode(int closeMode) {
        this.closeMode = closeMode;
    }

    public int getSpanBeams() {
        return spanBeams;
    }

    public void setSpanBeams(int spanBeams) {
        this.spanBeams = spanBeams;
    }

    public int getMidiChannel() {
        return midiChannel;
    }

    public void setMidiChannel(int midiChannel) {
        this.midiChannel = midiChannel;
    }

    public int getVelocityScalingOn() {
        return velocityScalingOn;
    }

    public void setVelocityScalingOn(int velocityScalingOn) {
        this.velocityScalingOn = velocityScalingOn;
    }

    public int getVelocityScalingOff() {
        return velocityScalingOff;
    }

    public void setVelocityScalingOff(int velocityScalingOff) {
        this.velocityScalingOff = velocityScalingOff;
    }

    public String getBank() {
        return bank;
    }

    /**
     * The bank is expected as eight hex bytes separated by spaces and slashes, such as "B0 00
     * 57/B0 20 00/C0 00". The write command parses each piece, and the read builds this same form.
     */
    public void setBank(String bank) {
        this.bank = bank;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * Returns the live list; changes made through it change this patch.
     */
    public ArrayList<LaserBeam> getLaserBeams() {
        return laserBeams;
    }

    /**
     * The list is stored as given, with no copy and no length check; the write command sends its
     * size as the beam count.
     */
    public void setLaserBeams(ArrayList<LaserBeam> laserBeams) {
        this.laserBeams = laserBeams;
    }

    /**
     * Keeps the first beams, then adds fresh ones or drops the last ones until there are
     * numberOfLaserBeams.
     */
    public void setNumberOfLaserBeams(int numberOfLaserBeams) {
        // With 3 beams and a target of 5, two fresh beams are appended; with a target of 1, beams
        // 3 and then 2 are removed from the end.
        while (laserBeams.size() < numberOfLaserBeams) {
            laserBeams.add(new LaserBeam());
        }
        while (laserBeams.size() > numberOfLaserBeams) {
            laserBeams.remove(laserBeams.size() - 1);
        }
    }

    public GrooveBoxConfiguration getGrooveBoxConfiguration() {
        return grooveBoxConfiguration;
    }

    /**
     * A pattern patch has a groove box; an existing one is kept.
     */
    public void addGrooveBoxConfiguration() {
        if (grooveBoxConfiguration == null) {
            grooveBoxConfiguration = new GrooveBoxConfiguration();
        }
    }

    /**
     * With no groove box, the write command skips the part-state bytes and clone makes no groove
     * box.
     */
    public void removeGrooveBoxConfiguration() {
        grooveBoxConfiguration = null;
    }

    /**
     * Deep copy: beams, notes and groove box part states are copied, so the copy shares nothing
     * with this patch.
     */
    @Override
    public Object clone() {
        // new Patch() already holds the default beams, but setLaserBeams below replaces that list
        // with copies of this patch's beams.
        Patch newPatch = new Patch();
        newPatch.setNumero(numero);
        newPatch.setName(name);
        newPatch.setType(type);
        newPatch.setOpenMode(openMode);
        newPatch.setCloseMode(closeMode);
        newPatch.setSpanBeams(spanBeams);
        newPatch.setMidiChannel(midiChannel);
        newPatch.setVelocityScalingOn(velocityScalingOn);
        newPatch.setVelocityScalingOff(velocityScalingOff);
        newPatch.setBank(bank);
        newPatch.setEnabled(enabled);

        // Each beam is cloned so that the copy's beam edits do not reach this patch.
        ArrayList<LaserBeam> newLaserBeams = new ArrayList<LaserBeam>();
        for (LaserBeam laserBeam : laserBeams) {
            newLaserBeams.add((LaserBeam) laserBeam.clone());
        }
        newPatch.setLaserBeams(newLaserBeams);

        // Part states are copied one by one into the copy's own fresh groove box rather than
        // sharing this one.
        if (grooveBoxConfiguration != null) {
            newPatch.addGrooveBoxConfiguration();
            try {
                for (int part = 1; part <= Constantes.MAX_NUMBER_OF_GROOVEBOX_PART; part++) {
                    newPatch.getGrooveBoxConfiguration().setPartState(part, grooveBoxConfiguration.getPartState(part));
                }
            } catch (Exception e) {
                // Parts run 1 to MAX_NUMBER_OF_GROOVEBOX_PART, which the groove box holds.
            }
        }
        return newPatch;
    }

    /**
     * What the patch lists, the copy dialog and the play list table show: number and name.
     */
    @Override
    public String toString() {
        // Patch 3 named Intro shows "3 - Intro"; an unnamed patch shows "3 - ".
        return numero + " - " + name;
    }

    /**
     * A new patch starts at 1 until PatchListModel numbers it from its position.
     */
    private int numero = 1;

    private String name = "";

    /**
     * The read command compares this with PATCH_TYPE.PATTERN to decide whether to read groove box
     * part states.
     */
    private int type = Constantes.PATCH_TYPE.DEFAULT;

    private int openMode = Constantes.OPEN_CLOSE_MODE_TYPE.DEFAULT;

    private int closeMode = Constantes.OPEN_CLOSE_MODE_TYPE.DEFAULT;

    private int spanBeams = Constantes.DEFAULT_SPAN_BEAMS;

    private int midiChannel = Constantes.MIDI_CHANNEL_TYPE.AUTO;

    private int velocityScalingOn = Constantes.VELOCITY_SCALING_TYPE.DEFAULT;

    private int velocityScalingOff = Constantes.VELOCITY_SCALING_TYPE.DEFAULT;

    private String bank = Constantes.DEFAULT_BANK;

    /**
     * A fresh patch stays disabled, which is what the read command returns for a slot whose
     * enabled byte is 0.
     */
    private boolean enabled = false;

    private ArrayList<LaserBeam> laserBeams = new ArrayList<LaserBeam>();

    private GrooveBoxConfiguration grooveBoxConfiguration;

}
