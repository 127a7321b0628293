package cyvoVan.model;

import cyvoVan.Constantes;

/**
 * The play lists behind the play lists list; a new model holds MAX_NUMBER_OF_PLAYLIST fresh play
 * lists numbered from 1.
 */
public class PlayListModel extends SlotListModel<PlayList> {

    public PlayListModel() {
        this(newPlayLists());
    }

    public PlayListModel(PlayList[] playLists) {
        super(playLists);
    }

    private static PlayList[] newPlayLists() {
        PlayList[] playLists = new PlayList[Constantes.MAX_NUMBER_OF_PLAYLIST];
        for (int i = 0; i < playLists.length; i++) {
            playLists[i] = new PlayList();
            playLists[i].setNumero(i + 1);
        }
        return playLists;
    }

    public PlayList[] getModelAsArray() {
        return toArray(new PlayList[0]);
    }

    public void setElementAt(int index, PlayList playList) {
        setElement(index, playList);
    }

}
