package cyvoVan.model;

/**
 * Everything a configuration file holds: the patches, the play lists and the general settings.
 */
public class LaserHarpConfiguration {

    public Patch[] getPatches() {
        return patches;
    }

    public void setPatches(Patch[] patches) {
        this.patches = patches;
    }

    public PlayList[] getPlayLists() {
        return playLists;
    }

    public void setPlayLists(PlayList[] playLists) {
        this.playLists = playLists;
    }

    public General getGeneral() {
        return general;
    }

    public void setGeneral(General general) {
        this.general = general;
    }

    private Patch[] patches;

    private PlayList[] playLists;

    private General general;

}
