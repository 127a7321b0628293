package cyvoVan.model;

import cyvoVan.Constantes;

/**
 * The patches behind the patch lists; a new model holds MAX_NUMBER_OF_PATCH fresh patches
 * numbered from 1.
 */
public class PatchListModel extends SlotListModel<Patch> {

    public PatchListModel() {
        this(newPatches());
    }

    public PatchListModel(Patch[] patches) {
        super(patches);
    }

    private static Patch[] newPatches() {
        Patch[] patches = new Patch[Constantes.MAX_NUMBER_OF_PATCH];
        for (int i = 0; i < patches.length; i++) {
            patches[i] = new Patch();
            patches[i].setNumero(i + 1);
        }
        return patches;
    }

    public Patch[] getModelAsArray() {
        return toArray(new Patch[0]);
    }

    /**
     * Declared with Patch, not the generic type, because CloneObjectControler finds it by
     * reflection as setElementAt(int, Patch).
     */
    public void setElementAt(int index, Patch patch) {
        setElement(index, patch);
    }

}
