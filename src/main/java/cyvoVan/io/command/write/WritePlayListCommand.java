package cyvoVan.io.command.write;

import java.util.ArrayList;

import cyvoVan.Constantes;
import cyvoVan.model.PlayList;
import cyvoVan.model.PlayListElement;

/**
 * Writes a playlist into its slot. The data is PLAYLIST_TYPE, the slot (numero - 1), then the
 * PLAYLIST_DATA_SIZE bytes of the slot: enable, name (PLAYLIST_NAME_MAX_LENGTH bytes padded with
 * SPACE_CAR), number of elements, room for 40 elements of patch number, open mode, close mode.
 * The reply is an acknowledgement.
 */
public class WritePlayListCommand extends WriteCommand
{
	public WritePlayListCommand() {
		commande = WRITE_PLAYLIST_COMMAND;
	}

	/**
	 * The parameter is a PlayList.
	 */
	@Override
	public void setCommandParameter(Object parameter) {
		PlayList playList = (PlayList) parameter;
		txData = getNewBuffer(2 + PLAYLIST_DATA_SIZE);
		int pos = 0;
		txData[pos++] = PLAYLIST_TYPE;
		txData[pos++] = (byte) (playList.getNumero() - 1);
		txData[pos++] = encodeBooleanValue(playList.isEnable());
		encodeText(playList.getName(), txData, pos, Constantes.PLAYLIST_NAME_MAX_LENGTH);
		pos += Constantes.PLAYLIST_NAME_MAX_LENGTH;
		ArrayList<PlayListElement> elements = playList.getPlayListElements();
		txData[pos++] = (byte) elements.size();
		for (PlayListElement element : elements) {
			txData[pos++] = (byte) element.getPatch().getNumero();
			txData[pos++] = (byte) element.getOpenMode();
			txData[pos++] = (byte) element.getCloseMode();
		}
	}
}
