package cyvoVan.io.command.read;

import cyvoVan.model.Copyright;

/**
 * Reads the controller's version and licence. The request has no data; the reply's data is three
 * fields of COPYRIGHT_FIELD_SIZE bytes padded with SPACE_CAR: version, licence name, licence code.
 */
public class ReadCopyrightCommand extends ReadCommand
{
	private final int COPYRIGHT_FIELD_SIZE = 16;

	public ReadCopyrightCommand() {
		commande = READ_COPYRIGHT_COMMAND;
		responseSize = minimumRxBufferSize + 3 * COPYRIGHT_FIELD_SIZE;
	}

	@Override
	protected Object getResponseObject(byte[] data) {
		Copyright copyright = new Copyright();
		copyright.setVersion(decodeText(data, 0, COPYRIGHT_FIELD_SIZE));
		copyright.setNomLicence(decodeText(data, COPYRIGHT_FIELD_SIZE, COPYRIGHT_FIELD_SIZE));
		copyright.setCodeLicence(decodeText(data, 2 * COPYRIGHT_FIELD_SIZE, COPYRIGHT_FIELD_SIZE));
		return copyright;
	}
}
