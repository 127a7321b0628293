package cyvoVan.io.command.read;

import cyvoVan.io.command.Command;
import cyvoVan.io.command.CommandResponse;

/**
 * A command whose reply's data becomes a model object. Its request data, if any, is set by the
 * command's own setter, so it takes no parameter.
 */
public abstract class ReadCommand extends Command
{
	@Override
	public CommandResponse getCommandResponse() {
		byte[] data = getRxData();
		if (data == null) {
			return new CommandResponse(WRONG_RESPONSE_MESSAGE);
		}
		return new CommandResponse(getResponseObject(data), false);
	}

	/**
	 * Turns the reply's data into the model object.
	 */
	protected abstract Object getResponseObject(byte[] data);

	@Override
	public void setCommandParameter(Object parameter) {
	}

	@Override
	public byte[] getTxData() {
		return txData;
	}
}
