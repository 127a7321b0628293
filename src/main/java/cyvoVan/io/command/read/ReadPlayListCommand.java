package cyvoVan.io.command.read;

import java.util.ArrayList;

import cyvoVan.Constantes;
import cyvoVan.model.Patch;
import cyvoVan.model.PlayList;
import cyvoVan.model.PlayListElement;

/**
 * Reads a playlist slot. The request's data is PLAYLIST_TYPE and the slot; the reply's data is the
 * same two bytes then the slot data that WritePlayListCommand sends.
 */
public class ReadPlayListCommand extends ReadCommand
{
	public ReadPlayListCommand() {
		commande = READ_PLAYLIST_COMMAND;
		responseSize = minimumRxBufferSize + 2 + PLAYLIST_DATA_SIZE;
	}

	/**
	 * Slot to read, 0-based.
	 */
	public void setNumeroPlayList(int numeroPlayList) {
		txData = new byte[] { PLAYLIST_TYPE, (byte) numeroPlayList };
	}

	@Override
	protected Object getResponseObject(byte[] data) {
		return getPlayList(data);
	}

	/**
	 * A slot not enabled (never written) gives a fresh playlist numbered from the slot. Each
	 * element holds a fresh patch carrying only the patch number.
	 */
	private PlayList getPlayList(byte[] data) {
		PlayList playList = new PlayList();
		playList.setNumero(data[1] + 1);
		int pos = 2;
		if (data[pos++] == 0) {
			return playList;
		}
		playList.setEnable(true);
		playList.setName(decodeText(data, pos, Constantes.PLAYLIST_NAME_MAX_LENGTH));
		pos += Constantes.PLAYLIST_NAME_MAX_LENGTH;
		int numberOfElements = data[pos++];
		ArrayList<PlayListElement> elements = new ArrayList<PlayListElement>();
		for (int i = 0; i < numberOfElements; i++) {
			Patch patch = new Patch();
			patch.setNumero(data[pos++]);
			PlayListElement element = new PlayListElement();
			element.setPatch(patch);
			element.setOpenMode(data[pos++]);
			element.setCloseMode(data[pos++]);
			elements.add(element);
		}
		playList.setPlayListElements(elements);
		return playList;
	}
}
