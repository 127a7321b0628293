/*
 * Keeps one integer state per groovebox part, and every part starts at PART_STATE.OFF. Parts are
 * addressed by 1-based numbers, so part 1 is array index 0.
 */
package cyvoVan.model;

import cyvoVan.Constantes;

public class GrooveBoxConfiguration {

    public GrooveBoxConfiguration() {

        init();

    }

    /**
     * A part number above MAX_NUMBER_OF_GROOVEBOX_PART throws a checked Exception with the message
     * Out of bounds; setPartState does the same and stores any state value.
     */
    public int getPartState(int partNumber) throws Exception {
        if (partNumber <= Constantes.MAX_NUMBER_OF_GROOVEBOX_PART) {
            return partStates[partNumber - 1];
        }
        throw new Exception("Out of bounds");
    }

    public void setPartState(int partNumber, int partState) throws Exception {
        if (partNumber <= Constantes.MAX_NUMBER_OF_GROOVEBOX_PART) {
            partStates[partNumber - 1] = partState;
        } else {
            throw new Exception("Out of bounds");
        }
    }

    private void init() {
        for (int i = 0; i < Constantes.MAX_NUMBER_OF_GROOVEBOX_PART; i++) {
            partStates[i] = Constantes.PART_STATE.OFF;
        }
    }

    /**
     * This initializer runs before the constructor body, so the array already exists when init
     * fills it.
     */
    private int[] partStates = new int[Constantes.MAX_NUMBER_OF_GROOVEBOX_PART];

}
