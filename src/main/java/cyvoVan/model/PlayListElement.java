package cyvoVan.model;

import cyvoVan.Constantes;

/**
 * One row of a play list: the patch and its open and close modes, as positions in
 * getOpenCloseModeTypeItems().
 */
public class PlayListElement {

    public Patch getPatch() {
        return patch;
    }

    public void setPatch(Patch patch) {
        this.patch = patch;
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

    private Patch patch;

    private int openMode = Constantes.OPEN_CLOSE_MODE_TYPE.DEFAULT;

    private int closeMode = Constantes.OPEN_CLOSE_MODE_TYPE.DEFAULT;

}
