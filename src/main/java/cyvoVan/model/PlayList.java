package cyvoVan.model;

import java.util.ArrayList;

/**
 * A fresh play list is disabled, unnamed and empty; editing it enables it.
 */
public class PlayList {

    public int getNumero() {
        return numero;
    }

    public void setNumero(int numero) {
        this.numero = numero;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public ArrayList<PlayListElement> getPlayListElements() {
        return playListElements;
    }

    public void setPlayListElements(ArrayList<PlayListElement> playListElements) {
        this.playListElements = playListElements;
    }

    /**
     * What the play lists list shows: number and name.
     */
    @Override
    public String toString() {
        return numero + " - " + name;
    }

    private int numero = 1;

    private String name = "";

    private boolean enable = false;

    private ArrayList<PlayListElement> playListElements = new ArrayList<PlayListElement>();

}
